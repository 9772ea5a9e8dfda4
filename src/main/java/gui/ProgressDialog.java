/*
 * A small dialog with a progress bar that runs from 0 to 100 and paints its percentage as text.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

/**
 * A progress bar in a dialog that is not modal, so the thread that shows it goes on working.
 */
public class ProgressDialog extends JDialog {

	private JProgressBar progressBar = new JProgressBar(0, 100);

	public ProgressDialog() {
		setTitle("Predicting");
		progressBar.setStringPainted(true);
		progressBar.setPreferredSize(new Dimension(300, 30));
		getContentPane().add(progressBar, BorderLayout.CENTER);
		pack();
	}

	public final void setProgress(final double percent) {
		// The cast truncates, so 99.9 shows as 99; the bar's model holds values outside 0 to 100
		// at the nearest end.
		progressBar.setValue((int) percent);
	}
}
