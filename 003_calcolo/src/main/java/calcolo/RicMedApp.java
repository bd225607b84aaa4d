package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * This form is used for apply all the operations about this item
 */
public class RicMedApp extends Indice {

    /**
     * A hash table to keep trace for all rules belonging only to this item
     */
    private Hashtable tabellaFormule = new Hashtable();

    /**
     * This is the only constructor of this class
     *
     * @parameter calcolo The value of the list of input/output information given to util classes.
     */
    public RicMedApp(Calcolo calcolo) {
        // The parent constructor has to run first, because the lookup key below uses the fields it
        // sets.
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
    tabellaFormule.put("TG54U"+_740, "formula1_740");
    tabellaFormule.put("TG54U"+_750, "formula1_740");

  }


  /**
   * Both declaration models are mapped to this one method.
   */
  private void formula1_740() throws Exception
  {
    double numApp = 0;
    
    try
    {
      numApp = (getDoubleValue("E00201") + getDoubleValue("E00301") +
                getDoubleValue("E00401") + getDoubleValue("E00501") + getDoubleValue("E00601") +
                getDoubleValue("E00701") + getDoubleValue("E00801") + getDoubleValue("E00901") + getDoubleValue("E01001") +
                getDoubleValue("E01101"));
      // The count of devices, E00201 to E01101, is weighted by months before it is used as the
      // divisor.
      numApp = numApp*calcolo.getPonderazioneMesi();
      // A zero device count is rejected before dividing, and goes to the same failure path as NaN.
      if (numApp == 0)
         throw new ArithmeticException();

      // The ten fields are percentages, so dividing by 100 gives a fraction: a total of 60 gives
      // 0.6.
      double perRicavi = (getDoubleValue("D01101") + getDoubleValue("D01201") + getDoubleValue("D01301") +
                           getDoubleValue("D01401")+ getDoubleValue("D01501") + getDoubleValue("D01601") +
                           getDoubleValue("D01701")+ getDoubleValue("D01801") + getDoubleValue("D01901") +
                           getDoubleValue("D02001"))/100;

      // With revenue 100000, fraction 0.6 and 4 weighted devices, the result is 100000 * 0.6 / 4 =
      // 15000.
      this.valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito)*perRicavi/numApp;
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
    return "Ricavo medio per apparecchio senza vincita in denaro";
  }
}
