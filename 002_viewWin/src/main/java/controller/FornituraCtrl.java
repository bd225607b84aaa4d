/*
 * Drives the loading of a supply file in the Swing UI: estraiDati opens an operation on the
 * machine file, lets the user pick the file through SceltaFile, runs the Fornitura worker thread
 * beside a progress dialog and, on success, builds the FrmFornitura panel. Afterwards, menu
 * commands and double clicks reach actionPerformed, while tab changes reach stateChanged, which
 * loads the Informazioni or Esito panels. The message vector and Messaggio are created in
 * estraiDati and reused by the other methods, so estraiDati must run before them. fileFornitura,
 * also set there, is what formattaPath reads.
 */
package controller;

import common.IConst;
import common.Messaggio;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import modelEntity.MacchinaSet;

import modelSession.Fornitura;
import modelSession.SceltaFile;
import modelSession.StatoElaborazione;

import view.IConstGraphics;

import viewReport.RptLibro;

import viewWin.FrmFornitura;
import viewWin.FrmStatoElaborazione;
import viewWin.FrmVisualizzaFileEsito;

/**
 * Classe controller utilizzata per la gestione di una fornitura.
 */
public class FornituraCtrl extends Controller implements ChangeListener {

    /**
     * Full path chosen by the user; formattaPath derives its directory, and estraiDati stops when
     * it is null or blank.
     */
    private String fileFornitura;
    /**
     * Shared message buffer holding a one-letter kind code followed by the text; it is cleared
     * after each display so it can be reused.
     */
    private Vector vetMessaggioErrore;
    private Messaggio messaggio;
    private SceltaFile sceltaFile;
    /**
     * Machine-file operations; the directory from formattaPath is passed both to apriWinFornitura
     * and later to chiudiWinFornitura.
     */
    private MacchinaSet fileMacchine;
    private FrmFornitura frmFornitura;
    //Gestione fornitura
    private Fornitura importaArchEst;
    
