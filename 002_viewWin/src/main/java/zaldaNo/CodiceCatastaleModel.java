package zaldaNo;

import common.IConst;
import common.MetodiUtili;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.event.EventListenerList;
import javax.swing.text.BadLocationException;

import modelEntity.ModelloSet;

/**
 * Questa classe rappresenta un modello valorizzabile a partire dal codice comune e la descrizione comune. Viene esposto anche il metodo per recuperare la descrizione della provincia di appartenenza 
 * dal comune consultato.<BR>
 */
public class CodiceCatastaleModel implements AlvirexModel, ModelListener
{
	private String descrizioneProvincia;
	private String defaultValue="";
  	private final short CAMPO_CORRETTO=0;
  	private final short CAMPO_ERRATO=1;
  	private static Hashtable comuni;
 	private int indiceVett=0;
 	private static Vector comuniProvince;
 	private String codCat=null;
   	private UpperCaseLettersModel uclm;
   	private String codiceCat;
  	private String code;
  	private String description;
  	private static Vector elencoCC;
 	private int length=4;
  	private final String DEFAULT_CODICE_CATASTALE="";
  	protected javax.swing.event.EventListenerList listaAscoltatori =new javax.swing.event.EventListenerList();
  	protected String oldValue;
  	private static String fileTerr;
    private boolean batch=false;
    private boolean onlyWrite=false;
    private static String fileName;
    private static Hashtable ht_CCLoca=null;
    private static Hashtable ht_LocaCC;
    private static Hashtable ht_LocaCT;
 	public String valueComune;
	public  String valueProvincia;
 	public String valueCodiceCatastale;

	private EventListenerList listaAscoltatoriComune = new EventListenerList();
	int stato;

	// Comune e provincia mancanti
	static final int COMUNE_PROVINCIA_MANCANTI = 0;
	
	static Hashtable elencoCodiciCatastali;

	
	static {
 		// Runs once per class load, before any constructor, so ht_CCLoca is still null here and
 		// the list of valid codes is always built.
 		if (ht_CCLoca==null)
		{
			elencoCC= new ModelloSet().getInformazioniModel("cc.txt");

			// Every code listed in cc.txt becomes a key; setValue accepts a non-blank value only
			// if its upper-case form is one of these keys.
			elencoCodiciCatastali = new Hashtable( 8500);
			for(int i=0;i<elencoCC.size();i++ )
				elencoCodiciCatastali.put((String) elencoCC.elementAt( i ),"CC_VALIDO");
		}
 	}
	
 	//Classe innestata di appoggio
 	
 	public static class Localizzazione
  	{

		private String comune;
		private String provincia;

		/**
  		 * CodiceCatastaleModel.Localizzazione constructor comment.
  		 */
 		public Localizzazione(String comune, String provincia) {
			super();
			this.comune=comune;
			this.provincia=provincia;
		}
  		/**
		 * @return il comune
		 */
		public String getComune() {
			return comune;
		}
 		/**
 		 * @return la provincia
 		 */
		public String getProvincia() {
			return provincia;
		}
 	}

	/**
	 * CodiceCatastaleModel constructor comment.
	 * metodo costruttore che implementa i listener di gesti corretto di un comune 
	 * con reporting di provincia di afferenza
	 */
	public CodiceCatastaleModel( String codice,String description,String fileTerr,boolean batch) {
		super();
		// A code made of a single space is treated as no code at all and stored as null.
		this.code=(codice!=null) && !codice.equals(" ") ? codice : null;
		this.description=description;
		if(CodiceCatastaleModel.fileTerr==null || !CodiceCatastaleModel.fileTerr.equals(fileTerr))
		{
			CodiceCatastaleModel.fileTerr=fileTerr;
			// Tables are static and shared by every instance, so they are reloaded only when a
			// different file name arrives; two models built with different files in turn reload
			// each time, and the last load wins for all instances.
			caricaInformazioni(fileTerr);
		}
 		this.batch=batch;
		if (!batch)
		{
			this.creaDescrizioneProvincia();
			// Deleting from the text model keeps only the characters before the offset, so
			// removing one character in the middle also drops everything after it; a rejected
			// value is ignored and the text stays as it was.
			uclm=new UpperCaseLettersModel(code, this.description,40)
			{
			 public void remove(int offset, int length) throws BadLocationException
			    {
			    	// la cancellazione tronca il valore alla posizione indicata
			    	try
			        {
			           this.setValue(getValue().substring(0,offset));
					}
			         catch (ControlloFormaleException cfe)
			        	{
					   	}
			    }
			};
			// Registering with emettiEvento true makes the text model call modelChanged at once,
			// so verifica runs during construction, before setDefaultValue.
			uclm.addModelListener(this,true);
		}
  		setDefaultValue();
	}
	/**
	 * Aggiunge un listener al modello.
	 */

