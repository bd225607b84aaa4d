/*
 * Computes an occupancy rate: the per-unit B00701 total times 100, divided by the sum over the
 * multiple sections of B00801 times B01601. Only UG44U has table entries, and both declaration
 * models use formula2. The constructor picks the formula by reflection from codice studio plus
 * modelloDichiarazione and runs it at once, leaving the result in inherited fields.
 */
package calcolo;

import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Tasso medio di occupazione
 */
public class TasMed extends Indice {
	private Hashtable tabellaFormule;

	public TasMed(Calcolo calcolo) {
		super(calcolo);
		this.tabellaFormule = new Hashtable();
		caricaTabellaFormule();
		try {
			Class classe = Class.forName(getClass().toString().substring(6));
			// A missing key gives a null method name; the exception is logged and no formula runs.
			Method metodo = classe.getDeclaredMethod((String) this.tabellaFormule.get(calcolo.getCodiceStudio() + this.modelloDichiarazione));
			metodo.invoke(this, new Object[]{});
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	private void caricaTabellaFormule() {
		tabellaFormule.put("UG44U" + this._740, "formula2");
		tabellaFormule.put("UG44U" + this._750, "formula2");
	}

	//formula:	presenze*100/(B00801*B01601)
	private void formula1() throws Exception {
		try {
			// Multiplies the two unit-local sums rather than summing products per unit.
			valoreCalcolato = getPresenze_tg44u() * 100.0 /
				(calcolo.getSommaUnitaLocali("B00801")*calcolo.getSommaUnitaLocali("B01601"));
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
	
	/**
	 * Adds B00801 × B01601 for each multiple-section index. Two units with 10 and 365, and 5 and
	 * 180, give 3650 + 900 = 4550. An exception is logged and the partial sum is returned.
	 */
	protected double getPostiLetto() throws Exception {
		double postiLetto = 0; 
		try{
		 	//posti letto medi (B0160)
			for (int i=0; i<calcolo.getNumeroQuadriMultipli(); i++) {
				postiLetto +=  (calcolo.getDoubleValueQuadroMultiplo("B00801",i) *
					calcolo.getDoubleValueQuadroMultiplo("B01601",i)); 
			}
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return postiLetto;
	}

	//formula2: presenze*100/posti letto
	private void formula2() throws Exception {
		try {
			// Example: 2275 presences × 100 / 4550 = 50.0. If there are no units, the divisor is 0
			// and the result is handled as not computable.
			valoreCalcolato = getPresenze_ug44u() * 100.0 / getPostiLetto();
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

	/**
	 * The returned total is only the sum of B00701 over every multiple-section index; zero
	 * sections return 0.
	 */
	protected double getPresenze_ug44u() throws Exception {
		double presenze = 0;
		double presenzeAltre = 
			calcolo.getDoubleValue("D03801") +
			calcolo.getDoubleValue("D03901");
		//presenze ordinarie UMI (B0070)
		for (int i=0; i<calcolo.getNumeroQuadriMultipli(); i++) {
			presenze += calcolo.getDoubleValueQuadroMultiplo("B00701",i);
		}
		return presenze;
	}

	@Override
	public String getDescrizione() {		
		return "Tasso medio di occupazione";
	}

}
