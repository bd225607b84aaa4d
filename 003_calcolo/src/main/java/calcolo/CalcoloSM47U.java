/*
 * Builds the numeric inputs for another scoring model from the inherited position map. getAD
 * returns raw fields and grouped sums, and getRegressione returns cost and revenue values, some of
 * which are also written to the Alvirex model. Unlike the other model, both methods catch any
 * exception, log it and return the vector built up to the failure point.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloSM47U extends Calcolo
{
  public CalcoloSM47U(Hashtable posizione)
  {
    super(posizione);
  }

  /**
   * The output order is fixed, so a caller may receive a shorter vector if a read fails partway
   * through.
   */
  public Vector getAD()
  {
    Vector ad = new Vector();
    try
    {
      double rilevanza = 0.0D;

      double perc = getDoubleValue("B00401");
      ad.addElement(new Double(perc));

      double perc2 = getDoubleValue("B00601");
      ad.addElement(new Double(perc2));

      double perc3 = getDoubleValue("B00701");
      ad.addElement(new Double(perc3));

      // Fifteen consecutive D fields are summed into one element; the two sums that follow group
      // other ranges the same way.
      rilevanza = getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00401") + getDoubleValue("D00501") + getDoubleValue("D00601") + getDoubleValue("D00701") + getDoubleValue("D00801") + getDoubleValue("D00901") + getDoubleValue("D01001") + getDoubleValue("D01101") + getDoubleValue("D01201") + getDoubleValue("D01301") + getDoubleValue("D01401") + getDoubleValue("D01501");

      ad.addElement(new Double(rilevanza));

      double nuData1 = getDoubleValue("D02901") + getDoubleValue("D03001") + getDoubleValue("D03101") + getDoubleValue("D03201") + getDoubleValue("D03301") + getDoubleValue("D03401") + getDoubleValue("D03501") + getDoubleValue("D03601") + getDoubleValue("D03701");

      ad.addElement(new Double(nuData1));

      double nuData2 = getDoubleValue("D03801") + getDoubleValue("D03901") + getDoubleValue("D04001") + getDoubleValue("D04101");

      ad.addElement(new Double(nuData2));

      double valoreD05401 = getDoubleValue("D05401");
      ad.addElement(new Double(valoreD05401));

      double valoreD05501 = getDoubleValue("D05501");
      ad.addElement(new Double(valoreD05501));

      double valoreD04601 = getDoubleValue("D04601");
      ad.addElement(new Double(valoreD04601));

      double valoreD04701 = getDoubleValue("D04701");
      ad.addElement(new Double(valoreD04701));

      double valoreD04901 = getDoubleValue("D04901");
      ad.addElement(new Double(valoreD04901));

      double valoreD04801 = getDoubleValue("D04801");
      ad.addElement(new Double(valoreD04801));

      double valoreD06201 = getDoubleValue("D06201");
      ad.addElement(new Double(valoreD06201));

      double valoreD07101 = getDoubleValue("D07101");
      ad.addElement(new Double(valoreD07101));

      double valoreD07301 = getDoubleValue("D07301");
      ad.addElement(new Double(valoreD07301));

      double valoreD07201 = getDoubleValue("D07201");
      ad.addElement(new Double(valoreD07201));

      double valoreD08801 = getDoubleValue("D08801");
      ad.addElement(new Double(valoreD08801));
    }
    catch (Exception e)
    {
      // The exception is not rethrown, so the method still returns normally.
      MetodiUtili.logEccezioni(e);
    }
    return ad;
  }

  /**
   * Three labels, built in a new array on each call.
   */
  public String[] getDescrizioniGruppiOmogenei()
  {
    String[] descrizioniGruppi = { "Negozi di forniture nautiche", "Negozi di vendita al dettaglio di motori, di natanti e barche", "Negozi di grandi dimensioni" };

    return descrizioniGruppi;
  }

  /**
   * The position of each element identifies it; getCvCond's value appears raw and then under two
   * caps.
   */
  public Vector getRegressione()
  {
    Vector vect = new Vector();
    try
    {
      double LimLow = 190000.0D;
      double LimHigh = 270000.0D;
      double cv3 = CalcoliUtili.getCvCond(posizione);
      vect.addElement(new Double(cv3));
      setValueInAlvirexModel("Cv", cv3);
        
      // Example: cv3=250000 gives 190000 here and 250000 for the higher cap.
      double min1 = min(LimLow, cv3);
      vect.addElement(new Double(min1));

      double min2 = min(LimHigh, cv3);
      vect.addElement(new Double(min2));

      // Two cost readings are summed into one element and also stored in the model.
      double cvnp3 = CalcoliUtili.getCostoProduzioneServizi(posizione) + CalcoliUtili.getSpeseAcquistiServizi(posizione);
      vect.addElement(new Double(cvnp3));
      setValueInAlvirexModel("CostoProdServSpesAcquServ", cvnp3);

      // Read through CalcoliUtili from the position map, not through the inherited getDoubleValue.
      double sa3 = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione);
      vect.addElement(new Double(sa3));
      setValueInAlvirexModel("Beni", sa3);

      double sl3 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
      vect.addElement(new Double(sl3));
      setValueInAlvirexModel("SpeseLavDip", sl3);
      // When A01101 is 0, only A00901 is used; otherwise one is subtracted from the total. For
      // example, A00901=2 and A01101=3 give 4.
      double SocPr3=(getDoubleValue("A01101")==0)?getDoubleValue("A00901"):getDoubleValue("A00901") + getDoubleValue("A01101")-1;
      vect.addElement(new Double(SocPr3));
      setValueInAlvirexModel("SociPrevAssoPrev", SocPr3);
    }
    catch (Exception e)
    {
      // The error is logged and swallowed, so a partial vector is returned.
      MetodiUtili.logEccezioni(e);
    }
    return vect;
  }
}
