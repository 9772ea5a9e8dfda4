/*
 * Item listener for NoteDialog's direction control. It hands every selection and deselection event
 * to the static NoteDialog.directionChanged, together with the dialog it was built for.
 */
package gui.dog;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Sends direction changes to NoteDialog.directionChanged with the bound dialog.
 */
final class DirectionItemForwarder implements ItemListener {

  DirectionItemForwarder(NoteDialog dialog) {
    this.dialog = dialog;
  }

  public final void itemStateChanged(ItemEvent evt) {
    NoteDialog.directionChanged(dialog, evt);
  }
  private NoteDialog dialog;
}
