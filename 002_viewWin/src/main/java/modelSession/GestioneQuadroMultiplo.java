package modelSession;

import java.util.Vector;

/**
 * L'interfaccia 'GestioneQuadroMultiplo' descrive la gestione dei quadri
 * ripetuti (quadri multipli) di una posizione.
 */
public interface GestioneQuadroMultiplo {

	/**
	 * Restituisce il numero di quadri multipli presenti.
	 */
	public int getNumeroQuadriMultipli();

	/**
	 * Restituisce i campi del quadro multiplo di indice dato,
	 * nella forma indicata dal tipo.
	 */
	public Vector getQuadroMultiplo(int index, int tipo);

	/**
	 * Aggiorna i controlli dei model del quadro multiplo indicato.
	 */
	public void aggiornaControlliModelQM(int quadro);
}
