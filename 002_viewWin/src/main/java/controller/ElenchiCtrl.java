package controller;

import zaldaNo.RangeNumericModel;

import jaldeTia.AlvirexTable;

import common.IConst;
import common.Messaggio;
import common.MetodiUtili;
import common.TableModelHideColumn;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import modelEntity.CalcoloSet;
import modelEntity.PosizioneSet;
import modelEntity.RigaPosizioneSet;

import modelSession.AbstractFiltraListe;
import modelSession.ChiaveStudio;
import modelSession.FiltraElenchi;
import modelSession.Posizione;

import viewWin.FrmListePannello;

/**
 * Lo scopo di questo controller è di permettere la gestione
 * della lista da visualizzare.
 * Se l'utente vuole aprire una posizione allora è predisposto
 * il meccanismo per capire:
 *  se l'utente ha installato lo studio
 *  se l'utente ha effettivamente selezionato una riga.
 */
public class ElenchiCtrl extends ListeCtrl {
  /**
   * Message shown when the selected row has no matching saved position.
   */
  protected final String E_STUDIO_NON_PRESENTE = "Posizione non presente in archivio.";

  /** Action Listener per il pulsante 'APRI' */
  private ActionListener apriActionListener = null;

  /**
   * Loaded lazily on the first call to isModificato; it maps each code, the first "*" field, to
   * its whole line.
   */
  private Hashtable htGrcNoFile = null;

  private class ApriActionListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      apriActionPerformed(e);
    }
  }

/**
 * Regola l'associazione con il MainCtrl
 * @param ctrl MainCtrl
 */
public ElenchiCtrl(MainCtrl ctrl) {
    super(ctrl);
  }


/**
 * Gestione degli eventi
 * @param e ActionEvent
 */
