package core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;

/**
 * Loads the known sites of one predictor from a classpath resource holding one window a line.
 */
public final class PredictorConfig {

	private String type;
	private int right;
	private int upstream;
	private String peptideFileName;

	/**
	 * @param right the residues before the type residue in a window
	 * @param upstream the residues after it
	 */
	public PredictorConfig(final String type, final int left, final int right, final int upstream,
			final String peptideFileName) {
		this.type = type;
		this.right = right;
		this.upstream = upstream;
		this.peptideFileName = peptideFileName;
	}

	/**
	 * Returns the known windows, cut to the form PeptideFinder makes, that pass the same pattern
	 * rule with the same flag.
	 */
	public final LinkedList loadPeptides(final String pattern, final boolean onOff) {
		LinkedList peptides = new LinkedList();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					PredictorConfig.class.getResourceAsStream(peptideFileName)));
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				if (line.length() > right + upstream && line.substring(right).startsWith(type)) {
					String window = line.substring(0, right + 1 + upstream);
					if (PeptideFinder.matches(window, pattern) == onOff) {
						peptides.add(window);
					}
				}
			}
			in.close();
		} catch (IOException e) {
		}
		return peptides;
	}
}
