/*
 * Scores candidate peptides around a target residue with a position matrix and keeps those at or
 * above a cutoff. The constructor loads reference peptides through PredictorConfig and builds the
 * scorer once. After that, predictSites can be called for any number of sequences: each call finds
 * candidates with PeptideFinder, scores them, and returns the hits sorted by position.
 */
package gui.sumosp2;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import core.MatrixScorer;
import core.PeptideFinder;
import core.PredictedSite;
import core.PredictorConfig;
import core.SequenceRecord;

public final class SitePredictor {
	
	
	private MatrixScorer scorer;
	private double cutoff;
	/**
	 * Index of the target residue inside each candidate peptide. It is fixed at 3, which also
	 * fixes the seven-residue window reported for each hit.
	 */
	private int center = 3;
	private String typeName;
	private String residue;
	private int depth;
	private String pattern;
	private boolean consensus;
	

	public SitePredictor(final int[][] matrix, final String residue, final String typeName,
			final int left, final int right, final int upstream,
			final double cutoff, final String inclusivePattern, final boolean consensus, final String peptideFileName) {
		this.cutoff = cutoff;
		this.typeName = typeName;
		this.depth = upstream;
		this.residue = residue;
		this.pattern = inclusivePattern;
		this.consensus = consensus;
		
		PredictorConfig config = new PredictorConfig(residue, left, right, upstream, peptideFileName);
		// Reference peptides are filtered by the same pattern and consensus flag that predictSites
		// later uses to find candidates.
		this.scorer = new MatrixScorer(config.loadPeptides(inclusivePattern, consensus), matrix);

	}

	public final LinkedList predictSites(String seq) {
		LinkedList peps = new PeptideFinder(seq, residue, center, depth).findPeptides(pattern,consensus);
		LinkedList results = new LinkedList();
		
		SequenceRecord pep = null;
		for (Iterator it = peps.iterator(); it.hasNext();) {
			pep = (SequenceRecord) it.next();
			double score = scorer.score(pep.getPeptide());
			// A score equal to the cutoff counts as a hit.
			if (score >= cutoff) {
				String site = String.valueOf(pep.getPeptide().charAt(center));
				// With center 3 this is substring(0, 7), three residues on each side of the site,
				// so every scored peptide must be at least seven characters long.
				String peptide = pep.getPeptide().substring(center - 3, center + 4);
				PredictedSite result = new PredictedSite(
						pep.getPosition(), site, typeName,peptide, score,cutoff,center);
				results.add(result);
			}
		}
	
		Collections.sort(results,new ScoreComparator());
		
		return results;
	}
	

	
	
}
