/*
 * Computes the profitability of movable capital goods for the current computation's study code.
 * The constructor fills a map from study code plus declaration model to a formula method name and
 * invokes that private method on this instance by reflection. The main expression takes revenues
 * plus net commission income and subtracts a non-negative adjustment, purchase and service costs,
 * third-party goods costs net of leasing, other charges and negative components. It divides the
 * result by the non-negative movable goods value weighted by months. Results go into the inherited
 * fields valoreCalcolato, segno, coerente and calcolabile.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class RedBeniMob extends Indice
{    
	 /**
	  * Keys are a study code joined to _740 or _750, and each value must name a private
	  * no-argument method of this class.
	  */
	 private Hashtable<String, String> tabellaFormule = new Hashtable<String, String>();
		
    public RedBeniMob(Calcolo calcolo)
    {	
    	super(calcolo);
        caricaTabellaFormule();
    	
    	try
    	{
    		// A study code with no entry yields a null name, so getDeclaredMethod throws and the
    		// constructor only logs it; no formula runs.
    		Class.forName(getClass().toString().substring(6)).getDeclaredMethod(tabellaFormule.get(calcolo.getCodiceStudio() + modelloDichiarazione)).invoke(this);	
    	}
    	catch (Exception e) 
    	{
            MetodiUtili.logEccezioni(e);
    	}
	}
                
    private void caricaTabellaFormule() 
    {    	
        tabellaFormule.put("TG92U" + _740, "formula1");
        tabellaFormule.put("TG92U" + _750, "formula1");
        
        tabellaFormule.put("UG74U" + _740, "formulaUG74U");
        tabellaFormule.put("UG74U" + _750, "formulaUG74U");
        
        tabellaFormule.put("UG61F" + _740, "formula1");
        tabellaFormule.put("UG61F" + _750, "formula1");
        
        // formula2 evaluates the same expression as formula1, so codes mapped to either name get
        // equal results.
        tabellaFormule.put("UG66U" + _740, "formula2");
        tabellaFormule.put("UG66U" + _750, "formula2");
        
        tabellaFormule.put("TG95U" + _740, "formula2");
        tabellaFormule.put("TG95U" + _750, "formula2");          
        
        tabellaFormule.put("UG61A" + _740, "formula2");
        tabellaFormule.put("UG61A" + _750, "formula2");
        
        tabellaFormule.put("UG61B" + _740, "formula2");
        tabellaFormule.put("UG61B" + _750, "formula2");

        tabellaFormule.put("UG61C" + _740, "formula2");
        tabellaFormule.put("UG61C" + _750, "formula2");

        tabellaFormule.put("UG61D" + _740, "formula2");
        tabellaFormule.put("UG61D" + _750, "formula2");

        tabellaFormule.put("UG61E" + _740, "formula2");
        tabellaFormule.put("UG61E" + _750, "formula2");
        
        tabellaFormule.put("UG61G" + _740, "formula1");
        tabellaFormule.put("UG61G" + _750, "formula1");

        tabellaFormule.put("UG61H" + _740, "formula1");
        tabellaFormule.put("UG61H" + _750, "formula1");
	}
    
	private void formula1() throws Exception
	{
		try
		{	  
			// This local max shadows the inherited bound, which is why the range check below has
			// to use this.max.
			double max = Math.max(CalcoliUtili.getCvProdDeltaArt93(calcolo.getPosizione()),0);
			// The divisor is clamped at zero, so zero movable goods or a zero month weighting
			// gives Infinity or NaN instead of an exception. Example: a numerator of 50000, goods
			// of 100000 and a weighting of 0.5 give 50000/(100000*0.5) = 1.0.
			valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito) + 
					(CalcoliUtili.getRicaviAggi(calcolo.getPosizione()) - CalcoliUtili.getCvAggi(calcolo.getPosizione())) -
     				max - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) -
     				getGodBeniTer(calcolo.getPosizione()) - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione()) - CalcoliUtili.getOneriDiversi(calcolo.getPosizione()) - 
     				CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione())) /(Math.max(CalcoliUtili.getBeniStrumentaliMobili(calcolo.getPosizione()),0)*calcolo.getPonderazioneMesi()); 
      			
			// Sends non-finite results to the catch below, which marks the indicator as not
			// computable.
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))							
				throw new ArithmeticException();
				
			if (valoreCalcolato < 0) segno = 1;							
			if (valoreCalcolato < min || valoreCalcolato > this.max) coerente = 1;
		}
		catch(ArithmeticException e) 
		{
			// Not computable: the value is forced to 0 and also flagged incoherent.
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}		
	
	private void formula2() throws Exception
	{
		try
		{	  
			// Same shadowing of the inherited max as in formula1; the range check uses this.max.
			double max = Math.max(CalcoliUtili.getCvProdDeltaArt93(calcolo.getPosizione()),0);
			valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito) + 
					(CalcoliUtili.getRicaviAggi(calcolo.getPosizione()) - CalcoliUtili.getCvAggi(calcolo.getPosizione())) -
     				max - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) -
     				getGodBeniTer(calcolo.getPosizione()) - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione()) - CalcoliUtili.getOneriDiversi(calcolo.getPosizione()) - 
     				CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione())) /(Math.max(CalcoliUtili.getBeniStrumentaliMobili(calcolo.getPosizione()),0)*calcolo.getPonderazioneMesi()); 
      			
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))							
				throw new ArithmeticException();
				
			if (valoreCalcolato < 0) segno = 1;							
			if (valoreCalcolato < min || valoreCalcolato > this.max) coerente = 1;
		}
		catch(ArithmeticException e) 
		{
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}	
	
	private void formulaUG74U() throws Exception
	{
		try
		{	  
			// con TipRedd == 2 si usa l'indicatore specifico UG74U, altrimenti quello dell'UG61
			boolean calcola = false;
			
			// TipRedd is read through calcolo and compared exactly with 2.0; every other value
			// takes the UG61 branch.
			if(calcolo.getDoubleValue("TipRedd") == 2.0){
				calcola = true;
			}
			
			if (calcola)
			{
				// FORMULA UG74U INDICATORE
				valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione()) - CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione()) - CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione()) -
						CalcoliUtili.getCompensiTerziG(calcolo.getPosizione()) - CalcoliUtili.getConsumiG(calcolo.getPosizione()) - CalcoliUtili.getAltreSpeseG(calcolo.getPosizione())) /
						CalcoliUtili.getValBeniStrumMobG(calcolo.getPosizione());

				if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) throw new ArithmeticException();
				if (valoreCalcolato < 0) segno = 1;
				if (valoreCalcolato < min || valoreCalcolato > this.max) coerente = 1;	
			}
			else
			{
				// UG61 INDICATORE
				double max = Math.max(CalcoliUtili.getCvProdDeltaArt93(calcolo.getPosizione()),0);
				valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito) + 
						(CalcoliUtili.getRicaviAggi(calcolo.getPosizione()) - CalcoliUtili.getCvAggi(calcolo.getPosizione())) -
	     				max - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) -
	     				getGodBeniTer(calcolo.getPosizione()) - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione()) - CalcoliUtili.getOneriDiversi(calcolo.getPosizione()) - 
	     				CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione())) /(Math.max(CalcoliUtili.getBeniStrumentaliMobili(calcolo.getPosizione()),0)*calcolo.getPonderazioneMesi()); 

				if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) throw new ArithmeticException();
				if (valoreCalcolato < 0) segno = 1;
				if (valoreCalcolato < min || valoreCalcolato > this.max) coerente = 1;	
			}
		}
		catch(ArithmeticException e) 
		{
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}
	
	// Costo per godimento beni di terzi al netto della locazione finanziaria, mai negativo
	public double getGodBeniTer(Hashtable parametri)
    {
     	// Because d starts at 0, a lookup that throws makes the method return 0 after logging.
     	double d = 0;
 		
 		try
 		{    	   			
 			// Reads from calcolo's position, not from the parametri argument; a leasing share
 			// above the total cost yields 0.
 			d = Math.max(0, CalcoliUtili.getDoubleValue("COSTO_GOD_BENI_TER", calcolo.getPosizione()) - CalcoliUtili.getDoubleValue("CONT_COSTO_GOD_BENI_TER_LOC_FIN", calcolo.getPosizione()));   
 		}
 		catch(Exception e)
 		{
            MetodiUtili.logEccezioni(e);
 		}
 		 		     	
 		return d;
    }
        				
	@Override
	public String getDescrizione()
	{
		return "Redditività dei beni strumentali mobili";
	}
}
