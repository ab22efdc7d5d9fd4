package standin;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a database server that can't run here (tests and example only): a JDBC driver that
 * accepts that server's URLs and hands the connection on to an in-memory H2 database in that
 * server's compatibility mode, one database per database name of the URL, with the given user and
 * password.
 */
public abstract class H2StandInDriver implements Driver {

	private final Pattern url;
	private final String mode;

	/**
	 * @param url  The server's URLs; its first group is the database name.
	 * @param mode The H2 compatibility mode.
	 */
	protected H2StandInDriver(String url, String mode) {
		this.url = Pattern.compile(url);
		this.mode = mode;
	}

	protected static void register(Driver driver) {
		try {
			Class.forName("org.h2.Driver");
			DriverManager.registerDriver(driver);
		} catch (ClassNotFoundException | SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		Matcher m = this.url.matcher(url);
		if (!m.matches()) {
			return null;
		}
		return DriverManager.getConnection("jdbc:h2:mem:" + mode + "_" + m.group(1) + ";MODE=" + mode + ";DB_CLOSE_DELAY=-1", info);
	}

	@Override
	public boolean acceptsURL(String url) {
		return this.url.matcher(url).matches();
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

}
