/*
 * Builds the D00401/D00402 ratio index, checks it against massimoSogliaVentile, and posts a
 * shortfall computed with indRiferimento back into hashcampi. Every formula reads the annual hours
 * loaded by valorizzaProprieta. The coherence flag depends on valoreCalcolato, so it needs
 * formulaCA01_740 to have run.
 */
package calcolo.normalita.uk06u;

import calcolo.normalita.IndiceNormalitaNE;
import calcolo.normalita.MaggiorRicavo;

import common.CalcoliUtili;

import java.util.Hashtable;

public class UK06UPrestazione04 extends IndiceNormalitaNE {
	/**
	 * Annual hours; default 0 before valorizzaProprieta.
	 */
	private double oreAnnue_MaggOre = 0;

	
	
	public UK06UPrestazione04(String codiceIndice, String descrizioneIndice,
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
	 * Needs OreAnnue_MaggOre present and numeric, otherwise this throws.
	 */
	@Override
	public void valorizzaProprieta() {
		oreAnnue_MaggOre = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		maggiorPrest = 0.0;
	}

	/**
	 * Edge case: hours 1500 and D00402 60 give 900. If D00401 is 0 or absent, 900/0 is Infinity
	 * under double division.
	 */
	public void formulaCA01_740() throws Exception {
		double D00401 = (hashcampi.containsKey("D00401") ? Double.parseDouble(hashcampi.get("D00401")) : 0);
		double D00402 = (hashcampi.containsKey("D00402") ? Double.parseDouble(hashcampi.get("D00402")) : 0);
		valoreDich = D00401;
		valoreCalcolato = (oreAnnue_MaggOre * D00402 / 100) / D00401;
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}
	
	/**
	 * An Infinity index is above any finite threshold, so it gives 1.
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
	 * Example: indRiferimento 300 gives 900/300 = 3, less D00401 0 is 3. An indRiferimento of 0
	 * makes the quotient Infinity, or NaN when the numerator is also 0.
	 */
	public void formulaMR01_740() throws Exception {
		double D00401 = (hashcampi.containsKey("D00401") ? Double.parseDouble(hashcampi.get("D00401")) : 0);
		double D00402 = (hashcampi.containsKey("D00402") ? Double.parseDouble(hashcampi.get("D00402")) : 0);
		maggiorPrest = Math.max(((oreAnnue_MaggOre * D00402 / 100) / indRiferimento) - D00401, 0);
		maggiorPrest = CalcoliUtili.roundSas8(maggiorPrest, 0);
		// String.valueOf writes the double in text form, such as 3.0.
		hashcampi.put("Maggior".concat("D00401"), String.valueOf(this.maggiorPrest));
		hashcampi.put(codiceIndice.concat("_MaggiorPrest"), String.valueOf(this.maggiorPrest));
	}
	
}
