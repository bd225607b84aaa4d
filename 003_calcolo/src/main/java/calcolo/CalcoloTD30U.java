/*
 * Builds the numeric input vectors for one sector's calculation from the position hashtable that
 * the Calcolo superclass holds. getAD gathers a fixed-order list of Double values: a formula
 * result picked by isCodFisc, local-unit sums, raw field values and one derived flag.
 * getRegressione derives regression variables from production value, service costs, movable
 * capital goods raised to several powers, percentage fields and territorial cluster weights, and
 * writes some of them into the model through setValueInAlvirexModel. Entries carry no keys, so
 * their meaning rests only on their position in the vector, and both builders log any exception
 * and return the entries added so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Only adds the three vector and description builders; the position and every field lookup come
 * from Calcolo.
 */
public class CalcoloTD30U extends Calcolo
{
	
	public CalcoloTD30U(Hashtable posizione)
	{
		// The hashtable handed to the superclass is what getPosizione returns and what every
		// getDoubleValue and getSommaUnitaLocali call below reads.
		super(posizione);
	}
	
	/**
	 * When nothing throws, the result holds 75 Doubles in code order: the formula value, four
	 * local-unit sums, eleven C values with the C00301 flag as the seventh entry overall, then 39
	 * D values and 20 E values.
	 */
	public Vector getAD() throws Exception
	{
		Vector addetti = new Vector();
		
		try
		{
			double value = 0;
			// The first entry depends only on isCodFisc: true evaluates FORMULA_57 and false
			// evaluates FORMULA_58, both against the same position.
			NumeroAddetti nAddetti = NumeroAddetti.getInstance(1.0);
			
			if (isCodFisc() == true)
			{
				value = nAddetti.calcola(nAddetti.FORMULA_57, this.getPosizione());
				addetti.addElement(new Double(value));
			}
			else
			{
				value = nAddetti.calcola(nAddetti.FORMULA_58, this.getPosizione());
				addetti.addElement(new Double(value));
			}
			
			//B00401
			value = this.getSommaUnitaLocali("B00401");
			addetti.addElement(new Double(value));
			
			//B00501
			value = this.getSommaUnitaLocali("B00501");
			addetti.addElement(new Double(value));
			
			//B00601
			value = this.getSommaUnitaLocali("B00601");
			addetti.addElement(new Double(value));
			
			//B00801
			value = this.getSommaUnitaLocali("B00801");
			addetti.addElement(new Double(value));
			
			//C00101_NEW
			value = this.getDoubleValue("C00101_NEW");
			addetti.addElement(new Double(value));
			
			//C00301
			value = this.getDoubleValue("C00301");
			
			// C00301 becomes a 0/1 flag by exact double comparison, so 1 or 2 gives 1.0 and any
			// other value, such as 0, 3 or 1.5, gives 0.0.
			if ((value == 1) || (value == 2))
			{
				addetti.addElement(new Double(1));
			}
			else
			{
				addetti.addElement(new Double(0));
			}
			
			//C00601
			value = this.getDoubleValue("C00601");
			addetti.addElement(new Double(value));
			
			//C00701
			value = this.getDoubleValue("C00701");
			addetti.addElement(new Double(value));
			
			//C01201
			value = this.getDoubleValue("C01201");
			addetti.addElement(new Double(value));
			
			//C01301
			value = this.getDoubleValue("C01301");
			addetti.addElement(new Double(value));
			
			//C01501
			value = this.getDoubleValue("C01501");
			addetti.addElement(new Double(value));
			
			//C01601
			value = this.getDoubleValue("C01601");
			addetti.addElement(new Double(value));
			
			//C01701
			value = this.getDoubleValue("C01701");
			addetti.addElement(new Double(value));
			
			//C01901
			value = this.getDoubleValue("C01901");
			addetti.addElement(new Double(value));
			
			//C02101
			value = this.getDoubleValue("C02101");
			addetti.addElement(new Double(value));
			
			//D00101
			value = this.getDoubleValue("D00101");
			addetti.addElement(new Double(value));
			
			//D00301
			value = this.getDoubleValue("D00301");
			addetti.addElement(new Double(value));
			
			//D00401
			value = this.getDoubleValue("D00401");
			addetti.addElement(new Double(value));
			
			//D00501
			value = this.getDoubleValue("D00501");
			addetti.addElement(new Double(value));
			
			//D00601
			value = this.getDoubleValue("D00601");
			addetti.addElement(new Double(value));
			
			//D00701
			value = this.getDoubleValue("D00701");
			addetti.addElement(new Double(value));
			
			//D01001
			value = this.getDoubleValue("D01001");
			addetti.addElement(new Double(value));
			
			//D01101
			value = this.getDoubleValue("D01101");
			addetti.addElement(new Double(value));
			
			//D01401
			value = this.getDoubleValue("D01401");
			addetti.addElement(new Double(value));
			
			//D01501
			value = this.getDoubleValue("D01501");
			addetti.addElement(new Double(value));
			
			//D01901
			value = this.getDoubleValue("D01901");
			addetti.addElement(new Double(value));
			
			//D02301
			value = this.getDoubleValue("D02301");
			addetti.addElement(new Double(value));
			
			//D02701
			value = this.getDoubleValue("D02701");
			addetti.addElement(new Double(value));
			
			//D02901
			value = this.getDoubleValue("D02901");
			addetti.addElement(new Double(value));
			
			//D03201
			value = this.getDoubleValue("D03201");
			addetti.addElement(new Double(value));
			
			//D03301
			value = this.getDoubleValue("D03301");
			addetti.addElement(new Double(value));
			
			//D03401
			value = this.getDoubleValue("D03401");
			addetti.addElement(new Double(value));
			
			//D03501
			value = this.getDoubleValue("D03501");
			addetti.addElement(new Double(value));
			
			//D03601
			value = this.getDoubleValue("D03601");
			addetti.addElement(new Double(value));
			
			//D03701
			value = this.getDoubleValue("D03701");
			addetti.addElement(new Double(value));
			
			//D03901
			value = this.getDoubleValue("D03901");
			addetti.addElement(new Double(value));
			
			//D04001
			value = this.getDoubleValue("D04001");
			addetti.addElement(new Double(value));
			
			//D04101
			value = this.getDoubleValue("D04101");
			addetti.addElement(new Double(value));
			
			//D04301
			value = this.getDoubleValue("D04301");
			addetti.addElement(new Double(value));
			
			//D04501
			value = this.getDoubleValue("D04501");
			addetti.addElement(new Double(value));
			
			//D04601
			value = this.getDoubleValue("D04601");
			addetti.addElement(new Double(value));
			
			//D04701
			value = this.getDoubleValue("D04701");
			addetti.addElement(new Double(value));
			
			//D04801
			value = this.getDoubleValue("D04801");
			addetti.addElement(new Double(value));
			
			//D04901
			value = this.getDoubleValue("D04901");
			addetti.addElement(new Double(value));
			
			//D05001
			value = this.getDoubleValue("D05001");
			addetti.addElement(new Double(value));
			
			//D05301
			value = this.getDoubleValue("D05301");
			addetti.addElement(new Double(value));
			
			//D05401
			value = this.getDoubleValue("D05401");
			addetti.addElement(new Double(value));
			
			//D06101
			value = this.getDoubleValue("D06101");
			addetti.addElement(new Double(value));
			
			//D06201
			value = this.getDoubleValue("D06201");
			addetti.addElement(new Double(value));
			
			//D06401
			value = this.getDoubleValue("D06401");
			addetti.addElement(new Double(value));
			
			//D06501
			value = this.getDoubleValue("D06501");
			addetti.addElement(new Double(value));
			
			//D06601
			value = this.getDoubleValue("D06601");
			addetti.addElement(new Double(value));
			
			//D06701
			value = this.getDoubleValue("D06701");
			addetti.addElement(new Double(value));
			
			//D06801
			value = this.getDoubleValue("D06801");
			addetti.addElement(new Double(value));
			
			//E00101
			value = this.getDoubleValue("E00101");
			addetti.addElement(new Double(value));
			
			//E00301
			value = this.getDoubleValue("E00301");
			addetti.addElement(new Double(value));
			
			//E00401
			value = this.getDoubleValue("E00401");
			addetti.addElement(new Double(value));
			
			//E00601
			value = this.getDoubleValue("E00601");
			addetti.addElement(new Double(value));
			
			//E00801
			value = this.getDoubleValue("E00801");
			addetti.addElement(new Double(value));
			
			//E00901
			value = this.getDoubleValue("E00901");
			addetti.addElement(new Double(value));
			
			//E01001
			value = this.getDoubleValue("E01001");
			addetti.addElement(new Double(value));
			
			//E01101
			value = this.getDoubleValue("E01101");
			addetti.addElement(new Double(value));
			
			//E01201
			value = this.getDoubleValue("E01201");
			addetti.addElement(new Double(value));
			
			//E01301
			value = this.getDoubleValue("E01301");
			addetti.addElement(new Double(value));
			
			//E01401
			value = this.getDoubleValue("E01401");
			addetti.addElement(new Double(value));
			
			//E01501
			value = this.getDoubleValue("E01501");
			addetti.addElement(new Double(value));
			
			//E01601
			value = this.getDoubleValue("E01601");
			addetti.addElement(new Double(value));
			
			//E01801_NEW
			value = this.getDoubleValue("E01801_NEW");
			addetti.addElement(new Double(value));
			
			//E02101
			value = this.getDoubleValue("E02101");
			addetti.addElement(new Double(value));
			
			//E02501
			value = this.getDoubleValue("E02501");
			addetti.addElement(new Double(value));
			
			//E02601
			value = this.getDoubleValue("E02601");
			addetti.addElement(new Double(value));
			
			//E02902
			value = this.getDoubleValue("E02902");
			addetti.addElement(new Double(value));
			
			//E03102
			value = this.getDoubleValue("E03102");
			addetti.addElement(new Double(value));
			
			//E03201
			value = this.getDoubleValue("E03201");
			addetti.addElement(new Double(value));
		}
		catch (Exception ex)
		{
			// No exception inside the try reaches the caller; if the B00501 lookup throws, only
			// the formula value and the B00401 sum are returned, so callers must not assume the
			// full length.
			MetodiUtili.logEccezioni(ex);
		}
		
		return addetti;
	}
	
