/*
 * Collects the input vectors of a third calculation model from the current position's values.
 * getAD opens with an addetti figure whose formula depends on isCodFisc and which is raised to at
 * least 1. It then adds local-unit sums, single keys, one sum and one product of keys.
 * getRegressione loads territorial clusters and hands them to impostaTerrPonderata, then pushes
 * cost and asset figures while copying five of them into the Alvirex model. It ends with two
 * cluster ratios, seven caps of cvCond and four cvCond shares. Exceptions are logged and the
 * partially built vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM44U extends Calcolo {

    public CalcoloTM44U(Hashtable hashtable) {
        super(hashtable);
    }

    public Vector getAD()  
        throws Exception
    {
        // Consumers can only tell the elements apart by their index, so the order below is part of
        // the result.
        Vector vector = new Vector();
        try
        {
            
            double addetti = 0.0D;
            // The two branches use different A keys. The true branch adds a constant 1 and
            // includes A00702 among the terms divided by 100, while the false branch uses A01102
            // and A01202 there and also adds A01301.
            if(isCodFisc())
            {
                // For example, A00101 to A00401 summing to 312, A00501 = 0 and the terms over 100
                // summing to 50 give 1 + 1 + 0 + 0.5 = 2.5.
                addetti = 1.0D + (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") + getDoubleValue("A00401")) / 312D + getDoubleValue("A00501") + (getDoubleValue("A00702") + getDoubleValue("A00802") + getDoubleValue("A00902") + getDoubleValue("A01002")) / 100D;
            } else
            {
                addetti = (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") + getDoubleValue("A00401")) / 312D + getDoubleValue("A00501") + (getDoubleValue("A00802") + getDoubleValue("A00902") + getDoubleValue("A01002") + getDoubleValue("A01102") + getDoubleValue("A01202")) / 100D + getDoubleValue("A01301");
            }
            // Values below 1, including 0 when nothing is filled in, are replaced by 1 before
            // being stored.
            if(addetti < 1.0D)
            {
                vector.addElement(new Double(1.0D));
            } else
            {
                vector.addElement(new Double(addetti));
            }
            // Each of these three elements adds a sum over local units to one B key read directly.
            vector.addElement(new Double(getSommaUnitaLocali("B00701") + getDoubleValue("B11201")));
            vector.addElement(new Double(getSommaUnitaLocali("B00801") + getDoubleValue("B11301")));
            vector.addElement(new Double(getSommaUnitaLocali("B00601") + getDoubleValue("B11101")));
            vector.addElement(new Double(getDoubleValue("D03701")));
            vector.addElement(new Double(getDoubleValue("D00701")));
            vector.addElement(new Double(getDoubleValue("D00901")));
            vector.addElement(new Double(getDoubleValue("D01001")));
            vector.addElement(new Double(getDoubleValue("D00101") + getDoubleValue("D00201")));
            vector.addElement(new Double(getDoubleValue("D01901")));
            vector.addElement(new Double(getDoubleValue("D02001")));
            vector.addElement(new Double(getDoubleValue("D02101")));
            // These two keys are the full descriptive text, looked up as written.
            vector.addElement(new Double(getDoubleValue("D22 C (nuova variabile della sezione \"Tipologia dell'offerta\") (Ex variabile Z00301)")));
            vector.addElement(new Double(getDoubleValue("D22 B (nuova variabile della sezione \"Tipologia dell'offerta\") (Ex variabile Z00201)")));
            vector.addElement(new Double(getDoubleValue("D02301")));
            vector.addElement(new Double(getDoubleValue("D00401")));
            vector.addElement(new Double(getDoubleValue("D00301")));
            // This element is a product of two keys, not a sum, so D04201 = 2 and D04601 = 3 give
            // 6.
            vector.addElement(new Double(getDoubleValue("D04201") * getDoubleValue("D04601")));
            vector.addElement(new Double(getSommaUnitaLocali("B00501")));
            vector.addElement(new Double(getDoubleValue("D00601")));
            vector.addElement(new Double(getDoubleValue("D00801")));
        }
        catch(Exception exception)
        {
            MetodiUtili.logEccezioni(exception);
        }
        return vector;
    }

    public String[] getDescrizioniGruppiOmogenei()
    {
        // Eleven labels are placed in a fresh array on each call.
        String descrizioni[] = {
            "Esercizi commerciali specializzati nella vendita di hardware e software", "Punti vendita di prodotti informatici con ampio assortimento di articoli di consumo", "Esercizi commerciali con assortimento focalizzato sulle macchine ed attrezzature per ufficio", "Esercizi commerciali multispecializzati di medio-grandi dimensioni", "Punti vendita di prodotti informatici con offerta di servizi", "Esercizi commerciali in franchising o affiliati di medio-grandi dimensioni con assortimento focalizzato sui prodotti informatici", "Punti vendita con assortimento despecializzato", 
            "Esercizi commerciali di piu' grandi dimensioni con assortimento focalizzato sui prodotti informatici", "Esercizi commerciali di macchine per ufficio con ampia offerta di servizi", "Esercizi commerciali di medio-grandi dimensioni con assortimento focalizzato sui mobili per ufficio", "Esercizi commerciali con ampio assortimento di telefonia ed apparati audio/video"
        };
        return descrizioni;
    }

    public Vector getRegressione() 
        throws Exception
    {
        Vector vector = new Vector();
        try
        {
            String unitaLocali[] = {
                "B00201"
            };
            // The clusters are fetched and weighted first, and indexes 0 and 3 and indexes 2 and 4
            // feed the two ratios further down.
            double clustersTerritoriali[] = getClustersTerritoriali("comtr.txt", "B00201", unitaLocali, false, false);
            impostaTerrPonderata(clustersTerritoriali);
            vector.addElement(new Double(getSociFam(3)));
            double cvCond = CalcoliUtili.getCvCond(getPosizione());
            vector.addElement(new Double(cvCond));
            setValueInAlvirexModel("Cv", cvCond);
            // Unlike the getStock value used elsewhere, Beni in the model here is
            // getBeniStrumentaliMobili.
            vector.addElement(new Double(CalcoliUtili.getBeniStrumentaliMobili(getPosizione())));
            setValueInAlvirexModel("Beni", CalcoliUtili.getBeniStrumentaliMobili(getPosizione()));
            vector.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(getPosizione())));
            setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
            vector.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));
            setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
            // calcolaAbbattimentoF12 is evaluated separately for the vector and for the model.
            vector.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(getPosizione())));
            setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));
            vector.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione())));
            // This sum repeats the two figures already pushed separately above.
            vector.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(getPosizione()) + CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));
            double unitaLocaliCompilate = getUnitaLocaliCompilate(unitaLocali);
            // Both ratios share one count, and a zero count makes each of them 0. With cvCond
            // 120000, clusters 2 and 4 summing to 0.5 and one unit, the second ratio is 60000.
            if(unitaLocaliCompilate != 0.0D)
            {
                vector.addElement(new Double((double)(cvCond * (clustersTerritoriali[0] + clustersTerritoriali[3])) / unitaLocaliCompilate));
            } else
            {
                vector.addElement(new Double(0.0D));
            }
            if(unitaLocaliCompilate != 0.0D)
            {
                vector.addElement(new Double((double)(cvCond * (clustersTerritoriali[2] + clustersTerritoriali[4])) / unitaLocaliCompilate));
            } else
            {
                vector.addElement(new Double(0.0D));
            }
            // These are seven caps: cvCond 200000 gives 97000, 113000, 130000, 150000, 200000,
            // 200000 and 200000.
            vector.addElement(new Double(min(cvCond, 97000D)));
            vector.addElement(new Double(min(cvCond, 113000D)));
            vector.addElement(new Double(min(cvCond, 130000D)));
            vector.addElement(new Double(min(cvCond, 150000D)));
            vector.addElement(new Double(min(cvCond, 300000D)));
            vector.addElement(new Double(min(cvCond, 485000D)));
            vector.addElement(new Double(min(cvCond, 620000D)));
            // These are percentage shares of cvCond, so 200000 with D00201 = 10 gives 20000.
            vector.addElement(new Double((double)(cvCond * getDoubleValue("D00201")) / 100D));
            vector.addElement(new Double((double)(cvCond * getDoubleValue("D00301")) / 100D));
            vector.addElement(new Double((double)(cvCond * getDoubleValue("D00701")) / 100D));
            vector.addElement(new Double((double)(cvCond * getDoubleValue("D01001")) / 100D));
        }
        catch(Exception exception)
        {
            // A failure anywhere above ends the filling, is logged, and leaves the shorter vector
            // to be returned.
            MetodiUtili.logEccezioni(exception);
        }
        return vector;
    }

    
}
