package common;

import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import viewWin.ActionColumnHeaderEvent;
import viewWin.ActionColumnHeaderListener;

/**
 * Non cambia i dati nel modello, utilizza un Vector dove vengono messi gli indici da utilizzare per sistemare i dati
 */
public class TableModelSort extends DefaultTableModel implements ActionColumnHeaderListener {

    /**
     * One Comparator per column, looked up by the column index given in the header event.
     */
    private Vector comparatori = null;
    /**
     * The first click sorts ascending. Each later click flips the direction.
     */
    private boolean crescente = true;
    private Vector indexes = null;  /* E' un livello indirezione altrimenti dovremmo cambiare i valori degli elementi della TableModel.getDataVector. Praticamente fra il modello e il jtable creo un buffer. */
    /**
     * One flag for all cells. It defaults to false.
     */
    private boolean isCellEditable;

    public TableModelSort() {
            super();
    }

    public TableModelSort(Object[][] data, Object[] columnNames) {
            super(data, columnNames);
    }

    public TableModelSort(Object[][] data, Object[] columnNames, Comparator[] comparators) {
            super(data, columnNames);
            this.comparatori = convertToVector(comparators);
    }

    public TableModelSort(Object[] columnNames, int rowCount) {
            super(columnNames, rowCount);
    }

    public TableModelSort(int rowCount, int columnCount) {
            super(rowCount, columnCount);
    }

    @SuppressWarnings("rawtypes")
	public TableModelSort(Vector columnNames, int rowCount) {
            super(columnNames, rowCount);
    }

    @SuppressWarnings("rawtypes")
	public TableModelSort(Vector columnNames, int rowCount, Vector comparatori) {
            super(columnNames, rowCount);
            this.comparatori = comparatori;
    }

    @SuppressWarnings("rawtypes")
	public TableModelSort(Vector data, Vector columnNames) {
            super(data, columnNames);
    }

    @SuppressWarnings("rawtypes")
	public TableModelSort(Vector data, Vector columnNames, Vector comparatori) {
            super(data, columnNames);
            this.comparatori = comparatori;
    }

	public void actionPerformed(ActionColumnHeaderEvent actionEvent)
	{
		// The guard keeps getComparatori from sampling row 0 of an empty table.
		if (getRowCount() > 0)
		{
			int colonna = actionEvent.getColumn();
			// Only the row mapping is reordered. The data vector is left untouched.
			quickSort(getIndexes(), 0, getIndexes().size() - 1, colonna, crescente, ((Comparator) getComparatori().elementAt(colonna)));
			crescente = !crescente;
		}
	}

	/**
     * Create a <code>Comparator</code> based on the supplied Object
     *
     * @param value the Object the Comparator is based on.
     * @return A <code>Comparator</code> suited for the supplied Object.
     */
    @SuppressWarnings("rawtypes")
	private Comparator comparatorForType(Object value) {
        // The comparator type is chosen from one sample value. A null sample falls through to the
        // toString comparator. Every non-null value in the column must then fit the cast, or
        // compare throws ClassCastException.
        Comparator comparator = null;

        if (value instanceof Number) {
            comparator =
                    new Comparator() {
                        public int compare(Object obj1, Object obj2) {
                            // A null on either side counts as equal, so null rows keep no fixed
                            // place in the order.
                            if (obj1 != null && obj2 != null) {
                                double d1 = ((Number) obj1).doubleValue();
                                double d2 = ((Number) obj2).doubleValue();
                                return (d1 < d2 ? -1 : (d1 > d2 ? 1 : 0));
                            } else {
                                return 0;
                            }
                        }
                    };
        } else if (value instanceof String) {
            comparator =
                    new Comparator() {
                        public int compare(Object obj1, Object obj2) {
                            if (obj1 != null && obj2 != null) {
                                int v = ((String) obj1).compareTo((String) obj2);
                                return (v < 0 ? -1 : (v > 0 ? 1 : 0));
                            } else {
                                return 0;
                            }
                        }
                    };
        } else if (value instanceof Date) {
            comparator =
                    new Comparator() {
                        public int compare(Object obj1, Object obj2) {
                            if (obj1 != null && obj2 != null) {
                                long d1 = ((Date) obj1).getTime();
                                long d2 = ((Date) obj2).getTime();
                                return (d1 < d2 ? -1 : (d1 > d2 ? 1 : 0));
                            } else {
                                return 0;
                            }
                        }
                    };
        } else if (value instanceof Boolean) {
            comparator =
                    new Comparator() {
                        public int compare(Object obj1, Object obj2) {
                            if (obj1 != null && obj2 != null) {
                                boolean b1 = ((Boolean) obj1).booleanValue();
                                boolean b2 = ((Boolean) obj2).booleanValue();
                                if (b1 == b2) {
                                    return 0;
                                }
                                // Define false < true
                                return (b1 ? 1 : -1);
                            } else {
                                return 0;
                            }
                        }
                    };
        } else {
            comparator =
                    new Comparator() {
                        public int compare(Object obj1, Object obj2) {
                            if (obj1 != null && obj2 != null) {
                                int v = obj1.toString().compareTo(obj2.toString());
                                return (v < 0 ? -1 : (v > 0 ? 1 : 0));
                            } else {
                                return 0;
                            }
                        }
                    };
        }
        return comparator;
    }

