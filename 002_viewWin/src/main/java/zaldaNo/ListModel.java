package zaldaNo;

import common.MetodiUtili;

import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.event.EventListenerList;

/**
 * Modello della classe {@code ListComponent}.
 * 
 */

public abstract class ListModel extends AbstractListModel implements AlvirexModel, javax.swing.ComboBoxModel {
  /** Lista degli ascoltatori dell'oggetto. */
  protected EventListenerList listaAscoltatori = new EventListenerList();
  /** Gestione dei valori in Vector degli oggetti di scelta.*/
  protected Vector objects = new Vector();
  /** Oggetto selezionato.*/
  protected Object selectedObject;
  /** Indice dell'oggetto selezionato.*/
  protected int indexSelectedObject;
  /** Codice univoco identificativo del campo. */
  protected String code;
  /** Descrizione del dato da digitare nell'elemento di input associato. */
  protected String errorDescription;
  /** Lunghezza dell'oggetto in input. */
  protected int length;
  /** Valore precedente del documento. */
  protected String oldValue;
  /** Indica che l'opzione abilitata (true) 
   *  del "solamente scrivibile." non consente la selezione del testo. */
  private boolean onlyWrite = false;

  
  /**
   * Costruttore della classe.
   *      
   * @param codice                         Codice univoco identificativo del campo.
   * @param errorDescription  Descrizione del dato da digitare nell'elemento di input associato.
   * @param length                     Lunghezza complessiva dell'oggetto in input.
   * @param objects                    Oggetti di scelta.
   */
  public ListModel(String codice, String errorDescription, int length, Vector objects) {
    code = codice != null && !codice.equals(" ") ? codice : null;
    this.errorDescription = errorDescription;
    this.length = length;
    // Replaces the default Vector with the one supplied; a null here makes getSize throw.
    this.objects = objects;
  }


  /**
   * Aggiunge il riferimento ad un'istanza di {@code ModelListener}.
   * 
   * @param modelListener      Elemento di tipo {@code ModelListener}.
   * @param notificaIniziale   Se impostato a true, comunica subito all'elemento di tipo {@code ModelListener}
   *                           se si sono verificati degli eventi.
   */
  public void addModelListener(ModelListener modelListener, boolean notificaIniziale) {
    listaAscoltatori.add(ModelListener.class, modelListener);
    if (notificaIniziale)
      modelListener.modelChanged(new ModelEvent(this));
  }
  

  /**
   * Restituisce la posizione corrente.
   * 
   * @return Posizione corrente.<br>
   */
  public double doubleValue() {
    return (double)indexSelectedObject;
  }

  
  /**
   * Effettua il confronto della struttura corrente con quella passata in input.
   * 
   * @param  codModel  Modello associato al campo di input da confrontare con quello corrente.
   * @return           Operazione terminata correttamente.<br> 
   *                   Il risultato <b>true</b> indica che l'operazione e' avvenuta correttamente
   *                   e che il valore dell'input inserito e' uguale a quello digitato.<br>      
   */
  public boolean equals(AlvirexModel codModel) {
    if (codModel == null)
      return false;

    if (!getClass().equals(codModel.getClass()))
      return false;

    return getFormattedValue().equals(codModel.getFormattedValue());  
  }
  
  
  /**
   * Notifica che il contenuto relativo al modello e' cambiato.
   * 
   * @param  fonte  Origine dell'evento.
   * @param  primo  Primo valore.
   * @param  ultimo Ultimo valore.
   */
  protected void fireContentsChanged(Object fonte, int primo, int ultimo) {
	super.fireContentsChanged(fonte, primo, ultimo);
	fireModelEvent();
  }

  
  /**
   * Notifica a tutti i listener il fatto che si e' verificato l'evento.
   */
  protected void fireModelEvent() {   
    if (getValue().equals(oldValue))  {
      return;
    }
    try {
      /* Tutti i listener vengono aggiornati. */
      Object[] listeners = listaAscoltatori.getListenerList();
      for (int i=0; i<=listeners.length-2; i+=2) {
        if (listeners[i] == ModelListener.class) {
          ((ModelListener) listeners[i+1]).modelChanged(new ModelEvent(this));
        }
      }
    } catch (NullPointerException e) {}
  }

  
 /**
   * Restituisce il codice identificativo del campo.
   * 
   * @return codice identificativo del campo.<br>
   */
  public String getCode() {
    return code;
  }


  /**
   * Restituisce la descrizione del dato.
   * 
   * @return Descrizione del dato.<br>
   */
  public String getDescription() {
    return errorDescription;
  }

  
  /**
   * Restituisce il dato dalla posizione passata in input.
   * 
   * @param  i  Indice dell'elemento identificato.
   * @return    L'elemento selezionato.<br>
   */
  public Object getElementAt(int i) {
    if (i >= 0 && i < objects.size())
      return objects.elementAt(i);
    else
      return null;
  }
  

