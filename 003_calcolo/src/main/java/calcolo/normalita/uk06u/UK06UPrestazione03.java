/*
 * Works out a ratio index for fields D00301 and D00302. The index is the annual hours times the
 * D00302 percentage, divided by D00301. formulaCO01_740 turns the index into a 0/1 flag against
 * massimoSogliaVentile. formulaMR01_740 derives a shortfall from indRiferimento and publishes it
 * in hashcampi. valorizzaProprieta has to run before either formula.
 */
package calcolo.normalita.uk06u;

import calcolo.normalita.IndiceNormalitaNE;
import calcolo.normalita.MaggiorRicavo;

import common.CalcoliUtili;

import java.util.Hashtable;

public class UK06UPrestazione03 extends IndiceNormalitaNE {
	/**
	 * Filled only by valorizzaProprieta; both formulas read it.
	 */
	private double oreAnnue_MaggOre = 0;

	public UK06UPrestazione03(String codiceIndice, String descrizioneIndice,
			Hashtable<String, String> hashcampi, double siae,
			MaggiorRicavo tipoMaggiorRicavo, String denominazioneInd,
			String codiceAzienda, String annoCorrente, double indiceMinimo,
			double indiceMax, double oreLavorabili, double assenzePercentuali,
			double mesi, int costoOreOGiorni) {
		super(codiceIndice, descrizioneIndice, hashcampi, siae, tipoMaggiorRicavo,
				denominazioneInd, codiceAzienda, annoCorrente, indiceMinimo,
				indiceMax, oreLavorabili, assenzePercentuali, mesi, 	costoOreOGiorni);
	}

	/**
	 * Resetting maggiorPrest here means a skipped formulaMR01_740 leaves 0 rather than a stale
	 * figure.
	 */
	@Override
	public void valorizzaProprieta() {
		oreAnnue_MaggOre = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		maggiorPrest = 0.0;
	}

	/**
	 * Example: hours 1600 and D00302 25 give 400; with D00301 2 the index is 200. An absent D00301
	 * reads as 0 and the division then yields Infinity or NaN.
	 */
	public void formulaCA01_740() throws Exception {
		double D00301 = (hashcampi.containsKey("D00301") ? Double.parseDouble(hashcampi.get("D00301")) : 0);
		double D00302 = (hashcampi.containsKey("D00302") ? Double.parseDouble(hashcampi.get("D00302")) : 0);
		valoreDich = D00301;
		valoreCalcolato = (oreAnnue_MaggOre * D00302 / 100) / D00301;
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}
	
	/**
	 * NaN from a zero D00301 fails the comparison and so yields 0.
	 */
	public void formulaCO01_740() throws Exception {
		// Non allineati coerenti -->0 , Allineati coerenti --> 1
		if (valoreCalcolato > massimoSogliaVentile) {
			coerente = 1;
		} else {
			coerente = 0;
		}
	}
	
	/**
	 * Example: indRiferimento 160 gives 400/160 = 2.5, less D00301 2 leaves 0.5 before rounding
	 * with 0 digits.
	 */
	public void formulaMR01_740() throws Exception {
		double D00301 = (hashcampi.containsKey("D00301") ? Double.parseDouble(hashcampi.get("D00301")) : 0);
		double D00302 = (hashcampi.containsKey("D00302") ? Double.parseDouble(hashcampi.get("D00302")) : 0);
		maggiorPrest = Math.max(((oreAnnue_MaggOre * D00302 / 100) / indRiferimento) - D00301, 0);

		maggiorPrest = CalcoliUtili.roundSas8(maggiorPrest, 0);
		// Two keys carry the same value: one fixed per field, one per index code.
		hashcampi.put("Maggior".concat("D00301"), String.valueOf(this.maggiorPrest));
		hashcampi.put(codiceIndice.concat("_MaggiorPrest"), String.valueOf(this.maggiorPrest));
	}

	
}
