/*
 * Computes a ratio index from fields D00501 and D00502 and a 0/1 coherence flag. It also computes
 * a shortfall, which it records in hashcampi under two keys. The class state it relies on is
 * oreAnnue_MaggOre, set by valorizzaProprieta, plus the inherited valoreCalcolato, which passes
 * from formulaCA01_740 to formulaCO01_740.
 */
package calcolo.normalita.uk06u;

import calcolo.normalita.IndiceNormalitaNE;
import calcolo.normalita.MaggiorRicavo;

import common.CalcoliUtili;

import java.util.Hashtable;

public class UK06UPrestazione05 extends IndiceNormalitaNE {
	/**
	 * Holds the parsed OreAnnue_MaggOre; both formulas multiply by it.
	 */
	private double oreAnnue_MaggOre = 0;

	
	public UK06UPrestazione05(String codiceIndice, String descrizioneIndice,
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
	 * Runs before the formulas and sets maggiorPrest back to 0.
	 */
	@Override
	public void valorizzaProprieta() {
		oreAnnue_MaggOre = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		maggiorPrest = 0.0;
	}

	/**
	 * An absent D00502 reads as 0, so with a nonzero D00501 the index is 0; with hours 1800,
	 * D00502 50 and D00501 3 it is 300.
	 */
	public void formulaCA01_740() throws Exception {
		double D00501 = (hashcampi.containsKey("D00501") ? Double.parseDouble(hashcampi.get("D00501")) : 0);
		double D00502 = (hashcampi.containsKey("D00502") ? Double.parseDouble(hashcampi.get("D00502")) : 0);
		valoreDich = D00501;
		valoreCalcolato = (oreAnnue_MaggOre * D00502 / 100) / D00501;
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}
	
	/**
	 * Equal to the threshold still gives 0.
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
	 * When D00502 is absent the numerator is 0, so the difference is minus D00501 and the floor
	 * yields 0.
	 */
	public void formulaMR01_740() throws Exception {
		double D00501 = (hashcampi.containsKey("D00501") ? Double.parseDouble(hashcampi.get("D00501")) : 0);
		double D00502 = (hashcampi.containsKey("D00502") ? Double.parseDouble(hashcampi.get("D00502")) : 0);
		maggiorPrest = Math.max(((oreAnnue_MaggOre * D00502 / 100) / indRiferimento) - D00501, 0);
		maggiorPrest = CalcoliUtili.roundSas8(maggiorPrest, 0);
		// Index code concatenation fails if codiceIndice is null.
		hashcampi.put("Maggior".concat("D00501"), String.valueOf(this.maggiorPrest));
		hashcampi.put(codiceIndice.concat("_MaggiorPrest"), String.valueOf(this.maggiorPrest));
	}
	
}
