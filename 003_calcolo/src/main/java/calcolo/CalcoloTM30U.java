/*
 * Supplies the inputs of a sector calculation described by five group labels. getAD derives a
 * staff figure, a flag from B01001 and a banded self-service measure from form fields.
 * getRegressione builds regression inputs from the cost of goods sold, cost sums and weighted
 * territorial ranges. Entries are appended in a fixed order, and both methods log any exception
 * and return the partly filled vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM30U extends Calcolo {


  public CalcoloTM30U(Hashtable hash) {
    super(hash);
  }


  public String[] getDescrizioniGruppiOmogenei() {
    return new String[] {"Piccoli esercizi specializzati nella vendita di prodotti ittici surgelati",
        "Imprese specializzate nella vendita al dettaglio di surgelati con consegna a domicilio",
        "Negozi di surgelati localizzati in centri commerciali al dettaglio",
        "Negozi di surgelati di dimensioni medio grandi con vendita selfservice",
       "Negozi di surgelati di piccole dimensioni"};
  }

  public Vector getAD() {

    Vector vect = new Vector();

    try {
      double addetto = 0;

      if (isCodFisc()) {
        // Staff estimate: the four A00101–A00401 values divided by 312, plus A00501, plus four
        // percentage fields over 100, plus a fixed 1 in this branch. For example, values summing
        // to 624 give 2; with A00501 = 1 and percentages 50 and 50 giving 1, the total is 1 + 2 +
        // 1 + 1 = 5.
        addetto = 1 + (getDoubleValue("A00101") + getDoubleValue("A00201") +
                                   getDoubleValue("A00301") +
                                   getDoubleValue("A00401")) / 312 +
                                   getDoubleValue("A00501") +
                          (getDoubleValue("A00702") +
                           getDoubleValue("A00802") +
                           getDoubleValue("A00902") +
                           getDoubleValue("A01002")) / 100;
      } else {
        // Without isCodFisc there is no fixed 1; five different percentage fields are used, and
        // A01301 is added instead.
        addetto = (getDoubleValue("A00101") + getDoubleValue("A00201") +
                                   getDoubleValue("A00301") +
                                   getDoubleValue("A00401")) / 312 +
                                   getDoubleValue("A00501") +
                          ((getDoubleValue("A00802") +
                           getDoubleValue("A00902") +
                           getDoubleValue("A01002") +
                           getDoubleValue("A01102") +
                           getDoubleValue("A01202")) / 100 +
                           getDoubleValue("A01301"));
      }

      double stranieri = 0;

      // The flag is 1 when controlloCampo matches B01001 against 2 or against 3. It is emitted as
      // an entry and also forces the self-service band to 0.
      if (controlloCampo("B01001", 2) || controlloCampo("B01001", 3)) {
        stranieri = 1;
      }

      // The staff entry is never below 1: an estimate of 0.4 is emitted as 1.
      if (addetto < 1) {
        vect.addElement(new Double(1));
      }
      else {
        vect.addElement(new Double(addetto));
      }

      vect.addElement(new Double(getSommaUnitaLocali("B00401"))); //Ricavi

      vect.addElement(new Double(stranieri));

      // The entry is 1 only when D01601 equals exactly 2, and 0 otherwise.
      vect.addElement(new Double(getDoubleValue("D01601") == 2 ? 1 : 0));

      vect.addElement(new Double(getDoubleValue("D00101")));
      vect.addElement(new Double(getDoubleValue("D00201")));
      vect.addElement(new Double(getDoubleValue("D00301")));
      vect.addElement(new Double(getDoubleValue("D00401")));
      vect.addElement(new Double(getDoubleValue("D00501"))); //superficie della zona self-service

      // The area D00501 is banded into steps of 25 (up to 25, up to 50, up to 75, above 75 → 1 to
      // 4) and scaled by the complement of the D01201 percentage. An area of 40 with D01201 = 20
      // gives 2 × 0.8 = 1.6, while an area of 0 or a set flag gives 0.
      if (getDoubleValue("D00501") != 0 && stranieri != 1) {
        if (getDoubleValue("D00501") > 0 && getDoubleValue("D00501") <= 25) {
          vect.addElement(new Double( (1) * (1 - getDoubleValue("D01201") / 100)));
        }
        else if (getDoubleValue("D00501") > 25 &&
                 getDoubleValue("D00501") <= 50) {
          vect.addElement(new Double( (2) * (1 - getDoubleValue("D01201") / 100)));
        }
        else if (getDoubleValue("D00501") > 50 &&
                 getDoubleValue("D00501") <= 75) {
          vect.addElement(new Double( (3) * (1 - getDoubleValue("D01201") / 100)));
        }
        else if (getDoubleValue("D00501") > 75) {
          vect.addElement(new Double( (4) * (1 - getDoubleValue("D01201") / 100)));
        }
      }
      else {
        vect.addElement(new Double(0));
      }

      vect.addElement(new Double(getDoubleValue("D00601")));
      vect.addElement(new Double(getDoubleValue("D00701")));
      vect.addElement(new Double(getDoubleValue("D01001")));
      // The same D01201 value, here turned from a percentage into a fraction.
      vect.addElement(new Double(getDoubleValue("D01201") / 100));

      vect.addElement(new Double(getDoubleValue("E00801")));
    }
    catch (Exception exc) {
      MetodiUtili.logEccezioni(exc);
    }

    return vect;
  }


  public Vector getRegressione() {
    Vector vect = new Vector();
    try {

      // Calcolo e recupero delle range territoriali ponderate
      double[] range = getClustersTerritoriali("comtr.txt",
          new String[] {
          "B00101"}, false, false);
      impostaTerrPonderata(range);

      // Local units are counted over ten B-field codes, unlike the single code used for the
      // territorial ranges.
      double unitaLoc = getUnitaLocaliCompilate(new String[] {
                                                "B00101", "B00301", "B00401",
                                                "B00501", "B00601", "B00701",
                                                "B00801", "B00901", "B01001",
                                                "B01101",
      });

      double cvCond = CalcoliUtili.getCvCond(posizione);

      setValueInAlvirexModel("CV", cvCond);

      double speseLavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);

      setValueInAlvirexModel("SpeseLavDip", speseLavDip);

      vect.addElement(new Double(getSociFam(3)));

      vect.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione) +
                                 CalcoliUtili.getSpeseAcquistiServizi(posizione)));

      setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
      setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));

      vect.addElement(new Double(speseLavDip));
      vect.addElement(new Double(cvCond));
      // Services and staff cost summed into one entry, each recomputed through CalcoliUtili.
      vect.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(
          posizione) +
                                 speseLavDip +
                                 CalcoliUtili.getSpeseAcquistiServizi(
          posizione)));

      // Caps of cvCond at 40,000, 70,000 and 130,000: a cost of 50,000 gives 40,000, 50,000 and
      // 50,000.
      vect.addElement(new Double(Math.min(cvCond, 40000)));
      vect.addElement(new Double(Math.min(cvCond, 70000)));
      vect.addElement(new Double(Math.min(cvCond, 130000)));

      // A zero unit count gives 0 rather than dividing; otherwise the entry is cvCond × (range[2]
      // + range[4]) / unitaLoc, for example 80,000 × 0.5 / 2 = 20,000.
      if (unitaLoc == 0) {
        vect.addElement(new Double(0));
      } else {
        vect.addElement(new Double(cvCond * (range[2] + range[4]) /
                                   unitaLoc));
      }

      // D01301 is read as a percentage of cvCond.
      vect.addElement(new Double(cvCond * getDoubleValue("D01301") / 100));
    }

    catch (Exception exc) {
      MetodiUtili.logEccezioni(exc);
    }

    return vect;
  }
}
