/*
 * Declares string constants, grouped by the section comments, that give other code one shared name
 * for each key instead of a repeated literal. Interface fields are implicitly public, static and
 * final, and each value here is a compile-time constant that the compiler copies into every class
 * that uses it, so changing a value means recompiling those classes too. Many keys form families
 * built from a common stem plus a prefix or suffix, so renaming one member can break code that
 * matches the others by prefix or suffix.
 */
package common;

public interface IConstCodiciCampo {

	// Macro Codice
	static final String CODE_STUDIO = "CodiceStudio";
	/**
	 * CODE_OMOFISCCAF2 holds the CODE_OMOCODICE value with CAF2 appended: Omocodice becomes
	 * OmocodiceCAF2.
	 */
	static final String CODE_FISCALE = "CodiceFiscale";
	static final String CODE_ATTIVITA = "CodiceAttivita";
	static final String CODE_PROGRESSIVO = "Progressivo";
	static final String CODE_MODELLO_DICHIARAZIONE = "ModelloDichiarazione";
	static final String CODE_ANNO = "Anno";
	static final String CODE_EURO = "Euro";
	static final String CODE_OMOCODICE = "Omocodice";
	static final String CODE_OMOFISCCAF2 = "OmocodiceCAF2";
	static final String CODE_COGNOME = "Cognome";
	static final String CODE_NOME = "Nome";
	static final String CODE_DENOMINAZIONE = "Denominazione";
	static final String CODE_DESCRIZIONE = "DescrCodAtt";
	static final String CODE_TIPO_REDDITO = "TipRedd";

	// -------INFORMAZIONI CODICE ATTIVITA' - Categoria parte I
	static final String CODE_CALCOLABILE = "FlagCalcolabilita";
	static final String CODE_ANOMALIE = "FlagAnomalie";
	/**
	 * Congruity and simulated results share the stems RicavoStimato and RicavoMinimo and are told
	 * apart only by the trailing word.
	 */
	static final String CODE_RICAVO_STIMATO = "RicavoStimatoCongruita";
	static final String CODE_RICAVO_MINIMO = "RicavoMinimoCongruita";
	static final String CODE_RICAVO_STIMATO_SIMULATO = "RicavoStimatoSimulato";
	static final String CODE_RICAVO_MINIMO_SIMULATO = "RicavoMinimoSimulato";
	static final String CODE_CONGIUNTURALE = "Congiunturale";
	static final String CODE_ALIQUOTA_MEDIA = "AliquotaMedia";
	/**
	 * The IVA due keys follow the same pairing and end in Stimato or Minimo.
	 */
	static final String CODE_IVA_DOVUTA_STIMATO = "IvaDovutaStimato";
	static final String CODE_IVA_DOVUTA_MINIMO = "IvaDovutaMinimo";
	static final String CODE_NON_CONGRUITA = "Congruo";

	// codici aggiunti nel caso di quadri multipli
	static final String CODE_RICHIESTA_MARGINALI = "FlagRichiestaMarginalita";
	static final String CODE_MARGINALITA = "FlagMarginali";
	static final String CODE_RIDUZIONE_TERR = "FlagRiduzioneTerritoriale";
	static final String CODE_RIDUZIONE_SOGG = "FlagRiduzioneSoggettiva";
	static final String CODE_NUMERO_QUADRI_MULTIPLI = "QuadriMultipli";
	static final String CODE_INIZIO_CESSAZIONE = "InizioCessazione";
	static final String CODE_MESI_ATTIVITA = "MesiAttPerImp";
	/**
	 * Appending Ricavi to the primary study key gives this value, so CodiceStudio becomes
	 * CodiceStudioRicavi; the secondary keys 2 to 4 below follow the same rule.
	 */
	static final String CODE_STUDIO_RICAVI = "CodiceStudioRicavi";

	static final String CODE_STUDIO_SECONDARIO_2 = "CodiceStudioSecondario2";
	static final String CODE_STUDIO_SECONDARIO_2_RICAVI = "CodiceStudioSecondario2Ricavi";
	static final String CODE_STUDIO_SECONDARIO_3 = "CodiceStudioSecondario3";
	static final String CODE_STUDIO_SECONDARIO_3_RICAVI = "CodiceStudioSecondario3Ricavi";
	static final String CODE_STUDIO_SECONDARIO_4 = "CodiceStudioSecondario4";
	static final String CODE_STUDIO_SECONDARIO_4_RICAVI = "CodiceStudioSecondario4Ricavi";
	static final String CODE_RICAVI_ALTRE_ATT_STUDI = "RicaviAltreAttStudi";
	static final String CODE_RICAVI_ALTRE_ATT_NON_STUDI = "RicaviAltreAttNonStudi";
	static final String CODE_RICAVI_AGGI_FISSI = "RicaviAggiFissi";