    /**
     * Costruisce un nuovo controller settando il parametro owner
     * @param owner controller chiamante
     */
    public FornituraCtrl(MainCtrl owner){
        super(owner);
    }
    public void actionPerformed(ActionEvent e) {
        // Commands come from the menu items or from mouseClick, which builds an "Apri" event.
        super.actionPerformed(e);
        String comando = e.getActionCommand().toString();
        if (comando.equals("Apri")) {
            apriPosizione();
        } else if (comando.equals("Stampa")) {
            stampa();
        } else if (comando.equals("Chiudi")) {
            // Closes the fornitura window for the same directory path opened in estraiDati, then
            // removes the panel.
            fileMacchine.chiudiWinFornitura(formattaPath());
            owner.rimuoviPannello();
        }
    }
    /* Richiama il controller per aprire posizione solo se trova una riga selezionata*/
    private void apriPosizione() {

        // Nothing happens unless the form reports a selected row; the new controller receives the
        // command, that row's key and the phase marker "fase2".
        if(frmFornitura.verificaApriStudio()){
            Vector parametri = new Vector();
            parametri.addElement("Apri");
            parametri.addElement(frmFornitura.getChiaveRigaSelezionata());
            parametri.addElement("fase2");
            //aggiunge e costruisce il controller che deve gestire l'elaborazione
            owner.aggiungiController(parametri);
        }
    }
    /* Pannello contenente le informazioni dell'esito della Fornitura*/
    private void caricaPannelloEsito(){
        // Esito records are read for the directory of the selected file.
        Vector vetEsito = importaArchEst.getFornituraset().getEsito(this.formattaPath());
        frmFornitura.addJPEsito(new FrmVisualizzaFileEsito(vetEsito));
    }
    /* Pannello contenente le informazioni relative ad uno specifico studio*/
    private void caricaPannelloInformazioni(int indiceRiga){

        //recupera l'indice a cui è contenuta in tabella la posizione passando dall'indice di riga
        Integer indice = new Integer(this.frmFornitura.getTabellaEsterna().getTabellaEsterno().getModel().getValueAt(indiceRiga,8).toString());
        // Column 8 holds a 1-based position, hence the -1: a cell value of 3 reads element 2 of
        // the position lengths, and that length picks the esito given to the Informazioni panel.
        Integer lunghRecord = new Integer (this.importaArchEst.getElaboraRecord().getCalcolaLunghezzaPosizione().elementAt(indice.intValue()-1).toString());
        Vector parametri = new Vector();
        parametri.addElement("Informazioni");
        // The study summary is taken by the table row index directly, not through column 8.
        parametri.addElement(this.importaArchEst.getElaboraRecord().getConsuntivoStudi().elementAt(indiceRiga));
        parametri.addElement(this.importaArchEst.getFornituraset().getEsito(lunghRecord.longValue(),this.formattaPath()));
        // A separate InformazioniCtrl builds the panel; only its pannelloAttivo is kept and added
        // into this form.
        Controller ctrl = new InformazioniCtrl(owner);
        ctrl.estraiDati(parametri);
        this.frmFornitura.addJPInformazioni(ctrl.pannelloAttivo);

    }
     //controlla le scelte effettuate dall'utente
    public boolean controllaScelteUtente(String fornitura,boolean elab,boolean mem){

        // Checks run in order and the first failure shows its message and returns false. Only a
        // single space counts as blank here: an empty string passes and then fails the separator
        // check.
        if(fornitura == null || fornitura.equals(" ")){
            vetMessaggioErrore.addElement("I");
            vetMessaggioErrore.addElement("Selezionare file");
            messaggio.lanciaMessaggio(owner.getFinestra(), vetMessaggioErrore);
            vetMessaggioErrore.removeAllElements();
            return false;
        }else{

            // A bare file name without File.separator is refused, since formattaPath needs a
            // directory part.
            if(fornitura.lastIndexOf(File.separator) == -1){
                vetMessaggioErrore.addElement("I");
                vetMessaggioErrore.addElement("Inserire il percorso completo del file.");
                messaggio.lanciaMessaggio(owner.getFinestra(), vetMessaggioErrore);
                vetMessaggioErrore.removeAllElements();
                return false;
            }else{

                File fileOpen = new File(fornitura);
                if(!fileOpen.exists()){
                    vetMessaggioErrore.addElement("I");
                    vetMessaggioErrore.addElement("Il file selezionato e' inesistente");
                    messaggio.lanciaMessaggio(owner.getFinestra(), vetMessaggioErrore);
                    vetMessaggioErrore.removeAllElements();
                    return false;
                }else{
                    // A directory gets the same message as a missing file.
                    if(fileOpen.isDirectory()){
                        vetMessaggioErrore.addElement("I");
                        vetMessaggioErrore.addElement("Il file selezionato e' inesistente");
                        messaggio.lanciaMessaggio(owner.getFinestra(), vetMessaggioErrore);
                        vetMessaggioErrore.removeAllElements();
                        return false;
                    }else{

                        // At least one of the elab and mem flags must be true.
                        if(!mem  && !elab){
                            vetMessaggioErrore.addElement("I");
                            vetMessaggioErrore.addElement("Almeno una delle due funzioni 'Elabora' o 'Memorizza' deve essere selezionata");
                            messaggio.lanciaMessaggio(owner.getFinestra(), vetMessaggioErrore);
                            vetMessaggioErrore.removeAllElements();
                            return false;
                        }else{
                            return true;
                        }
                    }
                }
            }
        }

    }

