/*
 * Drives one open "posizione": it opens, creates, restores from recovery, deletes, transfers,
 * saves and prints it, and it routes menu and button commands to the calculation and recalculation
 * steps. Requests come through estraiDati in two phases: a first call shows a chooser dialog, and
 * a second call marked "fase2" acts on the key chosen there. Loading always creates a fresh
 * Posizione, builds the tabbed FrmPosizione with creaView, binds every view to its model and then
 * runs the document checks. The fields posizione, frmposizione, pannelloNavigatore, recovery,
 * documentoSalvato and esitoVisualizzato are shared by all methods. Recalculation commands act on
 * the first controller in the owner's list, cast to Esito2008Ctrl.
 */
package controller;

import zaldaNo.AlfaNumericModel;
import zaldaNo.CodFiscModel;
import zaldaNo.CodiceCatastaleModel;
import zaldaNo.ControlloFormaleException;
import zaldaNo.AlvirexModel;
import zaldaNo.ModelEvent;
import zaldaNo.ModelListener;
import zaldaNo.ValutaNumericModel;

import jaldeTia.AlvirexCheckBox;
import jaldeTia.AlvirexComboBox;
import jaldeTia.AlvirexProgressDialog;
import jaldeTia.AlvirexTextField;
import jaldeTia.AlvirexView;

import calcolo.Calcolo;

import common.IConst;
import common.Messaggio;
import common.MetodiUtili;

import alvirex.utility.Sincronizzatore;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultFocusManager;
import javax.swing.FocusManager;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.text.JTextComponent;

import libreria.alvirex.UtilityAlvirex;
import libreria.util.MyVector;

import modelEntity.CalcoloSet;
import modelEntity.MacchinaSet;
import modelEntity.ModelloSet;
import modelEntity.PosizioneSet;
import modelEntity.RecoverySet;
import modelEntity.RigaPosizioneSet;

import modelSession.ChiaveStudio;
import modelSession.Posizione;
import modelSession.SceltaFile;

import view.CreaPannello;
import view.AlvirexLayout;
import view.AlvirexPannello;
import view.AlvirexScrollPane;
import view.IConstGraphics;
import view.PannelloMultiplo;
import view.PannelloNavigatore;
import view.PannelloNavigatoreBase;
import view.PannelloPerTabbed;

import viewReport.RptLibro;

import viewWin.FrmApriEliminaPosizione;
import viewWin.FrmPosizione;
import viewWin.FrmRicercaAtecofin2007Dialog;
import viewWin.FrmSceltaPosizione;
import viewWin.Navigatore;
import viewWin.PannelloApriEliminaPosizione;

/**
 *La classe definisce le operazioni eseguibili a partire dalla Posizione
 */

public class PosizioneCtrl extends Controller implements ModelListener {
  /**
   * Forwards change events from the models of the repeated sections to modelChangedQM. Because it
   * is a separate object, associaModelViewQM can add and remove it on section models without
   * touching the controller's own registration, which iscriviAscoltoModel and rimuoviAscoltoModel
   * manage.
   */
  private class ModelListenerQM implements ModelListener {
    public void modelChanged(ModelEvent e) {
      modelChangedQM(e);
    }
  }
  
  /**
   * Built by initSynch from the loaded posizione's fields. Every load path calls it after the view
   * is built, so it always wraps the fields of the current posizione.
   */
  private Sincronizzatore sincronizzatore = null;
  /**
   * Stays true until estraiDati sees a request ending in "fase2". While it is true, chiudi closes
   * without questions, stampa prints from the chooser panel, and menuItemsDaAttivare offers only
   * three items.
   */
  protected boolean menuVuoto = true;
  /**
   * Cleared when a request ends in "refresh". It is only read back through isShowDialog.
   */
  protected boolean showDialog = true;
  private String quadroCorrente = "";
  /**
   * Set to true by iscriviAscoltoModel and set to false by the first model change, which runs
   * rimuoviAscoltoModel. chiudi decides from it whether to ask about saving, and salvaDocumento
   * does nothing while it is true.
   */
  private boolean documentoSalvato = true;  
  private Posizione posizione = null;
  private RecoverySet recovery = null;
  /**
   * Set to true when a result is handed to the owner by applicaStudio or applicaMarginali. A save
   * that computes a result sets it to false, and chiudi then shows the result before closing.
   */
  private boolean esitoVisualizzato = true;  
  private FrmPosizione frmposizione;
  /**
   * Navigator of the tab that holds the repeated sections. creaView sets it when a panel has one,
   * and the last such panel wins. abilitaBottoniQM checks it for null, but nuovoQM, cancellaQM,
   * selezionaQM and modelChangedQM use it directly.
   */
  private PannelloNavigatore pannelloNavigatore = null;
  private ModelListenerQM modelListenerQM = null;  
  private SceltaFile sceltaFile;
  /**
   * Base folder of the guide files opened by the Istruzioni, Cluster, Territorialita, Indici and
   * Normalita commands. Each studio has a subfolder named after its lowercased studio code.
   */
  private final String ALVIREX_GUIDA = IConst.PATH_INIZIALE + "guida" + 
    IConst.FILE_SEPARATOR;

  private final String E_BASE_INFORM_DANNEG = 
    "Base informativa danneggiata, reinstallare il pacchetto.";
  private final String CHIUDI_POSIZIONE = 
    "Sei sicuro di voler chiudere la posizione ?";
  private final String SALVA_POSIZIONE_MARG = 
    "Vuoi salvare in una delle seguenti modalita' di calcolo ?";
  private final String SALVA_POSIZIONE = "Vuoi salvare la posizione ?";
  private final String SALVA_DATI_RICALCOLO = 
     "Vuoi salvare i dati del ricalcolo (in caso di valori modificati dall'ultimo ricalcolo, il risultato sara' aggiornato)?";
  private final String E_TERRITOR_ASSENTE = "Territorialita' non presente";
  /**
   * Shown by eseguiSalvaAlvirexAnnoAttuale when the rewritten key cannot be stored; the key is
   * then put back to its old values.
   */
  private final String E_CHIAVE_PRESENTE = "La posizione non puo' essere memorizzata per GE.RI.CO. " + String.valueOf(2008) + " perche' una posizione con la stessa chiave e' gia' presente su base informativa locale";
  private final String E_FORMATO_PRESENTE = "La posizione e' gia' presente nel formato per GE.RI.CO. " + String.valueOf(2008);

  private final String I_STUDI_INSTALLATI = "Per il buon esito dell'operazione di importazione devono essere installati tutti gli studi di settore presenti su GE.RI.CO. 2000. Vuoi continuare ?";
  private Color BLACK = Color.black;
  private Color RED = Color.red;
  private String ICONA_ATTENZIONE = IConst.PATH_INIZIALE + "immagini" + 
    File.separator + "attenz.gif";
  
  private Vector msgStudiInAggiornamento = null;
  /**
   * Read only by setVisibleComponentsDecimale. While it is null, that method changes nothing.
   */
  private Vector componentsDecimale = null;
  /**
   * Static table keyed by studio code. Each value is an Object[4] of MyVector field codes, and
   * within one studio the four lists have equal length. setEnabledBeans reads lists 1 and 3 in
   * parallel by index, and creaView passes the whole table to creaLabelsDecimale. Adding codes to
   * one list without the matching code in the others breaks that pairing.
   */
  private static final Hashtable studi = new Hashtable();
  /**
   * Field name to accessible text, loaded from PosizioneSet by the first binding that needs it.
   * Every later binding reuses it.
   */
  private Map<String, String> mappaInfoAccessibilita = null;
  
  static {  
    // The four lists are rebuilt for each studio and stored as a new array, so reusing these
    // locals does not alias the entries.
    MyVector i0 = null;
    MyVector i1 = null;
    MyVector i2 = null;
    MyVector i3 = null;
    
    // Within one studio, the code at index k in each of the four lists differs only in the last
    // two digits, 01 to 04.
    i0 = new MyVector(new String[] {
                      "B03001", "B03101", "B03201", "B03301", "B03401", "B03501", 
                      "B03601", "B03701", "B03801", "B03901", "B04001"  });

    i1 = new MyVector(new String[] {
                  "B03002", "B03102", "B03202", "B03302", "B03402", "B03502", 
                  "B03602", "B03702", "B03802", "B03902", "B04002"  });
    
    i2 = new MyVector(new String[] { 
                  "B03003", "B03103", "B03203", "B03303", "B03403", "B03503", 
                  "B03603", "B03703", "B03803", "B03903", "B04003"  });

    i3 = new MyVector(new String[] { 
                  "B03004", "B03104", "B03204", "B03304", "B03404", "B03504", 
                  "B03604", "B03704", "B03804", "B03904", "B04004"  });
    
    // Codes can repeat across studios (TG36U and TG37U share several with TG58U). Each entry is
    // looked up only by its own studio code.
    studi.put("TG58U", new Object[] { i0, i1, i2, i3 });

    i0 = new MyVector(new String[] { 
                      "D01701", "D01801", "D01901", "D02001", "D02101", "D02201", 
                      "D02301", "D02401" });
    
    i1 = new MyVector(new String[] { 
                      "D01702", "D01802", "D01902", "D02002", "D02102", "D02202", 
                      "D02302", "D02402" });
  
    i2 = new MyVector(new String[] { 
                      "D01703", "D01803", "D01903", "D02003", "D02103", "D02203", 
                      "D02303", "D02403" });
  
    i3 = new MyVector(new String[] { 
                      "D01704", "D01804", "D01904", "D02004", "D02104", "D02204", 
                      "D02304", "D02404" });
    
    studi.put("TG70U", new Object[] { i0, i1, i2, i3 });
    
    i0 = new MyVector(new String[] { "B02901", "B03001", "B03101", "B03201", 
                                      "B03301", "B03401", "B03501", "B03601" });
    
    i1 = new MyVector(new String[] { "B02902", "B03002", "B03102", "B03202", 
                                      "B03302", "B03402", "B03502", "B03602" });

    i2 = new MyVector(new String[] { "B02903", "B03003", "B03103", "B03203", 
                                      "B03303", "B03403", "B03503", "B03603" });
    
    i3 = new MyVector(new String[] { "B02904", "B03004", "B03104", "B03204", 
                                      "B03304", "B03404", "B03504", "B03604" });
    
    studi.put("TG36U", new Object[] { i0, i1, i2, i3 });

    i0 = new MyVector(new String[] { "B03301", "B03401", "B03501", "B03601", 
                                      "B03701", "B03801" });
    
    i1 = new MyVector(new String[] { "B03302", "B03402", "B03502", "B03602", 
                                      "B03702", "B03802" });

    i2 = new MyVector(new String[] { "B03303", "B03403", "B03503", "B03603", 
                                      "B03703", "B03803" });
  
    i3 = new MyVector(new String[] { "B03304", "B03404", "B03504", "B03604", 
                                      "B03704", "B03804" });
    
    studi.put("TG37U", new Object[] { i0, i1, i2, i3 });
  }

  private MainCtrl mainCtrl = null;

  /**
   * The same MainCtrl goes to the superclass as owner and is also kept with its concrete type.
   */
  public PosizioneCtrl(MainCtrl gCntr) {
    super(gCntr);
    mainCtrl = gCntr;
  }

  /**
   * Requires posizione to be set. The load paths call it after creaView and, except in
   * nuovaPosizione, after the data has been loaded.
   */
  private void initSynch() {
    sincronizzatore = new Sincronizzatore(posizione.getCampi());
  }

