package zaldaNo;

/**
 * Eccezione sollevata quando un dato o un controllo non e' coerente.
 */
public class NonCoerenzaException extends Exception {

	/** @param messaggio descrizione dell'incoerenza. */
	public NonCoerenzaException(String messaggio) {
		// The description is returned by getMessage.
		super(messaggio);
	}
}
