/*
 * Keeps an index of saved studies in studi.txt, one "*"-separated line per study, plus a separate
 * data file for each study named by the first field of its line. Lookups build a key string with
 * setChiaveDocumento or setDocumento and find the matching index line by substring search. scrivi
 * rewrites a line by removing it and appending the new version, and salvaDocumento writes the data
 * file only after the index, because the file name is settled there. apriDocumento reads a data
 * file and, when it is in the previous year's layout, renames its codes and writes it back. The
 * rows of installati.txt are cached in static fields on first construction, and every failure is
 * recorded in a static vector shared by all instances.
 */
package modelEntity;

import common.IConst;
import common.MetodiUtili;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import libreria.util.MyVector;

import modelSession.ChiaveStudio;

/**
 * Uses nomefile, filedocumento, ARCHIVI and setNomeFile from DocumentoSet. Instance methods share
 * chiavedocumento and rigastudio through side effects, so calls on one instance must run one at a
 * time.
 */
public class PosizioneSet extends DocumentoSet {

	/**
	 * Row last loaded by getDocumento or built by setDocumento; scrivi formats this object, so one
	 * of those must run before it.
	 */
	private RigaPosizioneSet rigastudio = null;
	/**
	 * Static and never cleared here, so messages from every instance accumulate. Entries come in
	 * pairs: a severity code, "E" or "I", followed by the message text.
	 */
	static private Vector errori = new Vector(); // gestione errori
	/**
	 * Cache of installati.txt rows as {code, description, period code}; it stays null after a
	 * failed read, so the constructor tries again on the next instance.
	 */
	static private MyVector documentiInstallati = null;
	/**
	 * Activity code to description, with the code rewritten as "X" plus five characters for the
	 * pairs isX accepts.
	 */
	private static Hashtable attDescrHash;

	/**
	 * Key "codstudio*codfiscale*codattivita*progressivo*anno", searched for inside index lines by
	 * leggi and cancellaRiga.
	 */
	private String chiavedocumento = null;

	/**
	 * Costruttore
	 */
	public PosizioneSet() {

		// creaAttDescrHash must follow getStudiInstallatiToArray because it reads the rows that
		// call caches.
		if (documentiInstallati == null){
			getStudiInstallatiToArray();
			creaAttDescrHash();
		}
	}

	/**
	 * Returns the study's data table in the current layout, or null when the key is not in the
	 * index, the file cannot be read, the per-study mapping is missing, or the rewrite fails.
	 */
	public Hashtable apriDocumento(ChiaveStudio chiavestudio) {

		setChiaveDocumento(chiavestudio);

		String rigastudio = leggi(chiavedocumento);

		if (rigastudio != null) {
			// The first "*" field of an index line is the data file name.
			nomefile = (new StringTokenizer(rigastudio, "*")).nextToken();

			filedocumento = new ServizioPosizioneSet();
			Hashtable tab = null;
			// Studies listed in studimodificati.txt need the per-study mapping from leggiOld in
			// addition to the fixed code renames.
			if(leggiStudiModificati(chiavestudio.getCodiceStudio()))
				filedocumento.isModificato = true;
			try {
				tab = filedocumento.leggi(ARCHIVI + nomefile);
				// Three cases: a modified study in the old layout uses its per-study mapping plus
				// the fixed renames; a study in the current layout is returned unchanged; an
				// unmodified study in the old layout gets only the fixed renames. Both conversions
				// save the result, so the next open finds the current layout.
				if(filedocumento.isModificato && filedocumento.isFormatoAnnoPrecedente)
				{
					Hashtable vecchi = leggiOld(chiavestudio.getCodiceStudio());
					if (vecchi == null)
						return null;
					tab = convertiInFormatoAttuale(tab, vecchi);
					try {
						// The index line is passed to the writer before the converted table is
						// saved under the same file name.
						filedocumento.setRigaFileGuida(rigastudio);
						filedocumento.scrivi(ARCHIVI + nomefile, tab, false);
					} catch (IOException e2) {
						errori.addElement("E");
						errori.addElement(
							"Impossibile creare il file "
								+ ARCHIVI
								+ nomefile);
						return null;
					}
				} else
				if (!filedocumento.isFormatoAnnoPrecedente)
					return tab;
				else
				{
					tab = convertiNonModInFormatoAttuale(tab);
					try {
						filedocumento.setRigaFileGuida(rigastudio);
						filedocumento.scrivi(ARCHIVI + nomefile, tab, false);
					} catch (IOException e2) {
						errori.addElement("E");
						errori.addElement(
							"Impossibile creare il file "
								+ ARCHIVI
								+ nomefile);
						return null;
					}
				}
				return tab;
			} catch (IOException e) {
				errori.addElement("E");
				errori.addElement("Impossibile trovare il file " + ARCHIVI + nomefile + ".txt");
				return null;
			}

		}

		return null;
	}

	
	/**
	 * Rewrites studi.txt without any line containing chiavedocumento. Lines are copied to
	 * studi.bak, then the original is deleted and the copy is renamed over it. Paths start from
	 * the working directory: the absolute path of " ", once trimmed, leaves the directory plus a
	 * separator.
	 */
	private boolean cancellaRiga() {

		try  {
			File archivio =
				new File(new File(" ").getAbsolutePath().trim() + ARCHIVI + "studi.txt");
			FileReader rr = new FileReader(archivio);
			BufferedReader in = new BufferedReader(rr);
			String riga = "";
			File archivioout =
				new File(new File(" ").getAbsolutePath().trim() + ARCHIVI + "studi.bak");
			FileWriter s = new FileWriter(archivioout);
			BufferedWriter out = new BufferedWriter(s);			

			for (riga = in.readLine(); riga != null; riga = in.readLine()) {
				// This is a substring test, so any line whose text contains the key is dropped,
				// not only an exact match.
				if (riga.indexOf(chiavedocumento) < 0) {
					out.write(riga);
					out.newLine();
				}
			}

			in.close();
			out.close();			

			// sostituisce studi.txt con la copia priva della riga dello studio
			archivio.delete();
			archivioout.renameTo(new File(new File(" ").getAbsolutePath().trim() + ARCHIVI + "studi.txt"));
			
		} catch (IOException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return false;
		}
		return true;

	} //end cancellaRiga()
	
