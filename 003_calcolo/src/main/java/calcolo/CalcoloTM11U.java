/*
 * Turns keyed input values, read through getDoubleValue and other inherited helpers, into two
 * ordered lists of Double values. It also supplies the labels of 43 groups of hardware, plumbing,
 * timber, building-material, tile, paint and mixed-assortment outlets. getAD builds 69 positional
 * indicators: size measures first, then weighted quotas for six groups of D fields split by D04401
 * and by the D04501–D05401 mix, most of them followed by a 0-to-4 class, and then concentration
 * values with a 0/1 flag. getRegressione first loads two territorial weight arrays and writes five
 * computed amounts into the model with setValueInAlvirexModel, then lists 34 regression inputs
 * derived from them. Both methods log any exception and return the values appended so far, so each
 * element's position is set only by the order of the addElement calls.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Declares no fields of its own; every value comes through inherited lookups such as
 * getDoubleValue, isCodFisc, getSommaUnitaLocali and getClustersTerritoriali, or through the
 * inherited posizione, so results follow from the state the superclass holds.
 */
public class CalcoloTM11U extends Calcolo
{
    /**
     * Hands the Hashtable straight to the superclass constructor; this class keeps no reference to
     * it and does no checks of its own.
     */
    public CalcoloTM11U(Hashtable questFrame)
    {
        super(questFrame);
    }

    /**
     * Returns the group labels, one per array slot; the array initializer builds a new array on
     * every call, so a caller may change the array it receives without affecting later calls.
     */
    public String[] getDescrizioniGruppiOmogenei()
    {
        // The 43 entries run in a fixed order: seven hardware outlets, six plumbing, six timber,
        // six building-materials, four tiles and floors, seven paint shops including the fine-arts
        // one, and seven mixed-assortment outlets; the first two labels are each joined from two
        // literals with +.
        String[] descrizioneGruppiOmogenei = { "Punti vendita di piccole dimensioni specializzati in ferramenta ed utensileria "+ 
        "per utilizzatori professionali",
        "Punti vendita di medio-grandi dimensioni specializzati in ferramenta ed utensileria "+ 
        "per utilizzatori professionali",
        "Punti vendita specializzati in ferramenta ed utensileria per commercianti",
        "Punti vendita di medie dimensioni specializzati in ferramenta ed utensileria per clienti di tipo 'business'",
        "Punti vendita di grandi dimensioni specializzati in ferramenta ed utensileria per clienti di tipo 'business'", 
        "Negozi di ferramenta ed utensileria con vendita prevalente a privati",
        "Punti vendita specializzati in ferramenta ed utensileria per una clientela diversificata",
        "Punti vendita di termoidraulica per utilizzatori professionali",
        "Punti vendita di termoidraulica per commercianti",
        "Punti vendita di termoidraulica di medio-grandi dimensioni per commercianti con forte presenza della vendita sul territorio tramite agenti",
        "Punti vendita di termoidraulica di medie dimensioni per clienti di tipo 'business'ed enti pubblici o privati",
        "Negozi di termoidraulica con vendita a privati", 
        "Punti vendita di termoidraulica per una clientela diversificata",
        "Punti vendita di legname di medio-grandi dimensioni per utilizzatori professionali ed imprese di costruzione",
        "Punti vendita di legname di piccolo-medie dimensioni prevalentemente per utilizzatori professionali ed imprese di costruzione",
        "Punti vendita di legname per commercianti",
        "Punti vendita di legname per la filiera del legno", 
        "Punti vendita di legname per clienti privati",
        "Punti vendita di legname per una clientela diversificata",
        "Punti vendita di materiali da costruzione per utilizzatori professionali",
        "Punti vendita di materiali da costruzione per commercianti",
        "Punti vendita di materiali da costruzione di medio-grandi dimensioni per utilizzatori professionali ed imprese di costruzione",
        "Punti vendita di materiali da costruzione per imprese di costruzione",
        "Punti vendita di materiali da costruzione per clienti privati", 
        "Punti vendita di materiali da costruzione per una clientela diversificata",
        "Punti vendita di piastrelle e pavimenti per utilizzatori professionali ed imprese di costruzione",
        "Punti vendita di piastrelle e pavimenti per commercianti",
        "Negozi di piastrelle e pavimenti per clienti privati",
        "Punti vendita di piastrelle e pavimenti per una clientela diversificata",
        "Colorifici di medio-grandi dimensioni per utilizzatori professionali",
        "Colorifici di piccole dimensioni per utilizzatori professionali",
        "Colorifici per commercianti",
        "Colorifici per clienti di tipo 'business'",
        "Colorifici per clienti privati",
        "Colorifici per una clientela diversificata",
        "Negozi di articoli, vernici e colori per belle arti",
        "Punti vendita di grandi dimensioni con assortimento despecializzato per utilizzatori professionali",
        "Punti vendita di piccole-medie dimensioni con assortimento despecializzato per utilizzatori professionali",
        "Punti vendita con assortimento despecializzato per commercianti",
        "Punti vendita di piccole-medie dimensioni con assortimento despecializzato per clienti di tipo 'business'",
        "Punti vendita di medio-grandi dimensioni con assortimento despecializzato per clienti di tipo 'business'",
        "Negozi con assortimento despecializzato con vendita prevalente a privati",
        "Punti vendita con assortimento despecializzato per una clientela diversificata"
        };

        return descrizioneGruppiOmogenei;
    } // getDescrizioniGruppiOmogenei

