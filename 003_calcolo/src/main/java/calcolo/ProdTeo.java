/*
 * Represents the annual theoretical productivity per worker index. The constructor fills
 * tabellaFormule, looks up a method name by study code plus declaration model, invokes that method
 * reflectively and logs any failure.
 */
package calcolo;

import common.MetodiUtili;

import java.util.Hashtable;

public class ProdTeo extends Indice{
	private Hashtable tabellaFormule = new Hashtable();

	public ProdTeo(Calcolo calcolo) {
		super(calcolo);
		caricaTabellaFormule();
		// invoca per riflessione la formula associata a codice studio e modello
		try {
			Class.forName(this.getClass().toString().substring(6)).getDeclaredMethod((String)tabellaFormule.get(calcolo.getCodiceStudio() + this.modelloDichiarazione)).invoke(this);
		} catch (Exception exx) { MetodiUtili.logEccezioni(exx); }
	}

	private void caricaTabellaFormule() {
	}

	@Override
	public String getDescrizione() {
		return "Produttivita' Teorica Annuale per Addetto";
	}
}
