/*
 * Computes value added over capital for study TG69U under both declaration models. The constructor
 * looks up formula1 by study code plus modelloDichiarazione and calls it by reflection; formula1
 * sets the inherited result and flag fields.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class ValCap extends Indice {
	private Hashtable tabellaFormule;

	public ValCap(Calcolo calcolo) {
		super(calcolo);
		this.tabellaFormule = new Hashtable();
		caricaTabellaFormule();
		try {
			Class classe = Class.forName(getClass().toString().substring(6));
			// A missing key makes the method name null; the exception is logged and nothing is
			// computed.
			Method metodo = classe.getDeclaredMethod((String) this.tabellaFormule.get(calcolo.getCodiceStudio() + this.modelloDichiarazione));
			metodo.invoke(this, new Object[]{});
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	private void caricaTabellaFormule() {
		tabellaFormule.put("TG69U" + this._740, "formula1");
		tabellaFormule.put("TG69U" + this._750, "formula1");

	}
	//formula1() : Valore aggiunto sul capitale
	private void formula1() throws Exception {
		try {
			// Revenues and other proceeds, less the other proceeds from Art.85 letter f.
			double valAg = 
				CalcoliUtili.getRicaviArt85ab(calcolo.getPosizione()) +
				CalcoliUtili.getAltriProventi(calcolo.getPosizione()) -
				CalcoliUtili.getAltriProventi85F(calcolo.getPosizione()); //operaz.con altre imprese

			double remAlt =
					CalcoliUtili.getRimanenzeUltra(calcolo.getPosizione()) -
					CalcoliUtili.getEsistenzeUltra(calcolo.getPosizione());
			double aum = 	getDoubleValue("D05601" ) +				//aumenti di immobilizzazioni (dec.VE):
							getDoubleValue("D03101") -
							getDoubleValue("D05501") -				//(diminuzioni)
							getDoubleValue("D03001");
			// Product cost adjusted by the same four D fields used in aum, never below 0 because
			// of Math.max.
			double consAlt =
				Math.max(
					(CalcoliUtili.getCvProd(calcolo.getPosizione()) - 
					getDoubleValue("D05501") -
					getDoubleValue("D03001") +
					getDoubleValue("D05601") +
					getDoubleValue("D03101")
					), 0);
			// Capital in the denominator; a stock of 0 yields Infinity or NaN, so the index is
			// marked not computable.
			double stock = CalcoliUtili.getStock(calcolo.getPosizione()) ;
			// Example: valAg 80000, remAlt 5000, aum 0, consAlt 40000, services 15000 over stock
			// 100000 give 0.3.
			valoreCalcolato =
				(valAg + remAlt + aum - consAlt -
				 CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) -
				 CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())
				 )/
				 stock ;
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
		return "Valore aggiunto sul capitale";
	}

}
