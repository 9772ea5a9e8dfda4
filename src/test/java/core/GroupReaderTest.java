/*
 * Checks that GroupReader splits text into SiteGroup records. A '>' line names a record, and the
 * lines after it join into its sequence with spaces and line ends dropped and letters upper-cased.
 * Text with no header becomes one unnamed record, and a body holding non-letters or nothing gives
 * a null sequence.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.LinkedList;

import org.junit.Test;

public class GroupReaderTest {

	@Test
	public void readsFastaRecordsAndBareSequences() {
		LinkedList groups = new GroupReader(">sp one\nmsd vk\r\nQEP\n>two\n\nGGK\n").readGroups();
		assertEquals(2, groups.size());
		assertEquals("sp one", ((SiteGroup) groups.get(0)).getName());
		assertEquals("MSDVKQEP", ((SiteGroup) groups.get(0)).getSequence());
		assertEquals("GGK", ((SiteGroup) groups.get(1)).getSequence());

		groups = new GroupReader("MSDVKQEP\nLSG").readGroups();
		assertEquals(1, groups.size());
		assertEquals("", ((SiteGroup) groups.get(0)).getName());
		assertEquals("MSDVKQEPLSG", ((SiteGroup) groups.get(0)).getSequence());

		assertTrue(new GroupReader("").readGroups().isEmpty());
	}

	@Test
	public void sequenceIsNullWhenEmptyOrNotResidueLetters() {
		// Digits in the first body, no body in the second and a '-' and a J in the third each make
		// the sequence null, but all three records are kept.
		LinkedList groups = new GroupReader(">digits\nMKV12LAK\n>empty\n>odd\nMK-J\n").readGroups();
		assertEquals(3, groups.size());
		for (int i = 0; i < 3; i++) {
			assertNull(((SiteGroup) groups.get(i)).getSequence());
		}
	}
}
