package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUG61H extends Calcolo {

	/**
	 * Row prefixes for the goods-code table; each is read as prefix+"01" for the code and
	 * prefix+"02" for the value.
	 */
	private static final String SETTMERC [] = {"D001", "D002", "D003", "D004", "D005", "D006", "D007", "D008", "D009", "D010"};
	private Hashtable codMerc; //hashtable per le somme per codice merc.

    //######################################
    public CalcoloUG61H(Hashtable daPrendere)
    //######################################
    {
	super(daPrendere);
    }

    //############################################################################
    public Vector getAD() throws Exception //Vector che è ritornato dalla funzione
    //############################################################################
    {
	Vector valoriLocali = new Vector();
	// Reset on every call so sums from an earlier getAD call do not accumulate into sommaVarCode.
	codMerc = new Hashtable();

	try {
	    //variabili utilizzate
	    //ADDETTI
	    double calcolato = 0.0;

	    //VARIABILI RELATIVE A CODICI MERC.
	    //codici gruppi omogenei e somma valori per gruppi
	    Hashtable sommeGruppi;
	    int [] codGruppo;
	    double sommaGruppo = 0.0;

	    NumeroAddetti neui = NumeroAddetti.getInstance(1.0);

            if (isCodFisc()) {
                // The formula for employee count depends on whether the position is identified by
                // a tax code.
                calcolato = neui.calcola(neui.FORMULA_3, posizione);
            } else {
                calcolato = neui.calcola(neui.FORMULA_8, posizione);
            }

	    //il numero addetti non scende sotto 1
            valoriLocali.addElement(new Double(calcolato<1?1:calcolato)); //0 *** numero addetti ***

	    // Each local-unit count is summed across all local units for that field.
	    calcolato = getSommaUnitaLocali("B00101");
            valoriLocali.addElement(new Double(calcolato)); //1 *** unita locali attive ***

	    calcolato = getSommaUnitaLocali("B00201");
            valoriLocali.addElement(new Double(calcolato)); //2 *** unita locali attive artigiane ***

	    calcolato = getSommaUnitaLocali("B00301");
            valoriLocali.addElement(new Double(calcolato)); //3 *** unita locali non attive ***

	    calcolato = getDoubleValue("C00301");
            valoriLocali.addElement(new Double(calcolato)); //4 *** quota vendite effettuate tramite fatture ***

	    calcolato = getDoubleValue("C00401");
            valoriLocali.addElement(new Double(calcolato)); //5 *** quota vendite effettuate tramite scontrini emessi con RT ***

	    calcolato = getDoubleValue("C00501");
            valoriLocali.addElement(new Double(calcolato)); //6 *** quota vendite dirette al consumatore ***

	    calcolato = getDoubleValue("C01302") + getDoubleValue("C01402") + getDoubleValue("C01502") + getDoubleValue("C01602") + getDoubleValue("C18NEWcolonna2") + getDoubleValue("C19NEWcolonna2");
	    // The quota is C01502 weighted by C00501 over the six-item sum; e.g. C01502=20, C00501=50,
	    // sum=100 gives 10. When the sum is 0 or negative the result is 0, so no division by zero
	    // occurs.
	    calcolato = calcolato>0?((getDoubleValue("C01502")*getDoubleValue("C00501"))/calcolato):0;
            valoriLocali.addElement(new Double(calcolato)); //7 *** quota acquisti da altre aziende con scontrino o negoziante al minuto ***

	    calcolato = getDoubleValue("C01901");
            valoriLocali.addElement(new Double(calcolato)); //8 *** quota destinata al consumo aziendale ***

	    calcolato = getDoubleValue("C02201");
            valoriLocali.addElement(new Double(calcolato)); //9 *** quota destinata alla formazione di rimanenze ***

	    calcolato = getDoubleValue("C02501");
            valoriLocali.addElement(new Double(calcolato)); //10 *** perdita di beni dovute alla lavorazione ***

	    sommeGruppi = sommaVarCode();

	    //a.gruppo1: C04401+C04501
	    //codici:106,107,108,117,122,124,125
	    codGruppo = new int[] {106,107,108,117,122,124,125};
	    sommaGruppo = 0.0;
	    for (int i=0; i<codGruppo.length; i++) {
		// Keys in sommeGruppi are Double, so an Integer key would never match; a code absent from
		// the declaration simply adds nothing.
		if (sommeGruppi.get(new Double(codGruppo[i])) != null) {
		    sommaGruppo = sommaGruppo + ((Double)sommeGruppi.get(new Double(codGruppo[i]))).doubleValue();
		}
	    }
	    valoriLocali.addElement(new Double(sommaGruppo)); //11 *** agenti del comparto prodotti chimici ***

	    //b.gruppo2: C04201
	    //codici:50,113,126,213,227
	    codGruppo = new int[] {50,113,126,213,227};
	    sommaGruppo = 0.0;
	    for (int i=0; i<codGruppo.length; i++) {
		if (sommeGruppi.get(new Double(codGruppo[i])) != null) {
		    sommaGruppo = sommaGruppo + ((Double)sommeGruppi.get(new Double(codGruppo[i]))).doubleValue();
		}
	    }
	    valoriLocali.addElement(new Double(sommaGruppo)); //12 *** agenti gruppo (food&beverage) ***

	    //c.gruppo3: C04001+C04301
	    //codici:105,111,112
	    codGruppo = new int[] {105,111,112};
	    sommaGruppo = 0.0;
	    for (int i=0; i<codGruppo.length; i++) {
		if (sommeGruppi.get(new Double(codGruppo[i])) != null) {
		    sommaGruppo = sommaGruppo + ((Double)sommeGruppi.get(new Double(codGruppo[i]))).doubleValue();
		}
	    }
	    valoriLocali.addElement(new Double(sommaGruppo)); //13 *** gruppo pavimenti, rivestimenti, marmi***

	    //d.gruppo4: C03401+C03701
	    //codici:115,116,119
	    codGruppo = new int[] {115,116,119};
	    sommaGruppo = 0.0;
	    for (int i=0; i<codGruppo.length; i++) {
		if (sommeGruppi.get(new Double(codGruppo[i])) != null) {
		    sommaGruppo = sommaGruppo + ((Double)sommeGruppi.get(new Double(codGruppo[i]))).doubleValue();
		}
	    }
	    valoriLocali.addElement(new Double(sommaGruppo)); //14 *** gruppo imbianc. e idrotermoimp***

	    //e.gruppo5: C03001+C03901+C04601+C04701+C04801+C04901+C05001
	    //codici:109,171,172,173,174,177,178
	    codGruppo = new int[] {109,171,172,173,174,177,178};
	    sommaGruppo = 0.0;
	    for (int i=0; i<codGruppo.length; i++) {
		if (sommeGruppi.get(new Double(codGruppo[i])) != null) {
		    sommaGruppo = sommaGruppo + ((Double)sommeGruppi.get(new Double(codGruppo[i]))).doubleValue();
		}
	    }
	    valoriLocali.addElement(new Double(sommaGruppo)); //15 *** gruppo fabb. metallo e s&l***

	    //f.gruppo6: C02901+C03001+C03101+C03201+C03301+C03401+C03501+C03601+C03701+C03801+C03901+C04001
	    //codici:261,262,263,264,265,266,267,268,269,270,271,272
	    codGruppo = new int[] {261,262,263,264,265,266,267,268,269,270,271,272};
	    sommaGruppo = 0.0;
	    for (int i=0; i<codGruppo.length; i++) {
		if (sommeGruppi.get(new Double(codGruppo[i])) != null) {
		    sommaGruppo = sommaGruppo + ((Double)sommeGruppi.get(new Double(codGruppo[i]))).doubleValue();
		}
	    }
	    valoriLocali.addElement(new Double(sommaGruppo)); //16 *** gruppo edile***

	    //g.gruppo7: C03301
	    //codici:121
	    codGruppo = new int[] {121};
	    sommaGruppo = 0.0;
	    for (int i=0; i<codGruppo.length; i++) {
		if (sommeGruppi.get(new Double(codGruppo[i])) != null) {
		    sommaGruppo = sommaGruppo + ((Double)sommeGruppi.get(new Double(codGruppo[i]))).doubleValue();
		}
	    }
	    valoriLocali.addElement(new Double(sommaGruppo)); //17 *** agenti casa e arredamento ***

	    calcolato = getDoubleValue("D01801");
            valoriLocali.addElement(new Double(calcolato)); //18 *** costi dipendenti ***

	} catch (Exception e) {
	    // Any failure is only logged; the caller receives a Vector that may be shorter than 19
	    // elements, so positions after the failure point are missing.
	    MetodiUtili.logEccezioni(e);
	}
	return valoriLocali;
    }

    public String[] getDescrizioniGruppiOmogenei() {
        return new String[] {"Agenti monomandatari del comparto materiali da costruzione",
                             "Agenzie di intermediazione del comparto materiali da costruzione",
                             "Agenti plurimandatari del comparto materiali da costruzione",
                             "Agenti monomandatari del comparto dei prodotti per l'idraulica e termoidraulica",
                             "Agenti plurimandatari del comparto dei prodotti per l'idraulica e termoidraulica",
                             "Agenti monomandatari del comparto porte e serramenti",
                             "Agenti plurimandatari del comparto porte e serramenti",
                             "Agenti monomandatari del comparto legno e bricolage",
                             "Agenzie di intermediazione del comparto legno e bricolage",
                             "Agenti plurimandatari del comparto legno e bricolage",
                             "Agenti monomandatari del comparto pavimenti, rivestimenti e marmi",
                             "Agenti plurimandatari del comparto pavimenti, rivestimenti e marmi",
                             "Sub-agenti",
                             "Agenzie di intermediazione con una struttura di piu' grandi dimensioni",
                             "Agenti del comparto dei prodotti chimici"
                             };

    }

    //############################################################################
    public Vector getRegressione() throws Exception //Vector che è ritornato dalla funzione
    //############################################################################
    {
	Vector valoriLocali = new Vector();

	try {
	    //GEN.REG.
	    double d = 0.0;
	    double g = 0.0;

	    //REGRESSIONE
	    double spese = 0.0;
	    double abbattimento = 0.0;
	    double costi = 0.0;
	    double a = 0.0;
	    double b = 0.0;
	    double c = 0.0;
	    double d1 = 0.0;
	    double vendite = 0.0;

	    // costo del venduto e spese per acquisti di servizi
	    spese = max(0,CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione)) + CalcoliUtili.getSpeseAcquistiServizi(posizione);
	    valoriLocali.addElement(new Double(spese)); //0 *** spese ***

	    // abbattimento forfettario
	    abbattimento = CalcoliUtili.calcolaAbbattimentoF12(posizione);
	    valoriLocali.addElement(new Double(abbattimento)); //1 *** abbattimento forfetario ***

	    // totale spese
	    spese = abbattimento + spese;
	    valoriLocali.addElement(new Double(spese)); //2 *** spese ***
	    costi = CalcoliUtili.getAltriCostiServizi(posizione)+CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
	    valoriLocali.addElement(new Double(costi)); //3 *** cost godimento beni di terzi ***
	    valoriLocali.addElement(new Double(spese + costi)); //4 *** spese e costi ***

	    // quota A
	    a = (getDoubleValue("A01102") + getDoubleValue("A01202"))/100 -1;
	    b = (getDoubleValue("A00902") + getDoubleValue("A01002"))/100;
	    c = (getDoubleValue("A00702") + getDoubleValue("A00802"))/100;
	    // A00701 is the divisor here before the guard below is checked; when it is 0 the double
	    // division gives Infinity or NaN, and d1 is then discarded because the else branch uses c
	    // instead.
	    d1 = (getDoubleValue("A00702") - (getDoubleValue("X00301") * getDoubleValue("A00702")/getDoubleValue("A00701")))/100;
	    // in presenza di rimanenze di magazzino (REGOLA 2)
	    if (getDoubleValue("A00701")>0) {
		// With stock present (A00701 > 0), d1 replaces c and only A00802 is added on top; a and d1
		// are floored at 0 but b and A00802 are not.
		a = Math.max(0.0,a) + b + Math.max(0.0,d1) + (getDoubleValue("A00802")/100);
	    } else {
		a = Math.max(0.0,a) + b + c;
	    }

	    valoriLocali.addElement(new Double(a)); //5 *** quota "A" ***

	    //vendite
	    vendite = getDoubleValue("C01301");
	    valoriLocali.addElement(new Double(vendite)); //6 *** vendite a consumatori finali ***
	    vendite = getDoubleValue("C01501");
	    valoriLocali.addElement(new Double(vendite)); //7 *** acquisti tramite fatture al dettaglio ***

	    //rettifica vendite
	    d = getDoubleValue("C18NEWcolonna1") + getDoubleValue("C19NEWcolonna1") + getDoubleValue("C01301") + getDoubleValue("C01401") + getDoubleValue("C01501") + getDoubleValue("C01601");
	    valoriLocali.addElement(new Double(d)); //8 *** rettifica vendite ***

	    //correzione
	    valoriLocali.addElement(new Double(min(d,550000.0))); //9 *** correzione quota fissa ***
	    valoriLocali.addElement(new Double(min(d,750000.0))); //10 *** correzione quota fissa ***
	    valoriLocali.addElement(new Double(min(d,850000.0))); //11 *** correzione quota fissa ***
	    valoriLocali.addElement(new Double(min(d,950000.0))); //12 *** correzione quota fissa ***
	    valoriLocali.addElement(new Double(min(d,1000000.0))); //13 *** correzione quota fissa ***
	    valoriLocali.addElement(new Double(min(d,1200000.0))); //14 *** correzione quota fissa ***
	    valoriLocali.addElement(new Double(min(d,1400000.0))); //15 *** correzione quota fissa ***
	    valoriLocali.addElement(new Double(min(d,1500000.0))); //16 *** correzione quota fissa ***
	    valoriLocali.addElement(new Double(min(d,3200000.0))); //17 *** correzione quota fissa ***
	    valoriLocali.addElement(new Double(min(d,4000000.0))); //18 *** correzione quota fissa ***
	    valoriLocali.addElement(new Double(min(d,6100000.0))); //19 *** correzione quota fissa ***
	    //quota agenzia qualifica
	    g = (getDoubleValue("C04001") + getDoubleValue("C04101") + getDoubleValue("C04201") + getDoubleValue("C04301") + getDoubleValue("C04401") + getDoubleValue("C04501") + getDoubleValue("C04601") + getDoubleValue("C04701"))/100;
	    //correzione quota d*g
	    valoriLocali.addElement(new Double(g*min(d,550000.0))); //20 *** correzione quota  d*g ***
	    valoriLocali.addElement(new Double(g*min(d,850000.0))); //21 *** correzione quota  d*g ***
	    valoriLocali.addElement(new Double(g*min(d,950000.0))); //22 *** correzione quota  d*g ***
	    valoriLocali.addElement(new Double(g*min(d,1000000.0))); //23 *** correzione quota  d*g ***
	    valoriLocali.addElement(new Double(g*min(d,1200000.0))); //24 *** correzione quota  d*g ***
	    valoriLocali.addElement(new Double(g*min(d,1400000.0))); //25 *** correzione quota  d*g ***
	    valoriLocali.addElement(new Double(g*min(d,1500000.0))); //26 *** correzione quota  d*g ***
	    valoriLocali.addElement(new Double(g*min(d,3200000.0))); //27 *** correzione quota  d*g ***

	    // Must run after all values are read; it sets the weighted territory from the cluster
	    // shares.
	    impostaTerrPonderata(getClustersGenReg());

	} catch (Exception e) {
	    // As in getAD, a failure yields a truncated Vector rather than an exception.
	    MetodiUtili.logEccezioni(e);
	}
	return valoriLocali;
    }

    /**
     * Groups the ten SETTMERC rows by the code in column 01, summing column 02 for rows sharing a
     * code; e.g. D001 and D004 both coded 106 with 30 and 20 yield 106 -> 50. Rows whose code is 0
     * are skipped. Keys are Double, so lookups must also use Double keys.
     */
    private Hashtable sommaVarCode () {
	try {
	    double codMercCorrenti = 0.0;
	    double varcodCorrenti = 0.0;

	    for (int i=0; i<SETTMERC.length; i++) {
	        codMercCorrenti = getDoubleValue(SETTMERC[i].concat("01"));
	        // A zero code means the row is empty and is left out of every group.
	        if (codMercCorrenti != 0.0) {
		    if (codMerc.containsKey(new Double(codMercCorrenti))) {
			varcodCorrenti = ((Double)codMerc.get(new Double(codMercCorrenti))).doubleValue();
		    } else {
			varcodCorrenti = 0.0;
		    }
		    codMerc.put(new Double(codMercCorrenti), new Double(varcodCorrenti + getDoubleValue(SETTMERC[i].concat("02"))));
	        }
	    }
	} catch (Exception e) {

	}
	// Any exception aborts the loop silently and returns whatever was summed so far.
	return codMerc;
    }

    private double[] getClustersGenReg() {

        // clusters[3] is never assigned and stays 0.0.
        double[] clusters = new double[5];

        try {

            //Suddivido nei 5 cluster
            clusters[0] = ((getDoubleValue("C03301")) + (getDoubleValue("C02901"))); //c.ediliz.(C03301+C02901);
            clusters[1] = ((getDoubleValue("C04101")) + (getDoubleValue("C04001")) + (getDoubleValue("C04201")) + (getDoubleValue("C04301")) + (getDoubleValue("C04601")) + (getDoubleValue("C04701"))); //h.arredam.e beni cas. (C04101+C04001+C04201+C04301+C04601+C04701);
            clusters[2] = ((getDoubleValue("C03501")) + (getDoubleValue("C03901")) + (getDoubleValue("C03401")) + (getDoubleValue("C03001")) + (getDoubleValue("C03801")) + (getDoubleValue("C02801")) + (getDoubleValue("C03601")) + (getDoubleValue("C03101")) + (getDoubleValue("C03701")) + (getDoubleValue("C03201"))); //i.arred.e allest.(C03501+C03901+C03401+C03001+C03801+C02801+C03601+C03101+C03701+C03201);
            clusters[4] = ((getDoubleValue("C04401")) + (getDoubleValue("C04501"))); //agenti non specializzati (C04401+C04501)


        } catch (Exception e) {
            // On failure the clusters set so far are returned and the rest remain 0.0.
            e.printStackTrace();
        }

        return clusters;
    }

}
