/*
 * Builds the ordered numeric inputs of one model for a single business position held by the
 * Calcolo superclass. getAD collects descriptive values, and getRegressione computes regression
 * variables. While computing, getRegressione also writes several values into the model through
 * setValueInAlvirexModel and passes the three cluster models to addTerr.
 * getDescrizioniGruppiOmogenei returns the fixed group texts. Both vector methods catch any
 * exception, log it and return the vector as filled so far, so a failure gives a shorter vector,
 * not an error. getRegressione reads its own earlier entries by index (0, 4, 5), so the order of
 * additions must not change.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Raccoglie i calcoli del modello 75u
 * 
 */
public class CalcoloTG75U extends Calcolo {

	/**
	 * Costruttore
	 * @param pPosizione la posizione dell'impresa
	 */
	public CalcoloTG75U(Hashtable pPosizione) {
		// The superclass keeps the position, and getRegressione later reads it directly through
		// the inherited posizione field.
		super(pPosizione);
	}


	/**
	 * Restituisce un elenco delle descrizioni programmate appositamente in 
	 * forma di array 
	 * @return String[] elenco descrizioni testuali dei gruppi omogenei
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		// A new array of 21 descriptions is built on every call, so a caller that changes the
		// returned array does not affect later calls; the order of entries is the order callers
		// receive.
		String descrizioniGruppi[] = 
		{
			"Imprese di piccole dimensioni specializzate nell'installazione di impianti idraulici/termico-sanitari",
			"Imprese di grandi dimensioni",
			"Imprese di medie dimensioni specializzate nell'installazione di impianti idraulici/termico-sanitari",
			"Imprese di piccole dimensioni specializzate nell'installazione di sistemi di illuminazione esterna per infrastrutture",
			"Imprese specializzate nell'installazione di impianti di elevazione",
			"Imprese specializzate nell'installazione di impianti di ventilazione e condizionamento",
			"Imprese di grandi dimensioni specializzate nell'installazione di sistemi di illuminazione esterna per infrastrutture",
			"Imprese specializzate nella posa in opera di arredi per negozi e di cucine su misura",
			"Imprese specializzate nella posa in opera di infissi",
			"Imprese specializzate nell'installazione di impianti di telefonia a centralino e trasmissione dati",
			"Imprese che eseguono lavori in appalto per enti pubblici",
			"Imprese specializzate nell'installazione di impianti antifurto o antintrusione",
			"Imprese di medie dimensioni specializzate nell'installazione di impianti elettrici",
			"Imprese di grandi dimensioni specializzate nell'installazione di impianti idraulici/termico-sanitari",
			"Imprese specializzate nell'installazione di impianti di rilevazione incendio",
			"Imprese di grandi dimensioni specializzate nell'installazione di impianti elettrici",
			"Piccole imprese specializzate nell'installazione di impianti elettrici industriali",
			"Imprese specializzate in sistemi di delineatura e segnaletica stradale",
			"Imprese di piccole dimensioni specializzate nell'installazione di impianti elettrici civili",
			"Imprese specializzate nell'installazione di impianti televisivi",
			"Imprese specializzate nella posa in opera di materiali isolanti e nel completamento di interni"
		};
		return descrizioniGruppi;

	}


	/**
	 * Estrae dalla posizione tutti i dati assegnabili ad un addestramento o ad un campione
	 * 
	 * @return Vettore collezione ordinata dei dati descrittivi dell'impresa, eventualmente da
	 * utilizzare per l'addestramento o per l'applicazione del modello
	 */
	public Vector getAD() {
		// Produces 32 values in a fixed order: the A-field average, the worker total, three summed
		// B fields, twenty-three D fields and four E fields.
		Vector elencoAD = new Vector();

		try{
			// Sums the eight A...01 fields and divides by 312; for example, a total of 624 gives
			// 2.0.
			elencoAD.addElement( new Double(
					(getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")
							+ getDoubleValue("A00401") + getDoubleValue("A00501") + getDoubleValue("A00601")
							+ getDoubleValue("A00701") + getDoubleValue("A00801"))/312));
			// The two branches sum different sets of fields; here the value is 1 plus A00901 plus
			// four percentage fields over 100, so A00901=2 and A01102=50 with the rest zero gives
			// 3.5.
			if (isCodFisc()){
				elencoAD.addElement( new Double(1 +
						(getDoubleValue("A00901")	+ getDoubleValue("A01102")/100	+ getDoubleValue("A01202")/100
								+ getDoubleValue("A01302")/100	+ getDoubleValue("A01402")/100)));
			}
			else{
				// No leading 1 here; A01102 is replaced by A01502 and A01602, and A01701 is added
				// whole, so A00901=1, A01202=100 and A01701=2 give 4.0.
				elencoAD.addElement( new Double(getDoubleValue("A00901")	+ getDoubleValue("A01202")/100
						+ getDoubleValue("A01302")/100	+ getDoubleValue("A01402")/100 
						+ getDoubleValue("A01502")/100 + getDoubleValue("A01602")/100
						+ getDoubleValue("A01701")));
			}

			// These three B fields go through getSommaUnitaLocali instead of getDoubleValue,
			// unlike every other field in this vector.
			elencoAD.addElement( new Double(getSommaUnitaLocali("B00301")));
			elencoAD.addElement( new Double(getSommaUnitaLocali("B00401")));
			elencoAD.addElement( new Double(getSommaUnitaLocali("B00501")));
			elencoAD.addElement( new Double(getDoubleValue("D00101")));
			elencoAD.addElement( new Double(getDoubleValue("D00201")));
			elencoAD.addElement( new Double(getDoubleValue("D00301")));
			elencoAD.addElement( new Double(getDoubleValue("D00501")));
			elencoAD.addElement( new Double(getDoubleValue("D00601")));
			elencoAD.addElement( new Double(getDoubleValue("D00701")));
			elencoAD.addElement( new Double(getDoubleValue("D00801")));
			elencoAD.addElement( new Double(getDoubleValue("D00901")));
			elencoAD.addElement( new Double(getDoubleValue("D01101")));
			elencoAD.addElement( new Double(getDoubleValue("D01201")));
			elencoAD.addElement( new Double(getDoubleValue("D01301")));
			elencoAD.addElement( new Double(getDoubleValue("D01501")));
			elencoAD.addElement( new Double(getDoubleValue("D01601")));
			elencoAD.addElement( new Double(getDoubleValue("D01701")));
			elencoAD.addElement( new Double(getDoubleValue("D01801")));
			elencoAD.addElement( new Double(getDoubleValue("D01901")));
			elencoAD.addElement( new Double(getDoubleValue("D02001")));
			elencoAD.addElement( new Double(getDoubleValue("D02101")));
			elencoAD.addElement( new Double(getDoubleValue("D02201")));
			elencoAD.addElement( new Double(getDoubleValue("D02901")));
			elencoAD.addElement( new Double(getDoubleValue("D03301")));
			elencoAD.addElement( new Double(getDoubleValue("D04301")));
			elencoAD.addElement( new Double(getDoubleValue("D04501")));
			elencoAD.addElement( new Double(getDoubleValue("E00701")));
			elencoAD.addElement( new Double(getDoubleValue("E01201")));
			elencoAD.addElement( new Double(getDoubleValue("E01301")));
			elencoAD.addElement( new Double(getDoubleValue("E01401")));
			
			
		}catch(Exception e){
			// The exception is only logged, so callers get a partial vector and must not assume
			// all 32 entries exist.
			MetodiUtili.logEccezioni(e);
		}
		return elencoAD;
	}

