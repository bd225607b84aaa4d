/*
 * Computes revenue plus net aggi per unit of a weighted sum of local-unit and declared fields, for
 * study code UM27B under both declaration models; the constructor invokes formula1 by reflection.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class ResaSup extends Indice
	{
	private Hashtable tabellaFormule=new Hashtable();

	public ResaSup(Calcolo calcolo)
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
		tabellaFormule.put("UM27B"+_740,"formula1");
		tabellaFormule.put("UM27B"+_750,"formula1");
		}

	private void formula1() throws Exception
		{
		try {
			// The divisor adds four local-unit totals (B00401 to B00701) and the fields B14101 to
			// B14301, then multiplies by the month weighting; e.g. 120000 over a sum of 400 with
			// weighting 1 gives 300.
			valoreCalcolato=(CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito)+(CalcoliUtili.getRicaviAggi(calcolo.getPosizione())-CalcoliUtili.getCvAggi(calcolo.getPosizione())))/((calcolo.getSommaUnitaLocali("B00401")+calcolo.getSommaUnitaLocali("B00501")+calcolo.getSommaUnitaLocali("B00601")+calcolo.getSommaUnitaLocali("B00701")+getDoubleValue("B14101")+getDoubleValue("B14201")+getDoubleValue("B14301"))*calcolo.getPonderazioneMesi());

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
		{return "Resa delle superfici";}
	}
