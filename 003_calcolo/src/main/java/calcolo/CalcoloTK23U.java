/*
 * Builds two ordered vectors of Double inputs for the current position, and a fixed list of group
 * labels. getAD turns staff formulas, cost differences, a weighted percentage and its class, and
 * raw declared fields into one vector. getRegressione produces either cost and asset terms (income
 * type 1) or per-row income terms and their grouped totals (income type 2). Every value comes from
 * inherited readers such as getDoubleValue and getSommaUnitaLocali, or from CalcoliUtili, keyed by
 * the position. An entry is identified only by its place in the vector, so the order of the
 * addElement calls defines the output. On any exception the error is logged and the partly filled
 * vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Subclass of Calcolo that supplies the input vectors and labels; all data access goes through
 * inherited members such as getPosizione, posizione, getTipoReddito and terrCoerenza.
 */
public class CalcoloTK23U extends Calcolo
{
	/**
	 * Passes the input table unchanged to the Calcolo constructor; this class declares no fields
	 * of its own.
	 */
	public CalcoloTK23U(Hashtable ric)
	{
		super(ric);
	}

	/**
	 * Returns 18 Doubles when the income type is 1 or 2: the staff estimate, a cost or fee
	 * difference floored at zero, three raw values, the weighted percentage, its class from 0 to
	 * 4, and eleven raw fields. For any other income type the first two entries are never
	 * appended, so only 16 are returned and every later index shifts down by two.
	 */
	public Vector getAD() throws Exception
	{
		Vector ret = new Vector();
		try
		{
			double categoriaProfessionale = 0; 
			double stima = 0; 
		
			// Holds the largest of the nine percentages D00102 to D00902, found by nesting the
			// inherited two-argument max; with values 10 and 40 and the rest 0 it is 40.
			double valoreMinimoSommaPercentualiProvvigioni = 
				max(getDoubleValue("D00102"), max(getDoubleValue("D00202"), max(getDoubleValue("D00302"), max(getDoubleValue("D00402"), max(getDoubleValue("D00502"), max(getDoubleValue("D00602"), max(getDoubleValue("D00702"), max(getDoubleValue("D00802"), getDoubleValue("D00902"))))))))) ;
		
			// Squares the share left after the largest percentage: a maximum of 40 gives (1 -
			// 0.4)^2 = 0.36. A maximum of 100 gives 0, so the weighted value below becomes 0 and
			// falls into class 0.
			double divisoreCompensi = Math.pow((1 - valoreMinimoSommaPercentualiProvvigioni / 100), 2);
		
			// Obtains the staff calculator through its getInstance factory with argument 1; the
			// same instance serves both income-type branches below.
			NumeroAddetti na = NumeroAddetti.getInstance(1);
			
			// The type 1 and type 2 branches each append exactly one staff estimate. Because the
			// two types are tested separately, a value outside 1 and 2 appends none.
			if (getTipoReddito() == 1)
			{
				// When isCodFisc is true, FORMULA_5 is applied to the position alone; otherwise
				// FORMULA_10 is applied with an extra argument 1.
				if (isCodFisc())
					stima = na.calcola(na.FORMULA_5, getPosizione());
				else 
					stima = na.calcola(na.FORMULA_10, getPosizione(), 1);
				ret.addElement(new Double(stima));
			}
		
			if (getTipoReddito() == 2)
			{
				// Both type 2 calls pass the same formula, the numbers 50 and 48 and the fields
				// D06101 and D06201. They differ only in the PF or PNF constant and in the extra
				// field A00501, which is empty in the first call.
				if (isCodFisc())
					stima = na.calcolaProfessionisti(na.FORMULA_73, na.PF, 50, 48, "D06101", "D06201","",getPosizione(),false);
				else 
					{
					stima = na.calcolaProfessionisti(na.FORMULA_73, na.PNF, 50, 48, "D06101", "D06201","A00501",getPosizione(),false);
					// Only the branch where isCodFisc is false lifts a zero estimate to 1, so
					// under type 2 a zero entry can only come from the isCodFisc branch.
					if (stima == 0)
						stima = 1;
					}
				ret.addElement(new Double(stima));				
			}
			
			// Subtracts the local-unit totals of B00401 and B00501 from D05401 (type 1) or from
			// the third-party fees (type 2), then floors at zero: 5000 - 3000 - 4000 gives 0, not
			// -2000.
			if (getTipoReddito() == 1)
				ret.addElement(new Double(Math.max(getDoubleValue("D05401") - getSommaUnitaLocali("B00401") - getSommaUnitaLocali("B00501"), 0)));
			if (getTipoReddito() == 2)
				ret.addElement(new Double(Math.max(CalcoliUtili.getCompensiTerziG(posizione) - getSommaUnitaLocali("B00401") - getSommaUnitaLocali("B00501"), 0)));

		
			// Three values are copied without change: D04901, D05001 and the local-unit total of
			// B00601.
			ret.addElement(new Double(getDoubleValue("D04901")));
			ret.addElement(new Double(getDoubleValue("D05001")));
			ret.addElement(new Double(getSommaUnitaLocali("B00601")));
		
			// Plain sum of the same nine percentages whose maximum fed divisoreCompensi; unlike
			// that maximum, this sum can exceed 100.
			double valoreSommaDecodificaProvvigioni = getDoubleValue("D00102") + getDoubleValue("D00202") + getDoubleValue("D00302") + getDoubleValue("D00402") + getDoubleValue("D00502") + getDoubleValue("D00602") + getDoubleValue("D00702") + getDoubleValue("D00802") + getDoubleValue("D00902");
		
		
			// Scales the sum by the squared complement. Percentages 40 and 60 give sum 100,
			// maximum 60 and factor 0.16, so the result is 16, which the chain below places in
			// class 1.
			categoriaProfessionale = valoreSommaDecodificaProvvigioni * (divisoreCompensi);
		
			ret.addElement(new Double(categoriaProfessionale));
		
			// classe della quota ponderata; per valori fuori dagli intervalli resta la stima precedente
			if (categoriaProfessionale == 0)
				stima = 0; 
			else if (categoriaProfessionale > 0 && categoriaProfessionale <= 25)
				stima = 1; 
			else if (categoriaProfessionale > 25 && categoriaProfessionale <= 50)
				stima = 2; 
			else if (categoriaProfessionale > 50 && categoriaProfessionale <= 75)
				stima = 3; 
			else if (categoriaProfessionale > 75)
				stima = 4; 
			// The class is appended right after the weighted value it comes from. Values of
			// exactly 25, 50 or 75 fall into the lower class because each upper bound is
			// inclusive.
			ret.addElement(new Double(stima));
		
			// Eleven more raw fields follow in fixed order; inserting or reordering one moves the
			// index of every later entry.
			ret.addElement(new Double(getDoubleValue("D01602")));
			ret.addElement(new Double(getDoubleValue("D01901")));
			ret.addElement(new Double(getDoubleValue("D02001")));
			ret.addElement(new Double(getDoubleValue("D02101")));
			ret.addElement(new Double(getDoubleValue("D02201")));
			ret.addElement(new Double(getDoubleValue("D02301")));
			ret.addElement(new Double(getDoubleValue("D02501")));
			ret.addElement(new Double(getDoubleValue("D02601")));
			ret.addElement(new Double(getDoubleValue("D02701")));
			ret.addElement(new Double(getDoubleValue("D02901")));
			ret.addElement(new Double(getDoubleValue("D03001")));
		}
		catch (Exception ex) 
		{
			// The exception is logged rather than rethrown, so callers receive no exception from
			// this block and get only the entries appended before the failure.
			MetodiUtili.logEccezioni(ex);
		}
		return ret;
	}

