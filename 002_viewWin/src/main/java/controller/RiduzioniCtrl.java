/*
 * Runs the reductions panel for apprentice discounts on one tax position. estraiDati builds a
 * Riduzioni from the Posizione it is given and, through apri, checks that the study code allows
 * the discounts. It then builds the model, the tabbed form and its name-to-view map, and binds
 * each view to the model field with the same name. The riduzioni and sconti_view fields are shared
 * by every handler, so estraiDati must succeed first. Closing asks for confirmation and offers to
 * copy the computed X01/X02 into the study fields. It then resets the form and removes the panel.
 */
package controller;

import zaldaNo.AlvirexModel;

import jaldeTia.AlvirexTextField;
import jaldeTia.AlvirexView;

import common.IConst;
import common.Messaggio;
import common.MetodiUtili;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import modelSession.Posizione;
import modelSession.Riduzioni;

import view.AlvirexLayout;
import view.AlvirexScrollPane;
import view.IConstGraphics;

import viewWin.FrmPosizione;
import viewWin.FrmScontiApprendisti;

/**
 * Controller della vista delle riduzioni (sconti apprendisti).
 */

public class RiduzioniCtrl extends Controller implements ActionListener,ChangeListener {
  /**
   * Created in estraiDati from the Posizione. It supplies the study code, field models,
   * wrong-field list and values to every other method.
   */
  Riduzioni riduzioni;
  /**
   * Tabbed form whose getAlvirexViews map links component names to views. creaComponentiView fills
   * the map, lookups by name read it, and reset sets the field to null.
   */
  private FrmPosizione sconti_view;
  /**
   * Built in creaScontiView with the same riduzioni, the apprentice form and this controller as
   * owner.
   */
  private ScontiApprendistiCtrl apprendistictrl;
  /**
   * Starts false. When true, chiudi stops after the update prompt, without resetting the form or
   * removing the panel.
   */
  private boolean correggi = false;

  /**
   * Passed to riduzioni.setNomeFile only when apri accepts the study code.
   */
  private final String FILE_SCONTI_APPRENDISTI = "appr.txt";

  private final String E_TERRITOR_ASSENTE    =  "Territorialita' non presente";
  private final String I_RIDUZIONI_NON_APPLICABILI = "Riduzioni non applicabili.";
  private final String I_SCONTI_NON_APPLICABILI = "Non e' possibile applicare le riduzioni agli apprendisti in quanto nel quadro 'Personale' "
                                                +  "non risulta essere presente alcun 'Apprendista'.";

  private final String E_SCONTI_NON_APPLICABILI = "Non e' possibile applicare le riduzioni agli apprendisti in quanto nel quadro 'Personale' "
                                                +  "non risulta essere presente alcun 'Apprendista'.";

  private final String E_SCONTI_SG61_NON_APPLICABILI = "Non e' possibile applicare le riduzioni in quanto i campi A03 e F11 non sono presenti.";

  private final String E_SCONTI_SG68U_NON_APPLICABILI = "Non e' possibile applicare le riduzioni in quanto i campi A07, F11 e X06 non sono presenti.";

  private final String E_SCONTI_SG72A_NON_APPLICABILI = "Non e' possibile applicare le riduzioni in quanto i campi A07 e F11 non sono presenti.";

  private final String Q_SCONTI_AGG_APPRENDISTI = "Si vuole procedere con l'aggiornamento dei campi X01 e X02 del quadro "
                                                + "'Elementi Contabili' con i rispettivi campi valorizzati dal calcolo delle riduzioni ?";

  private final String Q_CHIUDI_RIDUZIONI = "Sei sicuro di voler chiudere le riduzioni?";

  private final String Q_SCONTI_AGG_TRASPORTI_SG61 = "Si vuole procedere con l'aggiornamento dei campi X03, X04, X06 e X07"
                                                   + " del quadro 'Elementi Contabili' con i rispettivi campi valorizzati dal calcolo delle riduzioni?";

  private final String Q_SCONTI_AGG_TRASPORTI_SG68U = "Si vuole procedere con l'aggiornamento dei campi X03, X04, X07 e X08"
                                                   + " del quadro 'Elementi Contabili' con i rispettivi campi valorizzati dal calcolo delle riduzioni?";


