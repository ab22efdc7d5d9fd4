package es.lantaza.genservercore.operations.exceptions;

/**
 * This class represents any error while
 * an operation of the server is realized.
 */
public class OperationException extends Exception {

	public OperationException(String msg, Throwable cause) {
		super(msg, cause);
	}

}
