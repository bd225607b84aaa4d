/*
 * Turns the declared values of one return into two unlabeled numeric vectors for later
 * calculation, plus a fixed list of group descriptions. It reads single codes through
 * getDoubleValue and derived totals through CalcoliUtili helpers keyed by posizione. getAD mostly
 * copies declared amounts and turns one into a flag. getRegressione mixes them with spending
 * totals, a daily rate, power terms and cost shares. Neither vector has labels, so each value's
 * meaning rests only on its position.
 */
package calcolo;

import common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG90U extends Calcolo {
    /**
     * Hands the table straight to Calcolo and keeps nothing of its own.
     */
    public CalcoloTG90U(Hashtable ad)
    {
        super(ad);
    }

    /**
     * Builds 27 values in a fixed order; missing codes come back as whatever getDoubleValue yields
     * for them.
     */
    public Vector getAD() throws Exception {
        Vector ret = new Vector();
        double tmpVal;

        tmpVal = getDoubleValue("Cooperativa");

        // Any positive value becomes the flag 1.0 and zero or negative becomes 0.0, so 3 gives
        // 1.0.
        tmpVal = (tmpVal > 0) ? 1.0 : 0.0;
        ret.addElement(new Double(tmpVal));
        ret.addElement(new Double(getDoubleValue("A01101"))); // Tipo anno
        ret.addElement(new Double(getDoubleValue("E00101"))); // Palangaro vendita all'ingrosso

        ret.addElement(new Double(getDoubleValue("D02001"))); // Pesca aragosta
        // Two codes share one slot here, so positions stop matching one code each from this point
        // on.
        ret.addElement(new Double(getDoubleValue("D02401") +
                                  getDoubleValue("D02501"))); // pesca coralli
        ret.addElement(new Double(getDoubleValue("D02801"))); // pesca scampi
        ret.addElement(new Double(getDoubleValue("D02901"))); // Pesca gamberoni
        ret.addElement(new Double(getDoubleValue("D03001"))); // pesca seppie
        ret.addElement(new Double(getDoubleValue("D03101"))); // pesca calamari
        ret.addElement(new Double(getDoubleValue("D03201"))); // Pesca totani
        ret.addElement(new Double(getDoubleValue("D03301"))); // Pesca verdesche
        ret.addElement(new Double(getDoubleValue("D03701"))); // Pesca razza chiodata
        ret.addElement(new Double(getDoubleValue("D03801"))); // Pesca pesce spade

        ret.addElement(new Double(getDoubleValue("D05101"))); // Pesca tonno alla circuizione
        ret.addElement(new Double(getDoubleValue("D05601"))); // Pesca vongole
        ret.addElement(new Double(getDoubleValue("D06301"))); // Pesca sardine
        ret.addElement(new Double(getDoubleValue("D07401"))); // Pesca muggini
        ret.addElement(new Double(getDoubleValue("D07601"))); // Pesca anguille
        ret.addElement(new Double(getDoubleValue("D07701"))); // Pesca latterini
        ret.addElement(new Double(getDoubleValue("E00401"))); // Ambulante vicinale conto del produttore
        ret.addElement(new Double(getDoubleValue("E00501"))); // Ambulante copo fuori comune
        ret.addElement(new Double(getDoubleValue("E00701"))); // Pescespada pesca a draga vendita privati
        ret.addElement(new Double(getDoubleValue("E00801"))); // Pesce spada estero vendita privati
        ret.addElement(new Double(getDoubleValue("E00901"))); // Pesce spada Tffe 40 mm vendita privati
        ret.addElement(new Double(getDoubleValue("E01001"))); // Vongole draga turbosoffiante
        ret.addElement(new Double(getDoubleValue("E01101"))); // Vongole rastello
        ret.addElement(new Double(getDoubleValue("E01201"))); // Vongole luparezza

        return ret;
    }

    /**
     * Returns a new array of 13 descriptions on each call, and their order is the only link to a
     * group.
     */
    public String[] getDescrizioniGruppiOmogenei()
    {
        return new String[] {
            "Imprese che utilizzano prevalentemente il sistema volante a coppia",
            "Imprese che utilizzano prevalentemente il sistema di pesca turbosoffiante / draga idraulica",
            "Imprese di piu' grandi dimensioni che utilizzano prevalentemente il sistema di pesca a strascico",
            "Imprese che utilizzano prevalentemente il sistema a circuizione soprattutto per la cattura dei grandi pelagici",
            "Imprese che commercializzano il pescato a privati prevalentemente attraverso la vendita ambulante",
            "Esercizio della pesca in acque dolci (laghi, bacini artificiali, ecc.)",
            "Imprese cooperative",
            "Imprese che esercitano prevalentemente la pesca a circuizione soprattutto per la cattura dei piccoli pelagici",
            "Imprese che utilizzano prevalentemente il sistema palangaro soprattutto per la cattura dei grandi pelagici",
            "Imprese che utilizzano prevalentemente il sistema a strascico",
            "Imprese che esercitano prevalentemente la piccola pesca",
            "Imprese che utilizzano quale sistema di pesca prevalentemente il palangaro",
            "Imprese aderenti a cooperative, consorzi, organizzazioni di produttori e unioni volontarie che esercitano prevalentemente la piccola pesca"
        };
    }

    /**
     * Builds 19 values in a fixed order; the quotaAmm and spending totals below feed several of
     * them.
     */
    public Vector getRegressione() throws Exception {
        Vector ret = new Vector();
        double v1;
        double tmpF10Imponibile;
        double tot_v;

        // tot_v sums the five sales-channel amounts E00101 to E00501 and acts as the divisor for
        // the rate and share values below.
        tot_v=getDoubleValue("E00101")+getDoubleValue("E00201")+getDoubleValue("E00301")+getDoubleValue("E00401")+getDoubleValue("E00501");

        // When tot_v is positive, D07801 is spread over it and over 365 days, so 730 with tot_v 4
        // gives 0.5; otherwise it divides only by 365, which avoids a division by zero.
        if(tot_v>0)
          v1=getDoubleValue("D07801")/tot_v/365.0;
        else
          v1=getDoubleValue("D07801")/365.0;

        // Caps the rate at 1, so 400 with tot_v 1 (about 1.096) becomes 1.
        v1=min(v1,1);

        // calcolo quota ammortamento nei costi
        double quotaAmm = getDoubleValue("D08301") * 0.041 * getDoubleValue("X00301 (nuova variabile) (2)");

        // Starts from purchases and services minus the full D08301 amount, then adds cvProd and
        // floors the result at zero; 100 - 150 + 20 = -30 ends up as 0.
        tmpF10Imponibile = CalcoliUtili.getSpeseAcquistiServizi(posizione) - getDoubleValue("D08301");
        double cvProd = CalcoliUtili.getCvProdDeltaArt93(posizione);
        tmpF10Imponibile = max(cvProd + tmpF10Imponibile, 0);

        ret.addElement(new Double(tmpF10Imponibile));
        double abbattimento = CalcoliUtili.calcolaAbbattimentoF12(posizione);
        ret.addElement(new Double(abbattimento));
        double costi = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
        ret.addElement(new Double(costi));
        // g1Tot is the shared base that every spending element below adds onto.
        double g1Tot =  abbattimento + costi;
        ret.addElement(new Double(g1Tot));
        // Net spending subtracts only quotaAmm; a negative total falls back to g1Tot alone, so it
        // never pulls the element below that base.
        double speseNette = CalcoliUtili.getSpeseAcquistiServizi(posizione) + cvProd - quotaAmm;
        if(  speseNette < 0)
            ret.addElement(new Double(g1Tot));
        else
            ret.addElement(new Double(speseNette + g1Tot));

        // Same rule as above, but the full D08301 amount is subtracted instead of quotaAmm.
        double speseLorde = CalcoliUtili.getSpeseAcquistiServizi(posizione) + cvProd - getDoubleValue("D08301");
        if(  speseLorde < 0)
            ret.addElement(new Double(g1Tot));
        else
            ret.addElement(new Double(speseLorde + g1Tot));


        // Reuses the net-spending choice from above; the added 10 makes a zero sum give log10(10)
        // = 1 instead of an undefined log10(0).
        if(  speseNette < 0)
            ret.addElement(new Double(log10(g1Tot+10.)));
        else
            ret.addElement(new Double(log10(speseNette + g1Tot+10.)));

        // The family-member count for argument 3 is scaled by the capped rate v1.
        double tmpVal = getSociFam(3);
        tmpVal = tmpVal * v1;
        ret.addElement(new Double(tmpVal));

        double t1=CalcoliUtili.getBeniStrumentaliMobili(posizione);
        // Flooring at zero matters because Math.pow of a negative base with a fractional exponent
        // gives NaN; t1 = 100 yields 10, about 25.1 and about 63.1 before scaling by v1.
        t1=max(0,t1);

        tmpVal = Math.pow(t1, 0.5);
        tmpVal = tmpVal * v1;
        ret.addElement(new Double(tmpVal));

        tmpVal = Math.pow(t1, 0.7);
        tmpVal = tmpVal * v1;
        ret.addElement(new Double(tmpVal));

        tmpVal = Math.pow(t1, 0.9);
        tmpVal = tmpVal * v1;
        ret.addElement(new Double(tmpVal));

        ret.addElement(new Double(getDoubleValue("D07901"))); //Acquisti di servizi

        // Equipment costs minus the depreciation share in quotaAmm form the amount split across
        // the channel groups below.
        ret.addElement(new Double(getDoubleValue("D08301") - quotaAmm)); // Costi di B. Strumentali

        // Splits the net equipment cost by channel share, so 1000 with E00101 = 3 and tot_v = 4
        // gives 750; with no sales, the groups containing E00101 get the whole amount and the
        // others get 0.
        tmpVal = (tot_v > 0) ? ( (getDoubleValue("D08301") - quotaAmm) * getDoubleValue("E00101") / tot_v) : getDoubleValue("D08301") - quotaAmm;
        ret.addElement(new Double(tmpVal)); // B Strum per E00101

        tmpVal = (tot_v > 0) ? ( (getDoubleValue("D08301") - quotaAmm) * getDoubleValue("E00201") / tot_v) : 0;
        ret.addElement(new Double(tmpVal)); // B Strum per E00201

        tmpVal = (tot_v > 0) ? ( (getDoubleValue("D08301") - quotaAmm) * (getDoubleValue("E00301") + getDoubleValue("E00401") + getDoubleValue("E00501")) / tot_v) : 0;
        ret.addElement(new Double(tmpVal)); // B Strum per E00301 + E00401 + E00501

        tmpVal = (tot_v > 0) ? ( (getDoubleValue("D08301") - quotaAmm) * (getDoubleValue("E00101") + getDoubleValue("E00201")) / tot_v) : getDoubleValue("D08301") - quotaAmm;
        ret.addElement(new Double(tmpVal)); // B Strum per E00101 + E00201

        tmpVal = (tot_v > 0) ? ( (getDoubleValue("D08301") - quotaAmm) * (getDoubleValue("E00101") + getDoubleValue("E00201") + getDoubleValue("E00301") ) / tot_v) : getDoubleValue("D08301") - quotaAmm;
        ret.addElement(new Double(tmpVal)); // B Strum per E00101 + E00201 + E00301

        tmpVal = (tot_v > 0) ? ( (getDoubleValue("D08301") - quotaAmm) * ( getDoubleValue("E00401") + getDoubleValue("E00501")) / tot_v) : 0;
        ret.addElement(new Double(tmpVal)); // B Strum per E00401 + E00501

        return ret;
    }
}
