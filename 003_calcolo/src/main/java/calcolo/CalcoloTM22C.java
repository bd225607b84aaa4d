/*
 * Computes the scoring-model inputs for one set of declared data: eleven homogeneous-group
 * descriptions, a getAD vector and a vector of regression variables. getAD reads the worker count,
 * three local-unit sums and D fields, some repeated, conditioned or combined into shares.
 * getRegressione reads territorial clusters from sm21ter.txt for four B fields and hands them to
 * impostaTerrPonderata, then stores cv, cost values and Beni in the model while it builds cv, its
 * caps, a territorial ratio and the cost terms. Both vectors are positional, and any exception is
 * logged with the partial vector returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM22C extends Calcolo {
	
	/**
	 * Passes the calculation data table to Calcolo unchanged.
	 */
	public CalcoloTM22C(Hashtable paramDatiCalcolo) {
		super(paramDatiCalcolo);
	}
	
	public String[] getDescrizioniGruppiOmogenei() {
		String[] descrizGruppiOmogenei = {"Grossisti di piu' grandi dimensioni con vendita sul territorio tramite venditori e /o agenti con assortimento costituito prevalentemente da mobili, attrezzature ed articoli sia per l'ufficio che per negozi, comunita' ed alberghi",
				          "Grossisti tradizionali che vendono prevalentemente mobili, attrezzature ed articoli per l'ufficio",
				          "Grossisti con vendita al dettaglio",
				          "Grossisti tradizionali che vendono prevalentemente mobili ed articoli di arredamento per la casa",
				          "Grossisti con vendita prevalentemente a libero servizio che presentano un assortimento nella maggior parte dei casi despecializzato",
				          "Grossisti di mobili ed articoli di arredamento per la casa che si approvvigionano prevalentemente presso imprese all'estero",
				          "Grossisti a libero servizio che vendono prevalentemente mobili ed articoli di arredamento per la casa",
				          "Grossisti di mobili ed articoli di arredamento per la casa di piu' grandi dimensioni che operano prevalentemente con vendita sul territorio tramite venditori e/o agenti",
				          "Grossisti di mobili ed articoli di arredamento per la casa con vendita prevalente sul territorio",
				          "Grossisti con vendita prevalentemente sul territorio che presentano nella maggior parte dei casi un assortimento despecializzato",
				          "Grossisti di mobili, attrezzature ed articoli per l'ufficio con vendita prevalente sul territorio"};
		return descrizGruppiOmogenei;
	}
	
	public Vector getAD(){
		
		Vector risultato = new Vector();
		double tecnode;
		
		try{
			// Fiscal-code case: a base of 1 plus paid days over 312 and the A007–A010 percentages
			// over 100; e.g. 312 days and nothing else give 2.
			if (isCodFisc()){
				tecnode = 1+(getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")            
						+ getDoubleValue("A00401"))/312+getDoubleValue("A00501")+
						(getDoubleValue("A00702")+getDoubleValue("A00802")+getDoubleValue("A00902")
			        		  			+getDoubleValue("A01002"))/100;
			}
			else {
				tecnode = (getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")            
						+ getDoubleValue("A00401"))/312+getDoubleValue("A00501")+
					  ( (getDoubleValue("A00802")+getDoubleValue("A00902")+getDoubleValue("A01002")
			        		  	+getDoubleValue("A01102")+getDoubleValue("A01202"))/100+getDoubleValue("A01301"));
			}
			
			// Clamps the first element to 1 or more; with every field at 0 the second branch
			// yields 0 and stores 1.
			if(tecnode<1)
				risultato.addElement(new Double(1));
			else
				risultato.addElement(new Double(tecnode));
			
			risultato.addElement(new Double(getSommaUnitaLocali("B00301")));
			
			risultato.addElement(new Double(getSommaUnitaLocali("B00401")));
			
			risultato.addElement(new Double(getSommaUnitaLocali("B00501")));

			// D00301 is stored here as read and once more below, subject to a condition.
			risultato.addElement(new Double(getDoubleValue("D00301")));
	
			risultato.addElement(new Double(getDoubleValue("D00101")));
			
			risultato.addElement(new Double(getDoubleValue("D00201")));
			
			// D00301 is repeated only when both it and D03801 are positive; e.g. D00301 at 40 with
			// D03801 at 0 stores 0.
			if (getDoubleValue("D00301") > 0 && getDoubleValue("D03801") > 0)
				risultato.addElement(new Double(getDoubleValue("D00301")));
			else
				risultato.addElement(new Double(0));
				
			risultato.addElement(new Double(getDoubleValue("D00401")));
			
			// D00601 squared over 100, scaled by the share left after D03201: D00601 at 50 and
			// D03201 at 20 give 50*50/100 = 25, then 25*80/100 = 20.
			risultato.addElement(new Double(getDoubleValue("D00601")*getDoubleValue("D00601") / 100
															* (100-getDoubleValue("D03201")) / 100));
			
			risultato.addElement(new Double(getDoubleValue("D00701")));
			
			// The complementary share of D00601: 50*20/100 = 10 with the same values.
			risultato.addElement(new Double(getDoubleValue("D00601")*getDoubleValue("D03201") / 100));
			
			risultato.addElement(new Double(getDoubleValue("D03801")));
			
			risultato.addElement(new Double(getDoubleValue("D03901")));

		}catch(Exception ex){
			MetodiUtili.logEccezioni(ex);
		}
		
		return risultato;
	}

	public Vector getRegressione(){
		Vector results = new Vector();
		try {
			String[] nomiCampi = {"B00101", "B00301", "B00401", "B00501"};
			// Only indices 2 and 4 of this array are read below.
			double[] tipologie_territoriali = getClustersTerritoriali("sm21ter.txt", nomiCampi, false, true);
			
			impostaTerrPonderata(tipologie_territoriali);

			double cv = CalcoliUtili.getCvCond(posizione);
			setValueInAlvirexModel("CV", cv);
			
			// The same four B fields counted as compiled units; the count divides the territorial
			// ratio.
			double unitaLocaliCompilate = getUnitaLocaliCompilate(new String[] { "B00101", "B00301", "B00401", "B00501" });
			
			// The value comes from the wage-expense reduction and is stored as "SpeseLavDip".
			double abbattimentoF12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", abbattimentoF12);
			
			double costoProdSer = CalcoliUtili.getCostoProduzioneServizi(posizione);
			setValueInAlvirexModel("CostoProdSer", costoProdSer);
			
			double speseAcqSer = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			setValueInAlvirexModel("SpeseAcqSer", speseAcqSer); 
			
			// CV
			results.addElement(new Double(cv));

			// CV Condizionata
			results.addElement(new Double(Math.min(cv, 50000.0)));
			// Together with the 50000 cap above, each slot limits cv; e.g. cv 60000 gives 50000,
			// 55000, then 60000 for every higher cap.
			results.addElement(new Double(Math.min(cv, 55000.0)));
			results.addElement(new Double(Math.min(cv, 65000.0)));
			results.addElement(new Double(Math.min(cv, 70000.0)));
			results.addElement(new Double(Math.min(cv, 80000.0)));
			results.addElement(new Double(Math.min(cv, 100000)));
			results.addElement(new Double(Math.min(cv, 130000)));
			results.addElement(new Double(Math.min(cv, 200000)));
			results.addElement(new Double(Math.min(cv, 220000)));
			results.addElement(new Double(Math.min(cv, 500000)));

			// A unit count of zero stores 0; otherwise e.g. cv 90000, weights 0.5 and 0.1, 3 units
			// give 18000.
			if (unitaLocaliCompilate == 0)
				results.addElement(new Double(0));
			else
				results.addElement(new Double(cv * (tipologie_territoriali[2] + tipologie_territoriali[4]) / unitaLocaliCompilate));

			results.addElement(new Double(getSociFam(3)));
			
			// beni strumentali
			results.addElement(new Double(
					CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione)));
			// The same value is read again and stored in the model under Beni after its slot is
			// filled.
			setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione));

			//costo prod serv. + spese acq. serv.
			results.addElement(new Double(costoProdSer + speseAcqSer));
			//spese lav. dip. equivalente
			results.addElement(new Double(abbattimentoF12));
		}catch(Exception ex){
			// The returned vector holds only what was added before the exception.
			MetodiUtili.logEccezioni(ex);
		}
		
		return results;
	}
	
}
