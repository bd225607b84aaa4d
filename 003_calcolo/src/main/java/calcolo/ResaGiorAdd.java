/*
 * Computes a daily yield per employee by dividing net compensation (when tipoReddito is 2) or
 * revenue by D06101 times an employee count from NumeroAddetti. The count used is kept in
 * numAddNorm and returned by getNumAddNorm, so that getter reflects only a formula that has
 * already run. The two variants differ in the NumeroAddetti formula they call and in the floor
 * they put on the count.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class ResaGiorAdd extends Indice
	{
	private Hashtable tabellaFormule=new Hashtable();
	/**
	 * Set even when the ratio turns out NaN or infinite, since it is assigned before the check.
	 */
	private double numAddNorm;
	
	public ResaGiorAdd(Calcolo calcolo)
		{
		super(calcolo);
		caricaTabellaFormule();

		// invokes by name the formula registered for the study code and declaration model
		try	{
			Class.forName(getClass().toString().substring(6)).getDeclaredMethod((String)tabellaFormule.get(calcolo.getCodiceStudio()+modelloDichiarazione), new Class[0]).invoke(this,new Object[0]);
			}
		catch(Exception e)
			{MetodiUtili.logEccezioni(e);}
		}

	private void caricaTabellaFormule()
		{
		}

	private void formula1_740() throws Exception
		{
		try {
			// The instance depends on the month weighting; this variant calls calcola without
			// passing the weighting again.
			NumeroAddetti numAd=NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());

			if (calcolo.tipoReddito==2)
				{
				double numAddetti=numAd.calcola(numAd.FORMULA_23,calcolo.getPosizione());
				valoreCalcolato=(CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())-CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())-CalcoliUtili.getCompensiTerziG(calcolo.getPosizione()))/(getDoubleValue("D06101")*numAddetti);
				numAddNorm=numAddetti;
				}
			else
				{
				double numAddetti=numAd.calcola(numAd.FORMULA_11,calcolo.getPosizione());
				// There is no floor on the count here: revenue 90000, D06101 of 200 and 0.5
				// employees give 900, and a zero count leads to the not-calculable branch.
				valoreCalcolato=(CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito))/(getDoubleValue("D06101")*numAddetti);
				numAddNorm=numAddetti;
				}

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) throw new ArithmeticException();

			if (valoreCalcolato<0.00)
				segno=1;
			
			if (valoreCalcolato<min || valoreCalcolato>max)
				coerente=1;
			}
		catch (ArithmeticException e)
			{
			valoreCalcolato=0.00;
			calcolabile=1;
			coerente=1;
			}
		}

	private void formula1_750760() throws Exception
		{
         try {
             NumeroAddetti numAd=NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());

             if (calcolo.tipoReddito==2)
				{
				double numAddetti=numAd.calcola(numAd.FORMULA_24,calcolo.getPosizione(),calcolo.getPonderazioneMesi());

				// Counts below one are raised to one, so 90000 over 200 with 0.5 employees gives
				// 450 instead of 900.
				if (numAddetti<1.00)
					numAddetti=1.00;
					
				valoreCalcolato=(CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())-CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())-CalcoliUtili.getCompensiTerziG(calcolo.getPosizione()))/(getDoubleValue("D06101")*numAddetti);
				numAddNorm=numAddetti;
				}
             else
             	{
             	double numAddetti=numAd.calcola(numAd.FORMULA_12,calcolo.getPosizione(),calcolo.getPonderazioneMesi());
				
				if (numAddetti<1.00)
					numAddetti=1.00;

				valoreCalcolato=CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito)/(getDoubleValue("D06101")*numAddetti);
				numAddNorm=numAddetti;
             	}

             if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) throw new ArithmeticException();

             if (valoreCalcolato<0.00)
                 segno=1;

             if (valoreCalcolato<min || valoreCalcolato>max)
				coerente=1;
             }
         catch (ArithmeticException e)
             {
             valoreCalcolato=0.00;
             calcolabile=1;
             coerente=1;
             }
		}

	public String getDescrizione()
		{return "Resa Giornaliera per Addetto";}

	public double getNumAddNorm()
		{return numAddNorm;}
	}
