/*
 * Runs a modal Swing dialog in which the user builds a list of sequence files, picks a result
 * export folder and a threshold level, then starts a batch prediction on its own thread. The
 * constructor builds the layout and gives each button a listener object from this package,
 * constructed with the dialog itself. The handler methods below edit two parallel structures,
 * selectedFiles (the File objects) and sequenceListModel (their display names). These must stay
 * index-aligned because removal uses one selected index for both. Submit checks the inputs, maps
 * the chosen radio button to a probability and score cutoff pair, and passes both, with the
 * dialog, to SUMOsp2BatchThread.
 */
package gui.sumosp2;

import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.LinkedList;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

//Batch predictor dialog.
public class SUMOsp2BatchDialog extends JDialog{
/**
 * Loaded from a classpath resource each time a dialog is created; package-visible and final, so
 * code handed this dialog can read it but not replace it.
 */
final int[][] phiMatrix = gui.MatrixLoader.loadMatrix("/gui/sumosp2/SUMOsp2_phiKXE.matrix");
    final int[][] nonconsensusMatrix = gui.MatrixLoader.loadMatrix("/gui/sumosp2/SUMOsp2_Nonconsensus.matrix"); 
  
        /**
         * Raw list of the chosen File objects, in the same order as the names in
         * sequenceListModel. The reset handlers replace it with a new list, so any reference kept
         * from before a reset still sees the old contents.
         */
        LinkedList selectedFiles = new LinkedList();
      /**
       * Set in the constructor to the very model shown by resultList, so adding or removing
       * elements here changes the visible result list.
       */
      DefaultListModel resultListModel;
      DefaultListModel sequenceListModel;
      private JButton addFileButton;
      JRadioButton allRadio;
      private JButton clearButton;
      private JPanel consolePanel;
      private JPanel bottomPanel;
      JRadioButton highRadio;
      JRadioButton lowRadio;
      private JPanel mainPanel;
      JRadioButton mediumRadio;
      private JButton removeAllButton;
      private JButton removeButton;
      private JButton browseButton;
      private JPanel exportPanel;
      private JList resultList;
      private JLabel exportLabel;
      private JPanel resultPanel;
      private JScrollPane resultScrollPane;
      /**
       * Submit treats empty text as no folder chosen. The user can also type a path here directly
       * instead of using the browse button.
       */
      JTextField exportFolderField;
      private JPanel sequenceButtonPanel;
      JList sequenceList;
      private JPanel sequencePanel;
      private JScrollPane sequenceScrollPane;
      /**
       * Package-visible. Submit disables it and re-enables it only on its own early-exit paths.
       */
      JButton submitButton;
      private ButtonGroup thresholdGroup;
      private JPanel thresholdPanel;
  
      /**
       * Creates new form SUMOsp2BatchDialog
       */
      public SUMOsp2BatchDialog(java.awt.Frame parent, boolean modal) {
          // The modal argument is not used; true is always passed, so the dialog blocks input to
          // its parent while shown.
          super(parent, true);
		  // Preferred and minimum size are both 720x540, so pack produces that size and the user
		  // cannot shrink the window below it.
		  setPreferredSize( new Dimension( 720, 540 ) );
		  
          // Alias for this; every dialog.x below is the same field as this.x.
          SUMOsp2BatchDialog dialog = this;
	
	      dialog.thresholdGroup = new ButtonGroup();
	      dialog.mainPanel = new JPanel();
	      dialog.sequencePanel = new JPanel();
	      dialog.sequenceScrollPane = new JScrollPane();
	      dialog.sequenceList = new JList();
	      dialog.sequenceButtonPanel = new JPanel();
	      dialog.removeAllButton = new JButton();
	      dialog.removeButton = new JButton();
	      dialog.addFileButton = new JButton();
	      dialog.resultPanel = new JPanel();
	      dialog.resultScrollPane = new JScrollPane();
	      dialog.resultList = new JList();
	      dialog.exportPanel = new JPanel();
	      dialog.exportLabel = new JLabel();
	      dialog.exportFolderField = new JTextField();
	      dialog.browseButton = new JButton();
	      dialog.bottomPanel = new JPanel();
	      dialog.thresholdPanel = new JPanel();
	      dialog.highRadio = new JRadioButton();
	      dialog.mediumRadio = new JRadioButton();
	      dialog.lowRadio = new JRadioButton();
	      dialog.allRadio = new JRadioButton();
	      dialog.consolePanel = new JPanel();
	      dialog.clearButton = new JButton();
	      dialog.submitButton = new JButton();
	
	      

	      // Disposes the window on close instead of only hiding it, releasing its resources.
	      dialog.setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );
	      dialog.setTitle(" Batch Predictor");
	      dialog.setMinimumSize(new java.awt.Dimension(720, 540));

