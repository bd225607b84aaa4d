/*
 * Computes a commission per concluded sale for study UG39U under either declaration model; the
 * constructor's reflective table lookup selects formula2 for both keys.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class ProvCom extends Indice{

	private Hashtable tabellaFormule = new Hashtable();

	public ProvCom(Calcolo calcolo) {
		super(calcolo);
		caricaTabellaFormule();
		// invoca per riflessione la formula associata a codice studio e modello
		try {
			Class.forName(this.getClass().toString().substring(6)).getDeclaredMethod((String)tabellaFormule.get(calcolo.getCodiceStudio() + this.modelloDichiarazione)).invoke(this);
		} catch (Exception exx) { MetodiUtili.logEccezioni(exx); }
	}

	private void caricaTabellaFormule() {
		tabellaFormule.put("UG39U"+ this._740, "formula2");
		tabellaFormule.put("UG39U"+ this._750, "formula2");
	}

	/**
	 * Multiplies revenue by the sum of four percentage fields, then divides by 100 and by the sum
	 * of two count fields. For example, revenue 100000 with percentages totalling 40 and counts 5
	 * plus 3 gives 100000 * 40 / 100 / 8 = 5000.
	 */
	private void formula2() throws Exception {
		try {
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) * (getDoubleValue("D00101") + 
																				   getDoubleValue("D00201") + 
																				   getDoubleValue("D00601") + 
																				   getDoubleValue("D00701")) / 100 / (
																				   getDoubleValue("D01703") + 
																				   getDoubleValue("D01903"));
			// A zero count sum yields Infinity or NaN rather than an exception, so this check
			// sends it to the zeroed, not-computable fallback.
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
		return "Provvigione per trattativa conclusa di compravendita";
	}

}
