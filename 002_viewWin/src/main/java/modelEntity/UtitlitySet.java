/*
 * Backs up the local "archivi" folder to a "backup" folder or across several floppy disks, and
 * restores it from either, on a background thread. salva and ripristina decide floppy mode from an
 * "a:" or "b:" drive prefix, then effettuaSalvataggio or effettuaRipristino store paths and mode
 * in fields, register the progress dialog as an observer, schedule it to show and start thread t.
 * run reads those fields, asks the user through Messaggio dialogs, copies files with salvaLista,
 * which reports progress through Observable, and writes or reads a log.txt describing each copy.
 * Thread t is created once in the constructor and a Java Thread can only be started once, so each
 * instance runs one operation.
 */
package modelEntity;

import common.IConst;
import common.Messaggio;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Observable;
import java.util.Vector;

import javax.swing.SwingUtilities;

import libreria.lang.MyStringTokenizer;

import viewWin.FrmMain;
import viewWin.FrmStatoElaborazione;

public class UtitlitySet extends Observable implements Runnable{


	private String FILE_SEPARATOR=System.getProperty("file.separator");
	private String ALVIREX_ARCHIVI= "archivi"+FILE_SEPARATOR;
	private String FILE_LOG = "log.txt";
	private String FILE_STUDI = ALVIREX_ARCHIVI+"studi.txt";

	private Vector messaggi = new Vector();
	private Messaggio messaggio = null;
	private final String DIR_BACKU ="\\backup";
	private final String DIR_BACKUP ="backup";
	/**
	 * The absolute path of " " is the working directory plus a separator and a space; trim removes
	 * the space, so PATH_INIZIALE+ALVIREX_ARCHIVI gives the working directory followed by
	 * "archivi" and a separator.
	 */
	private String PATH_INIZIALE = new File(" ").getAbsolutePath().trim();

	/**
	 * Byte limit per disk, used by contaFloppy and by the disk-splitting loop in run.
	 */
	private long DIM_DRIVE = 1200000;

	private FrmMain frameMain=null;

	/**
	 * These fields are set by effettuaSalvataggio or effettuaRipristino before t.start and are
	 * read only by run.
	 */
	String pathSorgente="";
	String pathDestinazione = "";
	boolean IS_FLOPPY=false;
	boolean ripristino = true;
	Thread t = null;
	private FrmStatoElaborazione dialog=null;

	/**
	 * numFile is the total shown on the progress dialog; numFile0 counts copied non-log files and
	 * is not reset between salvaLista calls, so progress keeps adding up across disks.
	 */
	int numFile = 0;
	int numFile0 = 0;

	public UtitlitySet() {
		messaggio = new Messaggio();
		t =new Thread(this);
	}

	public UtitlitySet(FrmMain frameMain) {
		this.frameMain = frameMain;
		messaggio = new Messaggio();
		t =new Thread(this);
	}

	private boolean allineaArchivio() {
		return new SistemaSet().allineamentoArchivi();
	}



	/**
	 * Packs files in listing order: when the running sum passes DIM_DRIVE and the current file is
	 * not alone, a new disk is counted and the same file is retried with sum 0. Example with three
	 * 500000-byte files: sums 500000, 1000000, 1500000, then a new disk and 500000, giving 2.
	 */
	private int contaFloppy(String source) {
		long	sum = 0;
		int	nFloppy = 1;
		File	sourceDir;

		try {
			sourceDir = new File	(source);
		} catch(NullPointerException	e)	{
			return 0;
		}

		String [] fileList = sourceDir.list();
		for (int	j = 0;	j <fileList.length; j++)   {
			sum+=(new	File	(source, fileList[j])).length();
			if	(sum	>DIM_DRIVE && sum != (new	File	(source, fileList[j])).length()) {
				nFloppy++;
				j--;
				sum = 0;
			}
		}
		return nFloppy;
	}


