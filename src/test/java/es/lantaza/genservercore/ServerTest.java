/*
 * Drives Server from a JSON request through to its operation and checks three things: the order
 * the hooks run in, that one operation instance keeps two overlapping calls apart, and which bad
 * requests are refused. The static events list is shared by the hooks and the tests, so a test
 * that reads it clears it first.
 */
package es.lantaza.genservercore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import es.lantaza.genservercore.data.Data;
import es.lantaza.genservercore.data.DataTemplate;
import es.lantaza.genservercore.operations.OperationTemplate;
import es.lantaza.genservercore.operations.exceptions.OperationException;
import es.lantaza.genservercore.operations.info.OperationDataTemplate;

class ServerTest {

	/**
	 * Hooks append here in the order they run; it is static because the server builds ItemData and
	 * ItemOperation from class names, so the test holds no instance to ask.
	 */
	static final List<String> events = new ArrayList<>();

	public static class Item extends DataTemplate {
		String name;
	}

	public static class ItemData extends OperationDataTemplate {
		public ItemData(Data data) {
			super(data);
		}

		@Override
		public void init() {
			events.add("init " + ((Item) getOperationData()).name);
		}
	}

	public static class ItemOperation extends OperationTemplate {
		public ItemOperation(String token) {
			super(token);
		}

		@Override
		protected String doJob() {
			events.add("job");
			// getExtraData yields the request's token here, which is why the token "tk" and the
			// name "pen" give "tk pen".
			return getExtraData() + " " + ((Item) getOperationData().getOperationData()).name;
		}

		@Override
		public void preOperationJob() {
			events.add("pre");
		}

		@Override
		public void postOperationJob() {
			events.add("post");
		}

		@Override
		public String getOperationDataClassName() {
			return ItemData.class.getName();
		}
	}

	/**
	 * Holds the first caller inside preOperationJob until a second call on the same instance gets
	 * there, so both calls are in flight at once; the 300 ms limit lets the first go on if the
	 * second never arrives.
	 */
	public static class WaitingItemOperation extends ItemOperation {
		final CountDownLatch started = new CountDownLatch(1);
		final CountDownLatch secondCame = new CountDownLatch(1);

		public WaitingItemOperation(String token) {
			super(token);
		}

		@Override
		public void preOperationJob() {
			// Only the second call finds the latch already at zero; it frees the first call and
			// goes straight on.
			if (started.getCount() == 0) {
				secondCame.countDown();
				return;
			}
			started.countDown();
			try {
				secondCame.await(300, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * Only code 3 is known, so code 4 in the rejection test has no operation.
	 */
	private final Server server = new Server(Collections.singletonMap(3, ItemOperation.class.getName()));

	@Test
	void operateRunsTheOperationOfTheCode() throws OperationException {
		events.clear();
		String res = server.operate("{\"operation\":3,\"token\":\"tk\",\"object\":{\"className\":\"" + Item.class.getName()
				+ "\",\"name\":\"pen\"}}");

		assertEquals("tk pen", res);
		// The data's init comes before pre, job and post.
		assertEquals(Arrays.asList("init pen", "pre", "job", "post"), events);
	}

	@Test
	void oneOperationWorksEachCallOnItsOwnData() throws Exception {
		WaitingItemOperation op = new WaitingItemOperation("tk");
		ItemData a = itemData("A"), b = itemData("B");
		ExecutorService pool = Executors.newFixedThreadPool(2);
		Future<String> first = pool.submit(() -> op.doWork(a));
		// Waiting for started makes sure the second call begins while the first is still inside
		// its pre hook.
		op.started.await();
		Future<String> second = pool.submit(() -> op.doWork(b));

		// Had the operation kept a call's data in a field, the first call could end with B's name.
		assertEquals("tk A", first.get());
		assertEquals("tk B", second.get());
		pool.shutdown();
	}

	private static ItemData itemData(String name) {
		Item item = new Item();
		item.name = name;
		return new ItemData(item);
	}

	@Test
	void operateRejectsUnknownCodesAndDataClasses() {
		assertThrows(OperationException.class, () -> server.operate("{\"operation\":4,\"token\":\"tk\"}"));
		// Here the data has no className, and next the className names no class; all three
		// requests must come out as OperationException.
		assertThrows(OperationException.class, () -> server.operate("{\"operation\":3,\"object\":{\"name\":\"pen\"}}"));
		assertThrows(OperationException.class,
				() -> server.operate("{\"operation\":3,\"object\":{\"className\":\"no.such.Item\",\"name\":\"pen\"}}"));
	}

}
