/*
 * Drives a DOGFrame through its menus: notes are added, edited and cancelled in NoteDialog, and
 * drawings are opened, exported to a picture and batch exported. Each click blocks on its modal
 * dialog, so the test answers that dialog before calling get. A note's info joins text, distance,
 * font size, direction and style with '#&%'.
 */
package gui.dog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import gui.Dialogs;

public class DOGFrameTest {

  /**
   * Two tab-separated drawing lines: a protein bar colour, then a red note with distance 80, font
   * size 24, direction Up and style Bold.
   */
  private static final String DRAWING = "Protein\t#3366cc\nNote\t#ff0000\tK12 #1#&%80#&%24#&%Up#&%Bold\n";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private DOGFrame frame;

  @Before
  public void setUp() throws Exception {
    Dialogs.onEdt(new Runnable() {
      public void run() {
        frame = new DOGFrame();
      }
    });
  }

  @After
  public void tearDown() throws Exception {
    Dialogs.disposeAll();
  }

  private String note(int index) {
    return ((PreviewItem) frame.items.get(index)).getInfo();
  }

  /**
   * Fills the waiting NoteDialog on the event thread, then clicks without waiting, because the
   * caller's click task ends only when the dialog closes.
   */
  private void answerNote(final String text, final String direction, String button) throws Exception {
    final NoteDialog dialog = (NoteDialog) Dialogs.waitFor(NoteDialog.class);
    Dialogs.onEdt(new Runnable() {
      public void run() {
        dialog.textField.setText(text);
        dialog.directionBox.setSelectedItem(direction);
      }
    });
    Dialogs.click(dialog, button);
  }

  @Test
  public void addEditAndCancelNotes() throws Exception {
    FutureTask add = Dialogs.click(frame, "Add Note");
    answerNote("up", "Up", "OK");
    add.get(10, TimeUnit.SECONDS);
    add = Dialogs.click(frame, "Add Note");
    answerNote("down", "Down", "OK");
    add.get(10, TimeUnit.SECONDS);
    // The frame starts with one item, so two added notes make three. Added notes get distance 100,
    // size 32 and style Bold.
    assertEquals(3, frame.items.size());
    assertEquals("down#&%100#&%32#&%Down#&%Bold", note(2));

    FutureTask edit = Dialogs.click(frame, "Edit Note");
    final JOptionPane pick = (JOptionPane) Dialogs.waitFor(JOptionPane.class);
    Dialogs.onEdt(new Runnable() {
      public void run() {
        // The second offered choice is the 'down' note, as the text later shown in the dialog
        // confirms.
        pick.setInputValue(pick.getSelectionValues()[1]);
        pick.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
      }
    });
    NoteDialog dialog = (NoteDialog) Dialogs.waitFor(NoteDialog.class);
    assertEquals("down", dialog.textField.getText());
    answerNote("edited", "Right", "OK");
    edit.get(10, TimeUnit.SECONDS);
    assertEquals("edited#&%100#&%32#&%Right#&%Bold", note(2));

    add = Dialogs.click(frame, "Add Note");
    answerNote("cancelled", "Left", "Cancel");
    // A cancelled note adds nothing and leaves the earlier notes unchanged.
    add.get(10, TimeUnit.SECONDS);
    assertEquals(3, frame.items.size());
    assertEquals("up#&%100#&%32#&%Up#&%Bold", note(1));
  }

  @Test
  public void openExportAndBatchExportDrawings() throws Exception {
    File first = folder.newFile("first.dog");
    Files.write(first.toPath(), DRAWING.getBytes());
    File second = folder.newFile("second.dog");
    Files.write(second.toPath(), (DRAWING + "Note\t#00ff00\tC#&%30#&%12#&%Left#&%Plain\n").getBytes());
    File broken = folder.newFile("broken.dog");
    // A Circle line with an empty info field; batch export is expected to fail on this file alone.
    Files.write(broken.toPath(), "Circle\t#000000\t\n".getBytes());

    FutureTask open = Dialogs.click(frame, "Open");
    Dialogs.choose(second);
    open.get(10, TimeUnit.SECONDS);
    assertEquals(3, frame.items.size());
    assertEquals(ItemType.Protein, ((PreviewItem) frame.items.get(0)).getType());
    // The mask drops the alpha byte so that only the RGB value is compared. Item 2 is the green
    // note that second.dog adds.
    assertEquals(0x00ff00, ((PreviewItem) frame.items.get(2)).getColor().getRGB() & 0xffffff);

    File picture = new File(folder.getRoot(), "picture.png");
    FutureTask export = Dialogs.click(frame, "Export");
    Dialogs.choose(picture);
    export.get(10, TimeUnit.SECONDS);
    // The protein bar crosses the middle of the picture.
    BufferedImage image = ImageIO.read(picture);
    assertEquals(0x3366cc, image.getRGB(400, 200) & 0xffffff);
    // The red note's text stands its 80 pixels above the bar.
    boolean red = false;
    // The whole row is scanned because the note text's horizontal place is not pinned down here.
    for (int x = 0; x < 800; x++) {
      red |= (image.getRGB(x, 100) & 0xffffff) == 0xff0000;
    }
    assertTrue(red);

    FutureTask batch = Dialogs.click(frame, "Batch Export");
    Dialogs.choose(first, second, broken);
    // The count message appears while the batch click is still running, so it is closed before
    // waiting on the click. Each output is named after its drawing with a .png ending.
    assertEquals("2 of 3 drawings exported.", Dialogs.closeMessage());
    batch.get(10, TimeUnit.SECONDS);
    assertTrue(ImageIO.read(new File(folder.getRoot(), "first.png")) != null);
    assertTrue(ImageIO.read(new File(folder.getRoot(), "second.png")) != null);
  }
}