	/**
	 * Returns a new array of 18 fixed labels on each call, so a caller may modify its copy without
	 * affecting later calls.
	 */
	public String[] getDescrizioniGruppiOmogenei()
	{
		return
			new String[]{
				"Studi di ingegneria specializzati in urbanistica e territorio",
				"Studi di ingegneria specializzati in edilizia residenziale e terziaria",
				"Studi che forniscono un'offerta integrata di servizi di ingegneria nell'ambito dell'edilizia residenziale e terziaria",
				"Studi specializzati in ingegneria civile",
				"Studi che forniscono un'offerta integrata di servizi d'ingegneria prevalentemente in ambito civile",
				"Studi di ingegneria specializzati in impiantistica",
				"Studi specializzati in impiantistica che forniscono un'offerta integrata di servizi di ingegneria",
				"Studi di ingegneria specializzati nel settore idraulica e marittima",
				"Studi di ingegneria specializzati nel settore trasporti",
				"Studi di ingegneria specializzati nell'area ambientale",
				"Studi di ingegneria specializzati in processo industriale",
				"Studi specializzati in processo industriale che forniscono un'offerta integrata di servizi d'ingegneria",
				"Studi d'ingegneria specializzati in informatica",
				"Studi di ingegneria specializzati in organizzazione e gestione aziendale",
				"Studi di ingegneria specializzati nella consulenza",
				"Studi che operano nell'ambito di piu' aree specialistiche fornendo un'offerta integrata di servizi d'ingegneria",
				"Studi di ingegneria di grandi dimensioni",
				"Studi di ingegneria di piu' piccole dimensioni"};
	}


	/**
	 * Returns the regressors for the current position: nine values for income type 1, thirty for
	 * type 2, and an empty vector for any other type. Before either branch it stores the cluster
	 * result in terrCoerenza. Like getAD, it logs any exception and returns whatever was appended
	 * up to that point.
	 */
	public Vector getRegressione()
		throws Exception
	{
		Vector ret = new Vector();

		// The two codes are passed both to the cluster lookup and to the provincial minimum lookup
		// in the type 2 branch.
		final	String[] categorie_cladd = { "B00101", "B00601"};
		try
		{
		double valore_parametro_2 = 0; 
		double valore_parametro_1 = 0; 
		double valore_parametro_3 = 0; 
		double valore_parametro_4 = 0; 



		Object cluster_addetti = null;
		// Assigns the inherited terrCoerenza field on every call, before any value is appended, so
		// it is set even when the income type matches neither branch.
		terrCoerenza = getCluster("sgprovtr.txt",categorie_cladd,true, true, 2, 5);

		{

			if (getTipoReddito() == 1)
			{

				// Takes the part of A01002+A01102 above 100, floored at 0, and adds the sum of
				// A00602 to A00902, both as fractions. Values 80 and 40 give 0.2, and a sum of 50
				// adds 0.5 for 0.7; values 60 and 30 contribute 0.
				valore_parametro_2 = max(0.0, GestisciFormule.calcolaEspressione("(A01002+A01102)/100-1", getPosizione())) + GestisciFormule.calcolaEspressione("(A00602+A00702+A00802+A00902)/100", getPosizione());
				ret.addElement(new Double(valore_parametro_2));

				double sommaCostoDelleMateriePrime = CalcoliUtili.getCostoProduzioneServizi(getPosizione());
				double valoreSommaRimanenze = getDoubleValue("X00401");
				// Removes closing stock, plus 30% of the local-unit totals net of that stock, from
				// the production cost. Cost 10000, stock 1000 and B00401+B00501 = 4000 give 10000
				// - 1000 - 0.3 * 3000 = 8100.
				double costoDelLavoro = 
					sommaCostoDelleMateriePrime - 
					valoreSommaRimanenze - 
					0.3 * (getSommaUnitaLocali("B00401") + getSommaUnitaLocali("B00501") - valoreSommaRimanenze);
				// Adds getCv to that result and floors at zero; the value is appended as parameter
				// 1 and reused below as the base of the assignment fees.
				double sommaVariazioneRimanenzeCostoDelLavoro = max(CalcoliUtili.getCv(getPosizione()) + costoDelLavoro, 0);

				valore_parametro_1 = sommaVariazioneRimanenzeCostoDelLavoro;
				ret.addElement(new Double(valore_parametro_1));
				
				// These setValueInAlvirexModel calls only store values in the model. They do not
				// add to ret, so moving them does not change the vector order.
				setValueInAlvirexModel("CvProd",CalcoliUtili.getCvProdCond(getPosizione()));
				setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
				
				double speseAcquistiServizi = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
				
				// Three entries follow: services purchases, other service costs, and their sum.
				// getAltriCostiServizi is called twice, once for the sum and once for its own
				// entry.
				double speseAcquistiServiziAltriCosti =  speseAcquistiServizi + CalcoliUtili.getAltriCostiServizi(getPosizione());
				ret.addElement(new Double(speseAcquistiServizi));
				ret.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione())));
				ret.addElement(new Double(speseAcquistiServiziAltriCosti)); // SpeseAcqSerAltriCosti
				setValueInAlvirexModel("SpeseAcqSer", speseAcquistiServizi);
				// Employee labour cost is appended as the sixth entry of the type 1 vector; the
				// model receives the value from a second call to the same function.
				double speseLavoroDipendente = CalcoliUtili.getSpeseLavDip(getPosizione());
				ret.addElement(new Double(speseLavoroDipendente));
				setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.getSpeseLavDip(getPosizione()));
			
