package viewWin;

import javax.swing.JMenuItem;

/**
 * Menu item of the main window. FrmMain.getAllMenuItems recognises the items by this type. Text
 * and action command are left as Swing keeps them, so an item with no action command sends its
 * label.
 */
public class JMenuItemAlvirex extends JMenuItem {

	/**
	 * Behaves as a plain JMenuItem; only its type sets it apart.
	 */
	public JMenuItemAlvirex() {
		super();
	}
}
