/*
 * Computes a per-hour yield index for one tax position. The divisor is a normalised worker count,
 * and the dividend is declared fees minus third-party fees and CoCoCo expenses, except for the
 * formula4 pair, which uses revenues. The constructor fills a table that maps study code plus
 * declaration-model suffix to the name of a private no-argument formula method, then calls that
 * method by reflection, so at most one formula runs per instance. Each formula writes the
 * inherited result fields valoreCalcolato, segno, coerente and calcolabile. Most formulas also
 * record the field codes they read and the worker count, which the public getters expose
 * afterwards. A NaN or infinite quotient becomes a zero, non-computable, incoherent result.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/** 
 * Classe che calcola l'indice ResaOra 
 * 
 **/
public class ResaOra extends Indice
{
	/**
	 * Keys are the study code concatenated with the inherited _740 or _750 suffix, and values are
	 * method names resolved by reflection. Hashtable keys are case-sensitive, so the study code
	 * must match the upper-case spelling used below. If a formula method is renamed without
	 * updating its entry here, the only sign is an exception passed to MetodiUtili.logEccezioni.
	 */
	private Hashtable<String, String> tabellaFormule = new Hashtable<String, String>(); //tabella delle formule

	/**
	 * Holds a field code such as "D04701", not an hour count. It stays null when the selected
	 * formula assigns none: formula4, formula6E and formula28 to formula31 never set it.
	 */
	private String ore;
	/**
	 * Field code of the weeks entry. It is assigned together with ore by the same formulas and is
	 * null in the same cases.
	 */
	private String settimane;
	/**
	 * Field code of the partner entry. Only _750 and _760 formulas assign it, and formula4,
	 * formula6E and formula28 to formula31 do not, so after any _740 formula it is still null.
	 */
	private String soci;

	/**
	 * Each formula that sets this makes it equal to its divisor. For calcolaProfessionisti-based
	 * formulas it is ul itself. For formula20, 21, 22, 23 and 6E it is ul times 50*48 or 40*45,
	 * which is exactly the divisor those formulas use. Formula4 and formula28 to formula31 never
	 * assign it, so it keeps the default 0.0.
	 */
	private double numAddNorm; // num di addetti normalizzati

	/** 
	 * Costruttore 
	 *  
	 * @param calcolo 
	 **/
	public ResaOra(Calcolo calcolo)
	{
		// Java runs field initialisers such as the one for tabellaFormule only after this call
		// returns, so the table is filled in the next step and not before.
		super(calcolo);
		// Must run before the reflective lookup. With an empty table, get returns null and
		// getDeclaredMethod(null) throws NullPointerException, which the catch below only logs.
		caricaTabellaFormule();
		// getClass().toString() gives "class calcolo.ResaOra", and substring(6) strips the "class
		// " prefix so Class.forName receives the plain class name. The lookup key is, for example,
		// "TG82U" + _740, which resolves to formula24_740. getDeclaredMethod is given no parameter
		// types, so only the no-argument formula methods can match, and invoke(this) runs the
		// chosen one on this instance.
		try
		{
			// invoca per riflessione la formula associata a studio e modello
			Class.forName(getClass().toString().substring(6)).getDeclaredMethod(
					tabellaFormule.get(calcolo.getCodiceStudio() + modelloDichiarazione)).invoke(this);
		}
		catch (Exception e)
		{
			// Every failure ends here and is only logged: an unknown key (null name), a name with
			// no matching method, or any non-ArithmeticException thrown inside the formula
			// (delivered wrapped in InvocationTargetException). The constructor still completes,
			// and the result fields keep whatever the formula had set before failing.
			MetodiUtili.logEccezioni(e);
		}
	} // fine ResaOra()

