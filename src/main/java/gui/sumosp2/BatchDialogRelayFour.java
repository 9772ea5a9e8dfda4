package gui.sumosp2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the dialog's browseButtonActionPerformed.
 */
final class BatchDialogRelayFour implements ActionListener {

	private SUMOsp2BatchDialog dialog;

	BatchDialogRelayFour(final SUMOsp2BatchDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent event) {
		this.dialog.browseButtonActionPerformed(event);
	}

}
