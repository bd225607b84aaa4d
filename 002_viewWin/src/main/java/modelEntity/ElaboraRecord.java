/*
 * Checks fixed-width text records line by line and groups them into positions: a header record
 * whose first character is charRecordTesta, followed by detail records whose first character is
 * charRecordCoda and whose key matches. elabora validates each line's fixed-column fields and
 * buffers valid lines in recordLetti, and processa compares the last two buffered records to
 * extend, discard or close the current position. scriviDocumento turns a closed position into a
 * Posizione, runs conformity checks, and can calculate it (elabora flag) and save it (memorizza
 * flag). It also appends a summary row and a cumulative diagnostic offset. The caller must feed
 * every line through elabora and then call processaRecordResidui once to flush the last position.
 */
package modelEntity;

import zaldaNo.CodAttModel;
import zaldaNo.CodFiscModel;
import zaldaNo.CodStudioModel;
import zaldaNo.ControlloFormaleException;
import zaldaNo.AlvirexModel;
import zaldaNo.ProgressivoStudioModel;
import zaldaNo.RangeNumericModel;

import common.MetodiUtili;

import alvirex.utility.CalcoloFormuleSincronizzatore;

import java.io.File;
import java.util.Vector;

import libreria.alvirex.UtilityAlvirex;

import modelSession.ChiaveStudio;
import modelSession.Posizione;

/**
 * One instance holds the state of one input run: the record buffer, the diagnostic and output
 * texts, the summary rows and the counters grow across calls and are never reset by this class.
 */
public class ElaboraRecord {

	/**
	 * Diagnostics use the platform separator, while outputSB lines always end in "\r\n" whatever
	 * the platform.
	 */
	String LINE_SEPARATOR = System.getProperty("line.separator");
	/**
	 * Static fields assigned in the constructor, so every construction overwrites the type
	 * characters for all instances.
	 */
	private static char charRecordCoda;
	private static char charRecordTesta;
	/**
	 * When set, positions are calculated and their records are echoed to outputSB; rejected lines
	 * are echoed too.
	 */
	private boolean elabora = false;
	/**
	 * When set, conforming positions are saved unless a non-deleted position with the same key is
	 * already archived.
	 */
	private boolean memorizza = false;
	/**
	 * Records of the position being assembled; after processa, index 0 is the header and, just
	 * before a close, the last element can be the next position's header.
	 */
	private Vector recordLetti = new Vector();
	/**
	 * Incremented before each line is handled, so the first line passed to elabora is reported as
	 * "Record 2".
	 */
	private int posizioneRecord = 1;
	private StringBuffer recordST = null;
	private StringBuffer diagnosticaSB = new StringBuffer();
	private StringBuffer outputSB = new StringBuffer();
	/**
	 * One Vector per closed position, with slots addressed by the INDICE_ constants below.
	 */
	private Vector consuntivoStudi = new Vector();
	/**
	 * Side effect of getChiaveDoc: holds the study code derived from the most recently keyed
	 * record.
	 */
	private String codiceStudio = null;
	/**
	 * Running offsets into the diagnostic text, one Integer per closed position, filled at the end
	 * of scriviDocumento.
	 */
	private Vector calcolaLunghezzaPosizione = new Vector();
	/**
	 * Snapshot of diagnosticaSB's length taken before an append, so the growth of that step can be
	 * measured.
	 */
	private long lunghezza1 = 0;
	/**
	 * Diagnostic characters added since the last offset was stored; scriviDocumento reseeds it
	 * with the length of the position's own block.
	 */
	private long lunghezzaDiagnosticaErrore = 0;
	/**
	 * Tracks runs of lines rejected for their type: if the previous rejected line index is just
	 * before the current one the counter grows, otherwise it drops to 0.
	 */
	private int incrementaRecordErrati = 1;
	private int indiciDaIncrementare = 0;

		/**
		 * Slot indexes of a summary row; slot 8 is written through INDICE_FLAG_MEMORIZZAZIONE + 1
		 * and holds the position number.
		 */
		private static final int INDICE_CODICE_FISCALE = 0;
		private static final int INDICE_ANNO = 1;
		private static final int INDICE_CODICE_ATTIVITA = 2;
		private static final int INDICE_PROGRESSIVO = 3;
		private static final int INDICE_CODICE_STUDIO = 4;
		private static final int INDICE_FLAG_ELABORAZIONE = 5;
		private static final int INDICE_FLAG_CONGRUITA_MARGINALITA = 6;
		private static final int INDICE_FLAG_MEMORIZZAZIONE = 7;
		private static final int INDICE_RIGA = 8;

		/**
		 * Texts placed in the flag slots of a summary row.
		 */
		private static final String VALORE_NESSUNA_INFORMAZIONE = "";
		private static final String VALORE_ELABORAZIONE_RIUSCITA = "elaborato";
		private static final String VALORE_ELABORAZIONE_NON_RICHIESTA = "";
		private static final String VALORE_ELABORAZIONE_NON_RIUSCITA = "non elaborato";
		private static final String VALORE_CONGRUITA_SI = "congruo";
		private static final String VALORE_CONGRUITA_NO = "non congruo";
		private static final String VALORE_MARGINALITA_NO = "al di fuori dei limiti di marginalita'";
		private static final String VALORE_MARGINALITA_SI = "entro i limiti di marginalita'";
		private static final String VALORE_CONGRUITA_NON_RICHIESTA = "";
		private static final String VALORE_MEMORIZZAZIONE_RIUSCITA = "memorizzato";
		private static final String VALORE_MEMORIZZAZIONE_NON_RIUSCITA = "non memorizzato";
		private static final String VALORE_MEMORIZZAZIONE_NON_RICHIESTA = "";
		/**
		 * These two share the text of VALORE_MEMORIZZAZIONE_NON_RIUSCITA, so the row alone cannot
		 * tell the reasons apart; only the diagnostic message does.
		 */
		private static final String VALORE_STUDIO_NON_CONFORME = "non memorizzato";
		private static final String VALORE_CHIAVE_STUDIO_ESISTENTE = "non memorizzato";