	/**
	 * Registers two keys per study code, one per declaration model. Several codes share one
	 * formula: TK20U, TK01U, TK16U, TK56U and TK10U use formula20, and SK29U, TK19U and TK22U use
	 * formula23. Those shared formulas branch again on the study code to pick their field codes. A
	 * second put with the same key would silently replace the earlier mapping.
	 */
	@SuppressWarnings("deprecation")
	private void caricaTabellaFormule()
	{
		tabellaFormule.put("TG68U" + _740, "formula4_740");
		// For this group the _750 key points to a method suffixed _760. The method suffix is not
		// derived from the key, so each pair has to be written out explicitly.
		tabellaFormule.put("TG68U" + _750, "formula4_760");
		tabellaFormule.put("TK26U" + _740, "formula16_740");
		tabellaFormule.put("TK26U" + _750, "formula16_760");
		tabellaFormule.put("TG94U" + _740, "formula27_740");
		tabellaFormule.put("TG94U" + _750, "formula27_760");
		tabellaFormule.put("TK27U" + _740, "formula35_740");
		tabellaFormule.put("TK27U" + _750, "formula35_760");

		tabellaFormule.put("UK02U" + _740, "formula32_740");
		tabellaFormule.put("UK02U" + _750, "formula32_760");
		tabellaFormule.put("UK06U" + _740, "formula33_740");
		tabellaFormule.put("UK06U" + _750, "formula33_760");
		tabellaFormule.put("UK17U" + _740, "formula34_740");
		tabellaFormule.put("UK17U" + _750, "formula34_760");
		tabellaFormule.put("TK20U" + _740, "formula20_740");
		tabellaFormule.put("TK20U" + _750, "formula20_760");
		tabellaFormule.put("TK08U" + _740, "formula22_740");
		tabellaFormule.put("TK08U" + _750, "formula22_760");
		// TK01U reuses formula20. Inside it, the study code selects D02701/D02801 as the reported
		// field codes, the same pair as TK56U.
		tabellaFormule.put("TK01U" + _740, "formula20_740");
		tabellaFormule.put("TK01U" + _750, "formula20_760");
		tabellaFormule.put("TK16U" + _740, "formula20_740");
		tabellaFormule.put("TK16U" + _750, "formula20_760");

		// SK29U shares formula23 with TK19U and TK22U, which differ only in the field codes they
		// record.
		tabellaFormule.put("SK29U" + _740, "formula23_740");
		tabellaFormule.put("SK29U" + _750, "formula23_760");

		tabellaFormule.put("TK56U" + _740, "formula20_740");
		tabellaFormule.put("TK56U" + _750, "formula20_760");
		tabellaFormule.put("TK10U" + _740, "formula20_740");
		tabellaFormule.put("TK10U" + _750, "formula20_760");
		tabellaFormule.put("TK19U" + _740, "formula23_740");
		tabellaFormule.put("TK19U" + _750, "formula23_760");
		tabellaFormule.put("TK22U" + _740, "formula23_740");
		tabellaFormule.put("TK22U" + _750, "formula23_760");

		// controllo settimane lav
		tabellaFormule.put("TK24U" + _740, "formula15_740");
		// From TK24U down to UK18U, the _750 key maps to a method whose name really ends in _750.
		tabellaFormule.put("TK24U" + _750, "formula15_750");
		tabellaFormule.put("TG82U" + _740, "formula24_740");
		tabellaFormule.put("TG82U" + _750, "formula24_750");
		tabellaFormule.put("SK30U" + _740, "formula14_740");
		tabellaFormule.put("SK30U" + _750, "formula14_750");
		tabellaFormule.put("UK03U" + _740, "formula1_740");
		tabellaFormule.put("UK03U" + _750, "formula1_750");
		tabellaFormule.put("UK04U" + _740, "formula2_740");
		tabellaFormule.put("UK04U" + _750, "formula2_750");
		tabellaFormule.put("UK05U" + _740, "formula3_740");
		tabellaFormule.put("UK05U" + _750, "formula3_750");
		tabellaFormule.put("UK18U" + _740, "formula5_740");
		tabellaFormule.put("UK18U" + _750, "formula5_750");

		// UK21U shares formula16 with TK26U. That formula has no study-code branch, so both codes
		// read the same D05101/D05201 fields.
		tabellaFormule.put("UK21U" + _740, "formula16_740");
		tabellaFormule.put("UK21U" + _750, "formula16_760");
		// TG73B goes to formula25, whose non-sg99u branch reads the MD04601/MD04701 fields.
		tabellaFormule.put("TG73B" + _740, "formula25_740");
		tabellaFormule.put("TG73B" + _750, "formula25_760");

		// TG53U, TK23U and TG87U share formula26. A study code matching none of its branches
		// leaves the divisor at zero.
		tabellaFormule.put("TG53U" + _740, "formula26_740");
		tabellaFormule.put("TG53U" + _750, "formula26_760");
		tabellaFormule.put("TK23U" + _740, "formula26_740");
		tabellaFormule.put("TK23U" + _750, "formula26_760");
		// TK25U goes to formula22, whose tk25u branch uses calcolaProfessionisti instead of the
		// 312-day share formula.
		tabellaFormule.put("TK25U" + _740, "formula22_740");
		tabellaFormule.put("TK25U" + _750, "formula22_760");

		tabellaFormule.put("SG99U" + _740, "formula25_740");
		tabellaFormule.put("SG99U" + _750, "formula25_760");

		tabellaFormule.put("TG87U" + _740, "formula26_740");
		tabellaFormule.put("TG87U" + _750, "formula26_760");

		// TG93U, TG41U, TG91U and UG74U map to formulas that build the worker count inline from
		// A-fields rather than through NumeroAddetti.
		tabellaFormule.put("TG93U" + _740, "formula28_740");
		tabellaFormule.put("TG93U" + _750, "formula28_760");

		tabellaFormule.put("TG41U" + _740, "formula29_740");
		tabellaFormule.put("TG41U" + _750, "formula29_760");

		tabellaFormule.put("TG91U" + _740, "formula30_740");
		tabellaFormule.put("TG91U" + _750, "formula30_760");

		tabellaFormule.put("UG74U" + _740, "formula31_740");
		tabellaFormule.put("UG74U" + _750, "formula31_760");

	}

	/**
	 * Net fees divided by the worker count from calcolaProfessionisti, called with true and an
	 * empty partner code for model 740. Only TG82U is mapped to this method, but the body also
	 * handles tk23u and tk25u. A code matching no branch keeps ul at 1.0, so the result is the raw
	 * net fee amount, and ore and settimane stay unchanged.
	 */
	@SuppressWarnings("deprecation")
	// TG82U TG82U TG82U TG82U TG82U TG82U TG82U
	// TG82U TG82U TG82U TG82U TG82U TG82U TG82U
	// TG82U TG82U TG82U TG82U TG82U TG82U TG82U
	// TG82U TG82U TG82U TG82U TG82U TG82U TG82U
	private void formula24_740() throws Exception
	{
		try
		{
			double compensi = CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione());
			double compensiTerzi = CalcoliUtili.getCompensiTerziG(calcolo.getPosizione());
			double speseCoCoCo = CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione());
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			// Default divisor for unmatched study codes. Unlike formula26 and formula27, which
			// start at 0, this yields a finite value instead of a non-computable one.
			double ul = 1.0;

