/*
 * Builds the inputs for one calculation from values held by the Calcolo superclass. getAD first
 * computes a count through NumeroAddetti, choosing the formula by isCodFisc() and subtracting a
 * suspension term. It then appends raw fields read by key, with one field collapsed to a 0/1 flag.
 * getRegressione appends CalcoliUtili amounts for the current posizione: a material cost, a cost
 * split into parts plus their total, a logarithmic term, six powers of one amount, getSociFam(2)
 * and a local-unit sum. Elements are identified only by position in each Vector, and an exception
 * is logged while the partial vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD44U extends Calcolo {

	public CalcoloTD44U(Hashtable valoriQDT) {
		super(valoriQDT);
	}

	public Vector getAD() {
		Vector v=new Vector();
		try
		{
			// ad is appended once, after the branch, so both formulas fill the same first
			// position.
			double ad=0.0;
			NumeroAddetti na = NumeroAddetti.getInstance(1.0);
			if(isCodFisc()){
				// With isCodFisc() true, FORMULA_51 is used; otherwise FORMULA_50. Both subtract
				// calcola's result for getGiornateSospensione(8).
				ad = na.calcola(na.FORMULA_51, posizione);
				ad-=na.calcola(na.getGiornateSospensione(8), posizione);
			}
			else{
				ad = na.calcola(na.FORMULA_50, posizione);
				ad-=na.calcola(na.getGiornateSospensione(8), posizione);
			}
			v.addElement(new Double(ad));

			v.addElement(new Double(getDoubleValue("C00701")));
			v.addElement(new Double(getDoubleValue("C00901")));
			v.addElement(new Double(getDoubleValue("C01101")));

			// flag: 1 when C01801 is 1 or 2
			double appo=getDoubleValue("C01801");
			if(appo==1||appo==2)
				v.addElement(new Double(1.0));
			else
				v.addElement(new Double(0.0));

			v.addElement(new Double(getDoubleValue("C02101")));
			v.addElement(new Double(getDoubleValue("C02201")));
			v.addElement(new Double(getDoubleValue("C02401")));

			v.addElement(new Double(getDoubleValue("C02501")));
			v.addElement(new Double(getDoubleValue("C02901")));

			v.addElement(new Double(getDoubleValue("C03001")));
			v.addElement(new Double(getDoubleValue("C03101")));
			v.addElement(new Double(getDoubleValue("C03201")));
			v.addElement(new Double(getDoubleValue("C03401")));
			v.addElement(new Double(getDoubleValue("C03501")));
			v.addElement(new Double(getDoubleValue("C03901")));
			v.addElement(new Double(getDoubleValue("C04001")));

			v.addElement(new Double(getDoubleValue("C04301")));
			v.addElement(new Double(getDoubleValue("C04601")));
			v.addElement(new Double(getDoubleValue("C05101")));
			v.addElement(new Double(getDoubleValue("D01101")));
			v.addElement(new Double(getDoubleValue("D01601")));
			v.addElement(new Double(getDoubleValue("D02501_new")));
			v.addElement(new Double(getDoubleValue("D03201")));
			v.addElement(new Double(getDoubleValue("D03301")));
			v.addElement(new Double(getDoubleValue("D03401")));

			v.addElement(new Double(getDoubleValue("D03601")));
			v.addElement(new Double(getDoubleValue("D04501")));
			v.addElement(new Double(getDoubleValue("D04601")));

			v.addElement(new Double(getDoubleValue("E00401")));
			v.addElement(new Double(getDoubleValue("Z00901")));

		}
		catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return v;
	}
	/**
	 * Nine descriptions are returned in a new array on every call.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[]{	"Produttori di componenti, semilavorati ed accessori per biciclette",
								"Produttori di componenti ed accessori per motoveicoli e ciclomotori",
                                "Produttori di componenti e semilavorati nel segmento del primo allestimento degli autoveicoli industriali e commerciali",
                                "Imprese che producono in conto terzi componenti e semilavorati per autoveicoli",
                                "Produttori di componenti e/o parti di ricambio per il segmento del primo allestimento delle autovetture",
                                "Imprese che producono in conto proprio componenti e/o parti di ricambio di autoveicoli",
                                "Produttori di componenti e/o parti di ricambio per il segmento dell'after market degli autoveicoli",
                                "Produttori di accessori e optional per autoveicoli",
                                "Produttori di componenti ed accessori per il segmento dell'after market dei motoveicoli e ciclomotori"
                                };
	}

	public Vector getRegressione()
	{
		Vector v=new Vector();
		try
		{
			double altiCostServEner, costoEner;
            // Adds the CvProd and esistenze amounts, subtracts rimanenze, and passes the result
            // through max with 0.0. For example, 500 + 40 - 60 gives 480.
            double mpc								=max(0.0,
            													CalcoliUtili.getCvProd(posizione)+
            													CalcoliUtili.getEsistenzeUltraArt93(posizione)-
            													CalcoliUtili.getRimanenzeUltraArt93(posizione));
            v.addElement(new Double(mpc));
            double f12_abbattimento13g=CalcoliUtili.calcolaAbbattimentoF12(posizione);
			v.addElement(new Double(f12_abbattimento13g));
			// The service cost appears three times: the purchases part alone, the other two parts
			// summed in costoEner, and both together in f5h.
			altiCostServEner = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			v.addElement(new Double(altiCostServEner));

			costoEner = CalcoliUtili.getAltriCostiServizi(posizione);
			costoEner += CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			v.addElement(new Double(costoEner));

			double f5h = altiCostServEner+costoEner;
			v.addElement(new Double(f5h));
			
			// non-positive values are replaced by 1 before the logarithm
			double valoriBeniMobiliF8Sogliato = CalcoliUtili.getBeniStrumentaliMobili(posizione);
			if(valoriBeniMobiliF8Sogliato<=0)
				valoriBeniMobiliF8Sogliato=1;
			v.addElement(new Double(log10(valoriBeniMobiliF8Sogliato + 10)));
			
			// The amount is read again and passed through max with 2000.0 before the six powers.
			// For a base of 2000, the 0.5 power is about 44.72.
			valoriBeniMobiliF8Sogliato = max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 2000.0);
			v.addElement(new Double(Math.pow(valoriBeniMobiliF8Sogliato,(double)0.45)));
			v.addElement(new Double(Math.pow(valoriBeniMobiliF8Sogliato,(double)0.50)));
			v.addElement(new Double(Math.pow(valoriBeniMobiliF8Sogliato,(double)0.55)));
			v.addElement(new Double(Math.pow(valoriBeniMobiliF8Sogliato,(double)0.60)));
			v.addElement(new Double(Math.pow(valoriBeniMobiliF8Sogliato,(double)0.65)));
			v.addElement(new Double(Math.pow(valoriBeniMobiliF8Sogliato,(double)0.75)));

			// Passes argument 2, where the other getRegressione methods shown pass 8.
			double costo_jud = getSociFam(2);
			v.addElement(new Double(costo_jud));
 
			// The local-unit sum for B00401 is the last element, after the cost and power terms.
			double tf25=getSommaUnitaLocali("B00401");
			v.addElement(new Double(tf25));
		}
		catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return v;
	}
}
