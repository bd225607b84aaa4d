/*
 * Builds the input data for a calculation over thirty bar and café groups: a label table, an
 * indicator vector (getAD) and a regression vector (getRegressione). The values come from form
 * fields read through accessors inherited from Calcolo. Both vector builders walk the per-unit
 * sections and count a unit as active when B00501 plus B00701 is positive. They weight per-unit
 * values by each active unit's B03901 share. Entries mean something only by position, so they are
 * appended in a fixed order and later entries read earlier ones back by index. getRegressione also
 * writes raw inputs and the general territorial cluster into the Alvirex model under named keys,
 * and both builders log any exception and return the entries appended so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Declares no fields; it reads everything through Calcolo's accessors and the shared posizione,
 * and writes only the inherited terrCoerenza and the Alvirex model.
 */
public class CalcoloTG37U extends Calcolo {

	public CalcoloTG37U(Hashtable param) {
		super(param);
	}

	/**
	 * Builds a new 30-entry array on each call; callers index it from 0 to 29, so inserting or
	 * reordering labels shifts every later group.
	 */
	public String[] getDescrizioniGruppiOmogenei() {

		String[] str = new String[30];

		str[0] = "Caffetterie";
		str[1] = "Bar localizzati in scuole/universita'";
		str[2] = "Bar con torrefazione";
		str[3] = "Bar con sala biliardo";
		str[4] = "Enoteche/bottiglierie";
		str[5] = "Bar che somministrano prevalentemente vini";
		str[6] = "Disco bar";
		str[7] = "Bar con vendita rilevante di tabacchi";
		str[8] = "Bar con somministrazione di panini e piatti freddi";
		str[9] = "Bar con ricevitoria";
		str[10] = "Bar birreria";
		str[11] = "Bar latteria";
		str[12] = "Bar con ristorazione di piccole dimensioni";
		str[13] = "Bar localizzati in centri commerciali al dettaglio";
		str[14] = "Bar stagionali";
		str[15] = "Bar con ristorazione di grandi dimensioni";
		str[16] = "Gelaterie";
		str[17] = "Bar con servizio banqueting";
		str[18] = "Bar gelaterie con spazi esterni";
		str[19] = "Imprese con piu' esercizi";
		str[20] = "Bar con sala giochi";
		str[21] = "Bar pasticceria";
		str[22] = "Bar piccoli";
		str[23] = "Bar localizzati in circoli, palestre e impianti sportivi";
		str[24] = "Bar medio-grandi";
		str[25] = "Bar localizzati in stabilimenti balneari";
		str[26] = "Bar grandi";
		str[27] = "Bar localizzati in stazioni tranviarie, metropolitane, ferroviarie, portuali ed aeroportuali";
		str[28] = "Bar con intrattenimento/spettacolo";
		str[29] = "Bar localizzati in stazioni di servizio";

		return str;

	}