	/**
	 * Unlike the readable keys above, these values are short codes paired as amount and sign: each
	 * sign key repeats its amount key except for the last digit, which changes from 1 to 2, as in
	 * F02401 and F02402.
	 */
	static final String CODE_RISULTATO_GESTIONE_FINANZIARIA = "F02401";
	static final String CODE_SEGNO_RISULTATO_GESTIONE_FINANZIARIA = "F02402";
	static final String CODE_REDDITO_PERDITA_IMPRESA = "F02801";
	static final String CODE_SEGNO_REDDITO_PERDITA_IMPRESA = "F02802";
	static final String CODE_REDDITO_PERDITA_PROF = "G01301";
	static final String CODE_SEGNO_REDDITO_PERDITA_PROF = "G01302";

	// campi contenenti le info su Comune e Provincia
	static final String CODE_COMUNE1 = "comune1QuadroMultiplo";
	static final String CODE_PROVINCIA1 = "provincia1QuadroMultiplo";
	/**
	 * Like the sign pairs above, these two codes differ only in their last digit.
	 */
	static final String CODICE_RIDUZIONE_1 = "X99901";
	static final String CODICE_RIDUZIONE_2 = "X99902";

	// tratta i casi di incremento di ricavi specifici, nel caso di incremento
	// magazzino (verso classificazione SIA) occorre porre come codici la relativa
	// maggior rimanenza
	static final String CODICE_INCREMENTO_MAGAZZINO = "MaggiorCV";
	/**
	 * Maggior is the leading text of MaggiorCV, MaggiorKWH, MaggiorTempo, MaggiorGiornate,
	 * MaggiorGiornateLavorateAnno and MaggiorCVRicalc, so a startsWith test on it matches all six.
	 * MaggiorGiornate is also a prefix of MaggiorGiornateLavorateAnno, so test the longer key
	 * first when telling those two apart.
	 */
	static final String CODICE_INCREMENTO_COD_CAMPO = "Maggior";

	/**
	 * These plain stems serve as the normality keys, so a prefix test on RicavoStimato also
	 * matches RicavoStimatoCongruita, RicavoStimatoSimulato and RicavoStimatoRicalc.
	 */
	static final String CODE_RICAVO_STIMATO_NORMALITA = "RicavoStimato";
	static final String CODE_RICAVO_MINIMO_NORMALITA = "RicavoMinimo";
	static final String CODICE_INCREMENTO_CUM_KWH = "MaggiorKWH";
	static final String CODICE_INCREMENTO_TEMPO = "MaggiorTempo";
	static final String CODICE_INCREMENTO_TOT_GG = "MaggiorGiornate";
	static final String CODICE_INCREMENTO_QCD_DAYS_N = "MaggiorGiornateLavorateAnno";
	/**
	 * Unlike the keys above, this value starts with an underscore and is shaped like a suffix
	 * appended to another key.
	 */
	static final String MAGGIORI_PRESTAZIONI = "_MaggiorPrest";

	/**
	 * Each value is a key above plus Ricalc, the same text as SUFFISSO_RICALCOLO in IConstMotore,
	 * so MaggiorCV becomes MaggiorCVRicalc.
	 */
	static final String CODE_RICAVO_STIMATO_RICALC = "RicavoStimatoRicalc";
	static final String CODE_RICAVO_MINIMO_RICALC = "RicavoMinimoRicalc";
	static final String CODE_MAGGIOR_CV_RICALC = "MaggiorCVRicalc";

	// ---------- INFORMAZIONI IMPRESA - categoria parte II

	static final String CONT_RICAVI_85AB = "RICAVI_85AB";

	static final String CONT_ALTRI_PROVENTI = "ALTRI_PROVENTI";
	static final String CONT_ALTRI_PROVENTI_85F = "ALTRI_PROVENTI_85F";

	static final String CONT_ADEGUAMENTO = "ADEGUAMENTO";
	static final String CONT_INCREM_IMMOB = "INCREM_IMMOB";
	static final String CONT_ALTRI_COMP_POS = "ALTRI_COMP_POS";
	static final String CONT_ESISTENZE_ULTRA = "ESISTENZE_ULTRA";

