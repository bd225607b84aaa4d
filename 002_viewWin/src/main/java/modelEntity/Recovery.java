package modelEntity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import modelSession.ChiaveStudio;

/**
 * Base for the per-machine recovery of a document: a guide file recovery.txt holds one line per
 * host, and the document itself is saved under dati in a file with a random numeric name.
 */
abstract class Recovery {

	//dichiarazione della costanti utilizzate nelle implementazioni dei metodi pubblici
	protected final String PATH_INIZIALE = "dati"+System.getProperty("file.separator");
	protected final String RECOVERY = "recovery.txt";
	protected final String RECOVERY_BACKUP = "recovery.bak";
	protected final String EXT = ".txt";
	/**
	 * Absolute path of a one-space file name with the space trimmed, so it resolves to the working
	 * directory followed by a separator; every path below is built on it.
	 */
	protected final String PATH_APPLICAZIONE = new File(" ").getAbsolutePath().trim();
	protected ChiaveStudio chiaveDocumento;//chiave del documento da trattare
	protected RigaFileGuida rigaRecovery = null;//riga del recovery della macchina in cui viene eseguito il programma
	protected String nomeFile = null;//nome del file random con cui sara salvato il documento
	protected boolean esistenzaRecovery = false;//flag per controllare se nel file recovery.txt esiste l'entrata
	//per la macchina
    protected Vector messaggio = null; //messaggio di ritorno alla servlet
	
	/**
	 * A recovery opened without a document key assumes the host already has a line in
	 * recovery.txt, so names and fields are read from that line.
	 */
	public Recovery(){
		messaggio = new Vector(1,1);
		setEsistenzaRecovery(true);
	}
	
	/**
	 * With a document key no line is assumed yet; the first scriviRecovery appends one and sets
	 * the flag.
	 */
	public Recovery(ChiaveStudio chiaveDocumento){
		messaggio = new Vector(1,1);
		this.chiaveDocumento = chiaveDocumento;
		setEsistenzaRecovery(false);
	}

	/********************** APERTURA RECUPERO***************************/
	
	public Hashtable apriRecovery(){
		Hashtable hRecovery = new Hashtable();
		try{
			nomeFile = getNomeFile();
			hRecovery = new ServizioPosizioneSet().leggi(PATH_INIZIALE+nomeFile);
			return hRecovery;
		}catch(IOException ie){
			setMessaggio("E","impossibile aprire recovery");
			return null;
		}
	}
	
	/******FUNZIONE CHE CANCELLA IL FILE DEL DOCUMENTO E LA************/
	/******RELATIVA ENTRATA DAL FILE RECOVERY.TXT***************************/

	public boolean cancellaRecovery(){
		try{
			String rigaAppoggio = "";
			nomeFile = getNomeFile();
			String nomeMacchina = null;
			try {
	 			InetAddress addr = InetAddress.getLocalHost();
	 			nomeMacchina = addr.getHostName();
	 		} catch (UnknownHostException uhe) {
	 			nomeMacchina="LocalHost";
	 		}
			RandomAccessFile rafInput = new RandomAccessFile(PATH_APPLICAZIONE+PATH_INIZIALE+RECOVERY,"r");//assegnamento a rafInput
			// The backup is opened in append mode, so a recovery.bak left by an earlier run would
			// be kept at its head and copied into the new recovery.txt.
			FileWriter fileOutputBackUp = new FileWriter(PATH_APPLICAZIONE+PATH_INIZIALE+RECOVERY_BACKUP,true);
			BufferedWriter rafOutputBackUp = new BufferedWriter(fileOutputBackUp);

			while((rigaAppoggio=rafInput.readLine())!=null){//lettura di rafInput e assegnamento a rigaAppoggio
				// Drops only the lines of this host, whose name is followed by "*".
				if(!rigaAppoggio.startsWith(nomeMacchina + "*")){//paragono se rigaAppoggio corrisponde nel nome a nomeMacchina
					rafOutputBackUp.write(rigaAppoggio);//assegnamento a rafOutputBackUp di rigaAppoggio
					rafOutputBackUp.newLine();//riga a capo nel file di backup
				}
			}
			rafOutputBackUp.close();
			fileOutputBackUp.close();
      		rafInput.close();
      		//cancello il file recovery.txt e lo sostituisco con il backup, privo della riga della macchina
      		new File(PATH_APPLICAZIONE+PATH_INIZIALE+RECOVERY).delete();
      		new File(PATH_APPLICAZIONE+PATH_INIZIALE+RECOVERY_BACKUP).renameTo(new File(PATH_APPLICAZIONE+PATH_INIZIALE+RECOVERY));
      		new File(PATH_APPLICAZIONE+PATH_INIZIALE+nomeFile+EXT).delete();
			setEsistenzaRecovery(false);
			return true;
      	}
      	catch(Throwable t){
      		return false;
      	}
	}
	
