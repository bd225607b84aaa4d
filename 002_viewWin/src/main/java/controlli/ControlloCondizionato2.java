/*
 * Runs the same conditional check as its parent but reports as controlled fields only those of the
 * consequence control.
 */
package controlli;

import zaldaNo.NonCoerenzaException;

import java.util.Hashtable;

public class ControlloCondizionato2 extends ControlloCondizionato {

    ControlloCondizionato2(
        String regola, Hashtable listaModelli, String quadro)
        throws NonCoerenzaException {
        super(regola, listaModelli, quadro);
    }

    public String[] getCampiControllati() {
        return gc_Then.getCampiControllati();
    }
}
