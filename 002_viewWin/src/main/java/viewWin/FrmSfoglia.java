/*
 * Builds a dialog titled for restoring the database, where the user sees a chosen file path, can
 * set two check boxes and confirm or cancel. Each component is created on first request by a
 * private getter that caches it in a field, and the public wrappers return those same instances so
 * outside code can attach listeners and read the path and the boxes. initialize must run for
 * anything to appear, since it alone installs the content pane that adds every component at fixed
 * coordinates. No listeners are attached here, so all button behaviour comes from code that holds
 * this dialog.
 */
package viewWin;

import common.IConst;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import view.IConstGraphics;

public class FrmSfoglia extends JDialog {

	/**
	 * Check box labelled "Elabora", built lazily by getelabBox and placed below the path field;
	 * callers reach it through getElabCheckBox.
	 */
	private JCheckBox ivjelabBox = null;

	/**
	 * Check box labelled "Memorizza", built lazily by getmemoBox and placed just right of the
	 * "Elabora" box; exposed through getMemoCheckBox.
	 */
	private JCheckBox ivjmemoBox = null;

	/**
	 * Il bottone "OK".
	 */
	private JButton ivjOkButton = null;

	/**
	 * Il testo relativo al campo percorso.
	 */
	private JTextField ivjpercorsoJT = null;

	/**
	 * Etichetta con testo "Seleziona il file:".
	 */
	private JLabel ivjCommentoJL = null;

	/**
	 * Bottone "Sfoglia".
	 */
	private JButton ivjsfogliaButton = null;

	/**
	 * Bottone "Annulla".
	 */
	private JButton ivjAnnullaJButton = null;

	/**
	 * Root panel installed as the dialog's content pane; it uses no layout manager, so every child
	 * must carry its own bounds.
	 */
	private JPanel ivjFrmSfogliaContentPane1 = null;

	/**
	 * Etched-border panel framing the upper area; it holds only the "Sfoglia" button, whose bounds
	 * are therefore relative to this panel.
	 */
	private JPanel ivjJPanelBorder = null;

	/**
	 * Costruttore senza parametri, inizializza la finestra.
	 */
	public FrmSfoglia() {
		// With no owner, Swing supplies its shared hidden frame as owner; the full layout is built
		// at once.
		super();
		initialize();
	}

	/**
	 * Costruttore con frame proprietario; non inizializza i componenti.
	 * 
	 * @param owner
	 *            Frame
	 */
	public FrmSfoglia(Frame owner) {
		// Because initialize is skipped, no content pane with the components is installed and no
		// title or close behaviour is set; the public getters still create components, but they
		// are not placed in this dialog.
		super(owner);
	}

	/**
	 * Costruttore con frame proprietario e titolo, inizializza la finestra.
	 * 
	 * @param owner
	 *            Frame
	 * @param title
	 *            String
	 */
	public FrmSfoglia(Frame owner, String title) {
		super(owner, title);
		initialize();
	}

	/**
	 * Costruttore con frame proprietario, titolo e modalita'; non inizializza i
	 * componenti.
	 * 
	 * @param owner
	 *            Frame
	 * @param title
	 *            String
	 * @param modal
	 *            boolean
	 */
	public FrmSfoglia(Frame owner, String title, boolean modal) {
		// As with the owner-only constructor, the dialog stays empty because initialize is not
		// called.
		super(owner, title, modal);
	}

	/**
	 * Costruttore con frame proprietario e modalita'; non inizializza i
	 * componenti.
	 * 
	 * @param owner
	 *            Frame
	 * @param modal
	 *            boolean
	 */
	public FrmSfoglia(Frame owner, boolean modal) {
		super(owner, modal);
	}

	/**
	 * getAnnullaButton
	 * 
	 * @return JButton
	 */
	public JButton getAnnullaButton() {
		// Returns the same cached instance on each call, so a listener attached through it acts on
		// the button shown in the dialog.
		return getAnnullaJButton();
	}

