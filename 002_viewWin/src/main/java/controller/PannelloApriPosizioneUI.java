/*
 * Swing UI delegate that keeps four entry fields (codice fiscale, anno, codice attività,
 * progressivo) and a tree of positions in step, in both directions. Selecting a tree node walks
 * its path from the root and writes each level's label into the matching model. Confirming or
 * leaving a field looks up that field's node under its parent field's node, and selects it.
 * installListeners registers on the tree field that installDefaults stores. The listener fields
 * are created only when still null, so uninstallListeners removes the same instances that were
 * added.
 */
package controller;

import zaldaNo.CodAttModel;
import zaldaNo.CodFiscModel;
import zaldaNo.ControlloFormaleException;
import zaldaNo.DefaultComboBoxModel;
import zaldaNo.AlvirexModel;
import zaldaNo.RangeNumericModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.plaf.ComponentUI;
import javax.swing.text.Document;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import modelSession.SceltaPosizioneModel;

import viewWin.FrmAlbero;
import viewWin.PannelloInserimentoDatiPosizione;

public class PannelloApriPosizioneUI extends PannelloSceltaPosizioneUI
{

  /**
   * These stay null until installListeners creates them, and they are kept so uninstallListeners
   * can detach exactly the registered instances.
   */
  private CodiceFiscaleListener codiceFiscaleListener = null;
  private AnnoListener annoListener = null;
  private CodiceAttivitaListener codiceAttivitaListener = null;
  private ProgressivoListener progressivoListener = null;
  
  /**
   * Both losing focus and pressing Enter in the codice fiscale field run the same handler, so
   * either way of leaving the field updates the tree.
   */
  private class CodiceFiscaleListener extends FocusAdapter implements ActionListener 
  { 
    public void focusLost(FocusEvent e) {codiceFiscaleEvent(e);} 
    public void actionPerformed(ActionEvent e) {codiceFiscaleEvent(e);}
  };
  
  private class AnnoListener extends FocusAdapter implements ActionListener 
  { 
    public void focusLost(FocusEvent e) {annoEvent(e);} 
    public void actionPerformed(ActionEvent e) {annoEvent(e);}
  };
  
  /**
   * Text inserts and removals refresh the codici studio combo on every edit, while focus loss and
   * Enter try to open the matching tree node; changedUpdate only reports attribute changes, so it
   * is ignored.
   */
  private class CodiceAttivitaListener
      extends FocusAdapter
      implements DocumentListener, ActionListener
  {
    public void changedUpdate(DocumentEvent e) {}
    public void insertUpdate(DocumentEvent e) {codiceAttivitaDocumentEvent(e);}
    public void removeUpdate(DocumentEvent e) {codiceAttivitaDocumentEvent(e);}
    public void focusLost(FocusEvent e) {codiceAttivitaEvent(e);}
    public void actionPerformed(ActionEvent e) {codiceAttivitaEvent(e);}
  };
  
  private class ProgressivoListener extends FocusAdapter implements ActionListener 
  {
    public void focusLost(FocusEvent e) {progressivoEvent(e);} 
    public void actionPerformed(ActionEvent e) {progressivoEvent(e);}
  };

  /**
   * Each create method returns a new listener; installListeners calls it only while the
   * corresponding field is null.
   */
  protected ProgressivoListener createProgressivoListener()
  {
    return new ProgressivoListener();
  }

  protected CodiceFiscaleListener createCodiceFiscaleListener()
  {
    return new CodiceFiscaleListener();
  }
  
  protected AnnoListener createAnnoListener()
  {
    return new AnnoListener();
  }
  
  protected CodiceAttivitaListener createCodiceAttivitaListener()
  {
    return new CodiceAttivitaListener();
  }

