/*
 * A JTable bound to a ResultTableModel from construction; it adds nothing else.
 */
package gui;

import javax.swing.JTable;

/**
 * The table over the prediction results.
 */
public class ResultTable extends JTable {

	public ResultTable(final ResultTableModel model) {
		super(model);
	}
}
