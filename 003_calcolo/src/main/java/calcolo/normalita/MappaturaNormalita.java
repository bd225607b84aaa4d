/*
 * Loads a formula mapping from ne_mappaturaformule.xml under IConstMotore.ALVIREX_DATI into a
 * static JAXB tree and answers lookups on it by study code and index code. Every lookup first
 * finds the study element by exact name and then the index element inside it. From the index
 * element it reads the description, a formula name for a formula type and model, or the
 * coefficient of the MR formula. The is740 flag picks formulas with model "740"; otherwise it
 * picks those with model "750" or "760".
 */
package calcolo.normalita;

import common.IConstMotore;
import common.MetodiUtili;

import java.io.File;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import libreria.xml.normalita.CodiceStudioType;
import libreria.xml.normalita.FormulaType;
import libreria.xml.normalita.FormuleIndiciNormalitaType;
import libreria.xml.normalita.IndiceType;

/**
 * Modello di dominio - Qui in sostanza ci sono i dati ma non la logica (che rimane in Java).
 * 
 */

/*
 *
 * TODO: gli altri metodi dovrebbero operare sull'XML!
 */
public class MappaturaNormalita {
	/**
	 * Formula type codes accepted by getFormula; each selects a different formula list of the
	 * index element and a different name prefix.
	 */
	public static final int FORMULE_CALCOLO = 1;
	public static final int FORMULE_COERENZA = 2;
	public static final int FORMULE_MAGGIOR_RICAVO = 3;
	public static final boolean PF = false;
	/**
	 * Static, so the parsed mapping is shared by all instances; it stays null until a load
	 * succeeds.
	 */
	private static FormuleIndiciNormalitaType rootElement;
	
	public MappaturaNormalita() {
		// Loads only while no load has succeeded, so after a failed parse the next constructor
		// tries again.
		if (rootElement == null) {
			valorizzaRootElement();
		}
	}
	
