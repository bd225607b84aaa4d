/*
 * Holds engine-wide settings: two year bounds, platform separators, data file locations, key
 * suffixes, indicator flag values and token separators. Fields with literal values are
 * compile-time constants that are copied into callers. LINE_SEPARATOR, FILE_SEPARATOR,
 * PATH_INIZIALE and every path built from them are instead computed once, from system properties
 * and the working directory, when the interface is first initialized.
 */
package common;

import java.io.File;

public interface IConstMotore {

	static final int ANNO_MIN = 2007;
	static final int ANNO_MAX = 2008;
	// PER GESTIRE LE VARIE PIATTAFORME
	static final String LINE_SEPARATOR = System.getProperty("line.separator");
	static final String FILE_SEPARATOR = System.getProperty("file.separator");

	/**
	 * Resolving a one-space name against the current directory and trimming the trailing space
	 * leaves that directory followed by a separator. For example, if the program starts in
	 * /opt/app the value is /opt/app/, so names can be appended directly.
	 */
	static final String PATH_INIZIALE = new File(" ").getAbsolutePath().trim();

	// PERCORSI FILE
	static final String ALVIREX_DATI = "dati" + FILE_SEPARATOR;
	static final String FILE_TRACELOG_XML = ALVIREX_DATI + "tracelog.xml";
	static final String FILE_GRC = ALVIREX_DATI + "grcfile.txt";
	static final String FILE_MARGINALI = ALVIREX_DATI + "marginali.txt";
	static final String FILE_TERRITORIALITA_XML = PATH_INIZIALE + ALVIREX_DATI + "mappaturaTerritorialita.xml";

	/**
	 * These bare file names have no directory part; opened as they stand, they would resolve
	 * against the working directory.
	 */
	static final String FILE_IND_RIF = "indRif.txt";

	static final String FILE_COEFF_INC_COS_GEST_RIC_NE = "ne_coeffinccosgestricne.xml";

	static final String FILE_FORMULE_NORMALITA_XML = "ne_mappaturaformule.xml";
	static final String FILE_RICALCOLO_XML = PATH_INIZIALE + ALVIREX_DATI + "ne_ricalcolo.xml";

	static final String FILE_INCIDENZA_COSTI_DISPONIBILITA_BENI_SOGLIE = "ne_inccosdisben_s.txt";
	static final String FILE_INCIDENZA_COSTI_DISPONIBILITA_BENI_COEFF = "ne_inccosdisben_c.txt";
	static final String FILE_GESTIONE_MAGAZZINO_SOGLIE = "ne_gesmag_s.txt";
	static final String FILE_STUDIO_TERRITOR = "ne_studterritor.txt";
	static final String FILE_STUDIO_TERRITOR_PROF = "ne_studterritor_prof.txt";
	static final String FILE_COMUNE_ANAGRAFICO = "ne_comuneanag.txt";
	static final String FILE_VALORE_AGGIUNTO_SOGLIE = "ne_valaggadd_s.txt";
	static final String FILE_REDDITIVITA_BENI_SOGLIE = "ne_redben_s.txt";
	static final String FILE_AMMORTAMENTO_BENI_SOGLIE = "ne_ammben_s.txt";
	static final String FILE_AMMORTAMENTO_BENI_COEFF = "ne_ammben_c.txt";
	static final String FILE_RESA_ORA_PROF_SOGLIE = "ne_resaoraprof_s.txt";

	static final String SUFFISSO_RICALCOLO = "Ricalc";

	// STRUTTURA CONTENUTO FILE XML - MACRO NODI
	static final String SUFFISSO_FLAG_APPLICAZIONE = "_Applicazione";
	static final String SUFFISSO_FLAG_CALCOLABILE = "_Calcolabile";
	static final String SUFFISSO_FLAG_COERENTE = "_Coerente";
	static final String SUFFISSO_FLAG_SEGNO = "_Segno";
	static final String SUFFISSO_VALORE_CALCOLATO = "_ValoreCalcolato";
	static final String SUFFISSO_VALORE_RIFERIMENTO = "_ValoreRiferimento";
	static final String SUFFISSO_MAGGIOR_RICAVO = "_MaggiorRicavi";
	static final String SUFFISSO_MAGGIOR_ORE = "_MaggioriOre";
	static final String SUFFISSO_COEFFICIENTE = "_Coeff";
	static final String SUFFISSO_VALORE_NORMALE = "_ValoreNormale";
	static final String SUFFISSO_VALORE_MASSIMO = "_ValoreMassimo";
	static final String SUFFISSO_VALORE_MINIMO = "_ValoreMinimo";

	/**
	 * The flags are strings rather than numbers, so compare them with equals, especially against
	 * values read from input.
	 */
	static final String FLAG_INDICATORE_NON_MODIFICATO = "0";
	static final String FLAG_INDICATORE_NON_APPLICATO = "1";
	static final String FLAG_INDICATORE_MODIFICATO = "2";
	
	
	// FILE MINIMI PROVINCIALI
	static final String FILE_MINIMI_PROVINCIALI_TK24U = ALVIREX_DATI
			+ "tk24uminimiprov.txt";
	
	static final String FILE_MINIMI_PROVINCIALI_TK23U = ALVIREX_DATI
	+ "tk23uminimiprov.txt";

	
	static final String FILE_MINIMI_PROVINCIALI_TK25U = ALVIREX_DATI
	+ "tk25uminimiprov.txt";

	static final String FILE_MINIMI_PROVINCIALI_UK02U = ALVIREX_DATI
	+ "uk02uminimiprov.txt";
	
	static final String FILE_MINIMI_PROVINCIALI_UK03U = ALVIREX_DATI
	+ "uk03uminimiprov.txt";
	
	static final String FILE_MINIMI_PROVINCIALI_UK04U = ALVIREX_DATI
	+ "uk04uminimiprov.txt";
	
	static final String FILE_MINIMI_PROVINCIALI_UK05U = ALVIREX_DATI
	+ "uk05uminimiprov.txt";

	static final String FILE_MINIMI_PROVINCIALI_UK06U = ALVIREX_DATI
	+ "uk06uminimiprov.txt";

	static final String FILE_MINIMI_PROVINCIALI_UK17U = ALVIREX_DATI
	+ "uk17uminimiprov.txt";

	static final String FILE_MINIMI_PROVINCIALI_UK18U = ALVIREX_DATI
	+ "uk18uminimiprov.txt";

	static final String FILE_DIFFERENZIALI_PROVINCIALI_UK21U = ALVIREX_DATI
	+ "uk21uminimiprov.txt";
	
	static final String FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI = ALVIREX_DATI
    + "diffcomcanaffloc.txt"; 
	
	static final String FILE_DIFFERENZIALI_MERCATO_POTENZIALE = ALVIREX_DATI
    + "diffmercatopotenziale.txt"; 
	
	static final String FILE_DIFFERENZIALI_GRANDI_MAGAZZINI = ALVIREX_DATI
	+ "diffgranmag.txt"; 
	


	/**
	 * The asterisk is a regular-expression metacharacter, so it needs quoting if passed to
	 * String.split.
	 */
	static final String TOKEN_FIELD_SEPARATOR = "*";
	static final String TOKEN_BLOCK_SEPARATOR = "#";

}
