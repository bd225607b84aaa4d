/*
 * Computes, for study TG90U, the ratio of two declared fields, D07901 over D07801, with no
 * scaling. The constructor maps both declaration-model keys to formula1 and calls it by
 * reflection, logging any failure of the lookup or the call.
 */
package calcolo;

import common.MetodiUtili;

import java.util.Hashtable;

/**
 * Description:  Implementazione dell'algoritmo di calcolo.
 */
public class KgPescato extends Indice {

    // DICHIARAZIONI
	private Hashtable tabellaFormule = new Hashtable();

    // COSTRUTTORE
    public KgPescato(Calcolo c) {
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
        tabellaFormule.put("TG90U" + _740, "formula1");	// TG90U
        tabellaFormule.put("TG90U" + _750, "formula1");
    }

    // METODI PRIVATI (formule di calcolo)
    private void formula1() throws Exception {
        try {
            // For example, 12000 over 200 gives 60. A D07801 of 0 makes the result Infinity or
            // NaN, which the next check converts into the value 0 with calcolabile and coerente
            // set.
            valoreCalcolato = getDoubleValue("D07901") / getDoubleValue("D07801");
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
                throw new ArithmeticException();
            if (valoreCalcolato < 0)
                segno = 1;
            // The range flag is set independently of the sign flag above.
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
		return "Chilogrammi di pescato per giorni di pesca";
	}
}
