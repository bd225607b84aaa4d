/*
 * Supplies one Calcolo subclass with three group descriptions and two numeric vectors built from
 * model fields read through getDoubleValue. getAD gives up to five values and getRegressione up to
 * seven, and consumers depend on each element's position. Both methods branch on isCodFisc.
 * getRegressione sets terrCoerenza first, then writes Beni and SpeseLavDip back into the model
 * before building its values. If a read throws, the exception is logged and the partly filled
 * vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTK56U extends Calcolo 
{
  public CalcoloTK56U(Hashtable modello) 
  {
    super(modello);
  }
  
  public String[] getDescrizioniGruppiOmogenei() 
  {
    return new String[] 
  	{
      "Liberi professionisti che generalmente operano presso strutture di terzi",
      "Piccoli laboratori di analisi cliniche",
      "Laboratori di analisi cliniche"
    };
  }
  
  public Vector getAD() 
  {
    Vector stime = new Vector();
    
    try
    {
    	if (isCodFisc()) 
	    {
	      // The first two fields are divided by 312 and the rest are added as they are. Under
	      // isCodFisc, 1 is added and A00501 is left out: A00101=624 and A00201=312 with the rest
	      // 0 gives 1+2+1 = 4.
	      stime.addElement(new Double(1+(getDoubleValue("A00101")/312.0+
	      		                            getDoubleValue("A00201")/312.0+
	      		                            getDoubleValue("A00301")+
	      		                            getDoubleValue("A00401"))));
	    }
	    else
	    {
	    	// Otherwise there is no added 1, and A00501 joins the sum.
	    	stime.addElement(new Double(getDoubleValue("A00101")/312.0+
	    			                        getDoubleValue("A00201")/312.0+
	    			                        getDoubleValue("A00301")+
	    			                        getDoubleValue("A00401")+
	    			                        getDoubleValue("A00501")));
	    }
	  
	    stime.addElement(new Double(getDoubleValue("D02201")));
	
	    stime.addElement(new Double(getDoubleValue("E00101")+
	    		                        getDoubleValue("E00201")+
	    		                        getDoubleValue("E00301")+
	    		                        getDoubleValue("E00401")+
	    		                        getDoubleValue("E00501")+
	    		                        getDoubleValue("E00601")));
	    
	    stime.addElement(new Double(getDoubleValue("D00501")));
	
	    stime.addElement(new Double(getDoubleValue("D00601")));
	    
    }
    catch(Exception e)
    {
      MetodiUtili.logEccezioni(e);
    }
    
    return stime;
  }
  
  public Vector getRegressione() 
  {
    Vector valori = new Vector();
    
    try
    {
      // Assigns the inherited terrCoerenza from the B00101 lookup in sgprovtr.txt.
      terrCoerenza = getCluster("sgprovtr.txt", new String[] { "B00101" }, 
			                                  true, true, 2, 5);
	       
	    double beniStrumMob = CalcoliUtili.getValBeniStrumMobG(posizione);
  		setValueInAlvirexModel("Beni", beniStrumMob);
    
	    double speseDipendenti = CalcoliUtili.getSpeseLavDipG(posizione);
		  setValueInAlvirexModel("SpeseLavDip", speseDipendenti);
		  
	    // Multiplier for the first six values, with D01101 read as a percentage: D01101=40 gives
	    // (100-40)/100 = 0.6, and 0 gives 1.
	    double gradoImpresa = (100-getDoubleValue("D01101"))/100.0;
	    // Floored at 1, so a zero or negative A00501 cannot shrink the divisor used in the
	    // non-isCodFisc day count.
	    double tda = Math.max(1, getDoubleValue("A00501"));
	    // Third-party fees less X00101, less 30% of the B00301 and B00401 unit sums above X00101,
	    // clamped at 0. For example, 10000 - 1000 - 0.3*(3000-1000) = 8400.
	    double compensiNetti = Math.max(CalcoliUtili.getCompensiTerziG(posizione) - getDoubleValue("X00101") - 0.3 * (getSommaUnitaLocali("B00301")+getSommaUnitaLocali("B00401")-getDoubleValue("X00101")),0.0);
	    double eta = 0.0;
	    // eta stays 0 unless isCodFisc holds, so the last value is then 0.
	    if (isCodFisc()) eta = Math.max(2007-getDoubleValue("AnnoInizioAtt"), 0.0);
	    
      valori.addElement(new Double(beniStrumMob*gradoImpresa));
	    
	    valori.addElement(new Double((CalcoliUtili.getConsumiG(posizione)+CalcoliUtili.getAltreSpeseG(posizione))*gradoImpresa));
	    valori.addElement(new Double((speseDipendenti+CalcoliUtili.getSpeseCoCoCoG(posizione)+compensiNetti)*gradoImpresa));
	    valori.addElement(new Double((speseDipendenti+CalcoliUtili.getSpeseCoCoCoG(posizione)+compensiNetti+CalcoliUtili.getConsumiG(posizione)+CalcoliUtili.getAltreSpeseG(posizione))*gradoImpresa));
	    valori.addElement(new Double((getDoubleValue("D00501") +
	    		                          getDoubleValue("D00601") +
	    		                          getDoubleValue("D00701") +
	    		                          getDoubleValue("D00801")
	    		                         )*gradoImpresa)); 
	    if (isCodFisc())
	    {
	      // D02701*D02801/8, capped at 365 before scaling: 200*20/8 = 500 becomes 365.
	      valori.addElement(new Double(Math.min(365.0,(getDoubleValue("D02701")*getDoubleValue("D02801"))/8.0)*gradoImpresa));
	    }
	    else
	    {
	      // The same product is spread over tda and capped at 365*tda. With tda=2, 200*20/16 =
	      // 250, which is under 730.
	      valori.addElement(new Double(Math.min(365* tda,(getDoubleValue("D02701")*getDoubleValue("D02801"))/(8.0*tda))*gradoImpresa));
	    }
	    // Repeats the already scaled element 5 only when eta is exactly 1 or 2, and appends 0
	    // otherwise.
	    if (eta==1 || eta==2) valori.addElement(new Double(((Double)valori.elementAt(5)).doubleValue()));
	    else                  valori.addElement(new Double(0.0));
	    
    }
    catch(Exception e)
    {
      MetodiUtili.logEccezioni(e);
    }
    
    return valori;
  }
}
