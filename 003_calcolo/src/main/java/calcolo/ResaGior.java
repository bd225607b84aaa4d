/*
 * Computes net compensation per unit of D06101 for study code TK28U under both declaration models;
 * the constructor invokes formula1 by reflection and the result lands in the inherited fields.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class ResaGior extends Indice
	{
	private Hashtable tabellaFormule=new Hashtable();

	public ResaGior(Calcolo calcolo)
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
		tabellaFormule.put("TK28U"+_740,"formula1");
		tabellaFormule.put("TK28U"+_750,"formula1");
		}

	private void formula1() throws Exception
		{
		try {
			// No month weighting applies here: 20000 minus 2000 minus 3000 over 150 gives 100, and
			// a zero D06101 leads to the not-calculable branch.
			valoreCalcolato=(CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())-CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())-CalcoliUtili.getCompensiTerziG(calcolo.getPosizione()))/getDoubleValue("D06101");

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
	}
