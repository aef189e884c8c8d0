/*
 * Checks that Search lists only archives holding a matching name regardless of case: "hOLIDAY"
 * finds Holiday.JPG in a subfolder. It also checks that Refresh brings back every archive.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class SearchTest {
	@Test
	public void searchShowsOnlyMatchingArchivesAndRefreshShowsAll() throws Exception {
		TestSupport.freshDb();
		TestSupport.scan("CD01", TestSupport.folder("photos/Holiday.JPG").getPath());
		TestSupport.scan("CD02", TestSupport.folder("notes/todo.txt").getPath());
		interfaceWindow window = new interfaceWindow();

		window.field.setText("hOLIDAY");
		window.jbt_search.doClick();
		assertEquals(Arrays.asList("CD01"), TestSupport.tableColumn0(window.myTable));

		window.refresh.doClick();
		assertEquals(Arrays.asList("CD01", "CD02"), TestSupport.tableColumn0(window.myTable));
	}
}
