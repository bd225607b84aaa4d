/*
 * Computes one index value for study TG60U. The constructor fills a table from key to method name,
 * then looks up the entry for the study code plus the declaration model and invokes that private
 * method by reflection. formula1 writes the inherited result and flag fields. Any failure of the
 * lookup or the reflective call is only logged.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/**
 * Description:  Implementazione dell'algoritmo di calcolo.
 */
public class GiorTeo extends Indice {

    // DICHIARAZIONI
	private Hashtable tabellaFormule = new Hashtable();

    // COSTRUTTORE
    public GiorTeo(Calcolo c) {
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
    	tabellaFormule.put("TG60U" + _740, "formula1");
    	tabellaFormule.put("TG60U" + _750, "formula1");
    }

    // METODI PRIVATI (formule di calcolo)
    private void formula1() throws Exception {
        try {
            // Revenue times the sum of three declared fields, taken as a percentage, then divided
            // by calcolaGiorTeo_TG60U(). For example, revenue 200000 and fields summing to 50 give
            // 100000, and a divisor of 250 then gives 400.
            valoreCalcolato =
                CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) *
                (getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00401")) / 100.0 /
                calcolaGiorTeo_TG60U();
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
		return "Giornate teoriche di pieno utilizzo delle strutture di base";
	}
}
