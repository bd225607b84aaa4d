/*
 * Holds an index whose formula method the constructor looks up by name in tabellaFormule, keyed on
 * study code plus declaration model, and runs by reflection.
 */
package calcolo;

import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class CompMedLav extends Indice {

    private Hashtable tabellaFormule = new Hashtable();

    public CompMedLav(Calcolo calcoloOrigin) {
        super(calcoloOrigin);
        caricaTabellaFormule();
        try {
            Class cl = Class.forName(getClass().toString().substring(
                    "class".length() + 1));
            String nomeMetodo = (
                    String) tabellaFormule.get(calcoloOrigin.getCodiceStudio()
                                               + this.modelloDichiarazione);
            Method formula = cl.getDeclaredMethod(nomeMetodo);
            // A key with no entry gives a null name, so getDeclaredMethod throws and the exception
            // is only logged.
            formula.invoke(this);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
    }

    private void caricaTabellaFormule() {
    }

    public String getDescrizione() {
        return "Compenso Medio per postazione lavoro";
    }
}
