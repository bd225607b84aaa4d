/*
 * Computes an indicator by picking one formula method per study code and declaration model and
 * running it while the object is being built. The constructor fills a table from the concatenated
 * key to a method name, looks the name up and invokes that private method by reflection. Each
 * formula divides an amount (value added, or revenues less costs) by a head count from
 * NumeroAddetti times the fixed factor 312 × 8 = 2496. It writes the result and its flags into the
 * inherited fields valoreCalcolato, segno, coerente and calcolabile. Failures during lookup or
 * invocation are logged and do not reach the caller.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/**
 * Declares no result fields of its own: calcolo, valoreCalcolato, segno, coerente, calcolabile,
 * min, max, modelloDichiarazione, _740 and _750 all come from Indice, and the formulas only write
 * the flags to 1, never back to another value.
 */
public class ValOraAdd
  extends Indice
{
  // codice studio + modello dichiarazione -> nome del metodo formula da invocare
  private Hashtable tabellaFormule = new Hashtable();
  
  /**
   * All the work happens here, so the indicator's fields hold their final values as soon as the
   * constructor returns; there is no separate compute call.
   */
  public ValOraAdd(Calcolo calcolo)
  {
    // Runs first because of Java rules; the fields the table and the formulas read are inherited,
    // not set in this class.
    super(calcolo);
    
    // Must come before the lookup below; with an empty table every get returns null and no formula
    // would run.
    caricaTabellaFormule();
    try
    {
      // invoca per riflessione la formula associata allo studio e al modello
      String nomeClasse = getClass().toString().substring(6);
      
      // getClass().toString() yields "class " followed by the qualified name, so substring(6)
      // strips those six characters before Class.forName resolves the name again.
      Class classe = Class.forName(nomeClasse);
      // The key is the study code with the model value appended. A combination absent from the
      // table gives null, getDeclaredMethod then throws, and the catch below only logs it.
      String nomeFormula = (String)this.tabellaFormule.get(calcolo.getCodiceStudio() + this.modelloDichiarazione);
      // getDeclaredMethod finds private methods declared on that exact class, with no parameters
      // here; an exception thrown inside the formula arrives wrapped by invoke and is also caught
      // below.
      classe.getDeclaredMethod(nomeFormula, new Class[0]).invoke(this, new Object[0]);
    }
    catch (Exception e)
    {
      // Swallowed after logging, so a failed lookup leaves the result fields with whatever values
      // they held before.
      MetodiUtili.logEccezioni(e);
    }
  }
  
  /**
   * Every study gets exactly two entries, one per declaration model; several studies share a
   * method. Keys built with _750 point to methods suffixed _760, except for the formula15 group,
   * whose names end in _750.
   */
  private void caricaTabellaFormule()
  {
    this.tabellaFormule.put("TG31U" + this._740, "formula10_740");
    this.tabellaFormule.put("TG31U" + this._750, "formula10_760");
    this.tabellaFormule.put("TG34U" + this._740, "formula10_740");
    this.tabellaFormule.put("TG34U" + this._750, "formula10_760");
    this.tabellaFormule.put("TG70U" + this._740, "formula10_740");
    this.tabellaFormule.put("TG70U" + this._750, "formula10_760");
    this.tabellaFormule.put("TK08U" + this._740, "formula11_740");
    this.tabellaFormule.put("TK08U" + this._750, "formula11_760");
    this.tabellaFormule.put("TK16U" + this._740, "formula12_740");
    this.tabellaFormule.put("TK16U" + this._750, "formula12_760");
    this.tabellaFormule.put("SG96U" + this._740, "formula13_740");
    this.tabellaFormule.put("SG96U" + this._750, "formula13_760");
    
    // Same pattern for further studies; TG51U uses formula14, which adds a revenue check before
    // dividing.
    this.tabellaFormule.put("TG33U" + this._740, "formula10_740");
    this.tabellaFormule.put("TG33U" + this._750, "formula10_760");
    this.tabellaFormule.put("TG51U" + this._740, "formula14_740");
    this.tabellaFormule.put("TG51U" + this._750, "formula14_760");
    this.tabellaFormule.put("TG46U" + this._740, "formula10_740");
    this.tabellaFormule.put("TG46U" + this._750, "formula10_760");
    this.tabellaFormule.put("TK19U" + this._740, "formula12_740");
    this.tabellaFormule.put("TK19U" + this._750, "formula12_760");
    // These three studies share formula15, which chooses its head count by comparing the study
    // code inside the method.
    this.tabellaFormule.put("TG82U" + this._740, "formula15_740");
    this.tabellaFormule.put("TG82U" + this._750, "formula15_750");
    this.tabellaFormule.put("SK30U" + this._740, "formula15_740");
    this.tabellaFormule.put("SK30U" + this._750, "formula15_750");
    this.tabellaFormule.put("UK21U" + this._740, "formula15_740");
    this.tabellaFormule.put("UK21U" + this._750, "formula15_750");
  }
  
  /**
   * Value added over the FORMULA_11 head count times 2496, computed only when tipoReddito is 1.
   */
  private void formula3_740()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      // With any other income type valoreCalcolato is not assigned here, yet the checks below
      // still run on its earlier value.
      if (this.calcolo.tipoReddito == 1) {
        this.valoreCalcolato = (CalcoliUtili.getValoreAggiunto(this.calcolo.getPosizione(), this.calcolo.tipoReddito) / (numeroAddetti.calcola(numeroAddetti.FORMULA_11, this.calcolo.getPosizione()) * 312.0D * 8.0D));
      }
      // Double division by zero does not throw: 1000 / 0.0 gives Infinity and 0 / 0.0 gives NaN.
      // This test turns both into an ArithmeticException so the catch handles them.
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      // A negative value sets segno and is still range-checked, so one result can raise both segno
      // and coerente.
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      // Values strictly outside the inherited [min, max] bounds raise coerente; the bounds
      // themselves count as in range.
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      // A value that cannot be computed is stored as zero and flagged both as not computable and
      // as out of range.
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Same as formula3_740, except the head count uses FORMULA_12 and also receives the month
   * weighting.
   */
  private void formula3_760()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      if (this.calcolo.tipoReddito == 1) {
        this.valoreCalcolato = (CalcoliUtili.getValoreAggiunto(this.calcolo.getPosizione(), this.calcolo.tipoReddito) / (numeroAddetti.calcola(numeroAddetti.FORMULA_12, this.calcolo.getPosizione(), this.calcolo.getPonderazioneMesi()) * 312.0D * 8.0D));
      }
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Revenues less cv, production-service cost and purchased services, over the FORMULA_13 head
   * count times 2496, with no income-type guard. Example: (200000 − 80000 − 20000 − 10000) / (3 ×
   * 2496) = 90000 / 7488 ≈ 12.02.
   */
  private void formula6_740()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      this.valoreCalcolato = ((CalcoliUtili.getRicavi(this.calcolo.getPosizione(), this.calcolo.tipoReddito) - CalcoliUtili.getCv(this.calcolo.getPosizione()) - CalcoliUtili.getCostoProduzioneServizi(this.calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(this.calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_13, this.calcolo.getPosizione()) * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Same numerator as formula6_740; the head count uses FORMULA_14 with the month weighting.
   */
  private void formula6_760()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      this.valoreCalcolato = ((CalcoliUtili.getRicavi(this.calcolo.getPosizione(), this.calcolo.tipoReddito) - CalcoliUtili.getCv(this.calcolo.getPosizione()) - CalcoliUtili.getCostoProduzioneServizi(this.calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(this.calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_14, this.calcolo.getPosizione(), this.calcolo.getPonderazioneMesi()) * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Same numerator as formula6, over the FORMULA_19 head count. Unlike formula3, the checks sit
   * inside the tipoReddito == 1 guard, so for other income types nothing is written at all.
   */
  private void formula7_740()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      if (this.calcolo.tipoReddito == 1)
      {
        this.valoreCalcolato = ((CalcoliUtili.getRicavi(this.calcolo.getPosizione(), this.calcolo.tipoReddito) - CalcoliUtili.getCv(this.calcolo.getPosizione()) - CalcoliUtili.getCostoProduzioneServizi(this.calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(this.calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_19, this.calcolo.getPosizione()) * 312.0D * 8.0D));
        if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
          throw new ArithmeticException();
        }
        if (this.valoreCalcolato < 0.0D) {
          this.segno = 1;
        }
        if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
          this.coerente = 1;
        }
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Same as formula7_740, but the head count uses FORMULA_20 with the month weighting.
   */
  private void formula7_760()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      if (this.calcolo.tipoReddito == 1)
      {
        this.valoreCalcolato = ((CalcoliUtili.getRicavi(this.calcolo.getPosizione(), this.calcolo.tipoReddito) - CalcoliUtili.getCv(this.calcolo.getPosizione()) - CalcoliUtili.getCostoProduzioneServizi(this.calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(this.calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_20, this.calcolo.getPosizione(), this.calcolo.getPonderazioneMesi()) * 312.0D * 8.0D));
        if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
          throw new ArithmeticException();
        }
        if (this.valoreCalcolato < 0.0D) {
          this.segno = 1;
        }
        if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
          this.coerente = 1;
        }
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Value added from getValoreAggiunto over the FORMULA_16 head count times 2496, for every income
   * type.
   */
  private void formula8_740()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      this.valoreCalcolato = (CalcoliUtili.getValoreAggiunto(this.calcolo.getPosizione(), this.calcolo.tipoReddito) / (numeroAddetti.calcola(numeroAddetti.FORMULA_16, this.calcolo.getPosizione()) * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Same as formula8_740, but the head count uses FORMULA_27 with the month weighting.
   */
  private void formula8_760()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      this.valoreCalcolato = (CalcoliUtili.getValoreAggiunto(this.calcolo.getPosizione(), this.calcolo.tipoReddito) / (numeroAddetti.calcola(numeroAddetti.FORMULA_27, this.calcolo.getPosizione(), this.calcolo.getPonderazioneMesi()) * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Uses getRicaviArt85ab, which takes no income type, in place of getRicavi, then subtracts the
   * same three cost items and divides by the FORMULA_19 head count times 2496.
   */
  private void formula9_740()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      this.valoreCalcolato = ((CalcoliUtili.getRicaviArt85ab(this.calcolo.getPosizione()) - CalcoliUtili.getCostoProduzioneServizi(this.calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(this.calcolo.getPosizione()) - CalcoliUtili.getCv(this.calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_19, this.calcolo.getPosizione()) * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Same numerator as formula9_740; the head count uses FORMULA_20 with the month weighting.
   */
  private void formula9_760()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      this.valoreCalcolato = ((CalcoliUtili.getRicaviArt85ab(this.calcolo.getPosizione()) - CalcoliUtili.getCostoProduzioneServizi(this.calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(this.calcolo.getPosizione()) - CalcoliUtili.getCv(this.calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_20, this.calcolo.getPosizione(), this.calcolo.getPonderazioneMesi()) * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Mapped for TG31U, TG34U, TG70U, TG33U and TG46U with the _740 key. It divides
   * getValoreAggiunto2005 by the FORMULA_1 head count times 2496. Example: 249600 / (2 × 2496) =
   * 50.
   */
  private void formula10_740()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      this.valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(this.calcolo.getPosizione(), this.calcolo.tipoReddito) / (numeroAddetti.calcola(numeroAddetti.FORMULA_1, this.calcolo.getPosizione()) * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * The _750 counterpart of formula10_740 for the same studies; the head count uses FORMULA_6 with
   * the month weighting.
   */
  private void formula10_760()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      this.valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(this.calcolo.getPosizione(), this.calcolo.tipoReddito) / (numeroAddetti.calcola(numeroAddetti.FORMULA_6, this.calcolo.getPosizione(), this.calcolo.getPonderazioneMesi()) * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Mapped for TK08U; value added from getValoreAggiunto2005 over the FORMULA_4 head count times
   * 2496.
   */
  private void formula11_740()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      this.valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(this.calcolo.getPosizione(), this.calcolo.tipoReddito) / (numeroAddetti.calcola(numeroAddetti.FORMULA_4, this.calcolo.getPosizione()) * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * TK08U with the _750 key; the head count uses FORMULA_9 with the month weighting.
   */
  private void formula11_760()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      this.valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(this.calcolo.getPosizione(), this.calcolo.tipoReddito) / (numeroAddetti.calcola(numeroAddetti.FORMULA_9, this.calcolo.getPosizione(), this.calcolo.getPonderazioneMesi()) * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Mapped for TK16U and TK19U; value added from getValoreAggiunto2005 over the FORMULA_5 head
   * count times 2496.
   */
  private void formula12_740()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      this.valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(this.calcolo.getPosizione(), this.calcolo.tipoReddito) / (numeroAddetti.calcola(numeroAddetti.FORMULA_5, this.calcolo.getPosizione()) * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * TK16U and TK19U with the _750 key; the head count uses FORMULA_10 with the month weighting.
   */
  private void formula12_760()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      this.valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(this.calcolo.getPosizione(), this.calcolo.tipoReddito) / (numeroAddetti.calcola(numeroAddetti.FORMULA_10, this.calcolo.getPosizione(), this.calcolo.getPonderazioneMesi()) * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Mapped for SG96U; value added from getValoreAggiunto2005 over the FORMULA_3 head count times
   * 2496.
   */
  private void formula13_740()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      this.valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(this.calcolo.getPosizione(), this.calcolo.tipoReddito) / (numeroAddetti.calcola(numeroAddetti.FORMULA_3, this.calcolo.getPosizione()) * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * SG96U with the _750 key. Unlike the other _760 methods, FORMULA_8 is computed without the
   * weighting, and the count is combined with it afterwards.
   */
  private void formula13_760()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      // The FORMULA_8 count and the month weighting both go to calcolo.max, and its return value,
      // not the raw count, is multiplied by 2496.
      this.valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(this.calcolo.getPosizione(), this.calcolo.tipoReddito) / (this.calcolo.max(numeroAddetti.calcola(numeroAddetti.FORMULA_8, this.calcolo.getPosizione()), this.calcolo.getPonderazioneMesi()) * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Mapped for TG51U. It subtracts cvProd adjusted by opening less closing inventories and then
   * purchased services from revenues, dividing by the FORMULA_1 head count times 2496.
   */
  private void formula14_740()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      double ricavi = CalcoliUtili.getRicavi(this.calcolo.getPosizione(), this.calcolo.tipoReddito);
      // Revenues of zero or less skip the division entirely and go straight to the not-computable
      // branch.
      if (ricavi > 0.0D)
      {
        // Example: 100000 − (30000 + 5000 − 3000) − 10000 = 58000, and 58000 / (1 × 2496) ≈ 23.24.
        this.valoreCalcolato = ((ricavi - (CalcoliUtili.getCvProd(this.calcolo.getPosizione()) + CalcoliUtili.getEsistenzeUltraArt93(this.calcolo.getPosizione()) - CalcoliUtili.getRimanenzeUltraArt93(this.calcolo.getPosizione())) - CalcoliUtili.getSpeseAcquistiServizi(this.calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_1, this.calcolo.getPosizione()) * 312.0D * 8.0D));
        if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
          throw new ArithmeticException();
        }
        if (this.valoreCalcolato < 0.0D) {
          this.segno = 1;
        }
        if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
          this.coerente = 1;
        }
      }
      else
      {
        // Same outcome as the catch: zero value with both calcolabile and coerente set.
        this.valoreCalcolato = 0.0D;
        this.calcolabile = 1;
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * TG51U with the _750 key; same revenue guard and numerator, with the head count from FORMULA_6
   * and the month weighting.
   */
  private void formula14_760()
    throws Exception
  {
    try
    {
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      double ricavi = CalcoliUtili.getRicavi(this.calcolo.getPosizione(), this.calcolo.tipoReddito);
      if (ricavi > 0.0D)
      {
        this.valoreCalcolato = ((ricavi - (CalcoliUtili.getCvProd(this.calcolo.getPosizione()) + CalcoliUtili.getEsistenzeUltraArt93(this.calcolo.getPosizione()) - CalcoliUtili.getRimanenzeUltraArt93(this.calcolo.getPosizione())) - CalcoliUtili.getSpeseAcquistiServizi(this.calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_6, this.calcolo.getPosizione(), this.calcolo.getPonderazioneMesi()) * 312.0D * 8.0D));
        if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
          throw new ArithmeticException();
        }
        if (this.valoreCalcolato < 0.0D) {
          this.segno = 1;
        }
        if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
          this.coerente = 1;
        }
      }
      else
      {
        this.valoreCalcolato = 0.0D;
        this.calcolabile = 1;
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Shared by TG82U, SK30U and UK21U for the _740 key. It reads income type through
   * getTipoReddito() and subtracts from revenues variable costs, purchased services and other
   * service costs.
   */
  private void formula15_740()
    throws Exception
  {
    try
    {
      int tipoReddito = this.calcolo.getTipoReddito();
      double ricavi = CalcoliUtili.getRicavi(this.calcolo.getPosizione(), tipoReddito);
      double costiVariabili = CalcoliUtili.getCv(this.calcolo.getPosizione()) + CalcoliUtili.getCostoProduzioneServizi(this.calcolo.getPosizione());
      // cv plus production-service cost is passed through max against zero before being subtracted
      // from revenues.
      costiVariabili = max(costiVariabili, 0.0D);
      double speseAcquistiServizi = CalcoliUtili.getSpeseAcquistiServizi(this.calcolo.getPosizione());
      double altriCostiServizi = CalcoliUtili.getAltriCostiServizi(this.calcolo.getPosizione());
      
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      // Default divisor for a study code matching none of the three tests below: the numerator is
      // divided by 2496 alone.
      double addetti = 1.0D;
      // The comparisons ignore case. The codes differ, so at most one of the three independent ifs
      // fires and replaces the default.
      if (this.calcolo.getCodiceStudio().equalsIgnoreCase("uk21u")) {
        addetti = numeroAddetti.calcola(numeroAddetti.FORMULA_5, this.calcolo.getPosizione());
      }
      if (this.calcolo.getCodiceStudio().equalsIgnoreCase("tg82u")) {
        addetti = numeroAddetti.calcola(numeroAddetti.FORMULA_54, this.calcolo.getPosizione());
      }
      if (this.calcolo.getCodiceStudio().equalsIgnoreCase("sk30u")) {
        addetti = numeroAddetti.calcola(numeroAddetti.FORMULA_4, this.calcolo.getPosizione());
      }
      // Example for a study with 2 workers: (150000 − 40000 − 12000 − 8000) / (2 × 2496) = 90000 /
      // 4992 ≈ 18.03.
      this.valoreCalcolato = ((ricavi - costiVariabili - speseAcquistiServizi - altriCostiServizi) / (addetti * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * The _750 counterpart for the same three studies. It replaces the clamped cv plus production
   * cost with getCvProdCond, which is subtracted as returned.
   */
  private void formula15_750()
    throws Exception
  {
    try
    {
      int tipoReddito = this.calcolo.getTipoReddito();
      double ricavi = CalcoliUtili.getRicavi(this.calcolo.getPosizione(), tipoReddito);
      // This value is not passed through max, so whatever getCvProdCond returns reduces the
      // numerator directly.
      double cvProdCond = CalcoliUtili.getCvProdCond(this.calcolo.getPosizione());
      double speseAcquistiServizi = CalcoliUtili.getSpeseAcquistiServizi(this.calcolo.getPosizione());
      double altriCostiServizi = CalcoliUtili.getAltriCostiServizi(this.calcolo.getPosizione());
      
      NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(this.calcolo.getPonderazioneMesi());
      double addetti = 1.0D;
      // Each study's count here also receives the month weighting: FORMULA_10, FORMULA_56 and
      // FORMULA_9 replace FORMULA_5, FORMULA_54 and FORMULA_4 of the _740 method.
      if (this.calcolo.getCodiceStudio().equalsIgnoreCase("uk21u")) {
        addetti = numeroAddetti.calcola(numeroAddetti.FORMULA_10, this.calcolo.getPosizione(), this.calcolo.getPonderazioneMesi());
      }
      if (this.calcolo.getCodiceStudio().equalsIgnoreCase("tg82u")) {
        addetti = numeroAddetti.calcola(numeroAddetti.FORMULA_56, this.calcolo.getPosizione(), this.calcolo.getPonderazioneMesi());
      }
      if (this.calcolo.getCodiceStudio().equalsIgnoreCase("sk30u")) {
        addetti = numeroAddetti.calcola(numeroAddetti.FORMULA_9, this.calcolo.getPosizione(), this.calcolo.getPonderazioneMesi());
      }
      this.valoreCalcolato = ((ricavi - cvProdCond - speseAcquistiServizi - altriCostiServizi) / (addetti * 312.0D * 8.0D));
      if ((Double.isNaN(this.valoreCalcolato)) || (Double.isInfinite(this.valoreCalcolato))) {
        throw new ArithmeticException();
      }
      if (this.valoreCalcolato < 0.0D) {
        this.segno = 1;
      }
      if ((this.valoreCalcolato < this.min) || (this.valoreCalcolato > this.max)) {
        this.coerente = 1;
      }
    }
    catch (ArithmeticException e)
    {
      this.valoreCalcolato = 0.0D;
      this.calcolabile = 1;
      this.coerente = 1;
    }
  }
  
  /**
   * Returns the fixed Italian label for this indicator, whichever formula was chosen.
   */
  @Override
  public String getDescrizione()
  {
    return "Valore aggiunto orario per addetto";
  }
}
