package zaldaNo;

import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

import modelEntity.PosizioneSet;

/**
 * Six-character activity code that may only be typed as a prefix of a code in the search vector.
 */
public class CodAttModel extends DocumentModel {
	public final static int LENGTH = 6;// lunghezza del campo

	private int index = 0;// indice nel vettore di ricerca
	private boolean controllo = false;
	/**
	 * searchVector and the lookup tables are static, so every instance shares the last loaded
	 * vector; codice is each field's own.
	 */
	private String codice = "";
	private static Vector searchVector;
	private static Hashtable tabellaCodiciNomiDescr = null;
	private static Vector vettoreRigheGRC = null;

	public CodAttModel(String codice, String descrizione) {
		super(codice, descrizione, LENGTH);

		vettoreRigheGRC = new Vector();
		Vector<String> vc = new Vector<String>();
		// Each new instance reloads the installed document rows; column 0 of each row,
		// upper-cased, becomes the search vector.
		vettoreRigheGRC = new PosizioneSet().getDocumentiInstallati();
		
		int numRighe = 0;

		if (vettoreRigheGRC != null)
			numRighe = vettoreRigheGRC.size();

		String[] riga = null;

		for (int i = 0; i < numRighe; i++) {
			riga = (String[]) vettoreRigheGRC.elementAt(i);
			vc.addElement(new String(riga[0].toString())
					.toUpperCase());
		}

		getTabellaCodiciNomiDescr();

		setSearchVector((Vector) vc);
	}

	/**
	 * Verifica la validita' del codice
	 * @param codice
	 *            stringa di lunghezza <=LENGTH
	 * @return vero se il codice e' lungo LENGTH e compatibile con il vettore di ricerca, false altrimenti
	 */
	public boolean codiceValido(String codice) {
		boolean flag = true;

		// Shorter codes are rejected before the search; longer ones fail in ricerca.
		if( codice.length() < LENGTH)
			return false;	
		
		if (flag)
			flag = controlloDiRicerca(codice);

		return flag;
	}

	/**
	 * Verifica se la stringa editata e' compatibile con un elemento
	 * del vettore di ricerca
	 * 
	 * @param str
	 *            stringa editata in cella
	 * @return vero se la stringa str ha una valorizzazione che confluisca in
	 *         getSearchVector.elementAt(.)
	 */
	private boolean controlloDiRicerca(String str) {
		return ricerca(str);
	}

