package viewWin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Finestra che gestisce lo splash screen di inizializzazione dell'applicativo.
 *
 */
public class FrmSplash extends JWindow {

    /**
     * Listener degli eventi della finestra.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();

    /**
     * The content pane uses BorderLayout, with the splash image label in the center.
     */
    private JPanel ivjJWindowContentPane = null;

    /**
     * Label per immagine contiene l'immagine da visualizzare.
     */
    private JLabel ivjLabelPerImmagine = null;

    /**
     * gestore degli eventi relativi a questa finestra.
     *
     */
    class IvjEventHandler implements WindowListener {

        public void windowActivated(WindowEvent e) {
        }

        public void windowClosed(WindowEvent e) {
        }

        public void windowClosing(WindowEvent e) {
            // Reacts only to close requests for this window itself.
            if (e.getSource() == FrmSplash.this) {
                FrmSplash.this.connEtoC1(e);
            }
        }

        public void windowDeactivated(WindowEvent e) {
        }

        public void windowDeiconified(WindowEvent e) {
        }

        public void windowIconified(WindowEvent e) {
        }

        public void windowOpened(WindowEvent e) {
        }
    }

    /**
     * Costruttore senza parametri, inizializza la finestra.
     *
     */
    public FrmSplash() {
        super();
        initialize();
    }

    /**
     * Costruttore specificando il frame associato alla finestra; non
     * inizializza i componenti.
     *
     * @param arg1 Frame
     */
    public FrmSplash(Frame arg1) {
        // Does not call initialize(): there is no content, no size and no close listener.
        super(arg1);
    }

    /**
     * Chiude la finestra alla richiesta di chiusura.
     *
     * @param arg1 java.awt.event.WindowEvent
     */
    private void connEtoC1(WindowEvent arg1) {
        try {
            this.dispose();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * getter per pannello finestra
     * @return JPanel.
     */
    private JPanel getJWindowContentPane() {
        if (ivjJWindowContentPane == null) {
            try {
                ivjJWindowContentPane = new JPanel();
                ivjJWindowContentPane.getAccessibleContext().setAccessibleName("Pannello Contenuto Finestra");
                ivjJWindowContentPane.getAccessibleContext().setAccessibleDescription("Pannello Contenuto Finestra");
                ivjJWindowContentPane.setName("JWindowContentPane");
                ivjJWindowContentPane.setPreferredSize(new Dimension(0, 0));
                ivjJWindowContentPane.setLayout(new BorderLayout());
                ivjJWindowContentPane.setMinimumSize(new Dimension(0, 0));
                // The field is already assigned at this point, so this call returns it rather than
                // recursing.
                getJWindowContentPane().add(getLabelPerImmagine(), "Center");
                getLabelPerImmagine().setLabelFor(getJWindowContentPane());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJWindowContentPane;
    }

    /**
     * Inizializza la label che mostra l'immagine di benvenuto.
     * @return ivjLabelPerImmagine
     */
    private JLabel getLabelPerImmagine() {
        if (ivjLabelPerImmagine == null) {
            try {
                ivjLabelPerImmagine = new JLabel();
                ivjLabelPerImmagine.setName("LabelPerImmagine");
                ivjLabelPerImmagine.setText("");
                ivjLabelPerImmagine.setMaximumSize(new Dimension(0, 0));
                ivjLabelPerImmagine.setHorizontalTextPosition(SwingConstants.CENTER);
                // The image path is relative, so it is resolved against the working directory. If
                // the file is missing, the label simply shows no image.
                ivjLabelPerImmagine.setIcon(new ImageIcon("immagini/splash.gif"));
                ivjLabelPerImmagine.setPreferredSize(new Dimension(0, 0));
                ivjLabelPerImmagine.setMinimumSize(new Dimension(0, 0));
                ivjLabelPerImmagine.setHorizontalAlignment(SwingConstants.CENTER);
                ivjLabelPerImmagine.setRequestFocusEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelPerImmagine;
    }

    /**
     * Le eccezioni vengono ignorate.
     *
     * @param exception Throwable
     */
    private void handleException(Throwable exception) {
    }

    /**
     * metodo che inizializza listener.
     */
    private void initConnections() throws Exception {
        this.addWindowListener(this.ivjEventHandler);
    }

    /**
     * inizializzazione della classe.
     * nella finestra dello splash vengono inizializzati
     * pannello di contenuto e listener per gestire gli eventi.
     */
    private void initialize() {
        // The fixed 420x250 size is set before the content pane, so the zero preferred and minimum
        // sizes of the children do not shrink the window.
        try {
            setName("Splash");
            setSize(420, 250);
            setContentPane(getJWindowContentPane());
            // initConnections is declared to throw Exception. Anything it throws is caught and
            // ignored below.
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

}
