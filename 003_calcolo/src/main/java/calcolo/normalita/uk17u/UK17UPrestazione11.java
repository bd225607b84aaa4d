/*
 * Computes one normality index from the shared hashcampi field map. valorizzaProprieta loads
 * OreAnnue_MaggOre and resets maggiorPrest. formulaCA01_740 turns the hours share into
 * valoreCalcolato, formulaCO01_740 derives coerente from it, and formulaMR01_740 writes the
 * shortfall back into hashcampi. valorizzaProprieta must run before the formulas, and CA01 must
 * run before CO01, because CO01 only reads what CA01 stored.
 */
package calcolo.normalita.uk17u;

import calcolo.normalita.IndiceNormalitaNE;
import calcolo.normalita.MaggiorRicavo;

import common.CalcoliUtili;

import java.util.Hashtable;

public class UK17UPrestazione11 extends IndiceNormalitaNE {
	private double OreAnnue_MaggOre = 0;
	
	public UK17UPrestazione11(String cod_studio, String descrStampa, Hashtable<String, String> hashcampi,
							double maggiorPrestUno, MaggiorRicavo maggiorRicavo, String indice_maggior_prest,
							String codiceIndiceCollegato, String soglieCollegate, double indiceRiferimento,
							double maggiorazionePrestazioneCampoM, double scostamentoTerritoriale, double sogliaMinimaIndiceCollegato,
							double sogliaMassimaIndiceCollegato, int numeroDecimali){
		super(cod_studio, descrStampa, hashcampi, maggiorPrestUno, maggiorRicavo, indice_maggior_prest, codiceIndiceCollegato,
				soglieCollegate, indiceRiferimento, maggiorazionePrestazioneCampoM,
				scostamentoTerritoriale, sogliaMinimaIndiceCollegato, sogliaMassimaIndiceCollegato, numeroDecimali);
	}
	
	@Override
	public void valorizzaProprieta(){
		// If the OreAnnue_MaggOre key is missing, Double.parseDouble receives null and throws
		// NullPointerException.
		OreAnnue_MaggOre = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
		maggiorPrest = 0;
	}
	
	public void formulaCA01_740() throws Exception {
		double D01101 = 0;
		double D01102 = 0;		
		if(hashcampi.containsKey("D01101"))
			D01101 = Double.parseDouble(hashcampi.get("D01101"));
		if(hashcampi.containsKey("D01102"))
			D01102 = Double.parseDouble(hashcampi.get("D01102"));
		
		// Absent fields stay 0, and a D01101 of 0 makes the double division give Infinity or NaN
		// rather than throw. Example: 1800 hours with D01102 50 and D01101 3 gives 900 / 3 = 300.
		valoreDich = D01101;
		valoreCalcolato = (((OreAnnue_MaggOre*D01102)/100)/D01101);
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}

	public void formulaCO01_740() throws Exception {
		// A NaN from CA01 compares false here, so coerente becomes 0.
		if(valoreCalcolato > massimoSogliaVentile) coerente = 1;
		else coerente = 0;
	}

	public void formulaMR01_740() throws Exception {
		double D01101 = 0;
		double D01102 = 0;		
		
		if(hashcampi.containsKey("D01101"))
			D01101 = Double.parseDouble(hashcampi.get("D01101"));
		if(hashcampi.containsKey("D01102"))
			D01102 = Double.parseDouble(hashcampi.get("D01102"));
		
		// Example with indRiferimento 250: 900 / 250 = 3.6, and 3.6 - 3 = 0.6; a negative
		// difference is clamped to 0.
		maggiorPrest = Math.max(((OreAnnue_MaggOre*D01102/100)/indRiferimento) - D01101, 0);
		maggiorPrest = CalcoliUtili.roundSas8(maggiorPrest, 0);

		hashcampi.put("Maggior".concat("D01101"), String.valueOf(maggiorPrest));
		hashcampi.put(codiceIndice.concat("_MaggiorPrest"), String.valueOf(maggiorPrest));
	}
}
