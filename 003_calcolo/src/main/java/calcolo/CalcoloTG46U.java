/*
 * Builds the input vectors for a third sector model and lists four group descriptions. getAD
 * combines day counts and percentage shares from the A fields into one worker figure, then adds
 * local-unit sums and three direct values. getRegressione first sets territorial weighting from
 * the B00101 clusters, stores CvProd, SpeseLavDip, Beni and SpeseAcqSer in the Alvirex model, and
 * builds an 8-entry vector whose later entries are derived from earlier ones by index. Exceptions
 * are logged and the partial vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG46U extends Calcolo {

  public CalcoloTG46U(Hashtable store) {
    super(store);
  }

  public String[] getDescrizioniGruppiOmogenei() {
    return new String[] { "Officine specializzate nella riparazione di trattori", "Officine di piu' grandi dimensioni",
        "Officine che effettuano riparazione di attrezzi agricoli", "Officine che effettuano riparazione di trattori e attrezzi agricoli" };
  }

  public Vector getAD() {
    Vector v = new Vector();
    try {
      // Day counts are divided by 312, and the percentage shares by 100. Under isCodFisc a base of
      // 1 is added. For example, days summing to 624, A00901 of 0 and shares of 150 give 1+2+0+1.5
      // = 4.5. The other form has no base of 1, uses different share fields and adds A01701.
      if (isCodFisc())
        v.addElement(new Double(1 + (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") + getDoubleValue("A00401")
            + getDoubleValue("A00501") + getDoubleValue("A00601") + getDoubleValue("A00701") + getDoubleValue("A00801")) / 312 + getDoubleValue("A00901")
            + ((getDoubleValue("A01102") + getDoubleValue("A01202") + getDoubleValue("A01302") + getDoubleValue("A01402")) / 100)));
      else
        v.addElement(new Double((getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") + getDoubleValue("A00401")
            + getDoubleValue("A00501") + getDoubleValue("A00601") + getDoubleValue("A00701") + getDoubleValue("A00801")) / 312 + getDoubleValue("A00901")
            + (getDoubleValue("A01202") + getDoubleValue("A01302") + getDoubleValue("A01402") + getDoubleValue("A01502") + getDoubleValue("A01602"))
            / 100 + getDoubleValue("A01701")));
      v.addElement(new Double(getSommaUnitaLocali("B00301")));
      v.addElement(new Double(getSommaUnitaLocali("B00401")));
      v.addElement(new Double(getSommaUnitaLocali("B00501")));
      v.addElement(new Double(getSommaUnitaLocali("B00601")));
      v.addElement(new Double(getDoubleValue("D00101")));
      v.addElement(new Double(getDoubleValue("D00201")));
      v.addElement(new Double(getDoubleValue("E00101")));
    } catch (Exception ex) {
      MetodiUtili.logEccezioni(ex);
    }
    return v;
  }

  public Vector getRegressione() {
    Vector v = new Vector();
    try {
      // impostaTerrPonderata must get the cluster array before the later steps. Only arrayC[1] and
      // arrayC[4] are read again, at the end.
      double[] arrayC = getClustersTerritoriali("gentr.txt", new String[] { "B00101" }, false, false);
      impostaTerrPonderata(arrayC);

      // num divides the final entry. With no compiled units that entry is 0. Otherwise it is entry
      // 5 × (arrayC[1]+arrayC[4]) / num, so entry 5 of 3, a cluster sum of 0.5 and num 2 give
      // 0.75.
      double num = getUnitaLocaliCompilate(new String[] { "B00101" });
      double variazione = CalcoliUtili.getCvProdCond(posizione);
      setValueInAlvirexModel("CvProd", variazione);

      double fatt = CalcoliUtili.calcolaAbbattimentoF12(posizione);
      setValueInAlvirexModel("SpeseLavDip", fatt);
      double costiSupp = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
      setValueInAlvirexModel("Beni", costiSupp);

      // Entry 0 is floored at 0, so the log step later reads it only as zero or positive. Entry 5
      // depends on this position.
      v.addElement(new Double(Math.max(0, variazione)));
      v.addElement(new Double(costiSupp));

      v.addElement(new Double(fatt));

      v.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));

      setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));

      v.addElement(new Double(getSociFam(1)));

      // logaritmo in base 10 del primo valore, se positivo
      if ((Double) v.elementAt(0) > 0)
        v.addElement(new Double(log10(((Double) v.elementAt(0)).doubleValue())));
      else
        v.addElement(new Double(0));

      // Capped at 65000 but not floored at 0, unlike entry 0, so a negative variazione passes
      // through here unchanged.
      v.addElement(new Double(Math.min(variazione, 65000)));

      // senza unita' locali compilate il valore e' 0
      if (num == 0)
        v.addElement(new Double(0));
      else
        v.addElement(new Double(((Double) v.elementAt(5)).doubleValue() * (arrayC[1] + arrayC[4]) / num));

    } catch (Exception ex) {
      MetodiUtili.logEccezioni(ex);
    }
    return v;
  }

}
