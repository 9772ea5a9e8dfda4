package gui.sumosp2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the dialog's removeButtonActionPerformed.
 */
final class BatchDialogRelayTwo implements ActionListener {

	private SUMOsp2BatchDialog dialog;

	BatchDialogRelayTwo(final SUMOsp2BatchDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent event) {
		this.dialog.removeButtonActionPerformed(event);

	}
}
