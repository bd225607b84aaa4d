/*
 * Builds an indicator vector and a regression vector for one input record held by the Calcolo
 * superclass. getAD starts from a NumeroAddetti calculation whose formula depends on isCodFisc,
 * then appends local-unit sums, single fields, 0/1 flags and grouped sums of E fields.
 * getRegressione derives terms from CalcoliUtili amounts for the current position, mostly powers
 * of one clamped amount. Both methods log any exception and return whatever was appended up to
 * that point.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUD13U extends Calcolo {
	public CalcoloUD13U(Hashtable hashValues){
		super(hashValues);
	}
 /**
  * A new array of six fixed descriptions is built on each call.
  */
 public String[] getDescrizioniGruppiOmogenei(){
		String[] gruppiOmogenei={"Terzisti specializzati nelle fasi di tintura",
								 "Terzisti specializzati nella fase di rammendo",
								 "Terzisti specializzati nelle fasi di finissaggio",
								 "Terzisti di piu' grandi dimensioni specializzati nelle fasi di finissaggio",
								 "Terzisti strutturati",
								 "Terzisti specializzati nelle fasi di stampa"};
		return(gruppiOmogenei);							 
	}
	
	public Vector getAD() {
		Vector vectorStudiAD=new Vector();
		
		try {

			// The first element is the num.calcola result minus A01901/312; isCodFisc selects
			// FORMULA_51 when true and FORMULA_50 otherwise. For example, a result of 3 with
			// A01901 = 624 gives 1.
			double indk1=0;
			NumeroAddetti num = NumeroAddetti.getInstance(1);

			if(isCodFisc()){
				indk1 = num.calcola(num.FORMULA_51,getPosizione()) - getDoubleValue("A01901") / 312;
			}else {
				indk1 = num.calcola(num.FORMULA_50,getPosizione()) - getDoubleValue("A01901") / 312;
			}
			vectorStudiAD.addElement(new Double(indk1));

		
			vectorStudiAD.addElement(new Double(getSommaUnitaLocali("B00401")));
			vectorStudiAD.addElement(new Double(getSommaUnitaLocali("B00501")));
			vectorStudiAD.addElement(new Double(getSommaUnitaLocali("B00801")));
			
			vectorStudiAD.addElement(new Double(getDoubleValue("C00901")));
			// C01201 becomes a flag only for the exact value 1; any other value gives 0.
			if(getDoubleValue("C01201")==1){
				vectorStudiAD.addElement(new Double(1));
			}else{
				vectorStudiAD.addElement(new Double(0));
			} 
			
			vectorStudiAD.addElement(new Double(getDoubleValue("D00201")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D00301")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D00401")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D00601")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D00701")+getDoubleValue("D00801")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D01001")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D01401")));
			// Two group flags: each is 1 when the sum of its six D fields is positive and 0
			// otherwise.
			if(getDoubleValue("D01601")+getDoubleValue("D01701")+getDoubleValue("D01801")+getDoubleValue("D01901")+getDoubleValue("D02001")+getDoubleValue("D02101")>0){
				vectorStudiAD.addElement(new Double(1));
			}else{
				vectorStudiAD.addElement(new Double(0));
			}
			if(getDoubleValue("D02201")+getDoubleValue("D02301")+getDoubleValue("D02401")+getDoubleValue("D02501")+getDoubleValue("D02601")+getDoubleValue("D02701")>0){
				vectorStudiAD.addElement(new Double(1));
			}else{
				vectorStudiAD.addElement(new Double(0));
			}
			vectorStudiAD.addElement(new Double(getDoubleValue("D02801_NEW")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D02901_NEW")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D03001_NEW")));
			
			// The E fields are summed in five consecutive groups of 2, 4, 2, 8 and 8 fields.
			vectorStudiAD.addElement(new Double(getDoubleValue("E00101")+getDoubleValue("E00201")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E00301")+getDoubleValue("E00401")+getDoubleValue("E00501")+getDoubleValue("E00601")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E00701")+getDoubleValue("E00801")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E00901")+getDoubleValue("E01001")+getDoubleValue("E01101")+getDoubleValue("E01201")+getDoubleValue("E01301")+getDoubleValue("E01401")+getDoubleValue("E01501")+getDoubleValue("E01601")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E01701")+getDoubleValue("E01801")+getDoubleValue("E01901")+getDoubleValue("E02001")+getDoubleValue("E02101")+getDoubleValue("E02201")+getDoubleValue("E02301")+getDoubleValue("E02401")));
						
		} catch (Exception e){
			MetodiUtili.logEccezioni(e);
		}
		return vectorStudiAD;
	}
	
	public Vector getRegressione() {
		Vector vectorStudiRegressione=new Vector();
		try {
			// regr1 floors the combination of three CalcoliUtili amounts at 0 via max.
			double regr1=max(0 , CalcoliUtili.getCvProd(posizione)+CalcoliUtili.getEsistenzeUltraArt93(posizione)-CalcoliUtili.getRimanenzeUltraArt93(posizione));

			vectorStudiRegressione.addElement(new Double(regr1));

			// regr9 clamps the amount to at least 1250, so zero or negative values also become
			// 1250; because of this floor the division below never divides by zero.
			double regr9=max(CalcoliUtili.getBeniStrumentaliMobili(posizione),1250);
			vectorStudiRegressione.addElement(new Double(Math.pow(regr9 , 0.45)));

			vectorStudiRegressione.addElement(new Double(Math.pow(regr9 , 0.5)));
			vectorStudiRegressione.addElement(new Double(Math.pow(regr9 , 0.55)));

			// C00101*1000 is compared with regr9: below 1000 the 0.55 power is scaled down by
			// regr11/1000, otherwise it is kept whole. For example, C00101 = 1 and regr9 = 2000
			// give regr11 = 500, so the element is 2000^0.55 * 0.5.
			double regr11 = getDoubleValue("C00101") * 1000 / regr9;
			if(regr11 < 1000){
				vectorStudiRegressione.addElement(new Double(Math.pow(regr9 , 0.55) * (regr11 / 1000)));
			}else{
				vectorStudiRegressione.addElement(new Double(Math.pow(regr9 , 0.55)));
			}
			
			vectorStudiRegressione.addElement(new Double(Math.pow(regr9 , 0.6)));

			vectorStudiRegressione.addElement(new Double(Math.pow(regr9 , 0.8)));

			double regr12=CalcoliUtili.calcolaAbbattimentoF12(posizione);
			vectorStudiRegressione.addElement(new Double(regr12));

			double regr13=CalcoliUtili.getSpeseAcquistiServizi(posizione)
			;vectorStudiRegressione.addElement(new Double(regr13));

			// regr14 adds two CalcoliUtili costs, and the element after it is regr14 plus regr13.
			double regr14=CalcoliUtili.getAltriCostiServizi(getPosizione())+CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione());

			vectorStudiRegressione.addElement(new Double(regr14));

			vectorStudiRegressione.addElement(new Double(regr14+regr13));

			// getSociFam is called with 8, and the last element is the B00401 local-unit sum.
			double regr15=getSociFam(8);

			vectorStudiRegressione.addElement(new Double(regr15));

			vectorStudiRegressione.addElement(new Double(getSommaUnitaLocali("B00401")));

 		} catch (Exception e){
			MetodiUtili.logEccezioni(e);
		}   
		return vectorStudiRegressione;
    }
}
