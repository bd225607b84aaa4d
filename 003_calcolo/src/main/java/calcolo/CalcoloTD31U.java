/*
 * Builds two numeric input vectors for a sector calculation from the data table given to the
 * constructor. getAD reads values by field code in a fixed order. Most values are copied as they
 * are, some pairs are summed, and some are turned into 0/1 flags. getRegressione derives cost and
 * asset figures, raises some to fractional powers, and passes several of them to
 * setValueInAlvirexModel. Both methods read the inherited data through getPosizione and
 * getDoubleValue, and both log and swallow any exception, returning whatever was added before the
 * failure.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD31U extends Calcolo {

	 /**
	  * The data table goes unchanged to Calcolo; this class keeps no state of its own.
	  */
	 public CalcoloTD31U(Hashtable dati) {
		super(dati);
	 }


	 /**
	  * Each element's position comes only from the order of the steps below, so inserting,
	  * removing or reordering a step shifts the index of every later element.
	  */
	 public Vector getAD() throws Exception {
		Vector<Double> v = new Vector<Double>();
		try {
			double d = 0;
			NumeroAddetti na = NumeroAddetti.getInstance(1);
			// Exactly one of the two formulas is added, FORMULA_51 when isCodFisc is true and
			// FORMULA_50 otherwise, so the vector has the same length either way.
			if (this.isCodFisc()) {
				d = na.calcola(na.FORMULA_51, getPosizione());
				v.addElement(new Double(d));
			} else {
				d = na.calcola(na.FORMULA_50, getPosizione());
				v.addElement(new Double(d));
			}

			d = getSommaUnitaLocali("B00401");
			v.addElement(new Double(d));

			d = getSommaUnitaLocali("B00701");
			v.addElement(new Double(d));

			// Two fields become a single element, for example C00301 = 2 and C00401 = 3 give 5.
			d = getDoubleValue("C00301") + getDoubleValue("C00401");
			v.addElement(new Double(d));

			d = getDoubleValue("C00701");
			v.addElement(new Double(d));

			d = getDoubleValue("C00801");
			v.addElement(new Double(d));

			d = getDoubleValue("C01001");
			v.addElement(new Double(d));

			d = getDoubleValue("C01401") + getDoubleValue("C01501");
			v.addElement(new Double(d));

			d = getDoubleValue("C01701");
			v.addElement(new Double(d));

			// The sum becomes a presence flag: any positive total gives 1, while zero or a
			// negative total gives 0. For example, 0 + 4 gives 1.
			d = getDoubleValue("C01901") + getDoubleValue("C02001");
			if (d > 0)
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			d = getDoubleValue("D00301");
			v.addElement(new Double(d));

			d = getDoubleValue("D00601");
			v.addElement(new Double(d));

			d = getDoubleValue("D01001");
			v.addElement(new Double(d));

			d = getDoubleValue("D01201");
			v.addElement(new Double(d));

			d = getDoubleValue("D01701");
			v.addElement(new Double(d));

			d = getDoubleValue("D01801_NEW");
			v.addElement(new Double(d));

			d = getDoubleValue("D01901_NEW");
			v.addElement(new Double(d));

			d = getDoubleValue("D02001_NEW");
			v.addElement(new Double(d));

			d = getDoubleValue("D02101_NEW");
			v.addElement(new Double(d));

			d = getDoubleValue("D02301_NEW");
			v.addElement(new Double(d));

			d = getDoubleValue("D02701_NEW");
			v.addElement(new Double(d));

			d = getDoubleValue("D02801_NEW");
			v.addElement(new Double(d));

			d = getDoubleValue("D02901_NEW");
			v.addElement(new Double(d));

			d = getDoubleValue("D03001_NEW");
			v.addElement(new Double(d));

			d = getDoubleValue("D02303_NEW");
			v.addElement(new Double(d));

			d = getDoubleValue("D02903_NEW");
			v.addElement(new Double(d));

			d = getDoubleValue("D03401");
			v.addElement(new Double(d));

			d = getDoubleValue("D03501");
			v.addElement(new Double(d));

			d = getDoubleValue("D03801");
			v.addElement(new Double(d));

			d = getDoubleValue("D04101");
			v.addElement(new Double(d));

			d = getDoubleValue("D04301");
			v.addElement(new Double(d));

			d = getDoubleValue("D04601");
			v.addElement(new Double(d));

			d = getDoubleValue("D04701");
			v.addElement(new Double(d));

			d = getDoubleValue("D04901");
			v.addElement(new Double(d));

			d = getDoubleValue("D05301");
			v.addElement(new Double(d));

			d = getDoubleValue("D05401");
			v.addElement(new Double(d));

			d = getDoubleValue("D05701");
			v.addElement(new Double(d));

			d = getDoubleValue("D05801");
			v.addElement(new Double(d));

			d = getDoubleValue("D06301");
			v.addElement(new Double(d));

			d = getDoubleValue("E00301");
			v.addElement(new Double(d));

			d = getDoubleValue("E00501");
			v.addElement(new Double(d));

			d = getDoubleValue("E00901");
			v.addElement(new Double(d));

			d = getDoubleValue("E01601");
			v.addElement(new Double(d));

			d = getDoubleValue("E01701");
			v.addElement(new Double(d));

			d = getDoubleValue("E01801");
			v.addElement(new Double(d));

			// The same flag rule applies here and to E00401 below, so only the sign of the field
			// matters.
			d = getDoubleValue("E02001");
			if (d > 0)
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			d = getDoubleValue("E00401");
			if (d > 0)
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			d = getDoubleValue("Z00301");
			v.addElement(new Double(d));

			d = getDoubleValue("Z00401");
			v.addElement(new Double(d));

			d = getDoubleValue("Z00501");
			v.addElement(new Double(d));

			d = getDoubleValue("Z00801");
			v.addElement(new Double(d));

		} catch (Exception e) {
			// Because the exception is swallowed, the caller gets a shorter vector holding only
			// the elements added before the failure.
			MetodiUtili.logEccezioni(e);
		}

		return v;
	}
	

	 public String[] getDescrizioniGruppiOmogenei(){
	     // Seven labels, in a new array on each call.
	     String[] arr= {"Imprese che producono prevalentemente creme ed altri prodotti cosmetici","Imprese operanti in conto terzi","Imprese che producono detergenti e prodotti per la casa","Imprese che realizzano prodotti per capelli","Imprese che realizzano detergenti e prodotti per industrie e comunita'","Imprese di piccole dimensioni operanti in conto proprio, con commercializzazione di prodotti di terzi","Imprese di piu' grandi dimensioni"};
	     return arr;
	  }


	public Vector getRegressione() throws Exception {
		   Vector<Double> v = new Vector<Double>();
		   try{
			double k = CalcoliUtili.getCvProdCond(getPosizione());
			v.addElement(new Double(k));
			this.setValueInAlvirexModel("CvProd", k);
              
			this.setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
			k=k*getDoubleValue("C01001")/100;
			v.addElement(new Double(k));
            
			// The computed value is kept only when getBeniStrumentaliMobili is positive; otherwise
			// 0 is added whatever k came to.
			k = CalcoliUtili.getBeniStrumMobiliElevatoA(0.3, getPosizione());
			if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0)
				v.addElement(new Double(k));
			else
				v.addElement(new Double(0));
              
 			// The stock figure goes only to the model as "Beni" and is not added to the vector.
 			double e=CalcoliUtili.getStock(getPosizione());
 			this.setValueInAlvirexModel("Beni",e);
 			// The next three elements are the same asset value raised to 0.4, 0.5 and 0.6. For 100
 			// this gives about 6.31, 10 and 15.85. The positive check adds 0 for zero or negative
 			// input, where Math.pow with a negative base and these exponents would give NaN.
 			k = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
            if (k > 0) {
                k = Math.pow(k, 0.4);
                v.addElement(new Double(k));
            }
            else
                v.addElement(new Double(0));
                    
                    
            k = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
            if (k > 0) {
                k = Math.pow(k, 0.5);
                v.addElement(new Double(k));
            }
            else
                v.addElement(new Double(0));
              
            k = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
            if (k > 0) {
                k = Math.pow(k, 0.6);
                v.addElement(new Double(k));
            }
            else
                v.addElement(new Double(0));

			k = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			v.addElement(new Double(k));
			// The same value goes into the vector and into the model as "SpeseLavDip".
			this.setValueInAlvirexModel("SpeseLavDip", k);
              
			k = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
			v.addElement(new Double(k));
			this.setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
              
			k = CalcoliUtili.getAltriCostiServizi(getPosizione());
			v.addElement(new Double(k));

			// The last three elements each call their helper with the argument 8.
			k = getSociNew(8);
			v.addElement(new Double(k));

			k = getColNew(8);
			v.addElement(new Double(k));

			k = getSociFam(8);
			v.addElement(new Double(k));
		   }
		   catch (Exception e) {
				// Any model values set before the failure stay set, while the vector ends at the
				// last element added.
				MetodiUtili.logEccezioni(e);
			}
		   return v;
	  }	
}
