/*
 * Feeds another calculation model to Calcolo, following the same pattern: a fixed list of group
 * descriptions, a positional vector of values from declaration fields and a positional vector of
 * regression variables. getRegressione reads Cv back from index 0 for its capped and
 * percentage-based terms and stores intermediate figures with setValueInAlvirexModel. Both methods
 * log any exception and return whatever they built up to that point.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM09A extends Calcolo {

	public CalcoloTM09A(Hashtable hashAlvirex) {
		super(hashAlvirex);
	}

	@SuppressWarnings({ "rawtypes" })
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] {"Concessionari di grandi dimensioni"
		,"Imprese che vendono prevalentemente veicoli usati"
		,"Commercianti di veicoli usati che acquistano da concessionari"
		,"Concessionari di piccole dimensioni"
		,"Commercianti di veicoli caratterizzati dalla vendita di ricambi e accessori"
		,"Rivenditori con attivita' di officina"
		,"Concessionarie di medie dimensioni"
		,"Commercianti di veicoli usati che acquistano da privati"
		,"Imprese di medio-grandi dimensioni che vendono prevalentemente veicoli usati"
		,"Commercianti di veicoli nuovi che acquistano da concessionari (Subconcessionari)"
		,"Rivenditori di grandi dimensioni"};
	}

	@Override
	public Vector getAD() {
		Vector ad = new Vector();
		try {
			// Element 0 is the sum of four A fields. Elements 3 and 5 each add a single B field on
			// top of a unit-level total.
			ad.addElement(new Double( getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")
					+ getDoubleValue("A00401")));
			ad.addElement(new Double( getSommaUnitaLocali("B00301")));
			ad.addElement(new Double( getSommaUnitaLocali("B00401")));

			ad.addElement(new Double( getSommaUnitaLocali("B00601") + getDoubleValue("B09101")));
			ad.addElement(new Double( getSommaUnitaLocali("B00701")));
			ad.addElement(new Double( getSommaUnitaLocali("B00801") + getDoubleValue("B09201")));

			ad.addElement(new Double(getDoubleValue("D00301")));
			ad.addElement(new Double(getDoubleValue("D00401")));


			// Each is a D value multiplied by a percentage field and divided by 100; for example,
			// D00101 = 200 and D01701 = 25 give 50.
			ad.addElement(new Double(getDoubleValue("D00101") * getDoubleValue("D01701")/100));
			ad.addElement(new Double(getDoubleValue("D00101") * getDoubleValue("D01801")/100));
			ad.addElement(new Double(getDoubleValue("D00201") * getDoubleValue("D01801")/100));
			ad.addElement(new Double(getDoubleValue("D00201") * getDoubleValue("D01901")/100));
			ad.addElement(new Double(getDoubleValue("D00301") * getDoubleValue("D02901")/100));
			ad.addElement(new Double(getDoubleValue("D00301") * getDoubleValue("D03101")/100));


		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return ad;
	}

	@Override
	public Vector getRegressione() {
		Vector reg = new Vector();
		try {
			String[] arrCampiTerr = new String[] {"B00101"};
			double clustersTerritoriali [] = getClustersTerritoriali("comtr.txt", arrCampiTerr, false, false);
			impostaTerrPonderata(clustersTerritoriali);

			// Counted over three fields, unlike the single field used for the clusters, and used
			// only by the two territorial terms at the end.
			double totUL = getUnitaLocaliCompilate(new String[] {"B00301", "B00401", "B00701"});

			double abbattimentoF12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", abbattimentoF12);

			// The layout differs from the other models: Beni is at index 2, abbattimentoF12 at
			// index 3 and the family partner figure at index 4.
			reg.addElement(new Double(CalcoliUtili.getCvCond(posizione)));
			setValueInAlvirexModel("Cv", CalcoliUtili.getCvCond(posizione));
			reg.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione) + CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
			reg.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione)));
			setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione));
			reg.addElement(new Double(abbattimentoF12));

			reg.addElement(new Double(getSociFam(3)));
			setValueInAlvirexModel("SociFamPerc", getSociFam(3));

			// Ten capped copies of Cv fill indices 5 to 14. With Cv = 110000 they read 60000,
			// 70000, 90000 and 100000, then 110000 for the higher ceilings.
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 60000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 70000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 90000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 100000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 120000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 150000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 250000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 300000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 380000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 500000)));

			// Cv is scaled by a percentage field; for example, Cv = 80000 and D00101 = 15 give
			// 12000.
			reg.addElement(new Double(((Double) reg.elementAt(0)).doubleValue() * getDoubleValue("D00101")/100));
			setValueInAlvirexModel("Var1", getDoubleValue("D00101"));

			reg.addElement(new Double(((Double) reg.elementAt(0)).doubleValue() * getDoubleValue("D00401")/100));
			setValueInAlvirexModel("Var2", getDoubleValue("D00401"));

			reg.addElement(new Double(getDoubleValue("D01501")));
			setValueInAlvirexModel("Var3", getDoubleValue("D01501"));
			reg.addElement(new Double(getDoubleValue("D03201")));
			setValueInAlvirexModel("Var4", getDoubleValue("D03201"));

			// Floored at zero: D03301 = 10, D03401 = 30 and D03501 = 5 give -15, which is stored
			// as 0.
			reg.addElement(new Double(Math.max(getDoubleValue("D03301")-getDoubleValue("D03401")+getDoubleValue("D03501"), 0)));
			setValueInAlvirexModel("Var5", getDoubleValue("D03301"));
			setValueInAlvirexModel("Var6", getDoubleValue("D03401"));
			setValueInAlvirexModel("Var7", getDoubleValue("D03501"));

			// These territorial shares of Cv are 0 when no units are counted, so the division by
			// totUL is skipped.
			if (totUL != 0)
				reg.addElement(new Double(((Double) reg.elementAt(0)).doubleValue() * (clustersTerritoriali[0] + clustersTerritoriali[3])/totUL));
			else
				reg.addElement(new Double(0));

			if (totUL != 0)
				reg.addElement(new Double(((Double) reg.elementAt(0)).doubleValue() * (clustersTerritoriali[2] + clustersTerritoriali[4])/totUL));
			else
				reg.addElement(new Double(0));
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return reg;
	}

}
