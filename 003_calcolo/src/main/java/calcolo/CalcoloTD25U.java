/*
 * Builds the field-based list, the regression list and the group descriptions for one Calcolo
 * subclass, reading fields through inherited getters. getAD turns A, B, C, D and E fields into
 * Doubles by position, with a headcount-style first value that depends on isCodFisc and two flags
 * taken from one C field. getRegressione writes four CalcoliUtili-derived values into the model,
 * then appends CvProd, six fractional powers of beni, the getColNew and getSociNew results, labour
 * cost and service purchases. Any exception is logged through MetodiUtili and the partly filled
 * Vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD25U extends Calcolo {

    /**
     * Passes the table unchanged to Calcolo.
     */
    public CalcoloTD25U(Hashtable alvirexModel) {
        super(alvirexModel);
    }

    /**
     * A new array is returned on each call, with entries in the order written here.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        String[] descrizioniGruppiOmogenei = {
            "Aziende converter e semiconverter",
            "Imprese di piccole dimensioni operanti in conto terzi specializzate nella fase della rifinitura",
            "Aziende operanti in conto terzi specializzate nella fase di messa al vento",
            "Aziende specializzate nella rifinitura di pelli in pelo di pregio",
            "Aziende operanti in conto terzi specializzate nella lavorazione di pelli destinate ad usi industriali",
            "Aziende integrate operanti in conto terzi con focalizzazione sulle fasi iniziali del processo produttivo",
            "Aziende integrate di piu' grandi dimensioni operanti in conto proprio",
            "Aziende operanti in conto terzi specializzate nella lavorazione di pelli per il mercato dell'arredamento/carrozzeria",
            "Aziende operanti in conto proprio specializzate nella lavorazione di pelle ovina e caprina per i settori dell'abbigliamento e delle calzature",
            "Aziende operanti in conto terzi specializzate nella rifinitura di pelli destinate al settore delle calzature",
            "Aziende di piu' grandi dimensioni operanti in conto terzi e specializzate nelle fasi finali del ciclo produttivo"
        };
        return descrizioniGruppiOmogenei;
    }

    /**
     * The position of each element is its identity, so inserting or removing a field shifts every
     * later index. The vector also does not follow code order: D04101 comes fifth, and the
     * D02601–D04201 block follows the E fields.
     */
    public Vector getAD() {

        Vector ad = new Vector();

        try {

            //cost1
            Double valore = null;
            // Both branches add the same terms: nine A-fields each divided by 312, A01001, A01101,
            // six A..02 fields divided by 100, and A01801. They differ only by the leading 1 added
            // when isCodFisc() is true. For example, A00101 of 624 with A01001 of 1 and everything
            // else 0 gives 3.0, or 4.0 in the isCodFisc branch.
            if (!isCodFisc()) {
                valore = new Double((getDoubleValue("A00101") / 312.0 + getDoubleValue("A00201") / 312.0 + getDoubleValue("A00301") / 312.0 + getDoubleValue("A00401") / 312.0 +
                                getDoubleValue("A00501") / 312.0 + getDoubleValue("A00601")
                                / 312.0 + getDoubleValue("A00701") / 312.0 + getDoubleValue("A00801") / 312.0 + getDoubleValue("A00901") / 312.0 + getDoubleValue("A01001") + getDoubleValue("A01101") + (getDoubleValue("A01202") + getDoubleValue("A01302") + 
                                getDoubleValue("A01402") + getDoubleValue("A01502") + 
                                getDoubleValue("A01602") + getDoubleValue("A01702")) / 100 + 
                                getDoubleValue("A01801")));
            } else {
                valore = new Double((1 + getDoubleValue("A00101") / 312.0 +
                    getDoubleValue("A00201") / 312.0 + getDoubleValue("A00301") / 312.0 +
                    getDoubleValue("A00401") / 312.0 + getDoubleValue("A00501") / 312.0 +
                    getDoubleValue("A00601") / 312.0 + getDoubleValue("A00701") / 312.0 +
                    getDoubleValue("A00801") / 312.0 + getDoubleValue("A00901") / 312.0 +
                    getDoubleValue("A01001") + getDoubleValue("A01101") + (getDoubleValue("A01202") + getDoubleValue("A01302") + getDoubleValue("A01402") +
                    getDoubleValue("A01502") + getDoubleValue("A01602") + getDoubleValue("A01702")) / 100 + getDoubleValue("A01801")));
            }
            ad.addElement(valore);

            //cost2
            valore = new Double(getSommaUnitaLocali("B00401"));
            // Only B00401, B00501 and B00701 are summed across local units. Every other field in
            // this method is read as a single value.
            ad.addElement(valore);

            //cost3
            valore = new Double(getSommaUnitaLocali("B00501"));
            ad.addElement(valore);

            //cost4
            valore = new Double(getSommaUnitaLocali("B00701"));
            ad.addElement(valore);

            //cost5
            valore = new Double(getDoubleValue("D04101"));
            ad.addElement(valore);

            //cost6
            valore = new Double(getDoubleValue("C00101"));
            ad.addElement(valore);

            //cost7
            valore = new Double(getDoubleValue("C00201"));
            ad.addElement(valore);

            //cost8
            valore = new Double(getDoubleValue("C00601"));
            ad.addElement(valore);

            //cost9
            if (getDoubleValue("C00901") == 1) {
                valore = new Double(1);
            } else {
                valore = new Double(0);
            }
            // C00901 feeds two flags: 1 sets the first, 5 sets the second, and any other value
            // leaves both at 0. The two flags are never both 1.
            ad.addElement(valore);

            //cost10
            if (getDoubleValue("C00901") == 5) {
                valore = new Double(1);
            } else {
                valore = new Double(0);
            }
            ad.addElement(valore);

            //cost11
            valore = new Double(getDoubleValue("C01001"));
            ad.addElement(valore);

            //cost12
            valore = new Double(getDoubleValue("C01101"));
            ad.addElement(valore);

            //cost13
            valore = new Double(getDoubleValue("C01201"));
            ad.addElement(valore);

            //cost14
            valore = new Double(getDoubleValue("C01301"));
            ad.addElement(valore);

            //cost15
            valore = new Double(getDoubleValue("C01401"));
            ad.addElement(valore);

            //cost16
            valore = new Double(getDoubleValue("C01701"));
            ad.addElement(valore);

            //cost17
            valore = new Double(getDoubleValue("D00401"));
            // The D fields from here to D04001 are read as plain values in the order listed;
            // D04101 was placed earlier, after the B sums.
            ad.addElement(valore);

            //cost18
            valore = new Double(getDoubleValue("D00501"));
            ad.addElement(valore);


            //cost19
            valore = new Double(getDoubleValue("D00701"));
            ad.addElement(valore);


            //cost21
            valore = new Double(getDoubleValue("D01201"));
            ad.addElement(valore);

            //cost22
            valore = new Double(getDoubleValue("D01301"));
            ad.addElement(valore);

            //cost23
            valore = new Double(getDoubleValue("D01401"));
            ad.addElement(valore);

            //cost24
            valore = new Double(getDoubleValue("D01501"));
            ad.addElement(valore);

            //cost25
            valore = new Double(getDoubleValue("D01601"));
            ad.addElement(valore);

            //cost26
            valore = new Double(getDoubleValue("D01801"));
            ad.addElement(valore);

            //cost27
            valore = new Double(getDoubleValue("D01901"));
            ad.addElement(valore);

            //cost28
            valore = new Double(getDoubleValue("D02001"));
            ad.addElement(valore);

            //cost29
            valore = new Double(getDoubleValue("D02101"));
            ad.addElement(valore);

            //cost30
            valore = new Double(getDoubleValue("D02201"));
            ad.addElement(valore);

            //cost31
            valore = new Double(getDoubleValue("D02401"));
            ad.addElement(valore);

            //cost32
            valore = new Double(getDoubleValue("D02501"));
            ad.addElement(valore);

            //cost33
            valore = new Double(getDoubleValue("D03801"));
            ad.addElement(valore);

            //cost34
            valore = new Double(getDoubleValue("D04001"));
            ad.addElement(valore);

            //cost35
            valore = new Double(getDoubleValue("E00201"));
            // The E fields follow the first D run. Reordering this block against the D02601 block
            // below would change the positions of all elements after it.
            ad.addElement(valore);

            //cost36
            valore = new Double(getDoubleValue("E00401"));
            ad.addElement(valore);

            //cost37
            valore = new Double(getDoubleValue("E00501"));
            ad.addElement(valore);

            //cost38
            valore = new Double(getDoubleValue("E00601"));
            ad.addElement(valore);

            //cost39
            valore = new Double(getDoubleValue("E00701"));
            ad.addElement(valore);

            //cost40
            valore = new Double(getDoubleValue("E00801"));
            ad.addElement(valore);

            //cost41
            valore = new Double(getDoubleValue("E00901"));
            ad.addElement(valore);

            //cost42
            valore = new Double(getDoubleValue("E01001"));
            ad.addElement(valore);

            //cost43
            valore = new Double(getDoubleValue("E01101"));
            ad.addElement(valore);

            //cost44
            valore = new Double(getDoubleValue("E01201"));
            ad.addElement(valore);

            //cost45
            valore = new Double(getDoubleValue("E01301"));
            ad.addElement(valore);

            //cost46
            valore = new Double(getDoubleValue("E01401"));
            ad.addElement(valore);

            //cost47
            valore = new Double(getDoubleValue("E01501"));
            ad.addElement(valore);

            //cost48
            valore = new Double(getDoubleValue("E01601"));
            ad.addElement(valore);

            //cost49
            valore = new Double(getDoubleValue("E01801"));
            ad.addElement(valore);

            //cost50
            valore = new Double(getDoubleValue("E01901"));
            ad.addElement(valore);

            //cost51
            valore = new Double(getDoubleValue("E02001"));
            ad.addElement(valore);

            //cost52
            valore = new Double(getDoubleValue("D02601"));
            // These D fields are appended after the E block, so the D codes do not sit together in
            // the vector.
            ad.addElement(valore);

            //cost53
            valore = new Double(getDoubleValue("D02801"));
            ad.addElement(valore);

            //cost54
            valore = new Double(getDoubleValue("D03001"));
            ad.addElement(valore);

            //cost55
            valore = new Double(getDoubleValue("D03101"));
            ad.addElement(valore);


            //cost56
            valore = new Double(getDoubleValue("D03201"));
            ad.addElement(valore);

            //cost57
            valore = new Double(getDoubleValue("D03401"));
            ad.addElement(valore);

            //cost58
            valore = new Double(getDoubleValue("D03501"));
            ad.addElement(valore);

            //cost59
            valore = new Double(getDoubleValue("D04201"));
            ad.addElement(valore);


        } // try
        catch (Exception e) {
            // After an exception the caller receives only the elements appended before the failing
            // read.
            MetodiUtili.logEccezioni(e);
        }

        return ad;

    }

    /**
     * All four model writes happen before the first element is appended, so an exception in a
     * later CalcoliUtili call leaves the model updated but the vector empty or short. The vector
     * order is CvProd, powers 0.5, 0.4, 0.6, 0.7, 0.8 and 0.9 of beni, colNew, sociNew, labour
     * cost and service purchases.
     */
    public Vector getRegressione() {
        Vector v = new Vector();
        try {
            Double valore = null;

            //X1
            double x_unc = CalcoliUtili.getCvProdCond(posizione);
            // Stored immediately, so the model holds CvProd even if a later step throws.
            setValueInAlvirexModel("CvProd", x_unc);

            //X3
            double x_lavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
            setValueInAlvirexModel("SpeseLavDip", x_lavDip);

            //X2
            double x_beni = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
            setValueInAlvirexModel("Beni", x_beni);

            //X4
            double x_costProdServ = CalcoliUtili.getCostoProduzioneServizi(posizione);
            // CostoProdSer is stored only in the model; no element of the returned list comes from
            // it.
            setValueInAlvirexModel("CostoProdSer", x_costProdServ);


            // The raw x_unc becomes the first element, with no log term in this list.
            valore = new Double(x_unc);
            v.addElement(valore);

            //X5
            if (x_beni > 0) {
                // Every power is guarded by x_beni > 0 because Math.pow with a fractional exponent
                // gives NaN for a negative base, and 0 is appended instead. For example, beni of
                // 1024 gives 32 here, then 16, 64, 128, 256 and 512 for the 0.4, 0.6, 0.7, 0.8 and
                // 0.9 powers below.
                valore = new Double(Math.pow(x_beni, 0.5));
                v.addElement(valore);
            } else {
                v.addElement(new Double(0));
            }


            //X6
            if (x_beni > 0) {
                valore = new Double(Math.pow(x_beni, 0.4));
                v.addElement(valore);
            } else {
                v.addElement(new Double(0));
            }


            //X7
            if (x_beni > 0) {
                valore = new Double(Math.pow(x_beni, 0.6));
                v.addElement(valore);
            } else {
                v.addElement(new Double(0));
            }


            //X8
            if (x_beni > 0) {
                valore = new Double(Math.pow(x_beni, 0.7));
                v.addElement(valore);
            } else {
                v.addElement(new Double(0));
            }

            //X9
            if (x_beni > 0) {
                valore = new Double(Math.pow(x_beni, 0.8));
                v.addElement(valore);
            } else {
                v.addElement(new Double(0));
            }


            //X10
            if (x_beni > 0) {
                valore = new Double(Math.pow(x_beni, 0.9));
                v.addElement(valore);
            } else {
                v.addElement(new Double(0));
            }

            //X11
            double colNew = getColNew(8);
            valore = new Double(colNew);
            // colNew and sociNew sit between the power terms and labour cost. The rest of the
            // vector's positions depend on them both being appended.
            v.addElement(valore);

            //X11bis
            double sociNew = getSociNew(8);
            valore = new Double(sociNew);
            v.addElement(valore);


            //X12 Costo del lavoro
            valore = new Double(x_lavDip);
            // x_lavDip was computed and stored at the top but is appended only here, after the two
            // helper results.
            v.addElement(valore);


            //X13
            double x_spesServEst = CalcoliUtili.getSpeseAcquistiServizi(posizione);
            valore = new Double(x_spesServEst);
            v.addElement(valore);
            // The model value is taken from a second call to getSpeseAcquistiServizi rather than
            // from x_spesServEst.
            setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));


        } //try
        catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return v;

    }
}
