/*
 * Turns the values of one filled-in return into three inputs for a scoring model: a fixed list of
 * group descriptions, a vector of descriptive-analysis variables and a vector of regression
 * variables. Both vectors are read purely by position. Later entries are built by reading earlier
 * ones back through elementAt, so the order of the appends is part of the contract. Form fields
 * are read through the inherited getDoubleValue, and regression inputs also come from the
 * CalcoliUtili getters keyed by the inherited posizione. Each vector method catches any exception,
 * logs it and returns what it had appended so far, so a failure shows up as a shorter vector
 * rather than as an error.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Specialises Calcolo for one model and adds no fields of its own. It relies on inherited state:
 * posizione for the CalcoliUtili getters, terrCoerenza for the territorial coherence index, and
 * helpers such as getDoubleValue, getCluster, isCodFisc and LeggiPopTk.
 */
public class CalcoloTK10U extends Calcolo {

    /**
     * Passes the table of form sections straight to the superclass; this class reads data only
     * through the inherited helpers, never from quadri directly.
     */
    public CalcoloTK10U(Hashtable quadri) {
        super(quadri);
    }

    /* Descrizioni dei gruppi omogenei */
    public String[] getDescrizioniGruppiOmogenei() {
        // Builds a new array of 36 labels on every call, so changing the returned array does not
        // affect later calls. The labels carry no key, only their position, so inserting, removing
        // or reordering one shifts the label that every later position gets.
        return new String[]{
            "Medici operanti principalmente presso strutture sanitarie private",
            "Medici operanti prevalentemente nell'ambito della guardia medica/emergenza sanitaria territoriale nella maggior parte dei casi per strutture sanitarie private",
            "Studi medici operanti prevalentemente nell'ambito della medicina legale e assicurativa che si rivolgono soprattutto a privati",
            "Medici specializzati in dietologia, endocrinologia e diabetologia",
            "Studi medici specializzati in ostetricia e ginecologia",
            "Medici che presentano quale clientela principale le strutture sanitarie pubbliche",
            "Medici operanti nell'ambito della medicina fiscale",
            "Studi medici specializzati in pediatria",
            "Studi di medici generici in convenzione con il SSN",
            "Medici specializzati in neurologia",
            "Medici specializzati in urologia e andrologia",
            "Studi medici specializzati in medicina alternativa",
            "Medici specializzati in pneumologia, allergologia e immunologia",
            "Studi medici specializzati in odontoiatria",
            "Studi medici operanti prevalentemente per il SSN per attivita' in convenzione",
            "Medici specializzati in psichiatria operanti prevalentemente presso strutture private",
            "Studi medici specializzati in dermatologia",
            "Medici specializzati in oncologia, radioterapia e medicina nucleare",
            "Medici specializzati in chirurgia che svolgono prevalentemente visite specialistiche",
            "Studi medici specializzati in psichiatria che si rivolgono prevalentemente ai privati",
            "Medici specializzati in fisiatria",
            "Medici specializzati in cardiochirurgia",
            "Studi medici specializzati in cardiologia",
            "Radiologi operanti prevalentemente presso strutture sanitarie private",
            "Studi medici specializzati in oculistica",
            "Medici specializzati in ortopedia che svolgono prevalentemente interventi chirurgici",
            "Studi medici specializzati in radiodiagnostica per immagini che presentano come clientela prevalente soggetti privati",
            "Medici operanti prevalentemente nell'ambito della guardia medica/emergenza sanitaria territoriale convenzionata con il SSN",
            "Studi medici specializzati in ortopedia che svolgono prevalentemente visite specialistiche",
            "Studi medici che operano nell'ambito della medicina legale e assicurativa con clientela compagnie di assicurazione",
            "Medici specializzati in chirurgia che svolgono prevalentemente interventi chirurgici",
            "Medici operanti prevalentemente nell'ambito della medicina generica",
            "Studi medici che operano nell'ambito della medicina del lavoro",
            "Medici specializzati in otorinolaringoiatria",
            "Medici specializzati in anestesia e rianimazione",
            "Medici specializzati in angiologia"

        };
    }

