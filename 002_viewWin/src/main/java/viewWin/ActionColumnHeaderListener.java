package viewWin;

import java.util.EventListener;

/**
 * Listener of the clicks on a column header of MyJTableHeader.
 */
public interface ActionColumnHeaderListener extends EventListener {

	/**
	 * Extends EventListener so listeners can be kept in an EventListenerList.
	 */
	public void actionPerformed(ActionColumnHeaderEvent e);
}
