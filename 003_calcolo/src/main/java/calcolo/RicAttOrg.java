package calcolo;

import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * This form is used for apply all the operations about this item
 */
public class RicAttOrg extends Indice {

    /**
     * A hash table to keep trace for all rules belonging only to this item
     */
    private Hashtable tabellaFormule = new Hashtable();

    /**
     * This is the only constructor of this class
     *
     * @parameter calcolo The value of the list of input/output information given to util classes.
     */
    public RicAttOrg(Calcolo calcolo) {
        // The parent constructor must set calcolo and modelloDichiarazione before the lookup key
        // is built.
        super(calcolo);
        caricaTabellaFormule();
        try
        {
          // run the formula registered for this study code and declaration model
          Class c = Class.forName(this.getClass().toString().substring(6));
          // The "class " prefix is stripped from toString() to get the class name. An unregistered
          // key gives a null method name, which throws and is only logged.
          Method m = c.getDeclaredMethod((String)tabellaFormule.get(calcolo.getCodiceStudio()+modelloDichiarazione),new Class[] {});
          m.invoke(this, new Object[] {});

        } catch (Exception ex)
        {
         MetodiUtili.logEccezioni(ex);
        }
    }


  private void caricaTabellaFormule() {
    tabellaFormule.put("TG78U"+_740, "formula1");
    tabellaFormule.put("TG78U"+_750, "formula1");

  }


  /**
   * The sum of D00101 and D00201 is divided by the sum of D00501 and D00601. For example, (300 +
   * 100) / (150 + 50) = 2. No month weighting is applied.
   */
  private void formula1() throws Exception
  {
    try
    {
      this.valoreCalcolato = ((getDoubleValue("D00101")+getDoubleValue("D00201"))/(getDoubleValue("D00501")+getDoubleValue("D00601")));      
      // A zero denominator gives Infinity or NaN, not an exception, so it is routed to the catch
      // explicitly.
      if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
         throw new ArithmeticException();
       if (valoreCalcolato<0)
         this.segno = 1;
       if (valoreCalcolato<this.min || valoreCalcolato>this.max)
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
    return "Ricarico per l'attivita' d'organizzazione";
  }
}