	/**
	 * Builds a new table from in, renaming keys by the mapping in vecchi. A key with no mapping is
	 * copied as is, and a key mapped to an empty string is dropped. The fixed pairs are put into
	 * the caller's vecchi table and replace any entry with the same key. Lookups use the original
	 * keys and results go into a fresh table, so renames do not chain: an input G00701 becomes
	 * G00101 while an input G00101 becomes G01401. If two source keys end at the same target, the
	 * one the enumeration visits last wins.
	 */
	private Hashtable convertiInFormatoAttuale(Hashtable in, Hashtable vecchi)
	{
		
		Enumeration e = in.keys();
		Hashtable ris = new Hashtable();
		String codice = null;
		Double D = null;
		vecchi.put("G00101", "G01401");
		vecchi.put("G00102", "G01402");

		vecchi.put("G00201", "G00501");
		vecchi.put("G00202", "G00502");

		vecchi.put("G00301", "G00601");

		vecchi.put("G00401", "G00701");

		vecchi.put("G00501", "G00801");

		vecchi.put("G00601", "G00901");

		vecchi.put("G00701", "G00101");
		vecchi.put("G00702", "G00201");

		vecchi.put("G00801", "G01102");

		vecchi.put("G00901", "G01501");

		vecchi.put("G01001", "G01601");

		vecchi.put("G01101", "G01701");

		vecchi.put("G01201", "G01801");

		vecchi.put("G01301", "G01901");
		
		while(e.hasMoreElements())
		{
			// Keys and values are cast to String, so both tables must hold only strings.
			codice = (String)e.nextElement();
			String c = (String)vecchi.get(codice);
			if(c == null)
				ris.put(codice, (String) in.get(codice));
			else
			if(c.length() > 0)
			{
				ris.put(c, (String) in.get(codice));
				D = null;
			} 
			
			
		}
		return ris;
	}
	/**
	 * With an empty mapping, only the fixed renames in convertiInFormatoAttuale apply.
	 */
	private Hashtable convertiNonModInFormatoAttuale(Hashtable in)
	{
		return convertiInFormatoAttuale(in, new Hashtable());
	}

	/**
	 * Requires documentiInstallati to be loaded. If installati.txt could not be read, it is still
	 * null here and the table stays empty.
	 */
	public void creaAttDescrHash(){
		// A new table replaces the old one on every call, so a rebuild drops earlier entries.
		attDescrHash = new Hashtable();
		if (documentiInstallati == null)
			return;
		String[][] z = (String[][])documentiInstallati.toArray(String[].class);
		for (int i = 0; i < z.length; i++){
			// Each row is [0] activity code, [1] description, [2] period code. For example, code
			// "620100" with period "tk27u" passes isX and is stored under "X20100", because
			// substring(1,6) keeps characters 1 to 5.
			String a = z[i][0];
			String s = z[i][1];
			if (isX(z[i][2],a)) 
				attDescrHash.put("X"+a.substring(1,6),s);
			else attDescrHash.put(a,s);			
		}
	}

	/**
	 * True only for the listed period and activity-code pairs, both compared ignoring case. Any
	 * other pair returns false, including a listed code under a different period.
	 */
	private boolean isX(String codPeriodo, String codAtt)
	{
		// Divido in gruppi per comodita
		if(
			((codPeriodo.equalsIgnoreCase("tk27u")) && (
			(codAtt.equalsIgnoreCase("582100")) ||
			(codAtt.equalsIgnoreCase("582900")) ||	
			(codAtt.equalsIgnoreCase("620100")) ||
			(codAtt.equalsIgnoreCase("620200")) ||
			(codAtt.equalsIgnoreCase("620300")) ||
			(codAtt.equalsIgnoreCase("620909")) ||
			(codAtt.equalsIgnoreCase("631111")) ||
			(codAtt.equalsIgnoreCase("631119")) ||	
			(codAtt.equalsIgnoreCase("631130")) ||
			(codAtt.equalsIgnoreCase("741021")))) ||
			((codPeriodo.equalsIgnoreCase("uk06u")) && (
			(codAtt.equalsIgnoreCase("692013")))) ||
			((codPeriodo.equalsIgnoreCase("tk10u")) && (
			(codAtt.equalsIgnoreCase("862203")) ||			
			(codAtt.equalsIgnoreCase("862206")) || 
			(codAtt.equalsIgnoreCase("862209")) ||			
			(codAtt.equalsIgnoreCase("869011")))) ||
			((codPeriodo.equalsIgnoreCase("tk56u")) && (
			(codAtt.equalsIgnoreCase("869012"))))			
		)
			return true;
		return false;
	}

