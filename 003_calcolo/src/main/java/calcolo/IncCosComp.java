/*
 * Computes a cost-to-fees percentage for twelve study codes, all mapped to the single formula1
 * under both declaration models. The constructor builds the table, then invokes the mapped private
 * method by reflection, logging any failure of that lookup or call. formula1 stores its result in
 * the inherited valoreCalcolato and marks segno, coerente or calcolabile according to sign, range
 * and computability.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/**
 * Description:  Implementazione dell'algoritmo di calcolo.
 */
public class IncCosComp extends Indice {

    // DICHIARAZIONI
	private Hashtable tabellaFormule = new Hashtable();

    // COSTRUTTORE
    public IncCosComp(Calcolo c) {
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
        // Adding a study code needs both the _740 and the _750 key. A code registered under only
        // one of them makes the other model's lookup return null, and no formula runs.
        tabellaFormule.put("TK24U" + _740, "formula1");	// TK24U
        tabellaFormule.put("TK24U" + _750, "formula1");
        tabellaFormule.put("TK23U" + _740, "formula1");	// TK23U
        tabellaFormule.put("TK23U" + _750, "formula1");
        tabellaFormule.put("TK25U" + _740, "formula1");	// TK25U
        tabellaFormule.put("TK25U" + _750, "formula1");
        tabellaFormule.put("SG99U" + _740, "formula1");	// SG99U
        tabellaFormule.put("SG99U" + _750, "formula1");
        tabellaFormule.put("SK30U" + _740, "formula1");	// SK30U
        tabellaFormule.put("SK30U" + _750, "formula1");
        tabellaFormule.put("UK02U" + _740, "formula1");	// UK02U
        tabellaFormule.put("UK02U" + _750, "formula1");
        tabellaFormule.put("UK06U" + _740, "formula1");	// UK06U
        tabellaFormule.put("UK06U" + _750, "formula1");
        tabellaFormule.put("UK17U" + _740, "formula1");	// UK17U
        tabellaFormule.put("UK17U" + _750, "formula1");
        tabellaFormule.put("UK03U" + _740, "formula1");	// UK03U
        tabellaFormule.put("UK03U" + _750, "formula1");
        tabellaFormule.put("UK04U" + _740, "formula1");	// UK04U
        tabellaFormule.put("UK04U" + _750, "formula1");
        tabellaFormule.put("UK05U" + _740, "formula1");	// UK05U
        tabellaFormule.put("UK05U" + _750, "formula1");
        tabellaFormule.put("UK18U" + _740, "formula1");	// UK18U
        tabellaFormule.put("UK18U" + _750, "formula1");
    }

    // METODI PRIVATI (formule di calcolo)
    private void formula1() throws Exception {
        try {
            // Five expense amounts are summed, multiplied by 100 and divided by
            // getCompensiDichiaratiG: expenses totalling 30000 against 120000 give 25.
            valoreCalcolato = (((CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione()) +
                CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione()) +
                CalcoliUtili.getCompensiTerziG(calcolo.getPosizione()) +
                CalcoliUtili.getConsumiG(calcolo.getPosizione()) +
                CalcoliUtili.getAltreSpeseG(calcolo.getPosizione())) * 100)/
                CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione()));
            // In double arithmetic a zero divisor produces Infinity or NaN rather than an
            // exception, hence the explicit test.
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
                throw new ArithmeticException();
            if (valoreCalcolato < 0)
                segno = 1;
            // The range test is independent of the sign test, so a negative value below min sets
            // both segno and coerente.
            if (valoreCalcolato < min || valoreCalcolato > max)
                coerente = 1;
        }
        catch(ArithmeticException a) {
            // On failure the value falls back to 0 and is marked both not computable and not
            // coherent.
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }

	// GETTER
	public String getDescrizione() {
		return "Incidenza dei costi sui compensi";
	}
}
