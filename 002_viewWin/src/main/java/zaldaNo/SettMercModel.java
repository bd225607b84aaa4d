package zaldaNo;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import modelEntity.ModelloSet;

////////////////////////////////
/**
 *
 * Modello a lista dei settori merceologici
 * letti dal file settmerctg61.txt; setValue
 * controlla che il codice sia tra quelli
 * previsti.
 *
 */
////////////////////////////////

public class SettMercModel extends ListModel
{
	/** Impostazione di default del modello */
	private int defaultValue = 0;
	private static Vector listaIniziale = new Vector();
	private int ultimoValore = 999;
	
	/**
	 * This runs once per class load. Each line "code*description" becomes "code - description",
	 * and later lookups split on the first '-'.
	 */
	static
	{
		ModelloSet modMod = new ModelloSet();
		Vector settMerc = modMod.getInformazioniModel("settmerctg61.txt");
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
	public SettMercModel(String nomeModello, String errorDescription)
	{
		// All instances share this list.
		super(nomeModello, errorDescription, 3, listaIniziale);
		setDefaultValue();
	}

	/**
	 * Returns true if value is defaultValue.
	 */
	public boolean isDefaultValue()
	{
		// This compares list position, not code. It is true when the first entry is selected.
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
			// The default selects the entry whose code is 0. If no such entry exists, setValue
			// throws and the process exits.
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
			// Parsing normalizes the code. For example, "007" is looked up as "7", so codes in the
			// file must carry no leading zeros.
			int i = Integer.parseInt(s);
			int pos = getIndexElementContained(String.valueOf(i));
			if (pos != -1) // elemento presente nella lista
			{
				setSelectedItem(objects.elementAt(pos));
			}
			else
			{
				// Codes outside 0..998 are out of range. Other codes that are not in the list are
				// rejected as not allowed.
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
			// The code is the text before the first '-'. Hyphens inside the description do not
			// affect matching.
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
		// This returns the code part only. For example, "12 - Xyz" gives "12".
		String restituisciSettImp = tmp.substring(0,tmp.indexOf('-'));
		return(restituisciSettImp.trim());
	}

	/**
	 * Ottengo il double value del modello
	 * corrispondente al valore nella ComboBox.
	 */
	public double doubleValue()
	{
 		// The code is parsed as a number, so "12" yields 12.0.
 		Double value = new Double(this.getFormattedValue());
		return value.doubleValue();
	}
		
}
