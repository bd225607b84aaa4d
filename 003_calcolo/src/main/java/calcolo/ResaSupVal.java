/*
 * Computes one ratio: getRicavi plus the net of getRicaviAggi and getCvAggi, less a clamped
 * production figure, getSpeseAcquistiServizi, getAltriCostiServizi, getCostoGodBeniTer,
 * getOneriDiversi and getComponentiNegativeNettoUtili, divided by a local-unit sum times the month
 * weighting. The constructor fills a table keyed by study code plus declaration model, then calls
 * the mapped private formula method by reflection. Each formula writes the inherited
 * valoreCalcolato and can raise the inherited flags segno, coerente and calcolabile to 1, never
 * back to 0. The formulas differ only in the units field they divide by.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * This form is used for apply all the operations about this item
 */
public class ResaSupVal extends Indice {

    /**
     * A hash table to keep trace for all rules belonging only to this item
     */
    private Hashtable tabellaFormule = new Hashtable();

    /**
     * This is the only constructor of this class
     *
     * @parameter calcolo The value of the list of input/output information given to util classes.
     */
    public ResaSupVal(Calcolo calcolo) {
        // The superclass constructor runs before anything here, so the lookup below reads the
        // inherited modelloDichiarazione after it.
        super(calcolo);
        // The table must be filled before the lookup below, or every key would miss.
        caricaTabellaFormule();
        try
        {
          // run the formula registered for this study code and declaration model
          Class c = Class.forName(this.getClass().toString().substring(6));
          // Class.toString() returns "class " plus the qualified name, so substring(6) leaves a
          // name Class.forName accepts. The key "UM02U"+_740 resolves to "formula4". A code with
          // no entry gives a null name, which getDeclaredMethod rejects with NullPointerException,
          // so the catch logs it and no formula runs. Renaming a formula method breaks its table
          // string without a compile error.
          Method m = c.getDeclaredMethod((String)tabellaFormule.get(calcolo.getCodiceStudio()+modelloDichiarazione),new Class[] {});
          // The empty argument array matches the no-argument formulas; an exception other than
          // ArithmeticException inside a formula reaches the catch wrapped in
          // InvocationTargetException.
          m.invoke(this, new Object[] {});

        } catch (Exception ex)
        {
         // Any Exception from lookup, reflection or the formula is logged and not rethrown, so
         // construction completes.
         MetodiUtili.logEccezioni(ex);
        }
    }


  /**
   * Each study code is registered for both _740 and _750 with the same method; UM02U and UM27A
   * share formula4.
   */
  private void caricaTabellaFormule() {
    tabellaFormule.put("UM01U"+_740, "formula1");
    tabellaFormule.put("UM01U"+_750, "formula1");
    tabellaFormule.put("UM02U"+_740, "formula4");
    tabellaFormule.put("UM02U"+_750, "formula4");
    tabellaFormule.put("UM27A"+_740, "formula4");
    tabellaFormule.put("UM27A"+_750, "formula4");
    tabellaFormule.put("UM05U"+_740, "formula2");
    tabellaFormule.put("UM05U"+_750, "formula2");
    tabellaFormule.put("UM28U"+_740, "formula3");
    tabellaFormule.put("UM28U"+_750, "formula3");

  }


