/*
 * Computes services per employee for one study code. The constructor maps study code plus
 * declaration model to a private formula name and invokes it by reflection. The formula divides
 * the sum of three fields by an employee count and sets the inherited result and flag fields.
 */
package calcolo;

import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class NumServAdd extends Indice {
	
	private Hashtable tabellaFormule = new Hashtable();
	
	
	public NumServAdd(Calcolo calc) {
		super(calc);
		caricaTabellaFormule();
		// invoca la formula associata a studio e modello di dichiarazione
		try {
			// Lookup and invocation failures are logged, not rethrown, so the object is still
			// built with its inherited defaults. With no table entry, the null method name fails
			// inside getDeclaredMethod.
			Method formulaDaUsare = Class.forName(getClass().toString().substring(6)).getDeclaredMethod((String)tabellaFormule.get(calc.getCodiceStudio() + modelloDichiarazione));
			formulaDaUsare.invoke(this);
		} catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}
	
	private void caricaTabellaFormule() {
		
		tabellaFormule.put("TG55U" + _740, "formula1_740");
		tabellaFormule.put("TG55U" + _750, "formula1_750");
	}
	

	
	private void formula1_740() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// For example, fields 6, 3 and 3 over a divisor of 4 give 12 / 4 = 3. The 750 variant
			// differs only in its divisor, FORMULA_8 with the month weighting.
			valoreCalcolato = (getDoubleValue("D02901") + getDoubleValue("D03001") + getDoubleValue("D03101")) / na.calcola(na.FORMULA_3, calcolo.getPosizione());
			// A zero divisor yields NaN or infinity, which is rethrown so that the catch sets the
			// value to 0 and marks it not computable and not coherent.
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();
			if (valoreCalcolato < 0)
				segno = 1;
			if (valoreCalcolato < min || valoreCalcolato > max)
				coerente = 1;
		} catch(ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}
	
	private void formula1_750() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			valoreCalcolato = (getDoubleValue("D02901") + getDoubleValue("D03001") + getDoubleValue("D03101")) / na.calcola(na.FORMULA_8, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();
			if (valoreCalcolato < 0)
				segno = 1;
			if (valoreCalcolato < min || valoreCalcolato > max)
				coerente = 1;
		} catch(ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}
	
	
	@Override
	public String getDescrizione() {
		return "Numero di servizi per addetto";
	}
	
}
