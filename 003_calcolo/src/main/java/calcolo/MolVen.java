/*
 * Computes the operating margin on sales as a percentage for one position, choosing one of several
 * formulas from the study code and declaration model. The constructor fills a table from key to
 * method name, looks up that no-argument method and invokes it on this instance by reflection.
 * Each formula subtracts costs and the F12 reduction from a revenue or value-added amount,
 * multiplies by 100 and divides by a revenue amount. It then sets segno for negative results and
 * coerente when the result falls outside min to max. When the quotient is not finite, it resets
 * the value to 0 and sets calcolabile and coerente. All results land in fields inherited from
 * Indice.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/**
 * Indicatore che calcola il Margine operativo lordo sulle vendite
 *
 * @see Indice
 */

public class MolVen extends Indice {

    /**
     * Maps the study code joined to a declaration model value to the name of a no-argument formula
     * method of this class. The _740 suffix in those names does not limit a method to one model,
     * since both keys point to it.
     */
    private Hashtable tabellaFormule = new Hashtable();
    // -- Costruttore
    public MolVen(Calcolo c) {
        // Field initializers of this class run only after this returns, so the table cannot be
        // filled before this line; min and max, read by every formula, must be set by the time it
        // returns.
        super(c);

        // Must come before the lookup: without an entry, get returns null and getDeclaredMethod
        // throws, so no formula runs.
        caricaTabellaFormule();
        // substring(6) strips the "class " prefix that Class.toString puts before the fully
        // qualified name. Unknown keys, missing methods and exceptions from inside a formula,
        // which invoke wraps, all end in the catch below.
        try {
            // invoca per riflessione la formula associata a codice studio e modello dichiarazione
            Class.forName(this.getClass().toString().substring(6)).getDeclaredMethod((String) tabellaFormule.get(c.getCodiceStudio() + modelloDichiarazione)).invoke(this);

        } catch (Exception e) {
            // Logs and continues: no other formula is tried and nothing is rethrown.
            MetodiUtili.logEccezioni(e);
        }

    }


    /**
     * Carica la tabella delle formule con codice forzatura e tipo modello dichiarazioni
     */

