/*
 * Runs the greeting operation as a command: code 1 maps to GreetingOperation, the whole of
 * standard input is the request, and the JSON response goes to standard output.
 */
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import es.lantaza.genservercore.Server;
import es.lantaza.genservercore.gson.GsonUtils;
import es.lantaza.genservercore.operations.exceptions.OperationException;

/**
 * Reads one request from standard input, runs it and prints the response.
 */
public class GreetingServer {

	public static void main(String[] args) {
		Map<Integer, String> operationChain = new HashMap<>();
		operationChain.put(1, GreetingOperation.class.getName());
		Server server = new Server(operationChain);

		// Lines are joined again with "\n", so a request spread over several lines still parses.
		String request = new BufferedReader(new InputStreamReader(System.in)).lines().collect(Collectors.joining("\n"));
		try {
			System.out.println(server.operate(request));
		} catch (OperationException e) {
			// Any OperationException, such as one for an unknown code or data class, is printed as
			// a KO response whose description is the exception's message.
			System.out.println(GsonUtils.conformNotOkResponse("GREETING", "KO", "E01", e.getMessage()));
		}
	}

}
