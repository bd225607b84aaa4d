package calcolo.normalita;

import calcolo.Calcolo;

import common.IConstCodiciCampo;
import common.IConstMotore;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Base class for normality indicators: the constructor runs the calculation, coherence and greater
 * revenue formulas, whose method names are passed in, in that order.
 */
public abstract class IndiceNormalitaNE implements IndiceNE, IConstCodiciCampo, IConstMotore
{

	// Definizione dei campi dati comuni a tutti gli indicatori di performance
	/**
	 * @uml.property  name="codiceIndice"
	 */
	protected String codiceIndice;

	/**
	 * @uml.property  name="descrizione"
	 */
	protected String descrizione;

	/**
	 * @uml.property  name="hashcampi"
	 */
	protected Hashtable<String, String> hashcampi;

	/**
	 * @uml.property  name="valoreCalcolato"
	 */
	protected double valoreCalcolato;

	/**
	 * @uml.property  name="valoreNormale"
	 */
	protected double valoreNormale;

	/**
	 * @uml.property  name="numGiorni"
	 */
	protected double numGiorni;

	/**
	 * @uml.property  name="numOre"
	 */
	protected double numOre;

	/**
	 * @uml.property  name="consumi"
	 */
	protected double consumi;

	/**
	 * @uml.property  name="maggiorPrest"
	 */
	protected double maggiorPrest;

	/**
	 * @uml.property  name="valoreDich"
	 */
	protected double valoreDich;

	protected static final int SEGNO_POSITIVO = 0;

	protected static final int SEGNO_NEGATIVO = 1;

	protected static final int CALCOLABILE = 0;

	protected static final int NON_CALCOLABILE = 1;

	protected static final int COERENTE = 0;

	protected static final int NON_COERENTE = 1;

	/**
	 * @uml.property  name="segno"
	 */
	protected int segno = SEGNO_POSITIVO; // Segno del valore calcolato

	/**
	 * @uml.property  name="calcolabile"
	 */
	protected int calcolabile = CALCOLABILE; // Indica se l'indicatore e' calcolabile

	/**
	 * @uml.property  name="coerente"
	 */
	protected int coerente = COERENTE; // Coerenza dell'indicatore

	/**
	 * @uml.property  name="sogliaRiferimento"
	 */
	protected double sogliaRiferimento;

	/**
	 * @uml.property  name="minimoSogliaVentile"
	 */
	protected double minimoSogliaVentile;

	/**
	 * @uml.property  name="massimoSogliaVentile"
	 */
	protected double massimoSogliaVentile;

	/**
	 * @uml.property  name="sommaParzialeMaggiorRicavi"
	 */
	protected double sommaParzialeMaggiorRicavi;

	/**
	 * @uml.property  name="maggiorRicavo"
	 */
	protected double maggiorRicavo;

	/**
	 * @uml.property  name="beanMaggiorRicavo"
	 * @uml.associationEnd  
	 */
	protected MaggiorRicavo beanMaggiorRicavo;

	protected int progressivoIndicatore;

	protected double coeffMR = 1;

	protected double pondMesi;

	protected double indRiferimento;

	private static Hashtable<String, String> tabellaDescrizioniDefault = caricaTabellaDescrizioni();

