/*
 * Orders predicted sites by ascending position and ignores score. Sites at the same position
 * compare equal.
 */
package gui.sumosp2;

import java.util.Comparator;

import core.PredictedSite;

final class ScoreComparator implements Comparator {
	public final int compare(final Object a, final Object b) {
		final double difference = ((PredictedSite)a).getPosition()- ((PredictedSite)b).getPosition();
		if (difference < 0) {
			return -1;
		} else if (difference > 0) {
			return 1;
		} else {
			return 0;
		}
	}
}
