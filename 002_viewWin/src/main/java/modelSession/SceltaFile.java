/*
 * Runs the modal path-selection dialog used to save or restore archives, acquire external
 * archives, or import a GE.RI.CO. 2000 database. A constructor records the operation code, then
 * inizializza builds the FrmSfoglia dialog for that operation, registers this object as listener
 * on its Browse, OK and Cancel buttons and its path field, and shows it. Every action event is
 * routed by operazioneCorrente to one handler. Depending on the operation, that handler opens the
 * file chooser, validates the path and runs the save or restore through UtitlitySet, passes the
 * choice to FornituraCtrl, or stores the typed path. Because the dialog is modal, the constructor
 * returns only after the dialog closes. Callers then read getFileSelezionato, getElab and getMemo.
 */
package modelSession;

import common.IConst;
import common.Messaggio;
import common.MetodiUtili;

import controller.FornituraCtrl;
import controller.MainCtrl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import modelEntity.UtitlitySet;

import viewWin.FrmAlvirexFileChooser;
import viewWin.FrmMain;
import viewWin.FrmSfoglia;

public class SceltaFile implements ActionListener
{
	private FrmMain framePrincipale;
	/**
	 * Operation codes 1 to 4; operazioneCorrente holds one of them and selects both the dialog
	 * layout built in inizializza and the handler used by actionPerformed.
	 */
	public static final int SALVATAGGIO=1;
	public static final int RIPRISTINO=2;
	public static final int ARCHIVI_ESTERNI=3;	
	public static final int CONVERSIONE=4;
	private int operazioneCorrente=0;
	/**
	 * Single dialog shared by all handlers; ripristinoSalvataggio sets it to null once a save or
	 * restore passes its checks.
	 */
	FrmSfoglia dialog=null;
	private FornituraCtrl controllerArchEst;
	/**
	 * Static, so every instance opens the file chooser in the same starting directory.
	 */
	private static String ultimaDir=IConst.PATH_INIZIALE.substring(0,IConst.PATH_INIZIALE.length()-1);//tolgo l'ultimo carattere che corrisponde alla barra (/ o \).
	FrmAlvirexFileChooser fileJD;
	/**
	 * Filled from the path field or the chooser; every Annulla branch resets it to null, so a
	 * cancelled dialog yields null to the caller.
	 */
	private String fileSelezionato=null;
	private boolean elab=false;
	private boolean memo=false;
	private String FILE_SEPARATOR=System.getProperty("file.separator");
	private String ALVIREX_ARCHIVI="archivi";
	/**
	 * A " " file resolves against the working directory, so with working directory /home/u/app the
	 * result is "/home/u/app/", already ending with the separator.
	 */
	private String PATH_INIZIALE=new File(" ").getAbsolutePath().trim();
	private final String DIR_BACKUP="backup";
	private String E_NO_BACKUP_IN_ARCHIVI=" Impossibile effettuare il salvataggio nella directory 'archivi' poiche' e' una directory di servizio dell'Applicazione. Ripetere l'operazione su un'altra directory";
	private String E_NO_BACKUP_IN_ALVIREX=" Impossibile effettuare il salvataggio nella directory di installazione dell'Applicazione o in una sua qualsiasi sottodirectory. Ripetere l'operazione su un'altra directory";
	private String E_DIR_SELEZ_INESIST=" La directory selezionata e' inesistente ";
	private String E_PERCORSO_SELEZ_NO_DIR=" Il percorso selezionato si riferisce ad un file e non ad una directory ";
	private String E_NON_ESISTE_BASE_DATI="Non esiste nessuna base dati sul percorso specificato. Il ripristino non puo\' essere effettuato.";

	
	/**
	 * Solo per le operazioni SALVATAGGIO, RIPRISTINO e CONVERSIONE
	 */
	public SceltaFile(int TipoOperazione, FrmMain finestraP)
	{
		this.framePrincipale=finestraP;
		operazioneCorrente=TipoOperazione;
		
		//N.B. E' il chiamante della classe a dover controllare se TipoOperazione
		//  e' una delle costanti SALVATAGGIO, RIPRISTINO, CONVERSIONE
		//  NON si deve gestire l'eccezione anche all'interno della classe.
		if(operazioneCorrente <SceltaFile.SALVATAGGIO || operazioneCorrente >SceltaFile.CONVERSIONE)
		{
			throw new IllegalArgumentException();
		}
		
		// Shows the dialog modally, so this call blocks until the dialog is disposed.
		inizializza();
	}

