/*
 * Computes the operating margin on sales as a percentage for one position. The constructor fills a
 * table from study code plus declaration model to a method name, then finds that no-argument
 * method and invokes it on this instance by reflection. The formula writes its result and the
 * segno, coerente and calcolabile flags into fields inherited from Indice.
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
public class MolRicVen extends Indice {

    /**
     * Keys are the study code joined to a declaration model value; values are names of methods
     * declared in this class.
     */
    private Hashtable tabellaFormule = new Hashtable();

    // -- Costruttore
    public MolRicVen(Calcolo c) {
        // This class's field initializers run only after this call returns, so the table is filled
        // below and not during the superclass constructor; min and max, read by the formula, must
        // be set by then.
        super(c);

        // Must precede the lookup: a missing key makes get return null, getDeclaredMethod then
        // throws, and no formula runs.
        caricaTabellaFormule();
        // Class.toString yields "class calcolo.MolRicVen", and substring(6) drops the "class "
        // prefix. A missing key or method lands in the catch below, as does any exception thrown
        // inside the formula, which invoke wraps.
        try {
            // invoca per riflessione la formula associata a codice studio e modello dichiarazione
            Class.forName(this.getClass().toString().substring(6)).getDeclaredMethod((String) tabellaFormule.get(c.getCodiceStudio() + modelloDichiarazione)).invoke(this);
        } catch (Exception e) {
            // Only logs: no fallback formula runs and nothing is rethrown to the caller.
            MetodiUtili.logEccezioni(e);
        }
    } //MolRicVen

    /**
     * Carica la tabella delle formule con codice forzatura e tipo modello dichiarazioni
     */

    private void caricaTabellaFormule() {
        // Every study code has one entry per model, both naming formula1, so the model never
        // changes the formula chosen.
        tabellaFormule.put("TD44U" + _740, "formula1");
        tabellaFormule.put("TD44U" + _750, "formula1");
        tabellaFormule.put("UD10B" + _740, "formula1");
        tabellaFormule.put("UD10B" + _750, "formula1");
        tabellaFormule.put("UD06U" + _740, "formula1");
        tabellaFormule.put("UD06U" + _750, "formula1");
        tabellaFormule.put("UD14U" + _740, "formula1");
        tabellaFormule.put("UD14U" + _750, "formula1");
        tabellaFormule.put("UD18U" + _740, "formula1");
        tabellaFormule.put("UD18U" + _750, "formula1");
        tabellaFormule.put("UD07A" + _740, "formula1");
        tabellaFormule.put("UD07A" + _750, "formula1");
        tabellaFormule.put("TD39U" + _740, "formula1");
        tabellaFormule.put("TD39U" + _750, "formula1");
        tabellaFormule.put("TD40U" + _740, "formula1");
        tabellaFormule.put("TD40U" + _750, "formula1");
        tabellaFormule.put("UD34U" + _740, "formula1");
        tabellaFormule.put("UD34U" + _750, "formula1");
        tabellaFormule.put("TD49U" + _740, "formula1");
        tabellaFormule.put("TD49U" + _750, "formula1");
        tabellaFormule.put("TD46U" + _740, "formula1");
        tabellaFormule.put("TD46U" + _750, "formula1");
        tabellaFormule.put("UD08U" + _740, "formula1");
        tabellaFormule.put("UD08U" + _750, "formula1");
        tabellaFormule.put("TD41U" + _740, "formula1");
        tabellaFormule.put("TD41U" + _750, "formula1");
        tabellaFormule.put("TD42U" + _740, "formula1");
        tabellaFormule.put("TD42U" + _750, "formula1");
        tabellaFormule.put("TD43U" + _740, "formula1");
        tabellaFormule.put("TD43U" + _750, "formula1");
        tabellaFormule.put("TD45U" + _740, "formula1");
        tabellaFormule.put("TD45U" + _750, "formula1");
        tabellaFormule.put("UD07B" + _740, "formula1");
        tabellaFormule.put("UD07B" + _750, "formula1");
        tabellaFormule.put("UD13U" + _740, "formula1");
        tabellaFormule.put("UD13U" + _750, "formula1");
        tabellaFormule.put("TM41U" + _740, "formula1");
        tabellaFormule.put("TM41U" + _750, "formula1");
        tabellaFormule.put("TM83U" + _740, "formula1");
        tabellaFormule.put("TM83U" + _750, "formula1");
        tabellaFormule.put("UD12U" + _740, "formula1");
        tabellaFormule.put("UD12U" + _750, "formula1");
        tabellaFormule.put("TM82U" + _740, "formula1");
        tabellaFormule.put("TM82U" + _750, "formula1");
        tabellaFormule.put("UG66U" + _740, "formula1");
        tabellaFormule.put("UG66U" + _750, "formula1");
    }


//    FORMULE
//    ===============================================================================================================
    /**
     * ((Ricavi +(Ricavi Aggi - CV Aggi) - max (0; (CV Prod.+Delta Art.93)) - Spese acquisti servizi
     * - Altri costi servizi - Costo Gods Beni Terzi - Abbattimento F12 - Oneri diversi - Comp.neg. Netto) * 100) /
     * (Ricavi + (Ricavi Aggi - CV Aggi))
     *
     * @exception Exception in caso di formula non valida da fare gestire ad Indice
     */

    private void formula1() throws Exception {
        // Numerator and denominator both start from ricavi plus the aggi margin. Example: ricavi
        // 1000, ricaviAggi 200 and cvAggi 100 give 1100; costs totalling 550 leave 550, and 550 *
        // 100 / 1100 = 50.
        try {
            // Clamped at zero so a negative term adds nothing: -50 becomes 0.
            final double propForfTras = Math.max(0, CalcoliUtili.getCvProdDeltaArt93(calcolo.getPosizione()));
            valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) + (CalcoliUtili.getRicaviAggi(calcolo.getPosizione()) - CalcoliUtili.getCvAggi(calcolo.getPosizione()))
                    - propForfTras
                    - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())
                    - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())
                    - CalcoliUtili.getCostoGodBeniTer(calcolo.getPosizione())
                    - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione())
                    - CalcoliUtili.getOneriDiversi(calcolo.getPosizione())
                    - CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione())) * 100 / (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) + (CalcoliUtili.getRicaviAggi(calcolo.getPosizione()) - CalcoliUtili.getCvAggi(calcolo.getPosizione())));

            // Dividing doubles by zero doesn't throw: 0/0 is NaN and -30000/0 is negative
            // infinity. This throw routes such results to the catch.
            if (Double.isNaN(valoreCalcolato) || valoreCalcolato == Double.NEGATIVE_INFINITY || valoreCalcolato == Double.POSITIVE_INFINITY) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0)
                segno = 1;

            // Inclusive range: a value equal to min or max is not flagged.
            if (valoreCalcolato < this.min || valoreCalcolato > this.max) {
                coerente = 1;
            }
        } catch (ArithmeticException aEx) {
            // Only ArithmeticException is handled here; any other exception reaches the
            // constructor's catch.
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }

    @Override
    public String getDescrizione() {
        return "Margine operativo lordo sulle vendite (in %)";
    }
} //MolRicVen
