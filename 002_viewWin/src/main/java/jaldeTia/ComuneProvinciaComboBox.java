package jaldeTia;

import zaldaNo.CodiceCatastaleModel;
import zaldaNo.ControlloFormaleException;
import zaldaNo.DocumentModel;
import zaldaNo.AlvirexModel;
import zaldaNo.ModelEvent;
import zaldaNo.ModelListener;
import zaldaNo.UpperCaseLettersModel;

import common.IConst;
import common.MetodiUtili;

import controlli.AlvirexControllo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.IllegalComponentStateException;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import view.AlvirexViewLayout;
import view.IConstGraphics;

import viewReport.RptComponenteStampabile;
import viewReport.RptTesto;

/**
 * Componente combobox ALVIREX.
 * <p>
 * Documento modello di verifiche: AlvirexModel
 * Listener di verifiche: ModelListener, DocumentListener 
 */
public class ComuneProvinciaComboBox extends JPanel implements ModelListener, AlvirexView, DocumentListener, AlvirexViewLayout, RptComponenteStampabile {
	protected int fieldAllineamentoOrizzontaleComponente = 0;
	protected boolean fieldEspansioneOrizzontale = false;
	
	private boolean isStatoErrore = false;

	/**
	 * Bottone selezionatore della combobox.
	 */
	private JButton ivjarrowButton = null;
	/**
	 * Campo testo della combobox.
	 */
	private AlvirexTextField ivjeditor = null;
	/**
	 * Lista degli elementi visualizzati.
	 */
	public Vector listData = new Vector();
	/**
	 * Numero massimo di elementi visualizzati nella lista.
	 */
	private int fieldMaximumRowCount = 8;
	/**
	 * Lista che mantiene tutti i possibili valori.
	 */
	private JList ivjlist = null;
	/**
	 * Menu a comparsa in cui viene rappresentata la ComboBox.
	 */
	private JPopupMenu ivjpopupMenu = null;
	/**
	 * Pannello di scorrimento che mantiene la lista dei possibili valori.
	 */
	private JScrollPane ivjscrollPane = null;
	/**
	 * Modello del comune, preso dal componente Comune contenitore
	 */
	private CodiceCatastaleModel gm = null;
	/**
	 * Azzerata ad ogni verifica
	 */
	private int pos = 0;
	/**
	 * Modello gestito dalla combo
	 */
	private UpperCaseLettersModel gmodel;
	/**
	 * Valore del comune memorizzato all'ultima verifica
	 */
	private String oldValueComune = "";
	/**
	 * Variabile che serve per mantenere il vecchio Valore di comune
	 */
	private String vecchioComune = "";
	
	
/**
 * Costruttore di ComuneProvinciaComboBox.
 */
public ComuneProvinciaComboBox() {
	super();
	initialize();
}
/**
 * Construttore di ALVIREXComboBox.
 */
public ComuneProvinciaComboBox(Vector list) {
	super();
	
	// The list data is set before initialize, so getlist builds the list here first and initialize
	// reuses it.
	listData = list;
	getlist().setListData(list);

	initialize();
}
/**
 * Add a control to this component.
 */
public void add(AlvirexControllo newControllo) {
	// Nessun controllo, tutte le verifiche sono effettuate implicitamente
}
/**
 * Formally adds this component to the local containment hierarchy. 
 */
public void addNotify() {
	// The list font is aligned with the editor before the peer is created. getHeightPopupMenu
	// sizes rows from the editor font, so the two must match or rows get clipped.
	if (!getlist().getFont().equals(geteditor().getFont())) {
		getlist().setFont(geteditor().getFont());
	}

	super.addNotify();
}
/**
 * Aggiorna lo stato di errore con il parametro passato.
 */
private void aggiornaStatoErrore(boolean nuovoStato) {
	// Effettua aggiornamento se necessario
	if ((nuovoStato) && (!isStatoErrore)) {
		// Cambia le caratteristiche del componente
		isStatoErrore = true;
		geteditor().setForeground(IConstGraphics.COLOR_ERROR);
		geteditor().repaint();
	} else if ((!nuovoStato) && (isStatoErrore)) {
		isStatoErrore = false;
		geteditor().setForeground(IConstGraphics.COLOR_NO_ERROR);
		geteditor().repaint();
	}
}
/**
 * Gives notification that an attribute or set of attributes changed.
 */
public void changedUpdate(DocumentEvent e) {
}
/**
 * Eventi di configuraBottone
 */
private void configuraBottone() {
	getarrowButton().setIcon(new ImageIcon(IConst.IMMAGINE_ARROWDOWN));
	
	getarrowButton().addMouseListener(new java.awt.event.MouseAdapter() {
		public void mousePressed(java.awt.event.MouseEvent e) {
			if (getpopupMenu().isVisible()) {
				hidePopup();
			} else {
				showPopup();
			}
		}
	});
	
	getarrowButton().addKeyListener(new java.awt.event.KeyAdapter() {
		public void keyReleased(java.awt.event.KeyEvent e) {
			if (e.getKeyChar() == KeyEvent.VK_SPACE) {
				showPopup();
			}
		}
	});
}
/**
 * Permette di definire eventi gestiti dall'oggetto editor di ALVIREXComboBox.
 */
protected void configuraEditor() {
	// Conferma con invio dell'elemento selezionato nella lista
	geteditor().addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			String elementoSelezionato = null;
			
			// The Enter key only confirms something when the popup is open and a list row is
			// selected. Otherwise it does nothing.
			String appoggio = (String)getlist().getSelectedValue();
			if (appoggio != null)
				{			
				// The list entries end in a five-character suffix: the comune name is everything
				// before it, and the two characters at length-3 and length-2 are the provincia.
				// For a nine-character entry, the name is characters 0 to 3 and the provincia is
				// characters 6 to 7.
				elementoSelezionato = appoggio.substring(0,appoggio.length()-5);
				}

			
			if (elementoSelezionato != null) {
				if (getpopupMenu().isVisible()) {
					try {
						((AlvirexModel)geteditor().getDocument()).setValue(elementoSelezionato);
						
						vecchioComune = elementoSelezionato;
						
						// The provincia is set on the shared Comune model before the codice
						// catastale is built from name plus provincia, so the concatenation sees
						// the new value.
						gm.valueProvincia = appoggio.substring(appoggio.length() - 3, appoggio.length() - 1);
						// vecchioComune was just set to this same substring, so this branch always
						// runs here.
						if (vecchioComune.equalsIgnoreCase(appoggio.substring(0,appoggio.length()-5)))
							{
							gm.setCodiceCatastaleModel(vecchioComune + gm.valueProvincia);
							((Comune)getParent()).getProvincia().setText(gm.valueProvincia);
							}

						if (gm.valueCodiceCatastale == null && gm.valueProvincia == null)
							{
							gm.setValueCodiceCatastale(gm.valueComune + gm.valueProvincia);
							((Comune)getParent()).getProvincia().setText(gm.valueProvincia);
							}

					} catch (ControlloFormaleException ex) {
					  MetodiUtili.logEccezioni(ex);
					}

					// Chiude la combo
					hidePopup();
				}
			}
		}
	});

	// Gestisce il Focus della combo
	geteditor().addFocusListener(new FocusAdapter() {
		public void focusLost(FocusEvent e) {
			// Temporary focus losses, such as those caused by the popup appearing, leave the popup
			// open. Only a permanent loss closes it.
			if (!e.isTemporary()) {
				hidePopup();
			}
		}
	});

	// Controllo invio tasto escape
	AbstractAction goEscape = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
			hidePopup();
		}
	};
	geteditor().registerKeyboardAction(goEscape, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

	// Controllo invio freccia giù
	AbstractAction goDown = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
			if (geteditor().hasFocus()) {
				selectNextPossibleValue(1);
			}
		}
	};
	geteditor().registerKeyboardAction(goDown, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

	// Controllo invio freccia su
	AbstractAction goUp = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
			if (geteditor().hasFocus()) {
				selectPreviousPossibleValue(1);
			}
		}
	};
	geteditor().registerKeyboardAction(goUp, KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

	// Controllo invio tasto pagina giù
	AbstractAction goPageDown = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
			if (geteditor().hasFocus()) {
				selectNextPossibleValue(getMaximumRowCount());
			}
		}
	};
	geteditor().registerKeyboardAction(goPageDown, KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

	// Controllo invio tasto pagina su
	AbstractAction goPageUp = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
			if (geteditor().hasFocus()) {
				selectPreviousPossibleValue(getMaximumRowCount());
			}
		}
	};
	geteditor().registerKeyboardAction(goPageUp, KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

	geteditor().setBorder(null);

	geteditor().setFont(getFont());
}
/**
 * Imposta la configurazione della lista per GERICOVComboBox.
 */
