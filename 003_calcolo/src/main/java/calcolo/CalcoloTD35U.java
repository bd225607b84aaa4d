/*
 * Turns one business position, held in a Hashtable of field codes to values, into the inputs of a
 * classification and regression model: a list of group labels, a positional vector of variables
 * from getAD, and a positional vector of regression variables from getRegressione. The constructor
 * hands the position to the parent class, and both vector builders read it through inherited
 * lookups such as getDoubleValue and getSommaUnitaLocali. getRegressione also sets territorial
 * weighting and writes several values into a model through setValueInAlvirexModel, so calling it
 * has effects beyond its return value. Neither vector carries keys, so consumers depend on the
 * exact order in which elements are appended. If any lookup throws, the exception is logged and
 * the partly filled vector is returned, so its length can be shorter than a full run gives.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Calcolo della Classe Ateco TD35U
 */
public class CalcoloTD35U extends Calcolo
{

    /**
     * Hands the position table to the parent constructor; every later field lookup in this class
     * reads from that same position, so one instance serves one position.
     */
    public CalcoloTD35U(Hashtable posizione)
    {
        super(posizione);
    }

    /**
     * Returns 26 group labels in a fixed order; the array position is the only thing tying a label
     * to a group, so inserting or reordering entries shifts every label after it.
     */
    public String[] getDescrizioniGruppiOmogenei()
    {
        // A new array is built on each call, so a caller that edits the returned array does not
        // affect later calls.
        String[] ret = {
            "Imprese specializzate nell'editoria scolastica, parascolastica e per ragazzi",
            "Tipografie operanti in conto terzi",
            "Legatorie",
            "Tipografie di piu' grandi dimensioni",
            "Imprese con attivita' focalizzata nella stampa digitale di prodotti vari",
            "Tipografie di piccole dimensioni",
            "Tipografie operanti in conto terzi con ciclo di produzione integrato",
            "Studi di progettazione editoriale e grafica",
            "Imprese specializzate nella stampa off set a bobina",
            "Editori di piu' grandi dimensioni",
            "Imprese specializzate nella stampa serigrafica",
            "Editori di riviste e periodici",
            "Piccoli editori di libri",
            "Imprese di piu' grandi dimensioni specializzate nella stampa serigrafica",
            "Tipografie in conto proprio con ciclo di produzione integrato",
            "Legatorie che svolgono attivita' di sola lavorazione",
            "Tipografie in conto proprio con presenza di stampa digitale e ciclo di produzione integrato",
            "Tipografie con attivita' focalizzata nella stampa flessografica",
            "Imprese specializzate nella stampa serigrafica e tampografica",
            "Imprese di piu'  grandi dimensioni specializzate nella stampa digitale",
            "Piccoli editori di riviste e periodici",
            "Legatorie specializzate nell'attivita' di produzione/finitura",
            "Imprese specializzate nella stampa serigrafica di quadri e cilindri per la prestampa tessile",
            "Imprese con attivita' focalizzata nella stampa digitale",
            "Imprese specializzate nell'attivita' di prestampa",
            "Imprese specializzate nell'attivita' di prestampa che effettuano stampa digitale"
        };

        return ret;
    }

