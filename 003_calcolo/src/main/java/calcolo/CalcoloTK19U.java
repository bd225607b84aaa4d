/*
 * Computes the numeric input vectors for one taxpayer position. getAD gathers a short list of
 * capacity figures, local-unit totals and D indicators, while getRegressione builds regression
 * variables whose layout depends on tipoReddito. Both methods read the position only through
 * inherited lookups such as getDoubleValue, getSommaUnitaLocali and isCodFisc, plus CalcoliUtili
 * helpers that take the posizione table. Each value's meaning is its index in the returned Vector,
 * so the order of addElement calls is the contract with the consumer. getRegressione also stores
 * intermediate amounts through setValueInAlvirexModel and assigns the inherited terrCoerenza field
 * as side effects.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Declares no fields, so the two builder methods share only state inherited from Calcolo, such as
 * terrCoerenza and tipoReddito.
 */
public class CalcoloTK19U extends Calcolo {

    /**
     * Passes the Hashtable to the Calcolo constructor and adds no state of its own.
     */
    public CalcoloTK19U(Hashtable posizione) {
        super(posizione);
    }

    /**
     * Builds a new array of nineteen descriptions on every call, so a caller that edits the result
     * does not affect later calls; the order of entries is fixed.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        String[] gruppi = {
                "Attivita' svolte da dietisti prevalentemente con studio proprio",
                "Centri di piu' grandi dimensioni specializzati in terapia della riabilitazione, massofisioterapia e massaggio",
                "Attivita' svolte da assistenti odontoiatrici",
                "Attivita' svolte da logopedisti prevalentemente presso strutture private o pubbliche, sanitarie e non",
                "Attivita' svolte da dietisti prevalentemente presso strutture private o pubbliche, sanitarie e non",
                "Attivita' svolte da logopedisti prevalentemente con studio proprio",
                "Attivita' di terapista della riabilitazione, massofisioterapista e massaggiatore erogate prevalentemente a domicilio",
                "Attivita' svolte da ortottisti",
                "Attivita' svolte da infermieri prevalentemente presso le strutture private o pubbliche, sanitarie e non",
                "Attivita' sanitarie erogate prevalentemente presso lo studio proprio per privati",
                "Attivita' svolte da igienisti dentali",
                "Attivita' sanitarie erogate prevalentemente presso strutture private o pubbliche, sanitarie e non",
                "Attivita' sanitarie svolte da idroterapisti",
                "Attivita' di terapista della riabilitazione, massofisioterapista e massaggiatore erogate prevalentemente presso le strutture private o pubbliche, sanitarie e non",
                "Attivita' di infermiere erogate prevalentemente a domicilio",
                "Attivita' svolte da terapisti della riabilitazione, massofisioterapisti e massaggiatori prevalentemente con studio proprio",
                "Attivita' svolte da podologi",
                "Attivita' svolte da chiropratici",
                "Attivita' sanitarie svolte da ostetriche"

        };

        return gruppi;

    }

    /**
     * Returns up to nineteen values: a capacity figure chosen by TipRedd and isCodFisc, the
     * local-unit sum, raw D fields and one 0/1 flag. Any exception is logged and the vector built
     * so far is returned, so a caller can receive fewer elements than expected.
     */
    public Vector getAD() {

        Vector ADparams = new Vector();

        try {
            // Each answer is clamped before normalising, so with non-negative input each factor
            // lies in 0..1; for example D03901 = 20 gives 20 / 40 = 0.5, while 60 is capped to 40
            // and gives 1.0.
            double D03901 = Math.min(40, getDoubleValue("D03901")) / 40;
            double D04001 = Math.min(45, getDoubleValue("D04001")) / 45;
            double pres1 = D03901 * D04001;
            double pres2;
            // The guard only covers both values being zero; when A00501 is 0 and D03901 is
            // positive, the double division yields Infinity, Math.min keeps 40 and pres2 becomes
            // 1.0. With D03901 = 20 and A00501 = 2 the ratio is 10, giving 10 / 40 = 0.25.
            if (getDoubleValue("D03901") == 0 && getDoubleValue("A00501") == 0) {
                pres2 = 0.0;
            } else {
                pres2 = Math.min(40, getDoubleValue("D03901") / (getDoubleValue("A00501"))) / 40;
            }

            double pres3;
            if (getDoubleValue("D04001") == 0 && getDoubleValue("A00501") == 0) {
                pres3 = 0.0;
            } else {
                pres3 = Math.min(45, getDoubleValue("D04001") / (getDoubleValue("A00501"))) / 45;
            }
            // pres4 is the same kind of product as pres1 but built from the ratios to A00501; it
            // feeds only maxAD_LD.
            double pres4 = pres2 * pres3;
            double tiporedd = getDoubleValue("TipRedd");
            double maxAD = 1;
            // Works as max(S, 1), where S adds the A00101 and A00201 days over 312, A00301, five
            // percentages over 100 and A01201. For example 156 days give 0.5 and percentages
            // summing to 50 give 0.5, so S = 1.0 is kept; with S = 0.4 the else branch returns 1.
            if ((getDoubleValue("A00101") + getDoubleValue("A00201")) / 312 +
                    getDoubleValue("A00301") +
                    (getDoubleValue("A00702") + getDoubleValue("A00802") + getDoubleValue("A00902") + getDoubleValue("A01002") + getDoubleValue("A01102")) / 100 +
                    getDoubleValue("A01201") >= 1) {
                maxAD = (getDoubleValue("A00101") + getDoubleValue("A00201")) / 312 +
                        getDoubleValue("A00301") +
                        ((getDoubleValue("A00702") + getDoubleValue("A00802") + getDoubleValue("A00902") + getDoubleValue("A01002") + getDoubleValue("A01102")) / 100) +
                        getDoubleValue("A01201");
            } else {
                maxAD = 1;
            }

            double maxAD_LD = 0.0;
            // Unlike maxAD this replaces only an exact zero with 1; a small positive total such as
            // 0.3 is kept as it is. The A00501 * pres4 term takes the place of the percentage part
            // used in maxAD.
            if ((getDoubleValue("A00101") + getDoubleValue("A00201")) / 312 +
                    getDoubleValue("A00301") + getDoubleValue("A00501") * pres4 == 0) {
                maxAD_LD = 1;
            } else {
                maxAD_LD = (getDoubleValue("A00101") + getDoubleValue("A00201")) / 312 +
                        getDoubleValue("A00301") +
                        getDoubleValue("A00501") * pres4;
            }


            double maxAD_SP = 0.0;
            // Same rule as maxAD_LD, but the presence term is pres1, built from the capped D03901
            // and D04001 values rather than their ratios to A00501.
            if ((getDoubleValue("A00101") + getDoubleValue("A00201")) / 312 +
                    getDoubleValue("A00301") + pres1 == 0) {
                maxAD_SP = 1;
            } else {
                maxAD_SP = (getDoubleValue("A00101") + getDoubleValue("A00201")) / 312 +
                        getDoubleValue("A00301") + pres1;
            }


            // first parameter depends on income type and on the kind of taxpayer
            if (tiporedd == 1 && isCodFisc()) {
                // This branch adds 1 to the day and A00301 terms and uses the A00602 to A00902
                // percentages with no lower bound, so for non-negative input it is at least 1.
                // When TipRedd is neither 1 nor 2 no branch adds anything, and each later value
                // sits one index earlier.
                ADparams.addElement(new Double(1 + (getDoubleValue("A00101") + getDoubleValue("A00201")) / 312 +
                        getDoubleValue("A00301") +
                        ((getDoubleValue("A00602") + getDoubleValue("A00702") + getDoubleValue("A00802") + getDoubleValue("A00902")) / 100)));
            } else if (tiporedd == 1 && !isCodFisc()) {
                ADparams.addElement(new Double(maxAD));
            } else if (tiporedd == 2 && isCodFisc()) {
                ADparams.addElement(new Double(maxAD_SP));
            } else if (tiporedd == 2 && !isCodFisc()) {
                ADparams.addElement(new Double(maxAD_LD));
            }

            // Sums B00601 and B00901 across local units; this value and all the ones after it are
            // added whatever TipRedd holds.
            ADparams.addElement(new Double(getSommaUnitaLocali("B00601") + getSommaUnitaLocali("B00901")));
            ADparams.addElement(new Double(getDoubleValue("D00101")));
            ADparams.addElement(new Double(getDoubleValue("D00201")));
            ADparams.addElement(new Double(getDoubleValue("D00301")));
            ADparams.addElement(new Double(getDoubleValue("D00501")));
            // Collapses two indicators into one flag: 1 when D00601 or D01101 equals exactly 1,
            // otherwise 0, so any other code in those fields counts as 0.
            if (getDoubleValue("D00601") == 1 || getDoubleValue("D01101") == 1) {
                ADparams.addElement(new Double(1));
            } else {
                ADparams.addElement(new Double(0));
            }
            ADparams.addElement(new Double(getDoubleValue("D00701")));
            ADparams.addElement(new Double(getDoubleValue("D00801")));
            ADparams.addElement(new Double(getDoubleValue("D00901")));
            ADparams.addElement(new Double(getDoubleValue("D01001")));
            ADparams.addElement(new Double(getDoubleValue("D01201")));
            ADparams.addElement(new Double(getDoubleValue("D01301")));
            ADparams.addElement(new Double(getDoubleValue("D01401")));
            ADparams.addElement(new Double(getDoubleValue("D01601")));
            ADparams.addElement(new Double(getDoubleValue("D01701")));
            ADparams.addElement(new Double(getDoubleValue("D02001")));
            ADparams.addElement(new Double(getDoubleValue("D03701")));
            ADparams.addElement(new Double(getDoubleValue("D02901")));
        } catch (Exception ex) {
            // The exception is logged and not rethrown, so the method still returns normally.
            MetodiUtili.logEccezioni(ex);
        }
        return ADparams;
    }