	/**
	 * Solo per le operazioni ARCHIVI_ESTERNI
	 */
	public SceltaFile(FornituraCtrl app)
	{
		this.controllerArchEst=app;
		// In this mode the parent frame comes from MainCtrl instead of the caller.
		this.framePrincipale=MainCtrl.getFinestra();
		operazioneCorrente=SceltaFile.ARCHIVI_ESTERNI;
		
		inizializza();
	}

	
	/**
	 * The same listener is attached to the Browse, OK, Cancel and path components, so the action
	 * command alone cannot tell the operation apart; the stored code picks the handler.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if(operazioneCorrente==SceltaFile.SALVATAGGIO)
		{
			azioneSalva(e);
		} 
		else if(operazioneCorrente==SceltaFile.RIPRISTINO)
		{
			azioneRipristina(e);
		}
		else if(operazioneCorrente==SceltaFile.ARCHIVI_ESTERNI)
		{
			azioneArchiviEsterni(e);
		} 
		else if(operazioneCorrente==SceltaFile.CONVERSIONE)
		{
			azioneImporta(e);
		}
	}

	
	private void archiviEsterniJD()
	{
		dialog=new FrmSfoglia(framePrincipale,"Archivi Esterni");
		
		dialog.setTitle("Acquisizione Archivi esterni");
		dialog.getAccessibleContext().setAccessibleName("Form Acquisizione Archivi esterni");
	    dialog.getAccessibleContext().setAccessibleDescription("Form Acquisizione Archivi esterni");

		// The path field sends the same command as the OK button, so Enter in the field confirms
		// like a click.
		dialog.getPercorsoJT().setEditable(true);
		dialog.getOKButton().setActionCommand("OK");
		dialog.getPercorsoJT().setActionCommand("OK");
	}
	
	private void azioneArchiviEsterni(ActionEvent e)
	{
		if(e.getActionCommand().equalsIgnoreCase("Sfoglia"))
		{
			// External archives pass mode 0 to the chooser, while the other three operations pass
			// 1.
			this.sfoglia(0);
			dialog.getPercorsoJT().requestFocus();			
		}
		else if(e.getActionCommand().equalsIgnoreCase("OK"))
		{
			// The dialog stays open unless the controller accepts the choice.
			this.continua();	
		}
		else if(e.getActionCommand().equalsIgnoreCase("Annulla"))
		{
			dialog.dispose();
			this.fileSelezionato=null;
		}
	}
	 
	/**
	 * The "Importa" command sent by the OK button and the path field stores the typed path and
	 * closes the dialog.
	 */
	private void azioneImporta(ActionEvent e)
	{
		if(e.getActionCommand().equalsIgnoreCase("Sfoglia"))
		{
			this.sfoglia(1);
			dialog.getPercorsoJT().requestFocus();			
		}
		else if(e.getActionCommand().equalsIgnoreCase("Importa"))
		{
			this.fileSelezionato=dialog.getPercorsoJT().getText();
			dialog.dispose();
		}
		else if(e.getActionCommand().equalsIgnoreCase("Annulla"))
		{
			dialog.dispose();
			this.fileSelezionato=null;
		}	
	}
	
	private void azioneRipristina(ActionEvent e)
	{
		if(e.getActionCommand().equalsIgnoreCase("Sfoglia"))
		{
			this.sfoglia(1);
			dialog.getPercorsoJT().requestFocus();			
		}
		else if(e.getActionCommand().equalsIgnoreCase("Ripristina"))
		{
			this.ripristinoSalvataggio();	
		}
		else if(e.getActionCommand().equalsIgnoreCase("Annulla"))
		{
			dialog.dispose();
			this.fileSelezionato=null;
		}
	}
	
