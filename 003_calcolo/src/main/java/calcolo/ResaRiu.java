/*
 * Computes revenue, or declared compensation when tipoReddito is 2, per unit of E00501 weighted by
 * months, for study code UK21U under both declaration models; the constructor invokes formula1 by
 * reflection.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class ResaRiu extends Indice
	{
	private Hashtable tabellaFormule=new Hashtable();

	public ResaRiu(Calcolo calcolo)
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
		tabellaFormule.put("UK21U"+_740,"formula1");
		tabellaFormule.put("UK21U"+_750,"formula1");
		}

	private void formula1() throws Exception
		{
		try {
			// Example: compensation 60000, E00501 of 2 and weighting 1 give 30000; a zero E00501
			// or a zero weighting leads to the not-calculable branch.
			if (calcolo.tipoReddito==2)
				valoreCalcolato=CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())/(getDoubleValue("E00501")*calcolo.getPonderazioneMesi());
			else
				valoreCalcolato=CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito)/(getDoubleValue("E00501")*calcolo.getPonderazioneMesi());

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) throw new ArithmeticException();

			// A negative ratio is flagged through segno but is still kept and checked against the
			// range.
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
		{return "Resa del riunito";}
	}
