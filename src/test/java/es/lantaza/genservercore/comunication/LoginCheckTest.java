/*
 * Checks the order in which LoginCheck runs its hooks, and that a missing token skips them all.
 */
package es.lantaza.genservercore.comunication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class LoginCheckTest {

	/**
	 * Records each hook call; only the token "good" passes the check.
	 */
	static class RecordingCheck extends LoginCheck {
		final List<String> calls = new ArrayList<>();

		RecordingCheck(String token) {
			super(token);
		}

		@Override
		protected boolean loginCheckImpl() {
			calls.add("check");
			return token.equals("good");
		}

		@Override
		protected void initialization() {
			calls.add("init");
		}

		@Override
		protected void postLoginCheck() {
			calls.add("post");
		}
	}

	@Test
	void noTokenIsNotLoggedAndIsNeverChecked() throws Exception {
		// Null and empty tokens are both refused without calling any hook.
		for (String token : new String[] { null, "" }) {
			RecordingCheck check = new RecordingCheck(token);
			assertFalse(check.isLogged());
			assertTrue(check.calls.isEmpty());
		}
	}

	@Test
	void tokenRunsTheCheckAndGivesItsAnswer() throws Exception {
		RecordingCheck good = new RecordingCheck("good");
		assertTrue(good.isLogged());
		// initialization runs before the check, and postLoginCheck after it.
		assertEquals(Arrays.asList("init", "check", "post"), good.calls);
		assertFalse(new RecordingCheck("bad").isLogged());
	}

}
