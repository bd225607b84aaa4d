package zaldaNo;

/**
 * Eccezione sollevata quando il valore di un campo non e' formalmente corretto.
 */
public class ControlloFormaleException extends Exception {

	/** @param messaggio descrizione dell'errore. */
	public ControlloFormaleException(String messaggio) {
		// The message is kept as the detail returned by getMessage.
		super(messaggio);
	}
}