  /**
   * Dispatches on the action command string. For prefixed commands the code is the text after the
   * last underscore, so "Ricalcola_ResaOraNE" gives "ResaOraNE" and "SelezioneQM_3" gives section
   * index 3. A non-numeric SelezioneQM suffix raises NumberFormatException, which the IOException
   * handler at the end does not catch.
   */
  @Override
  public void actionPerformed(ActionEvent ev) {
    super.actionPerformed(ev);

    try {
      String action = ev.getActionCommand().toString();

      if (action.equals("Chiudi")) {
        chiudi();
      } else if (action.equals("Salva")) {
        salvaDocumento();
      } else if (action.equals("SalvaAnno2008")) {
        salvaAlvirexAnnoAttuale();
      } else if (action.equals("Stampa")) {
        stampa();
      }
      else if (action.equals("ApplicaStudio")) {
        applicaStudio();
      } 
      else if (action.startsWith("AttestazioneNonAdeguamento")) {
        // The source of an AttestazioneNonAdeguamento command must be a JCheckBox. Its selection
        // state decides whether the recalculated values are reset or filled.
        JCheckBox checkBox = (JCheckBox)ev.getSource();
        boolean selezionato = checkBox.isSelected();
        impostaValoriPannelloAttestazioneNonAdeguamento(selezionato);
      }
      else if (action.startsWith("RicalcolaIndicatore_")) {
        String codice = action.substring(action.lastIndexOf("_") + 1);
        apriPannelloRicalcoloIndicatore(codice);
      }
      else if (action.startsWith("ChiudiRicalcolo_")) {
        String codice = action.substring(action.lastIndexOf("_") + 1);
        chiudiPannelloRicalcoloIndicatore(codice);
      }
      else if (action.startsWith("Ricalcola_")) {
        String codice = action.substring(action.lastIndexOf("_") + 1);
        ricalcolaStudio(codice, "2"); //2: modifica valori (applicazione indicatore ne)
      }
      else if (action.startsWith("NonApplico_")) {
        String codice = action.substring(action.lastIndexOf("_") + 1);
        ricalcolaStudio(codice, "1"); //1: ripristino valori dichiarati (non applicazione indicatore ne)
      }
      else if (action.startsWith("RipristinaDatiDichiarati_")) {
        String codice = action.substring(action.lastIndexOf("_") + 1);
        ripristinaDatiDichiarati(codice);
      }      
      else if (action.equals("CalcoloRiduzioni")) {
        applicaRiduzioni();
      }    
      else if (action.equals("NuovoQM")) {
        nuovoQM();
      }
      else if (action.equals("CancellaQM")) {
        cancellaQM();
      }
      else if (action.startsWith("SelezioneQM_")) {
        selezionaQM(Integer.parseInt(action.substring(action.lastIndexOf("_") + 1)));
      }
      else if (action.equals("Istruzioni")) {
        // Looks for the studio's own Istruzioni.pdf first, then the general Istruzioni.htm, and
        // otherwise shows an info message. Only the studio code is lowercased here, so studio
        // "TG58U" gives guida/tg58u/Istruzioni.pdf with the file name's case kept.
        if (new File(this.ALVIREX_GUIDA + posizione.getChiave().getCodiceStudio().toLowerCase() + 
          IConst.FILE_SEPARATOR + "Istruzioni" + ".pdf").exists())
          MetodiUtili.exec(this.ALVIREX_GUIDA + 
             posizione.getChiave().getCodiceStudio().toLowerCase() + 
             IConst.FILE_SEPARATOR + "Istruzioni" + ".pdf");
        else if (new File(this.ALVIREX_GUIDA + "generale" + 
          IConst.FILE_SEPARATOR + "Istruzioni" + ".htm").exists())
          MetodiUtili.exec(this.ALVIREX_GUIDA + "generale" + 
            IConst.FILE_SEPARATOR + "Istruzioni" + ".htm");
        else {
          Messaggio mex = new Messaggio();
          Vector msgErrore = new Vector();
          msgErrore.addElement("I"); // Icona
          msgErrore.addElement("Componente non presente. Installare la guida operativa ovvero e' installata la versione della guida operativa senza le istruzioni.");
          mex.lanciaMessaggio(this.owner.getFinestra(), msgErrore);
        }
      } else if (action.equals("Cluster")) {
        // Here the whole relative path is lowercased, so studio "TG58U" gives
        // guida/tg58u/cluster.htm.
        if (new File(this.ALVIREX_GUIDA + 
          (posizione.getChiave().getCodiceStudio() + IConst.FILE_SEPARATOR +
          "cluster.htm").toLowerCase()).exists())
          MetodiUtili.exec(this.ALVIREX_GUIDA + 
            (posizione.getChiave().getCodiceStudio() + 
            IConst.FILE_SEPARATOR + "cluster.htm").toLowerCase());
        else {
          Messaggio mex = new Messaggio();
          Vector msgErrore = new Vector();
          msgErrore.addElement("I"); // Icona
          msgErrore.addElement("Componente non presente. Installare la guida operativa.");
          mex.lanciaMessaggio(this.owner.getFinestra(), msgErrore);
        }
      }
      else if (action.equals("Territorialita")) {
        // Checks the studio folder first. A missing folder means the guide is not installed, while
        // a missing Territor.htm, or an IOException from opening it, shows E_TERRITOR_ASSENTE
        // instead.
        try {
          if (new File(this.ALVIREX_GUIDA + posizione.getChiave().getCodiceStudio().toLowerCase()).exists()) {
            if (new File(this.ALVIREX_GUIDA + 
              (posizione.getChiave().getCodiceStudio() +
            IConst.FILE_SEPARATOR + "Territor.htm").toLowerCase()).exists())
              MetodiUtili.exec(this.ALVIREX_GUIDA + 
                (posizione.getChiave().getCodiceStudio() + 
                IConst.FILE_SEPARATOR	+ "Territor.htm").toLowerCase());
            else
              lanciaMessaggio("E", E_TERRITOR_ASSENTE);
          }
          else {
            Messaggio mex = new Messaggio();
            Vector msgErrore = new Vector();
            msgErrore.addElement("I"); // Icona
            msgErrore.addElement("Componente non presente. Installare la guida operativa.");
            mex.lanciaMessaggio(this.owner.getFinestra(), msgErrore);
          }
        }
        catch (IOException e) {
          lanciaMessaggio("E", E_TERRITOR_ASSENTE);
        }
      }
      else if (action.equals("Indici")) {
        // Uses the same lowercased studio path as Cluster, but for indici.htm.
        if (new File(this.ALVIREX_GUIDA + (posizione.getChiave().getCodiceStudio() +
          IConst.FILE_SEPARATOR + "indici.htm").toLowerCase()).exists())
          MetodiUtili.exec(this.ALVIREX_GUIDA + 
            (posizione.getChiave().getCodiceStudio() + 
            IConst.FILE_SEPARATOR + "indici.htm").toLowerCase());
        else {
          Messaggio mex = new Messaggio();
          Vector msgErrore = new Vector();
          msgErrore.addElement("I"); // Icona
          msgErrore.addElement("Componente non presente. Installare la guida operativa.");
          mex.lanciaMessaggio(this.owner.getFinestra(), msgErrore);
        }
      }
      else if (action.equals("Normalita")) {
        // Uses the same lookup as Indici, but for indici_NE.htm.
        if (new File(this.ALVIREX_GUIDA + 
          (posizione.getChiave().getCodiceStudio() +
          IConst.FILE_SEPARATOR + "indici_NE.htm").toLowerCase()).exists())
          MetodiUtili.exec(this.ALVIREX_GUIDA + 
            (posizione.getChiave().getCodiceStudio() + 
            IConst.FILE_SEPARATOR + "indici_NE.htm").toLowerCase());
        else {
          Messaggio mex = new Messaggio();
          Vector msgErrore = new Vector();
          msgErrore.addElement("I"); // Icona
          msgErrore.addElement("Componente non presente. Installare la guida operativa.");
          mex.lanciaMessaggio(this.owner.getFinestra(), msgErrore);
        }
      }
    }
    catch(IOException e) {
      // Catches IOException from MetodiUtili.exec in every branch except Territorialita, which
      // handles its own.
      MetodiUtili.logEccezioni(e);
    }
  }

  /**
   * Rebuilds the text shown in the TipRedd view from the view's current text. "1" becomes "1 -
   * Impresa", and any other text gets " - Lavoro autonomo" appended. This relies on the view
   * holding the raw value, which is why the load paths rebind TipRedd to its model before calling
   * this again.
   */
  private void aggiornaStringaTipoReddito() {
    String tipoR = ((AlvirexTextField)frmposizione.
                    getComponenteView("TipRedd")).getText();
    String str = "";
    if (tipoR.equals("1"))
      str = tipoR + " - Impresa";
    else
      str = tipoR + " - Lavoro autonomo";

    // Swaps in a new standalone 40-character model that holds the display text. After this, the
    // TipRedd view no longer shows the posizione's own TipRedd model.
    AlvirexModel model = new AlfaNumericModel("aa", "ee", 40);
    try {
      model.setValue(str);
    }
    catch(ControlloFormaleException e) {
      e.printStackTrace();
    }
    ((AlvirexTextField)frmposizione.getComponenteView("TipRedd")).setAlvirexModel(model);
  }

  /**
   * Asks PosizioneSet for the income type of the key. A negative answer shows PosizioneSet's
   * messages and returns null, which makes elenchi abort. Otherwise the value is written into the
   * same key object, which is then returned.
   */
  private ChiaveStudio aggiornaTipoReddito(ChiaveStudio studio) {
    PosizioneSet posSet = new PosizioneSet();

    Posizione pos = posizione;
    int i = posSet.getTipoReddito(studio, "TipRedd");

    if (i < 0) {
      lanciaErrore(posSet.getMessaggioErrore());
      return null;
    }

    studio.setTipoReddito(i);

    return studio;
   }

  /**
   * Clears error marks in the tab whose index the form reports as the old tab. This assumes the
   * layout creaView builds: each tab is an AlvirexScrollPane whose viewport's first child is a
   * PannelloPerTabbed.
   */
  private void annerisceCampi() {
    PannelloPerTabbed p = null;
    int indiceVecchioTab = frmposizione.getIndexOldTab();
    AlvirexScrollPane gsp = (AlvirexScrollPane)frmposizione.getComponentAt(indiceVecchioTab);
    Component[] componenti = ((PannelloPerTabbed)gsp.getViewport().getComponent(0)).getComponents();

    this.annerisceCampi(componenti);
  }

  /**
   * Walks the given components recursively, hiding errors on each AlvirexView and descending into
   * navigator and multi-section panels. Other containers are not entered, so views nested in them
   * keep their marks.
   */
  private void annerisceCampi(Component[] comp) {
    for(int j = 0 ; j < comp.length ; j++) {
      if(comp[j] instanceof AlvirexView) {
        ((AlvirexView)comp[j]).hideErrors();
      } else if(comp[j] instanceof PannelloNavigatore) {
        this.annerisceCampi(((PannelloNavigatoreBase)comp[j]).getComponents());
      } else if(comp[j] instanceof PannelloMultiplo) {
        this.annerisceCampi(((PannelloMultiplo)comp[j]).getComponents());
      }
    }
  }

  /**
   * Sets the marginal-request flag before the empty-section check, so the flag stays set even if
   * the user refuses the removal. Past that point it follows applicaStudio, but tags the result
   * "EsitoMarginali".
   */
  private void applicaMarginali() {
      posizione.setRichiestaMarginali(true);
      if (!controllaRigaVuotaQM(posizione.getIndiceAssenzaQM()))
        return;

      if (posizione.eseguiControlliDocumento()) {
        annerisceCampi();
        Calcolo calcolo = posizione.calcola();
        Vector vett = new Vector();
        vett.addElement("EsitoMarginali");
        vett.addElement(calcolo);
        vett.addElement(posizione.getCampi());
        esitoVisualizzato = true;
        owner.aggiungiController(vett);
      } else {
        posizione.formattaAreaCalcolo();

        Messaggio messaggio = new Messaggio();
        Vector msgErr = getListaMessErrori("C");
        messaggio.lanciaMessaggio(owner.getFinestra(), msgErr);
      }
  }

  /**
   * Hands the whole posizione to the owner under "CalcoloRiduzioni", without running the document
   * checks first.
   */
  private void applicaRiduzioni() {
    Vector vett = new Vector();
    vett.addElement("CalcoloRiduzioni");
    vett.addElement(posizione);
    owner.aggiungiController(vett);
  }

  /**
   * An empty repeated section must be removed first, and refusing it cancels. If the document
   * checks pass, error marks on the current tab are cleared, the result is computed and handed to
   * the owner as ["Esito", calcolo, campi]. If the checks fail, the calculation area is formatted
   * and the error list is shown with tag "C".
   */
  private void applicaStudio() {
    if (!controllaRigaVuotaQM(posizione.getIndiceAssenzaQM()))
      return;

    if (posizione.eseguiControlliDocumento()) {
      annerisceCampi();
      Calcolo calcolo = posizione.calcola();
      Vector vett = new Vector();
      vett.addElement("Esito");
      vett.addElement(calcolo);
      vett.addElement(posizione.getCampi());
      esitoVisualizzato = true;
      owner.aggiungiController(vett);
    } else {
      posizione.formattaAreaCalcolo();

      Messaggio messaggio = new Messaggio();
      Vector msgErr = getListaMessErrori("C");
      messaggio.lanciaMessaggio(owner.getFinestra(), msgErr);
    }
  }