	/**
	 * These two keys repeat ESISTENZE_ULTRA and RIMANENZE_ULTRA with _ART93 appended, giving each
	 * a second variant.
	 */
	static final String CONT_ESISTENZE_ULTRA_ART93 = "ESISTENZE_ULTRA_ART93";
	static final String CONT_RIMANENZE_ULTRA = "RIMANENZE_ULTRA";
	static final String CONT_RIMANENZE_ULTRA_ART93 = "RIMANENZE_ULTRA_ART93";

	/**
	 * The four AGGI keys share the _AGGI suffix. RICAVI_AGGI differs from RicaviAggiFissi above in
	 * case and spelling, so they are two distinct keys.
	 */
	static final String CONT_RICAVI_AGGI = "RICAVI_AGGI";
	static final String CONT_ESISTENZE_AGGI = "ESISTENZE_AGGI";
	static final String CONT_RIMANENZE_AGGI = "RIMANENZE_AGGI";
	static final String CONT_ACQUISTI_AGGI = "ACQUISTI_AGGI";

	static final String CONT_ESISTENZE_NON_ULTRA = "ESISTENZE_NON_ULTRA";
	static final String CONT_RIMANENZE_NON_ULTRA = "RIMANENZE_NON_ULTRA";
	static final String CONT_ACQUISTI = "ACQUISTI";
	static final String CONT_COSTO_PROD_SER = "COSTO_PROD_SER";

	static final String CONT_SPESE_ACQ_SER = "SPESE_ACQ_SER";
	static final String CONT_ALTRI_COSTI_SERV = "ALTRI_COSTI_SERV";
	static final String CONT_COSTO_GOD_BENI_TER = "COSTO_GOD_BENI_TER";

	/**
	 * Three detail keys extend the COSTO_GOD_BENI_TER stem: two with _CANONI and _LOCAZIONE, and
	 * one with the LOC_FIN ending.
	 */
	static final String CONT_COSTO_GOD_BENI_TER_CANONI = "COSTO_GOD_BENI_TER_CANONI";
	static final String CONT_COSTO_GOD_BENI_TER_LOCAZIONE = "COSTO_GOD_BENI_TER_LOCAZIONE";
	static final String CONT_COSTO_GOD_BENI_TER_LOC_FIN = "CONT_COSTO_GOD_BENI_TER_LOC_FIN";

	static final String CONT_SPESE_LAV_DIP = "SPESE_LAV_DIP";
	static final String CONT_SPESE_LAV_DIP_PROF = "SPESE_LAV_DIP_PROF";
	static final String CONT_SPESE_LAV_DIP_DISTAC = "SPESE_LAV_DIP_DISTAC";
	static final String CONT_SPESE_LAV_DIP_COCOCO = "SPESE_LAV_DIP_COCOCO";

	/**
	 * The COCOCO, LAV_DIP and ALTRI_RAP groups each get the same three keys: NUM_SOCI_, PERC_LAV_
	 * and SPESE_COMP_ followed by the group name. These keys run across the next blank lines.
	 */
	static final String CONT_NUM_SOCI_COCOCO = "NUM_SOCI_COCOCO";
	static final String CONT_PERC_LAV_COCOCO = "PERC_LAV_COCOCO";
	static final String CONT_SPESE_COMP_COCOCO = "SPESE_COMP_COCOCO";
	static final String CONT_NUM_SOCI_LAV_DIP = "NUM_SOCI_LAV_DIP";

	static final String CONT_PERC_LAV_LAV_DIP = "PERC_LAV_LAV_DIP";
	static final String CONT_SPESE_COMP_LAV_DIP = "SPESE_COMP_LAV_DIP";
	static final String CONT_NUM_SOCI_ALTRI_RAP = "NUM_SOCI_ALTRI_RAP";
	static final String CONT_PERC_LAV_ALTRI_RAP = "PERC_LAV_ALTRI_RAP";

	static final String CONT_SPESE_COMP_ALTRI_RAP = "SPESE_COMP_ALTRI_RAP";
	static final String CONT_AMMORTAMENTI = "AMMORTAMENTI";
	static final String CONT_AMMORTAMENTI_MOB_STRUM = "AMMORTAMENTI_MOB_STRUM";
	static final String CONT_ACCANTONAMENTI = "ACCANTONAMENTI";

	static final String CONT_ONERI_DIVERSI = "ONERI_DIVERSI";
	static final String CONT_ONERI_DIVERSI_GIORNALI = "CONT_ONERI_DIVERSI_GIORNALI";
	static final String CONT_ONERI_DIVERSI_OMAGGIO = "CONT_ONERI_DIVERSI_OMAGGIO";
	static final String CONT_ALTRE_COMP_NEG = "ALTRE_COMP_NEG";
	static final String CONT_ALTRE_COMP_NEG_UTILI = "ALTRE_COMP_NEG_UTILI";