    public boolean estraiDati(Vector parametri){

        //il valore false segnala che qualcosa e' andato storto e che il controller
        //non puo' essere aggiunto

        this.fileMacchine = new MacchinaSet();
        // Returns true only once the FrmFornitura panel is built; the other paths return false.
        boolean esito=false; //indica lo stato dell'operazione
        int type =1;
        String msg = new String();
        // Message objects are created here and later reused by controllaScelteUtente and
        // stateChanged.
        this.messaggio = new Messaggio();
        vetMessaggioErrore = new Vector();
        //1 prima chiama APRI se l'esito e' positivo
        esito=this.fileMacchine.operazioneFileMacchine(3,null);
        if(!esito){
            this.messaggio.lanciaMessaggio(owner.getFinestra(),this.fileMacchine.getMessaggiErrore());
            return false;
        }else{
            //Viene visualizzata la finestra attraverso cui effettuare la scelta del file
            this.scegliArchivio();

            // A null or blank selection ends with false, including when scegliArchivio caught an
            // exception.
            if(this.fileFornitura!= null && !this.fileFornitura.trim().equals("")){
                //se viene specificato il file da elaborare
                //estrae il path della directory dal filepath completo
                String filePath=this.formattaPath();
                esito=this.fileMacchine.apriWinFornitura(filePath);
                if(!esito){
                    // A failure that leaves no MacchinaSet messages gets a fixed notice instead.
                    if(this.fileMacchine.getMessaggiErrore().isEmpty()){
                        vetMessaggioErrore.addElement("I");
                        vetMessaggioErrore.addElement("Visualizzazione pannello archivi in corso");
                        messaggio.lanciaMessaggio(owner.getFinestra(), vetMessaggioErrore);
                        vetMessaggioErrore.removeAllElements();
                    }else{
                        this.messaggio.lanciaMessaggio(owner.getFinestra(),this.fileMacchine.getMessaggiErrore());
                    }
                    return false;
                }else{
                    //se il nome specificato è valido....prosegue
                    this.fileMacchine.registraUtente(3,null);
                    //dopo la registrazione elaborazione dati
                    vetMessaggioErrore.addElement("Q");
                    vetMessaggioErrore.addElement("Attenzione il completamento dell'operazione potrebbe impiegare diversi minuti. Si desidera continuare?");
                    int scelta=this.messaggio.lanciaMessaggio(owner.getFinestra(), vetMessaggioErrore);
                    // An answer of 1 is treated as declining: the operation and the window are
                    // closed before returning false.
                    if(scelta == 1){
                        vetMessaggioErrore.removeAllElements();
                        this.fileMacchine.chiudiOperazione();
                        //se si sceglie di non proseguire la fornitura viene chiusa
                        this.fileMacchine.chiudiWinFornitura(filePath);
                        return false;
                    }else{
                        /*l'elaborazione passa attraverso un thread*/

                        StatoElaborazione status = new StatoElaborazione(type);
                        // The dialog runs on its own thread while importaArchEst does the work
                        // with the same status object.
                        FrmStatoElaborazione fseElaborazioneFornitura = new FrmStatoElaborazione(owner.getFinestra(), true, status);
                        fseElaborazioneFornitura.getAccessibleContext().setAccessibleName("Form Stato Elaborazione");
                        fseElaborazioneFornitura.getAccessibleContext().setAccessibleDescription("Form Finestra Di Dialogo Stato Elaborazione");
                        Thread frm = new Thread(fseElaborazioneFornitura);
                        this.importaArchEst = new Fornitura(status, this.fileFornitura,this.sceltaFile.getElab(), this.sceltaFile.getMemo());
                        //Controller deve fermarsi finche non viene restituito il valore corretto quindi la gestione e' implementata come
                        //in una macchina a stati (2 = concluso, 4 = errore)
                        while (status.getStato() != 2 && status.getStato() != 4) {
                            if(!importaArchEst.isAlive()){
                                this.importaArchEst.start();
                            }
                            if(!frm.isAlive()){
                                frm.start();
                            }
                            fseElaborazioneFornitura.show();
                        }

                        /*caso stato errore*/
                        if(status.getStato() == 4){
                            // On error, messages are shown only if the import left some, while the
                            // operation and window are closed in this branch whatever the
                            // messages.
                            if(!importaArchEst.getMessaggiErrore().isEmpty()){
                                this.messaggio.lanciaMessaggio(owner.getFinestra(), this.importaArchEst.getMessaggiErrore());
                            }
                            this.fileMacchine.chiudiOperazione();
                            this.fileMacchine.chiudiWinFornitura(filePath);
                            return false;
                        }else{
                            /*caso stato concluso*/
                            if(status.getStato() == 2){
                                if(!this.importaArchEst.getMessaggiErrore().isEmpty()){
                                    this.messaggio.lanciaMessaggio(owner.getFinestra(), this.importaArchEst.getMessaggiErrore());
                                }
                                // An import that finishes with no studies is handled like a
                                // failure, closing operation and window.
                                if(this.importaArchEst.getElaboraRecord().getConsuntivoStudi().isEmpty()){
                                    vetMessaggioErrore.addElement("E");
                                    vetMessaggioErrore.addElement("Attenzione non ci sono dati relativi a posizioni da caricare in tabella");
                                    this.messaggio.lanciaMessaggio(owner.getFinestra(), vetMessaggioErrore);
                                    vetMessaggioErrore.removeAllElements();
                                    this.fileMacchine.chiudiOperazione();
                                    this.fileMacchine.chiudiWinFornitura(filePath);
                                    return false;
                                }else{
                                    //carica il pannello contenente gli studi
                                    pannelloAttivo = new FrmFornitura(this.importaArchEst.getElaboraRecord().getConsuntivoStudi(),this.importaArchEst.getElaboraRecord().arrayDatiRiepilogo());
                                    // frmFornitura keeps a typed reference to the same panel for
                                    // the other methods.
                                    frmFornitura = (FrmFornitura) pannelloAttivo;
                                    frmFornitura.getAccessibleContext().setAccessibleName("Form Fornitura");
                                    frmFornitura.getAccessibleContext().setAccessibleDescription("Form Fornitura");
                                    // Double clicks on the table go through mouseClick to the Apri
                                    // command.
                                    frmFornitura.getTabellaEsterna().getTabellaEsterno().addMouseListener(new MouseAdapter(){

                                        public void mouseClicked(MouseEvent e){
                                            mouseClick(e);
                                        }
                                    });
                                    // Aggiunta del listener all'oggetto JTabbedPane
                                    frmFornitura.getTabbed().addChangeListener(this);
                                    //formalizza la chiusura definitiva dell'operazione sulle macchine
                                    this.fileMacchine.chiudiOperazione();
                                }
                            }
                        }
                    }
                }
            }else{
                return false;
            }
        }
        return true;
    }
    //restituisce il percorso della directory del file selezionato,
    //comprensivo del separatore finale
    private String formattaPath(){

        String separatore = System.getProperty("file.separator");
        String percorso = new String();
        String nomeFornitura = new String();
        int lunghezzaRigaFile =0;
        int contatore=0;
        // Tokens are the path parts between separators; the lengths of all but the last are summed
        // and numToken-1 adds the separators back. With separator \, C:\dir\f.txt gives tokens C:,
        // dir, f.txt, sum 5 and substring(0,7) = C:\dir\.
        StringTokenizer filtro = new StringTokenizer(fileFornitura,separatore);
        int numToken=filtro.countTokens();
        while(contatore <= numToken-2){
            percorso=filtro.nextToken();
            lunghezzaRigaFile+=percorso.length();
            contatore++;
        }
        //se il percorso inizia con il separatore (directory principale su Unix)
        //si conta anche il separatore iniziale
        if(fileFornitura.startsWith(separatore)){
            // Example: /home/f.txt gives tokens home and f.txt, sum 4; numToken becomes 3, so
            // substring(0,6) = /home/.
            numToken++;
        }
        nomeFornitura = fileFornitura.substring(0,lunghezzaRigaFile+numToken-1);
        return nomeFornitura;
    }
    /**
     * Restituisce l'owner.
     * @return l'owner.
     */
    public MainCtrl getOwner() {
        return owner;
    }
    protected String[] menuItemsDaAttivare() {
      
        // These match the three commands actionPerformed handles.
        String[] vettoreMenu = {"JMenuItemApri","JMenuItemStampa","JMenuItemChiudi"};
        return vettoreMenu;
    }
    private void mouseClick(MouseEvent evt){
        // Only a left-button click with a count above 1 opens the position.
        if(SwingUtilities.isLeftMouseButton(evt)){
            if(evt.getClickCount()>1){
                actionPerformed(new ActionEvent(this,0,"Apri"));
            }
        }
    }

