/*
 * The index value, in formula3, is getCvProse divided by revenue as a plain ratio, without the
 * factor 100. The constructor dispatches by reflection to the private method named in
 * tabellaFormule for the study code plus the declaration model, and logs any failure.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/**
 * Description:  Implementazione dell'algoritmo di calcolo.
 */
public class IncRic extends Indice {

    // DICHIARAZIONI
	private Hashtable tabellaFormule = new Hashtable();

    // COSTRUTTORE
    public IncRic(Calcolo c) {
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

    // METODI PRIVATI (formule di calcolo)
    private void formula3() throws Exception {
        try {
            // For example, 30000 over 120000 gives 0.25. Zero revenue gives Infinity or NaN, which
            // the next check catches and stores as 0 with calcolabile and coerente set to 1.
            valoreCalcolato = (
                CalcoliUtili.getCvProse(calcolo.getPosizione()) /
                CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito));
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
                throw new ArithmeticException();
            if (valoreCalcolato < 0)
                segno = 1;
            if (valoreCalcolato < min || valoreCalcolato > max)
                coerente = 1;
        }
        catch(ArithmeticException a) {
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }

	// GETTER
	public String getDescrizione() {
		return "Incidenza sui ricavi";
	}
}
