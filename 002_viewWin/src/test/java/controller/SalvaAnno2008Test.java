package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.WindowEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import viewWin.FrmPosizione;
import viewWin.PannelloApriEliminaPosizione;

/**
 * Posizione &gt; Salva anno 2008 su una posizione 2007 (scritta nel formato dell'anno precedente,
 * con il codice attivita' Atecofin 2004): si sceglie il codice Ateco 2007 corrispondente e la
 * posizione e' salvata come 2008 accanto a quella 2007.
 */
public class SalvaAnno2008Test {

	/**
	 * Fiscal code of the 2007 position written by hand below.
	 */
	private static final String CF = "BNCGNN75C03L219Z";

	private static Component centro() {
		return ((BorderLayout) MainCtrl.getFinestra().getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
	}

	/**
	 * Starts the program and opens the 2007 position left by the previous version; a non-null
	 * studio07 moves the 2007 code 960410 to that study.
	 */
	private static Path apriPosizione2007(String studio07) throws Exception {
		Utente.avvia();
		// grcfile.txt is rewritten with one line tying 960410 to studio07; with null the file is
		// left as it is.
		if (studio07 != null)
			Files.write(Paths.get("dati", "grcfile.txt"), List.of("960410*Servizi di centri per il benessere fisico*" + studio07),
					StandardCharsets.ISO_8859_1);
		// Nuova accetta solo l'anno 2008: la posizione 2007 e' quella lasciata dalla versione
		// precedente, nel suo formato (AnnoProduzione=2007)
		Path studi = Paths.get("archivi", "studi.txt");
		// Field 0, 07000001, names the data file written next; 930410 is the 2007 activity code
		// the choice should map to 960410.
		Files.write(studi, List.of("07000001*TG95U*" + CF + "*930410*1*2007*0*0*0*0*1*90000*0*0*1*0*0*"),
				StandardCharsets.ISO_8859_1);
		Files.write(Paths.get("archivi", "07000001.txt"), Arrays.asList("AnnoProduzione=2007", "Anno=2007",
				"CodiceStudio=TG95U", "CodiceFiscale=" + CF, "CodiceAttivita=930410", "Progressivo=1", "Euro=1",
				"ModelloDichiarazione=3", "F00101=90000"), StandardCharsets.ISO_8859_1);

		// Apri raises no modal window, so the click can run with invokeAndWait.
		SwingUtilities.invokeAndWait(Utente.voce("JMenuItemApri")::doClick);
		PannelloApriEliminaPosizione elenco = (PannelloApriEliminaPosizione) centro();
		SwingUtilities.invokeAndWait(() -> {
			// studi.txt holds only the 2007 row, so row 0 is that position.
			elenco.getPanListaRisultati().getTabellaRisultati().setRowSelectionInterval(0, 0);
			elenco.getActionButton().doClick();
		});
		Utente.attendi(() -> centro() instanceof FrmPosizione);
		return studi;
	}

	@Test(timeout = 120000)
	public void salvaUnaPosizione2007ComeAnno2008() throws Exception {
		Path studi = apriPosizione2007(null);
		assertTrue(Utente.voce("JMenuItemSalvaAnnoAttuale").isEnabled());

		Utente.clicca("JMenuItemSalvaAnnoAttuale");
		JDialog scelta = Utente.dialogo("Codice Attivit");
		// The dialog preselects the mapped code, and each radio button is named after its code.
		JRadioButton codice = Utente.cerca(scelta, JRadioButton.class, c -> ((JRadioButton) c).isSelected());
		assertEquals("960410", codice.getName());
		AbstractButton conferma = Utente.componente(scelta, AbstractButton.class, "jb_Conferma");
		SwingUtilities.invokeAndWait(conferma::doClick);
		Utente.attendi(() -> !scelta.isShowing());
		// The empty task lets the events queued by closing the dialog run before the files are
		// read.
		SwingUtilities.invokeAndWait(() -> { });

		List<String> righe = Files.readAllLines(studi, StandardCharsets.ISO_8859_1);
		// The 2007 row stays and the 2008 row is appended after it.
		assertEquals(2, righe.size());
		String[] nuova = righe.get(1).split("\\*");
		assertEquals("TG95U*" + CF + "*960410*1*2008", String.join("*", Arrays.asList(nuova).subList(1, 6)));
		List<String> posizione = Files.readAllLines(Paths.get("archivi", nuova[0] + ".txt"), StandardCharsets.ISO_8859_1);
		// F00101 comes over unchanged from the 2007 file.
		assertTrue(posizione.containsAll(List.of("Anno=2008", "AnnoProduzione=2008", "CodiceAttivita=960410", "F00101=90000")));
		assertTrue(MainCtrl.getFinestra().getTitle().contains("2008"));
	}

	/** A 2007 code that has moved to another study is refused with a warning, and nothing is saved. */
	@Test(timeout = 120000)
	public void codiceMigratoRifiutatoNonSalva() throws Exception {
		Path studi = apriPosizione2007("UG31U");
		Utente.clicca("JMenuItemSalvaAnnoAttuale");
		JDialog scelta = Utente.dialogo("Codice Attivit");
		// Sent without waiting, since the warning that follows is modal.
		Utente.sulloSwing(Utente.componente(scelta, AbstractButton.class, "jb_Conferma")::doClick);
		assertTrue(Utente.rispondi("Attenzione!!", "OK").contains("non è più un codice valido per lo studio TG95U"));
		// The dialog is closed as its window's close button would, since nothing is confirmed.
		SwingUtilities.invokeAndWait(() -> scelta.dispatchEvent(new WindowEvent(scelta, WindowEvent.WINDOW_CLOSING)));
		Utente.attendi(() -> !scelta.isShowing());
		SwingUtilities.invokeAndWait(() -> { });
		// Nothing was appended: studi.txt still holds only the 2007 row.
		assertEquals(1, Files.readAllLines(studi, StandardCharsets.ISO_8859_1).size());
	}
}
