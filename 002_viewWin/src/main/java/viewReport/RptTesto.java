package viewReport;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Testo da stampare: la stringa, il carattere e la posizione (x,y) nella pagina, in punti.
 * La y e' il bordo superiore della riga. Le misure (lunghezza e altezza) sono quelle del
 * carattere AWT con cui il testo e' stampato; senza carattere si usa "dialog" normale 8.
 */
public class RptTesto {

	/** Carattere usato quando il testo non ne ha uno. */
	private static final Font CARATTERE_PREDEFINITO = new Font("dialog", Font.PLAIN, 8);

	/** Contesto grafico di sola misura (funziona anche senza schermo). */
	private static final Graphics2D misura = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();

	private String testo;
	private Font font;
	private int x;
	private int y;

	public RptTesto() {
	}

	public RptTesto(String testo, Font font) {
		this(testo, font, 0, 0);
	}

	public RptTesto(String testo, Font font, int x, int y) {
		this.testo = testo;
		this.font = font;
		this.x = x;
		this.y = y;
	}

	public String getTesto() {
		return testo;
	}

	public void setTesto(String testo) {
		this.testo = testo;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setPosizione(Point punto) {
		setX(punto.x);
		setY(punto.y);
	}

	/** Carattere effettivo di stampa. */
	Font getFontStampa() {
		return font == null ? CARATTERE_PREDEFINITO : font;
	}

	/**
	 * Synchronized because one shared Graphics2D serves every measure, from any thread; a null
	 * font is measured as CARATTERE_PREDEFINITO.
	 */
	private static synchronized FontMetrics metrica(Font font) {
		return misura.getFontMetrics(font == null ? CARATTERE_PREDEFINITO : font);
	}

	/** Larghezza del testo nel suo carattere. */
	public int getLunghezza() {
		return getLunghezza(testo, font);
	}

	/** Larghezza di una stringa nel carattere dato. */
	public static int getLunghezza(String testo, Font font) {
		if (testo == null) return 0;
		return metrica(font).stringWidth(testo);
	}

	/** Altezza di una riga del testo (passo tra una riga e la successiva). */
	public int getAltezza() {
		return getAltezza(font);
	}

	/** Altezza di una riga nel carattere dato. */
	public static int getAltezza(Font font) {
		return metrica(font).getHeight();
	}

	/** Distanza tra il bordo superiore della riga e la linea di base. */
	int getAscendente() {
		return metrica(font).getAscent();
	}

	/**
	 * Divide il testo a parole in pezzi larghi al massimo larghezzaMax; il pezzo i ha la stessa x
	 * e y + i * getAltezza(). Con modo 1 il testo va a capo anche a ogni fine riga ("\n"), con
	 * modo 0 i fine riga valgono come spazi. Una parola piu' larga del massimo e' spezzata.
	 */
	public RptTesto[] dividi(int larghezzaMax, int modo) {
		List righe = new ArrayList();
		// "\r\n" and a lone "\r" become "\n" first; with modo 0 they then count as spaces in the
		// "\\s+" split.
		String t = testo == null ? "" : testo.replace("\r\n", "\n").replace('\r', '\n');
		// The -1 limit keeps trailing empty lines: "a\n\nb\n" gives four paragraphs.
		String[] paragrafi = modo == 1 ? t.split("\n", -1) : new String[] {t};
		for (int p = 0; p < paragrafi.length; p++) {
			// An empty paragraph splits to one empty word, so it still yields one empty piece.
			String[] parole = paragrafi[p].trim().split("\\s+");
			String riga = "";
			for (int i = 0; i < parole.length; i++) {
				String parola = parole[i];
				String prova = riga.length() == 0 ? parola : riga + " " + parola;
				if (getLunghezza(prova, font) <= larghezzaMax) {
					riga = prova;
					continue;
				}
				if (riga.length() > 0) righe.add(riga);
				// parola troppo larga: spezzata a caratteri
				while (parola.length() > 1 && getLunghezza(parola, font) > larghezzaMax) {
					int n = parola.length() - 1;
					while (n > 1 && getLunghezza(parola.substring(0, n), font) > larghezzaMax) n--;
					righe.add(parola.substring(0, n));
					parola = parola.substring(n);
				}
				// The rest of a broken word stays open and can take the following words.
				riga = parola;
			}
			righe.add(riga);
		}
		RptTesto[] pezzi = new RptTesto[righe.size()];
		int altezza = getAltezza();
		// Pieces are one line height apart: y 100 with height 10 gives 100, 110, 120.
		for (int i = 0; i < pezzi.length; i++)
			pezzi[i] = new RptTesto((String) righe.get(i), font, x, y + i * altezza);
		return pezzi;
	}
}
