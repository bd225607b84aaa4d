/*
 * Builds the two input vectors for a computation driven by territorial clusters and declared
 * working time. getAD copies 29 values in a fixed order with no transformation. getRegressione
 * first looks up three cluster codes from CodiceCatastale and stores each one. It then appends
 * cost totals that include element 1 of abbattimentiProf, an hours figure, cluster-weighted and
 * activity-weighted shares of those hours, and five age-band slots. Any exception is logged and
 * the vector built so far is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/** Questa classe contiene i calcoli specifici per i Programmatori informatici
 *
 */
public class CalcoloTK27U extends Calcolo {

  public CalcoloTK27U(Hashtable vt) {
    super(vt);
  }

  /**
   * Returns two deductions, each clamped at zero. Element 0 is employee spending minus 20% of
   * X00201. Element 1 is third-party fees minus X00201 minus 30% of (B00301 + B00401 − X00201),
   * with the B values summed over every repeated sheet. Example: fees 8000, X00201 1000, B sums
   * 4000 gives 8000 − 1000 − 0.30·3000 = 6100.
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
      double B00301=0, B00401=0;
      for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
        double altriCostiServ = getDoubleValueQuadroMultiplo("B00301",i);
        B00301 += altriCostiServ;
        double altriCostiMP = getDoubleValueQuadroMultiplo("B00401",i);
        B00401 += altriCostiMP;
      }
      double servizi = CalcoliUtili.getCompensiTerziG(posizione);
      double costoGen = servizi - getDoubleValue("X00201") - 0.30*(B00301+B00401-getDoubleValue("X00201"));
      if (costoGen > 0) abbattimenti[1] = costoGen;
    }
    catch (Exception e){
      MetodiUtili.logEccezioni(e);
    }
    return abbattimenti;
  }

  public String[] getDescrizioniGruppiOmogenei(){
    String[] dg = {
      "Consulenti per aziende di informatica",
      "Sistemisti/esperti in sicurezza informatica",
      "Consulenti/programmatori per il comparto industriale",
      "Consulenti per il comparto dei servizi",
      "Consulenti per la pubblica amministrazione",
      "Programmatori per aziende informatiche",
      "Esperti in robotica",
      "Sviluppo siti web",
      "Acquisizione ed elaborazione dati",
      "Docenti/programmatori per soggetti privati",
      "Docenti per enti e societa'",
      "Elaborazione grafica",
      "Programmatori per societa'"
    };
    return dg;
  }

  /**
   * Element positions follow the order of the addElement calls, so inserting or moving a field
   * shifts every later position.
   */
  public Vector getAD() {
    Vector vt=new Vector();
    double C18=0;
    double C29=0;
    try {
      vt.addElement(new Double(getDoubleValue("D00201")));
      vt.addElement(new Double(getDoubleValue("D00801")));
      vt.addElement(new Double(getDoubleValue("D01001")));
      vt.addElement(new Double(getDoubleValue("D01002")));
      vt.addElement(new Double(getDoubleValue("D01101")));
      vt.addElement(new Double(getDoubleValue("D01401")));
      vt.addElement(new Double(getDoubleValue("D01501")));
      vt.addElement(new Double(getDoubleValue("D02002")));
      vt.addElement(new Double(getDoubleValue("D02101")));
      vt.addElement(new Double(getDoubleValue("D02102")));
      vt.addElement(new Double(getDoubleValue("D02201")));
      vt.addElement(new Double(getDoubleValue("D02202")));
      vt.addElement(new Double(getDoubleValue("D02401")));
      vt.addElement(new Double(getDoubleValue("D02402")));
      vt.addElement(new Double(getDoubleValue("D02601")));
      vt.addElement(new Double(getDoubleValue("D02602")));
      vt.addElement(new Double(getDoubleValue("D03301")));
      vt.addElement(new Double(getDoubleValue("D03401")));
      vt.addElement(new Double(getDoubleValue("D03501")));
      vt.addElement(new Double(getDoubleValue("D03601")));
      vt.addElement(new Double(getDoubleValue("D04101")));
      vt.addElement(new Double(getDoubleValue("D04301")));
      vt.addElement(new Double(getDoubleValue("D04501")));
      vt.addElement(new Double(getDoubleValue("D04601")));
      vt.addElement(new Double(getDoubleValue("D05001")));
      vt.addElement(new Double(getDoubleValue("D05201")));
      vt.addElement(new Double(getDoubleValue("D05401")));
      vt.addElement(new Double(getDoubleValue("D05501")));
      vt.addElement(new Double(getDoubleValue("D05701")));
    }
    catch (Exception e) {
      MetodiUtili.logEccezioni(e);
    }
    return vt;
  }

