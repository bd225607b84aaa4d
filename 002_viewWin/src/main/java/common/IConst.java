/*
 * Gathers the program's shared constants in one interface: command strings for menu entries, a
 * year range, relative paths of help, data, image and archive files, delimiter tokens for parsed
 * text, markers for the messages file, and fixed values for the type-A record. Most paths join a
 * folder constant with a file name. Each folder constant ends with the platform file separator, so
 * the joined paths are relative to the working directory. Derived constants come after the folder
 * constants they reference by simple name, because Java rejects forward references in static
 * initializers. Nothing here holds mutable state.
 */
package common;

import java.io.File;

public interface IConst {

	/*
	 * Definizione costanti
	 */

	// Voci menu principale
	public static final String VOCE_APPLICA_STUDIO = "ApplicaStudio";
	/**
	 * Menu command values are plain strings, so code that dispatches on them must compare with
	 * equals against these constants and not against the constant names.
	 */
	public static final String VOCE_APRI = "Apri";
	public static final String VOCE_APRIELENCHI = "ApriElenchi";
	/**
	 * The value is spelled "Aquisizione", not the same as the constant name, so any text compared
	 * against it must use this exact spelling.
	 */
	public static final String VOCE_ACQUISIZIONE = "Aquisizione";
	public static final String VOCE_BENVENUTO = "Benvenuto";
	public static final String VOCE_CHIUDI = "Chiudi";
	/**
	 * The trailing underscore is part of the value, as it is in SELEZIONA_QM and the group of
	 * entries from VOCE_RIPRISTINA_DATI_DICHIARATI to VOCE_RICALCOLA, so a match must include that
	 * character.
	 */
	public static final String VOCE_CHIUDI_RICALCOLO = "ChiudiRicalcolo_";
	public static final String VOCE_ELENCHI = "Elenchi";
	public static final String VOCE_ELIMINA = "Elimina";
	public static final String VOCE_ESCI = "Esci";
	public static final String VOCE_ESITO = "Esito";
	public static final String VOCE_IMPORTA = "Importa";
	/**
	 * From here several values differ from their names, for example VOCE_INFOTERR holds
	 * "Territorialita" and VOCE_INFPOSIZIONE holds "InformazioniGenerali", so search by value when
	 * tracing where a command is handled.
	 */
	public static final String VOCE_INFOCLUSTER = "Cluster";
	public static final String VOCE_INFOINDICI = "Indici";
	public static final String VOCE_NUOVI_CODICI_ATTIVITA = "NuoviCodiciAttivita";
	public static final String VOCE_INFOTERR = "Territorialita";
	public static final String VOCE_INFPOSIZIONE = "InformazioniGenerali";
	public static final String VOCE_ISTRUZIONI = "Istruzioni";
	public static final String VOCE_MODALITA = "ModalitaOperative";
	public static final String VOCE_NORMALITA = "Normalita";
	public static final String VOCE_NORMALITA_IMPRESE = "NormalitaImprese";
	public static final String VOCE_NORMALITA_AUTONOMO = "NormalitaAutonomo";
	public static final String VOCE_NUOVA = "Nuova";
	public static final String VOCE_PREDISPOSIZIONE = "Predisposizione";
	public static final String VOCE_REQUISITI = "Requisiti";
	public static final String VOCE_RIDUZIONI = "CalcoloRiduzioni";
	public static final String VOCE_RIPRISTINO = "RipristinoArchivi";
	public static final String VOCE_RECOVERY = "Recovery";
	public static final String VOCE_SALVA = "Salva";
	public static final String VOCE_SALVA_ANNO = "SalvaAnno";
	public static final String VOCE_SALVATAGGIO = "SalvataggioArchivi";
	public static final String VOCE_STAMPA = "Stampa";
	public static final String VOCE_TRASFERIMENTO = "Trasferimento";
	public static final String VOCE_VERSIONE = "Versione";
	public static final String REGISTRA_QM = "RegistraQM";
	public static final String NUOVO_QM = "NuovoQM";
	public static final String CANCELLA_QM = "CancellaQM";
	public static final String SELEZIONA_QM = "SelezioneQM_";

	public static final String VOCE_ESITO_MARGINALI = "EsitoMarginali";
	public static final String VOCE_APPLICA_MARGINALI = "ApplicaMarginali";
	public static final String VOCE_ATTESTAZIONE_NON_ADEGUAMENTO = "AttestazioneNonAdeguamento";
	public static final String VOCE_RIPRISTINA_DATI_DICHIARATI  = "RipristinaDatiDichiarati_";
	public static final String VOCE_RICALCOLA_INDICATORE  = "RicalcolaIndicatore_";
	public static final String VOCE_NON_APPLICO           = "NonApplico_";
	public static final String VOCE_RICALCOLA             = "Ricalcola_";

