package zaldaNo;

import common.MetodiUtili;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Estende la classe {@code NumericModel}.
 * 
 * Tale classe consente l'input dei valori numerici con dei decimali.
 */

public class DecimaleModel extends NumericModel {

  /** Valore di default dell'input. */
  private long defaultValue = 0;  
  /** Il dato inserito e' corretto. */
  private final short CAMPO_CORRETTO = 0;  
  /** Il dato inserito non e' numerico. */
  private final short CAMPO_NON_NUMERICO = 1;  
  /** Il valore digitato assume una lunghezza non consentita. */
  private final short LUNGHEZZA_ERRATA = 2;  

  
  /**
   * Costruttore della classe.
   * 
   * @param codice                        Codice univoco identificativo del campo.
   * @param errorDescription              Descrizione del dato da digitare nell'elemento di input associato.
   * @param len                           Lunghezza dell'oggetto in input.
   */
  public DecimaleModel(String codice, String errorDescription, int len) {
    super(codice, errorDescription, len);
    setDefaultValue();
  }


  /**
   * Effettua la formattazione decimale per il valore inserito.
   * In questo caso un carattere con un solo cifra
   * verra' aggiunto uno zero a sinistra del valore.
   */
  public void formattaDecimale() {
    // Reads the raw document text from the parent, bypassing this class's getValue and its
    // empty-to-"0" substitution.
    String sTesto = super.getValue().toString();
    // A single digit is padded to two, e.g. "5" becomes "05".
    if (isNumeric(sTesto) && sTesto.length() == 1)
      sTesto = "0" + sTesto;
    try {
      setValue(sTesto);
    } catch (ControlloFormaleException cfe) {}
  }

  
  /**
   * Restitusce il numero inserito.
   * Nel caso in cui l'input fosse vuoto viene restituito il valore di default.
   * 
   * @return Testo dell'elemento associato.<br>
   */  
  public String getValue() {
    String testo = super.getValue();
    if (testo.equals(""))
      return String.valueOf(defaultValue);
    else
      return testo;
  }
  

  /**
   * Effettua l'inserimento nella posizione offs del contenuto di str.
   * 
   * @param offs                        La posizione di partenza dell'inserimento
   *                                    (0 e' la prima posizione).
   * @param str                         Il testo da inserire.
   * @param a                           I valori da assegnare al testo inserito.
   *
   * @throws BadLocationException       Eccezione nel caso il valore di offs sia negativo.
   *                                    oppure l'indice passato sia negativo.
   */
  public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
    isValid = CAMPO_CORRETTO;
    // Insertions that would exceed length are rejected, apart from replacing the "00" placeholder
    // below.
    if (getLength()+str.length() <= length) {
      /* Se si inserisce l'append del numero non consentira' di formare un numero negativo. */
      long numero = 0;        // con + evito possibili problemi valore massimo 8 caratteri
      if (!isNumeric(str)) 
        isValid = CAMPO_NON_NUMERICO;
      else {
        try {
          // Builds the number the text would form after insertion, so the resulting value, not
          // just the typed fragment, is checked.
          if (offs == getLength())
            numero = Long.parseLong(super.getValue() + str);
          else if (offs == 0)   
            numero = Long.parseLong(str + super.getValue());
          else
            numero = Long.parseLong(getText(0, offs) + str + getText(offs, getLength()-offs));
        } catch (NumberFormatException nfe) {
          isValid = CAMPO_NON_NUMERICO;
        }
        // Rejects a result that would be negative, such as inserting "-" in front; isValid stays
        // CAMPO_CORRETTO, so setValue does not throw.
        if (numero < 0)   
          return;
      }
      if (isValid == CAMPO_CORRETTO) {
        // oldValue has to be captured before the insertion so fireModelEvent can detect the
        // change.
        checkChanged();
        super.insertString(offs, str, a);
      }
    } else {
      //***************
      // DA RISISTEMARE CON String.valueOf(numero) !!!
      if (getValue().equals("00") && offs > 0) {
        removeAllText();
        super.insertString(0, str, a);
        return;
      }
      //***************
      isValid = LUNGHEZZA_ERRATA;
    }
  }


  /**
   * Controlla se il valore passato e' di default.
   * 
   * @return L'elemento associato e' nel valore di default.<br>
   *         <b>true</b>  = valore di default.<br>
   *         <b>false</b> = valore diverso da quello di default.
   */  
  public boolean isDefaultValue() {
    return getNumericValue() == defaultValue;
  }

  
  /**
   * Settaggio al valore di default dell'elemento associato.
   */  
  public void setDefaultValue() {
    try {
      // The default is stored as the text "00", while isDefaultValue compares it numerically
      // against 0.
      super.setValue(String.valueOf("00"));
    } catch (ControlloFormaleException cfe) {}
    // Resets isValid so an error code left by the earlier insertion cannot leak into a later
    // setValue.
    isValid = CAMPO_CORRETTO;
  }


  /** 
   * Ridefinisce la proprieta'.
   * Viene effettuato il controllo sull'input per verificare che:
   * 1) sia numerico;
   * 2) sia della lunghezza corretta.
   *
   * @param  testo                      Testo da inserire.
   *
   * @throws ControlloFormaleException  Viene sollevata l'eccezione:
   *                                    1) se l'input non e' numerico;
   *                                    2) se non rispetta la lunghezza corretta.
   */
  public void setValue(String testo) throws ControlloFormaleException {
    super.setValue(testo);
    // insertString reports errors only through isValid, so the check must come right after the
    // parent call.
    switch (isValid) {
      case CAMPO_NON_NUMERICO:
        throw new ControlloFormaleException("Il campo "
                                            + MetodiUtili.controllaCodice(code, errorDescription)
                                            + " non e' numerico.");
      case LUNGHEZZA_ERRATA:
        throw new ControlloFormaleException("Il campo "
                                            + MetodiUtili.controllaCodice(code, errorDescription)
                                            + " ha lunghezza errata.");
    }
  }
  
}
