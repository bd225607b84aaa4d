package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import calcolo.Calcolo;

import common.fsm.FSMMotoreCalcolo;
import common.fsm.StatoMotoreCalcolo;

import java.util.Hashtable;

import org.junit.Test;

/**
 * "Applica studio" TG95U (dati/tg95u/*.ser, tg95uven.txt, ne_mappaturaformule.xml) su una
 * posizione costruita come Posizione.creaHashtablePerMotore: ogni campo del modello come stringa,
 * piu' QuadriMultipli e i campi Maggior*.
 */
public class MotoreCtrlTest {

	/**
	 * Posizione sul centroide del cluster 3 (centri fitness): costi per 20000 di acquisti,
	 * 15000 di servizi, 30000 di altri costi, beni strumentali per 50000, un familiare al 100%.
	 */
	private static Hashtable<String, String> posizione(String ricavi, String ammortamenti) {
		// Every model field is set to "0" as a string, because the engine expects each key to be
		// present. For example, r=1 and c=2 give "F00102".
		Hashtable<String, String> h = new Hashtable<String, String>();
		for (int r = 1; r <= 38; r++)
			for (int c = 1; c <= 4; c++)
				h.put(String.format("F%03d%02d", r, c), "0");
		for (int r = 1; r <= 20; r++) {
			h.put(String.format("A%03d01", r), "0");
			h.put(String.format("A%03d02", r), "0");
			h.put(String.format("D%03d01", r), "0");
		}
		for (int r = 1; r <= 25; r++)
			h.put(String.format("E%03d01", r), "0");
		h.put("X00101", "0");
		h.put("X00201", "0");
		h.put("CodiceStudio", "TG95U");
		h.put("ModelloDichiarazione", "02");
		h.put("CodiceFiscale", "RSSMRA70A01H501U");
		h.put("CodiceAttivita", "93.04.20");
		h.put("Progressivo", "1");
		h.put("Anno", "2008");
		h.put("QuadriMultipli", "0");
		h.put("MaggiorCV", "0.0");
		h.put("MaggiorKWH", "0.0");
		h.put("MaggiorGiornate", "0.0");
		h.put("MaggiorTempo", "0.0");
		h.put("MaggiorGiornateLavorateAnno", "0.0");
		// analisi discriminante = centroide del cluster 3
		h.put("A00101", "312");
		h.put("A00702", "100");
		h.put("B00901", "600");
		h.put("D00701", "5");
		h.put("D01001", "75");
		h.put("D01101", "5");
		h.put("D01401", "5");
		h.put("D01501", "5");
		h.put("D01701", "5");
		h.put("E00901", "1");
		h.put("E02301", "30");
		h.put("E02401", "1");
		// contabilita'
		h.put("F00101", ricavi);
		h.put("F01401", "20000");
		h.put("F01601", "15000");
		h.put("F01701", "25000");
		h.put("F01803", "5000");
		h.put("F02002", ammortamenti);
		h.put("F02901", "50000");
		h.put("F03101", ricavi);
		// One fifth of the revenue with integer division: 170000 gives 34000.
		h.put("F03301", String.valueOf(Integer.parseInt(ricavi) / 5));
		return h;
	}

	private static Calcolo applicaStudio(Hashtable<String, String> h) {
		// The state machine is a single shared instance, so each run sets CALCOLO again instead of
		// relying on the previous test.
		FSMMotoreCalcolo.getIstance().cambiaStatoCalcolo(StatoMotoreCalcolo.CALCOLO);
		// The engine writes its results back into h, which is why the assertions read from h.
		return new MotoreCtrl(h).calcola();
	}

	/** ricavo puntuale del cluster 3 calcolato a mano: coefficienti di tg95uc3.ser per le 11 variabili */
	private static final double STIMATO_CLUSTER_3 = 0.6 * 20000 + 0.5 * 15000 + 0.5 * 35000 + 0.4 * 0
			+ 0.4 * 35000 + 1.1 * 30000 + 10000 * 1 + 0.08 * 50000 + 50 * Math.sqrt(50000)
			+ 2500 * Math.log10(65010) + 50 * 600;

