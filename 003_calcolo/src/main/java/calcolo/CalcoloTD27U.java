/*
 * Supplies one sector's inputs to the shared Calcolo logic: eleven description strings, a list of
 * declared values for getAD and a list of regression terms for getRegressione. Neither list
 * carries keys, so each addElement call fixes a position, and any insertion, removal or reordering
 * shifts every later term. Values come from getDoubleValue and getSommaUnitaLocali, which are
 * inherited, and from CalcoliUtili helpers keyed by the inherited posizione. getRegressione also
 * writes several intermediate values into the Alvirex model as a side effect.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD27U extends Calcolo{

	/**
	 * The territorial table goes straight to Calcolo; this class declares no fields of its own.
	 */
	public CalcoloTD27U(Hashtable terr){
		super(terr);
	}
	
	public String[] getDescrizioniGruppiOmogenei() {
		// A new array is built on every call, so a caller that changes the result does not affect
		// later calls.
		String[] desc={"Aziende specializzate nella produzione di articoli destinati ad ufficio, cartoleria e gadget aziendali",
		"Piccoli laboratori specializzati nella produzione di articoli in materiale sintetico",
		"Imprese a ciclo integrato specializzate nella produzione di borse da donna, piccola pelletteria e cinture",
		"Imprese di piu' grandi dimensioni operanti in conto proprio specializzate nella produzione di borse da donna, cinture e piccola pelletteria orientate al mercato estero",
		"Imprese di piu' grandi dimensioni specializzate nella produzione di borse da donna e piccola pelletteria",
		"Imprese operanti in conto terzi monocommittenti",
		"Imprese operanti in conto terzi specializzate nella produzione di borse da donna",
		"Imprese operanti in conto proprio specializzate nella produzione di borse da donna per l'esportazione",
		"Piccoli laboratori di pelletteria con vendita a privati",
		"Imprese di piu' grandi dimensioni operanti in conto terzi specializzate nella produzione di pelletteria e borse da donna",
		"Imprese operanti in conto terzi a ciclo parziale specializzate nella produzione di borse e piccola pelletteria"};
		return desc;
	}
	
	public Vector getAD(){
		// Position alone identifies each value in this list, so the append order below has to be
		// kept.
		Vector ad=new Vector();
		try{
			double val;
			// The first term is a 0/1 flag. It is 1 only when C00201 and C00501 are both at least
			// 80: 85 and 90 give 1, while 85 and 79 give 0.
			if(getDoubleValue("C00201")>=80 && getDoubleValue("C00501")>=80)
				ad.addElement(new Double(1));
			else
				ad.addElement(new Double(0));
			ad.addElement(new Double(getDoubleValue("C01901")));
			ad.addElement(new Double(getDoubleValue("C00201")));  
			ad.addElement(new Double(getDoubleValue("D02401")));   
			// The fifth term is built from the same pieces in both branches. The isCodFisc branch
			// only starts from 1 instead of 0.
			if(!isCodFisc()){
				// The nine values A00101 to A00901 are summed and divided by 312, so a sum of 624
				// contributes 2.
				val=(getDoubleValue("A00101")+getDoubleValue("A00201")+
						   getDoubleValue("A00301")+getDoubleValue("A00401")+
						   getDoubleValue("A00501")+getDoubleValue("A00601")+
						   getDoubleValue("A00701")+getDoubleValue("A00801")+
						   getDoubleValue("A00901"))/312;
				val+=getDoubleValue("A01001");
				val+=getDoubleValue("A01101");
				// The six values A01202 to A01702 are summed and divided by 100 before being
				// added, so a sum of 150 adds 1.5.
				val+=(getDoubleValue("A01202")+getDoubleValue("A01302")+
					  getDoubleValue("A01402")+getDoubleValue("A01502")+
					  getDoubleValue("A01602")+getDoubleValue("A01702"))/100;
				val+=getDoubleValue("A01801");
				ad.addElement(new Double(val));
			}
			else{
				// This gives the same sum shifted by 1. With every A field at zero, this branch
				// yields 1 and the other yields 0.
				val=1;
				val+=(getDoubleValue("A00101")+getDoubleValue("A00201")+
					   getDoubleValue("A00301")+getDoubleValue("A00401")+
					   getDoubleValue("A00501")+getDoubleValue("A00601")+
					   getDoubleValue("A00701")+getDoubleValue("A00801")+
					   getDoubleValue("A00901"))/312;
				val+=getDoubleValue("A01001");
				val+=getDoubleValue("A01101");
				val+=(getDoubleValue("A01202")+getDoubleValue("A01302")+
					  getDoubleValue("A01402")+getDoubleValue("A01502")+
					  getDoubleValue("A01602")+getDoubleValue("A01702"))/100;
				val+=getDoubleValue("A01801");
				ad.addElement(new Double(val));
			}
			ad.addElement(new Double(getDoubleValue("D00701")));
			ad.addElement(new Double(getDoubleValue("D01301")));
			ad.addElement(new Double(getDoubleValue("C01601")));
			ad.addElement(new Double(getDoubleValue("C01801")));
			ad.addElement(new Double(getDoubleValue("D00301"))); 
			ad.addElement(new Double(getDoubleValue("D02501")));
			ad.addElement(new Double(getDoubleValue("D01501")));
			ad.addElement(new Double(getDoubleValue("E00401")));
			ad.addElement(new Double(getSommaUnitaLocali("B00501")));
			ad.addElement(new Double(getDoubleValue("D00601")));
			ad.addElement(new Double(getDoubleValue("E00901")));
			ad.addElement(new Double(getDoubleValue("D02001")));
			ad.addElement(new Double(getDoubleValue("D00101")));
			ad.addElement(new Double(getDoubleValue("D01201")));
			ad.addElement(new Double(getDoubleValue("C02101")));
			ad.addElement(new Double(getSommaUnitaLocali("B00401")));
			ad.addElement(new Double(getDoubleValue("D02101")));
			ad.addElement(new Double(getDoubleValue("E00501")));
			ad.addElement(new Double(getDoubleValue("D00901")));
			ad.addElement(new Double(getDoubleValue("C00601")));
			ad.addElement(new Double(getDoubleValue("D01601")));
			ad.addElement(new Double(getDoubleValue("D01101")));
			ad.addElement(new Double(getDoubleValue("C01701")));
			ad.addElement(new Double(getDoubleValue("E00601"))); 
			// D01801 and D01901 are added together and take up a single position, not two.
			ad.addElement(new Double(getDoubleValue("D01801")+getDoubleValue("D01901")));
			ad.addElement(new Double(getDoubleValue("E00701"))); 
			ad.addElement(new Double(getDoubleValue("C01201"))); 
			ad.addElement(new Double(getDoubleValue("D00801")));
			ad.addElement(new Double(getSommaUnitaLocali("B00701")));  
			ad.addElement(new Double(getDoubleValue("E01201"))); 
			ad.addElement(new Double(getDoubleValue("E00301"))); 
			ad.addElement(new Double(getDoubleValue("D00201"))); 
			ad.addElement(new Double(getDoubleValue("D01401"))); 
			ad.addElement(new Double(getDoubleValue("E00801"))); 
			ad.addElement(new Double(getDoubleValue("E00101"))); 
			ad.addElement(new Double(getDoubleValue("D01001")));
			ad.addElement(new Double(getDoubleValue("E01001")));
			ad.addElement(new Double(getDoubleValue("C00101"))); 
			ad.addElement(new Double(getDoubleValue("C01301"))); 
			// The value is reduced to a flag. Only a value exactly equal to 1 gives 1; 0, 2 or
			// anything else gives 0.
			ad.addElement(new Double((getDoubleValue("C00401")==1?1:0)));
			ad.addElement(new Double(getDoubleValue("D02201"))); 
			ad.addElement(new Double(getDoubleValue("E01101")));  
			ad.addElement(new Double(getDoubleValue("D01701"))); 
			ad.addElement(new Double(getDoubleValue("E01301")));  
			ad.addElement(new Double(getDoubleValue("C00501")));
			ad.addElement(new Double(getDoubleValue("E00201")));
		}
		catch(Exception e){
			// The error is only logged. The caller gets whatever terms were appended before the
			// failure, so the list can be shorter than usual.
			MetodiUtili.logEccezioni(e);
		}
	return ad;
	}
	
	/**
	 * Builds the positional regression terms and also records intermediate values in the Alvirex
	 * model. On an exception the list is returned only partly filled.
	 */
	public Vector getRegressione(){
		// Every CalcoliUtili call below reads the same inherited posizione, so the terms and the
		// model entries describe one record.
		Vector vreg=new Vector();
		try{
			double totscort=CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione);
			double soci_new=getSociNew(8);
			double col_new=getColNew(8);
			// This one value is stored in the model as SpeseLavDip and is also appended as the
			// third term.
			double abbattimentofatt=CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip",abbattimentofatt);
			setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(posizione));
			// getCvProdCond is called twice, once for the term and once for the model entry.
			vreg.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));
			setValueInAlvirexModel("CvProd",CalcoliUtili.getCvProdCond(posizione));
			vreg.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(posizione));
			vreg.addElement(new Double(abbattimentofatt));
			vreg.addElement(new Double(totscort));
			setValueInAlvirexModel("Beni",totscort);
			vreg.addElement(new Double(soci_new));
			vreg.addElement(new Double(col_new)); 
			// The seventh term is the plain sum of the two terms just before it.
			vreg.addElement(new Double(soci_new+col_new));
			// The guard is > 1, so zero and negative totals never reach log10. At exactly 1 the
			// term is 0 either way.
			if (totscort>1)
				vreg.addElement(new Double(log10(totscort)));
			else
				vreg.addElement(new Double(0));
			// The three power terms share a > 0 guard, so zero or negative totals give 0 instead
			// of NaN. With totscort at 10000 they are about 39.81, 251.19 and 3981.07.
			if(totscort>0)
				vreg.addElement(new Double(Math.pow(totscort,0.4)));
			else
				vreg.addElement(new Double(0));
			if(totscort>0)
				vreg.addElement(new Double(Math.pow(totscort,0.6)));
			else
				vreg.addElement(new Double(0));
			if(totscort>0)
				vreg.addElement(new Double(Math.pow(totscort,0.9)));
			else
				vreg.addElement(new Double(0));
		}
		catch(Exception e){
			MetodiUtili.logEccezioni(e);
		}
		return vreg;
	}
	
	
}
