/*
 * Shows a form for a new archive's number, name, date, description and source directory. On Scan
 * Disk it creates the archive's table, adds a row to the index table, and then fills the table
 * through crdir. Browse puts a chosen directory into the location field. Before any SQL runs, Scan
 * checks that the number is a plain table name and that the location lists as a directory. Each
 * dbAccess call is followed by closing the connection of the shared dbClass.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 
 * Class createArch In this class Archive, name,description ,date, location of
 * disk is input.It calls the crdir class to create database of disk.
 * 
 * 
 */
public class createArch implements ActionListener {
	dbClass d = new dbClass();
	JFrame frame = new JFrame();
	JPanel diskInfoPanel = new JPanel();
	JLabel jl_archNo = new JLabel("Archive No  : ");
	JLabel jl_archName = new JLabel("Archive name  : ");
	JLabel jl_archDate = new JLabel("Archive Date  : ");
	JLabel jl_archDescription = new JLabel("Archive Description  : ");
	JTextField archNo = new JTextField(15);
	JTextField archName = new JTextField(15);
	JTextField archDate = new JTextField(15);
	JTextField archDescription = new JTextField(15);
	JPanel diskSelectPanel = new JPanel();
	JPanel browsePanel = new JPanel();
	JTextField archLocation = new JTextField(25);
	JFileChooser jf_archDir;
	JButton browse = new JButton("Browse");
	JPanel diskScanPanel = new JPanel();
	JButton scan = new JButton("Scan Disk");
	/**
	 * Browse sets this, but Scan reads the location text field instead, so a path typed by hand is
	 * used as well.
	 */
	static String selectedPath;

	public createArch() {

		initdiskInfoPanel();
		initdiskSelectPanel();
		initdiskScanPanel();
		// The date field starts with the current time from Date.toString() and is stored as the
		// text the user leaves in it.
		archDate.setText(new Date().toString());
		frame.setTitle("New Archive");
		frame.setSize(400, 220);
		frame.setLocationRelativeTo(null);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setVisible(true);
	}

	void initdiskInfoPanel() {

		diskInfoPanel.add(jl_archNo);
		diskInfoPanel.add(archNo);
		diskInfoPanel.add(jl_archName);
		diskInfoPanel.add(archName);
		diskInfoPanel.add(jl_archDate);
		diskInfoPanel.add(archDate);
		diskInfoPanel.add(jl_archDescription);
		diskInfoPanel.add(archDescription);
		diskInfoPanel.setBorder(BorderFactory.createEtchedBorder());
		// Four rows of two columns lay out the eight components added above as label and field
		// pairs, one pair per row.
		diskInfoPanel.setLayout(new GridLayout(4, 2));
		frame.getContentPane().add(diskInfoPanel, BorderLayout.CENTER);
	}

	void initdiskSelectPanel() {
		browse.addActionListener(this);
		scan.addActionListener(this);
		archLocation.setText("Select Your Disk or Directory To be Archived...");
		browsePanel.add(archLocation);
		browsePanel.add(browse);
		diskSelectPanel.add(browsePanel);
		browsePanel.setBorder(BorderFactory.createEtchedBorder());
		diskSelectPanel.setLayout(new GridLayout(1, 1));
		frame.getContentPane().add(diskSelectPanel, BorderLayout.NORTH);
	}

	void initdiskScanPanel() {
		diskScanPanel.add(scan);
		diskScanPanel.setLayout(new GridLayout(1, 1));
		frame.getContentPane().add(diskScanPanel, BorderLayout.SOUTH);
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		Object source = ae.getSource();
		if (source == browse) {
			jf_archDir = new JFileChooser();
			// Only directories can be chosen; cancelling the dialog leaves the location field
			// unchanged.
			jf_archDir.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			int state = jf_archDir.showSaveDialog(frame);

			if (state == JFileChooser.APPROVE_OPTION) {
				selectedPath = jf_archDir.getSelectedFile().toString();
				archLocation.setText(selectedPath);
			}
		}
		if (source == scan) {
			// The number is later joined unquoted into CREATE TABLE and INSERT statements, so
			// anything other than letters, digits and '_' is refused here.
			if (!archNo.getText().matches("\\w+")) {
				JOptionPane.showMessageDialog(frame, "Archive No may contain only letters, digits and '_'", "ERROR", JOptionPane.ERROR_MESSAGE);
				return;
			}
			// A location that is not a readable directory is reported before anything is written.
			if (new File(archLocation.getText()).list() == null) {
				JOptionPane.showMessageDialog(frame, "Directory not Available", "ERROR:2", JOptionPane.ERROR_MESSAGE);
				return;
			}
			try {
				// The archive's table goes first: a number already in use, or one that is no table
				// name, fails here, before the index row is written or another archive is filled.
				String stmt = "CREATE TABLE " + archNo.getText() + " (p_id Integer, c_id Integer, content Text(255))";
				// The boolean that dbAccess returns is taken as whether the CREATE TABLE
				// succeeded.
				boolean created = d.dbAccess(stmt);
				d.conn.close();
				if (!created) {
					JOptionPane.showMessageDialog(frame, "Archive No is already in use or is not a table name", "ERROR", JOptionPane.ERROR_MESSAGE);
					return;
				}
				// Single quotes are doubled so that text containing apostrophes stays inside its
				// literal, for example O'Brien is written as 'O''Brien'.
				stmt = "INSERT INTO index VALUES ( '" + archNo.getText().replace("'", "''") + "','"
						+ archName.getText().replace("'", "''") + "','"
						+ archDate.getText().replace("'", "''") + "','"
						+ archDescription.getText().replace("'", "''") + "')";
				d.dbAccess(stmt);
				d.conn.close();
				// crdir then fills the table, so a failure during the scan leaves both already created.
				new crdir(archLocation.getText(), archNo.getText());

			} catch (Exception e) {
				// Any exception in the block, including one raised while crdir scans or while a
				// connection is closed, shows this same message.
				JOptionPane.showMessageDialog(frame, "Directory not Available", "ERROR:2", JOptionPane.ERROR_MESSAGE);
			}
		}

	}
}
