/*
 * Hosts one of three position panels (open, delete or new), wires that panel's confirm and cancel
 * buttons, and hands control back to the main controller. A visualizza method must run first,
 * since it sets both the action name and the hosted panel that the button handlers and
 * getChiaveSelezionata read. On confirm, the panel's model checks the selection. If it passes, the
 * panel is removed and the owner receives a command vector of action, this form and "fase2". If
 * not, the model's messages are shown in order. Cancel removes the panel and asks the owner for
 * the "Benvenuto" controller.
 */
package viewWin;

import common.Messaggio;
import common.MetodiUtili;

import controller.MainCtrl;
import controller.PosizioneCtrl;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import modelSession.ChiaveStudio;
import modelSession.SceltaPosizioneModel;

public class FrmSceltaPosizione extends JPanel {
	private class FineActionListener implements java.awt.event.ActionListener {
		public void actionPerformed(ActionEvent e) {
			fineActionPerformed(e);
		}
	}

	private class AnnullaActionListener implements java.awt.event.ActionListener {
		public void actionPerformed(ActionEvent e) {
			annullaActionPerformed(e);
		}
	}

	public static final long serialVersionUID = 1L;
	protected MainCtrl owner;
	protected PosizioneCtrl contr;
	private PannelloSceltaPosizione pannello;
	/**
	 * Holds the last button outcome: 2 (JOptionPane.CANCEL_OPTION) at start or after cancel,
	 * YES_OPTION after a valid confirm, or the answer to the latest question.
	 */
	private int tastoPremuto;
	/**
	 * Set to "Apri", "Elimina" or "Nuova" by the visualizza methods; it becomes the first element
	 * of the command vector sent on a valid confirm.
	 */
	private String azione;

	public FrmSceltaPosizione(MainCtrl own, PosizioneCtrl c) {
		super();
		owner = own;
		contr = c;
		initialize();
	}

	private void annullaActionPerformed(ActionEvent e) {
		tastoPremuto = 2;
		pannello.setVisible(false);
		owner.rimuoviPannello();
		Vector vComm = new Vector();
		vComm.addElement("Benvenuto");
		owner.aggiungiController(vComm);
	}

	private void fineActionPerformed(ActionEvent e) {
		// setta il nome e la descrizione per l'accessibilita'.
		this.pannello.getAccessibleContext().setAccessibleName("Pannello Scelta Posizione");
		this.pannello.getAccessibleContext().setAccessibleDescription("Pannello Scelta Posizione");
		SceltaPosizioneModel model = pannello.getModel();
		// arch stays null unless the selection component is a FrmAlbero, and isCorretto is called
		// with whichever value results.
		FrmAlbero arch = null;
		if (pannello.getComponentSelezione() instanceof FrmAlbero)
			arch = (FrmAlbero) pannello.getComponentSelezione();
		if (model.isCorretto(arch)) {
			tastoPremuto = JOptionPane.YES_OPTION;
			pannello.setVisible(false);
			owner.rimuoviPannello();
			Vector comm = new Vector();
			comm.addElement(azione);
			// The form itself travels in the vector, between the action name and the phase marker.
			comm.addElement(this);
			comm.addElement("fase2");
			owner.aggiungiController(comm);
		} else {
			Vector msgs = model.getDescrizioniErrori();
			// Each entry is a String array whose first element marks its kind: "Q", in any case,
			// is a question, and anything else is shown as information. For example, with two
			// entries, answering no to a question at index 0 returns before index 1 is shown.
			// Answering yes to a question at index 1 hides the panel but sends nothing to the
			// owner.
			for (int i = 0; i < msgs.size(); i++) {
				String[] messaggio = (String[]) msgs.elementAt(i);
				if (messaggio[0].equalsIgnoreCase("Q")) {
					tastoPremuto = new Messaggio().lanciaMessaggio(this, messaggio);
					// Se non ha premuto si' esce; se ha premuto si' ed e'
					// l'ultima domanda chiude il pannello
					if (tastoPremuto != JOptionPane.YES_OPTION)
						return;
					if (i == msgs.size() - 1)
						pannello.setVisible(false);
				} else
					// E' una informazione
					new Messaggio().lanciaMessaggio(this, messaggio);
			}
		}
	}

