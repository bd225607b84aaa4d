package zaldaNo;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import modelEntity.ModelloSet;

////////////////////////////////
/**
 *
 * Modello a lista dei settori merceologici
 * letti dal file settmerctm03.txt; setValue
 * controlla che il codice sia tra quelli
 * previsti.
 *
 */
////////////////////////////////

public class SettMercModelAmb extends ListModel
{
	/** Impostazione di default del modello */
	private int defaultValue = 0;
	private static Vector listaIniziale = new Vector();
	private int ultimoValore = 999;
	
	/**
	 * This runs once per class load. Each "code*description" line is stored as "code -
	 * description", and matching later splits on the first '-'.
	 */
	static
	{
		ModelloSet modMod = new ModelloSet();
		Vector settMerc = modMod.getInformazioniModel("settmerctm03.txt");
		int dim = settMerc.size();
		for(int i = 0; i < dim; i++)
		{
			String val = (String)settMerc.elementAt(i);
			StringTokenizer tokenizer = new StringTokenizer(val, "*");
			val = tokenizer.nextToken();
			val = val.trim();
			val = val + " - ";
			val = val + tokenizer.nextToken().trim();
			val = val.trim();
			listaIniziale.addElement(val);
		}
	}

	/**
	 * Constructs the model.
	 */
	public SettMercModelAmb(String nomeModello, String errorDescription)
	{
		// Instances share this static list.
		super(nomeModello, errorDescription, 3, listaIniziale);
		setDefaultValue();
	}

	/**
	 * Returns true if value is defaultValue.
	 */
	public boolean isDefaultValue()
	{
		// This compares positions, not codes. It is true only when entry 0 of the list is
		// selected.
		return indexSelectedObject == defaultValue;
	}

	/*
	 * impostazione iniziale del modello:
	 * viene selezionato il codice di default.
	 */
	public void setDefaultValue()
	{
		try
		{
			// This needs an entry with code 0. Without one, the exception ends the process.
			setValue(String.valueOf(defaultValue));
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
			System.exit(0);
		}
	}

	/**
	 * Metodo che permette di effettuare il controllo
	 * sulle partizioni d'eqivalenza valide ovvero quelle
	 * presenti nel vettore listaIniziale.
	 *
	 */
	public void setValue(String s) throws ControlloFormaleException
	{
		try
		{
			// Parsing normalizes the code. For example, " 5" fails as non numeric and "05" becomes
			// "5", so codes in the file must have no leading zeros.
			int i = Integer.parseInt(s);
			int pos = getIndexElementContained(String.valueOf(i));
			if (pos != -1) // elemento presente nella lista
			{
				setSelectedItem(objects.elementAt(pos));
			}
			else
			{
				// Values below 0 or from 999 up are out of range. In-range codes that are absent
				// from the list are not allowed.
				if(i < 0 || i >= ultimoValore)
					throw new ControlloFormaleException("Il campo " + common.MetodiUtili.controllaCodice(code,errorDescription) + " e' fuori range.");
				else if(pos == -1)
					throw new ControlloFormaleException("Il campo " + common.MetodiUtili.controllaCodice(code,errorDescription) + " assume un valore non ammesso.");
			}
		}
		catch(NumberFormatException e)
		{
			throw new ControlloFormaleException("Il campo " + common.MetodiUtili.controllaCodice(code,errorDescription) + " non e' numerico.");
		}
	}

	private int getIndexElementContained(String mese)
	{
		int contr = 0;
		for (int i = 0; i < objects.size(); i++, contr++)
		{
			String oggTemp = (String)objects.elementAt(i);
			// The code is whatever precedes the first '-' in the stored entry.
			oggTemp = oggTemp.substring(0,oggTemp.indexOf('-'));
			if (oggTemp.trim().equalsIgnoreCase(mese.trim()))
			{
				return contr;
			}
		}
		return -1; // nessun elemento corrisponde al codice
	}

	private String convertiIndiceInSettMerc()
	{
		String settMerc = (String)objects.elementAt(indexSelectedObject);
		return settMerc;
	}

	/**
	 * Ottengo il valore intero del modello da
	 * mettere poi nel file.
	 */
	public String getFormattedValue()
	{
		String tmp = convertiIndiceInSettMerc();
		// This returns only the code. For example, "7 - Xyz" gives "7".
		String restituisciSettImp = tmp.substring(0,tmp.indexOf('-'));
		return(restituisciSettImp.trim());
	}

	/**
	 * Ottengo il double value del modello
	 * corrispondente al valore nella ComboBox.
	 */
	public double doubleValue()
	{
 		// The code is converted to a number, so "7" yields 7.0.
 		Double value = new Double(this.getFormattedValue());
		return value.doubleValue();
	}
		
}
