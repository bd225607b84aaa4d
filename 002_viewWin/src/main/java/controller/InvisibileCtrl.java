/*
 * Runs the command-line, window-less import of a supply file: main checks the arguments, picks the
 * elaborate and/or store options, and either marks the run as multitasking or takes the shared
 * machine lock before building the controller. The constructor runs acquisizione and then ends the
 * JVM. acquisizione starts a Fornitura worker thread and a Barrette console-animation thread, then
 * busy-waits on the shared StatoElaborazione until its state is 2 or 4, and prints a summary or an
 * error. While it runs, Fornitura notifies update, which turns the state's percentage into console
 * progress through aggiornaAvanzamento.
 */
package controller;

import common.IConst;

import java.io.File;
import java.io.PrintStream;
import java.util.Observable;
import java.util.Observer;

import libreria.io.MyFile;
import libreria.lang.MyString;

import modelEntity.MacchinaSet;

import modelSession.Fornitura;
import modelSession.StatoElaborazione;

public class InvisibileCtrl implements Observer{  
	
	private boolean elabora;                             
	private String fileFornitura; 
	private boolean inizioElab = false;
	private MacchinaSet macchinaSet; 
	private boolean memorizza;                             
	private String messaggioErrore; 
	/**
	 * Static, so the last printed percentage is shared by every instance; it is reset to 0 when
	 * state 5 is first seen.
	 */
	private static long percentualeAvanzamento = 0;      
	/**
	 * Shared with the Fornitura thread, which changes state and percentage while acquisizione
	 * polls them.
	 */
	private volatile StatoElaborazione statoElab;
	private boolean multitasking = false; 
    /**
     * Keeps the Barrette loop running; acquisizione sets it false once the state reaches 2 or 4,
     * and the loop stops at its next check.
     */
    boolean inizio = true;
	PrintStream p = System.out;
	private char[] perc = {};
	int j = 0;
	
    class Barrette extends Thread{
    	
    	/**
    	 * Prints one character of perc followed by a backspace every 300 ms, so each character
    	 * overwrites the previous one in place, cycling j through 0 to 4 and back to 0.
    	 */
    	public synchronized void run(){
    		while(inizio){
    			try {
					p.print(new char[]{perc[j],'\b'});
					j++;
					Thread.sleep(300);
					p.print(new char[]{perc[j],'\b'});
					j++;
					Thread.sleep(300);
					p.print(new char[]{perc[j],'\b'});
					j++;
					Thread.sleep(300);
					p.print(new char[]{perc[j],'\b'});
					j++;
					Thread.sleep(300);
					p.print(new char[]{perc[j],'\b'});
					j=0;
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}  
    		}
    	}	
    	
       /**
        * For a one-digit number, prints a space followed by that digit; for numbers of two or more
        * digits, the printed array is empty.
        */
       public void percentuale(int numero){    		
    		char[] testo = (numero+"").toCharArray();
    		char[] output = {};  
    		System.out.print(output);
    		char[] cifre = (numero+"").toCharArray();
    		if(cifre.length>2){   			
    			output = new char[]{};
    		}else if(cifre.length>1){    			
    			output = new char[]{};
    		}else{
    			output = new char[]{' ', cifre[0]};
    		}
    		System.out.print(output);
    	}
    	
    }

	Barrette barrette = null; 
	
	public InvisibileCtrl(){
		
		
	}
	
	public InvisibileCtrl(String fileFornitura, boolean elabora, boolean memorizza, boolean multitasking){
		this.fileFornitura = fileFornitura; 
		this.elabora = elabora; 
		this.memorizza = memorizza; 
		this.multitasking = multitasking; 
		acquisizione();
		// Ends the process as soon as acquisizione returns, so building an instance with this
		// constructor never hands control back to the caller.
		System.exit(0); 
	}
	
	private void acquisizione() {
		macchinaSet = new MacchinaSet(); 

		statoElab = new StatoElaborazione(1);
		Fornitura fornitura = new Fornitura(statoElab, fileFornitura, elabora, memorizza, multitasking); 
        fornitura.addObserver(this);
        boolean iniziaFlusso = true;
        
        //CONTROLLO SE IL FILE DI FORNITURA CHE E' STATO DIGITATO E' OK
        if(! controllaFileFornitura()){
			macchinaSet.chiudiOperazione();
			return;
        }
	    System.out.println("Verifica della fornitura in corso");

	    barrette = new Barrette(); 

	    barrette.start();
	    // attende che la fornitura arrivi allo stato 2 o 4
	    while(iniziaFlusso){
			if(statoElab.getStato() == 2 || statoElab.getStato() == 4){
				iniziaFlusso = false;
			}else{
				if(! fornitura.isAlive()){
					fornitura.start();
				}
				Thread.yield();
			}
		}
		
		if(statoElab.getStato() == 4){
			inizio = false; 
			if(! fornitura.getMessaggiErrore().isEmpty()){
				System.out.println("");
				System.out.println("Attenzione! L'elaborazione e' stata interrotta. Controllare il file esito.txt");
				macchinaSet.chiudiOperazione();
				return;
			}
		}
	    if(statoElab.getStato() == 2){
	    	inizio = false; 
	    	if(! fornitura.getElaboraRecord().getConsuntivoStudi().isEmpty()){
				System.out.println();
				System.out.println("Posizioni presenti in archivio: "+fornitura.getElaboraRecord().contaStudi());
				if(elabora){
					// Elaborated positions are all positions minus the unelaborated ones, e.g. 10
					// positions with 2 not elaborated gives 8; with 5 congruous, 3 are reported as
					// not congruous.
					int factor = fornitura.getElaboraRecord().contaStudi() - fornitura.getElaboraRecord().contaStudiNonElaborati(); 
					int congrue = fornitura.getElaboraRecord().contaStudiCongrui(); 
					System.out.println("Posizioni elaborate: "+factor);
					System.out.println("          congrue: "+congrue);
					System.out.println("          non congrue: "+(factor-congrue));
				}
				if(memorizza){
					int factor = fornitura.getElaboraRecord().contaStudi() - fornitura.getElaboraRecord().contaStudiNonMemorizzati(); 
					System.out.println("Posizioni memorizzate: "+factor);
					System.out.println();
				}
				macchinaSet.chiudiOperazione();
				return;
			}else{
				System.out.println();
				System.out.println("Attenzione! Non e' stata individuata nessuna posizione da elaborare. Controllare il file esito.txt");
				macchinaSet.chiudiOperazione();
				return;
			}
	    }
		macchinaSet.chiudiOperazione();
		
	}

