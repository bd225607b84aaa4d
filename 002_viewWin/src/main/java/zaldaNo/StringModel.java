package zaldaNo;

import common.MetodiUtili;

import java.util.Date;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Text model that accepts letters, whitespace, digits and apostrophes, up to length characters in
 * total. A rejected edit leaves the document unchanged and records the reason in isValid.
 */
public class StringModel extends DocumentModel
{
	private String defaultValue="";
	
	//codici dei messaggi di controllo
	private final short CAMPO_CORRETTO=0;
	private final short CAMPO_ERRATO=1;
	private final short LUNGHEZZA_ERRATA=2;
	
		
	public StringModel(String nomeCampo,String errorDescription,int numeroCaratteriAccettati)
	{
		super(nomeCampo,errorDescription,numeroCaratteriAccettati);
		setDefaultValue();
	}
		
	/**
	 * Pads on the right with spaces up to length. For example, "AB" with length 5 gives "AB   ". A
	 * longer value is returned as it is.
	 */
	public String getFormattedValue()
	{	
		String value="";
		int i=0;
		
		value=getValue();
		
		for (i=value.length(); i<length; i++)
			value=value+" ";
		
		return value;
	}
	
	/**
	 * Ritorna valore di default se si tratta di stringa vuota.
	 */
	public String getValue()
	{
		String valore=super.getValue();
		//uno StringModel non può contenere una stringa vuota
		if(valore.equals(""))
			return String.valueOf(defaultValue);
	    else
	    	return valore;
	}
	
	public void insertString(int offset,String str,AttributeSet attr)
	           throws BadLocationException
	{
	    // Reset on every call, because setValue reads isValid right after the parent call and must
	    // not see the result of an earlier insert.
	    isValid=CAMPO_CORRETTO;
	    // The limit applies to the whole document after the insert. For example, with length 10
	    // and 8 characters present, inserting 3 characters is rejected and nothing is inserted.
	    if( getLength() + str.length() <= length )
	    {
	      try
	      {
	    	  //Usa i metodi statici della classe "Character"
	    	  //per validare la "str" che si sta tentando di inserire nel documento.
	    	  //str rappresenta la nuova stringa di testo
	    	  char c;
	    	  // A single invalid character rejects the whole string, so text is never partly
	    	  // inserted.
	    	  for(int i=0;i<str.length();i++)
	    	  {
	    		//c=carattere da validare  
	    		c=str.charAt(i);	
	    		
	    		/**
	    		 * restituisce true se il carattere specificato è una lettera;
	    		 * alcuni altri caratteri Unicode sono considerati lettere come segue:
	    		 * ""ideografici";(&#x3400; through &#x4db5; e &#x4e00; through &#x9fff;)
	    		 * ""hiragana",(&#x3040; through &#x309f;)
	    		 * "katakana",(&#x30a0 through &#x30ff;)
	    		 * "kangxi radical" (&#x2f00 through &#x2fd5;) e
	    		 * "ideographic description characters" (&#x2ff0 through &#2fff), 
	    		 * ma non "combining character" "forms" (vedi sotto).
				 * A partire dalla versione 1.1 del linguaggio di programmazione Java, 
				 * l'insieme di "lettere" Unicode include altre scritture, come quella
				 * Arabica e Cirillica. Per la lista dei gruppi interi Unicode,
				 * con riferimento ai blocchi compresi, si possono consultare
				 * le costanti per gli oggetti della classe 
				 * "Character.UnicodeBlock" incorporata nella classe "Character".
				 * "Tibetan digits" (&#x0f20 through &#x0f29); i numeri non sono considerati lettere.
				 * Per un elenco completo di forme di "lettere" visualizzabili in Unicode 2.0,
				 * si vedano le tabelle dei codici sul web a "http://www.unicode.org/","
				 * "Character.isLetterOrDigit(char)","Character.isDigit(char)",
				 * "Character.isJavaIdentifierStart(char)"	        	   
	    		 */
	    		//se il carattere non è lettera, spazio, cifra o apostrofo,
	    		//setta "isValid" a CAMPO_ERRATO ed esce dal ciclo
	    		if( !Character.isLetter(c) 
	    				&& !Character.isWhitespace(c) 
	    				&& !Character.isDigit(c) 
	    				&& c != '\''){
	    		  isValid = CAMPO_ERRATO;
	    		  break;
	    		}
	    	  }
	    	  
	    	  if (isValid==CAMPO_CORRETTO){
	    		// checkChanged runs before the document is modified.
	    		checkChanged();
	  	        //documento editato
	  	        super.insertString(offset,str,attr);
	    		// The model event is fired here only for an empty string. Non-empty inserts do not
	    		// fire it from this method.
	    		if (str.length()==0)
	    		  //evento notificato solo agli "ModelSubscribers" registrati presso 
	    		  //l'istanza di un bean attraverso il metodo subscribe.
	    		  fireModelEvent();
	    	  }
	      }
	      catch(IndexOutOfBoundsException e) {
	        //stampa l'eccezione e termina l'applicazione
	        System.out.println(" ");
            System.out.println("---- Si e' verificata una eccezione.");
            System.out.println("---- "+new Date());
            System.out.println("---- "+e.getMessage());            
        	e.printStackTrace(System.out);
        	System.out.println("---- Fine ");
            System.out.println(" ");
            System.exit(0);
	    	MetodiUtili.logEccezioni(e);
	  	  }	    	  	    	  	  
	    }
	    else
	      //se la "str" è troppo grande per il buffer,
	      //setta "isValid" a LUNGHEZZA_ERRATA
	      isValid=LUNGHEZZA_ERRATA;
	}
	
	/**
	 * Indica se il valore corrente coincide con il valore di default.
	 */
	public boolean isDefaultValue(){
		return (getValue().equals(defaultValue));
	}
	
	/**
	 * The empty catch relies on the empty default never exceeding the length limit.
	 */
	public void setDefaultValue(){
		try{
			super.setValue(defaultValue);
		}
		catch(ControlloFormaleException e){} //impossibile, cmq la lunghezza è 0
		// Set after the parent call, so the model is always valid once the default is applied.
		isValid=CAMPO_CORRETTO;
	}
	
	//Metodo ridefinito dal padre.
	//Imposta il valore senza spazi iniziali e finali e segnala
	//i caratteri non ammessi (lettere, spazi, cifre e apostrofo)
	//o la lunghezza errata
	public void setValue(String value)
		    throws ControlloFormaleException
	{
		// Trimmed before storing, so " AB " is stored as "AB".
		super.setValue(value.trim());
		
	    // Only CAMPO_ERRATO and LUNGHEZZA_ERRATA throw. The rejected text has not been stored.
	    switch ( isValid )
	    {
	    	case CAMPO_ERRATO:
	    		throw new ControlloFormaleException( "Il campo "+MetodiUtili.controllaCodice(code,errorDescription)+
	    											 " e' errato." );
	    	case LUNGHEZZA_ERRATA:
	    		throw new ControlloFormaleException(  "Il campo "+MetodiUtili.controllaCodice(code,errorDescription)+
														" ha lunghezza errata." );
	    	default ://CAMPO_CORRETTO: tutto apposto
	    }
	}
}
