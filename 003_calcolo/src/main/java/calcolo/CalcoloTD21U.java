/*
 * Builds, for one position held in a Hashtable, the numeric inputs of a scoring model, and also
 * returns a fixed list of five group descriptions. getAD and getRegressione read fields through
 * inherited getters and CalcoliUtili, wrap each value in a Double and append it to a new Vector.
 * The vector has no keys, so readers can rely only on the order of its elements. If anything
 * throws, the exception is logged through MetodiUtili and the vector is returned as filled so far,
 * so it can be shorter than usual.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD21U extends Calcolo{

	
	public CalcoloTD21U(Hashtable posizione) {
		super(posizione);
	}

	
	/**
	 * A new five-element array is built on every call, so a caller may change it without affecting
	 * later calls.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String valoriD[] = {
				"Imprese di grandi dimensioni che producono montature complete per occhiali da vista e da sole",
				"Laboratori ottici con vendita a privati",
				"Laboratori ottici che effettuano montaggio e lavorazione delle lenti e commercializzano prodotti di terzi",
				"Imprese operanti in conto terzi che producono componentistica",
				"Imprese specializzate nella lavorazione ed assemblaggio delle lenti in conto terzi" };
		return valoriD;
	}

	public Vector getAD()  {
		Vector v = new Vector();
	try{	
		// The first element is a weighted staff total. Fields A00101 to A00901 are each divided by
		// 312, and A01001, A01101 and A01801 are added as they are. A01202 to A01702 are summed
		// and divided by 100. When isCodFisc() is true, one extra unit is added. Example: A00101 =
		// 624, A01202 = A01302 = 50 and A01001 = 1, with all others zero, give 2 + 1 + 1 = 4, or 5
		// with isCodFisc().
		if(!isCodFisc())
			v.addElement(new Double( (getDoubleValue("A00101")/312D)+(getDoubleValue("A00201")/312D)+(getDoubleValue("A00301")/312D)+(getDoubleValue("A00401")/312D)+(getDoubleValue("A00501")/312D)+(getDoubleValue("A00601")/312D)+(getDoubleValue("A00701")/312D)+(getDoubleValue("A00801")/312D)+(getDoubleValue("A00901")/312D)+getDoubleValue("A01001")+getDoubleValue("A01101")+((double)(getDoubleValue("A01202")+getDoubleValue("A01302")+getDoubleValue("A01402")+getDoubleValue("A01502")+getDoubleValue("A01602")+getDoubleValue("A01702"))/100)+getDoubleValue("A01801")));	
		else
			v.addElement(new Double( 1+(getDoubleValue("A00101")/312D)+(getDoubleValue("A00201")/312D)+(getDoubleValue("A00301")/312D)+(getDoubleValue("A00401")/312D)+(getDoubleValue("A00501")/312D)+(getDoubleValue("A00601")/312D)+(getDoubleValue("A00701")/312D)+(getDoubleValue("A00801")/312D)+(getDoubleValue("A00901")/312D)+getDoubleValue("A01001")+getDoubleValue("A01101")+((double)(getDoubleValue("A01202")+getDoubleValue("A01302")+getDoubleValue("A01402")+getDoubleValue("A01502")+getDoubleValue("A01602")+getDoubleValue("A01702"))/100)+getDoubleValue("A01801")));
		
		// These three elements are totals over local units from getSommaUnitaLocali, not single
		// field reads.
		v.addElement(new Double(getSommaUnitaLocali("B00401")));
		v.addElement(new Double(getSommaUnitaLocali("B00501")));
		v.addElement(new Double(getSommaUnitaLocali("B00601")));
			
		v.addElement(new Double(getDoubleValue("C00201")));
		v.addElement(new Double(getDoubleValue("C00301")));
		
		// C00601 becomes a 0/1 flag: only the value 2 gives 1.0, and any other value, such as 1,
		// gives 0.0.
		if(getDoubleValue("C00601") == 2)
			v.addElement( new Double(1) );
		else
			v.addElement( new Double(0) );

		v.addElement(new Double(getDoubleValue("C00701")));
		v.addElement(new Double(getDoubleValue("C00801")));
		v.addElement(new Double(getDoubleValue("C01201")));
		v.addElement(new Double(getDoubleValue("C01501")));
		v.addElement(new Double(getDoubleValue("C01601")));
		v.addElement(new Double(getDoubleValue("C02001")));

		v.addElement(new Double(getDoubleValue("D00101")));
		v.addElement(new Double(getDoubleValue("D00501")));
		v.addElement(new Double(getDoubleValue("D00701")));
		v.addElement(new Double(getDoubleValue("D01101")));
		v.addElement(new Double(getDoubleValue("D01301")));
		v.addElement(new Double(getDoubleValue("D02501")));
		v.addElement(new Double(getDoubleValue("D02601")));
		v.addElement(new Double(getDoubleValue("D03201")));
		v.addElement(new Double(getDoubleValue("D03401")));
		v.addElement(new Double(getDoubleValue("D03501")));
		v.addElement(new Double(getDoubleValue("D03601")));

		v.addElement(new Double(getDoubleValue("D03202")));
		v.addElement(new Double(getDoubleValue("D03302")));
		v.addElement(new Double(getDoubleValue("D03402")));
		v.addElement(new Double(getDoubleValue("D03502")));
		v.addElement(new Double(getDoubleValue("D03602")));  

		v.addElement(new Double(getDoubleValue("D03901")));

		// This element is the sum of sixteen D fields from D04001 to D05601, skipping D04701.
		v.addElement(new Double(getDoubleValue("D04001")+getDoubleValue("D04101")+getDoubleValue("D04201")+getDoubleValue("D04301")+
				getDoubleValue("D04401")+getDoubleValue("D04501")+getDoubleValue("D04601")+getDoubleValue("D04801")+
				getDoubleValue("D04901")+getDoubleValue("D05001")+getDoubleValue("D05101")+getDoubleValue("D05201")+
				getDoubleValue("D05301")+getDoubleValue("D05401")+getDoubleValue("D05501")+getDoubleValue("D05601")));
		v.addElement(new Double(getDoubleValue("D05701")));

		v.addElement(new Double(getDoubleValue("E00601")));
		v.addElement(new Double(getDoubleValue("E00901")));
		v.addElement(new Double(getDoubleValue("E01101")));
		v.addElement(new Double(getDoubleValue("E01201")));
		v.addElement(new Double(getDoubleValue("E01601")));
		v.addElement(new Double(getDoubleValue("E01801")));
		v.addElement(new Double(getDoubleValue("E02001")));

		// E00301 to E00501 and E02801 come after the higher-numbered E fields, so the vector order
		// does not follow the field numbering.
		v.addElement(new Double(getDoubleValue("E00301")));
		v.addElement(new Double(getDoubleValue("E00401")));
		v.addElement(new Double(getDoubleValue("E00501")));
		v.addElement(new Double(getDoubleValue("E02801")));


	    
	}catch(Exception e){
		MetodiUtili.logEccezioni(e);
	}
		return v;
	}
	
	/**
	 * Some values are also pushed into the model through setValueInAlvirexModel as a side effect,
	 * before the vector is built, so that they are set even if a later step fails.
	 */
	public Vector getRegressione() {
		Vector v = new Vector();
	try{
	   
		double costoBeniStrum = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione); 
		setValueInAlvirexModel("Beni", costoBeniStrum);
	    double abbtF12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);	
	    setValueInAlvirexModel("SpeseLavDip", abbtF12);
	    double speseAcqS = CalcoliUtili.getSpeseAcquistiServizi(posizione);	
	    setValueInAlvirexModel("SpeseAcqSer", speseAcqS);
	    setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));
	    // The scale factor stays 1 unless two things are both true: D06001 is below X00401, and
	    // the revenue from getRicaviArt85ab is below X00301. In that case it becomes D06001 /
	    // X00401. Example: D06001 = 6 and X00401 = 12 give 0.5.
	    double rapporto = 1; 
	   
	    if(getDoubleValue("D06001") < getDoubleValue("X00401") &&
	    		CalcoliUtili.getRicaviArt85ab(posizione) < getDoubleValue("X00301")){
	        rapporto = getDoubleValue("D06001")/getDoubleValue("X00401");
	    }  
	    
	    v.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));//CvProd
	    setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(posizione));
	    // This reads element 0 back, so it must remain the second element added. CvProdConc =
	    // CvProd × C00301 / 100; for example, 10000 and 30 give 3000.
	    v.addElement(new Double(((Double)v.elementAt(0)).doubleValue() * getDoubleValue("C00301") / 100));//CvProdConc
		
		// Math.pow of a negative base with a fractional exponent returns NaN, so a cost that is
		// not positive gives 0 instead. Example: cost 1000 with a scale factor of 0.5 gives
		// 1000^0.3 ≈ 7.94, scaled to about 3.97. The 0.4 term below gives about 15.85, scaled to
		// about 7.92.
		if(costoBeniStrum > 0){
			//variabili power..
			//power 3
			double beniP3=  Math.pow(costoBeniStrum, 0.3);
			
			v.addElement(new Double(beniP3 * rapporto));
		}	
		else
		  v.addElement(new Double(0));//power
		if(costoBeniStrum > 0){
			//power 4
			double beniP4=  Math.pow(costoBeniStrum, 0.4);
			 
			v.addElement(new Double(beniP4 * rapporto));
		}	
		else
		  v.addElement(new Double(0));//power
		
		// The local-unit total for B00401 is scaled by the same factor as the power terms.
		v.addElement(new Double(getSommaUnitaLocali("B00401") * rapporto ));
		v.addElement(new Double(getSociNew(8)));//SociNew
		v.addElement(new Double(getColNew(8)));//ColNew	
		v.addElement(new Double(getSociFam(8)));//SociFam
		// The last two elements reuse the values already stored in the model before the vector was
		// built.
		v.addElement(new Double(abbtF12));//SpeseLavDip
		v.addElement(new Double(speseAcqS));//SpeseAcqSer
	    
	}catch(Exception e){
		MetodiUtili.logEccezioni(e);
	}
		return v;
	}

}
