/*
 * Builds the input values for one sector calculation. It reads figures from the position table
 * handed to the constructor and turns them into ordered vectors of Doubles. getAD collects 65
 * indicators: mostly raw field values, one averaged count and eight shares of a revenue total.
 * getRegressione collects 12 regression terms from CalcoliUtili helpers and also stores several of
 * them in the Alvirex model through setValueInAlvirexModel. Both vectors are read by position, so
 * the order in which elements are added is part of their contract. If any exception is thrown, it
 * is logged and whatever was built so far is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Gives the generic Calcolo flow its own list of group labels and its own fixed field selection
 * and formulas.
 */
public class CalcoloTD04A extends Calcolo {

    public CalcoloTD04A(Hashtable posizione) {
		// Hands the input table to Calcolo; getRegressione later passes posizione straight to
		// CalcoliUtili.
		super(posizione);
	}

    /**
     * Override metodo calcolo
     * @return String[]
     */
    public String[] getDescrizioniGruppiOmogenei() {
        // Returns twelve labels in a new array on each call. A label is tied to its group only by
        // its index, so reordering the entries changes their meaning.
        return new String[]{
            "Estrattori di tufo",
            "Imprese estrattive che operano in conto terzi",
            "Estrattori di granito",
            "Estrattori di sabbie silicee e non silicee",
            "Imprese che estraggono e lavorano materiali per coperture e rivestimenti",
            "Imprese che estraggono e lavorano calcare",
            "Imprese di grandi dimensioni che estraggono marmo",
            "Imprese di grandi dimensioni che estraggono e lavorano ghiaia e sabbia",
            "Imprese di piccole dimensioni che estraggono marmo",
            "Imprese specializzate nell'estrazione e lavorazione del porfido",
            "Imprese di piccole dimensioni che estraggono e lavorano in conto proprio materiali diversi",
            "Imprese di piccole dimensioni che estraggono e producono ghiaia e sabbie"};
    } 

