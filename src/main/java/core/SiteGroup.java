/*
 * Holds one parsed FASTA record. getSequence checks the letters on every call, so a record with
 * any other character reads as null.
 */
package core;

/**
 * One FASTA record: its name and its sequence.
 */
public final class SiteGroup {

	private String name;
	private String sequence;

	public SiteGroup(final String name, final String sequence) {
		this.name = name;
		this.sequence = sequence;
	}

	public final String getName() {
		return name;
	}

	/**
	 * The sequence, or null when it is empty or holds anything but the residue letters that the
	 * matrices score.
	 */
	public final String getSequence() {
		// The plus sign rejects an empty sequence; '*' and lower case also fail.
		if (sequence.matches("[ARNDCQEGHILKMFPSTWYVBZX]+")) {
			return sequence;
		}
		return null;
	}
}
