package modelSession;

import javax.swing.table.AbstractTableModel;

/**
 * Modello della tabella delle posizioni da aprire, eliminare o trasferire.
 * Lavora direttamente sull'array dei dati ricevuto, cosi' chi lo ha creato
 * legge i valori scritti dalla tabella. La colonna 0 e' modificabile quando
 * contiene un Boolean (la casella di selezione).
 */
public class ApriEliminaPosizioneModel extends AbstractTableModel
{
	private String[] nomiColonne = null;
	private Object[][] dati = null;

	public ApriEliminaPosizioneModel(String[] nomiColonne, Object[][] dati)
	{
		this.nomiColonne = nomiColonne;
		// The array is kept, not copied; its length fixes the row count.
		this.dati = dati;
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
		return dati.length;
	}
	public Object getValueAt(int riga, int colonna)
	{
		return dati[riga][colonna];
	}
	public boolean isCellEditable(int riga, int colonna)
	{
		return colonna == 0 && dati[riga][0] instanceof Boolean;
	}
	public void setValueAt(Object valore, int riga, int colonna)
	{
		// The shared array changes, so its creator sees the new value; the event lets listeners
		// such as TableSorter refresh.
		dati[riga][colonna] = valore;
		fireTableCellUpdated(riga, colonna);
	}
}
