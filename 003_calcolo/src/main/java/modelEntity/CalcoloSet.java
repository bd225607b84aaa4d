package modelEntity;

import calcolo.ventili.Ventile;

import common.IConstMotore;
import common.MetodiUtili;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import jalbelix.Matrice;

/**
 * Accesso ai file del motore di calcolo: matrici serializzate dello studio,
 * file di testo e tabelle con i campi separati da '*' sotto la cartella dati,
 * scrittura del file di trace.
 * I metodi che ricevono un nome senza cartella lo cercano sotto dati/;
 * leggi, scrivi e scriviTrace ricevono il percorso gia' completo.
 */
public class CalcoloSet {

	// file delle descrizioni e dei parametri delle territorialita'
	private static final String FILE_DESCRIZIONI_TERRITORIALITA = IConstMotore.ALVIREX_DATI + "descter.txt";

	// nome del file della matrice da leggere
	private static String nomeFile = null;

	// ultima matrice letta
	private static Matrice matrice = null;

	/**
	 * Imposta il file della matrice da leggere: il nome relativo alla cartella dati
	 * (studio/studio+suffisso.ser) e' portato in minuscolo come le cartelle degli studi.
	 *
	 * @param nome nome del file relativo alla cartella dati
	 */
	public static void setNomeFile(String nome) {
		// Only the part after the data folder is lower-cased; the folder prefix keeps its case. A
		// null name throws NullPointerException.
		nomeFile = IConstMotore.ALVIREX_DATI + nome.toLowerCase();
	}