	private void aggiornaAvanzamento(int percentuale, int stato) {
		
		// Only a changed percentage prints anything. With a last value of 10 and a new value of
		// 13, percentuale is called 3 times; a lower new value runs the loop zero times but is
		// still stored.
		if(percentualeAvanzamento != percentuale){
			// On the first notification in state 5, resets the counter to 0 and prints the
			// elaboration header, so the new phase's progress starts from zero.
			if(stato == 5 && !inizioElab){
				percentualeAvanzamento = 0; 
				System.out.println();
				System.out.println("Elaborazione della fornitura in corso");
				inizioElab = true; 
			}
			for(int k=0;k<percentuale-percentualeAvanzamento;k++){
				barrette.percentuale(percentuale);
			}
			percentualeAvanzamento = percentuale; 
		}
	}
    
    private boolean controllaFileFornitura(){
		File file = new File(fileFornitura);
		if (! file.exists()){
			System.out.println("Il file digitato e' inesistente");
			return false; 
		}else if(file.isDirectory()){
			System.out.println("Il file digitato e' inesistente");	        	
			return false; 
		}
		return true; 
    }
			
	public static void main(String[] args) {
		if (args.length == 0){
			throw new IllegalArgumentException("Comando batch non indicato"); 
		}
		String opzioneElabora = "-elabora";
		String opzioneMemorizza = "-memorizza";
		String uso =  args[0] + "" +
		"dove le opzioni possibili sono:\n" +
		"    "+opzioneElabora+"      elabora le posizioni dell'archivio indicato\n" +
		"    "+opzioneMemorizza+"    memorizza le posizioni su base informativa locale\n" +
		"\n" +
		"per archivio si intende il percorso completo del file da processare"; 
		
		boolean elabora = false; 
		boolean memorizza = false; 
		boolean multitasking = false;
		
		if (args.length == 1){
			System.out.println(uso);
			return;
		}
		
		// The archive must be the last argument, must not start with '-', must contain a path
		// separator and must exist; each failure prints the usage text and returns.
		String archivio = args[args.length-1]; 
		if (archivio.charAt(0)=='-'){
			System.out.println("Archivio mancante\n"+uso);
			return;
		}
		if(archivio.lastIndexOf(File.separator) == -1){
			System.out.println("Inserire il percorso completo del file."+IConst.LINE_SEPARATOR+uso);
			return;
		}
		if(! (new File(archivio)).exists()){
            System.out.println("Il file di archivio e' inesistente."+IConst.LINE_SEPARATOR+uso);	
			return; 
		}
		
		// Scans only the arguments between the first and the last; any argument other than the two
		// options, in any letter case, stops the run.
		for(int k=1, ultimo = args.length-1;k<ultimo;k++){
			String opzione = args[k];

			if(opzione.equalsIgnoreCase(opzioneElabora)){
				elabora = true;
			}
			else if(opzione.equalsIgnoreCase(opzioneMemorizza)){
				memorizza = true;
			}
			else{
				System.out.println(opzione+": opzione non valida\n"+uso);
				return;
			}
		}
		if(elabora == false && memorizza == false){
			System.out.println(""+uso);
			return;
		}
		
		String nameLessExtension = MyFile.getNameLessExtension(new File(archivio));
		// Looks at the last two characters of the file name without its extension; this needs a
		// name of at least two characters.
		boolean digit = MyString.isDigit(nameLessExtension.substring(nameLessExtension.length()-2));
		
		/*
		 * effettua il controllo per capire se le sue opzioni sono compatibili con il multitasking
		 */
		if(elabora && !memorizza && digit){
			multitasking = true; 
		}else{
			MacchinaSet set = new MacchinaSet();
			if(! set.operazioneFileMacchine(3, null)){
				System.out.println("Sono in corso operazioni bloccanti presso un'altra postazione. Impossibile eseguire l'operazione");
				return;
			}
			set.registraUtente(3, null); 
		}
		
		InvisibileCtrl go = new InvisibileCtrl(archivio, elabora, memorizza, multitasking);
	}

	public void update(Observable observable, Object arg) {
		// Ignores arg and reads percentage and state from the shared statoElab.
		aggiornaAvanzamento((int)statoElab.getPercAvanzamento(), statoElab.getStato());

	}

}
