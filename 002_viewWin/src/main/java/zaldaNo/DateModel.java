package zaldaNo;

import common.MetodiUtili;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.event.EventListenerList;

/**
 * Classe implementante l'istruzione di input di date.
 * 
 * Per le date possono essere richieste le seguenti informazioni :
 * - il valore della data nel formato interno;
 * - il giorno espresso come numero a due cifre;
 * - il mese    espresso come numero a due cifre;
 * - l'anno     espresso come numero a quattro cifre;
 * 
 */
  
public class DateModel implements AlvirexModel {
  /** Lista dei listener di modello. */
  protected EventListenerList listaAscoltatori = new EventListenerList();
  /** Lunghezza del testo in input. */
  protected int length;
  /** Codice univoco identificativo del campo. */
  private String code;
  /** Dato inserito nel formato di caricamento. */
  protected String valore;
  /** Descrizione del dato da digitare nell'elemento di input associato. */
  protected String errorDescription;
  /** Valore di default assunto nel caso in cui non venga effettuato l'input.
   *  Per le date il valore di default e' la data odierna formato interno. */
  private final String defaultValue;
  /** Giorno del dato inserito espresso come numero a due cifre. */
  private int giorno;
  /** Mese del dato inserito espresso come numero a due cifre. */
  private int mese;
  /** Anno del dato inserito espresso come numero a quattro cifre. */
  private int anno;

  /** Valore precedente del documento. */
  protected String oldValue;
  /** Indica che l'opzione abilitata (true) 
   *  del "solamente scrivibile." non permette la selezione del testo. */
  private boolean onlyWrite;


  /**
   * Costruttore della classe.
   * 
   * @param codice                        Codice univoco identificativo del campo.
   * @param errorDescription              Descrizione del dato da digitare nell'elemento di input associato.
   */
  public DateModel(String codice, String errorDescription) {
    // DateFormat.getDateInstance is only cast to SimpleDateFormat; the pattern is then forced to
    // ddMMyyyy so the default is always eight digits, e.g. 5 March 2024 gives "05032024".
    SimpleDateFormat df = (SimpleDateFormat) DateFormat.getDateInstance();
    df.applyPattern("ddMMyyyy"); 
    defaultValue = df.format(new Date());
    onlyWrite = false;
    code = codice != null && !codice.equals(" ") ? codice : null;
    this.errorDescription = errorDescription;
    // length must be set before setDefaultValue, as the constructor's own comment requires.
    length = 8;    
    // If today's date failed validation, setDefaultValue would end the whole process through
    // System.exit.
    setDefaultValue();    // prima di setDefaultValue() avvalorare length
  }


  /**
   * Aggiunge il riferimento ad un'istanza di {@code ModelListener}.
   * 
   * @param modelListener      Elemento di tipo {@code ModelListener}.
   * @param notificaIniziale   Se impostato a true, comunica subito all'elemento di tipo {@code ModelListener} 
   *                           se si sono verificati degli eventi.
   */
  public void addModelListener(ModelListener modelListener, boolean notificaIniziale) {
  }


  /**
   * Effettua la promozione del {@code javax.swing.text.Document} da {@code String} ad {@code int}.
   * 
   * @param sTesto                        Testo di cui va effettuata la promozione.
   * 
   * @return Stringa convertita in intero.<br>
   * 
   * @throws NumberFormatException        Eccezione di formato numero si viene sollevata
   *                                      nel caso in cui la stringa in input non può essere convertita
   *                                      nella rappresentazione numerica.
   */
  public int daStringaaIntero(String sTesto) {
    // Throws NumberFormatException on non-numeric text; callers here only pass digit strings cut
    // from valore.
    return Integer.valueOf(sTesto).intValue();
  }


  /** Verifica se il campo passato in input e' uguale a quello corrente.
    * 
    *  @param codModel               Modello associato al campo di input da confrontare con quello corrente.
    *  @return Operazione terminata correttamente.<br> 
    *          Il risultato <b>true</b> indica che l'operazione e' avvenuta correttamente
    *          e che il valore dell'input inserito e' uguale a quello digitato.<br>      
    */
  public boolean equals(AlvirexModel codModel) {
    if (codModel == null)
      return false;

    // Models of different classes never compare equal, even when their formatted values match.
    if (!getClass().equals(codModel.getClass()))
      return false;

    return getFormattedValue().equals(codModel.getFormattedValue());  
  }


