/*
 * Builds the inputs for one calculation from values held by the Calcolo superclass. getAD starts
 * with a count from NumeroAddetti less a suspension term, then appends sums over local units and
 * raw fields read by key. getRegressione appends CalcoliUtili amounts for the current posizione: a
 * cost split into two parts plus their total, two powers of one amount, and getSociFam(8). Each
 * Vector's elements are identified only by position, and an exception is logged while the partial
 * vector is still returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD43U extends Calcolo {

	public CalcoloTD43U(Hashtable valoriQDT) {
		super(valoriQDT);
	}

	/**
	 * Returns a new four-element array on each call.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[]{	"Imprese operanti in conto terzi",
								"Imprese di piu' grandi dimensioni operanti in conto proprio",
								"Imprese operanti prevalentemente in conto proprio",
								"Imprese in conto proprio specializzate nella produzione di protesi ortopediche ed ausili"};
	}

	public Vector getAD() {
		Vector v=new Vector();
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(1.0);
			// The branches differ only in the constant passed to calcola, FORMULA_51 when
			// isCodFisc() is true and FORMULA_50 otherwise. Both subtract what calcola returns for
			// getGiornateSospensione(8).
			if(isCodFisc()){
				double appo = na.calcola(na.FORMULA_51, getPosizione());
				appo-=na.calcola(na.getGiornateSospensione(8), posizione);
				v.addElement(new Double(appo));
			}
			else{
				double appo = na.calcola(na.FORMULA_50, getPosizione());
				appo-=na.calcola(na.getGiornateSospensione(8), posizione);
				v.addElement(new Double(appo));
			}
			// These three elements come from getSommaUnitaLocali, not from getDoubleValue, and
			// precede the raw C, D and E fields.
			v.addElement(new Double(getSommaUnitaLocali("B00401")));
			v.addElement(new Double(getSommaUnitaLocali("B00501")));
			v.addElement(new Double(getSommaUnitaLocali("B00701")));
			v.addElement(new Double(getDoubleValue("C00701")));
			v.addElement(new Double(getDoubleValue("C02001")));
			v.addElement(new Double(getDoubleValue("C02101")));
			v.addElement(new Double(getDoubleValue("C02501")));
			v.addElement(new Double(getDoubleValue("C02801")));
			v.addElement(new Double(getDoubleValue("C03001")));

			v.addElement(new Double(getDoubleValue("D02101")));
			v.addElement(new Double(getDoubleValue("D02301")));
			v.addElement(new Double(getDoubleValue("D02401")));
			v.addElement(new Double(getDoubleValue("D02501")));
			v.addElement(new Double(getDoubleValue("D03501_NEW")));
			v.addElement(new Double(getDoubleValue("D03601_NEW")));
			v.addElement(new Double(getDoubleValue("D05701")));
			v.addElement(new Double(getDoubleValue("D05801")));
			v.addElement(new Double(getDoubleValue("D06301")));
			v.addElement(new Double(getDoubleValue("D06401")));
			v.addElement(new Double(getDoubleValue("D06501")));
			v.addElement(new Double(getDoubleValue("D06601")));
			v.addElement(new Double(getDoubleValue("E01201")));
			v.addElement(new Double(getDoubleValue("E02101")));            
		}
		catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return v;
	}

	public Vector getRegressione() {
		Vector v=new Vector();
		try {
			double beneFam=0.0, coadCostoRed=0.0;
            double ult_esist_mp						=max(CalcoliUtili.getCvProdDeltaArt93(posizione),0.0);
            v.addElement(new Double(ult_esist_mp));

            double f12_abbattimento13g=CalcoliUtili.calcolaAbbattimentoF12(posizione);
			v.addElement(new Double(f12_abbattimento13g));

			// The service cost takes three elements: the purchases part, the sum of the other two
			// parts, and their total. For example, 200 and 70 give 200, 70 and 270.
			double altiCostServEner = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			v.addElement(new Double(altiCostServEner));

			double d = CalcoliUtili.getAltriCostiServizi(posizione);
			d += CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			v.addElement(new Double(d));

			double f5 = altiCostServEner+d;
			v.addElement(new Double(f5));
			
			// For a base of 1000 the two powers are about 31.62 and 501.19.
			double valoriBeniMobiliF8Sogliato = max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 1000.0);
			v.addElement( new Double( Math.pow( valoriBeniMobiliF8Sogliato, (double)0.5) ) );
			v.addElement( new Double( Math.pow( valoriBeniMobiliF8Sogliato, (double)0.9) ) );

			double costo_jud = getSociFam(8);
			v.addElement(new Double(costo_jud));
		}
		catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return v;
	}
}
