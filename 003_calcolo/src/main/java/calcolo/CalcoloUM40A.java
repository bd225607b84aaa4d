/*
 * Supplies one study's calculation with its group descriptions and two positional vectors of
 * Double inputs, read through the inherited accessors on the module data given to the constructor.
 * getAD gathers the employee count, local-unit totals, 0/1 flags and raw D answers, while
 * getRegressione derives cost aggregates and scaled purchase values from CalcoliUtili helpers and
 * municipal differential tables. Callers read each value by its index, so the order of the
 * addElement calls is part of the contract. Any Exception is logged and the vector built so far is
 * returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUM40A extends Calcolo {

    public CalcoloUM40A(Hashtable moduli) {
        super(moduli);
    }

    /**
     * Builds a fresh 14-entry array on each call, so a caller changing it affects no later call;
     * each text's position in the array is what identifies its group.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        String gruppiDescr[] = new String[14];

        gruppiDescr[0] = "Punti vendita con offerta orientata verso allestimenti floreali per eventi, ricorrenze e cerimonie";
        gruppiDescr[1] = "Punti vendita con approvvigionamento prevalente da imprese produttrici";
        gruppiDescr[2] = "Chioschi";
        gruppiDescr[3] = "Negozi di piccole dimensioni con assortimento despecializzato";
        gruppiDescr[4] = "Punti vendita di piu' grandi dimensioni con assortimento despecializzato";
        gruppiDescr[5] = "Punti vendita con offerta orientata verso i prodotti per il giardinaggio e l'hobbistica";
        gruppiDescr[6] = "Punti vendita con approvvigionamento prevalente presso grossisti/importatori";
        gruppiDescr[7] = "Chioschi ubicati in prossimita' di cimiteri";
        gruppiDescr[8] = "Punti vendita con offerta orientata verso allestimenti funebri";
        gruppiDescr[9] = "Punti vendita con offerta estesa ai servizi di manutenzione e/o di progettazione e realizzazione di verde pubblico e privato";
        gruppiDescr[10] = "Negozi ubicati in prossimita' di cimiteri, ospedali e case di cura";
        gruppiDescr[11] = "Vivai e garden center";
        gruppiDescr[12] = "Negozi con offerta orientata verso le composizioni di fiori freschi, secchi e/o artificiali";
        gruppiDescr[13] = "Punti vendita inseriti in centri commerciali al dettaglio o in ipermercati";

        return gruppiDescr;
    }

    /**
     * Fills the vector in a fixed order: the employee count first, then local-unit sums (two with
     * a B161xx field added), then 0/1 flags and D answers copied as read. An Exception partway
     * leaves the later positions absent rather than zero, so the vector is shorter than this
     * layout.
     */
    public Vector getAD() {
        Vector addetti = new Vector();
        try {
            // numero addetti, con un minimo di 1
            NumeroAddetti na = NumeroAddetti.getInstance(1.);
            // The formula text depends on isCodFisc(), and calcola evaluates it for the current
            // getPosizione().
            String valoreF = na.formulaGenerale(3, isCodFisc());
            double value = na.calcola(valoreF, getPosizione());
            // Any result below 1, including 0 or a negative value, is stored as 1, so 0.4 becomes
            // 1 while 2.5 stays 2.5.
            if (value < 1) {
                addetti.addElement(new Double(1));
            } else {
                addetti.addElement(new Double(value));
            }
            addetti.addElement(new Double(getSommaUnitaLocali("B00401")));
            addetti.addElement(new Double(getSommaUnitaLocali("B00501")
                    + getDoubleValue("B16101")));
            addetti.addElement(new Double(getSommaUnitaLocali("B00601")
                    + getDoubleValue("B16201")));
            addetti.addElement(new Double(getSommaUnitaLocali("B00701")));
            addetti.addElement(new Double(getSommaUnitaLocali("B00801")));

            // quadro multiplo con il valore massimo di B00401
            double qualMax = 0;
            int posizioneMaxGarden = 0;
            // The strict > keeps the first quadro holding the largest B00401, so values 5, 8, 8
            // give index 1; with no quadri, or none above 0, index 0 is used.
            for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
                double value1 = getDoubleValueQuadroMultiplo("B00401", i);
                if (value1 > qualMax) {
                    qualMax = value1;
                    posizioneMaxGarden = i;
                }
            }
            // B01501 dello stesso quadro multiplo pari a 2 o 3
            qualMax = getDoubleValueQuadroMultiplo("B01501",
                    posizioneMaxGarden);
            // Only an exact 2 or 3 in that quadro's B01501 gives 1; any other value gives 0.
            if (qualMax == 2 || qualMax == 3) {
                addetti.addElement(new Double(1));
            } else {
                addetti.addElement(new Double(0));
            }

            // The flag is 1 when either D04801 or D04901 equals exactly 1; D04901 is also stored
            // raw in the next position.
            if (getDoubleValue("D04801") == 1 || getDoubleValue("D04901") == 1) {
                addetti.addElement(new Double(1));
            } else {
                addetti.addElement(new Double(0));
            }
            addetti.addElement(new Double(getDoubleValue("D04901")));
            addetti.addElement(new Double(getDoubleValue("D00101")));
            addetti.addElement(new Double(getDoubleValue("D00201")));
            // D00301 or D00401 equal to 1 yields 1; D00301 is read again for the last flag of the
            // vector.
            if (getDoubleValue("D00301") == 1 || getDoubleValue("D00401") == 1) {
                addetti.addElement(new Double(1));
            } else {
                addetti.addElement(new Double(0));
            }
            addetti.addElement(new Double(getDoubleValue("D04401")));
            addetti.addElement(new Double(getDoubleValue("D01401")));
            addetti.addElement(new Double(getDoubleValue("D01501")));
            addetti.addElement(new Double(getDoubleValue("D04301")));

            addetti.addElement(new Double(getDoubleValue("D02001")));
            addetti.addElement(new Double(getDoubleValue("D02101")));
            addetti.addElement(new Double(getDoubleValue("D02201")));
            addetti.addElement(new Double(getDoubleValue("D02401")));
            addetti.addElement(new Double(getDoubleValue("D02501")));
            addetti.addElement(new Double(getDoubleValue("D02601")));
            addetti.addElement(new Double(getDoubleValue("D02701")));

            addetti.addElement(new Double(getDoubleValue("D02901")));
            addetti.addElement(new Double(getDoubleValue("D03001")));
            addetti.addElement(new Double(getDoubleValue("D03201")));
            addetti.addElement(new Double(getDoubleValue("D03301")));
            addetti.addElement(new Double(getDoubleValue("D03801")));
            addetti.addElement(new Double(getDoubleValue("D03901")));

            // D03801 superiore a 30
            if (getDoubleValue("D03801") > 30) {
                addetti.addElement(new Double(1));
            } else {
                addetti.addElement(new Double(0));
            }
            // D03901 superiore a 30
            if (getDoubleValue("D03901") > 30) {
                addetti.addElement(new Double(1));
            } else {
                addetti.addElement(new Double(0));
            }

            addetti.addElement(new Double(getDoubleValue("D01001")));
            addetti.addElement(new Double(getDoubleValue("D01101")));

            // This is 1 only when the B00901 sum plus B16301 is positive and D00301 is exactly 1,
            // so a total of 2 with D00301 at 0 gives 0.
            if ((getSommaUnitaLocali("B00901") + getDoubleValue("B16301")) > 0
                    && getDoubleValue("D00301") == 1) {
                addetti.addElement(new Double(1));
            } else {
                addetti.addElement(new Double(0));
            }
        } catch (Exception e) {
            // The Exception is not rethrown; the caller gets the partly filled vector.
            MetodiUtili.logEccezioni(e);
        }
        return addetti;
    }

    /**
     * Builds the regression inputs in a fixed order: purchases net of stock change, F12, service
     * costs, rent, movable assets, their aggregates, a log of total spending, purchases scaled by
     * D percentages and by two municipal differentials, then the getSociNew and getColNew values
     * and their sum.
     */
    public Vector getRegressione() {
        Vector v = new Vector();
        double temp = 0;

        try {
            double acqMerciDelta = 0;
            double altriCostiLocazione = 0;
            double F12 = 0;

            double costiEsterni = 0;
            double costiTotali = 0;
            double mercatoPot = 0;

            // spese di acquisto merci, materie prime e
            // consumabili + esistenze iniziali -
            // rimanenze finali
            acqMerciDelta = CalcoliUtili.getCvProd(getPosizione())
                    + CalcoliUtili.getEsistenzeUltraArt93(getPosizione())
                    - CalcoliUtili.getRimanenzeUltraArt93(getPosizione());
            // A negative net purchase, where closing stock exceeds purchases plus opening stock,
            // is clamped to 0, which also zeroes every product with acqMerciDelta below.
            if (acqMerciDelta < 0) {
                acqMerciDelta = 0;
            }
            v.addElement(new Double(acqMerciDelta));
            // F12 is stored in the vector and kept for costiTotali in a single step.
            v.addElement(new Double(F12 = CalcoliUtili
                    .calcolaAbbattimentoF12(getPosizione())));
            //Spese per l'acquisto di servizi
            temp = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
            // Service purchases go straight into costiEsterni, while the next two costs are first
            // gathered in altriCostiLocazione and added to costiEsterni later.
            costiEsterni += temp;
            v.addElement(new Double(temp));
            //Altri costi per servizi
            temp = CalcoliUtili.getAltriCostiServizi(getPosizione());
            altriCostiLocazione += temp;
            v.addElement(new Double(temp));
            //Canone di locazione
            temp = CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione());
            altriCostiLocazione += temp;
            v.addElement(new Double(temp));
            //Beni strumentali mobili, non negativi
            temp = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
            temp = Math.max(temp, 0);
            v.addElement(new Double(temp));
            //Altri costi per servizi + canone di locazione
            v.addElement(new Double(altriCostiLocazione));
            costiEsterni += altriCostiLocazione;
            v.addElement(new Double(costiEsterni));
            // With F12 1000, services 2000, other services 500 and rent 1500, costiEsterni is 4000
            // and costiTotali 5000; the movable assets value is in neither sum.
            costiTotali += F12 + costiEsterni;
            v.addElement(new Double(costiTotali));
            // Adding 10 keeps the logarithm defined when both amounts are 0, giving log10(10) = 1,
            // while amounts totalling 90 give 2.
            temp = Math.log10(acqMerciDelta + costiTotali
                    + 10.0);
            v.addElement(new Double(temp));
            // Each D field is applied as a percentage of acqMerciDelta: 20000 with D02101 = 25
            // gives 5000.
            temp = acqMerciDelta * (getDoubleValue("D02101") / 100.0);
            v.addElement(new Double(temp));
            temp = acqMerciDelta * (getDoubleValue("D02301") / 100.0);
            v.addElement(new Double(temp));
            temp = acqMerciDelta * (getDoubleValue("D03301") / 100.0);
            v.addElement(new Double(temp));
            temp = acqMerciDelta * (getDoubleValue("D03901") / 100.0);
            v.addElement(new Double(temp));
            //differenziale comunale canone affitto locali
            temp = getSommaDifferenzialiComunali(
                    IConstMotore.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI,
                    "B00101", new String[]{"B00401"});
            getSommaUnitaLocali("B00401");
            // The municipal differential sum acts as a multiplier of acqMerciDelta, as the
            // potential-market differential does below.
            temp = acqMerciDelta * temp;
            v.addElement(new Double(temp));
            //differenziale comunale mercato potenziale
            mercatoPot = getSommaDifferenzialiComunali(
                    IConstMotore.FILE_DIFFERENZIALI_MERCATO_POTENZIALE,
                    "B00101", new String[]{"B00401"});
            mercatoPot = acqMerciDelta * mercatoPot;
            v.addElement(new Double(mercatoPot));
            double sociNew = getSociNew(3);
            v.addElement(new Double(sociNew));
            temp = getColNew(3);
            v.addElement(new Double(temp));
            // The last entry is the getColNew value plus the getSociNew value.
            v.addElement(new Double(temp + sociNew));
        } catch (Exception e) {
            // As in getAD, a failure is only logged and leaves the vector shorter.
            MetodiUtili.logEccezioni(e);
        }
        return v;
    }
}
