/*
 * Shows a small progress dialog with a description label, a progress bar and a step label, fed in
 * one of two ways. As a Runnable on its own thread, run polls the StatoElaborazione given to the
 * constructor every 500 ms, copies its percentage into the bar and disposes the dialog when the
 * final state is 4 or 2. As an Observer, update receives a current and total pair and shows
 * current against the range set with setMaximum. Components are built lazily and cached, and every
 * constructor calls initialize to size, fill and centre the dialog.
 */
package viewWin;

import common.MetodiUtili;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.EtchedBorder;

import modelSession.StatoElaborazione;

import view.IConstGraphics;

public class FrmStatoElaborazione extends JDialog implements Runnable, Observer {
	private JPanel ivjJDialogContentPane = null;

	private JProgressBar ivjJProgressBarElaborazione = null;

	private JLabel ivjJLabelDescrizioneElaborazione = null;

	private JLabel ivjJLabelDescrizionePasso = null;

	/**
	 * Source polled by run; only the constructor taking a StatoElaborazione sets it, so with any
	 * other constructor the first getStato call in run throws NullPointerException, which the
	 * InterruptedException catch does not cover.
	 */
	private StatoElaborazione statoElab;

	/**
	 * Initial text for the step label; empty unless passed to the tipoFile constructor.
	 */
	private String tipologiaTrasferiti = "";

	public FrmStatoElaborazione() {
		super();
		initialize();
	}

	/**
	 * Costruttore con frame proprietario.
	 * 
	 * @param arg1
	 *            java.awt.Frame
	 */
	public FrmStatoElaborazione(Frame arg1) {
		super(arg1);
		initialize();
	}

	/**
	 * Costruttore con frame proprietario, modalita' e testo iniziale del passo.
	 * 
	 * @param arg1
	 *            java.awt.Frame
	 * @param arg2
	 *            boolean
	 * @param tipoFile
	 *            String
	 */
	public FrmStatoElaborazione(Frame arg1, boolean arg2, String tipoFile) {
		super(arg1, arg2);
		// Must be assigned before initialize, because the step label copies this text once when it
		// is built; a later change to the field would not reach the label.
		this.tipologiaTrasferiti = tipoFile;
		initialize();
	}

	public FrmStatoElaborazione(Frame arg1, boolean arg2,
			StatoElaborazione statoElaborazione) {
		super(arg1, arg2);
		this.statoElab = statoElaborazione;
		initialize();
	}

	/**
	 * Return the JDialogContentPane property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.getAccessibleContext().setAccessibleName(
						"Pannello Contenuto");
				ivjJDialogContentPane.getAccessibleContext()
						.setAccessibleDescription("Pannello contenuto");
				ivjJDialogContentPane.setName("JDialogContentPane");
				// Places description, bar and step label left to right; their preferred widths
				// total 135 + 160 + 50 = 345 pixels, and the 10-pixel gaps add 40 more.
				FlowLayout layout = new FlowLayout();
				layout.setHgap(10);
				layout.setAlignment(FlowLayout.LEFT);
				ivjJDialogContentPane.setLayout(layout);
				ivjJDialogContentPane.setBackground(IConstGraphics.GRIGIO_FINESTRE);

				ivjJDialogContentPane.setEnabled(true);
				getJDialogContentPane().add(getJLabelDescrizioneElaborazione());
				getJLabelDescrizioneElaborazione().setLabelFor(
						getJDialogContentPane());
				getJDialogContentPane().add(getJProgressBarElaborazione());
				getJDialogContentPane().add(getJLabelDescrizionePasso());
				getJLabelDescrizionePasso().setLabelFor(getJDialogContentPane());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	/**
	 * Return the JLabelDescrizioneElaborazione property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	public JLabel getJLabelDescrizioneElaborazione() {
		if (ivjJLabelDescrizioneElaborazione == null) {
			try {
				ivjJLabelDescrizioneElaborazione = new JLabel();
				ivjJLabelDescrizioneElaborazione.setName("JLabelDescrizioneElaborazione");
				ivjJLabelDescrizioneElaborazione.setIconTextGap(10);
				ivjJLabelDescrizioneElaborazione.setText("Verifica in corso...");
				ivjJLabelDescrizioneElaborazione.setForeground(SystemColor.menuText);
				ivjJLabelDescrizioneElaborazione.setRequestFocusEnabled(false);
				ivjJLabelDescrizioneElaborazione.setPreferredSize(new Dimension(135, 30));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelDescrizioneElaborazione;
	}

	/**
	 * Return the JLabelDescrizionePasso property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	public JLabel getJLabelDescrizionePasso() {
		if (ivjJLabelDescrizionePasso == null) {
			try {
				ivjJLabelDescrizionePasso = new JLabel();
				ivjJLabelDescrizionePasso.setName("JLabelDescrizionePasso");
				ivjJLabelDescrizionePasso.setRequestFocusEnabled(false);
				ivjJLabelDescrizionePasso.setPreferredSize(new Dimension(50, 30));
				ivjJLabelDescrizionePasso.setText(tipologiaTrasferiti);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelDescrizionePasso;
	}

	/**
	 * Return the JProgressBarElaborazione property value.
	 * 
	 * @return javax.swing.JProgressBar
	 */
	public JProgressBar getJProgressBarElaborazione() {
		if (ivjJProgressBarElaborazione == null) {
			try {
				ivjJProgressBarElaborazione = new JProgressBar();
				ivjJProgressBarElaborazione.setName("JProgressBarElaborazione");
				ivjJProgressBarElaborazione.getAccessibleContext().setAccessibleName("Barra Avanzamento");
				ivjJProgressBarElaborazione.getAccessibleContext().setAccessibleDescription("Barra Avanzamento");
				ivjJProgressBarElaborazione.setBorder(new EtchedBorder());
				ivjJProgressBarElaborazione.setBackground(SystemColor.window);

				ivjJProgressBarElaborazione.setForeground(SystemColor.textHighlight);
				ivjJProgressBarElaborazione.setPreferredSize(new Dimension(160, 20));
				ivjJProgressBarElaborazione.setRequestFocusEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJProgressBarElaborazione;
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {

		// Errors during setup are printed with their stack trace to standard output, and execution
		// continues with whatever was built.
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("MiaDialog");
			this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			setTitle("Informazioni");
			// Fixed 400 by 80 and not resizable; the size is set before centring so the position
			// is computed from it.
			setSize(400, 80);
			setResizable(false);
			setContentPane(getJDialogContentPane());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		try {
			// In its own try block, so a failure while building the content still lets the dialog
			// be placed, and a placement failure is only logged.
			Point p = MetodiUtili.centraFinestra(this.getSize());
			this.setLocation(p);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            An array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			FrmStatoElaborazione aMiaDialog;
			aMiaDialog = new FrmStatoElaborazione();
			// Test entry: no StatoElaborazione is given, so run is never started and the bar stays
			// empty.
			aMiaDialog.setModal(true);
			// Although the close operation is DO_NOTHING_ON_CLOSE, windowClosing is still
			// delivered, and this listener ends the whole JVM.
			aMiaDialog.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				};
			});
			aMiaDialog.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Eccezione verificatasi in main() di JDialog");
			exception.printStackTrace(System.out);
		}
	}