  private final String Q_SCONTI_AGG_SG72A = "Si vuole procedere con l'aggiornamento dei campi X03, X04 e X05"
                                                            + " del quadro 'Elementi Contabili' con i rispettivi campi valorizzati dal calcolo delle riduzioni?";

  private final String Q_SCONTI_AGG_PROFESSIONISTI = "Si vuole procedere con l'aggiornamento dei campi X01, X02"
                                                  +  " del quadro 'Elementi Contabili' con i rispettivi campi valorizzati dal calcolo delle riduzioni?";

  /**
   * Guide folder under PATH_INIZIALE, ending with a separator. Istruzioni, Cluster and Indici
   * build on it, while Territorialita uses IConst.ALVIREX_GUIDA instead.
   */
  private final String ALVIREX_GUIDA = IConst.PATH_INIZIALE + "guida" + IConst.FILE_SEPARATOR;

  public final String CODE_TIPO_REDDITO = "TipRedd";

  public RiduzioniCtrl(MainCtrl owner) {
    super(owner);
  }

  /**
   * Runs the superclass handling first, then dispatches on the command string. Each help command
   * opens a guide file with MetodiUtili.exec if it exists, or else shows a message. Other commands
   * are ignored.
   */
  public void actionPerformed(ActionEvent e) {
    super.actionPerformed(e);
    try {
      String actionPerformed = e.getActionCommand().toString();
      if (actionPerformed.equals("Chiudi")) {
         chiudi();
      }
      else if (actionPerformed.equals("Istruzioni")) {
        // The study code is lower-cased, as for Cluster, Indici and Territorialita; e.g. code
        // TG72A opens guida/tg72a/Istruzioni.pdf under PATH_INIZIALE.
        File d = new File(ALVIREX_GUIDA + riduzioni.getCodiceStudio().toLowerCase() + IConst.FILE_SEPARATOR + "Istruzioni.pdf");
        if (d.exists()) {
          MetodiUtili.exec(ALVIREX_GUIDA + riduzioni.getCodiceStudio().
                           toLowerCase() + IConst.FILE_SEPARATOR + "Istruzioni.pdf");
        } else {
            // Falls back to the general guide when the study has no Istruzioni.pdf.
            File gen = new File(ALVIREX_GUIDA + "generale" + IConst.FILE_SEPARATOR + "Istruzioni.htm");
            if (gen.exists()) {
              MetodiUtili.exec(ALVIREX_GUIDA + "generale" + IConst.FILE_SEPARATOR + "Istruzioni.htm");
            }
            else {
              // The message vector holds the type code first and the text second, the same layout
              // lanciaMessaggio(String, String) builds.
              Messaggio gMess = new Messaggio();
              Vector buf = new Vector();
              buf.addElement("I");
              buf.addElement("Componente non presente. Installare la guida operativa ovvero e' installata la versione della " +
                             "guida operativa senza le istruzioni.");
              gMess.lanciaMessaggio(MainCtrl.getFinestra(), buf);
            }
        }
      }
      else if (actionPerformed.equals("Cluster")) {
        // The whole relative path is lower-cased, file name included, so study TG72A looks for
        // guida/tg72a/cluster.htm.
        File d = new File(ALVIREX_GUIDA + (riduzioni.getPosizione().getChiave().getCodiceStudio() + IConst.FILE_SEPARATOR + "Cluster.htm").toLowerCase());
        if (d.exists()) {
          MetodiUtili.exec(ALVIREX_GUIDA + (riduzioni.getPosizione().getChiave().getCodiceStudio() + IConst.FILE_SEPARATOR + "Cluster.htm").toLowerCase());
        } else {
            Messaggio gMess = new Messaggio();
            Vector buf = new Vector();
            buf.addElement("I");
            buf.addElement("Componente non presente. Installare la guida operativa.");
            gMess.lanciaMessaggio(MainCtrl.getFinestra(), buf);
          }
      }
      else if (actionPerformed.equals("Territorialita")) {
        // An IOException from exec here is reported to the user as E_TERRITOR_ASSENTE instead of
        // only being logged by the outer catch.
        try {
           // This branch uses IConst.ALVIREX_GUIDA and checks the study folder first: no folder
           // gives the info message, folder without the file gives E_TERRITOR_ASSENTE.
           File d = new File(IConst.ALVIREX_GUIDA + riduzioni.getPosizione().getChiave().getCodiceStudio().toLowerCase());
           if (d.exists()) {
            File gen = new File(IConst.ALVIREX_GUIDA + (riduzioni.getPosizione().getChiave().getCodiceStudio() + IConst.FILE_SEPARATOR +
                          "Territor.htm").toLowerCase());
            if (gen.exists())
              MetodiUtili.exec(IConst.ALVIREX_GUIDA + (riduzioni.getPosizione().getChiave().getCodiceStudio() + IConst.FILE_SEPARATOR +
                          "Territor.htm").toLowerCase());
            else lanciaMessaggio("E", E_TERRITOR_ASSENTE);
           }
           else {
            // gestione errori
             Messaggio gMess = new Messaggio();
             Vector buf = new Vector();
             buf.addElement("I");
             buf.addElement("Componente non presente. Installare la guida operativa.");
             gMess.lanciaMessaggio(MainCtrl.getFinestra(), buf);
           }
        }
        catch (IOException d) {
          //gestione errori
          lanciaMessaggio("E",E_TERRITOR_ASSENTE);
        }
      }
      else if (actionPerformed.equals("Indici")) {
        // Built like Cluster: study TG72A looks for guida/tg72a/indici.htm.
        File d = new File(ALVIREX_GUIDA + (riduzioni.getPosizione().getChiave().getCodiceStudio() + IConst.FILE_SEPARATOR + "Indici.htm").toLowerCase());
        if (d.exists()) {
          MetodiUtili.exec(ALVIREX_GUIDA + (riduzioni.getPosizione().getChiave().getCodiceStudio() + IConst.FILE_SEPARATOR +
                                 "Indici.htm").toLowerCase());
        }
        else {
          // gestione errori
          Messaggio gMess = new Messaggio();
          Vector buf = new Vector();
          buf.addElement("I");
          buf.addElement("Componente non presente. Installare la guida operativa.");
          gMess.lanciaMessaggio(MainCtrl.getFinestra(), buf);
        }
      }
    }
    catch (IOException i) {
      // Failures from the Istruzioni, Cluster and Indici launches are only logged, with no message
      // shown.
      MetodiUtili.logEccezioni(i);
    }
  }

