/*
 * Relays every action event from the component it listens to into DOGFrame.handleOpenAction,
 * passing along the frame given at construction.
 */
package gui.dog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DogFrameOpenActionForwarder implements ActionListener {

  DogFrameOpenActionForwarder(DOGFrame frame) {
    this.frame = frame;
  }

  public final void actionPerformed(ActionEvent evt) {
    DOGFrame.handleOpenAction(frame, evt);
  }
  private DOGFrame frame;
}
