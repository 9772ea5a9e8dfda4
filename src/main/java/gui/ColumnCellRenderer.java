/*
 * Table cell renderer that marks the site residue of a peptide in red through Swing's HTML text,
 * keeping NumberCellRenderer's centring.
 */
package gui;

/**
 * Renders a peptide centred, with the letter at the index, the site residue, in red.
 */
public class ColumnCellRenderer extends NumberCellRenderer {

	private int index;

	public ColumnCellRenderer(final int index) {
		this.index = index;
	}

	@Override
	protected final void setValue(final Object value) {
		String text = String.valueOf(value);
		// The header rows' peptide is empty and is shown as it is.
		if (text.length() > index) {
			// Example: with index 2, "ABKCD" shows AB, a red K, then CD.
			text = "<html>" + text.substring(0, index) + "<font color=red>" + text.charAt(index)
					+ "</font>" + text.substring(index + 1) + "</html>";
		}
		setText(text);
	}
}
