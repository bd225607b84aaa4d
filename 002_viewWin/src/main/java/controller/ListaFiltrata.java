package controller;

import common.StackLIFO;

import java.util.Enumeration;
import java.util.Vector;

/**
 * La classe astratta 'ListaFiltrata' conserva gli elementi di una
 * Enumeration e li restituisce filtrati: un elemento e' preso quando
 * prendi(Object) restituisce vero. Il filtro si applica a ogni chiamata
 * di elementi(), cosi' le sottoclassi possono cambiarlo.
 */
public abstract class ListaFiltrata {

	private Vector lista = new Vector();

	/**
	 * The elements are read once here; the Enumeration passed in is left consumed.
	 */
	public ListaFiltrata(Enumeration elementi) {
		while (elementi.hasMoreElements()) {
			lista.addElement(elementi.nextElement());
		}
	}

	/**
	 * Restituisce vero se l'oggetto va preso nella lista filtrata.
	 */
	public abstract boolean prendi(Object oggetto);

	/**
	 * Restituisce una StackLIFO con gli elementi che soddisfano il filtro.
	 */
	public Enumeration elementi() {
		StackLIFO filtrati = new StackLIFO();
		for (int i = 0; i < lista.size(); i++) {
			Object elemento = lista.elementAt(i);
			if (prendi(elemento)) {
				filtrati.push(elemento);
			}
		}
		// StackLIFO returns the last match first: from a, b, c all taken, reading gives c, b, a.
		return filtrati;
	}
}
