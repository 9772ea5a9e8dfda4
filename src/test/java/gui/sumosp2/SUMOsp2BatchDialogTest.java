/*
 * Runs SUMOsp2BatchDialog over temporary FASTA files: good.fasta holds two valid records and
 * bad.fasta holds one with digits in it. Submit writes one name_sumosp.txt per input file on a
 * SUMOsp2BatchThread and lists those paths. It reports bad records or write failures in a message.
 * The test joins that thread before reading any result.
 */
package gui.sumosp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import gui.Dialogs;

public class SUMOsp2BatchDialogTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private SUMOsp2BatchDialog dialog;
	private File good;
	private File bad;

	@Before
	public void setUp() throws Exception {
		good = folder.newFile("good.fasta");
		Files.write(good.toPath(), ">alpha\nMSDVKQEPLSGAKRQTEE\n>beta\nGGKAAAPIKSEQRT\n".getBytes());
		bad = folder.newFile("bad.fasta");
		Files.write(bad.toPath(), ">gamma\nMKV12LAK\n".getBytes());
		Dialogs.onEdt(new Runnable() {
			public void run() {
				dialog = new SUMOsp2BatchDialog(null, true);
			}
		});
	}

	@After
	public void tearDown() throws Exception {
		Dialogs.disposeAll();
	}

	/**
	 * Clicks a button and, when files are given, approves the chooser it opens before waiting for
	 * the click to end.
	 */
	private void press(String button, File... chosen) throws Exception {
		FutureTask click = Dialogs.click(dialog, button);
		if (chosen.length > 0) {
			Dialogs.choose(chosen);
		}
		click.get(10, TimeUnit.SECONDS);
	}

	/**
	 * Clicks a button that is expected to show a message, closes that message and returns its
	 * text.
	 */
	private String warning(String button) throws Exception {
		FutureTask click = Dialogs.click(dialog, button);
		String message = Dialogs.closeMessage();
		click.get(10, TimeUnit.SECONDS);
		return message;
	}

	@Test
	public void writesOneOutputPerFileAndNamesTheBadRecords() throws Exception {
		File out = folder.newFolder("out");
		press("Add File", good, bad);
		FutureTask browse = Dialogs.click(dialog, ">>");
		JFileChooser chooser = (JFileChooser) Dialogs.waitFor(JFileChooser.class);
		assertTrue(chooser.getFileFilter().accept(out));
		Dialogs.choose(out);
		browse.get(10, TimeUnit.SECONDS);

		String error = warning("Submit");
		Dialogs.join(SUMOsp2BatchThread.class);
		// The bad record is named by its file path and record name.
		assertEquals("The sequence :\n" + bad.getPath() + " gamma\nnot fit the FASTA format ! ", error);
		File goodOut = new File(out, "good_sumosp.txt");
		File badOut = new File(out, "bad_sumosp.txt");
		// Result paths are listed in the order the files were added.
		assertEquals(Arrays.asList(new Object[]{goodOut.getPath(), badOut.getPath()}),
				Arrays.asList(dialog.resultListModel.toArray()));
		assertEquals(Arrays.asList(new String[]{"Position\tPeptide\tScore\tCutoff\tType", "alpha",
				"5\tSDVKQEP\t13.143\t0.13\tTypeI: \u03a8-K-X-E", "13\tSGAKRQT\t3.286\t2.64\tTypeII: Non-consensus",
				"beta", "9\tAPIKSEQ\t13.429\t0.13\tTypeI: \u03a8-K-X-E"}), Files.readAllLines(goodOut.toPath()));
		// A file with no usable site still gets the header line and a 'no site was predicted'
		// line.
		assertEquals(Arrays.asList(new String[]{"Position\tPeptide\tScore\tCutoff\tType", "no site was predicted"}),
				Files.readAllLines(badOut.toPath()));
		// Submit is enabled again once the batch thread ends.
		assertTrue(dialog.submitButton.isEnabled());

		press("Remove All");
		press("Add File", good);
		// With only valid records, the message reports completion instead.
		assertEquals("Batch Predict Completed. ", warning("Submit"));
		Dialogs.join(SUMOsp2BatchThread.class);
	}

	@Test
	public void warnsOnEachMistake() throws Exception {
		// Submit with no files and Remove with nothing selected each warn instead of acting.
		assertEquals("Please choose one or more sequence files. ", warning("Submit"));
		assertEquals("Please select a sequence file .", warning("Remove"));
		press("Add File", good);
		FutureTask again = Dialogs.click(dialog, "Add File");
		Dialogs.choose(good, bad);
		// Adding good.fasta a second time is refused by file name, while bad.fasta is still added,
		// leaving two files.
		assertEquals("good.fasta already exists.", Dialogs.closeMessage());
		again.get(10, TimeUnit.SECONDS);
		assertEquals(2, dialog.selectedFiles.size());
		assertEquals("Please choose a prediction export fold. ", warning("Submit"));
		File missing = new File(folder.getRoot(), "missing");
		dialog.exportFolderField.setText(missing.getPath());
		String error = warning("Submit");
		Dialogs.join(SUMOsp2BatchThread.class);
		// A folder that does not exist makes the first write fail. The message starts with that
		// output path, and no result is listed.
		assertTrue(error, error.startsWith(new File(missing, "good_sumosp.txt").getPath()));
		assertEquals(0, dialog.resultListModel.size());
		assertTrue(dialog.submitButton.isEnabled());
	}

	@Test
	public void removeRemoveAllAndClearKeepTheListsPaired() throws Exception {
		press("Add File", good, bad);
		dialog.sequenceList.setSelectedIndex(0);
		press("Remove");
		// Removing the selected index drops the same entry from both the file list and the shown
		// names, which must stay in step.
		assertEquals(Arrays.asList(new Object[]{bad}), dialog.selectedFiles);
		assertEquals("bad.fasta", dialog.sequenceListModel.get(0));
		press("Remove All");
		assertEquals(0, dialog.sequenceListModel.size() + dialog.selectedFiles.size());
		press("Add File", good);
		dialog.exportFolderField.setText("out");
		dialog.resultListModel.addElement("out/good_sumosp.txt");
		// Clear empties the names, the files, the results and the export folder field together.
		press("Clear");
		assertEquals(0, dialog.sequenceListModel.size() + dialog.selectedFiles.size() + dialog.resultListModel.size());
		assertEquals("", dialog.exportFolderField.getText());
	}
}
