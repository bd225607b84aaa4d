package jalbelix;

/**
 * Eccezione lanciata quando le righe o le colonne di una matrice non hanno un valore valido.
 */
public class DimensioneMatriceErrataException extends MatriceException {

	// versione della serializzazione
	static final long serialVersionUID = 1L;
}
