/*
 * Pairs a candidate window with the 1-based position of its site, as PeptideFinder builds it;
 * neither changes after construction.
 */
package core;

/**
 * One candidate window and the 1-based position of its site residue in the sequence.
 */
public final class SequenceRecord {

	private int position;
	private String peptide;

	public SequenceRecord(final int position, final String peptide) {
		this.position = position;
		this.peptide = peptide;
	}

	public final String getPeptide() {
		return peptide;
	}

	public final int getPosition() {
		return position;
	}
}
