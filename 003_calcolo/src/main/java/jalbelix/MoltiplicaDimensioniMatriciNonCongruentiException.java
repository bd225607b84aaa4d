package jalbelix;

/**
 * Eccezione lanciata quando le colonne della prima matrice non sono pari alle righe della matrice da moltiplicare.
 */
public class MoltiplicaDimensioniMatriciNonCongruentiException extends MatriceException {

	// versione della serializzazione
	static final long serialVersionUID = 1L;
}
