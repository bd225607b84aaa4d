package calcolo.normalita;

import common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Indice Normalita Incidenza Costi di Disposizione di Beni Strumentali 
 */
public class IncCosDispNE extends IndiceNormalitaNE {

	/**
	 * Costi di Disposizione di Beni Strumentali 
	 */
	double cosDispBeniSM = 0;

	/**
	 * Beni strumentali mobili
	 */
	double beniStrumentaliMobili = 0;
	
	/**
	 * Valore dei beni strumentali mobili
	 */
	double valBeniSM = 0; 

	/**
	 * massimo della soglia del ventile 
	 */
	double ind_max = 0; 

	/**
	 * Costruttore
	 * @param codiceStudio
	 * @param livRischio
	 * @param hashcampi
	 * @param ordinePeso
	 * @param maggiorRicavo
	 * @param ordineVariabili
	 * @param soglieVentile
	 * @param gruppi
	 * @param soglieRicavo_1
	 * @param soglieRicavo_2
	 * @param soglieRicavo_3
	 * @param soglieRicavo_4
	 * @param soglieRicavo_5
	 * @param gruppo
	 */
	public IncCosDispNE(String codiceStudio, String livRischio,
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
		cosDispBeniSM = CalcoliUtili.getCostiDispBeniStrMob(hashcampi);
		beniStrumentaliMobili = CalcoliUtili.getBeniStrumentaliMobili(hashcampi);
		// A negative goods value is clamped to 0. CA01 then divides by zero and throws.
		valBeniSM = Math.max(beniStrumentaliMobili, 0);
		ind_max = massimoSogliaVentile;
		sogliaRiferimento = massimoSogliaVentile;
	}

	/**
	 * Formula di calcolo
	 */
	protected void formulaCA01_740() throws ArithmeticException {
		// For example, 1500 * 100 / (10000 * 1) = 15.
		valoreCalcolato = cosDispBeniSM * 100 / (valBeniSM * pondMesi);
		if ( Double.isNaN(valoreCalcolato)
				|| Double.isInfinite(valoreCalcolato))
			throw new ArithmeticException();
		else
			valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);

	}

	/**
	 * Condizioni di coerenza
	 */
	protected void formulaCO01_740() throws Exception {

		// The allowed cost is the ventile maximum as a percentage of the goods. Costs above it set
		// coerente to 1.
		double s = valBeniSM * pondMesi * ind_max / 100;
		if ( cosDispBeniSM > s)
			coerente = 1;
		else
			coerente = 0;
	}

	/**
	 * Formule di maggiorRicavo
	 */
	protected void formulaMR01_740() throws Exception{
		double bsm = CalcoliUtili.roundSas8(valBeniSM * pondMesi * ind_max / 100, 0);
		// The excess over the normal cost, scaled by coeffMR. It is negative when costs are below
		// normal.
		maggiorRicavo = CalcoliUtili.roundSas8((cosDispBeniSM - bsm) * coeffMR, 0);
		valoreNormale = bsm;
	}

	/**
	 * Formule di maggiorRicavo
	 */
	protected void formulaMR02_740() throws Exception{
		double bsm = CalcoliUtili.roundSas8(valBeniSM * pondMesi * ind_max / 100, 0);
		// Reduces the excess by the D00201 percentage. For example, a value of 30 leaves a factor
		// of 0.7.
		double comp = 1 - (CalcoliUtili.getDoubleValue("D00201",hashcampi) / 100);

		maggiorRicavo = CalcoliUtili.roundSas8((cosDispBeniSM - bsm) * comp * coeffMR, 0);

		valoreNormale = bsm;
	}

}
