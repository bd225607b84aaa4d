/*
 * Builds the inputs for one sector's calculation from a model of declared values. getAD returns
 * the AD vector, getRegressione returns the regression vector, and getDescrizioniGruppiOmogenei
 * supplies the group labels. Both builders read three kinds of value through methods inherited
 * from Calcolo: scalar fields with getDoubleValue, per-unit fields with
 * getDoubleValueQuadroMultiplo across getNumeroQuadriMultipli units, and unit totals with
 * getSommaUnitaLocali. Callers find each entry only by its position in the returned Vector, so the
 * order of the addElement calls is part of the contract. getRegressione also writes intermediate
 * figures back through setValueInAlvirexModel and uses sommaB39 and round2 as helpers.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG36U extends Calcolo {

    public CalcoloTG36U(Hashtable model) {
        super(model);
    }

    /**
     * Returns 26 labels in a fixed order. A new array is built on each call, so a caller can
     * change the one it gets without affecting later calls.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        String[] descrizioni = {"Pizzerie al taglio dotate di posti a sedere",
                "Ristoranti con bar",
                "Gastronomie/rosticcerie dotate di posti a sedere",
                "Birrerie con cucina",
                "Pizzerie con bar",
                "Self-service stagionali",
                "Self-service",
                "Ristoranti di medie dimensioni",
                "Pizzerie con forno elettrico",
                "Ristoranti specializzati in banchetti",
                "Enoteche con cucina",
                "Pizzerie a taglio",
                "Gastronomie/rosticcerie",
                "Esercizi stagionali con servizio al tavolo",
                "Ristoranti con attivita' ricettiva",
                "Pizzerie con consegna a domicilio",
                "Esercizi con dancing",
                "Ristoranti/pizzerie",
                "Ristoranti/pizzerie di grandi dimensioni",
                "Ristoranti di grandi dimensioni specializzati in banchetti",
                "Esercizi con cabaret e altri spettacoli",
                "Pizzerie con forno a legna",
                "Self-service di grandi dimensioni",
                "Ristoranti di grandi dimensioni",
                "Esercizi stagionali con preparazione di cibi da asporto",
                "Ristoranti di piccole dimensioni"};
        return descrizioni;
    }

    /**
     * Produces 38 entries in a fixed order. If any read throws, the exception is logged and the
     * entries already added are returned, so the Vector can be shorter than 38.
     */
    public Vector getAD() {
        Vector vectAD = new Vector();
        int i;
        // The sum_ accumulators add up B03701 per unit. The later divisions by 100.0 treat that
        // field as a percentage share.
        double sum_limitata = 0, gg_max = 0, sum_b020 = 0,
                sum_aperto_primavera = 0,
                sum_aperto_estate = 0, sum_no_orari_estate = 0;
        double percentuale, percentuale_estiva_aperto,
                percentuale_estiva_no_orari;
        try {
            int nQuadriMultipli = getNumeroQuadriMultipli();

            for (i = 0; i < nQuadriMultipli; i++) {
                // Example: units with B03701 of 60 and 40, where only the first has B01801 = 150
                // and B01901 = 1. Then sum_limitata is 60, percentuale is 0.6, gg_max is 150, and
                // entry 7 becomes 90.
                if (getDoubleValueQuadroMultiplo("B01801", i) <= 186.0 && (getDoubleValueQuadroMultiplo("B01901", i) == 1.0 || getDoubleValueQuadroMultiplo("B01901", i) == 2.0)) {
                    sum_limitata += getDoubleValueQuadroMultiplo("B03701", i);
                }
                // gg_max starts at 0. If no unit has B01901 equal to 1 or 2, it stays 0 and entry
                // 7 is 0.
                if (((getDoubleValueQuadroMultiplo("B01901", i) == 1.0) || (getDoubleValueQuadroMultiplo("B01901", i) == 2.0)) && (getDoubleValueQuadroMultiplo("B01801", i) > gg_max)) {
                    gg_max = getDoubleValueQuadroMultiplo("B01801", i);
                }
                if (getDoubleValueQuadroMultiplo("B02001", i) == 1.0) {
                    sum_b020 += getDoubleValueQuadroMultiplo("B03701", i);
                }
                if (getDoubleValueQuadroMultiplo("B02801", i) == 2.0) {
                    sum_aperto_primavera += getDoubleValueQuadroMultiplo("B03701", i);
                }
                if (getDoubleValueQuadroMultiplo("B02601", i) == 4.0) {
                    sum_aperto_estate += getDoubleValueQuadroMultiplo("B03701", i);
                }
                if (getDoubleValueQuadroMultiplo("B02601", i) == 5.0) {
                    sum_no_orari_estate += getDoubleValueQuadroMultiplo("B03701", i);
                }

            }
            percentuale = sum_limitata / 100.0;
            // D00101 must be strictly greater than both D00201 and D00301. A tie gives 0.0 for
            // both seasonal shares, which also zeroes entries 23, 24, 32 and 33.
            if ((getDoubleValue("D00101") > getDoubleValue("D00201")) && (getDoubleValue("D00101") > getDoubleValue("D00301"))) {
                percentuale_estiva_aperto = sum_aperto_estate / 100.0;
            } else {
                percentuale_estiva_aperto = 0.0;
            }
            if ((getDoubleValue("D00101") > getDoubleValue("D00201")) && (getDoubleValue("D00101") > getDoubleValue("D00301"))) {
                percentuale_estiva_no_orari = sum_no_orari_estate / 100.0;
            } else {
                percentuale_estiva_no_orari = 0.0;
            }
            // The first entry is the sum of the four A fields.
            vectAD.addElement(new Double(getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") + getDoubleValue("A00401")));
            vectAD.addElement(new Double(getSommaUnitaLocali("B00301")));
            // When the two totals are equal, B00501 is chosen.
            if (getSommaUnitaLocali("B01201") >= getSommaUnitaLocali("B01301")) {
                vectAD.addElement(new Double(getSommaUnitaLocali("B00501")));
            } else {
                vectAD.addElement(new Double(getSommaUnitaLocali("B00601")));
            }

            vectAD.addElement(new Double(getSommaUnitaLocali("B00701")));
            // Entries 5 and 6 are complementary, and at most one of them is non-zero. Example:
            // B01201 = 40, B01301 = 30, D00101 + D00201 = 10, D00301 = 5. Entry 5 is max(40, 30) =
            // 40 and entry 6 is 0. If D00301 were 15 instead, entry 5 would be 0 and entry 6 would
            // be 70.
            if ((getDoubleValue("D00101") + getDoubleValue("D00201")) >= getDoubleValue("D00301")) {
                vectAD.addElement(new Double(Math.max(getSommaUnitaLocali("B01201"), getSommaUnitaLocali("B01301"))));
            } else {
                vectAD.addElement(new Double(0.0));
            }
            if (getDoubleValue("D00301") > (getDoubleValue("D00101") + getDoubleValue("D00201"))) {
                vectAD.addElement(new Double((getSommaUnitaLocali("B01201") + getSommaUnitaLocali("B01301"))));
            } else {
                vectAD.addElement(new Double(0.0));
            }

            vectAD.addElement(new Double(gg_max * percentuale));
            vectAD.addElement(new Double(percentuale));
            vectAD.addElement(new Double(sum_b020 / 100.0));
            vectAD.addElement(new Double(getSommaUnitaLocali("B02101")));
            vectAD.addElement(new Double(getSommaUnitaLocali("B02201")));
            // The spring share is used only when D00301 is strictly above both D00101 and D00201.
            if (getDoubleValue("D00301") > getDoubleValue("D00101") && getDoubleValue("D00301") > getDoubleValue("D00201")) {
                vectAD.addElement(new Double(sum_aperto_primavera / 100.0));
            } else {
                vectAD.addElement(new Double(0.0));
            }
            vectAD.addElement(new Double(getDoubleValue("D00101")));
            vectAD.addElement(new Double(getDoubleValue("D00201")));
            vectAD.addElement(new Double(getDoubleValue("D00301")));
            vectAD.addElement(new Double(getDoubleValue("D00801")));
            vectAD.addElement(new Double(getDoubleValue("D00901")));
            vectAD.addElement(new Double(getDoubleValue("D01101")));

            // D01201 goes to the first slot when E00601 is positive and to the second when it is
            // exactly zero. A negative E00601 leaves both slots at 0.0.
            if (getDoubleValue("E00601") > 0.0) {
                vectAD.addElement(new Double(getDoubleValue("D01201")));
            } else {
                vectAD.addElement(new Double(0.0));
            }
            if (getDoubleValue("E00601") == 0.0) {
                vectAD.addElement(new Double(getDoubleValue("D01201")));
            } else {
                vectAD.addElement(new Double(0.0));
            }

            vectAD.addElement(new Double(getDoubleValue("D01301")));
            vectAD.addElement(new Double(getDoubleValue("D01401")));

            // The threshold 0.5 means more than half of the B03701 share lies in units with B02601
            // equal to 4. The same test gates D04501 below.
            if (percentuale_estiva_aperto > 0.5) {
                vectAD.addElement(new Double(getDoubleValue("D02101")));
            } else {
                vectAD.addElement(new Double(0.0));
            }
            if (percentuale_estiva_no_orari > 0.5) {
                vectAD.addElement(new Double(getDoubleValue("D02201")));
            } else {
                vectAD.addElement(new Double(0.0));
            }

            vectAD.addElement(new Double(getDoubleValue("D02701")));
            vectAD.addElement(new Double(getDoubleValue("D02801")));

            vectAD.addElement(new Double(getDoubleValue("D03101")));
            // Each of these entries combines the two columns of the same field.
            vectAD.addElement(new Double(getDoubleValue("D03201") + getDoubleValue("D03202")));
            vectAD.addElement(new Double(getDoubleValue("D03401") + getDoubleValue("D03402")));
            vectAD.addElement(new Double(getDoubleValue("D03801") + getDoubleValue("D03802")));

            vectAD.addElement(new Double(getDoubleValue("D04401")));
            if (percentuale_estiva_aperto > 0.5) {
                vectAD.addElement(new Double(getDoubleValue("D04501")));
            } else {
                vectAD.addElement(new Double(0.0));
            }
            if (percentuale_estiva_no_orari > 0.5) {
                vectAD.addElement(new Double(getDoubleValue("D04601")));
            } else {
                vectAD.addElement(new Double(0.0));
            }
            vectAD.addElement(new Double(getDoubleValue("D05001")));

            vectAD.addElement(new Double(getDoubleValue("E00101")));
            vectAD.addElement(new Double(getDoubleValue("E00301")));
            vectAD.addElement(new Double(getDoubleValue("E03101")));
            vectAD.addElement(new Double(getDoubleValue("D04801")));


        } catch (Exception e) {
            // The error is logged but not rethrown. The caller gets the partly filled Vector.
            MetodiUtili.logEccezioni(e);
        }
        return vectAD;
    }

    /**
     * Produces 23 entries. Entries 3 and 17 to 22 are computed from entries already in the Vector,
     * so the insertion order must be kept. If any read throws, the exception is logged and the
     * partial Vector is returned.
     */
    public Vector getRegressione() {
        Vector vectRegressione = new Vector();
        int i;
        double dValue, sum_b397 = 0, sum_b398 = 0, sum_b399 = 0,
                sum_aperto = 0, qt1 = 0, qt2 = 0, qt3 = 0, qt4 = 0, qt5 = 0, qt_tot;
        try {
            // The result is stored in the inherited field terrCoerenza. It is not added to the
            // Vector.
            terrCoerenza = getCluster("comtr.txt", new String[]{"B00101"}, false, false, 1, 4);

            // The general cluster is saved under "ClusterGenerale" and then registered through
            // addTerr.
            dValue = getCluster("comtr.txt", new String[]{"B00401", "B00601", "B00801"}, false, false);
            setValueInAlvirexModel("ClusterGenerale", dValue);
            addTerr(getModel("ClusterGenerale"));

            // dValue is overwritten here. Entry 1 (added further down) therefore holds this
            // figure, not the cluster.
            dValue = CalcoliUtili.calcolaAbbattimentoF12(posizione);
            setValueInAlvirexModel("SpeseLavDip", dValue);

            double tot_gg_spec = 0.0;
            double GG_spec1 = 0.0;
            double GG_spec2 = 0.0;
            double GG_spec3 = 0.0;
            double GG_spec4 = 0.0;
            double GG_spec5 = 0.0;
            double somma_b03701 = 0;
            int nQuadriMultipli = getNumeroQuadriMultipli();

            // This loop computes the weight denominator. It applies the same two filters as the
            // next loop, so the weights B03701 / somma_b03701 add up to 1 over the units that
            // qualify.
            for (i = 0; i < nQuadriMultipli; i++) {
                if (getDoubleValueQuadroMultiplo("B00401", i) + getDoubleValueQuadroMultiplo("B00601", i) > 0) {
                    if (getDoubleValueQuadroMultiplo("B02901", i) + getDoubleValueQuadroMultiplo("B03001", i) + getDoubleValueQuadroMultiplo("B03101", i) + getDoubleValueQuadroMultiplo("B03201", i) + getDoubleValueQuadroMultiplo("B03301", i) > 0) {
                        somma_b03701 += getDoubleValueQuadroMultiplo("B03701", i);
                    }
                }
            }
            // media delle quote per unita locale, pesata su B03701
            for (i = 0; i < nQuadriMultipli; i++) {
                if (getDoubleValueQuadroMultiplo("B00401", i) + getDoubleValueQuadroMultiplo("B00601", i) > 0) {
                    if (getDoubleValueQuadroMultiplo("B02901", i) + getDoubleValueQuadroMultiplo("B03001", i) + getDoubleValueQuadroMultiplo("B03101", i) + getDoubleValueQuadroMultiplo("B03201", i) + getDoubleValueQuadroMultiplo("B03301", i) > 0) {
                        // Each quota is the mean of two readings, where each reading is an integer
                        // field plus a hundredths field. Example: B02901 = 10, B02902 = 50, B02903
                        // = 14, B02904 = 0 gives (10 + 0.5 + 14) / 2 = 12.25.
                        qt1 = round2((getDoubleValueQuadroMultiplo("B02901", i) + getDoubleValueQuadroMultiplo("B02902", i) / 100.0 + getDoubleValueQuadroMultiplo("B02903", i) + getDoubleValueQuadroMultiplo("B02904", i) / 100.0) / 2.0);
                        qt2 = round2((getDoubleValueQuadroMultiplo("B03001", i) + getDoubleValueQuadroMultiplo("B03002", i) / 100.0 + getDoubleValueQuadroMultiplo("B03003", i) + getDoubleValueQuadroMultiplo("B03004", i) / 100.0) / 2.0);
                        qt3 = round2((getDoubleValueQuadroMultiplo("B03101", i) + getDoubleValueQuadroMultiplo("B03102", i) / 100.0 + getDoubleValueQuadroMultiplo("B03103", i) + getDoubleValueQuadroMultiplo("B03104", i) / 100.0) / 2.0);
                        qt4 = round2((getDoubleValueQuadroMultiplo("B03201", i) + getDoubleValueQuadroMultiplo("B03202", i) / 100.0 + getDoubleValueQuadroMultiplo("B03203", i) + getDoubleValueQuadroMultiplo("B03204", i) / 100.0) / 2.0);
                        qt5 = round2((getDoubleValueQuadroMultiplo("B03301", i) + getDoubleValueQuadroMultiplo("B03302", i) / 100.0 + getDoubleValueQuadroMultiplo("B03303", i) + getDoubleValueQuadroMultiplo("B03304", i) / 100.0) / 2.0);

                        // qt_tot counts the positive quotas, so the average in the weighted sum
                        // covers only the categories actually used.
                        qt_tot = 0;
                        if (qt1 > 0) {
                            qt_tot++;
                        }
                        if (qt2 > 0) {
                            qt_tot++;
                        }
                        if (qt3 > 0) {
                            qt_tot++;
                        }
                        if (qt4 > 0) {
                            qt_tot++;
                        }
                        if (qt5 > 0) {
                            qt_tot++;
                        }
                        // This check avoids dividing by zero when the qualifying units have no
                        // B03701 share.
                        if (somma_b03701 > 0.0) {
                            // Each quota is capped at 1 against its own maximum. Example: qt1 =
                            // 12.25 and qt2 = 9, with the others 0, give (min(1, 1.02) + 0.5) / 2
                            // = 0.75. That value is multiplied by the unit's weight.
                            tot_gg_spec += ((min(1.0, qt1 / 12.0) + min(1.0, qt2 / 18.0) + min(1.0, qt3 / 20.0) + min(1.0, qt4 / 8.0) + min(1.0, qt5 / 38.0)) / qt_tot) * (getDoubleValueQuadroMultiplo("B03701", i) / somma_b03701);
                        }
                    }
                }
            }
            // When no unit contributes but D00101 is positive, the factor defaults to 1.0 so that
            // entry 17 keeps the full entry-0 value.
            if (tot_gg_spec == 0.0 && getDoubleValue("D00101") > 0.0) {
                tot_gg_spec = 1.0;
            }

            // sommaB39 sums B03701 by territorial cluster index. Indices 1 and 4 are combined in
            // entry 21, and indices 3 and 5 in entry 22.
            sum_b397 = sommaB39(1);
            sum_b398 = sommaB39(3);
            sum_b399 = sommaB39(4);
            sum_aperto = sommaB39(5);
            // Entry 0 is read back by position as the multiplier for entries 17 to 22.
            vectRegressione.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));
            setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProd(posizione));
            vectRegressione.addElement(new Double(dValue));
            vectRegressione.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
            setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
            // Entry 3 is entry 1 plus entry 2, both read back by position.
            vectRegressione.addElement(new Double(((Double) vectRegressione.elementAt(1)).doubleValue() + ((Double) vectRegressione.elementAt(2)).doubleValue()));
            vectRegressione.addElement(new Double(getSociNew(3)));
            setValueInAlvirexModel("SociNewPerc", getSociNew(3));
            vectRegressione.addElement(new Double(getColNew(3)));
            // The model value "ColNew" is computed directly from A00702 and A00802. It does not
            // come from the getColNew result added just above.
            setValueInAlvirexModel("ColNew", (getDoubleValue("A00702") + getDoubleValue("A00802")) / 100.0);
            vectRegressione.addElement(new Double(getSociFam(3)));
            setValueInAlvirexModel("SociFamPerc", getSociFam(3));

            dValue = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
            vectRegressione.addElement(new Double(dValue));
            // When the value is not positive, the square root, log10 and 0.4-power slots all get
            // 0.0, so none of those functions is applied to zero or a negative number.
            if (dValue > 0.0) {
                vectRegressione.addElement(new Double(Math.sqrt(dValue)));
            } else {
                vectRegressione.addElement(new Double(0.0));
            }
            if (dValue > 0.0) {
                vectRegressione.addElement(new Double(log10(dValue)));
            } else {
                vectRegressione.addElement(new Double(0.0));
            }
            if (dValue > 0.0) {
                vectRegressione.addElement(new Double(Math.pow(dValue, 0.4)));
            } else {
                vectRegressione.addElement(new Double(0.0));
            }
            setValueInAlvirexModel("Beni", dValue);

            // These are unit totals taken straight from getSommaUnitaLocali. Entry 15 is the sum
            // of entries 13 and 14.
            vectRegressione.addElement(new Double(getSommaUnitaLocali("B00401")));
            vectRegressione.addElement(new Double(getSommaUnitaLocali("B00801")));
            vectRegressione.addElement(new Double(getSommaUnitaLocali("B01201")));
            vectRegressione.addElement(new Double(getSommaUnitaLocali("B01301")));
            vectRegressione.addElement(new Double(getSommaUnitaLocali("B01201") + getSommaUnitaLocali("B01301")));
            vectRegressione.addElement(new Double(getSommaUnitaLocali("B00701")));
            // Entries 17 to 22 scale entry 0 by the specialisation factor, by two D percentages,
            // and by the cluster sums, each divided by 100.
            vectRegressione.addElement(new Double(((Double) vectRegressione.elementAt(0)).doubleValue() * tot_gg_spec));
            vectRegressione.addElement(new Double(((Double) vectRegressione.elementAt(0)).doubleValue() * getDoubleValue("D04301") / 100.0));
            vectRegressione.addElement(new Double(((Double) vectRegressione.elementAt(0)).doubleValue() * getDoubleValue("D04601") / 100.0));
            vectRegressione.addElement(new Double(((Double) vectRegressione.elementAt(0)).doubleValue() * sum_aperto / 100.0));
            vectRegressione.addElement(new Double(((Double) vectRegressione.elementAt(0)).doubleValue() * (sum_b397 + sum_b399) / 100.0));
            vectRegressione.addElement(new Double(((Double) vectRegressione.elementAt(0)).doubleValue() * (sum_b398 + sum_aperto) / 100.0));
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return vectRegressione;
    }

    /**
     * Adds B03701 across the units that have a positive B00401 + B00601 + B00801 and whose B00101
     * maps, through the comtr.txt lookup, to the given cluster index.
     */
    private double sommaB39(int indice_spec) {
        int i;
        double sum39 = 0;
        int nQuadriMultipli = getNumeroQuadriMultipli();
        try {
            for (i = 0; i < nQuadriMultipli; i++) {
                // This filter also counts B00801, which the tot_gg_spec loops leave out.
                if (getDoubleValueQuadroMultiplo("B00401", i) + getDoubleValueQuadroMultiplo("B00601", i) + getDoubleValueQuadroMultiplo("B00801", i) > 0.0) {
                    if (getClusterTerritoriale("comtr.txt", getStringValueQuadroMultiplo("B00101", i), 0) == indice_spec) {
                        sum39 += getDoubleValueQuadroMultiplo("B03701", i);
                    }
                }
            }
        } catch (Exception e) {
            // The exception is printed rather than logged. The sum collected before the failure is
            // returned.
            e.printStackTrace();
        }
        return sum39;
    }

    /**
     * Rounds to two decimals. The added 0.000001 pushes values that are stored just below a
     * half-cent up, so 12.345 (held as 12.34499…) becomes 12.35. Math.round returns a long, and
     * dividing by 100.0 turns it back into a double.
     */
    private double round2(double n) {
        return Math.round((n + 0.000001) * 100.0) / 100.0;
    }
}
