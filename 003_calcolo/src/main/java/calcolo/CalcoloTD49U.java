/*
 * Builds, from the data table given to the constructor, the positional vectors of one calculation.
 * getAD returns seventeen field values, sums and one indicator. getRegressione returns
 * CalcoliUtili cost figures, their running sums, three powers of floored instrumental goods and a
 * partner count. Exceptions are logged inside each builder, and the entries collected so far are
 * returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD49U extends Calcolo {
	public CalcoloTD49U(Hashtable _dati) {
		super(_dati);
	}

	/**
	 * Although this method declares Exception, the catch below absorbs every exception, so callers
	 * receive a possibly truncated vector rather than a throw.
	 */
	public Vector getAD() throws Exception{
		Vector vret = new Vector();
		try {
			vret.addElement(new Double(getSommaUnitaLocali("B00401"))); //Nord
			vret.addElement(new Double(getSommaUnitaLocali("B00501"))); //Centro
			vret.addElement(new Double(getDoubleValue("C00201"))); //C00201
			vret.addElement(new Double(getDoubleValue("C00801_NEW"))); //C00801
			// The entry is 1 only when C01301 equals 4, and 0 for every other value.
			vret.addElement(new Double(getDoubleValue("C01301") == 4 ? 1 : 0));//Tipo3
			vret.addElement(new Double(getDoubleValue("C01701"))); //Ciclo
			vret.addElement(new Double(getDoubleValue("C02401"))); //Agevolazioni
			vret.addElement(new Double(getDoubleValue("D00301"))); //Molle int1
			vret.addElement(new Double(getDoubleValue("D00501"))); //Orientati int1
			vret.addElement(new Double(getDoubleValue("D00601"))); //Avvolgimento int1
			// Two fields are merged into one entry, and the next one at 379 merges two more, so
			// the vector is shorter than the number of fields read.
			vret.addElement(new Double(getDoubleValue("D00701")+getDoubleValue("D00801"))); //lenticolari/tascabili int1 + altri int2
			vret.addElement(new Double(getDoubleValue("D01001"))); //altri int2
			vret.addElement(new Double(getDoubleValue("D02301_NEW"))); //altri imballi
			vret.addElement(new Double(getDoubleValue("D02401_NEW"))); // contenitori
			vret.addElement(new Double(getDoubleValue("D02801"))); //poliuretano int2
			vret.addElement(new Double(getDoubleValue("D02901")+getDoubleValue("D03001"))); //lattice int2 + altri int2
			vret.addElement(new Double(getDoubleValue("D03101"))); //spugna int2 
		} catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return vret;
	}

	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] {
				"Imprese di piu' grandi dimensioni con produzione prevalente di materassi a molle",
				"Piccole imprese specializzate nella rigenerazione dei materassi in lana",
				"Produttori di materassi e componenti prevalentemente in poliuretano e in lattice",
				"Imprese di piu' piccole dimensioni specializzate nella produzione di materassi a molle",
		};
	}

	public Vector getRegressione() {
		Vector vret = new Vector();
		try {
			double cv = CalcoliUtili.getCvProdDeltaArt93(posizione);
			// A negative cv is replaced by 0 before it is stored.
			cv = Math.max(0, cv);
			vret.addElement(new Double(cv));
			double val = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			vret.addElement(new Double(val));
			val = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			vret.addElement(new Double(val));
			// Adds running totals: services plus leased goods, then plus purchased services, then
			// plus the F12 abatement.
			val = CalcoliUtili.getAltriCostiServizi(posizione)+CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			vret.addElement(new Double(val));
			vret.addElement(new Double(val+CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			vret.addElement(new Double(val+CalcoliUtili.getSpeseAcquistiServizi(posizione)+CalcoliUtili.calcolaAbbattimentoF12(posizione)));
			val = CalcoliUtili.getBeniStrumentaliMobili(posizione);
			// Values below 300 are raised to 300. Because of this floor, the else branches give
			// the same number as the if branches. For example, val 10000 gives 100 at exponent
			// 0.5, and val 100 or 0 gives 300^0.5, about 17.3.
			double ritorno = Math.max(val, 300);
			if (val > 0) vret.addElement(new Double(Math.pow(ritorno, 0.4))); //beni
			else vret.addElement(new Double(Math.pow(300, 0.4))); //beni
			if (val > 0) vret.addElement(new Double(Math.pow(ritorno, 0.5))); //beni
			else vret.addElement(new Double(Math.pow(300, 0.5))); //beni
			if (val > 0) vret.addElement(new Double(Math.pow(ritorno, 0.6))); //beni
			else vret.addElement(new Double(Math.pow(300, 0.6))); //beni
			// The last entry; the argument 8 is passed to the inherited getSociFam as it stands.
			val = getSociFam(8);
			vret.addElement(new Double(val));
		} catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return vret;
	}

}