		private static final String MSG_STUDIO_ELABORATO = "(*) Posizione elaborata con successo";
		private static final String MSG_STUDIO_NON_CALCOLABILE = "(*) La posizione presenta errori bloccanti per il calcolo";
		private static final String MSG_CHIAVE_STUDIO_ESISTENTE = "(*) La posizione non puo' essere memorizzata perche' una posizione con la stessa chiave e' gia' presente su base informativa locale";
		private static final String MSG_STUDIO_MEMORIZZATO = "(*) Posizione memorizzata con successo";
		private static final String MSG_STUDIO_NON_CONFORME = "(*) Posizione non conforme alle specifiche";
		private static final String MSG_CHIAVE_PER_ANNOTAZIONE = "(*) La posizione non puo' essere memorizzata ed elaborata perche' si deve applicare l'annotazione separata";

		/**
		 * Position counters read by arrayDatiRiepilogo; contaStudi grows once for each position of
		 * two or more records written by scriviDocumento.
		 */
		private int contaStudi;
		private int contaStudiElaborati;
		private int contaStudiCongrui;
		private int contaStudiMarginali;
		private int contaStudiNonCongrui;
		private int contaStudiNonMarginali;
		private int contaStudiMemorizzati;

    /**
     * Static, so shared by all instances. It holds messages for untyped lines that arrive after
     * detail records, and they are merged into diagnosticaSB once the open position is closed.
     */
    private static StringBuffer appoDiagnosticaSB = new StringBuffer();
    /**
     * Reused across calls; elabora and getChiaveDoc set its value, and getCodiceStudio reads the
     * study code derived from it.
     */
    private CodAttModel codAttModel = new CodAttModel("CodiceAttivita", "Codice attivita'");
    /**
     * Keeps the last result of isStudi_x, which is returned unchanged for records not starting
     * with "S".
     */
    private boolean studi_x = false;
	private CalcoloFormuleSincronizzatore m_kCalcoloFormule ;

	public ElaboraRecord(char RecordT, char RecordS, boolean elabora, boolean memorizza) {
		this.charRecordTesta = RecordT;
		this.charRecordCoda = RecordS;
		this.elabora = elabora;
		this.memorizza = memorizza;
		
		m_kCalcoloFormule = new CalcoloFormuleSincronizzatore();
	}

	/**
	 * Order of the returned nine values: total, elaborated, not elaborated, congruous, not
	 * congruous, saved, not saved, marginal, not marginal.
	 */
	public int[] arrayDatiRiepilogo() {
		int[] datiRiepilogo = new int[9];
		datiRiepilogo[0] = contaStudi;
		datiRiepilogo[1] = contaStudiElaborati;
		datiRiepilogo[2] = contaStudiNonElaborati();
		datiRiepilogo[3] = contaStudiCongrui;
		datiRiepilogo[4] = contaStudiNonCongrui;
		datiRiepilogo[5] = contaStudiMemorizzati;
		datiRiepilogo[6] = contaStudiNonMemorizzati();
		datiRiepilogo[7] = contaStudiMarginali;
		datiRiepilogo[8] = contaStudiNonMarginali;
		return datiRiepilogo;
	}

	public int contaStudi() {
		return this.contaStudi;
	}

	public int contaStudiCongrui() {
		return this.contaStudiCongrui;
	}

	/**
	 * Derived by subtraction, for example 10 positions with 7 elaborated gives 3.
	 */
	public int contaStudiNonElaborati() {
		return contaStudi - contaStudiElaborati;
	}

	public int contaStudiNonMemorizzati() {
		return contaStudi - contaStudiMemorizzati;
	}

