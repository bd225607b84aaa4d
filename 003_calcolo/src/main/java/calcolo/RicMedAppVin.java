package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * This form is used for apply all the operations about this item
 */
public class RicMedAppVin extends Indice {

    /**
     * A hash table to keep trace for all rules belonging only to this item
     */
    private Hashtable tabellaFormule = new Hashtable();

    /**
     * This is the only constructor of this class
     *
     * @parameter calcolo The value of the list of input/output information given to util classes.
     */
    public RicMedAppVin(Calcolo calcolo) {
        // The parent constructor runs first, because the key below depends on its fields.
        super(calcolo);
        caricaTabellaFormule();
        try
        {
          // run the formula registered for this study code and declaration model
          Class c = Class.forName(this.getClass().toString().substring(6));
          // The "class " prefix is stripped from toString() to get the class name. A missing table
          // entry gives a null method name, which is logged and skips the formula.
          Method m = c.getDeclaredMethod((String)tabellaFormule.get(calcolo.getCodiceStudio()+modelloDichiarazione),new Class[] {});
          m.invoke(this, new Object[] {});

        } catch (Exception ex)
        {
         MetodiUtili.logEccezioni(ex);
        }
    }


  private void caricaTabellaFormule() {
    tabellaFormule.put("TG54U"+_740, "formula1_740");
    tabellaFormule.put("TG54U"+_750, "formula1_740");

  }


  private void formula1_740() throws Exception
  {
    try
    {
      // D01001 is a percentage of revenue, and E00101 is the device count weighted by months. For
      // example, 100000 * 20 / 100 / (2 * 1) = 10000. A zero device count is caught by the NaN and
      // Infinity check below.
      this.valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito)*getDoubleValue("D01001")/100 /
                             (getDoubleValue("E00101")*calcolo.getPonderazioneMesi());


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
    return "Ricavo medio per apparecchio con vincita in denaro";
  }
}
