/*
 * Runs a single NoteDialog session on its own, outside DOGFrame.
 */
package gui.dog;

import javax.swing.JFrame;

import gui.MatrixLoader;

/**
 * Shows a NoteDialog on its own, owned by a frame that is never shown, and ends the program when
 * it closes.
 */
final class MainRunnable implements Runnable {

  public final void run() {
    // The dialog is modal: showDialog blocks until it closes.
    MatrixLoader.showDialog(new NoteDialog(new JFrame(), "Note", true));
    // The exit is needed because the hidden owner JFrame is never disposed and would keep the
    // program running.
    System.exit(0);
  }
}
