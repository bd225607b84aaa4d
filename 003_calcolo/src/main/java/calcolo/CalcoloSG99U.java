/*
 * Computes the input values for one sector study from a Hashtable of declared data (codes such as
 * "D04001" or "A00601"), working through helpers inherited from Calcolo and static helpers in
 * CalcoliUtili. getAD builds a flat Vector of Doubles from the activity-type table that
 * sommaVarCode returns for "SG99U", scaling some entries by a percentage p from NumeroAddetti.
 * getDescrizioniGruppiOmogenei returns fixed group descriptions. getRegressione first stores three
 * territorial cluster values into the Alvirex model, then appends regression variables for income
 * type 1 or type 2. Elements carry no labels, so each one is identified only by its position, and
 * inserting or reordering an addElement shifts every element after it.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloSG99U extends Calcolo {

    /**
     * Activity-type table filled at the start of getAD and read by every sommaSetMerc call there;
     * getRegressione does not use it, so it matters only after getAD has run.
     */
    Hashtable tipoAttivitaHT;

    /**
     * Passes the input table to Calcolo unchanged; this class does no setup of its own.
     */
    public CalcoloSG99U(Hashtable t) {
        super(t);
    }

    /**
     * Every element is a Double. If a step throws, the exception is logged and the elements added
     * so far are returned, so on failure the Vector is shorter than normal rather than null.
     */
    public Vector getAD() throws Exception {
        Vector v = new Vector();

        try {
            tipoAttivitaHT = sommaVarCode("SG99U");

            // p is a percentage, later applied as d * p / 100, so p = 100 keeps an amount
            // unchanged and p = 50 halves it.
            NumeroAddetti na = NumeroAddetti.getInstance(1.0);
            double p1 = 0.0;
            double p2 = 0.0;
            double p;

            // For income type 1 the formula depends only on isCodFisc (FORMULA_4 or FORMULA_9).
            // Every other type goes through calcolaProfessionisti with FORMULA_63, bounds 40 and
            // 45 and fields D04001 and D04101.
            if (getTipoReddito() == 1) {
                if (isCodFisc()) {
                    p = na.calcola(na.FORMULA_4, getPosizione(), 1.0);
                } else {
                    p = na.calcola(na.FORMULA_9, getPosizione(), 1.0);
                }
            } else {
                // The two professional calls differ in the boolean flag and in the extra field: ""
                // when isCodFisc is true, "A00601" otherwise.
                if (isCodFisc()) {
                    p = na.calcolaProfessionisti(na.
                                                 FORMULA_63, true, 40.0,
                            45.0, "D04001", "D04101",
                            "", getPosizione(), false);
                } else {
                    p = na.calcolaProfessionisti(na.
                            FORMULA_63, false, 40.0, 45.0,
                            "D04001", "D04101",
                            "A00601", getPosizione(), false);
                }
                // The fallback to 1.0 exists only in this branch. A zero from the income-type-1
                // formulas stays zero and turns every p-scaled element below into 0.0.
                if (p == 0.0) {
                    p = 1.0;
                }
            }

            // Each call passes a pair of bounds to sommaSetMerc. Most pairs are equal; a few are
            // wider (39 to 40, 46 to 48), and some elements add two calls together.
            double d = sommaSetMerc(tipoAttivitaHT, 1, 1);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 3, 3);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 5, 5);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 4, 4);
            v.addElement(new Double(d));
            // The scaled copy follows its plain value directly: with d = 2000 and p = 50 the pair
            // is 2000.0 then 1000.0. Only the items for 4, 2, 14, 16, 10 and 54 get this extra
            // element.
            v.addElement(new Double(d * p / 100.0));

            d = sommaSetMerc(tipoAttivitaHT, 2, 2);
            v.addElement(new Double(d));
            v.addElement(new Double(d * (p / 100.0)));

            d = sommaSetMerc(tipoAttivitaHT, 14, 14);
            v.addElement(new Double(d));
            v.addElement(new Double(d * (p / 100.0)));

            d = sommaSetMerc(tipoAttivitaHT, 16, 16);
            v.addElement(new Double(d));
            v.addElement(new Double(d * (p / 100.0)));

            d = sommaSetMerc(tipoAttivitaHT, 17, 17);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 10, 10);
            v.addElement(new Double(d));
            v.addElement(new Double(d * (p / 100.0)));

            // The results for 26 and 28 are added and pushed as one element, not as two.
            d = sommaSetMerc(tipoAttivitaHT, 26, 26) +
                sommaSetMerc(tipoAttivitaHT, 28, 28);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 15, 15);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 39, 40);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 36, 36);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 37, 37);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 38, 38);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 45, 45);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 68, 68);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 49, 49);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 50, 50);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 66, 66);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 67, 67);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 46, 48);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 69, 69);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 43, 43);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 70, 70);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 71, 72);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 74, 74);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 81, 81);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 54, 54);
            v.addElement(new Double(d));
            v.addElement(new Double(d * (p / 100.0)));

            d = sommaSetMerc(tipoAttivitaHT, 56, 56);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 82, 83);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 84, 85);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 86, 88) +
                sommaSetMerc(tipoAttivitaHT, 90, 91);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 89, 89);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 92, 92);
            v.addElement(new Double(d));

            // Item 98 is weighted by the percentage in D01801: 1000 with D01801 = 30 gives 300.
            d = sommaSetMerc(tipoAttivitaHT, 98, 98) * getDoubleValue("D01801") / 100.0;
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 13, 13);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 12, 12);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 20, 20);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 23, 23);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 9, 9);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 11, 11);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 55, 55);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 35, 35);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 19, 19);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 25, 25) +
                sommaSetMerc(tipoAttivitaHT, 27, 27);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 18, 18);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 77, 77);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 65, 65);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 80, 80);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 29, 29);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 31, 31);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 30, 30);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 61, 61);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 8, 8);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 78, 78);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 21, 21);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 33, 33);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 6, 6);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 41, 41);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 34, 34);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 32, 32);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 57, 57);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 52, 52);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 7, 7);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 64, 64);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 63, 63);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 24, 24);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 22, 22);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 93, 94);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 75, 76) +
                sommaSetMerc(tipoAttivitaHT, 79, 79);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 53, 53);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 62, 62);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 42, 42);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 58, 58);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 59, 59);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 51, 51);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 44, 44);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 96, 96);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 60, 60);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 73, 73);
            v.addElement(new Double(d));

            d = sommaSetMerc(tipoAttivitaHT, 97, 97);
            v.addElement(new Double(d));
        } //fine try
        catch (Exception e) {
            // Logging replaces rethrowing, so callers never see the exception even though the
            // method declares throws Exception.
            MetodiUtili.logEccezioni(e);
        }
        return v;
    }

    /**
     * The strings are fixed and any positional link between them and the values produced elsewhere
     * is set only by their order in this array.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        String[] desc = {
                "Gestione dei diritti connessi alla proprieta' industriale",
                "Allenatori di cavalli",
                "Farmacisti",
                "Operatori con strutture medio-grandi che organizzano e sviluppano reti di vendita",
                "Centri tatuaggi e piercing",
                "Organizzazione di feste, cerimonie, ricevimenti",
                "Servizio di recupero crediti",
                "Enologi / consulenza enologica",
                "Agenti SIAE",
                "Gestione di studi medici",
                "Attivita' di tagliaboschi / abbattimento piante",
                "Gestione di macchine per servizi alla persona",
                "Agenti / procacciatori per conto di privati / singoli artisti",
                "Montaggio e smontaggio mobili / scaffali",
                "Decoratori",
                "Consulenza commerciale",
                "Gestione impianti di distribuzione carburante",
                "Servizi di parcheggio",
                "Servizi di distribuzione",
                "Modelli / indossatori",
                "Altri servizi alle famiglie",
                "Attivita' di archiviazione",
                "Attivita' peritale inerente al settore immobiliare",
                "Attivita' di naturopatia",
                "Praticanti / tirocinanti / collaboratori presso studi legali",
                "Attivita' di promozione e sviluppo dell'associazionismo tra imprese",
                "Altri servizi di consulenza",
                "Societa' di consulenza in materia ecologica ed ambientale",
                "Gestione dei diritti connessi al diritto d'autore / d'immagine",
                "Attivita' connesse alla gestione di bollini premio, buoni sconto, ecc.",
                "Tecnici audio/video",
                "Servizi ai condomini",
                "Agenzie di incontro / Agenzie matrimoniali",
                "Hostess / promoter",
                "Consulenza in materia di sicurezza e igiene sul luogo di lavoro",
                "Vetrinisti",
                "Attivita' di giardiniere",
                "Consulenza nel campo alberghiero, della ristorazione, turistico ed alimentare",
                "Altre attivita' peritali",
                "Servizio di ricarica estintori",
                "Consulenti in materia ecologica ed ambientale",
                "Baby-sitter e badanti",
                "Consulenti per la comunicazione e la cura dell'immagine",
                "Mediatori e/o procacciatori d'affari",
                "Chimici / attivita' di analisi chimiche",
                "Periti calligrafici",
                "Astrologi, spiritisti, cartomanti, chiromanti, maghi",
                "Attivita' di massaggi e altri trattamenti di benessere fisico",
                "Attivita' di arredamento di negozi, uffici, barche",
                "Realizzazione di addobbi floreali per cerimonie",
                "Attivita' di merchandising e altri servizi di promozione commerciale",
                "Servizi di rifornimento distributori automatici di alimenti e bevande",
                "Consulenza nel settore dei trasporti",
                "Servizi per animali da compagnia",
                "Servizi svolti presso famiglie e convivenze",
                "Servizio di lettura contatori",
                "Attivita' di pranoterapia",
                "Attivita' di segreteria",
                "Societa' che gestiscono fiere / congressi / convegni",
                "Attivita' di stireria",
                "Gestione di segnaletica stradale",
                "Operatori audio-video",
                "Societa' di consulenza per la comunicazione e la cura dell'immagine",
                "Organizzazione/consulenza per eventi",
                "Servizi informativi",
                "Pedagogisti",
                "Allestimento stand",
                "Archeologi",
                "Imprese di facchinaggio di grandi dimensioni",
                "Consulenza nel settore logistico",
                "Consulenza nel settore editoriale",
                "Operatori con strutture di piccole dimensioni che operano nel campo della gestione di fiere/congressi/convegni",
                "Consulenti e/o procacciatori d'affari nel settore immobiliare",
                "Visuristi",
                "Altri servizi alle imprese",
                "Servizi di inserimento lavorativo persone svantaggiate",
                "Gestione di uffici temporanei / uffici residence",
                "Servizi di assistenza bagnanti / servizi agli stabilimenti balneari",
                "Consulenza e organizzazione nel campo moda e spettacolo",
                "Servizi di phone center",
                "Operatori con strutture di piccole dimensioni che operano nel campo della promozione turistica / culturale",
                "Servizi di portierato",
                "Consulenza nel settore edile",
                "Operatori con strutture di piccole dimensioni che organizzano e sviluppano reti di vendita",
                "Lavori subacquei",
                "Consulenza in materia di qualita'",
                "Gestione lampade votive",
                "Societa' di promozione e informazione turistica e culturale",
                "Imprese di facchinaggio di piccole dimensioni"
        };
        return desc;
    }

    /**
     * Sets the model clusters first and then fills the Vector, so the clusters are stored even
     * when the income type matches neither branch and the Vector stays empty. Exceptions are
     * logged and a partial Vector is returned.
     */
    public Vector getRegressione() throws Exception {
        Vector v1 = new Vector();
        try {
            // The single field "B00101" is passed to getCluster together with the provincial file,
            // and the result is kept in the inherited terrCoerenza.
            String[] istat = {
                    "B00101"
            };
            terrCoerenza = getCluster("sgprovtr.txt", istat, true, true, 2, 5);

            double prodCond = 0.0;
            double speseLavDipG = 0.0;
            double speseAltreSpese = 0.0;
            double abbattimento = 0.0;
            double speseServizi = 0.0;
            double d;

            double c;

            // c is reused further down to choose which percentage terms are added, so it must keep
            // the value read here.
            c = getClusterAnagrafico("gentr.txt", "comunale");
            setValueInAlvirexModel("ClusterGenerale", c);
            addTerr(getModel("ClusterGenerale",
                    "Territorialita' comunale"));

            // Both specific clusters are written as 0 first. A lookup that returns 0.0 is then
            // skipped, and the model entry still holds zero.
            setValueInAlvirexModel("ClusterSpecifico1", 0L);
            setValueInAlvirexModel("ClusterSpecifico2", 0L);

            // cluster (provincial) and cluster2 (regional) are kept as locals, because the
            // weighting blocks later compare them to 1, 2, 3 or 5.
            double cluster = getClusterAnagrafico("sgprovtr.txt", "provinciale");
            if (cluster != 0.0) {
                setValueInAlvirexModel("ClusterSpecifico1", cluster);
            }

            addTerr(getModel("ClusterSpecifico1", "Territorialita' provinciale"));

            double cluster2 = getClusterAnagrafico("sg50treg.txt", "regionale");
            if (cluster2 != 0.0) {
                setValueInAlvirexModel("ClusterSpecifico2", cluster2);
            }

            addTerr(getModel("ClusterSpecifico2", "Territorialita' regionale"));

            // Only types 1 and 2 append elements; any other type leaves v1 empty.
            int tipoReddito = getTipoReddito();
            if (tipoReddito == 1) {
                // Each ratio is capped at 1. D04001 = 20 gives 0.5, and D04101 = 60 is capped to
                // 45 and gives 1, so p = 0.5. The product is used only when isCodFisc is true.
                double p1 = Math.min(40.0, getDoubleValue("D04001")) / 40.0;
                double p2 = Math.min(45.0, getDoubleValue("D04101")) / 45.0;
                double p;
                if (isCodFisc()) {
                    p = p1 * p2;
                } else {
                    p = 0.0;
                }
                // The six A-fields are added as percentages. If they sum to 150, that adds 1.5,
                // and with the 0.5 above the element is 2.0.
                p = GestisciFormule.calcolaEspressione(
                        "(A00702+A00802+A00902+A01002+A01102+A01202)/100",
                        getPosizione()) + p;

                v1.addElement(new Double(p));
                // prodCond is pushed, stored as "CvProd", and reused later for the capped copies
                // and the cluster-weighted percentages.
                prodCond = CalcoliUtili.getCvProdCond(getPosizione());
                v1.addElement(new Double(prodCond));
                setValueInAlvirexModel("CvProd", prodCond);

                // The production cost is written only to the model and is not appended to v1.
                d = CalcoliUtili.getCostoProduzioneServizi(getPosizione());
                setValueInAlvirexModel("CostoProdSer", d);

                // This first speseServizi value is pushed and stored as "SpeseAcqSer". It is
                // overwritten just below, and the later uses read the second value.
                speseServizi = CalcoliUtili.getSpeseAcquistiServizi(
                        getPosizione());
                v1.addElement(new Double(speseServizi));
                setValueInAlvirexModel("SpeseAcqSer", speseServizi);

                // When getCvProd is negative, the purchase amount is taken again; otherwise
                // getCvProse is taken. The chosen value is the base for the caps and regional
                // percentages below.
                d = CalcoliUtili.getCvProd(getPosizione());
                if (d < 0.0) {
                    speseServizi = CalcoliUtili.getSpeseAcquistiServizi(
                            getPosizione());
                } else {
                    speseServizi = CalcoliUtili.getCvProse(getPosizione());
                }
                v1.addElement(new Double(speseServizi));

                // The F12 reduction is pushed and stored in the model under "SpeseLavDip".
                abbattimento = CalcoliUtili.calcolaAbbattimentoF12(
                        getPosizione());
                v1.addElement(new Double(abbattimento));
                setValueInAlvirexModel("SpeseLavDip", abbattimento);

                // Follows the same negative-CvProd test as above and adds the F12 reduction to the
                // chosen base.
                d = CalcoliUtili.getCvProd(getPosizione());
                if (d < 0.0)
                    d = CalcoliUtili.getSpeseAcquistiServizi(
                            getPosizione()) +
                                    CalcoliUtili.calcolaAbbattimentoF12(
                                            getPosizione());
                else
                    d = CalcoliUtili.getCvProse(getPosizione()) +
                                   CalcoliUtili.calcolaAbbattimentoF12(
                                           getPosizione());
                v1.addElement(new Double(d));

                d = CalcoliUtili.getAltriCostiServizi(getPosizione());
                v1.addElement(new Double(d));

                // d still holds the other service costs, so this element is those costs plus the
                // purchase amount.
                d += CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
                v1.addElement(new Double(d));

                // A three-part total: chosen base, F12 reduction and other service costs, using
                // the same sign test.
                d = CalcoliUtili.getCvProd(getPosizione());
                if (d < 0.0)
                    d = CalcoliUtili.getSpeseAcquistiServizi(
                            getPosizione()) +
                                    CalcoliUtili.getAltriCostiServizi(
                                    getPosizione()) +
                                    CalcoliUtili.calcolaAbbattimentoF12(
                                            getPosizione());
                else
                    d = CalcoliUtili.getCvProse(getPosizione()) +
                                   CalcoliUtili.calcolaAbbattimentoF12(
                                           getPosizione()) +
                                   CalcoliUtili.getAltriCostiServizi(
                                           getPosizione());
                v1.addElement(new Double(d));

                d = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
                // Negative movable-asset values are reported as 0.0.
                d = Math.max(d, 0.0);
                v1.addElement(new Double(d));

                // Six elements raise the movable assets to the powers 0.2 to 0.7 in steps of 0.1.
                // When the assets are zero or negative, each element is 0.0 and the power helper
                // is not called.
                if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0.0)
                    d = CalcoliUtili.getBeniStrumMobiliElevatoA(0.2,
                            getPosizione());
                else
                    d = 0.0;
                v1.addElement(new Double(d));

                if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0.0)
                    d = CalcoliUtili.getBeniStrumMobiliElevatoA(0.3,
                            getPosizione());
                else
                    d = 0.0;
                v1.addElement(new Double(d));

                if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0.0)
                    d = CalcoliUtili.getBeniStrumMobiliElevatoA(0.4,
                            getPosizione());
                else
                    d = 0.0;
                v1.addElement(new Double(d));

                if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0.0)
                    d = CalcoliUtili.getBeniStrumMobiliElevatoA(0.5,
                            getPosizione());
                else
                    d = 0.0;
                v1.addElement(new Double(d));

                if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0.0)
                    d = CalcoliUtili.getBeniStrumMobiliElevatoA(0.6,
                            getPosizione());
                else
                    d = 0.0;
                v1.addElement(new Double(d));

                if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0.0)
                    d = CalcoliUtili.getBeniStrumMobiliElevatoA(0.7,
                            getPosizione());
                else
                    d = 0.0;
                v1.addElement(new Double(d));

                d = CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione());
                v1.addElement(new Double(d));

                // Capped copies of prodCond. With prodCond = 12000 the four elements are 10000,
                // 12000, 12000 and 12000.
                d = Math.min(prodCond, 10000.0);
                v1.addElement(new Double(d));

                d = Math.min(prodCond, 15000.0);
                v1.addElement(new Double(d));

                d = Math.min(prodCond, 20000.0);
                v1.addElement(new Double(d));

                d = Math.min(prodCond, 25000.0);
                v1.addElement(new Double(d));

                // Ten capped copies of the chosen speseServizi, from 3500 up to 90000.
                d = Math.min(speseServizi, 3500.0);
                v1.addElement(new Double(d));

                d = Math.min(speseServizi, 5000.0);
                v1.addElement(new Double(d));

                d = Math.min(speseServizi, 7000.0);
                v1.addElement(new Double(d));

                d = Math.min(speseServizi, 8000.0);
                v1.addElement(new Double(d));

                d = Math.min(speseServizi, 9000.0);
                v1.addElement(new Double(d));

                d = Math.min(speseServizi, 12000.0);
                v1.addElement(new Double(d));

                d = Math.min(speseServizi, 15000.0);
                v1.addElement(new Double(d));

                d = Math.min(speseServizi, 20000.0);
                v1.addElement(new Double(d));

                d = Math.min(speseServizi, 40000.0);
                v1.addElement(new Double(d));

                d = Math.min(speseServizi, 90000.0);
                v1.addElement(new Double(d));

                // The region name comes from the CodiceCatastale field and picks which percentage
                // fields are added in the two blocks below.
                String regione = getRegione(getStringValue("CodiceCatastale"));

                // For these eight regions the D02201, D02301 and D02401 percentages join D02801
                // and D02901. With those fields at 10, 5, 0, 20 and 0 and speseServizi at 1000, d
                // = 350. Elsewhere only D02801 and D02901 count.
                if (regione.equalsIgnoreCase("Abruzzo") ||
                    regione.equalsIgnoreCase("Molise") ||
                    regione.equalsIgnoreCase("Calabria") ||
                    regione.equalsIgnoreCase("Puglia") ||
                    regione.equalsIgnoreCase("Basilicata") ||
                    regione.equalsIgnoreCase("Campania") ||
                    regione.equalsIgnoreCase("Sicilia") ||
                    regione.equalsIgnoreCase("Sardegna")) {
                    d = (getDoubleValue("D02201") + getDoubleValue("D02301") +
                         getDoubleValue("D02401") +
                         getDoubleValue("D02801") +
                         getDoubleValue("D02901")) * speseServizi / 100.0;
                } else {
                    d = (getDoubleValue("D02801") +
                         getDoubleValue("D02901")) * speseServizi / 100.0;
                }
                v1.addElement(new Double(d));

                // The wider list adds Toscana, Umbria, Marche and Lazio. D02701 is always included
                // here, so this element never equals the previous one when D02701 is non-zero.
                if (regione.equalsIgnoreCase("Abruzzo") ||
                    regione.equalsIgnoreCase("Molise") ||
                    regione.equalsIgnoreCase("Calabria") ||
                    regione.equalsIgnoreCase("Puglia") ||
                    regione.equalsIgnoreCase("Basilicata") ||
                    regione.equalsIgnoreCase("Campania") ||
                    regione.equalsIgnoreCase("Sicilia") ||
                    regione.equalsIgnoreCase("Sardegna") ||
                    regione.equalsIgnoreCase("Toscana") ||
                    regione.equalsIgnoreCase("Umbria") ||
                    regione.equalsIgnoreCase("Marche") ||
                    regione.equalsIgnoreCase("Lazio")) {
                    d = (getDoubleValue("D02201") + getDoubleValue("D02301") +
                         getDoubleValue("D02401") + getDoubleValue("D02701") +
                         getDoubleValue("D02801") +
                         getDoubleValue("D02901")) * speseServizi / 100.0;
                } else {
                    d = (getDoubleValue("D02701") + getDoubleValue("D02801") +
                         getDoubleValue("D02901")) * speseServizi / 100.0;
                }
                v1.addElement(new Double(d));

                // Each cluster adds its own field only when it equals 2 or 5: c adds D02201,
                // cluster adds D02301, cluster2 adds D02401. With c = 2, cluster = 3 and cluster2
                // = 5, d = (D02201 + D02401) * prodCond / 100.
                d = 0.0;
                if ( (c == 2.0) || (c == 5.0)) {
                    d += getDoubleValue("D02201") * prodCond / 100.0;
                }

                if ( (cluster == 2.0) || (cluster == 5.0)) {
                    d += getDoubleValue("D02301") * prodCond / 100.0;
                }

                if ( (cluster2 == 2.0) || (cluster2 == 5.0)) {
                    d += getDoubleValue("D02401") * prodCond / 100.0;
                }
                v1.addElement(new Double(d));
            } //fine tipo Reddito 1
            if (tipoReddito == 2) {
                // The base staff cost is corrected by adding X00201 and subtracting X00101, and
                // that corrected figure is what gets stored as "SpeseLavDipProf".
                speseLavDipG = CalcoliUtili.getSpeseLavDipG(posizione) +
                               getDoubleValue("X00201") -
                               getDoubleValue("X00101");
                d = speseLavDipG + CalcoliUtili.getSpeseCoCoCoG(posizione) +
                    CalcoliUtili.getCompensiTerziG(posizione);
                v1.addElement(new Double(d));
                setValueInAlvirexModel("SpeseLavDipProf", speseLavDipG);

                // Consumption and other expenses are pushed separately, then as their sum, then
                // together with the staff, co.co.co. and third-party costs as a single total.
                speseAltreSpese = CalcoliUtili.getConsumiG(posizione);
                v1.addElement(new Double(speseAltreSpese));

                speseAltreSpese = CalcoliUtili.getAltreSpeseG(posizione);
                v1.addElement(new Double(speseAltreSpese));

                speseAltreSpese = CalcoliUtili.getConsumiG(posizione) +
                                  CalcoliUtili.getAltreSpeseG(posizione);
                v1.addElement(new Double(speseAltreSpese));

                d = speseLavDipG + CalcoliUtili.getSpeseCoCoCoG(posizione) +
                    CalcoliUtili.getCompensiTerziG(posizione) +
                    CalcoliUtili.getConsumiG(posizione) +
                    CalcoliUtili.getAltreSpeseG(posizione);
                v1.addElement(new Double(d));

                double p;
                // The fractions cancel the 40 * 45 factor, so p = min(40, D04001) * min(45,
                // D04101). With D04001 = 50 and D04101 = 30, p = 40 * 30 = 1200.
                if (isCodFisc()) {
                    p = Math.min(40.0, getDoubleValue("D04001")) / 40.0 *
                        (Math.min(45.0, getDoubleValue("D04101")) / 45.0) * 40.0 *
                        45.0;
                } else {
                    // Here the caps apply per A00601 unit and the result is multiplied back. With
                    // D04001 = 120, D04101 = 90 and A00601 = 3, the capped values are 40 and 30,
                    // so p = 1200 * 3 = 3600. A zero A00601 follows IEEE double division rules
                    // instead of throwing.
                    p = Math.min(40.0,
                            getDoubleValue("D04001") /
                            getDoubleValue("A00601")) / 40.0 *
                        (Math.min(45.0,
                                 getDoubleValue("D04101") /
                                 getDoubleValue("A00601")) /
                        45.0) * 40.0 * 45.0 * getDoubleValue("A00601");
                }
                v1.addElement(new Double(p));

                d = 0.0;

                // anni di attivita' a partire dalla data piu' recente tra iscrizione e inizio attivita'
                double anno = Math.max(getDoubleValue("AnnoIscriz"),
                                       getDoubleValue("AnnoInizioAtt"));
                // iscr counts years from the later of registration and start of activity up to the
                // fixed reference year, minus AnnoInter. Starts of 2005 and 2006 with AnnoInter =
                // 0 give anno = 2006 and, from the reference year, iscr = 1.
                double iscr = 2007.0 - anno;

                iscr -= getDoubleValue("AnnoInter");
                // The next four elements copy p only when isCodFisc is true and iscr falls in a
                // band: 0 to 1, exactly 2, 0 to 2, and 0 to 3. With iscr = 1 they come out as p,
                // 0, p, p; a negative iscr makes all four 0.
                if ( (isCodFisc()) && (iscr >= 0) && (iscr <= 1)) {
                    d = p;
                } else {
                    d = 0.0;
                }
                v1.addElement(new Double(d));

                d = 0.0;
                if (isCodFisc()) {
                    if (iscr == 2) {
                        d = p;
                    }
                }
                v1.addElement(new Double(d));

                d = 0.0;
                if ( (isCodFisc()) && (iscr >= 0) && (iscr <= 2)) {
                    d = p;
                }
                v1.addElement(new Double(d));

                d = 0.0;
                if ( (isCodFisc()) && (iscr >= 0) && (iscr <= 3)) {
                    d = p;
                }
                v1.addElement(new Double(d));

                // Same regional split as in the type-1 block, but the percentages are applied to p
                // instead of speseServizi.
                String regione = getRegione(getStringValue("CodiceCatastale"));

                if (regione.equalsIgnoreCase("Abruzzo") ||
                    regione.equalsIgnoreCase("Molise") ||
                    regione.equalsIgnoreCase("Calabria") ||
                    regione.equalsIgnoreCase("Puglia") ||
                    regione.equalsIgnoreCase("Basilicata") ||
                    regione.equalsIgnoreCase("Campania") ||
                    regione.equalsIgnoreCase("Sicilia") ||
                    regione.equalsIgnoreCase("Sardegna")) {
                    d = (getDoubleValue("D02201") + getDoubleValue("D02301") +
                         getDoubleValue("D02401") +
                         getDoubleValue("D02801") +
                         getDoubleValue("D02901")) * p / 100.0;
                } else {
                    d = (getDoubleValue("D02801") +
                         getDoubleValue("D02901")) * p / 100.0;
                }
                v1.addElement(new Double(d));

                // Two cluster-weighted elements follow: the first for cluster values 1 or 3, the
                // second for 2 or 5. Each adds D02201, D02301 or D02401 as a percentage of p for
                // the general, provincial or regional cluster respectively.
                d = 0.0;
                if ( (c == 1.0) || (c == 3.0)) {
                    d += getDoubleValue("D02201") * p / 100.0;
                }

                if ( (cluster == 1.0) || (cluster == 3.0)) {
                    d += getDoubleValue("D02301") * p / 100.0;
                }

                if ( (cluster2 == 1.0) || (cluster2 == 3.0)) {
                    d += getDoubleValue("D02401") * p / 100.0;
                }
                v1.addElement(new Double(d));

                d = 0.0;
                if ( (c == 2.0) || (c == 5.0)) {
                    d += getDoubleValue("D02201") * p / 100.0;
                }

                if ( (cluster == 2.0) || (cluster == 5.0)) {
                    d += getDoubleValue("D02301") * p / 100.0;
                }

                if ( (cluster2 == 2.0) || (cluster2 == 5.0)) {
                    d += getDoubleValue("D02401") * p / 100.0;
                }
                v1.addElement(new Double(d));


            }
        }
        catch (Exception e) {
            // As in getAD, the exception is only logged, and the caller receives whatever elements
            // were added before it.
            MetodiUtili.logEccezioni(e);
        }

        return v1;
    }
}
