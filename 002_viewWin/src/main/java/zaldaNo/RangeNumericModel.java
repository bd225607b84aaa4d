package zaldaNo;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

///////////////////////////////////////////////////////////////
/**
 *
 * Serve per modellare i campi numerici
 * a cui viene definito un range di valori
 * ammissibili.
 * E' possibile settare il range di valori 
 * ammessi da macro tramite i due metodi
 * seguenti:
 *  	setMinValue(long min)
 *		setMaxValue(long max)
 *
 */
///////////////////////////////////////////////////////////////

public class RangeNumericModel extends NumericModel
{
	private long minValue = Long.MIN_VALUE;
	private long maxValue = Long.MAX_VALUE;
	private long defaultValue;

	private final short CAMPO_CORRETTO = 0;
	private final short CAMPO_NON_NUMERICO = 1;
	private final short CAMPO_FUORI_RANGE = 2;
	private final short LUNGHEZZA_ERRATA = 3;

	/**
	 * The minimum becomes the default and is written immediately. With min 10 a new field reads
	 * "10".
	 */
	public RangeNumericModel(String nomeModello, String errorDescription, int length, long min, long max)
	{
		super(nomeModello, errorDescription, length);
		minValue = min;
		maxValue = max;
	 	defaultValue = min;
		setDefaultValue();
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
	 * An empty document reads as the default (the minimum) rather than as "".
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
		// The state is reset on every insertion. Only the latest attempt is reflected.
		isValid = CAMPO_CORRETTO;
		// controllo lunghezza
		if((getLength() + str.length()) <= length)
		{
			long c = 0;
			// Only digits pass, so a sign or a separator rejects the whole insertion.
			if(!isNumeric(str))
			{
				isValid = CAMPO_NON_NUMERICO;
				return;
			}
			try
			{
				// The number is checked as it would read after insertion. For example, "30" with
				// "5" at offset 0 gives 530. Raw super.getValue() keeps an empty field from adding
				// default digits.
				if(offset == getLength() )
					c  = Long.parseLong(super.getValue() + str);
				else if(offset == 0)
					c = Long.parseLong(str + super.getValue());
				else
					c = Long.parseLong(getText(0, offset) + str + getText(offset,(getLength() - offset)));
				if(	c < minValue || c > maxValue)
					isValid = CAMPO_FUORI_RANGE;
			}
			catch(NumberFormatException e)
			{
				// This covers text too long for a long.
				isValid = CAMPO_NON_NUMERICO;
			}
				// i valori negativi non vengono inseriti
			if(c < 0)
				return;
			if(isValid == CAMPO_CORRETTO)
			{
				checkChanged();
				// Pasted text is normalized through String.valueOf(c). For example, "0042" becomes
				// "42".
				if(str.length() > 1)
				{
					// controlla se e' stato incollato qualcosa
					removeAllText();
					super.insertString(0, String.valueOf(c), a);
				}
				else if(getValue().equals("0") && offset > 0)
				{
					// Typing after a lone "0" replaces it, so "0" then "8" gives "8".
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
		return(getNumericValue() == defaultValue);
	}
	/**
	 * Errors are discarded and the state is forced correct. The next setValue therefore starts
	 * clean.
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
	public void setMaxValue(long max)
	{
		maxValue = max;
	}
	/**
	 * The default follows the minimum, but the current text is not rewritten.
	 */
	public void setMinValue(long min)
	{
		minValue = min;
		defaultValue = min;
	}
	/**
	 * @param text 	  il valore da settare al modello
	 * @throws ControlloFormaleException
	 */
	public void setValue(String text) throws ControlloFormaleException
	{
		// Unlike trimmed variants, spaces in text reach the numeric check. Each error code maps to
		// an exception, and CAMPO_CORRETTO returns normally.
		super.setValue(text);
		switch(isValid)
		{
			case CAMPO_NON_NUMERICO:
				throw new ControlloFormaleException("Il campo " + common.MetodiUtili.controllaCodice(code,errorDescription) + " non e' numerico.");
			case CAMPO_FUORI_RANGE:
				throw new ControlloFormaleException("Il campo " + common.MetodiUtili.controllaCodice(code,errorDescription) + " e' fuori range.");
			case LUNGHEZZA_ERRATA:
				throw new ControlloFormaleException("Il campo " + common.MetodiUtili.controllaCodice(code,errorDescription) + " ha lunghezza errata.");
		}
	}
}
