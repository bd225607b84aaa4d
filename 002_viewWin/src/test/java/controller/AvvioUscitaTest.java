package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import viewWin.FrmMain;

/**
 * The first start registers this host in dati/utenti.txt; a second start on the
 * same host (the first one fallen without Esci) asks whether to go on, and Procedi leaves the host
 * listed once; Posizione > Esci ends the program and removes the host.
 */
public class AvvioUscitaTest {

	/** Gives System.exit back, so that the test runner can end the JVM. */
	@After
	@SuppressWarnings("removal")
	public void liberaUscita() {
		System.setSecurityManager(null);
	}

	@Test(timeout = 120000)
	public void secondoAvvioChiedeEdEsciCancellaLHost() throws Exception {
		Utente.avvia();
		Path utenti = Paths.get("dati/utenti.txt");
		// utenti.txt keeps each host name followed by "*", so the expected single line is the host
		// name with that separator appended.
		String host = InetAddress.getLocalHost().getHostName() + "*";
		assertEquals(Collections.singletonList(host), Files.readAllLines(utenti));

		// the first program falls without Esci: its host line stays, and a new start finds it
		FrmMain prima = MainCtrl.getFinestra();
		SwingUtilities.invokeAndWait(prima::dispose);
		// The second start runs on its own thread because it stops on the modal "Attenzione"
		// question, which Utente.rispondi answers from this thread.
		new Thread(() -> MainCtrl.main(new String[0])).start();
		String domanda = Utente.rispondi("Attenzione", "Procedi");
		assertTrue(domanda, domanda.startsWith("ATTENZIONE! L'applicazione risulta"));
		Utente.attendi(() -> MainCtrl.getFinestra() != prima && MainCtrl.getFinestra().isShowing()
				&& Utente.attivo() instanceof BenvenutoCtrl);
		assertEquals(Collections.singletonList(host), Files.readAllLines(utenti));

		// Exit is blocked before Esci so the test JVM survives and the exit status can be checked;
		// liberaUscita lifts the block afterwards.
		Utente.bloccaUscita();
		Utente.clicca("JMenuItemEsci");
		Utente.attendi(() -> Utente.uscita() != null);
		assertEquals(0, (int) Utente.uscita());
		// Esci removes this host's line, leaving the file empty.
		assertEquals(Collections.emptyList(), Files.readAllLines(utenti));
	}
}
