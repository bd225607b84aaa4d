/*
 * Builds the input vectors for another Calcolo variant from the data table passed to Calcolo.
 * getDescrizioniGruppiOmogenei lists six group labels. getAD appends an employee estimate followed
 * by field values and derived 0/1 flags. getRegressione appends twelve variables derived from
 * CalcoliUtili aggregates and the getBeniStrumentaliMobili value. Values are identified only by
 * their position in each Vector, and on an exception the error is logged and the vector built so
 * far is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * @see Calcolo
 */
public class CalcoloUD07A extends Calcolo {

    /**
     * CalcoloUD07A constructor comment.
     * @param dati java.util.Hashtable
     */
    public CalcoloUD07A(Hashtable dati) {
        super(dati);
    }
    /**
     * Metodo implementato da ogni sottoclasse che ne definisce il numero dei gruppi omogenei di appartenenza
     */
    public String[] getDescrizioniGruppiOmogenei() {
        String[] dg = {
                    "Produttori in conto terzi di calze da donna",
                    "Produttori di calze da uomo con prevalenza di prodotti a marchio proprio",
                    "Imprese di piu' grandi dimensioni operanti in conto proprio e con ciclo di produzione parzialmente esternalizzato",
                    "Produttori in conto proprio con ciclo di produzione completo",
                    "Tessitori in conto terzi con forte dipendenza dal committente principale",
                    "Produttori in conto terzi specializzati nelle fasi finali del ciclo di produzione"};
        return dg;

    }

