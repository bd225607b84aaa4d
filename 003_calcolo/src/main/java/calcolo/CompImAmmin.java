/*
 * Computes one index as the sum of D01701, D01702, D02501 and D02502 over the sum of D01101,
 * D01102, D01901 and D01902. The constructor finds the formula method by name in tabellaFormule,
 * keyed on study code plus declaration model, and runs it by reflection.
 */
package calcolo;

import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class CompImAmmin extends Indice {

    private Hashtable tabellaFormule = new Hashtable();

    public CompImAmmin(Calcolo calcoloOrigin) {
        super(calcoloOrigin);
        caricaTabellaFormule();
        try {
            // getClass().toString() yields "class calcolo.CompImAmmin", so cutting off "class "
            // leaves the name Class.forName needs.
            Class cl = Class.forName(getClass().toString().substring(
                    "class".length() + 1));
            String nomeMetodo = (
                    String) tabellaFormule.get(calcoloOrigin.getCodiceStudio()
                                               +
                                               this.modelloDichiarazione);
            // A key missing from the table gives a null name, so getDeclaredMethod throws and the
            // exception is only logged.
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
            valoreCalcolato = (getDoubleValue("D01701") +
                               getDoubleValue("D01702") +
                               getDoubleValue("D02501") +
                               getDoubleValue("D02502")) /
                              (getDoubleValue("D01101") +
                               getDoubleValue("D01102") +
                               getDoubleValue("D01901") +
                               getDoubleValue("D01902"));
            // Double division by zero yields NaN or Infinity instead of throwing, so both are
            // turned into ArithmeticException; all eight fields at 0 give NaN, stored as 0 and
            // marked not computable and incoherent.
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
        return "Compenso medio per unita immobiliare amministrata";
    }
}
