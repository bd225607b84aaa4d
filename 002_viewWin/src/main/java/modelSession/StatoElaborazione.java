package modelSession;

/**
 * La classe 'StatoElaborazione' contiene lo stato di avanzamento di una
 * elaborazione (acquisizione di una fornitura), condiviso tra il thread che
 * lavora e la finestra che ne mostra l'avanzamento.
 * Stati: 1 verifica, 5 elaborazione, 2 conclusa, 4 errore/interrotta.
 */
public class StatoElaborazione {

	/**
	 * Volatile so the window thread sees the worker's writes without locking; the fields are not
	 * updated together.
	 */
	private volatile int stato;
	private volatile int totaleElab = 0;
	private volatile long elaborazioniEffettuate = 0L;

	public StatoElaborazione(int stato) {
		this.stato = stato;
	}

	public int getStato() {
		return stato;
	}

	public void setStato(int stato) {
		this.stato = stato;
	}

	public void setTotaleElab(int totaleElab) {
		this.totaleElab = totaleElab;
	}

	public void setElaborazioniEffettuate(long elaborazioniEffettuate) {
		this.elaborazioniEffettuate = elaborazioniEffettuate;
	}

	/**
	 * Restituisce la percentuale di avanzamento (elaborazioni effettuate
	 * rispetto al totale).
	 */
	public double getPercAvanzamento() {
		// Double division: 30 of 120 gives 25.0; with totaleElab still 0 the result is NaN or
		// Infinity, not an exception.
		return elaborazioniEffettuate * 100.0 / totaleElab;
	}
}
