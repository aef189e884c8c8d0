/*
 * Builds one interfaceWindow over a fresh database that holds two index rows. It checks that the
 * table shows each row's four columns in order and that the Help menu item opens the Help window.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.Test;

public class MainWindowTest {
	/**
	 * All tests share this window, which start() builds once.
	 */
	static interfaceWindow window;

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.freshDb();
		// createArch's INSERT form: number, name, date, description.
		new dbClass().dbAccess("INSERT INTO index VALUES ( 'CD01','Photos','Mon Dec 01 10:00:00 UTC 2026','holiday')");
		// Both rows are written before the window is built, because the table is read straight
		// after construction with no Refresh.
		new dbClass().dbAccess("INSERT INTO index VALUES ( 'CD02','Music','Tue Dec 02 10:00:00 UTC 2026','albums')");
		window = new interfaceWindow();
	}

	@Test
	public void tableListsEveryArchiveOfTheIndex() {
		JTable t = window.myTable;
		assertEquals(2, t.getRowCount());
		for (int row = 0; row < 2; row++) {
			String[] values = new String[4];
			for (int col = 0; col < 4; col++) values[col] = (String) t.getValueAt(row, col);
			// Row 0 must be CD01, so this also relies on the table keeping the index's row order.
			assertEquals(row == 0 ? Arrays.asList("CD01", "Photos", "Mon Dec 01 10:00:00 UTC 2026", "holiday")
					: Arrays.asList("CD02", "Music", "Tue Dec 02 10:00:00 UTC 2026", "albums"), Arrays.asList(values));
		}
	}

	@Test
	public void helpMenuOpensHelpWindow() {
		window.help.doClick();
		// The window is found among all frames by its title and by being shown.
		Frame help = Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && f.getTitle().equals("Help")).findFirst().get();
		assertTrue(TestSupport.find(help, JTextArea.class, null).getText().contains("New Archive"));
	}
}
