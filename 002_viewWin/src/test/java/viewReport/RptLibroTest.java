/*
 * Builds a book of two pages, a title over a two-row table and a long text area that runs onto
 * more sheets, prints it to a PDF in a temporary folder and reads the text back with PDFBox to
 * check order and page spread. A second test checks that RptTesto.dividi splits a long line into
 * pieces no wider than the limit, each one row lower than the last, and that mode 1 breaks at
 * every newline.
 */
package viewReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Font;
import java.io.File;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jaldeTia.AlvirexTable;
import jaldeTia.AlvirexTextArea;

/**
 * Stampa di un libro come fanno i chiamanti: un titolo con una tabella (AlvirexTable) e un testo
 * lungo di un'area di testo (diviso con dividi) che prosegue su piu' fogli.
 */
public class RptLibroTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	@Test
	public void stampaTabellaETestoLungoNelPdf() throws Exception {
		File file = new File(cartella.getRoot(), "liste.pdf");
		RptLibro libro = new RptLibro(file, null);

		RptPagina pagina = new RptPagina(libro.getDimensioniPagina(), new Dimension(750, 550));
		pagina.aggiungiTesto(new RptTesto("Posizioni elaborate", new Font("dialog", Font.BOLD, 18), 20, 20));
		AlvirexTable tabella = new AlvirexTable(new Object[][] {{"RSSMRA70A01H501U", "UG31U"}, {"VRDLGU80B02F205X", "TG70U"}},
				new Object[] {"Codice fiscale", "Studio"});
		assertTrue(tabella.stampa(pagina));
		libro.aggiungiPagina(pagina);

		StringBuilder lungo = new StringBuilder();
		for (int i = 0; i < 1500; i++)
			lungo.append(String.format("parola%04d ", i));
		AlvirexTextArea area = new AlvirexTextArea(lungo.toString());
		area.setBounds(20, 30, 400, 100);
		RptPagina note = new RptPagina(libro.getDimensioniPagina(), new Dimension(0, 0));
		area.stampa(note);
		libro.aggiungiPagina(note);

		assertTrue(libro.stampa());
		assertTrue(file.isFile());
		try (PDDocument pdf = Loader.loadPDF(file)) {
			assertTrue(pdf.getNumberOfPages() >= 3);
			String testo = new PDFTextStripper().getText(pdf);
			// da is the running search start, so each expected string must appear after the
			// previous one; this checks order, not just presence.
			int da = 0;
			for (String atteso : new String[] {"Posizioni elaborate", "Codice fiscale", "Studio", "RSSMRA70A01H501U", "UG31U",
					"VRDLGU80B02F205X", "TG70U"}) {
				int dove = testo.indexOf(atteso, da);
				assertTrue(atteso, dove >= da);
				da = dove + atteso.length();
			}
			// i segni della tabella diventano righe, non testo
			assertEquals(-1, testo.indexOf('['));
			for (int i = 0; i < 1500; i++) {
				int dove = testo.indexOf(String.format("parola%04d", i), da);
				assertTrue("parola" + i, dove >= da);
				// da stays at the start of each found word, so the next search begins there and
				// the 1500 words must still come in ascending order.
				da = dove;
			}
			// il testo lungo arriva sull'ultimo foglio
			PDFTextStripper ultimo = new PDFTextStripper();
			ultimo.setStartPage(pdf.getNumberOfPages());
			assertTrue(ultimo.getText(pdf).contains("parola1499"));
		}
	}

	@Test
	public void dividiRispettaLarghezzaEScendeDiUnaRigaAPezzo() {
		Font f = new Font("dialog", Font.PLAIN, 8);
		RptTesto t = new RptTesto("1 - Imprese che svolgono prevalentemente attivita' di commercio al dettaglio di prodotti alimentari\nseconda", f, 20, 100);
		RptTesto[] v = t.dividi(180, 0);
		assertTrue(v.length > 1);
		StringBuilder unito = new StringBuilder();
		for (int i = 0; i < v.length; i++) {
			assertTrue(v[i].getLunghezza() <= 180);
			assertEquals(20, v[i].getX());
			// Piece i sits at the original y plus i line heights: with y 100, the second piece is
			// at 100 plus one getAltezza.
			assertEquals(100 + i * t.getAltezza(), v[i].getY());
			unito.append(i > 0 ? " " : "").append(v[i].getTesto());
		}
		// Joining the pieces with single spaces must rebuild the text with its newline as a space,
		// so dividi drops only the break points.
		assertEquals(t.getTesto().replace('\n', ' '), unito.toString());
		// con modo 1 il fine riga va sempre a capo
		RptTesto[] a = t.dividi(2000, 1);
		assertEquals(2, a.length);
		assertEquals("seconda", a[1].getTesto());
	}
}
