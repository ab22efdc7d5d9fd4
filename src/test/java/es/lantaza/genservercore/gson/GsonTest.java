/*
 * Checks the JSON that GsonUtils builds for ok and failed responses, and that the shared Gson
 * writes a request's data with its class name and reads it back as that class.
 */
package es.lantaza.genservercore.gson;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.lantaza.genservercore.comunication.Communication;
import es.lantaza.genservercore.data.DataTemplate;

class GsonTest {

	public static class Note extends DataTemplate {
		String text;
	}

	@Test
	void okResponse() {
		JsonObject res = JsonParser.parseString(GsonUtils.conformOkResponse("LIST", "OK", "done")).getAsJsonObject();

		assertEquals("LIST", res.get("opCode").getAsString());
		assertEquals("OK", res.get("resultCode").getAsString());
		assertEquals("done", res.get("resultDescription").getAsString());
		// An ok response carries no errorDetails at all.
		assertFalse(res.has("errorDetails"));
	}

	@Test
	void notOkResponseFallsBackToTheErrorCode() {
		// The description passed is null.
		JsonObject res = JsonParser.parseString(GsonUtils.conformNotOkResponse("LIST", "KO", "E01", null)).getAsJsonObject();

		assertEquals("KO", res.get("resultCode").getAsString());
		// With no description, resultDescription is the fixed text and the error's description
		// takes the code, so E01 shows up twice.
		assertEquals("OPERATION ERROR", res.get("resultDescription").getAsString());
		JsonObject error = res.getAsJsonObject("errorDetails");
		assertEquals("E01", error.get("errorCode").getAsString());
		assertEquals("E01", error.get("errorDescription").getAsString());
	}

	@Test
	void dataIsWrittenWithItsClassNameAndReadBack() {
		// Reads the processor's gson field directly, which works because the test shares its
		// package.
		Gson gson = GsonCommunicationProcessor.getInstance().gson;
		Communication request = gson.fromJson(
				"{\"operation\":1,\"object\":{\"className\":\"" + Note.class.getName() + "\",\"text\":\"hi\"}}",
				Communication.class);

		// The class name is written out again, so the written JSON can be read back.
		JsonObject written = JsonParser.parseString(gson.toJson(request)).getAsJsonObject().getAsJsonObject("object");
		assertEquals(Note.class.getName(), written.get("className").getAsString());
		assertEquals("hi", written.get("text").getAsString());
		// The value read back is a Note, not a bare DataTemplate, so the cast and the field read
		// work.
		assertEquals("hi", ((Note) gson.fromJson(gson.toJson(request), Communication.class).getObject()).text);
	}

}
