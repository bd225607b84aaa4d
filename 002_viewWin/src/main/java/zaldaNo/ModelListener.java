package zaldaNo;

import java.util.EventListener;

/**
 * Ascoltatore dei cambiamenti di valore di un {@code AlvirexModel}.
 */
public interface ModelListener extends EventListener {

	/** Chiamato quando il valore del modello sorgente e' cambiato. */
	void modelChanged(ModelEvent e);
}
