package es.lantaza.genservercore.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import es.lantaza.genservercore.data.Data;

/**
 * Holds a shared Gson instance able to (de)serialize {@link Data} implementations
 * through an interface adapter.
 */
public class GsonCommunicationProcessor {
	
	private static GsonCommunicationProcessor gsonProcessor = null;	
	public Gson gson = null;
	
	/**
	 * Lazily creates the shared instance on first call, and every later call returns that same
	 * instance.
	 */
	public static synchronized GsonCommunicationProcessor getInstance(){
		if(gsonProcessor==null)
			gsonProcessor = new GsonCommunicationProcessor();		
		
		return gsonProcessor;
	}
	
	private GsonCommunicationProcessor(){				
		GsonBuilder gsonb = new GsonBuilder();		
		// Registered for the Data interface type, so fields declared as Data are (de)serialized
		// through this adapter.
		gsonb.registerTypeAdapter(Data.class, new InterfaceAdapter<Data>());
		
		gson = gsonb.create();
	}
	
}
