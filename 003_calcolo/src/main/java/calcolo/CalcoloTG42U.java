/*
 * Builds the input vectors for another sector model and lists ten group descriptions. getAD starts
 * with a worker count from NumeroAddetti and then adds local-unit and D-field sums, one of them
 * split by the D03201 percentage. getRegressione builds cost figures whose form depends on the
 * sign of CvProd, adds root and power transforms of mobile capital goods, and writes several named
 * values into the Alvirex model with setValueInAlvirexModel. Both methods log any exception and
 * return the vector as filled up to that point instead of throwing it.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG42U extends Calcolo {
  public CalcoloTG42U(Hashtable store) {
    super(store);
  }

  /**
   * Gives 12 entries, with the worker figure at index 0.
   */
  public Vector getAD() throws Exception {
    Vector v = new Vector();
    try {
      NumeroAddetti numAddetti = NumeroAddetti.getInstance(1.0);
      // The formula for the worker count depends only on isCodFisc(), and the result is stored
      // without any floor.
      if (isCodFisc()) {
        double risultato = numAddetti.calcola(numAddetti.FORMULA_3, getPosizione());
        v.addElement(new Double(risultato));

      } else {
        double risultato = numAddetti.calcola(numAddetti.FORMULA_8, getPosizione());
        v.addElement(new Double(risultato));

      }
      v.addElement(new Double(getSommaUnitaLocali("B00401")));
      v.addElement(new Double(getDoubleValue("D00101") + getDoubleValue("D00201")));
      v.addElement(new Double(getDoubleValue("D00301") + getDoubleValue("D00401")));
      // The D00501+D00601 sum is split by the D03201 percentage. For example, a sum of 1000 at 30
      // gives 300 here and 700 in the next entry, and the two entries always add back to the sum.
      v.addElement(new Double((getDoubleValue("D00501") + getDoubleValue("D00601")) * getDoubleValue("D03201") / 100));
      v.addElement(new Double((getDoubleValue("D00501") + getDoubleValue("D00601"))
          * (1 - getDoubleValue("D03201") / 100)));
      v.addElement(new Double(getDoubleValue("D00801")));
      v.addElement(new Double(getDoubleValue("D01001")));
      v.addElement(new Double(getDoubleValue("D01101") + getDoubleValue("D01201") + getDoubleValue("D01301")
          + getDoubleValue("D01401") + getDoubleValue("D01501")));
      v.addElement(new Double(getDoubleValue("D04001")));
      v.addElement(new Double(getDoubleValue("D04301")));
      v.addElement(new Double(getDoubleValue("D04502")));
    } catch (Exception ex) {
      MetodiUtili.logEccezioni(ex);
    }
    return v;
  }

  public String[] getDescrizioniGruppiOmogenei() {
    return new String[] { "Agenzie di concessione di spazi pubblicitari operanti in diversi ambiti",
        "Agenzie di concessione di spazi pubblicitari di grandi dimensioni operanti prevalentemente nel canale stampa",
        "Agenzie di concessione di spazi/tempi pubblicitari specializzate nel canale tv",
        "Grandi agenzie di concessione di spazi pubblicitari specializzate nei canali affissioni e cartellonistica",
        "Agenzie di concessione di spazi/tempi pubblicitari operanti prevalentemente nel canale radio",
        "Piccole agenzie di concessione di spazi pubblicitari specializzate nel canale stampa quotidiana e periodica",
        "Piccole agenzie di concessione di spazi pubblicitari operanti prevalentemente nel canale stampa con clientela agenzie di pubblicita'",
        "Piccole agenzie di concessione di spazi pubblicitari specializzate nei canali affissioni e cartellonistica",
        "Agenzie di concessione di spazi pubblicitari specializzate nel canale Internet",
        "Agenzie di concessione di spazi pubblicitari specializzate nelle sponsorizzazioni" };
  }

  /**
   * Gives 12 entries. The setValueInAlvirexModel calls add nothing, but every addElement fixes a
   * position.
   */
  public Vector getRegressione() throws Exception {
    Vector v = new Vector();
    try {

      double variazioni = CalcoliUtili.getCvProd(getPosizione());

      double varMaterieCorretto;
      // A negative CvProd is dropped instead of subtracted. For example, -500 with D40BISNV of 200
      // gives 200, while +500 gives 700.
      if (variazioni < 0)
        varMaterieCorretto = getDoubleValue("D40BISNV");
      else
        varMaterieCorretto = variazioni + getDoubleValue("D40BISNV");
      v.addElement(new Double(varMaterieCorretto));

      // The setValueInAlvirexModel calls add nothing to the vector, so moving them does not change
      // any position.
      setValueInAlvirexModel("CvProd", variazioni);

      setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));

      v.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));

      setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));

      double costiProd = CalcoliUtili.getCvProse(getPosizione());
      double costiProdServCorretti;
      // When variazioni is negative, SpeseAcquistiServizi takes the place of CvProse, the same
      // sign rule as above.
      if (variazioni < 0) {
        costiProdServCorretti = CalcoliUtili.getSpeseAcquistiServizi(getPosizione())
            + getDoubleValue("D40BISNV");

      } else
        costiProdServCorretti = costiProd + getDoubleValue("D40BISNV");

      v.addElement(new Double(costiProdServCorretti));

      double abbatteTM = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
      v.addElement(new Double(abbatteTM));

      double costoAbbTM;
      // The same sign rule applies again, with abbatteTM added to both forms.
      if (variazioni < 0)
        costoAbbTM = abbatteTM + CalcoliUtili.getSpeseAcquistiServizi(getPosizione())
            + getDoubleValue("D40BISNV");
      else
        costoAbbTM = CalcoliUtili.getCvProse(getPosizione()) + abbatteTM
            + getDoubleValue("D40BISNV");
      v.addElement(new Double(costoAbbTM));

      v.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione())));

      double beni = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
      // The square root is taken only for a positive value, so zero or negative goods give 0
      // instead of the NaN that Math.sqrt returns for a negative.
      if (beni > 0)
        v.addElement(new Double(Math.sqrt(beni)));
      else
        v.addElement(new Double(0));

      // "Beni" is set from getStock, not from the capital-goods value read above.
      setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));
      double beni1;
      if (beni > 0)
        beni1 = CalcoliUtili.getBeniStrumMobiliElevatoA(0.4, getPosizione());
      else
        beni1 = 0;
      v.addElement(new Double(beni1));
      double beni2;
      if (beni > 0)
        beni2 = CalcoliUtili.getBeniStrumMobiliElevatoA(0.6, getPosizione());
      else
        beni2 = 0;
      v.addElement(new Double(beni2));
      // The D24D29NV percentage of varMaterieCorretto, floored at 0. For example, 1000 at 25 gives
      // 250.
      double val = varMaterieCorretto * getDoubleValue("D24D29NV") / 100;
      if (val < 0)
        val = 0;
      v.addElement(new Double(val));

      // abbatteTM is stored under SpeseLavDip.
      setValueInAlvirexModel("SpeseLavDip", abbatteTM);

      // beni is read again here before the two percentage-weighted transforms.
      beni = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
      double beniRadice;
      if (beni > 0)
        beniRadice = Math.sqrt(beni) * getDoubleValue("D24D29NV") / 100;
      else
        beniRadice = 0;
      v.addElement(new Double(beniRadice));
      double beniPotenza;
      // For example, beni of 10000 gives 10000^0.4 ≈ 39.81, and at D24D29NV of 50 the entry is ≈
      // 19.9.
      if (beni > 0)
        beniPotenza = Math.pow(beni, 0.4) * getDoubleValue("D24D29NV") / 100;
      else
        beniPotenza = 0;
      v.addElement(new Double(beniPotenza));
    } catch (Exception ex) {
      MetodiUtili.logEccezioni(ex);
    }
    return v;
  }

}