protected void configuraLista() {
	getlist().setBorder(null);

	// Impedisce il focus alla lista (questo va mantenuto nel campo)
	getlist().setRequestFocusEnabled(false);

	// Configura la selezione singola sulla lista
	getlist().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

	// Controllo se si preme un pulsante del mouse e lo rilascia
	getlist().addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
			String appoggio2 = null;
			try {
				// The same suffix rule applies here: cut the last five characters for the comune
				// and take the two characters before the final one for the provincia.
				String appoggio = (String)getlist().getSelectedValue();
				((AlvirexModel)geteditor().getDocument()).setValue(appoggio.substring(0,appoggio.length()-5));
			
				appoggio2 = appoggio.substring(0,appoggio.length()-5);
				vecchioComune = appoggio2;
				
				gm.valueProvincia = appoggio.substring(appoggio.length() - 3, appoggio.length() - 1);
				if (vecchioComune.equalsIgnoreCase(appoggio.substring(0,appoggio.length()-5)))
					{
					gm.setCodiceCatastaleModel(vecchioComune + gm.valueProvincia);
					((Comune)getParent()).getProvincia().setText(gm.valueProvincia);
					}

				if (gm.valueCodiceCatastale == null && gm.valueProvincia == null)
					{
					gm.setValueCodiceCatastale(gm.valueComune + gm.valueProvincia);
					((Comune)getParent()).getProvincia().setText(gm.valueProvincia);
					}
				
			} catch (ControlloFormaleException ex) {
				MetodiUtili.logEccezioni(ex);
			}
				
			// Nasconde la lista
			geteditor().requestFocus();
			hidePopup();
		}
	});
}

