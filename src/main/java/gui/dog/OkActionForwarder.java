/*
 * Action listener for NoteDialog's OK button. It passes each press and its event to the static
 * NoteDialog.confirm, together with the bound dialog.
 */
package gui.dog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends OK to NoteDialog.confirm with the bound dialog.
 */
final class OkActionForwarder implements ActionListener {

  OkActionForwarder(NoteDialog dialog) {
    this.dialog = dialog;
  }

  public final void actionPerformed(ActionEvent evt) {
    NoteDialog.confirm(dialog, evt);
  }
  private NoteDialog dialog;
}
