package zaldaNo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * E' una modifica di "ValutaNumericModel" che permette di inserire
 * nel valore il segno "-".
 */
public class ValutaNumericModelConSegno extends NumericModel
{
	private long defaultValue=0;
	private int lunghezzaValoreFormattato;
	private DecimalFormat formato;
	
	//codici dei messaggi di controllo
	private final short CAMPO_CORRETTO=0;
	private final short CAMPO_NON_NUMERICO=1;
	
	//flag per la valuta: TRUE= euro FALSE= lire (di default)
	public static boolean flagEuro=false;
	
	/**
	 * Tipologia di reddito doppia associata al campo.
	 */
	private String doppiaTipologiaReddito="";
	
	
	public ValutaNumericModelConSegno(String nomeCampo, String errorDescription,int numeroCaratteriAccettati)
	{
		
		super(nomeCampo,errorDescription,numeroCaratteriAccettati);
		// For 9 accepted characters and length 9 this gives 11, as in "123.456.789". The '-' is
		// kept outside this limit by insertString.
		lunghezzaValoreFormattato=calcolaLunghezzaValoreFormattato(numeroCaratteriAccettati);
		impostaFormato();
		setDefaultValue();
	}
	 
	/**
	 * Calcola la lunghezza del valore formattato, compresi
	 * i separatori delle migliaia.
	 */
	private int calcolaLunghezzaValoreFormattato(int numeroCaratteriAccettati)
	{
		int denominatore=3;
		int parteIntera=(int)(numeroCaratteriAccettati/denominatore);
		
		if (numeroCaratteriAccettati%denominatore==0)
			return length+parteIntera-1;
		
		parteIntera=(int)((length+parteIntera));
		return parteIntera;
	}
	
	//Metodo ridefinito dal padre
	//Cast a double del valore in formato numerico
	public double doubleValue()
	{
		if (flagEuro==true)
			return (Long.parseLong(this.getValue()))*1.93627;
		else // in lire
			return (new Double(getValue())).doubleValue();		
	}
	
	public String getDoppiaTipologiaReddito(){
		return doppiaTipologiaReddito;
	}
	
	//Formatta il campo aggiungendo "0" che lo pareggiino alla lunghezza originale;
	//l'eventuale segno "-" viene tolto
	public String getFormattedValue()
	{	
		int i=0;
		String valore="";
		String temp="";
		
		//Memorizzo il valore senza lo "0"
		temp=getValue();	
				
		//controllo il caso in cui il temp abbia un -
		if (temp.startsWith("-")){
			temp=temp.substring(1);
		}
			
		
		for (i=temp.length();i<length;i++)
		{
			valore="0"+valore;
		}
					
		return valore+temp;
	}
	
	private String getInternalValue()
	{
		return super.getValue();
	}
	
	//Metodo ridefinito dal padre
	//Rappresenta il valore in formato tipografico (quindi con il punto ogni 3 cifre)
	public String getPrintValue()
	{
		long valoreIntero=Long.parseLong (this.getValue());
	    String item=formato.format(valoreIntero);
	    return item;
	}
		
	//Metodo ridefinito dal padre
	//Rappresenta il valore non formattato
	public String getValue()
	{
		try
		{
			// Parsing keeps the sign, so "-1.234" gives "-1234". Text holding only "-" fails to
			// parse and yields "0".
			return formato.parse(super.getValue()).toString();
		}
		catch (ParseException e)
		{
			return (new Long (defaultValue)).toString();
		}
	}
	
	private void impostaFormato()
	{
		DecimalFormatSymbols simboli =new DecimalFormatSymbols();
		simboli.setGroupingSeparator('.');
		simboli.setDecimalSeparator(',');
		formato=(DecimalFormat)NumberFormat.getInstance();		
		formato.setDecimalFormatSymbols(simboli);
		formato.setMaximumIntegerDigits(this.length);
		formato.setMinimumIntegerDigits(1);
	}
	
