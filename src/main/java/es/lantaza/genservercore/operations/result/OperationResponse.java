/*
 * Carries the outcome of one operation as plain fields that Gson turns into JSON: an operation
 * code, a result code and description, and optional error details. The fields are set through
 * either constructor or the setters; when errorDetails stays null, Gson by default leaves it out
 * of the output.
 */
package es.lantaza.genservercore.operations.result;

/**
 * The response structure for any operation in the server notifying the result of the
 * operation.
 */
public class OperationResponse {

	private String opCode;
	
	private String resultCode;
	private String resultDescription;
	
	/**
	 * Filled only for failures, as GsonUtils.conformNotOkResponse does through setErrorDetails;
	 * the three-argument constructor leaves it null.
	 */
	private OperationResponseError errorDetails;

	public OperationResponse(String opCode,String resultCode,String resultDescription) {		
		this.opCode=opCode;
		this.resultCode=resultCode;
		this.resultDescription=resultDescription;
	}
		
	public OperationResponse(String opCode, String resultCode, String resultDescription,
			OperationResponseError errorDetails) {
		super();
		this.opCode=opCode;
		this.resultCode = resultCode;
		this.resultDescription = resultDescription;
		this.errorDetails = errorDetails;
	}

	public String getOpCode() {
		return opCode;
	}

	public void setOpCode(String opCode) {
		this.opCode = opCode;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultDescription() {
		return resultDescription;
	}

	public void setResultDescription(String resultDescription) {
		this.resultDescription = resultDescription;
	}

	public OperationResponseError getErrorDetails() {
		return errorDetails;
	}

	public void setErrorDetails(OperationResponseError errorDetails) {
		this.errorDetails = errorDetails;
	}
	
	
}
