/*
 * Builds the JSON strings sent back for an operation: each method fills an OperationResponse and
 * serializes it with the one Gson instance shared through GsonCommunicationProcessor.
 */
package es.lantaza.genservercore.gson;

import com.google.gson.Gson;

import es.lantaza.genservercore.operations.result.OperationResponse;
import es.lantaza.genservercore.operations.result.OperationResponseError;

public class GsonUtils {
		
	public static String conformOkResponse(String opName, String opCode, String description){
		
		Gson gson = GsonCommunicationProcessor.getInstance().gson;
        
        OperationResponse opRes = new OperationResponse(opName,opCode,description);        
		return gson.toJson(opRes);
	}	
	
	public static String conformNotOkResponse(String opName,String opResultCode,String errorCode, String errorDescription){
		
		Gson gson = GsonCommunicationProcessor.getInstance().gson;
        
        OperationResponse opRes = new OperationResponse(opName,opResultCode,"OPERATION ERROR");        
        // A null errorDescription falls back to errorCode, so ("E1", null) yields error details
        // with code and description both E1.
        opRes.setErrorDetails(new OperationResponseError(errorCode,(errorDescription!=null)?errorDescription:errorCode));
  		return gson.toJson(opRes);
	}

}