	/**
	 * Costruttore dell'indicatore; la reflection consente l'esecuzione di tre
	 * formule differenti a seconda del tipo di indice statistico.
	 * 
	 * @param indRiferimento
	 * 
	 * @param nomeFormulaCalcolo
	 * @param nomeFormulaCoerenza
	 * @param nomeFormulaMaggiorRicavo
	 */
	public IndiceNormalitaNE(String codiceIndice, String descrizione, Hashtable<String, String> hashcampi, double sommaParzialeMaggiorRicavi, MaggiorRicavo beanMaggiorRicavo, String nomeFormulaCalcolo, String nomeFormulaCoerenza,
			String nomeFormulaMaggiorRicavo, double minimoSogliaVentile, double massimoSogliaVentile, double indRiferimento,
			double coeffMR, double pondMesi, int progressivoIndicatore)
	{
		this.codiceIndice = codiceIndice;
		// A null description falls back to the default table, keyed by indicator code.
		this.descrizione = (descrizione != null ? descrizione : tabellaDescrizioniDefault.get(codiceIndice));
		this.hashcampi = hashcampi;
		this.sommaParzialeMaggiorRicavi = sommaParzialeMaggiorRicavi;
		this.beanMaggiorRicavo = beanMaggiorRicavo;
		this.minimoSogliaVentile = minimoSogliaVentile;
		this.massimoSogliaVentile = massimoSogliaVentile;
		this.coeffMR = coeffMR;
		this.pondMesi = pondMesi;
		this.progressivoIndicatore = progressivoIndicatore;
		this.indRiferimento = indRiferimento;

		try
		{
			// getDeclaredMethod only searches the concrete class, so each formula must be declared
			// in the subclass itself and take no arguments.
			Class classe = Class.forName(getClass().getName());
			try
			{
				// Must run before the formula, because the formulas read the fields it sets.
				valorizzaProprieta();
				Method metodoCalcolo = classe.getDeclaredMethod(nomeFormulaCalcolo, new Class[] {});
				metodoCalcolo.invoke(this, new Object[] {});
				impostaFlagSegnoCalcolabilita();
			}
			catch (Exception e)
			{
				// Method.invoke wraps exceptions in InvocationTargetException, so the
				// ArithmeticException is found through getCause; any other failure is rethrown to
				// the outer handler.
				if (e.getCause() instanceof ArithmeticException)
				{
					valoreCalcolato = 0;
					calcolabile = NON_CALCOLABILE;
				}
				else
				{
					throw e;
				}
			}

			// La seconda formula verifica la coerenza; se non calcolabile
			// l'indicatore risulta non coerente
			if (isCalcolabile())
			{
				// Runs only when the indicator is calculable; a non calculable indicator is always
				// treated as not coherent.
				Method metodoCoerenza = classe.getDeclaredMethod(nomeFormulaCoerenza, new Class[] {});
				metodoCoerenza.invoke(this, new Object[] {});
			}
			else
			{
				this.coerente = NON_COERENTE;
			}
			// I valori per il calcolo del maggior ricavo sono rilevati solo per
			// indicatori di performance non coerenti
			if (isCoerente() == false)
			{
				// Greater revenue is computed only when the indicator is not coherent, so for
				// coherent indicators maggiorRicavo and valoreNormale keep their initial values.
				Method metodoMaggiorRicavo = classe.getDeclaredMethod(nomeFormulaMaggiorRicavo, new Class[] {});
				metodoMaggiorRicavo.invoke(this, new Object[] {});
			}
		}
		catch (Exception e)
		{
			// Any other failure, including a missing method name, is logged and makes the
			// indicator not calculable, hence not coherent.
			MetodiUtili.logEccezioni(e);
			valoreCalcolato = 0;
			calcolabile = NON_CALCOLABILE;
			coerente = NON_COERENTE;
		}

	}