			// equalsIgnoreCase accepts any letter case here, whereas the constructor's table
			// lookup is case-sensitive.
			if (calcolo.getCodiceStudio().equalsIgnoreCase("tg82u"))
			{
				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_55, true, 48, 50, "D04701", "D04801", "",
						calcolo.getPosizione());
				ore = "D04701";
				settimane = "D04801";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk23u"))
			{
				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, true, 50, 48, "D06101", "D06201", "",
						calcolo.getPosizione());
				ore = "D06101";
				settimane = "D06201";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk25u"))
			{
				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, true, 50, 48, "D07101", "D07201", "",
						calcolo.getPosizione());
				ore = "D07101";
				settimane = "D07201";
			}

			// Stored before dividing, so getNumAddNorm reports the divisor even when the quotient
			// later turns out to be non-computable.
			numAddNorm = ul;
			// Double division never throws: a ul of 0 gives ±Infinity for a non-zero dividend and
			// NaN for 0/0. Example: 120000 - 10000 - 20000 = 90000 over ul = 1.5 gives 60000.
			valoreCalcolato = (compensi - compensiTerzi - speseCoCoCo) / ul;

			// Turns a non-finite quotient into an ArithmeticException so the single catch below
			// handles it. NaN must be trapped here because every comparison with NaN is false, so
			// it would otherwise slip through the range test unflagged.
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			// Flags a negative result, for example when third-party fees plus CoCoCo expenses
			// exceed declared fees. The negative value itself is kept.
			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			// min and max are inherited bounds. An out-of-range value is marked incoherent but
			// still stored as computed.
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			// Non-computable path: the value is forced to 0.0 and both calcolabile and coerente
			// are set to 1. segno is left untouched because the throw happens before the sign
			// test.
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-750 twin of formula24_740. It calls calcolaProfessionisti with false and a partner
	 * field code (A01101 for tg82u, A00501 for the other two branches), and records that code in
	 * soci.
	 */
	private void formula24_750() throws Exception
	{
		try
		{
			double compensi = CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione());
			double compensiTerzi = CalcoliUtili.getCompensiTerziG(calcolo.getPosizione());
			double speseCoCoCo = CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione());
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = 1.0;

			if (calcolo.getCodiceStudio().equalsIgnoreCase("tg82u"))
			{
				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_55, false, 48, 50, "D04701", "D04801",
						"A01101", calcolo.getPosizione());
				ore = "D04701";
				settimane = "D04801";
				soci = "A01101";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk23u"))
			{
				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, false, 50, 48, "D06101", "D06201",
						"A00501", calcolo.getPosizione());
				ore = "D06101";
				settimane = "D06201";
				soci = "A00501";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk25u"))
			{
				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, false, 50, 48, "D07101", "D07201",
						"A00501", calcolo.getPosizione());
				ore = "D07101";
				settimane = "D07201";
				soci = "A00501";
			}

			numAddNorm = ul;
			// Same dividend and error handling as the 740 variant. Only ul changes, because
			// calcolaProfessionisti now also receives the partner field.
			valoreCalcolato = (compensi - compensiTerzi - speseCoCoCo) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// TK24U TK24U TK24U TK24U TK24U TK24U TK24U
	// TK24U TK24U TK24U TK24U TK24U TK24U TK24U
	// TK24U TK24U TK24U TK24U TK24U TK24U TK24U
	// TK24U TK24U TK24U TK24U TK24U TK24U TK24U
	@SuppressWarnings("deprecation")
	private void formula15_740() throws Exception
	{

		// TK24U, model 740: the worker count comes from FORMULA_15 with 50, 48 on fields
		// D07001/D07101, with no partner field. The subtraction order differs from formula24, but
		// the difference is the same.
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, true, 50, 48, "D07001", "D07101", "",
					calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D07001";
			settimane = "D07101";

			// Example: compensi 100000, CoCoCo 5000, third-party 15000 over ul = 2 gives 40000.
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-750 twin of formula15_740. It passes false and partner field A00501 to
	 * calcolaProfessionisti and records A00501 in soci.
	 */
	private void formula15_750() throws Exception
	{

		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, false, 50, 48, "D07001", "D07101",
					"A00501", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D07001";
			settimane = "D07101";
			soci = "A00501";
			// Dividend and checks are identical to the 740 variant.
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// TK26U TK26U TK26U TK26U TK26U TK26U TK26U
	// TK26U TK26U TK26U TK26U TK26U TK26U TK26U
	// TK26U TK26U TK26U TK26U TK26U TK26U TK26U
	// TK26U TK26U TK26U TK26U TK26U TK26U TK26U
	@SuppressWarnings("deprecation")
	private void formula16_740() throws Exception
	{

		// Shared by TK26U and UK21U. It uses FORMULA_15 with 40, 45, where formula15 uses 50, 48,
		// on fields D05101/D05201.
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, true, 40, 45, "D05101", "D05201", "",
					calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D05101";
			settimane = "D05201";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 twin of formula16_740. It passes false and partner field A00501, also stored in
	 * soci.
	 */
	private void formula16_760() throws Exception
	{

		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, false, 40, 45, "D05101", "D05201",
					"A00501", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D05101";
			settimane = "D05201";
			soci = "A00501";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// TK27U TK27U TK27U TK27U TK27U TK27U TK27U
	// TK27U TK27U TK27U TK27U TK27U TK27U TK27U
	// TK27U TK27U TK27U TK27U TK27U TK27U TK27U
	// TK27U TK27U TK27U TK27U TK27U TK27U TK27U
	@SuppressWarnings("deprecation")
	private void formula35_740() throws Exception
	{
		// TK27U: reads the named entries "OreLavSett" and "SettLav" rather than D-codes, with
		// FORMULA_15 and 40, 45. The rest of the computation matches formula16_740.
		try
		{

			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, true, 40, 45, "OreLavSett", "SettLav",
					"", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "OreLavSett";
			settimane = "SettLav";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 twin of formula35_740, adding partner field A00501 and passing false.
	 */
	private void formula35_760() throws Exception
	{
		try
		{

			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, false, 40, 45, "OreLavSett",
					"SettLav", "A00501", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "OreLavSett";
			settimane = "SettLav";
			soci = "A00501";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * FORMULA_21 with 40, 45 on D06601/D06701 and no partner field, followed by the usual net-fee
	 * quotient.
	 */
	private void formula17_740() throws Exception
	{
		try
		{

			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_21, true, 40, 45, "D06601", "D06701", "",
					calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D06601";
			settimane = "D06701";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Partner variant of formula17_740, passing false and A00901, which is also kept in soci.
	 */
	private void formula17_760() throws Exception
	{
		try
		{

			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_21, false, 40, 45, "D06601", "D06701",
					"A00901", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D06601";
			settimane = "D06701";
			soci = "A00901";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * FORMULA_21 with 40, 45, reading "OreLavSett" and "SettLav" through calcolaProfessionisti.
	 */
	@SuppressWarnings("deprecation")
	private void formula18_740() throws Exception
	{
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_21, true, 40, 45, "OreLavSett", "SettLav",
					"", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "OreLavSett";
			settimane = "SettLavAnno";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}

	}

	/**
	 * Partner variant: passes "SettLavAnno" as the weeks code and A00901 as the partner field, and
	 * records both.
	 */
	private void formula18_760() throws Exception
	{
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_21, false, 40, 45, "OreLavSett",
					"SettLavAnno", "A00901", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "OreLavSett";
			settimane = "SettLavAnno";
			soci = "A00901";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}

	}

	/**
	 * FORMULA_22 with 40, 45 on D04901/D05001, with no partner field.
	 */
	@SuppressWarnings("deprecation")
	private void formula19_740() throws Exception
	{
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_22, true, 40, 45, "D04901", "D05001", "",
					calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D04901";
			settimane = "D05001";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Partner variant of formula19_740 using A00801 and the false flag.
	 */
	@SuppressWarnings("deprecation")
	private void formula19_760() throws Exception
	{
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_22, false, 40, 45, "D04901", "D05001",
					"A00801", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D04901";
			settimane = "D05001";
			soci = "A00801";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}

		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// TK16U TK16U TK16U TK16U TK16U TK16U TK16U
	// TK16U TK16U TK16U TK16U TK16U TK16U TK16U
	// TK01U TK01U TK01U TK01U TK01U TK01U TK01U
	// TK01U TK01U TK01U TK01U TK01U TK01U TK01U
	// TK10U TK10U TK10U TK10U TK10U TK10U TK10U
	// TK10U TK10U TK10U TK10U TK10U TK10U TK10U
	// TK56U TK56U TK56U TK56U TK56U TK56U TK56U
	// TK56U TK56U TK56U TK56U TK56U TK56U TK56U
	// TK56U TK56U TK56U TK56U TK56U TK56U TK56U
	// TK56U TK56U TK56U TK56U TK56U TK56U TK56U
	@SuppressWarnings("deprecation")
	private void formula20_740() throws Exception
	{
		// No NumeroAddetti here: ul is (A00101 + A00201) / 312 plus the fattoreCorrettivoProf740
		// factor counted once. Example: A00101 = 624, A00201 = 0 and a factor of 1 give ul = 3.
		try
		{
			double knumeratore = fattoreCorrettivoProf740();
			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201")) / 312.0 + knumeratore * 1;

			// 50 * 48 = 2400, the same constant as in the divisor below, so numAddNorm equals the
			// divisor. With ul = 3 it is 7200.
			numAddNorm = ul * 50 * 48;

			// These branches only choose the field codes exposed by getOre and getSettimane and do
			// not affect the value. tk01u and tk56u share D02701/D02801.
			if (calcolo.getCodiceStudio().equalsIgnoreCase("tk01u"))
			{
				ore = "D02701";
				settimane = "D02801";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk10u"))
			{
				ore = "D06701";
				settimane = "D06801";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk16u"))
			{
				ore = "D07001";
				settimane = "D07101";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk20u"))
			{
				ore = "D04201";
				settimane = "D04301";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk56u"))
			{
				ore = "D02701";
				settimane = "D02801";
			}

			// With ul = 3, net fees of 72000 give 72000 / 7200 = 10. If ul is 0, because both
			// fields and the factor are zero, the divisor is 0 and the check below marks the
			// result non-computable.
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (2400.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 twin of formula20_740. The correction factor is multiplied by the partner count in
	 * A00501 instead of 1, and every branch records A00501 as soci.
	 */
	private void formula20_760() throws Exception
	{
		try
		{
			double knumeratore = fattoreCorrettivoProf750760();
			// Example: A00101 = 312, A00201 = 312, factor 0.5, A00501 = 2 give ul = 2 + 1 = 3.
			// With A00501 = 0 only the 312-day share remains.
			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201")) / 312.0 + knumeratore * getDoubleValue("A00501");
			numAddNorm = ul * 50 * 48;

			if (calcolo.getCodiceStudio().equalsIgnoreCase("tk01u"))
			{
				ore = "D02701";
				settimane = "D02801";
				soci = "A00501";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk10u"))
			{
				ore = "D06701";
				settimane = "D06801";
				soci = "A00501";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk16u"))
			{
				ore = "D07001";
				settimane = "D07101";
				soci = "A00501";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk20u"))
			{
				ore = "D04201";
				settimane = "D04301";
				soci = "A00501";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk56u"))
			{
				ore = "D02701";
				settimane = "D02801";
				soci = "A00501";
			}

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (2400.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}

		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	@SuppressWarnings("deprecation")
	private void formula21_740() throws Exception
	{
		try
		{
			// Adds A00301 to the 312-day share and scales by 40 * 45 = 1800 instead of 2400. The
			// factor is counted once.
			double knumeratore = fattoreCorrettivoProf740();
			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")) / 312.0
					+ knumeratore * 1;
			// Matches the 1800.0 * ul divisor below, so numAddNorm is the divisor.
			numAddNorm = ul * 40 * 45;
			ore = "D08701";
			settimane = "D08801";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (1800.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 twin of formula21_740. The factor is multiplied by A00601, which is also recorded
	 * as soci.
	 */
	private void formula21_760() throws Exception
	{
		try
		{
			double knumeratore = fattoreCorrettivoProf750760();
			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")) / 312.0
					+ knumeratore * getDoubleValue("A00601");
			numAddNorm = ul * 40 * 45;

			ore = "D08701";
			settimane = "D08801";
			soci = "A00601";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (1800.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// TK08U TK08U TK08U TK08U TK08U TK08U TK08U
	// TK08U TK08U TK08U TK08U TK08U TK08U TK08U
	// TK25U TK25U TK25U TK25U TK25U TK25U TK25U
	// TK25U TK25U TK25U TK25U TK25U TK25U TK25U
	@SuppressWarnings("deprecation")
	private void formula22_740() throws Exception
	{
		// tk25u takes the calcolaProfessionisti route (FORMULA_15, 50, 48). Every other code,
		// which the table limits to TK08U, uses the three-field 312-day share plus the factor,
		// times 2400. Either way numAddNorm itself is the divisor.
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			if (calcolo.getCodiceStudio().equalsIgnoreCase("tk25u"))
			{
				numAddNorm = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, true, 50, 48, "D07101", "D07201",
						"", calcolo.getPosizione());
				ore = "D07101";
				settimane = "D07201";
			}
			else
			{
				double knumeratore = fattoreCorrettivoProf740();
				// Example: A00101 + A00201 + A00301 = 312 with a factor of 1 gives (1 + 1) * 2400
				// = 4800, and net fees of 96000 yield 20.
				numAddNorm = ((getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")) / 312.0
						+ knumeratore * 1) * 50 * 48;
				ore = "D03701";
				settimane = "D03801";
			}

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / numAddNorm;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 twin of formula22_740. The tk25u branch adds partner A00501. The other branch
	 * multiplies the factor by A00601 and records that field as soci.
	 */
	private void formula22_760() throws Exception
	{
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);

			if (calcolo.getCodiceStudio().equalsIgnoreCase("tk25u"))
			{
				numAddNorm = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, false, 50, 48, "D07101", "D07201",
						"A00501", calcolo.getPosizione());
				ore = "D07101";
				settimane = "D07201";
				soci = "A00501";
			}
			else
			{
				double knumeratore = fattoreCorrettivoProf750760();
				numAddNorm = ((getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")) / 312.0
						+ knumeratore * getDoubleValue("A00601")) * 50 * 48;
				ore = "D03701";
				settimane = "D03801";
				soci = "A00601";
			}

			// The divisor is numAddNorm directly, so a zero count from either branch leads to the
			// non-computable path.
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / numAddNorm;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// SK29U SK29U SK29U SK29U SK29U SK29U SK29U
	// SK29U SK29U SK29U SK29U SK29U SK29U SK29U
	// TK19U TK19U TK19U TK19U TK19U TK19U TK19U
	// TK19U TK19U TK19U TK19U TK19U TK19U TK19U
	// TK22U TK22U TK22U TK22U TK22U TK22U TK22U
	// TK22U TK22U TK22U TK22U TK22U TK22U TK22U
	@SuppressWarnings("deprecation")
	private void formula23_740() throws Exception
	{
		// Used by SK29U, TK19U and TK22U: ul is (A00101 + A00201) / 312 plus the factor, with
		// divisor 1800 * ul. Example: 156 + 156 and a factor of 0.5 give ul = 1.5 and a divisor of
		// 2700, so net fees of 54000 yield 20.
		try
		{
			double knumeratore = fattoreCorrettivoProf740();
			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201")) / 312.0 + knumeratore;

			numAddNorm = ul * 40 * 45;

			// The branches select only the reported field codes. An unmatched code still gets a
			// valid result, but ore and settimane are left as they were.
			if (calcolo.getCodiceStudio().equalsIgnoreCase("sk29u"))
			{
				ore = "D04801";
				settimane = "D04901";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk19u"))
			{
				ore = "D03901";
				settimane = "D04001";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk22u"))
			{
				ore = "D04701";
				settimane = "D04801";
			}

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (1800.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 twin of formula23_740. The factor is weighted by the partner count in A00501, and
	 * each branch records A00501 as soci.
	 */
	private void formula23_760() throws Exception
	{
		try
		{
			double knumeratore = fattoreCorrettivoProf750760();
			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201")) / 312.0 + knumeratore * getDoubleValue("A00501");

			numAddNorm = ul * 40 * 45;

			if (calcolo.getCodiceStudio().equalsIgnoreCase("sk29u"))
			{
				ore = "D04801";
				settimane = "D04901";
				soci = "A00501";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk19u"))
			{
				ore = "D03901";
				settimane = "D04001";
				soci = "A00501";
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk22u"))
			{
				ore = "D04701";
				settimane = "D04801";
				soci = "A00501";
			}

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (1800.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// SG99U SG99U SG99U SG99U SG99U SG99U SG99U
	// SG99U SG99U SG99U SG99U SG99U SG99U SG99U
	// TG73B TG73B TG73B TG73B TG73B TG73B TG73B
	// TG73B TG73B TG73B TG73B TG73B TG73B TG73B
	@SuppressWarnings("deprecation")
	private void formula25_740() throws Exception
	{
		// sg99u reads D04001/D04101. Any other code, which the table limits to TG73B, reads
		// MD04601/MD04701. Both go through FORMULA_64 with 40, 45 and no partner field.
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul;

			if (calcolo.getCodiceStudio().equalsIgnoreCase("sg99u"))
			{
				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_64, true, 40, 45, "D04001", "D04101", "",
						calcolo.getPosizione());
				numAddNorm = ul;
				ore = "D04001";
				settimane = "D04101";
			}
			else
			{
				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_64, true, 40, 45, "MD04601", "MD04701", "",
						calcolo.getPosizione());
				numAddNorm = ul;
				ore = "MD04601";
				settimane = "MD04701";

			}
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 twin of formula25_740 with the false flag and partner A00601 for both branches. It
	 * reads the three amounts after the worker count, which does not change the result.
	 */
	private void formula25_760() throws Exception
	{
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul;

			if (calcolo.getCodiceStudio().equalsIgnoreCase("sg99u"))
			{
				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_64, false, 40, 45, "D04001", "D04101",
						"A00601", calcolo.getPosizione());
				ore = "D04001";
				settimane = "D04101";
			}
			else
			{
				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_64, false, 40, 45, "MD04601", "MD04701",
						"A00601", calcolo.getPosizione());
				ore = "MD04601";
				settimane = "MD04701";
			}

			double compensi = CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione());
			double compensiTerzi = CalcoliUtili.getCompensiTerziG(calcolo.getPosizione());
			double speseCoCoCo = CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione());

			numAddNorm = ul;
			soci = "A00601";

			// Example: 80000 - 5000 - 5000 = 70000 over ul = 1.4 gives 50000.
			valoreCalcolato = (compensi - compensiTerzi - speseCoCoCo) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	@Override
	public String getDescrizione()
	{
		// Fixed label, whichever formula was selected.
		return "Resa oraria";
	}

	/**
	 * Returns the value left by the formula the constructor ran. Formulas that never assign
	 * numAddNorm leave it at 0.0, the Java default for a double field without an initialiser.
	 */
	public double getNumAddNorm()
	{
		return numAddNorm;
	}

	// SK30U SK30U SK30U SK30U SK30U SK30U SK30U
	// SK30U SK30U SK30U SK30U SK30U SK30U SK30U
	@SuppressWarnings("deprecation")
	private void formula14_740() throws Exception
	{

		// SK30U: FORMULA_64 with 50, 48 on D09801/D09901, with no partner field.
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_64, true, 50, 48, "D09801", "D09901", "",
					calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D09801";
			settimane = "D09901";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-750 twin of formula14_740, passing false and partner A00601, which is kept in soci.
	 */
	private void formula14_750() throws Exception
	{

		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_64, false, 50, 48, "D09801", "D09901",
					"A00601", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D09801";
			settimane = "D09901";
			soci = "A00601";
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// UK03U UK03U UK03U UK03U UK03U UK03U UK03U
	// UK03U UK03U UK03U UK03U UK03U UK03U UK03U
@SuppressWarnings("deprecation")
	private void formula1_740() throws Exception
	{

		// UK03U: FORMULA_15 with 50, 48 on D05001/D05101, then the shared net-fee quotient and
		// flag handling.
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, true, 50, 48, "D05001", "D05101", "",
					calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D05001";
			settimane = "D05101";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-750 twin with partner A00501.
	 */
	private void formula1_750() throws Exception
	{

		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, false, 50, 48, "D05001", "D05101",
					"A00501", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D05001";
			settimane = "D05101";
			soci = "A00501";
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// UK04U UK04U UK04U UK04U UK04U UK04U UK04U
	// UK04U UK04U UK04U UK04U UK04U UK04U UK04U
@SuppressWarnings("deprecation")
	private void formula2_740() throws Exception
	{

		// UK04U: FORMULA_15 with 50, 48 on D04501/D04601.
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, true, 50, 48, "D04501", "D04601", "",
					calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D04501";
			settimane = "D04601";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-750 twin with partner A00501 and the false flag.
	 */
	private void formula2_750() throws Exception
	{

		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, false, 50, 48, "D04501", "D04601",
					"A00501", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D04501";
			settimane = "D04601";
			soci = "A00501";
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// UK05U UK05U UK05U UK05U UK05U UK05U UK05U
	// UK05U UK05U UK05U UK05U UK05U UK05U UK05U
@SuppressWarnings("deprecation")
	private void formula3_740() throws Exception
	{

		// UK05U: FORMULA_15 with 50, 48 on D05301/D05401.
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, true, 50, 48, "D05301", "D05401", "",
					calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D05301";
			settimane = "D05401";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// UK18U UK18U UK18U UK18U UK18U UK18U UK18U
	// UK18U UK18U UK18U UK18U UK18U UK18U UK18U
@SuppressWarnings("deprecation")
	private void formula5_740() throws Exception
	{

		// UK18U: FORMULA_15 with 50, 48 on D05401/D05501.
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, true, 50, 48, "D05401", "D05501", "",
					calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D05401";
			settimane = "D05501";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-750 twin of formula5_740 with partner A00501.
	 */
	private void formula5_750() throws Exception
	{

		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, false, 50, 48, "D05401", "D05501",
					"A00501", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D05401";
			settimane = "D05501";
			soci = "A00501";
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-750 twin of formula3_740 with partner A00501, reading D05301/D05401.
	 */
	private void formula3_750() throws Exception
	{

		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, false, 50, 48, "D05301", "D05401",
					"A00501", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D05301";
			settimane = "D05401";
			soci = "A00501";
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Returns a field code such as "D05001", not an hour count. It is null when the selected
	 * formula did not set one.
	 */
	public String getOre()
	{
		return ore;
	}

	/**
	 * Field code of the weeks entry recorded by the selected formula, or null.
	 */
	public String getSettimane()
	{
		return settimane;
	}

	/**
	 * Partner field code. It is null after any _740 formula and after the 760 formulas that never
	 * assign it.
	 */
	public String getSoci()
	{
		return soci;
	}

	// TG68U TG68U TG68U TG68U TG68U TG68U TG68U
	// TG68U TG68U TG68U TG68U TG68U TG68U TG68U
	private void formula4_740() throws Exception
	{
		// TG68U is the only formula that uses revenues, from getRicavi with the position's income
		// type, and a NumeroAddetti built with the month weighting instead of 1.0. The divisor is
		// the FORMULA_1 worker count times 312 * 8 = 2496. Example: revenues of 249600 with 2
		// workers give 249600 / 4992 = 50. numAddNorm, ore and settimane are not set.
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito)
					/ (naddetti.calcola(naddetti.FORMULA_1, calcolo.getPosizione()) * 312.0 * 8.0);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 variant: uses FORMULA_6 and passes the month weighting to calcola as well as to
	 * getInstance. The 312 * 8 scaling is the same.
	 */
	private void formula4_760() throws Exception
	{
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito)
					/ (naddetti.calcola(naddetti.FORMULA_6, calcolo.getPosizione(),
							calcolo.getPonderazioneMesi()) * 312.0 * 8.0);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}

	}

	/**
	 * Same computation as formula23_740 without study-code branches, so no field codes are
	 * recorded. ul is (A00101 + A00201) / 312 plus the factor, and the divisor is 1800 * ul.
	 */
	private void formula6E_740() throws Exception
	{
		try
		{
			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201")) / 312.0 + fattoreCorrettivoProf740();
			numAddNorm = ul * 40 * 45;

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (1800.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 variant: the factor is multiplied by A00501. soci is not recorded.
	 */
	private void formula6E_760() throws Exception
	{
		try
		{
			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201")) / 312.0
					+ fattoreCorrettivoProf750760() * getDoubleValue("A00501");
			numAddNorm = ul * 40 * 45;

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (1800.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// UK06U UK06U UK06U UK06U UK06U UK06U UK06U
	// UK06U UK06U UK06U UK06U UK06U UK06U UK06U
@SuppressWarnings("deprecation")
	private void formula33_740() throws Exception
	{

		// UK06U: FORMULA_15 with 50, 48 on D05501/D05601.
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, true, 50, 48, "D05501", "D05601", "",
					calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D05501";
			settimane = "D05601";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 twin with partner A00501.
	 */
	private void formula33_760() throws Exception
	{

		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, false, 50, 48, "D05501", "D05601",
					"A00501", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D05501";
			settimane = "D05601";
			soci = "A00501";
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// UK17U UK17U UK17U UK17U UK17U UK17U UK17U
	// UK17U UK17U UK17U UK17U UK17U UK17U UK17U
@SuppressWarnings("deprecation")
	private void formula34_740() throws Exception
	{

		// UK17U: FORMULA_15 with 50, 48 on D04301/D04401.
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, true, 50, 48, "D04301", "D04401", "",
					calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D04301";
			settimane = "D04401";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 twin with partner A00501.
	 */
	private void formula34_760() throws Exception
	{

		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, false, 50, 48, "D04301", "D04401",
					"A00501", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D04301";
			settimane = "D04401";
			soci = "A00501";
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// UK02U UK02U UK02U UK02U UK02U UK02U UK02U
	// UK02U UK02U UK02U UK02U UK02U UK02U UK02U
@SuppressWarnings("deprecation")
	private void formula32_740() throws Exception
	{

		// UK02U: FORMULA_15 with 50, 48 on D05801/D05901.
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, true, 50, 48, "D05801", "D05901", "",
					calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D05801";
			settimane = "D05901";

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 twin with partner A00501.
	 */
	private void formula32_760() throws Exception
	{

		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, false, 50, 48, "D05801", "D05901",
					"A00501", calcolo.getPosizione());
			numAddNorm = ul;
			ore = "D05801";
			settimane = "D05901";
			soci = "A00501";
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// TK23U TK23U TK23U TK23U TK23U TK23U TK23U
	// TK23U TK23U TK23U TK23U TK23U TK23U TK23U
	@SuppressWarnings("deprecation")
	private void formula26_740() throws Exception
	{
		// Field codes are assigned first and then passed to calcolaProfessionisti via ore and
		// settimane. tg53u and tg87u use FORMULA_21 with 40, 45, while tk23u uses FORMULA_72 with
		// 50, 48.
		try
		{

			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double compensi = CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione());
			double compensiTerzi = CalcoliUtili.getCompensiTerziG(calcolo.getPosizione());
			double speseCoCoCo = CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione());

			// Starts at 0, so an unmatched study code divides by zero: 50000 / 0 is Infinity and 0
			// / 0 is NaN, and both end in the non-computable path.
			double ul = 0;
			if (calcolo.getCodiceStudio().equalsIgnoreCase("tg53u"))
			{
				ore = "D09501";
				settimane = "D09601";
				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_21, true, 40, 45, ore, settimane, "",
						calcolo.getPosizione());
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk23u"))
			{
				ore = "D06101";
				settimane = "D06201";
				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_72, true, 50, 48, ore, settimane, "",
						calcolo.getPosizione());
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tg87u"))
			{
				ore = "MD05201";
				settimane = "MD05301";
				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_21, true, 40, 45, ore, settimane, "",
						calcolo.getPosizione());
			}

			numAddNorm = ul;
			valoreCalcolato = (compensi - compensiTerzi - speseCoCoCo) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}

	}

	/**
	 * Model-760 twin of formula26_740. The partner code is A00901 for tg53u and tg87u and A00501
	 * for tk23u, and is passed through soci.
	 */
	private void formula26_760() throws Exception
	{
		try
		{

			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double compensi = CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione());
			double compensiTerzi = CalcoliUtili.getCompensiTerziG(calcolo.getPosizione());
			double speseCoCoCo = CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione());

			double ul = 0;
			if (calcolo.getCodiceStudio().equalsIgnoreCase("tg53u"))
			{
				ore = "D09501";
				settimane = "D09601";
				soci = "A00901";

				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_21, false, 40, 45, ore, settimane, soci,
						calcolo.getPosizione());
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tk23u"))
			{
				ore = "D06101";
				settimane = "D06201";
				soci = "A00501";

				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_72, false, 50, 48, ore, settimane, soci,
						calcolo.getPosizione());
			}
			else if (calcolo.getCodiceStudio().equalsIgnoreCase("tg87u"))
			{
				ore = "MD05201";
				settimane = "MD05301";
				soci = "A00901";

				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_21, false, 40, 45, ore, settimane, soci,
						calcolo.getPosizione());
			}
			numAddNorm = ul;
			valoreCalcolato = (compensi - compensiTerzi - speseCoCoCo) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// TG94U TG94U TG94U TG94U TG94U TG94U TG94U
	// TG94U TG94U TG94U TG94U TG94U TG94U TG94U
@SuppressWarnings("deprecation")
	private void formula27_740() throws Exception
	{

		// TG94U: the 740 variant calls calcolaProfessionistiCondizionato with a trailing true,
		// while the 760 variant uses plain calcolaProfessionisti.
		try
		{

			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double compensi = CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione());
			double compensiTerzi = CalcoliUtili.getCompensiTerziG(calcolo.getPosizione());
			double speseCoCoCo = CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione());

			// Zero default: any code other than tg94u gives a zero divisor and a non-computable
			// result.
			double ul = 0;
			if (calcolo.getCodiceStudio().equalsIgnoreCase("tg94u"))
			{
				ore = "D05801";
				settimane = "D05901";
				ul = naddetti.calcolaProfessionistiCondizionato(naddetti.FORMULA_15, true, 40, 45, ore, settimane, "",
						calcolo.getPosizione(), true);
			}

			numAddNorm = ul;
			valoreCalcolato = (compensi - compensiTerzi - speseCoCoCo) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}

	}

	/**
	 * Model-760 variant with the false flag and partner A00501. Other codes again leave ul at 0.
	 */
	private void formula27_760() throws Exception
	{
		try
		{
			NumeroAddetti naddetti = NumeroAddetti.getInstance(1.0);
			double compensi = CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione());
			double compensiTerzi = CalcoliUtili.getCompensiTerziG(calcolo.getPosizione());
			double speseCoCoCo = CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione());

			double ul = 0;

			if (calcolo.getCodiceStudio().equalsIgnoreCase("tg94u"))
			{
				ore = "D05801";
				settimane = "D05901";
				soci = "A00501";

				ul = naddetti.calcolaProfessionisti(naddetti.FORMULA_15, false, 40, 45, ore, settimane, soci,
						calcolo.getPosizione());
			}

			numAddNorm = ul;
			valoreCalcolato = (compensi - compensiTerzi - speseCoCoCo) / ul;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// TG93U TG93U TG93U TG93U TG93U TG93U TG93U
	// TG93U TG93U TG93U TG93U TG93U TG93U TG93U
	@SuppressWarnings("deprecation")
	private void formula28_740() throws Exception
	{
		// TG93U, without NumeroAddetti: ul is the 312-day share of A00101 through A00501 plus one
		// owner weighted by hours and weeks. The divisor is 1800 * ul. numAddNorm, ore and
		// settimane are not set.
		try
		{

			// aggiustamento condizionato
			double oreLavMD_740 = 40.0;
			double settimaneMD_740 = 45.0;

			// A zero field keeps the 40 / 45 default, giving a weight of 1. Values above 40 or 45
			// are capped by Math.min below.
			if (getDoubleValue("MD04901") != 0)
			{
				oreLavMD_740 = getDoubleValue("MD04901");
			}
			if (getDoubleValue("MD05001") != 0)
			{
				settimaneMD_740 = getDoubleValue("MD05001");
			}

			// Example: MD04901 = 20 and MD05001 = 45 give (20/40) * (45/45) = 0.5. A-fields
			// summing to 624 give 2, so ul = 2.5 and the divisor is 4500.
			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")
					+ getDoubleValue("A00401") + getDoubleValue("A00501")) / 312.0
					+ (Math.min(40.0, oreLavMD_740) / 40.0) * (Math.min(45.0, settimaneMD_740) / 45.0);
			// FINE aggiustamento condizionato

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (1800.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 variant of formula28: the hours and weeks are averaged over the partner count in
	 * A00801, and the owner weight is multiplied by that count.
	 */
	private void formula28_760() throws Exception
	{
		try
		{

			// aggiustamento condizionato
			double sociMedio = getDoubleValue("A00801");
			// Replacing zero with 1 avoids dividing by zero for the averages below. Because the
			// multiplier reuses sociMedio, a zero field still counts one owner.
			if (sociMedio == 0.0)
			{
				sociMedio = 1;
			}
			double oreMDSoc = getDoubleValue("MD04901") / sociMedio;
			double settimaneMDSoci = getDoubleValue("MD05001") / sociMedio;

			double alfa = Math.min(oreMDSoc, 40) / 40.0;
			double beta = Math.min(settimaneMDSoci, 45) / 45.0;

			// Non-positive ratios, which come from zero or negative totals, are reset to 1, so the
			// owner counts in full. Example: A00801 = 2, MD04901 = 60, MD05001 = 90 give alfa
			// 30/40 = 0.75 and beta 1, so the owner term is 0.75 * 1 * 2 = 1.5.
			if (alfa <= 0)
			{
				alfa = 1;
			}
			if (beta <= 0)
			{
				beta = 1;
			}
			// FINE aggiustamento condizionato

			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")
					+ getDoubleValue("A00401") + getDoubleValue("A00501")) / 312.0 + alfa * beta * sociMedio;

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (1800.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}

		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// TG41U TG41U TG41U TG41U TG41U TG41U TG41U
	// TG41U TG41U TG41U TG41U TG41U TG41U TG41U
	@SuppressWarnings("deprecation")
	private void formula29_740() throws Exception
	{
		// TG41U: the 312-day share of A00101 through A00601 plus one owner weighted by MD06601 and
		// MD06701. numAddNorm and the field codes are not set.
		try
		{
			// aggiustamento condizionato
			double alfa = 40.0;
			double beta = 45.0;
			// A zero entry keeps the 40 or 45 default, giving weight 1. For example, MD06601 = 30
			// with MD06701 = 0 gives 0.75 * 1.
			if (getDoubleValue("MD06601") != 0)
			{
				alfa = getDoubleValue("MD06601");
			}
			if (getDoubleValue("MD06701") != 0)
			{
				beta = getDoubleValue("MD06701");
			}

			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")
					+ getDoubleValue("A00401") + getDoubleValue("A00501") + getDoubleValue("A00601")) / 312.0
					+ (Math.min(40.0, alfa) / 40.0) * (Math.min(45.0, beta) / 45.0);
			// FINE aggiustamento condizionato

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (1800.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 variant: alfa here is the partner count from A00901, used only to average MD06601
	 * and MD06701.
	 */
	private void formula29_760() throws Exception
	{
		try
		{
			// aggiustamento condizionato
			double alfa = getDoubleValue("A00901");
			if (alfa == 0.0)
			{
				alfa = 1;
			}
			double oreMD = getDoubleValue("MD06601") / alfa;
			double settimaneMD = getDoubleValue("MD06701") / alfa;

			// A zero average falls back to 40 or 45, giving a full weight. Example: A00901 = 2,
			// MD06601 = 60, MD06701 = 90 give 30 and 45, so the weight is 0.75 and the owner term
			// is 0.75 * 2 = 1.5.
			if (oreMD == 0)
			{
				oreMD = 40.0;
			}
			if (settimaneMD == 0)
			{
				settimaneMD = 45.0;
			}
			// FINE aggiustamento condizionato
			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")
					+ getDoubleValue("A00401") + getDoubleValue("A00501") + getDoubleValue("A00601")) / 312.0
					+ getDoubleValue("A00901") * (Math.min(40.0, oreMD) / 40.0) * (Math.min(45.0, settimaneMD) / 45.0);

			// The owner term uses A00901 read again, not the replaced alfa. With zero partners it
			// adds nothing, and if the 312-day share is also zero the check below marks the result
			// non-computable.
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (1800.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// TG91U TG91U TG91U TG91U TG91U TG91U TG91U
	@SuppressWarnings("deprecation")
	private void formula30_740() throws Exception
	{

		// TG91U: same structure as formula29_740, but the owner weight comes from "OreLavSett" and
		// "SettLav".
		try
		{
			// aggiustamento condizionato
			double alfa = 40.0;
			double beta = 45.0;
			if (getDoubleValue("OreLavSett") != 0)
			{
				alfa = getDoubleValue("OreLavSett");
			}
			if (getDoubleValue("SettLav") != 0)
			{
				beta = getDoubleValue("SettLav");
			}
			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")
					+ getDoubleValue("A00401") + getDoubleValue("A00501") + getDoubleValue("A00601")) / 312.0
					+ (Math.min(40.0, alfa) / 40.0) * (Math.min(45.0, beta) / 45.0);
			// FINE aggiustamento condizionato

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (1800.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 variant: "OreLavSett" and "SettLav" are averaged over A00901, and zero averages
	 * fall back to 40 and 45. The owner term again multiplies by A00901 read directly.
	 */
	private void formula30_760() throws Exception
	{

		try
		{

			// aggiustamento condizionato
			double alfa = getDoubleValue("A00901");
			if (alfa == 0.0)
			{
				alfa = 1;
			}
			double oreMD = getDoubleValue("OreLavSett") / alfa;
			double settimaneMD = getDoubleValue("SettLav") / alfa;

			if (oreMD == 0)
			{
				oreMD = 40.0;
			}
			if (settimaneMD == 0)
			{
				settimaneMD = 45.0;
			}
			// FINE aggiustamento condizionato
			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")
					+ getDoubleValue("A00401") + getDoubleValue("A00501") + getDoubleValue("A00601")) / 312.0
					+ getDoubleValue("A00901") * (Math.min(40.0, oreMD) / 40.0) * (Math.min(45.0, settimaneMD) / 45.0);

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (1800.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// UG74U UG74U UG74U UG74U UG74U UG74U UG74U
	// UG74U UG74U UG74U UG74U UG74U UG74U UG74U
	private void formula31_740() throws Exception
	{
		// UG74U: the owner weight comes from D08701 and D08801, capped at 40 and 45, and is added
		// once to the 312-day share of A00101 through A00301.
		try
		{
			// aggiustamento condizionato
			double oreLav = getDoubleValue("D08701");
			double settimaneLav = getDoubleValue("D08801");
			double alfa = Math.min(oreLav, 40.0) / 40.0;
			double beta = Math.min(settimaneLav, 45.0) / 45.0;

			// Only an exact zero is reset to 1, meaning full time. A negative entry keeps its
			// negative ratio, unlike formula28_760, which tests for values of zero or less.
			// Example: D08701 = 30 and D08801 = 45 give 0.75 * 1.
			if (alfa == 0.0)
			{
				alfa = 1;
			}
			if (beta == 0.0)
			{
				beta = 1;
			}
			// FINE aggiustamento condizionato

			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")) / 312.0
					+ alfa * beta;

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (1800.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Model-760 variant: hours and weeks are averaged over the partner count in A00601, and the
	 * owner weight is multiplied by that count.
	 */
	private void formula31_760() throws Exception
	{
		try
		{
			// aggiustamento condizionato
			double numSoci = getDoubleValue("A00601");
			// Zero is replaced with 1 both for the averages and for the multiplier below, so a
			// zero field still counts one owner.
			if (numSoci == 0.0)
			{
				numSoci = 1;
			}
			double oreLav = getDoubleValue("D08701");
			double settimaneLav = getDoubleValue("D08801");
			double alfa = Math.min(40.0, oreLav / numSoci) / 40.0;
			double beta = Math.min(45.0, settimaneLav / numSoci) / 45.0;

			if (alfa == 0.0)
			{
				alfa = 1;
			}
			if (beta == 0.0)
			{
				beta = 1;
			}
			// FINE aggiustamento condizionato

			double ul = (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")) / 312.0
					+ numSoci * (alfa * beta);

			// Example: A00601 = 3, D08701 = 90, D08801 = 135 give averages of 30 and 45, so the
			// owner term is 3 * 0.75 * 1 = 2.25. Adding a zero share gives ul = 2.25 and a divisor
			// of 4050.
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())) / (1800.0 * ul);

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			{
				throw new ArithmeticException();
			}

			if (valoreCalcolato < 0.0)
			{
				segno = 1;
			}
			if (valoreCalcolato < min || valoreCalcolato > max)
			{
				coerente = 1;
			}
		}
		catch (ArithmeticException ex)
		{
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}
}
