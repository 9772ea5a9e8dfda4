/*
 * Appends prediction results to a text file as tab-separated lines ending in CRLF, one column for
 * each field of the result table. Each call to writeResults opens the file in append mode, writes,
 * and closes it, so repeated calls build up in one file.
 */
package gui.sumosp2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.LinkedList;

import core.PredictedSite;

public final class ResultFileWriter {

	private File file ;
	/**
	 * Prints at most three decimals and at least one integer digit, so 2.34567 becomes 2.346 and
	 * 5.0 becomes 5.
	 */
	private DecimalFormat format = new DecimalFormat("#0.###"); 
	
	public ResultFileWriter(final File file) {
		this.file = file;
	}
	public ResultFileWriter(final String file) {
		this.file = new File(file);
	}
	
	public final void writeResults(final LinkedList results) throws IOException {
		FileWriter out = new FileWriter(file, true);
		try {
			// Append mode creates a missing file, so a new file and an empty file both get the
			// header line once, before any rows.
			if (this.file.length() == 0) {
				out.append("Position\tPeptide\tScore\tCutoff\tType\r\n");
			}
			if (results != null) {
				for (Iterator it = results.iterator(); it.hasNext();) {
					PredictedSite result = (PredictedSite) it.next();
					// Position -1 marks a group header entry. It is written as its name on a line
					// of its own, or as a blank line when the name is empty.
					if (result.getPosition() == -1) {
						if (result.getType().equals("")) {
							out.append("\r\n");
						} else {
							out.append(result.getType()+"\r\n");
						}
					} else {
						out.append(result.getPosition() + "\t" + result.getPeptide() + "\t"
								+ format.format(result.getScore()) + "\t"+format.format(result.getCutoff())
								+ "\t" + result.getType() + "\r\n");
					}
				}
			} else {
				// A null list writes a placeholder line instead of no output.
				out.append("no site was predicted\r\n");
			}
			out.flush();
		} finally {
			// Closing in finally releases the file even when a write throws, and the IOException
			// still reaches the caller.
			out.close();
		}
	}
}
