/*
 * Shows a modal dialog for setting a note's text, distance, font size, direction, style and color,
 * with a preview panel beside the options. Forwarder objects and small anonymous listeners pass
 * widget events on, and the static handlers take the dialog as their first argument. populate
 * splits an existing note's info string into the widgets. confirm validates the widgets and stores
 * a new PreviewItem in previewItem, which getResult returns once the dialog has closed. The chosen
 * color exists only as colorPanel's background, which updatePreview, chooseColor and confirm all
 * read.
 */
package gui.dog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.LinkedList;

import javax.swing.JColorChooser;
import javax.swing.JOptionPane;

import gui.MatrixLoader;

public class NoteDialog extends BaseDialog {

  /**
   * Set only by a successful confirm, so it stays null after Cancel or a closed window unless an
   * earlier OK on this same dialog set it.
   */
  PreviewItem previewItem;
  /**
   * Parts the fields of a note's info. populate splits at the whole string, so the text may hold
   * '#', '&' or '%', though not all three in this order.
   */
  String delimiter = "#&%";

  /**
   * Builds and lays out each widget, then packs and draws a first preview; the super call always
   * makes the dialog modal, so a caller's setVisible(true) blocks until dispose runs.
   */
  public NoteDialog(Frame frame, String title, boolean modal) {
    super(frame, title, true);
    setPreferredSize(new Dimension(700, 320));
    previewPanel = new PreviewPanel();
    optionPanel = new javax.swing.JPanel();
    textLabel = new javax.swing.JLabel();
    textField = new javax.swing.JTextField();
    directionLabel = new javax.swing.JLabel();
    directionBox = new javax.swing.JComboBox();
    distanceLabel = new javax.swing.JLabel();
    distanceField = new javax.swing.JTextField();
    fontSizeLabel = new javax.swing.JLabel();
    fontSizeField = new javax.swing.JTextField();
    textColorLabel = new javax.swing.JLabel();
    colorPanel = new javax.swing.JPanel();
    fontStyleLabel = new javax.swing.JLabel();
    fontStyleBox = new javax.swing.JComboBox();
    spacerLabel = new javax.swing.JLabel();
    cancelButton = new javax.swing.JButton();
    okButton = new javax.swing.JButton();
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setMinimumSize(new java.awt.Dimension(700, 320));
    previewPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Preview", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
    previewPanel.setMinimumSize(new java.awt.Dimension(280, 240));
    previewPanel.setLayout(new java.awt.BorderLayout());
    getContentPane().add(previewPanel, java.awt.BorderLayout.CENTER);
    optionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Option", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
    optionPanel.setMinimumSize(new java.awt.Dimension(271, 240));
    optionPanel.setPreferredSize(new java.awt.Dimension(340, 100));
    // Fifteen components fill this four-row grid row by row, which gives four columns. The rows
    // are the Text and Direction pairs, the Distance and Font Size pairs, the Text Color and Font
    // Style pairs, and then the spacer, Cancel and OK, with the last cell left empty. Adding
    // components in another order moves widgets between cells.
    optionPanel.setLayout(new java.awt.GridLayout(4, 4, 10, 50));
    textLabel.setFont(new java.awt.Font("Arial", 1, 12));
    textLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
    textLabel.setText("Text");
    optionPanel.add(textLabel);
    textField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    optionPanel.add(textField);
    directionLabel.setFont(new java.awt.Font("Arial", 1, 12));
    directionLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
    directionLabel.setText("Direction");
    optionPanel.add(directionLabel);
    // populate must find one of these strings in a note's fourth field; because the box is not
    // editable, a value missing from this list leaves the current selection as it was.
    directionBox.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Up", "Left", "Right", "Down"}));
    // Swing sends this listener one event for the deselected item and one for the selected item,
    // so it fires twice for each change of direction.
    directionBox.addItemListener(new DirectionItemForwarder(this));
    optionPanel.add(directionBox);
    distanceLabel.setFont(new java.awt.Font("Arial", 1, 12));
    distanceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
    distanceLabel.setText("Distance");
    optionPanel.add(distanceLabel);
    distanceField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    // Defaults for a new note, 100 here and 32 for font size below; populate overwrites both.
    distanceField.setText("100");
    optionPanel.add(distanceField);
    fontSizeLabel.setFont(new java.awt.Font("Arial", 1, 12));
    fontSizeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
    fontSizeLabel.setText("Font Size");
    optionPanel.add(fontSizeLabel);
    fontSizeField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    fontSizeField.setText("32");
    optionPanel.add(fontSizeField);
    textColorLabel.setFont(new java.awt.Font("Arial", 1, 12));
    textColorLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
    textColorLabel.setText("Text Color");
    optionPanel.add(textColorLabel);
    // This background is the note's text color, black until it is changed.
    colorPanel.setBackground(java.awt.Color.black);
    colorPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
    colorPanel.addMouseListener(new ColorPanelMouseForwarder(this));
    optionPanel.add(colorPanel);
    fontStyleLabel.setFont(new java.awt.Font("Arial", 1, 12));
    fontStyleLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
    fontStyleLabel.setText("Font Style");
    optionPanel.add(fontStyleLabel);
    fontStyleBox.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Bold", "Italic", "Bold_Italic", "Plain"}));
    // Style changes redraw the preview directly. The text, distance and font size fields have no
    // listeners, and the preview does not use their values.
    fontStyleBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent event) {
        updatePreview();
      }
    });
    optionPanel.add(fontStyleBox);
    optionPanel.add(spacerLabel);
    cancelButton.setFont(new java.awt.Font("Arial", 1, 12));
    cancelButton.setText("Cancel");
    // Cancel closes without touching previewItem, so on a fresh dialog getResult still returns
    // null.
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
      }
    });
    optionPanel.add(cancelButton);
    okButton.setFont(new java.awt.Font("Arial", 1, 12));
    okButton.setText("OK");
    okButton.addActionListener(new OkActionForwarder(this));
    optionPanel.add(okButton);
    getContentPane().add(optionPanel, java.awt.BorderLayout.EAST);
    this.pack();
    this.setTitle(title);
    // Runs last because it reads the selected item of both combo boxes, which hold nothing until
    // their models are set.
    this.updatePreview();
  }

  @Override
  public final PreviewItem getResult() {
    return previewItem;
  }

  @Override
  public final void populate(PreviewItem item) {
    // The color is copied first. The five fields then come from splitting the info, so
    // "Hi#&%100#&%32#&%Up#&%Bold" gives Hi, 100, 32, Up and Bold. split treats the delimiter as a
    // regular expression, and here it matches the three characters literally.
    colorPanel.setBackground(item.getColor());
    // Info must hold five fields in the order confirm writes them: text, distance, font size,
    // direction, style. Fewer fields throw ArrayIndexOutOfBoundsException.
    String[] fields = item.getInfo().split(delimiter);
    textField.setText(fields[0]);
    distanceField.setText(fields[1]);
    fontSizeField.setText(fields[2]);
    directionBox.setSelectedItem(fields[3]);
    fontStyleBox.setSelectedItem(fields[4]);
    // Still needed after the boxes are set, because a new color alone fires no listener that would
    // redraw the preview.
    updatePreview();
  }

  /**
   * Replaces the panel's items with a protein item and one sample note in the same five-field
   * format that confirm writes. The note uses fixed text "text", distance 70 and font size 20,
   * with the current direction, style and color.
   */
  final void updatePreview() {
    LinkedList items = new LinkedList();
    items.add(new PreviewItem(ItemType.Protein, "", PreviewPanel.PROTEIN_COLOR));
    String itemInfo = "text" + delimiter;
    itemInfo += "70" + delimiter;
    itemInfo += "20" + delimiter;
    itemInfo += directionBox.getSelectedItem() + delimiter;
    itemInfo += fontStyleBox.getSelectedItem();
    items.add(new PreviewItem(ItemType.Note, itemInfo, colorPanel.getBackground()));
    previewPanel.setItems(items);
    previewPanel.repaint();
  }

  /**
   * @param args the command line arguments
   */
  public static void main(String args[]) {
    // Starts the dialog on the event dispatch thread, where Swing components are meant to be
    // created.
    java.awt.EventQueue.invokeLater(new MainRunnable());
  }

  /**
   * Ignores the event and only redraws the given dialog's preview.
   */
  static void directionChanged(NoteDialog dialog, ItemEvent event) {
    dialog.updatePreview();
  }

  /**
   * Starts the chooser at the current text color. The modal chooser's OK goes to
   * ColorChooserOkListener and Cancel has no listener, so cancelling leaves colorPanel unchanged.
   */
  static void chooseColor(NoteDialog dialog, MouseEvent event) {
    JColorChooser chooser = new JColorChooser();
    chooser.setColor(dialog.colorPanel.getBackground());
    MatrixLoader.showDialog(JColorChooser.createDialog(dialog, "Color Choose", true, chooser, new ColorChooserOkListener(dialog, chooser), null));
  }

  /**
   * Validates the options; on success stores the note and closes, otherwise lists the errors.
   */
  static void confirm(NoteDialog dialog, ActionEvent event) {
    // All three checks run before any message is built, so one click reports every bad field; for
    // example, blank text and a distance of "abc" produce two lines.
    boolean distanceValid = new FieldVerifier().verify(dialog.distanceField);
    boolean fontSizeValid = new FieldVerifier().verify(dialog.fontSizeField);
    boolean textEmpty = FieldVerifier.isBlank(dialog.textField);
    StringBuffer buffer = new StringBuffer();
    if (textEmpty) {
      buffer.append("Text : should not be empty\n");
    }
    if (!distanceValid) {
      buffer.append("Distance : should be a positive integer \n");
    }
    if (!fontSizeValid) {
      buffer.append("Font Size : should be a positive integer \n");
    }
    if (!textEmpty && distanceValid && fontSizeValid) {
      // Distance and font size are trimmed but the text is kept as typed, so its spaces stay in
      // the note. For example, "Hi", " 100 ", "32", Up and Bold become
      // "Hi#&%100#&%32#&%Up#&%Bold".
      String itemInfo = dialog.textField.getText() + dialog.delimiter + dialog.distanceField.getText().trim() + dialog.delimiter
          + dialog.fontSizeField.getText().trim() + dialog.delimiter + dialog.directionBox.getSelectedItem() + dialog.delimiter
          + dialog.fontStyleBox.getSelectedItem();
      // Stored before dispose, so a caller that reads getResult after the modal dialog returns
      // sees the new note.
      dialog.previewItem = new PreviewItem(ItemType.Note, itemInfo, dialog.colorPanel.getBackground());
      dialog.dispose();
      return;
    }
    // On any failure the dialog stays open with its values intact, and DEFAULT_OPTION gives the
    // error box a single button.
    JOptionPane.showConfirmDialog(dialog, buffer.toString(), "Properties Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
  }

  private javax.swing.JButton cancelButton;
  private javax.swing.JLabel textLabel;
  /**
   * Package-visible, like the other widgets the static handlers read; its background is the only
   * record of the chosen color.
   */
  javax.swing.JPanel colorPanel;
  javax.swing.JComboBox directionBox;
  private javax.swing.JLabel directionLabel;
  javax.swing.JTextField distanceField;
  private javax.swing.JLabel distanceLabel;
  private javax.swing.JLabel fontSizeLabel;
  private javax.swing.JPanel optionPanel;
  private javax.swing.JButton okButton;
  private PreviewPanel previewPanel;
  private javax.swing.JLabel textColorLabel;
  javax.swing.JTextField fontSizeField;
  javax.swing.JComboBox fontStyleBox;
  private javax.swing.JLabel fontStyleLabel;
  private javax.swing.JLabel spacerLabel;
  javax.swing.JTextField textField;
}
