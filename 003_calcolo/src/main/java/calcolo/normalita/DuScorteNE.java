package calcolo.normalita;

import common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Indice Normalita Durata delle Scorte
 */
public class DuScorteNE  extends IndiceNormalitaNE {

	/**
	 * Giacenza media di magazzino
	 */
	double gmMag = 0;

	/**
	 * Costo del Venduto
	 */
	double cvProd = 0;

	/**
	 * Costo del venduto netto
	 */
	double cv = 0;

	/**
	 * Costruttore
	 */
	public DuScorteNE(String codiceStudio, String livRischio,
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
		gmMag = CalcoliUtili.getGmMagazzino(hashcampi);
		cvProd = CalcoliUtili.getCvProdDeltaArt93(hashcampi);
		cv = CalcoliUtili.getCvDeltaArt93(hashcampi);
		// The ventile maximum serves as the reference threshold.
		sogliaRiferimento = massimoSogliaVentile;
	}

	/**
	 * Formula di calcolo
	 */
	protected void formulaCA01_740(){
		// Stock duration in days. For example, 20000 / 100000 * 365 = 73. A zero cost gives
		// Infinity, or NaN when gmMag is also 0, and either throws.
		valoreCalcolato = (gmMag / cvProd) * 365;
		if ( Double.isNaN(valoreCalcolato)
				|| Double.isInfinite(valoreCalcolato) )
			throw new ArithmeticException();
		else
			valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}

	/**
	 * Formula di calcolo
	 */
	protected void formulaCA02_740(){
		// Same as CA01, but dividing by the net cost of sales.
		valoreCalcolato = (gmMag / cv) * 365;
		if ( Double.isNaN(valoreCalcolato)
				|| Double.isInfinite(valoreCalcolato) )
			throw new ArithmeticException();
		else
			valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}