    private int elementAtIndexes(int position) {
            return ((Integer) getIndexes().elementAt(position)).intValue();
    }

    /**
     * Returns the first column whose name matches, or -1 when none does. Setting i to the count
     * ends the loop early.
     */
    private int getColumnIndex(String nomeColonna)
    {
            int colonna = -1;
            for (int i = 0; i < getColumnCount(); i++)
            {
                    if (getColumnName(i).equals(nomeColonna))
                    {
                            colonna = i;
                            i = getColumnCount();
                    }
            }
            return colonna;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
	private Vector getComparatori()
	{
		// Built lazily from the values in view row 0, so at least one row must exist when this
		// first runs.
		if (comparatori == null)
		{
			comparatori = new Vector();
			for (int i = 0; i < getColumnCount(); i++)
			{
				comparatori.addElement(comparatorForType(getValueAt(0, i)));
			}
		}
		else
		{
			// Adds one comparator per call, for the last column only. This assumes columns grow
			// one at a time at the end.
			if (comparatori.size() < getColumnCount())
			{
				comparatori.addElement(comparatorForType(getValueAt(0, getColumnCount() - 1)));
			}
		}
		return comparatori;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private Vector getIndexes() {
		/* E' un Vector che contiene un valore Integer per ogni riga. Il valore è proprio l'indice che la riga deve utilizzare per ricavare il valore. Inizialmente è con 0,1,2,3,... non coincide con il modello dei dati: 0,1,2,0,1,2,3,... coincide con il modello. */
		if (indexes == null)
		{
			indexes = new Vector();
			for (int i = 0; i < getRowCount(); i++)
				indexes.addElement(new Integer(i));
		}
		else
		{
			// Rows added at the end get one entry each, pointing at the new model rows. Extra entries
			// are cut from the tail when rows are fewer.
			if (indexes.size() < getRowCount())
			{
				while (indexes.size() < getRowCount())
					indexes.addElement(new Integer(indexes.size()));
			}
			else
			{
				for (int i = indexes.size() - 1; i >= getRowCount(); i--)
					indexes.removeElementAt(i);
			}
		}
		return indexes;
	}

	/**
	 * Every row read and write goes through indexes. View row r shows model row indexes[r].
	 */
	@Override
	public Object getValueAt(int row, int column) {
		return super.getValueAt(elementAtIndexes(row), column);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return isCellEditable;
	}	

	/**
     * @param indexes  l'elenco degli indici non il modello
     */
    @SuppressWarnings("rawtypes")
	private void quickSort(Vector indexes, int inizio, int fine, int colonna, boolean crescente, Comparator comparator) {
		int i = inizio;
		int j = fine;
		// Hoare-style partition over the index vector. getValueAt reads through that same vector,
		// so each swap changes what later reads return. The pivot is read once as a value, so
		// swaps cannot move it.
		if (fine > inizio) {
			/* Cerco l'elemento usato come pivot e lo assegno ad un oggetto per il confronto. */
			Object pivot = getValueAt((inizio + fine) / 2, colonna);
			while (i <= j)
			{
				if (crescente)
				{
					/* Guardo gli elementi a sinistra e poi a destra per vedere se ci sono degli elementi da spostare. */
					while ((i < fine) && (comparator.compare(getValueAt(i, colonna), pivot) < 0)) i++;
					while ((j > inizio) && (comparator.compare(getValueAt(j, colonna), pivot) > 0)) j--;
				}
				else
				{
					/* Guardo gli elementi a sinistra e poi a destra per vedere se ci sono degli elementi da spostare. */
					while ((i < fine) && (comparator.compare(getValueAt(i, colonna), pivot) > 0)) i++;
					while ((j > inizio) && (comparator.compare(getValueAt(j, colonna), pivot) < 0)) j--;
				}
				// Positions whose values compare equal are not swapped. This leaves the mapping
				// unchanged for equal keys.
				if (i <= j)
				{
					if (comparator.compare(getValueAt(i, colonna), getValueAt(j, colonna)) != 0)
						swap(indexes, i, j);
					i++;
					j--;
				}
			}
			// Each side is sorted only while it still holds more than one position.
			if (inizio < j) quickSort(indexes, inizio, j, colonna, crescente, comparator);
			if (i < fine) quickSort(indexes, i, fine, colonna, crescente, comparator);
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void removeRow(int row) {
		// The view row is turned into a model row before the data changes.
		int riga = elementAtIndexes(row);
		// Drops the entry of the removed row and shifts down the entries above it, so the
		// remaining entries still point below the reduced row count.
		Vector indici = getIndexes();
		indici.removeElementAt(row);
		for (int i = 0; i < indici.size(); i++) {
			int valore = ((Integer) indici.elementAt(i)).intValue();
			if (valore > riga)
				indici.setElementAt(new Integer(valore - 1), i);
		}
		// The model row is removed here, and then a full refresh is fired.
		super.removeRow(riga);
		
		/* E' per far aggiornare la tabella. */
		fireTableDataChanged();
	}

	/**
	 * @param cellsEditable
	 */
	public void setCellsEditable(boolean cellsEditable) {
		this.isCellEditable = cellsEditable;
	}	

    public void setComparator(Comparator comparator, int colonna) {
        // Indexes past the end of the list are ignored.
        if (colonna < getComparatori().size()) {
            getComparatori().setElementAt(comparator, colonna);
        }
    }
    public void setComparator(Comparator comparator, String nomeColonna) {
        setComparator(comparator, getColumnIndex(nomeColonna));
    }

	public void setComparators(Comparator[] comparators) {
		this.comparatori = convertToVector(comparators);
	}

	@SuppressWarnings("rawtypes")
	public void setComparators(Vector comparatori) {
        // A null value makes getComparatori rebuild the list from the first row.
        this.comparatori = comparatori;
    }

	public void setDataVector(Object[][] data, Object[] columnNames, Comparator[] comparators) {
		this.indexes = null;
		super.setDataVector(data, columnNames);
		this.comparatori = convertToVector(comparators);
    }

	@SuppressWarnings("rawtypes")
	public void setDataVector(Vector data, Vector columnNames, Vector comparatori) {
		this.indexes = null;
		super.setDataVector(data, columnNames);
		this.comparatori = comparatori;
    }

	/**
	 * Writes to the model row shown at this view row.
	 */
	public void setValueAt(Object value, int row, int column) {
		super.setValueAt(value, elementAtIndexes(row), column);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void swap(Vector indexes, int i, int j) {
		Object tmp;
		tmp = indexes.elementAt(i);
		indexes.setElementAt(indexes.elementAt(j), i);
		indexes.setElementAt(tmp, j);
	}
}
