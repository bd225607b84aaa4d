/*
 * Computes revenue plus net aggi divided by the local-unit total of field B00401, only for study
 * code UG67U under both declaration models; the constructor invokes formula1 by reflection.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class ResaConsumi extends Indice
	{
	private Hashtable tabellaFormule=new Hashtable();

	public ResaConsumi(Calcolo calcolo)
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
		tabellaFormule.put("UG67U"+_740,"formula1");
		tabellaFormule.put("UG67U"+_750,"formula1");
		}

	private void formula1() throws Exception
		{
		try {
			// A zero local-unit total yields Infinity or NaN, which the check below turns into the
			// not-calculable path, e.g. 50000 over 0 leaves the value 0 with calcolabile and
			// coerente set to 1.
			valoreCalcolato=(CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito)+(CalcoliUtili.getRicaviAggi(calcolo.getPosizione())-CalcoliUtili.getCvAggi(calcolo.getPosizione())))/calcolo.getSommaUnitaLocali("B00401");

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
		{return "Resa dei consumi di energia elettrica";}
	}
