/*
 * Read-only Swing table model over the string matrix and column names given to the constructor.
 * Counts come from the array lengths, and each cell is datiRighe[riga][colonna].
 */
package modelSession;

import javax.swing.table.AbstractTableModel;

public class ModelTabellaSconti extends AbstractTableModel
{
	private String[] nomiColonne = null;
	private String[][] datiRighe = (String[][])null;
	public ModelTabellaSconti(){}
	public ModelTabellaSconti(String[][] datiRighe,
			String[] nomiColonne)
	{
		this.nomiColonne = nomiColonne;
		this.datiRighe = datiRighe;
	}
	public int getColumnCount()
	{
		return nomiColonne.length;
	}
	public String getColumnName(int index)
	{
		return nomiColonne[index];
	}
	public int getRowCount()
	{
		return datiRighe.length;
	}
	public Object getValueAt(int riga, int colonna)
	{
		return datiRighe[riga][colonna];
	}
}
