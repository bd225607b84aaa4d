package viewWin;

import javax.swing.JComponent;
import javax.swing.UIManager;

import modelSession.EliminaPosizioneModel;

/**
 * Pannello di eliminazione di una posizione: the twin of PannelloApriPosizione, on an
 * EliminaPosizioneModel; the tree and the fields work as in the open panel.
 */
public class PannelloEliminaPosizione extends PannelloSceltaPosizione
{
    private static final String uiClassID = "PannelloEliminaPosizioneUI";

    static
    {
        // Maps this panel's UI class ID to the open panel's delegate. It runs once, before the
        // first updateUI asks for it.
        UIManager.put("PannelloEliminaPosizioneUI", "controller.PannelloApriPosizioneUI");
    }

    public PannelloEliminaPosizione()
    {
        super(new EliminaPosizioneModel());
        ((FrmAlbero) getComponentSelezione()).setDati(getModel().getDati());
        updateUI();
    }

    protected JComponent createComponentSelezione()
    {
        return new FrmAlbero();
    }

    public String getUIClassID()
    {
        return uiClassID;
    }
}