	/******************CONTROLLO TRA LE RIGHE DEL FILE DI GUIDA************/
	/*******SE PRESENTE UNA RIGA CON IL NOME DELLA MACCHINA*****************/

	public boolean controllo(){
		try{
			String rigaAppoggio = "";
			String nomeMacchina = null;
			try {
	 			InetAddress addr = InetAddress.getLocalHost();
	 			nomeMacchina = addr.getHostName();
	 		} catch (UnknownHostException uhe) {
	 			nomeMacchina="LocalHost";
	 		}
	 		RandomAccessFile rafInput = new RandomAccessFile(PATH_APPLICAZIONE+PATH_INIZIALE+RECOVERY,"r");//seleziono il file per il recovery.txt da cui leggere
      		while((rigaAppoggio=rafInput.readLine())!=null){//finche non ho raggiunto la fine della lettura
      			if(rigaAppoggio.startsWith(nomeMacchina + "*")){//paragono il contenuto di rigaAppoggio con nomeMacchina
      				//se è vera mando l'avviso all'operatore di recovery tramite il settaggio del messaggio
      				//da restituire alla servlet
					setMessaggio("Q","E' presente un file di recovery. Ripristinare?");
		  			rafInput.close();//chiudo il file recovery.txt
		  			return true;//restituisco true
      			}
      		}
      		rafInput.close();//chiudo il file recovery.txt
      		return false;//restituisco false se nessuna delle righe scorrete corrisponde al nome della macchina
      	
		}catch(IOException ie){
			//se il file recovery.txt non e' leggibile ne creo uno vuoto
			try{
				new FileOutputStream(PATH_APPLICAZIONE+PATH_INIZIALE+RECOVERY).close();
			}catch(IOException ie2){
			}
			return false;
		}

	}
	
	/**
	 * True if a document file with this random name is already present under dati.
	 */
	private boolean esistenzaFileRandom(String fileRisultato){
		return (new File(PATH_APPLICAZIONE+PATH_INIZIALE+fileRisultato+EXT)).exists();
	}
	
	public String getAnnomodello(){
		try{
			if(!isEsistenzaRecovery())
				return null;
			if(rigaRecovery==null)
				rigaRecovery= getRigaRecovery();
			return rigaRecovery.getAnnomodello();
		}catch(IOException ie){
			return null;
		}
	}
	
	public String getCodFiscale(){
		try{
			if(!isEsistenzaRecovery())
				return null;
			if(rigaRecovery==null)
				rigaRecovery= getRigaRecovery();
			return rigaRecovery.getCodFiscale();
		}catch(IOException ie){
			return null;
		}
	}
	
	public String getCodiceAttivita(){
		try{
			if(!isEsistenzaRecovery())
				return null;
			if(rigaRecovery==null)
				rigaRecovery= getRigaRecovery();
			// Reads the guide file again on every call instead of using the cached rigaRecovery.
			return getRigaRecovery().getCodiceAttivita();
		}catch(IOException ie){
			return null;
		}
	}
	
	public String getCodiceStudio(){
		try{
			if(!isEsistenzaRecovery())
				return null;
			if(rigaRecovery==null)
				rigaRecovery= getRigaRecovery();
			return rigaRecovery.getCodStudio();
		}catch(IOException ie){
			return null;
		}
	}

	public Vector getMessaggio() {
		return messaggio;
	}
	
	/***********************************************************************************************/
	/**** NEL METODO getRigaRecovery() VENGONO ESEGUITI IL CONFRONTO TRA IL NOME DELLA      ********/
	/**** MACCHINA IN CUI SI SVOLGE L'APPLICAZIONE E LA STRINGA DI OGNI RIGA LETTA DAL FILE ********/
	/**** GUIDA PER VEDERE SE ESISTE UNA CORRISPONDENZA                                     ********/
	/***********************************************************************************************/

	protected String getNomeFile()throws IOException{//dichiara l'eccezione
		if(nomeFile==null){
			if(isEsistenzaRecovery())
				return (nomeFile = getRigaRecovery().getNomeFile());//set nella variabile nomeFile il valore restituito dalla funzione
																	//oppure viene chiamta una funzione per generare un nuovo nome di file
			else{
				String fileRisultato="";
				do{
					fileRisultato= getNomeFileRandom();
				}while(esistenzaFileRandom(fileRisultato));//controllo se esite gia un file con quel numero
					
				return fileRisultato; //restituisco il nome del file dopo essere stato generato
			}
		}
		return nomeFile;
	}
	
	
	
