/*
 * Computes, for law practices grouped under the 18 labels it lists, ordered vectors of doubles
 * from values read through inherited helpers such as getDoubleValue, getSommaUnitaLocali and
 * isCodFisc, and from CalcoliUtili amounts for the inherited posizione. getAD turns counts, fees
 * net of local-unit deductions and area percentages into indicators, with 0 to 4 classes and a
 * two-value threshold that zeroes most area slots. getRegressione loads per-row provincial
 * minimums and turns each row's share of fees into a floored per-unit term scaled by fixed
 * divisors. It then emits those terms singly, as sums, and as copies gated by years of activity.
 * Both methods log and swallow any exception and return whatever they had built, so element counts
 * hold only on success.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Declares no fields of its own, so every call recomputes from whatever the inherited
 * getDoubleValue and getSommaUnitaLocali return at that moment.
 */
public class CalcoloUK04U extends Calcolo {
	
	/**
	 * Passes the table of input sections to Calcolo unchanged; nothing else is prepared here.
	 */
	public CalcoloUK04U(Hashtable listaQuadri) {
		super(listaQuadri);
	}

	/**
	 * Builds a new array of 18 fixed descriptions on each call, so a caller can alter the returned
	 * array without affecting later calls. Nothing but position identifies an entry, so inserting
	 * or moving a string shifts the index of every later label.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String[] s = { "Studi legali operanti nell'ambito di piu' aree specialistiche",
				"Studi legali specializzati in diritto amministrativo",
				"Studi legali specializzati in infortunistica stradale che operano con clientela privata",
				"Studi legali specializzati in diritto penale",
				"Studi legali operanti prevalentemente nell'area del diritto immobiliare",
				"Studi legali operanti prevalentemente nell'area delle procedure concorsuali",
				"Studi legali operanti nell'ambito del diritto civile",
				"Studi legali specializzati in diritto del lavoro/previdenziale",
				"Studi legali specializzati in diritto commerciale/societario/industriale",
				"Studi legali plurispecializzati di grandi dimensioni",
				"Studi legali specializzati in 'Altri istituti di diritto civile'",
				"Studi legali specializzati in diritto tributario",
				"Studi legali specializzati in infortunistica stradale che operano per compagnie di assicurazione",
				"Avvocati che collaborano con studi legali",
				"Studi legali di medio-grandi dimensioni",
				"Studi legali operanti prevalentemente nell'area del diritto di famiglia",
				"Studi legali di medie dimensioni",
				"Studi legali specializzati in diritto internazionale" };
		return s;
	}
	

	/**
	 * Emits values in a fixed sequence. First come four activity values, then the area indicators,
	 * each followed by its class where one exists, then D02601 with its class, D03801 and D04402,
	 * 26 elements in all when no exception occurs. Elements carry no keys, so the order of the
	 * addElement calls alone decides which slot holds which value.
	 */
	public Vector getAD() {
		Vector ad = new Vector();
		// The five class values are banded up front so the emission steps below can add them
		// without repeating the branch chains.
		double X04106,X04107,X04108,X04109,X04110;
		try {
			// classi di percentuale: 0 se nulla, poi 1..4 per fasce di 25 punti
			if (getDoubleValue("D01202")>0 && getDoubleValue("D01202") <= 25.0)
				X04106 = 1.0;
			else if (getDoubleValue("D01202")>25.0 && getDoubleValue("D01202") <= 50.0)
				X04106 = 2.0;
			else if (getDoubleValue("D01202")>50.0 && getDoubleValue("D01202") <= 75.0)
				X04106 = 3.0;
			else if (getDoubleValue("D01202")>75.0)
				X04106 = 4.0;
			else X04106 = 0.0;

			// Same banding for D01402. Upper bounds are inclusive, so 25 gives class 1, 25.01
			// gives 2, 75 gives 3 and anything above 75 gives 4, while zero or a negative value
			// falls to 0.
			if (getDoubleValue("D01402")>0.0 && getDoubleValue("D01402") <= 25.0)
				X04107 = 1.0;
			else if (getDoubleValue("D01402")>25.0 && getDoubleValue("D01402") <= 50.0)
				X04107= 2.0;
			else if (getDoubleValue("D01402")>50.0 && getDoubleValue("D01402") <= 75.0)
				X04107 = 3.0;
			else if (getDoubleValue("D01402")>75.0)
				X04107 = 4.0;
			else X04107 = 0.0;

			// Here the banded value is derived: D01502 scaled by D02501 as a percentage, so 80 and
			// 50 give 40, class 2. The product is recomputed in every test and again when emitted,
			// so all copies of the expression must stay identical.
			if (getDoubleValue("D01502")*getDoubleValue("D02501")/100.0>0.0 && getDoubleValue("D01502")*getDoubleValue("D02501")/100.0 <= 25.0)
				X04108 = 1.0;
			else if (getDoubleValue("D01502")*getDoubleValue("D02501")/100.0>25.0 && getDoubleValue("D01502")*getDoubleValue("D02501")/100.0 <= 50.0)
				X04108 = 2.0;
			else if (getDoubleValue("D01502")*getDoubleValue("D02501")/100.0>50.0 && getDoubleValue("D01502")*getDoubleValue("D02501")/100.0 <= 75.0)
				X04108 = 3.0;
			else if (getDoubleValue("D01502")*getDoubleValue("D02501")/100.0>75.0)
				X04108 = 4.0;
			else X04108 = 0.0;

			// Same derivation with D03001 in place of D02501: D01502 at 60 and D03001 at 30 give
			// 18, class 1.
			if (getDoubleValue("D01502")*getDoubleValue("D03001")/100.0>0.0 && getDoubleValue("D01502")*getDoubleValue("D03001")/100.0 <= 25.0)
				X04109 = 1.0;
			else if (getDoubleValue("D01502")*getDoubleValue("D03001")/100.0>25.0 && getDoubleValue("D01502")*getDoubleValue("D03001")/100.0 <= 50.0)
				X04109 = 2.0;
			else if (getDoubleValue("D01502")*getDoubleValue("D03001")/100.0>50.0 && getDoubleValue("D01502")*getDoubleValue("D03001")/100.0 <= 75.0)
				X04109 = 3.0;
			else if (getDoubleValue("D01502")*getDoubleValue("D03001")/100.0>75.0)
				X04109 = 4.0;
			else X04109 = 0.0;

			// Bands the sum of D01902 and D02002, for example 30 plus 30 gives 60, class 3. A sum
			// above 100 still lands in class 4 because the top band has no upper bound.
			if (getDoubleValue("D01902")+getDoubleValue("D02002") > 0.0 && getDoubleValue("D01902")+getDoubleValue("D02002") <= 25.0)
				X04110 = 1.0;
			else if (getDoubleValue("D01902")+getDoubleValue("D02002") > 25.0 && getDoubleValue("D01902")+getDoubleValue("D02002") <= 50.0)
				X04110 = 2.0;
			else if (getDoubleValue("D01902")+getDoubleValue("D02002") > 50.0 && getDoubleValue("D01902")+getDoubleValue("D02002") <= 75.0)
				X04110 = 3.0;
			else if (getDoubleValue("D01902")+getDoubleValue("D02002") > 75.0)
				X04110 = 4.0;
			else X04110 = 0.0;

			// Slot 0 is A00101 plus A00201. The first four slots are never affected by the
			// D02601/D03701 threshold used further down.
			ad.addElement(new Double(getDoubleValue("A00101")+getDoubleValue("A00201")));
			// Subtracts the B00301 and B00401 totals from getSommaUnitaLocali from the
			// CalcoliUtili.getCompensiTerziG amount for posizione. Math.max clamps at zero, so
			// 10000 minus 7000 and 5000 yields 0 rather than -2000.
			ad.addElement(new Double(Math.max(CalcoliUtili.getCompensiTerziG(posizione) - getSommaUnitaLocali("B00301") 
					- getSommaUnitaLocali("B00401"), 0.0)));
			ad.addElement(new Double(getDoubleValue("A00502")));
			ad.addElement(new Double(getSommaUnitaLocali("B00501")));
			// Largest single area percentage, with D01602 and D01802 competing as one combined
			// value. D01302 and D01402 count towards this maximum but are not terms of the
			// weighted sum that follows.
			double areaFisc = 
				Math.max(getDoubleValue("D01102"),
					Math.max(getDoubleValue("D01202"), 
						Math.max(getDoubleValue("D01302"),
							Math.max(getDoubleValue("D01402"), 
								Math.max(getDoubleValue("D01502"),
									Math.max(
										getDoubleValue("D01602") + 
										getDoubleValue("D01802"),getDoubleValue("D01702")
									)
								)
							)
						) 
					)
				);
			// (1 - quota massima)^3
			double div = 1.0 - areaFisc / 100.0;
			// The cube shrinks the weight quickly as one area dominates. A top share of 60 gives
			// 0.4 cubed, 0.064, so shares of 60 and 20 (sum 80) yield 5.12. A top share of 100
			// makes the indicator 0.
			div = Math.pow(div, 3.0);
			
			// con D02601 e D03701 entrambi oltre 70 gli indicatori di area valgono zero
			if (getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0) ad.addElement(new Double(0.0));
			else ad.addElement(new Double((getDoubleValue("D01102")+ 
					getDoubleValue("D01202")+
					getDoubleValue("D01502") +
					getDoubleValue("D01602")+
					getDoubleValue("D01802") +
					getDoubleValue("D01702"))*div));
			// Each area slot repeats the same threshold test on D02601 and D03701 independently,
			// so changing the threshold means editing every copy, including those inside the class
			// conditions.
			if (getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0) ad.addElement(new Double(0.0));
			else ad.addElement(new Double(getDoubleValue("D01102")));
			if (getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0) ad.addElement(new Double(0.0));
			else ad.addElement(new Double(getDoubleValue("D01202")));
			// A class slot needs both a non-zero base value and an open threshold; otherwise 0 is
			// emitted even when the banding above produced a class.
			if ( getDoubleValue("D01202") != 0 && !( getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0)) ad.addElement(new Double(X04106));
			else ad.addElement(new Double(0.0)); 
			if (getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0) ad.addElement(new Double(0.0));
			else ad.addElement(new Double(getDoubleValue("D01302")));
			if (getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0) ad.addElement(new Double(0.0));
			else ad.addElement(new Double(getDoubleValue("D01402")));
			if (getDoubleValue("D01402") != 0 && !( getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0)) ad.addElement(new Double(X04107));
			else ad.addElement(new Double(0.0));
			// Emits the derived D01502 times D02501 over 100 share, the same product that was
			// banded into X04108.
			if (getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0) ad.addElement(new Double(0.0));
			else ad.addElement(new Double(getDoubleValue("D01502")*getDoubleValue("D02501")/100.0));
			if (getDoubleValue("D01502")*getDoubleValue("D02501")/100.0 != 0 && !( getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0)) ad.addElement(new Double(X04108));
			else ad.addElement(new Double(0.0));
			if (getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0) ad.addElement(new Double(0.0));
			else ad.addElement(new Double(getDoubleValue("D01502")*getDoubleValue("D03001")/100.0));
			if (getDoubleValue("D01502")*getDoubleValue("D03001")/100.0 != 0 && !( getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0)) ad.addElement(new Double(X04109));
			else ad.addElement(new Double(0.0));
			if (getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0) ad.addElement(new Double(0.0));
			else ad.addElement(new Double(getDoubleValue("D01702")));
			if (getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0) ad.addElement(new Double(0.0));
			else ad.addElement(new Double(getDoubleValue("D01602")+getDoubleValue("D01802")));
			if (getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0) ad.addElement(new Double(0.0));
			else ad.addElement(new Double(getDoubleValue("D01902")+getDoubleValue("D02002")));
			if ( getDoubleValue("D01902")+getDoubleValue("D02002") != 0 && !( getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0)) ad.addElement(new Double(X04110));
			else ad.addElement(new Double(0.0));
			if (getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0) ad.addElement(new Double(0.0));
			else ad.addElement(new Double(getDoubleValue("D02102")));
			if (getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0) ad.addElement(new Double(0.0));
			else ad.addElement(new Double(getDoubleValue("D02202")));
			if (getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0) ad.addElement(new Double(0.0));
			else ad.addElement(new Double(getDoubleValue("D02302")));
			// D02601 itself, its class and D03801 are emitted even when the threshold is met, so
			// these three slots keep their values while the area slots around them are zero.
			ad.addElement(new Double(getDoubleValue("D02601")));
			// As with the other class indicators, a zero or negative D02601 falls into class 0.
			if (getDoubleValue("D02601")>0.0 && getDoubleValue("D02601") <= 25.0) ad.addElement(new Double(1.0));
			else if (getDoubleValue("D02601")>25.0 && getDoubleValue("D02601") <= 50.0) ad.addElement(new Double(2.0));
			else if (getDoubleValue("D02601")>50.0 && getDoubleValue("D02601") <= 75.0) ad.addElement(new Double(3.0));
			else if (getDoubleValue("D02601")>75.0) ad.addElement(new Double(4.0));
			else ad.addElement(new Double(0.0));
			ad.addElement(new Double(getDoubleValue("D03801")));
			// D04402 is the last slot and, unlike D03801 just before it, goes through the
			// threshold.
			if (getDoubleValue("D02601")>70.0 && getDoubleValue("D03701")>70.0) ad.addElement(new Double(0.0));
			else ad.addElement(new Double(getDoubleValue("D04402")));

		} catch (Exception e) {
			// Any exception is logged and not rethrown; the vector returned then holds only the
			// elements added before the failure, so a caller sees a shorter vector instead of an
			// error.
			MetodiUtili.logEccezioni(e);
		}
		return ad;
	}

