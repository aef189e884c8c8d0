/*
 * Checks that exploreArch rebuilds a scanned folder as a tree. It scans three files in nested
 * folders, collects the root-to-node path of every tree node, and expects exactly the six paths of
 * the folder under a root named after the archive.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import org.junit.Test;

public class ExploreTest {
	@Test
	public void treeHoldsTheScannedFolder() throws Exception {
		TestSupport.freshDb();
		TestSupport.scan("CD01", TestSupport.folder("top.txt", "sub/deep/f.txt", "sub/g.txt").getPath());

		exploreArch e = new exploreArch("CD01");
		Set<String> paths = new HashSet<String>();
		for (Object o : Collections.list(e.root.preorderEnumeration())) {
			String path = "";
			// Each path joins node names from the root, for example /CD01/sub/deep/f.txt, so a
			// node attached to the wrong parent yields a different path.
			for (TreeNode n : ((DefaultMutableTreeNode) o).getPath()) path += "/" + n;
			paths.add(path);
		}
		assertEquals(new HashSet<String>(Arrays.asList("/CD01", "/CD01/top.txt", "/CD01/sub", "/CD01/sub/g.txt",
				"/CD01/sub/deep", "/CD01/sub/deep/f.txt")), paths);
	}
}
