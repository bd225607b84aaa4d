/*
 * Supplies a Calcolo subclass with five group descriptions and two numeric vectors. getAD sums
 * model fields and local-unit totals into fixed positions. getRegressione first applies
 * territorial weighting from the comtr.txt clusters, then appends CalcoliUtili values for the
 * current posizione and mirrors most of them into the model. The capped and cluster-weighted
 * regressors reuse element 0, so it must stay first. On an exception, either method logs it and
 * returns the partly filled vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM06B extends Calcolo 
{
  public CalcoloTM06B(Hashtable modello) 
  {
    super(modello);
  }
  
  public String[] getDescrizioniGruppiOmogenei() 
  {
    return new String[] 
    {
      "Negozi di strumenti musicali di media dimensione",
      "Negozi di strumenti musicali di grandi dimensioni",
      "Piccoli negozi di strumenti musicali che svolgono attivita' di noleggio",
      "Piccoli negozi di strumenti musicali che svolgono attivita' di conto vendita",
      "Piccoli negozi di strumenti musicali"
    };

  }
  
  public Vector getAD() 
  {
    Vector stime = new Vector();
    
    try
    {
	    stime.addElement(new Double(getDoubleValue("A00101") + getDoubleValue("A00201") + 
                                  getDoubleValue("A00301") + getDoubleValue("A00401")));
	
	    // The second entry has three cases. Without isCodFisc the branch depends on A01101 being
	    // positive or exactly 0. A negative A01101 matches neither branch, adds no entry, and
	    // moves every later entry up one index.
	    if (isCodFisc())
	    {
	      stime.addElement(new Double(getDoubleValue("A00501") + getDoubleValue("A00701") + 
                                    getDoubleValue("A00901")));
	    }
	    else if (!isCodFisc() && getDoubleValue("A01101") > 0)
	    {
	      // With A01101=3 and the other three fields at 1, this gives 3-1+1+1+1 = 5.
	      stime.addElement(new Double(getDoubleValue("A01101") -
                                    1 +                         
                                    getDoubleValue("A01301") +
                                    getDoubleValue("A00501") + 
                                    getDoubleValue("A00901")));
	    }
	    else if (!isCodFisc() && getDoubleValue("A01101")==0)
	    {
	      stime.addElement(new Double(getDoubleValue("A01301") + 
                                    getDoubleValue("A00501") +  
                                    getDoubleValue("A00901")));
	    }
	
	    stime.addElement(new Double(getSommaUnitaLocali("B00301")));
	
	    // Local-unit sums for B00401 and B00501, each plus one extra field: B07101 and B07201
	    // respectively.
	    stime.addElement(new Double(getSommaUnitaLocali("B00401") + getDoubleValue("B07101")));
	
	    stime.addElement(new Double(getSommaUnitaLocali("B00501") + getDoubleValue("B07201")));
	
	    // D01401 to D01601 become a single entry, as do D02201 and D02202.
	    stime.addElement(new Double(getDoubleValue("D01401") + getDoubleValue("D01501") + getDoubleValue("D01601")));
	    stime.addElement(new Double(getDoubleValue("D02201") + getDoubleValue("D02202")));
	    stime.addElement(new Double(getDoubleValue("D03401")));
	    stime.addElement(new Double(getDoubleValue("D03501")));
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
	    // Cluster weights for B00101. Only indices 2 and 4 are used, in the last regressor.
	    double[] clusters = getClustersTerritoriali("comtr.txt", new String[]{ "B00101" }, false, false);
	
	    impostaTerrPonderata(clusters);
	    
	    double speseDipendenti = CalcoliUtili.calcolaAbbattimentoF12(posizione);
	    setValueInAlvirexModel("SpeseLavDip", speseDipendenti);
      
	    valori.addElement(new Double(CalcoliUtili.getCvCond(posizione)));
	    setValueInAlvirexModel("Cv", CalcoliUtili.getCvCond(posizione));
	    
	    // The vector gets the combined sum, while the model receives its two parts separately.
	    valori.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione) + CalcoliUtili.getSpeseAcquistiServizi(posizione)));
      setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));
      setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
      
	    valori.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione)));
  		setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione));
      
	    valori.addElement(new Double(speseDipendenti));
      
	    valori.addElement(new Double(getSociFam(3)));
		  setValueInAlvirexModel("SociFamPerc", getSociFam(3));

	    // Element 0 capped at 65000 and at 130000, so 100000 gives 65000 and 100000.
	    valori.addElement(new Double(Math.min(((Double)valori.elementAt(0)).doubleValue(), 65000)));
	    valori.addElement(new Double(Math.min(((Double)valori.elementAt(0)).doubleValue(), 130000)));
	    
	    // When no unit has B00101 compiled, the weighted term is 0 instead of dividing by zero.
	    // Otherwise it is element 0 times (clusters[2]+clusters[4])/n.
	    double n = getUnitaLocaliCompilate(new String[]{"B00101"});
	    if (n!=0)
	    {
	      valori.addElement(new Double((((Double)valori.elementAt(0)).doubleValue() * (clusters[2] + clusters[4])/n))); 
	    }
	    else
	    {
	      valori.addElement(new Double(0.0));
	    }
	    
    }
    catch(Exception e)
    {
      MetodiUtili.logEccezioni(e);
    }
    
    return valori;
  }
}
