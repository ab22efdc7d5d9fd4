package es.lantaza.genservercore.operations.info;

import es.lantaza.genservercore.data.Data;

/**
 * Operations may need to load/save some data. This is done by this interface. It is
 * usually bound with some {@link Data} usage.
 * 
 * @see {@link Data}
 */
public abstract class OperationDataTemplate implements OperationData {

	private Data data;
	
	public OperationDataTemplate() {	
	}

	public OperationDataTemplate(Data data) {
		super();
		this.data = data;
		// Runs after data is assigned, so init can read it. It runs before subclass field
		// initializers and constructor bodies, so their fields are not set yet. The no-arg
		// constructor never calls init.
		init();
	}	
	
	@Override
	public Data getOperationData() {
		return data;
	}

	@Override
	public void setOperationData(Data data) {
		this.data = data;
	}
	
	public abstract void init();
	

}
