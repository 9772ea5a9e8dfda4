/*
 * Relays every action event from the component it listens to into DOGFrame.handleExportAction,
 * passing along the frame given at construction.
 */
package gui.dog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DogFrameExportActionForwarder implements ActionListener {

  DogFrameExportActionForwarder(DOGFrame frame) {
    this.frame = frame;
  }

  public final void actionPerformed(ActionEvent evt) {
    DOGFrame.handleExportAction(frame, evt);
  }
  private DOGFrame frame;
}
