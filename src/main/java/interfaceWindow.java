/*
 * Main window that lists the archive index in a table. From it the user can search, refresh,
 * delete archives, open one by double-click, or start a new one. Index rows are read into the
 * static list al as four consecutive values per archive. indexTable reshapes that list into table
 * rows, and search copies matching groups of four into bl. Buttons, menu items and popup entries
 * all go through one actionPerformed, which dispatches on the event source. main creates the index
 * table if it is absent, before the window reads it.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;
import java.sql.ResultSet;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.MatteBorder;

/**
 * 
 * 
 * This class is interface for user to select Archive and explore it.
 *
 */

public class interfaceWindow implements ActionListener{
		
		/**
		 * Holds number, name, date and description for each archive in sequence, so loops step by
		 * 4 and index i is always a number.
		 */
		private static ArrayList al = new ArrayList();
		/**
		 * Search results, in the same four-value layout as al.
		 */
		private static ArrayList bl = new ArrayList();
		ResultSet rs;
		dbClass d=new dbClass();
		JFrame frame =new JFrame();
		private JPopupMenu popupMenu;
		 private JMenuItem menuItemRemove;
		 private JMenuItem menuItemRemoveAll;
		JMenu Options;
		JMenuItem newArchive;
		JMenuItem About;
		JMenuItem help;
		JPanel jp_search = new JPanel();
		JTextField field = new JTextField(30);
		JButton jbt_search = new JButton("Scarch");
		JButton refresh = new JButton("Refresh");
		JTable myTable;
		JScrollPane expScrollPane= new JScrollPane();
		JPanel expPanel = new JPanel();
		
