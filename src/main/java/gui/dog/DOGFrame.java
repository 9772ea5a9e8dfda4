/*
 * Main window of the DOG drawing tool. The items list is the drawing; drawingPanel paints it, and
 * a new drawing holds only the Protein. The handle methods are static and receive the frame,
 * change items and repaint. readDrawing and writePicture turn drawing files into item lists and
 * item lists into PNG images; batch export chains the two without touching the open drawing.
 */
package gui.dog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.LinkedList;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import gui.MatrixLoader;

/**
 * The protein drawing window: one protein and its notes. A drawing file holds one item a line: the
 * ItemType's name, the colour (#rrggbb) and the info, separated by tabs.
 */
public class DOGFrame extends JFrame {

  /**
   * drawingPanel holds this same list, so an add or set shows on the next repaint; a new list must
   * be passed to it again through setItems.
   */
  LinkedList items = new LinkedList();
  PreviewPanel drawingPanel = new PreviewPanel();

  public DOGFrame() {
    setTitle("DOG");
    setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
    setPreferredSize(new Dimension(800, 450));
    // A new drawing starts with one Protein item in the default colour with empty info.
    items.add(new PreviewItem(ItemType.Protein, "", PreviewPanel.PROTEIN_COLOR));
    drawingPanel.setItems(items);
    getContentPane().add(drawingPanel, BorderLayout.CENTER);
    JMenuBar menuBar = new JMenuBar();
    JMenu fileMenu = new JMenu("File");
    addItem(fileMenu, "Open", new DogFrameOpenActionForwarder(this));
    addItem(fileMenu, "Export", new DogFrameExportActionForwarder(this));
    addItem(fileMenu, "Batch Export", new DogFrameBatchActionForwarder(this));
    menuBar.add(fileMenu);
    JMenu noteMenu = new JMenu("Note");
    // Both note items share one listener; a JMenuItem's action command defaults to its text, which
    // handleNoteAction compares with "Edit Note".
    DogFrameActionForwarder noteForwarder = new DogFrameActionForwarder(this);
    addItem(noteMenu, "Add Note", noteForwarder);
    addItem(noteMenu, "Edit Note", noteForwarder);
    menuBar.add(noteMenu);
    setJMenuBar(menuBar);
    pack();
  }

  private static void addItem(JMenu menu, String text, ActionListener listener) {
    JMenuItem item = new JMenuItem(text);
    item.addActionListener(listener);
    menu.add(item);
  }

  /**
   * @param args the command line arguments
   */
  public static void main(String args[]) {
    // The frame is built and shown on the event dispatch thread, as Swing requires.
    java.awt.EventQueue.invokeLater(new Runnable() {
      public void run() {
        MatrixLoader.showWindow(new DOGFrame());
      }
    });
  }

  /**
   * Add Note adds the note dialog's result; Edit Note lets the user pick a note and puts the
   * dialog's result in its place. Cancel changes nothing.
   */
  static void handleNoteAction(DOGFrame frame, ActionEvent evt) {
    // The action command also becomes the dialog's title.
    NoteDialog dialog = new NoteDialog(frame, evt.getActionCommand(), true);
    PreviewItem note = null;
    if ("Edit Note".equals(evt.getActionCommand())) {
      LinkedList notes = new LinkedList();
      LinkedList labels = new LinkedList();
      for (Iterator it = frame.items.iterator(); it.hasNext();) {
        PreviewItem item = (PreviewItem) it.next();
        if (item.getType() == ItemType.Note) {
          notes.add(item);
          // Labels number the notes from 1 and show the note text, the info's first field; the
          // number keeps notes with the same text apart, so indexOf finds the right one.
          labels.add(notes.size() + ": " + item.getInfo().split(dialog.delimiter)[0]);
        }
      }
      if (notes.isEmpty()) {
        JOptionPane.showMessageDialog(frame, "There is no note to edit.");
        return;
      }
      // The labels appear in a combo box with the first one selected; null means the user
      // cancelled.
      Object label = JOptionPane.showInputDialog(frame, "Note", "Edit Note", JOptionPane.QUESTION_MESSAGE, null, labels.toArray(), labels.getFirst());
      if (label == null) {
        return;
      }
      // Labels and notes were added in step, so a label's index is also its note's index.
      note = (PreviewItem) notes.get(labels.indexOf(label));
      dialog.populate(note);
    }
    // The dialog is modal, so this blocks until it closes and getResult can be read right after.
    MatrixLoader.showDialog(dialog);
    if (dialog.getResult() != null) {
      if (note == null) {
        frame.items.add(dialog.getResult());
      } else {
        // PreviewItem does not override equals, so indexOf finds this very object, and the edited
        // note keeps its place in the drawing order.
        frame.items.set(frame.items.indexOf(note), dialog.getResult());
      }
      frame.drawingPanel.repaint();
    }
  }

