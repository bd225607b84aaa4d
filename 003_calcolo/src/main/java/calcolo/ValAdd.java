/*
 * Computes a per-worker value-added index for one studio code and declaration model, and leaves
 * the outcome in the result fields inherited from Indice. The constructor fills a lookup table
 * that maps the studio code joined to a model suffix onto the name of a private no-argument
 * formula method, then calls that method by reflection. Each formula builds a numerator from
 * declaration amounts, read through CalcoliUtili or by field code, and divides it by a worker
 * count times 1000. The worker count comes from a NumeroAddetti formula, or in formula1U is
 * computed inline. Each formula then sets valoreCalcolato and raises segno, coerente or
 * calcolabile. A NaN or infinite quotient, or a failed precondition, turns into an
 * ArithmeticException that stores 0 and marks the index as neither computable nor coherent.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Only tabellaFormule is declared here. Everything else this class reads or writes is inherited
 * from Indice, since none of it is declared or imported in this file. That includes calcolo,
 * modelloDichiarazione, the _740 and _750 suffixes, the min and max bounds, the result fields
 * valoreCalcolato, segno, coerente and calcolabile, and helpers such as getDoubleValue, max and
 * the getValoreAggiunto variants.
 */
public class ValAdd extends Indice {

	/**
	 * Lookup from studio code plus model suffix to a method name, one instance per ValAdd and
	 * filled once per construction. Keys are built by string concatenation, so a null studio code
	 * becomes the text "null" followed by the suffix rather than a null key, and simply finds no
	 * entry.
	 */
	private Hashtable<String, String> tabellaFormule = new Hashtable<String, String>();

	/**
	 * All of the index computation happens inside this constructor. When it returns, the chosen
	 * formula has already written valoreCalcolato and the flags, or has failed and been logged.
	 */
	public ValAdd(Calcolo calcolo) {
		// Field initializers run only after super returns, so tabellaFormule exists from this
		// point on. Indice's constructor must not rely on it.
		super(calcolo);
		// The table has to be filled before the reflective lookup below, otherwise get returns
		// null for every key and no formula runs.
		caricaTabellaFormule();
		try {
			// invoca per riflessione la formula associata a studio e modello
			Class.forName(this.getClass().toString().substring(6)).getDeclaredMethod(tabellaFormule.get(calcolo.getCodiceStudio() + modelloDichiarazione)).invoke(this);
		} catch (Exception e) {
			// Every failure ends here: a missing key, an unknown method name, or an exception
			// thrown inside the formula and wrapped by invoke. Each one is only logged, so
			// construction still succeeds and the result fields keep whatever values they had when
			// the failure happened.
			MetodiUtili.logEccezioni(e);
		}
	}
	
