/*
 * Builds a ratio index from fields D01001 and D01002 and compares it with massimoSogliaVentile. It
 * also posts a floored shortfall computed with indRiferimento into hashcampi. valorizzaProprieta
 * must run first, and formulaCA01_740 before formulaCO01_740.
 */
package calcolo.normalita.uk06u;

import calcolo.normalita.IndiceNormalitaNE;
import calcolo.normalita.MaggiorRicavo;

import common.CalcoliUtili;

import java.util.Hashtable;

public class UK06UPrestazione10 extends IndiceNormalitaNE {
	/**
	 * Annual hours; 0 until valorizzaProprieta sets it.
	 */
	private double oreAnnue_MaggOre = 0;

	
	public UK06UPrestazione10(String codiceIndice, String descrizioneIndice,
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
	 * A bad or missing OreAnnue_MaggOre value throws here.
	 */
	@Override
	public void valorizzaProprieta() {
		oreAnnue_MaggOre = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		maggiorPrest = 0.0;
	}

	/**
	 * Example: hours 1900 and D01002 100 give 1900; with D01001 10 the index is 190. A zero D01001
	 * gives Infinity or NaN.
	 */
	public void formulaCA01_740() throws Exception {
		double D01001 = (hashcampi.containsKey("D01001") ? Double.parseDouble(hashcampi.get("D01001")) : 0);
		double D01002 = (hashcampi.containsKey("D01002") ? Double.parseDouble(hashcampi.get("D01002")) : 0);
		valoreDich = D01001;
		valoreCalcolato = (oreAnnue_MaggOre * D01002 / 100) / D01001;
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}
	
	/**
	 * Only strictly greater than the threshold gives 1.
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
	 * Example: indRiferimento 95 gives 1900/95 = 20, minus D01001 10 leaves 10.
	 */
	public void formulaMR01_740() throws Exception {
		double D01001 = (hashcampi.containsKey("D01001") ? Double.parseDouble(hashcampi.get("D01001")) : 0);
		double D01002 = (hashcampi.containsKey("D01002") ? Double.parseDouble(hashcampi.get("D01002")) : 0);
		maggiorPrest = Math.max(((oreAnnue_MaggOre * D01002 / 100) / indRiferimento) - D01001, 0);
		maggiorPrest = CalcoliUtili.roundSas8(maggiorPrest, 0);
		// Both keys receive the same rounded shortfall as text.
		hashcampi.put("Maggior".concat("D01001"), String.valueOf(this.maggiorPrest));
		hashcampi.put(codiceIndice.concat("_MaggiorPrest"), String.valueOf(this.maggiorPrest));
	}
	
}
