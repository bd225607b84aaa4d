/*
 * Builds two ordered Double vectors from the inherited posizione field, which is read directly,
 * and returns seven fixed group labels. getAD gathers single items, summed item groups, unit-local
 * sums, a worker count floored at 1.0 and a 0–4 band derived from D06601. getRegressione derives
 * cvprodant, never below zero, and from it five capped copies and two percentage terms, alongside
 * cost and asset figures. Neither vector method declares or throws an exception: any failure is
 * logged and the partial vector is returned. No setValueInAlvirexModel call is made here.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM41U extends Calcolo {

    public CalcoloTM41U(Hashtable posizione) {
        super(posizione);
    }

    /**
     * Appends nineteen elements when nothing fails, and their order is their only identification.
     */
    public Vector getAD() {
        Vector ad = new Vector();

        try {

            double big;
            big = getDoubleValue("D00601");
            ad.addElement(new Double(big));

            double led;
            led = getDoubleValue("D00101");
            ad.addElement(new Double(led));

            double eHoreci;
            eHoreci = getDoubleValue("D00801") + getDoubleValue("D00901") + getDoubleValue("D01001");
            ad.addElement(new Double(eHoreci));

            NumeroAddetti m;
            double eAg;

            m = NumeroAddetti.getInstance(1.0);
            // The two-argument calcola form is used here. After the floor below, an eAg of 0.4 is
            // appended as 1.0, while 2.5 passes through unchanged.
            if (isCodFisc())
                eAg = m.calcola(m.FORMULA_3, posizione);
            else
                eAg = m.calcola(m.FORMULA_8, posizione);
            // Max(EAg, 1.0)
            ad.addElement(new Double(eAg < 1.0 ? 1.0 : eAg));


            double eCrPreg;
            eCrPreg = getDoubleValue("D01101") + getDoubleValue("D01201") + getDoubleValue("D01301");
            ad.addElement(new Double(eCrPreg));

            double eCrPneg;
            eCrPneg = getDoubleValue("D02401") + getDoubleValue("D02501") + getDoubleValue("D02601");
            ad.addElement(new Double(eCrPneg));

            double gmg1 = getSommaUnitaLocali("B00501");
            ad.addElement(new Double(gmg1));

            double gmgutte = getSommaUnitaLocali("B00601");
            ad.addElement(new Double(gmgutte));

            double gmveic = getSommaUnitaLocali("B00301");
            ad.addElement(new Double(gmveic));

            double ingace;

            // ingace is appended raw here and again, as the ricautoc band, further down.
            ingace = getDoubleValue("D06601");
            ad.addElement(new Double(ingace));

            double led4;
            led4 = getDoubleValue("D00201");
            ad.addElement(new Double(led4));

            double elab;
            elab = getDoubleValue("D01901") + getDoubleValue("D02001") + getDoubleValue("D02101") +
                    getDoubleValue("D02201") + getDoubleValue("D02301");
            ad.addElement(new Double(elab));

            double fpap;
            fpap = getDoubleValue("D01401") + getDoubleValue("D01501") + getDoubleValue("D01601");
            ad.addElement(new Double(fpap));

            double eauyear;
            eauyear = getDoubleValue("D01701") + getDoubleValue("D01801");
            ad.addElement(new Double(eauyear));

            double ricautoc;
            // Bands are closed at their upper bound: 0 gives 0, 10 and 25 give 1, 30 gives 2, 80
            // gives 4. A negative value or NaN fails every test and reaches the final else, giving
            // 0.
            if (ingace == 0) ricautoc = 0;
            else if ((ingace > 0) && (ingace <= 25)) ricautoc = 1;
            else if ((ingace > 25) && (ingace <= 50)) ricautoc = 2;
            else if ((ingace > 50) && (ingace <= 75)) ricautoc = 3;
            else if (ingace > 75) ricautoc = 4;
            else ricautoc = 0;
            ad.addElement(new Double(ricautoc));

            double gmgpezzi;
            gmgpezzi = getSommaUnitaLocali("B00401");
            ad.addElement(new Double(gmgpezzi));

            double gmg11;
            gmg11 = getSommaUnitaLocali("B01101");
            ad.addElement(new Double(gmg11));

            double gmg14;
            gmg14 = getSommaUnitaLocali("B01401");
            ad.addElement(new Double(gmg14));

            double gmgpeso;
            gmgpeso = getSommaUnitaLocali("B01201");
            ad.addElement(new Double(gmgpeso));

        } catch (Exception ex) {
            MetodiUtili.logEccezioni(ex);
        }

        return ad;
    }

    public String[] getDescrizioniGruppiOmogenei() {
        return new String[]{"Grossisti con vendita al banco di prodotti elettronici ed altri articoli per ufficio",
                "Grossisti con vendita al dettaglio",
                "Grossisti con prevalente vendita sul territorio di articoli vari per ufficio",
                "Grossisti di prodotti informatici con vendita al banco",
                "Grossisti con vendita sul territorio che effettuano una rilevante attivita' di assistenza tecnica e consulenza",
                "Grossisti di prodotti informatici di piu' piccole dimensioni con prevalente vendita sul territorio",
                "Grossisti di piu' grandi dimensioni che prestano anche attivita' di servizi"};

    }

    /**
     * Appends thirteen elements when nothing fails: getSociFam(3), cvprodant, its five capped
     * copies, four cost or asset figures and two percentage terms.
     */
    public Vector getRegressione() {
        Vector res = new Vector();

        try {
            double famant;
            famant = getSociFam(3);
            res.addElement(new Double(famant));

            double cvprodant;
            // CvProd 100000 plus existing stock 5000 minus closing stock 8000 gives 97000. A
            // negative total becomes 0, which keeps cvprodant and its capped copies at zero or
            // above.
            cvprodant = max(0, (CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione)));
            res.addElement(new Double(cvprodant));

            double rem1;
            // With cvprodant 160000 the five caps give 120000, 150000, then 160000 three times.
            rem1 = min(cvprodant, 120000);
            res.addElement(new Double(rem1));

            double rem2;
            rem2 = min(cvprodant, 150000);
            res.addElement(new Double(rem2));

            double rem3;
            rem3 = min(cvprodant, 180000);
            res.addElement(new Double(rem3));

            double rem4;
            rem4 = min(cvprodant, 200000);
            res.addElement(new Double(rem4));

            double rem5;
            rem5 = min(cvprodant, 850000);
            res.addElement(new Double(rem5));

            double spacq;
            spacq = CalcoliUtili.getSpeseAcquistiServizi(posizione);
            res.addElement(new Double(spacq));

            double spgod;
            spgod = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
            res.addElement(new Double(spgod));

            double spperdip;
            spperdip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
            res.addElement(new Double(spperdip));

            double beni;
            beni = max(0, CalcoliUtili.getBeniStrumentaliMobili(posizione));
            res.addElement(new Double(beni));

            double provcp;
            // cvprodant is taken as the whole, so 200000 with D02601 at 10 gives 20000. D02601 and
            // D02501 also feed eCrPneg in getAD.
            provcp = (cvprodant / 100) * getDoubleValue("D02601");
            res.addElement(new Double(provcp));

            double provcn;
            provcn = (cvprodant / 100) * getDoubleValue("D02501");
            res.addElement(new Double(provcn));
        } catch (Exception ex) {
            // After a failure only the elements appended so far are returned.
            MetodiUtili.logEccezioni(ex);
        }

        return res;
    }
}
