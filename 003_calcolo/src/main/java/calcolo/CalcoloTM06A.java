/*
 * Supplies another Calcolo subclass with twenty group descriptions and two numeric vectors. getAD
 * puts sums and copies of model fields at fixed positions. Its second entry depends on isCodFisc,
 * and it includes a 0/1 flag from getMaxUnitaLocali. getRegressione first applies territorial
 * weighting from the comtr.txt clusters, then appends CalcoliUtili values for the current
 * posizione and mirrors several of them into the model with setValueInAlvirexModel. Many later
 * regressors are derived from element 0, so it must stay first. On an exception, either method
 * logs it and returns what was built so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM06A extends Calcolo 
{
  public CalcoloTM06A(Hashtable modello) 
  {
    super(modello);
  }
  
  public String[] getDescrizioniGruppiOmogenei() 
  {
    // A new array is built on each call, so a caller can change its copy without affecting others.
    return new String[] 
  	{
      "Negozi di riviste specializzate, poster, foto, gadget e dischi",
	    "Negozi di dischi e di apparecchi audio-video",
	    "Negozi di dischi e di videocassette e DVD",
	    "Negozi di prodotti per l'informatica",
	   	"Negozi di grandi dimensioni localizzati in centri commerciali al dettaglio",
	   	"Negozi di elettrodomestici di piccole dimensioni specializzati nell'installazione, assistenza e riparazione",
	   	"Negozi di casalinghi e di articoli per l'igiene e la pulizia della casa",
	   	"Negozi di grandi dimensioni despecializzati",
	   	"Negozi di telefonia",
	   	"Negozi di dischi e di strumenti cordofoni",
	   	"Negozi di piccole dimensioni di elettrodomestici ed apparecchi audio-video",
	   	"Negozi di articoli per la casa con assortimento nel comparto del materiale per collezionisti",
	   	"Negozi di piccole dimensioni di materiale elettrico e per l'illuminazione",
	   	"Negozi di macchine per cucire e per maglieria",
	   	"Negozi di elettrodomestici di medie dimensioni con servizi di installazione, assistenza e riparazione",
	   	"Negozi di grandi dimensioni despecializzati con servizi di installazione, assistenza e riparazione",
	   	"Negozi di elettrodomestici con gestione di contratti pay-tv",
	   	"Negozi di mobili e complementi di arredo",
	   	"Negozi di grandi dimensioni di articoli per l'arredo e la casa",
	   	"Negozi di articoli da regalo e di cristallerie e vasellame"
    };
  }
  
  public Vector getAD() 
  {
    Vector stime = new Vector();
    
    try
    {
	    // First entry is the plain sum of A00101 through A00401.
	    stime.addElement(new Double(getDoubleValue("A00101") + getDoubleValue("A00201") + 
                                  getDoubleValue("A00301") + getDoubleValue("A00401")));
	    
	    if (!isCodFisc())
	    {
	      // Without isCodFisc, the codes ending in 02 are taken as hundredths, so A00802=50
	      // contributes 0.5. A00501, A00601 and A01301 are added whole.
	      stime.addElement(new Double(getDoubleValue("A00501") + getDoubleValue("A00601") + 
	      		                        getDoubleValue("A00802")/100.0 +
	      		                        getDoubleValue("A00902")/100.0 +
	      		                        getDoubleValue("A01002")/100.0 +
	                                  getDoubleValue("A01102")/100.0 +
	                                  getDoubleValue("A01202")/100.0 +
	                                  getDoubleValue("A01301")));
	    }
	    else
	    {
	      // With isCodFisc, the sum starts at 1 and uses A00702 to A01002 as hundredths. A01102,
	      // A01202 and A01301 are not included.
	      stime.addElement(new Double(1 +
	      		                        getDoubleValue("A00501") +
	                                  getDoubleValue("A00601") +
	                                  getDoubleValue("A00702")/100.0 +
	                                  getDoubleValue("A00802")/100.0 +
	                                  getDoubleValue("A00902")/100.0 +
	                                  getDoubleValue("A01002")/100.0));
	    }

	    // Entries 2 to 5 are local-unit sums of B00401 through B00701.
	    stime.addElement(new Double(getSommaUnitaLocali("B00401")));
	
	    stime.addElement(new Double(getSommaUnitaLocali("B00501")));
	
	    stime.addElement(new Double(getSommaUnitaLocali("B00601")));
	
	    stime.addElement(new Double(getSommaUnitaLocali("B00701")));
	    
	    // The flag is 1.0 only when getMaxUnitaLocali returns exactly 1 for this pair of fields,
	    // and 0.0 otherwise.
	    if (getMaxUnitaLocali("B00401","B01001")==1)
	    {
	      stime.addElement(new Double(1.0));
	    }
	    else
	    {
	      stime.addElement(new Double(0.0));
	    }
	
	    // From here each D field is copied one to one. Not every code in the numeric run appears,
	    // and inserting or removing a line shifts every later index.
	    stime.addElement(new Double(getDoubleValue("D00101")));
	    stime.addElement(new Double(getDoubleValue("D00201")));
	    stime.addElement(new Double(getDoubleValue("D00301")));
	    stime.addElement(new Double(getDoubleValue("D00401")));
	    stime.addElement(new Double(getDoubleValue("D00501")));
	    stime.addElement(new Double(getDoubleValue("D00601")));
	    stime.addElement(new Double(getDoubleValue("D00701")));
	    stime.addElement(new Double(getDoubleValue("D00801")));
	    stime.addElement(new Double(getDoubleValue("D00901")));
	    stime.addElement(new Double(getDoubleValue("D01001")));
	    stime.addElement(new Double(getDoubleValue("D01101")));
	    stime.addElement(new Double(getDoubleValue("D01201")));
	    stime.addElement(new Double(getDoubleValue("D01301")));
	    stime.addElement(new Double(getDoubleValue("D01401")));
	    stime.addElement(new Double(getDoubleValue("D01501")));
	    stime.addElement(new Double(getDoubleValue("D01601")));
	    stime.addElement(new Double(getDoubleValue("D01701")));
	    stime.addElement(new Double(getDoubleValue("D01901")));
	    stime.addElement(new Double(getDoubleValue("D02001")));
	    stime.addElement(new Double(getDoubleValue("D02101")));
	    stime.addElement(new Double(getDoubleValue("D02201")));
	    stime.addElement(new Double(getDoubleValue("D02301")));
	    stime.addElement(new Double(getDoubleValue("D02401")));
	    stime.addElement(new Double(getDoubleValue("D02501")));
	    stime.addElement(new Double(getDoubleValue("D02601")));
	    stime.addElement(new Double(getDoubleValue("D02701")));
	    stime.addElement(new Double(getDoubleValue("D02801")));
	    stime.addElement(new Double(getDoubleValue("D02901")));
	    stime.addElement(new Double(getDoubleValue("D03001")));
	    stime.addElement(new Double(getDoubleValue("D03301")));
	    stime.addElement(new Double(getDoubleValue("D03501")));
	    stime.addElement(new Double(getDoubleValue("D03601")));
	    stime.addElement(new Double(getDoubleValue("D03701")));
	    stime.addElement(new Double(getDoubleValue("D03901")));
	    stime.addElement(new Double(getDoubleValue("D03903")));
	    stime.addElement(new Double(getDoubleValue("D04301")));
	    stime.addElement(new Double(getDoubleValue("D04501")));
	    stime.addElement(new Double(getDoubleValue("D04901")));
	    stime.addElement(new Double(getDoubleValue("D05001")));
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
	    // Cluster weights for B00101. The array feeds impostaTerrPonderata and the two weighted
	    // regressors below, which read indices 0, 2, 3 and 4.
	    double[] clusters = getClustersTerritoriali("comtr.txt",  new String[]{ "B00101" }, false, false);
	    impostaTerrPonderata(clusters);
	    
	    // Used alone as element 2, inside element 4, and stored in the model as SpeseLavDip.
	    double speseDipendenti = CalcoliUtili.calcolaAbbattimentoF12(posizione);
	    setValueInAlvirexModel("SpeseLavDip", speseDipendenti);
  
	    // Serves only as the divisor of the D05501 ratio further down.
	    double spAcquistiAltraBeni = CalcoliUtili.getRicaviArt85ab(posizione);
	    
	    // Base value. The capped copies, the weighted terms and the ratio term all read it back
	    // through elementAt(0).
	    valori.addElement(new Double(CalcoliUtili.getCvCond(posizione)));
	    setValueInAlvirexModel("Cv", CalcoliUtili.getCvCond(posizione));
	    
	    // The vector gets production cost plus service purchases. Only production cost goes to
	    // CostoProdSer, and the purchases are stored later as SpeseAcqSer.
	    valori.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione) + CalcoliUtili.getSpeseAcquistiServizi(posizione)));
  		setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));
      
	    valori.addElement(new Double(speseDipendenti));
		
	    valori.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione)));
  		setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione));
      
	    // Element 1's sum plus the employee figure.
	    valori.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione) + speseDipendenti + CalcoliUtili.getSpeseAcquistiServizi(posizione)));
	    setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
      
	    // getColNew, getSociNew and getSociFam are each called with 3. Each is called once for the
	    // vector and once again for its model key.
	    valori.addElement(new Double(getColNew(3)));
		  setValueInAlvirexModel("ColNew", getColNew(3));
      
	    valori.addElement(new Double(getSociNew(3)));
	    setValueInAlvirexModel("SociNewPerc", getSociNew(3));

	    valori.addElement(new Double(getSociFam(3)));
	    setValueInAlvirexModel("SociFamPerc", getSociFam(3));
      
	    // Six copies of element 0, capped at rising thresholds. Element 0 = 45000 gives 30000,
	    // 40000, 45000, 45000, 45000, 45000.
	    valori.addElement(new Double(Math.min(((Double)valori.elementAt(0)).doubleValue(), 30000)));
	    valori.addElement(new Double(Math.min(((Double)valori.elementAt(0)).doubleValue(), 40000)));
	    valori.addElement(new Double(Math.min(((Double)valori.elementAt(0)).doubleValue(), 50000)));
	    valori.addElement(new Double(Math.min(((Double)valori.elementAt(0)).doubleValue(), 250000)));
	    valori.addElement(new Double(Math.min(((Double)valori.elementAt(0)).doubleValue(), 300000)));
	    valori.addElement(new Double(Math.min(((Double)valori.elementAt(0)).doubleValue(), 500000)));
	    
	    // Count of units with B00101 compiled. When it is 0, both weighted terms are 0 instead of
	    // dividing by it.
	    double n = getUnitaLocaliCompilate(new String[]{"B00101"});
	    
	    if (n!=0)
	    {
	      // Element 0 times (clusters[0]+clusters[3])/n. With clusters[0]=1, clusters[3]=0 and
	      // n=2, 100000 gives 50000.
	      valori.addElement(new Double(((Double)valori.elementAt(0)).doubleValue() * (clusters[0] + clusters[3])/n));
	    }
	    else
	    {
	      valori.addElement(new Double(0.0));
	    }
	    
	    n = getUnitaLocaliCompilate(new String[]{"B00101"});
	    
	    if (n!=0)
	    {
	      // Same form, using clusters 2 and 4.
	      valori.addElement(new Double((((Double)valori.elementAt(0)).doubleValue() * (clusters[2] + clusters[4])/n)));  
	    }
	    else
	    {
	      valori.addElement(new Double(0.0));
	    }
      
	    // Element 0 times D05501/spAcquistiAltraBeni, with the ratio capped at 1. It is 0 when the
	    // divisor is not positive. For example, 60000 * 20000/80000 = 15000.
	    if (spAcquistiAltraBeni>0) 
	    {
	      valori.addElement(new Double(((Double)valori.elementAt(0)).doubleValue() * Math.min(getDoubleValue("D05501")/spAcquistiAltraBeni, 1)));
	    }
	    else
	    {
	      valori.addElement(new Double(0.0));
	    }
	    // The raw inputs of the last two terms are mirrored as Var1 and Var2.
	    setValueInAlvirexModel("Var1", getDoubleValue("D05501"));
      
	    valori.addElement(new Double(getSommaUnitaLocali("B00701")));
	    setValueInAlvirexModel("Var2", getSommaUnitaLocali("B00701"));
	    
    }
    catch(Exception e)
    {
      MetodiUtili.logEccezioni(e);
    }
    
    return valori;
  }
}
