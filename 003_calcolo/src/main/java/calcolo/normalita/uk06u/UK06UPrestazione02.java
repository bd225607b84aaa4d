/*
 * Computes the D00201/D00202 ratio index, its threshold flag and its shortfall against
 * indRiferimento, all through the inherited fields and the shared hashcampi table. The
 * annual-hours value loaded by valorizzaProprieta scales both formulas. The coherence check reads
 * the value that formulaCA01_740 leaves in valoreCalcolato, so formulaCA01_740 runs first.
 */
package calcolo.normalita.uk06u;

import calcolo.normalita.IndiceNormalitaNE;
import calcolo.normalita.MaggiorRicavo;

import common.CalcoliUtili;

import java.util.Hashtable;

public class UK06UPrestazione02 extends IndiceNormalitaNE {
	/**
	 * Zero until valorizzaProprieta parses it from hashcampi.
	 */
	private double 	oreAnnue_MaggOre = 0;

	public UK06UPrestazione02(String codiceIndice, String descrizioneIndice,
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
	 * A missing or non-numeric OreAnnue_MaggOre entry makes this throw before any formula can run.
	 */
	@Override
	public void valorizzaProprieta() {
		oreAnnue_MaggOre = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		maggiorPrest = 0.0;
	}

	/**
	 * Example: hours 2000, D00202 40 and D00201 4 give 800/4 = 200, which is then rounded with 2
	 * as the digits argument.
	 */
	public void formulaCA01_740() throws Exception {
		double D00201 = (hashcampi.containsKey("D00201") ? Double.parseDouble(hashcampi.get("D00201")) : 0);
		double D00202 = (hashcampi.containsKey("D00202") ? Double.parseDouble(hashcampi.get("D00202")) : 0);
		valoreDich = D00201;
		valoreCalcolato = (oreAnnue_MaggOre * D00202 / 100) / D00201;
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}
	
	/**
	 * The comparison is strict, so a value equal to the threshold counts as 0.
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
	 * Example: with indRiferimento 100, 800/100 = 8, minus D00201 4 gives 4. The floor at 0 keeps
	 * the stored shortfall from going negative.
	 */
	public void formulaMR01_740() throws Exception {
		double D00201 = (hashcampi.containsKey("D00201") ? Double.parseDouble(hashcampi.get("D00201")) : 0);
		double D00202 = (hashcampi.containsKey("D00202") ? Double.parseDouble(hashcampi.get("D00202")) : 0);
		maggiorPrest = Math.max(((oreAnnue_MaggOre * D00202 / 100) / indRiferimento) - D00201, 0);
		maggiorPrest = CalcoliUtili.roundSas8(maggiorPrest, 0);
		// Stored as text under MaggiorD00201 and under the index code plus _MaggiorPrest,
		// replacing earlier values.
		hashcampi.put("Maggior".concat("D00201"), String.valueOf(this.maggiorPrest));
		hashcampi.put(codiceIndice.concat("_MaggiorPrest"), String.valueOf(this.maggiorPrest));
	}
	
}