	/**
	 * Returns 31 variables, p0 to p30, in order. Most are built from one shape. The
	 * getCompensiDichiaratiG amount is scaled by the row's percentage and divided by the row's
	 * count. The result is raised to the row's provincial minimum when below it, divided by a
	 * fixed divisor and multiplied back by the count.
	 */
	public Vector getRegressione() {
		Vector r = new Vector();
		try {
			// Minimi provinciali
			String frames[] = {"B00101"};
			// Stores the result of getCluster over section B00101 and the sgprovtr.txt file in the
			// inherited terrCoerenza. This method never reads it again. Because the assignment
			// comes first, it is set even if the lookup below fails.
			terrCoerenza = getCluster("sgprovtr.txt", frames, true, true, 2, 5);
			
			// The fourteen indices read below map one to one onto rows D01101 to D02401 in steps
			// of 100. The array must hold at least 14 values; otherwise an index exception ends
			// the method with r still empty.
			double mp[] = getMinimiProvincialiQuadroMultiplo(IConstMotore.FILE_MINIMI_PROVINCIALI_UK04U,"B00101", frames);
			double D01101_milli = mp[0];
			double D01201_milli = mp[1];
			double D01301_milli = mp[2];
			double D01401_milli = mp[3];
			double D01501_milli = mp[4];
			double D01601_milli = mp[5];
			double D01701_milli = mp[6];
			double D01801_milli = mp[7];
			double D01901_milli = mp[8];
			double D02001_milli = mp[9];
			double D02101_milli = mp[10];
			double D02201_milli = mp[11];
			double D02301_milli = mp[12];
			double D02401_milli = mp[13];
			
			// anni trascorsi dall'iscrizione o dall'inizio dell'attivita'
			double Xeta = 0;

			// Years from the later of AnnoIscriz and AnnoInizioAtt to the constant in the
			// expression. A start year two before that constant gives Xeta 2. When isCodFisc() is
			// false Xeta stays 0, but the age-gated slots test isCodFisc() again anyway.
			if (isCodFisc()) Xeta = 2007-Math.max(getDoubleValue("AnnoIscriz"), getDoubleValue("AnnoInizioAtt"));
			// A start year after the constant would give a negative age. Clamping to 0 places it
			// in the youngest band used by p24, p25 and p30.
			if ( Xeta < 0 ) Xeta = 0.0 ;
			
	  	// Every term starts at 0.0 and is overwritten only when its row count is non-zero. An
	  	// empty row therefore adds 0 to every sum, and the division by the count never runs with a
	  	// zero divisor. Each name pairs a row code with the divisor applied.
	  	double X05077_643 = 0.0, X05086_643 = 0.0, X05087_643 = 0.0, 
	  	      X05088_643 = 0.0, X05087_784 = 0.0, X05085_757 = 0.0,
	  	      X05087_757 = 0.0, X05088_757 = 0.0, X05085_662 = 0.0,
	  	      X05086_662 = 0.0, X05088_662 = 0.0, X05072_612 = 0.0,
	  	      X05076_612 = 0.0, X05078_612 = 0.0, X05086_612 = 0.0,
	  	      X05087_612 = 0.0, X05088_612 = 0.0, X05077_612 = 0.0,
	  	      X05083_612 = 0.0, X05085_612 = 0.0, X05073_612 = 0.0,
	  	      X05072_498 = 0.0, X05073_498 = 0.0,
	  	      X05074_498 = 0.0, X05076_498 = 0.0, X05077_498 = 0.0,
	  	      X05083_498 = 0.0, X05084_498 = 0.0, X05085_498 = 0.0,
	  	      X05086_498 = 0.0, X05088_498 = 0.0, X05010_861 = 0.0,
			  X05072_662 = 0.0, X05073_645 = 0.0, X05074_680 = 0.0,
			  X05075_498 = 0.0, X05076_630 = 0.0, X05077_657 = 0.0,
			  X05078_654 = 0.0, X05083_643 = 0.0, X05084_612 = 0.0,
			  X05085_803 = 0.0, X05086_757 = 0.0, X05087_1001 = 0.0,
			  X05088_784 = 0.0;
			
			// Worked example: an amount of 100000, D01702 of 30 and D01701 of 3 give 30000/3 =
			// 10000 per unit. Against a minimum of 8000 the max stays 10000, and 10000/643*3 is
			// about 46.66. With an amount of 10000 the per-unit 1000 is raised to 8000, giving
			// 8000/643*3, about 37.33.
			if (getDoubleValue("D01701")!=0)
				X05077_643 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01702")/100.0)/getDoubleValue("D01701"),D01701_milli)/643.0*getDoubleValue("D01701");
			if (getDoubleValue("D02201")!=0)
				X05086_643 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02202")/100.0)/getDoubleValue("D02201"),D02201_milli)/643.0*getDoubleValue("D02201");		
			if (getDoubleValue("D02301")!=0)
				X05087_643 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02302")/100.0)/getDoubleValue("D02301"),D02301_milli)/643.0*getDoubleValue("D02301");
			if (getDoubleValue("D02401")!=0)
				X05088_643 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02402")/100.0)/getDoubleValue("D02401"),D02401_milli)/643.0*getDoubleValue("D02401");
			
			// The same row is evaluated again with other divisors. Each copy feeds a different
			// variable or sum below, so a change to the shared formula must be repeated in every
			// copy.
			if (getDoubleValue("D02301")!=0)
				X05087_784 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02302")/100.0)/getDoubleValue("D02301"),D02301_milli)/784.0*getDoubleValue("D02301");

			if (getDoubleValue("D02101")!=0)
				X05085_757 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02102")/100.0)/getDoubleValue("D02101"),D02101_milli)/757.0*getDoubleValue("D02101");
			if (getDoubleValue("D02301")!=0)
				X05087_757 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02302")/100.0)/getDoubleValue("D02301"),D02301_milli)/757.0*getDoubleValue("D02301");
			if (getDoubleValue("D02401")!=0)
				X05088_757 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02402")/100.0)/getDoubleValue("D02401"),D02401_milli)/757.0*getDoubleValue("D02401");
			
			if (getDoubleValue("D02101")!=0)
				X05085_662 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02102")/100.0)/getDoubleValue("D02101"),D02101_milli)/662.0*getDoubleValue("D02101");		
			if (getDoubleValue("D02201")!=0)
				X05086_662 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02202")/100.0)/getDoubleValue("D02201"),D02201_milli)/662.0*getDoubleValue("D02201");
			if (getDoubleValue("D02401")!=0)
				X05088_662 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02402")/100.0)/getDoubleValue("D02401"),D02401_milli)/662.0*getDoubleValue("D02401");
			
			// The 612 terms feed the sums p18, p19, p20 and p22. Some are computed here for only a
			// subset of those sums, and each sum picks its own rows.
			if (getDoubleValue("D01201")!=0)
				X05072_612 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01202")/100.0)/getDoubleValue("D01201"),D01201_milli)/612.0*getDoubleValue("D01201");
			if (getDoubleValue("D01601")!=0)
				X05076_612 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01602")/100.0)/getDoubleValue("D01601"),D01601_milli)/612.0*getDoubleValue("D01601");
			if (getDoubleValue("D01801")!=0)
				X05078_612 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01802")/100.0)/getDoubleValue("D01801"),D01801_milli)/612.0*getDoubleValue("D01801");
			if (getDoubleValue("D02201")!=0)
				X05086_612 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02202")/100.0)/getDoubleValue("D02201"),D02201_milli)/612.0*getDoubleValue("D02201");
			if (getDoubleValue("D02301")!=0)
				X05087_612 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02302")/100.0)/getDoubleValue("D02301"),D02301_milli)/612.0*getDoubleValue("D02301");
			if (getDoubleValue("D02401")!=0)
				X05088_612 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02402")/100.0)/getDoubleValue("D02401"),D02401_milli)/612.0*getDoubleValue("D02401");
			if (getDoubleValue("D01701")!=0)
				X05077_612 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01702")/100.0)/getDoubleValue("D01701"),D01701_milli)/612.0*getDoubleValue("D01701");
			if (getDoubleValue("D01901")!=0)
				X05083_612 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01902")/100.0)/getDoubleValue("D01901"),D01901_milli)/612.0*getDoubleValue("D01901");
			if (getDoubleValue("D02101")!=0)
				X05085_612 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02102")/100.0)/getDoubleValue("D02101"),D02101_milli)/612.0*getDoubleValue("D02101");
			if (getDoubleValue("D01301")!=0)
				X05073_612 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01302")/100.0)/getDoubleValue("D01301"),D01301_milli)/612.0*getDoubleValue("D01301");		
			
			// The 498 terms feed only p23, together with X05075_498, which is assigned later in
			// the p4 step.
			if (getDoubleValue("D01201")!=0)
				X05072_498 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01202")/100.0)/getDoubleValue("D01201"),D01201_milli)/498.0*getDoubleValue("D01201");
			if (getDoubleValue("D01301")!=0)
				X05073_498 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01302")/100.0)/getDoubleValue("D01301"),D01301_milli)/498.0*getDoubleValue("D01301");
			if (getDoubleValue("D01401")!=0)
				X05074_498 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01402")/100.0)/getDoubleValue("D01401"),D01401_milli)/498.0*getDoubleValue("D01401");
			if (getDoubleValue("D01601")!=0)
				X05076_498 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01602")/100.0)/getDoubleValue("D01601"),D01601_milli)/498.0*getDoubleValue("D01601");
			if (getDoubleValue("D01701")!=0)
				X05077_498 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01702")/100.0)/getDoubleValue("D01701"),D01701_milli)/498.0*getDoubleValue("D01701");
			if (getDoubleValue("D01901")!=0)
				X05083_498 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01902")/100.0)/getDoubleValue("D01901"),D01901_milli)/498.0*getDoubleValue("D01901");
			if (getDoubleValue("D02001")!=0)
				X05084_498 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02002")/100.0)/getDoubleValue("D02001"),D02001_milli)/498.0*getDoubleValue("D02001");
			if (getDoubleValue("D02101")!=0)
				X05085_498 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02102")/100.0)/getDoubleValue("D02101"),D02101_milli)/498.0*getDoubleValue("D02101");
			if (getDoubleValue("D02201")!=0)
				X05086_498 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02202")/100.0)/getDoubleValue("D02201"),D02201_milli)/498.0*getDoubleValue("D02201");
			if (getDoubleValue("D02401")!=0)
				X05088_498 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02402")/100.0)/getDoubleValue("D02401"),D02401_milli)/498.0*getDoubleValue("D02401");
			
		// p0:	
			if (getDoubleValue("D01101")!=0)
				X05010_861 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01102")/100.0)/getDoubleValue("D01101"),D01101_milli)/861.0*getDoubleValue("D01101");
			// From p0 to p13 each step emits one row's term with its own divisor, one row per step
			// from D01101 to D02401. These variables are also reused in the sums and age-gated
			// slots further down, so they must be assigned before those additions run.
			r.addElement(new Double(X05010_861)); 
			
					
			// p1: 
			if (getDoubleValue("D01201")!=0)
			  X05072_662 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01202")/100.0)/getDoubleValue("D01201"),D01201_milli)/662.0*getDoubleValue("D01201");
			// X05072_662 is assigned only here yet also summed into p17, which is why the p17 sum
			// must come after this step.
			r.addElement(new Double(X05072_662));			
	
			// p2: 
			if (getDoubleValue("D01301")!=0)
			  X05073_645 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01302")/100.0)/getDoubleValue("D01301"),D01301_milli)/645.0*getDoubleValue("D01301"); 
			r.addElement(new Double(X05073_645)); 
			
			// p3: 
			if (getDoubleValue("D01401")!=0)
			  X05074_680 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01402")/100.0)/getDoubleValue("D01401"),D01401_milli)/680.0*getDoubleValue("D01401"); 
			r.addElement(new Double(X05074_680));
			
			// p4: 
			if (getDoubleValue("D01501")!=0)
			  X05075_498 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01502")/100.0)/getDoubleValue("D01501"),D01501_milli)/498.0*getDoubleValue("D01501"); 
			// X05075_498 is assigned only here; p23 and the age-gated slots p25 to p29 reuse it.
			r.addElement(new Double(X05075_498));
			
			// p5: 
			if (getDoubleValue("D01601")!=0)
		      X05076_630 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01602")/100.0)/getDoubleValue("D01601"),D01601_milli)/630.0*getDoubleValue("D01601");
			r.addElement(new Double(X05076_630)); 
			
			// p6: 
			if (getDoubleValue("D01701")!=0)
	          	X05077_657 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01702")/100.0)/getDoubleValue("D01701"),D01701_milli)/657.0*getDoubleValue("D01701"); 
			r.addElement(new Double(X05077_657)); 
			
			// p7: 
			if (getDoubleValue("D01801")!=0)
			  X05078_654 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01802")/100.0)/getDoubleValue("D01801"),D01801_milli)/654.0*getDoubleValue("D01801");
			r.addElement(new Double(X05078_654));
			
			// p8: 
			if (getDoubleValue("D01901")!=0)
			  X05083_643 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01902")/100.0)/getDoubleValue("D01901"),D01901_milli)/643.0*getDoubleValue("D01901");
			r.addElement(new Double(X05083_643));
			
			// p9: 
			if (getDoubleValue("D02001")!=0)
			  X05084_612 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02002")/100.0)/getDoubleValue("D02001"),D02001_milli)/612.0*getDoubleValue("D02001");
			r.addElement(new Double(X05084_612));
			
			// p10: 
			if (getDoubleValue("D02101")!=0)
			  X05085_803 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02102")/100.0)/getDoubleValue("D02101"),D02101_milli)/803.0*getDoubleValue("D02101");  
			r.addElement(new Double(X05085_803));
			
			// p11: 
			 if (getDoubleValue("D02201")!=0)
			   X05086_757 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02202")/100.0)/getDoubleValue("D02201"),D02201_milli)/757.0*getDoubleValue("D02201");
			 r.addElement(new Double(X05086_757));
			 
			// p12: 
			 if (getDoubleValue("D02301")!=0)
			   X05087_1001 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02302")/100.0)/getDoubleValue("D02301"),D02301_milli)/1001.0*getDoubleValue("D02301");
			 r.addElement(new Double(X05087_1001));
			 
			// p13:
			if (getDoubleValue("D02401")!=0)
			  X05088_784 = Math.max((CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02402")/100.0)/getDoubleValue("D02401"),D02401_milli)/784.0*getDoubleValue("D02401");
			// p14 to p23 add terms computed earlier. p14 needs X05083_643 from p8, p15 needs
			// X05088_784 from p13, and p16 needs X05086_757 from p11, so moving the sums above the
			// single-row steps would read zeros. p24 to p30 copy a term only when isCodFisc()
			// holds and Xeta is in the slot's band. The bands overlap: Xeta 5 fills p26, p28 and
			// p29 with X05075_498.
			r.addElement(new Double(X05088_784)); 
			
			// p14: 
			r.addElement(new Double(X05077_643+X05083_643+X05086_643+X05087_643+X05088_643))	;
			
			// p15:
			r.addElement(new Double(X05087_784+X05088_784));
			
			// p16:
			r.addElement(new Double(X05085_757+X05086_757+X05087_757+X05088_757));
			
			// p17:
			r.addElement(new Double(X05072_662+X05085_662+X05086_662+X05088_662));
			
			// p18:
			r.addElement(new Double(X05072_612+X05076_612+X05078_612+X05084_612+X05086_612+X05087_612+X05088_612));
			
			// p19:
			r.addElement(new Double(X05072_612+X05077_612+X05078_612+X05083_612+X05084_612+X05085_612+X05087_612+X05088_612));
			
			// p20:
			r.addElement(new Double(X05073_612+X05083_612+X05084_612+X05085_612+X05086_612+X05087_612+X05088_612));
			
			// p21:
			r.addElement(new Double( X05086_757+ X05087_757 + X05088_757)) ;
			
			// p22:
			r.addElement(new Double(X05072_612+X05084_612+X05085_612+X05086_612+X05087_612+X05088_612));
			
			// p23:
			r.addElement(new Double(X05072_498+X05073_498+X05074_498+X05075_498+X05076_498+X05077_498+X05083_498+X05084_498+X05085_498+X05086_498+X05088_498));
			
			// p24:
			if (isCodFisc() && Xeta >= 0.0 && Xeta<=3.0) r.addElement(new Double(X05010_861));
			else r.addElement(new Double(0.0));
			
			// p25:
			if (isCodFisc() && Xeta >= 0.0 && Xeta<=3.0) r.addElement(new Double(X05075_498));
			else r.addElement(new Double(0.0));
			
			// p26:
			if (isCodFisc() && Xeta > 3.0 && Xeta<=6.0) r.addElement(new Double(X05075_498));
			else r.addElement(new Double(0.0));
			
			// p27:
			if (isCodFisc() && Xeta > 6.0 && Xeta<=10.0) r.addElement(new Double(X05075_498));
			else r.addElement(new Double(0.0));
			
			// p28:
			if (isCodFisc() && Xeta >= 0.0 && Xeta<=10.0) r.addElement(new Double(X05075_498));
			else r.addElement(new Double(0.0));
			
			// p29:
			if (isCodFisc() && Xeta > 3.0 && Xeta<=10.0) r.addElement(new Double(X05075_498));
			else r.addElement(new Double(0.0));
			
			// p30:
			if (isCodFisc() && Xeta >= 0.0 && Xeta<=3.0) r.addElement(new Double(X05077_657));
			else r.addElement(new Double(0.0));			
			
		
		} catch (Exception e) { MetodiUtili.logEccezioni(e); }
		// After an exception, r holds only the variables added before it, possibly none, and is
		// returned without any error reaching the caller.
		return r;
	}

}
