/*
 * Derives the input values for one sector's estimate from a declaration's fields, building two
 * ordered Vectors of Doubles. getAD first rebuilds, through sommaVarCode, a table that sums the
 * quadro D amounts by numeric product code. It then pushes staff, field and code-group values, and
 * many of those values are combinations of code totals. getRegressione pushes cost totals, an area
 * share, commission counts capped at a range of thresholds, and values scaled down by years since
 * start-up. It ends by passing five cluster sums from getClustersGenReg to impostaTerrPonderata.
 * Both methods log any exception and return whatever elements were added before the failure.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Subclass of Calcolo whose field reads (getDoubleValue, getDoubleValueQuadroMultiplo) and
 * position data come from the inherited state built from the constructor's table.
 */
public class CalcoloUG61A extends Calcolo {

    // 10 settori con i relativi codici
    private static final String[] SETTMERC = {"D001", "D002", "D003", "D004", "D005", "D006", "D007", "D008", "D009", "D010"};

    //somme degli importi del quadro D per codice merceologico:
    //la chiave contiene il codice, il valore l'importo
    private Hashtable codMerc = new Hashtable();

    /**
     * Hands the field table to Calcolo, which holds all values read later by both vector builders.
     */
    public CalcoloUG61A(Hashtable dati) {
        super(dati);
    }