	// 0 = disco vuoto, 1 = disco occupato da altri dati, 2 = cartella di backup gia' presente
	private int controllaContenutoFloppy(String unita){
		// Only the drive part is kept, such as "a:", so the caller may pass any path on that
		// drive.
		unita = unita.substring(0,2);
		String[] eleDiscoFloppy = new File(unita).list();
		Object oggetto = null;
		if(eleDiscoFloppy==null || eleDiscoFloppy.length==0){
			return 0;
		}
		else{
			oggetto = new File(unita+FILE_SEPARATOR+DIR_BACKUP+FILE_SEPARATOR);
			if (((File)oggetto).exists()){
				String[] eleDirBackup = ((File)oggetto).list();
				// Backup folder plus other entries gives 1; backup alone gives 2 when it holds
				// log.txt or is empty, and 1 when it holds other files only.
				if(eleDiscoFloppy.length>1){
					return 1;
				}
				else{
					oggetto = new File (unita+FILE_SEPARATOR+DIR_BACKUP+FILE_SEPARATOR+FILE_LOG);
					if (!((File)oggetto).exists()){
						if(eleDirBackup.length>0){
							return 1;
						}
						else{
							return 2;
						}
					}
					else{
						return 2;
					}

				}
			}
			else{
				return 1;
			}
		}
	}


	public boolean controllaEsistenzaArchivio(String destinazione){
		return new File(destinazione+ALVIREX_ARCHIVI).exists();
	}

	public boolean controllaEsistenzaArchivioRipristino(String destinazione){
		if (!new File(destinazione+FILE_SEPARATOR+this.FILE_LOG).exists()) 
			return false;
		else
			return true;

	}

	/**
	 * Returns only 0 or 2, so the loop in run that calls it either is skipped or stops at the
	 * replace question.
	 */
	public int controllaEsistenzaArchivioSalvataggio(String destinazione){
		if (!new File(destinazione+FILE_SEPARATOR+DIR_BACKUP).exists()) 
			return 0;
		else
			return 2;

	}


	public final String dataAStringa(Date dataAttuale) {
		// Formats as two-digit day, full Italian month name and four-digit year; the folder backup
		// writes this into the first line of log.txt.
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy",Locale.ITALIAN);
		return sdf.format(dataAttuale);
	}

	private boolean effettuaRipristino(String sorgente, String destinazione, boolean floppy){
		pathSorgente = sorgente;
		pathDestinazione = destinazione;
		IS_FLOPPY=floppy;
		this.ripristino=true;
		dialog=new  FrmStatoElaborazione(frameMain,true,"Posizione "); 
		dialog.getAccessibleContext().setAccessibleName("Form Stato Elaborazione");  
		dialog.getAccessibleContext().setAccessibleDescription("Form Finestra Di Dialogo Stato Elaborazione");   
		this.addObserver(dialog);
		// The dialog is shown on the event thread while run works on t, and the method returns
		// true at once, before any file is copied.
		SwingUtilities.invokeLater(new Runnable()
		{public void run(){ if (dialog!=null) dialog.show(); } });	
		t.start();
		return true;
		
	}

	private boolean effettuaSalvataggio(String sorgente, String destinazione, boolean floppy){
		pathSorgente = sorgente;
		pathDestinazione = destinazione;
		IS_FLOPPY = floppy;
		this.ripristino=false;
		dialog=new  FrmStatoElaborazione(frameMain,true,"Posizione "); 
		this.addObserver(dialog);
		SwingUtilities.invokeLater(new Runnable()
		{public void run(){ if (dialog!=null) dialog.show(); } });	
		t.start();
		return true;
	}

	/**
	 * Expects FILE_LOG to occur exactly once in lista, since the result has one slot less; for
	 * example ["log.txt","a","b"] gives ["a","b"].
	 */
	public String[] eliminaLog(String[] lista){
		String[] listaFiltrata = new String[lista.length-1];
		int k= 0;
		for (int j=0; j<lista.length; j++) {
			if (lista[j].compareTo(FILE_LOG)!= 0) {
				listaFiltrata[k]=new String(lista[j]);
				k++;
			}
		}
		lista = listaFiltrata;
		listaFiltrata =null;
		return lista;
	}


	public boolean fileExists(String file){
		return new File(file).exists();
	}