    /**
     * Builds the variable vector by appending one Double per variable, in a fixed order; raw field
     * values are copied as read, while a few entries are derived as sums, indicator flags or
     * percentages.
     */
    public Vector getAD()
    {
        Vector v = new Vector();

        try
        {
            // First element: fields A00101 to A00901 summed and divided by 312, plus A01001 and
            // A01101, plus A01202 to A01702 summed and divided by 100, plus A01801. For example
            // A00101 = 624 and A01202 = 50 with all else zero gives 624/312 + 50/100 = 2.5.
            if (!(isCodFisc()))
            {
                v.addElement(new Double((getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") +
                                        getDoubleValue("A00401") + getDoubleValue("A00501") + getDoubleValue("A00601") +
                                        getDoubleValue("A00701") + getDoubleValue("A00801") + getDoubleValue("A00901")) / 312.0 +
                                        getDoubleValue("A01001") + getDoubleValue("A01101") +
                                        (getDoubleValue("A01202") + getDoubleValue("A01302") + getDoubleValue("A01402") +
                                        getDoubleValue("A01502") + getDoubleValue("A01602") + getDoubleValue("A01702")) / 100.0 +
                                        getDoubleValue("A01801")));
            } else
            {
                // Same sum as the other branch plus a constant 1.0 when isCodFisc() is true, so
                // the example above yields 3.5 here.
                v.addElement(new Double(1.0 + (getDoubleValue("A00101") + getDoubleValue("A00201") +
                                         getDoubleValue("A00301") + getDoubleValue("A00401") + getDoubleValue("A00501") +
                                         getDoubleValue("A00601") + getDoubleValue("A00701") + getDoubleValue("A00801") +
                                         getDoubleValue("A00901")) / 312.0 + getDoubleValue("A01001") +
                                         getDoubleValue("A01101") + (getDoubleValue("A01202") + getDoubleValue("A01302") + getDoubleValue("A01402") +
                                         getDoubleValue("A01502") + getDoubleValue("A01602") + getDoubleValue("A01702")) / 100.0 +
                                         getDoubleValue("A01801")));
            }


            // These three entries are totals over the local-unit fields, summed by
            // getSommaUnitaLocali, and not a single field value.
            v.addElement(new Double(getSommaUnitaLocali("B00401")));
            v.addElement(new Double(getSommaUnitaLocali("B00501")));
            v.addElement(new Double(getSommaUnitaLocali("B00801")));

            v.addElement(new Double(getDoubleValue("C00201")));

            // C00401 becomes two 0/1 indicators: value 2 sets only this one, value 3 sets only the
            // next, and any other value, including 0 or 1, gives 0 for both; the test is exact
            // double equality, so 2.0001 counts as "other".
            if (getDoubleValue("C00401") == 2)
            {
                v.addElement(new Double(1));
            } else
            {
                v.addElement(new Double(0));
            }

            if (getDoubleValue("C00401") == 3)
            {
                v.addElement(new Double(1));
            } else
            {
                v.addElement(new Double(0));
            }

            v.addElement(new Double(getDoubleValue("C00501")));
            v.addElement(new Double(getDoubleValue("C00601")));

            // C00701 likewise becomes two indicators: 1 or 2 sets this one, 4 sets the next, and 3
            // or any other value leaves both at 0.
            if (getDoubleValue("C00701") == 1 || getDoubleValue("C00701") == 2)
            {
                v.addElement(new Double(1));
            } else
            {
                v.addElement(new Double(0));
            }

            if (getDoubleValue("C00701") == 4)
            {
                v.addElement(new Double(1));
            } else
            {
                v.addElement(new Double(0));
            }

            v.addElement(new Double(getDoubleValue("C00801")));
            v.addElement(new Double(getDoubleValue("C00901")));
            v.addElement(new Double(getDoubleValue("C01001")));
            v.addElement(new Double(getDoubleValue("C01101")));
            v.addElement(new Double(getDoubleValue("C01301")));
            v.addElement(new Double(getDoubleValue("C01401")));
            v.addElement(new Double(getDoubleValue("C01501")));
            v.addElement(new Double(getDoubleValue("C01601")));
            v.addElement(new Double(getDoubleValue("C01701")));
            v.addElement(new Double(getDoubleValue("C01901")));
            v.addElement(new Double(getDoubleValue("C02001")));
            v.addElement(new Double(getDoubleValue("C02201")));
            v.addElement(new Double(getDoubleValue("C02401")));

            v.addElement(new Double(getDoubleValue("D00101")));
            v.addElement(new Double(getDoubleValue("D00201")));
            v.addElement(new Double(getDoubleValue("D00301")));
            v.addElement(new Double(getDoubleValue("D00401")));
            v.addElement(new Double(getDoubleValue("D00501")));
            v.addElement(new Double(getDoubleValue("D00601")));
            v.addElement(new Double(getDoubleValue("D00701")));
            v.addElement(new Double(getDoubleValue("D00901")));
            v.addElement(new Double(getDoubleValue("D01001")));
            v.addElement(new Double(getDoubleValue("D01101")));
            v.addElement(new Double(getDoubleValue("D01201")));
            v.addElement(new Double(getDoubleValue("D01301")));
            v.addElement(new Double(getDoubleValue("D01401")));
            v.addElement(new Double(getDoubleValue("D01402")));
            v.addElement(new Double(getDoubleValue("D01501")));
            v.addElement(new Double(getDoubleValue("D01502")));
            v.addElement(new Double(getDoubleValue("D01601")));
            v.addElement(new Double(getDoubleValue("D01602")));
            // One flag for the whole D01403, D01503, D01603 group: 1 if at least one of them is
            // strictly positive, else 0; zero or negative values do not raise it.
            if (getDoubleValue("D01403") > 0.0 || getDoubleValue("D01503") > 0.0 || getDoubleValue("D01603") > 0.0)
            {
                v.addElement(new Double(1));
            } else
            {
                v.addElement(new Double(0));
            }

            v.addElement(new Double(getDoubleValue("D01701")));
            v.addElement(new Double(getDoubleValue("D01702")));
            v.addElement(new Double(getDoubleValue("D01801")));
            v.addElement(new Double(getDoubleValue("D01802")));
            v.addElement(new Double(getDoubleValue("D01901")));
            v.addElement(new Double(getDoubleValue("D01902")));
            // Same rule for the group D01703, D01803, D01903, D02003: a single positive value is
            // enough to append 1.
            if (getDoubleValue("D01703") > 0.0 || getDoubleValue("D01803") > 0.0 || getDoubleValue("D01903") > 0.0 || getDoubleValue("D02003") > 0.0)
            {
                v.addElement(new Double(1));
            } else
            {
                v.addElement(new Double(0));
            }

            v.addElement(new Double(getDoubleValue("D02101")));
            v.addElement(new Double(getDoubleValue("D02102")));
            v.addElement(new Double(getDoubleValue("D02201")));
            v.addElement(new Double(getDoubleValue("D02202")));
            v.addElement(new Double(getDoubleValue("D02301")));
            v.addElement(new Double(getDoubleValue("D02302")));
            v.addElement(new Double(getDoubleValue("D02401")));
            v.addElement(new Double(getDoubleValue("D02402")));
            v.addElement(new Double(getDoubleValue("D02501")));
            v.addElement(new Double(getDoubleValue("D02502")));
            v.addElement(new Double(getDoubleValue("D02701")));
            v.addElement(new Double(getDoubleValue("D02702")));
            v.addElement(new Double(getDoubleValue("D02801")));
            v.addElement(new Double(getDoubleValue("D02802")));
            // Flag over eight fields, D02103 to D02803: 1 when any of them is greater than zero.
            if (getDoubleValue("D02103") > 0.0 || getDoubleValue("D02203") > 0.0 || getDoubleValue("D02303") > 0.0 || getDoubleValue("D02403") > 0.0 ||
                getDoubleValue("D02503") > 0.0 || getDoubleValue("D02603") > 0.0 || getDoubleValue("D02703") > 0.0 || getDoubleValue("D02803") > 0.0)
            {
                v.addElement(new Double(1));
            } else
            {
                v.addElement(new Double(0));
            }

            v.addElement(new Double(getDoubleValue("D02901")));
            v.addElement(new Double(getDoubleValue("D02902")));
            v.addElement(new Double(getDoubleValue("D03001")));
            v.addElement(new Double(getDoubleValue("D03002")));
            v.addElement(new Double(getDoubleValue("D03201")));
            v.addElement(new Double(getDoubleValue("D03202")));
            v.addElement(new Double(getDoubleValue("D03301")));
            v.addElement(new Double(getDoubleValue("D03302")));
            // Flag over D02903, D03003, D03203, D03303 with the same any-positive rule.
            if (getDoubleValue("D02903") > 0.0 || getDoubleValue("D03003") > 0.0 || getDoubleValue("D03203") > 0.0 || getDoubleValue("D03303") > 0.0)
            {
                v.addElement(new Double(1));
            } else
            {
                v.addElement(new Double(0));
            }

            v.addElement(new Double(getDoubleValue("D03401")));
            v.addElement(new Double(getDoubleValue("D03403")));
            v.addElement(new Double(getDoubleValue("D03501")));
            v.addElement(new Double(getDoubleValue("D03502")));
            v.addElement(new Double(getDoubleValue("D03503")));
            v.addElement(new Double(getDoubleValue("D03601")));
            v.addElement(new Double(getDoubleValue("D03602")));
            v.addElement(new Double(getDoubleValue("D03603")));
            v.addElement(new Double(getDoubleValue("D03701")));
            v.addElement(new Double(getDoubleValue("D03801")));
            v.addElement(new Double(getDoubleValue("D04001")));
            v.addElement(new Double(getDoubleValue("D04201")));
            v.addElement(new Double(getDoubleValue("D04301")));
            v.addElement(new Double(getDoubleValue("D04401")));
            v.addElement(new Double(getDoubleValue("D04501")));
            v.addElement(new Double(getDoubleValue("D04601")));
            v.addElement(new Double(getDoubleValue("D04701")));
            v.addElement(new Double(getDoubleValue("D04801")));
            v.addElement(new Double(getDoubleValue("D05001")));


            v.addElement(new Double(getDoubleValue("D05101")));
            v.addElement(new Double(getDoubleValue("D05201")));
            v.addElement(new Double(getDoubleValue("D05301")));
            v.addElement(new Double(getDoubleValue("D05401")));

            v.addElement(new Double(getDoubleValue("D05601")));
            v.addElement(new Double(getDoubleValue("D05801")));
            v.addElement(new Double(getDoubleValue("D05901")));
            v.addElement(new Double(getDoubleValue("D06001")));

            v.addElement(new Double(getDoubleValue("D06101")));
            v.addElement(new Double(getDoubleValue("D06201")));
            v.addElement(new Double(getDoubleValue("D06301")));
            v.addElement(new Double(getDoubleValue("D06401")));

            v.addElement(new Double(getDoubleValue("D06501")));
            v.addElement(new Double(getDoubleValue("D06601")));
            v.addElement(new Double(getDoubleValue("D06701")));
            v.addElement(new Double(getDoubleValue("D06801")));
            v.addElement(new Double(getDoubleValue("D06901")));
            v.addElement(new Double(getDoubleValue("D07001")));
            v.addElement(new Double(getDoubleValue("D07101")));
            v.addElement(new Double(getDoubleValue("D07201")));
            v.addElement(new Double(getDoubleValue("D07701")));
            v.addElement(new Double(getDoubleValue("D07801")));
            v.addElement(new Double(getDoubleValue("D07901")));
            v.addElement(new Double(getDoubleValue("D07902")));

            v.addElement(new Double(getDoubleValue("D08101")));
            v.addElement(new Double(getDoubleValue("D08102")));


            v.addElement(new Double(getDoubleValue("D08201")));
            v.addElement(new Double(getDoubleValue("D08202")));

            v.addElement(new Double(getDoubleValue("D08301")));
            v.addElement(new Double(getDoubleValue("D08302")));

            v.addElement(new Double(getDoubleValue("D08401")));
            v.addElement(new Double(getDoubleValue("D08402")));

            v.addElement(new Double(getDoubleValue("D08501")));
            v.addElement(new Double(getDoubleValue("D08502")));

            v.addElement(new Double(getDoubleValue("D08601")));
            v.addElement(new Double(getDoubleValue("D08602")));

            v.addElement(new Double(getDoubleValue("D08701")));
            v.addElement(new Double(getDoubleValue("D08801")));
            // D08701 was just appended as its raw value and is appended again here as a threshold
            // flag: 60 gives 0, while 60.5 gives 1, since the test is strictly greater than 60.
            if (getDoubleValue("D08701") > 60)
            {
                v.addElement(new Double(1));
            } else
            {
                v.addElement(new Double(0));
            }

            // Presence flags: D08901 and, next, D09001 contribute only whether they are positive,
            // not their amounts.
            if (getDoubleValue("D08901") > 0.0)
            {
                v.addElement(new Double(1));
            } else
            {
                v.addElement(new Double(0));
            }

            if (getDoubleValue("D09001") > 0.0)
            {
                v.addElement(new Double(1));
            } else
            {
                v.addElement(new Double(0));
            }

            v.addElement(new Double(getDoubleValue("D09101")));


            v.addElement(new Double(getDoubleValue("D09301")));
            // D09401, D09501 and D09601 are each kept only when D04701 + D04801 + D04901 + D05001
            // is positive; otherwise a 0 is appended in their place, so the vector length never
            // changes. The sum is recomputed for each of the three entries.
            if ((getDoubleValue("D04701") + getDoubleValue("D04801") + getDoubleValue("D04901") + getDoubleValue("D05001")) > 0.0)
            {
                v.addElement(new Double(getDoubleValue("D09401")));
            } else
            {
                v.addElement(new Double(0));
            }

            if ((getDoubleValue("D04701") + getDoubleValue("D04801") + getDoubleValue("D04901") + getDoubleValue("D05001")) > 0.0)
            {
                v.addElement(new Double(getDoubleValue("D09501")));
            } else
            {
                v.addElement(new Double(0));
            }

            if ((getDoubleValue("D04701") + getDoubleValue("D04801") + getDoubleValue("D04901") + getDoubleValue("D05001")) > 0.0)
            {
                v.addElement(new Double(getDoubleValue("D09601")));
            } else
            {
                v.addElement(new Double(0));
            }


            v.addElement(new Double(getDoubleValue("D09801")));
            // Three percentage shares of the total D09901 + D10001 + D10101 + D10201 + D10301 +
            // D10401, for D09901, D10101 and D10201 in that order. A zero total appends 0 instead
            // of dividing by zero. Example: D09901 = 30, D10001 = 10, D10101 = 60, rest zero gives
            // 30.0, 60.0 and 0.0.
            if ((getDoubleValue("D09901") + getDoubleValue("D10001") + getDoubleValue("D10101") + getDoubleValue("D10201") + getDoubleValue("D10301") + getDoubleValue("D10401")) == 0.0)
            {
                v.addElement(new Double(0));
            } else
            {
                v.addElement(new Double(getDoubleValue("D09901") / (getDoubleValue("D09901") + getDoubleValue("D10001") + getDoubleValue("D10101") + getDoubleValue("D10201") + getDoubleValue("D10301") + getDoubleValue("D10401")) * 100.0));
            }
            if ((getDoubleValue("D09901") + getDoubleValue("D10001") + getDoubleValue("D10101") + getDoubleValue("D10201") + getDoubleValue("D10301") + getDoubleValue("D10401")) == 0.0)
            {
                v.addElement(new Double(0));
            } else
            {
                v.addElement(new Double(getDoubleValue("D10101") / (getDoubleValue("D09901") + getDoubleValue("D10001") + getDoubleValue("D10101") + getDoubleValue("D10201") + getDoubleValue("D10301") + getDoubleValue("D10401")) * 100.0));
            }
            if ((getDoubleValue("D09901") + getDoubleValue("D10001") + getDoubleValue("D10101") + getDoubleValue("D10201") + getDoubleValue("D10301") + getDoubleValue("D10401")) == 0.0)
            {
                v.addElement(new Double(0));
            } else
            {
                v.addElement(new Double(getDoubleValue("D10201") / (getDoubleValue("D09901") + getDoubleValue("D10001") + getDoubleValue("D10101") + getDoubleValue("D10201") + getDoubleValue("D10301") + getDoubleValue("D10401")) * 100.0));
            }

            v.addElement(new Double(getDoubleValue("D10501")));
            v.addElement(new Double(getDoubleValue("D10601")));

            v.addElement(new Double(getDoubleValue("D10801")));
            v.addElement(new Double(getDoubleValue("D11001")));


            v.addElement(new Double(getDoubleValue("D11101")));
            v.addElement(new Double(getDoubleValue("D11201")));
            v.addElement(new Double(getDoubleValue("D11301")));
            v.addElement(new Double(getDoubleValue("D11401")));
            v.addElement(new Double(getDoubleValue("D11501")));
            v.addElement(new Double(getDoubleValue("D11601")));

            v.addElement(new Double(getDoubleValue("E00101")));
            v.addElement(new Double(getDoubleValue("E00201")));
            v.addElement(new Double(getDoubleValue("E00301")));
            v.addElement(new Double(getDoubleValue("E00401")));
            v.addElement(new Double(getDoubleValue("E00501")));
            v.addElement(new Double(getDoubleValue("E00601")));
            v.addElement(new Double(getDoubleValue("E00701")));
            v.addElement(new Double(getDoubleValue("E00801")));
            v.addElement(new Double(getDoubleValue("E00901")));
            v.addElement(new Double(getDoubleValue("E01201")));
            v.addElement(new Double(getDoubleValue("E01301")));
            v.addElement(new Double(getDoubleValue("E01304")));
            v.addElement(new Double(getDoubleValue("E01402")));
            v.addElement(new Double(getDoubleValue("E01403")));
            v.addElement(new Double(getDoubleValue("E01404")));
            v.addElement(new Double(getDoubleValue("E01501")));
            v.addElement(new Double(getDoubleValue("E01504")));
            v.addElement(new Double(getDoubleValue("E01601")));

            v.addElement(new Double(getDoubleValue("E01701")));
            v.addElement(new Double(getDoubleValue("E01702")));
            v.addElement(new Double(getDoubleValue("E01801")));
            v.addElement(new Double(getDoubleValue("E01802")));
            v.addElement(new Double(getDoubleValue("E01803")));
            v.addElement(new Double(getDoubleValue("E01901")));
            v.addElement(new Double(getDoubleValue("E01902")));
            v.addElement(new Double(getDoubleValue("E01903")));
            v.addElement(new Double(getDoubleValue("E02001")));
            v.addElement(new Double(getDoubleValue("E02002")));
            v.addElement(new Double(getDoubleValue("E02003")));
            v.addElement(new Double(getDoubleValue("E02102")));
            v.addElement(new Double(getDoubleValue("E02103")));

            // E01001 to E01004 are appended after E02103 rather than in code order; their position
            // here is what consumers see, so moving them changes the meaning of every later index.
            v.addElement(new Double(getDoubleValue("E01001")));
            v.addElement(new Double(getDoubleValue("E01002")));
            v.addElement(new Double(getDoubleValue("E01003")));
            v.addElement(new Double(getDoubleValue("E01004")));

            v.addElement(new Double(getDoubleValue("E02201")));

            v.addElement(new Double(getDoubleValue("E02301")));

            v.addElement(new Double(getDoubleValue("E02401")));

            v.addElement(new Double(getDoubleValue("E02501")));
            v.addElement(new Double(getDoubleValue("E02601")));
            v.addElement(new Double(getDoubleValue("E02701")));
            v.addElement(new Double(getDoubleValue("E02801")));
            v.addElement(new Double(getDoubleValue("E02901")));
            v.addElement(new Double(getDoubleValue("E03001")));
            v.addElement(new Double(getDoubleValue("E03101")));
            v.addElement(new Double(getDoubleValue("E03201")));

            v.addElement(new Double(getDoubleValue("E03301")));
            v.addElement(new Double(getDoubleValue("E03401")));
            v.addElement(new Double(getDoubleValue("E03501")));
            v.addElement(new Double(getDoubleValue("E03601")));
            v.addElement(new Double(getDoubleValue("E03701")));
            v.addElement(new Double(getDoubleValue("E03801")));
        } catch (Exception E)
        {
            MetodiUtili.logEccezioni(E);
        }

        return v;
    }

