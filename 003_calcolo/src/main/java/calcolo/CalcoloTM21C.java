/*
 * Builds the two input vectors for sector TM21C from the data the Calcolo base class holds. getAD
 * gathers the values used for cluster assignment, and getRegressione gathers the regressors. Both
 * methods first refresh settMercHT via sommaVarCode("TM21C") and then read product-sector shares
 * from it through sommaSetMerc. Values are appended to a Vector in a fixed order, so inserting or
 * moving one shifts the index of every later element. Any exception is logged and the partly
 * filled vector is returned. getRegressione also sets the territorial cluster state and records
 * its cost figures with setValueInAlvirexModel.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/*
 **  Classe per effettuare il calcolo di cluster e regressione
 **  TM21C
 */
public class CalcoloTM21C extends Calcolo {

    /**
     * Sector totals from sommaVarCode("TM21C"). Each public method reassigns this field before
     * calling sommaSetMerc, so neither depends on the other having run first.
     */
    Hashtable settMercHT;

    public CalcoloTM21C(Hashtable ht){
        super(ht);
    }

    public String[] getDescrizioniGruppiOmogenei() {
        return (new String[] {
            "Grossisti che effettuano la tentata vendita",
            "Grossisti specializzati nella vendita di prodotti ittici congelati e surgelati",
            "Grossisti maggiormente strutturati",
            "Grossisti concessionari",
            "Grossisti distributori",
            "Grossisti importatori",
            "Grossisti con vendita interna"
        });
    }

    public Vector getAD() {
        double nOrariSett;
        settMercHT = sommaVarCode("TM21C");
        Vector v = new Vector();
        try {
            // Weekly staffing measure. When isCodFisc() is false, it adds A00101..A00401 over 312,
            // A00501, the A00802..A01202 percentages over 100, and A01301. When it is true, it
            // adds a base of 1, A00101..A00401 over 312, A00501, and the A00702..A01002
            // percentages over 100, and A01301 is not used. Example on the false branch:
            // A00101=624 and A00802=50, all else 0, gives 2 + 0.5 = 2.5.
            if (!isCodFisc())
                nOrariSett = ( (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") +
                                getDoubleValue("A00401")) / 312.0) + getDoubleValue("A00501") +
                ( (getDoubleValue("A00802") + getDoubleValue("A00902") + getDoubleValue("A01002") +
                   getDoubleValue("A01102") + getDoubleValue("A01202")) / 100.0) + getDoubleValue("A01301");
            else
                nOrariSett = 1 + ( (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") +
                                    getDoubleValue("A00401")) / 312.0) + getDoubleValue("A00501") +
                    ( (getDoubleValue("A00702") + getDoubleValue("A00802") + getDoubleValue("A00902") +
                       getDoubleValue("A01002")) / 100.0);

            // Floors the measure at 1. An all-zero record on the false branch computes 0 and is
            // raised to 1 here.
            if (nOrariSett < 1)
                nOrariSett = 1;
            v.addElement(new Double(nOrariSett));
            // num unitaLocali
            v.addElement(new Double(getSommaUnitaLocali("B00401") + getSommaUnitaLocali("B00501")));
            // Index 1 above merges B00401 and B00501. Indexes 2 and 3 keep B00601 and B00701
            // separate.
            v.addElement(new Double(getSommaUnitaLocali("B00601")));
            v.addElement(new Double(getSommaUnitaLocali("B00701")));
            v.addElement(new Double(getDoubleValue("D00101")));
            v.addElement(new Double(getDoubleValue("D00301")));
            v.addElement(new Double(getDoubleValue("D00401")));
            // Share for sectors 601 to 604, as bounds passed to sommaSetMerc, read from the
            // settMercHT filled at the start of this method.
            v.addElement(new Double(sommaSetMerc(settMercHT, 601, 604)));
            // D03601 is stored raw. The element after it is D03901 as a percentage of art. 85ab
            // revenue, capped at 100. That element is 0 unless both that revenue and D00101 are
            // positive, which also prevents division by zero. Example: 20000 over 80000 gives 25,
            // and 90000 over 80000 gives 112.5, which is capped to 100.
            v.addElement(new Double(getDoubleValue("D03601")));

            // quota percentuale sui ricavi, al massimo 100
            if (CalcoliUtili.getRicaviArt85ab(posizione) > 0 && getDoubleValue("D00101") > 0)
                v.addElement(new Double(Math.min(100,
                                                 (getDoubleValue("D03901") /
                                                  CalcoliUtili.getRicaviArt85ab(posizione)) * 100)));
            else
                v.addElement(new Double(0));

        } catch (Exception e) {
           // The exception is swallowed, so callers may receive a vector missing its trailing
           // elements.
           MetodiUtili.logEccezioni(e);
        }
        return v;
    }

