package jalbelix;

/**
 * Eccezione lanciata quando l'indice di riga e' negativo o supera il numero di righe della matrice.
 */
public class IndiceRigaMatriceOutOfRange extends MatriceException {

	// versione della serializzazione
	static final long serialVersionUID = 1L;
}
