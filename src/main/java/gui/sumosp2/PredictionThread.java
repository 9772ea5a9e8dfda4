/*
 * Runs one site prediction off the calling thread. It reads the frame's sequence text into groups,
 * scores each group with two matrix predictors, and fills the frame's result list, group summaries
 * and result table. Both predictors are built in the constructor from the frame's matrices and the
 * two cutoffs. The predict button stays disabled from the start of run until the finally block,
 * and results from any earlier run are cleared first. Input with several groups also drives a
 * progress dialog and puts a header entry before each group's sites.
 */
package gui.sumosp2;

import java.awt.Color;
import java.awt.HeadlessException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

import core.GroupReader;
import core.PredictedSite;
import core.SiteGroup;
import gui.ColumnCellRenderer;
import gui.MatrixLoader;
import gui.NumberCellRenderer;
import gui.ProgressDialog;
import gui.ResultTable;
import gui.ResultTableModel;

final class PredictionThread extends Thread {
	private SitePredictor typeOnePredictor;
	private SitePredictor typeTwoPredictor;
	private ProgressDialog progress = new ProgressDialog();
	final SUMOsp2Frame frame;

	public PredictionThread(final SUMOsp2Frame frame, final double typeOneCutoff,
			final double typeTwoCutoff) {
		super();
		this.frame = frame;

		typeOnePredictor = new SitePredictor(frame.typeOneMatrix, "K",
				"TypeI: Ψ-K-X-E", 4, 3, 3, typeOneCutoff, "XX[AVLIPFMW]KXEX", true,
				"/gui/sumosp2/SUMOsp2Peptide.txt");
		typeTwoPredictor = new SitePredictor(frame.typeTwoMatrix, "K",
				"TypeII: Non-consensus", 4, 3, 5, typeTwoCutoff,
				"XX[AVLIPFMW]KXEXXX", false, "/gui/sumosp2/SUMOsp2Peptide.txt");
	}

	private LinkedList predictAll(final String seq) {
		LinkedList sites = new LinkedList();
		sites.addAll(typeOnePredictor.predictSites(seq));
		sites.addAll(typeTwoPredictor.predictSites(seq));
		
		Collections.sort(sites,new ScoreComparator());

		return sites;
	}

	@Override
	public final void run() {
		try {
			frame.predictButton.setEnabled(false);
			frame.siteResults.clear();
			frame.groupSummaries.clear();

			LinkedList<SiteGroup> seqs = new GroupReader(frame.sequenceInput.getText()
					.trim()).readGroups();
			if (seqs.size() > 1) {
				MatrixLoader.showWindow(progress);
				double counter = 0;
				// Each group moves the bar by an equal share. With 4 groups the bar reads 0, 25,
				// 50 and 75 before each group, then 100 after the loop.
				final double percentInc = 100 / (double) seqs.size();
				for (SiteGroup group : seqs) {
					String seq = group.getSequence();

					progress.setProgress(counter);
					// A position of -1 marks a header entry whose type holds the group name. It is
					// added even when the group has no sequence or no sites, so runs with several
					// groups never leave the result list empty.
					frame.siteResults.add(new PredictedSite(-1, "", group.getName(),"",0,0,0));
					if (seq != null) {
						LinkedList sites = predictAll(seq);
						if (sites.size() > 0) {
							frame.siteResults.addAll(sites);
							frame.groupSummaries.add(frame.createGroupSummary(group, sites));
							
						}
					}
					counter += percentInc;
				}
			} else if (seqs.size() == 1) {

				// A single group gets no header entry, so its table holds only site rows.
				SiteGroup group = seqs.getFirst();
				LinkedList sites = predictAll(group.getSequence());
				if (sites.size() > 0) {
					frame.siteResults.addAll(sites);
					frame.groupSummaries.add(frame.createGroupSummary(group, sites));
					
				}
			} else {
				// Empty input ends here with a message, and the later branch then only resets the
				// view.
				JOptionPane.showMessageDialog(null, "no site was predicted. ");

			}
			progress.setProgress(100);
			progress.dispose();
			if (frame.siteResults.size() != 0) {
				// Each row has five cells in table column order: position, peptide, score, cutoff
				// and type.
				Object[][] rows = new Object[frame.siteResults.size()][5];
				int counter = 0;

				PredictedSite result = null;
				for (Iterator i = frame.siteResults.iterator(); i.hasNext();) {
					result = (PredictedSite) i.next();
					// A header entry shows only its group name in the first cell and leaves the
					// other four cells blank.
					if(result.getPosition() == -1){
						rows[counter][1] = "";
						rows[counter][2] = "";
						rows[counter][3] = "";
						rows[counter][4] = "";
						
						
						if(result.getType().equals("")){
							rows[counter][0] = "";
						}else{
							rows[counter][0] = result.getType();
						}
					}else{
						rows[counter][0] = result.getPosition();
						rows[counter][1] = result.getPeptide();
						rows[counter][2] = frame.scoreFormat.format(result.getScore());
						rows[counter][3] = frame.scoreFormat.format(result.getCutoff());
						rows[counter][4] =result.getType();
					}
					
					counter++;
					
				}
				ResultTableModel tableModel = new ResultTableModel(
						frame.columnNames, rows);
				/* Create table with result data */
				frame.resultTable = new ResultTable(tableModel);

				/**
				 * use the average row height when all rows fit the viewport
				 * and the average exceeds 16
				 */
				int rowHeight = frame.resultScrollPane.getViewport().getHeight()
						/ frame.siteResults.size();
				// Example: 10 rows in a 400-pixel viewport give 160 < 400 and an average of 40 > 16,
				// so each row is 40 pixels high.
				if ((frame.siteResults.size() * 16 < frame.resultScrollPane.getViewport()
						.getHeight())
						&& rowHeight > 16) {
					frame.resultTable.setRowHeight(rowHeight);
				}
				// Renderers are looked up by column identifier, so these names must match entries
				// in the frame's column names.
				frame.resultTable.getColumn("Position").setCellRenderer(
						new NumberCellRenderer());
				frame.resultTable.getColumn("Cutoff").setCellRenderer(
						new NumberCellRenderer());
				frame.resultTable.getColumn("Score").setCellRenderer(
						new NumberCellRenderer());
				frame.resultTable.setDefaultRenderer(Object.class,
						new NumberCellRenderer());
				frame.resultTable.getColumn("Peptide").setCellRenderer(
						new ColumnCellRenderer(3));

				frame.resultTable.setBorder(BorderFactory
						.createLineBorder(Color.black));
				/* Mouse listener on the result table */
				frame.resultTable.addMouseListener(new SUMOsp2FrameMouseForwarder(frame));
				// A viewport holds a single view, so the new table replaces whatever was shown
				// before.
				frame.resultScrollPane.getViewport().add(frame.resultTable);
			} else {
				frame.resetResultView();
				// Empty input got this message above already.
				if (seqs.size() > 0) {
					JOptionPane.showMessageDialog(null, "no site was predicted. ");
				}

			}

		} catch (HeadlessException e) {

		} finally {
			// The finally block runs on every path, including a swallowed HeadlessException, so
			// the dialog is closed and the button is re-enabled even after a failure.
			this.progress.dispose();
			frame.predictButton.setEnabled(true);
		}
	}

	
	
}
