/*
 * Computes a ratio index from fields D00101 and D00102 of the shared table hashcampi, flags it
 * against an inherited threshold, and writes a non-negative shortfall back into that table.
 * valorizzaProprieta must run first to load the hours figure. formulaCA01_740 must precede
 * formulaCO01_740, which reads valoreCalcolato.
 */
package calcolo.normalita.uk06u;

import calcolo.normalita.IndiceNormalitaNE;
import calcolo.normalita.MaggiorRicavo;

import common.CalcoliUtili;

import java.util.Hashtable;

public class UK06UPrestazione01 extends IndiceNormalitaNE {
	/**
	 * Parsed annual hours; stays 0 until valorizzaProprieta runs, and a 0 here makes both formulas
	 * give 0.
	 */
	private double 	oreAnnue_MaggOre = 0;

	public UK06UPrestazione01(String codiceIndice, String descrizioneIndice,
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
	 * Throws NullPointerException when OreAnnue_MaggOre is absent, because get returns null and
	 * parseDouble rejects it. Also clears any shortfall left by an earlier run.
	 */
	@Override
	public void valorizzaProprieta() {
		oreAnnue_MaggOre = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		maggiorPrest = 0.0;
	}

	/**
	 * Absent fields count as 0. Example: hours 1800, D00102 50 and D00101 3 give 1800*50/100 =
	 * 900, then 900/3 = 300.
	 */
	public void formulaCA01_740() throws Exception {
		double D00101 = (hashcampi.containsKey("D00101") ? Double.parseDouble(hashcampi.get("D00101")) : 0);
		double D00102 = (hashcampi.containsKey("D00102") ? Double.parseDouble(hashcampi.get("D00102")) : 0);
		valoreDich = D00101;
		valoreCalcolato = (oreAnnue_MaggOre * D00102 / 100) / D00101;
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}
	
	/**
	 * Only a value strictly above massimoSogliaVentile gives 1; equality, a lower value or NaN
	 * gives 0.
	 */
	public void formulaCO01_740() throws Exception {
		// Non allineati coerenti -->0 , Allineati coerenti --> 1
		if (valoreCalcolato > massimoSogliaVentile) {
			coerente = 1;
		} else {
			coerente = 0;
		}
	}
	
	public void formulaMR01_740() throws Exception {
		double D00101 = (hashcampi.containsKey("D00101") ? Double.parseDouble(hashcampi.get("D00101")) : 0);
		double D00102 = (hashcampi.containsKey("D00102") ? Double.parseDouble(hashcampi.get("D00102")) : 0);

		// Uses the same numerator as formulaCA01_740 but divides by indRiferimento and subtracts
		// D00101. Example: 900/250 = 3.6, minus 3 leaves 0.6 before rounding; a negative
		// difference becomes 0.
		maggiorPrest = Math.max(((oreAnnue_MaggOre * D00102 / 100) / indRiferimento) - D00101, 0);

		maggiorPrest = CalcoliUtili.roundSas8(maggiorPrest, 0);
		hashcampi.put("Maggior".concat("D00101"), String.valueOf(this.maggiorPrest));
		hashcampi.put(codiceIndice.concat("_MaggiorPrest"), String.valueOf(this.maggiorPrest));
	}
	
}
