/*
 * Builds the field-based list, the regression list and the group descriptions for another Calcolo
 * subclass. getAD reads A to E fields by position: a first value that depends on isCodFisc, five B
 * sums over local units, 0/1 flags from coded C fields, and two elements that each add a pair of
 * fields. getRegressione first works out a factor pc from D02001, X00401, X00301 and
 * CalcoliUtili.getRicaviArt85ab. It stores model values and appends six unscaled elements, then
 * five beni-based and B00401-based terms multiplied by pc. Exceptions are logged through
 * MetodiUtili and the partly filled Vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD26U extends Calcolo {

    /**
     * Passes the table unchanged to Calcolo.
     */
    public CalcoloTD26U(Hashtable alvirexModel) {
        super(alvirexModel);
    }

    /**
     * Returns a new array on each call, in the order written here.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        String[] descrizioniGruppiOmogenei = {
            "Piccole imprese integrate che operano in conto proprio",
            "Imprese terziste con ciclo produttivo integrato",
            "Imprese integrate di grandi dimensioni che operano in conto proprio",
            "Aziende in conto proprio che esternalizzano alcune fasi della lavorazione",
            "Imprese terziste monocommittenti specializzate nella cucitura,rifinitura e fasi collegate",
            "Piccole imprese in conto proprio con prevalente vendita a privati",
            "Imprese che operano in conto terzi specializzate nelle fasi di taglio e cucitura"
        };
        return descrizioniGruppiOmogenei;
    }

    /**
     * Elements are positional, so removing or reordering one shifts every later index; the flag
     * pairs and summed pairs each occupy fixed slots.
     */
    public Vector getAD() {

        Vector ad = new Vector();

        try {

            //cost1
            Double valore = null;
            // The nine A-fields are divided once by 312. A01001, A01101 and A01801 are added
            // directly, and the six A..02 fields are divided by 100. For example, an A-field total
            // of 312 with A01202 of 50 gives 1.5, or 2.5 in the isCodFisc branch, which adds a
            // leading 1.
            if (!isCodFisc()) {
                valore = new Double((getDoubleValue("A00101") + getDoubleValue("A00201") + 
                                     getDoubleValue("A00301") + getDoubleValue("A00401") +
                                     getDoubleValue("A00501") + getDoubleValue("A00601") +
                                     getDoubleValue("A00701") + getDoubleValue("A00801") +
                                     getDoubleValue("A00901")) / 312.0 +
                                     getDoubleValue("A01001") + getDoubleValue("A01101") +
                                     (getDoubleValue("A01202") + getDoubleValue("A01302") + 
                                      getDoubleValue("A01402") + getDoubleValue("A01502")+
                                      getDoubleValue("A01602") +getDoubleValue("A01702"))/100 + 
                                      getDoubleValue("A01801"));
            } else {
                valore = new Double(1 + (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") + getDoubleValue("A00401") + getDoubleValue("A00501") + getDoubleValue("A00601") + getDoubleValue("A00701") + getDoubleValue("A00801") + getDoubleValue("A00901")) / 312.0 + getDoubleValue("A01001") + getDoubleValue("A01101") + (getDoubleValue("A01202") + getDoubleValue("A01302") + getDoubleValue("A01402") + getDoubleValue("A01502") + getDoubleValue("A01602") + getDoubleValue("A01702")) / 100 + getDoubleValue("A01801"));
            }
            ad.addElement(valore);

            //cost2
            valore = new Double(getSommaUnitaLocali("B00401"));
            // These five B fields are the only ones summed across local units; the rest are single
            // reads.
            ad.addElement(valore);


            //cost4
            valore = new Double(getSommaUnitaLocali("B00501"));
            ad.addElement(valore);


            //cost6
            valore = new Double(getSommaUnitaLocali("B00601"));
            ad.addElement(valore);

            //cost8
            valore = new Double(getSommaUnitaLocali("B00701"));
            ad.addElement(valore);

            //cost10
            valore = new Double(getSommaUnitaLocali("B00901"));
            ad.addElement(valore);

            //cost12
            valore = new Double(getDoubleValue("C00201"));
            ad.addElement(valore);

            //cost13
            if (getDoubleValue("C00401") == 1) {
                valore = new Double(1);
            } else {
                valore = new Double(0);
            }
            // C00401 of 1 sets this flag and 2 sets the next one; any other value leaves both at
            // 0.
            ad.addElement(valore);


            //cost14
            if (getDoubleValue("C00401") == 2) {
                valore = new Double(1);
            } else {
                valore = new Double(0);
            }
            ad.addElement(valore);

            //cost15
            valore = new Double(getDoubleValue("C00501"));
            ad.addElement(valore);

            //cost16
            valore = new Double(getDoubleValue("C00601"));
            ad.addElement(valore);

            //cost17
            valore = new Double(getDoubleValue("C00801"));
            ad.addElement(valore);

            //cost18
            if (getDoubleValue("C00901") == 1 || getDoubleValue("C00901") == 2) {
                valore = new Double(1);
            } else {
                valore = new Double(0);
            }
            // C00901 of 1 or 2 sets this flag and 3 sets the next one; 4 or any other value leaves
            // both at 0.
            ad.addElement(valore);

            //cost19
            if (getDoubleValue("C00901") == 3) {
                valore = new Double(1);
            } else {
                valore = new Double(0);
            }
            ad.addElement(valore);

            //cost20
            valore = new Double(getDoubleValue("C01201"));
            ad.addElement(valore);

            //cost21
            valore = new Double(getDoubleValue("C01301"));
            ad.addElement(valore);

            //cost22
            valore = new Double(getDoubleValue("C01401") + getDoubleValue("C01501"));
            // C01401 and C01501 share one element, and E00701 and E00801 are combined the same way
            // further down.
            ad.addElement(valore);

            //cost23
            valore = new Double(getDoubleValue("C01601"));
            ad.addElement(valore);

            //cost24
            valore = new Double(getDoubleValue("C01701"));
            ad.addElement(valore);

            //cost25
            valore = new Double(getDoubleValue("C01901"));
            ad.addElement(valore);

            //cost26
            valore = new Double(getDoubleValue("D00301"));
            ad.addElement(valore);

            //cost27
            valore = new Double(getDoubleValue("D00401"));
            ad.addElement(valore);

            //cost28
            valore = new Double(getDoubleValue("D00501"));
            ad.addElement(valore);


            //cost29
            valore = new Double(getDoubleValue("D00601"));
            ad.addElement(valore);

            //cost30
            valore = new Double(getDoubleValue("D00701"));
            ad.addElement(valore);

            //cost31
            valore = new Double(getDoubleValue("D00801"));
            ad.addElement(valore);

            //cost32
            valore = new Double(getDoubleValue("D00901"));
            ad.addElement(valore);


            //cost33
            valore = new Double(getDoubleValue("D01001"));
            ad.addElement(valore);

            //cost34
            valore = new Double(getDoubleValue("D01101"));
            ad.addElement(valore);

            //cost35
            valore = new Double(getDoubleValue("D01201"));
            ad.addElement(valore);

            //cost36
            valore = new Double(getDoubleValue("D01301"));
            ad.addElement(valore);

            //cost37
            valore = new Double(getDoubleValue("D01501"));
            ad.addElement(valore);

            //cost38
            valore = new Double(getDoubleValue("D01901"));
            ad.addElement(valore);

            //cost39
            valore = new Double(getDoubleValue("E00101"));
            ad.addElement(valore);

            //cost40
            valore = new Double(getDoubleValue("E00301"));
            ad.addElement(valore);

            //cost41
            valore = new Double(getDoubleValue("E00401"));
            ad.addElement(valore);

            //cost42
            valore = new Double(getDoubleValue("E00501"));
            ad.addElement(valore);

            //cost43
            valore = new Double(getDoubleValue("E00601"));
            ad.addElement(valore);

            //cost44
            valore = new Double(getDoubleValue("E00701") + getDoubleValue("E00801"));
            ad.addElement(valore);

            //cost45
            valore = new Double(getDoubleValue("E00901"));
            ad.addElement(valore);

            //cost46
            valore = new Double(getDoubleValue("E01001"));
            ad.addElement(valore);

            //cost47
            valore = new Double(getDoubleValue("E01301"));
            ad.addElement(valore);


        } // try
        catch (Exception e) {
            // The caller gets only the elements appended before the failure.
            MetodiUtili.logEccezioni(e);
        }

        return ad;

    }

    /**
     * The factor pc is fixed before any model write or append. Only the last five elements (the
     * log term, the three powers and the B00401 sum) are multiplied by it.
     */
    public Vector getRegressione() {
        Vector v = new Vector();
        try {
            Double valore = null;

            double pc = 1;
            // pc stays 1 unless D02001 is below X00401 and the art. 85 revenue from CalcoliUtili
            // is below X00301. If both hold, pc is the ratio D02001/X00401, for example 90/360 =
            // 0.25.
            if (getDoubleValue("D02001") < getDoubleValue("X00401") &&
                    CalcoliUtili.getRicaviArt85ab(posizione) < getDoubleValue("X00301")) {
                // The division is done in double, so an X00401 of 0 (reachable only when D02001 is
                // negative) yields negative infinity rather than an exception.
                pc = getDoubleValue("D02001")/getDoubleValue("X00401");
            } 


            //X1 Beni strum
            double x_beni = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
            setValueInAlvirexModel("Beni", x_beni);

            //X2 Costo lavoro
            double x_lavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
            setValueInAlvirexModel("SpeseLavDip", x_lavDip);

            //X3
            double x_ss = 0;
            if (x_beni > 1) {
                // The log10 helper is used only for beni above 1, and x_ss stays 0 otherwise.
                x_ss = log10(x_beni);
            }

            //X4
            double x_bs = 0;
            if (x_beni > 0) {
                // Non-positive beni keep these terms at 0, because Math.pow with a fractional
                // exponent gives NaN for a negative base. For example, beni of 1024 gives 64 for
                // the 0.6 power and 128 for the 0.7 power.
                x_bs = Math.pow(x_beni, 0.3);
            }

            //X5
            double x_cs = 0;
            if (x_beni > 0) {
                x_cs = Math.pow(x_beni, 0.6);
            }

            //X6
            double x_ds = 0;
            if (x_beni > 0) {
                x_ds = Math.pow(x_beni, 0.7);
            }

            //X7
            setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));

            // CvProd is appended first and then stored, through two separate getCvProdCond calls.
            // CostoProdSer, set just above, goes only into the model.
            valore = new Double(CalcoliUtili.getCvProdCond(posizione));
            v.addElement(valore);
            setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(posizione));


            //X8
            valore = new Double(x_lavDip);
            v.addElement(valore);

            //X9
            double x_spesServEst = CalcoliUtili.getSpeseAcquistiServizi(posizione);
            valore = new Double(x_spesServEst);
            v.addElement(valore);
            // The stored value comes from a second getSpeseAcquistiServizi call, not from
            // x_spesServEst.
            setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));

            //X10
            double colNew = getColNew(8);
            valore = new Double(colNew);
            // colNew, sociNew and sociFam are appended as returned and are not scaled by pc.
            v.addElement(valore);


            //X10 bis
            double sociNew = getSociNew(8);
            valore = new Double(sociNew);
            v.addElement(valore);



            //X10 ter
            double sociFam = getSociFam(8);
            valore = new Double(sociFam);
            v.addElement(valore);

            
            //X11
            valore = new Double(x_ss * pc);
            // From here on each term is multiplied by pc. With beni of 1024 and pc of 0.25, for
            // example, the 0.6 power term becomes 64 × 0.25 = 16.
            v.addElement(valore);

            //X12
            valore = new Double(x_bs * pc);
            v.addElement(valore);


            //X13
            valore = new Double(x_cs * pc);
            v.addElement(valore);


            //X14
            valore = new Double(x_ds * pc);
            v.addElement(valore);

            //X15
            double val_ubl = getSommaUnitaLocali("B00401");
            // The local-unit sum for B00401 is the last element and is also scaled by pc, so it
            // matches getAD's second element only when pc is 1.
            valore = new Double(val_ubl * pc);
            v.addElement(valore);

        } //try
        catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return v;

    }
}
