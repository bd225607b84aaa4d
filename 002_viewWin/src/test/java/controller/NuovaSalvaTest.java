package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import viewWin.FrmPannelloCodiciAttivita;
import viewWin.FrmPosizione;
import viewWin.PannelloInserimentoDatiPosizione;
import viewWin.PannelloNuovaPosizione;

/**
 * Posizione &gt; Nuova dal suo pannello di scelta (albero dei codici, codice fiscale, anno,
 * progressivo, Fine) e Posizione &gt; Salva del modulo aperto: i controlli del quadro lasciato
 * vuoto sono segnalati al cambio di scheda, il salvataggio scrive studi.txt e il file della
 * posizione.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NuovaSalvaTest {

	/**
	 * A fiscal code the chooser accepts; the same code ending in X is refused below.
	 */
	private static final String CF = "RSSMRA80A01H501U";

	@BeforeClass
	public static void avvia() throws Exception {
		Utente.avvia();
	}

	/**
	 * The active panel sits in the CENTER of the main window's BorderLayout.
	 */
	private static Component centro() {
		return ((BorderLayout) MainCtrl.getFinestra().getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
	}

	/** Fills the chooser as a user does and presses Fine without waiting (a refusal is modal). */
	private static void compila(PannelloNuovaPosizione p, String cf, String anno) {
		PannelloInserimentoDatiPosizione dati = p.getPannelloInserimentoDatiPosizione();
		FrmPannelloCodiciAttivita codici = (FrmPannelloCodiciAttivita) p.getComponentSelezione();
		Utente.sulloSwing(() -> {
			JTree albero = codici.getTree();
			DefaultMutableTreeNode radice = (DefaultMutableTreeNode) albero.getModel().getRoot();
			DefaultMutableTreeNode studio = null;
			for (int i = 0; i < radice.getChildCount(); i++)
				if (radice.getChildAt(i).toString().trim().equals("TG95U"))
					studio = (DefaultMutableTreeNode) radice.getChildAt(i);
			// The study node is selected first, then its first child, the activity code; with
			// these data that gives 960410 in the title.
			albero.setSelectionPath(new TreePath(studio.getPath()));
			albero.setSelectionPath(new TreePath(((DefaultMutableTreeNode) studio.getFirstChild()).getPath()));
			dati.getCodiceFiscale().setText(cf);
			dati.getAnno().setText(anno);
			JTextField progressivo = codici.getProgressivoTextField();
			progressivo.setText("1");
			// setText raises no focus event, so FOCUS_LOST is sent by hand to let the field take
			// the value as it would after typing.
			progressivo.dispatchEvent(new FocusEvent(progressivo, FocusEvent.FOCUS_LOST));
			dati.getModelloDichiarazione().setSelectedIndex(2);
			dati.getFine().doClick();
		});
	}

	/** Answers the program's "Errore" message and returns its text on one line. */
	private static String errore() throws Exception {
		return Utente.rispondi("Errore", "Ok").replaceAll("\\s+", " ");
	}

	@Test(timeout = 120000)
	public void a_nuovaRifiutaCodiceFiscaleErratoEApreIlModulo() throws Exception {
		Utente.clicca("JMenuItemNuova");
		Utente.attendi(() -> centro() instanceof PannelloNuovaPosizione);
		PannelloNuovaPosizione scelta = (PannelloNuovaPosizione) centro();

		compila(scelta, "RSSMRA80A01H501X", "2008");
		assertTrue(errore().contains("Si deve valorizzare correttamente il codice fiscale"));
		// solo l'anno 2008 si crea da Nuova
		compila(scelta, CF, "2007");
		assertTrue(errore().contains("l'anno di riferimento"));
		// After a refusal the chooser stays in place for another try.
		assertTrue(centro() == scelta);

		compila(scelta, CF, "2008");
		Utente.attendi(() -> centro() instanceof FrmPosizione);
		String titolo = MainCtrl.getFinestra().getTitle();
		assertTrue(titolo, titolo.contains(CF) && titolo.contains("TG95U") && titolo.contains("960410"));
	}

	@Test(timeout = 120000)
	public void b_salvaSegnalaIlCampoVuotoESalva() throws Exception {
		// When run alone this test opens the form through a_ first, so it always starts from an
		// open FrmPosizione.
		if (!(centro() instanceof FrmPosizione))
			a_nuovaRifiutaCodiceFiscaleErratoEApreIlModulo();
		FrmPosizione modulo = (FrmPosizione) centro();
		int quadroF = modulo.indexOfTab("Quadro F");
		// F01 (ricavi) e' obbligatorio: lasciando il quadro F vuoto il programma lo segnala
		Utente.sulloSwing(() -> modulo.setSelectedIndex(quadroF));
		// The tab change must land before leaving quadro F, since leaving it is what triggers the
		// check.
		Utente.attendi(() -> modulo.getSelectedIndex() == quadroF);
		Utente.sulloSwing(() -> modulo.setSelectedIndex(0));
		assertTrue(Utente.rispondi("Attenzione", "Correggi").replaceAll("\\s+", " ").contains("Il campo F01 deve essere presente"));
		// Correggi brings the form back to quadro F.
		assertEquals(quadroF, modulo.getSelectedIndex());

		SwingUtilities.invokeAndWait(() -> ((JTextComponent) modulo.getAlvirexViews().get("F00101")).setText("100000"));
		// Salva non apre finestre modali: al ritorno del clic i file sono scritti
		SwingUtilities.invokeAndWait(Utente.voce("JMenuItemSalva")::doClick);
		List<String> righe = Files.readAllLines(Paths.get("archivi", "studi.txt"), StandardCharsets.ISO_8859_1);
		assertEquals(1, righe.size());
		String[] riga = righe.get(0).split("\\*");
		// Fields 1 to 5 are study, fiscal code, activity, progressivo and year; field 0 names the
		// position's data file read next.
		assertEquals("TG95U*" + CF + "*960410*1*2008", String.join("*", List.of(riga).subList(1, 6)));
		List<String> posizione = Files.readAllLines(Paths.get("archivi", riga[0] + ".txt"), StandardCharsets.ISO_8859_1);
		assertTrue(posizione.contains("CodiceFiscale=" + CF));
		assertTrue(posizione.contains("F00101=100000"));
	}
}
