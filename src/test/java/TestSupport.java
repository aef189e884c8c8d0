import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/** Shared steps of the tests: a fresh database, the program's own scan, and answering dialogs. */
class TestSupport {
	/** Points archive.db at an empty database in a new folder and runs the start's schema step. */
	static void freshDb() throws Exception {
		System.setProperty("archive.db", Files.createTempDirectory("archive").resolve("archive").toString());
		new dbClass().dbAccess(interfaceWindow.INDEX_SCHEMA);
	}

	static File folder(String... paths) throws Exception {
		File root = Files.createTempDirectory("disk").toFile();
		for (String p : paths) {
			File f = new File(root, p);
			f.getParentFile().mkdirs();
			if (p.endsWith("/")) f.mkdirs(); else f.createNewFile();
		}
		return root;
	}

	/** Fills the New Archive form and presses Scan Disk. */
	static void scan(String no, String location) {
		createArch c = new createArch();
		c.archNo.setText(no);
		c.archName.setText(no + " name");
		c.archDescription.setText("desc");
		c.archLocation.setText(location);
		c.scan.doClick();
		c.frame.dispose();
	}

	/** Each row of a query, its columns joined by '|'. */
	static List<String> query(String sql) throws Exception {
		dbClass d = new dbClass();
		d.dbAccess(sql);
		List<String> rows = new ArrayList<String>();
		ResultSet rs = d.getList();
		while (rs != null && rs.next()) {
			String row = rs.getString(1);
			for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) row += "|" + rs.getString(i);
			rows.add(row);
		}
		d.conn.close();
		return rows;
	}

	static List<String> tableColumn0(JTable t) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < t.getRowCount(); i++) rows.add(String.valueOf(t.getValueAt(i, 0)));
		return rows;
	}

	/** From another thread, waits for the next option dialog, keeps its message and presses the named button. */
	static String[] answer(String button) {
		String[] message = new String[1];
		Thread t = new Thread(() -> {
			for (int tries = 0; tries < 200 && message[0] == null; tries++) {
				for (Window w : Window.getWindows()) {
					JOptionPane pane = w instanceof JDialog && w.isShowing() ? find(w, JOptionPane.class, null) : null;
					AbstractButton b = pane == null ? null : find(pane, AbstractButton.class, button);
					if (b != null) {
						message[0] = String.valueOf(pane.getMessage());
						javax.swing.SwingUtilities.invokeLater(b::doClick);
					}
				}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		t.setDaemon(true);
		t.start();
		return message;
	}

	static <T> T find(Component c, Class<T> type, String text) {
		if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) return type.cast(c);
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type, text);
				if (found != null) return found;
			}
		}
		return null;
	}
}
