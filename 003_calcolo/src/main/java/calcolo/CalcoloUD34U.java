/*
 * Builds two numeric input vectors and a list of eight group descriptions from the declaration
 * data in the inherited posizione table. getAD reads fields one by one or adds a few of them
 * together. getRegressione derives cost, asset and territorial terms, and reads its own element 4
 * back to build a later term. Both vectors are plain Vectors of Doubles filled only by appending,
 * so each value is known only by its position. Each vector method logs any exception and returns
 * what it had appended up to that point.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;


/**
 * Adds no fields of its own; every method reads the posizione table passed to the constructor
 * through inherited helpers.
 */
public class CalcoloUD34U extends Calcolo{


  public CalcoloUD34U(Hashtable posizione) {
    super(posizione);
  }


  /**
   * Builds a new array on every call; indices 0 to 7 hold the eight descriptions in a fixed order.
   */
  public String[] getDescrizioniGruppiOmogenei(){
    String[] descrizioni = new String[8];
    descrizioni[0] = "Laboratori odontotecnici che realizzano prevalentemente protesi fisse, mobili e scheletriche";
    descrizioni[1] = "Laboratori odontotecnici di piu' grandi dimensioni che realizzano prevalentemente protesi "
        + "fisse";
    descrizioni[2] = "Laboratori odontotecnici con rilevante attivita' " 
        + "di riparazione di protesi";
    descrizioni[3] = "Laboratori odontotecnici che producono protesi "
        + "ortodontiche";
    descrizioni[4] = "Laboratori odontotecnici di medie dimensioni che realizzano prevalentemente protesi"
        + " fisse";
    descrizioni[5] = "Laboratori odontotecnici monocommittenti";
    descrizioni[6] = "Laboratori odontotecnici di piu' piccole dimensioni che realizzano prevalentemente "
        + "protesi fisse";
    descrizioni[7] = "Laboratori odontotecnici che realizzano prevalentemente protesi scheletriche";
    return descrizioni;
  }



  public Vector getAD() { 
    Vector vett = new Vector();
    try {
      // Element 0 is a worker count from one of two formulas chosen by isCodFisc(): FORMULA_51
      // when it holds, FORMULA_50 otherwise. No lower bound is applied, so values below 1 pass
      // through.
      NumeroAddetti nAddTemp = NumeroAddetti.getInstance(1.0);
      double u = 0.0;
      if (isCodFisc()) {
        u = nAddTemp.calcola(nAddTemp.FORMULA_51, this.posizione);
        vett.addElement(new Double(u));
      }
      else {
        u = nAddTemp.calcola(nAddTemp.FORMULA_50, this.posizione);
        vett.addElement(new Double(u));
      }
      vett.addElement(new Double(getSommaUnitaLocali("B00401")));
      vett.addElement(new Double(getSommaUnitaLocali("B00501")));
      // Element 3 is a 0/1 flag that is 1 only when C00101 is exactly 1.0, so 2.0 or 0.5 both give
      // 0.
      if (this.getDoubleValue("C00101")==1.0) vett.addElement(new Double(1));
        else vett.addElement(new Double(0));
      vett.addElement(new Double(getDoubleValue("C00201")));
      vett.addElement(new Double(getDoubleValue("C00301")));
      vett.addElement(new Double(getDoubleValue("C00401")));
      vett.addElement(new Double(getDoubleValue("C00501")));
      vett.addElement(new Double(getDoubleValue("C00701")));
      // Elements 9 to 16 are the eight D fields in this order, and element 17 adds D01001 and
      // D01101.
      vett.addElement(new Double(getDoubleValue("D00101")));
      vett.addElement(new Double(getDoubleValue("D00201")));
      vett.addElement(new Double(getDoubleValue("D00301")));
      vett.addElement(new Double(getDoubleValue("D00401")));
      vett.addElement(new Double(getDoubleValue("D00501")));
      vett.addElement(new Double(getDoubleValue("D00701")));
      vett.addElement(new Double(getDoubleValue("D00801")));
      vett.addElement(new Double(getDoubleValue("D00901")));
      vett.addElement(new Double(getDoubleValue("D01001")+getDoubleValue("D01101")));
      vett.addElement(new Double(getDoubleValue("D01301")));
      vett.addElement(new Double(getDoubleValue("D01401")));
      vett.addElement(new Double(getDoubleValue("D01501")));
      vett.addElement(new Double(getDoubleValue("D01601")));
      vett.addElement(new Double(getDoubleValue("D01701")));
      vett.addElement(new Double(getDoubleValue("D02001")));
      vett.addElement(new Double(getDoubleValue("E00201")));
      vett.addElement(new Double(getDoubleValue("E00301")));
      // From element 26 most E terms add the 01 and 02 columns of one row, and element 28 adds two
      // rows (four fields). A vector built without an exception ends with 51 elements.
      vett.addElement(new Double(getDoubleValue("E00601")+getDoubleValue("E00602"))); 
      vett.addElement(new Double(getDoubleValue("E00701")+getDoubleValue("E00702")));
      vett.addElement(new Double(getDoubleValue("E00801")+getDoubleValue("E00802")+
                                 getDoubleValue("E00901")+getDoubleValue("E00902")));
      vett.addElement(new Double(getDoubleValue("E01001")+getDoubleValue("E01002")));
      vett.addElement(new Double(getDoubleValue("E01101")+getDoubleValue("E01102")));
      vett.addElement(new Double(getDoubleValue("E01201")+getDoubleValue("E01202")));
      vett.addElement(new Double(getDoubleValue("E01301")+getDoubleValue("E01302")));
      vett.addElement(new Double(getDoubleValue("E01401")+getDoubleValue("E01402")));
      vett.addElement(new Double(getDoubleValue("E01501")+getDoubleValue("E01502")));
      vett.addElement(new Double(getDoubleValue("E01601")+getDoubleValue("E01602")));
      vett.addElement(new Double(getDoubleValue("E01701")+getDoubleValue("E01702")));
      vett.addElement(new Double(getDoubleValue("E02001")+getDoubleValue("E02002")));
      vett.addElement(new Double(getDoubleValue("E02101")+getDoubleValue("E02102")));
      vett.addElement(new Double(getDoubleValue("E02201")+getDoubleValue("E02202")));
      vett.addElement(new Double(getDoubleValue("E02301")+getDoubleValue("E02302")));
      vett.addElement(new Double(getDoubleValue("E02401")+getDoubleValue("E02402")));
      vett.addElement(new Double(getDoubleValue("E02501")+getDoubleValue("E02502")));
      vett.addElement(new Double(getDoubleValue("E02601")+getDoubleValue("E02602")));
      vett.addElement(new Double(getDoubleValue("E02801")+getDoubleValue("E02802")));
      // Elements 45 to 48 take single fields rather than column pairs.
      vett.addElement(new Double(getDoubleValue("E02901")));
      vett.addElement(new Double(getDoubleValue("E02902_NEW")));
      vett.addElement(new Double(getDoubleValue("E03203")));
      vett.addElement(new Double(getDoubleValue("E03301_NEW")));
      vett.addElement(new Double(getDoubleValue("E03401")+getDoubleValue("E03402")));
      vett.addElement(new Double(getDoubleValue("E03501")+getDoubleValue("E03502")));
    }
    catch (Exception e) {
      MetodiUtili.logEccezioni(e);
    }
    return vett;
  } 








