/*
 * Table model that lays a flat list of index values out as rows of four columns: number, name,
 * date and description. The constructor copies the values cell by cell into a two-dimensional
 * array that the getters read.
 */
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class indexTable extends AbstractTableModel
{
	/**
	 * Static, so each constructor call replaces the list that every instance uses for its row
	 * count.
	 */
	private static ArrayList al=new ArrayList();
	Object[][] coldata = new Object[9][4];
    Object[] values = new Object[al.size()] ;
    String[] colNames={"Number","Name","Date","Description"};
    protected Class[] columnClasses = { String.class,String.class,String.class,String.class };
    public indexTable(){}
    public indexTable(ArrayList al){
    	this.al=al;
    	// Rounds up: 10 values give 3 rows, the last row holding two filled cells.
    	coldata = new Object[(al.size() + 3) / 4][4];
    	values = al.toArray();//creating an Object[].
    	int i =0;
    	int j= 0;
    	for(Object o : values) {//using each loop.
    		 setValueAt(o, i, j);
		     coldata[i][j] = getValueAt(i,j);
		    
		    j++;
		    if(j > 3)
		    {
		    	i++;
		    	j=0;
		    }
		  
    	}
    }	
	@Override
	public int getColumnCount() {
		return colNames.length;
	}

	@Override
	public int getRowCount() {
		
		// Rounds down, so a trailing partial row of fewer than four values is not shown.
		return al.size()/4;
		
	}
	 public String getColumnName(int colNo){
		 return colNames[colNo];
	 }
	@Override
	public Object getValueAt(int row, int column) {
		return coldata[row]	[column];
	}
	
	@Override
	public Class getColumnClass(int columnIndex) {
		
		return columnClasses[columnIndex];
	}
	public void setValueAt(Object value,int row,int column){
		
		coldata[row][column]=value;
		 fireTableDataChanged();
	}
	

}
