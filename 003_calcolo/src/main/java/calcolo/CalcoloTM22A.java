/*
 * Computes the inputs of a scoring model for one set of declared data: 22 homogeneous-group
 * descriptions, a direct-analysis vector (getAD) and a vector of regression variables
 * (getRegressione). Values come from the calculation data held by Calcolo, read through
 * getDoubleValue, getSommaUnitaLocali and CalcoliUtili with the inherited posizione. Both vectors
 * are positional, so adding, removing or reordering any addElement shifts the index of every later
 * value. getRegressione also writes several intermediate values into the model through
 * setValueInAlvirexModel. Any exception is logged and the partly filled vector is still returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM22A extends Calcolo {
	
	/**
	 * Passes the calculation data table to Calcolo unchanged; this class declares no state of its
	 * own.
	 */
	public CalcoloTM22A(Hashtable paramDatiCalcolo) {
		super(paramDatiCalcolo);
	}
	
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// A new array is built on every call, so a caller that changes the returned array does not
		// affect later calls.
		String[] descrizGruppiOmogenei = {"Grossisti con vendita a libero servizio",
				          "Grossisti con vendita al banco ed offerta prevalente di materiale elettrico",
				          "Grossisti con vendita sul territorio ed offerta prevalente di materiale elettrico",
				          "Grossisti con vendita al dettaglio",
				          "Grossisti con clientela Grande Distribuzione",
				          "Grossisti con vendita prevalente di elettrodomestici bianchi per il lavaggio, per il raffreddamento e per la cottura al canale Ho.Re.Ca.",
				          "Grossisti con vendita sul territorio tramite agenti",
				          "Grossisti di materiale elettrico e materiale di illuminazione associati a unioni volontarie e/o gruppi d'acquisto",
				          "Concessionari/esclusivisti di un produttore",
				          "Grossisti localizzati all'interno di centri o parchi commerciali",
				          "Grossisti di elettrodomestici bianchi da incasso",
				          "Grossisti di piccoli elettrodomestici",
				          "Grossisti di sistemi hi-fi",
				          "Grossisti di elettrodomestici bruni",
				          "Grossisti di materiale radioelettrico e televisivo",
				          "Grossisti di prodotti informatici",
				          "Grossisti di supporti audio-video",
				          "Grossisti di apparecchi e materiale di illuminazione",
				          "Grossisti di telefonia mobile",
				          "Grossisti di ricambi ed accessori per telefonia",
				          "Imprese specializzate nella fornitura di servizi",
				          "Grossisti di grandi dimensioni"};
		return descrizGruppiOmogenei;
	}	
	
	@Override
	public Vector getAD(){
		Vector risultato = new Vector();
		double tecnode;
		
		try{
			// addetti: giornate retribuite / 312 piu' percentuali di lavoro / 100
			if (isCodFisc()){
				// In the fiscal-code case the count starts at 1 and adds the A007–A010
				// percentages; e.g. 624 paid days, A00501 at 0 and A00702 at 50 give 1 + 2 + 0 +
				// 0.5 = 3.5.
				tecnode = 1+(getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")            
						+ getDoubleValue("A00401"))/312+getDoubleValue("A00501")+
			          (getDoubleValue("A00702")+getDoubleValue("A00802")+getDoubleValue("A00902")
			        		  			+getDoubleValue("A01002"))/100;
			}
			else {
				// Otherwise there is no base of 1, the percentage group is A008–A012 and A01301 is
				// added as a whole; with every field at 0 the result is 0, which the clamp below
				// raises to 1.
				tecnode = (getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")            
						+ getDoubleValue("A00401"))/312+getDoubleValue("A00501")+
			          (getDoubleValue("A00802")+getDoubleValue("A00902")+getDoubleValue("A01002")
			        		  	+getDoubleValue("A01102")+getDoubleValue("A01202"))/100+getDoubleValue("A01301");
			}
			
			// Keeps the first element at 1 or more; e.g. 156 paid days alone give 0.5 and are
			// stored as 1.
			if(tecnode<1)
				risultato.addElement(new Double(1));
			else
				risultato.addElement(new Double(tecnode));
			
			risultato.addElement(new Double(getSommaUnitaLocali("B00301")));
			risultato.addElement(new Double(getSommaUnitaLocali("B00401")));
			risultato.addElement(new Double(getSommaUnitaLocali("B00601")));
			
			// B00701 becomes a 0/1 flag: 1 when controlloCampo is true for the value 2 or 3, else
			// 0.
			if (!controlloCampo("B00701", 2) && !controlloCampo("B00701", 3))
				risultato.addElement(new Double(0));
			else
				risultato.addElement(new Double(1));
			
			risultato.addElement(new Double(getSommaUnitaLocali("B00801")));

			// From here on, most D fields are copied as read, each in its own slot; only the sums
			// and the day count below are derived.
			risultato.addElement(new Double(getDoubleValue("D00101")));
		
			risultato.addElement(new Double(getDoubleValue("D00201")));
			
			risultato.addElement(new Double(getDoubleValue("D00401")));

			risultato.addElement(new Double(getDoubleValue("D00601")));
			 
			risultato.addElement(new Double(getDoubleValue("D00801")));
		    
			risultato.addElement(new Double(getDoubleValue("D00901")));
			
			risultato.addElement(new Double(getDoubleValue("D01001")));
			
			risultato.addElement(new Double(getDoubleValue("D01101")));
			
			risultato.addElement(new Double(getDoubleValue("D01201")));
			
			// D01601 and D01701 share a single slot as their sum.
			risultato.addElement(new Double(getDoubleValue("D01601")+getDoubleValue("D01701")));
			
			risultato.addElement(new Double(getDoubleValue("D01801")));
			
			risultato.addElement(new Double(getDoubleValue("D02001")));
			
			risultato.addElement(new Double(getDoubleValue("D02101")));

			risultato.addElement(new Double(getDoubleValue("D02301")));
			
			risultato.addElement(new Double(getDoubleValue("D02601")));
			
			risultato.addElement(new Double(getDoubleValue("D03201")));
			
			risultato.addElement(new Double(getDoubleValue("D03301")));

			risultato.addElement(new Double(getDoubleValue("D03601")));

			risultato.addElement(new Double(getDoubleValue("D03901")));
			
			risultato.addElement(new Double(getDoubleValue("D04201")));

			risultato.addElement(new Double(getDoubleValue("D04301")));
			
			risultato.addElement(new Double(getDoubleValue("D04401")));
			
			// D04502 is divided by 312 like the paid days above; e.g. 468 becomes 1.5.
			risultato.addElement(new Double(getDoubleValue("D04502")/312));
			
			risultato.addElement(new Double(getDoubleValue("D04701")));
			
			risultato.addElement(new Double(getDoubleValue("D04801")));
			
			// Three fields, with D04901 out of numeric order, are summed into one slot.
			risultato.addElement(new Double(getDoubleValue("D05201")+
											getDoubleValue("D05301")+
											getDoubleValue("D04901")));
			
			risultato.addElement(new Double(getDoubleValue("D05001")));
			
			risultato.addElement(new Double(getDoubleValue("D05501")));
			

		}catch(Exception ex){
			// Elements added before the failure are kept, so the returned vector can be shorter
			// than the full sequence.
			MetodiUtili.logEccezioni(ex);
		}
		
		return risultato;
	}
	
	@Override
	public Vector getRegressione(){
		// Besides returning the variables, this method stores Cv, SpeseLavDip, CostoProdSer,
		// SpeseAcqSer and Beni in the model, so calling it changes the model state.
		Vector results = new Vector();
		try {
			// Clusters for B00101 are read from sm21ter.txt; indices 0, 2, 3 and 4 are read below,
			// so an array with fewer than five entries throws and the catch ends the vector early.
			double[] tipologie_territoriali = getClustersTerritoriali("sm21ter.txt", new String[] { "B00101" }, false, true);

			// The clusters are handed to the superclass before any regression value is built.
			impostaTerrPonderata(tipologie_territoriali);

			// Number of compiled local units over three B fields; it is the divisor of both
			// territorial ratios below.
			double unitaLocali = getUnitaLocaliCompilate(new String[] { "B00301", "B00401", "B00501" });

			// cv feeds the plain value, all the caps, both ratios and the four percentage terms.
			double cv = CalcoliUtili.getCvCond(posizione);
			setValueInAlvirexModel("Cv", cv);
			
			double speseLavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", speseLavDip);
			
			results.addElement(new Double(getSociFam(3)));

			// Service production cost and service purchase spending are summed into this slot and
			// then fetched again, to be stored in the model separately.
			results.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione)
					+ CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));

			results.addElement(new Double(speseLavDip));

			// The same two costs plus speseLavDip, in one slot.
			results.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione)
					+ speseLavDip
					+ CalcoliUtili.getSpeseAcquistiServizi(posizione)));

			results.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione)));
			setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione));

			// CV
			results.addElement(new Double(cv));
			
			
			// CV Condizionata
			results.addElement(new Double(Math.min(cv, 100000)));
			// Together with the 100000 cap above, each slot holds cv limited to a threshold; e.g.
			// cv 400000 gives 100000, 150000, 200000, 250000, 300000, 350000, and then 400000 for
			// every higher cap.
			results.addElement(new Double(Math.min(cv, 150000)));
			results.addElement(new Double(Math.min(cv, 200000)));
			results.addElement(new Double(Math.min(cv, 250000)));
			results.addElement(new Double(Math.min(cv, 300000)));
			results.addElement(new Double(Math.min(cv, 350000)));
			results.addElement(new Double(Math.min(cv, 500000)));
			results.addElement(new Double(Math.min(cv, 700000)));
			results.addElement(new Double(Math.min(cv, 720000)));
			results.addElement(new Double(Math.min(cv, 800000)));
			results.addElement(new Double(Math.min(cv, 1300000)));
			results.addElement(new Double(Math.min(cv, 1500000)));

			// A unit count of zero stores 0 instead of dividing; otherwise cv is weighted by
			// clusters 0 and 3 per unit, e.g. cv 200000, weights 0.3 and 0.2, 2 units give 50000.
			if (unitaLocali == 0)
				results.addElement(new Double(0));
			else
				results.addElement(new Double(cv * (tipologie_territoriali[0] + tipologie_territoriali[3]) / unitaLocali));
			
			// Same guard, weighting with clusters 2 and 4.
			if (unitaLocali == 0)
				results.addElement(new Double(0));
			else
				results.addElement(new Double(cv * (tipologie_territoriali[2] + tipologie_territoriali[4]) / unitaLocali));

			// These four D fields are taken as percentages of cv; e.g. D01901 at 25 with cv 80000
			// gives 20000.
			results.addElement(new Double(cv * getDoubleValue("D01901") / 100));
			
			results.addElement(new Double(cv * getDoubleValue("D00201") / 100));

			results.addElement(new Double(cv * getDoubleValue("D03401") / 100));
			
			results.addElement(new Double(cv * getDoubleValue("D03901") / 100));
			
		}catch(Exception ex){
			// On failure the vector keeps the values added so far, and model values already stored
			// stay set.
			MetodiUtili.logEccezioni(ex);
		}
		
		return results;
	}
}
