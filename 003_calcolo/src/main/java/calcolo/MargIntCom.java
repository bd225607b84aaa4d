/*
 * The constructor runs the superclass setup, fills tabellaFormule and dispatches by reflection to
 * the private method named there for the study code plus the declaration model, logging any
 * failure. getDescrizione returns a fixed label.
 */
package calcolo;

import common.MetodiUtili;

import java.util.Hashtable;

/**
 * Description:  Implementazione dell'algoritmo di calcolo.
 */
public class MargIntCom extends Indice {

    // DICHIARAZIONI
	private Hashtable tabellaFormule = new Hashtable();

    // COSTRUTTORE
    public MargIntCom(Calcolo c) {
        super(c);
        caricaTabellaFormule();
        try {
            // invoca il metodo appropriato
            Class.forName(this.getClass().toString().substring(6))
            			.getDeclaredMethod((String)tabellaFormule.get(c.getCodiceStudio() + modelloDichiarazione)).invoke(this);
         }
        catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
    }

    // CARICA TABELLA FORMULE
    private void caricaTabellaFormule () {
    }

	// GETTER
	public String getDescrizione() {
		return "Margine di intermediazione commerciale (in %)";
	}
}
