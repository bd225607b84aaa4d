package controller;

import common.Messaggio;

import alvirex.sound.ManagerDelSuono;
import alvirex.sound.Suono;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.swing.DefaultFocusManager;
import javax.swing.FocusManager;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import modelEntity.PosizioneSet;
import modelEntity.RecoverySet;
import modelEntity.SistemaSet;
import modelEntity.UtentiSet;

import viewWin.FrmMain;
import viewWin.FrmSplash;

/**
 * Top-level coordinator. It holds the stack of active controllers, with the one in front at index
 * 0, and keeps the main window's panel, menu states and listeners in line with that controller.
 */
public class MainCtrl{

	private static FrmMain finestra = null;
	private Vector vecController = null;
	public static boolean audioEnabled = false;
	public static ManagerDelSuono soundManager = null;
	private static Suono splashSound = null;

	public MainCtrl (){

	}

	/**
	 * Element 0 of nuoviDati is the event name that picks the controller. The event names "Apri"
	 * and "Elenchi" rewrite element 0 in place, so the new controller gets the rewritten name. An
	 * unrecognised name leaves nuovoController null; the call on it then throws, and the catch
	 * only prints the trace.
	 */
	public void aggiungiController(Vector nuoviDati){
		// nuoviDati.elementAt(0) -> evento lanciato, che sceglie il Controller da creare
		try{
			Controller  nuovoController = null;
			String eventoLanciato = nuoviDati.elementAt(0).toString();

			if (eventoLanciato.equals("Benvenuto")){
				nuovoController =  new BenvenutoCtrl(this);

			}else if (eventoLanciato.equals("Nuova")){
				nuovoController =  new PosizioneCtrl(this);

			}else if (eventoLanciato.equals("Importa")){
				nuovoController =  new PosizioneCtrl(this);

			}else if (eventoLanciato.equals("Recovery")){
				nuovoController =  new PosizioneCtrl(this);

			}else if (eventoLanciato.equals("Apri")){
				nuovoController =  new PosizioneCtrl(this);

				// "Apri" becomes "ApriElenchi" when the front controller is already an
				// ElenchiCtrl, FornituraCtrl or PosizioneCtrl. This needs vecController to be
				// non-empty.
				if (
				(vecController.elementAt(0)).getClass().getName().equals("controller.ElenchiCtrl") ||
				(vecController.elementAt(0)).getClass().getName().equals("controller.FornituraCtrl") ||
				(vecController.elementAt(0)).getClass().getName().equals("controller.PosizioneCtrl")
				){
					nuoviDati.setElementAt("ApriElenchi",0);
				}

			}else if (eventoLanciato.equals("Elimina")){
				nuovoController =  new PosizioneCtrl(this);

			}else if (eventoLanciato.equals("Aquisizione")){
				nuovoController =  new FornituraCtrl(this);

			}else if (eventoLanciato.equals("Elenchi")){
				nuovoController =  new PosizioneCtrl(this);

				// This is the reverse mapping of the "Apri" case. It gives "Apri" from any other
				// controller and "ApriElenchi" from those three.
				if (
				!(vecController.elementAt(0)).getClass().getName().equals("controller.ElenchiCtrl") &&
				!(vecController.elementAt(0)).getClass().getName().equals("controller.FornituraCtrl") &&
				!(vecController.elementAt(0)).getClass().getName().equals("controller.PosizioneCtrl")
				){
					nuoviDati.setElementAt("Apri",0);
				}else{
					nuoviDati.setElementAt("ApriElenchi",0);
				}

			}else if (eventoLanciato.equals("Predisposizione")){
				nuovoController =  new PosizioneCtrl(this);

			}else if (eventoLanciato.equals("CalcoloRiduzioni")){
				nuovoController =  new RiduzioniCtrl(this);

			}else if (eventoLanciato.equals("Esito")){
				nuovoController = new Esito2008Ctrl(this);

			}else if (eventoLanciato.equals("EsitoMarginali")){
				nuovoController =  new EsitoMargCtrl(this);

			}else if (eventoLanciato.equals("InformazioniGenerali")){
				nuovoController =  new InformazioniCtrl(this);

			}

			//se l'estrai dati ha esito positivo
			if (nuovoController.estraiDati(nuoviDati)){
				settaMenu(nuovoController);
				aggiungiPannello(nuovoController.pannelloAttivo);
				vecController.insertElementAt(nuovoController,0);
				//se è presente un controller precedente
				if (vecController.size()> 1){
					rimuoviAscoltatori((Controller)vecController.elementAt(1));
				}
				iscriviAscoltatori(nuovoController);

			}else{
				// When extraction fails the stack is left unchanged and the current controller's
				// menu is restored. This undoes any spegniMenu done before the call. On the first
				// "Benvenuto" call with an empty stack, this line throws and is only printed.
				settaMenu((Controller)vecController.elementAt(0));
			}

		}catch(Exception err){
			err.printStackTrace();
		}
	}

