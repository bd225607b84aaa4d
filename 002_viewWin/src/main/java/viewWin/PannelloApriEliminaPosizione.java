/*
 * Builds the Swing panel used to search saved positions and then open, delete or transfer one,
 * with the mode fixed by the title given to the constructor. The constructor sets the mode and the
 * model, initialize lays out the search fields, the Cerca button and the action buttons, and
 * caricaRicercaPanel fills the filter combo boxes from the stored positions. Results arrive later
 * through setDati, which reorders their columns and adds the list panel into the grid row left
 * free for it. A selection in that list enables the action button, and setApriPosizioneModel
 * rebuilds a model from one chosen row. stampa writes the current list to a PDF whose title is
 * built from the active filters.
 */
package viewWin;

import common.IConst;

import controller.PannelloApriEliminaPosizioneUI;
import controller.PannelloSceltaPosizioneUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import modelEntity.PosizioneSet;
import modelEntity.RigaPosizioneSet;

import modelSession.ApriPosizioneModel;

import view.IConstGraphics;

import viewReport.RptLibro;
import viewReport.RptPagina;
import viewReport.RptTesto;

public class PannelloApriEliminaPosizione extends JPanel implements ListSelectionListener
{
    /**
     * Panel modes, held in tipoPannello; they pick the action button's icon and command and decide
     * which positions the filters offer.
     */
    public static final int APRI = 0;
    public static final int ELIMINA = 1;
    public static final int TRASFERISCI = 2;                
    /**
     * Column indexes into risultati, as arranged by setDati; index 4 is not filled there.
     */
    public static final int COLONNA_CODICEFISCALE = 0;
    public static final int COLONNA_CODICEATTIVITA = 1;         
    public static final int COLONNA_PROGRESSIVO = 2;
    public static final int COLONNA_ANNO = 3;
    public static final int COLONNA_DENOMINAZIONE = 4;
    public static final int COLONNA_CODICESTUDIO = 5;
    /**
     * Key returned by getUIClassID; UIManager maps it to the delegate class registered in the
     * static block.
     */
    private static final String uiClassID = "PannelloApriEliminaPosizioneUI";
    private int tipoPannello;
    private GridBagLayout gbl;
    private GridBagConstraints gbc;
    private JComboBox codFiscPI, codAtt, studio, congruita, marginalita;
    private JButton cercaButton, actionButton, annullaButton;
    private PannelloListaPosizioni panListaRisultati;
    private String titoloPanel;
    private String[][] risultati;
    /**
     * Replaced wholesale by setApriPosizioneModel, so callers should read it through
     * getApriPosizioneModel after a selection rather than keep an earlier reference.
     */
    protected ApriPosizioneModel apriEliminaModel = null;    
    private JComponent componentSelezione = null;
    /**
     * May be null, as in main.
     */
    private FrmApriEliminaPosizione owner;
    