	private void azioneSalva(ActionEvent e)
	{
		if(e.getActionCommand().equalsIgnoreCase("Sfoglia"))
		{
			this.sfoglia(1);
			dialog.getPercorsoJT().requestFocus();			
		}
		else if(e.getActionCommand().equalsIgnoreCase("Salva"))
		{
			this.ripristinoSalvataggio();
		}
		else if(e.getActionCommand().equalsIgnoreCase("Annulla"))
		{
			dialog.dispose();
			this.fileSelezionato=null;
		}
	}

	
	private void continua()
	{
		// Captures the path and both checkbox states before validation, so they stay readable
		// through the getters after the dialog is disposed.
		this.fileSelezionato=dialog.getPercorsoJT().getText();
		this.elab=dialog.getElabCheckBox().isSelected();
		this.memo=dialog.getMemoCheckBox().isSelected();
		
		// FornituraCtrl decides whether the path and options are acceptable; on false the dialog
		// stays open for another try.
		if (controllerArchEst.controllaScelteUtente(this.fileSelezionato,this.elab,this.memo))
		{
			dialog.dispose();
		}
		else
		{
			dialog.getpercorsoJT().requestFocus();//torno alla composizione del percorso
		}
	}
		
	
	private void conversioneJD()
	{
		dialog=new FrmSfoglia(framePrincipale,"Importazione base dati GE.RI.CO. 2000");
		dialog.getAccessibleContext().setAccessibleName("Conversione base dati GE.RI.CO. 2000");
	    dialog.getAccessibleContext().setAccessibleDescription("Conversione base dati GE.RI.CO. 2000");
	    dialog.setTitle("Conversione base dati GE.RI.CO. 2000");
	    
		dialog.getCommentoLabel().setText("Digita il percorso in cui e' installato GE.RI.CO. 2000 :");
		 
	    dialog.getOKButton().setText("Importa");
	    dialog.getOKButton().setActionCommand("Importa");		
		
	    dialog.getPercorsoJT().setEditable(true);
		dialog.getPercorsoJT().setActionCommand("Importa");
	    
		// Both checkboxes are hidden because only continua, used for external archives, reads
		// them.
		dialog.getElabCheckBox().setVisible(false);
		dialog.getMemoCheckBox().setVisible(false);
	    
	}		

	
	public boolean getElab()
	{
		return elab;
	}
	 
	public String getFileSelezionato()
	{
		if(fileSelezionato!=null)
		{
			return fileSelezionato;
		}
		else
		{
			return null;
		}
	}
	
	public boolean getMemo()
	{
		return memo;
	}

	private void inizializza()
	{
		// The mode-specific builder must run first, since every following line configures the
		// dialog it creates.
		if(operazioneCorrente==SceltaFile.ARCHIVI_ESTERNI)
		{
			archiviEsterniJD();
		}
		else if(operazioneCorrente==SceltaFile.SALVATAGGIO)
		{
			salvataggioJD();
		}  
		else if(operazioneCorrente==SceltaFile.RIPRISTINO)
		{
			ripristinoJD();
		}
		else if(operazioneCorrente==SceltaFile.CONVERSIONE)
		{
			conversioneJD();
		}

		// Listeners and layout are set before setVisible, because a modal dialog blocks at that
		// call until it closes.
		dialog.setModal(true);
		
		dialog.getSfogliaButton().addActionListener(this);
		dialog.getOKButton().addActionListener(this);
		dialog.getAnnullaButton().addActionListener(this); 
		dialog.getPercorsoJT().addActionListener(this);
		
		dialog.setSize(365,160);
		// The window is centred using its fixed 365 by 160 size set just above.
		dialog.setLocation(MetodiUtili.centraFinestra(dialog.getSize()));
		dialog.setResizable(false);
		
		dialog.setVisible(true);
	}

	public static void main(String[] args)
	{
		// Opens the conversion dialog with no parent frame.
		new SceltaFile(SceltaFile.CONVERSIONE,null);
	}

	
	
