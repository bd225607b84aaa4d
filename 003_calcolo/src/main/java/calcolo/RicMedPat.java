package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * This form is used for apply all the operations about this item
 */
public class RicMedPat extends Indice {

    /**
     * A hash table to keep trace for all rules belonging only to this item
     */
    private Hashtable tabellaFormule = new Hashtable();

    /**
     * This is the only constructor of this class
     *
     * @parameter calcolo The value of the list of input/output information given to util classes.
     */
    public RicMedPat(Calcolo calcolo) {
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
    tabellaFormule.put("TG88U"+_740, "formula1");
    tabellaFormule.put("TG88U"+_750, "formula1");

  }


  private void formula1() throws Exception
  {
    try
    {
      double ricavi = CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito);
      // The two percentages select the share of revenue, which is then divided by D07101. For
      // example, (30 + 10) / 100 * 50000 / 40 = 500. A zero D07101 gives Infinity or NaN.
      this.valoreCalcolato = (getDoubleValue("D00101") + getDoubleValue("D00201") )
                              /100 * ricavi /getDoubleValue("D07101");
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
    return "Ricavo medio per patente";
  }
}