	/**
	 * Registers two entries per studio code, one for each model suffix. The _750 key always points
	 * to the method ending in _760, so both suffixes must be edited together when a studio is
	 * added or changed. Several studies share one method, and the few codes put twice receive the
	 * same method name both times, so the later put changes nothing.
	 */
	private void caricaTabellaFormule(){
		// Typical pair: the _740 key selects the formula whose worker count is computed without
		// the month weighting, or with the first of a paired NumeroAddetti constant. The _750 key
		// selects its _760 twin.
		tabellaFormule.put("TD44U" + _740,"formulaA08_740");
		tabellaFormule.put("TD44U" + _750,"formulaA08_760");
		tabellaFormule.put("TM80U" + _740,"formula10_740");
		tabellaFormule.put("TM80U" + _750,"formula10_760");
		tabellaFormule.put("UD12U" + _740,"formulaA05_740");
		tabellaFormule.put("UD12U" + _750,"formulaA05_760");
		tabellaFormule.put("TM85U" + _740,"formula10_740");
		tabellaFormule.put("TM85U" + _750,"formula10_760");
		tabellaFormule.put("TD46U" + _740,"formulaA08_740");
		tabellaFormule.put("TD46U" + _750,"formulaA08_760");
		tabellaFormule.put("TG92U" + _740,"formulaA03_740");
		tabellaFormule.put("TG92U" + _750,"formulaA03_760");
		// TG93U and UD02U have dedicated methods because their worker count is pushed up to the
		// month weighting when it falls below it, which the shared formulaA methods do not do.
		tabellaFormule.put("TG93U" + _740,"formulaTG93U_740");
		tabellaFormule.put("TG93U" + _750,"formulaTG93U_760");
		tabellaFormule.put("UD02U" + _740,"formulaUD02U_740");
		tabellaFormule.put("UD02U" + _750,"formulaUD02U_760");
		tabellaFormule.put("TM41U" + _740,"formulaA03_740");
		tabellaFormule.put("TM41U" + _750,"formulaA03_760");
		tabellaFormule.put("TM86U" + _740,"formulaA03_740");
		tabellaFormule.put("TM86U" + _750,"formulaA03_760");
		tabellaFormule.put("UD10B" + _740,"formulaA07_740");
		tabellaFormule.put("UD10B" + _750,"formulaA07_760");
		tabellaFormule.put("UD06U" + _740,"formulaA07_740");
		tabellaFormule.put("UD06U" + _750,"formulaA07_760");
		tabellaFormule.put("UD14U" + _740,"formulaA08_740");
		tabellaFormule.put("UD14U" + _750,"formulaA08_760");
		tabellaFormule.put("UD18U" + _740,"formulaA02_740");
		tabellaFormule.put("UD18U" + _750,"formulaA02_760");
		tabellaFormule.put("UG61H" + _740,"formulaA03_740");
		tabellaFormule.put("UG61H" + _750,"formulaA03_760");
		tabellaFormule.put("UM15A" + _740,"formulaA03_740");
		tabellaFormule.put("UM15A" + _750,"formulaA03_760");
		tabellaFormule.put("TG95U" + _740,"formulaA03_740");
		tabellaFormule.put("TG95U" + _750,"formulaA03_760");
		tabellaFormule.put("UD07A" + _740,"formulaA07_740");
		tabellaFormule.put("UD07A" + _750,"formulaA07_760");
		tabellaFormule.put("UD34U" + _740,"formulaA02_740");
		tabellaFormule.put("UD34U" + _750,"formulaA02_760");
		tabellaFormule.put("TD39U" + _740,"formulaA08_740");
		tabellaFormule.put("TD39U" + _750,"formulaA08_760");
		tabellaFormule.put("TD40U" + _740,"formulaA08_740");
		tabellaFormule.put("TD40U" + _750,"formulaA08_760");
		tabellaFormule.put("UG61G" + _740,"formulaA03_740");
		tabellaFormule.put("UG61G" + _750,"formulaA03_760");
		tabellaFormule.put("TG90U" + _740,"formulaA03_740");
		tabellaFormule.put("TG90U" + _750,"formulaA03_760");
		tabellaFormule.put("UD01U" + _740,"formulaA03_740");
		tabellaFormule.put("UD01U" + _750,"formulaA03_760");
		tabellaFormule.put("TD49U" + _740,"formulaA08_740");
		tabellaFormule.put("TD49U" + _750,"formulaA08_760");
		// TG41U and TG91U share the PERSONALE16 pair, which divides the 2007 value added by the
		// worker counts FORMULA_65 and FORMULA_66. formula15 uses the same pair for TG87U and
		// TG53U.
		tabellaFormule.put("TG41U" + _740,"formulaPERSONALE16_740");
		tabellaFormule.put("TG41U" + _750,"formulaPERSONALE16_760");
		tabellaFormule.put("TG91U" + _740,"formulaPERSONALE16_740");
		tabellaFormule.put("TG91U" + _750,"formulaPERSONALE16_760");
		tabellaFormule.put("TK26U" + _740,"formulaA06_740");
		tabellaFormule.put("TK26U" + _750,"formulaA06_760");
		tabellaFormule.put("TG94U" + _740,"formulaA06_740");
		tabellaFormule.put("TG94U" + _750,"formulaA06_760");
		tabellaFormule.put("TM83U" + _740,"formulaA03_740");
		tabellaFormule.put("TM83U" + _750,"formulaA03_760");
		tabellaFormule.put("UD08U" + _740,"formulaA07_740");
		tabellaFormule.put("UD08U" + _750,"formulaA07_760");
		tabellaFormule.put("TM84U" + _740,"formulaA03_740");
		tabellaFormule.put("TM84U" + _750,"formulaA03_760");
		tabellaFormule.put("UG61A" + _740,"formulaA03_740");
		tabellaFormule.put("UG61A" + _750,"formulaA03_760");
		tabellaFormule.put("UG61B" + _740,"formulaA03_740");
		tabellaFormule.put("UG61B" + _750,"formulaA03_760");
		tabellaFormule.put("UG61C" + _740,"formulaA03_740");
		tabellaFormule.put("UG61C" + _750,"formulaA03_760");
		tabellaFormule.put("UG61D" + _740,"formulaA03_740");
		tabellaFormule.put("UG61D" + _750,"formulaA03_760");
		tabellaFormule.put("UG61E" + _740,"formulaA03_740");
		tabellaFormule.put("UG61E" + _750,"formulaA03_760");
		tabellaFormule.put("UG61F" + _740,"formulaA03_740");
		tabellaFormule.put("UG61F" + _750,"formulaA03_760");
		// UG61H was already registered above with the same method names. Hashtable.put replaces
		// the value, so the duplicate has no effect on dispatch.
		tabellaFormule.put("UG61H" + _740,"formulaA03_740");
		tabellaFormule.put("UG61H" + _750,"formulaA03_760");
		tabellaFormule.put("UG67U" + _740,"formulaA03_740");
		tabellaFormule.put("UG67U" + _750,"formulaA03_760");
		tabellaFormule.put("UG74U" + _740,"formulaA04_740");
		tabellaFormule.put("UG74U" + _750,"formulaA04_760");
		tabellaFormule.put("UM01U" + _740,"formulaA03_740");
		tabellaFormule.put("UM01U" + _750,"formulaA03_760");
		tabellaFormule.put("UM02U" + _740,"formulaA03_740");
		tabellaFormule.put("UM02U" + _750,"formulaA03_760");
		tabellaFormule.put("UM27A" + _740,"formulaA03_740");
		tabellaFormule.put("UM27A" + _750,"formulaA03_760");
		tabellaFormule.put("UM05U" + _740,"formulaA03_740");
		tabellaFormule.put("UM05U" + _750,"formulaA03_760");
		tabellaFormule.put("UM07U" + _740,"formulaA03_740");
		tabellaFormule.put("UM07U" + _750,"formulaA03_760");
		tabellaFormule.put("TD41U" + _740,"formulaA08_740");
		tabellaFormule.put("TD41U" + _750,"formulaA08_760");
		tabellaFormule.put("TD42U" + _740,"formulaA08_740");
		tabellaFormule.put("TD42U" + _750,"formulaA08_760");
		tabellaFormule.put("TD43U" + _740,"formulaA08_740");
		tabellaFormule.put("TD43U" + _750,"formulaA08_760");
		tabellaFormule.put("UM27B" + _740,"formulaA03_740");
		tabellaFormule.put("UM27B" + _750,"formulaA03_760");
		tabellaFormule.put("UM40A" + _740,"formulaA03_740");
		tabellaFormule.put("UM40A" + _750,"formulaA03_760");
		tabellaFormule.put("TD45U" + _740,"formulaA08_740");
		tabellaFormule.put("TD45U" + _750,"formulaA08_760");
		tabellaFormule.put("TM82U" + _740,"formulaA03_740");
		tabellaFormule.put("TM82U" + _750,"formulaA03_760");
		tabellaFormule.put("UD07B" + _740,"formulaA07_740");
		tabellaFormule.put("UD07B" + _750,"formulaA07_760");
		tabellaFormule.put("UD13U" + _740,"formulaA08_740");
		tabellaFormule.put("UD13U" + _750,"formulaA08_760");
		tabellaFormule.put("UG44U" + _740,"formulaA03_740");
		tabellaFormule.put("UG44U" + _750,"formulaA03_760");
		tabellaFormule.put("UM28U" + _740,"formulaA03_740");
		tabellaFormule.put("UM28U" + _750,"formulaA03_760");
		// UG61F is registered a second time with identical values. The table still holds one entry
		// per key.
		tabellaFormule.put("UG61F" + _740,"formulaA03_740");
		tabellaFormule.put("UG61F" + _750,"formulaA03_760");
		tabellaFormule.put("UG66U" + _740,"formulaA01_740");
		tabellaFormule.put("UG66U" + _750,"formulaA01_760");
		tabellaFormule.put("UG39U" + _740,"formulaA01_740");
		tabellaFormule.put("UG39U" + _750,"formulaA01_760");	
		// From here the table maps TD, TM, TG and S codes to the older formula families. Those
		// families use CalcoliUtili value-added helpers or explicit revenue-minus-cost numerators
		// instead of the 2007 value added.
		tabellaFormule.put("TD36U" + _740,"formula1I_740");
		tabellaFormule.put("TD36U" + _750,"formula1I_760");
		tabellaFormule.put("TD24U" + _740,"formula1I_740");
		tabellaFormule.put("TD24U" + _750,"formula1I_760");
		tabellaFormule.put("TD25U" + _740,"formula1I_740");
		tabellaFormule.put("TD25U" + _750,"formula1I_760");
		tabellaFormule.put("TD27U" + _740,"formula1I_740");
		tabellaFormule.put("TD27U" + _750,"formula1I_760");
		tabellaFormule.put("TM36U" + _740,"formula1P_740");
		tabellaFormule.put("TM36U" + _750,"formula1P_760");
		tabellaFormule.put("TM22A" + _740,"formula1R_740");
		tabellaFormule.put("TM22A" + _750,"formula1R_760");
		tabellaFormule.put("TM18A" + _740,"formula1R_740");
		tabellaFormule.put("TM18A" + _750,"formula1R_760");
		tabellaFormule.put("TM21A" + _740,"formula1R_740");
		tabellaFormule.put("TM21A" + _750,"formula1R_760");
		tabellaFormule.put("TM21B" + _740,"formula1R_740");
		tabellaFormule.put("TM21B" + _750,"formula1R_760");
		tabellaFormule.put("TM21C" + _740,"formula1R_740");
		tabellaFormule.put("TM21C" + _750,"formula1R_760");
		tabellaFormule.put("TM21D" + _740,"formula1R_740");
		tabellaFormule.put("TM21D" + _750,"formula1R_760");
		tabellaFormule.put("TM21E" + _740,"formula1R_740");
		tabellaFormule.put("TM21E" + _750,"formula1R_760");
		tabellaFormule.put("TM25B" + _740,"formula1P_740");
		tabellaFormule.put("TM25B" + _750,"formula1P_760");
		// SM81U is the only code mapped to formula11, whose numerator comes from the inherited
		// getValoreAggiuntoSM81U.
		tabellaFormule.put("SM81U" + _740,"formula11_740");
		tabellaFormule.put("SM81U" + _750,"formula11_760");
		tabellaFormule.put("TD16U" + _740,"formula1I_740");
		tabellaFormule.put("TD16U" + _750,"formula1I_760");
		tabellaFormule.put("TD04A" + _740,"formula1F_740");
		tabellaFormule.put("TD04A" + _750,"formula1F_760");
		tabellaFormule.put("TD04B" + _740,"formula1F_740");
		tabellaFormule.put("TD04B" + _750,"formula1F_760");
		tabellaFormule.put("TD09A" + _740,"formula1F_740");
		tabellaFormule.put("TD09A" + _750,"formula1F_760");
		tabellaFormule.put("TD09B" + _740,"formula1F_740");
		tabellaFormule.put("TD09B" + _750,"formula1F_760");
		tabellaFormule.put("TD19U" + _740,"formula1I_740");
		tabellaFormule.put("TD19U" + _750,"formula1I_760");
		tabellaFormule.put("TD20U" + _740,"formula1I_740");
		tabellaFormule.put("TD20U" + _750,"formula1I_760");
		tabellaFormule.put("TD32U" + _740,"formula1I_740");
		tabellaFormule.put("TD32U" + _750,"formula1I_760");
		tabellaFormule.put("TM29U" + _740,"formula1H_740");
		tabellaFormule.put("TM29U" + _750,"formula1H_760");
		tabellaFormule.put("TM19U" + _740,"formula1H_740");
		tabellaFormule.put("TM19U" + _750,"formula1H_760");
		tabellaFormule.put("TG36U" + _740,"formula1M_740");
		tabellaFormule.put("TG36U" + _750,"formula1M_760");
		tabellaFormule.put("TG37U" + _740,"formula1M_740");
		tabellaFormule.put("TG37U" + _750,"formula1M_760");
		tabellaFormule.put("TG50U" + _740,"formula1N_740");
		tabellaFormule.put("TG50U" + _750,"formula1N_760");
		tabellaFormule.put("TM17U" + _740,"formula1R_740");
		tabellaFormule.put("TM17U" + _750,"formula1R_760");
		tabellaFormule.put("TD29U" + _740,"formula1I_740");
		tabellaFormule.put("TD29U" + _750,"formula1I_760");
		tabellaFormule.put("TD26U" + _740,"formula1I_740");
		tabellaFormule.put("TD26U" + _750,"formula1I_760");
		tabellaFormule.put("TD28U" + _740,"formula1I_740");
		tabellaFormule.put("TD28U" + _750,"formula1I_760");
		tabellaFormule.put("TM37U" + _740,"formula1P_740");
		tabellaFormule.put("TM37U" + _750,"formula1P_760");
		tabellaFormule.put("TM18B" + _740,"formula1R_740");
		tabellaFormule.put("TM18B" + _750,"formula1R_760");
		tabellaFormule.put("TM22C" + _740,"formula1P_740");
		tabellaFormule.put("TM22C" + _750,"formula1P_760");
		tabellaFormule.put("TD47U" + _740,"formula1I_740");
		tabellaFormule.put("TD47U" + _750,"formula1I_760");
		tabellaFormule.put("TG72B" + _740,"formula1Q_740");
		tabellaFormule.put("TG72B" + _750,"formula1Q_760");
		tabellaFormule.put("TG58U" + _740,"formula1G_740");
		tabellaFormule.put("TG58U" + _750,"formula1G_760");
		tabellaFormule.put("TG60U" + _740,"formula1U_740");
		tabellaFormule.put("TG60U" + _750,"formula1U_760");
		tabellaFormule.put("TD03U" + _740,"formula1F_740");
		tabellaFormule.put("TD03U" + _750,"formula1F_760");
		tabellaFormule.put("TD21U" + _740,"formula1I_740");
		tabellaFormule.put("TD21U" + _750,"formula1I_760");
		tabellaFormule.put("TD22U" + _740,"formula1I_740");
		tabellaFormule.put("TD22U" + _750,"formula1I_760");
		tabellaFormule.put("TD33U" + _740,"formula1I_740");
		tabellaFormule.put("TD33U" + _750,"formula1I_760");
		tabellaFormule.put("TD35U" + _740,"formula1I_740");
		tabellaFormule.put("TD35U" + _750,"formula1I_760");
		tabellaFormule.put("TD37U" + _740,"formula1I_740");
		tabellaFormule.put("TD37U" + _750,"formula1I_760");
		tabellaFormule.put("TD38U" + _740,"formula1I_740");
		tabellaFormule.put("TD38U" + _750,"formula1I_760");
		tabellaFormule.put("TM11U" + _740,"formula1R_740");
		tabellaFormule.put("TM11U" + _750,"formula1R_760");
		tabellaFormule.put("TM25A" + _740,"formula1P_740");
		tabellaFormule.put("TM25A" + _750,"formula1P_760");
		// TM25B is registered again with the same formula1P names as above, so the table is
		// unchanged.
		tabellaFormule.put("TM25B" + _740,"formula1P_740");
		tabellaFormule.put("TM25B" + _750,"formula1P_760");
		tabellaFormule.put("TM22B" + _740,"formula1P_740");
		tabellaFormule.put("TM22B" + _750,"formula1P_760");
		tabellaFormule.put("TM23U" + _740,"formula1X_740");
		tabellaFormule.put("TM23U" + _750,"formula1X_760");
		tabellaFormule.put("TM24U" + _740,"formula1X_740");
		tabellaFormule.put("TM24U" + _750,"formula1X_760");
		tabellaFormule.put("TM34U" + _740,"formula1X_740");
		tabellaFormule.put("TM34U" + _750,"formula1X_760");		
		// Studies mapped to formula15 share one numerator, but formula15 picks the worker-count
		// constant by comparing the studio code inside the method. Adding a code here without a
		// matching branch there sends it to the final else branch.
		tabellaFormule.put("TD05U" + _740,"formula15_740");
		tabellaFormule.put("TD05U" + _750,"formula15_760");
		tabellaFormule.put("TD23U" + _740,"formula15_740");
		tabellaFormule.put("TD23U" + _750,"formula15_760");
		tabellaFormule.put("TD11U" + _740,"formula15_740");
		tabellaFormule.put("TD11U" + _750,"formula15_760");
		tabellaFormule.put("TG79U" + _740,"formula15_740");
		tabellaFormule.put("TG79U" + _750,"formula15_760");
		tabellaFormule.put("TD31U" + _740,"formula15_740");
		tabellaFormule.put("TD31U" + _750,"formula15_760");
		tabellaFormule.put("TD15U" + _740,"formula15_740");
		tabellaFormule.put("TD15U" + _750,"formula15_760");
		// TD17U goes to formula1T, which checks for td17u explicitly and then also subtracts other
		// service costs.
		tabellaFormule.put("TD17U" + _740,"formula1T_740");
		tabellaFormule.put("TD17U" + _750,"formula1T_760");
		tabellaFormule.put("TG52U" + _740,"formula15_740");
		tabellaFormule.put("TG52U" + _750,"formula15_760");
		tabellaFormule.put("TG85U" + _740,"formula15_740");
		tabellaFormule.put("TG85U" + _750,"formula15_760");
		tabellaFormule.put("TG81U" + _740,"formula15_740");
		tabellaFormule.put("TG81U" + _750,"formula15_760");
		tabellaFormule.put("TG88U" + _740,"formula15_740");
		tabellaFormule.put("TG88U" + _750,"formula15_760");
		tabellaFormule.put("TG87U" + _740,"formula15_740");
		tabellaFormule.put("TG87U" + _750,"formula15_760");
		// TM13U is the only code routed to formula16, the formula that reads the values without
		// aggi when they are available.
		tabellaFormule.put("TM13U" + _740,"formula16_740");
		tabellaFormule.put("TM13U" + _750,"formula16_760");
		tabellaFormule.put("TG76U" + _740,"formula15_740");
		tabellaFormule.put("TG76U" + _750,"formula15_760");
		tabellaFormule.put("TG73B" + _740,"formula15_740");
		tabellaFormule.put("TG73B" + _750,"formula15_760");
		tabellaFormule.put("TG73A" + _740,"formula15_740");
		tabellaFormule.put("TG73A" + _750,"formula15_760");
		tabellaFormule.put("TG53U" + _740,"formula15_740");
		tabellaFormule.put("TG53U" + _750,"formula15_760");
		// TK23U uses formula17, whose numerator adjusts inventories using the D06301 and D06401
		// fields.
		tabellaFormule.put("TK23U" + _740,"formula17_740");
		tabellaFormule.put("TK23U" + _750,"formula17_760");
		tabellaFormule.put("TM46U" + _740,"formula1X_740");
		tabellaFormule.put("TM46U" + _750,"formula1X_760");
		tabellaFormule.put("TG38U" + _740,"formula15_740");
		tabellaFormule.put("TG38U" + _750,"formula15_760");
		tabellaFormule.put("TG83U" + _740,"formula15_740");
		tabellaFormule.put("TG83U" + _750,"formula15_760");
		tabellaFormule.put("TD30U" + _740,"formula15_740");
		tabellaFormule.put("TD30U" + _750,"formula15_760");
		// TG42U uses formula18, which also subtracts the D40BISNV field.
		tabellaFormule.put("TG42U" + _740,"formula18_740");
		tabellaFormule.put("TG42U" + _750,"formula18_760");
		tabellaFormule.put("TG89U" + _740,"formula15_740");
		tabellaFormule.put("TG89U" + _750,"formula15_760");
		tabellaFormule.put("SG98U" + _740,"formula15_740");
		tabellaFormule.put("SG98U" + _750,"formula15_760");
		// TG40U uses formula19, which refuses to compute when revenue plus the inventory change is
		// not positive.
		tabellaFormule.put("TG40U" + _740,"formula19_740");
		tabellaFormule.put("TG40U" + _750,"formula19_760");
		tabellaFormule.put("TG77U" + _740,"formula15_740");
		tabellaFormule.put("TG77U" + _750,"formula15_760");
		tabellaFormule.put("TM31U" + _740,"formula1X_740");
		tabellaFormule.put("TM31U" + _750,"formula1X_760");
		tabellaFormule.put("SM88U" + _740,"formula1X_740");
		tabellaFormule.put("SM88U" + _750,"formula1X_760");
		tabellaFormule.put("SG99U" + _740,"formula15_740");
		tabellaFormule.put("SG99U" + _750,"formula15_760");
		// TG69U uses formula20, whose single numerator combines revenues, inventory changes and
		// the D03001, D03101, D05501 and D05601 fields.
		tabellaFormule.put("TG69U" + _740,"formula20_740");
		tabellaFormule.put("TG69U" + _750,"formula20_760");
		tabellaFormule.put("TM43U" + _740,"formula1X_740");
		tabellaFormule.put("TM43U" + _750,"formula1X_760");
		tabellaFormule.put("TG78U" + _740,"formula15_740");
		tabellaFormule.put("TG78U" + _750,"formula15_760");
		tabellaFormule.put("TG48U" + _740,"formula15_740");
		tabellaFormule.put("TG48U" + _750,"formula15_760");
		tabellaFormule.put("TM33U" + _740,"formula1X_740");
		tabellaFormule.put("TM33U" + _750,"formula1X_760");
		tabellaFormule.put("TG54U" + _740,"formula15_740");
		tabellaFormule.put("TG54U" + _750,"formula15_760");
	}
	
