/*
 * Computes daily value added per worker for the UM03A to UM03D studies. The constructor maps the
 * _740 model to formula1_740 and the _750 model to formula1_760, then calls the chosen method by
 * reflection. Both methods derive a weighting factor from working days, pass it to NumeroAddetti,
 * and divide getValoreAggiunto2007() by the weighted worker count times 312. The results go into
 * the inherited fields valoreCalcolato, segno, coerente and calcolabile.
 */
package calcolo;

import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class ValAddGio extends Indice {
	private Hashtable<String, String> tabellaFormule;

	
	public ValAddGio(Calcolo calcolo) {
		super(calcolo);
		this.tabellaFormule = new Hashtable<String, String>();
		caricaTabellaFormule();
		try {
			Class<?> classe = Class.forName(getClass().toString().substring(6));
			// An unmapped study code makes the lookup null; the failure is only logged.
			Method metodo = classe.getDeclaredMethod((String) this.tabellaFormule.get(calcolo.getCodiceStudio() + this.modelloDichiarazione));
			metodo.invoke(this, new Object[]{});
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}		
	}
	
	private void caricaTabellaFormule() {
		this.tabellaFormule.put("UM03A" + this._740, "formula1_740");
		this.tabellaFormule.put("UM03A" + this._750, "formula1_760");
		this.tabellaFormule.put("UM03B" + this._740, "formula1_740");
		this.tabellaFormule.put("UM03B" + this._750, "formula1_760");
		this.tabellaFormule.put("UM03C" + this._740, "formula1_740");
		this.tabellaFormule.put("UM03C" + this._750, "formula1_760");
		this.tabellaFormule.put("UM03D" + this._740, "formula1_740");
		this.tabellaFormule.put("UM03D" + this._750, "formula1_760");
	}
	
	
	private void formula1_740() throws Exception {
		try {
			double valoreAggiunto2007 = getValoreAggiunto2007();
			// This local min is a weighting factor and hides the inherited bound min. It is the
			// smaller of 1.0 and the days (B00401 summed over units plus B08201 plus B08301)
			// divided by 312; 260 days give about 0.833.
			double min = min(1.0d, (calcolo.getSommaUnitaLocali("B00401") + 
					calcolo.getDoubleValue("B08201") + 
					calcolo.getDoubleValue("B08301"))/312.0d);
			NumeroAddetti numAdd = NumeroAddetti.getInstance(min);
			valoreCalcolato = 
				valoreAggiunto2007 /
				(numAdd.calcola(numAdd.FORMULA_3, calcolo.getPosizione(), min)* 312.0d);
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if (valoreCalcolato<0) {
				segno = 1;
			}
			// this.min is the inherited lower bound of the coherence range, not the local
			// weighting factor.
			if (valoreCalcolato<this.min || valoreCalcolato>max) {
				coerente = 1;
			}
		} catch (ArithmeticException e) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}	
	
	private void formula1_760() throws Exception {
		try {
			double valoreAggiunto2007 = getValoreAggiunto2007();
			double min = min(1.0d, (calcolo.getSommaUnitaLocali("B00401") + 
					calcolo.getDoubleValue("B08201") + 
					calcolo.getDoubleValue("B08301"))/312.0d);
			NumeroAddetti numAdd = NumeroAddetti.getInstance(min);
			valoreCalcolato = 
				valoreAggiunto2007 /
				(numAdd.calcola(numAdd.FORMULA_8, calcolo.getPosizione(), min)* 312.0d);
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if (valoreCalcolato<0) {
				segno = 1;
			}
			if (valoreCalcolato<this.min || valoreCalcolato>max) {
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
		return "Valore aggiunto giornaliero per addetto";
	}

}
