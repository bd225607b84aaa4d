/*
 * Builds, for a Calcolo subclass, twelve group descriptions and two input vectors from coded
 * fields read through the inherited getDoubleValue and getSommaUnitaLocali. getAD mostly copies A
 * to E fields and adds a few sums and 0/1 flags. getRegressione computes ratios, percentage shares
 * and powers from CalcoliUtili results and fields, and also stores many of them by name through
 * setValueInAlvirexModel. In both vectors an element means only its position, which the order of
 * the addElement calls sets. Any exception is logged and the vector built so far is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD04B extends Calcolo {

	public CalcoloTD04B(Hashtable hashtable) {

		super(hashtable);

	}

	/**
	 * Each call returns a new 12-element array. Index i always yields the same text, so reordering
	 * these assignments changes which description an index gives.
	 */
	public String[] getDescrizioniGruppiOmogenei() {

		String str[] = new String[12];

		str[0] = "Imprese di lavorazione artistica e trattamento delle superfici prevalentemente di marmo operanti in conto terzi";
		str[1] = "Imprese in conto terzi specializzate nella lavorazione di lastre";
		str[2] = "Produttori di articoli per arte funeraria";
		str[3] = "Imprese di frantumazione di pietre e minerali vari";
		str[4] = "Produttori di articoli per arredo";
		str[5] = "Terzisti specializzati nella produzione e lavorazione di pavimenti/rivestimenti";
		str[6] = "Produttori di articoli vari in marmo e granito realizzati al tornio";
		str[7] = "Imprese operanti in conto proprio che producono/lavorano lastre";
		str[8] = "Produttori di pavimenti/rivestimenti in porfido";
		str[9] = "Imprese di grandi dimensioni che realizzano prevalentemente prodotti per l'edilizia";
		str[10] = "Imprese plurispecializzate che eseguono prevalentemente lavorazioni artistiche";
		str[11] = "Imprese di piccole dimensioni che realizzano prevalentemente prodotti per edilizia";

		return str;

	}

	/**
	 * Returns Doubles in a fixed order: element 0 is the combined A value, then B sums, C values,
	 * two C00401 indicators, D values, three 80-percent flags and E values. Callers depend on
	 * those positions.
	 */
	public Vector getAD() {

		Vector v = new Vector();

		double speseAcquisto;
		// Sums the A00101 to A00801 fields and divides by 312, adds A00901, A01001 and A01701, and
		// adds the A01102 to A01602 fields divided by 100. When isCodFisc() is true the result
		// gets an extra 1.0. Example: the A001-A008 fields total 624, A00901 is 3 and the
		// A011-A016 fields total 50, so the result is 2 + 3 + 0.5 = 5.5, or 6.5 with the flag.
		try {
			if (isCodFisc())

				speseAcquisto = 1.0
						+ (getDoubleValue("A00101") + getDoubleValue("A00201")
								+ getDoubleValue("A00301")
								+ getDoubleValue("A00401")
								+ getDoubleValue("A00501")
								+ getDoubleValue("A00601")
								+ getDoubleValue("A00701") + getDoubleValue("A00801")) / 312.0
						+ getDoubleValue("A00901") + getDoubleValue("A01001")
						+ (getDoubleValue("A01102") + getDoubleValue("A01202")
								+ getDoubleValue("A01302")
								+ getDoubleValue("A01402")
								+ getDoubleValue("A01502") + getDoubleValue("A01602")) / 100.0 + getDoubleValue("A01701");

			else

				speseAcquisto = (getDoubleValue("A00101")
						+ getDoubleValue("A00201") + getDoubleValue("A00301")
						+ getDoubleValue("A00401") + getDoubleValue("A00501")
						+ getDoubleValue("A00601") + getDoubleValue("A00701") + getDoubleValue("A00801")) / 312.0
						+ getDoubleValue("A00901") + getDoubleValue("A01001")
						+ (getDoubleValue("A01102") + getDoubleValue("A01202")
								+ getDoubleValue("A01302")
								+ getDoubleValue("A01402")
								+ getDoubleValue("A01502") + getDoubleValue("A01602")) / 100.0 + getDoubleValue("A01701");

			v.addElement(new Double(speseAcquisto));

			// These two B values come from getSommaUnitaLocali, not getDoubleValue. B00501 is read
			// the same way at the end of getRegressione.
			v.addElement(new Double(getSommaUnitaLocali("B00301")));

			v.addElement(new Double(getSommaUnitaLocali("B00401")));

			v.addElement(new Double(getDoubleValue("C00101")));

			v.addElement(new Double(getDoubleValue("C00201")));

			v.addElement(new Double(getDoubleValue("C00501")));

			v.addElement(new Double(getDoubleValue("C00601")));

			v.addElement(new Double(getDoubleValue("C01301")));

			v.addElement(new Double(getDoubleValue("C01501")));

			v.addElement(new Double(getDoubleValue("C01601")));

			v.addElement(new Double(getDoubleValue("C01801")));

			v.addElement(new Double(getDoubleValue("C01901")));

			v.addElement(new Double(getDoubleValue("C02401")));

			v.addElement(new Double(getDoubleValue("C02601")));

			// These two indicators never both hold 1. C00401 = 1 gives (1, 0), C00401 = 2 gives
			// (0, 1), and any other value, 0 included, gives (0, 0).
			if (getDoubleValue("C00401") == 1.0)

				v.addElement(new Double(1.0));

			else

				v.addElement(new Double(0.0));

			if (getDoubleValue("C00401") == 2.0)

				v.addElement(new Double(1.0));

			else

				v.addElement(new Double(0.0));

			// D fields are copied as read and are not in code order: D00301 to D01601 come after
			// D04701. Several of them (D05901 to D06901, D08001) are also read again by the flags
			// below.
			v.addElement(new Double(getDoubleValue("D02001")));

			v.addElement(new Double(getDoubleValue("D02201")));

			v.addElement(new Double(getDoubleValue("D02301")));

			v.addElement(new Double(getDoubleValue("D02401")));

			v.addElement(new Double(getDoubleValue("D02501")));

			v.addElement(new Double(getDoubleValue("D02701")));

			v.addElement(new Double(getDoubleValue("D02801")));

			v.addElement(new Double(getDoubleValue("D02901")));

			v.addElement(new Double(getDoubleValue("D03101")));

			v.addElement(new Double(getDoubleValue("D03201")));

			v.addElement(new Double(getDoubleValue("D03301")));

			v.addElement(new Double(getDoubleValue("D03401")));

			v.addElement(new Double(getDoubleValue("D03501")));

			v.addElement(new Double(getDoubleValue("D03601")));

			v.addElement(new Double(getDoubleValue("D03701")));

			v.addElement(new Double(getDoubleValue("D03801")));

			v.addElement(new Double(getDoubleValue("D03901")));

			v.addElement(new Double(getDoubleValue("D04001")));

			v.addElement(new Double(getDoubleValue("D04101")));

			v.addElement(new Double(getDoubleValue("D04201")));

			v.addElement(new Double(getDoubleValue("D04301")));

			v.addElement(new Double(getDoubleValue("D04401")));

			v.addElement(new Double(getDoubleValue("D04501")));

			v.addElement(new Double(getDoubleValue("D04601")));

			v.addElement(new Double(getDoubleValue("D04701")));

			v.addElement(new Double(getDoubleValue("D00301")));

			v.addElement(new Double(getDoubleValue("D00501")));

			v.addElement(new Double(getDoubleValue("D00601")));

			v.addElement(new Double(getDoubleValue("D00701")));

			v.addElement(new Double(getDoubleValue("D00801")));

			v.addElement(new Double(getDoubleValue("D01301")));

			v.addElement(new Double(getDoubleValue("D01501")));

			v.addElement(new Double(getDoubleValue("D01601")));

			v.addElement(new Double(getDoubleValue("D04801")));

			v.addElement(new Double(getDoubleValue("D05001")));

			v.addElement(new Double(getDoubleValue("D05501")));

			v.addElement(new Double(getDoubleValue("D05901")));

			v.addElement(new Double(getDoubleValue("D06001")));

			v.addElement(new Double(getDoubleValue("D06401")));

			v.addElement(new Double(getDoubleValue("D06501")));

			v.addElement(new Double(getDoubleValue("D06601")));

			v.addElement(new Double(getDoubleValue("D06701")));

			v.addElement(new Double(getDoubleValue("D06801")));

			v.addElement(new Double(getDoubleValue("D06901")));

			v.addElement(new Double(getDoubleValue("D07101")));

			v.addElement(new Double(getDoubleValue("D07501")));

			v.addElement(new Double(getDoubleValue("D08001")));

			v.addElement(new Double(getDoubleValue("D08101")));

			v.addElement(new Double(getDoubleValue("D08201")));

			v.addElement(new Double(getDoubleValue("D08301")));

			v.addElement(new Double(getDoubleValue("D08401")));

			// Flags: 1 when the summed percentages reach at least 80
			if ((getDoubleValue("D05801") + getDoubleValue("D05901")
					+ getDoubleValue("D06001") + getDoubleValue("D06101") + getDoubleValue("D06201")) >= 80.0)

				v.addElement(new Double((double) 1));

			else

				v.addElement(new Double((double) 0));

			// Second flag, over D06301 to D06901. For example 40 + 40 gives exactly 80 and so 1,
			// while 79.9 gives 0.
			if ((getDoubleValue("D06301") + getDoubleValue("D06401")
					+ getDoubleValue("D06501") + getDoubleValue("D06601")
					+ getDoubleValue("D06701") + getDoubleValue("D06801") + getDoubleValue("D06901")) >= 80.0)

				v.addElement(new Double((double) 1));

			else

				v.addElement(new Double((double) 0));

			// Third flag, on D08001 alone, which has also been appended as a raw value above.
			if (getDoubleValue("D08001") >= 80.0)

				v.addElement(new Double((double) 1));

			else

				v.addElement(new Double((double) 0));

			// E01201 sits between E00201 and E00301. That position is part of the vector layout,
			// so it must stay there.
			v.addElement(new Double(getDoubleValue("E00201")));

			v.addElement(new Double(getDoubleValue("E01201")));

			v.addElement(new Double(getDoubleValue("E00301")));

			v.addElement(new Double(getDoubleValue("E00501")));

			v.addElement(new Double(getDoubleValue("E00701")));

			v.addElement(new Double(getDoubleValue("E00801")));

			v.addElement(new Double(getDoubleValue("E00901")));

			v.addElement(new Double(getDoubleValue("E01001")));

			v.addElement(new Double(getDoubleValue("E01101")));

			v.addElement(new Double(getDoubleValue("E01301")));

			v.addElement(new Double(getDoubleValue("E01401")));

			v.addElement(new Double(getDoubleValue("E01501")));

			v.addElement(new Double(getDoubleValue("E02001")));

			v.addElement(new Double(getDoubleValue("E02101")));

			v.addElement(new Double(getDoubleValue("E02201")));

			v.addElement(new Double(getDoubleValue("E02301")));

			v.addElement(new Double(getDoubleValue("E02401")));
		} catch (Exception e) {
			// Elements added before the failing read stay in v, so the caller gets a shorter
			// vector and no other sign of the failure.
			MetodiUtili.logEccezioni(e);
		}

		return v;

	}

	/**
	 * Returns 16 Doubles when nothing throws. Some derived elements read element 0 or 9 back from
	 * v, so the order of appends must be kept. Many inputs are also written to the model under
	 * names such as CvProd, Var1 to Var18 and Beni.
	 */
	public Vector getRegressione() {

		Vector v = new Vector();

		try {

			// Computed once and used twice: for the model here and as element 13 near the end.
			double speseLavoro = CalcoliUtili.calcolaAbbattimentoF12(posizione);

			setValueInAlvirexModel("SpeseLavDip", speseLavoro);

			// Used only for element 1. Element 0 comes from the separate getCvProdCond, which is
			// called again for the model instead of reading element 0 back.
			double cvProdComm = CalcoliUtili.getCvCond(posizione);

			// Cv produzione
			v.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));

			setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(posizione));

			// Element 1 scales cvProdComm by D01301 / (100 - D01301). Example: cvProdComm 600 and
			// D01301 25 give 600 / 75 * 25 = 200. At 100 or above, the code uses cvProdComm * 100
			// instead, so the divisor is never zero or negative.
			if (getDoubleValue("D01301") < 100.0)

				v.addElement(new Double(cvProdComm
						/ (100.0 - getDoubleValue("D01301"))
						* getDoubleValue("D01301")));
			else

				v.addElement(new Double(cvProdComm * 100.0));

			setValueInAlvirexModel("Var1", getDoubleValue("D01301"));

			// Element 2 is the D05601 percentage of element 0. Example: 1000 with D05601 = 30
			// gives 300.
			v.addElement(new Double(((Double) v.elementAt(0)).doubleValue()
					* getDoubleValue("D05601") / 100.0));

			setValueInAlvirexModel("Var2", getDoubleValue("D05601"));

			// Element 3 applies the total of the fifteen fields D07001 to D08401 as one percentage
			// of element 0. The model receives each field separately as Var3 to Var17.
			v.addElement(new Double(
					((Double) v.elementAt(0)).doubleValue()
							* (getDoubleValue("D07001")
									+ getDoubleValue("D07101")
									+ getDoubleValue("D07201")
									+ getDoubleValue("D07301")
									+ getDoubleValue("D07401")
									+ getDoubleValue("D07501")
									+ getDoubleValue("D07601")
									+ getDoubleValue("D07701")
									+ getDoubleValue("D07801")
									+ getDoubleValue("D07901")
									+ getDoubleValue("D08001")
									+ getDoubleValue("D08101")
									+ getDoubleValue("D08201")
									+ getDoubleValue("D08301") + getDoubleValue("D08401")) / 100.0));

			setValueInAlvirexModel("Var3", getDoubleValue("D07001"));
			setValueInAlvirexModel("Var4", getDoubleValue("D07101"));
			setValueInAlvirexModel("Var5", getDoubleValue("D07201"));
			setValueInAlvirexModel("Var6", getDoubleValue("D07301"));
			setValueInAlvirexModel("Var7", getDoubleValue("D07401"));
			setValueInAlvirexModel("Var8", getDoubleValue("D07501"));
			setValueInAlvirexModel("Var9", getDoubleValue("D07601"));
			setValueInAlvirexModel("Var10", getDoubleValue("D07701"));
			setValueInAlvirexModel("Var11", getDoubleValue("D07801"));
			setValueInAlvirexModel("Var12", getDoubleValue("D07901"));
			setValueInAlvirexModel("Var13", getDoubleValue("D08001"));
			setValueInAlvirexModel("Var14", getDoubleValue("D08101"));
			setValueInAlvirexModel("Var15", getDoubleValue("D08201"));
			setValueInAlvirexModel("Var16", getDoubleValue("D08301"));
			setValueInAlvirexModel("Var17", getDoubleValue("D08401"));

			// Elements 4, 5 and 6 come from getColNew, getSociNew and getSociFam, each called with
			// 1. Each value is also stored in the model.
			double colloca = getColNew(1);

			v.addElement(new Double(colloca));

			setValueInAlvirexModel("ColNew", colloca);

			double sNew = getSociNew(1);

			v.addElement(new Double(sNew));

			setValueInAlvirexModel("SociNewPerc", sNew);

			double sFam = getSociFam(1);

			v.addElement(new Double(sFam));

			setValueInAlvirexModel("SociFamPerc", sFam);

			// Element 7 is this value. Elements 8, 9, 11 and 12 are its log10, square root, 0.4
			// power and 0.6 power. Each is set to 0 where the guard fails: log10 needs a value
			// above 1, and the powers need a value above 0.
			double valoreStrumentali = CalcoliUtili.getDoubleValue(
					"VAL_BENI_STRUM", posizione);

			// Beni strumentali
			v.addElement(new Double(valoreStrumentali));

			setValueInAlvirexModel("Beni", valoreStrumentali);

			// Beni strumentali (log)
			if (valoreStrumentali > 1.0)

				v.addElement(new Double(log10(valoreStrumentali)));

			else

				v.addElement(new Double(0.0));

			// Beni strumentali (radice quadrata)
			if (valoreStrumentali > 0.0)

				v.addElement(new Double(Math.pow(valoreStrumentali, 0.5)));

			else

				v.addElement(new Double(0.0));

			// Element 9 (square root of the value) scaled by the C00201 percentage
			v.addElement(new Double(
					((Double) v.elementAt(9)).doubleValue() * (getDoubleValue("C00201")) / 100.0));

			// The model gets the raw C00201 percentage, not the scaled element 10.
			setValueInAlvirexModel("Var18", getDoubleValue("C00201"));

			// Beni strumentali (alla potenza 0.4)
			if (valoreStrumentali > 0.0)

				v.addElement(new Double(Math.pow(valoreStrumentali, 0.4)));

			else

				v.addElement(new Double(0.0));

			// Beni strumentali (alla potenza 0.6)
			if (valoreStrumentali > 0.0)

				v.addElement(new Double(Math.pow(valoreStrumentali, 0.6)));

			else

				v.addElement(new Double(0.0));

			// Spese lavoratori dipendenti
			v.addElement(new Double(speseLavoro));

			// Acquisti di beni e servizi
			v.addElement(new Double(
					CalcoliUtili.getSpeseAcquistiServizi(posizione)));

			// getSpeseAcquistiServizi is called a second time for the model, not read back from
			// element 14.
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));

			// Element 15, the last one, is the only value here summed over local units, and it is
			// not written to the model.
			v.addElement(new Double(getSommaUnitaLocali("B00501")));

		} catch (Exception e) {
			// Model values set before the failure stay set, even though v ends early.
			MetodiUtili.logEccezioni(e);
		}

		return v;

	}

}