public void actionPerformed(ActionEvent e) {
    super.actionPerformed(e);
    String tipoAction = e.getActionCommand().toString();
    if (tipoAction.equals("Apri"))
      apriPosizione();
    else if (tipoAction.equals("Stampa"))
      stampa();
    else if (tipoAction.equals("Chiudi"))
      chiudi();
  }

  /**
   * Attiva lo stesso listener del pulsante button.
   * @param e ActionEvent
   */
  private void apriActionPerformed(ActionEvent e) {
    apriPosizione();
  }

  /**
   * Visualizza la posizione in base alla riga selezionata
   */
  private void apriPosizione() {
    // Crea e aggiunge un nuovo Controller APRI
    JTable jTable = ( (FrmListePannello)this.pannelloAttivo).getTabellaEsterno();
    jTable.getAccessibleContext().setAccessibleName("Tabella Posizioni");
    jTable.getAccessibleContext().setAccessibleDescription("Tabella posizioni");
    int rigaSel = -1;
    // Prendo la posizione della riga selezionata
    if(jTable.getSelectedRowCount() > 0)
     rigaSel = jTable.getSelectedRows()[0]; // consente la selezione di una sola riga
    if(rigaSel != -1){
      // Rows are read only through TableModelHideColumn, whose getRow gives access to the hidden
      // column 5 as well.
      if(jTable.getModel() instanceof TableModelHideColumn){
        Object []riga = ((TableModelHideColumn)jTable.getModel()).getRow(rigaSel);
        // accedo agli elementi della riga:
        // codice fiscale, anno modello, codice attività, progressivo, codice studio
        String codicefiscale = (String)riga[1];
        // Column 4 must hold a numeric string, otherwise parseInt throws NumberFormatException and
        // the open action stops.
        int annomodello = Integer.parseInt((String)riga[4]);
        String codicestudio= (String)riga[2];
        String progressivo =(String)riga[3];
        String codStudio= (String)riga[5];
        
        // Studies flagged as modified can be opened only when the model year is 2008; older
        // positions are refused.
        if(isModificato(codicestudio,codStudio) && annomodello != 2008){
	        Messaggio msg = new Messaggio();
	        Vector par = new Vector();
	        par.addElement("E");
	        par.addElement("Attenzione studio non visualizzabile in formato Alvirex2008. Creare una nuova posizione."); 
	        msg.lanciaMessaggio(owner.getFinestra(), par);
        }else{
	        // controlla presenza studio installato
	        if(PosizioneSet.isStudioInstallato(codicestudio)){
	          // controlla se esiste una posizione con quel codice fiscale
	          // di quell'anno appartenente ad uno studio di quel tipo
	          if(controllaPresenzaChiave(new ChiaveStudio(codicefiscale,annomodello,
	                                               codicestudio,progressivo,codStudio))){
	            // apre elemento selezionato
	            //crea la chiave dello studio selezionato dalla tabella
	            ChiaveStudio chiave = new ChiaveStudio(codicefiscale,annomodello,
	                codicestudio,progressivo,codStudio);
	            //cerca tra i documenti la posizione corrispondente alla riga selezionata
	            RigaPosizioneSet rigaPosizioneSet = null;
	            Vector vettoreDocumenti = (new PosizioneSet()).getDocumenti();
	            int tipoReddito = 0;
	            if (vettoreDocumenti != null && vettoreDocumenti.size()!=0) 
	            {
		            // ciclo all'interno del vettore
		            for (int i = 0; i < vettoreDocumenti.size(); i++) {
		              rigaPosizioneSet =
		                  (RigaPosizioneSet) vettoreDocumenti.elementAt(i);
		              // The scan does not stop at the first match; when several documents match,
		              // the last one with a valid income type wins.
		              if (rigaPosizioneSet.getCodFiscale().equals(codicefiscale) &&
		                  rigaPosizioneSet.getAnnomodello().equals(new Integer(annomodello).toString()) &&
		                  rigaPosizioneSet.getCodiceAttivita().equals(codicestudio) &&
		                  rigaPosizioneSet.getCodStudio().equals(codStudio) &&
		                  rigaPosizioneSet.getProgressivo().equals(progressivo)) {
		            	 //recupero il tipo reddito
		                tipoReddito = new PosizioneSet().getTipoReddito(rigaPosizioneSet.
		                    getNomeFile(), "TipRedd");
		                // A value of -1 means no income type was read, so the key keeps its
		                // default.
		                if(tipoReddito != -1){//se diverso da -1
		                	//setto il tipo di reddito con quello estratto
		                	chiave.setTipoReddito(tipoReddito);
		                }
		              }
		            }
	            
	            }
	            
	            Posizione p = new Posizione(chiave);
	            //apro la posizione usando i dati della chiave
	            p.apriPosizione(chiave);
	            // Prendo ModelloDichiarazione
	            int modelloDichiarazione = new Integer((((RangeNumericModel)p.getCampi().get("ModelloDichiarazione")).getValue())).intValue();
	
	            // Aggiungo il controller per la posizione aperta
	            Vector nuovoPARAMS = new Vector();
	            nuovoPARAMS.addElement("Apri");
	            // A fresh key without the income type is passed on; the chiave updated above is
	            // used only to open p.
	            nuovoPARAMS.addElement(new ChiaveStudio(codicefiscale,annomodello,
	                                                    codicestudio,progressivo, codStudio));
	            owner.aggiungiController(nuovoPARAMS);
	          }
	          else{ // posizione non presente in archivio
	            Messaggio msg = new Messaggio();
	            Vector par = new Vector();
	            par.addElement("E");
	            par.addElement(E_STUDIO_NON_PRESENTE);
	            msg.lanciaMessaggio((FrmListePannello)pannelloAttivo, par);
	          }
	        }
	        else{ // studio non installato
	          Messaggio msg = new Messaggio();
	          Vector par = new Vector();
	          par.addElement("E");
	          par.addElement("Lo studio non risulta installato.");
	          msg.lanciaMessaggio((FrmListePannello) pannelloAttivo, par);
	        }
        }
      }
    }
    else{ // Messaggio
      // mi posso trovare nella situazione in cui il listener è attivato
      // quindi devo avvisare l'utente che nessuna riga e' stata selezionata
      Messaggio msg = new Messaggio();
      Vector par = new Vector();
      par.addElement("I");
      par.addElement("Nessuna riga selezionata");
      msg.lanciaMessaggio(owner.getFinestra(), par);
    }
  }

  /**
   * Torna indietro alla schermata precedente.
   */
  private void chiudi() {
    owner.rimuoviPannello();
 }


/**
 * Controlla la presenza della chiave di ricerca all'interno del vettore documenti.
 * @param chiave ChiaveStudio
 * @return boolean
 */
