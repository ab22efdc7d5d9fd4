/*
 * Checks that FileChangeWatcher hands a listener the new properties after its file changes.
 */
package es.lantaza.genservercore.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileChangeWatcherTest {

	@Test
	void listenerGetsTheChangedProperties(@TempDir Path tmp) throws Exception {
		File file = tmp.resolve("server.properties").toFile();
		Files.write(file.toPath(), "port=1000\n".getBytes());
		BlockingQueue<Properties> told = new ArrayBlockingQueue<>(10);

		// The queue's add serves as the listener; checks start after 50 ms and repeat every 50 ms.
		FileChangeWatcher.getInstance().addFileChangeListener(told::add, file.getPath(), 50);
		Files.write(file.toPath(), "port=2000\n".getBytes());
		// The watcher only reacts when the modification time differs from the one seen at
		// registration; moving it 5 seconds ahead makes it differ even where the file system keeps
		// coarse times.
		file.setLastModified(file.lastModified() + 5000);

		// poll gives null after 5 seconds with no call, and the next line then fails.
		Properties props = told.poll(5, TimeUnit.SECONDS);
		assertEquals("2000", props.getProperty("port"));
	}

}