	/**
	 * The array initializer builds a new thirteen-element array on every call, so a caller that
	 * changes it does not affect later calls.
	 */
	public String[] getDescrizioniGruppiOmogenei()
	{
		String[] gruppi =
		{ "Imprese specializzate nella raccolta e nella selezione dei metalli ferrosi",
			"Imprese specializzate nella raccolta dei metalli ferrosi", "Riciclatori",
			"Imprese specializzate nella fornitura di servizi connessi al riciclaggio dei rifiuti",
			"Imprese specializzate nel trattamento e/o lavorazione dei rifiuti, rottami e cascami con ottenimento del prodotto finito",
			"Imprese specializzate nella raccolta e nel trattamento (con ottenimento della materia prima seconda) di tessuti",
			"Autodemolitori", "Imprese di piu' grandi dimensioni che effettuano attivita' di smaltimento dei rifiuti",
			"Imprese specializzate nel riciclaggio delle materie plastiche",
			"Imprese specializzate nella raccolta multimateriale",
			"Imprese specializzate nella raccolta e nel trattamento (con ottenimento del prodotto finito) di tessuti",
			"Imprese specializzate nel riciclaggio dei metalli",
			"Imprese specializzate nel riciclaggio di carta e cartone" };
		
		return gruppi;
	}
	
