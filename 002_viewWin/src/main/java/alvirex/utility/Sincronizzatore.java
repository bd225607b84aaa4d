/*
 * Keeps computed form fields in step with the fields they depend on: each Rule names a target
 * field, the fields it listens to and a formula. Rules are indexed by listened field, the instance
 * registers itself as listener on those models, and each change re-applies every rule indexed
 * under the changed field's code. Quadro F rules take precedence; quadro G rules load only when
 * F02801 is absent, and with neither present no rule exists.
 */
package alvirex.utility;

import zaldaNo.ControlloFormaleException;
import zaldaNo.DocumentModel;
import zaldaNo.AlvirexModel;
import zaldaNo.ModelEvent;
import zaldaNo.ModelListener;
import zaldaNo.ValutaNumericModelConSegno;

import common.IConstCodiciCampo;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * @class Sincronizzatore si occupa di sincronizzare campi che dipendono da altri
 */
public class Sincronizzatore implements ModelListener, IConstCodiciCampo
{	
	/**
	 * These three names are dispatch keys in applicaRegola; any other formula string is treated as
	 * the code of a field whose value is copied into the target.
	 */
	private static final String FORMULA_REDDITO_PERDITA_IMPRESA = "FORMULA_REDDITO_PERDITA_IMPRESA";
	private static final String FORMULA_REDDITO_PERDITA_PROF = "FORMULA_REDDITO_PERDITA_PROF";
	private static final String FORMULA_SEGNO_RISULTATO_GEST_FINANZ = "FORMULA_SEGNO_RISULTATO_GEST_FINANZ";
	
	private class Rule
	{
		private String fieldToSynch = null;
		/**
		 * The array is stored as passed, so it holds the caller's array rather than a separate
		 * copy.
		 */
		private String[] fieldsToListen = null;
		private String formula = null;
		
		private Rule(String fieldToSynch, String[] fieldsToListen, String formula)
		{
			this.fieldToSynch = fieldToSynch;
			this.fieldsToListen = fieldsToListen;
			this.formula = formula;
		}
		
		private String getFieldToSynch()
		{
			return fieldToSynch;
		}

		private String[] getFieldsToListen()
		{
			return fieldsToListen;
		}

		private String getFormula()
		{
			return formula;
		}		
	}	
	
	private String m_szCodiceStudio = null;
	private Hashtable<String, AlvirexModel> m_kHtAlvirexModels = null;
	private Vector<Rule> m_kVRules = null;
	/**
	 * Reverse index from a listened field code to every rule that lists it; a code shared by
	 * several rules maps to a vector holding all of them.
	 */
	private Hashtable<String, Vector<Rule>> m_kHtSynchronicity = null;
	private CalcoloFormuleSincronizzatore m_kCalcolaFormule = null;
	
	public Sincronizzatore(Hashtable<String, AlvirexModel> htArg)
	{		
		m_szCodiceStudio = htArg.get("CodiceStudio").getValue();
		m_kHtAlvirexModels = htArg;
		m_kCalcolaFormule = new CalcoloFormuleSincronizzatore();
		init();
	}
	
	/**
	 * Listeners are registered and the stored rules applied before initInteractiveRules runs, so
	 * the F02402 sign rule is not applied at startup; it only joins the existing F02401 entry and
	 * runs on later F02401 changes.
	 */
	private void init()
	{
		initSynchronicity();
		initModelsListener();
		applicaRegole(m_kVRules);
		initInteractiveRules();
	}
	