	/**
	 * Swaps the CENTER component of the main window. It relies on the controller at index 0 still
	 * owning the panel on screen.
	 */
	public void aggiungiPannello(JComponent pannelloNuo){

		if (vecController.size() > 0){

			JComponent pannelloAttivo = ((Controller)vecController.elementAt(0)).pannelloAttivo;
			finestra.getContentPane().remove(pannelloAttivo);
		}

		finestra.getContentPane().add(pannelloNuo,BorderLayout.CENTER);

		// validate relays out the content pane after the remove and add. Without it the new panel
		// may not show until the next resize.
		finestra.repaint();
		finestra.validate();

	}

	/**
	 * The stack must exist before the first aggiungiController, because every branch reads or
	 * inserts into it.
	 */
	public void avvio(){

		finestra = new FrmMain();
		finestra.getAccessibleContext().setAccessibleName("Form Principale");
		finestra.getAccessibleContext().setAccessibleDescription("Form Principale");

		vecController = new Vector();
		Vector datiEvento = new Vector();
		datiEvento.addElement("Benvenuto");
		aggiungiController(datiEvento);

		FocusManager focusManager = new DefaultFocusManager();
		focusManager.setCurrentManager(focusManager);

		// The window is sized to the full screen. centraFinestra is used only for the splash.
		int width  = Toolkit.getDefaultToolkit().getScreenSize().width;
		int height = Toolkit.getDefaultToolkit().getScreenSize().height;
		finestra.setSize(width, height);

		finestra.show();

		// Recovery is checked after the window is shown, so the prompt has a visible owner and a
		// Benvenuto controller to fall back to.
		gestioneRecovery();
	}

	/**
	 * Example: a 1920x1080 screen and a 400x300 splash give (760, 390). The result goes negative
	 * when the window is larger than the screen.
	 */
	private static Point centraFinestra(Dimension forma){
		// fornendo come pram. le dimensioni della finestra da centrare restiuisce la posizione
		//x e y della finestra  da posizionare al suo interno
		Dimension dimensioniForm =  Toolkit.getDefaultToolkit().getScreenSize();
		Point puntino = new Point(0,0);
		puntino.y = (dimensioniForm.height - forma.height)/2;
		puntino.x = (dimensioniForm.width - forma.width)/2;

		return puntino;

	}

	private void gestioneRecovery(){

		RecoverySet recoverySet = new RecoverySet();
		Vector vec;

		// controllo se sul file di recovery ci sono file di salvataggio
		if (recoverySet.controllo()){
			spegniMenu();
			Messaggio messaggio = new Messaggio();
			//se l'utente decide di tornare ai dati interrotti
			if (messaggio.lanciaMessaggio(finestra,recoverySet.getMessaggio()) == 0){
				vec = new Vector();
				vec.addElement("Recovery");
				vec.addElement(recoverySet);
				vec.addElement("fase2");
				aggiungiController(vec);

				// altrimenti cancella il file di recovery e rispegne il menu
			}else{
				recoverySet.cancellaRecovery();
				// The menu is re-enabled for the current controller, undoing spegniMenu.
				settaMenu((Controller)vecController.elementAt(0));
			}

		}

	}

	public static FrmMain getFinestra(){
		return finestra;
	}

	public Vector getVecController(){
		return 	vecController;
	}

	/**
	 * Every entry of getAllMenuItems that is not a JMenuItem is cast to JButton. Any other
	 * component type throws ClassCastException.
	 */
	public void iscriviAscoltatori(Controller nuovoController){

		// prende tutti i bottoni e itemmenu e gli aggiunge un listener generale
		Hashtable tabellaItemmenu = finestra.getAllMenuItems();
		Enumeration elencoChiavi = tabellaItemmenu.keys();
		String chiave;

		while (elencoChiavi.hasMoreElements())
		{
			chiave = (String)elencoChiavi.nextElement();
			if (tabellaItemmenu.get(chiave) instanceof JMenuItem){
				((JMenuItem)tabellaItemmenu.get(chiave)).addActionListener(nuovoController);
			}else{
				((JButton)tabellaItemmenu.get(chiave)).addActionListener(nuovoController);
			}

		}

	}

