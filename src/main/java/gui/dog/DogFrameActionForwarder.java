package gui.dog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends every action to DOGFrame.handleNoteAction with the bound frame.
 */
final class DogFrameActionForwarder implements ActionListener {

  DogFrameActionForwarder(DOGFrame frame) {
    this.frame = frame;
  }

  public final void actionPerformed(ActionEvent evt) {
    DOGFrame.handleNoteAction(frame, evt);
  }
  private DOGFrame frame;
}
