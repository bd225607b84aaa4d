package jalbelix;

/**
 * Eccezione lanciata quando l'indice di colonna e' negativo o supera il numero di colonne della matrice.
 */
public class IndiceColonnaMatriceOutOfRange extends MatriceException {

	// versione della serializzazione
	static final long serialVersionUID = 1L;
}
