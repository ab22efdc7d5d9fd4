package es.lantaza.genservercore.gson;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import es.lantaza.genservercore.data.Data;

/**
 * (De)serializes a {@link Data} as the name of its class plus its own fields,
 * for instance <code>{"className":"my.Person","name":"Ana"}</code>.
 * The class name is the one given by {@link Data#getClassName(Class)}, and
 * reading builds an instance of that class.
 */
public class InterfaceAdapter<T extends Data> implements JsonSerializer<T>, JsonDeserializer<T> {

	private static final String CLASS_NAME = "className";

	@Override
	public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
		JsonObject json = context.serialize(src, src.getClass()).getAsJsonObject();
		json.addProperty(CLASS_NAME, src.getClassName(src.getClass()));
		return json;
	}

	@Override
	public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		JsonElement className = json.getAsJsonObject().get(CLASS_NAME);
		if (className == null) {
			throw new JsonParseException("The data names no class: " + json);
		}
		try {
			return context.deserialize(json, Class.forName(className.getAsString()));
		} catch (ClassNotFoundException e) {
			throw new JsonParseException("The data class does not exist: " + className.getAsString(), e);
		}
	}

}
