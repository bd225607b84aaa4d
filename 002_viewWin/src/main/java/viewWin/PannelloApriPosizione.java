package viewWin;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.UIManager;

import modelSession.ApriPosizioneModel;
import modelSession.SceltaPosizioneModel;

public class PannelloApriPosizione extends PannelloSceltaPosizione
{
    private static final String uiClassID = "PannelloApriPosizioneUI";

    /**
     * This registration makes UIManager resolve "PannelloApriPosizioneUI" to its delegate class
     * when this panel asks for its UI.
     */
    static
    {
        // .. registro la classe specifica !!!
        UIManager.put("PannelloApriPosizioneUI", "controller.PannelloApriPosizioneUI");
    }

    /**
     * Crea un nuovo pannello con un nuovo ApriPosizioneModel.
     */
    public PannelloApriPosizione()
    {
        // The superclass constructor receives the new model before this constructor fills the tree
        // from the model's data.
        super(new ApriPosizioneModel());
        ((FrmAlbero) getComponentSelezione()).setDati(getModel().getDati());
        // updateUI runs after the tree has data, so the UI delegate registered for this class sees
        // a populated selection component.
        updateUI();
    }

    /**
     * Crea un nuovo pannello con il modello indicato.
     */
    public PannelloApriPosizione(SceltaPosizioneModel modello)
    {
        // Unlike the no-argument constructor, this one does not load the model data into the tree
        // and does not call updateUI itself.
        super(modello);
    }

    /**
     * Crea e ritorna il componente di selezione che deve essere usato per questo pannello.
     * 
     * return un nuovo componente per selezionare una posizione da modificare.
     */
    protected JComponent createComponentSelezione()
    {
        return new FrmAlbero();
    }

    /**
     * Ritorna il nome della classe UI di questo componente.
     * 
     * return Una stringa che specifica il nome della classe (look and feel) di questa versione.
     */
    public String getUIClassID()
    {
        return uiClassID;
    }

    public static void main(String[] args)
    {
        try
        {
            JFrame frame = new JFrame();
            PannelloApriPosizione panel = new PannelloApriPosizione();
            frame.setContentPane(panel);
            // The frame takes the panel's current size. Before layout that size may still be zero.
            frame.setSize(panel.getSize());
            frame.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    System.exit(0);
                }
            });
            frame.setVisible(true);
        }
        catch (Throwable q)
        {
            System.err.println("Eccezione verificatasi in main() di JPanel");
            q.printStackTrace(System.out);
        }
    }
}
