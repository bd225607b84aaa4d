/*
 * CalcoloTD16U reads the position table from the Calcolo superclass and builds ten group
 * descriptions plus two vectors: the AD values and the regression inputs. getRegressione starts by
 * computing territorial cluster totals for four local-unit columns and passing them to
 * impostaTerrPonderata. It then appends eleven values, some of them derived from earlier elements
 * by index, and mirrors several of them into the model. Both vector methods log any exception and
 * return whatever they had built by then.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD16U extends Calcolo {
  public CalcoloTD16U(Hashtable posizione) {
    super(posizione);
  }

  public String[] getDescrizioniGruppiOmogenei() {
    String ret[] = new String[10];
    ret[0] = "Laboratori di produzione e riparazione di maglieria";
    ret[1] = "Laboratori specializzati nella sartoria femminile";
    ret[2] = "Sartorie specializzate nella confezione di abiti da sposa";
    ret[3] = "Laboratori di riparazione";
    ret[4] =
        "Sartorie di piu' grandi dimensioni specializzate nella produzione di abiti da sposa e da cerimonia";
    ret[5] =
        "Piccole sartorie che effettuano riparazioni e confezione per societa', associazioni o enti";
    ret[6] = "Laboratori specializzati nella sartoria maschile";
    ret[7] = "Camicerie";
    ret[8] =
        "Sartorie di piu' grandi dimensioni che realizzano capi per societa', associazioni o enti";
    ret[9] = "Sartorie specializzate nella confezione e riparazione di divise";

    return ret;
  }

  public Vector getAD() {
    Vector AD = new Vector();
    try {
      // somma adds seven D fields and is the denominator for the percentage elements below. D00401
      // and D00801 count only in this total.
      double somma = getDoubleValue("D00401") + getDoubleValue("D00501") +
          getDoubleValue("D00601") +
          getDoubleValue("D00701") + getDoubleValue("D00801") +
          getDoubleValue("D00901") + getDoubleValue("D01001");

      // Element 0 is the total of nine A fields divided by 312, so 624 gives 2.
      double totJobHours = getDoubleValue("A00101");
      totJobHours += getDoubleValue("A00201");
      totJobHours += getDoubleValue("A00301");
      totJobHours += getDoubleValue("A00401");
      totJobHours += getDoubleValue("A00501");
      totJobHours += getDoubleValue("A00601");
      totJobHours += getDoubleValue("A00701");
      totJobHours += getDoubleValue("A00801");
      totJobHours += getDoubleValue("A00901");
      AD.addElement(new Double(totJobHours / 312.));

      AD.addElement(new Double(getSommaUnitaLocali("B00301")));
      AD.addElement(new Double(getSommaUnitaLocali("B00401")));
      AD.addElement(new Double(getSommaUnitaLocali("B00501")));
      AD.addElement(new Double(getSommaUnitaLocali("B00601")));
      AD.addElement(new Double(getDoubleValue("C00401")));
      AD.addElement(new Double(getDoubleValue("C00501")));
      AD.addElement(new Double(getDoubleValue("D00101")));
      AD.addElement(new Double(getDoubleValue("D00201")));

      // These five elements are the shares of somma, in percent, for D00501, D00601, D00701,
      // D00901 and D01001. For example, 30 out of 120 gives 25. A zero somma gives 0 instead of
      // the Infinity or NaN that dividing a double by zero would produce.
      if (somma != 0)
        AD.addElement(new Double(getDoubleValue("D00501") / somma * 100));
      else
        AD.addElement(new Double(0));
      if (somma != 0)
        AD.addElement(new Double(getDoubleValue("D00601") / somma * 100));
      else
        AD.addElement(new Double(0));
      if (somma != 0)
        AD.addElement(new Double(getDoubleValue("D00701") / somma * 100));
      else
        AD.addElement(new Double(0));
      if (somma != 0)
        AD.addElement(new Double(getDoubleValue("D00901") / somma * 100));
      else
        AD.addElement(new Double(0));
      if (somma != 0)
        AD.addElement(new Double(getDoubleValue("D01001") / somma * 100));
      else
        AD.addElement(new Double(0));
      // When nothing throws, the vector has 20 elements in this fixed order.
      AD.addElement(new Double(getDoubleValue("D01101")));
      AD.addElement(new Double(getDoubleValue("D01301")));
      AD.addElement(new Double(getDoubleValue("E00101")));
      AD.addElement(new Double(getDoubleValue("E00201")));
      AD.addElement(new Double(getDoubleValue("E00301")));
      AD.addElement(new Double(getDoubleValue("E00401")));
    }
    catch (Exception ex) {
      MetodiUtili.logEccezioni(ex);
    }
    return AD;
  }

  public Vector getRegressione() {
    Vector reg = new Vector();
    try {
      double regVal;

      // The same four B columns feed both the cluster totals and the count of filled-in local
      // units. Indices 1, 2 and 4 of cluTot are used at the end.
      String cols[] = "B00301,B00401,B00501,B00601".split(",");
      double[] cluTot = getClustersTerritoriali("gentr.txt", cols, false, false);
      impostaTerrPonderata(cluTot);

      // MakeUP is the divisor for the last two elements, which fall back to 0 when it is zero.
      double MakeUP = getUnitaLocaliCompilate(cols);

      // The F12 value is computed first but added as element 2, after CvProd at 0 and the services
      // spending at 1.
      regVal = CalcoliUtili.calcolaAbbattimentoF12(posizione);
      setValueInAlvirexModel("SpeseLavDip", regVal);

      reg.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));
      setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(posizione));

      reg.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
      setValueInAlvirexModel("SpeseAcqSer",
                            CalcoliUtili.getSpeseAcquistiServizi(posizione));
      reg.addElement(new Double(regVal));
      reg.addElement(new Double(getSociNew(2)));
      setValueInAlvirexModel("SociNewPerc", getSociNew(2));
      reg.addElement(new Double(getColNew(2)));
      setValueInAlvirexModel("ColNew", getColNew(2));
      reg.addElement(new Double(getSociFam(2)));
      setValueInAlvirexModel("SociFamPerc", getSociFam(2));
      // Element 6 is CvProd capped at 6000, so 7500 becomes 6000 and 4000 stays 4000.
      reg.
          addElement(new Double(Math.min( ( (Double) reg.elementAt(0)).doubleValue(),
                                    6000)));

      regVal = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
      if (regVal > 0) {
        reg.addElement(new Double(Math.pow(regVal, 0.7)));
      }
      else {
        reg.addElement(new Double(0));
      }
      // The model receives the raw asset value, before the power or logarithm is applied.
      setValueInAlvirexModel("Beni", regVal);

      if (regVal > 0) {
        // Element 8 is log10 of the asset value, so 1000 gives 3. regVal is overwritten here, and
        // the raw value is not used again.
        regVal = log10(regVal);
        reg.addElement(new Double(regVal));
      }
      else {
        reg.addElement(new Double(0));
      }

      if (MakeUP != 0) {
        // Element 8, the logarithm, is scaled by a cluster share. With 3, cluTot[2] = 1 and MakeUP
        // = 2, this gives 1.5.
        regVal = ( ( (Double) reg.elementAt(8)).doubleValue() * cluTot[2] /
                  MakeUP);
        reg.addElement(new Double(regVal));
      }
      else {
        reg.addElement(new Double(0));
      }

      if (MakeUP != 0) {
        // This is the same scaling as the previous element, using cluTot[1] and cluTot[4]
        // together.
        regVal = ( ( (Double) reg.elementAt(8)).doubleValue() *
                  (cluTot[1] + cluTot[4]) / MakeUP);
        reg.addElement(new Double(regVal));
      }
      else {
        reg.addElement(new Double(0));
      }
    }
    catch (Exception ex) {
      // The exception is logged and dropped, so callers get however many of the eleven elements
      // were added.
      MetodiUtili.logEccezioni(ex);
    }
    return reg;

  }

}
