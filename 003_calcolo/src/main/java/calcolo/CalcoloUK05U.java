/*
 * Implements one study-specific calculation on top of Calcolo. It supplies fifteen group
 * descriptions and builds two Vectors of Double values, whose meaning depends on position, from
 * input fields read through inherited helpers such as getDoubleValue and getSommaUnitaLocali.
 * getAD collects raw field values, a few sums and banded percentages. getRegressione loads
 * provincial minimums and turns each activity's percentage share of declared compensation into a
 * per-unit amount, floored at its minimum and scaled by a fixed divisor. It then adds these
 * amounts into grouped totals. Consumers read results by position, so the order of every
 * addElement call is part of the contract.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Adds no fields of its own. Every value comes from the table handed to the constructor, or from
 * inherited state such as posizione and terrCoerenza, through inherited accessors.
 */
public class CalcoloUK05U extends Calcolo {
/**
 * Passes the raw input table unchanged to Calcolo. The getDoubleValue, getSommaUnitaLocali and
 * isCodFisc calls below read from that stored table, so this constructor must run before either
 * builder method is used.
 */
public CalcoloUK05U(Hashtable p) {

	super(p);
}
/**
 * Builds a new array literal on each call, so a caller that edits the returned array does not
 * change what later calls return. The fifteen entries are in a fixed order, and a caller that
 * pairs them with group numbers depends on that order.
 */
public String[] getDescrizioniGruppiOmogenei() {

	String descStudi[] =
	{ "Studi che forniscono servizi contabili e fiscali",
		"Studi che forniscono servizi di amministrazione del personale",
		"Studi che forniscono con remunerazione a forfait servizi contabili e fiscali alle imprese in contabilita' ordinaria",
		"Studi plurispecializzati di grandi dimensioni",
		"Studi individuali che forniscono servizi di consulenza contabile, fiscale, aziendale e finanziaria",
		"Studi che forniscono servizi contabili e fiscali con remunerazione a forfait alle imprese in contabilita' semplificata",
		"Studi individuali specializzati in revisione contabile in enti pubblici",
		"Studi con una gamma di servizi ampia",
		"Studi che forniscono servizi contabili e fiscali e consulenza fiscale, societaria e del lavoro con remunerazione a forfait",
		"Studi individuali specializzati in perizie e consulenze tecniche, incarichi giudiziali e procedure concorsuali",
		"Studi che forniscono servizi contabili e consulenza fiscale e societaria con remunerazione a forfait alle imprese in contabilita' ordinaria",
		"Studi individuali specializzati in consulenza contabile, bilancio e dichiarazioni fiscali con remunerazione a forfait",
		"Studi individuali specializzati in collegi sindacali",
		"Studi che forniscono servizi contabili e consulenza fiscale e societaria con remunerazione a forfait alle imprese in contabilita' semplificata",
		"Studi che forniscono servizi di consulenza del lavoro con remunerazione a forfait" };

	// The array is returned directly; no defensive copy is needed because it was created inside
	// this call.
	return descStudi;
}
/**
 * Appends values in a fixed order: raw fields, three sums, and a band code after six of the
 * percentages. When every band ladder appends its code, the Vector ends with 34 elements,
 * positions 0 to 33. Later reads by position, including elementAt(4) and elementAt(22) in this
 * method, rely on that count.
 */
public Vector getAD() {

	Vector v = new Vector();
	// Any exception thrown by a getter stops the appends at that point. The catch below only logs
	// it, so the caller receives a shorter Vector rather than an error.
	try {
		//A00101
		v.addElement(new Double(getDoubleValue("A00101") + getDoubleValue("A00201")));
		// Position 1 is third-party compensation less the local-unit totals of B00301 and B00401,
		// floored at zero. For example, 50000 − 20000 − 40000 = −10000 is stored as 0.0, while
		// 50000 − 20000 − 10000 stores 20000.
		v.addElement(
			new Double(
				Math.max(CalcoliUtili.getCompensiTerziG(posizione) - getSommaUnitaLocali("B00301") - getSommaUnitaLocali("B00401"), 0.0)));
		//A00502
		v.addElement(new Double(getDoubleValue("A00502")));
		//B00501
		v.addElement(new Double(getSommaUnitaLocali("B00501")));
		//D00102
		v.addElement(
			new Double(
				getDoubleValue("D00102")
					+ getDoubleValue("D00202")
					+ getDoubleValue("D00302")
					+ getDoubleValue("D00402")
					+ getDoubleValue("D00502")
					+ getDoubleValue("D00702")));
		// fascia della somma precedente
		if (((Double) v.elementAt(4)).doubleValue() >= 0.0 && ((Double) v.elementAt(4)).doubleValue() <= 25.0) {
			// Position 5 codes the sum at position 4 into four bands: 0 to 25 inclusive gives 0,
			// above 25 up to 50 gives 1, above 50 up to 75 gives 2, and above 75 gives 3. For
			// example, a sum of 60 gives band 2. This sum is read back from the Vector rather than
			// recomputed.
			v.addElement(new Double(0.0));
		} else
			if (((Double) v.elementAt(4)).doubleValue() > 25.0 && ((Double) v.elementAt(4)).doubleValue() <= 50.0) {
				// A sum of exactly 25 falls in the first branch, so this branch starts strictly
				// above 25; each upper bound is inclusive.
				v.addElement(new Double(1.0));
			} else
				if (((Double) v.elementAt(4)).doubleValue() > 50.0 && ((Double) v.elementAt(4)).doubleValue() <= 75.0) {
					// Each test repeats the unboxing of elementAt(4), so the ladder needs position
					// 4 to have been filled by the preceding sum append.
					v.addElement(new Double(2.0));
				} else
					if (((Double) v.elementAt(4)).doubleValue() > 75.0) {
						// Values above 75 have no upper cap, so 100 and 250 both get code 3.
						v.addElement(new Double(3.0));
					}
		//D00602
		v.addElement(new Double(getDoubleValue("D00602")));
		//D00802
		v.addElement(new Double(getDoubleValue("D00802")));
		//D00902
		v.addElement(new Double(getDoubleValue("D00902")));
		//D01002
		v.addElement(new Double(getDoubleValue("D01002")));
		//D01102
		v.addElement(new Double(getDoubleValue("D01102")));
		//D01302
		v.addElement(new Double(getDoubleValue("D01302")));
		// D01302 is appended at position 11 and its band at position 12, using the same four-level
		// scale as position 5. For example, 40 falls in the second branch and stores 1.0. The
		// field is re-read for every comparison instead of being cached in a local.
		if (getDoubleValue("D01302") >= 0.0 && getDoubleValue("D01302") <= 25.0) {
			v.addElement(new Double(0.0));
		} else
			if (getDoubleValue("D01302") > 25.0 && getDoubleValue("D01302") <= 50.0) {
				// The range is 25 exclusive to 50 inclusive; the previous branch already took
				// everything from 0 up to 25.
				v.addElement(new Double(1.0));
			} else
				if (getDoubleValue("D01302") > 50.0 && getDoubleValue("D01302") <= 75.0) {
					// The range is 50 exclusive to 75 inclusive, mapping to code 2.
					v.addElement(new Double(2.0));
				} else
					if (getDoubleValue("D01302") > 75.0) {
						// Everything above 75 maps to code 3; there is no upper limit check.
						v.addElement(new Double(3.0));
					}
		//D01402
		v.addElement(new Double(getDoubleValue("D01402")));
		//D01602
		v.addElement(new Double(getDoubleValue("D01602")));
		//D01702
		v.addElement(new Double(getDoubleValue("D01702")));
		//D01802
		v.addElement(new Double(getDoubleValue("D01802")));
		//D02002
		v.addElement(new Double(getDoubleValue("D02002")));
		//D02502
		v.addElement(new Double(getDoubleValue("D02502")));
		// Unlike the earlier bands, this ladder keeps an exact zero apart. 0 gives 0, (0,25] gives
		// 1, (25,50] gives 2, (50,75] gives 3 and above 75 gives 4. For example, D02502 = 10
		// stores 1.0 at position 19, right after the raw value at position 18.
		if (getDoubleValue("D02502") == 0.0) {
			v.addElement(new Double(0.0));
		} else
			if (getDoubleValue("D02502") > 0.0 && getDoubleValue("D02502") <= 25.0) {
				// A small positive value such as 0.5 lands here, not in the zero band, because the
				// zero test is an exact equality.
				v.addElement(new Double(1.0));
			} else
				if (getDoubleValue("D02502") > 25.0 && getDoubleValue("D02502") <= 50.0) {
					// The interval is (25, 50]; for example, 50 exactly is still band 2.
					v.addElement(new Double(2.0));
				} else
					if (getDoubleValue("D02502") > 50.0 && getDoubleValue("D02502") <= 75.0) {
						// The interval is (50, 75], giving band 3.
						v.addElement(new Double(3.0));
					} else
						if (getDoubleValue("D02502") > 75.0) {
							// Above 75 is the top band 4 of this five-level scale.
							v.addElement(new Double(4.0));
						}
		//D02602
		v.addElement(new Double(getDoubleValue("D02602")));
		// D02602 is appended at position 20, and its five-level band, with zero kept apart, at
		// position 21. For example, 80 stores 4.0 and 0 stores 0.0.
		if (getDoubleValue("D02602") == 0.0) {
			v.addElement(new Double(0.0));
		} else
			if (getDoubleValue("D02602") > 0.0 && getDoubleValue("D02602") <= 25.0) {
				// Any value in the interval (0, 25] stores 1.0.
				v.addElement(new Double(1.0));
			} else
				if (getDoubleValue("D02602") > 25.0 && getDoubleValue("D02602") <= 50.0) {
					// Any value in the interval (25, 50] stores 2.0.
					v.addElement(new Double(2.0));
				} else
					if (getDoubleValue("D02602") > 50.0 && getDoubleValue("D02602") <= 75.0) {
						// Any value in the interval (50, 75] stores 3.0.
						v.addElement(new Double(3.0));
					} else
						if (getDoubleValue("D02602") > 75.0) {
							// Any value above 75 stores the top band 4.0.
							v.addElement(new Double(4.0));
						}
		//D02702
		v.addElement(new Double(getDoubleValue("D02702") + getDoubleValue("D02802")));
		// Position 22 is the D02702 + D02802 sum appended just above. Reading it back by number
		// relies on each earlier band ladder having appended exactly one element. This ladder has
		// no lower bound on its first branch and a four-level scale, so 0 and 25 both give 0, and
		// 30 gives 1.
		if (((Double) v.elementAt(22)).doubleValue() <= 25.0) {
			v.addElement(new Double(0.0));
		} else
			if (((Double) v.elementAt(22)).doubleValue() > 25.0 && ((Double) v.elementAt(22)).doubleValue() <= 50.0) {
				// The interval is (25, 50] on the combined sum, giving code 1.
				v.addElement(new Double(1.0));
			} else
				if (((Double) v.elementAt(22)).doubleValue() > 50.0 && ((Double) v.elementAt(22)).doubleValue() <= 75.0) {
					// The interval is (50, 75] on the combined sum, giving code 2.
					v.addElement(new Double(2.0));
				} else
					if (((Double) v.elementAt(22)).doubleValue() > 75.0) {
						// A combined sum above 75 gives code 3. For example, D02702 = 40 plus
						// D02802 = 40 is 80, which lands here.
						v.addElement(new Double(3.0));
					}
		//D02902
		v.addElement(new Double(getDoubleValue("D02902")));
		// D02902 goes to position 24 and its band to position 25, on the five-level scale that
		// keeps zero apart. For example, 55 falls in (50,75] and stores 3.0.
		if (getDoubleValue("D02902") == 0.0) {
			v.addElement(new Double(0.0));
		} else
			if (getDoubleValue("D02902") > 0.0 && getDoubleValue("D02902") <= 25.0) {
				// Any value in the interval (0, 25] stores 1.0.
				v.addElement(new Double(1.0));
			} else
				if (getDoubleValue("D02902") > 25.0 && getDoubleValue("D02902") <= 50.0) {
					// Any value in the interval (25, 50] stores 2.0.
					v.addElement(new Double(2.0));
				} else
					if (getDoubleValue("D02902") > 50.0 && getDoubleValue("D02902") <= 75.0) {
						// Any value in the interval (50, 75] stores 3.0.
						v.addElement(new Double(3.0));
					} else
						if (getDoubleValue("D02902") > 75.0) {
							// Any value above 75 stores 4.0.
							v.addElement(new Double(4.0));
						}
		//D03002
		v.addElement(new Double(getDoubleValue("D03002")));
		// D03002 goes to position 26 and its band to position 27, on the same five-level scale.
		// For example, 25 exactly stores 1.0, because 25 is the inclusive top of the first nonzero
		// band.
		if (getDoubleValue("D03002") == 0.0) {
			v.addElement(new Double(0.0));
		} else
			if (getDoubleValue("D03002") > 0.0 && getDoubleValue("D03002") <= 25.0) {
				// The interval (0, 25] maps to code 1.
				v.addElement(new Double(1.0));
			} else
				if (getDoubleValue("D03002") > 25.0 && getDoubleValue("D03002") <= 50.0) {
					// The interval (25, 50] maps to code 2.
					v.addElement(new Double(2.0));
				} else
					if (getDoubleValue("D03002") > 50.0 && getDoubleValue("D03002") <= 75.0) {
						// The interval (50, 75] maps to code 3.
						v.addElement(new Double(3.0));
					} else
						if (getDoubleValue("D03002") > 75.0) {
							// Values above 75 map to code 4.
							v.addElement(new Double(4.0));
						}
		//D03102
		v.addElement(new Double(getDoubleValue("D03102")));
		// D03102 goes to position 28 and its band to position 29. For example, 76 exceeds 75 and
		// stores 4.0.
		if (getDoubleValue("D03102") == 0.0) {
			v.addElement(new Double(0.0));
		} else
			if (getDoubleValue("D03102") > 0.0 && getDoubleValue("D03102") <= 25.0) {
				// The interval (0, 25] maps to code 1.
				v.addElement(new Double(1.0));
			} else
				if (getDoubleValue("D03102") > 25.0 && getDoubleValue("D03102") <= 50.0) {
					// The interval (25, 50] maps to code 2.
					v.addElement(new Double(2.0));
				} else
					if (getDoubleValue("D03102") > 50.0 && getDoubleValue("D03102") <= 75.0) {
						// The interval (50, 75] maps to code 3.
						v.addElement(new Double(3.0));
					} else
						if (getDoubleValue("D03102") > 75.0) {
							// Values above 75 map to code 4.
							v.addElement(new Double(4.0));
						}
		//D03202
		v.addElement(new Double(getDoubleValue("D03202")));
		// D03202 goes to position 30 and its band to position 31, on the five-level scale with
		// zero kept apart. For example, 0 stores 0.0 and 26 stores 2.0.
		if (getDoubleValue("D03202") == 0.0) {
			v.addElement(new Double(0.0));
		} else
			if (getDoubleValue("D03202") > 0.0 && getDoubleValue("D03202") <= 25.0) {
				// The interval (0, 25] maps to code 1.
				v.addElement(new Double(1.0));
			} else
				if (getDoubleValue("D03202") > 25.0 && getDoubleValue("D03202") <= 50.0) {
					// The interval (25, 50] maps to code 2.
					v.addElement(new Double(2.0));
				} else
					if (getDoubleValue("D03202") > 50.0 && getDoubleValue("D03202") <= 75.0) {
						// The interval (50, 75] maps to code 3.
						v.addElement(new Double(3.0));
					} else
						if (getDoubleValue("D03202") > 75.0) {
							// Values above 75 map to code 4.
							v.addElement(new Double(4.0));
						}
		//D03701
		v.addElement(new Double(getDoubleValue("D03701")));
		// Position 33, the last element when all bands were appended, is the CoCoCo expense amount
		// computed by CalcoliUtili for the current posizione.
		v.addElement(new Double(CalcoliUtili.getSpeseCoCoCoG(posizione)));
	} catch (Exception e) {
		// Logging is the only handling. The method still returns whatever was appended before the
		// failure, so callers cannot tell a short Vector from a complete one except by its size.
		MetodiUtili.logEccezioni(e);
	}
	// Returns the Vector the caller receives; it holds 34 elements when no exception occurred and
	// every band ladder appended its code.
	return v;
}
/**
 * Produces the regression inputs in a fixed order. First come 29 per-activity terms, positions 0
 * to 28, for D001 to D021 and D025 to D032. Then come 25 grouped sums, positions 29 to 53, and
 * finally two terms split by years of activity, positions 54 and 55. Each term is max(compensation
 * × percent / 100 / count, provincial minimum) / divisor × count, and a zero count contributes
 * nothing.
 */
public Vector getRegressione() {

	Vector v = new Vector();
	// As in getAD, an exception anywhere stops the appends, is logged and leaves a partial Vector
	// for the caller.
	try {

		// Variabili di sistema
		String[] nomiVariabiliSistema = { "B00101" };
		// Assigns the inherited terrCoerenza field as a side effect of building this Vector, using
		// the B00101 system variable. Code that reads terrCoerenza therefore depends on this
		// method having run first.
		terrCoerenza = getCluster("sgprovtr.txt", nomiVariabiliSistema, true, true, 2, 5);

		// Stays 0.0 when isCodFisc() is false. In that case both age-split terms at the end are
		// forced to zero anyway.
		double annoApertura = 0.0;
		if (isCodFisc()) {
			// The result is 2007 minus the later of the two years. For example, registration in
			// 2001 and start in 2003 give 2007 − 2003 = 4.
			annoApertura = 2007.0 - Math.max(getDoubleValue("AnnoIscriz"), getDoubleValue("AnnoInizioAtt"));
		}

		// A year later than 2007 would give a negative age; clamping it to 0 puts such cases in
		// the first age band (0 to 6) rather than in neither band.
		if (annoApertura < 0)
			annoApertura = 0;

		// CARICAMENTO DELLA MATRICE
		double[] minimiVector =
			getMinimiProvincialiQuadroMultiplo(
				IConstMotore.FILE_MINIMI_PROVINCIALI_UK05U,
				"B00101",
				nomiVariabiliSistema);

		// Positions 0 to 31 of the loaded minimums map in order to D00102 through D03202, one per
		// activity. The array must hold at least 32 entries, or the next reads throw, get caught
		// and leave v empty.
		double minD00102 = minimiVector[0];
		double minD00202 = minimiVector[1];
		double minD00302 = minimiVector[2];
		double minD00402 = minimiVector[3];
		double minD00502 = minimiVector[4];
		double minD00602 = minimiVector[5];
		double minD00702 = minimiVector[6];
		double minD00802 = minimiVector[7];
		double minD00902 = minimiVector[8];
		double minD01002 = minimiVector[9];
		double minD01102 = minimiVector[10];
		// minD01202 and the D022 to D024 minimums feed the cD terms and cXD01201 further down, so
		// they are loaded even where no cX term uses them.
		double minD01202 = minimiVector[11];
		double minD01302 = minimiVector[12];
		double minD01402 = minimiVector[13];
		double minD01502 = minimiVector[14];
		double minD01602 = minimiVector[15];
		double minD01702 = minimiVector[16];
		double minD01802 = minimiVector[17];
		double minD01902 = minimiVector[18];
		double minD02002 = minimiVector[19];
		double minD02102 = minimiVector[20];
		double minD02202 = minimiVector[21];
		// D02202 to D02402 have no cX term of their own, so these three minimums are used only by
		// the quota terms that feed the grouped sums.
		double minD02302 = minimiVector[22];
		double minD02402 = minimiVector[23];
		double minD02502 = minimiVector[24];
		double minD02602 = minimiVector[25];
		double minD02702 = minimiVector[26];
		double minD02802 = minimiVector[27];
		double minD02902 = minimiVector[28];
		double minD03002 = minimiVector[29];
		double minD03102 = minimiVector[30];
		double minD03202 = minimiVector[31];

		double cXD00101;
		// A count of zero or less skips the term, so the percentage is never divided by a
		// non-positive count here.
		if (getDoubleValue("D00101") > 0.00) {
			// For example, with compensation 100000, D00102 = 30 and D00101 = 2: 100000 × 30 / 100
			// / 2 = 15000 per unit. Flooring at a minimum of 10000 keeps 15000, dividing by 877
			// gives about 17.10, and multiplying by 2 gives about 34.21.
			cXD00101 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00102") / 100.0 / getDoubleValue("D00101"), minD00102)
					/ 877.0)
					* getDoubleValue("D00101"));
		} else {
			cXD00101 = 0.0;
		}
		// Position 0. The next 28 cX terms follow in field order, so adding or removing one shifts
		// every later position consumers read.
		v.addElement(new Double(cXD00101));

