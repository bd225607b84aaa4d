package viewReport;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Pagina di stampa: i testi posizionati (e le righe delle tabelle) di un componente.
 * Le x del componente sono riportate alla larghezza stampabile quando il componente e' piu'
 * largo; un contenuto piu' alto dell'area stampabile prosegue su altri fogli.
 */
public class RptPagina {

	/** Spazio tra il testo e il bordo di una cella di tabella. */
	private static final int MARGINE_CELLA = 2;
	/** Spazio tra l'ultimo testo e una tabella aggiunta sotto. */
	private static final int DISTANZA_TABELLA = 10;

	private final Dimension pagina;
	private final double scalaX;
	private final List<RptTesto> testi = new ArrayList<RptTesto>();
	private final List<Linea> linee = new ArrayList<Linea>();
	private RptTesto[] intestazione;

	/**
	 * @param pagina area stampabile del foglio, da RptLibro.getDimensioniPagina()
	 * @param componente dimensione a video di cio' che si stampa ((0,0) se non c'e')
	 */
	public RptPagina(Dimension pagina, Dimension componente) {
		this.pagina = pagina;
		// Only x is scaled; y and fonts are kept. Example: a component 1070 wide on a 535 area
		// gives 0.5, so x 400 becomes 200.
		if (componente.width > pagina.width)
			scalaX = (double) pagina.width / componente.width;
		else
			scalaX = 1;
	}

	/** Aggiunge un testo, con la x riportata alla scala della pagina. */
	public void aggiungiTesto(RptTesto testo) {
		testi.add(new RptTesto(testo.getTesto(), testo.getFont(), (int) Math.round(testo.getX() * scalaX), testo.getY()));
	}

	/**
	 * Aggiunge una tabella sotto l'ultimo testo: colonne larghe quanto il testo piu' lungo,
	 * righe alte quanto il carattere. Nei testi delle celle "\u00af" iniziale chiede una riga
	 * sopra la riga di tabella, "[" iniziale il bordo sinistro e "]" finale il bordo destro;
	 * i segni non sono stampati.
	 */
	public void aggiungiTesti(RptTesto[][] tabella) {
		RptTesto ultimo = getUltimoTesto();
		int x0 = ultimo.getX();
		// On an empty page the table starts at (0,0); otherwise at the last text's x, below it by
		// its height plus 10.
		int y = testi.isEmpty() ? 0 : ultimo.getY() + ultimo.getAltezza() + DISTANZA_TABELLA;
		int colonne = 0;
		// Rows may differ in length; colonne is the longest row.
		for (int r = 0; r < tabella.length; r++)
			colonne = Math.max(colonne, tabella[r].length);
		// testi senza segni e larghezze delle colonne
		String[][] celle = new String[tabella.length][];
		boolean[][] sinistra = new boolean[tabella.length][];
		boolean[][] destra = new boolean[tabella.length][];
		boolean[] sopra = new boolean[tabella.length];
		int[] larghezze = new int[colonne];
		for (int r = 0; r < tabella.length; r++) {
			int n = tabella[r].length;
			celle[r] = new String[n];
			sinistra[r] = new boolean[n];
			destra[r] = new boolean[n];
			for (int c = 0; c < n; c++) {
				String s = tabella[r][c].getTesto() == null ? "" : tabella[r][c].getTesto();
				if (s.startsWith("\u00af")) {
					sopra[r] = true;
					s = s.substring(1);
				}
				if (s.startsWith("[")) {
					sinistra[r][c] = true;
					s = s.substring(1);
				}
				if (s.endsWith("]")) {
					destra[r][c] = true;
					s = s.substring(0, s.length() - 1);
				}
				celle[r][c] = s;
				// Column width is the widest cleaned text plus 2 * MARGINE_CELLA: a 40-point text
				// gives 44.
				larghezze[c] = Math.max(larghezze[c], RptTesto.getLunghezza(s, tabella[r][c].getFont()) + 2 * MARGINE_CELLA);
			}
		}
		int xFine = x0;
		for (int c = 0; c < colonne; c++)
			xFine += larghezze[c];
		int altezza = 0;
		for (int r = 0; r < tabella.length; r++) {
			// Row height is the tallest cell font; a row with no cells gets 0 and takes no space.
			altezza = 0;
			for (int c = 0; c < tabella[r].length; c++)
				altezza = Math.max(altezza, tabella[r][c].getAltezza());
			// The top line spans the whole table width, even over a row with fewer cells.
			if (sopra[r])
				linee.add(new Linea(x0, xFine, y, 0, false));
			int x = x0;
			for (int c = 0; c < tabella[r].length; c++) {
				testi.add(new RptTesto(celle[r][c], tabella[r][c].getFont(), x + MARGINE_CELLA, y));
				if (sinistra[r][c])
					linee.add(new Linea(x, x, y, altezza, true));
				if (destra[r][c])
					linee.add(new Linea(x + larghezze[c], x + larghezze[c], y, altezza, true));
				x += larghezze[c];
			}
			y += altezza;
		}
		// chiude in basso una tabella le cui righe hanno la riga sopra
		if (tabella.length > 0 && sopra[tabella.length - 1])
			linee.add(new Linea(x0, xFine, y, 0, false));
	}

