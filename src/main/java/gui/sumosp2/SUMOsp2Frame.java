/*
 * Main window of the SUMOsp2 predictor. The user enters or opens FASTA text, picks a threshold and
 * submits, which starts a PredictionThread with the current cutoff pair. The table, the record
 * summaries and export all read the results it gathers. The two matrices load when the frame is
 * built. Buttons and menu items each get a listener object that holds the frame, and the static
 * handlers below take the frame as an argument. The results stay until Clear empties them.
 */
package gui.sumosp2;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeMap;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import core.PredictedSite;
import core.SiteGroup;
import gui.MatrixLoader;

//Main prediction window.
public class SUMOsp2Frame extends JFrame {
	/**
	 * Both matrices load during field initialisation, before the constructor body runs.
	 */
	final int[][] typeOneMatrix = gui.MatrixLoader.loadMatrix("/gui/sumosp2/SUMOsp2_phiKXE.matrix");
	final int[][] typeTwoMatrix = gui.MatrixLoader.loadMatrix("/gui/sumosp2/SUMOsp2_Nonconsensus.matrix");
	final String[] columnNames = {"Position", "Peptide", "Score", "Cutoff", "Type"};
	/**
	 * Prints at most three decimals: 2.6 stays 2.6, 0.12345 gives 0.123.
	 */
	final DecimalFormat scoreFormat = new DecimalFormat("#0.###");
	/**
	 * The rows of the result table, header rows included, and one summary per record with sites,
	 * in the same order; PredictionThread fills both.
	 */
	LinkedList siteResults = new LinkedList();
	LinkedList groupSummaries = new LinkedList();
	// The cutoff pair of the chosen threshold; Medium is selected at start.
	double typeOneCutoff = 0.13;
	/**
	 * This pair must stay equal to mediumRadioActionPerformed's, since no action fires for the
	 * radio that starts selected.
	 */
	double typeTwoCutoff = 2.64;
	JTextArea sequenceInput;
	JButton predictButton;
	JTable resultTable;
	JScrollPane resultScrollPane;

	public SUMOsp2Frame() {
		setPreferredSize(new Dimension(800, 600));
		// Closing the frame ends the program.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("SUMOsp2");
		setMinimumSize(new java.awt.Dimension(720, 540));

		JPanel mainPanel = new JPanel(new java.awt.BorderLayout());
		JPanel sequencePanel = new JPanel(new java.awt.BorderLayout());
		// Font style 1 is Font.BOLD here and in the other borders; 0 below is Font.PLAIN.
		sequencePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Sequence Input", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
		sequencePanel.setPreferredSize(new java.awt.Dimension(250, 200));
		sequenceInput = new JTextArea();
		sequenceInput.setFont(new java.awt.Font("Monospaced", 0, 12));
		sequencePanel.add(new JScrollPane(sequenceInput), java.awt.BorderLayout.CENTER);
		mainPanel.add(sequencePanel, java.awt.BorderLayout.NORTH);

		JPanel resultPanel = new JPanel(new java.awt.BorderLayout());
		resultPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Prediction Results", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
		resultScrollPane = new JScrollPane();
		resultPanel.add(resultScrollPane, java.awt.BorderLayout.CENTER);
		mainPanel.add(resultPanel, java.awt.BorderLayout.CENTER);

		JPanel bottomPanel = new JPanel();
		bottomPanel.setLayout(new javax.swing.BoxLayout(bottomPanel, javax.swing.BoxLayout.LINE_AXIS));
		JPanel thresholdPanel = new JPanel();
		thresholdPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Threshold", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
		thresholdPanel.setLayout(new javax.swing.BoxLayout(thresholdPanel, javax.swing.BoxLayout.LINE_AXIS));
		// The group makes the four threshold radios exclusive; each radio has its own listener
		// object.
		ButtonGroup thresholdGroup = new ButtonGroup();
		addControl(thresholdPanel, thresholdGroup, new JRadioButton("High"), new SUMOsp2FrameActionForwarderA(this));
		// Starting Medium selected matches the initial cutoff fields, since they, not the radio,
		// are what predict reads.
		addControl(thresholdPanel, thresholdGroup, new JRadioButton("Medium", true), new SUMOsp2FrameActionForwarderB(this));
		addControl(thresholdPanel, thresholdGroup, new JRadioButton("Low"), new SUMOsp2FrameActionForwarderC(this));
		addControl(thresholdPanel, thresholdGroup, new JRadioButton("All"), new SUMOsp2FrameActionForwarderE(this));
		bottomPanel.add(thresholdPanel);

		JPanel consolePanel = new JPanel();
		consolePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Console", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
		consolePanel.setLayout(new javax.swing.BoxLayout(consolePanel, javax.swing.BoxLayout.LINE_AXIS));
		predictButton = new JButton("Submit");
		addControl(consolePanel, null, new JButton("Open"), new FrameActionRelay(this));
		addControl(consolePanel, null, predictButton, new FrameCommandRelay(this));
		addControl(consolePanel, null, new JButton("Clear"), new FrameMenuRelay(this));
		addControl(consolePanel, null, new JButton("Export"), new FrameTaskRelay(this));
		addControl(consolePanel, null, new JButton("Batch"), new FrameToolRelay(this));
		// Listening only to the "enabled" property keeps the button's other property changes away
		// from the handler.
		predictButton.addPropertyChangeListener("enabled", new SUMOsp2FramePropertyForwarder(this));
		bottomPanel.add(consolePanel);
		mainPanel.add(bottomPanel, java.awt.BorderLayout.SOUTH);
		getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

		JMenuBar menuBar = new JMenuBar();
		JMenu fileMenu = new JMenu("File");
		addControl(fileMenu, null, new JMenuItem("Open"), new SUMOsp2FrameActionForwarderF(this));
		addControl(fileMenu, null, new JMenuItem("Export"), new SUMOsp2FrameActionForwarderG(this));
		addControl(fileMenu, null, new JMenuItem("Exit"), new SUMOsp2FrameActionForwarderI(this));
		menuBar.add(fileMenu);
		JMenu toolsMenu = new JMenu("Tools");
		addControl(toolsMenu, null, new JMenuItem("Submit"), new SUMOsp2FrameActionForwarderJ(this));
		addControl(toolsMenu, null, new JMenuItem("Clear"), new SUMOsp2FrameActionForwarderK(this));
		addControl(toolsMenu, null, new JMenuItem("Batch Predictor"), new SUMOsp2FrameActionForwarderM(this));
		menuBar.add(toolsMenu);
		setJMenuBar(menuBar);
		addWindowListener(new FrameOpenListener(this));
		// pack takes the preferred size of 800 by 600 set above.
		pack();
	}

