/*
 * Computes a kilometric yield with two formulas chosen per study code: TG72A uses formula2 and
 * TG72B uses formula3, each under both declaration models. Both formulas store the result and
 * flags in the inherited fields and reset the result to zero when the division is undefined.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class ResaKm extends Indice
	{
	private Hashtable tabellaFormule=new Hashtable();

	public ResaKm(Calcolo calcolo)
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
		tabellaFormule.put("TG72A"+_740,"formula2");
		tabellaFormule.put("TG72A"+_750,"formula2");
		tabellaFormule.put("TG72B"+_740,"formula3");
		tabellaFormule.put("TG72B"+_750,"formula3");
		}

	private void formula2() throws Exception
		{
		try {
			valoreCalcolato=CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito)/getDoubleValue("D01001");

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) throw new ArithmeticException();

			if (valoreCalcolato<0.00)
				segno=1;
			
			// min and max come from Indice; a value outside them is flagged as incoherent but
			// kept.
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

	private void formula3() throws Exception
		{
		try {
			// Example: (80000 + 20000) / (40000 + 10000) = 2.0; when both divisor fields are zero
			// the result is not calculable.
			valoreCalcolato=(CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito)+getDoubleValue("D01401"))/(getDoubleValue("D01501")+getDoubleValue("D02001"));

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
		{return "Resa chilometrica";}
	}
