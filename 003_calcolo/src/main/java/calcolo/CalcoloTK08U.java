/*
 * Turns one sector's questionnaire answers into the numeric inputs of its estimation formulas,
 * reading each answer by key through the inherited getDoubleValue and getSommaUnitaLocali. getAD
 * builds a positional Vector of characteristics: an A-section figure whose formula depends on
 * isCodFisc, a B-section sum, then for several D fields a raw or scaled value followed by a class
 * from 0 to 3, and finally two E answers. getRegressione builds a second positional Vector whose
 * content is chosen by the inherited tipoReddito, 1 or 2, mixing CalcoliUtili figures for the
 * inherited posizione with capped per-function ratios, and it also records intermediate values
 * through setValueInAlvirexModel. Both methods catch any exception, log it and return whatever was
 * added up to that point. getDescrizioniGruppiOmogenei supplies fifteen group labels indexed 0 to
 * 14.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Calculates the parameters needed to apply the estimation formulas for this sector.
 */
public class CalcoloTK08U extends Calcolo {

    /**
     * Only passes the questionnaire table to the Calcolo constructor; this class declares no
     * fields of its own, so every value below is read through inherited lookups.
     */
    public CalcoloTK08U(Hashtable questionario) {
        super(questionario);
    }

    /**
     * Builds a new array on each call. The position of each label, shown by its trailing index
     * comment, is its group number, so inserting or reordering an entry changes the number of
     * every later group.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        return new String[]
                {"Progettazione ed esecuzione di disegni tecnici per l'area meccanica",//0
                        "Progettazione ed esecuzione di progetti grafici",//1
                        "Multimedia",//2
                        "Urbanistica e arredo urbano",//3
                        "Tessile/Abbigliamento",//4
                        "Studi non specializzati",//5
                        "Esecuzione di illustrazioni/bozzetti/fumetti",//6
                        "Progettazione ed esecuzione di disegni tecnici per l'area impiantistica",//7
                        "Progettazione ed esecuzione di disegni tecnici per l'area edilizia",//8
                        "Arredamento",//9
                        "Esecuzione di disegni tecnici per l'area impiantistica",//10
                        "Esecuzione di disegni tecnici per l'area edilizia",//11
                        "Esecuzione di disegni tecnici per l'area meccanica",//12
                        "Studi non specializzati di grandi dimensioni",//13
                        "Studi di grandi dimensioni specializzati nella esecuzione di disegni tecnici per l'area meccanica"};//14
    }

    /**
     * Returns a Vector of Double whose meaning comes only from position, so the order of the
     * addElement calls below is what a reader of the vector depends on. Each classed field
     * contributes its value and then a class: 0 for up to 25, 1 for up to 50, 2 for up to 75, 3
     * for up to 100. Each class is found by reading the same keys again rather than by keeping the
     * value in a local.
     */
    public Vector getAD() {
        Vector valori = new Vector();
        try {
            double k = 0;
            // k sums the five answers D00302 to D00702, leaving out D00102 and D00202; it is the
            // second base for the D12, D14 and D15 scaled values, next to the D00102 plus D00202
            // base. For example answers of 10, 5, 0, 20 and 5 give k = 40.
            k = getDoubleValue("D00302") +
                    getDoubleValue("D00402") +
                    getDoubleValue("D00502") +
                    getDoubleValue("D00602") +
                    getDoubleValue("D00702");
            //Caratteristiche A
            if (this.isCodFisc()) {
                // ABBATTIMENTO
                valori.addElement(new Double(1 + (getDoubleValue("A00101") +
                        getDoubleValue("A00201") +
                        getDoubleValue("A00301"))
                        / 312
                        + getDoubleValue("A00401") +
                        getDoubleValue("A00501") +
                        getDoubleValue("A00701") +
                        getDoubleValue("A00801") +
                        getDoubleValue("A00901") +
                        getDoubleValue("A01001") +
                        getDoubleValue("A01301")));

            } else {
                // Without isCodFisc the leading 1 is dropped, A00701 is left out and A01101 and
                // A01201 are added. In both branches only the sum of A00101 to A00301 is divided
                // by 312; the other terms add unscaled. With 312 in A00101, 1 in A00401 and every
                // other term zero, this branch gives 2 and the isCodFisc branch gives 3.
                valori.addElement(new Double(((getDoubleValue("A00101") +
                        getDoubleValue("A00201")
                        + getDoubleValue("A00301"))
                        / 312
                        + getDoubleValue("A00401") +
                        getDoubleValue("A00501") +
                        getDoubleValue("A00801") +
                        getDoubleValue("A00901") +
                        getDoubleValue("A01001") +
                        getDoubleValue("A01101") +
                        getDoubleValue("A01201") +
                        getDoubleValue("A01301"))));

            }
            //Caratteristiche B
            valori.addElement(new Double(this.getSommaUnitaLocali("B00601")));
            //Caratteristiche D
            //D04
            valori.addElement(new Double(this.getDoubleValue("D00402")));
            // Classes the D00402 value just added: 20 gives 0, 40 gives 1, 60 gives 2, 90 gives 3.
            // A value above 100 matches no branch, so no class element is added and every later
            // element sits one position earlier.
            if (this.getDoubleValue("D00402") <= 25)
                valori.addElement(new Double(0));
            else if (this.getDoubleValue("D00402") <= 50)
                valori.addElement(new Double(1));
            else if (this.getDoubleValue("D00402") <= 75)
                valori.addElement(new Double(2));
            else if (this.getDoubleValue("D00402") <= 100)
                valori.addElement(new Double(3));

            //D10 + D11
            valori.addElement(new Double(this.getDoubleValue("D01001") +
                    this.getDoubleValue("D01101")));
            // Classes the sum of D01001 and D01101 on the same 25, 50, 75 and 100 steps; 30 plus
            // 30 = 60 gives class 2. The sum is recomputed in each condition.
            if ((this.getDoubleValue("D01001") + this.getDoubleValue("D01101")) <= 25)
                valori.addElement(new Double(0));
            else if ((this.getDoubleValue("D01001") + this.getDoubleValue("D01101")) <= 50)
                valori.addElement(new Double(1));
            else if ((this.getDoubleValue("D01001") + this.getDoubleValue("D01101")) <= 75)
                valori.addElement(new Double(2));
            else if ((this.getDoubleValue("D01001") + this.getDoubleValue("D01101")) <= 100)
                valori.addElement(new Double(3));


            //D12
            valori.addElement(new Double(this.getDoubleValue("D01201")
                    * (this.getDoubleValue("D00102") +
                    this.getDoubleValue("D00202")) / 100));
            // The same D01201 share is applied to k, so D12 contributes four elements in this
            // order: the share of D00102 plus D00202, the share of k, the class of the first, the
            // class of the second.
            valori.addElement(new Double(this.getDoubleValue("D01201")
                    * k / 100));
            // Classes the first D12 value; with D01201 = 50 and D00102 + D00202 = 60 it is 50 * 60
            // / 100 = 30, class 1.
            if ((this.getDoubleValue("D01201")
                    * (this.getDoubleValue("D00102") +
                    this.getDoubleValue("D00202")) / 100) <= 25)
                valori.addElement(new Double(0));
            else if ((this.getDoubleValue("D01201")
                    * (this.getDoubleValue("D00102") +
                    this.getDoubleValue("D00202")) / 100) <= 50)
                valori.addElement(new Double(1));
            else if ((this.getDoubleValue("D01201")
                    * (this.getDoubleValue("D00102") +
                    this.getDoubleValue("D00202")) / 100) <= 75)
                valori.addElement(new Double(2));
            else if ((this.getDoubleValue("D01201")
                    * (this.getDoubleValue("D00102") +
                    this.getDoubleValue("D00202")) / 100) <= 100)
                valori.addElement(new Double(3));
            // Classes the k-based D12 value; with D01201 = 50 and k = 40 it is 20, class 0, so the
            // two D12 classes can differ for the same answer.
            if ((this.getDoubleValue("D01201") * k / 100) <= 25)
                valori.addElement(new Double(0));
            else if ((this.getDoubleValue("D01201") * k / 100) <= 50)
                valori.addElement(new Double(1));
            else if ((this.getDoubleValue("D01201") * k / 100) <= 75)
                valori.addElement(new Double(2));
            else if ((this.getDoubleValue("D01201") * k / 100) <= 100)
                valori.addElement(new Double(3));

            //D13
            valori.addElement(new Double(this.getDoubleValue("D01301")));
            // D13 is classed on its raw answer, with no scaling by either base.
            if (this.getDoubleValue("D01301") <= 25)
                valori.addElement(new Double(0));
            else if (this.getDoubleValue("D01301") <= 50)
                valori.addElement(new Double(1));
            else if (this.getDoubleValue("D01301") <= 75)
                valori.addElement(new Double(2));
            else if (this.getDoubleValue("D01301") <= 100)
                valori.addElement(new Double(3));

            //D14
            valori.addElement(new Double(this.getDoubleValue("D01401")
                    * (this.getDoubleValue("D00102") +
                    this.getDoubleValue("D00202")) / 100));
            // As for D12, the D01401 share is taken of both bases and both values are added before
            // either class.
            valori.addElement(new Double(this.getDoubleValue("D01401")
                    * k / 100));

            // Classes the D01401 share of D00102 plus D00202; for example 80 * 100 / 100 = 80
            // gives class 3.
            if ((this.getDoubleValue("D01401")
                    * (this.getDoubleValue("D00102") +
                    this.getDoubleValue("D00202")) / 100) <= 25)
                valori.addElement(new Double(0));
            else if ((this.getDoubleValue("D01401")
                    * (this.getDoubleValue("D00102") +
                    this.getDoubleValue("D00202")) / 100) <= 50)
                valori.addElement(new Double(1));
            else if ((this.getDoubleValue("D01401")
                    * (this.getDoubleValue("D00102") +
                    this.getDoubleValue("D00202")) / 100) <= 75)
                valori.addElement(new Double(2));
            else if ((this.getDoubleValue("D01401")
                    * (this.getDoubleValue("D00102") +
                    this.getDoubleValue("D00202")) / 100) <= 100)
                valori.addElement(new Double(3));

            // Classes the D01401 share of k; with D01401 = 80 and k = 40 the value is 32, class 1.
            if ((this.getDoubleValue("D01401") * k / 100) <= 25)
                valori.addElement(new Double(0));
            else if ((this.getDoubleValue("D01401") * k / 100) <= 50)
                valori.addElement(new Double(1));
            else if ((this.getDoubleValue("D01401") * k / 100) <= 75)
                valori.addElement(new Double(2));
            else if ((this.getDoubleValue("D01401") * k / 100) <= 100)
                valori.addElement(new Double(3));


            //D15
            valori.addElement(new Double(this.getDoubleValue("D01501")
                    * (this.getDoubleValue("D00102") +
                    this.getDoubleValue("D00202")) / 100));
            // Second D15 value, D01501 applied to k, added before the two D15 classes in the same
            // order as D12 and D14.
            valori.addElement(new Double(this.getDoubleValue("D01501")
                    * k / 100));
            // Classes the D01501 share of D00102 plus D00202 on the same four steps.
            if ((this.getDoubleValue("D01501")
                    * (this.getDoubleValue("D00102") +
                    this.getDoubleValue("D00202")) / 100) <= 25)
                valori.addElement(new Double(0));
            else if ((this.getDoubleValue("D01501")
                    * (this.getDoubleValue("D00102") +
                    this.getDoubleValue("D00202")) / 100) <= 50)
                valori.addElement(new Double(1));
            else if ((this.getDoubleValue("D01501")
                    * (this.getDoubleValue("D00102") +
                    this.getDoubleValue("D00202")) / 100) <= 75)
                valori.addElement(new Double(2));
            else if ((this.getDoubleValue("D01501")
                    * (this.getDoubleValue("D00102") +
                    this.getDoubleValue("D00202")) / 100) <= 100)
                valori.addElement(new Double(3));

            // Classes the D01501 share of k; a zero D01501 or a zero k gives value 0 and class 0.
            if ((this.getDoubleValue("D01501")
                    * k / 100) <= 25)
                valori.addElement(new Double(0));
            else if ((this.getDoubleValue("D01501")
                    * k / 100) <= 50)
                valori.addElement(new Double(1));
            else if ((this.getDoubleValue("D01501")
                    * k / 100) <= 75)
                valori.addElement(new Double(2));
            else if ((this.getDoubleValue("D01501")
                    * k / 100) <= 100)
                valori.addElement(new Double(3));

            //D17 e D18
            valori.addElement(new Double(this.getDoubleValue("D01701") +
                    this.getDoubleValue("D01801")));
            // Classes the sum of D01701 and D01801; 10 plus 20 = 30 gives class 1.
            if ((this.getDoubleValue("D01701") +
                    this.getDoubleValue("D01801")) <= 25)
                valori.addElement(new Double(0));
            else if ((this.getDoubleValue("D01701") +
                    this.getDoubleValue("D01801")) <= 50)
                valori.addElement(new Double(1));
            else if ((this.getDoubleValue("D01701") +
                    this.getDoubleValue("D01801")) <= 75)
                valori.addElement(new Double(2));
            else if ((this.getDoubleValue("D01701") +
                    this.getDoubleValue("D01801")) <= 100)
                valori.addElement(new Double(3));

            //D19

            valori.addElement(new Double(this.getDoubleValue("D01901")));
            // D19 is classed on its raw answer; exactly 25 still gives class 0 because each step
            // compares with less-or-equal.
            if (this.getDoubleValue("D01901") <= 25)
                valori.addElement(new Double(0));
            else if (this.getDoubleValue("D01901") <= 50)
                valori.addElement(new Double(1));
            else if (this.getDoubleValue("D01901") <= 75)
                valori.addElement(new Double(2));
            else if (this.getDoubleValue("D01901") <= 100)
                valori.addElement(new Double(3));

            //D21
            valori.addElement(new Double(this.getDoubleValue("D02101")));
            // D21 follows the same raw-value pattern; after its class, the E00101 and E00301
            // answers end the vector without any class.
            if (this.getDoubleValue("D02101") <= 25)
                valori.addElement(new Double(0));
            else if (this.getDoubleValue("D02101") <= 50)
                valori.addElement(new Double(1));
            else if (this.getDoubleValue("D02101") <= 75)
                valori.addElement(new Double(2));
            else if (this.getDoubleValue("D02101") <= 100)
                valori.addElement(new Double(3));
            //E01
            valori.addElement(new Double(this.getDoubleValue("E00101")));
            //E03
            valori.addElement(new Double(this.getDoubleValue("E00301")));
        } catch (Exception e) {
            // Any exception stops the sequence; it is only logged and the elements added so far
            // are returned, so a caller can receive a shorter vector.
            MetodiUtili.logEccezioni(e);
        }
        return valori;
    }

