/*
 * Builds the main window: a menu bar, a toolbar of icon buttons and a one-line status label. Each
 * component comes from a private getter that creates it on first call, stores it in a field and
 * returns that same instance afterwards. The constructor installs a look and feel before any
 * component exists. initialize then builds the whole tree through getFramePrincipaleJMenuBar and
 * getJFrameContentPane. Menu items start almost all disabled, and settaToolBar copies each item's
 * enabled flag onto the toolbar button whose name has the same suffix, finding the pair by
 * reflection. getAllMenuItems indexes items and buttons by component name for outside code.
 */
package viewWin;

import common.IConst;
import common.MetodiUtili;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.MenuElement;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import view.AlvirexMetal;
import view.IConstGraphics;

/**
 * Every getter below follows one pattern: assign the field first, configure the component inside a
 * try, and pass any Throwable to handleException, which does nothing. So a failure leaves a partly
 * configured component in the field, and later calls return it without retrying. Outside code
 * reaches the frame through getAllMenuItems, getJFrameContentPane, getJMenuImporto,
 * giveJToolBarButtonChiudi, settaStatusBar, settaTitolo and settaToolBar.
 */
public class FrmMain extends JFrame {
	// Hashtable con tutte le voci di menu e i pulsanti della jToolBar,
	// indicizzati per nome del componente
	private Hashtable allMenuItems = null;

	/**
	 * Each component field stays null until its getter first runs. Other methods reach components
	 * through those getters rather than the fields, so the order in which they are first requested
	 * does not matter.
	 */
	private JMenuItem jMenuItemNuova = null;

	private JMenuBar framePrincipaleJMenuBar = null;

	private JPanel jFrameContentPane = null;

	private JToolBar toolBar = null;

	private JMenu jMenuArchiviEsterni = null;

	private JMenu jMenuInformazioni = null;

	private JMenu jMenuPosizione = null;

	private JMenu jMenuStrumenti = null;

	private JMenu jMenuUtilita = null;

	private JMenu jMenuStudioDiSettore = null;

	private JMenuItem jMenuItemEsci = null;

	private JMenuItem jMenuItemChiudi = null;

	private JMenuItem jMenuItemElimina = null;

	private JMenuItem jMenuItemSalva = null;

	private JMenuItem jMenuItemStampa = null;

	private JMenuItem jMenuItemPredisposizione = null;

	private JSeparator jSeparator1 = null;

	private JMenuItem jMenuItemApplicaStudio = null;

	private JMenuItem jMenuItemCalcoloRiduzioni = null;

	private JMenuItem jMenuItemNuovaAcquisizione = null;

	private JMenuItem jMenuItemRipristinoArchivi = null;

	private JMenuItem jMenuItemSalvataggioArchivi = null;

	private JMenuItem jMenuItemVisualizzazioneElenchi = null;

	private JSeparator jSeparator2 = null;

	private JSeparator jSeparator3 = null;

	private JMenuItem jMenuItemCluster = null;

	private JMenuItem jMenuItemIndici = null;

	private JMenuItem jMenuItemInformazioniGenerali = null;

	private JMenuItem jMenuItemIstruzioni = null;

	private JMenuItem jMenuItemModalitaOperative = null;

	private JMenuItem jMenuItemNormalita = null;

	private JMenuItem jMenuItemNormalitaImprese = null;

	private JMenuItem jMenuItemNormalitaAutonomo = null;

	private JMenuItem jMenuItemNormativa = null;

	private JMenuItem jMenuItemTerritorialita = null;

	/**
	 * Label placed in the SOUTH region of the content pane; settaStatusBar changes its text and
	 * colour.
	 */
	private JLabel jStatusBar = null;

	private JButton jToolBarButtonApplicaStudio = null;

	private JButton jToolBarButtonApri = null;

	private JButton jToolBarButtonChiudi = null;

	private JButton jToolBarButtonElimina = null;

	private JButton jToolBarButtonNuova = null;

	private JButton jToolBarButtonSalva = null;

	private JButton jToolBarButtonStampa = null;

	private JButton jToolBarButtonVisualizzazioneElenchi = null;

	/**
	 * Backs getJToolBarButtonModalitaOperative: that getter stores its button here and names it
	 * JToolBarButtonModalitaOperative, which is the name that settaToolBar and getAllMenuItems
	 * see.
	 */
	private JButton jToolBarButtonInformazioniGenerali = null;

	private JButton jToolBarButtonPredisposizione = null;

	private JButton jToolBarButtonTrasferimento = null;

	/**
	 * Logo button at the right end of the toolbar. settaToolBar skips it by its name suffix, so
	 * the disabled state set when it is created is never changed there.
	 */
	private JButton jToolBarButtonSogei = null;

	private JMenuItem jMenuItemApri = null;

	private JMenuItem jMenuItemInformazioni = null;

	/* Titolo della finestra */
	public final String TITOLO_FINESTRA = "GE.RI.CO. Applicazione Studi di Settore " + String.valueOf(2008);

	private JMenuItem jMenuItemApplicaMarginali = null;

	private JButton jToolBarButtonApplicaMarginali = null;

	private JMenu jMenuImporto = null;

	private JMenu jMenuSpazio = null;

	private JMenu jMenuSogei = null;

	private JMenuItem jMenuItemSalvaAnnoAttuale = null;

	/**
	 * Window icon image shared by getIcon and setIcon; it is loaded once from IConst.ICONA_SOGEI
	 * and then reused.
	 */
	private Image iconImg = null;

	// Testi in italiano per i JFileChooser
	static {
		// The static block runs once, when the class loads and before any frame exists, and writes
		// into the global UIManager defaults. So every JFileChooser in the process gets these
		// Italian labels and tooltips, not only choosers opened from this frame. Values set with
		// UIManager.put sit above look-and-feel defaults, so the setLookAndFeel call each
		// constructor makes later does not replace them.
		UIManager.put("FileChooser.saveButtonText", "Salva");
		UIManager.put("FileChooser.openButtonText", "Apri");
		UIManager.put("FileChooser.cancelButtonText", "Annulla");
		UIManager.put("FileChooser.saveButtonToolTipText", "Salva il file selezionato");
		UIManager.put("FileChooser.openButtonToolTipText", "Apri il file selezionato");
		UIManager.put("FileChooser.cancelButtonToolTipText", "Interrompi la scelta del file");
		UIManager.put("FileChooser.acceptAllFileFilterText", "Tutti i files");
	}

	/**
	 * Crea la finestra principale con menu e toolbar.
	 */
	public FrmMain() {
		super();
		// The look and feel is installed before initialize creates any component, so menus and
		// buttons take their UI delegates from it directly. Swapping these two calls would build
		// the components under whatever look and feel was active before.
		setDefaultLAF();
		// Toolkit.getImage returns at once and loads the pixels in the background, so a missing
		// icon file leaves the frame without an icon rather than throwing here.
		setIconImage(getIcon());
		// Builds menu bar, toolbar and status bar, and sets the final title.
		initialize();
	}

	/**
	 * Crea la finestra con il titolo indicato, senza inizializzare menu e
	 * toolbar.
	 * 
	 * @param arg1
	 *            java.lang.String
	 */
	public FrmMain(String arg1) {
		// This variant sets the given title, look and feel and icon, but never calls initialize.
		// The frame has no menu bar and no content pane of its own until a caller installs them,
		// for example with getJFrameContentPane.
		super(arg1);
		setDefaultLAF();
		setIconImage(getIcon());
	}

	/**
	 * Return all menu items and toolbar buttons, keyed by component name.
	 * 
	 * @return Hashtable
	 */
	public Hashtable getAllMenuItems() {
		// The table is built on the first call only and cached in allMenuItems. Items or buttons
		// added after that first call are not indexed, and every later call returns the same
		// table.
		if (allMenuItems == null) {
			allMenuItems = new Hashtable();
			MenuElement[] arrayMenusItems = null;
			MenuElement[] arrayMenusItems1 = null;
			Component[] components1 = null;
			MenuElement[] arrayMenusItems2 = null;
			Component[] components2 = null;

			// For a JMenuBar the sub elements are its menus: here the seven top menus, in the
			// order getFramePrincipaleJMenuBar added them. Calling the getter also builds the bar
			// if initialize has not run yet.
			arrayMenusItems = getFramePrincipaleJMenuBar().getSubElements();

			for (int i = 0; i < arrayMenusItems.length; i++) {
				// A JMenu's own sub elements are its popup menu, so this inner array holds at most
				// one entry, and the next loop casts that entry to JPopupMenu.
				arrayMenusItems1 = arrayMenusItems[i].getSubElements();
				for (int j = 0; j < arrayMenusItems1.length; j++) {
					// A popup's components include separators as well as items, and only the two
					// type tests below decide what is kept. Names are the keys, and a Hashtable
					// rejects null keys, so every component that gets indexed must have a name;
					// each getter in this class sets one.
					components1 = ((JPopupMenu) arrayMenusItems1[j]).getComponents();
					for (int k = 0; k < components1.length; k++) {
						// Top-level entries count only if they are JMenuItemAlvirex. Separators and
						// plain JMenuItem instances at this level are skipped.
						if (components1[k] instanceof JMenuItemAlvirex)
							allMenuItems.put(components1[k].getName(), components1[k]);
						else if (components1[k] instanceof JMenuAlvirex) {
							// A nested menu is walked one level deeper, through its own popup.
							// Menus deeper than that are not opened. The inner test accepts any
							// JMenuItem, and JMenu extends JMenuItem, so a menu found at that
							// depth would be stored as one entry without its children.
							arrayMenusItems2 = ((JMenu) components1[k]).getSubElements();
							for (int m = 0; m < arrayMenusItems2.length; m++) {
								components2 = ((JPopupMenu) arrayMenusItems2[m]).getComponents();
								for (int n = 0; n < components2.length; n++) {
									// Example: the Aiuto popup holds the ModalitaOperative item
									// and the Studio di Settore submenu. When that submenu reaches
									// this branch, its seven items, from JMenuItemIstruzioni to
									// JMenuItemNormalita, are stored under their own names.
									if (components2[n] instanceof JMenuItem)
										allMenuItems.put(components2[n].getName(), components2[n]);
								}
							}
						}
					}
				}

			}
			// aggiungo anche i pulsanti della tool bar
			components1 = gettoolBar().getComponents();
			// The toolbar's children are the eleven JButtons added by gettoolBar plus fifteen
			// toolbar separators, and the instanceof test keeps only the buttons. Button names all
			// start with JToolBarButton and item names with JMenuItem, so a button never replaces
			// a menu item under the same key.
			for (int i = 0; i < components1.length; i++) {
				if (components1[i] instanceof JButton)
					allMenuItems.put(components1[i].getName(), components1[i]);
			}

		}
		// Returns the live table, not a copy. Callers look components up by names such as
		// JMenuItemApri or JToolBarButtonSalva.
		return allMenuItems;
	}

