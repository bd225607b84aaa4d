/*
 * Computes a ratio index for fields D00901 and D00902 and a strict-threshold coherence flag. It
 * also computes a shortfall against indRiferimento, which it stores twice in hashcampi.
 * valorizzaProprieta loads the annual hours all formulas use, and formulaCO01_740 needs the
 * valoreCalcolato left by formulaCA01_740.
 */
package calcolo.normalita.uk06u;

import calcolo.normalita.IndiceNormalitaNE;
import calcolo.normalita.MaggiorRicavo;

import common.CalcoliUtili;

import java.util.Hashtable;

public class UK06UPrestazione09 extends IndiceNormalitaNE {
	/**
	 * Parsed annual hours, initially 0.
	 */
	private double oreAnnue_MaggOre = 0;

	
	public UK06UPrestazione09(String codiceIndice, String descrizioneIndice,
			Hashtable<String, String> hashcampi, double siae,
			MaggiorRicavo tipoMaggiorRicavo, String denominazioneInd,
			String codiceAzienda, String annoCorrente, double indiceMinimo,
			double indiceMax, double oreLavorabili, double assenzePercentuali,
			double mesi, int costoOreOGiorni) {
		super(codiceIndice, descrizioneIndice, hashcampi, siae, tipoMaggiorRicavo,
				denominazioneInd, codiceAzienda, annoCorrente, indiceMinimo,
				indiceMax, oreLavorabili, assenzePercentuali,	mesi, 	costoOreOGiorni);
	}


	/**
	 * Throws if OreAnnue_MaggOre is absent, because parseDouble cannot take null.
	 */
	@Override
	public void valorizzaProprieta() {
		oreAnnue_MaggOre = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		maggiorPrest = 0.0;
	}

	/**
	 * Example: hours 1700 and D00902 20 give 340; with D00901 4 the index is 85.
	 */
	public void formulaCA01_740() throws Exception {
		double D00901 = (hashcampi.containsKey("D00901") ? Double.parseDouble(hashcampi.get("D00901")) : 0);
		double D00902 = (hashcampi.containsKey("D00902") ? Double.parseDouble(hashcampi.get("D00902")) : 0);
		valoreDich = D00901;
		valoreCalcolato = (oreAnnue_MaggOre * D00902 / 100) / D00901;
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}
	
	/**
	 * A comparison with NaN is false, so NaN yields 0.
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
	 * Example: indRiferimento 50 gives 340/50 = 6.8, minus 4 is 2.8 before rounding with 0 digits.
	 */
	public void formulaMR01_740() throws Exception {
		double D00901 = (hashcampi.containsKey("D00901") ? Double.parseDouble(hashcampi.get("D00901")) : 0);
		double D00902 = (hashcampi.containsKey("D00902") ? Double.parseDouble(hashcampi.get("D00902")) : 0);
		maggiorPrest = Math.max(((oreAnnue_MaggOre * D00902 / 100) / indRiferimento) - D00901, 0);
		maggiorPrest = CalcoliUtili.roundSas8(maggiorPrest, 0);
		// Stored under MaggiorD00901 and under codiceIndice followed by _MaggiorPrest.
		hashcampi.put("Maggior".concat("D00901"), String.valueOf(this.maggiorPrest));
		hashcampi.put(codiceIndice.concat("_MaggiorPrest"), String.valueOf(this.maggiorPrest));
	}
	
}