	      dialog.mainPanel.setLayout( new java.awt.BorderLayout() );

	      dialog.sequencePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Sequence File List", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
	      dialog.sequencePanel.setMinimumSize( new java.awt.Dimension( 250, 82 ) );
	      dialog.sequencePanel.setPreferredSize(new java.awt.Dimension(250, 225));
	      dialog.sequencePanel.setLayout(new java.awt.BorderLayout());

	      dialog.sequenceList.setModel(new DefaultListModel());
	      // The model is read back from the list and cast, so sequenceListModel is the exact
	      // instance displayed and stays in step with it.
	      dialog.sequenceListModel = (DefaultListModel) dialog.sequenceList.getModel();
	      dialog.sequenceScrollPane.setViewportView(dialog.sequenceList);

	      dialog.sequencePanel.add(dialog.sequenceScrollPane, java.awt.BorderLayout.CENTER);

	      dialog.sequenceButtonPanel.setLayout(new java.awt.GridBagLayout());

	      dialog.removeAllButton.setFont(new java.awt.Font("Arial", 1, 12));
	      dialog.removeAllButton.setText("Remove All");
	      dialog.removeAllButton.setMaximumSize(new java.awt.Dimension(200, 23));
	      // The listener receives the whole dialog, which gives it access to the package-visible
	      // fields and handler methods.
	      dialog.removeAllButton.addActionListener(new gui.sumosp2.BatchDialogRelayOne(dialog));
	      dialog.sequenceButtonPanel.add(dialog.removeAllButton, new java.awt.GridBagConstraints());

	      dialog.removeButton.setFont(new java.awt.Font("Arial", 1, 12));
	      dialog.removeButton.setText("Remove");
	      dialog.removeButton.setMaximumSize(new java.awt.Dimension(200, 23));
	      dialog.removeButton.addActionListener(new gui.sumosp2.BatchDialogRelayTwo(dialog));
	      dialog.sequenceButtonPanel.add(dialog.removeButton, new java.awt.GridBagConstraints());

	      dialog.addFileButton.setFont(new java.awt.Font("Arial", 1, 12));
	      dialog.addFileButton.setText("Add File");
	      dialog.addFileButton.setMaximumSize(new java.awt.Dimension(200, 23));
	      dialog.addFileButton.addActionListener(new gui.sumosp2.BatchDialogRelayThree(dialog));
	      dialog.sequenceButtonPanel.add(dialog.addFileButton, new java.awt.GridBagConstraints());

	      dialog.sequencePanel.add(dialog.sequenceButtonPanel, java.awt.BorderLayout.SOUTH);

	      // In the BorderLayout the file list sits at the top, the result list takes the centre
	      // and absorbs extra space when resizing, and the bottom panel sits at the south edge.
	      dialog.mainPanel.add(dialog.sequencePanel, java.awt.BorderLayout.NORTH);

	      dialog.resultPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Result File List", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
	      dialog.resultPanel.setLayout(new java.awt.BorderLayout());

	      dialog.resultList.setModel(new DefaultListModel());
	      dialog.resultListModel = (DefaultListModel) dialog.resultList.getModel();
	      dialog.resultScrollPane.setViewportView(dialog.resultList);