    /**
     * Computes the positional indicator list: [0] to [2] are size measures, [3] to [55] are
     * weighted quotas of six D-field groups with their classes, [56] to [65] are concentration
     * values with flags, and [66] to [68] are three raw inputs. Only ML0, ML1 and A05 are kept in
     * locals; every other input is read again through getDoubleValue at each use.
     */
    public Vector getAD()
    {
        // Filled strictly by appending; the class and flag steps below read earlier entries back
        // with elementAt at hard-coded positions, so every step before them must add exactly one
        // element for those positions to line up.
        Vector dati = new Vector();

        // The whole computation sits in one try block: an exception at any step stops the filling,
        // and the caller gets a shorter vector whose length shows how far the method got.
        try
        {
            // vale 1 se il valore calcolato è minore di 1,
            // altrimenti il valore calcolato.
            double ML0 = 1 + (getDoubleValue("A00101") +
                              getDoubleValue("A00201") +
                              getDoubleValue("A00301") +
                              getDoubleValue("A00401"))/312 +
                              getDoubleValue("A00501") +
                              (getDoubleValue("A00702") +
                               getDoubleValue("A00802") +
                               getDoubleValue("A00902") +
                               getDoubleValue("A01002"))/100;
            
            // With non-negative inputs ML0 already starts at 1 plus non-negative terms, so this
            // floor only takes effect when some input is negative. Example: the four A fields
            // summing to 624 give 624/312 = 2, A00501 = 1, and A00702 to A01002 summing to 100
            // give 1, so ML0 = 1 + 2 + 1 + 1 = 5.
            if (ML0 < 1)
                ML0 = 1;

            // ML1 differs from ML0 in three ways: it has no leading 1, its percentage block sums
            // A00802 to A01202 instead of A00702 to A01002, and it adds A01301 unscaled. Example:
            // A fields summing to 624, A00501 = 1, A00802 to A01202 summing to 50 and A01301 = 0.5
            // give 2 + 1 + 0.5 + 0.5 = 4.
            double ML1 = (getDoubleValue("A00101") +
                          getDoubleValue("A00201") +
                          getDoubleValue("A00301") +
                          getDoubleValue("A00401"))/312 +
                          getDoubleValue("A00501") +
                          (getDoubleValue("A00802") +
                           getDoubleValue("A00902") +
                           getDoubleValue("A01002") +
                           getDoubleValue("A01102") +
                           getDoubleValue("A01202"))/100 +
                           getDoubleValue("A01301");
            
            // Same floor as for ML0, but here it takes effect even without negative inputs: when
            // every term is zero ML1 becomes 1 instead of 0.
            if (ML1 < 1)
                ML1 = 1;

            // distanza di D04401 da 50

            double A05 = ((50 - getDoubleValue("D04401")) <= 0 ? (-50 + getDoubleValue("D04401")) :
                                                                 (50 - getDoubleValue("D04401")));

            // [0]: the four A fields summed, the same sum that ML0 and ML1 divide by 312. A05,
            // computed just above, is the absolute distance of D04401 from 50: D04401 = 30 gives
            // 20, D04401 = 80 gives 30, and D04401 = 50 takes the first branch and gives 0.
            dati.addElement(new Double(getDoubleValue("A00101") +
                                       getDoubleValue("A00201") +
                                       getDoubleValue("A00301") +
                                       getDoubleValue("A00401")));

            // [1]: isCodFisc chooses which of the two measures is stored; both are computed in
            // every case and the other is discarded.
            if (isCodFisc())
                dati.addElement(new Double(ML0));
            else
                dati.addElement(new Double(ML1));

            // [2]: two totals over local units from getSommaUnitaLocali, added together.
            dati.addElement(new Double(getSommaUnitaLocali("B00401") + getSommaUnitaLocali("B00701")));

            // [3]: with D04401 <= 50, 100 - (100 - 2*A05) equals 2*A05 = 100 - 2*D04401. The group
            // sum D02401 + D02501 is scaled by that factor and by the D04501 share of S, the ten
            // fields D04501 to D05401, then divided by 100. Example: group 40, D04401 = 30 (factor
            // 40), D04501 = 5 and S = 25 give 40 * (40 * 5 / 25) / 100 = 3.2. D04401 = 50 takes
            // this branch with factor 0; above 50 the entry is 0.
            if (getDoubleValue("D04401") <= 50)
                dati.addElement(new Double((getDoubleValue("D02401") + getDoubleValue("D02501"))*
                        ((100 - (100 - 2*A05))*(getDoubleValue("D04501"))/
                                (getDoubleValue("D04501") +
                                 getDoubleValue("D04601") +
                                 getDoubleValue("D04701") +
                                 getDoubleValue("D04801") +
                                 getDoubleValue("D04901") +
                                 getDoubleValue("D05001") +
                                 getDoubleValue("D05101") +
                                 getDoubleValue("D05201") +
                                 getDoubleValue("D05301") +
                                 getDoubleValue("D05401")))/100));
            else
                dati.addElement(new Double(0));

            // classe del valore precedente: 0, fino a 25, fino a 50, fino a 75, oltre 75

            if (((Double)dati.elementAt(3)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
                if ((Double)dati.elementAt(3) > 0.0 && (Double)dati.elementAt(3) <= 25.0) dati.addElement(new Double(1));
                else
                    if ((Double)dati.elementAt(3) > 25.0 && (Double)dati.elementAt(3) <= 50.0) dati.addElement(new Double(2));
                    else
                        if ((Double)dati.elementAt(3) > 50.0 && (Double)dati.elementAt(3) <= 75.0) dati.addElement(new Double(3));
                        else
                            if ((Double)dati.elementAt(3) > 75.0) dati.addElement(new Double(4));

            // [5]: same group and factor as [3], with the share of D04601 to D05101 plus D05401,
            // seven of the ten fields in S. With the D04501 share of [3] and the D05201 + D05301
            // share of [7], the three shares cover all of S, so for D04401 <= 50 the three entries
            // add up to group * 2*A05 / 100. In the example the seven fields sum to 15, giving 40
            // * 40 * 15 / 25 / 100 = 9.6.
            if (getDoubleValue("D04401") <= 50)
                dati.addElement(new Double((getDoubleValue("D02401") +
                                            getDoubleValue("D02501"))*
                                           (100 - (100 - 2*A05))*(getDoubleValue("D04601") +
                                                        getDoubleValue("D04701") +
                                                        getDoubleValue("D04801") +
                                                        getDoubleValue("D04901") +
                                                        getDoubleValue("D05001") +
                                                        getDoubleValue("D05101") +
                                                        getDoubleValue("D05401"))/
                                           (getDoubleValue("D04501") +
                                            getDoubleValue("D04601") +
                                            getDoubleValue("D04701") +
                                            getDoubleValue("D04801") +
                                            getDoubleValue("D04901") +
                                            getDoubleValue("D05001") +
                                            getDoubleValue("D05101") +
                                            getDoubleValue("D05201") +
                                            getDoubleValue("D05301") +
                                            getDoubleValue("D05401"))/100));
            else
                dati.addElement(new Double(0));

            // [6]: class of [5]. Classes use closed upper bounds, so 25.0 falls in class 1 and
            // 25.01 in class 2; 9.6 from the example gives 1. The chain covers zero and every
            // positive value, and it appends an element only when one of its five tests holds.
            if (((Double)dati.elementAt(5)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
                if ((Double)dati.elementAt(5) > 0.0 && (Double)dati.elementAt(5) <= 25.0) dati.addElement(new Double(1));
                else
                    if ((Double)dati.elementAt(5) > 25.0 && (Double)dati.elementAt(5) <= 50.0) dati.addElement(new Double(2));
                    else
                        if ((Double)dati.elementAt(5) > 50.0 && (Double)dati.elementAt(5) <= 75.0) dati.addElement(new Double(3));
                        else
                            if ((Double)dati.elementAt(5) > 75.0) dati.addElement(new Double(4));

            // [7]: the D05201 + D05301 share of S; with those two fields summing to 5 in the
            // example it is 40 * 40 * 5 / 25 / 100 = 3.2.
            if (getDoubleValue("D04401") <= 50)
                dati.addElement(new Double((getDoubleValue("D02401") +
                                            getDoubleValue("D02501"))*
                                           (100 - (100 - 2*A05))*
                                           (getDoubleValue("D05201") +
                                            getDoubleValue("D05301"))/
                                           (getDoubleValue("D04501") +
                                            getDoubleValue("D04601") +
                                            getDoubleValue("D04701") +
                                            getDoubleValue("D04801") +
                                            getDoubleValue("D04901") +
                                            getDoubleValue("D05001") +
                                            getDoubleValue("D05101") +
                                            getDoubleValue("D05201") +
                                            getDoubleValue("D05301") +
                                            getDoubleValue("D05401"))/100));
            else
                dati.addElement(new Double(0));

            // [8]: class of [7]; 3.2 lies in (0, 25] and gives 1.
            if (((Double)dati.elementAt(7)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
                if ((Double)dati.elementAt(7) > 0.0 && (Double)dati.elementAt(7) <= 25.0) dati.addElement(new Double(1));
                else
                    if ((Double)dati.elementAt(7) > 25.0 && (Double)dati.elementAt(7) <= 50.0) dati.addElement(new Double(2));
                    else
                        if ((Double)dati.elementAt(7) > 50.0 && (Double)dati.elementAt(7) <= 75.0) dati.addElement(new Double(3));
                        else
                            if ((Double)dati.elementAt(7) > 75.0) dati.addElement(new Double(4));

            // [9]: the complementary case. Only for D04401 > 50, the group sum is scaled by 2*A05
            // = 2*D04401 - 100, with no split by S. For D04401 = 80 and group 40 it is 40 * 60 /
            // 100 = 24. When [9] is computed, [3], [5] and [7] are forced to 0 by their branch,
            // and [9] is forced to 0 otherwise.
            if (getDoubleValue("D04401") <= 50)
                dati.addElement(new Double(0));
            else
                dati.addElement(new Double((getDoubleValue("D02401") +
                                            getDoubleValue("D02501"))*(100 - (100 - 2*A05))/100));

            // [10]: class of [9]; 24 gives 1, and any D04401 <= 50 yields class 0 through the zero
            // test.
            if (((Double)dati.elementAt(9)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
                if ((Double)dati.elementAt(9) > 0.0 && (Double)dati.elementAt(9) <= 25.0) dati.addElement(new Double(1));
                else
                    if ((Double)dati.elementAt(9) > 25.0 && (Double)dati.elementAt(9) <= 50.0) dati.addElement(new Double(2));
                    else
                        if ((Double)dati.elementAt(9) > 50.0 && (Double)dati.elementAt(9) <= 75.0) dati.addElement(new Double(3));
                        else
                            if ((Double)dati.elementAt(9) > 75.0) dati.addElement(new Double(4));

            // [11]: computed for every D04401, using the part 100 - 2*A05 that the branched
            // entries leave out: 2*D04401 up to 50 and 200 - 2*D04401 above. Because 2*A05 plus
            // 100 - 2*A05 is 100, [11] plus the branched entries equals the group sum whenever S
            // is not zero. Example: group 40 with D04401 = 30 gives 40 * 60 / 100 = 24, and 3.2 +
            // 9.6 + 3.2 + 24 = 40.
            dati.addElement(new Double((getDoubleValue("D02401") +
                                        getDoubleValue("D02501"))*
                                        (100 - 2*A05)/100));

            // [12]: class of [11]; at D04401 = 50 the factor is 100, so [11] equals the group sum
            // and its class follows that sum directly.
            if (((Double)dati.elementAt(11)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
                if ((Double)dati.elementAt(11) > 0.0 && (Double)dati.elementAt(11) <= 25.0) dati.addElement(new Double(1));
                else
                    if ((Double)dati.elementAt(11) > 25.0 && (Double)dati.elementAt(11) <= 50.0) dati.addElement(new Double(2));
                    else
                        if ((Double)dati.elementAt(11) > 50.0 && (Double)dati.elementAt(11) <= 75.0) dati.addElement(new Double(3));
                        else
                            if ((Double)dati.elementAt(11) > 75.0) dati.addElement(new Double(4));

            // [13]: second group, D00301 + D00801 + D02301, following the pattern of [3]: factor
            // 2*A05 only when D04401 <= 50, times the D04501 share of S, divided by 100.
            if (getDoubleValue("D04401") <= 50)
                dati.addElement(new Double((getDoubleValue("D00301") +
                                            getDoubleValue("D00801") +
                                            getDoubleValue("D02301"))*(100 - (100 - 2*A05))*
                                           (getDoubleValue("D04501"))/
                                           (getDoubleValue("D04501") +
                                            getDoubleValue("D04601") +
                                            getDoubleValue("D04701") +
                                            getDoubleValue("D04801") +
                                            getDoubleValue("D04901") +
                                            getDoubleValue("D05001") +
                                            getDoubleValue("D05101") +
                                            getDoubleValue("D05201") +
                                            getDoubleValue("D05301") +
                                            getDoubleValue("D05401"))/100));
            else
               dati.addElement(new Double(0));

            // [14]: class of [13], with the same four bounds of 0, 25, 50 and 75 as every other
            // class step.
            if (((Double)dati.elementAt(13)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
                if ((Double)dati.elementAt(13) > 0.0 && (Double)dati.elementAt(13) <= 25.0) dati.addElement(new Double(1));
                else
                    if ((Double)dati.elementAt(13) > 25.0 && (Double)dati.elementAt(13) <= 50.0) dati.addElement(new Double(2));
                    else
                        if ((Double)dati.elementAt(13) > 50.0 && (Double)dati.elementAt(13) <= 75.0) dati.addElement(new Double(3));
                        else
                            if ((Double)dati.elementAt(13) > 75.0) dati.addElement(new Double(4));

            // [15]: second group with the seven-field share of D04601 to D05101 plus D05401, as in
            // [5].
            if (getDoubleValue("D04401") <= 50)
                dati.addElement(new Double((getDoubleValue("D00301") +
                                            getDoubleValue("D00801") +
                                            getDoubleValue("D02301"))*
                                           (100 - (100 - 2*A05))*(getDoubleValue("D04601") +
                                                        getDoubleValue("D04701") +
                                                        getDoubleValue("D04801") +
                                                        getDoubleValue("D04901") +
                                                        getDoubleValue("D05001") +
                                                        getDoubleValue("D05101") +
                                                        getDoubleValue("D05401"))/
                                           (getDoubleValue("D04501") +
                                            getDoubleValue("D04601") +
                                            getDoubleValue("D04701") +
                                            getDoubleValue("D04801") +
                                            getDoubleValue("D04901") +
                                            getDoubleValue("D05001") +
                                            getDoubleValue("D05101") +
                                            getDoubleValue("D05201") +
                                            getDoubleValue("D05301") +
                                            getDoubleValue("D05401"))/100));
            else
                dati.addElement(new Double(0));

            // [16]: class of [15].
            if (((Double)dati.elementAt(15)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
                if ((Double)dati.elementAt(15) > 0.0 && (Double)dati.elementAt(15) <= 25.0) dati.addElement(new Double(1));
                else
                    if ((Double)dati.elementAt(15) > 25.0 && (Double)dati.elementAt(15) <= 50.0) dati.addElement(new Double(2));
                    else
                        if ((Double)dati.elementAt(15) > 50.0 && (Double)dati.elementAt(15) <= 75.0) dati.addElement(new Double(3));
                        else
                            if ((Double)dati.elementAt(15) > 75.0) dati.addElement(new Double(4));

            // [17]: second-group counterpart of [9]: nonzero only for D04401 > 50, and then scaled
            // by 2*D04401 - 100 with no split by S.
            if (getDoubleValue("D04401") <= 50)
                dati.addElement(new Double(0));
            else
               dati.addElement(new Double((getDoubleValue("D00301") +
                                           getDoubleValue("D00801") +
                                           getDoubleValue("D02301"))*
                                          (100 - (100 - 2*A05))/100));

            // [18]: class of [17].
            if (((Double)dati.elementAt(17)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
                if ((Double)dati.elementAt(17) > 0.0 && (Double)dati.elementAt(17) <= 25.0) dati.addElement(new Double(1));
                else
                    if ((Double)dati.elementAt(17) > 25.0 && (Double)dati.elementAt(17) <= 50.0) dati.addElement(new Double(2));
                    else
                        if ((Double)dati.elementAt(17) > 50.0 && (Double)dati.elementAt(17) <= 75.0) dati.addElement(new Double(3));
                        else
                            if ((Double)dati.elementAt(17) > 75.0) dati.addElement(new Double(4));

            // [19]: second group with the D05201 + D05301 share, as in [7].
            if (getDoubleValue("D04401") <= 50)
                dati.addElement(new Double((getDoubleValue("D00301") +
                                            getDoubleValue("D00801") +
                                            getDoubleValue("D02301"))*
                                           (100 - (100 - 2*A05))*(getDoubleValue("D05201") +
                                                        getDoubleValue("D05301"))/
                                           (getDoubleValue("D04501") +
                                            getDoubleValue("D04601") +
                                            getDoubleValue("D04701") +
                                            getDoubleValue("D04801") +
                                            getDoubleValue("D04901") +
                                            getDoubleValue("D05001") +
                                            getDoubleValue("D05101") +
                                            getDoubleValue("D05201") +
                                            getDoubleValue("D05301") +
                                            getDoubleValue("D05401"))/100));
            else
                dati.addElement(new Double(0));

            // [20]: class of [19].
            if (((Double)dati.elementAt(19)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
                if ((Double)dati.elementAt(19) > 0.0 && (Double)dati.elementAt(19) <= 25.0) dati.addElement(new Double(1));
                else
                    if ((Double)dati.elementAt(19) > 25.0 && (Double)dati.elementAt(19) <= 50.0) dati.addElement(new Double(2));
                    else
                        if ((Double)dati.elementAt(19) > 50.0 && (Double)dati.elementAt(19) <= 75.0) dati.addElement(new Double(3));
                        else
                            if ((Double)dati.elementAt(19) > 75.0) dati.addElement(new Double(4));

            // [21]: second group scaled by 100 - 2*A05 for every D04401, as in [11]; for example,
            // group 50 with D04401 = 80 gives 50 * 40 / 100 = 20.
            dati.addElement(new Double((getDoubleValue("D00301") +
                                        getDoubleValue("D00801") +
                                        getDoubleValue("D02301"))*
                                       (100 - 2*A05)/100));

            // [22]: class of [21]; 20 gives 1.
            if (((Double)dati.elementAt(21)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
               if ((Double)dati.elementAt(21) > 0.0 && (Double)dati.elementAt(21) <= 25.0) dati.addElement(new Double(1));
               else
                  if ((Double)dati.elementAt(21) > 25.0 && (Double)dati.elementAt(21) <= 50.0) dati.addElement(new Double(2));
                  else
                      if ((Double)dati.elementAt(21) > 50.0 && (Double)dati.elementAt(21) <= 75.0) dati.addElement(new Double(3));
                      else
                          if ((Double)dati.elementAt(21) > 75.0) dati.addElement(new Double(4));

            // [23]: third group, the six fields D00101, D00201, D00401, D00501, D00601 and D00701,
            // with the D04501 share as in [3].
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double((getDoubleValue("D00101") +
                                           getDoubleValue("D00201") +
                                           getDoubleValue("D00401") +
                                           getDoubleValue("D00501") +
                                           getDoubleValue("D00601") +
                                           getDoubleValue("D00701"))*
                                          (100 - (100 - 2*A05))*(getDoubleValue("D04501"))/
                                          (getDoubleValue("D04501") +
                                           getDoubleValue("D04601") +
                                           getDoubleValue("D04701") +
                                           getDoubleValue("D04801") +
                                           getDoubleValue("D04901") +
                                           getDoubleValue("D05001") +
                                           getDoubleValue("D05101") +
                                           getDoubleValue("D05201") +
                                           getDoubleValue("D05301") +
                                           getDoubleValue("D05401"))/100));
            else
               dati.addElement(new Double(0));

            // [24]: class of [23].
            if (((Double)dati.elementAt(23)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
               if ((Double)dati.elementAt(23) > 0.0 && (Double)dati.elementAt(23) <= 25.0) dati.addElement(new Double(1));
               else
                  if ((Double)dati.elementAt(23) > 25.0 && (Double)dati.elementAt(23) <= 50.0) dati.addElement(new Double(2));
                  else
                      if ((Double)dati.elementAt(23) > 50.0 && (Double)dati.elementAt(23) <= 75.0) dati.addElement(new Double(3));
                      else
                          if ((Double)dati.elementAt(23) > 75.0) dati.addElement(new Double(4));

            // [25]: third group with the seven-field share, as in [5].
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double((getDoubleValue("D00101") +
                                           getDoubleValue("D00201") +
                                           getDoubleValue("D00401") +
                                           getDoubleValue("D00501") +
                                           getDoubleValue("D00601") +
                                           getDoubleValue("D00701"))*
                                          (100 - (100 - 2*A05))*
                                          (getDoubleValue("D04601") +
                                           getDoubleValue("D04701") +
                                           getDoubleValue("D04801") +
                                           getDoubleValue("D04901") +
                                           getDoubleValue("D05001") +
                                           getDoubleValue("D05101") +
                                           getDoubleValue("D05401"))/
                                          (getDoubleValue("D04501") +
                                           getDoubleValue("D04601") +
                                           getDoubleValue("D04701") +
                                           getDoubleValue("D04801") +
                                           getDoubleValue("D04901") +
                                           getDoubleValue("D05001") +
                                           getDoubleValue("D05101") +
                                           getDoubleValue("D05201") +
                                           getDoubleValue("D05301") +
                                           getDoubleValue("D05401"))/100));
            else
               dati.addElement(new Double(0));

            // [26]: class of [25].
            if (((Double)dati.elementAt(25)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
               if ((Double)dati.elementAt(25) > 0.0 && (Double)dati.elementAt(25) <= 25.0) dati.addElement(new Double(1));
               else
                  if ((Double)dati.elementAt(25) > 25.0 && (Double)dati.elementAt(25) <= 50.0) dati.addElement(new Double(2));
                  else
                      if ((Double)dati.elementAt(25) > 50.0 && (Double)dati.elementAt(25) <= 75.0) dati.addElement(new Double(3));
                      else
                          if ((Double)dati.elementAt(25) > 75.0) dati.addElement(new Double(4));

            // [27]: third group, nonzero only for D04401 > 50, as in [9].
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double(0));
            else
               dati.addElement(new Double((getDoubleValue("D00101") +
                                           getDoubleValue("D00201") +
                                           getDoubleValue("D00401") +
                                           getDoubleValue("D00501") +
                                           getDoubleValue("D00601") +
                                           getDoubleValue("D00701"))*
                                          (100 - (100 - 2*A05))/100));

            // [28]: class of [27].
            if (((Double)dati.elementAt(27)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
               if ((Double)dati.elementAt(27) > 0.0 && (Double)dati.elementAt(27) <= 25.0) dati.addElement(new Double(1));
               else
                   if ((Double)dati.elementAt(27) > 25.0 && (Double)dati.elementAt(27) <= 50.0) dati.addElement(new Double(2));
                   else
                       if ((Double)dati.elementAt(27) > 50.0 && (Double)dati.elementAt(27) <= 75.0) dati.addElement(new Double(3));
                       else
                           if ((Double)dati.elementAt(27) > 75.0) dati.addElement(new Double(4));

            // [29]: third group with the D05201 + D05301 share. Unlike [7] and [19], no class
            // follows, so the next entry is [30] and the class step after it reads position 30.
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double((getDoubleValue("D00101") +
                                           getDoubleValue("D00201") +
                                           getDoubleValue("D00401") +
                                           getDoubleValue("D00501") +
                                           getDoubleValue("D00601") +
                                           getDoubleValue("D00701"))*
                                          (100 - (100 - 2*A05))*
                                          (getDoubleValue("D05201") +
                                           getDoubleValue("D05301"))/
                                          (getDoubleValue("D04501") +
                                           getDoubleValue("D04601") +
                                           getDoubleValue("D04701") +
                                           getDoubleValue("D04801") +
                                           getDoubleValue("D04901") +
                                           getDoubleValue("D05001") +
                                           getDoubleValue("D05101") +
                                           getDoubleValue("D05201") +
                                           getDoubleValue("D05301") +
                                           getDoubleValue("D05401"))/100));
            else
               dati.addElement(new Double(0));

            // [30]: third group scaled by 100 - 2*A05 for every D04401.
            dati.addElement(new Double((getDoubleValue("D00101") +
                                        getDoubleValue("D00201") +
                                        getDoubleValue("D00401") +
                                        getDoubleValue("D00501") +
                                        getDoubleValue("D00601") +
                                        getDoubleValue("D00701"))*
                                       (100 - 2*A05)/100));

            // [31]: class of [30]; the index is one lower than the first two groups' pattern would
            // give, because [29] has no class.
            if (((Double)dati.elementAt(30)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
                if ((Double)dati.elementAt(30) > 0.0 && (Double)dati.elementAt(30) <= 25.0) dati.addElement(new Double(1));
                else
                    if ((Double)dati.elementAt(30) > 25.0 && (Double)dati.elementAt(30) <= 50.0) dati.addElement(new Double(2));
                    else
                        if ((Double)dati.elementAt(30) > 50.0 && (Double)dati.elementAt(30) <= 75.0) dati.addElement(new Double(3));
                        else
                            if ((Double)dati.elementAt(30) > 75.0) dati.addElement(new Double(4));

            // [32]: fourth group, the seven fields D01401, D01501, D01601, D01701, D01801, D02001
            // and D02201, with the D04501 share; D01901 is not part of this sum.
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double((getDoubleValue("D01401") +
                                           getDoubleValue("D01501") +
                                           getDoubleValue("D01601") +
                                           getDoubleValue("D01701") +
                                           getDoubleValue("D01801") +
                                           getDoubleValue("D02001") +
                                           getDoubleValue("D02201"))*
                                          (100 - (100 - 2*A05))*(getDoubleValue("D04501"))/
                                          (getDoubleValue("D04501") +
                                           getDoubleValue("D04601") +
                                           getDoubleValue("D04701") +
                                           getDoubleValue("D04801") +
                                           getDoubleValue("D04901") +
                                           getDoubleValue("D05001") +
                                           getDoubleValue("D05101") +
                                           getDoubleValue("D05201") +
                                           getDoubleValue("D05301") +
                                           getDoubleValue("D05401"))/100));
            else
               dati.addElement(new Double(0));

            // [33]: class of [32].
            if (((Double)dati.elementAt(32)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
               if ((Double)dati.elementAt(32) > 0.0 && (Double)dati.elementAt(32) <= 25.0) dati.addElement(new Double(1));
               else
                  if ((Double)dati.elementAt(32) > 25.0 && (Double)dati.elementAt(32) <= 50.0) dati.addElement(new Double(2));
                  else
                      if ((Double)dati.elementAt(32) > 50.0 && (Double)dati.elementAt(32) <= 75.0) dati.addElement(new Double(3));
                      else
                          if ((Double)dati.elementAt(32) > 75.0) dati.addElement(new Double(4));

            // [34]: fourth group with the seven-field share of D04601 to D05101 plus D05401.
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double((getDoubleValue("D01401") +
                                           getDoubleValue("D01501") +
                                           getDoubleValue("D01601") +
                                           getDoubleValue("D01701") +
                                           getDoubleValue("D01801") +
                                           getDoubleValue("D02001") +
                                           getDoubleValue("D02201"))*
                                          (100 - (100 - 2*A05))*
                                          (getDoubleValue("D04601") +
                                           getDoubleValue("D04701") +
                                           getDoubleValue("D04801") +
                                           getDoubleValue("D04901") +
                                           getDoubleValue("D05001") +
                                           getDoubleValue("D05101") +
                                           getDoubleValue("D05401"))/
                                          (getDoubleValue("D04501") +
                                           getDoubleValue("D04601") +
                                           getDoubleValue("D04701") +
                                           getDoubleValue("D04801") +
                                           getDoubleValue("D04901") +
                                           getDoubleValue("D05001") +
                                           getDoubleValue("D05101") +
                                           getDoubleValue("D05201") +
                                           getDoubleValue("D05301") +
                                           getDoubleValue("D05401"))/100));
            else
               dati.addElement(new Double(0));

            // [35]: class of [34].
            if (((Double)dati.elementAt(34)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
               if ((Double)dati.elementAt(34) > 0.0 && (Double)dati.elementAt(34) <= 25.0) dati.addElement(new Double(1));
               else
                   if ((Double)dati.elementAt(34) > 25.0 && (Double)dati.elementAt(34) <= 50.0) dati.addElement(new Double(2));
                   else
                       if ((Double)dati.elementAt(34) > 50.0 && (Double)dati.elementAt(34) <= 75.0) dati.addElement(new Double(3));
                       else
                           if ((Double)dati.elementAt(34) > 75.0) dati.addElement(new Double(4));

            // [36]: fourth group, nonzero only for D04401 > 50.
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double(0));
            else
               dati.addElement(new Double((getDoubleValue("D01401") +
                                           getDoubleValue("D01501") +
                                           getDoubleValue("D01601") +
                                           getDoubleValue("D01701") +
                                           getDoubleValue("D01801") +
                                           getDoubleValue("D02001") +
                                           getDoubleValue("D02201"))*
                                           (100 - (100 - 2*A05))/100));

            // [37]: class of [36].
            if (((Double)dati.elementAt(36)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
               if ((Double)dati.elementAt(36) > 0.0 && (Double)dati.elementAt(36) <= 25.0) dati.addElement(new Double(1));
               else
                   if ((Double)dati.elementAt(36) > 25.0 && (Double)dati.elementAt(36) <= 50.0) dati.addElement(new Double(2));
                   else
                       if ((Double)dati.elementAt(36) > 50.0 && (Double)dati.elementAt(36) <= 75.0) dati.addElement(new Double(3));
                       else
                           if ((Double)dati.elementAt(36) > 75.0) dati.addElement(new Double(4));


            // [38]: fourth group with the D05201 + D05301 share, again with no class after it,
            // which keeps the next class step reading position 39.
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double((getDoubleValue("D01401") +
                                           getDoubleValue("D01501") +
                                           getDoubleValue("D01601") +
                                           getDoubleValue("D01701") +
                                           getDoubleValue("D01801") +
                                           getDoubleValue("D02001") +
                                           getDoubleValue("D02201"))*
                                           (100 - (100 - 2*A05))*
                                           (getDoubleValue("D05201") +
                                            getDoubleValue("D05301"))/
                                           (getDoubleValue("D04501") +
                                            getDoubleValue("D04601") +
                                            getDoubleValue("D04701") +
                                            getDoubleValue("D04801") +
                                            getDoubleValue("D04901") +
                                            getDoubleValue("D05001") +
                                            getDoubleValue("D05101") +
                                            getDoubleValue("D05201") +
                                            getDoubleValue("D05301") +
                                            getDoubleValue("D05401"))/100));
            else
               dati.addElement(new Double(0));

            // [39]: fourth group scaled by 100 - 2*A05 for every D04401.
            dati.addElement(new Double((getDoubleValue("D01401") +
                                        getDoubleValue("D01501") +
                                        getDoubleValue("D01601") +
                                        getDoubleValue("D01701") +
                                        getDoubleValue("D01801") +
                                        getDoubleValue("D02001") +
                                        getDoubleValue("D02201"))*
                                        (100 - 2*A05)/100));

            // [40]: class of [39].
            if (((Double)dati.elementAt(39)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
                if ((Double)dati.elementAt(39) > 0.0 && (Double)dati.elementAt(39) <= 25.0) dati.addElement(new Double(1));
                else
                    if ((Double)dati.elementAt(39) > 25.0 && (Double)dati.elementAt(39) <= 50.0) dati.addElement(new Double(2));
                    else
                        if ((Double)dati.elementAt(39) > 50.0 && (Double)dati.elementAt(39) <= 75.0) dati.addElement(new Double(3));
                        else
                            if ((Double)dati.elementAt(39) > 75.0) dati.addElement(new Double(4));

            // [41]: fifth group, D00901 + D01101 + D01201, which splits S differently: this entry
            // takes the share of D04501, D04601, D05001, D05101 and D05401, five of the ten
            // fields. Example: group 30, D04401 = 40 (factor 20), those five fields summing to 6
            // and S = 10 give 30 * 20 * 6 / 10 / 100 = 3.6.
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double((getDoubleValue("D00901") +
                                           getDoubleValue("D01101") +
                                           getDoubleValue("D01201"))*
                                           (100 - (100 - 2*A05))*
                                           (getDoubleValue("D04501") +
                                            getDoubleValue("D04601") +
                                            getDoubleValue("D05001") +
                                            getDoubleValue("D05101") +
                                            getDoubleValue("D05401"))/
                                            (getDoubleValue("D04501") +
                                             getDoubleValue("D04601") +
                                             getDoubleValue("D04701") +
                                             getDoubleValue("D04801") +
                                             getDoubleValue("D04901") +
                                             getDoubleValue("D05001") +
                                             getDoubleValue("D05101") +
                                             getDoubleValue("D05201") +
                                             getDoubleValue("D05301") +
                                             getDoubleValue("D05401"))/100));
            else
               dati.addElement(new Double(0));

            // [42]: class of [41]; 3.6 gives 1.
            if (((Double)dati.elementAt(41)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
               if ((Double)dati.elementAt(41) > 0.0 && (Double)dati.elementAt(41) <= 25.0) dati.addElement(new Double(1));
               else
                  if ((Double)dati.elementAt(41) > 25.0 && (Double)dati.elementAt(41) <= 50.0) dati.addElement(new Double(2));
                  else
                      if ((Double)dati.elementAt(41) > 50.0 && (Double)dati.elementAt(41) <= 75.0) dati.addElement(new Double(3));
                      else
                          if ((Double)dati.elementAt(41) > 75.0) dati.addElement(new Double(4));

            // [43]: fifth group with the D04701 + D04801 + D04901 share, with no class; with those
            // three fields summing to 2 in the example it is 30 * 20 * 2 / 10 / 100 = 1.2.
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double((getDoubleValue("D00901") +
                                           getDoubleValue("D01101") +
                                           getDoubleValue("D01201"))*
                                          (100 - (100 - 2*A05))*
                                          (getDoubleValue("D04701") +
                                           getDoubleValue("D04801") +
                                           getDoubleValue("D04901"))/
                                           (getDoubleValue("D04501") +
                                            getDoubleValue("D04601") +
                                            getDoubleValue("D04701") +
                                            getDoubleValue("D04801") +
                                            getDoubleValue("D04901") +
                                            getDoubleValue("D05001") +
                                            getDoubleValue("D05101") +
                                            getDoubleValue("D05201") +
                                            getDoubleValue("D05301") +
                                            getDoubleValue("D05401"))/100));
            else
                dati.addElement(new Double(0));

            // [44]: fifth group with the D05201 + D05301 share, also with no class. The three
            // fifth-group shares again cover all of S, so the remaining 2 give 1.2, and [41] +
            // [43] + [44] = 6 = 30 * 20 / 100.
            if (getDoubleValue("D04401") <= 50)
                dati.addElement(new Double((getDoubleValue("D00901") +
                                            getDoubleValue("D01101") +
                                            getDoubleValue("D01201"))*
                                            (100 - (100 - 2*A05))*(getDoubleValue("D05201") +
                                                         getDoubleValue("D05301"))/
                                                        (getDoubleValue("D04501") +
                                                         getDoubleValue("D04601") +
                                                         getDoubleValue("D04701") +
                                                         getDoubleValue("D04801") +
                                                         getDoubleValue("D04901") +
                                                         getDoubleValue("D05001") +
                                                         getDoubleValue("D05101") +
                                                         getDoubleValue("D05201") +
                                                         getDoubleValue("D05301") +
                                                         getDoubleValue("D05401"))/100));
            else
               dati.addElement(new Double(0));

            // [45]: fifth group, nonzero only for D04401 > 50; this is the first fifth-group entry
            // after [41] to get a class.
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double(0));
            else
               dati.addElement(new Double((getDoubleValue("D00901") +
                                           getDoubleValue("D01101") +
                                           getDoubleValue("D01201"))*
                                           (100 - (100 - 2*A05))/100));

            // [46]: class of [45].
            if (((Double)dati.elementAt(45)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
                if ((Double)dati.elementAt(45) > 0.0 && (Double)dati.elementAt(45) <= 25.0) dati.addElement(new Double(1));
                else
                    if ((Double)dati.elementAt(45) > 25.0 && (Double)dati.elementAt(45) <= 50.0) dati.addElement(new Double(2));
                    else
                        if ((Double)dati.elementAt(45) > 50.0 && (Double)dati.elementAt(45) <= 75.0) dati.addElement(new Double(3));
                        else
                            if ((Double)dati.elementAt(45) > 75.0) dati.addElement(new Double(4));

            // [47]: fifth group scaled by 100 - 2*A05 for every D04401; in the example 30 * 60 /
            // 100 = 18, so the fifth-group entries again add up to the group sum of 30.
            dati.addElement(new Double((getDoubleValue("D00901") +
                                        getDoubleValue("D01101") +
                                        getDoubleValue("D01201"))*
                                        (100 - 2*A05)/100));

            // [48]: class of [47].
            if (((Double)dati.elementAt(47)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
               if ((Double)dati.elementAt(47) > 0.0 && (Double)dati.elementAt(47) <= 25.0) dati.addElement(new Double(1));
               else
                   if ((Double)dati.elementAt(47) > 25.0 && (Double)dati.elementAt(47) <= 50.0) dati.addElement(new Double(2));
                   else
                       if ((Double)dati.elementAt(47) > 50.0 && (Double)dati.elementAt(47) <= 75.0) dati.addElement(new Double(3));
                       else
                           if ((Double)dati.elementAt(47) > 75.0) dati.addElement(new Double(4));

            // [49]: sixth group, D01001 + D03001, with a two-way split: the eight fields of S
            // other than D05201 and D05301 give the share here, and those two give the share in
            // [53].
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double((getDoubleValue("D01001") +
                                           getDoubleValue("D03001"))*
                                           (100 - (100 - 2*A05))*(getDoubleValue("D04501") +
                                                        getDoubleValue("D04601") +
                                                        getDoubleValue("D04701") +
                                                        getDoubleValue("D04801") +
                                                        getDoubleValue("D04901") +
                                                        getDoubleValue("D05001") +
                                                        getDoubleValue("D05101") +
                                                        getDoubleValue("D05401"))/
                                           (getDoubleValue("D04501") +
                                            getDoubleValue("D04601") +
                                            getDoubleValue("D04701") +
                                            getDoubleValue("D04801") +
                                            getDoubleValue("D04901") +
                                            getDoubleValue("D05001") +
                                            getDoubleValue("D05101") +
                                            getDoubleValue("D05201") +
                                            getDoubleValue("D05301") +
                                            getDoubleValue("D05401"))/100));
            else
               dati.addElement(new Double(0));

            // [50]: class of [49].
            if (((Double)dati.elementAt(49)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
               if ((Double)dati.elementAt(49) > 0.0 && (Double)dati.elementAt(49) <= 25.0) dati.addElement(new Double(1));
               else
                  if ((Double)dati.elementAt(49) > 25.0 && (Double)dati.elementAt(49) <= 50.0) dati.addElement(new Double(2));
                  else
                      if ((Double)dati.elementAt(49) > 50.0 && (Double)dati.elementAt(49) <= 75.0) dati.addElement(new Double(3));
                      else
                          if ((Double)dati.elementAt(49) > 75.0) dati.addElement(new Double(4));

            // [51]: sixth group, nonzero only for D04401 > 50.
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double(0));
            else
                dati.addElement(new Double((getDoubleValue("D01001") +
                                            getDoubleValue("D03001"))*
                                           (100 - (100 - 2*A05))/100));

            // [52]: class of [51].
            if (((Double)dati.elementAt(51)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
                if ((Double)dati.elementAt(51) > 0.0 && (Double)dati.elementAt(51) <= 25.0) dati.addElement(new Double(1));
                else
                    if ((Double)dati.elementAt(51) > 25.0 && (Double)dati.elementAt(51) <= 50.0) dati.addElement(new Double(2));
                    else
                        if ((Double)dati.elementAt(51) > 50.0 && (Double)dati.elementAt(51) <= 75.0) dati.addElement(new Double(3));
                        else
                            if ((Double)dati.elementAt(51) > 75.0) dati.addElement(new Double(4));

            // [53]: sixth group with the D05201 + D05301 share, with no class after it.
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double((getDoubleValue("D01001") +
                                           getDoubleValue("D03001"))*
                                           (100 - (100 - 2*A05))*
                                           (getDoubleValue("D05201") +
                                            getDoubleValue("D05301"))/
                                           (getDoubleValue("D04501") +
                                            getDoubleValue("D04601") +
                                            getDoubleValue("D04701") +
                                            getDoubleValue("D04801") +
                                            getDoubleValue("D04901") +
                                            getDoubleValue("D05001") +
                                            getDoubleValue("D05101") +
                                            getDoubleValue("D05201") +
                                            getDoubleValue("D05301") +
                                            getDoubleValue("D05401"))/100));
            else
               dati.addElement(new Double(0));


            // [54]: sixth group scaled by 100 - 2*A05 for every D04401.
            dati.addElement(new Double((getDoubleValue("D01001") +
                                        getDoubleValue("D03001"))*
                                       (100 - 2*A05)/100));

            // [55]: class of [54], the last of the 0-to-4 classes; the entries after it use 0/1
            // flags instead.
            if (((Double)dati.elementAt(54)).doubleValue() == 0.0) dati.addElement(new Double(0));
            else
                if ((Double)dati.elementAt(54) > 0.0 && (Double)dati.elementAt(54) <= 25.0) dati.addElement(new Double(1));
                else
                    if ((Double)dati.elementAt(54) > 25.0 && (Double)dati.elementAt(54) <= 50.0) dati.addElement(new Double(2));
                    else
                        if ((Double)dati.elementAt(54) > 50.0 && (Double)dati.elementAt(54) <= 75.0) dati.addElement(new Double(3));
                        else
                            if ((Double)dati.elementAt(54) > 75.0) dati.addElement(new Double(4));

            // indicatori basati sul quadrato della quota massima

            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double((100 - Math.pow(Math.max(getDoubleValue("D02401") + getDoubleValue("D02501"),
                                                                   Math.max(getDoubleValue("D00301") + getDoubleValue("D00801")+
                                                                            getDoubleValue("D02301"),
                                                                            Math.max(getDoubleValue("D00101")+
                                                                                     getDoubleValue("D00201")+
                                                                                     getDoubleValue("D00401")+
                                                                                     getDoubleValue("D00501")+
                                                                                     getDoubleValue("D00601")+
                                                                                     getDoubleValue("D00701"),
                                                                                     Math.max(getDoubleValue("D01401")+
                                                                                              getDoubleValue("D01501")+
                                                                                              getDoubleValue("D01601")+
                                                                                              getDoubleValue("D01701")+
                                                                                              getDoubleValue("D01801")+
                                                                                              getDoubleValue("D01901")+
                                                                                              getDoubleValue("D02001")+
                                                                                              getDoubleValue("D02201"),
                                                                                              Math.max(getDoubleValue("D00901")+
                                                                                                       getDoubleValue("D01101")+
                                                                                                       getDoubleValue("D01201"),
                                                                                                       getDoubleValue("D01001")+
                                                                                                       getDoubleValue("D03001")))))),2)/100)*
                                            ((100 - (100 - 2*A05))*(getDoubleValue("D04501"))/
                                            (getDoubleValue("D04501") +
                                             getDoubleValue("D04601") +
                                             getDoubleValue("D04701") +
                                             getDoubleValue("D04801") +
                                             getDoubleValue("D04901") +
                                             getDoubleValue("D05001") +
                                             getDoubleValue("D05101") +
                                             getDoubleValue("D05201") +
                                             getDoubleValue("D05301") +
                                             getDoubleValue("D05401")))/100));
            else
               dati.addElement(new Double(0));

            // [57]: 1 when [56] exceeds 50, else 0, so exactly 50 gives 0. [56], computed just
            // above, takes M, the largest of six group sums, and maps it to 100 - M^2/100 before
            // applying the usual factor and share. M = 60 gives 100 - 36 = 64; with D04401 = 30
            // (factor 40) and the D04501 share equal to 1 the result is 64 * 40 / 100 = 25.6, flag
            // 0. M = 100 gives 0 and M = 0 gives 100. The fourth sum inside the max includes
            // D01901, unlike in [32] to [39].
            if (((Double)dati.elementAt(56)).doubleValue() > 50)
               dati.addElement(new Double(1));
            else
               dati.addElement(new Double(0));

            // [58]: the same concentration value weighted by the seven-field share of D04601 to
            // D05101 plus D05401, and only when D04401 <= 50; the max and its six sums are
            // recomputed from the inputs here rather than taken from [56].
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double((100 - Math.pow(Math.max(getDoubleValue("D02401") + getDoubleValue("D02501"),
                                                                   Math.max(getDoubleValue("D00301") + getDoubleValue("D00801") +
                                                                            getDoubleValue("D02301"),
                                                                            Math.max(getDoubleValue("D00101")+
                                                                                     getDoubleValue("D00201")+
                                                                                     getDoubleValue("D00401")+
                                                                                     getDoubleValue("D00501")+
                                                                                     getDoubleValue("D00601")+
                                                                                     getDoubleValue("D00701"),
                                                                                     Math.max(getDoubleValue("D01401")+
                                                                                              getDoubleValue("D01501")+
                                                                                              getDoubleValue("D01601")+
                                                                                              getDoubleValue("D01701")+
                                                                                              getDoubleValue("D01801")+
                                                                                              getDoubleValue("D01901")+
                                                                                              getDoubleValue("D02001")+
                                                                                              getDoubleValue("D02201"),
                                                                                              Math.max(getDoubleValue("D00901")+
                                                                                                       getDoubleValue("D01101")+
                                                                                                       getDoubleValue("D01201"),
                                                                                                       getDoubleValue("D01001")+
                                                                                                       getDoubleValue("D03001")))))),2)/100)*
                                             ((100 - (100 - 2*A05))*(getDoubleValue("D04601") +
                                                           getDoubleValue("D04701") +
                                                           getDoubleValue("D04801") +
                                                           getDoubleValue("D04901") +
                                                           getDoubleValue("D05001") +
                                                           getDoubleValue("D05101") +
                                                           getDoubleValue("D05401"))/
                                             (getDoubleValue("D04501") +
                                              getDoubleValue("D04601") +
                                              getDoubleValue("D04701") +
                                              getDoubleValue("D04801") +
                                              getDoubleValue("D04901") +
                                              getDoubleValue("D05001") +
                                              getDoubleValue("D05101") +
                                              getDoubleValue("D05201") +
                                              getDoubleValue("D05301") +
                                              getDoubleValue("D05401")))/
                                              100));
            else
               dati.addElement(new Double(0));

            // [59]: flag for [58], set to 1 only above 50.
            if (((Double)dati.elementAt(58)).doubleValue() > 50)
               dati.addElement(new Double(1));
            else
               dati.addElement(new Double(0));

            // [60]: concentration value weighted by the D05201 + D05301 share, as in [7].
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double((100 - Math.pow(Math.max(getDoubleValue("D02401") + getDoubleValue("D02501"),
                                                                   Math.max(getDoubleValue("D00301") + getDoubleValue("D00801") +
                                                                            getDoubleValue("D02301"),
                                                                            Math.max(getDoubleValue("D00101")+
                                                                                     getDoubleValue("D00201")+
                                                                                     getDoubleValue("D00401")+
                                                                                     getDoubleValue("D00501")+
                                                                                     getDoubleValue("D00601")+
                                                                                     getDoubleValue("D00701"),
                                                                                     Math.max(getDoubleValue("D01401")+
                                                                                              getDoubleValue("D01501")+
                                                                                              getDoubleValue("D01601")+
                                                                                              getDoubleValue("D01701")+
                                                                                              getDoubleValue("D01801")+
                                                                                              getDoubleValue("D01901")+
                                                                                              getDoubleValue("D02001")+
                                                                                              getDoubleValue("D02201"),
                                                                                              Math.max(getDoubleValue("D00901")+
                                                                                                       getDoubleValue("D01101")+
                                                                                                       getDoubleValue("D01201"),
                                                                                                       getDoubleValue("D01001")+
                                                                                                       getDoubleValue("D03001")))))),2)/100)*
                                             ((100 - (100 - 2*A05))*
                                              (getDoubleValue("D05201") +
                                               getDoubleValue("D05301"))/
                                               (getDoubleValue("D04501") +
                                                getDoubleValue("D04601") +
                                                getDoubleValue("D04701") +
                                                getDoubleValue("D04801") +
                                                getDoubleValue("D04901") +
                                                getDoubleValue("D05001") +
                                                getDoubleValue("D05101") +
                                                getDoubleValue("D05201") +
                                                getDoubleValue("D05301") +
                                                getDoubleValue("D05401")))/100));
            else
               dati.addElement(new Double(0));

            // [61]: flag for [60].
            if (((Double)dati.elementAt(60)).doubleValue() > 50)
               dati.addElement(new Double(1));
            else
               dati.addElement(new Double(0));


            // [62]: concentration value for D04401 > 50 only, scaled by 2*A05 with no split by S,
            // as in [9].
            if (getDoubleValue("D04401") <= 50)
               dati.addElement(new Double(0));
            else
               dati.addElement(new Double((100 - Math.pow(Math.max(getDoubleValue("D02401") + getDoubleValue("D02501"),
                                                                   Math.max(getDoubleValue("D00301") + getDoubleValue("D00801") +
                                                                            getDoubleValue("D02301"),
                                                                            Math.max(getDoubleValue("D00101")+
                                                                                     getDoubleValue("D00201")+
                                                                                     getDoubleValue("D00401")+
                                                                                     getDoubleValue("D00501")+
                                                                                     getDoubleValue("D00601")+
                                                                                     getDoubleValue("D00701"),
                                                                                     Math.max(getDoubleValue("D01401")+
                                                                                              getDoubleValue("D01501")+
                                                                                              getDoubleValue("D01601")+
                                                                                              getDoubleValue("D01701")+
                                                                                              getDoubleValue("D01801")+
                                                                                              getDoubleValue("D01901")+
                                                                                              getDoubleValue("D02001")+
                                                                                              getDoubleValue("D02201"),
                                                                                              Math.max(getDoubleValue("D00901")+
                                                                                                       getDoubleValue("D01101")+
                                                                                                       getDoubleValue("D01201"),
                                                                                                       getDoubleValue("D01001")+
                                                                                                       getDoubleValue("D03001")))))),2)/100)*
                                            (100 - (100 - 2*A05))/100));

            // [63]: flag for [62]. Since 100 - M^2/100 never exceeds 100, the value can pass 50
            // only when 2*D04401 - 100 is above 50, that is, when D04401 is above 75.
            if (((Double)dati.elementAt(62)).doubleValue() > 50)
               dati.addElement(new Double(1));
            else
               dati.addElement(new Double(0));


            // [64]: concentration value scaled by 100 - 2*A05 for every D04401; with M = 60 and
            // D04401 = 30 it is 64 * 60 / 100 = 38.4.
            dati.addElement(new Double((100 - Math.pow(Math.max(getDoubleValue("D02401") + getDoubleValue("D02501"),
                                                   Math.max(getDoubleValue("D00301") + getDoubleValue("D00801") +
                                                            getDoubleValue("D02301"),
                                                            Math.max(getDoubleValue("D00101")+
                                                                     getDoubleValue("D00201")+
                                                                     getDoubleValue("D00401")+
                                                                     getDoubleValue("D00501")+
                                                                     getDoubleValue("D00601")+
                                                                     getDoubleValue("D00701"),
                                                                     Math.max(getDoubleValue("D01401")+
                                                                              getDoubleValue("D01501")+
                                                                              getDoubleValue("D01601")+
                                                                              getDoubleValue("D01701")+
                                                                              getDoubleValue("D01801")+
                                                                              getDoubleValue("D01901")+
                                                                              getDoubleValue("D02001")+
                                                                              getDoubleValue("D02201"),
                                                                              Math.max(getDoubleValue("D00901")+
                                                                                       getDoubleValue("D01101")+
                                                                                       getDoubleValue("D01201"),
                                                                                       getDoubleValue("D01001")+
                                                                                       getDoubleValue("D03001")))))),2)/100)*
                                            (100 - 2*A05)/100));

            // [65]: flag for [64]; 38.4 gives 0.
            if (((Double)dati.elementAt(64)).doubleValue() > 50)
               dati.addElement(new Double(1));
            else
               dati.addElement(new Double(0));

            // [66]: D01901 copied unchanged; it is the fourth-group field that enters the
            // concentration maximum but none of the fourth-group quotas.
            dati.addElement(new Double(getDoubleValue("D01901")));

            // [67]: D06001 copied unchanged, with no class or flag attached.
            dati.addElement(new Double(getDoubleValue("D06001")));

            // [68]: D06901 copied unchanged; a vector filled without exceptions therefore holds 69
            // values.
            dati.addElement(new Double(getDoubleValue("D06901")));
        }
        catch(Exception e)
        {
            // Logs the exception and does not rethrow it, so the caller always receives a vector,
            // possibly with fewer than 69 entries.
            MetodiUtili.logEccezioni(e);
        }

        return dati;
    } // End getAD

  /**
   * Builds the regression inputs: territorial weights over their unit counts, five amounts from
   * CalcoliUtili keyed by the inherited posizione, results of getSociNew, getColNew and
   * getSociFam, capped copies of cvCond, and percentage fields turned into amounts. Both
   * impostaTerrPonderata calls and all setValueInAlvirexModel calls run before any element is
   * added, so an exception while filling the vector still leaves them applied.
   */
  public Vector getRegressione()
  {
    // Holds 34 Double entries at fixed positions when no exception occurs.
    Vector dati = new Vector();

    try
    {
        // Weights for the single code B00401, loaded with the file name comtr.txt and the flags
        // false, false; the second load passes false, true. Positions 0, 2, 3 and 4 are read
        // below, so the array needs at least five values.
        double[] territorioPonderato = getClustersTerritoriali("comtr.txt", new String[] { "B00401" } , false, false);
        // Registers the first weight array under slot 1, before it is used in the vector.
        impostaTerrPonderata(territorioPonderato,1);

        // Second weight array, over four codes and the file sm21ter.txt; it is read at the same
        // four positions as the first.
        double[] territorioPonderatoSm = getClustersTerritoriali("sm21ter.txt", new String[] { "B00401","B00501","B00701","B01001" }, false, true);
        // Registers the four-code weights under slot 2.
        impostaTerrPonderata(territorioPonderatoSm,2);

        // Divisor for [18] and [19]: the count of filled local units for B00401 alone.
        double numeroCampioncini = getUnitaLocaliCompilate(new String[] { "B00401" });
        // Divisor for [20] and [21], counted over the same four codes as the second weight array.
        double incidenza = getUnitaLocaliCompilate(new String[] { "B00401","B00501","B00701","B01001" });

        // cvCond drives most entries: it is stored as [0], capped in [7] to [17], scaled by the
        // territorial weights in [18] to [21], and multiplied by the percentage fields in [22] to
        // [33].
        double cvCond = common.CalcoliUtili.getCvCond(posizione);
        // Each computed amount is written to the model under its own key right after it is
        // computed, before any vector entry exists.
        setValueInAlvirexModel("Cv",cvCond);

        // The two service amounts are kept under separate keys in the model, CostoProdSer and
        // SpeseAcqSer, but are added together in [1].
        double costoProduzioneServizi = common.CalcoliUtili.getCostoProduzioneServizi(posizione);
        setValueInAlvirexModel("CostoProdSer",costoProduzioneServizi);

        double speseAcquistiServizi = common.CalcoliUtili.getSpeseAcquistiServizi(posizione);
        setValueInAlvirexModel("SpeseAcqSer",speseAcquistiServizi);

        // Read by name through the two-argument CalcoliUtili.getDoubleValue with posizione, not
        // through the inherited single-argument getDoubleValue used for the D fields.
        double beniStrumentali = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
        setValueInAlvirexModel("Beni",beniStrumentali);

        // Result of calcolaAbbattimentoF12, stored in the model under SpeseLavDip and in the
        // vector as [3].
        double speseLavDip = common.CalcoliUtili.calcolaAbbattimentoF12(posizione);
        setValueInAlvirexModel("SpeseLavDip",speseLavDip);

        // [0]: cvCond unchanged.
        dati.addElement(new Double(cvCond));
        // [1]: sum of the two service amounts; for example, 3000 and 2000 give 5000.
        dati.addElement(new Double(costoProduzioneServizi+speseAcquistiServizi));
        // [2]: the VAL_BENI_STRUM amount, as sent to the model under Beni.
        dati.addElement(new Double(beniStrumentali));
        // [3]: the calcolaAbbattimentoF12 result.
        dati.addElement(new Double(speseLavDip));
        // [4], [5] and [6]: results of getSociNew, getColNew and getSociFam, each called with the
        // argument 3.
        dati.addElement(new Double(getSociNew(3)));
        dati.addElement(new Double(getColNew(3)));
        dati.addElement(new Double(getSociFam(3)));
        // [7] to [17]: cvCond capped at eleven increasing thresholds from 45000 to 250000; an
        // entry equals cvCond whenever cvCond is at or below its cap. For cvCond = 100000 the
        // first four are 45000, 70000, 80000 and 90000, and the other seven are 100000.
        dati.addElement(new Double(Math.min(cvCond,45000.0)));
        dati.addElement(new Double(Math.min(cvCond,70000.0)));
        dati.addElement(new Double(Math.min(cvCond,80000.0)));
        dati.addElement(new Double(Math.min(cvCond,90000.0)));
        dati.addElement(new Double(Math.min(cvCond,110000.0)));
        dati.addElement(new Double(Math.min(cvCond,120000.0)));
        dati.addElement(new Double(Math.min(cvCond,140000.0)));
        dati.addElement(new Double(Math.min(cvCond,170000.0)));
        dati.addElement(new Double(Math.min(cvCond,190000.0)));
        dati.addElement(new Double(Math.min(cvCond,210000.0)));
        // [17]: the highest cap; only a cvCond above 250000 makes every capped entry differ from
        // [0].
        dati.addElement(new Double(Math.min(cvCond,250000.0)));

        // [18]: cvCond times weights 0 and 3 of the first array, divided by the B00401 unit count;
        // a count of 0 yields 0.0 instead of a division by zero. Example: cvCond 100000, weights
        // summing to 1 and a count of 2 give 50000.
        if (numeroCampioncini == 0.0)
           dati.addElement(new Double(0.0));
        else  
           dati.addElement(new Double(cvCond*(territorioPonderato[0] + territorioPonderato[3])/numeroCampioncini));

        // [19]: same form with weights 2 and 4; weight 1 of either array is not used in this
        // method.
        if (numeroCampioncini == 0.0)
           dati.addElement(new Double(0.0));
        else
           dati.addElement(new Double(cvCond*(territorioPonderato[2] + territorioPonderato[4])/numeroCampioncini));

        // [20]: cvCond times weights 0 and 3 of the four-code array, divided by the four-code unit
        // count, or 0.0 when that count is 0.
        if (incidenza == 0.0)
           dati.addElement(new Double(0.0));
        else
           dati.addElement(new Double(cvCond*(territorioPonderatoSm[0] + territorioPonderatoSm[3])/incidenza));

        // [21]: weights 2 and 4 of the four-code array, with the same zero guard.
        if (incidenza == 0.0)
           dati.addElement(new Double(0.0));
        else
           dati.addElement(new Double(cvCond*(territorioPonderatoSm[2] + territorioPonderatoSm[4])/incidenza));
        
        // [22] to [33]: twelve D fields, each treated as a percentage of cvCond; D08101 = 20 with
        // cvCond = 100000 gives 20 * 100000 / 100 = 20000.
        dati.addElement(new Double(getDoubleValue("D08101")*cvCond/100));
        dati.addElement(new Double(getDoubleValue("D06501")*cvCond/100));
        // [24] to [26]: D00401, D00601 and D00701, three of the six fields of the third group in
        // getAD, each applied on its own rather than as a group sum.
        dati.addElement(new Double(getDoubleValue("D00401")*cvCond/100));
        dati.addElement(new Double(getDoubleValue("D00601")*cvCond/100));
        dati.addElement(new Double(getDoubleValue("D00701")*cvCond/100));
        // [27] and [28]: D00301 and D00801 from the second group of getAD, without D02301.
        dati.addElement(new Double(getDoubleValue("D00301")*cvCond/100));
        dati.addElement(new Double(getDoubleValue("D00801")*cvCond/100));
        // [29] to [31]: D01101 from the fifth group, then D01001 and D03001, which together make
        // up the sixth.
        dati.addElement(new Double(getDoubleValue("D01101")*cvCond/100));
        dati.addElement(new Double(getDoubleValue("D01001")*cvCond/100));
        dati.addElement(new Double(getDoubleValue("D03001")*cvCond/100));
        dati.addElement(new Double(getDoubleValue("D01401")*cvCond/100));
        // [33]: D01601; with D01401 in [32] these are the only fourth-group fields used here, and
        // a vector filled without exceptions ends with 34 entries.
        dati.addElement(new Double(getDoubleValue("D01601")*cvCond/100));
    }
    catch(Exception e)
    {
      // Logs the exception and goes on to return the partly filled vector; values already passed
      // to impostaTerrPonderata and setValueInAlvirexModel stay applied.
      MetodiUtili.logEccezioni(e);
    }

    return dati;
  } // End getRegressione
}
