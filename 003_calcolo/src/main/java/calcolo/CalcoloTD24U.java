/*
 * Builds two ordered lists of Double values and a fixed list of group descriptions on top of the
 * Calcolo base class, reading declaration fields by code. getAD reads fields through the inherited
 * getDoubleValue and getSommaUnitaLocali and turns some of them into 0/1 flags or a 0–3 band.
 * getRegressione derives quantities through CalcoliUtili for the inherited posizione, stores five
 * of them in the model under fixed keys, and appends raw values, powers and log10 terms. Both list
 * builders catch any exception, log it through MetodiUtili and return the Vector as filled up to
 * that point, so a failure midway gives a shorter list rather than an error.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD24U extends Calcolo {

    /**
     * Passes the table straight to Calcolo; the inherited getters and setValueInAlvirexModel below
     * work through whatever the base class keeps from it.
     */
    public CalcoloTD24U(Hashtable alvirexModel) {
        super(alvirexModel);
    }

    /**
     * A new array literal is built on every call, so a caller that changes the returned array does
     * not affect later calls; the entries keep the order written here.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        String[] descrizioniGruppiOmogenei = {
            "Laboratori di pellicceria con commercializzazione di prodotti di terzi",
            "Laboratori di pellicceria operanti in conto terzi caratterizzati dalla monocommittenza",
            "Laboratori specializzati nella produzione di capi su misura",
            "Piccoli laboratori di servizi e riparazioni",
            "Pelliccerie",
            "Aziende operanti in conto terzi con ciclo produttivo parziale",
            "Aziende di piu' grandi dimensioni",
            "Esercizi commerciali di piccole dimensioni specializzati nella prestazione di servizi vari",
            "Laboratori di pellicceria in conto terzi a ciclo integrato"
        };
        return descrizioniGruppiOmogenei;
    }

    /**
     * Each element is identified only by its position, so adding, removing or reordering one block
     * shifts the index of every element after it.
     */
    public Vector getAD() {

        Vector ad = new Vector();

        try {

            //cost1
            Double valore = new Double((getDoubleValue("A00101") + getDoubleValue("A00201") + 
                                        getDoubleValue("A00301") + getDoubleValue("A00401")+
                            getDoubleValue("A00501") + getDoubleValue("A00601") + getDoubleValue("A00701") +
                            getDoubleValue("A00801") + getDoubleValue("A00901")) / 312.0);
            // The nine A-fields are summed and divided once by 312; for example, a total of 936
            // gives 3.0.
            ad.addElement(valore);

            //cost2
            valore = new Double(getSommaUnitaLocali("B00401"));
            // B00401 and B00501 are summed across local units by getSommaUnitaLocali, while every
            // other field here is read as a single value.
            ad.addElement(valore);

            //cost3
            valore = new Double(getSommaUnitaLocali("B00501"));
            ad.addElement(valore);

            //cost4
            valore = new Double(getDoubleValue("C00201"));
            ad.addElement(valore);

            //cost5
            valore = new Double(getDoubleValue("C00301"));
            ad.addElement(valore);

            //cost6
            valore = new Double(getDoubleValue("C00401"));
            ad.addElement(valore);

            //cost7
            valore = new Double(getDoubleValue("C01301"));
            ad.addElement(valore);

            //cost8
            valore = new Double(getDoubleValue("C01401"));
            ad.addElement(valore);

            //cost9
            valore = new Double(getDoubleValue("C01701"));
            ad.addElement(valore);

            //cost10
            valore = new Double(getDoubleValue("C01801"));
            ad.addElement(valore);

            //cost11
            valore = new Double(getDoubleValue("D00401"));
            ad.addElement(valore);

            //cost12
            valore = new Double(getDoubleValue("D00701"));
            ad.addElement(valore);

            //cost13
            valore = new Double(getDoubleValue("D00801"));
            ad.addElement(valore);

            //cost14
            valore = new Double(getDoubleValue("D00901"));
            ad.addElement(valore);

            //cost15
            valore = new Double(getDoubleValue("D01001"));
            ad.addElement(valore);

            //cost16
            valore = new Double(getDoubleValue("D01101"));
            ad.addElement(valore);

            //cost17
            valore = new Double(getDoubleValue("D01201"));
            ad.addElement(valore);

            //cost18
            valore = new Double(getDoubleValue("D01301"));
            ad.addElement(valore);

            //cost19
            valore = new Double(getDoubleValue("D01401"));
            ad.addElement(valore);

            //cost20
            valore = new Double(getDoubleValue("D01501"));
            ad.addElement(valore);

            //cost21
            valore = new Double(getDoubleValue("D01901"));
            ad.addElement(valore);

            //cost22
            valore = new Double(getDoubleValue("D02001"));
            ad.addElement(valore);

            //cost23
            valore = new Double(getDoubleValue("D02201"));
            ad.addElement(valore);

            //cost24
            valore = new Double(getDoubleValue("D02301"));
            ad.addElement(valore);

            //cost25
            valore = new Double(getDoubleValue("D02401"));
            ad.addElement(valore);

            //cost26
            valore = new Double(getDoubleValue("D02501"));
            ad.addElement(valore);

            //cost27
            if (getDoubleValue("C00501") == 1) {
                valore = new Double(1);
            } else {
                valore = new Double(0);
            }
            // This flag is 1 only when C00501 is exactly 1; any other value, including 2, gives 0.
            ad.addElement(valore);

            //cost28
            valore = new Double(getDoubleValue("C00601"));
            ad.addElement(valore);

            //cost29
            if (getDoubleValue("C00201") >= 80 && getDoubleValue("C00601") >= 80) {
                valore = new Double(1);
            } else {
                valore = new Double(0);
            }
            // Both fields must reach 80 for the flag to be 1; for example, 80 and 95 give 1, while
            // 80 and 79 give 0.
            ad.addElement(valore);

            //cost30 (nothing is added for negative values)
            if (getDoubleValue("C00301") == 0) {
                // Each band includes its upper bound: 0 gives 0, 25 gives 1, 25.5 gives 2, 60
                // gives 2 and 60.5 gives 3.
                valore = new Double(0);
                ad.addElement(valore);
            } else if (getDoubleValue("C00301") > 0 && getDoubleValue("C00301") <= 25) {
                valore = new Double(1);
                ad.addElement(valore);
            } else if (getDoubleValue("C00301") > 25 && getDoubleValue("C00301") <= 60) {
                valore = new Double(2);
                ad.addElement(valore);
            } else if (getDoubleValue("C00301") > 60) {
                valore = new Double(3);
                ad.addElement(valore);
            }

        } // try
        catch (Exception e) {
            // After a failure, the returned list holds only the elements appended before the call
            // that threw.
            MetodiUtili.logEccezioni(e);
        }

        return ad;

    }

    /**
     * Writes four derived values into the model before adding anything, then appends ten elements
     * in this order: CvProd, its log term, a 0.5 power, a log term and 0.3 and 0.4 powers of beni,
     * labour cost, service purchases, the getSociFam result and the B00401 local-unit sum.
     */
    public Vector getRegressione() {
        Vector v = new Vector();
        try {
            Double valore = null;

            //X1
            double x_unc = CalcoliUtili.getCvProdCond(posizione);
            // x_unc is stored under "CvProd" and also appended as the first element, together with
            // its log term.
            setValueInAlvirexModel("CvProd", x_unc);

            //X2
            double x_lavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
            setValueInAlvirexModel("SpeseLavDip", x_lavDip);

            //X3
            double x_costProdServ = CalcoliUtili.getCostoProduzioneServizi(posizione);
            // CostoProdSer goes into the model only; no element of the returned vector uses it.
            setValueInAlvirexModel("CostoProdSer", x_costProdServ);

            //X4
            double x_beni = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
            setValueInAlvirexModel("Beni", x_beni);

            //X5
            valore = new Double(x_unc);
            v.addElement(valore);

            //X6
            if (x_unc > 1) {
                // The log10 helper is reached only for values above 1. Otherwise 0 is appended, so
                // the list keeps the same length and element positions whatever the input.
                valore = new Double(log10(x_unc));
                v.addElement(valore);
            } else {
                v.addElement(new Double(0));
            }

            //X7
            if (x_beni > 0) {
                // Math.pow with a fractional exponent returns NaN for a negative base, so beni at
                // or below 0 give 0. For example, beni of 10000 gives 100 here, about 15.85 for
                // the 0.3 power and about 39.81 for the 0.4 power.
                valore = new Double(Math.pow(x_beni, 0.5));
                v.addElement(valore);
            } else {
                v.addElement(new Double(0));
            }

            //X8
            if (x_beni > 1) {
                valore = new Double(log10(x_beni));
                v.addElement(valore);
            } else {
                v.addElement(new Double(0));
            }

            //X9
            if (x_beni > 0) {
                valore = new Double(Math.pow(x_beni, 0.3));
                v.addElement(valore);
            } else {
                v.addElement(new Double(0));
            }

            //X10
            if (x_beni > 0) {
                valore = new Double(Math.pow(x_beni, 0.4));
                v.addElement(valore);
            } else {
                v.addElement(new Double(0));
            }

            //X11
            valore = new Double(x_lavDip);
            v.addElement(valore);

            //X13
            double x_spesServEst = CalcoliUtili.getSpeseAcquistiServizi(posizione);
            valore = new Double(x_spesServEst);
            v.addElement(valore);
            // The model value comes from a second call to getSpeseAcquistiServizi, not from
            // x_spesServEst.
            setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));

            //X13 bis
            valore = new Double(getSociFam(8));
            v.addElement(valore);


            //X14
            double icommerciali = getSommaUnitaLocali("B00401");
            // This uses the same getSommaUnitaLocali("B00401") sum as the second element of getAD,
            // so both lists carry the same figure.
            valore = new Double(icommerciali);
            v.addElement(valore);



        } //try
        catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return v;
    }
}
