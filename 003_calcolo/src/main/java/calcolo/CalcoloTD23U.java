/*
 * Produces the model inputs for one position and returns six group descriptions. getAD starts with
 * a staff count from NumeroAddetti, choosing one of two formulas based on isCodFisc(). It then
 * appends local-unit sums and single C, D and E fields, one of them a sum of four E fields.
 * getRegressione appends cost figures from CalcoliUtili and three power terms of movable
 * instrumental goods, storing some values in the model as it goes. Both methods declare throws
 * Exception, but they catch and log everything and return the vector built up to the failure.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD23U extends Calcolo {

	
	public CalcoloTD23U(Hashtable posizione) {
		super(posizione);
	}

	public Vector getAD() throws Exception {
		Vector v = new Vector();
		try {
			// FORMULA_51 is used when isCodFisc() is true and FORMULA_50 otherwise; both are
			// applied to getPosizione().
			NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
			if (isCodFisc()) {
				double ad = addetti.calcola(addetti.FORMULA_51,getPosizione());
				v.addElement(new Double(ad));
			}else{
				double ad = addetti.calcola(addetti.FORMULA_50,getPosizione());
				v.addElement(new Double(ad));
			}
			
			v.addElement(new Double(getSommaUnitaLocali("B00401")));
			v.addElement(new Double(getSommaUnitaLocali("B00801")));
			v.addElement(new Double(getSommaUnitaLocali("B00901")));
			
			// C00401 goes in as its raw value, not as a 0/1 flag as CalcoloTD22U does.
			v.addElement(new Double(getDoubleValue("C00401")));
			
			v.addElement(new Double(getDoubleValue("C01201")));
			v.addElement(new Double(getDoubleValue("C01301")));
			v.addElement(new Double(getDoubleValue("C01401")));
			v.addElement(new Double(getDoubleValue("C01501")));
			v.addElement(new Double(getDoubleValue("C01601")));
			v.addElement(new Double(getDoubleValue("C01701")));
			v.addElement(new Double(getDoubleValue("C02201")));
			v.addElement(new Double(getDoubleValue("C02501")));
			
			// Seven fields are read under keys ending in _NEW, through the same getDoubleValue as
			// the plain keys.
			v.addElement(new Double(getDoubleValue("D00701_NEW")));
			v.addElement(new Double(getDoubleValue("D00801_NEW")));
			v.addElement(new Double(getDoubleValue("D00901_NEW")));
			v.addElement(new Double(getDoubleValue("D01001_NEW")));
			v.addElement(new Double(getDoubleValue("D01101_NEW")));
			v.addElement(new Double(getDoubleValue("D01201_NEW")));
			v.addElement(new Double(getDoubleValue("D01301_NEW")));
			v.addElement(new Double(getDoubleValue("D01501")));
			v.addElement(new Double(getDoubleValue("D01601")));
			v.addElement(new Double(getDoubleValue("D01701")));
			
			v.addElement(new Double(getDoubleValue("D01901")));
			v.addElement(new Double(getDoubleValue("E00401")+getDoubleValue("E00701")+getDoubleValue("E01001")+getDoubleValue("E01301")));
			v.addElement(new Double(getDoubleValue("E01501")));
			
			
			
		} catch (Exception ex) {
			MetodiUtili.logEccezioni(ex);
		}
		return v;
	}

	public String[] getDescrizioniGruppiOmogenei() {
		String valoriD[] = {
				"Laboratori di corniciai con attivita' di riparazione e restauro",
				"Imprese specializzate nella produzione di cornici in serie",
				"Laboratori di corniciai di tipo tradizionale",
				"Imprese di piu' grandi dimensioni che effettuano produzione di cornici su misura",
				"Laboratori di corniciai tradizionali che effettuano anche produzione di cornici in serie",
				"Laboratori di corniciai con attivita' di vendita di dipinti, grafica d'autore, stampe e poster" };
		return valoriD;
	}

	public Vector getRegressione() throws Exception {
		Vector v = new Vector();
		try {
			double costoProd = CalcoliUtili.getCvProdCond(getPosizione());
			v.addElement(new Double(costoProd));
			setValueInAlvirexModel("CvProd", costoProd);
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
			double speseServizi = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
			v.addElement(new Double(speseServizi));
			setValueInAlvirexModel("SpeseAcqSer", speseServizi);
			// Other service costs are appended to the vector but never stored in the model.
			double altriCosti = CalcoliUtili.getAltriCostiServizi(getPosizione());
			v.addElement(new Double(altriCosti));
			double spese = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			v.addElement(new Double(spese));
			setValueInAlvirexModel("SpeseLavDip", spese);
			// Movable instrumental goods are read three times, once for each exponent: 0.4, 0.5
			// and 0.7. Values that are not positive give 0, which avoids the NaN that Math.pow
			// returns for a negative base. Example: 10000 gives about 39.8, exactly 100, and about
			// 631.
			double beniStrum = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			if(beniStrum > 0){
				beniStrum = Math.pow(beniStrum, 0.4);
				v.addElement(new Double(beniStrum));
			}else
				v.addElement(new Double(0));
			// The Beni model value comes from getStock, not from the instrumental-goods value used
			// for the power terms.
			setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));
			double beniStrum2 = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			if(beniStrum2 > 0){
				beniStrum2 = Math.pow(beniStrum2, 0.5);
				v.addElement(new Double(beniStrum2));
			}else
				v.addElement(new Double(0));
			
			double beniStrum3 = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			if(beniStrum3 > 0){
				beniStrum3 = Math.pow(beniStrum3, 0.7);
				v.addElement(new Double(beniStrum3));
			}else
				v.addElement(new Double(0));
			
			// SociFam is the last element, after the three power terms.
			v.addElement(new Double(getSociFam(8)));
		} catch (Exception ex) {
			MetodiUtili.logEccezioni(ex);
		}
		return v;
	}
}
