package jaldeTia;

import zaldaNo.DecimaleModel;
import zaldaNo.DocumentModel;
import zaldaNo.AlvirexModel;
import zaldaNo.NumericModel;

import controlli.AlvirexControllo;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.event.EventListenerList;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;

import view.AlvirexViewLayout;

import viewReport.RptComponenteStampabile;
import viewReport.RptTesto;

/// Implementa la casella di testo a una riga

public class AlvirexTextField extends JTextField implements AlvirexView, AlvirexViewLayout, RptComponenteStampabile {
	/**
	 * Holds the registered controls; duplicates are allowed, and remove() takes out only the first
	 * match.
	 */
	private Vector listaAscoltatori = new Vector();
	
/// Allineamento orizzontale del componente
	private int fieldAllineamentoOrizzontaleComponente = 0;
/// Flag di espansione orizzontale
	private boolean fieldEspansioneOrizzontale = false;
	
	public AlvirexTextField() {
		super();
		initialize();
	}
	
	public AlvirexTextField(int columns) {
		super(columns);
		initialize();
	}
	
	public AlvirexTextField(Document doc, String txt, int columns) {
		super(doc, txt, columns);
		initialize();
	}
	
	public AlvirexTextField(String text) {
		super(text);
		initialize();
	}
	
	public AlvirexTextField(String text, int columns) {
		super(text, columns);
		initialize();
	}
	
	public void add(AlvirexControllo gc) {
		listaAscoltatori.addElement(gc);
	}
	
	private void aggiornaStatoErrore(boolean errore) {
		if (errore) {
			this.setForeground(Color.red);
		} else {
			this.setForeground(Color.black);
		};
		
		this.repaint();
	}
	
	private void focusGainedComponent(MouseEvent e) {
		// A click on a field that already has selected text selects all of it; otherwise the
		// selection is cleared to a caret at 0.
		if (this.getSelectedText()!=null) {
			selectAll();
		} else {
			select(0,0);
		}
	}

	private void focusLostComponent(FocusEvent e) {
		Document dm = this.getDocument();
		
		// An empty numeric field is reset to its model's default value when focus leaves it.
		if ((dm instanceof NumericModel) && (this.getText().trim().length()==0)) {
			((NumericModel)dm).setDefaultValue();
		};
			
		// Only non-empty decimal input is reformatted, so a blank decimal field stays blank.
		if ((dm instanceof DecimaleModel) && (this.getText().trim().length()!=0)) {
			((DecimaleModel)dm).formattaDecimale();
		};
		
		// Collapses the selection to a caret at the end of the text, so no selection lingers after
		// focus is lost.
		select(((AlvirexTextField)e.getSource()).getText().length(),
				((AlvirexTextField)e.getSource()).getText().length());
	}
	
/// Ottiene l'allineamento orizzontale del componente
	public int getAllineamentoOrizzontaleComponente() {
		return fieldAllineamentoOrizzontaleComponente;
	}
	
/// Ottiene il flag di espansione orizzontale del componente</B>:<br>
/// se true il componente si estende alla massima larghezza disponibile
	public boolean getEspansioneOrizzontale() {
		return fieldEspansioneOrizzontale;
	}
	
/// Rende invisibili gli errori. (v. showErrors)
	public void hideErrors() {
		aggiornaStatoErrore(false);
	}
	
	private void initialize() {
		this.setFont(new Font("Dialog", 0, 12));
		
		addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				focusGainedComponent(e);
			}
		});
		
		addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent e)
			{
				focusLostComponent(e);
			}
		});
	}
	
	public void remove(AlvirexControllo gc) {
		int n = listaAscoltatori.indexOf(gc);
		if (n!=-1) listaAscoltatori.removeElementAt(n);
	}
	
	public void removeAllListeners() {
		listaAscoltatori.removeAllElements();
	}
	