	public void addModelListener(ModelListener modelListener,boolean emettiEvento)
	{
		listaAscoltatori.add(ModelListener.class, modelListener);
		if (emettiEvento)
			modelListener.modelChanged(new ModelEvent(this));
	}
	/**
	 * Carica dal file le corrispondenze tra codice catastale, comune, provincia e cluster territoriale.
	 */
	private static void caricaInformazioni(String fileName)
	{
		CodiceCatastaleModel.fileName=fileName;
 		// All four tables are replaced before reading, so a file that fails to open leaves them
 		// empty rather than holding the previous file's data.
 		ht_CCLoca=new Hashtable(8500);
 		ht_LocaCC= new Hashtable(8500);
 	 	ht_LocaCT= new Hashtable(8500);
		comuni = new Hashtable (8500);
		
		comuniProvince=new Vector(8500);
 		FileReader fReader=null;
		BufferedReader bReader=null;
		
 		try
 		{

			fReader = new FileReader(IConst.PATH_INIZIALE + IConst.ALVIREX_DATI + fileName);
 		  	bReader= new BufferedReader(fReader,300000);
			String linea = new String("");
			String key;
			String comune= new String("");
			String provincia = new String("");
			String cluster=new String(""); // n ell'ordine:comune provincia clustera cc
 	  		linea = bReader.readLine();
 	  		String comuneTemp = new String("");
 	  		while (linea!=null)
	  		{
				// Each line must hold at least four fields separated by '*', in the order comune,
				// provincia, cluster, codice catastale; a shorter line throws
				// NoSuchElementException, which is not caught here.
				StringTokenizer stk = new StringTokenizer(linea,"*");
				comune=stk.nextToken();
				provincia = stk.nextToken();
				cluster = stk.nextToken();
				key = stk.nextToken();
				Localizzazione locali = new Localizzazione(comune,provincia);
				ht_CCLoca.put(key,locali);
				// Keys are comune and provincia joined with no separator, for example a comune X
				// in province AB becomes "XAB".
				ht_LocaCC.put(comune+provincia,key);
				ht_LocaCT.put(comune+provincia,cluster);
		 		// Only a change of comune from the previous line adds it to comuni; a comune
		 		// repeated on consecutive lines gets one entry there but one "comune (prov)" entry
		 		// per line in comuniProvince.
		 		if (comune.equals(comuneTemp))
		 		{
		 			//Si memorizza la coppia comune (provincia) sul vettore
		 			comuniProvince.addElement(comuneTemp+" ("+provincia+")");
		 		}
				else
				{
					comuneTemp = comune;
					//Si memorizza sullhashtable comuni solo il comune per fare il controllo in fase di digitazione per vedere se esiste
					comuni.put(comune,"OK");
					//memorizzo sul vettore
					comuniProvince.addElement(comuneTemp+" ("+provincia+")");
				}
				linea = bReader.readLine();
			}
			// Readers are closed only on the normal path; after an IOException they stay open and
			// the tables keep whatever had been read so far.
			bReader.close();
			fReader.close();
		}
		catch(IOException ioe)
		{
			System.out.println("IOException in carica informazioni di CodiceCatastaleModel");
		}
 	}
	/**
	 * Ricava la descrizione della provincia incrementando il numero contenuto nella descrizione.
	 */
	private void creaDescrizioneProvincia()
	{
		// Expects a description such as "X12": the digits after the first character are
		// incremented and padded back to two digits, so "X12" gives "X13" and "X05" gives "X06".
		// Descriptions of fewer than three characters throw StringIndexOutOfBoundsException.
		if (description.length()<5 && Character.isDigit(description.charAt(1)) && Character.isDigit(description.charAt(2)))
		{
			descrizioneProvincia=description;
			int codice=Integer.parseInt(descrizioneProvincia.substring(1));
			codice++;
			descrizioneProvincia=descrizioneProvincia.substring(0,1)+codice;
			switch(descrizioneProvincia.length())
			{
  				case 2:
				{
					descrizioneProvincia=descrizioneProvincia.substring(0,1)+"0"+descrizioneProvincia.substring(1);
 				}
			}
		}
  	}
	 /**
	 * Restituisce vero se il modello passato ha lo stesso valore formattato di quello in ingresso.<BR>
	 * @return Indica se i valori dei 2 modelli sono uguali o meno. true = stesso valore false = diverso valore.<BR>
	 * @param gModel Il modello Alvirex da confrontare.<BR>
	 */
	 