	/**
	 * Legge la matrice serializzata dal file impostato con setNomeFile
	 *
	 * @throws IOException file mancante o non leggibile
	 * @throws ClassNotFoundException il file non contiene una matrice
	 */
	public static void leggiMatrici() throws IOException, ClassNotFoundException {
		// Call setNomeFile first: while nomeFile is still null, opening the stream throws
		// NullPointerException.
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(nomeFile));
		try {
			// If the read or the cast fails, matrice keeps the previously read matrix, so
			// getMatrice can then return an older one.
			matrice = (Matrice) in.readObject();
		} finally {
			// The stream is closed in finally so a failed read does not leave the file open.
			in.close();
		}
	}

	/**
	 * @return l'ultima matrice letta con leggiMatrici
	 */
	public static Matrice getMatrice() {
		// This is null until the first successful leggiMatrici, and it is shared by every caller
		// because the field is static.
		return matrice;
	}

	/**
	 * Legge le righe di un file
	 *
	 * @param percorso percorso del file (relativo alla cartella di lavoro)
	 * @return le righe del file, null se il file non esiste o non e' leggibile
	 */
	public static Vector leggi(String percorso) {
		return MetodiUtili.leggiFile(percorso);
	}

	/**
	 * Legge la riga di un file della cartella dati il cui primo campo e' la chiave
	 *
	 * @param nome nome del file nella cartella dati
	 * @param chiave valore del primo campo
	 * @return la riga intera, null se non c'e' o se il file manca
	 */
	public static String leggiRigaFile(String nome, String chiave) {
		Vector righe = leggi(IConstMotore.ALVIREX_DATI + nome);
		if (righe == null)
			return null;
		for (int i = 0; i < righe.size(); i++) {
			String riga = (String) righe.elementAt(i);
			// The first row whose trimmed first field matches wins. The match is case-sensitive,
			// so callers must pass the key with the same case as the file.
			if (campo(riga, 0).equals(chiave))
				return riga;
		}
		return null;
	}

	/**
	 * Accoda al file le righe passate cosi' come sono (terminano gia' con il separatore di riga)
	 *
	 * @param righe righe da scrivere
	 * @param percorso file di trace
	 * @throws IOException errore di scrittura
	 */
	public static void scrivi(Vector righe, String percorso) throws IOException {
		// Append mode is always on, so existing content is kept. Rows are written with no added
		// separator.
		FileWriter fw = new FileWriter(percorso, true);
		try {
			for (int i = 0; i < righe.size(); i++)
				fw.write(righe.elementAt(i).toString());
		} finally {
			fw.close();
		}
	}

	/**
	 * Scrive un elemento per riga nel file di trace
	 *
	 * @param valori elementi da scrivere
	 * @param percorso file di trace
	 * @param accoda true accoda al file, false lo riscrive
	 * @throws IOException errore di scrittura
	 */
	public static void scriviTrace(Vector valori, String percorso, boolean accoda) throws IOException {
		// With accoda false the file is truncated before writing.
		FileWriter fw = new FileWriter(percorso, accoda);
		try {
			for (int i = 0; i < valori.size(); i++)
				fw.write(valori.elementAt(i) + IConstMotore.LINE_SEPARATOR);
		} finally {
			fw.close();
		}
	}

	/**
	 * Carica la tabella dei ventili dello studio (ven.txt)
	 *
	 * @param studio codice dello studio
	 * @return chiave "nome*cluster*ventilo" e valore double[]{minimo, massimo}
	 */
	public static Hashtable leggiVentili(String studio) {
		return caricaVentili(studio, "ven.txt");
	}

	/**
	 * Carica la tabella dei ventili professionali dello studio (vpr.txt)
	 *
	 * @param studio codice dello studio
	 * @return chiave "nome*cluster*ventilo" e valore double[]{minimo, massimo}
	 */
	public static Hashtable leggiVentiliProf(String studio) {
		return caricaVentili(studio, "vpr.txt");
	}

	private static Hashtable caricaVentili(String studio, String suffisso) {
		Hashtable ventili = new Hashtable();
		// The study code is lower-cased for both the folder and the file, e.g. "TG95U" with
		// "ven.txt" reads dati/tg95u/tg95uven.txt.
		String st = studio.toLowerCase();
		Vector righe = leggi(IConstMotore.ALVIREX_DATI + st + IConstMotore.FILE_SEPARATOR + st + suffisso);
		// A missing file gives an empty table, never null.
		if (righe != null) {
			for (int i = 0; i < righe.size(); i++) {
				String riga = ((String) righe.elementAt(i)).trim();
				if (riga.length() == 0)
					continue;
				Ventile v = new Ventile(riga);
				// If two rows have the same key, the later row replaces the earlier one.
				ventili.put(v.getChiave(), new double[] {v.getMinimo(), v.getMassimo()});
			}
		}
		return ventili;
	}

	/**
	 * Carica la provincia di ogni comune: righe "codiceCatastale*siglaProvincia*..."
	 *
	 * @param nome nome del file nella cartella dati
	 * @param ht tabella codice catastale -> sigla provincia
	 */
	public static void caricaHtProvincia(String nome, Hashtable ht) {
		caricaCampo(nome, ht);
	}

	/**
	 * Carica la regione di ogni provincia: righe "siglaProvincia*regione*..."
	 *
	 * @param nome nome del file nella cartella dati
	 * @param ht tabella sigla provincia -> nome della regione
	 */
	public static void caricaHtRegione(String nome, Hashtable ht) {
		caricaCampo(nome, ht);
	}

	/**
	 * Carica i cluster territoriali comunali: righe "codiceCatastale*...*cluster"
	 *
	 * @param tabella nome del file nella cartella dati
	 * @param ht tabella (tabella + codice catastale) -> Integer cluster
	 */
	public static void caricaHtTerritorialitaComunale(String tabella, Hashtable ht) {
		caricaCluster(tabella, ht);
	}

	/**
	 * Carica i cluster territoriali provinciali: righe "siglaProvincia*...*cluster"
	 *
	 * @param tabella nome del file nella cartella dati
	 * @param ht tabella (tabella + sigla provincia) -> Integer cluster
	 */
	public static void caricaHtTerritorialitaProvinciale(String tabella, Hashtable ht) {
		caricaCluster(tabella, ht);
	}

	/**
	 * Carica i cluster territoriali regionali, indicizzati per provincia:
	 * righe "siglaProvincia*...*cluster"
	 *
	 * @param tabella nome del file nella cartella dati
	 * @param ht tabella (tabella + sigla provincia) -> Integer cluster
	 */
	public static void caricaHtTerritorialitaRegionale(String tabella, Hashtable ht) {
		caricaCluster(tabella, ht);
	}

	private static void caricaCampo(String nome, Hashtable ht) {
		Vector righe = leggi(IConstMotore.ALVIREX_DATI + nome);
		if (righe == null)
			return;
		for (int i = 0; i < righe.size(); i++) {
			String riga = (String) righe.elementAt(i);
			// Blank rows are skipped. Entries are added to the caller's table, and a repeated key
			// overwrites the earlier value.
			if (riga.trim().length() > 0)
				ht.put(campo(riga, 0), campo(riga, 1));
		}
	}

	private static void caricaCluster(String tabella, Hashtable ht) {
		Vector righe = leggi(IConstMotore.ALVIREX_DATI + tabella);
		if (righe == null)
			return;
		for (int i = 0; i < righe.size(); i++) {
			String riga = (String) righe.elementAt(i);
			if (riga.trim().length() == 0)
				continue;
			// '*' is escaped because split takes a regex. split drops trailing empty fields, so
			// "X*3*" still yields 3 as the last field.
			String[] campi = riga.split("\\*");
			// The table name is prefixed to the key, so several tables can share one Hashtable
			// without collisions. A non-integer last field throws NumberFormatException.
			ht.put(tabella + campi[0].trim(), new Integer(campi[campi.length - 1].trim()));
		}
	}

	/**
	 * Legge la soglia in euro della marginalita' dello studio: righe "studio*soglia"
	 *
	 * @param studio codice dello studio
	 * @return la soglia, 0 se lo studio non e' nel file
	 */
	public static double leggiSogliaMarginale(String studio) {
		// The key is upper-cased because leggiRigaFile compares case-sensitively, so study codes
		// in the file must be upper case.
		String riga = leggiRigaFile("marginali.txt", studio.toUpperCase());
		if (riga == null)
			return 0;
		// A row without a second field gives "", and parseDouble then throws
		// NumberFormatException.
		return Double.parseDouble(campo(riga, 1));
	}

	/**
	 * Legge la mediana della provincia: righe "siglaProvincia*mediana"
	 *
	 * @param nome nome del file nella cartella dati
	 * @param sigla sigla della provincia
	 * @return la mediana, 0 se la provincia non e' nel file
	 */
	public static int getMedianeProvincia(String nome, String sigla) {
		String riga = leggiRigaFile(nome, sigla);
		if (riga == null)
			return 0;
		return Integer.parseInt(campo(riga, 1));
	}

	/**
	 * Descrizioni di una tabella di territorialita' dal file descter.txt, righe
	 * "tabella*tipo*livello*numeroCluster*titolo*descrizione1*...*descrizioneN"
	 *
	 * @param tabella nome della tabella di territorialita'
	 * @return [0] titolo, [i] descrizione del cluster i; vuoto se la tabella manca
	 */
	public static Vector getDescrizioniTerritorialita(String tabella) {
		// Integer.MAX_VALUE as the upper bound takes every field from index 4 on, the title and
		// then all descriptions.
		return campiTerritorialita(tabella, 4, Integer.MAX_VALUE);
	}

	/**
	 * Parametri di una tabella di territorialita' dal file descter.txt
	 *
	 * @param tabella nome della tabella di territorialita'
	 * @return [tipo, livello, numeroCluster]; vuoto se la tabella manca
	 */
	public static Vector getParametriTerritorialita(String tabella) {
		// Fields 1 to 3 only: type, level and number of clusters.
		return campiTerritorialita(tabella, 1, 4);
	}

	private static Vector campiTerritorialita(String tabella, int da, int a) {
		Vector campi = new Vector();
		// The file is read again on every call; nothing is cached.
		Vector righe = leggi(FILE_DESCRIZIONI_TERRITORIALITA);
		if (righe == null)
			return campi;
		for (int i = 0; i < righe.size(); i++) {
			String[] riga = ((String) righe.elementAt(i)).split("\\*");
			// Unlike leggiRigaFile, this match ignores case. Only the first matching row is used.
			if (riga[0].trim().equalsIgnoreCase(tabella)) {
				// The bound is capped at the row length, so a short row gives fewer fields instead
				// of an index exception.
				for (int j = da; j < Math.min(a, riga.length); j++)
					campi.addElement(riga[j].trim());
				break;
			}
		}
		return campi;
	}

	// campo n-esimo (da 0) di una riga separata da '*', "" se manca
	private static String campo(String riga, int n) {
		// StringTokenizer treats consecutive separators as one, so "A**B" has "B" as field 1. The
		// split-based readers above would see an empty field there instead.
		StringTokenizer st = new StringTokenizer(riga, IConstMotore.TOKEN_FIELD_SEPARATOR);
		String s = "";
		for (int i = 0; i <= n; i++) {
			if (!st.hasMoreTokens())
				return "";
			s = st.nextToken();
		}
		return s.trim();
	}
}
