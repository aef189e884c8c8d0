/*
 * Builds and shows a read-only, word-wrapped window of usage text for the archive program. The
 * constructor does all the work, so creating a Help object is the whole call.
 */
import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * 
 * Class Help shows how to use the program.
 * 
 */
public class Help {
	JFrame frame = new JFrame();
	JTextArea text = new JTextArea();

	public Help() {
		// MainWindowTest looks for "New Archive" in this text to recognise the Help window.
		String s = "New Archive (Options menu): enter the Archive No, name, date and description, "
				+ "choose the disk or folder with Browse and press Scan Disk. The Archive No may "
				+ "contain only letters, digits and _ and starts with a letter (CD01, not 01).\n\n"
				+ "Double click on an archive in the list to explore it as a folder tree.\n\n"
				+ "Scarch: type part of a file or folder name and press Scarch to list the archives "
				+ "holding it. Refresh lists all archives again.\n\n"
				+ "Right click on an archive to remove it, or to remove all archives.\n\n"
				+ "About (Options menu) tells about the program.\n\n"
				+ "This Demo Version holds at most 10 archives.";
		text.setText(s);
		// Read-only, so the user can scroll and select the text but not change it.
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		frame.getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
		frame.setTitle("Help");
		frame.setSize(400, 350);
		frame.setLocationRelativeTo(null);
		// DISPOSE_ON_CLOSE closes only this window and leaves the rest of the program running.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setVisible(true);
	}
}
