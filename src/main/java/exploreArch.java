import java.awt.BorderLayout;
import java.sql.ResultSet;
import java.util.HashMap;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 
 * Class exploreArch shows one archive as a folder tree, built from the rows (p_id, c_id,
 * content) that crdir stored in the archive's table.
 * 
 */
public class exploreArch {
	dbClass d = new dbClass();
	JFrame frame = new JFrame();
	DefaultMutableTreeNode root;
	JTree tree;

	public exploreArch(String archId) {
		// The root stands for the archived folder itself, id 0.
		root = new DefaultMutableTreeNode(archId);
		HashMap<Integer, DefaultMutableTreeNode> nodes = new HashMap<Integer, DefaultMutableTreeNode>();
		nodes.put(0, root);
		// crdir numbers a folder below its children, so ordering by c_id reads each parent first.
		d.dbAccess("SELECT p_id, c_id, content FROM " + archId + " ORDER BY c_id");
		ResultSet rs = d.getList();
		try {
			while (rs != null && rs.next()) {
				DefaultMutableTreeNode node = new DefaultMutableTreeNode(rs.getString(3));
				nodes.get(rs.getInt(1)).add(node);
				nodes.put(rs.getInt(2), node);
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		tree = new JTree(root);
		frame.getContentPane().add(new JScrollPane(tree), BorderLayout.CENTER);
		frame.setTitle("Archive : " + archId);
		frame.setSize(400, 500);
		frame.setLocationRelativeTo(null);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setVisible(true);
	}
}
