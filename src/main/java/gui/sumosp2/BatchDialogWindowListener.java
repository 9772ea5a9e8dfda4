/*
 * Window listener that calls System.exit in windowClosed; that event comes only when the dialog is
 * disposed, not when it is merely hidden.
 */
package gui.sumosp2;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Ends the program when the batch dialog that BatchDialogLauncher showed on its own closes, since
 * its hidden owner frame would keep it running.
 */
final class BatchDialogWindowListener extends WindowAdapter {
	@Override
	public final void windowClosed(WindowEvent event) {
		System.exit(0);
	}

}