	/**
	 * Formula di calcolo
	 */
	protected void formulaCA03_740() throws Exception{
		// D05401 is removed from the cost before dividing.
		double causmMat = cvProd - CalcoliUtili.getDoubleValue("D05401", hashcampi);
		valoreCalcolato = (gmMag / causmMat) * 365;
		if ( Double.isNaN(valoreCalcolato)
				|| Double.isInfinite(valoreCalcolato) )
			throw new ArithmeticException();
		else
			valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato, 2);
	}



	/**
	 * Condizionidi coerenza 
	 */
	protected void formulaCO01_740() throws Exception{

		// Closing minus opening inventories. A positive value means stock grew.
		double varRimanenze = CalcoliUtili.getRimanenzeNonUltra(hashcampi) +
		                       CalcoliUtili.getRimanenzeUltraArt93(hashcampi) -
		                       CalcoliUtili.getEsistenzeNonUltra(hashcampi) -
		                       CalcoliUtili.getEsistenzeUltraArt93(hashcampi);

		//Se l'indice non e' calcolabile oppure è negativo oppure
		//Se l'indice e' maggiore del valore di massimo e c'e variazione rimanenze
		if ( !isCalcolabile() || isNegativo() ||
		     ( valoreCalcolato > massimoSogliaVentile && varRimanenze > 0) )
			coerente = 1;
		else
			coerente = 0;
	}

	/**
	 * Condizioni di coerenza 
	 */
	protected void formulaCO02_740() throws Exception{

		double varRimanenze = CalcoliUtili.getRimanenzeNonUltra(hashcampi) +
                   CalcoliUtili.getRimanenzeUltraArt93(hashcampi) -
                   CalcoliUtili.getEsistenzeNonUltra(hashcampi) -
                   CalcoliUtili.getEsistenzeUltraArt93(hashcampi);

		// When ricavi are 0 the ratio is Infinity, which passes the 6% test. When both are 0 it is
		// NaN, and every comparison with NaN is false. CO04, CO05 and CO06 repeat this test with
		// thresholds of 12%, 10% and 14%.
		double relRiceRimUtArt93 = (CalcoliUtili.getRimanenzeNonUltra(hashcampi) +
                 CalcoliUtili.getRimanenzeUltraArt93(hashcampi))	/
				 CalcoliUtili.getRicaviArt85ab(hashcampi);
		//Se l'indice non e' calcolabile ma il rapporto
		//tra le rimanenze e i ricavi è maggiore del 6% oppure
		//Se l'indice e' negativo oppure
		//Se l'indice e' maggiore del valore di massimo ma
		//c'è variazione  rimanenze e il rapporto e' maggiore del 6%
		if( ( !isCalcolabile() && relRiceRimUtArt93 > 0.06) ||
			isNegativo() ||
			(( valoreCalcolato > massimoSogliaVentile && varRimanenze > 0
				) && relRiceRimUtArt93 > 0.06) )
				coerente = 1;
		else
			coerente = 0;
	}

	/**
	 * Condizioni di coerenza 
	 */
	protected void formulaCO04_740() throws Exception{

		double varRimanenze = CalcoliUtili.getRimanenzeNonUltra(hashcampi) +
                              CalcoliUtili.getRimanenzeUltraArt93(hashcampi) -
                              CalcoliUtili.getEsistenzeNonUltra(hashcampi) -
                              CalcoliUtili.getEsistenzeUltraArt93(hashcampi);

		double relRiceRimUtArt93 = (CalcoliUtili.getRimanenzeNonUltra(hashcampi) +
				CalcoliUtili.getRimanenzeUltraArt93(hashcampi))	/
				CalcoliUtili.getRicaviArt85ab(hashcampi);

		//Se l'indice non e' calcolabile ma il rapporto
		//tra le rimanenze e i ricavi è maggiore del 12% oppure
		//Se l'indice e' negativo oppure
		//Se l'indice e' maggiore del valore di massimo ma
		//c'è variazione  rimanenze e il rapporto e' maggiore del 12%
		if( (!isCalcolabile() && relRiceRimUtArt93 > 0.12) ||
				isNegativo() ||
				( valoreCalcolato > massimoSogliaVentile &&
				  varRimanenze > 0 && relRiceRimUtArt93 > 0.12))
			coerente = 1;
		else
			coerente = 0;
	}

	/**
	 * Condizioni di coerenza 
	 */
	protected void formulaCO05_740() throws Exception{

		double varRimanenze = CalcoliUtili.getRimanenzeNonUltra(hashcampi) +
                              CalcoliUtili.getRimanenzeUltraArt93(hashcampi) -
                              CalcoliUtili.getEsistenzeNonUltra(hashcampi) -
                              CalcoliUtili.getEsistenzeUltraArt93(hashcampi);

		double relRiceRimUtArt93 = (CalcoliUtili.getRimanenzeNonUltra(hashcampi) +
				CalcoliUtili.getRimanenzeUltraArt93(hashcampi)) /
				CalcoliUtili.getRicaviArt85ab(hashcampi);

		//Se l'indice non e' calcolabile ma il rapporto
		//tra le rimanenze e i ricavi è maggiore del 10% oppure
		//Se l'indice e' negativo oppure
		//Se l'indice e' maggiore del valore di massimo ma
		//c'è variazione  rimanenze e il rapporto e' maggiore del 10%
		if( (!isCalcolabile() && relRiceRimUtArt93 > 0.1) ||
				isNegativo() ||
				( valoreCalcolato > massimoSogliaVentile &&
				  varRimanenze > 0 && relRiceRimUtArt93 > 0.1))
			coerente = 1;
		else
			coerente = 0;
	}

	/**
	 * Condizioni di coerenza 
	 */
	protected void formulaCO06_740() throws Exception{

		double varRimanenze = CalcoliUtili.getRimanenzeNonUltra(hashcampi) +
                              CalcoliUtili.getRimanenzeUltraArt93(hashcampi) -
                              CalcoliUtili.getEsistenzeNonUltra(hashcampi) -
                              CalcoliUtili.getEsistenzeUltraArt93(hashcampi);

		double relRiceRimUtArt93 = (CalcoliUtili.getRimanenzeNonUltra(hashcampi) +
                   CalcoliUtili.getRimanenzeUltraArt93(hashcampi))	/
				   CalcoliUtili.getRicaviArt85ab(hashcampi);

		//Se l'indice non e' calcolabile ma il rapporto
		//tra le rimanenze e i ricavi è maggiore del 14% oppure
		//Se l'indice e' negativo oppure
		//Se l'indice e' maggiore del valore di massimo ma
		//c'è variazione  rimanenze e il rapporto e' maggiore del 14%
		if( (!isCalcolabile() && relRiceRimUtArt93 > 0.14) ||
				isNegativo() ||
				(valoreCalcolato > massimoSogliaVentile && varRimanenze > 0 && relRiceRimUtArt93 > 0.14) )
			coerente = 1;
		else
			coerente = 0;
	}

	/**
	 * Calcoli di maggiorRicavo
	 */
	protected void formulaMR01_740() throws Exception{
		double ricStim = CalcoliUtili.getDoubleValue("RicavoStimatoCongruita",hashcampi);
		double esto2;

		double costi = CalcoliUtili.getEsistenzeNonUltra(hashcampi) +  CalcoliUtili.getEsistenzeUltraArt93(hashcampi)+
                       CalcoliUtili.getAcquisti(hashcampi) + CalcoliUtili.getCostoProduzioneServizi(hashcampi);

		double esist = CalcoliUtili.getEsistenzeNonUltra(hashcampi) + CalcoliUtili.getEsistenzeUltraArt93(hashcampi);
		double rimfin =CalcoliUtili.getRimanenzeNonUltra(hashcampi) + CalcoliUtili.getRimanenzeUltraArt93(hashcampi);

		// esto2 is the closing stock that makes the duration equal the maximum. It solves ((esist
		// + rim) / 2) / (costi - rim) * 365 = M. For example, M = 73, costi = 120000 and esist =
		// 20000 give 20000.
		esto2 = CalcoliUtili.roundSas8(((2*massimoSogliaVentile * costi) - (esist * 365)) / (2*massimoSogliaVentile+365), 0);

		// Takes the smaller of the growth over opening stock and the excess over esto2. It is
		// clamped at 0 before the regression, so a negative excess adds nothing.
		double maggiore = Math.min(rimfin - esist, rimfin - esto2);
		double maggiorC = ricalcolaConIncrementoRegressione("MaggiorCV", Math.max(0, maggiore));

		// Expressed as the difference from RicavoStimatoCongruita, not as a percentage of it.
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorC - ricStim,0);

		valoreNormale = esto2;
	}
	/**
	 * Calcoli maggiorRicavo
	 */
	protected void formulaMR02_740() throws Exception{
		double ricStim = CalcoliUtili.getDoubleValue("RicavoStimatoCongruita",hashcampi);
		double esto2;
		// Unlike MR01, D05401 is taken out of costs, matching CA03.
		double costi = CalcoliUtili.getEsistenzeNonUltra(hashcampi) +  CalcoliUtili.getEsistenzeUltraArt93(hashcampi)+
				       CalcoliUtili.getAcquisti(hashcampi) + CalcoliUtili.getCostoProduzioneServizi(hashcampi) -
                       CalcoliUtili.getDoubleValue("D05401", hashcampi);

		double esist = CalcoliUtili.getEsistenzeNonUltra(hashcampi) + CalcoliUtili.getEsistenzeUltraArt93(hashcampi);
		double rimfin =CalcoliUtili.getRimanenzeNonUltra(hashcampi) + CalcoliUtili.getRimanenzeUltraArt93(hashcampi);

		esto2 = CalcoliUtili.roundSas8(((2*massimoSogliaVentile * costi) - (esist * 365)) / (2*massimoSogliaVentile+365), 0);
		double maggiore = Math.min(rimfin - esist, rimfin - esto2);
		double maggiorC = ricalcolaConIncrementoRegressione("MaggiorCV", Math.max(0, maggiore));
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorC - ricStim, 0);
		valoreNormale = esto2;
	}

	/**
	 * Calcoli maggiorRicavo
	 */
	protected void formulaMR03_740() throws Exception{
		double ricStim = CalcoliUtili.getDoubleValue("RicavoStimatoCongruita",hashcampi);
		double esto2;

		// Production service costs are left out here, unlike MR01 and MR02.
		double costi = CalcoliUtili.getEsistenzeNonUltra(hashcampi) +  
		               CalcoliUtili.getEsistenzeUltraArt93(hashcampi)+
		               CalcoliUtili.getAcquisti(hashcampi);

		double esist = CalcoliUtili.getEsistenzeNonUltra(hashcampi) + CalcoliUtili.getEsistenzeUltraArt93(hashcampi);
		double rimfin =CalcoliUtili.getRimanenzeNonUltra(hashcampi) + CalcoliUtili.getRimanenzeUltraArt93(hashcampi);

		esto2 = CalcoliUtili.roundSas8((2*massimoSogliaVentile * costi - esist * 365) / (2*massimoSogliaVentile+365) , 0);
		double maggiore = Math.min(rimfin - esist, rimfin - esto2);
		double maggiorC = ricalcolaConIncrementoRegressione("MaggiorCV", Math.max(0, maggiore));
		maggiorRicavo = CalcoliUtili.roundSas8(maggiorC - ricStim,0);
		valoreNormale = esto2;
	}
}