	      dialog.resultPanel.add(dialog.resultScrollPane, java.awt.BorderLayout.CENTER);

	      // A 28-pixel preferred height leaves room for the 23-pixel-high label, text field and
	      // browse button on one row.
	      dialog.exportPanel.setPreferredSize(new java.awt.Dimension(100, 28));
	      dialog.exportPanel.setLayout(new java.awt.GridBagLayout());

	      dialog.exportLabel.setFont(new java.awt.Font("Arial", 1, 12));
	      dialog.exportLabel.setText("Result Export Folder ");
	      dialog.exportPanel.add(dialog.exportLabel, new java.awt.GridBagConstraints());

	      dialog.exportFolderField.setMaximumSize(new java.awt.Dimension(500, 23));
	      dialog.exportFolderField.setMinimumSize(new java.awt.Dimension(200, 23));
	      dialog.exportFolderField.setPreferredSize(new java.awt.Dimension(300, 23));
	      dialog.exportPanel.add(dialog.exportFolderField, new java.awt.GridBagConstraints());

	      dialog.browseButton.setText(">>");
	      dialog.browseButton.setMaximumSize(new java.awt.Dimension(60, 23));
	      dialog.browseButton.setPreferredSize(new java.awt.Dimension(50, 23));
	      dialog.browseButton.addActionListener(new gui.sumosp2.BatchDialogRelayFour(dialog));
	      dialog.exportPanel.add(dialog.browseButton, new java.awt.GridBagConstraints());

	      dialog.resultPanel.add(dialog.exportPanel, java.awt.BorderLayout.PAGE_END);

	      dialog.mainPanel.add(dialog.resultPanel, java.awt.BorderLayout.CENTER);

	      // LINE_AXIS places the threshold and console panels side by side. Their 1000-pixel
	      // maximum widths let them share any extra horizontal space.
	      dialog.bottomPanel.setLayout(new javax.swing.BoxLayout(dialog.bottomPanel, javax.swing.BoxLayout.LINE_AXIS));

	      dialog.thresholdPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Threshold", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
	      dialog.thresholdPanel.setMaximumSize(new java.awt.Dimension(1000, 60));
	      dialog.thresholdPanel.setMinimumSize(new java.awt.Dimension(300, 60));
	      dialog.thresholdPanel.setPreferredSize(new java.awt.Dimension(300, 60));
	      dialog.thresholdPanel.setLayout(new javax.swing.BoxLayout(dialog.thresholdPanel, javax.swing.BoxLayout.LINE_AXIS));

	      // All four radios join one ButtonGroup, so at most one can be selected at a time.
	      dialog.thresholdGroup.add(dialog.highRadio);
	      dialog.highRadio.setFont(new java.awt.Font("Arial", 1, 12));
	      dialog.highRadio.setText("High");
	      dialog.highRadio.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	      dialog.highRadio.setMaximumSize(new java.awt.Dimension(250, 23));
	      dialog.thresholdPanel.add(dialog.highRadio);

	      dialog.thresholdGroup.add(dialog.mediumRadio);
	      dialog.mediumRadio.setFont(new java.awt.Font("Arial", 1, 12));
	      // Medium is preselected. Because the group prevents deselecting through the UI, one
	      // level stays selected when submit reads them.
	      dialog.mediumRadio.setSelected(true);
	      dialog.mediumRadio.setText("Medium");
	      dialog.mediumRadio.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	      dialog.mediumRadio.setMaximumSize(new java.awt.Dimension(250, 23));
	      dialog.thresholdPanel.add(dialog.mediumRadio);

	      dialog.thresholdGroup.add(dialog.lowRadio);
	      dialog.lowRadio.setFont(new java.awt.Font("Arial", 1, 12));
	      dialog.lowRadio.setText("Low");
	      dialog.lowRadio.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	      dialog.lowRadio.setMaximumSize(new java.awt.Dimension(250, 23));
	      dialog.thresholdPanel.add(dialog.lowRadio);