	public boolean equals(AlvirexModel gModel) {
		if (gModel==null)
			return false;
		else if (!(this.getClass().equals(gModel.getClass())))
			return false;
		return this.getFormattedValue().equals(gModel.getFormattedValue());
	}
	/**
	 * Notifica un cambiamento nel modello.
	 */
	protected void fireModelEvent()
	{
		// Events are sent only when the value differs from oldValue; oldValue is never assigned in
		// this class, so in practice every non-null value fires.
		if (this.getValue().equals(oldValue))
			 return;

		try
		{
			Object[] listeners = listaAscoltatori.getListenerList();

			// The listener list holds class and listener in pairs, so even slots are classes and
			// odd slots the listeners.
			for (int i = 0; i <= listeners.length-2; i+=2)
			{
				if (listeners[i] == ModelListener.class)
 				  ((ModelListener)listeners[i+1]).modelChanged(new ModelEvent(this));
			}
	 	}
		catch(NullPointerException exc)
		{
		}
 	}
  	/**
	 * Ritorna il cluster territoriale del comune con il codice catastale dato, 0 se non trovato.
	 */
	public static int getClusterTerritoriale(String key)
	{
 		try
		{
			// Returns 0 when the code is unknown or the cluster is missing, since both lookups end
			// in a caught NullPointerException; a cluster that is not numeric throws
			// NumberFormatException instead.
			return Integer.parseInt((String)ht_LocaCT.get(getComune(key.toUpperCase())+getProvincia(key.toUpperCase()).toUpperCase()));
 		}
		catch (NullPointerException e)
 		{
 			return 0;
 		}

	}
	/**
	 * Ritorna il codice del modello Alvirex.<BR>
	 * @return Il codice del modello.<BR>
	 */
	public String getCode() {
	 	return code;
	}
	/**
	 * Ritorna il codice catastlae per un certo comune (chiave del dato)
	 * @return String
	 * @param key comune seguito dalla sigla della provincia
	 */
	public static String getCodiceCatastale (String key)
	{
 		try
		{
 			return (String)ht_LocaCC.get(key);
 		}
		catch (NullPointerException e)
 		{
 			return null;
 		}

	}
  	/**
	 * Ritorna il comune per un certo codice catastale
	 * @return String
	 * @param key codice catastale
	 */
	public static String getComune (String key)
	{
		Localizzazione locali= (Localizzazione) ht_CCLoca.get(key);
 		try
 		{
	 		return locali.comune;
		}
		catch (NullPointerException e)
		{
 			return null;
		}
 	}
	 /**
	 * Ritorna la descrizione del modello alvirex dato.<BR>
	 * @return la descrizione del modello alvirex dato .<BR>
	 */
	 public String getDescription() {
	 	return description;
	}
	/**
	 * Ritorna la descrizione della provincia a cui afferisce il comune.
	 * @return String
	 */
	public String getDescriptionProvincia()
	{
 		return descrizioneProvincia;
	}
 /**
 Ritorna il valore rappresentato come stringa riempito di spazi fino alla lunghezza del codice.
 @return String
 */
 	public String getFormattedValue() {
 	 	String dummy=getValue();
		// Pads with spaces on the right up to length (4); longer values are returned unchanged.
		for (int i=dummy.length();i<length;i++) //serve a formattare la stringa
			dummy+=" ";
 		return dummy;
	}
 	/**
	 * Ritorna la tabella di tutti i comuni caricati
	 * @return Hashtable
	 */
	public static Hashtable getHashtableComuni()
	{
  		return comuni;
	}
 	/**
	 * Ritorna il valore ai sensi della stampa.
	 * @return valore.<BR>
	 */
 	public String getPrintValue()
	{
 		String print=getValue();
 		if(!isDefaultValue())
			print=valueComune+ " (" + valueProvincia + ")";
 		return print;
 	}
	/**
	 * Ritorna la provincia del comune
	 * @return String
	 * @param key codice catastale
	 */
	public static String getProvincia(String key)
	{
		Localizzazione locali= (Localizzazione) ht_CCLoca.get(key);
 		try
		{
 			return locali.provincia;
 		}
		catch (NullPointerException e)
		{
 			return null;
		}
 	}
  	/**
	 * Ritorna il modello della variabile del comune.<BR>
	 * @return UpperCaseLetters.
	 */
	public UpperCaseLettersModel getuclmModel() {
		return uclm;
	}
 	/**
 	 Ritorna il codice catastale.
 	 @return String
 	 */
 	public String getValue() {
 	 	return codiceCat;
	}
  	/**
	 * Ritorna il vettore delle coppie comune (provincia)
	 * @return Vector
	 */
	public static Vector getVettComuniProvince()
	{
  		return comuniProvince;
	}
 	/**
 	 Ritorna vero se il valore del modello è quello di default.<BR>
  	 * @return Indica se il modello contiene il valore di default. true = è il valore di default false = non è il valore di default.<BR>
  	 */
	public boolean isDefaultValue() {
 		// Throws NullPointerException if no value has been assigned yet.
 		return getValue().trim().equals(defaultValue);
	}
    /**
   * Vero se il campo è di sola scrittura.<BR>
   * @return true se il campo è di sola scrittura.<BR>
   */
  public boolean isOnlyWrite() {
    return onlyWrite;
  }
 	 /**
 	 Restituisce la lunghezza del codice.
  	  * @return la lunghezza del codice
 	 */
 	public int length() {
 	 	return length;
	}
  	/**
	 * Receive model change event and fire event.
	 * @param ev evento di modifica del modello
	 */
  	public void modelChanged(ModelEvent ev)
	{

 		verifica(ev);
 	}
	/**
	 * Pulisce i listener del modello.
	 */
	public void removeAllListeners() {
 		// After this call, adding or removing a listener throws NullPointerException;
 		// fireModelEvent swallows it.
 		listaAscoltatori = null;
	}
	/**
	 * Rimuove un listener dal modello.
	 */
	public void removeModelListener(ModelListener modelListener) {
		listaAscoltatori.remove(ModelListener.class, modelListener);
	}
	/**
	 * Permette di impostare il valore del comune.
	 * @param codCat comune seguito dalla sigla della provincia
	 */
	public void setCodiceCatastaleModel( String codCat)
	 {
		// The argument is comune followed by the province code; it is accepted only when the code
		// mapped to it appears in cc.txt, which is a linear scan.
		if (!codCat.equals(""))
		{
 			// cerco il comune nel vettore.
	 		boolean trovato=false;
	 		int sz = elencoCC.size();
	     	for(int p=0;p<sz;p++ )
			{
	    	    if(((String) elencoCC.elementAt(p)).equalsIgnoreCase(getCodiceCatastale(codCat)))
	    	    {
			  	  trovato=true;
				  this.codCat=codCat;
				  break;  
	    	    }
  			}
  			if(trovato)
			{
				// The code is taken from the tables before setValue runs, so setValue sees a
				// non-null valueCodiceCatastale and fires an event instead of resetting to
				// default.
				valueCodiceCatastale = getCodiceCatastale(codCat);
  				valueComune=getComune(getCodiceCatastale(codCat));
	 			valueProvincia=getProvincia(getCodiceCatastale(codCat));
 				try{
  					setValue(getCodiceCatastale(codCat));
  			 	}
		 		catch (ControlloFormaleException cfe) 
				{
			  		System.out.println("Il campo " + description + " non e' valido.");
			 	}
 			}
		}		
		else
		{
			valueCodiceCatastale = codCat;
 		}
	 }
  	/**
 	 Permette di impostare il valore corrente al valore di default.<BR>
 	 */
	public void setDefaultValue() {
		try {
			setValue(defaultValue);
			// Clears the text model only when it holds a known comune, so partly typed text
			// survives a reset.
			if (!batch && comuni.get(uclm.getValue())!=null)
 				uclm.setDefaultValue();
 		} catch (ControlloFormaleException cde)
		{
 			System.out.println(" ");
			System.out.println ("---- Si e' verificata una eccezione.");
			System.out.println ("---- " + new Date());
			System.out.println ("---- " + cde.getMessage());
			cde.printStackTrace (System.out);
	    	System.out.println ("---- Fine ");
  	     	System.out.println (" ");
	    	System.exit(0);
		}
 	}
  	/**
   * Dato di sola scrittura.<BR>
   * @param onlyWrite nuovo valore per il campo.<BR>
   */
  public void setOnlyWrite(boolean onlyWrite) {
    this.onlyWrite = onlyWrite;
  }
  /**
	 * Permette di impostare un valore al modello.
	 * @param comune codice catastale
	 * @exception ControlloFormaleException se il codice catastale non è valido.
	 */
	public void setValue(String comune) throws ControlloFormaleException {
		// A blank value is stored as it is, with no check and no update of the text model.
		if(comune.trim().equals(""))
		{
 			codiceCat=comune;
		}
 		else
		{
 			String chiave="";
			boolean trovato=false;
 			if (elencoCodiciCatastali.get(comune.toUpperCase())!=null)
			{
				trovato=true;
				chiave=comune.toUpperCase();
  			}
  			if (trovato)
 			{
 				codiceCat=comune.toUpperCase();
 				if(batch)
 				{
 					valueComune=getComune(codiceCat);
 					valueProvincia=getProvincia(codiceCat);
 				}
 				if(!batch)
 				{
 					uclm.setValue(getComune(codiceCat));				
 					if (valueCodiceCatastale!=null) 
 					{
 						// If the code coming from the comune lookup differs from the one being
 						// set, the one being set wins.
 						if (!valueCodiceCatastale.equals(chiave))
 							codiceCat=chiave;
 						fireModelEvent();
 					}
 					else
 						setDefaultValue();
 					valueProvincia=getProvincia(comune.toUpperCase());	
 				}
 			}
	 		else
	 		{
	 			  throw new ControlloFormaleException("Il campo " +MetodiUtili.controllaCodice(code, description)+ " non e' valido.");
 		   	}
	 	}
 		fireModelEvent();
	}

