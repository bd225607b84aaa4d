package view;

import jaldeTia.AlvirexViewToolTip;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JToolTip;

import viewReport.RptComponenteStampabile;
import viewReport.RptTesto;

/**
 * Estensione della classe "JLabel" che consente di specificare come delle informazioni aggiuntive riguardanti la 
 * modalita' di visualizzazione del componente stesso all'interno del pannello a cui appartiene:<p>
 * <ul>
 * 	<li>l'allineamento orizzontale del componente all'interno del pannello stesso;</li>
 * 	<li>l'espansione orizzontale del "AlvirexLabel" nello spazio messo a disposizione dal pannello.</li>
 * </ul>
 * </p><p>
 * E' stata inoltre aggiunta la possibilita' di visualizzare un "tool tip" composto da piu' frasi separate da righe 
 * diverse. In presenza di un "tool tip" composto da una sola frase si applica il normale comportamento della classe
 * base.
 * <p>
 */
public class AlvirexLabel extends JLabel implements AlvirexViewLayout,AlvirexViewToolTip,RptComponenteStampabile {
	// Allineamento orizzontale del componente all'interno del pannello
	// (SINISTRA, CENTRO, DESTRA).
	private int fieldAllineamentoOrizzontaleComponente = 0;
	// Indica se il "AlvirexLabel" viene espanso orizzontalmente nello spazio
	// messo a disposizione dal pannello.
	private boolean fieldEspansioneOrizzontale = false;
	// Il "AlvirexLabel" che gestisce una situazione particolare in cui la
	// dimensione iniziale della stringa da visualizzare supera la dimensione
	// opportuna del "label".
	private int fieldLarghezzaComponenteRiferimento = 0;
	// Frasi che compongono il "tool tip" del "AlvirexLabel".
	private String[] multiToolTipText = null;

	/**
	 * Costruttore del "AlvirexLabel".
	 **/
	public AlvirexLabel() {
		super();
		// Each constructor forces black text after the superclass constructor has run, whatever
		// the look and feel default is.
		setForeground(Color.black);
	}

	/**
	 * Costruttore del "AlvirexLabel".
	 **/
	public AlvirexLabel(javax.swing.Icon icon) {
		super(icon);
		setForeground(Color.black);
	}

	/**
	 * Costruttore del "AlvirexLabel".
	 **/
	public AlvirexLabel(javax.swing.Icon icon, int horizontalAlignment) {
		super(icon,horizontalAlignment);
		setForeground(Color.black);
	}

	/**
	 * Costruttore del "AlvirexLabel".
	 **/
	public AlvirexLabel(String text) {
		super(text);
		setForeground(Color.black);
	}

	/**
	 * Costruttore del "AlvirexLabel".
	 **/
	public AlvirexLabel(String text, int horizontalAlignment) {
		super(text,horizontalAlignment);
		setForeground(Color.black);
	}

	/**
	 * Costruttore del "AlvirexLabel".
	 **/
	public AlvirexLabel(String text, javax.swing.Icon icon, int horizontalAlignment) {
		super(text,icon,horizontalAlignment);
		setForeground(Color.black);
	}

	/**
	 * Metodo che restituisce l'istanza di "JToolTip" relativa al "tool tip"
	 * del "AlvirexLabel".
	 **/
	public JToolTip createToolTip() { 
		// A fresh JToolTip is built on each call so that the accessible name and description are
		// set before Swing shows it.
		JToolTip toolTip=new javax.swing.JToolTip(); 
		toolTip.getAccessibleContext().setAccessibleName("Suggerimento");
		toolTip.getAccessibleContext().setAccessibleDescription("Suggerimento");
		toolTip.setComponent(this); 
		return toolTip; 
	} 

	/**
	 * Metodo che deve essere implementato dai componenti del "package" "view"
	 * per specificare l'allineamento nel caso di inclusione in layout
	 * speciali.
	 **/
	public int getAllineamentoOrizzontaleComponente() {
		return fieldAllineamentoOrizzontaleComponente;
	}

	/**
	 * Metodo che deve essere implementato dai componenti del "package" "view"
	 * per specificare se occupano tutta la larghezza disponibile del
	 * contenitore.
	 **/
	public boolean getEspansioneOrizzontale() {
		return fieldEspansioneOrizzontale;
	}

	/**
	 * Metodo che restituisce la larghezza del componente di riferimento
	 * utilizzata dal layout per posizionare il "AlvirexLabel".
	 **/
	public int getLarghezzaComponenteRiferimento()  {
		return this.fieldLarghezzaComponenteRiferimento;
	}

	/**
	 * Metodo che restituisce il vettore di frasi che compongono il "tool tip"
	 * del "AlvirexLabel".
	 **/
	public String[] getMultiToolTipText() {
		return this.multiToolTipText;
	}

	/**
	 * Metodo che scompone la stringa in ingresso in due stringhe da
	 * visualizzare su due righe distinte (i due vettori di stringhe che
	 * possono essere specificati con il metodo "setMultiToolTip").
	 **/
	private String[] getStringArray(String frase) {
		// Splits at the last space at or before the middle: "apri il file" (length 12) gives
		// "apri" and "il file".
		if (frase.indexOf(" ")>-1) {
			for (int i=(frase.length()/2); i>0; i--)
				if (frase.charAt(i)==' ')
					return new String[] {frase.substring(0,i), frase.substring(i+1, frase.length())};
		}
		// With no space, or when the only spaces sit at index 0 or past the middle, the text is cut
		// at length/2, so "etichetta" (9) gives "etic" and "hetta".
		return new String[] {frase.substring(0, frase.length()/2), frase.substring(frase.length()/2, frase.length())};
	}

