/*
 * Scores a candidate window against a list of known windows through a substitution matrix. Each
 * residue pair is looked up by its letters' indexes in LETTERS.
 */
package core;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Scores a window by how alike it is to the known sites: the mean, over the known peptides, of the
 * summed matrix values of the aligned residues, a negative sum counting as 0.
 */
public final class MatrixScorer {

	/** Row and column order of the matrix files. */
	static final String LETTERS = "ARNDCQEGHILKMFPSTWYVBZX*";

	private LinkedList knownPeptides;
	private int[][] matrix;

	public MatrixScorer(final LinkedList knownPeptides, final int[][] matrix) {
		this.knownPeptides = knownPeptides;
		this.matrix = matrix;
	}

	public final double score(final String peptide) {
		double total = 0;
		for (Iterator it = knownPeptides.iterator(); it.hasNext();) {
			String known = (String) it.next();
			int sum = 0;
			for (int i = 0; i < peptide.length(); i++) {
				// Positions line up by index, so each known peptide must be at least as long as
				// the peptide; rows come from the peptide's letters, columns from the known one's.
				sum += matrix[LETTERS.indexOf(peptide.charAt(i))][LETTERS.indexOf(known.charAt(i))];
			}
			// Example: sums of 5, -3 and 4 add 5, 0 and 4, a total of 9, so three known peptides
			// give a score of 3.0.
			total += Math.max(sum, 0);
		}
		// With no known peptides this divides 0.0 by 0 and gives NaN.
		return total / knownPeptides.size();
	}
}