    private void caricaTabellaFormule() {
        // Every study code gets one key per model, both naming the same method, and a put on an
        // existing key would replace its value. SM81U is the only code sent to formula2_740.
        tabellaFormule.put("SM81U" + _740, "formula2_740");
        tabellaFormule.put("SM81U" + _750, "formula2_740");

        // These TD codes, together with TD47U, TG55U, TD03U and the group starting at TD21U below,
        // use the 2005 value-added formula.
        tabellaFormule.put("TD16U" + _740, "formula3_740");
        tabellaFormule.put("TD16U" + _750, "formula3_740");
        tabellaFormule.put("TD04A" + _740, "formula3_740");
        tabellaFormule.put("TD04A" + _750, "formula3_740");
        tabellaFormule.put("TD04B" + _740, "formula3_740");
        tabellaFormule.put("TD04B" + _750, "formula3_740");
        tabellaFormule.put("TD09A" + _740, "formula3_740");
        tabellaFormule.put("TD09A" + _750, "formula3_740");
        tabellaFormule.put("TD09B" + _740, "formula3_740");
        tabellaFormule.put("TD09B" + _750, "formula3_740");
        tabellaFormule.put("TD19U" + _740, "formula3_740");
        tabellaFormule.put("TD19U" + _750, "formula3_740");
        tabellaFormule.put("TD20U" + _740, "formula3_740");
        tabellaFormule.put("TD20U" + _750, "formula3_740");
        tabellaFormule.put("TD32U" + _740, "formula3_740");
        tabellaFormule.put("TD32U" + _750, "formula3_740");
        tabellaFormule.put("TD28U" + _740, "formula3_740");
        tabellaFormule.put("TD28U" + _750, "formula3_740");
        tabellaFormule.put("TD36U" + _740, "formula3_740");
        tabellaFormule.put("TD36U" + _750, "formula3_740");
        tabellaFormule.put("TD29U" + _740, "formula3_740");
        tabellaFormule.put("TD29U" + _750, "formula3_740");
        tabellaFormule.put("TD26U" + _740, "formula3_740");
        tabellaFormule.put("TD26U" + _750, "formula3_740");
        tabellaFormule.put("TD24U" + _740, "formula3_740");
        tabellaFormule.put("TD24U" + _750, "formula3_740");
        tabellaFormule.put("TD25U" + _740, "formula3_740");
        tabellaFormule.put("TD25U" + _750, "formula3_740");
        tabellaFormule.put("TD27U" + _740, "formula3_740");
        tabellaFormule.put("TD27U" + _750, "formula3_740");

        // These TM codes go to formula4_740, which subtracts purchase and production-service costs
        // but, unlike formula6_740, not other service costs.
        tabellaFormule.put("TM37U" + _740, "formula4_740");
        tabellaFormule.put("TM37U" + _750, "formula4_740");

        tabellaFormule.put("TM22C" + _740, "formula4_740");
        tabellaFormule.put("TM22C" + _750, "formula4_740");

        tabellaFormule.put("TM25B" + _740, "formula4_740");
        tabellaFormule.put("TM25B" + _750, "formula4_740");

        tabellaFormule.put("TD47U" + _740, "formula3_740");
        tabellaFormule.put("TD47U" + _750, "formula3_740");

        tabellaFormule.put("TG55U" + _740, "formula3_740");
        tabellaFormule.put("TG55U" + _750, "formula3_740");

        tabellaFormule.put("TD03U" + _740, "formula3_740");
        tabellaFormule.put("TD03U" + _750, "formula3_740");

        tabellaFormule.put("TD21U" + _740, "formula3_740");
        tabellaFormule.put("TD21U" + _750, "formula3_740");
        tabellaFormule.put("TD22U" + _740, "formula3_740");
        tabellaFormule.put("TD22U" + _750, "formula3_740");
        tabellaFormule.put("TD33U" + _740, "formula3_740");
        tabellaFormule.put("TD33U" + _750, "formula3_740");
        tabellaFormule.put("TD35U" + _740, "formula3_740");
        tabellaFormule.put("TD35U" + _750, "formula3_740");
        tabellaFormule.put("TD37U" + _740, "formula3_740");
        tabellaFormule.put("TD37U" + _750, "formula3_740");
        tabellaFormule.put("TD38U" + _740, "formula3_740");
        tabellaFormule.put("TD38U" + _750, "formula3_740");

        tabellaFormule.put("TM22B" + _740, "formula4_740");
        tabellaFormule.put("TM22B" + _750, "formula4_740");
        tabellaFormule.put("TM11U" + _740, "formula4_740");
        tabellaFormule.put("TM11U" + _750, "formula4_740");
        tabellaFormule.put("TM25A" + _740, "formula4_740");
        tabellaFormule.put("TM25A" + _750, "formula4_740");
        tabellaFormule.put("TM36U" + _740, "formula4_740");
        tabellaFormule.put("TM36U" + _750, "formula4_740");
        tabellaFormule.put("TM22A" + _740, "formula4_740");
        tabellaFormule.put("TM22A" + _750, "formula4_740");
        tabellaFormule.put("TM18A" + _740, "formula4_740");
        tabellaFormule.put("TM18A" + _750, "formula4_740");

        // Codes for formula5_740, which uses the combined production-and-conditioning cost and no
        // production-service cost.
        tabellaFormule.put("TD05U" + _740, "formula5_740");
        tabellaFormule.put("TD05U" + _750, "formula5_740");
        tabellaFormule.put("TD11U" + _740, "formula5_740");
        tabellaFormule.put("TD11U" + _750, "formula5_740");
        tabellaFormule.put("TD31U" + _740, "formula5_740");
        tabellaFormule.put("TD31U" + _750, "formula5_740");
        tabellaFormule.put("TD15U" + _740, "formula5_740");
        tabellaFormule.put("TD15U" + _750, "formula5_740");
        tabellaFormule.put("TD17U" + _740, "formula5_740");
        tabellaFormule.put("TD17U" + _750, "formula5_740");

        // formula6_740 is formula4_740 with other service costs also subtracted.
        tabellaFormule.put("TM23U" + _740, "formula6_740");
        tabellaFormule.put("TM23U" + _750, "formula6_740");
        tabellaFormule.put("TM24U" + _740, "formula6_740");
        tabellaFormule.put("TM24U" + _750, "formula6_740");

        // formula7_740 has the same terms as formula5_740, grouped differently.
        tabellaFormule.put("TD23U" + _740, "formula7_740");
        tabellaFormule.put("TD23U" + _750, "formula7_740");

        tabellaFormule.put("TG82U" + _740, "formula5_740");
        tabellaFormule.put("TG82U" + _750, "formula5_740");

        tabellaFormule.put("TM46U" + _740, "formula6_740");
        tabellaFormule.put("TM46U" + _750, "formula6_740");

        tabellaFormule.put("TD30U" + _740, "formula5_740");
        tabellaFormule.put("TD30U" + _750, "formula5_740");

        tabellaFormule.put("TG38U" + _740, "formula5_740");
        tabellaFormule.put("TG38U" + _750, "formula5_740");

        tabellaFormule.put("TM31U" + _740, "formula6_740");
        tabellaFormule.put("TM31U" + _750, "formula6_740");
        tabellaFormule.put("TM34U" + _740, "formula6_740");
        tabellaFormule.put("TM34U" + _750, "formula6_740");

        tabellaFormule.put("SK30U" + _740, "formula7_740");
        tabellaFormule.put("SK30U" + _750, "formula7_740");

        // SM88U alone uses formula8_740, whose expression matches formula6_740 term for term.
        tabellaFormule.put("SM88U" + _740, "formula8_740");
        tabellaFormule.put("SM88U" + _750, "formula8_740");

        tabellaFormule.put("TM33U" + _740, "formula6_740");
        tabellaFormule.put("TM33U" + _750, "formula6_740");
    }


//    FORMULE
//    ===============================================================================================================

