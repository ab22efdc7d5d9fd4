/*
 * Opens a connection through BDUtil.OpenDB for each configured database kind, and through a data
 * source bound by name, then proves each one with a create, an insert and a select. It also checks
 * that failures come out as BDAccessException and that GSCConnection hands back one shared
 * connection until it is closed.
 */
package es.lantaza.genservercore.bd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.InitialContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.sqlite.SQLiteDataSource;

import es.lantaza.genservercore.bd.exception.BDAccessException;

/**
 * MYSQL needs the MariaDB server, database and user that .ci/run sets up.
 */
class BDUtilTest {

	@TempDir
	Path tmp;

	@AfterEach
	void stopJdbcLog() {
		// The test expects OpenDB to write JDBC logging to the given file, and DriverManager's log
		// writer is global, so it is reset after each test to keep it from pointing at a file in a
		// removed temp folder.
		DriverManager.setLogWriter(null);
	}

	static Properties jdbc(String tipoBd, String bd, String user, String pwd) {
		Properties conf = new Properties();
		conf.setProperty("tipoCon", "jdbc");
		conf.setProperty("tipo_bd", tipoBd);
		conf.setProperty("servidor", "localhost");
		// Only MYSQL gets a port; every other kind gets an empty one.
		conf.setProperty("puerto", tipoBd.equals("MYSQL") ? "3306" : "");
		conf.setProperty("bd", bd);
		conf.setProperty("user", user);
		conf.setProperty("pwd", pwd);
		return conf;
	}

	static Properties dataSource(String name) {
		Properties conf = new Properties();
		conf.setProperty("tipoCon", "datasource");
		conf.setProperty("datasource_name", name);
		return conf;
	}

	@Test
	void everyKindOpensAWorkingConnection() throws Exception {
		SQLiteDataSource ds = new SQLiteDataSource();
		ds.setUrl("jdbc:sqlite:" + tmp.resolve("ds.db"));
		// The datasource kind names it GscDS, so OpenDB is expected to look it up under the java:/
		// prefix.
		new InitialContext().bind("java:/GscDS", ds);

		Map<String, Properties> kinds = new LinkedHashMap<>();
		kinds.put("MYSQL", jdbc("MYSQL", "gsc_test", "gsc", "gsc_pwd"));
		// For SQLLITE and HSQL the bd value is a file path in the temp folder, so each run starts
		// from its own files.
		kinds.put("SQLLITE", jdbc("SQLLITE", tmp.resolve("lite.db").toString(), "", ""));
		kinds.put("HSQL", jdbc("HSQL", tmp.resolve("hsql").toString(), "gsc", "gsc_pwd"));
		kinds.put("ORACLE", jdbc("ORACLE", "GSC", "gsc", "gsc_pwd"));
		kinds.put("SQLSERVER", jdbc("SQLSERVER", "GSC", "gsc", "gsc_pwd"));
		kinds.put("datasource", dataSource("GscDS"));

		for (Map.Entry<String, Properties> kind : kinds.entrySet()) {
			// One log file per kind, passed to OpenDB as its second argument.
			Path log = tmp.resolve(kind.getKey() + ".log");
			try (Connection con = BDUtil.OpenDB(kind.getValue(), log.toString())) {
				try (Statement st = con.createStatement()) {
					// Dropping first lets the same table name be reused when a database already
					// holds it.
					st.execute("DROP TABLE IF EXISTS gsc_item");
					st.execute("CREATE TABLE gsc_item (id INT, name VARCHAR(20))");
				}
				try (PreparedStatement ps = con.prepareStatement("INSERT INTO gsc_item (id, name) VALUES (?, ?)")) {
					ps.setInt(1, 7);
					ps.setString(2, kind.getKey());
					ps.executeUpdate();
				}
				try (PreparedStatement ps = con.prepareStatement("SELECT name FROM gsc_item WHERE id = ?")) {
					ps.setInt(1, 7);
					ResultSet rs = ps.executeQuery();
					assertTrue(rs.next(), kind.getKey());
					// The stored name is the kind's key, so a row read from another kind's
					// database would fail here.
					assertEquals(kind.getKey(), rs.getString(1));
				}
			}
			// Only connections made from a JDBC URL are expected to log getConnection; the
			// datasource kind is not checked.
			if (!kind.getKey().equals("datasource")) {
				assertTrue(new String(Files.readAllBytes(log)).contains("getConnection"), kind.getKey());
			}
		}
	}

	@Test
	void failuresGiveBDAccessException() {
		// An unknown tipo_bd, a wrong password and an unbound data source name; a null log path is
		// accepted.
		assertThrows(BDAccessException.class, () -> BDUtil.OpenDB(jdbc("DB2", "GSC", "gsc", "gsc_pwd"), null));
		assertThrows(BDAccessException.class, () -> BDUtil.OpenDB(jdbc("MYSQL", "gsc_test", "gsc", "wrong"), null));
		assertThrows(BDAccessException.class, () -> BDUtil.OpenDB(dataSource("NotBound"), null));
	}

	@Test
	void sharedConnectionIsOpenedOnceAndClosed() throws Exception {
		Properties conf = jdbc("SQLLITE", tmp.resolve("shared.db").toString(), "", "");
		Connection con = GSCConnection.getInstance().getConnection(conf, null);

		// The same properties give back the very same object, not a new connection.
		assertSame(con, GSCConnection.getInstance().getConnection(conf, null));
		GSCConnection.getInstance().closeConnection(con);
		assertTrue(con.isClosed());
		// After closeConnection a new call opens a fresh connection instead of returning the
		// closed one.
		Connection again = GSCConnection.getInstance().getConnection(conf, null);
		assertFalse(again.isClosed());
		GSCConnection.getInstance().closeConnection(again);
	}

}
