/*
 * CalcoloTD15U turns the position table handed to the Calcolo superclass into three outputs: a
 * fixed-order vector of values from getAD, seven group descriptions, and a regression vector from
 * getRegressione. getRegressione also writes some of its intermediate figures into the model
 * through setValueInAlvirexModel. Both vector methods catch any exception, log it and return the
 * elements added so far, so a failure gives a shorter vector and shifts every later position.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD15U extends Calcolo {
  public CalcoloTD15U(Hashtable posizione) {
    super(posizione);
  }

  public Vector getAD() throws Exception {
    Vector AD = new Vector();
    try {
      NumeroAddetti na = NumeroAddetti.getInstance(1);
      // The first element comes from one of two NumeroAddetti formulas, chosen by isCodFisc(). All
      // later elements are the same whichever branch runs.
      if (isCodFisc()) {
        double AD32U = na.calcola(na.FORMULA_51, getPosizione());
        AD.addElement(new Double(AD32U));
      }
      else {
        double AD32U = na.calcola(na.FORMULA_50, getPosizione());
        AD.addElement(new Double(AD32U));
      }

      // Elements 1 to 5 are sums over local units for five B fields. The rest are single values
      // read from the position.
      AD.addElement(new Double(getSommaUnitaLocali("B00401")));
      AD.addElement(new Double(getSommaUnitaLocali("B00501")));
      AD.addElement(new Double(getSommaUnitaLocali("B00601")));
      AD.addElement(new Double(getSommaUnitaLocali("B00801")));
      AD.addElement(new Double(getSommaUnitaLocali("B01201")));
      AD.addElement(new Double(getDoubleValue("C00701")));
      // C00901 becomes a flag: exactly 1 gives 1, and any other value, including 0, gives 0.
      if (getDoubleValue("C00901") == 1)
        AD.addElement(new Double(1));
      else
        AD.addElement(new Double(0));
      AD.addElement(new Double(getDoubleValue("C01001")));
      // C01801 is split into three indicators, for the values 1, 3 and 4, added in that order. For
      // example, 3 gives 0, 1, 0, while 2 or any other value gives three zeros.
      if (getDoubleValue("C01801") == 1)
        AD.addElement(new Double(1));
      else
        AD.addElement(new Double(0));
      if (getDoubleValue("C01801") == 3)
        AD.addElement(new Double(1));
      else
        AD.addElement(new Double(0));
      if (getDoubleValue("C01801") == 4)
        AD.addElement(new Double(1));
      else
        AD.addElement(new Double(0));
      // When nothing throws, the vector ends with 37 elements. Callers read them by position, so
      // any new field must keep this order.
      AD.addElement(new Double(getDoubleValue("C02101")));
      AD.addElement(new Double(getDoubleValue("C02401")));
      AD.addElement(new Double(getDoubleValue("C02501")));
      AD.addElement(new Double(getDoubleValue("C02901")));
      AD.addElement(new Double(getDoubleValue("D00301")));
      AD.addElement(new Double(getDoubleValue("D00801")));
      AD.addElement(new Double(getDoubleValue("D00901")));
      AD.addElement(new Double(getDoubleValue("D01001")));
      AD.addElement(new Double(getDoubleValue("D01901")));
      AD.addElement(new Double(getDoubleValue("D02001")));
      AD.addElement(new Double(getDoubleValue("D02201")));
      AD.addElement(new Double(getDoubleValue("D03501")));
      AD.addElement(new Double(getDoubleValue("D03502")));
      AD.addElement(new Double(getDoubleValue("D03601")));
      AD.addElement(new Double(getDoubleValue("D03701")));
      AD.addElement(new Double(getDoubleValue("D03702")));
      AD.addElement(new Double(getDoubleValue("D03801")));
      AD.addElement(new Double(getDoubleValue("D04401")));
      AD.addElement(new Double(getDoubleValue("D04501")));
      AD.addElement(new Double(getDoubleValue("D04701")));
      AD.addElement(new Double(getDoubleValue("D04801")));
      AD.addElement(new Double(getDoubleValue("E00101")));
      AD.addElement(new Double(getDoubleValue("E00301")));
      AD.addElement(new Double(getDoubleValue("E00401")));
      AD.addElement(new Double(getDoubleValue("E00801")));
    }
    catch (Exception ex) {
      // The exception is swallowed, so the caller gets a partial vector and no error.
      MetodiUtili.logEccezioni(ex);
    }
    return AD;
  }

  public String[] getDescrizioniGruppiOmogenei() {
    // The seven descriptions are indexed 0 to 6, and that index is the group number.
    String ret[] = new String[7];
    ret[0] =
        "Imprese operanti in conto proprio specializzate nella produzione di formaggi duri con marchio del consorzio";
    ret[1] =
        "Imprese operanti in conto terzi specializzate nella produzione di formaggi duri con marchio del consorzio";
    ret[2] =
        "Imprese operanti in conto proprio specializzate nella produzione di formaggi freschi vaccini e bufalini";
    ret[3] =
        "Imprese operanti in conto proprio con produzione diversificata di formaggi vaccini ed ovini";
    ret[4] =
        "Piccole imprese con produzione prevalente di formaggi freschi e vendita diretta a privati";
    ret[5] =
        "Imprese di piu' grandi dimensioni specializzate nella produzione di formaggi freschi e molli";
    ret[6] =
        "Imprese di piu' grandi dimensioni con focalizzazione nella produzione di formaggi semiduri ovini e vaccini";

    return ret;
  }

  public Vector getRegressione() throws Exception {
    Vector reg = new Vector();
    double regVal;
    try {
      // Element 0 is the conditional production value, and the same figure is stored as CvProd.
      // Element 8 is computed from it later.
      regVal = CalcoliUtili.getCvProdCond(getPosizione());
      reg.addElement(new Double(regVal));
      setValueInAlvirexModel("CvProd", regVal);
      setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));
      // Element 1 is also stored in the model as SpeseLavDip.
      regVal = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
      reg.addElement(new Double(regVal));
      setValueInAlvirexModel("SpeseLavDip", regVal);
      // Element 2 is computed twice: once for the vector and once for the model.
      reg.addElement(new Double(CalcoliUtili.
                                getSpeseAcquistiServizi(getPosizione())));
      setValueInAlvirexModel("SpeseAcqSer",
                            CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
      reg.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione())));
      // Element 4 combines three pairs of A fields, each divided by 100, and only the first pair
      // has 1 subtracted and is passed through max with 0. For example, sums of 150, 50 and 20
      // give 0.5 + 0.5 + 0.2 = 1.2. A first sum of 80 adds nothing.
      regVal = getDoubleValue("A01602") +
          getDoubleValue("A01702");
      regVal = regVal / 100;
      regVal = max(0, regVal - 1);
      double temp = getDoubleValue("A01402") +
          getDoubleValue("A01502");
      temp = temp / 100;
      double temp2 = getDoubleValue("A01202") +
          getDoubleValue("A01302");
      temp2 = temp2 / 100;
      regVal = regVal + temp + temp2;
      reg.addElement(new Double(regVal));

      // Elements 5, 6 and 7 are the same asset value raised to 0.5, 0.6 and 0.8. A value of 10000
      // gives 100, about 251.2 and about 1584.9. Non-positive values become 0, so Math.pow never
      // gets a negative base, which would give NaN.
      regVal = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
      if (regVal > 0) {
        regVal = Math.pow(regVal, 0.5);
        reg.addElement(new Double(regVal));
      }
      else {
        reg.addElement(new Double(0));
      }
      // The model's Beni entry gets the stock figure, not the asset value used around it.
      setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));
      regVal = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
      if (regVal > 0) {
        regVal = Math.pow(regVal, 0.6);
        reg.addElement(new Double(regVal));
      }
      else {
        reg.addElement(new Double(0));
      }
      regVal = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
      if (regVal > 0) {
        regVal = Math.pow(regVal, 0.8);
        reg.addElement(new Double(regVal));
      }
      else {
        reg.addElement(new Double(0));
      }
      // Element 8 is element 0 times D01001 as a percentage, so 2000 with 25 gives 500. It depends
      // on element 0 staying first.
      regVal = (((Double) reg.elementAt(0)).doubleValue() *
              getDoubleValue("D01001") / 100);
      reg.addElement(new Double(regVal));

    }
    catch (Exception ex) {
      MetodiUtili.logEccezioni(ex);
    }
    return reg;

  }

}
