/*
 * Builds the two input vectors for one sector's computation from values read with getDoubleValue
 * and totals from CalcoliUtili. getAD turns two values into class codes from 0 to 4, then appends
 * both raw values and D01002 scaled by the largest of ten percentages. getRegressione branches on
 * tipoReddito: when it is 2 it uses abbattimentiProf and the G variants of the CalcoliUtili
 * totals, otherwise abbattimentiImp and the plain ones, and only element 1 of the deduction array
 * reaches the output. Each method catches and logs any exception, so the caller gets the elements
 * added before the failure, or zeros from the helpers.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/** Questa classe contiene i calcoli specifici per i Guide turistiche.
 *
 */
public class CalcoloTK26U extends Calcolo {

  public CalcoloTK26U(Hashtable vt) {
    super(vt);
  }

  /**
   * Returns two deductions, each clamped at zero. Element 0 is employee spending minus 20% of
   * X00201. Element 1 is the production-services total minus X00201 minus 30% of (B00401 + B00501
   * − X00201). Example: services 10000, X00201 2000, B sums 5000 gives 10000 − 2000 − 0.30·3000 =
   * 7100.
   */
  private double []abbattimentiImp(){
    // Both slots start at zero, so a negative result or an exception partway through leaves 0
    // rather than a partial value.
    double[] abbattimenti = new double[2];
    abbattimenti[0] = 0;
    abbattimenti[1] = 0;

    try{
      //prestazioni di lavoro dipendente
      double prestLavInteg = CalcoliUtili.getSpeseLavDip(posizione);
      double costoLav = prestLavInteg - 0.20*getDoubleValue("X00201");
      if (costoLav > 0) abbattimenti[0] = costoLav;

      //compensi per servizi
      double B00401=0, B00501=0;
      // Sums B00401 and B00501 over every repeated sheet; with no sheets both sums stay 0 and only
      // X00201 shapes the 30% term.
      for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
        double altriCostiServ = getDoubleValueQuadroMultiplo("B00401",i);
        B00401 += altriCostiServ;
        double altriCostiMP = getDoubleValueQuadroMultiplo("B00501",i);
        B00501 += altriCostiMP;
      }
      double servizi = CalcoliUtili.getCostoProduzioneServizi(posizione);
      double costoGen = servizi - getDoubleValue("X00201") - 0.30*(B00501+B00401-getDoubleValue("X00201"));
      if (costoGen > 0) abbattimenti[1] = costoGen;
    }
    catch (Exception e){
      MetodiUtili.logEccezioni(e);
    }
    return abbattimenti;
  }

  /**
   * Same formulas as abbattimentiImp, but it uses getSpeseLavDipG and getCompensiTerziG, the
   * totals that getRegressione uses when tipoReddito is 2.
   */
  private double []abbattimentiProf(){
    double[] abbattimenti = new double[2];
    abbattimenti[0] = 0;
    abbattimenti[1] = 0;

    try{
      //prestazioni di lavoro dipendente
      double prestLavInteg = CalcoliUtili.getSpeseLavDipG(posizione);
      double costoLav = prestLavInteg - 0.20*getDoubleValue("X00201");
      if (costoLav > 0) abbattimenti[0] = costoLav;

      //compensi per servizi
      double B00401=0, B00501=0;
      for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
        double altriCostiServ = getDoubleValueQuadroMultiplo("B00401",i);
        B00401 += altriCostiServ;
        double altriCostiMP = getDoubleValueQuadroMultiplo("B00501",i);
        B00501 += altriCostiMP;
      }
      double servizi = CalcoliUtili.getCompensiTerziG(posizione);
      double costoGen = servizi - getDoubleValue("X00201") - 0.30*(B00501+B00401-getDoubleValue("X00201"));
      if (costoGen > 0) abbattimenti[1] = costoGen;
    }
    catch (Exception e){
      MetodiUtili.logEccezioni(e);
    }
    return abbattimenti;
  }

  /**
   * The output order is: class of D01102, class of D01202, raw D01102, raw D01202, then the scaled
   * value. The classes are 0 for exactly 0, then 1, 2, 3 for the (0,25], (25,50], (50,75] bands
   * and 4 above 75; for example, 30 gives 2. A value below zero matches no test and adds no class.
   */
  public Vector getAD() throws Exception {
    Vector vt=new Vector();
    try {
      double C021 = getDoubleValue("D01102");
      double C022 = getDoubleValue("D01202");
      if (C021 == 0) vt.addElement(new Double(0));
      if (C021> 0 && C021<=25) vt.addElement(new Double(1));
      if (C021>25 && C021<=50) vt.addElement(new Double(2));
      if (C021>50 && C021<=75) vt.addElement(new Double(3));
      if (C021>75            ) vt.addElement(new Double(4));
      if (C022 == 0) vt.addElement(new Double(0));
      if (C022> 0 && C022<=25) vt.addElement(new Double(1));
      if (C022>25 && C022<=50) vt.addElement(new Double(2));
      if (C022>50 && C022<=75) vt.addElement(new Double(3));
      if (C022>75            ) vt.addElement(new Double(4));
      vt.addElement(new Double(C021));
      vt.addElement(new Double(C022));
      // The nested Math.max picks the largest of the ten values D01901 to D02801. That value is
      // used as a percentage of D01002; for example, a maximum of 40 and D01002 = 5000 append
      // 2000.
      double max = Math.max(
                     Math.max(
                       Math.max(
                         Math.max(
                           Math.max(
                             Math.max(
                               Math.max(
                                 Math.max(
                                   Math.max(
                                     getDoubleValue("D01901"),
                                   getDoubleValue("D02001")),
                                 getDoubleValue("D02101")),
                               getDoubleValue("D02201")),
                             getDoubleValue("D02301")),
                           getDoubleValue("D02401")),
                         getDoubleValue("D02501")),
                       getDoubleValue("D02601")),
                     getDoubleValue("D02701")),
                   getDoubleValue("D02801"));
      vt.addElement(new Double(getDoubleValue("D01002")*(max/100)));
    }
    catch (Exception e) {
      MetodiUtili.logEccezioni(e);
    }
    return vt;
  }

  public String[] getDescrizioniGruppiOmogenei(){
    String[] dg = {
      "Guide turistiche che presentano una tipologia di offerta prevalente",
      "Contribuenti che presentano una tipologia di offerta diversificata",
      "Accompagnatori turistici incoming",
      "Accompagnatori turistici outgoing"
    };
    return dg;
  }

  /**
   * When tipoReddito is 2 the vector gets seven values: consumption, other expenses, days, other
   * costs, their grand total and two day slots by years of activity. Any other tipoReddito gives
   * two values: days and a cost total.
   */
  public Vector getRegressione() throws Exception {
    Vector vt=new Vector();
    try {
      if (tipoReddito == 2) {
        double[] abbattimentiArr = abbattimentiProf();
        //prendo dal quadro C
        double consumi = CalcoliUtili.getConsumiG(posizione);
        vt.addElement(new Double(consumi));
        double altreSpese = CalcoliUtili.getAltreSpeseG(posizione);
        vt.addElement(new Double(altreSpese));
        //calcolo le giornate lavorate presenti nel quadro A
        double impiegoProprioOInt = getDoubleValue("D01001")+getDoubleValue("D01101")
                      +getDoubleValue("D01201") +getDoubleValue("D01301")
                      +getDoubleValue("D01401")+getDoubleValue("D01501")
                      +getDoubleValue("D01601")+getDoubleValue("D01701")
                      +getDoubleValue("D01801");
        // The day total is capped at 312 when isCodFisc holds, otherwise at 312 times A00501.
        // Example: 400 days with A00501 = 2 keeps 400 under the 624 cap, while the isCodFisc cap
        // gives 312.
        double gl1=Math.min(impiegoProprioOInt,312);
        double gl2=Math.min(impiegoProprioOInt,312*getDoubleValue("A00501"));
        double d028 = isCodFisc() ? gl1:gl2  ;
        // MaggiorGiornate is added after the cap, so the result can go above 312.
        double D028 = d028+getDoubleValue("MaggiorGiornate");
        vt.addElement(new Double(D028));
        //analisi degli altri costi
        double altrCost = CalcoliUtili.getSpeseLavDipG(posizione)+
                          CalcoliUtili.getSpeseCoCoCoG(posizione)+
                          abbattimentiArr[1];
        vt.addElement(new Double(altrCost));
        // This equals consumi + altreSpese + altrCost; it is rebuilt from the same CalcoliUtili
        // calls and deduction.
        double altriCType2 = CalcoliUtili.getConsumiG(posizione)+CalcoliUtili.getAltreSpeseG(posizione)+
                             CalcoliUtili.getSpeseLavDipG(posizione)+CalcoliUtili.getSpeseCoCoCoG(posizione)+
                             abbattimentiArr[1];
        vt.addElement(new Double(altriCType2));
        // Years of activity are the year before getAnno, minus AnnoInizioAtt and AnnoInter.
        double anno = new Double(getAnno()).doubleValue() - 1 - getDoubleValue("AnnoInizioAtt") - getDoubleValue("AnnoInter");
        // The two slots overlap. With anno = 3 both get D028; with anno = 5 only the second does;
        // without isCodFisc both are 0.
        if (isCodFisc() && anno>0 && anno<=4)
          vt.addElement(new Double(D028));
        else vt.addElement(new Double(0));
        if (isCodFisc() && anno>0 && anno<=6)
          vt.addElement(new Double(D028));
        else vt.addElement(new Double(0));
      }
      else{
        double[] abbattimentiArr = abbattimentiImp();
        //calcolo le giornate lavorate presenti nel quadro A
        double impiegoProprioOInt = getDoubleValue("D01001")+getDoubleValue("D01101")
                      +getDoubleValue("D01201") +getDoubleValue("D01301")
                      +getDoubleValue("D01401")+getDoubleValue("D01501")
                      +getDoubleValue("D01601")+getDoubleValue("D01701")
                      +getDoubleValue("D01801");
        // The cap here scales 312 by the counts read from the A fields. When isCodFisc holds it is
        // 1 + A00601 + A00701 + A00801 + A00901, so A00601 = 1 with the rest 0 gives 624.
        // Otherwise it is A00701 to A01101 with no leading 1.
        double gl1=Math.min(impiegoProprioOInt,312*(1+getDoubleValue("A00601")+
                                                    getDoubleValue("A00701")+
                                                    getDoubleValue("A00801")+
                                                    getDoubleValue("A00901")));
        double gl2=Math.min(impiegoProprioOInt,312*(getDoubleValue("A00701")+
                                                    getDoubleValue("A00801")+
                                                    getDoubleValue("A00901")+
                                                    getDoubleValue("A01001")+
                                                    getDoubleValue("A01101")));
        double d028 = isCodFisc() ? gl1:gl2  ;
        double D028 = d028+getDoubleValue("MaggiorGiornate");
        vt.addElement(new Double(D028));
        // CC can come out negative because closing stock is subtracted.
        double CC = CalcoliUtili.getCv(posizione)+
                    CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione)+
                    abbattimentiArr[1];
        double C18 = CalcoliUtili.getSpeseAcquistiServizi(posizione)+
                     (CalcoliUtili.getAltriCostiServizi(posizione)+
                     CalcoliUtili.getCostoGodBeniTerLocazione(posizione))+
                     CalcoliUtili.getSpeseLavDip(posizione);
        // A negative CC is dropped rather than subtracted. Example: CC = −500 and C18 = 3000
        // append 3000, while CC = 500 appends 3500.
        if (CC < 0)
          vt.addElement(new Double(C18));
        else
          vt.addElement(new Double(CC+C18));
      }
    }
    catch (Exception e) {
      MetodiUtili.logEccezioni(e);
    }
    return vt;
  }
}
