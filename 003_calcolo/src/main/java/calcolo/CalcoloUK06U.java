/*
 * Builds the numeric input vectors for one calculation from the data table passed to the
 * constructor, reading each field by its code through getDoubleValue and related inherited
 * lookups. getAD returns a fixed-order vector of totals, single field values and five-level
 * percentage class codes. getRegressione first sets the inherited terrCoerenza from a territorial
 * lookup and loads provincial minima. It then appends per-row fee values floored at those minima,
 * followed by sums of differently scaled copies of the same rows. Both builders log any exception
 * and return whatever they had appended, so element positions hold only when nothing failed.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Declares no fields of its own; its methods read through inherited lookups and return newly built
 * Vectors or arrays, and the only state written is the inherited terrCoerenza assigned in
 * getRegressione.
 */
public class CalcoloUK06U extends Calcolo {

	/**
	 * Hands the data table to Calcolo unchanged; every lookup by field code in getAD and
	 * getRegressione goes through superclass methods that this class calls but does not define.
	 */
	public CalcoloUK06U(Hashtable dati) {
		super(dati);
	}
	/**
	 * Returns a new array of 18 fixed labels on each call; array position is the only link between
	 * a label and its group, so inserting or reordering an entry shifts every later label to a
	 * different index.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] {
				"Studi che forniscono servizi contabili e consulenza fiscale e societaria, con remunerazione a forfait, ad imprese in contabilita' semplificata o ordinaria",
				"Studi che offrono una gamma di servizi ampia",
				"Studi individuali specializzati in collegi sindacali",
				"Studi individuali specializzati in consulenza contabile, bilancio e dichiarazioni fiscali, con remunerazione a forfait",
				"Studi che forniscono, con remunerazione a forfait, servizi contabili redazione di bilanci e dichiarazioni fiscali ad imprese in contabilita' ordinaria",
				"Studi che forniscono servizi contabili e consulenza fiscale e societaria, con remunerazione a forfait, ad imprese in contabilita' semplificata",
				"Studi che forniscono servizi contabili e consulenza fiscale e societaria, con remunerazione a forfait, ad imprese in contabilita' ordinaria",
				"Studi che forniscono servizi di assistenza e consulenza in materia del lavoro, con remunerazione a forfait",
				"Studi individuali che forniscono servizi di consulenza aziendale, organizzativa e finanziaria",
				"Studi che forniscono servizi contabili e dichiarazioni fiscali, con remunerazione a forfait, ad imprese in contabilita' separata",
				"Studi individuali che forniscono servizi di consulenza contabile, fiscale e societaria e contenzioso tributario",
				"Studi individuali di medi dimensioni specializzati in consulenza contabile, bilancio e dichiarazioni fiscali, con remunerazione a forfait",
				"Studi plurispecializzati di grandi dimensioni",
				"Studi di medie dimensioni che forniscono, con remunerazione a forfait, servizi contabili e fiscali alle imprese in contabilita' ordinaria o semplificata",
				"Studi che forniscono, con remunerazione a forfait, servizi contabili e consulenza fiscale, societaria e del lavoro alle imprese in contabilita' ordinaria o semplificata",
				"Studi individuali che forniscono servizi contabili e dichiarazioni fiscali",
				"Studi di medie dimensioni che forniscono, con remunerazione a forfait, servizi contabili e consulenza fiscale e societaria ad imprese in contabilita' ordinaria o semplificata",
				"Studi di medie dimensioni che forniscono servizi contabili e dichiarazioni fiscali"
		};
	}
	/**
	 * Appends in one fixed order: six combined or single amounts, fourteen D..02 values as read,
	 * then six class codes derived from six of those same values. Each element's index follows
	 * from this order alone, so adding one in the middle moves all later ones.
	 */
	public Vector getAD() {
		Vector ad = new Vector();
		// The whole build sits in one try block; if a lookup throws, the elements appended so far
		// stay in ad and the rest are never added, so the returned vector can be shorter than
		// usual.
		try {
			// First element is the two A fields added together; for example 30000 and 12000 give
			// 42000.
			ad.addElement(new Double(getDoubleValue("A00101")+getDoubleValue("A00201")));
			// A00502 is appended as read, with no floor or scaling.
			ad.addElement(new Double(getDoubleValue("A00502")));
			// Fees from CalcoliUtili for this position, less the B00301 and B00401 values from
			// getSommaUnitaLocali, floored at zero: 10000 - 4000 - 7000 = -1000 becomes 0.0, while
			// 10000 - 4000 - 3000 keeps 3000.
			ad.addElement(new Double(Math.max(CalcoliUtili.getCompensiTerziG(getPosizione())-getSommaUnitaLocali("B00301")-getSommaUnitaLocali("B00401"), 0.0)));
			// The amount from CalcoliUtili.getSpeseCoCoCoG for the same position, appended without
			// adjustment or floor, unlike the element before it.
			ad.addElement(new Double(CalcoliUtili.getSpeseCoCoCoG(getPosizione())));
			// B00501 is taken through getSommaUnitaLocali rather than getDoubleValue, like the B
			// fields subtracted just above.
			ad.addElement(new Double(getSommaUnitaLocali("B00501")));
			// Adds the D..02 values of rows 001 to 005 and 007; row 006 is kept out of this total
			// and appended on its own as the next element.
			ad.addElement(new Double(getDoubleValue("D00102")+getDoubleValue("D00202")+getDoubleValue("D00302")+getDoubleValue("D00402")+getDoubleValue("D00502")+getDoubleValue("D00702")));

// From here fourteen D..02 values are appended one element each; rows 022, 023, 026, 027, 028 and
// 029 come back below as class codes, so each of those six fields fills two positions.
ad.addElement(new Double(getDoubleValue("D00602")));
ad.addElement(new Double(getDoubleValue("D00802")));
ad.addElement(new Double(getDoubleValue("D00902")));
ad.addElement(new Double(getDoubleValue("D01002")));
ad.addElement(new Double(getDoubleValue("D01102")));
ad.addElement(new Double(getDoubleValue("D01302")));
ad.addElement(new Double(getDoubleValue("D02202")));
ad.addElement(new Double(getDoubleValue("D02302")));
ad.addElement(new Double(getDoubleValue("D02402")));
ad.addElement(new Double(getDoubleValue("D02502")));
ad.addElement(new Double(getDoubleValue("D02602")));
ad.addElement(new Double(getDoubleValue("D02702")));
ad.addElement(new Double(getDoubleValue("D02802")));
ad.addElement(new Double(getDoubleValue("D02902")));
// variabili dummy per classi percentuali: 0, fino a 25, fino a 50, fino a 75, oltre 75
if (getDoubleValue("D02202")==0.0) ad.addElement(new Double(0.0));
else if  (getDoubleValue("D02202") > 0.0 && getDoubleValue("D02202") <= 25 ) ad.addElement(new Double(1.0)); 
else if (getDoubleValue("D02202") > 25.0 && getDoubleValue("D02202") <= 50 ) ad.addElement(new Double(2.0));
else if (getDoubleValue("D02202") > 50.0 && getDoubleValue("D02202") <= 75 ) ad.addElement(new Double(3.0));
else if (getDoubleValue("D02202") >  75.0) ad.addElement(new Double(4.0));

// Same ladder as for D02202: exactly 0 gives 0, above 0 up to 25 gives 1, up to 50 gives 2, up to
// 75 gives 3, above 75 gives 4. Upper bounds are inclusive, so 25 maps to 1.0 and 25.5 to 2.0.
if (getDoubleValue("D02302")==0.0)  ad.addElement(new Double(0.0));
else if (getDoubleValue("D02302") > 0.0 && getDoubleValue("D02302") <= 25 ) ad.addElement(new Double(1.0));
else if (getDoubleValue("D02302") > 25.0 && getDoubleValue("D02302") <= 50 ) ad.addElement(new Double(2.0));
else if (getDoubleValue("D02302") > 50.0 && getDoubleValue("D02302") <= 75 ) ad.addElement(new Double(3.0));
else if (getDoubleValue("D02302") >  75.0) ad.addElement(new Double(4.0));

// Class code for D02602 with the same bounds; for example 60 lies in the interval above 50 up to
// 75 and appends 3.0.
if (getDoubleValue("D02602")==0.0) ad.addElement(new Double(0.0));
else if (getDoubleValue("D02602") > 0.0 && getDoubleValue("D02602") <= 25 ) ad.addElement(new Double(1.0));
else if (getDoubleValue("D02602") > 25.0 && getDoubleValue("D02602") <= 50 ) ad.addElement(new Double(2.0));
else if (getDoubleValue("D02602") > 50.0 && getDoubleValue("D02602") <= 75 ) ad.addElement(new Double(3.0));
else if (getDoubleValue("D02602") >  75.0) ad.addElement(new Double(4.0));

// Class code for D02702; a value of 100 is above 75 and appends 4.0.
if (getDoubleValue("D02702")==0.0) ad.addElement(new Double(0.0));
else if (getDoubleValue("D02702") > 0.0 && getDoubleValue("D02702") <= 25 ) ad.addElement(new Double(1.0));
else if (getDoubleValue("D02702") > 25.0 && getDoubleValue("D02702") <= 50 ) ad.addElement(new Double(2.0));
else if (getDoubleValue("D02702") > 50.0 && getDoubleValue("D02702") <= 75 ) ad.addElement(new Double(3.0));
else if (getDoubleValue("D02702") >  75.0) ad.addElement(new Double(4.0));

// Class code for D02802; a value of 0.5 lies in the first interval above 0 up to 25 and appends
// 1.0.
if (getDoubleValue("D02802")==0.0) ad.addElement(new Double(0.0));
else if (getDoubleValue("D02802") > 0.0 && getDoubleValue("D02802") <= 25 ) ad.addElement(new Double(1.0));
else if (getDoubleValue("D02802") > 25.0 && getDoubleValue("D02802") <= 50 ) ad.addElement(new Double(2.0));
else if (getDoubleValue("D02802") > 50.0 && getDoubleValue("D02802") <= 75 ) ad.addElement(new Double(3.0));
else if (getDoubleValue("D02802") >  75.0) ad.addElement(new Double(4.0));

// Last class code and last element of the vector; a value of 50 appends 2.0 because the 50 bound
// belongs to the lower class.
if	(getDoubleValue("D02902")==0.0) ad.addElement(new Double(0.0));
else if (getDoubleValue("D02902") > 0.0 && getDoubleValue("D02902") <= 25 ) ad.addElement(new Double(1.0));
else if (getDoubleValue("D02902") > 25.0 && getDoubleValue("D02902") <= 50 ) ad.addElement(new Double(2.0));
else if (getDoubleValue("D02902") > 50.0 && getDoubleValue("D02902") <= 75 ) ad.addElement(new Double(3.0));
else if (getDoubleValue("D02902") >  75.0) ad.addElement(new Double(4.0));

		} catch(Exception e) {
		// Logs through MetodiUtili and falls through to the return instead of rethrowing, so a
		// caller sees a failed build only as a shorter vector.
		MetodiUtili.logEccezioni(e);
		}
		return ad;
	}
	/**
	 * Works in two stages that share one per-row formula: 27 row values, each with a divisor
	 * written into its line, then 28 sums of re-scaled row values used as cluster predictors. Each
	 * row value is units times the larger of the declared fee per unit and the provincial minimum,
	 * divided by a constant; the copies of a row differ only in that constant.
	 */
	public Vector getRegressione() {
		Vector regressioni = new Vector();

		// Everything, including the territorial lookup and the minima read, runs under one try, so
		// a failure before the first append returns an empty vector.
		try {
			// B00101 is the one auxiliary field passed to both lookups below; it is also the key
			// given separately to the minimum-table reader.
			String[] informazioneAusiliaria = {"B00101"};
			// Assigns the inherited terrCoerenza before any value is appended; nothing else in
			// this method reads it.
			terrCoerenza = getCluster("sgprovtr.txt", informazioneAusiliaria, true, true, 2, 5);

			// Supplies one provincial minimum per D row, slots 0 to 28 for rows 001 to 029; an
			// array shorter than 29 entries throws during the unpacking below, the catch logs it
			// and regressioni stays empty.
			double[] minimiProvinciali = getMinimiProvincialiQuadroMultiplo(IConstMotore.FILE_MINIMI_PROVINCIALI_UK06U, "B00101", informazioneAusiliaria);

			// These locals only rename array slots, slot i belonging to row i+1; minimoD01601 and
			// minimoD02101 are used only by predictor terms, since rows 016 and 021 get no
			// first-stage value.
			double minimoD00101 = minimiProvinciali[0];
			double minimoD00201 = minimiProvinciali[1];
			double minimoD00301 = minimiProvinciali[2];
			double minimoD00401 = minimiProvinciali[3];
			double minimoD00501 = minimiProvinciali[4];
			double minimoD00601 = minimiProvinciali[5];
			double minimoD00701 = minimiProvinciali[6];
			double minimoD00801 = minimiProvinciali[7];
			double minimoD00901 = minimiProvinciali[8];
			double minimoD01001 = minimiProvinciali[9];
			double minimoD01101 = minimiProvinciali[10];
			double minimoD01201 = minimiProvinciali[11];
			double minimoD01301 = minimiProvinciali[12];
			double minimoD01401 = minimiProvinciali[13];
			double minimoD01501 = minimiProvinciali[14];
			double minimoD01601 = minimiProvinciali[15];
			double minimoD01701 = minimiProvinciali[16];
			double minimoD01801 = minimiProvinciali[17];
			double minimoD01901 = minimiProvinciali[18];
			double minimoD02001 = minimiProvinciali[19];
			double minimoD02101 = minimiProvinciali[20];
			double minimoD02201 = minimiProvinciali[21];
			double minimoD02301 = minimiProvinciali[22];
			double minimoD02401 = minimiProvinciali[23];
			double minimoD02501 = minimiProvinciali[24];
			double minimoD02601 = minimiProvinciali[25];
			double minimoD02701 = minimiProvinciali[26];
			double minimoD02801 = minimiProvinciali[27];
			double minimoD02901 = minimiProvinciali[28];

			// compensi per unita', non inferiori al minimo provinciale, riportati al numero di unita'
			double d00101 = getDoubleValue("D00101") + getDoubleValue("MaggiorD00101") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00102") / 100 / (getDoubleValue("D00101") + getDoubleValue("MaggiorD00101")), minimoD00101) / 933
					* (getDoubleValue("D00101") + getDoubleValue("MaggiorD00101"))
				: 0.0;
			// Units are D00101 plus MaggiorD00101; with units above 0 the per-unit fee is compensi
			// * D00102 / 100 / units, raised to minimoD00101 if lower, divided by 933 and
			// multiplied back by units. Example: compensi 100000, D00102 = 20, units 4 give 5000
			// per unit; with a minimum of 3000 it stays 5000, and 5000 / 933 * 4 ≈ 21.44. Zero
			// units append 0.0 and skip the division.
			regressioni.addElement(new Double(d00101));

			// Same formula for row 002 with divisor 423. When the minimum wins, the result is
			// minimum * units / divisor: compensi 50000, D00202 = 10 and units 2 give 2500 per
			// unit, a minimum of 3000 replaces it, and 3000 / 423 * 2 ≈ 14.18.
			double d00201 = getDoubleValue("D00201") + getDoubleValue("MaggiorD00201") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00202") / 100 / (getDoubleValue("D00201") + getDoubleValue("MaggiorD00201")), minimoD00201) / 423
					* (getDoubleValue("D00201") + getDoubleValue("MaggiorD00201"))
				: 0.0;
			regressioni.addElement(new Double(d00201));

			// Row 003 uses divisor 64. The D..02 field is divided by 100, so it acts as a
			// percentage of declared fees; D00302 = 0 makes the per-unit fee 0, and the max then
			// picks the minimum whenever that is positive.
			double d00301 = getDoubleValue("D00301") + getDoubleValue("MaggiorD00301") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00302") / 100 / (getDoubleValue("D00301") + getDoubleValue("MaggiorD00301")), minimoD00301) / 64
					* (getDoubleValue("D00301") + getDoubleValue("MaggiorD00301"))
				: 0.0;
			regressioni.addElement(new Double(d00301));

			// MaggiorD00401 is added to D00401 in the guard, the divisor and the multiplier alike,
			// so an extra count raises units in all three places at once.
			double d00401 = getDoubleValue("D00401") + getDoubleValue("MaggiorD00401") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00402") / 100 / (getDoubleValue("D00401") + getDoubleValue("MaggiorD00401")), minimoD00401) / 190
					* (getDoubleValue("D00401") + getDoubleValue("MaggiorD00401"))
				: 0.0;
			regressioni.addElement(new Double(d00401));

			// Row 005 with divisor 252: compensi 80000, D00502 = 25 and units 5 give 4000 per
			// unit; above a minimum of 2000 it stays 4000, and 4000 / 252 * 5 ≈ 79.37.
			double d00501 = getDoubleValue("D00501") + getDoubleValue("MaggiorD00501") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00502") / 100 / (getDoubleValue("D00501") + getDoubleValue("MaggiorD00501")), minimoD00501) / 252
					* (getDoubleValue("D00501") + getDoubleValue("MaggiorD00501"))
				: 0.0;
			regressioni.addElement(new Double(d00501));

			// Units are doubles, so a fractional count such as 0.5 passes the above-zero guard and
			// halves the final multiplier.
			double d00601 = getDoubleValue("D00601") + getDoubleValue("MaggiorD00601") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00602") / 100 / (getDoubleValue("D00601") + getDoubleValue("MaggiorD00601")), minimoD00601) / 61
					* (getDoubleValue("D00601") + getDoubleValue("MaggiorD00601"))
				: 0.0;
			regressioni.addElement(new Double(d00601));

			double d00701 = getDoubleValue("D00701") + getDoubleValue("MaggiorD00701") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00702") / 100 / (getDoubleValue("D00701") + getDoubleValue("MaggiorD00701")), minimoD00701) / 49
					* (getDoubleValue("D00701") + getDoubleValue("MaggiorD00701"))
				: 0.0;
			regressioni.addElement(new Double(d00701));

			// Each row reads getCompensiDichiaratiG again for the same position instead of holding
			// the amount in a local.
			double d00801 = getDoubleValue("D00801") + getDoubleValue("MaggiorD00801") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00802") / 100 / (getDoubleValue("D00801") + getDoubleValue("MaggiorD00801")), minimoD00801) / 344
					* (getDoubleValue("D00801") + getDoubleValue("MaggiorD00801"))
				: 0.0;
			regressioni.addElement(new Double(d00801));

			// Row 009 with divisor 709: units 1 and a per-unit fee of 7090 after the floor give
			// exactly 10.
			double d00901 = getDoubleValue("D00901") + getDoubleValue("MaggiorD00901") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00902") / 100 / (getDoubleValue("D00901") + getDoubleValue("MaggiorD00901")), minimoD00901) / 709
					* (getDoubleValue("D00901") + getDoubleValue("MaggiorD00901"))
				: 0.0;
			regressioni.addElement(new Double(d00901));

			double d01001 = getDoubleValue("D01001") + getDoubleValue("MaggiorD01001") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01002") / 100 / (getDoubleValue("D01001") + getDoubleValue("MaggiorD01001")), minimoD01001) / 403
					* (getDoubleValue("D01001") + getDoubleValue("MaggiorD01001"))
				: 0.0;
			regressioni.addElement(new Double(d01001));

			double d01101 = getDoubleValue("D01101") + getDoubleValue("MaggiorD01101") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01102") / 100 / (getDoubleValue("D01101") + getDoubleValue("MaggiorD01101")), minimoD01101) / 1145
					* (getDoubleValue("D01101") + getDoubleValue("MaggiorD01101"))
				: 0.0;
			regressioni.addElement(new Double(d01101));

			double d01201 = getDoubleValue("D01201") + getDoubleValue("MaggiorD01201") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01202") / 100 / (getDoubleValue("D01201") + getDoubleValue("MaggiorD01201")), minimoD01201) / 1208
					* (getDoubleValue("D01201") + getDoubleValue("MaggiorD01201"))
				: 0.0;
			regressioni.addElement(new Double(d01201));

			// Row 013 with divisor 1305: units 3 and a per-unit 2610 after the floor give 2610 /
			// 1305 * 3 = 6.
			double d01301 = getDoubleValue("D01301") + getDoubleValue("MaggiorD01301") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01302") / 100 / (getDoubleValue("D01301") + getDoubleValue("MaggiorD01301")), minimoD01301) / 1305
					* (getDoubleValue("D01301") + getDoubleValue("MaggiorD01301"))
				: 0.0;
			regressioni.addElement(new Double(d01301));

			double d01401 = getDoubleValue("D01401") + getDoubleValue("MaggiorD01401") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01402") / 100 / (getDoubleValue("D01401") + getDoubleValue("MaggiorD01401")), minimoD01401) / 1555
					* (getDoubleValue("D01401") + getDoubleValue("MaggiorD01401"))
				: 0.0;
			regressioni.addElement(new Double(d01401));

			double d01501 = getDoubleValue("D01501") + getDoubleValue("MaggiorD01501") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01502") / 100 / (getDoubleValue("D01501") + getDoubleValue("MaggiorD01501")), minimoD01501) / 991
					* (getDoubleValue("D01501") + getDoubleValue("MaggiorD01501"))
				: 0.0;
			regressioni.addElement(new Double(d01501));

			// The sequence steps from row 015 to row 017, so row 016 adds nothing to this first
			// stage; it enters only the predictor sums, through d01601Uno and d01601Quattro5.
			double d01701 = getDoubleValue("D01701") + getDoubleValue("MaggiorD01701") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01702") / 100 / (getDoubleValue("D01701") + getDoubleValue("MaggiorD01701")), minimoD01701) / 1075
					* (getDoubleValue("D01701") + getDoubleValue("MaggiorD01701"))
				: 0.0;
			regressioni.addElement(new Double(d01701));

			double d01801 = getDoubleValue("D01801") + getDoubleValue("MaggiorD01801") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01802") / 100 / (getDoubleValue("D01801") + getDoubleValue("MaggiorD01801")), minimoD01801) / 569
					* (getDoubleValue("D01801") + getDoubleValue("MaggiorD01801"))
				: 0.0;
			regressioni.addElement(new Double(d01801));

			double d01901 = getDoubleValue("D01901") + getDoubleValue("MaggiorD01901") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01902") / 100 / (getDoubleValue("D01901") + getDoubleValue("MaggiorD01901")), minimoD01901) / 242
					* (getDoubleValue("D01901") + getDoubleValue("MaggiorD01901"))
				: 0.0;
			regressioni.addElement(new Double(d01901));

			double d02001 = getDoubleValue("D02001") + getDoubleValue("MaggiorD02001") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02002") / 100 / (getDoubleValue("D02001") + getDoubleValue("MaggiorD02001")), minimoD02001) / 338
					* (getDoubleValue("D02001") + getDoubleValue("MaggiorD02001"))
				: 0.0;
			regressioni.addElement(new Double(d02001));

			// After row 020 the next value is row 022; row 021 likewise enters only the predictor
			// sums.
			double d02201 = getDoubleValue("D02201") + getDoubleValue("MaggiorD02201") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02202") / 100 / (getDoubleValue("D02201") + getDoubleValue("MaggiorD02201")), minimoD02201) / 460
					* (getDoubleValue("D02201") + getDoubleValue("MaggiorD02201"))
				: 0.0;
			regressioni.addElement(new Double(d02201));

			// Row 023 with divisor 1021; getAD buckets the same D02302 field into a class code,
			// while here it is the percentage share of the declared fees.
			double d02301 = getDoubleValue("D02301") + getDoubleValue("MaggiorD02301") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02302") / 100 / (getDoubleValue("D02301") + getDoubleValue("MaggiorD02301")), minimoD02301) / 1021
					* (getDoubleValue("D02301") + getDoubleValue("MaggiorD02301"))
				: 0.0;
			regressioni.addElement(new Double(d02301));

			// Row 024 with divisor 589; getAD appends D02402 as read but gives it no class code.
			double d02401 = getDoubleValue("D02401") + getDoubleValue("MaggiorD02401") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02402") / 100 / (getDoubleValue("D02401") + getDoubleValue("MaggiorD02401")), minimoD02401) / 589
					* (getDoubleValue("D02401") + getDoubleValue("MaggiorD02401"))
				: 0.0;
			regressioni.addElement(new Double(d02401));

			double d02501 = getDoubleValue("D02501") + getDoubleValue("MaggiorD02501") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02502") / 100 / (getDoubleValue("D02501") + getDoubleValue("MaggiorD02501")), minimoD02501) / 935
					* (getDoubleValue("D02501") + getDoubleValue("MaggiorD02501"))
				: 0.0;
			regressioni.addElement(new Double(d02501));

			// Rows 025 and 026 share divisor 935, so equal units, shares and minima in both rows
			// give equal values.
			double d02601 = getDoubleValue("D02601") + getDoubleValue("MaggiorD02601") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02602") / 100 / (getDoubleValue("D02601") + getDoubleValue("MaggiorD02601")), minimoD02601) / 935
					* (getDoubleValue("D02601") + getDoubleValue("MaggiorD02601"))
				: 0.0;
			regressioni.addElement(new Double(d02601));

			// Row 027 uses 459, the divisor later used by d02701Tre; the two differ in their guard
			// and max call, not in their scaling.
			double d02701 = getDoubleValue("D02701") + getDoubleValue("MaggiorD02701") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02702") / 100 / (getDoubleValue("D02701") + getDoubleValue("MaggiorD02701")), minimoD02701) / 459
					* (getDoubleValue("D02701") + getDoubleValue("MaggiorD02701"))
				: 0.0;
			regressioni.addElement(new Double(d02701));

			double d02801 = getDoubleValue("D02801") + getDoubleValue("MaggiorD02801") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02802") / 100 / (getDoubleValue("D02801") + getDoubleValue("MaggiorD02801")), minimoD02801) / 1188
					* (getDoubleValue("D02801") + getDoubleValue("MaggiorD02801"))
				: 0.0;
			regressioni.addElement(new Double(d02801));

			double d02901 = getDoubleValue("D02901") + getDoubleValue("MaggiorD02901") > 0
				? Math.max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02902") / 100 / (getDoubleValue("D02901") + getDoubleValue("MaggiorD02901")), minimoD02901) / 481
					* (getDoubleValue("D02901") + getDoubleValue("MaggiorD02901"))
				: 0.0;
			// Last of the 27 row values; the 28 predictor sums take the next positions in the
			// vector.
			regressioni.addElement(new Double(d02901));

//			Determinazione dei PREDITTORI per i CLUSTER

			double d00201Uno = (getDoubleValue("D00201") + getDoubleValue("MaggiorD00201") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00202") / 100 / (getDoubleValue("D00201") + getDoubleValue("MaggiorD00201")), minimoD00201) / 49
					* (getDoubleValue("D00201") + getDoubleValue("MaggiorD00201"));

			// Predictor terms repeat the row formula with other divisors and sit in locals because
			// most feed several sums below. Their guard tests units == 0 instead of > 0, and they
			// call the unqualified max in place of Math.max. For row 006 with units 2 and a
			// per-unit 3000 after max, d00601Uno is 3000 / 49 * 2 ≈ 122.45.
			double d00601Uno = (getDoubleValue("D00601") + getDoubleValue("MaggiorD00601") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00602") / 100 / (getDoubleValue("D00601") + getDoubleValue("MaggiorD00601")), minimoD00601) / 49
					* (getDoubleValue("D00601") + getDoubleValue("MaggiorD00601"));

			// Zero units give 0 before any division, so the units denominator is never zero in
			// these terms.
			double d00701Uno = (getDoubleValue("D00701") + getDoubleValue("MaggiorD00701") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00702") / 100 / (getDoubleValue("D00701") + getDoubleValue("MaggiorD00701")), minimoD00701) / 49
					* (getDoubleValue("D00701") + getDoubleValue("MaggiorD00701"));

			double d01001Uno = (getDoubleValue("D01001") + getDoubleValue("MaggiorD01001") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01002") / 100 / (getDoubleValue("D01001") + getDoubleValue("MaggiorD01001")), minimoD01001) / 49
					* (getDoubleValue("D01001") + getDoubleValue("MaggiorD01001"));

			double d01201Uno = (getDoubleValue("D01201") + getDoubleValue("MaggiorD01201") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01202") / 100 / (getDoubleValue("D01201") + getDoubleValue("MaggiorD01201")), minimoD01201) / 49
					* (getDoubleValue("D01201") + getDoubleValue("MaggiorD01201"));

			double d01401Uno = (getDoubleValue("D01401") + getDoubleValue("MaggiorD01401") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01402") / 100 / (getDoubleValue("D01401") + getDoubleValue("MaggiorD01401")), minimoD01401) / 49
					* (getDoubleValue("D01401") + getDoubleValue("MaggiorD01401"));

			double d01501Uno = (getDoubleValue("D01501") + getDoubleValue("MaggiorD01501") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01502") / 100 / (getDoubleValue("D01501") + getDoubleValue("MaggiorD01501")), minimoD01501) / 49
					* (getDoubleValue("D01501") + getDoubleValue("MaggiorD01501"));

			double d01601Uno = (getDoubleValue("D01601") + getDoubleValue("MaggiorD01601") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01602") / 100 / (getDoubleValue("D01601") + getDoubleValue("MaggiorD01601")), minimoD01601) / 49
					* (getDoubleValue("D01601") + getDoubleValue("MaggiorD01601"));

			double d01701Uno = (getDoubleValue("D01701") + getDoubleValue("MaggiorD01701") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01702") / 100 / (getDoubleValue("D01701") + getDoubleValue("MaggiorD01701")), minimoD01701) / 49
					* (getDoubleValue("D01701") + getDoubleValue("MaggiorD01701"));

			double d01801Uno = (getDoubleValue("D01801") + getDoubleValue("MaggiorD01801") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01802") / 100 / (getDoubleValue("D01801") + getDoubleValue("MaggiorD01801")), minimoD01801) / 49
					* (getDoubleValue("D01801") + getDoubleValue("MaggiorD01801"));

			double d01901Uno = (getDoubleValue("D01901") + getDoubleValue("MaggiorD01901") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01902") / 100 / (getDoubleValue("D01901") + getDoubleValue("MaggiorD01901")), minimoD01901) / 49
					* (getDoubleValue("D01901") + getDoubleValue("MaggiorD01901"));

			double d02001Uno = (getDoubleValue("D02001") + getDoubleValue("MaggiorD02001") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02002") / 100 / (getDoubleValue("D02001") + getDoubleValue("MaggiorD02001")), minimoD02001) / 49
					* (getDoubleValue("D02001") + getDoubleValue("MaggiorD02001"));

			// Row 021 reaches the vector only through this term and d02101Quattro9.
			double d02101Uno = (getDoubleValue("D02101") + getDoubleValue("MaggiorD02101") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02102") / 100 / (getDoubleValue("D02101") + getDoubleValue("MaggiorD02101")), minimoD02101) / 49
					* (getDoubleValue("D02101") + getDoubleValue("MaggiorD02101"));

			// The Due set starts here: rows 004, 005, 008, 011 and 013 use 49 like the Uno set,
			// while rows 022 to 026 in this set use 460.
			double d00401Due = (getDoubleValue("D00401") + getDoubleValue("MaggiorD00401") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00402") / 100 / (getDoubleValue("D00401") + getDoubleValue("MaggiorD00401")), minimoD00401) / 49
					* (getDoubleValue("D00401") + getDoubleValue("MaggiorD00401"));

			double d00501Due = (getDoubleValue("D00501") + getDoubleValue("MaggiorD00501") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00502") / 100 / (getDoubleValue("D00501") + getDoubleValue("MaggiorD00501")), minimoD00501) / 49
					* (getDoubleValue("D00501") + getDoubleValue("MaggiorD00501"));

			double d00801Due = (getDoubleValue("D00801") + getDoubleValue("MaggiorD00801") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00802") / 100 / (getDoubleValue("D00801") + getDoubleValue("MaggiorD00801")), minimoD00801) / 49
					* (getDoubleValue("D00801") + getDoubleValue("MaggiorD00801"));

			double d01101Due = (getDoubleValue("D01101") + getDoubleValue("MaggiorD01101") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01102") / 100 / (getDoubleValue("D01101") + getDoubleValue("MaggiorD01101")), minimoD01101) / 49
					* (getDoubleValue("D01101") + getDoubleValue("MaggiorD01101"));

			double d01301Due = (getDoubleValue("D01301") + getDoubleValue("MaggiorD01301") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01302") / 100 / (getDoubleValue("D01301") + getDoubleValue("MaggiorD01301")), minimoD01301) / 49
					* (getDoubleValue("D01301") + getDoubleValue("MaggiorD01301"));

			double d02201Due = (getDoubleValue("D02201") + getDoubleValue("MaggiorD02201") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02202") / 100 / (getDoubleValue("D02201") + getDoubleValue("MaggiorD02201")), minimoD02201) / 460
					* (getDoubleValue("D02201") + getDoubleValue("MaggiorD02201"));

			// Rows 023 to 026 at 460 differ from their first-stage values, divisors 1021, 589, 935
			// and 935, only through the divisor and the guard.
			double d02301Due = (getDoubleValue("D02301") + getDoubleValue("MaggiorD02301") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02302") / 100 / (getDoubleValue("D02301") + getDoubleValue("MaggiorD02301")), minimoD02301) / 460
					* (getDoubleValue("D02301") + getDoubleValue("MaggiorD02301"));

			double d02401Due = (getDoubleValue("D02401") + getDoubleValue("MaggiorD02401") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02402") / 100 / (getDoubleValue("D02401") + getDoubleValue("MaggiorD02401")), minimoD02401) / 460
					* (getDoubleValue("D02401") + getDoubleValue("MaggiorD02401"));

			double d02501Due = (getDoubleValue("D02501") + getDoubleValue("MaggiorD02501") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02502") / 100 / (getDoubleValue("D02501") + getDoubleValue("MaggiorD02501")), minimoD02501) / 460
					* (getDoubleValue("D02501") + getDoubleValue("MaggiorD02501"));

			double d02601Due = (getDoubleValue("D02601") + getDoubleValue("MaggiorD02601") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02602") / 100 / (getDoubleValue("D02601") + getDoubleValue("MaggiorD02601")), minimoD02601) / 460
					* (getDoubleValue("D02601") + getDoubleValue("MaggiorD02601"));

			// Tre set: row 001 at divisor 49, and rows 022, 024 to 027 and 029 at 459.
			double d00101Tre = (getDoubleValue("D00101") + getDoubleValue("MaggiorD00101") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00102") / 100 / (getDoubleValue("D00101") + getDoubleValue("MaggiorD00101")), minimoD00101) / 49
					* (getDoubleValue("D00101") + getDoubleValue("MaggiorD00101"));

			double d02201Tre = (getDoubleValue("D02201") + getDoubleValue("MaggiorD02201") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02202") / 100 / (getDoubleValue("D02201") + getDoubleValue("MaggiorD02201")), minimoD02201) / 459
					* (getDoubleValue("D02201") + getDoubleValue("MaggiorD02201"));

			double d02401Tre = (getDoubleValue("D02401") + getDoubleValue("MaggiorD02401") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02402") / 100 / (getDoubleValue("D02401") + getDoubleValue("MaggiorD02401")), minimoD02401) / 459
					* (getDoubleValue("D02401") + getDoubleValue("MaggiorD02401"));

			double d02501Tre = (getDoubleValue("D02501") + getDoubleValue("MaggiorD02501") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02502") / 100 / (getDoubleValue("D02501") + getDoubleValue("MaggiorD02501")), minimoD02501) / 459
					* (getDoubleValue("D02501") + getDoubleValue("MaggiorD02501"));

			double d02601Tre = (getDoubleValue("D02601") + getDoubleValue("MaggiorD02601") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02602") / 100 / (getDoubleValue("D02601") + getDoubleValue("MaggiorD02601")), minimoD02601) / 459
					* (getDoubleValue("D02601") + getDoubleValue("MaggiorD02601"));

			double d02701Tre = (getDoubleValue("D02701") + getDoubleValue("MaggiorD02701") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02702") / 100 / (getDoubleValue("D02701") + getDoubleValue("MaggiorD02701")), minimoD02701) / 459
					* (getDoubleValue("D02701") + getDoubleValue("MaggiorD02701"));

			double d02901Tre = (getDoubleValue("D02901") + getDoubleValue("MaggiorD02901") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02902") / 100 / (getDoubleValue("D02901") + getDoubleValue("MaggiorD02901")), minimoD02901) / 459
					* (getDoubleValue("D02901") + getDoubleValue("MaggiorD02901"));

			// Quattro terms mix divisors: rows 003 and 009 use 49, rows 024, 025 and 029 use 481,
			// and rows 023 and 028 use 459.
			double d00901Quattro = (getDoubleValue("D00901") + getDoubleValue("MaggiorD00901") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00902") / 100 / (getDoubleValue("D00901") + getDoubleValue("MaggiorD00901")), minimoD00901) / 49
					* (getDoubleValue("D00901") + getDoubleValue("MaggiorD00901"));

			double d02401Quattro = (getDoubleValue("D02401") + getDoubleValue("MaggiorD02401") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02402") / 100 / (getDoubleValue("D02401") + getDoubleValue("MaggiorD02401")), minimoD02401) / 481
					* (getDoubleValue("D02401") + getDoubleValue("MaggiorD02401"));

			double d02501Quattro = (getDoubleValue("D02501") + getDoubleValue("MaggiorD02501") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02502") / 100 / (getDoubleValue("D02501") + getDoubleValue("MaggiorD02501")), minimoD02501) / 481
					* (getDoubleValue("D02501") + getDoubleValue("MaggiorD02501"));

			double d02901Quattro = (getDoubleValue("D02901") + getDoubleValue("MaggiorD02901") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02902") / 100 / (getDoubleValue("D02901") + getDoubleValue("MaggiorD02901")), minimoD02901) / 481
					* (getDoubleValue("D02901") + getDoubleValue("MaggiorD02901"));

			double d02301Quattro = (getDoubleValue("D02301") + getDoubleValue("MaggiorD02301") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02302") / 100 / (getDoubleValue("D02301") + getDoubleValue("MaggiorD02301")), minimoD02301) / 459
					* (getDoubleValue("D02301") + getDoubleValue("MaggiorD02301"));

			double d02801Quattro = (getDoubleValue("D02801") + getDoubleValue("MaggiorD02801") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02802") / 100 / (getDoubleValue("D02801") + getDoubleValue("MaggiorD02801")), minimoD02801) / 459
					* (getDoubleValue("D02801") + getDoubleValue("MaggiorD02801"));

			// Second copy of row 029, at 460; the suffixed copies also give row 028 a 460 and a
			// 481 version and row 026 a 481 version.
			double d02901Quattro1 = (getDoubleValue("D02901") + getDoubleValue("MaggiorD02901") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02902") / 100 / (getDoubleValue("D02901") + getDoubleValue("MaggiorD02901")), minimoD02901) / 460
					* (getDoubleValue("D02901") + getDoubleValue("MaggiorD02901"));

			// Row 003 enters the sums only through this 49-scaled term; its first-stage value used
			// 64.
			double d00301Quattro = (getDoubleValue("D00301") + getDoubleValue("MaggiorD00301") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00302") / 100 / (getDoubleValue("D00301") + getDoubleValue("MaggiorD00301")), minimoD00301) / 49
					* (getDoubleValue("D00301") + getDoubleValue("MaggiorD00301"));

			double d02801Quattro1 = (getDoubleValue("D02801") + getDoubleValue("MaggiorD02801") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02802") / 100 / (getDoubleValue("D02801") + getDoubleValue("MaggiorD02801")), minimoD02801) / 460
					* (getDoubleValue("D02801") + getDoubleValue("MaggiorD02801"));

			double d02601Quattro1 = (getDoubleValue("D02601") + getDoubleValue("MaggiorD02601") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02602") / 100 / (getDoubleValue("D02601") + getDoubleValue("MaggiorD02601")), minimoD02601) / 481
					* (getDoubleValue("D02601") + getDoubleValue("MaggiorD02601"));

			double d02801Quattro2 = (getDoubleValue("D02801") + getDoubleValue("MaggiorD02801") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02802") / 100 / (getDoubleValue("D02801") + getDoubleValue("MaggiorD02801")), minimoD02801) / 481
					* (getDoubleValue("D02801") + getDoubleValue("MaggiorD02801"));

			// From here through the Quattro9 term every variant divides by 260; they cover rows
			// 008 and 012 to 021 except 019, and each of them is used only in the final sum.
			double d00801Quattro1 = (getDoubleValue("D00801") + getDoubleValue("MaggiorD00801") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00802") / 100 / (getDoubleValue("D00801") + getDoubleValue("MaggiorD00801")), minimoD00801) / 260
					* (getDoubleValue("D00801") + getDoubleValue("MaggiorD00801"));

			double d01201Quattro1 = (getDoubleValue("D01201") + getDoubleValue("MaggiorD01201") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01202") / 100 / (getDoubleValue("D01201") + getDoubleValue("MaggiorD01201")), minimoD01201) / 260
					* (getDoubleValue("D01201") + getDoubleValue("MaggiorD01201"));

			double d01301Quattro2 = (getDoubleValue("D01301") + getDoubleValue("MaggiorD01301") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01302") / 100 / (getDoubleValue("D01301") + getDoubleValue("MaggiorD01301")), minimoD01301) / 260
					* (getDoubleValue("D01301") + getDoubleValue("MaggiorD01301"));

			double d01401Quattro3 = (getDoubleValue("D01401") + getDoubleValue("MaggiorD01401") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01402") / 100 / (getDoubleValue("D01401") + getDoubleValue("MaggiorD01401")), minimoD01401) / 260
					* (getDoubleValue("D01401") + getDoubleValue("MaggiorD01401"));

			double d01501Quattro4 = (getDoubleValue("D01501") + getDoubleValue("MaggiorD01501") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01502") / 100 / (getDoubleValue("D01501") + getDoubleValue("MaggiorD01501")), minimoD01501) / 260
					* (getDoubleValue("D01501") + getDoubleValue("MaggiorD01501"));

			double d01601Quattro5 = (getDoubleValue("D01601") + getDoubleValue("MaggiorD01601") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01602") / 100 / (getDoubleValue("D01601") + getDoubleValue("MaggiorD01601")), minimoD01601) / 260
					* (getDoubleValue("D01601") + getDoubleValue("MaggiorD01601"));

			double d01701Quattro6 = (getDoubleValue("D01701") + getDoubleValue("MaggiorD01701") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01702") / 100 / (getDoubleValue("D01701") + getDoubleValue("MaggiorD01701")), minimoD01701) / 260
					* (getDoubleValue("D01701") + getDoubleValue("MaggiorD01701"));

			double d01801Quattro7 = (getDoubleValue("D01801") + getDoubleValue("MaggiorD01801") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01802") / 100 / (getDoubleValue("D01801") + getDoubleValue("MaggiorD01801")), minimoD01801) / 260
					* (getDoubleValue("D01801") + getDoubleValue("MaggiorD01801"));

			double d02001Quattro8 = (getDoubleValue("D02001") + getDoubleValue("MaggiorD02001") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02002") / 100 / (getDoubleValue("D02001") + getDoubleValue("MaggiorD02001")), minimoD02001) / 260
					* (getDoubleValue("D02001") + getDoubleValue("MaggiorD02001"));

			double d02101Quattro9 = (getDoubleValue("D02101") + getDoubleValue("MaggiorD02101") == 0) ? 0 :
				max(CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D02102") / 100 / (getDoubleValue("D02101") + getDoubleValue("MaggiorD02101")), minimoD02101) / 260
					* (getDoubleValue("D02101") + getDoubleValue("MaggiorD02101"));

			// First predictor sum: the 13 Uno terms for rows 002, 006, 007, 010, 012 and 014 to
			// 021, all at divisor 49. Each sum is one element, so with no exception these blocks
			// fill positions 28 to 55, counting from 1.
			regressioni.addElement(new Double(
					d00201Uno+d00601Uno+d00701Uno+d01001Uno+d01201Uno+d01401Uno+d01501Uno+d01601Uno
					+d01701Uno+d01801Uno+d01901Uno+d02001Uno+d02101Uno));

			// Mixes Uno and Due terms over rows 002, 004 to 008, 011, 013, 015, 016 and 021, each
			// row once.
			regressioni.addElement(new Double(
					d00201Uno+d00401Due+d00501Due+d00601Uno+d00701Uno+d00801Due+d01101Due+d01301Due
					+d01501Uno+d01601Uno+d02101Uno));

			// Only the 460-scaled Due terms of rows 022 to 026.
			regressioni.addElement(new Double(
					d02201Due+d02301Due+d02401Due+d02501Due+d02601Due));

			// Rows 001 to 021 except 003, 009, 013 and 015, each through its Uno, Due or Tre term.
			regressioni.addElement(new Double(
					d00101Tre+d00201Uno+d00401Due+d00501Due+d00601Uno+d00701Uno+d00801Due+d01001Uno
					+d01101Due+d01201Uno+d01401Uno+d01601Uno+d01701Uno+d01801Uno+d01901Uno+d02001Uno+d02101Uno));

			// Tre terms of rows 022, 024 to 027 and 029, all at 459; rows 023 and 028 are not part
			// of this sum.
			regressioni.addElement(new Double(
					d02201Tre+d02401Tre+d02501Tre+d02601Tre+d02701Tre+d02901Tre));

			// Rows 001 to 021 except 003, 011 and 013; row 009 comes in through d00901Quattro.
			regressioni.addElement(new Double(
					d00101Tre+d00201Uno+d00401Due+d00501Due+d00601Uno+d00701Uno+d00801Due+d00901Quattro
					+d01001Uno+d01201Uno+d01401Uno+d01501Uno+d01601Uno+d01701Uno+d01801Uno+d01901Uno
					+d02001Uno+d02101Uno));

			// Rows 024, 025 and 029, all at divisor 481.
			regressioni.addElement(new Double(
					d02401Quattro+d02501Quattro+d02901Quattro));

			// Row 002 and rows 004 to 021 except 009, 011 and 013.
			regressioni.addElement(new Double(
					d00201Uno+d00401Due+d00501Due+d00601Uno+d00701Uno+d00801Due+d01001Uno+d01201Uno
					+d01401Uno+d01501Uno+d01601Uno+d01701Uno+d01801Uno+d01901Uno+d02001Uno+d02101Uno));

			regressioni.addElement(new Double(
					d00101Tre+d00201Uno+d00401Due+d00501Due+d00601Uno+d00701Uno+d00801Due+d00901Quattro
					+d01001Uno+d01101Due+d01201Uno+d01301Due+d01401Uno+d01501Uno+d01601Uno+d01701Uno
					+d01801Uno+d01901Uno+d02001Uno+d02101Uno));

			// Rows 023 and 028 enter through their 459 Quattro terms next to the Tre terms of rows
			// 024 to 027 and 029, so every term here divides by 459.
			regressioni.addElement(new Double(
					d02301Quattro+d02401Tre+d02501Tre+d02601Tre+d02701Tre+d02801Quattro+d02901Tre));

			regressioni.addElement(new Double(
					d00101Tre+d00201Uno+d00401Due+d00501Due+d00601Uno+d00701Uno+d00801Due+d00901Quattro
					+d01001Uno+d01101Due+d01201Uno+d01301Due+d01401Uno+d01501Uno+d01601Uno+d01701Uno
					+d01801Uno+d01901Uno+d02001Uno+d02101Uno));

			// Uses d02901Quattro1 at 460 rather than d02901Quattro at 481, so row 029 is scaled
			// like the Due terms it is added to.
			regressioni.addElement(new Double(
					d02201Due+d02401Due+d02501Due+d02901Quattro1));

			// Largest sum: every row from 001 to 021 exactly once, with row 003 through
			// d00301Quattro.
			regressioni.addElement(new Double(
					d00101Tre+d00201Uno+d00301Quattro+d00401Due+d00501Due+d00601Uno+d00701Uno+d00801Due
					+d00901Quattro+d01001Uno+d01101Due+d01201Uno+d01301Due+d01401Uno+d01501Uno+d01601Uno
					+d01701Uno+d01801Uno+d01901Uno+d02001Uno+d02101Uno));

			// Rows 022 to 028 at 459, without row 029.
			regressioni.addElement(new Double(
					d02201Tre+d02301Quattro+d02401Tre+d02501Tre+d02601Tre+d02701Tre+d02801Quattro));

			// Rows 003 to 008, 012, 016, 017 and 019 to 021.
			regressioni.addElement(new Double(
					d00301Quattro+d00401Due+d00501Due+d00601Uno+d00701Uno+d00801Due+d01201Uno+d01601Uno
					+d01701Uno+d01901Uno+d02001Uno+d02101Uno));

			// Tre terms of rows 024 to 027 and 029.
			regressioni.addElement(new Double(
					d02401Tre+d02501Tre+d02601Tre+d02701Tre+d02901Tre));

			// Every term here divides by 460: the Due terms of rows 022 to 026 plus the 460 copies
			// of rows 028 and 029.
			regressioni.addElement(new Double(
					d02201Due+d02301Due+d02401Due+d02501Due+d02601Due+d02801Quattro1+d02901Quattro1));

			// Rows 004 to 021 except 008 to 012.
			regressioni.addElement(new Double(
					d00401Due+d00501Due+d00601Uno+d00701Uno+d01301Due+d01401Uno+d01501Uno+d01601Uno
					+d01701Uno+d01801Uno+d01901Uno+d02001Uno+d02101Uno));

			// Every row from 022 to 029 once, all at divisor 459.
			regressioni.addElement(new Double(
					d02201Tre+d02301Quattro+d02401Tre+d02501Tre+d02601Tre+d02701Tre+d02801Quattro+d02901Tre));

			// The same rows as the 21-row sum except that row 013 is left out.
			regressioni.addElement(new Double(
					d00101Tre+d00201Uno+d00301Quattro+d00401Due+d00501Due+d00601Uno+d00701Uno+d00801Due
					+d00901Quattro+d01001Uno+d01101Due+d01201Uno+d01401Uno+d01501Uno+d01601Uno+d01701Uno
					+d01801Uno+d01901Uno+d02001Uno+d02101Uno));

			// Rows 001, 004 to 009, 012 to 018, 020 and 021.
			regressioni.addElement(new Double(
					d00101Tre+d00401Due+d00501Due+d00601Uno+d00701Uno+d00801Due+d00901Quattro+d01201Uno
					+d01301Due+d01401Uno+d01501Uno+d01601Uno+d01701Uno+d01801Uno+d02001Uno+d02101Uno));

			// Every term here divides by 481: rows 024, 026, 028 and 029.
			regressioni.addElement(new Double(
					d02401Quattro+d02601Quattro1+d02801Quattro2+d02901Quattro));

			// Rows 001, 002, 006 to 008, 010 to 012 and 014 to 021.
			regressioni.addElement(new Double(
					d00101Tre+d00201Uno+d00601Uno+d00701Uno+d00801Due+d01001Uno+d01101Due+d01201Uno
					+d01401Uno+d01501Uno+d01601Uno+d01701Uno+d01801Uno+d01901Uno+d02001Uno+d02101Uno));

			// Due terms of rows 022, 024 and 025, all at 460.
			regressioni.addElement(new Double(
					d02201Due+d02401Due+d02501Due));

			// Rows 004 to 012 except 009's absence does not apply: row 009 enters through
			// d00901Quattro, and rows 004 to 012 plus 014, 015, 016, 017, 018, 020 and 021 make up
			// the sum.
			regressioni.addElement(new Double(
					d00401Due+d00501Due+d00601Uno+d00701Uno+d00801Due+d00901Quattro+d01001Uno+d01101Due
					+d01201Uno+d01401Uno+d01501Uno+d01601Uno+d01701Uno+d01801Uno+d02001Uno+d02101Uno));

			// Equals the next sum plus d02201Tre, since both otherwise add the same 459-scaled
			// terms for rows 024 to 029.
			regressioni.addElement(new Double(
					d02201Tre+d02401Tre+d02501Tre+d02601Tre+d02701Tre+d02801Quattro+d02901Tre));

			// Rows 024 to 029, all at divisor 459.
			regressioni.addElement(new Double(
					d02401Tre+d02501Tre+d02601Tre+d02701Tre+d02801Quattro+d02901Tre));

			// Final element: only the 260-scaled variants, none of which appears in any other sum.
			regressioni.addElement(new Double(
					d00801Quattro1+d01201Quattro1+d01301Quattro2+d01401Quattro3+d01501Quattro4
					+d01601Quattro5+d01701Quattro6+d01801Quattro7+d02001Quattro8+d02101Quattro9));

        } catch (Exception e) {
		// Same handling as in getAD: logged through MetodiUtili, not rethrown, and the method
		// returns whatever was appended before the failure.
		MetodiUtili.logEccezioni(e);
        }

		return regressioni;
	}

}