  /**
   * X01 and X02 are read from the discount values before asking. On yes (answer 0) they are
   * written to study fields X00101 and X00201. Both yes and no clear the flag so the prompt is not
   * repeated. Any other answer leaves the flag set, and any exception is logged.
   */
  private void aggiornamenoApprendisti() {
    try {
      double sconto1 = riduzioni.getDoubleValueSconti("X01");
      double sconto2 = riduzioni.getDoubleValueSconti("X02");
      // The static flag is shared with ScontiApprendistiCtrl and cleared in creaScontiView.
      // Without it set, no question is asked.
      if (ScontiApprendistiCtrl.aggiornamentoAvvenutoAppr)
        switch (lanciaMessaggio("Q", Q_SCONTI_AGG_APPRENDISTI)) {
          case 0:{// si
                   riduzioni.setDoubleValueStudio("X00101", sconto1); // aggiorna campo X01
                   riduzioni.setDoubleValueStudio("X00201", sconto2); // aggiorna campo X02
                   ScontiApprendistiCtrl.aggiornamentoAvvenutoAppr = false;
                   break;}
          case 1:{// no
                   ScontiApprendistiCtrl.aggiornamentoAvvenutoAppr = false;
                   break;}
        }
    }
    catch (Exception e) {MetodiUtili.logEccezioni(e);}
  }

  /**
   * Removes error highlighting from every registered view. stateChanged calls it when the tab
   * changes.
   */
  public void annerisceCampi() {
    AlvirexView view = null;
    for(Enumeration e = sconti_view.getAlvirexViews().elements();e.hasMoreElements();) {
      view = (AlvirexView)e.nextElement();
      view.hideErrors();
    }
  }