	public static void main(String[] args){

		FrmSplash frmSplash =new FrmSplash();
		frmSplash.getAccessibleContext().setAccessibleName("Form Splash");
		frmSplash.getAccessibleContext().setAccessibleDescription("Form Finestra Splash");
		frmSplash.setLocation(centraFinestra(frmSplash.getSize()));
		frmSplash.show();

		//controllo le risorse del programma
		UtentiSet utentiSet = new UtentiSet();
		// controllo il file di utenti, altrimenti esco o registro l'utente
		if (!utentiSet.avvioApplicazione()){

			Messaggio messaggio = new Messaggio();
			// A return value of 1 exits. Any other choice deletes the current user record and
			// registers it again before startup continues.
			if (messaggio.lanciaMessaggio(frmSplash,utentiSet.getMessaggoErrore())==1){
				System.exit(0);

			}else{

				utentiSet.cancellaUtente();
				utentiSet.registraUtente();
			}

		}

		SistemaSet sistemaSet = new SistemaSet();

		// controllo i dati generali del sistema
		if (!sistemaSet.controlloDatiSistema()){

			Messaggio messaggio = new Messaggio();
			messaggio.lanciaMessaggio(frmSplash,sistemaSet.getMessaggio());
			frmSplash.dispose();
			// On a failed system or document check the user record is deleted before exiting.
			utentiSet.cancellaUtente();
			System.exit(0);
		}


		if (!sistemaSet.controlloDocumentiInstallati()){

			Messaggio messaggio = new Messaggio();
			messaggio.lanciaMessaggio(frmSplash,sistemaSet.getMessaggio());
			frmSplash.dispose();
			utentiSet.cancellaUtente();
			System.exit(0);
		}

		PosizioneSet posizioneSet = new PosizioneSet();

    MainCtrl controller= new MainCtrl();
    // The splash is disposed before avvio builds the main window.
    frmSplash.dispose();
    controller.avvio();

	}

    /**
    * Inizializza il sottosistema audio e attiva la gestione del suono se possibile
    */
    private static void initAudio() {
        try {
            audioEnabled = true;

            // Verifica se AudioSystem è disponibile
            if (AudioSystem.getMixer(null) == null) {
                System.err.println("AudioSystem non disponibile. Audio disabilitato.");
                audioEnabled = false;
            }
        } catch (Exception e) {
            audioEnabled = false;
        }

        // Se l'audio è disponibile, carica i suoni
        if (audioEnabled) {
            // Formato audio standard
            AudioFormat format = new AudioFormat(22050.0f, 8,
                                               1, true, false);
            soundManager = new ManagerDelSuono(format);

            // Cerca di caricare il suono iniziale
            splashSound = soundManager.getSound("suoni/splash.wav");
            if (splashSound == null) {
                audioEnabled = false;
            }
        }
    }

	public void rimuoviAscoltatori(Controller vecchioController){

		// prende tutti i bottoni e itemmenu e li toglie il listener precedente
		Hashtable tabellaItemmenu = finestra.getAllMenuItems();
		Enumeration elencoChiavi = tabellaItemmenu.keys();
		String chiave;

		while (elencoChiavi.hasMoreElements()){

			chiave = (String)elencoChiavi.nextElement();

			if (tabellaItemmenu.get(chiave) instanceof JMenuItem){
				((JMenuItem)tabellaItemmenu.get(chiave)).removeActionListener(vecchioController);
			}else{
				((JButton)tabellaItemmenu.get(chiave)).removeActionListener(vecchioController);
			}
		}


	}

	/**
	 * The front controller is popped and the one below it comes back. This needs at least two
	 * entries. The panel swap must come before the removal, since aggiungiPannello takes the panel
	 * off the still-current index 0.
	 */
	public void rimuoviPannello( ){

		// nel caso di Insert controller prende il secondo controller perchè il primo
		//viene rimosso e il pannello pure
		rimuoviAscoltatori((Controller)vecController.elementAt(0));
		aggiungiPannello(((Controller)vecController.elementAt(1)).pannelloAttivo);
		vecController.removeElementAt(0);

		settaMenu((Controller)vecController.elementAt(0));
		iscriviAscoltatori((Controller)vecController.elementAt(0));

	}

	/**
	 * Every registered item is disabled first, then the controller's list is enabled. Names
	 * missing from the table give a null and throw. Enabled items are cast to JComponent, which
	 * covers JButton.
	 */
	public void settaMenu(Controller controller){

		Hashtable tabellaItemmenuSpenti = finestra.getAllMenuItems();

		Enumeration elencoOggetti = tabellaItemmenuSpenti.elements( );

		//disabilito tutti i pulsanti
		while (elencoOggetti.hasMoreElements()){
			((JComponent)elencoOggetti.nextElement()).setEnabled(false);
		}
		//abilito i pulsanti definiti nel controller
		String[] voci = controller.menuItemsDaAttivare();
		for (int i = 0; i < voci.length; i++){
			((JComponent)tabellaItemmenuSpenti.get(voci[i])).setEnabled(true);
		}
		finestra.settaToolBar();
	}

	public void spegniMenu(){

		Hashtable tabellaItemmenuSpenti = finestra.getAllMenuItems();

		Enumeration elencoOggetti = tabellaItemmenuSpenti.elements( );

		//disabilito tutti i pulsanti
		while (elencoOggetti.hasMoreElements()){
			((JComponent)elencoOggetti.nextElement()).setEnabled(false);
		}
		finestra.settaToolBar();
	}
}