	// Voci menu utilita
	public static final String VOCE_CALCOLO = "Strumenti";
	public static final String VOCE_INFO_STUDIO_SETTORE = "StudioDiSettore";
	public static final String VOCE_UTILITA = "Utilita";
	public static final String VOCE_SOGEI = "Sogei";

	// Anni
	public static final int ANNO_MIN = 2007;
	/**
	 * ANNO_MIN and ANNO_MAX differ by one, so the range they bound spans at most two year values.
	 */
	public static final int ANNO_MAX = 2008;

	// lunghezza del codice campo
	public static final int    LUNGHEZZA_CODICE_CAMPO  = 6;
	
	// separatori "di sistema"
	public static final String LINE_SEPARATOR         = System.getProperty("line.separator");
	/**
	 * Read once from the system property when the interface is initialized, this is the platform
	 * separator: "/" on Unix-like systems and "\" on Windows. Every path built below inherits it.
	 */
	public static final String FILE_SEPARATOR         = System.getProperty("file.separator");
	// path completo della directory iniziale di esecuzione
	public static final String PATH_INIZIALE          = (new File(" ")).getAbsolutePath().trim();
	
		
	// path delle varie cartelle di alvirex
	public static final String ALVIREX_GUIDA                     = "guida"+IConst.FILE_SEPARATOR;
	/**
	 * On Windows this resolves to "guida\generale\studi\home.htm", and on Unix-like systems to
	 * "guida/generale/studi/home.htm".
	 */
	public static final String ALVIREX_GUIDA_GEN_GUIDAOPERATIVA  = ALVIREX_GUIDA+"generale"+IConst.FILE_SEPARATOR+
	                                                              "studi"+IConst.FILE_SEPARATOR+"home.htm";
	public static final String ALVIREX_GUIDA_NORM_ECON           = ALVIREX_GUIDA+"ne"+IConst.FILE_SEPARATOR;
	/**
	 * This repeats ALVIREX_GUIDA+"ne"+separator and does not reuse ALVIREX_GUIDA_NORM_ECON, but
	 * the resulting prefix is the same.
	 */
	public static final String ALVIREX_GUIDA_NORM_ECON_IMPRESE   = ALVIREX_GUIDA+"ne"+IConst.FILE_SEPARATOR+"nota-metodologica-ane-imprese.pdf";
	public static final String ALVIREX_GUIDA_NORM_ECON_AUTONOMO  = ALVIREX_GUIDA+"ne"+IConst.FILE_SEPARATOR+"nota-metodologica-ane-professionisti.pdf";
	/**
	 * Unlike the other ALVIREX_ constants this is a web address, not a relative path, so no folder
	 * prefix applies.
	 */
	public static final String ALVIREX_LINK_NUOVI_CODICI_ATTIVITA  = "http://www.agenziaentrate.gov.it/documentazione/atecofin/";
	/**
	 * Each folder constant ends with the separator, so a file name can be appended directly, as in
	 * "archivi/" + "studi.txt".
	 */
	public static final String ALVIREX_ARCHIVI                   = "archivi"+IConst.FILE_SEPARATOR;
	public static final String ALVIREX_DATI                      = "dati"+IConst.FILE_SEPARATOR;
	public static final String ALVIREX_IMMAGINI                  = "immagini"+IConst.FILE_SEPARATOR;
	public static final String ALVIREX_STAMPE                    = "stampe"+IConst.FILE_SEPARATOR;
	public static final String ALVIREX_ARCHIVI_PER_UNICO         = "archiviperunico"+IConst.FILE_SEPARATOR;
	// path dei file txt presenti nelle cartelle di alvirex
	public static final String FILE_UTENTI    = ALVIREX_DATI  + "utenti.txt";
	public static final String FILE_UTENTI_BAK = ALVIREX_DATI + "utenti.bak";

