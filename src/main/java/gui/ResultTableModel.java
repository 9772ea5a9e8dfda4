/*
 * Table model built from prepared rows and column names; DefaultTableModel takes the rows first,
 * then the names.
 */
package gui;

import javax.swing.table.DefaultTableModel;

/**
 * The result rows, which the user cannot edit.
 */
public class ResultTableModel extends DefaultTableModel {

	public ResultTableModel(final String[] columnNames, final Object[][] rows) {
		super(rows, columnNames);
	}

	@Override
	public final boolean isCellEditable(final int row, final int column) {
		// False for every cell makes the whole table read-only.
		return false;
	}
}
