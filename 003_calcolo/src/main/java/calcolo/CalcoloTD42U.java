/*
 * Builds the inputs for one calculation from values held by the Calcolo superclass, which receives
 * a Hashtable at construction. getAD gathers raw fields read by key, turning one field into a 0/1
 * flag. getRegressione gathers amounts computed by CalcoliUtili for the current posizione, plus
 * three powers of one of them. Each method fills a Vector in a fixed order, so an element is known
 * only by its position. On any exception each method logs it through MetodiUtili and returns the
 * elements added before the failure.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD42U extends Calcolo {
	
	/**
	 * Passes the table straight to the Calcolo constructor and keeps no state of its own.
	 */
	public CalcoloTD42U(Hashtable valoriQDT) {
		super(valoriQDT);
	}

	/**
	 * A new four-element array is built on every call, so a caller that changes it does not affect
	 * later calls.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[]{	"Imprese integrate che producono articoli ottici, prevalentemente in conto proprio",
								"Imprese specializzate nella lavorazione delle lenti",
								"Imprese che effettuano manutenzione e riparazione di articoli ottici per imprese ed enti pubblici/privati",
								"Imprese specializzate nella manutenzione/riparazione di macchine ed attrezzature fotografiche e cinematografiche"};
	}

	/**
	 * Every field is boxed as a Double in the order written, so inserting or moving a line shifts
	 * the position of each later element.
	 */
	public Vector getAD() {
		Vector v=new Vector();
		try
		{
			v.addElement(new Double(getDoubleValue("C00601")));
			v.addElement(new Double(getDoubleValue("C00701")));
			// flag: 1 only when C00901 is exactly 1
			double appo=getDoubleValue("C00901")==1?1:0;
			v.addElement(new Double(appo));
			v.addElement(new Double(getDoubleValue("C02001")));
			v.addElement(new Double(getDoubleValue("C02501")));
			v.addElement(new Double(getDoubleValue("C02801")));
			v.addElement(new Double(getDoubleValue("D00301")));
			v.addElement(new Double(getDoubleValue("D00401")));
			v.addElement(new Double(getDoubleValue("D00901")));
			v.addElement(new Double(getDoubleValue("D01401")));

			// att_app_div only holds each _NEW value between its read and its append; no value
			// carries over to the next read.
			double att_app_div= getDoubleValue("D02201_NEW");
			v.addElement(new Double(att_app_div));
			att_app_div= getDoubleValue("D02301_NEW");
			v.addElement(new Double(att_app_div));

			att_app_div= getDoubleValue("D02601_NEW");
			v.addElement(new Double(att_app_div));
			att_app_div= getDoubleValue("D02701_NEW");
			v.addElement(new Double(att_app_div));
			att_app_div= getDoubleValue("D02801_NEW");
			v.addElement(new Double(att_app_div));
			att_app_div= getDoubleValue("D02901_NEW");
			v.addElement(new Double(att_app_div));

			att_app_div= getDoubleValue("D03301_NEW");
			v.addElement(new Double(att_app_div));
			
			v.addElement(new Double(getDoubleValue("D04401")));
		}
		catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return v;
	}

	public Vector getRegressione() {
		Vector v=new Vector();
		try
		{
			double beneFam=0.0, coadCostoRed=0.0, altiCostServEner=0.0;
            double ult_esist_mp						=max(CalcoliUtili.getCvProdDeltaArt93(posizione),0.0);
            v.addElement(new Double(ult_esist_mp));

            double costo_jud=getSociFam(8);
            v.addElement(new Double(costo_jud));

            double f12_abbattimento13g=CalcoliUtili.calcolaAbbattimentoF12(posizione);
			v.addElement(new Double(f12_abbattimento13g));
			// The three CalcoliUtili cost amounts go into a single element as their sum; for
			// example, 100, 50 and 30 give 180.
			altiCostServEner = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			altiCostServEner += CalcoliUtili.getAltriCostiServizi(posizione);
			altiCostServEner += CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			v.addElement(new Double(altiCostServEner));
			
			// The same base is raised to three exponents; for a base of 1000 the elements are
			// about 7.94, 31.62 and 44.67.
			double valoriBeniMobiliF8Sogliato = max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 1000.0);
			v.addElement( new Double( Math.pow( valoriBeniMobiliF8Sogliato, (double)0.3) ) );
			v.addElement( new Double( Math.pow( valoriBeniMobiliF8Sogliato, (double)0.5) ) );
			v.addElement( new Double( Math.pow( valoriBeniMobiliF8Sogliato, (double)0.55) ) );
		}
		catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return v;
	}
}
