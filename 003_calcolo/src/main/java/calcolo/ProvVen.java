/*
 * Computes a percentage indicator for the study code of the current computation. The constructor
 * fills a lookup keyed by study code plus declaration model and then runs the matching private
 * formula on this instance by reflection. Each formula divides a sum of column-2 values by the
 * matching column-1 sum and multiplies by 100. It records the outcome in the inherited fields
 * valoreCalcolato, segno, coerente and calcolabile. The lookup must be filled before the
 * reflective call, since the method name is read from it.
 */
package calcolo;

import common.MetodiUtili;

import java.util.Hashtable;

public class ProvVen extends Indice
{    
	private Hashtable tabellaFormule = new Hashtable();
				
	public ProvVen(Calcolo calcolo)
	{	
		super(calcolo);
        caricaTabellaFormule();
		try 
		{
			// Class.toString() returns "class " followed by the qualified name, so substring(6)
			// leaves a name that Class.forName accepts. A key with no entry gives a null method
			// name, getDeclaredMethod then throws, and the exception is only logged, so no formula
			// runs.
			Class.forName(getClass().toString().substring(6)).getDeclaredMethod((String)tabellaFormule.get(calcolo.getCodiceStudio() + modelloDichiarazione)).invoke(this);			
		}
		catch (Exception e) 
		{
            MetodiUtili.logEccezioni(e);
		}			
	}
			
	private void caricaTabellaFormule() 
	{
		// Each study code is registered for both declaration models, always with the same formula
		// name.
		tabellaFormule.put("UG61G" + _740, "formula1");
		tabellaFormule.put("UG61G" + _750, "formula1");
		tabellaFormule.put("UG61H" + _740, "formula1");
		tabellaFormule.put("UG61H" + _750, "formula1");
		tabellaFormule.put("UG61A" + _740, "formula1");
		tabellaFormule.put("UG61A" + _750, "formula1");
		tabellaFormule.put("UG61B" + _740, "formula1");
		tabellaFormule.put("UG61B" + _750, "formula1");
		tabellaFormule.put("UG61C" + _740, "formula1");
		tabellaFormule.put("UG61C" + _750, "formula1");
		tabellaFormule.put("UG61D" + _740, "formula2");
		tabellaFormule.put("UG61D" + _750, "formula2");
		tabellaFormule.put("UG61E" + _740, "formula2");
		tabellaFormule.put("UG61E" + _750, "formula2");
		tabellaFormule.put("UG61F" + _740, "formula3");
		tabellaFormule.put("UG61F" + _750, "formula3");		
	}
		
	private void formula1() throws Exception
	{
		try
		{	 		
//			rapporto percentuale tra i valori della colonna 2 e quelli della colonna 1
			valoreCalcolato = ((getDoubleValue("C01302")+getDoubleValue("C01402")+getDoubleValue("C01502")+getDoubleValue("C01602")+getDoubleValue("C18NEWcolonna2")+getDoubleValue("C19NEWcolonna2"))*100)/
			(getDoubleValue("C01301")+getDoubleValue("C01401")+getDoubleValue("C01501")+getDoubleValue("C01601")+getDoubleValue("C18NEWcolonna1")+getDoubleValue("C19NEWcolonna1")); 
			
			// Dividing by a zero double sum does not throw; it gives Infinity, or NaN for 0/0, so
			// this check turns those results into the ArithmeticException that takes the
			// not-computable path.
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))							
				throw new ArithmeticException();
				
			if (valoreCalcolato < 0) segno = 1;							
			// Example: a column-2 sum of 30 and a column-1 sum of 120 give 30*100/120 = 25, which
			// is flagged incoherent only if it lies outside min..max.
			if (valoreCalcolato < min || valoreCalcolato > max) coerente = 1;
		}
		catch(ArithmeticException e) 
		{
			// A value that cannot be computed is reported as 0 and is also flagged incoherent.
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}		
	
	private void formula2() throws Exception
	{
		try
		{	 		
			// Same ratio as formula1, with the C017 fields in place of the C016 ones.
			valoreCalcolato = ((getDoubleValue("C01302")+getDoubleValue("C01402")+getDoubleValue("C01502")+getDoubleValue("C01702")+getDoubleValue("C18NEWcolonna2")+getDoubleValue("C19NEWcolonna2"))*100)/
			(getDoubleValue("C01301")+getDoubleValue("C01401")+getDoubleValue("C01501")+getDoubleValue("C01701")+getDoubleValue("C18NEWcolonna1")+getDoubleValue("C19NEWcolonna1")); 
			
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))							
				throw new ArithmeticException();
				
			if (valoreCalcolato < 0) segno = 1;							
			if (valoreCalcolato < min || valoreCalcolato > max) coerente = 1;
		}
		catch(ArithmeticException e) 
		{
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}	

	private void formula3() throws Exception
	{
		try
		{	 		
			// Same ratio as formula1, without the C016 fields and with the C20NEW columns added to
			// both sums.
			valoreCalcolato = ((getDoubleValue("C01302")+getDoubleValue("C01402")+getDoubleValue("C01502")+getDoubleValue("C18NEWcolonna2")+getDoubleValue("C19NEWcolonna2")+getDoubleValue("C20NEWcolonna2"))*100)/
			(getDoubleValue("C01301")+getDoubleValue("C01401")+getDoubleValue("C01501")+getDoubleValue("C18NEWcolonna1")+getDoubleValue("C19NEWcolonna1")+getDoubleValue("C20NEWcolonna1")); 
			
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))							
				throw new ArithmeticException();
				
			if (valoreCalcolato < 0) segno = 1;							
			if (valoreCalcolato < min || valoreCalcolato > max) coerente = 1;
		}
		catch(ArithmeticException e) 
		{
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}
					
	@Override
	public String getDescrizione()
	{
		return "Provvigioni sulle vendite (in %)";
	}
}