	/**
	 * Entry point for one input line. Lines of unknown type are reported, and lines failing a
	 * formal check are reported, echoed and end the open position. Any other line is buffered and
	 * passed to processa, which decides what the buffer means.
	 */
	public void elabora(String sRiga) {
		recordST = new StringBuffer(sRiga);
		String appo = LINE_SEPARATOR;

		boolean salva = true;
		int scartato = 0;
		// Incremented first, so every message below uses this line's number, or the number minus
		// one for the previous line.
		posizioneRecord++;

		// The line is neither a header nor a detail record.
		if ((!isRecordTesta(sRiga)) && (!isRecordCoda(sRiga))) {
			lunghezza1 = diagnosticaSB.length();
			if (!recordLetti.isEmpty()) {
				// A lone buffered header cannot form a position, so it is dropped and both it and
				// this line are reported.
				if (isRecordTesta((String) recordLetti.elementAt(recordLetti.size() - 1))) {
					recordLetti.removeElementAt(recordLetti.size() - 1);
					diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
					diagnosticaSB.append("Record " + (posizioneRecord - 1)).append(LINE_SEPARATOR).append("(*)Record non valido").append(LINE_SEPARATOR + LINE_SEPARATOR);
					diagnosticaSB.append("Record " + posizioneRecord + LINE_SEPARATOR).append("(*)Record non conforme alle specifiche: non e' ne' di tipo T ne' S");
				}
				else {
					// An open position of detail records continues: the message is parked and the
					// method returns without closing anything, so it is printed after that
					// position's outcome.
					appoDiagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
					appoDiagnosticaSB.append("Record " + posizioneRecord + LINE_SEPARATOR).append("(*)Record non conforme alle specifiche: non e' ne' di tipo T ne' S");
					return;
				}
			}
			else {
				diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
				diagnosticaSB.append("Record " + posizioneRecord + LINE_SEPARATOR).append("(*)Record non conforme alle specifiche: non e' ne' di tipo T ne' S");
			}

			int k = posizioneRecord;
			if (indiciDaIncrementare == k - 1)
				incrementaRecordErrati++;
			else
				incrementaRecordErrati = 0;
			indiciDaIncrementare = k;


			// Adds only the text this branch wrote, measured from the snapshot taken at the start.
			lunghezzaDiagnosticaErrore += diagnosticaSB.length() - lunghezza1;
			// Closes the buffer as a final position; if one record remains it is reported as
			// invalid and dropped instead.
			scriviDocumento(true);
		}
		else {
			if (recordST.toString().charAt(0) == charRecordTesta ||
			recordST.toString().charAt(0) == charRecordCoda) {

				// Minimum and maximum are equal, so "2008" is the only accepted year.
				long lMinimo = new Integer(2008).longValue();
				long lMassimo = new Integer(2008).longValue();
				try {
					// Validates the activity code; its exception message is copied as is into the
					// diagnostic text.
					codAttModel.setValue(getCodAtt(sRiga));
				}
				catch (ControlloFormaleException ex) {
					// Each formal failure follows the same steps: echo the raw line if elabora is
					// set, report it with the validator's message, close the buffered position as
					// final, and return without buffering this line.
					salva = false;
					if (elabora) {
						outputSB.append(recordST + "\r\n");
					}
					lunghezza1 = diagnosticaSB.length();
					diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
					diagnosticaSB.append("Record " + posizioneRecord).append(appo);
					diagnosticaSB.append("(*)").append(ex.getMessage());
					lunghezzaDiagnosticaErrore += diagnosticaSB.length() - lunghezza1;
					scartato = 0;
					scriviDocumento(true);
					return;
				}
				try {
					// Year is read from columns 95 to 98 as four digits.
					new RangeNumericModel("Anno", "Anno modello", 4, lMinimo, lMassimo).setValue(getAnno(sRiga));
				}
				catch (ControlloFormaleException ex) {
					salva = false;
					if (elabora) {
						outputSB.append(recordST + "\r\n");
					}
					lunghezza1 = diagnosticaSB.length();
					diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
					diagnosticaSB.append("Record " + posizioneRecord).append(appo);
					diagnosticaSB.append("(*)").append(ex.getMessage());
					lunghezzaDiagnosticaErrore += diagnosticaSB.length() - lunghezza1;
					scartato = 0;
					scriviDocumento(true);
					return;
				}
				try {
					// Progressive number is two characters, columns 99 to 100, accepted between 1
					// and 99.
					new ProgressivoStudioModel("Progressivo", "Numero progressivo unita' produttiva", 2, 1L, 99L).setValue(getProg(sRiga));
				}
				catch (ControlloFormaleException ex) {
					salva = false;
					if (elabora) {
						outputSB.append(recordST + "\r\n");
					}
					lunghezza1 = diagnosticaSB.length();
					diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
					diagnosticaSB.append("Record " + posizioneRecord).append(appo);
					diagnosticaSB.append("(*)").append(ex.getMessage());
					lunghezzaDiagnosticaErrore += diagnosticaSB.length() - lunghezza1;
					scartato = 0;
					scriviDocumento(true);
					return;
				}
			}
			// Further checks that apply to header records only.
			if (recordST.toString().charAt(0) == charRecordTesta) {
				try {
					// Declaration model is columns 101 to 102, accepted between 1 and 10.
					new RangeNumericModel("ModelloDichiarazione", "Modello Dichiarazione", 2, 1L, 10L).setValue(getModello(sRiga));
				}
				catch (ControlloFormaleException ex) {
					salva = false;
					if (elabora) {
						outputSB.append(recordST + "\r\n");
					}
					lunghezza1 = diagnosticaSB.length();
					diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
					diagnosticaSB.append("Record " + posizioneRecord).append(appo);
					diagnosticaSB.append("(*)").append(ex.getMessage());
					lunghezzaDiagnosticaErrore += diagnosticaSB.length() - lunghezza1;
					scartato = 0;
					scriviDocumento(true);
					return;
				}
				try {
					long lunghezza = 16;
					CodFiscModel cfModel =
					new CodFiscModel("CodiceFiscale", "Codice fiscale", (short) (lunghezza + 1L), true);
					cfModel.setOmo(getOmocodice(sRiga));
					cfModel.setValue(getCodFisc(sRiga));
				}
				catch (ControlloFormaleException ex) {
					salva = false;
					if (elabora) {
						outputSB.append(recordST + "\r\n");
					}
					lunghezza1 = diagnosticaSB.length();
					diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
					diagnosticaSB.append("Record " + posizioneRecord).append(appo);
					diagnosticaSB.append("(*)").append(ex.getMessage());
					lunghezzaDiagnosticaErrore += diagnosticaSB.length() - lunghezza1;
					scartato = 0;
					scriviDocumento(true);
					return;
				}
				try {
					// The study code comes from codAttModel as set from this record at the start;
					// only studies with a double accounting section require an income type of 1 or
					// 2 in column 103.
					if (UtilityAlvirex.hasDoppioQuadroContabile(codAttModel.getCodiceStudio())) {
						new RangeNumericModel("TipRedd", "Tipologia di reddito", 1, 1L, 2L).setValue(getTipoReddito(sRiga));
					}
				}
				catch (ControlloFormaleException ex) {
					salva = false;
					if (elabora) {
						outputSB.append(recordST + "\r\n");
					}
					lunghezza1 = diagnosticaSB.length();
					diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
					diagnosticaSB.append("Record " + posizioneRecord).append(appo);
					diagnosticaSB.append("(*)").append(ex.getMessage());
					lunghezzaDiagnosticaErrore += diagnosticaSB.length() - lunghezza1;
					scartato = 0;
					scriviDocumento(true);
					return;
				}
				// A "0" in the Euro column rejects the header.
				if (getEuro(sRiga).equals("0")) {
					salva = false;
					if (elabora) {
						outputSB.append(recordST + "\r\n");
					}
					lunghezza1 = diagnosticaSB.length();
					diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
					diagnosticaSB.append("Record " + posizioneRecord).append(appo);
					diagnosticaSB.append("(*)").append("Il campo Euro e' errato");
					lunghezzaDiagnosticaErrore += diagnosticaSB.length() - lunghezza1;
					scartato = 0;
					scriviDocumento(true);
					return;
				}
			}

			// Only lines that pass every check get here; processa then judges them against the
			// previous buffered record.
			if (salva) {
				recordLetti.addElement(sRiga);
				processa();
			}
		}
	}

