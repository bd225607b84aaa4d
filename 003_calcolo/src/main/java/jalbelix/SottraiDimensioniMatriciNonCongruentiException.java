package jalbelix;

/**
 * Eccezione lanciata quando le due matrici da sottrarre non hanno le stesse dimensioni.
 */
public class SottraiDimensioniMatriciNonCongruentiException extends MatriceException {

	// versione della serializzazione
	static final long serialVersionUID = 1L;
}
