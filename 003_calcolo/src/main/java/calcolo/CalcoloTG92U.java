/*
 * Builds unlabeled numeric input vectors from the position data passed to the superclass
 * constructor. getAD collects an addetti count, a local-unit sum and many single or summed fields,
 * and after several of them inserts a 0 to 4 band index for the value just added. getRegressione
 * collects cost figures from CalcoliUtili, a power-transformed asset value with two proportional
 * shares of it, and more fields. abbattimentoF15 is used only by getRegressione. Each value is
 * known only by its index, so inserting or removing an element shifts every later position.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG92U extends Calcolo
{
	public CalcoloTG92U(Hashtable hashPos)
	{
		super(hashPos);
	}

	/**
	 * Computes costoProd minus remun minus 30% of what ricavi exceed remun, passed through max
	 * with 0; for example ricavi 100000, remun 20000 and costoProd 50000 give 50000 - 20000 -
	 * 24000 = 6000. If any step throws, the exception is logged and 0 is returned, because
	 * risultato is assigned only at the last step.
	 */
	private double abbattimentoF15() 
	{
		double risultato = 0;
		try
		{
			double ricavi = getSommaUnitaLocali("B00501") + getSommaUnitaLocali("B00601") ;
			double remun = getDoubleValue("X00601");
			double costoProd = CalcoliUtili.getCostoProduzioneServizi(posizione);
			risultato = max(0, costoProd - remun - 0.30*(ricavi - remun));

		}
		catch (Exception e) 
		{
			MetodiUtili.logEccezioni(e);
		}
		return risultato;
	}

	/**
	 * Unlike getRegressione, this method has no try block, so an exception from any read reaches
	 * the caller and no partial vector is returned.
	 */
	public Vector getAD() throws Exception 
	{
		Vector vectorAD = new Vector();		
		double valDoub;
		// fascia percentuale (0-4) del valore precedente
		double fascia;
		
		NumeroAddetti ad = NumeroAddetti.getInstance(1);
		// The two branches differ only in the formula constant handed to NumeroAddetti.calcola.
		if (isCodFisc()) {
			valDoub = ad.calcola(ad.FORMULA_3, posizione);
		}
		else {
			valDoub = ad.calcola(ad.FORMULA_8, posizione);
		}
		// Values below 1, including 0, are stored as 1, so the first element is never below 1.
		vectorAD.addElement(new Double(valDoub < 1 ? 1 : valDoub));
			
		valDoub = getSommaUnitaLocali("B00701");
		vectorAD.addElement(new Double(valDoub));

		valDoub = getDoubleValue("D00102") + getDoubleValue("D00202");	
		vectorAD.addElement(new Double(valDoub));

		// Band rule: exactly 0 gives 0, (0,25] gives 1, (25,50] gives 2, (50,75] gives 3, and
		// above 75 gives 4; a negative value matches no branch and keeps the reset 0. For example,
		// a sum of 30 yields band 2.
		fascia = 0;
		if (valDoub == 0) {
			fascia = 0;
		}	
		else if (valDoub > 0 && valDoub<=25) {
			fascia = 1;
		}
		else if (valDoub > 25 && valDoub<=50) {
			fascia = 2;
		}
		else if (valDoub > 50 && valDoub<=75) {
			fascia = 3;
		}
		else if (valDoub > 75) {
			fascia = 4;
		}
		vectorAD.addElement(new Double(fascia));

		valDoub = getDoubleValue("D00302");		
		vectorAD.addElement(new Double(valDoub));

		valDoub = getDoubleValue("D00402");		
		vectorAD.addElement(new Double(valDoub));

		valDoub = getDoubleValue("D00502");		
		vectorAD.addElement(new Double(valDoub));

		valDoub = getDoubleValue("D00702");		
		vectorAD.addElement(new Double(valDoub));

		valDoub = getDoubleValue("D00602");		
		vectorAD.addElement(new Double(valDoub));

		valDoub = getDoubleValue("D01602");	
		vectorAD.addElement(new Double(valDoub));

		valDoub = getDoubleValue("D01902") + getDoubleValue("D02002");
		vectorAD.addElement(new Double(valDoub));

		// Same banding, applied to the D01902 plus D02002 sum just added; fascia is reset first so
		// no band carries over from the previous block.
		fascia = 0;
		if (valDoub == 0) {
			fascia = 0;
		}	
		else if (valDoub > 0 && valDoub<=25) {
			fascia = 1;
		}
		else if (valDoub > 25 && valDoub<=50) {
			fascia = 2;
		}
		else if (valDoub > 50 && valDoub<=75) {
			fascia = 3;
		}
		else if (valDoub > 75) {
			fascia = 4;
		}
		vectorAD.addElement(new Double(fascia));

		valDoub = getDoubleValue("D02102");		
		vectorAD.addElement(new Double(valDoub));

		valDoub = getDoubleValue("D02202");		
		vectorAD.addElement(new Double(valDoub));

		valDoub = getDoubleValue("D02302") + getDoubleValue("D02402");
		vectorAD.addElement(new Double(valDoub));

		fascia = 0;
		if (valDoub == 0) {
			fascia = 0;
		}	
		else if (valDoub > 0 && valDoub<=25) {
			fascia = 1;
		}
		else if (valDoub > 25 && valDoub<=50) {
			fascia = 2;
		}
		else if (valDoub > 50 && valDoub<=75) {
			fascia = 3;
		}
		else if (valDoub > 75) {
			fascia = 4;
		}
		vectorAD.addElement(new Double(fascia));

		valDoub = getDoubleValue("D02502");		
		vectorAD.addElement(new Double(valDoub));

		// The single fields D02502 and D02602 also get a band each, placed right after the value.
		fascia = 0;
		if (valDoub == 0) {
			fascia = 0;
		}	
		else if (valDoub > 0 && valDoub<=25) {
			fascia = 1;
		}
		else if (valDoub > 25 && valDoub<=50) {
			fascia = 2;
		}
		else if (valDoub > 50 && valDoub<=75) {
			fascia = 3;
		}
		else if (valDoub > 75) {
			fascia = 4;
		}
		vectorAD.addElement(new Double(fascia));
		
		valDoub = getDoubleValue("D02602");		
		vectorAD.addElement(new Double(valDoub));

		fascia = 0;
		if (valDoub == 0) {
			fascia = 0;
		}	
		else if (valDoub > 0 && valDoub<=25) {
			fascia = 1;
		}
		else if (valDoub > 25 && valDoub<=50) {
			fascia = 2;
		}
		else if (valDoub > 50 && valDoub<=75) {
			fascia = 3;
		}
		else if (valDoub > 75) {
			fascia = 4;
		}
		vectorAD.addElement(new Double(fascia));

		valDoub = getDoubleValue("D03601");		
		vectorAD.addElement(new Double(valDoub));

		valDoub = getDoubleValue("D03701");		
		vectorAD.addElement(new Double(valDoub));

		valDoub = getDoubleValue("MD04101");		
		vectorAD.addElement(new Double(valDoub));

		valDoub = getDoubleValue("MD04301");		
		vectorAD.addElement(new Double(valDoub));


		return vectorAD;
	}
	
	public String[] getDescrizioniGruppiOmogenei() 
	{
		String descrizioniGruppiOmogenei[] = new String[9];

	    descrizioniGruppiOmogenei[0] = "Imprese che forniscono servizi contabili, consulenza fiscale, societaria e del lavoro con remunerazione a forfait";
	    descrizioniGruppiOmogenei[1] = "Imprese che offrono una gamma di servizi ampia";
	    descrizioniGruppiOmogenei[2] = "Imprese che forniscono servizi contabili, redazioni di bilanci e dichiarazioni fiscali con remunerazione a forfait";
	    descrizioniGruppiOmogenei[3] = "Imprese che forniscono servizi di amministrazione del personale";
	    descrizioniGruppiOmogenei[4] = "Imprese che forniscono servizi contabili con remunerazione non a forfait";
	    descrizioniGruppiOmogenei[5] = "Imprese che forniscono servizi di consulenza del lavoro (compresi servizi di amministrazione paghe e stipendi) con remunerazione a forfait";
	    descrizioniGruppiOmogenei[6] = "Imprese che forniscono servizi contabili e consulenza fiscale e societaria con remunerazione a forfait";
	    descrizioniGruppiOmogenei[7] = "Imprese che forniscono servizi di consulenza contabile, redazioni di bilanci e dichiarazioni fiscali con remunerazione a forfait";
	    descrizioniGruppiOmogenei[8] = "Imprese di grandi dimensioni";
	    
	    return descrizioniGruppiOmogenei;
	}
	
	/**
	 * Any exception is logged and the vector built so far is returned, so a failure partway
	 * through yields fewer elements rather than an error.
	 */
	public Vector getRegressione() throws Exception 
	{
		Vector vectorR = new Vector();
		double valueR;

		try
		{		
			valueR = getSociFam(3);
			vectorR.addElement(new Double(valueR));
		
			// The F15 reduction is added to the CvDeltaArt93 value before the result is passed
			// through max with 0.
			valueR = max(0,CalcoliUtili.getCvDeltaArt93(posizione) + abbattimentoF15());
			vectorR.addElement(new Double(valueR));
		
			valueR = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			vectorR.addElement(new Double(valueR));

			double RE7 = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			valueR = RE7;
			vectorR.addElement(new Double(valueR));

			double RE8 = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			valueR = RE8;
			vectorR.addElement(new Double(valueR));
			
			// The sum of the two preceding elements; RE7 and RE8 are kept in locals so they can be
			// reused here.
			valueR = RE7 + RE8;
			vectorR.addElement(new Double(valueR));
				
			// Asset values below 5000 are raised to 5000 before the 0.60 power, so this element is
			// at least 5000^0.60, about 165.7.
			double valDoub = Math.pow(max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 5000), 0.60);
			valueR = valDoub;
			vectorR.addElement(new Double(valueR));

			// Splits the transformed value in proportion to X00301's share of the asset total:
			// assets of 10000 and X00301 of 2500 give 10000^0.60 ≈ 251.2 times 0.25 ≈ 62.8.
			// Non-positive assets give 0, which also avoids a division by zero.
			double quotaX003 = CalcoliUtili.getBeniStrumentaliMobili(posizione) > 0 ? valDoub * getDoubleValue("X00301") / CalcoliUtili.getBeniStrumentaliMobili(posizione) : 0;
			valueR = quotaX003;
			vectorR.addElement(new Double(valueR));

			double quotaX004 = CalcoliUtili.getBeniStrumentaliMobili(posizione) > 0 ? valDoub * getDoubleValue("X00401") / CalcoliUtili.getBeniStrumentaliMobili(posizione) : 0;
			valueR = quotaX004;
			vectorR.addElement(new Double(valueR));

			valueR = quotaX003 + quotaX004;
			vectorR.addElement(new Double(valueR));
			
			valueR = getDoubleValue("D00101");		
			vectorR.addElement(new Double(valueR));

			valueR = getDoubleValue("D00201");		
			vectorR.addElement(new Double(valueR));

			valueR = getDoubleValue("D01601");		
			vectorR.addElement(new Double(valueR));

			valueR = getDoubleValue("D01901") + getDoubleValue("D02001");
			vectorR.addElement(new Double(valueR));

			valueR = getDoubleValue("D02301") + getDoubleValue("D02401");
			vectorR.addElement(new Double(valueR));
		}
		catch (Exception e) 
		{
			MetodiUtili.logEccezioni(e);
		}
		
		return vectorR;
	}
}
