package jalbelix;

/**
 * Eccezione generica delle operazioni sui vettori del <code>Motore</code>.
 */
public class VettoreException extends Exception {

	// versione della serializzazione
	static final long serialVersionUID = 1L;
}
