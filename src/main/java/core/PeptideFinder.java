/*
 * Finds every occurrence of the site residue in a sequence and cuts a window of center + depth + 1
 * letters around it, with X past either end. The regex pattern and the consensus flag decide which
 * windows are kept. Each kept window becomes a SequenceRecord with a 1-based position.
 */
package core;

import java.util.LinkedList;

/**
 * Cuts a window around each occurrence of the residue: center residues before it, the residue and
 * depth residues after it.
 */
public final class PeptideFinder {

	/** Fills the places of a window that lie past either end of the sequence. */
	static final char PADDING = 'X';

	private String sequence;
	private String residue;
	private int center;
	private int depth;

	public PeptideFinder(final String sequence, final String residue, final int center, final int depth) {
		this.sequence = sequence;
		this.residue = residue;
		this.center = center;
		this.depth = depth;
	}

	/**
	 * With consensus true keeps the windows that match the pattern, with false those that don't.
	 * A null sequence finds nothing.
	 */
	public final LinkedList findPeptides(final String pattern, final boolean consensus) {
		LinkedList peptides = new LinkedList();
		if (sequence == null) {
			return peptides;
		}
		// Searching again from i + 1 also finds occurrences right next to each other, such as both
		// K's in "KK".
		for (int i = sequence.indexOf(residue); i >= 0; i = sequence.indexOf(residue, i + 1)) {
			StringBuffer window = new StringBuffer();
			// Example: center 2, depth 1 and a site at index 0 of "KAB" give "XXKA".
			for (int j = i - center; j <= i + depth; j++) {
				window.append(j < 0 || j >= sequence.length() ? PADDING : sequence.charAt(j));
			}
			if (matches(window.toString(), pattern) == consensus) {
				// i + 1 turns the 0-based index into the 1-based position.
				peptides.add(new SequenceRecord(i + 1, window.toString()));
			}
		}
		return peptides;
	}

	/**
	 * The pattern rule: X matches any letter, [ABC] any of those letters, any other letter itself.
	 */
	static boolean matches(final String peptide, final String pattern) {
		// X becomes the regex dot and brackets stay character classes; String.matches needs the
		// whole window to match, so the pattern must cover every position of the window.
		return peptide.matches(pattern.replace('X', '.'));
	}
}
