package common;

import java.util.Comparator;
import java.util.Vector;

/**
 * Hides columns by mapping each visible column position to a model column, on top of the row
 * mapping done by TableModelSort. The model data is never moved.
 */
public class TableModelHideColumn extends TableModelSort {

	private static final int SINISTRA = 0;
	private static final int DESTRA = 1;

	private int totaleColonneNonVisibili = 0;
	private Vector indexes = null;

	public TableModelHideColumn() {
		initialize();
	}

	public TableModelHideColumn(Object[][] data, Object[] columnNames) {
		super(data, columnNames);
		initialize();
	}

	public TableModelHideColumn(Object[][] data, Object[] columnNames, Comparator[] comparators) {
		super(data, columnNames, comparators);
		initialize();
	}

	public TableModelHideColumn(Object[] columnNames, int rowCount) {
		super(columnNames, rowCount);
		initialize();
	}

	public TableModelHideColumn(int rowCount, int columnCount) {
		super(rowCount, columnCount);
		initialize();
	}

	public TableModelHideColumn(Vector columnNames, int rowCount) {
		super(columnNames, rowCount);
		initialize();
	}

	public TableModelHideColumn(Vector columnNames, int rowCount, Vector comparatori) {
		super(columnNames, rowCount, comparatori);
		initialize();
	}

	public TableModelHideColumn(Vector data, Vector columnNames) {
		super(data, columnNames);
		initialize();
	}

	/**
	 * Turns a visible column position into a model column index. It throws if the position has no
	 * entry in indexes.
	 */
	private int elementAtIndexes(int position) {
		return ((Integer) getIndexes().elementAt(position)).intValue();
	}

	/**
	 * Hidden columns are subtracted here, so every caller of getColumnCount, including
	 * TableModelSort, sees only the visible columns.
	 */
	public int getColumnCount() {
		return super.getColumnCount() - totaleColonneNonVisibili;
	}
	public String getColumnName(int column) {
		return super.getColumnName(elementAtIndexes(column));
	}

	private Vector getIndexes() {
		/* E' un Vector che contiene un valore Integer per ogni colonna. Il valore è proprio l'indice che la colonna deve utilizzare per ricavare il valore. Inizialmente è con 0,1,2,3,... non coincide con il modello dei dati: 0,1,2,0,1,2,3,... coincide con il modello. */
		if (indexes == null)
		{
			indexes = new Vector();
			for (int i = 0; i < getColumnCount(); i++)
				indexes.addElement(new Integer(i));
		}
		else
		{
			// Adds at most one entry per call, and that entry points at the last visible column.
			// This works when columns are appended one at a time.
			if (indexes.size() < getColumnCount())
				indexes.addElement(new Integer(getColumnCount() - 1));
		}
		return indexes;
	}

	/**
	 * Returns every model column, hidden ones included, in model order. The row still goes through
	 * the sort mapping.
	 */
	public Object[] getRow(int row) {
		Object[] riga = new Object[super.getColumnCount()];
		for (int i = 0; i < riga.length; i++)
			riga[i] = super.getValueAt(row, i);
		return riga;
	}

	/**
	 * The column is mapped here. The superclass then maps the row.
	 */
	public Object getValueAt(int row, int column) {
		return super.getValueAt(row, elementAtIndexes(column));
	}

	private void initialize() {
		totaleColonneNonVisibili = 0;
	}
	
	/**
	 * Elimina il totale delle colonne invisibili dal totale della classe madre.
	 * @param visibile
	 * @param numeroColonna
	 */
	public void setColonnaVisibile(boolean visibile, int numeroColonna)
	{
		// Only hiding changes any state. Passing true just fires the structure event.
		if (!visibile)
		{
			getIndexes();
			totaleColonneNonVisibili++;
			sposta(getIndexes(), numeroColonna, SINISTRA);
		}

		/* E' per far aggiornare la tabella. */
		fireTableStructureChanged();
	}

	/* Se SINISTRA sposta verso sinistra i valori del vector di 1 a partire da numero. */
	private void sposta(Vector vector, int numero, int verso)
	{
		switch (verso)
		{
			case SINISTRA:
				// Each entry from numero onward now points one model column further to the right.
				// Example: 0,1,2,3 with column 1 hidden becomes 0,2,3,3, and the last entry drops
				// out of the shorter visible count.
				for (int i = numero; i < vector.size() - 1; i++)
					vector.setElementAt(new Integer(elementAtIndexes(i) + 1), i);
				break;
		}
	}
}
