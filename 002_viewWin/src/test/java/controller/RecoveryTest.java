package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import viewWin.FrmMain;
import viewWin.FrmPosizione;
import zaldaNo.AlvirexModel;

/**
 * A position open and changed writes dati/recovery.txt and its copy when the
 * tab changes; after the program falls, the next start offers to reopen it and Si reopens it with
 * the changed values, removing the recovery line and file.
 */
public class RecoveryTest {

	@Test(timeout = 120000)
	public void ilNuovoAvvioRiapreLaPosizioneInterrotta() throws Exception {
		Utente.avvia();
		FrmPosizione modulo = Utente.nuova("RSSMRA80A01H501U");
		SwingUtilities.invokeAndWait(() -> ((JTextComponent) modulo.getAlvirexViews().get("F00101")).setText("1234"));

		// the tab change checks the form and writes the recovery copy
		Utente.sulloSwing(() -> modulo.setSelectedIndex(1));
		Path recovery = Paths.get("dati/recovery.txt");
		// The tab change is sent without waiting, so the write is detected by the file growing
		// past zero bytes.
		Utente.attendi(() -> modulo.getSelectedIndex() == 1 && recovery.toFile().length() > 0);
		String host = InetAddress.getLocalHost().getHostName();
		List<String> righe = Files.readAllLines(recovery);
		assertEquals(1, righe.size());
		String[] campi = righe.get(0).split("\\*");
		// The line is host*activity*study*fiscal code*progressivo*year*name*; field 6 is not
		// fixed, so it is taken from the line itself.
		assertEquals(host + "*960410*TG95U*RSSMRA80A01H501U*1*2008*" + campi[6] + "*", righe.get(0));
		// Field 6 also names the copy of the form kept in dati/.
		Path copia = Paths.get("dati", campi[6] + ".txt");
		assertTrue(Files.exists(copia));

		// the program falls with the position open; the next start finds both files
		FrmMain prima = MainCtrl.getFinestra();
		SwingUtilities.invokeAndWait(prima::dispose);
		new Thread(() -> MainCtrl.main(new String[0])).start();
		// The host line left by the fallen start raises "Attenzione" first; the recovery question
		// comes only after Procedi.
		Utente.rispondi("Attenzione", "Procedi");
		assertTrue(Utente.rispondi("Domanda", "Si").startsWith("E' presente un file di recovery"));
		Utente.attendi(() -> MainCtrl.getFinestra() != prima && Utente.attivo() instanceof PosizioneCtrl);

		FrmPosizione riaperto = (FrmPosizione) Utente.attivo().pannelloAttivo;
		// The value is read from the field's AlvirexModel, the value the form keeps, not from the
		// text shown.
		assertEquals("1234", ((AlvirexModel) ((JTextComponent) riaperto.getAlvirexViews().get("F00101")).getDocument()).getValue());
		assertTrue(MainCtrl.getFinestra().getTitle().contains("RSSMRA80A01H501U"));
		// recovery.txt itself stays, emptied of its line.
		assertEquals(0, Files.readAllLines(recovery).size());
		assertFalse(Files.exists(copia));
	}
}