	@Test
	public void posizioneCongrua() throws Exception {
		// Depreciation of 5000 on 50000 of assets is 10%, under the 18% threshold, so no extra
		// revenue comes from normality.
		Hashtable<String, String> h = posizione("170000", "5000");
		Calcolo calcolo = applicaStudio(h);

		assertEquals("100000", h.get("Prob3"));
		assertEquals("000000", h.get("Prob1"));
		// The delta of 1 absorbs the rounding of the hand-computed estimate.
		assertEquals(Math.round(STIMATO_CLUSTER_3), calcolo.getRicavoStimato(), 1);
		assertTrue(calcolo.getRicavoMinimo() > 0 && calcolo.getRicavoMinimo() < calcolo.getRicavoStimato());
		assertEquals("0", h.get("Congruo"));
		// posizione congrua: il motore azzera i risultati della congruita'
		assertEquals("0.0", h.get("RicavoStimato"));
		assertEquals("0000", h.get("AliquotaMedia"));
		// valore aggiunto per addetto in migliaia: (170000 - 20000 - 15000 - 25000) / 3 addetti
		// (titolare, 312 giornate di dipendente, familiare al 100%) = 36,67; soglie del cluster 3
		assertEquals("0", h.get("ValAdd_Calcolabile"));
		assertEquals("0", h.get("ValAdd_Coerente"));
		assertEquals("00003667", h.get("ValAdd_ValoreCalcolato"));
		assertEquals("00001800", h.get("ValAdd_ValoreMinimo"));
		assertEquals("00005500", h.get("ValAdd_ValoreMassimo"));
		// margine per addetto non dipendente: 110000 / (titolare + familiare) = 55 oltre il massimo 35
		assertEquals("00005500", h.get("MolAdd_ValoreCalcolato"));
		assertEquals("1", h.get("MolAdd_Coerente"));
		assertFalse(calcolo.studioCoerente());
		// anche gli indicatori di normalita' sono azzerati (10% di incidenza, sotto il 18%)
		assertEquals("00000000", h.get("IncCosDispNE_ValoreCalcolato"));
	}

	@Test
	public void posizioneNonCongrua() throws Exception {
		// Revenue of 100000 is well below the estimate, and 12000 of depreciation pushes the
		// incidence to 24%.
		Hashtable<String, String> h = posizione("100000", "12000");
		Calcolo calcolo = applicaStudio(h);

		assertEquals("1", h.get("Congruo"));
		assertFalse(calcolo.getFlagCongruita());
		// 12000 di ammortamenti su 50000 di beni = 24%, oltre il 18% del cluster 3 (9000):
		// 3000 di maggior ricavo da normalita' che si somma allo stimato e al minimo
		assertEquals("00002400", h.get("IncCosDispNE_ValoreCalcolato"));
		assertEquals("00001800", h.get("IncCosDispNE_ValoreRiferimento"));
		assertEquals("1", h.get("IncCosDispNE_Coerente"));
		assertEquals("3000.0", h.get("IncCosDispNE_MaggiorRicavi"));
		assertEquals("151213.0", h.get("RicavoStimatoCongruita"));
		assertEquals(Math.round(STIMATO_CLUSTER_3) + 3000, Double.parseDouble(h.get("RicavoStimato")), 0);
		// minimo = puntuale - rmse 14000 * 2 * 1,96 * radice(z R3 z') = 151213 - 6876
		assertEquals("144337.0", h.get("RicavoMinimoCongruita"));
		// The minimum gets the same 3000 as the estimate: 144337 + 3000 = 147337.
		assertEquals("147337.0", h.get("RicavoMinimo"));
		// IVA al 20% sulla differenza tra stimato (154213) e dichiarato (100000)
		assertEquals("2000", h.get("AliquotaMedia"));
		// 20% of (154213 - 100000) = 10842.6, rounded to 10843.
		assertEquals("10843.0", h.get("IvaDovutaStimato"));
	}
}
