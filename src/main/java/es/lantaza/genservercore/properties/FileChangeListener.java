package es.lantaza.genservercore.properties;

import java.util.Properties;

/**
 * Interface which must be implemented by those objects wanting to received notifications when a file that
 * is been watched if modified.
 */
public interface FileChangeListener {

	/**
	 * Called with a Properties object when a watched file changes.
	 */
	public void notifyFileChanged(Properties props);

}