  protected void installListeners()
  {
    super.installListeners();
    
    // treeSelectionListener is inherited and created here only if the superclass has not already
    // set it.
    if(treeSelectionListener == null)
      treeSelectionListener = createTreeSelectionListener();
    if(codiceFiscaleListener == null)
      codiceFiscaleListener = createCodiceFiscaleListener();
    if(annoListener == null)
      annoListener = createAnnoListener();
    if(codiceAttivitaListener == null)
      codiceAttivitaListener = createCodiceAttivitaListener();
    if(progressivoListener == null)
      progressivoListener = createProgressivoListener();
    
    // tree must already be non-null here; installDefaults assigns it from the FrmAlbero selection
    // component.
    tree.addTreeSelectionListener(treeSelectionListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getCodiceFiscale().addFocusListener(codiceFiscaleListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getCodiceFiscale().addActionListener(codiceFiscaleListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getAnno().addFocusListener(annoListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getAnno().addActionListener(annoListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getCodiceAttivita().getDocument().addDocumentListener(codiceAttivitaListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getCodiceAttivita().addFocusListener(codiceAttivitaListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getCodiceAttivita().addActionListener(codiceAttivitaListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getProgressivo().addFocusListener(progressivoListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getProgressivo().addActionListener(progressivoListener);
  }
  
  /**
   * The tree listener is removed from the tree obtained through FrmAlbero, which is the same tree
   * installDefaults stored in the tree field.
   */
  protected void uninstallListeners(){
    super.uninstallListeners();
    
    ((FrmAlbero)view.getComponentSelezione()).getTree().removeTreeSelectionListener(treeSelectionListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getCodiceFiscale().removeFocusListener(codiceFiscaleListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getCodiceFiscale().removeActionListener(codiceFiscaleListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getAnno().removeFocusListener(annoListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getAnno().removeActionListener(annoListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getCodiceAttivita().getDocument().removeDocumentListener(codiceAttivitaListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getCodiceAttivita().removeFocusListener(codiceAttivitaListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getCodiceAttivita().removeActionListener(codiceAttivitaListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getProgressivo().removeFocusListener(progressivoListener);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getProgressivo().removeActionListener(progressivoListener);
  }

  /**
   * The component argument is not used; every call builds a new delegate.
   */
  public static ComponentUI createUI(JComponent c)
  {
    return new PannelloApriPosizioneUI();
  }
  
  protected void installDefaults()
  {
    super.installDefaults();
    
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).setOmoCodiceVisible(false);
    ((PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).setModelloDichiarazioneVisible(false);
    FrmAlbero albero = (FrmAlbero)view.getComponentSelezione();
    albero.getAccessibleContext().setAccessibleName("Form Albero");
    albero.getAccessibleContext().setAccessibleDescription("Form Albero");
    // Caches the JTree so the selection handler and the node lookups can reach it without casting
    // the view again.
    tree = albero.getTree();
  }
  
  /**
   * Provoca la vera e propria ripulitura dei campi, si tratta di una ripulitura
   * a cascata, dall'alto al basso.
   * 
   * @param indiceLivello int
   */
  private void ripulisciCampi(int indiceLivello)
  {
    // The array order (codice fiscale, anno, codice attività, progressivo) matches the tree levels
    // 1 to 4, so clearing is top-down.
    SceltaPosizioneModel model = (SceltaPosizioneModel)view.getModel();
    Document[] homeworks = new Document[]
        {
        model.getCodiceFiscaleModel(),
        model.getAnnoModel(),
        model.getCodiceAttivitaModel(),
        model.getProgressivoModel(), 
        };

    // Resets the first indiceLivello models: 4 clears all four, 2 clears only codice fiscale and
    // anno; each model must be an AlvirexModel, and a value above 4 overruns the array.
    for(int i = 0; i < indiceLivello; i++)
      ( (AlvirexModel) homeworks[i]).setDefaultValue();
  }
  
  
  /**
   * Provvede ad aggiornare la visualizzazione dei campi in accordo con il nodo
   * dell'albero selezionato, qualsiasi esso sia.
   * 
   * @param e a TreeSelectionEvent parametro relativo alla selezione su nodo.
   */
  protected void treeValueChanged(TreeSelectionEvent e)
  {
    // Labels are read from the event's path, while the level comes from the current selection;
    // with no selection all four fields are reset.
    TreePath path = e.getPath();
    TreePath p = tree.getSelectionPath();
    if(p == null)
    {
      ripulisciCampi(4);
      return;
    }

    currentNode = (DefaultMutableTreeNode) p.getLastPathComponent();
    SceltaPosizioneModel model = (SceltaPosizioneModel)view.getModel();

    // The root is level 0, so the loop visits every node from the root down to the selected one
    // and fills each field from its own ancestor.
    int indiceLivello = currentNode.getLevel();
    // Any exception, such as a label too short for the substring calls, stops the remaining levels
    // and is only printed, leaving deeper fields at their cleared values.
    try
    {
      for(int i = 0; i < indiceLivello + 1; i++)
      {
        String nodo = path.getPathComponent(i).toString();
        switch (i)
        {
        case 0:
        {
          // The root step clears all four fields first, so fields below the selected level end up
          // at their defaults.
          ripulisciCampi(4);
        }
        break;
        case 1:
        {
          // The label is first set as a normal codice fiscale; if the formal check throws, the
          // same label is set again with the omo flag on, so it is accepted as an omocodice.
          try{
            ((CodFiscModel)model.getCodiceFiscaleModel()).setOmo(false);
            ((CodFiscModel)model.getCodiceFiscaleModel()).setValue(nodo);
          }
          catch (ControlloFormaleException cfe){
            ((CodFiscModel)model.getCodiceFiscaleModel()).setOmo(true);
            ((CodFiscModel)model.getCodiceFiscaleModel()).setValue(nodo);
          }
        }
        break;
        case 2:
        {
          ((RangeNumericModel)model.getAnnoModel()).setValue(nodo.substring(5, 9));
        }
        break;
        case 3:
        {
          boolean modificato = true;
          // For year 2007 the activity code is set with the modificato flag false, and for any
          // other year with true.
          if ((((RangeNumericModel)model.getAnnoModel()).getValue()).equalsIgnoreCase("2007")) modificato = false; 
          ((CodAttModel)model.getCodiceAttivitaModel()).
            setValue(nodo.substring(0, nodo.indexOf(" ")),modificato);
        }
        break;
        case 4:
        {
          ((RangeNumericModel)model.getProgressivoModel()).
              setValue(nodo.substring(12));
        }
        break;
        default:
          break;
        }
      }
    }
    catch (Exception ex) {ex.printStackTrace();}
  }

  /**
   * The getNodo methods chain: each one searches under the node its parent field resolves to, so a
   * progressivo lookup first resolves codice fiscale, anno and codice attività from the current
   * field texts.
   */
  private DefaultMutableTreeNode getNodoCodiceFiscale()
  {
    String cf =
      ( (PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getCodiceFiscale().getText();
    DefaultTreeModel dtm = (DefaultTreeModel)tree.getModel();
    
    return ricercaNodo(dtm, (DefaultMutableTreeNode)dtm.getRoot(), cf);
  }

  private DefaultMutableTreeNode getNodoAnno()
  {
    String anno =
      ( (PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getAnno().getText();
    DefaultTreeModel dtm = (DefaultTreeModel)tree.getModel();
    // Builds the same "Anno " + year label that treeValueChanged parses back.
    return ricercaNodo(dtm, getNodoCodiceFiscale(), "Anno " + anno);
  }

  private DefaultMutableTreeNode getNodoCodiceAttivita()
  {
    String codiceAttivita =
      ( (PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
      getCodiceAttivita().getText();
    DefaultTreeModel dtm = (DefaultTreeModel)tree.getModel();
    return ricercaNodo(dtm, getNodoAnno(), codiceAttivita);
  }

  private DefaultMutableTreeNode getNodoProgressivo()
  {
    String progressivo =
      ( (PannelloInserimentoDatiPosizione)view.getPannelloInserimentoDatiPosizione()).
        getProgressivo().getText();
    DefaultTreeModel dtm = (DefaultTreeModel)tree.getModel();
    return ricercaNodo(dtm, getNodoCodiceAttivita(), 
      "Progressivo " + progressivo);
  }

  private void codiceFiscaleEvent(EventObject e)
  {
    CodFiscModel codFisc = (CodFiscModel)(((SceltaPosizioneModel)view.getModel()).getCodiceFiscaleModel());
    try
    {
      // The trimmed formatted value is written back only when the raw value is non-blank, so an
      // empty field is left empty before the tree lookup.
      String s = codFisc.getFormattedValue().trim();
      if (codFisc.getValue().trim().length() != 0)
      {
        codFisc.setValue(s);
      }
      selezionaNodo(getNodoCodiceFiscale());
    }
    catch (Exception ex) {}
  }

  private void annoEvent(EventObject e){
    selezionaNodo(getNodoAnno());
  }

  private void progressivoEvent(EventObject e){
    selezionaNodo(getNodoProgressivo());
  }

  private void codiceAttivitaDocumentEvent(DocumentEvent e){
    // Null is passed as the event because codiceAttivitaKeyReleased never reads its parameter.
    codiceAttivitaKeyReleased(null);
  }

  private void codiceAttivitaEvent(EventObject e){
    // The cast assumes the event source is the codice attività JTextField, which is true for the
    // focus and action registrations made in installListeners.
    try {apriAlberoNodo(
      ((JTextField)e.getSource()).getText());}
    catch (Exception ecc) {}
  }
  
  /**
   * Rebuilds the codici studio combo from the model's value for the current codice attività, not
   * from the event, so it can be called with null.
   */
  protected void codiceAttivitaKeyReleased(EventObject e)
  {
    PannelloInserimentoDatiPosizione pannelloInserimentoDatiPosizione = (PannelloInserimentoDatiPosizione)view.
                                                                               getPannelloInserimentoDatiPosizione();

    pannelloInserimentoDatiPosizione.getAccessibleContext().setAccessibleName("Pannello inserimento dati posizione");
    pannelloInserimentoDatiPosizione.getAccessibleContext().setAccessibleDescription("Pannello inserimento dati posizione");

    Vector codiciSt;
    String codice;

    SceltaPosizioneModel smodel = (SceltaPosizioneModel)view.getModel();
    String cAttCorrente = ((CodAttModel)smodel.getCodiceAttivitaModel()).getValue();

    int i;
    // getCodiciAttivita maps an activity code to a Vector of String arrays; each array is turned
    // into a study code by getCodiceStudio, and the indexItem check adds each distinct code once.
    if(smodel.getCodiciAttivita().containsKey(cAttCorrente)) {
        codiciSt = (Vector)smodel.getCodiciAttivita().get(cAttCorrente);
        DefaultComboBoxModel cbm =
        (DefaultComboBoxModel)pannelloInserimentoDatiPosizione.getCodiciStudio().getModel();
        cbm.removeAllItems();
        for (i = 0; i < codiciSt.size(); i++) {
            codice = smodel.getCodiceStudio((String[])codiciSt.elementAt(i));
            if (cbm.indexItem(codice) == -1)
            {
                cbm.addItem(codice);
            }
        }
      //se piu' di uno seleziono quello indicato dal nodo corrente
        if (cbm.getSize() > 1) {
          pannelloInserimentoDatiPosizione.setCodiciStudioVisible(true);
          if (currentNode != null) {
            DefaultMutableTreeNode nodo = currentNode;
            // A leaf's own label is not used; its parent's label supplies the bracketed code.
            if (currentNode.isLeaf()) {
              nodo = (DefaultMutableTreeNode) currentNode.getParent();
            }
            String st = nodo.toString();
            int apertura = st.indexOf("[");
            int chiusura = st.indexOf("]");
            // The code is taken from between the first "[" and the first "]", so "X [Y]" selects
            // "Y"; a label without a properly ordered pair leaves the combo selection as it was.
            if (apertura >= 0 && chiusura > apertura) {
              codice = st.substring(apertura + 1, chiusura);
              cbm.setSelectedItem(codice);
            }
          }
        }
        //senno' li nascondo e seleziono il primo
        else {
          // With a single code there is nothing to choose, so the combo is hidden and its first
          // entry is selected.
          pannelloInserimentoDatiPosizione.setCodiciStudioVisible(false);
          cbm.setSelectedIndex(0);
        }
    }
    //se il codice attivita' non e' presente nascondo i codici studio
    else {
      // An activity code missing from the map only hides the combo; its previous items are not
      // removed.
      pannelloInserimentoDatiPosizione.setCodiciStudioVisible(false);
    }
  }
}