	/**
	 * Substring positions are fixed, so a line shorter than the last column read throws
	 * StringIndexOutOfBoundsException, and the same holds for the other getters.
	 */
	private String getAnno(String RecordT) {
		return RecordT.substring(95, 99);
	}

	public Vector getCalcolaLunghezzaPosizione() {
		return this.calcolaLunghezzaPosizione;
	}


	/**
	 * Builds the comparison key of a record and, as a side effect, sets codiceStudio. For studi_x
	 * records the first character of the code is replaced before the study code is derived, for
	 * example "620100" becomes "X20100", while the key keeps the code as read. Returns null if
	 * validation throws.
	 */
	private ChiaveStudio getChiaveDoc(String records_T_S) {
		ChiaveStudio chiave = null;
		try {
			String codAtt = getCodAtt(records_T_S);
			if (isStudi_x(records_T_S)) {
				codAttModel.setValue("X" + codAtt.substring(1));
			}
			else {
				codAttModel.setValue(codAtt);
			}
			codiceStudio = codAttModel.getCodiceStudio();
			chiave = new ChiaveStudio(getCodFisc(records_T_S),
			Integer.parseInt(getAnno(records_T_S)),
			getCodAtt(records_T_S),
			getProg(records_T_S),
			codiceStudio);
			String tipoRecord = records_T_S.substring(0, 1);
			// Tipo reddito is carried by the key (equals does not compare it) only for S records of
			// studies with a double accounting section.
			if (UtilityAlvirex.hasDoppioQuadroContabile(codAttModel.getCodiceStudio()) && tipoRecord.equalsIgnoreCase("S")) {
				chiave.setTipoReddito(Integer.parseInt(getTipoReddito(records_T_S)));
			}
		}
		catch (ControlloFormaleException ex) {

		}
		return chiave;
	}

	/**
	 * Activity code, columns 89 to 94.
	 */
	private String getCodAtt(String RecordT) {
		return RecordT.substring(89, 95);
	}

	private String getModello(String RecordT) {
		return RecordT.substring(101, 103);
	}


	/**
	 * Fiscal code, columns 1 to 16, trimmed and upper-cased before use.
	 */
	private String getCodFisc(String recordT) {
		return recordT.substring(1, 17).trim().toUpperCase();
	}

	public Vector getConsuntivoStudi() {
		return consuntivoStudi;
	}

	public StringBuffer getDiagnosticaSB() {
		return diagnosticaSB;
	}

	private String getEuro(String records_T_S) {
		return records_T_S.substring(284, 285);
	}

	/**
	 * Column 287 equal to "1" marks the fiscal code as omocodice.
	 */
	private boolean getOmocodice(String records_T_S) {
		return (records_T_S.substring(287, 288).equals("1") ? true : false);
	}

	public StringBuffer getOutputSB() {
		return outputSB;
	}

	private String getProg(String RecordT) {
		return RecordT.substring(99, 101);
	}

	/**
	 * Last buffered record; throws ArrayIndexOutOfBoundsException on an empty buffer.
	 */
	private String getRecCorr() {
		Object appo = null;
		String appo1 = (String) recordLetti.elementAt(recordLetti.size() - 1);
		return appo1;
	}

	/**
	 * Second-to-last buffered record; needs at least two elements.
	 */
	private String getRecPrec() {
		Object appo = null;
		String appo1 = (String) recordLetti.elementAt(recordLetti.size() - 2);
		return appo1;
	}

	private String getTipoReddito(String RecordT) {
		return RecordT.substring(103, 104);
	}

	/**
	 * Reads the first character, so an empty line throws StringIndexOutOfBoundsException.
	 */
	private boolean isRecordCoda(String records_T_S) {
		boolean risultato = false;
		if (records_T_S.charAt(0) == charRecordCoda)
			risultato = true;
		return risultato;
	}

	private boolean isRecordTesta(String records_T_S) {
		boolean risultato = false;
		if (records_T_S.charAt(0) == charRecordTesta)
			risultato = true;
		return risultato;
	}

	/**
	 * True only for "S" records whose activity code is one of the listed codes and whose model
	 * maps to income typology 2. Other "S" records give false, and records of any other type
	 * return the previous result unchanged. A non-numeric model throws NumberFormatException.
	 */
	private boolean isStudi_x(String records_T_S) {
		String appo = getCodAtt(records_T_S);
		Vector codAttV = new Vector(16);
		codAttV.addElement("582100");
		codAttV.addElement("582900");
		codAttV.addElement("620100");
		codAttV.addElement("620200");
		codAttV.addElement("620300");
		codAttV.addElement("620909");
		codAttV.addElement("631111");
		codAttV.addElement("631119");
		codAttV.addElement("631130");
		codAttV.addElement("741021");
		codAttV.addElement("692013");
		codAttV.addElement("862203");
		codAttV.addElement("862206");
		codAttV.addElement("862209");
		codAttV.addElement("869011");
		codAttV.addElement("869012");

		if (records_T_S.startsWith("S") && codAttV.contains(appo)) {
			String appo1 = getModello(records_T_S);
			if (UtilityAlvirex.modelloDichiarazioneToTipologiaReddito(new Integer(appo1).intValue()) == 2
			) {
				studi_x = true;
			}
			else {
				studi_x = false;
			}
		}
		else if (records_T_S.startsWith("S")) {
			studi_x = false;
		}

		return studi_x;

	}

