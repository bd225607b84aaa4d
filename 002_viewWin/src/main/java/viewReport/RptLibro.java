package viewReport;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * Libro di stampa: le pagine in ordine, scritte da stampa() nel file come PDF su fogli A4
 * verticali. Ogni pagina puo' occupare piu' fogli.
 */
public class RptLibro {

	/** Margine del foglio, in punti, su ogni lato. */
	private static final int MARGINE = 30;
	/**
	 * A4 in points, about 595 x 842; with MARGINE 30 getDimensioniPagina gives 535 x 781.
	 */
	private static final PDRectangle FOGLIO = PDRectangle.A4;

	private final File file;
	private final List<RptPagina> pagine = new ArrayList<RptPagina>();

	/**
	 * @param file il PDF da scrivere (sovrascritto)
	 * @param owner finestra del chiamante (non usata)
	 */
	public RptLibro(File file, Component owner) {
		this.file = file;
	}

	/** Area stampabile di un foglio, in punti. */
	public Dimension getDimensioniPagina() {
		return new Dimension((int) FOGLIO.getWidth() - 2 * MARGINE, (int) FOGLIO.getHeight() - 2 * MARGINE);
	}

	public void aggiungiPagina(RptPagina pagina) {
		pagine.add(pagina);
	}

	/**
	 * Scrive tutte le pagine nel file PDF.
	 * @return false se il file non si puo' scrivere (l'errore e' stampato)
	 */
	public boolean stampa() {
		try (PDDocument documento = new PDDocument()) {
			// One font per AWT style, created once per document and shared by all its sheets.
			Map<Integer, PDType1Font> caratteri = new HashMap<Integer, PDType1Font>();
			for (RptPagina pagina : pagine) {
				// Each sheet of a page becomes its own PDF page, and the page header is repeated
				// on every sheet.
				for (RptPagina.Foglio foglio : pagina.getFogli()) {
					PDPage foglioPdf = new PDPage(FOGLIO);
					documento.addPage(foglioPdf);
					try (PDPageContentStream cs = new PDPageContentStream(documento, foglioPdf)) {
						RptTesto[] intestazione = pagina.getIntestazione();
						if (intestazione != null && intestazione.length > 0) {
							StringBuilder riga = new StringBuilder();
							for (int i = 0; i < intestazione.length; i++)
								riga.append(i > 0 ? " " : "").append(intestazione[i].getTesto());
							// The header texts become one line, joined by spaces, in the font of
							// the first text.
							RptTesto t = new RptTesto(riga.toString(), intestazione[0].getFont(), 0, 0);
							// The header's top edge is one line height above the printable area,
							// so it prints inside the top margin.
							scrivi(cs, caratteri, t, FOGLIO.getHeight() - MARGINE + t.getAltezza() - t.getAscendente());
						}
						for (RptTesto t : foglio.testi)
							scrivi(cs, caratteri, t, FOGLIO.getHeight() - MARGINE - t.getY() - t.getAscendente());
						cs.setLineWidth(0.5f);
						for (RptPagina.Linea l : foglio.linee) {
							float y = FOGLIO.getHeight() - MARGINE - l.y;
							cs.moveTo(MARGINE + l.x1, y);
							if (l.verticale)
								cs.lineTo(MARGINE + l.x1, y - l.altezza);
							else
								cs.lineTo(MARGINE + l.x2, y);
						}
						// All lines form one path stroked once; no stroke is issued when no path
						// was started.
						if (!foglio.linee.isEmpty())
							cs.stroke();
					}
				}
			}
			// An IOException on any sheet skips the save; the document is closed either way.
			documento.save(file);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Scrive un testo con la linea di base alla y data (coordinate PDF). */
	private void scrivi(PDPageContentStream cs, Map<Integer, PDType1Font> caratteri, RptTesto t, float yBase) throws IOException {
		if (t.getTesto() == null || t.getTesto().length() == 0)
			return;
		Font f = t.getFontStampa();
		PDType1Font carattere = carattere(caratteri, f.getStyle());
		cs.beginText();
		cs.setFont(carattere, f.getSize2D());
		cs.newLineAtOffset(MARGINE + t.getX(), yBase);
		cs.showText(codificabile(carattere, t.getTesto()));
		cs.endText();
	}

	/** Helvetica nello stile (normale, grassetto, corsivo) del carattere AWT. */
	private static PDType1Font carattere(Map<Integer, PDType1Font> caratteri, int stile) {
		PDType1Font c = caratteri.get(stile);
		if (c == null) {
			Standard14Fonts.FontName nome;
			if (stile == (Font.BOLD | Font.ITALIC)) nome = Standard14Fonts.FontName.HELVETICA_BOLD_OBLIQUE;
			else if (stile == Font.BOLD) nome = Standard14Fonts.FontName.HELVETICA_BOLD;
			else if (stile == Font.ITALIC) nome = Standard14Fonts.FontName.HELVETICA_OBLIQUE;
			else nome = Standard14Fonts.FontName.HELVETICA;
			c = new PDType1Font(nome);
			caratteri.put(stile, c);
		}
		return c;
	}

	/** Il testo con "?" al posto dei caratteri che il carattere PDF non sa scrivere. */
	private static String codificabile(PDType1Font carattere, String testo) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < testo.length(); i++) {
			String c = String.valueOf(testo.charAt(i));
			try {
				// encode throws for a character outside the font's encoding; each character is
				// tried alone so one such character does not lose the whole text.
				carattere.encode(c);
				s.append(c);
			} catch (IllegalArgumentException | IOException e) {
				s.append(Character.isWhitespace(testo.charAt(i)) ? " " : "?");
			}
		}
		return s.toString();
	}
}