	/**
	 * The vector starts with the production value, its two capped forms and two percentage shares,
	 * then cost entries, movable goods and its powers and log, three ratios of A fields, two
	 * local-unit sums and four powers weighted by cluster shares per local unit.
	 */
	public Vector getRegressione() throws Exception
	{
		Vector regressione = new Vector();
		
		try
		{
			// The same one-element form list drives both the territorial cluster lookup and the
			// count of filled-in local units at the end.
			String[] forme =
			{ "B00101" };
			
			// Indexes 1 and 4 of this array are read in the last four entries, so it needs at
			// least five elements; a shorter array throws there, the exception is caught and the
			// vector stops after the log10 and ratio entries.
			double[] variabiliIndustrie = this.getClustersTerritoriali("gentr.txt", forme, false, false);
			this.impostaTerrPonderata(variabiliIndustrie);
			
			// The unclamped production value is the first entry, is stored in the model as CvProd
			// and is the base for the next four entries.
			double value = CalcoliUtili.getCvProdCond(this.getPosizione());
			regressione.addElement(new Double(value));
			
			this.setValueInAlvirexModel("CvProd", value);
			
			//CostoProdSer
			this.setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(this.getPosizione()));
			
			//CvProdCond1
			double value128 = value;
			
			// Caps the copy at 128000, so 200000 becomes 128000 while 90000 passes unchanged; the
			// original value is kept for the shares below.
			if (value128 > 128000)
			{
				value128 = 128000;
			}
			
			regressione.addElement(new Double(value128));
			
			//CvProdCond2
			double value300 = value;
			
			// Same capping with a 300000 ceiling, so 350000 becomes 300000 and 250000 stays.
			if (value300 > 300000)
			{
				value300 = 300000;
			}
			
			regressione.addElement(new Double(value300));
			
			//CvProdCond3
			double valueD02 = value * this.getDoubleValue("D00201") / 100;
			// D00201 is read as a percentage of the production value, so 200000 with D00201 at 25
			// gives 50000; the next entry does the same with D01601.
			regressione.addElement(new Double(valueD02));
			
			//CvProdCond4
			double valueD16 = value * this.getDoubleValue("D01601") / 100;
			regressione.addElement(new Double(valueD16));
			
			//Abbattimento_CvProdCond_F12
			value = CalcoliUtili.calcolaAbbattimentoF12(this.getPosizione());
			// The model's SpeseLavDip value comes from calling calcolaAbbattimentoF12 a second
			// time rather than reusing this entry.
			regressione.addElement(new Double(value));
			
			//SPESELAVDIP
			this.setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(this.getPosizione()));
			