	/**
	 * Estrae dalla posizione tutti i dati sui quali occorre fare i calcoli di regressione
	 * 
	 * @return Vettore collezione ordinata dei dati descrittivi dell'impresa, eventualmente da
	 * utilizzare per l'addestramento o per l'applicazione del modello
	 */
	public Vector getRegressione() {
		// Produces 13 values: floored CvProd (0), three partner and collaborator measures (1-3),
		// goods value b (4), sqrt of b (5), log10 of entry 0 (6), abbattimentoF12 (7), purchase
		// and service costs (8) and four cluster-weighted terms (9-12).
		Vector elencoRegr = new Vector();
		try {
			
			// Each of the three cluster values is stored in the model and handed to addTerr, and
			// it is also kept locally because it chooses which cluster-weighted terms below
			// receive a contribution.
			double grupCluster = getClusterAnagrafico("gentr.txt","comunale");
			setValueInAlvirexModel("ClusterGenerale", grupCluster);
			addTerr(getModel("ClusterGenerale"));

			double grupCluster1 = getClusterAnagrafico("sg50tpro.txt","provinciale");
			setValueInAlvirexModel("ClusterSpecifico1", grupCluster1);
			addTerr(getModel("ClusterSpecifico1"));

			double grupCluster2 = getClusterAnagrafico("sg50treg.txt","regionale");
			setValueInAlvirexModel("ClusterSpecifico2", grupCluster2);
			addTerr(getModel("ClusterSpecifico2"));
	    	
			// Stored as SpeseLavDip now and added again later as entry 7.
			double abbattimentoF12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip",abbattimentoF12);
			
			// Entry 0 is floored at zero, but CvProd1 in the model stays unfloored: CvProd 1000
			// plus esistenze 200 minus rimanenze 1500 gives 0 here and -300 in the model.
			elencoRegr.addElement(new Double(Math.max(CalcoliUtili.getCvProd(posizione) + 
					CalcoliUtili.getDoubleValue("ESISTENZE_ULTRA_ART93", posizione) -
					CalcoliUtili.getDoubleValue("RIMANENZE_ULTRA_ART93", posizione), 0d)));
			setValueInAlvirexModel("CvProd1", CalcoliUtili.getCvProd(posizione) + 
					CalcoliUtili.getDoubleValue("ESISTENZE_ULTRA_ART93", posizione) -
					CalcoliUtili.getDoubleValue("RIMANENZE_ULTRA_ART93", posizione));
			
			elencoRegr.addElement(new Double(getSociNew(1)));
			setValueInAlvirexModel("SociNewPerc",getSociNew(1));
			
			elencoRegr.addElement(new Double(getColNew(1)));
			setValueInAlvirexModel("ColNew", getColNew(1));
			
			elencoRegr.addElement(new Double(getSociFam(1)));
			setValueInAlvirexModel("SociFamPerc", getSociFam(1));
			
			double b = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
			elencoRegr.addElement(new Double(b));
			setValueInAlvirexModel("Beni", b);
			
			// Entry 4 is b, so the square root is taken only for positive b and a non-positive b
			// gives 0 instead of NaN; for example, b=2500 gives 50.
			if ((Double)elencoRegr.elementAt(4) >0){
				elencoRegr.addElement(new Double	(Math.sqrt(b)));
			}	else{
				elencoRegr.addElement(new Double	(0));
			}
			// The logarithm is taken only when entry 0 is positive, so a zero value gives 0 rather
			// than an undefined result.
			if ((Double)elencoRegr.elementAt(0) > 0){
				elencoRegr.addElement(new Double	(log10((Double)elencoRegr.elementAt(0))));
			}	else{
				elencoRegr.addElement(new Double	(0));
			}
			
			elencoRegr.addElement(new Double	(abbattimentoF12));
			
			elencoRegr.addElement(new Double	(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
			
			// For each target group, every cluster that equals it adds its own percentage field
			// (D03401, D03501 or D03601) times entry 5, divided by 100; for example, b=2500,
			// grupCluster=2 and D03401=40 add 40*50/100=20.
			double varG1 = 0;
			double varG2 = 0;
			double varG3 = 0;
			
			
			// Entry 9 collects contributions from clusters equal to 2.
			if (grupCluster==2){
				varG1 = getDoubleValue("D03401") * (Double)elencoRegr.elementAt(5)/100;
			}
			if (grupCluster1==2){
				varG2 = getDoubleValue("D03501") * (Double)elencoRegr.elementAt(5)/100;
			}
			if (grupCluster2==2){
				varG3 = getDoubleValue("D03601") * (Double)elencoRegr.elementAt(5)/100;
			}
			elencoRegr.addElement(new Double(0+varG1+varG2+varG3));
			
			
			// The accumulators must be reset here, otherwise the previous term's contributions
			// would carry into the next one.
			varG1 = 0;
			varG2 = 0;
			varG3 = 0;
		
			// Entry 10 collects contributions from clusters equal to 3.
			if (grupCluster==3){
				varG1 = getDoubleValue("D03401") * (Double)elencoRegr.elementAt(5)/100;
			}
			if (grupCluster1==3){
				varG2 = getDoubleValue("D03501") * (Double)elencoRegr.elementAt(5)/100;
			}
			if (grupCluster2==3){
				varG3 = getDoubleValue("D03601") * (Double)elencoRegr.elementAt(5)/100;
			}
			elencoRegr.addElement(new Double(0+varG1+varG2+varG3));
			
			
			varG1 = 0;
			varG2 = 0;
			varG3 = 0;
		
			// Entry 11 collects contributions from clusters equal to 5.
			if (grupCluster==5){
				varG1 = getDoubleValue("D03401") * (Double)elencoRegr.elementAt(5)/100;
			}
			if (grupCluster1==5){
				varG2 = getDoubleValue("D03501") * (Double)elencoRegr.elementAt(5)/100;
			}
			if (grupCluster2==5){
				varG3 = getDoubleValue("D03601") * (Double)elencoRegr.elementAt(5)/100;
			}
			elencoRegr.addElement(new Double(0+varG1+varG2+varG3));
			
			
			varG1 = 0;
			varG2 = 0;
			varG3 = 0;
			
			// A cluster cannot equal both 2 and 5, so entry 12 always equals entry 9 plus entry
			// 11.
			if ((grupCluster==2)||(grupCluster==5)){
				varG1 = getDoubleValue("D03401") * (Double)elencoRegr.elementAt(5)/100;
			}
			if ((grupCluster1==2)||(grupCluster1==5)){
				varG2 = getDoubleValue("D03501") * (Double)elencoRegr.elementAt(5)/100;
			}
			if ((grupCluster2==2)||(grupCluster2==5)){
				varG3 = getDoubleValue("D03601") * (Double)elencoRegr.elementAt(5)/100;
			}
			
			elencoRegr.addElement(new Double(0+varG1+varG2+varG3));
			
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		// After an exception this vector may hold fewer than 13 entries.
		return elencoRegr;
	}

}
