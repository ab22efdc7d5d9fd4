package es.lantaza.genservercore.data;

/**
 * Operations may need to load/save some data. This is done by this interface. Basically, the class name to be used 
 * for loading the data is returned by this interface.
 */
public class DataTemplate implements Data {

	@Override
	public String getClassName(Class<?> clazz) {
		// Returns the fully qualified binary name; a nested class gives "pkg.Outer$Inner". A null
		// clazz throws NullPointerException.
		return clazz.getName();
	}

}