	/**
	 * Metodo che consente di specificare l'allineamento del "AlvirexLabel"
	 * all'interno del pannello.
	 **/
	public void setAllineamentoOrizzontaleComponente(int allinea) {
		fieldAllineamentoOrizzontaleComponente = allinea;
	}

	/**
	 * Metodo che consente di specificare l'espansione orizzontale del
	 * "AlvirexLabel" all'interno del pannello.
	 **/
	public void setEspansioneOrizzontale(boolean espandi) {
		fieldEspansioneOrizzontale = espandi;
	}

	/**
	 * Metodo che sostituisce l'analogo metodo della classe "JLabel" per
	 * consentire di specificare un tipo di carattere opportuno nel caso di
	 * applicazioni utilizzate in ambiente OS/2 o Linux.
	 **/
	public void setFont(Font font) {
		String nomeSistemaOperativo=System.getProperties().getProperty("os.name");
		// On OS/2 the font is shrunk by 2 points, and on Linux the family becomes Lucida Sans with
		// the same style and size.
		if (nomeSistemaOperativo.toLowerCase().indexOf("os/2")>=0) {
			Font f = new Font(font.getName(), font.getStyle(), font.getSize()-2);
			super.setFont(f);			
		} else if (nomeSistemaOperativo.toLowerCase().indexOf("linux")>=0 ) {
			Font f = new Font("Lucida Sans", font.getStyle(), font.getSize());
			super.setFont(f);			
		} else {
			super.setFont(font);			
		}
	}

	/**
	 * Metodo che inizializza la larghezza del componente di riferimento
	 * utilizzata dal layout per posizionare il "AlvirexLabel".
	 **/
	public void setLarghezzaComponenteRiferimento(int larghezza) {
		this.fieldLarghezzaComponenteRiferimento = larghezza;
	}

	/**
	 * Metodo che inizializza il vettore contenente le frasi che compongono il
	 * "tool tip" del "AlvirexLabel".
	 **/
	public void setMultiToolTipText(String multiToolTipText[]) {
		// Goes through super.setToolTipText, because the override below ignores an empty string.
		if (multiToolTipText!=null && multiToolTipText.length>0)
			super.setToolTipText("");
		this.multiToolTipText = multiToolTipText;
	}

	/**
	 * Metodo che decide se inizializzare il vettore contenente le frasi che
	 * compongono il "tool tip" del "AlvirexLabel" con la stringa ricevuta in
	 * ingresso (nel caso sia strettamente inferiore alla lunghezza massima) o
	 * meno.
	 **/
	public void setMultiToolTipText(String multiToolTipText, int maxLengthToolTip) {
		if (maxLengthToolTip>0 && multiToolTipText.length()<maxLengthToolTip) {
			// This calls the override below, so an empty string with a positive maximum changes
			// nothing.
			this.setToolTipText(multiToolTipText);
		} else {
			this.setMultiToolTipText(this.getStringArray(multiToolTipText));
		}
	}

	/**
	 * Metodo che consente di inizializzare il "tool tip" (della classe base
	 * e NON del "AlvirexLabel") solo se la stringa in ingresso e' diversa da
	 * blank.
	 **/ 
	public void setToolTipText(String toolTipText) {
		// Null or empty text is ignored, so the existing tool tip can't be cleared through this
		// method.
		if (toolTipText!=null && toolTipText.length()>0) {
			super.setToolTipText(toolTipText);
		}
	}

	/**
	 * Metodo che implementa la stampa nella classe "Report".
	 * 
	 */
	public boolean stampa(Object pagina) {
		// Only an RptTesto page is accepted; any other object returns false and nothing is
		// written.
		if (!(pagina instanceof RptTesto))
			return false;
		int x=this.getX();
		String testo=this.getText();
	    Font f = this.getFont();
		// Text and font already set on the page object are kept; only missing values are taken
		// from the label.
		if (((RptTesto)pagina).getTesto()==null)
			((RptTesto)pagina).setTesto(testo);
		if (((RptTesto)pagina).getFont()==null)
			((RptTesto)pagina).setFont(f);
		// Aggiornamento opportuno della "x"
	    switch (this.getHorizontalAlignment()) {
	    case JLabel.CENTER:
	    	break;
	    case JLabel.RIGHT:
	    	// For right alignment x moves so that the printed text ends at the label's right edge:
	    	// x=100, width=200, length=60 gives x=240. Centre and left keep the label's x.
	    	x=x+this.getBounds().width-((RptTesto)pagina).getLunghezza();
	    	break;
	    default:
	    	break;
	    }
		((RptTesto)pagina).setX(x);
		((RptTesto)pagina).setY(this.getY());
		return true;
	}

	/**
	 * Metodo utilizzato per la visualizzazione dei dati relativi al
	 * componente.
	 **/
	public String toString() {
		StringBuffer buf=new StringBuffer(super.toString());
		// The text goes in just before the last character of the superclass string, taken to be
		// its closing bracket.
		buf.insert(buf.length()-1, ","+this.getText());
		return buf.toString();
	}
}