  /**
   * Serves UM01U and divides by the local units in field B00501.
   */
  private void formula1() throws Exception
  {
    try
    {
      double tmp1;
      
      // tmp1 clamps getCvProd + getEsistenzeUltraArt93 - getRimanenzeUltraArt93 at zero: 100+20-50
      // gives 70, but 10+0-30 gives 0, so a negative figure never adds to the numerator.
      tmp1 = Math.max(0, CalcoliUtili.getCvProd(calcolo.getPosizione())+CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione())-CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione()));
      // Example: a numerator of 12000 with a unit sum of 2 and weighting 1 gives 6000; since tmp1
      // is a double, the division is floating-point and cannot throw.
      this.valoreCalcolato = ((CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito)+(CalcoliUtili.getRicaviAggi(calcolo.getPosizione())-CalcoliUtili.getCvAggi(calcolo.getPosizione()))-
                              tmp1-     
                              CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())-
                              CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())-
                              CalcoliUtili.getCostoGodBeniTer(calcolo.getPosizione())-
                              CalcoliUtili.getOneriDiversi(calcolo.getPosizione())-
                              CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione()))/(calcolo.getSommaUnitaLocali("B00501")*calcolo.getPonderazioneMesi()));
      // Zero units give infinity, or NaN when the numerator is also zero; this routes both to the
      // catch, and it must precede the range test because NaN fails every comparison.
      if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
         throw new ArithmeticException();
      // segno marks a negative result independently of the range test.
      if (valoreCalcolato<0)
         this.segno = 1;
      // coerente marks a value outside the inherited min/max bounds; a value inside leaves it as
      // it was.
      if (valoreCalcolato<min || valoreCalcolato>max)
         this.coerente = 1;
    }
    catch (ArithmeticException ae)
    {
      // A result that cannot be computed is reported as zero with both calcolabile and coerente
      // raised.
      valoreCalcolato = 0;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }


  /**
   * Same computation as formula1, but the divisor uses field B00401; serves UM02U and UM27A.
   */
  private void formula4() throws Exception
  {
      try
      {
        double tmp1;

        tmp1 = Math.max(0, CalcoliUtili.getCvProd(calcolo.getPosizione())+CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione())-CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione()));
        this.valoreCalcolato = ((CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito)+(CalcoliUtili.getRicaviAggi(calcolo.getPosizione())-CalcoliUtili.getCvAggi(calcolo.getPosizione()))-
                                tmp1-    
                                CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())-
                                CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())-
                                CalcoliUtili.getCostoGodBeniTer(calcolo.getPosizione())-
                                CalcoliUtili.getOneriDiversi(calcolo.getPosizione())-
                                CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione()))/(calcolo.getSommaUnitaLocali("B00401")*calcolo.getPonderazioneMesi()));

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
   * Same computation with field B00301 as the units divisor; serves UM05U.
   */
  private void formula2() throws Exception
  {
    try
    {
      double tmp1;
      
      tmp1 = Math.max(0, CalcoliUtili.getCvProd(calcolo.getPosizione())+CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione())-CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione()));
      this.valoreCalcolato = ((CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito)+(CalcoliUtili.getRicaviAggi(calcolo.getPosizione())-CalcoliUtili.getCvAggi(calcolo.getPosizione()))-
                              tmp1-
                              CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())-
                              CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())-
                              CalcoliUtili.getCostoGodBeniTer(calcolo.getPosizione())-
                              CalcoliUtili.getOneriDiversi(calcolo.getPosizione())-
                              CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione()))/(calcolo.getSommaUnitaLocali("B00301")*calcolo.getPonderazioneMesi()));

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
   * Serves UM28U; its computation, including the B00401 divisor, matches formula4 term for term.
   */
  private void formula3() throws Exception
  {
      try
      {
        double tmp1;
        
        tmp1 = Math.max(0, CalcoliUtili.getCvProd(calcolo.getPosizione())+CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione())-CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione()));
        this.valoreCalcolato = ((CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito)+(CalcoliUtili.getRicaviAggi(calcolo.getPosizione())-CalcoliUtili.getCvAggi(calcolo.getPosizione()))
                                -tmp1-
                                CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())-
                                CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())-
                                CalcoliUtili.getCostoGodBeniTer(calcolo.getPosizione())-
                                CalcoliUtili.getOneriDiversi(calcolo.getPosizione())-
                                CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione()))/(calcolo.getSommaUnitaLocali("B00401")*calcolo.getPonderazioneMesi()));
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
    return "Resa delle superfici commerciali rispetto al valore aggiunto";
  }
}
