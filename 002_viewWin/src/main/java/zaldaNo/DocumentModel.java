package zaldaNo;

import java.util.Date;

import javax.swing.event.DocumentEvent;
import javax.swing.event.EventListenerList;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Classe generale per la gestione del {@code zaldaNo}.<br>
 * 
 * La libreria {@code beans} prevede la suddivisione nelle parti <b>grafica</b> e <b>modello</b>.<br>
 * Il modello definisce tutti i dati con tutte le relative operazioni di interazione con gli altri oggetti. 
 * La parte grafica va associata ad un elemento del modello di cui se ne desidera usufruire.<br>
 * 
 * In questo tipo di modello vengono gestiti tutte le caratteristiche di input di un campo con prestabilita dimensione.<br>
 */

public abstract class DocumentModel extends PlainDocument implements AlvirexModel {
  /** Lista dei listener di modello. */
  protected EventListenerList listaAscoltatori = new EventListenerList();
  /** Lunghezza del testo in input. */
  protected int length;
  /** Indica se il documento e' valido per l'input. */
  protected short isValid;
  /** Codice univoco identificativo del campo. */
  protected String code;
  /** Descrizione del dato da digitare nell'elemento di input associato. */
  protected String errorDescription;
  /** Valore precedente del documento. */
  protected String oldValue;
  /** Inserimento dopo la cancellazione. */
  protected boolean remove;
	
  
  /** Flag per la gestione della rimozione del testo 
   *  prima dell'inserimento di un nuovo carattere. */
  public boolean removeBeforeInsert = false;   
  /** Indica che l'opzione abilitata (true) 
   *  del "solamente scrivibile." non consente la selezione del testo. */
  private boolean onlyWrite = false;
  
  
  /**
   * Costruttore della classe.
   * 
   * @param codice                         Codice univoco identificativo del campo.
   * @param errorDescription  Descrizione del dato da digitare nell'elemento di input associato.
   * @param length                     Lunghezza dell'oggetto in input.
   */
  public DocumentModel(String codice, String errorDescription, int length) {
    // A single space as the code is treated the same as no code.
    code = codice != null && !codice.equals(" ") ? codice : null;
    this.errorDescription = errorDescription;
    this.length = length;
  }


  /**
   * Aggiunge il riferimento ad un'istanza di {@code ModelListener}.
   * 
   * @param modelListener      	 Elemento di tipo {@code ModelListener}.
   * @param notificaIniziale  Se impostato a true, comunica subito all'elemento di tipo {@code ModelListener}
   *                                      se si sono verificati degli eventi.
   */
  public void addModelListener(ModelListener modelListener, boolean notificaIniziale) {
    listaAscoltatori.add(ModelListener.class, modelListener);
    if (notificaIniziale)
      modelListener.modelChanged(new ModelEvent(this));
  }

  
  /** Segnala a fireModelEvent se deve prendere come valore un'istanza temporeanea 
   *  del campo perche il suo valore  e' stato appena rimosso. */
  protected void checkChanged() {
    // After a removeAllText the oldValue already recorded in removeUpdate is kept, so replacing
    // the value counts as one change.
    if (remove)
      remove = false;
    else 
      oldValue = getValue();
  }

  
  /** Verifica se il campo passato in input e' uguale a quello corrente.
    * @param codModel    Modello associato al campo di input da confrontare con quello corrente.
    * @return            Operazione terminata correttamente.<br> 
    *                    Il risultato <b>true</b> indica che l'operazione e' avvenuta correttamente
    *                    e che il valore dell'input inserito e' uguale a quello digitato.<br>      
    */
  public boolean equals(AlvirexModel codModel) {
    if (codModel == null)
      return false;

    if (!getClass().equals(codModel.getClass()))
      return false;

    return getFormattedValue().equals(codModel.getFormattedValue());  
  }


  /**
   * Viene notificato al componente il fatto che sia cambiato il contenuto.
   * Chiama il metodo fireModelEvent() per la notifica ai listeners del modello.
   * 
   * @param  changeEvent  Javax.swing.text.DocumentEvent.
   */
  protected void fireChangedUpdate(DocumentEvent changeEvent) {
	super.fireChangedUpdate(changeEvent);
	fireModelEvent();
  }


  /**
   * Dice al componente che e' stato inserito del testo sopra dell'oggetto.
   * Chiama il metodo fireModelEvent() per la notifica ai listeners del modello.
   * 
   * @param  changeEvent  Javax.swing.text.DocumentEvent.
   */
  protected void fireInsertUpdate(DocumentEvent changeEvent) {
	super.fireInsertUpdate(changeEvent);
	fireModelEvent();
  }


  /**
   * Notifica a tutti i listener il fatto che si e' verificato l'evento.
   */
  protected void fireModelEvent() {
    if (getValue().equals(oldValue))   
      return;
    try {
      /* Tutti i listener vengono aggiornati. */
      Object[] listeners = listaAscoltatori.getListenerList();
      // The list holds (class, listener) pairs; the listener instance is at the odd index.
      for (int i = 0; i <= listeners.length-2; i += 2) {
        if (listeners[i] == ModelListener.class) {
          ((ModelListener) listeners[i + 1]).modelChanged(new ModelEvent(this));
        }
      }
    } catch (NullPointerException e) {
    }
  }


