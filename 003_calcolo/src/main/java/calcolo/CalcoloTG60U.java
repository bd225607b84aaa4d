/*
 * Builds the model inputs for one sector from the model table given to the superclass. It supplies
 * a fixed list of eight group descriptions, a nineteen-element vector for discriminant analysis
 * and a twelve-element vector for regression. Each value comes from inherited getters keyed by
 * field codes, some summed over units and some read per repeated block. getRegressione also writes
 * several intermediate amounts back into the model table and sets the inherited arrayClusterTerr
 * field, so anything reading those needs it to run first. Both vector builders log an exception
 * and return what was added before it, so a failure yields a shorter vector rather than an error.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG60U extends Calcolo {
   /**
     * Crea un Calcolo.
     */
    public CalcoloTG60U(Hashtable alvirexModel) {
        // Passes the model table up to Calcolo; this class keeps no state of its own.
        super(alvirexModel);
    }
/**
 * Descrizioni dei gruppi omogenei.
 * @return String[]
 */
public String[] getDescrizioniGruppiOmogenei() {

  // An entry's position in the array is its only link to a group, so reordering the strings
  // changes which text goes with which group.
  String descrGruppiOmogenei[] = {
    "Stabilimenti di grandi dimensioni con bar a gestione diretta",
    "Stabilimenti di grandi dimensioni con soli servizi di spiaggia",
    "Stabilimenti che operano prevalentemente con abbonamenti stagionali",
    "Stabilimenti con bar e/o servizio di ristorazione a gestione indiretta",
    "Stabilimenti di piccole dimensioni con soli servizi di spiaggia",
    "Stabilimenti con piscina",
    "Stabilimenti con bar e servizio di ristorazione a gestione diretta",
    "Stabilimenti di piccole dimensioni con bar a gestione diretta"
  };

  return(descrGruppiOmogenei);

}
/**
 * Variabili per l'analisi discriminante.
 * @return java.util.Vector
 */
public java.util.Vector getAD() {

  Vector ad = new Vector();

  // Holds P1, the only discriminant value whose formula depends on isCodFisc.
  double valore = 0.0;

  try {
    //P1?.ad  
    if (!isCodFisc()){
      valore = (getDoubleValue("A00101") + getDoubleValue("A00201") 
                     + getDoubleValue("A00301") + getDoubleValue("A00401"))/312
                + getDoubleValue("A00501")
                + getDoubleValue("A00601")
                + getDoubleValue("A00801")
                + getDoubleValue("A00901")
                + getDoubleValue("A01001")
                + getDoubleValue("A01101")
                + getDoubleValue("A01201")
                + getDoubleValue("A01301");
    } else {
      valore = 1 + ((getDoubleValue("A00101") + getDoubleValue("A00201")
                     + getDoubleValue("A00301") + getDoubleValue("A00401"))/312)
                + getDoubleValue("A00501")
                + getDoubleValue("A00601")
                + getDoubleValue("A00701")
                + getDoubleValue("A00801")
                + getDoubleValue("A00901")
                + getDoubleValue("A01001");
    }
                                                              
    // Elements are read by position, so the order of the addElement calls below is the order P1 to
    // P19 and must not change.
    ad.addElement( new Double(valore));
    //P2?.ad
    ad.addElement(new Double(getSommaUnitaLocali("B00501")
                           + getSommaUnitaLocali("B00601")));
    //P3?.ad
    ad.addElement(new Double(getSommaUnitaLocali("B00901")));
    //P4?.ad
    ad.addElement(new Double(getSommaUnitaLocali("B01101")));
    //P5?.ad
    ad.addElement(new Double(getSommaUnitaLocali("B01201")));
    //P6?.ad
    ad.addElement(new Double(getSommaUnitaLocali("B01501")));
    //P7?.ad
    ad.addElement(new Double(getSommaUnitaLocali("B01701")));
    //P8?.ad
    ad.addElement(new Double(getSommaUnitaLocali("B01801")
                           + getSommaUnitaLocali("B01901")));
    //P9?.ad
    ad.addElement(new Double(getSommaUnitaLocali("B02201")
                           + getSommaUnitaLocali("B02301")));
    // P10?.ad
    ad.addElement(new Double(getSommaUnitaLocali("B02202")
                           + getSommaUnitaLocali("B02302")));
    // P11?.ad
    ad.addElement(new Double(getSommaUnitaLocali("B02602")));
    // P12?.ad
    ad.addElement(new Double(getDoubleValue("D00301")));
    // P13?.ad
    ad.addElement(new Double(getDoubleValue("D00601")));
    // P14?.ad
    ad.addElement(new Double(getDoubleValue("D00701")));
    // P15?.ad
    ad.addElement(new Double((getDoubleValue("D00301")+getDoubleValue("D00401"))*getDoubleValue("D01502")/100));
    // P16?.ad
    if (getDoubleValue("D01801") > 0 || getDoubleValue("D01802") > 0)
    ad.addElement(new Double(1));
    else
    ad.addElement(new Double(0));
    // P17?.ad
    ad.addElement(new Double(getDoubleValue("D02901")));
    // P18?.ad
    ad.addElement(new Double(getDoubleValue("D03101")));
    // P19?.ad
    ad.addElement(new Double(getDoubleValue("D03201")));
    
  } catch (Exception e) {
    // On any exception the vector keeps only the elements added so far, so callers can get fewer
    // than nineteen values.
    MetodiUtili.logEccezioni(e);
  }
  return ad; 
}
/**
 * Variabili per la regressione.
 * @return java.util.Vector
 */
