/*
 * Computes a revenue-per-worker index for one study code and declaration model, and stores the
 * result and its flags in fields inherited from Indice. The constructor fills a table that maps
 * each study code, joined with a model constant, to the name of a private formula method. It then
 * looks up the current combination and invokes that method by reflection. Each formula divides
 * revenue by a NumeroAddetti worker count times 1000, and turns a NaN or infinite quotient into
 * zero marked not computable and not coherent. Negative values set segno, and values outside min
 * to max set coerente.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class ProdAdd extends Indice{

	/**
	 * Maps study code plus model constant to a formula method name; it must be filled before the
	 * constructor's lookup, because a missing key yields null.
	 */
	private Hashtable tabellaFormule = new Hashtable();

	public ProdAdd(Calcolo calcolo) {
		super(calcolo);
		caricaTabellaFormule();
		// invoca per riflessione la formula associata a codice studio e modello
		try {
			// The string of a Class reads "class " followed by the qualified name, so substring(6)
			// leaves the name Class.forName needs. An unmatched key passes null to
			// getDeclaredMethod, which throws. That failure is only logged, as is any
			// non-arithmetic exception a formula throws (it arrives wrapped by invoke), and in
			// those cases no formula result is set.
			Class.forName(this.getClass().toString().substring(6)).getDeclaredMethod((String)tabellaFormule.get(calcolo.getCodiceStudio() + this.modelloDichiarazione)).invoke(this);
		} catch (Exception exx) { MetodiUtili.logEccezioni(exx); }
	}

	/**
	 * Keys join the study code with the inherited _740 or _750 value, matching the lookup built
	 * from getCodiceStudio() and modelloDichiarazione; many codes share one formula method.
	 */
	private void caricaTabellaFormule() {
		tabellaFormule.put("SM47U"+ this._740, "formula1E_740");
		tabellaFormule.put("SM47U"+ this._750, "formula1E_760");
		tabellaFormule.put("TM09A"+ this._740, "formula12_740");
		tabellaFormule.put("TM09A"+ this._750, "formula12_750");
		tabellaFormule.put("TM09B"+ this._740, "formula12_740");
		tabellaFormule.put("TM09B"+ this._750, "formula12_750");
		tabellaFormule.put("TM10U"+ this._740, "formula12_740");
		tabellaFormule.put("TM10U"+ this._750, "formula12_750");
		tabellaFormule.put("TM06A"+ this._740, "formula13_740");
		tabellaFormule.put("TM06A"+ this._750, "formula13_750");
		tabellaFormule.put("TM06B"+ this._740, "formula12_740");
		tabellaFormule.put("TM06B"+ this._750, "formula12_750");
		tabellaFormule.put("TM16U"+ this._740, "formula12_740");
		tabellaFormule.put("TM16U"+ this._750, "formula12_750");
		tabellaFormule.put("TM20U"+ this._740, "formula13_740");
		tabellaFormule.put("TM20U"+ this._750, "formula13_750");
		tabellaFormule.put("TM08U"+ this._740, "formula12_740");
		tabellaFormule.put("TM08U"+ this._750, "formula12_750");
		tabellaFormule.put("TG75U"+ this._740, "formula14_740");
		tabellaFormule.put("TG75U"+ this._750, "formula14_750");
		tabellaFormule.put("TM30U"+ this._740, "formula12_740");
		tabellaFormule.put("TM30U"+ this._750, "formula12_750");
		tabellaFormule.put("TM35U"+ this._740, "formula12_740");
		tabellaFormule.put("TM35U"+ this._750, "formula12_750");
		tabellaFormule.put("TM15B"+ this._740, "formula12_740");
		tabellaFormule.put("TM15B"+ this._750, "formula12_750");
		tabellaFormule.put("TM11U"+ this._740, "formula12_740");
		tabellaFormule.put("TM11U"+ this._750, "formula12_750");
		tabellaFormule.put("TM32U"+ this._740, "formula12_740");
		tabellaFormule.put("TM32U"+ this._750, "formula12_750");
		tabellaFormule.put("TM12U"+ this._740, "formula13_740");
		tabellaFormule.put("TM12U"+ this._750, "formula13_750");
		tabellaFormule.put("TM48U"+ this._740, "formula16_740");
		tabellaFormule.put("TM48U"+ this._750, "formula16_760");
		tabellaFormule.put("TM44U"+ this._740, "formula16_740");
		tabellaFormule.put("TM44U"+ this._750, "formula16_760");
		tabellaFormule.put("TM42U"+ this._740, "formula16_740");
		tabellaFormule.put("TM42U"+ this._750, "formula16_760");
		tabellaFormule.put("TM40B"+ this._740, "formula16_740");
		tabellaFormule.put("TM40B"+ this._750, "formula16_760");
		tabellaFormule.put("TM39U"+ this._740, "formula16_740");
		tabellaFormule.put("TM39U"+ this._750, "formula16_760");
		tabellaFormule.put("TM45U"+ this._740, "formula16_740");
		tabellaFormule.put("TM45U"+ this._750, "formula16_760");
		tabellaFormule.put("SM87U"+ this._740, "formula16_740");
		tabellaFormule.put("SM87U"+ this._750, "formula16_760");
	}

	/**
	 * Divides revenue by the FORMULA_13 worker count times 1000; for example, revenue 300000 with
	 * 2 workers gives 300000 / 2000 = 150.
	 */
	private void formula1E_740() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / (na.calcola(
																				na.FORMULA_13, 
																				calcolo.getPosizione()) * 1000);
			// Double division by zero does not throw: 300000 / 0 gives Infinity and 0 / 0 gives
			// NaN, so this check raises the exception that routes those cases into the fallback
			// below.
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			// A negative result is kept as is and only flagged through segno.
			if (valoreCalcolato < 0)
				segno = 1;
			// The range test runs after the sign test, so a negative value can set both segno and
			// coerente.
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			// Fallback for any invalid quotient: the value is reset to 0 and flagged both not
			// computable and not coherent.
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Same as the 740 variant, but uses FORMULA_14 and a worker count that also takes the month
	 * weighting from calcolo; the table selects it for the _750 model key.
	 */
	private void formula1E_760() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / (na.calcola(
																				na.FORMULA_14, 
																				calcolo.getPosizione(), 
																				calcolo.getPonderazioneMesi()) * 1000);
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Same pattern, using the FORMULA_17 worker count without month weighting.
	 */
	private void formula7E_740() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / (na.calcola(
																					na.FORMULA_17, 
																					calcolo.getPosizione())*1000);
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Same pattern, using FORMULA_18 with month weighting.
	 */
	private void formula7E_760() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / (na.calcola(
																					na.FORMULA_18,
																					calcolo.getPosizione(),
																					calcolo.getPonderazioneMesi())*1000);
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Shared by most study codes for the _740 model: revenue over the FORMULA_3 worker count times
	 * 1000.
	 */
	private void formula12_740() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / (na.calcola(
																					na.FORMULA_3, 
																					calcolo.getPosizione()) * 1000);
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * The _750 counterpart, in which the FORMULA_8 worker count also receives the month weighting.
	 */
	private void formula12_750() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / (na.calcola(
																					na.FORMULA_8,
																					calcolo.getPosizione(),
																					calcolo.getPonderazioneMesi()) * 1000);
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Adds getAggi() to revenue in the numerator, while workers are counted on the field values
	 * without aggi when calcolo provides them.
	 */
	private void formula13_740() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			Hashtable posizione = calcolo.getValoriCampiSenzaAggi();
			// Falls back to the full position when no separate values exist, so the worker count
			// still has a table to read.
			if (calcolo.getValoriCampiSenzaAggi() == null)
				posizione = calcolo.getPosizione();

			// Revenue is still read from the full position; only the divisor uses the possibly
			// reduced table. For example, revenue 200000 plus aggi 40000 with 3 workers gives
			// 240000 / 3000 = 80.
			valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) + getAggi()) / (na.calcola(
																													na.FORMULA_3,
																													posizione) * 1000);
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Same as formula13_740, but with the FORMULA_8 count and month weighting.
	 */
	private void formula13_750() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			Hashtable posizione = calcolo.getValoriCampiSenzaAggi();
			 if (calcolo.getValoriCampiSenzaAggi() == null)
				 posizione = calcolo.getPosizione();

			valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) + getAggi()) / (na.calcola(
																												na.FORMULA_8,
																												posizione,
																												calcolo.getPonderazioneMesi()) * 1000);
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Uses construction revenue from getRicaviEdilizia with the FORMULA_1 worker count.
	 */
	private void formula14_740() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// Zero or negative construction revenue is rejected before dividing, so it ends in the
			// not-computable fallback instead of a zero or a negative value flagged through segno.
			if (CalcoliUtili.getRicaviEdilizia(calcolo.getPosizione(), calcolo.tipoReddito) <= 0)
				throw new ArithmeticException();

			valoreCalcolato = CalcoliUtili.getRicaviEdilizia(calcolo.getPosizione(), calcolo.tipoReddito) / (na.calcola(
																					na.FORMULA_1,
																					calcolo.getPosizione()) * 1000);
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Same guard and formula, with the FORMULA_6 count and month weighting.
	 */
	private void formula14_750() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			if (CalcoliUtili.getRicaviEdilizia(calcolo.getPosizione(), calcolo.tipoReddito) <= 0)
				throw new ArithmeticException();

			valoreCalcolato = CalcoliUtili.getRicaviEdilizia(calcolo.getPosizione(), calcolo.tipoReddito) / (na.calcola(
																					na.FORMULA_6,
																					calcolo.getPosizione(),
																					calcolo.getPonderazioneMesi()) * 1000);
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Adjusts the FORMULA_3 worker count before dividing.
	 */
	private void formula15_740() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double numeroAddetti = na.calcola(na.FORMULA_3,calcolo.getPosizione());
			// When field D00101 holds 1 or 2, one worker is subtracted from the count.
			if ((getDoubleValue("D00101") == 1) || (getDoubleValue("D00101") == 2))
				numeroAddetti -= 1;

			// max(numeroAddetti, 1) keeps the divisor at least 1000, so a small or reduced count
			// cannot produce division by zero. For example, 1.5 workers with D00101 = 1 becomes
			// 0.5 and is raised to 1, so revenue 90000 gives 90.
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / (max(numeroAddetti, 1) * 1000);
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Same adjustment, applied to the FORMULA_8 count with month weighting.
	 */
	private void formula15_750() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double numeroAddetti = na.calcola(na.FORMULA_8, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			if ((getDoubleValue("D00101") == 1) || (getDoubleValue("D00101") == 2))
				numeroAddetti -= 1;

			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / (max(numeroAddetti, 1) * 1000);
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Same computation as formula12_740; the table assigns it to a different group of study codes
	 * for _740.
	 */
	private void formula16_740() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / (na.calcola
																				(na.FORMULA_3, 
																				calcolo.getPosizione())*1000);
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Same computation as formula12_750, selected for that group's _750 keys.
	 */
	private void formula16_760() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / (na.calcola(
																					na.FORMULA_8,
																					calcolo.getPosizione(),
																					calcolo.getPonderazioneMesi()) * 1000);
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	@Override
	public String getDescrizione() {
		return "Produttivita' per addetto";
	}

}
