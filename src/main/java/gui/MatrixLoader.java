/*
 * GUI helpers shared by both programs. They read integer matrices from classpath resources, centre
 * and show windows, and build output file names.
 */
package gui;

import java.awt.Dialog;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.StringTokenizer;

/**
 * Loads the scoring matrices and shows the windows of both programs.
 */
public final class MatrixLoader {

	/**
	 * Reads a matrix resource: a header line of letters, then per line a letter and its row.
	 */
	public static int[][] loadMatrix(final String resource) {
		LinkedList rows = new LinkedList();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					MatrixLoader.class.getResourceAsStream(resource)));
			// Skips the header line of letters; the rows then come in file order, which must match
			// MatrixScorer.LETTERS.
			in.readLine();
			for (String line; (line = in.readLine()) != null;) {
				StringTokenizer st = new StringTokenizer(line);
				// Drops the row's leading letter so only numbers are parsed; a token that is not a
				// number throws NumberFormatException, which is not caught here.
				st.nextToken();
				int[] row = new int[st.countTokens()];
				for (int i = 0; i < row.length; i++) {
					row[i] = Integer.parseInt(st.nextToken());
				}
				rows.add(row);
			}
			in.close();
		} catch (IOException e) {
		}
		// A read failure returns the rows read before it.
		return (int[][]) rows.toArray(new int[rows.size()][]);
	}

	/**
	 * Centres the window on the screen and shows it; a modal dialog blocks here until it closes.
	 */
	public static void showWindow(final Window window) {
		window.setLocationRelativeTo(null);
		window.setVisible(true);
	}

	public static void showDialog(final Dialog dialog) {
		showWindow(dialog);
	}

	/**
	 * The output file name for one input file: its name without the extension, '_', the tag and
	 * ".txt".
	 */
	public static String toOutputFileName(final String inputFileName, final String tag) {
		int dot = inputFileName.lastIndexOf('.');
		// Example: "seq.fasta" with tag "out" gives "seq_out.txt"; because the test is dot > 0,
		// ".data" is kept whole and gives ".data_out.txt".
		return (dot > 0 ? inputFileName.substring(0, dot) : inputFileName) + "_" + tag + ".txt";
	}
}