// Modificato per non far scattare eventi inutili:
// in caso di rimpiazzo di selezione, sostituisci quella
// con l'intera nuova stringa (non uno per carattere)
	public void replaceSelection(String content) {
		// The replacement below applies only when the document is a DocumentModel.
		Document doc = getDocument();
		try {
			Caret caret = getCaret();
			int p0 = Math.min(caret.getDot(), caret.getMark());
			int p1 = Math.max(caret.getDot(), caret.getMark());
			if (p0 != p1 && doc instanceof DocumentModel) {
				DocumentModel dm = (DocumentModel)doc;
			    
				EventListenerList old = 
						dm.getModelListeners();
				// Listeners are detached during the removal so it fires no model events; the
				// insert that follows then notifies once for the whole new string.
				dm.setModelListeners(new EventListenerList());
				// Marks the removal as the first half of a replacement for the duration of this
				// remove; it must be reset before the old listeners come back.
				dm.removeBeforeInsert = true;
				dm.remove(p0, p1 - p0);
				dm.removeBeforeInsert = false;
				dm.setModelListeners(old);
				
				// Null or empty content leaves just the deletion, which notified no listeners.
				if (content != null && content.length() > 0) {
					dm.insertString(p0, content, null);
				}
			} else {
				// With no selection, the standard behavior inserts the text at the caret.
				super.replaceSelection(content);
			}
		} catch (BadLocationException e) {}
		
	}
	
/// Imposta l'allineamento orizzontale del componente
	public void setAllineamentoOrizzontaleComponente(int newAllineamentoOrizzontaleComponente) {
		fieldAllineamentoOrizzontaleComponente = newAllineamentoOrizzontaleComponente;
	}
	
/// Imposta il flag di espansione orizzontale del componente</B>:<br>
/// se true il componente si estende alla massima larghezza disponibile
	public void setEspansioneOrizzontale(boolean newEspansioneOrizzontale) {
		fieldEspansioneOrizzontale = newEspansioneOrizzontale;
	}
	
	public void setFont( Font f ) {
		// If the os.name property is missing, OSType is null and the call below throws.
		String OSType = System.getProperties().getProperty("os.name");
		
		if ( OSType.toLowerCase().indexOf("os/2") >= 0 ) {
			// On OS/2 the font is used two points smaller, for example 12 becomes 10.
			super.setFont( new Font( f.getName(), f.getStyle(), f.getSize()-2 ) );
		} else if ( OSType.toLowerCase().indexOf("linux") >= 0 ) {
			// On Linux the requested family is replaced by Lucida Sans, keeping the style and
			// size.
			super.setFont( new Font( "Lucida Sans", f.getStyle(), f.getSize() ) );
		} else {
			super.setFont( f );
		}
	}
	
	public void setAlvirexModel(AlvirexModel gm) {
		// Only DocumentModel instances are accepted; any other AlvirexModel throws
		// ClassCastException.
		setDocument((DocumentModel)gm);
	}
	
/// Rende visibili gli errori colorando il testo di rosso (v. hideErrors)
	public void showErrors() {
		aggiornaStatoErrore(true);
	}
	
/// Metodo di stampa RPT
	public boolean stampa(Object obj) {
		if (!(obj instanceof RptTesto)) return false;
		
		int x = getX();
		String testo = getText();
		getFont();
		
		((RptTesto)obj).setTesto(testo);
		((RptTesto)obj).setFont(new Font("dialog", 0, 12));
		
		// Only right alignment shifts x; for example x=10, width=100, text length 40 gives x=70.
		// Left, center and any other value keep the component's own x.
		switch (this.getHorizontalAlignment()) {
			case JTextField.RIGHT :
				x = x + this.getWidth() - ((RptTesto)obj).getLunghezza();
				break;
			case JTextField.LEFT :
				break;
			case JTextField.CENTER :
				break;
		};
		//- Pos contenuto
		((RptTesto)obj).setX(x);
		((RptTesto)obj).setY(this.getY());
		
		return true;
	}

}
