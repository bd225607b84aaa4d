/*
 * Computes residual operating costs as a percentage of estimated revenue, checks that against the
 * maximum ventile threshold and, when it is exceeded, derives the extra revenue. The superclass
 * constructor drives it in order: valorizzaProprieta first, then the CA formula named by the
 * caller, then the CO formula only if the value is calculable, then the MR formula only if the
 * result is not coherent. CA formulas throw ArithmeticException on a NaN or infinite ratio, which
 * the superclass turns into a non-calculable, non-coherent indicator.
 */
package calcolo.normalita;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class IncCosGestRicNE extends IndiceNormalitaNE {

	/**
	 * Set by valorizzaProprieta, which runs inside the superclass constructor; these explicit = 0
	 * initializers run after that constructor returns, so these fields read 0 afterwards and only
	 * the formulas, also run during construction, see the loaded values.
	 */
	double costiResid = 0;

	double ind_max = 0;

	double COEFF = 0;

	double RIC_TEO = 0;

	double COEFF_COSTI = 0;

	public IncCosGestRicNE(String codiceIndice, String descrizione, Hashtable<String, String> hashcampi, double sommaParzialeMaggiorRicavi, MaggiorRicavo beanMaggiorRicavo, String nomeFormulaCalcolo, String nomeFormulaCoerenza, String nomeFormulaMaggiorRicavo,
			double minimoSogliaVentile, double massimoSogliaVentile, double indRiferimento,
			double coeffMR, double pondMesi, int progressivoIndicatore)
	{
		super(codiceIndice, descrizione, hashcampi, sommaParzialeMaggiorRicavi, beanMaggiorRicavo, nomeFormulaCalcolo, nomeFormulaCoerenza, nomeFormulaMaggiorRicavo, minimoSogliaVentile, massimoSogliaVentile,
				indRiferimento, coeffMR, pondMesi, progressivoIndicatore);
	}

	/**
	 * Valorizza le proprietà comuni a tutti gli indici e quelle specifiche per
	 * l'indice in uso.
	 * 
	 */
	public void valorizzaProprieta() {

		// Scaled by 100 so dividing by revenue gives a percentage; the coherence and MR formulas
		// divide by 100 again to get the amount back.
		costiResid = CalcoliUtili.getCostiResiduali(hashcampi) * 100;

		ind_max = massimoSogliaVentile;

		sogliaRiferimento = massimoSogliaVentile;

		COEFF = coeffMR;

		COEFF_COSTI = coeffMR;

		try
		{
			// If the field cannot be read the error is only logged and RIC_TEO stays 0, so CA02
			// yields NaN or infinity and the indicator becomes not calculable.
			RIC_TEO = CalcoliUtili.getDoubleValue("RicavoStimatoCongruita", hashcampi);
		}
		catch (Exception e)
		{
			MetodiUtili.logEccezioni(e);
		}

	}

	protected void formulaCA01_740() throws Exception
	{
		double denominatore = RIC_TEO + sommaParzialeMaggiorRicavi;
		// Example: costs 5000 give costiResid 500000; with RIC_TEO 100000 and a partial sum of 0
		// the value is 5.0.
		valoreCalcolato = costiResid / (denominatore);
		if ((Double.isNaN(valoreCalcolato)) || (Double.isInfinite(valoreCalcolato)))
		{
			throw new ArithmeticException();
		}
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}

	protected void formulaCA02_740() throws Exception
	{
		valoreCalcolato = costiResid / RIC_TEO;
		if ((Double.isNaN(valoreCalcolato)) || (Double.isInfinite(valoreCalcolato)))
		{
			throw new ArithmeticException();
		}
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}

	protected void formulaCA03_740()
	{
		double denominatore = RIC_TEO + beanMaggiorRicavo.getMaggiorRicavo(progressivoIndicatore - 1);
		valoreCalcolato = costiResid / (denominatore);
		if ((Double.isNaN(valoreCalcolato)) || (Double.isInfinite(valoreCalcolato)))
		{
			throw new ArithmeticException();
		}
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}

	protected void formulaCO01_740() throws Exception
	{
		// Example: revenue 100000 and ind_max 4 give soglia 4000; costs 5000 exceed it, so the
		// indicator is not coherent.
		double soglia = ((RIC_TEO + sommaParzialeMaggiorRicavi) * ind_max) / 100;
		if (costiResid / (100) > soglia)
		{
			coerente = NON_COERENTE;
		}
		else
			coerente = COERENTE;
	}

	protected void formulaCO02_740() throws Exception
	{
		double soglia = (RIC_TEO * ind_max) / 100;
		if (costiResid / 100 > soglia)
		{
			coerente = NON_COERENTE;
		}
		else
			coerente = COERENTE;
	}

	protected void formulaCO03_740() throws Exception
	{
		double soglia = ((RIC_TEO + beanMaggiorRicavo.getMaggiorRicavo(progressivoIndicatore - 1)) * ind_max) / 100;
		if (costiResid / 100 > soglia)
		{
			coerente = NON_COERENTE;
		}
		else
			coerente = COERENTE;
	}

	protected void formulaMR01_740() throws Exception
	{
		double soglia = CalcoliUtili.roundSas8((RIC_TEO + sommaParzialeMaggiorRicavi) * ind_max / 100, 0);
		// Only the excess over the threshold counts: costs 5000, threshold 4000 and coefficient 1
		// give 1000, while the threshold itself is kept as valoreNormale.
		maggiorRicavo = CalcoliUtili.roundSas8((costiResid / 100 - soglia) * COEFF_COSTI, 0);
		//predispone i valori da registrare
		valoreNormale = soglia;
		coeffMR = COEFF_COSTI;
	}

	protected void formulaMR02_740() throws Exception
	{
		double soglia = CalcoliUtili.roundSas8(RIC_TEO * ind_max / 100, 0);
		maggiorRicavo = CalcoliUtili.roundSas8((costiResid / 100 - soglia) * COEFF_COSTI, 0);
		//predispone i valori da registrare
		valoreNormale = soglia;
		coeffMR = COEFF_COSTI;
	}

	protected void formulaMR03_740() throws Exception
	{
		double soglia = CalcoliUtili.roundSas8((RIC_TEO + beanMaggiorRicavo.getMaggiorRicavo(progressivoIndicatore - 1)) * ind_max / 100, 0);
		maggiorRicavo = CalcoliUtili.roundSas8((costiResid / 100 - soglia) * COEFF_COSTI, 0);
		//predispone i valori da registrare
		valoreNormale = soglia;
		coeffMR = COEFF_COSTI;
	}

	protected void formulaMR04_740() throws Exception
	{
		double soglia = CalcoliUtili.roundSas8((RIC_TEO + sommaParzialeMaggiorRicavi) * ind_max / 100, 0);
		// D00201 is read as a percentage that reduces the excess, so 25 gives a factor of 0.75; a
		// read failure reaches the superclass's outer handler, which marks the indicator not
		// calculable and not coherent.
		double fattoreConDato = 1 - CalcoliUtili.getDoubleValue("D00201", hashcampi) / 100;
		maggiorRicavo = CalcoliUtili.roundSas8(((costiResid / 100 - soglia) * fattoreConDato) * COEFF_COSTI, 0);
		//predispone i valori da registrare
		valoreNormale = soglia;
		coeffMR = COEFF_COSTI;

	}

}
