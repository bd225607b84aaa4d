package zaldaNo;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

///////////////////////////////////////////////////////////////
/**
 *
 * Il modello accetta cifre da 0 a 9 e, come primo carattere,
 * la lettera C. Il range di valori ammessi e' fissato dal
 * costruttore ed e' possibile modificarlo tramite i due metodi
 * seguenti:
 *  	setMinValue(long min)
 *		setMaxValue(long max)
 *
 */
///////////////////////////////////////////////////////////////

public class ProgressivoStudioModel extends NumericModel
{
	private long minValue = Long.MIN_VALUE;
	private long maxValue = Long.MAX_VALUE;
	private long defaultValue;

	private final short CAMPO_CORRETTO = 0;
	private final short CAMPO_NON_NUMERICO = 1;
	private final short CAMPO_FUORI_RANGE = 2;
	private final short LUNGHEZZA_ERRATA = 3;

	/**
	 * The minimum also becomes the default, and the field is filled with it at once. With min 1 an
	 * untouched field reads "1".
	 */
	public ProgressivoStudioModel(String code, String errorDescription, int length, long min, long max)
	{
		super(code, errorDescription, length);
		minValue = min;
		maxValue = max;
	 	defaultValue = min;
		setDefaultValue();
	}
	
	/**
	 * Ritorna il valore del form completo di spazi.
	 */
	public String getFormattedValue()
	{
		String value = getValue();
		for (int i = value.length() ;  i<length; i++)
		{
			value = value + " " ;
		}
		return value;
	}

	/**
	 *  Restituisce il limite massimo settato dall'utente
	 * 	per il campo numerico
	 */
	public long getMaxValue()
	{
		return(maxValue);
	}
	
	/**
	 *  Restituisce il limite minimo settato dall'utente
	 * 	per il campo numerico
	 */
	public long getMinValue()
	{
		return(minValue);
	}
	
	/**
	 * An empty document reads as the default, which is the minimum. With min 5, clearing the field
	 * yields "5".
	 */
	public String getValue()
	{
		String s = super.getValue();
		if(s.equals(""))
			return(String.valueOf(defaultValue));
		else return(s);
	}
	
	/**
	 * Sovrascrive il metodo della classe dalla quale eredita (PlainDocument)
	 * @param offset - la posizione nel documento nella quale inserire
	 * @param str - il contenuto da inserire
	 * @param a - il set di attributi
	 */
	public void insertString(int offset, String str, AttributeSet a)
		throws BadLocationException
	{
		// The state is reset on every insertion, so isValid only ever describes the latest
		// attempt.
		isValid = CAMPO_CORRETTO;
		// controllo lunghezza
		if((getLength() + str.length()) <= length)
		{
			long c = 0;
			if(!isNumeric(str))
			{
				// The letter C, in either case, is accepted only as the single first character of
				// an empty field. It is stored in upper case and skips the range check.
				if(getText(0, getLength()).length() == 0
				&& str.equalsIgnoreCase("c"))
				{
					removeAllText();
					super.insertString(0, str.toUpperCase(), a);
					return;
				}
				else
				{
					isValid = CAMPO_NON_NUMERICO;
					return;
				}
			}
			try
			{
				// The candidate number is the current raw text with str spliced in at offset. For
				// example, "12" with "5" at offset 1 gives 152. super.getValue() keeps an empty
				// field from contributing default digits.
				if(offset == getLength() )
					c  = Long.parseLong(super.getValue() + str);
				else if(offset == 0)
					c = Long.parseLong(str + super.getValue());
				else
					c = Long.parseLong(getText(0, offset) + str + getText(offset,(getLength() - offset)));
				// The range applies to the whole resulting number, not to the typed digit.
				if(	c < minValue || c > maxValue)
					isValid = CAMPO_FUORI_RANGE;
			}
			catch(NumberFormatException e)
			{
				// This also catches text longer than a long can hold, and digits typed after a
				// leading C. For example, "C5" does not parse.
				isValid = CAMPO_NON_NUMERICO;
			}
				// i valori negativi non vengono inseriti
			if(c < 0)
				return;
			if(isValid == CAMPO_CORRETTO)
			{
				// The branches below keep leading zeros out of the text. A "0" typed at the start
				// of non-empty text is dropped.
				checkChanged();
				// Pasted text is rewritten through String.valueOf(c). For example, pasting "007"
				// stores "7".
				if(str.length() > 1)
				{
					// controlla se e' stato incollato qualcosa
					removeAllText();
					super.insertString(0, String.valueOf(c), a);
				}
				else if(getValue().equals("0") && offset > 0)
				{
					// A lone "0" is replaced by the next digit typed after it. For example, "0"
					// then "4" at offset 1 gives "4", not "04".
					removeAllText();
					super.insertString(0, str, a);
				}
				else if(str.equals("0") && offset == 0 && getLength() > 0)
					return;
				else super.insertString(offset, str, a);
			}
		}
		else
			isValid = LUNGHEZZA_ERRATA;
	}
	
	public boolean isDefaultValue()
	{
		try
		{
			return(getNumericValue() == defaultValue);
		}
		catch(NumberFormatException e)
		{
			// Text such as "C" is never the numeric default.
			return(false);
		}
	}

	/**
	 * Any error from writing the default is discarded. The state is then forced to correct, so a
	 * later setValue does not see a stale error.
	 */
	public void setDefaultValue()
	{
		try
		{
			super.setValue(String.valueOf(defaultValue));
		}
		catch(ControlloFormaleException e)
		{
		}
		isValid = CAMPO_CORRETTO;
	}

	/**
	 * 	Setta il massimo range di valori
	 *	permessi per l'inserimento
	 * @param max
	 */
	public void setMaxValue(long max)
	{
		// The current text is not rechecked against the new limit.
		maxValue = max;
	}
	
	/**
	 * 	Setta il minimo range di valori
	 *	permessi per l'inserimento
	 * @param min
	 */
	public void setMinValue(long min)
	{
		// Moving the minimum moves the default too, but the current value stays as it is.
		minValue = min;
		defaultValue = min;
	}
	
	/**
	 * Permette di effettuare un controllo dall'esterno sul valore inserito
	 * @param text 	  il valore da settare al modello
	 * @throws ControlloFormaleException
	 */
	public void setValue(String text) throws ControlloFormaleException
	{
		// The text is trimmed before it is written. The write sets isValid, and each error code
		// maps to its own exception. CAMPO_CORRETTO returns normally.
		super.setValue(text.trim());
		switch(isValid)
		{
			case CAMPO_NON_NUMERICO:
				throw new ControlloFormaleException("Il campo " + common.MetodiUtili.controllaCodice(code,errorDescription) + " non e' corretto.");
			case CAMPO_FUORI_RANGE:
				throw new ControlloFormaleException("Il campo " + common.MetodiUtili.controllaCodice(code,errorDescription) + " e' fuori range.");
			case LUNGHEZZA_ERRATA:
				throw new ControlloFormaleException("Il campo " + common.MetodiUtili.controllaCodice(code,errorDescription) + " ha lunghezza errata.");
		}
	}
}