  /**
   * Picks the field whose presence shows an apprentice, testing in this order: the map, TG94U, the
   * SD prefix or the A00701 list, the A00201 list, TG91U/TG41U, the SK/TK prefix, then A00301 for
   * all others. It returns true and sets the file name only when that field is present.
   */
  private boolean apri() {
      // Upper-casing makes the map keys and equals tests work whatever case the stored code uses.
      // The substring(0,2) tests below need a code of at least two characters.
      String codice = riduzioni.getCodiceStudio().toUpperCase();
       // An empty value marks a known study with no apprentice field. For example, TK23U gets the
       // info message and false, while TG53U checks A00501. The map is tested before every other
       // branch.
       Map map = new HashMap();
       // studi con il campo che indica la presenza dell'apprendista (vuoto: riduzioni non applicabili)
       map.put("TD05U", "A00701"); map.put("TD11U", "A00701");  map.put("UD13U", "A00701");  map.put("TD15U", "A00701");
       map.put("TD17U", "A00701"); map.put("TD23U", "A00701");  map.put("TD30U", "A00301");  map.put("TD31U", "A00701");
       map.put("SG98U", "A00301"); map.put("SG99U", "A00201");  map.put("TG38U", "A00301");  map.put("TG40U", "A00701");
       map.put("TG42U", "A00301"); map.put("TG48U", "A00301");  map.put("TG52U", "A00701");  map.put("TG53U", "A00501");
       map.put("TG54U", "A00301"); map.put("TG69U", "A00701");  map.put("TG73A", "A00201");  map.put("TG73B", "A00201");
       map.put("TG76U", "A00301"); map.put("TG77U", "A00701");  map.put("TG78U", "A00301");  map.put("TG79U", "A00701");
       map.put("TG81U", "A00701"); map.put("TG82U", "A00701");  map.put("TG83U", "A00301");  map.put("TG85U", "A00301");
       map.put("TG87U", "A00501"); map.put("TG88U", "A00301");  map.put("TG89U", "A00701");  map.put("SK30U", "A00201");
       map.put("TK23U", "");       map.put("TK24U", "");        map.put("TK25U", "");        map.put("UK03U", "");
       map.put("UK04U", "");       map.put("UK05U", "");        map.put("UK18U", "");        map.put("UK21U", "");
       map.put("SM87U", "A00301"); map.put("SM88U", "A00301");  map.put("TM13U", "A00301");  map.put("TM23U", "A00301");
       map.put("TM24U", "A00301"); map.put("TM31U", "A00301");  map.put("TM33U", "A00301");  map.put("TM34U", "A00301");
       map.put("TM39U", "A00301"); map.put("TM40b", "A00301");  map.put("TM42U", "A00301");  map.put("TM43U", "A00301");
       map.put("TM44U", "A00301"); map.put("TM45U", "A00301");  map.put("TM46U", "A00301");  map.put("TM48U", "A00301");

       if (map.containsKey(codice)) {
         String campoApprendista = (String)map.get(codice);
         // The first else below pairs with presenzaCampi and the second with the empty-field test.
         if (!campoApprendista.equals(""))
           if (riduzioni.presenzaCampi(new String[]{campoApprendista})) {
             riduzioni.setNomeFile(FILE_SCONTI_APPRENDISTI);
             return true;
           }
           else {
             lanciaMessaggio("E", E_SCONTI_NON_APPLICABILI);
             return false;
           }
         else {
              // non ci sono campi per applicare l'apprendista.
              lanciaMessaggio("I",I_RIDUZIONI_NON_APPLICABILI);
              return false;
            }
       }// end if map
       else if (codice.equalsIgnoreCase("TG94U")) {
            {  // non ci sono campi per applicare l'apprendista.
               lanciaMessaggio("I",I_RIDUZIONI_NON_APPLICABILI);
               return false;
            }
       }
       else if (codice.substring(0,2).equals("SD") | codice.equals("SG52U") | codice.equals("SG69U") |
                codice.equals("SG77U") | codice.equals("SG79U") | codice.equals("SG81U") |  codice.equals("SG82U") |
                codice.equals("SG89U") | codice.equals("UD02U") | codice.equals("TD03U") | codice.equals("TD04A") |
                codice.equals("TD04B") | codice.equals("UD06U") | codice.equals("UD07A") | codice.equals("UD07B") |
                codice.equals("UD08U") | codice.equals("TD09A") | codice.equals("TD09B") | codice.equals("UD10B") |
                codice.equals("UD14U") | codice.equals("TD16U") | codice.equals("UD18U") | codice.equals("TD19U") |
                codice.equals("TD20U") | codice.equals("TD21U") | codice.equals("TD22U") | codice.equals("TD24U") |
                codice.equals("TD24U") | codice.equals("TD25U") | codice.equals("TD26U") | codice.equals("TD27U") |
                codice.equals("TD28U") | codice.equals("TD29U") | codice.equals("TD32U") | codice.equals("TD33U") |
                codice.equals("UD34U") | codice.equals("TD35U") | codice.equals("TD36U") | codice.equals("TD37U") |
                codice.equals("TD38U") | codice.equals("TD47U") | codice.equals("TG31U") | codice.equals("TG33U") |
                codice.equals("TG34U") | codice.equals("UG39U") | codice.equals("TG46U") | codice.equals("TG50U") |
                codice.equals("TG51U") | codice.equals("UG66U") | codice.equals("TG68U") | codice.equals("TG70U") |
                codice.equals("TG72A") | codice.equals("TG72B") | codice.equals("TG75U"))
              if (riduzioni.presenzaCampi(new String[]{"A00701"})) {
                riduzioni.setNomeFile(FILE_SCONTI_APPRENDISTI);
                return true;
              }
              else {
                lanciaMessaggio("E", E_SCONTI_NON_APPLICABILI);
                return false;
              }
       else if (codice.equals("UG74U") | codice.equals("SG73B") | codice.equals("SG73A") | codice.equals("TK08U"))
              if (riduzioni.presenzaCampi(new String[]{"A00201"})) {
                riduzioni.setNomeFile(FILE_SCONTI_APPRENDISTI);
                return true;
              }
              else {
                 lanciaMessaggio("E", E_SCONTI_NON_APPLICABILI);
                 return false;
              }
       else if (codice.equalsIgnoreCase("tg91u") || codice.equalsIgnoreCase("TG41U"))
         if (riduzioni.presenzaCampi(new String[] {"A00501"})) {
           riduzioni.setNomeFile(FILE_SCONTI_APPRENDISTI);
           return true;
         }
         else {
           lanciaMessaggio("E", E_SCONTI_NON_APPLICABILI);
           return false;
         }

      else if (codice.substring(0,2).equals("SK") | codice.substring(0,2).equals("TK")) {
        // non ci sono campi per applicare l'apprendista.
        lanciaMessaggio("I",I_RIDUZIONI_NON_APPLICABILI);
        return false;
      }
      else  if (riduzioni.presenzaCampi(new String[]{"A00301"})) {
                       riduzioni.setNomeFile(FILE_SCONTI_APPRENDISTI);
                       return true;
      }
      // Reached only when the default A00301 check fails.
      lanciaMessaggio("E", E_SCONTI_NON_APPLICABILI);
      return false;
  }

