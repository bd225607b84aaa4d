/*
 * Builds positional input vectors from form values read through the Calcolo base class. getAD
 * collects direct values and flags. getRegressione derives regression indicators through
 * CalcoliUtili and the gentr.txt territorial groups. getDescrizioniGruppiOmogenei names the seven
 * homogeneous groups. In each vector an element's meaning comes only from the order of the
 * addElement calls, so inserting or moving a call shifts every later element. Both vector builders
 * log any exception and return whatever was added before it.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG38U extends Calcolo {

	/**
	 * Hands the tab values to the Calcolo constructor; getDoubleValue and the other getters used
	 * below are inherited, not declared here.
	 */
	public CalcoloTG38U (Hashtable currentValuesTabs) {
		super(currentValuesTabs);
	}

	public Vector getAD() throws Exception {
		Vector ad38 = new Vector();
		try {
			// The first element is the four A-row values summed and divided by 312; for example
			// 100, 100, 56 and 56 give 312 / 312 = 1.
			ad38.addElement(new Double((getDoubleValue("A00101") + getDoubleValue("A00201") + 
					getDoubleValue("A00301") + getDoubleValue("A00401")) / 312));
			// This flag is 1 only when getMaxUnitaLocali returns exactly 1 for this key pair,
			// otherwise 0.
			if (getMaxUnitaLocali("B00301", "B00501") == 1)
				ad38.addElement(new Double(1));
			else
				ad38.addElement(new Double(0));
			ad38.addElement(new Double(getSommaUnitaLocali("B00601")));
			// Two mutually exclusive flags come from the same B00301/B00701 result: this one is 1
			// for a result of 1, the next for a result of 2, and any other result leaves both at
			// 0.
			if (getMaxUnitaLocali("B00301", "B00701") == 1)
				ad38.addElement(new Double(1));
			else
				ad38.addElement(new Double(0));
			if (getMaxUnitaLocali("B00301", "B00701") == 2)
				ad38.addElement(new Double(1));
			else
				ad38.addElement(new Double(0));


			// D00101 and D00201 enter as a single summed element, while the rows after it are
			// copied one per element.
			ad38.addElement(new Double(getDoubleValue("D00101") + getDoubleValue("D00201")));
			ad38.addElement(new Double(getDoubleValue("D00301")));
			ad38.addElement(new Double(getDoubleValue("D00401")));
			ad38.addElement(new Double(getDoubleValue("D00501")));
			ad38.addElement(new Double(getDoubleValue("D00601")));

			ad38.addElement(new Double(getDoubleValue("D00801")));
			ad38.addElement(new Double(getDoubleValue("D00901")));

			ad38.addElement(new Double(getDoubleValue("D01001")));
			ad38.addElement(new Double(getDoubleValue("D01101")));
			ad38.addElement(new Double(getDoubleValue("D01201")));
			ad38.addElement(new Double(getDoubleValue("D01301")));
			// D01401 is split over two elements by the B00301/B00701 result: with D01401 = 500 and
			// a result of 2, d1 is 0 and d2 is 500; a non-positive D01401 or a result other than 1
			// or 2 puts 0 in both.
			double d1 = (getDoubleValue("D01401") > 0 && getMaxUnitaLocali("B00301", "B00701") == 1) ? getDoubleValue("D01401") : 0;
			ad38.addElement(new Double(d1));
			double d2 = (getDoubleValue("D01401") > 0 && getMaxUnitaLocali("B00301", "B00701") == 2) ? getDoubleValue("D01401") : 0;
			ad38.addElement(new Double(d2));
			ad38.addElement(new Double(getDoubleValue("D01601")));
			ad38.addElement(new Double(getDoubleValue("D02201")));
			ad38.addElement(new Double(getDoubleValue("D02301")));
			ad38.addElement(new Double(getDoubleValue("D02501")));
			ad38.addElement(new Double(getDoubleValue("D02601")));
			ad38.addElement(new Double(getDoubleValue("D02701")));
			ad38.addElement(new Double(getDoubleValue("D02901")));
			ad38.addElement(new Double(getDoubleValue("D03001")));
			ad38.addElement(new Double(getDoubleValue("D03301")));
			ad38.addElement(new Double(getDoubleValue("D03401")));

			ad38.addElement(new Double(getDoubleValue("E00101")));
			ad38.addElement(new Double(getDoubleValue("E00201")));
			ad38.addElement(new Double(getDoubleValue("E00301")));
			ad38.addElement(new Double(getDoubleValue("E00401")));
			ad38.addElement(new Double(getDoubleValue("E00501")));
			ad38.addElement(new Double(getDoubleValue("E00601")));
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return ad38;
	}

	public String[] getDescrizioniGruppiOmogenei() {
		// Seven descriptions in a fixed order, at indices 0 to 6.
		String[] descrizioni = new String[7];
		descrizioni[0] = "Calzolai tradizionali";
		descrizioni[1] = "Calzolai che offrono anche il servizio di riproduzione chiavi e incisioni targhe";
		descrizioni[2] = "Calzolai che fabbricano scarpe su misura";
		descrizioni[3] = "Imprese specializzate nella riparazione e fabbricazione di articoli di pelletteria e/o in cuoio";
		descrizioni[4] = "Calzolai che eseguono principalmente risuolature in gomma/cuoio e riparazione/sostituzione tacchi";
		descrizioni[5] = "Calzolai con vendita di calzature e articoli di pelletteria e/o in cuoio";
		descrizioni[6] = "Calzolai localizzati in centri commerciali/ipermercati";
		return descrizioni;
	}

	public Vector getRegressione() throws Exception {
		Vector indDiStudio = new Vector();
		try {
			String[] chiaviTerrCoerenza = { "B00101" };

			// Indices 1 and 4 of this array are read further down, so it needs at least five
			// entries; otherwise the lookup raises an exception that is caught and logged below.
			double[] gruppiTerritoriali = getClustersTerritoriali("gentr.txt", chiaviTerrCoerenza, false, false);

			impostaTerrPonderata(gruppiTerritoriali);

			double abbattimentoF12 = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			double cvProdCond = CalcoliUtili.getCvProdCond(getPosizione());

			// The raw value is appended and stored in the model before being replaced by its
			// base-10 log, so the next element and ter1/ter4 use the log.
			indDiStudio.addElement(new Double(cvProdCond));
			setValueInAlvirexModel("CvProd",cvProdCond );
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
			// Values of 1 or less map to 0 instead of a zero or negative log; 1000 becomes 3.
			cvProdCond = (cvProdCond > 1) ? Math.log(cvProdCond) / Math.log(10) : 0;
			indDiStudio.addElement(new Double(cvProdCond));

			// The same stock is raised to 0.3 here and to 0.5 for the next element.
			double beniStrumMobili = CalcoliUtili.getBeniStrumMobiliElevatoA(0.3, getPosizione());
			indDiStudio.addElement(new Double(beniStrumMobili));
			setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));

			beniStrumMobili = CalcoliUtili.getBeniStrumMobiliElevatoA(0.5, getPosizione());
			indDiStudio.addElement(new Double(beniStrumMobili));

			indDiStudio.addElement(new Double(abbattimentoF12));

			double altriCostiServ = CalcoliUtili.getAltriCostiServizi(getPosizione());
			double speseAcquistiServizi = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
			indDiStudio.addElement(new Double(altriCostiServ + speseAcquistiServizi));
			// alla posizione 7
			double sociFamiliari = getSociFam(3);
			indDiStudio.addElement(new Double(sociFamiliari));
			// unità locali alla posizione 8
			double numUnitaLocali = getSommaUnitaLocali("B00301");
			indDiStudio.addElement(new Double(numUnitaLocali));
			// The count of filled local-unit entries is the divisor; a count of zero gives 0 for
			// both territorial elements instead of dividing.
			double numImprese = getUnitaLocaliCompilate(chiaviTerrCoerenza);
			// Example: a log value of 3, gruppiTerritoriali[1] = 0.4 and 2 units give 3 * 0.4 / 2
			// = 0.6.
			double ter1 = numImprese != 0 ? cvProdCond * gruppiTerritoriali[1] / numImprese : 0;
			indDiStudio.addElement(new Double(ter1));
			double ter4 = numImprese != 0 ? cvProdCond * gruppiTerritoriali[4] / numImprese : 0;
			indDiStudio.addElement(new Double(ter4));
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return indDiStudio;
	}
}