				// Movable capital goods, floored at zero, form the seventh entry. The model's Beni
				// value is taken from getStock, a different function, so the two need not be
				// equal.
				double beniStrumentaliMateriali = max(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()),0);


				ret.addElement(new Double(beniStrumentaliMateriali));
				setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));
        		// Reads the unfloored capital goods again and appends the square root only when
        		// the value is positive. So 2500 gives 50, and zero or negative values give 0
        		// without Math.sqrt ever receiving a negative argument.
        		valore_parametro_3 = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
        		if (valore_parametro_3>0)
					ret.addElement(new Double(Math.sqrt(valore_parametro_3)));
				else
					ret.addElement(new Double(0));

				double provvigioniDaAgenzieE = getDoubleValue("D04201");
				double provvigioniDaAgenzieF = getDoubleValue("D04301");

				double sommaCoeffAssegnazione = (provvigioniDaAgenzieE + provvigioniDaAgenzieF);

				// Applies the combined percentages D04201 and D04301 to parameter 1. With 8100 and
				// percentages 20 and 10, the fee is 8100 * 30 / 100 = 2430, appended as the ninth
				// and last type 1 entry.
				double compensiDaAssegnazione = valore_parametro_1 * sommaCoeffAssegnazione / 100;
				valore_parametro_4 = compensiDaAssegnazione;
				ret.addElement(new Double(valore_parametro_4));
			}

			if (getTipoReddito() == 2)
			{

				// Reads the provincial minimum averages, with indices 0 to 17 mapped in order to
				// the variables suffixed A to T. An array with fewer than 18 entries raises an
				// exception, which is logged and leaves the vector empty, since nothing has been
				// appended yet.
				double[] minimi = getMinimiProvincialiQuadroMultiplo(IConstMotore.FILE_MINIMI_PROVINCIALI_TK23U,
									"B00101",categorie_cladd);
		        double valoreRedditoMedioClasseA =  minimi[0];
		        double valoreRedditoMedioClasseB =  minimi[1];
		        double valoreRedditoMedioClasseC =  minimi[2];
		        double valoreRedditoMedioClasseD =  minimi[3];
		        double valoreRedditoMedioClasseE =  minimi[4];
		        double valoreRedditoMedioClasseF =  minimi[5];
		        double valoreRedditoMedioClasseG =  minimi[6];
		        double valoreRedditoMedioClasseH =  minimi[7];
		        double valoreRedditoMedioClasseI =  minimi[8];
		        double valoreRedditoMedioClasseL =  minimi[9];
		        double valoreRedditoMedioClasseM =  minimi[10];
		        double valoreRedditoMedioClasseN =  minimi[11];
		        double valoreRedditoMedioClasseO =  minimi[12];
		        double valoreRedditoMedioClasseP =  minimi[13];
		        double valoreRedditoMedioClasseQ =  minimi[14];
		        double valoreRedditoMedioClasseR =  minimi[15];
		        double valoreRedditoMedioClasseS =  minimi[16];
		        double valoreRedditoMedioClasseT =  minimi[17];

				// Fifteen per-row income terms; there is no N variable because row D012 enters
				// only the grouped terms further down.
				double Redditobiz_A = 0;
				double Redditobiz_B = 0; 
				double Redditobiz_C = 0; 
				double Redditobiz_D = 0; 
				double Redditobiz_E = 0; 
				double Redditobiz_F = 0; 
				double Redditobiz_G = 0; 
				double Redditobiz_H = 0; 
				double Redditobiz_I = 0; 
				double Redditobiz_L = 0; 
				double Redditobiz_M = 0; 
				double Redditobiz_O = 0; 
				double Redditobiz_P = 0; 
				double Redditobiz_Q = 0; 
				double Redditobiz_R = 0; 

				// Eighteen per-row terms that are never appended on their own; they only feed the
				// grouped totals at the end.
				double sommaAttivitaSettoreA = 0; 
				double sommaAttivitaSettoreB = 0; 
				double sommaAttivitaSettoreC = 0; 
				double sommaAttivitaSettoreD = 0; 
				double sommaAttivitaSettoreE = 0; 
				double sommaAttivitaSettoreF = 0; 
				double sommaAttivitaSettoreG = 0; 
				double sommaAttivitaSettoreH = 0; 
				double sommaAttivitaSettoreI = 0; 
				double sommaAttivitaSettoreL = 0; 
				double sommaAttivitaSettoreM = 0; 
				double sommaAttivitaSettoreN = 0; 
				double sommaAttivitaSettoreO = 0; 
				double sommaAttivitaSettoreP = 0; 
				double sommaAttivitaSettoreQ = 0; 
				double sommaAttivitaSettoreR = 0; 
				double sommaAttivitaSettoreS = 0; 
				double sommaAttivitaSettoreT = 0; 



				if (getDoubleValue("D00101") == 0)
					Redditobiz_A = 0;


				double valoreSommaProvvigioniEDiAltreNaturaEA = getDoubleValue("D00102"); 
				// Every row below follows the same pattern. Declared fees times the row percentage
				// give the row's fees, and dividing by the row's first field gives a per-unit
				// value. That value is floored by the class average, divided by a row constant and
				// multiplied back by the first field. Fees 100000, D00102 = 30, D00101 = 2 and
				// average 12000 give max(15000, 12000) / 1077 * 2 ≈ 27.86.
				double sommaProvvigioniEDiAltreNaturaEA = CalcoliUtili.getCompensiDichiaratiG(posizione) * valoreSommaProvvigioniEDiAltreNaturaEA / 100;
				// A zero or negative first field takes the else branch and yields 0, so the
				// division by that field only happens when it is positive.
				if (getDoubleValue("D00101") > 0)
					Redditobiz_A = max(sommaProvvigioniEDiAltreNaturaEA / getDoubleValue("D00101"), valoreRedditoMedioClasseA) / 1077.0 * getDoubleValue("D00101");
				else 
					Redditobiz_A = 0.0;
				// Redditobiz entries are appended one by one as computed, in row order D001 to
				// D011 and then D013 to D016, fifteen in all.
				ret.addElement(new Double(Redditobiz_A));

				if (getDoubleValue("D00201") == 0)
					Redditobiz_B = 0;


				double valoreSommaProvvigioniEDiAltreNaturaEB = getDoubleValue("D00202"); 
				double sommaProvvigioniEDiAltreNaturaEB = CalcoliUtili.getCompensiDichiaratiG(posizione) * valoreSommaProvvigioniEDiAltreNaturaEB / 100.0;
				// Each row has its own constant divisor: 1077 for A, 2063 here, 2287 for C and so
				// on. Only A and H share 1077, so changing one constant affects only that row's
				// entry.
				if (getDoubleValue("D00201") > 0)
					Redditobiz_B = max(sommaProvvigioniEDiAltreNaturaEB / getDoubleValue("D00201"), valoreRedditoMedioClasseB) / 2063.0 * getDoubleValue("D00201");
				else 
					Redditobiz_B = 0.0;
				ret.addElement(new Double(Redditobiz_B));

				if (getDoubleValue("D00301") == 0)
					Redditobiz_C = 0;


				double valoreSommaProvvigioniEDiAltreNaturaEC = getDoubleValue("D00302"); 
				double sommaProvvigioniEDiAltreNaturaEC = CalcoliUtili.getCompensiDichiaratiG(posizione) * valoreSommaProvvigioniEDiAltreNaturaEC / 100.0;
				if (getDoubleValue("D00301") > 0)
					Redditobiz_C = max(sommaProvvigioniEDiAltreNaturaEC / getDoubleValue("D00301"), valoreRedditoMedioClasseC) / 2287.0 * getDoubleValue("D00301");
				else 
					Redditobiz_C = 0.0;
				ret.addElement(new Double(Redditobiz_C));

				if (getDoubleValue("D00401") == 0)
					Redditobiz_D = 0;


				double valoreSommaProvvigioniEDiAltreNaturaED = getDoubleValue("D00402"); 
				double sommaProvvigioniEDiAltreNaturaED = CalcoliUtili.getCompensiDichiaratiG(posizione) * valoreSommaProvvigioniEDiAltreNaturaED / 100.0;
				if (getDoubleValue("D00401") > 0)
					Redditobiz_D = max(sommaProvvigioniEDiAltreNaturaED / getDoubleValue("D00401"), valoreRedditoMedioClasseD) / 1465.0 * getDoubleValue("D00401");
				else 
					Redditobiz_D = 0.0;
				ret.addElement(new Double(Redditobiz_D));

				if (getDoubleValue("D00501") == 0)
					Redditobiz_E = 0;


				double valoreSommaProvvigioniEDiAltreNaturaEE = getDoubleValue("D00502"); 
				double sommaProvvigioniEDiAltreNaturaEE = CalcoliUtili.getCompensiDichiaratiG(posizione) * valoreSommaProvvigioniEDiAltreNaturaEE / 100.0;
				if (getDoubleValue("D00501") > 0)
					Redditobiz_E = max(sommaProvvigioniEDiAltreNaturaEE / getDoubleValue("D00501"), valoreRedditoMedioClasseE) / 2012.0 * getDoubleValue("D00501");
				else 
					Redditobiz_E = 0.0;
				ret.addElement(new Double(Redditobiz_E));

				if (getDoubleValue("D00601") == 0)
					Redditobiz_F = 0;


				double valoreSommaProvvigioniEDiAltreNaturaEF = getDoubleValue("D00602"); 
				double sommaProvvigioniEDiAltreNaturaEF = CalcoliUtili.getCompensiDichiaratiG(posizione) * valoreSommaProvvigioniEDiAltreNaturaEF / 100.0;
				if (getDoubleValue("D00601") > 0)
					Redditobiz_F = max(sommaProvvigioniEDiAltreNaturaEF / getDoubleValue("D00601"), valoreRedditoMedioClasseF) / 1027.0 * getDoubleValue("D00601");
				else 
					Redditobiz_F = 0.0;
				ret.addElement(new Double(Redditobiz_F));

				if (getDoubleValue("D00701") == 0)
					Redditobiz_G = 0;


				double valoreSommaProvvigioniEDiAltreNaturaEG = getDoubleValue("D00702"); 
				double sommaProvvigioniEDiAltreNaturaEG = CalcoliUtili.getCompensiDichiaratiG(posizione) * valoreSommaProvvigioniEDiAltreNaturaEG / 100.0;
				if (getDoubleValue("D00701") > 0)
					Redditobiz_G = max(sommaProvvigioniEDiAltreNaturaEG / getDoubleValue("D00701"), valoreRedditoMedioClasseG) / 1173.0 * getDoubleValue("D00701");
				else 
					Redditobiz_G = 0.0;
				ret.addElement(new Double(Redditobiz_G));

				if (getDoubleValue("D00801") == 0)
					Redditobiz_H = 0;


				double valoreSommaProvvigioniEDiAltreNaturaEH = getDoubleValue("D00802"); 
				double sommaProvvigioniEDiAltreNaturaEH = CalcoliUtili.getCompensiDichiaratiG(posizione) * valoreSommaProvvigioniEDiAltreNaturaEH / 100.0;
				if (getDoubleValue("D00801") > 0)
					Redditobiz_H = max(sommaProvvigioniEDiAltreNaturaEH / getDoubleValue("D00801"), valoreRedditoMedioClasseH) / 1077.0 * getDoubleValue("D00801");
				else 
					Redditobiz_H = 0.0;
				ret.addElement(new Double(Redditobiz_H));

				if (getDoubleValue("D00901") == 0)
					Redditobiz_I = 0;


				double valoreSommaProvvigioniEDiAltreNaturaEI = getDoubleValue("D00902"); 
				double sommaProvvigioniEDiAltreNaturaEI = CalcoliUtili.getCompensiDichiaratiG(posizione) * valoreSommaProvvigioniEDiAltreNaturaEI / 100.0;
				if (getDoubleValue("D00901") > 0)
					Redditobiz_I = max(sommaProvvigioniEDiAltreNaturaEI / getDoubleValue("D00901"), valoreRedditoMedioClasseI) / 703.0 * getDoubleValue("D00901");
				else 
					Redditobiz_I = 0.0;
				ret.addElement(new Double(Redditobiz_I));

				if (getDoubleValue("D01001") == 0)
					Redditobiz_L = 0;


				double valoreSommaProvvigioniEDiAltreNaturaEL = getDoubleValue("D01002"); 
				double sommaProvvigioniEDiAltreNaturaEL = CalcoliUtili.getCompensiDichiaratiG(posizione) * valoreSommaProvvigioniEDiAltreNaturaEL / 100.0;
				if (getDoubleValue("D01001") > 0)
					Redditobiz_L = max(sommaProvvigioniEDiAltreNaturaEL / getDoubleValue("D01001"), valoreRedditoMedioClasseL) / 745.0 * getDoubleValue("D01001");
				else 
					Redditobiz_L = 0.0;
				ret.addElement(new Double(Redditobiz_L));

				if (getDoubleValue("D01101") == 0)
					Redditobiz_M = 0;


				double valoreSommaProvvigioniEDiAltreNaturaEM = getDoubleValue("D01102"); 
				double sommaProvvigioniEDiAltreNaturaEM = CalcoliUtili.getCompensiDichiaratiG(posizione) * valoreSommaProvvigioniEDiAltreNaturaEM / 100.0;
				if (getDoubleValue("D01101") > 0)
					Redditobiz_M = max(sommaProvvigioniEDiAltreNaturaEM / getDoubleValue("D01101"), valoreRedditoMedioClasseM) / 1580.0 * getDoubleValue("D01101");
				else 
					Redditobiz_M = 0.0;
				ret.addElement(new Double(Redditobiz_M));

				// Row D012 gets no Redditobiz entry; the sequence continues with D013. This term
				// uses class average O and divisor 636, matching the 636 family of the grouped
				// totals, which is why Redditobiz_O is reused in those totals.
				if (getDoubleValue("D01301") == 0)
					Redditobiz_O = 0;


				double valoreSommaProvvigioniEDiAltreNaturaEO = getDoubleValue("D01302"); 
				double sommaProvvigioniEDiAltreNaturaEO = CalcoliUtili.getCompensiDichiaratiG(posizione) * valoreSommaProvvigioniEDiAltreNaturaEO / 100.0;
				if (getDoubleValue("D01301") > 0)
					Redditobiz_O = max(sommaProvvigioniEDiAltreNaturaEO / getDoubleValue("D01301"), valoreRedditoMedioClasseO) / 636.0 * getDoubleValue("D01301");
				else 
					Redditobiz_O = 0.0;
				ret.addElement(new Double(Redditobiz_O));

				if (getDoubleValue("D01401") == 0)
					Redditobiz_P = 0;


				double valoreSommaProvvigioniEDiAltreNaturaEP = getDoubleValue("D01402"); 
				double sommaProvvigioniEDiAltreNaturaEP = CalcoliUtili.getCompensiDichiaratiG(posizione) * valoreSommaProvvigioniEDiAltreNaturaEP / 100.0;
				if (getDoubleValue("D01401") > 0)
					Redditobiz_P = max(sommaProvvigioniEDiAltreNaturaEP / getDoubleValue("D01401"), valoreRedditoMedioClasseP) / 2206.0 * getDoubleValue("D01401");
				else 
					Redditobiz_P = 0.0;
				ret.addElement(new Double(Redditobiz_P));

				if (getDoubleValue("D01501") == 0)
					Redditobiz_Q = 0;


				double valoreSommaProvvigioniEDiAltreNaturaEQ = getDoubleValue("D01502"); 
				double sommaProvvigioniEDiAltreNaturaEQ = CalcoliUtili.getCompensiDichiaratiG(posizione) * valoreSommaProvvigioniEDiAltreNaturaEQ / 100.0;
				// Row D015 with divisor 563 matches the 563 family of the grouped totals, so
				// Redditobiz_Q serves there as the D015 term.
				if (getDoubleValue("D01501") > 0)
					Redditobiz_Q = max(sommaProvvigioniEDiAltreNaturaEQ / getDoubleValue("D01501"), valoreRedditoMedioClasseQ) / 563.0 * getDoubleValue("D01501");
				else 
					Redditobiz_Q = 0.0;
				ret.addElement(new Double(Redditobiz_Q));

				if (getDoubleValue("D01601") == 0)
					Redditobiz_R = 0;


				double valoreSommaProvvigioniEDiAltreNaturaER = getDoubleValue("D01602"); 
				double sommaProvvigioniEDiAltreNaturaER = CalcoliUtili.getCompensiDichiaratiG(posizione) * valoreSommaProvvigioniEDiAltreNaturaER / 100.0;
				if (getDoubleValue("D01601") > 0)
					Redditobiz_R = max(sommaProvvigioniEDiAltreNaturaER / getDoubleValue("D01601"), valoreRedditoMedioClasseR) / 1106.0 * getDoubleValue("D01601");
				else 
					Redditobiz_R = 0.0;
				ret.addElement(new Double(Redditobiz_R));

				// From here each row is recomputed with the same formula but with the shared
				// divisors 563, 636 or 646. Rows with several variants compute each variant
				// separately; for example, D004 yields B with 563 and C with 636.
				if (getDoubleValue("D00101") == 0)
					sommaAttivitaSettoreA = 0;
				if (getDoubleValue("D00101") > 0)
					sommaAttivitaSettoreA = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00102") / 100.0 / getDoubleValue("D00101"), valoreRedditoMedioClasseA) / 563.0 * getDoubleValue("D00101");

				if (getDoubleValue("D00401") == 0)
					sommaAttivitaSettoreB = 0;
				if (getDoubleValue("D00401") > 0)
					sommaAttivitaSettoreB = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00402") / 100.0 / getDoubleValue("D00401"), valoreRedditoMedioClasseD) / 563.0 * getDoubleValue("D00401");

				if (getDoubleValue("D00401") == 0)
					sommaAttivitaSettoreC = 0;
				// Same inputs as sommaAttivitaSettoreB, differing only in the divisor, so C equals
				// B * 563 / 636 whenever D00401 is positive.
				if (getDoubleValue("D00401") > 0)
					sommaAttivitaSettoreC = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00402") / 100.0 / getDoubleValue("D00401"), valoreRedditoMedioClasseD) / 636.0 * getDoubleValue("D00401");

				if (getDoubleValue("D00501") == 0)
					sommaAttivitaSettoreD = 0;
				if (getDoubleValue("D00501") > 0)
					sommaAttivitaSettoreD = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00502") / 100.0 / getDoubleValue("D00501"), valoreRedditoMedioClasseE) / 563.0 * getDoubleValue("D00501");

				if (getDoubleValue("D00601") == 0)
					sommaAttivitaSettoreE = 0;
				if (getDoubleValue("D00601") > 0)
					sommaAttivitaSettoreE = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00602") / 100.0 / getDoubleValue("D00601"), valoreRedditoMedioClasseF) / 563.0 * getDoubleValue("D00601");

				if (getDoubleValue("D00601") == 0)
					sommaAttivitaSettoreF = 0;
				if (getDoubleValue("D00601") > 0)
					sommaAttivitaSettoreF = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00602") / 100.0 / getDoubleValue("D00601"), valoreRedditoMedioClasseF) / 636.0 * getDoubleValue("D00601");

				if (getDoubleValue("D00701") == 0)
					sommaAttivitaSettoreG = 0;
				if (getDoubleValue("D00701") > 0)
					sommaAttivitaSettoreG = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00702") / 100.0 / getDoubleValue("D00701"), valoreRedditoMedioClasseG) / 563.0 * getDoubleValue("D00701");

				if (getDoubleValue("D00701") == 0)
					sommaAttivitaSettoreH = 0;
				if (getDoubleValue("D00701") > 0)
					sommaAttivitaSettoreH = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00702") / 100.0 / getDoubleValue("D00701"), valoreRedditoMedioClasseG) / 636.0 * getDoubleValue("D00701");

				if (getDoubleValue("D00801") == 0)
					sommaAttivitaSettoreI = 0;
				if (getDoubleValue("D00801") > 0)
					sommaAttivitaSettoreI = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00802") / 100.0 / getDoubleValue("D00801"), valoreRedditoMedioClasseH) / 563.0 * getDoubleValue("D00801");

				if (getDoubleValue("D00801") == 0)
					sommaAttivitaSettoreL = 0;
				if (getDoubleValue("D00801") > 0)
					sommaAttivitaSettoreL = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00802") / 100.0 / getDoubleValue("D00801"), valoreRedditoMedioClasseH) / 636.0 * getDoubleValue("D00801");

				if (getDoubleValue("D00901") == 0)
					sommaAttivitaSettoreM = 0;
				if (getDoubleValue("D00901") > 0)
					sommaAttivitaSettoreM = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00902") / 100.0 / getDoubleValue("D00901"), valoreRedditoMedioClasseI) / 563.0 * getDoubleValue("D00901");

				if (getDoubleValue("D00901") == 0)
					sommaAttivitaSettoreN = 0;
				if (getDoubleValue("D00901") > 0)
					sommaAttivitaSettoreN = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00902") / 100.0 / getDoubleValue("D00901"), valoreRedditoMedioClasseI) / 636.0 * getDoubleValue("D00901");

				if (getDoubleValue("D00901") == 0)
					sommaAttivitaSettoreO = 0;
				if (getDoubleValue("D00901") > 0)
					sommaAttivitaSettoreO = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00902") / 100.0 / getDoubleValue("D00901"), valoreRedditoMedioClasseI) / 646.0 * getDoubleValue("D00901");

				if (getDoubleValue("D01001") == 0)
					sommaAttivitaSettoreP = 0;
				if (getDoubleValue("D01001") > 0)
					sommaAttivitaSettoreP = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01002") / 100.0 / getDoubleValue("D01001"), valoreRedditoMedioClasseL) / 563.0 * getDoubleValue("D01001");

				if (getDoubleValue("D01001") == 0)
					sommaAttivitaSettoreQ = 0;
				if (getDoubleValue("D01001") > 0)
					sommaAttivitaSettoreQ = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01002") / 100.0 / getDoubleValue("D01001"), valoreRedditoMedioClasseL) / 636.0 * getDoubleValue("D01001");

				if (getDoubleValue("D01101") == 0)
					sommaAttivitaSettoreR = 0;
				if (getDoubleValue("D01101") > 0)
					sommaAttivitaSettoreR = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01102") / 100.0 / getDoubleValue("D01101"), valoreRedditoMedioClasseM) / 563.0 * getDoubleValue("D01101");

				if (getDoubleValue("D01101") == 0)
					sommaAttivitaSettoreS = 0;
				if (getDoubleValue("D01101") > 0)
					sommaAttivitaSettoreS = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01102") / 100.0 / getDoubleValue("D01101"), valoreRedditoMedioClasseM) / 636.0 * getDoubleValue("D01101");

				if (getDoubleValue("D01101") == 0)
					sommaAttivitaSettoreT = 0;
				if (getDoubleValue("D01101") > 0)
					sommaAttivitaSettoreT = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01102") / 100.0 / getDoubleValue("D01101"), valoreRedditoMedioClasseM) / 646.0 * getDoubleValue("D01101");

				// These terms continue the scheme for rows D012, D013, D014, D016, D017 and D018.
				// Each variable starts at 0, so a non-positive first field leaves it at 0.
				double sommaRedditoPrevalenteSettoreA = 0;
				if (getDoubleValue("D01201") == 0)
					sommaRedditoPrevalenteSettoreA = 0;
				if (getDoubleValue("D01201") > 0)
					sommaRedditoPrevalenteSettoreA = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01202") / 100.0 / getDoubleValue("D01201"), valoreRedditoMedioClasseN) / 563.0 * getDoubleValue("D01201");

				double sommaRedditoPrevalenteSettoreB = 0;
				if (getDoubleValue("D01201") == 0)
					sommaRedditoPrevalenteSettoreB = 0;
				if (getDoubleValue("D01201") > 0)
					sommaRedditoPrevalenteSettoreB = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01202") / 100.0 / getDoubleValue("D01201"), valoreRedditoMedioClasseN) / 636.0 * getDoubleValue("D01201");

				double sommaRedditoPrevalenteSettoreC = 0;
				if (getDoubleValue("D01201") == 0)
					sommaRedditoPrevalenteSettoreC = 0;
				if (getDoubleValue("D01201") > 0)
					sommaRedditoPrevalenteSettoreC = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01202") / 100.0 / getDoubleValue("D01201"), valoreRedditoMedioClasseN) / 646.0 * getDoubleValue("D01201");

				double sommaRedditoPrevalenteSettoreE = 0;
				if (getDoubleValue("D01301") == 0)
					sommaRedditoPrevalenteSettoreE = 0;
				if (getDoubleValue("D01301") > 0)
					sommaRedditoPrevalenteSettoreE = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01302") / 100.0 / getDoubleValue("D01301"), valoreRedditoMedioClasseO) / 563.0 * getDoubleValue("D01301");

				double sommaRedditoPrevalenteSettoreF = 0;
				if (getDoubleValue("D01401") == 0)
					sommaRedditoPrevalenteSettoreF = 0;
				if (getDoubleValue("D01401") > 0)
					sommaRedditoPrevalenteSettoreF = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01402") / 100.0 / getDoubleValue("D01401"), valoreRedditoMedioClasseP) / 563.0 * getDoubleValue("D01401");

				double sommaRedditoPrevalenteSettoreG = 0;
				if (getDoubleValue("D01401") == 0)
					sommaRedditoPrevalenteSettoreG = 0;
				if (getDoubleValue("D01401") > 0)
					sommaRedditoPrevalenteSettoreG = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01402") / 100.0 / getDoubleValue("D01401"), valoreRedditoMedioClasseP) / 636.0 * getDoubleValue("D01401");

				// Row D016 contributes only its 563 variant here; its own-constant variant is
				// Redditobiz_R, computed with 1106.
				double sommaRedditoPrevalenteSettoreH = 0;
				if (getDoubleValue("D01601") == 0)
					sommaRedditoPrevalenteSettoreH = 0;
				if (getDoubleValue("D01601") > 0)
					sommaRedditoPrevalenteSettoreH = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01602") / 100.0 / getDoubleValue("D01601"), valoreRedditoMedioClasseR) / 563.0 * getDoubleValue("D01601");

				double sommaRedditoPrevalenteSettoreI = 0;
				if (getDoubleValue("D01701") == 0)
					sommaRedditoPrevalenteSettoreI = 0;
				if (getDoubleValue("D01701") > 0)
					sommaRedditoPrevalenteSettoreI = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01702") / 100.0 / getDoubleValue("D01701"), valoreRedditoMedioClasseS) / 563.0 * getDoubleValue("D01701");

				double sommaRedditoPrevalenteSettoreL = 0;
				if (getDoubleValue("D01701") == 0)
					sommaRedditoPrevalenteSettoreL = 0;
				if (getDoubleValue("D01701") > 0)
					sommaRedditoPrevalenteSettoreL = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01702") / 100.0 / getDoubleValue("D01701"), valoreRedditoMedioClasseS) / 636.0 * getDoubleValue("D01701");

				double sommaRedditoPrevalenteSettoreM = 0;
				if (getDoubleValue("D01701") == 0)
					sommaRedditoPrevalenteSettoreM = 0;
				if (getDoubleValue("D01701") > 0)
					sommaRedditoPrevalenteSettoreM = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01702") / 100.0 / getDoubleValue("D01701"), valoreRedditoMedioClasseS) / 646.0 * getDoubleValue("D01701");

				double sommaRedditoPrevalenteSettoreN = 0;
				if (getDoubleValue("D01801") == 0)
					sommaRedditoPrevalenteSettoreN = 0;
				if (getDoubleValue("D01801") > 0)
					sommaRedditoPrevalenteSettoreN = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01802") / 100.0 / getDoubleValue("D01801"), valoreRedditoMedioClasseT) / 563.0 * getDoubleValue("D01801");

				double sommaRedditoPrevalenteSettoreO = 0;
				if (getDoubleValue("D01801") == 0)
					sommaRedditoPrevalenteSettoreO = 0;
				if (getDoubleValue("D01801") > 0)
					sommaRedditoPrevalenteSettoreO = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01802") / 100.0 / getDoubleValue("D01801"), valoreRedditoMedioClasseT) / 636.0 * getDoubleValue("D01801");

				double sommaRedditoPrevalenteSettoreP = 0;
				if (getDoubleValue("D01801") == 0)
					sommaRedditoPrevalenteSettoreP = 0;
				if (getDoubleValue("D01801") > 0)
					sommaRedditoPrevalenteSettoreP = max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01802") / 100.0 / getDoubleValue("D01801"), valoreRedditoMedioClasseT) / 646.0 * getDoubleValue("D01801");

				// Fifteen grouped totals close the vector: six built from 636 terms, eight from
				// 563 terms and one from 646 terms, never mixing divisors. This one adds the 636
				// terms of rows D004, D007, D009, D011, D012, D013, D014, D017 and D018.
				ret.addElement(new Double(sommaAttivitaSettoreC + sommaAttivitaSettoreH + sommaAttivitaSettoreN + sommaAttivitaSettoreS + sommaRedditoPrevalenteSettoreB + Redditobiz_O + sommaRedditoPrevalenteSettoreG + sommaRedditoPrevalenteSettoreL + sommaRedditoPrevalenteSettoreO));
				ret.addElement(new Double(sommaAttivitaSettoreC + sommaAttivitaSettoreL + sommaAttivitaSettoreN + sommaAttivitaSettoreS + sommaRedditoPrevalenteSettoreB + Redditobiz_O + sommaRedditoPrevalenteSettoreG + sommaRedditoPrevalenteSettoreL + sommaRedditoPrevalenteSettoreO));
				// Adds only 563 terms, for rows D008, D009, D011, D012, D013, D014, D015, D017 and
				// D018. The later 563 totals vary this set, adding rows such as D001, D004, D005,
				// D006, D007, D010 or D016.
				ret.addElement(new Double(sommaAttivitaSettoreI + sommaAttivitaSettoreM + sommaAttivitaSettoreR + sommaRedditoPrevalenteSettoreA + sommaRedditoPrevalenteSettoreE + sommaRedditoPrevalenteSettoreF + Redditobiz_Q + sommaRedditoPrevalenteSettoreI + sommaRedditoPrevalenteSettoreN));
				ret.addElement(new Double(sommaAttivitaSettoreC + sommaAttivitaSettoreF + sommaAttivitaSettoreH + sommaAttivitaSettoreL + sommaAttivitaSettoreN + sommaAttivitaSettoreS + sommaRedditoPrevalenteSettoreB + Redditobiz_O + sommaRedditoPrevalenteSettoreG + sommaRedditoPrevalenteSettoreL + sommaRedditoPrevalenteSettoreO));
				ret.addElement(new Double(sommaAttivitaSettoreB + sommaAttivitaSettoreE + sommaAttivitaSettoreG + sommaAttivitaSettoreI + sommaAttivitaSettoreM + sommaAttivitaSettoreP + sommaAttivitaSettoreR + sommaRedditoPrevalenteSettoreA + sommaRedditoPrevalenteSettoreE + sommaRedditoPrevalenteSettoreF + Redditobiz_Q + sommaRedditoPrevalenteSettoreI + sommaRedditoPrevalenteSettoreN));
				ret.addElement(new Double(sommaAttivitaSettoreH + sommaAttivitaSettoreL + sommaAttivitaSettoreN + sommaAttivitaSettoreS + sommaRedditoPrevalenteSettoreB + Redditobiz_O + sommaRedditoPrevalenteSettoreG + sommaRedditoPrevalenteSettoreL + sommaRedditoPrevalenteSettoreO));
				ret.addElement(new Double(sommaAttivitaSettoreA + sommaAttivitaSettoreB + sommaAttivitaSettoreD + sommaAttivitaSettoreG + sommaAttivitaSettoreI + sommaAttivitaSettoreM + sommaAttivitaSettoreP + sommaAttivitaSettoreR + sommaRedditoPrevalenteSettoreA + sommaRedditoPrevalenteSettoreE + sommaRedditoPrevalenteSettoreF + Redditobiz_Q + sommaRedditoPrevalenteSettoreI + sommaRedditoPrevalenteSettoreN));
				// A 636 total that includes row D010 through sommaAttivitaSettoreQ; four of the
				// six 636 totals leave that row out.
				ret.addElement(new Double(sommaAttivitaSettoreH + sommaAttivitaSettoreN + sommaAttivitaSettoreQ + sommaAttivitaSettoreS + sommaRedditoPrevalenteSettoreB + Redditobiz_O + sommaRedditoPrevalenteSettoreG + sommaRedditoPrevalenteSettoreL + sommaRedditoPrevalenteSettoreO));
				ret.addElement(new Double(sommaAttivitaSettoreD + sommaAttivitaSettoreG + sommaAttivitaSettoreM + sommaAttivitaSettoreR + sommaRedditoPrevalenteSettoreA + sommaRedditoPrevalenteSettoreE + sommaRedditoPrevalenteSettoreF + Redditobiz_Q + sommaRedditoPrevalenteSettoreI + sommaRedditoPrevalenteSettoreN));
				ret.addElement(new Double(sommaAttivitaSettoreA + sommaAttivitaSettoreD + sommaAttivitaSettoreE + sommaAttivitaSettoreG + sommaAttivitaSettoreI + sommaAttivitaSettoreP + sommaAttivitaSettoreR + sommaRedditoPrevalenteSettoreA + sommaRedditoPrevalenteSettoreE + sommaRedditoPrevalenteSettoreF + Redditobiz_Q + sommaRedditoPrevalenteSettoreH + sommaRedditoPrevalenteSettoreI + sommaRedditoPrevalenteSettoreN));
				// The smallest 563 total, with rows D006, D010, D012, D013, D015, D017 and D018
				// only.
				ret.addElement(new Double(sommaAttivitaSettoreE + sommaAttivitaSettoreP + sommaRedditoPrevalenteSettoreA + sommaRedditoPrevalenteSettoreE + Redditobiz_Q + sommaRedditoPrevalenteSettoreI + sommaRedditoPrevalenteSettoreN));
				ret.addElement(new Double(sommaAttivitaSettoreN + sommaAttivitaSettoreQ + sommaAttivitaSettoreS + sommaRedditoPrevalenteSettoreB + Redditobiz_O + sommaRedditoPrevalenteSettoreG + sommaRedditoPrevalenteSettoreL + sommaRedditoPrevalenteSettoreO));
				ret.addElement(new Double(sommaAttivitaSettoreA + sommaAttivitaSettoreB + sommaAttivitaSettoreD + sommaAttivitaSettoreG + sommaAttivitaSettoreM + sommaAttivitaSettoreP + sommaAttivitaSettoreR + sommaRedditoPrevalenteSettoreA + sommaRedditoPrevalenteSettoreE + sommaRedditoPrevalenteSettoreF + Redditobiz_Q + sommaRedditoPrevalenteSettoreI + sommaRedditoPrevalenteSettoreN));
				ret.addElement(new Double(sommaAttivitaSettoreB + sommaAttivitaSettoreE + sommaAttivitaSettoreG + sommaAttivitaSettoreI + sommaAttivitaSettoreM + sommaAttivitaSettoreP + sommaAttivitaSettoreR + sommaRedditoPrevalenteSettoreA + sommaRedditoPrevalenteSettoreE + sommaRedditoPrevalenteSettoreF + Redditobiz_Q + sommaRedditoPrevalenteSettoreH + sommaRedditoPrevalenteSettoreI + sommaRedditoPrevalenteSettoreN));
				// The only total built from the 646 variants, covering rows D009, D011, D012, D017
				// and D018.
				ret.addElement(new Double(sommaAttivitaSettoreO + sommaAttivitaSettoreT + sommaRedditoPrevalenteSettoreC + sommaRedditoPrevalenteSettoreM + sommaRedditoPrevalenteSettoreP));


			}
		}
		}

		catch (Exception ex) 
		{
			// As in getAD, the exception is logged rather than propagated, so a failure partway
			// through leaves a shorter vector whose later indices are missing.
			MetodiUtili.logEccezioni(ex);
		}
		// Returned even when empty, which happens when the income type is neither 1 nor 2, or when
		// the type 2 branch fails before its first append.
		return ret;

	}


}
