/*
 * Base table renderer that centres cell text horizontally; ColumnCellRenderer builds on it.
 */
package gui;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a cell's text centred.
 */
public class NumberCellRenderer extends DefaultTableCellRenderer {

	public NumberCellRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}
}
