/*
 * Computes a ratio of a cost figure to average stock for one declaration position. The constructor
 * fills a table from study code plus declaration model to a formula method name, then looks up the
 * name for the current Calcolo and calls that method by reflection. Each formula writes its result
 * into valoreCalcolato and the flags segno, coerente and calcolabile, all inherited from Indice.
 * So the result is ready as soon as construction ends, and it depends on Indice having set
 * modelloDichiarazione, min and max before this constructor body runs.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Rotazione di magazzino
 */
public class RotMag extends Indice {
	/**
	 * Maps a key, study code followed by the _740 or _750 suffix, to the name of one of the
	 * private formula methods; it is filled once in the constructor and only read afterwards.
	 */
	private Hashtable tabellaFormule;

	public RotMag(Calcolo calcolo) {
		super(calcolo);
		this.tabellaFormule = new Hashtable();
		caricaTabellaFormule();
		try {
			// toString() of a Class gives "class " followed by the qualified name, so substring(6)
			// leaves the qualified name for Class.forName. If the key has no entry, get returns
			// null and getDeclaredMethod fails. The exception is only logged, no formula runs, and
			// the fields keep whatever values Indice gave them.
			Class classe = Class.forName(getClass().toString().substring(6));
			Method metodo = classe.getDeclaredMethod((String) this.tabellaFormule.get(calcolo.getCodiceStudio() + this.modelloDichiarazione));
			metodo.invoke(this, new Object[]{});
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Each study code gets two entries, one per declaration model suffix, and both point to the
	 * same method. Putting a key that is already present simply replaces the earlier entry.
	 */
	private void caricaTabellaFormule() {
		tabellaFormule.put("TM08U" + this._740, "formula2");
		tabellaFormule.put("TM08U" + this._750, "formula2");
		tabellaFormule.put("SM47U" + this._740, "formula2");
		tabellaFormule.put("SM47U" + this._750, "formula2");
		tabellaFormule.put("TM09A" + this._740, "formula2");
		tabellaFormule.put("TM09A" + this._750, "formula2");
		tabellaFormule.put("TM09B" + this._740, "formula2");
		tabellaFormule.put("TM09B" + this._750, "formula2");
		tabellaFormule.put("TM10U" + this._740, "formula2");
		tabellaFormule.put("TM10U" + this._750, "formula2");
		tabellaFormule.put("TM29U" + this._740, "formula2");
		tabellaFormule.put("TM29U" + this._750, "formula2");
		tabellaFormule.put("TM06B" + this._740, "formula2");
		tabellaFormule.put("TM06B" + this._750, "formula2");
		tabellaFormule.put("TM06A" + this._740, "formula2");
		tabellaFormule.put("TM06A" + this._750, "formula2");
		tabellaFormule.put("TM16U" + this._740, "formula2");
		tabellaFormule.put("TM16U" + this._750, "formula2");
		tabellaFormule.put("TM20U" + this._740, "formula2");
		tabellaFormule.put("TM20U" + this._750, "formula2");
		tabellaFormule.put("TG36U" + this._740, "formula5");
		tabellaFormule.put("TG36U" + this._750, "formula5");
		tabellaFormule.put("TG37U" + this._740, "formula5");
		tabellaFormule.put("TG37U" + this._750, "formula5");
		tabellaFormule.put("TM17U" + this._740, "formula2");
		tabellaFormule.put("TM17U" + this._750, "formula2");
		tabellaFormule.put("TM35U" + this._740, "formula2");
		tabellaFormule.put("TM35U" + this._750, "formula2");
		tabellaFormule.put("TM37U" + this._740, "formula2");
		tabellaFormule.put("TM37U" + this._750, "formula2");
		tabellaFormule.put("TM25B" + this._740, "formula2");
		tabellaFormule.put("TM25B" + this._750, "formula2");
		tabellaFormule.put("TM22C" + this._740, "formula2");
		tabellaFormule.put("TM22C" + this._750, "formula2");
		tabellaFormule.put("TM15B" + this._740, "formula2");
		tabellaFormule.put("TM15B" + this._750, "formula2");
		tabellaFormule.put("TM11U" + this._740, "formula2");
		tabellaFormule.put("TM11U" + this._750, "formula2");
		tabellaFormule.put("TM12U" + this._740, "formula2");
		tabellaFormule.put("TM12U" + this._750, "formula2");
		tabellaFormule.put("TM25A" + this._740, "formula2");
		tabellaFormule.put("TM25A" + this._750, "formula2");
		tabellaFormule.put("TM22B" + this._740, "formula2");
		tabellaFormule.put("TM22B" + this._750, "formula2");
		tabellaFormule.put("TM32U" + this._740, "formula2");
		tabellaFormule.put("TM32U" + this._750, "formula2");
		tabellaFormule.put("TM34U" + this._740, "formula2");
		tabellaFormule.put("TM34U" + this._750, "formula2");
		tabellaFormule.put("TM36U" + this._740, "formula2");
		tabellaFormule.put("TM36U" + this._750, "formula2");
		tabellaFormule.put("TM22A" + this._740, "formula2");
		tabellaFormule.put("TM22A" + this._750, "formula2");
		tabellaFormule.put("TM25B" + this._740, "formula2");
		tabellaFormule.put("TM25B" + this._750, "formula2");
		tabellaFormule.put("TM48U" + this._740, "formula2");
		tabellaFormule.put("TM48U" + this._750, "formula2");
		tabellaFormule.put("TM23U" + this._740, "formula2");
		tabellaFormule.put("TM23U" + this._750, "formula2");
		tabellaFormule.put("TM24U" + this._740, "formula2");
		tabellaFormule.put("TM24U" + this._750, "formula2");
		tabellaFormule.put("TM44U" + this._740, "formula2");
		tabellaFormule.put("TM44U" + this._750, "formula2");
		tabellaFormule.put("TM42U" + this._740, "formula2");
		tabellaFormule.put("TM42U" + this._750, "formula2");
		tabellaFormule.put("TM39U" + this._740, "formula2");
		tabellaFormule.put("TM39U" + this._750, "formula2");
		tabellaFormule.put("TM46U" + this._740, "formula2");
		tabellaFormule.put("TM46U" + this._750, "formula2");
		tabellaFormule.put("TM31U" + this._740, "formula2");
		tabellaFormule.put("TM31U" + this._750, "formula2");
		tabellaFormule.put("TM45U" + this._740, "formula2");
		tabellaFormule.put("TM45U" + this._750, "formula2");
		tabellaFormule.put("SM87U" + this._740, "formula2");
		tabellaFormule.put("SM87U" + this._750, "formula2");
		tabellaFormule.put("SM88U" + this._740, "formula2");
		tabellaFormule.put("SM88U" + this._750, "formula2");
		tabellaFormule.put("TM43U" + this._740, "formula2");
		tabellaFormule.put("TM43U" + this._750, "formula2");
		tabellaFormule.put("TM33U" + this._740, "formula2");
		tabellaFormule.put("TM33U" + this._750, "formula2");
	}

	//formula1():
	//			CV Prodotto/GiacMed
	private void formula1() throws Exception {
		// Reads both figures for the current position from CalcoliUtili; the numerator is the
		// product cost value, and the denominator is average stock.
		try {
			valoreCalcolato =
				CalcoliUtili.getCvProd(calcolo.getPosizione()) /
				CalcoliUtili.getGm(calcolo.getPosizione());
			// Double division by zero throws nothing: it gives Infinity, or NaN for 0/0. This
			// check turns those results into an ArithmeticException so they reach the
			// not-computable branch below.
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			// segno and coerente are independent flags. A value of -2 with min 0 sets both segno
			// and coerente; a value inside [min, max] sets neither.
			if (valoreCalcolato<0) {
				segno = 1;
			}
			if (valoreCalcolato<min || valoreCalcolato>max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			// A failed computation reports 0, marks the index as not computable and also as not
			// coherent.
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}
	//formula2() :
	//			CV/GiacMed
	private void formula2() throws Exception {
		try {
			// Example: CV 120000 over average stock 30000 gives 4.0. With average stock 0 the
			// result is Infinity, which is handled as not computable.
			valoreCalcolato =
				CalcoliUtili.getCv(calcolo.getPosizione()) /
				CalcoliUtili.getGm(calcolo.getPosizione());
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if (valoreCalcolato<0) {
				segno = 1;
			}
			if (valoreCalcolato<min || valoreCalcolato>max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}
	//formula5() :
	//			CvProdCond/GiacMed
	private void formula5() throws Exception {
		try {
			// Same steps as formula2, but with the conditioned product cost as numerator; study
			// codes TG36U and TG37U use it.
			valoreCalcolato =
				CalcoliUtili.getCvProdCond(calcolo.getPosizione()) /
				CalcoliUtili.getGm(calcolo.getPosizione());
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if (valoreCalcolato<0) {
				segno = 1;
			}
			if (valoreCalcolato<min || valoreCalcolato>max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}
	//formula6() :
	//			(CV-D05601)/GiacMedia
	private void formula6() throws Exception {
		try {
			// Subtracts the D05601 field of this index from CV before dividing, so CV 100000,
			// D05601 10000 and average stock 45000 give 2.0.
			valoreCalcolato =
				(CalcoliUtili.getCv(calcolo.getPosizione()) -
				 getDoubleValue("D05601" ) ) /
				CalcoliUtili.getGm(calcolo.getPosizione());
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if (valoreCalcolato<0) {
				segno = 1;
			}
			if (valoreCalcolato<min || valoreCalcolato>max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	@Override
	public String getDescrizione() {
		return "Rotazione di magazzino";
	}
}
