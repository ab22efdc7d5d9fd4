/*
 * Checks that Security round-trips text under one passphrase, refuses short or null passphrases,
 * and gives SHA-1 as lowercase hex.
 */
package es.lantaza.genservercore.crypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SecurityTest {

	@Test
	void decodeOfEncodeGivesTheTextBack() throws Exception {
		String encoded = new Security("passphrase").encodeData("secret text");

		assertNotEquals("secret text", encoded);
		// A second instance built from the same passphrase must decode it, so no state of the
		// first instance is needed.
		assertEquals("secret text", new Security("passphrase").decodeData(encoded));
	}

	@Test
	void shortPassphraseIsRefused() {
		// Any exception type passes.
		assertThrows(Exception.class, () -> new Security("abc"));
		assertThrows(Exception.class, () -> new Security(null));
	}

	@Test
	void sha1OfAKnownInput() {
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Security.getSHA1("abc"));
	}

}