public java.util.Vector getRegressione() {

  Vector reg = new Vector();
  
  try {
    // The territorial clusters go into the inherited arrayClusterTerr field, not into the returned
    // vector.
    this.arrayClusterTerr = this.getClustersTerritoriali("sg50treg.txt",
                                                         new String[] {"B01501", "B01701", "B01801", "B01901"},
                                                         "regionale");
    
    // Calcolo il valore dell'ABB5!
    double abb5 = CalcoliUtili.getCvProdCond(posizione);
    // The same abb5 that becomes element 1 is stored under CvProd, so the model table and the
    // vector agree.
    this.setValueInAlvirexModel("CvProd", abb5);
    
    // Calcolo il valore dell'ABB12!
    double abb12 = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione);
    this.setValueInAlvirexModel("Beni", abb12);
    
    // Calcolo il valore dell'ABB13!
    double trasferimento10 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
    this.setValueInAlvirexModel("SpeseLavDip", trasferimento10);

    // These three values become elements 6, 7 and 8 unchanged.
    double colNew = getColNew(3);
    double sociNew = getSociNew(3);
    double sociFam = getSociFam(3);

    // Elements 4 and 5 are scaled by ponderazione/365. Example: ponderazione 182.5 gives a factor
    // of 0.5, so abb12 = 1000 gives element 4 = 500 and element 5 = log10(1000) * 0.5.
    double ponderazione = getPonderazione();

    // Multiplies element 11 to form element 12, and is 1 when no repeated block contributes.
    // Example: B018 + B019 summing to 50 with a factor of 0.4 gives 20.
    double fattoreCorrezione = getFattoreCorrezione();

    // Calcolo il valore dell'ABB14!
    double trasferimento11 = CalcoliUtili.getSpeseAcquistiServizi(posizione);
    this.setValueInAlvirexModel("SpeseAcqSer", trasferimento11);

    // r? [1] ABB5
    reg.addElement(new Double(abb5));

    // r? [2] ABB14
    reg.addElement(new Double(trasferimento11));

    // r? [3] ABB13
    reg.addElement(new Double(trasferimento10));

    // r? [4] ABB12*(pond/365)
    reg.addElement(new Double((abb12)*(ponderazione/365.0)));

    // r? [5] log10(ABB12)*(pond/365)
    if (abb12 > 0)
    	reg.addElement(new Double(log10(abb12)*(ponderazione/365.0)));
    else
    	reg.addElement(new Double(0));
    
    // r? [6] ABB16
    reg.addElement(new Double(colNew));

    // r? [7] ABB17
    reg.addElement(new Double(sociNew));

    // r? [8] ABB18
    reg.addElement(new Double(sociFam));
    // r? [9] (ABB5*D00701)/100
    reg.addElement(new Double(abb5 * getDoubleValue("D00701") / 100.0));
    // r? [10] B01501
    reg.addElement(new Double(getSommaUnitaLocali("B01501")));
    // r? [11] B01801 + B01901
    reg.addElement(new Double(getSommaUnitaLocali("B01801") + getSommaUnitaLocali("B01901")));
    // r? [12] r? [11] * fattQ
    reg.addElement(new Double(((Double) reg.elementAt(10)).doubleValue() * fattoreCorrezione));
    
  } catch (Exception e) {
    // A failure part way through leaves a shorter vector, and can leave some model table entries
    // already written.
    MetodiUtili.logEccezioni(e);
  }
  return reg;
}

    /**
     * Round a double to two decimal places
     *
     * @param      d             the double to round.
     */
    private double round2(double d) {
      // The small offset added before scaling makes halves that binary doubles store just below .5
      // round up. For example 2.345 becomes 234.5001, which rounds to 235 and gives 2.35.
      return Math.round((d + 0.000001)*100) / 100d;
    }

    /**
     * Media delle quote B030-B038 dei quadri multipli, ponderata con B018 + B019;
     * 1 se nessun quadro contribuisce.
     */
    private double getFattoreCorrezione() {

     double valoreQuadro = 0;

     // Nine ratios, one per column pair B030 to B038. Each pass over a block with positive weight
     // overwrites all nine, so values never carry over between blocks.
     double x[] = new double[9];

     // somma dei pesi B018 + B019
     double xxx = 0;

     // media delle quote del quadro
     double xx1 = 0;
     // somma delle medie ponderate
     double xx2 = 0;
     // variabile per memorizzare il contatore per la presenza del quadro B
     boolean presenzaQuadroB = false;

     // cicle for to stimate of fattoreCorrezione for the all quadri multipli
     for (int i = 0, l = getNumeroQuadriMultipli() ; i < l ; i++) {
       // The block's weight is B018 + B019, and only blocks with a positive weight compute ratios.
       valoreQuadro = getDoubleValueQuadroMultiplo("B01801",i)
                    + getDoubleValueQuadroMultiplo("B01901",i);

       if (valoreQuadro > 0) {
         // Each ratio averages the two columns of a pair, rounds the average to two decimals,
         // divides it by that pair's divisor and caps the result at 1. Example: B03001 = 6 and
         // B03002 = 4 average to 5, and 5/10 gives 0.5.
         x[0] = min(1.0, round2((getDoubleValueQuadroMultiplo("B03001",i)
              + getDoubleValueQuadroMultiplo("B03002",i)) / 2)/10);
         x[1] = min(1.0, round2((getDoubleValueQuadroMultiplo("B03101",i)
              + getDoubleValueQuadroMultiplo("B03102",i)) / 2)/18);
         x[2] = min(1.0, round2((getDoubleValueQuadroMultiplo("B03201",i)
              + getDoubleValueQuadroMultiplo("B03202",i)) / 2)/8);
         x[3] = min(1.0, round2((getDoubleValueQuadroMultiplo("B03301",i)
              + getDoubleValueQuadroMultiplo("B03302",i)) / 2)/13);
         x[4] = min(1.0, round2((getDoubleValueQuadroMultiplo("B03401",i)
              + getDoubleValueQuadroMultiplo("B03402",i)) / 2)/6);
         x[5] = min(1.0, round2((getDoubleValueQuadroMultiplo("B03501",i)
              + getDoubleValueQuadroMultiplo("B03502",i)) / 2)/20);
         x[6] = min(1.0, round2((getDoubleValueQuadroMultiplo("B03601",i)
              + getDoubleValueQuadroMultiplo("B03602",i)) / 2)/116);
         x[7] = min(1.0, round2((getDoubleValueQuadroMultiplo("B03701",i)
              + getDoubleValueQuadroMultiplo("B03702",i)) / 2)/400);
         x[8] = min(1.0, round2((getDoubleValueQuadroMultiplo("B03801",i)
              + getDoubleValueQuadroMultiplo("B03802",i)) / 2)/600);

         int son = 0;
         double xnew = 0;

         // xnew sums all nine ratios, while son counts only those above zero. The block mean is
         // therefore taken over the non-zero ratios.
         for (int j = 0, l2 = x.length ; j < l2 ; j++) {
           xnew = xnew + x[j];
           if (x[j] > 0)
             son++;
          }

          // If all nine ratios are zero, son is 0 and 0/0 gives NaN. NaN fails the test below, so
          // such a block adds no weight.
          xx1 = xnew / son;
       } else
            xx1 = 0;
        // Only blocks with a positive mean add to the weight total and the weighted sum.
        if (xx1 > 0) {
          xxx = xxx + valoreQuadro;
          xx2 = xx2 + xx1*valoreQuadro;

          presenzaQuadroB = true;
         }
     }
      // With no contributing block the factor is 1, which leaves element 12 equal to element 11.
      if (presenzaQuadroB != false) {
        // Weighted mean of the block means. Example: a mean of 0.5 with weight 10 and a mean of
        // 0.2 with weight 30 give (5 + 6) / 40 = 0.275.
        xxx = xx2 / xxx;
      } else
            xxx = 1;

      return xxx;
    }

}
