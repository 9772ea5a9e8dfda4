/*
 * Checks SitePredictor on one matrix with a TypeI set-up and a TypeII set-up that differ in
 * pattern and a few arguments. Sites come back in position order, with 1-based positions and
 * seven-letter peptides centred on the K.
 */
package gui.sumosp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.LinkedList;

import org.junit.Test;

import core.PredictedSite;
import gui.MatrixLoader;

public class SitePredictorTest {

	private static final int[][] MATRIX = MatrixLoader.loadMatrix("/gui/sumosp2/SUMOsp2_phiKXE.matrix");

	private static SitePredictor typeOne(double cutoff) {
		return new SitePredictor(MATRIX, "K", "TypeI", 4, 3, 3, cutoff, "XX[AVLIPFMW]KXEX", true,
				"/gui/sumosp2/SUMOsp2Peptide.txt");
	}

	private static SitePredictor typeTwo(double cutoff) {
		return new SitePredictor(MATRIX, "K", "TypeII", 4, 3, 5, cutoff, "XX[AVLIPFMW]KXEXXX", false,
				"/gui/sumosp2/SUMOsp2Peptide.txt");
	}

	@Test
	public void findsBothTypesInPositionOrder() {
		String sequence = "MSDVKQEPLSGAKRQTEELKPEG";
		// The Ks at positions 5 and 20 have an E two places after them and fit TypeI. The K at 13
		// is followed by R and Q, so only TypeII reports it.
		LinkedList one = typeOne(0).predictSites(sequence);
		assertEquals(2, one.size());
		PredictedSite site = (PredictedSite) one.get(0);
		assertEquals(5, site.getPosition());
		assertEquals("SDVKQEP", site.getPeptide());
		assertEquals("TypeI", site.getType());
		// The cutoff given is stored on each site.
		assertEquals(0, site.getCutoff(), 0);
		assertTrue(site.getScore() > 0);
		assertEquals(20, ((PredictedSite) one.get(1)).getPosition());

		LinkedList two = typeTwo(0).predictSites(sequence);
		assertEquals(1, two.size());
		assertEquals(13, ((PredictedSite) two.get(0)).getPosition());
		assertEquals("SGAKRQT", ((PredictedSite) two.get(0)).getPeptide());
	}

	@Test
	public void windowsAtTheEndsArePadded() {
		// The K is at position 1, so three X pad the left of the window and one X pads the right,
		// past the final E.
		LinkedList sites = typeTwo(0).predictSites("KAE");
		assertEquals(1, sites.size());
		assertEquals(1, ((PredictedSite) sites.get(0)).getPosition());
		assertEquals("XXXKAEX", ((PredictedSite) sites.get(0)).getPeptide());
	}

	@Test
	public void cutoffAndScoreDecideTheSites() {
		String sequence = "GDVKQEPLSWWWKWEWW";
		// The first window equals a known site, the second is unlike them all.
		LinkedList all = typeOne(0).predictSites(sequence);
		assertEquals(2, all.size());
		double known = ((PredictedSite) all.get(0)).getScore();
		double unlike = ((PredictedSite) all.get(1)).getScore();
		assertTrue(known > unlike);
		// A cutoff halfway between the two scores keeps only the known window, and a cutoff equal
		// to its score still keeps it.
		assertEquals(1, typeOne((known + unlike) / 2).predictSites(sequence).size());
		assertEquals(1, typeOne(known).predictSites(sequence).size());
		// A sequence without a K has no window to score.
		assertTrue(typeOne(0).predictSites("MSDVAQEP").isEmpty());
	}
}
