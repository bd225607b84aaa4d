package jalbelix;

/**
 * Eccezione generica delle operazioni sulle matrici (<code>Matrice</code>, <code>Motore</code>).
 */
public class MatriceException extends Exception {

	// versione della serializzazione
	static final long serialVersionUID = 1L;
}
