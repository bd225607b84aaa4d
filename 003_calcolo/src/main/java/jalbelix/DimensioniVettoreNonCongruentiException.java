package jalbelix;

/**
 * Eccezione lanciata quando i due vettori da moltiplicare non hanno la stessa dimensione.
 */
public class DimensioniVettoreNonCongruentiException extends VettoreException {

	// versione della serializzazione
	static final long serialVersionUID = 1L;
}
