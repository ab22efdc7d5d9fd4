package es.lantaza.genservercore.operations.info;

import es.lantaza.genservercore.data.Data;

/**
 * Operations may need to load/save some data. This is done by this interface. It is
 * usually bound with a {@link Data} interface usage for loading the data through it.
 * 
 * @see {@link Data}, {@link OperationDataTemplate}
 */
public interface OperationData {

	/**
	 * Binds the Data used to load or save this operation's information.
	 */
	public void setOperationData(Data data);		
	public Data getOperationData();

}
