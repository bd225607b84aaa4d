/*
 * Builds two ordered vectors of numbers from the values held through the Calcolo superclass (field
 * codes such as B00301 and D01201), plus a fixed list of group labels. getAD returns 48 values on
 * success: a worker count, then quantities that are mostly gated on how many local units are
 * compiled for B00301. getRegressione returns 38 values on success: cost aggregates, capped copies
 * of one base amount, percentage shares, a rent-differential value and two territorial shares that
 * use comtr.txt cluster lookups. Both methods append in a fixed order, so each value's position is
 * its identity. Both catch any exception, log it with MetodiUtili.logEccezioni and return whatever
 * had been appended up to that point.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Adds three methods to Calcolo; every field read (getDoubleValue, getSommaUnitaLocali,
 * getUnitaLocaliCompilate and the rest) comes from the superclass and the Hashtable given at
 * construction.
 */
public class CalcoloUM05U extends Calcolo {

    /**
     * The Hashtable goes straight to Calcolo; this class declares no fields, so each result
     * depends only on that table and on superclass state.
     */
    public CalcoloUM05U(Hashtable elemCalcolo){
        super(elemCalcolo);
    }

    /**
     * Most entries come in pairs chosen by the count of local units compiled for B00301. The "==
     * 1" test fills the single-unit slot, the "> 1" test fills the multi-unit slot, and the other
     * slot gets 0; with a count of 0 both slots get 0. A count of 3, for example, puts
     * getSommaUnitaLocali("B00301") at index 5 and 0 at index 1.
     */
    public Vector getAD() throws Exception {
        Vector vadCalcolati = new Vector();
        try {
            double calcoloAddetti = 0;

            // isCodFisc picks FORMULA_3, otherwise FORMULA_8; both are evaluated on getPosizione
            // with the instance obtained from getInstance(1.00).
            NumeroAddetti na = NumeroAddetti.getInstance(1.00);

            if (isCodFisc())
                calcoloAddetti = na.calcola(na.FORMULA_3,getPosizione() );
            else
                calcoloAddetti = na.calcola(na.FORMULA_8,getPosizione() );

            // Index 0 is floored at 1, so a formula result of 0.4 or any negative value is stored
            // as 1.0, while 2.7 stays 2.7.
            vadCalcolati.addElement( new Double(Math.max(1.0D, (new Double(calcoloAddetti)).doubleValue())));

            // una sola unita locale
            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getSommaUnitaLocali("B00301")));
            else
                vadCalcolati.addElement(new Double(0));

