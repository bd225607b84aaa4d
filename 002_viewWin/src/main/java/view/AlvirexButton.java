package view;

import jaldeTia.AlvirexViewToolTip;

import java.awt.Font;

import javax.swing.JToolTip;

/**
 * Estensione della classe "JButton" che consente di specificare come delle informazioni aggiuntive riguardanti la 
 * modalita' di visualizzazione del componente stesso all'interno del pannello a cui appartiene:<p>
 * <ul>
 * 	<li>l'allineamento orizzontale del componente all'interno del pannello stesso;</li>
 * 	<li>l'espansione orizzontale del "AlvirexButton" nello spazio messo a disposizione dal pannello.</li>
 * </ul>
 * </p><p>
 * E' stata inoltre aggiunta la possibilita' di visualizzare un "tool tip" composto da piu' frasi separate da righe 
 * diverse. In presenza di un "tool tip" composto da una sola frase si applica il normale comportamento della classe
 * base.
 * <p>
 */
public class AlvirexButton extends javax.swing.JButton implements AlvirexViewLayout, AlvirexViewToolTip {
	// Allineamento orizzontale del componente all'interno del pannello
	// (SINISTRA, CENTRO, DESTRA).
	private int fieldAllineamentoOrizzontaleComponente = 0;
	// Indica se il "AlvirexButton" viene espanso orizzontalmente nello spazio
	// messo a disposizione dal pannello.
	private boolean fieldEspansioneOrizzontale = false;
	// Frasi che compongono il "tool tip" del "AlvirexButton".
	private String[] multiToolTipText = null;

	/**
	 * Costruttore del "AlvirexButton".
	 **/
	public AlvirexButton() {
		super();
	}

	/**
	 * Costruttore del "AlvirexButton".
	 **/
	public AlvirexButton(javax.swing.Icon icon) {
		super(icon);
	}

	/**
	 * Costruttore del "AlvirexButton".
	 **/
	public AlvirexButton(String text) {
		super(text);
	}

	/**
	 * Costruttore del "AlvirexButton".
	 **/
	public AlvirexButton(String text, javax.swing.Icon icon) {
		super(text, icon);
	}

	/**
	 * Metodo che restituisce l'istanza di "JToolTip" relativa al "tool tip"
	 * del "AlvirexButton".
	 **/
	public JToolTip createToolTip() { 
		// A fresh JToolTip is built on each call so that the accessible name and description are
		// set before Swing shows it; setComponent binds it to this button.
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
	 * Metodo che restituisce il vettore di frasi che compongono il "tool tip"
	 * del "AlvirexButton".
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
		// Splits at the last space at or before the middle, so "apri il file" (length 12) splits
		// at index 4 into "apri" and "il file".
		if (frase.indexOf(" ")>-1) {
			for (int i=(frase.length()/2); i>0; i--)
				if (frase.charAt(i)==' ')
					return new String[] {frase.substring(0,i), frase.substring(i+1, frase.length())};
		}
		// With no space, or when the only spaces sit at index 0 or past the middle, the text is cut
		// at length/2: "salvataggio" (11) becomes "salva" and "taggio". An empty string gives two
		// empty halves.
		return new String[] {frase.substring(0, frase.length()/2), frase.substring(frase.length()/2, frase.length())};
	}

	/**
	 * Metodo che consente di specificare l'allineamento del "AlvirexButton"
	 * all'interno del pannello.
	 **/
	public void setAllineamentoOrizzontaleComponente(int allinea) {
		fieldAllineamentoOrizzontaleComponente = allinea;
	}

	/**
	 * Metodo che consente di specificare l'espansione orizzontale del
	 * "AlvirexButton" all'interno del pannello.
	 **/
	public void setEspansioneOrizzontale(boolean espandi) {
		fieldEspansioneOrizzontale = espandi;
	}

	/**
	 * Metodo che sostituisce l'analogo metodo della classe "JButton" per
	 * consentire di specificare un tipo di carattere opportuno nel caso di
	 * applicazioni utilizzate in ambiente OS/2.
	 **/
	public void setFont(Font font) {
		String nomeSistemaOperativo=System.getProperties().getProperty("os.name");
		// The os.name property is matched case-insensitively as a substring, and OS/2 is checked
		// before Linux.
		if (nomeSistemaOperativo.toLowerCase().indexOf("os/2")>=0) {
			// On OS/2 the requested size is reduced by 2 points, so 12 becomes 10; any size of 2
			// or less ends at zero or below.
			Font f = new Font(font.getName(), font.getStyle(), font.getSize()-2);
			super.setFont(f);			
		} else if (nomeSistemaOperativo.toLowerCase().indexOf("linux")>=0 ) {
			// On Linux only the family is replaced; style and size are kept.
			Font f = new Font("Lucida Sans", font.getStyle(), font.getSize());
			super.setFont(f);			
		} else {
			super.setFont(font);			
		}
	}

	/**
	 * Metodo che inizializza il vettore contenente le frasi che compongono il
	 * "tool tip" del "AlvirexButton".
	 **/
	public void setMultiToolTipText(String multiToolTipText[]) {
		// An empty tool tip text is set on the base class before the array is stored, but only
		// when the array is non-null and not empty; a null or empty array leaves the previous text
		// in place.
		if (multiToolTipText!=null && multiToolTipText.length>0)
			super.setToolTipText("");
		this.multiToolTipText = multiToolTipText;
	}

	/**
	 * Metodo che decide se inizializzare il vettore contenente le frasi che
	 * compongono il "tool tip" del "AlvirexButton" con la stringa ricevuta in
	 * ingresso (nel caso sia strettamente inferiore alla lunghezza massima) o
	 * meno.
	 **/
	public void setMultiToolTipText(String multiToolTipText, int maxLengthToolTip) {
		// A non-positive maximum always forces the split path. A null string throws here.
		if (maxLengthToolTip>0 && multiToolTipText.length()<maxLengthToolTip) {
			this.setToolTipText(multiToolTipText);
		} else {
			this.setMultiToolTipText(this.getStringArray(multiToolTipText));
		}
	}

}