	private void valorizzaRootElement() {
		String urlFile;
		FormuleIndiciNormalitaType root = null;
		try {
			urlFile = IConstMotore.ALVIREX_DATI + "ne_mappaturaformule.xml";
			root = (FormuleIndiciNormalitaType) JAXBContext.newInstance("libreria.xml.normalita")
					              									  .createUnmarshaller()
					              									  .unmarshal(new StreamSource(new File(urlFile)), FormuleIndiciNormalitaType.class).getValue();
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		rootElement = root;
	}
	
	public Vector<String> getTabellaIndicatoriPerStudio(String codiceStudio, boolean impresa){
		List<IndiceType> indici; 
		Vector<String> codiceIndici = new Vector<String>();
		// The study code must exist in the mapping, because the element found is used without a
		// null check.
		CodiceStudioType studio = ottieniElementoCodiceStudio(codiceStudio);
		indici = studio.getIndice();
		for (IndiceType indice: indici) {
			// For studies whose doppioReddito text equals "true" in any case, only indices whose
			// isImpresa text matches the flag are kept (impresa false keeps those marked "false");
			// other studies return every index name in file order.
			if (studio.getDoppioReddito().equalsIgnoreCase("true")) {
				if (indice.getIsImpresa().equalsIgnoreCase(String.valueOf(impresa))) {
					codiceIndici.addElement(indice.getNome());
				}
			} else {
				codiceIndici.addElement(indice.getNome());
			}
		}
		return codiceIndici;
	}

	/**
	 * Exact, case-sensitive match; returns the first study with that name, or null.
	 */
	private CodiceStudioType ottieniElementoCodiceStudio(String codiceStudio) {
		List<CodiceStudioType> studi = null;
		studi = rootElement.getCodiceStudio();
		
		for (CodiceStudioType studio: studi) {
			if (studio.getNome().equals(codiceStudio)) {
				return studio;
			}
		}
		
		return null;
	}
	
	public String getDescrizione(String codiceStudio, String codiceIndice) {
		IndiceType elementoIndice;
		
		elementoIndice = getNodoIndice(codiceStudio, codiceIndice);
		
		return elementoIndice.getDescrizione();
	}
	
	public String getFormula(String codiceStudio, String codiceIndice, int tipoFormula, boolean is740) {
		IndiceType elementoIndice;
		
		elementoIndice = getNodoIndice(codiceStudio, codiceIndice);
		
		// Valid types are forwarded unchanged; an unknown type is logged and a fixed diagnostic
		// string is returned instead of a formula name.
		switch (tipoFormula) {
			case (FORMULE_CALCOLO) :
				return recuperaFormuleDiTipo(FORMULE_CALCOLO, elementoIndice, is740);
			case (FORMULE_COERENZA) :
				return recuperaFormuleDiTipo(FORMULE_COERENZA, elementoIndice, is740);
			case (FORMULE_MAGGIOR_RICAVO) :
				return recuperaFormuleDiTipo(FORMULE_MAGGIOR_RICAVO, elementoIndice, is740);
			default :
				MetodiUtili.logEccezioni(new IllegalArgumentException("Mappatura Normalita': codice tipo formula non previsto"));
		}
		return "MappaturaNormalita.getFormula(): risultato inatteso";
	}
	
	/**
	 * Returns the first index with exactly that name, or null; the study's element is dereferenced
	 * directly.
	 */
	private IndiceType getNodoIndice(String codiceStudio, String codiceIndice) {
		List<IndiceType> indici; 
		indici = ottieniElementoCodiceStudio(codiceStudio).getIndice();
		
		for (IndiceType indice: indici) {			
			if (indice.getNome().equals(codiceIndice)) {
				return indice;
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the prefix plus the name of the first matching formula, so a formula named 01_740
	 * gives formulaCA01_740; with no match the break leads to the diagnostic string.
	 */
	private String recuperaFormuleDiTipo(int tipoFormula, IndiceType elementoIndice, boolean is740) {
		List<FormulaType> formule;
		
		switch (tipoFormula) {
			//Metodi di Calcolo
			case (FORMULE_CALCOLO) :	
				formule = elementoIndice.getFormulaCalcolo();
				if (is740) {
					for (FormulaType formula: formule) {
						if (formula.getModello().equals("740")) {
							return "formulaCA".concat(formula.getNome());
						}
					}
				} else {
					for (FormulaType formula: formule) {
						if (formula.getModello().equals("750") || formula.getModello().equals("760")) {
							return "formulaCA".concat(formula.getNome());
						}
					}
				}
				break;
			
			//Metodi di Coerenza
			case (FORMULE_COERENZA) :
				formule = elementoIndice.getFormulaCoerenza();
				if (is740) {
					for (FormulaType formula: formule) {
						if (formula.getModello().equals("740")) {
							return "formulaCO".concat(formula.getNome());
						}
					}
				} else {
					for (FormulaType formula: formule) {
						if (formula.getModello().equals("750") || formula.getModello().equals("760")) {
							return "formulaCO".concat(formula.getNome());
						}
					}
				}
				break;
			case (FORMULE_MAGGIOR_RICAVO) :
				formule = elementoIndice.getFormulaMR();
				if (is740) {
					for (FormulaType formula: formule) {
						if (formula.getModello().equals("740")) {
							return "formulaMR".concat(formula.getNome());
						}
					}
				} else {
					for (FormulaType formula: formule) {
						if (formula.getModello().equals("750") || formula.getModello().equals("760")) {
							return "formulaMR".concat(formula.getNome());
						}
					}
				}
				break;
			default :
				MetodiUtili.logEccezioni(new IllegalArgumentException("Mappatura Normalita': codice tipo formula non previsto"));
		}
		
		return "MappaturaNormalita.recuperaFormuleDiTipo(): risultato inatteso";
	}
	
	public String getCoefficienteMR(String codiceStudio, String codiceIndice, boolean is740) {
		IndiceType elementoIndice;
		String coefficienteAmmesso = null;
		FormulaType formula;
		
		elementoIndice = getNodoIndice(codiceStudio, codiceIndice);
		// The loop does not stop at a match, so when several formulas fit the model the
		// coefficient of the last one wins.
		for (int i = 0; i < elementoIndice.getFormulaMR().size(); i++) {
			formula = elementoIndice.getFormulaMR().get(i);
			if (is740) {
				if (formula.getModello().equals("740")) {
					coefficienteAmmesso = formula.getCoeff();
				}
			} else {
				if (formula.getModello().equals("750") || formula.getModello().equals("760")) {
					coefficienteAmmesso = formula.getCoeff();
				}
			}
		}
		// With no matching formula, or a last match without a coefficient, "1" is returned.
		if (coefficienteAmmesso == null) {
			coefficienteAmmesso = "1";
		}
		return coefficienteAmmesso;
	}
}