	/**
	 * Return the FramePrincipaleJMenuBar property value.
	 * 
	 * @return JMenuBar
	 */
	private JMenuBar getFramePrincipaleJMenuBar() {
		// Menus appear on the bar in the order of the add calls below: Posizione, Calcolo, the
		// archive menu, Utilita and Aiuto, then the blank spacer menu and finally the logo menu at
		// the right.
		if (framePrincipaleJMenuBar == null) {
			try {
				framePrincipaleJMenuBar = new JMenuBar();
				framePrincipaleJMenuBar.getAccessibleContext().setAccessibleName("Barra dei menu principale");
				framePrincipaleJMenuBar.getAccessibleContext().setAccessibleDescription("Barra dei menu principale");
				// The same gray as the backgrounds set on the individual top menus, so the bar and
				// its menus render as one band.
				framePrincipaleJMenuBar.setBackground(new Color(198, 198, 198));
				framePrincipaleJMenuBar.setName("FramePrincipaleJMenuBar");
				// Each menu getter also builds all of that menu's items, so this sequence creates
				// the whole menu tree in one pass.
				framePrincipaleJMenuBar.add(getJMenuPosizione());
				framePrincipaleJMenuBar.add(getJMenuStrumenti());
				framePrincipaleJMenuBar.add(getJMenuArchiviEsterni());
				framePrincipaleJMenuBar.add(getJMenuUtilita());
				framePrincipaleJMenuBar.add(getJMenuInformazioni());
				framePrincipaleJMenuBar.add(getJMenuSpazio());
				framePrincipaleJMenuBar.add(getJMenuSogei());

				framePrincipaleJMenuBar.getSubElements();

			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		// If anything above throws, the partly built bar is still returned, because the field was
		// assigned before it was filled.
		return framePrincipaleJMenuBar;
	}

	/**
	 * Restituisce l'icona della finestra, caricandola al primo utilizzo.
	 */
	private Image getIcon() {
		// Same lazy load as setIcon; both read and fill iconImg, so the image is requested from
		// the Toolkit at most once.
		if (iconImg == null)
			iconImg = Toolkit.getDefaultToolkit().getImage(IConst.ICONA_SOGEI);
		return iconImg;
	}

	/**
	 * Return the JFrameContentPane property value.
	 * 
	 * @return JPanel
	 */
	public JPanel getJFrameContentPane() {
		if (jFrameContentPane == null) {
			try {
				// BorderLayout gives the toolbar the NORTH strip and the status label the SOUTH
				// strip. The CENTER region is left empty here.
				jFrameContentPane = new JPanel();
				jFrameContentPane.getAccessibleContext().setAccessibleName("Pannello Contenuto Frame");
				jFrameContentPane.getAccessibleContext().setAccessibleDescription("Pannello Contenuto Frame");
				jFrameContentPane.setName("JFrameContentPane");
				jFrameContentPane.setLayout(new BorderLayout());
				// Disabling the panel does not disable the toolbar or the status label inside it,
				// because Swing's setEnabled does not cascade to child components.
				jFrameContentPane.setEnabled(false);

				// The panel is already stored in the field, so these calls to getJFrameContentPane
				// return that same panel instead of creating another one or recursing without end.
				getJFrameContentPane().add(gettoolBar(), java.awt.BorderLayout.NORTH);
				getJFrameContentPane().add(getJStatusBar(), java.awt.BorderLayout.SOUTH);
				// White shows wherever the CENTER region has no component.
				getJFrameContentPane().setBackground(Color.white);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jFrameContentPane;
	}

	/**
	 * Return the JMenuArchiviEsterni property value.
	 * 
	 * @return JMenu
	 */
	private JMenu getJMenuArchiviEsterni() {
		if (jMenuArchiviEsterni == null) {
			try {
				// Holds two items: archive acquisition and the list of transferable positions.
				// getAllMenuItems indexes both.
				jMenuArchiviEsterni = new JMenuAlvirex();
				jMenuArchiviEsterni.getAccessibleContext().setAccessibleName("Voce di menu Gestione archivi esterni");
				jMenuArchiviEsterni.getAccessibleContext().setAccessibleDescription("Gestione archivi esterni");
				jMenuArchiviEsterni.setBackground(new Color(198, 198, 198));
				jMenuArchiviEsterni.setName("JMenuArchiviEsterni");
				// The top menus use the mnemonics P, C, G, U and A, so no two of them share the
				// same Alt-key shortcut.
				jMenuArchiviEsterni.setMnemonic('G');
				jMenuArchiviEsterni.setText("Gestione archivi esterni");
				jMenuArchiviEsterni.setActionCommand("ArchiviEsterni");
				jMenuArchiviEsterni.add(getJMenuItemNuovaAcquisizione());
				jMenuArchiviEsterni.add(getJMenuItemPredisposizione());
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuArchiviEsterni;
	}

	/**
	 * Return the JMenuImporto property value.
	 * 
	 * @return JMenu
	 */
	public JMenu getJMenuImporto() {
		if (jMenuImporto == null) {
			try {
				// Starts enabled and unselected, with empty text and no items. Unlike the other
				// menus it has no mnemonic and no action command.
				jMenuImporto = new JMenuAlvirex();
				jMenuImporto.setBackground(new Color(198, 198, 198));
				jMenuImporto.getAccessibleContext().setAccessibleName("Menu Importo");
				jMenuImporto.getAccessibleContext().setAccessibleDescription("Menu Importo");
				jMenuImporto.setName("JMenuImporto");
				jMenuImporto.setSelected(false);
				jMenuImporto.setText("");
				jMenuImporto.setEnabled(true);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuImporto;
	}

	/**
	 * Return the JMenuInformazioni property value.
	 * 
	 * @return JMenu
	 */
	private JMenu getJMenuInformazioni() {
		if (jMenuInformazioni == null) {
			try {
				// Holds the ModalitaOperative item followed by the Studio di Settore submenu. That
				// submenu is the only nested menu in the bar, and getAllMenuItems reaches its
				// items through the JMenuAlvirex branch.
				jMenuInformazioni = new JMenuAlvirex();
				jMenuInformazioni.setBackground(new Color(198, 198, 198));
				jMenuInformazioni.getAccessibleContext().setAccessibleName("Menu Aiuto");
				jMenuInformazioni.getAccessibleContext().setAccessibleDescription("Menu Aiuto");
				jMenuInformazioni.setName("JMenuInformazioni");
				jMenuInformazioni.setMnemonic('A');
				jMenuInformazioni.setText("Aiuto");
				jMenuInformazioni.add(getJMenuItemModalitaOperative());
				jMenuInformazioni.add(getJMenuStudioDiSettore());

			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuInformazioni;
	}

	/**
	 * Return the JMenuItemApplicaMarginali property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemApplicaMarginali() {
		if (jMenuItemApplicaMarginali == null) {
			try {
				// Its action command is the same string set on jToolBarButtonApplicaMarginali, so
				// a listener that dispatches on commands treats the item and the button alike.
				jMenuItemApplicaMarginali = new JMenuItemAlvirex();
				jMenuItemApplicaMarginali.setName("JMenuItemApplicaMarginali");
				jMenuItemApplicaMarginali.setMnemonic('p');
				jMenuItemApplicaMarginali.setText("Applica marginali");
				jMenuItemApplicaMarginali.getAccessibleContext().setAccessibleName("Voce di menu Applica marginali");
				jMenuItemApplicaMarginali.getAccessibleContext().setAccessibleDescription(
						"Voce di menu Applica marginali");
				jMenuItemApplicaMarginali.setEnabled(false);
				jMenuItemApplicaMarginali.setActionCommand("ApplicaMarginali");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemApplicaMarginali;
	}

	/**
	 * Return the JMenuItemApplicaStudio property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemApplicaStudio() {
		if (jMenuItemApplicaStudio == null) {
			try {
				// settaToolBar pairs this item with jToolBarButtonApplicaStudio through the shared
				// suffix ApplicaStudio, and copies this item's enabled flag onto that button.
				jMenuItemApplicaStudio = new JMenuItemAlvirex();
				jMenuItemApplicaStudio.setName("JMenuItemApplicaStudio");
				jMenuItemApplicaStudio.getAccessibleContext().setAccessibleName("Voce di menu Applica studio");
				jMenuItemApplicaStudio.getAccessibleContext().setAccessibleDescription("Voce di menu Applica studio");
				jMenuItemApplicaStudio.setMnemonic('A');
				jMenuItemApplicaStudio.setText("Applica studio");
				jMenuItemApplicaStudio.setEnabled(false);
				jMenuItemApplicaStudio.setActionCommand("ApplicaStudio");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemApplicaStudio;
	}

	/**
	 * Return the JMenuItemApri property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemApri() {
		if (jMenuItemApri == null) {
			try {
				// Built disabled like nearly every item. Whatever later enables it also decides,
				// through settaToolBar, whether jToolBarButtonApri is enabled. Its command, Apri,
				// is the same as the button's.
				jMenuItemApri = new JMenuItemAlvirex();
				jMenuItemApri.setName("JMenuItemApri");
				jMenuItemApri.getAccessibleContext().setAccessibleName("Voce di menu Apri");
				jMenuItemApri.getAccessibleContext().setAccessibleDescription("Voce di menu Apri");
				jMenuItemApri.setMnemonic('A');
				jMenuItemApri.setText("Apri");
				jMenuItemApri.setEnabled(false);
				jMenuItemApri.setActionCommand("Apri");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemApri;
	}

	/**
	 * Return the JMenuItemCalcoloRiduzioni property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemCalcoloRiduzioni() {
		if (jMenuItemCalcoloRiduzioni == null) {
			try {
				// The visible text reads Applica riduzioni, while the name and command use
				// CalcoloRiduzioni. Lookups through getAllMenuItems and command-based listeners
				// see only the name and the command.
				jMenuItemCalcoloRiduzioni = new JMenuItemAlvirex();
				jMenuItemCalcoloRiduzioni.setName("JMenuItemCalcoloRiduzioni");
				jMenuItemCalcoloRiduzioni.getAccessibleContext().setAccessibleName("Voce di menu Applica riduzioni");
				jMenuItemCalcoloRiduzioni.getAccessibleContext()
						.setAccessibleDescription("Voce di menu Applica riduzioni");
				jMenuItemCalcoloRiduzioni.setMnemonic('C');
				jMenuItemCalcoloRiduzioni.setText("Applica riduzioni");
				jMenuItemCalcoloRiduzioni.setEnabled(false);
				jMenuItemCalcoloRiduzioni.setActionCommand("CalcoloRiduzioni");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemCalcoloRiduzioni;
	}

	/**
	 * Return the JMenuItemChiudi property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemChiudi() {
		if (jMenuItemChiudi == null) {
			try {
				// No action command is set. In plain AbstractButton, getActionCommand then falls
				// back to the text, Chiudi, which is the same string jToolBarButtonChiudi sets
				// explicitly.
				jMenuItemChiudi = new JMenuItemAlvirex();
				jMenuItemChiudi.getAccessibleContext().setAccessibleName("Voce di menu Chiudi");
				jMenuItemChiudi.getAccessibleContext().setAccessibleDescription("Voce di menu Chiudi");
				jMenuItemChiudi.setName("JMenuItemChiudi");
				jMenuItemChiudi.setMnemonic('C');
				jMenuItemChiudi.setText("Chiudi");
				jMenuItemChiudi.setEnabled(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemChiudi;
	}

	/**
	 * Return the JMenuItemCluster property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemCluster() {
		if (jMenuItemCluster == null) {
			try {
				// Without an explicit action command, the events take the text Cluster under
				// AbstractButton's fallback to the label.
				jMenuItemCluster = new JMenuItemAlvirex();
				jMenuItemCluster.getAccessibleContext().setAccessibleName("Voce di menu Cluster");
				jMenuItemCluster.getAccessibleContext().setAccessibleDescription("Voce di menu Cluster");
				jMenuItemCluster.setName("JMenuItemCluster");
				jMenuItemCluster.setMnemonic('C');
				jMenuItemCluster.setText("Cluster");
				jMenuItemCluster.setEnabled(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemCluster;
	}

	/**
	 * Return the JMenuItemElimina property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemElimina() {
		if (jMenuItemElimina == null) {
			try {
				// The command Elimina matches jToolBarButtonElimina. settaToolBar pairs the two
				// through the name suffix Elimina, not through the command.
				jMenuItemElimina = new JMenuItemAlvirex();
				jMenuItemElimina.setName("JMenuItemElimina");
				jMenuItemElimina.getAccessibleContext().setAccessibleName("Voce di menu Elimina");
				jMenuItemElimina.getAccessibleContext().setAccessibleDescription("Voce di menu Elimina");
				jMenuItemElimina.setMnemonic('E');
				jMenuItemElimina.setText("Elimina");
				jMenuItemElimina.setEnabled(false);
				jMenuItemElimina.setActionCommand("Elimina");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemElimina;
	}

	/**
	 * Return the JMenuItemEsci property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemEsci() {
		if (jMenuItemEsci == null) {
			try {
				// Placed last in the Posizione menu, after jSeparator1.
				jMenuItemEsci = new JMenuItemAlvirex();
				jMenuItemEsci.setName("JMenuItemEsci");
				jMenuItemEsci.getAccessibleContext().setAccessibleName("Voce di menu Esci");
				jMenuItemEsci.getAccessibleContext().setAccessibleDescription("Voce di menu Esci");
				jMenuItemEsci.setMnemonic('s');
				jMenuItemEsci.setText("Esci");
				jMenuItemEsci.setEnabled(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemEsci;
	}

	/**
	 * Return the JMenuItemIndici property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemIndici() {
		if (jMenuItemIndici == null) {
			try {
				// No toolbar button has the suffix Indici, so settaToolBar never looks this item
				// up.
				jMenuItemIndici = new JMenuItemAlvirex();
				jMenuItemIndici.setName("JMenuItemIndici");
				jMenuItemIndici.getAccessibleContext().setAccessibleName("Voce di menu Indici di Coerenza");
				jMenuItemIndici.getAccessibleContext().setAccessibleDescription("Voce di menu Indici di Coerenza");
				jMenuItemIndici.setMnemonic('n');
				jMenuItemIndici.setText("Indici di coerenza");
				jMenuItemIndici.setEnabled(false);
				jMenuItemIndici.setActionCommand("Indici");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemIndici;
	}

	/**
	 * Return the JMenuItemInformazioni property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemInformazioni() {
		if (jMenuItemInformazioni == null) {
			try {
				// Configured like the other items: disabled, and with no action command.
				jMenuItemInformazioni = new JMenuItemAlvirex();
				jMenuItemInformazioni.setName("JMenuItemInformazioni");
				jMenuItemInformazioni.getAccessibleContext().setAccessibleName("Voce di menu Informazioni");
				jMenuItemInformazioni.getAccessibleContext().setAccessibleDescription("Voce di menu Informazioni");
				jMenuItemInformazioni.setMnemonic('I');
				jMenuItemInformazioni.setText("Informazioni");
				jMenuItemInformazioni.setEnabled(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemInformazioni;
	}

	/**
	 * Return the JMenuItemInformazioniGenerali property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemInformazioniGenerali() {
		if (jMenuItemInformazioniGenerali == null) {
			try {
				// settaToolBar pairs items and buttons by component name, and no toolbar button is
				// named JToolBarButtonInformazioniGenerali, so this item's state is never copied
				// onto a button.
				jMenuItemInformazioniGenerali = new JMenuItemAlvirex();
				jMenuItemInformazioniGenerali.getAccessibleContext().setAccessibleName(
						"Voce di menu Informazioni Generali");
				jMenuItemInformazioniGenerali.getAccessibleContext().setAccessibleDescription(
						"Voce di menu Informazioni Generali");
				jMenuItemInformazioniGenerali.setName("JMenuItemInformazioniGenerali");
				jMenuItemInformazioniGenerali.setMnemonic('I');
				jMenuItemInformazioniGenerali.setText("Informazioni Generali");
				jMenuItemInformazioniGenerali.setEnabled(false);
				jMenuItemInformazioniGenerali.setActionCommand("InformazioniGenerali");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemInformazioniGenerali;
	}

	/**
	 * Return the JMenuItemIstruzioni property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemIstruzioni() {
		if (jMenuItemIstruzioni == null) {
			try {
				// First of the seven items in the Studio di Settore submenu.
				jMenuItemIstruzioni = new JMenuItemAlvirex();
				jMenuItemIstruzioni.setName("JMenuItemIstruzioni");
				jMenuItemIstruzioni.getAccessibleContext().setAccessibleName(
						"Voce di menu Istruzioni per la compilazione");
				jMenuItemIstruzioni.getAccessibleContext().setAccessibleDescription(
						"Voce di menu Istruzioni per la compilazione");
				jMenuItemIstruzioni.setMnemonic('s');
				jMenuItemIstruzioni.setText("Istruzioni per la compilazione");
				jMenuItemIstruzioni.setEnabled(false);
				jMenuItemIstruzioni.setActionCommand("Istruzioni");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemIstruzioni;
	}

	/**
	 * Return the JMenuItemNormalitaImprese property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemNormalitaImprese() {
		if (jMenuItemNormalitaImprese == null) {
			try {
				// The visible text spells the accented letter with an apostrophe, while the
				// accessible name uses the accented form. Only the name and the command matter to
				// lookups.
				jMenuItemNormalitaImprese = new JMenuItemAlvirex();
				jMenuItemNormalitaImprese.getAccessibleContext().setAccessibleName("Voce di menu Normalità imprese");
				jMenuItemNormalitaImprese.getAccessibleContext().setAccessibleDescription(
						"Voce di menu Normalità imprese");
				jMenuItemNormalitaImprese.setName("JMenuItemNormalitaImprese");
				jMenuItemNormalitaImprese.setText("Normalita' Imprese");
				jMenuItemNormalitaImprese.setMnemonic('P');
				jMenuItemNormalitaImprese.setEnabled(false);
				jMenuItemNormalitaImprese.setActionCommand("NormalitaImprese");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemNormalitaImprese;
	}

	/**
	 * Return the JMenuItemNormalitaAutonomo property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemNormalitaAutonomo() {
		if (jMenuItemNormalitaAutonomo == null) {
			try {
				// Listed after NormalitaImprese and before Normalita in the Studio di Settore
				// submenu; the name and the command both end in NormalitaAutonomo.
				jMenuItemNormalitaAutonomo = new JMenuItemAlvirex();
				jMenuItemNormalitaAutonomo.getAccessibleContext().setAccessibleName(
						"Voce di menu Normalità Lavoro autonomo");
				jMenuItemNormalitaAutonomo.getAccessibleContext().setAccessibleDescription(
						"Voce di menu Normalità Lavoro autonomo");
				jMenuItemNormalitaAutonomo.setName("JMenuItemNormalitaAutonomo");
				jMenuItemNormalitaAutonomo.setText("Normalita' Lavoro autonomo");
				jMenuItemNormalitaAutonomo.setMnemonic('L');
				jMenuItemNormalitaAutonomo.setEnabled(false);
				jMenuItemNormalitaAutonomo.setActionCommand("NormalitaAutonomo");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemNormalitaAutonomo;
	}

	/**
	 * Return the JMenuItemModalitaOperative property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemModalitaOperative() {
		if (jMenuItemModalitaOperative == null) {
			try {
				// settaToolBar pairs this item with the help button, whose name suffix is
				// ModalitaOperative, so this item's enabled flag decides whether that button can
				// be clicked.
				jMenuItemModalitaOperative = new JMenuItemAlvirex();
				jMenuItemModalitaOperative.setName("JMenuItemModalitaOperative");
				jMenuItemModalitaOperative.getAccessibleContext().setAccessibleName(
						"Voce di menu Guida operativa di Alvirex");
				jMenuItemModalitaOperative.getAccessibleContext().setAccessibleDescription(
						"Voce di menu Guida operativa di Alvirex");
				jMenuItemModalitaOperative.setMnemonic('G');
				jMenuItemModalitaOperative.setText("Guida operativa di Alvirex");
				jMenuItemModalitaOperative.setEnabled(false);
				jMenuItemModalitaOperative.setActionCommand("ModalitaOperative");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemModalitaOperative;
	}

	/**
	 * Return the JMenuItemNormativa property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemNormativa() {
		if (jMenuItemNormativa == null) {
			try {
				// Disabled at creation; its action command falls back to the text Normativa in
				// plain AbstractButton.
				jMenuItemNormativa = new JMenuItemAlvirex();
				jMenuItemNormativa.getAccessibleContext().setAccessibleName("Voce di menu Normativa");
				jMenuItemNormativa.getAccessibleContext().setAccessibleDescription("Voce di menu Normativa");
				jMenuItemNormativa.setName("JMenuItemNormativa");
				jMenuItemNormativa.setMnemonic('N');
				jMenuItemNormativa.setText("Normativa");
				jMenuItemNormativa.setEnabled(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemNormativa;
	}

	/**
	 * Return the JMenuItemNuova property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemNuova() {
		if (jMenuItemNuova == null) {
			try {
				// The first toolbar button in settaToolBar's loop is paired with this item through
				// the suffix Nuova.
				jMenuItemNuova = new JMenuItemAlvirex();
				jMenuItemNuova.setName("JMenuItemNuova");
				jMenuItemNuova.getAccessibleContext().setAccessibleName("Voce di menu Nuova");
				jMenuItemNuova.getAccessibleContext().setAccessibleDescription("Voce di menu Nuova");
				jMenuItemNuova.setMnemonic('N');
				jMenuItemNuova.setText("Nuova");
				jMenuItemNuova.setEnabled(false);
				jMenuItemNuova.setActionCommand("Nuova");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemNuova;
	}

	/**
	 * Return the JMenuItemNuovaAcquisizione property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemNuovaAcquisizione() {
		if (jMenuItemNuovaAcquisizione == null) {
			try {
				// The action command is the literal Aquisizione, and listeners must compare
				// against that exact string.
				jMenuItemNuovaAcquisizione = new JMenuItemAlvirex();
				jMenuItemNuovaAcquisizione.setName("JMenuItemNuovaAcquisizione");
				jMenuItemNuovaAcquisizione.getAccessibleContext().setAccessibleName(
						"Voce di menu Acquisizione archivi esterni");
				jMenuItemNuovaAcquisizione.getAccessibleContext().setAccessibleDescription(
						"Voce di menu Acquisizione archivi esterni");
				jMenuItemNuovaAcquisizione.setMnemonic('A');
				jMenuItemNuovaAcquisizione.setText("Acquisizione archivi esterni");
				jMenuItemNuovaAcquisizione.setEnabled(false);
				jMenuItemNuovaAcquisizione.setActionCommand("Aquisizione");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemNuovaAcquisizione;
	}

	/**
	 * Return the JMenuItemPredisposizione property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemPredisposizione() {
		if (jMenuItemPredisposizione == null) {
			try {
				// setVisible(true) restates the default for a new JMenuItem. The enabled flag set
				// here is what settaToolBar copies onto jToolBarButtonPredisposizione.
				jMenuItemPredisposizione = new JMenuItemAlvirex();
				jMenuItemPredisposizione.setName("JMenuItemPredisposizione");
				jMenuItemPredisposizione.getAccessibleContext().setAccessibleName(
						"Voce di menu Elenco posizioni trasferibili");
				jMenuItemPredisposizione.getAccessibleContext().setAccessibleDescription(
						"Voce di menu Elenco posizioni trasferibili");
				jMenuItemPredisposizione.setMnemonic('P');
				jMenuItemPredisposizione.setText("Elenco posizioni trasferibili");
				jMenuItemPredisposizione.setVisible(true);
				jMenuItemPredisposizione.setEnabled(false);
				jMenuItemPredisposizione.setActionCommand("Predisposizione");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemPredisposizione;
	}

	/**
	 * Return the JMenuItemRipristinoArchivi property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemRipristinoArchivi() {
		if (jMenuItemRipristinoArchivi == null) {
			try {
				// Last of the three items in the Utilita menu, after Visualizzazione elenchi and
				// Salvataggio archivi.
				jMenuItemRipristinoArchivi = new JMenuItemAlvirex();
				jMenuItemRipristinoArchivi.setName("JMenuItemRipristinoArchivi");
				jMenuItemRipristinoArchivi.getAccessibleContext().setAccessibleName("Voce di menu Ripristino archivi");
				jMenuItemRipristinoArchivi.getAccessibleContext().setAccessibleDescription(
						"Voce di menu Ripristino archivi");
				jMenuItemRipristinoArchivi.setMnemonic('R');
				jMenuItemRipristinoArchivi.setText("Ripristino archivi");
				jMenuItemRipristinoArchivi.setEnabled(false);
				jMenuItemRipristinoArchivi.setActionCommand("RipristinoArchivi");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemRipristinoArchivi;
	}

	/**
	 * Return the JMenuItemSalva property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemSalva() {
		if (jMenuItemSalva == null) {
			try {
				// No action command is set, so in plain AbstractButton the command is the text,
				// Salva, the same as the explicit command on jToolBarButtonSalva.
				jMenuItemSalva = new JMenuItemAlvirex();
				jMenuItemSalva.getAccessibleContext().setAccessibleName("Voce di menu Salva");
				jMenuItemSalva.getAccessibleContext().setAccessibleDescription("Voce di menu Salva");
				jMenuItemSalva.setName("JMenuItemSalva");
				jMenuItemSalva.setMnemonic('S');
				jMenuItemSalva.setText("Salva");
				jMenuItemSalva.setEnabled(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemSalva;
	}

	/**
	 * Return the JMenuItemSalvaAnnoAttuale property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemSalvaAnnoAttuale() {
		if (jMenuItemSalvaAnnoAttuale == null) {
			try {
				// The name ends in SalvaAnnoAttuale, while the text and the command are fixed
				// literals. A listener must match the command string exactly as written here.
				jMenuItemSalvaAnnoAttuale = new JMenuItemAlvirex();
				jMenuItemSalvaAnnoAttuale.getAccessibleContext().setAccessibleName("Voce di menu Salva anno attuale");
				jMenuItemSalvaAnnoAttuale.getAccessibleContext().setAccessibleDescription(
						"Voce di menu Salva anno attuale");
				jMenuItemSalvaAnnoAttuale.setName("JMenuItemSalvaAnnoAttuale");
				jMenuItemSalvaAnnoAttuale.setMnemonic('a');
				jMenuItemSalvaAnnoAttuale.setText("Salva anno 2008");
				jMenuItemSalvaAnnoAttuale.setEnabled(false);
				jMenuItemSalvaAnnoAttuale.setActionCommand("SalvaAnno2008");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemSalvaAnnoAttuale;
	}

	/**
	 * Return the JMenuItemSalvataggioArchivi property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemSalvataggioArchivi() {
		if (jMenuItemSalvataggioArchivi == null) {
			try {
				// Second item of the Utilita menu; its command is SalvataggioArchivi.
				jMenuItemSalvataggioArchivi = new JMenuItemAlvirex();
				jMenuItemSalvataggioArchivi.setName("JMenuItemSalvataggioArchivi");
				jMenuItemSalvataggioArchivi.getAccessibleContext().setAccessibleName(
						"Voce di menu Salvataggio archivi");
				jMenuItemSalvataggioArchivi.getAccessibleContext().setAccessibleDescription(
						"Voce di menu Salvataggio archivi");
				jMenuItemSalvataggioArchivi.setMnemonic('S');
				jMenuItemSalvataggioArchivi.setText("Salvataggio archivi");
				jMenuItemSalvataggioArchivi.setEnabled(false);
				jMenuItemSalvataggioArchivi.setActionCommand("SalvataggioArchivi");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemSalvataggioArchivi;
	}

	/**
	 * Return the JMenuItemStampa property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemStampa() {
		if (jMenuItemStampa == null) {
			try {
				jMenuItemStampa = new JMenuItemAlvirex();
				jMenuItemStampa.getAccessibleContext().setAccessibleName("Voce di menu Stampa");
				jMenuItemStampa.getAccessibleContext().setAccessibleDescription("Voce di menu Stampa");
				jMenuItemStampa.setName("JMenuItemStampa");
				// setMnemonic(char) maps the lowercase t to the T key. The underline goes under
				// the first matching letter of the text, which is index 1 of Stampa.
				jMenuItemStampa.setMnemonic('t');
				jMenuItemStampa.setText("Stampa");
				jMenuItemStampa.setEnabled(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemStampa;
	}

	/**
	 * Return the JMenuItemTerritorialita property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemTerritorialita() {
		if (jMenuItemTerritorialita == null) {
			try {
				// Third item of the Studio di Settore submenu, with the command Territorialita.
				jMenuItemTerritorialita = new JMenuItemAlvirex();
				jMenuItemTerritorialita.setName("JMenuItemTerritorialita");
				jMenuItemTerritorialita.getAccessibleContext().setAccessibleName("Voce di menu Territorialità");
				jMenuItemTerritorialita.getAccessibleContext().setAccessibleDescription("Voce di menu Territorialità");
				jMenuItemTerritorialita.setMnemonic('T');
				jMenuItemTerritorialita.setText("Territorialita'");
				jMenuItemTerritorialita.setEnabled(false);
				jMenuItemTerritorialita.setActionCommand("Territorialita");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemTerritorialita;
	}

	/**
	 * Return the JMenuItemVisualizzazioneElenchi property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemVisualizzazioneElenchi() {
		if (jMenuItemVisualizzazioneElenchi == null) {
			try {
				// The command Elenchi is shared with jToolBarButtonVisualizzazioneElenchi, while
				// settaToolBar pairs the two through the longer suffix VisualizzazioneElenchi.
				jMenuItemVisualizzazioneElenchi = new JMenuItemAlvirex();
				jMenuItemVisualizzazioneElenchi.getAccessibleContext().setAccessibleName(
						"Voce di menu Visualizzazione Elenchi");
				jMenuItemVisualizzazioneElenchi.getAccessibleContext().setAccessibleDescription(
						"Voce di menu Visualizzazione Elenchi");
				jMenuItemVisualizzazioneElenchi.setName("JMenuItemVisualizzazioneElenchi");
				jMenuItemVisualizzazioneElenchi.setMnemonic('V');
				jMenuItemVisualizzazioneElenchi.setText("Visualizzazione elenchi");
				jMenuItemVisualizzazioneElenchi.setEnabled(false);
				jMenuItemVisualizzazioneElenchi.setActionCommand("Elenchi");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemVisualizzazioneElenchi;
	}

	/**
	 * Return the JMenuPosizione property value.
	 * 
	 * @return JMenu
	 */
	private JMenu getJMenuPosizione() {
		if (jMenuPosizione == null) {
			try {
				// The popup order is Nuova, Apri, Chiudi, Salva, SalvaAnnoAttuale, Elimina,
				// Stampa, a separator, then Esci. getAllMenuItems indexes the eight items and
				// skips jSeparator1.
				jMenuPosizione = new JMenuAlvirex();
				jMenuPosizione.getAccessibleContext().setAccessibleName("Menu Posizione");
				jMenuPosizione.getAccessibleContext().setAccessibleDescription("Menu Posizione");
				jMenuPosizione.setBackground(new Color(198, 198, 198));
				jMenuPosizione.setName("JMenuPosizione");
				jMenuPosizione.setMnemonic('P');
				jMenuPosizione.setText("Posizione");
				jMenuPosizione.add(getJMenuItemNuova());
				jMenuPosizione.add(getJMenuItemApri());
				jMenuPosizione.add(getJMenuItemChiudi());
				jMenuPosizione.add(getJMenuItemSalva());
				jMenuPosizione.add(getJMenuItemSalvaAnnoAttuale());
				jMenuPosizione.add(getJMenuItemElimina());
				jMenuPosizione.add(getJMenuItemStampa());
				jMenuPosizione.add(getJSeparator1());
				jMenuPosizione.add(getJMenuItemEsci());
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuPosizione;
	}

	/**
	 * Return the JMenuSogei property value.
	 * 
	 * @return JMenu
	 */
	private JMenu getJMenuSogei() {
		if (jMenuSogei == null) {
			try {
				// A menu that shows only a logo and has no items. It is the last element on the
				// bar, after the spacer menu.
				jMenuSogei = new JMenuAlvirex();
				jMenuSogei.setBackground(new Color(198, 198, 198));
				jMenuSogei.getAccessibleContext().setAccessibleName("Menu Acme");
				jMenuSogei.getAccessibleContext().setAccessibleDescription("Menu Acme");
				jMenuSogei.setName("JMenuSogei");
				jMenuSogei.setText("");
				// ImageIcon(String) reads the file from a path relative to the process working
				// directory. If the file is missing, the icon simply has no image and no exception
				// is thrown.
				jMenuSogei.setIcon(new ImageIcon("immagini/logo_alvirex.gif"));
				jMenuSogei.setBorderPainted(false);
				// With no popup border and no items, opening this menu shows nothing visible.
				jMenuSogei.getPopupMenu().setBorder(null);
				jMenuSogei.setSelected(false);
				jMenuSogei.setFocusPainted(false);
				// Pressing a JMenu selects it. Each handler below resets the selection so the logo
				// never stays highlighted, and the click itself opens the information dialog.
				jMenuSogei.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent event) {
						jMenuSogei.setSelected(false);
						// The message is rebuilt on every click: the version string formatted by
						// MetodiUtili.formattaVersione and the running JVM's java.version,
						// followed by fixed requirement lines. FrmMain.this places the dialog
						// relative to the frame.
						JOptionPane.showMessageDialog(FrmMain.this,
								"____________________________________________________\n"
										+ "Versione: "
										+ MetodiUtili.formattaVersione("010004")
										+ "\n"
										+ "Virtual Machine: "
										+ System.getProperty("java.version")
										+ "\n"
										+ "____________________________________________________\n"
										+ "Requisiti HW/SW:\n"
										+ "Ambiente Windows: \n" + "   -velocità processore: almeno 1 GHz\n"
										+ "   -almeno 128 Mb di memoria RAM\n" + "Ambiente Unix/Linux: \n"
										+ "   -velocità processore: almeno 1 GHz\n" + "   -almeno 128 Mb di memoria RAM\n"
										+ "Ambiente Macintosh: \n" + "   -Processore 200 MHZ\n"
										+ "   -almeno 128 Mb di memoria RAM\n"
										+ "____________________________________________________\n", "GE.RI.CO.",
								JOptionPane.INFORMATION_MESSAGE);

					}

					@Override
					public void mousePressed(MouseEvent event) {
						jMenuSogei.setSelected(false);
					}

					@Override
					public void mouseEntered(MouseEvent event) {
						jMenuSogei.setSelected(false);
						// Swapping icons on enter and exit gives the logo a hover image, much as
						// the rollover icons do for the toolbar buttons.
						jMenuSogei.setIcon(new ImageIcon("immagini/h_logo_alvirex.gif"));
					}

					@Override
					public void mouseExited(MouseEvent event) {
						jMenuSogei.setSelected(false);
						jMenuSogei.setIcon(new ImageIcon("immagini/logo_alvirex.gif"));
					}
				});
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuSogei;
	}

	/**
	 * Return the JMenuSpazio property value.
	 * 
	 * @return JMenu
	 */
	private JMenu getJMenuSpazio() {
		if (jMenuSpazio == null) {
			try {
				// Blank text made of spaces, disabled and with no items. It takes up width on the
				// bar between Aiuto and the logo menu, and because it is disabled it cannot be
				// opened.
				jMenuSpazio = new JMenuAlvirex();
				jMenuSpazio.getAccessibleContext().setAccessibleName("Menu Spazio");
				jMenuSpazio.getAccessibleContext().setAccessibleDescription("Menu Spazio");
				jMenuSpazio.setBackground(new Color(198, 198, 198));
				jMenuSpazio.setName("JMenuSpazio");
				jMenuSpazio.setText("             ");
				jMenuSpazio.setEnabled(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuSpazio;
	}

	/**
	 * Return the JMenuStrumenti property value.
	 * 
	 * @return JMenu
	 */
	private JMenu getJMenuStrumenti() {
		if (jMenuStrumenti == null) {
			try {
				// Holds Applica studio, a separator, then Applica riduzioni. The accessible name
				// and the text say Calcolo, while the component name stays JMenuStrumenti.
				jMenuStrumenti = new JMenuAlvirex();
				jMenuStrumenti.getAccessibleContext().setAccessibleName("Menu Calcolo");
				jMenuStrumenti.getAccessibleContext().setAccessibleDescription("Menu Calcolo");
				jMenuStrumenti.setBackground(new Color(198, 198, 198));
				jMenuStrumenti.setName("JMenuStrumenti");
				jMenuStrumenti.setMnemonic('C');
				jMenuStrumenti.setText("Calcolo");
				jMenuStrumenti.setActionCommand("Strumenti");
				jMenuStrumenti.add(getJMenuItemApplicaStudio());
				jMenuStrumenti.add(getJSeparator2());
				jMenuStrumenti.add(getJMenuItemCalcoloRiduzioni());
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuStrumenti;
	}

	/**
	 * Return the JMenuStudioDiSettore property value.
	 * 
	 * @return JMenu
	 */
	private JMenu getJMenuStudioDiSettore() {
		if (jMenuStudioDiSettore == null) {
			try {
				// Built enabled even though its items, except Normalita, start disabled, so the
				// submenu can be opened before anything enables its entries.
				jMenuStudioDiSettore = new JMenuAlvirex();
				jMenuStudioDiSettore.getAccessibleContext().setAccessibleName("Menu Studio di settore");
				jMenuStudioDiSettore.getAccessibleContext().setAccessibleDescription("Menu Studio di settore");
				jMenuStudioDiSettore.setName("JMenuStudioDiSettore");
				jMenuStudioDiSettore.setText("Studio di Settore");
				jMenuStudioDiSettore.setMnemonic('S');
				jMenuStudioDiSettore.setActionCommand("StudioDiSettore");
				jMenuStudioDiSettore.setEnabled(true);
				jMenuStudioDiSettore.add(getJMenuItemIstruzioni());
				jMenuStudioDiSettore.add(getJMenuItemCluster());
				jMenuStudioDiSettore.add(getJMenuItemTerritorialita());
				jMenuStudioDiSettore.add(getJMenuItemIndici());
				jMenuStudioDiSettore.add(getJMenuItemNormalitaImprese());
				jMenuStudioDiSettore.add(getJMenuItemNormalitaAutonomo());
				jMenuStudioDiSettore.add(getJMenuItemNormalita());
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuStudioDiSettore;
	}

	/**
	 * Return the JMenuItemNormalita property value.
	 * 
	 * @return JMenuItem
	 */
	private JMenuItem getJMenuItemNormalita() {
		if (jMenuItemNormalita == null) {
			try {
				// This is the only menu item that this class builds enabled.
				jMenuItemNormalita = new JMenuItemAlvirex();
				jMenuItemNormalita.setName("JMenuItemNormalita");
				jMenuItemNormalita.getAccessibleContext().setAccessibleName("Voce di menù indici di normalità");
				jMenuItemNormalita.getAccessibleContext().setAccessibleDescription("Voce di menù indici di normalità");
				jMenuItemNormalita.setText("Indici di Normalita'");
				jMenuItemNormalita.setMnemonic('N');
				jMenuItemNormalita.setActionCommand("Normalita");
				jMenuItemNormalita.setEnabled(true);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuItemNormalita;
	}

	/**
	 * Return the JMenuUtilita property value.
	 * 
	 * @return JMenu
	 */
	private JMenu getJMenuUtilita() {
		if (jMenuUtilita == null) {
			try {
				jMenuUtilita = new JMenuAlvirex();
				jMenuUtilita.setBackground(new Color(198, 198, 198));
				jMenuUtilita.getAccessibleContext().setAccessibleName("Menu Utilità");
				jMenuUtilita.getAccessibleContext().setAccessibleDescription("Menu Utilità");
				jMenuUtilita.setName("JMenuUtilita");
				jMenuUtilita.setMnemonic('U');
				jMenuUtilita.setText("Utilita'");
				jMenuUtilita.setActionCommand("Utilita");
				jMenuUtilita.add(getJMenuItemVisualizzazioneElenchi());
				jMenuUtilita.add(getJMenuItemSalvataggioArchivi());
				jMenuUtilita.add(getJMenuItemRipristinoArchivi());
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jMenuUtilita;
	}

	/**
	 * Return the JSeparator1 property value.
	 * 
	 * @return JSeparator
	 */
	private JSeparator getJSeparator1() {
		if (jSeparator1 == null) {
			try {
				// A JSeparator is not a JMenuItemAlvirex, so getAllMenuItems leaves it out of the
				// table.
				jSeparator1 = new JSeparator();
				jSeparator1.getAccessibleContext().setAccessibleName("Separatore 1");
				jSeparator1.getAccessibleContext().setAccessibleDescription("Separatore 1");
				jSeparator1.setName("JSeparator1");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jSeparator1;
	}

	/**
	 * Return the JSeparator2 property value.
	 * 
	 * @return JSeparator
	 */
	private JSeparator getJSeparator2() {
		if (jSeparator2 == null) {
			try {
				jSeparator2 = new JSeparator();
				jSeparator2.setName("JSeparator2");
				jSeparator2.getAccessibleContext().setAccessibleName("Separatore 2");
				jSeparator2.getAccessibleContext().setAccessibleDescription("Separatore 2");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jSeparator2;
	}

	/**
	 * Return the JSeparator3 property value.
	 * 
	 * @return JSeparator
	 */
	private JSeparator getJSeparator3() {
		if (jSeparator3 == null) {
			try {
				jSeparator3 = new JSeparator();
				jSeparator3.setName("JSeparator3");
				jSeparator3.getAccessibleContext().setAccessibleName("Separatore 3");
				jSeparator3.getAccessibleContext().setAccessibleDescription("Separatore 3");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jSeparator3;
	}

	/**
	 * Return the JStatusBar property value.
	 * 
	 * @return JLabel
	 */
	private JLabel getJStatusBar() {
		if (jStatusBar == null) {
			try {
				jStatusBar = new JLabel();
				jStatusBar.setName("JStatusBar");
				// A single space instead of an empty string gives the label a text height, so the
				// status row keeps its place at the bottom before the first message is set.
				jStatusBar.setText(" ");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jStatusBar;
	}

	/**
	 * Return the JToolBarButtonApplicaMarginali property value.
	 * 
	 * @return JButton
	 */
	private JButton getJToolBarButtonApplicaMarginali() {
		if (jToolBarButtonApplicaMarginali == null) {
			try {
				// Three icon files cover the normal, hover and disabled states. setRolloverIcon
				// also turns rollover on for the button.
				jToolBarButtonApplicaMarginali = new JButton();
				jToolBarButtonApplicaMarginali.setName("JToolBarButtonApplicaMarginali");
				jToolBarButtonApplicaMarginali.getAccessibleContext().setAccessibleName("Pulsante Applica Marginali");
				jToolBarButtonApplicaMarginali.getAccessibleContext().setAccessibleDescription(
						"Pulsante Applica Marginali");
				jToolBarButtonApplicaMarginali.setToolTipText("Applica Marginali");
				jToolBarButtonApplicaMarginali.setActionCommand("ApplicaMarginali");
				jToolBarButtonApplicaMarginali.setMargin(new java.awt.Insets(0, 0, 0, 0));
				jToolBarButtonApplicaMarginali.setIcon(new ImageIcon(
						"immagini/ico_appmargi.gif"));
				jToolBarButtonApplicaMarginali.setRolloverIcon((new ImageIcon("immagini/h_ico_appmargi.gif")));
				jToolBarButtonApplicaMarginali.setDisabledIcon((new ImageIcon("immagini/d_ico_appmargi.gif")));
				// The 33x31 preferred size, together with zero margins and no border, makes the
				// clickable area just the icon cell.
				jToolBarButtonApplicaMarginali.setPreferredSize(new java.awt.Dimension(33, 31));
				jToolBarButtonApplicaMarginali.setBorder(null);
				jToolBarButtonApplicaMarginali.setFocusPainted(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jToolBarButtonApplicaMarginali;
	}

	/**
	 * Return the JToolBarButtonApplicaStudio property value.
	 * 
	 * @return JButton
	 */
	private JButton getJToolBarButtonApplicaStudio() {
		if (jToolBarButtonApplicaStudio == null) {
			try {
				// settaToolBar enables or disables this button from getJMenuItemApplicaStudio
				// through the name suffix ApplicaStudio.
				jToolBarButtonApplicaStudio = new JButton();
				jToolBarButtonApplicaStudio.setName("JToolBarButtonApplicaStudio");
				jToolBarButtonApplicaStudio.getAccessibleContext().setAccessibleName("Pulsante Applica Studio");
				jToolBarButtonApplicaStudio.getAccessibleContext().setAccessibleDescription("Pulsante Applica Studio");
				jToolBarButtonApplicaStudio.setToolTipText("Applica studio");
				jToolBarButtonApplicaStudio.setActionCommand("ApplicaStudio");
				jToolBarButtonApplicaStudio.setMargin(new java.awt.Insets(0, 0, 0, 0));
				jToolBarButtonApplicaStudio.setIcon(new ImageIcon("immagini/ico_appstudio.gif"));
				jToolBarButtonApplicaStudio.setRolloverIcon((new ImageIcon("immagini/h_ico_appstudio.gif")));
				jToolBarButtonApplicaStudio.setDisabledIcon((new ImageIcon("immagini/d_ico_appstudio.gif")));
				jToolBarButtonApplicaStudio.setPreferredSize(new java.awt.Dimension(33, 31));
				jToolBarButtonApplicaStudio.setBorder(null);
				jToolBarButtonApplicaStudio.setFocusPainted(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jToolBarButtonApplicaStudio;
	}

	/**
	 * Return the JToolBarButtonApri property value.
	 * 
	 * @return JButton
	 */
	private JButton getJToolBarButtonApri() {
		if (jToolBarButtonApri == null) {
			try {
				jToolBarButtonApri = new JButton();
				jToolBarButtonApri.setName("JToolBarButtonApri");
				jToolBarButtonApri.getAccessibleContext().setAccessibleName("Apri");
				jToolBarButtonApri.getAccessibleContext().setAccessibleDescription("Apri");
				jToolBarButtonApri.setToolTipText("Apri");
				jToolBarButtonApri.setActionCommand("Apri");
				jToolBarButtonApri.setMargin(new java.awt.Insets(0, 0, 0, 0));
				jToolBarButtonApri.setIcon(new ImageIcon("immagini/ico_apri.gif"));
				jToolBarButtonApri.setRolloverIcon((new ImageIcon("immagini/h_ico_apri.gif")));
				jToolBarButtonApri.setDisabledIcon((new ImageIcon("immagini/d_ico_apri.gif")));
				jToolBarButtonApri.setPreferredSize(new java.awt.Dimension(33, 31));
				jToolBarButtonApri.setBorder(null);
				jToolBarButtonApri.setFocusPainted(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jToolBarButtonApri;
	}

	/**
	 * Return the JToolBarButtonChiudi property value.
	 * 
	 * @return JButton
	 */
	private JButton getJToolBarButtonChiudi() {
		if (jToolBarButtonChiudi == null) {
			try {
				// Without a disabled icon Swing would draw a greyed copy of the normal icon; here
				// a dedicated image is supplied for that state.
				jToolBarButtonChiudi = new JButton();
				jToolBarButtonChiudi.setName("JToolBarButtonChiudi");
				jToolBarButtonChiudi.getAccessibleContext().setAccessibleName("Chiudi");
				jToolBarButtonChiudi.getAccessibleContext().setAccessibleDescription("Chiudi");
				jToolBarButtonChiudi.setToolTipText("Chiudi");
				jToolBarButtonChiudi.setSelectedIcon(null);
				jToolBarButtonChiudi.setActionCommand("Chiudi");
				jToolBarButtonChiudi.setMargin(new java.awt.Insets(0, 0, 0, 0));
				jToolBarButtonChiudi.setIcon(new ImageIcon("immagini/ico_chiudi.gif"));
				jToolBarButtonChiudi.setRolloverIcon((new ImageIcon("immagini/h_ico_chiudi.gif")));
				jToolBarButtonChiudi.setDisabledIcon((new ImageIcon("immagini/d_ico_chiudi.gif")));
				jToolBarButtonChiudi.setPreferredSize(new java.awt.Dimension(33, 31));
				jToolBarButtonChiudi.setBorder(null);
				jToolBarButtonChiudi.setFocusPainted(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jToolBarButtonChiudi;
	}

	/**
	 * gives the JToolBarButtonChiudi reference
	 */
	public JButton giveJToolBarButtonChiudi() {
		// Exposes the private lazy getter and returns the same instance that sits in the toolbar.
		// If gettoolBar has not run yet, the button is created here and belongs to no toolbar.
		return this.getJToolBarButtonChiudi();
	}

	/**
	 * Return the JToolBarButtonElimina property value.
	 * 
	 * @return JButton
	 */
	private JButton getJToolBarButtonElimina() {
		if (jToolBarButtonElimina == null) {
			try {
				jToolBarButtonElimina = new JButton();
				jToolBarButtonElimina.setName("JToolBarButtonElimina");
				jToolBarButtonElimina.getAccessibleContext().setAccessibleName("Elimina");
				jToolBarButtonElimina.getAccessibleContext().setAccessibleDescription("Elimina");
				jToolBarButtonElimina.setToolTipText("Elimina");
				jToolBarButtonElimina.setActionCommand("Elimina");
				jToolBarButtonElimina.setMargin(new java.awt.Insets(0, 0, 0, 0));
				jToolBarButtonElimina.setIcon(new ImageIcon("immagini/ico_elimina.gif"));
				jToolBarButtonElimina.setRolloverIcon((new ImageIcon("immagini/h_ico_elimina.gif")));
				jToolBarButtonElimina.setDisabledIcon((new ImageIcon("immagini/d_ico_elimina.gif")));
				jToolBarButtonElimina.setPreferredSize(new java.awt.Dimension(33, 31));
				jToolBarButtonElimina.setBorder(null);
				jToolBarButtonElimina.setFocusPainted(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jToolBarButtonElimina;
	}

	/**
	 * Return the JToolBarButtonModalitaOperative property value.
	 * 
	 * @return JButton
	 */
	private JButton getJToolBarButtonModalitaOperative() {
		if (jToolBarButtonInformazioniGenerali == null) {
			try {
				// The name set here, not the field name, is what getAllMenuItems uses as its key
				// and what settaToolBar cuts its suffix from.
				jToolBarButtonInformazioniGenerali = new JButton();
				jToolBarButtonInformazioniGenerali.setName("JToolBarButtonModalitaOperative");
				jToolBarButtonInformazioniGenerali.getAccessibleContext().setAccessibleName("Pulsante Guida Operativa");
				jToolBarButtonInformazioniGenerali.getAccessibleContext().setAccessibleDescription(
						"Guida Operativa di Alvirex");
				jToolBarButtonInformazioniGenerali.setToolTipText("Guida operativa di Alvirex");
				jToolBarButtonInformazioniGenerali.setActionCommand("ModalitaOperative");
				jToolBarButtonInformazioniGenerali.setMargin(new java.awt.Insets(0, 0, 0, 0));
				jToolBarButtonInformazioniGenerali.setIcon(new ImageIcon("immagini/ico_aiuto.gif"));
				jToolBarButtonInformazioniGenerali
						.setRolloverIcon((new ImageIcon("immagini/h_ico_aiuto.gif")));
				jToolBarButtonInformazioniGenerali
						.setDisabledIcon((new ImageIcon("immagini/d_ico_aiuto.gif")));
				jToolBarButtonInformazioniGenerali.setPreferredSize(new java.awt.Dimension(33, 31));
				jToolBarButtonInformazioniGenerali.setBorder(null);
				jToolBarButtonInformazioniGenerali.setFocusPainted(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jToolBarButtonInformazioniGenerali;
	}

	/**
	 * Return the JToolBarButtonNuova property value.
	 * 
	 * @return JButton
	 */
	private JButton getJToolBarButtonNuova() {
		if (jToolBarButtonNuova == null) {
			try {
				// Added to the toolbar with plain add(Component), unlike the buttons that follow
				// it.
				jToolBarButtonNuova = new JButton();
				jToolBarButtonNuova.setName("JToolBarButtonNuova");
				jToolBarButtonNuova.setToolTipText("Nuova");
				jToolBarButtonNuova.getAccessibleContext().setAccessibleName("Nuova");
				jToolBarButtonNuova.getAccessibleContext().setAccessibleDescription("Nuova");
				jToolBarButtonNuova.setSelectedIcon(null);
				jToolBarButtonNuova.setActionCommand("Nuova");
				jToolBarButtonNuova.setMargin(new java.awt.Insets(0, 0, 0, 0));
				jToolBarButtonNuova.setIcon(new ImageIcon("immagini/ico_nuova.gif"));
				jToolBarButtonNuova.setRolloverIcon((new ImageIcon("immagini/h_ico_nuova.gif")));
				jToolBarButtonNuova.setDisabledIcon((new ImageIcon("immagini/d_ico_nuova.gif")));
				jToolBarButtonNuova.setPreferredSize(new java.awt.Dimension(33, 31));
				jToolBarButtonNuova.setBorder(null);
				jToolBarButtonNuova.setFocusPainted(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jToolBarButtonNuova;
	}

	/**
	 * Return the JToolBarButtonPredisposizione property value.
	 * 
	 * @return JButton
	 */
	private JButton getJToolBarButtonPredisposizione() {
		if (jToolBarButtonPredisposizione == null) {
			try {
				// Paired by settaToolBar with getJMenuItemPredisposizione; both carry the command
				// Predisposizione.
				jToolBarButtonPredisposizione = new JButton();
				jToolBarButtonPredisposizione.setName("JToolBarButtonPredisposizione");
				jToolBarButtonPredisposizione.getAccessibleContext().setAccessibleName(
						"Pulsante elenco posizioni trasferibili");
				jToolBarButtonPredisposizione.getAccessibleContext().setAccessibleDescription(
						"Elenco posizioni trasferibili");
				jToolBarButtonPredisposizione.setToolTipText("Elenco posizioni trasferibili");
				jToolBarButtonPredisposizione.setActionCommand("Predisposizione");
				jToolBarButtonPredisposizione.setMargin(new java.awt.Insets(0, 0, 0, 0));
				jToolBarButtonPredisposizione.setIcon(new ImageIcon("immagini/ico_posizio.gif"));
				jToolBarButtonPredisposizione.setRolloverIcon((new ImageIcon(
						"immagini/h_ico_posizio.gif")));
				jToolBarButtonPredisposizione.setDisabledIcon((new ImageIcon(
						"immagini/d_ico_posizio.gif")));
				jToolBarButtonPredisposizione.setPreferredSize(new java.awt.Dimension(33, 31));
				jToolBarButtonPredisposizione.setBorder(null);
				jToolBarButtonPredisposizione.setFocusPainted(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jToolBarButtonPredisposizione;
	}

	/**
	 * Return the JToolBarButtonTrasferimento property value.
	 * 
	 * @return JButton
	 */
	private JButton getJToolBarButtonTrasferimento() {
		if (jToolBarButtonTrasferimento == null) {
			try {
				// Unlike the other buttons, it fixes minimum, maximum and preferred size at 36x36
				// and keeps its default border. Font style 1 is Font.BOLD.
				jToolBarButtonTrasferimento = new JButton();
				jToolBarButtonTrasferimento.setName("JToolBarButtonTrasferimento");
				jToolBarButtonTrasferimento.getAccessibleContext().setAccessibleName("Pulsante Trasferimento");
				jToolBarButtonTrasferimento.getAccessibleContext().setAccessibleDescription("Trasferimento");
				jToolBarButtonTrasferimento.setToolTipText("Trasferimento");
				jToolBarButtonTrasferimento.setHorizontalTextPosition(SwingConstants.CENTER);
				jToolBarButtonTrasferimento.setActionCommand("Trasferimento");
				jToolBarButtonTrasferimento.setMargin(new java.awt.Insets(0, 0, 0, 0));
				jToolBarButtonTrasferimento.setMinimumSize(new java.awt.Dimension(36, 36));
				jToolBarButtonTrasferimento.setText("");
				jToolBarButtonTrasferimento.setBackground(new java.awt.Color(204, 204, 204));
				jToolBarButtonTrasferimento.setMaximumSize(new java.awt.Dimension(36, 36));
				jToolBarButtonTrasferimento.setVerticalTextPosition(SwingConstants.BOTTOM);
				jToolBarButtonTrasferimento.setIcon(new ImageIcon("immagini/trasf2.gif"));
				jToolBarButtonTrasferimento.setPreferredSize(new java.awt.Dimension(36, 36));
				jToolBarButtonTrasferimento.setFont(new java.awt.Font("Dialog", 1, 12));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jToolBarButtonTrasferimento;
	}

	/**
	 * Return the JToolBarButtonVisualizzazioneElenchi property value.
	 * 
	 * @return JButton
	 */
	private JButton getJToolBarButtonVisualizzazioneElenchi() {
		if (jToolBarButtonVisualizzazioneElenchi == null) {
			try {
				// Same 33x31 icon-only layout as the other toolbar buttons, with normal, hover and
				// disabled images.
				jToolBarButtonVisualizzazioneElenchi = new JButton();
				jToolBarButtonVisualizzazioneElenchi.setName("JToolBarButtonVisualizzazioneElenchi");
				jToolBarButtonVisualizzazioneElenchi.getAccessibleContext().setAccessibleName(
						"Pulsante Visualizzazione Elenchi");
				jToolBarButtonVisualizzazioneElenchi.getAccessibleContext().setAccessibleDescription(
						"Visualizzazione elenchi");
				jToolBarButtonVisualizzazioneElenchi.setToolTipText("Visualizzazione elenchi");
				jToolBarButtonVisualizzazioneElenchi.setActionCommand("Elenchi");
				jToolBarButtonVisualizzazioneElenchi.setMargin(new java.awt.Insets(0, 0, 0, 0));
				jToolBarButtonVisualizzazioneElenchi.setIcon(new ImageIcon("immagini/ico_visualizza.gif"));
				jToolBarButtonVisualizzazioneElenchi.setRolloverIcon((new ImageIcon("immagini/h_ico_visualizza.gif")));
				jToolBarButtonVisualizzazioneElenchi.setDisabledIcon((new ImageIcon("immagini/d_ico_visualizza.gif")));
				jToolBarButtonVisualizzazioneElenchi.setPreferredSize(new java.awt.Dimension(33, 31));
				jToolBarButtonVisualizzazioneElenchi.setBorder(null);
				jToolBarButtonVisualizzazioneElenchi.setFocusPainted(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jToolBarButtonVisualizzazioneElenchi;
	}

	/**
	 * Return the toolBar property value.
	 * 
	 * @return JToolBar
	 */
	private JToolBar gettoolBar() {
		if (toolBar == null) {
			try {
				// The buttons' order here sets the order in which settaToolBar and getAllMenuItems
				// visit them: Nuova, Apri, Chiudi, Salva, Elimina, Stampa, ApplicaStudio,
				// Predisposizione, VisualizzazioneElenchi, ModalitaOperative, then the logo.
				toolBar = new JToolBar();
				toolBar.getAccessibleContext().setAccessibleName("Barra degli strumenti");
				toolBar.getAccessibleContext().setAccessibleDescription("Barra degli strumenti");
				toolBar.setBackground(IConstGraphics.GRIGIO_TOOLBAR);
				toolBar.setName("toolBar");
				toolBar.setAutoscrolls(true);
				// A toolbar that cannot float cannot be dragged out of the NORTH region.
				toolBar.setFloatable(false);
				toolBar.setBorder(null);
				// In BorderLayout's NORTH region only the preferred height, 48, is used. The width
				// always stretches to the frame, so on an 800 wide frame the strip is 800 wide,
				// not 1024.
				toolBar.setPreferredSize(new java.awt.Dimension(1024, 48));
				toolBar.add(getJToolBarButtonNuova());
				// The toolbar is already stored in the field, so gettoolBar returns it here
				// without rebuilding. The button's name is passed as the add call's constraint
				// argument.
				gettoolBar().add(getJToolBarButtonApri(), getJToolBarButtonApri().getName());
				gettoolBar().add(getJToolBarButtonChiudi(), getJToolBarButtonChiudi().getName());
				gettoolBar().add(getJToolBarButtonSalva(), getJToolBarButtonSalva().getName());
				gettoolBar().add(getJToolBarButtonElimina(), getJToolBarButtonElimina().getName());
				gettoolBar().add(getJToolBarButtonStampa(), getJToolBarButtonStampa().getName());

				gettoolBar().add(getJToolBarButtonApplicaStudio(), getJToolBarButtonApplicaStudio().getName());

				gettoolBar().add(getJToolBarButtonPredisposizione(), getJToolBarButtonPredisposizione().getName());
				gettoolBar().add(getJToolBarButtonVisualizzazioneElenchi(),
						getJToolBarButtonVisualizzazioneElenchi().getName());

				gettoolBar().add(getJToolBarButtonModalitaOperative(), getJToolBarButtonModalitaOperative().getName());

				// spazio tra i pulsanti e il logo a destra
				for (int z = 0; z < 15; z++)
					toolBar.addSeparator();
				// Added last, so the logo ends up at the right end of the button row.
				gettoolBar().add(getJToolBarButtonSogei(), getJToolBarButtonSogei().getName());
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return toolBar;
	}

	/**
	 * Return the JToolBarButtonSogei property value.
	 * 
	 * @return JButton
	 */
	private JButton getJToolBarButtonSogei() {
		if (jToolBarButtonSogei == null) {
			try {
				jToolBarButtonSogei = new JButton();
				jToolBarButtonSogei.setName("JToolBarButtonSogei");
				jToolBarButtonSogei.getAccessibleContext().setAccessibleName("Pulsante Acme");
				jToolBarButtonSogei.getAccessibleContext().setAccessibleDescription("Acme");
				jToolBarButtonSogei.setToolTipText("Acme");
				jToolBarButtonSogei.setActionCommand("Sogei");
				jToolBarButtonSogei.setMargin(new java.awt.Insets(0, 0, 0, 0));
				jToolBarButtonSogei.setIcon(new ImageIcon("immagini/logo_sogei.gif"));
				jToolBarButtonSogei.setRolloverIcon(new ImageIcon("immagini/logo_sogei.gif"));
				// The disabled icon is the same image as the normal one, so the button, which is
				// disabled below, shows the logo unchanged instead of a greyed copy.
				jToolBarButtonSogei.setDisabledIcon(new ImageIcon("immagini/logo_sogei.gif"));
				jToolBarButtonSogei.setPreferredSize(new java.awt.Dimension(50, 31));
				jToolBarButtonSogei.setBorder(null);
				// Disabled, so clicking the logo triggers no action on the button.
				jToolBarButtonSogei.setEnabled(false);
				jToolBarButtonSogei.setBorderPainted(false);
				jToolBarButtonSogei.setFocusPainted(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jToolBarButtonSogei;
	}

	/**
	 * Return the JToolBarButtonStampa property value.
	 * 
	 * @return JButton
	 */
	private JButton getJToolBarButtonStampa() {
		if (jToolBarButtonStampa == null) {
			try {
				// Paired by settaToolBar with getJMenuItemStampa through the suffix Stampa.
				jToolBarButtonStampa = new JButton();
				jToolBarButtonStampa.setName("JToolBarButtonStampa");
				jToolBarButtonStampa.getAccessibleContext().setAccessibleName("Pulsante Stampa");
				jToolBarButtonStampa.getAccessibleContext().setAccessibleDescription("Stampa");
				jToolBarButtonStampa.setToolTipText("Stampa");
				jToolBarButtonStampa.setActionCommand("Stampa");
				jToolBarButtonStampa.setMargin(new java.awt.Insets(0, 0, 0, 0));
				jToolBarButtonStampa.setIcon(new ImageIcon("immagini/ico_stampa.gif"));
				jToolBarButtonStampa.setRolloverIcon((new ImageIcon("immagini/h_ico_stampa.gif")));
				jToolBarButtonStampa.setDisabledIcon((new ImageIcon("immagini/d_ico_stampa.gif")));
				jToolBarButtonStampa.setPreferredSize(new java.awt.Dimension(33, 31));
				jToolBarButtonStampa.setBorder(null);
				jToolBarButtonStampa.setFocusPainted(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jToolBarButtonStampa;
	}

	/**
	 * Return the JToolBarButtonSalva property value.
	 * 
	 * @return JButton
	 */
	private JButton getJToolBarButtonSalva() {
		if (jToolBarButtonSalva == null) {
			try {
				// Paired by settaToolBar with getJMenuItemSalva through the suffix Salva.
				jToolBarButtonSalva = new JButton();
				jToolBarButtonSalva.setName("JToolBarButtonSalva");
				jToolBarButtonSalva.getAccessibleContext().setAccessibleName("Salva");
				jToolBarButtonSalva.getAccessibleContext().setAccessibleDescription("Salva");
				jToolBarButtonSalva.setToolTipText("Salva");
				jToolBarButtonSalva.setActionCommand("Salva");
				jToolBarButtonSalva.setMargin(new java.awt.Insets(0, 0, 0, 0));
				jToolBarButtonSalva.setIcon(new ImageIcon("immagini/ico_salva.gif"));
				jToolBarButtonSalva.setRolloverIcon((new ImageIcon("immagini/h_ico_salva.gif")));
				jToolBarButtonSalva.setDisabledIcon((new ImageIcon("immagini/d_ico_salva.gif")));
				jToolBarButtonSalva.setPreferredSize(new java.awt.Dimension(33, 31));
				jToolBarButtonSalva.setBorder(null);
				jToolBarButtonSalva.setFocusPainted(false);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jToolBarButtonSalva;
	}

	/**
	 * Gestione delle eccezioni durante la costruzione dei componenti: le
	 * eccezioni vengono ignorate.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * Inizializza la finestra: dimensioni, barra dei menu e contenuto.
	 */
	private void initialize() {
		// Everything inside the try runs in order. If one step throws, the steps after it are
		// skipped, yet the title below is still set because it lies outside the block.
		try {
			setName("FramePrincipale");
			// Closing the window does nothing by itself. A window listener, such as the one main
			// adds, must end the program or dispose of the frame.
			setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
			setTitle("GE.RI.CO.- Applicazione studi di settore");
			setSize(800, 600);
			// getFramePrincipaleJMenuBar and getJFrameContentPane build their components on first
			// call, so installing them here creates the full component tree.
			setJMenuBar(getFramePrincipaleJMenuBar());
			setContentPane(getJFrameContentPane());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
		// Replaces the shorter title set a few lines above with TITOLO_FINESTRA.
		setTitle(TITOLO_FINESTRA);
	}

	/**
	 * main entrypoint - starts the part when it is run as an application
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			FrmMain aFrmMain;
			// The constructor builds the whole frame before the listener is attached and before it
			// becomes visible.
			aFrmMain = new FrmMain();
			// Because the frame does nothing on close, this listener is what lets the window's
			// close button end the process with exit code 0.
			aFrmMain.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aFrmMain.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Eccezione verificatasi in main() di JFrame");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Switches the look and feel for the whole process, since UIManager state is global. Any
	 * failure is printed and the previous look and feel stays in place.
	 */
	private void setDefaultLAF() {
		try {
			// On Windows the native look and feel is used. Anywhere else, Metal is used with the
			// AlvirexMetal theme.
			if (System.getProperty("os.name").startsWith("Windows")) {
				// The look and feel is loaded by class name. If that class cannot be loaded, the
				// exception goes to the catch below and nothing changes.
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
				// Called from the constructor, before initialize, so it refreshes only the frame
				// and its root pane. Components created later get the new UI directly.
				SwingUtilities.updateComponentTreeUI(this);
			} else {
				MetalLookAndFeel laf = new MetalLookAndFeel();
				// The theme is set before setLookAndFeel, so Metal installs its defaults with
				// these colours and fonts.
				MetalLookAndFeel.setCurrentTheme(new AlvirexMetal());
				UIManager.setLookAndFeel(laf);
			}

		} catch (Exception exc) {
			System.out.println("-- CATTURATA ECCEZIONE --");
			exc.printStackTrace();
		}
	}

	/**
	 * Returns the same cached image as getIcon, loading it on first call. It sets nothing on the
	 * frame.
	 */
	Image setIcon() {
		if (iconImg == null)
			iconImg = Toolkit.getDefaultToolkit().getImage(IConst.ICONA_SOGEI);

		return iconImg;
	}

	/**
	 * Imposta il messaggio di status bar
	 */
	public void settaStatusBar(String stringa, Color colore) {
		// getJStatusBar creates the label if needed. On a frame built with the String constructor,
		// the label only shows once getJFrameContentPane has placed it.
		getJStatusBar().setForeground(colore);
		getJStatusBar().setText(stringa);
	}

	/**
	 * Imposta il titolo della finestra
	 */
	public void settaTitolo(String titolo) {
		// Overrides TITOLO_FINESTRA until the next call.
		this.setTitle(titolo);
	}

	/**
	 * Abilita i pulsanti in base ai menuitems associati
	 */
	public void settaToolBar() {
		// Only the toolbar's current children are visited: the eleven buttons and the separators.
		Component[] components = gettoolBar().getComponents();
		Class classe;
		Method metodoMenu;
		Method metodo;
		try {
			// Resolves to this class itself. getDeclaredMethod finds its private getters, and
			// since the call is made from within the class, invoke is allowed to run them.
			classe = Class.forName("viewWin.FrmMain");
			{
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof JButton) {
						// Cuts the 14-character prefix JToolBarButton from the name. Example:
						// JToolBarButtonApri gives Apri, so the pair looked up is getJMenuItemApri
						// and getJToolBarButtonApri. Each button therefore needs a name with that
						// prefix and a matching getJMenuItem method.
						String componente = components[i].getName().substring(14,
								components[i].getName().length());
						// The logo button has no matching menu item, so it is skipped and keeps
						// its own enabled state.
						if (!componente.equalsIgnoreCase("Sogei")) {
							// Recupero il metodo che gestisce l'oggetto di
							// menu' corrispondente
							metodoMenu = classe.getDeclaredMethod("getJMenuItem" + componente);
							// The button is fetched again through its getter rather than taken
							// from the array, then set to the enabled flag of the paired item.
							// Right after construction every paired item is disabled, so all ten
							// non-logo buttons end up disabled.
							metodo = classe.getDeclaredMethod("getJToolBarButton" + componente);
							// Abiliti/disabilito il bottone in base al fatto
							// che l'oggetto di menu' sia settato su
							// enable/disable.
							((JButton) metodo.invoke(this, (Object[]) null))
									.setEnabled(((JMenuItem) metodoMenu.invoke(this, (Object[]) null))
											.isEnabled());
						}
					}
				}
			}

		} catch (Exception e) {
			// A lookup or invoke failure, such as a button without a matching getJMenuItem method,
			// ends the loop here. Buttons after the failing one keep their previous state.
			e.printStackTrace();
		}

	}
}
