/*
 * Supplies the inputs of another calculation model for the current position. getAD starts with an
 * addetti value computed from a text formula by GestisciFormule, then appends single key values
 * and sums over local units. getRegressione first loads territorial clusters and passes them to
 * impostaTerrPonderata, then records cvCond and four cost figures in the Alvirex model. It then
 * appends cvCond, capped copies of it, cvCond shares, three getBeniStrumMobiliElevatoA results,
 * the getSociNew, getColNew and getSociFam results, costs and one territorial ratio. Each method
 * logs any exception and returns the vector built so far, and getDescrizioniGruppiOmogenei returns
 * nine fixed labels.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM43U extends Calcolo {

    public CalcoloTM43U(Hashtable hashtable) {
        super(hashtable);
    }

    public Vector getAD()
    {
        // Position in the vector is the only link between a value and its meaning, so the order of
        // these additions must stay fixed.
        Vector vector = new Vector();
        try
        {
            double addetti = 0.0D;
            // The expression is evaluated as text for the current position, so A values summing to
            // 624 give 624 / 312 = 2.0.
            addetti = GestisciFormule.calcolaEspressione("(A00101+A00201+A00301+A00401)/312", getPosizione());
            vector.addElement(new Double(addetti));
            vector.addElement(new Double(getDoubleValue("D00101")));
            vector.addElement(new Double(getDoubleValue("D00201")));
            vector.addElement(new Double(getDoubleValue("D00301")));
            vector.addElement(new Double(getDoubleValue("D00501")));
            vector.addElement(new Double(getDoubleValue("D00601")));
            vector.addElement(new Double(getDoubleValue("D00901")));
            vector.addElement(new Double(getDoubleValue("D01001")));
            vector.addElement(new Double(getDoubleValue("D01101")));
            vector.addElement(new Double(getDoubleValue("D01201")));
            vector.addElement(new Double(getDoubleValue("D01401")));
            vector.addElement(new Double(getDoubleValue("D01601")));
            vector.addElement(new Double(getDoubleValue("D01801")));
            vector.addElement(new Double(getDoubleValue("D01901")));
            vector.addElement(new Double(getDoubleValue("D02401")));
            vector.addElement(new Double(getDoubleValue("D03401")));
            vector.addElement(new Double(getDoubleValue("D04001")));
            vector.addElement(new Double(getDoubleValue("D04101")));
            vector.addElement(new Double(getDoubleValue("D04602")));
            vector.addElement(new Double(getDoubleValue("D04802")));
            // The last five elements are sums over the local units of each B key, not single
            // values.
            vector.addElement(new Double(getSommaUnitaLocali("B00501")));
            vector.addElement(new Double(getSommaUnitaLocali("B00601")));
            vector.addElement(new Double(getSommaUnitaLocali("B00701")));
            vector.addElement(new Double(getSommaUnitaLocali("B00801")));
            vector.addElement(new Double(getSommaUnitaLocali("B00901")));
        }
        catch(Exception exception)
        {
            // An exception stops the additions and is only logged, so the caller gets fewer
            // elements than usual.
            MetodiUtili.logEccezioni(exception);
        }
        return vector;
    }

    public String[] getDescrizioniGruppiOmogenei()
    {
        // Nine labels are created anew on each call.
        String descrizioni[] = {
            "Imprese che vendono prevalentemente macchine e attrezzature usate", "Imprese di piu' grandi dimensioni che vendono prodotti vari per agricoltura, giardinaggio e zootecnia", "Imprese che vendono prevalentemente ricambi e macchine e attrezzature agricole nuove", "Imprese che vendono prevalentemente trattori e macchine ed attrezzature agricole nuove", "Imprese di piu' grandi dimensioni che vendono prevalentemente macchine ed attrezzature per il giardinaggio nuove", "Imprese che vendono macchine ed attrezzature varie per agricoltura e giardinaggio", "Imprese di piccole dimensioni che vendono prodotti vari per agricoltura, giardinaggio e zootecnia", 
            "Imprese specializzate nella vendita di concimi, fertilizzanti e agrofarmaci", "Imprese di piu' piccole dimensioni che vendono prevalentemente macchine ed attrezzature per il giardinaggio nuove"
        };
        return descrizioni;
    }

    public Vector getRegressione() 
    {
        Vector vector = new Vector();
        try
        {
            double valore1 = 0.0D;
            double valore2 = 0.0D;
            double valore3 = 0.0D;
            double valore4 = 0.0D;
            double valore5 = 0.0D;
            double valore6 = 0.0D;
            double valore7 = 0.0D;
            double valore8 = 0.0D;
            String unitaLocali[] = {
                "B00201"
            };
            // The clusters must be loaded and passed to impostaTerrPonderata before the figures
            // below, and indexes 0 and 3 are used again at the end.
            double clustersTerritoriali[] = getClustersTerritoriali("comtr.txt", "B00201", unitaLocali, false, false);
            impostaTerrPonderata(clustersTerritoriali);
            // This value is computed once and reused for both the model entry and the vector
            // element further down, so both carry the same number.
            double speseLavDip = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
            double cvCond = CalcoliUtili.getCvCond(getPosizione());
            vector.addElement(new Double(cvCond));
            setValueInAlvirexModel("Cv", cvCond);
            setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
            setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
            setValueInAlvirexModel("SpeseLavDip", speseLavDip);
            setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));
            // These are five caps on cvCond: cvCond 100000 gives 40000, 60000, 100000, 100000 and
            // 100000.
            vector.addElement(new Double(Math.min(cvCond, 40000D)));
            vector.addElement(new Double(Math.min(cvCond, 60000D)));
            vector.addElement(new Double(Math.min(cvCond, 110000D)));
            vector.addElement(new Double(Math.min(cvCond, 130000D)));
            vector.addElement(new Double(Math.min(cvCond, 160000D)));
            // These are shares of cvCond by percentage keys, so cvCond 80000 with D01101 = 25
            // gives 20000.
            double cvQuotaD01101 = (cvCond * getDoubleValue("D01101")) / 100D;
            vector.addElement(new Double(cvQuotaD01101));
            double cvQuotaD01001 = (cvCond * getDoubleValue("D01001")) / 100D;
            vector.addElement(new Double(cvQuotaD01001));
            double cvQuotaD00201 = (cvCond * getDoubleValue("D00201")) / 100D;
            vector.addElement(new Double(cvQuotaD00201));
            // This literal is the Java double nearest to 0.3. The three calls differ only in this
            // first argument: 0.3, 0.4 and 0.5.
            double beniStrumElevato03 = CalcoliUtili.getBeniStrumMobiliElevatoA(0.29999999999999999D, getPosizione());
            vector.addElement(new Double(beniStrumElevato03));
            double beniStrumElevato04 = CalcoliUtili.getBeniStrumMobiliElevatoA(0.40000000000000002D, getPosizione());
            vector.addElement(new Double(beniStrumElevato04));
            double beniStrumElevato05 = CalcoliUtili.getBeniStrumMobiliElevatoA(0.5D, getPosizione());
            vector.addElement(new Double(beniStrumElevato05));
            // getSociNew, getColNew and getSociFam are all called with the same argument, 3.
            double sociNew = getSociNew(3);
            vector.addElement(new Double(sociNew));
            double colNew = getColNew(3);
            vector.addElement(new Double(colNew));
            double sociFam = getSociFam(3);
            vector.addElement(new Double(sociFam));
            vector.addElement(new Double(speseLavDip));
            // Service costs enter the vector as one sum, while the model keeps them apart under
            // CostoProdSer and SpeseAcqSer.
            double costiProdServizi = CalcoliUtili.getCostoProduzioneServizi(getPosizione()) + CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
            vector.addElement(new Double(costiProdServizi));
            // Other service costs are used as returned, with nothing subtracted and no clamping.
            vector.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione())));
            double unitaLocaliCompilate = getUnitaLocaliCompilate(unitaLocali);
            // Zero compiled local units gives 0 instead of a division by zero. Otherwise cvCond
            // times clusters 0 plus 3 is divided by the count, so 60000 * 1 / 1 = 60000.
            if(unitaLocaliCompilate == 0.0D)
            {
                vector.addElement(new Double(0.0D));
            } else
            {
                vector.addElement(new Double((double)(cvCond * (clustersTerritoriali[0] + clustersTerritoriali[3])) / unitaLocaliCompilate));
            }
        }
        catch(Exception exception)
        {
            // Any failure above is logged here and the method still returns, with whatever
            // elements were added before it.
            MetodiUtili.logEccezioni(exception);
        }
        return vector;
    }

    
}
