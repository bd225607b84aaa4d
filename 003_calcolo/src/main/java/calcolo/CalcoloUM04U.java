/*
 * Computes two ordered vectors of Double values from the position hashtable given to the
 * constructor. getAD mixes head counts, flags built by scanning the multiple frames, and direct
 * field readings. getRegressione derives a production value and spreads it into pieces split at a
 * threshold, cost sums, and percentage shares. Each value is known only by its place in the
 * vector. Both methods catch any exception, log it and return the elements added until then, so a
 * failure shortens the vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUM04U extends Calcolo
{
    public CalcoloUM04U(Hashtable POSIZIONE)
    {
        super(POSIZIONE);
    }

    public String[] getDescrizioniGruppiOmogenei()
    {
        // Returns a new array of ten fixed labels on every call.
        return new String[] { "Farmacie urbane notturne ", "Farmacie con ampia offerta di prodotti omeopatici, fitofarmaci, galenici", "Farmacie con ampia offerta di prodotti veterinari", "Farmacie di grande dimensione", "Farmacie rurali di piccola dimensione", "Farmacie urbane tradizionali di piccola dimensione", "Farmacie dotate di dispensario", "Farmacie localizzate all'interno di centri commerciali", "Farmacie urbane di media dimensione", "Farmacie con ampia offerta di prodotti cosmetici, di profumeria e di prodotti dietetici" };
    }

    public Vector getAD()
    {
        Vector VETTORE = new Vector();
        double QTOT = 0.0D;
        try
        {
            NumeroAddetti NA = NumeroAddetti.getInstance(1.0D);
            if (isCodFisc())
                QTOT = NA.calcola(NA.FORMULA_3, posizione);
            else
                QTOT = NA.calcola(NA.FORMULA_8, posizione);
            // When D00101 is 1 or 2, one unit is taken off before the floor of 1 is applied, so
            // 1.5 becomes 0.5 and is then stored as 1.0, while 3 becomes 2.
            if (getDoubleValue("D00101") == 1.0D || getDoubleValue("D00101") == 2.0D)
                QTOT--;
            VETTORE.addElement(new Double(QTOT < 1.0D ? 1.0D : QTOT));
            double addAnaliticiStranieri = getSommaUnitaLocali("B00501");
            VETTORE.addElement(new Double(addAnaliticiStranieri));
            double addCooperazioneFamiliare = 0.0D;
            addCooperazioneFamiliare = getSommaUnitaLocali("B00701");
            VETTORE.addElement(new Double(addCooperazioneFamiliare));
            double unitaLocaliCooperazioneSociale = 0.0D;
            unitaLocaliCooperazioneSociale = getSommaUnitaLocali("B00901");
            VETTORE.addElement(new Double(unitaLocaliCooperazioneSociale));
            double addDonne_UL = 0.0D;
            addDonne_UL = getSommaUnitaLocali("B01101");
            VETTORE.addElement(new Double(addDonne_UL));
            double addGiovaniUnder35_UL = 0.0D;
            addGiovaniUnder35_UL = getSommaUnitaLocali("B01201");
            VETTORE.addElement(new Double(addGiovaniUnder35_UL));
            double flagSomministrazionePasti = 0.0D;
            boolean trovato = false;
            // The scan stops at the first multiple frame whose B01701 equals 2; the flag is 1 if
            // any frame matches and 0 otherwise, including when there are no frames at all.
            for (int ciclo = 0; ciclo < getNumeroQuadriMultipli(); ciclo++)
            {
                if (getDoubleValueQuadroMultiplo("B01701", ciclo) == 2.0D)
                {
                    trovato = true;
                    break;
                }
            }
            if (trovato)
                flagSomministrazionePasti = 1.0D;
            VETTORE.addElement(new Double(flagSomministrazionePasti));
            VETTORE.addElement(new Double(getDoubleValue("B01901")));
            VETTORE.addElement(new Double(getDoubleValue("B02001")));
            double giornateChiusura = getDoubleValue("D01101");
            VETTORE.addElement(new Double(giornateChiusura));
            double orari = getDoubleValue("D01301") + getDoubleValue("D01401");
            VETTORE.addElement(new Double(orari));
            double area = getDoubleValue("D01501");
            VETTORE.addElement(new Double(area));
            double trasportiGratuiti = getDoubleValue("D01601");
            VETTORE.addElement(new Double(trasportiGratuiti));
            double mediaLavEffSoc = getDoubleValue("D17-a") + getDoubleValue("D17-b");
            VETTORE.addElement(new Double(mediaLavEffSoc));
            double servizio = getDoubleValue("D01801");
            VETTORE.addElement(new Double(servizio));
            double serviziSconto = getDoubleValue("D01901");
            // The same flag is reused for a second scan, this time for any frame whose B01601
            // equals 1.
            trovato = false;
            for (int ciclo = 0; ciclo < getNumeroQuadriMultipli(); ciclo++)
            {
                if (getDoubleValueQuadroMultiplo("B01601", ciclo) == 1.0D)
                {
                    trovato = true;
                    break;
                }
            }
            // Indicatore che azzera il valore D01901
            double flagScontoAnnullato = 0.0D;
            // Only when such a frame exists and D03401 equals 1 is the D01901 value replaced by 0
            // and the flag set; the flag is emitted again further down as ATT34_38.
            if (trovato && getDoubleValue("D03401") == 1.0D)
            {
                flagScontoAnnullato = 1.0D;
                serviziSconto = 0.0D;
            }
            VETTORE.addElement(new Double(serviziSconto));
            double G3201 = 0.0D;
            G3201 = getDoubleValue("D03401");
            VETTORE.addElement(new Double(G3201));
            double G3601 = 0.0D;
            // G3601 is 1 when any of the four fields equals 1, while G3701 is 1 only for D03701 or
            // D03901, so G3701 being 1 implies that G3601 is 1.
            if (getDoubleValue("D03601") == 1.0D || getDoubleValue("D03701") == 1.0D || getDoubleValue("D03801") == 1.0D || getDoubleValue("D03901") == 1.0D)
                G3601 = 1.0D;
            VETTORE.addElement(new Double(G3601));
            double G3701 = 0.0D;
            if (getDoubleValue("D03701") == 1.0D || getDoubleValue("D03901") == 1.0D)
                G3701 = 1.0D;
            VETTORE.addElement(new Double(G3701));
            double ATT34_38 = 0.0D;
            ATT34_38 = flagScontoAnnullato;
            VETTORE.addElement(new Double(ATT34_38));
            // The last element expresses D04401 as a percentage of TOTRICAVI: 20000 over 80000
            // gives 25, and a total of zero or less gives 0.
            double TOTRICAVI = CalcoliUtili.getRicaviArt85ab(posizione);
            if (TOTRICAVI > 0.0D)
                VETTORE.addElement(new Double(getDoubleValue("D04401") / TOTRICAVI * 100.0D));
            else
                VETTORE.addElement(new Double(0.0D));
        }
        catch (Exception E) {
            MetodiUtili.logEccezioni(E);
        }
        return VETTORE;
    }

    public Vector getRegressione()
    {
        Vector VETTORE = new Vector();
        try
        {
            // D05401 is subtracted as well, and the result is clamped at 0.
            double PRODUZIONE = max(0.0D, CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione) - getDoubleValue("D05401"));
            VETTORE.addElement(new Double(PRODUZIONE));
            // The next two elements split PRODUZIONE at 300000: 450000 yields 300000 and 150000,
            // while 200000 yields 200000 and 0, so the two parts always add back up to PRODUZIONE.
            VETTORE.addElement(new Double(min(PRODUZIONE, 300000.0D)));
            VETTORE.addElement(new Double(max(PRODUZIONE - 300000.0D, 0.0D)));
            // ALTRICOSTIESTERI is reassigned for each of the next elements: the first service item
            // alone, then the other two items, then all three, then all three plus ABBATTIMENTO.
            double ALTRICOSTIESTERI = CalcoliUtili.getSpeseAcquistiServizi(posizione);
            VETTORE.addElement(new Double(ALTRICOSTIESTERI));
            ALTRICOSTIESTERI = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
            VETTORE.addElement(new Double(ALTRICOSTIESTERI));
            ALTRICOSTIESTERI = CalcoliUtili.getSpeseAcquistiServizi(posizione) + CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
            VETTORE.addElement(new Double(ALTRICOSTIESTERI));
            ALTRICOSTIESTERI = CalcoliUtili.getSpeseAcquistiServizi(posizione) + CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
            VETTORE.addElement(new Double(ALTRICOSTIESTERI + CalcoliUtili.calcolaAbbattimentoF12(posizione)));
            VETTORE.addElement(new Double(CalcoliUtili.getBeniStrumentaliMobili(posizione)));
            double ABBATTIMENTO = CalcoliUtili.calcolaAbbattimentoF12(posizione);
            VETTORE.addElement(new Double(ABBATTIMENTO));
            double SOCIFAM = getSociFam(3);
            VETTORE.addElement(new Double(SOCIFAM));
            double COLNEW = getColNew(3);
            VETTORE.addElement(new Double(COLNEW));
            double SOCINEW = getSociNew(3);
            VETTORE.addElement(new Double(SOCINEW));
            // TERR must have at least four entries because indexes 0 and 3 are read; a shorter
            // array raises an exception that is caught below, and the vector stops at this point.
            double[] TERR = getClustersTerritoriali("comtr.txt", new String[] { "B00301" }, false, false);
            impostaTerrPonderata(TERR);
            double UL = getUnitaLocaliCompilate(new String[] { "B00101" });
            double CL1 = TERR[0];
            double CL2 = TERR[3];
            // Production per filled unit is weighted by CL1 plus CL2; 600000 over 2 units with
            // weights summing to 0.5 gives 150000, and no filled units give 0.
            VETTORE.addElement(new Double(UL == 0.0D ? 0.0D : PRODUZIONE / UL * (CL1 + CL2)));
            // Each of the last four elements takes its field as a percentage of PRODUZIONE, so a
            // value of 5 with a PRODUZIONE of 600000 gives 600000 / 100 * 5 = 30000.
            ALTRICOSTIESTERI = PRODUZIONE / 100.0D * getDoubleValue("D01601");
            VETTORE.addElement(new Double(ALTRICOSTIESTERI));
            ALTRICOSTIESTERI = PRODUZIONE / 100.0D * getDoubleValue("D01301");
            VETTORE.addElement(new Double(ALTRICOSTIESTERI));
            ALTRICOSTIESTERI = PRODUZIONE / 100.0D * getDoubleValue("D01101");
            VETTORE.addElement(new Double(ALTRICOSTIESTERI));
            ALTRICOSTIESTERI = PRODUZIONE / 100.0D * getDoubleValue("D04901");
            VETTORE.addElement(new Double(ALTRICOSTIESTERI));
        }
        catch (Exception E) {
            MetodiUtili.logEccezioni(E);
        }
        return VETTORE;
    }
}