    /**
     * Registering the key before any instance exists lets UIManager.getUI in updateUI find the
     * delegate class for this panel.
     */
    static
    {
        // .. registro la classe specifica !!!
        UIManager.put("PannelloApriEliminaPosizioneUI", "controller.PannelloApriEliminaPosizioneUI");    
    }
    /**
     * Creates the panel in the mode named by titolo and builds its contents; the UI delegate is
     * installed only after every component exists.
     */
    PannelloApriEliminaPosizione(String titolo, FrmApriEliminaPosizione owner)
    {
        PannelloApriEliminaPosizione.this.setOwner(owner);
        // The match ignores case, and any title other than Apri or Elimina falls through to
        // TRASFERISCI.
        if (titolo.equalsIgnoreCase("Apri"))
            tipoPannello = APRI;
        else if (titolo.equalsIgnoreCase("Elimina"))
            tipoPannello = ELIMINA;
        else 
            tipoPannello = TRASFERISCI;            
        apriEliminaModel = new ApriPosizioneModel();   
        // Only the transfer mode narrows the model to transferable positions before it is stored.
        if(tipoPannello == TRASFERISCI)
            apriEliminaModel.selezionaPosizioniTrasferibili();
        setModel(apriEliminaModel);        
        initialize();
        updateUI();
    }
    /**
     * The same GridBagLayout and GridBagConstraints are shared by the search panel, the button
     * panel and this panel; GridBagLayout keeps its own copy of the constraints for each add, so
     * changing gbc between adds is allowed, and setDati reuses gbc later.
     */
    void initialize()
    {
        // Creo il layout del panel
        gbl = new GridBagLayout();
        gbc = new GridBagConstraints();
        setLayout(gbl);  
        JPanel panRicerca = new JPanel(); 
        
        panRicerca.setLayout(gbl); 
        panRicerca.setBorder(new TitledBorder("Campi di ricerca"));
        JLabel labCodFiscPI = new JLabel("Codice fiscale / Partita IVA : ");
        JLabel labCodAtt = new JLabel("Codice attività : ");
        JLabel labStudio = new JLabel("Studio : ");
        JLabel labConguita = new JLabel("Congruità : ");   
        JLabel labMarginalita = new JLabel("Marginalità : ");   
        codFiscPI = new JComboBox();
        codAtt = new JComboBox();
        studio = new JComboBox();
        congruita = new JComboBox();
        marginalita = new JComboBox();  
        // The marginality filter is created and filled but hidden, and GridBagLayout leaves no
        // space for invisible components.
        labMarginalita.setVisible(false);
        marginalita.setVisible(false);
        int i = 0;
        // Runs only after all five combo boxes exist, because it clears and fills them.
        caricaRicercaPanel();
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridx = 0;
        gbc.gridy = i;
        gbc.ipadx = 0;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(2,2,2,2);
        panRicerca.add(labCodFiscPI,gbc);
        // Each field sits in column 1 on the same row as its label; gridy = i++ closes the row, so
        // the five fields take rows 0 to 4 and Cerca goes on row 5.
        gbc.gridx = 1;
        gbc.gridy = i++;
        gbc.ipadx = 4;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        panRicerca.add(codFiscPI, gbc);
        gbc.gridx = 0;
        gbc.gridy = i;
        gbc.ipadx = 0;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;        
        gbc.fill = GridBagConstraints.NONE;
        panRicerca.add(labCodAtt, gbc);
        gbc.gridx = 1;
        gbc.gridy = i++;
        gbc.ipadx = 4;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        panRicerca.add(codAtt, gbc);
        gbc.gridx = 0;
        gbc.gridy = i;
        gbc.ipadx = 0;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        panRicerca.add(labStudio, gbc);
        gbc.gridx = 1;
        gbc.gridy = i++;
        gbc.ipadx = 4;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        panRicerca.add(studio, gbc);
        gbc.gridx = 0;
        gbc.gridy = i;
        gbc.ipadx = 0;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        panRicerca.add(labConguita, gbc);
        gbc.gridx = 1;
        gbc.gridy = i++;
        gbc.ipadx = 4;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        panRicerca.add(congruita, gbc);
        gbc.gridx = 0;
        gbc.gridy = i;
        gbc.ipadx = 0;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;        
        gbc.fill = GridBagConstraints.NONE;
        panRicerca.add(labMarginalita, gbc);
        gbc.gridx = 1;
        gbc.gridy = i++;
        gbc.ipadx = 4;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        panRicerca.add(marginalita, gbc);        
        
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.gridx = 1;
        gbc.gridy = i++;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        panRicerca.add(getCercaButton(),gbc);
        // The results list is created here but not yet added; setDati places it once data arrives.
        panListaRisultati = getPanListaRisultati();
        JPanel panButton = new JPanel();
        panButton.setLayout(gbl);
        // Action button on the left and Annulla on the right, sharing row 0 of the button panel.
        gbc.anchor = GridBagConstraints.NORTHEAST;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;      
        gbc.insets = new Insets(2,2,2,2);
        gbc.fill = GridBagConstraints.NONE;
        panButton.add(getActionButton(),gbc);
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;       
        gbc.insets = new Insets(2,2,2,2);
        gbc.fill = GridBagConstraints.NONE;
        panButton.add(getAnnullaButton(),gbc); 
        // In this panel the search box takes row 0 and, since iPan is 1 after that, the buttons
        // take row 3, leaving row 2 for the results list and row 1 empty.
        int iPan = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridx = 0;
        gbc.gridy = iPan++;        
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(1,1,1,1);
        gbc.fill = GridBagConstraints.BOTH;
        add(panRicerca,gbc);
        gbc.anchor = GridBagConstraints.NORTHEAST;
        gbc.gridx = 0;
        gbc.gridy = (iPan + 2);        
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(1,1,1,1);
        gbc.fill = GridBagConstraints.NONE;
        add(panButton,gbc);
    }
    /**
     * Built lazily so setDati, stampa and getIndiciSelezionati can call it before or after
     * initialize; it receives this panel and the current mode.
     */
    public PannelloListaPosizioni getPanListaRisultati(){
        if (panListaRisultati == null) {
            panListaRisultati = new PannelloListaPosizioni(this, tipoPannello);
        }
        return panListaRisultati;
    }
    private JPanel getLabel(String aText, Color aSfondo)
    {
        JPanel pan = new JPanel();
        pan.setBackground(aSfondo);
        pan.add( new JLabel(aText));
        return pan;
    }
    public void setTitoloPanel(String aTitolo)
    {
        titoloPanel = aTitolo;
    }
    public String getTitoloPanel()
    {
        return titoloPanel;
    }
    public ApriPosizioneModel getApriPosizioneModel()
    {
        return this.apriEliminaModel;
    }
    /**
     * Created once through createComponentSelezione, but the background colour is set again on
     * every call.
     */
    public JComponent getComponentSelezione()
    {
        if ( componentSelezione == null )
        {
            componentSelezione = createComponentSelezione();
        }
        componentSelezione.setBackground(IConstGraphics.GRIGIO_FINESTRE);
        return componentSelezione;
    }
    
