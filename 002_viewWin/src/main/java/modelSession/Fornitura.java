/*
 * Checks a supply file, then processes it line by line on its own thread, reporting progress
 * through StatoElaborazione and Observable notifications. start launches run, which first calls
 * verificaFornitura to check the header line, the tail line, the length of every line and the
 * declared record count. On failure it writes the diagnostic to the esito file and stops.
 * Otherwise it streams each line through ElaboraRecord, flushing its diagnostic buffer to esito
 * and, when elabora is set, its output buffer to gerout. Errors go into vettoreMessaggiErrore as
 * the code "E" followed by a message, and state 4 signals an abort in both phases.
 */
package modelSession;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Observable;
import java.util.Vector;

import libreria.io.MyFile;

import modelEntity.ElaboraRecord;
import modelEntity.FornituraSet;

public class Fornitura extends Observable implements Runnable
{
	/**
	 * Leaves every field at its default, with no file, state holder or thread; the four- and
	 * five-argument constructors are the ones that prepare run and start.
	 */
	public Fornitura()
	{
		super();
	}
	/**
	 * Thrown by verificaFornitura to stop the checks; its message becomes the last part of the
	 * diagnostic text.
	 */
	public static class ArchivioNonConformeException extends Exception
	{
		public ArchivioNonConformeException(String messaggio)
		{
			super(messaggio);
		}
	}
	String LINE_SEPARATOR = System.getProperty("line.separator");
	private static final int charBufferSize = 1900000;
	private static final String MSG_FILE_INTEGRO =
			"--- I controlli di integrita' del file sono andati a buon fine ---";
	private static final String MSG_FILE_NON_INTEGRO =
			"--- Il file esterno non e' conforme alle specifiche ---";
	private static final String MSG_LUNGHEZZA_ERRATA =
			"Presenza di righe con lunghezza errata";
	private static final String MSG_TESTA_NON_CONFORME=
			"La riga di testa non e' conforme";
	private static final String MSG_CODA_NON_CONFORME=
			"La riga di coda non e' conforme";
	private static final String MSG_NUMERO_RECORD_ERRATI=
			"Il numero di record presente nella fornitura e' errato";
	private static final String MSG_RIGHE_MANCANTI =
			"L'archivio contiene meno di due righe";
	private static final String MSG_ERRORE_LETTURA_FILE =
			"Errore durante la lettura del file";
	private StatoElaborazione statoElab;
	private String fileFornitura;
	private boolean memorizza, elabora;
        /**
         * Filled in pairs: the code "E" followed by the message text.
         */
        private Vector vettoreMessaggiErrore = new Vector();
	private boolean elaborazioneTerminata = false;
	private ElaboraRecord elaboraRecord = null;
	/**
	 * Size thresholds, in characters, at which run flushes the diagnostic buffer (1202) and the
	 * output buffer (5700) to their files.
	 */
	private static final int bufferSize = 1202;
         private static final int bufferSize1 = 5700;
	private ModelloFornitura fornitura = null;
	private FornituraSet fornituraset = null;
	private boolean multitasking = false;
	/**
	 * Built only when verificaFornitura finds the file non-conforming; run writes it to esito in
	 * that case.
	 */
	private StringBuffer diagnosticaFornituraSB = null;
        /**
         * Created by the main constructors and started by start; volatile so that threads calling
         * isAlive see the assigned reference.
         */
        private volatile Thread t = null;
        
