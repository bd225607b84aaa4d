package zaldaNo;

/**
 * Interfaccia comune a tutti i modelli dei campi di una posizione.<br>
 * 
 * Ogni campo ha un codice univoco, una descrizione, un valore (mai null: il valore vuoto vale
 * come valore di default), un valore formattato a lunghezza fissa e un valore per la stampa.
 * I {@code ModelListener} registrati vengono avvisati quando il valore cambia.
 */
public interface AlvirexModel {

	/**
	 * Aggiunge un ascoltatore del modello.
	 * 
	 * @param l          ascoltatore da aggiungere.
	 * @param notificaOra se true l'ascoltatore viene avvisato subito.
	 */
	void addModelListener(ModelListener l, boolean notificaOra);

	/** Rimuove un ascoltatore del modello. */
	void removeModelListener(ModelListener l);

	/** Codice univoco identificativo del campo. */
	String getCode();

	/** Descrizione del campo usata nei messaggi. */
	String getDescription();

	/** Valore del campo. */
	String getValue();

	/** Valore del campo formattato alla sua lunghezza. */
	String getFormattedValue();

	/** Valore del campo per la stampa. */
	String getPrintValue();

	/**
	 * Imposta il valore del campo.
	 * 
	 * @throws ControlloFormaleException se il valore non e' formalmente corretto.
	 */
	void setValue(String valore) throws ControlloFormaleException;

	/** Riporta il campo al valore di default. */
	void setDefaultValue();

	/** Indica se il campo ha il valore di default. */
	boolean isDefaultValue();

	/** Indica se il campo e' solamente scrivibile. */
	boolean isOnlyWrite();

	/** Imposta il flag del "solamente scrivibile". */
	void setOnlyWrite(boolean onlyWrite);

	/** Lunghezza del campo. */
	int length();
}
