package controller;

import common.CartellaLavoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import viewWin.FrmFornitura;
import viewWin.FrmPosizione;
import viewWin.FrmSfoglia;

/**
 * Gestione archivi esterni > Acquisizione archivi esterni: a supply file of two TG95U positions is
 * checked, computed and stored, shown in the summary table, the Informazioni and esito tabs, and a
 * stored position opens from the table; a file whose trailer declares a wrong record count is
 * refused. The same import without windows through InvisibileCtrl.main.
 */
public class AcquisizioneFornituraTest {

	static final String CF1 = "RSSMRA80A01H501U", CF2 = "VRDGPP70B15L219X";

	/**
	 * Writes a supply file as Fornitura reads it: records of 1898 characters + CRLF; head A with
	 * GER08 at 15-19; per position an S record (testa of dati/testa.txt, then the TG95U S fields:
	 * ModelloDichiarazione 02, zeros, Euro 1 at 284) and a T record (code + 11-character value
	 * pairs, closed by 11 blanks and A, as StrutturaTrasferimento writes it); trailer Z with the
	 * declared count at 77-84. Position i has progressivo i + 1.
	 */
	static File fornitura(Path cartella, int dichiarati, String... cf) throws IOException {
		// The head record, padded by riga like every other record.
		StringBuilder sb = new StringBuilder(riga("A" + " ".repeat(14) + "GER08"));
		for (int i = 0; i < cf.length; i++) {
			// 16 + 72 + 10 + 2 = 100 characters. The progressivo is zero-padded, 01 to 11.
			String testa = String.format("%-16s%-72s9604102008%02d", cf[i], "ROSSI", i + 1);
			// 1 + 100 + 2 + 181 + 4 + 311 = 599 characters before riga pads the record to 1898.
			sb.append(riga("S" + testa + "02" + "0".repeat(181) + "1000" + "0".repeat(311)));
			// Padding to 1886, then 11 blanks and A, gives exactly 1898. Each value has 11
			// characters, as in "     100000".
			sb.append(riga(String.format("%-1886s           A", "T" + testa + "F00101     100000F02801     100000")));
		}
		// A correct count is 2 + 2 per position: 6 for two positions, so 5 is wrong.
		sb.append(riga(String.format("%-77s%08d", "Z", dichiarati)));
		Path file = cartella.resolve("fornitura.txt");
		// ISO-8859-1 writes one byte per character: every record is 1900 bytes with its CRLF.
		Files.write(file, sb.toString().getBytes("ISO-8859-1"));
		return file.toFile();
	}

	static String riga(String record) {
		// %-1898s pads but never cuts, so a longer record would come out longer.
		return String.format("%-1898s\r\n", record);
	}

	static String studi() throws IOException {
		// The stored positions file. Comparing it before and after shows whether anything was
		// stored.
		return new String(Files.readAllBytes(Paths.get("archivi/studi.txt")), "ISO-8859-1");
	}

