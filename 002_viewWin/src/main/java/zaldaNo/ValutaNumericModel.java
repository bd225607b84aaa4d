package zaldaNo;

import common.MetodiUtili;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Amount model. The document holds the digits grouped with '.' every three, and getValue returns
 * the plain integer.
 */
public class ValutaNumericModel extends NumericModel
{
	private long defaultValue=0;
	private int lunghezzaValoreFormattato;
	private DecimalFormat formato;
	
	//codici dei messaggi di controllo
	private final short CAMPO_CORRETTO=0;
	private final short CAMPO_NON_NUMERICO=1;
	
	//flag per la valuta: TRUE= euro FALSE= lire (di default)
	public static boolean flagEuro=false;
	
	public ValutaNumericModel(String nomeCampo,String errorDescription,int numeroCaratteriAccettati)
	{
		super (nomeCampo,errorDescription,numeroCaratteriAccettati);
		// For 9 accepted characters and length 9 this gives 9+3-1 = 11, as in "123.456.789". For 7
		// it gives 7+2 = 9, as in "1.234.567".
		lunghezzaValoreFormattato=calcolaLunghezzaValoreFormattato(numeroCaratteriAccettati);
		// Must run before setDefaultValue, because getValue parses with formato.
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
		// In euro mode the stored integer is multiplied by 1.93627. Long.parseLong throws
		// NumberFormatException if getValue is not an integer string.
		if (flagEuro==true)
			return (Long.parseLong(this.getValue()))*1.93627;
		else // in lire
			return (new Double(getValue())).doubleValue();		
	}
	
	//Formatta il campo aggiungendo "0" che lo pareggiino alla lunghezza originale
	public String getFormattedValue()
	{	
		int i=0;
		String valore="";
		String temp="";
		
		//Memorizzo il valore senza lo "0"
		temp=getValue();
		
		// Pads on the left with zeros. For example, "1234" with length 7 gives "0001234".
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
		// Re-adds the separators, so 1234567 becomes "1.234.567".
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
			// The '.' is parsed as a grouping separator, so "1.234" gives 1234. Empty or
			// unparsable text yields the default "0".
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
		// Explicit symbols keep '.' grouping and ',' decimals whatever the default locale is.
		simboli.setGroupingSeparator('.');
		simboli.setDecimalSeparator(',');
		formato=(DecimalFormat)NumberFormat.getInstance();		
		formato.setDecimalFormatSymbols(simboli);
		// DecimalFormat drops high-order digits beyond this limit. With length 3, 1234 formats as
		// "234".
		formato.setMaximumIntegerDigits(this.length);
		formato.setMinimumIntegerDigits(1);
	}
	
	public void insertString(int offset,String str,AttributeSet attr) throws BadLocationException
	{
	  isValid=CAMPO_CORRETTO;
	  // The limit counts separators. An empty string changes nothing and leaves isValid as
	  // CAMPO_CORRETTO.
	  if (	    
			  ((getLength()+str.length())<=lunghezzaValoreFormattato) &&
			  (str.length()>0)
	   )
	    {
	    	long newValue=0;
	    	
	    	if(!isNumeric(str))
	    		isValid=CAMPO_NON_NUMERICO;
	    	else{
	    		
	    	try 	
	    	{    		
	    		// The candidate text places str at offset inside the grouped text and is then
	    		// parsed whole. For example, "1.234" plus "5" at the end gives "1.2345", which
	    		// becomes 12345.
	    		if (offset>getLength()) 
		    		newValue=formato.parse(this.getInternalValue()+str).longValue();
		    	else if (offset==0)
		    		newValue=formato.parse(str+this.getInternalValue()).longValue();	    					  
		    	else		    				    		
		    		//devo costruirmi l'editable string con l'aggiunta dello str in offset
		    		newValue=formato.parse(this.getText(0,offset)+str+this.getText(offset,getLength()-offset)).longValue();	    				
	    			    		
	    	}
	    	catch (ParseException e)
		    {	    		
	    		//valore non interpretabile: resta 0
	    	}
	    	}
	    	
	    	// A negative result leaves the document unchanged and isValid as CAMPO_CORRETTO.
	    	if (newValue<0)	    
	    		//metto return per non proseguire
	    		return;	
	    		
	    	//isValid è stato cambiato dal controllo sul numerico
	    	if( isValid == CAMPO_CORRETTO )
	  	      {
	    		  checkChanged();
		    	  // The whole text is replaced so that grouping is recomputed after every edit.
		    	  removeAllText();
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
		// The remaining text is re-parsed and reinserted to regroup it. Deleting '4' from "1.234"
		// leaves "1.23", which gives "123". If nothing parses, valore stays empty and the document
		// stays empty.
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
		catch (BadLocationException e) {}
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
		// Only numeric strings reach the parent. Otherwise ControlloFormaleException is thrown and
		// the document is untouched.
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
											MetodiUtili.controllaCodice(code,errorDescription) +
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
			// The value is divided by 1.93627 and rounded. For example, "1000" gives 516.457,
			// which rounds to 516. A non-integer string throws NumberFormatException.
			long temp=Math.round(Long.parseLong(value)/1.93627);
			setValue(new Long(temp).toString());			
		}
		else
			setValue(value);					
	}
	
}
