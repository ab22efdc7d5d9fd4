package com.microsoft.jdbc.sqlserver;

import standin.H2StandInDriver;

/**
 * Stand-in for the SQL Server server and its driver (tests and example only): takes
 * jdbc:microsoft:sqlserver://srv:port;databaseName=BD and hands it on to H2 in MSSQLServer mode.
 */
public class SQLServerDriver extends H2StandInDriver {

	static {
		register(new SQLServerDriver());
	}

	public SQLServerDriver() {
		super("jdbc:microsoft:sqlserver://[^;]*;databaseName=(\\w+)", "MSSQLServer");
	}

}