  /**
   * Notifica a tutti i listener il fatto che si e' verificato l'evento.
   */
  protected void fireModelEvent() {
    // No event is fired when the value is unchanged, so setting the same date twice stays silent.
    if (getValue().equals(oldValue))   
      return;
    try {
      /* Tutti i listener vengono aggiornati. */
      Object[] listeners = listaAscoltatori.getListenerList();
      // getListenerList returns pairs of (listener class, listener), so the loop steps by two and
      // reads the instance at i + 1.
      for (int i = 0; i <= listeners.length-2; i += 2) {
        if (listeners[i] == ModelListener.class) {
          ((ModelListener) listeners[i + 1]).modelChanged(new ModelEvent(this));
        }
      }
    } catch (NullPointerException e) {
    }
  }


  /**
   * Restituisce l'anno del dato inserito.
   * Se l'anno e' formato da meno di quattro cifre, vengono premesso degli zeri fino a giungere alle quattro cifre.
   * 
   * @return anno visualizzato.<br>
   */
  public String getAnno() {
    // Parsing and then padding gives back four digits, e.g. "0099" parses to 99 and is padded
    // again to "0099".
    String anno = new Integer(valore.substring(4, 8)).toString();
    for (int i=anno.length(); i<4; i++)
      anno = "0" + anno;
    return anno;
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
   * Format della data.
   * 
   * @return Data formattata.<br>
   */
  public String getFormattedValue() {
    // Rebuilds the value as ddMMyyyy from the padded parts, so a value of "01022024" is returned
    // as "01022024".
    return getGiorno() + getMese() + getAnno();
  }


  /**
   * Restituisce il giorno del dato inserito.
   * Se il giorno e' formato da una cifra, viene premesso lo zero.
   * 
   * @return giorno visualizzato.<br>
   */
  public String getGiorno() {
    // Reads characters 0 to 2 of valore; a value shorter than 2 characters throws
    // StringIndexOutOfBoundsException.
    String giorno = new Integer(valore.substring(0, 2)).toString();
    if (giorno.length() < 2)
    	giorno = "0" + giorno;
    return giorno;
  }

  
  /**
   * Restituisce il mese del dato inserito.
   * Se il mese e' formato da una cifra, viene premesso lo zero.
   * 
   * @return mese visualizzato.<br>
   */
  public String getMese() {
    String mese    = new Integer(valore.substring(2, 4)).toString();
    if (mese.length() < 2)
    	mese = "0" + mese;
    return mese;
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
   * Ritorna il valore della data in formato interno ovvero ggmmaaaa.
   * 
   * @return Dato inserito.<br>
   */
  public String getValue() {
	return valore;
  }


  /** 
   * Verifica se l'anno del dato inserito e' bisestile.
   * 
   * @return Anno bisestile.<br>
   */
  public boolean isBisestile() {
    // Gregorian rule: 2000 is a leap year, 1900 is not, 2024 is.
    return anno%4==0 && (anno%100!=0 || anno%400==0);
  }

  
  /**
   * Controlla se il dato inserito e' di default.
   * 
   * @return Dato di default.<br>
   */
  public boolean isDefaultValue() {
    // Compared with the date taken when the model was built, so after midnight today's date no
    // longer counts as the default.
    return valore.equals(defaultValue);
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
   * Assegna la lunghezza utile del campo contando gli eventuali zeri messi a sinistra del valore contenuto.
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
    // Once this is null, fireModelEvent reaches a NullPointerException, which it catches, so no
    // further events are sent.
    listaAscoltatori = null;
 }

  
  /**
   * Rimuove il riferimento ad un'istanza di {@code ModelListener}.
   * 
   * @param modelListener      Elemento di tipo {@code ModelListener}.
   */
  public void removeModelListener(ModelListener modelListener) {
  }

  
  /**
   * Settaggio della data a quella del giorno.
   */
  public void setDefaultValue() {
    try {
      setValue(defaultValue);
    } catch (ControlloFormaleException cfe) {
      System.out.println(" ");
      System.out.println("---- Si e' verificata una eccezione.");
      System.out.println("---- " + new Date());
      System.out.println("---- " + cfe.getMessage());
      cfe.printStackTrace(System.out);
      System.out.println("---- Fine ");
      System.out.println(" ");
      // A default that fails validation ends the whole application with status 0.
      System.exit(0);
    }
  }


  /**
   * Abilita l'opzione del "solamente scrivibile."
   * del "solamente scrivibile." non consente la selezione del testo.
   * Default : non selezionabile.
   * 
   * @param onlyWrite   Valore da impostare.<br>
   *                    <b>true</b> => l'opzione e' selezionata<br>
   *                    <b>false</b> => l'opzione non e' selezionata.
   */
  public void setOnlyWrite(boolean onlyWrite) {
    this.onlyWrite = onlyWrite;
  }


  /** 
   * Sovrascrivo la proprieta'.
   * Viene effettuato il controllo sull'input per verificare
   * che la data passata sia nella forma <em>ddmmaaaa</em>.<br>
   *
   * @param  valore                     Data da inserire.
   *
   * @throws ControlloFormaleException  Viene sollevata l'eccezione in caso di dato inserito errato.
   */
  public void setValue(String valore) throws ControlloFormaleException {
    /* Verifica del valore. */
    oldValue = getValue();
    // valore is assigned before validation, so a rejected input stays stored while the exception
    // propagates.
    this.valore = valore;
    if ("".equals(this.valore))
      throw new ControlloFormaleException("Il campo "
                                          + MetodiUtili.controllaCodice(code, errorDescription)
                                          + " non e' valorizzato!");
    try {
      // Parsed as a long, so a leading sign is accepted here; only digits, however, give sensible
      // parts below.
      Long.parseLong(this.valore);
    } catch (NumberFormatException nfe) {
      throw new ControlloFormaleException("Il campo "
                                          + MetodiUtili.controllaCodice(code, errorDescription)
                                          + " contiene caratteri alfanumerici!");
    }
    if (this.valore.length() != length)
      throw new ControlloFormaleException("Il campo "
                                          + MetodiUtili.controllaCodice(code, errorDescription)
                                          + " non e' nella forma ggmmaaaa!");
    /* Verifica della data. */
    giorno = daStringaaIntero(getGiorno());
    mese = daStringaaIntero(getMese());
    anno = daStringaaIntero(getAnno());
    int diMax = 0;            // diMax = giorno massimo
    // Only months above 12 are rejected here; month 0 matches no case, leaves diMax at 0 and fails
    // the day check below.
    if (mese > 12)
      throw new ControlloFormaleException("Il campo "
                                          + MetodiUtili.controllaCodice(code, errorDescription)
                                          + " non e' conforme nel mese inserito!");
    switch (mese) {   
      case 1:
        diMax = 31;
        break;
      case 2:
      	diMax = 28;
      	if (isBisestile())
      	  diMax = 29;
      	break;
      case 3:
        diMax = 31;
        break;
      case 4:
      	diMax = 30;
      	break;
      case 5:
        diMax = 31;
        break;
      case 6:
        diMax = 30;
        break;
      case 7:
        diMax = 31;
        break;
      case 8:
        diMax = 31;
        break;
      case 9:
        diMax = 30;
        break;
      case 10:
        diMax = 31;
        break;
      case 11:
        diMax = 30;
        break;
      case 12:
        diMax = 31;
        break;
    }
    // The day must lie between 1 and the last day of the month.
    if( giorno < 1 || giorno > diMax)
      throw new ControlloFormaleException("Il campo "
                                          + MetodiUtili.controllaCodice(code, errorDescription)
                                          + " non e' conforme nel giorno inserito!");

    // Listeners are notified only after every check has passed.
    fireModelEvent();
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