	/**
	 * @param  chiavestudio
	 * @return Indica l'avvenuta cancellazione dello studio nella base di dati
	 */
	public boolean eliminaStudio(ChiaveStudio chiavestudio) {
		// getDocumento also sets chiavedocumento and this.rigastudio, which scrivi below relies
		// on.
		rigastudio = getDocumento(chiavestudio);
		if (rigastudio != null) {			
			(new File(
				(new File("").getAbsolutePath().trim()
					+ IConst.FILE_SEPARATOR
					+ ARCHIVI
					+ rigastudio.getNomeFile()
					+ ".txt"))).delete();			
			// The index line is kept and rewritten with the deleted flag set to "1", not removed,
			// so getDocumenti still returns it. The result is true whatever scrivi returns.
			rigastudio.flag_eliminato = "1";
			scrivi();
			return true;
		}
		// leggi has already queued its own "not present" message, so a missing key leaves two info
		// messages in errori.
		errori.addElement("I");
		errori.addElement(
			"Non vi sono studi presenti con chiave "
				+ chiavedocumento);
		return false;
	}
	
	// Restituisce la tabella codice attività -> descrizione dell'attività
	public static Hashtable getAttDescrHash(){
		// Null until the first PosizioneSet is constructed; callers receive the shared table
		// itself.
		return attDescrHash;		
	}
	
	/**
	 * Restituisce la stringa contenente la descrizione del codice attività
	 * 
	 * @param  codAtt stringa contenente il codice dell'attività
	 * @return stringa contenente la descrizione dell'attività
	 */
	public String getDescrizioneCodAtt(String codAtt) {

		String descr = null;

		try {
			FileReader r =
				new FileReader(
					IConst.PATH_INIZIALE
						+ IConst.ALVIREX_DATI
						+ "grcfile.txt");
			BufferedReader in = new BufferedReader(r);
			String riga = null;
			
			for (riga = in.readLine(); riga != null; riga = in.readLine()) {
				// The first line of grcfile.txt containing codAtt anywhere wins, and its second
				// "*" field is the description. Returns null when no line matches. A short code
				// such as "6201" also matches a line holding "620100" or that text in a later
				// field.
				if(riga.indexOf(codAtt) != -1){
					StringTokenizer st = new StringTokenizer(riga, "*");
					st.nextToken(); // codice attività
					descr = st.nextToken();
					break;
				}
			}
			in.close();
		} catch (FileNotFoundException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		} catch (IOException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		}

		return descr;

	} //end getDescrizioneCodAtt(String)
	
	/**
	 * Restituisce la stringa contenente la descrizione del codice attività
	 * 
	 * @param  codAtt stringa contenente il codice dell'attività
	 * @return stringa contenente la descrizione dell'attività
	 */
	public String getDescrizioneCodAtt(String codAtt, int dc) {

		String descr = null;
		String riga = null;

		try {
			FileReader r =
				new FileReader(
					IConst.PATH_INIZIALE
						+ IConst.ALVIREX_DATI
						+ "grcfile.txt");
			BufferedReader in = new BufferedReader(r);

			
			for (riga = in.readLine(); riga != null; riga = in.readLine()) {
				// Unlike the one-argument version, the code must start the line, so later fields
				// are ignored. A shorter codAtt still matches any code it is a prefix of.
				if(riga.startsWith(codAtt)){
					StringTokenizer st = new StringTokenizer(riga, "*");
					st.nextToken(); // codice attività
					descr = st.nextToken();
					break;
				}
			}
			in.close();
		} catch (FileNotFoundException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		} catch (IOException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		}

		return descr;

	} //end getDescrizioneCodAtt(String,int)


