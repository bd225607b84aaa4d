/*
 * Builds the two input vectors of one calculation model from the values of the current position.
 * getAD collects values read one key at a time plus one derived ratio. getRegressione collects
 * figures from CalcoliUtili, capped copies of cvCond and cvCond shares, and also copies several
 * figures into the Alvirex model by name. Before any of that, it loads territorial clusters and
 * hands them to impostaTerrPonderata. Both methods catch any exception, log it through MetodiUtili
 * and return the vector filled up to the failing step, so a caller can receive a shorter vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM42U extends Calcolo {


    public CalcoloTM42U(Hashtable hashtable) {
        super(hashtable);
    }

    public Vector getAD()  
        throws Exception
    {
        // The elements carry no labels, so each one is identified only by its position, and
        // inserting or reordering a line shifts every later entry.
        Vector vector = new Vector();
        try
        {
            double valore = 0.0D;
            vector.addElement(new Double(getDoubleValue("D00101")));
            vector.addElement(new Double(getDoubleValue("D00201")));
            vector.addElement(new Double(getDoubleValue("D00301")));
            vector.addElement(new Double(getDoubleValue("D00401")));
            vector.addElement(new Double(getDoubleValue("D00501")));
            vector.addElement(new Double(getDoubleValue("D00801")));
            vector.addElement(new Double(getDoubleValue("D00901")));
            vector.addElement(new Double(getDoubleValue("D01001")));
            vector.addElement(new Double(getDoubleValue("D01401")));
            vector.addElement(new Double(getDoubleValue("D01501")));
            vector.addElement(new Double(getDoubleValue("D01601")));
            vector.addElement(new Double(getDoubleValue("D01701")));
            // The key is the whole descriptive text as written, and it yields one single value.
            vector.addElement(new Double(getDoubleValue("D15 C (nuova variabile) (somma delle ex variabili: D01801 + D01901 + D02001 + D02101)")));
            vector.addElement(new Double(getDoubleValue("D03001")));
            vector.addElement(new Double(getDoubleValue("D03201")));
            // This element is the sum of two keys, while D03201 on its own is also the previous
            // element.
            vector.addElement(new Double(getDoubleValue("D03201") + getDoubleValue("D03301")));
            double percentualeArt85ab = 0.0D;
            // A base that is not positive leaves the ratio at 0 instead of dividing by it. For
            // example, D04501 = 5000 and ricavi 20000 give 100 * 5000 / 20000 = 25.
            if(CalcoliUtili.getRicaviArt85ab(getPosizione()) > 0.0D)
            {
                percentualeArt85ab = (100D * getDoubleValue("D04501")) / CalcoliUtili.getRicaviArt85ab(getPosizione());
            }
            vector.addElement(new Double(percentualeArt85ab));
        }
        catch(Exception exception)
        {
            // Logging takes the place of rethrowing, so despite the throws clause the method
            // returns the partial vector.
            MetodiUtili.logEccezioni(exception);
        }
        return vector;
    }

    public String[] getDescrizioniGruppiOmogenei()
    {
        // The array initializer builds a new array of eight labels on every call, so a caller
        // changing it does not affect later calls.
        String descrizioni[] = {
            "Punti vendita con offerta orientata ai prodotti per l'infanzia", "Punti vendita specializzati in ausili uditivi", "Punti vendita specializzati in articoli ortopedici di serie", "Punti vendita specializzati in articoli ortopedici che effettuano anche l'attivita' di fabbricazione e/o lavorazione/personalizzazione di dispositivi su misura e/o di serie", "Punti vendita con offerta rivolta in larga prevalenza a soggetti riconosciuti con spesa a carico del Servizio Sanitario Nazionale", "Punti vendita con offerta estesa ad una ampia gamma di categorie merceologiche", "Punti vendita con offerta rivolta in larga prevalenza a strutture sanitarie pubbliche e private", 
            "Punti vendita orientati alla vendita prevalente di articoli medicali"
        };
        return descrizioni;
    }

    public Vector getRegressione()  
        throws Exception
    {
        Vector vector = new Vector();
        try
        {
            double altriCosti = 0.0D;
            String unitaLocali[] = {
                "B00201", "B00501"
            };
            // The clusters array is computed once and used twice: here it is passed to
            // impostaTerrPonderata, and later indexes 0, 3, 2 and 4 feed the last two elements.
            double clustersTerritoriali[] = getClustersTerritoriali("comtr.txt", "B00201", unitaLocali, false, false);
            impostaTerrPonderata(clustersTerritoriali);
            vector.addElement(new Double(getSociFam(3)));
            // Production and purchase service costs enter the vector as one sum but go into the
            // model under two separate names.
            vector.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(getPosizione()) + CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));
            setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
            setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
            vector.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(getPosizione())));
            setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));
            // Z00101 is subtracted from the other service costs and the result is floored at zero,
            // so 10000 minus 12000 gives 0, not -2000.
            altriCosti = Math.max(CalcoliUtili.getAltriCostiServizi(getPosizione()) - getDoubleValue("Z00101"), 0.0D);
            vector.addElement(new Double(altriCosti));
            double beniStrumentali = Math.max(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()), 0.0D);
            vector.addElement(new Double(beniStrumentali));
            // The model receives getStock under Beni, not the beniStrumentali value pushed just
            // above.
            setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));
            double cvCond = CalcoliUtili.getCvCond(getPosizione());
            vector.addElement(new Double(cvCond));
            setValueInAlvirexModel("Cv", cvCond);
            // These are four capped copies of cvCond: with cvCond = 90000 they are 60000, 80000,
            // 90000 and 90000.
            vector.addElement(new Double(min(cvCond, 60000D)));
            vector.addElement(new Double(min(cvCond, 80000D)));
            vector.addElement(new Double(min(cvCond, 115000D)));
            vector.addElement(new Double(min(cvCond, 155000D)));
            // Each of these three elements takes its key as a percentage of cvCond, so cvCond
            // 50000 with D01401 = 20 gives 10000.
            vector.addElement(new Double((double)(cvCond * getDoubleValue("D01401")) / 100D));
            vector.addElement(new Double((double)(cvCond * getDoubleValue("D15 C (nuova variabile) (somma delle ex variabili: D01801 + D01901 + D02001 + D02101)")) / 100D));
            vector.addElement(new Double((double)(cvCond * getDoubleValue("D04801")) / 100D));
            double unitaLocaliCompilate = getUnitaLocaliCompilate(unitaLocali);
            // When no local unit is compiled the element is 0 and no division happens. Otherwise
            // cvCond times clusters 0 plus 3 is spread over the units, so 90000 * 1 / 2 = 45000.
            if(unitaLocaliCompilate == 0.0D)
            {
                vector.addElement(new Double(0.0D));
            } else
            {
                vector.addElement(new Double((double)(cvCond * (clustersTerritoriali[0] + clustersTerritoriali[3])) / unitaLocaliCompilate));
            }
            // The same count is taken again, here guarding the ratio built from clusters 2 and 4.
            double numeroUnitaLocali = getUnitaLocaliCompilate(unitaLocali);
            if(numeroUnitaLocali == 0.0D)
            {
                vector.addElement(new Double(0.0D));
            } else
            {
                vector.addElement(new Double((double)(cvCond * (clustersTerritoriali[2] + clustersTerritoriali[4])) / numeroUnitaLocali));
            }
        }
        catch(Exception exception)
        {
            MetodiUtili.logEccezioni(exception);
        }
        return vector;
    }
}