    /**
     * Builds the regression vector, 29 elements on a full run. Later elements read earlier ones by
     * index (0, 10, 12 and 17), so appending order must be kept exactly; inserting an element
     * before index 17 silently changes what those formulas use.
     */
    public Vector getRegressione() {
    	Vector v = new Vector();
    	try {
            // Territorial values are loaded with B00101 as key and then applied with
            // impostaTerrPonderata before anything else. Entries rag[1] and rag[4] are used at the
            // end, so the array needs at least five elements; otherwise the out-of-bounds
            // exception is caught and the vector stops short.
            double[] rag=getClustersTerritoriali("gentr.txt",new String[]{"B00101"},false,false);
            impostaTerrPonderata(rag);
    		// beni is read directly from the position under VAL_BENI_STRUM; it guards the division
    		// below and every power transform.
    		double beni=CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione);
    		// Counts how many of the five local-unit codes are filled in; a count of 0 turns the
    		// last five territorial entries into 0 rather than dividing by zero.
    		double unilocali=getUnitaLocaliCompilate(new String[]{"B00401","B00501","B00601","B00701","B00801"});
    		double salari=0;
    		// salari is D11701 times 1000 divided by beni, and stays 0 when beni is not positive.
    		// Example: D11701 = 60 and beni = 200 give 60 * 1000 / 200 = 300.
    		if(beni>0) {salari=getDoubleValue("D11701")*1000.0/beni;}
    		// These model writes happen before the vector is filled; the production cost value is
    		// stored in the model only and does not enter the vector.
    		setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(posizione));
    		double abb=CalcoliUtili.calcolaAbbattimentoF12(posizione);
    		setValueInAlvirexModel("SpeseLavDip",abb);
    		double acqser=CalcoliUtili.getSpeseAcquistiServizi(posizione);
    		setValueInAlvirexModel("SpeseAcqSer",acqser);

