package common;

import java.util.Enumeration;
import java.util.Vector;

/**
 * La classe 'StackLIFO' e' una pila di elementi letta come Enumeration:
 * gli elementi escono dall'ultimo inserito al primo. Dopo la lettura,
 * restore() riporta la lettura all'inizio, cosi' la pila si puo' leggere
 * di nuovo.
 */
public class StackLIFO implements Enumeration {

	private Vector elementi = new Vector();
	/**
	 * Number of elements still to read; the next one is at posizione - 1.
	 */
	private int posizione = 0;

	/**
	 * Aggiunge un elemento in cima alla pila e riporta la lettura all'inizio.
	 */
	public void push(Object elemento) {
		elementi.addElement(elemento);
		// A push during reading restarts the reading from the new top.
		restore();
	}

	public boolean hasMoreElements() {
		return posizione > 0;
	}

	public Object nextElement() {
		posizione--;
		return elementi.elementAt(posizione);
	}

	/**
	 * Riporta la lettura all'inizio (in cima alla pila).
	 */
	public void restore() {
		posizione = elementi.size();
	}
}
