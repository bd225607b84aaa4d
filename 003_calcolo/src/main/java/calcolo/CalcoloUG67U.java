/*
 * Supplies the input vectors for one sector's estimate: a fixed list of group descriptions, a
 * vector of indicator and amount variables from getAD, and a vector of regression variables from
 * getRegressione. Both vector methods read declaration fields through inherited accessors. They
 * read either single values by code or per-unit values from the repeated local-unit sections. They
 * append Doubles in a fixed order, so consumers depend on position rather than on names. Each
 * method wraps its work in a catch that logs the exception and returns whatever was appended so
 * far.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUG67U extends Calcolo {

	/**
	 * Hands the field table straight to the superclass; every value read later comes through the
	 * accessors inherited from it.
	 */
	public CalcoloUG67U(Hashtable hash) {
		super(hash);
	}

	public String[] getDescrizioniGruppiOmogenei() {
		// Nine descriptions, built anew on each call; their order is the group order, so inserting
		// or reordering entries shifts every group index.
		String[] vettStringhe = {
				"Lavanderie che offrono servizi alla clientela industriale",
				"Lavanderie monoprezzo",
				"Lavanderie localizzate in centri commerciali", "Lavasecco",
				"Lavanderie specializzate nell'offerta di servizi a ristoranti e alberghi",
				"Lavanderie self-service", "Lavanderie tradizionali",
				"Lavanderie specializzate in pulitura e trattamento di capi in pelle e pellicce e di tappeti, tendaggi e divani",
				"Lavanderie industriali" };
		return vettStringhe;
	}

	@Override
	public Vector getAD() {
		// Position in this vector is the contract: the headcount figure, four unit sums, four 0/1
		// flags, the clamped B01701 sum and then seven D amounts.
		Vector vett = new Vector();
		try {
			NumeroAddetti classeAddetti = NumeroAddetti.getInstance(1.0D);
			double admil;
			// The same NumeroAddetti instance computes either FORMULA_3 or FORMULA_8 for the
			// current position depending on isCodFisc; exactly one value is appended in either
			// branch.
			if (isCodFisc()) {
				admil = classeAddetti.calcola(classeAddetti.FORMULA_3,
						getPosizione());
				vett.addElement(new Double(admil));
			} else {
				admil = classeAddetti.calcola(classeAddetti.FORMULA_8,
						getPosizione());
				vett.addElement(new Double(admil));
			}

			// Totals over all local units for four fields; B00801 is also the field that decides
			// whether a unit is tested in the loop below.
			vett.addElement(new Double(getSommaUnitaLocali("B00401")));

			vett.addElement(new Double(getSommaUnitaLocali("B00501")));

			vett.addElement(new Double(getSommaUnitaLocali("B00601")));

			vett.addElement(new Double(getSommaUnitaLocali("B00801")));
			int numquadri = getNumeroQuadriMultipli();
			int forasterc = 0;
			int oltre280 = 0;
			int effettuatiservizi = 0;
			// The three flags are sticky: once any unit with a positive B00801 passes a test, that
			// flag stays 1, so the result does not depend on unit order.
			for (int i = 0; i < numquadri; i++) {
				if (getDoubleValueQuadroMultiplo("B00801", i) > 0.0D) {
					if (getDoubleValueQuadroMultiplo("B01501", i) == 2.0D) {
						forasterc = 1;
					}
					if (getDoubleValueQuadroMultiplo("B02001", i) > 0.0D) {
						oltre280 = 1;
					}
					// A unit qualifies when at least one of the five second-column values is
					// positive and every first-column value either matches its partner or is zero;
					// for example B02501=0, B02502=4 with all other pairs equal qualifies, while
					// B02501=3, B02502=4 does not.
					if ((getDoubleValueQuadroMultiplo("B02502", i)
							+ getDoubleValueQuadroMultiplo("B02602", i)
							+ getDoubleValueQuadroMultiplo("B02702", i)
							+ getDoubleValueQuadroMultiplo("B02802", i) + getDoubleValueQuadroMultiplo(
							"B02902", i)) > 0.0D
							&& ((getDoubleValueQuadroMultiplo("B02501", i) == getDoubleValueQuadroMultiplo(
									"B02502", i))
									|| getDoubleValueQuadroMultiplo("B02501", i) == 0.0D)
							&& ((getDoubleValueQuadroMultiplo("B02601", i) == getDoubleValueQuadroMultiplo(
									"B02602", i))
									|| getDoubleValueQuadroMultiplo("B02601", i) == 0.0D)
							&& ((getDoubleValueQuadroMultiplo("B02701", i) == getDoubleValueQuadroMultiplo(
									"B02702", i))
									|| getDoubleValueQuadroMultiplo("B02701", i) == 0.0D)
							&& ((getDoubleValueQuadroMultiplo("B02801", i) == getDoubleValueQuadroMultiplo(
									"B02802", i))
									|| getDoubleValueQuadroMultiplo("B02801", i) == 0.0D)
							&& ((getDoubleValueQuadroMultiplo("B02901", i) == getDoubleValueQuadroMultiplo(
									"B02902", i))
									|| getDoubleValueQuadroMultiplo("B02901", i) == 0.0D)) {
						effettuatiservizi = 1;
					}
				}
			}

			// Needs both a unit flagged above and a positive E00201; either one alone yields 0.
			if ((oltre280 != 0) && (getDoubleValue("E00201") > 0.0D)) {
				vett.addElement(new Double(1.0D));
			} else {
				vett.addElement(new Double(0.0D));
			}

			// All five conditions must hold; the first two are sums of B01801 and B01901 taken
			// over units selected by B00801.
			if ((getSommaCondizionataUnitaLocali("B01801", "B00801") == 0.0D)
					&& (getSommaCondizionataUnitaLocali("B01901", "B00801") > 0.0D)
					&& (getDoubleValue("D02601") > 0.0D)
					&& (getDoubleValue("E00101") == 0.0D)
					&& (getDoubleValue("E00301") + getDoubleValue("E00401") > 0.0D)) {
				vett.addElement(new Double(1.0D));
			} else {
				vett.addElement(new Double(0.0D));
			}

			if (effettuatiservizi != 0) {
				vett.addElement(new Double(1.0D));
			} else {
				vett.addElement(new Double(0.0D));
			}

			if (forasterc != 0) {
				vett.addElement(new Double(1.0D));
			} else {
				vett.addElement(new Double(0.0D));
			}

			// Zero or negative totals become 0, so this entry is never below zero.
			if (getSommaUnitaLocali("B01701") > 0.0D) {
				vett.addElement(new Double(getSommaUnitaLocali("B01701")));
			} else {
				vett.addElement(new Double(0.0D));
			}

			// The two D fields enter as one combined amount.
			vett.addElement(new Double(getDoubleValue("D00201")
					+ getDoubleValue("D00301")));

			vett.addElement(new Double(getDoubleValue("D00601")));

			vett.addElement(new Double(getDoubleValue("D01401")));

			vett.addElement(new Double(getDoubleValue("D01501")));

			vett.addElement(new Double(getDoubleValue("D01601")));

			vett.addElement(new Double(getDoubleValue("D02001")));

			vett.addElement(new Double(getDoubleValue("D03701")));
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return vett;
	}

	@Override
	public Vector getRegressione() {
		// Order matters here too: a later entry is derived from element 0, so adding anything
		// before cv_prod would change that product.
		Vector vett = new Vector();
		try {
			// Clamped at zero; for example 100 plus 20 of esistenze minus 150 of rimanenze gives
			// -30, stored as 0.
			double cv_prod = Math.max(0.0D, CalcoliUtili.getCvProd(posizione)
					+ CalcoliUtili.getEsistenzeUltraArt93(posizione)
					- CalcoliUtili.getRimanenzeUltraArt93(posizione));

			vett.addElement(new Double(cv_prod));

			double spese_acq_servizi = CalcoliUtili
					.getSpeseAcquistiServizi(posizione);

			vett.addElement(new Double(spese_acq_servizi));

			double varConsumoNetto = cv_prod + spese_acq_servizi;
			if (cv_prod >= 0.0D) {
				vett.addElement(new Double(varConsumoNetto));
			} else {
				vett.addElement(new Double(spese_acq_servizi));
			}
			double abbattim12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);

			vett.addElement(new Double(abbattim12));

			if (cv_prod >= 0.0D) {
				vett.addElement(new Double(varConsumoNetto
						+ abbattim12));
			} else {
				vett.addElement(new Double(spese_acq_servizi + abbattim12));
			}

			double altri_costi = CalcoliUtili.getAltriCostiServizi(posizione)
					+ CalcoliUtili.getCostoGodBeniTerLocazione(posizione);

			vett.addElement(new Double(altri_costi));

			// The added 10 keeps the argument positive when all costs are zero, giving log10(10) =
			// 1 rather than negative infinity.
			vett.addElement(new Double(Math
					.log10(cv_prod + spese_acq_servizi + altri_costi
							+ abbattim12 + 10.0D)));

			// Clamping before the fractional powers avoids NaN, which Math.pow returns for a
			// negative base with a non-integer exponent.
			double beni_mobili = Math.max(CalcoliUtili
					.getBeniStrumentaliMobili(posizione), 0.0D);

			double beni_mobiliun05 = Math.pow(beni_mobili, 0.5D);

			vett.addElement(new Double(beni_mobiliun05));

			double beni_mobiliun04 = Math.pow(beni_mobili, 0.4D);

			vett.addElement(new Double(beni_mobiliun04));

			double beni_mobiliun08 = Math.pow(beni_mobili, 0.8D);

			vett.addElement(new Double(beni_mobiliun08));

			double beni_mobiliun09 = Math.pow(beni_mobili, 0.9D);

			vett.addElement(new Double(beni_mobiliun09));

			// Each pair is summed and divided by 100; only the first group has 1 subtracted and is
			// floored at zero, so A01102+A01202 = 150 contributes 0.5 while any sum up to 100
			// contributes nothing.
			double tasuscitt = (getDoubleValue("A01102") + getDoubleValue("A01202")) / 100.0D;
			double taspross = (getDoubleValue("A00902") + getDoubleValue("A01002")) / 100.0D;
			double tasucit = (getDoubleValue("A00702") + getDoubleValue("A00802")) / 100.0D;

			double v1 = Math.max(0.0D, tasuscitt - 1.0D) + taspross + tasucit;

			vett.addElement(new Double(v1));

			// Adds an extra kWh amount read by code to the unit total; a non-positive result is
			// stored as 0.
			double kwH = getSommaUnitaLocali("B00401") + getDoubleValue("MaggiorKWH");

			if (kwH > 0.0D) {
				vett.addElement(new Double(kwH));
			} else {
				vett.addElement(new Double(0.0D));
			}

			double dipendenti = getSommaUnitaLocali("B00601");
			if (dipendenti > 0.0D) {
				vett.addElement(new Double(getSommaUnitaLocali("B00601")));
			} else {
				vett.addElement(new Double(0.0D));
			}

			vett.addElement(new Double(getDoubleValue("D02601")));

			vett.addElement(new Double(getDoubleValue("E00201")));

			// Capped at 8000, so a cost sum of 12000 is stored as 8000; the primitive result is
			// autoboxed by addElement.
			vett.addElement(Math.min(cv_prod
					+ spese_acq_servizi + altri_costi + abbattim12, 8000.0D));

			// The loop bound is the count of units with B00801 compiled, and the index i addresses
			// each unit's fields.
			double quadri_molt = getUnitaLocaliCompilate(new String[] { "B00801" });
			double valore = 0.0D;
			for (int i = 0; i < quadri_molt; i++) {
				int fattoriCalcolabili = 0;
				double m = 0.0D;
				double factor = 0.0D;
				int quadroCompleto = 0;
				// A unit with all eleven fields at zero skips the scoring and gets factor 1.
				if ((getDoubleValueQuadroMultiplo("B02501", i) != 0.0D)
						|| (getDoubleValueQuadroMultiplo("B02601", i) != 0.0D)
						|| (getDoubleValueQuadroMultiplo("B02701", i) != 0.0D)
						|| (getDoubleValueQuadroMultiplo("B02801", i) != 0.0D)
						|| (getDoubleValueQuadroMultiplo("B02901", i) != 0.0D)
						|| (getDoubleValueQuadroMultiplo("B03001", i) != 0.0D)
						|| (getDoubleValueQuadroMultiplo("B02502", i) != 0.0D)
						|| (getDoubleValueQuadroMultiplo("B02602", i) != 0.0D)
						|| (getDoubleValueQuadroMultiplo("B02702", i) != 0.0D)
						|| (getDoubleValueQuadroMultiplo("B02802", i) != 0.0D)
						|| (getDoubleValueQuadroMultiplo("B02902", i) != 0.0D)) {
					quadroCompleto = 1;
				}
				if (quadroCompleto > 0) {
					// Each ratio is the larger of a pair, or B03001 alone, divided by its own
					// divisor (6, 7, 10, 6, 7, 17) and limited to 1 by the inherited min; only
					// positive ratios are counted.
					if (min(
							1.0D,
							max(getDoubleValueQuadroMultiplo("B02501", i),
									getDoubleValueQuadroMultiplo("B02502", i)) / 6.0D) > 0.0D) {
						fattoriCalcolabili++;
					}
					if (min(
							1.0D,
							max(getDoubleValueQuadroMultiplo("B02601", i),
									getDoubleValueQuadroMultiplo("B02602", i)) / 7.0D) > 0.0D) {
						fattoriCalcolabili++;
					}
					if (min(
							1.0D,
							max(getDoubleValueQuadroMultiplo("B02701", i),
									getDoubleValueQuadroMultiplo("B02702", i)) / 10.0D) > 0.0D) {
						fattoriCalcolabili++;
					}
					if (min(
							1.0D,
							max(getDoubleValueQuadroMultiplo("B02801", i),
									getDoubleValueQuadroMultiplo("B02802", i)) / 6.0D) > 0.0D) {
						fattoriCalcolabili++;
					}
					if (min(
							1.0D,
							max(getDoubleValueQuadroMultiplo("B02901", i),
									getDoubleValueQuadroMultiplo("B02902", i)) / 7.0D) > 0.0D) {
						fattoriCalcolabili++;
					}
					if (min(1.0D, getDoubleValueQuadroMultiplo("B03001", i) / 17.0D) > 0.0D) {
						fattoriCalcolabili++;
					}
					if (fattoriCalcolabili > 0) {
						// The sum of all six ratios is divided by the count of positive ones; with
						// min and max returning the smaller and larger value, a unit with
						// B02501=3, B02502=6 and B02701=5 gives ratios 1 and 0.5, so factor = 1.5
						// / 2 = 0.75.
						factor = (min(
								1.0D,
								max(getDoubleValueQuadroMultiplo("B02501", i),
										getDoubleValueQuadroMultiplo("B02502", i)) / 6.0D)
								+ min(1.0D,
										max(getDoubleValueQuadroMultiplo("B02601", i),
												getDoubleValueQuadroMultiplo("B02602", i)) / 7.0D)
										+ min(1.0D,
												max(getDoubleValueQuadroMultiplo("B02701", i),
														getDoubleValueQuadroMultiplo("B02702", i)) / 10.0D)
														+ min(1.0D,
																max(getDoubleValueQuadroMultiplo("B02801", i),
																		getDoubleValueQuadroMultiplo("B02802", i)) / 6.0D)
																		+ min(1.0D,
																				max(getDoubleValueQuadroMultiplo("B02901", i),
																						getDoubleValueQuadroMultiplo("B02902", i)) / 7.0D)
																						+ min(1.0D, getDoubleValueQuadroMultiplo("B03001", i) / 17.0D)) / fattoriCalcolabili;
					} else {
						// No positive ratio, so the unit is left unscaled.
						factor = 1.0D;
					}
				} else {
					factor = 1.0D;
				}
				// Each unit's factor is weighted by its share of B00401 among units selected by
				// B00801; with two units of 300 and 100 and factors 0.75 and 1, valore = 0.5625 +
				// 0.25 = 0.8125.
				valore += factor * (getDoubleValueQuadroMultiplo("B00401", i) / getSommaCondizionataUnitaLocali("B00401", "B00801"));
			}
			// Element 0 is cv_prod, so this entry is cv_prod scaled by the weighted factor.
			vett.addElement(new Double(((Double) vett.elementAt(0)).doubleValue() * valore));

			// The cluster values for B00801 are passed to impostaTerrPonderata before the last two
			// entries are computed from the same file.
			double[] v = getClustersTerritoriali("gentr.txt", new String[] { "B00801" }, false,
					false);

			double valComuneUL = getSommaUnitaLocali("B00801");

			impostaTerrPonderata(v);

			// Both final entries scale a power of beni_mobili by the territorial B00801 sum for
			// arguments 2 and 5, divided by the full B00801 sum.
			vett.addElement(new Double(beni_mobiliun05
					* getSommaUnitaLocaliTerritoriale("gentr.txt", "B00801", 2, 5)
					/ valComuneUL));

			vett.addElement(new Double(beni_mobiliun04
					* getSommaUnitaLocaliTerritoriale("gentr.txt", "B00801", 2, 5)
					/ valComuneUL));
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return vett;
	}
}
