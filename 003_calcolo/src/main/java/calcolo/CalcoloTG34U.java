/*
 * Computes one record's inputs for a calculation built on Calcolo and returns them as ordered
 * Vectors of Doubles. getAD reads record fields and sums over the local-unit sections into a
 * 32-element vector of values and flags. getRegressione returns a 20-element vector of regression
 * terms and also writes many of them into the model through setValueInAlvirexModel. The private
 * helpers turn the repeated unit sections into weights: each valid unit's share of B00301, cluster
 * memberships looked up in gentr.txt, and a capped score from ten unit fields. Consumers depend on
 * element positions, so the order of addElement calls is part of the contract.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG34U extends Calcolo {

  /**
   * The record goes to Calcolo's constructor; every getter used below reads through the
   * superclass, and this class declares no fields of its own.
   */
  public CalcoloTG34U(Hashtable record) {
    super(record);
  }

  /**
   * The array index is the group number given in the trailing comments, 0 to 14; a new array is
   * built on each call, so a caller changing it does not affect later calls.
   */
  public String[] getDescrizioniGruppiOmogenei() {
    String[] desGruppi = {
      "Esercizi inseriti in una struttura sanitaria o in una struttura militare o in case per anziani", //0
      "Saloni di parrucchiere di medie dimensioni", //1
      "Saloni di parrucchiere con attivita\' di estetica", //2
      "Saloni con attivita\' di solarium ed estetica", //3
      "Saloni localizzati in centro commerciale al dettaglio", //4
      "Saloni con vendita di prodotti", //5
      "Imprese che operano con piu\' di un salone", //6
      "Saloni di parrucchiere e/o barbiere per uomo di piccole dimensioni", //7
      "Saloni di parrucchiere di piccole dimensioni", //8
      "Saloni in franchising", //9
      "Saloni in franchising di piu\' grandi dimensioni", //10
      "Saloni di parrucchiere di grandi dimensioni", //11
      "Esercizi in uso promiscuo con l\'abitazione", //12
      "Saloni di barbiere di medie dimensioni", //13
      "Saloni di parrucchiere di medio-grandi dimensioni" //14
    };
    return desGruppi;
  }

  public Vector getAD() {
    Vector v = new Vector();
    try {

      // This count decides which unit block is filled: 1 fills elements 1 to 3 and 6, above 1
      // fills elements 7 to 10, and 0 leaves both blocks at 0.
      double unCompilate = getUnitaLocaliCompilate(new String[] {"B00501"});

      // Element 0 is the plain sum of the eight fields A00101 to A00801.
      v.addElement(new Double(this.getDoubleValue("A00101") + this.getDoubleValue("A00201") +
                                                                                  this.getDoubleValue(
                                                                                                      "A00301") +
                                                                                  this.getDoubleValue(
                                                                                                      "A00401") +
                                                                                  this.getDoubleValue(
                                                                                                      "A00501") +
                                                                                  this.getDoubleValue(
                                                                                                      "A00601") +
                                                                                  this.getDoubleValue(
                                                                                                      "A00701") +
                                                                                  this.getDoubleValue(
                                                                                                      "A00801")));
      // Elements 1 to 3 hold the unit sums of B00501, B00601 and B00701 only for a single filled
      // unit.
      if (unCompilate == 1) {
        v.addElement(new Double(getSommaUnitaLocali("B00501")));
      }
      else {
        v.addElement(new Double(0));
      }
      if (unCompilate == 1) {
        v.addElement(new Double(getSommaUnitaLocali("B00601")));
      }
      else {
        v.addElement(new Double(0));
      }
      if (unCompilate == 1) {
        v.addElement(new Double(getSommaUnitaLocali("B00701")));
      }
      else {
        v.addElement(new Double(0));
      }
      // Element 4 is a flag that needs isMonopunto on B00501 and a conditional unit sum of B01201
      // over B00501 equal to 2; it does not test unCompilate itself.
      if (this.isMonopunto(new String[] {"B00501"}) &&
        this.getSommaCondizionataUnitaLocali("B01201", "B00501") == 2) {
        v.addElement(new Double(1));
      }
      else {
        v.addElement(new Double(0));
      }
      // Element 5 tests unCompilate <= 1, so it can also be 1 when no unit is filled, provided
      // controlloCampo accepts B01201 against 4.
      if (unCompilate <= 1 && this.controlloCampo("B01201", 4)) {
        v.addElement(new Double(1));
      }
      else {
        v.addElement(new Double(0));
      }
      // Element 6 is set only for one filled unit whose conditional sum of B01401 over B00501 is
      // exactly 1.
      if (unCompilate == 1 &&
          getSommaCondizionataUnitaLocali("B01401", "B00501") == 1) {
        v.addElement(new Double(1));
      }
      else {
        v.addElement(new Double(0));
      }
      // multiple local units
      if (unCompilate > 1) {
        // Elements 7 to 10 mirror the single-unit block for several units and add B00801, which
        // the single-unit block does not carry.
        v.addElement(new Double(getSommaUnitaLocali("B00501")));
      }
      else {
        v.addElement(new Double(0));
      }
      if (unCompilate > 1) {
        v.addElement(new Double(getSommaUnitaLocali("B00601")));
      }
      else {
        v.addElement(new Double(0));
      }
      if (unCompilate > 1) {
        v.addElement(new Double(getSommaUnitaLocali("B00701")));
      }
      else {
        v.addElement(new Double(0));
      }
      if (unCompilate > 1) {
        v.addElement(new Double(getSommaUnitaLocali("B00801")));
      }
      else {
        v.addElement(new Double(0));
      }

      // Elements 11 to 28 copy eighteen D and E fields as read, in this order, which is not
      // sorted: D02701 to D02901 come before D02401 to D02601.
      v.addElement(new Double(getDoubleValue("D00401")));
      v.addElement(new Double(getDoubleValue("D00501")));
      v.addElement(new Double(getDoubleValue("D00701")));
      v.addElement(new Double(getDoubleValue("D00801")));
      v.addElement(new Double(getDoubleValue("D01001")));
      v.addElement(new Double(getDoubleValue("D01101")));
      v.addElement(new Double(getDoubleValue("D01401")));
      v.addElement(new Double(getDoubleValue("D01501")));
      v.addElement(new Double(getDoubleValue("D01601")));
      v.addElement(new Double(getDoubleValue("D02701")));
      v.addElement(new Double(getDoubleValue("D02801")));
      v.addElement(new Double(getDoubleValue("D02901")));
      v.addElement(new Double(getDoubleValue("D02401")));
      v.addElement(new Double(getDoubleValue("D02501")));
      v.addElement(new Double(getDoubleValue("D02601")));
      v.addElement(new Double(getDoubleValue("D00201")));
      v.addElement(new Double(getDoubleValue("E00101")));
      v.addElement(new Double(getDoubleValue("E00201")));
      // Element 29, with D00401 at 0 and D00501 at 3: D02701 and D02801 both 0 gives 1; D02701 at
      // 4 gives 4; D02701 at 0 with D02801 at 2 matches neither branch and gives 0.
      if (getDoubleValue("D00401") == 0 && getDoubleValue("D00501") > 0 &&
          getDoubleValue("D02701") + getDoubleValue("D02801") == 0) {
        v.addElement(new Double(1));
      }
      else if (getDoubleValue("D00401") == 0 &&
               getDoubleValue("D00501") > 0 &&
               getDoubleValue("D02701") > 0) {
        v.addElement(new Double(getDoubleValue("D02701")));
      }
      else {
        v.addElement(new Double(0));
      }
      // Element 30 repeats E00101 under the same D00401 and D00501 condition as element 29, else
      // 0.
      if (getDoubleValue("D00401") == 0 && getDoubleValue("D00501") > 0) {
        v.addElement(new Double(getDoubleValue("E00101")));
      }
      else {
        v.addElement(new Double(0));
      }
      // Element 31 is a flag for D01101 and E00601 both positive.
      if (getDoubleValue("D01101") > 0 && getDoubleValue("E00601") > 0) {
        v.addElement(new Double(1));
      }
      else {
        v.addElement(new Double(0));
      }

    }
    catch (Exception ex) {
      // After an exception the returned vector holds only the elements added before it, so both
      // its length and its positions fall short of the usual 32.
      MetodiUtili.logEccezioni(ex);
    }
    return v;
  }

  /**
   * Elements 0 to 5 are three cost amounts, each followed by its log10. Later elements read them
   * back by position (0 to 4), so inserting an element earlier shifts those references.
   */
  public Vector getRegressione() {
    Vector appoggio = new Vector();
    try {

      // iz is the record's cluster from gentr.txt based on B00501; elements 16 to 19 compare it
      // with 2 and 5.
      double iz = getCluster("gentr.txt", new String[] {"B00501"}, false, false);
      // The value is stored in the model before getModel reads it back for addTerr, so these two
      // steps must keep this order.
      setValueInAlvirexModel("ClusterGenerale", iz);
      this.addTerr(getModel("ClusterGenerale"));

      double A26 = getUnitaLocaliCompilate(new String[] {"B00501"});

      // peso1 is the score average over valid units weighted by their B00301 share. peso2 and
      // peso5 are the B00301 shares of the valid units in clusters 2 and 5, and peso25 is their
      // sum.
      double peso1 = getPesoTariffe();
      double peso2 = getPesoKw(2);
      double peso5 = getPesoKw(5);
      double peso25 = getPesoKw(2) + getPesoKw(5);

      // A23 is computed once and reused for the model and element 7, but element 4 calls
      // calcolaAbbattimentoF12 again.
      double A23 = CalcoliUtili.calcolaAbbattimentoF12(posizione);

      setValueInAlvirexModel("SpeseLavDip", A23);

      // Element 0 is CvProd, also stored under that model name.
      appoggio.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));
      this.setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(posizione));
      // The log is taken only for a positive amount; zero or negative amounts give 0 instead of
      // calling log10.
      if ( ( (Double) appoggio.elementAt(0)).doubleValue() > 0) {
        appoggio.addElement(new Double(log10( ( (Double) appoggio.elementAt(0)).
              doubleValue())));
      }
      else {
        appoggio.addElement(new Double(0));
      }
      // Element 2 is CvProd plus purchase-of-services costs, and element 3 is its guarded log.
      appoggio.
          addElement(new Double( ( (Double) appoggio.elementAt(0)).doubleValue() +
                                CalcoliUtili.getSpeseAcquistiServizi(posizione)));
      if ( ( (Double) appoggio.elementAt(2)).doubleValue() > 0) {
        appoggio.addElement(new Double(log10( ( (Double) appoggio.elementAt(2)).
          doubleValue())));
      }
      else {
        appoggio.addElement(new Double(0));
      }

      // Element 4 adds the calcolaAbbattimentoF12 amount on top of element 2, and element 5 is its
      // guarded log.
      appoggio.
          addElement(new Double( ( (Double) appoggio.elementAt(0)).doubleValue() +
                                CalcoliUtili.getSpeseAcquistiServizi(posizione) +
                                CalcoliUtili.calcolaAbbattimentoF12(posizione)));

      if ( ( (Double) appoggio.elementAt(4)).doubleValue() > 0) {
        appoggio.addElement(new Double(log10( ( (Double) appoggio.elementAt(4)).
                                             doubleValue())));
      }
      else {
        appoggio.addElement(new Double(0));
      }

      // Spese Acq Servizi
      appoggio.
          addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
      // Element 6 holds the same services amount that goes into the model as SpeseAcqSer; element
      // 7 is A23.
      this.setValueInAlvirexModel("SpeseAcqSer",
                                 CalcoliUtili.getSpeseAcquistiServizi(posizione));

      // Spese Lavoro Dipendente
      appoggio.addElement(new Double(A23));
      // Elements 8 to 10 call getSociNew, getColNew and getSociFam with argument 1, and each value
      // also goes into the model.
      appoggio.addElement(new Double(getSociNew(1)));
      this.setValueInAlvirexModel("SociNewPerc",
                                 getSociNew(1));
      appoggio.addElement(new Double(getColNew(1)));
      this.setValueInAlvirexModel("ColNew",
                                 getColNew(1));
      appoggio.addElement(new Double(getSociFam(1)));
      this.setValueInAlvirexModel("SociFamPerc",
                                 getSociFam(1));

      // Beni Strumentali
      appoggio.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",
          posizione)));
      // Element 11 is VAL_BENI_STRUM read for posizione, also stored as Beni.
      this.setValueInAlvirexModel("Beni",
                                 CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",
          posizione));

      // Element 12 is the B00501 sum over all units, regardless of how many units are filled.
      appoggio.addElement(new Double(this.getSommaUnitaLocali("B00501")));
      this.setValueInAlvirexModel("Var1", this.getSommaUnitaLocali("B00501"));

      // Elements 13 and 14 scale CvProd and the CvProd-plus-services amount by peso1.
      appoggio.
          addElement(new Double( ( (Double) appoggio.elementAt(0)).doubleValue() * peso1));
      appoggio.
          addElement(new Double( ( (Double) appoggio.elementAt(2)).doubleValue() * peso1));

      // Element 15 applies a percentage: with CvProd 1000 and D01401 to D01801 equal to 10, 20, 0,
      // 5 and 5, the total 40 gives 1000 × 40 / 100 = 400.
      appoggio.addElement(new Double( ( (Double) appoggio.elementAt(0)).
                                           doubleValue() *
                                           (this.getDoubleValue("D01401") +
                                            this.getDoubleValue("D01501") +
                                            this.getDoubleValue("D01601") +
                                            this.getDoubleValue("D01701") +
                                            this.getDoubleValue("D01801")) /
                                           100));

      // The model gets the five percentages raw, not divided by 100 or multiplied by CvProd.
      this.setValueInAlvirexModel("Var2",this.getDoubleValue("D01401"));
      this.setValueInAlvirexModel("Var3",this.getDoubleValue("D01501"));
      this.setValueInAlvirexModel("Var4",this.getDoubleValue("D01601"));
      this.setValueInAlvirexModel("Var5",this.getDoubleValue("D01701"));
      this.setValueInAlvirexModel("Var6",this.getDoubleValue("D01801"));

      // weighted by territorial cluster 2
      if (A26 == 1 && iz == 2) {
        appoggio.addElement(new Double( ( (Double) appoggio.elementAt(1)).doubleValue()));
      }
      else if (A26 > 1) {
        appoggio.addElement(new Double( ( (Double) appoggio.elementAt(1)).doubleValue() * peso2));
      }
      else {
        appoggio.addElement(new Double(0));
      }

      // weighted by territorial cluster 5
      if (A26 == 1 && iz == 5) {
        appoggio.addElement(new Double( ( (Double) appoggio.elementAt(1)).doubleValue()));
      }
      else if (A26 > 1) {
        appoggio.addElement(new Double( ( (Double) appoggio.elementAt(1)).doubleValue() * peso5));
      }
      else {
        appoggio.addElement(new Double(0));
      }

      // weighted by territorial clusters 2 and 5
      if (A26 == 1 && (iz == 2 || iz == 5)) {
        appoggio.addElement(new Double( ( (Double) appoggio.elementAt(1)).doubleValue()));
      }
      else if (A26 > 1) {
        appoggio.addElement(new Double( ( (Double) appoggio.elementAt(1)).doubleValue() * peso25));
      }
      else {
        appoggio.addElement(new Double(0));
      }

      // Element 19 applies the clusters 2 and 5 rule to element 3, the log of CvProd plus
      // services, instead of element 1.
      if (A26 == 1 && (iz == 2 || iz == 5)) {
        appoggio.addElement(new Double( ( (Double) appoggio.elementAt(3)).doubleValue()));
      }
      else if (A26 > 1) {
        appoggio.addElement(new Double( ( (Double) appoggio.elementAt(3)).doubleValue() * peso25));
      }
      else {
        appoggio.addElement(new Double(0));
      }

    }
    catch (Exception ex) {
      MetodiUtili.logEccezioni(ex);
    }

    return appoggio;
  }

  /**
   * Collects the indices, from 0 to getNumeroQuadriMultipli() − 1, of units whose B00501 is
   * nonzero. Every weight helper below uses only these units.
   */
  private Vector getIndiciValidi() {
    Vector v = new Vector();
    int dim = this.getNumeroQuadriMultipli();
    for (int i = 0; i < dim; i++) {
      if (this.getDoubleValueQuadroMultiplo("B00501", i) != 0) {
        v.addElement(new Integer(i));
      }
    }
    return v;
  }

  /**
   * Sums getPeso over the valid units whose B00101 string maps to cluster iz in gentr.txt, which
   * gives their combined B00301 share.
   */
  private double getPesoKw(int iz) {
    double peso = 0;
    int dim = this.getNumeroQuadriMultipli();
    Vector v = new Vector();
    for (int i = 0; i < dim; i++) {
      if (this.getDoubleValueQuadroMultiplo("B00501", i) != 0) {
        String sigla = this.getStringValueQuadroMultiplo("B00101", i);
        int iz1 = this.getClusterTerritoriale("gentr.txt", sigla, 0);
        if (iz1 == iz) {
          v.addElement(new Integer(i));
        }
      }
    }
    for (int i = 0; i < v.size(); i++) {
      peso += getPeso( ( (Integer) v.elementAt(i)).intValue());
    }
    return peso;
  }

  /**
   * Supplies the denominator for getPeso: B00301 summed over valid units only.
   */
  private double getSommaB03() {
    Vector v = this.getIndiciValidi();
    double somma = 0;
    for (int i = 0; i < v.size(); i++) {
      int qual = ( (Integer) v.elementAt(i)).intValue();
      somma += this.getDoubleValueQuadroMultiplo("B00301", qual);
    }
    return somma;
  }

  /**
   * The sum is recomputed at every call. Example: valid units with B00301 of 30 and 10 give 0.75
   * and 0.25, and shares over all valid units add up to 1.
   */
  private double getPeso(int i) {
    return this.getDoubleValueQuadroMultiplo("B00301", i) / this.getSommaB03();
  }

  /**
   * Scores one unit from ten fields, each divided by its own cap. Example: B01501 at 42 and B01601
   * at 5.5, the rest 0, gives num 2, and the capped ratios min(2, 1) = 1 and 0.5 give (1 + 0.5) /
   * 2 = 0.75.
   */
  private double getPesoUnita(int i) {
    try {
      double peso = 0;
      // average of the capped ratios over the number of filled fields
      double num = 0;
      if (this.getDoubleValueQuadroMultiplo("B01501", i) > 0) {
        num++;
      }
      if (this.getDoubleValueQuadroMultiplo("B01601", i) > 0) {
        num++;
      }
      if (this.getDoubleValueQuadroMultiplo("B01701", i) > 0) {
        num++;
      }
      if (this.getDoubleValueQuadroMultiplo("B01801", i) > 0) {
        num++;
      }
      if (this.getDoubleValueQuadroMultiplo("B01901", i) > 0) {
        num++;
      }
      if (this.getDoubleValueQuadroMultiplo("B02001", i) > 0) {
        num++;
      }
      if (this.getDoubleValueQuadroMultiplo("B02101", i) > 0) {
        num++;
      }
      if (this.getDoubleValueQuadroMultiplo("B02201", i) > 0) {
        num++;
      }
      if (this.getDoubleValueQuadroMultiplo("B02301", i) > 0) {
        num++;
      }
      if (this.getDoubleValueQuadroMultiplo("B02401", i) > 0) {
        num++;
      }
      // A unit with none of the ten fields positive scores 1, the same as a unit at or above every
      // cap.
      if (num == 0) {
        return 1;
      }

      peso = (this.min(this.getDoubleValueQuadroMultiplo("B01501", i) / 21, 1) +
              this.min(this.getDoubleValueQuadroMultiplo("B01601", i) / 11, 1) +
              this.min(this.getDoubleValueQuadroMultiplo("B01701", i) / 15, 1) +
              this.min(this.getDoubleValueQuadroMultiplo("B01801", i) / 31, 1) +
              this.min(this.getDoubleValueQuadroMultiplo("B01901", i) / 25, 1) +
              this.min(this.getDoubleValueQuadroMultiplo("B02001", i) / 20, 1) +
              this.min(this.getDoubleValueQuadroMultiplo("B02101", i) / 46, 1) +
              this.min(this.getDoubleValueQuadroMultiplo("B02201", i) / 37, 1) +
              this.min(this.getDoubleValueQuadroMultiplo("B02301", i) / 16, 1) +
              this.min(this.getDoubleValueQuadroMultiplo("B02401", i) / 31, 1)) /
          num;
      return peso;

    }
    catch (Exception ex) {

      MetodiUtili.logEccezioni(ex);
    }
    // Reached only when an exception was logged. The case of num 0 already returns 1 above,
    // before the division.
    return 1;

  }

  /**
   * Weighted average of unit scores by B00301 share. Example: shares 0.75 and 0.25 with scores
   * 0.75 and 1 give 0.5625 + 0.25 = 0.8125.
   */
  private double getPesoTariffe() {
    double peso = 0;

    Vector v = this.getIndiciValidi();
    for (int i = 0; i < v.size(); i++) {

      int qual = ( (Integer) v.elementAt(i)).intValue();
      peso += this.getPeso(qual) * this.getPesoUnita(qual);

    }

    return peso;
  }

}
