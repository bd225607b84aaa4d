/*
 * Computes a per-presence ratio: a sum of percentage fields divided by 100, times getRicavi,
 * divided by a presence count from an inherited getter. The constructor fills a table keyed by
 * study code plus declaration model, then invokes the mapped private method by reflection. The
 * chosen formula sets the inherited valoreCalcolato and can raise segno, coerente or calcolabile
 * to 1. Lookup or reflection failures are logged and construction still completes.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * This form is used for apply all the operations about this item
 */
public class RicPres extends Indice {

    /**
     * A hash table to keep trace for all rules belonging only to this item
     */
    private Hashtable tabellaFormule = new Hashtable();

    /**
     * This is the only constructor of this class
     *
     * @parameter calcolo The value of the list of input/output information given to util classes.
     */
    public RicPres(Calcolo calcolo) {
        super(calcolo);
        // The table must exist before the lookup; a study code with no entry gives a null method
        // name, which getDeclaredMethod rejects, and the catch logs it.
        caricaTabellaFormule();
        try
        {
          // run the formula registered for this study code and declaration model
          Class c = Class.forName(this.getClass().toString().substring(6));
          // substring(6) drops the "class " prefix of Class.toString() so forName receives the
          // qualified name.
          Method m = c.getDeclaredMethod((String)tabellaFormule.get(calcolo.getCodiceStudio()+modelloDichiarazione),new Class[] {});
          m.invoke(this, new Object[] {});

        } catch (Exception ex)
        {
         MetodiUtili.logEccezioni(ex);
        }
    }


  /**
   * TG58U maps to formula4 and UG44U to formula5, each for both _740 and _750.
   */
  private void caricaTabellaFormule() {
    tabellaFormule.put("TG58U"+_740, "formula4");
    tabellaFormule.put("TG58U"+_750, "formula4");
    tabellaFormule.put("UG44U"+_740, "formula5");
    tabellaFormule.put("UG44U"+_750, "formula5");

  }


  private void formula3() throws Exception
  {
    try
    {

      this.valoreCalcolato = (getDoubleValue("D00601") + getDoubleValue("D00701") +
                              getDoubleValue("D00801") + getDoubleValue("D00901"))/100 *
                           CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito) /
                           getPresenze_tg44u();
      if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
         throw new ArithmeticException();
      if (valoreCalcolato<0)
         this.segno = 1;
      if (valoreCalcolato<min || valoreCalcolato>max)
         this.coerente = 1;
    }
    catch (ArithmeticException ae)
    {
      valoreCalcolato = 0;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }


  /**
   * Example: D00101 through D00501 summing to 40 give 0.4; with getRicavi at 100000 that is 40000,
   * and 800 presences from getPresenze_tg58u give 50.
   */
  private void formula4() throws Exception
  {
    try
    {

      this.valoreCalcolato = (getDoubleValue("D00101") + getDoubleValue("D00201") +
                              getDoubleValue("D00301") + getDoubleValue("D00401") + getDoubleValue("D00501"))/100 *
                             CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito) /
                             getPresenze_tg58u();
      // If the division yields NaN or infinity, as zero presences would in floating point, this
      // check turns it into the handled ArithmeticException; it precedes the range test because
      // NaN fails every comparison.
      if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
         throw new ArithmeticException();
      if (valoreCalcolato<0)
         this.segno = 1;
      if (valoreCalcolato<min || valoreCalcolato>max)
         this.coerente = 1;
    }
      catch (ArithmeticException ae)
      {
        // On failure the value is zero and both calcolabile and coerente are raised.
        valoreCalcolato = 0;
        this.calcolabile = 1;
        this.coerente = 1;
      }
  }


  /**
   * Uses percentage fields D00601 through D00901 and divides by getPresenze_tg44u instead.
   */
  private void formula5() throws Exception
  {
    try
    {

      this.valoreCalcolato = (getDoubleValue("D00601") + getDoubleValue("D00701") +
                              getDoubleValue("D00801") + getDoubleValue("D00901"))/100 *
                           CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito) /
                           getPresenze_tg44u();
      if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
         throw new ArithmeticException();
      if (valoreCalcolato<0)
         this.segno = 1;
      if (valoreCalcolato<min || valoreCalcolato>max)
         this.coerente = 1;
    }
      catch (ArithmeticException ae)
      {
        valoreCalcolato = 0;
        this.calcolabile = 1;
        this.coerente = 1;
      }
  }



  /**
 * getDescrizione 
 * @return String
 */
  @Override
  public String getDescrizione()
  {
    // Fixed label, returned whichever formula ran.
    return "Ricavo medio per presenza";
  }
}
