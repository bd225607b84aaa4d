/*
 * Supplies a flower and plant wholesale model with its group descriptions, indicators and
 * regression terms. getAD computes a combined value from A fields and places it, floored at 1, in
 * the ninth slot; the other slots hold raw D and E values and unit-level figures. getRegressione
 * records Cv, the two service costs, labour spending and asset value in the model, then adds
 * capped Cv terms, cost sums and Cv percentage shares. No territorial clusters are loaded here.
 * Elements are positional, and an exception is logged and truncates the vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM18A extends Calcolo {

	public CalcoloTM18A(Hashtable quests){
		super(quests);
	}

	/**
	 * Builds a new 11-entry array on each call, in the order written.
	 */
	public String[] getDescrizioniGruppiOmogenei(){
			return new String[]{
					"Grossisti di fiori e piante che operano prevalentemente con vendita sul territorio tramite agenti",
					"Grossisti di fiori e piante con presenza di vendita al dettaglio",
					"Grossisti di medie dimensioni specializzati nella vendita di fiori a dettaglianti",
					"Grossisti di sementi, bulbi e piante da frutto che vendono prevalentemente ad agricoltori o giardinieri",
					"Grossisti di fiori e piante con vendita sul territorio a commercianti all'ingrosso",
					"Grossisti di fiori che vendono a commercianti al dettaglio tramite tentata vendita",
					"Grossisti di piante ornamentali e piante da esterno",
					"Grossisti di fiori titolari di posteggio presso mercati floreali o mercati generali",
					"Grossisti di piante con ampia offerta di servizi",
					"Grossisti di grandi dimensioni che commercializzano fiori prevalentemente con vendita sul territorio",
					"Grossisti di piccolo-medie dimensioni che commercializzano fiori prevalentemente con vendita sul territorio a dettaglianti"
	 	};
	}
	
public Vector getAD() {
		Vector ad = new Vector();
		try {
			double tot;
			// Without isCodFisc, the percentage group runs from A00802 to A01202 and A01301 is
			// added. With isCodFisc, a base of 1 is added and the group runs from A00702 to
			// A01002. For example, without isCodFisc, A00101 to A00401 totalling 312 and all other
			// fields 0 give tot = 1.0.
			if(!this.isCodFisc())
				tot= (getDoubleValue("A00101") + getDoubleValue("A00201") + 
						getDoubleValue("A00301") + getDoubleValue("A00401"))/312 + 
						getDoubleValue("A00501") + (getDoubleValue("A00802") + 
								getDoubleValue("A00902") + getDoubleValue("A01002") + getDoubleValue("A01102") + getDoubleValue("A01202"))/100 +
								getDoubleValue("A01301") ;
			else
				tot=1+(getDoubleValue("A00101") + getDoubleValue("A00201") + 
						getDoubleValue("A00301") + getDoubleValue("A00401"))/312 + 
						getDoubleValue("A00501") + (getDoubleValue("A00702") + 
								getDoubleValue("A00802") + getDoubleValue("A00902") + getDoubleValue("A01002"))/100 ;
			ad.addElement(new Double(getDoubleValue("D04301")));
			ad.addElement(new Double(getDoubleValue("D02101")));
			ad.addElement(new Double(getDoubleValue("D04501")));
			ad.addElement(new Double(getDoubleValue("D01801")));
			ad.addElement(new Double(getDoubleValue("D01401")));
			ad.addElement(new Double(getDoubleValue("D04901")));
			ad.addElement(new Double(getDoubleValue("D00301")));
			ad.addElement(new Double(getDoubleValue("D02301")));
			// Floors tot at 1.0, so a computed 0.4 is stored as 1.0 while 2.3 stays 2.3.
			if(tot < 1)
				ad.addElement(new Double(1.0));	
			else
				ad.addElement(new Double(tot));	
			ad.addElement(new Double(getDoubleValue("D05201")));
			ad.addElement(new Double(getDoubleValue("D04101")));
			ad.addElement(new Double(getDoubleValue("E00601")));
			ad.addElement(new Double(getDoubleValue("D00801")));
			ad.addElement(new Double(getDoubleValue("D00501")));
			ad.addElement(new Double(getDoubleValue("D02601")));
			ad.addElement(new Double(getDoubleValue("D04201")));
			ad.addElement(new Double(getDoubleValue("E00801")));
			// The flag is 1 only when getMaxUnitaLocali for B00601 and B01001 returns exactly 2.0
			// or 3.0. It is called twice with the same arguments.
			if(getMaxUnitaLocali("B00601", "B01001") == 2.0 || 
					getMaxUnitaLocali("B00601", "B01001") == 3.0)
				ad.addElement(new Double(1));	
			else
				ad.addElement(new Double(0));
			ad.addElement(new Double(getSommaUnitaLocali("B00501")));	
			ad.addElement(new Double(getSommaUnitaLocali("B00901")));	
			ad.addElement(new Double(getDoubleValue("D04802")));
			ad.addElement(new Double(getDoubleValue("D05501")));
			ad.addElement(new Double(getDoubleValue("D05002")));
			ad.addElement(new Double(getDoubleValue("D03901")));
			ad.addElement(new Double(getDoubleValue("D01501")));
			ad.addElement(new Double(getDoubleValue("E00701")));
			ad.addElement(new Double(getSommaUnitaLocali("B00401")));
			ad.addElement(new Double(getDoubleValue("D01901")));
			ad.addElement(new Double(getDoubleValue("E00401")));
					
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
			return ad;
	}

public Vector getRegressione() {
	Vector reg = new Vector();
	try {
		double cv = CalcoliUtili.getCvCond(posizione);
		this.setValueInAlvirexModel("Cv", cv);
		// As the calls show, spes holds the production cost of services and socdip holds the
		// purchased-services spending.
		double spes = CalcoliUtili.getCostoProduzioneServizi(posizione);
		this.setValueInAlvirexModel("CostoProdSer", spes);
		double socdip = CalcoliUtili.getSpeseAcquistiServizi(posizione);
		this.setValueInAlvirexModel("SpeseAcqSer", socdip);
		double speseLavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione); 
		this.setValueInAlvirexModel("SpeseLavDip", speseLavDip);
		reg.addElement(new Double(cv));
		// Seven caps on cv. With cv = 80000 they are 50000, 60000, 70000, 80000, 80000, 80000,
		// 80000.
		reg.addElement(new Double(Math.min(cv,50000)));
		reg.addElement(new Double(Math.min(cv,60000)));
		reg.addElement(new Double(Math.min(cv,70000)));
		reg.addElement(new Double(Math.min(cv,100000)));
		reg.addElement(new Double(Math.min(cv,500000)));
		reg.addElement(new Double(Math.min(cv,600000)));
		reg.addElement(new Double(Math.min(cv,1000000)));
		// Cost sums: cv with both service costs, then both service costs with labour spending,
		// then the service costs alone.
		reg.addElement(new Double(cv+spes+socdip));
		reg.addElement(new Double(speseLavDip));
		reg.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione)));
		this.setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione));
		reg.addElement(new Double(spes+speseLavDip+socdip));
		reg.addElement(new Double(spes+socdip));
		// D00101 and D00201 are percentages of cv, so 20 with cv = 50000 gives 10000.
		reg.addElement(new Double(cv*(getDoubleValue("D00101")/100)));
		reg.addElement(new Double(cv*(getDoubleValue("D00201")/100)));
	} catch (Exception e) {
		
		MetodiUtili.logEccezioni(e);
	}

	return reg;
}
	
}
