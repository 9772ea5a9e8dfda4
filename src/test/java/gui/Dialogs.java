/*
 * Drives Swing from a test thread. A click is queued on the event thread and returned as a
 * FutureTask. The test then polls for the modal dialog that click opens and answers it on the
 * event thread. Only after that does it call get on the task, since the click cannot end while its
 * dialog is open. Waits poll or join for ten seconds at most, and disposeAll closes every window
 * between tests.
 */
package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: runs clicks on the event thread and answers the modal dialogs they open, waiting
 * ten seconds at most for each.
 */
public final class Dialogs {

	public static void onEdt(final Runnable task) throws Exception {
		// invokeAndWait throws an Error when called on the event thread itself, so this is for the
		// test thread only.
		SwingUtilities.invokeAndWait(task);
	}

	/** Runs the task later on the event thread; get() waits for it to end. */
	public static FutureTask later(final Runnable task) {
		// Wrapping the task in a FutureTask lets the caller wait with a timeout and see, through
		// get, any exception the task threw.
		FutureTask future = new FutureTask(task, null);
		SwingUtilities.invokeLater(future);
		return future;
	}

	/** Clicks the button or menu item with this text later on the event thread. */
	public static FutureTask click(final Container parent, final String text) {
		return later(new Runnable() {
			public void run() {
				((AbstractButton) find(parent, AbstractButton.class, text)).doClick();
			}
		});
	}

	/** Waits for a showing window that holds a component of the type and returns that component. */
	public static Component waitFor(final Class type) throws Exception {
		// 200 polls of 50 ms give the ten-second limit. Windows not showing are skipped, and the
		// array is scanned from its end, so a later-listed match wins.
		for (int i = 0; i < 200; i++) {
			Window[] windows = Window.getWindows();
			for (int j = windows.length - 1; j >= 0; j--) {
				Component found = windows[j].isShowing() ? find(windows[j], type, null) : null;
				if (found != null) {
					return found;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " showed");
	}

	/** Waits for a message, closes it and returns its text. */
	public static String closeMessage() throws Exception {
		final JOptionPane pane = (JOptionPane) waitFor(JOptionPane.class);
		onEdt(new Runnable() {
			public void run() {
				// Setting the value is what closes the pane's dialog and lets the blocked show
				// call return.
				pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
			}
		});
		return String.valueOf(pane.getMessage());
	}

	/** Waits for a file chooser and approves these files. */
	public static void choose(final File... files) throws Exception {
		final JFileChooser chooser = (JFileChooser) waitFor(JFileChooser.class);
		onEdt(new Runnable() {
			public void run() {
				if (chooser.isMultiSelectionEnabled()) {
					chooser.setSelectedFiles(files);
				} else {
					// A single-selection chooser takes just the first file.
					chooser.setSelectedFile(files[0]);
				}
				chooser.approveSelection();
			}
		});
	}

	/** Waits for the running threads of the type to end. */
	public static void join(final Class type) throws Exception {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (type.isInstance(thread)) {
				// Only threads alive when the snapshot is taken are waited on, each for ten
				// seconds at most, and a timeout passes silently.
				thread.join(10000);
			}
		}
	}

	/** Disposes every window on the event thread, so that no dispose waits for another. */
	public static void disposeAll() throws Exception {
		onEdt(new Runnable() {
			public void run() {
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++) {
					windows[i].dispose();
				}
			}
		});
	}

	/** The first component of the type, and with the text when it is a button and text is given. */
	public static Component find(final Component c, final Class type, final String text) {
		// Text may be given only together with a button type, because the match casts the
		// component to AbstractButton.
		if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
			return c;
		}
		// A JMenu keeps its items in its popup rather than among its own components, so
		// getMenuComponents is needed to reach menu items.
		Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
				: c instanceof Container ? ((Container) c).getComponents() : new Component[0];
		for (int i = 0; i < children.length; i++) {
			Component found = find(children[i], type, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
