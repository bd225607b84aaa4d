/*
 * Turns one input table, handed to the Calcolo superclass, into the ordered value lists of two
 * computing steps, and names eight groups through getDescrizioniGruppiOmogenei. getAD reads
 * thirteen values, mostly single fields or per-unit sums from getSommaUnitaLocali. getRegressione
 * builds fourteen values around the getCvCond result and records several inputs with
 * setValueInAlvirexModel as it goes. In both methods the order of the addElement calls fixes each
 * value's position, and an exception ends the filling, is logged, and the partly filled Vector is
 * returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM09B extends Calcolo{

	public CalcoloTM09B(Hashtable dati) {
		super(dati);
	}
	
	public java.lang.String[] getDescrizioniGruppiOmogenei() {
		return new String[]{
				"Grandi concessionari" ,
				"Piccoli commercianti di motoveicoli fortemente connotati dalla vendita di ricambi e accessori" ,
				"Piccoli rivenditori con attivita' di officina" ,
				"Rivenditori specializzati nella vendita di veicoli usati" ,
				"Piccoli concessionari" ,
				"Piccoli rivenditori/subconcessionari di veicoli nuovi, ricambi e accessori" ,
				"Concessionari medio-grandi" ,
				"Rivenditori/subconcessionari specializzati nella vendita di veicoli nuovi"				
		};
	}

	public Vector getAD(){
		Vector variabiliAd = new Vector();
		try{
			// Sums A00101, A00201, A00301 and A00401 into one value.
			variabiliAd.addElement(new Double(getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")+getDoubleValue("A00401")));
			variabiliAd.addElement(new Double(getSommaUnitaLocali("B00301")));
			variabiliAd.addElement(new Double(getSommaUnitaLocali("B00401")));
			// Here and on the next line a per-unit sum is combined with a single field.
			variabiliAd.addElement(new Double(getSommaUnitaLocali("B00501")+getDoubleValue("B09501")));
			variabiliAd.addElement(new Double(getSommaUnitaLocali("B00601")+getDoubleValue("B09101")));
			variabiliAd.addElement(new Double(getDoubleValue("D00101")));
			variabiliAd.addElement(new Double(getDoubleValue("D00201")));
			variabiliAd.addElement(new Double(getDoubleValue("D00301")));
			variabiliAd.addElement(new Double(getDoubleValue("D00401")));
			variabiliAd.addElement(new Double(getDoubleValue("D01301")));
			variabiliAd.addElement(new Double(getDoubleValue("D01401")));
			// Both last values take a percentage of D00301, e.g. 40000 with D02001 = 25 gives
			// 10000.
			variabiliAd.addElement(new Double((getDoubleValue("D00301")*getDoubleValue("D02001"))/ 100.0));
			variabiliAd.addElement(new Double((getDoubleValue("D00301")*getDoubleValue("D02201"))/ 100.0));
		}catch (Exception e){
			MetodiUtili.logEccezioni(e);
		}
		return variabiliAd;
	}
	
	public Vector getRegressione(){
		Vector variabiliReg = new Vector();
		try{
			// Computed once so that the model entry and the value added at index 3 are the same
			// number.
			double speseLavPers = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", speseLavPers);
			variabiliReg.addElement(new Double(CalcoliUtili.getCvCond(posizione)));
			setValueInAlvirexModel("Cv", CalcoliUtili.getCvCond(posizione));
			variabiliReg.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione)+CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
			variabiliReg.addElement( new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione)));
			setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione));
			variabiliReg.addElement(new Double(speseLavPers));
			variabiliReg.addElement(new Double(getSociNew(3)));
			setValueInAlvirexModel("SociNewPerc", getSociNew(3));
			variabiliReg.addElement(new Double(getColNew(3)));
			setValueInAlvirexModel("ColNew", getColNew(3));
			variabiliReg.addElement(new Double(getSociFam(3)));
			setValueInAlvirexModel("SociFamPerc", getSociFam(3));
			// Index 0 holds the getCvCond result; log10 is called only when it is positive, so
			// zero or a negative value yields 0.
			if (((Double)variabiliReg.elementAt(0)).doubleValue()>0)
				variabiliReg.addElement(new Double(log10(((Double)variabiliReg.elementAt(0)).doubleValue())));
			else
				variabiliReg.addElement(new Double(0.0));
			// Caps index 0 at three levels: 200000 yields 156000, 200000 and 200000.
			variabiliReg.addElement(new Double(Math.min(((Double)variabiliReg.elementAt(0)).doubleValue(), 156000.00)));
			variabiliReg.addElement(new Double(Math.min(((Double)variabiliReg.elementAt(0)).doubleValue(), 250000.00)));
			variabiliReg.addElement(new Double(Math.min(((Double)variabiliReg.elementAt(0)).doubleValue(), 260000.00)));
			// Floors the combination at zero, e.g. 10 - 30 + 5 = -15 becomes 0.
			variabiliReg.addElement(new Double(Math.max((getDoubleValue("D02301")-getDoubleValue("D02401")+getDoubleValue("D02501")),0)));
			setValueInAlvirexModel("Var1", getDoubleValue("D02301"));
			setValueInAlvirexModel("Var2", getDoubleValue("D02401"));
			setValueInAlvirexModel("Var3", getDoubleValue("D02501"));
			// Takes D00401 as a percentage of index 0: 200000 with 25 gives 50000.
			variabiliReg.addElement(new Double((((Double)variabiliReg.elementAt(0)).doubleValue()*getDoubleValue("D00401"))/100.0));
			setValueInAlvirexModel("Var4", getDoubleValue("D00401"));
			// Repeats index 0 only when getUnitaLocaliCompilate counts more than one unit for
			// these three fields; one or none adds 0.
			if(getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00701"})>1)
				variabiliReg.addElement(new Double(((Double)variabiliReg.elementAt(0)).doubleValue()));
			else
				variabiliReg.addElement(new Double(0.0));
		}catch (Exception e){
			MetodiUtili.logEccezioni(e);
		}
		return variabiliReg;
	}

}
