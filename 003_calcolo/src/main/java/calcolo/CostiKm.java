/*
 * Computes an index as D01401 times 100 over D01001, chosen by reflection as formula1 for study
 * TG72A with the _740 or _750 suffix. A negative, out-of-range or non-computable result is flagged
 * in the inherited fields.
 */
package calcolo;

import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class CostiKm extends Indice {

    private Hashtable tabellaFormule = new Hashtable();

    public CostiKm(Calcolo calcoloOrigin) {
        super(calcoloOrigin);
        caricaTabellaFormule();
        try {
            Class cl = Class.forName(getClass().toString().substring(
                    "class".length() + 1));
            String nomeMetodo = (
                    String) tabellaFormule.get(calcoloOrigin.getCodiceStudio()
                                               + this.modelloDichiarazione);
            Method formula = cl.getDeclaredMethod(nomeMetodo);
            formula.invoke(this);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
    }

    private void caricaTabellaFormule() {
        tabellaFormule.put("TG72A" + _740, "formula1");
        tabellaFormule.put("TG72A" + _750, "formula1");
    }

    private void formula1() throws Exception {
        try {
            // Multiplying before dividing gives a percentage figure, so 500 and 10000 give 5; a
            // D01001 of 0 yields Infinity or NaN, handled below as not computable.
            valoreCalcolato = getDoubleValue("D01401") * 100 /
                              getDoubleValue("D01001");
            if (Double.isNaN(valoreCalcolato) ||
                Double.isInfinite(valoreCalcolato))
                throw new
                        ArithmeticException();
            // segno and coerente are only ever set to 1 here, never cleared, so any value they
            // held before this call is kept.
            if (valoreCalcolato < 0)
                segno = 1;
            if (valoreCalcolato < min || valoreCalcolato >
                max)
                coerente = 1;
        } catch (ArithmeticException e) {
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }

    public String getDescrizione() {
        return "Costo carburante per chilometri percorsi";
    }
}
