package oracle.jdbc.driver;

import standin.H2StandInDriver;

/**
 * Stand-in for the Oracle server and its driver (tests and example only): takes
 * jdbc:oracle:thin:@srv:port:BD and hands it on to H2 in Oracle mode.
 */
public class OracleDriver extends H2StandInDriver {

	static {
		register(new OracleDriver());
	}

	public OracleDriver() {
		super("jdbc:oracle:thin:@[^:]*:\\d*:(\\w+)", "Oracle");
	}

}