	/**
	 * Unlike its neighbours, FILE_STUDI lives under the archivi folder, not under dati.
	 */
	public static final String FILE_STUDI     = ALVIREX_ARCHIVI + "studi.txt";
	public static final String FILE_TESTA     = ALVIREX_DATI  + "testa.txt";
	public static final String FILE_TRASPRO   = ALVIREX_DATI  + "traspro.txt";
	public static final String FILE_GENTR     = ALVIREX_DATI  + "gentr.txt";
	public static final String FILE_CODICI_STUDIO = ALVIREX_DATI  + "codicistudio.txt";
	public static final String FILE_GRC       = ALVIREX_DATI  + "grcfile.txt";
	public static final String GRCFILE2007_FILE = ALVIREX_DATI  + "grcfile2007.txt";
	public static final String FILE_SETTMERC  = ALVIREX_DATI  + "settmerc.txt";
	public static final String FILE_CC        = ALVIREX_DATI  + "cc.txt";
	public static final String FILE_SG50UPROV = ALVIREX_DATI  + "sg50tpro.txt";
	public static final String FILE_SG50UREG  = ALVIREX_DATI  + "sg50treg.txt";
	public static final String FILE_DESC_TERR = ALVIREX_DATI  + "descter.txt";
	public static final String FILE_SCONTI_APPRENDISTI = ALVIREX_DATI  + "appr.txt";

	/**
	 * Despite its name, this is a top-level folder, "accessibilita" plus a separator, and is not
	 * nested under ALVIREX_DATI.
	 */
	public static final String ALVIREX_DATI_ACCESSIBILITA = "accessibilita" + IConst.FILE_SEPARATOR;

	// codici di situazione del file grcfile
	public static final int GRCFILE_VUOTO   = 0;
	public static final int GRCFILE_PIENO   = 1;
	/**
	 * The error code -1 has the same value as ELEMENT_NOT_FOUND, so a bare -1 cannot tell the two
	 * apart unless the caller knows which constant set is in use.
	 */
	public static final int GRCFILE_ERRATO  = -1;

	// path immagini utilizzate nell'applicazione
	public static final String IMMAGINE_SFONDO  = 	ALVIREX_IMMAGINI + "cover.gif";
	public static final String IMMAGINE_SPLASH  = 	ALVIREX_IMMAGINI + "splash.gif";
	public static final String LOGO_MINISTERO   =   ALVIREX_IMMAGINI + "logomin.gif";
	/**
	 * A .txt file kept in the images folder.
	 */
	public static final String ATTIV2           =   ALVIREX_IMMAGINI + "attiv2.txt";

	/**
	 * ICONA_SELEZIONE and ICONA_STUDIO point to the same file, studio2.gif.
	 */
	public static final String ICONA_SELEZIONE  = 	ALVIREX_IMMAGINI + "studio2.gif";
	public static final String ICONA_STUDIO     = 	ALVIREX_IMMAGINI + "studio2.gif";
	public static final String ICONA_FINE       = 	ALVIREX_IMMAGINI + "fine.gif";

	// icone barra degli strumenti
	public static final String ICONA_PULS_AVANTI         =  ALVIREX_IMMAGINI + "avanti.gif";
	public static final String ICONA_PULS_AVANTI_SEL     =  ALVIREX_IMMAGINI + "avantisel.gif";
	public static final String ICONA_PULS_INDIETRO       =  ALVIREX_IMMAGINI + "indietro.gif";
	public static final String ICONA_PULS_INDIETRO_SEL   =  ALVIREX_IMMAGINI + "indietrosel.gif";
	public static final String ICONA_PULS_ANNULLA        =  ALVIREX_IMMAGINI + "annulla.gif";
	public static final String ICONA_NUOVO        =   ALVIREX_IMMAGINI + "new.gif";
	public static final String ICONA_APRI        =   ALVIREX_IMMAGINI + "open.gif";
	public static final String ICONA_SALVA        =   ALVIREX_IMMAGINI + "save.gif";
	public static final String ICONA_STAMPA_STUDIO  =  ALVIREX_IMMAGINI + "stampas.gif";
	public static final String ICONA_STAMPA_ELENCHI =  ALVIREX_IMMAGINI + "stampae.gif";
	public static final String ICONA_CHIUDI         =  ALVIREX_IMMAGINI + "exit.gif";
	/**
	 * Same file as ICONA_PULS_ANNULLA above, annulla.gif.
	 */
	public static final String ICONA_ANNULLA        =  ALVIREX_IMMAGINI + "annulla.gif";
	public static final String ICONA_RIPETI         =  ALVIREX_IMMAGINI + "ripeti.gif";
	public static final String ICONA_CALCOLA        =  ALVIREX_IMMAGINI + "calcola.gif";
	public static final String ICONA_ELIMINA        =  ALVIREX_IMMAGINI + "elimina.gif";
	public static final String ICONA_ELENCHI        =  ALVIREX_IMMAGINI + "elenchi.gif";
	public static final String ICONA_TRASFERIMENTO  =  ALVIREX_IMMAGINI + "trasf.gif";
	public static final String ICONA_TRASFERIMENTO_POSIZIONI  =  ALVIREX_IMMAGINI + "trasf2.gif";
	public static final String ICONA_GUIDA          =  ALVIREX_IMMAGINI + "guida.gif";
	public static final String ICONA_INFO           =  ALVIREX_IMMAGINI + "info.gif";

