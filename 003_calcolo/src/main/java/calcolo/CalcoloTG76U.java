package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Raccoglie i calcoli sul modello 76u
 * 
 */
public class CalcoloTG76U extends Calcolo {

	/**
	 * Costruttore
	 * @param pPosizione la posizione dell'impresa
	 */
	public CalcoloTG76U(Hashtable pPosizione) {
		super(pPosizione);
	}

	/**
	 * Estrae dalla posizione tutti i dati assegnabili ad un addestramento o ad un campione
	 * 
	 * @return Vettore collezione ordinata dei dati descrittivi dell'impresa, eventualmente da
	 * utilizzare per l'addestramento o per l'applicazione del modello
	 * @throws Exception la classica Exception
	 */
	public Vector getAD() throws Exception {
		// If an exception occurs, it is logged and rethrown to the caller.
		Vector elencoAD = new Vector();

		try{
			double regrResult = 0d;
			// Coded and uncoded taxpayers use different formulas of the same NumeroAddetti
			// instance to produce element 0.
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(1);
			if (isCodFisc()) {
				regrResult = numeroAddetti.calcola(numeroAddetti.FORMULA_3, getPosizione(),1);
			} else {
				regrResult = numeroAddetti.calcola(numeroAddetti.FORMULA_8, getPosizione(),1);
			}
			elencoAD.addElement( new Double(regrResult));
			
			
			elencoAD.addElement( new Double (getSommaUnitaLocali("B00901")));
			elencoAD.addElement( new Double (getDoubleValue("D00201")));
			elencoAD.addElement( new Double (getDoubleValue("D00401")));
			elencoAD.addElement( new Double (getDoubleValue("D00501")));
			elencoAD.addElement( new Double (getDoubleValue("D01201")));
			elencoAD.addElement( new Double (getDoubleValue("D04801")));
			elencoAD.addElement( new Double (getDoubleValue("D04901")));
			elencoAD.addElement( new Double (getDoubleValue("D06101")));
			elencoAD.addElement( new Double (getDoubleValue("D07101")));
			// The expression is evaluated against the position's fields: (D00201+D00401) times the
			// percentage D03102. For example, (10+30)*25/100 = 10.
			elencoAD.addElement( new Double (GestisciFormule.calcolaEspressione("(D00201+D00401)*D03102/100", posizione)));
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			throw e;
		}		
		return elencoAD;
	}


	/**
	 * Restituisce un elenco delle descrizioni programmate appositamente in 
	 * forma di array 
	 * @return String[] elenco descrizioni testuali dei gruppi omogenei
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		// The array index is the group number, so order matters.
		String descrizioniGruppi[] = 
		{
			"Servizio banqueting",
			"Servizio mensa effettuato da esercizi di piccole dimensioni",
			"Servizio mensa per la clientela scolastica",
			"Servizio banqueting effettuato da esercizi di piccole dimensioni",
			"Servizio mensa",
			"Esercizi di grandi dimensioni",
			"Servizio catering"
		};
		return descrizioniGruppi;
	}


	/**
	 * Estrae dalla posizione tutti i dati sui quali occorre fare i calcoli di regressione
	 * 
	 * @return Vettore collezione ordinata dei dati descrittivi dell'impresa, eventualmente da
	 * utilizzare per l'addestramento o per l'applicazione del modello
	 * @throws Exception
	 */
	public Vector getRegressione() throws Exception {
		Vector elencoRegr = new Vector();
		try {
			// The result is computed once and reused both for the SpeseLavDip model value and for
			// element 2.
			double abbattimentoF12 = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			double regrResult = 0d;
			
			regrResult = CalcoliUtili.getCvProdCond(getPosizione());
			// The trailing markers give each element's fixed index in the regression vector;
			// positions must match the model coefficients.
			elencoRegr.addElement(new Double(regrResult)); //____var #0
			setValueInAlvirexModel("CvProd", regrResult);

			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
			setValueInAlvirexModel("SpeseLavDip", abbattimentoF12);
			setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));


			// Negative mobile-asset values are clamped to 0 before use.
			double beniMobili = Math.max(0,CalcoliUtili.getBeniStrumentaliMobili(getPosizione()));
			elencoRegr.addElement(new Double(beniMobili));  //____var #1
			
			elencoRegr.addElement(new Double(abbattimentoF12));  //____var #2 
			
			elencoRegr.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));//____var #3 (SPESE PER ACQ E SER)
			
			elencoRegr.addElement(new Double(CalcoliUtili.getSerDip(getPosizione())));  //____var #4 
			
			elencoRegr.addElement(new Double(CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione()))); //____var #5
			
			elencoRegr.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione()))); //____var #6
			
			elencoRegr.addElement(new Double	(getColNew(3)));   //____var #7
			elencoRegr.addElement(new Double	(getSociNew(3))); //____var #8
			elencoRegr.addElement(new Double	(getSociFam(3)));  //____var #9  
			elencoRegr.addElement(new Double	(getDoubleValue("D04801")));   //____var #10
			// soglie applicate sempre al ricavo condizionato
			elencoRegr.addElement(new Double	(Math.min(regrResult,8000)));   //____var #11
			
			elencoRegr.addElement(new Double	(Math.min(regrResult,15000)));        //____var #12
			
			elencoRegr.addElement(new Double	(Math.min(regrResult,18000)));  //____var #13
			
			elencoRegr.addElement(new Double	(Math.min(regrResult,30000)));  //____var #14
			
			elencoRegr.addElement(new Double	(Math.min(regrResult,170000)));       //____var #15
	
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			throw e;
		}
		return elencoRegr;
	}

}