    /**
     * Metodo implementato da ogni sottoclasse che ne definisce le caratteristiche
     */
    public Vector getAD() {

        Vector ad = new Vector();
        try {
            double STIMAADD = 0;
            // The formula choice matches CalcoloUD06U: FORMULA_37 when isCodFisc is true and
            // FORMULA_38 otherwise.
            NumeroAddetti n = NumeroAddetti.getInstance(1.0);
            if (this.isCodFisc()) {//*****PERSONA FISICA ******
                STIMAADD = n.calcola(n.FORMULA_37, this.getPosizione());
            } else {//*****PERSONA GIURIDICA
                STIMAADD = n.calcola(n.FORMULA_38, this.getPosizione());
            }

            ad.addElement(new Double(STIMAADD));
            ad.addElement(new Double(getSommaUnitaLocali("B00701")));
            ad.addElement(new Double(getDoubleValue("C00201")));
            ad.addElement(new Double(getDoubleValue("C00401")));
            // Only an exact 1.0 sets the flag; any other value, including 2.0, yields 0.0.
            if (getDoubleValue("C00601") == 1.0) {
                ad.addElement(new Double(1.0));
            } else {
                ad.addElement(new Double(0.0));
            }
            ad.addElement(new Double(getDoubleValue("C00801")));
            ad.addElement(new Double(getDoubleValue("C00901")));
            // C01201 is read as a code and split into two flags: 1 or 2 set the first, 4 sets the
            // second, and any other value such as 3 leaves both at 0.0.
            if ((getDoubleValue("C01201") == 1.0) || (getDoubleValue("C01201") == 2.0)) {
                ad.addElement(new Double(1.0));
            } else {
                ad.addElement(new Double(0.0));
            }
            if (getDoubleValue("C01201") == 4.0) {
                ad.addElement(new Double(1.0));
            } else {
                ad.addElement(new Double(0.0));
            }
            // The flag is 1.0 when either of the two fields equals 1.0.
            if ((getDoubleValue("C01301") == 1.0) || (getDoubleValue("C01401") == 1.0)) {
                ad.addElement(new Double(1.0));
            } else {
                ad.addElement(new Double(0.0));
            }
            ad.addElement(new Double(getDoubleValue("C01501")));
            ad.addElement(new Double(getDoubleValue("C01701")));
            ad.addElement(new Double(getDoubleValue("C02401")));
            ad.addElement(new Double(getDoubleValue("D00501")));
            ad.addElement(new Double(getDoubleValue("D00701")));
            ad.addElement(new Double(getDoubleValue("D00901")));
            ad.addElement(new Double(getDoubleValue("D01001")));
            ad.addElement(new Double(getDoubleValue("D03401")));
            ad.addElement(new Double(getDoubleValue("D03402")));
            ad.addElement(new Double(getDoubleValue("D03501")));
            ad.addElement(new Double(getDoubleValue("D03502")));
            ad.addElement(new Double(getDoubleValue("D04701")));
            ad.addElement(new Double(getDoubleValue("D04801")));
            ad.addElement(new Double(getDoubleValue("D05102")));
            ad.addElement(new Double(getDoubleValue("D05103")));
            ad.addElement(new Double(getDoubleValue("D05501")));
            ad.addElement(new Double(getDoubleValue("D05502")));
            ad.addElement(new Double(getDoubleValue("D05503")));
            ad.addElement(new Double(getDoubleValue("D06201")));
            ad.addElement(new Double(getDoubleValue("D06202")));
            ad.addElement(new Double(getDoubleValue("D06203")));
            ad.addElement(new Double(getDoubleValue("D06301")));
            ad.addElement(new Double(getDoubleValue("D06302")));
            ad.addElement(new Double(getDoubleValue("D06303")));
            // Three fields merge into one flag, which is 1.0 if any of them equals exactly 1.0.
            if ((getDoubleValue("D04601") == 1.0) || (getDoubleValue("D04501") == 1.0) || (getDoubleValue("D05001") == 1.0)) {
                ad.addElement(new Double(1.0));
            } else {
                ad.addElement(new Double(0.0));
            }
            ad.addElement(new Double(getDoubleValue("D06801")));
            ad.addElement(new Double(getDoubleValue("E00201")));
            ad.addElement(new Double(getDoubleValue("E00501")));
            ad.addElement(new Double(getDoubleValue("E00801")));


        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ad;
    }
    /**
     * Metodo implementato da ogni sottoclasse che ne definisce le caratteristiche
     */
    public Vector getRegressione() {
        Vector dati = new Vector();
        try {
            // X1: il valore della produzione deve essere maggiore di zero (altrimenti 0)
            double x1 = 0.0;
            x1 = Math.max(0, CalcoliUtili.getCvProd(this.posizione) + CalcoliUtili.getEsistenzeUltraArt93(this.posizione) - CalcoliUtili.getRimanenzeUltraArt93(this.posizione));
            dati.addElement(new Double(x1));

            // costbs stays raw for the log and energy terms, while costbs1 below applies the 2500
            // floor to the power terms.
            double costbs = CalcoliUtili.getBeniStrumentaliMobili(this.posizione);
            double x2 = 0.0;
            // A non-positive asset value gives a fixed 1.0 in place of the logarithm, so this
            // position is always filled.
            if (costbs > 0) {
                x2 = log10(costbs + 10);
                dati.addElement(new Double(x2));
            } else {
                dati.addElement(new Double(1.0));
            }

            // beni strumentali mobili con minimo 2500
            double costbs1 = Math.max(costbs, 2500);
            double x3 = 0.0;

            // Both branches give the same result, because costbs1 already equals 2500 when costbs
            // is not positive. For example, x4 is 50 for any costbs up to 2500.
            if (costbs > 0) {
                x3 = Math.pow(costbs1, 0.4);
            } else {
                x3 = Math.pow(2500, 0.4);
            }
            dati.addElement(new Double(x3));
            double x4 = 0.0;
            //POWER(LA.GET(E_BEN_STRUMENTALI),.5)
            if (costbs > 0) {
                x4 = Math.pow(costbs1, 0.5);
            } else {
                x4 = Math.pow(2500, 0.5);
            }
            dati.addElement(new Double(x4));
            double x5 = 0.0;
            if (costbs > 0) {
                x5 = Math.pow(costbs1, 0.55);
            } else {
                x5 = Math.pow(2500, 0.55);
            }
            dati.addElement(new Double(x5));

            double energ=0.0;
            if (costbs > 0) {
                // Unlike CalcoloUD06U, the divisor here is the unfloored costbs, guarded by costbs
                // > 0. Without assets energ is 0, so x6 becomes 0.
                energ = (getDoubleValue("D07101") * 1000) / costbs;
            } else {
                energ = 0.0;
            }
            // Below 800, x4 is scaled by energ / 800; otherwise x4 is appended unchanged. Example:
            // D07101 of 2 with costbs 5000 gives energ 400, x4 about 70.7 and x6 about 35.4.
            if (energ < 800 ) {
                double x6 = x4 * energ / 800;
                dati.addElement(new Double(x6));
            } else {
                dati.addElement(new Double(x4));
            }
            double x7 = CalcoliUtili.calcolaAbbattimentoF12(this.posizione);
            dati.addElement(new Double(x7));
            double x8 = CalcoliUtili.getSpeseAcquistiServizi(this.posizione);
            dati.addElement(new Double(x8));
            double x9 = CalcoliUtili.getAltriCostiServizi(this.posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(this.posizione);
            // The sum x8 + x9 is appended before x9, so the sum sits at index 8 and x9 at index 9.
            dati.addElement(new Double(x8 + x9));
            dati.addElement(new Double(x9));
            double x11 = getSociFam(7);
            dati.addElement(new Double(x11));
            double x12 = getSommaUnitaLocali("B00401");
            dati.addElement(new Double(x12));


        } catch (Exception ex) {
            // On failure the partly built vector is returned after logging, so it can hold fewer
            // than twelve elements.
            MetodiUtili.logEccezioni(ex);
        }
        return dati;
    }
}