	private static void addControl(final java.awt.Container parent, final ButtonGroup group,
			final AbstractButton control, final ActionListener listener) {
		// Every control gets bold Arial 12; a null group leaves the control outside any
		// ButtonGroup.
		control.setFont(new java.awt.Font("Arial", 1, 12));
		control.addActionListener(listener);
		if (group != null) {
			group.add(control);
		}
		parent.add(control);
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// Frame creation is posted to the event dispatch thread.
		java.awt.EventQueue.invokeLater(new gui.sumosp2.FrameLauncher());
	}

	/** Name, length and number of sites of each type of one record. */
	final String createGroupSummary(final SiteGroup group, final LinkedList sites) {
		// TreeMap sorts the types by name, so types "B", "A", "B" print as "A sites: 1" then "B
		// sites: 2".
		TreeMap counts = new TreeMap();
		for (Iterator it = sites.iterator(); it.hasNext();) {
			String type = ((PredictedSite) it.next()).getType();
			Integer count = (Integer) counts.get(type);
			counts.put(type, Integer.valueOf(count == null ? 1 : count.intValue() + 1));
		}
		StringBuffer summary = new StringBuffer("Name: " + group.getName() + "\nLength: "
				+ group.getSequence().length());
		for (Iterator it = counts.keySet().iterator(); it.hasNext();) {
			Object type = it.next();
			summary.append("\n" + type + " sites: " + counts.get(type));
		}
		return summary.toString();
	}

	final void resetResultView() {
		// Removing the viewport view drops the old table; the repaint clears it from the screen.
		resultScrollPane.setViewportView(null);
		resultScrollPane.repaint();
	}

	final void predict() {
		// The cutoffs are passed as values, so a radio change after Submit does not affect a run
		// that has already started.
		new PredictionThread(this, typeOneCutoff, typeTwoCutoff).start();
	}

