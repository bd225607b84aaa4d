/*
 * Computes the input variables for one model from the field values held in the `Hashtable` passed
 * to the constructor, which `Calcolo` wraps. `getAD` fills the adaptation `Vector` and
 * `getRegressione` fills the regression `Vector`, each with `Double` values in a fixed order. They
 * read fields by code through inherited getters, per-local-unit sums and the `CalcoliUtili` and
 * `GestisciFormule` helpers, all keyed by `getPosizione()`. `getRegressione` also writes
 * intermediate totals back into the model through `setValueInAlvirexModel`. Both public methods
 * log any exception and return the elements appended before it, so a failure yields a shorter
 * vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG85U extends Calcolo{

	public CalcoloTG85U(Hashtable htModel) {
		super(htModel);
	}
	
	/**
	 * Appends 22 values when no exception occurs and the percentage band step adds one element.
	 * Position in the vector is each value's only identity, so inserting or removing an
	 * `addElement` shifts every later element.
	 */
	public Vector getAD() throws Exception {

		Vector vctVariabiliAdattamento = new Vector();
		try {
			double dblAdAgevAdd = 0.0;
			double dblAdCosAcq = 0.0;
			double dblAddAgevCul = 0.0;
			double dblAddPerFa = 0.0;
			double dblAddPerMlt = 0.0;
			double dblAdError = 0.0;
			double dblAdDipEff = 0.0;
			double dblAdCosImp = 0.0;
			double dblAdConc = 0.0;
			double dblAdDisConc = 0.0;
			double dblAdServ = 0.0;
			double dblAdServProf = 0.0;
			double dblAdTurEff = 0.0;
			double dblAdProAga = 0.0;
			double dblAdProLib = 0.0;
			double dblAdProFin = 0.0;
			String[] codiciSezione = { "B00101" };
			double[] valoriCampo = { 1.0, 2.0 };
			double[] valoriCampoB02001 = { 186.0 };
			// `NumeroAddetti` comes from `getInstance(1.0)`. The formula is `FORMULA_3` when
			// `isCodFisc()` is true and `FORMULA_8` otherwise.
			NumeroAddetti oNa = NumeroAddetti.getInstance(1.0);
			double dblNumeroAddetti = 0.0;
			if (isCodFisc())
				dblNumeroAddetti = oNa.calcola(oNa.FORMULA_3,getPosizione(), 1.0);
			else
				dblNumeroAddetti = oNa.calcola(oNa.FORMULA_8,getPosizione(), 1.0);
			
			// D00101 and D00201 act as percentages here and below: value times field divided by
			// 100. For example, 4 addetti with D00101 = 25 gives 1.0.
			dblAdAgevAdd = dblNumeroAddetti * getDoubleValue("D00101") / 100;
			vctVariabiliAdattamento.addElement(new Double(dblAdAgevAdd));
			dblAdCosAcq = dblNumeroAddetti * getDoubleValue("D00201") / 100;
			vctVariabiliAdattamento.addElement(new Double(dblAdCosAcq));
			dblAddAgevCul = getSommaUnitaLocali("B00501")
					* getDoubleValue("D00101") / 100;
			vctVariabiliAdattamento.addElement(new Double(dblAddAgevCul));
			dblAddPerFa = getSommaUnitaLocali("B00501")
					* getDoubleValue("D00201") / 100;
			vctVariabiliAdattamento.addElement(new Double(dblAddPerFa));
			dblAddPerMlt = getSommaUnitaLocali("B00601")
					* getDoubleValue("D00201") / 100;
			vctVariabiliAdattamento.addElement(new Double(dblAddPerMlt));
			// Both local-unit checks must pass, in section B00101: B01901 against 1 and 2 with
			// `UGUALE`, and B02001 below 186 with `MINORE`. Otherwise 0.0 is appended so the slot
			// still exists, and `dblAdError` stays 0.0.
			if (confrontaCampoUnitaLocali("B01901", UGUALE, valoriCampo, codiciSezione, true) && confrontaCampoUnitaLocali("B02001", MINORE, valoriCampoB02001, codiciSezione, false)) {
				dblAdError = getDoubleValue("D00101");
				vctVariabiliAdattamento.addElement(new Double(dblAdError));
			} else {
				vctVariabiliAdattamento.addElement(new Double(0.0));
			}
			// Uses `dblAdError`, so this value is zero whenever the condition above failed.
			dblAdDipEff = getSommaUnitaLocali("B00601")
					* (dblAdError / 100);
			vctVariabiliAdattamento.addElement(new Double(dblAdDipEff));
			dblAdCosImp = getSommaUnitaLocali("B01001")
					+ getSommaUnitaLocali("B01101");
			vctVariabiliAdattamento.addElement(new Double(dblAdCosImp));
			dblAdConc = getSommaUnitaLocali("B01501");
			vctVariabiliAdattamento.addElement(new Double(dblAdConc));
			dblAdDisConc = getDoubleValue("D00101");
			vctVariabiliAdattamento.addElement(new Double(dblAdDisConc));
			dblAdServ = getDoubleValue("D00201");
			vctVariabiliAdattamento.addElement(new Double(dblAdServ));
			dblAdServProf = getDoubleValue("D00301");
			vctVariabiliAdattamento.addElement(new Double(dblAdServProf));
			// The four fields are summed by the formula evaluator for the current position rather
			// than read one by one.
			dblAdTurEff = GestisciFormule.calcolaEspressione("D00401+D00501+D00601+D00701",getPosizione());
			vctVariabiliAdattamento.addElement(new Double(dblAdTurEff));
			dblAdProAga = getDoubleValue("D01301");
			vctVariabiliAdattamento.addElement(new Double(dblAdProAga));
			// The raw percentage from `getDISCONC` is appended, then recomputed and mapped to a
			// band. 0 gives 0, (0,25] gives 1, (25,50] gives 2, (50,75] gives 3, above 75 gives 4.
			// Example: D00101 = 60 and D01701 = 50 give 30, which is band 2. A negative or NaN
			// result matches no branch, so nothing is appended and later elements move one place
			// earlier.
			dblAdProLib = getDISCONC();
			vctVariabiliAdattamento.addElement(new Double(dblAdProLib));
			dblAdProLib = getDISCONC();
			if (dblAdProLib == 0.0)
				vctVariabiliAdattamento.addElement(new Double(0));
			else if(dblAdProLib > 0.0 && dblAdProLib <= 25.0)	
				vctVariabiliAdattamento.addElement(new Double(1));
			else if(dblAdProLib > 25.0 && dblAdProLib <= 50.0)
				vctVariabiliAdattamento.addElement(new Double(2));
			else if(dblAdProLib > 50.0 && dblAdProLib <= 75.0)
				vctVariabiliAdattamento.addElement(new Double(3));
			else if(dblAdProLib > 75)
				vctVariabiliAdattamento.addElement(new Double(4));
				
			// The sum of the three D fields is scaled by D00101 here and by D00201 in the next
			// step, both as percentages.
			dblAdProFin = GestisciFormule.calcolaEspressione("((D04801+D04901+D05001)*D00101)/100",getPosizione());
			vctVariabiliAdattamento.addElement(new Double(dblAdProFin));
			
			dblAdProFin = GestisciFormule.calcolaEspressione("((D04801+D04901+D05001)*D00201)/100", getPosizione());
			vctVariabiliAdattamento.addElement(new Double(dblAdProFin));
			
			dblAdProLib = getDoubleValue("D05401");
			vctVariabiliAdattamento.addElement(new Double(dblAdProLib));	
			
			dblAdProLib = (getDoubleValue("D05801")*getDoubleValue("D00101"))/100;
			vctVariabiliAdattamento.addElement(new Double(dblAdProLib));
			
			dblAdProLib = (getDoubleValue("D05801")*getDoubleValue("D00201"))/100;
			vctVariabiliAdattamento.addElement(new Double(dblAdProLib));	
			
			dblAdProLib = (getDoubleValue("E00701")*getDoubleValue("D00201"))/100;
			vctVariabiliAdattamento.addElement(new Double(dblAdProLib));
																		
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}

		return vctVariabiliAdattamento;
	}
	
	/**
	 * Returns true only if every multiple-frame instance of `codice` is below `value`. The loop
	 * stops at the first instance that is not. With zero instances it returns true. On an
	 * exception it returns the result reached so far.
	 */
	private boolean controlloCampiMultipliMinoriDiValue(String codice, double value) throws Exception{
		boolean ret = true;
		try{
			int k = getNumeroQuadriMultipli();
			for (int i = 0; i < k && ret; i++) {
				if(getDoubleValueQuadroMultiplo(codice, i) < value)
					ret = true;
				else
					ret = false;
			}
			
		}catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return ret;
	}
	
	/**
	 * Returns D00101 when B01901 is 1, or when it is 2 and all B02001 instances are below 186;
	 * otherwise it returns 0.0. Short-circuit evaluation means the multiple-frame scan runs only
	 * when B01901 is not 1.
	 */
	private double getDISSTA() throws Exception{
		double dblDISSTA=0.0;
		try{
			if(controlloCampo("B01901", 1) || (controlloCampo("B01901", 2) && controlloCampiMultipliMinoriDiValue("B02001", 186))){
				dblDISSTA = getDoubleValue("D00101");
			}
		}catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return dblDISSTA;
	}
	/**
	 * D00101 times D01701 as a percentage. It returns 0.0 if reading either field throws.
	 */
	private double getDISCONC() throws Exception {
		double dblDISCONC = 0.0;
		try {
			dblDISCONC = getDoubleValue("D00101") * getDoubleValue("D01701")/100;
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return dblDISCONC;
      }
	
	/**
	 * Returns nine descriptions as a new array on each call.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String[] gruppiOmogenei = { 
				"Sale da ballo di grandi dimensioni",
				"Discoteche con apertura stagionale",
				"Locali con servizio di ristorazione",
				"Discoteche di grandi dimensioni",
				"Discoteche che organizzano eventi musicali dal vivo",
				"Scuole di danza",
				"Sale da ballo",
				"Night club",
				"Discoteche" };

		return gruppiOmogenei;
	}
	
	/**
	 * Appends values in a fixed order. It also stores CvProd, CostoProdSer, SpeseAcqSer,
	 * SpeseLavDip and Beni in the model as a side effect, interleaved with the reads.
	 */
	public Vector getRegressione() throws Exception {
		Vector vctVariabiliRegressione = new Vector();
		try {
		
			double dblR1Vap = 0.0;
			double dblR1Co = 0.0;
			double dblR1Ims = 0.0;
			double dblR1Cos = 0.0;
			double dblR1Ag = 0.0;
			double dblR1Acc = 0.0;
			double dblR1Side = 0.0;
			double dblR1Ac = 0.0;
			
			Vector vctRapporti = new Vector();
			double dbl10RapB02501 = 0.0;
			double dbl10RapB02601 = 0.0;
			double dbl12RapB02701 = 0.0;
			double dbl12Rapb03001 = 0.0;
			int iOcc=0;
			
			Vector vctRapporti2 = new Vector();
			double dbl25RapB02501 = 0.0;
			double dbl25RapB02601 = 0.0;
			double dbl25RapB02701 = 0.0;
			double dbl26Rapb03001 = 0.0;
			int iOcc2=0;
			
			double dblAggCiv10 =0.0;
			
			double dblAggCiv25 =0.0;					
		
			
			dblR1Vap=CalcoliUtili.getCvProdCond(getPosizione());
			vctVariabiliRegressione.addElement(new Double(dblR1Vap));
			
			setValueInAlvirexModel("CvProd",dblR1Vap);
			setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
			dblR1Co=CalcoliUtili.getCvProd(getPosizione());
			// Base-10 logarithm via the natural log ratio. Non-positive inputs give 0 because
			// `Math.log` would return -Infinity or NaN.
			if(dblR1Co>0) {
				vctVariabiliRegressione.addElement(new Double(Math.log(dblR1Co)/Math.log(10)));
			} else {
				vctVariabiliRegressione.addElement(new Double(0));
			}
	
			dblR1Ims=CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
			vctVariabiliRegressione.addElement(new Double(dblR1Ims));
		
			setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
			// Only a strictly negative `dblR1Co` switches to service purchase costs. Exactly zero
			// still uses `getCvProse`.
			if (dblR1Co < 0.0) {
				dblR1Cos = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
			} else {
				dblR1Cos = CalcoliUtili.getCvProse(getPosizione());
			}
			vctVariabiliRegressione.addElement(new Double(dblR1Cos));
			
			dblR1Ac=CalcoliUtili.getAltriCostiServizi(getPosizione());
			vctVariabiliRegressione.addElement(new Double(dblR1Ac));
			
			dblR1Ag = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			vctVariabiliRegressione.addElement(new Double(dblR1Ag));
			setValueInAlvirexModel("SpeseLavDip",dblR1Ag);
			// Same branch condition as above. It appends the F12 abatement plus purchase costs
			// when `dblR1Co` is negative, otherwise `dblR1Cos + dblR1Ag`.
			if (dblR1Co < 0.0) {
				vctVariabiliRegressione.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(getPosizione()) + CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));
			}else{
				vctVariabiliRegressione.addElement(new Double(dblR1Cos+dblR1Ag));
			}		

			
			// Negative asset values are clamped to 0, so the square root below runs only on a
			// positive amount.
			dblR1Acc=max(0, CalcoliUtili.getBeniStrumentaliMobili(getPosizione()));
			vctVariabiliRegressione.addElement(new Double(dblR1Acc));
			
			setValueInAlvirexModel("Beni",CalcoliUtili.getStock(getPosizione()));
			if(dblR1Acc>0) {
				dblR1Acc = Math.sqrt(dblR1Acc);
				vctVariabiliRegressione.addElement(new Double(dblR1Acc));
			} else {
				vctVariabiliRegressione.addElement(new Double(0));
			}
	
			// The same asset base is raised to 0.4, 0.6, 0.7 and 0.8, appended in that order.
			dblR1Acc=CalcoliUtili.getBeniStrumMobiliElevatoA(0.4,getPosizione());
			vctVariabiliRegressione.addElement(new Double(dblR1Acc));
	
			dblR1Acc=CalcoliUtili.getBeniStrumMobiliElevatoA(0.6,getPosizione());
			vctVariabiliRegressione.addElement(new Double(dblR1Acc));
			
			dblR1Acc=CalcoliUtili.getBeniStrumMobiliElevatoA(0.7,getPosizione());
			vctVariabiliRegressione.addElement(new Double(dblR1Acc));
			
			dblR1Acc=CalcoliUtili.getBeniStrumMobiliElevatoA(0.8,getPosizione());
			vctVariabiliRegressione.addElement(new Double(dblR1Acc));
	
			
			
			dblR1Side = getSociFam(3);
			vctVariabiliRegressione.addElement(new Double(dblR1Side));

		
			// Caps `dblR1Vap` at each threshold. For example, `dblR1Vap` = 50000 gives 35000,
			// 40000 and 50000 for the three caps.
			dblR1Side =min(dblR1Vap,35000);
			vctVariabiliRegressione.addElement(new Double(dblR1Side));
	
			dblR1Side =min(dblR1Vap,40000);
			vctVariabiliRegressione.addElement(new Double(dblR1Side));
	
			dblR1Side=min(dblR1Vap,200000);
			vctVariabiliRegressione.addElement(new Double(dblR1Side));
			
			dblR1Side=min(dblR1Cos,130000);
			vctVariabiliRegressione.addElement(new Double(dblR1Side));
			
			// Caps the summed costs at 5000. For example, 3000 + 4000 becomes 5000.
			double dblSpeseLavEffettivo = min(dblR1Cos+dblR1Ag,5000);	
			vctVariabiliRegressione.addElement(new Double(dblSpeseLavEffettivo));
			
			String[] codiciB02501 = { "B02501" };
			String[] codiciB02601 = { "B02601" };
			String[] codiciB02701 = { "B02701" };
			String[] codiciB03001 = { "B03001" };
			
			// media per unita' locale di ciascun campo, riportata alla soglia e limitata a 1;
			// il coefficiente e' la media dei rapporti positivi (1 se nessuno)
			dbl10RapB02501 = getSommaUnitaLocali("B02501") / getUnitaLocaliCompilate(codiciB02501) / 10;
			// Example: a B02501 sum of 30 over 2 compiled units gives 15 / 10 = 1.5, capped to
			// 1.0.
			if (dbl10RapB02501 > 1.0)
				dbl10RapB02501 = 1.0;
			dbl10RapB02601 = getSommaUnitaLocali("B02601") / getUnitaLocaliCompilate(codiciB02601) / 10;
			if (dbl10RapB02601 > 1.0)
				dbl10RapB02601 = 1.0;
			dbl12RapB02701 = getSommaUnitaLocali("B02701") / getUnitaLocaliCompilate(codiciB02701) / 12;
			if (dbl12RapB02701 > 1.0)
				dbl12RapB02701 = 1.0;
			dbl12Rapb03001 = getSommaUnitaLocali("B03001") / getUnitaLocaliCompilate(codiciB03001) / 12;
			if (dbl12Rapb03001 > 1.0)
				dbl12Rapb03001 = 1.0;
			vctRapporti.add(new Double(dbl10RapB02501));
			vctRapporti.add(new Double(dbl10RapB02601));
			vctRapporti.add(new Double(dbl12RapB02701));
			vctRapporti.add(new Double(dbl12Rapb03001));
			
			// Only strictly positive ratios count toward `iOcc` and the sum. If none is positive
			// the mean falls back to 1.0, which also avoids dividing by zero. Ratios 1.0, 0.5, 0,
			// 0 give a mean of 1.5 / 2 = 0.75.
			Vector vctRapportiPositivi = new Vector();
			for (int i = 0; i < vctRapporti.size(); i++) {
				Double dblRapporto = (Double) vctRapporti.get(i);
				if (dblRapporto.doubleValue() > 0.0) {
					vctRapportiPositivi.add(dblRapporto);
					iOcc++;
				}
			}
			double dblSommaRapporti = 0.0;
			for (int i = 0; i < vctRapportiPositivi.size(); i++) {
				dblSommaRapporti += ((Double) vctRapportiPositivi.get(i)).doubleValue();
			}
			double dblMediaRapporti;
			if (dblSommaRapporti == 0.0)
				dblMediaRapporti = 1.0;
			else
				dblMediaRapporti = dblSommaRapporti / iOcc;
			
			// For example, `dblR1Vap` = 100000, D01201 = 20 and a mean of 0.75 give 100000 × 20 /
			// 100 × 0.75 = 15000.
			dblAggCiv10 = dblR1Vap * getDoubleValue("D01201") / 100 * dblMediaRapporti;
			vctVariabiliRegressione.addElement(new Double(dblAggCiv10));
			
			// Repeats the ratio averaging with divisors 25, 25, 25 and 26 instead of 10, 10, 12
			// and 12, using its own counter and vectors so the two means stay independent.
			dbl25RapB02501 = getSommaUnitaLocali("B02501") / getUnitaLocaliCompilate(codiciB02501) / 25;
			if (dbl25RapB02501 > 1.0)
				dbl25RapB02501 = 1.0;
			dbl25RapB02601 = getSommaUnitaLocali("B02601") / getUnitaLocaliCompilate(codiciB02601) / 25;
			if (dbl25RapB02601 > 1.0)
				dbl25RapB02601 = 1.0;
			dbl25RapB02701 = getSommaUnitaLocali("B02701") / getUnitaLocaliCompilate(codiciB02701) / 25;
			if (dbl25RapB02701 > 1.0)
				dbl25RapB02701 = 1.0;
			dbl26Rapb03001 = getSommaUnitaLocali("B03001") / getUnitaLocaliCompilate(codiciB03001) / 26;
			if (dbl26Rapb03001 > 1.0)
				dbl26Rapb03001 = 1.0;
			vctRapporti2.add(new Double(dbl25RapB02501));
			vctRapporti2.add(new Double(dbl25RapB02601));
			vctRapporti2.add(new Double(dbl25RapB02701));
			vctRapporti2.add(new Double(dbl26Rapb03001));
			
			Vector vctRapportiPositivi2 = new Vector();
			for (int i = 0; i < vctRapporti2.size(); i++) {
				Double dblRapporto = (Double) vctRapporti2.get(i);
				if (dblRapporto.doubleValue() > 0.0) {
					vctRapportiPositivi2.add(dblRapporto);
					iOcc2++;
				}
			}
			double dblSommaRapporti2 = 0.0;
			for (int i = 0; i < vctRapportiPositivi2.size(); i++) {
				dblSommaRapporti2 += ((Double) vctRapportiPositivi2.get(i)).doubleValue();
			}
			double dblMediaRapporti2;
			if (dblSommaRapporti2 == 0.0)
				dblMediaRapporti2 = 1.0;
			else
				dblMediaRapporti2 = dblSommaRapporti2 / iOcc2;
			
			dblAggCiv25 = dblR1Vap * getDoubleValue("D01201") / 100 * dblMediaRapporti2;
			vctVariabiliRegressione.addElement(new Double(dblAggCiv25));
			
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return vctVariabiliRegressione;
	}
}
