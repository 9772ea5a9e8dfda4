/*
 * Mouse listener for NoteDialog's colour panel. It hands each press and its event to the static
 * NoteDialog.chooseColor, together with the dialog it was built for.
 */
package gui.dog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends presses on the colour panel to NoteDialog.chooseColor with the bound dialog.
 */
final class ColorPanelMouseForwarder extends MouseAdapter {

  ColorPanelMouseForwarder(NoteDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void mousePressed(MouseEvent evt) {
    NoteDialog.chooseColor(dialog, evt);
  }
  private NoteDialog dialog;
}