	/**
	 * Restituisce il vettore dei dati che rappresentano tutti gli studi presenti nelle base di dati
	 * 
	 * @return dati dello studio
	 */
	public Vector getDocumenti() {

		// A new object is created after each row is added, so every Vector element is a distinct
		// row.
		rigastudio = new RigaPosizioneSet();

		String[] righeindici = (String[]) leggi();		

		// Trova il corrispondente file di dati
		if (righeindici != null && righeindici.length > 0) {
			StringTokenizer st = null;
			Vector documentirisultato = new Vector(righeindici.length);

			for (int i = 0; i < righeindici.length; i++) {
				st = new StringTokenizer(righeindici[i], "*");		
				// There are 15 fixed fields up to euro. With 16 tokens or fewer, the marginal
				// flags default to "0" and a 16th token is the name. With 17 or more, tokens 16
				// and 17 are the flags and an 18th, if present, is the name. Fewer than 15 tokens
				// throws NoSuchElementException. StringTokenizer skips empty fields, so "**" in a
				// line shifts every later field.
				int strcount = st.countTokens();
				rigastudio.nomefilesalvato = st.nextToken();
				rigastudio.codstudio = st.nextToken();
				rigastudio.codfiscale = st.nextToken();
				rigastudio.codattivita = st.nextToken();
				rigastudio.progressivo = st.nextToken();
				rigastudio.annomodello = st.nextToken();
				rigastudio.flag_trasferito = st.nextToken();
				rigastudio.flag_non_calcolabile = st.nextToken();
				rigastudio.flag_eliminato = st.nextToken();				
				rigastudio.flag_non_congruo = st.nextToken();
				rigastudio.flag_non_coerente = st.nextToken();
				rigastudio.ricavo_dichiarato = st.nextToken();
				rigastudio.ricavo_minimo = st.nextToken();
				rigastudio.ricavo_stimato = st.nextToken();
				rigastudio.euro = st.nextToken();
				if (strcount <= 16) {
					rigastudio.flag_marginali = "0";
					rigastudio.flag_richiesta_marginali = "0";
				} else {
					rigastudio.flag_marginali = st.nextToken();
					rigastudio.flag_richiesta_marginali = st.nextToken();
				}
				if(st.hasMoreElements())
					rigastudio.denominazione = st.nextToken();
				else
					rigastudio.denominazione="";				
				documentirisultato.addElement(rigastudio);

				rigastudio = new RigaPosizioneSet();

			}

			return documentirisultato;

		} else {
			return null;
		}

	}

	/**
	 * Restituisce l'elenco dei tipi di documenti installati nell'ente
	 * 
	 * @return insieme delle righe contenenti i documenti installati.
	 *         Ogni riga conterrà le seguenti informazioni allineate per colonna:
	 *         <li><b>riga[0]</b> -- codice dell'attività
	 *         <li><b>riga[1]</b> -- descrizione dell'attività
	 */
	public Vector getDocumentiInstallati() {

		// Reads installati.txt on every call, bypassing the static cache, and returns null on a
		// read failure. Rows are {code, description, period code}, and the code becomes "X" plus
		// characters 1 to 5 when isX accepts the pair, as in creaAttDescrHash.
		String riga = null;
		Hashtable documentiinstallati = new Hashtable();
		try {
			FileReader r =
				new FileReader(
					IConst.PATH_INIZIALE
						+ IConst.ALVIREX_DATI
						+ "installati.txt");
			BufferedReader in = new BufferedReader(r);
			riga = null;

			Vector documentirisultato = new Vector();

			for (riga = in.readLine(); riga != null; riga = in.readLine()) {
				String[] a = new String[3];

				StringTokenizer st = new StringTokenizer(riga, "*");
				String bb = st.nextToken();
				a[1] = st.nextToken(); // descrizione attività economica
				a[2] = st.nextToken();
				if (isX(a[2],bb)) 
					a[0] = "X"+bb.substring(1,6);
				else 
					a[0] = bb;				
				documentirisultato.addElement(a);
				documentiinstallati.put(bb, a[1]);
			}

			in.close();

			return documentirisultato;

		} catch (FileNotFoundException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		} catch (IOException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		}

	}

	/**
	 * Parses the single line matching the key the same way getDocumenti does. The row is also kept
	 * in this.rigastudio, so a following scrivi writes it back. Returns null, with an info message
	 * from leggi, when the key is absent.
	 */
	public RigaPosizioneSet getDocumento(ChiaveStudio chiavestudio) {

		setChiaveDocumento(chiavestudio);

		String rigastudio = leggi(chiavedocumento);

		if (rigastudio != null) {
			this.rigastudio = new RigaPosizioneSet();
			StringTokenizer st = new StringTokenizer(rigastudio, "*");
			int strcount = st.countTokens();
			this.rigastudio.nomefilesalvato = st.nextToken();
			this.rigastudio.codstudio = st.nextToken();
			this.rigastudio.codfiscale = st.nextToken();
			this.rigastudio.codattivita = st.nextToken();
			this.rigastudio.progressivo = st.nextToken();
			this.rigastudio.annomodello = st.nextToken();
			this.rigastudio.flag_trasferito = st.nextToken();
			this.rigastudio.flag_non_calcolabile = st.nextToken();
			this.rigastudio.flag_eliminato = st.nextToken();
			this.rigastudio.flag_non_congruo = st.nextToken();
			this.rigastudio.flag_non_coerente = st.nextToken();
			this.rigastudio.ricavo_dichiarato = st.nextToken();
			this.rigastudio.ricavo_minimo = st.nextToken();
			this.rigastudio.ricavo_stimato = st.nextToken();
			this.rigastudio.euro = st.nextToken();
			if (strcount <= 16) {
				this.rigastudio.flag_marginali = "0";
				this.rigastudio.flag_richiesta_marginali = "0";
			} else {
				this.rigastudio.flag_marginali = st.nextToken();
				this.rigastudio.flag_richiesta_marginali = st.nextToken();
			}
			if (st.hasMoreElements()){
				this.rigastudio.denominazione = st.nextToken();
			}
			else this.rigastudio.denominazione = "";

			return this.rigastudio;
		}

		return null;

	}