	/**
	 * getAnnullaJButton Viene inizializzato il pulsante di comando "Annulla".
	 * 
	 * @return JButton
	 */
	private JButton getAnnullaJButton() {
		// Built only on the first call; later calls, including the repeated ones made while
		// filling the content pane, return the cached button.
		if (ivjAnnullaJButton == null) {
			try {
				ivjAnnullaJButton = new JButton();
				ivjAnnullaJButton.setName("AnnullaJButton");
				ivjAnnullaJButton.getAccessibleContext().setAccessibleName(
						"Annulla");
				ivjAnnullaJButton.getAccessibleContext()
						.setAccessibleDescription("Annulla");
				// The setBounds call below replaces this location, so the button ends at 280,90,
				// 75 by 35, right of OK and below the bordered panel, which ends at y 84.
				ivjAnnullaJButton.setLocation(new Point(176, 85));
				ivjAnnullaJButton.setActionCommand("Annulla");
				ivjAnnullaJButton.setRolloverEnabled(true);
				ivjAnnullaJButton.setBounds(280, 90, 75, 35);

				// With no border the button shows only its icon, swapped for the rollover icon
				// while the pointer is over it.
				ivjAnnullaJButton.setBorder(null);

				// Icon paths come from IConst; if an image cannot be loaded, the ImageIcon
				// constructor does not throw and the button simply shows no picture.
				ivjAnnullaJButton.setIcon(new ImageIcon(IConst.ICONA_ANNULLARE));

				ivjAnnullaJButton.setRolloverEnabled(true);
				ivjAnnullaJButton
						.setRolloverIcon(new ImageIcon(IConst.ICONA_ANNULLARE_ROLL));
				ivjAnnullaJButton.setOpaque(false);

			} catch (Throwable ivjExc) {
				// The handler discards the error, so a failure part-way leaves the button with
				// only the properties set before it; if construction itself failed, the field
				// stays null and the next call tries again.
				handleException(ivjExc);
			}
		}
		return ivjAnnullaJButton;
	}

