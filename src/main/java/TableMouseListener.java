import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * 
 * Selects the table row under the pointer when any mouse button is pressed, so that the popup
 * menu acts on the archive that was clicked.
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
		table.setRowSelectionInterval(row, row);
	}
}
