/*
 * Computes, for study SG57U under either declaration model, calcolaAbbattimentoF12 as a percentage
 * of revenue. The constructor maps the study key to formula1 and calls it by reflection. Failures
 * of the lookup or the call are only logged, while arithmetic failures are handled inside
 * formula1.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/**
 * Description:  Implementazione dell'algoritmo di calcolo.
 */
public class InLavRic extends Indice {

    // DICHIARAZIONI
	private Hashtable tabellaFormule = new Hashtable();

    // COSTRUTTORE
    public InLavRic(Calcolo c) {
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
    	tabellaFormule.put("SG57U" + _740, "formula1");
    	tabellaFormule.put("SG57U" + _750, "formula1");
    }

    // METODI PRIVATI (formule di calcolo)
    private void formula1() throws Exception {
        try {
            // For example, 45000 against revenue of 180000 gives 25. Zero revenue gives Infinity
            // or NaN, which the next check turns into the value 0 with calcolabile and coerente
            // set.
            valoreCalcolato = ((CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione()) * 100)/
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
		return "Incidenza del costo del lavoro sui ricavi";
	}
}
