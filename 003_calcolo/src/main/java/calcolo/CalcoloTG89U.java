/*
 * Builds the structural and regression vectors for one position and supplies eight group labels.
 * Doubles are appended in a fixed order, so each index carries one variable. getRegressione does
 * no territorial cluster setup. It reads values through CalcoliUtili and also stores CvProd,
 * CostoProdSer, SpeseAcqSer, SpeseLavDip and Beni in the model via setValueInAlvirexModel. Both
 * builders log any exception and return what they appended so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG89U extends Calcolo {
   public CalcoloTG89U (Hashtable inputPosizione){
    super(inputPosizione);
  }

  /**
   * Element 0 is the worker count from NumeroAddetti (FORMULA_1 when isCodFisc holds, otherwise
   * FORMULA_6), floored at 1 so that 0.4 becomes 1.0. Element 2 is 1.0 when controlloCampoMagZero
   * holds for B00601 with 1.0 and B00301, and 0 otherwise.
   */
  public Vector getAD()throws Exception{
    Vector v = new Vector();
     try{
       NumeroAddetti nad = NumeroAddetti.getInstance(1.0);


      double numero = 0.0;
        if(isCodFisc())
            numero = nad.calcola(nad.FORMULA_1, getPosizione());
        else
            numero = nad.calcola(nad.FORMULA_6, getPosizione());
        if (numero < 1)
            numero = 1;
        v.addElement(new Double(numero));
        v.addElement(new Double(getSommaUnitaLocali("B00301")));
        if(controlloCampoMagZero("B00601",1.0,"B00301"))
            v.addElement(new Double(1.0));
        else
            v.addElement(new Double(0));

      v.addElement(new Double(getDoubleValue("D00101")));
      // D00401 and D00501 enter as one summed element.
      double oneri1 = (getDoubleValue("D00401") + getDoubleValue("D00501"));
      v.addElement(new Double(oneri1));
      double planimetria =  getDoubleValue("D02001");
       v.addElement(new Double(planimetria));
      double moduliF = getDoubleValue("D02301");
      v.addElement(new Double(moduliF));



      double E00101 = (getDoubleValue("E00101"));
      v.addElement(new Double(E00101));
      double E00201 = (getDoubleValue("E00201"));
      v.addElement(new Double(E00201));

    }
    catch(Exception e)
      {
        MetodiUtili.logEccezioni(e);
      }
    return v;
  }

  public String [] getDescrizioniGruppiOmogenei(){

      // Eight labels, in the order marked by the trailing numbers.
      String[] nomiGruppi = { "Copisterie di piccole dimensioni",//1
                             "Copisterie di medie dimensioni",//2
                             "Copisterie specializzate nel servizio a professionisti e studi professionali",//3
                             "Imprese specializzate nella trascrizione da nastri o da dischi",//4
                             "Centri stampa di grandi dimensioni",//5
                             "Copisterie localizzate in zona universitaria/polo scolastico",//6
                             "Copisterie con vendita di articoli di cartoleria, per ufficio, ecc.",//7
                             "Imprese specializzate nei servizi di dattilografia, impaginazione, fotocomposizione"};//8

     return nomiGruppi;
   }

  public Vector getRegressione() throws Exception{
    Vector v = new Vector();

    try{
            double cvprod = CalcoliUtili.getCvProdCond(getPosizione());
            v.addElement(new Double(cvprod));
            setValueInAlvirexModel("CvProd",cvprod);

            setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(getPosizione()));

            double sas = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
            v.addElement(new Double(sas));
            setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));  //spese acquisti di servizi

            // cps1 is always getCvProse. When getCvProd is negative, however, the appended element
            // is the service-purchase cost, and the sum below becomes lav_dip plus that cost
            // instead of cps1 + lav_dip.
            double cps1 = CalcoliUtili.getCvProse(getPosizione());
            if(CalcoliUtili.getCvProd(getPosizione()) < 0.0)
                v.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));
            else
                v.addElement(new Double(cps1));

            double acs = CalcoliUtili.getAltriCostiServizi(getPosizione());
            v.addElement(new Double(acs));

            double lav_dip = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
            v.addElement(new Double(lav_dip));

            setValueInAlvirexModel("SpeseLavDip",lav_dip);

            double sp= cps1 + lav_dip;
            if(CalcoliUtili.getCvProd(getPosizione()) < 0.0)
                v.addElement(new Double(lav_dip + CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));
             else
                v.addElement(new Double(sp));

            // Appends the 0.5, 0.7, 0.8 and 0.9 powers of the movable-asset value, each 0 for
            // non-positive values so that Math.pow never yields NaN.
            double mobili = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
            if (mobili> 0)
            {
                double appoggio = java.lang.Math.pow(mobili,0.5);
                v.addElement(new Double(appoggio));
            }
            else
                v.addElement(new Double(0));

            setValueInAlvirexModel("Beni",CalcoliUtili.getStock(getPosizione()));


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

     // (A01102 + A01202) / 100, so 120 and 80 give 2.0.
     v.addElement(new Double((getDoubleValue("A01102")+getDoubleValue("A01202"))/100));

     double nsoc = getSociNew(1);

     v.addElement(new Double(nsoc));

     double nffam = getSociFam(1);

     v.addElement(new Double(nffam));

     // CvProd is capped at four levels: with cvprod = 12000 the elements are 3000, 3500, 10000,
     // 12000.
     v.addElement(new Double(min(cvprod,3000)));
     v.addElement(new Double(min(cvprod,3500)));
     v.addElement(new Double(min(cvprod,10000)));
     v.addElement(new Double(min(cvprod,15000)));


   }
   catch(Exception e)
     {
       // Only logged; the caller receives the elements appended before the failure.
       MetodiUtili.logEccezioni(e);
     }

    return v;
  }
}
