/*
 * Opens the batch dialog over a fresh owner frame, with a window listener attached.
 */
package gui.sumosp2;

import javax.swing.JFrame;

final class BatchDialogLauncher implements Runnable {

	public final void run() {
		JFrame owner = new JFrame();

		SUMOsp2BatchDialog window = new SUMOsp2BatchDialog(owner, true);
		window.addWindowListener(new BatchDialogWindowListener());

		window.setVisible(true);

	}

}