	public String delete(int s, String substring) {
		// s indica la posizione del carattere da non mettere
		String appoggio = "", stringa1 = "", stringa2 = "";
		try {
			stringa1 = substring.substring(0, s);
			stringa2 = substring.substring(s + 1, substring.length());
			appoggio = new String(stringa1 + stringa2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appoggio;
	}

	public double doubleValue() {
		return 0.0;
	}

	public String getCodiceStudio() {
		String nome = "";
		Hashtable tabellaNomi;
		Vector dettagli = new Vector();
		String tmp;
		int i = 0;
		boolean t = false;

		tabellaNomi = getTabellaCodiciNomiDescr();

		if (tabellaNomi.size() != 0) {

			for (int j = 0; j < searchVector.size(); j++) {
				tmp = (String) (searchVector.elementAt(j));

				// nome is still empty here, and indexOf("") is 0, so the first element always
				// matches and t becomes true whenever searchVector is non-empty.
				i = tmp.indexOf(nome.toUpperCase());

				if (i == 0) {
					t = true;
					break;
				}
			}

			if (t) // quindi se era stato trovato qualcosa
				dettagli = (Vector) tabellaNomi.get(getValue());
			// si cerca all'interno della tabella di hash
		}

		// get returns null for an unknown code, which leaves nome empty.
		if (dettagli != null)
			nome = (String) dettagli.elementAt(0);

		return nome;
	}
	
	public static String getCodiceStudio(String codice) {
		String nome = "";
		Hashtable tabellaNomi;
		Vector dettagli = new Vector();
		String tmp;
		int i = 0;
		boolean t = false;

		tabellaNomi = getTabellaCodiciNomiDescr();

		if (tabellaNomi.size() != 0) {

			for (int j = 0; j < searchVector.size(); j++) {
				tmp = (String) (searchVector.elementAt(j));

				i = tmp.indexOf(nome.toUpperCase());

				if (i == 0) {
					t = true;
					break;
				}
			}

			if (t) // quindi se era stato trovato qualcosa
				dettagli = (Vector) tabellaNomi.get(codice);
			// si cerca all'interno della tabella di hash
		}

		if (dettagli != null)
			nome = (String) dettagli.elementAt(0);

		return nome;
	}

	public String getDescrizione() {
		Vector desc = null;
        Hashtable h = getTabellaCodiciNomiDescr();
		
	      desc = (Vector) h.get(codice);

		if (desc != null && desc.size() > 0) 
			return ((String) desc.elementAt(1)).trim();
		
		return null;
	}
	
	public static String getDescrizione(String cod) {
		Vector desc = null;
        Hashtable h = getTabellaCodiciNomiDescr();
		
	      desc = (Vector) h.get(cod);

		if (desc != null && desc.size() > 0) 
			return ((String) desc.elementAt(1)).trim();
		
		return null;
	}

	public String getFormattedValue() {
		return codice;
	}

	public int getIndex() {
		return index;
	}

	public Vector getSearchVector() {
		return searchVector;
	}

	public static Hashtable getTabellaCodiciNomiDescr() {

		// The table is rebuilt from vettoreRigheGRC on every call.
		tabellaCodiciNomiDescr = new Hashtable();
		String vector_str[] ; // array di
														// stringhe
		String key = "";
		String node_descr_str = "";
		String study_code_str = ""; // codice dello studio collegato all'attivita'

		Vector dettagli;

		int numRighe = 0;

		if (vettoreRigheGRC != null)
			numRighe = vettoreRigheGRC.size();

		for (int i = 0; i < numRighe; i++) {
			vector_str = (String[]) vettoreRigheGRC.elementAt(i);
			key = vector_str[0];
			node_descr_str = vector_str[1];
			study_code_str = vector_str[2];

			// dettagli: codice studio e descrizione
			dettagli = new Vector(2);
			dettagli.addElement(study_code_str);
			dettagli.addElement(node_descr_str);

			if (tabellaCodiciNomiDescr.containsKey(key)) {
				// A repeated key is stored again under "X" plus its characters 1 to 5, e.g.
				// "A12345" becomes "X12345"; a third occurrence overwrites that entry.
				String indice = "X" + key.substring(1, 6);
				tabellaCodiciNomiDescr.put(indice, dettagli);

				// codice gia' presente: si associano i dettagli al codice con iniziale X
			} else {
				tabellaCodiciNomiDescr.put(key, dettagli);
				// associa al codice attivita' i dettagli e mette tale oggetto
				// nella tabella di hash
			}
		}
		return tabellaCodiciNomiDescr;
	}

	public String getValue() {
		return codice;
	}

	/**
	 * Si sovrascrive il metodo insertString in modo da inserire i singoli caratteri
	 * solo se compatibili con la ricerca
	 */
	public void insertString(int offs, String str, AttributeSet a) {
		String vecchiosx, vecchiodx;
		
		if (str == null || str.length() == 0) return;

		// A multi-character insert replaces the whole document without any search check.
		if (str.length() > 1) {
			try {
				super.remove(0, getLength()); // si rimuove tutto prima dell'aggiornamento
				super.insertString(0, str.toUpperCase(), a);
				
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// si deve controllare la valenza dell'inserimento

		String tutto = null;
		String finale = null;
		int t1 = 0;

		vecchiosx = null;
		vecchiodx = null;

		str = str.toUpperCase();  //il testo va in maiuscolo

		t1 = offs; // si recupera la posizione

		try {
			if (t1 != 0)
				vecchiosx = getText(0, t1); // stringa fino al carattere; default = null
			if (t1 != getLength())
				vecchiodx = getText(t1, getLength() - t1); // stringa dalla posizione t1 alla fine

			if (vecchiosx != null) {
				tutto = vecchiosx + str;
			} else
				tutto = str; // tutto cosi' e' stato recuperato

			if (vecchiodx != null) {
				finale = tutto + vecchiodx;
			} else
				finale = tutto;

			// For single characters the resulting text is checked against the search vector before
			// it is inserted.
			if (controlloDiRicerca(finale)) {
				super.insertString(offs, str.toUpperCase(), a);// si permette la digitazione
			}
		} catch (BadLocationException ble) {
			ble.printStackTrace();
		}
	}

	public boolean isDefaultValue() {
		return false;
	}

	public int length() {
		return LENGTH;
	}

	/**
	 * Ricerca della stringa input nel vettore di ricerca associato; la posizione
	 * del primo elemento che inizia con la stringa viene salvata come indice, in quanto
	 * potrebbero ricorrere gli stessi caratteri in posizioni diverse
	 * 
	 * @param substring
	 *            stringa da analizzare
	 * @return vero se un elemento del vettore di ricerca inizia con la stringa, false altrimenti
	 */
	private boolean ricerca(String substring) {

		if (getSearchVector() == null)
			return false;

		
		int i = 0;
		int inputLen = 0;
		
		// si trovi la lunghezza della stringa (cioe' la lunghezza effettiva della
		// stringa, se questa non e' piena)
		inputLen = substring.trim().length();

		//rende inerte l'inserimento di un elevato numero di caratteri
		if (inputLen > LENGTH) return false;

		// caricare il vettore particolare di riferimento delle ricerche da fare
		Vector vettoreRicerca = null;
		vettoreRicerca = getSearchVector(); // vettore di riferimento per la ricerca
		
		for (i = 0; i < vettoreRicerca.size(); i++) {

			// ad ogni ciclo di ricerca si prenda il contenuto del vettore di ricerca alla
			// posizione i-esima
			String tmp = (String) (vettoreRicerca.elementAt(i));
			// Each candidate is cut to the input length, so an input is accepted when it is a
			// prefix of a candidate; a candidate shorter than the input throws
			// StringIndexOutOfBoundsException.
			String tmpString = tmp.substring(0, inputLen).toUpperCase();
			int tempo = tmpString.indexOf(substring.toUpperCase());
			if (tempo == 0) {
				// e' stata trovata una occorrenza che confluisce in campo stringa ===> si ritorna vero
				setIndex(i);

				return true;
			}
		}

		return false;
	}

	public void setDefaultValue() {
	}
	
	private void setIndex(int i) {
		index = i;
	}
	
	public void setSearchVector(Vector vc) {
		searchVector = vc;
	}
	
	public void setText(String str){
		this.insertString(0, str.toUpperCase(), null);
	}
	
	public void setValue(String str) throws ControlloFormaleException {
		
		setValue(str, true);
	}
	
	public void setValue(String str, boolean controllaValidita) throws ControlloFormaleException {
		
		// The length check always applies, even when controllaValidita is false.
		if(str.length() != LENGTH){
			
			throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, errorDescription) + " non e' valido.");
		}
		
		if(!ricerca(str.toUpperCase()) && controllaValidita){
			throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, errorDescription) + " non e' valido.");
		}
		
		// The code is stored before setText, which goes through insertString and replaces the
		// document contents.
		codice = str.toUpperCase();
		setText(str.toUpperCase());
	}
}