	public boolean isDirectory(String file){
		return new File(file).isDirectory();
	}

	/**
	 * Starts a restore from drive a: into the local archivi folder and shows a message based on
	 * the flag ripristina returns.
	 */
	public static void main(String[] args){
		UtitlitySet libreria = new UtitlitySet();
		int risultato = 0;
		risultato = 
				libreria.ripristina("a:\\",libreria.PATH_INIZIALE+libreria.ALVIREX_ARCHIVI)? 1:-1;
		Messaggio messaggi1 = new Messaggio ();
		Vector msg = new Vector();
		if(risultato == 1){
			msg.addElement("I");
			msg.addElement("Ripristino base bdati eseguito correttamente");
			messaggi1.lanciaMessaggio(null,msg);
		}
		else{
			msg.addElement("I");
			msg.addElement("Ripristino base bdati NON RIUSCITO  correttamente");
			messaggi1.lanciaMessaggio(null,msg);

		}
		risultato = -1;
		System.exit(0);
	}

	/**
	 * The dialog is set to null before lanciaMessaggio, so the failure notice has no owner;
	 * messaggi and messaggio are then nulled, leaving this instance unable to show more messages.
	 */
	public void messaggioErrore(){
		dialog.dispose();
		dialog=null;
		messaggi.removeAllElements();
		messaggi.addElement("I");
		messaggi.addElement("Operazione Non correttamente eseguita");
		messaggio.lanciaMessaggio(dialog,messaggi);
		messaggi.removeAllElements();
		messaggi=null;
		messaggio=null;
	}

	public boolean ripristina(String unitaOrigine, String destinazione){
		boolean floppy=false; 
		// The prefix check is case-insensitive, so "A:\\" counts as floppy; the second argument
		// becomes the source and the local archivi folder the target.
		if (unitaOrigine.substring(0,2).toLowerCase().equals("a:") || unitaOrigine.substring(0,2).toLowerCase().equals("b:"))
			floppy=true;
		return effettuaRipristino(destinazione,PATH_INIZIALE+ALVIREX_ARCHIVI,floppy);
	}


