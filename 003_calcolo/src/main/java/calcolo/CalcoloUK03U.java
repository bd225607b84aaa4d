/*
 * Builds the numeric inputs for the UK03 model from the values read through the inherited
 * getDoubleValue. getAD returns a fixed-order vector of 26 independent variables. getRegressione
 * first loads the cluster data into the inherited terrCoerenza and the provincial minimum fees. It
 * then works out, for each activity, a quota: the declared fees times the activity's percentage,
 * split per unit, raised to the provincial minimum, divided by a fixed number and multiplied back
 * by the unit count. These quotas fill 21 per-activity elements and 13 group totals. Both methods
 * log any exception and return whatever they had appended before it, so a failure shows up as a
 * shorter vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Vector;

/**
 * estrazione variabili indipendenti - UK03
 */
public class CalcoloUK03U extends Calcolo {

	/**
	 * Passes the user login table straight to Calcolo; this class declares no fields of its own,
	 * so all state used below (posizione, terrCoerenza) is inherited.
	 */
	public CalcoloUK03U(java.util.Hashtable userlogin) {
		super(userlogin);
	}

	/**
	 * Returns 16 fixed labels, one per homogeneous group, in display order.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String[] vet = {"Geometri specializzati in attivita' di consulenza tecnica",
						"Geometri specializzati in perizie per banche e compagnie di assicurazione",
						"Geometri specializzati nell'area edile/recupero per imprenditori e societa'",
						"Geometri specializzati nell'area edile/recupero per clientela privata",
						"Studi di medio-grandi dimensioni",
						"Geometri specializzati in attivita' catastali",
						"Geometri che operano prevalentemente nell'area sicurezza/prevenzione incendi e calamita'",
						"Geometri che collaborano con studi tecnici",
						"Geometri che operano prevalentemente nell'area topografia, rilievo, misurazioni",
						"Studi di geometri di medie dimensioni",
						"Geometri specializzati nelle aree edile/recupero e catasto per clientela privata",
						"Studi di geometri specializzati nelle amministrazioni varie per condomini",
						"Geometri con attivita' diversificata che operano prevalentemente per imprenditori e societa'",
						"Geometri specializzati in stime e valutazioni per una clientela differenziata",
						"Geometri specializzati nell'area edile/recupero per imprese edili",
						"Geometri che operano prevalentemente per enti pubblici"
					   };
		// The array literal is created anew on each call, so a caller that edits the returned
		// array does not change what later calls return.
		return vet;
	}
	/**
	 * calcola le variabili indipendenti A e D
	 */
	public Vector getAD() {		
		// Elements are appended in a fixed order and consumers find each variable by its position,
		// so reordering or inserting lines here shifts every later variable.
		Vector ret = new Vector();
		try {
			// First variable: the sum of the two A-fields; the second and third are taken as read
			// or summed over local units.
			ret.addElement(new Double(getDoubleValue("A00101") + getDoubleValue("A00201")));
			ret.addElement(new Double(getDoubleValue("A00502")));
			ret.addElement(new Double(getSommaUnitaLocali("B00501")));
			// Takes the D04201 percentage of the two summed D-fields; for example 40000 + 10000
			// with D04201 = 25 gives 50000 * 25 / 100 = 12500.
			ret.addElement(new Double((getDoubleValue("D00102") + getDoubleValue("D00202")) * getDoubleValue("D04201") / 100));
			ret.addElement(new Double(getDoubleValue("D00302")));
			ret.addElement(new Double(getDoubleValue("D00502")));
			// Keeps the complementary share of D01002, the part not covered by the D04001
			// percentage; 20000 with D04001 = 30 gives 20000 * 70 / 100 = 14000.
			ret.addElement(new Double(getDoubleValue("D01002") * (100 - getDoubleValue("D04001")) / 100));
			ret.addElement(new Double(getDoubleValue("D01102") + getDoubleValue("D01202")));
			// Discounts the three summed fields by a cubic term in D03201: with D03201 = 20, 20^3
			// / 10000 = 0.8, the factor is 99.2 / 100, and a sum of 10000 becomes 9920. The
			// discount reaches the whole sum when D03201 is 100, because 100^3 / 10000 = 100.
			ret.addElement(new Double((getDoubleValue("D01302") + getDoubleValue("D01402") + getDoubleValue("D01502")) * (100 - Math.pow(getDoubleValue("D03201"), 3) / 10000) / 100));
			ret.addElement(new Double(getDoubleValue("D01602") + getDoubleValue("D01702") + getDoubleValue("D01802")));
			ret.addElement(new Double(getDoubleValue("D01902") + getDoubleValue("D02002")));
			// D02201 taken as a percentage of the same four-field sum that is appended on its own
			// further down.
			ret.addElement(new Double(getDoubleValue("D02201") * (getDoubleValue("D03301") + getDoubleValue("D03701") + getDoubleValue("D03801") + getDoubleValue("D04101")) / 100));
			ret.addElement(new Double(getDoubleValue("D02301")));
			ret.addElement(new Double(getDoubleValue("D02401")));
			// D02501 is split by the D04001 share across this element and the next one. This
			// element squares D02501 and keeps the complement: D02501 = 10 and D04001 = 40 give
			// 100 / 100 * 60 / 100 = 0.6. The next element keeps the linear share, 10 * 40 / 100 =
			// 4.
			ret.addElement(new Double(Math.pow(getDoubleValue("D02501"), 2) / 100 * (100 - getDoubleValue("D04001")) / 100));
			ret.addElement(new Double(getDoubleValue("D02501") * getDoubleValue("D04001") / 100));
			ret.addElement(new Double(getDoubleValue("D02901")));
			ret.addElement(new Double(getDoubleValue("D03001")));
			// The same cubic term used as the discount above, appended on its own; D03201 = 20
			// gives 0.8.
			ret.addElement(new Double(Math.pow(getDoubleValue("D03201"), 3) / 10000));
			ret.addElement(new Double(getDoubleValue("D03301") + getDoubleValue("D03701") + getDoubleValue("D03801") + getDoubleValue("D04101")));
			ret.addElement(new Double(getDoubleValue("D03401") + getDoubleValue("D03501")));
			ret.addElement(new Double(getDoubleValue("D03601")));
			ret.addElement(new Double(getDoubleValue("D03901")));
			// Square of D04001 scaled by 100, so 40 gives 16.
			ret.addElement(new Double(Math.pow(getDoubleValue("D04001"), 2) / 100));
			ret.addElement(new Double(getDoubleValue("D04201")));
			// Last of the 26 variables, computed by the helper from the inherited posizione rather
			// than from a single field.
			ret.addElement(new Double(CalcoliUtili.getSpeseCoCoCoG(posizione)));
		} catch (Exception e) {
			// Any exception stops filling the vector; it is logged and not rethrown, so the caller
			// receives fewer than 26 elements.
			MetodiUtili.logEccezioni(e);
		}
		return ret;
	}
	/**
	 * calcolo variabili per le equazioni di regressione
	 */
	public Vector getRegressione() throws Exception {
		Vector ret = new Vector();
		// Single key list shared by the cluster lookup and the provincial minimum lookup, so both
		// are resolved from the same B00101 value.
		String file[] = {"B00101"};
		try {
			// Must run before any quota: the result is stored in the inherited terrCoerenza field
			// and not returned, so it is available to the rest of the class after this call.
			terrCoerenza = getCluster("sgprovtr.txt", file, true,true,2,5);

			// By the way the code below uses it, index k-1 holds the minimum per-unit fee for
			// activity field D0k01/D0k02, so D00101 uses index 0 and D02101 uses index 20.
			double vetMin[] = getMinimiProvincialiQuadroMultiplo(IConstMotore.FILE_MINIMI_PROVINCIALI_UK03U, "B00101", file);
			// Copies exactly the first 21 minima. If the lookup returns fewer, the index exception
			// is caught below and an empty vector is returned.
			double[] vetMinimiCompensi = new double[21];
			vetMinimiCompensi[0] = vetMin[0];
			vetMinimiCompensi[1] = vetMin[1];
			vetMinimiCompensi[2] = vetMin[2];
			vetMinimiCompensi[3] = vetMin[3];
			vetMinimiCompensi[4] = vetMin[4];
			vetMinimiCompensi[5] = vetMin[5];
			vetMinimiCompensi[6] = vetMin[6];
			vetMinimiCompensi[7] = vetMin[7];
			vetMinimiCompensi[8] = vetMin[8];
			vetMinimiCompensi[9] = vetMin[9];
			vetMinimiCompensi[10] = vetMin[10];
			vetMinimiCompensi[11] = vetMin[11];
			vetMinimiCompensi[12] = vetMin[12];
			vetMinimiCompensi[13] = vetMin[13];
			vetMinimiCompensi[14] = vetMin[14];
			vetMinimiCompensi[15] = vetMin[15];
			vetMinimiCompensi[16] = vetMin[16];
			vetMinimiCompensi[17] = vetMin[17];
			vetMinimiCompensi[18] = vetMin[18];
			vetMinimiCompensi[19] = vetMin[19];
			vetMinimiCompensi[20] = vetMin[20];

			// ogni quota: compensi per unita' (almeno il minimo provinciale), divisi per il coefficiente e moltiplicati per il numero
			double quotaPrivati = 0;
			// Everything up to the first append only computes quotas that are combined later in
			// the group totals; the names do not map one-to-one to field pairs, so check the
			// fields each formula reads before reusing one.
			double quotaRefCoCoCo = 0;
			double quotaComplessiImmobiliareProfessionisti = 0;
			double quotaSubarchitetti = 0;
			double quotaRrPeritoCmpAssic = 0;
			 
			// Reads D02101 as the unit count and D02102 as the fee percentage, with minimum index
			// 20. The zero test is required: dividing 0 by 0 yields NaN, and Math.max would carry
			// NaN into every group total.
			if (getDoubleValue("D02101") == 0)
				quotaPrivati = 0;
			else
				quotaPrivati = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02102")/100./ getDoubleValue("D02101")), vetMinimiCompensi[20]) / 50. * getDoubleValue("D02101");

			// Same formula on D01901/D01902 with minimum index 18.
			if (getDoubleValue("D01901") == 0)
				quotaRefCoCoCo = 0;
			else
				quotaRefCoCoCo = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01902")/100./ getDoubleValue("D01901")), vetMinimiCompensi[18]) / 50. * getDoubleValue("D01901");

			// Same formula on D00801/D00802 with minimum index 7.
			if (getDoubleValue("D00801") == 0)
				quotaSubarchitetti = 0;
			else
				quotaSubarchitetti = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00802")/100. / getDoubleValue("D00801")), vetMinimiCompensi[7]) / 50. * getDoubleValue("D00801");

			// Same formula on D01501/D01502 with minimum index 14.
			if (getDoubleValue("D01501") == 0)
				quotaComplessiImmobiliareProfessionisti = 0;
			else
				quotaComplessiImmobiliareProfessionisti = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01502")/100. / getDoubleValue("D01501")), vetMinimiCompensi[14]) / 50. * getDoubleValue("D01501");

			// Same formula on D02001/D02002 with minimum index 19.
			if (getDoubleValue("D02001") == 0)
				quotaRrPeritoCmpAssic = 0;
			else
				quotaRrPeritoCmpAssic = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02002") / 100. / getDoubleValue("D02001")), vetMinimiCompensi[19]) / 50. * getDoubleValue("D02001");

			// Each remaining quota divided by 50 follows the same pattern: the count is D0k01, the
			// percentage is D0k02 and the minimum index is k-1.
			double quotaComplessiResidenziali = 0;
			if (getDoubleValue("D01801") == 0)
				quotaComplessiResidenziali = 0;
			else
				quotaComplessiResidenziali = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01802") / 100. / getDoubleValue("D01801")), vetMinimiCompensi[17]) / 50. * getDoubleValue("D01801");

			double quotaRrPerAppalti = 0;
			if (getDoubleValue("D01201") == 0)
				quotaRrPerAppalti = 0;
			else
				quotaRrPerAppalti = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01202") / 100. / getDoubleValue("D01201")), vetMinimiCompensi[11]) / 50. * getDoubleValue("D01201");

			double quotaCmp = 0;
			if (getDoubleValue("D00301") == 0)
				quotaCmp = 0;
			else
				quotaCmp = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00302") / 100. / getDoubleValue("D00301")), vetMinimiCompensi[2]) / 50. * getDoubleValue("D00301");

			double quotaRrPubblicoAsociazKeynesiani = 0;
			if (getDoubleValue("D01101") == 0)
				quotaRrPubblicoAsociazKeynesiani = 0;
			else
				quotaRrPubblicoAsociazKeynesiani = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01102") / 100. / getDoubleValue("D01101")), vetMinimiCompensi[10]) / 50. * getDoubleValue("D01101");

			double quotaRrRilocSfitti = 0;
			if (getDoubleValue("D00701") == 0)
				quotaRrRilocSfitti = 0;
			else
				quotaRrRilocSfitti = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00702") / 100. / getDoubleValue("D00701")), vetMinimiCompensi[6]) / 50. * getDoubleValue("D00701");

			double quotaSpecComplessi = 0;
			if (getDoubleValue("D01601") == 0)
				quotaSpecComplessi = 0;
			else
				quotaSpecComplessi = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01602") / 100. / getDoubleValue("D01601")), vetMinimiCompensi[15]) / 50. * getDoubleValue("D01601");

			double quotaSubappIngegneri = 0;
			if (getDoubleValue("D00601") == 0)
				quotaSubappIngegneri = 0;
			else
				quotaSubappIngegneri = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00602") / 100. / getDoubleValue("D00601")), vetMinimiCompensi[5]) / 50. * getDoubleValue("D00601");

			double quotaOperNoResidenzialeProgettazione = 0;
			if (getDoubleValue("D01301") == 0)
				quotaOperNoResidenzialeProgettazione = 0;
			else
				quotaOperNoResidenzialeProgettazione = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01302") / 100. / getDoubleValue("D01301")), vetMinimiCompensi[12]) / 50. * getDoubleValue("D01301");

			double quotaRrResidenziale = 0;
			if (getDoubleValue("D00101") == 0)
				quotaRrResidenziale = 0;
			else
				quotaRrResidenziale = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00102") / 100. / getDoubleValue("D00101")), vetMinimiCompensi[0]) / 50. * getDoubleValue("D00101");

			double quotaRrSelfCostruction = 0;
			if (getDoubleValue("D00201") == 0)
				quotaRrSelfCostruction = 0;
			else
				quotaRrSelfCostruction = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00202") / 100. / getDoubleValue("D00201")), vetMinimiCompensi[1]) / 50. * getDoubleValue("D00201");

			double quotainfrastrutture = 0;
			if (getDoubleValue("D00501") == 0)
				quotainfrastrutture = 0;
			else
				quotainfrastrutture = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00502") / 100. / getDoubleValue("D00501")), vetMinimiCompensi[4]) / 50. * getDoubleValue("D00501");

			// From here the divisors change to 280, 318 and 336, and field pairs already used
			// above are read again. One activity can therefore enter different groups with
			// different weights. At 15000 per unit and a count of 2, D02101 yields 600 through
			// /50, 107.14 through /280, 94.34 through /318 and 89.29 through /336.
			double quotaEntiCoCoCo = 0;
			if (getDoubleValue("D02101") == 0)
				quotaEntiCoCoCo = 0;
			else
				quotaEntiCoCoCo = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02102") / 100. / getDoubleValue("D02101")), vetMinimiCompensi[20]) / 280. * getDoubleValue("D02101");

			// D01301/D01302 reused with divisor 280; the same pair also feeds the /50 and /336
			// quotas.
			double quotaCoordProgettCapitolati = 0;
			if (getDoubleValue("D01301") == 0)
				quotaCoordProgettCapitolati = 0;
			else
				quotaCoordProgettCapitolati = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01302") / 100. / getDoubleValue("D01301")), vetMinimiCompensi[12]) / 280. * getDoubleValue("D01301");

			double quotaPrivOpINFRAST280 = 0;
			if (getDoubleValue("D00901") == 0)
				quotaPrivOpINFRAST280 = 0;
			else
				quotaPrivOpINFRAST280 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00902") / 100. / getDoubleValue("D00901")), vetMinimiCompensi[8]) / 280. * getDoubleValue("D00901");

			// D00601/D00602 with divisor 280; the /50 and /336 quotas on this pair are separate
			// variables used in other groups.
			double quotaSubINFIng = 0;
			if (getDoubleValue("D00601") == 0)
				quotaSubINFIng = 0;
			else
				quotaSubINFIng = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00602") / 100. / getDoubleValue("D00601")), vetMinimiCompensi[5]) / 280. * getDoubleValue("D00601");

			double quotaRrINFRe10 = 0;
			if (getDoubleValue("D01501") == 0)
				quotaRrINFRe10 = 0;
			else
				quotaRrINFRe10 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01502") / 100. / getDoubleValue("D01501")), vetMinimiCompensi[14]) / 280. * getDoubleValue("D01501");

			double quotaCoCoCoImpiego = 0;
			if (getDoubleValue("D02101") == 0)
				quotaCoCoCoImpiego = 0;
			else
				quotaCoCoCoImpiego = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02102") / 100. / getDoubleValue("D02101")), vetMinimiCompensi[20]) / 318. * getDoubleValue("D02101");

			// Same inputs as the /280 D01501 quota, divided by 318 instead; the two feed different
			// groups.
			double quotaRrINFRe10a = 0;
			if (getDoubleValue("D01501") == 0)
				quotaRrINFRe10a = 0;
			else
				quotaRrINFRe10a = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01502") / 100. / getDoubleValue("D01501")), vetMinimiCompensi[14]) / 318. * getDoubleValue("D01501");

			double quotaPubASLOp318 = 0;
			if (getDoubleValue("D00901") == 0)
				quotaPubASLOp318 = 0;
			else
				quotaPubASLOp318 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00902") / 100. / getDoubleValue("D00901")), vetMinimiCompensi[8]) / 318. * getDoubleValue("D00901");

			// The 336 quotas from here on feed only groups 10 and 13.
			double quotaDirOperEnti336 = 0;
			if (getDoubleValue("D00601") == 0)
				quotaDirOperEnti336 = 0;
			else
				quotaDirOperEnti336 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00602") / 100. / getDoubleValue("D00601")), vetMinimiCompensi[5]) / 336. * getDoubleValue("D00601");

			double quotaTecOpEnti336 = 0;
			if (getDoubleValue("D00901") == 0)
				quotaTecOpEnti336 = 0;
			else
				quotaTecOpEnti336 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00902") / 100. / getDoubleValue("D00901")), vetMinimiCompensi[8]) / 336. * getDoubleValue("D00901");

			double quotaRrAppaltiInd336 = 0;
			if (getDoubleValue("D01101") == 0)
				quotaRrAppaltiInd336 = 0;
			else
				quotaRrAppaltiInd336 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01102") / 100. / getDoubleValue("D01101")), vetMinimiCompensi[10]) / 336. * getDoubleValue("D01101");

			double quotaPubASLCat336 = 0;
			if (getDoubleValue("D01601") == 0)
				quotaPubASLCat336 = 0;
			else
				quotaPubASLCat336 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01602") / 100. / getDoubleValue("D01601")), vetMinimiCompensi[15]) / 336. * getDoubleValue("D01601");

			double quotaTecCompApp336 = 0;
			if (getDoubleValue("D01301") == 0)
				quotaTecCompApp336 = 0;
			else
				quotaTecCompApp336 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01302") / 100. / getDoubleValue("D01301")), vetMinimiCompensi[12]) / 336. * getDoubleValue("D01301");

			double quotaTecResComp336 = 0;
			if (getDoubleValue("D01401") == 0)
				quotaTecResComp336 = 0;
			else
				quotaTecResComp336 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01402") / 100. / getDoubleValue("D01401")), vetMinimiCompensi[13]) / 336. * getDoubleValue("D01401");

			// Starts the 21 per-activity elements, appended in field order D001 to D021, each with
			// its own divisor. A zero count appends 0 and a positive count appends the quota. A
			// negative count matches neither branch and appends nothing, which moves every later
			// element forward by one. Example: per-unit 10000 and D00101 = 3 give 10000 / 736 * 3
			// = 40.76.
			if (getDoubleValue("D00101") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D00101") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00102") / 100. / getDoubleValue("D00101"), vetMinimiCompensi[0]) / 736. * getDoubleValue("D00101")));

			if (getDoubleValue("D00201") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D00201") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00202") / 100. / getDoubleValue("D00201"), vetMinimiCompensi[1]) / 800. * getDoubleValue("D00201")));

			// Uses divisor 1078, the largest here; a per-unit 5000 and a count of 2 give 9.28.
			if (getDoubleValue("D00301") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D00301") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00302") / 100. / getDoubleValue("D00301"), vetMinimiCompensi[2]) / 1078. * getDoubleValue("D00301")));

			// D00401/D00402 appear only in this element; no group total uses them.
			if (getDoubleValue("D00401") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D00401") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00402") / 100. / getDoubleValue("D00401"), vetMinimiCompensi[3]) / 976. * getDoubleValue("D00401")));

			if (getDoubleValue("D00501") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D00501") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00502") / 100. / getDoubleValue("D00501"), vetMinimiCompensi[4]) / 360. * getDoubleValue("D00501")));

			if (getDoubleValue("D00601") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D00601") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00602") / 100. / getDoubleValue("D00601"), vetMinimiCompensi[5]) / 421. * getDoubleValue("D00601")));

			// Element 7. Unlike the elements around it, this quota is kept in a variable because
			// groups 4 and 5 add it again; a zero or negative count yields 0 rather than an
			// omitted element.
			double quotaLavoroDipendente = 0;
			if (getDoubleValue("D00701") == 0)
				quotaLavoroDipendente = 0;
			else
				quotaLavoroDipendente = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00702") / 100. / getDoubleValue("D00701")), vetMinimiCompensi[6]) / 280. * getDoubleValue("D00701");

			ret.addElement(new Double(quotaLavoroDipendente));

			// Element 8, with divisor 318, kept for reuse in groups 6 and 11.
			double quotaSubappaltoPubblic = 0;
			if (getDoubleValue("D00801") == 0)
				quotaSubappaltoPubblic = 0;
			else
				quotaSubappaltoPubblic = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00802") / 100. / getDoubleValue("D00801")), vetMinimiCompensi[7]) / 318. * getDoubleValue("D00801");

			ret.addElement(new Double(quotaSubappaltoPubblic));

			// Elements 9 to 16 return to the append-only pattern, each with its own divisor;
			// nothing downstream reuses them.
			if (getDoubleValue("D00901") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D00901") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00902") / 100. / getDoubleValue("D00901"), vetMinimiCompensi[8]) / 357. * getDoubleValue("D00901")));

			if (getDoubleValue("D01001") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D01001") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01002") / 100. / getDoubleValue("D01001"), vetMinimiCompensi[9]) / 323. * getDoubleValue("D01001")));

			if (getDoubleValue("D01101") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D01101") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01102") / 100. / getDoubleValue("D01101"), vetMinimiCompensi[10]) / 627. * getDoubleValue("D01101")));

			if (getDoubleValue("D01201") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D01201") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01202") / 100. / getDoubleValue("D01201"), vetMinimiCompensi[11]) / 493. * getDoubleValue("D01201")));

			if (getDoubleValue("D01301") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D01301") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01302") / 100. / getDoubleValue("D01301"), vetMinimiCompensi[12]) / 394. * getDoubleValue("D01301")));

			if (getDoubleValue("D01401") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D01401") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01402") / 100. / getDoubleValue("D01401"), vetMinimiCompensi[13]) / 560. * getDoubleValue("D01401")));

			if (getDoubleValue("D01501") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D01501") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01502") / 100. / getDoubleValue("D01501"), vetMinimiCompensi[14]) / 590. * getDoubleValue("D01501")));

			if (getDoubleValue("D01601") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D01601") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01602") / 100. / getDoubleValue("D01601"), vetMinimiCompensi[15]) / 483. * getDoubleValue("D01601")));

			// Element 17 uses divisor 50 and is stored because it is the shared base of groups 1,
			// 2, 3, 7, 8, 9 and 12.
			double quotaUK17 = 0;
			if (getDoubleValue("D01701") == 0)
				quotaUK17 = 0;
			else
				quotaUK17 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01702") / 100. / getDoubleValue("D01701")), vetMinimiCompensi[16]) / 50. * getDoubleValue("D01701");

			ret.addElement(new Double(quotaUK17));

			// Elements 18 to 20 use divisors 314, 554 and 614 and are not reused.
			if (getDoubleValue("D01801") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D01801") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01802") / 100. / getDoubleValue("D01801"), vetMinimiCompensi[17]) / 314. * getDoubleValue("D01801")));

			if (getDoubleValue("D01901") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D01901") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01902") / 100. / getDoubleValue("D01901"), vetMinimiCompensi[18]) / 554. * getDoubleValue("D01901")));

			if (getDoubleValue("D02001") == 0)
				ret.addElement(new Double("0"));
			else if (getDoubleValue("D02001") > 0)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02002") / 100. / getDoubleValue("D02001"), vetMinimiCompensi[19]) / 614. * getDoubleValue("D02001")));

			// Element 21 uses divisor 336 on the D02101 pair and is stored for groups 10 and 13.
			double quotaUK17Area3 = 0;
			if (getDoubleValue("D02101") == 0)
				quotaUK17Area3 = 0;
			else
				quotaUK17Area3 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02102") / 100. / getDoubleValue("D02101")), vetMinimiCompensi[20]) / 336. * getDoubleValue("D02101");

			// The 13 group totals that follow take positions 22 to 34 when no count is negative.
			// Each total adds quotas computed above without reading fields again, so changing a
			// quota changes every group that includes it.
			ret.addElement(new Double(quotaUK17Area3));
			//gruppo 1
			ret.addElement(new Double(quotaUK17 + quotaPrivati + quotaRefCoCoCo));
			//gruppo 2
			ret.addElement(new Double(quotaUK17 + quotaPrivati + quotaSubarchitetti + quotaComplessiImmobiliareProfessionisti + quotaRrPeritoCmpAssic + quotaComplessiResidenziali + quotaRrPerAppalti + quotaCmp + quotaRrPubblicoAsociazKeynesiani + quotaRefCoCoCo + quotaRrRilocSfitti + quotaSpecComplessi + quotaSubappIngegneri + quotaOperNoResidenzialeProgettazione + quotaRrResidenziale + quotaRrSelfCostruction));
			//gruppo 3
			ret.addElement(new Double(quotaUK17 + quotaPrivati + quotaRefCoCoCo + quotaComplessiImmobiliareProfessionisti + quotaSpecComplessi + quotaOperNoResidenzialeProgettazione));
			//gruppo 4
			ret.addElement(new Double(quotaLavoroDipendente + quotaEntiCoCoCo + quotaCoordProgettCapitolati + quotaSubINFIng + quotaRrINFRe10));
			//gruppo 5
			ret.addElement(new Double(quotaLavoroDipendente + quotaEntiCoCoCo + quotaCoordProgettCapitolati + quotaPrivOpINFRAST280 + quotaRrINFRe10));
			//gruppo 6
			ret.addElement(new Double(quotaSubappaltoPubblic + quotaCoCoCoImpiego + quotaRrINFRe10a));
			//gruppo 7
			ret.addElement(new Double(quotaUK17 + quotaPrivati));
			//gruppo 8
			ret.addElement(new Double(quotaUK17 + quotaPrivati + quotaComplessiImmobiliareProfessionisti + quotaRrPeritoCmpAssic + quotaComplessiResidenziali));
			//gruppo 9
			ret.addElement(new Double(quotaUK17 + quotaPrivati + quotaComplessiImmobiliareProfessionisti));
			//gruppo 10
			ret.addElement(new Double(quotaUK17Area3 + quotaDirOperEnti336 + quotaTecOpEnti336));
			//gruppo 11 
			ret.addElement(new Double(quotaSubappaltoPubblic + quotaCoCoCoImpiego + quotaRrINFRe10a + quotaPubASLOp318));
			//gruppo 12
			ret.addElement(new Double(quotaUK17 + quotaPrivati + quotaRefCoCoCo + quotaSubarchitetti + quotaComplessiImmobiliareProfessionisti + quotaRrPeritoCmpAssic + quotaComplessiResidenziali + quotaSubappIngegneri + quotainfrastrutture));
			//gruppo 13
			ret.addElement(new Double(quotaUK17Area3 + quotaRrAppaltiInd336 + quotaPubASLCat336 + quotaTecCompApp336 + quotaTecResComp336));
		} catch (Exception e) {
			// Any failure, from the cluster or minimum lookups onward, is logged here and not
			// propagated, so the caller receives only the elements appended before it.
			MetodiUtili.logEccezioni(e);
		} 
		// May be empty or shorter than 34 elements after a caught exception or a negative count,
		// so positional readers see shifted or missing values.
		return ret;
	}
}