  /**
   * The output order is: services and staff costs, consumption, other costs, their sum C8, the
   * grand total, hours, C29, d051, d053, then five age-band slots, 14 values in all.
   */
  public Vector getRegressione(){
    Vector vt=new Vector();
    double quadroA=0;
    double quadroB=0;
    try {
      int c1=0, c2=0, c3=0;
      // Reperimento e setting cluster territoriali
      int clusterGenerale = getClusterTerritoriale("gentr.txt",getStringValue("CodiceCatastale"),0);
      setValueInAlvirexModel("ClusterGenerale",clusterGenerale);
      addTerr(getModel("ClusterGenerale"));
      int clusterSpecifico1 = getClusterTerritoriale("sgprovtr.txt",getStringValue("CodiceCatastale"),1);
      setValueInAlvirexModel("ClusterSpecifico1",clusterSpecifico1);
      addTerr(getModel("ClusterSpecifico1"));
      int clusterSpecifico2 = getClusterTerritoriale("sg50treg.txt",getStringValue("CodiceCatastale"),3);
      setValueInAlvirexModel("ClusterSpecifico2",clusterSpecifico2);
      addTerr(getModel("ClusterSpecifico2"));
      double B00301=0, B00401=0;
      for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
        double altriCostiMPS = getDoubleValueQuadroMultiplo("B00301",i);
        B00301 += altriCostiMPS;
        double altriCostiMP = getDoubleValueQuadroMultiplo("B00401",i);
        B00401 += altriCostiMP;
      }
      // Without isCodFisc the age stays 0, and the age-band slots below are 0 anyway because each
      // also tests isCodFisc.
      double etaI = 0;
      if (isCodFisc())
        etaI = max(0,new Double(getAnno()).doubleValue()-1-getDoubleValue("AnnoInizioAtt"));
      else
        etaI = 0;
      // Only element 1, the services deduction, is used here.
      double[] abbattimentiArr = abbattimentiProf();
      double spesePrest = CalcoliUtili.getSpeseLavDipG(posizione)+
                          CalcoliUtili.getSpeseCoCoCoG(posizione)+
                          abbattimentiArr[1];
      vt.addElement(new Double(spesePrest));
      double consumi = CalcoliUtili.getConsumiG(posizione);
      vt.addElement(new Double(consumi));
      double altriCosti=CalcoliUtili.getAltreSpeseG(posizione);
      vt.addElement(new Double(altriCosti));
      double C8 = consumi+altriCosti;
      vt.addElement(new Double(C8));
      vt.addElement(new Double(spesePrest+C8));
      // Without isCodFisc the weekly hours are divided by A00501 before the 40-hour cap, then
      // scaled back at d063.
      double d061=0;
      if (isCodFisc())
        d061 = min(40,getDoubleValue("OreLavSett"))/40;
      else
        d061 = min(40,getDoubleValue("OreLavSett")/getDoubleValue("A00501"))/40;
      // A zero or NaN ratio, for example 0/0 when both OreLavSett and A00501 are 0, becomes 1, so
      // missing input counts as a full 40 hours.
      if (d061 == 0 || Double.isNaN(d061)) d061 = 1;
      double d062 = 0;
      if (isCodFisc())
        d062 = min(45,getDoubleValue("SettLav"))/45;
      else
        d062 = min(45,getDoubleValue("SettLav")/getDoubleValue("A00501"))/45;
      // The same fallback applies to weeks, giving 45.
      if (d062 == 0 || Double.isNaN(d062)) d062 = 1;
      // Hours are 40·45 scaled by both ratios. Example: d061 = 0.5 and d062 = 1 give 900; without
      // isCodFisc and with A00501 = 2 they give 1800.
      double d063 = d061*d062*40*45;
      if (!isCodFisc())
        d063 *= getDoubleValue("A00501");
      double ore = d063+getDoubleValue("MaggiorTempo");
      vt.addElement(new Double(ore));
      // Each cluster whose code is 2 or 5 adds its own percentage of the hours. Example: 1800
      // hours, clusterGenerale = 2 and D02801 = 10 add 180.
      double C29 = 0;
      if (clusterGenerale == 2 || clusterGenerale == 5)
        C29 += getDoubleValue("D02801")*ore/100;
      if (clusterSpecifico1 == 2 || clusterSpecifico1 == 5)
        C29 += getDoubleValue("D02901")*ore/100;
      if (clusterSpecifico2 == 2 || clusterSpecifico2 == 5)
        C29 += getDoubleValue("D03001")*ore/100;
      vt.addElement(new Double(C29));
      double d051;
      // d051 is the hours times D05101's share of the nine values D05001 to D05801. Example: 1800
      // hours with D05101 = 30 out of a total of 100 gives 540. The > 0 test leaves 0 when D05101
      // is not positive.
      if (getDoubleValue("D05101") > 0){
        d051 = ore*getDoubleValue("D05101")/(getDoubleValue("D05001")+
                                   getDoubleValue("D05101")+
                                   getDoubleValue("D05201")+
                                   getDoubleValue("D05301")+
                                   getDoubleValue("D05401")+
                                   getDoubleValue("D05501")+
                                   getDoubleValue("D05601")+
                                   getDoubleValue("D05701")+
                                   getDoubleValue("D05801"));
      }
      else
        d051 = 0;
      vt.addElement(new Double(d051));
      double d053;
      // Same share rule for D05301.
      if (getDoubleValue("D05301") > 0){
        d053 = ore*getDoubleValue("D05301")/(getDoubleValue("D05001")+
                                   getDoubleValue("D05101")+
                                   getDoubleValue("D05201")+
                                   getDoubleValue("D05301")+
                                   getDoubleValue("D05401")+
                                   getDoubleValue("D05501")+
                                   getDoubleValue("D05601")+
                                   getDoubleValue("D05701")+
                                   getDoubleValue("D05801"));
      }
      else
        d053 = 0;
      vt.addElement(new Double(d053));
      // The bands overlap. etaI = 3 puts the hours in slots two, three and four and 0 in slots one
      // and five.
      vt.addElement(new Double((isCodFisc() && etaI>=0 && etaI<=1) ? ore:0));
      vt.addElement(new Double((isCodFisc() && etaI>=1 && etaI<=3) ? ore:0));
      vt.addElement(new Double((isCodFisc() && etaI>=2 && etaI<=3) ? ore:0));
      vt.addElement(new Double((isCodFisc() && etaI>=2 && etaI<=5) ? ore:0));
      vt.addElement(new Double((isCodFisc() && etaI>=4 && etaI<=5) ? ore:0));
    }
    catch (Exception e) {
      MetodiUtili.logEccezioni(e);
    }
    return vt;
  }

}