  public Vector getRegressione() { 
    Vector vett = new Vector();
    try {
      // Element 0 is clamped at zero: 1000 + 200 - 500 gives 700, while 100 + 0 - 300 gives 0.
      double u = Math.max(0,CalcoliUtili.getCvProd(this.posizione)+
                          CalcoliUtili.getEsistenzeUltraArt93(this.posizione)-
                          CalcoliUtili.getRimanenzeUltraArt93(this.posizione));
      vett.addElement(new Double(u));
      // Elements 1 to 3 come from getColNew, getSociNew and getSociFam, each called with 8.
      u = getColNew(8);
      vett.addElement(new Double(u));
      u = getSociNew(8);
      vett.addElement(new Double(u));
      u = getSociFam(8);
      vett.addElement(new Double(u));    
      double u1 = CalcoliUtili.getBeniStrumentaliMobili(this.posizione);
      // Both branches end as the square root of max(u1, 1500): u1 = 10000 gives 100, while u1 =
      // 900 or any non-positive value gives about 38.73.
      u = Math.max(u1,1500.0);
      if (u1>0) u = Math.pow(u,0.5);
        else u = Math.pow(1500.0,0.5);
      vett.addElement(new Double(u));
      // A positive total is passed to log10 after adding 10; zero or a negative total gives the
      // fixed value 1.0 instead.
      if (u1>0) u = log10(u1+10.0);
        else u = 1.0;
      vett.addElement(new Double(u));
      double [] valTerritoriali = getClustersTerritoriali("gentr.txt",
                                         new String[]{"B00401", "B00501"}, false, false);
      // impostaTerrPonderata receives the cluster array before entries 1 and 4 of it are read
      // below.
      impostaTerrPonderata(valTerritoriali);
      // Weights the square-root term from index 4 by clusters 1 and 4 averaged over filled-in
      // units; zero filled units gives 0.
      u1 = getUnitaLocaliCompilate(new String[]{"B00401", "B00501"});
      // Example: element 4 = 100, entries 1 and 4 equal to 1 and 0, and 2 filled units give 100 *
      // 1 / 2 = 50 for element 6.
      if (u1>0) u = ((Double)vett.elementAt(4)).doubleValue()*
          (valTerritoriali[1]+valTerritoriali[4])/u1;
        else u = 0.0;
      vett.addElement(new Double(u));
      u = CalcoliUtili.calcolaAbbattimentoF12(posizione);
      vett.addElement(new Double(u));
      // u1 now holds the service purchase total (element 8). Element 9 adds the other service
      // costs and third-party asset costs, and element 10 is the sum of elements 8 and 9.
      u1 = CalcoliUtili.getSpeseAcquistiServizi(this.posizione);
      vett.addElement(new Double(u1));
      u = CalcoliUtili.getAltriCostiServizi(this.posizione)+
          CalcoliUtili.getCostoGodBeniTerLocazione(this.posizione);
      vett.addElement(new Double(u));
      vett.addElement(new Double(u+u1));
    }
    catch (Exception e) {
      MetodiUtili.logEccezioni(e);
    }
    return vett;
  } 

}
