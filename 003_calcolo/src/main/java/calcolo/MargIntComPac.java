/*
 * Computes one percentage index for studio TG78U. The constructor maps studio code plus
 * declaration model to a method name, looks up the current pair and calls that private method by
 * reflection. The formula writes its result and the segno, coerente and calcolabile flags into
 * fields inherited from Indice.
 */
package calcolo;

import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class MargIntComPac extends Indice {
	
	private Hashtable tabellaFormule;
	
	public MargIntComPac(Calcolo calcolo) {
		
		super(calcolo);
		tabellaFormule = new Hashtable();
		caricaTabellaFormule();
		
		// invoca la formula associata a studio e modello di dichiarazione
		try {						
			Class myClass = Class.forName(this.getClass().toString().substring(6));
			// A pair missing from the table gives a null name, so getDeclaredMethod throws, the
			// exception is only logged, and no formula runs.
			Method method = myClass.getDeclaredMethod((String) tabellaFormule.get(calcolo.getCodiceStudio() + modelloDichiarazione));
			method.invoke(this);
		}
		catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}				
	}
	
	
	private void caricaTabellaFormule() {
		tabellaFormule.put("TG78U" + _740, "formula1");
		tabellaFormule.put("TG78U" + _750, "formula1");
	}
	
	
	private void formula1() throws Exception {
		try {
			// Example: D00701 = 50 and D00301 = 200 give 25. Double division by zero throws
			// nothing and yields Infinity or NaN, so the check below is what sends that case to
			// the fallback.
			valoreCalcolato = getDoubleValue("D00701") * 100 / getDoubleValue("D00301");

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0) segno=1;
			if(valoreCalcolato < min || valoreCalcolato > max) { coerente = 1; }
		}
		catch(ArithmeticException e) {			
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	public String getDescrizione() {
		return "Margine d'intermediazione commerciale relativo alla vendita di pacchetti e servizi turistici";
	}
	
	
}
