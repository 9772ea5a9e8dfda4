/*
 * Base class for the dialogs that edit one drawing item. Each must fill itself from an item with
 * populate and give the edited item back through getResult; DOGFrame reads a null result as a
 * cancel.
 */
package gui.dog;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * A dialog that edits one item: getResult gives the edited item, populate fills the dialog from one.
 */
public abstract class BaseDialog extends JDialog {

  public BaseDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
  }

  public abstract PreviewItem getResult();

  public abstract void populate(PreviewItem item);
}