	private String[] creaNomiFiles(String percorso, int indice)
	{
		File fornitura = new File(percorso);
		String nomeFile = MyFile.getNameLessExtension(fornitura);
		// Uses the last two characters of the name without its extension: "forn07.txt" yields
		// esito07.txt and gerout07.txt, so runs on differently numbered files write separate
		// outputs.
		String progressivo = nomeFile.substring(nomeFile.length() - 2);
		String esito = "esito" + progressivo + ".txt";
		String gerout = "gerout" + progressivo + ".txt";
		return new String[]{esito, gerout};
	}
	public Fornitura(StatoElaborazione statoElab,
			String fileFornitura,
			boolean elabora, boolean memorizza)
	{
		this.statoElab = statoElab;
		this.fileFornitura = fileFornitura;
		this.elabora = elabora;
		this.memorizza=memorizza;
		// The flags are forwarded to ElaboraRecord, which uses them when handling each record; the
		// thread is created here but does not run until start is called.
		elaboraRecord =
				new ElaboraRecord('S', 'T', elabora, memorizza);
                t = new Thread(this);
	}
	public Fornitura(StatoElaborazione elaborazione,
			String fileFornitura,
			boolean elabora, boolean memorizza,
			boolean multitasking)
	{
		// Same as the four-argument constructor, plus multitasking, which makes run derive
		// numbered output names through creaNomiFiles.
		this(elaborazione, fileFornitura, elabora, memorizza);
		this.multitasking = multitasking;
	}
	public ElaboraRecord getElaboraRecord()
	{
		return elaboraRecord;
	}
	public FornituraSet getFornituraset()
	{
		return fornituraset;
	}
	public Vector getMessaggiErrore(){ return vettoreMessaggiErrore;}
	public boolean isAlive()
	{
		return t.isAlive();
	}
	public void run()
	{
		// CTR counts the lines processed; ctr tracks the bytes read, for progress reporting.
		int CTR = 0;
		long ctr = 0L;
		String record1 = null;
		File f = new File(fileFornitura);
		fornituraset =  new FornituraSet();
		// A bare file name gets a "./" prefix so the separator search finds a directory:
		// "forn01.txt" becomes "./forn01.txt", indice is 1, and the outputs are written next to
		// it.
		if (fileFornitura.lastIndexOf(System.getProperty("file.separator")) < 0)
			fileFornitura = "." + System.getProperty("file.separator") + fileFornitura;
		// This is the position of the last separator. Output files are written using the path
		// prefix up to it.
		int indice = Math.max(0,
			fileFornitura.lastIndexOf(System.getProperty("file.separator")));
		String esito, gerout;
		if (multitasking)
		{
			String[] nomiFiles =
					creaNomiFiles(fileFornitura, indice);
			esito = nomiFiles[0];
			gerout = nomiFiles[1];
		}
		else
		{
			esito = "esito.txt";
			gerout = "gericout.txt";
		}
		try
		{
			// Verification must finish first. On failure the reader is never opened, and the
			// diagnostic overwrites any existing esito because it is written with append false.
			if (!verificaFornitura())
			{
				elaborazioneTerminata = true;
				if (diagnosticaFornituraSB.length() !=0)
				{
					fornituraset.scrivi(diagnosticaFornituraSB,
							fileFornitura.substring(0, indice)+
							System.getProperty("file.separator")+esito,
							false);
				}
				return;
			}
			try
			{
				//stato 4: uscita da tutto
				if ((statoElab.getStato()!=4))
				{
					//stato 5: elaborazione fornitura
					statoElab.setStato(5);
					BufferedReader buff = new BufferedReader(
							new FileReader(f),charBufferSize);
					statoElab.setTotaleElab((int) f.length());
					String record0 = buff.readLine();
					// Each line adds its length plus 2 for the line end that readLine strips, so
					// the tally matches the byte count only for two-byte line endings.
					ctr+=record0.length()+2;
					statoElab.setElaborazioniEffettuate(ctr);
					if (elabora)
					{
						// The header line is copied unchanged to gerout with append false, which
						// truncates the file; later writes append.
						elaboraRecord.getOutputSB().append(record0 + "\r\n");
						fornituraset.scrivi(elaboraRecord.getOutputSB(),
								fileFornitura.substring(0, indice)+
								System.getProperty("file.separator")+gerout, false);
						elaboraRecord.getOutputSB().setLength(0);
					}
					//elaboro il file
					try
					{
						// The integrity message opens esito with append false, truncating it;
						// every later diagnostic write appends.
						elaboraRecord.getDiagnosticaSB().append(
								MSG_FILE_INTEGRO + "\r\n");
						fornituraset.scrivi(elaboraRecord.getDiagnosticaSB(),
								fileFornitura.substring(0, indice)+
								System.getProperty("file.separator")+esito, false);
						elaboraRecord.getDiagnosticaSB().setLength(0);
						// The loop stops once fewer than 3800 bytes remain beyond the tally or the
						// reader has nothing ready, and also when another thread moves the state
						// away from 5.
						while (ctr <= f.length() - 3800L && buff.ready())
						{
							if (statoElab.getStato() != 5)
							{
								break;
							}
							record1 = buff.readLine();
							++CTR;
							ctr+= record1.length()+2;
							statoElab.setElaborazioniEffettuate(ctr);
							setChanged();
							notifyObservers(null);
							elaboraRecord.elabora(record1);
							// Buffers are written and cleared only past their thresholds, so
							// smaller amounts stay in memory until a later flush or the end of the
							// loop.
							if (elaboraRecord.getDiagnosticaSB().length() >= bufferSize)
							{
								fornituraset.scrivi(elaboraRecord.getDiagnosticaSB(),
										fileFornitura.substring(0, indice)+
										System.getProperty("file.separator")+esito, true);
								elaboraRecord.getDiagnosticaSB().setLength(0);
							}
							if (elabora)
							{
								if (elaboraRecord.getOutputSB().length() >= bufferSize1)
								{
									fornituraset.scrivi(elaboraRecord.getOutputSB(),
											fileFornitura.substring(0, indice)+
											System.getProperty("file.separator")+gerout, true);
									elaboraRecord.getOutputSB().setLength(0);
								}
							}
							// The 5 ms pause per record throttles processing and gives other
							// threads time to run.
							Thread.sleep(5L);
						}
						// Progress is forced to the full file length, since the loop stops before
						// the last bytes.
						statoElab.setElaborazioniEffettuate(f.length());
						setChanged();
						notifyObservers(null);
						// Records still held by ElaboraRecord are processed before the final
						// diagnostic flush, so their messages reach esito.
						elaboraRecord.processaRecordResidui();
						fornituraset.scrivi(elaboraRecord.getDiagnosticaSB(),
								fileFornitura.substring(0, indice)+
								System.getProperty("file.separator")+esito, true);
						elaboraRecord.getDiagnosticaSB().setLength(0);
						// One more line is read after the loop and, when elabora is set, copied to
						// gerout without passing through elabora.
						record1 = buff.readLine();
						if (elabora)
						{
							elaboraRecord.getOutputSB().append(record1+"\r\n");
							fornituraset.scrivi(elaboraRecord.getOutputSB(),
									fileFornitura.substring(0, indice)+
									System.getProperty("file.separator")+gerout, true);
							elaboraRecord.getOutputSB().setLength(0);
						}
						// State 4, set by another thread during processing, ends run here before
						// state 2 is set.
						if (statoElab.getStato() == 4)
						{
							return;
						}
						//stato 2: elaborazione dichiarazioni
						statoElab.setStato(2);
					}
					catch (InterruptedException enel)
                                        {
                                            // An interruption is reported as an error and sets
                                            // state 4; the reader is then closed at the end of
                                            // this block.
                                            vettoreMessaggiErrore.addElement("E");
                                            vettoreMessaggiErrore.addElement("Si e' verificato un errore in elaborazione. Riavvare l'applicazione");
                                            statoElab.setStato(4);
                                        }
					buff.close();
				}
			}
			catch (IOException ea)
			{
				// Read errors in this phase are recorded but not rethrown; state 4 halts the flow.
				vettoreMessaggiErrore.addElement("E");
                                vettoreMessaggiErrore.addElement(MSG_ERRORE_LETTURA_FILE);
                                statoElab.setStato(4);
			}
		}
		catch (ArchivioNonConformeException eb)
		{
			// Reaches here only when verificaFornitura could not read the file; its messages are
			// already in vettoreMessaggiErrore.
			statoElab.setStato(4);
		}
	}
	public void start()
	{
		// Starts run on the thread built by the constructor; a Thread can be started only once, so
		// a second call throws IllegalThreadStateException.
		t.start();
	}
	public boolean verificaFornitura()
	throws ArchivioNonConformeException
	{
		// If a file named no_verificafornitura.txt exists in the working directory, all checks are
		// skipped and the supply is taken as valid.
		File f = new File("no_verificafornitura.txt");
		if (f.exists()) return true;
		String record1 = null;
		// Starts at 1 because the header line is counted before the scan.
		int CTR = 1;
		long ctr = 0L;
		boolean daSbloccare = true;
		fornitura = new ModelloFornitura();
		String record2;
		String recordCoda;
		RandomAccessFile raf = null;
		try
		{
			raf = new RandomAccessFile(fileFornitura, "r");
			statoElab.setTotaleElab((int) raf.length() - 2);
			//stato 1: verifica fornitura
			statoElab.setStato(1);
			try
			{
				//controlli testa
				if (raf.length() == 0l)
				{
					vettoreMessaggiErrore.addElement("E");
		                        vettoreMessaggiErrore.addElement(MSG_RIGHE_MANCANTI);
					throw new ArchivioNonConformeException(
							MSG_RIGHE_MANCANTI);
				}
				// The header must pass both the header-specific check and the generic line check.
				record2 = raf.readLine();
				if (!fornitura.controllaRecordTesta(record2))
				{
					vettoreMessaggiErrore.addElement("E");
		                        vettoreMessaggiErrore.addElement(MSG_TESTA_NON_CONFORME);
					throw new ArchivioNonConformeException(
							MSG_TESTA_NON_CONFORME);
				}
				if (!fornitura.controllaRecord (record2))
				{
					vettoreMessaggiErrore.addElement("E");
		                       vettoreMessaggiErrore.addElement(MSG_LUNGHEZZA_ERRATA);
					throw new ArchivioNonConformeException(
							MSG_LUNGHEZZA_ERRATA);
				}
				//controlli coda
				raf.seek(raf.length()-1900);
				recordCoda = raf.readLine();
				if (!fornitura.controllaRecordCoda(recordCoda))
				{
					vettoreMessaggiErrore.addElement("E");
		                       vettoreMessaggiErrore.addElement(MSG_CODA_NON_CONFORME);
					throw new ArchivioNonConformeException(
							MSG_CODA_NON_CONFORME);
				}
				if (!fornitura.controllaRecord (recordCoda))
				{
					vettoreMessaggiErrore.addElement("E");
		                        vettoreMessaggiErrore.addElement(MSG_LUNGHEZZA_ERRATA);
					throw new ArchivioNonConformeException(
							MSG_LUNGHEZZA_ERRATA);
				}
				//numero record dichiarato nella coda
				int numeroRecord =
						Integer.parseInt (recordCoda.substring (77, 85));
				ctr+= record2.length()+2;
				statoElab.setElaborazioniEffettuate(ctr);
				Thread.sleep(5L);
				//controllo resto
				raf.seek(1900L);
				// The scan also stops when another thread moves the state away from 1.
				while ((record1 = raf.readLine()) != null &&
						statoElab.getStato() == 1)
				{
					if (!fornitura.controllaRecord (record1))
					{
						vettoreMessaggiErrore.addElement("E");
                                               vettoreMessaggiErrore.addElement(MSG_LUNGHEZZA_ERRATA);
						throw new ArchivioNonConformeException(
								MSG_LUNGHEZZA_ERRATA);
					}
					CTR++;
					ctr+= record1.length()+2;
					statoElab.setElaborazioniEffettuate(ctr);
					setChanged();
					notifyObservers();
					Thread.sleep (5);
				}
				// The count is compared only when the byte tally equals the file length, which
				// means the scan reached the end; a scan cut short by a state change skips this
				// check.
				if (ctr == raf.length())
				{
					//controllo num. record
					if (!fornitura.controllaNumeroRecord (CTR, numeroRecord))
					{
						vettoreMessaggiErrore.addElement("E");
                                               vettoreMessaggiErrore.addElement(MSG_NUMERO_RECORD_ERRATI);
						throw new ArchivioNonConformeException(
								MSG_NUMERO_RECORD_ERRATI);
					}
				}
			}
			catch (InterruptedException eb)
			{
				// An interruption makes the method return false without building a diagnostic.
				daSbloccare = false;
			}
		}
		catch (IOException ea)
		{
			vettoreMessaggiErrore.addElement("E");
                        vettoreMessaggiErrore.addElement(MSG_ERRORE_LETTURA_FILE);
			throw new ArchivioNonConformeException(ea.getMessage());
		}
		catch (ArchivioNonConformeException ec)
		{
			daSbloccare = false;
			// The diagnostic holds the non-conformity banner, a blank line, and then the specific
			// message from the exception.
			diagnosticaFornituraSB =
				new StringBuffer();
			diagnosticaFornituraSB.append(
					MSG_FILE_NON_INTEGRO).append(LINE_SEPARATOR).append(
					LINE_SEPARATOR);
			diagnosticaFornituraSB.append(ec.getMessage());
		}
		finally
		{
			try
			{
				raf.close();
			}
			catch (Exception e)
			{
				daSbloccare = false;
			}
			try
			{
				Thread.sleep(10L);
				// On any failure, state 4 is set between short pauses; a successful check leaves
				// state 1 for run to replace with 5.
				if (!daSbloccare)
				{
					Thread.sleep(10L);
					statoElab.setStato(4);
					Thread.sleep(10L);
				}
			}
			catch (InterruptedException enull)
			{
				System.out.println(enull.getMessage());
			}
		}
		// True only when every check passed and nothing was interrupted or failed on close.
		return daSbloccare;
	}
}