  /**
   * Highlights as errors the view of each name in the wrong-field list. Names with no registered
   * view are skipped.
   */
  public void arrossaCampi() {
    AlvirexView view = null;
    for (int i=0;i<riduzioni.getVecCampiErrati().size();i++) {
      view = sconti_view.getComponenteView((String)riduzioni.getVecCampiErrati().elementAt(i));
      if (view != null) view.showErrors();
    }
  }

  /**
   * Gives every registered view the model with the same name from riduzioni, and leaves views
   * without a model unbound. An exception is logged and stops the remaining views.
   */
  private void associaModelView() {
    try {
      for(Enumeration enuView = sconti_view.getAlvirexViews().keys();enuView.hasMoreElements();) {
        String namecomp = (String)enuView.nextElement();
        AlvirexView view = getComponenteView(namecomp);
        AlvirexModel model = riduzioni.getCampo(namecomp);
        if (model != null)
          view.setAlvirexModel(model);
        // Right-aligned text fields get the caret moved to the end of their text. For example,
        // "1234" leaves the caret after 4.
        if ((view instanceof AlvirexTextField)&&((JTextField)view).getHorizontalAlignment() == JTextField.RIGHT)
          ((JTextField)view).getCaret().setDot((((JTextField)view).getText().length()));
      }
    }
    catch (Exception e) {MetodiUtili.logEccezioni(e);}
  }

