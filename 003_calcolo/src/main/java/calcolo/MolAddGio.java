/*
 * Computes a daily index per non-employee worker for studios UM03A to UM03D. The constructor maps
 * each studio plus declaration model to a formula method and invokes it by reflection. Both
 * formulas take getValoreAggiunto2007 less calcolaAbbattimentoF12, divide it by a worker count
 * times 312, and store the result and flags in inherited Indice fields. The two formulas differ
 * only in how the worker count is built.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class MolAddGio extends Indice {

	private Hashtable<String, String> tabellaFormule;
	
	public MolAddGio(Calcolo calcolo) {
	
		super(calcolo);
		tabellaFormule = new Hashtable<String, String>();		
		caricaTabellaFormule();
		
		// invoca la formula associata a studio e modello di dichiarazione
		try {						
			Class myClass = Class.forName(this.getClass().toString().substring(6));
			Method method = myClass.getDeclaredMethod(tabellaFormule.get(calcolo.getCodiceStudio() + modelloDichiarazione));
			// invoke runs the private method from inside its own class, so no setAccessible call
			// is needed. Exceptions thrown inside the formula arrive wrapped in
			// InvocationTargetException and are logged by the catch below.
			method.invoke(this);
		}
		catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}						
	}
	
	
	private void caricaTabellaFormule() {
		tabellaFormule.put("UM03A" + _740, "formula1_740");		
		tabellaFormule.put("UM03A" + _750, "formula1_760");
		
		tabellaFormule.put("UM03B" + _740, "formula1_740");		
		tabellaFormule.put("UM03B" + _750, "formula1_760");
		
		tabellaFormule.put("UM03C" + _740, "formula1_740");		
		tabellaFormule.put("UM03C" + _750, "formula1_760");
		
		tabellaFormule.put("UM03D" + _740, "formula1_740");		
		tabellaFormule.put("UM03D" + _750, "formula1_760");
	}
	
	
	private void formula1_740() throws Exception {
		try {			
			double valoreAggiunto = getValoreAggiunto2007() - 
				CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
						
			// The day-based weight is the B00401 sum over local units plus B08201 and B08301,
			// divided by 312 and combined with 1 via min. For example, 156 days give a ratio of
			// 0.5.
			double ponderazione = min(1, (calcolo.getSommaUnitaLocali("B00401") + calcolo.getDoubleValue("B08201") + 
					calcolo.getDoubleValue("B08301")) / 312);
			
			NumeroAddetti numAdd = NumeroAddetti.getInstance(ponderazione);
			// The count is one person at the weight plus A00702, A00802, A00902 and A01002 read as
			// percentages. With weight 0.5 and percentages totalling 150, the count is 0.5 + 1.5 =
			// 2.0.
			double numeroAddetti =	1 * ponderazione + (CalcoliUtili.getDoubleValue("A00702", calcolo.getPosizione()) +
					+ CalcoliUtili.getDoubleValue("A00802", calcolo.getPosizione()) + 
					CalcoliUtili.getDoubleValue("A00902", calcolo.getPosizione()) + 
					CalcoliUtili.getDoubleValue("A01002", calcolo.getPosizione())) / 100;
						
			
			if(numeroAddetti < ponderazione) {				
				// Only a count below the weight is changed, and it is replaced by max of itself
				// and the weight minus what numAdd.calcola returns for getDipendenti(3).
				numeroAddetti = max(numeroAddetti, ponderazione - numAdd.calcola(numAdd.getDipendenti(3), calcolo.getPosizione()));			
			}									
			
			// Example: an added value of 62400 over 2.0 workers times 312 days gives 100.
			valoreCalcolato = valoreAggiunto / (numeroAddetti * 312);
			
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
			double valoreAggiunto = getValoreAggiunto2007() - 
				CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			
			double ponderazione = min(1, (calcolo.getSommaUnitaLocali("B00401") + calcolo.getDoubleValue("B08201") + 
					calcolo.getDoubleValue("B08301")) / 312);
			
			NumeroAddetti numAdd = NumeroAddetti.getInstance(ponderazione);
			
			// Unlike formula1_740, the weighted part is A01301 times the weight, and A01102 and
			// A01202 join the percentage sum.
			double numeroAddetti =	(CalcoliUtili.getDoubleValue("A01301", calcolo.getPosizione()) ) * ponderazione + 
					+ (CalcoliUtili.getDoubleValue("A00802", calcolo.getPosizione()) + 
							CalcoliUtili.getDoubleValue("A00902", calcolo.getPosizione()) + 
							CalcoliUtili.getDoubleValue("A01002", calcolo.getPosizione()) +  
							CalcoliUtili.getDoubleValue("A01102", calcolo.getPosizione()) +
							CalcoliUtili.getDoubleValue("A01202", calcolo.getPosizione())) / 100;
			
			if(numeroAddetti < ponderazione) {				
				numeroAddetti = max(numeroAddetti, ponderazione - numAdd.calcola(numAdd.getDipendenti(3), calcolo.getPosizione()));			
			}								
			
			valoreCalcolato = valoreAggiunto / (numeroAddetti * 312);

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
		return "Mol giornaliero per addetto non dipendente";
	}	

}
