/*
 * Builds the numeric inputs of a regression model for one taxpayer position, which is held as a
 * Hashtable of field codes and values, and also returns the fixed labels of fifteen homogeneous
 * groups. getAD returns a Vector whose first element is a worker count from NumeroAddetti,
 * followed by employment fields copied or combined from the position. getRegressione first assigns
 * the general, provincial and regional territorial clusters. It then appends business-income
 * variables when getTipoReddito() is 1 and self-employment variables when it is 2, and records
 * some values by name through setValueInAlvirexModel. Each value's meaning is its index in the
 * returned Vector, so adding, removing or reordering an addElement call shifts every later value.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Specialises Calcolo for one sector model; the constructor hands the position Hashtable to the
 * superclass, where the inherited getters used below read their values.
 */
public class CalcoloTG87U extends Calcolo {

    public CalcoloTG87U(Hashtable posizione) {
        super(posizione);
    }

    //valori finali ad hoc del modello di regressione
    public Vector getAD() throws Exception {
        // Element 0 is the worker count and the next fourteen are position fields, used as they
        // are or as sums and percentage products, so a run that does not throw returns fifteen
        // values.
        Vector valori = new Vector();
        try {

            double ad = 0.0;
            NumeroAddetti naFactory = NumeroAddetti.getInstance(1.0);
            // The formula is chosen by income type (1 or 2) and isCodFisc(). For type 2 the two
            // calls differ only in the isCodFisc flag and in passing "A00901" instead of an empty
            // string. Any other income type matches no branch and leaves ad at 0.0.
            if (getTipoReddito() == 1 && isCodFisc()) {
                ad = naFactory.calcola(naFactory.FORMULA_65, getPosizione());
            } else if (getTipoReddito() == 1 && !isCodFisc()) {
                ad = naFactory.calcola(naFactory.FORMULA_66, getPosizione(), 1.0);
            } else if (getTipoReddito() == 2 && isCodFisc()) {
                ad = naFactory.calcolaProfessionisti(naFactory.FORMULA_67, true, 40.0, 45.0, "MD05201", "MD05301", "", getPosizione(), false);
            } else if (getTipoReddito() == 2 && !isCodFisc()) {
                ad = naFactory.calcolaProfessionisti(naFactory.FORMULA_67, false, 40.0, 45.0, "MD05201", "MD05301", "A00901", getPosizione(), false);
            }
            // A zero count, including the no-branch case above, becomes 1.0, so element 0 is never
            // 0.
            if (ad == 0.0) {
                ad = 1.0;
            }
            valori.addElement(new Double(ad));
            valori.addElement(new Double(getSommaUnitaLocali("B00601"))); //addetti iniziali
            valori.addElement(new Double(getDoubleValue("D00901"))); //dipendenti
            valori.addElement(new Double(getDoubleValue("D01201"))); //collaboratori
            valori.addElement(new Double(getDoubleValue("D01301"))); //collaboratori stabili
            valori.addElement(new Double(getDoubleValue("D01501"))); //telelavoratori
            valori.addElement(new Double(getDoubleValue("D01601"))); //telelavoratori stabili
            valori.addElement(new Double(getDoubleValue("D01701"))); //amministrati
            valori.addElement(new Double(getDoubleValue("D01801"))); // committenti
            valori.addElement(new Double(getDoubleValue("D01901"))); //collaborazioni 44 LR
            valori.addElement(new Double(getDoubleValue("D02401") + getDoubleValue("D02501"))); //inail
            // D01201 is scaled by the percentage in D02801 plus D02901; for example D01201 = 2
            // with a percentage sum of 50 gives 2 * 50 / 100 = 1.0.
            valori.addElement(new Double(getDoubleValue("D01201") * (getDoubleValue("D02801") + getDoubleValue("D02901")) / 100)); //previdenziali
            valori.addElement(new Double(getDoubleValue("D03701"))); //inabilita
            // Same percentage pattern, D02201 scaled by D03701: with 4 and 25 the value is 4 * 25
            // / 100 = 1.0.
            valori.addElement(new Double(getDoubleValue("D02201") * getDoubleValue("D03701") / 100)); //infortuni
            valori.addElement(new Double(getDoubleValue("D03001") + getDoubleValue("D03101") + getDoubleValue("D03201") + getDoubleValue("D03301") + getDoubleValue("D03401"))); //malattia+m,atern+a,nf
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return valori;
    }

    /**
     * Builds a new array on each call, so changing the returned array does not affect later calls.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        return new String[]{
                    "Operatori specializzati in formazione",
                    "Operatori specializzati in consulenza logistica e di produzione",
                    "Operatori specializzati in consulenza organizzativa",
                    "Operatori che offrono servizi di contabilita'",
                    "Monocommittenti per societa' di consulenza",
                    "Operatori specializzati in consulenza amministrativa",
                    "Grandi imprese di consulenza",
                    "Operatori che offrono consulenza alla Pubblica Amministrazione",
                    "Operatori con strutture di dimensioni medio-piccole",
                    "Operatori monocommittenti",
                    "Consulenti finanziari per persone fisiche",
                    "Consulenti finanziari",
                    "Operatori che svolgono attivita' di consulenza all'estero",
                    "Agenzie di informazioni commerciali",
                    "Imprese di consulenza di dimensioni medio-grandi"
                };
    }

    public Vector getRegressione() throws Exception {
        // The clusters are computed before either income branch because terrAgg, at the end of
        // both branches, tests them. Income types other than 1 and 2 append nothing, so the method
        // returns an empty Vector for them.
        Vector valori = new Vector();
        try {

            //campi per il calcolo del cluster
            String campiCluster[] = {"B00101"};

            /* calcolo cluster */
            double clusterGenerale = 0.0; //generale
            double clusterProvinciale = 0.0; //provinciale
            double clusterRegionale = 0.0; //regionale

            // The general cluster comes from the comunal lookup; it is stored in the model before
            // addTerr reads the model under the same name.
            clusterGenerale = getClusterAnagrafico("gentr.txt", "comunale");
            setValueInAlvirexModel("ClusterGenerale", clusterGenerale);

            addTerr(getModel("ClusterGenerale", "Territorialita' comunale"));

            // Both specific clusters are set to 0 first, so when a provincial or regional lookup
            // yields 0.0 the model still holds 0 for that name.
            setValueInAlvirexModel("ClusterSpecifico1", 0L);
            setValueInAlvirexModel("ClusterSpecifico2", 0L);

            //calcolo cluster provincia
            clusterProvinciale = getClusterAnagrafico("sgprovtr.txt", "provinciale");
            if (clusterProvinciale != 0.0) {
                setValueInAlvirexModel("ClusterSpecifico1", clusterProvinciale);
            }
            // addTerr runs for both specific clusters even when their lookup returned 0.0; only
            // the stored value depends on the result.
            addTerr(getModel("ClusterSpecifico1", "Territorialita' provinciale"));

            //calcolo cluster regione
            clusterRegionale = getClusterAnagrafico("sg50treg.txt", "regionale");
            if (clusterRegionale != 0.0) {
                setValueInAlvirexModel("ClusterSpecifico2", clusterRegionale);
            }
            addTerr(getModel("ClusterSpecifico2", "Territorialita' regionale"));


            /* macro variabile "coerenza territoriale" */
            terrCoerenza = getCluster("sgprovtr.txt", campiCluster, true, true, 2, 5);

            /*
             * Variabili per il modello di regressione
             */
            if (getTipoReddito() == 1) {
                // From here, business income only. Each value appended from here is either a cost
                // aggregate, a power of the mobile instrumental goods, a capped copy, or a product
                // of regional or territorial shares and one of those powers.
                double cvProd = CalcoliUtili.getCvProdCond(getPosizione()); //c/v comprensiva ci
                valori.addElement(new Double(cvProd));
                setValueInAlvirexModel("CvProd", cvProd);
                setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
                double spAcServ = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
                valori.addElement(new Double(spAcServ));
                setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
                // When getCvProd is negative, cvProse is replaced by the service purchases, and
                // the total on the next lines and the capped copies further down all use the
                // replacement.
                double cvProse = CalcoliUtili.getCvProse(getPosizione());
                if (CalcoliUtili.getCvProd(getPosizione()) < 0) {
                    cvProse = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
                }
                valori.addElement(new Double(cvProse));
                double altriCostiServizi = CalcoliUtili.getAltriCostiServizi(getPosizione());
                valori.addElement(new Double(altriCostiServizi));
                double abbattimento = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
                valori.addElement(new Double(abbattimento));
                setValueInAlvirexModel("SpeseLavDip", abbattimento);

                // costitot is appended here uncapped (in one of the two branches below) and capped
                // at 9000 later, so it appears twice in the Vector.
                double costitot = cvProse + abbattimento;

                if (CalcoliUtili.getCvProd(getPosizione()) < 0) {
                    valori.addElement(new Double(abbattimento + CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));
                } else {
                    valori.addElement(new Double(costitot));
                }

                // a04 is kept in a variable because a39 and the territorial sum below reuse it.
                double a04 = 0.0;
                //bene strumentale elevato a 0.4
                if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0) {
                    a04 = Math.pow(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()), 0.4);
                    valori.addElement(new Double(a04));
                } else {
                    a04 = 0.0;
                    valori.addElement(new Double(a04));
                }
                // The "Beni" model value comes from getStock, not from the mobile goods value that
                // the powers use.
                setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));
                double a05 = 0.0;
                //radice bene strumentale
                if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0) {
                    // Example: a goods value of 10000 gives a05 = 100; a05 later feeds a40 and
                    // a42.
                    a05 = Math.sqrt(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()));
                    valori.addElement(new Double(a05));
                } else {
                    a05 = 0.0;
                    valori.addElement(new Double(a05));
                }
                //a06 bene strumentale elevato a 0.6
                double a06 = 0.0;
                // a06 is reused by a41, a43 and a45.
                if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0) {
                    a06 = Math.pow(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()), 0.6);
                    valori.addElement(new Double(a06));
                } else {
                    a06 = 0.0;
                    valori.addElement(new Double(a06));
                }
                //a07 bene strumentale elevato a 0.7
                if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0) {
                    // The 0.7 power is appended but not kept, because no later term uses it.
                    valori.addElement(new Double(Math.pow(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()), 0.7)));
                } else {
                    valori.addElement(new Double(0.0));
                }
                //a08 bene strumentale elevato a 0.8
                double a08 = 0.0;
                if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0) {
                    // a08 is reused only by a44.
                    a08 = Math.pow(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()), 0.8);
                    valori.addElement(new Double(a08));
                } else {
                    a08 = 0.0;
                    valori.addElement(new Double(a08));
                }
                // The first term is clamped at zero: with A01402 + A01502 = 50, 50 / 100 - 1 =
                // -0.5 becomes 0, and only the second expression contributes.
                double costitot2 = max(0.0, GestisciFormule.calcolaEspressione("(A01402+A01502)/100-1", getPosizione())) + GestisciFormule.calcolaEspressione("(A01002+A01102)/100+(A01202+A01302)/100", getPosizione());
                valori.addElement(new Double(costitot2));
                //bspline generale
                double cvProdmin = min(CalcoliUtili.getCvProdCond(getPosizione()), 3500);
                valori.addElement(new Double(cvProdmin));

                // cv costi proseminu, ogni soglia applicata al valore originale
                valori.addElement(new Double(min(cvProse, 8500)));

                // The nine caps on cvProse, counting the one just above, are independent: cvProse
                // = 12000 gives 8500, 9000, 10000, then 12000 for the 13000 threshold and every
                // higher one.
                valori.addElement(new Double(min(cvProse, 9000)));

                valori.addElement(new Double(min(cvProse, 10000)));

                valori.addElement(new Double(min(cvProse, 13000)));

                valori.addElement(new Double(min(cvProse, 15000)));

                valori.addElement(new Double(min(cvProse, 16000)));

                valori.addElement(new Double(min(cvProse, 20000)));

                valori.addElement(new Double(min(cvProse, 35000)));

                valori.addElement(new Double(min(cvProse, 110000)));

                // From this line costitot holds the capped value, for example 12000 becomes 9000;
                // it is appended as the last capped term.
                costitot = min(costitot, 9000);
                valori.addElement(new Double(costitot));


                //VERSIONI AD HOC DI ADDETTI DITTE INDIVIDUALI
                String regione = getRegione(getStringValue("CodiceCatastale"));
                double a39 = 0.0;
                // For the first group of eight regions, the sum also includes D00101 to D00301;
                // elsewhere only D00401 and D00501 count. With each field at 10 and a04 = 40, the
                // value is 50 * 40 / 100 = 20 inside the group and 20 * 40 / 100 = 8 outside it.
                if (regione.equalsIgnoreCase("VALLE D'AOSTA") || regione.equalsIgnoreCase("Piemonte") || regione.equalsIgnoreCase("Lombardia") || regione.equalsIgnoreCase("Liguria") || regione.equalsIgnoreCase("Trentino Alto Adige") || regione.equalsIgnoreCase("Friuli Venezia Giulia") || regione.equalsIgnoreCase("Veneto") || regione.equalsIgnoreCase("Emilia Romagna")) {
                    a39 = (getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00401") + getDoubleValue("D00501")) * a04 / 100;
                } else {
                    a39 = (getDoubleValue("D00401") + getDoubleValue("D00501")) * a04 / 100;
                }
                valori.addElement(new Double(a39));

                double a40 = 0.0;
                if (regione.equalsIgnoreCase("VALLE D'AOSTA") || regione.equalsIgnoreCase("Piemonte") || regione.equalsIgnoreCase("Lombardia") || regione.equalsIgnoreCase("Liguria") || regione.equalsIgnoreCase("Trentino Alto Adige") || regione.equalsIgnoreCase("Friuli Venezia Giulia") || regione.equalsIgnoreCase("Veneto") || regione.equalsIgnoreCase("Emilia Romagna")) {
                    a40 = (getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00401") + getDoubleValue("D00501")) * a05 / 100;
                } else {
                    a40 = (getDoubleValue("D00401") + getDoubleValue("D00501")) * a05 / 100;
                }
                valori.addElement(new Double(a40));

                double a41 = 0.0;
                if (regione.equalsIgnoreCase("VALLE D'AOSTA") || regione.equalsIgnoreCase("Piemonte") || regione.equalsIgnoreCase("Lombardia") || regione.equalsIgnoreCase("Liguria") || regione.equalsIgnoreCase("Trentino Alto Adige") || regione.equalsIgnoreCase("Friuli Venezia Giulia") || regione.equalsIgnoreCase("Veneto") || regione.equalsIgnoreCase("Emilia Romagna")) {
                    a41 = (getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00401") + getDoubleValue("D00501")) * a06 / 100;
                } else {
                    a41 = (getDoubleValue("D00401") + getDoubleValue("D00501")) * a06 / 100;
                }
                valori.addElement(new Double(a41));

                double a42 = 0.0;
                // A second group of eight regions uses the D00701 and D00801 pair, with the same
                // rule of adding D00101 to D00301 inside the group.
                if (regione.equalsIgnoreCase("Abruzzo") || regione.equalsIgnoreCase("Molise") || regione.equalsIgnoreCase("Calabria") || regione.equalsIgnoreCase("Puglia") || regione.equalsIgnoreCase("Basilicata") || regione.equalsIgnoreCase("Campania") || regione.equalsIgnoreCase("Sicilia") || regione.equalsIgnoreCase("Sardegna")) {
                    a42 = (getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00701") + getDoubleValue("D00801")) * a05 / 100;
                } else {
                    a42 = (getDoubleValue("D00701") + getDoubleValue("D00801")) * a05 / 100;
                }
                valori.addElement(new Double(a42));

                double a43 = 0.0;
                if (regione.equalsIgnoreCase("Abruzzo") || regione.equalsIgnoreCase("Molise") || regione.equalsIgnoreCase("Calabria") || regione.equalsIgnoreCase("Puglia") || regione.equalsIgnoreCase("Basilicata") || regione.equalsIgnoreCase("Campania") || regione.equalsIgnoreCase("Sicilia") || regione.equalsIgnoreCase("Sardegna")) {
                    a43 = (getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00701") + getDoubleValue("D00801")) * a06 / 100;
                } else {
                    a43 = (getDoubleValue("D00701") + getDoubleValue("D00801")) * a06 / 100;
                }
                valori.addElement(new Double(a43));

                double a44 = 0.0;
                if (regione.equalsIgnoreCase("Abruzzo") || regione.equalsIgnoreCase("Molise") || regione.equalsIgnoreCase("Calabria") || regione.equalsIgnoreCase("Puglia") || regione.equalsIgnoreCase("Basilicata") || regione.equalsIgnoreCase("Campania") || regione.equalsIgnoreCase("Sicilia") || regione.equalsIgnoreCase("Sardegna")) {
                    a44 = (getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00701") + getDoubleValue("D00801")) * a08 / 100;
                } else {
                    a44 = (getDoubleValue("D00701") + getDoubleValue("D00801")) * a08 / 100;
                }
                valori.addElement(new Double(a44));

                double a45 = 0.0;
                // This group has twelve regions: the four listed first plus the eight of the
                // previous group, and the base sum has three fields instead of two.
                if (regione.equalsIgnoreCase("Toscana") || regione.equalsIgnoreCase("Umbria") || regione.equalsIgnoreCase("Marche") || regione.equalsIgnoreCase("Lazio") || regione.equalsIgnoreCase("Abruzzo") || regione.equalsIgnoreCase("Molise") || regione.equalsIgnoreCase("Calabria") || regione.equalsIgnoreCase("Puglia") || regione.equalsIgnoreCase("Basilicata") || regione.equalsIgnoreCase("Campania") || regione.equalsIgnoreCase("Sicilia") || regione.equalsIgnoreCase("Sardegna")) {
                    a45 = (getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00601") + getDoubleValue("D00701") + getDoubleValue("D00801")) * a06 / 100;
                } else {
                    a45 = (getDoubleValue("D00601") + getDoubleValue("D00701") + getDoubleValue("D00801")) * a06 / 100;
                }
                valori.addElement(new Double(a45));


                //calcolo territorialita aggiuntiva
                double terrAgg = 0.0;
                // Each cluster adds its own field's share only when it equals exactly 2.0 or 5.0.
                // With a general cluster of 2, D00101 = 50 and a04 = 40, it contributes 20, and a
                // cluster left at 0.0 contributes nothing.
                if (clusterGenerale == 2.0 || clusterGenerale == 5.0) {
                    terrAgg += getDoubleValue("D00101") * a04 / 100;
                }
                if (clusterProvinciale == 2.0 || clusterProvinciale == 5.0) {
                    terrAgg += getDoubleValue("D00201") * a04 / 100;
                }
                if (clusterRegionale == 2.0 || clusterRegionale == 5.0) {
                    terrAgg += getDoubleValue("D00301") * a04 / 100;
                }
                valori.addElement(new Double(terrAgg));
            }

            // fine per impresa

            //lavoro autonomo
            if (getTipoReddito() == 2) {
                // Self-employment branch. rapporti is the labour cost plus X00201 minus X00101,
                // and this branch reads the inherited posizione field directly.
                double rapporti = CalcoliUtili.getSpeseLavDipG(posizione) + getDoubleValue("X00201") - getDoubleValue("X00101");
                double b05 = 0.0;
                // The same positive-only guard as in the business branch protects the square root
                // and the 0.6 to 0.9 powers from NaN.
                if (CalcoliUtili.getValBeniStrumMobG(posizione) > 0) {
                    b05 = Math.sqrt(CalcoliUtili.getValBeniStrumMobG(posizione));
                }
                valori.addElement(new Double(b05));
                // BeniProf stores the goods value itself, not one of its powers.
                setValueInAlvirexModel("BeniProf", CalcoliUtili.getValBeniStrumMobG(posizione));
                //b06 0.6
                double b06 = 0.0;
                if (CalcoliUtili.getValBeniStrumMobG(posizione) > 0) {
                    b06 = Math.pow(CalcoliUtili.getValBeniStrumMobG(posizione), 0.6);
                }
                valori.addElement(new Double(b06));
                //b07 0.7
                double b07 = 0.0;
                if (CalcoliUtili.getValBeniStrumMobG(posizione) > 0) {
                    b07 = Math.pow(CalcoliUtili.getValBeniStrumMobG(posizione), 0.7);
                }
                valori.addElement(new Double(b07));
                double b08 = 0.0;
                if (CalcoliUtili.getValBeniStrumMobG(posizione) > 0) {
                    b08 = Math.pow(CalcoliUtili.getValBeniStrumMobG(posizione), 0.8);
                }
                valori.addElement(new Double(b08));
                double b09 = 0.0;
                if (CalcoliUtili.getValBeniStrumMobG(posizione) > 0) {
                    b09 = Math.pow(CalcoliUtili.getValBeniStrumMobG(posizione), 0.9);
                }
                valori.addElement(new Double(b09));
                // costiprof adds two further cost items to rapporti; cpcorsi and the sum of both
                // are appended right after it.
                double costiprof = rapporti + CalcoliUtili.getSpeseCoCoCoG(posizione) + CalcoliUtili.getCompensiTerziG(posizione);
                valori.addElement(new Double(costiprof));
                // Only rapporti goes into the model under SpeseLavDipProf, not the wider
                // costiprof.
                setValueInAlvirexModel("SpeseLavDipProf", rapporti);
                double cpcorsi = CalcoliUtili.getConsumiG(posizione) + CalcoliUtili.getAltreSpeseG(posizione);
                valori.addElement(new Double(cpcorsi));
                valori.addElement(new Double(costiprof + cpcorsi));
                double addprof = 0.0;
                if (isCodFisc()) {
                    // Each factor is a capped ratio, so the result equals min(40, MD05201) *
                    // min(45, MD05301). For example MD05201 = 30 and MD05301 = 50 give 0.75 * 1 *
                    // 1800 = 1350.
                    addprof = (min(40, getDoubleValue("MD05201")) / 40.0) * (min(45, getDoubleValue("MD05301")) / 45.0) * 40 * 45;
                } else {
                    // Same formula per unit of A00901, multiplied back by A00901. A00901 = 0
                    // gives 0.
                    addprof = getDoubleValue("A00901") == 0.0 ? 0.0 : (min(40, getDoubleValue("MD05201") / getDoubleValue("A00901")) / 40.0) * (min(45, getDoubleValue("MD05301") / getDoubleValue("A00901")) / 45.0) * 40 * 45 * getDoubleValue("A00901");
                }
                valori.addElement(new Double(addprof));

                //consumi, ogni soglia applicata al valore originale
                valori.addElement(new Double(min(cpcorsi, 8900)));

                // Like the cost caps, each threshold applies to the original cpcorsi: 12000 gives
                // 8900, 9000, 10000, then 12000 for the 15000, 18000 and 25000 thresholds.
                valori.addElement(new Double(min(cpcorsi, 9000)));

                valori.addElement(new Double(min(cpcorsi, 10000)));

                valori.addElement(new Double(min(cpcorsi, 15000)));

                valori.addElement(new Double(min(cpcorsi, 18000)));

                valori.addElement(new Double(min(cpcorsi, 25000)));


                //anni trascorsi dall'inizio attivita'
                double aza = 2007.0 - getDoubleValue("AnnoInizioAtt");
                // aza is a fixed reference year minus AnnoInizioAtt. Each window below copies
                // addprof only when isCodFisc() holds and aza falls in its range; otherwise it
                // stays 0. With aza = 4, aza1 and aza2 are 0 while aza3, aza4, aza5 and aza10
                // equal addprof. A negative aza, or a position without CodFisc, gives 0 for all
                // six.
                double aza1 = 0.0;
                if (isCodFisc() && aza >= 0 && aza <= 2) {
                    aza1 = addprof;
                }
                valori.addElement(new Double(aza1));

                double aza2 = 0.0;
                if (isCodFisc() && aza >= 0 && aza <= 3) {
                    aza2 = addprof;
                }
                valori.addElement(new Double(aza2));

                double aza3 = 0.0;
                if (isCodFisc() && aza >= 0 && aza <= 5) {
                    aza3 = addprof;
                }
                valori.addElement(new Double(aza3));

                double aza4 = 0.0;
                if (isCodFisc() && aza >= 0 && aza <= 6) {
                    aza4 = addprof;
                }
                valori.addElement(new Double(aza4));

                double aza5 = 0.0;
                if (isCodFisc() && aza >= 0 && aza <= 7) {
                    aza5 = addprof;
                }
                valori.addElement(new Double(aza5));

                double aza10 = 0.0;
                if (isCodFisc() && aza >= 3 && aza <= 5) {
                    aza10 = addprof;
                }
                valori.addElement(new Double(aza10));

                // The same three regional groups as in the business branch, but each share is
                // scaled by addprof, and only three terms are produced.
                String regione = getRegione(getStringValue("CodiceCatastale"));
                double c39 = 0.0;
                if (regione.equalsIgnoreCase("Valle d'Aosta") || regione.equalsIgnoreCase("Piemonte") || regione.equalsIgnoreCase("Lombardia") || regione.equalsIgnoreCase("Liguria") || regione.equalsIgnoreCase("Trentino Alto Adige") || regione.equalsIgnoreCase("Friuli Venezia Giulia") || regione.equalsIgnoreCase("Veneto") || regione.equalsIgnoreCase("Emilia Romagna")) {
                    c39 = (getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00401") + getDoubleValue("D00501")) * addprof / 100;
                } else {
                    c39 = (getDoubleValue("D00401") + getDoubleValue("D00501")) * addprof / 100;
                }
                valori.addElement(new Double(c39));

                double c42 = 0.0;
                if (regione.equalsIgnoreCase("Abruzzo") || regione.equalsIgnoreCase("Molise") || regione.equalsIgnoreCase("Calabria") || regione.equalsIgnoreCase("Puglia") || regione.equalsIgnoreCase("Basilicata") || regione.equalsIgnoreCase("Campania") || regione.equalsIgnoreCase("Sicilia") || regione.equalsIgnoreCase("Sardegna")) {
                    c42 = (getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00701") + getDoubleValue("D00801")) * addprof / 100;
                } else {
                    c42 = (getDoubleValue("D00701") + getDoubleValue("D00801")) * addprof / 100;
                }
                valori.addElement(new Double(c42));

                double c45 = 0.0;
                if (regione.equalsIgnoreCase("Toscana") || regione.equalsIgnoreCase("Umbria") || regione.equalsIgnoreCase("Marche") || regione.equalsIgnoreCase("Lazio") || regione.equalsIgnoreCase("Abruzzo") || regione.equalsIgnoreCase("Molise") || regione.equalsIgnoreCase("Calabria") || regione.equalsIgnoreCase("Puglia") || regione.equalsIgnoreCase("Basilicata") || regione.equalsIgnoreCase("Campania") || regione.equalsIgnoreCase("Sicilia") || regione.equalsIgnoreCase("Sardegna")) {
                    c45 = (getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00601") + getDoubleValue("D00701") + getDoubleValue("D00801")) * addprof / 100;
                } else {
                    c45 = (getDoubleValue("D00601") + getDoubleValue("D00701") + getDoubleValue("D00801")) * addprof / 100;
                }
                valori.addElement(new Double(c45));

                //calcolo territorialita aggiuntiva
                double terrAgg = 0.0;
                // The same exact-match rule on 2.0 and 5.0 as in the business branch, with each
                // share scaled by addprof instead of a04.
                if (clusterGenerale == 2.0 || clusterGenerale == 5.0) {
                    terrAgg += getDoubleValue("D00101") * addprof / 100;
                }
                if (clusterProvinciale == 2.0 || clusterProvinciale == 5.0) {
                    terrAgg += getDoubleValue("D00201") * addprof / 100;
                }
                if (clusterRegionale == 2.0 || clusterRegionale == 5.0) {
                    terrAgg += getDoubleValue("D00301") * addprof / 100;
                }
                valori.addElement(new Double(terrAgg));

            } //fine per lavoro autonomo
        } catch (Exception e) {
            // As in getAD, a failure is logged and swallowed, and the caller gets whatever was
            // appended up to that point.
            MetodiUtili.logEccezioni(e);
        }

        return valori;
    }
}