    //Richiama la finestra di dialogo e restituisce il file selezionato
    private void scegliArchivio(){
        
        try {
            // SceltaFile receives this controller; on any exception fileFornitura keeps its
            // previous value, which estraiDati then checks.
            sceltaFile =  new SceltaFile(this);
            fileFornitura = sceltaFile.getFileSelezionato();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void stampa() {

        // The PDF goes to a fixed name in the IConst folder under the working directory, so every
        // print writes to fornitura.pdf.
        File output = new File(System.getProperty("user.dir")+File.separator+IConst.ALVIREX_STAMPE+File.separator+"fornitura"+".pdf");
        RptLibro libro = new RptLibro(output, owner.getFinestra());
        try {
            ((FrmFornitura) pannelloAttivo).stampa(libro);
            libro.stampa();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Invocato quando lo stato e' cambiato nel JTabbedPane.
     * @param e un oggetto contenente l'interfaccia <code>ChangeEvent</code>.
     */
    public void stateChanged(ChangeEvent e) {

        // Runs on every tab change, including the reset to tab 0 below.
        JTabbedPane tb = (JTabbedPane) e.getSource();
        //setta il nome del tab
        tb.getAccessibleContext().setAccessibleName("Pannello a tab");
        tb.getAccessibleContext().setAccessibleDescription("Pannello a tab");
        // Controllo su quale tab e' selezionato
        if (tb.getSelectedIndex() == 1) {

            JTable tabellaEsterna = this.frmFornitura.getTabellaEsterna().getTabellaEsterno();
            //setta il nome della tabella
            tabellaEsterna.getAccessibleContext().setAccessibleName("Tabella");
            tabellaEsterna.getAccessibleContext().setAccessibleDescription("Tabella");
            // Only the first selected row is used; -1 remains when nothing is selected.
            int [] index = {-1};
            int indiceRiga=-1;
            if(tabellaEsterna.getSelectedRowCount() > 0){
                index=tabellaEsterna.getSelectedRows();
                indiceRiga=index[0];
            }
            if(indiceRiga==-1){
                vetMessaggioErrore.addElement("I");
                vetMessaggioErrore.addElement("Non e' stata selezionata nessuna posizione.");
                messaggio.lanciaMessaggio(owner.getFinestra(), vetMessaggioErrore);
                vetMessaggioErrore.removeAllElements();
                // Switching back to tab 0 fires stateChanged again, which takes the last branch
                // and clears the Informazioni panel.
                tb.setSelectedIndex(0);
            }else{
                //lancia il pannello Informazioni...
                this.caricaPannelloInformazioni(indiceRiga);
            }
        }else{
            if(tb.getSelectedIndex() == 2){
                //lancia il pannello Esito...
                this.caricaPannelloEsito();
            }else{
                    // Any tab other than 1 and 2 clears the Informazioni panel, so it is rebuilt
                    // from the current selection each time tab 1 opens.
                    this.frmFornitura.getJPInformazioni().removeAll();
            }
        }
        // Evidenziazione del tab selezionato
        for (int i = 0; i < tb.getTabCount(); i++) {
            //tutte le tab non selezionate di colore default
            if (i != tb.getSelectedIndex()) {
                // Runs after the branches, so the colors also follow a reset to tab 0.
                tb.setBackgroundAt(i, IConstGraphics.TABBED_DEFAULT_COLOR);
            } else {
                //la tab selezionata con il colore di selezione
                tb.setBackgroundAt(i, IConstGraphics.TABBED_SELECTED_COLOR);
            }
        }
    }
}
