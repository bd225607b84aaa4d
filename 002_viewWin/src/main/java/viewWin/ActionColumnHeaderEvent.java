package viewWin;

import java.awt.event.ActionEvent;

/**
 * Click on a column header of MyJTableHeader: an ActionEvent that also carries the clicked column.
 */
public class ActionColumnHeaderEvent extends ActionEvent {

	private int column;

	public ActionColumnHeaderEvent(Object source, int id, String command, int column) {
		super(source, id, command);
		// The column is stored as given, with no check against the table's columns.
		this.column = column;
	}

	/**
	 * Indice della colonna cliccata.
	 */
	public int getColumn() {
		return column;
	}
}