	/**
	 * Returns the shared static vector itself, so callers see, and can change, messages from all
	 * instances.
	 */
	public Vector getMessaggioErrore() {
		return errori;
	}

	/**
	 * Restituisce l'elenco dei codici attività degli studi di settore installati
	 */
	public static String[][] getStudiInstallatiToArray() {

		String riga = null;

		// Loads the cache only while it is null and returns its rows as {code, description, period
		// code} with raw codes, with no "X" rewrite. After a read failure it returns null and the
		// cache stays null, so the next call tries again.
		if (documentiInstallati == null) {
			try {
				FileReader r =
						new FileReader(IConst.PATH_INIZIALE + IConst.ALVIREX_DATI + "installati.txt");
				BufferedReader in = new BufferedReader(r);

				for (riga = in.readLine(); riga != null; riga = in.readLine()) {
					if (documentiInstallati == null)
						documentiInstallati = new MyVector();
					StringTokenizer st = new StringTokenizer(riga, "*");					
					String bb = st.nextToken();
					String cc = st.nextToken();
					String dd = st.nextToken();
					String[] a = new String[3];
					a[0] = bb;
					a[1] = cc;
					a[2] = dd;
					documentiInstallati.addElement(a);
				}

				in.close();
				String[][] z = (String[][])documentiInstallati.toArray(String[].class);
				return z;


			} catch (FileNotFoundException e) {
				errori.addElement("E");
				errori.addElement("Base informativa danneggiata");
			} catch (IOException e) {
				errori.addElement("E");
				errori.addElement("Base informativa danneggiata");
			}
			return null;
		} else {

			String[][] z = (String[][])documentiInstallati.toArray(String[].class);
			return z;
		}
		
	}

	/**
	 * Restituisce il tipo di reddito impostato dall'apposita voce principale del quadro "A" dello studio
	 * 
	 * @param nomefile
	 * @param codreddito nuovo 
	 * @return tipo di reddito
	 */
	public int getTipoReddito(String nomefile, String codreddito) {

		// Returns -1 when the data file cannot be read, 0 when no value is found for codreddito,
		// and otherwise the value parsed as an int. A non-numeric value throws
		// NumberFormatException to the caller.
		filedocumento = new ServizioPosizioneSet();
		String codiceattivita = null;

		try {
			codiceattivita =
				((ServizioPosizioneSet) filedocumento).getTipoReddito(
					ARCHIVI + nomefile, codreddito);
		} catch (IOException e) {
			errori.addElement("E");
			errori.addElement(
				"Impossibile accedere al file " + ARCHIVI + nomefile);
			return -1;
		}
		if (codiceattivita == null)
			return 0;
		else
			return Integer.parseInt(codiceattivita);
	}

	/**
	 * Restituisce il tipo di reddito impostato dall'apposita voce principale del quadro "A" dello studio
	 * 
	 * @param chiavestudio
	 * @param codreddito nuovo
	 * @return tipo di reddito
	 */
	public int getTipoReddito(ChiaveStudio chiavestudio, String codreddito) {

		// Gives the same results as the file-name version, except that -1 is also returned when
		// the key is not in the index. A -1 therefore does not tell a missing study from a read
		// failure.
		setChiaveDocumento(chiavestudio);

		String rigastudio = leggi(chiavedocumento);

		if (rigastudio != null) {
			nomefile = (new StringTokenizer(rigastudio, "*")).nextToken();

			filedocumento = new ServizioPosizioneSet();
			String codiceattivita = null;

			try {
				codiceattivita =
					((ServizioPosizioneSet) filedocumento).getTipoReddito(
						ARCHIVI + nomefile, codreddito);
			} catch (IOException e) {
				errori.addElement("E");
				errori.addElement("Impossibile accedere al file " + ARCHIVI + nomefile);
				return -1;
			}
			if (codiceattivita == null)
				return 0;
			else
				return Integer.parseInt(codiceattivita);
		}

		return -1;

	}

	/**
	 * Restituisce l'elenco di tutti i documenti registrati nella base informativa
	 * 
	 * @return 	insieme delle righe contenenti i documenti installati.
	 * 			Ogni riga conterrà una sola informazione</br>
	 * 			<li><b>riga[0]</b> -- nome del file che conterrà i dati di un documento
	 */
	protected String[] leggi() {

		// Returns every line of studi.txt in file order, or null if the file cannot be read. An
		// empty file gives an empty array plus an info message, not null.
		try {
			FileReader r =
				new FileReader(
					IConst.PATH_INIZIALE
						+ IConst.ALVIREX_ARCHIVI
						+ "studi.txt");
			BufferedReader in = new BufferedReader(r);
			Vector v = new Vector();

			for (String riga = in.readLine();
				riga != null;
				riga = in.readLine()) {
				v.addElement(riga);
			}

			in.close();
			
			if (v.size() == 0) {
				errori.addElement("I");
				errori.addElement(
					"Non e' presente nessun documento in archivio");
			}

			// Trasformazione da vector a array
			String[] s = new String[v.size()];
			int i = 0;
			for (Enumeration j = v.elements();
				j.hasMoreElements();
				) {
				s[i] = (String) j.nextElement();
				i++;
			}

			return s;

		} catch (FileNotFoundException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		} catch (IOException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		}

	}