	//Inserisce il testo accettando un eventuale segno "-" solo in testa al valore
	public void insertString(int offset,String str,AttributeSet attr) throws BadLocationException
	{
	  isValid=CAMPO_CORRETTO;
	  String segno="";
	  int lunStrDaInserire=0;
	  // Starts as the full length of str. One is subtracted below when a '-' is involved, so the
	  // sign never uses a digit slot.
	  int lunStrValoreCorrente=str.length();
	  
	  // A second '-' is rejected whether it goes in front of or inside the value.
	  if ((this.getInternalValue()).indexOf("-")!=-1 && (str.indexOf("-")!=-1)){
		  //segno "-" già presente nel valore
		  isValid=CAMPO_NON_NUMERICO;
		  return;
	  }
	  
	  // lunStrDaInserire is 1 only when str starts with '-'. A '-' elsewhere fails the numeric
	  // check below.
	  if (str.indexOf("-")==0)
		  lunStrDaInserire=1;
	  
	  if ((this.getInternalValue()).indexOf("-")!=-1 || (str.indexOf("-")!=-1))
		  //il "-" non conta nella lunghezza
		  lunStrValoreCorrente=lunStrValoreCorrente-1;
	  
	  if (
			  ((getLength()+lunStrValoreCorrente)<=lunghezzaValoreFormattato) && (str.length()>0)
	   )
	    {
	    	long newValue=0;
	    	
	    	// A lone "-" skips the numeric check. For "-12", only "12" is checked.
	    	if(!isNumeric(str) && (lunStrDaInserire==0)){
	    		isValid=CAMPO_NON_NUMERICO;
	    	}
	    	else if (lunStrDaInserire>0 && ((str.length()>1) && (!isNumeric(str.substring(lunStrDaInserire)))
	    			 )
	    	){
	    		isValid=CAMPO_NON_NUMERICO;
	    	}
	    	
	    	else{
	    		
	    	try 	
	    	{    		
	    		// Appending is allowed only for digits, because the sign may stand only at the
	    		// front.
	    		if (offset>getLength()) {
	    			if (lunStrDaInserire!=0){
	    				//il segno è ammesso solo in testa
	    				isValid=CAMPO_NON_NUMERICO;
	    				return;
	    			}
	    			newValue=formato.parse(getInternalValue()+str).longValue();
	    		}
		    	else if (offset==0){
		    		// At offset 0 an existing sign is kept in front of the new digits. Inserting
		    		// "5" at 0 into "-1.234" gives 51234, shown as "-51.234".
		    		String valoreCorrente=this.getInternalValue();
		    		if (lunStrDaInserire!=0)
		    			segno="-";
		    		else if (valoreCorrente.startsWith("-")){
		    			//il segno già presente resta in testa
		    			segno="-";
		    			valoreCorrente=valoreCorrente.substring(1);
		    		}
		    		
		    		str=str.substring(lunStrDaInserire);
		    		
		    		// Only the sign was given, so the document shows just "-" (see below).
		    		if ((str+valoreCorrente).trim().equals(""))
		    			//solo il segno "-"
		    			newValue=0;
		    		else
		    			newValue=formato.parse(str+valoreCorrente).longValue();
		    		
		    	}
		    		    					  
		    	else {		    				    		
		    		if (lunStrDaInserire!=0){
	    				//il segno è ammesso solo in testa
	    				isValid=CAMPO_NON_NUMERICO;
	    				return;
	    			}
		    		
		    		// A sign already in the text is parsed along with it, so "-1.234" with "5" at
		    		// the end gives -12345.
		    		newValue=formato.parse(this.getText(0,offset)+str+this.getText(offset,getLength()-offset)).longValue();
	    			
		    	}
		    		
	    	}
	    	catch (ParseException e)
		    {
	    		// Unlike ValutaNumericModel, a parse failure rejects the insert instead of storing
	    		// 0.
	    		isValid=CAMPO_NON_NUMERICO;
	    		return;
	    	}
	    	}
	    		
	    	//isValid è stato cambiato dal controllo sul numerico
	    	if( isValid == CAMPO_CORRETTO )
	  	      {
	    		checkChanged();
	    		removeAllText();
		    		// newValue was parsed from the unsigned digits, so the sign is prefixed again
		    		// here.
		    		if (segno.equals("-")){
	    				if (newValue==0)
	    					super.insertString(0,segno,attr);
	    				else
	    					super.insertString(0,segno+formato.format(newValue),attr);	
		    			}
		    		else
		    			super.insertString(0,formato.format(newValue),attr);	
    			   		    		  
  	        }
	    }
	
	  
	}
	
	public boolean isDefaultValue()
	{
		return (getNumericValue()==defaultValue);
	}
	
	public void remove(int offset,int len) throws BadLocationException
	{
		// The remaining text is re-parsed and reinserted. For example, "-1.23" gives -123, which
		// reinserts as "-123". If only "-" remains, parsing fails and the document is cleared.
		super.remove (offset,len);

		String valore="";
		
		try 
		{
			try 
			{
				if (this.getValue().trim().length() > 0 )
					valore=formato.parse(getInternalValue()).toString();
			}
			catch (ParseException e) {}
			
			if (this.getLength()>0)
				removeAllText();
			
			insertString(0,valore,null);	
			
		}
		catch (BadLocationException e) {
		}
	}
	
	public void setDefaultValue()
	{
		 try{ super.setValue(String.valueOf(defaultValue)); }
		 catch(ControlloFormaleException e){} //impossibile, cmq la lunghezza è 0
		 isValid=CAMPO_CORRETTO;		
	}
	
	//Metodo ridefinito dal padre passando si valori in formato numerico
	public void setValue(String value)
		throws ControlloFormaleException
	{
		if (!isNumeric(value))
			isValid=CAMPO_NON_NUMERICO;		
		else
			isValid=CAMPO_CORRETTO;
		
		switch ( isValid )
	    {
	    	case CAMPO_CORRETTO:	    			    				    		
	    		super.setValue(value);
	    		break;
	    		
	    	case CAMPO_NON_NUMERICO:
	    		throw new ControlloFormaleException("Il campo " + 
																errorDescription  +
 				   							" non e' numerico.");	    	

	    	default :
	    }
	}
	
	/**
	 * Imposta il valore specificato tenendo conto della valuta corrente:
	 * se flagEuro è true il valore viene diviso per 1.93627 e arrotondato
	 * prima di essere impostato, altrimenti viene impostato così com'è.
	 */
	public void setValueInValutaCorrente(String value)
	throws ControlloFormaleException
	{
		if (flagEuro==true) {
			long temp=Math.round(Long.parseLong(value)/1.93627);
			setValue(new Long(temp).toString());			
		}
		else
			setValue(value);					
	}
	
	/**
	 * Verifica se valore importo è negativo
	 */
	public boolean isNegative(){
		// Checks the raw document text, so a lone "-" counts as negative.
		if (this.getInternalValue().indexOf("-")!=-1)
			return true;
		return false;
	}
	
	public String valoreAssoluto(){
		// For example, "-1234" gives "1234".
		String result=this.getValue();
		if (result.indexOf("-")!=-1)
			result=String.valueOf(Math.abs(new Long(result).longValue()));
		
		return result;
		
	}
	
	/**
	 * Verifica che la stringa rappresenti un intero, anche con segno.
	 */
	
	public boolean isNumeric(String str)
	{
		try
		{
			Long.parseLong(str);
			return true;
		}
		catch(NumberFormatException e)
		{
			return false;
		}
	}
	
}
