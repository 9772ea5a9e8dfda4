/*
 * Drives SUMOsp2Frame. Text in the sequence box is predicted on a PredictionThread and shown in a
 * table with one name row per record, followed by that record's site rows. The tests check the
 * values and the highlighted peptide, a raised threshold, the summary shown when a row is pressed,
 * opening, exporting, Clear, empty input and the batch dialog.
 */
package gui.sumosp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import gui.Dialogs;

public class SUMOsp2FrameTest {

	private static final String TWO_RECORDS = ">one\nMSDVKQEPLSGAKRQTEE\n>two\nGGKAAAPIKSEQRT\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private SUMOsp2Frame frame;

	@Before
	public void setUp() throws Exception {
		Dialogs.onEdt(new Runnable() {
			public void run() {
				frame = new SUMOsp2Frame();
			}
		});
	}

	@After
	public void tearDown() throws Exception {
		Dialogs.disposeAll();
	}

	/**
	 * Waits for the click, then joins the prediction thread so the table is filled before any
	 * check.
	 */
	private void submit(String input) throws Exception {
		frame.sequenceInput.setText(input);
		Dialogs.click(frame, "Submit").get(10, TimeUnit.SECONDS);
		Dialogs.join(PredictionThread.class);
	}

	@Test
	public void predictsEachRecordAtTheChosenThreshold() throws Exception {
		submit(TWO_RECORDS);
		TableModel rows = frame.resultTable.getModel();
		// Record one gives a name row and two sites, and record two gives a name row and one site:
		// 3 + 2 = 5 rows.
		assertEquals(5, rows.getRowCount());
		assertEquals("one", rows.getValueAt(0, 0));
		// The position column holds an Integer, not a String.
		assertEquals(5, rows.getValueAt(1, 0));
		assertEquals("SDVKQEP", rows.getValueAt(1, 1));
		assertEquals("0.13", rows.getValueAt(1, 3));
		assertEquals("TypeI: \u03a8-K-X-E", rows.getValueAt(1, 4));
		assertEquals("SGAKRQT", rows.getValueAt(2, 1));
		assertEquals("two", rows.getValueAt(3, 0));
		JLabel peptide = (JLabel) frame.resultTable.prepareRenderer(frame.resultTable.getCellRenderer(1, 1), 1, 1);
		// The renderer marks the centre K of the seven-letter peptide in red through HTML.
		assertEquals("<html>SDV<font color=red>K</font>QEP</html>", peptide.getText());

		Dialogs.click(frame, "High").get(10, TimeUnit.SECONDS);
		submit(TWO_RECORDS);
		// High raises this site's cutoff to 0.17 and drops one site row.
		assertEquals(4, frame.resultTable.getRowCount());
		assertEquals("0.17", frame.resultTable.getValueAt(1, 3));
	}

	@Test
	public void pressOnARowShowsItsRecordSummary() throws Exception {
		submit(TWO_RECORDS);
		// Row 3 is record two's name row. The press waits on the summary message, so the message
		// is closed before waiting on the press.
		final Rectangle cell = frame.resultTable.getCellRect(3, 1, true);
		FutureTask press = Dialogs.later(new Runnable() {
			public void run() {
				frame.resultTable.dispatchEvent(new MouseEvent(frame.resultTable, MouseEvent.MOUSE_PRESSED,
						0, 0, cell.x + 1, cell.y + 1, 1, false));
			}
		});
		assertEquals("Name: two\nLength: 14\nTypeI: \u03a8-K-X-E sites: 1", Dialogs.closeMessage());
		press.get(10, TimeUnit.SECONDS);
	}

	@Test
	public void openExportAndClear() throws Exception {
		File input = folder.newFile("in.fasta");
		Files.write(input.toPath(), TWO_RECORDS.getBytes());
		FutureTask open = Dialogs.click(frame, "Open");
		Dialogs.choose(input);
		open.get(10, TimeUnit.SECONDS);
		assertEquals(TWO_RECORDS, frame.sequenceInput.getText());

		submit(frame.sequenceInput.getText());
		File output = new File(folder.getRoot(), "out.txt");
		FutureTask export = Dialogs.click(frame, "Export");
		Dialogs.choose(output);
		export.get(10, TimeUnit.SECONDS);
		List lines = Files.readAllLines(output.toPath());
		assertEquals("Position\tPeptide\tScore\tCutoff\tType", lines.get(0));
		assertEquals(frame.resultTable.getRowCount() + 1, lines.size());
		for (int row = 0; row < frame.resultTable.getRowCount(); row++) {
			StringBuffer line = new StringBuffer();
			for (int column = 0; column < 5; column++) {
				String value = String.valueOf(frame.resultTable.getValueAt(row, column));
				// Cells are joined with tabs, but an empty cell adds nothing, so a name row such
				// as 'one' exports as the bare name.
				line.append(column > 0 && value.length() > 0 ? "\t" + value : value);
			}
			assertEquals(line.toString(), lines.get(row + 1));
		}
		export = Dialogs.click(frame, "Export");
		Dialogs.choose(new File(folder.getRoot(), "missing/out.txt"));
		// A path inside a missing folder fails, and the message starts with that folder's path.
		assertTrue(Dialogs.closeMessage().startsWith(new File(folder.getRoot(), "missing").getPath()));
		export.get(10, TimeUnit.SECONDS);

		Dialogs.click(frame, "Clear").get(10, TimeUnit.SECONDS);
		assertEquals("", frame.sequenceInput.getText());
		assertTrue(frame.siteResults.isEmpty());
		// Clear also removes the table from the scroll pane.
		assertEquals(null, frame.resultScrollPane.getViewport().getView());
	}

	@Test
	public void emptyInputSaysNoSiteAndBatchOpensTheDialog() throws Exception {
		frame.sequenceInput.setText("");
		Dialogs.click(frame, "Submit").get(10, TimeUnit.SECONDS);
		// The message comes after the click has returned, so it is closed before the thread is
		// joined.
		assertEquals("no site was predicted. ", Dialogs.closeMessage());
		Dialogs.join(PredictionThread.class);

		FutureTask batch = Dialogs.click(frame, "Batch");
		SUMOsp2BatchDialog dialog = (SUMOsp2BatchDialog) Dialogs.waitFor(SUMOsp2BatchDialog.class);
		// The batch dialog is owned by the frame. Disposing it lets the blocked click end.
		assertEquals(frame, dialog.getOwner());
		Dialogs.disposeAll();
		batch.get(10, TimeUnit.SECONDS);
	}
}
