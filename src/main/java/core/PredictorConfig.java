/*
 * Reads one predictor's known sites from a classpath resource. Each line is cut to a window of the
 * shape PeptideFinder makes, so MatrixScorer can align the two by position. Lines that are too
 * short, or lack the residue at the expected place, are skipped.
 */
package core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;

/**
 * Loads the known sites of one predictor from a classpath resource holding one window a line.
 */
public final class PredictorConfig {

	private String residue;
	private int right;
	private int upstream;
	private String peptideFileName;

	/**
	 * @param right the residues before the site residue in a window
	 * @param upstream the residues after it
	 */
	public PredictorConfig(final String residue, final int left, final int right, final int upstream,
			final String peptideFileName) {
		this.residue = residue;
		this.right = right;
		this.upstream = upstream;
		this.peptideFileName = peptideFileName;
	}

	/**
	 * Returns the known windows, cut to the form PeptideFinder makes, that pass the same pattern
	 * rule with the same flag.
	 */
	public final LinkedList loadPeptides(final String pattern, final boolean consensus) {
		LinkedList peptides = new LinkedList();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					PredictorConfig.class.getResourceAsStream(peptideFileName)));
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				// The line needs more than right + upstream characters, with the residue starting
				// at index right. Example: with right 2, upstream 1 and residue "K", "AAKBC"
				// passes and is cut to "AAKB".
				if (line.length() > right + upstream && line.substring(right).startsWith(residue)) {
					String window = line.substring(0, right + 1 + upstream);
					if (PeptideFinder.matches(window, pattern) == consensus) {
						peptides.add(window);
					}
				}
			}
			in.close();
		} catch (IOException e) {
		}
		// After a read failure the list holds the windows gathered before it.
		return peptides;
	}
}
