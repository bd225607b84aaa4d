/*
 * Computes value added per worker, in thousands, for study UM04U. The constructor maps the _740
 * model to formula1_740 and the _750 model to formula1_760, then calls the chosen method by
 * reflection from the study code and declaration model. Each method builds value added from
 * CalcoliUtili figures of the current position and gets a worker count from NumeroAddetti weighted
 * by month weighting. It subtracts one worker when D00101 is 1 or 2 and never lets the count fall
 * below the month weighting. The outcome goes into the inherited result and flag fields.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Valore aggiunto (netto resi) per addetto
 */
public class ValAddNetto extends Indice {
	private Hashtable<String, String> tabellaFormule;
	
	public ValAddNetto(Calcolo calcolo) {
		super(calcolo);
		this.tabellaFormule = new Hashtable<String, String>();
		caricaTabellaFormule();
		try {
			Class<?> classe = Class.forName(getClass().toString().substring(6));
			// If the table has no entry for this key, the method name is null; the exception is
			// logged and no formula runs.
			Method metodo = classe.getDeclaredMethod(
				(String) this.tabellaFormule.get(
					calcolo.getCodiceStudio() + 
					this.modelloDichiarazione)
			);
			metodo.invoke(this, new Object[]{});
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}		
	}
	
	private void caricaTabellaFormule() {
		this.tabellaFormule.put("UM04U" + this._740, "formula1_740");
		this.tabellaFormule.put("UM04U" + this._750, "formula1_760");
	}

	private void formula1_740() throws Exception {
		try {
			// Value added is revenues plus commission income, minus commission costs, minus goods
			// consumption, minus service, third-party asset, sundry charges and negative
			// components. Consumption is product cost plus opening minus closing Art.93 stock
			// minus D05401, and it goes through max with 0.0 before being subtracted.
			double valAgg = 
				CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito) +
				CalcoliUtili.getRicaviAggi(calcolo.getPosizione()) -
				CalcoliUtili.getCvAggi(calcolo.getPosizione()) -
				max(0.0,
				CalcoliUtili.getCvProd(calcolo.getPosizione()) +
				CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione()) -
				CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione()) -
				CalcoliUtili.getDoubleValue("D05401",calcolo.getPosizione())) -    //aumenti di immobilizzazioni per lavori interni(Ultra)
				CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) -
				CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) -
				CalcoliUtili.getCostoGodBeniTer(calcolo.getPosizione()) -
				CalcoliUtili.getOneriDiversi(calcolo.getPosizione() ) -
				CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione());
			// The same month weighting is passed to getInstance and to calcola; formula1_740 asks
			// for FORMULA_3.
			NumeroAddetti numAdd = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double numeroAddetti = 	
				numAdd.calcola(
					numAdd.FORMULA_3, 
					calcolo.getPosizione(), 
					calcolo.getPonderazioneMesi());
			//** ESCLUDO L'IMPRENDITORE
			if (CalcoliUtili.getDoubleValue("D00101", calcolo.getPosizione())==1 ||
					CalcoliUtili.getDoubleValue("D00101", calcolo.getPosizione())==2) {		
				// Applies to D00101 values 1 and 2 only; any other value leaves the count
				// unchanged.
				numeroAddetti -= 1;
			}
			// Keeps the divisor away from zero or negative values. Example: 1.5 workers minus 1
			// gives 0.5; with weighting 1.0 it is raised to 1.0.
			if (numeroAddetti < calcolo.getPonderazioneMesi()) {
				numeroAddetti = calcolo.getPonderazioneMesi();
			}
			// Example: value added 50000 over 1.0 worker × 1000 gives 50.0.
			valoreCalcolato = 	valAgg / (numeroAddetti * 1000.0);
			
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

	private void formula1_760() throws Exception {
		try {
			double valAgg = 
				CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito) +
				CalcoliUtili.getRicaviAggi(calcolo.getPosizione()) -
				CalcoliUtili.getCvAggi(calcolo.getPosizione()) -
				max(0.0,
				CalcoliUtili.getCvProd(calcolo.getPosizione()) +
				CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione()) -
				CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione()) -
				CalcoliUtili.getDoubleValue("D05401",calcolo.getPosizione())) -    //aumenti di immobilizzazioni per lavori interni(Ultra)
				CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) -
				CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) -
				CalcoliUtili.getCostoGodBeniTer(calcolo.getPosizione()) -
				CalcoliUtili.getOneriDiversi(calcolo.getPosizione() ) -
				CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione());
			NumeroAddetti numAdd = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// Identical to formula1_740 except that the worker count comes from FORMULA_8.
			double numeroAddetti = 	
				numAdd.calcola(
					numAdd.FORMULA_8, 
					calcolo.getPosizione(), 
					calcolo.getPonderazioneMesi());
			//** ESCLUDO L'IMPRENDITORE
			if (CalcoliUtili.getDoubleValue("D00101", calcolo.getPosizione())==1 ||
					CalcoliUtili.getDoubleValue("D00101", calcolo.getPosizione())==2) {		
				numeroAddetti -= 1;
			}
			if (numeroAddetti < calcolo.getPonderazioneMesi()) {
				numeroAddetti = calcolo.getPonderazioneMesi();
			}
			valoreCalcolato = 	valAgg / (numeroAddetti * 1000.0);
			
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
		return "Valore aggiunto (netto resi) per addetto";
	}

}
