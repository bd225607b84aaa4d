/*
 * Computes a cost-to-revenue ratio whose formula depends on the study code. The constructor first
 * runs the superclass setup, then registers which private formula method serves each study code
 * under both declaration models, and dispatches to the matching one by reflection. Each formula
 * writes valoreCalcolato and raises the inherited segno, coerente and calcolabile flags, and all
 * of them apply the same checks. A NaN or infinite result becomes 0 with calcolabile and coerente
 * set, a negative one sets segno, and one outside min..max sets coerente.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/**
 * Description:  Implementazione dell'algoritmo di calcolo.
 */
public class InCosRic extends Indice {

    // DICHIARAZIONI
	private Hashtable tabellaFormule = new Hashtable();

    // COSTRUTTORE
    public InCosRic(Calcolo c) {
        super(c);
        caricaTabellaFormule();
        // getClass().toString() yields "class calcolo.InCosRic", so substring(6) drops the "class
        // " prefix to get a name Class.forName accepts. If the study code is not registered, get
        // returns null and getDeclaredMethod throws NullPointerException. The catch only logs it,
        // so no formula touches the inherited fields.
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
    	// Keys are the study code concatenated with _740 or _750. Each code is listed under both
    	// keys, so the chosen formula does not vary between the two models, and several codes
    	// share formula2 or formula8.
    	tabellaFormule.put("TG31U" + _740, "formula2");	// TG31U
        tabellaFormule.put("TG31U" + _750, "formula2");
        tabellaFormule.put("TG34U" + _740, "formula3");	// TG34U
        tabellaFormule.put("TG34U" + _750, "formula3");
        tabellaFormule.put("SG96U" + _740, "formula2");	// SG96U
        tabellaFormule.put("SG96U" + _750, "formula2");
        tabellaFormule.put("TG75U" + _740, "formula4");	// TG75U
        tabellaFormule.put("TG75U" + _750, "formula4");
        tabellaFormule.put("TG33U" + _740, "formula2");	// TG33U
        tabellaFormule.put("TG33U" + _750, "formula2");
        tabellaFormule.put("TG72B" + _740, "formula6");	// TG72B
        tabellaFormule.put("TG72B" + _750, "formula6");
        tabellaFormule.put("TG46U" + _740, "formula2");	// TG46U
        tabellaFormule.put("TG46U" + _750, "formula2");
        tabellaFormule.put("TG60U" + _740, "formula2");	// TG60U
        tabellaFormule.put("TG60U" + _750, "formula2");
        tabellaFormule.put("TG76U" + _740, "formula7");	// TG76U
        tabellaFormule.put("TG76U" + _750, "formula7");
        tabellaFormule.put("TG73B" + _740, "formula8");	// TG73B
        tabellaFormule.put("TG73B" + _750, "formula8");
        tabellaFormule.put("SG98U" + _740, "formula8");	// SG98U
        tabellaFormule.put("SG98U" + _750, "formula8");
        tabellaFormule.put("TG89U" + _740, "formula8");	// TG89U
        tabellaFormule.put("TG89U" + _750, "formula8");
        tabellaFormule.put("TG85U" + _740, "formula7");	// TG85U
        tabellaFormule.put("TG85U" + _750, "formula7");
        tabellaFormule.put("TG77U" + _740, "formula8");	// TG77U
        tabellaFormule.put("TG77U" + _750, "formula8");
        tabellaFormule.put("SG99U" + _740, "formula8");	// SG99U
        tabellaFormule.put("SG99U" + _750, "formula8");
        tabellaFormule.put("TG78U" + _740, "formula8");	// TG78U
        tabellaFormule.put("TG78U" + _750, "formula8");
        tabellaFormule.put("TG48U" + _740, "formula7");	// TG48U
        tabellaFormule.put("TG48U" + _750, "formula7");
        tabellaFormule.put("TG54U" + _740, "formula8");	// TG54U
        tabellaFormule.put("TG54U" + _750, "formula8");
        tabellaFormule.put("TG91U" + _740, "formula9"); // TG91U
        tabellaFormule.put("TG91U" + _750, "formula9");

    }

