package gui.sumosp2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the dialog's handleRelayFour.
 */
final class BatchDialogRelayFour implements ActionListener {

	private SUMOsp2BatchDialog dialog;

	BatchDialogRelayFour(final SUMOsp2BatchDialog _parent) {
		this.dialog = _parent;
	}

	public final void actionPerformed(ActionEvent arg0) {
		this.dialog.handleRelayFour(arg0);
	}

}
