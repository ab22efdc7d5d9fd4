package es.lantaza.genservercore.comunication;

import es.lantaza.genservercore.data.Data;

/**
 * The request that a client sends to the server: the code of the operation
 * to run, the client's token and the data of the operation.
 * 
 * @see es.lantaza.genservercore.Server#operate(String)
 */
public class Communication {

	private int operation;
	private String token;
	private Data object;

	public int getOperation() {
		return operation;
	}

	public String getToken() {
		return token;
	}

	public Data getObject() {
		return object;
	}

}
