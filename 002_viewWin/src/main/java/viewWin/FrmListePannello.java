package viewWin;

import jaldeTia.AlvirexTable;

import common.IConst;
import common.TableModelHideColumn;
import common.TableModelSort;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableModel;

import view.AlvirexLabel;
import view.IConstGraphics;

import viewReport.RptComponenteStampabile;
import viewReport.RptLibro;
import viewReport.RptPagina;
import viewReport.RptTesto;

/**
 * Pannello Grafico generico per la visualizzazione di una tabella con relativi
 * pulsanti per gli elementi selezionati.
 */

public class FrmListePannello extends JPanel implements RptComponenteStampabile {
	private Vector nomiColonne = null;
	private Vector datiTabella = null;
	private String label = "";

	private javax.swing.JPanel ivjPannelloPusalnte = null;
	private javax.swing.JPanel ivjPannelloSuperiore = null;
	private javax.swing.JCheckBox ivjTutti = null;
	private javax.swing.JButton ivjPulsante = null;
	private java.awt.BorderLayout ivjListeJPBorderLayout = null;
	private javax.swing.JScrollPane ivjJScrollPane = null;
	private AlvirexLabel ivjLabelTitolo = null;
	private AlvirexTable ivjTabella = null;



/**
 * Costruttore senza dati.
 */
public FrmListePannello() {
	super();
	initialize();
}


/**
 * Costruttore con dati della tabella, nomi delle colonne e titolo.
 */
public FrmListePannello(Vector dati, Vector nomi, String titolo) {
	super();
	datiTabella = dati;
	nomiColonne = nomi;
	label = titolo;
	initialize();
}


/**
 * Metodo per la restituzione della data corrente
 * ottenuta tramite l'oggetto GregorianCalendar.
 */

private String getData() {
	java.util.GregorianCalendar calendar = new java.util.GregorianCalendar();
	int giorno = calendar.get(Calendar.DAY_OF_MONTH);
	// Calendar.MONTH is zero-based, so in March this yields 2 and the text reads for example "data
	// : 15/2/2024"; add 1 to print the calendar month.
	int mese = calendar.get(Calendar.MONTH);
	int anno = calendar.get(Calendar.YEAR);
	// Calendar.HOUR is the 12-hour field (0-11), so 15:05 prints as "3:5:0"; minutes and seconds
	// are not zero-padded.
	int ore = calendar.get(java.util.Calendar.HOUR);
	int minuti = calendar.get(java.util.Calendar.MINUTE);
	int secondi = calendar.get(java.util.Calendar.SECOND);
	String data = "data : " + giorno + "/" + mese + "/" + anno + " - orario : " + ore + ":" + minuti + ":" + secondi;
	return data;
}



/**
 * Metodo per la restituzione del panel Scorrimento
 * con riferimento la tabella.
 */

public JScrollPane getJScrollPane() {
	if (ivjJScrollPane == null) {
		try {
			ivjJScrollPane = new javax.swing.JScrollPane();
			ivjJScrollPane.getAccessibleContext().setAccessibleName("Pannello Scorrimento");
			ivjJScrollPane.getAccessibleContext().setAccessibleDescription("Pannello scorrimento");
			ivjJScrollPane.setName("JScrollPane");
			ivjJScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			ivjJScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// getJScrollPane() here returns the field just assigned, because it is no longer null,
			// so this call does not recurse.
			getJScrollPane().getViewport().setBackground(Color.white);
			// getTabella() calls back into getJScrollPane() to install the header; by now the
			// field is set, so the scroll pane is not built a second time.
			getJScrollPane().setViewportView(getTabella());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane;
}



/**
 * Metodo per la restituzione di un riferimento al label del titolo
 */

private AlvirexLabel getLabelTitolo() {
	if (ivjLabelTitolo == null) {
		try {
			ivjLabelTitolo = new AlvirexLabel();
			ivjLabelTitolo.setName("LabelTitolo");
			ivjLabelTitolo.setFont(new java.awt.Font("dialog", Font.BOLD, 18));
			ivjLabelTitolo.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			// The title panel has a null layout, so the label needs an explicit size and location
			// or it would not be shown.
			ivjLabelTitolo.setSize(new Dimension(1024, 30));
			ivjLabelTitolo.setLocation(0, 0);
			ivjLabelTitolo.setBackground(new Color(230, 230, 230));
			ivjLabelTitolo.setOpaque(true);
			ivjLabelTitolo.setText(label);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelTitolo;
}



/**
 * Return the ListeJPBorderLayout property value.
 * @return java.awt.BorderLayout
 */

private java.awt.BorderLayout getListeJPBorderLayout() {
	// The local variable hides the field of the same name, so each call builds a new layout and
	// the field stays null.
	java.awt.BorderLayout ivjListeJPBorderLayout = null;
	try {
		ivjListeJPBorderLayout = new java.awt.BorderLayout();
		ivjListeJPBorderLayout.setVgap(0);
		ivjListeJPBorderLayout.setHgap(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjListeJPBorderLayout;
}



/**
 * Return the PannelloPusalnte property value.
 * @return javax.swing.JPanel
 */

public JPanel getPannelloPulsante() {
	if (ivjPannelloPusalnte == null) {
		try {
			ivjPannelloPusalnte = new javax.swing.JPanel();
			ivjPannelloPusalnte.getAccessibleContext().setAccessibleName("Pannello Pulsante");
			ivjPannelloPusalnte.getAccessibleContext().setAccessibleDescription("Pannello pulsante");
			ivjPannelloPusalnte.setName("pannello");
			// With a null layout the button is placed only by the size and location set in
			// getPulsante().
			ivjPannelloPusalnte.setLayout(null);
			ivjPannelloPusalnte.setPreferredSize(new Dimension(800, 60));
			ivjPannelloPusalnte.add(getPulsante());
			ivjPannelloPusalnte.setBackground(new Color(230, 230, 230));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPannelloPusalnte;
}



/**
 * Return the PannelloSuperiore property value.
 * @return javax.swing.JPanel
 */

public JPanel getPannelloSuperiore() {
	if (ivjPannelloSuperiore == null) {
		try {
			ivjPannelloSuperiore = new javax.swing.JPanel();
			ivjPannelloSuperiore.getAccessibleContext().setAccessibleName("Pannello Superiore");
			ivjPannelloSuperiore.getAccessibleContext().setAccessibleDescription("Pannello superiore");
			ivjPannelloSuperiore.setName("pannelloSuperiore");
			ivjPannelloSuperiore.setLayout(null);
			ivjPannelloSuperiore.setPreferredSize(new Dimension(800, 60));
			ivjPannelloSuperiore.add(getLabelTitolo());
			// The label is bound to the panel, not to a form control; this only affects
			// accessibility.
			getLabelTitolo().setLabelFor(ivjPannelloSuperiore);
			ivjPannelloSuperiore.add(getTutti());
			ivjPannelloSuperiore.setBackground(IConstGraphics.AZZURRO_CHIARO);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPannelloSuperiore;
}



/**
 * Metodo per la restituzione di un riferimento al pulsante di trasferimento
 * con icona sensibile.
 */

public JButton getPulsante() {
	// The button is created once and shared, so callers attach their own listeners to this
	// instance.
	if (ivjPulsante == null) {
		try {
			ivjPulsante = new javax.swing.JButton();
			ivjPulsante.getAccessibleContext().setAccessibleName("Pulsante trasferisci");
			ivjPulsante.getAccessibleContext().setAccessibleDescription("Pulsante trasferisci");
			ivjPulsante.setName("pulsante");
			ivjPulsante.setIcon(new javax.swing.ImageIcon(IConst.ICONA_TRASFERISCI));
			ivjPulsante.setRolloverIcon(new javax.swing.ImageIcon(IConst.ICONA_TRASFERISCI_ROLL));
			ivjPulsante.setSize(new Dimension(130, 35));
			ivjPulsante.setBorder(null);
			ivjPulsante.setLocation(30, 10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPulsante;
}



/**
 * Metodo per la restituzione della tabella.
 */

private AlvirexTable getTabella() {
	if (ivjTabella == null) {
		try {
			ivjTabella = new AlvirexTable();
			ivjTabella.setName("Tabella");
			ivjTabella.getAccessibleContext().setAccessibleName("Tabella");
			ivjTabella.getAccessibleContext().setAccessibleDescription("Tabella");
			// With AUTO_RESIZE_OFF the viewport's column header is set by hand, so the header
			// scrolls horizontally together with the rows.
			getJScrollPane().setColumnHeaderView(ivjTabella.getTableHeader());
			getJScrollPane().getViewport().setBackingStoreEnabled(true);
			ivjTabella.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
			ivjTabella.setBounds(0, 0, 200, 200);
			ivjTabella.setShowVerticalLines(false);

			// The constructor without data leaves both vectors null; the table then keeps its
			// default model until setDatiTabella is called.
			if (datiTabella != null && nomiColonne != null) {
				TableModel model = new TableModelHideColumn(datiTabella, nomiColonne);
				initializeTable(model);
			}

			ivjTabella.setBackground(new Color(235, 247, 255));
			// Columns cannot be dragged, so column positions keep matching the model's column
			// order.
			ivjTabella.getTableHeader().setReorderingAllowed(false);
			ivjTabella.getTableHeader().setFont(new java.awt.Font("dialog", Font.BOLD, 10));
			ivjTabella.getTableHeader().setResizingAllowed(true);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	return ivjTabella;
}



/**
 * Metodo per la restituzione dell'OGGETTO TABELLA
 * relativo al pannello grafico, verso le classi complementari.
 *
 * @return jaldeTia.AlvirexTable
 */

public AlvirexTable getTabellaEsterno() {
	return getTabella();
}


/**
 * Return the Tutti property value.
 * @return javax.swing.JCheckBox
 */

public JCheckBox getTutti() {
	if (ivjTutti == null) {
		try {
			ivjTutti = new javax.swing.JCheckBox();
			ivjTutti.getAccessibleContext().setAccessibleName("Tutti");
			ivjTutti.getAccessibleContext().setAccessibleDescription("Seleziona tutti");
			ivjTutti.setName("Tutti");
			ivjTutti.setText("Seleziona tutti");
			ivjTutti.setBackground(IConstGraphics.AZZURRO_CHIARO);
			ivjTutti.setOpaque(true);
			ivjTutti.setSize(new Dimension(200, 30));
			ivjTutti.setLocation(16, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTutti;
}



/**
 * Stampa l'eccezione sullo standard output.
 */

private void handleException(Throwable e) {
	// Errors during component construction are only printed; the component that failed stays null
	// and the panel is built without it.
	System.out.println(e);
}



/**
 * Metodo per la inizializzazione del pannello grafico
 * e relativi oggetti grafici contenuti nel pannello stesso.
 */

private void initialize() {

	try {
		setName("ListeJP");
		setBounds(new java.awt.Rectangle(0, 0, 630, 384));
		setLayout(getListeJPBorderLayout());
		setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// The minimum height of 424 is larger than the initial height of 384, so a layout manager
		// may enlarge the panel.
		setMinimumSize(new java.awt.Dimension(453, 424));
		setSize(630, 384);
		// Adding the north panel first creates the label, which reads label; the data constructor
		// therefore sets label before initialize().
		this.add(getPannelloSuperiore(), "North");//$NON-NLS-1$
		this.add(getJScrollPane(), "Center");//$NON-NLS-1$
		this.add(getPannelloPulsante(), "South");//$NON-NLS-1$
		setBorder(BorderFactory.createRaisedBevelBorder());
		setBackground(new Color(230, 230, 230));

	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}



/**
 * Metodo per la inizializzazione della tabella:
 * si assegnano ad essa un apposito modello dei dati contenuti
 * in essa, una intestazione particolare ed eventuali colori di
 * sfondo della riga.
 *
 * @param model javax.swing.table.TableModel
 */

private void initializeTable(TableModel model) {

	// The header is replaced after every setModel so that it reads the new column model; a header
	// built earlier would point at the old columns.
	getTabella().setModel(model);
	MyJTableHeader intestazione = new MyJTableHeader(getTabella().getColumnModel());
	intestazione.getAccessibleContext().setAccessibleName("Intestazione Tabella");
	intestazione.getAccessibleContext().setAccessibleDescription("Intestazione Tabella");
	getTabella().setTableHeader(intestazione);
	intestazione.setReorderingAllowed(false);
	getJScrollPane().setColumnHeaderView(intestazione);
	getTabella().setSelectionBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
	getTabella().setSelectionForeground(Color.black);

	// Clicks on the column headers are routed to the model only when it supports sorting.
	if (model instanceof TableModelSort) {
		intestazione.addActionColumnHeaderListener((TableModelSort) model);
	}
}



/**
 * Metodo main per il collaudo della classe
 * come componente isolato.
 */

public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		FrmListePannello aListeJP;
		aListeJP = new FrmListePannello();
		frame.setContentPane(aListeJP);
		frame.setSize(aListeJP.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Eccezione verificatasi in main() di com.sun.java.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}



/**
 * Metodo per la visualizzazione effettiva dei dati della tabella.
 *
 * @param datiTabella java.util.Vector
 * @param titoliColonne java.util.Vector
 */

public void setDatiTabella(Vector datiTabella, Vector titoliColonne) {
	// Each call installs a new model and header; the previous model is discarded, not merged.
	TableModel model = new TableModelHideColumn(datiTabella, titoliColonne);
	initializeTable(model);
}



/**
 * Metodo per effettuare la stampa del contenuto
 * della tabella grafica in oggetto,
 * attraverso l'oggeto libro di stampa per il report.
 *
 * @param libro java.lang.Object
 */

public boolean stampa(Object libro) {

	// Returns false and adds no page when the argument is not an RptLibro.
	if (!(libro instanceof RptLibro)) {
		return false;
	}

	RptLibro libretto = (RptLibro) libro;
	// The page is sized from the panel's current on-screen size, so the printed layout follows the
	// window size.
	RptPagina pagina = new RptPagina(libretto.getDimensioniPagina(), getSize());

	RptTesto testo = new RptTesto();
	// The title is written at (20,20), then the table prints its own content onto the same page.
	getLabelTitolo().stampa(testo);
	testo.setX(20);
	testo.setY(20);

	pagina.aggiungiTesto(testo);
	getTabella().stampa(pagina);

	libretto.aggiungiPagina(pagina);
	return true;
}



}