    protected JComponent createComponentSelezione()
    {
        return new FrmAlbero();
    }
    /**
     * Prints the throwable and its stack trace to standard output and does not rethrow.
     */
    private void handleException ( Throwable q)
    {
        System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
        q.printStackTrace( System.out );
    }
    public void setModel( ApriPosizioneModel m )
    {
        this.apriEliminaModel = m;
    }    
    public String getUIClassID()
    {
        return uiClassID;
    }
    /**
     * Overload taking the selection panel delegate type; updateUI's cast result is passed here,
     * and it forwards to JPanel.setUI.
     */
    public void setUI( PannelloSceltaPosizioneUI ui )
    {
        super.setUI( ui );
    }
    /**
     * Looks up the delegate registered for uiClassID and installs it; the cast fails at run time
     * if the registered class is not PannelloApriEliminaPosizioneUI.
     */
    public void updateUI()
    {
        setUI( (PannelloApriEliminaPosizioneUI)UIManager.getUI( this ) );
    }
    /**
     * Input rows must have at least five columns, in the order fiscal code, year, activity code,
     * study code, progressive number; for example, input column 2 (activity code) goes to
     * COLONNA_CODICEATTIVITA and input column 1 (year) goes to COLONNA_ANNO.
     */
    public void setDati( String[][] aDati )
    {
        risultati = new String[aDati.length][6];
        for ( int i=0; i<aDati.length; i++ )
        {
            risultati[i][0] = aDati[i][0];
            risultati[i][1] = aDati[i][2];
            risultati[i][2] = aDati[i][4];
            risultati[i][5] = aDati[i][3];
            risultati[i][3] = aDati[i][1];
            
        }
        // The reordered array is kept in risultati so that setApriPosizioneModel and getRisultati
        // work on the same layout the list shows.
        getPanListaRisultati().setDati(risultati);
        // Relies on gbc already set up by initialize; weighty 1.0 lets the list take the spare
        // vertical space in row 2.
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.insets = new Insets(1,1,1,1);
        gbc.fill = GridBagConstraints.BOTH;
        // Adding a component that is already a child removes it first, so calling setDati again
        // still leaves one list panel; validate then lays the panel out again.
        add(getPanListaRisultati(), gbc);
        validate();     
    }
    /**
     * Rebuilds every filter from scratch; each combo starts with an empty entry that means no
     * filter, which formattaTitoloStampaElenchi also reads that way.
     */
    public void caricaRicercaPanel(){
        codFiscPI.removeAllItems();
        codAtt.removeAllItems();
        studio.removeAllItems();        
        congruita.removeAllItems();     
        marginalita.removeAllItems();
        codFiscPI.addItem("");
        codAtt.addItem("");
        studio.addItem("");
        marginalita.addItem("");
        congruita.addItem("");                
        congruita.addItem("Posizioni congrue");        
        congruita.addItem("Posizioni non congrue");  
        congruita.addItem("Posizioni non calcolate");
        marginalita.addItem("Posizioni entro i limiti di marginalità");        
        marginalita.addItem("Posizioni fuori dai limiti di marginalità");
        
        // Only positions whose deletion flag is "0" count; in transfer mode their transfer flag
        // must also be "0".
        Vector vettPos = new PosizioneSet().getDocumenti();
        if (vettPos!=null && vettPos.size() > 0){
            // TreeSets drop duplicates and sort, so codes B, A, B end up in the combo as the empty
            // entry followed by A and B.
            TreeSet<String> tsCodFisc = new TreeSet<String>();
            TreeSet<String> tsCodStudio = new TreeSet<String>();
            TreeSet<String> tsCodAtt = new TreeSet<String>();
            for (int i=0; i<vettPos.size(); i++){
                RigaPosizioneSet pos = (RigaPosizioneSet)vettPos.elementAt(i);
                if (pos.getFlagEliminato().equalsIgnoreCase("0")){
                    if((this.tipoPannello != TRASFERISCI) || (pos.getFlagTrasferito().equalsIgnoreCase("0"))){
                        tsCodFisc.add(pos.getCodFiscale());
                        tsCodStudio.add(pos.getCodStudio());
                        tsCodAtt.add(pos.getCodiceAttivita());
                    }
                }
            }
            if (!tsCodFisc.isEmpty()){
                // Takes the smallest code each pass until first and last are the same single
                // element, then adds that last one; the emptiness check above keeps first from
                // being called on an empty set.
                while(tsCodFisc.first()!=tsCodFisc.last()){
                    codFiscPI.addItem(tsCodFisc.first());
                    tsCodFisc.remove(tsCodFisc.first());
                }
                codFiscPI.addItem(tsCodFisc.first());
            }
            if (!tsCodAtt.isEmpty()){
                while((tsCodAtt.first()!=tsCodAtt.last()) && (!tsCodAtt.isEmpty())){
                    codAtt.addItem(tsCodAtt.first());
                    tsCodAtt.remove(tsCodAtt.first());
                }
                codAtt.addItem(tsCodAtt.first());
            }
            if (!tsCodStudio.isEmpty()){                
                while((tsCodStudio.first()!=tsCodStudio.last()) && (!tsCodStudio.isEmpty())){
                    studio.addItem(tsCodStudio.first());
                    tsCodStudio.remove(tsCodStudio.first());
                }
                if (!tsCodStudio.isEmpty())
                    studio.addItem(tsCodStudio.first());
            }
        }        
    }    
    /**
     * Stand-alone launcher that shows the panel in Elimina mode with no owner frame, inside a
     * scroll pane, on the event dispatch thread.
     */
    public static void main(String[] args)
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                PannelloApriEliminaPosizione panel = new PannelloApriEliminaPosizione("Elimina", null);
                frame.add(new JScrollPane(panel));
                frame.pack();
                frame.setVisible(true);
            }
        });
        
    }
    /**
     * Built once; the label, icons and action command depend on tipoPannello, so the mode must be
     * set before the first call, as the constructor does through initialize.
     */
    public JButton getActionButton(){
        if (actionButton == null) {
            actionButton = new JButton();
            String nomeBot = "";
            String toolBot = "";
            String imageBot = "";
            String topics = "";
            String stringaAction = "";
            switch(this.tipoPannello){
                case APRI:                
                    nomeBot = "Apri";
                    toolBot = "Apri";
                    imageBot = IConst.ICONA_APRIMODIFICA;
                    topics = IConst.ICONA_APRIMODIFICA_ROLL;
                    stringaAction = "APRI";
                    break;
                case ELIMINA:
                    nomeBot = "Elimina";
                    toolBot = "Elimina";                    
                    imageBot = IConst.ICONA_ELIMINA_P;
                    topics = IConst.ICONA_ELIMINA_ROLL;
                    stringaAction = "ELIMINA";
                    break;
                case TRASFERISCI:
                    nomeBot = "Pulsante Trasferimento";
                    toolBot = "Trasferimento";                    
                    imageBot = IConst.ICONA_TRASFERISCI;
                    topics = IConst.ICONA_TRASFERISCI_ROLL;
                    stringaAction = "TRASFERISCI";
                    break;                    
            }
            actionButton.getAccessibleContext().setAccessibleName(nomeBot);
            actionButton.getAccessibleContext().setAccessibleDescription(toolBot);
            actionButton.setIcon(new ImageIcon(imageBot));
            actionButton.setRolloverIcon(new ImageIcon(topics));
            actionButton.setSize(new Dimension(130,35));;
            actionButton.setBorder(null);
            actionButton.setLocation(30,10);               
            // Starts disabled; valueChanged enables it when a row is selected in the open mode.
            actionButton.setEnabled(false);
            // The command string tells whoever listens to the button which of the three operations
            // to run.
            actionButton.setActionCommand(stringaAction);
        }
        return actionButton;
    }
    public JButton getAnnullaButton(){
        if (annullaButton == null) {
            annullaButton = new JButton();
            annullaButton.getAccessibleContext().setAccessibleName("Annulla");
            annullaButton.getAccessibleContext().setAccessibleDescription("Annulla");
            annullaButton.setIcon(new ImageIcon(IConst.ICONA_ANNULLARE));
            annullaButton.setRolloverIcon(new ImageIcon(IConst.ICONA_ANNULLARE_ROLL));
            annullaButton.setSize(new Dimension(130,35));;
            annullaButton.setBorder(null);
            annullaButton.setLocation(30,10);               
            annullaButton.setEnabled(true);
            // Always enabled, unlike the action button.
            annullaButton.setActionCommand("annulla");
        }
        return annullaButton;
    }
    public JButton getCercaButton(){
        if (cercaButton == null) {
            cercaButton = new JButton("Cerca");
            cercaButton.setActionCommand("cerca");
        }
        return cercaButton;
    }
    public Vector getIndiciSelezionati(){
        return getPanListaRisultati().getIndiciSelezionati();
    }
    public String[][] getRisultati(){
        return this.risultati;
    }
    public JComboBox getCodFiscPI() {
        return codFiscPI;
    }
    public JComboBox getCodAtt() {
        return codAtt;
    }
    public JComboBox getStudio() {
        return studio;
    }
    public JComboBox getCongruita() {
        return congruita;
    }
    public JComboBox getMarginalita() {
        return marginalita;
    }    

    /**
     * indiceModel is a row of risultati; the row is packed back into the five-column input order
     * that setDati reads, with the study code left empty, and a new model is built from it.
     */
    public void setApriPosizioneModel(int indiceModel){
        String[][] dati =  new String[1][5];
        dati[0][0] = this.risultati[indiceModel][0];
        dati[0][1] = this.risultati[indiceModel][3];
        dati[0][2] = this.risultati[indiceModel][1];
        dati[0][3] = "";
        dati[0][4] = this.risultati[indiceModel][2];

        this.apriEliminaModel = new ApriPosizioneModel(dati);
    }
    /**
     * A selection enables the action button only for the open panel; the other modes do not change
     * it here.
     */
    public void valueChanged(ListSelectionEvent e){
        if (tipoPannello == APRI)
            actionButton.setEnabled(true);
    }
    public void setOwner(FrmApriEliminaPosizione owner){
        this.owner = owner;
    }
    public FrmApriEliminaPosizione getOwner(){
        return this.owner;
    }    
    
    /**
     * Returns false without printing when the sorted result table has no rows, and true otherwise,
     * including when printing throws.
     */
    public boolean stampa()
    {
        // devo stampare !!!
        if (getPanListaRisultati().getTabellaRisultatiSorter().getRowCount() > 0)
        {
            try
            {
                // The PDF always goes to liste.pdf in the print folder under the working
                // directory.
                File file = new File(  System.getProperty("user.dir") + File.separator + 
                        IConst.ALVIREX_STAMPE + File.separator + "liste" + ".pdf" );
                RptLibro libro = new RptLibro(file,this);
                // The page size comes from the book's page dimensions and the current size of this
                // panel.
                RptPagina pagina = new RptPagina(libro.getDimensioniPagina(),this.getSize());
                RptTesto testo = new RptTesto();
                // The list's title label first sets up the text object, and then its content is
                // set to the filter summary, placed at (20, 20).
                getPanListaRisultati().getJLabelTitolo().stampa(testo);
                testo.setTesto(formattaTitoloStampaElenchi());
                testo.setX(20);
                testo.setY(20);
                pagina.aggiungiTesto(testo);
                getPanListaRisultati().stampa(pagina);
                libro.aggiungiPagina(pagina);
                libro.stampa();
            }
            catch ( Throwable q)
            {
                q.printStackTrace();
            }            
            return true;
        }    
        else
            return false;        
    }
    /**
     * Joins the chosen activity code, fiscal code, study and congruity after the fixed prefix with
     * no separator; marginality is not read. With only "Posizioni congrue" chosen, the result is
     * "Elenco posizioni - posizioni congrue"; with no filter, it is "Elenco posizioni - tutte le
     * posizioni".
     */
    private String formattaTitoloStampaElenchi(){
        String stampa = "Elenco posizioni - ";
        boolean nessunaScelta = true;
        // The empty first entry from caricaRicercaPanel means an item is selected here, so
        // getSelectedItem has a value to compare.
        String codAtt = (String)this.codAtt.getSelectedItem();
        if (!codAtt.equals("")){
            stampa += "Cod.Att.: " + codAtt;
            nessunaScelta = false;
        }
        String codFiscPI = (String)this.codFiscPI.getSelectedItem();
        if (!codFiscPI.equals("")){
            stampa += "C.F.: " + codFiscPI;
            nessunaScelta = false;
        }
        String studio = (String)this.studio.getSelectedItem();
        if (!studio.equals("")){
            stampa += "Studio: " + studio;
            nessunaScelta = false;
        }
        String conguita = (String)this.congruita.getSelectedItem();
        if (!conguita.equals("")){
            stampa += conguita.toLowerCase();
            nessunaScelta = false;
        }
        if (nessunaScelta)
            stampa += "tutte le posizioni";
        return stampa;
    }
    
}
