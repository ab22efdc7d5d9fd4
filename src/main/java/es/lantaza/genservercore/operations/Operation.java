package es.lantaza.genservercore.operations;

import es.lantaza.genservercore.operations.info.OperationData;

/**
 * The unit of work of the service. The operation receives its data through
 * {@link Operation#doWork(OperationData)} and returns the result as a String.
 */
public interface Operation {

	/**
	 * Runs the operation on the given data and returns the result text.
	 */
	public String doWork(OperationData data);
	
}
