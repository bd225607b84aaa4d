/*
 * Computes the D00801/D00802 ratio index, flags it, and writes a floored shortfall to hashcampi.
 * Both formulas scale by the annual hours loaded in valorizzaProprieta. The flag reads
 * valoreCalcolato, so formulaCA01_740 must come before formulaCO01_740.
 */
package calcolo.normalita.uk06u;

import calcolo.normalita.IndiceNormalitaNE;
import calcolo.normalita.MaggiorRicavo;

import common.CalcoliUtili;

import java.util.Hashtable;

public class UK06UPrestazione08 extends IndiceNormalitaNE {
	/**
	 * Filled by valorizzaProprieta; 0 otherwise.
	 */
	private double oreAnnue_MaggOre = 0;

	public UK06UPrestazione08(String codiceIndice, String descrizioneIndice,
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
	 * Also clears maggiorPrest so a previous value is not reused.
	 */
	@Override
	public void valorizzaProprieta() {
		oreAnnue_MaggOre = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		maggiorPrest = 0.0;
	}

	/**
	 * Example: hours 2200 and D00802 10 give 220; divided by D00801 2 the index is 110.
	 */
	public void formulaCA01_740() throws Exception {
		double D00801 = (hashcampi.containsKey("D00801") ? Double.parseDouble(hashcampi.get("D00801")) : 0);
		double D00802 = (hashcampi.containsKey("D00802") ? Double.parseDouble(hashcampi.get("D00802")) : 0);
		valoreDich = D00801;
		valoreCalcolato = (oreAnnue_MaggOre * D00802 / 100) / D00801;
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}
	
	/**
	 * If massimoSogliaVentile were 110, the index of 110 would give 0, since equality does not
	 * pass.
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
	 * Subtracts the declared D00801 from the numerator over indRiferimento; a negative result is
	 * floored to 0.
	 */
	public void formulaMR01_740() throws Exception {
		double D00801 = (hashcampi.containsKey("D00801") ? Double.parseDouble(hashcampi.get("D00801")) : 0);
		double D00802 = (hashcampi.containsKey("D00802") ? Double.parseDouble(hashcampi.get("D00802")) : 0);
		maggiorPrest = Math.max(((oreAnnue_MaggOre * D00802 / 100 )/ indRiferimento) - D00801, 0);
		maggiorPrest = CalcoliUtili.roundSas8(maggiorPrest, 0);
		// Key names combine a fixed prefix or the index code with a suffix.
		hashcampi.put("Maggior".concat("D00801"), String.valueOf(this.maggiorPrest));
		hashcampi.put(codiceIndice.concat("_MaggiorPrest"), String.valueOf(this.maggiorPrest));
	}
	
}