	/**
	 * pannello is null until a visualizza method has run.
	 */
	public ChiaveStudio getChiaveSelezionata() {
		return pannello.getModel().getChiaveSelezionata();
	}

	private void handleException(Throwable exception) {
		System.out.println("--------- Eccezione nella classe ApriQuestionarioJD ---------");
		exception.printStackTrace(System.out);
		System.out.println("------------------------- Fine ------------------------------");
	}

	private void initialize() {
		try {
			tastoPremuto = 2;
			setName("SceltaStudioJD"); //$NON-NLS-1$
		} catch (Throwable e) {
			handleException(e);
		}
	}

	/**
	 * Crea il pannello di apertura di una posizione; restituisce null se non
	 * esistono posizioni.
	 */
	public PannelloSceltaPosizione visualizzaApri() {
		azione = "Apri";
		pannello = new PannelloApriPosizione();
		this.pannello.getAccessibleContext().setAccessibleName("Pannello Apri Posizione");
		this.pannello.getAccessibleContext().setAccessibleDescription("Pannello Apri Posizione");
		// With no stored positions, an information message is shown and null is returned before
		// any listener is attached or the panel is added.
		if (pannello.getModel().getDati().length == 0) {
			new Messaggio().lanciaMessaggio(getParent(), new String[] { "I", "Nessuna posizione presente" });
			return null;
		}
		this.pannello.getPannelloInserimentoDatiPosizione().getFine()
				.addActionListener(new FrmSceltaPosizione.FineActionListener());
		this.pannello.getPannelloInserimentoDatiPosizione().getAnnulla()
				.addActionListener(new FrmSceltaPosizione.AnnullaActionListener());
		// Only this method adds the panel to this form; it is then sized to a fixed 750 by 550 and
		// shown.
		this.add(pannello);
		MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, this);
		pannello.setSize(750, 550);
		pannello.setVisible(true);
		return pannello;
	}

	/**
	 * Unlike the open variant, this returns the panel without adding it to this form or sizing it,
	 * and makes this form visible instead.
	 */
	public PannelloSceltaPosizione visualizzaElimina() {
		azione = "Elimina";
		pannello = new PannelloEliminaPosizione();
		this.pannello.getAccessibleContext().setAccessibleName("Pannello Elimina Posizione");
		this.pannello.getAccessibleContext().setAccessibleDescription("Pannello Elimina Posizione");
		if (pannello.getModel().getDati().length == 0) {
			new Messaggio().lanciaMessaggio(getParent(), new String[] { "I", "Nessuna posizione presente" });
			return null;
		}
		this.pannello.getPannelloInserimentoDatiPosizione().getFine()
				.addActionListener(new FrmSceltaPosizione.FineActionListener());
		this.pannello.getPannelloInserimentoDatiPosizione().getAnnulla()
				.addActionListener(new FrmSceltaPosizione.AnnullaActionListener());
		MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, this);
		setVisible(true);
		return pannello;
	}

	/**
	 * There is no empty-data check here, so listeners are always attached and the panel is always
	 * returned.
	 */
	public PannelloSceltaPosizione visualizzaNuova() {
		azione = "Nuova";
		pannello = new PannelloNuovaPosizione();
		this.pannello.getAccessibleContext().setAccessibleName("Pannello Nuova Posizione");
		this.pannello.getAccessibleContext().setAccessibleDescription("Pannello Nuova Posizione");
		this.pannello.getPannelloInserimentoDatiPosizione().getFine()
				.addActionListener(new FrmSceltaPosizione.FineActionListener());
		this.pannello.getPannelloInserimentoDatiPosizione().getAnnulla()
				.addActionListener(new FrmSceltaPosizione.AnnullaActionListener());
		MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR, this);
		pannello.setSize(750, 550);
		pannello.setVisible(true);
		return pannello;
	}
}
