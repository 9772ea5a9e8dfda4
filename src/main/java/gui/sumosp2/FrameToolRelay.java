package gui.sumosp2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the frame's batchButtonActionPerformed.
 */
final class FrameToolRelay implements ActionListener {

	private SUMOsp2Frame frame;
	FrameToolRelay(SUMOsp2Frame frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent event) {
		this.frame.batchButtonActionPerformed(event);
	}

}
