/*
 * Computes a ratio of revenue net of several cost items to movable capital goods weighted by
 * months, for the study codes in the formula table. The constructor fills the table, looks up a
 * method name under the study code joined to the declaration model, and calls that method by
 * reflection. The chosen formula writes its result and flags into the fields inherited from
 * Indice. A failed lookup or invocation is only logged.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class ResaCapVal extends Indice
	{
	/**
	 * Maps the study code plus the declaration model to the name of a no-argument method of this
	 * class, and must be filled before the constructor looks it up.
	 */
	private Hashtable<String,String> tabellaFormule=new Hashtable<String,String>();

	public ResaCapVal(Calcolo calcolo)
		{
		super(calcolo);
		caricaTabellaFormule();

		// invokes by name the formula registered for the study code and declaration model
		try	{
			// getClass().toString() yields "class " before the qualified name, so substring(6)
			// drops that prefix; a key missing from the table gives a null name, which makes
			// getDeclaredMethod throw and ends in the log.
			Class.forName(getClass().toString().substring(6)).getDeclaredMethod(tabellaFormule.get(calcolo.getCodiceStudio()+modelloDichiarazione), new Class[0]).invoke(this,new Object[0]);
			}
		catch(Exception e)
			{MetodiUtili.logEccezioni(e);}
		}

	private void caricaTabellaFormule()
		{
		// Every code is registered for both models, and all of them resolve to formula1.
		tabellaFormule.put("TD44U"+_740,"formula1");
		tabellaFormule.put("TD44U"+_750,"formula1");
		tabellaFormule.put("UD12U"+_740,"formula1");
		tabellaFormule.put("UD12U"+_750,"formula1");
		tabellaFormule.put("UD10B"+_740,"formula1");
		tabellaFormule.put("UD10B"+_750,"formula1");
		tabellaFormule.put("UD06U"+_740,"formula1");
		tabellaFormule.put("UD06U"+_750,"formula1");
		tabellaFormule.put("UD14U"+_740,"formula1");
		tabellaFormule.put("UD14U"+_750,"formula1");
		tabellaFormule.put("UD07A"+_740,"formula1");
		tabellaFormule.put("UD07A"+_750,"formula1");
		tabellaFormule.put("TD39U"+_740,"formula1");
		tabellaFormule.put("TD39U"+_750,"formula1");
		tabellaFormule.put("TD40U"+_740,"formula1");
		tabellaFormule.put("TD40U"+_750,"formula1");
		tabellaFormule.put("TD49U"+_740,"formula1");
		tabellaFormule.put("TD49U"+_750,"formula1");
		tabellaFormule.put("UD01U"+_740,"formula1");
		tabellaFormule.put("UD01U"+_750,"formula1");
		tabellaFormule.put("UD34U"+_740,"formula1");
		tabellaFormule.put("UD34U"+_750,"formula1");
		tabellaFormule.put("UD18U"+_740,"formula1");
		tabellaFormule.put("UD18U"+_750,"formula1");
		tabellaFormule.put("TD46U"+_740,"formula1");
		tabellaFormule.put("TD46U"+_750,"formula1");
		tabellaFormule.put("UD08U"+_740,"formula1");
		tabellaFormule.put("UD08U"+_750,"formula1");
		tabellaFormule.put("TD41U"+_740,"formula1");
		tabellaFormule.put("TD41U"+_750,"formula1");
		tabellaFormule.put("TD42U"+_740,"formula1");
		tabellaFormule.put("TD42U"+_750,"formula1");
		tabellaFormule.put("TD43U"+_740,"formula1");
		tabellaFormule.put("TD43U"+_750,"formula1");
		tabellaFormule.put("UD07B"+_740,"formula1");
		tabellaFormule.put("UD07B"+_750,"formula1");
		tabellaFormule.put("UD13U"+_740,"formula1");
		tabellaFormule.put("UD13U"+_750,"formula1");
		tabellaFormule.put("UD02U"+_740,"formula1");
		tabellaFormule.put("UD02U"+_750,"formula1");
		}

	private void formula1() throws Exception
		{
		try	{
			double cvProdDelta=Math.max(CalcoliUtili.getCvProdDeltaArt93(calcolo.getPosizione()),0.00);
			// Example: revenue 100000, no aggi, a delta of -500 taken as 0, cost items totalling
			// 40000, goods 30000 and weighting 1 give 60000/30000 = 2.0.
			valoreCalcolato=((CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito)+(CalcoliUtili.getRicaviAggi(calcolo.getPosizione())-CalcoliUtili.getCvAggi(calcolo.getPosizione()))-cvProdDelta
							-CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())-CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())-getGodBeniTer(calcolo.getPosizione())-CalcoliUtili.getOneriDiversi(calcolo.getPosizione())
							-CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione()))/(Math.max(CalcoliUtili.getBeniStrumentaliMobili(calcolo.getPosizione()),0.00)*calcolo.getPonderazioneMesi()));

			// Double division by zero gives Infinity or NaN instead of throwing, so it is turned
			// into an ArithmeticException to reach the catch below; goods of zero or below end
			// here.
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) throw new ArithmeticException();

			if (valoreCalcolato<0.00)
				segno=1;
			
			if (valoreCalcolato<min || valoreCalcolato>max)
				coerente=1;
			}
		catch (ArithmeticException e)
			{
			// A result that cannot be computed is stored as zero and flagged both as not
			// calculable and as not coherent.
			valoreCalcolato=0.00;
			calcolabile=1;
			coerente=1;
			}
		}

	public double getGodBeniTer(Hashtable tabella)
		{
		double godBeniTer=0.00;

		try	{
			// Both values are read from calcolo's position, not from the argument; 1200 minus 1500
			// returns 0 rather than -300, and any failure is logged and returns 0.
			godBeniTer=Math.max(0.00,CalcoliUtili.getDoubleValue("COSTO_GOD_BENI_TER",calcolo.getPosizione())-CalcoliUtili.getDoubleValue("CONT_COSTO_GOD_BENI_TER_LOC_FIN",calcolo.getPosizione()));
			}
		catch (Exception e)
			{MetodiUtili.logEccezioni(e);}
		return godBeniTer;
		}

	public String getDescrizione()
		{return "Resa del capitale rispetto al valore aggiunto";}
	}