	public void run() {

		// Percentages map straight onto 0 to 100, replacing any maximum set earlier through
		// setMaximum.
		getJProgressBarElaborazione().setMaximum(100);

		getJLabelDescrizionePasso().setText("");
		getJProgressBarElaborazione().setValue(0);
		// Makes the switch to the processing phase happen once, on the first poll that sees state
		// 5.
		boolean iniziaElaborazione = true;
		try {
			// stati 5 e 1: elaborazione o verifica ancora in corso
			while (statoElab.getStato() == 5
					|| statoElab.getStato() == 1) {

				// The percentage is cast to int, so a value such as 42.7 shows as 42 on the bar
				// and "42 %" in the label.
				getJProgressBarElaborazione().setValue(
						(int) statoElab.getPercAvanzamento());
				getJLabelDescrizionePasso().setText(
						Integer.toString((int) statoElab.getPercAvanzamento())
								+ " %");
				if (statoElab.getStato() == 5
						&& iniziaElaborazione) {
					iniziaElaborazione = false;
					// On entering state 5 the bar is reset to 0 right after the update above; the
					// next poll, 500 ms later, shows the current percentage again.
					getJProgressBarElaborazione().setValue(0);

					getJLabelDescrizioneElaborazione().setText(
							"Elaborazione in corso...");
				}

				// An interrupt during this sleep ends the loop through the catch below and leaves
				// the dialog open.
				Thread.sleep(500);
			}

			// State 4 closes the dialog without first showing 100.
			if (statoElab.getStato() == 4) {
				this.dispose();
				return;
			}

			// Any other final state fills the bar; only state 2 then disposes, so other states
			// leave the full bar on screen.
			getJProgressBarElaborazione().setValue(100);
			if (statoElab.getStato() == 2)
				this.dispose();
		} catch (InterruptedException err) {
			System.out.println("run di statoelaborazione");
		}

	}

	/**
	 * Sets the range used by update; run replaces it with 100 when it starts.
	 */
	public void setMaximum(int max) {
		getJProgressBarElaborazione().setMaximum(max);
	}

	/**
	 * arg must be an Integer array with at least two non-null elements, otherwise a
	 * ClassCastException, ArrayIndexOutOfBoundsException or NullPointerException leaves this
	 * method; for example {3, 10} after setMaximum(10) fills the bar to 30% and shows "3/10".
	 */
	public void update(Observable o, Object arg) {
		// arg contiene [elemento corrente, numero elementi]
		int corrente = ((Integer[]) arg)[0];
		int nElementi = ((Integer[]) arg)[1];

		getJProgressBarElaborazione().setValue(corrente);
		getJLabelDescrizionePasso().setText(corrente + "/" + nElementi);

	}
}
