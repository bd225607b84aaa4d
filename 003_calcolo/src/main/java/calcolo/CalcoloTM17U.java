/*
 * Supplies a grain and feed wholesale model with its group descriptions, an indicator vector and a
 * regression vector, all built in fixed positional order. getAD starts with one combined value
 * from A fields: time amounts divided by 312 plus percentages divided by 100. It then adds unit
 * sums and raw D and E values. getRegressione loads clusters over eight unit fields, sets the
 * weighted territory, records named values in the model, and builds Cv terms that are capped,
 * scaled by percentage or split by cluster. An exception is logged and leaves the vector shorter.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM17U extends Calcolo {

	public CalcoloTM17U(Hashtable quests) {
		super(quests);
	}

	/**
	 * Builds a new 11-entry array on each call. The order of the entries is what links each
	 * description to its position.
	 */
	public String[] getDescrizioniGruppiOmogenei(){
		return new String[]{
 				"Grossisti che svolgono attivita' di macinatura/triturazione",
				"Grossisti con vendita al banco",
				"Grossisti con vendita sul territorio rivolti prevalentemente a dettaglianti",
				"Grossisti di grano con vendita sul territorio",
				"Grossisti di sementi",
				"Grossisti con vendita al dettaglio",
				"Grossisti di mais e semi oleosi",
				"Grossisti con vendita sul territorio rivolti prevalentemente agli allevatori/agricoltori",
				"Grossisti di grandi dimensioni",
				"Grossisti di grano con vendita al banco",
				"Grossisti di mangimi zootecnici"
  	};
	}

	public Vector getAD(){
		Vector AD = new Vector();

		try {

			// The isCodFisc branch adds a base of 1 and its percentage group begins at A00702. The
			// other branch's group runs from A00802 to A01202 and adds A01301. Example with
			// isCodFisc: A00101 to A00401 summing to 624, A00501 = 1 and percentages totalling 50
			// give 1 + 2 + 1 + 0.5 = 4.5.
			if(this.isCodFisc()) {
				AD.addElement(new Double(1+
					(getDoubleValue("A00101") + getDoubleValue("A00201")+ getDoubleValue("A00301")+ getDoubleValue("A00401"))/312
					+getDoubleValue("A00501")+(getDoubleValue("A00702")+getDoubleValue("A00802")+getDoubleValue("A00902")
					+getDoubleValue("A01002"))/100));
			}
			else
				AD.addElement(new Double(
						(getDoubleValue("A00101") + getDoubleValue("A00201")+ getDoubleValue("A00301")+getDoubleValue("A00401"))/312+
						getDoubleValue("A00501")+((getDoubleValue("A00802")+ getDoubleValue("A00902")+getDoubleValue("A01002")+
								getDoubleValue("A01102")+getDoubleValue("A01202"))/100+getDoubleValue("A01301"))));

			// Each value is summed across local units; only five of the eight unit fields used in
			// getRegressione appear here.
			AD.add(new Double(getSommaUnitaLocali("B00301")));
			AD.add(new Double(getSommaUnitaLocali("B00501")));
			AD.add(new Double(getSommaUnitaLocali("B00601")));
			AD.add(new Double(getSommaUnitaLocali("B00801")));
			AD.add(new Double(getSommaUnitaLocali("B01001")));

			//			 comercio
			AD.add(new Double( getDoubleValue("D02101")));
			AD.add(new Double( getDoubleValue("D02201")));
			AD.add(new Double( getDoubleValue("D02301")));
			AD.add(new Double( getDoubleValue("D00101")));
			AD.add(new Double( getDoubleValue("D00201")));
			AD.add(new Double( getDoubleValue("D00401")));
			AD.add(new Double( getDoubleValue("D01001")));
			// Splits D02601 by the D01101 percentage. D01101 = 30 and D02601 = 1000 give 300 here
			// and 700 in the next element.
			AD.add(new Double( getDoubleValue("D01101")*getDoubleValue("D02601")/100));
			AD.add(new Double( (100-getDoubleValue("D01101"))*getDoubleValue("D02601")/100));
			AD.add(new Double( getDoubleValue("D01101")));
			AD.add(new Double(getDoubleValue("D01301")));
			AD.add(new Double(getDoubleValue("D02801")));
			AD.add(new Double(getDoubleValue("D02901")));
			AD.add(new Double(getDoubleValue("D03001")));
			AD.add(new Double(getDoubleValue("D03101")));
			AD.add(new Double(getDoubleValue("D03301")));
			AD.add(new Double(getDoubleValue("D03401")));
			AD.add(new Double(getDoubleValue("D03501")));
			AD.add(new Double(getDoubleValue("D06601")));
			AD.add(new Double(getDoubleValue("D05001")));
			AD.add(new Double(getDoubleValue("D06301")));
			AD.add(new Double(getDoubleValue("D06401")));
			AD.add(new Double(getDoubleValue("D05801")));
			AD.add(new Double(getDoubleValue("E00701")));
			AD.add(new Double(getDoubleValue("E00801")));

		}
		catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return AD;
	}

	public Vector getRegressione() {
		Vector reg = new Vector();

		try {

			// Unlike the other two models, the fourth argument is true. Indices 0 to 5 of the
			// result are read below.
			double[] clustersTerr = this.getClustersTerritoriali("sm21ter.txt", 
					new String[] {"B00301", "B00401", "B00501", "B00601", "B00701", 
					"B00801", "B00901", "B01001"}, false, true);
			this.impostaTerrPonderata(clustersTerr);

			// The cv value is read once and then reused by every capped and scaled term.
			double cv = CalcoliUtili.getCvCond(posizione);
			double cu = getUnitaLocaliCompilate(new String[] {"B00301", "B00401", "B00501", "B00601", "B00701", 
					"B00801", "B00901", "B01001"});

			double speseLavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione); 
			this.setValueInAlvirexModel("SpeseLavDip", speseLavDip);

			double costoProdServ = CalcoliUtili.getCostoProduzioneServizi(posizione);
			this.setValueInAlvirexModel("CostoProdSer", costoProdServ);
			double speseAcqServ = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			this.setValueInAlvirexModel("SpeseAcqSer", speseAcqServ);

			reg.addElement(new Double(cv));
			this.setValueInAlvirexModel("Cv", CalcoliUtili.getCvCond(posizione));
			reg.addElement(new Double(costoProdServ+speseAcqServ));
			reg.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione) ) );
			this.setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione) );
			reg.addElement(new Double(speseLavDip)); 

			// The two percentage fields become a fraction, so 40 and 10 give 0.5.
			reg.addElement(new Double((getDoubleValue("A00702")+getDoubleValue("A00802"))/100)); 
			reg.addElement(new Double(getSociNew(3)));
			reg.addElement(new Double(getSociFam(3)));
			// Caps on cv: with cv = 80000 the five terms are 50000, 60000, 80000, 80000, 80000.
			reg.addElement(new Double(Math.min(cv, 50000.0)));  
			reg.addElement(new Double(Math.min(cv, 60000.0)));
			reg.addElement(new Double(Math.min(cv, 100000.0))); 
			reg.addElement(new Double(Math.min(cv, 120000.0)));
			reg.addElement(new Double(Math.min(cv, 150000.0)));
			reg.addElement(new Double(getDoubleValue("D02101") * cv / 100));  
			// cv per unit, weighted first by clusters 0 and 3 and then by clusters 2, 4 and 5. A
			// cu of 0 adds 0.0 instead of dividing.
			if(cu!=0)
				reg.addElement(new Double((cv*(clustersTerr[0]+clustersTerr[3]))/cu ));
			else
				reg.addElement(new Double(0.0));
			if(cu!=0)
				reg.addElement(new Double((cv*(clustersTerr[2]+clustersTerr[4]+clustersTerr[5]))/cu ));
			else
				reg.addElement(new Double(0.0));
		}
		catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return reg;
	}

}