  /**
   * After the first line the old and new indexes are equal, so both colour calls hit the same tab
   * and it ends with the selected colour.
   */
  private void cambiaTabbed() {
    sconti_view.setIndexOldTab(sconti_view.getIndexNewTab());
    sconti_view.setSelectedIndex(sconti_view.getIndexOldTab());
    sconti_view.setBackgroundAt(sconti_view.getIndexOldTab(),IConstGraphics.TABBED_DEFAULT_COLOR);
    sconti_view.setBackgroundAt(sconti_view.getIndexNewTab(),IConstGraphics.TABBED_SELECTED_COLOR);
  }

  /**
   * Answer 0 means yes and 1 means no. On yes, the update prompt runs before reset, while
   * riduzioni still holds the computed values.
   */
  private void chiudi() {
    switch (lanciaMessaggio("Q",Q_CHIUDI_RIDUZIONI)) {
      case 0:{
              richiestaAggiornamenti();
              if (correggi) break;
              else reset();
              owner.rimuoviPannello();
              break;}
      case 1:{break;}
    }
  }

  /**
   * A value of 0 turns the field red and returns false; any other value turns it black and returns
   * true. An exception returns true and leaves the colour unchanged.
   */
  public boolean controlloEsistenza(String name) {
    try {
      double val = riduzioni.getDoubleValueSconti(name);
      if (val == 0) {
        ((AlvirexTextField) getComponenteView(name)).setForeground(Color.red);
        return false;
      }
      else {
        ((AlvirexTextField) getComponenteView(name)).setForeground(Color.black);
        return true;
      }
    }
    catch (Exception exc) {return true;}
  }

  /**
   * Walks the component tree depth first and registers each AlvirexView under getName. A later
   * component with the same name replaces the earlier entry.
   */
  private void creaComponentiView(Container w) {
    Component[] componenti = w.getComponents();
    Component c = null;
    for (int i = 0; i < componenti.length; i++) {
      int count = ((Container)componenti[i]).getComponents().length;
      if (count > 0) creaComponentiView((Container)componenti[i]);
      c =  componenti[i];
      if (c instanceof AlvirexView) {
        sconti_view.getAlvirexViews().put(c.getName(), c);
      }
    }
  }

  /**
   * Builds the form and registers this controller for tab changes. It inserts the apprentice form,
   * inside a scroll pane, as tab 0, then registers the views found in every tab.
   */
  private void creaScontiView(String codClausola) {
    sconti_view = new FrmPosizione();
    sconti_view.getAccessibleContext().setAccessibleName("Form Posizione Vista Sconti");
    sconti_view.getAccessibleContext().setAccessibleDescription("Form Posizione Vista Sconti");
    sconti_view.tabbedSconti = true;
    sconti_view.addChangeListener(this);
    try {
      FrmScontiApprendisti sconti_appr = new FrmScontiApprendisti();
      sconti_appr.getAccessibleContext().setAccessibleName("Form Sconti Apprendisti");
      sconti_appr.getAccessibleContext().setAccessibleDescription("Form Sconti Apprendisti");
      // The apprentice controller is created before the layout is set and before the tab is
      // inserted.
      apprendistictrl = new ScontiApprendistiCtrl(riduzioni, sconti_appr, this);
      sconti_appr.setLayout(new AlvirexLayout(sconti_appr.getSize()));
      // Cleared so a flag left over from an earlier session cannot trigger the update prompt on
      // close.
      ScontiApprendistiCtrl.aggiornamentoAvvenutoAppr = false;
      AlvirexScrollPane sp = new AlvirexScrollPane();
      sp.getViewport().add(sconti_appr);
      sp.setBorder(null);
      sconti_view.insertTab("Applica riduzioni Apprendisti", null, sp, null, 0);
      int numTabs = sconti_view.getTabCount();
      // Scans each child component of the form, assumed here to be one per tab, for views to
      // register.
      for (int i=0;i<numTabs;i++)
        creaComponentiView((Container)sconti_view.getComponent(i));
    }
    catch (Exception ex) {MetodiUtili.logEccezioni(ex);}
    // An exception above is only logged, so the form may be partly built. Tab 0 is still coloured
    // as selected if any tab exists.
    if (sconti_view .getTabCount() > 0)
      sconti_view.setBackgroundAt(0,IConstGraphics.TABBED_SELECTED_COLOR);
  }

