/*
 * Builds the ordered inputs of another model from one business position. getAD returns ten
 * descriptive values. The flags TraspGondola and D02701 split D00201, and D00301+D00401, into
 * pairs of entries, where a flag of 0 or 1 fills one side and any other value leaves both at zero.
 * getRegressione returns twelve regression values, stores several totals in the model, and scales
 * entries 8, 9 and 11 by a ratio roe. Despite their throws clause, both methods log and swallow
 * exceptions and return the vector built so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Raccoglie i calcoli sul modello 77u
 * 
 */
public class CalcoloTG77U extends Calcolo {

	/**
	 * Costruttore
	 * @param pPosizione la posizione dell'impresa
	 */
	public CalcoloTG77U(Hashtable pPosizione) {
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
		Vector elencoAD = new Vector();

		try{
			elencoAD.addElement(new Double	(getDoubleValue("D00101")));
			// TraspGondola=1 with D00201=5 gives entries 1 and 2 as 0 and 5; a value of 0 reverses
			// them.
			if (getDoubleValue("TraspGondola")== 0){
				elencoAD.addElement( new Double	(getDoubleValue("D00201")));
			} else {
				elencoAD.addElement( new Double	(0));
			}
			if (getDoubleValue("TraspGondola")== 1){
				elencoAD.addElement( new Double	(getDoubleValue("D00201")));
			} else {
				elencoAD.addElement( new Double	(0));
			}
			// D02701 routes D00301+D00401 the same way: 1 fills entry 3 and 0 fills entry 4.
			if (getDoubleValue("D02701")== 1){
				elencoAD.addElement( new Double	(getDoubleValue("D00301")+getDoubleValue("D00401")));
			} else {
				elencoAD.addElement(  new Double	(0));
			}
			if (getDoubleValue("D02701")== 0){
				elencoAD.addElement( new Double	(getDoubleValue("D00301")+getDoubleValue("D00401")));
			} else {
				elencoAD.addElement( new Double	(0));
			}
			
			
			elencoAD.addElement( new Double (getDoubleValue("D00501")));
			elencoAD.addElement( new Double (getDoubleValue("D00601")));
			elencoAD.addElement( new Double (getDoubleValue("D01001")+
					getDoubleValue("D01101")));
			elencoAD.addElement( new Double (getDoubleValue("D01701")));
			elencoAD.addElement( new Double (getDoubleValue("E01401")));
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return elencoAD;
	}


	/**
	 * Restituisce un elenco delle descrizioni programmate appositamente in 
	 * forma di array 
	 * @return String[] elenco descrizioni testuali dei gruppi omogenei
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String descrizioniGruppi[] = 
		{
			"Rimessaggio e/o manutenzione di imbarcazioni",
			"Trasporto non di linea di passeggeri",
			"Trasporto fluviale/lagunare di merci",
			"Trasporto in gondola",
			"Ormeggio/disormeggio e movimentazione navi",
			"Attivita' ausiliarie ai trasporti per via d'acqua",
			"Ormeggio e/o varo e alaggio di imbarcazioni da diporto",
			"Trasporto marittimo di merci",
			"Trasporto di linea di passeggeri",
			"Agenzia marittima"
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
		Vector elencoAD = new Vector();
		try {
			double beniMobStrumComodato1 = 0;
			double beniMobStrumLocazione1 = 0;
			double beniMobStrumOperLeasing1 = 0;
			double beniMobStrumComodato2 = 0;
			double beniMobStrumLocazione2 = 0;
			double beniMobStrumOperLeasing2 = 0;
			double beniMobStrumComodato3 = 0;
			double beniMobStrumLocazione3 = 0;
			double beniMobStrumOperLeasing3 = 0;
			double beniMobStrumAcq = 0;
			
			
			double abbattimentoF12 = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			String[] mopera = {"B00101"};
			// roe stays 1 unless D02301 or D02302 is positive; otherwise it is the positive excess
			// of each over D02401 and D02402, summed and divided by their total, so D02301=100,
			// D02401=30 and D02302=0 give 0.7.
			double roe = 1;
			if((getDoubleValue("D02301")>0)||(getDoubleValue("D02302")>0)){
				roe = (Math.max(getDoubleValue("D02301") - getDoubleValue("D02401"),0)+Math.max(getDoubleValue("D02302") - getDoubleValue("D02402"),0))/(getDoubleValue("D02301")+getDoubleValue("D02302"));
			}
			double b = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());

			
			double regrResult = CalcoliUtili.getCvProdCond(getPosizione());				
			elencoAD.addElement(new Double(regrResult));		//____var #0
			setValueInAlvirexModel("CvProd", regrResult);

			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
			setValueInAlvirexModel("SpeseLavDip", abbattimentoF12);
			setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));

			elencoAD.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));	//____var #1
			
			// Entry 2 is CvProse minus MD06401, floored at zero.
			regrResult = CalcoliUtili.getCvProse(getPosizione());
			regrResult = Math.max(regrResult-getDoubleValue("MD06401"),0);
			elencoAD.addElement(new Double(regrResult));    //____var #2
			
			
			elencoAD.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione())));    //____var #3
			
			elencoAD.addElement(new Double(abbattimentoF12));   //____var #4
						
			// Entry 5 is CvProd plus the getSerDip value, with CvProd dropped when negative:
			// CvProd=-200 with 300 gives 300, and CvProd=500 gives 800.
			double cvpcond = CalcoliUtili.getSerDip(getPosizione());
			regrResult = CalcoliUtili.getCvProd(getPosizione());
			if (regrResult<0){
				elencoAD.addElement(new Double	(cvpcond));		//____var #5			
			} else {
				elencoAD.addElement(new Double	(regrResult+cvpcond));		//____var #5
			}
			
			// This tests the same difference as entry 2; when it is negative, entry 6 falls back
			// to abbattimentoF12, otherwise it becomes CvProd plus getSerDip minus MD06401.
			regrResult = CalcoliUtili.getCvProse(getPosizione());
			if (regrResult-getDoubleValue("MD06401")<0){ 
				elencoAD.addElement(new Double	(abbattimentoF12));					//____var #6
			} else {
				regrResult = CalcoliUtili.getCvProd(getPosizione())+
				CalcoliUtili.getSerDip(getPosizione())-getDoubleValue("MD06401");
				elencoAD.addElement(new Double	(regrResult));
			}  
			
			//____var #7
			regrResult = Math.max(GestisciFormule.calcolaEspressione("(A01502+A01602)/100-1", posizione), 0)
							+ GestisciFormule.calcolaEspressione("(A01302+A01402)/100+(A01102+A01202)/100", posizione);
			// Only the first expression is floored at zero; for example, A01502=150 and A01602=50
			// give 1, and the four other percentages over 100 are then added.
			elencoAD.addElement(new Double(regrResult));
			
			
			//____Bm2   #8
			if (b>0){ 
				// Entries 8 and 9 are set only for positive b, and both are scaled by roe.
				elencoAD.addElement(new Double(CalcoliUtili.getBeniStrumMobiliElevatoA(0.4D, posizione)*roe));			
			} else {
				elencoAD.addElement(new Double(0));
			}
		
			if (b>0){ 
				// For example, b=10000 and roe=0.7 give 70.
				elencoAD.addElement(new Double(Math.sqrt(b)*roe));			
			} else {
				elencoAD.addElement(new Double(0));
			}

			elencoAD.addElement(new Double	(getDoubleValue("MD06401")));    //____var #10
			// The E01401 value is also scaled by roe, so it shrinks together with entries 8 and 9.
			elencoAD.addElement(new Double	(getDoubleValue("E01401")*roe));		//____var #11

		} catch (Exception e) {
			// The exception is not rethrown, so callers may receive fewer than twelve entries.
			MetodiUtili.logEccezioni(e);
		}
		return elencoAD;
	}

}
