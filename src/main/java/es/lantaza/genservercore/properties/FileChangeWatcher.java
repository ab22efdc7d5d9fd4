package es.lantaza.genservercore.properties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Watches properties files and tells each {@link FileChangeListener} when its
 * file's modification time changes, handing it the file's properties.
 * <br/>The checks run on a daemon timer, so they never keep a program alive.
 */
public class FileChangeWatcher {

	private static FileChangeWatcher instance = null;

	private final Timer timer = new Timer("FileChangeWatcher", true);

	public static synchronized FileChangeWatcher getInstance() {
		if (instance == null) {
			instance = new FileChangeWatcher();
		}

		return instance;
	}

	/**
	 * Checks the file every period milliseconds; when its modification time
	 * has changed, loads it and calls the listener's notifyFileChanged.
	 *
	 * @param listener The listener to tell.
	 * @param fileName The properties file to watch.
	 * @param period   The milliseconds between two checks.
	 */
	public void addFileChangeListener(final FileChangeListener listener, String fileName, long period) {
		final File file = new File(fileName);

		timer.schedule(new TimerTask() {

			private long lastModified = file.lastModified();

			@Override
			public void run() {
				long modified = file.lastModified();
				if (modified == lastModified) {
					return;
				}
				Properties props = new Properties();
				try (InputStream in = new FileInputStream(file)) {
					props.load(in);
				} catch (IOException e) {
					return;
				}
				lastModified = modified;
				listener.notifyFileChanged(props);
			}
		}, period, period);
	}

}
