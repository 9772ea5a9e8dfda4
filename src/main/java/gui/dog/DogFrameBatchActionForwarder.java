/*
 * Relays every action event from the component it listens to into DOGFrame.handleBatchAction,
 * passing along the frame given at construction.
 */
package gui.dog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DogFrameBatchActionForwarder implements ActionListener {

  DogFrameBatchActionForwarder(DOGFrame frame) {
    this.frame = frame;
  }

  public final void actionPerformed(ActionEvent evt) {
    DOGFrame.handleBatchAction(frame, evt);
  }
  private DOGFrame frame;
}
