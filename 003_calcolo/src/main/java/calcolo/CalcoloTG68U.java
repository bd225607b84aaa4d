/*
 * Turns the declared amounts of the TG68U sector form, read through the inherited getDoubleValue
 * and getStringValue accessors, into two numeric input vectors and a table of group descriptions.
 * getAD appends raw fields, net column totals, percentage splits, ratios over the overall total
 * and small band indices to a Vector in a fixed order. getRegressione first counts territorial
 * clusters with getClustersTerritoriali_TG68U and hands them to impostaTerrPonderata, then builds
 * its own Vector, and also writes a few values into the shared Alvirex model. Both methods
 * recompute the same LeggeOG2…NoLegOG column totals separately, so a change to one formula has to
 * be repeated in the other. Elements carry only positions, not names, so adding, removing or
 * skipping an addElement shifts every later value.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Declares no fields of its own; it relies on inherited accessors such as getDoubleValue,
 * getSommaUnitaLocali and setValueInAlvirexModel, and on the inherited fields posizione and
 * clusterGen.
 */
public class CalcoloTG68U extends Calcolo
{
	/**
	 * Only forwards quadriModello to the Calcolo constructor; nothing else is set up here.
	 */
	public CalcoloTG68U(Hashtable quadriModello)
	{
		super(quadriModello);
	}

	/**
	 * Metodo che ritorna l'array delle descrizioni dei gruppi omogenei del settore
	 */
	public String[] getDescrizioniGruppiOmogenei()
	{
		// A new array of 39 descriptions is built on every call, so a caller that edits the
		// returned array does not change what later calls return.
		String[] descrizioni = {"Imprese di trasporto di prodotti agricoli, di piccole dimensioni, con veicoli da 3,5 a 11,5 T di PTT",
			                    "Imprese di trasporto di prodotti agricoli, di piccole dimensioni, con veicoli di oltre 11,5 T di PTT",
			                    "Imprese di trasporto di prodotti agricoli con piccole flotte di veicoli di oltre 11,5 T di PTT",
			                    "Imprese di trasporto di prodotti alimentari, di piccole dimensioni,con veicoli da 3,5 a 11,5 T di PTT",
			                    "Imprese di trasporto di prodotti alimentari, di piccole dimensioni,con veicoli di oltre 11,5 T di PTT",
			                    "Imprese di trasporto di prodotti alimentari con flotte di veicoli di oltre 11,5 T di PTT",
			                    "Imprese di trasporto di prodotti agro-alimentari, di piccole dimensioni, con cisterne fino a 11,5 T di PTT",
			                    "Imprese di trasporto di prodotti agro-alimentari con cisterne di oltre 11,5 T di PTT",
			                    "Imprese di trasporto di prodotti alimentari, di piccole dimensioni, con veicoli frigo fino a 11,5 T di PTT",
			                    "Imprese di trasporto di prodotti alimentari con piccole flotte di veicoli frigo fino a 11,5 T di PTT",
			                    "Imprese di trasporto di prodotti agro-alimentari, di piccole dimensioni, con veicoli frigo di oltre 11,5 T di PTT",
			                    "Imprese di trasporto di prodotti agro-alimentari, di medie dimensioni, con flotte di veicoli frigo di oltre 11,5 T di PTT",
			                    "Imprese di trasporto di combustibili, di piccole dimensioni, con cisterne fino a 11,5 T di PTT",
			                    "Imprese di trasporto di combustibili e prodotti chimici, di piccole dimensioni, con cisterne di oltre 11,5 T di PTT",
			                    "Imprese di trasporto di prodotti combustibili e prodotti chimici con flotte di cisterne di oltre 11,5 T di PTT",
			                    "Imprese di trasporto di ghiaia, sabbia e altri materiali da costruzione con veicoli ribaltabili",
			                    "Imprese di trasporto di ghiaia, sabbia e altri materiali da costruzione con piccole flotte di veicoli ribaltabili",
			                    "Imprese di trasporto di piccole dimensioni con portacontainer",
			                    "Imprese di trasporto con piccole flotte di portacontainer",
			                    "Imprese di trasporto di prodotti manufatti con veicoli da 3,5 a 11,5 T di PTT",
			                    "Imprese di trasporto di prodotti manufatti, di piccole dimensioni, con veicoli di oltre 11,5 T di PTT",
			                    "Imprese di trasporto di prodotti manufatti con flotte di veicoli di oltre 11,5 T di PTT",
			                    "Imprese di trasporto di calcestruzzo con betoniere",
			                    "Imprese specializzate nel trasporto di rifiuti",
			                    "Imprese specializzate nel trasporto di veicoli",
			                    "Imprese specializzate nel trasporto di animali vivi",
			                    "Imprese con specializzazione nei traslochi",
			                    "Imprese con specializzazione nei trasporti eccezionali",
			                    "Imprese con specializzazione nei trasporti extra-comunitari",
			                    "Imprese con specializzazione nel trazionismo",
			                    "Imprese di trasporto di prodotti vari tramite cisterne",
			                    "Imprese di trasporto di piccole dimensioni con veicoli fino a 3,5 T di PTT",
			                    "Imprese di trasporto di medie dimensioni con flotte di veicoli fino a 3,5 T di PTT",
			                    "Imprese di trasporto di piccole dimensioni con veicoli da 3,5 T a 11,5 T di PTT",
			                    "Imprese di trasporto di medie dimensioni con flotte di veicoli da 3,5 T a 11,5 T di PTT",
			                    "Imprese di trasporto di piccole dimensioni con veicoli di oltre 11,5 T di PTT",
			                    "Imprese di trasporto di medie dimensioni con flotte di veicoli di oltre 11,5 T di PTT",
			                    "Flottisti",
				                "Imprese di trasporto di grandi dimensioni con elevato ricorso alla subvezione"};
		return descrizioni;
	}

