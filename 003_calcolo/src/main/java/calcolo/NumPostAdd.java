/*
 * Computes a per-employee ratio indicator. The constructor picks, by reflection, the private
 * formula named in a table keyed by study code plus declaration model and runs it. The formula
 * sets the inherited result fields valoreCalcolato, segno, coerente and calcolabile.
 */
package calcolo;

import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class NumPostAdd extends Indice {
	
	private Hashtable tabellaFormule = new Hashtable();
	
	
	public NumPostAdd(Calcolo calc) {
		super(calc);
		caricaTabellaFormule();
		// invoca la formula associata a studio e modello di dichiarazione
		try {
			// Class.toString() returns "class " + the full name, so substring(6) leaves the bare
			// class name. With no table entry, a null name reaches getDeclaredMethod and the
			// exception is only logged, so no formula runs.
			Method formulaDaUsare = Class.forName(getClass().toString().substring(6)).getDeclaredMethod((String)tabellaFormule.get(calc.getCodiceStudio() + modelloDichiarazione));
			formulaDaUsare.invoke(this);
		} catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}
	
	private void caricaTabellaFormule() {
		tabellaFormule.put("TG36U" + _740, "formula1_740");
		tabellaFormule.put("TG36U" + _750, "formula1_750");
	}
	
	
	
	private void formula1_740() throws Exception {
		try {
			NumeroAddetti na = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// The divisor uses FORMULA_3 with the position only, while the 750 variant uses
			// FORMULA_8 and also the month weighting. A zero divisor gives an infinite or NaN
			// result, which is turned into an ArithmeticException so that both failure cases go
			// through the same reset.
			valoreCalcolato = max(calcolo.getSommaUnitaLocali("B01201") + 0.25 * calcolo.getSommaUnitaLocali("B01301"),
								  calcolo.getSommaUnitaLocali("B01301")) / na.calcola(na.FORMULA_3, calcolo.getPosizione());
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();
			if (valoreCalcolato < 0)
				segno = 1;
			// In these flags 1 marks the failing state: negative for segno, outside [min, max] for
			// coerente, and not computable for calcolabile.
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
			valoreCalcolato = max(calcolo.getSommaUnitaLocali("B01201") + 0.25 * calcolo.getSommaUnitaLocali("B01301"),
								  calcolo.getSommaUnitaLocali("B01301")) / na.calcola(na.FORMULA_8, calcolo.getPosizione(), calcolo.getPonderazioneMesi());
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
		return "Numero Posti per addetto";
	}
	
}