	/**
	 * Decides from the last two buffered records whether the newest one extends, invalidates or
	 * closes the current position.
	 */
	private void processa() {
		// A position must begin with a header, so a lone detail record is reported and the buffer
		// is cleared.
		if (recordLetti.size() == 1) {
			if (!(isRecordTesta(getRecCorr()))) {
				lunghezza1 = diagnosticaSB.length();
				diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
				diagnosticaSB.append("Record " + posizioneRecord).append(LINE_SEPARATOR).append("(*)Record non  valido");
				lunghezzaDiagnosticaErrore += diagnosticaSB.length() - lunghezza1;
				recordLetti.removeAllElements();
			}
		}
		else {
			boolean sArec = isRecordTesta(getRecPrec());
			boolean isTesta = isRecordTesta(getRecCorr());
			// Both keys are built here; the later call leaves codiceStudio set from the current
			// record.
			ChiaveStudio chiave = getChiaveDoc(getRecPrec());
			ChiaveStudio chiaveCorrente = getChiaveDoc(getRecCorr());
			if (sArec) {
				// Two headers in a row: the earlier one had no details, so it is removed and
				// reported, and the new header starts a position.
				if (isTesta) {
					rimuoviRecPrec();
					lunghezza1 = diagnosticaSB.length();
					diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
					diagnosticaSB.append("Record " + (posizioneRecord - 1));
					diagnosticaSB.append(LINE_SEPARATOR).append("(*)Record non " + " valido");
					lunghezzaDiagnosticaErrore += diagnosticaSB.length() - lunghezza1;
				}
				else {
					// A header followed by a detail with a different key: both are dropped and
					// reported.
					if (!chiave.equals(chiaveCorrente)) {
						rimuoviRecPrec();
						rimuoviRecCorr();
						lunghezza1 = diagnosticaSB.length();
						diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
						diagnosticaSB.append("Record " + (posizioneRecord - 1));
						diagnosticaSB.append(LINE_SEPARATOR).append("(*)Record non " + " valido");
						diagnosticaSB.append(LINE_SEPARATOR).append(LINE_SEPARATOR);
						diagnosticaSB.append("Record " + (posizioneRecord));
						diagnosticaSB.append(LINE_SEPARATOR).append("(*)Record non " + " valido");
						lunghezzaDiagnosticaErrore += diagnosticaSB.length() - lunghezza1;
					}
				}
			}
			else {
				// A header after detail records closes the previous position;
				// scriviDocumento(false) writes it and keeps the new header, and parked messages
				// follow its outcome.
				if (isTesta) {
					scriviDocumento(false);
					if (appoDiagnosticaSB.length() > 0) {
						diagnosticaSB.append(appoDiagnosticaSB.toString());
						lunghezzaDiagnosticaErrore += appoDiagnosticaSB.length();
						appoDiagnosticaSB.setLength(0);
					}
				}
				else {
					// A detail whose key differs from the previous detail. The position is written
					// without it, then the buffer is emptied: [T,S1,S2] writes T and S1,
					// scriviDocumento refills the buffer with S2, and rimuoviRecCorr removes it.
					if (!chiave.equals(chiaveCorrente)) {
						lunghezza1 = diagnosticaSB.length();
						diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
						diagnosticaSB.append("Record " + posizioneRecord);
						diagnosticaSB.append(LINE_SEPARATOR).append("(*)Record non  valido");
						diagnosticaSB.append(appoDiagnosticaSB.toString());
						lunghezzaDiagnosticaErrore += diagnosticaSB.length() - lunghezza1;
						scriviDocumento(false);
						rimuoviRecCorr();
						appoDiagnosticaSB.setLength(0);
					}
				}
			}
		}
	}

	/**
	 * Must be called after the last line so the pending position is written; a lone leftover
	 * header is only reported.
	 */
	public void processaRecordResidui() {
		if (!recordLetti.isEmpty()) {
			if (isRecordTesta((String) recordLetti.firstElement()) && recordLetti.size() == 1) {
				diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
				diagnosticaSB.append("Record " + posizioneRecord).append(LINE_SEPARATOR).append("(*)Record non valido");
			}
			else {
				scriviDocumento(true);
				if (appoDiagnosticaSB.length() > 0) {
					diagnosticaSB.append(appoDiagnosticaSB.toString());
					appoDiagnosticaSB.setLength(0);
				}
			}
		}

	}

	private void rimuoviRecCorr() {
		recordLetti.removeElementAt(recordLetti.size() - 1);
	}

	private void rimuoviRecPrec() {
		recordLetti.removeElementAt(recordLetti.size() - 2);
	}

