package gui.sumosp2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the dialog's submitButtonActionPerformed.
 */
final class BatchDialogRelaySix implements ActionListener {

	private SUMOsp2BatchDialog dialog;

	BatchDialogRelaySix(final SUMOsp2BatchDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(final ActionEvent event) {
		this.dialog.submitButtonActionPerformed(event);
	}
}
