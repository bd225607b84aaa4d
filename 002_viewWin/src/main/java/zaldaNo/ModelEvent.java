package zaldaNo;

import java.util.EventObject;

/**
 * Evento di cambiamento di valore di un {@code AlvirexModel}; la sorgente e' il modello.
 */
public class ModelEvent extends EventObject {

	/** @param sorgente modello il cui valore e' cambiato. */
	public ModelEvent(Object sorgente) {
		// EventObject throws IllegalArgumentException on a null source.
		super(sorgente);
	}
}
