package gui.sumosp2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the dialog's handleRelayFive.
 */
final class BatchDialogRelayFive implements ActionListener {
	private SUMOsp2BatchDialog dialog;

	BatchDialogRelayFive(final SUMOsp2BatchDialog _parent) {
		this.dialog = _parent;
	}

	public final void actionPerformed(final ActionEvent arg0) {
		this.dialog.handleRelayFive(arg0);
	}
}
