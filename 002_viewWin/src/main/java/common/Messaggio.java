/*
 * Shows a modal message dialog built from a vector whose first element is a type code and whose
 * remaining elements are text lines. lanciaMessaggio takes the type out through vectorToArray.
 * impostaMessaggio then picks the icon, title, button labels, default button and wrap width.
 * formattaMessaggio wraps the lines, creaLista puts them in a scrolled list, and showOptionDialog
 * repeats the dialog until a button is pressed and returns its index. All of this travels through
 * instance fields that persist between calls, so the steps must run in this order and one instance
 * cannot serve two dialogs at once.
 */
package common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class Messaggio {

    public static final String ATTENZIONE  = "W";
    public static final String ERRORE	   = "E";
    public static final String INFORMAZIONE= "I";
    public static final String DOMANDA	   = "Q";

    /**
     * Return values are indexes into the button array set by impostaMessaggio. For type "W",
     * Correggi is 0 and Continua is 1. For type "Q", Si is 0 and No is 1.
     */
    public static final int CORREGGI       = 0;
    public static final int CONTINUA       = 1;
    public static final int OK		       = 0;
    public static final int SI		       = 0;
    public static final int NO		       = 1;
    
    /**
     * These match type "M", whose buttons are Congruita' (0), Marginalita' (1) and Non Salvare
     * (2).
     */
    public static final int CONGRUITA      = 0;
    public static final int MARGINALITA    = 1;
    public static final int NON_SALVARE    = 2;

    /**
     * new File(" ") resolves against the working directory, and trim drops the trailing space.
     * With working directory /app this gives "/app/ " and then "/app/", so the icon paths below
     * can append "immagini" directly.
     */
    protected final String PATH_APPLICAZIONE = (new File(" ")).getAbsolutePath().trim();

    protected final String SEPARATORE        = System.getProperty("file.separator");
    private String ICONA_ERRORE          = PATH_APPLICAZIONE+"immagini"+SEPARATORE+"errore.gif";
	private String ICONA_ATTENZIONE	     = PATH_APPLICAZIONE+"immagini"+SEPARATORE+"attenz.gif";
	private String ICONA_INFORMAZIONE    = PATH_APPLICAZIONE+"immagini"+SEPARATORE+"info.gif";
	private String ICONA_DOMANDA	     = PATH_APPLICAZIONE+"immagini"+SEPARATORE+"domanda.gif";

	private Component componentParent = null;
	private String [] bottoni      = null;
	private String bottoneSelezionato = null;
	private Icon  icona   = null;
	private String titolo = null;
	/**
	 * Never assigned, so it stays 0, which JOptionPane reads as YES_NO_OPTION. This only matters
	 * when bottoni is null, because a non-null options array supplies the buttons.
	 */
	private int option;


	private String tipoMessaggio;

	/**
	 * Wrap width in characters, reset on each call by impostaMessaggio: 80 when the vector has
	 * more than two elements, otherwise 50, plus 20 for type "C".
	 */
	private int lunghezzaRiga   = 80;
	/**
	 * Length of the blank padding line added after the text: title length plus 40. For "Errore"
	 * that is 6 + 40 = 46 spaces.
	 */
	private int lunghezzaMinima = 0;

	/**
	 *  Costruttore vuoto
	 */
	public Messaggio() {

	}

	/**
	 * Shows at most 15 rows and scrolls beyond that. With 15 lines or fewer, the list is exactly
	 * that tall and the scroll pane loses its border. Selection uses the same grey as the
	 * background, so a selected row does not stand out. Any Throwable makes it return null.
	 */
	private JScrollPane creaLista( String [] righe ) {

		try {
			Object obj = null;

			JList list = new JList(righe);
			list.getAccessibleContext().setAccessibleName("Lista errori");
			list.getAccessibleContext().setAccessibleDescription("Lista errori");
			list.setRequestFocusEnabled(false);
			list.setBackground(new Color(204,204,204));
			list.setSelectionBackground(new Color(204,204,204));
			JScrollPane jspan = new JScrollPane();
			jspan.getAccessibleContext().setAccessibleName("Pannello Scorrimento");
			jspan.getAccessibleContext().setAccessibleDescription("Pannello scorrimento");
			list.setVisibleRowCount(15);
			if(righe.length <= 15){
				list.setVisibleRowCount(righe.length);
				jspan.setBorder(new EmptyBorder(new Insets(0,0,0,0)));
			} // if
			jspan.setViewportView(list);
			return jspan;
		}catch(Throwable e){
			return null;
		}

	}
	
	// spezza sugli spazi le righe piu' lunghe di len caratteri
	private String [] formattaMessaggio(String msg[],int len){
		Object obj   = null;
		int riga_pos = 0;
		Object obj1  = null;
		String s[] = msg;
		Vector vec = new Vector(1,1);

		for (int i = 0; i < s.length; i++) {

			int charPos = 0;
			String riga = s[i];

			while( riga.length() > 0 ){
				riga = riga.substring(charPos);
				if( riga.length() <= len ){
					vec.addElement(riga);
					break;
				}
				charPos = len;
				// charAt(len) is in range because the check above guarantees riga is longer than
				// len.
				while( (riga.charAt(charPos) != ' ') && (charPos != 0) ){
					charPos--;
				}
				if(charPos <= 0) charPos = lunghezzaRiga-10;
				vec.addElement(riga.substring(0,charPos));
				charPos++;
			} // while

		}
		vec.addElement(lineaVuota(lunghezzaMinima));
		String msgNew[] = new String[vec.size()];
		int i=0;
		for(int k=0;k<vec.size();k++)
			msgNew[k] = (String)vec.elementAt(k);
		return msgNew;
	}

	/**
	 * Sets the icon, title, buttons and default button for each type code: "W", "E", "I", "Q" and
	 * the literals "M", "C", "A", "S". An unrecognised or null code keeps whatever the previous
	 * call left. On a fresh instance titolo is still null, so the length call throws, the catch
	 * swallows it, and lunghezzaMinima keeps its old value.
	 */
	private void impostaMessaggio(Vector vec) {

		try{
			/**
			 *  Ottengo le dimensioni in num di caratteri
			 */
			if(vec.size() > 2) lunghezzaRiga = 80;
			else lunghezzaRiga = 50;

			
			if (tipoMessaggio.equals(ATTENZIONE)) {
				icona = new ImageIcon(ICONA_ATTENZIONE);
				titolo = "Attenzione";
				bottoni = new String[] { "Correggi", "Continua" };
				bottoneSelezionato =  "Correggi";
			}else if (tipoMessaggio.equals(ERRORE)) {
				icona = new ImageIcon(ICONA_ERRORE);
				titolo = "Errore";
				bottoni = new String[] { "  Ok  " };
				bottoneSelezionato =  "  Ok  ";
			}else if (tipoMessaggio.equals("M")) {
				icona = new ImageIcon(ICONA_DOMANDA);
				titolo = "Domanda";
				bottoni = new String[] { "Congruita'", "Marginalita'", "Non Salvare" };
				bottoneSelezionato =  "Congruita'";
			}else if (tipoMessaggio.equals(INFORMAZIONE)) {
				icona = new ImageIcon(ICONA_INFORMAZIONE);
				titolo = "Informazione";
				bottoni = new String[] { "  Ok  " };
				bottoneSelezionato =  "  Ok  ";
			}else if (tipoMessaggio.equals(DOMANDA)) {
				icona = new ImageIcon(ICONA_DOMANDA);
				titolo = "Domanda";
				bottoni = new String[] { "  Si  ", "  No  " };
				bottoneSelezionato =  "  Si  ";
			}else if (tipoMessaggio.equals("C")) {
				icona = new ImageIcon(ICONA_ATTENZIONE);
				titolo = "Riepilogo dati anomali riscontrati - calcolo non effettuabile";
				bottoni = new String[] { "  Ok  " };
				bottoneSelezionato =  "  Ok  ";
				// For type "C" the title has 61 characters, so lunghezzaMinima becomes 101. The
				// padding line is then longer than any wrapped line of 70 or 100 characters, and
				// the padding width is what sets the list width.
				lunghezzaRiga += 20;
			}else if (tipoMessaggio.equals("A")) {
				icona = new ImageIcon(ICONA_ATTENZIONE);
				titolo = "Attenzione";
				bottoni = new String[] { "Procedi","Annulla" };
				bottoneSelezionato =  "Procedi";
			}
			if (tipoMessaggio.equals("S")) {
				icona = new ImageIcon(ICONA_ATTENZIONE);
				titolo = "Attenzione";
				bottoni = new String[] { "Correggi", "Non Salvare" };
				bottoneSelezionato =  "Correggi";
			}
			lunghezzaMinima = titolo.length()+40;
		}catch(Throwable e){}
	}

	/**
	 * The first array element must be the type code, as with the Vector overload this delegates
	 * to.
	 */
	public int lanciaMessaggio(Component parent, String msg[]) {
		Vector vec = new Vector();
		for(int i=0;i<msg.length;i++)
			vec.addElement(msg[i]);
		return lanciaMessaggio(parent,vec);
	}
	
	/**
	 *  Presenta un messaggio
	 *
	 * @param  parent  parent al quale "appoggiare" il messaggio
	 * @param  vec     insieme di stringhe contenenti il messaggio
	 */
	public int lanciaMessaggio(Component parent, Vector vec) {

		/**
		 * Il primo parametro della stringa passata come vettore contiene il
		 * tipo di messaggio tipoMessaggio
		 */
		String msg[] = {""};
		componentParent = parent;
		if(( vec.size()>0 )){
			msg = vectorToArray(vec);
			// The caller's vector is emptied here, so it cannot be reused to show the same message
			// again.
			vec.removeAllElements();
			// This must run before formattaMessaggio, because the wrap width and padding length it
			// sets are read there.
			impostaMessaggio(vec);
			msg = formattaMessaggio(msg,lunghezzaRiga);
		}

		JScrollPane lista = creaLista(msg);
		lista.getAccessibleContext().setAccessibleName("Pannello Scorrimento");
		lista.getAccessibleContext().setAccessibleDescription("Pannello scorrimento");
		return showOptionDialog(lista);

	}

	/**
	 *  Crea una linea bianca di lunghezza nota
	 *
	 * @param  lun  parametro che indica la lunghezza della stringa da riempire
	 *      di spazi
	 * @return      stringa con lo spazio vuoto di lunghezza lun
	 */
	private String lineaVuota(int lun) {

		char linea[] = new char[lun];

		for (int i = 0; i < lun; i++) {
			linea[i] = ' ';
		}

		return (String.valueOf(linea));

	}

	/**
	 * Manual demonstration: shows a type "C" dialog with the single line "- Base in", then exits
	 * the JVM.
	 */
	public static void main(String args[]) {
		Messaggio messaggio = new Messaggio();

		Vector vec = new Vector(1, 1);

		Vector vec2 = null;

		String str = "C";
		String msg1 = "- Base in";
		String msg2 = "- la somma delle percentuali da A01 a A018 deve ess 100";
		String msg3 = "- i seguenti file non esistono : 00000.ser 00001.ser 00003.ser 00004.ser ciao a tutti!";
		String msg4 = "- i seguenti file non esistono : 00000.ser 00001.ser 00003.ser 00004.ser ciao a tutti!";
		String msg5 = "- i seguenti file non esistono : 00000.ser 00001.ser 00003.ser 00004.ser ciao a tutti!";
		String msg6 = "- i seguenti file non esistono : 00000.ser 00001.ser 00003.ser 00004.ser ciao a tutti!";
		vec2 = new Vector();

		vec.addElement(str);
		vec.addElement(msg1);
		messaggio.lanciaMessaggio(null,vec);

		System.exit(0);

	}
	
	// ripropone il dialogo finche' non viene scelto un bottone
	private int showOptionDialog(Object obj){
		int result = 0;
		while ( (result = JOptionPane.showOptionDialog(componentParent, obj, titolo, option, JOptionPane.ERROR_MESSAGE, icona, bottoni, bottoneSelezionato)) == -1 );
		return result;
	}

	/**
	 * Takes the first element as tipoMessaggio and returns the rest. The caller must pass at least
	 * one element, and every element must be a String, or the cast throws ClassCastException.
	 */
	private String [] vectorToArray(Vector vec){
		String msg[] = new String[vec.size()-1];
		Enumeration enume = vec.elements();
		tipoMessaggio = (String)enume.nextElement();
		int i = 0;
		while(enume.hasMoreElements()){
			msg[i] = (String)enume.nextElement();
			i++;
		}
		return msg;
	}
	
}
