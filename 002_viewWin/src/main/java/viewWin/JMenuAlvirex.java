package viewWin;

import javax.swing.JMenu;

/**
 * Menu of the main window. FrmMain.getAllMenuItems recognises the menus by this type, so that the
 * items of its submenus are collected too.
 */
public class JMenuAlvirex extends JMenu {

	/**
	 * Adds nothing to JMenu; only its type matters to getAllMenuItems.
	 */
	public JMenuAlvirex() {
		super();
	}
}