	private void ripristinoJD()
	{
		dialog=new FrmSfoglia(framePrincipale,"Ripristino della base dati");

		dialog.getAccessibleContext().setAccessibleName("Form Ripristino archivi");
	    dialog.getAccessibleContext().setAccessibleDescription("Form Ripristino archivi");
		dialog.setTitle("Ripristino archivi");
		dialog.getCommentoLabel().setText("Scegli il percorso da cui ripristinare l'archivio :");
		
		dialog.getOKButton().setActionCommand("Ripristina");		
		
	    dialog.getPercorsoJT().setEditable(true);
		dialog.getPercorsoJT().setActionCommand("Ripristina");
		
		dialog.getElabCheckBox().setVisible(false);
		dialog.getMemoCheckBox().setVisible(false);		
	}
		
	
	/**
	 * Validates the typed directory for save or restore, shows an error and keeps the dialog open
	 * on the first failed check, and otherwise closes the dialog and runs the operation.
	 */
	private void ripristinoSalvataggio()
	{ 
		Messaggio msg=new Messaggio();
		Vector err=new Vector();
		
		// For example, "D:\bk" becomes "D:\bk\", while "D:\bk\" is left unchanged, so the prefix
		// and equality checks below compare like with like.
		fileSelezionato=dialog.getPercorsoJT().getText();
		
		//		aggiungo la barra finale del fileSeparator per i controlli seguenti
		this.fileSelezionato+=(this.fileSelezionato.endsWith(FILE_SEPARATOR)?"":FILE_SEPARATOR);
		
		// This check must precede the next one, since the archivi directory also lies under the
		// install path and would otherwise get the more general message.
		if (operazioneCorrente==SceltaFile.SALVATAGGIO && 
				this.fileSelezionato.equalsIgnoreCase(this.PATH_INIZIALE+ALVIREX_ARCHIVI+FILE_SEPARATOR))
		{
			err.addElement("E");
			err.addElement(this.E_NO_BACKUP_IN_ARCHIVI);
			msg.lanciaMessaggio(framePrincipale,err);
			
			dialog.getPercorsoJT().requestFocus();
			err.removeAllElements();
			err=null;
			return;
		}
		
		// With install path "C:\app\", any target containing it, such as "C:\app\tmp\", is refused
		// for saving.
		if (operazioneCorrente==SceltaFile.SALVATAGGIO &&
				this.fileSelezionato.indexOf(this.PATH_INIZIALE)!=-1)
		{
			err.addElement("E");
			err.addElement(this.E_NO_BACKUP_IN_ALVIREX);
			msg.lanciaMessaggio(framePrincipale,err);
			
			dialog.getPercorsoJT().requestFocus();
			err.removeAllElements();
			err=null;//non serve piu' il Vector
			return;
		}		
		
		// An empty field reaches this test as a lone separator, which sends it to the final
		// branch.
		if (this.fileSelezionato!=null && 
				!this.fileSelezionato.trim().equals("") &&
				!this.fileSelezionato.trim().equals(this.FILE_SEPARATOR))
		{
			// qui posso assegnare la directory selezionata
			// se non esiste lo segnalo all'utente
			UtitlitySet fileUtility=new UtitlitySet(framePrincipale);
			// The trailing separator is stripped before testing, so "C:\x.txt\" is checked as
			// "C:\x.txt"; paths on drives a: and b: skip this file test.
			if (!fileUtility.isDirectory(this.fileSelezionato.substring(
					0,this.fileSelezionato.length()-1)) && 
					fileUtility.fileExists(this.fileSelezionato.substring(
							0,this.fileSelezionato.length()-1)) && 
					!this.fileSelezionato.substring(0,2).toLowerCase().equals("a:") && 
					!this.fileSelezionato.substring(0,2).toLowerCase().equals("b:")) 
			{
				err.addElement("E");
				err.addElement(this.E_PERCORSO_SELEZ_NO_DIR);
				msg.lanciaMessaggio(framePrincipale,err);
				
				dialog.getPercorsoJT().requestFocus();
				err.removeAllElements();
				err=null;//non serve piu' il Vector
				return;
			}
			else if (!fileUtility.fileExists(this.fileSelezionato))
			{
				err.addElement("E");
				err.addElement(this.E_DIR_SELEZ_INESIST);
				msg.lanciaMessaggio(framePrincipale,err);
				
				dialog.getPercorsoJT().requestFocus();
				err.removeAllElements();
				err=null;//non serve piu' il Vector
				return;
			}
			else			
			{
				// From here the dialog is gone, so any later error is shown without a chance to
				// correct the path.
				dialog.dispose();
				dialog=null;//elimino la dialog per liberare risorse
				
				// percorso dell'archivio da cui ripristinare
				String percorsoArchivio=null;
				
				// A restore prefers the backup subdirectory when
				// controllaEsistenzaArchivioSalvataggio reports a positive count, then the archivi
				// subdirectory; with neither, it stops with an error.
				if(operazioneCorrente==SceltaFile.RIPRISTINO && 
						fileUtility.controllaEsistenzaArchivioSalvataggio(this.fileSelezionato)>0)
				{
					percorsoArchivio=this.fileSelezionato+FILE_SEPARATOR+this.DIR_BACKUP;
				}
				else if (operazioneCorrente==SceltaFile.RIPRISTINO && 
						fileUtility.controllaEsistenzaArchivio(this.fileSelezionato))
				{
					percorsoArchivio=this.fileSelezionato+this.ALVIREX_ARCHIVI;
				}
				else if (operazioneCorrente==SceltaFile.RIPRISTINO)
				{
					err.removeAllElements();
		 			
					err.addElement("E");
					err.addElement(this.E_NON_ESISTE_BASE_DATI);
					msg.lanciaMessaggio(framePrincipale,err);
					
					err.removeAllElements();
					return;
				}
				
				// The chosen archive location gets a further existence check before ripristina is
				// run.
				if(operazioneCorrente==SceltaFile.RIPRISTINO && 
						!fileUtility.controllaEsistenzaArchivioRipristino(percorsoArchivio))
				{
					//mostro un messaggio di errore e non faccio nulla
					err.removeAllElements();
		 			
					err.addElement("E");
					err.addElement(this.E_NON_ESISTE_BASE_DATI);
					msg.lanciaMessaggio(framePrincipale,err);
					
					err.removeAllElements();
				}
				else if (operazioneCorrente==SceltaFile.RIPRISTINO)
				{
					fileUtility.ripristina(fileSelezionato,percorsoArchivio);
				}
				
				// A save writes to the validated directory, which still ends with the separator.
				if(operazioneCorrente==SceltaFile.SALVATAGGIO)
				{
					fileUtility.salva(this.fileSelezionato);
				}
			}
		}
		else
		{
			// Reached for a blank path; the dialog stays open.
			err.addElement("E");
			err.addElement(this.E_DIR_SELEZ_INESIST);
			msg.lanciaMessaggio(framePrincipale,err);

			dialog.getPercorsoJT().requestFocus();
			err.removeAllElements();
			err=null;//non serve piu' il Vector
		}		
	}	
	