  static void handleOpenAction(DOGFrame frame, ActionEvent evt) {
    JFileChooser chooser = new JFileChooser();
    if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
      try {
        // The read list replaces items before setItems gives it to the panel; a read failure
        // leaves both as they were.
        frame.items = readDrawing(chooser.getSelectedFile());
        frame.drawingPanel.setItems(frame.items);
        frame.drawingPanel.repaint();
      } catch (Exception e) {
        // Catching every exception also reports an unknown type name, a bad colour or a line
        // without a colour field, each named by the file.
        JOptionPane.showMessageDialog(frame, "Cannot read " + chooser.getSelectedFile().getName() + ": " + e, "Error", JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  static void handleExportAction(DOGFrame frame, ActionEvent evt) {
    JFileChooser chooser = new JFileChooser();
    if (chooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
      try {
        writePicture(frame.items, chooser.getSelectedFile());
      } catch (IOException e) {
        // An export failure is shown with the exception's message.
        JOptionPane.showMessageDialog(frame, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  /**
   * Writes a PNG beside each chosen drawing file, with the name of the file and the extension png.
   */
  static void handleBatchAction(DOGFrame frame, ActionEvent evt) {
    JFileChooser chooser = new JFileChooser();
    chooser.setMultiSelectionEnabled(true);
    if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
      File[] files = chooser.getSelectedFiles();
      int written = 0;
      for (int i = 0; i < files.length; i++) {
        String name = files[i].getName();
        int dot = name.lastIndexOf('.');
        try {
          // The PNG goes in the same folder as its drawing: "a.b.txt" gives "a.b.png", and a name
          // whose only dot is its first character is kept whole.
          writePicture(readDrawing(files[i]), new File(files[i].getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + ".png"));
          written++;
        } catch (Exception e) {
          // A file that is not a drawing is left out of the count.
        }
      }
      JOptionPane.showMessageDialog(frame, written + " of " + files.length + " drawings exported.");
    }
  }

  static LinkedList readDrawing(File file) throws IOException {
    LinkedList drawing = new LinkedList();
    for (Iterator it = Files.readAllLines(file.toPath()).iterator(); it.hasNext();) {
      // Splitting into at most three fields keeps any further tabs inside the info.
      String[] fields = ((String) it.next()).split("\t", 3);
      // Blank lines are skipped; a line with only a type and a colour gets empty info.
      if (fields[0].trim().length() > 0) {
        drawing.add(new PreviewItem(ItemType.valueOf(fields[0].trim()), fields.length > 2 ? fields[2] : "", Color.decode(fields[1].trim())));
      }
    }
    return drawing;
  }

  static void writePicture(LinkedList drawing, File file) throws IOException {
    PreviewPanel panel = new PreviewPanel();
    panel.setItems(drawing);
    // The panel is never shown, so its size is set by hand to match the 800 by 400 image before
    // paint draws the items into the image's graphics.
    panel.setSize(800, 400);
    BufferedImage image = new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    panel.paint(g);
    g.dispose();
    // This always writes PNG, whatever extension the file has.
    ImageIO.write(image, "png", file);
  }
}