    /**
     * Builds nine values when tipoReddito is 1 and twenty-five when it is 2; for any other
     * tipoReddito the vector comes back empty. As in getAD, a failure is logged and the partial
     * vector returned.
     */
    public Vector getRegressione() {

        Vector REGparams = new Vector();
        try {

            // Assigned before the income-type branch, so terrCoerenza is refreshed on every call
            // whatever tipoReddito holds.
            terrCoerenza = getCluster("sgprovtr.txt", new String[]{"B00101"}, true, true, 2, 5);

            if (tipoReddito == 1) {

                // Scaling factor left after removing the D02101 percentage; D02101 = 25 gives
                // 0.75, and every monetary value in this branch is multiplied by it.
                double quotaProprieta = (100.00 - getDoubleValue("D02101")) / 100.00;

                double compCo = CalcoliUtili.getCv(posizione);

                // Cost left after removing X00101 and 30% of the B00401 plus B00501 unit sums net
                // of X00101, floored at 0; for instance 10000 - 2000 - 0.3 * (5000 - 2000) = 7100.
                double altCosti = Math.max(CalcoliUtili.getCostoProduzioneServizi(posizione) - getDoubleValue("X00101") - 0.3 * (getSommaUnitaLocali("B00401") + getSommaUnitaLocali("B00501") - getDoubleValue("X00101")), 0.00);

                double compProdServizi = compCo + altCosti;

                // These calls store intermediate amounts under fixed keys as a side effect; they
                // do not touch REGparams.
                setValueInAlvirexModel("CvProd", compProdServizi);
                double acquistiBenivend = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
                setValueInAlvirexModel("Beni", acquistiBenivend);
                double acquistiServizi = CalcoliUtili.getSpeseAcquistiServizi(posizione);
                setValueInAlvirexModel("SpeseAcqSer", acquistiServizi);
                double speseLavorodip = CalcoliUtili.getSpeseLavDip(posizione);
                setValueInAlvirexModel("SpeseLavDip", speseLavorodip);


                // Index 0; because altCosti is already non-negative, the floor at 0 matters only
                // when compCo is negative enough to pull the sum below zero.
                REGparams.addElement(new Double(Math.max(0.00, compProdServizi) * quotaProprieta));
                REGparams.addElement(new Double(acquistiBenivend * quotaProprieta));

                // Indices 2 and 3 hold the scaled purchase value raised to 0.40 and 0.70; Math.pow
                // runs only for a positive purchase value and 0 fills the slot otherwise. A scaled
                // value of 1000 gives about 15.85 and 125.89.
                if (acquistiBenivend > 0.00) {
                    REGparams.addElement(new Double((Math.pow(acquistiBenivend * quotaProprieta, 0.40))));
                } else {
                    REGparams.addElement(new Double(0.00));
                }

                if (acquistiBenivend > 0.00) {
                    REGparams.addElement(new Double((Math.pow(acquistiBenivend * quotaProprieta, 0.70))));
                } else {
                    REGparams.addElement(new Double(0.00));
                }

                REGparams.addElement(new Double(speseLavorodip * quotaProprieta));
                REGparams.addElement(new Double(acquistiServizi * quotaProprieta));
                REGparams.addElement(new Double((speseLavorodip + acquistiServizi) * quotaProprieta));


                // Index 7: the A00602 to A00902 percentages over 100, scaled by the share. The
                // else branch adds the part of A01002 plus A01102 above 100 as a fraction: 150 +
                // 50 gives 200 / 100 - 1 = 1, so with a group sum of 100 and a share of 1 the
                // value is 1 + 1 = 2; totals at or below 100 add nothing.
                if ((getDoubleValue("A01002") + getDoubleValue("A01102")) * quotaProprieta == 0) {

                    REGparams.addElement(new Double(((getDoubleValue("A00602") + getDoubleValue("A00702") + getDoubleValue("A00802") + getDoubleValue("A00902"))) * quotaProprieta / 100));


                } else {

                    REGparams.addElement(new Double(Math.max(0, (getDoubleValue("A01002") +
                                    getDoubleValue("A01102")) / 100
                                    - 1) * quotaProprieta +
                                    ((getDoubleValue("A00602") + getDoubleValue("A00702")
                                            + getDoubleValue("A00802") + getDoubleValue("A00902"))) * quotaProprieta / 100));


                }
                // Index 8, the last value for tipoReddito 1.
                REGparams.addElement(new Double(((getSommaUnitaLocali("B00601") + getSommaUnitaLocali("B00901")) * quotaProprieta)));

            } else if (tipoReddito == 2) {

                // clust is handed to impostaTerrPonderata before any value is built, and entries
                // 1, 2 and 4 are read later, so an array shorter than five entries ends the method
                // through the exception handler.
                double[] clust = getClustersTerritoriali("gentr.txt", new String[]{"B00101"}, true, false);

                impostaTerrPonderata(clust);

                // totNumGener is the divisor for the clust entries further down; its zero case is
                // handled separately there.
                double totNumGener = getUnitaLocaliCompilate(new String[]{"B00101"});


                double quotaProprieta = (100.00 - getDoubleValue("D02101")) / 100.00;

                // Once multiplied by 40 * 45 below, this normalised product gives back the capped
                // values: D03901 = 20 and D04001 = 45 yield 0.5 * 1 * 1800 = 900, that is 20 * 45.
                double pres1 = Math.min(40, getDoubleValue("D03901")) / 40 *
                        Math.min(45, getDoubleValue("D04001")) / 45;

                double pres2;
                // Here only A00501 == 0 is tested, so both ratios drop to 0 instead of reaching
                // Infinity as they can in getAD.
                if (getDoubleValue("A00501") == 0) {
                    pres2 = 0.0;
                } else {
                    pres2 = Math.min(40, getDoubleValue("D03901") / (getDoubleValue("A00501"))) / 40;
                }
                double pres3;
                if (getDoubleValue("A00501") == 0) {
                    pres3 = 0.0;
                } else {
                    pres3 = Math.min(45, getDoubleValue("D04001") / (getDoubleValue("A00501"))) / 45;
                }

                double pres4 = pres2 * pres3;

                // Same deduction as altCosti in the tipoReddito 1 branch, but starting from
                // getCompensiTerziG.
                double costiService = Math.max(CalcoliUtili.getCompensiTerziG(posizione) - getDoubleValue("X00101") - 0.3 * (getSommaUnitaLocali("B00401") + getSommaUnitaLocali("B00501") - getDoubleValue("X00101")), 0.00);

                // years of activity, computed only for natural persons
                double anniAttivita = 0.00;
                if (isCodFisc()) {

                    // Stays 0 when isCodFisc() is false, but the seniority slots further down also
                    // test isCodFisc(), so those positions get 0 there rather than falling into
                    // the windows that start at 0.
                    anniAttivita = Math.max(2007 - getDoubleValue("AnnoInizioAtt") - getDoubleValue("AnnoInter"), 0.00);

                }

                double beni = CalcoliUtili.getValBeniStrumMobG(posizione);

                setValueInAlvirexModel("BeniProf", beni);

                double salari = CalcoliUtili.getSpeseLavDipG(posizione);

                setValueInAlvirexModel("SpeseLavDipProf", salari);

                double coCoCo = CalcoliUtili.getSpeseCoCoCoG(posizione);

                double acquistiMerc = CalcoliUtili.getConsumiG(posizione);

                double altriCosti = CalcoliUtili.getAltreSpeseG(posizione);

                // Only popTk == 1 affects the vector, in its last slot.
                double popTk = LeggiPopTk("poptk.txt", "TK19U");


                // Indices 0 to 11 are cost components and their sums, each scaled by
                // quotaProprieta; index 11 is the B00601 plus B00901 unit sum, here scaled as
                // well.
                REGparams.addElement(new Double(beni * quotaProprieta));
                REGparams.addElement(new Double((salari + coCoCo + costiService) * quotaProprieta));
                REGparams.addElement(new Double((acquistiMerc) * quotaProprieta));
                REGparams.addElement((new Double(altriCosti * quotaProprieta)));
                REGparams.addElement(new Double((salari + coCoCo) * quotaProprieta));
                REGparams.addElement(new Double(costiService * quotaProprieta));
                REGparams.addElement(new Double(salari * quotaProprieta));
                REGparams.addElement(new Double(coCoCo * quotaProprieta));
                REGparams.addElement(new Double((acquistiMerc + altriCosti) * quotaProprieta));
                REGparams.addElement(new Double((getDoubleValue("D03201") + getDoubleValue("D03301")) * quotaProprieta));
                REGparams.addElement(new Double((salari + coCoCo + costiService + acquistiMerc + altriCosti) * quotaProprieta));
                REGparams.addElement(new Double((getSommaUnitaLocali("B00601") + getSommaUnitaLocali("B00901")) * quotaProprieta));


                // Index 12 is the scaled presence figure that every later slot copies or
                // apportions, and the elementAt(12) reads rely on exactly twelve values having
                // been added first. In the else branch, A00501 = 2, D03901 = 60 and D04001 = 80
                // give min(40, 30) * min(45, 40) * 2 = 2400 with a share of 1.
                if (isCodFisc()) {

                    REGparams.addElement(new Double(pres1 * quotaProprieta * 40 * 45));
                } else {
                    REGparams.addElement(new Double(pres4 * quotaProprieta * 40 * 45 * getDoubleValue("A00501")));
                }
                // Index 13 apportions index 12 by clust[1] plus clust[4] over totNumGener: 900 *
                // (0.3 + 0.2) / 1 = 450. With no counted units the full value is used if either
                // entry is positive, and a negative totNumGener falls through to 0.
                if (totNumGener > 0) {
                    REGparams.addElement(new Double(((Double) REGparams.elementAt(12)) * (clust[1] + clust[4]) / totNumGener));
                } else if (totNumGener == 0 && (clust[1] > 0 || clust[4] > 0)) {
                    REGparams.addElement(new Double(((Double) REGparams.elementAt(12))));
                } else {
                    REGparams.addElement(new Double(0.00));
                }

                // Index 14 uses the same apportioning with clust[2] alone.
                if (totNumGener > 0) {
                    REGparams.addElement(new Double(((Double) REGparams.elementAt(12)) * (clust[2]) / totNumGener));
                } else if (totNumGener == 0 && clust[2] > 0) {
                    REGparams.addElement(new Double(((Double) REGparams.elementAt(12))));
                } else {
                    REGparams.addElement(new Double(0.00));
                }


                // Indices 15 to 20 copy index 12 when anniAttivita falls in an inclusive window
                // (0-3, 0-5, 0-6, 0-8, 4-6, 4-7) and hold 0 otherwise. A value of 4 fills every
                // window except 0-3, while 3.5 fills only 0-5, 0-6 and 0-8.
                if (isCodFisc() && (anniAttivita <= 3) && anniAttivita >= 0) {
                    REGparams.addElement(new Double(((Double) REGparams.elementAt(12))));
                } else {
                    REGparams.addElement(new Double(0.00));
                }
                if (isCodFisc() && (anniAttivita <= 5) && anniAttivita >= 0) {
                    REGparams.addElement(new Double(((Double) REGparams.elementAt(12))));
                } else {
                    REGparams.addElement(new Double(0.00));
                }
                if (isCodFisc() && (anniAttivita <= 6) && anniAttivita >= 0) {
                    REGparams.addElement(new Double(((Double) REGparams.elementAt(12))));
                } else {
                    REGparams.addElement(new Double(0.00));
                }
                if (isCodFisc() && (anniAttivita <= 8) && anniAttivita >= 0) {
                    REGparams.addElement(new Double(((Double) REGparams.elementAt(12))));
                } else {
                    REGparams.addElement(new Double(0.00));
                }
                if (isCodFisc() && (anniAttivita <= 6) && anniAttivita >= 4) {
                    REGparams.addElement(new Double(((Double) REGparams.elementAt(12))));
                } else {
                    REGparams.addElement(new Double(0.00));
                }
                if (isCodFisc() && (anniAttivita <= 7) && anniAttivita >= 4) {
                    REGparams.addElement(new Double(((Double) REGparams.elementAt(12))));
                } else {
                    REGparams.addElement(new Double(0.00));
                }


                // Indices 21 to 23 copy index 12 for LavDipPieno or LavDipParz, then for each flag
                // alone; a flag counts only when it equals exactly 1, so with both set all three
                // slots are filled.
                if (getDoubleValue("LavDipPieno") == 1 || getDoubleValue("LavDipParz") == 1) {
                    REGparams.addElement(new Double(((Double) REGparams.elementAt(12))));
                } else {
                    REGparams.addElement(new Double(0.00));
                }

                if (getDoubleValue("LavDipPieno") == 1) {
                    REGparams.addElement(new Double(((Double) REGparams.elementAt(12))));
                } else {
                    REGparams.addElement(new Double(0.00));
                }

                if (getDoubleValue("LavDipParz") == 1) {
                    REGparams.addElement(new Double(((Double) REGparams.elementAt(12))));
                } else {
                    REGparams.addElement(new Double(0.00));
                }
                // Index 24, the last slot, copies index 12 only when LeggiPopTk returned exactly
                // 1.
                if (popTk == 1) {
                    REGparams.addElement(new Double(((Double) REGparams.elementAt(12))));
                } else {
                    REGparams.addElement(new Double(0.00));
                }


            }


        } catch (Exception ex) {
            // The exception is logged and not rethrown, so the caller sees no error, only a
            // possibly shorter vector.
            MetodiUtili.logEccezioni(ex);
        }
        return REGparams;


    }
}