  /**
   * First phase of opening: shows the open dialog and stores its panel as the active one. It
   * returns false only when the dialog gives no panel.
   */
  private boolean apri() {
    MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, owner.getFinestra());
    FrmApriEliminaPosizione fApriEliminaPosizione = 
      new FrmApriEliminaPosizione(owner, this);
    pannelloAttivo = fApriEliminaPosizione.visualizzaApri();
    MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, owner.getFinestra());
    if (pannelloAttivo == null)
      return false;

    return true;
  }

  /**
   * Second phase of opening, for the key chosen in the dialog; without a selected key it returns
   * false. creaView binds the views to the new, still empty Posizione, and apriPosizione then
   * loads the stored values into those same models. After that, section buttons, the TipRedd text
   * and the synchronizer are set up, and fields that fail the checks are marked red.
   */
  public boolean apriPosizione(FrmApriEliminaPosizione fScelta) {
    ChiaveStudio chiaveStudio = fScelta.getChiaveSelezionata();
    if(chiaveStudio == null) {
      return false;
    }

    owner.getFinestra().settaStatusBar(settaStringaStatusBar(2), BLACK);
    MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, owner.getFinestra());
    posizione = new Posizione(chiaveStudio);
    ModelloSet mSet = new ModelloSet();
    String TipoRedditoStr = String.valueOf(chiaveStudio.getTipoReddito());
    // The view list holds String[] entries: index 0 is the tab name and index 1 identifies the
    // panel that CreaPannello builds.
    creaView(mSet.getView(chiaveStudio.getCodiceStudio(), false, TipoRedditoStr));
    if (! posizione.apriPosizione(chiaveStudio))
      return false;
    abilitaBottoniQM();
    if (posizione.getCampo("TipRedd") != null) {
      associaModelView("TipRedd");
      aggiornaStringaTipoReddito();
    }
    initSynch();

    if (!posizione.eseguiControlliDocumento())
      arrossaCampi();

    MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, owner.getFinestra());
    owner.getFinestra().settaStatusBar(settaStringaStatusBar(6), BLACK);
    owner.getFinestra().settaTitolo(getTitoloframe(chiaveStudio));
    settaMenuBarImporto(getValutaImporti());

    return true;
  }

  /**
   * Binds one view to the model of the same name and applies its accessible text. Right-aligned
   * text fields get the caret at the end of the text. A view without a model keeps its current
   * model. Any exception is logged together with the model's code.
   */
  private void associaModelView(String nomeCampo) {
    AlvirexModel model = null;
    AlvirexView gView = null;
    try {
      gView = frmposizione.getComponenteView(nomeCampo);
      model = posizione.getCampo(nomeCampo);
      if(model != null)
        gView.setAlvirexModel(model);
      if(gView instanceof AlvirexTextField) {
        JTextField t = (JTextField)gView;
        if(t.getHorizontalAlignment() == JTextField.RIGHT) {
          t.getCaret().setDot(t.getText().length());
        }
      }
      if(nomeCampo != null && !nomeCampo.equals("") && gView instanceof AlvirexView) {
        PosizioneSet posSet = new PosizioneSet();
        if (mappaInfoAccessibilita == null)
          mappaInfoAccessibilita = 
            posSet.getInfoAccessibilita( 
            this.posizione.getChiave().getCodiceStudio());
        // When the table has no "InizioCessazione" key, names starting with it are looked up with
        // "Impresa" appended, so "InizioCessazioneX" becomes "InizioCessazioneXImpresa".
        if (nomeCampo.startsWith("InizioCessazione") && 
          !mappaInfoAccessibilita.containsKey("InizioCessazione"))
          nomeCampo = nomeCampo + "Impresa";
        if (mappaInfoAccessibilita.get(nomeCampo) != null) {
          if(gView instanceof AlvirexTextField) {
            JTextField tField = (JTextField)gView;
            tField.getAccessibleContext().setAccessibleName(
              (String)(mappaInfoAccessibilita.get(nomeCampo)));
            tField.getAccessibleContext().setAccessibleDescription(
              (String)(mappaInfoAccessibilita.get(nomeCampo)));
          }
          else if(gView instanceof AlvirexCheckBox) {
            AlvirexCheckBox tBox = (AlvirexCheckBox)gView;
            tBox.getAccessibleContext().setAccessibleName(
              (String)(mappaInfoAccessibilita.get(nomeCampo)));
            tBox.getAccessibleContext().setAccessibleDescription(
              (String)(mappaInfoAccessibilita.get(nomeCampo)));
          }
          else if(gView instanceof AlvirexComboBox) {
            AlvirexComboBox tCombo = (AlvirexComboBox)gView;
            tCombo.getAccessibleContext().setAccessibleName(
              (String)(mappaInfoAccessibilita.get(nomeCampo)));
            tCombo.getAccessibleContext().setAccessibleDescription(
              (String)(mappaInfoAccessibilita.get(nomeCampo)));
          }
        }
      }
    }
    catch(Exception e) {
      System.out.println("Incongruenza tra tipo campo in tabella e view sul pannello " + model.getCode());
      MetodiUtili.logEccezioni(e);
    }
  }

  /**
   * Marks every field that failed the last check red. A code with no view of its own belongs to a
   * non-first repeated section, so getCodiceViewQM maps it to the section-0 view that is showing
   * it.
   */
  private void arrossaCampi() {
    AlvirexView gView = null;
    for(int i = 0 ; i < posizione.getCampiErrati().size() ; i++) {
      String codice = (String)posizione.getCampiErrati().elementAt(i);
      gView = frmposizione.getComponenteView(codice);
      if(gView != null) {
        gView.showErrors();
      } else {
        String codiceView = getCodiceViewQM(codice);
        gView = frmposizione.getComponenteView(codiceView);
        if(gView != null) {
          gView.showErrors();
        }
      }
    }
  }

  /**
   * Same binding as the single-field version, applied to every view name the form registers. The
   * try wraps the whole loop, so one exception stops all later bindings.
   */
  private void associaModelView() {
    AlvirexModel model = null;
    AlvirexView gView = null;
    String nomeCampo = null;
    try {
      Enumeration en = frmposizione.getAlvirexViews().keys();
      while(en.hasMoreElements()) {
        nomeCampo = (String)en.nextElement();
        gView = frmposizione.getComponenteView(nomeCampo);
        model = posizione.getCampo(nomeCampo);
        if(model != null)
          gView.setAlvirexModel(model);
        if(gView instanceof AlvirexTextField) {
          JTextField t = (JTextField)gView;
          if(t.getHorizontalAlignment() == JTextField.RIGHT) {
            t.getCaret().setDot(t.getText().length());
          }
        }
        if(nomeCampo != null && !nomeCampo.equals("") && gView instanceof AlvirexView) {
          PosizioneSet posSet = new PosizioneSet();
          if (mappaInfoAccessibilita == null)
            mappaInfoAccessibilita = 
              posSet.getInfoAccessibilita(posizione.getChiave().getCodiceStudio());
          if (nomeCampo.startsWith("InizioCessazione") && !mappaInfoAccessibilita.containsKey("InizioCessazione"))
            nomeCampo = nomeCampo + "Impresa";
          if (mappaInfoAccessibilita.get(nomeCampo) != null) {
            if(gView instanceof AlvirexTextField) {
              JTextField tField = (JTextField)gView;
              tField.getAccessibleContext().setAccessibleName(
                (String)(mappaInfoAccessibilita.get(nomeCampo)));
              tField.getAccessibleContext().setAccessibleDescription(
                (String)(mappaInfoAccessibilita.get(nomeCampo)));
            }
            else if(gView instanceof AlvirexCheckBox) {
              AlvirexCheckBox tBox = (AlvirexCheckBox)gView;
              tBox.getAccessibleContext().setAccessibleName(
                (String)(mappaInfoAccessibilita.get(nomeCampo)));
              tBox.getAccessibleContext().setAccessibleDescription(
                (String)(mappaInfoAccessibilita.get(nomeCampo)));
            }
            else if(gView instanceof AlvirexComboBox) {
              AlvirexComboBox tCombo = (AlvirexComboBox)gView;
              tCombo.getAccessibleContext().setAccessibleName(
                (String)(mappaInfoAccessibilita.get(nomeCampo)));
              tCombo.getAccessibleContext().setAccessibleDescription(
                (String)(mappaInfoAccessibilita.get(nomeCampo)));
            }
          }
        }
      }
    }
    catch(Exception e) {
      System.out.println("Incongruenza tra tipo campo in tabella e view sul pannello " + model.getCode());
      MetodiUtili.logEccezioni(e);
    }
  }

  /**
   * Binds the repeated-section views to the given models. Column 2 of section 0 gives the view
   * codes, column 3 the label keys, and column 5 the models. It first detaches the section
   * listener from the models of every section, so only the bound section reports changes, and it
   * indexes each section by the size of the given list. Labels are expected as "prefix - text":
   * the prefix is replaced with the model's description and everything after " - " is kept.
   */
  private void associaModelViewQM(Vector vQuadromultiplo) {
    Vector vCodici = posizione.getQuadroMultiplo(0, 2);
    Vector vDesComboProvincia = posizione.getQuadroMultiplo(0, 3);
    Vector vcodComboProvincia = posizione.getQuadroMultiplo(0, 5);

    for (int j = 0; j < posizione.getNumeroQuadriMultipli(); j++) {
      Vector vQuadroMultipKill = posizione.getQuadroMultiplo(j, 5);

      for (int i = 0; i < vQuadromultiplo.size(); i++)
        ((AlvirexModel)vQuadroMultipKill.elementAt(i)).removeModelListener(modelListenerQM);
    }

    for (int i = 0; i < vCodici.size(); i++) {
      AlvirexView gv = frmposizione.getComponenteView((String)vCodici.elementAt(i));
      AlvirexModel model = (AlvirexModel)vQuadromultiplo.elementAt(i);

      model.addModelListener(modelListenerQM, true);

      if (gv == null)
        continue;

      gv.setAlvirexModel(model);

      if (model instanceof CodiceCatastaleModel) {
        // For a cadastral-code model, the province label is found by the province description of
        // the section-0 model at the same index. Its prefix is then replaced with the bound
        // model's province description.
        JLabel lbl = frmposizione.getLabelMultiplo(((CodiceCatastaleModel)vcodComboProvincia.elementAt(i)).getDescriptionProvincia());
        if (lbl != null) {
          String text = lbl.getText();
          String descr = text.substring(text.indexOf(" - ") + 3, text.length());
          lbl.setText(((CodiceCatastaleModel)model).getDescriptionProvincia() + " - " + descr);
        }
      }

      JLabel lbl = frmposizione.getLabelMultiplo((String)vDesComboProvincia.elementAt(i));
      if (lbl != null) {
        String text = lbl.getText();
        String descr = text.substring(text.indexOf(" - ") + 3, text.length());
        lbl.setText(model.getDescription() + " - " + descr);
      }
      String nomeCampo = (String)vCodici.elementAt(i);
      if(nomeCampo != null && !nomeCampo.equals("") && gv instanceof AlvirexView) {
        PosizioneSet posSet = new PosizioneSet();
        if (mappaInfoAccessibilita == null)
          mappaInfoAccessibilita = 
            posSet.getInfoAccessibilita(posizione.getChiave().getCodiceStudio());
        if (nomeCampo.startsWith("InizioCessazione") && !mappaInfoAccessibilita.containsKey("InizioCessazione"))
          nomeCampo = nomeCampo + "Impresa";
        if (mappaInfoAccessibilita.get(nomeCampo) != null) {
          if(gv instanceof AlvirexTextField) {
            JTextField tField = (JTextField)gv;
            tField.getAccessibleContext().setAccessibleName(
              (String)(mappaInfoAccessibilita.get(nomeCampo)));
            tField.getAccessibleContext().setAccessibleDescription(
              (String)(mappaInfoAccessibilita.get(nomeCampo)));
          }
          else if(gv instanceof AlvirexCheckBox) {
            AlvirexCheckBox tBox = (AlvirexCheckBox)gv;
            tBox.getAccessibleContext().setAccessibleName(
              (String)(mappaInfoAccessibilita.get(nomeCampo)));
            tBox.getAccessibleContext().setAccessibleDescription(
              (String)(mappaInfoAccessibilita.get(nomeCampo)));
          }
          else if(gv instanceof AlvirexComboBox) {
            AlvirexComboBox tCombo = (AlvirexComboBox)gv;
            tCombo.getAccessibleContext().setAccessibleName(
              (String)(mappaInfoAccessibilita.get(nomeCampo)));
            tCombo.getAccessibleContext().setAccessibleDescription(
              (String)(mappaInfoAccessibilita.get(nomeCampo)));
          }
        }
      }
    }

    // Add is enabled below the section limit. Remove is enabled with more than one section, or
    // when no section is empty.
    Navigatore navigatore = pannelloNavigatore.getNavigatore();
    navigatore.getAggiungi().setEnabled(posizione.getNumeroQuadriMultipli() < posizione.getNumeroMaxQuadri());
    navigatore.getRimuovi().setEnabled(posizione.getNumeroQuadriMultipli() > 1 || 
                                       posizione.getIndiceAssenzaQM() == -1);
  }

  /**
   * Resets every currency field of the posizione to its default value. It is used when a lire
   * document is turned into euro.
   */
  private void azzeraCampiValuta() {
    Enumeration enu = posizione.getCampi().elements();
    while(enu.hasMoreElements()) {
      AlvirexModel model = (AlvirexModel) enu.nextElement();
      if(model instanceof ValutaNumericModel) {
        model.setDefaultValue();
      }
    }
  }

  private boolean cancellaQM() {
    return cancellaQM("Sei sicuro di voler cancellare il quadro selezionato?");
  }

  /**
   * Asks to confirm removal of the selected section, titled "name n" with a 1-based number. Any
   * answer other than 0 cancels and returns false. After the removal, a previous section is
   * selected and bound, so with sections 0 to 2 and section 2 selected, section 1 is rebound.
   */
  private boolean cancellaQM(String domanda) {
    Navigatore navigatore = pannelloNavigatore.getNavigatore();
    int indiceBottoneSelezionato = navigatore.getIndiceBottoneSelezionato();

    Vector obj = new Vector();

    obj.addElement("Q");
    obj.addElement(navigatore.getNome() + " " + (indiceBottoneSelezionato + 1));
    obj.addElement(domanda);

    Messaggio m = new Messaggio();

    if (m.lanciaMessaggio(owner.getFinestra(), obj) != 0)
      return false;

    posizione.rimuoviQuadroMultiplo(indiceBottoneSelezionato);
    navigatore.disabilitaBottone();
    navigatore.getAggiungi().setEnabled(posizione.getNumeroQuadriMultipli() < posizione.getNumeroMaxQuadri());
    navigatore.getRimuovi().setEnabled(posizione.getNumeroQuadriMultipli() > 1 || 
                                       posizione.getIndiceAssenzaQM() == -1);

    // Removing section 0 leaves the selection at 0 with no rebinding: the section-0 models stay
    // and now hold the next section's values.
    if (indiceBottoneSelezionato != 0) {
      navigatore.setIndiceBottoneSelezionato(indiceBottoneSelezionato - 1);
      associaModelViewQM(posizione.getQuadroMultiplo(indiceBottoneSelezionato - 1, 5));
    }

    return true;
  }

  /**
   * Every change notification marks the document unsaved and detaches the listeners. insertUpdate,
   * removeUpdate, itemStateChanged and modelChanged do the same.
   */
  public void changedUpdate(ChangeEvent e) {
    rimuoviAscoltoModel();
  }

  /**
   * With no posizione open it just closes and resets the title. Otherwise, after confirmation: if
   * the document is unsaved, yes saves and closes, no shows the stored result, and any other
   * answer leaves the document open. If it is saved but its result has not been shown, the result
   * is computed and shown before closing.
   */
  private void chiudi() {
  // Se non c'è la posizione aperta
    if(menuVuoto)
      chiusuraDiBase(true);
    else
    {
      Vector msg = new Vector();
      if(lanciaMessaggio("Q", CHIUDI_POSIZIONE) == JOptionPane.YES_OPTION) {
        if(documentoSalvato == false)
        {
          int conf = lanciaMessaggio("Q", SALVA_POSIZIONE);
          switch(conf)
          {
            case JOptionPane.YES_OPTION:
              salvaAlChiudi(false);
              break;
            case JOptionPane.NO_OPTION:
              visualizzaEsitoSalvato(false);
              break;
          }
        } else if(documentoSalvato == true && esitoVisualizzato == false)
          visualizzaEsito(false);
        else if(documentoSalvato == true && esitoVisualizzato == true)
          chiusuraDiBase(false);
      }
    }
    owner.getFinestra().getJFrameContentPane().setBackground(Color.white);
  }

  /**
   * Releases the exclusive operation, deletes any recovery copy, removes the panel and clears the
   * status bar and currency menu. The window title is reset only when msg is true.
   */
  private void chiusuraDiBase(boolean msg) {
  // Se c'è il recovery, ovviamente lo devo eliminare
    MacchinaSet m = new MacchinaSet();
    m.chiudiOperazione();
    rimuoviRecovery();
    owner.rimuoviPannello();
    owner.getFinestra().settaStatusBar(" ", BLACK);
    MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, owner.getFinestra());
    if(msg)
      owner.getFinestra().settaTitolo(owner.getFinestra().TITOLO_FINESTRA);
    settaMenuBarImporto("");
  }

  /**
  * Rimuove dal vettore delle view uno dei pannelli "elementi contabili",
  * in base al tipo di reddito della posizione
  */
  private Vector cleanVecView(Vector vec) {
    // j stops the scan after the first "elementi contabili" tab. Only that tab and the next one
    // with the same name are passed on to controllaVecView.
    int j = 0;
    int i = 0;
    while(i < vec.size() && j == 0) {
      if(((String[])(String[])vec.elementAt(i))[0].equalsIgnoreCase(
          "elementi contabili"))
      {
        vec = controllaVecView(vec, i);
        j = 1;
      }
      i++;
    }
    return vec;
  }

  /**
   * Reads GRCNOFILE lines split by "*": field 0 is the activity code and field 1 is a flag. It
   * returns false only when the activity is listed with flag "0", so a line "X*0" gives false for
   * activity X. If an activity appears twice, the later line replaces the earlier one in the
   * table.
   */
  public static boolean controllaNoStudi(String codiceAttivita, String codiceStudio) {
    String[] info = null;
    Hashtable noFileStudi = new Hashtable();
    Vector noFileG = CalcoloSet.leggi(IConst.GRCNOFILE_FILE);
    for(int i = 0 ; i < noFileG.size() ; i++)
      noFileStudi.put(MetodiUtili.getElementAt((String) noFileG.elementAt(i), 0 , "*"), (String) noFileG.elementAt(i));
    if(noFileStudi.containsKey(codiceAttivita)) {
      if(MetodiUtili.getElementAt((String) noFileStudi.get(codiceAttivita), 1, "*").equalsIgnoreCase("0")) {
        return false;
      }
    }
    return true;
  }

  /**
   * Runs the repeated-section checks for the given index, if any checks exist. On failure it marks
   * fields red and shows the messages with tag "W". Answer 0 keeps the user in the section, with
   * focus on the first wrong field, and returns false. Any other answer returns true.
   */
  protected boolean controllaRigaQM(int indice) {
    Vector warning=null;
    String codice = null;
    AlvirexView gView = null;
    if (warning != null) {
      for (int i = 0; i < warning.size(); i++) {
        codice = (String)posizione.getCampiErrati().elementAt(i);
        gView = frmposizione.getComponenteView(codice);
        gView.hideErrors();
      }
    }

    if (posizione.getControlliQM().size() > 0) {
      if (!posizione.eseguiControlloQM(indice)) {
        warning = posizione.getCampiErrati();
        arrossaCampi();
        Messaggio mex = new Messaggio();
        if (mex.lanciaMessaggio(owner.getFinestra(),
                                getListaMessErrori("W")) ==
            0) {
          int indiceTab = frmposizione.getIndexOldTab();
          trasferisciFuocoErrato(
              (PannelloPerTabbed)
              ( (AlvirexScrollPane)frmposizione.getComponentAt(indiceTab)).
              getViewport().getComponent(0));
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Acts only when a section is empty and at least one section exists. It asks through cancellaQM,
   * which removes the currently selected section. The Swing focus manager is disabled during the
   * question and a new DefaultFocusManager is installed on both outcomes. It returns false only
   * when the user refuses.
   */
  private boolean controllaRigaVuotaQM(int indiceAssenzaQM) {
    if (indiceAssenzaQM != -1 && posizione.getNumeroQuadriMultipli() > 0) {
      FocusManager.disableSwingFocusManager();
      if (!cancellaQM("Il quadro non e' valorizzato e verra' rimosso. Vuoi continuare?")) {
        FocusManager.setCurrentManager(new DefaultFocusManager ());
        return false;
      }
      FocusManager.setCurrentManager(new DefaultFocusManager ());
    }
    return true;
  }

  /**
   * Works without asking: it appends a heading and a note to obj, removes the section at
   * indiceAssenzaQM, selects the previous button (index 0 stays 0) and rebinds the views. It
   * returns true only when a section was removed.
   */
  private boolean controllaRigaVuotaQM_bis(int indiceAssenzaQM, Vector obj) {
    if (indiceAssenzaQM != -1 && posizione.getNumeroQuadriMultipli() > 0) {
      Navigatore navigatore = pannelloNavigatore.getNavigatore();
      int i = navigatore.getIndiceBottoneSelezionato();
      obj.addElement(navigatore.getNome() + " locali " + (i + 1) + ": ");
      obj.addElement("-- Il quadro non e' valorizzato e verra' rimosso!");

      posizione.rimuoviQuadroMultiplo(indiceAssenzaQM);

      // After the empty section is removed, the previous button becomes selected. If the selected
      // button was first, the index stays at 0.
      navigatore.setIndiceBottoneSelezionato(Math.max(0, navigatore.getIndiceBottoneSelezionato() - 1));
      navigatore.getAggiungi().setEnabled(posizione.getNumeroQuadriMultipli() < posizione.getNumeroMaxQuadri());
      navigatore.getRimuovi().setEnabled(posizione.getNumeroQuadriMultipli() > 1 ||
                                         posizione.getIndiceAssenzaQM() == -1);
      associaModelViewQM(posizione.getQuadroMultiplo(navigatore.getIndiceBottoneSelezionato(), 5));
      navigatore.disabilitaBottone();
      return true;
    }
    return false;
  }

  /**
   * Looks after index conta for a second "elementi contabili" tab. For income type 1, if that
   * tab's panel is on the first list, the earlier tab at conta is dropped; otherwise the later one
   * is. Other income types use the "Prof" list the same way. For example, type 1 with the later
   * tab being professionisti.ElementiContabili drops the tab at conta. At most one tab is removed.
   */
  private Vector controllaVecView(Vector vec, int conta) {
    int j = 0;
    int i = conta + 1;
    while(i < vec.size() && j == 0) {
      String[] s = ((String[])(String[])vec.elementAt(i));
      if(s[0].equalsIgnoreCase("elementi contabili"))
      {
        j = 1;
        if(posizione.getChiave().getTipoReddito() == 1) {
          if(s[1].equalsIgnoreCase("professionisti.ElementiContabili"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("servizi.ElementiContabili"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("tk08u.TK08UElementiContabili"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("tk16u.TK16UElementiContabili"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("tk19u.TK19UElementiContabili"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("tg93u.TG93UElementiContabili"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("professionisti.SK28UElementiContabili"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("sk30u.SK30UElementiContabili"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("uk21u.UK21UElementiContabili"))
            vec.removeElementAt(conta);
           else if(s[1].equalsIgnoreCase("tk28u.TK28UElementiContabili"))
            vec.removeElementAt(conta);
           else if(s[1].equalsIgnoreCase("professionisti.ElementiContabili2005"))
            vec.removeElementAt(conta);
          else
            vec.removeElementAt(i);
        }
        else {
  // Tipo reddito diverso da impresa
          if(s[1].equalsIgnoreCase("professionisti.ElementiContabiliProf"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("servizi.ElementiContabiliProf"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("tg93u.TG93UElementiContabiliProf"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("professionisti.SK28UElementiContabiliProf"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("tk08u.TK08UElementiContabiliProf"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("professionisti.ElementiContabiliProf2005"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("professionisti.ElementiContabiliSenzaX"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("uk21u.UK21UElementiContabiliProf"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("sk30u.SK30UElementiContabiliProf"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("tk28u.TK28UElementiContabiliProf"))
            vec.removeElementAt(conta);
          else if(s[1].equalsIgnoreCase("servizi.ElementiContabiliProfAP"))
            vec.removeElementAt(conta);
          else
            vec.removeElementAt(i);
        }
      }
      i++;
    }
    return vec;
  }

  /**
   * Reads the stored row for the key; a deleted flag of "1" means true. controlloFlagTrasferito
   * works the same way for the transferred flag.
   */
  public boolean controlloFlagEliminato(ChiaveStudio chiaveStudio) {
    PosizioneSet posSet = new PosizioneSet();
    RigaPosizioneSet rigaPos = posSet.getDocumento(chiaveStudio);
    if (rigaPos.getFlagEliminato().equals("1"))
      return true;
    else
      return false;
  }

  public boolean controlloFlagTrasferito(ChiaveStudio chiaveStudio) {
    PosizioneSet posSet = new PosizioneSet();
    RigaPosizioneSet rigaPos = posSet.getDocumento(chiaveStudio);
    if (rigaPos.getFlagTrasferito().equals("1"))
      return true;
    else
      return false;
  }

  /**
   * Asks MacchinaSet for the exclusive operation and shows its messages when that fails.
   * estraiDati runs this before every request.
   */
  private boolean controlloOperazione() {
  // Do' l'esclusiva all'utente dopo un controllo, in caso contrario manda un messaggio
    MacchinaSet macSet = new MacchinaSet();
    Messaggio mex = new Messaggio();
    if(!macSet.operazioneFileMacchine(1, null)) {
      mex.lanciaMessaggio(owner.getFinestra(), macSet.getMessaggiErrore());
      return false;
    }
    return true;
  }

  /**
   * Creates the recovery set on first use, marked as not yet existing. It then writes the current
   * studio data on every call, and stateChanged1 calls it on each accepted tab change.
   */
  private void creaRecovery() {
    if(recovery == null) {
      recovery = new RecoverySet(posizione.getChiave());
      recovery.setEsistenzaRecovery(false);
    }
    recovery.scriviRecovery(posizione.getStudioDaSalvare());
  }

  /**
   * Builds one tab per view entry, after dropping one of the two "elementi contabili" tabs. A
   * panel that fails to build is still inserted as a tab, with whatever scroll pane had been
   * created. The later order matters: the description text and bindings need the tabs, and the
   * listeners are attached last so that binding does not mark the document unsaved.
   */
  private void creaView(Vector vECView) {
    frmposizione = new FrmPosizione();
    frmposizione.getAccessibleContext().setAccessibleName("Form Posizione");
    frmposizione.getAccessibleContext().setAccessibleDescription("Form Posizione");
    Vector vec = cleanVecView(vECView);
    for(int i = 0; i < vec.size(); i++) {
      AlvirexScrollPane sPane = null;
      String[] ss = (String[])(String[])vec.elementAt(i);
      try {
        PannelloPerTabbed pannello = null;
        CreaPannello cPannello = new CreaPannello(ss[1]);
        pannello = (PannelloPerTabbed)cPannello.getPannello();
        pannello.setLayout(new AlvirexLayout(pannello.getSize()));
        pannello.setName(ss[0]);
        pannello.getAccessibleContext().setAccessibleName(ss[0]);
        pannello.getAccessibleContext().setAccessibleDescription(ss[0]);
        // A panel with a navigator has its button bar built for the maximum number of sections.
        // Add and remove are wired to this controller, and remove starts disabled. The section
        // listener is created before the first binding because associaModelViewQM registers it.
        PannelloNavigatore pannelloNavigatore = pannello.getPannelloNavigatore();
        if (pannelloNavigatore != null) {
          this.pannelloNavigatore = pannelloNavigatore;
          pannelloNavigatore.setLayout(new AlvirexLayout(pannelloNavigatore.getSize()));
          PannelloMultiplo pannelloMultiplo = pannelloNavigatore.getPannelloMultiplo();
          pannelloMultiplo.setLayout(new AlvirexLayout(pannelloMultiplo.getSize()));
          Navigatore navigatore = pannelloNavigatore.getNavigatore();
          navigatore.creaBottoniera(this, posizione.getNumeroMaxQuadri());
          navigatore.getAggiungi().addActionListener(this);
          navigatore.getRimuovi().addActionListener(this);
          navigatore.getRimuovi().setEnabled(false);
          modelListenerQM = new ModelListenerQM();
          associaModelViewQM(posizione.getQuadroMultiplo(0, 5));
        }   
        sPane= new AlvirexScrollPane();
        sPane.setViewportBorder(BorderFactory.createMatteBorder(
           12, 0, 0, 0, IConstGraphics.TABBED_SELECTED_COLOR));
        sPane.setBorder(null);
        sPane.setViewportView(pannello);
      } catch(Exception e) {
        e.printStackTrace();
      }
      frmposizione.insertTab(ss[0], null, sPane, null, i);
    }
    frmposizione.inizializzaHtView();

    frmposizione.addAscoltatore(this);
    impostaTestoBeanSenzaModel();
    associaModelView();

    creaLabelsDecimale( posizione.getChiave().getCodiceStudio(), posizione.getCampi(), 
      frmposizione.getAlvirexViews(), studi, posizione.getChiave().getEuro());
    disableBeans();
    iscriviAscoltoModel();
    if(frmposizione.getTabCount() > 0)  
      frmposizione.setBackgroundAt(0, IConstGraphics.TABBED_SELECTED_COLOR);

    pannelloAttivo = frmposizione;
  }

  /**
   * Makes the key fields read-only. CodiceFiscale, CodiceAttivita and DescrCodAtt must exist in
   * every view, while the other fields are disabled only if present. TipRedd gets its display text
   * first and is then disabled.
   */
  private void disableBeans() {
    ((JComponent)frmposizione.getComponenteView("CodiceFiscale"))
    .setEnabled(false);
    ((JComponent)frmposizione.getComponenteView("CodiceAttivita"))
    .setEnabled(false);
    ((JComponent)frmposizione.getComponenteView("DescrCodAtt"))
    .setEnabled(false);

    if(frmposizione.getComponenteView("CodiceStudio")!=null)
      ((JComponent)frmposizione.getComponenteView("CodiceStudio")).setEnabled(false);
        
    if(frmposizione.getComponenteView("F02801")!=null)
      ((JComponent)frmposizione.getComponenteView("F02801")).setEnabled(false);
    if(frmposizione.getComponenteView("G01301")!=null)
      ((JComponent)frmposizione.getComponenteView("G01301")).setEnabled(false);

    if (frmposizione.getComponenteView("TipRedd") != null) 
    {
      aggiornaStringaTipoReddito();
      ((JComponent)frmposizione.getComponenteView("TipRedd")).
       setEnabled(false);   
    }

  }

  /**
   * Opens a posizione chosen from a list; element 1 must be exactly a ChiaveStudio, so a subclass
   * is refused. Deleted positions are refused. An activity marked "0" in the no-file list opens
   * only with year 2008. A transferred position asks first, and answer 1 cancels. The income type
   * is refreshed before loading, and loading then follows the same steps as apriPosizione.
   */
  private boolean elenchi(Vector vett) {
    MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, owner.getFinestra());
    ChiaveStudio chiaveStudio=null;
    if(vett.elementAt(1).getClass()!=ChiaveStudio.class)
      return false;
    chiaveStudio = (ChiaveStudio)vett.elementAt(1);

    if (controlloFlagEliminato(chiaveStudio)) {
      MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, owner.getFinestra());
      lanciaMessaggio("I", "La posizione e' stata eliminata");
      return false;
    }

    if (!controllaNoStudi(chiaveStudio.getCodiceAttivita(), chiaveStudio.getCodiceStudio()) &&
      chiaveStudio.getAnno() != 2008) {
      MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, owner.getFinestra());
      lanciaMessaggio("I", "La posizione puo' essere aperta solo con anno Modello 2008");
      return false;
    }

    if (controlloFlagTrasferito(chiaveStudio)) {
      MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, owner.getFinestra());
      if (lanciaMessaggio("Q", 
        "La posizione e' stata trasferita. Si vuole procedere con l'operazione?") ==
         1)
        return false;
    }

    chiaveStudio = aggiornaTipoReddito(chiaveStudio);
    if(chiaveStudio == null) {
      MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, owner.getFinestra());
      return false;
    }


    posizione = new Posizione(chiaveStudio);
    ModelloSet mSet = new ModelloSet();
    String TipoRedditoStr = String.valueOf(chiaveStudio.getTipoReddito());
    creaView(mSet.getView(chiaveStudio.getCodiceStudio(), false, TipoRedditoStr));
    if (! posizione.apriPosizione(chiaveStudio))
      return false;
    abilitaBottoniQM();
    if (posizione.getCampo("TipRedd") != null) {
      associaModelView("TipRedd");
      aggiornaStringaTipoReddito();
    }
    if(!posizione.eseguiControlliDocumento())
      arrossaCampi();

    initSynch();
    owner.getFinestra().settaStatusBar(settaStringaStatusBar(6), BLACK);
    settaMenuBarImporto(getValutaImporti());
    
    owner.getFinestra().settaTitolo(getTitoloframe(chiaveStudio));
    MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, owner.getFinestra());
    return true;
  }

  /**
   * First phase of deletion; it returns false when the dialog gives no panel. trasferimento is its
   * counterpart for the transfer dialog.
   */
  private boolean elimina() {
    MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, owner.getFinestra());

    FrmApriEliminaPosizione fApriEliminaPosizione =
      new FrmApriEliminaPosizione(owner, this);
    pannelloAttivo = fApriEliminaPosizione.visualizzaElimina();
    MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, owner.getFinestra());

    if (pannelloAttivo == null)
      return false;

    return true;
  }

  /**
   * Deletes the chosen key and shows PosizioneSet's messages on failure. The message parent is
   * frmposizione, which is null if no form was built. It always returns false after releasing the
   * exclusive operation.
   */
  public boolean eliminaPosizione(FrmApriEliminaPosizione fScelta) {
    owner.getFinestra().settaStatusBar(settaStringaStatusBar(5), BLACK);

    PosizioneSet posizioneSet = new PosizioneSet();
    if (!posizioneSet.eliminaStudio(fScelta.getChiaveSelezionata())) {
      Messaggio mex = new Messaggio();
      Vector msgErrore = posizioneSet.getMessaggioErrore();
      mex.lanciaMessaggio(frmposizione, msgErrore);
    }

    owner.getFinestra().settaStatusBar(" ", BLACK);
    MacchinaSet m = new MacchinaSet();
    m.chiudiOperazione();

    MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, owner.getFinestra());
    return false;
  }



  private boolean trasferimento() {
    MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, owner.getFinestra());

    FrmApriEliminaPosizione fApriEliminaPosizione =
      new FrmApriEliminaPosizione(owner, this);
    pannelloAttivo = fApriEliminaPosizione.visualizzaTrasferisci();
    MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, owner.getFinestra());

    if (pannelloAttivo == null)
      return false;

    return true;
  }

  /**
   * Same flow as eliminaPosizione, but it transfers a one-element key array and always returns
   * false.
   */
  public boolean trasferimentoPosizione(FrmApriEliminaPosizione fScelta) {
    owner.getFinestra().settaStatusBar(settaStringaStatusBar(5), BLACK);

    PosizioneSet posizioneSet = new PosizioneSet();
    if (!posizioneSet.trasferimento(new ChiaveStudio[] {fScelta.getChiaveSelezionata()})) {
      Messaggio mex = new Messaggio();
      Vector msgErrore = posizioneSet.getMessaggioErrore();
      mex.lanciaMessaggio(frmposizione, msgErrore);
    }

    owner.getFinestra().settaStatusBar(" ", BLACK);
    MacchinaSet m = new MacchinaSet();
    m.chiudiOperazione();

    MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, owner.getFinestra());
    return false;
  }

  /**
   * Returns "" when the user refuses to remove an empty section; salvaDocumento treats that as
   * cancelled. It saves even when the checks fail, after formatting the calculation area. A
   * passing save computes a result that has not been shown yet, which is why esitoVisualizzato
   * becomes false. Re-listening marks the document saved, and the recovery copy is deleted.
   */
  private String eseguiSalvaDocumento() {
    String stringaSalva = "";
    if (!controllaRigaVuotaQM(posizione.getIndiceAssenzaQM()))
      return "";

    if(posizione.eseguiControlliDocumento()) {
      Calcolo calcolo = posizione.calcola();
      esitoVisualizzato = false;
      posizione.setRichMargBD(posizione.getFlagRichiestaMarginali());
      if(posizione.getFlagRichiestaMarginali())
        stringaSalva = "Salvataggio in modalita' Marginale...";
      else
        stringaSalva = "Salvataggio in corso...";
    } else {
      posizione.formattaAreaCalcolo();
      stringaSalva = "Salvataggio in corso...";
    }
    posizione.salva();
    iscriviAscoltoModel();
    rimuoviRecovery();
    return stringaSalva;
  }

  /**
   * Temporarily rewrites the key with the chosen activity and year 2008, then reads the stored row
   * for it. The message branch is taken when controllaPresenzaChiave is false and the row's
   * deleted flag is not "1"; the key is then restored to year 2007 and the old activity. Otherwise
   * the year, currency and activity fields are updated, the result is computed, and the document
   * is saved under the new key.
   */
  private String eseguiSalvaAlvirexAnnoAttuale(String codiceSelezionato, String descrizioneCodiceSelezionato) {
    String stringaSalva = "";
    if (!controllaRigaVuotaQM(posizione.getIndiceAssenzaQM()))
      return "";

    String codiceAttOld = posizione.getChiave().getCodiceAttivita();
    String descrizioneAttOld = posizione.getChiave().getDescrCodAtt();
    posizione.getChiave().setCodiceAttivita(codiceSelezionato);
    posizione.getChiave().setDescrCodAtt(descrizioneCodiceSelezionato);
    posizione.getChiave().setAnno(2008);
    PosizioneSet posizioneSet = new PosizioneSet();
    RigaPosizioneSet rigaPos = posizioneSet.getDocumento(posizione.getChiave());
    if (!posizione.controllaPresenzaChiave(posizione.getChiave()) && 
      !(!posizione.controllaPresenzaChiave(posizione.getChiave()) && 
        rigaPos.getFlagEliminato().equals("1"))) {
      posizione.getChiave().setAnno(2007);
      posizione.getChiave().setCodiceAttivita(codiceAttOld);
      posizione.getChiave().setDescrCodAtt(descrizioneAttOld);
      lanciaMessaggio("E", E_CHIAVE_PRESENTE);
    } else {
      try {
        posizione.getCampo("Anno").setValue(String.valueOf(2008));
        // For a lire document the flagged fields are enabled before the key switches to euro,
        // because setEnabledBeans acts only while the key is still not euro. Then every currency
        // field is reset.
        if (!posizione.getChiave().getEuro()) {
          lanciaMessaggio("I", "Durante il salvataggio si perderanno i campi importi, e lo studio calcolabile in Lire sara' predisposto in Euro.");
          setEnabledBeans(true);
          posizione.getChiave().setEuro(true);
          posizione.getCampo("Euro").setValue("1");
          posizione.gestisciEuro();
          settaMenuBarImporto(getValutaImporti());
          setVisibleComponentsDecimale(true);

          azzeraCampiValuta();
        }
        posizione.getCampo("CodiceAttivita").setValue(codiceSelezionato);
        ((JTextField)frmposizione.getComponenteView("DescrCodAtt")).setText(descrizioneCodiceSelezionato);
        ((JTextField)frmposizione.getComponenteView("DescrCodAtt")).getAccessibleContext().setAccessibleName("Campo Testo Combo");
        ((JTextField)frmposizione.getComponenteView("DescrCodAtt")).getAccessibleContext().setAccessibleDescription("Campo Testo Combo");
        } catch(ControlloFormaleException e) {
            MetodiUtili.logEccezioni(e);
        }
        if(posizione.eseguiControlliDocumento()) {
          Calcolo calcolo = posizione.calcola();
          esitoVisualizzato = false;
          stringaSalva = "Salvataggio 2008 in corso...";
        } else {
          posizione.formattaAreaCalcolo();
          stringaSalva = "Salvataggio 2008 in corso...";
        }
        posizione.salva();
        iscriviAscoltoModel();
        rimuoviRecovery();
        owner.getFinestra().settaTitolo(getTitoloframe(posizione.getChiave()));
      }
      return stringaSalva;
      }

  /**
   * Element 0 names the request and the last element can be a marker. For example, ["Apri",
   * dialog, "fase2"] calls apriPosizione(dialog), while ["Apri"] calls apri(). A "fase2" marker
   * also clears menuVuoto, and nothing in this class sets it back. Unknown names, and any failure
   * to get the exclusive operation, return false.
   */
  @Override
  protected boolean estraiDati(Vector vett) {
    if(controlloOperazione() == false)
      return false;

    if(vett.size() > 1 && vett.lastElement().equals("fase2"))
      menuVuoto = false;
    if(vett.size() > 1 && vett.lastElement().equals("refresh"))
      showDialog=false;

    if (vett.elementAt(0).equals("Apri")) {
      return vett.lastElement().equals("fase2") ? apriPosizione((FrmApriEliminaPosizione)vett.elementAt(1)) : apri();
    }

    if (vett.elementAt(0).equals("Nuova")) {
      if(vett.size() > 1 && vett.lastElement().equals("fase2"))
        return nuovaPosizione((FrmSceltaPosizione)((FrmSceltaPosizione)vett.elementAt(1)));
      else 
        return nuova();
    }

    if (vett.elementAt(0).equals("Elimina"))
      return vett.lastElement().equals("fase2") ? eliminaPosizione((FrmApriEliminaPosizione)vett.elementAt(1)) : elimina();

    if (vett.elementAt(0).equals("Predisposizione"))
      return vett.lastElement().equals("fase2") ? trasferimentoPosizione((FrmApriEliminaPosizione)vett.elementAt(1)) : trasferimento();

    if (vett.elementAt(0).equals("ApriElenchi")) {
      return elenchi(vett);
    }

    if (vett.elementAt(0).equals("Recovery")) {
      return recovery(vett);
    }

    return false;
  }

  /**
   * The order is studio, tax code, activity, progressivo, year, model text, currency. The print
   * side reads this array by position.
   */
  private String[] getArrayStampa(ChiaveStudio chiaveStudio) {
    String codiceStudio = chiaveStudio.getCodiceStudio();
    String codiceFiscale = chiaveStudio.getCodiceFiscale();
    String codiceAttivita = chiaveStudio.getCodiceAttivita();
    String modelloDic = chiaveStudio.getModelloDic();
    String progressivo = String.valueOf(chiaveStudio.getProgressivo());
    String anno = String.valueOf(chiaveStudio.getAnno());
    String valuta;
    if (chiaveStudio.getEuro())
      valuta = "Euro";
    else
      valuta = "Migliaia di Lire";
    String modello = stringaModello(modelloDic);
    return new String[] {codiceStudio, codiceFiscale, codiceAttivita, progressivo, anno, modello, valuta};
  }

  /**
   * A view exists only for section 0, so a code of the selected section is mapped to the section-0
   * code at the same index. For example, with selected codes [A2, B2] and section-0 codes [A1,
   * B1], "B2" gives "B1". Unmatched codes, or a form without a navigator, return the code
   * unchanged.
   */
  private String getCodiceViewQM(String codice) {
    if (pannelloNavigatore != null) {
      Vector vCodiciView = posizione.getQuadroMultiplo(0, 2);
      int indiceSelezionato = pannelloNavigatore.getNavigatore().getIndiceBottoneSelezionato();
      Vector vCodiciSelezionati = posizione.getQuadroMultiplo(indiceSelezionato, 2);
      for (int i = 0; i < vCodiciSelezionati.size(); i++) {
        if (vCodiciSelezionati.elementAt(i).equals(codice))
          return (String)vCodiciView.elementAt(i);
      }
    }
    return codice;
  }

  private String getDescrCodAtt(String codiceAttivita) {
    PosizioneSet posSet = new PosizioneSet();
    return posSet.getDescrizioneCodAtt(codiceAttivita, posizione.getChiave().getAnno());
  }

  /**
   * Messaggio takes a list whose first element is the type tag and whose remaining elements are
   * the lines. This copies the posizione's errors after the tag; getListaMesWarning does the same
   * with the warnings.
   */
  private Vector getListaMessErrori(String tipo) {
    Vector lista = new Vector();
    Vector msgErrori = posizione.getVecMsgErrori();
    lista.addElement(tipo);
    for (int i = 0; i < msgErrori.size(); i++)
      lista.addElement(msgErrori.elementAt(i));
    return lista;
  }

  private Vector getListaMesWarning(String tipo) {
    Vector lista = new Vector();
    Vector msgWarning = posizione.getVecMsgWarning();
    lista.addElement(tipo);
    for (int i = 0; i < msgWarning.size(); i++)
      lista.addElement(msgWarning.elementAt(i));
    return lista;
  }

  /**
   * Answer 0 (Ok) gives "<tax code>.pdf". Annulla, or closing the dialog, gives null, and stampa
   * then stops.
   */
  private String getNomeFileStampa(String directory) {
    String[] opzioni = {"Ok", "Annulla"};
    String domanda = "Stampa in formato pdf.\nIl file di stampa verra' memorizzato nella directory:\n\"" + directory;
    ImageIcon icona = new ImageIcon("immagini/domanda.gif");
    if (JOptionPane.showOptionDialog(owner.getFinestra(), domanda, "Domanda...",
        JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, icona, opzioni, opzioni[0]) == 0) {
      StringBuffer nomeFile = new StringBuffer(posizione.getChiave().getCodiceFiscale());
      nomeFile.append(".pdf");
      return nomeFile.toString();
    }
    return null;
  }

  /**
   * Returns the panel of the tab the form reports as the old tab, using the same layout assumption
   * as annerisceCampi.
   */
  private PannelloPerTabbed getPannelloCorrente() {
    int indiceVecchioTab = frmposizione.getIndexOldTab();
    AlvirexScrollPane gsp = (AlvirexScrollPane)frmposizione.getComponentAt(indiceVecchioTab);
    return (PannelloPerTabbed)gsp.getViewport().getComponent(0);
  }

  /**
   * The model text comes from the posizione's own key rather than from the argument, so posizione
   * must already be set.
   */
  private String getTitoloframe(ChiaveStudio chiaveStudio) {
    String codiceFiscale = chiaveStudio.getCodiceFiscale();
    String codiceStudio = chiaveStudio.getCodiceStudio();
    String codiceAttivita = chiaveStudio.getCodiceAttivita();
    String progressivo = String.valueOf(chiaveStudio.getProgressivo());
    String anno = String.valueOf(chiaveStudio.getAnno());
    return "C.F.: " + codiceFiscale + ", Studio: " + codiceStudio + ", Cod. Att.: " + codiceAttivita + 
      ", Prog.: " + progressivo + ", Anno Modello: " + anno + ", " + 
      stringaModello(posizione.getChiave().getModelloDic());
  }

  private String getValutaImporti() {
    String valuta;
    if (posizione.getChiave().getEuro())
      valuta = " Importi in Euro";
    else
      valuta = " Importi in Migliaia di Lire";
    return valuta;
  }

  /**
   * The activity description is looked up by code and by the key's year. The field has no model,
   * so its text is set directly.
   */
  private void impostaTestoBeanSenzaModel() {
    String descrizione = getDescrCodAtt(posizione.getChiave().getCodiceAttivita());
    JTextComponent descrCodAtt = (JTextComponent)frmposizione.getComponenteView("DescrCodAtt");
    descrCodAtt.setText(descrizione);
    descrCodAtt.setCaretPosition(0);
    descrCodAtt.getAccessibleContext().setAccessibleName("Codice Attivit\u00e0");
    descrCodAtt.getAccessibleContext().setAccessibleDescription("Descrizione Codice Attivit\u00e0");
  }

  public void insertUpdate(ChangeEvent e) {
    rimuoviAscoltoModel();
  }

  /**
   * Marks the document saved and listens to every field again, so the next edit flips
   * documentoSalvato back to false.
   */
  private void iscriviAscoltoModel() {
    documentoSalvato = true;
    Enumeration enumeration = posizione.getCampi().elements();
    while(enumeration.hasMoreElements())
      ((AlvirexModel)enumeration.nextElement()).addModelListener(this, false);
  }

  public void itemStateChanged(ItemEvent e) {
    rimuoviAscoltoModel();
  }

  private void lanciaErrore(Vector msgErrore) {
    Messaggio messaggio = new Messaggio();
    messaggio.lanciaMessaggio(owner.getFinestra(), msgErrore);
  }

  /**
   * Returns the index of the chosen answer. Callers treat 0 as yes (JOptionPane.YES_OPTION), and
   * elenchi treats 1 as no.
   */
  private int lanciaMessaggio(String tipo,String body) {
    Messaggio mex = new Messaggio();
    Vector msgErrore = new Vector();
    msgErrore.addElement(tipo); // Icona
    msgErrore.addElement(body);
    return mex.lanciaMessaggio(owner.getFinestra(), msgErrore);
  }

  /**
   * Requires the CodiceFiscale model to be a CodFiscModel, and returns its own test.
   */
  private boolean margApplicabile() {
    String codAtt=posizione.getChiave().getCodiceAttivita();
    if (((CodFiscModel) posizione.getCampo("CodiceFiscale")).isCodFisc())
      return true; 
    else
      return false;
  }

  /**
   * Before any "fase2" request only three items are enabled. Afterwards, the Normalita item
   * depends on UtilityAlvirex.isStudio2008, and the year-conversion item appears only for year
   * 2007.
   */
  @Override
  protected String [] menuItemsDaAttivare() {
    Vector chiavi = new Vector();
    if(menuVuoto) {
      chiavi.addElement("JMenuItemModalitaOperative");
      chiavi.addElement("JMenuItemChiudi");
      chiavi.addElement("JMenuItemStampa");
    } 
    else {
      chiavi.addElement("JMenuItemSalva");
      chiavi.addElement("JMenuItemStampa");
      chiavi.addElement("JMenuItemChiudi");
      chiavi.addElement("JMenuItemApplicaStudio");
      chiavi.addElement("JMenuItemCalcoloRiduzioni");
      chiavi.addElement("JMenuItemModalitaOperative");
      chiavi.addElement("JMenuItemIstruzioni");
      chiavi.addElement("JMenuItemCluster");
      chiavi.addElement("JMenuItemTerritorialita");
      chiavi.addElement("JMenuItemIndici");
        if (UtilityAlvirex.isStudio2008(posizione.getChiave().getCodiceStudio()))
          chiavi.addElement("JMenuItemNormalita");
        else {
          chiavi.addElement("JMenuItemNormalitaImprese");
          chiavi.addElement("JMenuItemNormalitaAutonomo");
        }

      if (posizione.getChiave().getAnno() == 2007)
        chiavi.addElement("JMenuItemSalvaAnnoAttuale");
    }
    String[] mArray = new String[chiavi.size()];
    chiavi.copyInto(mArray);
    return mArray;
  }

  public void modelChanged(ModelEvent e) {
    rimuoviAscoltoModel();
  }

  /**
   * With fewer than two sections the count is recomputed: 0 when section 0 is empty, otherwise 1.
   * Typing the first value into an empty form therefore makes section 0 count.
   */
  private void modelChangedQM(ModelEvent e) {
    Navigatore navigatore = pannelloNavigatore.getNavigatore();
    if (posizione.getNumeroQuadriMultipli() < 2) {
      if (posizione.isQuadroMultiploAssente(0))
        posizione.setNumeroQuadriMultipli(0);
      else
        posizione.setNumeroQuadriMultipli(1);
    }
    navigatore.getRimuovi().setEnabled(posizione.getNumeroQuadriMultipli() > 1 ||
                                       posizione.getIndiceAssenzaQM() == -1);

  }

  /**
   * Returns true even when the dialog gives no panel, unlike apri and elimina.
   */
  private boolean nuova() {
    MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, owner.getFinestra());

    FrmSceltaPosizione fSceltaPosizione =
      new FrmSceltaPosizione(owner, this);
    pannelloAttivo = fSceltaPosizione.visualizzaNuova();
    MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, owner.getFinestra());

    return true;
  }

  /**
   * Nothing is loaded from storage. documentoSalvato is set to false after creaView, whose
   * listener setup had marked it saved, so closing a new document asks about saving.
   */
  public boolean nuovaPosizione(FrmSceltaPosizione fScelta)
  {
    owner.getFinestra().settaStatusBar(settaStringaStatusBar(1), BLACK);
    ChiaveStudio chiaveStudio = fScelta.getChiaveSelezionata();
    posizione = new Posizione(chiaveStudio);
    ModelloSet mSet = new ModelloSet();
    String TipoRedditoStr = String.valueOf(chiaveStudio.getTipoReddito());
    creaView(mSet.getView(chiaveStudio.getCodiceStudio(), false, TipoRedditoStr));
    initSynch();
    documentoSalvato = false;
    MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, owner.getFinestra());
    owner.getFinestra().settaStatusBar(settaStringaStatusBar(6), BLACK);
    owner.getFinestra().settaTitolo(getTitoloframe(chiaveStudio));
    settaMenuBarImporto(getValutaImporti());
    return true;
  }

  /**
   * If a section is empty and it is the last one, an error is shown and nothing is added. An
   * earlier empty section is offered for removal instead. The selected section must then pass its
   * checks. Below the limit, fresh models are bound, their checks are built at the current index,
   * a button is added and focus goes to the first section view. At the limit, add is disabled and
   * remove enabled.
   */
  private void nuovoQM() {
    Navigatore navigatore = pannelloNavigatore.getNavigatore();
    Vector obj = new Vector();
    
    int indiceAssenzaQM = posizione.getIndiceAssenzaQM();
    if (indiceAssenzaQM != -1) {
      if (indiceAssenzaQM >= posizione.getNumeroQuadriMultipli() - 1) {
        obj.addElement("E");
        obj.addElement(navigatore.getNome() + " " + (indiceAssenzaQM + 1));
        obj.addElement("Il quadro deve avere almeno un campo valorizzato!");
        Messaggio messaggio = new Messaggio();
        messaggio.lanciaMessaggio(owner.getFinestra(), obj);
        return;
      }
      else if (!cancellaQM("Il quadro non e' valorizzato e verra' rimosso. Vuoi continuare?"))
        return;
    }    
    if (controllaRigaQM(navigatore.getIndiceBottoneSelezionato())) {
      if (posizione.getNumeroQuadriMultipli() < posizione.getNumeroMaxQuadri()) {
        associaModelViewQM(posizione.getModelNuovoQuadroMultiplo());
        // The new section's checks are appended at index size(), so they line up with the section
        // just added.
        posizione.costruisciControlloQM(posizione.getControlliQM().size()); 
        navigatore.abilitaBottone();
        // Posiziono il focus su un componente del nuovo quadro
        String nomeCampo = (String)posizione.getQuadroMultiplo(0,
          2).elementAt(0);
        JComponent gView = (JComponent)frmposizione.getComponenteView(nomeCampo);
        if (gView != null)
          gView.requestFocus();
      }
      else {
        navigatore = pannelloNavigatore.getNavigatore();
        navigatore.getAggiungi().setEnabled(false);
        navigatore.getRimuovi().setEnabled(true);
      }
      annerisceCampi();
    }
    else {
      arrossaCampi();
    }
  }

  /**
   * Rebuilds the key from the recovery data; a negative income type shows the recovery messages
   * and stops. The exclusive operation is registered, the view is built and the values are read
   * from the recovery copy. The copy is then deleted, and documentoSalvato is set to false so that
   * closing asks about saving.
   */
  private boolean recovery(Vector vett) {
    recovery = (RecoverySet)vett.elementAt(1);
    String codFiscStr = recovery.getCodFiscale();
    String codStudStr = recovery.getCodiceStudio();
    String codAttStr = recovery.getCodiceAttivita();
    String progressivoStr = recovery.getProgressivo();
    int annoStr = Integer.parseInt(recovery.getAnnomodello());
    int tiporedd = recovery.getTipoReddito("TipRedd");

    if (tiporedd < 0) {
      lanciaErrore(recovery.getMessaggio());
      return false;
    }

    owner.getFinestra().settaStatusBar(
      settaStringaStatusBar(7), BLACK);

    MetodiUtili.cambiaCursore(Cursor.WAIT_CURSOR, owner.getFinestra());
    ChiaveStudio chiaveStudio = new ChiaveStudio(
          codFiscStr, annoStr, codAttStr, progressivoStr, codStudStr);
    chiaveStudio.setTipoReddito(tiporedd);
    registraUtente(chiaveStudio);
    posizione = new Posizione(chiaveStudio);
    ModelloSet mSet = new ModelloSet();
    
    String TipoRedditoStr = String.valueOf(chiaveStudio.getTipoReddito()) ;
    
    creaView(mSet.getView(chiaveStudio.getCodiceStudio(), false, TipoRedditoStr));
    recovery.setEsistenzaRecovery(true);
    if (! posizione.leggi(recovery.apriRecovery()))
      return false;
    abilitaBottoniQM();
    if (posizione.getCampo("TipRedd") != null) {
      associaModelView("TipRedd");
      aggiornaStringaTipoReddito();
    }
    initSynch();
    if (!posizione.eseguiControlliDocumento())
      arrossaCampi();
    rimuoviRecovery();
    documentoSalvato = false;
    owner.getFinestra().settaStatusBar(settaStringaStatusBar(6), BLACK);
    settaMenuBarImporto(getValutaImporti());

    MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, owner.getFinestra());
    owner.getFinestra().settaTitolo(getTitoloframe(chiaveStudio));
    return true;
  }

  private void registraUtente(ChiaveStudio chiStudio) {
// Do' l'esclusiva all'utente
    MacchinaSet macSet = new MacchinaSet();
    macSet.registraUtente(1, chiStudio);
  }

  public void removeUpdate(ChangeEvent e) {
    rimuoviAscoltoModel();
  }

  /**
   * Marks the document unsaved and detaches this controller from every field. Later edits then
   * cost nothing until a save calls iscriviAscoltoModel again.
   */
  private void rimuoviAscoltoModel() {
    documentoSalvato = false;
    Enumeration enumeration = posizione.getCampi().elements();
    while(enumeration.hasMoreElements())
      ((AlvirexModel)enumeration.nextElement()).removeModelListener(this);
  }

  /**
   * Deletes the recovery copy and drops the reference, so the next creaRecovery starts a new one.
   */
  private void rimuoviRecovery() {
    if (recovery!=null) {
      recovery.cancellaRecovery();
      recovery=null;
    }
  }

  /**
   * Saves and closes. If the checks pass, the panel is closed before the result is handed to the
   * owner, with "Chiusura" appended unless it is a marginal request. If the checks fail, the
   * errors are shown first, and the document is still saved and closed with the title reset.
   */
  private void salvaAlChiudi(boolean richMarginale) {
    if (!controllaRigaVuotaQM(posizione.getIndiceAssenzaQM()))
      return;

    if(posizione.eseguiControlliDocumento()) {
      Calcolo calcolo = posizione.calcola();
      Vector vett = new Vector();
      if(richMarginale == false) {
        vett.addElement("Esito");
        vett.addElement(calcolo);
        vett.addElement(posizione.getCampi());
        vett.addElement("Chiusura");
      } else {
        vett.addElement("EsitoMarginali");
        vett.addElement(calcolo);
        vett.addElement(posizione.getCampi());
      }
      posizione.salva();
      chiusuraDiBase(false);
      owner.aggiungiController(vett);
    } else {
      Messaggio messaggio = new Messaggio();
      Vector msgErr = getListaMessErrori("C");
      messaggio.lanciaMessaggio(owner.getFinestra(), msgErr);
      posizione.formattaAreaCalcolo();
      posizione.salva();
      chiusuraDiBase(true);
    }
  }

  /**
   * Only an unsaved document is written. An empty status string means the save was cancelled, and
   * then no progress dialog is shown.
   */
  private void salvaDocumento() {
    if(documentoSalvato==false) {
      String stringaSalva = eseguiSalvaDocumento();

      if (!stringaSalva.equals("")) {
        AlvirexProgressDialog finestra =
            new AlvirexProgressDialog("", stringaSalva, 6);
        finestra.start();
      }

    }
  }

  /**
   * Refuses when the Anno field already holds 2008. Otherwise the user picks a new activity code
   * in a search dialog, and the conversion runs only if the dialog was confirmed.
   */
  private void salvaAlvirexAnnoAttuale() {
    if(posizione.getCampo("Anno").getValue().equals(String.valueOf(2008))) {
      lanciaMessaggio("E", E_FORMATO_PRESENTE);
    } else {
      String codiceAttivita = posizione.getChiave().getCodiceAttivita();
      String codiceStudio = posizione.getChiave().getCodiceStudio();
      FrmRicercaAtecofin2007Dialog ricerca = new FrmRicercaAtecofin2007Dialog(frmposizione,
              codiceAttivita, codiceStudio);
     if(ricerca.isConfermaClicked()) {
      String stringaSalva = eseguiSalvaAlvirexAnnoAttuale(ricerca.getCodiceSelezionato(),
          ricerca.getDescrizioneCodiceSelezionato());
      if(!stringaSalva.equals("")) {
        AlvirexProgressDialog finestra =
            new AlvirexProgressDialog("", stringaSalva, 6);
        finestra.start();
      }
     }
    }
  }

  /**
   * Acts only for a lire key whose studio is in studi. It enables or disables the views named in
   * lists 1 and 3 pairwise by index, so both lists need the same length and every code needs a
   * view.
   */
  private void setEnabledBeans(boolean abilitato)
  {
    if(!posizione.getChiave().getEuro())
    if (studi.containsKey(posizione.getChiave().getCodiceStudio())) {
      Object[] vettori = (Object[])studi.get(posizione.getChiave().getCodiceStudio());
      Vector voci  = (Vector)vettori[1];
      Vector voci2 = (Vector)vettori[3];
      for(int i=0;i<voci.size();i++)
      {
        ((JComponent)frmposizione.getComponenteView((String)voci.elementAt(i))).setEnabled(abilitato);
        ((JComponent)frmposizione.getComponenteView((String)voci2.elementAt(i))).setEnabled(abilitato);
      }
    }
  }

  public void settaMenuBarImporto(String importo) {
    owner.getFinestra().getJMenuImporto().setText(importo);
  }

  /**
   * Codes 1 (new), 2 (open), 5 (delete or transfer), 6 (blank after a load) and 7 (recovery) are
   * used in this class. Any other code gives a single space.
   */
  private String settaStringaStatusBar(int i) {
    String messaggio = " ";
    switch (i) {

      case 1:
        messaggio = "Creazione di una nuova posizione in corso... ";
        break;

      case 2:
        messaggio = "Apertura della posizione in corso... ";
        break;

      case 3:
        messaggio = "Chiusura posizione in corso ";
        break;

      case 4:
        messaggio = "Salvataggio Posizione in Corso ";
        break;

      case 5:
        messaggio = "Eliminazione della posizione in corso... ";
        break;

      case 6:
        messaggio = " ";
        break;

      case 7:
        messaggio = "Ripristino posizione in corso...";
        break;
    }
    return messaggio;
  }

  private void setVisibleComponentsDecimale(boolean stato) {
    if(componentsDecimale != null) {
      for(int i=0;i<componentsDecimale.size();i++) {
        Component component = (Component)componentsDecimale.elementAt(i);
        component.setVisible(stato);
      }
    }
  }

  /**
   * With a posizione open, it builds a PDF named after the tax code in the print folder under
   * user.dir: form data first, then the calculation, then the book is printed. With none open, the
   * active panel must be the chooser, and false from it means no position matched.
   */
  private void stampa() {
    if(!menuVuoto) {
      String[] str = getArrayStampa(posizione.getChiave());
      String directory = System.getProperty("user.dir")+ File.separator + IConst.ALVIREX_STAMPE;
      String nomeFile = getNomeFileStampa(directory);
      if(nomeFile==null)
        return;
      File sendFile = new File(directory, nomeFile);
      RptLibro libro = new RptLibro(sendFile, owner.getFinestra());
      try {
        Object[] obj={libro,str,posizione};
        frmposizione.stampa(obj);
        frmposizione.stampaCalcolo(obj);
        libro.stampa();
      } catch(Throwable e) {
        e.printStackTrace();
      }
    } 
    else {
      try {
        if(((PannelloApriEliminaPosizione)pannelloAttivo).stampa()==false) {
          Messaggio mex = new Messaggio();
          Vector msgErrore = new Vector();
          msgErrore.addElement("I"); // Icona
          msgErrore.addElement("Nessuna posizione con i requisiti"+
                          " richiesti presente");
          mex.lanciaMessaggio(owner.getFinestra(), msgErrore);
        }
      } catch(Throwable e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Decides whether the user may leave the current tab. An empty section is removed silently and
   * its messages collected. If the tab's checks fail, errors, collected messages and warnings are
   * merged under tag "W". Answer 0 keeps the tab and focuses the first wrong field, answer 1
   * accepts, and any other answer stays without moving focus. If the checks pass, any warnings are
   * shown and the change is accepted. Every accepted change writes the recovery copy and recolours
   * the tabs.
   */
  public boolean stateChanged1(FrmPosizione fPosizione) {
    boolean esito = false;
    Vector msgParziali  = new Vector();
    controllaRigaVuotaQM_bis(posizione.getIndiceAssenzaQM(), msgParziali);
    Vector msgCampoWarning=null;
    Messaggio mex = new Messaggio();
    frmposizione = fPosizione;
    int indiceVecchioTab = frmposizione.getIndexOldTab();
    AlvirexScrollPane gsp = (AlvirexScrollPane)frmposizione.getComponentAt(indiceVecchioTab);
    PannelloPerTabbed pannelloP =(PannelloPerTabbed)gsp.getViewport().getComponent(0);
    annerisceCampi(pannelloP.getComponents());
    String vecNome = pannelloP.getName();
    if(!posizione.eseguiControlliQuadro(vecNome)) {
      arrossaCampi();
      Vector msgErr = getListaMessErrori("W");
      if (msgParziali != null) {
        msgErr.add(" ");
        msgErr.addAll(msgParziali);
      }
     
     if(posizione.eseguiWarning(pannelloP.getName())==false) {
        msgCampoWarning = getListaMesWarning("I");
        if (msgParziali.size() != 0) {
          msgCampoWarning.add(" ");
          msgCampoWarning.addAll(msgParziali);
        }
        // The warning list still starts with its "I" tag, which is removed here so that the tag
        // does not end up in the middle of the "W" list.
        if (msgCampoWarning.size() != 0)
          msgCampoWarning.removeElementAt(0);
        msgErr.addAll(msgCampoWarning);

      }

      int conferma = mex.lanciaMessaggio(owner.getFinestra(), msgErr);
      if(conferma == 0)
      {
        trasferisciFuocoErrato(pannelloP);
        esito = false;
      }
      else if (conferma == 1){
        if(posizione.eseguiWarning(pannelloP.getName())==false) {}
        creaRecovery();
        frmposizione.setIndexOldTab(frmposizione.getIndexNewTab());
        esito = true;
      }
    } 
    else {
      if(posizione.eseguiWarning(pannelloP.getName())==false) {
        Vector msgCampoWarrning = getListaMesWarning("I");
        if (msgParziali.size() != 0) {
          msgCampoWarrning.add(" ");
          msgCampoWarrning.addAll(msgParziali);
        }
        mex.lanciaMessaggio(owner.getFinestra(), msgCampoWarrning);
      } else {
          // With no warnings, any collected messages are shown on their own under an "I" tag.
          if (msgParziali.size() != 0) {
            msgParziali.insertElementAt("I", 0);
            mex.lanciaMessaggio(owner.getFinestra(), msgParziali);
          }
      }
      creaRecovery();
      frmposizione.setIndexOldTab(frmposizione.getIndexNewTab());
      esito = true;
    }
    if(esito) {
      for(int i=0;i<frmposizione.getTabCount();i++) {
        if(i!=frmposizione.getIndexNewTab())
          frmposizione.setBackgroundAt(i, IConstGraphics.TABBED_DEFAULT_COLOR);
        else
          frmposizione.setBackgroundAt(i, IConstGraphics.TABBED_SELECTED_COLOR);
      }
    }
    return esito;
  }

  /**
   * Model codes 1 to 10 map to a description; any other number gives "", and a non-numeric code
   * throws NumberFormatException.
   */
  private String stringaModello(String modello) {
    String str = "";
    switch (Integer.parseInt(modello)) {

      case 1:
        str = "UNICO - Persone fisiche - Quadro RE";
        break;

      case 2:
        str = "UNICO - Persone fisiche - Quadro RF";
        break;

      case 3:
        str = "UNICO - Persone fisiche Quadro RG";
        break;

      case 4:
        str = "UNICO - Societa' di persone - Quadro RE";
        break;

      case 5:
        str = "UNICO - Societa' di persone - Quadro RF";
        break;

      case 6:
        str = "UNICO - Societa' di persone - Quadro RG";
        break;

      case 7:
        str = "UNICO - Societa' di capitali";
        break;

      case 8:
        str = "UNICO - Enti non commerciali - Quadro RE";
        break;

      case 9:
        str = "UNICO - Enti non commerciali - Quadro RF";
        break;

      case 10:
        str = "UNICO - Enti non commerciali - Quadro RG";
        break;
    }
    return str;
  }

  /**
   * Needs at least one wrong field. It searches the panel tree for the component named like the
   * first wrong field, after section mapping, then focuses and validates. The return leaves only
   * the current level, so the outer loop keeps scanning after a nested panel. Nested panels also
   * get their names as accessible text.
   */
  private void trasferisciFuocoCampoErrato(AlvirexPannello panel) {
    JComponent cpt = null;
    String codice = (String)posizione.getCampiErrati().elementAt(0);
    String codiceViewQM = getCodiceViewQM(codice);
    Component componenti[] = panel.getComponents();
    for (int i=0; i<panel.getComponentCount(); i++) {
      if (componenti[i] instanceof AlvirexPannello) {
        trasferisciFuocoCampoErrato((AlvirexPannello)componenti[i]);
        ((AlvirexPannello)componenti[i]).getAccessibleContext().setAccessibleName(componenti[i].getName());
        ((AlvirexPannello)componenti[i]).getAccessibleContext().setAccessibleDescription(componenti[i].getName());
      } else {
        if(componenti[i].getName().equalsIgnoreCase(codiceViewQM)) {
          cpt=(JComponent) componenti[i];
          cpt.requestFocus();
          panel.validate();
          return;
        }
      }
    }
  }

  /**
   * Installs a new default focus manager first, because controllaRigaVuotaQM may have disabled
   * focus handling. The found component is stored as the panel's last focused component before it
   * takes the focus.
   */
  private void trasferisciFuocoErrato(AlvirexPannello panel) {
    FocusManager.setCurrentManager(new DefaultFocusManager());

    JComponent cpt = null;
    String codice = (String)posizione.getCampiErrati().elementAt(0);
    String codiceViewQM = getCodiceViewQM(codice);
    Component componenti[] = panel.getComponents();
    for (int i=0; i<panel.getComponentCount(); i++){
      if (componenti[i] instanceof AlvirexPannello) {
        ((AlvirexPannello)componenti[i]).getAccessibleContext().setAccessibleName(componenti[i].getName());
        ((AlvirexPannello)componenti[i]).getAccessibleContext().setAccessibleDescription(componenti[i].getName());
        trasferisciFuocoErrato((AlvirexPannello)componenti[i]);
      } else
        if (componenti[i].getName().equalsIgnoreCase(codiceViewQM)) {
          panel.ultimoComponenteConFuoco=(JComponent)componenti[i];
          panel.ultimoComponenteConFuoco.requestFocus();
          return;
        }
    }
  }

  /**
   * Closes the panel first, then hands the result to the owner; "Chiusura" is appended unless it
   * is a marginal request. When the checks fail, the errors are shown and the window title is
   * reset.
   */
  private void visualizzaEsito(boolean richMarginale) {
    if(posizione.eseguiControlliDocumento()) {
      Calcolo calcolo = posizione.calcola();
      Vector vett = new Vector();
      if(richMarginale == false) {
        vett.addElement("Esito");
        vett.addElement(calcolo);
        vett.addElement(posizione.getCampi());
        vett.addElement("Chiusura");
      } else {
        vett.addElement("EsitoMarginali");
        vett.addElement(calcolo);
        vett.addElement(posizione.getCampi());
      }
      chiusuraDiBase(false);
      owner.aggiungiController(vett);
    } else {
      Messaggio messaggio = new Messaggio();
      Vector msgErr = getListaMessErrori("C");
      messaggio.lanciaMessaggio(owner.getFinestra(), msgErr);
      chiusuraDiBase(true);
    }
  }

  /**
   * The result is shown only if a stored one can be loaded; otherwise the document is just closed.
   */
  private void visualizzaEsitoSalvato(boolean richMarginale) {
    if(posizione.leggiEsito())
      visualizzaEsito(richMarginale);
    else
      chiusuraDiBase(false);
  }

  /**
   * The navigator starts with one button, so count-1 more are added. For example, three loaded
   * sections give two calls, and section 0 is selected.
   */
  private void abilitaBottoniQM() {
    if (pannelloNavigatore == null)
      return;

    Navigatore navigatore = pannelloNavigatore.getNavigatore();
    for (int i = 1; i < posizione.getNumeroQuadriMultipli(); i++)
      navigatore.abilitaBottone();
    navigatore.setIndiceBottoneSelezionato(0);
  }

  /**
   * After leaving is allowed, the target section's models are bound, its checks are run only to
   * colour the fields, and the navigator selection moves to it.
   */
  private void selezionaQM(int indiceQMSelezionato) {
    Navigatore navigatore = pannelloNavigatore.getNavigatore();
    int indiceQMDaLasciare = navigatore.getIndiceBottoneSelezionato();
    if (indiceQMDaLasciare == indiceQMSelezionato)
      return;
    boolean uscitaConsentita = false;
    int indiceAssenzaQM = posizione.getIndiceAssenzaQM();
    // uscitaConsentita means leaving the current section is allowed. An empty section is removed first.
    // Otherwise the section's checks must pass, or the user must choose to ignore the warnings
    // (answer other than 0).
    if (indiceAssenzaQM != -1) {
      if (controllaRigaVuotaQM(indiceAssenzaQM))
        uscitaConsentita = true;
    }
    else {
      if (posizione.getControlliQM().size() > 0)
        if (!posizione.eseguiControlloQM(indiceQMDaLasciare)) {
          arrossaCampi();
          Messaggio mex = new Messaggio();
          if (mex.lanciaMessaggio(owner.getFinestra(),
                                  getListaMessErrori("W")) ==
              0)
            trasferisciFuocoErrato(getPannelloCorrente());
          else
            uscitaConsentita = true;
        }
        else
          uscitaConsentita = true;
      else
        uscitaConsentita = true;
    }
    if (uscitaConsentita) {
      if (indiceQMSelezionato != -1)
        associaModelViewQM(posizione.getQuadroMultiplo(indiceQMSelezionato, 
                                                       5));

      if (posizione.getControlliQM().size() > 0) {
        if (posizione.eseguiControlloQM(indiceQMSelezionato))
          annerisceCampi();
        else
          arrossaCampi();
      }
      navigatore.setIndiceBottoneSelezionato(indiceQMSelezionato);
    }
  }
  
  /**
   * Selected: the recalculated revenues and higher revenues are set with false, and results are
   * refreshed except for UK02U, UK06U and UK17U. Deselected: those fields and the other indicator
   * fields are set with true, and the apply flag is set to "0". Requires the owner's first
   * controller to be an Esito2008Ctrl.
   */
  private void impostaValoriPannelloAttestazioneNonAdeguamento(boolean selezionato) {
    if(selezionato) {
      this.posizione.azzeraOValorizzaRicaviRicalcoloConValoriDichiarati(false);
      this.posizione.azzeraOValorizzaMaggiorRicavoIndicatoriNERicalcoloConValoriDichiarati(false);
  
      Esito2008Ctrl esito2008Ctrl = (Esito2008Ctrl)this.owner.getVecController().get(0);
      String codiceStudio = this.posizione.getChiave().getCodiceStudio();
      int tipologiaReddito = UtilityAlvirex.modelloDichiarazioneToTipologiaReddito(Integer.parseInt(this.posizione.getCampo("ModelloDichiarazione").getValue()));
  
      if(!(codiceStudio.equalsIgnoreCase("UK02U") || codiceStudio.equalsIgnoreCase("UK06U") || codiceStudio.equalsIgnoreCase("UK17U"))) {
        esito2008Ctrl.impostaValoriRicalcolatiRisultatiCongruitaNormalita(tipologiaReddito, codiceStudio);
      }
    }
    else {
      this.posizione.azzeraOValorizzaRicaviRicalcoloConValoriDichiarati(true);
      this.posizione.azzeraOValorizzaAltriCampiIndicatoriNERicalcoloConValoriDichiarati(true);
      this.posizione.azzeraOValorizzaMaggiorRicavoIndicatoriNERicalcoloConValoriDichiarati(true);
      this.posizione.impostaFlagApplicazioneIndicatoriNE("0");
    }
  }

  /**
   * Sets the indicator's code fields, other fields and higher revenue with false, then refreshes
   * only that indicator's results.
   */
  private void ripristinaDatiDichiarati(String codiceIndicatoreNE) {  
    this.posizione.azzeraOValorizzaCodiciCampoRicalcoloConValoriDichiarati(codiceIndicatoreNE, false);
    this.posizione.azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati(codiceIndicatoreNE, false);
    this.posizione.azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati(codiceIndicatoreNE, false);
    
    Esito2008Ctrl esito2008Ctrl = (Esito2008Ctrl)this.owner.getVecController().get(0);
    esito2008Ctrl.impostaRisultatiRicalcolo(codiceIndicatoreNE);
  }
  
  /**
   * Action "1" takes the flag from the Non applico checkbox: "1" if it is checked, otherwise "0".
   * ResaOraProfNE and ResaOraNE flags move together when both exist. The studio is then
   * recalculated and all results refreshed. Action "2" sets the flag to "2", recalculates and
   * refreshes only this indicator. UK02U, UK06U and UK17U follow the separate path below.
   */
  private void ricalcolaStudio(String codiceIndicatoreNE, String tipoAzione) {
    Esito2008Ctrl esito2008Ctrl = (Esito2008Ctrl)this.owner.getVecController().get(0);
    String codiceStudio = this.posizione.getChiave().getCodiceStudio();
    
    if(!(codiceStudio.equalsIgnoreCase("UK02U") || codiceStudio.equalsIgnoreCase("UK06U") || codiceStudio.equalsIgnoreCase("UK17U"))) {
      if(tipoAzione.equalsIgnoreCase("1")) {
        if(esito2008Ctrl.isSelezionatoNonApplico(codiceIndicatoreNE)) {
          this.impostaFlagApplicazioneNE(codiceIndicatoreNE, "1");
        
          if(codiceIndicatoreNE.equalsIgnoreCase("ResaOraProfNE") && this.getAlvirexModelFlagApplicazioneNE("ResaOraNE") != null)
            this.impostaFlagApplicazioneNE("ResaOraNE", "1");
          if(codiceIndicatoreNE.equalsIgnoreCase("ResaOraNE") && this.getAlvirexModelFlagApplicazioneNE("ResaOraProfNE") != null)
            this.impostaFlagApplicazioneNE("ResaOraProfNE", "1");
          this.posizione.azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati(codiceIndicatoreNE, true);
          this.posizione.azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati(codiceIndicatoreNE, true);
        }
        else {
          this.impostaFlagApplicazioneNE(codiceIndicatoreNE, "0");
          
          if(UtilityAlvirex.isStudio2008(posizione.getChiave().getCodiceStudio()))
            this.posizione.azzeraOValorizzaCodiciCampoRicalcoloConValoriDichiarati(codiceIndicatoreNE, false);
          this.posizione.azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati(codiceIndicatoreNE, false);
          this.posizione.azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati(codiceIndicatoreNE, false);
        }
  
        this.posizione.ricalcola();
        int tipologiaReddito = UtilityAlvirex.modelloDichiarazioneToTipologiaReddito(Integer.parseInt(this.posizione.getCampo("ModelloDichiarazione").getValue()));
        esito2008Ctrl.impostaValoriRicalcolatiRisultatiCongruitaNormalita(tipologiaReddito, codiceStudio);
      }
      else if(tipoAzione.equalsIgnoreCase("2")) {
        this.impostaFlagApplicazioneNE(codiceIndicatoreNE, tipoAzione);
        this.posizione.ricalcola();
        esito2008Ctrl.impostaRisultatiRicalcolo(codiceIndicatoreNE);
      }
    }
    else { // per UK02U e UK06U e UK17U si azzerano (o meno) i valori dei ricavi e si ricalcola tutto
      if(esito2008Ctrl.isSelezionatoNonApplico(codiceIndicatoreNE)) {
        this.impostaFlagApplicazioneNE(codiceIndicatoreNE, "1");
        this.posizione.azzeraOValorizzaRicaviRicalcoloConValoriDichiaratiUK(false);
        esito2008Ctrl.impostaValoriRicalcolatiRisultatiCongruitaNormalitaUK();
     }
      else {
        this.impostaFlagApplicazioneNE(codiceIndicatoreNE, "0");
        this.posizione.ricalcolaUK();
        esito2008Ctrl.impostaValoriRicalcolatiRisultatiCongruitaNormalitaUK();
      }
    }
  }
  
  /**
   * Snapshots the indicator's fields before the panel opens, so that
   * chiudiPannelloRicalcoloIndicatore can roll back. Flags "0" and "1" also reset the fields with
   * false, while "2" keeps the values the user entered earlier. Any other flag value is logged and
   * the panel still opens.
   */
  private void apriPannelloRicalcoloIndicatore(String codiceIndicatoreNE) {
    AlvirexModel model = this.getAlvirexModelFlagApplicazioneNE(codiceIndicatoreNE);
    if(model.getValue().equals("0")) {
      this.posizione.salvaCampiRicalcolo(codiceIndicatoreNE);
      this.posizione.azzeraOValorizzaCodiciCampoRicalcoloConValoriDichiarati(codiceIndicatoreNE, false);
      this.posizione.azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati(codiceIndicatoreNE, false);
      this.posizione.azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati(codiceIndicatoreNE, false);
    }
    else if(model.getValue().equals("2")) {
      this.posizione.salvaCampiRicalcolo(codiceIndicatoreNE);
    }
    else if(model.getValue().equals("1")) {
      this.posizione.salvaCampiRicalcolo(codiceIndicatoreNE);
      this.posizione.azzeraOValorizzaCodiciCampoRicalcoloConValoriDichiarati(codiceIndicatoreNE, false);
      this.posizione.azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati(codiceIndicatoreNE, false);
      this.posizione.azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati(codiceIndicatoreNE, false);
    }
    else {
      MetodiUtili.logEccezioni(new Exception("PosizioneCtrl::apriPannelloRicalcoloIndicatore(...), valore 'flag di applicazione' non gestito."));
    }
    
    Esito2008Ctrl esito2008Ctrl = (Esito2008Ctrl)this.owner.getVecController().get(0);
    esito2008Ctrl.impostaPannelloRicalcolo(codiceIndicatoreNE);
  }
  
  private void chiudiPannelloRicalcoloIndicatore(String codiceIndicatoreNE) {
    Esito2008Ctrl esito2008Ctrl = (Esito2008Ctrl)this.owner.getVecController().get(0);
    
    // Answer 0 keeps the edits, sets the flag to "2" and recalculates. Any other answer reloads
    // the snapshot taken when the panel opened.
    boolean salva = (this.lanciaMessaggio("Q", SALVA_DATI_RICALCOLO) == 0);
    if(salva) {
      this.impostaFlagApplicazioneNE(codiceIndicatoreNE, "2");
      this.posizione.ricalcola();
    }
    else {
      this.posizione.caricaCampiRicalcoloDaSalvataggio();
    }
    
    esito2008Ctrl.rimuoviPannelloRicalcolo();
    
    String codiceStudio = this.posizione.getChiave().getCodiceStudio();
    int tipologiaReddito = UtilityAlvirex.modelloDichiarazioneToTipologiaReddito(Integer.parseInt(this.posizione.getCampo("ModelloDichiarazione").getValue()));
    esito2008Ctrl.impostaValoriRicalcolatiRisultatiCongruitaNormalita(tipologiaReddito, codiceStudio);
  }
  
  /**
   * The flag field's key is the indicator code plus "Ricalc_Applicazione", so "ResaOraNE" gives
   * "ResaOraNERicalc_Applicazione".
   */
  private AlvirexModel getAlvirexModelFlagApplicazioneNE(String codiceIndicatoreNE) {
    StringBuffer chiaveCampoFlagApplicazione = new StringBuffer(codiceIndicatoreNE);
    chiaveCampoFlagApplicazione.append("Ricalc");
    chiaveCampoFlagApplicazione.append("_Applicazione");

    return this.posizione.getCampo(chiaveCampoFlagApplicazione.toString());
  }
  
  /**
   * Writes the flag through the field's model, and a formal-check failure is only logged.
   */
  private void impostaFlagApplicazioneNE(String codiceIndicatoreNE, String valore) {
    AlvirexModel model = this.getAlvirexModelFlagApplicazioneNE(codiceIndicatoreNE);
    
    try {
      model.setValue(valore);
    }
    catch(ControlloFormaleException cfe) {
      MetodiUtili.logEccezioni(cfe);
    }
  }

  public boolean isShowDialog() {
    return showDialog;
  }
}
