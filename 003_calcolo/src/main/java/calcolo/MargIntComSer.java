/*
 * Computes a percentage index for two keys of studio TG78U, picking the formula by reflection from
 * a table keyed on studio code plus declaration model. formula1 stores its result and flags in
 * inherited Indice fields, and any failure outside its arithmetic is logged by the constructor.
 */
package calcolo;

import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class MargIntComSer extends Indice {
	
	private Hashtable tabellaFormule;
	
	public MargIntComSer(Calcolo calcolo) {
		
		super(calcolo);
		tabellaFormule = new Hashtable();
		caricaTabellaFormule();
		
		// invoca la formula associata a studio e modello di dichiarazione
		try {						
			// Class.toString yields "class " followed by the qualified name, and substring(6)
			// strips that prefix so Class.forName gets the bare name.
			Class myClass = Class.forName(this.getClass().toString().substring(6));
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
			// The denominator is D00401 minus the sum of D04601, D04701 and D04801. If these
			// cancel, for example 500 - (200 + 200 + 100) = 0, the quotient is infinite or NaN and
			// the fallback sets the value to 0 and both flags to 1.
			valoreCalcolato = getDoubleValue("D00801") * 100 / (getDoubleValue("D00401") - (getDoubleValue("D04601") + getDoubleValue("D04701") + getDoubleValue("D04801")));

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
		return "Margine d'intermediazione commerciale relativo alla vendita di biglietterie ed altri servizi (al netto delle quote non commissionabili)";
	}
	
}
