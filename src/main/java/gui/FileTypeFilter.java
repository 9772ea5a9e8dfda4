/*
 * Limits a JFileChooser to folders and to files whose names end in the given extension. The
 * description is the name shown in the chooser's type list.
 */
package gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter that accepts folders and the files ending in the extension.
 */
public class FileTypeFilter extends FileFilter {

	private String extension;
	private String description;

	public FileTypeFilter(final String extension, final String description) {
		this.extension = extension;
		this.description = description;
	}

	@Override
	public final boolean accept(final File file) {
		// Folders pass so the user can browse into them; endsWith is case-sensitive, so ".fasta"
		// does not accept "A.FASTA".
		return file.isDirectory() || file.getName().endsWith(extension);
	}

	@Override
	public final String getDescription() {
		return description;
	}
}
