/*
 * Listener for NoteDialog's colour chooser. It copies the chosen colour to the dialog's colour
 * panel, then asks the dialog to refresh its preview, in that order, so both steps run on each
 * event.
 */
package gui.dog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

/**
 * Puts the colour chosen in the chooser into the dialog's colour panel and preview.
 */
final class ColorChooserOkListener implements ActionListener {

  ColorChooserOkListener(NoteDialog dialog, JColorChooser chooser) {
    this.dialog = dialog;
    this.chooser = chooser;
  }

  public final void actionPerformed(ActionEvent evt) {
    dialog.colorPanel.setBackground(chooser.getColor());
    dialog.updatePreview();
  }
  private NoteDialog dialog;
  private JColorChooser chooser;
}
