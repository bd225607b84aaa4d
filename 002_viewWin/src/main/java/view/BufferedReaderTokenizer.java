package view;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Legge un file di testo riga per riga e ne restituisce i campi separati dal carattere
 * delimitatore, uno per volta; isFineRiga dice se l'ultimo campo letto chiudeva la sua riga.
 */
public class BufferedReaderTokenizer {
	private BufferedReader reader = null;
	private char delimitatore;
	// riga in lettura e posizione del prossimo campo (-1 = riga esaurita)
	private String riga = null;
	/**
	 * -1 makes the next nextToken read a new line.
	 */
	private int posizione = -1;
	private boolean fineRiga = true;

	/**
	 * @param file percorso del file
	 * @param delimitatore separatore dei campi
	 * @param dimensione dimensione del buffer di lettura (la lunghezza del file)
	 */
	public BufferedReaderTokenizer(String file, char delimitatore, int dimensione) {
		this.delimitatore = delimitatore;
		try {
			// dimensione must be above 0, or BufferedReader throws an uncaught
			// IllegalArgumentException; a missing file only leaves reader null.
			reader = new BufferedReader(new FileReader(file), dimensione);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Restituisce il campo successivo; finita una riga passa alla seguente.
	 * Restituisce null a fine file.
	 */
	public String nextToken() {
		if (posizione < 0) {
			// chiudi also sets reader to null, so calls after end of file keep returning null.
			if (reader == null)
				return null;
			try {
				riga = reader.readLine();
			} catch (IOException e) {
				e.printStackTrace();
				riga = null;
			}
			if (riga == null) {
				chiudi();
				fineRiga = true;
				return null;
			}
			posizione = 0;
		}
		String campo;
		int fine = riga.indexOf(delimitatore, posizione);
		// With ';', "a;b;" gives "a", "b", then "", and an empty line gives one empty field.
		if (fine < 0) {
			campo = riga.substring(posizione);
			posizione = -1;
			fineRiga = true;
		}
		else {
			campo = riga.substring(posizione, fine);
			posizione = fine + 1;
			fineRiga = false;
		}
		return campo;
	}

	/**
	 * Vero se l'ultimo campo restituito era l'ultimo della sua riga.
	 */
	public boolean isFineRiga() {
		return fineRiga;
	}

	private void chiudi() {
		try {
			reader.close();
		} catch (IOException e) {
		}
		reader = null;
	}
}
