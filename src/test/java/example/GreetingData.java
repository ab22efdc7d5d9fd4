package example;

import es.lantaza.genservercore.data.Data;
import es.lantaza.genservercore.operations.info.OperationDataTemplate;

/**
 * The data of the greeting operation: the person to greet.
 */
public class GreetingData extends OperationDataTemplate {

	public GreetingData(Data data) {
		super(data);
	}

	@Override
	public void init() {
		// Nothing to prepare: the person is read when the operation runs.
	}

	public Person getPerson() {
		return (Person) getOperationData();
	}

}
