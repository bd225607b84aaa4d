/*
 * Feeds a calculation for nine homogeneous groups. It passes the input table to the Calcolo parent
 * and builds two Vectors of Doubles through inherited accessors. getAD collects per-record
 * figures, mostly copied D fields plus a few slots split around a threshold. getRegressione
 * derives revenue, cost and logarithm terms and weights them by territorial cluster counts.
 * Element position carries the meaning in both Vectors, and getRegressione reads its own elements
 * 0 and 2 back, so the order of addElement calls must be kept. Any exception is logged and the
 * Vector built so far is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUM07U extends Calcolo{

    public CalcoloUM07U(Hashtable inputVars) {
        super(inputVars);
    }

    /**
     * A new array is built on each call; entries are matched to groups by position, so reordering
     * them changes which group each index describes.
     */
    public String[] getDescrizioniGruppiOmogenei(){
        String[] str = { 
              "Negozi con vendita prevalente di filati per maglieria",
              "Mercerie con vendita prevalente di articoli di biancheria personale e calze che si approvvigionano da commercianti all'ingrosso",
              "Mercerie tradizionali di piccole dimensioni",
              "Mercerie con vendita prevalente di tessuti per l'arredamento e biancheria per la casa",
              "Mercerie di piu' grandi dimensioni con assortimento despecializzato",
              "Mercerie di medie dimensioni",
              "Mercerie con vendita prevalente di linee di biancheria personale e calze che si approvvigionano da ditte produttrici",
              "Mercerie con vendita prevalente di maglieria, camicie ed altri capi di abbigliamento",
              "Mercerie con vendita prevalente di tessuti e foderami per confezioni"};
    return str;
  }
    
    /**
     * Builds twenty values in a fixed order; a failure midway leaves the Vector shorter, not
     * padded with zeros.
     */
    public Vector getAD(){
      Vector ad = new Vector();
      try
      {
          final double uno = 1.0;
          NumeroAddetti n = NumeroAddetti.getInstance(uno);


          double noAddettiFormula5;
          // Element 0 is the worker count from FORMULA_3 when isCodFisc is true, otherwise from
          // FORMULA_8. It is added as returned, with no minimum applied.
          if(isCodFisc())
          {
            noAddettiFormula5 = n.calcola(n.FORMULA_3,getPosizione(),1.0);
            ad.addElement(new Double(noAddettiFormula5));
          }else
          {
            noAddettiFormula5 = n.calcola(n.FORMULA_8,getPosizione(),1.0);
            ad.addElement(new Double(noAddettiFormula5));
          }

          ad.addElement(new Double(getSommaUnitaLocali("B00401")));

          ad.addElement(new Double(getSommaUnitaLocali("B00501")));

          ad.addElement(new Double(getDoubleValue("D00101")));

          ad.addElement(new Double(getDoubleValue("D00201")));

          // Elements 5 and 6 split D00301 around the threshold 20. It goes into the first slot
          // only when it is below 20 and D00501 is at least 20, and into the second only in the
          // opposite case; both slots are 0 when the two values fall on the same side. Example:
          // D00301 = 15 and D00501 = 30 give 15, then 0.
          if(getDoubleValue("D00301")<20.0 && getDoubleValue("D00501")>=20.0)
            ad.addElement(new Double(getDoubleValue("D00301")));
          else
            ad.addElement(new Double(0.0));

          if(getDoubleValue("D00301")>=20.0 && getDoubleValue("D00501")<20.0)
            ad.addElement(new Double(getDoubleValue("D00301")));
          else
            ad.addElement(new Double(0.0));

          ad.addElement(new Double(getDoubleValue("D00401")));

          // Elements 8 and 9 split D00501 the same way, but test the sum D00501 + D00401 against
          // D00301. Example: D00401 = 5, D00501 = 10 and D00301 = 25 give a sum of 15, so the
          // first slot gets 10 and the second gets 0.
          if(getDoubleValue("D00501")+getDoubleValue("D00401")<20.0 && getDoubleValue("D00301")>=20.0)
              ad.addElement(new Double(getDoubleValue("D00501")));
          else
              ad.addElement(new Double(0.0));

          if(getDoubleValue("D00501")+getDoubleValue("D00401")>=20.0 && getDoubleValue("D00301")<20.0)
              ad.addElement(new Double(getDoubleValue("D00501")));
          else
              ad.addElement(new Double(0.0));

          ad.addElement(new Double(getDoubleValue("D00601")));

          ad.addElement(new Double(getDoubleValue("D00701")));

          ad.addElement(new Double(getDoubleValue("D00801")));

          ad.addElement(new Double(getDoubleValue("D00901")));

          ad.addElement(new Double(getDoubleValue("D01001")));
          
          ad.addElement(new Double(getDoubleValue("D01301")));
          
          ad.addElement(new Double(getDoubleValue("D01401")));

          ad.addElement(new Double(getDoubleValue("D01901")));
          
          ad.addElement(new Double(getDoubleValue("D02001")));
         
          ad.addElement(new Double(getDoubleValue("D02301")));
         
       }
      catch(Exception e)
      {
        MetodiUtili.logEccezioni(e);
      }
      return ad;
    }


                    
    public Vector getRegressione(){
      Vector regressori = new Vector();
    try
    {
      String[] flussiAttraversamentoTerr = {"B00401"};
      // Cluster counts for units with B00401, read from comtr.txt; indexes 0 to 6 are used below.
      // The array is passed to impostaTerrPonderata before the four-argument overload fills
      // arrayClusterTerr.
      double clustersTerritoriali[]  = getClustersTerritoriali("comtr.txt", flussiAttraversamentoTerr,false,false);
      impostaTerrPonderata(clustersTerritoriali);
      arrayClusterTerr = getClustersTerritoriali("comtr.txt","B00101",flussiAttraversamentoTerr,"comunale");
      
      double abbattF12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);

          // Negative totals are clamped to 0, so the scaled regressors below never start from a
          // negative revenue.
          double ric_tot = Math.max(0.0,
              CalcoliUtili.getCvProd(getPosizione())+
              CalcoliUtili.getEsistenzeUltraArt93(getPosizione())-
              CalcoliUtili.getRimanenzeUltraArt93(getPosizione()));
          regressori.addElement(new Double(ric_tot));

          double vAggiuntoNetto = CalcoliUtili.getSpeseAcquistiServizi(getPosizione())+
              CalcoliUtili.getAltriCostiServizi(getPosizione())+
              CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione())+
              abbattF12;

          regressori.addElement(new Double(vAggiuntoNetto));

          // The added 10 keeps the argument at 10 when revenue and costs are zero, giving 1.0. A
          // cost sum negative enough to bring the argument to zero or below yields -Infinity or
          // NaN.
          regressori.addElement(new Double(Math.log10(ric_tot+10.0+vAggiuntoNetto)));

          double beniStrumentaliMax = max(CalcoliUtili.getBeniStrumentaliMobili(posizione),0.0);
          regressori.addElement(new Double(beniStrumentaliMax));
                
          double addetti = getSociNew(3) +getColNew(3);
          regressori.addElement(new Double(addetti));
                
        
      double numUnitaLoc = getUnitaLocaliCompilate(new String[]{"B00101"});
        
      // Elements 5 to 9 scale element 0 or element 2 by the share of compiled units lying in given
      // clusters; a unit count of zero adds 0 instead of dividing. Example: revenue 100000,
      // clusters[0] = 2, clusters[3] = 1 and four units give 100000 × 3 / 4 = 75000.
      if(numUnitaLoc!=0)
        regressori.addElement(new Double(((Double)regressori.elementAt(0)).doubleValue()*(clustersTerritoriali[0]+clustersTerritoriali[3])/numUnitaLoc));
      else
        regressori.addElement(new Double(0));

      if(numUnitaLoc!=0)
        regressori.addElement(new Double(((Double)regressori.elementAt(0)).doubleValue()*(clustersTerritoriali[2]+clustersTerritoriali[4])/numUnitaLoc));
      else
        regressori.addElement(new Double(0));

      if(numUnitaLoc!=0)
        regressori.addElement(new Double(((Double)regressori.elementAt(2)).doubleValue()*(clustersTerritoriali[0]+clustersTerritoriali[3])/numUnitaLoc));
      else
        regressori.addElement(new Double(0));

      if(numUnitaLoc!=0)
        regressori.addElement(new Double(((Double)regressori.elementAt(2)).doubleValue()*(clustersTerritoriali[1]+clustersTerritoriali[6])/numUnitaLoc));
      else
        regressori.addElement(new Double(0));

      if(numUnitaLoc!=0)
        regressori.addElement(new Double(((Double)regressori.elementAt(2)).doubleValue()*(clustersTerritoriali[2]+clustersTerritoriali[4]+clustersTerritoriali[5])/numUnitaLoc));
      else
        regressori.addElement(new Double(0));

              
      String[] flussi = {"B00401"};
        getUnitaLocaliCompilate(flussi);
        // Revenue multiplied by the sum of municipal rent differentials over units with B00401,
        // located through B00101.
        regressori.addElement(new Double(ric_tot*getSommaDifferenzialiComunali(IConstMotore.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI, "B00101", flussi)));
              
      // D01901 is applied as a percentage of element 0: with D01901 = 40, 40% of the revenue is
      // added.
      regressori.addElement(new Double(((Double)regressori.elementAt(0)).doubleValue()*getDoubleValue("D01901")/100 ));

    }
    catch(Exception e){
            MetodiUtili.logEccezioni(e);
    }
    return regressori;
  }
}
