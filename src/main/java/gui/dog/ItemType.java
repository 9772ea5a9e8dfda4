/*
 * The item kinds; DOGFrame reads them from drawing files by name, so renaming one stops older
 * files from loading.
 */
package gui.dog;

/**
 * The kinds of item in a drawing.
 */
public enum ItemType {
  Protein, Note
}
