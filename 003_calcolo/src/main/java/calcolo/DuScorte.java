/*
 * Computes a stock-duration index in days for one studio code and declaration model. The
 * constructor fills two lookup tables, builds a key from the current studio code and model, and
 * runs the matching private formula method by reflection. Every formula divides a numerator built
 * on the Gm value by a cost or revenue base and multiplies by 365. It then sets the inherited
 * result fields: the computed value and the sign, coherence and computability flags. Both tables
 * must be filled before the lookup, because the reflective call reads the first table and formula5
 * and formula6 read the second.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class DuScorte extends Indice {

    /**
     * Maps a studio code joined to a model suffix (_740 or _750) to the name of a no-argument
     * private method of this class; the constructor reads it once to pick the formula.
     */
    private Hashtable tabellaFormule = new Hashtable();
    /**
     * Maps a bare studio code, without a model suffix, to a Double limit; only formula5 and
     * formula6 read it.
     */
    private Hashtable tabellaControlloExtra = new Hashtable();

    /**
     * Carica le tabelle e invoca, per riflessione, la formula associata al codice studio e al modello.
     */
    public DuScorte(Calcolo calcolo) {
        super(calcolo);

        // Must run before the lookup below; an empty table makes get return null for every key.
        caricaTabellaFormule();

        caricaTabellaControlloExtra();

        Class cls;
        Method metodo;

        try {
            // Class.toString returns "class " followed by the qualified name, so dropping the
            // first 6 characters gives a name Class.forName accepts, resolving to the runtime
            // class.
            cls = Class.forName(getClass().toString().substring(6));
            // The key is the studio code plus the model, e.g. "TD16U" + _750 selects "formula2";
            // getDeclaredMethod is used because the formulas are private. An unknown pair yields a
            // null name, and getDeclaredMethod throws NullPointerException on a null name.
            metodo = cls.getDeclaredMethod((String) tabellaFormule.get(calcolo.getCodiceStudio() + modelloDichiarazione));
            // Each formula handles its own ArithmeticException, so any other exception raised
            // inside it reaches the catch below wrapped in an InvocationTargetException.
            metodo.invoke(this);
        } catch (Exception e) {
            // The failure is only logged and the constructor still returns, so if no formula ran,
            // none of the result fields were assigned here.
            MetodiUtili.logEccezioni(e);
        }
    }



    /**
     * Each studio code is registered twice, once per model suffix, and both entries name the same
     * method, so the model alone never changes the formula chosen. A key put a second time keeps
     * the last value.
     */
    private void caricaTabellaFormule() {

        tabellaFormule.put("SM81U" + _740, "formula1");
        tabellaFormule.put("SM81U" + _750, "formula1");
        tabellaFormule.put("UD02U" + _740, "formula5");
        tabellaFormule.put("UD02U" + _750, "formula5");
        tabellaFormule.put("TD44U" + _740, "formula5");
        tabellaFormule.put("TD44U" + _750, "formula5");
        tabellaFormule.put("UD12U" + _740, "formula5");
        tabellaFormule.put("UD12U" + _750, "formula5");
        tabellaFormule.put("TM41U" + _740, "formula5");
        tabellaFormule.put("TM41U" + _750, "formula5");
        tabellaFormule.put("TM84U" + _740, "formula5");
        tabellaFormule.put("TM84U" + _750, "formula5");
        tabellaFormule.put("TM86U" + _740, "formula5");
        tabellaFormule.put("TM86U" + _750, "formula5");

        tabellaFormule.put("UD10B" + _740, "formula5");
        tabellaFormule.put("UD10B" + _750, "formula5");
        tabellaFormule.put("UD06U" + _740, "formula5");
        tabellaFormule.put("UD06U" + _750, "formula5");
        tabellaFormule.put("UD14U" + _740, "formula5");
        tabellaFormule.put("UD14U" + _750, "formula5");
        tabellaFormule.put("UD18U" + _740, "formula5");
        tabellaFormule.put("UD18U" + _750, "formula5");
        tabellaFormule.put("UM03D" + _740, "formula5");
        tabellaFormule.put("UM03D" + _750, "formula5");
        tabellaFormule.put("UM03C" + _740, "formula5");
        tabellaFormule.put("UM03C" + _750, "formula5");
        tabellaFormule.put("UM15A" + _740, "formula5");
        tabellaFormule.put("UM15A" + _750, "formula5");
        tabellaFormule.put("UD07A" + _740, "formula5");
        tabellaFormule.put("UD07A" + _750, "formula5");
        tabellaFormule.put("TD40U" + _740, "formula5");
        tabellaFormule.put("TD40U" + _750, "formula5");
        tabellaFormule.put("TD49U" + _740, "formula5");
        tabellaFormule.put("TD49U" + _750, "formula5");
        tabellaFormule.put("UD18U" + _740, "formula5");
        tabellaFormule.put("UD18U" + _750, "formula5");
        tabellaFormule.put("UD01U" + _740, "formula5");
        tabellaFormule.put("UD01U" + _750, "formula5");
        tabellaFormule.put("TD39U" + _740, "formula5");
        tabellaFormule.put("TD39U" + _750, "formula5");


        tabellaFormule.put("UD34U" + _740, "formula5");
        tabellaFormule.put("UD34U" + _750, "formula5");
        tabellaFormule.put("TD46U" + _740, "formula5");
        tabellaFormule.put("TD46U" + _750, "formula5");
        tabellaFormule.put("TM83U" + _740, "formula5");
        tabellaFormule.put("TM83U" + _750, "formula5");
        tabellaFormule.put("UD08U" + _740, "formula5");
        tabellaFormule.put("UD08U" + _750, "formula5");
        tabellaFormule.put("UG67U" + _740, "formula5");
        tabellaFormule.put("UG67U" + _750, "formula5");
        tabellaFormule.put("UM01U" + _740, "formula5");
        tabellaFormule.put("UM01U" + _750, "formula5");
        tabellaFormule.put("UM02U" + _740, "formula5");
        tabellaFormule.put("UM02U" + _750, "formula5");
        tabellaFormule.put("UM27A" + _740, "formula5");
        tabellaFormule.put("UM27A" + _750, "formula5");
        tabellaFormule.put("UM03B" + _740, "formula5");
        tabellaFormule.put("UM03B" + _750, "formula5");
        tabellaFormule.put("UM05U" + _740, "formula5");
        tabellaFormule.put("UM05U" + _750, "formula5");
        tabellaFormule.put("UM07U" + _740, "formula5");
        tabellaFormule.put("UM07U" + _750, "formula5");
        tabellaFormule.put("TD41U" + _740, "formula5");
        tabellaFormule.put("TD41U" + _750, "formula5");
        tabellaFormule.put("TD42U" + _740, "formula5");
        tabellaFormule.put("TD42U" + _750, "formula5");
        tabellaFormule.put("TD43U" + _740, "formula5");
        tabellaFormule.put("TD43U" + _750, "formula5");
        tabellaFormule.put("UM27B" + _740, "formula5");
        tabellaFormule.put("UM27B" + _750, "formula5");
        tabellaFormule.put("UM40A" + _740, "formula5");
        tabellaFormule.put("UM40A" + _750, "formula5");
        tabellaFormule.put("TD45U" + _740, "formula5");
        tabellaFormule.put("TD45U" + _750, "formula5");
        tabellaFormule.put("TM82U" + _740, "formula5");
        tabellaFormule.put("TM82U" + _750, "formula5");
        tabellaFormule.put("UD07B" + _740, "formula5");
        tabellaFormule.put("UD07B" + _750, "formula5");

        tabellaFormule.put("UD13U" + _740, "formula5");
        tabellaFormule.put("UD13U" + _750, "formula5");
        tabellaFormule.put("UG44U" + _740, "formula5");
        tabellaFormule.put("UG44U" + _750, "formula5");
        tabellaFormule.put("UM03A" + _740, "formula5");
        tabellaFormule.put("UM03A" + _750, "formula5");
        // UM04U is the only studio routed to formula6, for both models.
        tabellaFormule.put("UM04U" + _740, "formula6");
        tabellaFormule.put("UM04U" + _750, "formula6");
        tabellaFormule.put("UM28U" + _740, "formula5");
        tabellaFormule.put("UM28U" + _750, "formula5");
        tabellaFormule.put("UD02U" + _740, "formula5");

        tabellaFormule.put("UD02U" + _750, "formula5");
        // formula3 is used only by TG31U and TG46U.
        tabellaFormule.put("TG31U" + _740, "formula3");
        tabellaFormule.put("TG31U" + _750, "formula3");
        tabellaFormule.put("TD16U" + _740, "formula2");
        tabellaFormule.put("TD16U" + _750, "formula2");
        tabellaFormule.put("TD04B" + _740, "formula2");
        tabellaFormule.put("TD04B" + _750, "formula2");
        tabellaFormule.put("TD09A" + _740, "formula2");
        tabellaFormule.put("TD09A" + _750, "formula2");
        tabellaFormule.put("TD09B" + _740, "formula2");
        tabellaFormule.put("TD09B" + _750, "formula2");
        tabellaFormule.put("TD19U" + _740, "formula2");
        tabellaFormule.put("TD19U" + _750, "formula2");
        tabellaFormule.put("TD20U" + _740, "formula2");
        tabellaFormule.put("TD20U" + _750, "formula2");
        tabellaFormule.put("TM19U" + _740, "formula1");
        tabellaFormule.put("TM19U" + _750, "formula1");
        tabellaFormule.put("TD32U" + _740, "formula2");
        tabellaFormule.put("TD32U" + _750, "formula2");
        tabellaFormule.put("TD26U" + _740, "formula2");
        tabellaFormule.put("TD26U" + _750, "formula2");
        tabellaFormule.put("TD28U" + _740, "formula2");
        tabellaFormule.put("TD28U" + _750, "formula2");
        tabellaFormule.put("TD36U" + _740, "formula2");
        tabellaFormule.put("TD36U" + _750, "formula2");
        tabellaFormule.put("TM30U" + _740, "formula1");
        tabellaFormule.put("TM30U" + _750, "formula1");
        tabellaFormule.put("TD29U" + _740, "formula2");
        tabellaFormule.put("TD29U" + _750, "formula2");
        tabellaFormule.put("TD24U" + _740, "formula2");
        tabellaFormule.put("TD24U" + _750, "formula2");
        tabellaFormule.put("TD25U" + _740, "formula2");
        tabellaFormule.put("TD25U" + _750, "formula2");
        tabellaFormule.put("TD27U" + _740, "formula2");
        tabellaFormule.put("TD27U" + _750, "formula2");
        tabellaFormule.put("TM18B" + _740, "formula1");
        tabellaFormule.put("TM18B" + _750, "formula1");
        tabellaFormule.put("TD47U" + _740, "formula2");
        tabellaFormule.put("TD47U" + _750, "formula2");
        tabellaFormule.put("TD03U" + _740, "formula2");
        tabellaFormule.put("TD03U" + _750, "formula2");

        tabellaFormule.put("TD21U" + _740, "formula2");
        tabellaFormule.put("TD21U" + _750, "formula2");
        tabellaFormule.put("TD22U" + _740, "formula2");
        tabellaFormule.put("TD22U" + _750, "formula2");
        tabellaFormule.put("TD33U" + _740, "formula2");
        tabellaFormule.put("TD33U" + _750, "formula2");
        tabellaFormule.put("TD35U" + _740, "formula2");
        tabellaFormule.put("TD35U" + _750, "formula2");
        tabellaFormule.put("TD37U" + _740, "formula2");
        tabellaFormule.put("TD37U" + _750, "formula2");
        tabellaFormule.put("TD38U" + _740, "formula2");
        tabellaFormule.put("TD38U" + _750, "formula2");
        tabellaFormule.put("TG46U" + _740, "formula3");
        tabellaFormule.put("TG46U" + _750, "formula3");

        tabellaFormule.put("TM18A" + _740, "formula1");
        tabellaFormule.put("TM18A" + _750, "formula1");
        tabellaFormule.put("TM21A" + _740, "formula1");
        tabellaFormule.put("TM21A" + _750, "formula1");
        tabellaFormule.put("TM21B" + _740, "formula1");
        tabellaFormule.put("TM21B" + _750, "formula1");
        tabellaFormule.put("TM21C" + _740, "formula1");
        tabellaFormule.put("TM21C" + _750, "formula1");
        tabellaFormule.put("TM21D" + _740, "formula1");
        tabellaFormule.put("TM21D" + _750, "formula1");
        tabellaFormule.put("TM21E" + _740, "formula1");
        tabellaFormule.put("TM21E" + _750, "formula1");
        tabellaFormule.put("TD05U" + _740, "formula2");
        tabellaFormule.put("TD05U" + _750, "formula2");
        tabellaFormule.put("TD23U" + _740, "formula2");
        tabellaFormule.put("TD23U" + _750, "formula2");
        tabellaFormule.put("TD11U" + _740, "formula2");
        tabellaFormule.put("TD11U" + _750, "formula2");
        tabellaFormule.put("TM40B" + _740, "formula1");
        tabellaFormule.put("TM40B" + _750, "formula1");
        tabellaFormule.put("TD31U" + _740, "formula2");
        tabellaFormule.put("TD31U" + _750, "formula2");

        // formula4 is used only by TG52U, TG85U, TG76U and SG98U.
        tabellaFormule.put("TG52U" + _740, "formula4");
        tabellaFormule.put("TG52U" + _750, "formula4");
        tabellaFormule.put("TG85U" + _740, "formula4");
        tabellaFormule.put("TG85U" + _750, "formula4");
        tabellaFormule.put("TG76U" + _740, "formula4");
        tabellaFormule.put("TG76U" + _750, "formula4");
        tabellaFormule.put("TG38U" + _740, "formula2");
        tabellaFormule.put("TG38U" + _750, "formula2");
        tabellaFormule.put("SG98U" + _740, "formula4");
        tabellaFormule.put("SG98U" + _750, "formula4");

        tabellaFormule.put("TD15U" + _740, "formula2");
        tabellaFormule.put("TD15U" + _750, "formula2");
        tabellaFormule.put("TD17U" + _740, "formula2");
        tabellaFormule.put("TD17U" + _750, "formula2");

    }


    /**
     * Only studios listed here get the relaxed upper-bound check in formula5. Their keys are bare
     * studio codes, unlike the keys of the formula table.
     */
    private void caricaTabellaControlloExtra() {

        // codice studio | valore limite

        tabellaControlloExtra.put("UD10B", new Double(0.14));
        tabellaControlloExtra.put("UD14U", new Double(0.12));
        tabellaControlloExtra.put("UD06U", new Double(0.12));
        tabellaControlloExtra.put("UD13U", new Double(0.12));
        tabellaControlloExtra.put("UD08U", new Double(0.10));
        tabellaControlloExtra.put("TD41U", new Double(0.10));
        tabellaControlloExtra.put("UD07B", new Double(0.10));

    }

    /**
     * risultatoCalcolo = Gm / CV * 365
     */
    private void formula1() throws Exception {
        try {
            // Example: Gm 1000 and CV 10000 give 1000 / 10000 * 365 = 36.5 days.
            valoreCalcolato = CalcoliUtili.getGm(calcolo.getPosizione()) / CalcoliUtili.getCv(calcolo.getPosizione()) * 365;
            // Dividing doubles by zero gives Infinity or NaN instead of throwing, so this check
            // turns those results into the catch path.
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
                throw new ArithmeticException();
            }
            // The sign flag is set independently of the range check, so a negative value can be
            // flagged for sign and for range at once.
            if (valoreCalcolato < 0) {
                segno = 1;
            }
            // Values equal to min or max stay coherent; min and max are inherited bounds.
            if ((valoreCalcolato < min) || (valoreCalcolato > max)) {
                coerente = 1;
            }
        } catch (ArithmeticException e) {
            // A non-finite result is reported as zero and marked both not computable and not
            // coherent.
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }

    /**
     * risultatoCalcolo = Gm / RICAVI * 365
     */
    private void formula2() throws Exception {
        try {
            // Same steps as formula1, but the base is revenue, which also depends on the
            // calculation's income type.
            valoreCalcolato = CalcoliUtili.getGm(calcolo.getPosizione()) /
                    CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) * 365;
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0) {
                segno = 1;
            }
            if ((valoreCalcolato < min) || (valoreCalcolato > max)) {
                coerente = 1;
            }
        } catch (ArithmeticException e) {
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }

    /**
     * risultatoCalcolo = Gm / CVPROD (cond.) * 365
     */
    private void formula3() throws Exception {
        try {
            // Same steps as formula1, with the conditional CVPROD figure as the base.
            valoreCalcolato = CalcoliUtili.getGm(calcolo.getPosizione()) / CalcoliUtili.getCvProdCond(calcolo.getPosizione()) * 365;
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0) {
                segno = 1;
            }
            if ((valoreCalcolato < min) || (valoreCalcolato > max)) {
                coerente = 1;
            }
        } catch (ArithmeticException e) {
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }

    /**
     * risultatoCalcolo = Gm / CVPROD * 365
     */
    private void formula4() throws Exception {
        try {
            // Same steps as formula1, with the unconditional CVPROD figure as the base.
            valoreCalcolato = CalcoliUtili.getGm(calcolo.getPosizione()) / CalcoliUtili.getCvProd(calcolo.getPosizione()) * 365;
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0) {
                segno = 1;
            }
            if ((valoreCalcolato < min) || (valoreCalcolato > max)) {
                coerente = 1;
            }
        } catch (ArithmeticException e) {
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }

    /**
     * risultatoCalcolo = (Gm + (Esistenze ultra art. 93 + Rimanenze ultra art. 93) / 2) / CVPROD delta art. 93 * 365.
     * Per gli studi presenti nella tabella di controllo extra, il superamento del massimo rende l'indice non coerente
     * solo se il rapporto tra rimanenze e ricavi supera il valore limite.
     */
    private void formula5() throws Exception {

        try {

            // A zero base does not throw here; it becomes Infinity or NaN and is caught by the
            // finite check below.
            double denominatore = CalcoliUtili.getCvProdDeltaArt93(calcolo.getPosizione());

            // The opening and closing amounts are averaged before being added to Gm. Example: Gm
            // 1000, esistenze 200, rimanenze 400 and base 5000 give (1000 + 300) / 5000 * 365 =
            // 94.9.
            valoreCalcolato = (CalcoliUtili.getGm(calcolo.getPosizione()) +
                    (CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione()) +
                    CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione())) / 2.0) / denominatore * 365;

            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0) {
                segno = 1;
            }
            // Studios without a limit entry are checked against both bounds, as in the other
            // formulas.
            if (tabellaControlloExtra.get(calcolo.getCodiceStudio()) == null) {
                if ((valoreCalcolato < min) || ((valoreCalcolato > max) && (tabellaControlloExtra.get(calcolo.getCodiceStudio()) == null))) {
                    coerente = 1;
                }
            } else {
                // The stored Double is unboxed; this branch runs only when the entry exists.
                double valoreLimite = ((Double) tabellaControlloExtra.get(calcolo.getCodiceStudio())).doubleValue();
                // Example: rimanenze non ultra 500 plus ultra 400 over ricavi 10000 gives 0.09. If
                // ricavi is zero, the ratio is Infinity, which exceeds any limit, or NaN, which
                // compares false and so never exceeds it.
                double rapportoRimanenze = (CalcoliUtili.getRimanenzeNonUltra(calcolo.getPosizione()) + CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione())) / CalcoliUtili.getRicaviArt85ab(calcolo.getPosizione());

                // A value below min is always incoherent, but a value above max counts only when
                // the ratio also exceeds the limit. Example: for UD10B (limit 0.14), a ratio of
                // 0.09 keeps a value above max coherent.
                if ((valoreCalcolato < min) || (((valoreCalcolato > max) && (rapportoRimanenze > valoreLimite)))) {
                    coerente = 1;
                }
            }
        } catch (ArithmeticException e) {
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }

    /**
     * Come formula5, ma dal denominatore viene sottratto il valore del campo D05401.
     */
    private void formula6() throws Exception {
        try {

            // Subtracting the D05401 field can bring the base to zero or below, which yields a
            // non-finite or negative result handled below.
            double denominatore = CalcoliUtili.getCvProdDeltaArt93(calcolo.getPosizione()) - getDoubleValue("D05401");

            valoreCalcolato = (CalcoliUtili.getGm(calcolo.getPosizione()) +
                    (CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione()) +
                    CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione())) / 2.0) / denominatore * 365;

            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0) {
                segno = 1;
            }
            // Above max counts only when the studio has no limit entry; UM04U, the one studio
            // routed here, has none, so both bounds apply.
            if ((valoreCalcolato < min) || ((valoreCalcolato > max) && (tabellaControlloExtra.get(calcolo.getCodiceStudio()) == null))) {
                coerente = 1;
            }
        } catch (ArithmeticException e) {
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }

    @Override
    public String getDescrizione() {
        return "Durata delle scorte";
    }
}
