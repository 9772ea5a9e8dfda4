package gui.sumosp2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the dialog's clearButtonActionPerformed.
 */
final class BatchDialogRelayFive implements ActionListener {
	private SUMOsp2BatchDialog dialog;

	BatchDialogRelayFive(final SUMOsp2BatchDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(final ActionEvent event) {
		this.dialog.clearButtonActionPerformed(event);
	}
}
