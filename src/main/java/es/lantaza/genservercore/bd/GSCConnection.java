package es.lantaza.genservercore.bd;

import es.lantaza.genservercore.bd.exception.BDAccessException;

import java.sql.Connection;
import java.util.Properties;

/**
 * A persistence class that represents a DB connection.
 */
public class GSCConnection {

    /**
     * The instance of our singleton persistence connection class.
     */
    private static GSCConnection instance;

    /**
     * Attribute representing the DB connection.
     */
    private static Connection connection;

    /**
     * Method responsible of obtaining ALWAYS the same instance of the DB connection class.
     *
     * @return The instance of the persistence connection class.
     */
    public static synchronized GSCConnection getInstance() {
        if (instance == null) {
            instance = new GSCConnection();
        }

        return instance;
    }

    /**
     * Method responsible of obtaining the DB connection. If it doesn't exist we create it.
     *
     * @param conf           The configuration properties.
     * @param pathForJDBCLog The path to the JDBC log file.
     * @return The DB connection.
     */
    public synchronized Connection getConnection(Properties conf, String pathForJDBCLog) throws BDAccessException {
        if (connection == null) {
            connection = BDUtil.OpenDB(conf, pathForJDBCLog);
        }

        return connection;
    }

    /**
     * Method responsible of closing the DB connection.
     *
     * @param connection The connection to close.
     */
    public synchronized void closeConnection(Connection connection) throws BDAccessException {
        BDUtil.CloseDB(connection);
        if (connection == GSCConnection.connection) {
            GSCConnection.connection = null;
        }
    }

}