	/**
	 * Divides the 2007 value added by the FORMULA_3 worker count times 1000. Both values are read
	 * from a merged view of the position and the values without aggi. Example: a value added of
	 * 60000 with 2 workers gives 60000 / 2000 = 30. The steps after the division are the same in
	 * every formula of this class: a range check, a sign flag, and a catch that zeroes the result.
	 */
	private void formula10_740() throws Exception {
		try {
			// Which source wins when both maps hold the same key is decided inside
			// CalcoliUtili.mergeHashtable. This formula and its _760 twin are the only ones that
			// pass such a merged table to getValoreAggiunto2007.
			Hashtable hashtable = CalcoliUtili.mergeHashtable(calcolo.getPosizione(), calcolo.getValoriCampiSenzaAggi());
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007(hashtable);
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// Floating-point division never throws. A zero worker count gives Infinity, or NaN
			// when the value added is also 0, so the check below is what turns these cases into a
			// failure.
			valoreCalcolato = valoreAggiunto2007 / (numeroAddetti.calcola(numeroAddetti.FORMULA_3, hashtable, calcolo.getPonderazioneMesi()) * 1000);
			// Throwing here sends control to the catch block. The result is then reported as 0
			// with calcolabile and coerente set, instead of storing an infinite or undefined
			// ratio.
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			// segno is only ever raised to 1, never cleared, so it keeps its inherited starting
			// value when the ratio is zero or positive.
			if(valoreCalcolato < 0){
				segno = 1;
			}
			// The comparisons are strict, so a value equal to min or max still counts as coherent.
			// With min 10 and max 100, a ratio of 10 passes and 9.99 sets coerente to 1.
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			// Only ArithmeticException is caught. Any other runtime exception leaves the method,
			// reaches invoke and is logged by the constructor, without passing through this reset.
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Same as formula10_740 but uses the FORMULA_8 worker count. Across this class the _760
	 * methods pair FORMULA_3 with FORMULA_8, 1 with 6, 2 with 7, 4 with 9, 5 with 10, 25 with 26,
	 * 61 with 62 and 65 with 66.
	 */
	private void formula10_760() throws Exception {
		try {
			Hashtable hashtable = CalcoliUtili.mergeHashtable(calcolo.getPosizione(), calcolo.getValoriCampiSenzaAggi());
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007(hashtable);
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (numeroAddetti.calcola(numeroAddetti.FORMULA_8, hashtable, calcolo.getPonderazioneMesi()) * 1000);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}

	/**
	 * Scales getValoreAggiuntoSM81U down to thousands first and then divides by the FORMULA_13
	 * worker count computed without the month weighting. Example: 40000 becomes 40, and with 2
	 * workers the result is 20. Dividing by 1000 first gives the same quotient as multiplying the
	 * divisor by 1000.
	 */
	private void formula11_740() throws Exception {
		try {
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (getValoreAggiuntoSM81U()/1000.0) / numeroAddetti.calcola(numeroAddetti.FORMULA_13, calcolo.getPosizione());
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * The _760 variant of formula11 divides by FORMULA_14 and passes the month weighting to
	 * calcola.
	 */
	private void formula11_760() throws Exception {
		try {
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (getValoreAggiuntoSM81U()/1000.0) / numeroAddetti.calcola(numeroAddetti.FORMULA_14, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Numerator is CalcoliUtili.getValoreAggiunto for the position and income type, expressed in
	 * thousands. The worker count is FORMULA_11 without the month weighting.
	 */
	private void formula13_740() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getValoreAggiunto(calcolo.getPosizione(),calcolo.tipoReddito)/1000.0) / numeroAddetti.calcola(numeroAddetti.FORMULA_11, calcolo.getPosizione());
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Like formula13_740, but with FORMULA_12 and the month weighting passed to calcola.
	 */
	private void formula13_760() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getValoreAggiunto(calcolo.getPosizione(),calcolo.tipoReddito)/1000.0) / numeroAddetti.calcola(numeroAddetti.FORMULA_12, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}

	/**
	 * The worker count comes from the inherited getNumAdd740_tg44u instead of NumeroAddetti. A
	 * zero count makes the quotient infinite or NaN and ends in the catch block.
	 */
	private void formula14_740() throws Exception {
		try {
			valoreCalcolato = CalcoliUtili.getValoreAggiunto(calcolo.getPosizione(),calcolo.tipoReddito) / (getNumAdd740_tg44u() * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Uses the inherited getNumAdd750760_tg44u as divisor. Everything else matches formula14_740.
	 */
	private void formula14_760() throws Exception {
		try {
			valoreCalcolato = CalcoliUtili.getValoreAggiunto(calcolo.getPosizione(),calcolo.tipoReddito) / (getNumAdd750760_tg44u() * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Same numerator as formula13, divided by the FORMULA_13 worker count without the month
	 * weighting, which is also the divisor that formula11_740 uses.
	 */
	private void formula1E_740() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getValoreAggiunto(calcolo.getPosizione(),calcolo.tipoReddito)/1000.0) / numeroAddetti.calcola(numeroAddetti.FORMULA_13, calcolo.getPosizione());
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Divides by FORMULA_14 with the month weighting, the same divisor that formula11_760 uses.
	 */
	private void formula1E_760() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getValoreAggiunto(calcolo.getPosizione(),calcolo.tipoReddito)/1000.0) / numeroAddetti.calcola(numeroAddetti.FORMULA_14, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Multiplies the FORMULA_13 count by 1000 instead of dividing the numerator first. For a value
	 * added of 30000 and 1.5 workers, both forms give 20.
	 */
	private void formula2_740() throws Exception {
		try {
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = CalcoliUtili.getValoreAggiunto(calcolo.getPosizione(),calcolo.tipoReddito) / (numeroAddetti.calcola(numeroAddetti.FORMULA_13, calcolo.getPosizione()) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * The _760 counterpart of formula2 uses FORMULA_14 with the month weighting.
	 */
	private void formula2_760() throws Exception {
		try {
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = CalcoliUtili.getValoreAggiunto(calcolo.getPosizione(),calcolo.tipoReddito) / (numeroAddetti.calcola(numeroAddetti.FORMULA_14, calcolo.getPosizione(), calcolo.getPonderazioneMesi()) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Value added from CalcoliUtili.getValoreAggiunto divided by the FORMULA_17 worker count times
	 * 1000, without the month weighting.
	 */
	private void formula6_740() throws Exception {
		try {
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = CalcoliUtili.getValoreAggiunto(calcolo.getPosizione(),calcolo.tipoReddito) / (numeroAddetti.calcola(numeroAddetti.FORMULA_17, calcolo.getPosizione()) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Like formula6_740, but with FORMULA_18 and the month weighting.
	 */
	private void formula6_760() throws Exception {
		try {
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = CalcoliUtili.getValoreAggiunto(calcolo.getPosizione(),calcolo.tipoReddito) / (numeroAddetti.calcola(numeroAddetti.FORMULA_18, calcolo.getPosizione(), calcolo.getPonderazioneMesi()) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Used by TD03U, TD04A, TD04B, TD09A and TD09B. Divides CalcoliUtili.getValoreAggiunto2005, in
	 * thousands, by the FORMULA_1 worker count computed without the month weighting.
	 */
	private void formula1F_740() throws Exception {
		try {
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(calcolo.getPosizione(),calcolo.tipoReddito)/1000.0) / numeroAddetti.calcola(numeroAddetti.FORMULA_1, calcolo.getPosizione());
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * The _760 variant of formula1F passes the month weighting and uses FORMULA_6.
	 */
	private void formula1F_760() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(calcolo.getPosizione(),calcolo.tipoReddito)/1000.0) / numeroAddetti.calcola(numeroAddetti.FORMULA_6, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * TG58U's formula: the 2005 value added in thousands, divided by the FORMULA_3 count without
	 * the month weighting.
	 */
	private void formula1G_740() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(calcolo.getPosizione(),calcolo.tipoReddito)/1000.0) / numeroAddetti.calcola(numeroAddetti.FORMULA_3, calcolo.getPosizione());
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Like formula1G_740, but with FORMULA_8 and the month weighting.
	 */
	private void formula1G_760() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(calcolo.getPosizione(),calcolo.tipoReddito)/1000.0) / numeroAddetti.calcola(numeroAddetti.FORMULA_8, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * For TM19U and TM29U. Uses getValoreAggiunto rather than the 2005 variant, divided by the
	 * FORMULA_3 count without the month weighting.
	 */
	private void formula1H_740() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getValoreAggiunto(calcolo.getPosizione(),calcolo.tipoReddito)/1000.0) / numeroAddetti.calcola(numeroAddetti.FORMULA_3, calcolo.getPosizione());
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * The _760 form of formula1H divides by FORMULA_8 and passes the month weighting.
	 */
	private void formula1H_760() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getValoreAggiunto(calcolo.getPosizione(),calcolo.tipoReddito)/1000.0) / numeroAddetti.calcola(numeroAddetti.FORMULA_8, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Shared by most TD studies in the table. The 2005 value added in thousands is divided by the
	 * FORMULA_2 worker count without the month weighting.
	 */
	private void formula1I_740() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(calcolo.getPosizione(),calcolo.tipoReddito)/1000.0) / numeroAddetti.calcola(numeroAddetti.FORMULA_2, calcolo.getPosizione());
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Like formula1I_740, but with FORMULA_7 and the month weighting.
	 */
	private void formula1I_760() throws Exception {
		try {
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(calcolo.getPosizione(),calcolo.tipoReddito)/1000.0) / numeroAddetti.calcola(numeroAddetti.FORMULA_7, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * For TG36U and TG37U. The numerator adds the inherited getAggi to getValoreAggiunto2005Aggi.
	 * The worker count is read from the values without aggi when they exist, so the count ignores
	 * the aggi adjustment.
	 */
	private void formula1M_740() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			Hashtable valoriCampiSenzaAggi = calcolo.getValoriCampiSenzaAggi();
			// Falls back to the full position when no values without aggi were supplied. calcola
			// then always receives a non-null table from this method.
			if(calcolo.getValoriCampiSenzaAggi()==null){
				valoriCampiSenzaAggi = calcolo.getPosizione();
			}
			valoreCalcolato = (getValoreAggiunto2005Aggi() + getAggi()) / (numeroAddetti.calcola(numeroAddetti.FORMULA_3, valoriCampiSenzaAggi) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Same fallback as formula1M_740, but with FORMULA_8 and the month weighting passed to
	 * calcola.
	 */
	private void formula1M_760() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			Hashtable valoriCampiSenzaAggi = calcolo.getValoriCampiSenzaAggi();
			if(calcolo.getValoriCampiSenzaAggi()==null){
				valoriCampiSenzaAggi = calcolo.getPosizione();
			}
			valoreCalcolato = (getValoreAggiunto2005Aggi() + getAggi()) / (numeroAddetti.calcola(numeroAddetti.FORMULA_8, valoriCampiSenzaAggi, calcolo.getPonderazioneMesi()) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * TG50U's formula. Requires positive construction revenue, then subtracts production costs
	 * adjusted by the inventories outside art. 93 and the service purchase costs. The remainder is
	 * divided by the FORMULA_1 count times 1000.
	 */
	private void formula1N_740() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double ricavi = 0;
			// The assignment inside the condition both stores the revenue and tests it. Revenue of
			// 0 or below goes to the else branch.
			if ((ricavi = CalcoliUtili.getRicaviEdilizia(calcolo.getPosizione(), calcolo.tipoReddito)) > 0) {
				// Cost of production plus opening minus closing inventories outside art. 93. For
				// example, 50000 + 4000 - 6000 gives 48000.
				double valoreNonVeneale = CalcoliUtili.getCvProd(calcolo.getPosizione()) + CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione()) - CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione());
				// Example: revenue 150000, costs 48000 and services 12000 leave 90000. With 3
				// workers this gives 30.
				valoreCalcolato = (ricavi - valoreNonVeneale - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_1, calcolo.getPosizione()) * 1000.0) ;
			} else {
				// Setting 0 before throwing is repeated by the catch block, which also flags the
				// index as neither computable nor coherent.
				valoreCalcolato = 0;
				throw new ArithmeticException();
			}
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Same logic as formula1N_740, with FORMULA_6 and the month weighting for the worker count.
	 */
	private void formula1N_760() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double ricavi = 0;
			if ((ricavi = CalcoliUtili.getRicaviEdilizia(calcolo.getPosizione(), calcolo.tipoReddito)) > 0) {
				double valoreNonVeneale = CalcoliUtili.getCvProd(calcolo.getPosizione()) + CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione()) - CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione());
				valoreCalcolato = (ricavi - valoreNonVeneale - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_6, calcolo.getPosizione(), calcolo.getPonderazioneMesi()) * 1000.0) ;
			} else {
				valoreCalcolato = 0;
				throw new ArithmeticException();
			}
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}

	/**
	 * Revenue minus the non-sales value and service purchases, divided by the FORMULA_3 count
	 * times 1000, without the month weighting.
	 */
	private void formula1P_740() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// getCv goes through the inherited max with 0 before the production cost of services
			// is added.
			double valoreNonVeneale = max(CalcoliUtili.getCv(calcolo.getPosizione()),0) + CalcoliUtili.getCostoProduzioneServizi(calcolo.getPosizione());
			valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) - valoreNonVeneale - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_3, calcolo.getPosizione()) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * The _760 twin of formula1P: same numerator, with the FORMULA_8 count and the month
	 * weighting.
	 */
	private void formula1P_760() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double valoreNonVeneale = max(CalcoliUtili.getCv(calcolo.getPosizione()),0) + CalcoliUtili.getCostoProduzioneServizi(calcolo.getPosizione());
			valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) - valoreNonVeneale - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_8, calcolo.getPosizione(), calcolo.getPonderazioneMesi()) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * For TG72B. Revenue plus the D01401 field, minus getCvProd passed through max with 0, minus
	 * service purchases. The result is divided by the FORMULA_1 count times 1000.
	 */
	private void formula1Q_740() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) + getDoubleValue("D01401") - max(0,CalcoliUtili.getCvProd(calcolo.getPosizione())) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_1, calcolo.getPosizione()) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Like formula1Q_740, but with FORMULA_6 and the month weighting.
	 */
	private void formula1Q_760() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) + getDoubleValue("D01401") - max(0,CalcoliUtili.getCvProd(calcolo.getPosizione())) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_6, calcolo.getPosizione(), calcolo.getPonderazioneMesi()) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Writes the formula1P numerator inline: revenue minus max(getCv, 0), production cost of
	 * services and service purchases. It uses the same FORMULA_3 divisor, so for the same position
	 * both methods give the same value.
	 */
	private void formula1R_740() throws Exception {
		try {
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) -  max(CalcoliUtili.getCv(calcolo.getPosizione()),0) - CalcoliUtili.getCostoProduzioneServizi(calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_3, calcolo.getPosizione()) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Same numerator as formula1R_740, divided by the FORMULA_8 count computed with the month
	 * weighting, matching formula1P_760.
	 */
	private void formula1R_760() throws Exception {
		try {
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) -  max(CalcoliUtili.getCv(calcolo.getPosizione()),0) - CalcoliUtili.getCostoProduzioneServizi(calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())) / (numeroAddetti.calcola(numeroAddetti.FORMULA_8, calcolo.getPosizione(), calcolo.getPonderazioneMesi()) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Revenue minus getCvProdCond and service purchases, divided by the FORMULA_25 count without
	 * the month weighting.
	 */
	private void formula1T_740() throws Exception {
		try {
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double valore = 0;
			// The studio code is compared ignoring case, so TD17U and td17u both take this branch,
			// which also subtracts other service costs.
			if(calcolo.getCodiceStudio().equalsIgnoreCase("td17u")) {
				valore = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) - CalcoliUtili.getCvProdCond(calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()));
			} else {
				valore = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) - CalcoliUtili.getCvProdCond(calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()));
			}
			valoreCalcolato = valore  / (numeroAddetti.calcola(numeroAddetti.FORMULA_25, calcolo.getPosizione()) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Like formula1T_740, with the same td17u branch, but divided by FORMULA_26 and the month
	 * weighting.
	 */
	private void formula1T_760() throws Exception {
		try {
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double valore = 0;
			if(calcolo.getCodiceStudio().equalsIgnoreCase("td17u")) {
				valore = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) - CalcoliUtili.getCvProdCond(calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()));
			} else {
				valore = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) - CalcoliUtili.getCvProdCond(calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()));
			}
			valoreCalcolato = valore  / (numeroAddetti.calcola(numeroAddetti.FORMULA_26, calcolo.getPosizione(), calcolo.getPonderazioneMesi()) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * TG60U's formula builds the worker count from field codes instead of NumeroAddetti. The
	 * A00101 to A00401 counts are divided by 312. One plus A00501 plus one hundredth of the A00702
	 * to A01002 sum is scaled by the weighting over 365. Example: A00101 = 312 and everything else
	 * 0, with a weighting of 365, gives 1 + 1 = 2 workers.
	 */
	private void formula1U_740() throws Exception {
		try {	
			//Numero addetti=(dipendenti T.P.+ dipendenti T.D.)/312 + 
			//(1+lavoratori associati+cococo+lavoratori occasionali)*mesiContabili/365
			double numeroAddetti = (getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")+getDoubleValue("A00401"))/312.0+
								   (1+getDoubleValue("A00501")+(getDoubleValue("A00702")+getDoubleValue("A00802")+getDoubleValue("A00902")+getDoubleValue("A01002"))/100)*
								    (calcolo.getPonderazione()/365.0);
			// The count is raised to the weighting over 365 when it falls below it. With a
			// weighting of 182.5, a computed 0.3 becomes 0.5. A weighting of 0 allows a zero
			// count, and then the division below yields Infinity or NaN.
			if(numeroAddetti<calcolo.getPonderazione()/365.0){
				numeroAddetti = (calcolo.getPonderazione()/365.0);
			}
			// The numerator is the 2005 value added. With the 2 workers of the example above, a
			// value added of 50000 gives 50000 / 2000 = 25.
			double valoreAggiunto = CalcoliUtili.getValoreAggiunto2005(calcolo.getPosizione(),calcolo.tipoReddito);
			valoreCalcolato = valoreAggiunto / (numeroAddetti*1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}	
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Differs from formula1U_740 only in the count. There is no fixed 1 inside the weighted part,
	 * the hundredths cover A00802 to A01202 instead of A00702 to A01002, and A01301 is added. The
	 * same floor at the weighting over 365 follows.
	 */
	private void formula1U_760() throws Exception {
		try {	
			//Numero addetti=(dipendenti T.P.+ dipendenti T.D.)/312 + 
			//(lavoratori associati+cococo+lavoratori occasionali+amministratori)*mesiContabili/365
			double numeroAddetti = (getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")+getDoubleValue("A00401"))/312.0+
								   (getDoubleValue("A00501")+(getDoubleValue("A00802")+getDoubleValue("A00902")+getDoubleValue("A01002")+getDoubleValue("A01102")+getDoubleValue("A01202"))/100+
								    getDoubleValue("A01301"))*
								    (calcolo.getPonderazione()/365.0);
			// Without this floor, a position with no workers at all would divide by zero.
			if(numeroAddetti<calcolo.getPonderazione()/365.0){
				numeroAddetti = (calcolo.getPonderazione()/365.0);
			}
			double valoreAggiunto = CalcoliUtili.getValoreAggiunto2005(calcolo.getPosizione(),calcolo.tipoReddito);
			valoreCalcolato = valoreAggiunto / (numeroAddetti*1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}	
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * For the TM and SM studies in the 1X group. Revenue minus getCvCond, production cost of
	 * services, service purchases and other service costs, divided by the FORMULA_3 count with the
	 * month weighting.
	 */
	private void formula1X_740() throws Exception {
		try {
			double valoreNonVeneale = 0;
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// This is the only _740 formula besides formula15 and the formulaA family that passes
			// the month weighting to the FORMULA_3 count.
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_3, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) - CalcoliUtili.getCvCond(calcolo.getPosizione()) - CalcoliUtili.getCostoProduzioneServizi(calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())) / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Unlike formula1X_740, this variant subtracts getCv passed through max with 0, not getCvCond.
	 * The divisor is FORMULA_8 with the month weighting.
	 */
	private void formula1X_760() throws Exception {
		try {
			double valoreNonVeneale = 0;
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_8, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = (
					CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) - 
					max(CalcoliUtili.getCv(calcolo.getPosizione()),0) - 
					CalcoliUtili.getCostoProduzioneServizi(calcolo.getPosizione()) - 
					CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) - 
					CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())) / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * The numerator is the same for every studio. The if-else chain below picks only the
	 * worker-count formula, and the first matching branch wins. Example: TD30U takes FORMULA_61,
	 * and revenue 120000 minus costs 60000 over 2 workers gives 30.
	 */
	private void formula15_740() throws Exception {
		try {
			double valore = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) - CalcoliUtili.getCvProdCond(calcolo.getPosizione()) -
			CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione());
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// The initial 1 is always overwritten, because the final else assigns k for any code
			// that no branch names.
			double k = 1;
			// equalsIgnoreCase lets the lower-case literals match the upper-case codes used as
			// table keys. A code listed in two branches would only ever reach the first one.
			if(calcolo.getCodiceStudio().equalsIgnoreCase("tg38u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg83u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("sg98u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg85u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg76u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg54u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg78u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg88u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg48u")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_3, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if(calcolo.getCodiceStudio().equalsIgnoreCase("td30u")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_61, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if(calcolo.getCodiceStudio().equalsIgnoreCase("td11u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("td05u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("td15u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("td23u")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_52, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if(calcolo.getCodiceStudio().equalsIgnoreCase("td31u")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_2, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if(calcolo.getCodiceStudio().equalsIgnoreCase("tg73b") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("sg99u")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_4, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if(calcolo.getCodiceStudio().equalsIgnoreCase("tg52u")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_2, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if(calcolo.getCodiceStudio().equalsIgnoreCase("tg87u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg53u")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_65, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if(
					calcolo.getCodiceStudio().equalsIgnoreCase("tg77u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg79u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg81u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg89u")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_1, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if(calcolo.getCodiceStudio().equalsIgnoreCase("tg73a")){
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_30, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			}else {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_51, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			}
			// The value is divided by k times 1000, and the result goes through the NaN and
			// infinity check below like every other formula.
			valoreCalcolato = valore / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Mirrors formula15_740 branch for branch, swapping each _740 constant for its partner: 3 to
	 * 8, 61 to 62, 52 to 53, 2 to 7, 4 to 9, 65 to 66, 1 to 6 and 30 to 31. The fallback uses
	 * FORMULA_50 where the _740 version uses FORMULA_51.
	 */
	private void formula15_760() throws Exception {
		try {
			double valore = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) - CalcoliUtili.getCvProdCond(calcolo.getPosizione()) -
			CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione());
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = 1;
			if(calcolo.getCodiceStudio().equalsIgnoreCase("tg38u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg83u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("sg98u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg85u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg76u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg54u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg78u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg88u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg48u")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_8, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if(calcolo.getCodiceStudio().equalsIgnoreCase("td30u")){
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_62, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if (calcolo.getCodiceStudio().equalsIgnoreCase("td11u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("td05u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("td15u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("td23u")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_53, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if(calcolo.getCodiceStudio().equalsIgnoreCase("td31u")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_7, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if(calcolo.getCodiceStudio().equalsIgnoreCase("tg73b") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("sg99u")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_9, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if(calcolo.getCodiceStudio().equalsIgnoreCase("tg52u")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_7, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if(calcolo.getCodiceStudio().equalsIgnoreCase("tg87u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg53u")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_66, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if(
					calcolo.getCodiceStudio().equalsIgnoreCase("tg77u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg79u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg81u") ||
					calcolo.getCodiceStudio().equalsIgnoreCase("tg89u")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_6, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			} else if(calcolo.getCodiceStudio().equalsIgnoreCase("tg73a")) {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_31, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			}
			else {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_50, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			}
			valoreCalcolato = valore / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * For TM13U. Revenue minus getCvCond, plus revenue from aggi, minus aggi purchase costs and
	 * the three service cost totals, divided by the FORMULA_3 count. When values without aggi
	 * exist, every quantity is read from an overlay table built from them.
	 */
	private void formula16_740() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k, valore1, valore2, valore3, valore4, valore5;
			
			// Decides whether the overlay is needed. Without values without aggi, the else branch
			// reads everything straight from the position.
			if(calcolo.getValoriCampiSenzaAggi() != null) {
				// The overlay has exactly the keys of the position. Keys present only among the
				// values without aggi are not copied.
				Hashtable hashtable = new Hashtable(calcolo.getPosizione().size());
				String key;
				for(Enumeration e = calcolo.getPosizione().keys(); e.hasMoreElements();) {
					key = (String)e.nextElement();
					// Values without aggi take precedence for every key they share with the
					// position. The cast requires the position's keys to be Strings.
					if(calcolo.getValoriCampiSenzaAggi().containsKey(key)) {
						hashtable.put(key, calcolo.getValoriCampiSenzaAggi().get(key));
					} else {
						hashtable.put(key, calcolo.getPosizione().get(key));
					}
				}
				// The worker count is taken from the overlay, so it reflects the values without
				// aggi.
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_3, hashtable, calcolo.getPonderazioneMesi());
				valore1 = CalcoliUtili.getRicavi(hashtable, calcolo.tipoReddito);
				valore2 = CalcoliUtili.getCvCond(hashtable);
				valore3 = CalcoliUtili.getRicaviAggi(hashtable);
				// Purchases plus opening minus closing aggi inventories go through the inherited
				// max with 0.
				valore4 = max(CalcoliUtili.getAcquistiAggi(hashtable) + CalcoliUtili.getEsistenzeAggi(hashtable) - CalcoliUtili.getRimanenzeAggi(hashtable), 0);
				valore5 = CalcoliUtili.getSpeseAcquistiServizi(hashtable) + CalcoliUtili.getCostoProduzioneServizi(hashtable) + CalcoliUtili.getAltriCostiServizi(hashtable);
			} else {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_3, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
				valore1 = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito);
				valore2 = CalcoliUtili.getCvCond(calcolo.getPosizione());
				valore3 = CalcoliUtili.getRicaviAggi(calcolo.getPosizione());
				valore4 = max(CalcoliUtili.getAcquistiAggi(calcolo.getPosizione()) + CalcoliUtili.getEsistenzeAggi(calcolo.getPosizione()) - CalcoliUtili.getRimanenzeAggi(calcolo.getPosizione()), 0);
				valore5 = CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) + CalcoliUtili.getCostoProduzioneServizi(calcolo.getPosizione()) + CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione());
			}

			// Example: revenue 200000, costs 80000, aggi revenue 10000, aggi costs 5000 and
			// services 25000 give 100000. With 2 workers the result is 50.
			valoreCalcolato = (valore1 - valore2 + valore3 - valore4 - valore5) / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Same overlay and numerator as formula16_740, with FORMULA_8 as the worker count in both
	 * branches.
	 */
	private void formula16_760() throws Exception {
		try {	
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k, valore1, valore2, valore3, valore4, valore5;
			
			if(calcolo.getValoriCampiSenzaAggi() != null) {
				Hashtable hashtable = new Hashtable(calcolo.getPosizione().size());
				String key;
				for(Enumeration e = calcolo.getPosizione().keys(); e.hasMoreElements();) {
					key = (String)e.nextElement();
					if(calcolo.getValoriCampiSenzaAggi().containsKey(key)) {
						hashtable.put(key, calcolo.getValoriCampiSenzaAggi().get(key));
					} else {
						hashtable.put(key, calcolo.getPosizione().get(key));
					}
				}
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_8, hashtable, calcolo.getPonderazioneMesi());
				valore1 = CalcoliUtili.getRicavi(hashtable, calcolo.tipoReddito);
				valore2 = CalcoliUtili.getCvCond(hashtable);
				valore3 = CalcoliUtili.getRicaviAggi(hashtable);
				valore4 = max(CalcoliUtili.getAcquistiAggi(hashtable) + CalcoliUtili.getEsistenzeAggi(hashtable) - CalcoliUtili.getRimanenzeAggi(hashtable), 0);
				valore5 = CalcoliUtili.getSpeseAcquistiServizi(hashtable) + CalcoliUtili.getCostoProduzioneServizi(hashtable) + CalcoliUtili.getAltriCostiServizi(hashtable);
			} else {
				k = numeroAddetti.calcola(numeroAddetti.FORMULA_8, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
				valore1 = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito);
				valore2 = CalcoliUtili.getCvCond(calcolo.getPosizione());
				valore3 = CalcoliUtili.getRicaviAggi(calcolo.getPosizione());
				valore4 = max(CalcoliUtili.getAcquistiAggi(calcolo.getPosizione()) + CalcoliUtili.getEsistenzeAggi(calcolo.getPosizione()) - CalcoliUtili.getRimanenzeAggi(calcolo.getPosizione()), 0);
				valore5 = CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) + CalcoliUtili.getCostoProduzioneServizi(calcolo.getPosizione()) + CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione());
			}

			valoreCalcolato = (valore1 - valore2 + valore3 - valore4 - valore5) / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * For TK23U. valore1 is the art. 85 revenue plus other income, minus the 85F share. valore2 is
	 * the change in inventories beyond one year. valore3 is D06401 minus D06301. valore4 is the
	 * non-negative cost of goods, and valore5 and valore6 are the service costs. The total is
	 * divided by the FORMULA_5 count times 1000.
	 */
	private void formula17_740() throws Exception {
		try {	
			double valore1 = CalcoliUtili.getRicaviArt85ab(calcolo.getPosizione()) + CalcoliUtili.getAltriProventi(calcolo.getPosizione()) - CalcoliUtili.getAltriProventi85F(calcolo.getPosizione());
			double valore2 = CalcoliUtili.getRimanenzeUltra(calcolo.getPosizione()) -  CalcoliUtili.getEsistenzeUltra(calcolo.getPosizione());
			double valore3 = calcolo.getDoubleValue("D06401") - calcolo.getDoubleValue("D06301");
			// D06301 and D06401 are taken out of the non-ultra inventories here while valore3 adds
			// their difference back. Math.max keeps this cost term at 0 or above.
			double valore4 = Math.max(CalcoliUtili.getEsistenzeNonUltra(calcolo.getPosizione()) - calcolo.getDoubleValue("D06301") - (CalcoliUtili.getRimanenzeNonUltra(calcolo.getPosizione()) - calcolo.getDoubleValue("D06401")) + CalcoliUtili.getAcquisti(calcolo.getPosizione()) + CalcoliUtili.getCostoProduzioneServizi(calcolo.getPosizione()), 0);
			double valore5 = CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione());
			double valore6 = CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione());
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// Example: 180000 + 2000 + 1000 - 70000 - 20000 - 13000 = 80000. With 4 workers the
			// result is 20.
			valoreCalcolato = (valore1 + valore2 + valore3 - valore4 - valore5 - valore6) / (numeroAddetti.calcola(numeroAddetti.FORMULA_5, calcolo.getPosizione(), calcolo.getPonderazioneMesi()) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Same numerator as formula17_740, with the FORMULA_10 count. The count is also passed the
	 * month weighting.
	 */
	private void formula17_760() throws Exception {
		try {	
			double valore1 = CalcoliUtili.getRicaviArt85ab(calcolo.getPosizione()) + CalcoliUtili.getAltriProventi(calcolo.getPosizione()) - CalcoliUtili.getAltriProventi85F(calcolo.getPosizione());
			double valore2 = CalcoliUtili.getRimanenzeUltra(calcolo.getPosizione()) -  CalcoliUtili.getEsistenzeUltra(calcolo.getPosizione());
			double valore3 = calcolo.getDoubleValue("D06401") - calcolo.getDoubleValue("D06301");
			double valore4 = Math.max(CalcoliUtili.getEsistenzeNonUltra(calcolo.getPosizione()) - calcolo.getDoubleValue("D06301") - (CalcoliUtili.getRimanenzeNonUltra(calcolo.getPosizione()) - calcolo.getDoubleValue("D06401")) + CalcoliUtili.getAcquisti(calcolo.getPosizione()) + CalcoliUtili.getCostoProduzioneServizi(calcolo.getPosizione()), 0);
			double valore5 = CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione());
			double valore6 = CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione());
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (valore1 + valore2 + valore3 - valore4 - valore5 - valore6) / (numeroAddetti.calcola(numeroAddetti.FORMULA_10, calcolo.getPosizione(), calcolo.getPonderazioneMesi()) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * TG42U's formula. Revenue minus max(getCvProd, 0), other service costs, service purchases and
	 * the D40BISNV field, divided by the FORMULA_3 count with the month weighting.
	 */
	private void formula18_740() throws Exception {
		try {	
			double valore = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) - Math.max(CalcoliUtili.getCvProd(calcolo.getPosizione()), 0) - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) - calcolo.getDoubleValue("D40BISNV"); 
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// The preset 1 is replaced on the next line and never reaches the division.
			double k = 1;
			k = numeroAddetti.calcola(numeroAddetti.FORMULA_3, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valore / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Identical to formula18_740 except that it divides by the FORMULA_8 count.
	 */
	private void formula18_760() throws Exception {
		try {	
			double valore = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) - Math.max(CalcoliUtili.getCvProd(calcolo.getPosizione()), 0) - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) - calcolo.getDoubleValue("D40BISNV"); 
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = 1;
			k = numeroAddetti.calcola(numeroAddetti.FORMULA_8, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valore / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * TG40U's formula. It refuses to compute unless art. 85 revenue plus closing minus opening
	 * inventories is positive. It then combines the declared revenue with the adjustments from the
	 * F and MD fields, and calcola receives 1.0 instead of the month weighting.
	 */
	private void formula19_740() throws Exception {
		try {	
			// Example: revenue 0, closing inventories 1000 and opening 3000 give -2000. The method
			// throws, and the index is reported as 0 and not computable.
			if ((CalcoliUtili.getRicaviArt85ab(calcolo.getPosizione()) + (CalcoliUtili.getRimanenze(calcolo.getPosizione()) - CalcoliUtili.getEsistenze(calcolo.getPosizione()))) <= 0) {
				throw new ArithmeticException();
			}
			double valore2 = CalcoliUtili.getRimanenzeUltra(calcolo.getPosizione()) -  CalcoliUtili.getEsistenzeUltra(calcolo.getPosizione());
			double top = getDoubleValue("F00601")+getDoubleValue("MD02501");
			double bottom = getDoubleValue("F00201")+getDoubleValue("MD02401");
			// valore3 is added to the numerator and also folded into valore4, which is subtracted
			// after the inherited max with 0.
			double valore3 = top - bottom;
			double valore4 = max(CalcoliUtili.getCvProd(calcolo.getPosizione()) + valore3,0);
			double valore1 = CalcoliUtili.getRicavoDichiarato(calcolo.getPosizione());
			double valore5 = CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione());
			double valore6 = CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione());
			double valoreAddetti=1.0;
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// Passing 1.0 as third argument makes the FORMULA_1 count independent of the
			// position's month weighting.
			valoreCalcolato = (valore1 + valore2 + valore3 - valore4 - valore5 - valore6) / (numeroAddetti.calcola(numeroAddetti.FORMULA_1, calcolo.getPosizione(), valoreAddetti) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Same precondition and numerator as formula19_740. The count uses FORMULA_6, again with 1.0
	 * in place of the month weighting.
	 */
	private void formula19_760() throws Exception {
		try {	
			if ((CalcoliUtili.getRicaviArt85ab(calcolo.getPosizione()) + (CalcoliUtili.getRimanenze(calcolo.getPosizione()) - CalcoliUtili.getEsistenze(calcolo.getPosizione()))) <= 0) {
				throw new ArithmeticException();
			}
			double valore2 = CalcoliUtili.getRimanenzeUltra(calcolo.getPosizione()) -  CalcoliUtili.getEsistenzeUltra(calcolo.getPosizione());
			double top = getDoubleValue("F00601")+getDoubleValue("MD02501");
			double bottom = getDoubleValue("F00201")+getDoubleValue("MD02401");
			double valore3 = top - bottom;
			double valore4 = max(CalcoliUtili.getCvProd(calcolo.getPosizione()) + valore3,0);
			double valore1 = CalcoliUtili.getRicavoDichiarato(calcolo.getPosizione());
			double valore5 = CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione());
			double valore6 = CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione());
			double valoreAddetti=1.0;
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (valore1 + valore2 + valore3 - valore4 - valore5 - valore6) / (numeroAddetti.calcola(numeroAddetti.FORMULA_6, calcolo.getPosizione(), valoreAddetti) * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * TG69U's formula builds the whole numerator in one expression and divides it by the FORMULA_1
	 * count with the month weighting.
	 */
	private void formula20_740() throws Exception {
		try {	
			double k;
			// Terms in order: revenue and other income net of 85F; the ultra inventory change;
			// D05601 plus D03101 minus D05501 and D03001; minus getCvProd adjusted by the same
			// four fields and clamped at 0 by Math.max; minus service purchases and other service
			// costs.
			double valore1 = CalcoliUtili.getRicaviArt85ab(calcolo.getPosizione()) + CalcoliUtili.getAltriProventi(calcolo.getPosizione()) - CalcoliUtili.getAltriProventi85F(calcolo.getPosizione()) + (CalcoliUtili.getRimanenzeUltra(calcolo.getPosizione()) -  CalcoliUtili.getEsistenzeUltra(calcolo.getPosizione())) + (getDoubleValue("D05601") + getDoubleValue("D03101") - getDoubleValue("D05501") - getDoubleValue("D03001")) - Math.max(CalcoliUtili.getCvProd(calcolo.getPosizione()) - getDoubleValue("D05501") - getDoubleValue("D03001") + getDoubleValue("D05601") + getDoubleValue("D03101"), 0) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione());
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			k = numeroAddetti.calcola(numeroAddetti.FORMULA_1, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valore1 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Same numerator as formula20_740, divided by the FORMULA_6 count.
	 */
	private void formula20_760() throws Exception {
		try {	
			double k;
			double valore1 = CalcoliUtili.getRicaviArt85ab(calcolo.getPosizione()) + CalcoliUtili.getAltriProventi(calcolo.getPosizione()) - CalcoliUtili.getAltriProventi85F(calcolo.getPosizione()) + (CalcoliUtili.getRimanenzeUltra(calcolo.getPosizione()) -  CalcoliUtili.getEsistenzeUltra(calcolo.getPosizione())) + (getDoubleValue("D05601") + getDoubleValue("D03101") - getDoubleValue("D05501") - getDoubleValue("D03001")) - Math.max(CalcoliUtili.getCvProd(calcolo.getPosizione()) - getDoubleValue("D05501") - getDoubleValue("D03001") + getDoubleValue("D05601") + getDoubleValue("D03101"), 0) - CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione());
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			k = numeroAddetti.calcola(numeroAddetti.FORMULA_6, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valore1 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * For the TD and UD studies in the A08 group. The inherited no-argument getValoreAggiunto2007
	 * is divided by the FORMULA_25 count with the month weighting. Example: 75000 over 2.5 workers
	 * gives 30.
	 */
	private void formulaA08_740() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_25, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Like formulaA08_740, but with the FORMULA_26 count.
	 */
	private void formulaA08_760() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_26, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * More distinct study codes map to this method than to any other. It divides the 2007 value
	 * added by the FORMULA_3 count with the month weighting.
	 */
	private void formulaA03_740() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_3, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Same as formulaA03_740, with FORMULA_8.
	 */
	private void formulaA03_760() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_8, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * UD12U's formula: the 2007 value added over the FORMULA_61 count. formula15 uses the same
	 * count for TD30U.
	 */
	private void formulaA05_740() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_61, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Uses FORMULA_62 with the month weighting. Otherwise identical to formulaA05_740.
	 */
	private void formulaA05_760() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_62, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Divides the 2007 value added by the FORMULA_34 count. A count below the month weighting is
	 * first lifted through the inherited max.
	 */
	private void formulaTG93U_740() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double ponderazione = calcolo.getPonderazioneMesi();
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_34, calcolo.getPosizione(), ponderazione);
			// The test only lets the max helper run when the count is smaller than the weighting,
			// so a count at or above it passes through unchanged.
			if(k<ponderazione){
				k = max(k,ponderazione);
			}
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Same floor as formulaTG93U_740, applied to the FORMULA_35 count.
	 */
	private void formulaTG93U_760() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double ponderazione = calcolo.getPonderazioneMesi();
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_35, calcolo.getPosizione(), ponderazione);
			if(k<ponderazione){
				k = max(k,ponderazione);
			}
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * UD02U's formula: the 2007 value added over the FORMULA_1 count, with the same weighting
	 * floor as formulaTG93U.
	 */
	private void formulaUD02U_740() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double ponderazione = calcolo.getPonderazioneMesi();
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_1, calcolo.getPosizione(), ponderazione);
			if(k<ponderazione){
				k = max(k,ponderazione);
			}
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * The _760 twin of UD02U uses FORMULA_6, with the same floor.
	 */
	private void formulaUD02U_760() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double ponderazione = calcolo.getPonderazioneMesi();
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_6, calcolo.getPosizione(), ponderazione);
			if(k<ponderazione){
				k = max(k,ponderazione);
			}
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * For UG39U and UG66U. Uses the same FORMULA_1 count as formulaUD02U_740, but applies no
	 * weighting floor, so a count of 0 ends in the catch block.
	 */
	private void formulaA01_740() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_1, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Uses FORMULA_6 with the month weighting and no floor.
	 */
	private void formulaA01_760() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_6, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * For the UD studies in the A07 group. The FORMULA_42 count is computed without the month
	 * weighting, unlike the other formulaA methods.
	 */
	private void formulaA07_740() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_42, calcolo.getPosizione());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * This _760 counterpart does pass the month weighting, to the FORMULA_43 count.
	 */
	private void formulaA07_760() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_43, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * For UD18U and UD34U. The 2007 value added is divided by the FORMULA_2 count with the month
	 * weighting.
	 */
	private void formulaA02_740() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_2, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Like formulaA02_740, but with the FORMULA_7 count.
	 */
	private void formulaA02_760() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_7, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * The 2007 value added is divided by the FORMULA_65 count with the month weighting.
	 */
	private void formulaPERSONALE16_740() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_65, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Same as formulaPERSONALE16_740, but with FORMULA_66.
	 */
	private void formulaPERSONALE16_760() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_66, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * For TK26U and TG94U. Divides by the FORMULA_5 count, the same one formula17_740 uses.
	 */
	private void formulaA06_740() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_5, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Uses FORMULA_10 with the month weighting. The rest matches formulaA06_740.
	 */
	private void formulaA06_760() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_10, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * UG74U's formula: the 2007 value added over the FORMULA_4 count with the month weighting.
	 */
	private void formulaA04_740() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_4, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Same as formulaA04_740, with FORMULA_9.
	 */
	private void formulaA04_760() throws Exception {
		try {
			//VALORE AGGIUNTO 2007
			double valoreAggiunto2007=getValoreAggiunto2007();
			NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double k = numeroAddetti.calcola(numeroAddetti.FORMULA_9, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			valoreCalcolato = valoreAggiunto2007 / (k * 1000.0);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}	
	}
	
	/**
	 * Returns the same fixed label for every studio and model, whichever formula the constructor
	 * ran.
	 */
	@Override
	public String getDescrizione() {
		return "Valore aggiunto per addetto";
	}

}