    /**
     * (VA - Abbatt. F12) * 100 / (Ricavi)
     *
     * @exception Exception in caso di formula non valida da fare gestire ad Indice
     */

    private void formula1_740() throws Exception {
        // Value added minus the F12 reduction, over ricavi: VA 300, F12 20 and ricavi 1000 give
        // 280 * 100 / 1000 = 28.
        try {

            valoreCalcolato = (CalcoliUtili.getValoreAggiunto(calcolo.getPosizione(), calcolo.tipoReddito) - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione())) * 100 /
                            (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito));


            // With ricavi 0 the division yields NaN or an infinity instead of throwing; this check
            // turns that into an ArithmeticException for the catch.
            if (Double.isNaN(valoreCalcolato) || valoreCalcolato == Double.NEGATIVE_INFINITY || valoreCalcolato == Double.POSITIVE_INFINITY) {
                throw new ArithmeticException();
            }
            // Negative margins keep their value and are only flagged through segno.
            if (valoreCalcolato < 0)
                segno = 1;

            // Bounds are inclusive, so a value of exactly min or max counts as in range.
            if (valoreCalcolato < this.min || valoreCalcolato > this.max) {
                coerente = 1;
            }
        } catch (ArithmeticException aEx) {
            // Non-computable results become 0, with calcolabile and coerente both set to 1; other
            // exception types pass through to the constructor's handler.
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }


    /**
     * (VA + D04301- Abbatt. F12) * 100 / (Ricavi + D04301)
     *
     * @exception Exception in caso di formula non valida da fare gestire ad Indice
     */

    private void formula2_740() throws Exception {
        try {
            // The D04301 value, read twice through getDoubleValue, is added to both sides.
            // Example: VA 400, D04301 100, F12 50 and ricavi 900 give 450 * 100 / 1000 = 45.
            valoreCalcolato = (CalcoliUtili.getValoreAggiunto(calcolo.getPosizione(), calcolo.tipoReddito) + getDoubleValue("D04301") - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione())) * 100 /
                    (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) + getDoubleValue("D04301"));


            // The denominator is zero whenever ricavi equals minus D04301, not only when both are
            // zero, and that case also ends here.
            if (Double.isNaN(valoreCalcolato) || valoreCalcolato == Double.NEGATIVE_INFINITY || valoreCalcolato == Double.POSITIVE_INFINITY) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0)
                segno = 1;

            if (valoreCalcolato < this.min || valoreCalcolato > this.max) {
                coerente = 1;
            }
        } catch (ArithmeticException aEx) {
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }


    /**
     * (VA2005 - Abbatt. F12) * 100 / Ricavi
     *
     * @exception Exception in caso di formula non valida da fare gestire ad Indice
     */

    private void formula3_740() throws Exception {
        try {
            // Same shape as formula1_740 but with getValoreAggiunto2005 as the value added: VA2005
            // 500, F12 0 and ricavi 2000 give 25.
            valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(calcolo.getPosizione(), calcolo.tipoReddito) - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione())) * 100 /
                    (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito));


            if (Double.isNaN(valoreCalcolato) || valoreCalcolato == Double.NEGATIVE_INFINITY || valoreCalcolato == Double.POSITIVE_INFINITY) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0)
                segno = 1;

            // Flagging as incoherent leaves valoreCalcolato unchanged; only the catch resets it.
            if (valoreCalcolato < this.min || valoreCalcolato > this.max) {
                coerente = 1;
            }
        } catch (ArithmeticException aEx) {
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }


    /**
     * (Ricavi - CV Cond - CA - CPS - Abbatt F12) * 100 / Ricavi
     *
     * @exception Exception in caso di formula non valida da fare gestire ad Indice
     */

    private void formula4_740() throws Exception {
        try {
            // Example: ricavi 1000, cvCond 200, purchases 100, production services 150 and F12 50
            // leave 500, so 500 * 100 / 1000 = 50.
            valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) -CalcoliUtili.getCvCond(calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) - CalcoliUtili.getCostoProduzioneServizi(calcolo.getPosizione())
                    - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione())) * 100 / (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito));


            // A ricavi of 0 makes the quotient NaN or infinite, which this throw sends to the
            // catch.
            if (Double.isNaN(valoreCalcolato) || valoreCalcolato == Double.NEGATIVE_INFINITY || valoreCalcolato == Double.POSITIVE_INFINITY) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0)
                segno = 1;

            if (valoreCalcolato < this.min || valoreCalcolato > this.max) {
                coerente = 1;
            }
        } catch (ArithmeticException aEx) {
            // Zero result plus both flags, as in every formula of this class.
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }


    /**
     * (Ricavi - Cv Prod-Cond - CA - Altri costi servizi - abbattF12 ) * 100 / Ricavi
     *
     * @exception Exception in caso di formula non valida da fare gestire ad Indice
     */

    private void formula5_740() throws Exception {
        try {

            // Each input is read once into a local, so ricavi serves as both numerator base and
            // divisor without a second lookup.
            final double ricavi = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito);
            final double cvProdCond = CalcoliUtili.getCvProdCond(calcolo.getPosizione());
            final double spAcquisti = CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione());
            final double abbatF12 = CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
            // Example: ricavi 1000, cvProdCond 300, purchases 100, other services 80 and F12 20
            // leave 500, giving 50.
            valoreCalcolato =  (ricavi - cvProdCond - spAcquisti - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) - abbatF12 ) * 100 / ricavi;

            if (Double.isNaN(valoreCalcolato) || valoreCalcolato == Double.NEGATIVE_INFINITY || valoreCalcolato == Double.POSITIVE_INFINITY) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0)
                segno = 1;

            if (valoreCalcolato < this.min || valoreCalcolato > this.max) {
                coerente = 1;
            }
        } catch (ArithmeticException aEx) {
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }


    /**
     * (Ricavi - Cv Cond - CA - CPS - Abbattimento F12 - Altri Costi Servizi ) * 100 / Ricavi
     *
     * @exception Exception in caso di formula non valida da fare gestire ad Indice
     */

    private void formula6_740() throws Exception {
        try {
            // With formula4_740's example numbers plus other service costs of 100: 400 * 100 /
            // 1000 = 40.
            valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) - CalcoliUtili.getCvCond(calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) - CalcoliUtili.getCostoProduzioneServizi(calcolo.getPosizione())
                    - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione()) - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())) * 100 / (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito));

            if (Double.isNaN(valoreCalcolato) || valoreCalcolato == Double.NEGATIVE_INFINITY || valoreCalcolato == Double.POSITIVE_INFINITY) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0)
                segno = 1;

            if (valoreCalcolato < this.min || valoreCalcolato > this.max) {
                // Nothing in this method sets coerente back to 0; it only ever sets it to 1.
                coerente = 1;
            }
        } catch (ArithmeticException aEx) {
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }


    /**
     * (Ricavi - (CV Prod-Cond + CA + Altri Co. + AbbattF12)) *100 / Ricavi
     *
     * @exception Exception in caso di formula non valida da fare gestire ad Indice
     */

    private void formula7_740() throws Exception {
        try {
            final double ricavi = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito);
            // Costs are summed before subtracting, which equals formula5_740's result except for
            // floating-point rounding.
            valoreCalcolato = (ricavi - ((CalcoliUtili.getCvProdCond(calcolo.getPosizione()) + CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) + CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())) + CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione()))) *100 /
                    ricavi;

            if (Double.isNaN(valoreCalcolato) || valoreCalcolato == Double.NEGATIVE_INFINITY || valoreCalcolato == Double.POSITIVE_INFINITY) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0)
                segno = 1;

            if (valoreCalcolato < this.min || valoreCalcolato > this.max) {
                coerente = 1;
            }
        } catch (ArithmeticException aEx) {
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }


    /** (Ricavi-Cv Cond-CA-CPS-Abbatt. F12-ACS) * 100 / (Ricavi )
     *
     * @exception Exception in caso di formula non valida da fare gestire ad Indice
     */

    private void formula8_740() throws Exception {
        try {
            // Identical terms, in the same order, as formula6_740.
            valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito)- CalcoliUtili.getCvCond(calcolo.getPosizione())
                    - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())- CalcoliUtili.getCostoProduzioneServizi(calcolo.getPosizione())- CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione())
                    - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())) * 100 / (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito));


            if (Double.isNaN(valoreCalcolato) || valoreCalcolato == Double.NEGATIVE_INFINITY || valoreCalcolato == Double.POSITIVE_INFINITY) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0)
                segno = 1;

            if (valoreCalcolato < this.min || valoreCalcolato > this.max) {
                coerente = 1;
            }
        } catch (ArithmeticException aEx) {
            // Reset path: value 0, with calcolabile and coerente set to 1.
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }


    /**
     * Returns the same label as MolRicVen.
     */
    @Override
    public String getDescrizione() {
        return "Margine operativo lordo sulle vendite (in %)";
    }

}