	/** Ultimo testo aggiunto; in una pagina vuota un testo vuoto in (0,0). */
	public RptTesto getUltimoTesto() {
		// The empty text returned here is not added to the page.
		if (testi.isEmpty())
			return new RptTesto("", null, 0, 0);
		return testi.get(testi.size() - 1);
	}

	/** Testi stampati in una riga in cima a ogni foglio della pagina (puo' essere null). */
	public void setIntestazione(RptTesto[] intestazione) {
		this.intestazione = intestazione;
	}

	RptTesto[] getIntestazione() {
		return intestazione;
	}

	/**
	 * Distribuisce testi e righe sui fogli, in ordine di y: una riga (elementi con la stessa y)
	 * che non sta nel resto del foglio passa in cima al foglio seguente e sposta in giu' tutto
	 * quello che segue. Le y dei fogli sono relative all'area stampabile.
	 */
	List<Foglio> getFogli() {
		List<Object> elementi = new ArrayList<Object>(testi);
		elementi.addAll(linee);
		// Collections.sort is stable, so elements with the same y keep their order, texts before
		// lines.
		Collections.sort(elementi, new Comparator<Object>() {
			public int compare(Object a, Object b) {
				return Integer.compare(y(a), y(b));
			}
		});
		List<Foglio> fogli = new ArrayList<Foglio>();
		fogli.add(new Foglio());
		int h = pagina.height;
		// scarto is the total shift added so far by rows moved to a following sheet.
		int scarto = 0;
		int i = 0;
		while (i < elementi.size()) {
			int yRiga = y(elementi.get(i));
			int fine = i;
			int altezzaRiga = 0;
			while (fine < elementi.size() && y(elementi.get(fine)) == yRiga) {
				altezzaRiga = Math.max(altezzaRiga, altezza(elementi.get(fine)));
				fine++;
			}
			// A negative y is placed at 0.
			int yEff = Math.max(0, yRiga + scarto);
			int resto = yEff % h;
			// Example with h 781: a row at y 770, 20 high, ends at 790 > 781, so it moves by 11 to
			// the top of sheet 1, and all that follows moves by 11 too. A row starting on a sheet
			// boundary is never moved, and a row taller than a sheet is not split.
			if (resto > 0 && resto + altezzaRiga > h) {
				scarto += h - resto;
				yEff += h - resto;
			}
			int f = yEff / h;
			// Skipped sheets are created empty; a page with no elements still yields one sheet.
			while (fogli.size() <= f)
				fogli.add(new Foglio());
			Foglio foglio = fogli.get(f);
			int yFoglio = yEff - f * h;
			for (; i < fine; i++) {
				Object e = elementi.get(i);
				if (e instanceof RptTesto) {
					RptTesto t = (RptTesto) e;
					foglio.testi.add(new RptTesto(t.getTesto(), t.getFont(), t.getX(), yFoglio));
				} else {
					Linea l = (Linea) e;
					foglio.linee.add(new Linea(l.x1, l.x2, yFoglio, l.altezza, l.verticale));
				}
			}
		}
		return fogli;
	}

	private static int y(Object e) {
		return e instanceof RptTesto ? ((RptTesto) e).getY() : ((Linea) e).y;
	}

	private static int altezza(Object e) {
		return e instanceof RptTesto ? ((RptTesto) e).getAltezza() : ((Linea) e).altezza;
	}

	/** Testi e righe di un foglio. */
	static class Foglio {
		final List<RptTesto> testi = new ArrayList<RptTesto>();
		final List<Linea> linee = new ArrayList<Linea>();
	}

	/** Riga di tabella: verticale da (x1,y) alta altezza, orizzontale da x1 a x2 alla y. */
	static class Linea {
		final int x1, x2, y, altezza;
		final boolean verticale;

		Linea(int x1, int x2, int y, int altezza, boolean verticale) {
			this.x1 = x1;
			this.x2 = x2;
			this.y = y;
			this.altezza = altezza;
			this.verticale = verticale;
		}
	}
}
