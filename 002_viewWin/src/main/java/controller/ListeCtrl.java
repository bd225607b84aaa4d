/*
 * Holds the common logic of the position-list views, which vary only in the filter
 * (getFiltroListe) and in how the table is set up (impostaTabella). estraiDati loads every
 * position, asks the user through a dialog that is built once which subset to show, then turns the
 * chosen rows into twelve-cell table rows and puts them in a FrmListePannello. The same class
 * renders the table cells and prints the table to a PDF. datiTabella and dialog are cached on
 * first use, so each controller instance shows a single selection.
 */
package controller;

import jaldeTia.AlvirexTable;

import common.IConst;
import common.Messaggio;
import common.MetodiUtili;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import modelEntity.PosizioneSet;
import modelEntity.RigaFileGuida;
import modelEntity.RigaPosizioneSet;

import modelSession.AbstractFiltraListe;

import view.IConstGraphics;

import viewReport.RptLibro;

import viewWin.FrmListeDialog;
import viewWin.FrmListePannello;

/**
 * Qui viene descritto il controller delle liste
 */

public abstract class ListeCtrl extends Controller implements TableCellRenderer{
    
    /**
     * Column indexes; they follow the order of the names in getNomiColonne and of the cells added
     * in creaColonneTabella.
     */
    public static final int CHECK_BOX = 0;
    public static final int CODICE_FISCALE = 1;
    public static final int CODICE_ATTIVITA = 2;
    public static final int PROGRESSIVO = 3;
    public static final int ANNO_MODELLO = 4;
	public static final int CODICE_STUDIO = 5;
	public static final int DENOMINAZIONE = 6;
	public static final int IMPORTI = 7;
	public static final int RICAVO_DICHIARATO = 8;
	public static final int RICAVO_MINIMO = 9;
	public static final int RICAVO_PUNTUALE = 10;
	public static final int NOTE = 11; 
	
	protected Vector righeDocumento = null;
	private FrmListeDialog dialog = null;
    private Vector datiTabella = null; 
    protected String data = null; 
	
	public ListeCtrl(MainCtrl owner){
		super(owner);
	}

	protected void caricaElencoRiga(){
		righeDocumento = (new PosizioneSet()).getDocumenti();
		data = MetodiUtili.dataOraComplete(); 
	}
	
	/**
	 * Every output row has exactly twelve cells in CHECK_BOX to NOTE order. A flag value of "0"
	 * picks the first branch of each test. For an eliminated position, the four value cells become
	 * "-", "-", "-", "eliminato".
	 */
	protected Vector creaColonneTabella(Vector righe){
	
	 	Vector risultato = new Vector(); 
	 	
	 	for(int i=0;i<righe.size();i++){
	 	  Vector riga = new Vector(); 
	 	  RigaPosizioneSet set = (RigaPosizioneSet)righe.elementAt(i);
	 	  riga.addElement("");
		  riga.addElement(set.getCodFiscale()); 
		  riga.addElement(set.getCodiceAttivita());
		  riga.addElement(set.getProgressivo());
		  riga.addElement(set.getAnnomodello());
		  riga.addElement(set.getCodStudio());
		  String denominazione = set.getDenominazione();
		  if (denominazione == null || denominazione.length() == 0 || denominazione.equals(" ")){
		    riga.addElement("--"); 
		  }else{
		  	riga.addElement(denominazione);
		  }
		  if (set.getFlagEuro().equals("0")){
		  	riga.addElement("Migliaia di Lire");
		  }else{
		  	riga.addElement("Euro");
		  }
		  if(set.getFlagEliminato().equals("0")){
			  riga.addElement(set.getRicavoDichiarato());
			  // Minimum and point revenue appear only for computable positions: both appear when
			  // not congruous, only the minimum appears on the marginal path, and "--" fills the
			  // rest.
			  if(set.getFlagNonCalcolabile().equals("0")){
				  if(set.getFlagRichistaMarginale().equals("0")){ 
					  if(set.getFlagNonCongruo().equals("0")){
						  riga.addElement("--"); 
						  riga.addElement("--");
					  }else{
						  riga.addElement(set.getRicavoMinimo()); 
						  riga.addElement(set.getRicavoStimato());  
					  }
				  }else{
					  riga.addElement(set.getRicavoMinimo());
					  riga.addElement("--");  
				  }
			  }else{
				  riga.addElement("--"); 
				  riga.addElement("--");  
			  }		  
			  StringBuffer buffer = new StringBuffer(); 
			  if (set.getFlagTrasferito().equals("0")){
				  buffer.append("non trasferito");
			  }else{
				  buffer.append("trasferito");
			  }
			  if(set.getFlagNonCalcolabile().equals("0")){
				  if(set.getFlagRichistaMarginale().equals("0")){  
					  if(set.getFlagNonCongruo().equals("0")){
						  buffer.append(" - congruo");
					  }else{
						  buffer.append(" - non congruo");
					  }		
					  if(set.getFlagNonCoerente().equals("0")){
						  buffer.append(" - coerente");
					  }else{
						  buffer.append(" - non coerente");
					  }
				  }else{
					  if(set.getFlagMarginale().equals("0")){
						  buffer.append(" - al di fuori dei limiti di Marginalita'");
					  }else{
						  buffer.append(" - entro i limiti di Marginalita'");
					  }
				  }
			  }else{
				  buffer.append(" - non calcolato");
			  }
			  riga.addElement(buffer.toString()); 
		  }else{
			  riga.addElement("-"); 
			  riga.addElement("-"); 
			  riga.addElement("-"); 
			  riga.addElement("eliminato"); 
		  }
		  risultato.addElement(riga); 
		}
	 	
	 	return risultato;
	}
	
