/*
 * Saves two positions, ticks the one whose codice fiscale is CF1 in the Elimina list and confirms.
 * It then checks studi.txt and the data files in archivi/, and opens Elimina again to see which
 * rows it lists.
 */
package controller;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import viewWin.FrmBenvenuto;
import viewWin.PannelloApriEliminaPosizione;

/**
 * Posizione > Elimina: spuntata una delle due posizioni salvate, ELIMINA e "Si" la tolgono da
 * archivi/ (file dati cancellato, riga di studi.txt segnata eliminata) e dall'elenco.
 */
public class EliminaPosizioneTest {

	@Test(timeout = 120000)
	public void eliminaLaPosizioneSpuntata() throws Exception {
		Utente.avvia();
		ApriPosizioneTest.salvaDuePosizioni();
		Utente.clicca("JMenuItemElimina");
		Utente.attendi(() -> Utente.attivo().pannelloAttivo instanceof PannelloApriEliminaPosizione);
		PannelloApriEliminaPosizione pannello = (PannelloApriEliminaPosizione) Utente.attivo().pannelloAttivo;
		SwingUtilities.invokeAndWait(() -> {
			JTable lista = ApriPosizioneTest.lista();
			// The list's row order is not relied on: CF1 in column 1 of row 0 picks row 0,
			// otherwise row 1, so exactly two rows are expected.
			int riga = ApriPosizioneTest.CF1.equals(lista.getValueAt(0, 1)) ? 0 : 1;
			// Starting an edit on column 0 brings up the checkbox editor, so the click toggles the
			// tick.
			lista.editCellAt(riga, 0);
			((JCheckBox) lista.getEditorComponent()).doClick();
		});
		Utente.sulloSwing(() -> pannello.getActionButton().doClick());
		Utente.rispondi("Domanda", "Si");
		Utente.attendi(() -> Utente.attivo().pannelloAttivo instanceof FrmBenvenuto);

		List<String> righe = Files.readAllLines(Paths.get("archivi", "studi.txt"), StandardCharsets.ISO_8859_1);
		assertEquals(2, righe.size());
		for (String riga : righe) {
			String[] campi = riga.split("\\*");
			// campo 8: flag eliminato
			assertEquals(campi[2].equals(ApriPosizioneTest.CF1) ? "1" : "0", campi[8]);
			// The deleted row stays in studi.txt with its flag set, but its data file, named by
			// field 0, is gone, while the other row keeps its file.
			assertEquals(!campi[2].equals(ApriPosizioneTest.CF1), new File("archivi", campi[0] + ".txt").exists());
		}

		Utente.clicca("JMenuItemElimina");
		Utente.attendi(() -> Utente.attivo().pannelloAttivo instanceof PannelloApriEliminaPosizione);
		// Only the row not flagged as deleted is listed again.
		assertEquals(1, ApriPosizioneTest.lista().getRowCount());
		assertEquals(ApriPosizioneTest.CF2, ApriPosizioneTest.lista().getValueAt(0, 1));
	}
}