	private void initSynchronicity()
	{		
		m_kHtSynchronicity = new Hashtable<String, Vector<Rule>>();
		m_kVRules = new Vector<Rule>();
		// quadro F: reddito d'impresa
		if (m_kHtAlvirexModels.get("F02801") != null)
			// si aggiunge la regola per il calcolo del Reddito
			loadRules(new Rule[]{
				new Rule("F02801",
				new String[]{"F00101", 
				"F00201", "F00202", "F00301", "F00401", "F00501", "F00601", "F00602", "F00701", "F00702", 
				"F00801", "F00901", "F01001", "F01101", "F01201", "F01301", "F01401", "F01501", "F01601", 
				"F01701", "F01801", "F01901", "F02001", "F02101", "F02201", "F02301", "F02302", "F02401", 
				"F02501", "F02601", "F02701"}, FORMULA_REDDITO_PERDITA_IMPRESA)
			});			
		else if (m_kHtAlvirexModels.get("G01301") != null)
			// quadro G: reddito professionale
			loadRules(new Rule[]{
				new Rule("G01301",
				new String[]{"G00101", 
				"G00201", "G00301", "G00401", "G00501", "G00601", "G00701", 
				"G00801", "G00901", "G01001", "G01101", "G01201"}, FORMULA_REDDITO_PERDITA_PROF)
			});
	}	
	
	private void initInteractiveRules()
	{
		// quadro F
		if (m_kHtAlvirexModels.get("F02801") != null)
			loadRules(new Rule[]{
				new Rule("F02402", 
				new String[]{"F02401"}, FORMULA_SEGNO_RISULTATO_GEST_FINANZ)
			});					
	}
	
	/**
	 * Applica le regole passate come parametro
	 * @param rules
	 */
	private void applicaRegole(Vector<Rule> rules)
	{
		for (int i = 0; i < rules.size(); i++)	
			applicaRegola(rules.get(i));
	}
	
	/**
	 * Appends each rule to m_kVRules and to the vector of every field it listens to, creating the
	 * vector on first use of that code.
	 */
	private void loadRules(Rule[] rules)
	{
		Vector<Rule> v = null;
		String[] sz = null;
		
		for (int i = 0; i < rules.length; i++)
		{
			m_kVRules.add(rules[i]);
			sz = rules[i].getFieldsToListen();
			
			for (int j = 0; j < sz.length; j++)
			{
				v = m_kHtSynchronicity.get(sz[j]);
				if (v != null)
					v.add(rules[i]);
				else
				{
					v = new Vector<Rule>();
					v.add(rules[i]);
					m_kHtSynchronicity.put(sz[j], v);	
				}
			}
		}
	}	
	
	/**
	 * Fields listed by a rule but absent from the model table get no listener, so their changes
	 * never trigger recalculation.
	 */
	private void initModelsListener()
	{
		AlvirexModel model = null;
		
		for (String szCampoDaAscoltare: m_kHtSynchronicity.keySet())
		{
			model = m_kHtAlvirexModels.get(szCampoDaAscoltare);
			if (model != null)
				model.addModelListener(this, false);
		}
	}
	
	/* (non-Javadoc)
	 * @see zaldaNo.ModelListener#modelChanged(zaldaNo.ModelEvent)
	 */
	public void modelChanged(ModelEvent event)
	{	
		Vector<Rule> v = null;
		// The codes registered in initModelsListener are all keys of m_kHtSynchronicity, so for
		// those models the lookup finds a vector.
		String szCode = ((DocumentModel)event.getSource()).getCode();	
		v = m_kHtSynchronicity.get(szCode);
		for (int i = 0; i < v.size(); i++)
			applicaRegola(v.get(i));	
	}
	
