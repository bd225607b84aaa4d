/*
 * Measures depreciation of movable capital goods as a percentage of their value, weighted by
 * pondMesi, against the top ventile threshold. valorizzaProprieta loads both amounts and copies
 * massimoSogliaVentile into ind_max, so the coherence and extra-revenue formulas rely on it having
 * run first; only formulaCA01_740 calls it itself.
 */
package calcolo.normalita;

import common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Indice normalita Ammortamento Beni nella Edilizia
 */
public class AmmBeniNE extends IndiceNormalitaNE {

	/**
	 * massimo della soglia del ventile
	 */
	double ind_max = 0; 

	/**
	 * Ammortamenti
	 */
	double ammortamenti = 0;	

	/**
	 * Valore dei Beni Strumentali
	 */
	double  valBeniStrMob = 0;	

	/**
	 * Costruttore
	 */
	public AmmBeniNE(String codiceStudio, String livRischio,
			Hashtable<String, String> hashcampi, double ordinePeso,
			MaggiorRicavo maggiorRicavo, String ordineVariabili,
			String soglieVentile, String gruppi, double soglieRicavo_1,
			double soglieRicavo_2, double soglieRicavo_3,
			double soglieRicavo_4, double soglieRicavo_5, int gruppo) {
		super(codiceStudio, livRischio, hashcampi, ordinePeso, maggiorRicavo,
				ordineVariabili, soglieVentile, gruppi, soglieRicavo_1,
				soglieRicavo_2, soglieRicavo_3, soglieRicavo_4, soglieRicavo_5,
				gruppo);
	}

	/**
	 * Valorizza le proprieta.
	 */
	@Override
	public void valorizzaProprieta() {
		ammortamenti = CalcoliUtili.getAmmortamentiMobStrumG(hashcampi);
		valBeniStrMob = CalcoliUtili.getValBenStrMob(hashcampi);
		ind_max = massimoSogliaVentile;
		sogliaRiferimento = massimoSogliaVentile;
	}

	/**
	 * formula del calcolo
	 */
	protected void formulaCA01_740() throws Exception{
		valorizzaProprieta();
		// A zero goods value or zero pondMesi makes this NaN or Infinity, which the check below
		// rejects with an ArithmeticException.
		valoreCalcolato = ammortamenti * 100 / (valBeniStrMob * pondMesi);

		if ( Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato) )
			throw new ArithmeticException();
		else
			valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}

	/**
	 * Condizioni di coerenza
	 */
	protected void formulaCO01_740() throws Exception {
		double s = valBeniStrMob * pondMesi * ind_max / 100;

		if ( ammortamenti > s)
			coerente = 1;
		else
			coerente = 0;
	}

	/**
	 * Maggior ricavo
	 */
	protected void formulaMR01_740() throws Exception {
		double amm = CalcoliUtili
				.roundSas8(valBeniStrMob * pondMesi * ind_max / 100, 0);

		// Example: goods 10000, pondMesi 1 and ind_max 20 give amm 2000; depreciation 2500 yields
		// 500 times coeffMR, and depreciation below amm yields a negative result.
		maggiorRicavo = CalcoliUtili.roundSas8((ammortamenti - amm) * coeffMR, 0);
		valoreNormale = amm;
	}

}