	/**
	 * Built once when the class loads; it is only read afterwards.
	 */
	private static Hashtable<String, String> caricaTabellaDescrizioni()
	{
		Hashtable<String, String> tabella = new Hashtable<String, String>();

		tabella.put("IncCosDispNE", "Incidenza dei costi di disponibilita\' dei beni strumentali mobili rispetto al valore storico degli stessi");

		tabella.put("DuScorteNE", "Durata delle scorte");

		tabella.put("IncCosGestRicNE", "Incidenza dei costi residuali di gestione sui ricavi");

		tabella.put("RendOraNE", "Rendimento orario");

		tabella.put("AmmBeniNE", "Ammortamenti sul valore storico dei beni strumentali mobili");

		tabella.put("RendGiorNE", "Rendimento giornaliero");

		tabella.put("ResaConsumiNE", "Resa dei consumi di energia elettrica");

		// Descrizioni dei vari tipi di prestazione
		tabella.put("UK02UPrestazione01", "Progettazione opere pubbliche");
		tabella.put("UK02UPrestazione02", "Progettazione diversa");
		tabella.put("UK02UPrestazione03", "Direzione lavori");
		tabella.put("UK02UPrestazione04", "Calcolo strutturale");
		tabella.put("UK02UPrestazione05", "Studi di fattibilità");
		tabella.put("UK02UPrestazione06", "Rilievi topografici");
		tabella.put("UK02UPrestazione07", "Collaudi");
		tabella.put("UK02UPrestazione08", "Perizie di stima");
		tabella.put("UK02UPrestazione09", "Consulenza Tecnica Ufficio");
		tabella.put("UK02UPrestazione10", "Contenzioso e cons. tecnica di parte");
		tabella.put("UK02UPrestazione11", "Arbitrati");
		tabella.put("UK02UPrestazione12", "Attività di consulenza");
		tabella.put("UK02UPrestazione13", "Fascicolo del fabbricato");
		tabella.put("UK02UPrestazione14", "Redazione piani di sicurezza");
		tabella.put("UK02UPrestazione15", "Coordinamento piani di sicurezza");
		tabella.put("UK02UPrestazione16", "Altre attività");
		
		tabella.put("UK06UPrestazione01", "Contabilità ordinaria");				
		tabella.put("UK06UPrestazione02", "Contabilità semplificata");			
		tabella.put("UK06UPrestazione03", "Mod.Unico persone fisiche");			
		tabella.put("UK06UPrestazione04", "Mod.Unico società di persone ed equiparate");		
		tabella.put("UK06UPrestazione05", "Mod.Unico società di capitali ");			
		tabella.put("UK06UPrestazione06", "Mod.770 ");	
		tabella.put("UK06UPrestazione07", "Mod.IVA");				
		tabella.put("UK06UPrestazione08", "Contenzioso tributario");		
		tabella.put("UK06UPrestazione09", "Consulenza contabile, fiscale e societaria");		
		tabella.put("UK06UPrestazione10", "Redazione bilanci");			
		tabella.put("UK06UPrestazione11", "Consulenza aziendale");				
		tabella.put("UK06UPrestazione12", "Consulenza per operazioni straordinarie");			
		tabella.put("UK06UPrestazione13", "Collegi sindacali");		
		tabella.put("UK06UPrestazione14", "Revisione contabile");			
		tabella.put("UK06UPrestazione15", "Revisione contabile diversa");				
		tabella.put("UK06UPrestazione16", "Incarichi giudiziali");				
		tabella.put("UK06UPrestazione17", "Consulenze tecniche di parte");		
		tabella.put("UK06UPrestazione18", "Convegni e corsi di formazione");		
		tabella.put("UK06UPrestazione19", "Amministrazione del personale");			
		tabella.put("UK06UPrestazione20", "Consulenza per i rapporti di lavoro");				
		tabella.put("UK06UPrestazione21", "Altre prestazioni");				
		tabella.put("UK06UPrestazione22", "Contabilità semplificata, consulenza fiscale e societaria");	
		tabella.put("UK06UPrestazione23", "Contabilità ordinaria, consulenza fiscale e societaria");	
		tabella.put("UK06UPrestazione24", "Contabilità semplificata, consulenza fiscale, societaria e del lavoro");		
		tabella.put("UK06UPrestazione25", "Contabilità ordinaria, consulenza fiscale, societaria e del lavoro");		
		tabella.put("UK06UPrestazione26", "Contabilità ordinaria, bilancio e dichiarazioni");		
		tabella.put("UK06UPrestazione27", "Contabilità semplificata e dichiarazioni");			
		tabella.put("UK06UPrestazione28", "Consulenza contabile, bilancio e dichiarazioni");		
		tabella.put("UK06UPrestazione29", "Assistenza e consulenza del lavoro");

		tabella.put("UK17UPrestazione01", "Progettazione");		
		tabella.put("UK17UPrestazione02", "Direzione lavori");			
		tabella.put("UK17UPrestazione03", "Misure e contabilità");			
		tabella.put("UK17UPrestazione04", "Collaudi");				
		tabella.put("UK17UPrestazione05", "Rilievi topografici ed elaborati grafici");				
		tabella.put("UK17UPrestazione06", "Altri rilievi e restituzioni grafiche");					
		tabella.put("UK17UPrestazione07", "Perizie assicurative");				
		tabella.put("UK17UPrestazione08", "Consulenza tecnica d'ufficio");			
		tabella.put("UK17UPrestazione09", "Altre perizie");			
		tabella.put("UK17UPrestazione10", "Contenzioso/arbitrati");				
		tabella.put("UK17UPrestazione11", "Amministrazione e gestione di beni");					
		tabella.put("UK17UPrestazione12", "Consulenze e certificazioni");				
		tabella.put("UK17UPrestazione13", "Altre attività");
		
		tabella.put("PerformanceNE", "Rendimento orario e  indicatori di performance");

		return tabella;
	}

