package gui.sumosp2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the dialog's handleRelaySix.
 */
final class BatchDialogRelaySix implements ActionListener {

	private SUMOsp2BatchDialog dialog;

	BatchDialogRelaySix(final SUMOsp2BatchDialog _parent) {
		this.dialog = _parent;
	}

	public final void actionPerformed(final ActionEvent arg0) {
		this.dialog.handleRelaySix(arg0);
	}
}
