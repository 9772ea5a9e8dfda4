/*
 * Splits FASTA text into SiteGroup records for the predictors. Both constructors only fill text.
 * readGroups does the parsing: addGroup flushes the record being built at each '>' line, and once
 * more after the last line.
 */
package core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedList;

/**
 * Reads FASTA text into SiteGroups: a line starting with '>' begins a record named by the rest of
 * that line, and the lines after it are its sequence. Text with no '>' line is one record with an
 * empty name.
 */
public final class GroupReader {

	private String text;

	public GroupReader(final String text) {
		this.text = text;
	}

	public GroupReader(final File file) {
		try {
			this.text = new String(Files.readAllBytes(file.toPath()));
		} catch (IOException e) {
			// An unreadable file gives no record.
			this.text = "";
		}
	}

	public final LinkedList readGroups() {
		LinkedList groups = new LinkedList();
		String name = null;
		StringBuffer sequence = new StringBuffer();
		// Splitting on an optional carriage return before each newline reads both Unix and Windows
		// line ends.
		String[] lines = text.split("\r?\n");
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].startsWith(">")) {
				addGroup(groups, name, sequence);
				name = lines[i].substring(1).trim();
				sequence = new StringBuffer();
			} else {
				// Whitespace is dropped and letters are upper-cased, so the line "mk lv" adds
				// "MKLV".
				sequence.append(lines[i].replaceAll("\\s", "").toUpperCase());
			}
		}
		addGroup(groups, name, sequence);
		return groups;
	}

	private static void addGroup(final LinkedList groups, final String name, final StringBuffer sequence) {
		// This skips the flush at the first header when nothing came before it, and turns empty
		// text into no record at all.
		if (name != null || sequence.length() > 0) {
			groups.add(new SiteGroup(name == null ? "" : name, sequence.toString()));
		}
	}
}