	      dialog.thresholdGroup.add(dialog.allRadio);
	      dialog.allRadio.setFont(new java.awt.Font("Arial", 1, 12));
	      dialog.allRadio.setText("All");
	      dialog.allRadio.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	      dialog.allRadio.setMaximumSize(new java.awt.Dimension(250, 23));
	      dialog.thresholdPanel.add(dialog.allRadio);

	      dialog.bottomPanel.add(dialog.thresholdPanel);

	      dialog.consolePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Console", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
	      dialog.consolePanel.setMaximumSize(new java.awt.Dimension(1000, 60));
	      dialog.consolePanel.setMinimumSize(new java.awt.Dimension(200, 60));
	      dialog.consolePanel.setPreferredSize(new java.awt.Dimension(200, 60));
	      dialog.consolePanel.setLayout(new javax.swing.BoxLayout(dialog.consolePanel, javax.swing.BoxLayout.LINE_AXIS));

	      dialog.clearButton.setFont(new java.awt.Font("Arial", 1, 12));
	      dialog.clearButton.setText("Clear");
	      dialog.clearButton.setAlignmentX(0.5F);
	      dialog.clearButton.setMaximumSize(new java.awt.Dimension(400, 23));
	      dialog.clearButton.setPreferredSize(new java.awt.Dimension(70, 23));
	      dialog.clearButton.addActionListener(new gui.sumosp2.BatchDialogRelayFive(dialog));
	      dialog.consolePanel.add(dialog.clearButton);

	      dialog.submitButton.setFont(new java.awt.Font("Arial", 1, 12));
	      dialog.submitButton.setText("Submit");
	      dialog.submitButton.setAlignmentX(0.5F);
	      dialog.submitButton.setMaximumSize(new java.awt.Dimension(400, 23));
	      dialog.submitButton.setPreferredSize(new java.awt.Dimension(80, 23));
	      dialog.submitButton.addActionListener(new gui.sumosp2.BatchDialogRelaySix(dialog));
	      dialog.consolePanel.add(dialog.submitButton);

	      dialog.bottomPanel.add(dialog.consolePanel);

	      dialog.mainPanel.add(dialog.bottomPanel, java.awt.BorderLayout.SOUTH);

	      dialog.getContentPane().add(dialog.mainPanel, java.awt.BorderLayout.CENTER);

