package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import modelSession.ChiaveStudio;
import modelSession.Posizione;

import org.junit.Test;

import viewWin.FrmPosizione;
import viewWin.PannelloApriEliminaPosizione;

/**
 * Utilita' > Visualizzazione elenchi (che MainCtrl rende Apri): scelta una delle due posizioni
 * salvate, APRI apre il modulo di quella posizione con i valori salvati.
 */
public class ApriPosizioneTest {

	static final String CF1 = "RSSMRA80A01H501U", CF2 = "VRDGPP70B02F205Z";

	/** Salva con Posizione.salva, come fa Posizione > Salva, due posizioni TG95U 2008 (F01 = 1000 e 2000). */
	static void salvaDuePosizioni() throws Exception {
		String[] cf = { CF1, CF2 };
		for (int i = 0; i < 2; i++) {
			// The same TG95U 2008 key as the other tests, progressivo "1".
			ChiaveStudio chiave = new ChiaveStudio(cf[i], 2008, "960410", "1", "TG95U");
			chiave.setEuro(true);
			chiave.setModelloDic("2");
			chiave.setTipoReddito(1);
			Posizione posizione = new Posizione(chiave);
			posizione.getCampo("Cognome").setValue("Cognome" + (i + 1));
			// F01 is set to "1000" for the first position and "2000" for the second.
			posizione.getCampo("F00101").setValue((i + 1) + "000");
			posizione.salva();
		}
	}

	/** La lista del pannello a video, che ha in colonna 1 il codice fiscale. */
	static JTable lista() {
		// Column 0 holds the selection box, so the tax code is in column 1.
		return ((PannelloApriEliminaPosizione) Utente.attivo().pannelloAttivo).getPanListaRisultati().getTabellaRisultati();
	}

	@Test(timeout = 120000)
	public void apreLaPosizioneSceltaConISuoiValori() throws Exception {
		Utente.avvia();
		salvaDuePosizioni();
		Utente.clicca("JMenuItemVisualizzazioneElenchi");
		Utente.attendi(() -> Utente.attivo().pannelloAttivo instanceof PannelloApriEliminaPosizione);
		PannelloApriEliminaPosizione pannello = (PannelloApriEliminaPosizione) Utente.attivo().pannelloAttivo;
		assertEquals(2, lista().getRowCount());
		SwingUtilities.invokeAndWait(() -> {
			// The list order is not fixed, so the row of CF2 is looked up.
			int riga = CF2.equals(lista().getValueAt(0, 1)) ? 0 : 1;
			lista().setRowSelectionInterval(riga, riga);
			// Select and click in one Swing task, so APRI sees the selection.
			pannello.getActionButton().doClick();
		});
		Utente.attendi(() -> Utente.attivo().pannelloAttivo instanceof FrmPosizione);
		Hashtable viste = ((FrmPosizione) Utente.attivo().pannelloAttivo).getAlvirexViews();
		// Dots removed, because the field shows the value with thousands separators.
		assertEquals("2000", ((JTextComponent) viste.get("F00101")).getText().replace(".", ""));
		assertEquals("Cognome2", ((JTextComponent) viste.get("Cognome")).getText());
		assertTrue(MainCtrl.getFinestra().getTitle(), MainCtrl.getFinestra().getTitle().contains(CF2));
	}
}
