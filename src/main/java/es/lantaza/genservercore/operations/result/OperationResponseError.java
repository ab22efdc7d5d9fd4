package es.lantaza.genservercore.operations.result;

/**
 * The details of the error of an operation, sent inside
 * its {@link OperationResponse}.
 */
public class OperationResponseError {

	private String errorCode;
	private String errorDescription;

	public OperationResponseError(String errorCode, String errorDescription) {
		this.errorCode = errorCode;
		this.errorDescription = errorDescription;
	}

}