	private void applicaRegola(Rule rule)
	{	
		String szCodiceCampoDaSincronizzare = null;
		String szCodiceCampoDaLeggere = null;
		AlvirexModel modelCampoDaSincronizzare = null;
		AlvirexModel modelCampoDaLeggere = null;
		String szFormula = rule.getFormula();
		// Only ControlloFormaleException is caught and logged here; exceptions thrown by the value
		// parsing in CalcoloFormuleSincronizzatore pass to the caller.
		try
		{
			if (szFormula.equalsIgnoreCase(FORMULA_REDDITO_PERDITA_IMPRESA))
				impostaValoreRedditoPerditaImpresa(m_kHtAlvirexModels);
			else if (szFormula.equalsIgnoreCase(FORMULA_REDDITO_PERDITA_PROF))
				impostaValoreRedditoPerditaProf(m_kHtAlvirexModels);
			else if (szFormula.equalsIgnoreCase(FORMULA_SEGNO_RISULTATO_GEST_FINANZ))
				impostaSegnoRisultatoGestFinanz(m_kHtAlvirexModels);
			// formula standard
			else
			{		
				// codice campo da sincronizzare
				szCodiceCampoDaSincronizzare = rule.getFieldToSynch();	
				modelCampoDaSincronizzare = m_kHtAlvirexModels.get(szCodiceCampoDaSincronizzare);	
				modelCampoDaLeggere = m_kHtAlvirexModels.get(szFormula);
				// se si tratta di un campo con segno e se è negativo, si deve settare il relativo campo segno
				if (modelCampoDaLeggere instanceof ValutaNumericModelConSegno && ((ValutaNumericModelConSegno)modelCampoDaLeggere).isNegative() &&
				modelCampoDaSincronizzare instanceof ValutaNumericModelConSegno)
				{
					// The sign field code is the first four characters of the target plus "02",
					// e.g. target F02401 gives F02402.
					szCodiceCampoDaLeggere = new StringBuffer(szCodiceCampoDaSincronizzare.substring(0, 4)).append("02").toString();
					m_kHtAlvirexModels.get(szCodiceCampoDaLeggere).setValue("1");
				}
				// si valorizza il campo da sincronizzare con quello da leggere
				modelCampoDaSincronizzare.setValue(modelCampoDaLeggere.getValue());
			}
		}
		catch (ControlloFormaleException cfe)
		{
			MetodiUtili.logEccezioni(cfe);
		}
	}
	
	/**
	 * Aggiorna i campi F02801, F02802
	 * @param ht
	 * @throws ControlloFormaleException
	 */
	private void impostaValoreRedditoPerditaImpresa(Hashtable<String, AlvirexModel> ht) throws ControlloFormaleException
	{
		// Worked example: a computed value of -150 sets F02802 to "1" and F02801 to "-150"; zero
		// or positive values set "0".
		String szSegno = "0";
		ValutaNumericModelConSegno valuta = (ValutaNumericModelConSegno)ht.get("F02801");
		long lValore = m_kCalcolaFormule.calcolaValoreRedditoPerditaImpresa(ht);
		if (lValore < 0)
			szSegno = "1";	
		// F02801 and F02802 are not in any listen list, so writing them does not re-enter
		// modelChanged.
		ht.get("F02802").setValue(szSegno);	
		valuta.setValue((String.valueOf(lValore)));		
	}
	
	/**
	 * Aggiorna i campi G01301, G01302
	 * @param ht
	 * @throws ControlloFormaleException
	 */
	private void impostaValoreRedditoPerditaProf(Hashtable<String, AlvirexModel> ht) throws ControlloFormaleException
	{
		String szSegno = "0";
		ValutaNumericModelConSegno valuta = (ValutaNumericModelConSegno)ht.get("G01301");
		long lValore = m_kCalcolaFormule.calcolaValoreRedditoPerditaProf(ht);
		if (lValore < 0)
			szSegno = "1";	
		ht.get("G01302").setValue(szSegno);	
		valuta.setValue((String.valueOf(lValore)));		
	}
	
	/**
	 * Aggiorna il campo segno F02402 in base al segno di F02401
	 * @param ht
	 * @throws ControlloFormaleException
	 */
	private void impostaSegnoRisultatoGestFinanz(Hashtable<String, AlvirexModel> ht) throws ControlloFormaleException
	{
		String szSegno = "0";
		ValutaNumericModelConSegno valuta = (ValutaNumericModelConSegno)ht.get("F02401");
		// Only the sign field is written; the value of F02401 is left as it is.
		if (valuta.isNegative())
			szSegno = "1";
		ht.get("F02402").setValue(szSegno);	
	}
}