	/**
	 * Imposta il codice catastale del comune indicato.
	 * @param comune comune seguito dalla sigla della provincia
	 */
	public  void setValueCodiceCatastale(String comune)
	{
		valueCodiceCatastale=getCodiceCatastale(comune);
 	}
  
 	/**
 	 Restituisce il codice completo di filler.
 	 @return String
 	 */
 	private String space(int degree) {
 	 	// The degree argument only sizes the buffer; the length of the result always equals the
 	 	// code length.
 	 	StringBuffer filler = new StringBuffer(degree);
		for (int d=0;d<length; ++d)
			filler.append(' ');
 		return new String(filler);
	}
	 /**
	 * Ritorna la descrizione del modello.
	 * @return la descrizione del modello.
	 */
	public String toString() {
		return super.toString()+"[codice="+getCode()+", descrizione= "+getDescription()+", valore= "+getFormattedValue()+"]";
	}
 	/**
  	 * controllo comune
	 */
	protected  boolean verifica(ModelEvent ev)
	{
		// Only the first entry starting with the typed text is handled, because the loop always
		// ends with break; entries that do not match clear the three values and continue.
		for(int j1 = 0;j1<comuniProvince.size();j1++)
		{
 			if(!( (String) comuniProvince.elementAt(j1) ).startsWith(uclm.getValue()))
			{
			valueComune=null;
			valueCodiceCatastale=null;
			valueProvincia=null;
			continue;
			}
			//controllo se il valore digitato coincide con il nome del comune
  			if ( ( ( (String) comuniProvince.elementAt(j1) ).substring(0,((String) comuniProvince.elementAt(j1)).length()-5) ).equals(uclm.getValue())){//5 caratteri: " (XX)"
			 // Both branches extract the same values; when several comuni share a name, the first
			 // matching entry decides the province.
			 if((j1+1 <comuniProvince.size() && comuniProvince.elementAt(j1+1)!=null && ((String) comuniProvince.elementAt(j1+1)).equals( (String) comuniProvince.elementAt(j1))) || ( (j1!=0 && comuniProvince.elementAt(j1-1)!=null) && ((String) comuniProvince.elementAt(j1-1)).equals((String) comuniProvince.elementAt(j1))) ) {//ci sono comuni con lo stesso nome
			valueComune=( ((String) comuniProvince.elementAt(j1)).substring(0,((String) comuniProvince.elementAt(j1)).length()-5));
			valueProvincia=(((String) comuniProvince.elementAt(j1)).substring(((String) comuniProvince.elementAt(j1)).length()-3,((String) comuniProvince.elementAt(j1)).length()-1));
			}else{//si può fare un match sicuro anche senza la provincia
			valueComune=( ((String) comuniProvince.elementAt(j1)).substring(0,((String) comuniProvince.elementAt(j1)).length()-5));
			valueProvincia=(((String) comuniProvince.elementAt(j1)).substring(((String) comuniProvince.elementAt(j1)).length()-3,((String) comuniProvince.elementAt(j1)).length()-1));
 
			}
			valueCodiceCatastale=getCodiceCatastale( (valueComune+valueProvincia) );
  			}
			
			else{
			valueCodiceCatastale=null;
			valueProvincia=null;
			}
			if(valueCodiceCatastale!=null)
		    {
			     codiceCat=valueCodiceCatastale;
				 fireModelEvent();
		    }
			else{
				setDefaultValue();
			}

		 break;
		}

		// Also covers an empty list or no entry starting with the typed text.
		if(valueCodiceCatastale==null)
		{
		     setDefaultValue();
		}
		return true;
	}
}