	protected String leggi(String chiavedocumento) {

		String rigastudio = null;

		try {
			FileReader r =
				new FileReader(
					IConst.PATH_INIZIALE
						+ IConst.ALVIREX_ARCHIVI
						+ "studi.txt");
			BufferedReader in = new BufferedReader(r);

			for (String riga = in.readLine();
				riga != null;
				riga = in.readLine()) {

				// Takes the first line containing the key at a position above 0; a valid line
				// starts with the file name and "*", so the key is never at position 0. Because
				// this is a substring test, a line whose code fields merely contain the key's text
				// also matches. A miss queues an info message even when the caller only checks
				// existence, as scrivi does for a new study.
				if (riga.indexOf(chiavedocumento) > 0) {
					rigastudio = riga;
					break;
				}
			}
			in.close();
			if (rigastudio == null) {
				errori.addElement("I");
				errori.addElement(
					"Lo studio selezionato non e' presente in archivio");
			}

			return rigastudio;

		} catch (FileNotFoundException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		} catch (IOException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		}

	}
	/**
	 * Loads the per-study rename mapping in java.util.Properties key=value form. The file is the
	 * lowercased study code followed by "old.txt", inside a folder with that code. Returns null on
	 * a read failure, which makes apriDocumento return null.
	 */
	private Hashtable leggiOld(String codice)
	{
		Properties old = new Properties();
		FileInputStream f = null;
		try {
			f = new FileInputStream(IConst.PATH_INIZIALE + IConst.ALVIREX_DATI + codice.toLowerCase() + IConst.FILE_SEPARATOR + codice.toLowerCase() + "old.txt");
			old.load(f);
			f.close();
			Hashtable ret = new Hashtable(old.size());
			Object key = null;
			Enumeration l = old.keys();
			while(l.hasMoreElements())
			{
				key = l.nextElement();
				ret.put(key, old.getProperty((String)key));
			}
			return ret;
		} catch (FileNotFoundException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		} catch (IOException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		}
		
	}

	/**
	 * True when any line of studimodificati.txt contains the study code, compared as a substring
	 * ignoring case. A missing or unreadable file gives false plus an error message, so the study
	 * is treated as unmodified.
	 */
	private boolean leggiStudiModificati(String codice)
	{
		String rigastudio = null;

		try {
			FileReader r =
				new FileReader(IConst.PATH_INIZIALE + IConst.ALVIREX_DATI + "studimodificati.txt");
			BufferedReader in = new BufferedReader(r);

			for (String riga = in.readLine();
				riga != null;
				riga = in.readLine()) {

				if (riga.toLowerCase().indexOf(codice.toLowerCase()) != -1) {
					rigastudio = riga;
					break;
				}
			}
			in.close();
			if (rigastudio == null)
				return false;

			return true;

		} catch (FileNotFoundException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return false;
		} catch (IOException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return false;
		}

	}

	/**
	 * Verifica l'esistenza di un documento in base ai campi chiave dell'indice in archivio
	 * 
	 * @param chiavedocumento	contiene i dati della chiave dello studio da cercare.
	 * 							La chiave dello studio è costituita dalla seguente descrizione:<br>
	 * 							<code>codstudio*codfiscale*codattivita*progressivo*annomodello</code>
	 * @return boolean indica l'esistenza o meno nell'archivio
	 */
	public boolean posizioneInArchivio(ChiaveStudio chiavedocumento) {

		// A missing study also queues the info message from leggi.
		setChiaveDocumento(chiavedocumento);

		String rigastudio = leggi(this.chiavedocumento);

		if (rigastudio == null) {
			return false;
		}
		else {
			return true;
		}

	}

	/**
	 * Salva un documento 
	 * 
	 * @param dati		tutti i dati numerici dello studio (singolo quadro o qualsiasi modello)
	 * @param chiave	contiene i dati della chiave dello studio per inviare la quale richiesta di salvataggio
	 * 					<code>
	 * 						codstudio*codfiscale*codattivita*progressivo*annomodello*<br>
	 * 						flag_eliminato*flag_non_congruo*flag_coerente*measure*euro*denominazione
	 * 					</code>
	 * @return l'esito dell'operazione di salvataggio
	 */
	public boolean salvaDocumento(Hashtable dati, String[] chiave) {

		// The order matters: setDocumento builds the row and key, scrivi writes the index line and
		// sets nomefile, and only then is the data file written under that name.
		setDocumento(dati, chiave);

		if (scrivi()) {
			// Scrive su file
			filedocumento = new ServizioPosizioneSet();
			((ServizioPosizioneSet) filedocumento).setRigaFileGuida(
				rigastudio);
			try {
				// Imposta il codice studio se assente nei dati
				if (dati.get("CodiceStudio") == null || ((String)dati.get("CodiceStudio")).trim().equals("")) {
					dati.put("CodiceStudio", chiave[0]);
				} // end if
				((ServizioPosizioneSet) filedocumento).scrivi(
					ARCHIVI + nomefile,
					dati,
					false);
			} catch (IOException e2) {
				errori.addElement("E");
				errori.addElement(
					"Impossibile creare il file "
						+ ARCHIVI
						+ nomefile);
				return false;
			}
			
			return true;
		}
		return false;

	}