	/**
	 * Builds the positional input vector. First it derives net and gross totals for each column of
	 * the E001–E010 and E011–E020 blocks, then appends values in a fixed order: precedents,
	 * local-unit sums, vehicle counts with bands, expenses, personal and social fields, then many
	 * splits of the E amounts by the D percentages. Ratios are divided by LeggeOG+NoLegOG and fall
	 * back to 0 when that total is not positive.
	 */
	public Vector getAD()
	{
		// Every element, including 0/1 flags and band indices, is stored as a Double, so readers
		// must unbox by position.
		Vector Ad = new Vector();

		// Everything runs inside one try block: an exception at any step stops the appending, and
		// the vector returned holds only the elements added up to that point.
		try
		{
			//Calcoli...
			double LeggeOG2 = Math.max(0,getDoubleValue("E00101") - getDoubleValue("E00201") - getDoubleValue("E00301") - getDoubleValue("E00401") - getDoubleValue("E00501") - getDoubleValue("E00601") - getDoubleValue("E00701") - getDoubleValue("E00801") - getDoubleValue("E00901") - getDoubleValue("E01001"));
			// Each of these values takes one column, given by the last two digits 01–04, from the
			// E001–E010 block: the row-1 amount minus rows 2 to 10, floored at zero. Example:
			// E00102 = 5000 with deductions totalling 6200 gives LeggeOG1 = 0, not −1200.
			double LeggeOG1 = Math.max(0,getDoubleValue("E00102") - getDoubleValue("E00202") - getDoubleValue("E00302") - getDoubleValue("E00402") - getDoubleValue("E00502") - getDoubleValue("E00602") - getDoubleValue("E00702") - getDoubleValue("E00802") - getDoubleValue("E00902") - getDoubleValue("E01002"));
			double LeggeOG0 = Math.max(0,getDoubleValue("E00103") - getDoubleValue("E00203") - getDoubleValue("E00303") - getDoubleValue("E00403") - getDoubleValue("E00503") - getDoubleValue("E00603") - getDoubleValue("E00703") - getDoubleValue("E00803") - getDoubleValue("E00903") - getDoubleValue("E01003"));
			double LeggeBNO = Math.max(0,getDoubleValue("E00104") - getDoubleValue("E00204") - getDoubleValue("E00304") - getDoubleValue("E00404") - getDoubleValue("E00504") - getDoubleValue("E00604") - getDoubleValue("E00704") - getDoubleValue("E00804") - getDoubleValue("E00904") - getDoubleValue("E01004"));

			// Same net-column rule for the second block: row E011 minus rows E012 to E020 for each
			// of the four columns, floored at zero.
			double NoLegOG2 = Math.max(0,getDoubleValue("E01101") - getDoubleValue("E01201") - getDoubleValue("E01301") - getDoubleValue("E01401") - getDoubleValue("E01501") - getDoubleValue("E01601") - getDoubleValue("E01701") - getDoubleValue("E01801") - getDoubleValue("E01901") - getDoubleValue("E02001"));
			double NoLegOG1 = Math.max(0,getDoubleValue("E01102") - getDoubleValue("E01202") - getDoubleValue("E01302") - getDoubleValue("E01402") - getDoubleValue("E01502") - getDoubleValue("E01602") - getDoubleValue("E01702") - getDoubleValue("E01802") - getDoubleValue("E01902") - getDoubleValue("E02002"));
			double NoLegOG0 = Math.max(0,getDoubleValue("E01103") - getDoubleValue("E01203") - getDoubleValue("E01303") - getDoubleValue("E01403") - getDoubleValue("E01503") - getDoubleValue("E01603") - getDoubleValue("E01703") - getDoubleValue("E01803") - getDoubleValue("E01903") - getDoubleValue("E02003"));
			double NoLegBNO = Math.max(0,getDoubleValue("E01104") - getDoubleValue("E01204") - getDoubleValue("E01304") - getDoubleValue("E01404") - getDoubleValue("E01504") - getDoubleValue("E01604") - getDoubleValue("E01704") - getDoubleValue("E01804") - getDoubleValue("E01904") - getDoubleValue("E02004"));

			// REDISTRIBUZIONE OTTIMIZZANTE DEL BNO LEGGE
			double LeggeOG2ANTILEF = LeggeOG2 + getDoubleValue("E00201") + getDoubleValue("E00301") + getDoubleValue("E00401") + getDoubleValue("E00501") + getDoubleValue("E00601") + getDoubleValue("E00701") + getDoubleValue("E00801") + getDoubleValue("E00901") + getDoubleValue("E01001");
			// Adding the same deductions back to the floored net makes each ANTILEF value equal
			// the larger of the gross amount and the deduction total. Example: gross 1000 with
			// deductions 300 gives 700 + 300 = 1000; with deductions 1200 it gives 0 + 1200 =
			// 1200.
			double LeggeOG1ANTILEF = LeggeOG1 + getDoubleValue("E00202") + getDoubleValue("E00302") + getDoubleValue("E00402") + getDoubleValue("E00502") + getDoubleValue("E00602") + getDoubleValue("E00702") + getDoubleValue("E00802") + getDoubleValue("E00902") + getDoubleValue("E01002");
			double LeggeOG0ANTILEF = LeggeOG0 + getDoubleValue("E00203") + getDoubleValue("E00303") + getDoubleValue("E00403") + getDoubleValue("E00503") + getDoubleValue("E00603") + getDoubleValue("E00703") + getDoubleValue("E00803") + getDoubleValue("E00903") + getDoubleValue("E01003");
			// Adds back only rows 2, 3, 4 and 8 of columns 2 and 3, not rows 5, 6, 7, 9 and 10.
			// Example: LeggeOG1 = 400, E00202 = 100, E00802 = 50, everything else zero gives 550.
			double LeggeOG0MZ = LeggeOG1+getDoubleValue("E00202") + getDoubleValue("E00302") + getDoubleValue("E00402") + getDoubleValue("E00802") + LeggeOG0+getDoubleValue("E00203") + getDoubleValue("E00303") + getDoubleValue("E00403") + getDoubleValue("E00803");
			// Mixes column-4 amounts with column-1 and column-2 amounts from the E011–E018 block,
			// plus E02101. The ALVIREX_C numerator and several ratios below reuse this total.
			double LeggeBNOANTILEF = LeggeBNO + getDoubleValue("E00204") + getDoubleValue("E00304") + getDoubleValue("E00404") + getDoubleValue("E00804") + NoLegOG2 + getDoubleValue("E01201") + getDoubleValue("E01301") + getDoubleValue("E01401") + getDoubleValue("E01801") + NoLegOG1 + getDoubleValue("E01202") + getDoubleValue("E01302") + getDoubleValue("E01402") + getDoubleValue("E01802") + getDoubleValue("E02101");
			
			// Each line repeats the add-back form, so LeggeOG is columns 1–4 of the first block
			// plus columns 1–2 of the second, plus E02101, each counted as max(gross, deductions).
			// LeggeOG+NoLegOG therefore spans all eight columns and is the divisor of every ratio
			// in this method.
			double LeggeOG = LeggeOG2 + getDoubleValue("E00201") + getDoubleValue("E00301") + getDoubleValue("E00401") + getDoubleValue("E00501") + getDoubleValue("E00601") + getDoubleValue("E00701") + getDoubleValue("E00801") + getDoubleValue("E00901") + getDoubleValue("E01001")
			               + LeggeOG1 + getDoubleValue("E00202") + getDoubleValue("E00302") + getDoubleValue("E00402") + getDoubleValue("E00502") + getDoubleValue("E00602") + getDoubleValue("E00702") + getDoubleValue("E00802") + getDoubleValue("E00902") + getDoubleValue("E01002")
			               + LeggeOG0 + getDoubleValue("E00203") + getDoubleValue("E00303") + getDoubleValue("E00403") + getDoubleValue("E00503") + getDoubleValue("E00603") + getDoubleValue("E00703") + getDoubleValue("E00803") + getDoubleValue("E00903") + getDoubleValue("E01003")
			               + LeggeBNO + getDoubleValue("E00204") + getDoubleValue("E00304") + getDoubleValue("E00404") + getDoubleValue("E00504") + getDoubleValue("E00604") + getDoubleValue("E00704") + getDoubleValue("E00804") + getDoubleValue("E00904") + getDoubleValue("E01004")
			               + NoLegOG2 + getDoubleValue("E01201") + getDoubleValue("E01301") + getDoubleValue("E01401") + getDoubleValue("E01501") + getDoubleValue("E01601") + getDoubleValue("E01701") + getDoubleValue("E01801") + getDoubleValue("E01901") + getDoubleValue("E02001")
			               + NoLegOG1 + getDoubleValue("E01202") + getDoubleValue("E01302") + getDoubleValue("E01402") + getDoubleValue("E01502") + getDoubleValue("E01602") + getDoubleValue("E01702") + getDoubleValue("E01802") + getDoubleValue("E01902") + getDoubleValue("E02002") + getDoubleValue("E02101");
			// Holds the remaining columns 3 and 4 of the second block, built the same way, so no
			// column is counted both here and in LeggeOG.
			double NoLegOG = NoLegOG0 + getDoubleValue("E01203") + getDoubleValue("E01303") + getDoubleValue("E01403") + getDoubleValue("E01503") + getDoubleValue("E01603") + getDoubleValue("E01703") + getDoubleValue("E01803") + getDoubleValue("E01903") + getDoubleValue("E02003")
			           + NoLegBNO + getDoubleValue("E01204") + getDoubleValue("E01304") + getDoubleValue("E01404") + getDoubleValue("E01504") + getDoubleValue("E01604") + getDoubleValue("E01704") + getDoubleValue("E01804") + getDoubleValue("E01904") + getDoubleValue("E02004");
		
			//**V.Prec.
			double StimaVPRECGERICO;
			// The two branches read different A fields: the isCodFisc branch adds a fixed 1 and
			// uses A01102–A01402, while the other uses A01202–A01602 and adds A01701 instead of
			// the 1.
			if (isCodFisc())
			{
				// Example: A00101–A00801 summing to 624 gives 624/312 = 2; with A00901 = 1 and
				// A01102–A01402 summing to 150 (150/100 = 1.5), the estimate is 1 + 2 + 1 + 1.5 =
				// 5.5.
				StimaVPRECGERICO = 1+(getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") + getDoubleValue("A00401") + getDoubleValue("A00501") + getDoubleValue("A00601") + getDoubleValue("A00701") + getDoubleValue("A00801"))/312+getDoubleValue("A00901")+((getDoubleValue("A01102") + getDoubleValue("A01202") + getDoubleValue("A01302") + getDoubleValue("A01402"))/100);
			}
			else
			{
				// Example: A00101–A00801 summing to 312 gives 1, A00901 = 0, A01202–A01602 summing
				// to 50 gives 0.5 and A01701 = 2, for 3.5.
				StimaVPRECGERICO = (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") + getDoubleValue("A00401") + getDoubleValue("A00501") + getDoubleValue("A00601") + getDoubleValue("A00701") + getDoubleValue("A00801"))/312 + getDoubleValue("A00901") + ((getDoubleValue("A01202") + getDoubleValue("A01302") + getDoubleValue("A01402") + getDoubleValue("A01502") + getDoubleValue("A01602"))/100)+getDoubleValue("A01701");
			}

			// Example: if the combined numerator amounts total 500, the five D percentages total
			// 20 and no row-8 amounts are present, then 500 × 80 / 100 = 400, and with
			// LeggeOG+NoLegOG = 1000 the value is 0.4.
			double ALVIREX_C = 0;

			// Guards the division. ALVIREX_C stays 0 when the combined total is not positive.
			if (LeggeOG+NoLegOG > 0)
				ALVIREX_C = ((LeggeBNOANTILEF + NoLegOG0 + getDoubleValue("E01203") + getDoubleValue("E01303") + getDoubleValue("E01403") + getDoubleValue("E01803") + NoLegBNO + getDoubleValue("E01204") + getDoubleValue("E01304") + getDoubleValue("E01404") + getDoubleValue("E01804"))
							 *(100-getDoubleValue("D00101")-getDoubleValue("D00201")-getDoubleValue("D00301")-getDoubleValue("D01101")-getDoubleValue("D01301"))
							 -(getDoubleValue("E00804") + getDoubleValue("E01801") + getDoubleValue("E01802") + getDoubleValue("E01803") + getDoubleValue("E01804"))
							 *(getDoubleValue("D00701")+ getDoubleValue("D00801")))/100/(LeggeOG+NoLegOG);
			
			// Floors the estimate at 1, so the first element is never below 1: an estimate of 0.4
			// is stored as 1, while 5.5 is stored unchanged.
			if (StimaVPRECGERICO < 1.0)
			{
				Ad.addElement(new Double(1));
			}
			else
			{
				Ad.addElement(new Double(StimaVPRECGERICO));
			}
			
			// The two local-unit sums for B00201 and B00301 are only reported when D05001 is
			// positive; otherwise a 0 takes their slot, so the position count does not change.
			if (getDoubleValue("D05001")>0)
				Ad.addElement(new Double(getSommaUnitaLocali("B00201")));
			else
				Ad.addElement(new Double(0));

			if (getDoubleValue("D05001")>0)
				Ad.addElement(new Double(getSommaUnitaLocali("B00301")));
			else
				Ad.addElement(new Double(0));

			//**IMMOB STRUMENTALI**
			Ad.addElement(new Double(getSommaUnitaLocali("B00401")));
			Ad.addElement(new Double(getSommaUnitaLocali("B00501")));

			//**PRECEND
			Ad.addElement(new Double(getDoubleValue("D03201")));
			// D03201, D03501, D05401 and D05501 are appended unchanged, in this order.
			Ad.addElement(new Double(getDoubleValue("D03501")));
			Ad.addElement(new Double(getDoubleValue("D05401")));
			Ad.addElement(new Double(getDoubleValue("D05501")));

			//**AUTOVEICOLI**
			Ad.addElement(new Double(getDoubleValue("D02201")));

			// Bands D02201 into 0 for exactly zero, then 1, 2, 3, 4 for (0,25], (25,50], (50,75]
			// and above 75. Example: 30 gives 2. A negative value matches no branch and appends
			// nothing, which moves every later element back one place.
			if (getDoubleValue("D02201")==0)
			{
				Ad.addElement(new Double(0));
			}
			else if (getDoubleValue("D02201")>0 && getDoubleValue("D02201")<=25)
			{
				Ad.addElement(new Double(1));
			}
			else if (getDoubleValue("D02201")>25 && getDoubleValue("D02201")<=50)
			{
				Ad.addElement(new Double(2));
			}
			else if (getDoubleValue("D02201")>50 && getDoubleValue("D02201")<=75)
			{
				Ad.addElement(new Double(3));
			}
			else if (getDoubleValue("D02201")>75)
			{
				Ad.addElement(new Double(4));
			}

			//**AUTOCARRO
			Ad.addElement(new Double(getDoubleValue("D02301")));
			Ad.addElement(new Double(getDoubleValue("D02401")));

			// D02301 and the raw D02401 come first, then D02401 is banded with the same thresholds
			// as D02201: 0 for zero, then quarters of 25 up to 4 for values above 75.
			if (getDoubleValue("D02401")==0)
			{
				Ad.addElement(new Double(0));
			}
			else if (getDoubleValue("D02401")>0 && getDoubleValue("D02401")<=25)
			{
				Ad.addElement(new Double(1));
			}
			else if (getDoubleValue("D02401")>25 && getDoubleValue("D02401")<=50)
			{
				Ad.addElement(new Double(2));
			}
			else if (getDoubleValue("D02401")>50 && getDoubleValue("D02401")<=75)
			{
				Ad.addElement(new Double(3));
			}
			else if (getDoubleValue("D02401")>75)
			{
				Ad.addElement(new Double(4));
			}

			Ad.addElement(new Double(getDoubleValue("D02501")));

			//**SPESE**
			Ad.addElement(new Double(getDoubleValue("D04401")));
			Ad.addElement(new Double(getDoubleValue("D04501")));
			Ad.addElement(new Double(getDoubleValue("D04601")));
			Ad.addElement(new Double(getDoubleValue("D04701")));
			Ad.addElement(new Double(getDoubleValue("D04801")));
			Ad.addElement(new Double(getDoubleValue("D04901")));
			// D05001 is reported here as a raw value as well as gating the two local-unit sums
			// near the top.
			Ad.addElement(new Double(getDoubleValue("D05001")));

			//**BNO
			Ad.addElement(new Double(getDoubleValue("D04301")));

			//**PERSONALI**
			Ad.addElement(new Double(getDoubleValue("D00101")));
			Ad.addElement(new Double(getDoubleValue("D00201")));
			Ad.addElement(new Double(getDoubleValue("D00301")));
			Ad.addElement(new Double(getDoubleValue("D00401")));
			Ad.addElement(new Double(getDoubleValue("D00501")));
			Ad.addElement(new Double(getDoubleValue("D00601")));

			//**SOCIALI**
			Ad.addElement(new Double(getDoubleValue("D00901")));
			Ad.addElement(new Double(getDoubleValue("D01001")));
			Ad.addElement(new Double(getDoubleValue("D01101")));
			Ad.addElement(new Double(getDoubleValue("D01201")));
			Ad.addElement(new Double(getDoubleValue("D01301")));
			Ad.addElement(new Double(getDoubleValue("D01401")));
			Ad.addElement(new Double(getDoubleValue("D01501")));
			Ad.addElement(new Double(getDoubleValue("D01601")));
			Ad.addElement(new Double(getDoubleValue("D01701")));
			Ad.addElement(new Double(getDoubleValue("D01801")));
			Ad.addElement(new Double(getDoubleValue("D01901")));

			//**Tipo di contabilita
			Ad.addElement(new Double(LeggeOG2+ getDoubleValue("E00201") + getDoubleValue("E00301") + getDoubleValue("E00401") + getDoubleValue("E00801") * (100-getDoubleValue("D00701") - getDoubleValue("D00801")) / 100));
			// The flag is 1 only when the overall total equals the value appended just above and
			// that value is positive. Example: E00101 = 1000 with every other amount and D00701,
			// D00801 at zero gives 1000 on both sides, so 1. The comparison is exact double
			// equality.
			if (LeggeOG+NoLegOG == LeggeOG2+ getDoubleValue("E00201") + getDoubleValue("E00301") + getDoubleValue("E00401") + getDoubleValue("E00801") * (100-getDoubleValue("D00701") - getDoubleValue("D00801")) / 100
				&&
				LeggeOG2+ getDoubleValue("E00201") + getDoubleValue("E00301") + getDoubleValue("E00401") + getDoubleValue("E00801") * (100-getDoubleValue("D00701") - getDoubleValue("D00801")) / 100 > 0)
				Ad.addElement(new Double(1));
			else
				Ad.addElement(new Double(0));

			//**RIC.S.P.ESEGUITE
			Ad.addElement(new Double(getDoubleValue("E00501") + getDoubleValue("E00502") + getDoubleValue("E00503")));
			// Share of E00501–E00503 in the overall total. Example: 200 over a total of 1000 gives
			// 0.2; a total of 0 appends 0 instead of dividing.
			if (LeggeOG+NoLegOG > 0)
			{
				Ad.addElement(new Double((getDoubleValue("E00501") + getDoubleValue("E00502") + getDoubleValue("E00503")) / (LeggeOG+NoLegOG)));
			}
			else
			{
				Ad.addElement(new Double(0));
			}

			// The numerator joins column 4 of the first block (E00504) with all four columns of
			// E015, so it spans both blocks.
			if (LeggeOG+NoLegOG > 0)
			{
				Ad.addElement(new Double((getDoubleValue("E00504") + getDoubleValue("E01501") + getDoubleValue("E01502") + getDoubleValue("E01503") + getDoubleValue("E01504")) / (LeggeOG+NoLegOG)));
			}
			else
			{
				Ad.addElement(new Double(0));
			}
			Ad.addElement(new Double( getDoubleValue("E00601") * (getDoubleValue("D00501")+getDoubleValue("D01001")) / 100));
			Ad.addElement(new Double( getDoubleValue("E00601") * (getDoubleValue("D00201")+getDoubleValue("D00301")) / 100));
			// Whatever is not covered by the four percentages D00201, D00301, D00501, D01001 is
			// applied to the E006 total across all four columns; with percentages summing to 40, a
			// 1000 total gives 600.
			Ad.addElement(new Double( (getDoubleValue("E00601") + getDoubleValue("E00602") + getDoubleValue("E00603") + getDoubleValue("E00604")) * (100-getDoubleValue("D00201") - getDoubleValue("D00301") -getDoubleValue("D00501") - getDoubleValue("D01001")) / 100));

			// Same remainder percentage as the line above, but the numerator also includes the
			// four E016 columns before dividing by the overall total.
			if (LeggeOG+NoLegOG > 0)
			{
				Ad.addElement(new Double( (getDoubleValue("E00601") + getDoubleValue("E00602") + getDoubleValue("E00603") + getDoubleValue("E00604") + getDoubleValue("E01601") + getDoubleValue("E01602") + getDoubleValue("E01603") + getDoubleValue("E01604"))
						 						  * (100-getDoubleValue("D00201") - getDoubleValue("D00301") -getDoubleValue("D00501") - getDoubleValue("D01001")) / 100
						 						  / (LeggeOG+NoLegOG)));
			}
			else
			{
				Ad.addElement(new Double(0));
			}

			//**RIC.VDF
			Ad.addElement(new Double(getDoubleValue("E00701") + getDoubleValue("E00702") + getDoubleValue("E00703") + getDoubleValue("E00704")));
			// All four E008 columns are scaled by D00701 + D00801; the next element does the same
			// with E018 added and divides by the overall total.
			Ad.addElement(new Double((getDoubleValue("E00801") + getDoubleValue("E00802") + getDoubleValue("E00803") + getDoubleValue("E00804")) * (getDoubleValue("D00701")+ getDoubleValue("D00801")) / 100));

			if (LeggeOG+NoLegOG > 0)
			{
				Ad.addElement(new Double( (getDoubleValue("E00801") + getDoubleValue("E00802") + getDoubleValue("E00803") + getDoubleValue("E00804") + getDoubleValue("E01801") + getDoubleValue("E01802") + getDoubleValue("E01803") + getDoubleValue("E01804"))
							 			 * (getDoubleValue("D00701") + getDoubleValue("D00801")) / 100
							 			 / (LeggeOG+NoLegOG)));
			}
			else
			{
				Ad.addElement(new Double(0));
			}

			//**SPESETRASP.
			Ad.addElement(new Double(getDoubleValue("E00901") + getDoubleValue("E00902")+ getDoubleValue("E00903")+ getDoubleValue("E00904")));
			// Adds all four E010 columns but only the first two E020 columns; E02003 and E02004
			// are not part of this sum.
			Ad.addElement(new Double(getDoubleValue("E01001") + getDoubleValue("E01002")+ getDoubleValue("E01003")+ getDoubleValue("E01004") + getDoubleValue("E02001") + getDoubleValue("E02002")));

			// From here to the next-to-last group, each percentage among D00201, D00301, D01101,
			// D01301 and D00101 is applied in turn to LeggeOG0MZ, LeggeBNOANTILEF and the column-3
			// and column-4 subsets of the second block, with ratio versions for some.
			Ad.addElement(new Double (LeggeOG0MZ*getDoubleValue("D00201")/100));
			if (LeggeOG+NoLegOG>0)
				Ad.addElement(new Double (LeggeOG0MZ*getDoubleValue("D00201")/100 / (LeggeOG+NoLegOG)));
			else
				Ad.addElement(new Double (0));
			// The absolute value uses LeggeBNOANTILEF alone, while the ratio on the next line also
			// adds the column-3 and column-4 subsets of the second block before dividing, so the
			// two are not a simple multiple of each other.
			Ad.addElement(new Double (LeggeBNOANTILEF*getDoubleValue("D00201")/100));
			if (LeggeOG+NoLegOG>0)
				Ad.addElement(new Double ((LeggeBNOANTILEF + NoLegOG0 + getDoubleValue("E01203") + getDoubleValue("E01303") + getDoubleValue("E01403") + getDoubleValue("E01803") + NoLegBNO + getDoubleValue("E01204") + getDoubleValue("E01304") + getDoubleValue("E01404") + getDoubleValue("E01804"))*getDoubleValue("D00201")/100 / (LeggeOG+NoLegOG)));
			else
				Ad.addElement(new Double (0));
			// The column-3 subset is NoLegOG0 plus rows 2, 3, 4 and 8 of that column (E01203,
			// E01303, E01403, E01803); the column-4 subset on the next line uses the same rows.
			Ad.addElement(new Double ((NoLegOG0 + getDoubleValue("E01203") + getDoubleValue("E01303")+ getDoubleValue("E01403")+ getDoubleValue("E01803")) * getDoubleValue("D00201") / 100));
			Ad.addElement(new Double ((NoLegBNO + getDoubleValue("E01204") + getDoubleValue("E01304")+ getDoubleValue("E01404")+ getDoubleValue("E01804")) * getDoubleValue("D00201") / 100));
			// Repeats the six-element D00201 pattern with D00301: absolute and ratio for
			// LeggeOG0MZ, absolute and ratio for LeggeBNOANTILEF, then the two second-block
			// subsets.
			Ad.addElement(new Double (LeggeOG0MZ*getDoubleValue("D00301")/100));
			if (LeggeOG+NoLegOG>0)
				Ad.addElement(new Double (LeggeOG0MZ*getDoubleValue("D00301")/100 / (LeggeOG+NoLegOG)));
			else
				Ad.addElement(new Double (0));
			Ad.addElement(new Double ((LeggeBNOANTILEF)*getDoubleValue("D00301")/100));
			if (LeggeOG+NoLegOG>0)
				Ad.addElement(new Double ((LeggeBNOANTILEF + NoLegOG0 + getDoubleValue("E01203") + getDoubleValue("E01303") + getDoubleValue("E01403") + getDoubleValue("E01803") + NoLegBNO + getDoubleValue("E01204") + getDoubleValue("E01304") + getDoubleValue("E01404") + getDoubleValue("E01804"))*getDoubleValue("D00301")/100 / (LeggeOG+NoLegOG)));
			else
				Ad.addElement(new Double (0));
			Ad.addElement(new Double ((NoLegOG0 + getDoubleValue("E01203") + getDoubleValue("E01303")+ getDoubleValue("E01403")+ getDoubleValue("E01803")) * getDoubleValue("D00301") / 100));
			Ad.addElement(new Double ((NoLegBNO + getDoubleValue("E01204") + getDoubleValue("E01304")+ getDoubleValue("E01404")+ getDoubleValue("E01804")) * getDoubleValue("D00301") / 100));
			// Same six-element pattern for D01101.
			Ad.addElement(new Double (LeggeOG0MZ*getDoubleValue("D01101")/100));
			if (LeggeOG+NoLegOG>0)
				Ad.addElement(new Double (LeggeOG0MZ*getDoubleValue("D01101")/100 / (LeggeOG+NoLegOG)));
			else
				Ad.addElement(new Double (0));

			Ad.addElement(new Double ((LeggeBNOANTILEF)*getDoubleValue("D01101")/100));
			if (LeggeOG+NoLegOG>0)
				Ad.addElement(new Double ((LeggeBNOANTILEF + NoLegOG0 + getDoubleValue("E01203") + getDoubleValue("E01303") + getDoubleValue("E01403") + getDoubleValue("E01803") + NoLegBNO + getDoubleValue("E01204") + getDoubleValue("E01304") + getDoubleValue("E01404") + getDoubleValue("E01804"))*getDoubleValue("D01101")/100 / (LeggeOG+NoLegOG)));
			else
				Ad.addElement(new Double (0));
			Ad.addElement(new Double ((NoLegOG0 + getDoubleValue("E01203") + getDoubleValue("E01303")+ getDoubleValue("E01403")+ getDoubleValue("E01803")) * getDoubleValue("D01101") / 100));
			Ad.addElement(new Double ((NoLegBNO + getDoubleValue("E01204") + getDoubleValue("E01304")+ getDoubleValue("E01404")+ getDoubleValue("E01804")) * getDoubleValue("D01101") / 100));
			// For D01301 only the four absolute values are appended, with no ratio elements.
			Ad.addElement(new Double (LeggeOG0MZ*getDoubleValue("D01301")/100));
			Ad.addElement(new Double (LeggeBNOANTILEF*getDoubleValue("D01301")/100));
			Ad.addElement(new Double ((NoLegOG0 + getDoubleValue("E01203") + getDoubleValue("E01303")+ getDoubleValue("E01403")+ getDoubleValue("E01803")) * getDoubleValue("D01301") / 100));
			Ad.addElement(new Double ((NoLegBNO + getDoubleValue("E01204") + getDoubleValue("E01304")+ getDoubleValue("E01404")+ getDoubleValue("E01804")) * getDoubleValue("D01301") / 100));
			// For D00101, LeggeOG0MZ and LeggeBNOANTILEF are combined into one element, followed
			// by the two second-block subsets, three elements in all.
			Ad.addElement(new Double ((LeggeOG0MZ+LeggeBNOANTILEF)*getDoubleValue("D00101")/100));
			Ad.addElement(new Double (((NoLegOG0 + getDoubleValue("E01203") + getDoubleValue("E01303")+ getDoubleValue("E01403")+ getDoubleValue("E01803")) * getDoubleValue("D00101") / 100)));
			Ad.addElement(new Double (((NoLegBNO + getDoubleValue("E01204") + getDoubleValue("E01304")+ getDoubleValue("E01404")+ getDoubleValue("E01804")) * getDoubleValue("D00101") / 100)));
			// Applies the remainder after the five D percentages to LeggeOG0MZ, then subtracts the
			// columns 2–3 row-8 amounts scaled by D00701 + D00801. Example: LeggeOG0MZ = 1000 with
			// percentages summing to 30 and no row-8 amounts gives 700.
			Ad.addElement(new Double (LeggeOG0MZ*(100-getDoubleValue("D00101")-getDoubleValue("D00201")-getDoubleValue("D00301")-getDoubleValue("D01101")-getDoubleValue("D01301"))/100-(getDoubleValue("E00802")+getDoubleValue("E00803"))*(getDoubleValue("D00701")+ getDoubleValue("D00801"))/100));
			if (LeggeOG+NoLegOG>0)
				Ad.addElement(new Double ((LeggeOG0MZ*(100-getDoubleValue("D00101")-getDoubleValue("D00201")-getDoubleValue("D00301")-getDoubleValue("D01101")-getDoubleValue("D01301"))/100-(getDoubleValue("E00802")+getDoubleValue("E00803"))*(getDoubleValue("D00701")+ getDoubleValue("D00801"))/100) / (LeggeOG+NoLegOG)));
			else
				Ad.addElement(new Double (0));

			// Same remainder for LeggeBNOANTILEF, with E00804, E01801 and E01802 subtracted; this
			// one has no ratio element.
			Ad.addElement(new Double (LeggeBNOANTILEF * (100-getDoubleValue("D00101")-getDoubleValue("D00201")-getDoubleValue("D00301")-getDoubleValue("D01101")-getDoubleValue("D01301")) / 100 - (getDoubleValue("E00804")+getDoubleValue("E01801")+getDoubleValue("E01802")) * (getDoubleValue("D00701")+ getDoubleValue("D00801")) / 100));
			// ALVIREX_C is appended raw, then banded. A negative or NaN value passes none of the
			// band tests below, so no band element is appended and later positions move back one.
			Ad.addElement(new Double (ALVIREX_C));

			// Bands ALVIREX_C into quarters: [0,0.25] → 1, (0.25,0.5] → 2, (0.5,0.75] → 3, above
			// 0.75 → 4. Example: 0.29 → 2.
			if (ALVIREX_C>=0 && ALVIREX_C<=0.25)
				Ad.addElement(new Double(1));
			else if (ALVIREX_C>0.25 && ALVIREX_C<=0.50)
				Ad.addElement(new Double(2));
			else if (ALVIREX_C>0.50 && ALVIREX_C<=0.75)
				Ad.addElement(new Double(3));
			else if (ALVIREX_C>0.75)
				Ad.addElement(new Double(4));

			// Remainder for the second-block column-3 and column-4 subsets, minus E01803 + E01804
			// scaled by D00701 + D00801; together with the LeggeBNOANTILEF remainder this matches
			// the ALVIREX_C numerator before its division.
			Ad.addElement(new Double (((NoLegOG0 + getDoubleValue("E01203") + getDoubleValue("E01303") + getDoubleValue("E01403") + getDoubleValue("E01803") + NoLegBNO + getDoubleValue("E01204") + getDoubleValue("E01304") + getDoubleValue("E01404") + getDoubleValue("E01804"))*(100-getDoubleValue("D00101")-getDoubleValue("D00201")-getDoubleValue("D00301")-getDoubleValue("D01101")-getDoubleValue("D01301"))-(getDoubleValue("E01803") + getDoubleValue("E01804"))*(getDoubleValue("D00701")+ getDoubleValue("D00801")))/100));
			// Columns 2 and 3 of E006 are split by the same two percentage groups as E00601 above.
			Ad.addElement(new Double (getDoubleValue("E00602")* (getDoubleValue("D00501")+getDoubleValue("D01001"))/100));
			Ad.addElement(new Double (getDoubleValue("E00602")* (getDoubleValue("D00201")+getDoubleValue("D00301"))/100));
			Ad.addElement(new Double (getDoubleValue("E00603")* (getDoubleValue("D00501")+getDoubleValue("D01001"))/100));
			Ad.addElement(new Double (getDoubleValue("E00603")* (getDoubleValue("D00201")+getDoubleValue("D00301"))/100));
			// Ratios of the E006 columns 1–3 total over the overall total, first with D00501 +
			// D01001 and then with D00201 + D00301.
			if (LeggeOG+NoLegOG>0)
				Ad.addElement(new Double ((getDoubleValue("E00601") + getDoubleValue("E00602") + getDoubleValue("E00603"))*(getDoubleValue("D00501")+getDoubleValue("D01001")) / 100 / (LeggeOG+NoLegOG)));
			else
				Ad.addElement(new Double (0));
			if (LeggeOG+NoLegOG>0)
				Ad.addElement(new Double ((getDoubleValue("E00601") + getDoubleValue("E00602") + getDoubleValue("E00603"))*(getDoubleValue("D00201")+getDoubleValue("D00301")) / 100 / (LeggeOG+NoLegOG)));
			else
				Ad.addElement(new Double (0));
			// The same two ratios for E00604 plus all four E016 columns.
			if (LeggeOG+NoLegOG>0)
				Ad.addElement(new Double ((getDoubleValue("E00604") + getDoubleValue("E01601") + getDoubleValue("E01602") + getDoubleValue("E01603") + getDoubleValue("E01604"))*(getDoubleValue("D00501")+getDoubleValue("D01001")) / 100 / (LeggeOG+NoLegOG)));
			else
				Ad.addElement(new Double (0));
			if (LeggeOG+NoLegOG>0)
				Ad.addElement(new Double ((getDoubleValue("E00604") + getDoubleValue("E01601") + getDoubleValue("E01602") + getDoubleValue("E01603") + getDoubleValue("E01604"))*(getDoubleValue("D00201")+getDoubleValue("D00301")) / 100 / (LeggeOG+NoLegOG)));
			else
				Ad.addElement(new Double (0));
			// From here, each column of the E015–E019 block appears in turn: the raw E015 value,
			// the E016 value split by the two percentage groups and the remainder, the raw E017,
			// E018 scaled by D00701 + D00801, then raw E019. The first group starts with E00504
			// and E00604 from the first block.
			Ad.addElement(new Double (getDoubleValue("E00504")));
			Ad.addElement(new Double (getDoubleValue("E00604") * (getDoubleValue("D00501")+getDoubleValue("D01001")) / 100));
			Ad.addElement(new Double (getDoubleValue("E00604")* (getDoubleValue("D00201")+getDoubleValue("D00301")) / 100));
			// Column 1 of the second block: E01501, the three E01601 splits, E01701, scaled
			// E01801, then E01901.
			Ad.addElement(new Double (getDoubleValue("E01501")));
			Ad.addElement(new Double (getDoubleValue("E01601") * (getDoubleValue("D00501")+getDoubleValue("D01001")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01601") * (getDoubleValue("D00201")+getDoubleValue("D00301")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01601") * (100-getDoubleValue("D00201")-getDoubleValue("D00301")-getDoubleValue("D00501")-getDoubleValue("D01001")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01701")));
			Ad.addElement(new Double (getDoubleValue("E01801") * (getDoubleValue("D00701")+ getDoubleValue("D00801")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01901")));
			// Column 2 of the second block, same seven-element order.
			Ad.addElement(new Double (getDoubleValue("E01502")));
			Ad.addElement(new Double (getDoubleValue("E01602") * (getDoubleValue("D00501")+getDoubleValue("D01001")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01602") * (getDoubleValue("D00201")+getDoubleValue("D00301")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01602") * (100-getDoubleValue("D00201")-getDoubleValue("D00301")-getDoubleValue("D00501")-getDoubleValue("D01001")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01702")));
			Ad.addElement(new Double (getDoubleValue("E01802") * (getDoubleValue("D00701") + getDoubleValue("D00801")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01902")));
			// Column 3 of the second block, same order.
			Ad.addElement(new Double (getDoubleValue("E01503")));
			Ad.addElement(new Double (getDoubleValue("E01603") * (getDoubleValue("D00501")+getDoubleValue("D01001")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01603") * (getDoubleValue("D00201")+getDoubleValue("D00301")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01603") * (100-getDoubleValue("D00201")-getDoubleValue("D00301")-getDoubleValue("D00501")-getDoubleValue("D01001")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01703")));
			Ad.addElement(new Double (getDoubleValue("E01803") * (getDoubleValue("D00701") + getDoubleValue("D00801")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01903")));
			// Column 4 of the second block, same order; this is the last element of the vector.
			Ad.addElement(new Double (getDoubleValue("E01504")));
			Ad.addElement(new Double (getDoubleValue("E01604") * (getDoubleValue("D00501")+getDoubleValue("D01001")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01604") * (getDoubleValue("D00201")+getDoubleValue("D00301")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01604") * (100-getDoubleValue("D00201")-getDoubleValue("D00301")-getDoubleValue("D00501")-getDoubleValue("D01001")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01704")));
			Ad.addElement(new Double (getDoubleValue("E01804") * (getDoubleValue("D00701") + getDoubleValue("D00801")) / 100));
			Ad.addElement(new Double (getDoubleValue("E01904")));
		}
		catch(Exception e)
		{
			// The error is only logged; the method still returns the partly built vector, with no
			// sign to the caller that it is short.
			MetodiUtili.logEccezioni(e);
		}

		// On success the size depends on the band branches: a negative D02201, D02401 or ALVIREX_C
		// leaves out one element each.
		return Ad;
	}
	
	/**
	* Metodo che ritorna il Vector della Regressione da utilizzare sugli studi di settore per il settore TG68U.
	*/
	public Vector getRegressione()
	{
		// Built in a fixed order: element 0 is calcoloAbbattimento, and later elements read it
		// back by position to decide whether to zero themselves.
		Vector Re = new Vector();
  		
		// The territorial clusters must be computed and passed to impostaTerrPonderata before the
		// other values, since CT is also read at the end for the two per-cluster elements.
		try
		{
			// Recupero l'array dei Cluster Territoriali relativi al settore in esame.
			double[] CT = getClustersTerritoriali_TG68U();

			// Setto (nel calcolo corrente) le percentuali relative al territorio (sotto-aree di riferimento in base a ciò che ho calcolato nella fuzione "getClustersTerritoriali_TG68U")
			// utili per il calcolo delle variabili territoriali pesate
			impostaTerrPonderata(CT);
			// Calcoli utili
			double LeggeOG2 = Math.max(0,getDoubleValue("E00101") - getDoubleValue("E00201") - getDoubleValue("E00301") - getDoubleValue("E00401") - getDoubleValue("E00501") - getDoubleValue("E00601") - getDoubleValue("E00701") - getDoubleValue("E00801") - getDoubleValue("E00901") - getDoubleValue("E01001"));
			// These net-column formulas are the same as in getAD and must stay in step with them
			// by hand.
			double LeggeOG1 = Math.max(0,getDoubleValue("E00102") - getDoubleValue("E00202") - getDoubleValue("E00302") - getDoubleValue("E00402") - getDoubleValue("E00502") - getDoubleValue("E00602") - getDoubleValue("E00702") - getDoubleValue("E00802") - getDoubleValue("E00902") - getDoubleValue("E01002"));
			double LeggeOG0 = Math.max(0,getDoubleValue("E00103") - getDoubleValue("E00203") - getDoubleValue("E00303") - getDoubleValue("E00403") - getDoubleValue("E00503") - getDoubleValue("E00603") - getDoubleValue("E00703") - getDoubleValue("E00803") - getDoubleValue("E00903") - getDoubleValue("E01003"));
			double LeggeBNO = Math.max(0,getDoubleValue("E00104") - getDoubleValue("E00204") - getDoubleValue("E00304") - getDoubleValue("E00404") - getDoubleValue("E00504") - getDoubleValue("E00604") - getDoubleValue("E00704") - getDoubleValue("E00804") - getDoubleValue("E00904") - getDoubleValue("E01004"));
			double NoLegOG2 = Math.max(0,getDoubleValue("E01101") - getDoubleValue("E01201") - getDoubleValue("E01301") - getDoubleValue("E01401") - getDoubleValue("E01501") - getDoubleValue("E01601") - getDoubleValue("E01701") - getDoubleValue("E01801") - getDoubleValue("E01901") - getDoubleValue("E02001"));
			double NoLegOG1 = Math.max(0,getDoubleValue("E01102") - getDoubleValue("E01202") - getDoubleValue("E01302") - getDoubleValue("E01402") - getDoubleValue("E01502") - getDoubleValue("E01602") - getDoubleValue("E01702") - getDoubleValue("E01802") - getDoubleValue("E01902") - getDoubleValue("E02002"));
			double NoLegOG0 = Math.max(0,getDoubleValue("E01103") - getDoubleValue("E01203") - getDoubleValue("E01303") - getDoubleValue("E01403") - getDoubleValue("E01503") - getDoubleValue("E01603") - getDoubleValue("E01703") - getDoubleValue("E01803") - getDoubleValue("E01903") - getDoubleValue("E02003"));
			double NoLegBNO = Math.max(0,getDoubleValue("E01104") - getDoubleValue("E01204") - getDoubleValue("E01304") - getDoubleValue("E01404") - getDoubleValue("E01504") - getDoubleValue("E01604") - getDoubleValue("E01704") - getDoubleValue("E01804") - getDoubleValue("E01904") - getDoubleValue("E02004"));
			// Second-block columns 1 and 2 in the add-back form, so each equals max(gross,
			// deductions) for its column; only their sum is appended.
			double NoLegOG2ANTILEF = NoLegOG2 + getDoubleValue("E01201") + getDoubleValue("E01301") + getDoubleValue("E01401") + getDoubleValue("E01501") + getDoubleValue("E01601") + getDoubleValue("E01701") + getDoubleValue("E01801") + getDoubleValue("E01901") + getDoubleValue("E02001");
			double NoLegOG1ANTILEF = NoLegOG1 + getDoubleValue("E01202") + getDoubleValue("E01302") + getDoubleValue("E01402") + getDoubleValue("E01502") + getDoubleValue("E01602") + getDoubleValue("E01702") + getDoubleValue("E01802") + getDoubleValue("E01902") + getDoubleValue("E02002");
			// REDISTRIBUZIONE OTTIMIZZANTE DEL BNO LEGGE
			double LeggeOG2ANTILEF = LeggeOG2 + getDoubleValue("E00201") + getDoubleValue("E00301") + getDoubleValue("E00401") + getDoubleValue("E00501") + getDoubleValue("E00601") + getDoubleValue("E00701") + getDoubleValue("E00801") + getDoubleValue("E00901") + getDoubleValue("E01001");
			double LeggeOG1ANTILEF = LeggeOG1 + getDoubleValue("E00202") + getDoubleValue("E00302") + getDoubleValue("E00402") + getDoubleValue("E00502") + getDoubleValue("E00602") + getDoubleValue("E00702") + getDoubleValue("E00802") + getDoubleValue("E00902") + getDoubleValue("E01002");
			double LeggeOG0ANTILEF = LeggeOG0 + getDoubleValue("E00203") + getDoubleValue("E00303") + getDoubleValue("E00403") + getDoubleValue("E00503") + getDoubleValue("E00603") + getDoubleValue("E00703") + getDoubleValue("E00803") + getDoubleValue("E00903") + getDoubleValue("E01003");
			double LeggeOG0MZ = LeggeOG1+getDoubleValue("E00202") + getDoubleValue("E00302") + getDoubleValue("E00402") + getDoubleValue("E00802") + LeggeOG0+getDoubleValue("E00203") + getDoubleValue("E00303") + getDoubleValue("E00403") + getDoubleValue("E00803");
			// Same mix as in getAD: column 4 of the first block with rows 2, 3, 4, 8, columns 1
			// and 2 of the second block with the same rows, plus E02101.
			double LeggeBNOANTILEF = LeggeBNO + getDoubleValue("E00204") + getDoubleValue("E00304") + getDoubleValue("E00404") + getDoubleValue("E00804") + NoLegOG2 + getDoubleValue("E01201") + getDoubleValue("E01301") + getDoubleValue("E01401") + getDoubleValue("E01801") + NoLegOG1 + getDoubleValue("E01202") + getDoubleValue("E01302") + getDoubleValue("E01402") + getDoubleValue("E01802") + getDoubleValue("E02101");

			double LeggeOG = LeggeOG2 + getDoubleValue("E00201") + getDoubleValue("E00301") + getDoubleValue("E00401") + getDoubleValue("E00501") + getDoubleValue("E00601") + getDoubleValue("E00701") + getDoubleValue("E00801") + getDoubleValue("E00901") + getDoubleValue("E01001")
			               + LeggeOG1 + getDoubleValue("E00202") + getDoubleValue("E00302") + getDoubleValue("E00402") + getDoubleValue("E00502") + getDoubleValue("E00602") + getDoubleValue("E00702") + getDoubleValue("E00802") + getDoubleValue("E00902") + getDoubleValue("E01002")
			               + LeggeOG0 + getDoubleValue("E00203") + getDoubleValue("E00303") + getDoubleValue("E00403") + getDoubleValue("E00503") + getDoubleValue("E00603") + getDoubleValue("E00703") + getDoubleValue("E00803") + getDoubleValue("E00903") + getDoubleValue("E01003")
			               + LeggeBNO + getDoubleValue("E00204") + getDoubleValue("E00304") + getDoubleValue("E00404") + getDoubleValue("E00504") + getDoubleValue("E00604") + getDoubleValue("E00704") + getDoubleValue("E00804") + getDoubleValue("E00904") + getDoubleValue("E01004")
			               + NoLegOG2 + getDoubleValue("E01201") + getDoubleValue("E01301") + getDoubleValue("E01401") + getDoubleValue("E01501") + getDoubleValue("E01601") + getDoubleValue("E01701") + getDoubleValue("E01801") + getDoubleValue("E01901") + getDoubleValue("E02001")
			               + NoLegOG1 + getDoubleValue("E01202") + getDoubleValue("E01302") + getDoubleValue("E01402") + getDoubleValue("E01502") + getDoubleValue("E01602") + getDoubleValue("E01702") + getDoubleValue("E01802") + getDoubleValue("E01902") + getDoubleValue("E02002") + getDoubleValue("E02101");
			double NoLegOG = NoLegOG0 + getDoubleValue("E01203") + getDoubleValue("E01303") + getDoubleValue("E01403") + getDoubleValue("E01503") + getDoubleValue("E01603") + getDoubleValue("E01703") + getDoubleValue("E01803") + getDoubleValue("E01903") + getDoubleValue("E02003")
			               + NoLegBNO + getDoubleValue("E01204") + getDoubleValue("E01304") + getDoubleValue("E01404") + getDoubleValue("E01504") + getDoubleValue("E01604") + getDoubleValue("E01704") + getDoubleValue("E01804") + getDoubleValue("E01904") + getDoubleValue("E02004");
			// UL later divides LeggeOG for the per-cluster elements; the zero case is handled
			// there separately.
			double UL = getUnitaLocaliCompilate(new String[]{"B00101","B00201","B00301","B00401","B00501"});

			// Floored at zero. Example: getColNew(1) = 3 and X00301 = 1 give 2; X00301 = 5 gives
			// 0.
			double Y18 = Math.max(getColNew(1) - getDoubleValue("X00301"),0);
			// Example: D04501 = 10000, X00401 = 0 and X00501 = 1 give 10000 × 0.103 × 1 = 1030.
			double ValAmm = (getDoubleValue("D04501") - getDoubleValue("X00401")) * 0.103 * getDoubleValue("X00501");
			// The value is used twice: it is stored in the Alvirex model under SpeseLavDip and
			// becomes element 0 of the vector, which later gates several elements.
			double calcoloAbbattimento = CalcoliUtili.calcolaAbbattimentoF12(posizione);

			// These calls write into the shared Alvirex model as a side effect, so calling
			// getRegressione changes that model as well as returning the vector.
			setValueInAlvirexModel("SpeseLavDip", calcoloAbbattimento);
			setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(posizione));

			// Popolo il vector con i valori utilizzati nella regressione
			Re.addElement(new Double(calcoloAbbattimento));
			// getSpeseAcquistiServizi is called twice with the same posizione: once for the vector
			// and once for the Alvirex model entry SpeseAcqSer.
			Re.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
			// CvProd less the net D04501 amount, floored at zero; the next element also subtracts
			// D05001. Example: CvProd 5000, D04501 − X00401 = 3000, D05001 = 500 gives 2000 and
			// 1500.
			Re.addElement(new Double(Math.max(CalcoliUtili.getCvProd(posizione) - (getDoubleValue("D04501") - getDoubleValue("X00401")),0)));
			Re.addElement(new Double(Math.max(CalcoliUtili.getCvProd(posizione) - (getDoubleValue("D04501") - getDoubleValue("X00401")) - getDoubleValue("D05001"),0)));
			// Net amount after ValAmm and X00401; no floor is applied, so it can be negative. The
			// capped elements below rescale this same amount.
			Re.addElement(new Double(getDoubleValue("D04501") - ValAmm - getDoubleValue("X00401")));
			
			// Caps the amount per unit of LeggeOG at 2000 and scales back. Example: amount 30000
			// with LeggeOG 10 gives 3000 per unit, capped to 2000, so 20000; with the 6000 cap
			// below it stays 30000. The following elements repeat this with caps 6000 through
			// 30000.
			if (LeggeOG>0)
				Re.addElement( new Double(Math.min(2000,(getDoubleValue("D04501") - ValAmm - getDoubleValue("X00401")) / LeggeOG)*LeggeOG));
			else
				Re.addElement(new Double(0));
			if (LeggeOG>0)
				Re.addElement( new Double(Math.min(6000,(getDoubleValue("D04501") - ValAmm - getDoubleValue("X00401")) / LeggeOG)*LeggeOG));
			else
				Re.addElement(new Double(0));
			if (LeggeOG>0)
				Re.addElement( new Double(Math.min(9000,(getDoubleValue("D04501") - ValAmm - getDoubleValue("X00401")) / LeggeOG)*LeggeOG));
			else
				Re.addElement(new Double(0));
			if (LeggeOG>0)
				Re.addElement( new Double(Math.min(10000,(getDoubleValue("D04501") - ValAmm - getDoubleValue("X00401")) / LeggeOG)*LeggeOG));
			else
				Re.addElement(new Double(0));
			if (LeggeOG>0)
				Re.addElement( new Double(Math.min(15000,(getDoubleValue("D04501") - ValAmm - getDoubleValue("X00401")) / LeggeOG)*LeggeOG));
			else
				Re.addElement(new Double(0));
			if (LeggeOG>0)
				Re.addElement( new Double(Math.min(20000,(getDoubleValue("D04501") - ValAmm - getDoubleValue("X00401")) / LeggeOG)*LeggeOG));
			else
				Re.addElement(new Double(0));
			if (LeggeOG>0)
				Re.addElement( new Double(Math.min(25000,(getDoubleValue("D04501") - ValAmm - getDoubleValue("X00401")) / LeggeOG)*LeggeOG));
			else
				Re.addElement(new Double(0));
			if (LeggeOG>0)
				Re.addElement( new Double(Math.min(30000,(getDoubleValue("D04501") - ValAmm - getDoubleValue("X00401")) / LeggeOG)*LeggeOG));
			else
				Re.addElement(new Double(0));
			// Element 0 is calcoloAbbattimento; when it is not positive this element becomes 0
			// instead of the net D04501 amount.
			if (((Double)Re.elementAt(0)).doubleValue()>0)
				Re.addElement(new Double(getDoubleValue("D04501") - ValAmm - getDoubleValue("X00401")));
			else
				Re.addElement(new Double(0));
			// D04601 is appended unconditionally, then again gated on element 0 being positive.
			Re.addElement(new Double(getDoubleValue("D04601")));
			if (((Double)Re.elementAt(0)).doubleValue()>0)
				Re.addElement(new Double(getDoubleValue("D04601")));
			else
				Re.addElement(new Double(0));

			Re.addElement(new Double(getDoubleValue("D04801")));
			Re.addElement(new Double(getDoubleValue("D04901")));
			Re.addElement(new Double(getDoubleValue("D05001")));
			Re.addElement(new Double(Y18));
			// Appended as returned by getSociNew(1), with no transformation.
			Re.addElement(new Double(getSociNew(1)));

			// Example: A01502 + A01602 = 150 gives max(1.5 − 1, 0) = 0.5; A01302 + A01402 = 50
			// adds 0.5; with Y18 = 2 the element is 3.
			Re.addElement(new Double(Math.max((getDoubleValue("A01502") + getDoubleValue("A01602"))/100 - 1,0) + (getDoubleValue("A01302") + getDoubleValue("A01402"))/100 + Y18));

			// LeggeOG is appended once unconditionally and once gated on element 0 being positive.
			Re.addElement(new Double(LeggeOG));
			if (((Double)Re.elementAt(0)).doubleValue()>0)
				Re.addElement(new Double(LeggeOG));
			else
				Re.addElement(new Double(0));
			Re.addElement(new Double (NoLegOG));
			// The three first-block ANTILEF values for columns 1–3 go in separately, while the
			// second-block columns 1 and 2 are merged below.
			Re.addElement(new Double(LeggeOG2ANTILEF));
			Re.addElement(new Double(LeggeOG1ANTILEF));
			Re.addElement(new Double(LeggeOG0ANTILEF));

			Re.addElement(new Double(NoLegOG2ANTILEF + NoLegOG1ANTILEF));

			// Applies the D03701 percentage to LeggeOG. Example: LeggeOG = 2000 and D03701 = 25
			// gives 500.
			Re.addElement(new Double(LeggeOG*getDoubleValue("D03701")/100));

			// Spreads LeggeOG by the count in cluster 3. Example: UL = 4, CT[2] = 1, LeggeOG = 800
			// gives 200. With UL = 0 the whole LeggeOG is used if that cluster was counted at all,
			// otherwise 0. The next element does the same for cluster 4 (CT[3]).
			if (UL>0)
				Re.addElement(new Double(LeggeOG*CT[2]/UL));
			else
				if (UL==0 && CT[2]>0)
					Re.addElement(new Double(LeggeOG));
				else
					Re.addElement(new Double(0));

			if  (UL>0)
				Re.addElement(new Double(LeggeOG*CT[3]/UL));
			else
				if (UL==0 && CT[3]>0)
					Re.addElement(new Double(LeggeOG));
				else
					Re.addElement(new Double(0));
		}
		catch(Exception e)
		{
			// As in getAD, the error is only logged and the partial vector is returned;
			// impostaTerrPonderata has already run by then.
			MetodiUtili.logEccezioni(e);
		}
		
		// If an exception stops the method before the end, the vector is shorter and later
		// positions are simply missing.
		return Re;
	}
	
	/**
	* Metodo che ritorna l'array dei Cluster Territoriali relativi al settore TG68U da utilizzare per l'impostazione 
	* delle Sotto-Aree di riferimento (utili nei calcoli delle variabili territoriali pesate)
	*/
	 private double[] getClustersTerritoriali_TG68U()
	     {
	         // Counts, for each territorial cluster, how many local-unit entries map to it,
	         // falling back to the CodiceCatastale province when no entry has a B00101 value. Each
	         // lookup also overwrites the inherited clusterGen field, so after the call it holds
	         // the last cluster found.
	         String sa="";
	         // Set as soon as any entry has a non-blank B00101; only then is the CodiceCatastale
	         // fallback skipped.
	         boolean dati=false;
	         // Five slots, one per cluster number 1–5 at index clusterGen − 1; a cluster number
	         // outside 1–5 raises an index error, which is caught below.
	         double[] t=new double[5];
	         String codcat;
	         
	         // recupero il numero di quadri B presenti
	         int nb=getNumeroQuadriMultipli();
	         // An exception from any lookup is printed and the counts gathered so far are still
	         // returned.
	         try
	         {	           
	            String istat;
	            // Visits every repeated B entry; blank B00101 values are skipped and add nothing
	            // to the counts.
	            for (int b = 0; b < nb; b++)
	            {
	            	// The B00101 text of entry b is the key looked up in traspro.txt with the
	            	// third argument 2.
	            	istat=getStringValueQuadroMultiplo("B00101", b);
	            	if (!istat.trim().equals("")) 
		            {
		            	dati=true;
		            	// Recupero dal file esterno il cluster territoriale del comune e lo assegno a "clusterGen"
		            	clusterGen = getClusterTerritoriale("traspro.txt",istat,2);
		            	// Example: entries returning clusters 3, 3 and 1 leave t = {1, 0, 2, 0,
		            	// 0}.
		            	t[clusterGen-1]++;
		            }
	            }	        	
	          // Nessuna unità locale compilata: uso la provincia del codice catastale
	          if (!dati)
	            {
	            	// Reached only when every entry was blank or none existed; a blank code too
	            	// leaves all five counts at zero.
	            	codcat=getStringValue("CodiceCatastale");
		            if (!codcat.trim().equals("")) 
		            {		            	
		            	// Recupero dal file esterno il cluster territoriale della provincia e lo assegno a "clusterGen"
		            	clusterGen = getClusterTerritoriale("traspro.txt",getProvincia(codcat),2);
		            	// The fallback counts exactly one unit, so t holds a single 1 in the
		            	// province's cluster slot.
		            	t[clusterGen-1]++;	           	            	
		            }
	            }
	         }
	         catch (Exception ex1){  ex1.printStackTrace(); }
	             
	         // Returned directly to getRegressione, which reads slots 2 and 3 for the per-cluster
	         // elements.
	         return t;
	     }
}
