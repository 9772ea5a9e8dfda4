/*
 * A drawing item of type, info and colour that never changes once built. DOGFrame replaces a whole
 * item when a note is edited, and without an equals override, lookups find only the same object.
 */
package gui.dog;

import java.awt.Color;

/**
 * One item of a drawing. A note's info holds its text, distance, font size, direction and style,
 * joined with NoteDialog's delimiter.
 */
public class PreviewItem {

  public PreviewItem(ItemType type, String info, Color color) {
    this.type = type;
    this.info = info;
    this.color = color;
  }

  public ItemType getType() {
    return type;
  }

  public String getInfo() {
    return info;
  }

  public Color getColor() {
    return color;
  }
  private ItemType type;
  private String info;
  private Color color;
}
