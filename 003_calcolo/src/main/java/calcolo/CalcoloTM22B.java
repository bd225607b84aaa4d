/*
 * Computes the scoring-model inputs for one set of declared data: ten homogeneous-group
 * descriptions, a getAD vector and a vector of regression variables. getAD reads the worker count,
 * two local-unit sums and D fields, two of them converted from days. getRegressione uses no
 * territorial clusters; it computes four values from CalcoliUtili, stores them in the model and
 * builds cv, cost sums and capped cv from them. Both vectors are positional, and any exception is
 * logged with the partial vector returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM22B extends Calcolo {
	
	/**
	 * Passes the calculation data table to Calcolo unchanged; the class declares no fields.
	 */
	public CalcoloTM22B(Hashtable paramDatiCalcolo) {
		super(paramDatiCalcolo);
	}
	
	/**
	 * A fresh array is returned on each call.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String[] descrizGruppiOmogenei = {"Grossisti con vendita a libero servizio",
				          "Grossisti con vendita al banco",
				          "Grossisti di piccole dimensioni con vendita sul territorio",
				          "Grossisti con vendita al dettaglio",
				          "Grossisti con vendita prevalente al canale Ho.Re.Ca.",
				          "Grossisti con vendita sul territorio tramite agenti/rappresentanti",
				          "Grossisti di articoli in vetro e/o cristalleria",
				          "Grossisti di bomboniere",
				          "Grossisti che si riforniscono da imprese all'estero",
				          "Grossisti di grandi dimensioni"};
		return descrizGruppiOmogenei;
	}
	
	public Vector getAD(){
		Vector risultato = new Vector();
		try{
			
			// Without a fiscal code, Math.max holds the count at 1 or more; the fiscal-code branch
			// starts from 1 instead of clamping, so with all fields at 0 both branches give 1.
			if (!isCodFisc()){
				risultato.addElement(new Double(Math.max(1, (getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")            
						+ getDoubleValue("A00401"))/312+getDoubleValue("A00501")+
			          (getDoubleValue("A00802")+getDoubleValue("A00902")+getDoubleValue("A01002")
			        		  	+getDoubleValue("A01102")+getDoubleValue("A01202"))/100+getDoubleValue("A01301"))));
			}
			else 
				risultato.addElement(new Double(1+(getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")            
						+ getDoubleValue("A00401"))/312+getDoubleValue("A00501")+
			          (getDoubleValue("A00702")+getDoubleValue("A00802")+getDoubleValue("A00902")
			        		  			+getDoubleValue("A01002"))/100));
			
			
			// Only B00301 and B00501 are summed here; B00401 has no slot.
			risultato.addElement(new Double(getSommaUnitaLocali("B00301")));
			
			risultato.addElement(new Double(getSommaUnitaLocali("B00501")));

			risultato.addElement(new Double(getDoubleValue("D00101")));
		
			risultato.addElement(new Double(getDoubleValue("D00201")));
			
			risultato.addElement(new Double(getDoubleValue("D00401")));

			risultato.addElement(new Double(getDoubleValue("D03001")));
			 
			risultato.addElement(new Double(getDoubleValue("D03101")));
		    
			risultato.addElement(new Double(getDoubleValue("D03601")));
			
			// These two day counts are divided by 312; e.g. 312 becomes 1 and 156 becomes 0.5.
			risultato.addElement(new Double(getDoubleValue("D04002")/312));
			
			risultato.addElement(new Double(getDoubleValue("D04102")/312));
			
			risultato.addElement(new Double(getDoubleValue("D04201")));
			
			risultato.addElement(new Double(getDoubleValue("D04301")));
			
			risultato.addElement(new Double(getDoubleValue("D04401")));
			
			risultato.addElement(new Double(getDoubleValue("D00701")));
			
			risultato.addElement(new Double(getDoubleValue("D01301")));
			
			// D01301 fills the previous slot alone and this one again, summed with D01501.
			risultato.addElement(new Double(getDoubleValue("D01301")+getDoubleValue("D01501")));
			
			risultato.addElement(new Double(getDoubleValue("D04701")));
			
			risultato.addElement(new Double(getDoubleValue("D04801")));
			
			risultato.addElement(new Double(getDoubleValue("D05001")));

		}catch(Exception ex){
			// Elements added before the exception are kept in the returned vector.
			MetodiUtili.logEccezioni(ex);
		}
		
		return risultato;
	}
	
	/**
	 * All four intermediate values are computed and stored in the model before the first element
	 * is added, so the model is updated even if building the vector fails later.
	 */
	public Vector getRegressione(){
		Vector results = new Vector();
		try {

			double cv = CalcoliUtili.getCvCond(posizione);
			setValueInAlvirexModel("CV", cv);
			
			double speseLavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", speseLavDip);
			
			double costoProdSer = CalcoliUtili.getCostoProduzioneServizi(posizione);
			setValueInAlvirexModel("CostoProdSer", costoProdSer);
			
			double speseAcqSer = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			setValueInAlvirexModel("SpeseAcqSer", speseAcqSer);
			
			// Slot order: getSociFam(3), cv, the sum of the three costs, then cv plus that sum.
			results.addElement(new Double(getSociFam(3)));

			results.addElement(new Double(cv));

			results.addElement(new Double(costoProdSer
					+ speseLavDip
					+ speseAcqSer));

			// e.g. cv 100000 with costs of 10000, 5000 and 3000 gives 18000 in the previous slot
			// and 118000 here.
			results.addElement(new Double(cv
					+ costoProdSer
					+ speseLavDip
					+ speseAcqSer));

			// CV Condizionata
			results.addElement(new Double(Math.min(cv, 170000)));
			// Together with the 170000 cap above, each slot limits cv to a threshold; e.g. cv
			// 250000 gives 170000, 200000, then 250000 for the remaining caps.
			results.addElement(new Double(Math.min(cv, 200000)));
			results.addElement(new Double(Math.min(cv, 280000)));
			results.addElement(new Double(Math.min(cv, 380000)));
			results.addElement(new Double(Math.min(cv, 400000)));
			results.addElement(new Double(Math.min(cv, 1200000)));

		}catch(Exception ex){
			// The vector may stop at any point; the model keys set at the start remain set.
			MetodiUtili.logEccezioni(ex);
		}
		
		return results;
	}

}