	      // Sizes the window to the 720x540 preferred size set above.
	      dialog.pack();
      }

  
      
  
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Queues the launcher on the AWT event thread, so any Swing work it does runs on that
        // thread.
        java.awt.EventQueue.invokeLater(new gui.sumosp2.BatchDialogLauncher());
    }

      /**
       * Clears the model and replaces selectedFiles in the same call, so both end at size zero and
       * stay aligned.
       */
      void removeAllButtonActionPerformed(ActionEvent event) {
	      sequenceList.removeAll();
	      sequenceListModel.removeAllElements();
	      selectedFiles = new LinkedList();
      }

      /**
       * getSelectedIndex returns only the lowest selected index, so with several rows selected
       * only one is removed. Example: names [a, b, c] with b selected leaves [a, c] in both the
       * model and selectedFiles.
       */
      void removeButtonActionPerformed(ActionEvent event) {
	      if (sequenceList.isSelectionEmpty()) {
		      JOptionPane.showMessageDialog(null, "Please select a sequence file .", "Warning", JOptionPane.WARNING_MESSAGE);
		      return;
	      }
	      int selectedIndex = sequenceList.getSelectedIndex();
	      sequenceListModel.removeElementAt(selectedIndex);
	      // Because the argument is an int, this calls remove(int index) rather than
	      // remove(Object), so the entry at the same position as the display name is dropped.
	      selectedFiles.remove(selectedIndex);
      }

      /**
       * Cancelling the chooser changes nothing. Each chosen file is checked on its own: a repeat
       * triggers its own warning, and the rest are appended to both structures in chooser order.
       * Example: three files chosen with one already listed gives one warning and two new rows.
       */
      void addFileButtonActionPerformed(ActionEvent event) {
	      JFileChooser chooser = new JFileChooser();
	      chooser.setMultiSelectionEnabled(true);
	      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
		      File[] chosenFiles = chooser.getSelectedFiles();
		      for (int i = 0; i < chosenFiles.length; i++) {
			      File file = chosenFiles[i];
			      // contains relies on File.equals, which compares abstract paths. Only the name
			      // is displayed, so two different files that share a name show as identical rows.
			      if (selectedFiles.contains(file)) {
				      JOptionPane.showMessageDialog(null, file.getName() + " already exists.", "Warning", JOptionPane.WARNING_MESSAGE);
			      } else {
				      selectedFiles.add(file);
				      sequenceListModel.addElement(file.getName());
			      }
		      }
	      }
      }

      /**
       * The chooser accepts directories only. The path is written to the field only on approval,
       * so cancelling keeps whatever text was there before.
       */
      void browseButtonActionPerformed(ActionEvent event) {
	      JFileChooser chooser = new JFileChooser();
	      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	      chooser.setAcceptAllFileFilterUsed(false);
	      chooser.addChoosableFileFilter(new gui.FileTypeFilter("", "Folder"));
	      if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
		      exportFolderField.setText(chooser.getSelectedFile().getPath());
	      }
      }

      /**
       * Resets both lists, the folder text and the file list. The threshold selection is left as
       * it was.
       */
      void clearButtonActionPerformed(ActionEvent event) {
	      sequenceList.removeAll();
	      resultListModel.removeAllElements();
	      sequenceListModel.removeAllElements();
	      exportFolderField.setText("");
	      selectedFiles = new LinkedList();
      }

      /**
       * Checks run in order: files first, then the folder. Each failed check re-enables the
       * button, shows a warning and returns before any thread starts.
       */
      void submitButtonActionPerformed(ActionEvent event) {
	      try {
		      // disabled until the checks pass; the prediction thread takes over afterwards
		      submitButton.setEnabled(false);
		      if (selectedFiles.size() == 0) {
			      submitButton.setEnabled(true);
			      JOptionPane.showMessageDialog(null, "Please choose one or more sequence files. ", "Warning", JOptionPane.WARNING_MESSAGE);
			      return;
		      }
		      // Only an exactly empty string fails here; text made only of spaces passes the
		      // check.
		      if (exportFolderField.getText().equals("")) {
			      submitButton.setEnabled(true);
			      JOptionPane.showMessageDialog(null, "Please choose a prediction export fold. ", "Warning", JOptionPane.WARNING_MESSAGE);
			      return;
		      }
		      // Both cutoffs start at 0.0, so if no radio were selected the run would use the same
		      // values as All.
		      double probabilityCutoff = 0.0;
		      double scoreCutoff = 0.0;
		      // Each level sets a fixed pair. High 0.17/3.33, Medium 0.13/2.64 and Low 0.1/2.26
		      // step down together, and All uses 0/0.
		      if (highRadio.isSelected()) {
			      probabilityCutoff = 0.17;
			      scoreCutoff = 3.33;
		      } else if (mediumRadio.isSelected()) {
			      probabilityCutoff = 0.13;
			      scoreCutoff = 2.64;
		      } else if (lowRadio.isSelected()) {
			      probabilityCutoff = 0.1;
			      scoreCutoff = 2.26;
		      } else if (allRadio.isSelected()) {
			      probabilityCutoff = 0.0;
			      scoreCutoff = 0.0;
		      }
		      // Passes this dialog to the thread so it can reach the package-visible fields. The
		      // button stays disabled on this path.
		      new SUMOsp2BatchThread(this, probabilityCutoff, scoreCutoff).start();
	      } catch (HeadlessException e) {
		      submitButton.setEnabled(true);
	      }
      }

  }