	/**
	 * Same file as ICONA_ATTENZIONE in the message-icon group below, attenz.gif. ICONA_INFO
	 * likewise matches ICONA_INFORMAZIONE.
	 */
	public static final String ICONA_ATTENZ          =  ALVIREX_IMMAGINI + "attenz.gif";
	public static final String ICONA_COERENTE        =  ALVIREX_IMMAGINI + "coere.gif";
	public static final String ICONA_NCOERENTE       =  ALVIREX_IMMAGINI + "noncoere.gif";
	public static final String ICONA_NONCALC         =  ALVIREX_IMMAGINI + "noncalc.gif";

	public static final String ICONA_CART_CHIUSA     =  ALVIREX_IMMAGINI + "cartellac.gif";
	public static final String ICONA_CART_APERTA     =  ALVIREX_IMMAGINI + "cartellap.gif";

	public static final String ICONA_PROGRESSIVO   =  ALVIREX_IMMAGINI + "progressivo.gif";

	public static final String ICONA_STUDI   =  ALVIREX_IMMAGINI + "studi.gif";
	
	/**
	 * These two icons are .png files, while the other images listed here are .gif.
	 */
	public static final String ICONA_RICALCOLA   =  ALVIREX_IMMAGINI + "ricalcola.png";
	public static final String ICONA_RIPRISTINA  =  ALVIREX_IMMAGINI + "ripristina.png";

	// icone per i pulsanti della palette
	public static final String ICONA_OK        =   ALVIREX_IMMAGINI + "p_ok.gif";
	/**
	 * Palette buttons come in pairs: a "p_" file and a "_ROLL" companion whose file name adds an
	 * "h" prefix, as with p_ok.gif and hp_ok.gif.
	 */
	public static final String ICONA_OK_ROLL   =   ALVIREX_IMMAGINI + "hp_ok.gif";
	public static final String ICONA_ANNULLARE        =  ALVIREX_IMMAGINI + "p_annulla.gif";
	public static final String ICONA_ANNULLARE_ROLL    =  ALVIREX_IMMAGINI + "hp_annulla.gif";
	public static final String ICONA_RICERCA        =   ALVIREX_IMMAGINI + "p_ricerca.gif";
	public static final String ICONA_RICERCA_ROLL   =   ALVIREX_IMMAGINI + "hp_ricerca.gif";
	/**
	 * The "ico_" images have no _ROLL companion.
	 */
	public static final String ICONA_FOLDER         =   ALVIREX_IMMAGINI + "ico_folder.gif";
	public static final String ICONA_FOLDEROPEN     =   ALVIREX_IMMAGINI + "ico_folderopen.gif";
	public static final String ICONA_POSIZIONE      =   ALVIREX_IMMAGINI + "ico_posizione.gif";

	public static final String ICONA_CONFERMA        =  ALVIREX_IMMAGINI + "p_conferma.gif";
	public static final String ICONA_CONFERMA_ROLL   =  ALVIREX_IMMAGINI + "hp_conferma.gif";
	public static final String ICONA_DETTAGLI        =  ALVIREX_IMMAGINI + "p_dettagli.gif";
	public static final String ICONA_DETTAGLI_ROLL   =  ALVIREX_IMMAGINI + "hp_dettagli.gif";

	// icona Sogei
	public static final String ICONA_SOGEI       = ALVIREX_IMMAGINI+"ico_sogei.gif";

	public static final String ICONA_APRIMODIFICA      =   ALVIREX_IMMAGINI + "p_aprimodifica.gif";
	public static final String ICONA_APRIMODIFICA_ROLL =   ALVIREX_IMMAGINI + "hp_aprimodifica.gif";
	/**
	 * Different from ICONA_ELIMINA (elimina.gif). This one is the palette version, p_elimina.gif.
	 */
	public static final String ICONA_ELIMINA_P         =   ALVIREX_IMMAGINI + "p_elimina.gif";
	public static final String ICONA_ELIMINA_ROLL      =   ALVIREX_IMMAGINI + "hp_elimina.gif";
	public static final String ICONA_TRASFERISCI       =   ALVIREX_IMMAGINI + "p_trasferimento.gif";
	public static final String ICONA_TRASFERISCI_ROLL  =   ALVIREX_IMMAGINI + "hp_trasferimento.gif";

