package gui.sumosp2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the frame's clearButtonActionPerformed.
 */
final class FrameMenuRelay implements ActionListener {

	private SUMOsp2Frame frame;
	FrameMenuRelay(SUMOsp2Frame frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent event) {
		this.frame.clearButtonActionPerformed(event);
	}

}