    /**
     * Returns 44 Doubles in a fixed order, so consumers read them by position and any insertion
     * shifts every later index. Index 0 is staff, 1 is the B00101 total, 2 to 7 are C fields, 8 to
     * 28 are per-code totals, 29 and 30 are D018 and D019, and 31 to 43 are derived values.
     */
    public Vector getAD() throws Exception {
        Vector vettore = new Vector();
        // Reset before sommaVarCode so this call's sums start from an empty table; without it a
        // second call would double every code total.
        codMerc = new Hashtable();
        try {
            double ad = 0;
            double varRim = 0;
            double colRim = 0;
            // The staff figure comes from one of two NumeroAddetti formulas, chosen by isCodFisc,
            // applied to the current position.
            NumeroAddetti formule = NumeroAddetti.getInstance(1.0);
            if (this.isCodFisc()) {
                ad = formule.calcola(formule.FORMULA_3, this.getPosizione());
            } else {
                ad = formule.calcola(formule.FORMULA_8, this.getPosizione());
            }
            // Staff is floored at 1, so a computed 0.4 or 0 is pushed as 1.0.
            vettore.addElement(new Double(Math.max(1, ad)));

            double po = 0;
            double to = 0;
            // B00101 and B00201 are summed across every multiple quadro instance; with zero
            // instances both totals stay 0.
            for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
                to += getDoubleValueQuadroMultiplo("B00101", i);
                po += getDoubleValueQuadroMultiplo("B00201", i);
            }
            vettore.addElement(new Double(to));
            double tr = getDoubleValue("C00301");
            vettore.addElement(new Double(tr));
            double tp = getDoubleValue("C00401");
            vettore.addElement(new Double(tp));
            double tn = getDoubleValue("C00501");
            vettore.addElement(new Double(tn));
            double ap = getDoubleValue("C00601");
            vettore.addElement(new Double(ap));
            double tt = getDoubleValue("C00901");
            vettore.addElement(new Double(tt));
            double tv = getDoubleValue("C01001");
            vettore.addElement(new Double(tv));
            // Map from product code to summed amount; each lookup below pushes 0 when no row used
            // that code.
            Hashtable h = sommaVarCode();
            // Codes 23 to 31, then 35, 36, 37, 39, 40, 42, 43, 46, then 73, 74, 76, 78 are pushed
            // one by one in this order, 21 elements in total.
            if (h.get(new Double(23)) != null) {
                vettore.addElement(h.get(new Double(23)));
            } else {
                vettore.addElement(new Double(0));
            }
            if (h.get(new Double(24)) != null) {
                vettore.addElement(h.get(new Double(24)));
            } else {
                vettore.addElement(new Double(0));
            }
            if (h.get(new Double(25)) != null) {
                vettore.addElement(h.get(new Double(25)));
            } else {
                vettore.addElement(new Double(0));
            }
            if (h.get(new Double(26)) != null) {
                vettore.addElement(h.get(new Double(26)));
            } else {
                vettore.addElement(new Double(0));
            }
            if (h.get(new Double(27)) != null) {
                vettore.addElement(h.get(new Double(27)));
            } else {
                vettore.addElement(new Double(0));
            }
            if (h.get(new Double(28)) != null) {
                vettore.addElement(h.get(new Double(28)));
            } else {
                vettore.addElement(new Double(0));
            }
            if (h.get(new Double(29)) != null) {
                vettore.addElement(h.get(new Double(29)));
            } else {
                vettore.addElement(new Double(0));
            }
            if (h.get(new Double(30)) != null) {
                vettore.addElement(h.get(new Double(30)));
            } else {
                vettore.addElement(new Double(0));
            }
            if (h.get(new Double(31)) != null) {
                vettore.addElement(h.get(new Double(31)));
            } else {
                vettore.addElement(new Double(0));
            }
            //a36
            if (h.get(new Double(35)) != null) {
                vettore.addElement(h.get(new Double(35)));
            } else {
                vettore.addElement(new Double(0));
            }
            //a37
            if (h.get(new Double(36)) != null) {
                vettore.addElement(h.get(new Double(36)));
            } else {
                vettore.addElement(new Double(0));
            }
            //a38
            if (h.get(new Double(37)) != null) {
                vettore.addElement(h.get(new Double(37)));
            } else {
                vettore.addElement(new Double(0));
            }
            //a40
            if (h.get(new Double(39)) != null) {
                vettore.addElement(h.get(new Double(39)));
            } else {
                vettore.addElement(new Double(0));
            }
            //a41
            if (h.get(new Double(40)) != null) {
                vettore.addElement(h.get(new Double(40)));
            } else {
                vettore.addElement(new Double(0));
            }
            // a43
            if (h.get(new Double(42)) != null) {
                vettore.addElement(h.get(new Double(42)));
            } else {
                vettore.addElement(new Double(0));
            }
            // a44
            if (h.get(new Double(43)) != null) {
                vettore.addElement(h.get(new Double(43)));
            } else {
                vettore.addElement(new Double(0));
            }
            // a47
            if (h.get(new Double(46)) != null) {
                vettore.addElement(h.get(new Double(46)));
            } else {
                vettore.addElement(new Double(0));
            }

            if (h.get(new Double(73)) != null) {
                vettore.addElement(h.get(new Double(73)));
            } else {
                vettore.addElement(new Double(0));
            }
            if (h.get(new Double(74)) != null) {
                vettore.addElement(h.get(new Double(74)));
            } else {
                vettore.addElement(new Double(0));
            }
            if (h.get(new Double(76)) != null) {
                vettore.addElement(h.get(new Double(76)));
            } else {
                vettore.addElement(new Double(0));
            }
            if (h.get(new Double(78)) != null) {
                vettore.addElement(h.get(new Double(78)));
            } else {
                vettore.addElement(new Double(0));
            }

            // D01801 and D01901 are pushed as read, with no code lookup.
            double porigeo = getDoubleValue("D01801");
            vettore.addElement(new Double(porigeo));
            double palimentare = getDoubleValue("D01901");

            vettore.addElement(new Double(palimentare));

            double terr = 0;

            // terr is a 0/1 flag that is 1 when either C00701 or C00801 equals exactly 1; other
            // values such as 2 leave it 0.
            if (getDoubleValue("C00701") == 1 || getDoubleValue("C00801") == 1) {
                terr = 1;
            }
            vettore.addElement(new Double(terr));

            // The B00201 total counts only when terr is 1; otherwise 0 is pushed.
            vettore.addElement(new Double(po * terr));

            double trattPiccolQuantProdotti = 0;
            double trattPonderata = 0;
            double trattPiccolQuantProdottiReducPresto = 0;
            // The division is done only when the six column-2 values sum to more than 0, so an
            // all-zero section gives a share of 0 instead of a division by zero.
            if ((getDoubleValue("C01302")
                    + getDoubleValue("C01402")
                    + getDoubleValue("C01502")
                    + getDoubleValue("C01602")
                    + getDoubleValue("C18NEWcolonna2")
                    + getDoubleValue("C19NEWcolonna2")) > 0) {
                // Share of C01502 in the six-value total. For example, C01502 = 20 with a total of
                // 80 gives 0.25.
                trattPiccolQuantProdotti = getDoubleValue("C01502") / (getDoubleValue("C01302") + getDoubleValue("C01402") + getDoubleValue("C01502") + getDoubleValue("C01602") + getDoubleValue("C18NEWcolonna2") + getDoubleValue("C19NEWcolonna2"));
            }
            // Weights C00501 by that share: 1000 × 0.25 pushes 250.
            trattPonderata = getDoubleValue("C00501") * trattPiccolQuantProdotti;
            vettore.addElement(new Double(trattPonderata));

            double totV = 0;
            // Loop bounds are exclusive, so this adds codes 76 and 77.
            for (int a = 76; a < 78; a++) {
                if (h.get(new Double(a)) != null) {
                    totV = ((Double) h.get(new Double(a))).doubleValue() + totV;
                }
            }
            vettore.addElement(new Double(totV));

            double tot = 0;
            double totT = 0;
            // Adds codes 73, 74 and 75; the next loop adds 78 and 79, and only their sum is
            // pushed.
            for (int b = 73; b < 76; b++) {
                if (h.get(new Double(b)) != null) {
                    tot = ((Double) h.get(new Double(b))).doubleValue() + tot;
                }
            }
            for (int c = 78; c < 80; c++) {
                if (h.get(new Double(c)) != null) {
                    totT = ((Double) h.get(new Double(c))).doubleValue() + totT;
                }
            }
            vettore.addElement(new Double(tot + totT));
            double meti = 0;
            // meti totals codes 60, 176 and 330, each counted only when present.
            if (h.get(new Double(60)) != null) {
                meti = ((Double) h.get(new Double(60))).doubleValue() + meti; //61
            }
            if (h.get(new Double(176)) != null) {
                meti = ((Double) h.get(new Double(176))).doubleValue() + meti;//177
            }
            if (h.get(new Double(330)) != null) {
                meti = ((Double) h.get(new Double(330))).doubleValue() + meti;//331
            }

            vettore.addElement(new Double(meti));
            double st = 0;
            // st totals codes 30 and 44. Code 30 is also pushed on its own earlier.
            if (h.get(new Double(30)) != null) {
                st = ((Double) h.get(new Double(30))).doubleValue() + st;
            }
            if (h.get(new Double(44)) != null) {
                st = ((Double) h.get(new Double(44))).doubleValue() + st;//45
            }
            vettore.addElement(new Double(st));

            double rics = 0;
            // rics totals every code in this list that appears in the table. It overlaps the
            // earlier groups, including all of meti's codes.
            int[] arr132 = {23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 60,
                66, 67, 68, 73, 74, 75, 76, 77, 78, 79, 176, 282, 283, 284, 285, 286, 287, 288, 289, 330};

            for (int i = 0; i < arr132.length; i++) {
                if (h.get(new Double(arr132[i])) != null) {
                    rics = ((Double) h.get(new Double(arr132[i]))).doubleValue() + rics;
                }
            }

            double ingrosso = 0;
            // Both products scale the same rics total by a C field. With C00901 = 1 and rics =
            // 500, ingrosso is 500; with 0 it is 0.
            ingrosso = getDoubleValue("C00901") * rics;
            vettore.addElement(new Double(ingrosso));
            double dettaglio = 0;
            dettaglio = getDoubleValue("C00601") * rics;
            vettore.addElement(new Double(dettaglio));
            // rics minus meti, kept only when terr is 1. For example, rics 500 and meti 120 give
            // 380 when terr is 1 and 0 when terr is 0.
            vettore.addElement(new Double((rics - meti) * terr));
            double taccolta = 0;
            // Codes 282 to 289 except 285 are summed here; 285 is pushed on its own right after.
            int[] arr = {282, 283, 284, 286, 287, 288, 289};
            for (int i = 0; i < arr.length; i++) {
                if (h.get(new Double(arr[i])) != null) {
                    taccolta = taccolta + ((Double) h.get(new Double(arr[i]))).doubleValue();
                }
            }
            vettore.addElement(new Double(taccolta));

            if (h.get(new Double(285)) != null) {
                vettore.addElement(h.get(new Double(285)));
            } else {
                vettore.addElement(new Double(0));
            }

            // The last element, index 43, is Z00801 as read.
            vettore.addElement(new Double(this.getDoubleValue("Z00801")));
        } catch (Exception e) {
            // The exception is logged, not rethrown, so the caller receives a shorter vector that
            // holds only the elements added before the failure.
            MetodiUtili.logEccezioni(e);

        }
        // On success this is the full 44-element vector.
        return vettore;
    }

    /**
     * Returns a new array of 31 group labels on each call, so callers may change it without
     * affecting later calls.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        String[] result = {"Agenti monomandatari del comparto delle bibite",
            "Agenti plurimandatari del comparto delle bibite",
            "Agenti del comparto dei tabacchi e degli articoli per fumatori",
            "Agenti del comparto dei vini e dei superalcolici",
            "Agenti monomandatari del comparto dei salumi e dei formaggi",
            "Agenti plurimandatari del comparto dei salumi e dei formaggi",
            "Agenti monomandatari del comparto delle conserve alimentari e dello scatolame",
            "Agenti plurimandatari del comparto delle conserve alimentari e dello scatolame",
            "Agenti monomandatari del comparto della carne e del pesce",
            "Agenti plurimandatari del comparto della carne e del pesce",
            "Agenti del comparto delle paste alimentari, riso e farine",
            "Agenti del comparto del caffe', te' e prodotti per infusione",
            "Agenti del comparto degli alimenti surgelati e preparati",
            "Agenti del comparto degli alimenti dietetici e integrali, liofilizzati e per l'infanzia",
            "Agenti del comparto dei prodotti da forno non dolci",
            "Agenti in tentata vendita del comparto dei prodotti da forno non dolci",
            "Agenti in tentata vendita del comparto del latte e derivati",
            "Agenti distributori e/o con deposito del comparto del latte e derivati",
            "Commissionari",
            "Agenti in tentata vendita",
            "Agenti con deposito e/o distributori",
            "Agenti esclusivi",
            "Sub-agenti",
            "Agenti monomandatari",
            "Agenti plurimandatari",
            "Agenzie di intermediazione",
            "Agenti del comparto dei gelati e preparati per gelati",
            "Agenti plurimandatari del comparto dei prodotti dolciari",
            "Agenti del comparto del latte e derivati",
            "Mediatori",
            "Agenti monomandatari del comparto dei prodotti dolciari"};

        return result;
    }

    /**
     * Returns 47 Doubles in a fixed order, described column by column in the existing comments.
     * Like getAD, it logs any exception and returns the elements added so far, then calls
     * impostaTerrPonderata with the cluster sums as its final step.
     */
    public Vector getRegressione() throws Exception {
        Vector vettore = new Vector();
        try {

            /*----------------------------
             SPESE ACCESSORIE
             ----------------------------*/
            double tsa = Math.max(CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione), 0);
            // tsa is product cost plus opening stock minus closing stock, clamped with Math.max at
            // 0. A negative balance such as 100 + 20 − 150 = −30 becomes 0.
            vettore.addElement(new Double(tsa));//colonna1
            double sspes = CalcoliUtili.getSpeseAcquistiServizi(posizione);
            vettore.addElement(new Double(sspes));//colonna2
            // Each cumulative column adds the next cost item to the previous one: column 3 is tsa
            // + sspes, column 5 adds segob, and column 7 adds altri.
            if (tsa >= 0) {
                vettore.addElement(new Double(tsa + sspes));//colonna3
            } else {
                vettore.addElement(new Double(sspes));//colonna3
            }
            // segob comes from CalcoliUtili.calcolaAbbattimentoF12 for this position and is added
            // into columns 5 and 7.
            double segob = CalcoliUtili.calcolaAbbattimentoF12(posizione);
            vettore.addElement(new Double(segob));//colonna4
            if (tsa >= 0) {
                vettore.addElement(new Double(tsa + sspes + segob));//colonna5
            } else {
                vettore.addElement(new Double(sspes + segob));//colonna5
            }
            // altri adds two CalcoliUtili amounts, other service costs and the cost of third-party
            // goods.
            double altri = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
            vettore.addElement(new Double(altri));//colonna6
            if (tsa >= 0) {
                vettore.addElement(new Double(tsa + sspes + segob + altri));//colonna7
            } else {
                vettore.addElement(new Double(sspes + segob + altri));//colonna7
            }
            /*------------------------
             RIPARTIZIONE AREA
             -------------------------*/
//--------colonna8--------            
            double nordovest = (this.getDoubleValue("A01102") + this.getDoubleValue("A01202")) / 100 - 1;

            // Percent fields are divided by 100 to give fractions. For the north-west sum, 1 is
            // then subtracted, so only the part above 100 survives the later Math.max(0, …): a sum
            // of 130 gives 0.3 and a sum of 80 gives 0.
            double centro = (this.getDoubleValue("A00902") + this.getDoubleValue("A01002")) / 100;

            double sud = ((this.getDoubleValue("A00702") + this.getDoubleValue("A00802")) / 100);

            double nordest;

            // nordest removes from A00702 the fraction X00301 / A00702's paired count A00701. For
            // example, A00702 = 60, X00301 = 1 and A00701 = 2 give (60 − 30) / 100 = 0.3.
            nordest = ((this.getDoubleValue("A00702") - this.getDoubleValue("X00301") * this.getDoubleValue("A00702") / this.getDoubleValue("A00701")) / 100);

            double ripart = 0;

            // The area share uses nordest plus A00802 only when A00701 is positive; otherwise it
            // falls back to sud, which is the plain sum of A00702 and A00802.
            if (this.getDoubleValue("A00701") > 0) {
                ripart = Math.max(0, nordovest) + centro + Math.max(0, nordest) + (this.getDoubleValue("A00802") / 100);
            } else {
                ripart = Math.max(0, nordovest) + centro + sud;
            }
            // Column 8: total share of the weighted areas, as a fraction.
            vettore.addElement(new Double(ripart));//colonna8

            /*-----------------
             NUMERO COMMESSE
             -----------------*/            
            //--------colonna9--------
            vettore.addElement(new Double(this.getDoubleValue("C01301")));
            //--------colonna10--------
            double ncomm = this.getDoubleValue("C01301") + this.getDoubleValue("C01401") + this.getDoubleValue("C01501") + this.getDoubleValue("C01601") + this.getDoubleValue("C18NEWcolonna1") + this.getDoubleValue("C19NEWcolonna1");
            // ncomm adds the column-1 counts of the same six rows whose column-2 values feed
            // trattPonderata in getAD.
            vettore.addElement(new Double(ncomm));
            /*------------------------
             AMMONTARE ACQUISTI
             ------------------*/            
            //--------colonna11--------
            double acq1 = 0;
            // ncomm is capped at 16 increasing thresholds from 150000 to 2000000, and each capped
            // value is pushed in order. With ncomm = 350000, the caps up to 300000 give their own
            // threshold and every later cap gives 350000.
            double acq = Math.min(ncomm, 150000);
            vettore.addElement(new Double(acq));
            
            double rrr = Math.min(ncomm, 170000);
            vettore.addElement(new Double(rrr));
            
            double sss = Math.min(ncomm, 200000);
            vettore.addElement(new Double(sss));
            
            double ttt = Math.min(ncomm, 250000);
            vettore.addElement(new Double(ttt));
            
            double uuu = Math.min(ncomm, 300000);
            vettore.addElement(new Double(uuu));
            
            double vvv = Math.min(ncomm, 400000);
            vettore.addElement(new Double(vvv));
            
            double www = Math.min(ncomm, 450000);
            vettore.addElement(new Double(www));
            
            double zzz = Math.min(ncomm, 500000);
            vettore.addElement(new Double(zzz));
            
            double xxx = Math.min(ncomm, 600000);
            vettore.addElement(new Double(xxx));
            
            double aaa = Math.min(ncomm, 700000);
            vettore.addElement(new Double(aaa));
            
            double bbb = Math.min(ncomm, 720000);
            vettore.addElement(new Double(bbb));
            
            double ccc = Math.min(ncomm, 800000);
            vettore.addElement(new Double(ccc));
            
            double ddd = Math.min(ncomm, 900000);
            vettore.addElement(new Double(ddd));
            
            double eee = Math.min(ncomm, 1000000);
            vettore.addElement(new Double(eee));
            
            double hhh = Math.min(ncomm, 1100000);
            // hhh and the other capped values are kept in variables because the scaled and
            // percent-weighted columns below reuse them.
            vettore.addElement(new Double(hhh));
            
            vettore.addElement(new Double(Math.min(ncomm, 2000000)));
            /*--------------------
             TIPOL TIPO RAPP
             --------------------*/
            double uno = 0;
            //controllo su anno costituzione
            double delta = max(0, new Double(Integer.parseInt(this.getAnno()) - 1).doubleValue() - this.getDoubleValue("C00201"));

            // riduzione progressiva in base agli anni trascorsi
            switch ((int) delta) {
                // delta is the count of years between the year before getAnno and C00201, taken
                // through a max with 0 and truncated by the int cast. Values 0 and 1 keep the full
                // value, 2 to 5 step down by 20 percent each, and 6 or more give 0. For example,
                // C00201 equal to getAnno minus 4 gives delta 3 and 0.60 of the cap.
                case 0:
                case 1:
                    uno = uuu;
                    break;
                case 2:
                    uno = 0.80 * uuu;
                    break;
                case 3:
                    uno = 0.60 * uuu;
                    break;
                case 4:
                    uno = 0.40 * uuu;
                    break;
                case 5:
                    uno = 0.20 * uuu;
                    break;
                default:
                    uno = 0;
            }
            vettore.addElement(new Double(uno));
            double due = 0;

            // The same reduction scale is applied to the cap at 500000; the later switches use the
            // caps at 600000, 720000 and 1100000, and finally 700000.
            switch ((int) delta) {
                case 0:
                case 1:
                    due = zzz;
                    break;
                case 2:
                    due = 0.80 * zzz;
                    break;
                case 3:
                    due = 0.60 * zzz;
                    break;
                case 4:
                    due = 0.40 * zzz;
                    break;
                case 5:
                    due = 0.20 * zzz;
                    break;
                default:
                    due = 0;
            }
            vettore.addElement(new Double(due));
            
            double tre = 0;
            switch ((int) delta) {
                case 0:
                case 1:
                    tre = xxx;
                    break;
                case 2:
                    tre = 0.80 * xxx;
                    break;
                case 3:
                    tre = 0.60 * xxx;
                    break;
                case 4:
                    tre = 0.40 * xxx;
                    break;
                case 5:
                    tre = 0.20 * xxx;
                    break;
                default:
                    tre = 0;
            }
            vettore.addElement(new Double(tre));
            
            double quattro = 0;
            switch ((int) delta) {
                case 0:
                case 1:
                    quattro = bbb;
                    break;
                case 2:
                    quattro = 0.80 * bbb;
                    break;
                case 3:
                    quattro = 0.60 * bbb;
                    break;
                case 4:
                    quattro = 0.40 * bbb;
                    break;
                case 5:
                    quattro = 0.20 * bbb;
                    break;
                default:
                    quattro = 0;
            }
            vettore.addElement(new Double(quattro));
            
            double cinque = 0;
            switch ((int) delta) {
                case 0:
                case 1:
                    cinque = hhh;
                    break;
                case 2:
                    cinque = 0.80 * hhh;
                    break;
                case 3:
                    cinque = 0.60 * hhh;
                    break;
                case 4:
                    cinque = 0.40 * hhh;
                    break;
                case 5:
                    cinque = 0.20 * hhh;
                    break;
                default:
                    cinque = 0;
            }
            vettore.addElement(new Double(cinque));
            
            double sei = (this.getDoubleValue("C04001")
                    + this.getDoubleValue("C04101")
                    + this.getDoubleValue("C04201")
                    + this.getDoubleValue("C04301")
                    + this.getDoubleValue("C04401")
                    + this.getDoubleValue("C04501")
                    + this.getDoubleValue("C04601")
                    + this.getDoubleValue("C04701")) / 100;//express in decim
            // sei is the sum of the eight C040 to C047 percentages divided by 100. With
            // percentages totalling 40, each capped value from 170000 up is multiplied by 0.4.
            vettore.addElement(new Double(rrr * sei));
            vettore.addElement(new Double(sss * sei));
            vettore.addElement(new Double(ttt * sei));
            vettore.addElement(new Double(uuu * sei));
            vettore.addElement(new Double(vvv * sei));
            vettore.addElement(new Double(www * sei));
            vettore.addElement(new Double(zzz * sei));
            vettore.addElement(new Double(xxx * sei));
            vettore.addElement(new Double(aaa * sei));
            vettore.addElement(new Double(bbb * sei));
            vettore.addElement(new Double(ccc * sei));
            vettore.addElement(new Double(ddd * sei));
            vettore.addElement(new Double(hhh * sei));
            // Order matters to consumers: the 1100000 cap is pushed before the 1000000 cap in this
            // series, which is the reverse of the capped list above.
            vettore.addElement(new Double(eee * sei));
            // C01501 is pushed as read at index 45, before the final reduced value.
            vettore.addElement(new Double(this.getDoubleValue("C01501")));
            double sette = 0;
            // Reduces the 700000 cap with the same delta scale; this is the last element, index
            // 46.
            switch ((int) delta) {
                case 0:
                case 1:
                    sette = aaa;
                    break;
                case 2:
                    sette = 0.80 * aaa;
                    break;
                case 3:
                    sette = 0.60 * aaa;
                    break;
                case 4:
                    sette = 0.40 * aaa;
                    break;
                case 5:
                    sette = 0.20 * aaa;
                    break;
                default:
                    sette = 0;
            }
            vettore.addElement(new Double(sette));
            // Runs only when every column was built without an exception, and passes the five
            // cluster sums on.
            impostaTerrPonderata(getClustersGenReg());
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return vettore;
    }

    /**
     * Adds each D row's amount into codMerc under that row's code and returns the same table
     * object. Rows with code 0 are skipped, and duplicate codes accumulate: D001 with code 23 and
     * amount 100 plus D004 with code 23 and amount 50 give 23 → 150.
     */
    private Hashtable sommaVarCode() {
        try {
            //per ogni settore con codice diverso da zero somma
            //il relativo importo al totale gia' accumulato per quel codice
            for (int i = 0; i < SETTMERC.length; i++) {
                // The code is read as a double, so the table key is the numeric value of the
                // field.
                double keycod = getDoubleValue(SETTMERC[i].concat("01"));
                if (keycod != 0) {
                    // Starts from the amount already stored for this code, or 0 the first time the
                    // code is seen.
                    double sumimp = (codMerc.containsKey(new Double(keycod)) ? ((Double) codMerc.get(new Double(keycod))).doubleValue() : 0);
                    // An exception in the loop is silently dropped, leaving the rows summed before
                    // it in the table.
                    codMerc.put(new Double(keycod), new Double(sumimp + getDoubleValue(SETTMERC[i].concat("02"))));
                }
            }
        } catch (Exception e) {
        }
        return codMerc;
    }

    /**
     * Builds five cluster sums from C-section fields, and each trailing comment names the source
     * field.
     */
    private double[] getClustersGenReg() {
        // Index 3 is never assigned in this method, so it stays 0.0 from array creation.
        double[] tempVettore = new double[5];

        try {
            tempVettore[0] = this.getDoubleValue("C03301") + //a55
                    this.getDoubleValue("C02901");     //a25
            tempVettore[1] = this.getDoubleValue("C04101") + //a59
                    this.getDoubleValue("C04001") + //a58
                    this.getDoubleValue("C04201") + //a60
                    this.getDoubleValue("C04301") + //a61
                    this.getDoubleValue("C04601") + //a64
                    this.getDoubleValue("C04701");  //a65
            tempVettore[2] = this.getDoubleValue("C03501") + // a46
                    this.getDoubleValue("C03901") + // a50
                    this.getDoubleValue("C03401") + // a045
                    this.getDoubleValue("C03001") + // a039
                    this.getDoubleValue("C03801") + // a049
                    this.getDoubleValue("C02801") + // a023
                    this.getDoubleValue("C03601") + // a047
                    this.getDoubleValue("C03101") + // a040
                    this.getDoubleValue("C03701") + // a048
                    this.getDoubleValue("C03201");  // a041                    
            // Cluster 4 is the sum of C04401 and C04501, two of the fields that also feed sei in
            // getRegressione.
            tempVettore[4] = this.getDoubleValue("C04401") + // a062
                    this.getDoubleValue("C04501"); // a063
        } catch (Exception e) {
            // The stack trace is printed and the partly filled array is still returned, with unset
            // slots at 0.0.
            e.printStackTrace();
        }
        // Always an array of length 5, whatever happens during the reads.
        return tempVettore;
    }

}
