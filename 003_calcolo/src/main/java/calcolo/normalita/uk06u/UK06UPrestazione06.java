/*
 * Turns fields D00601 and D00602 into a ratio index, flags it against massimoSogliaVentile, and
 * posts a shortfall based on indRiferimento. The shortfall is written to hashcampi. Call
 * valorizzaProprieta first, then formulaCA01_740 before formulaCO01_740. The shortfall method does
 * not read the index, only the same inputs.
 */
package calcolo.normalita.uk06u;

import calcolo.normalita.IndiceNormalitaNE;
import calcolo.normalita.MaggiorRicavo;

import common.CalcoliUtili;

import java.util.Hashtable;

public class UK06UPrestazione06 extends IndiceNormalitaNE {
	/**
	 * Zero until loaded; a zero here zeroes every formula result.
	 */
	private double oreAnnue_MaggOre = 0;

	
	public UK06UPrestazione06(String codiceIndice, String descrizioneIndice,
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
	 * Throws when OreAnnue_MaggOre is missing or unparseable.
	 */
	@Override
	public void valorizzaProprieta() {
		oreAnnue_MaggOre = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		maggiorPrest = 0.0;
	}

	/**
	 * Example: hours 1200, D00602 50 give 600; divided by D00601 5 the index is 120.
	 */
	public void formulaCA01_740() throws Exception {
		double D00601 = (hashcampi.containsKey("D00601") ? Double.parseDouble(hashcampi.get("D00601")) : 0);
		double D00602 = (hashcampi.containsKey("D00602") ? Double.parseDouble(hashcampi.get("D00602")) : 0);
		valoreDich = D00601;
		valoreCalcolato = (oreAnnue_MaggOre * D00602 / 100) / D00601;
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}
	
	/**
	 * Sets coerente from a strict comparison; NaN yields 0.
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
	 * Example: indRiferimento 100 gives 600/100 = 6, minus D00601 5 leaves 1.
	 */
	public void formulaMR01_740() throws Exception {
		double D00601 = (hashcampi.containsKey("D00601") ? Double.parseDouble(hashcampi.get("D00601")) : 0);
		double D00602 = (hashcampi.containsKey("D00602") ? Double.parseDouble(hashcampi.get("D00602")) : 0);
		maggiorPrest = Math.max(((oreAnnue_MaggOre * D00602 / 100) / indRiferimento) - D00601, 0);
		maggiorPrest = CalcoliUtili.roundSas8(maggiorPrest, 0);
		// Written as text so other steps can read it from hashcampi.
		hashcampi.put("Maggior".concat("D00601"), String.valueOf(this.maggiorPrest));
		hashcampi.put(codiceIndice.concat("_MaggiorPrest"), String.valueOf(this.maggiorPrest));
	}
	
}
