package controller;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Hashtable;

import javax.swing.text.JTextComponent;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

import viewWin.FrmBenvenuto;
import viewWin.PannelloApriEliminaPosizione;

/**
 * Posizione > Stampa: dall'elenco di Apri scrive stampe/liste.pdf con le righe dell'elenco; con una
 * posizione aperta, dopo la domanda "Domanda...", scrive stampe/<codice fiscale>.pdf con le schede
 * del modulo e l'esito del calcolo.
 */
public class StampaTest {

	private static final String CF = "RSSMRA80A01H501U";

	@Test(timeout = 180000)
	public void stampaElencoEPosizione() throws Exception {
		Utente.avvia();
		// Two positions with different fiscal codes; the filter below keeps only Bianchi.
		Files.write(Paths.get("archivi", "studi.txt"), Arrays.asList(
				"00000001*TG95U*BNCGNN75C03L219Z*960410*1*2008*0*0*0*0*0*1000*0*0*1*0*0*Bianchi",
				"00000002*TG95U*VRDLGU70B02F205V*960410*1*2008*0*0*0*1*0*2000*2500*3000*1*0*0*Verdi"),
				StandardCharsets.ISO_8859_1);

		// l'elenco di Apri, filtrato per codice fiscale: si stampano le righe mostrate
		Utente.clicca("JMenuItemApri");
		Utente.attendi(() -> Utente.attivo().pannelloAttivo instanceof PannelloApriEliminaPosizione);
		PannelloApriEliminaPosizione elenco = (PannelloApriEliminaPosizione) Utente.attivo().pannelloAttivo;
		Utente.sulloSwing(() -> {
			elenco.getCodFiscPI().setSelectedItem("BNCGNN75C03L219Z");
			elenco.getCercaButton().doClick();
		});
		Utente.clicca("JMenuItemStampa");
		File liste = new File("stampe", "liste.pdf");
		// The file is polled for rather than read right after the click.
		Utente.attendi(liste::isFile);
		String testo = testoPdf(liste);
		assertTrue(testo, testo.startsWith("Elenco posizioni - C.F.: BNCGNN75C03L219Z"));
		// The row's columns appear in order: fiscal code, activity, progressivo, year, name,
		// amounts and state.
		assertTrue(testo, testo.contains("BNCGNN75C03L219Z 960410 1 2008 Bianchi 1000 0 0 non trasferito - congruo"));
		assertTrue(testo, !testo.contains("Verdi"));

		// nessuna riga risponde ai filtri: niente stampa, un messaggio
		assertTrue(liste.delete());
		Utente.sulloSwing(() -> {
			// The only filtered row is "congruo", so asking for non-congruous positions leaves
			// none.
			elenco.getCongruita().setSelectedItem("Posizioni non congrue");
			elenco.getCercaButton().doClick();
		});
		Utente.clicca("JMenuItemStampa");
		assertTrue(Utente.rispondi("Informazione", "Ok").startsWith("Nessuna posizione con i requisiti"));
		assertTrue(!liste.exists());
		Utente.sulloSwing(() -> elenco.getAnnullaButton().doClick());
		Utente.attendi(() -> Utente.attivo().pannelloAttivo instanceof FrmBenvenuto);

		// una posizione nuova che supera i controlli
		Hashtable viste = Utente.nuova(CF).getAlvirexViews();
		// F01 is required; with 100000 the new position passes the checks.
		Utente.sulloSwing(() -> ((JTextComponent) viste.get("F00101")).setText("100000"));

		Utente.clicca("JMenuItemStampa");
		String domanda = Utente.rispondi("Domanda...", "Ok");
		// The question names the absolute path of the stampe folder.
		assertTrue(domanda, domanda.contains(new File("stampe").getAbsolutePath()));
		File pdf = new File("stampe", CF + ".pdf");
		Utente.attendi(pdf::isFile);
		testo = testoPdf(pdf);
		// la copertina, le schede del modulo con i valori, poi l'esito calcolato
		assertTrue(testo, testo.startsWith("Studio : TG95U\nCodice Fiscale : " + CF));
		int scheda = testo.indexOf("F01 Ricavi (art. 85, lettere a e b) 100.000");
		int esito = testo.indexOf("Esito del Calcolo");
		// The form's tabs come before the result: the F01 line must precede "Esito del Calcolo".
		assertTrue(testo, scheda > 0 && esito > scheda);
		assertTrue(testo, testo.indexOf("ANALISI DISCRIMINANTE", esito) > 0 && testo.indexOf("Esito CONGRUO", esito) > 0);
		// After the result the amount is written as 100,000.00, not 100.000 as in the tab.
		assertTrue(testo, testo.indexOf("Ricavi dichiarati ai fini della congruita' € 100,000.00", esito) > 0);
	}

	private static String testoPdf(File f) throws Exception {
		// try-with-resources closes the document, releasing the file.
		try (PDDocument doc = Loader.loadPDF(f)) {
			return new PDFTextStripper().getText(doc);
		}
	}
}
