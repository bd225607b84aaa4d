/*
 * Fills archivi/ with three positions in studi.txt, each with its own data file. It then drives
 * the Salvataggio and Ripristino archivi dialogs as a user would. A path inside the program folder
 * is refused, and a temporary folder picked through Sfoglia gets the backup. Restoring from that
 * folder brings a deleted data file back.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import viewWin.FrmAlvirexFileChooser;
import viewWin.FrmSfoglia;

/**
 * Utilita' > Salvataggio archivi copia archivi/ in <cartella>/backup con il suo log.txt (data, ora,
 * numero di file); Utilita' > Ripristino archivi, dopo la domanda con la data del salvataggio,
 * riporta i file in archivi/ e tiene in studi.txt le sole righe del 2007 e del 2008.
 */
public class SalvataggioRipristinoTest {

	/**
	 * JUnit makes a fresh folder for each test and removes it afterwards.
	 */
	@Rule
	public TemporaryFolder esterna = new TemporaryFolder();

	/**
	 * Field 0 names each data file and field 5 is the year; the 2006 row is dropped by the
	 * restore.
	 */
	private static final List<String> STUDI = Arrays.asList(
			"00000001*TG95U*BNCGNN75C03L219Z*960410*1*2008*0*0*0*0*0*1000*0*0*1*0*0*Bianchi",
			"00000002*TG95U*VRDLGU70B02F205V*960410*1*2008*0*0*0*1*0*2000*2500*3000*1*0*0*Verdi",
			"00000003*TG95U*VRDLGU70B02F205V*960410*2*2006*0*0*0*0*0*500*0*0*1*0*0*Verdi");

	@Test(timeout = 180000)
	public void salvataggioERipristino() throws Exception {
		Utente.avvia();
		Path archivi = Paths.get("archivi");
		Files.write(archivi.resolve("studi.txt"), STUDI, StandardCharsets.ISO_8859_1);
		// Writes one data file per row; with studi.txt that makes the four files the log is
		// expected to count.
		for (String riga : STUDI)
			Files.write(archivi.resolve(riga.substring(0, 8) + ".txt"), Arrays.asList("CodiceStudio=TG95U",
					"CodiceFiscale=" + riga.split("\\*")[2], "AnnoProduzione=2008", "RigaFileGuida=" + riga),
					StandardCharsets.ISO_8859_1);
		File cartella = esterna.getRoot();

		// dentro la cartella del programma il salvataggio e' rifiutato e la finestra resta
		Utente.clicca("JMenuItemSalvataggioArchivi");
		FrmSfoglia scelta = (FrmSfoglia) Utente.dialogo("Salvataggio archivi");
		SwingUtilities.invokeAndWait(() -> scelta.getPercorsoJT().setText(new File("stampe").getAbsolutePath()));
		// sulloSwing does not wait for the click, since the error it raises is modal and would
		// block a waiting call.
		Utente.sulloSwing(scelta.getOKButton()::doClick);
		assertTrue(Utente.rispondi("Errore", "Ok").contains("directory di installazione"));
		assertTrue(scelta.isShowing());

		// Sfoglia: la cartella si sceglie nel selettore
		Utente.sulloSwing(scelta.getSfogliaButton()::doClick);
		FrmAlvirexFileChooser selettore = selettore();
		SwingUtilities.invokeAndWait(() -> {
			// Approving the selection closes the chooser and puts its path in the dialog's text
			// field, which is awaited next.
			selettore.setSelectedFile(cartella);
			selettore.approveSelection();
		});
		Utente.attendi(() -> scelta.getPercorsoJT().getText().equals(cartella.getPath()));
		Utente.sulloSwing(scelta.getOKButton()::doClick);
		assertTrue(Utente.rispondi("Informazione", "Ok").startsWith("Operazione Correttamente eseguita"));
		File backup = new File(cartella, "backup");
		List<String> log = Files.readAllLines(new File(backup, "log.txt").toPath());
		// log.txt has three lines, the date, the time and the file count, and the restore question
		// must quote the first two.
		assertEquals(3, log.size());
		assertEquals("4", log.get(2));
		assertEquals(STUDI, Files.readAllLines(new File(backup, "studi.txt").toPath(), StandardCharsets.ISO_8859_1));
		assertTrue(new File(backup, "00000002.txt").isFile());

		// ripristino dalla cartella che contiene backup/
		Files.delete(archivi.resolve("00000002.txt"));
		Utente.clicca("JMenuItemRipristinoArchivi");
		FrmSfoglia ripristino = (FrmSfoglia) Utente.dialogo("Ripristino archivi");
		SwingUtilities.invokeAndWait(() -> ripristino.getPercorsoJT().setText(cartella.getPath()));
		Utente.sulloSwing(ripristino.getOKButton()::doClick);
		String domanda = Utente.rispondi("Domanda", "Si");
		assertTrue(domanda, domanda.contains(log.get(0)) && domanda.contains(log.get(1)));
		assertTrue(Utente.rispondi("Informazione", "Ok").startsWith("Operazione Correttamente eseguita"));
		assertEquals(Files.readAllLines(new File(backup, "00000002.txt").toPath()),
				Files.readAllLines(archivi.resolve("00000002.txt")));
		// log.txt is not copied back into archivi/.
		assertTrue(!Files.exists(archivi.resolve("log.txt")));
		assertEquals(STUDI.subList(0, 2), Files.readAllLines(archivi.resolve("studi.txt"), StandardCharsets.ISO_8859_1));
	}

	/** The modal file chooser opened by Sfoglia. */
	private static FrmAlvirexFileChooser selettore() {
		// A one-slot array lets the lambda keep the chooser. Each poll scans every showing dialog,
		// and the last match wins.
		FrmAlvirexFileChooser[] trovato = new FrmAlvirexFileChooser[1];
		Utente.attendi(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					trovato[0] = Utente.cerca((JDialog) w, FrmAlvirexFileChooser.class, c -> true);
			return trovato[0] != null;
		});
		return trovato[0];
	}
}