	// Esegue in un thread separato il ripristino o il salvataggio della base dati
	public void run() {
		try{  
			t.sleep(500);
		}
		catch(InterruptedException e)
		{e.printStackTrace();}

		if (ripristino){
			int	fileType = 0;
			long totalSize = 0;
			int	nFloppy = 0;
			int	nFloppyFinali = 2;	
			// Folder restore: log.txt holds date, time and file count on its first three lines,
			// written in that order by the folder save further down.
			if (!IS_FLOPPY) {
				if (controllaEsistenzaArchivioRipristino(pathSorgente)){
					try{
						int esiste=1;
						FileReader fileIn =null;
						try{
							fileIn= new FileReader (pathSorgente+FILE_SEPARATOR+FILE_LOG);
						}
						catch (FileNotFoundException e) {
							esiste =0;
						}
						if (esiste!=0){
							BufferedReader in = new BufferedReader (fileIn);
							String dataLog=in.readLine().trim();
							dataLog+=" alle ore ";
							String orario = in.readLine();
							dataLog+=orario;
							numFile =Integer.parseInt(in.readLine().trim());
							this.dialog.setMaximum(numFile);
							this.dialog.getJLabelDescrizioneElaborazione().setText("Ripristino in corso...");
							this.dialog.getJLabelDescrizionePasso().setText("Posizione "+0+" di "+numFile);
							messaggi.removeAllElements();
							messaggi.addElement("Q");
							messaggi.addElement("Vuoi eseguire il ripristino della base dati salvata il "+dataLog+" ?");
							int msgUscita=messaggio.lanciaMessaggio(dialog,messaggi);
							// An answer of -1 or 1 cancels the restore; any other answer goes on
							// to copy.
							if (msgUscita==-1){ 
								messaggioErrore();
								return;
							}
							else if (msgUscita==1){ 
								messaggioErrore();
								return;
							}
						}
						// The listing includes log.txt, so it is copied too and then deleted from
						// the target after the restore.
						String[] listaSalvataggio = (new File (pathSorgente)).list();
						if(!this.salvaLista(pathSorgente, pathDestinazione,0,listaSalvataggio.length,listaSalvataggio)){
							messaggioErrore();
							return;
						}
					}
					catch (IOException e) {} 
				}
				else {
					messaggi.removeAllElements();
					messaggi.addElement("E");
					messaggi.addElement("E Non esiste nessuna base dati sul percorso specificato. Il ripristino non puo' essere effettuato.");
					messaggio.lanciaMessaggio(dialog,messaggi);
					messaggioErrore();
					return;
				}
			}
			else {
				String pathSorgenteString =	pathSorgente;
				String messagesFloppy="";
				// Floppy restore: nFloppyFinali starts at 2 and is replaced by the total read from
				// each disk's log, so the loop follows the number of disks the save wrote.
				for(int i = 1; i <= nFloppyFinali; i++){
					try{	
						int nFloppyLettura = 0;
						// Repeats until the inserted disk's log names disk i; a missing log or
						// wrong number sets messagesFloppy, so the next pass prompts again before
						// reading.
						while (nFloppyLettura!= i) {
							if (i>1|| !messagesFloppy.equals("")) {
								messaggi.removeAllElements();
								messaggi.addElement("Q");
								messaggi.addElement
								("Inserire il floppy numero "+String.valueOf(i)+". Premere si per continuare oppure premere no per annullare l'operazione.");
								if (messaggio.lanciaMessaggio(dialog,messaggi)== 1){
									messaggioErrore();
									return;
								}
							}
							boolean esiste=true;
							FileReader fileIn =null;
							try{
								fileIn= new FileReader (pathSorgenteString+FILE_SEPARATOR+FILE_LOG);
							}
							catch (FileNotFoundException e) {
								esiste =false;
							}
							if (esiste){
								BufferedReader in = new BufferedReader (fileIn);
								// Floppy log layout, as written by the floppy save: total disks,
								// this disk's number, date, time, file count.
								nFloppyFinali=Integer.parseInt(in.readLine().trim());
								nFloppyLettura =Integer.parseInt(in.readLine().trim());
								String dataLog=in.readLine();
								dataLog+=" alle ore ";
								String orario = in.readLine();
								dataLog+=orario;
								numFile =Integer.parseInt(in.readLine().trim());
								this.dialog.setMaximum(numFile);
								this.dialog.getJLabelDescrizioneElaborazione().setText("Ripristino in corso...");
								this.dialog.getJLabelDescrizionePasso().setText("Posizione "+0+" di "+numFile);
								// Only disk 1 asks for confirmation of the save date; later disks
								// leave the loop through its condition.
								if (i==1 && nFloppyLettura ==i){
									messaggi.removeAllElements();
									messaggi.addElement("Q");
									messaggi.addElement("Vuoi eseguire il ripristino della base dati salvata il "+dataLog+" ?");
									if (messaggio.lanciaMessaggio(dialog,messaggi)== 1){
										messaggioErrore();
										return;
									}
									break;
								}
							}
							if (nFloppyLettura!= i || !esiste)
								messagesFloppy="Il floppy inserito non e' quello giusto.";
						}
					}
					catch (IOException e)	{
						messaggioErrore();
						return;
					}				
					// log.txt is left out so that only data files reach the archivi folder.
					String[] filesListSalvataggioFloppy =
							eliminaLog((new File(pathSorgenteString)).list());				
					boolean ripristinoFloppyOK =
							salvaLista(pathSorgenteString, pathDestinazione,0,filesListSalvataggioFloppy.length,filesListSalvataggioFloppy);
					if(!ripristinoFloppyOK){
						messaggioErrore();	
						return;
					}
				}
			}
			// After any restore, the copied log is removed, the archives are aligned through
			// SistemaSet, and studi.txt is rewritten through a .bak copy by pulisciStudiTxt; the
			// results of these steps are not checked.
			new File (PATH_INIZIALE+ALVIREX_ARCHIVI+FILE_LOG).delete();
			this.allineaArchivio();
			File studi = new File (PATH_INIZIALE+FILE_STUDI);
			File studiBak = new File (PATH_INIZIALE+ALVIREX_ARCHIVI+"studitxt.bak");
			if (!studi.renameTo(studiBak)){
			}
			if (!pulisciStudiTxt(studiBak,studi)){
			}
			if (!studiBak.delete())
			{
			}
		}
		else{
			int i=0;
			long copyflopped=0;
			int progressivo=0;
			// Listed before log.txt is written in the backup folder, so the log never enters the
			// copy range.
			String[] filesList = (new File(pathSorgente)).list();		
			numFile =filesList.length;
			this.dialog.setMaximum(filesList.length);
			this.dialog.getJLabelDescrizioneElaborazione().setText("Salvataggio base dati  in corso...");
			this.dialog.getJLabelDescrizionePasso().setText("Posizione "+0+" di "+numFile);
			this.dialog.getJProgressBarElaborazione().setValue(0);
			if (!IS_FLOPPY) {
				while (controllaEsistenzaArchivioSalvataggio(pathDestinazione) != 0) {
					if (controllaEsistenzaArchivioSalvataggio(pathDestinazione) == 2) {
						messaggi.removeAllElements();
						messaggi.addElement("Q");
						messaggi.addElement
						("Sul percorso di destinazione e' gia' presente una cartella di nome 'Backup'. Sostituire la cartella esistente con la nuova ?");
						if (messaggio.lanciaMessaggio(dialog,messaggi)== 1){ 
							messaggioErrore();
							return;
						}
						break;
					}
				}		
				// The return of mkdir is not checked, so an existing backup folder is reused and
				// same-named files are overwritten.
				boolean creaLaDir = new File(pathDestinazione+DIR_BACKUP+FILE_SEPARATOR).mkdir();
				int inizioAList = 0;
				String[] backupListFolder = new String[3];
				backupListFolder[0]=dataAStringa(new Date());
				backupListFolder[1]=(new Time(System.currentTimeMillis())).toString();
				backupListFolder[2]=""+filesList.length;
				scriviLog(backupListFolder,pathDestinazione+DIR_BACKUP+IConst.FILE_SEPARATOR);
				if(!salvaLista(pathSorgente, pathDestinazione+DIR_BACKUP+FILE_SEPARATOR,inizioAList,filesList.length,filesList)){
					messaggioErrore();
					return;
				}
			} 
			else {
				// Floppy save: the disk count is shown for confirmation, and the target is the
				// first two characters of the destination, the drive, followed by "backup".
				int	neededFloppy = contaFloppy(pathSorgente);
				String pathDestinazioneFloppy =	pathDestinazione.substring(0, 2)+ DIR_BACKUP;
				String stringaNeededFloppy = Integer.toString(neededFloppy).trim();
				// Slots 0 and 1 hold the total and the disk number, filled again for each disk
				// before the log is written.
				String[] backupListFolder = new String[5];
				backupListFolder[2]=dataAStringa(new Date());
				backupListFolder[3]=(new Time(System.currentTimeMillis())).toString();
				backupListFolder[4]=""+filesList.length;
				File	destinDir = new	File (pathDestinazioneFloppy);
				messaggi.removeAllElements();
				messaggi.addElement("Q");
				messaggi.addElement
				("Il numero di floppy da 1,44 MB vuoti necessari per il salvataggio e' "+String.valueOf(neededFloppy)+". Continuare ?");
				if (messaggio.lanciaMessaggio(dialog,messaggi)== 1){
					messaggioErrore();
					return;
				}
				int numFloppyCorrente=1;
				long dimFile=0;
				int k=0;
				int z=0;
				boolean ciSonoTutti=false;
				while (!ciSonoTutti){
					int inizioAList = z;
					// Adds files until the running total reaches DIM_DRIVE. z-- points back at the
					// file that crossed the limit, and salvaLista copies up to z exclusive, so
					// that file opens the next disk. Example with three 500000-byte files: disk 1
					// gets files 0 and 1. On the last pass z ends at 2, and line 647 copies file
					// 2. A non-last file larger than DIM_DRIVE stays alone on its disk.
					while (z<filesList.length && dimFile<DIM_DRIVE){
						File temp=new File (pathSorgente,filesList[z]);
						dimFile+=temp.length();
						z++;
					}
					if (z-1>inizioAList || z==filesList.length)
						z--;
					messaggi.removeAllElements();
					messaggi.addElement("Q");
					messaggi.addElement
					("Inserire il floppy numero "+String.valueOf(numFloppyCorrente)+". Premere si per continuare oppure premere no per annullare l'operazione.");
					if (messaggio.lanciaMessaggio(dialog,messaggi)== 1){
						messaggioErrore();
						return;
					}
					// Only a disk that reports 0 leads on to copying; 1 asks for another disk and
					// checks again, while 2 asks whether to replace and, on consent, leaves the
					// loop.
					while ((k = controllaContenutoFloppy(pathDestinazioneFloppy+FILE_SEPARATOR)) != 0)
					{
						if (k == 1) {
							messaggi.removeAllElements();
							messaggi.addElement("Q");
							messaggi.addElement("Il disco e' pieno, inserirne un altro e premere si per continuare oppure premere no per annullare l'operazione.");
							if (messaggio.lanciaMessaggio(dialog,messaggi)== 1){
								messaggioErrore();
								return;
							}
						} 
						else if (k == 2) {
							messaggi.removeAllElements();
							messaggi.addElement("Q");
							messaggi.addElement
							("Sul percorso di destinazione e' gia' presente una cartella di nome 'Backup'. Sostituire la cartella esistente con la nuova ?");
							if (messaggio.lanciaMessaggio(dialog,messaggi)== 1){
								messaggioErrore();
								return;
							}
							break;
						}
					}
					// Empties the old backup folder, recreates it and writes that disk's log, then
					// copies files from inizioAList up to z exclusive.
					svuotaDirectory(destinDir,pathDestinazioneFloppy);				
					boolean creaLaDir = destinDir.mkdir();
					backupListFolder[0]=stringaNeededFloppy;
					backupListFolder[1]=String.valueOf(numFloppyCorrente);
					scriviLog
					(backupListFolder,pathDestinazioneFloppy+FILE_SEPARATOR);
					if(!salvaLista(pathSorgente, pathDestinazioneFloppy,inizioAList,z,filesList)){
						messaggioErrore();
						return;
					}
					numFloppyCorrente++;
					// Once z reaches the last index and that final file fits, it is copied on its
					// own to the current disk.
					if (z>=filesList.length-1 && (dimFile<DIM_DRIVE || inizioAList==z)){
						ciSonoTutti=true;
						this.salvaLista(pathSorgente, pathDestinazioneFloppy,z,z+1,filesList);
					}
					// Restarts the running size for the next disk.
					dimFile=1;
				}
			}
		}
		// On success the dialog closes, the notice is owned by the main frame, and messaggi and
		// messaggio are nulled as in messaggioErrore.
		dialog.dispose();
		dialog=null;
		messaggi.removeAllElements();
		messaggi.addElement("I");
		messaggi.addElement("Operazione Correttamente eseguita");
		messaggio.lanciaMessaggio(frameMain,messaggi);
		messaggi.removeAllElements();
		messaggi=null;
		messaggio=null;
	}
	// Mantiene solo le righe il cui sesto campo e' l'anno 2008 o 2007
	private boolean pulisciStudiTxt(File da,File a){

		BufferedReader b=null;
		BufferedWriter w=null;
		String r=null;
		try{
			b=new BufferedReader(new FileReader(da));
			w=new BufferedWriter(new FileWriter	(a));
			r = b.readLine();
			MyStringTokenizer st=null;
			// The source file da is only read while a is overwritten, so lines that fail the year
			// test are dropped from the rewritten file.
			while(r!=null){
				st=new MyStringTokenizer(r,"*");
				String temp=st.getTokenAt(5);
				if (temp.equalsIgnoreCase(String.valueOf(2008)) || 
						temp.equalsIgnoreCase(String.valueOf(2007))){
					w.write(r);
					w.newLine();	 
				}
				r=b.readLine();
			}
			b.close();
			w.close();
			return true;
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Fewer than two entries in the archivi folder, resolved against the working directory, count
	 * as nothing to save; messaggi is then nulled and false returned.
	 */
	public boolean salva(String destinazione){
		if((new File(ALVIREX_ARCHIVI)).list().length < 2){
			messaggi.removeAllElements();
			messaggi.addElement("E");
			messaggi.addElement("Non esiste nessun archivio da salvare ");
			messaggio.lanciaMessaggio(null,messaggi);
			messaggi.removeAllElements();
			messaggi = null;
			return false;
		}
		boolean floppy=false; 
		if (destinazione.substring(0,2).toLowerCase().equals("a:") || destinazione.substring(0,2).toLowerCase().equals("b:"))
			floppy=true;
		// The returned true only means the thread has started; the outcome is reported later by
		// run.
		return effettuaSalvataggio(PATH_INIZIALE+ALVIREX_ARCHIVI,destinazione,floppy);
	}

	/**
	 * Copies str_fileList[i] up to str_fileList[z] exclusive to the same names in str_dest,
	 * reading each file into one byte array sized by its length. After each file it sends
	 * observers {numFile0, numFile} and pauses 100 ms; the first IOException returns false and
	 * leaves already copied files in place. Example: i=0, z=2 copies indices 0 and 1.
	 */
	private boolean salvaLista(String str_source, String str_dest, int i,int z, String[] str_fileList )
	{
		try {
			Integer[] intero = new Integer[2];
			intero[0]= new Integer(0);  
			intero[1]= new Integer(numFile);  
			int	row=0;
			for	( row = i; row < z; row++) {
				File	sourceFile = new File (str_source,		str_fileList[row]);
				File	destFile		 = new File (str_dest,								str_fileList[row]);				
				FileInputStream		 fistream = new FileInputStream		(sourceFile);
				FileOutputStream	 fostream	= new FileOutputStream	(destFile);
				byte[]	content	= new byte[(int)sourceFile.length()];
				fistream.read(content);
				fostream.write(content);
				content				= null;
				fistream.close();
				fostream.close();
				if (!str_fileList[row].equals(FILE_LOG))
					numFile0++;
				intero[0] = new Integer(numFile0);
				this.setChanged();
				this.notifyObservers(intero);
				try{ Thread.sleep(100); }
				catch(InterruptedException e)
				{e.printStackTrace(); } 

			}
			this.notifyObservers(intero);	
			return true;
		}		catch (IOException e) 	{		return false;	}
	}

	/**
	 * Writes each element on its own line to str plus "log.txt", replacing any old log; str must
	 * end with a separator, and errors are only printed.
	 */
	public void scriviLog(String[] fileList,String str){
		String fileName=FILE_LOG;
		File file=new File(str+fileName);	
		FileWriter fw=null;
		try{
			fw=new FileWriter(file);
			BufferedWriter bu=new BufferedWriter(fw);
			for (int i=0;i<fileList.length;i++){
				bu.write(fileList[i]);
				bu.newLine();
			}
			bu.close();
		}
		catch(IOException e){
			System.out.println(e+"scriviLog");
			e.printStackTrace();}			
	}

	/**
	 * Deletes everything under dir recursively but not dir itself; subfolders are emptied first,
	 * then deleted in a loop until they no longer exist, and a null listing (missing path or not a
	 * folder) returns at once.
	 */
	private void svuotaDirectory(File dir, String driveFloppy){ 
		String[] temp = dir.list();
		if (temp == null)
			return;
		for (int i=0; i < temp.length; i++)
		{
			File fileToBeDeleted = new File (dir.toString(), temp[i]);
			if (fileToBeDeleted.isDirectory())
			{
				svuotaDirectory(fileToBeDeleted, driveFloppy+FILE_SEPARATOR+fileToBeDeleted.getName());
				while (fileToBeDeleted.exists())
				{
					fileToBeDeleted.delete();
				}
			}
			else
				fileToBeDeleted.delete();
		}
	}
}