	/**
	 * getCommentoJL Inizializza l'etichetta di commento.
	 * 
	 * @return JLabel
	 */
	private JLabel getCommentoJL() {
		if (ivjCommentoJL == null) {
			try {
				ivjCommentoJL = new JLabel();
				ivjCommentoJL.setName("CommentoJL");
				ivjCommentoJL.setLocation(new Point(6, 5));
				ivjCommentoJL.setText("Seleziona il file:");
				ivjCommentoJL.setForeground(SystemColor.windowBorder);
				ivjCommentoJL.setHorizontalTextPosition(SwingConstants.CENTER);
				ivjCommentoJL.setBounds(new Rectangle(6, 5, 501, 19));
				// This last setBounds overrides both the earlier location and rectangle: the label
				// sits at 14,10, 322 wide by 19 high, inside the bordered panel.
				ivjCommentoJL.setBounds(14, 10, 322, 19);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCommentoJL;
	}

	/**
	 * getCommentoLabel
	 * 
	 * @return JLabel
	 */
	public JLabel getCommentoLabel() {
		return getCommentoJL();
	}

	/**
	 * Viene inizializzato il check box "Elabora".
	 * 
	 * @return JCheckBox
	 */
	private JCheckBox getelabBox() {
		if (ivjelabBox == null) {
			try {
				ivjelabBox = new JCheckBox();
				ivjelabBox.getAccessibleContext().setAccessibleName("Elabora");
				// This call replaces the accessible name just set, so assistive technology reports
				// "Seleziona elabora"; no accessible description is given for this box.
				ivjelabBox.getAccessibleContext().setAccessibleName(
						"Seleziona elabora");
				ivjelabBox.setName("elabBox");
				ivjelabBox.setLocation(new Point(315, 89));
				ivjelabBox.setText("Elabora");
				ivjelabBox.setMaximumSize(new Dimension(70, 25));
				ivjelabBox.setActionCommand("Elabora");
				ivjelabBox.setBorderPainted(false);
				ivjelabBox.setBounds(new Rectangle(315, 89, 88, 25));
				ivjelabBox.setMargin(new Insets(2, 2, 2, 2));
				ivjelabBox.setMinimumSize(new Dimension(70, 25));

				ivjelabBox.setHorizontalAlignment(SwingConstants.LEFT);
				// Final bounds win over the location and rectangle set above: x 25, 68 wide,
				// ending at x 93, five pixels before the "Memorizza" box at x 98.
				ivjelabBox.setBounds(25, 57, 68, 25); // offset rispetto a
														// origine finestra
				ivjelabBox.setOpaque(false);

			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjelabBox;
	}

	/**
	 * Restituisce il check box "Elabora".
	 * 
	 * @return JCheckBox
	 */
	public JCheckBox getElabCheckBox() {
		return getelabBox();
	}

	/**
	 * Builds the content pane once and fills it in one pass; only initialize calls it.
	 */
	private JPanel getFrmSfogliaContentPane1() {
		if (ivjFrmSfogliaContentPane1 == null) {
			try {
				ivjFrmSfogliaContentPane1 = new JPanel();
				ivjFrmSfogliaContentPane1.getAccessibleContext()
						.setAccessibleName("Pannello Sfoglia Contenuto");
				ivjFrmSfogliaContentPane1.getAccessibleContext()
						.setAccessibleDescription("Pannello Sfoglia Contenuto");
				ivjFrmSfogliaContentPane1.setName("FrmSfogliaContentPane1");
				// With a null layout the bounds set in each getter decide placement and size, and
				// resizing the dialog moves nothing.
				ivjFrmSfogliaContentPane1.setLayout(null);

				// Calls to getFrmSfogliaContentPane1 inside its own build return the panel already
				// stored in the field, so there is no further recursion and no second panel.
				getFrmSfogliaContentPane1().add(getJPanelBorder(),
						getJPanelBorder().getName());
				getFrmSfogliaContentPane1().add(getCommentoJL(),
						getCommentoJL().getName());
				getCommentoJL().setLabelFor(getFrmSfogliaContentPane1());
				getFrmSfogliaContentPane1().add(getpercorsoJT(),
						getpercorsoJT().getName());
				getFrmSfogliaContentPane1().add(getAnnullaJButton(),
						getAnnullaJButton().getName());
				getFrmSfogliaContentPane1().add(getOkButton(),
						getOkButton().getName());
				getFrmSfogliaContentPane1().add(getelabBox(),
						getelabBox().getName());
				getFrmSfogliaContentPane1().add(getmemoBox(),
						getmemoBox().getName());
				// Uses the shared window grey from IConstGraphics; initialize gives the dialog
				// itself the same colour.
				getFrmSfogliaContentPane1().setBackground(IConstGraphics.GRIGIO_FINESTRE);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFrmSfogliaContentPane1;
	}

	/**
	 * Viene inizializzato il jpanel di bordo, che contiene il bottone
	 * "Sfoglia".
	 * 
	 * @return JPanel
	 */
	private JPanel getJPanelBorder() {
		if (ivjJPanelBorder == null) {
			try {
				ivjJPanelBorder = new JPanel();
				ivjJPanelBorder.getAccessibleContext().setAccessibleName(
						"Pannello Bordo");
				ivjJPanelBorder.getAccessibleContext()
						.setAccessibleDescription("Pannello bordo");
				ivjJPanelBorder.setName("JPanelBorder");
				// Left non-opaque so the grey background shows through and the label, path field
				// and check boxes placed within its 4,4 to 356,84 area stay visible.
				ivjJPanelBorder.setOpaque(false);
				ivjJPanelBorder.setBorder(new EtchedBorder());
				ivjJPanelBorder.setLayout(null);
				ivjJPanelBorder.setBounds(4, 4, 352, 80);
				// The button's bounds 275,25 are panel coordinates, so it appears at 279,29 in the
				// content pane, six pixels right of the path field, which ends at x 273.
				getJPanelBorder().add(getsfogliaButton(),
						getsfogliaButton().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelBorder;
	}

	/**
	 * Viene inizializzato il check box "Memorizza".
	 * 
	 * @return JCheckBox
	 */
	private JCheckBox getmemoBox() {
		if (ivjmemoBox == null) {
			try {
				ivjmemoBox = new JCheckBox();
				ivjmemoBox.getAccessibleContext().setAccessibleName(
						"Memorizza");
				ivjmemoBox.getAccessibleContext().setAccessibleDescription(
						"Memorizza");
				ivjmemoBox.setName("memoBox");
				ivjmemoBox.setLocation(new Point(407, 89));
				ivjmemoBox.setText("Memorizza");
				ivjmemoBox.setMaximumSize(new Dimension(89, 25));
				ivjmemoBox.setActionCommand("Memorizza");
				ivjmemoBox.setBorderPainted(false);
				ivjmemoBox.setBounds(new Rectangle(407, 89, 88, 25));
				ivjmemoBox.setMargin(new Insets(2, 2, 2, 2));
				ivjmemoBox.setMinimumSize(new Dimension(89, 25));

				ivjmemoBox.setHorizontalAlignment(SwingConstants.LEFT);
				// Final bounds 98,57, 88 by 25, override the location and rectangle set above.
				ivjmemoBox.setBounds(98, 57, 88, 25); // offset rispetto a
														// origine finestra
				ivjmemoBox.setOpaque(false);

			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjmemoBox;
	}

	/**
	 * getMemoCheckBox
	 * 
	 * @return JCheckBox
	 */
	public JCheckBox getMemoCheckBox() {
		return getmemoBox();
	}

	/**
	 * getOkButton
	 * 
	 * @return JButton
	 */
	private JButton getOkButton() {
		if (ivjOkButton == null) {
			try {
				ivjOkButton = new JButton();
				ivjOkButton.setName("OkButton");
				ivjOkButton.getAccessibleContext().setAccessibleName("OK");
				ivjOkButton.getAccessibleContext()
						.setAccessibleDescription("OK");
				// The action command is "Salva", not the "OK" accessible name, so listeners that
				// dispatch on the command string must test for "Salva".
				ivjOkButton.setActionCommand("Salva");
				ivjOkButton.setBorder(null);
				ivjOkButton.setBorderPainted(false);
				// Sits at x 200, leaving five pixels before the Annulla button at x 280.
				ivjOkButton.setBounds(200, 90, 75, 35);
				ivjOkButton.setOpaque(false);
				ivjOkButton.setIcon(new ImageIcon(IConst.ICONA_OK));
				ivjOkButton.setRolloverIcon(new ImageIcon(IConst.ICONA_OK_ROLL));

			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOkButton;
	}

	/**
	 * getOKButton
	 * 
	 * @return JButton
	 */
	public JButton getOKButton() {
		return getOkButton();
	}

	/**
	 * This method initializes PercorsoJT
	 * 
	 * @return JTextField
	 */
	public JTextField getpercorsoJT() {
		if (ivjpercorsoJT == null) {
			try {
				ivjpercorsoJT = new JTextField();
				ivjpercorsoJT.getAccessibleContext().setAccessibleName(
						"Campo Testo Percorso");
				ivjpercorsoJT.getAccessibleContext().setAccessibleDescription(
						"Campo Testo Percorso");
				ivjpercorsoJT.setName("percorsoJT");
				ivjpercorsoJT.setLocation(new Point(6, 34));
				ivjpercorsoJT.setMaximumSize(new Dimension(0, 0));
				ivjpercorsoJT.setForeground(SystemColor.windowBorder);
				ivjpercorsoJT.setPreferredSize(new Dimension(4, 20));
				ivjpercorsoJT.setFont(new Font("dialog", Font.BOLD, 12));
				ivjpercorsoJT.setBounds(new Rectangle(6, 34, 363, 32));
				// Not editable, so the path can only be set by code through setText; the user
				// cannot type it.
				ivjpercorsoJT.setEditable(false);
				ivjpercorsoJT.setMinimumSize(new Dimension(0, 0));

				// Final bounds 14,33, 259 by 20, replace the location and the 363 by 32 rectangle
				// set above.
				ivjpercorsoJT.setBounds(14, 33, 259, 20);

			} catch (Throwable e) {

				handleException(e);
			}
		}
		return ivjpercorsoJT;
	}

	/**
	 * getPercorsoJT
	 * 
	 * @return JTextField
	 */
	public JTextField getPercorsoJT() {
		// Same cached field as getpercorsoJT; both spellings return one instance.
		return getpercorsoJT();
	}

	/**
	 * This method initializes sfogliaButton
	 * 
	 * @return JButton
	 */
	public JButton getsfogliaButton() {
		// Usually first built from getJPanelBorder during initialize; outside code gets it through
		// either public spelling to handle the "Sfoglia" command.
		if (ivjsfogliaButton == null) {
			try {
				ivjsfogliaButton = new JButton();
				ivjsfogliaButton.setName("sfogliaButton");
				ivjsfogliaButton.getAccessibleContext().setAccessibleName(
						"Pulsante sfoglia");
				ivjsfogliaButton.getAccessibleContext().setAccessibleDescription(
						"sfoglia");
				ivjsfogliaButton.setFont(new Font("Arial",Font.PLAIN, 10));
				ivjsfogliaButton.setText("Sfoglia");
				ivjsfogliaButton.setActionCommand("Sfoglia");
				ivjsfogliaButton.setBounds(275, 25, 70, 27);

			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjsfogliaButton;
	}

	/**
	 * getSfogliaButton
	 * 
	 * @return JButton
	 */
	public JButton getSfogliaButton() {
		return getsfogliaButton();
	}

	/**
	 * Le eccezioni occorse durante l'inizializzazione vengono ignorate.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * Inizializza la finestra, che contiene: un JLabel col messaggio
	 * "Seleziona il file:", un campo di testo col percorso, un JCheckBox
	 * "Elabora", un JCheckBox "Memorizza", un JPanel di bordo con il pulsante
	 * "Sfoglia", i pulsanti di comando OK e Annulla.
	 */
	private void initialize() {
		try {
			// No size or location is set here, so the caller must size and place the dialog before
			// showing it.
			setName("FrmSfoglia");
			// Closing from the window frame is ignored, so the dialog closes only when code
			// holding it hides or disposes it, such as a listener on the Annulla button.
			this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			setTitle("Ripristino della base dati");
			// Installing the content pane triggers construction of every component, so all fields
			// are set after this line unless a build step failed.
			setContentPane(getFrmSfogliaContentPane1());
			setBackground(IConstGraphics.GRIGIO_FINESTRE);
		} catch (Throwable e) {
			handleException(e);
		}

	}

	/**
	 * Test entry: shows the dialog modally, and setVisible blocks until it is hidden.
	 */
	public static void main(java.lang.String[] args) {
		try {
			FrmSfoglia aFrmSfoglia = new FrmSfoglia();
			aFrmSfoglia.setModal(true);
			try {
				// Tries to load a helper class by name through reflection and construct it with
				// the dialog as its Window argument; any failure, such as the class being absent,
				// is swallowed so the dialog is still shown.
				Class aCloserClass = Class
						.forName("com.ibm.uvm.abt.edit.WindowCloser");
				Class[] params = { Window.class };
				java.lang.reflect.Constructor aCtor = aCloserClass
						.getConstructor(params);
				Object[] iArgs = { aFrmSfoglia };

				aCtor.newInstance(iArgs);
			} catch (Throwable exc) {

			}
			aFrmSfoglia.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Eccezione occorsa in main() di JDialog");
			exception.printStackTrace(System.out);
		}
	}

}