		double cXD00201;
		// The D002 term uses divisor 402; otherwise the same floor-then-scale rule applies.
		if (getDoubleValue("D00201") > 0.00) {
			cXD00201 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00202") / 100.0 / getDoubleValue("D00201"), minD00202)
					/ 402.0)
					* getDoubleValue("D00201")); // X D00201
		} else {
			cXD00201 = 0.0;
		}
		// Position 1 holds the D002 term.
		v.addElement(new Double(cXD00201));

		double cXD00301;
		if (getDoubleValue("D00301") > 0.00) {
			cXD00301 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00302") / 100.0 / getDoubleValue("D00301"), minD00302)
					/ 71.0)
					* getDoubleValue("D00301"));
		} else {
			cXD00301 = 0.0;
		}
		// Position 2 holds the D003 term, with divisor 71.
		v.addElement(new Double(cXD00301));

		double cXD00401;
		if (getDoubleValue("D00401") > 0.00) {
			cXD00401 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00402") / 100.0 / getDoubleValue("D00401"), minD00402)
					/ 188.0)
					* getDoubleValue("D00401"));
		} else {
			cXD00401 = 0.0;
		}
		// Position 3 holds the D004 term. For a positive count its divisor of 188 makes it equal
		// to cD00401_188 computed further down.
		v.addElement(new Double(cXD00401));

		double cXD00501;
		if (getDoubleValue("D00501") > 0.00) {
			cXD00501 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00502") / 100.0 / getDoubleValue("D00501"), minD00502)
					/ 276.0)
					* getDoubleValue("D00501"));
		} else {
			cXD00501 = 0.0;
		}
		// Position 4 holds the D005 term, with divisor 276.
		v.addElement(new Double(cXD00501));

		double cXD00601;
		if (getDoubleValue("D00601") > 0.00) {
			cXD00601 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00602") / 100.0 / getDoubleValue("D00601"), minD00602)
					/ 68.0)
					* getDoubleValue("D00601"));
		} else {
			cXD00601 = 0.0;
		}
		// Position 5 holds the D006 term. Its divisor of 68 matches cD00601_68 below.
		v.addElement(new Double(cXD00601));

		double cXD00701;
		if (getDoubleValue("D00701") > 0.00) {
			cXD00701 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00702") / 100.0 / getDoubleValue("D00701"), minD00702)
					/ 54.0)
					* getDoubleValue("D00701"));
		} else {
			cXD00701 = 0.0;
		}
		// Position 6 holds the D007 term. Its divisor of 54 matches cD00701_54 below.
		v.addElement(new Double(cXD00701));

		double cXD00801;
		if (getDoubleValue("D00801") > 0.00) {
			cXD00801 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00802") / 100.0 / getDoubleValue("D00801"), minD00802)
					/ 338.0)
					* getDoubleValue("D00801"));
		} else {
			cXD00801 = 0.0;
		}
		// Position 7 holds the D008 term, with divisor 338.
		v.addElement(new Double(cXD00801));

		double cXD00901;
		if (getDoubleValue("D00901") > 0.00) {
			cXD00901 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00902") / 100.0 / getDoubleValue("D00901"), minD00902)
					/ 615.0)
					* getDoubleValue("D00901"));
		} else {
			cXD00901 = 0.0;
		}
		// Position 8 holds the D009 term, with divisor 615.
		v.addElement(new Double(cXD00901));

		double cXD01001;
		if (getDoubleValue("D01001") > 0.00) {
			cXD01001 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01002") / 100.0 / getDoubleValue("D01001"), minD01002)
					/ 404.0)
					* getDoubleValue("D01001"));
		} else {
			cXD01001 = 0.0;
		}
		// Position 9 holds the D010 term, with divisor 404.
		v.addElement(new Double(cXD01001));

		double cXD01101;
		if (getDoubleValue("D01101") > 0.00) {
			cXD01101 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01102") / 100.0 / getDoubleValue("D01101"), minD01102)
					/ 1314.0)
					* getDoubleValue("D01101"));
		} else {
			cXD01101 = 0.0;
		}
		// Position 10 holds the D011 term, with divisor 1314.
		v.addElement(new Double(cXD01101));

		double cXD01201;
		if (getDoubleValue("D01201") > 0.00) {
			cXD01201 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01202") / 100.0 / getDoubleValue("D01201"), minD01202)
					/ 1600.0)
					* getDoubleValue("D01201"));
		} else {
			cXD01201 = 0.0;
		}
		// Position 11 holds the D012 term, with divisor 1600.
		v.addElement(new Double(cXD01201));

		double cXD01301;
		if (getDoubleValue("D01301") > 0.00) {
			// The same formula with divisor 1498. The cXD01301 result is also reused in the two
			// age-split terms at the end of the method.
			cXD01301 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01302") / 100.0 / getDoubleValue("D01301"), minD01302)
					/ 1498.0)
					* getDoubleValue("D01301"));
		} else {
			cXD01301 = 0.0;
		}

		// Position 12. The same cXD01301 value may appear again at position 54 or 55, depending on
		// years of activity.
		v.addElement(new Double(cXD01301));

		double cXD01401;
		if (getDoubleValue("D01401") > 0.00) {
			cXD01401 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01402") / 100.0 / getDoubleValue("D01401"), minD01402)
					/ 1525.0)
					* getDoubleValue("D01401"));
		} else {
			cXD01401 = 0.0;
		}
		// Position 13 holds the D014 term, with divisor 1525.
		v.addElement(new Double(cXD01401));

		double cXD01501;
		if (getDoubleValue("D01501") > 0.00) {
			cXD01501 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01502") / 100.0 / getDoubleValue("D01501"), minD01502)
					/ 979.0)
					* getDoubleValue("D01501"));
		} else {
			cXD01501 = 0.0;
		}
		// Position 14 holds the D015 term, with divisor 979.
		v.addElement(new Double(cXD01501));

		double cXD01601;
		if (getDoubleValue("D01601") > 0.00) {
			cXD01601 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01602") / 100.0 / getDoubleValue("D01601"), minD01602)
					/ 923.0)
					* getDoubleValue("D01601"));
		} else {
			cXD01601 = 0.0;
		}
		// Position 15 holds the D016 term, with divisor 923.
		v.addElement(new Double(cXD01601));

		double cXD01701;
		if (getDoubleValue("D01701") > 0.00) {
			cXD01701 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01702") / 100.0 / getDoubleValue("D01701"), minD01702)
					/ 877.0)
					* getDoubleValue("D01701"));
		} else {
			cXD01701 = 0.0;
		}
		// Position 16 holds the D017 term, with divisor 877, the same divisor as the D001 term.
		v.addElement(new Double(cXD01701));

		double cXD01801;
		if (getDoubleValue("D01801") > 0.00) {
			cXD01801 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01802") / 100.0 / getDoubleValue("D01801"), minD01802)
					/ 1130.0)
					* getDoubleValue("D01801"));
		} else {
			cXD01801 = 0.0;
		}
		// Position 17 holds the D018 term, with divisor 1130.
		v.addElement(new Double(cXD01801));

		double cXD01901;
		if (getDoubleValue("D01901") > 0.00) {
			cXD01901 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01902") / 100.0 / getDoubleValue("D01901"), minD01902)
					/ 667.0)
					* getDoubleValue("D01901"));
		} else {
			cXD01901 = 0.0;
		}
		// Position 18 holds the D019 term, with divisor 667.
		v.addElement(new Double(cXD01901));

		double cXD02001;
		if (getDoubleValue("D02001") > 0.00) {
			cXD02001 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02002") / 100.0 / getDoubleValue("D02001"), minD02002)
					/ 244.0)
					* getDoubleValue("D02001"));
		} else {
			cXD02001 = 0.0;
		}
		// Position 19 holds the D020 term, with divisor 244.
		v.addElement(new Double(cXD02001));

		double cXD02101;
		if (getDoubleValue("D02101") > 0.00) {
			cXD02101 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02102") / 100.0 / getDoubleValue("D02101"), minD02102)
					/ 330.0)
					* getDoubleValue("D02101"));
		} else {
			cXD02101 = 0.0;
		}
		// Position 20 holds the D021 term. The next cX term jumps to D025 because D022 to D024
		// have no individual term.
		v.addElement(new Double(cXD02101));

		double cXD02501;
		if (getDoubleValue("D02501") > 0.00) {
			// Divisor 492, the same as cD02501_492. For a positive count both produce the same
			// number.
			cXD02501 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02502") / 100.0 / getDoubleValue("D02501"), minD02502)
					/ 492.0)
					* getDoubleValue("D02501"));
		} else {
			cXD02501 = 0.0;
		}
		// Position 21 holds the D025 term.
		v.addElement(new Double(cXD02501));

		double cXD02601;
		if (getDoubleValue("D02601") > 0.00) {
			cXD02601 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02602") / 100.0 / getDoubleValue("D02601"), minD02602)
					/ 1069.0)
					* getDoubleValue("D02601"));
		} else {
			cXD02601 = 0.0;
		}
		// Position 22 holds the D026 term, with divisor 1069.
		v.addElement(new Double(cXD02601));

		double cXD02701;
		if (getDoubleValue("D02701") > 0.00) {
			cXD02701 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02702") / 100.0 / getDoubleValue("D02701"), minD02702)
					/ 565.0)
					* getDoubleValue("D02701"));
		} else {
			cXD02701 = 0.0;
		}
		// Position 23 holds the D027 term, with divisor 565, matching cD02701_565.
		v.addElement(new Double(cXD02701));

		double cXD02801;
		if (getDoubleValue("D02801") > 0.00) {
			cXD02801 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02802") / 100.0 / getDoubleValue("D02801"), minD02802)
					/ 942.0)
					* getDoubleValue("D02801"));
		} else {
			cXD02801 = 0.0;
		}
		// Position 24 holds the D028 term, with divisor 942.
		v.addElement(new Double(cXD02801));

		double cXD02901;
		if (getDoubleValue("D02901") > 0.00) {
			cXD02901 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02902") / 100.0 / getDoubleValue("D02901"), minD02902)
					/ 964.0)
					* getDoubleValue("D02901"));
		} else {
			cXD02901 = 0.0;
		}
		// Position 25 holds the D029 term, with divisor 964.
		v.addElement(new Double(cXD02901));

		double cXD03001;
		if (getDoubleValue("D03001") > 0.00) {
			cXD03001 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D03002") / 100.0 / getDoubleValue("D03001"), minD03002)
					/ 421.0)
					* getDoubleValue("D03001"));
		} else {
			cXD03001 = 0.0;
		}
		// Position 26 holds the D030 term, with divisor 421, matching cD03001_421.
		v.addElement(new Double(cXD03001));

		double cXD03101;
		if (getDoubleValue("D03101") > 0.00) {
			cXD03101 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D03102") / 100.0 / getDoubleValue("D03101"), minD03102)
					/ 1188.0)
					* getDoubleValue("D03101"));
		} else {
			cXD03101 = 0.0;
		}
		// Position 27 holds the D031 term, with divisor 1188.
		v.addElement(new Double(cXD03101));

		double cXD03201;
		if (getDoubleValue("D03201") > 0.00) {
			cXD03201 =
				((Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D03202") / 100.0 / getDoubleValue("D03201"), minD03202)
					/ 527.0)
					* getDoubleValue("D03201"));
		} else {
			cXD03201 = 0.0;
		}
		// Position 28, the last individual term, holds D032 with divisor 527. The grouped sums
		// start at position 29.
		v.addElement(new Double(cXD03201));

		// Quote per le sommatorie: cDxxxxx_nnn usa il campo Dxxxxx con divisore nnn
		double cD00501_221;
		// From here only an exact zero count short-circuits. These blocks call the unqualified
		// max, which resolves to a method inherited from the class hierarchy, not to Math.max as
		// in the cX blocks.
		if (getDoubleValue("D00501") == 0.0) {
			cD00501_221 = 0.0;
		} else {
			// For example, with compensation 80000, D00502 = 20 and D00501 = 1: 16000 per unit,
			// floored at the D00502 minimum. At a minimum of 12000 this gives 16000 / 221 × 1 ≈
			// 72.40.
			cD00501_221 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00502") / 100.0 / getDoubleValue("D00501"), minD00502)
					/ 221.0)
					* getDoubleValue("D00501"));
		}

		// The D013 share divided by 221; it is used only in the first grouped sum.
		double cD01301_221;
		if (getDoubleValue("D01301") == 0.0) {
			cD01301_221 = 0.0;
		} else {
			cD01301_221 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01302") / 100.0 / getDoubleValue("D01301"), minD01302)
					/ 221.0)
					* getDoubleValue("D01301"));
		}

		double cD01501_221;
		if (getDoubleValue("D01501") == 0.0) {
			cD01501_221 = 0.0;
		} else {
			cD01501_221 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01502") / 100.0 / getDoubleValue("D01501"), minD01502)
					/ 221.0)
					* getDoubleValue("D01501"));
		}

		double cD01701_221;
		if (getDoubleValue("D01701") == 0.0) {
			cD01701_221 = 0.0;
		} else {
			cD01701_221 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01702") / 100.0 / getDoubleValue("D01701"), minD01702)
					/ 221.0)
					* getDoubleValue("D01701"));
		}

		double cD01801_221;
		if (getDoubleValue("D01801") == 0.0) {
			cD01801_221 = 0.0;
		} else {
			cD01801_221 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01802") / 100.0 / getDoubleValue("D01801"), minD01802)
					/ 221.0)
					* getDoubleValue("D01801"));
		}

		// The D019 quota at divisor 221 feeds only the first grouped sum, position 29.
		double cD01901_221;
		if (getDoubleValue("D01901") == 0.0) {
			cD01901_221 = 0.0;
		} else {
			cD01901_221 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01902") / 100.0 / getDoubleValue("D01901"), minD01902)
					/ 221.0)
					* getDoubleValue("D01901"));
		}

		double cD02101_221;
		if (getDoubleValue("D02101") == 0.0) {
			cD02101_221 = 0.0;
		} else {
			cD02101_221 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02102") / 100.0 / getDoubleValue("D02101"), minD02102)
					/ 221.0)
					* getDoubleValue("D02101"));
		}

		double cD02201_221;
		if (getDoubleValue("D02201") == 0.0) {
			cD02201_221 = 0.0;
		} else {
			cD02201_221 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02202") / 100.0 / getDoubleValue("D02201"), minD02202)
					/ 221.0)
					* getDoubleValue("D02201"));
		}

		double cD02301_221;
		if (getDoubleValue("D02301") == 0.0) {
			cD02301_221 = 0.0;
		} else {
			cD02301_221 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02302") / 100.0 / getDoubleValue("D02301"), minD02302)
					/ 221.0)
					* getDoubleValue("D02301"));
		}

		// The D024 quota at divisor 221 appears in both the position 29 sum and the short position
		// 36 sum.
		double cD02401_221;
		if (getDoubleValue("D02401") == 0.0) {
			cD02401_221 = 0.0;
		} else {
			cD02401_221 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02402") / 100.0 / getDoubleValue("D02401"), minD02402)
					/ 221.0)
					* getDoubleValue("D02401"));
		}

		// Quotas with divisor 492 feed the sums at positions 44 and 53.
		double cD02501_492;
		if (getDoubleValue("D02501") == 0.0) {
			cD02501_492 = 0.0;
		} else {
			cD02501_492 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02502") / 100.0 / getDoubleValue("D02501"), minD02502)
					/ 492.0)
					* getDoubleValue("D02501"));
		}

		double cD02601_492;
		if (getDoubleValue("D02601") == 0.0) {
			cD02601_492 = 0.0;
		} else {
			cD02601_492 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02602") / 100.0 / getDoubleValue("D02601"), minD02602)
					/ 492.0)
					* getDoubleValue("D02601"));
		}

		double cD02701_492;
		if (getDoubleValue("D02701") == 0.0) {
			cD02701_492 = 0.0;
		} else {
			cD02701_492 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02702") / 100.0 / getDoubleValue("D02701"), minD02702)
					/ 492.0)
					* getDoubleValue("D02701"));
		}

		double cD02801_492;
		if (getDoubleValue("D02801") == 0.0) {
			cD02801_492 = 0.0;
		} else {
			cD02801_492 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02802") / 100.0 / getDoubleValue("D02801"), minD02802)
					/ 492.0)
					* getDoubleValue("D02801"));
		}

		// The D031 quota at divisor 492 is used only in the position 44 sum.
		double cD03101_492;
		if (getDoubleValue("D03101") == 0.0) {
			cD03101_492 = 0.0;
		} else {
			cD03101_492 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D03102") / 100.0 / getDoubleValue("D03101"), minD03102)
					/ 492.0)
					* getDoubleValue("D03101"));
		}

		// The divisor-54 family is the largest. Its terms are reused across many of the sums from
		// position 30 onward, so one changed field moves several sums at once.
		double cD00801_54;
		if (getDoubleValue("D00801") == 0.0) {
			cD00801_54 = 0.0;
		} else {
			cD00801_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00802") / 100.0 / getDoubleValue("D00801"), minD00802)
					/ 54.0)
					* getDoubleValue("D00801"));
		}

		double cD01201_54;
		if (getDoubleValue("D01201") == 0.0) {
			cD01201_54 = 0.0;
		} else {
			cD01201_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01202") / 100.0 / getDoubleValue("D01201"), minD01202)
					/ 54.0)
					* getDoubleValue("D01201"));
		}

		// The D014 quota at divisor 54 appears only in the sums at positions 30, 37 and 43.
		double cD01401_54;
		if (getDoubleValue("D01401") == 0.0) {
			cD01401_54 = 0.0;
		} else {
			cD01401_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01402") / 100.0 / getDoubleValue("D01401"), minD01402)
					/ 54.0)
					* getDoubleValue("D01401"));
		}

		double cD01501_54;
		if (getDoubleValue("D01501") == 0.0) {
			cD01501_54 = 0.0;
		} else {
			cD01501_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01502") / 100.0 / getDoubleValue("D01501"), minD01502)
					/ 54.0)
					* getDoubleValue("D01501"));
		}

		double cD01701_54;
		if (getDoubleValue("D01701") == 0.0) {
			cD01701_54 = 0.0;
		} else {
			cD01701_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01702") / 100.0 / getDoubleValue("D01701"), minD01702)
					/ 54.0)
					* getDoubleValue("D01701"));
		}

		double cD02201_54;
		if (getDoubleValue("D02201") == 0.0) {
			cD02201_54 = 0.0;
		} else {
			cD02201_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02202") / 100.0 / getDoubleValue("D02201"), minD02202)
					/ 54.0)
					* getDoubleValue("D02201"));
		}

		double cD02301_54;
		if (getDoubleValue("D02301") == 0.0) {
			cD02301_54 = 0.0;
		} else {
			cD02301_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02302") / 100.0 / getDoubleValue("D02301"), minD02302)
					/ 54.0)
					* getDoubleValue("D02301"));
		}

		double cD00301_54;
		if (getDoubleValue("D00301") == 0.0) {
			cD00301_54 = 0.0;
		} else {
			cD00301_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00302") / 100.0 / getDoubleValue("D00301"), minD00302)
					/ 54.0)
					* getDoubleValue("D00301"));
		}

		double cD00401_54;
		if (getDoubleValue("D00401") == 0.0) {
			cD00401_54 = 0.0;
		} else {
			cD00401_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00402") / 100.0 / getDoubleValue("D00401"), minD00402)
					/ 54.0)
					* getDoubleValue("D00401"));
		}

		double cD00501_54;
		if (getDoubleValue("D00501") == 0.0) {
			cD00501_54 = 0.0;
		} else {
			cD00501_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00502") / 100.0 / getDoubleValue("D00501"), minD00502)
					/ 54.0)
					* getDoubleValue("D00501"));
		}

		double cD00701_54;
		if (getDoubleValue("D00701") == 0.0) {
			cD00701_54 = 0.0;
		} else {
			cD00701_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00702") / 100.0 / getDoubleValue("D00701"), minD00702)
					/ 54.0)
					* getDoubleValue("D00701"));
		}

		double cD01801_54;
		if (getDoubleValue("D01801") == 0.0) {
			cD01801_54 = 0.0;
		} else {
			cD01801_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01802") / 100.0 / getDoubleValue("D01801"), minD01802)
					/ 54.0)
					* getDoubleValue("D01801"));
		}

		double cD01601_54;
		if (getDoubleValue("D01601") == 0.0) {
			cD01601_54 = 0.0;
		} else {
			cD01601_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01602") / 100.0 / getDoubleValue("D01601"), minD01602)
					/ 54.0)
					* getDoubleValue("D01601"));
		}

		// The D001 quota at divisor 54. D00101 = 0 makes it 0.0 regardless of D00102 or the
		// minimum.
		double cD00101_54;
		if (getDoubleValue("D00101") == 0.0) {
			cD00101_54 = 0.0;
		} else {
			cD00101_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00102") / 100.0 / getDoubleValue("D00101"), minD00102)
					/ 54.0)
					* getDoubleValue("D00101"));
		}

		double cD00901_54;
		if (getDoubleValue("D00901") == 0.0) {
			cD00901_54 = 0.0;
		} else {
			cD00901_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00902") / 100.0 / getDoubleValue("D00901"), minD00902)
					/ 54.0)
					* getDoubleValue("D00901"));
		}

		double cD01001_54;
		if (getDoubleValue("D01001") == 0.0) {
			cD01001_54 = 0.0;
		} else {
			cD01001_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01002") / 100.0 / getDoubleValue("D01001"), minD01002)
					/ 54.0)
					* getDoubleValue("D01001"));
		}

		double cD01301_54;
		if (getDoubleValue("D01301") == 0.0) {
			cD01301_54 = 0.0;
		} else {
			cD01301_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01302") / 100.0 / getDoubleValue("D01301"), minD01302)
					/ 54.0)
					* getDoubleValue("D01301"));
		}

		double cD02401_54;
		if (getDoubleValue("D02401") == 0.0) {
			cD02401_54 = 0.0;
		} else {
			cD02401_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02402") / 100.0 / getDoubleValue("D02401"), minD02402)
					/ 54.0)
					* getDoubleValue("D02401"));
		}

		// Quotas with divisor 421 feed the sums at positions 45 and 52.
		double cD02601_421;
		if (getDoubleValue("D02601") == 0.0) {
			cD02601_421 = 0.0;
		} else {
			cD02601_421 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02602") / 100.0 / getDoubleValue("D02601"), minD02602)
					/ 421.0)
					* getDoubleValue("D02601"));
		}

		double cD02701_421;
		if (getDoubleValue("D02701") == 0.0) {
			cD02701_421 = 0.0;
		} else {
			cD02701_421 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02702") / 100.0 / getDoubleValue("D02701"), minD02702)
					/ 421.0)
					* getDoubleValue("D02701"));
		}

		double cD02801_421;
		if (getDoubleValue("D02801") == 0.0) {
			cD02801_421 = 0.0;
		} else {
			cD02801_421 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02802") / 100.0 / getDoubleValue("D02801"), minD02802)
					/ 421.0)
					* getDoubleValue("D02801"));
		}

		double cD03001_421;
		if (getDoubleValue("D03001") == 0.0) {
			cD03001_421 = 0.0;
		} else {
			cD03001_421 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D03002") / 100.0 / getDoubleValue("D03001"), minD03002)
					/ 421.0)
					* getDoubleValue("D03001"));
		}

		// Quotas with divisor 188 are used only by the sum at position 31.
		double cD02201_188;
		if (getDoubleValue("D02201") == 0.0) {
			cD02201_188 = 0.0;
		} else {
			cD02201_188 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02202") / 100.0 / getDoubleValue("D02201"), minD02202)
					/ 188.0)
					* getDoubleValue("D02201"));
		}

		double cD02301_188;
		if (getDoubleValue("D02301") == 0.0) {
			cD02301_188 = 0.0;
		} else {
			cD02301_188 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02302") / 100.0 / getDoubleValue("D02301"), minD02302)
					/ 188.0)
					* getDoubleValue("D02301"));
		}

		double cD02101_188;
		if (getDoubleValue("D02101") == 0.0) {
			cD02101_188 = 0.0;
		} else {
			cD02101_188 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02102") / 100.0 / getDoubleValue("D02101"), minD02102)
					/ 188.0)
					* getDoubleValue("D02101"));
		}

		double cD01901_188;
		if (getDoubleValue("D01901") == 0.0) {
			cD01901_188 = 0.0;
		} else {
			cD01901_188 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01902") / 100.0 / getDoubleValue("D01901"), minD01902)
					/ 188.0)
					* getDoubleValue("D01901"));
		}

		double cD00201_188;
		if (getDoubleValue("D00201") == 0.0) {
			cD00201_188 = 0.0;
		} else {
			cD00201_188 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00202") / 100.0 / getDoubleValue("D00201"), minD00202)
					/ 188.0)
					* getDoubleValue("D00201"));
		}

		double cD00401_188;
		if (getDoubleValue("D00401") == 0.0) {
			cD00401_188 = 0.0;
		} else {
			cD00401_188 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00402") / 100.0 / getDoubleValue("D00401"), minD00402)
					/ 188.0)
					* getDoubleValue("D00401"));
		}

		double cD00501_188;
		if (getDoubleValue("D00501") == 0.0) {
			cD00501_188 = 0.0;
		} else {
			cD00501_188 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00502") / 100.0 / getDoubleValue("D00501"), minD00502)
					/ 188.0)
					* getDoubleValue("D00501"));
		}

		double cD00801_188;
		if (getDoubleValue("D00801") == 0.0) {
			cD00801_188 = 0.0;
		} else {
			cD00801_188 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00802") / 100.0 / getDoubleValue("D00801"), minD00802)
					/ 188.0)
					* getDoubleValue("D00801"));
		}

		double cD00901_188;
		if (getDoubleValue("D00901") == 0.0) {
			cD00901_188 = 0.0;
		} else {
			cD00901_188 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00902") / 100.0 / getDoubleValue("D00901"), minD00902)
					/ 188.0)
					* getDoubleValue("D00901"));
		}

		double cD01501_188;
		if (getDoubleValue("D01501") == 0.0) {
			cD01501_188 = 0.0;
		} else {
			cD01501_188 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01502") / 100.0 / getDoubleValue("D01501"), minD01502)
					/ 188.0)
					* getDoubleValue("D01501"));
		}

		double cD01701_188;
		if (getDoubleValue("D01701") == 0.0) {
			cD01701_188 = 0.0;
		} else {
			cD01701_188 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01702") / 100.0 / getDoubleValue("D01701"), minD01702)
					/ 188.0)
					* getDoubleValue("D01701"));
		}

		double cD01801_188;
		if (getDoubleValue("D01801") == 0.0) {
			cD01801_188 = 0.0;
		} else {
			cD01801_188 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01802") / 100.0 / getDoubleValue("D01801"), minD01802)
					/ 188.0)
					* getDoubleValue("D01801"));
		}

		double cD01601_188;
		if (getDoubleValue("D01601") == 0.0) {
			cD01601_188 = 0.0;
		} else {
			cD01601_188 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01602") / 100.0 / getDoubleValue("D01601"), minD01602)
					/ 188.0)
					* getDoubleValue("D01601"));
		}

		double cD02401_188;
		if (getDoubleValue("D02401") == 0.0) {
			cD02401_188 = 0.0;
		} else {
			cD02401_188 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02402") / 100.0 / getDoubleValue("D02401"), minD02402)
					/ 188.0)
					* getDoubleValue("D02401"));
		}

		double cD01901_54;
		if (getDoubleValue("D01901") == 0.0) {
			cD01901_54 = 0.0;
		} else {
			cD01901_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01902") / 100.0 / getDoubleValue("D01901"), minD01902)
					/ 54.0)
					* getDoubleValue("D01901"));
		}

		double cD02101_54;
		if (getDoubleValue("D02101") == 0.0) {
			cD02101_54 = 0.0;
		} else {
			cD02101_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02102") / 100.0 / getDoubleValue("D02101"), minD02102)
					/ 54.0)
					* getDoubleValue("D02101"));
		}

		// The D011 quota at divisor 54 is used in the sums at positions 32, 37, 38 and 40.
		double cD01101_54;
		if (getDoubleValue("D01101") == 0.0) {
			cD01101_54 = 0.0;
		} else {
			cD01101_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01102") / 100.0 / getDoubleValue("D01101"), minD01102)
					/ 54.0)
					* getDoubleValue("D01101"));
		}

		double cD00601_54;
		if (getDoubleValue("D00601") == 0.0) {
			cD00601_54 = 0.0;
		} else {
			cD00601_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00602") / 100.0 / getDoubleValue("D00601"), minD00602)
					/ 54.0)
					* getDoubleValue("D00601"));
		}

		// Quotas with divisor 527 feed the sums at positions 46 to 47 and 49 to 51.
		double cD02801_527;
		if (getDoubleValue("D02801") == 0.0) {
			cD02801_527 = 0.0;
		} else {
			cD02801_527 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02802") / 100.0 / getDoubleValue("D02801"), minD02802)
					/ 527.0)
					* getDoubleValue("D02801"));
		}

		double cD02901_527;
		if (getDoubleValue("D02901") == 0.0) {
			cD02901_527 = 0.0;
		} else {
			cD02901_527 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02902") / 100.0 / getDoubleValue("D02901"), minD02902)
					/ 527.0)
					* getDoubleValue("D02901"));
		}

		double cD03201_527;
		if (getDoubleValue("D03201") == 0.0) {
			cD03201_527 = 0.0;
		} else {
			cD03201_527 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D03202") / 100.0 / getDoubleValue("D03201"), minD03202)
					/ 527.0)
					* getDoubleValue("D03201"));
		}

		double cD02001_54;
		if (getDoubleValue("D02001") == 0.0) {
			cD02001_54 = 0.0;
		} else {
			cD02001_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02002") / 100.0 / getDoubleValue("D02001"), minD02002)
					/ 54.0)
					* getDoubleValue("D02001"));
		}

		double cD00201_54;
		if (getDoubleValue("D00201") == 0.0) {
			cD00201_54 = 0.0;
		} else {
			cD00201_54 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00202") / 100.0 / getDoubleValue("D00201"), minD00202)
					/ 54.0)
					* getDoubleValue("D00201"));
		}

		double cD02701_527;
		if (getDoubleValue("D02701") == 0.0) {
			cD02701_527 = 0.0;
		} else {
			cD02701_527 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02702") / 100.0 / getDoubleValue("D02701"), minD02702)
					/ 527.0)
					* getDoubleValue("D02701"));
		}

		double cD03101_527;
		if (getDoubleValue("D03101") == 0.0) {
			cD03101_527 = 0.0;
		} else {
			cD03101_527 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D03102") / 100.0 / getDoubleValue("D03101"), minD03102)
					/ 527.0)
					* getDoubleValue("D03101"));
		}

		// Quotas with divisor 565 feed only the three-term sum at position 48.
		double cD02601_565;
		if (getDoubleValue("D02601") == 0.0) {
			cD02601_565 = 0.0;
		} else {
			cD02601_565 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02602") / 100.0 / getDoubleValue("D02601"), minD02602)
					/ 565.0)
					* getDoubleValue("D02601"));
		}

		double cD02701_565;
		if (getDoubleValue("D02701") == 0.0) {
			cD02701_565 = 0.0;
		} else {
			cD02701_565 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02702") / 100.0 / getDoubleValue("D02701"), minD02702)
					/ 565.0)
					* getDoubleValue("D02701"));
		}

		double cD02801_565;
		if (getDoubleValue("D02801") == 0.0) {
			cD02801_565 = 0.0;
		} else {
			cD02801_565 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02802") / 100.0 / getDoubleValue("D02801"), minD02802)
					/ 565.0)
					* getDoubleValue("D02801"));
		}

		// Uses exactly the same formula and divisor as cD02701_527, so for the same inputs both
		// variables hold equal values. The sums at positions 49 to 51 use this variable.
		double cD02701_527bis;
		if (getDoubleValue("D02701") == 0.0) {
			cD02701_527bis = 0.0;
		} else {
			cD02701_527bis =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02702") / 100.0 / getDoubleValue("D02701"), minD02702)
					/ 527.0)
					* getDoubleValue("D02701"));
		}

		// Computed the same way as cD03101_527. It is used only in the sum at position 49.
		double cD03101_527bis;
		if (getDoubleValue("D03101") == 0.0) {
			cD03101_527bis = 0.0;
		} else {
			cD03101_527bis =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D03102") / 100.0 / getDoubleValue("D03101"), minD03102)
					/ 527.0)
					* getDoubleValue("D03101"));
		}

		// The D012 quota at divisor 221 is used only in the short sum at position 36.
		double cD01201_221;
		if (getDoubleValue("D01201") == 0.0) {
			cD01201_221 = 0.0;
		} else {
			cD01201_221 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01202") / 100.0 / getDoubleValue("D01201"), minD01202)
					/ 221.0)
					* getDoubleValue("D01201"));
		}

		// Quotas with divisor 68 feed only the sums at positions 39 and 42.
		double cD00101_68;
		if (getDoubleValue("D00101") == 0.0) {
			cD00101_68 = 0.0;
		} else {
			cD00101_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00102") / 100.0 / getDoubleValue("D00101"), minD00102)
					/ 68.0)
					* getDoubleValue("D00101"));
		}

		double cD00201_68;
		if (getDoubleValue("D00201") == 0.0) {
			cD00201_68 = 0.0;
		} else {
			cD00201_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00202") / 100.0 / getDoubleValue("D00201"), minD00202)
					/ 68.0)
					* getDoubleValue("D00201"));
		}

		double cD00401_68;
		if (getDoubleValue("D00401") == 0.0) {
			cD00401_68 = 0.0;
		} else {
			cD00401_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00402") / 100.0 / getDoubleValue("D00401"), minD00402)
					/ 68.0)
					* getDoubleValue("D00401"));
		}

		double cD00501_68;
		if (getDoubleValue("D00501") == 0.0) {
			cD00501_68 = 0.0;
		} else {
			cD00501_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00502") / 100.0 / getDoubleValue("D00501"), minD00502)
					/ 68.0)
					* getDoubleValue("D00501"));
		}

		double cD00601_68;
		if (getDoubleValue("D00601") == 0.0) {
			cD00601_68 = 0.0;
		} else {
			cD00601_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00602") / 100.0 / getDoubleValue("D00601"), minD00602)
					/ 68.0)
					* getDoubleValue("D00601"));
		}

		double cD00801_68;
		if (getDoubleValue("D00801") == 0.0) {
			cD00801_68 = 0.0;
		} else {
			cD00801_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D00802") / 100.0 / getDoubleValue("D00801"), minD00802)
					/ 68.0)
					* getDoubleValue("D00801"));
		}

		double cD01101_68;
		if (getDoubleValue("D01101") == 0.0) {
			cD01101_68 = 0.0;
		} else {
			cD01101_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01102") / 100.0 / getDoubleValue("D01101"), minD01102)
					/ 68.0)
					* getDoubleValue("D01101"));
		}

		double cD01501_68;
		if (getDoubleValue("D01501") == 0.0) {
			cD01501_68 = 0.0;
		} else {
			cD01501_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01502") / 100.0 / getDoubleValue("D01501"), minD01502)
					/ 68.0)
					* getDoubleValue("D01501"));
		}

		double cD01601_68;
		if (getDoubleValue("D01601") == 0.0) {
			cD01601_68 = 0.0;
		} else {
			cD01601_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01602") / 100.0 / getDoubleValue("D01601"), minD01602)
					/ 68.0)
					* getDoubleValue("D01601"));
		}

		double cD02101_68;
		if (getDoubleValue("D02101") == 0.0) {
			cD02101_68 = 0.0;
		} else {
			cD02101_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02102") / 100.0 / getDoubleValue("D02101"), minD02102)
					/ 68.0)
					* getDoubleValue("D02101"));
		}

		double cD02201_68;
		if (getDoubleValue("D02201") == 0.0) {
			cD02201_68 = 0.0;
		} else {
			cD02201_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02202") / 100.0 / getDoubleValue("D02201"), minD02202)
					/ 68.0)
					* getDoubleValue("D02201"));
		}

		double cD02301_68;
		if (getDoubleValue("D02301") == 0.0) {
			cD02301_68 = 0.0;
		} else {
			cD02301_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02302") / 100.0 / getDoubleValue("D02301"), minD02302)
					/ 68.0)
					* getDoubleValue("D02301"));
		}

		double cD02401_68;
		if (getDoubleValue("D02401") == 0.0) {
			cD02401_68 = 0.0;
		} else {
			cD02401_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02402") / 100.0 / getDoubleValue("D02401"), minD02402)
					/ 68.0)
					* getDoubleValue("D02401"));
		}

		// The D026 quota at divisor 527 is used only in the position 50 sum.
		double cD02601_527;
		if (getDoubleValue("D02601") == 0.0) {
			cD02601_527 = 0.0;
		} else {
			cD02601_527 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02602") / 100.0 / getDoubleValue("D02601"), minD02602)
					/ 527.0)
					* getDoubleValue("D02601"));
		}

		double cD01001_68;
		if (getDoubleValue("D01001") == 0.0) {
			cD01001_68 = 0.0;
		} else {
			cD01001_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01002") / 100.0 / getDoubleValue("D01001"), minD01002)
					/ 68.0)
					* getDoubleValue("D01001"));
		}

		double cD01201_68;
		if (getDoubleValue("D01201") == 0.0) {
			cD01201_68 = 0.0;
		} else {
			cD01201_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01202") / 100.0 / getDoubleValue("D01201"), minD01202)
					/ 68.0)
					* getDoubleValue("D01201"));
		}

		double cD02001_68;
		if (getDoubleValue("D02001") == 0.0) {
			cD02001_68 = 0.0;
		} else {
			cD02001_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02002") / 100.0 / getDoubleValue("D02001"), minD02002)
					/ 68.0)
					* getDoubleValue("D02001"));
		}

		// The D031 quota at divisor 421 is used only in the two-term sum at position 52.
		double cD03101_421;
		if (getDoubleValue("D03101") == 0.0) {
			cD03101_421 = 0.0;
		} else {
			cD03101_421 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D03102") / 100.0 / getDoubleValue("D03101"), minD03102)
					/ 421.0)
					* getDoubleValue("D03101"));
		}

		// The D029 quota at divisor 492 is used only in the sum at position 53.
		double cD02901_492;
		if (getDoubleValue("D02901") == 0.0) {
			cD02901_492 = 0.0;
		} else {
			cD02901_492 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D02902") / 100.0 / getDoubleValue("D02901"), minD02902)
					/ 492.0)
					* getDoubleValue("D02901"));
		}

		// This is the last quota. The first grouped sum, appended next at position 29, adds the
		// ten divisor-221 quotas.
		double cD01701_68;
		if (getDoubleValue("D01701") == 0.0) {
			cD01701_68 = 0.0;
		} else {
			cD01701_68 =
				((max((CalcoliUtili.getCompensiDichiaratiG(posizione)) * getDoubleValue("D01702") / 100.0 / getDoubleValue("D01701"), minD01702)
					/ 68.0)
					* getDoubleValue("D01701"));
		}

		// Sommatorie delle quote
		v.addElement((new Double(
			cD00501_221
				+ cD01301_221
				+ cD01501_221
				+ cD01701_221
				+ cD01801_221
				+ cD01901_221
				+ cD02101_221
				+ cD02201_221
				+ cD02301_221
				+ cD02401_221)));
		// Position 30 adds eighteen divisor-54 quotas. Each group uses its own mix of activities,
		// so the sums cannot be derived from one another and are appended one by one.
		v.addElement((new Double(
			cD00801_54
				+ cD01201_54
				+ cD01401_54
				+ cD01501_54
				+ cD01701_54
				+ cD02201_54
				+ cD02301_54
				+ cD00301_54
				+ cD00401_54
				+ cD00501_54
				+ cD00701_54
				+ cD01801_54
				+ cD01601_54
				+ cD00101_54
				+ cD00901_54
				+ cD01001_54
				+ cD01301_54
				+ cD02401_54)));
		// Position 31 is the only consumer of the divisor-188 quotas; it adds fourteen of them.
		v.addElement((new Double(
			cD02201_188
				+ cD02301_188
				+ cD02101_188
				+ cD01901_188
				+ cD00201_188
				+ cD00401_188
				+ cD00501_188
				+ cD00801_188
				+ cD00901_188
				+ cD01501_188
				+ cD01701_188
				+ cD01801_188
				+ cD01601_188
				+ cD02401_188)));
		// Position 32 adds fifteen divisor-54 quotas, including D006 and D011, which position 30
		// leaves out.
		v.addElement((new Double(
			cD00801_54
				+ cD01201_54
				+ cD01001_54
				+ cD01701_54
				+ cD02201_54
				+ cD02301_54
				+ cD00501_54
				+ cD00701_54
				+ cD01801_54
				+ cD01601_54
				+ cD01901_54
				+ cD02101_54
				+ cD01101_54
				+ cD00601_54
				+ cD02401_54)));
		// Position 33 adds fifteen divisor-54 quotas with D001 to D007, D020 and D024.
		v.addElement((new Double(
			cD01201_54
				+ cD02201_54
				+ cD02301_54
				+ cD00301_54
				+ cD00401_54
				+ cD00501_54
				+ cD00701_54
				+ cD01601_54
				+ cD00101_54
				+ cD02101_54
				+ cD00601_54
				+ cD01901_54
				+ cD02001_54
				+ cD00201_54
				+ cD02401_54)));
		// Position 34 adds twenty divisor-54 quotas, covering every divisor-54 activity except
		// D001, D010, D014 and D018.
		v.addElement((new Double(
			cD00201_54
				+ cD00301_54
				+ cD00401_54
				+ cD00501_54
				+ cD00601_54
				+ cD00701_54
				+ cD00801_54
				+ cD00901_54
				+ cD01101_54
				+ cD01201_54
				+ cD01301_54
				+ cD01501_54
				+ cD01601_54
				+ cD01701_54
				+ cD01901_54
				+ cD02001_54
				+ cD02101_54
				+ cD02201_54
				+ cD02301_54
				+ cD02401_54)));
		// Position 35 adds fourteen divisor-54 quotas.
		v.addElement((new Double(
			cD00401_54
				+ cD00501_54
				+ cD00601_54
				+ cD00701_54
				+ cD00901_54
				+ cD01701_54
				+ cD01801_54
				+ cD01201_54
				+ cD02001_54
				+ cD02101_54
				+ cD02201_54
				+ cD02301_54
				+ cD01501_54
				+ cD02401_54)));
		// Position 36 adds only four divisor-221 quotas: D012, D022, D023 and D024.
		v.addElement((new Double(cD01201_221 + cD02201_221 + cD02301_221 + cD02401_221)));
		// Position 37 adds nineteen divisor-54 quotas.
		v.addElement((new Double(
			cD00101_54
				+ cD00201_54
				+ cD00401_54
				+ cD00501_54
				+ cD00701_54
				+ cD00801_54
				+ cD00901_54
				+ cD01001_54
				+ cD01101_54
				+ cD01201_54
				+ cD01301_54
				+ cD01401_54
				+ cD01601_54
				+ cD01701_54
				+ cD01901_54
				+ cD02101_54
				+ cD02201_54
				+ cD02301_54
				+ cD02401_54)));
		// Position 38 adds eighteen divisor-54 quotas.
		v.addElement((new Double(
			cD00101_54
				+ cD00201_54
				+ cD00301_54
				+ cD00401_54
				+ cD00501_54
				+ cD00601_54
				+ cD00701_54
				+ cD00801_54
				+ cD01001_54
				+ cD01101_54
				+ cD01201_54
				+ cD01501_54
				+ cD01901_54
				+ cD02001_54
				+ cD02101_54
				+ cD02201_54
				+ cD02301_54
				+ cD02401_54)));
		// Position 39 adds thirteen divisor-68 quotas.
		v.addElement((new Double(
			cD00101_68
				+ cD00201_68
				+ cD00401_68
				+ cD00501_68
				+ cD00601_68
				+ cD00801_68
				+ cD01101_68
				+ cD01501_68
				+ cD01601_68
				+ cD02101_68
				+ cD02201_68
				+ cD02301_68
				+ cD02401_68)));
		// Position 40 adds eleven divisor-54 quotas.
		v.addElement((new Double(
			cD00501_54
				+ cD00601_54
				+ cD00701_54
				+ cD00801_54
				+ cD01101_54
				+ cD01201_54
				+ cD01501_54
				+ cD02101_54
				+ cD02201_54
				+ cD02301_54
				+ cD02401_54)));
		// Position 41 adds thirteen divisor-54 quotas.
		v.addElement((new Double(
			cD00301_54
				+ cD00501_54
				+ cD00601_54
				+ cD00701_54
				+ cD00801_54
				+ cD01201_54
				+ cD01601_54
				+ cD01901_54
				+ cD02001_54
				+ cD02101_54
				+ cD02201_54
				+ cD02301_54
				+ cD02401_54)));
		// Position 42 adds twelve divisor-68 quotas, including D017.
		v.addElement((new Double(
			cD00101_68
				+ cD00601_68
				+ cD01001_68
				+ cD01201_68
				+ cD01501_68
				+ cD01601_68
				+ cD02001_68
				+ cD02101_68
				+ cD02201_68
				+ cD02301_68
				+ cD02401_68
				+ cD01701_68)));
		// Position 43 adds nineteen divisor-54 quotas and is the last sum of that family.
		v.addElement((new Double(
			cD00101_54
				+ cD00201_54
				+ cD00301_54
				+ cD00401_54
				+ cD00501_54
				+ cD00701_54
				+ cD00801_54
				+ cD00901_54
				+ cD01001_54
				+ cD01201_54
				+ cD01301_54
				+ cD01401_54
				+ cD01501_54
				+ cD01601_54
				+ cD01701_54
				+ cD01901_54
				+ cD02201_54
				+ cD02301_54
				+ cD02401_54)));
		// Position 44 adds the five divisor-492 quotas for D025 to D028 and D031.
		v.addElement((new Double(cD02501_492 + cD02601_492 + cD02701_492 + cD02801_492 + cD03101_492)));
		// Position 45 adds the divisor-421 quotas for D026 to D028 and D030.
		v.addElement((new Double(cD02601_421 + cD02701_421 + cD02801_421 + cD03001_421)));
		// Position 46 adds three divisor-527 quotas: D028, D029 and D032.
		v.addElement((new Double(cD02801_527 + cD02901_527 + cD03201_527)));
		// Position 47 extends position 46 with the D027 and D031 quotas at the same divisor of
		// 527.
		v.addElement((new Double(cD02701_527 + cD02801_527 + cD02901_527 + cD03201_527 + cD03101_527)));
		// Position 48 adds the three divisor-565 quotas for D026 to D028.
		v.addElement((new Double(cD02601_565 + cD02701_565 + cD02801_565)));
		// Position 49 gives the same total as position 47, because the bis terms equal their plain
		// counterparts.
		v.addElement((new Double(cD02701_527bis + cD02801_527 + cD02901_527 + cD03201_527 + cD03101_527bis)));
		// Position 50 adds the D026 quota at divisor 527 to D027, D028, D029 and D032.
		v.addElement((new Double(cD02601_527 + cD02701_527bis + cD02801_527 + cD02901_527 + cD03201_527)));
		// Position 51 adds four divisor-527 quotas: D027, D028, D029 and D032.
		v.addElement((new Double(cD02701_527bis + cD02801_527 + cD02901_527 + cD03201_527)));
		// Position 52 adds the divisor-421 quotas for D030 and D031.
		v.addElement((new Double(cD03001_421 + cD03101_421)));
		// Position 53 adds the divisor-492 quotas for D025, D026, D028 and D029.
		v.addElement((new Double(cD02501_492 + cD02601_492 + cD02901_492 + cD02801_492)));

		// Quota D01301 ripartita per anzianita' di attivita'
		if (isCodFisc() && annoApertura >= 0.0 && annoApertura <= 6.0) {
			// Position 54 holds cXD01301 when the computed age is between 0 and 6 inclusive. For
			// example, an age of 4 stores the term here, and the next element stores 0.0.
			v.addElement((new Double(cXD01301)));
		} else {
			v.addElement((new Double(0.0)));
		}
		if (isCodFisc() && annoApertura > 6.0 && annoApertura <= 10.0) {
			// Position 55 holds cXD01301 for ages above 6 up to 10. An age of 7 lands here. An age
			// of 12, or a false isCodFisc(), leaves both positions at 0.0, so at most one of the
			// two is nonzero.
			v.addElement((new Double(cXD01301)));
		} else {
			v.addElement((new Double(0.0)));
		}

	} catch (Exception e) {
		// As in getAD, the exception is only logged. The Vector returned below may stop short of
		// its 56 positions.
		MetodiUtili.logEccezioni(e);
	}
	// Returns 56 elements when no exception occurred; consumers must index it with the positions
	// listed in the comments above.
	return v;

}
}