		JPanel statusPanel = new JPanel();
		JLabel path_status= new JLabel();
		JLabel selectedLabel= new JLabel("Double click on item to Explore ");
		/**
		 * Loaded from the resource icon.png beside this class and shown in the About dialog.
		 */
		final ImageIcon myicon = new ImageIcon(getClass().getResource("icon.png"));
	public interfaceWindow() {
		
		frame.setTitle("My Disk Archive : Demo Version");
		frame.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("icon.png")));
		initPopup();
		initMenubar();
	    initSearchPanel();
	    
	    initExpPanel();
	    initStatusPanel();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(600,600);
	
	    frame.setVisible(true);
	    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	    int screenHeight = d.height;
	    int screenWidth = d.width;
	    // Placement is measured from the screen's size: on 1920x1080 the window sits at (1120,
	    // 380), and on a screen narrower than 800 pixels x is negative.
	    frame.setLocation(screenWidth - 800, screenHeight - 700);
	}
	// The index of archives, in the order number, name, date, description that createArch writes.
	static final String INDEX_SCHEMA = "CREATE TABLE IF NOT EXISTS index (arch_no Text(255), name Text(255), date Text(255), description Text(255))";
	public static void main(String[] args) {
		// Runs before the window is built, so the SELECT in showIndexTable finds an index table
		// even on first start.
		new dbClass().dbAccess(INDEX_SCHEMA);
		new interfaceWindow();
	}
	void initPopup() {
	    popupMenu = new JPopupMenu();
	    menuItemRemove = new JMenuItem("Remove this item from archive");
	    menuItemRemoveAll = new JMenuItem("Remove all");

	    menuItemRemove.addActionListener(this);
	    menuItemRemoveAll.addActionListener(this);
	    
	    popupMenu.add(menuItemRemove);
	    popupMenu.add(menuItemRemoveAll);
	}
	void initMenubar(){
		Options = new JMenu("Options");
		Options.setMnemonic('O');
		 newArchive = new JMenuItem("New Archive");
		About = new JMenuItem("About");
	    help = new JMenuItem("Help");
	    newArchive.setMnemonic('N');
	    About.setMnemonic('A');
	    help.setMnemonic('H');
		Options.add(newArchive);
		Options.add(help);
	    Options.add(About);
	    newArchive.addActionListener(this);
	    About.addActionListener(this);
	    help.addActionListener(this);
	    JMenuBar bar=new JMenuBar();
	   frame.setJMenuBar(bar);
	   bar.add(Options);
	}

	void initSearchPanel(){
		
		jp_search.add(field);
		jp_search.add(jbt_search);
		jp_search.add(refresh);
		jbt_search.addActionListener(this);
		refresh.addActionListener(this);
		frame.getContentPane().add(jp_search, BorderLayout.NORTH);
	}
	void initExpPanel(){
				
		// al must be filled before the model is built from it.
		showIndexTable();
		myTable = new JTable(new indexTable(al));
		myTable.setComponentPopupMenu(popupMenu);
        myTable.addMouseListener(new TableMouseListener(myTable)); 
		myTable.setPreferredScrollableViewportSize(new Dimension(200, 50));
		expScrollPane = new JScrollPane(myTable);
		expPanel.add(expScrollPane);
	    expPanel.setLayout( new GridLayout(1, 1));
		frame.getContentPane().add(expPanel, BorderLayout.CENTER);
		
		myTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					// Column 0 of the selected row is the archive number, which names the table
					// that exploreArch is given.
					String archId = myTable.getValueAt(myTable.getSelectedRow(), 0).toString();
		                       new exploreArch(archId);

				}
			}
		});
	
	}
	void initStatusPanel(){
		statusPanel.add(selectedLabel);
		statusPanel.add(path_status);
		// One-pixel gray line on the top edge only, separating the status labels from the table.
		MatteBorder border  = BorderFactory.createMatteBorder(1, 0, 0, 0, Color.gray);
		selectedLabel.setBorder(border);
		selectedLabel.setFont(new Font("Tahoma",Font.BOLD,12));
		path_status.setBorder(border);
		path_status.setFont(new Font("Tahoma",Font.PLAIN,11));
		path_status.setText("<html>This software is developed By: <b>Alex Doe</b></html>");
	    statusPanel.setLayout( new GridLayout(2, 1));
		frame.getContentPane().add(statusPanel, BorderLayout.SOUTH);

		
	}
	 void showIndexTable(){
			// Appends four strings per index row to al without clearing it first, and a null
			// result leaves al unchanged.
			d.dbAccess("SELECT * FROM index");
			 rs=d.getList();
			 try{
				while(rs!=null && rs.next()){
					al.add(rs.getString(1));
					al.add(rs.getString(2));
					al.add(rs.getString(3));
					al.add(rs.getString(4));
					}
				rs.close();
				}
			 catch(Exception e){e.printStackTrace();}
		}
	 private void removeCurrentRow() {
		 int selectedRow = myTable.getSelectedRow();
		 String archId = myTable.getModel().getValueAt(selectedRow, 0).toString();
		 System.out.println("menuItemRemove "+selectedRow);
		 // The number is quoted with apostrophes doubled for the DELETE. The table is dropped only
		 // when the number is word characters, since it goes unquoted into DROP TABLE.
		 String delete="DELETE FROM index WHERE arch_no='"+ archId.replace("'", "''") +"'";
		 d.dbAccess(delete);
		 if (isTableName(archId)) {
			 String drop="DROP TABLE "+ archId;
			 d.dbAccess(drop);
		 }
		 refreshIndexTable();
	   
	    }
	 private static boolean isTableName(String name) {
		 return name != null && name.matches("\\w+");
	 }
	 private void removeAllRows(){
		 // Stepping by 4 lands on each archive's number.
		 for (int i =0; i < al.size(); i = i+4){
			 
			String archId = al.get(i).toString();
			if (isTableName(archId)) {
				String drop="DROP TABLE "+ archId;
				d.dbAccess(drop);
			}
			 String delete="DELETE FROM index WHERE arch_no='"+ archId.replace("'", "''") +"'";
			 d.dbAccess(delete);
			 System.out.println("Item Removed " + archId);
			 
			 
		 }
		 refreshIndexTable();
	 }
	 //refresh jTable
	 void refreshIndexTable (){
		 	// Cleared first because showIndexTable only appends.
		 	al.clear();	
			showIndexTable();
			myTable.setModel( new indexTable(al));
		}
	 
	 void searchInArchive(){
		 bl.clear();
		 // The match is a case-insensitive substring test. An empty key matches any archive whose
		 // table has at least one row, because indexOf("") returns 0.
		 String key=field.getText().toLowerCase();
		 for(int i=0;i<al.size();i=i+4){
			
			 String table=al.get(i).toString();
			 System.out.println(table);
			 if (!isTableName(table)) {
				 continue;
			 }
			 String statement="SELECT content FROM " + table;
			 System.out.println(statement);
			 try {
			 d.dbAccess(statement);
			 rs=d.getList();
			 while(rs!=null && rs.next()){
				 
				String s= rs.getString(1).toLowerCase();
				// On the first matching entry, the archive's four index values are copied once and
				// reading its table stops.
				if(s.indexOf(key)>-1){
					bl.add(al.get(i));
					bl.add(al.get(i+1));
					bl.add(al.get(i+2));
					bl.add(al.get(i+3));
					rs.close();
					break;
				}				 
				
				}
				d.s.close();
				d.conn.close();
			
				}
			 catch(Exception e){e.printStackTrace();}
			 
			 
			 }
		
		 
		 // The table now shows only the matches; Refresh rebuilds it from the full index.
		 myTable.setModel( new indexTable(bl));
	 }
	 int warningMsg(String msg){
		 
		 return JOptionPane.showConfirmDialog(frame, msg,"Warning" , JOptionPane.YES_NO_OPTION);
		 
	 }
	@Override
	public void actionPerformed(ActionEvent ae) {
		Object source = ae.getSource();
		if (source == jbt_search) {
		   searchInArchive();
			
		} 
		else if (source == refresh) {
			
			refreshIndexTable();
		} 
		else if (source == menuItemRemove) {
			if(warningMsg("Do you really want to delete this Archive?\nIt may contain important Data.")== JOptionPane.YES_OPTION){
				
				removeCurrentRow();
			}
		   
		}
		else if (source == menuItemRemoveAll) {
			System.out.println("removeAllRows");
			if(warningMsg("Your Entire Archive will be deleted.It may contain important data.\nAre you sure?")== JOptionPane.YES_OPTION){
				
				removeAllRows();
			}
		   
		} 
		else if (source == help) {
			new Help();
		} 
		else if (source == newArchive) {
			// Forty values are ten archives at four values each, so the eleventh attempt shows the
			// prompt instead of the form.
			if(al.size()<40){
				new createArch();	
			}
			else{
				if(warningMsg("This is a Trial Version of 10 Disks capacity.\nLike it!? Try full Version.")== JOptionPane.YES_OPTION){
					try {
						// A Yes answer opens a web page in the default browser, and any failure is
						// only printed.
						Desktop.getDesktop().browse(new URI("http://facebook.com"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				}

		} 
		else if (source == About) {
			
			JOptionPane.showMessageDialog(
				    frame, msgAbout(),"About My Disk Archive",
				    JOptionPane.INFORMATION_MESSAGE,myicon);
			}

	}
	
	/**
	 * The About text is built as HTML, which the JOptionPane label renders with bold text and line
	 * breaks.
	 */
	String msgAbout(){
		String s= "<html><body>";
		s+= "<b>My Disk Archive</b>";
		s+="<br>Version 2.0";
		s+= "<br>©All rights reserved.";
		s+= "<br><br><b>My Disk Archive</b> 2.0 is Developed for the purpose of Archiving Disks (CD / DVD /External Hard Drive etc.). Very useful tool for the Organizations or Individuals who deals with a large number of data stored in Disk Drives. Simple and very effective solution for managing your archives.";
		s+= "<br><br>Programmer : <b>Alex Doe</b>";
		s+= "<br><a href='www.hotmail.com'>alex.doe@mail.example</a>";
		s+="</body></html>";
		return s;
	
		
	} 
	
}