            // Indexes 1 to 3 (single unit) and 5 to 7 (several units) carry the same three
            // quantities; the second and third add the plain values B19101 and B19201 to the unit
            // sums of B00401 and B00501.
            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getSommaUnitaLocali("B00401") + getDoubleValue("B19101")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getSommaUnitaLocali("B00501") + getDoubleValue("B19201")));
            else
                vadCalcolati.addElement(new Double(0));

            // Index 4 is a 0/1 flag: it is 1 only for a single unit whose row 0 has B01101 equal
            // to 1 or 2 and B00801 at most 186. For example, B01101 = 2 with B00801 = 200 yields
            // 0.
            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1 && (getDoubleValueQuadroMultiplo("B01101",0) == 1 || getDoubleValueQuadroMultiplo("B01101",0) == 2) && getDoubleValueQuadroMultiplo("B00801",0) <= 186)
                vadCalcolati.addElement(new Double(1));
            else
                vadCalcolati.addElement(new Double(0));

            // piu' unita locali
            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getSommaUnitaLocali("B00301")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getSommaUnitaLocali("B00401") + getDoubleValue("B19101")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getSommaUnitaLocali("B00501") + getDoubleValue("B19201")));
            else
                vadCalcolati.addElement(new Double(0));

            // Indexes 8 and 9 copy D03601 only when D04601 or D04701 equals 1, split by single or
            // multiple units; index 10 (D03801) is not gated at all.
            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1 && (getDoubleValue("D04601") == 1 || getDoubleValue("D04701") == 1))
                vadCalcolati.addElement(new Double( getDoubleValue("D03601") ));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1 && (getDoubleValue("D04601") == 1 || getDoubleValue("D04701") == 1))
                vadCalcolati.addElement(new Double(getDoubleValue("D03601") ));
            else
                vadCalcolati.addElement(new Double(0));

            vadCalcolati.addElement(new Double(getDoubleValue("D03801") ));

            // Indexes 11 and 12 use the same conditions as 8 and 9 but emit a 1 flag instead of
            // the D03601 amount, so a single unit with D04701 = 1 gives 1 at index 11 and 0 at
            // index 12.
            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1 && (getDoubleValue("D04601") == 1 || getDoubleValue("D04701") == 1))
                vadCalcolati.addElement(new Double(1));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1 && (getDoubleValue("D04601") == 1 || getDoubleValue("D04701") == 1))
                vadCalcolati.addElement(new Double(1));
            else
                vadCalcolati.addElement(new Double(0));

            // Indexes 13 to 15 are copied whatever the unit count.
            vadCalcolati.addElement(new Double( getDoubleValue("D02501") ));
            vadCalcolati.addElement(new Double( getDoubleValue("D02601") ));
            vadCalcolati.addElement(new Double( getDoubleValue("D02801") ));

            // Indexes 16 to 18 hold D00101, D00301 and D00401 for a single unit; indexes 19 to 21
            // repeat them for several units.
            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D00101")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D00301")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D00401")));
            else
                vadCalcolati.addElement(new Double(0));


            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D00101")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D00301")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D00401")));
            else
                vadCalcolati.addElement(new Double(0));


            // Indexes 22 to 35 are single-unit copies of D fields, each 0 when the count is not
            // exactly 1.
            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D00801")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D00901")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D01001")));
            else
                vadCalcolati.addElement(new Double(0));


            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D01201")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D01301")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D01401")));
            else
                vadCalcolati.addElement(new Double(0));


            // Index 28 is the sum of D01501 and D01601 in one slot.
            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D01501") + getDoubleValue("D01601")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D01701")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D01801")));
            else
                vadCalcolati.addElement(new Double(0));


            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D01901")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D02001")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D02101")));
            else
                vadCalcolati.addElement(new Double(0));


            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D02201")));
            else
                vadCalcolati.addElement(new Double(0));

            // Index 35 closes the single-unit block. The multi-unit block that follows fills
            // indexes 36 to 46. D01201, D01801, D01901 and D02301 have no multi-unit slot there,
            // and D01501 and D01601 get separate slots (41 and 42) rather than a sum.
            if (getUnitaLocaliCompilate(new String[]{"B00301"}) == 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D02301")));
            else
                vadCalcolati.addElement(new Double(0));

            //multiple
            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D00801")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D00901")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D01001")));
            else
                vadCalcolati.addElement(new Double(0));


            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D01301")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D01401")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D01501")));
            else
                vadCalcolati.addElement(new Double(0));


            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D01601")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D01701")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D02001")));
            else
                vadCalcolati.addElement(new Double(0));


            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D02101")));
            else
                vadCalcolati.addElement(new Double(0));

            if (getUnitaLocaliCompilate(new String[]{"B00301"}) > 1)
                vadCalcolati.addElement(new Double(getDoubleValue("D02201")));
            else
                vadCalcolati.addElement(new Double(0));


            // Index 47, the last entry, is D03001 and is not gated.
            vadCalcolati.addElement(new Double(getDoubleValue("D03001")));


        } catch (Exception e) {
            // Any exception ends the filling early, so the caller receives a vector with fewer
            // than 48 entries and no exception is rethrown.
            MetodiUtili.logEccezioni(e);
        }
        return vadCalcolati;
    }

    /**
     * Builds a new array of 37 labels on each call. The entries are positional, so inserting or
     * moving one shifts every label after it.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        return new String[]{
        "Imprese che operano con piu' negozi di abbigliamento esterno e intimo",
        "Negozi di calzature uomo/donna/bambino",
        "Imprese di piu' grandi dimensioni che operano con piu' negozi di calzature",
        "Negozi che vendono prevalentemente intimo, calzetteria e maglieria per adulti",
        "Imprese che operano con piu' negozi di calzature",
        "Negozi specializzati in abiti da sposa",
        "Negozi di abbigliamento sportivo-casual",
        "Negozi di calzature con apertura stagionale",
        "Negozi di abbigliamento stagionali",
        "Imprese di grandi dimensioni che operano con piu' negozi di abbigliamento",
        "Negozi di abbigliamento per bambino",
        "Negozi di abbigliamento per adulti di piu' grandi dimensioni",
        "Negozi di abbigliamento in franchising/affiliati che acquistano prevalentemente da produttori",
        "Imprese che operano con piu' negozi di pelletteria, accessori e/o valigeria",
        "Negozi di grandi dimensioni di abbigliamento e calzature",
        "Negozi di confezioni in pelle, abbigliamento per donna e accessori",
        "Negozi di abbigliamento per donna",
        "Negozi di abbigliamento in franchising/affiliati che acquistano prevalentemente da gruppi di acquisto, unioni volontarie, consorzi, cooperative, affiliante",
        "Negozi che vendono prevalentemente maglie e/o camicie per adulti",
        "Negozi di abbigliamento per uomo",
        "Negozi in franchising/affiliati che vendono prevalentemente abbigliamento per bambino",
        "Negozi di abbigliamento di fascia fine/lusso",
        "Imprese che operano con piu' negozi di abbigliamento in franchising",
        "Imprese che operano con piu' negozi di intimo",
        "Imprese di medie dimensioni che operano con piu' negozi di abbigliamento",
        "Negozi di pelletteria, valigeria e altri accessori di fascia medio/economica",
        "Negozi di calzature per adulti",
        "Negozi in franchising/affiliati che vendono prevalentemente intimo e/o abbigliamento mare",
        "Negozi di pelletteria, valigeria e accessori di fascia medio-fine",
        "Imprese di piccole dimensioni che operano con piu' negozi di abbigliamento",
        "Imprese che operano con piu' negozi di abbigliamento e calzature",
        "Negozi di abbigliamento per adulti",
        "Negozi di confezioni in pelle",
        "Negozi che vendono prevalentemente camicie, maglie uomo e cravatte",
        "Negozi che vendono prevalentemente intimo e calzetteria",
        "Negozi di calzature per bambino",
        "Imprese che operano con piu' negozi di abbigliamento per bambino"
            };

    }

    /**
     * On success the order is X1 to X35, then the rent-differential value and the two cluster
     * shares, 38 Doubles in all. The cluster-share entries are added only when
     * getNumeroQuadriMultipli returns zero or a positive number.
     */
    public Vector getRegressione() throws Exception {
        Vector vCalcolati = new Vector();
        try {

            Double calcolo = null;
            double calcoloDoppio = 0;

            // Runs before any value is computed. The same comtr.txt is looked up again per row by
            // getClusterTerritoriale in the cluster-share blocks.
            impostaTerrPonderata( getClustersTerritoriali( "comtr.txt", new String[] {"B00301"}, false, false ) );


            // X1 val prod + esistenze - rimanenze
            calcoloDoppio = Math.max(0.00D, CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione));
            // X1 is floored at 0 and kept as valProd, because X12 to X36 and both cluster shares
            // cap or scale it. For example, getCvProd 50000 plus getEsistenzeUltraArt93 3000 minus
            // getRimanenzeUltraArt93 8000 gives 45000; a negative sum becomes 0.
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            double valProd = calcoloDoppio;

            // X2 spese acquisto
            calcoloDoppio = CalcoliUtili.getSpeseAcquistiServizi(posizione);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // speseAcquisti and altriCostiServizi are saved because calcoloDoppio is reused; X7
            // and X8 add them onto its running value.
            double speseAcquisti = calcoloDoppio;

            // X3 altri costi servizi
            calcoloDoppio = CalcoliUtili.getAltriCostiServizi(posizione);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            double altriCostiServizi = calcoloDoppio;

            // X4 abbattimento F12
            calcoloDoppio = CalcoliUtili.calcolaAbbattimentoF12(posizione);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X5 beni strumentali
            calcoloDoppio = Math.max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 0.00D);
            // Negative results from getBeniStrumentaliMobili are stored as 0.
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X6 canone locazione
            calcoloDoppio = CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X7 altri costi serv + cano loc
            calcoloDoppio += altriCostiServizi;
            // calcoloDoppio still holds X6 here, so X7 = X6 + X3, and the next step gives X8 = X6
            // + X3 + X2. With X2 = 1000, X3 = 200 and X6 = 500 this yields X7 = 700 and X8 = 1700.
            // Inserting a step that changes calcoloDoppio between X6 and X8 changes both sums.
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X8 costi serv + spese acq
            calcoloDoppio += speseAcquisti;
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            //X9 collaboratori
            double collaboratori = getColNew(3);
            // getColNew and getSociNew are both called with 3, and X11 is their plain sum.
            calcolo = new Double(collaboratori);
            vCalcolati.addElement(calcolo);

            //X10 SOCI
            double soci = getSociNew(3);
            calcolo = new Double(soci);
            vCalcolati.addElement(calcolo);

            // X11 Soci + Collaboratori
            calcoloDoppio = soci + collaboratori;
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);


            // X12
            calcoloDoppio = Math.min(valProd, 25000);
            // X12 to X30 are 19 copies of valProd, each capped at a higher threshold. With valProd
            // = 32000, X12 = 25000, X13 = 29000, and every later one is 32000.
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X13
            calcoloDoppio = Math.min(valProd, 29000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X14
            calcoloDoppio = Math.min(valProd, 35000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X15
            calcoloDoppio = Math.min(valProd, 40000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X16
            calcoloDoppio = Math.min(valProd, 45000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X17
            calcoloDoppio = Math.min(valProd, 50000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X18
            calcoloDoppio = Math.min(valProd, 55000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X19
            calcoloDoppio = Math.min(valProd, 60000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X20
            calcoloDoppio = Math.min(valProd, 70000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X21
            calcoloDoppio = Math.min(valProd, 75000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X22
            calcoloDoppio = Math.min(valProd, 90000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X23
            calcoloDoppio = Math.min(valProd, 100000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X24
            calcoloDoppio = Math.min(valProd, 110000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X25
            calcoloDoppio = Math.min(valProd, 150000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X26
            calcoloDoppio = Math.min(valProd, 170000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X27
            calcoloDoppio = Math.min(valProd, 175000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X28
            calcoloDoppio = Math.min(valProd, 180000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X29
            calcoloDoppio = Math.min(valProd, 210000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X30
            calcoloDoppio = Math.min(valProd, 420000);
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X31
            calcoloDoppio = valProd * getDoubleValue("D01201")/100;
            // X31 to X35 treat the D fields as percentages of valProd: with valProd = 80000 and
            // D01201 = 25, X31 = 80000 * 25 / 100 = 20000. X32 and X34 first add two fields, so
            // their share exceeds 100 percent whenever that sum does.
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);


            // X32
            calcoloDoppio = valProd * (getDoubleValue("D00901")+getDoubleValue("D01401"))/100;
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X33
            calcoloDoppio = valProd * getDoubleValue("D01701")/100;
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X34
            calcoloDoppio = valProd * (getDoubleValue("D00801")+getDoubleValue("D00901"))/100;
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // X35
            calcoloDoppio = valProd * getDoubleValue("D01001")/100;
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // valDif starts at 1, so the next entry equals valProd whenever the B01501 sum over
            // the units is 0 or less.
            double valDif= 1;
            String[] sicInps ={"B00301"};

            double totDif = getSommaUnitaLocali("B01501");
            // difUl is the B01501 sum as returned by getSommaCondizionataUnitaLocali with B00301
            // as its second argument. It is the default divisor of the differential product.
            double difUl = getSommaCondizionataUnitaLocali("B01501","B00301");
            if (totDif > 0) {
                // getProdottoDifferenzialiComunali receives the rent differential file constant,
                // the B00101 code field, the B00301 array and B01501; its result becomes the
                // numerator of valDif.
                double diffComCanLoc = getProdottoDifferenzialiComunali( IConstMotore.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI, "B00101", sicInps,"B01501");
                double denominatore=difUl;

                // When isMonopunto holds and difUl is not exactly 100, the divisor is forced to
                // 100. With diffComCanLoc = 95 and difUl = 80, the ratio is 95 / 100 = 0.95 rather
                // than 95 / 80 = 1.1875.
                if (isMonopunto(sicInps) && difUl != 100)
                    denominatore = 100;

                // The ratio goes through CalcoliUtili.roundSas8 with 4 as its second argument
                // before it scales valProd.
                valDif = CalcoliUtili.roundSas8((diffComCanLoc/ denominatore), 4);
            }
            calcoloDoppio = valProd * valDif;
            calcolo = new Double(calcoloDoppio);
            vCalcolati.addElement(calcolo);

            // gestiamo le unita locali
            int unitaMultiple = getNumeroQuadriMultipli();

            // These accumulators serve both cluster blocks. The sums and counters are reset before
            // the second block, but unitaLocali is counted only in the first loop and reused by
            // the second, so the blocks must stay in this order.
            int numUlCl1=0;
            double sumUlCl1=0.00D;
            double sumUlCl1TotD01501=0.00D;
            double numUlCl1TotD01501=0.00D;

            double sumUlPrev = 0.00D;
            int numUl = 0;
            int countPrev = 0;
            int unitaLocali=0;
            // quota di valProd nei comuni dei cluster 1 e 4
            if (unitaMultiple==0)  {
                // With no multiple frames, the share entry is 0.
                vCalcolati.addElement(new Double(0));
            } else if (unitaMultiple>0)  {

                // Each row i adds to unitaLocali when its B00301 is positive, whether or not its
                // B00101 code is filled.
                for (int i = 0; i < unitaMultiple; i++) {
                    // conta il numero di unita locali
                    if (getDoubleValueQuadroMultiplo("B00301", i) > 0) {
                        unitaLocali++;
                    }
                    String codCom = getStringValueQuadroMultiplo("B00101", i);
                    // Rows with a blank B00101 code are left out of the cluster test and do not
                    // add to the B01501 total.
                    if (codCom != "" && !codCom.trim().equals("")) {
                        // Only cluster codes 1 and 4 from comtr.txt feed this share; every coded
                        // row still adds its B01501 to the total.
                        int codCl = getClusterTerritoriale( "comtr.txt", codCom, 0);
                        sumUlCl1TotD01501 = sumUlCl1TotD01501 + getDoubleValueQuadroMultiplo("B01501", i);
                        if (codCl == 1 || codCl == 4) {
                            sumUlCl1 = sumUlCl1 + getDoubleValueQuadroMultiplo("B01501", i);
                            numUlCl1=numUlCl1+1;
                            numUlCl1TotD01501 = numUlCl1TotD01501 + 1.00;
                        }
                    }
                }
                // A single unit in a matching cluster counts fully: a declared B01501 of 60 is
                // raised to 100, which gives the whole valProd.
                if (unitaLocali == 1 && sumUlCl1 < 100 && numUlCl1 != 0) {
                    sumUlCl1 = 100;
                }
                // The default share is the matching B01501 sum over 100. With several units whose
                // B01501 total is neither 100 nor 0, the matching sum is divided by that total
                // instead, so 30 matching out of 60 gives valProd * 0.5. With several units and a
                // total of 0, the share is the count of matching rows over unitaLocali: 2 of 3
                // gives two thirds of valProd.
                calcoloDoppio = valProd * (sumUlCl1 / 100);
                if (unitaLocali > 1 && sumUlCl1TotD01501 != 100 && sumUlCl1TotD01501 != 0.00D) {
                    calcoloDoppio = valProd * (sumUlCl1 / sumUlCl1TotD01501);
                }
                if (unitaLocali > 1 && sumUlCl1TotD01501 == 0.00D) {
                    calcoloDoppio = valProd * (numUlCl1TotD01501 / unitaLocali);
                }
                calcolo = new Double(calcoloDoppio);
                vCalcolati.addElement(calcolo);
            }
            // Clears the sums and counts so the cluster 3 and 5 block starts from zero;
            // unitaLocali keeps the value from the loop above.
            numUlCl1  = 0;
            sumUlCl1  = 0.00D;
            sumUlCl1TotD01501 = 0.00D;
            numUlCl1TotD01501 = 0.00D;
            // quota di valProd nei comuni dei cluster 3 e 5
            if (unitaMultiple==0)  {
                vCalcolati.addElement(new Double(0));
            } else if (unitaMultiple > 0)  {
                // This scan matches clusters 3 and 5 and does not recount units.
                for (int i = 0; i < unitaMultiple; i++) {
                    String codCom = getStringValueQuadroMultiplo("B00101", i);
                    if (codCom != "" && !codCom.trim().equals("")) {
                        int codCl = getClusterTerritoriale( "comtr.txt", codCom, 0);
                        sumUlCl1TotD01501 = sumUlCl1TotD01501 + getDoubleValueQuadroMultiplo("B01501", i);
                        if (codCl == 3 || codCl == 5) {
                            sumUlCl1 = sumUlCl1 + getDoubleValueQuadroMultiplo("B01501", i);
                            numUlCl1=numUlCl1+1;
                            numUlCl1TotD01501 = numUlCl1TotD01501 + 1.00;
                        }
                    }
                }
                // The same three rules as the cluster 1 and 4 block apply here: raise a single
                // matching unit to 100, rescale by a total that is neither 100 nor 0, or fall back
                // to the row count when the total is 0.
                if (unitaLocali == 1 && sumUlCl1 < 100 && numUlCl1 != 0) {
                    sumUlCl1 = 100;
                }
                calcoloDoppio = valProd * (sumUlCl1 / 100);
                if (unitaLocali > 1 && sumUlCl1TotD01501 != 100 && sumUlCl1TotD01501 != 0.00D) {
                    calcoloDoppio = valProd * (sumUlCl1 / sumUlCl1TotD01501);
                }
                if (unitaLocali > 1 && sumUlCl1TotD01501 == 0.00D) {
                    calcoloDoppio = valProd * (numUlCl1TotD01501 / unitaLocali);
                }
                calcolo = new Double(calcoloDoppio);
                vCalcolati.addElement(calcolo);
            }
        } catch (Exception e) {
            // As in getAD, an exception leaves the vector short, for example without the two
            // cluster shares, and nothing is rethrown.
            MetodiUtili.logEccezioni(e);
        }

        return vCalcolati;
    }
}
