/*
 * Turns the values in the position table given to the constructor into two ordered vectors of
 * Double, one from getAD and one from getRegressione, plus a fixed list of six group labels.
 * Values are read through helpers inherited from Calcolo or from CalcoliUtili and GestisciFormule.
 * getRegressione also writes some of them back with setValueInAlvirexModel under names such as
 * "Cv" and "Beni". The elements carry no labels, so each is known only by its index, and the order
 * of the addElement calls fixes the layout. Both vector methods catch any exception, log it and
 * return the vector as filled so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM39U extends Calcolo {

    public CalcoloTM39U(Hashtable posizione) {
        super(posizione);
    }

    /**
     * When nothing fails, appends seventeen values in a fixed order: one worker count, two
     * unit-local sums, then fourteen items, some of them summed in pairs.
     */
    @SuppressWarnings("unchecked")
    public Vector getAD() throws Exception {
        Vector ad = new Vector();

        try {
            NumeroAddetti m;
            double eAg;

            m = NumeroAddetti.getInstance(1.0);
            // isCodFisc() picks FORMULA_3 or FORMULA_8, and each branch appends exactly one value,
            // so later indexes do not depend on the branch taken.
            if (isCodFisc()) {
                eAg = m.calcola(m.FORMULA_3, getPosizione(), 1.0);
                ad.addElement(new Double(eAg));
            } else {
                eAg = m.calcola(m.FORMULA_8, getPosizione(), 1.0);
                ad.addElement(new Double(eAg));
            }

            ad.addElement(new Double(getSommaUnitaLocali("B00401")));
            ad.addElement(new Double(getSommaUnitaLocali("B00801")));

            ad.addElement(new Double(getDoubleValue("D00202") + getDoubleValue("D00402")));
            ad.addElement(new Double(getDoubleValue("D00302")));
            ad.addElement(new Double(getDoubleValue("D00502")));
            ad.addElement(new Double(getDoubleValue("D00602")));
            ad.addElement(new Double(getDoubleValue("D00702")));
            ad.addElement(new Double(getDoubleValue("D00801") + getDoubleValue("D00901")));
            ad.addElement(new Double(getDoubleValue("D01701")));
            ad.addElement(new Double(getDoubleValue("D01801")));
            ad.addElement(new Double(getDoubleValue("D01901")));
            ad.addElement(new Double(getDoubleValue("D02001")));
            ad.addElement(new Double(getDoubleValue("D03001")));
            ad.addElement(new Double(getDoubleValue("E00101")));
            ad.addElement(new Double(getDoubleValue("E00301")));
            ad.addElement(new Double(getDoubleValue("E00401")));

        } catch (Exception ex) {
            // After a failure the caller gets a vector with fewer than seventeen elements, holding
            // only what was appended before the exception.
            MetodiUtili.logEccezioni(ex);
        }
        return ad;
    }

    public String[] getDescrizioniGruppiOmogenei() {
        return new String[]{"Esercizi al dettaglio di bombole di GPL",
                "Punti vendita di legna e carbone",
                "Imprese di fornitura di GPL sfuso",
                "Punti vendita di legna ed altri combustibili per uso domestico",
                "Punti vendita di gasolio sfuso di piccole dimensioni",
                "Punti vendita di gasolio sfuso di medio-grandi dimensioni"};

    }

    /**
     * Appends fourteen regression inputs: the weighted territory term, a percentage ratio,
     * getSociFam(3), cv with three capped copies, two territory-based cv shares, four cost figures
     * and the clipped beni value. Along the way it stores Cv, CostoProdSer, SpeseAcqSer,
     * SpeseLavDip and Beni in the model.
     */
    @SuppressWarnings("unchecked")
    public Vector getRegressione() throws Exception {
        Vector reg = new Vector();

        try {
            double terrPond;

            String[] itemUl = {"B00101", "B00401"};
            // itemUl is reused below for the unit-local count that divides the cv shares, so
            // changing it affects both the cluster values and that divisor.
            double[] territoriali = getClustersTerritoriali("comtr.txt", itemUl, false, false);
            impostaTerrPonderata(territoriali);

            // Only the first term is clipped at zero. With A01102+A01202 = 130 it gives 1.3-1 =
            // 0.3, while 60 would give -0.4 and be raised to 0. Adding (A00902+A01002)/100 with a
            // sum of 50 gives 0.3+0.5 = 0.8.
            terrPond = max(0, GestisciFormule.calcolaEspressione("(A01102+A01202)/100-1", getPosizione())) +
                    GestisciFormule.calcolaEspressione("(A00902 + A01002)/100", getPosizione());

            reg.addElement(new Double(terrPond));
            reg.addElement(new Double(GestisciFormule.calcolaEspressione("(A00702+A00802)/100", getPosizione())));
            reg.addElement(new Double(getSociFam(3)));

            double cv = CalcoliUtili.getCvCond(getPosizione());
            reg.addElement(new Double(cv));
            setValueInAlvirexModel("Cv", cv);

            // With cv = 60000 the three capped elements are 55000, 60000 and 60000.
            reg.addElement(new Double(min(cv, 55000)));
            reg.addElement(new Double(min(cv, 70000)));
            reg.addElement(new Double(min(cv, 100000)));

            double unitaLocali = getUnitaLocaliCompilate(itemUl);
            // Each share is cv times the sum of two territoriali entries, divided by the compiled
            // unit-local count. A zero count appends 0 in place of the Infinity or NaN that double
            // division by zero would give. For example, cv 100000 with entries 1 and 1 and a count
            // of 4 gives 50000.
            if (unitaLocali != 0)
                reg.addElement(new Double(cv * (territoriali[0] + territoriali[3]) / unitaLocali));
            else
                reg.addElement(new Double(0));

            if (unitaLocali != 0) {
                reg.addElement(new Double(cv * (territoriali[2] + territoriali[4]) / unitaLocali));
            } else
                reg.addElement(new Double(0));

            // The vector gets the combined sum, while the model keeps the two parts under separate
            // names.
            reg.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(getPosizione()) + CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));
            setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
            setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));

            reg.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(getPosizione())));
            setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));

            // Equals the earlier two-part sum plus the F12 figure appended just before it.
            reg.addElement(new Double(
                    CalcoliUtili.getCostoProduzioneServizi(getPosizione()) +
                            CalcoliUtili.getSpeseAcquistiServizi(getPosizione()) +
                            CalcoliUtili.calcolaAbbattimentoF12(getPosizione()))
            );

            reg.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione())));
            // The vector receives the mobile-asset value clipped at zero, while the "Beni" model
            // entry is set from getStock.
            double beni = max(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()), 0);
            reg.addElement(new Double(beni));
            setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));

        } catch (Exception ex) {
            MetodiUtili.logEccezioni(ex);
        }

        return reg;
    }
}