private boolean controllaPresenzaChiave(ChiaveStudio chiave) {
  if (chiave != null) {
    String codicefiscale = chiave.getCodiceFiscale();
    int annomodello = chiave.getAnno();
    String codicestudio = chiave.getCodiceAttivita();
    String progressivo = chiave.getProgressivo();
    String codiceStudio = chiave.getCodiceStudio();

    // Verifica della presenza dello studio all'interno del vettore
    // relativo ai dati delle posizioni salvate

    // Crea il filtro sulle posizioni
    FiltroChiaviStudio filtro = new FiltroChiaviStudio(new PosizioneSet().
        getDocumenti().elements());
    // Each enumeration below is checked on its own, so every field may match a different document;
    // this is not a single-record match.
    filtro.setFiltro(new ChiaveStudio(codicefiscale,annomodello,
                                      codicestudio,progressivo,codiceStudio));
    //variabile associata alle chiavi filtrate
    Enumeration e1 = filtro.codiciFiscali();
    Enumeration e2 = filtro.anni();
    Enumeration e3 = filtro.codiciAttivita();
    Enumeration e4 = filtro.progressivi();
    Enumeration e5 = filtro.codiciStudio();

    // Se e' presenti all'interno ritorna uno studio trovato.
    if (presente(e1,codicefiscale) && //codice fiscale presente
    		presente(e2,annomodello) && //anno presente
    		presente(e3,codicestudio) && //codice attività presente
    		presente(e4,progressivo) && //progressivo presente
    		presente(e5,codiceStudio) //codice studio presente
    	)
      return true;
  }
  return false;
}




/**
 * Serve per la ricerca dei dati nel documento.
 * @param righe Vector
 * @param colonne Vector
 * @param test String
 * @param tipoFiltra String
 * @return Vector
 */
