package es.lantaza.genservercore.bd;

import es.lantaza.genservercore.bd.exception.BDAccessException;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * This class is used to access the DB if desired.
 */
public class BDUtil {

    private enum DB_TYPE {
        MYSQL, ORACLE, SQLSERVER, HSQL, SQLLITE;
    }

    /**
     * Opens the connection with the database using a data source.
     *
     * @param ctx The Context used to perform the server operations.
     * @param DS  The name of the data source.
     * @return The connection to be returned.
     * @throws BDAccessException If the data source is not found or the connection fails.
     */
    public static Connection getConnectionDS(Context ctx, String DS) throws BDAccessException {

        try {

            DataSource ds =
                    (DataSource) ctx.lookup("java:/" + DS);
            return ds.getConnection();

        } catch (SQLException e) {
            throw new BDAccessException("Crear Conexion con DataSource: Se produjo un error al crear la conexion con la BD", e);
        } catch (NamingException e) {
            throw new BDAccessException("Crear Conexion con DataSource: No se encontro el DataSource " + DS, e);
        }
    }

    /**
     * Opens the connection with the database using the default driver mechanism.
     *
     * @param dbType The type of database. Possible values are defined in {@link DB_TYPE} class.
     * @param Srv    The server IP.
     * @param BD     The database name.
     * @param usr    The DB user.
     * @param pwd    The password.
     * @return The connection to be returned.
     * @throws BDAccessException If any error occurs while opening the connection.
     */
    public static Connection getConnection(String dbType, String Srv, String port, String BD,
                                           String usr, String pwd, String pathForJDBCLog) throws BDAccessException {

        Connection cn = null;
        try {
            DB_TYPE connDBType = DB_TYPE.valueOf(dbType);

            switch (connDBType) {

                case MYSQL:
                    cn = conectarconMySQL(BD, Srv, port, usr, pwd, pathForJDBCLog);
                    break;
                case ORACLE:
                    cn = conectarconOracle(BD, Srv, port, usr, pwd, pathForJDBCLog);
                    break;
                case SQLSERVER:
                    cn = conectarconSQLServer(BD, Srv, port, usr, pwd, pathForJDBCLog);
                    break;
                case HSQL:
                    cn = conectarconHSQL(BD, Srv, port, usr, pwd, HSQLDB_LOCAL, pathForJDBCLog);
                    break;
                case SQLLITE:
                    cn = conectarconSQLLITE(BD, pathForJDBCLog);
                    break;
                default:
                    cn = null;
                    break;
            }
            return cn;

        } catch (ClassNotFoundException e) {
            throw new BDAccessException("Crear Conexion JDBC: No se encontro la Clase JDBC", e);
        } catch (IOException e) {
            throw new BDAccessException("Crear Conexion JDBC: Error al intentar acceder al fichero de LOG", e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new BDAccessException("Crear Conexion JDBC: Error");
        }
    }


    /**
     * Closes the connection to the DB.
     *
     * @param con The connection to be closed.
     * @throws BDAccessException If any error ocurre while closing the connection.
     */
    public static void CloseDB(Connection con) throws BDAccessException {
        try {
            con.close();
        } catch (SQLException e) {
            throw new BDAccessException("Error closing the connection with the DB: " + e.getMessage());
        }
    }

    /**
     * Opens the DB based connection taken from the configuration properties.
     *
     * @param conf           The configuration properties.
     * @param pathForJDBCLog The path to the JDBC log file.
     * @return The connection to the DB.
     * @throws BDAccessException If any error ocurre while opening the connection.
     */
    public static Connection OpenDB(Properties conf, String pathForJDBCLog) throws BDAccessException {

        Connection con = null;

        try {
            if (conf.getProperty("tipoCon").equalsIgnoreCase("datasource")) {
                con = getConnectionDS(new InitialContext(), conf.getProperty("datasource_name"));
            } else {
                con = getConnection(
                        conf.getProperty("tipo_bd"),
                        conf.getProperty("servidor"), conf.getProperty("puerto"), conf.getProperty("bd"), conf.getProperty("user"), conf.getProperty("pwd"), pathForJDBCLog);
            }
        } catch (NamingException e) {
            throw new BDAccessException("Error obtaining the connection with the DB: " + e.getMessage());
        }

        return con;
    }

    private static Connection conectarconMySQL(String BD, String Srv, String port,
                                               String Usr, String pwd, String pathForJDBCLog) throws ClassNotFoundException,
            SQLException, IOException {

        String cadenaCon = null;

        if (port != null && port.length() > 0) {
            cadenaCon = "jdbc:mysql://" + Srv + ":" + port + "/" + BD + "?user=" + Usr + "&password=" + pwd;
        } else {
            cadenaCon = "jdbc:mysql://" + Srv + "/" + BD + "?user=" + Usr + "&password=" + pwd;
        }

        Class.forName("com.mysql.jdbc.Driver");

        if (pathForJDBCLog != null)
            DriverManager.setLogWriter(new PrintWriter(new FileWriter(pathForJDBCLog)));

        return DriverManager.getConnection(cadenaCon);
    }

    private static Connection conectarconSQLLITE(String sqLiteDB, String pathForJDBCLog) throws ClassNotFoundException, SQLException, IOException {

        String cadenaCon = "jdbc:sqlite:" + sqLiteDB;

        Class.forName("org.sqlite.JDBC");

        if (pathForJDBCLog != null)
            DriverManager.setLogWriter(new PrintWriter(new FileWriter(pathForJDBCLog)));

        return DriverManager.getConnection(cadenaCon);
    }

    private static Connection conectarconSQLServer(String BD, String Srv, String port, String Usr,
                                                   String pwd, String pathForJDBCLog) throws ClassNotFoundException,
            SQLException, IOException {

        Connection con = null;

        Class.forName("com.microsoft.jdbc.sqlserver.SQLServerDriver");

        if (pathForJDBCLog != null)
            DriverManager.setLogWriter(new PrintWriter(new FileWriter(pathForJDBCLog)));

        if (port != null && port.length() > 0) {
            con = DriverManager.getConnection(
                    "jdbc:microsoft:sqlserver://" + Srv + ":" + port + ";databaseName="
                            + BD, Usr, pwd);
        } else {
            con = DriverManager.getConnection(
                    "jdbc:microsoft:sqlserver://" + Srv + ":1433;databaseName="
                            + BD, Usr, pwd);
        }

        return con;
    }

    private static Connection conectarconOracle(String BD, String Srv, String port,
                                                String Usr, String pwd, String pathForJDBCLog) throws ClassNotFoundException,
            SQLException, IOException {

        Connection con = null;

        Class.forName("oracle.jdbc.driver.OracleDriver");
        if (pathForJDBCLog != null)
            DriverManager.setLogWriter(new PrintWriter(new FileWriter(pathForJDBCLog)));

        if (port != null && port.length() > 0) {
            con = DriverManager.getConnection("jdbc:oracle:thin:@" + Srv + ":" + port + ":" + BD, Usr, pwd);
        } else {
            con = DriverManager.getConnection("jdbc:oracle:thin:@" + Srv + ":1521:" + BD, Usr, pwd);
        }

        return con;
    }

    private static final int HSQLDB_REMOTE = 1;
    private static final int HSQLDB_LOCAL = 2;
    private static final int HSQLDB_MEMORY = 3;

    private static Connection conectarconHSQL(String BD, String Srv, String port,
                                              String Usr, String pwd, int tipoacceso, String pathForJDBCLog) throws ClassNotFoundException,
            SQLException, IOException {

        Connection con = null;

        Class.forName("org.hsqldb.jdbcDriver");
        if (pathForJDBCLog != null)
            DriverManager.setLogWriter(new PrintWriter(new FileWriter(pathForJDBCLog)));

        switch (tipoacceso) {
            case HSQLDB_REMOTE:
                if (port != null && port.length() > 0) {
                    con = DriverManager.getConnection("jdbc:hsqldb:hsql://" + Srv +
                            ":" + port + "/" + BD, Usr, pwd);
                } else {
                    con = DriverManager.getConnection("jdbc:hsqldb:hsql://" + Srv + "/" + BD, Usr, pwd);
                }
                break;
            case HSQLDB_LOCAL:
                con = DriverManager.getConnection("jdbc:hsqldb:file:/" + BD, Usr, pwd);
                break;

            case HSQLDB_MEMORY:
                con = DriverManager.getConnection("jdbc:hsqldb:mem:" + BD, Usr, pwd);
                break;

            default:
                con = DriverManager.getConnection("jdbc:hsqldb:hsql://" + Srv + "/" + BD, Usr, pwd);
                break;
        }

        return con;
    }

}
