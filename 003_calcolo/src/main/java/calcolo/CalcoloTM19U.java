/*
 * Supplies the inputs of one calculation model for textile and clothing wholesalers, built on the
 * Calcolo base class. getDescrizioniGruppiOmogenei returns thirty fixed group labels. getAD turns
 * declared A, B and D fields into an unlabelled Vector of Doubles that mixes sums, 0/1 flags and a
 * capped percentage. getRegressione derives figures from the shared posizione through
 * CalcoliUtili, stores several of them in the Alvirex model and returns them in a fixed order. Its
 * first element, cvCond, is read back by position by later elements, and in both methods any
 * exception is logged and the partial Vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM19U extends Calcolo
{
    public CalcoloTM19U(Hashtable hashtable) {
        super(hashtable);
    }

    /**
     * Builds a new array on every call, with the thirty labels always in the same order.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        return new String[] { "Intermediari di vendita conto terzi e/o conto deposito", "Grossisti esportatori prevalentemente di abbigliamento esterno", "Grossisti di biancheria e tessuti per la casa", "Grossisti di biancheria e tessuti per la casa con vendita sul territorio", "Grossisti di tessuti per l'arredamento con vendita sul territorio", "Imprese di grandi dimensioni con vendita sul territorio di abbigliamento esterno", "Grossisti di abbigliamento esterno con vendita sul territorio", "Grossisti di accessori per l'abbigliamento", "Grossisti di tessuti per l'abbigliamento con vendita sul territorio", "Grossisti di abbigliamento esterno", "Grossisti di abbigliamento intimo con vendita sul territorio", "Grossisti di tessuti per l'abbigliamento", "Grossisti esportatori di tessuti per l'abbigliamento", "Imprese di grandi dimensioni con vendita sul territorio di tessuti per l'abbigliamento", "Grossisti localizzati in centri commerciali all'ingrosso", "Grossisti di abbigliamento intimo", "Grossisti con marchio commerciale proprio", "Grossisti di abbigliamento sportivo (con vendita prevalente sul territorio)", "Grossisti di abbigliamento da lavoro tecnico (con vendita prevalente sul territorio)", "Grossisti di tessuti per l'arredamento", "Grossisti di merceria e filati con vendita sul territorio", "Imprese di grandi dimensioni con offerta despecializzata", "Imprese di grandi dimensioni di abbigliamento esterno", "Grossisti di abbigliamento in pelle (con vendita prevalente sul territorio)", "Commercianti con vendita prevalente al dettaglio", "Grossisti di accessori per l'abbigliamento con vendita sul territorio", "Grossisti di filati industriali con vendita sul territorio", "Grossisti con marchio commerciale proprio e vendita sul territorio", "Grossisti di tessuti speciali (con vendita prevalente sul territorio)", "Grossisti di filati e merceria" };
    }

    public Vector getAD() {
        final Vector vector = new Vector();
        try {
            // Element 0 is the plain sum of A00101 to A00401, with no divisor and no lower bound.
            vector.addElement(new Double(this.getDoubleValue("A00101") + this.getDoubleValue("A00201") + this.getDoubleValue("A00301") + this.getDoubleValue("A00401")));
            vector.addElement(new Double(this.getSommaUnitaLocali("B00301")));
            vector.addElement(new Double(this.getSommaUnitaLocali("B00401")));
            vector.addElement(new Double(this.getSommaUnitaLocali("B00501")));
            vector.addElement(new Double(this.getSommaUnitaLocali("B01301")));
            // getMaxUnitaLocali over B00401 and B00901 feeds the flag at element 5.
            final double maxUnitaLocali = this.getMaxUnitaLocali("B00401", "B00901");
            // elementAt(2) is the B00401 sum added above, so the first additions must keep their
            // order. The flag is 1.0 only when that sum is non-zero and the maximum is exactly 2
            // or 3; for example, a sum of 4 with maximum 3 gives 1.0, and the same sum with
            // maximum 1 gives 0.0.
            if (((Double) vector.elementAt(2)).doubleValue() != 0.0 && (maxUnitaLocali == 2.0 || maxUnitaLocali == 3.0)) {
                vector.addElement(new Double(1.0));
            }
            else {
                vector.addElement(new Double(0.0));
            }
            vector.addElement(new Double(this.getSommaUnitaLocali("B01501")));
            vector.addElement(new Double(this.getDoubleValue("D00101") + this.getDoubleValue("D00201")));
            vector.addElement(new Double(this.getDoubleValue("D00301")));
            vector.addElement(new Double(this.getDoubleValue("D00601")));
            vector.addElement(new Double(this.getDoubleValue("D00701")));
            vector.addElement(new Double(this.getDoubleValue("D01001")));
            vector.addElement(new Double(this.getDoubleValue("D01101")));
            vector.addElement(new Double(this.getDoubleValue("D01201")));
            // From here several D fields are paired into one element, such as D00801 with D00901,
            // so positions no longer follow the field codes.
            vector.addElement(new Double(this.getDoubleValue("D00801") + this.getDoubleValue("D00901")));
            vector.addElement(new Double(this.getDoubleValue("D01301") + this.getDoubleValue("D01501")));
            vector.addElement(new Double(this.getDoubleValue("D01401") + this.getDoubleValue("D01701")));
            vector.addElement(new Double(this.getDoubleValue("D01601")));
            vector.addElement(new Double(this.getDoubleValue("D01801")));
            vector.addElement(new Double(this.getDoubleValue("D01901")));
            vector.addElement(new Double(this.getDoubleValue("D02001")));
            vector.addElement(new Double(this.getDoubleValue("D02101")));
            vector.addElement(new Double(this.getDoubleValue("D02201")));
            vector.addElement(new Double(this.getDoubleValue("D02301")));
            // The four fields D02401 to D02701 form a single element.
            vector.addElement(new Double(this.getDoubleValue("D02401") + this.getDoubleValue("D02501") + this.getDoubleValue("D02601") + this.getDoubleValue("D02701")));
            vector.addElement(new Double(this.getDoubleValue("D03901")));
            vector.addElement(new Double(this.getDoubleValue("D04001")));
            // D04801 is treated as a code: the values 1, 2 and 3 give 1.0, and any other value
            // gives 0.0.
            if (this.getDoubleValue("D04801") == 1.0d || this.getDoubleValue("D04801") == 2.0d || this.getDoubleValue("D04801") == 3.0d) {
                vector.addElement(new Double(1.0));
            }
            else {
                vector.addElement(new Double(0.0));
            }
            // The D01401 plus D01701 total is scaled by D04101 / 100; for example, a total of
            // 200000 with D04101 at 25 gives 50000.
            vector.addElement(new Double((this.getDoubleValue("D01401") + this.getDoubleValue("D01701")) * this.getDoubleValue("D04101") / 100.0));
            // D04601 as a share of getRicaviArt85ab revenue, rounded and capped at 100; for
            // example, 30000 over 120000 gives 25, and 150000 over 120000 gives 100. Revenue of
            // zero or below yields 0.0 and skips the division.
            if (CalcoliUtili.getRicaviArt85ab(this.posizione) > 0.0) {
                vector.addElement(new Double(Math.min(100L, this.round(this.getDoubleValue("D04601") / CalcoliUtili.getRicaviArt85ab(this.posizione) * 100.0))));
            }
            else {
                vector.addElement(new Double(0.0));
            }
        }
        catch (Exception e) {
            // Only logged; callers may receive fewer elements than the full list.
            MetodiUtili.logEccezioni(e);
        }
        return vector;
    }

    public Vector getRegressione() {
        final Vector vector = new Vector();
        try {
            // The same four B codes feed both the territorial lookup in sm21ter.txt and
            // getUnitaLocaliCompilate, whose result divides the last element.
            final String[] codiciUnitaLocali = { "B00301", "B00401", "B00501", "B01501" };
            final double[] clustersTerritoriali = this.getClustersTerritoriali("sm21ter.txt", codiciUnitaLocali, false, true);
            this.impostaTerrPonderata(clustersTerritoriali);
            final double unitaLocaliCompilate = this.getUnitaLocaliCompilate(new String[] { "B00301", "B00401", "B00501", "B01501" });
            // The F12 amount is computed once and reused for the Alvirex key SpeseLavDip and for
            // element 3.
            final double abbattimentoF12 = CalcoliUtili.calcolaAbbattimentoF12(this.posizione);
            this.setValueInAlvirexModel("SpeseLavDip", abbattimentoF12);
            // Element 0 must stay cvCond, because every later capped or weighted value reads it
            // back with elementAt(0).
            vector.addElement(new Double(CalcoliUtili.getCvCond(this.posizione)));
            this.setValueInAlvirexModel("Cv", CalcoliUtili.getCvCond(this.posizione));
            // Element 1 sums service production cost and service purchases, while the Alvirex
            // model receives the two parts separately.
            vector.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(this.posizione) + CalcoliUtili.getSpeseAcquistiServizi(this.posizione)));
            this.setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(this.posizione));
            this.setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(this.posizione));
            vector.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", this.posizione)));
            this.setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", this.posizione));
            vector.addElement(new Double(abbattimentoF12));
            // getSociFam(3) becomes element 4 and is also stored under SociFamPerc.
            vector.addElement(new Double(this.getSociFam(3)));
            this.setValueInAlvirexModel("SociFamPerc", this.getSociFam(3));
            // Sixteen caps of cvCond at rising limits from 30000 to 300000; with cvCond 75000 the
            // first four read 30000, 40000, 50000 and 70000, and every later one reads 75000.
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 30000.0)));
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 40000.0)));
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 50000.0)));
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 70000.0)));
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 80000.0)));
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 90000.0)));
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 100000.0)));
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 110000.0)));
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 120000.0)));
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 125000.0)));
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 130000.0)));
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 140000.0)));
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 150000.0)));
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 160000.0)));
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 200000.0)));
            vector.addElement(new Double(Math.min(((Double) vector.elementAt(0)).doubleValue(), 300000.0)));
            // D00101 plus D00201 taken as hundredths of cvCond; for example, 20 and 10 on a cvCond
            // of 80000 give 24000. The raw fields are stored as Var1 and Var2.
            vector.addElement(new Double((this.getDoubleValue("D00101") + this.getDoubleValue("D00201")) * ((Double) vector.elementAt(0)).doubleValue() / 100.0));
            this.setValueInAlvirexModel("Var1", this.getDoubleValue("D00101"));
            this.setValueInAlvirexModel("Var2", this.getDoubleValue("D00201"));
            // The same scaling for D00601 alone, whose raw value is stored as Var3.
            vector.addElement(new Double(this.getDoubleValue("D00601") * ((Double) vector.elementAt(0)).doubleValue() / 100.0));
            this.setValueInAlvirexModel("Var3", this.getDoubleValue("D00601"));
            // Only clusters 0 and 3 are used, and a zero divisor gives 0.0 instead of dividing;
            // for example, cvCond 60000 with clusters 0.4 and 0.2 and three filled units gives
            // 12000.
            if (unitaLocaliCompilate != 0.0) {
                vector.addElement(new Double(((Double) vector.elementAt(0)).doubleValue() * (clustersTerritoriali[0] + clustersTerritoriali[3]) / unitaLocaliCompilate));
            }
            else {
                vector.addElement(new Double(0.0));
            }
        }
        catch (Exception e) {
            // Only logged: the partial Vector is returned, and any Alvirex values already set stay
            // set.
            MetodiUtili.logEccezioni(e);
        }
        return vector;
    }
}
