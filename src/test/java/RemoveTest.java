/*
 * Exercises the table's popup menu on two scanned archives. It right-clicks the second row,
 * declines and then confirms Remove, and finally confirms Remove All, checking after each step
 * which tables and index rows remain.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JTable;

import org.junit.Test;

public class RemoveTest {
	static List<String> tables() throws Exception {
		// Lists the table names of the PUBLIC schema in sorted order; H2 stores unquoted names in
		// upper case, so they read CD01, CD02 and INDEX.
		return TestSupport.query("SELECT table_name FROM information_schema.tables WHERE table_schema='PUBLIC' ORDER BY table_name");
	}

	@Test
	public void removeActsOnTheRowUnderThePointerAndRemoveAllEmptiesTheIndex() throws Exception {
		TestSupport.freshDb();
		TestSupport.scan("CD01", TestSupport.folder("a.txt").getPath());
		TestSupport.scan("CD02", TestSupport.folder("b.txt").getPath());
		interfaceWindow window = new interfaceWindow();
		JTable t = window.myTable;
		// Item 0 of the popup is Remove and item 1 is Remove All.
		JMenuItem remove = (JMenuItem) t.getComponentPopupMenu().getComponent(0);
		JMenuItem removeAll = (JMenuItem) t.getComponentPopupMenu().getComponent(1);

		// An earlier selection, then a right-click on the second row whose press opens the popup.
		t.setRowSelectionInterval(0, 0);
		Rectangle r = t.getCellRect(1, 0, true);
		// Row 0 is selected first, so if Remove later acts on CD02, the press and release have
		// moved the selection to the row under the pointer.
		t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
				InputEvent.BUTTON3_DOWN_MASK, r.x + 2, r.y + 2, 1, true, MouseEvent.BUTTON3));
		t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
				0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON3));

		// The answering thread starts before the click, because the confirmation dialog blocks
		// doClick until a button is pressed.
		TestSupport.answer("No");
		remove.doClick();
		// Answering No leaves both archive tables in place.
		assertEquals(Arrays.asList("CD01", "CD02", "INDEX"), tables());

		TestSupport.answer("Yes");
		remove.doClick();
		assertEquals(Arrays.asList("CD01", "INDEX"), tables());
		assertEquals(Arrays.asList("CD01"), TestSupport.query("SELECT arch_no FROM index"));
		// Refresh is pressed before reading the table, so this checks the table as rebuilt from
		// the index.
		window.refresh.doClick();
		assertEquals(Arrays.asList("CD01"), TestSupport.tableColumn0(t));

		TestSupport.answer("Yes");
		removeAll.doClick();
		assertEquals(Arrays.asList("INDEX"), tables());
		assertEquals(0, TestSupport.query("SELECT * FROM index").size());
	}
}
