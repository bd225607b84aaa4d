package modelSession;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import modelEntity.RigaPosizioneSet;

/*----------------------------------------------------------------------------------------------
--nome:AbstractFiltraListe
--scopo: base dei filtri delle liste: conserva le righe del file guida (RigaPosizioneSet)
--       e fornisce le voci di filtro con i codici attivita' presenti
----------------------------------------------------------------------------------------------*/
public abstract class AbstractFiltraListe {

	private Vector elementi;

	public AbstractFiltraListe(Vector elementi) {
		// The caller's Vector is kept, not copied, so later changes to it show in the filters.
		this.elementi = elementi;
	}

	/**
	 * Restituisce le voci di filtro: righe {descrizione, Vector dei codici o null}.
	 */
	public abstract Object[][] getListeScelta();

	/**
	 * Restituisce i codici attivita' distinti delle righe, in ordine.
	 */
	protected Vector getCodiciAttivita() {
		Vector codici = new Vector();
		for (int i = 0; i < elementi.size(); i++) {
			// Every element must be a RigaPosizioneSet, or the cast throws.
			String codice = ((RigaPosizioneSet) elementi.elementAt(i)).getCodiceAttivita();
			if (!codici.contains(codice)) {
				codici.addElement(codice);
			}
		}
		Collections.sort(codici);
		return codici;
	}

	/**
	 * Restituisce un nuovo Vector con gli interi (o i valori il cui testo e'
	 * un intero) in ordine crescente; il Vector passato non cambia.
	 */
	public static Vector ordinaInteri(Vector v) {
		Vector ordinato = new Vector(v);
		Collections.sort(ordinato, new Comparator() {
			public int compare(Object a, Object b) {
				// Each value's text must parse as an int; "10", "9", "2" sort as 2, 9, 10, not in
				// text order.
				return Integer.compare(Integer.parseInt(a.toString()), Integer.parseInt(b.toString()));
			}
		});
		return ordinato;
	}
}
