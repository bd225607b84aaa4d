/*
 * Checks whether the yearly cost of movable instrumental goods, the sum of the
 * AMMORTAMENTI_MOB_STRUM and CONT_COSTO_GOD_BENI_TER_LOC_FIN fields, stays within a percentage of
 * their month-weighted value, and charges an extra revenue on any excess. isApplicabile must run
 * first, because it loads the percentage for the study code into valoreRiferimento. isCoerente
 * then computes the cap and the index, and determinaMaggiorRicavo reuses the cost and cap fields
 * that isCoerente left behind.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;

import modelEntity.GestisciIndiciSet;

public class GestoreIncidenzaCostiDisponibilitaBeni extends Normalita implements IConstMotore {

	/**
	 * Other managers read this index's extra revenue from hashCampi under this code plus
	 * "_MaggiorRicavi".
	 */
	public static String codiceIndice = "IncCosDispNE";

	private double costiDisponibilitaBeniStrumMobili = 0;

	private double amm_MAX = 0;

	private double coefficiente;

	/**
	 * Per creare un GestoreIncidenzaCostiDisponibilitaBeni si fa ricorso al
	 * costruttore di Normalita passandogli i parametri ricevuti.
	 */
	public GestoreIncidenzaCostiDisponibilitaBeni(Hashtable hashCampi, Calcolo calcolo) {
		super(hashCampi, calcolo);
		nomeIndice = "Incidenza dei costi di disponibilita' dei beni strumentali mobili rispetto al valore storico degli stessi";
	}

	@Override
	public boolean isApplicabile() {
		double valoreDaFile;
		String nomeFile = "ne_inccosdisben_s.txt";
		valoreDaFile = GestisciIndiciSet.leggiValoreDaFile(nomeFile, getCodiceStudio());
		if (valoreDaFile == GestisciIndiciSet.VALORE_NON_TROVATO)
			calcolabilita = false;
		else {
			calcolabilita = true;
			valoreRiferimento = valoreDaFile;
		}
		return calcolabilita;
	}

	@Override
	public boolean isCoerente() {
		double beniStrumMobRapportato = 0;
		double res = 0;
		try {
			costiDisponibilitaBeniStrumMobili = CalcoliUtili.getDoubleValue("AMMORTAMENTI_MOB_STRUM", hashCampi)
				+ CalcoliUtili.getDoubleValue("CONT_COSTO_GOD_BENI_TER_LOC_FIN", hashCampi);
			beniStrumMobRapportato = CalcoliUtili.getBeniStrumentaliMobili(hashCampi)
							* calcolo.getPonderazioneMesi();
			// Example: goods 10000, month weighting 0.5 and a reference of 20 give round(5000 * 20
			// / 100) = 1000.
			amm_MAX = Math.round(beniStrumMobRapportato * valoreRiferimento / 100);
			valoreNormale = amm_MAX;
			coerenza = costiDisponibilitaBeniStrumMobili <= amm_MAX;
			// With no goods value the index is forced to 0 and marked not computable, even though
			// isApplicabile found a reference.
			if (beniStrumMobRapportato != 0)
				valoreIndice = costiDisponibilitaBeniStrumMobili * 100 / beniStrumMobRapportato;
			else {
				valoreIndice = 0.0;
				calcolabilita = false;
			}
			// arrotondamento	
			res = valoreIndice * 100;

			valoreIndice = Math.round(res);

			// Rounds to two decimals: 12.345 becomes 1234.5, then 1235, then 12.35.
			valoreIndice = valoreIndice / 100;
		} catch (Exception e) {
			// On an exception the logged error leaves coerenza at whatever value it had before.
			MetodiUtili.logEccezioni(e);
		}
		return coerenza;
	}
	
	/**
	 * Per determinare il maggior ricavo di normalit&agrave; estrae il
	 * coefficiente dal file ne_inccosdisben_c.txt e lo assegna a coeffMR.
	 */
	@Override
	public double determinaMaggiorRicavo() {
		String nomeFile = "ne_inccosdisben_c.txt";
		double valoreDaFile = GestisciIndiciSet.leggiValoreDaFile(nomeFile,
				getCodiceStudio());
		// If no coefficient is found, the error is only logged and coefficiente keeps its earlier
		// value, 0 on first use.
		if (valoreDaFile == GestisciIndiciSet.VALORE_NON_TROVATO) {
			Exception e = new Exception("Coefficiente dell'indicatore " + codiceIndice
					+ "non trovato per il codice studio " + getCodiceStudio());
			MetodiUtili.logEccezioni(e);
		} else {
			coefficiente = valoreDaFile;
			coeffMR = coefficiente;
		}
		
		// Example: costs 1500, cap 1000, coefficient 2 give 1000; costs at or under the cap give
		// 0.
		maggiorRicavo = Math.max(0, Math.round((costiDisponibilitaBeniStrumMobili - amm_MAX) * coefficiente));
		return maggiorRicavo;
	}

	@Override
	public String getNomeFileHelp() {
		return "IncCosDispNE.html";
	}

}
