package common.fsm;

/**
 * Enumeratore degli stati delle macchina a stati finiti
 */
public enum StatoMotoreCalcolo {
	/**
	 * Order matters only if callers compare states with compareTo; log() treats each value
	 * separately.
	 */
	INIZIALIZZAZIONE_MOTORE, CALCOLO, RICALCOLO_NE, SIMULAZIONE_RICAVI;
}