			// Element 0; getCvProdCond is called again on the next line to store the same figure
			// in the model.
			v.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));
			setValueInAlvirexModel("CvProd",CalcoliUtili.getCvProdCond(posizione));

    		// Element 1 is element 0 capped at 24000: 18000 stays 18000 (the same Double object is
    		// reused), 30000 becomes 24000.
    		if(((Double)v.elementAt(0)).doubleValue()<=24000.0) {
    			v.addElement(v.elementAt(0));
    		} else {
    			v.addElement(new Double(24000.0));
    		}

    		// Elements 2 to 4 take D04501, D08502 and D08701 as percentages of element 0: with
    		// element 0 = 50000 and D04501 = 20 the entry is 50000 * 20 / 100 = 10000.
    		v.addElement(new Double(((Double)v.elementAt(0)).doubleValue()*getDoubleValue("D04501")/100));
    		v.addElement(new Double(((Double)v.elementAt(0)).doubleValue()*getDoubleValue("D08502")/100));
    		v.addElement(new Double(((Double)v.elementAt(0)).doubleValue()*getDoubleValue("D08701")/100));

    		// Element 5 is element 0 minus D11301 and element 6 is D11301 itself; elements 7 and 8
    		// are the values just stored in the model.
    		v.addElement(new Double(((Double)v.elementAt(0)).doubleValue()-getDoubleValue("D11301")));
    		v.addElement(new Double(getDoubleValue("D11301")));
    		v.addElement(new Double(abb));
    		v.addElement(new Double(acqser));
    		// Element 9 is beni to the power 0.4; the guard avoids Math.pow on a negative base,
    		// which returns NaN for a fractional exponent, and gives 0 for zero or negative beni.
    		if(beni>0) {
    			v.addElement(new Double(Math.pow(beni,0.4)));
    		} else {
    			v.addElement(new Double(0));
    		}
    		setValueInAlvirexModel("Beni",beni);

    		// Element 10, beni to the power 0.5, is the base for element 11 and for the
    		// territorial entries 24 and 25.
    		if(beni>0) {
    			v.addElement(new Double(Math.pow(beni,0.5)));
    		} else {
    			v.addElement(new Double(0));
    		}

    		// Element 11 scales element 10 by salari/400 when salari is under 400. With salari =
    		// 300 it is 0.75 times element 10; at 400 or above it is element 10 unchanged.
    		if(salari<400) {
    			v.addElement(new Double(((Double)v.elementAt(10)).doubleValue()*salari/400));
    		} else {
    			v.addElement(v.elementAt(10));
    		}

    		// Element 12 is the position's VAL_BENI_STRUM value to the power 0.6, read again from
    		// the position rather than from beni; elements 13 to 15 and 26 to 28 depend on it.
    		if(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione)>0) {
    			v.addElement(new Double(Math.pow(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione),0.6)));
    		} else {
    			v.addElement(new Double(0));
    		}

    		// Elements 13, 14 and 15 scale element 12 by salari over 300, 400 and 500
    		// respectively, each only while salari is under its own threshold. With salari = 300
    		// element 13 equals element 12, element 14 is 0.75 and element 15 is 0.6 times it.
    		if(salari<300) {
    			v.addElement(new Double(((Double)v.elementAt(12)).doubleValue()*salari/300));
    		} else {
    			v.addElement(v.elementAt(12));
    		}

    		if(salari<400) {
    			v.addElement(new Double(((Double)v.elementAt(12)).doubleValue()*salari/400));
    		} else {
    			v.addElement(v.elementAt(12));
    		}

    		if(salari<500) {
    			v.addElement(new Double(((Double)v.elementAt(12)).doubleValue()*salari/500));
    		} else {
    			v.addElement(v.elementAt(12));
    		}

    		// Elements 16 and 17 are beni to the powers 0.7 and 0.8, again 0 when beni is not
    		// positive.
    		if(beni>0) {
    			v.addElement(new Double(Math.pow(beni,0.7)));
    		} else {
    			v.addElement(new Double(0));
    		}

    		if(beni>0) {
    			v.addElement(new Double(Math.pow(beni,0.8)));
    		} else {
    			v.addElement(new Double(0));
    		}

    		// Element 18 scales element 17 by salari/500 under the same below-threshold rule.
    		if(salari<500) {
    			v.addElement(new Double(((Double)v.elementAt(17)).doubleValue()*salari/500));
    		} else {
    			v.addElement(v.elementAt(17));
    		}

    		// Elements 19 to 21 come from getColNew, getSociNew and getSociFam, each called with
    		// 8; elements 22 and 23 are local-unit totals for B00401 and B00501.
    		v.addElement(new Double(getColNew(8)));
    		v.addElement(new Double(getSociNew(8)));
    		v.addElement(new Double(getSociFam(8)));
    		v.addElement(new Double(getSommaUnitaLocali("B00401")));
    		v.addElement(new Double(getSommaUnitaLocali("B00501")));
    		// Elements 24 to 28 spread a power of beni over the filled local units and weight it
    		// by territorial values: element 10 times rag[1] or rag[4], then element 12 times
    		// rag[1], rag[4] and their sum, each divided by unilocali. Example: element 12 = 100,
    		// rag[1] = 0.5, rag[4] = 0.3, unilocali = 2 give 25, 15 and 40.
    		if(unilocali==0) {
    			v.addElement(new Double(0));
    		} else {
    			v.addElement(new Double(((Double)v.elementAt(10)).doubleValue()*rag[1]/unilocali));
    		}
    		if(unilocali==0) {
    			v.addElement(new Double(0));
    		} else {
    			v.addElement(new Double(((Double)v.elementAt(10)).doubleValue()*rag[4]/unilocali));
    		}
    		if(unilocali==0) {
    			v.addElement(new Double(0));
    		} else {
    			v.addElement(new Double(((Double)v.elementAt(12)).doubleValue()*rag[1]/unilocali));
    		}
    		if(unilocali==0) {
    			v.addElement(new Double(0));
    		} else {
    			v.addElement(new Double(((Double)v.elementAt(12)).doubleValue()*rag[4]/unilocali));
    		}
    		if(unilocali==0) {
    			v.addElement(new Double(0));
    		} else {
    			v.addElement(new Double(((Double)v.elementAt(12)).doubleValue()*(rag[1]+rag[4])/unilocali));
    		}

    	} catch(Exception E) {
    		MetodiUtili.logEccezioni(E);
    	}
    	return v;
    }

}
