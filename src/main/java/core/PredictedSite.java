package core;

/**
 * One predicted site; position -1 marks a record's header row, whose type holds the record's name.
 */
public final class PredictedSite {

	private int position;
	private String site;
	private String type;
	private String peptide;
	private double score;
	private double cutoff;
	private int center;

	public PredictedSite(final int position, final String site, final String type,
			final String peptide, final double score, final double cutoff, final int center) {
		this.position = position;
		this.site = site;
		this.type = type;
		this.peptide = peptide;
		this.score = score;
		this.cutoff = cutoff;
		this.center = center;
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
