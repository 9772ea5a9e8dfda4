package gui.sumosp2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the dialog's removeAllButtonActionPerformed.
 */
final class BatchDialogRelayOne implements ActionListener {
	private SUMOsp2BatchDialog dialog;
	BatchDialogRelayOne(final SUMOsp2BatchDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(final ActionEvent event) {
		this.dialog.removeAllButtonActionPerformed(event);
	}

}
