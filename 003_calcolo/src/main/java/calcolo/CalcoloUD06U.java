/*
 * Builds the input vectors for one Calcolo variant from the data table it passes to Calcolo. getAD
 * returns one vector, getDescrizioniGruppiOmogenei returns the seven group labels, and
 * getRegressione returns the regression variables. Both vector methods read fields through the
 * inherited getDoubleValue and getSommaUnitaLocali, and aggregates from CalcoliUtili keyed by the
 * posizione. They append doubles in a fixed order, so consumers rely on position rather than name.
 * Any exception stops the build; it is logged and the partly filled vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * @see Calcolo
 */
public class CalcoloUD06U extends Calcolo {

    /**
     * CalcoloUD06U constructor comment.
     * @param dati java.util.Hashtable
     */
    public CalcoloUD06U(Hashtable dati) {
        // Hands the data table to Calcolo; this class declares no state of its own.
        super(dati);
    }
    /**
     * Metodo implementato da ogni sottoclasse che ne definisce le caratteristiche
     */
    public Vector getAD() {
        Vector ad = new Vector();
        try {

            double STIMAADD = 0;
            // STIMAADD comes from NumeroAddetti obtained with argument 1.0. The formula depends on
            // isCodFisc: FORMULA_37 when it is true and FORMULA_38 otherwise, both evaluated on
            // the same posizione.
            NumeroAddetti n = NumeroAddetti.getInstance(1.0);
            if (!this.isCodFisc()) {//*****PERSONA GIURIDICA ******
                STIMAADD = n.calcola(n.FORMULA_38, this.getPosizione());
            } else {//*****PERSONA FISICA
                STIMAADD = n.calcola(n.FORMULA_37, this.getPosizione());
            }
            // The estimate always sits at index 0, and each later addElement fixes the next index,
            // so inserting or reordering an element shifts every following position.
            ad.addElement(new Double(STIMAADD));
            ad.addElement(new Double(getSommaUnitaLocali("B00401")));
            ad.addElement(new Double(getSommaUnitaLocali("B00701")));
            ad.addElement(new Double(getSommaUnitaLocali("B00801")));
            ad.addElement(new Double(getDoubleValue("C00201")));
            ad.addElement(new Double(getDoubleValue("C00501")));
            ad.addElement(new Double(getDoubleValue("C01501")));
            ad.addElement(new Double(getDoubleValue("C02101")));
            ad.addElement(new Double(getDoubleValue("D00101")));
            ad.addElement(new Double(getDoubleValue("D00102")));
            ad.addElement(new Double(getDoubleValue("D00201")));
            ad.addElement(new Double(getDoubleValue("D00301")));
            ad.addElement(new Double(getDoubleValue("D00302")));
            ad.addElement(new Double(getDoubleValue("D00501")));
            ad.addElement(new Double(getDoubleValue("D01001")));
            ad.addElement(new Double(getDoubleValue("D01401")));
            ad.addElement(new Double(getDoubleValue("D01801")));
            // This one element holds the sum of two fields rather than each on its own.
            ad.addElement(new Double(getDoubleValue("D01601") + getDoubleValue("D01701")));
            // Collapses four fields into one flag: 1.0 when any of them equals exactly 1.0, else
            // 0.0; for example values 0, 2, 1, 0 give 1.0. The four matching ...02 fields are
            // still appended separately right after it.
            if ((getDoubleValue("D02401") == 1.0) || (getDoubleValue("D02501") == 1.0) || (getDoubleValue("D02601") == 1.0) || (getDoubleValue("D02701") == 1.0)) {
                ad.addElement(new Double(1.0));
            } else {
                ad.addElement(new Double(0.0));
            }
            ad.addElement(new Double(getDoubleValue("D02402")));
            ad.addElement(new Double(getDoubleValue("D02502")));
            ad.addElement(new Double(getDoubleValue("D02602")));
            ad.addElement(new Double(getDoubleValue("D02702")));
            ad.addElement(new Double(getDoubleValue("D02801")));
            ad.addElement(new Double(getDoubleValue("D02802")));
            ad.addElement(new Double(getDoubleValue("D02803")));
            ad.addElement(new Double(getDoubleValue("D02901")));
            ad.addElement(new Double(getDoubleValue("D02902")));
            ad.addElement(new Double(getDoubleValue("D03001")));
            ad.addElement(new Double(getDoubleValue("D03002")));
            ad.addElement(new Double(getDoubleValue("E00301")));
            ad.addElement(new Double(getDoubleValue("E00501")));
            ad.addElement(new Double(getDoubleValue("E01301")));
            ad.addElement(new Double(getDoubleValue("E01801")));
            ad.addElement(new Double(getDoubleValue("E02201")));


        } catch (Exception e) {
            // Logging replaces a rethrow, so on failure the caller gets only the elements added
            // before the exception.
            MetodiUtili.logEccezioni(e);
        }
        return ad;

    }
    /**
     * Metodo implementato da ogni sottoclasse che ne definisce il numero dei gruppi omogenei di appartenenza
     */
    public  String[] getDescrizioniGruppiOmogenei() {
        // A new array of seven labels is built on every call, so a caller changing it does not
        // affect later calls.
        String[] dg = {
                    "Imprese di piu' grandi dimensioni a ciclo integrato che realizzano ricami a macchina su pezza intera a metraggio sia in conto proprio che in conto terzi",
                    "Imprese terziste a ciclo integrato che realizzano ricami a macchina su prodotti finiti",
                    "Imprese terziste specializzate nel ricamo a mano con applicazione di perline e paillettes",
                    "Piccole imprese terziste monofase specializzate nel ricamo a macchina su prodotti finiti",
                    "Laboratori artigianali che realizzano ricami sia a mano che a macchina",
                    "Imprese terziste monofase specializzate nel ricamo a macchina su pezza intera a metraggio",
                    "Imprese terziste di piu' grandi dimensioni specializzate nel ricamo a macchina su capi finiti"};
        return dg;

    }
    /**
     * Metodo implementato da ogni sottoclasse che ne definisce le caratteristiche
     */
    public Vector getRegressione() {
        Vector dati = new Vector();
        try {
            // X1: il valore della produzione deve essere maggiore di zero (altrimenti 0)
            Number val;
            double x1 = 0.0;
            // x1 adds getCvProd and getEsistenzeUltraArt93, subtracts getRimanenzeUltraArt93, then
            // takes the larger of that total and 0 through max.
            x1 = max(0, CalcoliUtili.getCvProd(this.posizione) + CalcoliUtili.getEsistenzeUltraArt93(this.posizione) - CalcoliUtili.getRimanenzeUltraArt93(this.posizione));
            dati.addElement(new Double(x1));
            double x2 = getSociFam(7);
            dati.addElement(new Double(x2));
            double x21 = CalcoliUtili.getSpeseAcquistiServizi(this.posizione);
            dati.addElement(new Double(x21));
            double x3 = CalcoliUtili.calcolaAbbattimentoF12(this.posizione);
            dati.addElement(new Double(x3));
            double x4 = CalcoliUtili.getAltriCostiServizi(this.posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(this.posizione);
            dati.addElement(new Double(x4));
            // x7 is the same total as x21 + x4, obtained by calling CalcoliUtili again for all
            // three terms.
            double x7 = CalcoliUtili.getSpeseAcquistiServizi(this.posizione) + CalcoliUtili.getAltriCostiServizi(this.posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(this.posizione);
            dati.addElement(new Double(x7));
            // beni strumentali mobili con minimo 100
            double costbs = Math.max(CalcoliUtili.getBeniStrumentaliMobili(this.posizione), 100.0);

            // The floor of 100 bounds the four powers below: costbs 100 gives x5 about 15.85, x6
            // about 19.95, x11 about 25.12 and x12 about 39.81. They occupy positions 6 to 9.
            double x5 = Math.pow(costbs, 0.6);
            dati.addElement(new Double(x5));
            double x6 = Math.pow(costbs, 0.65);
            dati.addElement(new Double(x6));
            double x11 = Math.pow(costbs, 0.7);
            dati.addElement(new Double(x11));
            double x12 = Math.pow(costbs, 0.8);
            dati.addElement(new Double(x12));
            // costi, costicar and costtot sum the same twelve E rows over the suffixes 03, 04 and
            // 02. costtot also adds costi and costicar, so it covers all three columns.
            double costi = getDoubleValue("E00303")
                    + getDoubleValue("E00403")
                    + getDoubleValue("E00503")
                    + getDoubleValue("E00603")
                    + getDoubleValue("E00703")
                    + getDoubleValue("E00903")
                    + getDoubleValue("E01103")
                    + getDoubleValue("E01303")
                    + getDoubleValue("E01403")
                    + getDoubleValue("E01503")
                    + getDoubleValue("E01603")
                    + getDoubleValue("E01803");
            double costicar = getDoubleValue("E00304")
                    + getDoubleValue("E00404")
                    + getDoubleValue("E00504")
                    + getDoubleValue("E00604")
                    + getDoubleValue("E00704")
                    + getDoubleValue("E00904")
                    + getDoubleValue("E01104")
                    + getDoubleValue("E01304")
                    + getDoubleValue("E01404")
                    + getDoubleValue("E01504")
                    + getDoubleValue("E01604")
                    + getDoubleValue("E01804");

            double costtot = getDoubleValue("E00302")
                    + getDoubleValue("E00402")
                    + getDoubleValue("E00502")
                    + getDoubleValue("E00602")
                    + getDoubleValue("E00702")
                    + getDoubleValue("E00902")
                    + getDoubleValue("E01102")
                    + getDoubleValue("E01302")
                    + getDoubleValue("E01402")
                    + getDoubleValue("E01502")
                    + getDoubleValue("E01602")
                    + getDoubleValue("E01802")
                    + costi
                    + costicar;
            // x13 is not appended itself; it only feeds x17.
            double x13 = costi + costicar;
            // Each of the four ratio variables needs costtot > 0 to avoid dividing by zero and
            // appends 0 otherwise, so the vector length is the same either way. Example: costtot
            // 1000 and costicar 250 give x10 = x5 * 0.25.
            if (costtot > 0) {
                double x10 = x5 * (costicar / costtot);
                dati.addElement(new Double(x10));
            } else {
                dati.addElement(new Double(0));
            }
            if (costtot > 0) {
                double x15 = x11 * (costicar / costtot);
                dati.addElement(new Double(x15));
            } else {
                dati.addElement(new Double(0));
            }
            if (costtot > 0) {
                double x16 = x12 * (costicar / costtot);
                dati.addElement(new Double(x16));
            } else {
                dati.addElement(new Double(0));
            }
            if (costtot > 0) {
                double x17 = x5 * (x13 / costtot);
                dati.addElement(new Double(x17));
            } else {
                dati.addElement(new Double(0));
            }
            //VARIABILE LEGATA AL CONSUMO DI ENERGIA
            double Aenergia = 0.0;
            // Aenergia divides D03201 times 1000 by the same floored asset value used for costbs,
            // so the divisor is at least 100.
            Aenergia = getDoubleValue("D03201") * 1000 / Math.max(CalcoliUtili.getBeniStrumentaliMobili(this.posizione), 100.0);
            // Below 700 the energy variable scales x5 linearly by Aenergia / 700; from 700 up it
            // is capped at x5 itself. Example: D03201 of 50 with assets at the floor of 100 gives
            // Aenergia 500 and varc about 0.714 * x5.
            if (Aenergia < 700) {
                double varc = 0.0;
                varc = x5 * (Aenergia / 700);
                dati.addElement(new Double(varc));
            } else {
                // Index 6 holds x5, after x1, x2, x21, x3, x4 and x7, so this branch appends x5
                // again. Adding or removing an earlier element changes what this reads.
                val = (Number) dati.elementAt(6);
                double x1111 = val.doubleValue();
                dati.addElement(new Double(x1111));
            }

        } catch (Exception ex) {
            MetodiUtili.logEccezioni(ex);
        }
        return dati;
    }

}
