/*
 * Supplies the inputs of one calculation model for wholesalers of live animals, built on the
 * Calcolo base class that reads the declared values. getDescrizioniGruppiOmogenei returns eleven
 * fixed group labels. getAD turns declared A, B and D fields into a Vector of fourteen Doubles.
 * getRegressione derives cost and revenue figures through CalcoliUtili from the shared posizione,
 * writes several of them to the Alvirex model and returns sixteen Doubles. The Vectors carry no
 * labels, so each value is known only by its position.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM18B extends Calcolo
{
    public CalcoloTM18B(Hashtable hashtable) {
        super(hashtable);
    }

    /**
     * Builds a new array on every call, with the eleven labels always in the same order.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        return  new String[] { "Grossisti di bovini che acquistano prevalentemente all'estero", "Grossisti di bovini con struttura organizzativa di grandi dimensioni", "Grossisti di bovini che vendono in prevalenza ad agricoltori", "Grossisti di suini", "Grossisti di equini", "Grossisti di animali da affezione", "Grossisti di pollame, conigli, cacciagione e animali selvatici da allevamento con struttura organizzativa di dimensioni rilevanti", "Grossisti che vendono prevalentemente ovini e caprini", "Grossisti di bovini con struttura organizzativa di dimensioni medio-piccole", "Grossisti di pollame, conigli, cacciagione e animali selvatici da allevamento con struttura organizzativa di dimensioni contenute", "Grossisti di bovini che acquistano prevalentemente da importatori" };
    }

    public Vector getAD() {
        final Vector vector = new Vector();
        try {
            // Worker count: the sum of A00101 to A00401 is divided by 312, A00501 is added whole,
            // and another group of fields is divided by 100; the two branches differ in which
            // fields enter and in a fixed extra 1.0.
            double addetti = 0.0;
            if (this.isCodFisc()) {
                // When isCodFisc() holds, 1.0 is added and the hundredths come from A00702 to
                // A01002; for example, an A-sum of 156, A00501 at 0 and a hundredths-sum of 50
                // give 1 + 0.5 + 0.5 = 2.0.
                addetti = (1.0 + (this.getDoubleValue("A00101") + this.getDoubleValue("A00201") + this.getDoubleValue("A00301") + this.getDoubleValue("A00401")) / 312.0 + this.getDoubleValue("A00501") + (this.getDoubleValue("A00702") + this.getDoubleValue("A00802") + this.getDoubleValue("A00902") + this.getDoubleValue("A01002")) / 100.0);
            }
            else {
                // Otherwise no 1.0 is added, the hundredths come from A00802 to A01202 and A01301
                // is added whole; for example, an A-sum of 312 with every other field at 0 gives
                // 1.0.
                addetti = (this.getDoubleValue("A00101") + this.getDoubleValue("A00201") + this.getDoubleValue("A00301") + this.getDoubleValue("A00401")) / 312.0 + this.getDoubleValue("A00501") + ((this.getDoubleValue("A00802") + this.getDoubleValue("A00902") + this.getDoubleValue("A01002") + this.getDoubleValue("A01102") + this.getDoubleValue("A01202")) / 100.0 + this.getDoubleValue("A01301"));
            }
            // The first element is never below 1.0, so an all-zero declaration, which gives 0.0
            // above, still yields 1.0.
            if (addetti < 1.0) {
                vector.addElement(new Double(1.0));
            }
            else {
                vector.addElement(new Double(addetti));
            }
            // The getSommaUnitaLocali results for B00401 and B00501 become elements 1 and 2.
            vector.addElement(new Double(this.getSommaUnitaLocali("B00401")));
            vector.addElement(new Double(this.getSommaUnitaLocali("B00501")));
            vector.addElement(new Double(this.getDoubleValue("D00601")));
            vector.addElement(new Double(this.getDoubleValue("D00701")));
            vector.addElement(new Double(this.getDoubleValue("D00801")));
            vector.addElement(new Double(this.getDoubleValue("D00901")));
            vector.addElement(new Double(this.getDoubleValue("D01001")));
            // D01101, D01201 and D01301 form one summed element, so from here on positions no
            // longer match the D field codes one to one.
            vector.addElement(new Double(this.getDoubleValue("D01101") + this.getDoubleValue("D01201") + this.getDoubleValue("D01301")));
            vector.addElement(new Double(this.getDoubleValue("D01401")));
            vector.addElement(new Double(this.getDoubleValue("D01501")));
            vector.addElement(new Double(this.getDoubleValue("D02201")));
            vector.addElement(new Double(this.getDoubleValue("D02801")));
            vector.addElement(new Double(this.getDoubleValue("D02901")));
        }
        catch (Exception e) {
            // A failure is only logged and the Vector built so far is returned, so callers can
            // receive fewer than fourteen elements.
            MetodiUtili.logEccezioni(e);
        }
        return vector;
    }

    /**
     * Builds the regression vector and, as a side effect, writes the intermediate values into the
     * Alvirex model under fixed keys.
     */
    public Vector getRegressione() {
        final Vector vector = new Vector();
        try {
            // Only B00101 goes to the territorial lookup in sm21ter.txt; the returned array is
            // read up to index 4 below, so it must have at least five entries.
            final String[] codiciUnitaLocali = { "B00101" };
            final double[] clustersTerritoriali = this.getClustersTerritoriali("sm21ter.txt", codiciUnitaLocali, false, true);
            // The same cluster array is reused at the end to weight cvCond in the last two
            // elements.
            this.impostaTerrPonderata(clustersTerritoriali);
            final double cvCond = CalcoliUtili.getCvCond(this.posizione);
            // Each derived figure is written to the Alvirex model right after it is computed,
            // under CV, CostoProdSer, SpeseAcqSer and SpeseLavDip; Beni follows later.
            this.setValueInAlvirexModel("CV", cvCond);
            final double costoProduzioneServizi = CalcoliUtili.getCostoProduzioneServizi(this.posizione);
            this.setValueInAlvirexModel("CostoProdSer", costoProduzioneServizi);
            final double speseAcquistiServizi = CalcoliUtili.getSpeseAcquistiServizi(this.posizione);
            this.setValueInAlvirexModel("SpeseAcqSer", speseAcquistiServizi);
            final double abbattimentoF12 = CalcoliUtili.calcolaAbbattimentoF12(this.posizione);
            this.setValueInAlvirexModel("SpeseLavDip", abbattimentoF12);
            // getUnitaLocaliCompilate over the eight codes B00401 to B01101 gives the divisor of
            // the last two elements.
            final double unitaLocaliCompilate = this.getUnitaLocaliCompilate(new String[] { "B00401", "B00501", "B00601", "B00701", "B00801", "B00901", "B01001", "B01101" });
            vector.addElement(new Double(cvCond));
            // Element 1 is service production cost plus service purchases, and element 3 adds the
            // F12 amount to that same sum.
            vector.addElement(new Double(costoProduzioneServizi + speseAcquistiServizi));
            vector.addElement(new Double(abbattimentoF12));
            vector.addElement(new Double(costoProduzioneServizi + speseAcquistiServizi + abbattimentoF12));
            vector.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", this.posizione)));
            this.setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", this.posizione));
            vector.addElement(new Double(this.getColNew(3)));
            vector.addElement(new Double(this.getSociNew(3)));
            vector.addElement(new Double(this.getSociFam(3)));
            // Six copies of cvCond capped at rising limits; with cvCond 120000 they read 50000,
            // 90000, 100000, 120000, 120000 and 120000.
            vector.addElement(new Double(Math.min(cvCond, 50000.0)));
            vector.addElement(new Double(Math.min(cvCond, 90000.0)));
            vector.addElement(new Double(Math.min(cvCond, 100000.0)));
            vector.addElement(new Double(Math.min(cvCond, 150000.0)));
            vector.addElement(new Double(Math.min(cvCond, 200000.0)));
            vector.addElement(new Double(Math.min(cvCond, 300000.0)));
            // A zero divisor yields 0.0 instead of dividing, which in double arithmetic would give
            // NaN or an infinity.
            if (unitaLocaliCompilate == 0.0) {
                vector.addElement(new Double(0.0));
            }
            else {
                // Clusters 0 and 3 weight cvCond here, and clusters 2 and 4 in the next element;
                // for example, cvCond 100000 with clusters 0.5 and 0.5 and two filled units gives
                // 50000.
                vector.addElement(new Double(cvCond * (clustersTerritoriali[0] + clustersTerritoriali[3]) / unitaLocaliCompilate));
            }
            if (unitaLocaliCompilate == 0.0) {
                vector.addElement(new Double(0.0));
            }
            else {
                vector.addElement(new Double(cvCond * (clustersTerritoriali[2] + clustersTerritoriali[4]) / unitaLocaliCompilate));
            }
        }
        catch (Exception e) {
            // As in getAD, a failure leaves a shorter Vector, and any Alvirex values already
            // written stay written.
            MetodiUtili.logEccezioni(e);
        }
        return vector;
    }
}
