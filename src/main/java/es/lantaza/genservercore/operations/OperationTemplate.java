package es.lantaza.genservercore.operations;

import es.lantaza.genservercore.operations.info.OperationData;

/**
 * The unit of work of the service. Runs the pre-operation job, the operation job
 * itself and the post-operation job in that order.
 * 
 * @see Operation
 */
public abstract class OperationTemplate implements Operation {

	OperationData data = null;
	String extraData=null;
	
	public OperationTemplate(String extraData) {
		this.extraData=extraData;
	}
	
	@Override
	public synchronized String doWork(OperationData data) {

		// Stored before the hooks run so that pre, job and post can all read it through
		// getOperationData.
		this.data = data;		
		String res= null;
		
		preOperationJob();		
		
		// An exception here skips postOperationJob, because there is no finally block.
		res= doTask();
		
		postOperationJob();	
		
		return res;
	}
	
	protected OperationData getOperationData(){
		return data;
	}
	
	protected String getExtraData(){
		return extraData;
	}

	/**
	 * Runs doJob under this instance's lock, which doWork already holds for the whole request.
	 */
	protected synchronized String doTask(){
		return doJob();
	}

	/**
	 * The generic structure for working.
	 * <br><br>
	 * <b>Each operation</b> must return a "human readable" message to be sent to the originator of
	 * the request.
	 * 
	 * @return The result of every operation described in the implementation of this method.
	 */
	protected abstract String doJob();
	
	
	public abstract void preOperationJob();
	
	public abstract void postOperationJob();
	
	/**
	 * Name of the class to use for this operation's data.
	 */
	public abstract String getOperationDataClassName();
	
}
