/*
 * Computes a per-worker index for studio UM04U, dispatching by reflection from a table keyed on
 * studio plus declaration model. Each formula derives a production value from revenues, then a
 * margin by subtracting getSpeseAcquistiServizi, getAltriCostiServizi, getCostoGodBeniTer,
 * getOneriDiversi, getComponentiNegativeNettoUtili and calcolaAbbattimentoF12. It then divides
 * that margin by a worker count times 1000. The two methods differ only in the worker count, and
 * their results and the segno, coerente and calcolabile flags go to inherited Indice fields.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class MolAddNetto extends Indice {

	private Hashtable<String, String> tabellaFormule;

	public MolAddNetto(Calcolo calcolo) {

		super(calcolo);
		tabellaFormule = new Hashtable<String, String>();
		caricaTabellaFormule();

		// invoca la formula associata a studio e modello di dichiarazione
		try {
			Class<?> myClass = Class.forName(this.getClass().toString().substring(6));
			// Without a matching key the name is null, so getDeclaredMethod throws, the error is
			// logged and neither formula runs.
			Method method = myClass.getDeclaredMethod(tabellaFormule.get(calcolo.getCodiceStudio() + modelloDichiarazione));
			method.invoke(this);
		}
		catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	
	private void caricaTabellaFormule() {
		tabellaFormule.put("UM04U" + _740, "formula1_740");
		tabellaFormule.put("UM04U" + _750, "formula1_760");
	}
	

	private void formula1_740() throws Exception {
		try {			

			// The production value is revenues plus getRicaviAggi, less getCvAggi, less the cost
			// term getCvProd + getEsistenzeUltraArt93 - getRimanenzeUltraArt93 - D05401 passed
			// through max with 0.
			double valoreProduzione =
				CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) + CalcoliUtili.getRicaviAggi(calcolo.getPosizione()) -
				CalcoliUtili.getCvAggi(calcolo.getPosizione()) -
				max(0, CalcoliUtili.getCvProd(calcolo.getPosizione()) +
					CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione()) -
					CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione()) -
					CalcoliUtili.getDoubleValue("D05401", calcolo.getPosizione()));

			double consumiMaterieMaterialiFinali = 
				valoreProduzione -
				CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) -
				CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) -
				CalcoliUtili.getCostoGodBeniTer(calcolo.getPosizione()) -
				CalcoliUtili.getOneriDiversi(calcolo.getPosizione()) -
				CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione()) -
				CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());

			// The weight here is the months-based one from calcolo, not days over 312 as in
			// MolAddGio.
			NumeroAddetti numAdd = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
						
			double ponderazione = calcolo.getPonderazioneMesi();

			// The count is the weighted holder plus A00702 to A01002 read as percentages. Weight 1
			// and percentages summing 200 give a count of 3.
			double numeroAddetti =	1 * ponderazione + (CalcoliUtili.getDoubleValue("A00702", calcolo.getPosizione()) +
					+ CalcoliUtili.getDoubleValue("A00802", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A00902", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A01002", calcolo.getPosizione())) / 100;

			// A D00101 value of 1 or 2 removes one person from the count, so the example above
			// becomes 2.
			if(CalcoliUtili.getDoubleValue("D00101", calcolo.getPosizione()) == 1 || CalcoliUtili.getDoubleValue("D00101", calcolo.getPosizione()) == 2) {
				numeroAddetti--;
			}


			// The raise toward the weight runs after the decrement. A count pushed below the
			// weight by that decrement can therefore be lifted again by the numAdd term.
			if(numeroAddetti < ponderazione) { 
				numeroAddetti = max(numeroAddetti, ponderazione - numAdd.calcola(numAdd.getDipendenti(3), calcolo.getPosizione()));
			}
			// Clamping keeps the divisor non-negative. A count of exactly 0 still divides by zero,
			// giving Infinity or NaN, which the check turns into the fallback of 0 with
			// calcolabile and coerente set to 1.
			if (numeroAddetti < 0)
				numeroAddetti = 0;

			// Example: a margin of 50000 over 2 workers gives 50000 / 2000 = 25.
			valoreCalcolato = consumiMaterieMaterialiFinali / (numeroAddetti * 1000);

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

		
	private void formula1_760() throws Exception {
		try {			

			double valoreProduzione =
				CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) + CalcoliUtili.getRicaviAggi(calcolo.getPosizione()) -
				CalcoliUtili.getCvAggi(calcolo.getPosizione()) -
				max(0, CalcoliUtili.getCvProd(calcolo.getPosizione()) +
					CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione()) -
					CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione()) -
					CalcoliUtili.getDoubleValue("D05401", calcolo.getPosizione()));

			double consumiMaterieMaterialiFinali = 
				valoreProduzione -
				CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) -
				CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) -
				CalcoliUtili.getCostoGodBeniTer(calcolo.getPosizione()) -
				CalcoliUtili.getOneriDiversi(calcolo.getPosizione()) -
				CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione()) -
				CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());

			NumeroAddetti numAdd = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
						
			double ponderazione = calcolo.getPonderazioneMesi();

			// Here the weighted term is A01301 times the weight, and A01102 and A01202 are added
			// to the percentage sum. Every other step matches formula1_740.
			double numeroAddetti =
				(CalcoliUtili.getDoubleValue("A01301", calcolo.getPosizione()))  * ponderazione +
				(CalcoliUtili.getDoubleValue("A00802", calcolo.getPosizione()) +
				CalcoliUtili.getDoubleValue("A00902", calcolo.getPosizione()) +
				CalcoliUtili.getDoubleValue("A01002", calcolo.getPosizione()) +
				CalcoliUtili.getDoubleValue("A01102", calcolo.getPosizione()) +
				CalcoliUtili.getDoubleValue("A01202", calcolo.getPosizione()))
				/ 100;

			if (CalcoliUtili.getDoubleValue("D00101", calcolo.getPosizione()) == 1 || CalcoliUtili.getDoubleValue("D00101", calcolo.getPosizione()) == 2) {
				numeroAddetti--;
			}

			if(numeroAddetti < ponderazione) { 
				numeroAddetti = max(numeroAddetti, ponderazione - numAdd.calcola(numAdd.getDipendenti(3), calcolo.getPosizione()));
			}
			if (numeroAddetti < 0)				
				numeroAddetti = 0;
								
			valoreCalcolato = consumiMaterieMaterialiFinali / (numeroAddetti * 1000);

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0) segno=1;
			if(valoreCalcolato < min || valoreCalcolato > max) { coerente = 1; }
		}
		catch (ArithmeticException e) {			
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}				
	}

	
	public String getDescrizione() {
		return "Mol (netto resi) per addetto non dipendente";
	}
}
