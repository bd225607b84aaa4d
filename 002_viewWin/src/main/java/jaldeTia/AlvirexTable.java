/*
 * A JTable that can keep its own set of selected rows in place of Swing's selection model, and can
 * print itself onto a report page. Once allowCustomSelection(true) is called, setRowSelected,
 * deselectAllRow, getSelectedRows, getSelectedRowCount and isCellSelected all use the selectedRow
 * vector; otherwise they defer to JTable. stampa copies the header and cell strings into a grid of
 * report texts.
 */
package jaldeTia;

import java.awt.Font;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import modelSession.AbstractFiltraListe;

import viewReport.RptPagina;
import viewReport.RptTesto;

public class AlvirexTable extends javax.swing.JTable implements viewReport.RptComponenteStampabile {
	private boolean isCustomSelection = false;
	/**
	 * Holds Integer row indices; setRowSelected never adds the same index twice.
	 */
	private Vector selectedRow = new Vector();
	private int oldRow = 0;
/**
 * AlvirexTable constructor comment.
 */
public AlvirexTable() {
	super();	
}
/**
 * AlvirexTable constructor comment.
 */
public AlvirexTable( Object[][] rowData, Object[] columnNames ) {
	super(rowData, columnNames);	
}
/**
 * AlvirexTable constructor comment.
 */
public AlvirexTable( int numRows, int numColumns ){
	super( numRows, numColumns );	
}
/**
 * AlvirexTable constructor comment.
 */
public AlvirexTable( TableModel dm) {
	super(dm);	
}
/**
 * AlvirexTable constructor comment.
 */
public AlvirexTable( TableModel dm, TableColumnModel cm) {
	super(dm, cm);
}
/**
 * AlvirexTable constructor comment.
 */
public AlvirexTable( TableModel dm, TableColumnModel cm, ListSelectionModel sm){
	super(dm, cm, sm);
}
/**
 * AlvirexTable constructor comment.
 */
public AlvirexTable( Vector rowData, Vector columnNames ) {
	super(rowData, columnNames);	
}
public void allowCustomSelection(boolean allow) {
	isCustomSelection = allow;	
}
/**
 * With custom selection off, this only repaints and leaves JTable's selection unchanged.
 */
public void deselectAllRow() {
	if (isCustomSelection) {
		selectedRow.removeAllElements();
	};
	repaint();		
}
public int getSelectedRowCount() {
	if (isCustomSelection) {
		return selectedRow.size();
	} else {
		return super.getSelectedRowCount();
	}	
}
public int[] getSelectedRows() {
	if (isCustomSelection) {
		// Each element is rebuilt from its toString form, so the vector returned by ordinaInteri
		// must hold integer values.
		Vector v = AbstractFiltraListe.ordinaInteri(selectedRow);
		int[] rv = new int[v.size()];
		for (int i=0; i < v.size(); i++) {
			rv[i] = new Integer(v.elementAt(i).toString()).intValue();	
		};
		return rv;
	} else {
		return super.getSelectedRows();
	}	
}
public boolean isCellSelected(int row, int column) throws IllegalArgumentException{
	if (isCustomSelection) {
		// The column is ignored, so a row is either wholly selected or not; Integer.equals
		// compares values, so a new instance matches a stored one.
		return selectedRow.contains(new Integer(row));
	} else {
		return super.isCellSelected(row, column);
	}
}
public void setRowSelected(int row, boolean selected) {
	// è stata selezioanta una riga del modello dati
	// bisogna selezionare anche la riga della tabella
	// e l'oggetto associato
	Integer riga = new Integer(row);
	// Selecting an already selected row, or deselecting one that is not selected, changes nothing
	// but still repaints.
	if ((selected) && (!selectedRow.contains(riga))) {
		// è da selezionare
		selectedRow.addElement(riga);
	} else if ((!selected) && (selectedRow.contains(riga))) {
		// già selezionato
		// è stata richesta la deselezioen
		selectedRow.removeElement(riga);
	};//(-) sarebbe da controllare se tutti gli altri casi sono ammessi
	repaint();
}
public boolean stampa(Object oggetto) {
	// Returns false and prints nothing unless the target is a report page.
	if (!(oggetto instanceof RptPagina)) {return false;};
	RptPagina view = (RptPagina)oggetto;
	Font c = new Font(getFont().getName(),getFont().getStyle(),getFont().getSize()-4);
	// One extra row for the header: with 3 data rows, row 0 holds column names and rows 1 to 3
	// show table rows 0 to 2.
	int altezza = getRowCount()+1;
	RptTesto[][] tabella = new RptTesto[altezza][getColumnCount()];
	for (int row=0; row < altezza; row++) {
		RptTesto[] rigaTableTesto = new RptTesto[getColumnCount()];
		for (int col=0; col < getColumnCount(); col++) {
			if (row==0) {
				rigaTableTesto[col] = new RptTesto(getColumnName(col),c);
			} else {
				// Non-String values, including null, print as empty text.
				if (getValueAt(row-1,col) instanceof String) {
					rigaTableTesto[col] = new RptTesto((String)getValueAt(row-1,col),c);
				} else {
					rigaTableTesto[col] = new RptTesto("",c);
				};
			};
			// Every cell gets a leading "[", the first cell also gets a prefix character and the
			// last a trailing "]"; with one column both apply.
			rigaTableTesto[col].setTesto("["+rigaTableTesto[col].getTesto());
			if (col==0) {rigaTableTesto[col].setTesto("\u00af"+rigaTableTesto[col].getTesto());};
			if (col==getColumnCount()-1) {rigaTableTesto[col].setTesto(rigaTableTesto[col].getTesto()+"]");};
		};
		tabella[row] = rigaTableTesto;
	};
	view.aggiungiTesti(tabella);
	return true;
}
public int getOldRow() {
	return oldRow;	
}
public void setOldRow(int value) {
	oldRow = value;	
}
}
