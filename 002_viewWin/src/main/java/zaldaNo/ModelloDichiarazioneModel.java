package zaldaNo;

import libreria.alvirex.AlvirexConstants;

/** Classe per l'input del modello di dichiarazione.
 */

public class ModelloDichiarazioneModel extends DefaultComboBoxModel {
  
  
   public ModelloDichiarazioneModel() {  
     super(AlvirexConstants.MODELLI_DICHIARAZIONE);
     // The selection starts at the first entry of MODELLI_DICHIARAZIONE.
     setSelectedIndex(0);
   }

   
  /**
   * Restituisce l'indice dell'elemento selezionato a partire da 1,
   * oppure -1 se nessun elemento e' selezionato.
   * 
   * @return Il dato inserito.<br>
   */
   public int getSelectedIndex() {
    int valore = super.getSelectedIndex(); 
    if (valore == -1) 
      return valore;
    // Shifts to 1-based, so the first item gives 1; -1 still means no selection.
    return valore + 1;
   }
   
}
