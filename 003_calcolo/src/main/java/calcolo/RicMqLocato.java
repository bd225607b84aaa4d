package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * This form is used for apply all the operations about this item
 */
public class RicMqLocato extends Indice {

    /**
     * A hash table to keep trace for all rules belonging only to this item
     */
    private Hashtable tabellaFormule = new Hashtable();

    /**
     * This is the only constructor of this class
     *
     * @parameter calcolo The value of the list of input/output information given to util classes.
     */
    public RicMqLocato(Calcolo calcolo) {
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
    tabellaFormule.put("TG40U"+_740, "formula1");
    tabellaFormule.put("TG40U"+_750, "formula1");

  }


  private void formula1() throws Exception
  {
    try
    {
      // The four leased surface fields are summed and then weighted by months.
      double mqLocati = (getDoubleValue("D02502") + getDoubleValue("D02504") + getDoubleValue("D02506") +
                         getDoubleValue("D02508"))*calcolo.getPonderazioneMesi();
      // A zero leased surface is rejected before dividing.
      if (mqLocati==0)
         throw new ArithmeticException();
      // The revenue from getRicaviArt85ab is used here, not getRicavi. For example, 80000 * 50 /
      // 100 / 200 = 200 per square metre.
      this.valoreCalcolato = (CalcoliUtili.getRicaviArt85ab(calcolo.getPosizione())*
                              (getDoubleValue("D00401") + getDoubleValue("D00501") +
                               getDoubleValue("D00601") + getDoubleValue("D00701"))/100) /
                             mqLocati;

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
    return "Ricavi per metro quadro locato";
  }
}
