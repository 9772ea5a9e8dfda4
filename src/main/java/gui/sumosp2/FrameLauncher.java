/*
 * Creates the main prediction frame and shows it through the shared window helper.
 */
package gui.sumosp2;

import gui.MatrixLoader;

final class FrameLauncher implements Runnable {

	public final void run() {
		MatrixLoader.showWindow(new SUMOsp2Frame());
	}

}