	/**
	 * @return Returns the coerente.
	 */
	public boolean isCoerente()
	{
		return (coerente == COERENTE);
	}

	public boolean isCalcolabile()
	{
		return (calcolabile == CALCOLABILE);
	}

	public boolean isNegativo()
	{
		return (segno == SEGNO_NEGATIVO);
	}

	/**
	 * @return Returns the descrizione.
	 */
	public String getDescrizione()
	{
		return descrizione;
	}

	public double getMaggiorRicavo()
	{
		return maggiorRicavo;
	}

	/**
	 * Imposta le seguenti proprietà comuni a tutti gli indicatori di
	 * performance: segno - a seconda che sia positivo o negativo calcolabile -
	 * a seconda che sia calcolabile o non calcolabile.
	 * 
	 */
	protected void impostaFlagSegnoCalcolabilita()
	{
		// The CA formulas already reject these values; this check covers formulas that do not.
		if ((Double.isNaN(valoreCalcolato)) || (Double.isInfinite(valoreCalcolato)))
		{
			valoreCalcolato = 0;
			calcolabile = NON_CALCOLABILE;
			return;
		}
		// il flag 'segno' e' inizializzato a SEGNO_POSITIVO nelle dichiarazioni
		// di default
		if (valoreCalcolato < 0)
		{
			segno = SEGNO_NEGATIVO;
		}

	}

	/**
	 * Effettua una copia dell'hastable in ingresso
	 * 
	 * @param hash
	 *            da copiare
	 * @return altro Hashtable identico
	 */
	private Hashtable<String, String> duplicaHashtable(Hashtable<String, String> hash)
	{
		return (Hashtable<String, String>) hash.clone();
	}