public int getAllineamentoOrizzontaleComponente() {
	return fieldAllineamentoOrizzontaleComponente;
}
/**
 * Ritorna il JButton che rappresenta il pulsante a freccia sul lato
 * destro della combobox.
 */
private JButton getarrowButton() {
	if (ivjarrowButton == null) {
		try {
			ivjarrowButton = new JButton() {
				// The button never takes focus, so the keyboard bindings on the editor stay active
				// while the user clicks the arrow.
				public boolean isFocusTraversable() {
					return false;
				}
			};
			ivjarrowButton.setName("arrowButton");
			ivjarrowButton.getAccessibleContext().setAccessibleName("Pulsante freccia");
			ivjarrowButton.getAccessibleContext().setAccessibleDescription("Pulsante freccia");
			ivjarrowButton.setMaximumSize(new Dimension(20, 25));
			ivjarrowButton.setPreferredSize(new Dimension(20, 25));
			ivjarrowButton.setMinimumSize(new Dimension(20, 25));
			ivjarrowButton.setRequestFocusEnabled(false);
			ivjarrowButton.setBorder(BorderFactory.createRaisedBevelBorder());

			configuraBottone();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjarrowButton;
}
/**
 * Ritorna il ALVIREXTextField che gestisce il campo testo della GERICOVComboBox.
 */
protected AlvirexTextField geteditor() {
	if (ivjeditor == null) {
		try {
			ivjeditor = new AlvirexTextField();
			ivjeditor.setName("editor");
			ivjeditor.getAccessibleContext().setAccessibleName("Campo testo editor");
			ivjeditor.getAccessibleContext().setAccessibleDescription("Campo testo editor");
			ivjeditor.setMaximumSize(new Dimension(0, 25));
			ivjeditor.setPreferredSize(new Dimension(0, 25));
			ivjeditor.setFont(new Font("dialog", 0, 14));
			ivjeditor.setMinimumSize(new Dimension(0, 25));

			configuraEditor();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjeditor;
}

public boolean getEspansioneOrizzontale() {
	return fieldEspansioneOrizzontale;
}
/**
 * Ritorna il valore corrente in pixel dell'altezza del menu a comparsa.
 */
private int getHeightPopupMenu() {
	// Each row is the font size plus 4 pixels, and the height covers at most the maximum row
	// count. With a 14 pt font and 8 rows that gives 18 * 8 = 144. With 3 entries it gives 54. A
	// row count of zero or less falls back to a fixed 100 pixels.
	if (fieldMaximumRowCount > 0) {
		int sizeRiga = geteditor().getFont().getSize() + 4;
		if (getlist().getModel().getSize() < fieldMaximumRowCount) {
			return sizeRiga * getlist().getModel().getSize();
		} else {
			return sizeRiga * fieldMaximumRowCount;
		}
	} else {
		return 100;
	}
}
/**
 * Ritorna l'oggetto JList che contiene la lista delle scelte della GERICOVComboBox.
 */
protected JList getlist() {
	if (ivjlist == null) {
		try {
			ivjlist = new javax.swing.JList();
			ivjlist.getAccessibleContext().setAccessibleName("Lista");
			ivjlist.getAccessibleContext().setAccessibleDescription("Lista");
			ivjlist.setName("list");
			ivjlist.setBounds(0, 0, 160, 120);

			configuraLista();

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjlist;
}
/**
 * Calcola la posizione in cui deve essere posizionato il menu a comparsa nel 
 * caso in cui la combo sia vicina al margine inferiore dello schermo.
 */
private Point getLocationPopup(int x, int y, int width, int height) {
	Dimension dimensioneSchermo = Toolkit.getDefaultToolkit().getScreenSize();
	Point puntoDaOrigine = new Point(0, 0);
	SwingUtilities.convertPointFromScreen(puntoDaOrigine, this);
	Rectangle menuAPopup = new Rectangle(x, y, width, height);
	Point posizionePopup = new Point(0, 0);
	SwingUtilities.convertPointToScreen(posizionePopup, this);

	Window finestra = SwingUtilities.windowForComponent(this);

	// The result is relative to this component. A negative y of minus the popup height opens the
	// popup above the combo. This happens whenever the popup would not fit on the screen or would
	// extend past the window below the combo.
	if (!SwingUtilities.isRectangleContainingRectangle(new Rectangle(puntoDaOrigine.x, puntoDaOrigine.y, dimensioneSchermo.width, dimensioneSchermo.height), menuAPopup)) {
		return new Point(menuAPopup.x, -menuAPopup.height);
	} else if (SwingUtilities.isRectangleContainingRectangle(finestra.getBounds(), new Rectangle(posizionePopup.x, posizionePopup.y + this.getSize().height + 5, width, height))) {
		return new Point(menuAPopup.x, menuAPopup.y);
	} else {
		return new Point(menuAPopup.x, -menuAPopup.height);
	}
}

public int getMaximumRowCount() {
	return fieldMaximumRowCount;
}
/**
 * Ritorna l'oggetto JPopupMenu che rappresenta la combo.
 */
protected JPopupMenu getpopupMenu() {
	if (ivjpopupMenu == null) {
		try {
			ivjpopupMenu = new javax.swing.JPopupMenu();
			ivjpopupMenu.setName("popupMenu");
			ivjpopupMenu.setBorderPainted(true);
			ivjpopupMenu.setOpaque(true);
			ivjpopupMenu.setBorder(BorderFactory.createLineBorder(Color.black));
			ivjpopupMenu.setRequestFocusEnabled(false);
			ivjpopupMenu.add(getscrollPane());

			ivjpopupMenu.setOpaque(false);
			ivjpopupMenu.setDoubleBuffered(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjpopupMenu;
}
/**
 * Ritorna l'oggetto JScrollPane che contiene la lista delle scelte.
 */
private JScrollPane getscrollPane() {
	if (ivjscrollPane == null) {
		try {
			ivjscrollPane = new javax.swing.JScrollPane();
			ivjscrollPane.setName("scrollPane");
			ivjscrollPane.getAccessibleContext().setAccessibleName("Pannello Scorrimento");
			ivjscrollPane.getAccessibleContext().setAccessibleDescription("Pannello scorrimento");
			ivjscrollPane.setRequestFocusEnabled(false);

			getscrollPane().setViewportView(getlist());

			ivjscrollPane.getVerticalScrollBar().setRequestFocusEnabled(false);
			ivjscrollPane.setBorder(null);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjscrollPane;
}
/**
 * Le eccezioni di costruzione dei componenti vengono ignorate.
 */
private void handleException(Throwable exception) {
}
public void hideErrors() {
	aggiornaStatoErrore(false);
}
/**
 * Chiude il menu a comparsa.
 */
public void hidePopup() {
	if (getpopupMenu().isVisible()) {
		getpopupMenu().setVisible(false);
	}
}
/**
 * Inizializzazione della classe.
 */
private void initialize() {
	try {
		setName("ComuneProvinciaComboBox");
		setOpaque(true);
		setBorder(BorderFactory.createLoweredBevelBorder());
		setFont(new Font("dialog", 0, 14));
		setLayout(new GridBagLayout());
		setSize(160, 25);

		GridBagConstraints constraintsarrowButton = new GridBagConstraints();
		constraintsarrowButton.gridx = 1;
		constraintsarrowButton.gridy = 0;
		constraintsarrowButton.fill = GridBagConstraints.VERTICAL;
		constraintsarrowButton.anchor = GridBagConstraints.EAST;
		constraintsarrowButton.insets = new Insets(1, 0, 1, 1);
		add(getarrowButton(), constraintsarrowButton);

		GridBagConstraints constraintseditor = new GridBagConstraints();
		constraintseditor.gridx = 0;
		constraintseditor.gridy = 0;
		constraintseditor.fill = GridBagConstraints.BOTH;
		constraintseditor.weightx = 100.0;
		constraintseditor.weighty = 100.0;
		constraintseditor.insets = new Insets(0, 0, 1, 1);
		add(geteditor(), constraintseditor);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Gives notification that there was an insert into the document.
 */
public void insertUpdate(DocumentEvent e) {
}
/**
 * Gestisce eventi di modifica (nuovo valore per il modello) della AlvirexOptionalComboBox.
 */
public void modelChanged(ModelEvent evt) {
	verifica(evt);
}
/**
 * Remove a control from this component.
 */
public void remove(AlvirexControllo newControllo) {
	// Nessun controllo, tutte le verifiche sono effettuate implicitamente
}
public void removeAllListeners() {
}
/**
 * Gives notification that a portion of the document has been removed.
 */
public void removeUpdate(DocumentEvent e) {
}
/**
 * Effettua la ricerca di un elemento nelle possibili scelte.
 */
protected int ricerca(String s) {
	if (listData != null) {
		int sizeModel = listData.size();
		// The search is case-insensitive only on the input side: it upper-cases the input and
		// returns the first entry that starts with it. It returns -1 when the list is null, empty
		// or has no match.
		String stringa = s.toUpperCase();
		if (sizeModel > 0) {
			for (int i = 0; i < sizeModel; i++) {
				if (((String)listData.elementAt(i)).startsWith(stringa)) {
					// Trovato elemento con quel nome
					return i;
				}
			}
		}
	}
	// Nessun elemento con quei dati nella lista
	return -1;
}
/**
 * Seleziona il valore sotto a quello corrente.
 */
protected void selectNextPossibleValue(int nRighe) {
	int iSelected = getlist().getSelectedIndex();

	if (getpopupMenu().isVisible()) {
		// This guard keeps the new index inside the list. With no selection (-1), it moves to row
		// nRighe-1. When the popup is hidden, the editor value is updated from the new row.
		if (iSelected < getlist().getModel().getSize() - nRighe) {
			setSelectedIndexList(iSelected + nRighe);
		}
	} else {
		try {
			if (iSelected < getlist().getModel().getSize() - nRighe) {
				getlist().setSelectedIndex(getlist().getSelectedIndex() + nRighe);
				String appoggio = (String)getlist().getSelectedValue();
				appoggio = appoggio.substring(0,appoggio.length()-5); 
				((AlvirexModel)geteditor().getDocument()).setValue(appoggio);
			}
		} catch (ControlloFormaleException ex) {
		  MetodiUtili.logEccezioni(ex);
		}
	}
}
/**
 * Seleziona il valore sopra a quello corrente.
 */
protected void selectPreviousPossibleValue(int nRighe) {
	int iSelected = getlist().getSelectedIndex();

	if (getpopupMenu().isVisible()) {
		// The index is clamped to 0 when fewer than nRighe rows lie above the selection.
		if (iSelected > nRighe - 1) {
			setSelectedIndexList(iSelected - nRighe);
		} else {
			setSelectedIndexList(0);
		}
	} else {
		try {
			// When the popup is hidden, the step is nRighe, as when it is visible.
			if (iSelected > nRighe - 1) {
				getlist().setSelectedIndex(iSelected - nRighe);
			} else {
				getlist().setSelectedIndex(0);
			}
			// Both branches leave a row selected in a non-empty list, and that row's name, without
			// its suffix, becomes the editor value.
			String appoggio = (String)getlist().getSelectedValue();
			if (appoggio != null) {
				appoggio = appoggio.substring(0,appoggio.length()-5); 
				((AlvirexModel)geteditor().getDocument()).setValue(appoggio);
			}
		} catch (ControlloFormaleException ex) {
		  MetodiUtili.logEccezioni(ex);
		}
	}
}

public void setAllineamentoOrizzontaleComponente(int newAlignment) {
	fieldAllineamentoOrizzontaleComponente = newAlignment;
}

public void setEspansioneOrizzontale(boolean newEspansioneOrizzontale) {
	fieldEspansioneOrizzontale = newEspansioneOrizzontale;
}

public void setFont(Font newFont) {
	String os = System.getProperties().getProperty("os.name");
	// On OS/2 the font is two points smaller. On Linux the face is replaced with Lucida Sans at
	// the same style and size. Other systems use the font unchanged.
	if (os.toLowerCase().indexOf("os/2") >= 0) {// se SO = OS/2
		super.setFont(new Font(newFont.getName(), newFont.getStyle(), newFont.getSize() - 2));
	} else if (os.toLowerCase().indexOf("linux") >= 0) {// se SO = LINUX
		Font font = new Font("Lucida Sans", newFont.getStyle(), newFont.getSize());
		super.setFont(font);
	} else {
		super.setFont(newFont);
	}
}

/**
 * Imposta il AlvirexModel associato al campo della AlvirexVComboBox.
 */
public void setAlvirexModel(AlvirexModel vModel) {
    // The parent must already be a Comune when this is called, because its model is shared with
    // this combo.
    gm = ((Comune)getParent()).gm;
	try {
		// Only a DocumentModel can back the editor. Any other model is rejected with
		// IllegalArgumentException before a listener is registered.
		geteditor().setDocument((DocumentModel)vModel);
	} catch (ClassCastException e) {
			// Se il gestore documento non è del tipo corretto, lancia eccezione!
			throw new IllegalArgumentException("Il campo " + vModel + " non e' un DocumentModel");
	}
	
	vModel.addModelListener(this, false);
	// The model must also be an UpperCaseLettersModel, because verifica casts the event source to
	// it.
	gmodel = (UpperCaseLettersModel)vModel;
}
/**
 * Metodo per impedire che venga aggiunto direttamente un Layout Manager al JPanel
 */
public void setLayout(LayoutManager mgr) {
	// The JPanel constructor installs a non-GridBag layout, so the first call from initialize is
	// accepted. After that the GridBagLayout can never be replaced, and later calls are ignored.
	if (!(getLayout() instanceof GridBagLayout)) {
		super.setLayout(mgr);
	}
}
/**
 * Questo metodo imposta i valori della combobox.
 */
public void setListData(Vector values) {
	listData = values;
	getlist().setListData(values);
	// Asking the UI for the preferred size makes the list recompute its cell sizes for the new
	// data.
	getlist().getUI().getPreferredSize(getlist());
}

public void setMaximumRowCount(int newMaximumRowCount) {
	fieldMaximumRowCount = newMaximumRowCount;
}
/**
 * Imposta il valore nell'editor, mettendo selezionato il valore nella posizione indicata nella lista.
 */
public void setSelectedIndex(int index) {
	// Here the full list string, suffix included, is written to the model.
	setSelectedIndexList(index);
	try {
		((AlvirexModel)geteditor().getDocument()).setValue((String)getlist().getSelectedValue());
	} catch (ControlloFormaleException ex) {
	  MetodiUtili.logEccezioni(ex);
	}
}
/**
 * Imposta l'indice dell'elemento selezionato nella lista.
 * Viene fatta una chiamata di ensureIndexIsVisible().
 */
public void setSelectedIndexList(int index) {
	getlist().setSelectedIndex(index);
	getlist().ensureIndexIsVisible(index);
}
public void showErrors() {
	aggiornaStatoErrore(true);
}
/**
 * Visualizza la lista delle possibili scelte. 
 */
public void showPopup() {
	// Controlla prima se esistono dati nella lista...
	if (getlist().getModel().getSize() > 0) {
		// Memorizza il valore attuale (vuoto o riempito che sia)
		String s = ((AlvirexModel)geteditor().getDocument()).getValue();

		// Solo se il menu a comparsa non e' gia' visibile
		if (!getpopupMenu().isVisible()) {
			// An empty or unmatched editor value clears the selection and scrolls the list to the
			// top.
			if ((s != null) && (s.length() > 0)) {
				int posLista = ricerca(s);

				if (posLista > -1) {
					// Ok, posiziona la lista sulla riga giusta
					setSelectedIndexList(posLista);
				} else {
					// Non ha trovato nessuna riga, disabilita la selezione
					getlist().clearSelection();
					getlist().ensureIndexIsVisible(0);
				}
			} else {
				getlist().clearSelection();
				getlist().ensureIndexIsVisible(0);
			}

			// Costruisce la dimensione dell'oggetto a comparsa
			Dimension dimensionePopup = new Dimension(getSize().width, getHeightPopupMenu());

			getscrollPane().setPreferredSize(dimensionePopup);
			try {
				// E' possibile che l'oggetto non sia visibile perche' i suoi genitori lo sono...
				// in questo caso l'esecuzione della show lancia un'eccezione
				// IllegalComponentStateException. Il seguente comando con il try e' per evitare
				// che cio' accada
				Point posizionePopup = getLocationPopup(0, getSize().height, dimensionePopup.width, dimensionePopup.height);
				// The coordinates come from getLocationPopup and are relative to this component,
				// so a negative y places the popup above it.
				getpopupMenu().show(this, posizionePopup.x, posizionePopup.y);

				// Gestisce il focus della lista
				geteditor().requestFocus();
			} catch (IllegalComponentStateException e) {
			}
		}
	}
}
/**
 * Stampa sul flusso di stampa
 */
public boolean stampa(Object parametro) {
	// Anything other than an RptTesto is refused with false.
	if (!(parametro instanceof RptTesto)) {
		return false;
	}
	int x = this.getX();

	String testo = geteditor().getText();

	((RptTesto)parametro).setTesto(testo);
	((RptTesto)parametro).setFont(new Font("dialog", Font.PLAIN, 12));

	switch (geteditor().getHorizontalAlignment()) {
		// Right-aligned text is shifted so it ends at the component's right edge. Text with any
		// other alignment starts at its left edge.
		case JTextField.RIGHT :
			x = x + this.getWidth() - ((RptTesto)parametro).getLunghezza();
			break;
	}

	((RptTesto)parametro).setX(x);
	((RptTesto)parametro).setY(this.getY());

	return true;
}

/**
 * Metodo che verifica ed imposta il valore nella AlvirexComboBox in base a 
 * eventi scatenati da tastiera.
 */
protected boolean verifica(ModelEvent evt) {
    String testo = ((UpperCaseLettersModel)evt.getSource()).getValue();
    // A match at index 0 selects that row but does not open the popup. Any other match opens it
    // and clears the provincia field.
    int posLista = ricerca(testo);
	
		if (posLista != -1) {
			// Ok, posiziona la lista sulla riga giusta
			setSelectedIndexList(posLista);
	
			if (posLista != 0) {
				// Se ho un valore lo visualizzo
				showPopup();
				((Comune)getParent()).getProvincia().setText("");
				
			}
		}
		
		// The provincia field shows the provincia from the codice catastale only when both comune
		// and provincia are set on the model. Otherwise it is emptied.
		if (gm.valueComune != null)
		{
			if (gm.valueProvincia == null)
				{
				((Comune)getParent()).getProvincia().setText("");
				}
			else
				{
				//cosi' aggiorno la parte di provincia non appena seleziono un comune
				((Comune)getParent()).getProvincia().setText(CodiceCatastaleModel.getProvincia(gm.valueCodiceCatastale));
				}
		}
		else
		{
		((Comune)getParent()).getProvincia().setText("");
		}
		
		// Gestione oldErrors, solo se il modello non ha il valore di default
		if (!gm.isDefaultValue() ) {
			hideErrors();
			oldValueComune= gm.valueComune;
		}
		else {
			oldValueComune = "";
		}
		
		
		// Se trova il valore registrato chiude la lista
		if (CodiceCatastaleModel.getHashtableComuni().get(((UpperCaseLettersModel)evt.getSource()).getValue()) != null) {
		 	hidePopup();
		}
		
		pos = 0;
		return true;
}

}