	// path archivi elettronici
	public static final String ATECO_FILE        = ALVIREX_DATI + "ateco1.txt";
	public static final String GRCFILE2003_FILE  = ALVIREX_DATI + "grcfile2003.txt";
	public static final String GRCNOFILE_FILE    = ALVIREX_DATI + "grcnofile.txt";

	public static final String IMMAGINE_SFONDO_1024  = ALVIREX_IMMAGINI+"cover1024.gif";
	public static final String IMMAGINE_ARROWDOWN =  ALVIREX_IMMAGINI+"ScrollDownArrowActive.gif";

	public static final String MSG_ERR_STUDIO_NON_INSTALLATO = "Lo studio non risulta installato.";

	// Parametri per la presentazione dei messaggi
	public static final String FILE_MESSAGGI  = "dati"+IConst.FILE_SEPARATOR+"messaggi.txt";
	/**
	 * Three distinct two-character markers used when reading the messages file.
	 */
	public static final String TOKEN_MESSAGGI = "##";
	public static final String TOKEN1_MESSAGGI = "@@";
	public static final String TOKEN2_MESSAGGI = "&&";
	/**
	 * These paths are relative. Messaggio builds its own versions of the same four icons, made
	 * absolute with the start directory, and does not read these constants.
	 */
	public static final String ICONA_ERRORE      = ALVIREX_IMMAGINI + "errore.gif";
	public static final String ICONA_ATTENZIONE  = ALVIREX_IMMAGINI + "attenz.gif";
	public static final String ICONA_INFORMAZIONE= ALVIREX_IMMAGINI + "info.gif";
	public static final String ICONA_DOMANDA     = ALVIREX_IMMAGINI + "domanda.gif";

	// token separatori di campi, blocchi e pannelli
	public static final String TOKEN_FIELD_SEPARATOR  = "*";
	/**
	 * Several separators here and below ("*", "$", "^", "|") are regular-expression
	 * metacharacters. Splitting on them with String.split needs escaping or Pattern.quote, while
	 * StringTokenizer treats them literally.
	 */
	public static final String TOKEN_BLOCK_SEPARATOR  = "#";
	public static final String TOKEN_ID_PANNELLO      = "$";
	public static final String TOKEN_CONTROLLI_SEPARATOR = "@";
	public static final String TOKEN_MODEL_PANNELLO   = "!";

	// token separatori dei campi dei controlli
	public static final String TOKEN_CONTROLLI_MSG            = "%";
	public static final String TOKEN_CONTROLLI_MSG_CAMPI      = "&";
	/**
	 * Each control-field token is a single character and distinct from the block and field tokens
	 * above, so text carrying both levels can be split level by level.
	 */
	public static final String TOKEN_CONTROLLI_RE_SEPARATOR   = "^";
	public static final String TOKEN_CONTROLLI_CT_SEPARATOR   = "_";
	public static final String TOKEN_CONTROLLI_LREC_SEPARATOR ="|";

	public static final long DIM_DRIVE = 1400000L; // 1,4 megabytes
	/**
	 * -1 follows the same convention as String.indexOf for a missing element.
	 */
	public static final int    ELEMENT_NOT_FOUND           = -1;
	public static final String ZERO_STRING       = "0";
	
	/**
	 * This header contains TOKEN_FIELD_SEPARATOR "*", so splitting a line on the field separator
	 * would cut it into "[S" and "Coda]".
	 */
	public static final String INTESTAZIONE_SEZIONE_CODA    = "[S*Coda]";
	
	// cella campo "Note Aggiuntive"
	public static final String CODICE_MODEL_QUADRO_NOTE    = "AMML";
	public static final String TIPO_RECORD_QUADRO_NOTE     = "X";
	/**
	 * The text holds three fields separated by TOKEN_FIELD_SEPARATOR. The first, "V00101", has six
	 * characters, which matches LUNGHEZZA_CODICE_CAMPO.
	 */
	public static final String DATI_MODEL_CAMPO_V01        = "V00101*V01*1790";
	public static final String DESCRIZIONE_PANNELLO_NOTE   = "Note aggiuntive";
	public static final String NOME_CLASSE_PANNELLO_NOTE   = "PnlNoteAggiuntive";
	
	// costanti per gestire il record di tipo A
	public static final String REC_A_CODICE_FORNITURA  = "GER08";
	public static final String REC_A_VERSIONE          = "010004";
	public static final String REC_A_DATA_VERSIONE     = "20080723";
	public static final String REC_A_FLAG_CONTROLLO    = "1";
	public static final int    REC_A_FLAG_INTERNET     = 1;
	public static final int    REC_A_FLAG_COMPILAZIONE = 0;
	
}

// fine interface