  /**
   * Dice al componente che e' stato rimosso del testo dall'oggetto.
   * Chiama il metodo fireModelEvent() per la notifica ai listeners del modello.
   * 
   * @param  changeEvent  Javax.swing.text.DocumentEvent.
   */
  protected void fireRemoveUpdate(DocumentEvent changeEvent) {
	super.fireRemoveUpdate(changeEvent);
	fireModelEvent();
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
   * Restituisce lista dei listeners di modello.
   * 
   * @return Lista dei listeners di modello.<br>
   */
  public EventListenerList getModelListeners() {
    return listaAscoltatori;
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
   * Restituisce il valore corrente del testo.
   * 
   * @return Valore corrente.<br>
   */
  public String getValue() {
    try {
      // Never returns null; a failure while reading gives an empty string.
      return getText(0, getLength());
    } catch (BadLocationException ble) {
      return "";
    }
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
   * Restituisce la lunghezza del dato non contando eventuali
   * zeri messi a sinistra del valore contenuto.
   * 
   * @return lunghezza del dato.<br>
   */
  public int length() {
    return length;
  }

  
  /**
   * Elimina tutti i listeners.
   */
  public void removeAllListeners() {
    listaAscoltatori = null;
    // Also drops the Swing document listeners, leaving an empty list for later document events.
    listenerList = new EventListenerList();
  }

  
  /**
   * Elimina tutto il testo del documento prima dell'inserimento di un nuovo valore.<br>
   * Durante l'eliminazione i listeners di modello vengono temporaneamente sostituiti
   * da una lista vuota e viene abilitato il flag removeBeforeInsert.
   */
  protected void removeAllText() {
    /* Effettuo l'eliminazione dei listeners per poter effetuare solamente l'eliminazione del testo. */
    EventListenerList listaAscoltatori = this.listaAscoltatori;
    // The flag marks the removal as part of a replacement so removeUpdate sets remove.
    removeBeforeInsert = true;
    // Swaps in an empty list so the removal reaches no model listeners; the original list is
    // restored below.
    this.listaAscoltatori = new EventListenerList();
    try {
    	super.remove(0, getLength());
	} catch (BadLocationException ble) {
	}
    this.listaAscoltatori = listaAscoltatori;
    removeBeforeInsert = false;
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
   * Indica al componente todo quello che va eseguito nel momento in cui viene richiesto 
   * tramite interfaccia l'eliminazione di caratteri dal documento a partire dalla posizione
   * specificata per il numero passato di caratteri.
   *
   * @param  removeUpdate   Javax.swing.text.AbstractDocument.DefaultDocumentEvent.
   */
  protected void removeUpdate(AbstractDocument.DefaultDocumentEvent removeUpdate) {
    // Captures the value before removal so the following model event can compare against it.
    oldValue = getValue();
    if (removeBeforeInsert)
      remove = true;
    super.removeUpdate(removeUpdate);
  }

  
  /**
   * Imposta la lista dei listeners di modello.
   * 
   * @param modelListeners Lista dei listeners da associare.<br>
   */
  public void setModelListeners(EventListenerList modelListeners) {
    this.listaAscoltatori = modelListeners;
  }

  
  /**
   * Abilita l'opzione del "solamente scrivibile."
   * del "solamente scrivibile." non consente la selezione del testo.
   * Default : non selezionabile.
   * 
   * @param onlyWrite   Valore da impostare.<br>
   * 					 <b>true</b> => l'opzione e' selezionata<br>
   * 					 <b>false</b> => l'opzione non e' selezionata.
   */
  public void setOnlyWrite(boolean onlyWrite) {
    this.onlyWrite = onlyWrite;
  }


  /** Sovrascrive la proprieta'.
    * @param testo                      Testo da inserire.
    * @throws ControlloFormaleException Viene sollevata se l'operazione non va a buon fine.
    */
  public void setValue(String testo) throws ControlloFormaleException {
    try {
      removeAllText();
      // Validation happens in subclass insertString overrides, which report errors through isValid
      // rather than by throwing.
      insertString(0, testo, null);
    } catch (BadLocationException ble) {
      System.out.println(" ");
      System.out.println("---- Si e' verificata una eccezione.");
      System.out.println("---- " + new Date());
      System.out.println("---- " + ble.getMessage());
      ble.printStackTrace(System.out);
      System.out.println("---- Fine ");
      System.out.println(" ");
      // A BadLocationException ends the whole application with status 0.
      System.exit(0);
    }
  }

  
  /**
   * Ridefinisce la decodifica automatica effettuata nel momento in 
   * cui si richiede un System.out.println((Object) xxx) di un riferimento ad un oggetto.
   * 
   * @return Dettaglio delle informazioni richieste sull'elemento specifico per la decodifica automatica.<br>
   */
  public String toString() {
    return (getClass().getName() + "[codice=" + getCode() + ", " +
                                   "descrizione= " + getDescription() + ", " +  
                                   "valore= " + getFormattedValue() + "]");
  }
  
}