    /**
     * Override metodo calcolo
     * @return Vector
     */
    public Vector getAD() {
        // Element k-1 holds the item marked "// k", so the vector is expected to end with 65
        // entries in this exact order.
        Vector res = new Vector();

        // Any exception stops the filling at the element that failed, and the caller gets a
        // shorter vector instead of an error.
        try {
            // Adds the seventeen revenue fields D00401 to D02001, stepping by 100, to form the
            // denominator for items 13 to 20. Item 1 follows: the eight A-fields A00101 to A00801
            // summed and divided by 312, so a sum of 624 gives 2.0.
            double sommaRicavi = getDoubleValue("D00401") +
                                 getDoubleValue("D00501") +
                                 getDoubleValue("D00601") +
                                 getDoubleValue("D00701") +
                                 getDoubleValue("D00801") +
                                 getDoubleValue("D00901") +
                                 getDoubleValue("D01001") +
                                 getDoubleValue("D01101") +
                                 getDoubleValue("D01201") +
                                 getDoubleValue("D01301") +
                                 getDoubleValue("D01401") +
                                 getDoubleValue("D01501") +
                                 getDoubleValue("D01601") +
                                 getDoubleValue("D01701") +
                                 getDoubleValue("D01801") +
                                 getDoubleValue("D01901") +
                                 getDoubleValue("D02001");

            // 1
            res.addElement((new Double(( getDoubleValue("A00101") +
                                        getDoubleValue("A00201") +
                                        getDoubleValue("A00301") +
                                        getDoubleValue("A00401") +
                                        getDoubleValue("A00501") +
                                        getDoubleValue("A00601") +
                                        getDoubleValue("A00701") +
                                        getDoubleValue("A00801"))/312)));

            // 2
            res.addElement(new Double(getSommaUnitaLocali("B00501")));
            // 3
            res.addElement(new Double(getSommaUnitaLocali("B00601")));
            // 4
            res.addElement(new Double(getSommaUnitaLocali("B00801")));
            // 5
            res.addElement(new Double(getDoubleValue("C00101")));
            // 6
            res.addElement(new Double(getDoubleValue("C00201")));
            // 7
            res.addElement(new Double(getDoubleValue("C00501")));
            // 8
            res.addElement(new Double(getDoubleValue("C01001")));
            // 9
            res.addElement(new Double(getDoubleValue("C01101")));
            // 10
            res.addElement(new Double(getDoubleValue("C01401")));
            // 11
            res.addElement(new Double(getDoubleValue("C01701")));
            // 12
            res.addElement(new Double(getDoubleValue("D00201")));

            // 13
            if (sommaRicavi>0) {
                // Share of D00901 in the total, as a percentage: with D00901 = 30 and a total of
                // 120, this gives 30/120*100 = 25.
                res.addElement(new Double((getDoubleValue("D00901")/sommaRicavi)*100));
            } else { // masquerage
                // Reached only when the total is zero or negative, so the division is never
                // attempted. The second field of the same row is used only when it is positive and
                // D00101 is exactly 100, compared as a double.
                if (sommaRicavi<=0 && getDoubleValue("D00902")>0 && getDoubleValue("D00101") == 100) {
                    // The second field is stored unchanged, without dividing it by anything.
                    res.addElement(new Double(getDoubleValue("D00902")) );
                } else {
                    // A zero placeholder keeps the vector length fixed, so every later item keeps
                    // its index.
                    res.addElement(new Double(0));
                }
            }
            // 14
            if (sommaRicavi>0) {
                // Same percentage rule for D01001, with D01002 as the value used when the total is
                // not positive.
                res.addElement(new Double((getDoubleValue("D01001")/sommaRicavi)*100));
            } else { // masquerage
                // Same fallback test; D00101 must equal 100 exactly, so 99.99 falls through to
                // zero.
                if (sommaRicavi<=0 && getDoubleValue("D01002")>0 && getDoubleValue("D00101") == 100) {
                    res.addElement(new Double(getDoubleValue("D01002")) );
                } else {
                    res.addElement(new Double(0));
                }
            }
            // 15
            if (sommaRicavi>0) {
                // Percentage of D01201 in the revenue total; items 15 to 18 take consecutive rows
                // D012 to D015.
                res.addElement(new Double((getDoubleValue("D01201")/sommaRicavi)*100));
            } else { // masquerage
                if (sommaRicavi<=0 && getDoubleValue("D01202")>0 && getDoubleValue("D00101") == 100) {
                    res.addElement(new Double(getDoubleValue("D01202")) );
                } else {
                    res.addElement(new Double(0));
                }
            }
            // 16
            if (sommaRicavi>0) {
                // Percentage of D01301; for example, 60 out of a total of 240 gives 25.
                res.addElement(new Double((getDoubleValue("D01301")/sommaRicavi)*100));
            } else { // masquerage
                if (sommaRicavi<=0 && getDoubleValue("D01302")>0 && getDoubleValue("D00101") == 100) {
                    res.addElement(new Double(getDoubleValue("D01302")) );
                } else {
                    res.addElement(new Double(0));
                }
            }
            // 17
            if (sommaRicavi>0) {
                // Percentage of D01401 in the same total.
                res.addElement(new Double((getDoubleValue("D01401")/sommaRicavi)*100));
            } else { // masquerage
                if (sommaRicavi<=0 && getDoubleValue("D01402")>0 && getDoubleValue("D00101") == 100) {
                    res.addElement(new Double(getDoubleValue("D01402")) );
                } else {
                    res.addElement(new Double(0));
                }
            }
            // 18
            if (sommaRicavi>0) {
                // Percentage of D01501 in the same total.
                res.addElement(new Double((getDoubleValue("D01501")/sommaRicavi)*100));
            } else { // masquerage
                if (sommaRicavi<=0 && getDoubleValue("D01502")>0 && getDoubleValue("D00101") == 100) {
                    res.addElement(new Double(getDoubleValue("D01502")) );
                } else {
                    res.addElement(new Double(0));
                }
            }
            // 19 e masquerage
            if (sommaRicavi>0) {
                // Percentage of D01601. Rows D017 and D018 enter the total but get no share item
                // of their own.
                res.addElement(new Double((getDoubleValue("D01601")/sommaRicavi)*100));
            } else { // masquerage
                if (sommaRicavi<=0 && getDoubleValue("D01602")>0 && getDoubleValue("D00101") == 100) {
                    res.addElement(new Double(getDoubleValue("D01602")) );
                } else {
                    res.addElement(new Double(0));
                }
            }
            // 20 e masquerage
            if (sommaRicavi>0) {
                // Item 20 skips to row D019 and applies the same rule with D01902 as its fallback.
                res.addElement(new Double((getDoubleValue("D01901")/sommaRicavi)*100));
            } else { // masquerage
                if (sommaRicavi<=0 && getDoubleValue("D01902")>0 && getDoubleValue("D00101") == 100) {
                    res.addElement(new Double(getDoubleValue("D01902")) );
                } else {
                    res.addElement(new Double(0));
                }
            }
            // 21
            res.addElement(new Double(getDoubleValue("D02501")));
            // 22
            res.addElement(new Double(getDoubleValue("D02401")));
            // 23
            res.addElement(new Double(getDoubleValue("D02701")));
            // 24
            res.addElement(new Double(getDoubleValue("D02801")));
            // 25
            res.addElement(new Double(getDoubleValue("D02901")));
            // 26
            res.addElement(new Double(getDoubleValue("D03001")));
            // 27
            res.addElement(new Double(getDoubleValue("D03101")));
            // 28
            res.addElement(new Double(getDoubleValue("D03201")));
            // 29
            res.addElement(new Double(getDoubleValue("D03501")));
            // 30
            res.addElement(new Double(getDoubleValue("D03601")));
            // 31
            res.addElement(new Double(getDoubleValue("D03701")));
            // 32
            res.addElement(new Double(getDoubleValue("D03801")));
            // 33
            res.addElement(new Double(getDoubleValue("D03901")));
            // 34
            res.addElement(new Double(getDoubleValue("D04301")));
            // 35
            res.addElement(new Double(getDoubleValue("D04401")));
            // 36
            res.addElement(new Double(getDoubleValue("D04501")));
            // 37
            res.addElement(new Double(getDoubleValue("D04701")));
            // 38
            res.addElement(new Double(getDoubleValue("D04801")));
            // 39
            res.addElement(new Double(getDoubleValue("D05101")));
            // 40
            res.addElement(new Double(getDoubleValue("D05201")));
            // 41
            res.addElement(new Double(getDoubleValue("D05701")));
            // 42
            res.addElement(new Double(getDoubleValue("D06001")));
            // 43
            res.addElement(new Double(getDoubleValue("D07601")));
            // 44
            res.addElement(new Double(getDoubleValue("D07701")));
            // 45
            res.addElement(new Double(getDoubleValue("D07801")));
            // 46
            res.addElement(new Double(getDoubleValue("E00101")));
            // 47
            res.addElement(new Double(getDoubleValue("E00201")));
            // 48
            res.addElement(new Double(getDoubleValue("E00501")));
            // 49
            res.addElement(new Double(getDoubleValue("E00801")));
            // 50
            res.addElement(new Double(getDoubleValue("E00901")));
            // 51
            res.addElement(new Double(getDoubleValue("E01001")));
            // 52
            res.addElement(new Double(getDoubleValue("E01101")));
            // 53
            res.addElement(new Double(getDoubleValue("E01401")));
            // 54
            res.addElement(new Double(getDoubleValue("E01501")));
            // 55
            res.addElement(new Double(getDoubleValue("E01601")));
            // 56
            res.addElement(new Double(getDoubleValue("E01701")));
            // 57
            res.addElement(new Double(getDoubleValue("E01901")));
            // 58
            res.addElement(new Double(getDoubleValue("E02001")));
            // 59
            res.addElement(new Double(getDoubleValue("E02101")));
            // 60
            res.addElement(new Double(getDoubleValue("E02201")));
            // 61
            res.addElement(new Double(getDoubleValue("E02701")));
            // 62
            res.addElement(new Double(getDoubleValue("E02801")));
            // 63
            res.addElement(new Double(getDoubleValue("E02901")));
            // 64
            res.addElement(new Double(getDoubleValue("E03001")));
            // 65
            res.addElement(new Double(getDoubleValue("E03301")));
        } catch (Exception e) {
            // Logs the failure; the partially filled vector is still returned below.
            MetodiUtili.logEccezioni(e);
        }

        // On success the vector holds 65 Doubles.
        return res;
    }