	final void openSequenceFile() {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			try {
				// The file is read with the platform's default charset and only placed in the text
				// area.
				sequenceInput.setText(new String(Files.readAllBytes(chooser.getSelectedFile().toPath())));
			} catch (IOException e) {
				JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	final void clear() {
		sequenceInput.setText("");
		// Both lists are emptied together so that handleMousePressed's mapping between them holds.
		siteResults.clear();
		groupSummaries.clear();
		resetResultView();
	}

	final void exportResults() {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			try {
				// Passes siteResults as they stand, header rows included.
				new ResultFileWriter(chooser.getSelectedFile()).writeResults(siteResults);
			} catch (IOException e) {
				JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	final void openBatchDialog() {
		MatrixLoader.showDialog(new SUMOsp2BatchDialog(this, true));
	}

	/**
	 * The console-button handlers call the same methods as the static menu handlers below, so both
	 * paths do the same work.
	 */
	final void openButtonActionPerformed(ActionEvent event) {
		openSequenceFile();
	}

	final void submitButtonActionPerformed(ActionEvent event) {
		predict();
	}

	final void clearButtonActionPerformed(ActionEvent event) {
		clear();
	}

	final void exportButtonActionPerformed(ActionEvent event) {
		exportResults();
	}

	final void batchButtonActionPerformed(ActionEvent event) {
		openBatchDialog();
	}

	final void handleWindowOpened(WindowEvent event) {
		// Focus is asked for once the window is open, since a component not yet showing cannot
		// take it.
		sequenceInput.requestFocusInWindow();
	}

	static void highRadioActionPerformed(SUMOsp2Frame frame, ActionEvent event) {
		// Each threshold sets both cutoffs as one pair; the radios differ only in these values.
		frame.typeOneCutoff = 0.17;
		frame.typeTwoCutoff = 3.33;
	}

	static void mediumRadioActionPerformed(SUMOsp2Frame frame, ActionEvent event) {
		frame.typeOneCutoff = 0.13;
		frame.typeTwoCutoff = 2.64;
	}

	static void lowRadioActionPerformed(SUMOsp2Frame frame, ActionEvent event) {
		frame.typeOneCutoff = 0.1;
		frame.typeTwoCutoff = 2.26;
	}

	static void allRadioActionPerformed(SUMOsp2Frame frame, ActionEvent event) {
		// All sets both cutoffs to zero.
		frame.typeOneCutoff = 0.0;
		frame.typeTwoCutoff = 0.0;
	}

	// File > Open
	static void openMenuItemActionPerformed(SUMOsp2Frame frame, ActionEvent event) {
		frame.openSequenceFile();
	}

	// File > Export
	static void exportMenuItemActionPerformed(SUMOsp2Frame frame, ActionEvent event) {
		frame.exportResults();
	}

	// File > Exit
	static void exitMenuItemActionPerformed(SUMOsp2Frame frame, ActionEvent event) {
		// Ends the program at once, just as closing the frame does.
		System.exit(0);
	}

	// Tools > Submit
	static void submitMenuItemActionPerformed(SUMOsp2Frame frame, ActionEvent event) {
		frame.predict();
	}

	// Tools > Clear
	static void clearMenuItemActionPerformed(SUMOsp2Frame frame, ActionEvent event) {
		frame.clear();
	}

	// Tools > Batch Predictor
	static void batchMenuItemActionPerformed(SUMOsp2Frame frame, ActionEvent event) {
		frame.openBatchDialog();
	}

	/**
	 * Shows the summary of the record that the pressed row belongs to; a header row stands for the
	 * record whose sites follow it.
	 */
	static void handleMousePressed(SUMOsp2Frame frame, MouseEvent event) {
		// rowAtPoint gives -1 for a press below the last row.
		int row = frame.resultTable.rowAtPoint(event.getPoint());
		// A pressed header moves to the next row when that row is a site, so the header shows its
		// record's summary.
		if (row >= 0 && row + 1 < frame.siteResults.size() && isHeader(frame, row) && !isHeader(frame, row + 1)) {
			row++;
		}
		// A press outside the rows, or on a header with no sites after it, shows nothing.
		if (row < 0 || isHeader(frame, row)) {
			return;
		}
		// groupSummaries holds a summary only for the records with sites: count the records whose
		// first site lies at or above the row.
		int index = -1;
		// Example: for rows header, site, site, header, site, pressing row 4 counts first sites at
		// rows 1 and 4, so index 1 picks the second summary.
		for (int i = 0; i <= row; i++) {
			// i == 0 counts a site in the first row, which has no header above it.
			if (!isHeader(frame, i) && (i == 0 || isHeader(frame, i - 1))) {
				index++;
			}
		}
		JOptionPane.showMessageDialog(frame, frame.groupSummaries.get(index), "Summary", JOptionPane.INFORMATION_MESSAGE);
	}

	private static boolean isHeader(SUMOsp2Frame frame, int row) {
		// The position -1 marks the header row of a record.
		return ((PredictedSite) frame.siteResults.get(row)).getPosition() == -1;
	}

	// The wait cursor shows while a prediction runs, that is while predictButton is disabled.
	static void handlePropertyChange(SUMOsp2Frame frame, PropertyChangeEvent event) {
		// This runs on every change of predictButton's enabled property.
		frame.setCursor(Cursor.getPredefinedCursor(frame.predictButton.isEnabled() ? Cursor.DEFAULT_CURSOR : Cursor.WAIT_CURSOR));
	}
}
