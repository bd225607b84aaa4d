package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

import viewWin.FrmPosizione;

/**
 * The Aiuto items hand their help file to MetodiUtili.exec (on a machine with
 * no browser or viewer it prints its message); the guide is offered on the welcome page, the
 * study's help items only with a position open (its form and its Applica riduzioni screen); the
 * logo menu shows the information dialog.
 */
public class AiutoTest {

	/**
	 * Printed once per hand-off on a machine with no viewer; the count of this text is the count
	 * of hand-offs.
	 */
	private static final String NESSUN_VIEWER = "GNU/Linux: non e' stata trovata l'applicazione";

	private final PrintStream out = System.out;
	private final ByteArrayOutputStream scritto = new ByteArrayOutputStream();

	@After
	public void ripristinaOut() {
		System.setOut(out);
	}

	@Test(timeout = 120000)
	public void vociDiAiutoELogo() throws Exception {
		Utente.avvia();
		System.setOut(new PrintStream(scritto, true));
		String[] voci = { "JMenuItemIstruzioni", "JMenuItemCluster", "JMenuItemTerritorialita", "JMenuItemIndici",
				"JMenuItemNormalita" };
		for (String voce : voci)
			assertFalse(voce, Utente.voce(voce).isEnabled());
		aiuto("JMenuItemModalitaOperative", 1);

		FrmPosizione modulo = Utente.nuova("RSSMRA80A01H501U");
		// Output builds up over the test, so the expected count goes on from the guide's 1.
		int passaggi = 1;
		for (String voce : voci)
			aiuto(voce, ++passaggi);

		// the same items on the Applica riduzioni screen (the study has apprentices in A03)
		SwingUtilities.invokeAndWait(() -> ((JTextComponent) modulo.getAlvirexViews().get("A00301")).setText("200"));
		Utente.clicca("JMenuItemCalcoloRiduzioni");
		Utente.attendi(() -> Utente.attivo() instanceof RiduzioniCtrl);
		// Only the first four items; Normalita is not checked on this screen.
		for (int i = 0; i < 4; i++)
			aiuto(voci[i], ++passaggi);

		// the logo menu is the last of the menu bar
		JMenu logo = MainCtrl.getFinestra().getJMenuBar().getMenu(MainCtrl.getFinestra().getJMenuBar().getMenuCount() - 1);
		// A synthetic single click at (5, 5) opens the logo menu's information dialog.
		Utente.sulloSwing(() -> logo.dispatchEvent(new MouseEvent(logo, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
		assertTrue(Utente.rispondi("", "OK").contains("Versione: 1.0.4"));
	}

	/** Clicks a help item: the program reaches the hand-off (the n-th message) and shows no dialog. */
	private void aiuto(String voce, int n) {
		assertTrue(voce, Utente.voce(voce).isEnabled());
		Utente.clicca(voce);
		// Also stops on any visible dialog, so the assert then fails at once instead of timing
		// out.
		Utente.attendi(() -> passaggi() == n || Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()));
		assertEquals(voce, n, passaggi());
	}

	private int passaggi() {
		return scritto.toString().split(NESSUN_VIEWER, -1).length - 1;
	}
}
