/*
 * Turns one input table, handed to the Calcolo superclass, into the ordered value lists of two
 * computing steps, and names nine groups through getDescrizioniGruppiOmogenei. getAD routes
 * per-unit sums into single-unit or multi-unit slots and ends with a capped percentage.
 * getRegressione first loads territorial terms from comtr.txt and sets them with
 * impostaTerrPonderata, then builds values around the getCvCond result. Positions in each Vector
 * follow the order of the addElement calls, and any exception is logged and the partly filled
 * Vector returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM10U extends Calcolo {

	public CalcoloTM10U(Hashtable dati) {
		super(dati);
	}
	
	public java.lang.String[] getDescrizioniGruppiOmogenei() {
		return new String[]{
				"Ricambisti di grandi dimensioni",
				"Ricambisti specializzati nella vendita al dettaglio",
				"Ricambisti di grandi dimensioni specializzati nella vendita ad altre strutture distributive",
				"Ricambisti con piu' unita' di vendita",
				"Ricambisti specializzati nella vendita ad utilizzatori professionali",
				"Ricambisti con vendita di motocicli, ciclomotori e biciclette",
				"Ricambisti di medie dimensioni",
				"Ricambisti di piccole dimensioni",
				"Ricambisti di piccole dimensioni specializzati nella vendita ad altre strutture distributive"				
		};
	}
	

	public Vector getAD(){
		Vector variabiliAd = new Vector();
		try{
			// The unit count here covers only B00301 and decides which of two slot pairs is
			// filled.
			double unitaLocaliA=getUnitaLocaliCompilate(new String[]{"B00301"});
			variabiliAd.addElement(new Double(getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")+getDoubleValue("A00401")));
			// With exactly one unit the sums go to the first pair and the second pair gets 0; with
			// more than one it is the other way round, and with none all four are 0.
			if (unitaLocaliA==1)
				variabiliAd.addElement(new Double(getSommaUnitaLocali("B00301")));
			else
				variabiliAd.addElement(new Double(0.0));
			if (unitaLocaliA==1)
				variabiliAd.addElement(new Double(getSommaUnitaLocali("B00401")+getDoubleValue("B05101")));
			else
				variabiliAd.addElement(new Double(0.0));
			if (unitaLocaliA>1)
				variabiliAd.addElement(new Double(getSommaUnitaLocali("B00301")));
			else
				variabiliAd.addElement(new Double(0.0));
			if (unitaLocaliA>1)
				variabiliAd.addElement(new Double(getSommaUnitaLocali("B00401")+getDoubleValue("B05101")));
			else
				variabiliAd.addElement(new Double(0.0));
			variabiliAd.addElement(new Double(getDoubleValue("D00601")));
			variabiliAd.addElement(new Double(getDoubleValue("D00801")));
			variabiliAd.addElement(new Double(getDoubleValue("D01101")));
			variabiliAd.addElement(new Double(getDoubleValue("D01201")));
			variabiliAd.addElement(new Double(getDoubleValue("D01501")));
			variabiliAd.addElement(new Double(getDoubleValue("D01601")));
			variabiliAd.addElement(new Double(getDoubleValue("D01801")));
			// Share of D02401 in getRicaviArt85ab as a rounded percentage capped at 100: 30000 of
			// 120000 gives 25, while 150000 of 100000 gives 100; zero or negative revenue adds 0
			// and avoids the division.
			if (CalcoliUtili.getRicaviArt85ab(posizione)>0)
				variabiliAd.addElement(new Double(Math.min(100, round((getDoubleValue("D02401") / CalcoliUtili.getRicaviArt85ab(posizione))*100))));
			else
				variabiliAd.addElement(new Double(0.0));
			
			
		}catch (Exception e){
			MetodiUtili.logEccezioni(e);
		}
		return variabiliAd;
	}
	
	public Vector getRegressione(){
		Vector variabiliReg = new Vector();
		try{
			// Must run before the per-unit terms below, which read indexes 0 to 4 of this array.
			double[] territoriali = getClustersTerritoriali("comtr.txt",new String[]{"B00301","B00401"},false,false);
			impostaTerrPonderata(territoriali);
			// Unlike the AD step this counts units with B00301 or B00401 filled. It divides the
			// territorial terms only when the count is positive, and adds 0 for them otherwise.
			double unitaLocaliA=getUnitaLocaliCompilate(new String[]{"B00301","B00401"});
			double speseLavPers = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", speseLavPers);
			variabiliReg.addElement(new Double(CalcoliUtili.getCvCond(posizione)));
			setValueInAlvirexModel("Cv", CalcoliUtili.getCvCond(posizione));
			// log10 runs only for a positive index 0; otherwise 0 is added.
			if (((Double)variabiliReg.elementAt(0)).doubleValue()>0)
				variabiliReg.addElement(new Double(log10(((Double)variabiliReg.elementAt(0)).doubleValue())));
			else
				variabiliReg.addElement(new Double(0.0));
			// Squares index 0 and scales it down: 50000 gives 2500000000 / 100000000 = 25.
			if (((Double)variabiliReg.elementAt(0)).doubleValue()>0)
				variabiliReg.addElement(new Double(((Double)variabiliReg.elementAt(0)).doubleValue()*((Double)variabiliReg.elementAt(0)).doubleValue()/100000000));
			else
				variabiliReg.addElement(new Double(0.0));
			// Production cost and service spending enter as one value but are recorded apart in
			// the model.
			variabiliReg.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione)+CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));
			variabiliReg.addElement(new Double(speseLavPers));
			variabiliReg.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione)));
			setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione));		
			variabiliReg.addElement(new Double(getColNew(3)));
			setValueInAlvirexModel("ColNew", getColNew(3));
			variabiliReg.addElement(new Double(getSociNew(3)));
			setValueInAlvirexModel("SociNewPerc", getSociNew(3));	
			variabiliReg.addElement(new Double(getSociFam(3)));
			setValueInAlvirexModel("SociFamPerc", getSociFam(3));
			// Caps index 0 at three levels: 500000 gives 500000, 220000 and 90000.
			variabiliReg.addElement(new Double(Math.min(((Double)variabiliReg.elementAt(0)).doubleValue(), 1950000.00)));
			variabiliReg.addElement(new Double(Math.min(((Double)variabiliReg.elementAt(0)).doubleValue(), 220000.00)));
			variabiliReg.addElement(new Double(Math.min(((Double)variabiliReg.elementAt(0)).doubleValue(), 90000.00)));
			// Each of these three spreads index 0 by territorial terms over the unit count, e.g.
			// 100000 with territoriali[1] = 1 over 2 units gives 50000.
			variabiliReg.addElement(new Double(unitaLocaliA>0 ? ((Double)variabiliReg.elementAt(0)).doubleValue()*territoriali[1]/unitaLocaliA : 0.0));
			variabiliReg.addElement(new Double(unitaLocaliA>0 ? ((Double)variabiliReg.elementAt(0)).doubleValue()*(territoriali[0]+territoriali[3])/unitaLocaliA : 0.0));
			variabiliReg.addElement(new Double(unitaLocaliA>0 ? ((Double)variabiliReg.elementAt(0)).doubleValue()*(territoriali[2]+territoriali[4])/unitaLocaliA : 0.0));
			// Var1 and Var2 below record B00401 and B05101 values one by one.
			variabiliReg.addElement(new Double(getSommaUnitaLocali("B00401")+getDoubleValue("B05101") ));
			setValueInAlvirexModel("Var1", getSommaUnitaLocali("B00401"));
			setValueInAlvirexModel("Var2", getSommaUnitaLocali("B05101"));
		}catch (Exception e){
			MetodiUtili.logEccezioni(e);
		}
		return variabiliReg;
	}
}
