/*
 * Computes a percentage margin on revenues for five studio codes, picking formula3_740, formula4
 * or formula5 by reflection from a table keyed on studio plus declaration model. Each formula
 * builds a numerator from CalcoliUtili figures, multiplies it by 100 and divides by a revenue
 * figure. The result and the segno, coerente and calcolabile flags are stored in inherited Indice
 * fields. A non-arithmetic exception reaches the constructor's catch and is only logged.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class MolRic extends Indice {
	
	private Hashtable tabellaFormule;	
	
	public MolRic(Calcolo calcolo) {
		
		super(calcolo);
		tabellaFormule = new Hashtable();
		caricaTabellaFormule();
		
		// invoca la formula associata a studio e modello di dichiarazione
		try {						
			Class myClass = Class.forName(this.getClass().toString().substring(6));
			Method method = myClass.getDeclaredMethod((String) tabellaFormule.get(calcolo.getCodiceStudio() + modelloDichiarazione));			
			method.invoke(this);
		}
		catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}				
	}

	
	private void caricaTabellaFormule() {
		// Both declaration models of each studio map to the same method, so the model only matters
		// for studios absent from the table.
		tabellaFormule.put("SG57U" + _740, "formula3_740");
		tabellaFormule.put("SG57U" + _750, "formula3_740");
		
		tabellaFormule.put("TG55U" + _740, "formula3_740");
		tabellaFormule.put("TG55U" + _750, "formula3_740");
		
		tabellaFormule.put("TG53U" + _740, "formula4");
		tabellaFormule.put("TG53U" + _750, "formula4");
		
		tabellaFormule.put("TG52U" + _740, "formula4");
		tabellaFormule.put("TG52U" + _750, "formula4");
		
		tabellaFormule.put("TG40U" + _740, "formula5");
		tabellaFormule.put("TG40U" + _750, "formula5");
	}
	
	
	private void formula3_740() throws Exception {
			
		try {
			double valoreAggiunto = CalcoliUtili.getValoreAggiunto2005(calcolo.getPosizione(), calcolo.tipoReddito);			
			valoreAggiunto = valoreAggiunto - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			
			// The index is getValoreAggiunto2005 less calcolaAbbattimentoF12, as a percentage of
			// getRicavi, so 300 over 1000 gives 30. Zero revenues yield Infinity or NaN and
			// therefore the fallback.
			valoreCalcolato = valoreAggiunto * 100 / (CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito));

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


	private void formula4() throws Exception {
		
		try {
			double ricavi = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito);
			
			// ricavi is read once and used both as the starting term of the subtraction and as the
			// divisor.
			valoreCalcolato =
				( 
					ricavi - 
					max(0, CalcoliUtili.getCvProd(calcolo.getPosizione())) -
					CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) - 
					CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione()) -
					CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())
				) * 100 / ricavi;
			
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0) segno=1;
			if(valoreCalcolato < min || valoreCalcolato > max) {  coerente = 1; }
		}
		catch(ArithmeticException e) {			
			valoreCalcolato=0;
			calcolabile=1;
			coerente=1;
		}		
	}

	
	private void formula5() throws Exception {

		try {
			double ricavi =
				CalcoliUtili.getRicaviArt85ab(calcolo.getPosizione()) +
				(CalcoliUtili.getRimanenze(calcolo.getPosizione()) -
				CalcoliUtili.getEsistenze(calcolo.getPosizione()));

			// A non-positive base is rejected up front. A negative denominator, which would divide
			// without error, therefore also ends in the fallback.
			if (ricavi <= 0)
				throw new ArithmeticException();

			double rimanenze =
				CalcoliUtili.getRimanenzeUltra(calcolo.getPosizione()) -
				CalcoliUtili.getEsistenzeUltra(calcolo.getPosizione());

			// costiRicavo is used twice: it is added to getCvProd before the max with 0, and it is
			// added to produzioneInterna.
			double costiRicavo = getDoubleValue("D08101") + getDoubleValue("MD02501") - getDoubleValue("D08001") - getDoubleValue("MD02401");
			double cvProdTemp = CalcoliUtili.getCvProd(calcolo.getPosizione()) + costiRicavo;
			double cvProd = max(cvProdTemp, 0);

			double ricavoDichiarato = CalcoliUtili.getRicavoDichiarato(calcolo.getPosizione());

			double produzioneInterna = ricavoDichiarato + rimanenze + costiRicavo;

			// Example: ricavi 1000, produzioneInterna 1200, cvProd 400, getSerDip 300 and
			// getAltriCostiServizi 100 give (1200 - 400 - 300 - 100) * 100 / 1000 = 40.
			valoreCalcolato =
				(
					produzioneInterna -
					cvProd -
					CalcoliUtili.getSerDip(calcolo.getPosizione()) -
					CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())
				) * 100 / ricavi;

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0) segno=1;
			if(valoreCalcolato < min || valoreCalcolato > max) { coerente = 1; }
		}
		catch(ArithmeticException e) {			
			valoreCalcolato=0;
			calcolabile=1;
			coerente=1;
		}
	}
	
		
	public String getDescrizione() {
		return "Margine operativo lordo sui ricavi (in %)";
	}
	
}
