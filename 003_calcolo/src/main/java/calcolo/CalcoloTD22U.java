/*
 * Builds the model inputs for one position and returns eight group descriptions. getAD appends
 * forty-two values in a fixed order that does not follow the field codes. Most are single fields;
 * some are local-unit sums, one is a 0/1 flag, and a weighted staff total sits second to last.
 * getRegressione appends cost figures and power terms of the instrumental-goods value. While doing
 * so it stores CvProd, SpeseLavDip, SpeseAcqSer, CostoProdSer and Beni in the model through
 * setValueInAlvirexModel. Both methods log any exception and return the vector built up to that
 * point.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD22U extends Calcolo{

    
	
	public CalcoloTD22U(Hashtable posizione) {
		super(posizione);
	}

	
	public String[] getDescrizioniGruppiOmogenei() {
		String valoriD[] = {"Imprese che producono apparecchi di illuminazione domestica",
				"Imprese di piccole dimensioni che assemblano apparecchi di illuminazione domestica",
				"Imprese di piccole dimensioni che realizzano insegne luminose",
				"Imprese monocommittenti che realizzano prodotti per l'industria illuminotecnica",
				"Imprese di piu' grandi dimensioni che producono ed installano insegne luminose",
				"Imprese che assemblano apparecchi di illuminazione domestica con prevalente vendita a privati",
				"Imprese che producono apparecchi di illuminazione domestica e componenti/semilavorati",
				"Imprese di grandi dimensioni con forte propensione all'export" }; 
		return valoriD;
	}

	public Vector getAD() {
		Vector v = new Vector();
		try{
		
			// Each element is identified only by its position, so the sequence below must not be
			// reordered.
			v.addElement(new Double(getDoubleValue("D03801")));
			v.addElement(new Double(getDoubleValue("D01701")));
			v.addElement(new Double(getDoubleValue("C00501")));
			v.addElement(new Double(getDoubleValue("C00301")));
			v.addElement(new Double(getDoubleValue("D03001")));
			// B00701, B00501, B00801 and B00401 are summed over local units with
			// getSommaUnitaLocali, unlike the single reads around them.
			v.addElement(new Double(getSommaUnitaLocali("B00701")));
			v.addElement(new Double(getDoubleValue("D03802")));
			v.addElement(new Double(getDoubleValue("D05701")));
			v.addElement(new Double(getDoubleValue("D02701")));
			v.addElement(new Double(getDoubleValue("D03401")));
			v.addElement(new Double(getDoubleValue("D01801")));
			v.addElement(new Double(getDoubleValue("D02001")));
			v.addElement(new Double(getDoubleValue("E00901")));
			v.addElement(new Double(getDoubleValue("C01201")));
			v.addElement(new Double(getDoubleValue("C02201")));
			v.addElement(new Double(getDoubleValue("C02001")));
			v.addElement(new Double(getDoubleValue("D00701")));
			v.addElement(new Double(getDoubleValue("D03201")));
			// C00401 becomes a flag: only the value 1 gives 1.0, and everything else gives 0.0.
			if(getDoubleValue("C00401") == 1)
				v.addElement( new Double(1) );
			else
				v.addElement( new Double(0) );
			v.addElement(new Double(getDoubleValue("E00801")));
			v.addElement(new Double(getSommaUnitaLocali("B00501")));
			v.addElement(new Double(getDoubleValue("D01001")));
			v.addElement(new Double(getDoubleValue("E01001")));
			v.addElement(new Double(getDoubleValue("D03601")));
			v.addElement(new Double(getSommaUnitaLocali("B00801")));
			v.addElement(new Double(getDoubleValue("E00701")));
			v.addElement(new Double(getDoubleValue("D03702")));
			v.addElement(new Double(getDoubleValue("C00201")));
			v.addElement(new Double(getDoubleValue("E01301")));
			v.addElement(new Double(getDoubleValue("D02801")));
			v.addElement(new Double(getDoubleValue("D03301")));
			v.addElement(new Double(getDoubleValue("D02301")));
			v.addElement(new Double(getDoubleValue("E01101")));
			v.addElement(new Double(getDoubleValue("D05201")));
			v.addElement(new Double(getDoubleValue("E00101")));
			v.addElement(new Double(getDoubleValue("D03602")));
			v.addElement(new Double(getDoubleValue("D03701")));
			v.addElement(new Double(getDoubleValue("D02101")));
			v.addElement(new Double(getDoubleValue("D01601")));
			v.addElement(new Double(getSommaUnitaLocali("B00401")));
			
			// This is the same weighted staff total as CalcoloTD21U.getAD. A00101 to A00901 are
			// each divided by 312, three fields are added as they are, A01202 to A01702 are summed
			// and divided by 100, and 1 more is added when isCodFisc() is true. Example: A00201 =
			// 312 and A01101 = 2 give 3, or 4 with isCodFisc().
			if(!isCodFisc())
				v.addElement(new Double((getDoubleValue("A00101")/312D)+(getDoubleValue("A00201")/312D)+(getDoubleValue("A00301")/312D)+(getDoubleValue("A00401")/312D)+(getDoubleValue("A00501")/312D)+(getDoubleValue("A00601")/312D)+(getDoubleValue("A00701")/312D)+(getDoubleValue("A00801")/312D)+(getDoubleValue("A00901")/312D)+getDoubleValue("A01001")+getDoubleValue("A01101")+((double)(getDoubleValue("A01202")+getDoubleValue("A01302")+getDoubleValue("A01402")+getDoubleValue("A01502")+getDoubleValue("A01602")+getDoubleValue("A01702"))/100)+getDoubleValue("A01801")));
			else
				v.addElement(new Double(1+(getDoubleValue("A00101")/312D)+(getDoubleValue("A00201")/312D)+(getDoubleValue("A00301")/312D)+(getDoubleValue("A00401")/312D)+(getDoubleValue("A00501")/312D)+(getDoubleValue("A00601")/312D)+(getDoubleValue("A00701")/312D)+(getDoubleValue("A00801")/312D)+(getDoubleValue("A00901")/312D)+getDoubleValue("A01001")+getDoubleValue("A01101")+((double)(getDoubleValue("A01202")+getDoubleValue("A01302")+getDoubleValue("A01402")+getDoubleValue("A01502")+getDoubleValue("A01602")+getDoubleValue("A01702"))/100)+getDoubleValue("A01801")));
			
			// D04201 comes after the staff total, so it is the last element.
			v.addElement(new Double(getDoubleValue("D04201")));

		}catch(Exception e){
			MetodiUtili.logEccezioni(e);
		}
		return v; 
	}
	
	public Vector getRegressione() {
		Vector v = new Vector();
		try{
		  
		    // This value is read once and reused for all four power terms and for the Beni model
		    // value.
		    double costoBeniStrum = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
		    
		    // This value is computed once and reused for element 0, the model value and CvProdConc
		    // at the end.
		    double costosG =  CalcoliUtili.getCvProdCond(posizione);
		    setValueInAlvirexModel("CvProd", costosG);
		    double abbtF12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", abbtF12);		    
		    double speseAcqS = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			setValueInAlvirexModel("SpeseAcqSer", speseAcqS);
		    setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));
		   
		    v.addElement(new Double(costosG));//CvProd
			v.addElement(new Double(abbtF12));//SpeseLavDip
			v.addElement(new Double(speseAcqS));//SpeseAcqSer
			v.addElement(new Double(getSociFam(8)));//SociFam
			
			// Every power term is guarded because Math.pow of a negative base with a fractional
			// exponent is NaN; zero or negative values give 0. Example: 10000 gives ^0.3 ≈ 15.85,
			// ^0.5 = 100, ^0.6 ≈ 251.2 and ^0.8 ≈ 1584.9.
			if(costoBeniStrum > 0)
				v.addElement(new Double(Math.pow(costoBeniStrum, 0.3)));
				else
			v.addElement(new Double(0));
			
			// Beni is stored only after five elements are in place, so a failure in the earlier
			// calls leaves it unset in the model.
			setValueInAlvirexModel("Beni", costoBeniStrum);
			if(costoBeniStrum > 0)
			v.addElement(new Double(Math.pow(costoBeniStrum, 0.5)));
			else
				v.addElement(new Double(0));
			
			if(costoBeniStrum > 0)
				v.addElement(new Double(Math.pow(costoBeniStrum, 0.6)));
			else
				v.addElement(new Double(0));
				
			if(costoBeniStrum > 0)
				v.addElement(new Double(Math.pow(costoBeniStrum, 0.8)));
			else
				v.addElement(new Double(0));
		      
			// CvProdConc = CvProd × C00301 / 100, and here it is appended last. Example: 8000 and
			// 25 give 2000.
			v.addElement(new Double(costosG * getDoubleValue("C00301") / 100));// CvProdConc
			       
		    
		}catch(Exception e){
			MetodiUtili.logEccezioni(e);        
		}   
		return v;
	}
	

}