protected Vector creaRigheTabella(Vector righe, Vector colonne, String test, String tipoFiltra) {
    Vector temp = super.creaRigheTabella(righe, colonne, test, tipoFiltra);

    if (temp == null) {
      // Columns 2 to 5 hold the labels of the extra filters; a test value that matches none of
      // them returns null.
      if (test.equals(colonne.elementAt(2))) {
        // Posizioni Congruenti
        temp = estraiCongruenti(true);
      }
      else if (test.equals(colonne.elementAt(3))) {
        // Posizioni Non Congruenti
        temp = estraiCongruenti(false);
      }
      else if (test.equals(colonne.elementAt(4))) {
        // Posizioni da sottoporre a richiesta marginale
        temp = estraiMarginali(true);
      }
      else if (test.equals(colonne.elementAt(5))) {
        // Posizioni non da sottoporre a richiesta marginale
        temp = estraiMarginali(false);
      }
    }

    return temp;
  }


  /**
   * Crea l'action listener per il pulsante apri
   * @return ActionListener
   */
  protected ActionListener createApriActionListener() {
    return new ApriActionListener();
  }


  /**
   * Estrae i record congruenti (cond true) o non congruenti (cond false)
   * @param cond boolean
   * @return Vector
   */
  private Vector estraiCongruenti(boolean cond) {
    // Considero tutte le posizioni che non sono
    // - Flag_Eliminata
    // - Flag_Non_Calcolabile
    // - Flag_Richiesta_Marginale
    // - flag_congruente
    String flagNonCongruente = "1";
    // A flag value of "0" in FlagNonCongruo means congruent, so cond=true selects rows whose flag
    // is "0".
    if(cond)
      flagNonCongruente = "0"; // sono congruenti

    Vector congruenti = new Vector();
    for (int i = 0; i < righeDocumento.size(); i++) {
      RigaPosizioneSet riga = (RigaPosizioneSet) righeDocumento.elementAt(i);
      if (
          // Elementi non cancellati
          riga.getFlagEliminato().equals("0") &&
          // Elementi che non hanno il flag non calcolabile settato
          riga.getFlagNonCalcolabile().equals("0") &&
          // Marginali
          riga.getFlagRichistaMarginale().equals("0") &&
          riga.getFlagNonCongruo().equals(flagNonCongruente)
          )
        congruenti.addElement(righeDocumento.elementAt(i));
    }
    return congruenti;
  }


  /**
   * @param drmg boolean
   * @return Vector
   */
  private Vector estraiMarginali(boolean drmg) {
    // Considero tutte le posizioni che non sono
    // - Flag_Eliminata
    // - Flag_Non_Calcolabile
    // - Richiesta Marginale
    String drmVal = "";
    // Only rows with FlagRichistaMarginale "1" are kept; drmg then selects on the marginal flag
    // being "1" or "0".
    if(drmg)
      drmVal = "1";
    else
      drmVal = "0";

    Vector marginali = new Vector();
    for (int i = 0; i < righeDocumento.size(); i++) {
      RigaPosizioneSet riga = (RigaPosizioneSet) righeDocumento.elementAt(i);
      if (
          // Elementi non cancellati
          riga.getFlagEliminato().equals("0") &&
          // Elementi che non hanno il flag non calcolabile settato
          riga.getFlagNonCalcolabile().equals("0") &&
          // Richiesta Marginale controllo
          riga.getFlagRichistaMarginale().equals("1") &&
          riga.getFlagMarginale().equals(drmVal))
        marginali.addElement(righeDocumento.elementAt(i));
    }
    return marginali;
  }


  /**
   * Filtro per l'utilizzo
   * @return AbstractFiltraListe
   */
  protected AbstractFiltraListe getFiltroListe() {
    return new FiltraElenchi(righeDocumento);
  }


  /**
   * La stringa è formata da
   * "Elenchi" - testo della classe base - (totale righe) - data
   * @return String
   */
  protected String getTestoLabel() {
    // Example: a base text T with 12 rows gives "Elenchi - T - (12) - " followed by data.
    return "Elenchi - " + super.getTestoLabel() + " - (" + getDatiTabella().size() + ") - " + data;
  }


  /**
   * Nasconde la colonna identificativa
   *
   * @param tabella AlvirexTable
   */
  protected void impostaTabella(AlvirexTable tabella) {
    // Nasconde una colonna
    TableModel model = tabella.getModel();
    if (model instanceof TableModelHideColumn) {
      ( (TableModelHideColumn) model).setColonnaVisibile(false, 5); //colonna associata al tipo di studio
    }
    tabella.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // Single selezione
    // Il doppio click apre la posizione
    tabella.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          mouseClick(e);
        }
      });


    FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(new Font(
        "dialog", Font.PLAIN, 12));
    // Each width is the larger of a fixed minimum and the header width in 12 pt dialog font; this
    // needs at least 11 columns.
    tabella.getColumnModel().getColumn(0).setPreferredWidth(Math.max(40, fm.stringWidth(tabella.getColumnName(0))));
    tabella.getColumnModel().getColumn(1).setPreferredWidth(Math.max(140, fm.stringWidth(tabella.getColumnName(1))));
    tabella.getColumnModel().getColumn(2).setPreferredWidth(Math.max(80, fm.stringWidth(tabella.getColumnName(2))));
    tabella.getColumnModel().getColumn(3).setPreferredWidth(Math.max(70, fm.stringWidth(tabella.getColumnName(3))));
    tabella.getColumnModel().getColumn(4).setPreferredWidth(Math.max(70, fm.stringWidth(tabella.getColumnName(4))));
    tabella.getColumnModel().getColumn(5).setPreferredWidth(Math.max(200, fm.stringWidth(tabella.getColumnName(5))));
    tabella.getColumnModel().getColumn(6).setPreferredWidth(Math.max(90, fm.stringWidth(tabella.getColumnName(6))));
    tabella.getColumnModel().getColumn(7).setPreferredWidth(Math.max(110, fm.stringWidth(tabella.getColumnName(7))));
    tabella.getColumnModel().getColumn(8).setPreferredWidth(Math.max(110, fm.stringWidth(tabella.getColumnName(8))));
    tabella.getColumnModel().getColumn(9).setPreferredWidth(Math.max(110, fm.stringWidth(tabella.getColumnName(9))));
    tabella.getColumnModel().getColumn(10).setPreferredWidth(Math.max(270, fm.stringWidth(tabella.getColumnName(10))));

    // The default renderer is registered only for column 0's class, so columns of other classes
    // keep their own renderer.
    tabella.setDefaultRenderer(tabella.getColumnClass(0), this);

    //inizzializza i controlli
    inizialize();

    //installa gli action listener per i pulsanti
    installListener();
 }



