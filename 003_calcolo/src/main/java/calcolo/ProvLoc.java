/*
 * Computes a commission per concluded residential or industrial lease for study UG39U under either
 * declaration model; the constructor selects formula1 through the reflective table lookup.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class ProvLoc extends Indice{

	private Hashtable tabellaFormule = new Hashtable();

	public ProvLoc(Calcolo calcolo) {
		super(calcolo);
		caricaTabellaFormule();
		// invoca per riflessione la formula associata a codice studio e modello
		try {
			Class.forName(this.getClass().toString().substring(6)).getDeclaredMethod((String)tabellaFormule.get(calcolo.getCodiceStudio() + this.modelloDichiarazione)).invoke(this);
		} catch (Exception exx) { MetodiUtili.logEccezioni(exx); }
	}

	private void caricaTabellaFormule() {
		tabellaFormule.put("UG39U"+ this._740, "formula1");
		tabellaFormule.put("UG39U"+ this._750, "formula1");
	}

	/**
	 * Multiplies revenue by the two percentage fields, divides by 100, then divides by the two
	 * count fields. For example, revenue 50000 with 20 percent and 4 leases gives 50000 * 20 / 100
	 * / 4 = 2500.
	 */
	private void formula1() throws Exception {
		try {
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) * 
							  (getDoubleValue("D00301") + getDoubleValue("D00801")) / 100 / 
							 (getDoubleValue("D01803") + getDoubleValue("D02003"));
			// A zero lease count makes the quotient infinite or NaN, and this check turns that
			// into the not-computable fallback.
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
		return "Provvigione per trattativa conclusa di locazione residenziale e industriale";
	}

}
