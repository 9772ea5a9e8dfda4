/*
 * Paints a list of PreviewItems in list order, so later items draw over earlier ones. All
 * coordinates come from the panel's current size, so the drawing scales with the window or with
 * the size that writePicture sets.
 */
package gui.dog;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JPanel;

/**
 * Paints a drawing: a Protein as a bar across the middle, each Note's text at its distance from
 * the protein in its direction.
 */
public class PreviewPanel extends JPanel {

  public static final Color PROTEIN_COLOR = new Color(51, 102, 204);

  /** Font styles in the order of Font.PLAIN, BOLD, ITALIC and BOLD | ITALIC. */
  private static final java.util.List STYLES = Arrays.asList(new String[]{"Plain", "Bold", "Italic", "Bold_Italic"});

  private LinkedList items = new LinkedList();

  public PreviewPanel() {
    setBackground(Color.white);
  }

  public void setItems(LinkedList items) {
    // The list is stored, not copied, so the caller's later changes show on the next repaint.
    this.items = items;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Insets insets = getInsets();
    int inner = getWidth() - insets.left - insets.right;
    // The protein takes the middle third of the width.
    int left = insets.left + inner / 3;
    // Example: width 800 with no insets puts the bar from x 266 to 533.
    int right = insets.left + inner * 2 / 3;
    int middle = insets.top + (getHeight() - insets.top - insets.bottom) / 2;
    for (Iterator it = items.iterator(); it.hasNext();) {
      PreviewItem item = (PreviewItem) it.next();
      g.setColor(item.getColor());
      if (item.getType() == ItemType.Protein) {
        // The protein is a 20-pixel-high bar from middle - 10 to middle + 10.
        g.fillRect(left, middle - 10, right - left, 20);
        continue;
      }
      // Split as NoteDialog.populate splits the info, with its delimiter.
      String[] fields = item.getInfo().split("#&%");
      String text = fields[0];
      // Info with fewer than five fields, or a distance or size that is not a number, throws here
      // and the remaining items are not painted.
      int distance = Integer.parseInt(fields[1]);
      int size = Integer.parseInt(fields[2]);
      String direction = fields[3];
      g.setFont(new Font("Arial", STYLES.indexOf(fields[4]), size));
      FontMetrics metrics = g.getFontMetrics();
      // The text keeps the distance from the protein's edge on its side.
      int width = metrics.stringWidth(text);
      // By default the text is centred over the bar, with the baseline half an ascent below the
      // middle; Up and Down keep this x, Left and Right keep this y.
      int x = (left + right - width) / 2;
      int y = middle + metrics.getAscent() / 2;
      if (direction.equals("Up")) {
        // Up puts the baseline distance pixels above the bar's top edge.
        y = middle - 10 - distance;
      } else if (direction.equals("Down")) {
        // Down adds one ascent, so the text's top sits distance pixels below the bar.
        y = middle + 10 + distance + metrics.getAscent();
      } else if (direction.equals("Left")) {
        x = left - distance - width;
      } else {
        // Every direction other than Up, Down and Left is drawn as Right; example: right edge 533
        // and distance 20 give x 553.
        x = right + distance;
      }
      g.drawString(text, x, y);
    }
  }
}