    // METODI PRIVATI (formule di calcolo)
    private void formula1() throws Exception {
        try {
            // The getCvProse amount as a percentage of revenue: 30000 against 120000 gives 25.
            valoreCalcolato = ((CalcoliUtili.getCvProse(calcolo.getPosizione()) * 100)
                / CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito));
            // Double division by zero does not throw. It yields Infinity for a nonzero numerator
            // or NaN for 0/0, so this check turns a zero revenue into the ArithmeticException
            // handled below.
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
                throw new ArithmeticException();
            // A negative ratio is flagged through segno but can still pass the range test below.
            // The flags here are only ever set to 1, never cleared.
            if (valoreCalcolato < 0)
                segno = 1;
            if (valoreCalcolato < min || valoreCalcolato > max)
                coerente = 1;
        }
        catch(ArithmeticException a) {
            // In the uncomputable case the value is reset to 0 so no Infinity or NaN leaks out,
            // and the result counts both as not computable and as not coherent.
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }

    private void formula2() throws Exception {
        try {
            // getCvProdCond plus getSpeseAcquistiServizi, times 100, over revenue: (40000 + 10000)
            // * 100 / 200000 gives 25.
            valoreCalcolato = (((CalcoliUtili.getCvProdCond(calcolo.getPosizione())
                + CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())) * 100)
                / CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito));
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

    private void formula3() throws Exception {
        try {
            // Uses the same sum as formula2 but without the factor 100, so the result is a plain
            // ratio. The same inputs give 0.25 rather than 25, and min and max are compared on
            // that scale.
            valoreCalcolato = ((CalcoliUtili.getCvProdCond(calcolo.getPosizione())
                + CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())) /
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

    private void formula4() throws Exception {
        try {
            // A non-positive getRicaviEdilizia is rejected before dividing. A negative divisor
            // would otherwise give a finite result that the NaN/Infinity test lets through.
            if (CalcoliUtili.getRicaviEdilizia(calcolo.getPosizione(), calcolo.tipoReddito) <= 0)
                throw new ArithmeticException();
            // getCvProd plus getEsistenzeUltraArt93 minus getRimanenzeUltraArt93, divided by
            // getRicaviEdilizia, again with no factor 100: (80000 + 5000 - 15000) / 140000 gives
            // 0.5.
            valoreCalcolato = ((CalcoliUtili.getCvProd(calcolo.getPosizione())
                + CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione())
                - CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione())) /
                CalcoliUtili.getRicaviEdilizia(calcolo.getPosizione(), calcolo.tipoReddito));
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

    private void formula6() throws Exception {
        try {
            // Same numerator as formula2, but the divisor is getRicaviArt85ab plus the declared
            // field D01401. If that sum is 0, the NaN/Infinity check below treats the result as
            // uncomputable.
            valoreCalcolato = (((CalcoliUtili.getCvProdCond(calcolo.getPosizione())
                + CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())) * 100)
                / (CalcoliUtili.getRicaviArt85ab(calcolo.getPosizione()) + getDoubleValue("D01401")));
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

    private void formula7() throws Exception {
        try {
            // Revenue is read once into a local, and the result is getCvProd as a percentage of
            // it: 60000 over 150000 gives 40.
            double ricavi = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito);
            valoreCalcolato = ((
                CalcoliUtili.getCvProd(calcolo.getPosizione())) * 100) / ricavi;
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

    private void formula8() throws Exception {
        try {
            // Extends the formula2 numerator with getAltriCostiServizi: (40000 + 10000 + 10000) *
            // 100 / 200000 gives 30.
            valoreCalcolato = (((CalcoliUtili.getCvProdCond(calcolo.getPosizione())
                + CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())
                + CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())) * 100) /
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

    private void formula9() throws Exception {
        try {
            // Math.max clamps the getCvProd plus existing minus closing term at 0 before the other
            // six cost amounts are added, so a large closing amount cannot make that term
            // negative. For example, 20000 + 0 - 30000 becomes 0. With the other six summing to
            // 42000 and a divisor of 100000 + (20000 - 15000) = 105000, the result is 40.
            valoreCalcolato = ((( // somma costi
                java.lang.Math.max(0, (
                    CalcoliUtili.getCvProd(calcolo.getPosizione()) +
                    // + ultra Art93
                    CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione()) -
                    // rimanenze finali
                    CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione()))) +
                // servizi
                CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) +
                // altri servizi
                CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) +
                // beni terzi
                CalcoliUtili.getCostoGodBeniTer(calcolo.getPosizione()) +
                // lavoro
                CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione()) +
                // oneri diversi
                CalcoliUtili.getOneriDiversi(calcolo.getPosizione()) +
                // componenti negativi
                CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione())) * 100) / (
                // ricavi
                CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) +
                // aggi
                (CalcoliUtili.getRicaviAggi(calcolo.getPosizione()) -
                CalcoliUtili.getCvAggi(calcolo.getPosizione()))));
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
		return "Incidenza dei costi sui ricavi";
	}
}
