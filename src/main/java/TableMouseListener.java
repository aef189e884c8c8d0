import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * 
 * Selects the table row under the pointer when any mouse button is pressed or released, so that
 * the popup menu acts on the archive that was clicked: where the press opens the popup, it is
 * consumed and only the release arrives here.
 * 
 */
public class TableMouseListener extends MouseAdapter {
	private JTable table;

	public TableMouseListener(JTable table) {
		this.table = table;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		int row = table.rowAtPoint(event.getPoint());
		if (row >= 0) {
			table.setRowSelectionInterval(row, row);
		}
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		mousePressed(event);
	}
}
