/*
 * Builds the FrmInformazioni panel for one study: estraiDati joins the study data with its esito,
 * and the Chiudi command removes the panel through the owner.
 */
package controller;

import java.awt.event.ActionEvent;
import java.util.Vector;

import viewWin.FrmInformazioni;

/**
 * Controller per Informazioni.
 */
public class InformazioniCtrl extends Controller {
    
    /**
     * Costruttore.
     * @param owner controller chiamante.
     */
    public InformazioniCtrl(MainCtrl owner) {
        super(owner);
    }
    public void actionPerformed(ActionEvent e) {
        super.actionPerformed(e);
        if (e.getActionCommand().equals("Chiudi")) {
            owner.rimuoviPannello();
        }
    }
    protected boolean estraiDati(Vector parametri){
    
        Vector vetValues = new Vector();
        // Element 1 must be a Vector and is changed in place: the esito at element 2 is appended
        // to it, not to a copy.
        vetValues = (Vector)parametri.elementAt(1);
        vetValues.addElement(parametri.elementAt(2)); //vettore contenente l'esito passato mediante il controller
        FrmInformazioni fInformazioni = new FrmInformazioni(vetValues);
        fInformazioni.getAccessibleContext().setAccessibleName("Form Informazioni");
        fInformazioni.getAccessibleContext().setAccessibleDescription("Form Informazioni");
        pannelloAttivo=fInformazioni;
        return true;
    }
    
    protected String[] menuItemsDaAttivare(){
        
        // Only Chiudi, the one command actionPerformed handles here.
        String[] vettoreMenu = {"JMenuItemChiudi"};
        return vettoreMenu;
    }
}