	/**
	 * Writes the buffered position. With fineDocumento false, the last buffered record is the next
	 * position's header: it is held out and put back at the end.
	 */
	private void scriviDocumento(boolean fineDocumento) {

		String ultimoRecord = null;
		if (!recordLetti.isEmpty()) {

			// A single record cannot form a position; it is reported with the previous line's
			// number and removed.
			if (recordLetti.size() == 1) {
				lunghezza1 = diagnosticaSB.length();
				diagnosticaSB.append(LINE_SEPARATOR + LINE_SEPARATOR);
				diagnosticaSB.append("Record " + (posizioneRecord - 1)).append(LINE_SEPARATOR).append("(*)Record non  valido");
				lunghezzaDiagnosticaErrore += diagnosticaSB.length() - lunghezza1;
				rimuoviRecCorr();
			}
			else {

				PosizioneSet docSet = new PosizioneSet();
				Vector deappo = new Vector();
				String records_T = (String) recordLetti.elementAt(0);
				// The key comes from the header at index 0, and this call also refreshes
				// codiceStudio used in slot 4.
				Posizione posizione = new Posizione(getChiaveDoc(records_T), true);
				// These reads happen before the trailing record is held out, so with fineDocumento
				// false they take the position's last record.
				deappo.insertElementAt(getCodFisc(getRecPrec()), INDICE_CODICE_FISCALE);
				deappo.insertElementAt(getAnno(getRecPrec()), INDICE_ANNO);
				deappo.insertElementAt(getCodAtt(getRecPrec()), INDICE_CODICE_ATTIVITA);
				deappo.insertElementAt(getProg(getRecPrec()), INDICE_PROGRESSIVO);
				deappo.insertElementAt(codiceStudio, INDICE_CODICE_STUDIO);
				deappo.insertElementAt(VALORE_ELABORAZIONE_NON_RICHIESTA, INDICE_FLAG_ELABORAZIONE);
				deappo.insertElementAt(VALORE_CONGRUITA_NON_RICHIESTA, INDICE_FLAG_CONGRUITA_MARGINALITA);
				deappo.insertElementAt(VALORE_MEMORIZZAZIONE_NON_RICHIESTA, INDICE_FLAG_MEMORIZZAZIONE);
				deappo.insertElementAt(VALORE_NESSUNA_INFORMAZIONE, INDICE_FLAG_MEMORIZZAZIONE + 1);

				// Holds out the next position's header so only this position's records are
				// checked, echoed and counted.
				if (!fineDocumento) {
					ultimoRecord = (String) recordLetti.elementAt(recordLetti.size() - 1);
					recordLetti.removeElementAt(recordLetti.size() - 1);
				}
				contaStudi++;

				deappo.setElementAt(Integer.toString(contaStudi), INDICE_FLAG_MEMORIZZAZIONE + 1);

				boolean test = false;
				// Records are read after ordinaT reorders a copy; a false result marks the
				// position as not conforming.
				if (!(posizione.leggiRecords(ordinaT(posizione.getCodiceNumeroQM())))) {
					test = true;
				}
				long documState = 0;
				if (test) {
					lunghezza1 = diagnosticaSB.length();
					diagnosticaSB.append(LINE_SEPARATOR).append(LINE_SEPARATOR);
					if (memorizza) {
						deappo.setElementAt(VALORE_STUDIO_NON_CONFORME, INDICE_FLAG_MEMORIZZAZIONE);
					}
					if (elabora) {
						deappo.setElementAt(VALORE_ELABORAZIONE_NON_RIUSCITA, INDICE_FLAG_ELABORAZIONE);
					}

					diagnosticaSB.append("Posizione " + (contaStudi)
										 + " (C.F. :" + getCodFisc(getRecPrec())
										 + ", Anno Modello:" + getAnno(getRecPrec())
										 + ", Cod. att : " + getCodAtt(getRecPrec())
										 + ", Prog: " + getProg(getRecPrec()) + ")");
					diagnosticaSB.append(LINE_SEPARATOR);
					diagnosticaSB.append(MSG_STUDIO_NON_CONFORME).append(LINE_SEPARATOR);
					diagnosticaSB.append(posizione.getMessaggioErrore());
					if (elabora) {
						recordLetti.setElementAt(posizione.getRecordPosizionale().toString(), 0);
						for (int k = 0; k < recordLetti.size(); k++) {
							outputSB.append(recordLetti.elementAt(k)).append("\r\n");
						}
					}
				}
				else if (!new File("no_perditaimpresaprof.txt").exists() && verificaDisuguaglianzaCalcoloRedditoPerdita(posizione)) {
					lunghezza1 = diagnosticaSB.length();
					diagnosticaSB.append(LINE_SEPARATOR).append(LINE_SEPARATOR);
					if (memorizza) {
						deappo.setElementAt(VALORE_STUDIO_NON_CONFORME, INDICE_FLAG_MEMORIZZAZIONE);
					}
					if (elabora) {
						deappo.setElementAt(VALORE_ELABORAZIONE_NON_RIUSCITA, INDICE_FLAG_ELABORAZIONE);
					}

					diagnosticaSB.append("Posizione " + (contaStudi)
										 + " (C.F. :" + getCodFisc(getRecPrec())
										 + ", Anno Modello:" + getAnno(getRecPrec())
										 + ", Cod. att : " + getCodAtt(getRecPrec())
										 + ", Prog: " + getProg(getRecPrec()) + ")");
					diagnosticaSB.append(LINE_SEPARATOR);
					diagnosticaSB.append(MSG_STUDIO_NON_CONFORME).append(LINE_SEPARATOR);
					// A present F02801 field selects the business formula text, otherwise the
					// professional one.
					if (posizione.getCampo("F02801")!=null)
						diagnosticaSB.append("Il campo F02801 deve essere uguale a F00101 + F00201 - F00202 + F00701 - F00702 - F00601 + "												 
									+"F00602 + F00301 + F00801 - F00901 - F01101 + F01001 + F00202 + F00401 + F00501 + F02401 + F02601 - "
									+"F02501 - F02701 - F01201 - F00602 + F01301 + F00702 - F01401 - F01501 - F01601 - F01701 - F01801 - "
									+"F02201 - F02301 + F02302 - F01901 - F02001 - F02101 - F02302.");
					else
						diagnosticaSB.append("Il campo G01301 deve essere uguale a G00101 + G00201 + G00301 + G00401 - G01001 - "
								 +" G00501 - G00601 - G00701 - G00801 - G00901 - G01101 - G01201.");
					if (elabora) {
						recordLetti.setElementAt(posizione.getRecordPosizionale().toString(), 0);
						for (int k = 0; k < recordLetti.size(); k++) {
							outputSB.append(recordLetti.elementAt(k)).append("\r\n");
						}
					}
				}
				else if (verificaIncoerenzaCodiceQM(posizione)) {
					lunghezza1 = diagnosticaSB.length();
					diagnosticaSB.append(LINE_SEPARATOR).append(LINE_SEPARATOR);
					if (memorizza) {
						deappo.setElementAt(VALORE_STUDIO_NON_CONFORME, INDICE_FLAG_MEMORIZZAZIONE);
					}
					if (elabora) {
						deappo.setElementAt(VALORE_ELABORAZIONE_NON_RIUSCITA, INDICE_FLAG_ELABORAZIONE);
					}

					diagnosticaSB.append("Posizione " + (contaStudi)
										 + " (C.F. :" + getCodFisc(getRecPrec())
										 + ", Anno Modello:" + getAnno(getRecPrec())
										 + ", Cod. att : " + getCodAtt(getRecPrec())
										 + ", Prog: " + getProg(getRecPrec()) + ")");
					diagnosticaSB.append(LINE_SEPARATOR);
					diagnosticaSB.append(MSG_STUDIO_NON_CONFORME).append(LINE_SEPARATOR);
					diagnosticaSB.append("Incongruenza tra numero di quadri multipli dichiarati e numero di quadri multipli inseriti");
					if (elabora) {
						recordLetti.setElementAt(posizione.getRecordPosizionale().toString(), 0);
						for (int k = 0; k < recordLetti.size(); k++) {
							outputSB.append(recordLetti.elementAt(k)).append("\r\n");
						}
					}
				}
				else {
					if (test == false) {
						lunghezza1 = diagnosticaSB.length();

						diagnosticaSB.append(LINE_SEPARATOR).append(LINE_SEPARATOR);
						if (elabora) {
							// Calculation runs only when the document checks pass; otherwise slot
							// 5 records failure and each error message is listed.
							if (posizione.eseguiControlliDocumento()) {
								Object appoCodiceStudio = posizione.getCampi().get("CodiceStudio");
								if (appoCodiceStudio instanceof CodStudioModel) {
									CodStudioModel csModel = (CodStudioModel) appoCodiceStudio;
									// An empty study code field is filled from the derived
									// codiceStudio; a validation failure here is ignored.
									if (csModel.getValue() == null || csModel.getValue().trim().equals("")) {
										try {
											csModel.setValue(codiceStudio);
										}
										catch (ControlloFormaleException ex) {

										}
									}
								}
								String[] nomiIndici = posizione.calcola().creaElencoNomiIndiciNE();

								posizione.gestisciFlagApplicazioneReseOreMutuamenteEsclusivi(nomiIndici);

								// For the three listed studies no recalculation is run; the
								// recalculated estimated and minimum values are copied from the
								// congruity values.
								if (posizione.verificaNonApplicoOrRicalcoloNE(nomiIndici)) {
									String[] codiciStudiApplicaNonApplicaF236 = {
										"UK02U",
										"UK06U",
										"UK17U"};
									boolean esiste236 = false;
									for (int i = 0; i < codiciStudiApplicaNonApplicaF236.length; i++) {
										if (codiceStudio.equalsIgnoreCase(codiciStudiApplicaNonApplicaF236[i])) {
											esiste236 = true;
											break;
										}
									}
									if (!esiste236) {
										posizione.ricalcola();
									}
									else {
										try {
											posizione.getCampo("RicavoStimatoRicalc" )
													 .setValue(posizione.getCampo("RicavoStimatoCongruita").getValue());
											posizione.getCampo("RicavoMinimoRicalc" )
													 .setValue(posizione.getCampo("RicavoMinimoCongruita").getValue());
										}
										catch (ControlloFormaleException ex1) {
											ex1.printStackTrace();
										}
									}
								}

								deappo.setElementAt(VALORE_ELABORAZIONE_RIUSCITA, INDICE_FLAG_ELABORAZIONE);
								// A Congruo value of "0" is counted and reported as congruous; any
								// other value as not congruous.
								if (posizione.getCampo("Congruo").getValue().equals("0")) {
									deappo.setElementAt(VALORE_CONGRUITA_SI, INDICE_FLAG_CONGRUITA_MARGINALITA);
									contaStudiCongrui++;
								}
								else {
									deappo.setElementAt(VALORE_CONGRUITA_NO, INDICE_FLAG_CONGRUITA_MARGINALITA);
									contaStudiNonCongrui++;
								}
								diagnosticaSB.append(" Posizione " + contaStudi
													 + " (C.F. :" + getCodFisc(getRecPrec())
													 + ", Anno Modello:" + getAnno(getRecPrec())
													 + ", Cod. att : " + getCodAtt(getRecPrec())
													 + ", Prog: " + getProg(getRecPrec()) + ")").append(LINE_SEPARATOR);
								diagnosticaSB.append(MSG_STUDIO_ELABORATO).append(LINE_SEPARATOR);
								// The header is replaced by the calculated positional record
								// before the position is echoed to outputSB.
								recordLetti.setElementAt(posizione.getRecordPosizionale().toString(), 0);
								contaStudiElaborati++;
							}
							else {
								deappo.setElementAt(VALORE_ELABORAZIONE_NON_RIUSCITA, INDICE_FLAG_ELABORAZIONE);
								deappo.setElementAt(VALORE_NESSUNA_INFORMAZIONE, INDICE_FLAG_CONGRUITA_MARGINALITA);
								diagnosticaSB.append(" Posizione " + contaStudi
													 + " (C.F. :" + getCodFisc(getRecPrec())
													 + ", Anno Modello:" + getAnno(getRecPrec())
													 + ", Cod. att : " + getCodAtt(getRecPrec())
													 + ", Prog: " + getProg(getRecPrec()) + ")" + LINE_SEPARATOR).append(MSG_STUDIO_NON_CALCOLABILE).append(LINE_SEPARATOR);
								for (int p = 0; p < posizione.getVecMsgErrori().size(); p++) {
									diagnosticaSB.append(posizione.getVecMsgErrori().elementAt(p) + LINE_SEPARATOR);
								}
								recordLetti.setElementAt(posizione.getRecordPosizionale().toString(), 0);
							}
							for (int k = 0; k < recordLetti.size(); k++) {
								outputSB.append(recordLetti.elementAt(k)).append("\r\n");
							}
						}
						else {
							deappo.setElementAt(VALORE_NESSUNA_INFORMAZIONE, INDICE_FLAG_ELABORAZIONE);
							deappo.setElementAt(VALORE_NESSUNA_INFORMAZIONE, INDICE_FLAG_CONGRUITA_MARGINALITA);
						}
						if (memorizza) {
							// A key already archived and not flagged deleted ("1") blocks saving.
							// When elabora is off, no position heading has been written yet, so it
							// is added here.
							if (
							docSet.posizioneInArchivio(getChiaveDoc(getRecPrec()))&& !docSet.getDocumento(getChiaveDoc(getRecPrec())).getFlagEliminato().equals("1")) {

								if (!elabora) {
									diagnosticaSB.append("Posizione " + contaStudi
														 + " (C.F. :" + getCodFisc(getRecPrec())
														 + ", Anno Modello:" + getAnno(getRecPrec())
														 + ", Cod. att : " + getCodAtt(getRecPrec())
														 + ", Prog: " + getProg(getRecPrec()) + ")").append(LINE_SEPARATOR);
								}
								diagnosticaSB.append(MSG_CHIAVE_STUDIO_ESISTENTE);
								deappo.setElementAt(VALORE_CHIAVE_STUDIO_ESISTENTE, INDICE_FLAG_MEMORIZZAZIONE);
							}
							else {
								posizione.salva();
								contaStudiMemorizzati++;
								deappo.setElementAt(VALORE_MEMORIZZAZIONE_RIUSCITA, INDICE_FLAG_MEMORIZZAZIONE);
								if (!elabora) {
									diagnosticaSB.append("Posizione " + contaStudi
														 + " (C.F. :" + getCodFisc(getRecPrec())
														 + ", Anno Modello:" + getAnno(getRecPrec())
														 + ", Cod. att : " + getCodAtt(getRecPrec())
														 + ", Prog: " + getProg(getRecPrec()) + ")").append(LINE_SEPARATOR);
								}
								diagnosticaSB.append(MSG_STUDIO_MEMORIZZATO);
							}
						}
						else {
							deappo.setElementAt(VALORE_NESSUNA_INFORMAZIONE, INDICE_FLAG_MEMORIZZAZIONE);
						}
					}
				}

				// Leaves an empty buffer, or only the held-out header that begins the next
				// position.
				if (fineDocumento) {
					recordLetti.removeAllElements();
				}
				else {
					recordLetti.removeAllElements();
					recordLetti.addElement(ultimoRecord);
				}

				long lunghezzaMessaggio = 0;
				// Length of this position's block, measured from the snapshot taken in whichever
				// check branch ran.
				lunghezzaMessaggio = diagnosticaSB.length() - lunghezza1;
				long lunghezzaCampo = 0;
				// The first offset is the earlier error text plus 70. Each later offset adds the
				// previous block plus the errors since then: with 30, then a 200-character block
				// and 50 more error characters, the offsets are 100 and 350. A value past int
				// range throws NumberFormatException.
				if (contaStudi == 1) {
					long lunghezzaCampoFit = 70;
					lunghezzaCampo = lunghezzaDiagnosticaErrore + lunghezzaCampoFit;
					calcolaLunghezzaPosizione.addElement(new Integer(String.valueOf(lunghezzaCampo)));
				}
				else {
					calcolaLunghezzaPosizione.addElement(new Integer(String.valueOf(lunghezzaDiagnosticaErrore + (((Integer) calcolaLunghezzaPosizione.lastElement()).longValue()))));
				}

				lunghezzaDiagnosticaErrore = lunghezzaMessaggio;

				consuntivoStudi.addElement(deappo);

			}

		}
	}

