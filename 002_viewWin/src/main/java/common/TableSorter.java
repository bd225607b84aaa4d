package common;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * La classe 'TableSorter' si mette tra una JTable e il suo modello e
 * presenta le righe ordinate per una colonna, senza cambiare i dati del
 * modello: usa un vettore di indici (riga vista -> riga modello).
 * Un clic sull'intestazione ordina per quella colonna (crescente, con
 * Shift decrescente); getRealIndex restituisce la riga del modello.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener {

	private TableModel model;
	/**
	 * indexes[view row] is the model row; its length is set once, at construction.
	 */
	private int[] indexes;

	/**
	 * Le righe del modello sono fisse (un array di dati): gli indici partono
	 * nell'ordine del modello.
	 */
	public TableSorter(TableModel model) {
		this.model = model;
		model.addTableModelListener(this);
		indexes = new int[model.getRowCount()];
		for (int row = 0; row < indexes.length; row++) {
			indexes[row] = row;
		}
	}

	/**
	 * Un valore cambiato nel modello: l'ordinamento resta e la vista si aggiorna.
	 */
	public void tableChanged(TableModelEvent e) {
		// The order in indexes is kept; changed values are not re-sorted until the next click.
		fireTableDataChanged();
	}

	/**
	 * Confronta due righe del modello sulla colonna data: i null vanno prima,
	 * valori confrontabili della stessa classe con compareTo, gli altri con
	 * il testo.
	 */
	private int compare(int row1, int row2, int column) {
		Object o1 = model.getValueAt(row1, column);
		Object o2 = model.getValueAt(row2, column);
		if (o1 == null && o2 == null) {
			return 0;
		} else if (o1 == null) {
			// Null therefore goes first when ascending and last when descending.
			return -1;
		} else if (o2 == null) {
			return 1;
		}
		if (o1 instanceof Comparable && o1.getClass().equals(o2.getClass())) {
			return ((Comparable) o1).compareTo(o2);
		}
		// Values of different classes compare by their text, where "10" comes before "9".
		return o1.toString().compareTo(o2.toString());
	}

	/**
	 * Ordina le righe per la colonna data (ordinamento stabile per inserzione).
	 */
	public void sortByColumn(int column, boolean ascending) {
		for (int i = 1; i < indexes.length; i++) {
			int corrente = indexes[i];
			int j = i - 1;
			while (j >= 0) {
				int risultato = compare(indexes[j], corrente, column);
				// Stopping on equal values keeps their earlier order in both directions, so a
				// second sort keeps the first column as tie-break.
				if (ascending ? risultato <= 0 : risultato >= 0) {
					break;
				}
				indexes[j + 1] = indexes[j];
				j--;
			}
			indexes[j + 1] = corrente;
		}
		fireTableDataChanged();
	}

	/**
	 * Restituisce la riga del modello mostrata alla riga data della vista.
	 */
	public int getRealIndex(int row) {
		return indexes[row];
	}

	/**
	 * Un clic sull'intestazione della tabella ordina per quella colonna.
	 */
	public void addMouseListenerToHeaderInTable(JTable table) {
		final TableSorter sorter = this;
		final JTable tableView = table;
		MouseAdapter listMouseListener = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				TableColumnModel columnModel = tableView.getColumnModel();
				int viewColumn = columnModel.getColumnIndexAtX(e.getX());
				int column = tableView.convertColumnIndexToModel(viewColumn);
				// column is -1 when the click falls past the last column.
				if (e.getClickCount() == 1 && column != -1) {
					boolean ascending = (e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) == 0;
					sorter.sortByColumn(column, ascending);
				}
			}
		};
		JTableHeader th = tableView.getTableHeader();
		th.addMouseListener(listMouseListener);
	}

	public int getRowCount() {
		return indexes.length;
	}

	public int getColumnCount() {
		return model.getColumnCount();
	}

	public String getColumnName(int column) {
		return model.getColumnName(column);
	}

	public Class getColumnClass(int column) {
		return model.getColumnClass(column);
	}

	public boolean isCellEditable(int row, int column) {
		// Every row access maps the view row through indexes, so edits land on the model row
		// shown.
		return model.isCellEditable(indexes[row], column);
	}

	public Object getValueAt(int row, int column) {
		return model.getValueAt(indexes[row], column);
	}

	public void setValueAt(Object value, int row, int column) {
		model.setValueAt(value, indexes[row], column);
	}
}