  /**
   * Restituisce il dato in formato {@code String} rappresentativo dell'oggetto in questione.
   * in caso di ridefinizione del metodo getValue()
   * effettuare anche quella del metodo getFormattedValue().
   * 
   * @return Valore rappresentativo dell'oggetto.<br>
   */
  public String getFormattedValue() {
   final String mmg = "999";
   
   // Only at index 357 is the selection's text checked for a "999" prefix, and then "999" is
   // returned instead of the index; substring throws if that text is shorter than three
   // characters.
   if ( indexSelectedObject==357 && String.valueOf(selectedObject).substring(0,3).equals(mmg))
	     return mmg;
   // Otherwise the formatted value is the selected index, and -1 when the item is not in the list.
   return String.valueOf(indexSelectedObject);
  }
  

  /**
   * Restituisce il valore da stampare sulla modulistica in output.
   * Se non viene ridefinito sara' identico al metodo getValue().
   * 
   * @return valore del dato da stampare.<br>
   */
  public String getPrintValue() {
    return getValue();
  }

  
  /**
   * Restituisce l'oggetto selezionato.
   * 
   * @return L'elemento selezionato.<br>
   */
  public Object getSelectedItem() {
    return selectedObject;
  }

 
  /**
   * Resituisce il numero degli elementi presenti.
   * 
   * @return Numero elementi.<br>
   */
  public int getSize() {
    return objects.size();
  }
  

  /**
   * Restituisce il valore corrente.
   * 
   * @return Il dato inserito.<br>
   */
  public String getValue() {
    // With nothing selected this gives "null", which matches an oldValue of "null" and so fires no
    // event.
    return String.valueOf(getSelectedItem());
  }

  
  /**
   * Ritorna il valore dell'opzione "solamente scrivibile."
   * del "solamente scrivibile." non consente la selezione del testo.
   * 
   * @return Valore corrente.<br>
   */
  public boolean isOnlyWrite() {
    return onlyWrite;
  }

  
  /**
   * Assegna la lunghezza utile del campo contando gli eventuali zeri
   * messi a sinistra del valore contenuto.
   * 
   * @return Lunghezza dell'oggetto in input con gli eventuali zeri messi a sinistra del valore contenuto.<br>
   */
  public int length() {
    return length;
  }

  
  /**
   * Elimina tutti i listeners.
   */
  public void removeAllListeners() {
    listaAscoltatori = null;
    listenerList = new EventListenerList();
  }

  
  /**
   * Rimuove il riferimento ad un'istanza di {@code ModelListener}.
   * 
   * @param modelListener      Elemento di tipo {@code ModelListener}.
   */
  public void removeModelListener(ModelListener modelListener) {
    listaAscoltatori.remove(ModelListener.class, modelListener);
  }

  
  /**
   * Abilita l'opzione del "solamente scrivibile."
   * del "solamente scrivibile." non consente la selezione del testo.
   * Default : non selezionabile.
   * 
   * @param onlyWrite   Valore da impostare.<br>
   *                     <b>true</b> => l'opzione e' selezionata<br>
   *                   <b>false</b> => l'opzione non e' selezionata.
   */
  public void setOnlyWrite(boolean onlyWrite) {
    this.onlyWrite = onlyWrite;
  }


  /**
   * Viene effettuata la selezione dall'operatore dell'elemento passato in ingresso.
   * 
   * @param  so             Elemento selezionato.
   */
  public void setSelectedItem(Object so) {
    // Records the old text before the selection changes, so fireModelEvent can compare the two.
    oldValue = getValue();
    this.selectedObject = so;
    // indexOf uses equals; an item not in the list gives -1.
    indexSelectedObject = objects.indexOf(selectedObject);
    fireContentsChanged(this, -1, -1);
  }

  
  /**
   * Sovrascrive la proprieta'.
   * Viene effettuato il controllo sull'input per verificare
   * che sia uno degli oggetti passati in input.<br>      
   *
   * @param testo                      Testo da inserire.
   *
   * @throws ControlloFormaleException Viene sollevata l'eccezione in caso di dato inserito errato.
   */
  public void setValue(String testo) throws ControlloFormaleException {
    // A string that is itself one of the items is selected directly; otherwise it is read as an
    // index.
    if (objects.contains(testo))
      setSelectedItem(testo);
    else {
      int i = 0;
      try {
        i = Integer.parseInt(testo);
      } catch (NumberFormatException nfe) {
        throw new ControlloFormaleException("Il campo "
                                            + MetodiUtili.controllaCodice(code, errorDescription)
                                            + " non e' numerico.");
      }
      // Indices run from 0 to getSize() - 1; anything else is rejected.
      if (i<0 || i>=getSize())
        throw new ControlloFormaleException("Il campo "
                                            + MetodiUtili.controllaCodice(code, errorDescription)
                                            + " e' fuori range.");
      setSelectedItem(getElementAt(i));
    }
  }

  
  /**
   * Ridefinisce la decodifica automatica effettuata nel momento in 
   * cui si richiede un System.out.println((Object) xxx) di un riferimento ad un oggetto.
   * 
   * @return Dettaglio delle informazioni richieste sull'elemento specifico per la decodifica automatica.<br>
   */
  public String toString() {
    return (   getClass().getName() + "[codice=" + getCode() + ", " +
             "descrizione= " + getDescription() + ", " +  
             "valore= " + getFormattedValue() + "]");
  }
  
}
