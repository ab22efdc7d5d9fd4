package es.lantaza.genservercore.bd.exception;

/**
 * This class represents a generic exception
 * for access the BD.
 */
public class BDAccessException extends Exception {

	public BDAccessException() {
		super();		
	}

	public BDAccessException(Throwable cause) {
		super(cause);	
	}

	public BDAccessException(String msg) {
		super(msg);		
	}

	public BDAccessException(String msg, Throwable cause) {
		super(msg, cause);
	}
	
}
