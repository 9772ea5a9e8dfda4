package gui.sumosp2;

import javax.swing.JFrame;

final class BatchDialogLauncher implements Runnable {

	public final void run() {
		JFrame s = new JFrame();

		// A modal dialog owned by a frame that is never shown; setVisible blocks until the dialog
		// closes.
		SUMOsp2BatchDialog window = new SUMOsp2BatchDialog(s, true);
		window.addWindowListener(new BatchDialogWindowListener(this));

		window.setVisible(true);

	}

}