	/**
	 * Appends 62 entries, indexes 0 to 61; entries 8, 23, 24 and 25 read back entries 6, 7, 16 and
	 * 24, so any insertion earlier in the sequence must update those indexes.
	 */
	public Vector getAD() {

		Vector v = new Vector();

		// Accumulators of B03901 over active units; these are summed as percentages, so after
		// division by 100 a set of units covering the whole business gives 1.
		double percB01601 = 0;
		double percB01801 = 0;
		double percB01901Tipo2 = 0;
		double percB01901Tipo3 = 0;
		double percB01901Tipo5 = 0;
		double percB01901Tipo6 = 0;
		double percB01901Tipo7 = 0;
		double percB01901Tipo8 = 0;
		double unitaLocaliCompilate = 0;
		double numQuadri;

		try {

			numQuadri = getNumeroQuadriMultipli();

			for (int i = 0; i < numQuadri; i++) {

				// Inactive units add nothing to any accumulator.
				if (getDoubleValueQuadroMultiplo("B00501", i)
						+ getDoubleValueQuadroMultiplo("B00701", i) > 0) {

					if (getDoubleValueQuadroMultiplo("B01601", i) == 1)
						percB01601 += getDoubleValueQuadroMultiplo("B03901", i);

					// A unit counts only when B01801 is 1 or 2 and B01701 is at most 186; 186 is
					// included, 187 is not.
					if ((getDoubleValueQuadroMultiplo("B01801", i) == 1 || getDoubleValueQuadroMultiplo("B01801", i) == 2) && getDoubleValueQuadroMultiplo("B01701", i) <= 186)
						percB01801 += getDoubleValueQuadroMultiplo("B03901", i);

					// Each type accumulator adds the unit's share when B01901 equals its code;
					// codes with no accumulator, such as 1 or 4, add nothing.
					if (getDoubleValueQuadroMultiplo("B00501", i)
							+ getDoubleValueQuadroMultiplo("B00701", i) > 0
							&& getDoubleValueQuadroMultiplo("B01901", i) == 2)
						percB01901Tipo2 += getDoubleValueQuadroMultiplo("B03901", i);

					if (getDoubleValueQuadroMultiplo("B00501", i)
							+ getDoubleValueQuadroMultiplo("B00701", i) > 0
							&& getDoubleValueQuadroMultiplo("B01901", i) == 3)
						percB01901Tipo3 += getDoubleValueQuadroMultiplo("B03901", i);

					if (getDoubleValueQuadroMultiplo("B00501", i)
							+ getDoubleValueQuadroMultiplo("B00701", i) > 0
							&& getDoubleValueQuadroMultiplo("B01901", i) == 5)
						percB01901Tipo5 += getDoubleValueQuadroMultiplo("B03901", i);

					if (getDoubleValueQuadroMultiplo("B00501", i)
							+ getDoubleValueQuadroMultiplo("B00701", i) > 0
							&& getDoubleValueQuadroMultiplo("B01901", i) == 6)
						percB01901Tipo6 += getDoubleValueQuadroMultiplo("B03901", i);

					if (getDoubleValueQuadroMultiplo("B00501", i)
							+ getDoubleValueQuadroMultiplo("B00701", i) > 0
							&& getDoubleValueQuadroMultiplo("B01901", i) == 7)
						percB01901Tipo7 += getDoubleValueQuadroMultiplo("B03901", i);

					if (getDoubleValueQuadroMultiplo("B00501", i)
							+ getDoubleValueQuadroMultiplo("B00701", i) > 0
							&& getDoubleValueQuadroMultiplo("B01901", i) == 8)
						percB01901Tipo8 += getDoubleValueQuadroMultiplo("B03901", i);

				}
			}

			unitaLocaliCompilate = getUnitaLocaliCompilate(new String[] { "B00501", "B00701" });

			// CALCOLO DEL FATTURATO MEDIO PER D1
			double facumedd1 = (getDoubleValue("A00101")
					+ getDoubleValue("A00201") + getDoubleValue("A00301") + getDoubleValue("A00401"))
					/ 312;

			// Entry 0 divides the four A fields' total by 312, for example 624000 gives 2000.
			v.addElement(new Double(facumedd1));

			// Entries 1 to 7 are sums over the units; entry 6 is the B01401 sum and entry 7 the
			// B01301 sum.
			v.addElement(new Double(getSommaUnitaLocali("B00701")));
			v.addElement(new Double(getSommaUnitaLocali("B01101")));
			v.addElement(new Double(getSommaUnitaLocali("B02201")));
			v.addElement(new Double(getSommaUnitaLocali("B02301")));
			v.addElement(new Double(getSommaUnitaLocali("B01001")));
			v.addElement(new Double(getSommaUnitaLocali("B01401")));
			v.addElement(new Double(getSommaUnitaLocali("B01301")));

			// Entry 8 repeats the B01401 sum only when the B01301 sum is zero, otherwise it is 0.
			if (((Double) v.elementAt(7)).doubleValue() == 0)
				v.addElement(new Double(((Double) v.elementAt(6))
						.doubleValue()));
			else
				v.addElement(new Double(0));

			// Entries 9 and 10 are fractions, for example shares of 70 and 30 with only the first
			// unit qualifying give 0.7.
			v.addElement(new Double(percB01601 / 100));

			v.addElement(new Double(percB01801 / 100));

			// Entries 11 to 16 are 1 only when the shares of units with that type code total
			// exactly 100; for example 60 plus 40 both of type 2 give 1, while 60 alone gives 0.6
			// and so 0.
			if (percB01901Tipo2 / 100 == 1)
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			if (percB01901Tipo3 / 100 == 1)
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			if (percB01901Tipo5 / 100 == 1)
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			if (percB01901Tipo6 / 100 == 1)
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			if (percB01901Tipo7 / 100 == 1)
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			if (percB01901Tipo8 / 100 == 1)
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			// Entries 17 to 19: a single filled unit puts the B00501 sum in 17 and zeros in 18 and
			// 19; several put 0, 1 and the sum; none give three zeros.
			if (unitaLocaliCompilate == 1)
				v.addElement(new Double(getSommaUnitaLocali("B00501")));
			else
				v.addElement(new Double(0));

			if (unitaLocaliCompilate > 1)
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			if (unitaLocaliCompilate > 1)
				v.addElement(new Double(getSommaUnitaLocali("B00501")));
			else
				v.addElement(new Double(0));

			// D-1
			if (getDoubleValue("D00101") == 0)
				v.addElement(new Double(0));
			else if (getDoubleValue("D00101") > 0
					&& getDoubleValue("D00101") <= 25)
				v.addElement(new Double(1));
			else if (getDoubleValue("D00101") > 25
					&& getDoubleValue("D00101") <= 50)
				v.addElement(new Double(2));
			else if (getDoubleValue("D00101") > 50
					&& getDoubleValue("D00101") <= 75)
				v.addElement(new Double(3));
			else if (getDoubleValue("D00101") > 75)
				v.addElement(new Double(4));

			// Entry 20, just above, bands D00101 as 0 for zero and 1 to 4 for (0,25], (25,50],
			// (50,75] and above 75, for example 40 gives 2; entry 21 is the raw value.
			v.addElement(new Double(getDoubleValue("D00101")));

			v.addElement(new Double(getDoubleValue("D00501")));

			// Entries 23 and 24 route D00602 plus D00702 on the type-8 flag in entry 16: flag 1
			// fills 23, flag 0 fills 24, and the other entry gets 0.
			if (((Double) v.elementAt(16)).doubleValue() == 1)
				v.addElement(new Double(getDoubleValue("D00602") + getDoubleValue("D00702")));
			else
				v.addElement(new Double(0));

			if (((Double) v.elementAt(16)).doubleValue() == 0)
				v.addElement(new Double(getDoubleValue("D00602") + getDoubleValue("D00702")));
			else
				v.addElement(new Double(0));

			// D-2
			if (((Double) v.elementAt(24)).doubleValue() == 0)
				v.addElement(new Double(0));
			else if (((Double) v.elementAt(24)).doubleValue() > 0
					&& ((Double) v.elementAt(24)).doubleValue() <= 25)
				v.addElement(new Double(1));
			else if (((Double) v.elementAt(24)).doubleValue() > 25
					&& ((Double) v.elementAt(24)).doubleValue() <= 50)
				v.addElement(new Double(2));
			else if (((Double) v.elementAt(24)).doubleValue() > 50
					&& ((Double) v.elementAt(24)).doubleValue() <= 75)
				v.addElement(new Double(3));
			else if (((Double) v.elementAt(24)).doubleValue() > 75)
				v.addElement(new Double(4));

			// Entry 25, above, bands entry 24 with the same 25-point steps, so it is 0 whenever
			// the type-8 flag is set; entry 26 is D00301.
			v.addElement(new Double(getDoubleValue("D00301")));

			// Entry 27 is D00401 and entry 28 its band on the same steps.
			v.addElement(new Double(getDoubleValue("D00401")));

			if (getDoubleValue("D00401") == 0)
				v.addElement(new Double(0));
			else if (getDoubleValue("D00401") > 0 && getDoubleValue("D00401") <= 25)
				v.addElement(new Double(1));
			else if (getDoubleValue("D00401") > 25
					&& getDoubleValue("D00401") <= 50)
				v.addElement(new Double(2));
			else if (getDoubleValue("D00401") > 50
					&& getDoubleValue("D00401") <= 75)
				v.addElement(new Double(3));
			else if (getDoubleValue("D00401") > 75)
				v.addElement(new Double(4));

			// D-3
			v.addElement(new Double(getDoubleValue("D00802")));
			// Entries 29 to 39 copy eleven D fields in this order, starting with D00802 just
			// above.
			v.addElement(new Double(getDoubleValue("D00902")));
			v.addElement(new Double(getDoubleValue("D01002")));
			v.addElement(new Double(getDoubleValue("D01101")));
			v.addElement(new Double(getDoubleValue("D01201")));
			v.addElement(new Double(getDoubleValue("D01301")));
			v.addElement(new Double(getDoubleValue("D01601")));
			v.addElement(new Double(getDoubleValue("D01701")));
			v.addElement(new Double(getDoubleValue("D02001")));
			v.addElement(new Double(getDoubleValue("D02201")));
			v.addElement(new Double(getDoubleValue("D02301")));

			// Entry 40 is set when either D02401 or E02301 equals 1.
			if (getDoubleValue("D02401") == 1
					|| getDoubleValue("E02301") == 1)
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			v.addElement(new Double(getDoubleValue("D02701")));

			// Entry 42 needs D02801 equal to 1 and a positive D01701 or E01801.
			if (getDoubleValue("D02801") == 1
					&& (getDoubleValue("D01701") > 0 || getDoubleValue("E01801") > 0))
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			// Entries 43 to 46 each pair a field equal to 1 with a positive related quantity, and
			// are 0 otherwise.
			if (getDoubleValue("D01201") > 0
					&& getDoubleValue("D03201") == 1)
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			if (getDoubleValue("D03301") == 1
					&& getDoubleValue("D03901") > 0)
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			if (getDoubleValue("D03501") == 1
					&& getDoubleValue("D04001") > 0)
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			if (getDoubleValue("D03801") == 1
					&& getDoubleValue("D01601") > 0)
				v.addElement(new Double(1));
			else
				v.addElement(new Double(0));

			// Entry 47 keeps D03901 only when D04001 is zero, so entries 47 and 48 are never both
			// nonzero.
			if (getDoubleValue("D04001") == 0)
				v.addElement(new Double(getDoubleValue("D03901")));
			else
				v.addElement(new Double(0));

			v.addElement(new Double(getDoubleValue("D04001")));

			// Entries 49 to 52 add the second column divided by 312 to the first, for example
			// D04601 of 2 and D04602 of 624 give 4.
			v.addElement(new Double(getDoubleValue("D04201")
					+ getDoubleValue("D04301") + (getDoubleValue("D04202") + getDoubleValue("D04302")) / 312));

			v.addElement(new Double(getDoubleValue("D04601")
					+ getDoubleValue("D04602") / 312));

			v.addElement(new Double(getDoubleValue("D04701")
					+ getDoubleValue("D04702") / 312));

			v.addElement(new Double(getDoubleValue("D04801")
					+ getDoubleValue("D04802") / 312));

			v.addElement(new Double(getDoubleValue("D04901")));

			// Entry 54 keeps D05101 only when D01101 is positive.
			if (getDoubleValue("D01101") > 0)
				v.addElement(new Double(getDoubleValue("D05101")));
			else
				v.addElement(new Double(0));

			// Entry 55 is the D05901 ratio capped at 1, for example 30000 over 120000 gives 0.25;
			// when the revenue figure is not positive the division is skipped and 0 is stored.
			if (CalcoliUtili.getRicaviArt85ab(posizione) > 0)
				v.addElement(new Double(Math.min(1, (getDoubleValue("D05901"))
						/ CalcoliUtili.getRicaviArt85ab(posizione))));
			else
				v.addElement(new Double(0));

			v.addElement(new Double(getDoubleValue("E01801")));
			v.addElement(new Double(getDoubleValue("E01901")));

			// Entry 58 bands E01901: up to 5 gives 0, over 5 up to 10 gives 1, over 10 gives 2,
			// for example 7 gives 1.
			if (getDoubleValue("E01901") <= 5)
				v.addElement(new Double(0));
			else if (getDoubleValue("E01901") > 5)
				if (getDoubleValue("E01901") <= 10)
					v.addElement(new Double(1));
				else if(getDoubleValue("E01901") > 10)
					v.addElement(new Double(2));

			// Entries 59 to 61 close the vector; entry 61 is E01101.
			v.addElement(new Double(getDoubleValue("E02201")));
			v.addElement(new Double(getDoubleValue("E02301")));
			v.addElement(new Double(getDoubleValue("E01101")));

		} catch (Exception ex) {
			// After an exception the caller receives a shorter vector whose length reveals where
			// the failure happened.
			MetodiUtili.logEccezioni(ex);
		}

		return v;
	}

