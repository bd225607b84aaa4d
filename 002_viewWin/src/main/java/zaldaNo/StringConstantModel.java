package zaldaNo;

import java.util.Date;

import javax.swing.event.EventListenerList;

///////////////////////////////////////////////////////////
/**
 * 
 *  Implementa il modello di costanti inizializzate all'avvio.
 * 
 * 
 */
///////////////////////////////////////////////////////////

public class StringConstantModel implements AlvirexModel
{
	/**
	 *  La lista dei listener del modello
	 */
	protected EventListenerList listaAscoltatori = new EventListenerList();
	
	/**
	 *  Il codice per i messaggi di eccezioni lanciate dal setValue()
	 */		
	private String code;
	/**
	 *  Stringa di descrizione del modello
	 */		
	private String description;
	/**
	 * Valore di default del modello
	 */
	private String defaultValue;
	/**
	 * Lunghezza del campo 
	 */
	private int lunghezza;
	/**
	 * Valore del modello
	 */
	private String value;
	/**
	 * Se true forza il primo settValue a fireModelEvent
	 */
    private boolean firstSet = true;
	/**
	 * Indica se il form e' in sola scrittura
	 */
	private boolean onlyWrite = false;
    	
	/**
	 *  Costruttore senza codice del campo.
	 * @param description descrizione del campo
	 * @param l lunghezza del campo
	 * @param dfa valore di default. 
	 */
	public StringConstantModel(String description, int l, String dfa)
	{
		this(null, description, l, dfa);
	}
	
	/**
	 * @param code codice del campo
	 * @param description descrizione del campo
	 * @param l lunghezza del campo
	 * @param dfa valore di default.
	 */
	public StringConstantModel(String code, String description, int l, String dfa)
	{
		// Only a null code or exactly one space counts as absent. Other blank strings are kept.
		this.code = (code == null || code.equals(" ")) ? null : code;
		this.description = description;
		this.lunghezza = l;
		this.defaultValue = dfa;
		// The value is set through setValue, which accepts only the default. This first call fires
		// the single model event and clears firstSet.
		setDefaultValue();
	}
	
	/**
	 *  Metodo vuoto: il listener non viene registrato.
	 */
	public void addModelListener(ModelListener l, boolean bool)
	{
	}
	
	/**
	 * Restituisce un messaggio di testo personalizzato da stampare
	 * quando il modello viene riempito con un valore non corretto.
	 */
	private String componiStringaEccezione()
	{
		return "Il valore del campo '" + code + "'  non e' corretto.";
	}
	
	/**
	 * This overloads rather than overrides Object.equals. It matches only the same concrete class
	 * with an equal formatted value.
	 */
	public boolean equals(AlvirexModel modelloCronometro)
	{
		if(modelloCronometro == null)
			return false;
		if(!getClass().equals(modelloCronometro.getClass()))
			return false;
		return getFormattedValue().equals(modelloCronometro.getFormattedValue());
	}
	
	/**
	 * Genera un evento relativo al cambiamento del modello e lo segnala ai 
	 * listener registrati.
	 */
	protected void fireModelEvent()
	{
		// After removeAllListeners nulls the list, the NullPointerException is swallowed, so
		// firing does nothing.
		try
		{
			// addModelListener registers nothing, so this list stays empty unless a subclass fills
			// it.
			Object[] listenerInArray = listaAscoltatori.getListenerList();
			// EventListenerList stores pairs of class and listener, so the index steps by 2.
			for(int i=0; i<=listenerInArray.length-2; i+=2)
			{
				if(listenerInArray[i]==ModelListener.class)
				{
					((ModelListener)listenerInArray[i+1]).modelChanged(new ModelEvent(this));
				}
			}
		}
		catch(NullPointerException e)
		{
		}
	}
		
	/**
	 * Ritorna il codice del modello.
	 */
	public String getCode()
	{
		return code;
	}
	
	/**
	 * Ritorna la descrizione del modello.
	 */
	public String getDescription()
	{
		return description;
	}
	
	public String getFormattedValue()
	{
		return value;
	}
	
	/**
	 * Ottiene il nome del modello.
	 */
	public String getName()
	{
		// The name is the code, so it is null when the code was blank.
		return code;
	}
	
	public String getPrintValue()
	{
		return getValue();
	}
	
	/**
	 * Ritorna il valore del modello.
	 *
	 * @return il valore del modello.
	 */
	public String getValue()
	{
		return value;
	}
	
	/**
	 * Ritorna true se il valore del modello e' il default
	 */
	public boolean isDefaultValue()
	{
		// setValue accepts only the default, so once set this holds.
		return value.equals(defaultValue);
	}
	
	/**
	 *  Restituisce lo stato del modello
	 * 	true   <=> in sola scrittura
	 * 	false  <=> in scrittura/lettura
	 */
	public boolean isOnlyWrite()
	{
		return(onlyWrite);
	}

	/**
	 * Ritorna la lunghezza del campo.
	 */
	public int length()
	{
		return lunghezza;
	}
	
	public void removeAllListeners()
	{
		listaAscoltatori = null;
	}

	/**
	 *  Metodo vuoto: nessun listener viene rimosso.
	 */
	public void removeModelListener(ModelListener l)
	{
	}

	/**
	 * Setta il valore di default al modello
	 */
	public void setDefaultValue()
	{
		try
		{
			setValue(defaultValue);
		}
		catch(ControlloFormaleException e)
		{
			System.out.println(" ");
			System.out.println("---- Si e' verificata una eccezione.");
			System.out.println("---- " + new Date());
			System.out.println("---- " + e.getMessage());
			e.printStackTrace(System.out);
			System.out.println("---- Fine ");
			System.out.println(" ");
			// An unacceptable default ends the whole process.
			System.exit(0);
		}
	}

	/**
	 * Setta il form (campo di testo) in sola scrittura
	 * @param b
	 */
	public void setOnlyWrite(boolean b)
	{
		onlyWrite = b;
	}

	/**
	 * Permette di controllare se il valore passato coincide
	 * o meno con il valore di default; in caso contrario
	 * viene sollevata l'eccezione.
	 */	
	public void setValue(String text) throws ControlloFormaleException
	{
		// The comparison is exact, so case and surrounding spaces matter. Any other text throws
		// and leaves value unchanged.
		if(!text.equals(defaultValue))
			throw new ControlloFormaleException(componiStringaEccezione());
		this.value = text;
		 // The event fires only on the first successful set, which happens during construction.
		 if(firstSet)
		 {
			 fireModelEvent();
			 firstSet = false;
		 }	
	}
	/**
	 *  Stringa contenente informazioni riguardanti il modello
	 */
	public String toString()
	{
		StringBuffer s = new StringBuffer();
		s.append(getClass().getName());
		s.append("[codice=" + getCode()); 
		s.append(", descrizione= " + getDescription());
		s.append(", valore= " + getFormattedValue());
		s.append("]");
		return(s.toString()); 
	}
}