	/**
	 * With an activity code, filters righeDocumento rather than the righe argument; without one,
	 * returns all rows only when the chosen position equals the first entry of posizioni, and null
	 * in every other case.
	 */
	protected Vector creaRigheTabella(Vector righe, Vector posizioni, String posizione, String codiceAttivita){
		Vector risultato = null; 
		
		if(codiceAttivita != null){
			risultato = estraiPerCodiceAttivita(codiceAttivita);
		}else{
			if(posizione.equals((String)posizioni.elementAt(0))){
				risultato = righe;
			}
		}
		
		return risultato; 
		
	}
	
    protected boolean estraiDati(Vector param) {
		
		caricaElencoRiga();

		// An empty or missing list shows a message and returns false without ever building the
		// dialog.
		if(righeDocumento==null || righeDocumento.size()==0){
			Messaggio messaggio = new Messaggio(); 
			Vector riga = new Vector(); 
			riga.addElement(""); 
			riga.addElement("Non c'e' nessuna posizione da visualizzare!"); 
			messaggio.lanciaMessaggio(MainCtrl.getFinestra(),riga);
            return false; 
		}
		
		//CREA IL PANNELLO DI SCELTA POSIZIONE
		getDialog(); 
		// A button code of 1 aborts without creating the panel.
		if(dialog.getTastoPremuto() == 1){
			return false; 
		}
		
		pannelloAttivo = new FrmListePannello(getDatiTabella(), getNomiColonne(), getTestoLabel());
		pannelloAttivo.getAccessibleContext().setAccessibleName("Form Pannello Liste");
		pannelloAttivo.getAccessibleContext().setAccessibleDescription("Form Pannello Liste");		
		//IMPOSTA LA TABELLA ASSOCIATA AL PANNELLO
		impostaTabella(((FrmListePannello)pannelloAttivo).getTabellaEsterno());
		
		return true; 
		
    }
    
    protected Vector estraiPerCodiceAttivita(String codiceAttivita){
    	
    	// Elements are cast to RigaFileGuida here and to RigaPosizioneSet in creaColonneTabella,
    	// so righeDocumento must hold objects usable as both. Matching uses equals, so an exact
    	// code is required.
    	Vector risultato = new Vector(righeDocumento.size());
		for(int i=0;i<righeDocumento.size();i++){
			if(((RigaFileGuida)righeDocumento.elementAt(i)).getCodiceAttivita().equals(codiceAttivita)){
				risultato.addElement(righeDocumento.elementAt(i));
			}
		}
		return risultato;
    }
    
    protected Vector getDatiTabella(){
    	// A null result is not cached, so a later call rebuilds the rows from the dialog's current
    	// choice.
    	if(datiTabella == null){
    		Vector righe = creaRigheTabella(righeDocumento, getDialog().getPosizioni(), 
    				getDialog().getPosizione(), getDialog().getCodiceAttivita()); 
    		if(righe==null||righe.size()==0){
    			return null; 
    		}
    		datiTabella = creaColonneTabella(righe);
    	}
    	return datiTabella;
    }

