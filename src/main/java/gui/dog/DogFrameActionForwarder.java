package gui.dog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends every action to DOGFrame.handleAction with the bound frame.
 */
final class DogFrameActionForwarder implements ActionListener {

  DogFrameActionForwarder(DOGFrame frame) {
    this.frame = frame;
  }

  public final void actionPerformed(ActionEvent evt) {
    DOGFrame.handleAction(frame, evt);
  }
  private DOGFrame frame;
}
