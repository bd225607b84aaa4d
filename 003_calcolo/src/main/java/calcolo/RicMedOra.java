package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * This form is used for apply all the operations about this item
 */
public class RicMedOra extends Indice {

    /**
     * A hash table to keep trace for all rules belonging only to this item
     */
    private Hashtable tabellaFormule = new Hashtable();

    /**
     * This is the only constructor of this class
     *
     * @parameter calcolo The value of the list of input/output information given to util classes.
     */
    public RicMedOra(Calcolo calcolo) {
        // The parent constructor runs first, because the key below depends on its fields.
        super(calcolo);
        caricaTabellaFormule();
        try
        {
          // run the formula registered for this study code and declaration model
          Class c = Class.forName(this.getClass().toString().substring(6));
          // The "class " prefix is stripped from toString() to get the class name. An unregistered
          // key gives a null method name, which is logged and skips the formula.
          Method m = c.getDeclaredMethod((String)tabellaFormule.get(calcolo.getCodiceStudio()+modelloDichiarazione),new Class[] {});
          m.invoke(this, new Object[] {});

        } catch (Exception ex)
        {
         MetodiUtili.logEccezioni(ex);
        }
    }


  private void caricaTabellaFormule() {
    tabellaFormule.put("TG70U"+_740, "formula1");
    tabellaFormule.put("TG70U"+_750, "formula1");

  }


  private void formula1() throws Exception
  {
    try
    {
      double ore = 0D;
      // Hours are the plain sum of the twelve fields D00101 to D01201, with no month weighting.
      ore = getDoubleValue("D00101")  + getDoubleValue("D00201")  +
            getDoubleValue("D00301")  + getDoubleValue("D00401")  +
            getDoubleValue("D00501")  + getDoubleValue("D00601")  +
            getDoubleValue("D00701")  + getDoubleValue("D00801")  +
            getDoubleValue("D00901")  + getDoubleValue("D01001")  +
            getDoubleValue("D01101")  + getDoubleValue("D01201");
      // A zero hour total gives Infinity or NaN here. The check below turns that into the failure
      // path. For example, 60000 / 1200 = 50.
      this.valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito) / ore;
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
    return "Ricavo medio orario";
  }
}
