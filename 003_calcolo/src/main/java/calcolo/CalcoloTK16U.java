/*
 * Builds the inputs of a sector calculation from the value table passed to the Calcolo superclass,
 * which the code reads through getDoubleValue and getSommaUnitaLocali.
 * getDescrizioniGruppiOmogenei returns a fixed list of eight group descriptions. getAD and
 * getRegressione each fill a Vector of bare Doubles in a fixed order and choose their formulas
 * from tipoReddito and isCodFisc. getRegressione also sets the inherited terrCoerenza and stores
 * raw components through setValueInAlvirexModel. Both methods catch any exception, log it and
 * return the entries added up to that point.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTK16U extends Calcolo {
	public CalcoloTK16U(Hashtable tabella) {
		super(tabella);
	}

	// Ritorna una array con i nomi dei gruppi ad alta omogeneità
	public String[] getDescrizioniGruppiOmogenei() {
		// A new array is built on every call, so a caller that changes it does not affect later
		// calls.
		return new String[] {
			"Gestori di immobili",
			"Amministratori di immobili che svolgono attivita' di intermediazione e consulenza immobiliare",
			"Studi di amministrazione di condomini di medio-piccole dimensioni",
			"Studi di amministrazione di condomini di piccole dimensioni",
			"Studi di amministrazione di grandi dimensioni",
			"Studi di amministrazione di medie dimensioni",
			"Studi caratterizzati dalle attivita' di contabilita' ed elaborazione dati",
			"Amministratori di immobili specializzati nel Facility Management"
		};
	}
	
	// Variabili del passaggio A->D
	public Vector getAD() {
		// Entries have no labels, so their position in the Vector is the only thing that
		// identifies each one. Adding, removing or reordering an addElement call shifts every
		// entry after it.
		Vector ad = new Vector();
		try {
			double piObb = 0, proIng = 0, delaboraz = 0;
			// Both ratios return 0 when A00501 is zero, which avoids a division by zero. Otherwise
			// the per-unit amount is capped and scaled to 0..1. For example, A00501=2 and
			// D07001=60 give min(50,30)/50=0.6, and D07001=200 gives a capped 1.
			if (getDoubleValue("A00501") == 0)
				piObb = 0;
			else
				piObb = Math.min(50, getDoubleValue("D07001") / getDoubleValue("A00501")) / 50;
			if (getDoubleValue("A00501") == 0)
				proIng = 0;
			else
				proIng = Math.min(48, getDoubleValue("D07101") / getDoubleValue("A00501")) / 48;
			// Unlike piObb and proIng, this uses the raw totals, not per-A00501 ratios, so it
			// needs no zero guard. For example, D07001=25 and D07101=96 give 25/50*48/48=0.5.
			delaboraz = Math.min(50, getDoubleValue("D07001")) / 50 * Math.min(48, getDoubleValue("D07101")) / 48;
			// Used only by the tipoReddito 2, non-isCodFisc branch below. For example, piObb=0.6
			// and proIng=0.5 give 0.3, and with A00501=2 that term adds 0.6.
			double interazione = piObb * proIng;
			
			ad.addElement(new Double(getDoubleValue("D03701")));
			ad.addElement(new Double(getDoubleValue("D04901")));
			// Only one of the four branches adds this entry. When tipoReddito is neither 1 nor 2,
			// no entry is added here. For example, in the first branch A00101+A00201=312, A00301=0
			// and a percentage sum of 50 give 1+1+0+0.5=2.5. The second branch uses different
			// percentage fields plus A01201 and is kept at a minimum of 1 by Math.max.
			if (tipoReddito == 1 && isCodFisc())
				ad.addElement(new Double(1 + (getDoubleValue("A00101")+getDoubleValue("A00201"))/312 + getDoubleValue("A00301") + (getDoubleValue("A00602")+getDoubleValue("A00702")+getDoubleValue("A00802")+getDoubleValue("A00902"))/100));
			else if (tipoReddito == 1 && !isCodFisc())
				ad.addElement(new Double(Math.max(1, (getDoubleValue("A00101")+getDoubleValue("A00201"))/312 + getDoubleValue("A00301") + (getDoubleValue("A00702")+getDoubleValue("A00802")+getDoubleValue("A00902")+getDoubleValue("A01002")+getDoubleValue("A01102"))/100 + getDoubleValue("A01201"))));
			else if (tipoReddito == 2 && isCodFisc())
				ad.addElement(new Double((getDoubleValue("A00101")+getDoubleValue("A00201"))/312 + delaboraz));
			else if (tipoReddito == 2 && !isCodFisc())
				ad.addElement(new Double((getDoubleValue("A00101")+getDoubleValue("A00201"))/312 + getDoubleValue("A00501") * interazione));
			
			ad.addElement(new Double(getDoubleValue("D00801")));
			ad.addElement(new Double(getDoubleValue("D04601")));
			ad.addElement(new Double(getDoubleValue("D05001")));
			ad.addElement(new Double(getDoubleValue("D00501")));
			ad.addElement(new Double(getDoubleValue("D04201")));
			ad.addElement(new Double(getDoubleValue("D01401")+getDoubleValue("D01402")+getDoubleValue("D02201")+getDoubleValue("D02202")));
			ad.addElement(new Double(getDoubleValue("D00601")));
			ad.addElement(new Double(getDoubleValue("D00201")+getDoubleValue("D00301")));
			ad.addElement(new Double(getDoubleValue("D04101")));
			ad.addElement(new Double(getDoubleValue("D05801")));
			ad.addElement(new Double(getDoubleValue("D02601")));
			ad.addElement(new Double(getDoubleValue("D05501")));
			ad.addElement(new Double(getDoubleValue("D05701")));
			ad.addElement(new Double(getDoubleValue("D05901")));
			ad.addElement(new Double(getDoubleValue("D05101")));
			ad.addElement(new Double(getDoubleValue("D05301")));
			// This is the only entry in getAD taken from the per-local-unit sum and not from a
			// single value.
			ad.addElement(new Double(getSommaUnitaLocali("B00501")));
			ad.addElement(new Double(getDoubleValue("D00101")));
			ad.addElement(new Double(getDoubleValue("D01201")+getDoubleValue("D01202")+getDoubleValue("D02001")+getDoubleValue("D02002")));
			ad.addElement(new Double(getDoubleValue("D01301")+getDoubleValue("D01302")+getDoubleValue("D02101")+getDoubleValue("D02102")));
			ad.addElement(new Double(getDoubleValue("D03301")+getDoubleValue("D03401")+getDoubleValue("D03501")+getDoubleValue("D03601")));
		} catch (Exception e) { MetodiUtili.logEccezioni(e); }
		// If a lookup throws, the Vector comes back shorter than usual because the catch above
		// only logs the exception.
		return ad;
	}
	
	// Regressione lineare
	public Vector getRegressione() {
		Vector regressione = new Vector();
		try {
			// terrCoerenza is assigned before the tipoReddito branches, so it is set even when
			// tipoReddito matches neither branch.
			terrCoerenza = getCluster("sgprovtr.txt",new String[]{"B00101"},true,true,2,5);
			if (tipoReddito == 1) {
				// The part added to getCv is kept at a minimum of zero. For example, a cost of
				// 10000, X00101=2000 and B00301+B00401=6000 give 10000-2000-0.3*4000=6800. cvProd
				// can be negative only through getCv.
				double cvProd = CalcoliUtili.getCv(posizione) + Math.max(CalcoliUtili.getCostoProduzioneServizi(posizione) - getDoubleValue("X00101") - 0.3*(getSommaUnitaLocali("B00301")+getSommaUnitaLocali("B00401")-getDoubleValue("X00101")),0);
				setValueInAlvirexModel("CvProd",cvProd);
				// A negative cvProd is left out of this entry, and the next one, rather than
				// subtracted.
				if (cvProd<0)
					regressione.addElement(new Double(CalcoliUtili.getSpeseLavDip(posizione) + CalcoliUtili.getSpeseAcquistiServizi(posizione)));
				else
					regressione.addElement(new Double(cvProd + CalcoliUtili.getSpeseLavDip(posizione) + CalcoliUtili.getSpeseAcquistiServizi(posizione)));
				setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(posizione));
				if (cvProd<0)
					regressione.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
				else
					regressione.addElement(new Double(cvProd + CalcoliUtili.getSpeseAcquistiServizi(posizione)));
				regressione.addElement(new Double(CalcoliUtili.getSpeseLavDip(posizione)));
				setValueInAlvirexModel("SpeseLavDip",CalcoliUtili.getSpeseLavDip(posizione));
				// Each summed entry is followed by setValueInAlvirexModel calls that store its
				// separate fields. Branch 1 uses keys Var1 to Var23 and branch 2 uses Var24 to
				// Var47, so the two sets of keys never overlap.
				regressione.addElement(new Double(getDoubleValue("D01201")+getDoubleValue("D01202")+getDoubleValue("D02001")+getDoubleValue("D02002")));
				setValueInAlvirexModel("Var1",getDoubleValue("D01201"));
				setValueInAlvirexModel("Var2",getDoubleValue("D01202"));
				setValueInAlvirexModel("Var3",getDoubleValue("D02001"));
				setValueInAlvirexModel("Var4",getDoubleValue("D02002"));
				regressione.addElement(new Double(getDoubleValue("D01401")+getDoubleValue("D01402")+getDoubleValue("D02201")+getDoubleValue("D02202")));
				setValueInAlvirexModel("Var5",getDoubleValue("D01401"));
				setValueInAlvirexModel("Var6",getDoubleValue("D01402"));
				setValueInAlvirexModel("Var7",getDoubleValue("D02201"));
				setValueInAlvirexModel("Var8",getDoubleValue("D02202"));
				regressione.addElement(new Double(getDoubleValue("D01301")+getDoubleValue("D01302")+getDoubleValue("D02101")+getDoubleValue("D02102")));
				setValueInAlvirexModel("Var9",getDoubleValue("D01301"));
				setValueInAlvirexModel("Var10",getDoubleValue("D01302"));
				setValueInAlvirexModel("Var11",getDoubleValue("D02101"));
				setValueInAlvirexModel("Var12",getDoubleValue("D02102"));
				regressione.addElement(new Double(getDoubleValue("D01601")+getDoubleValue("D01602")+getDoubleValue("D02401")+getDoubleValue("D02402")));
				setValueInAlvirexModel("Var13",getDoubleValue("D01601"));
				setValueInAlvirexModel("Var14",getDoubleValue("D01602"));
				setValueInAlvirexModel("Var15",getDoubleValue("D02401"));
				setValueInAlvirexModel("Var16",getDoubleValue("D02402"));
				regressione.addElement(new Double(getDoubleValue("D01101")+getDoubleValue("D01102")));
				setValueInAlvirexModel("Var17",getDoubleValue("D01101"));
				setValueInAlvirexModel("Var18",getDoubleValue("D01102"));
				regressione.addElement(new Double(getDoubleValue("D06401")));
				setValueInAlvirexModel("Var19",getDoubleValue("D06401"));
				regressione.addElement(new Double(getDoubleValue("D02702")));
				setValueInAlvirexModel("Var20",getDoubleValue("D02702"));
				regressione.addElement(new Double(getDoubleValue("D06101")));
				setValueInAlvirexModel("Var21",getDoubleValue("D06101"));
				if (getDoubleValue("D02601")==0) {
					regressione.addElement(new Double(0));
				} else if (getDoubleValue("D02601")>0) {
					double d2 = getDoubleValue("D02901") / getDoubleValue("D02601");
					regressione.addElement(new Double(Math.min(Math.max(d2, 200) / 27000, 1) * getDoubleValue("D02601")));
				}
				setValueInAlvirexModel("Var22",getDoubleValue("D02601"));
				setValueInAlvirexModel("Var23",getDoubleValue("D02901"));
			} else if (tipoReddito == 2) {
				// Same capped per-unit ratios as in getAD, again set to 0 when A00501 is zero.
				double piObb = 0, proIng = 0;
				if (getDoubleValue("A00501") == 0)
					piObb = 0;
				else
					piObb = Math.min(50, getDoubleValue("D07001") / getDoubleValue("A00501")) / 50;
				if (getDoubleValue("A00501") == 0)
					proIng = 0;
				else
					proIng = Math.min(48, getDoubleValue("D07101") / getDoubleValue("A00501")) / 48;
				double compensiEsenti = Math.max(CalcoliUtili.getCompensiTerziG(posizione) - getDoubleValue("X00101") - 0.3*(getSommaUnitaLocali("B00301")+getSommaUnitaLocali("B00401")-getDoubleValue("X00101")),0);
				setValueInAlvirexModel("Compensi",compensiEsenti);
				regressione.addElement(new Double(CalcoliUtili.getConsumiG(posizione))); 
				setValueInAlvirexModel("Consumi",CalcoliUtili.getConsumiG(posizione));
				regressione.addElement(new Double(CalcoliUtili.getAltreSpeseG(posizione)));
				setValueInAlvirexModel("AltreSpese",CalcoliUtili.getAltreSpeseG(posizione));
				regressione.addElement(new Double(CalcoliUtili.getConsumiG(posizione) + CalcoliUtili.getAltreSpeseG(posizione)));
				regressione.addElement(new Double(CalcoliUtili.getSpeseLavDipG(posizione)));
				setValueInAlvirexModel("SpeseLavDipProf",CalcoliUtili.getSpeseLavDipG(posizione));
				regressione.addElement(new Double(compensiEsenti));
				regressione.addElement(new Double(CalcoliUtili.getSpeseCoCoCoG(posizione)));
				setValueInAlvirexModel("SpeseColl",CalcoliUtili.getSpeseCoCoCoG(posizione));
				regressione.addElement(new Double(CalcoliUtili.getSpeseLavDipG(posizione) + CalcoliUtili.getSpeseCoCoCoG(posizione) + compensiEsenti));
				// A00501 times both ratios, less 0.7 and kept at a minimum of 0. For example,
				// A00501=2 with ratios of 0.6 and 0.5 gives 0.6-0.7, so the entry is 0. A00501=4
				// with both ratios capped at 1 gives 3.3.
				regressione.addElement(new Double(Math.max(getDoubleValue("A00501") * piObb * proIng - 0.7, 0)));
				setValueInAlvirexModel("Var24",getDoubleValue("A00501"));
				regressione.addElement(new Double(getDoubleValue("D01201")+getDoubleValue("D01202")+getDoubleValue("D02001")+getDoubleValue("D02002")));
				setValueInAlvirexModel("Var25",getDoubleValue("D01201"));
				setValueInAlvirexModel("Var26",getDoubleValue("D01202"));
				setValueInAlvirexModel("Var27",getDoubleValue("D02001"));
				setValueInAlvirexModel("Var28",getDoubleValue("D02002"));
				regressione.addElement(new Double(getDoubleValue("D01401")+getDoubleValue("D01402")+getDoubleValue("D02201")+getDoubleValue("D02202")));
				setValueInAlvirexModel("Var29",getDoubleValue("D01401"));
				setValueInAlvirexModel("Var30",getDoubleValue("D01402"));
				setValueInAlvirexModel("Var31",getDoubleValue("D02201"));
				setValueInAlvirexModel("Var32",getDoubleValue("D02202"));
				regressione.addElement(new Double(getDoubleValue("D01301")+getDoubleValue("D01302")+getDoubleValue("D02101")+getDoubleValue("D02102")));
				setValueInAlvirexModel("Var33",getDoubleValue("D01301"));
				setValueInAlvirexModel("Var34",getDoubleValue("D01302"));
				setValueInAlvirexModel("Var35",getDoubleValue("D02101"));
				setValueInAlvirexModel("Var36",getDoubleValue("D02102"));
				regressione.addElement(new Double(getDoubleValue("D01601")+getDoubleValue("D01602")+getDoubleValue("D02401")+getDoubleValue("D02402")));
				setValueInAlvirexModel("Var37",getDoubleValue("D01601"));
				setValueInAlvirexModel("Var38",getDoubleValue("D01602"));
				setValueInAlvirexModel("Var39",getDoubleValue("D02401"));
				setValueInAlvirexModel("Var40",getDoubleValue("D02402"));
				regressione.addElement(new Double(getDoubleValue("D01101")+getDoubleValue("D01102")));
				setValueInAlvirexModel("Var41",getDoubleValue("D01101"));
				setValueInAlvirexModel("Var42",getDoubleValue("D01102"));
				regressione.addElement(new Double(getDoubleValue("D06401")));
				setValueInAlvirexModel("Var43",getDoubleValue("D06401"));
				regressione.addElement(new Double(getDoubleValue("D06101")));
				setValueInAlvirexModel("Var44",getDoubleValue("D06101"));
				regressione.addElement(new Double(CalcoliUtili.getSpeseLavDipG(posizione) + CalcoliUtili.getSpeseCoCoCoG(posizione) + compensiEsenti + CalcoliUtili.getConsumiG(posizione) + CalcoliUtili.getAltreSpeseG(posizione)));
				regressione.addElement(new Double(getDoubleValue("D06801")));
				setValueInAlvirexModel("Var45",getDoubleValue("D06801"));
				if (getDoubleValue("D02601")!=0) {
					double d2 = getDoubleValue("D02901") / getDoubleValue("D02601");
					regressione.addElement(new Double(Math.min(Math.max(d2, 200) / 27000, 1) * getDoubleValue("D02601")));
				} else
					regressione.addElement(new Double(0));
				setValueInAlvirexModel("Var46",getDoubleValue("D02601"));
				setValueInAlvirexModel("Var47",getDoubleValue("D02901"));
			}
		} catch (Exception e) { MetodiUtili.logEccezioni(e); }
		// As in getAD, an exception leaves a partly filled Vector, and the setValueInAlvirexModel
		// calls made before it keep their values.
		return regressione;
	}
}
