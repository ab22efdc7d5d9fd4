package es.lantaza.genservercore.data;

/**
 * Operations may need to load/save some data. This is done by this interface. Basically, the class to be used 
 * for loading the data is returned by this interface.
 */
public interface Data {

	/**
	 * Returns the class name to use when loading the data for the given class.
	 */
	String getClassName(Class<?> clazz);
	
}
