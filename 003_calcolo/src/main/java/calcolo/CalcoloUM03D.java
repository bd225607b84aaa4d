/*
 * Turns the position hashtable handed to the constructor into two ordered vectors of Double
 * values, one from getAD and one from getRegressione, where each value is known only by its place
 * in the vector. Both methods first rebuild the settMercHT table with sommaVarCode, so neither
 * depends on the other having run. The values come from the inherited accessors of Calcolo and
 * from CalcoliUtili. Any exception is logged and the vector built so far is returned, so a failure
 * yields a shorter vector rather than an error.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUM03D extends Calcolo
{
    /**
     * Holds the table returned by sommaVarCode for the code TM03D; getAD and getRegressione both
     * reassign it at their start, and getAD reads it through sommaSetMerc.
     */
    Hashtable settMercHT;

    public CalcoloUM03D(Hashtable POSIZIONE)
    {
        super(POSIZIONE);
    }

    /**
     * Creates a new array of eleven fixed labels on every call, so changes a caller makes to it do
     * not carry over to later calls.
     */
    public String[] getDescrizioniGruppiOmogenei()
    {
        return new String[] { "Ambulanti prevalentemente a posteggio fisso despecializzati", "Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di borse e borselli", "Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di borse e borselli e di piccola pelletteria e marocchineria", "Ambulanti con assortimento focalizzato sul comparto delle calzature sportive, per bambino e per il tempo libero", "Ambulanti despecializzati", "Commercio ambulante prevalentemente a posteggio fisso di borse e borselli e di valigeria ed articoli da viaggio", "Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di calzature", "Ambulanti di piu' grandi dimensioni, prevalentemente a posteggio fisso, specializzati nella vendita di calzature", "Ambulanti specializzati nella vendita di calzature", "Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di pantofole, ciabatte mare e zoccoli", "Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di piccola pelletteria, marocchineria ed accessori per l'abbigliamento" };
    }

    public Vector getAD()
    {
        settMercHT = sommaVarCode("TM03D");
        Vector VETTORE = new Vector();
        double QTOT = 0.0D;
        try
        {
            // The formula passed to calcola depends on isCodFisc: FORMULA_3 when it is true,
            // FORMULA_8 otherwise.
            NumeroAddetti NA = NumeroAddetti.getInstance(1.0D);
            if (isCodFisc())
                QTOT = NA.calcola(NA.FORMULA_3, posizione);
            else
                QTOT = NA.calcola(NA.FORMULA_8, posizione);
            // The first element is never below 1: a computed 0.4 is stored as 1.0, while 2.5 is
            // kept as it is.
            VETTORE.addElement(new Double(QTOT < 1.0D ? 1.0D : QTOT));
            VETTORE.addElement(new Double(getDoubleValue("B08201") + getDoubleValue("B08301")));
            double addAPFISSO = getSommaUnitaLocali("B00401");
            VETTORE.addElement(new Double(addAPFISSO));
            // The average is taken over the units counted as filled in for B00301; a sum of 6 over
            // 3 units gives 2.0, and with no filled units the element is 0 instead of a division
            // by zero.
            double VAL = getUnitaLocaliCompilate(new String[] { "B00301" });
            if (VAL > 0.0D)
                VETTORE.addElement(new Double(getSommaUnitaLocali("B00301") / VAL));
            else
                VETTORE.addElement(new Double(0.0D));
            VETTORE.addElement(new Double(getDoubleValue("Z00101")));
            VETTORE.addElement(new Double(getDoubleValue("Z00201")));
            // Each sommaSetMerc call passes a lower and an upper bound; all of them use a single
            // code except the ninth element, which spans 85 to 86.
            VETTORE.addElement(new Double(sommaSetMerc(settMercHT, 70, 70)));
            VETTORE.addElement(new Double(sommaSetMerc(settMercHT, 85, 85)));
            VETTORE.addElement(new Double(sommaSetMerc(settMercHT, 85, 86)));
            // addAPFISSO is reused for a new value, which becomes the tenth element and also feeds
            // the band computed below.
            addAPFISSO = sommaSetMerc(settMercHT, 81, 81);
            VETTORE.addElement(new Double(addAPFISSO));
            // Fascia della percentuale: 0 se nulla, poi a scaglioni di 25 punti
            int OSS = 0;
            // Worked bands: 30 gives 2, exactly 25 gives 1 and 80 gives 4; a negative value
            // matches no branch and leaves OSS at 0.
            if (addAPFISSO == 0.0D)
                OSS = 0;
            else if (addAPFISSO > 0.0D && addAPFISSO <= 25.0D)
                OSS = 1;
            else if (addAPFISSO > 25.0D && addAPFISSO <= 50.0D)
                OSS = 2;
            else if (addAPFISSO > 50.0D && addAPFISSO <= 75.0D)
                OSS = 3;
            else if (addAPFISSO > 75.0D)
                OSS = 4;
            VETTORE.addElement(new Double(OSS));
            double POPOLAZIONE = sommaSetMerc(settMercHT, 87, 87);
            VETTORE.addElement(new Double(POPOLAZIONE));
            double VALPERT = sommaSetMerc(settMercHT, 84, 84);
            VETTORE.addElement(new Double(VALPERT));
            double VALP = sommaSetMerc(settMercHT, 82, 82);
            VETTORE.addElement(new Double(VALP));
            double SETTOREMERCPEL = sommaSetMerc(settMercHT, 88, 88);
            VETTORE.addElement(new Double(SETTOREMERCPEL));
            addAPFISSO = sommaSetMerc(settMercHT, 83, 83);
            VETTORE.addElement(new Double(addAPFISSO));
        }
        catch (Exception E) {
            MetodiUtili.logEccezioni(E);
        }
        return VETTORE;
    }

    public Vector getRegressione()
    {
        settMercHT = sommaVarCode("TM03D");
        Vector VETTORE = new Vector();
        try
        {
            double BENISTRUMENTALI = max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 0.0D);
            VETTORE.addElement(new Double(BENISTRUMENTALI));
            double PRODUZIONE = max(0.0D, CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione));
            VETTORE.addElement(new Double(PRODUZIONE));
            // PRODUZIONE is clamped at 0, so the logarithm always receives at least 10 and yields
            // at least 1; for example 90 gives log10(100) = 2.
            VETTORE.addElement(new Double(Math.log10(10.0D + PRODUZIONE)));
            double SOCIFAM = getSociFam(3);
            VETTORE.addElement(new Double(SOCIFAM));
            double ABBATTIMENTO = CalcoliUtili.calcolaAbbattimentoF12(posizione);
            VETTORE.addElement(new Double(ABBATTIMENTO));
            double ALTRICOSTIESTERI = CalcoliUtili.getSpeseAcquistiServizi(posizione) + CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
            VETTORE.addElement(new Double(ALTRICOSTIESTERI));
            // The seventh element adds ABBATTIMENTO to the same three cost items that were stored
            // as the sixth.
            VETTORE.addElement(new Double(ALTRICOSTIESTERI + ABBATTIMENTO));
            double ALTRICOSTIESTERI_LOC = 0.0D;
            double ALTRICOSTIESTERI_LOC_EXTRA = 0.0D;
            double ALTRICOSTIESTERI_LOC_REG = 0.0D;
            // Each cluster value is stored in the model with setValueInAlvirexModel before
            // getModel reads it back for addTerr, so the store must come first; CL1 and CL2 are
            // also kept locally for the tests below.
            setValueInAlvirexModel("ClusterGenerale", getCluster("comtr.txt", new String[] { "B00101" }, false, false));
            addTerr(getModel("ClusterGenerale"));
            double CL1 = getClusterAnagrafico("sm21ter.txt", "provinciale");
            setValueInAlvirexModel("ClusterSpecifico1", CL1);
            addTerr(getModel("ClusterSpecifico1"));
            double CL2 = getClusterAnagrafico("commreg.txt", "regionale");
            setValueInAlvirexModel("ClusterSpecifico2", CL2);
            addTerr(getModel("ClusterSpecifico2"));
            // USTOT is the divisor for every per-unit share below; when it is 0 or negative no
            // share is computed and the last two elements are both 0.
            double USTOT = getSommaUnitaLocali("B00401") + getDoubleValue("B08201") + getDoubleValue("B08301");
            if (USTOT > 0.0D)
            {
                // Example: PRODUZIONE 100000, USTOT 4 and a territorial sum of 2 give 50000; with
                // B08201 plus B08301 equal to 1, a matching extra or regional term adds another
                // 25000.
                ALTRICOSTIESTERI_LOC = PRODUZIONE / USTOT * getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 1, 4);
                // D04401 cannot be one of 0, 1 or 2 and also equal 3, so at most one of the two
                // extra terms is set within this block.
                if ((CL1 == 1.0D || CL1 == 4.0D) && (getDoubleValue("D04401") == 0.0D || getDoubleValue("D04401") == 1.0D || getDoubleValue("D04401") == 2.0D))
                    ALTRICOSTIESTERI_LOC_EXTRA = PRODUZIONE / USTOT * (getDoubleValue("B08201") + getDoubleValue("B08301"));
                if ((CL2 == 1.0D || CL2 == 4.0D) && getDoubleValue("D04401") == 3.0D)
                    ALTRICOSTIESTERI_LOC_REG = PRODUZIONE / USTOT * (getDoubleValue("B08201") + getDoubleValue("B08301"));
            }
            VETTORE.addElement(new Double(ALTRICOSTIESTERI_LOC + ALTRICOSTIESTERI_LOC_EXTRA + ALTRICOSTIESTERI_LOC_REG));
            // The extra terms are zeroed so that the second element does not inherit them from the
            // first; ALTRICOSTIESTERI_LOC needs no reset because it is reassigned whenever USTOT
            // is positive and is otherwise still 0.
            ALTRICOSTIESTERI_LOC_EXTRA = 0.0D;
            ALTRICOSTIESTERI_LOC_REG = 0.0D;
            if (USTOT > 0.0D)
            {
                // This repeats the computation above, with territorial bounds 3 and 5 and cluster
                // values 3 or 5 in place of 1 or 4.
                ALTRICOSTIESTERI_LOC = PRODUZIONE / USTOT * getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 3, 5);
                if ((CL1 == 3.0D || CL1 == 5.0D) && (getDoubleValue("D04401") == 0.0D || getDoubleValue("D04401") == 1.0D || getDoubleValue("D04401") == 2.0D))
                    ALTRICOSTIESTERI_LOC_EXTRA = PRODUZIONE / USTOT * (getDoubleValue("B08201") + getDoubleValue("B08301"));
                if ((CL2 == 3.0D || CL2 == 5.0D) && getDoubleValue("D04401") == 3.0D)
                    ALTRICOSTIESTERI_LOC_REG = PRODUZIONE / USTOT * (getDoubleValue("B08201") + getDoubleValue("B08301"));
            }
            VETTORE.addElement(new Double(ALTRICOSTIESTERI_LOC + ALTRICOSTIESTERI_LOC_EXTRA + ALTRICOSTIESTERI_LOC_REG));
        }
        catch (Exception E) {
            MetodiUtili.logEccezioni(E);
        }
        return VETTORE;
    }
}