private void initHashtableGrcNoFile(){
    htGrcNoFile = new Hashtable();
    Vector righe = CalcoloSet.leggi(IConst.GRCNOFILE_FILE);
    String riga = null;
    String codice = null;
    for(int i = 0; i < righe.size(); i++){
      riga = (String)righe.elementAt(i);
      codice = MetodiUtili.getElementAt(riga,0,"*");
      htGrcNoFile.put(codice,riga);
    }
  }


  /**
   * Nasconde il pulsante "tutti" e imposta le icone del pulsante di apertura
   */
  private void inizialize() {
    ( (FrmListePannello)pannelloAttivo).getTutti().setVisible(false);
    ( (FrmListePannello)pannelloAttivo).getPulsante().setIcon(new
        ImageIcon(IConst.ICONA_APRIMODIFICA));
    ( (FrmListePannello)pannelloAttivo).getPulsante().setRolloverIcon(new
        ImageIcon(IConst.ICONA_APRIMODIFICA_ROLL));
  }


  /**
   * Aggiunge i listener ai pulsanti disponibili all'interno del pannello
   */
  private void installListener() {
    // The listener is created once and reused, but it is added again on each call, so repeated
    // calls open the position more than once per click.
    if (apriActionListener == null)
      apriActionListener = createApriActionListener();
    // Associo l'ActionListener al pulsante
    ( (FrmListePannello)pannelloAttivo).getPulsante().addActionListener(
        apriActionListener);
  }


  /**
   * boolean isModificato() <br>
   * funzione che ritorna true se lo studio è stato modificato
   * in caso contrario ritorna false
   * @param codice String
   * @param codStudio String
   */
  public boolean isModificato(String codice,String codStudio){
    String flag =null;

    if(htGrcNoFile == null){
      initHashtableGrcNoFile();
    }
    if(htGrcNoFile.containsKey(codice)){
      flag = (String)htGrcNoFile.get(codice);
      // The value is the line's second "*" field; a "0" there marks the study as modified.
      flag = MetodiUtili.getElementAt(flag, 1,"*");
     //caso particolare tg92u
     if(codStudio != null && codStudio.equalsIgnoreCase("tg92u")){
    	 return false;
     }
      if(flag.equalsIgnoreCase("0")){
        return true;
      }
    }
    return false;
  }


  /**
   * Come visualizzabile si indica la presenza di righe
   * nella tabella.
   *
   * @return boolean
   */
  public boolean isVisualizzabile() {
    Vector righe = getDatiTabella();
    if (righe != null && righe.size() > 0)
      return true;
    else
      return false;
  }


  /**
   * Indica quali items del menu vanno abilitati per questo controller
   * @return String[]
   */
  protected String[] menuItemsDaAttivare() {
    return new String[] {
    		"JMenuItemApri", "JMenuItemStampa",
        "JMenuItemChiudi", "JMenuItemModalitaOperative",
        "JMenuItemNormalitaImprese", "JMenuItemNormalitaAutonomo"};

  }


  private void mouseClick(MouseEvent e) {
    if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() > 1) {
      // A double left click is turned into the same "Apri" command the button sends, so both go
      // through actionPerformed.
      actionPerformed(new ActionEvent(this, 0, "Apri"));
    }
  }
  private boolean presente(Enumeration e1, int valore){
  	if(e1!=null){
	    while (e1.hasMoreElements()) {
	      int valoreNumero = 0;
	      // Values are compared as integers, so a non-numeric value throws NumberFormatException.
	      valoreNumero = Integer.parseInt(String.valueOf(e1.nextElement()));
	      if (valore == valoreNumero)
	        return true;
	    }
  	}else{
  		return false;
  	}
    return false;
  }
  private boolean presente(Enumeration e1, String valore){
  	if(e1!=null){	    
			String valoreStringa = "";
			while (e1.hasMoreElements()) {
	      valoreStringa = (String)e1.nextElement();
	      // The comparison is trimmed and case-insensitive; valore must not be null.
	      if (valore.trim().equalsIgnoreCase(valoreStringa.trim()))
	        return true;
	    }
  	}else{
  		return false;
  	}
    return false;
  }
}
