/*
 * Builds the greeting response from the Person in the request and from the token.
 */
package example;

import es.lantaza.genservercore.gson.GsonUtils;
import es.lantaza.genservercore.operations.OperationTemplate;

/**
 * Greets the person of the request.
 */
public class GreetingOperation extends OperationTemplate {

	public GreetingOperation(String token) {
		super(token);
	}

	@Override
	protected String doJob() {
		// The cast holds because getOperationDataClassName names GreetingData.
		Person person = ((GreetingData) getOperationData()).getPerson();
		// For Ana, aged 30, with token t, the description is "Hello Ana, aged 30 (token t)".
		return GsonUtils.conformOkResponse("GREETING", "OK",
				"Hello " + person.getName() + ", aged " + person.getAge() + " (token " + getExtraData() + ")");
	}

	@Override
	public void preOperationJob() {
	}

	@Override
	public void postOperationJob() {
	}

	@Override
	public String getOperationDataClassName() {
		// The server wraps the request's data in this class before the job runs.
		return GreetingData.class.getName();
	}

}
