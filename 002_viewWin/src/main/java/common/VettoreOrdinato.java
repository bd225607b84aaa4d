package common;

import java.util.Enumeration;
import java.util.Vector;

/****************************************************************
 * Classe che genera un Vettore sempre ordinato secondo il criterio
 * definito dalla funzione astratta "inOrdine", che le sottoclassi
 * devono implementare.
 * Note: Permette inserimenti di elementi duplicati o meno a
 * seconda se il sistema è stato caricato con "ripetizioni"=true o
 * false(default).
 ****************************************************************/
public abstract class VettoreOrdinato {

	// Ridefinisco le costanti per i vari utilizzi
	static final boolean RIPETIZIONI_SI = true;
	static final boolean RIPETIZIONI_NO = false;

	// definizione della struttura che ospiterà il vettore ordinato
	// questo permette di avere un accesso mediato dalle varie funzioni
	// in caso di cambiamento di tipo di vettore non c'è da fare altro
	// che cambiare qui il tipo di vettore utilizzato.
	private Vector vettoreOrdinato;

	// Parametro che se true permette i doppioni, se false
	// il doppione non viene inserito
	public boolean ripetizioni = RIPETIZIONI_NO;

	/**
	 * Keeps its elements sorted by inOrdine. Only addElement inserts, so other mutators, such as
	 * setSize padding with nulls, can break the order.
	 */
	public VettoreOrdinato() {
		// l'inizializzazione viene delegata al "costruttore" del vettore
		vettoreOrdinato = new Vector();
	}

	public VettoreOrdinato(int initialCapacity) {
		// semplice inizializzazione
		vettoreOrdinato = new Vector(initialCapacity);
	}

	public VettoreOrdinato(int initialCapacity, int capacityIncrement) {
		// semplice inizializzazione
		vettoreOrdinato = new Vector(initialCapacity, capacityIncrement);
	}

	// Funzione che verifica e distribuisce opportunamente nel vettore in base
	// ai criteri inseriti
	public final synchronized boolean addElement(Object obj) {
		// Binary search for the insertion point. The loop always ends in one of the three break
		// branches.
		int sx, dx, mdx;
		boolean stato;
		int size;

		stato = false;
		size = vettoreOrdinato.size();

		if (size == 0) {
			// nessun elemento nel sistema
			vettoreOrdinato.addElement(obj);
			stato = true;
		} else {
			dx = size - 1;
			sx = 0;
			do {
				mdx = (dx + sx) / 2;
				// If nuovo belongs after the middle element, the search continues right.
				// Duplicates are found only when inOrdine returns true for equal elements.
				// Otherwise the left branch inserts the copy before them.
				if (inOrdine(elementAt(mdx), obj)) {
					// maggiore del centrale
					if (elementAt(mdx).equals(obj)) {
						// puntatori della lista == indica che c'è un doppione
						if (ripetizioni == RIPETIZIONI_SI) {
							// questo permette i doppioni
							vettoreOrdinato.insertElementAt(obj, mdx + 1);
							stato = true;
							// esco
							break;
						} else {
							// non permette i duplicati
							stato = false;
							break;
						}
					} else if (mdx == dx) {
						/* quindi a questo punto è da inserire dopo mdx */
						vettoreOrdinato.insertElementAt(obj, mdx + 1);
						// The right end has been reached, so the element goes just after it.
						stato = true;
						// esco
						break;
					} else {
						sx = mdx + 1;
					}
				} else {
					// minore o uguale del centrale
					if (mdx == sx) {
						// The left end has been reached, so the element goes before it. Example:
						// with 10,20,30, adding 25 probes 20 and then 30, and inserts 25 at
						// position 2.
						vettoreOrdinato.insertElementAt(obj, mdx);
						stato = true;
						// esco
						break;
					} else {
						dx = mdx - 1;
					}
				}
			}
			while (true);
		}
		// False only when a duplicate was rejected.
		return stato;
	}

	public final int capacity() {
		return vettoreOrdinato.capacity();
	}

	// Copia il vettore
	public synchronized Object clone() {
		// Returns a copy of the inner Vector, not a VettoreOrdinato.
		return vettoreOrdinato.clone();
	}

	public final boolean contains(Object elem) {
		return vettoreOrdinato.contains(elem);
	}

	final public synchronized void copyInto(Object[] anArray) {
		vettoreOrdinato.copyInto(anArray);
	}

	final public synchronized Object elementAt(int index) {
		return vettoreOrdinato.elementAt(index);
	}

	final public synchronized Enumeration elements() {
		return vettoreOrdinato.elements();
	}

	final public synchronized void ensureCapacity(int minCapacity) {
		vettoreOrdinato.ensureCapacity(minCapacity);
	}

	final public synchronized Object firstElement() {
		return vettoreOrdinato.firstElement();
	}

	final public int indexOf(Object elem) {
		return vettoreOrdinato.indexOf(elem);
	}

	final public synchronized int indexOf(Object elem,
		int index) {
		return vettoreOrdinato.indexOf(elem, index);
	}

	// true se nuovo va posto dopo curr nell'ordinamento
	public abstract boolean inOrdine(Object curr, Object nuovo);

	public final boolean isEmpty() {
		return vettoreOrdinato.isEmpty();
	}

	final public synchronized Object lastElement() {
		return vettoreOrdinato.lastElement();
	}

	final public int lastIndexOf(Object elem) {
		return vettoreOrdinato.lastIndexOf(elem);
	}

	final public synchronized int lastIndexOf(Object elem,
		int index) {
		return vettoreOrdinato.lastIndexOf(elem, index);
	}

	final public synchronized void removeAllElements() {
		vettoreOrdinato.removeAllElements();
	}

	final public synchronized boolean removeElement(Object obj) {
		return vettoreOrdinato.removeElement(obj);
	}

	final public synchronized void removeElementAt(int index) {
		vettoreOrdinato.removeElementAt(index);
	}

	final public synchronized void setSize(int newSize) {
		vettoreOrdinato.setSize(newSize);
	}

	final public int size() {
		return vettoreOrdinato.size();
	}

	final synchronized public String toString() {
		return vettoreOrdinato.toString();
	}

	public final synchronized void trimToSize() {
		vettoreOrdinato.trimToSize();
	}
}
