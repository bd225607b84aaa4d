/*
 * Assembles the inputs for one Calcolo subclass. getAD reads input fields held by the superclass
 * into a positional vector of Double values, starting with a NumeroAddetti result and a local-unit
 * sum. getRegressione builds a second positional vector from CalcoliUtili figures for the current
 * position and records some of those figures through setValueInAlvirexModel. Both builders log any
 * exception and return whatever they had collected, so a failure shows up as a shorter vector
 * rather than a thrown error. getDescrizioniGruppiOmogenei returns fixed text labels.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM45U extends Calcolo {
    public CalcoloTM45U(Hashtable hash) {
        super(hash);
    }

    /**
     * The vector holds the worker count first, then the B00801 local-unit sum, then each listed
     * field in the order written. Each addElement fixes a position, so inserting or moving a line
     * shifts every later index.
     */
    public Vector getAD() throws Exception {
        Vector vv = new Vector();
        try {  
            double numero_addetti = 0;      
    		NumeroAddetti nAddetti = NumeroAddetti.getInstance(1);
        	// isCodFisc picks the formula that NumeroAddetti applies to the current position:
        	// FORMULA_59 when true, FORMULA_60 otherwise.
        	if (isCodFisc())
    			numero_addetti = nAddetti.calcola(nAddetti.FORMULA_59, getPosizione());
        	else
    			numero_addetti = nAddetti.calcola(nAddetti.FORMULA_60, getPosizione());      
            vv.addElement(new Double(numero_addetti));
            // getSommaUnitaLocali totals B00801 across local units instead of reading a single
            // value.
            vv.addElement(new Double(getSommaUnitaLocali("B00801")));       
            vv.addElement(new Double(getDoubleValue("D00101")));                                                                                                                                                                        
        	vv.addElement(new Double(getDoubleValue("D00201")));
        	vv.addElement(new Double(getDoubleValue("D00301")));
        	vv.addElement(new Double(getDoubleValue("D00501")));
        	vv.addElement(new Double(getDoubleValue("D00601")));
        	vv.addElement(new Double(getDoubleValue("D00701")));
        	vv.addElement(new Double(getDoubleValue("D00901")));
        	vv.addElement(new Double(getDoubleValue("D01001")));
        	vv.addElement(new Double(getDoubleValue("D02001")));
        	vv.addElement(new Double(getDoubleValue("D02101")));
        	vv.addElement(new Double(getDoubleValue("D02201")));
        	vv.addElement(new Double(getDoubleValue("D02401")));
        	vv.addElement(new Double(getDoubleValue("D02601")));
        	vv.addElement(new Double(getDoubleValue("D02801")));
        	vv.addElement(new Double(getDoubleValue("D02901")));
        	vv.addElement(new Double(getDoubleValue("D03001")));
        	vv.addElement(new Double(getDoubleValue("D03201")));
        	vv.addElement(new Double(getDoubleValue("D03501")));
        	vv.addElement(new Double(getDoubleValue("D03601")));
        	vv.addElement(new Double(getDoubleValue("D04801")));
        	vv.addElement(new Double(getDoubleValue("D05201")));
        	vv.addElement(new Double(getDoubleValue("D07001")));
        	vv.addElement(new Double(getDoubleValue("Z00101")));
        	vv.addElement(new Double(getDoubleValue("Z00201")));
        	vv.addElement(new Double(getDoubleValue("Z00301")));
        	vv.addElement(new Double(getDoubleValue("Z00401")));         	
        }   
        catch (Exception e) {
    		// The exception is logged and not rethrown, so the elements added before the failure
    		// stay in vv and are returned.
    		MetodiUtili.logEccezioni(e);
    	}        
        return vv;         
    }              

    @Override
    public String[] getDescrizioniGruppiOmogenei() {
		// A new array is created on every call, so a caller that edits the result does not change
		// what later calls return.
		String[] res = {"Commercianti di mobili con tipologia di clientela mista",
				"Commercianti di mobili usati con clientela privata",
				"Commercianti di mobili usati e di antiquariato che effettuano attivita' di restauro e riparazione",
				"Commercianti di mobili di varia provenienza e con significativa attivita' di importazione",
				"Commercianti di mobili di antiquariato e di oggetti d'arte",
				"Commercianti di mobili di antiquariato ed usati restaurati",
				"Commercianti despecializzati",   
				"Antiquari", 
				"Commercianti restauratori di mobili"
				};
		return res;
	}

	/**
	 * Every cap below derives from cvCond, which is computed once from the position. The layout is
	 * cvCond, seven capped copies, cost totals, five getBeniStrumMobiliElevatoA values, then
	 * getSociFam(3).
	 */
	public Vector getRegressione() throws Exception{
        Vector vRegr = new Vector();
        try {
            double cvCond = CalcoliUtili.getCvCond(getPosizione());
            vRegr.addElement(new Double(cvCond));
            setValueInAlvirexModel("Cv", cvCond);
            // min caps cvCond at each threshold. With cvCond 12500 the seven entries are 10000,
            // 11000, 12000, 12500, 12500, 12500, 12500.
            vRegr.addElement(new Double(min(cvCond, 10000)));
        	vRegr.addElement(new Double(min(cvCond, 11000)));
        	vRegr.addElement(new Double(min(cvCond, 12000)));
        	vRegr.addElement(new Double(min(cvCond, 15000)));                       
			vRegr.addElement(new Double(min(cvCond, 22000)));
        	vRegr.addElement(new Double(min(cvCond, 25000)));
        	vRegr.addElement(new Double(min(cvCond, 50000)));
        	// Production cost plus purchase spending, so 3000 and 2000 give 5000. Only the sum
        	// goes into the vector, while the model receives the two parts separately.
        	double spese_acquisti_e_servizi = CalcoliUtili.getCostoProduzioneServizi(getPosizione())+CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
        	vRegr.addElement(new Double(spese_acquisti_e_servizi));  
        	setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
        	setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
        	double abbatt_F12 = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
        	vRegr.addElement(new Double(abbatt_F12));  
        	setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));
        	vRegr.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione())));  
			// Adds calcolaAbbattimentoF12 to the earlier pair, so 3000, 2000 and 1000 give 6000.
			// Each helper is called again here rather than reusing the locals.
			double costo_produzione_servizi = CalcoliUtili.getCostoProduzioneServizi(getPosizione()) + CalcoliUtili.getSpeseAcquistiServizi(getPosizione()) + CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			vRegr.addElement(new Double(costo_produzione_servizi));    
			// Five entries from getBeniStrumMobiliElevatoA with parameters 0.3, 0.4, 0.5, 0.7 and
			// 0.8, in that order, with valoreBeni reused for each.
			double valoreBeni = CalcoliUtili.getBeniStrumMobiliElevatoA(0.3,getPosizione());
			vRegr.addElement(new Double(valoreBeni)); 
			valoreBeni = CalcoliUtili.getBeniStrumMobiliElevatoA(0.4,getPosizione());
			vRegr.addElement(new Double(valoreBeni));       
			valoreBeni = CalcoliUtili.getBeniStrumMobiliElevatoA(0.5,getPosizione());
			vRegr.addElement(new Double(valoreBeni));         
			valoreBeni = CalcoliUtili.getBeniStrumMobiliElevatoA(0.7,getPosizione());
			vRegr.addElement(new Double(valoreBeni));
			valoreBeni = CalcoliUtili.getBeniStrumMobiliElevatoA(0.8,getPosizione());
			vRegr.addElement(new Double(valoreBeni));
			// The model key Beni receives getStock, a different helper from the one behind the
			// five vector entries above.
			setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));
			// This element is last only if every earlier addElement succeeded.
			vRegr.addElement(new Double(getSociFam(3))); 
    	}  
	    catch (Exception e) {
			MetodiUtili.logEccezioni(e);
	    }

    	return vRegr;
    }
}