	private void salvataggioJD()
	{
		dialog=new FrmSfoglia(framePrincipale,"Salvataggio archivi");
		
		dialog.getAccessibleContext().setAccessibleName("Form Salvataggio archivi");
		dialog.getAccessibleContext().setAccessibleDescription("Form Salvataggio archivi");
		dialog.setTitle("Salvataggio archivi");
		dialog.getCommentoLabel().setText("Scegli il percorso su cui salvare l'archivio :");
		
		dialog.getOKButton().setActionCommand("Salva");		
		
		dialog.getPercorsoJT().setEditable(true);
		dialog.getPercorsoJT().setActionCommand("Salva");
		
		dialog.getElabCheckBox().setVisible(false);
		dialog.getMemoCheckBox().setVisible(false);
	}
	
	/**
	 * Opens the chooser at the shared starting directory; if nothing is selected, the path field
	 * and the stored path are left unchanged.
	 */
	private void sfoglia(int modo)
	{
		fileJD=new FrmAlvirexFileChooser(framePrincipale,modo,ultimaDir);
		fileJD.getAccessibleContext().setAccessibleName("Selezionatore di file");
		fileJD.getAccessibleContext().setAccessibleDescription("Selezionatore di file");
		
		fileJD.settaModo(modo);
		fileJD.mostra();
		if (fileJD.getSelectedFile()!=null)
		{
			// The chosen path fills the field so it can be reviewed or edited before confirming.
			dialog.getPercorsoJT().setText(fileJD.getSelectedFile().toString());//setto il percorso dell'ultimo o del prossimo salvataggio
			fileSelezionato=fileJD.getSelectedFile().toString();
			
			fileJD.setSelectedFile(new File(fileSelezionato));
		}
	}
}