    protected FrmListeDialog getDialog(){
    	// Built and shown only on the first call; after that, its stored choices are read back
    	// without asking the user again.
    	if(dialog == null){		
    		Object[][] listeScelta = getFiltroListe().getListeScelta();
    		dialog = new FrmListeDialog(MainCtrl.getFinestra(),
    				                          "Visualizzazione",this,
    				                          listeScelta);
    		dialog.getAccessibleContext().setAccessibleName("Dialog Posizioni");
    		dialog.getAccessibleContext().setAccessibleDescription("Dialog  scelta posizioni da visualizzare"); 
    		dialog.setLocationRelativeTo(MainCtrl.getFinestra()); 
    		dialog.show(); 
    	}
    	return dialog;
    }
    
	protected abstract AbstractFiltraListe getFiltroListe();
	
    protected Vector getNomiColonne(){
    	
    	Vector nomi = new Vector(); 
    	
    	nomi.addElement("   ");  
    	nomi.addElement("Codice Fiscale");
    	nomi.addElement("Codice Attivita'");
    	nomi.addElement("Progressivo");
    	nomi.addElement("Anno Modello");
    	nomi.addElement("Codice Studio");
    	nomi.addElement("Denominazione/Cognome-Nome");
    	nomi.addElement("Importi in");
    	nomi.addElement("Ricavo/Compenso Dichiarato");
    	nomi.addElement("Ricavo/Compenso Minimo");
    	nomi.addElement("Ricavo/Compenso Puntuale");
    	nomi.addElement("Note");
    	
		return nomi;  
    	
    }

    public Component getTableCellRendererComponent(JTable table, Object valore,
                                                   boolean selezionato, boolean focus,
                                                   int riga, int colonna) {
        // The checkbox reflects whether the row is selected, not the cell value. Other cells must
        // hold a String, because valore is cast before display.
        if (colonna == CHECK_BOX) {
            //create a check box
            JPanel panel = new JPanel(new BorderLayout());
            panel.getAccessibleContext().setAccessibleName("Pannello di controllo");
            panel.getAccessibleContext().setAccessibleDescription("Pannello controllo"); 
            JCheckBox box = new JCheckBox();
            box.getAccessibleContext().setAccessibleName("Casella di controllo"); 
            box.getAccessibleContext().setAccessibleName("Casella di controllo"); 
            box.setSelected(selezionato);
            box.setHorizontalAlignment(SwingConstants.CENTER);
            if (selezionato) {
                box.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
            } else {
                box.setBackground(IConstGraphics.AZZURRO_CHIARO);
            }
            box.setOpaque(true);
            return box;
        }
        else {
            JLabel label = new JLabel();
            label.setOpaque(true);
            label.setText((String)valore);
            if (selezionato) {
                label.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
            }else {
                label.setBackground(IConstGraphics.AZZURRO_CHIARO);
            }
            return label;
        }
    }

    protected String getTestoLabel(){
    	String posizione = getDialog().getPosizione();
    	String codiceAttivita = getDialog().getCodiceAttivita(); 
    	// For position "P" and activity "C" this gives "P : C"; with no activity it gives just
    	// "P".
    	return posizione+(codiceAttivita!=null?" : "+codiceAttivita:""); 
    }
    
	protected abstract void impostaTabella(AlvirexTable table);    

	public boolean isVisualizzabile(){
    	return true; 
    }
    
    protected void stampa(){
		// Prints only when the table has rows, writing liste.pdf in the IConst.ALVIREX_STAMPE
		// folder under the working directory. Any error raised while printing is caught and its
		// stack trace is printed.
		if(datiTabella.size()>0){
			 File file = new File(System.getProperty("user.dir") + File.separator +
	                                     IConst.ALVIREX_STAMPE + File.separator+"liste"+".pdf");
	         RptLibro libro = new RptLibro(file,MainCtrl.getFinestra());
			 
			 try {
				((FrmListePannello)pannelloAttivo).stampa(libro);  
				libro.stampa(); 		
			 }catch (Throwable ex) {
				 ex.printStackTrace(); 
			 }
		}
    }
    
}
