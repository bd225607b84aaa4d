/*
 * Gathers, from the data table given to the constructor, the inputs of one calculation. getAD
 * returns raw field values in a fixed order, getDescrizioniGruppiOmogenei returns the group
 * labels, and getRegressione returns regression variables derived through CalcoliUtili from the
 * inherited posizione. Each vector is positional, so an entry's index is its only identity. Both
 * vector builders catch any exception, log it and return whatever had been added, so a failure
 * yields a shorter vector instead of an error.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD46U extends Calcolo {
	public CalcoloTD46U(Hashtable _dati) {
		super(_dati);
	}

	/**
	 * Builds forty-seven single field values followed by three local-unit totals, fifty entries in
	 * all. Inserting, removing or reordering a line shifts the index of every later entry.
	 */
	public Vector getAD() {
		Vector vret = new Vector();
		try {
			vret.addElement(new Double(getDoubleValue("C00101"))); //regione
			vret.addElement(new Double(getDoubleValue("C00301"))); //Struttura societaria
			vret.addElement(new Double(getDoubleValue("C00701"))); //addetti
			vret.addElement(new Double(getDoubleValue("C01101_NEW"))); //anno costituzione
			vret.addElement(new Double(getDoubleValue("C01301"))); //tipo contabilita'
			vret.addElement(new Double(getDoubleValue("C01701")));
			vret.addElement(new Double(getDoubleValue("C01801"))); //merci
			vret.addElement(new Double(getDoubleValue("C02401"))); //agevolazioni
			vret.addElement(new Double(getDoubleValue("C02501"))); //Perdite
			vret.addElement(new Double(getDoubleValue("C02901"))); //Contraente
			vret.addElement(new Double(getDoubleValue("C03001"))); //Barriere
			vret.addElement(new Double(getDoubleValue("C03601"))); //Soci Fam1
			vret.addElement(new Double(getDoubleValue("C03701"))); //Imprese soci
			vret.addElement(new Double(getDoubleValue("C04101")));
			vret.addElement(new Double(getDoubleValue("D00601"))); //contenitori
			vret.addElement(new Double(getDoubleValue("D00801"))); //ton resine
			vret.addElement(new Double(getDoubleValue("D01201")));
			vret.addElement(new Double(getDoubleValue("D02001"))); //Inv Var
			vret.addElement(new Double(getDoubleValue("D02801"))); //Var
			vret.addElement(new Double(getDoubleValue("D02803")));
			vret.addElement(new Double(getDoubleValue("D03001"))); //Rive
			vret.addElement(new Double(getDoubleValue("D03002")));
			vret.addElement(new Double(getDoubleValue("D03101"))); //Farmaci
			vret.addElement(new Double(getDoubleValue("D03301"))); //Privativi
			vret.addElement(new Double(getDoubleValue("D03501"))); //Lav Ester
			vret.addElement(new Double(getDoubleValue("D03601"))); //Soci Fam2
			vret.addElement(new Double(getDoubleValue("D03801"))); //Det
			vret.addElement(new Double(getDoubleValue("D03901"))); //Mono
			vret.addElement(new Double(getDoubleValue("D04101"))); //canale
			vret.addElement(new Double(getDoubleValue("D04201"))); //Verniciature
			vret.addElement(new Double(getDoubleValue("D04401"))); //Trasformazione
			vret.addElement(new Double(getDoubleValue("D04602"))); //Farmaci int1
			vret.addElement(new Double(getDoubleValue("D04603"))); //Farmaci 
			vret.addElement(new Double(getDoubleValue("D04701"))); //Farmaci int2
			vret.addElement(new Double(getDoubleValue("D05201"))); //Attiv a solo
			vret.addElement(new Double(getDoubleValue("D05401"))); //Attiv con
			vret.addElement(new Double(getDoubleValue("D05601"))); //Attiv servizi
			vret.addElement(new Double(getDoubleValue("D06001"))); //Servizi
			vret.addElement(new Double(getDoubleValue("D06601"))); //Impacc
			vret.addElement(new Double(getDoubleValue("D06801"))); //Contenitori
			vret.addElement(new Double(getDoubleValue("E00101"))); //Perdite anni prec 8 classi
			vret.addElement(new Double(getDoubleValue("E00501"))); //Decisioni pos
			vret.addElement(new Double(getDoubleValue("E00701"))); //Negativi assegni
			vret.addElement(new Double(getDoubleValue("E00901"))); //Positivi assegni
			vret.addElement(new Double(getDoubleValue("E01101"))); //Lit Civ 
			vret.addElement(new Double(getDoubleValue("E01201"))); //Lit Prev  
			vret.addElement(new Double(getDoubleValue("E01901"))); //Primi 3 anni

			// These three use getSommaUnitaLocali instead of getDoubleValue, so each entry is a
			// total rather than one stored value.
			vret.addElement(new Double(getSommaUnitaLocali("B00401"))); //n° unita' ubicate al nord
			vret.addElement(new Double(getSommaUnitaLocali("B00601"))); //n° unita' ubicate al centro
			vret.addElement(new Double(getSommaUnitaLocali("B00701"))); //n° unita' ubicate al sud e isole
		}catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return vret;
	}
	/**
	 * Returns nine labels whose order is the group order, so each label's index must match the
	 * group it describes.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] { 
				"Imprese che realizzano prevalentemente prodotti chimici di base",
				"Imprese che realizzano prodotti vari, in particolare per il settore chimico-farmaceutico",
				"Imprese che producono e confezionano articoli pirotecnici",
				"Imprese che producono materie plastiche e resine",
				"Imprese che producono prevalentemente additivi, ausiliari ed altri prodotti per uso industriale",
				"Imprese di piccole dimensioni",
				"Imprese che producono e commercializzano farmaci",
				"Imprese operanti in conto terzi",
				"Imprese che producono concimi e fertilizzanti",
				};
	}

	public Vector getRegressione() {
		Vector vret = new Vector();
		try {
			double cv = CalcoliUtili.getCvProdDeltaArt93(posizione);
			// A negative cv becomes 0, which also zeroes the three percentage shares built from it
			// below.
			cv = max(cv, 0);
			vret.addElement(new Double(cv));
			// Takes the share of cv given by two percentage fields added together. For example, cv
			// 200000 with D04701 at 30 and D04801 at 10 gives 200000*40/100 = 80000.
			vret.addElement(new Double(cv*(getDoubleValue("D04701")+getDoubleValue("D04801")) / 100));
			vret.addElement(new Double(cv*getDoubleValue("D05401") / 100));
			vret.addElement(new Double(cv*getDoubleValue("D06601") / 100));
			double val = CalcoliUtili.getBeniStrumentaliMobili(posizione);
			// Values below 4000, including zero and negatives, are raised to 4000, so the seven
			// fractional powers below stay defined and bounded below. For example, 4000 to the 0.5
			// is about 63.2.
			val = max(val, 4000);
			vret.addElement(new Double(Math.pow(val, 0.3)));
			vret.addElement(new Double(Math.pow(val, 0.4)));
			vret.addElement(new Double(Math.pow(val, 0.5)));
			vret.addElement(new Double(Math.pow(val, 0.55)));			
			vret.addElement(new Double(Math.pow(val, 0.6)));
			vret.addElement(new Double(Math.pow(val, 0.7)));
			vret.addElement(new Double(Math.pow(val, 0.85)));
			val = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			vret.addElement(new Double(val));
			val = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			vret.addElement(new Double(val));
			// val is reused here: this entry is other services plus leased-goods cost, and the
			// next entry adds purchased services on top of it.
			val = CalcoliUtili.getAltriCostiServizi(posizione)+CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			vret.addElement(new Double(val));
			vret.addElement(new Double(val+CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			// The last entry; the argument 8 is passed to the inherited getSociFam as it stands.
			val = getSociFam(8);
			vret.addElement(new Double(val));
		}catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return vret;
	}
}
