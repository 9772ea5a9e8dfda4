/*
 * Input verifier that lets focus leave a text field only when the field holds a positive whole
 * number; spaces around it are allowed. isBlank is a separate check for an empty or all-space
 * field.
 */
package gui.dog;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Accepts a text field that holds a positive integer.
 */
public class FieldVerifier extends InputVerifier {

  @Override
  public boolean verify(JComponent field) {
    try {
      // Zero and negatives fail; text that is not a number, or is past int range, throws
      // NumberFormatException and fails too.
      return Integer.parseInt(((JTextField) field).getText().trim()) > 0;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  public static boolean isBlank(JTextField field) {
    return field.getText().trim().length() == 0;
  }
}
