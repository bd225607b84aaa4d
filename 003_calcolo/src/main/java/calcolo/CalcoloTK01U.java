/*
 * Computes the regressors for a single-group activity, while `getAD` returns only 0.0.
 * `getRegressione` first sets the inherited `terrCoerenza` from `getCluster`. It then derives net
 * fees, a fee share and seven capped per-count terms, and finally four cost terms scaled by that
 * share. Along the way it records the raw inputs into the Alvirex model through
 * `setValueInAlvirexModel`. Exceptions are logged and the partial vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTK01U extends Calcolo {

	public CalcoloTK01U(Hashtable p) {
		super(p);
	}

	public String[] getDescrizioniGruppiOmogenei() {
		String[] ris = new String[1];
		ris[0] = "Attivita' degli studi notarili";
		return ris;
	}

	public Vector getAD() {
		Vector ris = new Vector();
		try {
			ris.addElement(new Double(0.0));
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return ris;
	}

	public Vector getRegressione() {
		Vector ris = new Vector();
		try {
			// Assigned before any regressor, so `terrCoerenza` is set whenever `getRegressione`
			// has run, even if a later step throws.
			terrCoerenza = getCluster("sgprovtr.txt", new String[]{"B00101"},
					true, true, 2, 5);

			// Net fees are third-party fees minus `X00101`, minus 30% of the `B00301`+`B00401`
			// sums net of `X00101`. Example: 1000 - 100 - 0.3 × (500 - 100) = 780.
			double compensiNettiPrecisi = CalcoliUtili.getCompensiTerziG(posizione)
					- getDoubleValue("X00101")
					- 0.3 * (getSommaUnitaLocali("B00301") 
					+ getSommaUnitaLocali("B00401") 
					- getDoubleValue("X00101"));
			// The clamped value feeds both the Alvirex model and the regressor appended before the
			// last one.
			double compensiNetti = max(compensiNettiPrecisi, 0); 
			setValueInAlvirexModel("Compensi", compensiNetti);
			// Each of the seven blocks below uses `totCompenso`. For count field `D00x01`, the
			// per-unit fee is (`totCompenso` - `D01101`) × `D00x03`% / count. It is floored,
			// divided by a fixed scale, capped at 1, and multiplied by the count. Example for
			// block 1: 90000 × 20% / 4 = 4500, and 4500/2300 capped at 1 gives 4. A zero count
			// adds 0.0; a negative count adds nothing, shifting later indexes.
			double totCompenso = CalcoliUtili.getCompensiDichiaratiG(posizione);
			// Share of declared fees: D01101 plus the rest weighted by the D00803 percentage. It
			// divides by the declared fees; with zero declared fees the share is 0.
			double quotaCompensi = totCompenso == 0 ? 0 : (getDoubleValue("D01101") + (CalcoliUtili.getCompensiDichiaratiG(posizione) - getDoubleValue("D01101"))
					* (getDoubleValue("D00803") / 100)) / CalcoliUtili.getCompensiDichiaratiG(posizione);
			
			//var1:
			if(getDoubleValue("D00101") == 0)	ris.addElement(new Double(0.0));
			else if(getDoubleValue("D00101") > 0)
				ris.addElement(new Double(min(max((totCompenso - getDoubleValue("D01101")) * getDoubleValue("D00103") / 100
						/ getDoubleValue("D00101"), 300d) / 2300d, 1) * getDoubleValue("D00101")));
			// The Alvirex model receives the raw inputs of each block, not the computed term.
			setValueInAlvirexModel("Var1", getDoubleValue("D00101"));
			setValueInAlvirexModel("Var2", getDoubleValue("D01101"));
			setValueInAlvirexModel("Var3", getDoubleValue("D00103"));
 
			//var2:
		    if(getDoubleValue("D00201") == 0)	ris.addElement(new Double(0.0));
		    else if(getDoubleValue("D00201") > 0) ris.addElement(new Double(
		    		min(max((totCompenso - getDoubleValue("D01101")) * getDoubleValue("D00203") / 100
		    				/ getDoubleValue("D00201"), 87d) / 1800d, 1) * getDoubleValue("D00201")));
		    setValueInAlvirexModel("Var4", getDoubleValue("D00201"));
		    setValueInAlvirexModel("Var5", getDoubleValue("D00203"));

		    //var3:
		    if(getDoubleValue("D00301") == 0)	ris.addElement(new Double(0.0));
		    else if(getDoubleValue("D00301") > 0) ris.addElement(new Double(
		    		min(max((totCompenso - getDoubleValue("D01101")) * getDoubleValue("D00303") / 100
		    				/ getDoubleValue("D00301"), 36d) / 2500d, 1) * getDoubleValue("D00301")));
		    setValueInAlvirexModel("Var6", getDoubleValue("D00301"));
		    setValueInAlvirexModel("Var7", getDoubleValue("D00303"));

		  	//var4:
		    if(getDoubleValue("D00401") == 0)	ris.addElement(new Double(0.0)); 
		    else if(getDoubleValue("D00401") > 0) ris.addElement(new Double(
		    		min(max((totCompenso - getDoubleValue("D01101")) * getDoubleValue("D00403") / 100
		    				/ getDoubleValue("D00401"), 15d) / 800d, 1) * getDoubleValue("D00401")));
		    setValueInAlvirexModel("Var8", getDoubleValue("D00401"));
		    setValueInAlvirexModel("Var9", getDoubleValue("D00403"));

		  //var5:
		  	if(getDoubleValue("D00501") == 0)	ris.addElement(new Double(0.0));
		  	else if(getDoubleValue("D00501") > 0) ris.addElement(new Double(
		  			min(max((totCompenso - getDoubleValue("D01101")) * getDoubleValue("D00503") / 100
		  					/ getDoubleValue("D00501"), 430d) / 2200d, 1) * getDoubleValue("D00501")));
		  	setValueInAlvirexModel("Var10", getDoubleValue("D00501"));
		  	setValueInAlvirexModel("Var11", getDoubleValue("D00503"));
		  	
		  //var6
		  	if(getDoubleValue("D00601") == 0)	ris.addElement(new Double(0.0)); 
		  	else if(getDoubleValue("D00601") > 0) ris.addElement(new Double(
		  			min(max((totCompenso - getDoubleValue("D01101")) * getDoubleValue("D00603") / 100
		  					/ getDoubleValue("D00601"), 360d) / 2200d, 1) * getDoubleValue("D00601")));
		  	setValueInAlvirexModel("Var12", getDoubleValue("D00601"));
		  	setValueInAlvirexModel("Var13", getDoubleValue("D00603"));
		  //var7
		  	if(getDoubleValue("D00701") == 0)	ris.addElement(new Double(0.0)); 
		  	else if(getDoubleValue("D00701") > 0) ris.addElement(new Double(
		  			min(max((totCompenso - getDoubleValue("D01101")) * getDoubleValue("D00703") / 100
		  					/ getDoubleValue("D00701"), 200d) / 15000d, 1) * getDoubleValue("D00701")));
		  	setValueInAlvirexModel("Var14", getDoubleValue("D00701"));
		  	setValueInAlvirexModel("Var15", getDoubleValue("D00703"));

		  	// The last four regressors are costs multiplied by `quotaCompensi`, while the model
		  	// gets the unscaled amounts.
		  	ris.addElement(new Double(CalcoliUtili.getSpeseLavDipG(posizione) * quotaCompensi));
		  	setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.getSpeseLavDipG(posizione));

		  	ris.addElement(new Double(CalcoliUtili.getSpeseCoCoCoG(posizione) * quotaCompensi));
		  	setValueInAlvirexModel("SpeseColl", CalcoliUtili.getSpeseCoCoCoG(posizione));

		  	// `compensiNetti` was already recorded in the model before the blocks, so only its
		  	// scaled value is appended here.
		  	ris.addElement(new Double(compensiNetti * quotaCompensi));

		  	ris.addElement(new Double((CalcoliUtili.getConsumiG(posizione) + CalcoliUtili.getAltreSpeseG(posizione)) * quotaCompensi));
		  	setValueInAlvirexModel("AltreSpese", CalcoliUtili.getAltreSpeseG(posizione));
		  	setValueInAlvirexModel("Consumi", CalcoliUtili.getConsumiG(posizione));

		} catch (Exception e) {
			// The vector returned after a failure holds only the terms appended before it.
			MetodiUtili.logEccezioni(e);
		}
		return ris;
	}

}
