/*
 * Builds the inputs for one calculation from values held by the Calcolo superclass. getAD starts
 * with a count from NumeroAddetti, reduced differently depending on isCodFisc(). It then appends
 * raw fields read by key, four sums over local units, and one _NEW field. getRegressione appends a
 * clamped production amount, one asset amount both as it is and in three powers, and several
 * CalcoliUtili cost amounts for the current posizione, ending with getSociFam(8). Elements are
 * known only by position, and an exception is logged while the partial vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 *
 *TORREFAZIONI ED ALTRI TRATTAMENTI DEL CAFFE'
 */
public class CalcoloTD45U extends Calcolo {

	public CalcoloTD45U(Hashtable valoriQDT) {
		super(valoriQDT);
	}

	/**
	 * Four descriptions are returned in a new array on every call.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[]{	"Torrefazioni di piccole dimensioni con prevalente vendita al dettaglio",
								"Torrefazioni con vendita all'ingrosso sul territorio",
								"Grossisti di caffe' con vendita sul territorio",
                                "Torrefazioni di piu' grandi dimensioni con vendita sul territorio"
							};
	}

	public Vector getAD() {
		Vector v=new Vector();
		try
		{
			double ad=0.0;

			NumeroAddetti na = NumeroAddetti.getInstance(1.0);
			// When isCodFisc() is true, the suspension term is calcola's result for
			// getGiornateSospensione(8). Otherwise the A01901 field divided by 312 is subtracted
			// from the FORMULA_50 result, so 624 removes 2.
			if(isCodFisc()){
				ad = na.calcola(na.FORMULA_51, posizione);
				ad-=na.calcola(na.getGiornateSospensione(8), posizione);
			}
			else{
				String  key = "A01901";
				ad = na.calcola(na.FORMULA_50, posizione);
				ad-=getDoubleValue(key)/312;
			}
			v.addElement(new Double(ad));

			v.addElement(new Double(getDoubleValue("C00101")));
			v.addElement(new Double(getDoubleValue("C00901")));
			v.addElement(new Double(getDoubleValue("C01701")));
			v.addElement(new Double(getDoubleValue("C02701")));

			v.addElement(new Double(getDoubleValue("C02801")));
			v.addElement(new Double(getDoubleValue("C03001")));
			v.addElement(new Double(getDoubleValue("D00101")));
			v.addElement(new Double(getDoubleValue("D00201")));
			v.addElement(new Double(getDoubleValue("D00401")));
			v.addElement(new Double(getDoubleValue("D00601")));
			v.addElement(new Double(getDoubleValue("D00701")));
			v.addElement(new Double(getDoubleValue("D01201")));
			v.addElement(new Double(getDoubleValue("D01301")));
			v.addElement(new Double(getDoubleValue("D02001")));
			v.addElement(new Double(getDoubleValue("D02101")));
			v.addElement(new Double(getDoubleValue("D02401")));
			v.addElement(new Double(getDoubleValue("D02601")));
			v.addElement(new Double(getDoubleValue("D02701")));
			v.addElement(new Double(getDoubleValue("D02901")));
			v.addElement(new Double(getDoubleValue("D03001")));
			v.addElement(new Double(getDoubleValue("D03601")));

			v.addElement(new Double(getDoubleValue("D04701")));
			v.addElement(new Double(getDoubleValue("D05001")));
			v.addElement(new Double(getDoubleValue("D05301")));
			v.addElement(new Double(getDoubleValue("D05401")));
			v.addElement(new Double(getDoubleValue("D05501")));
			v.addElement(new Double(getDoubleValue("E00401")));
			v.addElement(new Double(getDoubleValue("E00501")));
			v.addElement(new Double(getDoubleValue("E00901")));

			// ado is reused for four getSommaUnitaLocali sums. Each is appended after the E fields
			// and before C01501_NEW, the final element.
			double ado=getSommaUnitaLocali("B00401");
			v.addElement(new Double(ado));

			ado=getSommaUnitaLocali("B00501");
			v.addElement(new Double(ado));

			ado=getSommaUnitaLocali("B00701");
			v.addElement(new Double(ado));
			
			ado=getSommaUnitaLocali("B01701");
			v.addElement(new Double(ado));
			
			v.addElement(new Double(getDoubleValue("C01501_NEW")));
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return v;
	}

	public Vector getRegressione() {
		Vector v=new Vector();
		try
		{			
			// Math.max clamps a negative amount to 0, so -300 becomes 0 while 450 stays 450.
			double f1= Math.max(0, CalcoliUtili.getCvProdDeltaArt93(posizione));
			v.addElement(new Double(f1));	
			
			// f7 is appended unchanged and then raised to 0.7, 0.85 and 0.9. For 2000, the 0.7
			// power is about 204.5.
			double f7 = max(2000.0, CalcoliUtili.getBeniStrumentaliMobili(posizione));
			v.addElement(new Double(f7));		
			v.addElement(new Double(Math.pow(f7, 0.7d)));
			v.addElement(new Double(Math.pow(f7, 0.85d)));
			v.addElement(new Double(Math.pow(f7, 0.9d)));
			
			double f12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			v.addElement(new Double(f12));
			
			// Purchases and the other two service costs stay as two elements, with no combined
			// total appended.
			double f5A = CalcoliUtili.getSpeseAcquistiServizi(posizione);			
			v.addElement(new Double(f5A));
			
			double f5B = CalcoliUtili.getAltriCostiServizi(posizione)+CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			v.addElement(new Double(f5B));	
			
			// getSociFam(8) supplies the last element of the vector.
			double f9 = getSociFam(8);			
			v.addElement(new Double(f9));			
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return v;
	}
}
