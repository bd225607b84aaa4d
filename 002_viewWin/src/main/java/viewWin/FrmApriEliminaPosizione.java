package viewWin;

import common.Messaggio;

import controller.MainCtrl;
import controller.PosizioneCtrl;
import controller.TrasferimentoCtrl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import modelEntity.PosizioneSet;

import modelSession.ChiaveStudio;

/**
 * Finestra di Posizione > Apri, Elimina and Elenco posizioni trasferibili: it shows a
 * PannelloApriEliminaPosizione (filters and list of saved positions), answers its buttons and a
 * double click on its list, and hands each chosen position back to the program as
 * [azione, this, "fase2"]. It is not a FrmSceltaPosizione, whose visualizza methods return the
 * tree panels.
 */
public class FrmApriEliminaPosizione extends JPanel implements MouseListener, ActionListener {

	/**
	 * Receives the chosen keys as "fase2" commands and removes this panel when asked.
	 */
	MainCtrl owner;
	private PannelloApriEliminaPosizione pannello;
	/**
	 * Nome dell'evento restituito al MainCtrl: "Apri", "Elimina" o "Predisposizione".
	 */
	private String azione;
	/**
	 * Holds the key of the row being handed over; it is overwritten for each selected row, so it
	 * only names the current one while its command is sent.
	 */
	private ChiaveStudio chiaveSelezionata;

	public FrmApriEliminaPosizione(MainCtrl own, PosizioneCtrl c) {
		super();
		owner = own;
	}

	public JComponent visualizzaApri() {
		return visualizza("Apri", "Apri");
	}

	public JComponent visualizzaElimina() {
		return visualizza("Elimina", "Elimina");
	}

	public JComponent visualizzaTrasferisci() {
		return visualizza("Trasferisci", "Predisposizione");
	}

	/**
	 * Builds the panel in the mode given by titolo and lists every position of its model; with no
	 * position it tells the user and returns null.
	 */
	private JComponent visualizza(String titolo, String evento) {
		// Must be set before any button is pressed: restituisciScelta reads it, and only
		// "Predisposizione" takes the transfer path.
		azione = evento;
		pannello = new PannelloApriEliminaPosizione(titolo, this);
		pannello.getAccessibleContext().setAccessibleName("Pannello " + titolo + " Posizione");
		pannello.getAccessibleContext().setAccessibleDescription("Pannello " + titolo + " Posizione");
		String[][] dati = pannello.getApriPosizioneModel().getDati();
		// With no saved position the listeners are never attached and the caller gets null instead
		// of a panel.
		if (dati.length == 0) {
			new Messaggio().lanciaMessaggio(getParent(), new String[] { "I", "Nessuna posizione presente" });
			return null;
		}
		pannello.setDati(dati);
		pannello.getCercaButton().addActionListener(this);
		pannello.getActionButton().addActionListener(this);
		pannello.getAnnullaButton().addActionListener(this);
		return pannello;
	}

	public void actionPerformed(ActionEvent e) {
		String comando = e.getActionCommand();
		if (comando.equals("cerca")) {
			// selezionaPosizioni compares its second argument with the activity code and its third
			// with the study code.
			pannello.setDati(pannello.getApriPosizioneModel().selezionaPosizioni(
					(String) pannello.getCodFiscPI().getSelectedItem(),
					(String) pannello.getCodAtt().getSelectedItem(),
					(String) pannello.getStudio().getSelectedItem(),
					(String) pannello.getCongruita().getSelectedItem(),
					(String) pannello.getMarginalita().getSelectedItem()));
		} else if (comando.equals("annulla")) {
			owner.rimuoviPannello();
		} else if (comando.equals("ELIMINA")) {
			// Only YES deletes; any other answer, or closing the question, leaves the selection as
			// it is.
			if (new Messaggio().lanciaMessaggio(pannello,
					new String[] { "Q", "Si vuole procedere con l'eliminazione delle posizioni selezionate?" }) == JOptionPane.YES_OPTION)
				restituisciScelta();
		} else if (comando.equals("APRI") || comando.equals("TRASFERISCI")) {
			restituisciScelta();
		}
	}

	/**
	 * Removes the chooser and sends each selected row, as the key returned by
	 * getChiaveSelezionata, to the main controller. A transfer instead writes every selected
	 * position to one file through TrasferimentoCtrl, which marks them transferred and then
	 * replaces this chooser with a fresh list.
	 */
	private void restituisciScelta() {
		// The indices point into getRisultati, the rows now on screen, so they follow the last
		// cerca filter.
		Vector indici = pannello.getIndiciSelezionati();
		// With nothing selected the call does nothing and the chooser stays open.
		if (indici == null || indici.isEmpty())
			return;
		String[][] righe = pannello.getRisultati();
		boolean trasferisci = azione.equals("Predisposizione");
		ChiaveStudio[] chiavi = new ChiaveStudio[indici.size()];
		// Open and delete drop the chooser before the keys go out. A transfer keeps it, because
		// TrasferimentoCtrl replaces it afterwards.
		if (!trasferisci)
			owner.rimuoviPannello();
		for (int i = 0; i < indici.size(); i++) {
			String[] riga = righe[((Integer) indici.elementAt(i)).intValue()];
			// A year column that is not a number makes parseInt throw NumberFormatException.
			chiaveSelezionata = new ChiaveStudio(
					riga[PannelloApriEliminaPosizione.COLONNA_CODICEFISCALE],
					Integer.parseInt(riga[PannelloApriEliminaPosizione.COLONNA_ANNO]),
					riga[PannelloApriEliminaPosizione.COLONNA_CODICEATTIVITA],
					riga[PannelloApriEliminaPosizione.COLONNA_PROGRESSIVO],
					riga[PannelloApriEliminaPosizione.COLONNA_CODICESTUDIO]);
			// -1 means the income type could not be read: the key keeps its default.
			int tipoReddito = new PosizioneSet().getTipoReddito(chiaveSelezionata, "TipRedd");
			if (tipoReddito != -1)
				chiaveSelezionata.setTipoReddito(tipoReddito);
			chiavi[i] = chiaveSelezionata;
			// A transfer only collects keys here and sends them all at once after the loop.
			if (trasferisci)
				continue;
			// One command per selected row. MainCtrl handles each one while chiaveSelezionata
			// still holds that row's key.
			Vector comm = new Vector();
			comm.addElement(azione);
			comm.addElement(this);
			comm.addElement("fase2");
			owner.aggiungiController(comm);
		}
		if (trasferisci)
			new TrasferimentoCtrl(owner) {
				protected ChiaveStudio[] creaChiavi() {
					return chiavi;
				}
			}.trasferimento();
	}

	public ChiaveStudio getChiaveSelezionata() {
		return chiaveSelezionata;
	}

	/**
	 * A double click on a row of the open list acts as the APRI button.
	 */
	public void mouseClicked(MouseEvent e) {
		// The action command decides the mode: in the Elimina and Trasferisci modes a double click
		// does nothing.
		if (e.getClickCount() == 2 && pannello.getActionButton().getActionCommand().equals("APRI"))
			restituisciScelta();
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