	/**
	 * Salva l'indice relativo al documento nella tabella posizioni
	 * 
	 * @return l'esito dell'operazione di scrittura
	 */
	protected boolean scrivi() {

		// For a new study, setNomeFile assigns the file name and the line is appended. For an
		// existing one, cancellaRiga removes every line containing the key, the first 8 characters
		// of the old line are reused as the file name, and the new line is appended, so an updated
		// study moves to the end of studi.txt.
		String rigastudio = leggi(chiavedocumento);

		if (rigastudio == null) {
			// Scrive la riga su file
			setNomeFile();
			this.rigastudio.nomefilesalvato = nomefile;
			String rigastudioformattata = this.rigastudio.getRigaFormattata();
			try {
           		   FileWriter fileindicistudi = new FileWriter(
    						new File(" ").getAbsolutePath().trim() + ARCHIVI + "studi.txt",
    						true);  
				   BufferedWriter out = new BufferedWriter(fileindicistudi);
				   out.write(rigastudioformattata);
				   out.newLine();
				   out.close();
			} catch (IOException e) {
				errori.addElement("E");
				errori.addElement("Impossibile salvare il file");
				return false;
			}
		} else { // elimina la eventuale riga relativa allo studio e quindi riscrive la riga al suo interno

			cancellaRiga();
				nomefile = rigastudio.substring(0, 8);
			this.rigastudio.nomefilesalvato = nomefile;
			String rigastudioformattata = this.rigastudio.getRigaFormattata();

			try {
           		   FileWriter fileindicistudi = new FileWriter(
    						new File(" ").getAbsolutePath().trim() + ARCHIVI + "studi.txt",
    						true);  
				
				BufferedWriter out = new BufferedWriter(fileindicistudi);
				out.write(rigastudioformattata);
				out.newLine();

				out.close();
			} catch (IOException e) {
				errori.addElement("E");
				errori.addElement("Impossibile salvare il file");
				return false;
			}
		}
		
		return true;

	}

	/**
	 * Imposta la chiave del documento nel formato
	 * codstudio*codfiscale*codiceattivita*progressivo*anno
	 * 
	 * @param chiavedocumento contiene la chiave del documento univoca contenuta per ogni file di documento ed indice
	 */
	public void setChiaveDocumento(ChiaveStudio chiavedocumento) {
		// Progressivo goes through Integer.parseInt, so "007" becomes "7"; a non-numeric value
		// throws there and the catch below uses it as given.
		try {
			this.chiavedocumento =
				chiavedocumento.getCodiceStudio()
					+ "*"
					+ chiavedocumento.getCodiceFiscale()
					+ "*"
					+ chiavedocumento.getCodiceAttivita()
					+ "*"
					+ new Integer(
						Integer.parseInt(chiavedocumento.getProgressivo()))
						.toString()
					+ "*"
					+ chiavedocumento.getAnno();
		} catch (NumberFormatException e) {
			this.chiavedocumento =
				chiavedocumento.getCodiceStudio()
					+ "*"
					+ chiavedocumento.getCodiceFiscale()
					+ "*"
					+ chiavedocumento.getCodiceAttivita()
					+ "*"
					+ chiavedocumento.getProgressivo()
					+ "*"
					+ chiavedocumento.getAnno();
		}

	}

