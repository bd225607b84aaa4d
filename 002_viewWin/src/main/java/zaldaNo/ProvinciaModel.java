package zaldaNo;

import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

import modelEntity.ModelloSet;

///////////////////////////////////////////////////////////
/**
 * 
 * Realizza un modello per la sigla di una provincia.
 * Le sigle valide e i relativi cluster territoriali sono
 * letti dal file traspro.txt; setValue controlla che la
 * sigla sia valida.
 * 
 * Durante la fase di inserimento le lettere vengono trasformate in
 * maiuscolo anche se inserite in minuscolo. 
 * 
 */
///////////////////////////////////////////////////////////

public class ProvinciaModel extends DocumentModel
{
	private final short CAMPO_CORRETTO = 0;
	private final short CAMPO_ERRATO = 1;
	private final short LUNGHEZZA_ERRATA = 2;
	private String defaultValue = "";
	private static Vector listaProvince = new Vector();
	private static Hashtable ht_CT = new Hashtable();

	/**
	 * This runs once per class load and fills tables shared by all instances. Each line is
	 * "SIGLA*cluster". A line without a second token makes nextToken throw, and the class fails to
	 * load.
	 */
	static
	{
		ModelloSet modMod = new ModelloSet();
		Vector prov = modMod.getInformazioniModel("traspro.txt");
		// The blank first entry gives the list a choice matching the empty default.
		listaProvince.addElement("");
		StringTokenizer tokenizer;
		String provTemp = null;
		String ct = null;
		for(int i = 0, n = prov.size(); i < n; i++)
		{
			provTemp = "";
			ct = "";
			tokenizer = new StringTokenizer((String)prov.elementAt(i),"*");
			provTemp = tokenizer.nextToken();
			ct = tokenizer.nextToken();
			// Keys are stored exactly as read, while lookups upper-case their argument. The file's
			// sigle must therefore already be upper case to be found.
			ht_CT.put(provTemp, ct);
			listaProvince.addElement(provTemp);
		}
	}
	
	public ProvinciaModel(String code, String errorDescription, int length)
	{
		super(code, errorDescription, length);
		setDefaultValue();
	}

	/**
	 * Resituisce il cluster territoriale associato alla provincia.
	 * 
	 * @param provincia 
	 */
	public static String getClusterTerritoriale(String provincia)
	{
		// A null provincia is caught and yields "0". An unknown sigla yields null from the
		// Hashtable.
		try
		{
			return(String)ht_CT.get(provincia.toUpperCase());
		}
		catch(NullPointerException e)
		{
			return("0");
		}
	}
	
	/**
	 * Ritorna il valore del form completo di spazi.
	 */
	public String getFormattedValue()
	{
		String value = getValue();
		for (int i = value.length();  i < length; i++)
		{
			value = value + " " ;
		}
		return value;
	}
	
	/**
	 * Sovrascrive il metodo della classe dalla quale eredita e che garantisce un valore anche nel caso
	 * in cui il String value e' a vuoto
	 */
	public String getValue()
	{
		String s = super.getValue();
		if(s.equals(""))
			return(String.valueOf(defaultValue));
		else return(s);
	}
	
	/**
	 * Restituisce un Vector contenente tutte le province valide.
	 */
	public Vector getVettoreProvince()
	{
		// The shared static Vector itself is returned, so changes made through it are seen by
		// every instance.
		return(listaProvince);
	}
	
	/**
	 * Sovrascrive il metodo della classe dalla quale eredita (PlainDocument)
	 * @param offset la posizione nel documento nella quale inserire
	 * @param str il contenuto da inserire
	 * @param a il set di attributi
	 */
	public void insertString(int offset, String str, AttributeSet a)
			throws BadLocationException
	{
		// Only letters, whitespace, apostrophe and hyphen are allowed. One other character rejects
		// the whole string and inserts nothing.
		isValid = CAMPO_CORRETTO;
		// controllo lunghezza
		if((getLength() + str.length()) <= length)
		{			
			try
			{
				for(int i = 0; i < str.length(); i++)
				{
					char c = str.charAt(i);
					if(!Character.isLetter(c) &&
							!Character.isWhitespace(c) &&
							c != '\'' && c != '-')
					{
						isValid = CAMPO_ERRATO;
						break;
					}
				}
				if(isValid == CAMPO_CORRETTO)
				{
					checkChanged();
					if(str.length() != 0)
						super.insertString(offset, str.toUpperCase(), a);
					else
					{
						super.insertString(offset, str, a);
						fireModelEvent();
					}
				}
			}
			catch(IndexOutOfBoundsException e)
			{
				// Bad offsets are logged and swallowed, and isValid remains CAMPO_CORRETTO.
				common.MetodiUtili.logEccezioni(e);
			}
		}
		else
			isValid = LUNGHEZZA_ERRATA;
	}

	/**
	 *  Considera di default anche un valore che non corrisponde
	 * 	a nessuna provincia valida.
	 */
	public boolean isDefaultValue()
	{
		// Any value that is not a known sigla counts as default. This includes the empty field.
		if(ht_CT.get(getValue()) == null)
			return(true);
		else
			return getValue().equals(defaultValue);
	}
	
	public void setDefaultValue()
	{
		try
		{
			super.setValue(String.valueOf(defaultValue));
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
			// If the empty default is rejected, the whole process ends.
			System.exit(0);
		}
	}

	/**
	 * Rilegge le province dal file e le aggiunge alla lista.
	 */
	public void setInformazioni()
	{
		// Calling this again appends another blank entry and repeats every province in the list.
		// In the table, existing keys are overwritten.
		ModelloSet modMod = new ModelloSet();
		Vector prov = modMod.getInformazioniModel("traspro.txt");
		listaProvince.addElement("");
		StringTokenizer tokenizer;
		String provTemp = null;
		String ct = null;
		for(int i = 0, n = prov.size(); i < n; i++)
		{
			provTemp = "";
			ct = "";
			tokenizer = new StringTokenizer((String)prov.elementAt(i),"*");
			provTemp = tokenizer.nextToken();
			ct = tokenizer.nextToken();
			ht_CT.put(provTemp, ct);
			listaProvince.addElement(provTemp);
		}
	}
	
	/**
	 * Il metodo riceve una stringa che rappresenta la sigla della provincia.
	 * Qualora la sigla sia effettivamente una provincia valida, viene settato
	 * il valore del modello, altrimenti viene sollevata l'eccezione.
	 * Eventuali spazi presenti all'inizio e alla fine della stringa sono rimossi.
	 * @param s la sigla della provincia 
	 */
	public void setValue(String s) throws ControlloFormaleException
	{
		// A blank or all-space argument restores the default instead of being looked up.
		if(s.trim().equals(defaultValue))
			setDefaultValue();
		else
		{
			boolean UML = false;
			if(ht_CT.get(s.trim().toUpperCase()) != null)
				UML = true;
			if(UML)
				super.setValue(s.trim().toUpperCase());
			else
				isValid = CAMPO_ERRATO;
		}
		// Each error code maps to its own exception. CAMPO_CORRETTO returns normally.
		switch(isValid)
		{
			case CAMPO_ERRATO:
				throw new ControlloFormaleException("Il campo " + common.MetodiUtili.controllaCodice(code,errorDescription) + " non e' valido.");
			case LUNGHEZZA_ERRATA:
				throw new ControlloFormaleException("Il campo " + common.MetodiUtili.controllaCodice(code,errorDescription) + " ha lunghezza errata.");
		}
	}
}
