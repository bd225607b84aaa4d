/*
 * Computes an index as D02901 over D02601, with formula2 chosen by reflection from study code plus
 * declaration model. It sets segno for a negative result and coerente when the result falls
 * outside the inherited min and max.
 */
package calcolo;

import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class CompImGest extends Indice {

    private Hashtable tabellaFormule = new Hashtable();

    public CompImGest(Calcolo calcoloOrigin) {
        super(calcoloOrigin);
        caricaTabellaFormule();
        try {
            Class cl = Class.forName(getClass().toString().substring("class".length() + 1));
            String nomeMetodo = (String) tabellaFormule.get(calcoloOrigin.getCodiceStudio() + this.modelloDichiarazione);
            Method formula = cl.getDeclaredMethod(nomeMetodo);
            formula.invoke(this);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
    }

    private void caricaTabellaFormule() {
        tabellaFormule.put("TK16U" + _740, "formula2");
        tabellaFormule.put("TK16U" + _750, "formula2");
    }

    private void formula2() throws Exception {
        try {
            // 30000 over 20 gives 1500; a D02601 of 0 gives Infinity or NaN, which the check below
            // turns into value 0 with calcolabile and coerente set to 1.
            valoreCalcolato = getDoubleValue("D02901") /
                              getDoubleValue("D02601");
            if (Double.isNaN(valoreCalcolato) ||
                Double.isInfinite(valoreCalcolato))
                throw new
                        ArithmeticException();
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
        return "Compenso Medio per unita immobiliare gestita";
    }
}
