package zaldaNo;

import javax.swing.text.BadLocationException;

public abstract class NumericModel extends DocumentModel {
  
  
   public NumericModel(String codice, String errorDescription, int length) {
     super(codice, errorDescription, length);
   }


   public double doubleValue() {
     // Throws NumberFormatException if the text is not a number.
     return (new Double(getValue())).doubleValue();
   }

   
   /**
    * Restituisce il valore da stampare sulla modulistica in output nel formato a lunghezza fissa
    * con riempimento a sinistra con zeri.
    * 
    * @return valore del dato in formato di stampa.<br>
    */
   public String getFormattedValue() {
     String value = "";
     // Left-pads with zeros to length, e.g. "42" with length 5 gives "00042"; values longer than
     // length are not cut.
     for (int i=getValue().length(); i<length ; i++)
       value = "0" + value;
     return (value + getValue());
   }

   
  /**
   * Restituisce il valore corrente del numero insirito.
   * 
   * @return Numero inserito.<br>
   */
   public long getNumericValue() {
     return Long.parseLong(getValue());
   }
   
   /**
    * @param testo  Testo da verificare se numerico.<br>
    * @return  
    *          <b>true</b>  = e' un numero.<br>
    *          <b>false</b> = non e' un numero.
    */
    public boolean isNumeric(String testo) {
      try {
        // Accepts a leading sign, so "-5" counts as numeric; insertString rejects negative results
        // separately.
        Long.parseLong(testo);
      } catch (NumberFormatException e) {
        return false;
      }
      return true;
    }

    
   /**
    * Rimuove il testo specificato dal {@code Document}.
    * L'operazione viene effettuata partendo dalla
    * posizione di insert per il numero passato di caratteri.
    * Se mediante le remove si vanno ad eliminare il valore del dato
    * tale per cui il numero del documento sia negativo
    * allora viene immesso il valore zero mediante il setDefaultValue().
    * 
    * @param  offs                       La posizione di inizio della rimozione.
    * @param  len                        Il numero di caratteri da rimuovere (deve essere >= 0).
    *
    * @throws BadLocationException       Eccezione nel caso il valore di offs sia negativo,
    *                                    oppure l'indice passato sia negativo.
    */
    public void remove(int offs, int len) throws BadLocationException {
      super.remove(offs, len);
      // A leftover "-" or a zero with several digits such as "00" is reset to the default;
      // getValue gives "0" for empty text, so getNumericValue does not throw.
      if (getValue().startsWith("-") || (getNumericValue() == 0 && getValue().length() > 1) )
        setDefaultValue();
    }
    
}
