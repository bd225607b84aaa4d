package controller;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

import modelEntity.UtentiSet;

import modelSession.SceltaFile;

import viewWin.FrmBenvenuto;

/**
 * Start-page controller; it also listens to the main window so that closing the window is handled
 * here, not by the frame's default action.
 */
public class BenvenutoCtrl extends Controller implements WindowListener {
  public BenvenutoCtrl(MainCtrl ctrl) {
    super(ctrl);
    owner.getFinestra().addWindowListener(this);
  }


  public void actionPerformed(java.awt.event.ActionEvent e) {
    super.actionPerformed(e);
    owner.spegniMenu();
    // Commands arrive as "type*param*param..."; the first token picks the branch, and only the
    // final branch forwards the remaining tokens.
    StringTokenizer st = new StringTokenizer(e.getActionCommand(),"*");
    Vector parametri = new Vector();
    // An empty action command would make nextToken throw NoSuchElementException, because there is
    // no first token to read.
    String tipo = st.nextToken();

    parametri.addElement(tipo);
    // These commands are already handled by super.actionPerformed (they open guide files); here
    // the menu is only restored to the first controller.
    if (tipo.equals("ModalitaOperative") ||
        tipo.equals("NormalitaImprese") ||
        tipo.equals("NormalitaAutonomo")) {
    	//se tipo uguale a modalità operative, normalità imprese od autonomo --> torna al menù principale
      owner.settaMenu( (Controller)owner.getVecController().elementAt(0));
    }
    else if (tipo.equals("NuoviCodiciAttivita")) { //se tipo nuovi codici, allora settaMenu
      owner.settaMenu( (Controller)owner.getVecController().elementAt(0));
    }
    else if (tipo.equals("Esci")) {
      // esci terminates the JVM, so the settaMenu call after it never runs when exit succeeds.
      esci();
      //ritorno al menù
      owner.settaMenu( (Controller)owner.getVecController().elementAt(0));

    }else if (tipo.equals("SalvataggioArchivi")){
      new SceltaFile(1, owner.getFinestra());
      //ritorno al menù
      owner.settaMenu( (Controller)owner.getVecController().elementAt(0));
    }else if (tipo.equals("RipristinoArchivi")){
      new SceltaFile(2, owner.getFinestra());
      //ritorno al menù
      owner.settaMenu( (Controller)owner.getVecController().elementAt(0));
    }
    else { 									//... in tutti gli altri casi
      // The parameter vector keeps the command type at index 0, followed by the parameters in
      // their original order; aggiungiController receives it in that form.
      while (st.hasMoreTokens()) {
        parametri.addElement(st.nextToken());   //aggiunge i token al vettore
      }
      owner.aggiungiController(parametri);      //aggiungi nuovo controller
    }

  }


  private void esci() {
    //cancella i dati dell'utente
    UtentiSet daoTabUtenti = new UtentiSet();
    daoTabUtenti.cancellaUtente();
    System.exit(0);
  }

  protected boolean estraiDati(Vector dati) {
    pannelloAttivo = new FrmBenvenuto();
    pannelloAttivo.getAccessibleContext().setAccessibleName("Form di benvenuto");
    pannelloAttivo.getAccessibleContext().setAccessibleDescription("Form di benvenuto");
    return true;
  }

  /**
   * Indica quali items del menu vanno abilitati per questo controller
   *
   * @return String[]
   */
  protected String[] menuItemsDaAttivare() {
    return new String[] {"JMenuItemNuova", "JMenuItemApri", "JMenuItemElimina",
        "JMenuItemVisualizzazioneElenchi", "JMenuItemEsci",
        "JMenuItemNuovaAcquisizione", "JMenuItemPredisposizione",
        "JMenuItemSalvataggioArchivi", "JMenuItemRipristinoArchivi",
        "JMenuItemModalitaOperative"};
  }


  public void windowActivated(WindowEvent windowEvent) {

  }


  public void windowClosed(WindowEvent windowEvent) {

  }


   /**
    * Exit is allowed only when the first controller in the stack is this start page; any other
    * controller there counts as an open position.
    */
   public void windowClosing(WindowEvent windowEvent) {
    // Attenzione finche' c'e' una posizione aperta non deve uscire
     if(owner.getVecController().elementAt(0).getClass().getName().equals("controller.BenvenutoCtrl")){
       // cancella l'utente
       UtentiSet daoTabUtenti = new UtentiSet();
       // User data is deleted before the audio is closed and the process exits, so no step after
       // System.exit can be relied on.
       daoTabUtenti.cancellaUtente();
       // ferma l'audio
       if(owner.audioEnabled && owner.soundManager != null)
         owner.soundManager.close();
       // esce dal programma
       System.exit(0);
     }
     else{
       // The window is not disposed here; the user stays in the application and must close the
       // position first.
       JOptionPane.showMessageDialog(owner.getFinestra(), "Per uscire dall'applicazione chiudere prima la posizione aperta.", "Attenzione!!", JOptionPane.INFORMATION_MESSAGE);
     }
  }


  public void windowDeactivated(WindowEvent windowEvent) {

  }


  public void windowDeiconified(WindowEvent windowEvent) {

  }


  public void windowIconified(WindowEvent windowEvent) {

  }


  public void windowOpened(WindowEvent windowEvent) {
  }
}
