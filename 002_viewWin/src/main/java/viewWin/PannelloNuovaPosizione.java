/*
 * Builds the panel for creating a new position as a PannelloSceltaPosizione driven by a
 * NuovaPosizioneModel, whose selection component is a FrmPannelloCodiciAttivita created by
 * createComponentSelezione. The static block registers the UI delegate name returned by
 * getUIClassID, so updateUI resolves to controller.PannelloNuovaPosizioneUI. The two full
 * constructors load the codes panel from the model before updateUI. setModel also passes the
 * declaration model on to the data-entry panel.
 */
package viewWin;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.UIManager;

import modelSession.NuovaPosizioneModel;
import modelSession.SceltaPosizioneModel;

public class PannelloNuovaPosizione extends PannelloSceltaPosizione{

    private JDialog p_owner=null;

    private static final String uiClassID = "PannelloNuovaPosizioneUI";
    static {
        UIManager.put("PannelloNuovaPosizioneUI", "controller.PannelloNuovaPosizioneUI");
    }

    public PannelloNuovaPosizione(JDialog owner) {
        super(new NuovaPosizioneModel());
        p_owner=owner;
        FrmPannelloCodiciAttivita jpSP=(FrmPannelloCodiciAttivita)this.getComponentSelezione();
        jpSP.getAccessibleContext().setAccessibleName("Form Pannello Codici Attività");
        jpSP.getAccessibleContext().setAccessibleDescription("Form Pannello Codici Attività");
        jpSP.setDati(this.getModel().getDati());
        updateUI();
    }
    public PannelloNuovaPosizione() {
        super(new NuovaPosizioneModel());
        p_owner=null;
        FrmPannelloCodiciAttivita jpSP=(FrmPannelloCodiciAttivita)this.getComponentSelezione();
        jpSP.getAccessibleContext().setAccessibleName("Form Pannello Codici Attività");
        jpSP.getAccessibleContext().setAccessibleDescription("Form Pannello Codici Attività");
        jpSP.setDati(this.getModel().getDati());
        updateUI();
    }
    /**
     * Only calls super; it skips the codes-panel setup and the updateUI call done by the other
     * constructors.
     */
    public PannelloNuovaPosizione(SceltaPosizioneModel model) {
        super(model);
    }
    protected JComponent createComponentSelezione() {
        return new FrmPannelloCodiciAttivita(this);
    }



    public JDialog getOwner(){
        return p_owner;
    }



    public String getUIClassID() {
        return uiClassID;
    }


    public void setModel(SceltaPosizioneModel nuovoModello) {
        // The cast requires a NuovaPosizioneModel; any other model throws ClassCastException after
        // super.setModel has already applied it.
        super.setModel(nuovoModello);
                     this.getPannelloInserimentoDatiPosizione().
                                getModelloDichiarazione().setModel(((NuovaPosizioneModel)nuovoModello).getModelloDichiarazioneModel());
    }

}