	// ---------- INFORMAZIONI IMPRESA - categoria parte III

	static final String CONT_RISULT_GEST_FIN = "RISULT_GEST_FIN";
	static final String CONT_INT_ONERI_FIN = "INT_ONERI_FIN";
	static final String CONT_PROV_STRAORD = "PROV_STRAORD";
	static final String CONT_ONERI_STRAORD = "ONERI_STRAORD";
	static final String CONT_REDD_IMPR = "REDD_IMPR";

	// ---------- INFORMAZIONI IMPRESA - categoria parte IV

	static final String CONT_VAL_BENI_STRUM = "VAL_BENI_STRUM";
	/**
	 * VAL_BENI_STRUM has _LOCAZIONE and _LOCAZIONE_FIN variants, the same split used for the
	 * COSTO_GOD_BENI_TER keys.
	 */
	static final String CONT_VAL_BENI_STRUM_LOCAZIONE = "VAL_BENI_STRUM_LOCAZIONE";
	static final String CONT_VAL_BENI_STRUM_LOCAZIONE_FIN = "VAL_BENI_STRUM_LOCAZIONE_FIN";
	static final String CONT_ESENZIONE_IVA = "ESENZIONE_IVA";

	static final String CONT_VOLUME_AFFARI = "VOLUME_AFFARI";
	static final String CONT_ALTRE_OPERAZIONI_IVA = "ALTRE_OPERAZIONI_IVA";
	static final String CONT_IVA_OPER_IMPONIBILI = "IVA_OPER_IMPONIBILI";
	static final String CONT_IVA_OPER_INTRATTENIMENTO = "IVA_OPER_INTRATTENIMENTO";

	static final String CONT_ALTRA_IVA = "ALTRA_IVA";

	/**
	 * The _X01 and _X02 endings belong to the constant names only; the values are
	 * SPESE_APPRENDISTI and RIDUZIONI_APPRENDISTI.
	 */
	static final String CONT_SPESE_APPRENDISTI_X01 = "SPESE_APPRENDISTI";
	static final String CONT_RIDUZIONI_APPRENDISTI_X02 = "RIDUZIONI_APPRENDISTI";

	// ---------------- FINE CODICI QUADRO F

	static final String CONT_G_COMPENSI_DICHIARATI = "G_COMPENSI_DICHIARATI";
	static final String CONT_G_ADEGUAMENTO = "G_ADEGUAMENTO";
	static final String CONT_G_ALTRI_PROVENTI = "G_ALTRI_PROVENTI";
	static final String CONT_G_PLUSVALENZE = "G_PLUSVALENZE";
	static final String CONT_G_SPESE_PREST_LAV_DIP = "G_SPESE_PREST_LAV_DIP";

	static final String CONT_G_SPESE_PREST_LAV_DIP_COCOCO = "G_SPESE_PREST_LAV_DIP_COCOCO";
	static final String CONT_G_SPESE_PREST_COCOCO = "G_SPESE_PREST_COCOCO";
	static final String CONT_G_COMPENSI_TERZI = "G_COMPENSI_TERZI";
	static final String CONT_G_CONSUMI = "G_CONSUMI";
	static final String CONT_G_ALTRE_SPESE = "G_ALTRE_SPESE";

	static final String CONT_G_MINUSVALENZE = "G_MINUSVALENZE";
	static final String CONT_G_AMMORTAMENTI = "G_AMMORTAMENTI";
	static final String CONT_G_AMMORTAMENTI_MOB_STRUM = "G_AMMORTAMENTI_MOB_STRUM";
	static final String CONT_G_ALTRE_COMP_NEG = "G_ALTRE_COMP_NEG ";
	static final String CONT_G_REDD_PROF = "G_REDD_PROF";

	static final String CONT_G_VAL_BENI_STRUM_MOB = "G_VAL_BENI_STRUM_MOB";
	static final String CONT_G_VAL_BENI_STRUM_MOB_LOCAZIONE = "G_VAL_BENI_STRUM_MOB_LOCAZIONE";
	static final String CONT_G_ESENZIONE_IVA = "G_ESENZIONE_IVA";
	static final String CONT_G_VOLUME_AFFARI = "G_VOLUME_AFFARI";
	static final String CONT_G_ALTRE_OPERAZIONI_IVA = "G_ALTRE_OPERAZIONI_IVA";
	static final String CONT_G_IVA_OPER_IMPONIBILI = "G_IVA_OPER_IMPONIBILI";
	static final String CONT_G_ALTRA_IVA = "G_ALTRA_IVA";

}