  /**
   * Element 1 of dati must be a Posizione. The order matters: apri, creaModel, the view, then
   * binding, since associaModelView needs the views registered. It returns false when the code is
   * rejected or on ClassCastException; other runtime exceptions reach the caller.
   */
  public boolean estraiDati(Vector dati) {
    //inizializzare variabili riduzioni
    try {
      Posizione posizione = (Posizione)dati.elementAt(1);
      riduzioni = new Riduzioni(posizione);
      // in base al codice studio, verificare se le riduzioni apprendisti sono applicabili
      if (!apri()) return false;
      // A failed model build shows its error list, but opening the panel continues.
      if (!riduzioni.creaModel())
           lanciaMessaggio("E", riduzioni.getVecMsgErrori());
      creaScontiView(riduzioni.getCodiceStudio());
      associaModelView();
      creaLabelsDecimale(null, riduzioni.getCampi(), sconti_view.getAlvirexViews(), null, posizione.getChiave().getEuro());
      // Makes the form the panel shown by the base controller.
      pannelloAttivo = sconti_view;
    }
    catch(ClassCastException e) {
      MetodiUtili.logEccezioni(e);
      return false;
    }
    return true;
  }

  /**
   * Returns null for names with no registered view. Callers that cast the result then fail on a
   * null dereference.
   */
  private AlvirexView getComponenteView(String namecomp) {
    return (AlvirexView)sconti_view.getAlvirexViews().get(namecomp);
  }

  /**
   * Sets the default discount value for each name. The first exception is logged and stops the
   * loop.
   */
  private void impostaValoriDefault(String[] campi) {
    try {
      for(int i=0;i<campi.length;i++)
        riduzioni.setDefaultValueSconti(campi[i]);
    }
    catch(Exception e) {MetodiUtili.logEccezioni(e);}
  }

  /**
   * Returns the answer index from Messaggio. For "Q" questions, chiudi and aggiornamenoApprendisti
   * treat 0 as yes and 1 as no.
   */
  public int  lanciaMessaggio(String opt, String key) {
    Messaggio gMess = new Messaggio();
    Vector buf = new Vector();
    buf.addElement(opt);
    buf.addElement(key);
    return gMess.lanciaMessaggio(MainCtrl.getFinestra(), buf);
  }

  /**
   * Changes the caller's vector by putting the type first. For example, ["m1", "m2"] with "E"
   * becomes ["E", "m1", "m2"].
   */
  public int lanciaMessaggio(String opt, Vector buf) {
    Messaggio gMess = new Messaggio();
    buf.insertElementAt(opt,0);
    return gMess.lanciaMessaggio(MainCtrl.getFinestra(), buf);
  }

  // Protocollo Controller

  protected String[] menuItemsDaAttivare() {
    // Menu entries enabled while this panel is active.
    String[] itemMenu = {"JMenuItemChiudi","JMenuItemModalitaOperative", "JMenuItemNormalitaImprese",
                         "JMenuItemNormalitaAutonomo",
                         "JMenuItemIstruzioni", "JMenuItemCluster", "JMenuItemTerritorialita",
                         "JMenuItemIndici"};
    return itemMenu;
  }

  // Fine Protocollo Controller

  private void reset() {
    // The tabbed-sconti flag is cleared before the reference is dropped.
    sconti_view.reset();
    sconti_view.tabbedSconti = false;
    sconti_view = null;
  }

  private void richiestaAggiornamenti() {
    aggiornamenoApprendisti();
  }

  /**
   * Replaces sconti_view with the event source. Error colours are cleared only when the old and
   * new tab indexes differ.
   */
  public void stateChanged(ChangeEvent e) {
    sconti_view = (FrmPosizione) e.getSource();
    if (sconti_view.getIndexOldTab() != sconti_view.getIndexNewTab())
      annerisceCampi();
    else return;
  }

  /**
   * Moves focus to the first wrong field, and only if it has a registered, enabled view. An empty
   * list does nothing.
   */
  public void trasferisciFuocoCampoErrato(String nomeCampoAttuale) {
    if (riduzioni.getVecCampiErrati().isEmpty()) return;
    JComponent componente =
      (JComponent) sconti_view.getAlvirexViews().get((String) riduzioni.getVecCampiErrati().elementAt(0));
    if (componente != null && componente.isEnabled()) {
      componente.requestFocus();
      return;
    }
  }

}
