/*
 * Supplies one model's inputs to the Calcolo base class: a fixed list of perfume-shop group
 * descriptions, a vector of indicator values taken from questionnaire fields, and a vector of
 * regression variables. Neither vector stores names, so each value is identified only by its
 * position. getRegressione also writes named values into the model through setValueInAlvirexModel.
 * It first loads territorial clusters and sets them as weighted territory, and then builds terms
 * that divide by the unit count. If an exception occurs, filling stops and the error is only
 * logged, so a shorter vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM16U extends Calcolo {

	public CalcoloTM16U(Hashtable quests) {
		super(quests);
	}

	/**
	 * Builds a new 15-entry array on each call. The entries have no keys, so a description's
	 * position in the array is the only thing that identifies it.
	 */
	public String[] getDescrizioniGruppiOmogenei(){
		return new String[]{
				"Catene di profumerie",	 						 									
				"Profumerie con offerta di servizi di estetica e/o di parrucchiere e/o di barbiere e/o acconciatore", 			
				"Profumerie specializzate in cosmesi di trattamento e prodotti per il make-up",									
				"Profumerie di piccole dimensioni con assortimento specializzato",								
				"Profumerie con offerta di articoli per utilizzatori professionali e/o commercianti al dettaglio",	
				"Profumerie despecializzate di piccole dimensioni",							
				"Punti vendita specializzati in detersivi e prodotti per l'igiene della casa",					
				"Profumerie associate a gruppi di acquisto e/o unioni volontarie",				
				"Profumerie specializzate in prodotti per l'igiene della persona",									
				"Profumerie con assortimento esteso a prodotti di bigiotteria, accessori e prodotti di abbigliamento, pelletteria e/o valigeria",	
				"Profumerie specializzate di grandi dimensioni",
				"Profumerie despecializzate di grandi dimensioni",
				"Profumerie affiliate o in franchising",
				"Profumerie specializzate in profumeria alcolica",
				"Profumerie localizzate all'interno di centri commerciali al dettaglio"	
	 	};

	}

	public Vector getAD(){
		Vector AD = new Vector();

		try {

			// cu is the value getUnitaLocaliCompilate returns for B00401. cu == 1 selects per-unit
			// maximum values, cu > 1 selects sums across units, and any other value adds 0.0 to
			// all four of those slots.
			double cu = getUnitaLocaliCompilate(new String[] {"B00401"});
			AD.addElement(new Double(getDoubleValue("A00101") + getDoubleValue("A00201")+ getDoubleValue("A00301")+getDoubleValue("A00401")));
			// When isCodFisc is false, the branch depends on the sign of A01101. A positive value
			// subtracts 1 from it before adding A01301, A00501 and A00901, and zero leaves it out.
			// A negative A01101 matches no branch, so no element is added here and every later
			// element moves one index earlier.
			if(this.isCodFisc()) {
				AD.addElement(new Double(getDoubleValue("A00501")+getDoubleValue("A00701")+getDoubleValue("A00901")));
			}
			else if(!this.isCodFisc() && getDoubleValue("A01101")>0.0)
				AD.addElement(new Double(getDoubleValue("A01101")-1.0+getDoubleValue("A01301")+getDoubleValue("A00501")+
					getDoubleValue("A00901")));
			else if(!this.isCodFisc() && getDoubleValue("A01101")==0.0)
				AD.addElement(new Double(getDoubleValue("A01301")+getDoubleValue("A00501")+
					getDoubleValue("A00901")));

			// With exactly one unit, the next two slots use getMaxUnitaLocali, the second with
			// B16101 added. The two slots after them hold 0.0. With cu = 2 the order is reversed:
			// 0.0, 0.0, then the two sums.
			if(cu == 1.0)
				AD.addElement(new Double(getMaxUnitaLocali("B00401","B00401")));
			else
				AD.addElement(new Double(0.0));
			if(cu == 1.0)
				AD.addElement(new Double((getMaxUnitaLocali("B00601","B00601")+getDoubleValue("B16101"))));
			else
				AD.addElement(new Double(0.0));
			if(cu > 1.0)
				AD.addElement(new Double(getSommaUnitaLocali("B00401")));
			else
				AD.addElement(new Double(0.0));
			if(cu > 1.0)
				AD.addElement(new Double((getSommaUnitaLocali("B00601")+getDoubleValue("B16101"))));
			else
				AD.addElement(new Double(0.0));

			AD.addElement(new Double(getSommaUnitaLocali("B01501")));
			// Adds a 1.0/0.0 flag. It is 1.0 for a single unit whose B01201 sum equals 3.0, or for
			// several units when controlloCampo matches 3.0 on B01201.
			if((cu==1.0 && getSommaUnitaLocali("B01201")==3.0) || (cu > 1.0 && controlloCampo("B01201", 3.0)))
				AD.addElement(new Double(1.0));
			else
				AD.addElement(new Double(0.0));

//			 comercio
			AD.addElement( new Double(getDoubleValue("D00201")+getDoubleValue("D00301")));
			// 100*x²/10000 reduces to x²/100. For example, D00801 + D00901 = 30 gives 900/100 =
			// 9.0.
			AD.addElement( new Double(100*Math.pow(getDoubleValue("D00801")+getDoubleValue("D00901"),2)/10000));
			AD.addElement( new Double(100*Math.pow(getDoubleValue("D01001"),2)/10000));
			AD.addElement( new Double(100*Math.pow(getDoubleValue("D01101"),2)/10000));
			AD.addElement( new Double(getDoubleValue("D01201")+getDoubleValue("D01301")+getDoubleValue("D01401")));
			AD.addElement( new Double(100*Math.pow(getDoubleValue("D01501"),2)/10000));
			AD.addElement( new Double(getDoubleValue("D01801")+getDoubleValue("D01901")));
			AD.addElement( new Double(getDoubleValue("D02401")));
			// Interaction terms pair D02101 and D02701 with D02401 and D02501. For example, D02101
			// = 2 and D02401 = 50 give 100.
			AD.addElement(new Double(getDoubleValue("D02101")*getDoubleValue("D02401")));
			AD.addElement(new Double(getDoubleValue("D02701")*getDoubleValue("D02401")));
			AD.addElement(new Double(getDoubleValue("D02101")*getDoubleValue("D02501")));
			AD.addElement(new Double(getDoubleValue("D02701")*getDoubleValue("D02501")));
			AD.addElement( new Double(getDoubleValue("D02501")));
			
			// The ratio is computed only when the revenue from getRicaviArt85ab is positive, which
			// avoids dividing by zero. D03101 = 5000 with revenue 200000 gives 2.5, a percentage.
			// The revenue is fetched twice with the same posizione.
			if(CalcoliUtili.getRicaviArt85ab(posizione)>0){
				AD.addElement( new Double(((getDoubleValue("D03101"))/CalcoliUtili.getRicaviArt85ab(posizione)*100)));	
			} else {
				AD.addElement( new Double(0.0));
			}
			

		}
		catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return AD;
	}

	public Vector getRegressione() {
		Vector reg= new Vector();
		try {

			double[] clustersTerr;
			// Clusters for B00401 are read from comtr.txt. Indices 0 to 4 are used below, so a
			// shorter array throws, and the exception is caught and logged before those terms are
			// added.
			clustersTerr = this.getClustersTerritoriali("comtr.txt", 
					new String[] {"B00401"}, false, false);

			this.impostaTerrPonderata(clustersTerr);


			double cu = getUnitaLocaliCompilate(new String[] {"B00401"});

			// Computed once; the same value is recorded in the model and added as the fourth
			// element.
			double speseLavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione); 
			this.setValueInAlvirexModel("SpeseLavDip", speseLavDip);
			// Element 0 is Cv. The capped terms, the cluster terms and the percentage terms all
			// read it back by index, so it has to stay first.
			reg.addElement(new Double(CalcoliUtili.getCvCond(posizione)));
			this.setValueInAlvirexModel("Cv", CalcoliUtili.getCvCond(posizione));
			reg.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione) + CalcoliUtili.getCostoProduzioneServizi(posizione)));
			this.setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
			this.setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(posizione));
			reg.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione) ) );
			this.setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione) );
			reg.addElement(new Double(speseLavDip)); 
			reg.addElement(new Double(getSociFam(3)));
			this.setValueInAlvirexModel("SociFamPerc", getSociFam(3));
			reg.addElement(new Double(getColNew(3)));
			this.setValueInAlvirexModel("ColNew", getColNew(3));
			reg.addElement(new Double(getSociNew(3))); 
			this.setValueInAlvirexModel("SociNewPerc", getSociNew(3));
			// Five caps on Cv give piecewise-linear terms. With Cv = 50000 they are 20000, 40000,
			// 50000, 50000, 50000.
			reg.addElement(new Double(Math.min(((Double)reg.elementAt(0)).doubleValue(), 20000.0)));
			reg.addElement(new Double(Math.min(((Double)reg.elementAt(0)).doubleValue(), 40000.0)));
			reg.addElement(new Double(Math.min(((Double)reg.elementAt(0)).doubleValue(), 60000.0)));
			reg.addElement(new Double(Math.min(((Double)reg.elementAt(0)).doubleValue(), 90000.0)));
			reg.addElement(new Double(Math.min(((Double)reg.elementAt(0)).doubleValue(), 110000.0)));

			
			// Cv is scaled by clusters 0 and 3 and divided by the unit count. Cv 60000 with
			// clusters 0.5 and 0.5 and cu 2 gives 30000. A cu of 0 adds 0.0 instead of dividing.
			if(cu != 0)
				reg.addElement(new Double(((Double)reg.elementAt(0)).doubleValue() *
					(clustersTerr[0]+clustersTerr[3])/cu));
			else
				reg.addElement(new Double(0.0));
			// Same pattern using clusters 2 and 4, with the same guard against a zero cu.
			if(cu != 0)
				reg.addElement(new Double(((Double)reg.elementAt(0)).doubleValue() * 
					(clustersTerr[2]+clustersTerr[4])/cu));
			else
				reg.addElement(new Double(0.0));

			// D fields are treated as percentages of Cv. D02301 = 25 with Cv 80000 gives 20000.
			// The raw percentages are stored in the model under Var1 to Var5.
			reg.addElement(new Double(getDoubleValue("D02301") * ((Double)reg.elementAt(0)).doubleValue() / 100));  //var 14 

			this.setValueInAlvirexModel("Var1", getDoubleValue("D02301"));
			reg.addElement(new Double(getDoubleValue("D00801") * ((Double)reg.elementAt(0)).doubleValue() / 100));  //var 15
			this.setValueInAlvirexModel("Var2", getDoubleValue("D00801"));
			reg.addElement(new Double(getDoubleValue("D00901") * ((Double)reg.elementAt(0)).doubleValue() / 100));  //var 16
			this.setValueInAlvirexModel("Var3", getDoubleValue("D00901"));
			reg.addElement(new Double(getDoubleValue("D01201") * ((Double)reg.elementAt(0)).doubleValue() / 100));  //var 17 
			this.setValueInAlvirexModel("Var4", getDoubleValue("D01201"));
			reg.addElement(new Double(getDoubleValue("D01501") * ((Double)reg.elementAt(0)).doubleValue() / 100));  //var 18
			this.setValueInAlvirexModel("Var5", getDoubleValue("D01501"));

		}
		catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return reg;
	}

}
