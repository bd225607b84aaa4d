package modelEntity;

import common.MetodiUtili;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * Reads and writes a document as key=value lines in a .txt file under the working directory, using
 * the inherited Properties table.
 */
public class ServizioPosizioneSet extends Properties {
	
		private Hashtable h = null; 
    	private String rigastudio = null;
    	private boolean recovery = false;
    	private Vector errori = new Vector(1,1);
    	
    	public boolean isFormatoAnnoPrecedente;
    	public boolean isModificato;
  	
    	public ServizioPosizioneSet(){}
    	/**
    	 * The argument is ignored; this constructor only switches off the service keys.
    	 */
    	public ServizioPosizioneSet(String s)  //UTILIZZATO PER IL RECOVERY
    	{
    		recovery = true;
    	}
    	
    	//setta nell'hasttable di destinazione 'h' ci scrive tutto l'hasttable da scrivere 'hash'
    	
    	private synchronized void enumerate(Hashtable h, Hashtable hash)
    	{
    	    Enumeration keys = hash.keys();
            while(keys.hasMoreElements()){
            	String chiave = (String)keys.nextElement();
                h.put(chiave,hash.get(chiave));
            }
	    	if(!recovery){
	    		h.put("AnnoProduzione",String.valueOf(2008));
	    		h.put("NomeApplicazione",String.valueOf(2008));
	    		h.put("RigaFileGuida", rigastudio);
	    		h.put("Versione",MetodiUtili.formattaVersione("010004"));
	    	}
    	}
    	
    	public Vector getMessaggioErrore()
    	{
    		return errori;
    	}
    	
    	//input1 -> percorso del file
    	//input2 -> nome del campo di cui desidero il valore
    	//dall'input1 apro il file di riferimento e dall'input2 mi vado a prendere il 
    	//valore del campo. 
    	//output -> è il valore per il campo selezionato
	    public String getTipoReddito(String percorsoFile,String nomecampo) throws IOException
	    {
    		FileInputStream input;
    		// Values loaded in earlier calls stay in this object, so a field missing from the file
    		// can still be found if another file set it.
    		input = new FileInputStream(new File(" ").getAbsolutePath().trim()+percorsoFile+".txt");
	    	load(input);
	    	input.close();
	    	return getProperty(nomecampo);
	    }
	    
	    
	    //il metodo è pubblico, ritorna i campi del documento e lancia una IOException
	    public Hashtable leggi(String percorsoFile) throws IOException
	    {
	    	FileInputStream input = new FileInputStream(new File(" ").getAbsolutePath().trim()+percorsoFile+".txt"); //creo e apro il file con standard java
	    	load(input);
	    	input.close();
	    	//controllo se il file e' nel formato dell'anno precedente e rimuovo i campi di servizio
	    	if(get("AnnoProduzione")!=null && ((String)get("AnnoProduzione")).trim().equals(String.valueOf(2007)))
	    		isFormatoAnnoPrecedente = true;
	    	remove("AnnoProduzione");
	    	remove("RigaFileGuida");
	    	remove("NomeApplicazione");
	    	remove("Versione");
	    	remove("FlagMarginali");
	    	remove("FlagRichiestaMarginalita");
	    	remove("FlagRiduzioneTerritoriale");
	    	remove("FlagRiduzioneSoggettiva");	    	
	    	h = new Hashtable(size());
	    	Enumeration keys = keys();
	    	while(keys.hasMoreElements()){
	    		Object chiave = keys.nextElement();
	    		h.put(chiave,getProperty((String)chiave));
	    	}
	    	return h;
	    }
	    
	    public Hashtable leggiFile(String percorsoFile) throws IOException
	    {
	    	FileInputStream input = new FileInputStream(new File(" ").getAbsolutePath().trim()+percorsoFile+".txt");
	    	load(input);
	    	input.close();
	    	h = new Hashtable(size());
	    	Enumeration keys = keys();
	    	while(keys.hasMoreElements()){
	    		Object chiave = keys.nextElement();
	    		h.put(chiave,getProperty((String)chiave));
	    	}
	    	return h;
	    }
  	
	    //input 1 presa da scrivi, output principale
	    //input 2 hashtable di da scrivere
	    //CERCA DI SCRIVERE IL CAMPO h con il valore hash formattato

    	private boolean list(BufferedWriter rafoutput, Hashtable hash) throws IOException
    	{
    		h = new Hashtable(hash.size()+4); //crea nuova hastabl con dimensione +4
    		enumerate(h,hash); //setta
    		Enumeration keys = h.keys(); //crea un'enumerazione per le chiavi
    		while(keys.hasMoreElements()){ //sono presenti degli elementi nelle chiavi
    			Object chiave = keys.nextElement(); //prendo l'elemento
    			Object o = h.get(chiave); //prelevo dall'hastable l'elemento associato alla chiave
    			String s = (String)o;  //faccio il cast e lo memorizzo in una stringa
    			rafoutput.write((String)chiave+"="+s); //scrivo sull'outputstream la chiave+"="+s
    			rafoutput.newLine();//riga a capo
    			rafoutput.flush();  //svuoto il buffer
    		}
    		rafoutput.close();//chiudo il file
    		return true;
    	}
    	
    	//input 1 NomeFileSalvatoServer
    	//input 2 Vettore Hashtable
    	//output  se true ho scritto correttamente
    	//finisco dentro un membro privato della classe(listFile=true) se l'utente riprende il recovery serve
	    public boolean scrivi(String percorsoFile, Hashtable hash, boolean listFile) throws IOException
    	{
    		// The listFile argument sets the recovery flag, so true leaves out the service keys.
    		recovery = listFile;
    		// Overwrites the target file, not appending to it.
    		FileWriter output = new FileWriter(new File(" ").getAbsolutePath().trim()+percorsoFile+".txt");
    		if(!list(new BufferedWriter(output),hash))
    			return false;

	        return true;
	    }
	    
	    //input <RigaPosizioneSet|stringa>
	    //rigastudio = riga formattata del file guida
        public void setRigaFileGuida(Object o)
        {
        	if(o instanceof RigaPosizioneSet)
        		rigastudio = ((RigaPosizioneSet)o).getRigaFormattata();
        	else
        		rigastudio = (String)o;
        }
    
}