    /* Variabili per l'analisi descrittiva */
    public Vector getAD() {
        // Appends one Double per variable in a fixed order. Entries 0 to 21 are added on every
        // path because each if has a matching else that also appends. That is why positions 15, 18
        // and 20 can be read back later without a size check. With all fields non-negative the
        // vector ends with 62 entries.
        Vector adV = new Vector();
        // Any exception from getDoubleValue or a cast stops the appends at that point. The catch
        // below only logs it, so the caller gets the entries built before the failure.
        try {
            // Entry 0 is a 0/1 flag. It is 1 only when D00202 exceeds 70 and the seven fields
            // D01601 to D02201 also add up to more than 70. For example, D00202 = 75 with a sum of
            // 72 gives 1, while a sum of exactly 70 gives 0 because both tests are strict.
            if (getDoubleValue("D00202") > 70) {
                if (getDoubleValue("D01601") + getDoubleValue("D01701") + getDoubleValue("D01801") + getDoubleValue("D01901") + getDoubleValue("D02001") + getDoubleValue("D02101") + getDoubleValue("D02201") > 70) {
                    adV.addElement(new Double(1));
                } else {
                    adV.addElement(new Double(0));
                }
            } else {
                adV.addElement(new Double(0));
            }
            // Entry 1 uses the same seven-field sum as entry 0, but gates on D00402 instead of
            // D00202 and needs the sum to exceed 80 rather than 70.
            if (getDoubleValue("D00402") > 70) {
                if (getDoubleValue("D01601") + getDoubleValue("D01701") + getDoubleValue("D01801") + getDoubleValue("D01901") + getDoubleValue("D02001") + getDoubleValue("D02101") + getDoubleValue("D02201") > 80) {
                    adV.addElement(new Double(1));
                } else {
                    adV.addElement(new Double(0));
                }
            } else {
                adV.addElement(new Double(0));
            }
            // Entries 2 and 3 are 0/1 flags that share the D03801 > 80 test. They differ only in
            // which field must exceed 60: D00202 for entry 2, D00402 for entry 3.
            if (getDoubleValue("D00202") > 60) {
                if (getDoubleValue("D03801") > 80) {
                    adV.addElement(new Double(1));
                } else {
                    adV.addElement(new Double(0));
                }
            } else {
                adV.addElement(new Double(0));
            }
            if (getDoubleValue("D00402") > 60) {
                if (getDoubleValue("D03801") > 80) {
                    adV.addElement(new Double(1));
                } else {
                    adV.addElement(new Double(0));
                }
            } else {
                adV.addElement(new Double(0));
            }
            // Entries 4 to 14 copy single fields unchanged. Several of them are appended again
            // further down as 0–4 bands, so the raw value and its band both appear at different
            // positions.
            adV.addElement(new Double(getDoubleValue("D04001")));
            adV.addElement(new Double(getDoubleValue("D01201")));
            adV.addElement(new Double(getDoubleValue("D04301")));
            adV.addElement(new Double(getDoubleValue("D04601")));
            adV.addElement(new Double(getDoubleValue("D04201")));
            adV.addElement(new Double(getDoubleValue("D03901")));
            adV.addElement(new Double(getDoubleValue("D01401")));
            adV.addElement(new Double(getDoubleValue("D01501")));
            adV.addElement(new Double(getDoubleValue("D03501")));
            adV.addElement(new Double(getDoubleValue("D02301")));
            adV.addElement(new Double(getDoubleValue("D03401")));
            // Entry 15 is the sum of three fields. It is read back by position when entry 51 bands
            // it, so it must stay at index 15.
            adV.addElement(new Double(getDoubleValue("D03701") + getDoubleValue("D04401") + getDoubleValue("D04501")));
            adV.addElement(new Double(getDoubleValue("D02901")));

            adV.addElement(new Double(getDoubleValue("D02701")));
            // Entry 18 is the two-field sum that entry 39 bands by reading index 18.
            adV.addElement(new Double(getDoubleValue("D04101") + getDoubleValue("D04701")));
            adV.addElement(new Double(getDoubleValue("D01001")));
            // Entry 20 is the three-field sum that entry 42 bands by reading index 20.
            adV.addElement(new Double(getDoubleValue("D02401") + getDoubleValue("D02501") + getDoubleValue("D02601")));
            adV.addElement(new Double(getDoubleValue("D03601")));


            // Entry 22 maps D01301 into bands. 0 gives 0, (0,25] gives 1, (25,50] gives 2, (50,75]
            // gives 3 and anything above 75 gives 4. Upper bounds are inclusive: 25 gives 1, 25.5
            // gives 2 and 75 gives 3. A negative value matches no branch, so nothing is appended
            // for it. Every later ladder of this shape follows the same rule.
            if (getDoubleValue("D01301") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D01301") > 0) && (getDoubleValue("D01301") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D01301") > 25) && (getDoubleValue("D01301") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D01301") > 50) && (getDoubleValue("D01301") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D01301") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            // Entries 23 to 25 copy D00701, D01101 and D00801 unchanged. D00701 is also one of the
            // four percentages subtracted from 100 in entries 30, 36, 40 and 43.
            adV.addElement(new Double(getDoubleValue("D00701")));
            adV.addElement(new Double(getDoubleValue("D01101")));
            adV.addElement(new Double(getDoubleValue("D00801")));
            // Entry 26 holds D00202 itself, but only when D05501 is below 50 and D00901 exceeds
            // 80. Otherwise it holds 0.
            if (getDoubleValue("D05501") < 50) {
                if (getDoubleValue("D00901") > 80) {
                    // With D00901 already above 80, this product is positive exactly when D00202
                    // is positive. For example, D00901 = 90 and D00202 = 40 give 36 > 0, so 40 is
                    // stored. Entry 35 later stores the product 36 itself under the same outer
                    // conditions.
                    if ((getDoubleValue("D00901") * getDoubleValue("D00202") / 100) > 0) {
                        adV.addElement(new Double(getDoubleValue("D00202")));
                    } else {
                        adV.addElement(new Double(0));
                    }
                } else {
                    adV.addElement(new Double(0));
                }
            } else {
                adV.addElement(new Double(0));
            }
            // Entries 27 and 28 copy D03201 and D05901 unchanged.
            adV.addElement(new Double(getDoubleValue("D03201")));
            adV.addElement(new Double(getDoubleValue("D05901")));
            // Entry 29 is a 0/1 flag for D05701 above 60. Entry 52 later carries the raw D05701.
            if (getDoubleValue("D05701") > 60) {
                adV.addElement(new Double(1));
            } else {
                adV.addElement(new Double(0));
            }
            // Entry 30 stores D05601 when 100 minus four percentages, times D05601, is positive.
            // For example, percentages summing to 60 with D05601 = 30 give 40 × 30 / 100 = 12 > 0,
            // so 30 is stored. If the four fields sum to 100 or more, 0 is stored. Entry 43 stores
            // the product (12 here) without the gate.
            if ((100 - (getDoubleValue("D00701") + getDoubleValue("D00901") + getDoubleValue("D04001") + getDoubleValue("D05301"))) * getDoubleValue("D05601") / 100 > 0) {
                adV.addElement(new Double(getDoubleValue("D05601")));
            } else {
                adV.addElement(new Double(0));
            }
            // Entry 31 copies D06001 unchanged.
            adV.addElement(new Double(getDoubleValue("D06001")));
            // Entry 32 is 1 only when both D05501 and D00901 exceed 80. Entry 44 stores the
            // product of the same two fields under the same conditions.
            if (getDoubleValue("D05501") > 80) {
                if (getDoubleValue("D00901") > 80) {
                    adV.addElement(new Double(1));
                } else {
                    adV.addElement(new Double(0));
                }
            } else {
                adV.addElement(new Double(0));
            }
            // Entry 33 has the same gate as flag entry 3 but stores the product instead of 1. For
            // example, D03801 = 90 and D00402 = 70 give 90 × 70 / 100 = 63.
            if (getDoubleValue("D00402") > 60) {
                if (getDoubleValue("D03801") > 80) {
                    adV.addElement(new Double(getDoubleValue("D03801") * getDoubleValue("D00402") / 100));
                } else {
                    adV.addElement(new Double(0));
                }
            } else {
                adV.addElement(new Double(0));
            }
            // Entry 34 copies D06101 unchanged.
            adV.addElement(new Double(getDoubleValue("D06101")));
            // Entry 35 stores D00901 × D00202 / 100 under the same D05501 < 50 and D00901 > 80
            // conditions that entry 26 uses.
            if (getDoubleValue("D05501") < 50) {
                if (getDoubleValue("D00901") > 80) {
                    adV.addElement(new Double(getDoubleValue("D00901") * getDoubleValue("D00202") / 100));
                } else {
                    adV.addElement(new Double(0));
                }
            } else {
                adV.addElement(new Double(0));
            }
            // Entry 36 applies the entry 30 logic to D05501 instead of D05601. It stores D05501
            // itself when the remaining share times D05501 is positive, and 0 otherwise.
            if ((100 - (getDoubleValue("D00701") + getDoubleValue("D00901") + getDoubleValue("D04001") + getDoubleValue("D05301"))) * getDoubleValue("D05501") / 100 > 0) {
                adV.addElement(new Double(getDoubleValue("D05501")));
            } else {
                adV.addElement(new Double(0));
            }
            // Entry 37 bands D03601, the same field copied raw at entry 21, using the 0–4 ladder.
            if (getDoubleValue("D03601") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D03601") > 0) && (getDoubleValue("D03601") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D03601") > 25) && (getDoubleValue("D03601") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D03601") > 50) && (getDoubleValue("D03601") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D03601") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            // Entry 38 is the raw D01301, whose band was already stored at entry 22.
            adV.addElement(new Double(getDoubleValue("D01301")));

