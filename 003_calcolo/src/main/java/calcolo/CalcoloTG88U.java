/*
 * Turns one input position into the Double vectors that getAD and getRegressione return, and
 * getDescrizioniGruppiOmogenei supplies the 14 group labels. getAD reads structural values from
 * the position's fields. getRegressione derives regression variables through CalcoliUtili. Both
 * builders append in a fixed order, so a value's index in the returned Vector is what identifies
 * it to the caller. getRegressione also writes named values into the model with
 * setValueInAlvirexModel and sets the inherited territorial state before it computes anything
 * else. An exception inside either builder is logged, and the partly filled vector is returned
 * instead of being thrown.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG88U extends Calcolo{

  public CalcoloTG88U(Hashtable inputPosizione){
    super(inputPosizione);
  }

  /**
   * Element 0 is the worker count from NumeroAddetti: FORMULA_3 when isCodFisc holds, otherwise
   * FORMULA_8 with an extra 1.0 argument.
   */
  public Vector getAD()throws Exception{
    Vector v = new Vector();
     try{
      NumeroAddetti nad = NumeroAddetti.getInstance(1.0);
      double numero = 0.0;
        if(isCodFisc())
            numero = nad.calcola(nad.FORMULA_3, getPosizione());
        else
            numero = nad.calcola(nad.FORMULA_8, getPosizione(), 1.0);
        v.addElement(new Double(numero));

      // Elements 1 to 3 and 4 to 6 hold the same three unit sums (B00301, B00401, B01001). When
      // isMonopunto holds on these fields the sums go in 1 to 3 and 4 to 6 stay 0; otherwise it is
      // the reverse, so one triple is always 0.
      String[]nomiCampiMono = {  "B00301","B00501","B00701"};
                               double numero1=0;
                               if(isMonopunto(nomiCampiMono))
                               numero1 = getSommaUnitaLocali("B00301");
                               v.addElement(new Double(numero1));
                               double  numero2=0;
                               if(isMonopunto(nomiCampiMono))
                               numero2 = getSommaUnitaLocali("B00401");
                               v.addElement(new Double(numero2));
                               double numero3=0;
                               if(isMonopunto(nomiCampiMono))
                               numero3 =   getSommaUnitaLocali("B01001");
                               v.addElement(new Double(numero3));
                               double numero4=0;
                               if(!isMonopunto(nomiCampiMono))
                               numero4 = getSommaUnitaLocali("B00301");
                               v.addElement(new Double(numero4));
                               double numero5=0;
                               if(!isMonopunto(nomiCampiMono))
                               numero5 =  getSommaUnitaLocali("B00401");
                               v.addElement(new Double(numero5));
                               double numero6=0;
                               if(!isMonopunto(nomiCampiMono))
                               numero6 =   getSommaUnitaLocali("B01001");
                               v.addElement(new Double(numero6));
      v.addElement(new Double(getDoubleValue("D00101")));
      v.addElement(new Double(getDoubleValue("D00201")));
      // A single element holds the total of the five fields D00601 through D01001.
      v.addElement(new Double(getDoubleValue("D00601")
                             +getDoubleValue("D00701")
                             +getDoubleValue("D00801")
                             +getDoubleValue("D00901")
                             +getDoubleValue("D01001")));
      v.addElement(new Double(getDoubleValue("D01201")));
      // D1201 keeps D01201 only when D06401 is exactly 1.0 and is 0 otherwise. For example, D06401
      // = 1 and D01201 = 30 give 30, while D06401 = 0 gives 0 whatever D01201 holds.
      double D1201 = 0.0;
      if(getDoubleValue("D06401")==1.0)
        D1201 = getDoubleValue("D01201");
      v.addElement(new Double(D1201));
      // classe percentuale: 0 se nullo, poi fasce da 25
      double classecalcolata = 0.0;
      // Bands the gated value: 30 falls in (25, 50] and gives class 2, and 80 gives 4. D1201 is 0
      // whenever D06401 is not 1, so such positions land in class 0.
      if(D1201 == 0)
        classecalcolata = 0.0;
      else if(D1201 > 0 && D1201 <= 25)
        classecalcolata = 1.0;
      else if(D1201 > 25 && D1201 <= 50)
        classecalcolata = 2.0;
      else if(D1201 > 50 && D1201 <= 75)
        classecalcolata = 3.0;
      else
        classecalcolata = 4.0;
      v.addElement(new Double(classecalcolata));
      // The remaining D and E fields are copied one per element in this order. D06401 appears here
      // again as a raw value even though it already gated D1201 above.
      v.addElement(new Double(getDoubleValue("D01401")));
      v.addElement(new Double(getDoubleValue("D01901")));
      v.addElement(new Double(getDoubleValue("D02001")));
      v.addElement(new Double(getDoubleValue("D03801")));
      v.addElement(new Double(getDoubleValue("D04201")));
      v.addElement(new Double(getDoubleValue("D04301")));
      v.addElement(new Double(getDoubleValue("D04801")));
      v.addElement(new Double(getDoubleValue("D04901")));
      v.addElement(new Double(getDoubleValue("D05101")));
      v.addElement(new Double(getDoubleValue("D05601")));
      v.addElement(new Double(getDoubleValue("D05701")));
      v.addElement(new Double(getDoubleValue("D05803")));
      v.addElement(new Double(getDoubleValue("D06401")));
      v.addElement(new Double(getDoubleValue("D06501")));
      v.addElement(new Double(getDoubleValue("D06601")));
      v.addElement(new Double(getDoubleValue("D06701")));
      v.addElement(new Double(getDoubleValue("D06901")));
                          v.addElement(new Double(getDoubleValue("D07101")));
      v.addElement(new Double(getDoubleValue("D07201")));
      v.addElement(new Double(getDoubleValue("E00601")));
      v.addElement(new Double(getDoubleValue("E01201")));
      v.addElement(new Double(getDoubleValue("E01301")));

     }
    catch(Exception e)
      {
        MetodiUtili.logEccezioni(e);
      }
    return v;
  }

  /**
   * Returns a new array of the 14 group labels on each call, in the order fixed by this literal.
   */
  public String [] getDescrizioniGruppiOmogenei(){
     String[] nomiGruppi = { "Scuole nautiche",
                             "Agenzie di disbrigo pratiche",
                             "Autoscuole multi-specializzate",
                             "Autoscuole multi-specializzate operanti in piu' sedi",
                             "Autoscuole/scuole nautiche",
                             "Autoscuole tradizionali operanti in piu' sedi",
                             "Grandi agenzie di disbrigo pratiche automobilistiche",
                             "Agenzie di disbrigo pratiche specializzate in visure camerali",
                             "Piccole agenzie di disbrigo pratiche automobilistiche",
                             "Agenzie specializzate in pratiche assicurative",
                             "Grandi autoscuole operanti in piu' sedi",
                             "Agenzie di disbrigo pratiche automobilistiche operanti in franchising",
                             "Agenzie che si occupano prevalentemente di pratiche di tipo commerciale",
                             "Autoscuole tradizionali" };
     return nomiGruppi;

   }

  /**
   * Builds the regression vector and, as side effects, sets the territorial weighting and several
   * named model values; the order of the addElement calls fixes each variable's position.
   */
  public Vector getRegressione() throws Exception{
    Vector v = new Vector();

    try{

    	// clusterG, read from gentr.txt for the single unit field B00101, is passed to
    	// impostaTerrPonderata and reused at the end for the cluster 1 and 4 shares. terrCoerenza
    	// is an inherited field, set here from sgprovtr.txt.
    	String[] nomiUL = { "B00101" };
        double [] clusterG = getClustersTerritoriali("gentr.txt",nomiUL,true,false);
        impostaTerrPonderata(clusterG);
        terrCoerenza = getCluster("sgprovtr.txt",nomiUL,true,true,2,5);

            // The conditioned CvProd is both appended and stored in the model under CvProd.
            double cvprod = CalcoliUtili.getCvProdCond(getPosizione());
            v.addElement(new Double(cvprod));
            setValueInAlvirexModel("CvProd",cvprod);

            setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(getPosizione()));

            double sas = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
            v.addElement(new Double(sas));
            setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));  //spese acquisti di servizi

            // cps1 falls back to the service-purchase cost when the unconditioned getCvProd is
            // negative, and is getCvProse otherwise. It feeds the sum below and the capped values
            // later.
            double cps1 = 0;
            if(CalcoliUtili.getCvProd(getPosizione()) < 0.0)
                cps1 = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
            else
                cps1 = CalcoliUtili.getCvProse(getPosizione());
            v.addElement(new Double(cps1));


            double acs = CalcoliUtili.getAltriCostiServizi(getPosizione());
            v.addElement(new Double(acs));

            double lav_dip = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
            v.addElement(new Double(lav_dip));

            setValueInAlvirexModel("SpeseLavDip",lav_dip);

            double sp= cps1 + lav_dip;
            // With a negative getCvProd this branch adds the same purchase cost that cps1 already
            // holds, so both branches give cps1 + lav_dip.
            if(CalcoliUtili.getCvProd(getPosizione()) < 0.0)
                v.addElement(new Double(lav_dip + CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));
             else
                v.addElement(new Double(sp));

            // Floored at 1.0, so a zero or negative asset value still contributes 1: 0 gives 1,
            // 2500 stays 2500.
            double mobiliRegr = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
            mobiliRegr = max(mobiliRegr,1.0);
            v.addElement(new Double(mobiliRegr));

            double mobili = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
            double mobiliPow05 = 0.0;
            // Fractional powers are taken only for positive values, because Math.pow of a negative
            // base with a non-integer exponent is NaN; non-positive values give 0. For 10000 the
            // 0.5 power is 100.
            if (mobili> 0)
            {
                mobiliPow05 = java.lang.Math.pow(mobili,0.5);
                v.addElement(new Double(mobiliPow05));
            }
            else
            {
                mobiliPow05 = 0.0;
                v.addElement(new Double(mobiliPow05));
            }


            // Beni in the model is the getStock value, not the getBeniStrumentaliMobili figure
            // used for the powers.
            setValueInAlvirexModel("Beni",CalcoliUtili.getStock(getPosizione()));

            // The 0.4, 0.6, 0.7, 0.8 and 0.9 powers below use the same guard. Only the 0.5 and 0.4
            // results are kept in variables, for the territorial shares at the end.
            mobili = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
            double mobiliPow04 = 0.0;
            if (mobili> 0)
            {
                mobiliPow04 = java.lang.Math.pow(mobili,0.4);
                v.addElement(new Double(mobiliPow04));
            }
            else
                v.addElement(new Double(0));

            mobili = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
            if (mobili> 0)
            {
                double appoggio = java.lang.Math.pow(mobili,0.6);
                v.addElement(new Double(appoggio));
            }
            else
                v.addElement(new Double(0));


            mobili = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
            if (mobili> 0)
            {
                double appoggio = java.lang.Math.pow(mobili,0.7);
                v.addElement(new Double(appoggio));
            }
            else
                v.addElement(new Double(0));




            mobili = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
            if (mobili> 0)
            {
                double appoggio = java.lang.Math.pow(mobili,0.8);
                v.addElement(new Double(appoggio));
            }
            else
                v.addElement(new Double(0));

            mobili = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
            if (mobili> 0)
            {
                double appoggio = java.lang.Math.pow(mobili,0.9);
                v.addElement(new Double(appoggio));
            }
            else
                v.addElement(new Double(0));



     // The sum of A00702 and A00802 is scaled by 1/100, so 50 and 30 give 0.8.
     v.addElement(new Double((getDoubleValue("A00702")+getDoubleValue("A00802"))/100));

     double nsoc = getSociNew(3);

     v.addElement(new Double(nsoc));

     double nffam = getSociFam(3);

     v.addElement(new Double(nffam));

     // CvProd is capped at 60000, then cps1 is capped at 5000, 6000, 7000, 10000 and 15000. With
     // cps1 = 8000 the five cps1 elements are 5000, 6000, 7000, 8000, 8000.
     double amm5 = 5000;
     double min1 = min(cvprod,60000);
     v.addElement(new Double(min1));

     amm5 = 5000;
     double min2 = min(cps1,amm5);
     v.addElement(new Double(min2));

     amm5 = 6000;
     double min4 = min(cps1,amm5);
     v.addElement(new Double(min4));

     amm5 = 7000;
     double min5 = min(cps1,amm5);
     v.addElement(new Double(min5));

     amm5 = 10000;
     double min6 = min(cps1,amm5);
     v.addElement(new Double(min6));

     amm5 = 15000;
     double min7 = min(cps1,amm5);
     v.addElement(new Double(min7));

     v.addElement(new Double(getSommaUnitaLocali("B00301")));
     v.addElement(new Double(getSommaUnitaLocali("B00501")));
     v.addElement(new Double(getDoubleValue("D07101")));
     v.addElement(new Double(getDoubleValue("E00601")));
     v.addElement(new Double(getDoubleValue("E00601")+getDoubleValue("E00801")));

                            // valori ripartiti sulle unita' locali dei cluster territoriali 1 e 4
                            double num1 = mobiliPow05;
                            // Gives the share of a value attributed to territorial clusters 1 and
                            // 4: the value times (clusterG[1] + clusterG[4]) divided by the number
                            // of filled-in units. For example, value 100 with clusterG[1] = 1,
                            // clusterG[4] = 1 and 4 units gives 50. With no filled-in units the
                            // whole value is used if either cluster is positive, and 0 otherwise.
                            // clusterG needs at least five entries; otherwise the index throws and
                            // the catch returns the vector built so far.
                            double nTerrDiff1 = 0.0;
                            double den1 = getUnitaLocaliCompilate(nomiUL);

                            if(den1 == 0.0 && (clusterG[1]>0.0 || clusterG[4]>0.0))
                                nTerrDiff1 = num1;
                            else if(den1>0.0)
                                nTerrDiff1 = num1*(clusterG[1]+clusterG[4])/den1;
                            else
                                nTerrDiff1 = 0.0;

                            v.addElement(new Double(nTerrDiff1));


                            // The same share, applied to the 0.4 power of the assets.
                            double num2 = mobiliPow04;
                            double nTerrDiff2 = 0.0;
                            double den2 = getUnitaLocaliCompilate(nomiUL);

                            if(den2 == 0.0 && (clusterG[1]>0.0 || clusterG[4]>0.0))
                                nTerrDiff2 = num2;
                            else if(den2>0.0)
                                nTerrDiff2 = num2*(clusterG[1]+clusterG[4])/den2;
                            else
                                nTerrDiff2 = 0.0;


                            v.addElement(new Double(nTerrDiff2));


                            // The same share, applied to the raw D07101 value.
                            double num3 = getDoubleValue("D07101");
                            double nTerrDiff3 = 0.0;
                            double den3 = getUnitaLocaliCompilate(nomiUL);

                            if(den3 == 0.0 && (clusterG[1]>0.0 || clusterG[4]>0.0))
                                nTerrDiff3 = num3;
                            else if(den3>0.0)
                                nTerrDiff3 = num3*(clusterG[1]+clusterG[4])/den3;
                            else
                                nTerrDiff3 = 0.0;

                            v.addElement(new Double(nTerrDiff3));

    }
   catch(Exception e)
     {
       // Only logged; the caller receives whatever elements were appended before the failure.
       MetodiUtili.logEccezioni(e);
     }


    return v;
  }

}