			//SPESEACQUISTISERVIZI
			value = CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione());
			regressione.addElement(new Double(value));
			
			//SpeseAcqSer
			this.setValueInAlvirexModel("SpeseAcqSer", value);
			
			//AltriCostiServizi
			value = CalcoliUtili.getAltriCostiServizi(this.getPosizione());
			regressione.addElement(new Double(value));
			
			//ACQustiServiziTotali
			value = CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione()) + CalcoliUtili.getAltriCostiServizi(this.getPosizione());
			// Equals the sum of the two previous entries, obtained by calling both helpers again
			// on the same position.
			regressione.addElement(new Double(value));
			
			//bsm
			value = CalcoliUtili.getBeniStrumentaliMobili(this.getPosizione());
			// Negative movable goods become 0 for this entry only.
			value = java.lang.Math.max(value, 0);
			
			regressione.addElement(new Double(value));
			
			//Stock
			this.setValueInAlvirexModel("Beni", CalcoliUtili.getStock(this.getPosizione()));
			
			// The unclamped value is read again, but each power below tests value > 0, so zero or
			// negative goods still yield 0.
			value = CalcoliUtili.getBeniStrumentaliMobili(this.getPosizione());
			
			//^0.3
			double value30 = 0;
			
			// The guard keeps Math.pow away from negative bases, which with a fractional exponent
			// return NaN; with goods of 10000 this entry is 10000^0.30, about 15.85.
			if (value > 0)
			{
				value30 = java.lang.Math.pow(value, 0.30);
			}
			else
			{
				value30 = 0;
			}
			
			regressione.addElement(new Double(value30));
			
			//^0.35
			double value35 = 0;
			
			if (value > 0)
			{
				value35 = java.lang.Math.pow(value, 0.35);
			}
			else
			{
				value35 = 0;
			}
			
			regressione.addElement(new Double(value35));
			
			//^0.4
			double value40 = 0;
			
			if (value > 0)
			{
				// The same rule holds for each exponent; 10000^0.40 is about 39.81.
				value40 = java.lang.Math.pow(value, 0.40);
			}
			else
			{
				value40 = 0;
			}
			
			regressione.addElement(new Double(value40));
			
			//^0.55
			double value55 = 0;
			
			if (value > 0)
			{
				value55 = java.lang.Math.pow(value, 0.55);
			}
			else
			{
				value55 = 0;
			}
			
			regressione.addElement(new Double(value55));
			
			//^0.65
			double value65 = 0;
			
			if (value > 0)
			{
				value65 = java.lang.Math.pow(value, 0.65);
			}
			else
			{
				value65 = 0;
			}
			
			regressione.addElement(new Double(value65));
			
			//^0.74
			double value74 = 0;
			
			if (value > 0)
			{
				value74 = java.lang.Math.pow(value, 0.74);
			}
			else
			{
				value74 = 0;
			}
			
			regressione.addElement(new Double(value74));
			
			//^0.8
			double value80 = 0;
			
			if (value > 0)
			{
				value80 = java.lang.Math.pow(value, 0.80);
			}
			else
			{
				value80 = 0;
			}
			
			regressione.addElement(new Double(value80));
			
			//log10 of bsm
			if (value > 1)
			{
				// Only values above 1 are logged, so this entry is never negative: 1000 gives 3,
				// while 1 or less gives 0.
				regressione.addElement(new Double(Math.log(value) / Math.log(10.0)));
			}
			else
			{
				regressione.addElement(new Double(0));
			}
			
			String formula = "(A00702+A00802)/100";
			// The formula string is evaluated against the position, so the entry is (A00702 +
			// A00802) / 100, for example 30 + 20 giving 0.5.
			value = GestisciFormule.calcolaEspressione(formula, this.getPosizione());
			regressione.addElement(new Double(value));
			
			//max(0, (A01102+A01202)/100 - 1) + (A00902+A01002)/100
			double somma1 = this.getDoubleValue("A01102") + this.getDoubleValue("A01202");
			double somma2 = this.getDoubleValue("A00902") + this.getDoubleValue("A01002");
			
			// With A01102 + A01202 = 150 and A00902 + A01002 = 40 this is max(0, 1.5 - 1) + 0.4 =
			// 0.9; a first sum of 80 makes the max term 0, leaving 0.4.
			double valore = java.lang.Math.max(0, (somma1 / 100) - 1) + (somma2 / 100);
			regressione.addElement(new Double(valore));
			
			//as above, plus (A00702+A00802)/100
			double somma3 = this.getDoubleValue("A00702") + this.getDoubleValue("A00802");
			
			// Same value as the previous entry plus (A00702 + A00802) / 100, reusing the sums read
			// above.
			valore = java.lang.Math.max(0, (somma1 / 100) - 1) + (somma3 / 100) + (somma2 / 100);
			regressione.addElement(new Double(valore));
			
			//b004
			value = this.getSommaUnitaLocali("B00401");
			// These are the same B00401 and B00501 local-unit sums that getAD places second and
			// third.
			regressione.addElement(new Double(value));
			
			//b005
			value = this.getSommaUnitaLocali("B00501");
			regressione.addElement(new Double(value));
			
			//^0.35/UL
			double sommaUL = this.getUnitaLocaliCompilate(forme);
			
			// The zero check avoids dividing by a zero local-unit count, which would otherwise
			// give Infinity or NaN; with goods of 10000, cluster shares summing to 0.6 and two
			// units, 25.12 * 0.6 / 2 is about 7.54.
			if (sommaUL != 0)
			{
				// value is overwritten here, so from this point on it no longer holds the movable
				// goods amount.
				value = value35 * (variabiliIndustrie[1] + variabiliIndustrie[4]);
				regressione.addElement(new Double(value / sommaUL));
			}
			else
			{
				regressione.addElement(new Double(0));
			}
			
			//^0.55/UL
			sommaUL = this.getUnitaLocaliCompilate(forme);
			
			if (sommaUL != 0)
			{
				value = value55 * (variabiliIndustrie[1] + variabiliIndustrie[4]);
				regressione.addElement(new Double(value / sommaUL));
			}
			else
			{
				regressione.addElement(new Double(0));
			}
			
			//^0.65/UL
			sommaUL = this.getUnitaLocaliCompilate(forme);
			
			if (sommaUL != 0)
			{
				value = value65 * (variabiliIndustrie[1] + variabiliIndustrie[4]);
				regressione.addElement(new Double(value / sommaUL));
			}
			else
			{
				regressione.addElement(new Double(0));
			}
			
			//^0.74/UL
			sommaUL = this.getUnitaLocaliCompilate(forme);
			
			if (sommaUL != 0)
			{
				value = value74 * (variabiliIndustrie[1] + variabiliIndustrie[4]);
				regressione.addElement(new Double(value / sommaUL));
			}
			else
			{
				regressione.addElement(new Double(0));
			}
		}
		catch (Exception ex)
		{
			// As in getAD, a failure is only logged, and the caller gets the entries built before
			// it.
			MetodiUtili.logEccezioni(ex);
		}
		
		return regressione;
	}
}
