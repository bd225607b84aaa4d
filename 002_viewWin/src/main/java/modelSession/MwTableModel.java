/*
 * Swing table model filled one piece at a time: addColName appends header names and addElement
 * appends rows, each row being an Object[] indexed by column. Both counts stay zero until the
 * first addition because the vectors are created lazily.
 */
package modelSession;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class MwTableModel extends AbstractTableModel
{
	private Vector myTabella =null;
	private Vector myIntesta = null;
	public void addColName(Object colonna)
	{
		if (myIntesta == null) myIntesta = new Vector();
		myIntesta.addElement(colonna);
	}
	public void addElement(Object riga)
	{
		if (myTabella==null) myTabella = new Vector();
		myTabella.addElement(riga);
	}
	public Class getColumnClass(int colonna)
	{
		// The column type is taken from the first row's cell, so this needs at least one row and a
		// non-null value in that column.
		return getValueAt(0,colonna).getClass();
	}
	public int getColumnCount()
	{
		if (myIntesta!=null)
		{
			return myIntesta.size();
		}
		else return 0;
	}
	public String getColumnName(int index)
	{
		if (myIntesta!=null)
		{
			return (String) myIntesta.elementAt(index);
		}
		else return null;
	}
	public int getRowCount()
	{
		if (myTabella!=null)
		{
			return myTabella.size();
		}
		else return 0;
	}
	public Object getValueAt(int riga, int colonna)
	{
		return ((Object[])myTabella.elementAt(riga))[colonna];
	}
}