	// Porta in seconda posizione il primo record che contiene il codice del numero di quadri multipli
	private Vector ordinaT(String codice) {
		// Works on a copy, so recordLetti keeps its order. Each later record containing the code
		// from column 101 on moves to index 1 in turn, so [T,A,B,C] with B and C matching becomes
		// [T,C,B,A].
		Vector vClone = (Vector) recordLetti.clone();
		if (vClone.size() > 2 && ((String) vClone.elementAt(1)).substring(101).indexOf(codice) == -1) {
			for (int i = 2; i < vClone.size(); i++) {
				String radd = (String) vClone.elementAt(i);
				if (radd.substring(101).indexOf(codice) != -1) {
					vClone.remove(i);
					vClone.insertElementAt(radd, 1);
				}

			}
		}
		return vClone;
	}

	/**
	 * Incoherent when the position names a multiple-frame count field whose value parses to 0
	 * while some multiple-frame field holds a non-default value.
	 */
	private boolean verificaIncoerenzaCodiceQM(Posizione p) {
		String num_qua = p.getCodiceNumeroQM();
		if (num_qua.length() != 0) {
			if (Integer.parseInt(((AlvirexModel) p.getCampo(num_qua)).getValue()) == 0) {
				if (isQuadroMultiploCompilato(p)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Each element is a String[] whose second entry starts with the field name in its first six
	 * characters; the first non-default field found gives true.
	 */
	private boolean isQuadroMultiploCompilato(Posizione p) {
		AlvirexModel gc = null;
		String[] elemento = null;
		Vector vQMProgr = p.getQuadroMultiplo();
		for (int i = 0; i < vQMProgr.size(); i++) {
			elemento = (String[]) vQMProgr.elementAt(i);
			gc = (AlvirexModel) p.getCampo(elemento[1].substring(0, 6).trim());
			if (gc != null && !gc.isDefaultValue()) {
				return true;
			}
		}
		return false;
	}
	// Confronta il reddito/perdita dichiarato con quello calcolato, con tolleranza di 5
	private boolean verificaDisuguaglianzaCalcoloRedditoPerdita(Posizione p)
	{
		// The declared value is read from F02801 when that field exists, otherwise from G01301.
		// For example, computed 1000 and declared 1006 differ by 6, which exceeds 5, so the
		// position is marked: both flags are set to "1" and true is returned.
		boolean diseguali=false;
		long calcolato=0;
		long dichiarato=0;
		if (p.getCampo("F02801")!=null) { 
			calcolato=m_kCalcoloFormule.calcolaValoreRedditoPerditaImpresa(p.getCampi());
			dichiarato=Long.parseLong(p.getCampo("F02801").getValue());
		}
		else {
			calcolato=m_kCalcoloFormule.calcolaValoreRedditoPerditaProf(p.getCampi());
			dichiarato=Long.parseLong(p.getCampo("G01301").getValue());
		}
		long tolleranza=5;
		if ( Math.abs(calcolato-dichiarato) > tolleranza) {
			diseguali=true;
			try {
				p.getCampo("FlagCalcolabilita").setValue("1");
				p.getCampo("FlagAnomalie").setValue("1");
			} catch (ControlloFormaleException e) {
				MetodiUtili.logEccezioni(e);
			}
		}
		return diseguali;	
	}
}
