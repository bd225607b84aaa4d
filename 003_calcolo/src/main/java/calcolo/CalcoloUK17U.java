/*
 * Extends the Calcolo base with a fixed list of 17 group descriptions and two vectors of numbers
 * built from input values fetched by key through inherited helpers such as getDoubleValue. getAD
 * copies or sums input fields in a fixed order and turns several percentage fields into a 0 to 4
 * band. getRegressione first stores a cluster result in the inherited terrCoerenza field and loads
 * 13 provincial minimums. It then uses those minimums as per-unit floors while scaling each share
 * of declared compensation by a constant divisor. Both vector methods log any exception and return
 * only what they added before it, so each element's position matters and a failure gives a shorter
 * vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Adds no fields of its own: all state it reads or writes, including terrCoerenza, belongs to the
 * base class.
 */
public class CalcoloUK17U extends calcolo.Calcolo {
    /**
     * @param parametri java.util.Hashtable
     */
    public CalcoloUK17U(Hashtable parametri) {
        // Only hands the parameter table to the base constructor; nothing else is set up here.
        super(parametri);
    }

    /**
     * @return java.lang.String[]
     */
    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // A new array literal is built on every call, so a caller that edits the returned array
        // does not change later results; the 17 entries are positional.
        String descrizioniGruppi[] = {"Periti meccanici e metalmeccanici", "Periti che effettuano rilievi topografici ed elaborati grafici e altri rilievi e restituzioni grafiche", "Periti edili", "Periti specializzati nella direzione lavori per l'edilizia", "Periti edili che prestano la loro opera per studi tecnici", "Periti specializzati nella consulenza tecnica d'ufficio", "Periti elettrotecnici/elettronici", "Periti che prestano la loro opera per studi tecnici", "Periti specializzati nella progettazione elettrotecnica/elettronica", "Periti che forniscono consulenze e certificazioni", "Periti informatici", "Periti specializzati nelle perizie assicurative", "Periti che svolgono attivita' di amministrazione e gestione di beni", "Periti che effettuano collaudi", "Periti termotecnici", "Studi peritali di piccole dimensioni", "Studi peritali di grandi dimensioni" };
        return descrizioniGruppi;
    }

    /**
     * @return java.util.Vector
     */
    @Override
    public Vector getAD() {
        // On success the vector holds 25 Doubles in the exact order of the addElement calls below,
        // and readers of it depend on that order.
        Vector ad = new Vector();
        Double dummy = null;

        try {
            // The first element combines two fields into one value rather than keeping them apart.
            dummy = new Double(getDoubleValue("A00101") + getDoubleValue("A00201"));
            ad.addElement(dummy);

            dummy = new Double(getSommaUnitaLocali("B00501"));
            ad.addElement(dummy);

            // Takes the compensation figure from CalcoliUtili for the current position, subtracts
            // two local-unit sums and clamps at zero: for example, 1000 - 300 - 900 = -200 becomes
            // 0.
            dummy = new Double(max(CalcoliUtili.getCompensiTerziG(getPosizione()) - getSommaUnitaLocali("B00301") - getSommaUnitaLocali("B00401"), 0));
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D00102"));
            ad.addElement(dummy);

            // classe percentuale: 0, fino a 25, fino a 50, fino a 75, oltre 75
            double classeD00102 = 0;
            // Bands the percentage as 0 for exactly 0, then 1, 2, 3 for (0,25], (25,50], (50,75],
            // and 4 above 75. A negative value matches no branch and keeps the initial 0. For
            // example, 30 falls in (25,50] and gives 2; exactly 25 gives 1.
            if (getDoubleValue("D00102") == 0) classeD00102 = 0; else if ((getDoubleValue("D00102") > 0) && (getDoubleValue("D00102") <= 25)) classeD00102 = 1; else if ((getDoubleValue("D00102") > 25) && (getDoubleValue("D00102") <= 50)) classeD00102 = 2; else if ((getDoubleValue("D00102") > 50) && (getDoubleValue("D00102") <= 75)) classeD00102 = 3; else if (getDoubleValue("D00102") > 75) classeD00102 = 4;

            // The band goes in right after the raw percentage, so the vector carries both the
            // value and its class.
            dummy = new Double(classeD00102);
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D00202"));
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D00402"));
            ad.addElement(dummy);

            // Two fields are summed into a single element here, unlike their neighbours, which are
            // copied one by one.
            dummy = new Double(getDoubleValue("D00502") + getDoubleValue("D00602"));
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D00702"));
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D00802"));
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D01102"));
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D01202"));
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D01401"));
            ad.addElement(dummy);

            double classeD01401 = 0;
            // Same 0 to 4 banding as for D00102, applied to D01401 and appended right after its
            // raw value.
            if (getDoubleValue("D01401") == 0) classeD01401 = 0; else if ((getDoubleValue("D01401") > 0) && (getDoubleValue("D01401") <= 25)) classeD01401 = 1; else if ((getDoubleValue("D01401") > 25) && (getDoubleValue("D01401") <= 50)) classeD01401 = 2; else if ((getDoubleValue("D01401") > 50) && (getDoubleValue("D01401") <= 75)) classeD01401 = 3; else if (getDoubleValue("D01401") > 75) classeD01401 = 4;

            dummy = new Double(classeD01401);
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D01601"));
            ad.addElement(dummy);

            double classeD01601 = 0;
            // Same banding rule again, for D01601; boundaries 25, 50 and 75 fall into the lower
            // band.
            if (getDoubleValue("D01601") == 0) classeD01601 = 0; else if ((getDoubleValue("D01601") > 0) && (getDoubleValue("D01601") <= 25)) classeD01601 = 1; else if ((getDoubleValue("D01601") > 25) && (getDoubleValue("D01601") <= 50)) classeD01601 = 2; else if ((getDoubleValue("D01601") > 50) && (getDoubleValue("D01601") <= 75)) classeD01601 = 3; else if (getDoubleValue("D01601") > 75) classeD01601 = 4;

            dummy = new Double(classeD01601);
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D01901"));
            ad.addElement(dummy);

            double classeD01901 = 0;
            // Same banding rule, for D01901.
            if (getDoubleValue("D01901") == 0) classeD01901 = 0; else if ((getDoubleValue("D01901") > 0) && (getDoubleValue("D01901") <= 25)) classeD01901 = 1; else if ((getDoubleValue("D01901") > 25) && (getDoubleValue("D01901") <= 50)) classeD01901 = 2; else if ((getDoubleValue("D01901") > 50) && (getDoubleValue("D01901") <= 75)) classeD01901 = 3; else if (getDoubleValue("D01901") > 75) classeD01901 = 4;

            dummy = new Double(classeD01901);
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D02001"));
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D02101"));
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D02201"));
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D02501"));
            ad.addElement(dummy);

            double classeD02501 = 0;
            // Same banding rule, for D02501; the two elements that follow are raw copies with no
            // band.
            if (getDoubleValue("D02501") == 0) classeD02501 = 0; else if ((getDoubleValue("D02501") > 0) && (getDoubleValue("D02501") <= 25)) classeD02501 = 1; else if ((getDoubleValue("D02501") > 25) && (getDoubleValue("D02501") <= 50)) classeD02501 = 2; else if ((getDoubleValue("D02501") > 50) && (getDoubleValue("D02501") <= 75)) classeD02501 = 3; else if (getDoubleValue("D02501") > 75) classeD02501 = 4;

            dummy = new Double(classeD02501);
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D02701"));
            ad.addElement(dummy);

            dummy = new Double(getDoubleValue("D03201"));
            ad.addElement(dummy);
        } catch (Exception e) {
            // Any exception in the block stops further appends; the elements added so far are
            // still returned, so the vector can be shorter than 25.
            MetodiUtili.logEccezioni(e);
        }

        return ad;
    }

    /**
     * @return java.util.Vector
     */
    @Override
    public Vector getRegressione() {
        // On success this holds 22 Doubles: 12 single-pair values followed by 10 combined sums.
        Vector res = new Vector();

        try {
            String fileJoin = "sgprovtr.txt";
            // The single label B00101 drives both the cluster lookup and the provincial-minimum
            // lookup below.
            String[] etichette = {"B00101"};

            // The result goes into the inherited terrCoerenza field, not into res; this method
            // does not read it again.
            terrCoerenza = getCluster(fileJoin, etichette, true, true, 2, 5);

            // The array must have at least 13 entries. A shorter one throws on indexing before
            // anything is added, so the catch at the end logs it and an empty vector is returned.
            double MINIMI_00101[] = getMinimiProvincialiQuadroMultiplo(IConstMotore.FILE_MINIMI_PROVINCIALI_UK17U, "B00101", etichette);
            double m1 = MINIMI_00101[0];
            double m2 = MINIMI_00101[1];
            double m3 = MINIMI_00101[2];
            double m4 = MINIMI_00101[3];
            double m5 = MINIMI_00101[4];
            double m6 = MINIMI_00101[5];
            double m7 = MINIMI_00101[6];
            double m8 = MINIMI_00101[7];
            double m9 = MINIMI_00101[8];
            double m10 = MINIMI_00101[9];
            double m11 = MINIMI_00101[10];
            double m12 = MINIMI_00101[11];
            double m13 = MINIMI_00101[12];

            // dummy is reused for each of the first 12 elements.
            Double dummy;

            // When the count D00101 plus MaggiorD00101 is positive, the compensation share
            // (compensi × D00102 / 100) is divided by that count and floored at m1, divided by
            // 802, then multiplied back by the count. With compensi 100000, D00102 40, count 200
            // and m1 150: 40000 / 200 = 200, max(200, 150) = 200, and 200 / 802 × 200 ≈ 49.88. A
            // count of 0 or less gives 0.
            if ((getDoubleValue("D00101") + getDoubleValue("MaggiorD00101")) > 0) dummy = new Double((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00102") / 100) / (getDoubleValue("D00101") + getDoubleValue("MaggiorD00101")), m1) / 802) * (getDoubleValue("D00101") + getDoubleValue("MaggiorD00101"))); else dummy = new Double(0);
            res.addElement(dummy);

            // Same pattern for the D002 pair with floor m2 and divisor 914.
            if ((getDoubleValue("D00201") + getDoubleValue("MaggiorD00201")) > 0) dummy = new Double((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00202") / 100) / (getDoubleValue("D00201") + getDoubleValue("MaggiorD00201")), m2) / 914) * (getDoubleValue("D00201") + getDoubleValue("MaggiorD00201"))); else dummy = new Double(0);
            res.addElement(dummy);

            // Same pattern for the D003 pair with floor m3 and divisor 436.
            if ((getDoubleValue("D00301") + getDoubleValue("MaggiorD00301")) > 0) dummy = new Double((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00302") / 100) / (getDoubleValue("D00301") + getDoubleValue("MaggiorD00301")), m3) / 436) * (getDoubleValue("D00301") + getDoubleValue("MaggiorD00301"))); else dummy = new Double(0);
            res.addElement(dummy);

            // Same pattern for the D004 pair with floor m4 and divisor 455.
            if ((getDoubleValue("D00401") + getDoubleValue("MaggiorD00401")) > 0) dummy = new Double((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00402") / 100) / (getDoubleValue("D00401") + getDoubleValue("MaggiorD00401")), m4) / 455) * (getDoubleValue("D00401") + getDoubleValue("MaggiorD00401"))); else dummy = new Double(0);
            res.addElement(dummy);

            // Same pattern for the D005 pair with floor m5 and divisor 535.
            if ((getDoubleValue("D00501") + getDoubleValue("MaggiorD00501")) > 0) dummy = new Double((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00502") / 100) / (getDoubleValue("D00501") + getDoubleValue("MaggiorD00501")), m5) / 535) * (getDoubleValue("D00501") + getDoubleValue("MaggiorD00501"))); else dummy = new Double(0);
            res.addElement(dummy);

            // Same pattern for the D006 pair with floor m6 and divisor 514.
            if ((getDoubleValue("D00601") + getDoubleValue("MaggiorD00601")) > 0) dummy = new Double((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00602") / 100) / (getDoubleValue("D00601") + getDoubleValue("MaggiorD00601")), m6) / 514) * (getDoubleValue("D00601") + getDoubleValue("MaggiorD00601"))); else dummy = new Double(0);
            res.addElement(dummy);

            // Same pattern for the D007 pair with floor m7 and divisor 75.
            if ((getDoubleValue("D00701") + getDoubleValue("MaggiorD00701")) > 0) dummy = new Double((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00702") / 100) / (getDoubleValue("D00701") + getDoubleValue("MaggiorD00701")), m7) / 75) * (getDoubleValue("D00701") + getDoubleValue("MaggiorD00701"))); else dummy = new Double(0);
            res.addElement(dummy);

            // Same pattern for the D008 pair with floor m8 and divisor 590.
            if ((getDoubleValue("D00801") + getDoubleValue("MaggiorD00801")) > 0) dummy = new Double((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00802") / 100) / (getDoubleValue("D00801") + getDoubleValue("MaggiorD00801")), m8) / 590) * (getDoubleValue("D00801") + getDoubleValue("MaggiorD00801"))); else dummy = new Double(0);
            res.addElement(dummy);

            // Same pattern for the D009 pair with floor m9 and divisor 401.
            if ((getDoubleValue("D00901") + getDoubleValue("MaggiorD00901")) > 0) dummy = new Double((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00902") / 100) / (getDoubleValue("D00901") + getDoubleValue("MaggiorD00901")), m9) / 401) * (getDoubleValue("D00901") + getDoubleValue("MaggiorD00901"))); else dummy = new Double(0);
            res.addElement(dummy);

            // Same pattern for the D010 pair with floor m10 and divisor 467.
            if ((getDoubleValue("D01001") + getDoubleValue("MaggiorD01001")) > 0) dummy = new Double((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01002") / 100) / (getDoubleValue("D01001") + getDoubleValue("MaggiorD01001")), m10) / 467) * (getDoubleValue("D01001") + getDoubleValue("MaggiorD01001"))); else dummy = new Double(0);
            res.addElement(dummy);

            // Same pattern for the D011 pair with floor m11 and divisor 485.
            if ((getDoubleValue("D01101") + getDoubleValue("MaggiorD01101")) > 0) dummy = new Double((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01102") / 100) / (getDoubleValue("D01101") + getDoubleValue("MaggiorD01101")), m11) / 485) * (getDoubleValue("D01101") + getDoubleValue("MaggiorD01101"))); else dummy = new Double(0);
            res.addElement(dummy);

            // Same pattern for the D012 pair, the last one with its own element, using floor m12
            // and divisor 625.
            if ((getDoubleValue("D01201") + getDoubleValue("MaggiorD01201")) > 0) dummy = new Double((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01202") / 100) / (getDoubleValue("D01201") + getDoubleValue("MaggiorD01201")), m12) / 625) * (getDoubleValue("D01201") + getDoubleValue("MaggiorD01201"))); else dummy = new Double(0);
            res.addElement(dummy);

            // quote rapportate: i nomi "Solo" usano il divisore 75, gli altri (o "bis") il divisore 362
            double coefficienteStudiPerUK = 0;

            // The D013 pair gets no element of its own and reaches the result only through the
            // sums below. The guard here tests for a count equal to 0, so a negative count still
            // goes through the formula, unlike the earlier positive-count test.
            if (((getDoubleValue("D01301")) + getDoubleValue("MaggiorD01301")) == 0) coefficienteStudiPerUK = 0; else coefficienteStudiPerUK = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01302") / 100) / (getDoubleValue("D01301") + getDoubleValue("MaggiorD01301")), m13) / 362) * (getDoubleValue("D01301") + getDoubleValue("MaggiorD01301"));

            double coefficienteSoloStudiPerUK = 0;

            // Same value as the line above but divided by 75 instead of 362; for a share of 200
            // per unit and a count of 200, that gives about 533.33 instead of about 110.50.
            if (((getDoubleValue("D01301")) + getDoubleValue("MaggiorD01301")) == 0) coefficienteSoloStudiPerUK = 0; else coefficienteSoloStudiPerUK = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01302") / 100) / (getDoubleValue("D01301") + getDoubleValue("MaggiorD01301")), m13) / 75) * (getDoubleValue("D01301") + getDoubleValue("MaggiorD01301"));

            // Beyond the pairs named Solo and bis, the divisor of a plain aNRapportato depends on
            // N. For indices 1, 2, 3, 4, 5, 7 and 9 it divides by 75; for 6, 8, 10, 11 and 12 it
            // divides by 362. Check the literal before reusing a name in a sum.
            double a6Rapportato = 0;

            if ((getDoubleValue("D00601") + getDoubleValue("MaggiorD00601")) == 0) a6Rapportato = 0; else a6Rapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00602") / 100) / (getDoubleValue("D00601") + getDoubleValue("MaggiorD00601")), m6)) / 362 * (getDoubleValue("D00601") + getDoubleValue("MaggiorD00601"));

            double a6SoloRapportato = 0;

            if ((getDoubleValue("D00601") + getDoubleValue("MaggiorD00601")) == 0) a6SoloRapportato = 0; else a6SoloRapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00602") / 100) / (getDoubleValue("D00601") + getDoubleValue("MaggiorD00601")), m6)) / 75 * (getDoubleValue("D00601") + getDoubleValue("MaggiorD00601"));

            double a1Rapportato = 0;

            // For index 1 the plain variable uses 75 and the bis one uses 362, the reverse of the
            // naming used for index 6.
            if ((getDoubleValue("D00101") + getDoubleValue("MaggiorD00101")) == 0) a1Rapportato = 0; else a1Rapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00102") / 100) / (getDoubleValue("D00101") + getDoubleValue("MaggiorD00101")), m1)) / 75 * (getDoubleValue("D00101") + getDoubleValue("MaggiorD00101"));

            double a1bisRapportato = 0;

            if ((getDoubleValue("D00101") + getDoubleValue("MaggiorD00101")) == 0) a1bisRapportato = 0; else a1bisRapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00102") / 100) / (getDoubleValue("D00101") + getDoubleValue("MaggiorD00101")), m1)) / 362 * (getDoubleValue("D00101") + getDoubleValue("MaggiorD00101"));

            double a2Rapportato = 0;

            if ((getDoubleValue("D00201") + getDoubleValue("MaggiorD00201")) == 0) a2Rapportato = 0; else a2Rapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00202") / 100) / (getDoubleValue("D00201") + getDoubleValue("MaggiorD00201")), m2)) / 75 * (getDoubleValue("D00201") + getDoubleValue("MaggiorD00201"));

            double a2bisRapportato = 0;

            if ((getDoubleValue("D00201") + getDoubleValue("MaggiorD00201")) == 0) a2bisRapportato = 0; else a2bisRapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00202") / 100) / (getDoubleValue("D00201") + getDoubleValue("MaggiorD00201")), m2)) / 362 * (getDoubleValue("D00201") + getDoubleValue("MaggiorD00201"));

            double a3Rapportato = 0;

            if ((getDoubleValue("D00301") + getDoubleValue("MaggiorD00301")) == 0) a3Rapportato = 0; else a3Rapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00302") / 100) / (getDoubleValue("D00301") + getDoubleValue("MaggiorD00301")), m3)) / 75 * (getDoubleValue("D00301") + getDoubleValue("MaggiorD00301"));

            double a3bisRapportato = 0;

            if ((getDoubleValue("D00301") + getDoubleValue("MaggiorD00301")) == 0) a3bisRapportato = 0; else a3bisRapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00302") / 100) / (getDoubleValue("D00301") + getDoubleValue("MaggiorD00301")), m3)) / 362 * (getDoubleValue("D00301") + getDoubleValue("MaggiorD00301"));

            double a4Rapportato = 0;

            if ((getDoubleValue("D00401") + getDoubleValue("MaggiorD00401")) == 0) a4Rapportato = 0; else a4Rapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00402") / 100) / (getDoubleValue("D00401") + getDoubleValue("MaggiorD00401")), m4)) / 75 * (getDoubleValue("D00401") + getDoubleValue("MaggiorD00401"));

            double a4bisRapportato = 0;

            if ((getDoubleValue("D00401") + getDoubleValue("MaggiorD00401")) == 0) a4bisRapportato = 0; else a4bisRapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00402") / 100) / (getDoubleValue("D00401") + getDoubleValue("MaggiorD00401")), m4)) / 362 * (getDoubleValue("D00401") + getDoubleValue("MaggiorD00401"));

            double a5Rapportato = 0;

            if ((getDoubleValue("D00501") + getDoubleValue("MaggiorD00501")) == 0) a5Rapportato = 0; else a5Rapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00502") / 100) / (getDoubleValue("D00501") + getDoubleValue("MaggiorD00501")), m5)) / 75 * (getDoubleValue("D00501") + getDoubleValue("MaggiorD00501"));

            double a5bisRapportato = 0;

            if ((getDoubleValue("D00501") + getDoubleValue("MaggiorD00501")) == 0) a5bisRapportato = 0; else a5bisRapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00502") / 100) / (getDoubleValue("D00501") + getDoubleValue("MaggiorD00501")), m5)) / 362 * (getDoubleValue("D00501") + getDoubleValue("MaggiorD00501"));

            double a7Rapportato = 0;

            // Index 7 has only a divisor-75 variant, so it cannot appear in any divisor-362 sum
            // below.
            if ((getDoubleValue("D00701") + getDoubleValue("MaggiorD00701")) == 0) a7Rapportato = 0; else a7Rapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00702") / 100) / (getDoubleValue("D00701") + getDoubleValue("MaggiorD00701")), m7)) / 75 * (getDoubleValue("D00701") + getDoubleValue("MaggiorD00701"));

            double a8Rapportato = 0;

            // For index 8 the plain variable uses 362, and the Solo one below uses 75.
            if ((getDoubleValue("D00801") + getDoubleValue("MaggiorD00801")) == 0) a8Rapportato = 0; else a8Rapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00802") / 100) / (getDoubleValue("D00801") + getDoubleValue("MaggiorD00801")), m8)) / 362 * (getDoubleValue("D00801") + getDoubleValue("MaggiorD00801"));

            double a8SoloRapportato = 0;

            if ((getDoubleValue("D00801") + getDoubleValue("MaggiorD00801")) == 0) a8SoloRapportato = 0; else a8SoloRapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00802") / 100) / (getDoubleValue("D00801") + getDoubleValue("MaggiorD00801")), m8)) / 75 * (getDoubleValue("D00801") + getDoubleValue("MaggiorD00801"));

            double a9Rapportato = 0;

            if ((getDoubleValue("D00901") + getDoubleValue("MaggiorD00901")) == 0) a9Rapportato = 0; else a9Rapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00902") / 100) / (getDoubleValue("D00901") + getDoubleValue("MaggiorD00901")), m9)) / 75 * (getDoubleValue("D00901") + getDoubleValue("MaggiorD00901"));

            double a9bisRapportato = 0;

            if ((getDoubleValue("D00901") + getDoubleValue("MaggiorD00901")) == 0) a9bisRapportato = 0; else a9bisRapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00902") / 100) / (getDoubleValue("D00901") + getDoubleValue("MaggiorD00901")), m9)) / 362 * (getDoubleValue("D00901") + getDoubleValue("MaggiorD00901"));

            double a10Rapportato = 0;

            if ((getDoubleValue("D01001") + getDoubleValue("MaggiorD01001")) == 0) a10Rapportato = 0; else a10Rapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01002") / 100) / (getDoubleValue("D01001") + getDoubleValue("MaggiorD01001")), m10)) / 362 * (getDoubleValue("D01001") + getDoubleValue("MaggiorD01001"));

            double a10SoloRapportato = 0;

            if ((getDoubleValue("D01001") + getDoubleValue("MaggiorD01001")) == 0) a10SoloRapportato = 0; else a10SoloRapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01002") / 100) / (getDoubleValue("D01001") + getDoubleValue("MaggiorD01001")), m10)) / 75 * (getDoubleValue("D01001") + getDoubleValue("MaggiorD01001"));

            double a11Rapportato = 0;

            if ((getDoubleValue("D01101") + getDoubleValue("MaggiorD01101")) == 0) a11Rapportato = 0; else a11Rapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01102") / 100) / (getDoubleValue("D01101") + getDoubleValue("MaggiorD01101")), m11)) / 362 * (getDoubleValue("D01101") + getDoubleValue("MaggiorD01101"));

            double a11SoloRapportato = 0;

            if ((getDoubleValue("D01101") + getDoubleValue("MaggiorD01101")) == 0) a11SoloRapportato = 0; else a11SoloRapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01102") / 100) / (getDoubleValue("D01101") + getDoubleValue("MaggiorD01101")), m11)) / 75 * (getDoubleValue("D01101") + getDoubleValue("MaggiorD01101"));

            double a12Rapportato = 0;

            if ((getDoubleValue("D01201") + getDoubleValue("MaggiorD01201")) == 0) a12Rapportato = 0; else a12Rapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01202") / 100) / (getDoubleValue("D01201") + getDoubleValue("MaggiorD01201")), m12)) / 362 * (getDoubleValue("D01201") + getDoubleValue("MaggiorD01201"));

            double a12SoloRapportato = 0;

            if ((getDoubleValue("D01201") + getDoubleValue("MaggiorD01201")) == 0) a12SoloRapportato = 0; else a12SoloRapportato = (max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01202") / 100) / (getDoubleValue("D01201") + getDoubleValue("MaggiorD01201")), m12)) / 75 * (getDoubleValue("D01201") + getDoubleValue("MaggiorD01201"));

            // Every term in each of the following sums shares one divisor: this one and those at
            // 307 and 319 use only 362, and the others use only 75.
            res.addElement(new Double(coefficienteStudiPerUK + a10Rapportato + a11Rapportato));

            // Sums the D013 term with the indices 3, 4, 7, 10, 11 and 12 variants, all divided by
            // 75.
            res.addElement(new Double(coefficienteSoloStudiPerUK + a3Rapportato + a4Rapportato + a7Rapportato + a10SoloRapportato + a11SoloRapportato + a12SoloRapportato));

            // A subset of the sum above without indices 3 and 12, still all divided by 75.
            res.addElement(new Double(coefficienteSoloStudiPerUK + a4Rapportato + a7Rapportato + a10SoloRapportato + a11SoloRapportato));

            // Adds the index 6 term to the 362-based set from 301.
            res.addElement(new Double(coefficienteStudiPerUK + a6Rapportato + a10Rapportato + a11Rapportato));

            // The smallest 75-based sum, with only the D013, 7, 10 and 11 terms.
            res.addElement(new Double(coefficienteSoloStudiPerUK + a7Rapportato + a10SoloRapportato + a11SoloRapportato));

            // Sums the divisor-75 variant of every one of the 13 indices plus the D013 term.
            res.addElement(new Double(coefficienteSoloStudiPerUK + a1Rapportato + a2Rapportato + a3Rapportato + a4Rapportato + a5Rapportato + a6SoloRapportato + a7Rapportato + a8SoloRapportato + a9Rapportato + a10SoloRapportato + a11SoloRapportato + a12SoloRapportato));

            // The divisor-362 counterpart of the sum above; index 7 is absent because it has no
            // 362 variant.
            res.addElement(new Double(coefficienteStudiPerUK + a1bisRapportato + a2bisRapportato + a3bisRapportato + a4bisRapportato + a5bisRapportato + a6Rapportato + a8Rapportato + a9bisRapportato + a10Rapportato + a11Rapportato + a12Rapportato));

            // Like 309 but with the index 12 term in place of index 11.
            res.addElement(new Double(coefficienteSoloStudiPerUK + a7Rapportato + a10SoloRapportato + a12SoloRapportato));

            // Combines indices 5, 6, 7, 8, 10 and 11, each in its divisor-75 form, with the D013
            // term.
            res.addElement(new Double(coefficienteSoloStudiPerUK + a5Rapportato + a6SoloRapportato + a7Rapportato + a10SoloRapportato + a11SoloRapportato + a8SoloRapportato));

            // The last element pairs the 362-based D013 term with only the index 11 term.
            res.addElement(new Double(coefficienteStudiPerUK + a11Rapportato));
        } catch (Exception e) {
            // An exception logged here leaves res with only the elements added before it failed.
            MetodiUtili.logEccezioni(e);
        }
        return res;
    }
}