	/**
	 * Chiama l'apposito oggetto Calcolo per effettuare un nuovo calcolo sui
	 * dati ricevuti; in base allo Hashtable ricevuto viene valutata la
	 * tipologia di studio e di conseguenza richiamata la specifica classe di
	 * riferimento (nome = Calcolo + codiceStudio).
	 * 
	 * @param codiceStudio
	 * @param hashcampi
	 */
	private void attivaCalcolo(String codiceStudio, Hashtable<String, String> hashcampi)
	{

		StringBuffer sb = new StringBuffer("calcolo.");
		sb.append("Calcolo");
		sb.append(hashcampi.get("CodiceStudio"));

		// Le eccezioni vengono registrate nel log
		try
		{
			Calcolo calcolo = (Calcolo) Class.forName(sb.toString()).getConstructor(new Class[] { Hashtable.class }).newInstance(new Object[] { hashcampi });
		}
		catch (Exception e)
		{
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Duplica l'hashtable in ingresso e, per ogni chiave che inizia con "J",
	 * imposta nella copia il valore sotto la chiave senza prefisso e rimuove
	 * la chiave dalla copia.
	 * 
	 * @param hashInput
	 * @return hashcampi duplicato
	 */
	protected Hashtable ripristinaValoriDichiarati(Hashtable hashInput)
	{
		Hashtable hashcampi = duplicaHashtable(hashInput);
		Enumeration enum1 = hashcampi.keys();
		while (enum1.hasMoreElements())
		{
			String key = (String) enum1.nextElement();
			// Keys starting with J hold declared values: the copy gets each value under the key
			// without J, and the key is removed from the copy; the input table is left unchanged.
			if (key.startsWith("J"))
			{
				hashcampi.put(key.substring(1), hashInput.get(key));
				hashcampi.remove(key);
			}

		}

		return hashcampi;
	}

	/**
	 * Imposta il campo indicato con il valore dato, ripristina i valori
	 * dichiarati ed effettua un nuovo calcolo; in base allo Hashtable viene
	 * richiamata la specifica classe di riferimento
	 * (nome = Calcolo + codiceStudio).
	 * 
	 * @param methodName
	 *            nome del campo a incremento regressione
	 * @param valoreRegressione
	 *            valore dell'incremento regressione
	 * @return ricavo stimato ricalcolato
	 */
	protected double ricalcolaConIncrementoRegressione(String methodName, double valoreRegressione)
	{

		Hashtable hashcampi = this.hashcampi;
		// Writes straight into the shared table before copying, so the change remains in
		// this.hashcampi.
		hashcampi.put(methodName, String.valueOf(valoreRegressione));

		hashcampi = ripristinaValoriDichiarati(hashcampi);

		attivaCalcolo((String) hashcampi.get("CodiceStudio"), hashcampi);

		// Reads the estimated revenue from the table handed to the Calcolo object, so a value is
		// found only if that object updates the table in place; a missing key makes parseDouble
		// throw.
		return Double.parseDouble((String) hashcampi.get("RicavoStimatoCongruita"));

	}

	/**
	 * Effettua un nuovo calcolo su una copia dei dati correnti.
	 * 
	 * @return ricavo stimato ricalcolato
	 */
	protected double ricalcolaConIncrementoRegressione()
	{
		Hashtable hashcampi = this.hashcampi;

		hashcampi = duplicaHashtable(hashcampi);
		attivaCalcolo((String) hashcampi.get("CodiceStudio"), hashcampi);
		return Double.parseDouble((String) hashcampi.get("RicavoStimatoCongruita"));

	}

	/**
	 * Setta le proprieta' comuni agli indicatori nell'hashcampi
	 * 
	 */
	public void caricaHashcampi()
	{
		// Setta le proprieta' comuni agli indicatori
		hashcampi.put(codiceIndice + "_Calcolabile", String.valueOf(calcolabile));

		hashcampi.put(codiceIndice + "_Coerente", String.valueOf(coerente));

		hashcampi.put(codiceIndice + "_Segno", String.valueOf(segno));

		hashcampi.put(codiceIndice + "_ValoreCalcolato", MetodiUtili.trasformaComeDaSpecifica(valoreCalcolato));

		// Optional outputs are written only if the key already exists, so the table decides which
		// fields are published.
		if (hashcampi.containsKey(codiceIndice + "_ValoreNormale"))
		{
			hashcampi.put(codiceIndice + "_ValoreNormale", MetodiUtili.trasformaComeDaSpecifica(valoreNormale));
		}

		if (hashcampi.containsKey(codiceIndice + "_Coeff"))
		{
			hashcampi.put(codiceIndice + "_Coeff", MetodiUtili.trasformaComeDaSpecifica(coeffMR));
		}

		if (hashcampi.containsKey(codiceIndice + "_NumOre"))
		{
			hashcampi.put(codiceIndice + "_NumOre", String.valueOf(numOre));
		}

		if (hashcampi.containsKey(codiceIndice + "_NumGiorni"))
		{
			hashcampi.put(codiceIndice + "_NumGiorni", String.valueOf(numGiorni));
		}

		if (hashcampi.containsKey(codiceIndice + "_Consumi"))
		{
			hashcampi.put(codiceIndice + "_Consumi", String.valueOf(consumi));
		}

		hashcampi.put(codiceIndice + "_ValoreRiferimento", MetodiUtili.trasformaComeDaSpecifica(sogliaRiferimento));

		hashcampi.put(codiceIndice + "_MaggiorRicavi", String.valueOf(maggiorRicavo));

		String studio = (String) hashcampi.get("CodiceStudio");

		// For these three studies, every existing greater value key from D00101 to D02901 is reset
		// to 0.0.
		if (studio.equalsIgnoreCase("UK02U") || studio.equalsIgnoreCase("UK06U") || studio.equalsIgnoreCase("UK17U"))
		{
			String nome;
			String parte1 = "";
			String parte2;

			// The index is padded to two digits, so i = 5 gives D00501 and i = 12 gives D01201.
			for (int i = 1; i < 30; i++)
			{
				parte1 = "0";
				parte2 = Integer.toString(i);
				if (i > 9)
				{
					parte1 = "";
				}
				nome = "D0" + parte1 + parte2 + "01";
				if (hashcampi.containsKey("Maggior" + nome))
				{
					hashcampi.put("Maggior" + nome, "0.0");

				}
			}
			if (hashcampi.containsKey("RendOraNE_MaggioriOre"))
			{
				hashcampi.put("RendOraNE_MaggioriOre", "0.0");
			}
		}

	}

	/**
	 * Azzera l'oggetto
	 * 
	 */
	public void azzera()
	{

		azzeraIndice();
		caricaHashcampi();

	}

	/**
	 * Azzera il singolo indice
	 * 
	 */
	public void azzeraIndice()
	{

		// Zero matches CALCOLABILE, COERENTE and SEGNO_POSITIVO, so a cleared indicator looks
		// calculable, coherent and positive. consumi is not cleared.
		this.calcolabile = 0;
		this.coerente = 0;
		this.segno = 0;
		this.valoreCalcolato = 0;
		this.valoreNormale = 0;
		this.numGiorni = 0;
		this.numOre = 0;
		this.coeffMR = 0;
		this.sogliaRiferimento = 0;
		this.maggiorRicavo = 0;
	}

	/**
	 * @return Returns the codiceIndice.
	 */
	public String getCodiceIndice()
	{
		return codiceIndice;
	}

	/**
	 * @return Returns the valoreCalcolato.
	 */
	public double getValoreCalcolato()
	{
		return valoreCalcolato;
	}

	/**
	 * @return Returns the valoreNormale.
	 */
	public double getValoreNormale()
	{
		return valoreNormale;
	}

	/**
	 * @return Returns the numGiorni.
	 */
	public double getNumGiorni()
	{
		return numGiorni;
	}

	/**
	 * @return Returns the numOre.
	 */
	public double getNumOre()
	{
		return numOre;
	}

	/**
	 * @return Returns the consumi.
	 */
	public double getConsumi()
	{
		return consumi;
	}

	/**
	 * @return Returns the coeff.
	 */
	public double getCoeff()
	{
		return coeffMR;
	}

	/**
	 * @return Returns the indRiferimento.
	 */
	public double getIndRiferimento()
	{
		return indRiferimento;
	}

	/**
	 * @return Returns the sogliaRiferimento.
	 */
	public double getSogliaRiferimento()
	{
		return sogliaRiferimento;
	}

	public abstract void valorizzaProprieta();

	public double getMaggiorPrest()
	{
		return maggiorPrest;
	}

	public double getValoreDich()
	{
		return valoreDich;
	}

	/**
	 * @return  massimo ventile
	 * @uml.property  name="massimoSogliaVentile"
	 */
	public double getMassimoSogliaVentile()
	{
		return massimoSogliaVentile;
	}

}
