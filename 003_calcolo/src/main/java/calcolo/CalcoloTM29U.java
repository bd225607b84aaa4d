/*
 * Supplies the inputs of one sector calculation whose fifteen group labels are returned in
 * Italian. getAD builds a vector of direct values from form fields, and getRegressione builds a
 * vector of regression inputs from cost figures, weighted territorial ranges and percentage
 * fields. Both read values through methods inherited from Calcolo and append them in a fixed
 * order, so an entry is identified only by its position. getRegressione also records several
 * intermediate values with setValueInAlvirexModel. Each method catches any exception, logs it and
 * returns whatever was appended up to that point.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM29U extends Calcolo {

  public CalcoloTM29U(Hashtable hash) {
    super(hash);
  }

  /**
   * A new array is built on each call, always with the same fifteen labels in the same order.
   */
  public String[] getDescrizioniGruppiOmogenei() {
    return new String[] {
        "Punti vendita di medie dimensioni con offerta diversificata",
        "Punti vendita con laboratorio/falegnameria",
        "Negozi di complementi d'arredo, articoli da regalo e liste nozze",
        "Negozi affiliati a catene di franchising",
        "Negozi di poltrone e divani",
        "Negozi di mobili da ufficio",
        "Negozi di articoli in legno e plastica",
        "Punti vendita di grandi dimensioni con offerta diversificata non appartenenti a catene",
        "Catene di negozi con laboratorio/falegnameria",
        "Catene di negozi di piccole dimensioni",
        "Negozi con offerta prevalente di articoli in vimini e mobili per esterni",
        "Punti vendita di piccole dimensioni con offerta diversificata",
        "Negozi con offerta prevalente di materassi/guanciali",
        "Negozi di cucine",
        "Catene di negozi di grandi dimensioni"
    };
  }

  public Vector getAD() {
    Vector vect = new Vector();

    try {
      // Counts the local units filled in for B00101; the count decides below whether each B-field
      // value goes to the single-unit slot or to the multiple-unit slot of its pair.
      double unitaLoc = getUnitaLocaliCompilate(new String[] {
                                                "B00101"});
      vect.addElement(new Double(getDoubleValue("A00101") +
                                 getDoubleValue("A00201") +
                                 getDoubleValue("A00301") +
                                 getDoubleValue("A00401"))); //AD

      // The second entry depends on isCodFisc; when that is false, A01101 contributes one less
      // than its value, so A01101 = 3 adds 2, while A01101 = 0 takes the last branch, which omits
      // it.
      if (isCodFisc()) {
        vect.addElement(new Double(getDoubleValue("A00501") +
                                   getDoubleValue("A00701") +
                                   getDoubleValue("A00901")));   //AL
      } else if (! (isCodFisc()) && getDoubleValue("A01101") > 0) {
        vect.addElement(new Double(getDoubleValue("A01101") - 1 +
                                   getDoubleValue("A01301") +
                                   getDoubleValue("A00501") +
                                   getDoubleValue("A00901")));     //AL
      } else if (! (isCodFisc()) && getDoubleValue("A01101") == 0) {
        vect.addElement(new Double(getDoubleValue("A01301") +
                                   getDoubleValue("A00501") +
                                   getDoubleValue("A00901")));     //AL
      }

      // Cube of D00201 scaled by 100 / 1,000,000: D00201 = 20 gives 100 × 8000 / 1,000,000 = 0.8.
      vect.addElement(new Double(100 * Math.pow(getDoubleValue("D00201"), 3) /
                                 1000000));
      // D00301 reduced by D03301 read as a fraction: 50 × (1 − 0.2) = 40.
      vect.addElement(new Double(getDoubleValue("D00301") *
                                 (1 - getDoubleValue("D03301"))));
      vect.addElement(new Double(getDoubleValue("D00601")));
      vect.addElement(new Double(getDoubleValue("D00801")));
      vect.addElement(new Double(getDoubleValue("D00901")));
      vect.addElement(new Double(getDoubleValue("D01001")));
      vect.addElement(new Double(getDoubleValue("D01101")));
      vect.addElement(new Double(getDoubleValue("D01201")));
      vect.addElement(new Double(getDoubleValue("D01301")));
      vect.addElement(new Double(getDoubleValue("D01401")));
      vect.addElement(new Double(getDoubleValue("D01501")));
      // One flag entry stands for both fields: it is 1 if either D02101 or D02102 equals 1, and 0
      // otherwise.
      if (getDoubleValue("D02101") == 1 ||
          getDoubleValue("D02102") == 1) {
        vect.addElement(new Double(1)); //Almeno una variabile = 1
      } else {
        vect.addElement(new Double(0)); //Nessuna variabile = 1
      }
      vect.addElement(new Double(getDoubleValue("D03301")));
      vect.addElement(new Double(getDoubleValue("D04101") +
                                 getDoubleValue("D04102")));
      // D04401 is weighted by the same D03301 fraction used for the D00301 entry.
      vect.addElement(new Double(getDoubleValue("D04401") *
                                 getDoubleValue("D03301")));

      // Valori valorizzati solo con una sola unità locale oppure solo con più unità locali
      if (unitaLoc == 1) {
        // When unitaLoc is 0, neither condition holds, so both slots of every pair below receive
        // 0.
        vect.addElement(new Double(getSommaUnitaLocali("B00401")));
      } else {
        vect.addElement(new Double(0));
      }
      if (unitaLoc > 1) {
        vect.addElement(new Double(getSommaUnitaLocali("B00401")));
      } else {
        vect.addElement(new Double(0));
      }
      if (unitaLoc == 1) {
        // With a single unit, the B00601 value is read from row 0 of the multiple quadro rather
        // than summed over units, and B17101 is added. The B00801 and B00701 pairs below follow
        // the same pattern with B17301 and B17201.
        vect.addElement(new Double(getDoubleValueQuadroMultiplo(
            "B00601", 0) + getDoubleValue("B17101")));
      } else {
        vect.addElement(new Double(0));
      }
      if (unitaLoc > 1) {
        vect.addElement(new Double(getSommaUnitaLocali("B00601") +
                                   getDoubleValue("B17101")));
      } else {
        vect.addElement(new Double(0));
      }
      if (unitaLoc == 1) {
        vect.addElement(new Double(getDoubleValueQuadroMultiplo(
            "B00801", 0) + getDoubleValue("B17301")));
      } else {
        vect.addElement(new Double(0));
      }
      if (unitaLoc > 1) {
        vect.addElement(new Double(getSommaUnitaLocali("B00801") +
                                   getDoubleValue("B17301")));
      } else {
        vect.addElement(new Double(0));
      }
      if (unitaLoc == 1) {
        vect.addElement(new Double(getDoubleValueQuadroMultiplo(
            "B00701", 0) + getDoubleValue("B17201")));
      } else {
        vect.addElement(new Double(0));
      }
      if (unitaLoc > 1) {
        vect.addElement(new Double(getSommaUnitaLocali("B00701") +
                                   getDoubleValue("B17201")));
      } else {
        vect.addElement(new Double(0));
      }
    }
    catch (Exception exc) {
      // The exception is only logged, and the partly built vector is still returned, so it may
      // hold fewer entries than a complete run.
      MetodiUtili.logEccezioni(exc);
    };
    return vect;

  }

  public Vector getRegressione() {
    Vector vect = new Vector();

    try {
      // Calcolo e recupero delle range territoriali ponderate
      double[] range = getClustersTerritoriali("comtr.txt",
          new String[] {
          "B00101"}, false, false);
      // The weighted ranges are passed to impostaTerrPonderata before anything else is computed;
      // range[0], range[2], range[3] and range[4] are used later as multipliers of the cost of
      // goods sold.
      impostaTerrPonderata(range);

      double unitaLoc = getUnitaLocaliCompilate(new String[] {
                                                "B00101"});

      // Computed once and reused both for the model value and for the fourth vector entry.
      double speseLavDip = CalcoliUtili.calcolaAbbattimentoF12(
          posizione);

      setValueInAlvirexModel("SpeseLavDip", speseLavDip);

      // Element 0 is the cost of goods sold; every band and product below reads it back with
      // elementAt(0), so it must stay first.
      vect.addElement(new Double(CalcoliUtili.getCvCond(posizione)));

      setValueInAlvirexModel("Cv", CalcoliUtili.getCvCond(posizione));

      // One entry sums purchased services and service production cost; the two parts are also
      // stored separately in the model.
      vect.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(
          posizione) + CalcoliUtili.getCostoProduzioneServizi(posizione)));

      setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(
          posizione));
      setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(
          posizione));

      vect.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",
          posizione)));

      setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",
          posizione));

      vect.addElement(new Double(speseLavDip));
      // getSociFam, getColNew and getSociNew are each called with 3, and each result is both
      // appended and stored in the model.
      vect.addElement(new Double(getSociFam(3))); //Soci e familiari
      setValueInAlvirexModel("SociFamPerc", getSociFam(3));

      vect.addElement(new Double(getColNew(3)));
      setValueInAlvirexModel("ColNew", getColNew(3));

      vect.addElement(new Double(getSociNew(3)));

      setValueInAlvirexModel("SociNewPerc", getSociNew(3));

      // Fasce del costo del venduto
      vect.addElement(new Double(Math.min(( (Double) vect.elementAt(0)).
                                          doubleValue(), 40000)));
      // These caps, together with the 40,000 one above, form cumulative bands up to 700,000. For a
      // cost of 95,000 they give 40,000, 50,000, 60,000 and 90,000, then 95,000 from the 100,000
      // cap onward.
      vect.addElement(new Double(Math.min(( (Double) vect.elementAt(0)).
                                          doubleValue(), 50000)));
      vect.addElement(new Double(Math.min(( (Double) vect.elementAt(0)).
                                          doubleValue(), 60000)));
      vect.addElement(new Double(Math.min(( (Double) vect.elementAt(0)).
                                          doubleValue(), 90000)));
      vect.addElement(new Double(Math.min(( (Double) vect.elementAt(0)).
                                          doubleValue(), 100000)));
      vect.addElement(new Double(Math.min(( (Double) vect.elementAt(0)).
                                          doubleValue(), 110000)));
      vect.addElement(new Double(Math.min(( (Double) vect.elementAt(0)).
                                          doubleValue(), 120000)));
      vect.addElement(new Double(Math.min(( (Double) vect.elementAt(0)).
                                          doubleValue(), 150000)));
      vect.addElement(new Double(Math.min(( (Double) vect.elementAt(0)).
                                          doubleValue(), 240000)));
      vect.addElement(new Double(Math.min(( (Double) vect.elementAt(0)).
                                          doubleValue(), 600000)));
      vect.addElement(new Double(Math.min(( (Double) vect.elementAt(0)).
                                          doubleValue(), 700000)));
      // The last band holds only the excess over 700,000: 750,000 gives 50,000, and anything up to
      // 700,000 gives 0.
      vect.addElement(new Double(Math.max(( (Double) vect.elementAt(0)).
                                          doubleValue() - 700000, 0)));

      // The cost of goods sold is multiplied by two territorial ranges and spread over the filled
      // units, for example 100,000 × (0.3 + 0.1) / 2 = 20,000; unitaLoc 0 yields 0 instead of a
      // division by zero.
      if (unitaLoc != 0) {
        vect.addElement(new Double( ( (Double) vect.elementAt(0)).
                                   doubleValue() *
                                   (range[0] + range[3]) / unitaLoc));
      } else {
        vect.addElement(new Double(0));
      }
      if (unitaLoc != 0) {
        vect.addElement(new Double( ( (Double) vect.elementAt(0)).
                                   doubleValue() *
                                   (range[2] + range[4]) / unitaLoc));
      } else {
        vect.addElement(new Double(0));
      }
      vect.addElement(new Double(getDoubleValue("D04701")));

      setValueInAlvirexModel("Var1", getDoubleValue("D04701"));

      // D00901 is read as a percentage of element 0: 30 on 200,000 gives 60,000. The model
      // receives the raw D00901 rather than the product, and D00201 and D00301 below follow the
      // same pattern as Var3 and Var4.
      vect.addElement(new Double(getDoubleValue("D00901") *
                                 ( (Double) vect.elementAt(0)).doubleValue() /
                                 100));
      setValueInAlvirexModel("Var2", getDoubleValue("D00901"));

      vect.addElement(new Double(getDoubleValue("D00201") *
                                 ( (Double) vect.elementAt(0)).doubleValue() /
                                 100));
      setValueInAlvirexModel("Var3", getDoubleValue("D00201"));

      vect.addElement(new Double(getDoubleValue("D00301") *
                                 ( (Double) vect.elementAt(0)).doubleValue() /
                                 100));
      setValueInAlvirexModel("Var4", getDoubleValue("D00301"));

    }
    catch (Exception exc) {
      MetodiUtili.logEccezioni(exc);
    };
    return vect;

  }


}
