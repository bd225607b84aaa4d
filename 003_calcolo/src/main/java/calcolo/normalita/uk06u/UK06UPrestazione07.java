/*
 * Derives a ratio index for fields D00701 and D00702, a coherence flag, and a shortfall that it
 * writes into hashcampi. The annual hours loaded by valorizzaProprieta feed both formulas.
 * formulaCO01_740 depends on the valoreCalcolato that formulaCA01_740 sets.
 */
package calcolo.normalita.uk06u;

import calcolo.normalita.IndiceNormalitaNE;
import calcolo.normalita.MaggiorRicavo;

import common.CalcoliUtili;

import java.util.Hashtable;

public class UK06UPrestazione07 extends IndiceNormalitaNE {
	/**
	 * Annual hours parsed from hashcampi, 0 by default.
	 */
	private double oreAnnue_MaggOre = 0;

	
	public UK06UPrestazione07(String codiceIndice, String descrizioneIndice,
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
	 * Any failure to parse OreAnnue_MaggOre surfaces as an exception here.
	 */
	@Override
	public void valorizzaProprieta() {
		oreAnnue_MaggOre = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		maggiorPrest = 0.0;
	}

	/**
	 * Example: hours 1000 and D00702 30 give 300; with D00701 3 the index is 100.
	 */
	public void formulaCA01_740() throws Exception {
		double D00701 = (hashcampi.containsKey("D00701") ? Double.parseDouble(hashcampi.get("D00701")) : 0);
		double D00702 = (hashcampi.containsKey("D00702") ? Double.parseDouble(hashcampi.get("D00702")) : 0);
		valoreDich = D00701;
		valoreCalcolato = (oreAnnue_MaggOre * D00702 / 100) / D00701;
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}
	
	/**
	 * Strictly above massimoSogliaVentile gives 1, anything else 0.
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
	 * Example: indRiferimento 150 gives 300/150 = 2, minus D00701 3 is -1, which Math.max raises
	 * to 0.
	 */
	public void formulaMR01_740() throws Exception {
		double D00701 = (hashcampi.containsKey("D00701") ? Double.parseDouble(hashcampi.get("D00701")) : 0);
		double D00702 = (hashcampi.containsKey("D00702") ? Double.parseDouble(hashcampi.get("D00702")) : 0);
		maggiorPrest = Math.max(((oreAnnue_MaggOre * D00702 / 100) / indRiferimento) - D00701, 0);
		maggiorPrest = CalcoliUtili.roundSas8(maggiorPrest, 0);
		// Overwrites both keys on every call.
		hashcampi.put("Maggior".concat("D00701"), String.valueOf(this.maggiorPrest));
		hashcampi.put(codiceIndice.concat("_MaggiorPrest"), String.valueOf(this.maggiorPrest));
	}
	
}