	/**
	 * PREPARA I DATI DELLA TABELLA POSIZIONI PRIMA DI SCRIVERE
	 * 
	 * @param dati		tutti i dati numerici dello studio (singolo quadro o qualsiasi modello)
	 * @param chiave	contiene i dati della chiave dello studio per inviare la quale richiesta di salvataggio
	 * 					<code>
	 * 						codstudio*codfiscale*codattivita*progressivo*annomodello<br>
	 * 						flag_eliminato*flag_non_congruo*flag_coerente*measure*euro*denominazione
	 * 					</code>
	 */
	public void setDocumento(Hashtable dati, String[] chiave) {

		// chiave holds, in order, codstudio, the non-calculable flag, the non-coherent flag and
		// the declared revenue; every other field comes from dati. Missing Congruo, RicavoMinimo,
		// RicavoStimato or Euro default to "0", and the transferred, deleted and marginal flags
		// always start at "0".
		rigastudio = new RigaPosizioneSet();
		rigastudio.nomefilesalvato = nomefile;
		rigastudio.codstudio = chiave[0];
		rigastudio.codfiscale = (String) dati.get("CodiceFiscale");
		rigastudio.codattivita = (String) dati.get("CodiceAttivita");
		rigastudio.progressivo = (String) dati.get("Progressivo");
		rigastudio.annomodello = (String) dati.get("Anno");
		rigastudio.flag_trasferito = "0";
		rigastudio.flag_non_calcolabile = chiave[1];
		rigastudio.flag_eliminato = "0";

		if ((String) dati.get("Congruo") == null)
			rigastudio.flag_non_congruo = "0";
		else
			rigastudio.flag_non_congruo = (String) dati.get("Congruo");
		rigastudio.flag_non_coerente = chiave[2];
		rigastudio.ricavo_dichiarato = chiave[3];
		if ((String) dati.get("RicavoMinimo") == null)
			rigastudio.ricavo_minimo = "0";
		else
			rigastudio.ricavo_minimo = (String) dati.get("RicavoMinimo");
		if ((String) dati.get("RicavoStimato") == null)
			rigastudio.ricavo_stimato = "0";
		else
			rigastudio.ricavo_stimato = (String) dati.get("RicavoStimato");
		if ((String) dati.get("Euro") == null)
			rigastudio.euro = "0";
		else
			rigastudio.euro = (String) dati.get("Euro");
		rigastudio.flag_marginali = "0";
		rigastudio.flag_richiesta_marginali = "0";
		// A codice fiscale shorter than 16 characters takes Denominazione, which must then be
		// present. A longer one takes "Cognome Nome", and a missing part appears as the text
		// "null". CodiceFiscale itself must be present, or this throws NullPointerException.
		if (((String) dati.get("CodiceFiscale")).length() < 16) {
			if (((String) dati.get("Denominazione")).trim().equals(""))
				rigastudio.denominazione = "";

			else
				rigastudio.denominazione =(String) dati.get("Denominazione");
		}

		else
			rigastudio.denominazione =
				(String) dati.get("Cognome")
					+ " "
					+ (String) dati.get("Nome");

		// Built from the row with progressivo as given, without the parseInt step of
		// setChiaveDocumento.
		chiavedocumento =
			rigastudio.codstudio
				+ "*"
				+ rigastudio.codfiscale
				+ "*"
				+ rigastudio.codattivita
				+ "*"
				+ rigastudio.progressivo
				+ "*"
				+ rigastudio.annomodello;

	}

	/**
	* Marca come trasferiti gli studi indicati
	* 
	* @return sempre true
	*/
	public boolean trasferimento(ChiaveStudio[] chiavedocumento) {

		// Each key is loaded, flagged "1" as transferred and rewritten in turn. Every key is
		// expected to be in the index, because the loaded row is used directly.
		for (int i = 0; i < chiavedocumento.length; i++) {
			rigastudio = getDocumento(chiavedocumento[i]);
			rigastudio.flag_trasferito = "1";
			scrivi();
		}

		return true;
	}
	
	/**
	 * Verifica se il codice dell'attività è installato.
	 * @param messaggi collezione alla quale aggiungere messaggi di errore
	 * @param codiceAttivita codice del tipo di studio da cercare
	 * @return true, se l'attivita è installata
	 */ 
	public static boolean isStudioInstallato(Vector messaggi, String codiceAttivita) {
		
		// Compares the codes cached from installati.txt ignoring case. The message is added as a
		// single String[] pair, unlike the flat pairs kept in errori.
		String[][] studi = PosizioneSet.getStudiInstallatiToArray();
		for (int i = 0; i < studi.length; i++) {
			if(studi[i][0].equalsIgnoreCase(codiceAttivita)){
				return true;
			}
		}		
		if(messaggi != null)
			messaggi.addElement(new String[] {"E", "Lo studio non risulta installato."});
		return false; 		
	}
	

	/**
	 * Verifica se il codice dell'attività è installato.
	 * @param codiceAttivita codice del tipo di studio da cercare
	 * @return true, se l'attivita è installata
	 */
	public static boolean isStudioInstallato(String codiceAttivita) {
		// Same check, but nothing is collected on a miss.
		return isStudioInstallato(null, codiceAttivita);
	}
	

	/**
	 * @return la lista delle impostazioni di accessibilità associate ad una
	 *         postazione di lavoro (utente)
	 */
	public Map<String, String> getInfoAccessibilita(String codiceUtente) {

		Map<String, String> impostazioniMap = new Hashtable<String, String>();

		StringBuffer impostazioni = new StringBuffer(IConst.PATH_INIZIALE);
		impostazioni.append(IConst.ALVIREX_DATI);
		impostazioni.append(IConst.ALVIREX_DATI_ACCESSIBILITA);
		impostazioni.append(codiceUtente.toLowerCase());
		impostazioni.append("acc.txt");

		File f = new File(impostazioni.toString());

		try {

			if (f.exists()) {

				FileReader file;
				file = new FileReader(f);
				BufferedReader in = new BufferedReader(file);

				String riga = "";
				// Each line is split at its first "=", so "a=b=c" gives key "a" and value "b=c". A
				// line without "=" throws inside the inner try and is stored as an empty key with
				// an empty value. For repeated keys the first occurrence is kept. A missing file
				// yields an empty map; other failures are logged, and whatever was read so far is
				// returned.
				while ((riga = in.readLine()) != null) {
					String key = "";
					String value = "";
					try {
						key = riga.substring(0, riga.indexOf("="));
						value = riga.substring(riga.indexOf("=") + 1);
					} catch (Exception e) { 
					}
					if (!impostazioniMap.containsKey(key))
						impostazioniMap.put(key, value);
				}
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}

		return impostazioniMap;
	}
}
