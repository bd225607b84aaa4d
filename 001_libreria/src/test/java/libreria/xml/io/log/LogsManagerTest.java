/*
 * Exercises the trace log end to end through a temporary file. Each test builds one position as a
 * key/value Hashtable and logs a calculation through logCalcolo. The first test writes the file
 * after each step, then unmarshals it with JAXB to check which entries survived. The second test
 * checks that a missing index key makes logCalcolo report failure.
 */
package libreria.xml.io.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import libreria.xml.log.CalcoloType;
import libreria.xml.log.TipologiaCalcoloType;
import libreria.xml.log.TraceType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Trace log of the calculation: LogsManager/Log write the XML trace and, on the next calculation
 * of the same type for the same position, read it back and replace that entry.
 */
public class LogsManagerTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	/**
	 * Every call yields the same position keys (fiscal code, study, activity, progressive), so
	 * repeated calculations land on one position; only the estimated revenue varies, which tells
	 * the entries apart.
	 */
	private static Hashtable<String, String> posizione(String ricavoStimato) {
		Hashtable<String, String> h = new Hashtable<String, String>();
		h.put(IConstLog.CODE_FISCALE, "RSSMRA70A01H501U");
		h.put(IConstLog.CODE_STUDIO, "TG95U");
		h.put(IConstLog.CODE_ATTIVITA, "47.11.10");
		h.put(IConstLog.CODE_PROGRESSIVO, "1");
		h.put(IConstLog.CODE_RICAVO_STIMATO, ricavoStimato);
		h.put(IConstLog.CODE_RICAVO_MINIMO, "900");
		// Index keys are the index name plus a suffix; the second test shows that a missing
		// reference-value key makes the calculation fail.
		String ind = "IncCosDispNE";
		h.put(ind + IConstLog.SUFFISSO_CALCOLABILE, "0");
		h.put(ind + IConstLog.SUFFISSO_COERENTE, "1");
		h.put(ind + IConstLog.SUFFISSO_SEGNO, "0");
		h.put(ind + IConstLog.SUFFISSO_VALORE_CALCOLATO, "1250");
		h.put(ind + IConstLog.SUFFISSO_VALORE_RIFERIMENTO, "1500");
		h.put(ind + IConstLog.SUFFISSO_MAGGIOR_RICAVI, "0");
		return h;
	}

	/**
	 * Always logs the single index IncCosDispNE, one regression value 3.5 and two cluster figures;
	 * the return value is logCalcolo's success flag.
	 */
	private static boolean calcola(String file, Hashtable<String, String> h, TipologiaCalcoloType tipo) {
		Vector<Double> regressione = new Vector<Double>();
		regressione.add(3.5);
		return LogsManager.getInstance(LogsManager.DEBUG).logCalcolo(file, h, tipo,
				new String[] { "IncCosDispNE" }, new String[0], new Vector<Double>(), regressione, "0", "1000",
				new String[] { "25000", "75000" });
	}

	@Test
	public void ricalcoloStessaTipologiaSostituisceVoce() throws Exception {
		String file = new File(cartella.getRoot(), "tracelog.xml").getPath();
		LogsManager manager = LogsManager.getInstance(LogsManager.DEBUG);
		assertTrue(manager.createLog(LogsManager.DEBUG, file));

		assertTrue(calcola(file, posizione("1000"), TipologiaCalcoloType.DEFAULT));
		assertTrue(manager.writeLog(file));
		// A different calculation type, so this entry is kept alongside the first one.
		assertTrue(calcola(file, posizione("2000"), TipologiaCalcoloType.RICALCOLO_NE));
		assertTrue(manager.writeLog(file));
		// Same type as the first calculation: it replaces that entry, and the assertions below
		// expect it after the RICALCOLO_NE entry, carrying its own revenue 3000.
		assertTrue(calcola(file, posizione("3000"), TipologiaCalcoloType.DEFAULT));
		assertTrue(manager.writeLog(file));

		TraceType trace = ((JAXBElement<TraceType>) JAXBContext.newInstance("libreria.xml.log")
				.createUnmarshaller().unmarshal(new File(file))).getValue();
		assertEquals(1, trace.getPosizione().size());
		List<CalcoloType> calcoli = trace.getPosizione().get(0).getCalcolo();
		assertEquals(2, calcoli.size());
		assertEquals(TipologiaCalcoloType.RICALCOLO_NE, calcoli.get(0).getTipologiaCalcolo());
		CalcoloType calcolo = calcoli.get(1);
		assertEquals(TipologiaCalcoloType.DEFAULT, calcolo.getTipologiaCalcolo());
		assertEquals("3000", calcolo.getCongruita().getRicavoPuntualeC());
		// Logged figures are scaled: "75000" becomes probability 0.75 under the name "2", and the
		// calculated index value "1250" becomes 12.5.
		assertEquals("2", calcolo.getCluster().getProbabilita().get(1).getNome());
		assertEquals(0.75, calcolo.getCluster().getProbabilita().get(1).getValore(), 1e-9);
		assertEquals(3.5, calcolo.getCongruita().getRegressione().getVariable().get(0).getValore(), 1e-9);
		assertEquals(12.5, calcolo.getNormalita().getIndiceNormalita().get(0).getValoreCalcolato(), 1e-9);
	}

	@Test
	public void chiaveIndiceMancanteScartaIlCalcolo() throws Exception {
		String file = new File(cartella.getRoot(), "tracelog.xml").getPath();
		LogsManager.getInstance(LogsManager.DEBUG).createLog(LogsManager.DEBUG, file);
		Hashtable<String, String> h = posizione("1000");
		h.remove("IncCosDispNE" + IConstLog.SUFFISSO_VALORE_RIFERIMENTO);
		assertFalse(calcola(file, h, TipologiaCalcoloType.DEFAULT));
	}

}
