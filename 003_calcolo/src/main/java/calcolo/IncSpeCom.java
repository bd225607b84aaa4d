/*
 * Computes, for study TG91U under both declaration models, five expense amounts as a percentage of
 * declared fees. The constructor registers formula1 for those keys and invokes it by reflection.
 * formula1 keeps the result in the inherited valoreCalcolato and reports sign, range and
 * computability through the inherited flags.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/**
 * Description:  Implementazione dell'algoritmo di calcolo.
 */
public class IncSpeCom extends Indice {

    // DICHIARAZIONI
	private Hashtable tabellaFormule = new Hashtable();

    // COSTRUTTORE
    public IncSpeCom(Calcolo c) {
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
        tabellaFormule.put("TG91U" + _740, "formula1");	// TG91U
        tabellaFormule.put("TG91U" + _750, "formula1");
    }

    // METODI PRIVATI (formule di calcolo)
    private void formula1() throws Exception {
        try {
            // For example, expenses totalling 48000 against fees of 160000 give 30. Fees of 0 lead
            // to Infinity or NaN, which is caught below and stored as 0 with both calcolabile and
            // coerente set.
            valoreCalcolato = (((
                CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione()) +
                CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione()) +
                CalcoliUtili.getCompensiTerziG(calcolo.getPosizione()) +
                CalcoliUtili.getConsumiG(calcolo.getPosizione()) +
                CalcoliUtili.getAltreSpeseG(calcolo.getPosizione())) * 100)/
                CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione()));
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
                throw new ArithmeticException();
            if (valoreCalcolato < 0)
                segno = 1;
            // min and max are not declared in this class; they are compared here with the
            // percentage value.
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
		return "Incidenza delle spese sui compensi";
	}
}