	/**
	 * Keeps at most the first eight decimal digits of a random long; e.g. 1234567890123 gives
	 * "12345678". For Long.MIN_VALUE Math.abs stays negative, and the leading '-' becomes one of
	 * the eight characters.
	 */
	private String getNomeFileRandom() {
		Random rndGeneratore = new Random();//istanzio il generatore di numeri casuali
		long rndNumero = rndGeneratore.nextLong();//creo un nuovo long dal numero casuale generato
		String stringaNumero = null;//dichiaro un oggeto String
		Object chiave = null; //dichiaro un oggetto come contenitore
		stringaNumero = String.valueOf(Math.abs(rndNumero));		//setto numero stringa al valore ritornato dall funzione
		if(stringaNumero.length()>8)		//se il numero di caratteri ė maggiore di otto
			chiave = stringaNumero.substring(0,8);//estraggo le prime otto cifre e la relativa sottostringa		
		else
			chiave = stringaNumero;//altrimenti uso la stringa intera
		return (String)chiave;//restituisco una stringa formata da massimo otto cifre
	}
	
	public String getProgressivo(){
		try{
			if(!isEsistenzaRecovery())
				return null;
			if(rigaRecovery==null)
				rigaRecovery= getRigaRecovery();
			return rigaRecovery.getProgressivo();
		}catch(IOException ie){
			return null;
		}
	}

	protected abstract RigaFileGuida getRigaRecovery() throws IOException;

	/****************************************************************************************/
	//Input: nome del campo
	//Output: tipo reddito letto dal file di recovery (9999 senza recovery, 0 se assente, -1 in errore)
	/****************************************************************************************/
	
	public int getTipoReddito(String nomecampo){
		Object chiave = null;
		try{
			if(!esistenzaRecovery)
				return 9999;
			nomeFile = getNomeFile();
	    
			String s = new ServizioPosizioneSet().getTipoReddito(PATH_INIZIALE+nomeFile, nomecampo);
			if(s==null)
				return 0;
			else
				return Integer.parseInt(s);
		}catch(IOException ie){
			ie.printStackTrace();
			setMessaggio("E","impossibile aprire recovery");
			return -1;
		}
	}

	protected boolean isEsistenzaRecovery() {
		return esistenzaRecovery;
	}

	protected abstract RigaFileGuida newRigaRecovery();
	
	/***********************************************************************************/
	/****   DEFINISCE SE IL RECOVERY E' STATO SVOLTO O MENO E TENTA DI SCRIVERLO  ******/
	/***********************************************************************************/
	
	
	public boolean scriviRecovery(Hashtable ht) {
   		try{
			nomeFile = getNomeFile();
			new ServizioPosizioneSet("Recovery").scrivi(PATH_INIZIALE+nomeFile, ht, true);
			if(!isEsistenzaRecovery()){
				rigaRecovery = newRigaRecovery();
		    	scriviRigaRecovery(rigaRecovery.getRigaFormattata());
		    	setEsistenzaRecovery(true);
			}
	   	}catch(IOException ie){
	   		setMessaggio("E","Impossibile Effettuare il salvataggio del documento");
	   		return false;
	   	}
	   	return true;

	}
	
	/******************************************************************/
	/****   SCRIVE UNA RIGA NEL RECOVERY NEL CASO IN CUI IL        ****/
	/****   DUCUMENTO IN TRATTAMENTO NON ERA PRESENTE             ****/
	/******************************************************************/
	
	protected void scriviRigaRecovery(String stringaOutput)throws IOException{
		// Append mode: the line is added after the existing ones and recovery.txt is created if
		// missing.
		FileWriter rafOutput = new FileWriter(PATH_APPLICAZIONE+PATH_INIZIALE+RECOVERY,true);
		BufferedWriter bufferOutput = new BufferedWriter(rafOutput);
		bufferOutput.write(stringaOutput);//scrive una stringa nel file recovery.txt
		bufferOutput.newLine();//riga a capo nel file recovery.txt
		bufferOutput.close();//chiude il buffer
		rafOutput.close();//chisuro il file
	}

	public void setEsistenzaRecovery(boolean esistenzaRecovery) {
		this.esistenzaRecovery = esistenzaRecovery;
	}
	
	/**
	 * Messages are kept as consecutive pairs, type first and text second.
	 */
	protected void setMessaggio(String tipo, String variabile){
		messaggio.addElement(tipo);//permette di inserire un tipo messaggio
		messaggio.addElement(variabile);//set delle variabili recovery allinterno di un vettore
		
	}
}