    public Vector getRegressione() {
        settMercHT = sommaVarCode("TM21C");
        Vector v = new Vector();
        try {
            // The regional territorial clusters come from commreg.txt keyed on B00101 and are
            // stored in the inherited arrayClusterTerr. The weighted territory is computed
            // separately below.
            arrayClusterTerr = getClustersTerritoriali("commreg.txt",
                                                       new String[] {"B00101"},
                                                       "regionale");
            // Territorial values for the five local-unit columns, with both flags false. aux[0],
            // aux[1] and aux[3] are read in the last element, so the array needs at least four
            // entries.
            double aux[] = getClustersTerritoriali("commreg.txt",
                                                   new String[] {"B00401", "B00501",
                                                   "B00601", "B00701", "B00801"},
                                                   false,false);
            impostaTerrPonderata(aux);

            // Divisor for the last element, taken over the same five columns used to build aux.
            double totUnitaLocali = getUnitaLocaliCompilate(new String[] {"B00401", "B00501",
                    "B00601", "B00701", "B00801"});

            /*-----------------------------------------------------------------*/
            // cv
            double cv = CalcoliUtili.getCvCond(posizione);
            setValueInAlvirexModel("Cv", cv);
            // costi servizi
            double costiServ = CalcoliUtili.getCostoProduzioneServizi(posizione);
            setValueInAlvirexModel("CostoProdSer", costiServ);
            // beni strumentali al netto di ammortamenti
            double beni = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
            setValueInAlvirexModel("Beni", beni);
            // spese per acquisto servizi
            double spese = CalcoliUtili.getSpeseAcquistiServizi(posizione);
            setValueInAlvirexModel("SpeseAcqSer", spese);
            // costo del lavoro dipendente e altri collaboratori
            double costiColl = CalcoliUtili.calcolaAbbattimentoF12(posizione);
            setValueInAlvirexModel("SpeseLavDip", costiColl);
            /*-----------------------------------------------------------------*/

            v.addElement(new Double(cv));

            // Index 1 merges production-service costs and service purchases into one regressor.
            v.addElement(new Double(costiServ + spese));
            v.addElement(new Double(beni));
            v.addElement(new Double(costiColl));
            v.addElement(new Double(getSociFam(3)));

            // poly ordine 1
            v.addElement(new Double(Math.min(cv, 30000)));
            // Capped copies of cv. Example: cv=120000 yields 30000, 100000, 120000, 120000, 120000
            // for the caps 30000 to 200000.
            v.addElement(new Double(Math.min(cv, 100000)));
            v.addElement(new Double(Math.min(cv, 130000)));
            v.addElement(new Double(Math.min(cv, 150000)));
            v.addElement(new Double(Math.min(cv, 200000)));

            // cv spread by the share of units in aux[0], aux[1] and aux[3]. It falls back to 0
            // when no units are filled, which avoids dividing by zero. Example: cv=100000, with
            // those entries summing to 2 out of 4 units, gives 50000.
            if (totUnitaLocali == 0)
                v.addElement(new Double(0));
            else
                v.addElement(new Double(cv * (aux[0] + aux[1] + aux[3]) / totUnitaLocali));
        } catch (Exception e) {
           MetodiUtili.logEccezioni(e);
        }
        return v;
    }

}
