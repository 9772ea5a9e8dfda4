/*
 * Window adapter that reacts only to the window-opened event, handing it to the frame's
 * handleWindowOpened method.
 */
package gui.sumosp2;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FrameOpenListener extends WindowAdapter {
	private SUMOsp2Frame frame;
	FrameOpenListener(SUMOsp2Frame frame) {
		this.frame = frame;
	}

	@Override
	public final void windowOpened(WindowEvent event) {
		this.frame.handleWindowOpened(event);
	}

}
