/*
 * Swing UI delegate for the open/delete position panel. installUI binds the panel to view, sets
 * its accessible name and description, and then creates the two listeners. The activity-code
 * listener reacts to focus loss and Enter by opening the tree node whose key is the field's text,
 * while typing and deleting go to an empty hook that subclasses can override. The fiscal-code
 * listener rewrites the fiscal-code model's value in its formatted form and then selects the
 * matching tree node.
 */
package controller;

import zaldaNo.CodFiscModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.plaf.ComponentUI;
import javax.swing.tree.DefaultMutableTreeNode;

import viewWin.FrmAlbero;
import viewWin.PannelloApriEliminaPosizione;

/**
 * This is the UI delegate. createUI returns a new instance for each component, so view and the
 * listeners belong to that component.
 */
public class PannelloApriEliminaPosizioneUI extends PannelloSceltaPosizioneUI{
   /**
    * One object serves as the document, focus and action listener for the activity-code field.
    * changedUpdate does nothing because plain text documents fire it only for attribute changes,
    * not for text edits.
    */
   private class CodiceAttivitaListener extends FocusAdapter implements   DocumentListener,ActionListener{

    public CodiceAttivitaListener(){

    }

    public void changedUpdate(DocumentEvent docEvent){
      //in generale non lancia eventi
    }
    public void insertUpdate(DocumentEvent docEvent){
      //lancia un evento quando in quel momento
      //l'utente scrive
      codiceAttivitaDocumentEvent(docEvent);
    }
    public void removeUpdate(DocumentEvent docEvent){
      // lancia un evento quando l'utente elimina
      //un carattere
     codiceAttivitaDocumentEvent(docEvent);
    }
    public void focusLost(FocusEvent focusEvent ){
       codiceAttivitaEvent(focusEvent);
    }

    public void actionPerformed(ActionEvent actionEvent){
      codiceAttivitaEvent(actionEvent);
    }

   }

   private class CodiceFiscaleListener  extends FocusAdapter   implements ActionListener  {
     // lancia un evento quando perde il fuoco
     public void focusLost(FocusEvent focusEvent) {
       codiceFiscaleEvent(focusEvent);
     }

     public void actionPerformed(ActionEvent actionEvent) {
       codiceFiscaleEvent(actionEvent);
     }

   }

	private CodiceFiscaleListener codiceFiscaleListener = null;
	private CodiceAttivitaListener codiceAttivitaListener = null;

	PannelloApriEliminaPosizione view;

  private void codiceAttivitaDocumentEvent(DocumentEvent docEvent){
    // A DocumentEvent carries no text field as its source, so the hook gets null instead of an
    // event.
    codiceAttivitaKeyReleased(null);

  }

  private void codiceAttivitaEvent(EventObject eventObj){
     try{
       // The source must be a JTextField; any other source, or any failure inside apriAlberoNodo,
       // is swallowed by the catch.
       JTextField textField = (JTextField)eventObj.getSource();
       apriAlberoNodo(textField.getText());
     }catch(Exception err){}
  }

  protected void codiceAttivitaKeyReleased(EventObject eventObj){
  }

  private void codiceFiscaleEvent(EventObject eventObj){
     // This cast runs outside the try, so a model of another type throws to the caller.
     CodFiscModel cf = (CodFiscModel)view.getApriPosizioneModel().getCodiceFiscaleModel();
    try{
     String codFiscoFormatted  = cf.getFormattedValue().trim();


      // Only a non-blank value is replaced by its trimmed formatted form; a blank value is left
      // untouched.
      if(cf.getValue().trim().length() != 0  )	 cf.setValue(codFiscoFormatted);

			// getNodoCodiceFiscale returns null here, so selezionaNodo is handed null.
			DefaultMutableTreeNode nodo = getNodoCodiceFiscale();
			selezionaNodo(nodo);
     }catch(Exception err){}
  }

  /**
   * Protected factories let a subclass supply its own listener types.
   */
  protected   CodiceAttivitaListener createCodiceAttivitaListener(){
    return new CodiceAttivitaListener();
  }

  protected CodiceFiscaleListener  createCodiceFiscaleListener(){
    return new CodiceFiscaleListener();
  }


  public static ComponentUI createUI(JComponent c) {
    return new PannelloApriEliminaPosizioneUI();
  }

	private DefaultMutableTreeNode getNodoCodiceFiscale(){
    return null;
	}

   protected void installDefaults(){
   }

   /**
    * Listeners are created only once per delegate. Later installs on the same delegate
    * reuse the same listeners.
    */
   protected void installListeners(){
     if (codiceFiscaleListener == null) {
      codiceFiscaleListener = createCodiceFiscaleListener();
     }
     if (codiceAttivitaListener == null) {
      codiceAttivitaListener = createCodiceAttivitaListener();
     }

   }

   public void installUI(JComponent c) {
      // Installing on any component other than PannelloApriEliminaPosizione throws
      // ClassCastException.
      view = (PannelloApriEliminaPosizione)c;

      view.getAccessibleContext().setAccessibleName("Pannello Scelta Posizione");
      view.getAccessibleContext().setAccessibleDescription("Pannello Scelta Posizione");

      // view is set first because the listeners read it when their events fire.
      installDefaults();
      installListeners();
   }

	 protected  void treeValueChanged(TreeSelectionEvent e){
  }
	protected void uninstallListeners(){

      ((FrmAlbero)view.getComponentSelezione()).getTree().removeTreeSelectionListener(treeSelectionListener);
 }


}
