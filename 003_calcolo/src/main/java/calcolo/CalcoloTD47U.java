/*
 * Turns the data table given to the constructor into the positional vectors of one calculation.
 * getAD mixes raw field values, local-unit totals, 0/1 indicators and a weighted sum.
 * getRegressione reads territorial cluster values from "gentr.txt" and writes four figures into
 * the Alvirex model before building its vector from CalcoliUtili results and those clusters. Both
 * builders log any exception and return the entries added so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD47U extends Calcolo  {

	public CalcoloTD47U(Hashtable _dati) {
		super(_dati);
	}
	
	/**
	 * Returns fifteen labels, one per group, in index order.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] {
				"Imprese di piccole dimensioni operanti in conto proprio specializzate nelle lavorazioni cartotecniche",
				"Imprese monocommittenti che effettuano lavorazioni di piegatura e incollatura di imballaggi",
				"Imprese specializzate nella lavorazione di tubi",
				"Imprese di piu' grandi dimensioni specializzate nelle lavorazioni cartotecniche",
				"Imprese specializzate nella lavorazione di astucci e scatole con ciclo di produzione parzialmente esternalizzato",
				"Imprese di piu' grandi dimensioni specializzate nella produzione di imballaggi in cartone ondulato",
				"Imprese monocommittenti specializzate nelle lavorazioni cartotecniche",
				"Imprese di piccole dimensioni che svolgono lavorazioni della carta e del cartone in conto terzi",
				"Imprese operanti in conto proprio specializzate nella produzione di imballaggi in cartone ondulato",
				"Imprese operanti in conto proprio che effettuano la lavorazione del cartone pressato e di carta e cartone",
				"Imprese di piccole dimensioni che svolgono lavorazioni della carta e del cartone in conto proprio",
				"Imprese specializzate nella produzione di etichette",
				"Imprese operanti in conto terzi specializzate nelle lavorazioni cartotecniche",
				"Imprese in conto terzi specializzate nella produzione di imballaggi in cartone ondulato",
				"Imprese in conto proprio specializzate nella produzione di imballaggi alimentari",
		};
	}

	/**
	 * Order is the only key of the vector, so every later entry moves if a line is added, removed
	 * or reordered.
	 */
	public Vector getAD() {
		Vector vret = new Vector();
		try {
			// The first entry is a weighted sum, and only the two bracketed groups are divided.
			// For example, A00101..A00901 summing to 624 contribute 2, and A01202..A01702 summing
			// to 150 contribute 1.5; with A01001, A01101 and A01801 at 0 the entry is 3.5, or 4.5
			// when isCodFisc() is true.
			if (!isCodFisc())
				vret.addElement(new Double(
						(getDoubleValue("A00101") 
								+ getDoubleValue("A00201") 
								+ getDoubleValue("A00301") 
								+ getDoubleValue("A00401") 
								+ getDoubleValue("A00501") 
								+ getDoubleValue("A00601") 
								+ getDoubleValue("A00701")
								+ getDoubleValue("A00801") 
								+ getDoubleValue("A00901")) / 312 
								+ getDoubleValue("A01001") 
								+ getDoubleValue("A01101")
								+ (getDoubleValue("A01202") 
										+ getDoubleValue("A01302") 
										+ getDoubleValue("A01402") 
										+ getDoubleValue("A01502") 
										+ getDoubleValue("A01602") 
										+ getDoubleValue("A01702")) / 100 
										+ getDoubleValue("A01801")));
			else
				vret.addElement(new Double(
						1
								+ (getDoubleValue("A00101") 
										+ getDoubleValue("A00201") 
										+ getDoubleValue("A00301") 
										+ getDoubleValue("A00401") 
										+ getDoubleValue("A00501") 
										+ getDoubleValue("A00601") 
										+ getDoubleValue("A00701")
										+ getDoubleValue("A00801") 
										+ getDoubleValue("A00901")) / 312 
										+ getDoubleValue("A01001") 
										+ getDoubleValue("A01101")
										+ (getDoubleValue("A01202") 
												+ getDoubleValue("A01302") 
												+ getDoubleValue("A01402") 
												+ getDoubleValue("A01502") 
												+ getDoubleValue("A01602") 
												+ getDoubleValue("A01702")) / 100 
												+ getDoubleValue("A01801")));
			// Adds four local-unit totals, taken from B00401, B00501, B00801 and B00901.
			vret.addElement(new Double(getSommaUnitaLocali("B00401")));
			vret.addElement(new Double(getSommaUnitaLocali("B00501")));
			vret.addElement(new Double(getSommaUnitaLocali("B00801")));
			vret.addElement(new Double(getSommaUnitaLocali("B00901")));
			vret.addElement(new Double(getDoubleValue("C00101"))); //è associata
			vret.addElement(new Double(getDoubleValue("C00201"))); //forma giuridica
			// Expands C00401 into two 0/1 indicators, for the values 1 and 3; any other value
			// gives 0 in both.
			vret.addElement(getDoubleValue("C00401") == 1 ? new Double(1) : new Double(0));
			vret.addElement(getDoubleValue("C00401") == 3 ? new Double(1) : new Double(0));			
			vret.addElement(new Double(getDoubleValue("C00501")));
			vret.addElement(new Double(getDoubleValue("C00601")));
			vret.addElement(new Double(getDoubleValue("C00801"))); 
			// The entry is 1 when C01001 is 1 or 2; the next entry flags the value 5 alone.
			vret.addElement((getDoubleValue("C01001")==1 || getDoubleValue("C01001")==2) ? new Double(1) : new Double(0));
			vret.addElement(getDoubleValue("C01001")==5 ? new Double(1) : new Double(0));
			// The entry is 1 when either of the two fields is positive, and 0 when both are zero
			// or negative.
			vret.addElement((getDoubleValue("C01101")>0 || getDoubleValue("C01201")>0) ? new Double(1) : new Double(0));
			vret.addElement(new Double(getDoubleValue("C02501")));
			vret.addElement(new Double(getDoubleValue("D01001")));
			vret.addElement(new Double(getDoubleValue("D01101"))); 
			vret.addElement(new Double(getDoubleValue("D01201")));
			vret.addElement(new Double(getDoubleValue("D01401")));
			vret.addElement(new Double(getDoubleValue("D01501")));
			vret.addElement(new Double(getDoubleValue("D01601")));
			vret.addElement(new Double(getDoubleValue("D01801")));
			vret.addElement(new Double(getDoubleValue("D01901")));
			vret.addElement(new Double(getDoubleValue("D02001")));
			vret.addElement(new Double(getDoubleValue("D02201")));
			vret.addElement(new Double(getDoubleValue("D02301")));
			vret.addElement(new Double(getDoubleValue("D02401")));
			vret.addElement(new Double(getDoubleValue("D02501")));
			vret.addElement(new Double(getDoubleValue("D02601")));
			vret.addElement(new Double(getDoubleValue("D02701")));
			vret.addElement(new Double(getDoubleValue("D02801")));
			vret.addElement(new Double(getDoubleValue("D02901")));
			vret.addElement(new Double(getDoubleValue("D03001")));
			vret.addElement(new Double(getDoubleValue("D03101")));
			// Each of these four entries is 1 when any field of its group exceeds 0, so several
			// positive fields count the same as one.
			vret.addElement(((getDoubleValue("D02002") > 0) || (getDoubleValue("D02102") > 0) || (getDoubleValue("D02202") > 0) )
					? new Double(1) : new Double(0));
			vret.addElement(((getDoubleValue("D02302") > 0) || (getDoubleValue("D02402") > 0) )
					? new Double(1) : new Double(0));
			vret.addElement(((getDoubleValue("D02502") > 0) || (getDoubleValue("D02602") > 0) )
					? new Double(1) : new Double(0));
			vret.addElement(((getDoubleValue("D02702") > 0) || (getDoubleValue("D02802") > 0) || (getDoubleValue("D02902") > 0) || (getDoubleValue("D03002") > 0))
					? new Double(1) : new Double(0));
			
			// From here the code returns to single field values, including C-section fields that
			// come after the D and E blocks.
			vret.addElement(new Double(getDoubleValue("E00301")));
			vret.addElement(new Double(getDoubleValue("E00401")));
			vret.addElement(new Double(getDoubleValue("E01101")));
			vret.addElement(new Double(getDoubleValue("E01301")));
			vret.addElement(new Double(getDoubleValue("E01401")));
			vret.addElement(new Double(getDoubleValue("E01501")));
			vret.addElement(new Double(getDoubleValue("E01801")));
			vret.addElement(new Double(getDoubleValue("E02001")));
			vret.addElement(new Double(getDoubleValue("E02101")));
			vret.addElement(new Double(getDoubleValue("E02201")));
			vret.addElement(new Double(getDoubleValue("E02401")));
			vret.addElement(new Double(getDoubleValue("E02601")));
			vret.addElement(new Double(getDoubleValue("E02801")));
			vret.addElement(new Double(getDoubleValue("E02901")));
			vret.addElement(new Double(getDoubleValue("E03001")));
			vret.addElement(new Double(getDoubleValue("C01301")));
			vret.addElement(new Double(getDoubleValue("C01501")));
			vret.addElement(new Double(getDoubleValue("C01701")));
			vret.addElement(new Double(getDoubleValue("C01801")));
			vret.addElement(new Double(getDoubleValue("C02001")));
			vret.addElement(new Double(getDoubleValue("C02101")));
			vret.addElement(new Double(getDoubleValue("C02301")));
			vret.addElement(new Double(getDoubleValue("D03201")));
			vret.addElement(new Double(getDoubleValue("D03301")));
			vret.addElement(new Double(getDoubleValue("D03401"))); 
			vret.addElement(new Double(getDoubleValue("D03501")));
			vret.addElement(new Double(getDoubleValue("D03601")));
			vret.addElement(new Double(getDoubleValue("D03701")));
			vret.addElement(new Double(getDoubleValue("D03901")));
			// D03601, D03701 and D03901 appear both singly above and inside this sum of six
			// fields.
			vret.addElement(new Double(getDoubleValue("D03601")
					+ getDoubleValue("D03701")
					+ getDoubleValue("D03801")
					+ getDoubleValue("D03901")
					+ getDoubleValue("D04001")
					+ getDoubleValue("D04301")));
			vret.addElement(new Double(getDoubleValue("D04101")));
			vret.addElement(new Double(getDoubleValue("D04401")));
		}catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return vret;
	}

	/**
	 * Any exception before the first addElement, for example while reading clusters or setting
	 * model values, leaves the returned vector empty.
	 */
	public Vector getRegressione() {
		Vector vret = new Vector();
		try {
			double cv;
			// Only indices 1 and 4 of the result are read, and only when un_loc_comp is non-zero.
			double vrilev[] = getClustersTerritoriali("gentr.txt", new String[] {"B00101"}, false, false);
			impostaTerrPonderata(vrilev); //terrpond
			double val = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
			double valcub = 0;
			// Powers are computed only for positive val; zero or negative val leaves 0, since
			// Math.pow of a negative base with a fractional exponent is NaN.
			if (val>0)
				valcub = Math.pow(val, 0.5); //beni5
			double valcubm = 0;
			if (val>0)
				valcubm = Math.pow(val, 0.6); //beni6
			// Counts over the seven B fields; the result serves only as the divisor of the last
			// two entries.
			double un_loc_comp = getUnitaLocaliCompilate(new String[] {"B00401",
					"B00501",
					"B00601",
					"B00701",
					"B00801",
					"B00901",
					"B01001"});
			// These values are also written to the Alvirex model under fixed names, alongside the
			// vector.
			cv = CalcoliUtili.getCvProdCond(posizione);
			
			setValueInAlvirexModel("CvProd", cv);
			setValueInAlvirexModel("Beni", val);
			setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(posizione));
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));	
			
			
			vret.addElement(new Double(cv)); //cv
			// Takes the percentage share of cv. For example, cv 100000 with C00501 at 25 gives
			// 25000.
			vret.addElement(new Double(cv*(getDoubleValue("C00501"))/100));
			vret.addElement(new Double(cv*(getDoubleValue("D03401"))/100));
			vret.addElement(new Double(cv*(getDoubleValue("D01101"))/100)); 
			vret.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(posizione)));
			vret.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione))); //serv
			// The same call is made again to store the value in the model once the vector entry
			// exists.
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
			vret.addElement(new Double(valcub));	//beni5
			vret.addElement(new Double(valcubm));	//beni6
			// Follows the same positive-only rule as beni5 and beni6, with exponent 0.8.
			if (val>0)
				vret.addElement(new Double(Math.pow(val, 0.8))); //beni8
			else
				vret.addElement(new Double(0)); //beni8
			vret.addElement(new Double(getSociNew(8))); //soci 8
			vret.addElement(new Double(getSociFam(8)));
			vret.addElement(new Double(getSommaUnitaLocali("B00401")));
			vret.addElement(new Double(getSommaUnitaLocali("B00501")));
			// The guard avoids division by zero. For example, valcub 100 with vrilev[1]+vrilev[4]
			// = 1.5 and three compiled units gives 100*1.5/3 = 50.
			if(un_loc_comp!=0)
				vret.addElement(new Double((valcub*(vrilev[1]+vrilev[4])/un_loc_comp)));
			else
				vret.addElement(new Double(0));
			if(un_loc_comp!=0)
				vret.addElement(new Double((valcubm*(vrilev[1]+vrilev[4])/un_loc_comp)));
			else
				vret.addElement(new Double(0));
		}catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return vret;
	}
}
