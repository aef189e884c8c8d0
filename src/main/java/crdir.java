/*
 * Stores a directory tree in the archive's database table, one row of parent id, child id and name
 * for each entry. Subdirectories are walked recursively, with the directory's own id as their
 * parent id. One dbClass is reused throughout, and its statement and connection are closed after
 * each insert.
 */
import java.io.File;
import java.io.IOException;

public class crdir {
	static String archTable;
	String stmt;
	int cid;
	dbClass d=new dbClass();
	crdir(String path,String archNo) throws IOException {
		// The number is put into the SQL text as the table name, so only word characters are
		// accepted.
		if (archNo == null || !archNo.matches("\\w+")) {
			throw new IllegalArgumentException("Invalid archive number");
		}
		this.archTable=archNo;
		printDir(path, 0);
	}

	// Walks the directory tree and stores every entry as (parent id, child id, name).
	void printDir(String dirPath, int pid) {

		File dir = new File(dirPath);
		 // cid is shared by every level of the recursion: each call restarts it at pid+1, and each
		 // file advances it by one. Under pid 0, a file takes id 1 and a later directory takes 2,
		 // and that directory's entries start at 3.
		 cid = pid+1;
		String[] files = dir.list();
		for (int i = 0; i < files.length; i++) {
			File f = new File(dirPath + "/" + files[i]);
			System.out.print("Pid = " + pid);
			
			stmt= "INSERT INTO " + archTable + " VALUES ( '" + pid + "','" ;
			if (f.isDirectory()) {
				String s = files[i];
				String path=dirPath+"/"+files[i];
				System.out.print ("  Cid = " + cid+" "+ s + "\n");
				
				stmt += cid + "','" + s.replace("'", "''") + "')";
				d.dbAccess(stmt);
				System.out.println(stmt);
				try{
				d.s.close();
				d.conn.close();
				printDir(path, cid);
				}
				catch(Exception e){e.printStackTrace();}
				
			}
			else{
				String s=files[i];
				stmt += cid + "','" + s.replace("'", "''") + "')";
				d.dbAccess(stmt);
				System.out.print("  Cid = " + cid +" "+ s + "\n");
				System.out.println(stmt);
				cid=cid+1;
				try{
					d.s.close();
					d.conn.close();
				}
				catch(Exception e){e.printStackTrace();}
				
			}

		}
	}
}
