package libreria.xml.io.log;

/* i nomi qui definiti sono intesi come i valori HashTable
 * in appoggio ai quali creare i file di log.
 * Lo strato sovrastante alla libreria devono valorizzare l'Hashtable
 * con le chiavi uguali ai nomi presenti in tale file  */
public interface IConstLog {

	// ///////////////////////////////////////////////////////////////////
	// nomi che identificano un elemento a livello di posizione
	// (talvolta con relativi valori)
	// ///////////////////////////////////////////////////////////////////

	public static final String CODE_STUDIO = "CodiceStudio";

	/**
	 * Keys looked up in the position Hashtable; these four also identify a position when matching
	 * existing log entries.
	 */
	public static final String CODE_FISCALE = "CodiceFiscale";

	public static final String CODE_ATTIVITA = "CodiceAttivita";

	public static final String CODE_PROGRESSIVO = "Progressivo";

	public static final String CODE_RICAVO_STIMATO = "RicavoStimatoCongruita";

	public static final String CODE_RICAVO_MINIMO = "RicavoMinimoCongruita";

	public static final String CODE_RICAVO_STIMATO_SIMULATO = "RicavoStimatoSimulato";

	public static final String CODE_RICAVO_MINIMO_SIMULATO = "RicavoMinimoSimulato";

	public static final String CODE_MESI_ATTIVITA = "MesiAttPerImp";

	/**
	 * Plain codes used as Hashtable keys, not built with the suffixes below.
	 */
	public static final String CODICE_RIDUZIONE_1 = "X99901";

	public static final String CODICE_RIDUZIONE_2 = "X99902";

	public static final String CODICE_INCREMENTO_MAGAZZINO = "MaggiorCV";

	public static final String CODE_RICAVO_STIMATO_NORMALITA = "RicavoStimato";

	public static final String CODE_RICAVO_MINIMO_NORMALITA = "RicavoMinimo";

	// ///////////////////////////////////////////////////////////////////
	// suffissi per creare i nomi a livello di indici
	// ///////////////////////////////////////////////////////////////////

	public static final String SUFFISSO_CALCOLABILE = "_Calcolabile";

	/**
	 * An index name plus one of these suffixes forms a key, e.g. an index "X" with "_Segno" gives
	 * "X_Segno".
	 */
	public static final String SUFFISSO_COERENTE = "_Coerente";

	public static final String SUFFISSO_SEGNO = "_Segno";

	public static final String SUFFISSO_VALORE_CALCOLATO = "_ValoreCalcolato";

	public static final String SUFFISSO_VALORE_RIFERIMENTO = "_ValoreRiferimento";

	public static final String SUFFISSO_MAGGIOR_RICAVI = "_MaggiorRicavi";

	public static final String SUFFISSO_VALORE_MINIMO = "_ValoreMinimo";

	// nel file di log utilizzato solo per coerenza
	public static final String SUFFISSO_VALORE_MASSIMO = "_ValoreMassimo";

}