	/** Fills the Acquisizione dialog (path, Elabora, Memorizza), presses OK and confirms the question. */
	static void acquisisci(FrmSfoglia scelta, File file) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// null keeps the path already put in the field through Sfoglia.
			if (file != null)
				scelta.getPercorsoJT().setText(file.getPath());
			// Both boxes set, so the positions are computed and then stored.
			scelta.getElabCheckBox().setSelected(true);
			scelta.getMemoCheckBox().setSelected(true);
		});
		Utente.sulloSwing(scelta.getOKButton()::doClick);
		Utente.rispondi("Domanda", "Si");
	}

	@After
	@SuppressWarnings("removal")
	public void liberaUscita() {
		// Clears any security manager after each test, so none is left installed for later tests.
		System.setSecurityManager(null);
	}

	@Test(timeout = 180000)
	public void acquisisceDuePosizioniERifiutaUnConteggioErrato() throws Exception {
		Utente.avvia();
		Path cartella = Files.createTempDirectory("fornitura");
		String prima = studi();

		// six records, but the trailer declares five: refused, nothing stored, welcome page stays
		Path errata = Files.createDirectory(cartella.resolve("errata"));
		Utente.clicca("JMenuItemNuovaAcquisizione");
		acquisisci((FrmSfoglia) Utente.dialogo("Acquisizione Archivi esterni"), fornitura(errata, 5, CF1, CF2));
		String errore = Utente.rispondi("Errore", "Ok");
		assertTrue(errore, errore.startsWith("Il numero di record"));
		Utente.attendi(() -> Utente.attivo() instanceof BenvenutoCtrl);
		assertTrue(new String(Files.readAllBytes(errata.resolve("esito.txt"))).contains("non e' conforme"));
		assertEquals(prima, studi());

		// the right file, chosen with Sfoglia in the file chooser
		File buona = fornitura(cartella, 6, CF1, CF2);
		Utente.clicca("JMenuItemNuovaAcquisizione");
		FrmSfoglia scelta = (FrmSfoglia) Utente.dialogo("Acquisizione Archivi esterni");
		Utente.sulloSwing(scelta.getSfogliaButton()::doClick);
		// A one-element array, so the lambda can hand out the chooser it finds.
		JFileChooser[] chooser = new JFileChooser[1];
		Utente.attendi(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					chooser[0] = Utente.cerca((JDialog) w, JFileChooser.class, c -> true);
			return chooser[0] != null;
		});
		SwingUtilities.invokeAndWait(() -> {
			chooser[0].setSelectedFile(buona);
			chooser[0].approveSelection();
		});
		// Waits until the approved file reaches the path field before pressing OK.
		Utente.attendi(() -> buona.getPath().equals(scelta.getPercorsoJT().getText()));
		acquisisci(scelta, null);
		Utente.attendi(() -> Utente.attivo() instanceof FornituraCtrl);

		FrmFornitura frm = (FrmFornitura) Utente.attivo().pannelloAttivo;
		JTable tabella = frm.getTabellaEsterna().getTabellaEsterno();
		assertEquals(2, tabella.getRowCount());
		for (int r = 0; r < 2; r++)
			assertEquals("memorizzato", tabella.getValueAt(r, FrmFornitura.INDICE_NOTE));
		assertTrue(studi().contains(CF1) && studi().contains(CF2));
		// The first row's tax code, since the table order decides which position is checked below.
		String cf = (String) tabella.getValueAt(0, 0);

		SwingUtilities.invokeAndWait(() -> {
			tabella.setRowSelectionInterval(0, 0);
			frm.getTabbed().setSelectedIndex(1);
		});
		String informazioni = Utente.testo(frm.getJPInformazioni());
		// The newlines require elaborato and memorizzato as whole lines, not inside other text.
		assertTrue(informazioni, informazioni.contains(cf) && informazioni.contains("\nelaborato\n") && informazioni.contains("\nmemorizzato\n"));
		SwingUtilities.invokeAndWait(() -> frm.getTabbed().setSelectedIndex(2));
		String esito = Utente.cerca(frm.getJPEsito(), JTextArea.class, c -> true).getText();
		assertTrue(esito, esito.contains("(*) Posizione memorizzata con successo"));

		Utente.clicca("JMenuItemApri");
		Utente.attendi(() -> Utente.attivo().pannelloAttivo instanceof FrmPosizione);
		assertTrue(MainCtrl.getFinestra().getTitle(), MainCtrl.getFinestra().getTitle().contains(cf));
	}

	/**
	 * The batch import of a file of 11 positions (progressivi 01-11): its progress reaches a
	 * one-digit percentage, which InvisibileCtrl prints through Barrette.percentuale.
	 */
	@Test(timeout = 120000)
	public void acquisizioneSenzaFinestre() throws Exception {
		CartellaLavoro.prepara();
		String[] cf = new String[11];
		Arrays.fill(cf, CF1);
		// 2 + 2 × 11 = 24 records: head, trailer, and an S and a T for each position.
		File file = fornitura(Files.createTempDirectory("fornitura"), 2 + 2 * cf.length, cf);
		PrintStream out = System.out;
		ByteArrayOutputStream scritto = new ByteArrayOutputStream();
		Utente.bloccaUscita();
		// Autoflush, so everything printed is in scritto before it is read.
		System.setOut(new PrintStream(scritto, true));
		try {
			InvisibileCtrl.main(new String[] { "acquisizione", "-elabora", "-memorizza", file.getPath() });
		} catch (Utente.Uscita e) {
		} finally {
			System.setOut(out);
		}
		assertEquals(Integer.valueOf(0), Utente.uscita());
		assertTrue(scritto.toString(), scritto.toString().contains("Posizioni memorizzate: 11"));
		// split with -1 keeps trailing parts, so parts − 1 is the number of occurrences. All 11
		// positions share CF1 on the fresh data.
		assertEquals(11, studi().split(CF1, -1).length - 1);
	}
}
