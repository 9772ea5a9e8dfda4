/*
 * Holds one row of prediction results: position, type, peptide, score and cutoff. The constructor
 * sets them once and only getters read them.
 */
package core;

/**
 * One predicted site; position -1 marks a record's header row, whose type holds the record's name.
 * The site letter and its index in the peptide are taken but not kept: nothing reads them.
 */
public final class PredictedSite {

	/**
	 * SUMOsp2Frame tests this for -1 to tell header rows from site rows.
	 */
	private int position;
	private String type;
	private String peptide;
	private double score;
	private double cutoff;

	public PredictedSite(final int position, final String site, final String type,
			final String peptide, final double score, final double cutoff, final int center) {
		this.position = position;
		this.type = type;
		this.peptide = peptide;
		this.score = score;
		this.cutoff = cutoff;
	}

	public final int getPosition() {
		return position;
	}

	public final String getPeptide() {
		return peptide;
	}

	public final double getScore() {
		return score;
	}

	public final double getCutoff() {
		return cutoff;
	}

	public final String getType() {
		return type;
	}
}
