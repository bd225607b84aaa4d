package viewWin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class MyJTableHeader extends JTableHeader {

	/**
	 * Holds only ActionColumnHeaderListener entries. It is created in initialize(), so it is never
	 * null after construction.
	 */
	protected EventListenerList listenerListActionColumnHeader = null;

	/**
	 * Costruttore senza parametri
	 */
	public MyJTableHeader(){
		this.initialize();
	}
	
	/**
	 * Costruttore con parametro
	 * @param columnModel - TableColumnModel
	 */
	public MyJTableHeader(TableColumnModel columnModel){
		super(columnModel);
		
		this.initialize();
	}


	
	/**
	 * Aggiunge il listener
	 * @param newListener - ActionColumnHeaderListener
	 */	
	public void addActionColumnHeaderListener(ActionColumnHeaderListener newListener) {
		listenerListActionColumnHeader.add(ActionColumnHeaderListener.class, newListener);
	}
	
	/**
	 * Passa l'evento
	 * @param event - ActionColumnHeaderEvent
	 */	
	protected void fireActionColumnHeaded(ActionColumnHeaderEvent event) {
		Object[] listeners = listenerListActionColumnHeader.getListenerList();
		// The listener list stores class and listener in pairs. Stepping back by 2 from length-2
		// reaches each class entry and calls the most recently added listener first.
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==ActionColumnHeaderListener.class) {
				((ActionColumnHeaderListener)listeners[i+1]).actionPerformed(event);
			}
		}
	}
	/**
	 * Metodo di inizializzazione
	 */
	private void initialize() {

		listenerListActionColumnHeader = new EventListenerList();
		this.addMouseListener( new MouseAdapter() {
			public void mouseClicked(MouseEvent event) {
				mouseClickedColumn(event);
			}
		});
		
	}

	/**
	 * A seguito del mouseclick su una colonna viene scatenato l'evento
	 * @param event - MouseEvent
	 */
	private void mouseClickedColumn(MouseEvent event) {
		//- trovo il punto
		int clickPoint = event.getX(); 
		//- ottengo il modello della tabella
		Object tableModel = table.getModel();
		
		//- ottengo la colonna
		int columnView = table.getColumnModel().getColumnIndexAtX(clickPoint);
		// Converts the view index to the model index, so the event still names the right column
		// after the columns are reordered. A click on no column gives -1.
		int columnClicked = table.convertColumnIndexToModel(columnView);

		// Only a single left click on a real column fires the event. The second click of a double
		// click has a count of 2 and is ignored.
		if( SwingUtilities.isLeftMouseButton(event) && event.getClickCount()==1 && columnClicked!=-1 )
		{
			// The event carries the id 1001, an empty command and the model column index.
			fireActionColumnHeaded( 
				new ActionColumnHeaderEvent( this, 1001, "", columnClicked ));
		}
	}
	
	/**
	 * Toglie il listener
	 * @param oldListener - ActionColumnHeaderListener
	 */
	public void removeActionColumnHeaderListener(ActionColumnHeaderListener oldListener) {
		listenerListActionColumnHeader.remove(ActionColumnHeaderListener.class, oldListener);
	}
}
