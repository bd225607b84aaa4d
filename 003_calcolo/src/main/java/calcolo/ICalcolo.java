package calcolo;

import java.util.Vector;

/**
 * Description:  Interfaccia attraverso la quale un client richiede calcoli.
 */
public interface ICalcolo {

	// METODI
	Vector getAD () throws Exception;
	/**
	 * Both methods return raw Vector results, so callers must know the element type.
	 */
	Vector getRegressione () throws Exception;
}
