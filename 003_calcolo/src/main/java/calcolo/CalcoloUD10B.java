/*
 * Builds, for one group of textile and home-furnishing businesses, the group descriptions, a
 * vector of indicator values read from the input record, and a vector of regression terms computed
 * from accounting figures. getAD reads fields through getDoubleValue and getSommaUnitaLocali,
 * inherited from Calcolo. getRegressione combines CalcoliUtili results for posizione with
 * territorial weighting. Vector elements carry no names, so their position is their only key:
 * inserting or reordering an element shifts every later index. Both methods log any exception and
 * return whatever was added before it.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUD10B extends Calcolo {
  
  /**
   * Hands the input table to Calcolo; no other setup happens here.
   */
  public CalcoloUD10B(Hashtable ud) {
    super(ud);
  }
 
  /**
   * Builds a new seven-entry array on each call, and the array order is the only link between a
   * description and its group index.
   */
  public String[] getDescrizioniGruppiOmogenei() {
    return new String[] {
      "Imprese con produzione focalizzata nel comparto della biancheria da letto imbottita e prodotti per l'arredamento",
      "Laboratori operanti in conto proprio specializzati nella produzione di tessile per arredamento di pregio",
      "Imprese di piu' grandi dimensioni operanti in conto terzi specializzate nella produzione di biancheria e tendaggi",
      "Imprese monocommittenti specializzate nella cucitura di biancheria",
      "Imprese di piu' grandi dimensioni operanti in conto proprio specializzate nel comparto della biancheria con ciclo produttivo parzialmente esternalizzato",
      "Laboratori in conto proprio specializzati nella produzione di tendaggi",
      "Imprese operanti in conto proprio specializzate nel comparto della biancheria",
    };
  }
  
  /**
   * With no exception the vector ends with 62 Double elements: 17 named locals, 42 inline reads
   * and the three derived values AD18 to AD20.
   */
  public Vector getAD() {
    Vector AD = new Vector();
    try {
      double AD1 = getSommaUnitaLocali("B00401");
      AD.addElement(new Double(AD1));

      double AD2 = getSommaUnitaLocali("B00601");
      AD.addElement(new Double(AD2));

      // This check and the one on AD4 turn the code in C00501 into two flags, so 1 gives (1,0), 3
      // gives (0,1) and any other value, 2 included, gives (0,0).
      double AD3 = (getDoubleValue("C00501") == 1) ? 1d : 0d;
      AD.addElement(new Double(AD3));

      double AD4 = (getDoubleValue("C00501") == 3) ? 1d : 0d;
      AD.addElement(new Double(AD4));

      double AD5 = getDoubleValue("C00201");
      AD.addElement(new Double(AD5));

      double AD6 = getDoubleValue("C00401");
      AD.addElement(new Double(AD6));

      double AD7 = getDoubleValue("C00601");
      AD.addElement(new Double(AD7));

      double AD8 = getDoubleValue("C00801");
      AD.addElement(new Double(AD8));

      double AD9 = getDoubleValue("C01401");
      AD.addElement(new Double(AD9));

      double AD10 = getDoubleValue("C01601");
      AD.addElement(new Double(AD10));

      double AD11 = getDoubleValue("C01701");
      AD.addElement(new Double(AD11));

      double AD12 = getDoubleValue("C02001");
      AD.addElement(new Double(AD12));

      double AD13 = getDoubleValue("C02101");
      AD.addElement(new Double(AD13));

      double AD14 = getDoubleValue("D00101");
      AD.addElement(new Double(AD14));

      double AD15 = getDoubleValue("D00301");
      AD.addElement(new Double(AD15));

      double AD16 = getDoubleValue("D00401");
      AD.addElement(new Double(AD16));

      double AD17 = getDoubleValue("D00701");
      AD.addElement(new Double(AD17));

      // From here values are appended without locals, so D00801 sits at zero-based index 17 and
      // each following read takes the next index.
      AD.addElement(new Double(getDoubleValue("D00801")));

      AD.addElement(new Double(getDoubleValue("D01001")));

      AD.addElement(new Double(getDoubleValue("D01102")));

      AD.addElement(new Double(getDoubleValue("D01201")));

      AD.addElement(new Double(getDoubleValue("D01301")));

      AD.addElement(new Double(getDoubleValue("D01302")));

      AD.addElement(new Double(getDoubleValue("D01401")));

      AD.addElement(new Double(getDoubleValue("D01502")));

      AD.addElement(new Double(getDoubleValue("D01503")));

      AD.addElement(new Double(getDoubleValue("D01601")));

      AD.addElement(new Double(getDoubleValue("D01602")));

      AD.addElement(new Double(getDoubleValue("D01603")));

      AD.addElement(new Double(getDoubleValue("D01701")));

      AD.addElement(new Double(getDoubleValue("D01702")));

      AD.addElement(new Double(getDoubleValue("D01703")));

      AD.addElement(new Double(getDoubleValue("D01901")));

      AD.addElement(new Double(getDoubleValue("D02001")));

      AD.addElement(new Double(getDoubleValue("D02002")));

      AD.addElement(new Double(getDoubleValue("D02003")));

      AD.addElement(new Double(getDoubleValue("D02102")));

      AD.addElement(new Double(getDoubleValue("D02202")));

      AD.addElement(new Double(getDoubleValue("D02301")));

      AD.addElement(new Double(getDoubleValue("D02302")));

      AD.addElement(new Double(getDoubleValue("D02401")));

      AD.addElement(new Double(getDoubleValue("D02402")));

      AD.addElement(new Double(getDoubleValue("D02501")));

      AD.addElement(new Double(getDoubleValue("D02502")));

      AD.addElement(new Double(getDoubleValue("D02601")));

      AD.addElement(new Double(getDoubleValue("D02602")));

      AD.addElement(new Double(getDoubleValue("D02901")));

      AD.addElement(new Double(getDoubleValue("D03201")));

      AD.addElement(new Double(getDoubleValue("D03301")));

      AD.addElement(new Double(getDoubleValue("D03401")));

      AD.addElement(new Double(getDoubleValue("D03501")));

      AD.addElement(new Double(getDoubleValue("D03601")));

      AD.addElement(new Double(getDoubleValue("D03701")));

      AD.addElement(new Double(getDoubleValue("D03801")));

      AD.addElement(new Double(getDoubleValue("D03901")));

      AD.addElement(new Double(getDoubleValue("E00301")));

      AD.addElement(new Double(getDoubleValue("E01101")));

      AD.addElement(new Double(getDoubleValue("E01801")));

      AD.addElement(new Double(getDoubleValue("E02001")));

      // Adds up the seven fields E00401 to E01001, so values 2,0,1,0,0,3,0 give 6.
      double AD18 = getDoubleValue("E00401") + getDoubleValue("E00501") +getDoubleValue("E00601") +
          getDoubleValue("E00701") +getDoubleValue("E00801") +getDoubleValue("E00901") +getDoubleValue("E01001");
      AD.addElement(new Double(AD18));
      
      double AD19 = getDoubleValue("E01401") + getDoubleValue("E01501") +getDoubleValue("E01601") + getDoubleValue("E01701");
      AD.addElement(new Double(AD19));
      
      // Flag is 1 when C01101 holds 3 or 4 and 0 for any other value.
      double AD20 = (getDoubleValue("C01101") == 3 || getDoubleValue("C01101") == 4 ) ? 1d : 0d;
      AD.addElement(new Double(AD20));
      
    }
    catch (Exception e) {
      // Filling stops at the first exception, so the returned vector may hold fewer than 62
      // elements, and a later index can be missing.
      MetodiUtili.logEccezioni(e);
    }
    return AD;
  }
  
  public Vector getRegressione() {
    Vector regressore = new Vector();
    try {

      // Adds the production figure to the opening stock and subtracts the closing stock, then
      // floors the result at zero, so 10000 + 2000 - 15000 gives 0 rather than -3000.
      double R1 = max(0,  CalcoliUtili.getCvProd(posizione) +
                      CalcoliUtili.getEsistenzeUltraArt93(posizione) -
                      CalcoliUtili.getRimanenzeUltraArt93(posizione));
      
      regressore.addElement(new Double(R1));

      // The three capped copies are appended in the order 20000, 55000, 30000, not in ascending
      // order, so R1 = 40000 yields 20000, 40000, 30000.
      double R2 = min(20000, R1);
      regressore.addElement(new Double(R2));

      double R3 = min(55000, R1);
      regressore.addElement(new Double(R3));

      double R4 = min(30000, R1);
      regressore.addElement(new Double(R4));

      // R5 is floored at 300 and is not appended itself, only its powers are; for example R5 =
      // 100000 gives R6 = 10, R7 = 100 and R8 = 1000.
      double R5 = max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 300);
      double R6 = Math.pow(R5, 0.2);
      regressore.addElement(new Double(R6));

      double R7 = Math.pow(R5, 0.4);
      regressore.addElement(new Double(R7));

      double R8 = Math.pow(R5, 0.6);
      regressore.addElement(new Double(R8));
      
      //compilazione territoriale
      String[] fieldsTestata = {"B00401","B00501","B00601","B00701"};
      // The territorial array is read from gentr.txt for the four header fields and passed to
      // impostaTerrPonderata before terr[1] and terr[4] are used below.
      double[] terr = getClustersTerritoriali("gentr.txt", fieldsTestata, false, false);
      impostaTerrPonderata(terr);
      double unitaLocaliCompilate = getUnitaLocaliCompilate(fieldsTestata);
      // Scales R6 by the share of terr[1] + terr[4] over compiled local units, giving 0 when none
      // are compiled to avoid dividing by zero; R6 = 10, a sum of 1 and 2 units give 5.
      double R9 = (unitaLocaliCompilate == 0) ? 0 : R6 * (terr[1] + terr[4])/unitaLocaliCompilate;
      regressore.addElement(new Double(R9));

      //F12
      double F12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
      // Appends the reduction from calcolaAbbattimentoF12 unchanged, between R9 and the service
      // costs.
      regressore.addElement(new Double(F12));

      double F3 = CalcoliUtili.getSpeseAcquistiServizi(posizione);
      regressore.addElement(new Double(F3));

      // F4 combines other service costs with third-party asset leasing, and the vector then gets
      // F3, F3 + F4 and F4 in that order.
      double F4 = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
      regressore.addElement(new Double(F3 + F4));
      regressore.addElement(new Double(F4));
      
      // The same year value, 1, is passed to both getSociNew and getColNew, and their two results
      // are followed by their sum.
      int anno = 1;
      double r14 = getSociNew(anno);
      regressore.addElement(new Double(r14));

      double r15 = getColNew(anno);
      regressore.addElement(new Double(r15));
      regressore.addElement(new Double(r14 + r15));

    }
    catch (Exception e) {
      // With no exception the vector holds 15 elements, and any exception leaves it shorter with
      // later positions absent.
      MetodiUtili.logEccezioni(e);
    }
    return regressore;
  }
}
