/*
 * Runs a batch SUMOylation prediction as its own thread for each file selected in the batch
 * dialog. It reads site groups from each file and writes their predictions to a result file in the
 * export folder. Two SitePredictor instances are built once from the dialog's matrices and the
 * given cutoffs, and they score every sequence, with predictSites merging and sorting their
 * output. A progress dialog advances in equal shares per file and per group, and the dialog's
 * result list collects each output path. The submit button is re-enabled on both completion paths
 * and on the two exceptions caught here.
 */
package gui.sumosp2;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;

import core.GroupReader;
import core.PredictedSite;
import core.SiteGroup;
import gui.MatrixLoader;
import gui.ProgressDialog;

final class SUMOsp2BatchThread extends Thread {

    /**
     * Reused for every sequence in the batch; predictSites runs this predictor first and the
     * non-consensus one second.
     */
    private SitePredictor consensusPredictor;
    private SitePredictor nonconsensusPredictor;
    private String outputFolder;
    private SUMOsp2BatchDialog dialog;

    public SUMOsp2BatchThread(SUMOsp2BatchDialog dialog, double consensusCutoff, double nonconsensusCutoff) {
        super();
        this.dialog = dialog;
        // Matrices, cutoffs and pattern settings are fixed here, so changes made in the dialog
        // after the thread is created do not reach this batch; both predictors read the same
        // peptide resource.
        this.consensusPredictor = new SitePredictor(dialog.phiMatrix, "K", "TypeI: \u03a8-K-X-E", 4, 3, 3, consensusCutoff, "XX[AVLIPFMW]KXEX", true, "/gui/sumosp2/SUMOsp2Peptide.txt");
        this.nonconsensusPredictor = new SitePredictor(dialog.nonconsensusMatrix, "K", "TypeII: Non-consensus", 4, 3, 5, nonconsensusCutoff, "XX[AVLIPFMW]KXEXXX", false, "/gui/sumosp2/SUMOsp2Peptide.txt");
        // Read once; every output path below is this folder, a slash and the file name derived
        // from the input.
        this.outputFolder = dialog.exportFolderField.getText().trim();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        ProgressDialog progressBar = null;
        try {
            progressBar = new ProgressDialog();
            MatrixLoader.showDialog(progressBar);
            double startPercentage = 0;
            // Each file gets an equal share of 100, so 4 files get 25 each. With no files the
            // share is infinite but never used, and the bar goes straight to 100.
            double filePercentage = 100.0 / dialog.selectedFiles.size();
            LinkedList<String> errorSequenceIDs = new LinkedList<String>();
            // Emptied first so the list shows only this run's output files.
            dialog.resultListModel.clear();
            for (File file : (LinkedList<File>) dialog.selectedFiles) {
                GroupReader groupReader = new GroupReader(file);
                String outputFile = MatrixLoader.toOutputFileName(file.getName(), "sumosp");
                LinkedList<SiteGroup> list = groupReader.readGroups();
                if (list.size() > 0) {
                    // The file's share is split evenly over its groups, so 25 over 5 groups gives
                    // 5 per group and the bar reads 0, 5, 10, 15 and 20 before each group.
                    double sequencePercentage = filePercentage / list.size();
                    for (SiteGroup sg : list) {
                        progressBar.setProgress(startPercentage);
                        String sequence;
                        if ((sequence = sg.getSequence()) != null) {
                            LinkedList<PredictedSite> resultSites = new LinkedList<PredictedSite>();
                            // The first entry carries the group's name with position -1 and zero
                            // values, ahead of the predicted sites.
                            resultSites.add(new PredictedSite(-1, "", sg.getName(), "", 0, 0, 0));
                            resultSites.addAll(predictSites(sequence));
                            new ResultFileWriter(outputFolder + "/" + outputFile).writeResults(resultSites);
                        } else {
                            // A group without a sequence is still written, with null results, and
                            // its file path and name go into the error report.
                            new ResultFileWriter(outputFolder + "/" + outputFile).writeResults(null);
                            errorSequenceIDs.add(file.getPath() + " " + sg.getName());
                        }
                        // Advanced for failed groups too, so later groups keep their place on the
                        // bar.
                        startPercentage += sequencePercentage;
                    }
                }
                // Listed even when the file held no groups.
                dialog.resultListModel.addElement(outputFolder + "/" + outputFile);
            }
            // Set to exactly 100, because summed double shares can fall slightly short.
            progressBar.setProgress(100);
            if (errorSequenceIDs.size() == 0) {
                progressBar.dispose();
                dialog.submitButton.setEnabled(true);
                javax.swing.JOptionPane.showMessageDialog(null, "Batch Predict Completed. ");
            } else {
                progressBar.dispose();
                StringBuffer sb = new StringBuffer("");
                for (String temp : errorSequenceIDs) {
                    sb.append(temp + "\n");
                }
                dialog.submitButton.setEnabled(true);
                // Lists each failed path and group name on its own line, followed by the format
                // message.
                javax.swing.JOptionPane.showMessageDialog(new javax.swing.JDialog(), "The sequence :\n" + sb.toString() + "not fit the FASTA format ! ", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
            }
        } catch (java.awt.HeadlessException e) {
            // On this path only the button is restored.
            dialog.submitButton.setEnabled(true);
        } catch (java.io.IOException e) {
            // A result file that cannot be written ends the batch; the files listed so far were
            // written.
            progressBar.dispose();
            dialog.submitButton.setEnabled(true);
            javax.swing.JOptionPane.showMessageDialog(null, e.getMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Predict SUMOylation sites for one sequence
     *
     * @param sequence the sequence
     * @return predictions
     */
    public final LinkedList<PredictedSite> predictSites(String sequence) {
        // A null sequence gives an empty list. Consensus sites are added first, and
        // Collections.sort is stable, so sites that the comparator ranks equal keep their
        // consensus-then-non-consensus order.
        LinkedList<PredictedSite> sites = new LinkedList<PredictedSite>();
        if (sequence != null) {
            sites.addAll(consensusPredictor.predictSites(sequence));
            sites.addAll(nonconsensusPredictor.predictSites(sequence));
            Collections.sort(sites, new ScoreComparator());
        }
        return sites;
    }
}