    /**
     * Returns the regression inputs as a positional Vector of Double filled by one of two branches
     * selected by tipoReddito. Alongside the vector each branch passes named values to
     * setValueInAlvirexModel, so those calls are a second output of this method. The FUNZIONE
     * STIMA numbers in the comments below are not vector positions.
     */
    public Vector getRegressione() {
        Vector funzioniStimaRegrBeta = new Vector();
        try {
            // Branch for tipoReddito 1, which fills fifteen elements: three cost sums, three
            // collaborator percentages, then nine per-function ratios built on ricavi.
            if (this.tipoReddito == 1) {


                // Err is reused by every function block; each block either overwrites it
                // completely or adds 0 instead, so nothing carries over from one block to the
                // next.
                double Err = 0;
                // FUNZIONE STIMA 0: COSTO DEL LAVORO DIPENDENTE
                double SpeseLavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
                // SpeseLavDip is computed once and reused: recorded here, summed into element 0
                // and added alone as element 2.
                setValueInAlvirexModel("SpeseLavDip", SpeseLavDip);
                // FUNZIONE STIMA 1:Costo del venduto + spese acquisti materiali e servizi
                double ricavi = CalcoliUtili.getRicaviArt85ab(posizione);
                // Cv starts from getCv and is then raised by the non-negative CostoNonOperTot
                // computed next.
                double Cv = CalcoliUtili.getCv(posizione);
                // Takes getCostoProduzioneServizi less X00301 and less 30 percent of the
                // getSommaUnitaLocali totals for B00401 and B00501 net of X00301; for example
                // 10000 - 1000 - 0.30 * (4000 + 2000 - 1000) = 7500.
                double CostoNonOperTot = CalcoliUtili.getCostoProduzioneServizi(posizione) -
                        this.getDoubleValue("X00301") - 0.30 *
                        (this.getSommaUnitaLocali("B00401") +
                                this.getSommaUnitaLocali("B00501") -
                                this.getDoubleValue("X00301"));
                // Clipped at zero so that a negative remainder cannot lower Cv; 1000 - 1000 - 1500
                // becomes 0, not -1500.
                CostoNonOperTot = Math.max(CostoNonOperTot, 0);
                Cv = Cv + CostoNonOperTot;
                // This second clip matters only when the getCv result is below minus
                // CostoNonOperTot; for example -9000 plus 7500 gives 0.
                Cv = Math.max(Cv, 0);
                // The recorded CvProd is the clipped Cv including CostoNonOperTot, the same value
                // used in elements 0 and 1.
                setValueInAlvirexModel("CvProd", Cv);
                // Element 0 sums Cv, SpeseLavDip and getSpeseAcquistiServizi; element 1 below is
                // the same sum without SpeseLavDip.
                funzioniStimaRegrBeta.addElement(new Double(Cv + SpeseLavDip +
                        (CalcoliUtili.getSpeseAcquistiServizi(posizione))));
                funzioniStimaRegrBeta.addElement(new Double(Cv +
                        (CalcoliUtili.getSpeseAcquistiServizi(posizione))));
                // getSpeseAcquistiServizi is called three times with the same posizione, for
                // elements 0 and 1 and for the recorded SpeseAcqSer.
                setValueInAlvirexModel("SpeseAcqSer",
                        (CalcoliUtili.getSpeseAcquistiServizi(posizione)));

                // FUNZIONE STIMA 2: COSTO DEL LAVORO DIPENDENTE FISSO
                funzioniStimaRegrBeta.addElement(new Double(SpeseLavDip));
                // FUNZIONE STIMA 3: PERCENTUALI COLLABORATORI NUOVO
                funzioniStimaRegrBeta.addElement(new Double(this.getColNew(4)));
                // getColNew, getSociNew and getSociFam are each called with 4, once for the
                // element and once for the recorded value, giving elements 3, 4 and 5.
                setValueInAlvirexModel("ColNew", this.getColNew(4));
                funzioniStimaRegrBeta.addElement(new Double(this.getSociNew(4)));
                setValueInAlvirexModel("SociNewPerc", this.getSociNew(4));
                // FUNZIONE STIMA 4: PERCENTUALI COLLABORATORI FAMILIARI
                funzioniStimaRegrBeta.addElement(new Double(this.getSociFam(4)));
                setValueInAlvirexModel("SociFamPerc", this.getSociFam(4));
                // FUNZIONE STIMA 5: PERCENTUALE FUNZIONE 1
                if (this.getDoubleValue("D00101") != 0) {
                    // The D00102 percent of ricavi is divided by the D00101 count, raised to at
                    // least 423, divided by 13810, capped at 1, then multiplied back by the count,
                    // so for a positive count the element lies between 423 / 13810 of the count
                    // and the count itself. With ricavi 100000, D00102 = 30 and D00101 = 2 the
                    // ratio is 15000, which caps to 1, so the element is 2; with ricavi 20000,
                    // D00102 = 10 and D00101 = 4 it is 500 / 13810 * 4, about 0.145.
                    Err = Math.max((ricavi *
                            this.getDoubleValue("D00102") / 100) /
                            this.getDoubleValue("D00101"), 423);
                    Err = Math.min(Err / 13810, 1);
                    Err = Err * this.getDoubleValue("D00101");
                    // Element 6; the zero test on D00101 above keeps the division from running
                    // with a zero count, and the else adds 0 so the position is filled either way.
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                // D00101 and D00102 are recorded as given, whether or not the count is zero; the
                // later blocks record their own pairs as Var3 to Var18 the same way.
                setValueInAlvirexModel("Var1", this.getDoubleValue("D00101"));
                setValueInAlvirexModel("Var2", this.getDoubleValue("D00102"));
                // FUNZIONE STIMA 6: PERCENTUALE FUNZIONE 2

                if (this.getDoubleValue("D00201") != 0) {
                    // Function 2, element 7, uses floor 880 and divisor 40470; a ratio of 30000
                    // per unit gives 30000 / 40470, about 0.741, times the D00201 count.
                    Err = Math.max((ricavi *
                            this.getDoubleValue("D00202") / 100) /
                            this.getDoubleValue("D00201"), 880);
                    Err = Math.min(Err / 40470, 1);
                    Err = Err * this.getDoubleValue("D00201");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var3", this.getDoubleValue("D00201"));
                setValueInAlvirexModel("Var4", this.getDoubleValue("D00202"));
                // FUNZIONE STIMA 7: PERCENTUALE FUNZIONE 3

                if (this.getDoubleValue("D00301") != 0) {
                    // Function 3, element 8, uses floor 386 and divisor 13770; any ratio below 386
                    // leaves the element fixed at 386 / 13770, about 0.028, per counted unit.
                    Err = Math.max((ricavi *
                            this.getDoubleValue("D00302") / 100) /
                            this.getDoubleValue("D00301"), 386);
                    Err = Math.min(Err / 13770, 1);
                    Err = Err * this.getDoubleValue("D00301");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var5", this.getDoubleValue("D00301"));
                setValueInAlvirexModel("Var6", this.getDoubleValue("D00302"));
                // FUNZIONE STIMA 8: PERCENTUALE FUNZIONE 4

                if (this.getDoubleValue("D00401") != 0) {
                    // Function 4, element 9, uses floor 245 and divisor 8015, so any ratio of 8015
                    // or more yields the full D00401 count.
                    Err = Math.max((ricavi *
                            this.getDoubleValue("D00402") / 100) /
                            this.getDoubleValue("D00401"), 245);
                    Err = Math.min(Err / 8015, 1);
                    Err = Err * this.getDoubleValue("D00401");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var7", this.getDoubleValue("D00401"));
                setValueInAlvirexModel("Var8", this.getDoubleValue("D00402"));
                // FUNZIONE STIMA 9: PERCENTUALE FUNZIONE 5

                if (this.getDoubleValue("D00501") != 0) {
                    // Function 5, element 10, uses floor 371 and divisor 24060.
                    Err = Math.max((ricavi *
                            this.getDoubleValue("D00502") / 100) /
                            this.getDoubleValue("D00501"), 371);
                    Err = Math.min(Err / 24060, 1);
                    Err = Err * this.getDoubleValue("D00501");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var9", this.getDoubleValue("D00501"));
                setValueInAlvirexModel("Var10", this.getDoubleValue("D00502"));
                // FUNZIONE STIMA 10: PERCENTUALE FUNZIONE 6

                if (this.getDoubleValue("D00601") != 0) {
                    // Function 6, element 11, uses floor 387 and divisor 18340.
                    Err = Math.max((ricavi *
                            this.getDoubleValue("D00602") / 100) /
                            this.getDoubleValue("D00601"), 387);
                    Err = Math.min(Err / 18340, 1);
                    Err = Err * this.getDoubleValue("D00601");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var11", this.getDoubleValue("D00601"));
                setValueInAlvirexModel("Var12", this.getDoubleValue("D00602"));
                // FUNZIONE STIMA 11: PERCENTUALE FUNZIONE 7

                if (this.getDoubleValue("D00701") != 0) {
                    // Function 7, element 12, uses floor 210 and divisor 9000; a ratio of 4500
                    // gives half the D00701 count.
                    Err = Math.max((ricavi *
                            this.getDoubleValue("D00702") / 100) /
                            this.getDoubleValue("D00701"), 210);
                    Err = Math.min(Err / 9000, 1);
                    Err = Err * this.getDoubleValue("D00701");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var13", this.getDoubleValue("D00701"));
                setValueInAlvirexModel("Var14", this.getDoubleValue("D00702"));
                // FUNZIONE STIMA 12: PERCENTUALE FUNZIONE 8

                if (this.getDoubleValue("D00801") != 0) {
                    // Function 8, element 13, reads D00801 and D00802, neither of which getAD
                    // uses; floor 340, divisor 27100.
                    Err = Math.max((ricavi *
                            this.getDoubleValue("D00802") / 100) /
                            this.getDoubleValue("D00801"), 340);
                    Err = Math.min(Err / 27100, 1);
                    Err = Err * this.getDoubleValue("D00801");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var15", this.getDoubleValue("D00801"));
                setValueInAlvirexModel("Var16", this.getDoubleValue("D00802"));
                // FUNZIONE STIMA 13: PERCENTUALE FUNZIONE 9

                if (this.getDoubleValue("D00901") != 0) {
                    // Function 9 fills element 14, the last of this branch, with floor 404 and
                    // divisor 25250.
                    Err = Math.max((ricavi *
                            this.getDoubleValue("D00902") / 100) /
                            this.getDoubleValue("D00901"), 404);
                    Err = Math.min(Err / 25250, 1);
                    Err = Err * this.getDoubleValue("D00901");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var17", this.getDoubleValue("D00901"));
                setValueInAlvirexModel("Var18", this.getDoubleValue("D00902"));
            } else if (this.tipoReddito == 2) {
//PROFESSIONISTI
                double CompensiNonOper = CalcoliUtili.getCompensiTerziG(posizione) - this.getDoubleValue
                        ("X00301") - 0.30 * (this.getSommaUnitaLocali("B00401") +
                        this.getSommaUnitaLocali("B00501") - this.getDoubleValue("X00301"));
                // Compensi from getCompensiTerziG are reduced by X00301 and 30 percent of the
                // B00401 plus B00501 totals net of X00301, as CostoNonOperTot is in the other
                // branch, then clipped at zero and recorded as Compensi.
                CompensiNonOper = Math.max(CompensiNonOper, 0);
                setValueInAlvirexModel("Compensi", CompensiNonOper);
                double Err = 0;
                // SpeseLavDip here adds X00201 to getSpeseLavDipG and subtracts X00101, with no
                // clip, so 1000 + 0 - 3000 gives -2000.
                double SpeseLavDip = CalcoliUtili.getSpeseLavDipG(posizione) +
                        this.getDoubleValue("X00201") - this.getDoubleValue("X00101");
                setValueInAlvirexModel("SpeseLavDipProf", SpeseLavDip);
                // Compensi, separate from CompensiNonOper, is the base of the nine function ratios
                // in this branch, in the place ricavi has in the other branch.
                double Compensi = CalcoliUtili.getCompensiDichiaratiG(posizione);
                // Element 0 is SpeseLavDip plus getSpeseCoCoCoG; elements 1 and 2 extend that same
                // sum, element 1 with CompensiNonOper, getConsumiG and getAltreSpeseG, element 2
                // with CompensiNonOper only.
                funzioniStimaRegrBeta.addElement(new Double(SpeseLavDip +
                        (CalcoliUtili.getSpeseCoCoCoG(posizione))));
                setValueInAlvirexModel("SpeseColl",
                        (CalcoliUtili.getSpeseCoCoCoG(posizione)));

                funzioniStimaRegrBeta.addElement(new Double(SpeseLavDip +
                        (CalcoliUtili.getSpeseCoCoCoG(posizione)) +
                        CompensiNonOper + CalcoliUtili.getConsumiG(posizione) +
                        CalcoliUtili.getAltreSpeseG(posizione)));

                funzioniStimaRegrBeta.addElement(new Double(SpeseLavDip +
                        (CalcoliUtili.getSpeseCoCoCoG(posizione)) +
                        CompensiNonOper));
                // FUNZIONE STIMA che coincide con la spesa per acquisto di beni e servizi
                funzioniStimaRegrBeta.addElement(new Double(CalcoliUtili.getConsumiG(posizione) +
                        CalcoliUtili.getAltreSpeseG(posizione)));
                // FUNZIONE STIMA 14: VARIAZIONE DEL SETTORE DI RIFERIMENTO
                funzioniStimaRegrBeta.addElement(new Double(this.getDoubleValue("D04101") +
                        this.getDoubleValue("D04201")));
                // Element 4 was the sum of D04101 and D04201; both answers are also recorded
                // separately.
                setValueInAlvirexModel("Var19", this.getDoubleValue("D04101"));
                setValueInAlvirexModel("Var20", this.getDoubleValue("D04201"));

                // FUNZIONE STIMA 15: COMPENSI NON OPERATIVI
                funzioniStimaRegrBeta.addElement(new Double(CompensiNonOper));
                // FUNZIONE STIMA QUE COINCIDE CON I CONSUMI
                funzioniStimaRegrBeta.addElement(new Double(CalcoliUtili.getConsumiG(posizione)));
                // Elements 5, 6 and 7 are CompensiNonOper, getConsumiG and getAltreSpeseG alone,
                // while element 3 above is the sum of the last two.
                setValueInAlvirexModel("Consumi", CalcoliUtili.getConsumiG(posizione));
                // FUNZIONE STIMA QUE COINCIDE CON LE ALTRE SPESE
                funzioniStimaRegrBeta.addElement(new Double(CalcoliUtili.getAltreSpeseG(posizione)));
                setValueInAlvirexModel("AltreSpese", CalcoliUtili.getAltreSpeseG(posizione));
                // FUNZIONE STIMA 17: PERCENTUALE FUNZIONE 1
                if (this.getDoubleValue("D00101") != 0) {
                    // Same capped ratio as the other branch, built on Compensi with floor 449 and
                    // divisor 9800; the nine function elements fill positions 8 to 16. With
                    // Compensi 50000, D00102 = 40 and D00101 = 1 the ratio is 20000, capped to 1,
                    // so the element is 1.
                    Err = Math.max((Compensi *
                            this.getDoubleValue("D00102") / 100) /
                            this.getDoubleValue("D00101"), 449);
                    Err = Math.min(Err / 9800, 1);
                    Err = Err * this.getDoubleValue("D00101");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var21", this.getDoubleValue("D00101"));
                setValueInAlvirexModel("Var22", this.getDoubleValue("D00102"));
                // FUNZIONE STIMA 17: PERCENTUALE FUNZIONE 2

                if (this.getDoubleValue("D00201") != 0) {
                    // Function 2, element 9, uses floor 551 and divisor 17560.
                    Err = Math.max((Compensi *
                            this.getDoubleValue("D00202") / 100) /
                            this.getDoubleValue("D00201"), 551);
                    Err = Math.min(Err / 17560, 1);
                    Err = Err * this.getDoubleValue("D00201");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var23", this.getDoubleValue("D00201"));
                setValueInAlvirexModel("Var24", this.getDoubleValue("D00202"));
                // FUNZIONE STIMA 17: PERCENTUALE FUNZIONE 3

                if (this.getDoubleValue("D00301") != 0) {
                    // Function 3, element 10, uses floor 361 and divisor 7330.
                    Err = Math.max((Compensi *
                            this.getDoubleValue("D00302") / 100) /
                            this.getDoubleValue("D00301"), 361);
                    Err = Math.min(Err / 7330, 1);
                    Err = Err * this.getDoubleValue("D00301");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var25", this.getDoubleValue("D00301"));
                setValueInAlvirexModel("Var26", this.getDoubleValue("D00302"));
                // FUNZIONE STIMA 17: PERCENTUALE FUNZIONE 4

                if (this.getDoubleValue("D00401") != 0) {
                    // Function 4, element 11, has its floor written as 200.00, the same double as
                    // 200, and divisor 4450.
                    Err = Math.max((Compensi *
                            this.getDoubleValue("D00402") / 100) /
                            this.getDoubleValue("D00401"), 200.00);
                    Err = Math.min(Err / 4450, 1);
                    Err = Err * this.getDoubleValue("D00401");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var27", this.getDoubleValue("D00401"));
                setValueInAlvirexModel("Var28", this.getDoubleValue("D00402"));
                // FUNZIONE STIMA 17: PERCENTUALE FUNZIONE 5

                if (this.getDoubleValue("D00501") != 0) {
                    // Function 5, element 12, uses floor 318 and divisor 11111.
                    Err = Math.max((Compensi *
                            this.getDoubleValue("D00502") / 100) /
                            this.getDoubleValue("D00501"), 318);
                    Err = Math.min(Err / 11111, 1);
                    Err = Err * this.getDoubleValue("D00501");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var29", this.getDoubleValue("D00501"));
                setValueInAlvirexModel("Var30", this.getDoubleValue("D00502"));
                // FUNZIONE STIMA 17: PERCENTUALE FUNZIONE 6

                if (this.getDoubleValue("D00601") != 0) {
                    // Function 6, element 13, uses floor 329 and divisor 6880.
                    Err = Math.max((Compensi *
                            this.getDoubleValue("D00602") / 100) /
                            this.getDoubleValue("D00601"), 329);
                    Err = Math.min(Err / 6880, 1);
                    Err = Err * this.getDoubleValue("D00601");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var31", this.getDoubleValue("D00601"));
                setValueInAlvirexModel("Var32", this.getDoubleValue("D00602"));
                // FUNZIONE STIMA 17: PERCENTUALE FUNZIONE 7

                if (this.getDoubleValue("D00701") != 0) {
                    // Function 7, element 14, uses floor 239 and divisor 7420.
                    Err = Math.max((Compensi *
                            this.getDoubleValue("D00702") / 100) /
                            this.getDoubleValue("D00701"), 239);
                    Err = Math.min(Err / 7420, 1);
                    Err = Err * this.getDoubleValue("D00701");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var33", this.getDoubleValue("D00701"));
                setValueInAlvirexModel("Var34", this.getDoubleValue("D00702"));
                // FUNZIONE STIMA 17: PERCENTUALE FUNZIONE 8

                if (this.getDoubleValue("D00801") != 0) {
                    // Function 8, element 15, uses floor 236 and divisor 14410.
                    Err = Math.max((Compensi *
                            this.getDoubleValue("D00802") / 100) /
                            this.getDoubleValue("D00801"), 236);
                    Err = Math.min(Err / 14410, 1);
                    Err = Err * this.getDoubleValue("D00801");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var35", this.getDoubleValue("D00801"));
                setValueInAlvirexModel("Var36", this.getDoubleValue("D00802"));
                // FUNZIONE STIMA 17: PERCENTUALE FUNZIONE 9

                if (this.getDoubleValue("D00901") != 0) {
                    // Function 9 fills element 16, the last of this branch, with floor 332 and
                    // divisor 11870.
                    Err = Math.max((Compensi *
                            this.getDoubleValue("D00902") / 100) /
                            this.getDoubleValue("D00901"), 332);
                    Err = Math.min(Err / 11870, 1);
                    Err = Err * this.getDoubleValue("D00901");
                    funzioniStimaRegrBeta.addElement(new Double(Err));
                } else
                    funzioniStimaRegrBeta.addElement(new Double(0));
                setValueInAlvirexModel("Var37", this.getDoubleValue("D00901"));
                setValueInAlvirexModel("Var38", this.getDoubleValue("D00902"));
            }

        } catch (Exception ex) {
            // The exception is only logged. The partially filled vector is returned, and values
            // already stored through setValueInAlvirexModel are kept.
            MetodiUtili.logEccezioni(ex);
        }
        // For a tipoReddito other than 1 or 2 neither branch runs, so the vector comes back empty
        // and nothing is recorded.
        return funzioniStimaRegrBeta;
    }

}
