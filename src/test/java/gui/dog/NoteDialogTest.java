/*
 * Shows a modal NoteDialog on its own and checks what it gives back. setUp builds the dialog on
 * the event thread and shows it through a later task, so shown ends once the dialog closes. The
 * tests cover the info string that OK builds, populate restoring every field, the listed
 * validation errors, and the preview redrawn for each direction.
 */
package gui.dog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import gui.Dialogs;
import gui.MatrixLoader;

public class NoteDialogTest {

  private NoteDialog dialog;
  private FutureTask shown;

  @Before
  public void setUp() throws Exception {
    Dialogs.onEdt(new Runnable() {
      public void run() {
        dialog = new NoteDialog(null, "Note", true);
      }
    });
    shown = Dialogs.later(new Runnable() {
      public void run() {
        MatrixLoader.showDialog(dialog);
      }
    });
    // Fields are touched only after the dialog is showing.
    Dialogs.waitFor(NoteDialog.class);
  }

  @After
  public void tearDown() throws Exception {
    Dialogs.disposeAll();
  }

  private void fill(final String text, final String distance, final String size) throws Exception {
    Dialogs.onEdt(new Runnable() {
      public void run() {
        dialog.textField.setText(text);
        dialog.distanceField.setText(distance);
        dialog.fontSizeField.setText(size);
      }
    });
  }

  @Test
  public void okGivesTheNoteAndPopulateRestoresIt() throws Exception {
    // The spaces around 80 are trimmed away in the info string.
    fill("K12 site #1", " 80 ", "24");
    Dialogs.onEdt(new Runnable() {
      public void run() {
        dialog.directionBox.setSelectedItem("Down");
        dialog.fontStyleBox.setSelectedItem("Italic");
        dialog.colorPanel.setBackground(Color.red);
      }
    });
    Dialogs.click(dialog, "OK");
    shown.get(10, TimeUnit.SECONDS);
    final PreviewItem note = dialog.getResult();
    assertEquals(ItemType.Note, note.getType());
    assertEquals("K12 site #1#&%80#&%24#&%Down#&%Italic", note.getInfo());
    assertEquals(Color.red, note.getColor());

    Dialogs.onEdt(new Runnable() {
      public void run() {
        dialog = new NoteDialog(null, "Note", true);
        // A fresh dialog is filled from the returned note, so every field must come back as
        // entered, with the distance already trimmed.
        dialog.populate(note);
      }
    });
    assertEquals(Arrays.asList(new Object[]{"K12 site #1", "80", "24", "Down", "Italic", Color.red}),
        Arrays.asList(new Object[]{dialog.textField.getText(), dialog.distanceField.getText(),
            dialog.fontSizeField.getText(), dialog.directionBox.getSelectedItem(),
            dialog.fontStyleBox.getSelectedItem(), dialog.colorPanel.getBackground()}));
  }

  @Test
  public void listsEveryErrorAndStaysOpenUntilCancel() throws Exception {
    // A blank text, a zero distance and a non-number size each fail. All three errors come in one
    // message, one line apiece, in field order.
    fill(" ", "0", "abc");
    FutureTask ok = Dialogs.click(dialog, "OK");
    assertEquals("Text : should not be empty\nDistance : should be a positive integer \n"
        + "Font Size : should be a positive integer \n", Dialogs.closeMessage());
    ok.get(10, TimeUnit.SECONDS);
    // OK with errors leaves the dialog open for another try.
    assertTrue(dialog.isShowing());

    fill("text", "-3", "20");
    ok = Dialogs.click(dialog, "OK");
    // Once text and size are valid, the negative distance is the only error.
    assertEquals("Distance : should be a positive integer \n", Dialogs.closeMessage());
    ok.get(10, TimeUnit.SECONDS);

    Dialogs.click(dialog, "Cancel");
    shown.get(10, TimeUnit.SECONDS);
    // Cancel closes the dialog with no result.
    assertNull(dialog.getResult());
  }

  @Test
  public void previewRedrawsWithTheDirection() throws Exception {
    BufferedImage up = paint();
    Dialogs.onEdt(new Runnable() {
      public void run() {
        dialog.directionBox.setSelectedItem("Left");
      }
    });
    BufferedImage left = paint();
    // Painting the content pane before and after changing the direction must give different pixels
    // over the 300 by 300 area.
    assertFalse(Arrays.equals(up.getRGB(0, 0, 300, 300, null, 0, 300), left.getRGB(0, 0, 300, 300, null, 0, 300)));
  }

  private BufferedImage paint() throws Exception {
    final BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
    Dialogs.onEdt(new Runnable() {
      public void run() {
        dialog.getContentPane().paint(image.getGraphics());
      }
    });
    return image;
  }
}