    /**
     * Override metodo calcolo
     * @return Vector
     */
    public Vector getRegressione() {
        // Positions: 0 Cv, 1 services spending, 2 twelve-month employee cost, 3 and 4 temporary
        // labour with and without contract, 5 their sum, 6 to 11 powers of the capital goods
        // value.
        Vector res = new Vector();
        try {

            // Computed once and used twice: stored in the model and added as element 2.
            double media12UL = CalcoliUtili.calcolaAbbattimentoF12(posizione);
            //salva nel modello Alvirex le spese per lavoro dipendente
            setValueInAlvirexModel("SpeseLavDip", media12UL);

            // Cv
            res.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));
            // The model receives the result of a second call to the helper rather than the Double
            // already added to res.
            setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(posizione));

            //SpeseAcquistiServizi
            res.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
            // Element 0 must stay Cv, because items 3 and 4 multiply it. Each is Cv times the sum
            // of D04301 through D04901 as a percent, times D06601 or D06701 as a percent. For
            // example, 1000 × 40/100 × 50/100 = 200. Item 5 then adds elements 3 and 4.
            setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));

            //SpeseDip12Mesi
            res.addElement(new Double(media12UL));

            //Lavoro temporaneo dipendente con contratto
            res.addElement(new Double(
                        ((Double)res.elementAt(0)).doubleValue() *
                        (( getDoubleValue("D04301") + getDoubleValue("D04401") + getDoubleValue("D04501") +
                            getDoubleValue("D04601") + getDoubleValue("D04701") + getDoubleValue("D04801") +
                            getDoubleValue("D04901")) / 100) *
                        getDoubleValue("D06601")/100));

            //Lavoro temporaneo dipendente senza contratto
            res.addElement(new Double(
                        ((Double)res.elementAt(0)).doubleValue() *
                        (( getDoubleValue("D04301") + getDoubleValue("D04401") + getDoubleValue("D04501") +
                            getDoubleValue("D04601") + getDoubleValue("D04701") + getDoubleValue("D04801") +
                            getDoubleValue("D04901")) / 100) *
                        getDoubleValue("D06701")/100));
                        
            //Lavoratori temporanei
            res.addElement(new Double(
                        ((Double)res.elementAt(3)).doubleValue() +
                        ((Double)res.elementAt(4)).doubleValue() ));

            //begin alvirex
            double beniStrumentali = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);

            // Math.pow with a fractional exponent returns NaN for a negative base, so zero or
            // negative values map to 0. As an example, 10000 gives 100 here.
            if (beniStrumentali > 0) {
                // Square root of the capital goods value, at element 6.
                res.addElement(new Double(Math.pow(beniStrumentali,0.5)));
            } else {
                // Zero keeps element 6 present, so elements 7 to 11 do not shift.
                res.addElement(new Double(0));
            }

            // Stores the raw value, even when it is zero or negative. This call sits between the
            // exponent terms but does not affect the vector.
            setValueInAlvirexModel("Beni", beniStrumentali);

            if (beniStrumentali > 0) {
                // Element 7 uses exponent 0.3; 10000 gives about 15.85.
                res.addElement(new Double(Math.pow(beniStrumentali,0.3)));
            } else {
                // Zero placeholder for element 7.
                res.addElement(new Double(0));
            }

            if (beniStrumentali > 0) {
                // Element 8, exponent 0.7.
                res.addElement(new Double(Math.pow(beniStrumentali,0.7)));
            } else {
                // Zero placeholder for element 8.
                res.addElement(new Double(0));
            }

            if (beniStrumentali > 0) {
                // Element 9, exponent 0.8.
                res.addElement(new Double(Math.pow(beniStrumentali,0.8)));
            } else {
                // Zero placeholder for element 9.
                res.addElement(new Double(0));
            }

            if (beniStrumentali > 0) {
                // Element 10, exponent 0.6.
                res.addElement(new Double(Math.pow(beniStrumentali,0.6)));
            } else {
                // Zero placeholder for element 10.
                res.addElement(new Double(0));
            }

            if (beniStrumentali > 0) {
                // Element 11, the last one, exponent 0.4. The exponents follow the order 0.5, 0.3,
                // 0.7, 0.8, 0.6, 0.4, and readers rely on that order.
                res.addElement(new Double(Math.pow(beniStrumentali,0.4)));
            } else {
                // Zero placeholder for element 11.
                res.addElement(new Double(0));
            }
            //end alvirex

        } catch (Exception e) {
            // Logs the failure; any model values already set stay set, and the vector may hold
            // fewer than 12 terms.
            MetodiUtili.logEccezioni(e);
        }
        // On success the vector holds 12 Doubles.
        return res;
    }
    
}