            // Entry 39 bands the two-field sum at index 18 rather than a form field. Index 18 is
            // always filled because entries 0 to 21 are appended on every path.
            if (((Double) adV.elementAt(18)).doubleValue() == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((((Double) adV.elementAt(18)).doubleValue() > 0) && (((Double) adV.elementAt(18)).doubleValue() <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((((Double) adV.elementAt(18)).doubleValue() > 25) && (((Double) adV.elementAt(18)).doubleValue() <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((((Double) adV.elementAt(18)).doubleValue() > 50) && (((Double) adV.elementAt(18)).doubleValue() <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (((Double) adV.elementAt(18)).doubleValue() > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            // Entry 40 is the ungated product that entry 36 only tests. Its sign is not checked,
            // so when the four percentages exceed 100 it comes out negative. For example,
            // percentages summing to 110 with D05501 = 20 give −10 × 20 / 100 = −2.
            adV.addElement(new Double((100 - getDoubleValue("D00701") - getDoubleValue("D00901") - getDoubleValue("D04001") - getDoubleValue("D05301")) * getDoubleValue("D05501") / 100));
            // Entry 41 bands D01001, the raw value stored at entry 19.
            if (getDoubleValue("D01001") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D01001") > 0) && (getDoubleValue("D01001") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D01001") > 25) && (getDoubleValue("D01001") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D01001") > 50) && (getDoubleValue("D01001") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D01001") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            // Entry 42 bands the three-field sum at index 20, which is always present for the same
            // reason as index 18.
            if (((Double) adV.elementAt(20)).doubleValue() == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((((Double) adV.elementAt(20)).doubleValue() > 0) && (((Double) adV.elementAt(20)).doubleValue() <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((((Double) adV.elementAt(20)).doubleValue() > 25) && (((Double) adV.elementAt(20)).doubleValue() <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((((Double) adV.elementAt(20)).doubleValue() > 50) && (((Double) adV.elementAt(20)).doubleValue() <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (((Double) adV.elementAt(20)).doubleValue() > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            // Entry 43 is the ungated D05601 product that entry 30 only tests. With the earlier
            // example it is 12, and it can be negative when the four percentages exceed 100.
            adV.addElement(new Double((100 - getDoubleValue("D00701") - getDoubleValue("D00901") - getDoubleValue("D04001") - getDoubleValue("D05301")) * getDoubleValue("D05601") / 100));
            // Entry 44 stores D00901 × D05501 / 100 when both exceed 80, and 0 otherwise. For
            // example, 90 and 85 give 76.5.
            if (getDoubleValue("D05501") > 80) {
                if (getDoubleValue("D00901") > 80) {
                    adV.addElement(new Double(getDoubleValue("D00901") * getDoubleValue("D05501") / 100));
                } else {
                    adV.addElement(new Double(0));
                }
            } else {
                adV.addElement(new Double(0));
            }
            // Entries 45 to 50 band D03401, D01501, D03901, D01201, D02301 and D04601, which
            // appear raw at entries 14, 11, 9, 5, 13 and 7.
            if (getDoubleValue("D03401") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D03401") > 0) && (getDoubleValue("D03401") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D03401") > 25) && (getDoubleValue("D03401") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D03401") > 50) && (getDoubleValue("D03401") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D03401") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            if (getDoubleValue("D01501") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D01501") > 0) && (getDoubleValue("D01501") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D01501") > 25) && (getDoubleValue("D01501") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D01501") > 50) && (getDoubleValue("D01501") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D01501") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            if (getDoubleValue("D03901") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D03901") > 0) && (getDoubleValue("D03901") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D03901") > 25) && (getDoubleValue("D03901") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D03901") > 50) && (getDoubleValue("D03901") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D03901") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            if (getDoubleValue("D01201") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D01201") > 0) && (getDoubleValue("D01201") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D01201") > 25) && (getDoubleValue("D01201") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D01201") > 50) && (getDoubleValue("D01201") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D01201") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }
            if (getDoubleValue("D02301") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D02301") > 0) && (getDoubleValue("D02301") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D02301") > 25) && (getDoubleValue("D02301") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D02301") > 50) && (getDoubleValue("D02301") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D02301") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            if (getDoubleValue("D04601") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D04601") > 0) && (getDoubleValue("D04601") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D04601") > 25) && (getDoubleValue("D04601") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D04601") > 50) && (getDoubleValue("D04601") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D04601") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }


            // Entry 51 bands the three-field sum at index 15.
            if (((Double) adV.elementAt(15)).doubleValue() == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((((Double) adV.elementAt(15)).doubleValue() > 0) && (((Double) adV.elementAt(15)).doubleValue() <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((((Double) adV.elementAt(15)).doubleValue() > 25) && (((Double) adV.elementAt(15)).doubleValue() <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((((Double) adV.elementAt(15)).doubleValue() > 50) && (((Double) adV.elementAt(15)).doubleValue() <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (((Double) adV.elementAt(15)).doubleValue() > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            // Entry 52 is the raw D05701 that flag entry 29 compares with 60.
            adV.addElement(new Double(getDoubleValue("D05701")));

            // Entries 53 to 60 band D04001, D04201, D02701, D03501, D00701, D02901, D04301 and
            // D01401. Each of these fields is also stored raw earlier in the vector.
            if (getDoubleValue("D04001") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D04001") > 0) && (getDoubleValue("D04001") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D04001") > 25) && (getDoubleValue("D04001") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D04001") > 50) && (getDoubleValue("D04001") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D04001") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            if (getDoubleValue("D04201") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D04201") > 0) && (getDoubleValue("D04201") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D04201") > 25) && (getDoubleValue("D04201") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D04201") > 50) && (getDoubleValue("D04201") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D04201") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            if (getDoubleValue("D02701") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D02701") > 0) && (getDoubleValue("D02701") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D02701") > 25) && (getDoubleValue("D02701") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D02701") > 50) && (getDoubleValue("D02701") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D02701") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            if (getDoubleValue("D03501") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D03501") > 0) && (getDoubleValue("D03501") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D03501") > 25) && (getDoubleValue("D03501") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D03501") > 50) && (getDoubleValue("D03501") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D03501") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            if (getDoubleValue("D00701") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D00701") > 0) && (getDoubleValue("D00701") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D00701") > 25) && (getDoubleValue("D00701") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D00701") > 50) && (getDoubleValue("D00701") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D00701") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            if (getDoubleValue("D02901") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D02901") > 0) && (getDoubleValue("D02901") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D02901") > 25) && (getDoubleValue("D02901") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D02901") > 50) && (getDoubleValue("D02901") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D02901") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            if (getDoubleValue("D04301") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D04301") > 0) && (getDoubleValue("D04301") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D04301") > 25) && (getDoubleValue("D04301") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D04301") > 50) && (getDoubleValue("D04301") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D04301") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            if (getDoubleValue("D01401") == 0) {
                adV.addElement(new Double(0));
            } else {
                if ((getDoubleValue("D01401") > 0) && (getDoubleValue("D01401") <= 25)) {
                    adV.addElement(new Double(1));
                } else {
                    if ((getDoubleValue("D01401") > 25) && (getDoubleValue("D01401") <= 50)) {
                        adV.addElement(new Double(2));
                    } else {
                        if ((getDoubleValue("D01401") > 50) && (getDoubleValue("D01401") <= 75)) {
                            adV.addElement(new Double(3));
                        } else {
                            if (getDoubleValue("D01401") > 75) {
                                adV.addElement(new Double(4));
                            }
                        }
                    }
                }
            }

            // Entry 61 has the same gate as flag entry 0 but stores D00202 times the seven-field
            // sum divided by 100. For example, D00202 = 80 and a sum of 75 give 60.
            if (getDoubleValue("D00202") > 70) {
                if (getDoubleValue("D01601") + getDoubleValue("D01701") + getDoubleValue("D01801") + getDoubleValue("D01901") + getDoubleValue("D02001") + getDoubleValue("D02101") + getDoubleValue("D02201") > 70) {
                    adV.addElement(new Double(getDoubleValue("D00202") * (getDoubleValue("D01601") + getDoubleValue("D01701") + getDoubleValue("D01801") + getDoubleValue("D01901") + getDoubleValue("D02001") + getDoubleValue("D02101") + getDoubleValue("D02201")) / 100));
                } else {
                    adV.addElement(new Double(0));
                }
            } else {
                adV.addElement(new Double(0));
            }


        } catch (Exception exc) {
            // Only logs. The method then returns the partly built vector, so its length is the
            // only sign that something failed.
            common.MetodiUtili.logEccezioni(exc);
        }
        // With no exception and no negative banded inputs the vector holds 62 entries. A negative
        // value skips one band and shifts every later position down by one.
        return adV;
    }

    /* Variabili per la regressione */
    public Vector getRegressione() {
        // Builds the regression inputs as 49 positional Doubles. Entries 0 to 15 are amounts
        // scaled by the repetition factor. Every entry after 15, except entry 45, is either a copy
        // or a share of entry 15 or 0, chosen by territorial clusters, seniority windows, lookup
        // flags and form codes.
        Vector res = new Vector();
        // The opening steps store a coherence index in the inherited terrCoerenza and read the
        // territorial clusters for B00101. They then pass those clusters to impostaTerrPonderata
        // and count the compiled local units. Indices 1 to 4 of clustersTerritoriali are read
        // later, so that array needs at least five entries or the catch ends the method early.
        try {
            //Calcolo dell'indice di coerenza territoriale
            terrCoerenza = getCluster("sgprovtr.txt", new String[]{"B00101"}, true, true, 2, 5);

            //Calcolo dei cluster territoriali
            double[] clustersTerritoriali = getClustersTerritoriali("gentr.txt", new String[]{"B00101"}, true, false);

            //Calcolo dell'area territoriale ponderata
            impostaTerrPonderata(clustersTerritoriali);

            //Calcolo del numero di unita locali compilate
            double unitaLocaliCompilate = getUnitaLocaliCompilate(new String[]{"B00101"});

            //Calcolo del numero totale di ore settimanali lavorate per pazienti
            double ore_lav_pazienti;

            // A00501 is used as a divisor, and when it is 0 the per-unit hours are forced to 0.
            // That avoids an infinite or NaN result and also zeroes the per-unit intensity.
            if (getDoubleValue("A00501") == 0) {
                ore_lav_pazienti = 0;
            } else {
                // Averages D06701 over A00501 units, caps it at 50 and turns it into a fraction of
                // 50. For example, 60 and 2 units give min(50, 30) / 50 = 0.6.
                ore_lav_pazienti = Math.min(50, getDoubleValue("D06701") / getDoubleValue("A00501")) / 50;
            }

            //Calcolo del numero totale di settimane annue lavorate
            double sett_lavor;

            // Uses the same zero guard on A00501 as the hours, for the weeks worked.
            if (getDoubleValue("A00501") == 0) {
                sett_lavor = 0;
            } else {
                // Averages the weeks per unit, caps them at 48 and turns them into a fraction of
                // 48. For example, 96 weeks over 2 units give 48 / 48 = 1.0.
                sett_lavor = Math.min(48, getDoubleValue("D06801") / getDoubleValue("A00501")) / 48;
            }

            //Calcolo dell'indice dell'intensita lavorativa sanitaria
            double lav_par = min(50, getDoubleValue("D06701")) / 50 * (min(48, getDoubleValue("D06801")) / 48);
            // Two intensity measures are kept. lav_par uses the totals directly through the
            // inherited min, and the per-unit product here combines the two averaged fractions,
            // e.g. 0.6 × 1.0 = 0.6. Entry 15 picks one of the two according to isCodFisc.
            double lav_par_unita = ore_lav_pazienti * sett_lavor;

            //Calcolo dei compensi a terzi
            double compensi_dip = CalcoliUtili.getCompensiTerziG(posizione) - getDoubleValue("X00101") - 0.3 * (getSommaUnitaLocali("B00301") + getSommaUnitaLocali("B00401") - getDoubleValue("X00101"));
            // Payments to third parties are reduced by X00101 and by 30% of the B00301 plus B00401
            // unit totals net of X00101, then floored at 0. For example, 10000 − 2000 − 0.3 ×
            // (5000 + 3000 − 2000) = 6200.
            compensi_dip = Math.max(compensi_dip, 0);

            //Calcolo dell'anzianita'

            double anzianita = 0;

            // Seniority is computed only when isCodFisc holds. Otherwise it stays 0 and every
            // seniority entry below is 0 anyway, because each one also tests isCodFisc.
            if (isCodFisc()) {
                // Subtracts the later of the registration and start years, and then the AnnoInter
                // years, from the fixed year, with a floor of 0. A start seven years before that
                // year with one year in AnnoInter gives 6. Because of the floor, the anzianita >=
                // 0 tests below always pass.
                anzianita = Math.max(2007 - Math.max(getDoubleValue("AnnoIscriz"), getDoubleValue("AnnoInizioAtt")) - getDoubleValue("AnnoInter"), 0);
            }


            //Estrapolazione delle variabili dai dati in poptk.txt
            double tk10u_var42 = LeggiPopTk("poptk.txt", "TK10U_VAR42");
            // These four values come from poptk.txt by key. Entries 41 to 44 treat only an exact
            // value of 1 as set.
            double tk10u_var43 = LeggiPopTk("poptk.txt", "TK10U_VAR43");
            double tk10u_var44 = LeggiPopTk("poptk.txt", "TK10U_VAR44");
            double tk10u_var45 = LeggiPopTk("poptk.txt", "TK10U_VAR45");


            // Stores staff costs and movable assets in the model under the keys SpeseLavDip and
            // Beni before the entries are built. The staff-cost getter is called again for entries
            // 0, 11, 13 and 14.
            setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.getSpeseLavDipG(posizione));
            double cocopro = CalcoliUtili.getSpeseCoCoCoG(posizione);
            double strum_mobili = CalcoliUtili.getValBeniStrumMobG(posizione);
            setValueInAlvirexModel("Beni", strum_mobili);

            double indici_ripetizione; //per tutte le variabili

            // One factor scales every amount: the share not covered by D05501. For example, D05501
            // = 20 gives 0.8, and D05501 = 100 gives 0, which zeroes every scaled entry.
            indici_ripetizione = (100 - getDoubleValue("D05501")) / 100;

            // Entries 0 to 10 are individual costs and fields multiplied by the factor.
            res.addElement(new Double(CalcoliUtili.getSpeseLavDipG(posizione) * indici_ripetizione));
            res.addElement(new Double(cocopro * indici_ripetizione));
            res.addElement(new Double(compensi_dip * indici_ripetizione));
            res.addElement(new Double(CalcoliUtili.getConsumiG(posizione) * indici_ripetizione));
            res.addElement(new Double(CalcoliUtili.getAltreSpeseG(posizione) * indici_ripetizione));
            res.addElement(new Double(getDoubleValue("D06401") * indici_ripetizione));
            res.addElement(new Double(getDoubleValue("D00401") * indici_ripetizione));
            res.addElement(new Double(strum_mobili * indici_ripetizione));
            res.addElement(new Double(getDoubleValue("D07701") * indici_ripetizione));
            res.addElement(new Double(getDoubleValue("D07801") * indici_ripetizione));
            res.addElement(new Double(getDoubleValue("D06501") * indici_ripetizione));
            // Entries 11 to 14 are cumulative groupings of the same amounts: staff plus
            // collaborators; consumables plus other costs; staff, collaborators and third parties;
            // and all five of those costs together.
            res.addElement(new Double((CalcoliUtili.getSpeseLavDipG(posizione) + cocopro) * indici_ripetizione));
            res.addElement(new Double((CalcoliUtili.getConsumiG(posizione) + CalcoliUtili.getAltreSpeseG(posizione)) * indici_ripetizione));
            res.addElement(new Double((CalcoliUtili.getSpeseLavDipG(posizione) + cocopro + compensi_dip) * indici_ripetizione));
            res.addElement(new Double((CalcoliUtili.getSpeseLavDipG(posizione) + cocopro + compensi_dip + CalcoliUtili.getConsumiG(posizione) + CalcoliUtili.getAltreSpeseG(posizione)) * indici_ripetizione));

            // Entry 15 turns the intensity back into hours over a 50 × 48 year. The per-unit
            // branch also multiplies by A00501. For example, 0.6 × 0.8 × 2400 × 2 = 2304. Most
            // later entries copy or split this value, so it must stay at index 15.
            if (isCodFisc()) {
                res.addElement(new Double(lav_par * indici_ripetizione * 50 * 48));
            } else {
                res.addElement(new Double(lav_par_unita * indici_ripetizione * 50 * 48 * getDoubleValue("A00501")));
            }

            // Entries 16 to 19 share entry 15 among clusters 1 to 4 in proportion to their count
            // over the compiled units. For example, 2304 × 2 / 4 = 1152. With no compiled units
            // the full value goes to any positive cluster, and a negative unit count falls through
            // to 0.
            if (unitaLocaliCompilate > 0) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue() * clustersTerritoriali[1] / unitaLocaliCompilate));
            } else if (unitaLocaliCompilate == 0 && clustersTerritoriali[1] > 0) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            //ind_r3
            if (unitaLocaliCompilate > 0) {
                // Entry 17 applies the same split to cluster 2.
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue() * clustersTerritoriali[2] / unitaLocaliCompilate));
            } else if (unitaLocaliCompilate == 0 && clustersTerritoriali[2] > 0) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            //ind_r4
            if (unitaLocaliCompilate > 0) {
                // Entry 18 applies the same split to cluster 3.
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue() * clustersTerritoriali[3] / unitaLocaliCompilate));
            } else if (unitaLocaliCompilate == 0 && clustersTerritoriali[3] > 0) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            //ind_r5
            if (unitaLocaliCompilate > 0) {
                // Entry 19 applies the same split to cluster 4.
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue() * clustersTerritoriali[4] / unitaLocaliCompilate));
            } else if (unitaLocaliCompilate == 0 && clustersTerritoriali[4] > 0) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            //ind_nord
            if (unitaLocaliCompilate > 0) {
                // Entry 20 adds clusters 1 and 4 before dividing. With no compiled units it takes
                // the full entry 15 if either of those clusters is positive.
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue() * (clustersTerritoriali[1] + clustersTerritoriali[4]) / unitaLocaliCompilate));
            } else if (unitaLocaliCompilate == 0 && (clustersTerritoriali[1] > 0 || clustersTerritoriali[4] > 0)) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            //anno_01
            if (isCodFisc() && anzianita >= 0 && anzianita <= 1) {
                // Entries 21 to 30 are cumulative seniority markers. The marker for limit N copies
                // entry 15 when seniority is at most N. For example, a seniority of 3 leaves the
                // markers for 1 and 2 at 0 and fills those for 3 to 10.
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            //anno_02
            if (isCodFisc() && anzianita >= 0 && anzianita <= 2) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            //anno_03
            if (isCodFisc() && anzianita >= 0 && anzianita <= 3) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            //anno_04
            if (isCodFisc() && anzianita >= 0 && anzianita <= 4) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            //anno_05
            if (isCodFisc() && anzianita >= 0 && anzianita <= 5) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            //anno_06
            if (isCodFisc() && anzianita >= 0 && anzianita <= 6) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            //anno_07
            if (isCodFisc() && anzianita >= 0 && anzianita <= 7) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            //anno_08
            if (isCodFisc() && anzianita >= 0 && anzianita <= 8) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            //anno_09
            if (isCodFisc() && anzianita >= 0 && anzianita <= 9) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            //anno_10
            if (isCodFisc() && anzianita >= 0 && anzianita <= 10) {
                // The limit-10 marker is the last cumulative one, so any seniority above 10 leaves
                // all ten at 0.
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            if (isCodFisc() && anzianita >= 2 && anzianita <= 7) {
                // Entries 31 to 40 are seniority windows with inclusive bounds: 2–7, 2–10, 2–11,
                // 4–10, 5–10, 5–11, 6–12, 7–12, 8–12 and 9–13. A seniority of 6 fills the first
                // seven windows and leaves the last three at 0.
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            if (isCodFisc() && anzianita >= 2 && anzianita <= 10) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            if (isCodFisc() && anzianita >= 2 && anzianita <= 11) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            if (isCodFisc() && anzianita >= 4 && anzianita <= 10) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            if (isCodFisc() && anzianita >= 5 && anzianita <= 10) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            if (isCodFisc() && anzianita >= 5 && anzianita <= 11) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            if (isCodFisc() && anzianita >= 6 && anzianita <= 12) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            if (isCodFisc() && anzianita >= 7 && anzianita <= 12) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            if (isCodFisc() && anzianita >= 8 && anzianita <= 12) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            if (isCodFisc() && anzianita >= 9 && anzianita <= 13) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            if (tk10u_var42 == 1) {
                // Entries 41 to 44 copy entry 15 for each of the four lookup values equal to 1, in
                // the order 42, 43, 44, 45.
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            if (tk10u_var43 == 1) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            if (tk10u_var44 == 1) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            if (tk10u_var45 == 1) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }

            // Entry 45 is the only late entry not derived from entry 15. It is the B00501 plus
            // B00701 unit totals times the repetition factor.
            res.addElement(new Double((getSommaUnitaLocali("B00501") + getSommaUnitaLocali("B00701")) * indici_ripetizione));



            if (getDoubleValue("LavDipPieno") == 1) {
                // Entries 46 and 47 copy entry 15 when LavDipPieno or Pensionato equals exactly 1.
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            if (getDoubleValue("Pensionato") == 1) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }
            // Entry 48 copies entry 15 only for D07001 codes 1, 2, 3, 5, 8 and 9. Codes 4, 6, 7
            // and any other value give 0.
            if (getDoubleValue("D07001") == 1 || getDoubleValue("D07001") == 2 || getDoubleValue("D07001") == 3 || getDoubleValue("D07001") == 5 || getDoubleValue("D07001") == 8 || getDoubleValue("D07001") == 9) {
                res.addElement(new Double(((Double) res.elementAt(15)).doubleValue()));
            } else {
                res.addElement(new Double(0));
            }



        } catch (Exception e) {
            // Logs only. The entries built before the exception are still returned, and any
            // setValueInAlvirexModel or terrCoerenza assignments already made stay in place.
            common.MetodiUtili.logEccezioni(e);
        }
        // With no exception the vector holds 49 entries, since every step from index 0 to 48
        // appends on both of its branches.
        return res;
    }
}
