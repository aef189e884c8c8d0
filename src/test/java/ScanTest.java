/*
 * Drives the New Archive form to check scanning. A good scan writes one index row plus a table
 * linking each entry to its parent folder, and a bad or reused Archive No writes nothing and shows
 * why. A missing folder is reported, and with ten archives the menu item shows a trial warning
 * instead of the form.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class ScanTest {
	/**
	 * A new empty database before each test lets every test reuse numbers such as CD01.
	 */
	@Before
	public void db() throws Exception {
		TestSupport.freshDb();
	}

	@Test
	public void scanRecordsEveryLevel() throws Exception {
		// The apostrophe in it's.txt checks that a name containing a quote is stored as it is.
		File disk = TestSupport.folder("a.txt", "sub/deep/it's.txt");
		TestSupport.scan("CD01", disk.getPath());

		List<String> index = TestSupport.query("SELECT * FROM index");
		assertEquals(1, index.size());
		// The columns are joined by '|': number, "CD01 name", the date (not checked) and "desc".
		assertTrue(index.get(0), index.get(0).startsWith("CD01|CD01 name|") && index.get(0).endsWith("|desc"));

		// content -> {p_id, c_id}
		Map<String, int[]> rows = new HashMap<String, int[]>();
		for (String r : TestSupport.query("SELECT content, p_id, c_id FROM CD01")) {
			String[] v = r.split("\\|");
			rows.put(v[0], new int[] { Integer.parseInt(v[1]), Integer.parseInt(v[2]) });
		}
		assertEquals(new HashSet<String>(Arrays.asList("a.txt", "sub", "deep", "it's.txt")), rows.keySet());
		assertEquals(0, rows.get("a.txt")[0]);
		assertEquals(0, rows.get("sub")[0]);
		// Each folder's c_id is its children's p_id: sub to deep, then deep to it's.txt; top-level
		// entries have p_id 0, the root.
		assertEquals(rows.get("sub")[1], rows.get("deep")[0]);
		assertEquals(rows.get("deep")[1], rows.get("it's.txt")[0]);
		HashSet<Integer> ids = new HashSet<Integer>();
		for (int[] v : rows.values()) ids.add(v[1]);
		// The four entries get ids 1 to 4, each used once.
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3, 4)), ids);
	}

	@Test
	public void badOrUsedArchiveNoWritesNothingAndMissingFolderIsReported() throws Exception {
		// The dialog is answered from another thread, set up before the scan that shows it.
		String[] shown = TestSupport.answer("OK");
		TestSupport.scan("CD 1", TestSupport.folder("a.txt").getPath());
		assertEquals("Archive No may contain only letters, digits and '_'", shown[0]);
		assertEquals(0, TestSupport.query("SELECT * FROM index").size());

		// A number already in use leaves that archive as it was.
		TestSupport.scan("CD01", TestSupport.folder("a.txt").getPath());
		shown = TestSupport.answer("OK");
		TestSupport.scan("CD01", TestSupport.folder("b.txt").getPath());
		assertEquals("Archive No is already in use or is not a table name", shown[0]);
		// The failed rescan leaves one index row, and CD01 still holds only a.txt.
		assertEquals(1, TestSupport.query("SELECT * FROM index").size());
		assertEquals(Arrays.asList("a.txt"), TestSupport.query("SELECT content FROM CD01"));

		shown = TestSupport.answer("OK");
		// folder() with no paths gives an empty folder, so "missing" does not exist under it.
		TestSupport.scan("CD02", new File(TestSupport.folder(), "missing").getPath());
		assertEquals("Directory not Available", shown[0]);
	}

	@Test
	public void tenArchivesShowTheTrialWarningInsteadOfTheForm() throws Exception {
		for (int i = 0; i < 10; i++) {
			// Ten index rows are written directly, without scanning, reaching the 10-archive limit
			// named in the Help text.
			new dbClass().dbAccess("INSERT INTO index VALUES ( 'CD" + i + "','n','d','x')");
		}
		interfaceWindow window = new interfaceWindow();
		String[] shown = TestSupport.answer("No");
		window.newArchive.doClick();
		assertTrue(shown[0], shown[0].contains("Trial Version"));
		// With the warning answered No, no New Archive frame may be showing.
		assertFalse(Arrays.stream(Frame.getFrames()).anyMatch(f -> f.isShowing() && f.getTitle().equals("New Archive")));
	}
}
