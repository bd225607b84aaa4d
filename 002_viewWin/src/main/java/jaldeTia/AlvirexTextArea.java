package jaldeTia;

import zaldaNo.DocumentModel;
import zaldaNo.AlvirexModel;

import controlli.AlvirexControllo;

import java.awt.Font;
import java.util.Vector;

import javax.swing.event.EventListenerList;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;

import view.AlvirexViewLayout;

import viewReport.RptComponenteStampabile;
import viewReport.RptPagina;
import viewReport.RptTesto;

public class AlvirexTextArea 
	extends javax.swing.JTextArea
	implements AlvirexView, AlvirexViewLayout, RptComponenteStampabile {
	//--- Elenco richiedenti ---//
	private Vector listaAscoltatori = new Vector();
	//--- Campi dichiarati ---//
	private int fieldAllineamentoOrizzontaleComponente = 0;
	private boolean fieldEspansioneOrizzontale = false;
/**
 * AlvirexTextArea constructor comment.
 */
public AlvirexTextArea() {
	super();
	//--- Perfeziono l'oggetto ---//
	initialize();
}
/**
 * Costruisce un'area di testo senza un modello di documento specificato, 
 * all'inizio una stringa di testo vuota ed il numero di righe e di colonne specificate.
 * @param righe int numero di righe
 * @param colonne int numero di colonne
 */
public AlvirexTextArea( int righe, int colonne ) {
	super(righe, colonne);
	//--- Perfeziono l'oggetto ---//
	initialize();
}
/**
 * Costruisce una zona di testo utilizzando il modello di documento specificato ed i valori di riga e colonna predefiniti.
 * @param doc Document modello di documento da utilizzare
 */
public AlvirexTextArea( Document doc) {
	super(doc);
	//--- Perfeziono l'oggetto ---//
	initialize();
}
/**
 * Costruisce una zona di testo utilizzando il modello di documento specificato, 
 * testo iniziale, numero di righe e numero di colonne.
 * @param doc Document modello di documento da utilizzare
 * @param testo String testo da mostrare, o null per nessun testo
 * @param righe int numero di righe
 * @param colonne int numero di colonne
 */
public AlvirexTextArea( Document doc, String testo, int righe, int colonne ) {
	super(doc, testo, righe, colonne);
	//--- Perfeziono l'oggetto ---//
	initialize();
}
/**
 * Costruisce un'area di testo visualizzando la stringa di testo specificata.
 * @param testo String testo da mostrare, o null per nessun testo
 */
public AlvirexTextArea( String testo ) {
	super(testo);
	//--- Perfeziono l'oggetto ---//
	initialize();
}
/**
 * Costruisce un'area di testo visualizzando la stringa di testo specificata, 
 * con il numero di righe e di colonne specificate.
 * @param testo String testo da mostrare, o null per nessun testo
 * @param righe int numero di righe
 * @param colonne int numero di colonne
 */
public AlvirexTextArea( String testo, int righe, int colonne ) {
	super(testo, righe, colonne);
	//--- Perfeziono l'oggetto ---//
	initialize();
}
/**
 * Registra il gestore dei controlli, in modo da attivare le verifiche della correttezza del dato.
 */
public void add(AlvirexControllo controllo) {
	//--- Aggiungo fra i richiedenti la notifica dei controlli ---//
	listaAscoltatori.addElement(controllo);
}
/**
 * Interfaccia tra i listener ed il metodo dellaView adibito alla segnalazione degli errori.
 * @param isErrore boolean valore booleano che segnala la presenza di errore
 */
private void aggiornaStatoErrore(boolean isErrore) {
	// Errors are shown by red foreground text only; hideErrors turns it back to black.
	if (isErrore == true) {
		setForeground(java.awt.Color.red);
	} else {
		setForeground(java.awt.Color.black);
	};
	repaint();
}
private void focusGainedComponent(java.awt.event.FocusEvent e) {
	//--- Seleziono tutto il campo per facilitare la modifica ---//
	selectAll();
}
/**
 * Moves the caret to 0 after the selection made on focus gain, so no highlight is left behind.
 */
private void focusLostComponent(java.awt.event.FocusEvent e) {
	//--- Deseleziono tutto il campo, meno estetica ---//
	setSelectionEnd(0);
	setSelectionStart(0);
}
public int getAllineamentoOrizzontaleComponente() {
	return fieldAllineamentoOrizzontaleComponente;
}
public boolean getEspansioneOrizzontale() {
	return fieldEspansioneOrizzontale;
}
/**
 * Metodo che consente di mostrare una corretta visualizzazione degli errori, 
 * riportando la View nella modalità no-error.
 */
public void hideErrors() {
	aggiornaStatoErrore(false);
}
/**
 * Called by every constructor after super, so all instances get the same font and focus behaviour.
 */
private void initialize() {
	//--- Modifico lo stile dei font ---//
	this.setFont(new java.awt.Font("Dialog", 0, 12));
	//--- Gestione del focus ---//
	this.addFocusListener(new java.awt.event.FocusAdapter() {
		public void focusGained(java.awt.event.FocusEvent e) {focusGainedComponent(e);}
		public void focusLost(java.awt.event.FocusEvent e) {focusLostComponent(e);}
	});
}
/**
 * Disregistra il gestore dei controlli, non attivando un controllo sul valore inserito.
 */
public void remove(AlvirexControllo controllo) {
	// Only the first occurrence is removed; add does not prevent the same controllo being
	// registered twice.
	int index = listaAscoltatori.indexOf(controllo);
	if (index != -1) {
		listaAscoltatori.removeElementAt(index);
	};
}
/**
 * Rimuove tutti i gestori dei controlli registrati.
 */
public void removeAllListeners() {
	listaAscoltatori.removeAllElements();
}
/**
 * Sostituisce la selezione con la stringa data.
 * Se non c'è alcuna selezione, la stringa viene inserita nella posizione del cursore.
 * Se la stringa è vuota, viene elmiminata la selezione.
 * La rimozione è forzata sospendendo i gestori del modello.
 * @param String content - la nuova stringa, a o vuota per la rimozione (null)
 */
public void replaceSelection(String content) {
	// The replacement below applies only when the document is a DocumentModel.
	Document doc = getDocument();
	
	try {
		Caret caret = getCaret();
		// Dot and mark can be in either order, so they are normalised to a start offset and an end
		// offset.
		int p0 = Math.min(caret.getDot(), caret.getMark());
		int p1 = Math.max(caret.getDot(), caret.getMark());
		// Only a real selection takes the custom path; with an empty selection the standard
		// JTextArea behaviour handles insertion at the caret.
		if (p0 != p1 && doc instanceof DocumentModel) {
			DocumentModel model = (DocumentModel)doc;
			//calcola il num gestione
			EventListenerList eventListenerList = model.getModelListeners();
			//crea un nuovo ascoltatore vuoto
			model.setModelListeners(new EventListenerList());
			//setforza la rimozione
			model.removeBeforeInsert = true;
			// If remove throws BadLocationException, the flag stays true and the empty listener
			// list stays installed, because the restore lines are skipped.
			model.remove(p0, p1 - p0);
			model.removeBeforeInsert = false;
			//reimposta gli eventlistener
			model.setModelListeners(eventListenerList);
			// Null or empty content makes this a plain deletion of the selection.
			if (content != null && content.length() > 0) {
				model.insertString(p0, content, null);
			}
		} else {
			super.replaceSelection(content);
		}
	} catch (BadLocationException e) {
	}
}
public void setAllineamentoOrizzontaleComponente(int newAllineamentoOrizzontaleComponente) {
	fieldAllineamentoOrizzontaleComponente = newAllineamentoOrizzontaleComponente;
}
public void setEspansioneOrizzontale(boolean newEspansioneOrizzontale) {
	fieldEspansioneOrizzontale = newEspansioneOrizzontale;
}
/**
 * Modifico il font del sistema operativo OS2 (e Linux) per consentire una migliore visualizzazione dei dati.
 * @param font java.awt.Font via cui rendere la scritta
 */
public void setFont(Font font) {
	String nomeSO = System.getProperties().getProperty("os.name");
	// The match ignores case and looks for a substring of os.name, so for example "OS/2 Warp"
	// matches; a missing os.name would throw a NullPointerException.
	if (nomeSO.toLowerCase().indexOf("os/2") >= 0) {
		// The OS/2 font is two points smaller; a 12-point font becomes 10.
		java.awt.Font nuovoFont = new java.awt.Font(font.getName(),font.getStyle(),font.getSize()-2);
		super.setFont(nuovoFont);
	} else if (nomeSO.toLowerCase().indexOf("linux") >= 0) {
		// On Linux only the font face is replaced; the style and size are kept.
		java.awt.Font nuovoFont = new java.awt.Font("Lucida Sans",font.getStyle(),font.getSize());
		super.setFont(nuovoFont);
	} else {
		super.setFont(font);
	};
}
/**
 * Questo metodo è utilizzato per passare il modello al componente grafico (View) basandosi sulla sua versione generica.
 * @param modello é un parametro dichiarato tramite l'interfaccia AlvirexModel
 */
public void setAlvirexModel(AlvirexModel modello) {
	//--- Passo il modello al componente ---//
	// e casto per rendere l'uso più comodo //
	setDocument((DocumentModel)modello);
}
/**
 * Metodo che consente di mostrare una corretta visualizzazione degli errori, 
 * impostando la View nella modalità con-errori.
 */
public void showErrors() {
	aggiornaStatoErrore(true);
}
/**
 * Prepara la stampa del componente.
 * @param oggetto é il contenitore del componente, da poter verificare!
 * @return true - impostato correttamente
 * @return false - impossibile impostare correttamente
 */
public boolean stampa(Object oggetto) {
	if (!(oggetto instanceof RptPagina)) {
		return false;
	};
	RptPagina view = (RptPagina)oggetto;
	RptTesto testo = new RptTesto();
	testo.setFont(new Font("dialog",Font.PLAIN,8));
	// verifica se cè del testo
	String stringa = getText().trim();
	// Blank or whitespace-only text prints nothing and returns false.
	if (stringa.length() == 0) {return false;};
	testo.setTesto(stringa);
	testo.setX(getX());
	testo.setY(getY());
	// Splits the text into several RptTesto pieces, using the arguments 440 and 1, which are all
	// added to the page.
	RptTesto[] textoR = testo.dividi(440,1);
	for (int i=0; i < textoR.length; i++) {
		view.aggiungiTesto(textoR[i]);
	};
	// Returns false even when text was added, unlike AlvirexTable, which returns true after adding
	// its text.
	return false;
}
}
