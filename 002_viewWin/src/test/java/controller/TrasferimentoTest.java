package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

import viewWin.FrmBenvenuto;
import viewWin.PannelloApriEliminaPosizione;

/**
 * Gestione archivi esterni > Elenco posizioni trasferibili: spuntate le due posizioni salvate,
 * TRASFERISCI chiede il file sotto archiviperunico/ e vi scrive i record S e T con i loro campi; le
 * posizioni risultano trasferite e l'elenco dei trasferibili resta vuoto. Ogni record e' di 1898
 * caratteri + CR LF.
 */
public class TrasferimentoTest {

	@Test(timeout = 120000)
	public void trasferisceLePosizioniSpuntate() throws Exception {
		Utente.avvia();
		ApriPosizioneTest.salvaDuePosizioni();
		Utente.clicca("JMenuItemPredisposizione");
		Utente.attendi(() -> Utente.attivo().pannelloAttivo instanceof PannelloApriEliminaPosizione);
		PannelloApriEliminaPosizione pannello = (PannelloApriEliminaPosizione) Utente.attivo().pannelloAttivo;
		assertEquals(2, ApriPosizioneTest.lista().getRowCount());
		SwingUtilities.invokeAndWait(() -> Utente.componente(pannello, JCheckBox.class, "Seleziona tutto").doClick());
		// Use invokeLater, not invokeAndWait: the button opens a modal file chooser, and waiting
		// here would block the test until the chooser closed.
		Utente.sulloSwing(() -> pannello.getActionButton().doClick());

		// la scelta del file (modale): il nome si scrive e si conferma come farebbe l'utente
		JFileChooser[] scelta = new JFileChooser[1];
		// Any showing window holding a JFileChooser is accepted, because the chooser is matched by
		// type and not by title. The assignment in the condition keeps the chooser that was found.
		Utente.attendi(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && (scelta[0] = Utente.cerca(w, JFileChooser.class, c -> true)) != null)
					return true;
			return false;
		});
		// The same absolute File given to the chooser is read back below.
		File file = new File("archiviperunico", "trasf.txt").getAbsoluteFile();
		SwingUtilities.invokeAndWait(() -> {
			scelta[0].setSelectedFile(file);
			scelta[0].approveSelection();
		});
		// The two dialogs come in this order: first the count of transferred positions, then the
		// empty list of transferable ones.
		assertTrue(Utente.rispondi("Informazione", "Ok").contains("trasferite con successo n° 2 posizioni"));
		// l'elenco si ripresenta aggiornato: non restano posizioni trasferibili
		assertTrue(Utente.rispondi("Informazione", "Ok").startsWith("Nessuna posizione presente"));
		Utente.attendi(() -> Utente.attivo().pannelloAttivo instanceof FrmBenvenuto);

		// per ogni posizione: record S con codice fiscale e cognome, record T con il rigo F01
		List<String> record = Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1);
		// ogni record (A, S, T, X) e' di 1898 caratteri seguiti da CR LF
		assertEquals(record.size() * 1900, file.length());
		for (String r : record)
			assertEquals(r.substring(0, 1), 1898, r.length());
		String[] cf = { ApriPosizioneTest.CF1, ApriPosizioneTest.CF2 };
		for (int i = 0; i < 2; i++) {
			int n = i + 1;
			String testa = cf[i] + "Cognome" + n;
			assertTrue(record.stream().anyMatch(r -> r.startsWith("S" + testa)));
			// For n = 2 the expected text is "F00101" followed by "00000002000".
			assertTrue(record.stream().anyMatch(r -> r.startsWith("T" + testa) && r.contains("F00101" + "0000000" + n + "000")));
		}
		// campo 6 di studi.txt: flag trasferito
		for (String riga : Files.readAllLines(Paths.get("archivi", "studi.txt"), StandardCharsets.ISO_8859_1))
			assertEquals("1", riga.split("\\*")[6]);
	}
}
