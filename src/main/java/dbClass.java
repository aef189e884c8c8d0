import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * 
 * Class dbClass runs the SQL of the other classes on the embedded H2 database. The database
 * file is the system property archive.db (an H2 file path), ./archive by default.
 * 
 */
public class dbClass {
	Connection conn;
	Statement s;
	ResultSet rs;

	// Returns false when the SQL could not be run; the error is printed.
	boolean dbAccess(String sql) {
		rs = null;
		try {
			conn = DriverManager.getConnection("jdbc:h2:" + System.getProperty("archive.db", "./archive"));
			s = conn.createStatement();
			// A query keeps its ResultSet for getList(); any other statement leaves null.
			if (s.execute(sql)) {
				rs = s.getResultSet();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	ResultSet getList() {
		return rs;
	}
}