	/**
	 * Builds the regression vector and stores the matching raw inputs in the Alvirex model under
	 * named keys. Vector positions are read back by index below, so order matters. On an
	 * exception, the partial vector is logged and returned.
	 */
	public Vector getRegressione() {

		double f12 = 0;
		Vector v = new Vector();

		try {

			// The cluster stored in terrCoerenza uses the extra arguments 1 and 4; the general
			// cluster is a separate call without them.
			terrCoerenza = getCluster("comtr.txt", new String[] {
				"B00501", "B00701" }, false, false, 1, 4);
			
			// The general cluster must be stored in the model before the next line reads it back
			// through getModel.
			setValueInAlvirexModel("ClusterGenerale", (double) getCluster("comtr.txt", new String[] {
			"B00501", "B00701" }, false, false));
			
			addTerr(getModel("ClusterGenerale"));

			// f12 is computed once, stored as SpeseLavDip and appended later as entry 5.
			f12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);

			setValueInAlvirexModel("SpeseLavDip", f12);

			// q1quadri counts active units and q2 keeps the last active index, which is the only
			// active unit when the count is 1.
			int q1quadri = 0, q2 = 0;

			double sommaB03901 = 0;

			// alvirex - politiche di prezzo
			double quotaPrezzi = 0;
			
			double drv8 = 0;
			double drv9 = 0;
			double drv10 = 0;

			int qm1 = getNumeroQuadriMultipli();

			// This pass must finish first because the second pass divides by the completed
			// sommaB03901.
			for (int i = 0; i < qm1; i++) {
				if (getDoubleValueQuadroMultiplo("B00501", i)
						+ getDoubleValueQuadroMultiplo("B00701", i) > 0) {
					q2 = i;
					q1quadri += 1;
					sommaB03901 += getDoubleValueQuadroMultiplo("B03901", i);
				}
			}

			for (int i = 0; i < qm1; i++) {

				if (getDoubleValueQuadroMultiplo("B00501", i)
						+ getDoubleValueQuadroMultiplo("B00701", i) > 0) {

					int locclu = getClusterTerritoriale("comtr.txt",
							getStringValueQuadroMultiplo("B00101", i), 0);

					// The else-if keeps drv8 and drv9 exclusive, but drv10 is separate, so cluster
					// 5 feeds both drv8 and drv10; shares 60 in cluster 5 and 40 in cluster 1 give
					// 0.6, 0.4 and 0.6. With active units whose B03901 totals zero, the double
					// division yields NaN or Infinity rather than an exception.
					if (locclu == 5)
						drv8 += (getDoubleValueQuadroMultiplo("B03901", i))
								/ sommaB03901;
					else if (locclu == 1 || locclu == 4)
						drv9 += (getDoubleValueQuadroMultiplo("B03901", i))
								/ sommaB03901;

					if (locclu == 3 || locclu == 5)
						drv10 += (getDoubleValueQuadroMultiplo("B03901", i))
								/ sommaB03901;

				}
			}

			// One active unit: for example B03301 of 0 and B03302 of 45 give 0.45 divided by 0.9,
			// so 0.5; the result is capped at 1, and both fields at zero give 1.
			if (q1quadri == 1) {
				if (getDoubleValueQuadroMultiplo("B03301", q2)
						+ getDoubleValueQuadroMultiplo("B03302", q2) > 0)
					quotaPrezzi = min(1,
							(getDoubleValueQuadroMultiplo("B03301", q2) + getDoubleValueQuadroMultiplo(
									"B03302", q2) / 100) / .9);
				else
					quotaPrezzi = 1;
			} else {

				// Several units: each unit's t1 is weighted by its share, for example t1 values of
				// 1 and 0.5 with shares 60 and 40 give 0.8; with no active unit quotaPrezzi stays
				// 0.
				for (int i = 0; i < qm1; i++) {

					if (getDoubleValueQuadroMultiplo("B00501", i)
							+ getDoubleValueQuadroMultiplo("B00701", i) > 0) {

						double t1;

						if (getDoubleValueQuadroMultiplo("B03301", i)
								+ getDoubleValueQuadroMultiplo("B03302", i) > 0)
							t1 = min(1,
									(getDoubleValueQuadroMultiplo("B03301", i) + getDoubleValueQuadroMultiplo(
											"B03302", i) / 100) / .9);
						else
							t1 = 1;

						quotaPrezzi += t1
								* (getDoubleValueQuadroMultiplo("B03901", i) / sommaB03901);

					}
				}

			}

			// Entries 0 to 4 are appended and also stored in the model, calling each helper a
			// second time for the store.
			v.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));

			setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(posizione));
			
			v.addElement(new Double(getSociNew(3)));

			setValueInAlvirexModel("SociNewPerc", getSociNew(3));

			v.addElement(new Double(getColNew(3)));

			setValueInAlvirexModel("ColNew", getColNew(3));

			v.addElement(new Double(getSociFam(3)));

			setValueInAlvirexModel("SociFamPerc", getSociFam(3));

			v.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));

			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));

			v.addElement(new Double(f12));

			// Entry 6 is the VAL_BENI_STRUM value that entries 7 and 8 read back.
			v.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",
					posizione)));

			setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",
					posizione));

			// Entries 7 and 8 are the square root and the log10 helper's result of entry 6, or 0
			// when it is not positive; for example 10000 gives 100 for entry 7.
			if (((Double) v.elementAt(6)).doubleValue() > 0)
				v.addElement(new Double(Math.sqrt(((Double) v.elementAt(6))
						.doubleValue())));
			else
				v.addElement(new Double(0));

			if (((Double) v.elementAt(6)).doubleValue() > 0)
				v.addElement(new Double(log10(((Double) v.elementAt(6))
						.doubleValue())));
			else
				v.addElement(new Double(0));

			// Entries 9 to 14 scale entry 0 by a D percentage, for example 30 with entry 0 at
			// 200000 gives 60000; the model keeps only the raw percentage as Var1 to Var6.
			v
					.addElement(new Double(getDoubleValue("D00501")
							* ((Double) v.elementAt(0)).doubleValue() / 100));

			setValueInAlvirexModel("Var1", getDoubleValue("D00501"));

			v
					.addElement(new Double(getDoubleValue("D00201")
							* ((Double) v.elementAt(0)).doubleValue() / 100));

			setValueInAlvirexModel("Var2", getDoubleValue("D00201"));

			v
					.addElement(new Double(getDoubleValue("D00101")
							* ((Double) v.elementAt(0)).doubleValue() / 100));
			
			setValueInAlvirexModel("Var3", getDoubleValue("D00101"));
			
			v
					.addElement(new Double(getDoubleValue("D00902")
							* ((Double) v.elementAt(0)).doubleValue() / 100));
			
			setValueInAlvirexModel("Var4", getDoubleValue("D00902"));

			v
					.addElement(new Double(getDoubleValue("D01002")
							* ((Double) v.elementAt(0)).doubleValue() / 100));
			
			setValueInAlvirexModel("Var5", getDoubleValue("D01002"));

			v
					.addElement(new Double(getDoubleValue("D01601")
							* ((Double) v.elementAt(0)).doubleValue() / 100));
			
			setValueInAlvirexModel("Var6", getDoubleValue("D01601"));
			
			// Entries 15 to 17 are the B01401 sum, the B01301 sum and their total; only the first
			// two go to the model.
			v.addElement(new Double(getSommaUnitaLocali("B01401")));
			
			setValueInAlvirexModel("Var7", getSommaUnitaLocali("B01401"));
			
			v.addElement(new Double(getSommaUnitaLocali("B01301")));

			setValueInAlvirexModel("Var8", getSommaUnitaLocali("B01301"));
			
			v.addElement(new Double(getSommaUnitaLocali("B01301")
					+ getSommaUnitaLocali("B01401")));

			// Entries 18 to 21 scale entry 0 by the weighted price share and the three territorial
			// shares.
			v.addElement(new Double(((Double) v.elementAt(0)).doubleValue() * quotaPrezzi));

			v.addElement(new Double(((Double) v.elementAt(0)).doubleValue()
					* drv8));

			v.addElement(new Double(((Double) v.elementAt(0)).doubleValue()
					* drv9));

			v.addElement(new Double(((Double) v.elementAt(0)).doubleValue()
					* drv10));

		} catch (Exception ex) {
			// As in getAD, an exception leaves both the vector and the model holding only what was
			// set before it.
			MetodiUtili.logEccezioni(ex);
		}

		return v;

	}

}
