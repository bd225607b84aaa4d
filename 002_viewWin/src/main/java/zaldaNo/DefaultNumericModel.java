package zaldaNo;

import common.MetodiUtili;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Estende la classe {@code NumericModel}.
 * 
 * Tale classe modella l'input dei valori di numerici.
 */

public class DefaultNumericModel extends NumericModel {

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
  public DefaultNumericModel(String codice, String errorDescription, int len) {
    super(codice, errorDescription, len);
    setDefaultValue();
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
   * In fase di inserimento del carattere possono verificarsi queste eccezioni:
   *  - l'indice passato e' negativo oppure
   *  - il valore di offs e' negativo.
   * 
   * @param offs                        La posizione di partenza dell'inserimento(0 e' la prima posizione).
   * @param str                         Il testo da inserire.
   * @param a                           I valori da assegnare al testo inserito.
   *
   * @throws BadLocationException       Eccezione nel caso il valore di offs sia negativo.<br>
   *                                    oppure l'indice passato sia negativo.
   */
  public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
    isValid = CAMPO_CORRETTO;
    // Insertions that would exceed length set LUNGHEZZA_ERRATA and leave the text unchanged.
    if (getLength()+str.length() <= length) {
      /* Se si inserisce l'append del numero non consentira' di formare un numero negativo. */
      long numero = 0;        // con + evito possibili problemi valore max 8 caratteri
      if (!isNumeric(str)) 
        isValid = CAMPO_NON_NUMERICO;
      else {
        try {
          if (offs == getLength())
            numero = Long.parseLong(super.getValue() + str);
          else if (offs == 0)   
            numero = Long.parseLong(str + super.getValue());
          else
            numero = Long.parseLong(getText(0, offs) + str + getText(offs, getLength()-offs));
        } catch (NumberFormatException nfe) {
          isValid = CAMPO_NON_NUMERICO;
        }
        // Negative results are rejected and reported as non-numeric.
        if (numero < 0){
          isValid = CAMPO_NON_NUMERICO;
          return;
        }
      }
      if (isValid == CAMPO_CORRETTO) {
        checkChanged();
        // Pasted text of more than one character replaces the whole field with its parsed form, so
        // "007" typed into "" becomes "7".
        if (str.length() > 1){
          removeAllText();
          super.insertString(0, String.valueOf(numero), a);
        }else
          if (getValue().equals("0") && offs > 0) {
            removeAllText();
            super.insertString(0, str, a);
          } else
            // non consentire l'inserimento di uno zero a sinistra di un valore gia' presente
            if (str.equals("0") && offs == 0 && getLength() > 0)  
              return;
            else  
              super.insertString(offs, str, a);
      }
    } else {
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
      super.setValue(String.valueOf(defaultValue));
    } catch (ControlloFormaleException cfe) {}
    // Clears any error code so later setValue calls start out valid.
    isValid = CAMPO_CORRETTO;
  }


  /** 
   * Ridefinisce la proprieta'.
   * Viene effettuato il controllo sull'input per verificare
   * che sia numerico e della lunghezza corretta.
   *
   * @param  testo                      Testo da inserire.
   *
   * @throws ControlloFormaleException  Viene sollevata l'eccezione:<br>
   *                                    1) se l'input non e' numerico;<br>
   *                                    2) se non rispetta la lunghezza corretta.
   */
  public void setValue(String testo) throws ControlloFormaleException {
    super.setValue(testo);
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
