/*
 * Holds one position as a table of field models keyed by code (campi), built from the header,
 * study and repeated-section layouts that ModelloSet supplies, and runs validation, loading,
 * saving and the calculation engine on it. initialize must run first: it builds the models and the
 * controls, and it clones the first repeated section's control specifications for every later
 * section by shifting the field codes they name. Data comes in through leggi (a stored Hashtable)
 * or leggiRecords (fixed-width S and T records). The esegui methods check it and fill campiErrati
 * and vecMsgErrori, and it goes out through salva or getRecordPosizionale. calcola flattens the
 * models into hashCampiMotore for MotoreCtrl, may run a second simulation on a clone, and writes
 * results back into the positional models. It may then start ricalcola, which works on its own
 * table, hashCampiMotoreRicalcolo, and fills the *Ricalc fields.
 */
package modelSession;

import zaldaNo.AlfaNumericModel;
import zaldaNo.AlfaNumericModelMultiLine;
import zaldaNo.ButtonModel;
import zaldaNo.CodAttModel;
import zaldaNo.CodCAFModel;
import zaldaNo.CodFiscModel;
import zaldaNo.CodStudioModel;
import zaldaNo.CodiceCatastaleModel;
import zaldaNo.ComboBoxCustomModel;
import zaldaNo.ComboBoxFile;
import zaldaNo.ComboBoxModel;
import zaldaNo.ControlloFormaleException;
import zaldaNo.DateModel;
import zaldaNo.DecimaleModel;
import zaldaNo.DefaultNumericModel;
import zaldaNo.AlvirexModel;
import zaldaNo.ListModel;
import zaldaNo.NonCoerenzaException;
import zaldaNo.NumericModel;
import zaldaNo.ProgressivoStudioModel;
import zaldaNo.ProvinciaModel;
import zaldaNo.RangeNumericModel;
import zaldaNo.SettMercModel;
import zaldaNo.SettMercModelAmb;
import zaldaNo.SettMercModelBev;
import zaldaNo.StringConstantModel;
import zaldaNo.StringModel;
import zaldaNo.ToggleButtonModel;
import zaldaNo.UpperCaseLettersModel;
import zaldaNo.ValutaNumericModel;
import zaldaNo.ValutaNumericModelConSegno;

import calcolo.Calcolo;
import calcolo.normalita.MappaturaNormalita;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;
import common.fsm.FSMMotoreCalcolo;
import common.fsm.StatoMotoreCalcolo;

import controller.MotoreCtrl;

import controlli.AlvirexControllo;
import controlli.AlvirexWarning;

import alvirex.utility.FiltroPosizione;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import libreria.alvirex.UtilityAlvirex;
import libreria.xml.io.normalita.ricalcolo.InformazioneCampiRicalcolo;
import libreria.xml.io.normalita.ricalcolo.RicalcoloXmlSet;

import modelEntity.ModelloSet;
import modelEntity.PosizioneSet;

/**
 * Each instance owns its models in campi, but ValutaNumericModel.flagEuro, which gestisciEuro and
 * impostaEuroCalcolo assign, is static, so setting it from one position changes it for the
 * currency models of every position in the process.
 */
public final class Posizione implements GestioneQuadroMultiplo {

	/**
	 * Field codes used both as keys of campi and as keys of the engine hashtable. The header and
	 * study layouts read in initialize must define models with these codes, because getCampo
	 * returns null for a missing code and most callers dereference the result directly.
	 */
	public final static String CODE_STUDIO="CodiceStudio";
	public final static String CODE_FISCALE="CodiceFiscale";
	public final static String CODE_ATTIVITA="CodiceAttivita";
	public final static String CODE_PROGRESSIVO="Progressivo";
	public final static String CODE_MODELLO_DICHIARAZIONE="ModelloDichiarazione";
	public final static String CODE_ANNO="Anno";
	public final static String CODE_EURO="Euro";
	public final static String CODE_OMOCODICE="Omocodice";
	public final static String CODE_OMOFISCCAF2="OmocodiceCAF2";
	public final static String CODE_COGNOME = "Cognome";
	public final static String CODE_NOME = "Nome";
	public final static String CODE_DENOMINAZIONE = "Denominazione";
	public final static String CODE_DESCRIZIONE="DescrCodAtt";
	public final static String CODE_TIPO_REDDITO="TipRedd";
	public final static String CODE_CALCOLABILE="FlagCalcolabilita";
	public final static String CODE_ANOMALIE="FlagAnomalie";
	public final static String CODE_RICAVO_STIMATO="RicavoStimato";
	public final static String CODE_RICAVO_MINIMO="RicavoMinimo";
	public final static String CODICE_INCREMENTO_MAGAZZINO="MaggiorCV";
	/**
	 * These two hold the same strings as CODE_RICAVO_STIMATO and CODE_RICAVO_MINIMO, so each pair
	 * of names addresses the same model and the same engine entry.
	 */
	public final static String CODE_RICAVO_STIMATO_NORMALITA="RicavoStimato";
	public final static String CODE_RICAVO_MINIMO_NORMALITA="RicavoMinimo";
	public final static String CODE_RICAVO_STIMATO_SIMULATO="RicavoStimatoSimulato";
	public final static String CODE_RICAVO_MINIMO_SIMULATO="RicavoMinimoSimulato";
	public final static String CODE_ALIQUOTA_MEDIA = "AliquotaMedia";
	public final static String CODE_IVA_DOVUTA_STIMATO = "IvaDovutaStimato";
	public final static String CODE_IVA_DOVUTA_MINIMO = "IvaDovutaMinimo";
	public final static String CODE_NON_CONGRUITA = "Congruo";
	public final static String CODE_RICHIESTA_MARGINALI = "FlagRichiestaMarginalita";
	public final static String CODE_MARGINALITA="FlagMarginali";
	public final static String CODE_RIDUZIONE_TERR="FlagRiduzioneTerritoriale";
	public final static String CODE_RIDUZIONE_SOGG="FlagRiduzioneSoggettiva";



	/**
	 * Key of the position. The ChiaveStudio constructors set it, and completaChiave rebuilds it
	 * from the header fields. calcola, ricalcola, coerenzaModDichTipoReddito and setValoreCampo
	 * dereference it, so it must be non-null before they run.
	 */
	private ChiaveStudio chiave;
	/**
	 * Passed to every CodiceCatastaleModel that creaCodiceCatastaleModel builds; only the
	 * three-argument constructor assigns it, so otherwise it stays false.
	 */
	private boolean batchComune;
	/**
	 * Messages that sezionaRecordS appends to messaggioErrore when coerenzaModDichTipoReddito or
	 * coerenzaModDichCodiceStudio fails.
	 */
	private final String E_MODELLO_TIPO_REDD = "Il modello dichiarazione non e' coerente con il tipo reddito";
	private final String E_MOD_DICH_COD_STU = "Il modello dichiarazione non e' congruente con lo studio";
	private String codiceStudio;
	private int tipoReddito;
	/**
	 * Document-level controls in layout order. At the position of the first control of kind M it
	 * holds one String (that control's section name) as a placeholder, which
	 * eseguiControlliDocumento and getControlliQuadro expand into every Vector of controlliQM.
	 */
	private Vector controlli_2;
	private Vector controlliComuneProvincia;
	/**
	 * Codes of fields that failed the last check; each esegui method clears it before checking, so
	 * it reflects only the latest run.
	 */
	private Vector campiErrati;
	/**
	 * One Vector per repeated-section index, each holding raw control specification strings. Index
	 * 0 comes from the layout in costruisciControllo, and aggiornaSpecificheControlliQM appends
	 * the others with shifted field codes.
	 */
	private Vector specificheControlliQM;
	/**
	 * One Vector of AlvirexControllo per repeated section. costruisciControllo fills index 0, and
	 * costruisciControlloQM appends later sections in call order.
	 */
	private Vector controlliQM;
	/**
	 * Signed currency models met while leggiDatiPosizione sets values; their sign is applied only
	 * after every value is set, because the sign lives in a separate field that may arrive later.
	 */
	private Vector vettoreSNM;
	/**
	 * Header field codes in layout order; this order fixes the header's character offsets in
	 * getRecordPosizionale and sezionaRecordS.
	 */
	private Vector vecTesta;
	/**
	 * Codes of layout rows of kind S or X, in layout order. This order fixes record offsets, and
	 * it is the list that aggiornaCampiCalcolo, formattaAreaCalcolo and getStudioDaSalvare walk.
	 */
	private Vector chiaviCampiPosizionali;
	/**
	 * Codes of rows of kind T, NQ and F, plus the base code of every quadroMultiplo row;
	 * getStudioDaSalvare saves these only when they differ from the default.
	 */
	private Vector chiaviCampiNonPosizionali;
	/**
	 * Flat Vector of String[] layout rows for the repeated sections: numeroMaxQuadri blocks of
	 * getNumeroCampiMultiplo rows each, so field i of section s sits at s * count + i.
	 */
	private Vector quadroMultiplo;
	private Vector vecMsgErrori;
	private Vector vecMsgWarning;
	private Vector warning;
	/**
	 * Every AlvirexModel of the position, keyed by its code; the lists above hold only codes that
	 * index into this table.
	 */
	private Hashtable campi;
	/**
	 * Last table built for the engine. calcola reads results such as RicavoStimatoCongruita back
	 * from it after MotoreCtrl runs, and aggiornaCampiCalcolo copies its values into the
	 * positional models.
	 */
	private Hashtable hashCampiMotore;
	/**
	 * Snapshot of one indicator's recalculation fields taken by salvaCampiRicalcolo and written
	 * back by caricaCampiRicalcoloDaSalvataggio.
	 */
	private Map<String, String> mappaSalvataggioCampiRicalcolo= new Hashtable<String, String>();
	private Hashtable<String,String> hashCampiMotoreRicalcolo;
	/**
	 * Set by eseguiControlliDocumento; getFlagCalcolabile turns true into "0" and false into "1"
	 * for salva.
	 */
	private boolean flagCalcolabile;
	private boolean flagCoerente;
	private boolean flagRichiestaMarginali;
	private boolean flagRichMargBD = false;
	/**
	 * Declared revenue as the text of a rounded long; initialize sets "0", and calcola and
	 * impostaRicavoDichiarato overwrite it.
	 */
	private String ricavoDichiarato;
	/**
	 * Index of Prob1 in chiaviCampiPosizionali, found lazily by formattaAreaCalcolo; 0 means it
	 * has not been found, so the search runs again on the next call.
	 */
	private int inizioAreaCalcolo;
	private final String CODE_PROB1 = "Prob1";
	/**
	 * Maximum number of repeated sections, read from the last '*' token of the NQ row;
	 * getNumeroCampiMultiplo divides by it.
	 */
	private int numeroMaxQuadri;
	/**
	 * Code of the NQ field whose value is the current number of repeated sections; initialize sets
	 * "", so without an NQ row getNumeroQuadriMultipli returns 0.
	 */
	private String codiceNumeroQM;
	/**
	 * Codes of repeated-section fields rejected while messaggioErroreQM is active; sezionaRecordT
	 * uses them to decide whether an absent section explains the errors.
	 */
	private Hashtable codiciErratiQM = null;
	private StringBuffer messaggioErrore;
	/**
	 * Separate error buffer used while sezionaRecordT reads repeated-section fields; non-null
	 * means that mode is on, and null means errors go straight to messaggioErrore.
	 */
	private StringBuffer messaggioErroreQM = null;
	/**
	 * Number of trailing characters of a T record that sezionaRecordT leaves unread.
	 */
	private final int CODA_RECORD = 15;
	private final String RETURN = "\n";
	/**
	 * Offset in a T record where the code/value pairs start.
	 */
	private final int LUNGHEZZA_TESTA = 101;
	/**
	 * Positions inside the '*'-split specification of a field: code, error description, length,
	 * then type-specific parameters from MODEL_QUARTO_PARAMETRO on.
	 */
	private final int MODEL_CODE = 0;
	private final int MODEL_ERRORDESCRIPTION = 1;
	private final int MODEL_LENGTH = 2;
	private final int MODEL_QUARTO_PARAMETRO = 3;
	/**
	 * Negation of isLavoroAutonomo for the study, forced false for double-accounting studies with
	 * tipoReddito 2; passed to MappaturaNormalita to pick the indicator table.
	 */
	private boolean isImpresa = false;
	
/**
 * Builds the models without a key. chiave stays null until completaChiave runs (leggi and salva
 * call it), so calcola and ricalcola need one of those paths first.
 */
public Posizione(String codiceStudio, int tipoReddito)
{
    this.codiceStudio = codiceStudio;
    this.tipoReddito = tipoReddito;
    initialize();
}
/**
 * Header models get the key's values through valorizzaBean only when the key names a modello
 * dichiarazione; an empty one leaves them at their defaults.
 */
public Posizione(ChiaveStudio chiave)
{
	this.chiave = chiave;
	codiceStudio = this.chiave.getCodiceStudio();
	this.tipoReddito = chiave.getTipoReddito();
	initialize();
	if(!chiave.getModelloDic().equals("")){
		valorizzaBean(this.chiave);
	}
}
/**
 * Unlike the other key constructor, it sets batchComune before initialize builds the models and
 * does not copy the key into the header fields.
 */
public Posizione(ChiaveStudio chiave, boolean batchComune)
{
	this.chiave = chiave;
	codiceStudio = this.chiave.getCodiceStudio();
	this.tipoReddito = chiave.getTipoReddito();
	this.batchComune = batchComune;
	this.initialize();
}
	@Override
	public void aggiornaControlliModelQM(int quadro) {
		
	}

/**
 * Derives, for each section 1 to numeroMaxQuadri - 1, a copy of section 0's control specifications
 * in which every field code is shifted by that section's offset. Each specification has the form
 * "TYPE*codes%head&block&block": the part before '%' is rewritten by the creaSpecifica method for
 * its type, head is copied as is, and each '&' block is split on '*' and its codes shifted with
 * creaCodCampoMsg.
 */
private void aggiornaSpecificheControlliQM(){
	Vector specificaQuadro = new Vector();
	Vector campiModelloQM = this.getQuadroMultiplo(0,4);
	
	// Both values come from the first two elements returned by MetodiUtili.verificaIncremento on
	// section 0's layout rows; their difference corrects the stride between sections.
	int incQ      = MetodiUtili.verificaIncremento(campiModelloQM)[0];
	int incA = MetodiUtili.verificaIncremento(campiModelloQM)[1];
	Vector specifiche = (Vector) this.specificheControlliQM.firstElement();
	for(int i = 1;i <=( this.getNumeroMaxQuadri() - 1 ); i++ ){
		Vector nuovaSpecificaQuadro = new Vector();
		// Stride per section. For example, with 10 fields per section and incQ equal to incA,
		// section 2 gets offset 20.
		int offset = i * (this.getNumeroCampiMultiplo() + incQ - incA) ;
		for(int j = 0; j < specifiche.size();j++){
			StringBuffer specificaBloccoCompleto = new StringBuffer();
			StringTokenizer tokenSpecificaCompletaA = new StringTokenizer((String)specifiche.elementAt(j),"%");
			String bloccoA = tokenSpecificaCompletaA.nextToken();
			StringTokenizer tokenSpecificaBloccoA = new StringTokenizer(bloccoA,"*");
			String tipo = tokenSpecificaBloccoA.nextToken();
			specificaBloccoCompleto.append(tipo);
			// Several types share one rewriter. CT and CT2 receive the whole first block,
			// including the type, while the others receive the tokenizer already past the type. A
			// type matching none of these keeps only its name before '%'.
			if(tipo.equalsIgnoreCase("CE") || tipo.equalsIgnoreCase("CEB") || tipo.equalsIgnoreCase("CP")){
				specificaBloccoCompleto.append(this.creaSpecificaCE(tokenSpecificaBloccoA,offset));
			}
			if(tipo.equalsIgnoreCase("CUI")){
				specificaBloccoCompleto.append(this.creaSpecificaCUI(tokenSpecificaBloccoA,offset));
			}
			if(tipo.equalsIgnoreCase("CR")){
				specificaBloccoCompleto.append(this.creaSpecificaCR(tokenSpecificaBloccoA,offset));
			}
			if(tipo.equalsIgnoreCase("CT")){
				specificaBloccoCompleto.append(this.creaSpecificaCT(bloccoA,offset));
			}	
			if(tipo.equalsIgnoreCase("CT2")){
				specificaBloccoCompleto.append(this.creaSpecificaCT(bloccoA,offset));
			}	
			if(tipo.equalsIgnoreCase("C2")){
				specificaBloccoCompleto.append(this.creaSpecificaC2(bloccoA,offset));
			}	
			specificaBloccoCompleto.append("%");
			
			// The text after '%' must exist; without it nextToken throws NoSuchElementException,
			// which nothing in this method catches, so it reaches initialize and the constructor.
			StringTokenizer tokenSpecificaCompletaB = new StringTokenizer(tokenSpecificaCompletaA.nextToken(),"&");
			specificaBloccoCompleto.append(tokenSpecificaCompletaB.nextToken());
			Vector bloccoSpecifiche = new Vector();
			// Ensures that, for CT, only the first single-token block is treated as a '+' sum;
			// later blocks go through the generic element loop.
			boolean gia = false;
			while( tokenSpecificaCompletaB.hasMoreTokens() ){
				StringTokenizer tokenSpecificaBloccoB = new StringTokenizer(tokenSpecificaCompletaB.nextToken(),"*");
				int nmrTokens = tokenSpecificaBloccoB.countTokens();
				String stringaCT = "";
				if((nmrTokens == 1) && tipo.equalsIgnoreCase("CT") && gia == false){
					stringaCT = tokenSpecificaBloccoB.nextToken();
				}
				// A one-token CT block containing '+' is written out directly, with each summand
				// shifted by offset, instead of being queued in bloccoSpecifiche.
				if((nmrTokens == 1)&( stringaCT.indexOf("+") != -1) && (stringaCT.indexOf("*") == -1) && gia == false){
					StringTokenizer tokenSomme = new StringTokenizer(stringaCT,"+");
		    		String elemento = tokenSomme.nextToken();
					specificaBloccoCompleto.append("&").append(this.creaCodCampoMsg(elemento,offset));
					specificaBloccoCompleto.append("+");
					while(tokenSomme.hasMoreTokens()){
						elemento = tokenSomme.nextToken();
						specificaBloccoCompleto.append(this.creaCodCampoMsg(elemento,offset));
					}	
					gia = true;
				}else if(tipo.equalsIgnoreCase("CT") && gia == false){
					String[] elementi = new String[nmrTokens];
					elementi[0] = stringaCT;
					bloccoSpecifiche.addElement(elementi);
				}
				else{
				    String[] elementi = new String[nmrTokens];
					for(int k=0;k < elementi.length;k++){
						elementi[k] = tokenSpecificaBloccoB.nextToken();
					}
					bloccoSpecifiche.addElement(elementi);
				}
			}
			if(!bloccoSpecifiche.isEmpty()){
				String parteCodCampo = "";
				String aDcampiRispMaggiore = "";
				for(int q = 0;q < bloccoSpecifiche.size();q++){
					specificaBloccoCompleto.append("&");
					String[] blocco = (String[])bloccoSpecifiche.elementAt(q);
					for(int k = 0; k < blocco.length;k++){
						// An unquoted element containing a space is split: the code before the
						// space is shifted and the text from the space on is appended after it.
						// aDcampiRispMaggiore is not reset between elements, so it is also
						// appended after later ones.
						if((blocco[k].indexOf(" ") != -1) && !blocco[k].startsWith("'")){
							aDcampiRispMaggiore = blocco[k].substring(blocco[k].indexOf(" "));
							blocco[k] = blocco[k].substring(0,blocco[k].indexOf(" "));
						}
						// An element in single quotes is a literal: the quotes are stripped and
						// the text is copied without shifting.
						if(blocco[k].startsWith("'")){
							parteCodCampo = blocco[k].substring(1,(blocco[k]).length() - 1);
						}else{
							parteCodCampo = this.creaCodCampoMsg(blocco[k],offset);
						}
						specificaBloccoCompleto.append(parteCodCampo);
						specificaBloccoCompleto.append(aDcampiRispMaggiore);
						if((blocco.length > 1) && (k < (blocco.length - 1)))
							specificaBloccoCompleto.append("*");
					}
				}
			}else{
				// A specification with no blocks after head still ends with one '&', so every
				// rebuilt string keeps the same shape.
				specificaBloccoCompleto.append("&");
			}
			nuovaSpecificaQuadro.addElement(specificaBloccoCompleto.toString());
		}
		// Appended in loop order, so index i of specificheControlliQM holds the specifications of
		// section i, as costruisciControlloQM expects.
		this.specificheControlliQM.addElement(nuovaSpecificaQuadro);
	}

}
	/**
	 * Returns false when PosizioneSet holds no document for the key; otherwise loads it through
	 * leggi and returns leggi's result.
	 */
	public boolean apriPosizione(ChiaveStudio chiave)
	{
		Hashtable posizione = new PosizioneSet().apriDocumento(chiave);
		if (posizione == null) return false;
		// doi is the constant "0", so for any year other than the tested one both marginal flags
		// are set to false before loading.
		if(chiave.getAnno() != 2007){
			String doi = "0";
			this.flagRichiestaMarginali = !doi.equals("0" );
			this.flagRichMargBD = this.flagRichiestaMarginali;
		}
		return leggi(posizione);
	}
/**
 * Runs the engine on the current models. The Euro flag is inverted while the engine table is
 * formatted and computed, then restored by gestisciEuro before results are written back. Returns
 * null after logging when anything throws.
 */
public Calcolo calcola()
{
	FSMMotoreCalcolo.getIstance().cambiaStatoCalcolo(StatoMotoreCalcolo.CALCOLO);
	impostaEuroCalcolo();
	try
	{	
		hashCampiMotore = this.creaHashtablePerMotore();				
		
		// getInstance may return null, and then the table goes to the engine unfiltered; otherwise
		// filtraCampi replaces the table and filtraCodeComune1Provincia1 works on the filtered
		// one.
		FiltroPosizione filtro = FiltroPosizione.getInstance(		
						chiave.getCodiceStudio(),getCodiceNumeroQM()		
						);		
		if(filtro!=null){		
			this.hashCampiMotore = filtro.filtraCampi(hashCampiMotore);
			filtro.filtraCodeComune1Provincia1(hashCampiMotore);		
		}				
		MotoreCtrl ctrl = new MotoreCtrl(hashCampiMotore);
		Calcolo calcolo = ctrl.calcola();
		String value = (String) hashCampiMotore.get("RicavoStimatoCongruita");		
		double ricStimCong = Double.parseDouble(value);		
		double minimoRic = Double.parseDouble((String) hashCampiMotore.get("RicavoMinimo"));		
		// Reference revenue is the larger of the two engine values; for example RicavoMinimo
		// 120000 and RicavoStimatoCongruita 100000 give 120000.
		double ricavoStimSt = Math.max(minimoRic,ricStimCong);		
		double ricDich = calcolo.getRicavoDichiarato();
		// The ricDich != 0 test avoids dividing by zero. With ricDich 100000, a reference of
		// 112000 gives 0.12 and adds the message, while 108000 gives 0.08 and does not.
		if( ricDich!=0 && !UtilityAlvirex.isStudio2008(calcolo.getCodiceStudio())&&(ricavoStimSt-ricDich)/ricDich>=0.1 )
			calcolo.setMessaggiRicavi(" (ATTENZIONE: e' dovuta la maggiorazione del 3% ai sensi dell'art.2, c.2-bis del D.P.R. n.195/1999)");
		// The engine writes Congruo as "0" for a congruous result, so isCongruo is true only for
		// that string.
		boolean isCongruo = ((String) hashCampiMotore.get("Congruo")).equals("0");		
		String ricavoStimato = (String) hashCampiMotore.get("RicavoStimato");		
		String ricavoStimatoCongruita = (String) hashCampiMotore.get("RicavoStimatoCongruita");		
		boolean isRicavoUguale = ricavoStimato.equals(ricavoStimatoCongruita);		
		// Both simulated values start at "0.0" whenever the stimato key is present, so a position
		// outside the simulation branch below keeps zeros there.
		if(hashCampiMotore.containsKey(CODE_RICAVO_STIMATO_SIMULATO))		
				{
				hashCampiMotore.put(CODE_RICAVO_STIMATO_SIMULATO, String.valueOf("0.0"));		
				hashCampiMotore.put(CODE_RICAVO_MINIMO_SIMULATO, String.valueOf("0.0"));		
				}		
		// simulazione dei ricavi per gli studi non congrui
		if((!isCongruo && (codiceStudio.equalsIgnoreCase("td20u") ||		
						codiceStudio.equalsIgnoreCase("td32u") ||		
						codiceStudio.equalsIgnoreCase("td35u") ||		
						codiceStudio.equalsIgnoreCase("um04u")))		
				||(!isCongruo && isRicavoUguale && ( codiceStudio.equalsIgnoreCase("td40u")		
								|| codiceStudio.equalsIgnoreCase("td41u")		
								|| codiceStudio.equalsIgnoreCase("tg40u")		
								|| codiceStudio.equalsIgnoreCase("tg69u")		
								|| codiceStudio.equalsIgnoreCase("ug44u"))))		
		{		
		// Reached for a non-congruous result in the first study group, or in the second group when
		// RicavoStimato equals RicavoStimatoCongruita. The engine runs again on a shallow clone,
		// so the second run's outputs land in calcoloGia and leave hashCampiMotore's first results
		// readable.
		Hashtable calcoloGia = this.duplicaHashtable(this.hashCampiMotore);		
		MotoreCtrl ctrlex = new MotoreCtrl(calcoloGia);		
		FSMMotoreCalcolo.getIstance().cambiaStatoCalcolo(StatoMotoreCalcolo.SIMULAZIONE_RICAVI);		
		Calcolo calcoloNormalita = ctrlex.calcola();			
		double ricavoStimSTCalcolo = Double.parseDouble((String) hashCampiMotore.get(CODE_RICAVO_STIMATO));		
		double ricavoMinimoSTCalcolo = Double.parseDouble((String) this.hashCampiMotore.get("RicavoMinimoCongruita"));		
		double ricavoStimatoSTCalcolo = Double.parseDouble((String) calcoloGia.get("RicavoStimatoCongruita"));		
		double ricavoMinimoSTCalcoloNorm = Double.parseDouble((String) calcoloGia.get("RicavoMinimoCongruita"));		
		double ricavoStNorm = Double.parseDouble((String) calcoloGia.get("RicavoStimato"));		
		double ricavoMinNorm = Double.parseDouble((String) calcoloGia.get("RicavoMinimo"));		
			// When the first run's minimum exceeds its congruity estimate, the minimum is
			// compared. The simulated stimato becomes the lower of minimoRic and the second run's
			// RicavoMinimo, and when the first run's value is the lower one the reduction is
			// marked not applicable: 120000 against 130000 gives 120000 without reduction, and
			// against 110000 gives 110000 with it. Otherwise the estimates are compared the same
			// way.
			if(!UtilityAlvirex.isStudio2008(calcolo.getCodiceStudio()))		
			{		 		
			if(minimoRic>ricStimCong)		
			{		
			if(minimoRic<=ricavoMinNorm)		
			{		
				ricavoMinNorm = minimoRic;		
				calcoloNormalita.getCalcoloConRiduzione().setIsApplicabile(false);	
			}		
			hashCampiMotore.put(CODE_RICAVO_STIMATO_SIMULATO, String.valueOf(ricavoMinNorm));		
			}		
			else		
			{		
			if(ricStimCong<=ricavoStimatoSTCalcolo)		
			{		
				ricavoStimatoSTCalcolo = ricStimCong;		
				calcoloNormalita.getCalcoloConRiduzione().setIsApplicabile(false);
			}		
			hashCampiMotore.put(CODE_RICAVO_STIMATO_SIMULATO, String.valueOf(ricavoStimatoSTCalcolo));		
			}		
		hashCampiMotore.put(CODE_RICAVO_MINIMO_SIMULATO, String.valueOf("0.0"));			
			}		
			else		
			{		
			// For um04u the second-run minimum is lowered by the gap between the first run's
			// RicavoStimato and the second run's congruity estimate. For example, minimo 90000,
			// RicavoStimato 100000 and a second estimate of 95000 give 85000.
			if(codiceStudio.equalsIgnoreCase("um04u") ){		
			ricavoMinimoSTCalcoloNorm = minimoRic - (ricavoStimSTCalcolo-ricavoStimatoSTCalcolo);		
			if(ricavoStimSTCalcolo <= ricavoStimatoSTCalcolo && minimoRic <= ricavoMinimoSTCalcoloNorm)		
			     calcoloNormalita.getCalcoloConRiduzione().setIsApplicabile(false);		
			}		
			else		
			{		
			// Other studies drop the reduction when neither of the first run's congruity values is
			// above the second run's.
			if(ricStimCong <= ricavoStimatoSTCalcolo && ricavoMinimoSTCalcolo <= ricavoMinimoSTCalcoloNorm)		
					calcoloNormalita.getCalcoloConRiduzione().setIsApplicabile(false);		
			}		
			// Each simulated value is the smaller of the matching first-run and second-run
			// figures.
			double ricavoStimatoSim = 0.0,ricavoMinimoSim = 0.0;		
			if(codiceStudio.equalsIgnoreCase("um04u"))		
			{		
				ricavoMinimoSim = Math.min(minimoRic, ricavoMinimoSTCalcoloNorm);		
				ricavoStimatoSim = Math.min(ricavoStimSTCalcolo, ricavoStimatoSTCalcolo);		
			}		
			else		
			{		
				ricavoMinimoSim = Math.min(ricavoMinimoSTCalcolo, ricavoMinimoSTCalcoloNorm);		
				ricavoStimatoSim = Math.min(ricStimCong, ricavoStimatoSTCalcolo);		
			}		
										
			hashCampiMotore.put(CODE_RICAVO_STIMATO_SIMULATO,String.valueOf(ricavoStimatoSim));
			hashCampiMotore.put(CODE_RICAVO_MINIMO_SIMULATO,String.valueOf(ricavoMinimoSim));		
			}		
			// The main result takes the reduction object from the simulation run, including any
			// setIsApplicabile(false) applied above; the state then returns to CALCOLO.
			calcolo.setCalcoloConRiduzioni(calcoloNormalita.getCalcoloConRiduzione());		
			FSMMotoreCalcolo.getIstance().cambiaStatoCalcolo(StatoMotoreCalcolo.CALCOLO);		
			}		
		this.flagCoerente = calcolo.studioCoerente();
		// Rounded to the nearest unit, so 1234.5 becomes "1235".
		this.ricavoDichiarato = String.valueOf( Math.round(calcolo.getRicavoDichiarato()) );
		
		
		// Order matters: gestisciEuro restores the Euro flag before aggiornaCampiCalcolo writes
		// values back into the models, and gestisciRicalcolo runs last because ricalcola rebuilds
		// its table from those updated models.
		gestisciEuro();
		aggiornaCampiCalcolo();
		gestisciRicalcolo(calcolo);
		return calcolo;
	}
	catch (Exception e)
	{
		MetodiUtili.logEccezioni(e);
		return null;
	}
}
/**
 * Does nothing unless at least one indicator named by calcolo has an applicazione field other than
 * "0". For the three UK studies it copies the congruity values into the Ricalc fields; for every
 * other study it runs ricalcola, whose result is not kept here.
 */
private void gestisciRicalcolo(Calcolo calcolo) {
	String[] campi = calcolo.creaElencoNomiIndiciNE();
	if(this.verificaNonApplicoOrRicalcoloNE(campi)){
		if(this.codiceStudio.equalsIgnoreCase("UK02U") || this.codiceStudio.equalsIgnoreCase("UK06U") || this.codiceStudio.equalsIgnoreCase("UK17U")){
			try {
				getCampo("RicavoStimatoRicalc").setValue(getCampo("RicavoStimatoCongruita").getValue());
				getCampo("RicavoMinimoRicalc").setValue(getCampo("RicavoMinimoCongruita").getValue());
			} catch (ControlloFormaleException e) {
				e.printStackTrace();
			}
		}else
			ricalcola();
	} 
}
/**
 * Flattens the models into a String table for the engine. Repeated-section fields are renamed by
 * section, location marker keys are added, and fixed extra keys are filled per study code.
 */
private Hashtable creaHashtablePerMotore()
{
    
    Hashtable hashtable = null;
    
	Object key = null;
	Object value = null;
	AlvirexModel model = null;

	hashtable = new Hashtable();
	
	Enumeration campi = getCampi().keys();
	while (campi.hasMoreElements())
	{
		key = campi.nextElement();
		value = getCampi().get(key);
		// Every model is copied as its trimmed formatted value under its own code, so this table
		// reflects the current ValutaNumericModel.flagEuro.
		hashtable.put(key, ((AlvirexModel)value).getFormattedValue().trim());
	}
	
	int nroQuadriMultipli = getNumeroQuadriMultipli();
	int nroCampiMultipli = getNumeroCampiMultiplo();
	
	// With sections present, the first section-0 field whose type is CCM or PBM names the comune
	// or provincia marker; the loop stops at the first match of either type, so at most one of the
	// two keys is set.
	if( nroQuadriMultipli > 0 )
	{
		Vector v = getQuadroMultiplo(0, 1);
		Vector t = getQuadroMultiplo(0, 2);
		for (int i = 0; i < v.size(); i++)
		{
			Object obj = v.elementAt(i);
			if (((String)obj).equalsIgnoreCase("CCM"))
			{
				hashtable.put("comune1QuadroMultiplo", t.elementAt(i));
				break;
			}
			else
				if (((String)obj).equalsIgnoreCase("PBM"))
				{
					hashtable.put("provincia1QuadroMultiplo", t.elementAt(i));
					break;
				}
		}
	}
	else
	{
		// Without sections, the first six-character non-positional code starting with B whose
		// model is a CodiceCatastaleModel or ProvinciaModel is stored as the marker instead.
		for (int i = 0; i < chiaviCampiNonPosizionali.size(); i++)
		{
			Object obj = chiaviCampiNonPosizionali.elementAt(i);
			if (((String)obj).length() == 6)
				if (((String)obj).startsWith("B"))
				{
					model = (AlvirexModel)getCampi().get(obj);
					if (model != null)
					{
						if (model instanceof CodiceCatastaleModel)
						{
							hashtable.put("comune1QuadroMultiplo", obj );
							break;
						}
						else
							if (model instanceof ProvinciaModel)
							{
								hashtable.put("provincia1QuadroMultiplo", obj);
								break;
							}
					}
				}
		}
	}
	
	// Each section field is stored under its section-0 base code plus a two-digit section number,
	// and its own key is removed. For base "B00101", section index 2 gives "B0010103" and index 9
	// gives "B0010110".
	for (int i = 0; i < nroCampiMultipli; i++)
	{
		Object nomeBase = getQuadroMultiplo(0, 2).elementAt(i);
		for (int j = 0; j < nroQuadriMultipli; j++)
		{
			StringBuffer nomeCampo = new StringBuffer(((String)nomeBase));				
			if( j < 9 )	nomeCampo.append("0");
			nomeCampo.append(j + 1);
			
			Object nameMultiplo = getQuadroMultiplo(j, 2).elementAt(i);
			model = (AlvirexModel)getCampi().get(nameMultiplo);

			value = model.getFormattedValue();
			// A model still at its default but with a non-blank formatted value goes to the engine
			// as "0.0".
			if (model.isDefaultValue() && !((String)value).trim().equals(""))
				value = "0.0";
			hashtable.put(nomeCampo.toString(), value);
			
			hashtable.remove(nameMultiplo);
		}
	}

	hashtable.put("QuadriMultipli", Integer.toString(getNumeroQuadriMultipli(), 10));	
	hashtable.put(CODICE_INCREMENTO_MAGAZZINO, "0.0");
	hashtable.put("MaggiorKWH", "0.0");
	hashtable.put("MaggiorGiornate", "0.0");
	hashtable.put("MaggiorTempo", "0.0");
	hashtable.put("MaggiorGiornateLavorateAnno", "0.0");
	
	// The cont loops build codes "D0" + two-digit cont + "01": cont 4 gives "MaggiorD00401" and
	// cont 13 gives "MaggiorD01301".
	if ((codiceStudio.equalsIgnoreCase("td20u")) ||
		(codiceStudio.equalsIgnoreCase("td32u")) || 
		(codiceStudio.equalsIgnoreCase("td40u")) || 
		(codiceStudio.equalsIgnoreCase("td41u")))
	{
		hashtable.put("X99901", "0");
		hashtable.put("X99902", "0");
	}
	else
		if ((codiceStudio.equalsIgnoreCase("tg40u")) ||
		    (codiceStudio.equalsIgnoreCase("tg69u")))
		{
			hashtable.put("X99901", "-1");
		}
		else
			if (codiceStudio.equalsIgnoreCase("ug44u"))
			{
				hashtable.put("X99901", "0");
			}
			else
				if (codiceStudio.equalsIgnoreCase("uk02u") || codiceStudio.equalsIgnoreCase("uk06u") || codiceStudio.equalsIgnoreCase("uk17u"))
				{
					String col = null;
					for (int cont = 4; cont < 14; cont++)
					{	
						col = "D0" + ((cont <= 9)?"0" + Integer.toString(cont):Integer.toString(cont)) + "01";
						hashtable.put("Maggior" + col, "0.0");
					}	
					if (codiceStudio.equalsIgnoreCase("uk02u")) 
					{	
					    for (int cont = 14; cont < 20; cont++)
						{	
							col = "D0" + ((cont <= 9)?"0" + Integer.toString(cont):Integer.toString(cont)) + "01";
							hashtable.put("Maggior" + col, "0.0");
						}
					}
					else
						if (codiceStudio.equalsIgnoreCase("uk17u")) 
						{	
							for (int cont = 1; cont < 4; cont++)
							{	
								col = "D0" + ((cont <= 9)?"0" + Integer.toString(cont):Integer.toString(cont)) + "01";
								hashtable.put("Maggior" + col, "0.0");
							}
						}
						else
							if (codiceStudio.equalsIgnoreCase("uk06u")) 
							{
								for (int cont = 1; cont < 4; cont++)
								{	
									col = "D0" + ((cont <= 9)?"0" + Integer.toString(cont):Integer.toString(cont)) + "01";
									hashtable.put("Maggior" + col, "0.0");
								}
								for (int cont = 14; cont < 30; cont++)
								{
									col = "D0" + ((cont <= 9)?"0" + Integer.toString(cont):Integer.toString(cont)) + "01";
									hashtable.put("Maggior" + col, "0.0");
								}	
							}
				}

	return hashtable;
}
/**
 * Copies engine outputs back into the positional models. A value that parses as a number is
 * rounded, so "1234.56" becomes "1235", and a non-numeric value is kept as is. A code missing from
 * the engine table throws on trim; that is caught below, the code is printed, and the loop goes on
 * with the next code.
 */
private void aggiornaCampiCalcolo()
{
	Object key = null;
	Object value = null;
	
	
	for (int i = 0; i < chiaviCampiPosizionali.size(); i++)
	{
		try
		{
			key = (String)chiaviCampiPosizionali.elementAt(i);
			value = ((String)getHashCampiMotore().get(key)).trim();
		try{
			value = String.valueOf(Math.round(new Double((String)value).doubleValue()));
		}catch(Exception e){}
		
			if (campi.containsKey(key))
			{
				AlvirexModel model = (AlvirexModel)getCampi().get(key);
				try
				{
					model.setValue((String)value);
					campi.put(key, model);	
				}
				catch (ControlloFormaleException e) 
				{
					// If the model rejects the rounded text, the text before the first '.' is
					// tried. A value without '.' makes substring throw, which the outer catch
					// reports.
					try{
						String 	val =((String)value);
						model.setValue(val.substring(0,val.indexOf(".")));
					}catch (ControlloFormaleException ex) {
						ex.printStackTrace();
					}
					campi.put(key, model);
				}
			}
		}
		catch (Exception e)
		{
			System.out.println("codice = "+key);
			e.printStackTrace();
		}
	}
}
/**
 * Double-accounting studies always pass. Models 1, 4 and 8 require isLavoroAutonomo to be true for
 * the study, and any other model requires it to be false. A non-numeric ModelloDichiarazione makes
 * parseInt throw to the caller.
 */
private boolean coerenzaModDichCodiceStudio()
{
	boolean b = true;
	if( UtilityAlvirex.hasDoppioQuadroContabile(codiceStudio) )
	    return b;
	
	switch (Integer.parseInt(getCampo("ModelloDichiarazione").getValue()))
	{
		case 1:
		case 4:
		case 8:
			b = (UtilityAlvirex.isLavoroAutonomo(codiceStudio));
			break;

		default:
			b = !(UtilityAlvirex.isLavoroAutonomo(codiceStudio));
			break;
	}

	return b;
}
/**
 * Only double-accounting studies are checked, by mapping the declared model to an income type and
 * comparing it with TipRedd. The study code comes from chiave, so chiave must be set.
 */
private boolean coerenzaModDichTipoReddito()
{
    if( UtilityAlvirex.hasDoppioQuadroContabile(chiave.getCodiceStudio()) ){
        int modDich = Integer.parseInt(((AlvirexModel)getCampo("ModelloDichiarazione")).getValue());
        int tipoRed = Integer.parseInt(((AlvirexModel)getCampo("TipRedd")).getValue());
        return tipoRed == UtilityAlvirex.modelloDichiarazioneToTipologiaReddito( modDich );
    }
    return true;
}
/**
 * Rebuilds chiave from the header values. Euro and Omocodice count as true only for "1", the
 * income type comes from the constructor's tipoReddito rather than the TipRedd model, and a
 * non-numeric Anno makes parseInt throw.
 */
private void completaChiave()
{
	chiave = new ChiaveStudio(
							(getCampo("CodiceFiscale")).getValue(),
							Integer.parseInt((getCampo("Anno")).getValue()),
							(getCampo("CodiceAttivita")).getValue(),
							(getCampo("Progressivo")).getValue(),
							codiceStudio);

	String modelloDichiarazione = (getCampo("ModelloDichiarazione")).getValue();
	boolean euro = false;
	boolean omoCodice = false;
	if (((getCampo("Euro")).getValue()).equalsIgnoreCase("1"))
		euro = true;
	if (((getCampo("Omocodice")).getValue()).equalsIgnoreCase("1"))
		omoCodice = true;
	
	chiave.setEuro(euro);
	chiave.setModelloDic( modelloDichiarazione );
	chiave.setOmocodice(omoCodice);
	chiave.setTipoReddito(tipoReddito);	
}
	/**
	 * Looks up getChiave() in PosizioneSet and returns true when no document is stored for it.
	 */
	public boolean controllaPresenzaChiave( ChiaveStudio chiave)
	{
		PosizioneSet posizione = new PosizioneSet();
		boolean esito = false;
		if (posizione.getDocumento(getChiave()) == null)
			esito = true;
		return esito;
	}	
/**
 * Searches the base codes of all numeroMaxQuadri sections. The first element tells whether the
 * code belongs to a section below the current count, the second whether it belongs to any section.
 * With 2 active sections, a code of section index 3 gives {false, true}, and an unknown code gives
 * {false, false}.
 */
private boolean[] controllaValiditaCodice(String strCodiceBase)
{
	Vector quadroMultiplo;
	for( int i = 0; i < numeroMaxQuadri; i++ )
	{
		quadroMultiplo = this.getQuadroMultiplo( i, 2 );
		for( int j = 0; j < quadroMultiplo.size(); j++ )
		{
			if( quadroMultiplo.elementAt( j ).equals( strCodiceBase ) )
			{				
				if( i < getNumeroQuadriMultipli() )
					return new boolean[]{true, true};
				else 
					return new boolean[]{false, true};
			}
		}		
	}
	return new boolean[]{false, false};
}
/**
 * Builds one model from a layout row: [type, spec] for the header, [type, spec, kind] otherwise.
 * The part of spec before '#' is split on '*' into the constructor tokens; an optional part after
 * '#' equal to "O" makes the field write-only, and any other text is logged.
 */
private void costruisciCampo(String[] model)
{
	try
	{
		AlvirexModel campo = null;

		String tipoCampo = model[0];
		String strSpecifica = model[1];
		Vector countTokens = new Vector();
		StringTokenizer primoToken = new StringTokenizer(strSpecifica, "#");
		String primoBlocco = primoToken.nextToken();
		String secondoBlocco = null;
		try{
			if(primoToken.hasMoreTokens())secondoBlocco = primoToken.nextToken();
		}catch(Exception e){
			
		}
		StringTokenizer secondoToken = new StringTokenizer(primoBlocco, "*");
		
		while (secondoToken.hasMoreTokens())
			countTokens.addElement(secondoToken.nextToken());

		// creaBeanModel returns null for an unknown type; the getCode call then throws, and the
		// outer catch prints the row, so the position is built without that field.
		campo = creaBeanModel(tipoCampo, countTokens);
		if(campo.getCode().equals(CODE_STUDIO))campo.setValue(this.codiceStudio);
		
		if(secondoBlocco!=null){
			if(secondoBlocco.equalsIgnoreCase("O"))
					campo.setOnlyWrite(true);
			else{
				MetodiUtili.logEccezioni(
						new Exception("Errore in tabella: blocco 2 della riga "+strSpecifica));
			}
		}
		// A later row with the same code replaces the model in campi, while its code is added to
		// the lists again.
		campi.put(campo.getCode(), campo);
		if(model.length == 2)
			vecTesta.addElement(campo.getCode());
				else
				if(model.length == 3)
				{
					// Kind decides registration: S or X make the field positional, and T or F
					// non-positional. M registers nothing here; section fields are listed through
					// quadroMultiplo. NQ also records codiceNumeroQM and numeroMaxQuadri.
					if(model[2].equalsIgnoreCase("S") || model[2].equalsIgnoreCase("X"))
						chiaviCampiPosizionali.addElement(campo.getCode());
					else
						if(model[2].equalsIgnoreCase("T"))
							chiaviCampiNonPosizionali.addElement(campo.getCode());
						else
							if(model[2].equalsIgnoreCase("M")){
							}else
								if(model[2].equalsIgnoreCase("NQ"))
								{
									codiceNumeroQM = campo.getCode();
									chiaviCampiNonPosizionali.addElement(codiceNumeroQM);
									numeroMaxQuadri = Integer.parseInt(estraiNumMaxQuadri(strSpecifica));
								}
								else
									if(model[2].equalsIgnoreCase("F"))
									{
										chiaviCampiNonPosizionali.addElement(campo.getCode());
									}
				}
	}
	catch (Exception e)
	{
		System.out.print("Riga errata: ");
		for (int i = 0; i < model.length ; i++)
			System.out.print(model[i] + "*");
		System.out.println(" ");
		MetodiUtili.logEccezioni(e);
	}
}
/**
 * Builds a warning or a control from [spec, section name, kind]. The local messaggioErrore holds
 * the section name s[1], not the field of the same name. A factory that fails or returns null
 * leads to the outer catch, which prints and logs the row.
 */
private void costruisciControllo(String [] s)
{
	try
	{		
		String[] specificaCompleta = {"", ""};
		AlvirexControllo controllo = null;
		AlvirexWarning warning = null;
		String tipoControllo = s[0];
		String messaggioErrore = s[1];

		specificaCompleta[0] = tipoControllo;
		specificaCompleta[1] = messaggioErrore;

		// A spec starting with 'W' is a warning and needs no kind token; every other spec reads
		// s[2].
		if(tipoControllo.charAt(0) == 'W')
		{
			try
			{
				warning = AlvirexWarning.getIstanza(specificaCompleta, campi);
				this.warning.addElement(warning);
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			if (warning == null)
				throw new Exception();
		}
		else
		{
			try
			{
				controllo = AlvirexControllo.getIstanza(specificaCompleta, campi);
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			if (controllo == null)
				throw new Exception();
			
			// The first control of kind M creates section 0's control and spec vectors and puts
			// the section name in controlli_2 as the placeholder. Later M controls only append to
			// index 0, so the placeholder appears once. Section 0 controls are named "<name> 1".
			if (s [2].equalsIgnoreCase("M") && controlliQM.isEmpty())
			{
				Vector temp = new Vector();
				controlliQM.addElement(temp);
				controllo.setNomeQuadro(messaggioErrore + " " + 1);
				((Vector)controlliQM.firstElement()).addElement(controllo);
				controlli_2.addElement(messaggioErrore);
				specificheControlliQM.addElement(new Vector());
				((Vector)this.specificheControlliQM.firstElement()).addElement(tipoControllo);
			}
			else if(s [2].equalsIgnoreCase("M")){
				controllo.setNomeQuadro(messaggioErrore + " " + 1);
                ((Vector)controlliQM.firstElement()).addElement(controllo);
                ((Vector)this.specificheControlliQM.firstElement()).addElement(tipoControllo);
			}
			else
			{
				try
				{
					controlli_2.addElement(controllo);
				}
				catch (Exception e) { e.printStackTrace(); }			
			}
		}
	}
	catch (Exception e)
	{
		System.out.print("Riga errata: ");
		for (int i = 0; i < s.length ; i++)
			System.out.print(s[i] + " ");
		System.out.println(" ");
		MetodiUtili.logEccezioni(e);
	}
}
	/**
	 * Builds the controls of section indiceQuadro from its stored specifications, naming each from
	 * section 0's control name without its last two characters. For example "Quadro B 1" becomes
	 * "Quadro B 3" for index 2. The result is appended, so its index in controlliQM matches
	 * indiceQuadro only when callers go 1, 2, and so on after index 0, as leggiRecords and
	 * setControlliQM do.
	 */
	public void costruisciControlloQM(int indiceQuadro)
	{
		try
		{
			Vector specQM;
			AlvirexControllo alvirexQM = null;
			Vector controlliQuadroMultiplo = new Vector();
			// Without any M control, controlliQM is empty and nothing is built.
			if( !controlliQM.isEmpty() )
			{
				AlvirexControllo gc = (AlvirexControllo) ((Vector)controlliQM.firstElement()).firstElement();
				String nomeQuadroMultiplo = gc.getNomeQuadro();
				String sottoStringa = new String (nomeQuadroMultiplo.substring(0, nomeQuadroMultiplo.length() - 2));
				
				specQM = (Vector) specificheControlliQM.elementAt(indiceQuadro);
				for( int k = 0; k < specQM.size(); k++ )
				{
					String[] str = { (String)specQM.elementAt(k), sottoStringa + " " + (indiceQuadro + 1) };
					try
					{
						alvirexQM = AlvirexControllo.getIstanza(str, campi);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					if(alvirexQM == null)
						throw new Exception();
					controlliQuadroMultiplo.addElement(alvirexQM);
				}
				controlliQM.addElement(controlliQuadroMultiplo);
			}
		}
		catch (Exception e) {
			System.out.println("AlvirexControllo su QM non e' stato istanziato ");
			MetodiUtili.logEccezioni(e);
		}
	}
private AlvirexModel creaAlfaNumericModel(Vector countTokens) 
{
	String code = (String)countTokens.elementAt(MODEL_CODE);
	String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
	int length = Integer.parseInt((String)countTokens.elementAt(MODEL_LENGTH));
	AlvirexModel campoBean = null;
	
	campoBean = new AlfaNumericModel(code, errorDescription, length);
	
	return campoBean;
}
private AlvirexModel creaAlfaNumericModelMultiLine(Vector countTokens) 
{
	String code = (String)countTokens.elementAt(MODEL_CODE);
	String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
	int length = Integer.parseInt((String)countTokens.elementAt(MODEL_LENGTH));
	AlvirexModel campoBean = null;
	
	campoBean = new AlfaNumericModelMultiLine(code, errorDescription, length);
	
	return campoBean;
}
/**
 * Maps a layout type code to its factory; an unknown code falls through to null, which
 * costruisciCampo handles as a bad row.
 */
private AlvirexModel creaBeanModel(String tipoCampo, Vector vector) 
{
	AlvirexModel campoBean = null;
	        
	if (tipoCampo.equalsIgnoreCase("DNM"))
		return creaNumericModel(vector); 
    else if (tipoCampo.equalsIgnoreCase("RNM"))
		return creaRangeModel(vector); 
    else if (tipoCampo.equalsIgnoreCase("PSM"))
		return creaProgressivoModel(vector); 
    else if (tipoCampo.equalsIgnoreCase("VNM"))
		return creaValutaModel(vector); 
 	else if (tipoCampo.equalsIgnoreCase("SM"))
 		return creaStringModel(vector);
	else if (tipoCampo.equalsIgnoreCase("UCLM"))
		return creaUpperCaseLettersModel(vector); 
	else if (tipoCampo.equalsIgnoreCase("AM"))
		return creaAlfaNumericModel(vector); 
	else if (tipoCampo.equalsIgnoreCase("AMML"))
		return creaAlfaNumericModelMultiLine(vector);	
    else if (tipoCampo.equalsIgnoreCase("CBM"))
		return creaComboModel(vector);
    else if (tipoCampo.equalsIgnoreCase("CBCM"))
		return creaComboCustomModel(vector);
    else if (tipoCampo.equalsIgnoreCase("PBM"))
		return creaProvinciaModel(vector); 
    else if (tipoCampo.equalsIgnoreCase("TBM"))
		return creaToggleModel(vector); 
    else if (tipoCampo.equalsIgnoreCase("CCM"))
		return creaCodiceCatastaleModel(vector);
    else if (tipoCampo.equalsIgnoreCase("SCM"))
		return creaStringaKModel(vector);
    else if (tipoCampo.equalsIgnoreCase("SMM"))
		return creaSettMercModel(vector);
    else if (tipoCampo.equalsIgnoreCase("SMA"))
		return creaSettMercModelAmb(vector);
    else if (tipoCampo.equalsIgnoreCase("SMB"))
		return creaSettMercModelBev(vector);
    else if (tipoCampo.equalsIgnoreCase("CFM"))
		return creaCodiceFiscaleModel(vector);     
	else if (tipoCampo.equalsIgnoreCase("CAFM"))
		return creaCodiceCAFModel(vector);     
    else if (tipoCampo.equalsIgnoreCase("CAM"))
		return creaCodiceAttivitaModel(vector);
    else if (tipoCampo.equalsIgnoreCase("CSM"))
		return creaCodiceStudioModel(vector);
    else if (tipoCampo.equalsIgnoreCase("DM"))
		return creaDataModel(vector);  
    else if (tipoCampo.equalsIgnoreCase("DEM"))
		return creaDecimalModel(vector);
    else if (tipoCampo.equalsIgnoreCase("SNM"))
		return creaSegnoNumericModel(vector);
    else if (tipoCampo.equalsIgnoreCase("CBF"))
    	return creaComboBoxModel(vector);
	return campoBean;	
}
/**
 * Adds offset to the number after the first character. "B00101" with offset 20 gives "B121": the
 * number is parsed, so the result has no zero padding.
 */
private String creaCodCampoMsg(String strCodiceBaseCampo, int offset)
{
	int indice = Integer.parseInt(strCodiceBaseCampo.substring(1, strCodiceBaseCampo.length()));
	indice = indice + offset;
	return strCodiceBaseCampo.substring(0,1) + indice;
}
private AlvirexModel creaCodiceAttivitaModel(Vector countTokens) 
{
	String code = (String)countTokens.elementAt(MODEL_CODE);
	String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
	AlvirexModel campoBean = null;
	
	campoBean = new CodAttModel(code, errorDescription);
	
	return campoBean;
}
    
private AlvirexModel creaCodiceStudioModel(Vector countTokens) 
{
	String code = (String)countTokens.elementAt(MODEL_CODE);
	String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
	AlvirexModel campoBean = null;
	
	campoBean = new CodStudioModel(code, errorDescription);
	
	return campoBean;
}
/**
 * The third token must be "0" or "1" to set the flag; any other value returns null, and
 * costruisciCampo then reports the row.
 */
private AlvirexModel creaCodiceCAFModel(Vector countTokens)
{
	String code = (String)countTokens.elementAt(MODEL_CODE);
	String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
	String str = (String) countTokens.elementAt(2);
	if(str.equals("0"))
		return new CodCAFModel(code, errorDescription, false);
	else
		if(str.equals("1"))
			return new CodCAFModel(code, errorDescription, true);
	
	return null;	
}    
private AlvirexModel creaCodiceCatastaleModel(Vector countTokens) 
{
	String code = (String)countTokens.elementAt(MODEL_CODE);
	String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
	// The MODEL_LENGTH slot carries the provincia text for this type, not a length.
	String provincia = (String)countTokens.elementAt(MODEL_LENGTH);
	AlvirexModel campoBean = null;

	campoBean = new CodiceCatastaleModel(code, errorDescription, provincia, batchComune);

	return campoBean;
}
private AlvirexModel creaCodiceFiscaleModel(Vector countTokens) 
{
	String code = (String)countTokens.elementAt(MODEL_CODE);
	String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
	String str = (String) countTokens.elementAt(2);
	if(str.equals("0"))
		return new CodFiscModel(code, errorDescription, false);
	else
		if(str.equals("1"))
			return new CodFiscModel(code, errorDescription, true);
	return null;
}
private AlvirexModel creaComboCustomModel(Vector countTokens)
{
	String code = (String)countTokens.elementAt(MODEL_CODE);
	String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
	int length = Integer.parseInt((String)countTokens.elementAt(MODEL_LENGTH));
	
	// la prima meta' dei parametri restanti sono i valori, la seconda le descrizioni
	int mid = (countTokens.size() - 3)/2;
	Vector valori = new Vector();
	for(int i = MODEL_QUARTO_PARAMETRO; i < countTokens.size() - mid; i++)
		valori.addElement(countTokens.elementAt(i));
	Vector descrValori = new Vector();
	for(int i = MODEL_QUARTO_PARAMETRO + mid; i < countTokens.size(); i++)
		descrValori.addElement(countTokens.elementAt(i));

	return new ComboBoxCustomModel(code, errorDescription, length, valori, descrValori);	
}
    
private AlvirexModel creaComboModel(Vector countTokens) 
{
	String code = (String)countTokens.elementAt(MODEL_CODE);
	String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
	int length = Integer.parseInt((String)countTokens.elementAt(MODEL_LENGTH));
	Vector valori = new Vector();
	for(int i = MODEL_QUARTO_PARAMETRO; i < countTokens.size(); i++)
		valori.addElement(countTokens.elementAt(i));
	
	
	return new ComboBoxModel(code, errorDescription, length, valori);	
}
	private AlvirexModel creaComboBoxModel(Vector countTokens) 
	{
		String code = (String)countTokens.elementAt(MODEL_CODE);
		String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
		// The list name is read from the fourth token.
		String listName = (String)countTokens.elementAt(MODEL_QUARTO_PARAMETRO);
		
		return new ComboBoxFile(code, errorDescription, listName);	
	}
private AlvirexModel creaDataModel(Vector countTokens)
{
	String code = (String)countTokens.elementAt(MODEL_CODE);
	String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
	return new DateModel(code, errorDescription);
}
private AlvirexModel creaDecimalModel(Vector countTokens) 
{
	String code = (String)countTokens.elementAt(MODEL_CODE);
	String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
	int lunghezza = Integer.parseInt((String)countTokens.elementAt(MODEL_LENGTH));
	return new DecimaleModel(code, errorDescription, lunghezza);
}
/**
 * Sets the count to 1, then each getModelNuovoQuadroMultiplo call builds one more section and
 * raises the count. An argument of 3 builds sections 1 and 2 and ends with count 3; 0 or 1 end
 * with count 1.
 */
private void creaModelQM(int numeroQuadroMultiplo)
{	
	this.setNumeroQuadriMultipli(1);

	for( int i = 1; i < numeroQuadroMultiplo; i++ )
		this.getModelNuovoQuadroMultiplo();
}
/**
 * Builds standalone models for reduction rows; only five types are accepted, and other rows are
 * logged and skipped. The result is keyed by code and is separate from campi.
 */
public Hashtable creaModelRiduzioni(Vector riduzioniStrutture)
{
	Hashtable riduzione = new Hashtable();
	Enumeration e = riduzioniStrutture.elements();
	while(e.hasMoreElements())
	{
		String model[] = (String[])e.nextElement();
		Vector campoBean = new Vector();
		campoBean = this.elaboraSpecificheDiLinea(model[1]);
		AlvirexModel campoBeanModel = null;

		String tipoCampo = model[0];
        if(tipoCampo.equalsIgnoreCase("DNM"))
        	campoBeanModel = creaNumericModel(campoBean);
		else
        	if(tipoCampo.equalsIgnoreCase("RNM"))
        		campoBeanModel = creaRangeModel(campoBean);
        	else
            	if(tipoCampo.equalsIgnoreCase("VNM"))
            		campoBeanModel = creaValutaModel(campoBean);
            	else
    				if (tipoCampo.equalsIgnoreCase("DM"))
    					campoBeanModel = creaDataModel(campoBean);  
				else
                	if(tipoCampo.equalsIgnoreCase("TBM"))
                    	campoBeanModel = creaToggleModel(campoBean);                        
		if(campoBeanModel == null)
			MetodiUtili.logEccezioni(new IOException("Errore in tabella: "+model));
		if(campoBeanModel!=null)
		    riduzione.put(campoBeanModel.getCode(), campoBeanModel);
	}
	return riduzione;
}
private AlvirexModel creaNumericModel(Vector arrayList) 
{
	String code = (String)arrayList.elementAt(MODEL_CODE);
	String errorDescription = (String)arrayList.elementAt(MODEL_ERRORDESCRIPTION);
	int lunghezza = Integer.parseInt((String)arrayList.elementAt(MODEL_LENGTH));
	return new DefaultNumericModel(code, errorDescription, lunghezza);
}
private AlvirexModel creaSegnoNumericModel(Vector arrayList) 
{
	String code = (String)arrayList.elementAt(MODEL_CODE);
	String errorDescription = (String)arrayList.elementAt(MODEL_ERRORDESCRIPTION);
	int lunghezza = Integer.parseInt((String)arrayList.elementAt(MODEL_LENGTH));
	return new ValutaNumericModelConSegno(code, errorDescription, lunghezza);
}
private AlvirexModel creaProgressivoModel(Vector arrayList)
{
	String code = (String)arrayList.elementAt(MODEL_CODE);
	String errorDescription = (String)arrayList.elementAt(MODEL_ERRORDESCRIPTION);
	int length = Integer.parseInt((String)arrayList.elementAt(MODEL_LENGTH));
	// Tokens 3 and 4 are the lower and upper bounds, parsed as long.
	long minimo = Long.parseLong((String)arrayList.elementAt(MODEL_QUARTO_PARAMETRO));
	long massimo = Long.parseLong((String)arrayList.elementAt(MODEL_QUARTO_PARAMETRO+1));
	
	return new ProgressivoStudioModel(code, errorDescription, length, minimo, massimo);	
}
private AlvirexModel creaProvinciaModel(Vector arrayList) 
{
	String code = (String)arrayList.elementAt(MODEL_CODE);
	String errorDescription = (String)arrayList.elementAt(MODEL_ERRORDESCRIPTION);
	int length = Integer.parseInt((String)arrayList.elementAt(MODEL_LENGTH));
	return new ProvinciaModel(code, errorDescription, length);
}
private AlvirexModel creaRangeModel(Vector arrayList) 
{
	String code = (String)arrayList.elementAt(MODEL_CODE);
	String errorDescription = (String)arrayList.elementAt(MODEL_ERRORDESCRIPTION);
	int length = Integer.parseInt((String)arrayList.elementAt(MODEL_LENGTH));
	long minimo = Long.parseLong((String)arrayList.elementAt(MODEL_QUARTO_PARAMETRO));
	long massimo = Long.parseLong((String)arrayList.elementAt(MODEL_QUARTO_PARAMETRO+1));
	return new RangeNumericModel(code, errorDescription, length, minimo, massimo);	
}
private AlvirexModel creaSettMercModel(Vector arrayList) 
{
	String code = (String)arrayList.elementAt(MODEL_CODE);
	String errorDescription = (String)arrayList.elementAt(MODEL_ERRORDESCRIPTION);
	return new SettMercModel(code, errorDescription);	
}
private AlvirexModel creaSettMercModelAmb(Vector arrayList) 
{
	String code = (String)arrayList.elementAt(MODEL_CODE);
	String errorDescription = (String)arrayList.elementAt(MODEL_ERRORDESCRIPTION);
	return new SettMercModelAmb(code, errorDescription);	
}
private AlvirexModel creaSettMercModelBev(Vector arrayList) 
{
	String code = (String)arrayList.elementAt(MODEL_CODE);
	String errorDescription = (String)arrayList.elementAt(MODEL_ERRORDESCRIPTION);
	return new SettMercModelBev(code, errorDescription);	
}
/**
 * A C2 specification holds several sub-controls separated by '^'; each one is rebuilt by its own
 * type and followed by '^'. The first piece begins with C2, whose name the caller has already
 * written, so only its shifted codes are added. CU pieces are copied unchanged.
 */
private String creaSpecificaC2(String strSpecificaBlocco, int offset)
{
	StringBuffer specificaCompleta = new StringBuffer();
	StringTokenizer controlliDoppi = new StringTokenizer(strSpecificaBlocco, "^");
	
	while( controlliDoppi.hasMoreElements())
	{
		String tipo = controlliDoppi.nextToken("^");
		StringTokenizer parti = new StringTokenizer(tipo, "*");
		String codControllo = parti.nextToken();
				
		if( codControllo.equalsIgnoreCase("C2") )
			specificaCompleta.append(this.creaSpecificaCE(parti, offset));
		if((codControllo.equalsIgnoreCase("CE"))
				||(codControllo.equalsIgnoreCase("CEB"))	
				||(codControllo.equalsIgnoreCase("CP")))
			specificaCompleta.append(codControllo).append(this.creaSpecificaCE(parti, offset));
		if((codControllo.equalsIgnoreCase("CR")))
			specificaCompleta.append(codControllo).append(this.creaSpecificaCR(parti, offset));
		if((codControllo.equalsIgnoreCase("CT")))
			specificaCompleta.append(codControllo).append(this.creaSpecificaCT(tipo, offset));
		if((codControllo.equalsIgnoreCase("CT2")))
			specificaCompleta.append(codControllo).append(this.creaSpecificaCT(tipo, offset));
		if((codControllo.equalsIgnoreCase("CUI")))
			specificaCompleta.append(codControllo).append(this.creaSpecificaCUI(parti, offset));
		if((codControllo.equalsIgnoreCase("CU")))
			specificaCompleta.append(tipo);
		specificaCompleta.append("^");								
	}	
	return specificaCompleta.toString();
}
/**
 * Six-character elements are field codes and are shifted through MetodiUtili.creaCodice. Longer
 * elements are copied unchanged, and shorter ones are dropped with a console message. Each kept
 * element is preceded by '*'.
 */
private String creaSpecificaCE(StringTokenizer parti, int offset)
{
	StringBuffer specificaCompleta = new StringBuffer();
	Vector elementi = new Vector();
	while(parti.hasMoreTokens())
		elementi.addElement(parti.nextToken());
						
	for( int i = 0; i < elementi.size(); i++ )
	{
		if(((String)elementi.elementAt(i)).length()==6)
		{
			String codice = MetodiUtili.creaCodice((String)elementi.elementAt(i),offset);
			specificaCompleta.append("*").append(codice);
		}
		else
			if(((String)elementi.elementAt(i)).length()>6)
				specificaCompleta.append("*").append((String)elementi.elementAt(i));
		   	else
		   		System.out.println("Valore non corrispondente a codice di bean: lunghezza minore di 6!");
	}
	return specificaCompleta.toString();
}
/**
 * Only the first element is shifted as a code; the rest are copied unchanged.
 */
private String creaSpecificaCR(StringTokenizer parti, int offset)
{
	StringBuffer specificaCompleta = new StringBuffer();
		String codice = MetodiUtili.creaCodice(parti.nextToken(),offset);
		specificaCompleta.append("*").append(codice);
		while(parti.hasMoreElements())
			specificaCompleta.append("*").append(parti.nextToken());
	return specificaCompleta.toString();
}
/**
 * A CT group has three '_'-separated parts. In the first part the type token is dropped, and each
 * seven-character item is read as a one-character prefix plus a six-character code: the code is
 * shifted and the prefix kept. Shorter items are copied unchanged, and longer ones are dropped
 * with a message. The middle part is copied between '_' characters.
 */
private String creaSpecificaCT(String gruppo, int offset)
{
	StringBuffer specificaCompleta = new StringBuffer();
	Vector raffronti1 = new Vector();
	Vector raffronti2 = new Vector();
	StringTokenizer countTokensGruppi = new StringTokenizer(gruppo, "_");
	StringTokenizer campi = new StringTokenizer(countTokensGruppi.nextToken(),"*");
	campi.nextToken();
	while(campi.hasMoreElements())
		raffronti1.addElement(campi.nextToken());
	for( int x = 0; x < raffronti1.size(); x++ )
		if( ((String)raffronti1.elementAt(x)).length() == 7 )
		{
			String codice = MetodiUtili.creaCodice(((String)raffronti1.elementAt(x)).substring(1,7),offset);
			specificaCompleta.append("*").append(((String)raffronti1.elementAt(x))
							.substring(0,1)).append(codice);
		}
		else
			if( ((String)raffronti1.elementAt(x)).length() < 7 )
				specificaCompleta.append("*").append((String)raffronti1.elementAt(x));
			else 
				System.out.println("Valore non corrispondente a un codice di bean: lunghezza diversa da 7 !");
	specificaCompleta.append("_").append(countTokensGruppi.nextToken()).append("_");
	StringTokenizer secondiRaffronti = new StringTokenizer(countTokensGruppi.nextToken(),"*");
	while(secondiRaffronti.hasMoreElements())
		raffronti2.addElement(secondiRaffronti.nextToken());
	// Items of the third part are concatenated directly, with '*' added after a shifted code only
	// when the first part had more than one item.
	for(int x = 0; x < raffronti2.size(); x++ )
		if(((String)raffronti2.elementAt(x)).length() == 7)
		{
			specificaCompleta.append(((String)raffronti2.elementAt(x)).substring(0,1));
			String codice = MetodiUtili.creaCodice(((String)raffronti2.elementAt(x)).substring(1,7),offset);
			specificaCompleta.append(codice);
			if(raffronti1.size() > 1)
				specificaCompleta.append("*");
		}
		else
			if(((String)raffronti2.elementAt(x)).length() < 7)
				specificaCompleta.append((String)raffronti2.elementAt(x));
			else 
				System.out.println("Valore non corrispondente a un codice di bean: lunghezza diversa da 7 !");
	return specificaCompleta.toString();
}
/**
 * Only the first element is treated as a code, with the length rules of creaSpecificaCE; the
 * remaining tokens are copied unchanged.
 */
private String creaSpecificaCUI(StringTokenizer parti, int offset)
{
	StringBuffer specificaCompleta = new StringBuffer();
	Vector elementi = new Vector();
							
	elementi.addElement(parti.nextToken());
	for( int i = 0; i < elementi.size(); i++ )
	{
		if(((String)elementi.elementAt(i)).length()==6)
		{
			String codice = MetodiUtili.creaCodice((String)elementi.elementAt(i),offset);
			specificaCompleta.append("*").append(codice);
		}
		else
			if(((String)elementi.elementAt(i)).length()>6)
				specificaCompleta.append("*").append((String)elementi.elementAt(i));
			else 
				System.out.println("Valore non corrispondente a codice di bean: lunghezza minore di 6!");
	}
	while(parti.hasMoreElements())
		specificaCompleta.append("*").append(parti.nextToken());
	return specificaCompleta.toString();
}
private AlvirexModel creaStringaKModel(Vector countTokens) {
	String code = (String)countTokens.elementAt(MODEL_CODE);
	String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
	int length = Integer.parseInt((String)countTokens.elementAt(MODEL_LENGTH));
	String strCostante = (String)countTokens.elementAt(MODEL_QUARTO_PARAMETRO);
	AlvirexModel campoBean = new StringConstantModel(code, errorDescription, length, strCostante);
	
	return campoBean;
}
private AlvirexModel creaStringModel(Vector countTokens) 
{
	String code = (String)countTokens.elementAt(MODEL_CODE);
	String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
	int length = Integer.parseInt((String)countTokens.elementAt(MODEL_LENGTH));

	AlvirexModel campoBean = null;	

	campoBean = new StringModel(code, errorDescription, length);
	
	return campoBean;
}
private AlvirexModel creaToggleModel(Vector countTokens) 
{
	String code = (String)countTokens.elementAt(MODEL_CODE);
	String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
	return new ToggleButtonModel(code, errorDescription);	
}
private AlvirexModel creaUpperCaseLettersModel(Vector arrayList) 
{
	String code = (String)arrayList.elementAt(MODEL_CODE);
	String errorDescription = (String)arrayList.elementAt(MODEL_ERRORDESCRIPTION);
	int length = Integer.parseInt((String)arrayList.elementAt(MODEL_LENGTH));
	AlvirexModel campoBean = null;
	
	campoBean = new UpperCaseLettersModel(code, errorDescription, length);
	
	return campoBean;
}
private AlvirexModel creaValutaModel(Vector countTokens) 
{
	String code = (String)countTokens.elementAt(MODEL_CODE);
	String errorDescription = (String)countTokens.elementAt(MODEL_ERRORDESCRIPTION);
	int lunghezza = Integer.parseInt((String)countTokens.elementAt(MODEL_LENGTH));
	return new ValutaNumericModel(code, errorDescription, lunghezza);
}
/**
 * Returns the '*'-separated tokens of the part before '#', dropping any write-only marker.
 */
private Vector elaboraSpecificheDiLinea(String strSpecificaCampo)
{
	Vector elementi = new Vector();
	StringTokenizer primoBlocco = new StringTokenizer(strSpecificaCampo, "#");
	String secondoBlocco = primoBlocco.nextToken();
	StringTokenizer secondoBlocco2 = new StringTokenizer(secondoBlocco, "*");
		while(secondoBlocco2.hasMoreTokens())
			elementi.addElement(secondoBlocco2.nextToken());
	return elementi;
}
	/**
	 * Runs every document control in layout order and collects failures. Messages are grouped
	 * under the section name, with a blank entry whenever the section changes. Returns true and
	 * sets FlagCalcolabilita to "0" when no field failed; otherwise returns false, marks the
	 * position as neither calculable nor coherent, and recomputes the declared revenue.
	 */
	public boolean eseguiControlliDocumento()
	{
		AlvirexControllo alvirexControllo;
		String nomeQuadroControllo = "";
	
		int indiceArrayErrore = 0;
		
		// The engine table is rebuilt from the current models before the controls run.
		hashCampiMotore = creaHashtablePerMotore();
		campiErrati.removeAllElements();
		vecMsgErrori.removeAllElements();
		for( int i = 0; i < controlli_2.size(); i++)
		{
			// una stringa segnaposto indica i controlli dei quadri multipli
			if( controlli_2.elementAt( i ) instanceof String  )
			{
				for( int conta = 0; conta < controlliQM.size(); conta++ )
				{
					Vector controlliProvenienti = new Vector();
					controlliProvenienti = (Vector)controlliQM.elementAt(conta);
					for( int contaControlli = 0; contaControlli < controlliProvenienti.size(); contaControlli++ )
					{
						alvirexControllo = (AlvirexControllo)controlliProvenienti.elementAt( contaControlli );

						if( alvirexControllo.verifica() == false )
						{
							if (!nomeQuadroControllo.equalsIgnoreCase(alvirexControllo.getNomeQuadro())) 
							{
								nomeQuadroControllo = alvirexControllo.getNomeQuadro();
								if (!vecMsgErrori.isEmpty())
									vecMsgErrori.addElement(" ");
								vecMsgErrori.addElement(nomeQuadroControllo);
							}
							vecMsgErrori.addElement(alvirexControllo.getMessaggio());
							for (int index = indiceArrayErrore; index < alvirexControllo.getCampiErrati().size(); index++)
							{
								campiErrati.addElement(alvirexControllo.getCampiErrati().elementAt(index));
								indiceArrayErrore++;
							}
						}						
					}
				}
			}
			else
			{
				alvirexControllo = (AlvirexControllo)controlli_2.elementAt( i );
				if( alvirexControllo.verifica() == false )
				{ 
					if (!nomeQuadroControllo.equalsIgnoreCase(alvirexControllo
							.getNomeQuadro())) 
					{
						nomeQuadroControllo = alvirexControllo.getNomeQuadro();
						if (!vecMsgErrori.isEmpty())
							vecMsgErrori.addElement(" ");
						vecMsgErrori.addElement(nomeQuadroControllo);
					}

					vecMsgErrori.addElement(alvirexControllo.getMessaggio());
					for (int k = 0; k < alvirexControllo.getCampiErrati().size(); k++) {
						campiErrati.addElement(alvirexControllo.getCampiErrati()
								.elementAt(k));
					}
				}
			}
		}
		
		if( getCampiErrati().isEmpty() )
		{
			flagCalcolabile = true;
			try
			{
				getCampo(Posizione.CODE_CALCOLABILE).setValue("0");
			} 
			catch (ControlloFormaleException e)
			{
				MetodiUtili.logEccezioni(e);
			}
			return true;
		}		
		else
		{
			flagCalcolabile = false;
			flagCoerente = false;
			impostaRicavoDichiarato();
			try
			{
				getCampo(Posizione.CODE_CALCOLABILE).setValue("1");
			} 
			catch (ControlloFormaleException e)
			{
				MetodiUtili.logEccezioni(e);
			}
			return false;
		}
	}
/**
 * Checks only the controls whose section name matches, so for repeated sections every section's
 * controls run. An exception inside verifica is printed along with the fields that control checks.
 * The result is true when no field was recorded as wrong.
 */
public boolean eseguiControlliQuadro(String nomeQuadro)
{
	String nomeQuadroControllo = new String("");
	AlvirexControllo controllo;
	Vector controlli = new Vector();
	boolean esito = false;
	
	this.campiErrati.removeAllElements();
	vecMsgErrori.removeAllElements();
	try 
	{
		controlli = getControlliQuadro(nomeQuadro);
		for( int i = 0; i < controlli.size(); i++ )
		{
			controllo = (AlvirexControllo)controlli.elementAt( i );
						
			try
			{
				esito = controllo.verifica();
			}
			catch (Exception e) 
			{
				System.out.println(controllo.toString());
				System.out.print("Campi controllati nel metodo verifica: " );
				for (int j = 0; j < controllo.getCampiControllati().length; j++)
				{
					System.out.print(controllo.getCampiControllati()[j] + " ") ;
				}
			}
			if(esito==false)
			{
				if( ( vecMsgErrori.size() == 0 ) || !nomeQuadroControllo.equalsIgnoreCase(controllo.getNomeQuadro()) )
				{
					if( vecMsgErrori.size() != 0 )
						vecMsgErrori.addElement(" ");
					vecMsgErrori.addElement( controllo.getNomeQuadro() + ":");
					nomeQuadroControllo = controllo.getNomeQuadro();
				}
				vecMsgErrori.addElement( controllo.getMessaggio());						
				Vector errori = new Vector();
				errori = controllo.getCampiErrati();
				for( int j = 0; j < errori.size(); j++ )
					campiErrati.addElement(errori.elementAt(j));			
			}
		}	
	}
	catch (Exception e) 
	{
		System.out.println("Potrebbe essere errato il messaggio. Campi errati: ");
		for (int k = 0; k < getCampiErrati().size(); k++)
			System.out.print(getCampiErrati().elementAt(k) + " ");
		MetodiUtili.logEccezioni(e);
	}
	if( getCampiErrati().isEmpty() )
		return true;
	else
		return false;
}
/**
 * Checks one repeated section. getControlliQM throws ArrayIndexOutOfBoundsException if
 * costruisciControlloQM has not built that index yet; the section header is added once, before the
 * first failure.
 */
public boolean eseguiControlloQM(int indiceQuadro)
{
	Vector controlli = new Vector();
	AlvirexControllo controllo;
	this.campiErrati.removeAllElements();
	vecMsgErrori.removeAllElements();
	controlli = this.getControlliQM(indiceQuadro);
	
	if( !controlli.isEmpty() )
	{
		for( int j = 0; j < controlli.size(); j++ )
		{
			controllo = (AlvirexControllo)controlli.elementAt( j );
			if( controllo.verifica() == false )
			{
				if( this.vecMsgErrori.size() == 0 )
					vecMsgErrori.addElement( controllo.getNomeQuadro() + ":");
				vecMsgErrori.addElement( controllo.getMessaggio());						
				Vector erroriCont = new Vector();
				erroriCont = controllo.getCampiErrati();
				for( int k = 0; k < erroriCont.size(); k++ )
					campiErrati.addElement(erroriCont.elementAt(k));
			}
		}	
	}
	if( getCampiErrati().isEmpty() )
		return true;
	else
		return false;
}
/**
 * Runs only the warnings of the named section. A Quadro header is added before the first failing
 * message, and the result is false if any warning failed; vecMsgWarning is cleared on each call.
 */
public boolean eseguiWarning(String nomeQuadro)
{
	AlvirexWarning wrn;
	Vector wrns = new Vector();
	wrns = this.getWarning();
	boolean esito = true;
	
	vecMsgWarning.removeAllElements();
	for( int i = 0; i < wrns.size(); i++ )
	{
		wrn = (AlvirexWarning)wrns.elementAt( i );
		if(nomeQuadro.equalsIgnoreCase(wrn.getNomeQuadro()))
		{
			if( wrn.verifica() == false )
			{
				if( vecMsgWarning.size() == 0 )
					vecMsgWarning.addElement( "Quadro " + nomeQuadro + ":");
				vecMsgWarning.addElement( wrn.getMessaggio());						
				esito = false;
			}
		}
	}	
	return esito;
}
/**
 * Returns the last '*' token of the row; for "NumQ*Numero quadri*2*10" that is "10".
 */
private String estraiNumMaxQuadri(String strSpecificaCampo)
{
	StringTokenizer numeroToken = new StringTokenizer(strSpecificaCampo, "*");
	int numeroCampi = numeroToken.countTokens();
	for( int i = 0; i < numeroCampi - 1; i++ )
		numeroToken.nextToken();
	return numeroToken.nextToken();
}
/**
 * Resets to default every positional model from Prob1 to the end of the list, except the listed
 * codes, which keep their values. If Prob1 is missing the start stays 0, so the reset begins at
 * the first positional field.
 */
public void formattaAreaCalcolo()
{
	AlvirexModel model = null;
	if( this.inizioAreaCalcolo == 0 )
	{
		for (int i = 0; i < chiaviCampiPosizionali.size(); i++)
			if( ((String)chiaviCampiPosizionali.elementAt(i)).equalsIgnoreCase(this.CODE_PROB1) )
			{
				this.inizioAreaCalcolo = i;
				break;
			}
	}
	
	for (int i = this.inizioAreaCalcolo; i < chiaviCampiPosizionali.size() ; i++)
	{
		model = (AlvirexModel) getCampo( (String)chiaviCampiPosizionali.elementAt(i) );

		if ((!model.getCode().equals(Posizione.CODE_STUDIO)) & 
            (!model.getCode().equals(Posizione.CODE_OMOFISCCAF2)) & 
			(!model.getCode().equals("InizioCessazione")) & 
			(!model.getCode().equals("MesiAttPerImp")) &
			(!model.getCode().equals("CodiceStudioRicavi")) &
			(!model.getCode().equals("CodiceStudioSecondario2")) &
			(!model.getCode().equals("CodiceStudioSecondario2Ricavi")) &
			(!model.getCode().equals("CodiceStudioSecondario3")) &
			(!model.getCode().equals("CodiceStudioSecondario3Ricavi")) &
			(!model.getCode().equals("CodiceStudioSecondario4")) &
			(!model.getCode().equals("CodiceStudioSecondario4Ricavi")) &
			(!model.getCode().equals("RicaviAltreAttStudi")) &
			(!model.getCode().equals("RicaviAltreAttNonStudi")) &
			(!model.getCode().equals("RicaviAggiFissi"))
			)
			model.setDefaultValue();		 
	}
}
/**
 * Sets the static ValutaNumericModel.flagEuro to the Euro field's value; the assignment happens
 * only if at least one currency model exists, and the value is the same for each.
 */
public void gestisciEuro()
{
	boolean euro = toBoolean(getCampo(Posizione.CODE_EURO).getValue()); 
	
	AlvirexModel model;
	Enumeration models = campi.elements();
	while (models.hasMoreElements())
	{
		model = (AlvirexModel)models.nextElement();	
		if (model instanceof ValutaNumericModel)
			ValutaNumericModel.flagEuro = euro;
	}
}
public Hashtable getCampi() {
	return campi;
}

public Vector getCampiErrati(){
	return campiErrati;
}
public AlvirexModel getCampo(String code) {
	return (AlvirexModel) campi.get(code);
}
// tipo: 0 valore, 1 tipo di model, 2 codice base, 3 parte finale della specifica, 6 valore di stampa
private String getCampoMultiplo(int index, int tipo)
{
	String modelToBeReturned = null;

	switch(tipo)
	{
		case 0:
		{
			String nomeQM = getCampoMultiplo(index, 2);

			AlvirexModel model = getCampo(nomeQM);
		
			modelToBeReturned = model.getValue();
			break;
		}
		case 1:
		{
			modelToBeReturned = ((String[])quadroMultiplo.elementAt(index))[0];
			break;
		}
		case 2:
		{
			String tempString = ((String[])quadroMultiplo.elementAt(index))[1];
            modelToBeReturned = tempString.substring(0, 6);
			break;
		}
		case 3:
		{
			String tempString = ((String[])quadroMultiplo.elementAt(index))[1];
			modelToBeReturned = tempString.substring(7, 10);
			break;
		}
		case 6:
		{
			String codiceCampo = getCampoMultiplo(index, 2);
			AlvirexModel model = getCampo(codiceCampo);
			modelToBeReturned = model.getPrintValue();
			break;
		}
	}

	return modelToBeReturned;
}

// tipo: 4 specifica completa della riga, 5 model del campo, altrimenti come getCampoMultiplo(int, int)
private Object getCampoMultiplo(int index, int numMultiplo, int tipo)
{
	if (index > getNumeroCampiMultiplo())
	{
		throw new ArrayIndexOutOfBoundsException(index);
	}
	else
		if (numMultiplo > numeroMaxQuadri)
		{
			throw new ArrayIndexOutOfBoundsException(numMultiplo);
		}

	int indiceVectorQM = (numMultiplo * getNumeroCampiMultiplo()) + 	index;
	Object toBeReturned = null;
	switch(tipo)
	{
		case 4:
		{
			toBeReturned = quadroMultiplo.elementAt(indiceVectorQM);
			break;
		}
		case 5:
		{
			String nomeCampo = getCampoMultiplo(indiceVectorQM, 2);
			toBeReturned = getCampo(nomeCampo);
			break;
		}
		default:
		{
			toBeReturned = getCampoMultiplo(indiceVectorQM, tipo);
		}
	}
	return toBeReturned;
}
public ChiaveStudio getChiave()
{
	return chiave;
}
	public Vector getControlliComuneProvincia()
	{
		return this.controlliComuneProvincia;
	}
public Vector getControlliQM()
{
	return controlliQM;
}
public Vector getControlliQM(int indiceQuadro)
{
	return (Vector) controlliQM.elementAt( indiceQuadro );
}
/**
 * Collects controls by section name. For repeated sections it matches "<name> <n>" for each
 * section, so passing the bare name returns the controls of every section. The result is empty
 * when nothing matches.
 */
private Vector getControlliQuadro( String strNomeQuadro )
{
	AlvirexControllo gc = null;
	
	Vector vc = new Vector();
	int indiceVector1 = 0, indiceVector2 = 0;
	
	if( controlli_2.size() == 0 )
		return vc;
	for( int i = 0; i < controlli_2.size(); i++ )
	{		
		if( controlli_2.elementAt( i ) instanceof String )		
		{
			for( int j = 0; j < controlliQM.size(); j++ )
			{
				Vector seg = new Vector();
				seg = (Vector) controlliQM.elementAt( j );
				
				for( int k = 0; k < seg.size(); k++ )	
				{
					gc = (AlvirexControllo) seg.elementAt( k );
					
					if( gc.getNomeQuadro().equalsIgnoreCase(strNomeQuadro + " " + (j+1)) )
						vc.addElement( gc );
				}								
			}
		}
		else
		{
			gc = (AlvirexControllo) controlli_2.elementAt( i );
		
			if( gc.getNomeQuadro().equalsIgnoreCase(strNomeQuadro) )
				vc.addElement( gc );
		}
	}
	return vc;
}
/**
 * Stored encoding is inverted: "0" means calculable.
 */
private String getFlagCalcolabile()
{
	if( flagCalcolabile == true ) 
		return "0";
	else	
		return "1";
}
private String getFlagCoerente()
{
	return (this.flagCoerente?"0":"1");
}
public boolean getFlagRichiestaMarginali()
{
	return flagRichiestaMarginali;
}
public boolean getFlagRichMargBD(){
	return this.flagRichMargBD;
}
/**
 * Returns the first section whose fields are all at their defaults, or -1. Section 0 is always
 * examined, even when the count is 0.
 */
public int getIndiceAssenzaQM()
{
	int indiceAssenzaQM = -1;

	for( int i = 0; i < Math.max(getNumeroQuadriMultipli(), 1); i++ )		
		if( isQuadroMultiploAssente(i) )
		{
			indiceAssenzaQM = i;
			break;
		}
		
	return indiceAssenzaQM;
}
public StringBuffer getMessaggioErrore()
{
	return this.messaggioErrore;
}
/**
 * Builds models for the section at index equal to the current count from its layout rows, returns
 * them in field order, then raises the count by one. The new count is not stored if the NQ model
 * rejects it.
 */
public Vector getModelNuovoQuadroMultiplo()
{
	Object key = null;
	int numSegQ = getNumeroQuadriMultipli();
	for (int j = 0; j < getNumeroCampiMultiplo(); j++)
	{
		key = getCampoMultiplo(j, numSegQ, 4);
		costruisciCampo((String[]) key);
	}

	Vector vector = getQuadroMultiplo(numSegQ, 2);
	Vector toBeReturned = new Vector();
	for (int i = 0; i < vector.size(); i++)
	{
		key = vector.elementAt(i);
		toBeReturned.addElement(campi.get((String)key));
	}
	numSegQ++;
	setNumeroQuadriMultipli(numSegQ);

	return toBeReturned;
}
/**
 * Fields per section: 40 layout rows with numeroMaxQuadri 4 give 10. With numeroMaxQuadri 0 the
 * division throws, and the method returns 0.
 */
private int getNumeroCampiMultiplo()
{
	int numeroCampiMultiplo = 0;
	try
	{
		numeroCampiMultiplo = quadroMultiplo.size() / this.numeroMaxQuadri;
	}
	catch (Exception e) 
	{
		return 0;
	}
	return numeroCampiMultiplo;
}
	public int getNumeroMaxQuadri()
	{
		return numeroMaxQuadri;
	}
/**
 * Returns 0 when the NQ field is missing, empty or not numeric, so callers treat the position as
 * having no sections.
 */
public int getNumeroQuadriMultipli()
{
	int numeroQuadriMultipli = 0;
	try
	{
		numeroQuadriMultipli = Integer.parseInt(getCampo(codiceNumeroQM).getValue());
	}
	catch (Exception e) 
	{
		return 0;
	}
	return numeroQuadriMultipli;
}
private boolean[] getQuadriMultipliAssenti()
{
	boolean[] result = new boolean[getNumeroQuadriMultipli()];
	for( int i = 0; i < getNumeroQuadriMultipli(); i++ )
		result[i] = isQuadroMultiploAssente(i);	
	return result;
}
public Vector getQuadroMultiplo(int index, int tipo)
{
	Vector toBeReturned = new Vector();
	for (int i = 0; i < getNumeroCampiMultiplo(); i++)
	{
		Object obj = getCampoMultiplo(i, index, tipo);
		toBeReturned.addElement(obj);
	}
	return toBeReturned;
}
public Vector getQuadroMultiplo()
{
	return quadroMultiplo;
}
/**
 * Builds the S record: 'S', then the header values, then the positional values, skipping V00101,
 * in the same order sezionaRecordS reads them. The six characters before the last one are then
 * overwritten: for a record of length 200, characters 193 to 198 become "010004".
 */
public StringBuffer getRecordPosizionale()
{
	StringBuffer record = new StringBuffer();
	AlvirexModel value;
	String nomeCampo = "";
	for (int i = 0; i < this.vecTesta.size(); i++)
	{
		nomeCampo = (String)vecTesta.elementAt( i );
		value = (AlvirexModel) campi.get(nomeCampo);
		record.append(value.getFormattedValue());
	}

	for(int i = 0; i < chiaviCampiPosizionali.size(); i++)
	{
		nomeCampo = (String)chiaviCampiPosizionali.elementAt( i );
		if (!nomeCampo.equalsIgnoreCase("V00101"))
		{
			value = (AlvirexModel) campi.get(nomeCampo);
			record.append(value.getFormattedValue());
		}
	}
	record.insert(0, "S");
		
	// sostituisce i sei caratteri che precedono l'ultimo del record
	record.replace(record.length() - "010004".length() - 1, record.length() - 1, "010004");
	return record;
}
private String getRicavoDichiarato(){
	return this.ricavoDichiarato;
}
public Vector getSpecificheControlliQM()
{
	return this.specificheControlliQM;
}
/**
 * Header and positional fields are always saved, while non-positional ones are saved only when
 * they differ from the default. List models save their formatted value and others their raw value.
 */
public Hashtable getStudioDaSalvare()
{
	Hashtable documentoDaSalvare = new Hashtable();
	ValutaNumericModelConSegno modelloConSegno;
	AlvirexModel ngModel;
	String nomeCampo = "";
	for(int i = 0; i < this.vecTesta.size(); i++)
	{
		nomeCampo = (String)vecTesta.elementAt(i);
		ngModel = (AlvirexModel)this.campi.get(nomeCampo);
		if(ngModel instanceof ListModel)
		{
			String valoreLista = ngModel.getFormattedValue();
			documentoDaSalvare.put(nomeCampo, valoreLista );
		}
		else
		{
			documentoDaSalvare.put(nomeCampo, ngModel.getValue());
		}
		
	}
	for(int i = 0; i < chiaviCampiPosizionali.size(); i++)
	{
		nomeCampo = (String)chiaviCampiPosizionali.elementAt(i);
		ngModel = (AlvirexModel)this.campi.get(nomeCampo);
		if(ngModel instanceof ListModel)
		{
			String valoreLista = ngModel.getFormattedValue();
			documentoDaSalvare.put(nomeCampo, valoreLista );
		}
		else
		{
			documentoDaSalvare.put(nomeCampo, ngModel.getValue());
		}
	}
	Vector nomeCampi = new Vector(); 
	for(int i = 0; i < chiaviCampiNonPosizionali.size(); i++)
	{
		nomeCampo = (String)chiaviCampiNonPosizionali.elementAt(i);
		ngModel = (AlvirexModel)this.campi.get(nomeCampo);
		if( (ngModel != null) && !ngModel.isDefaultValue() )
		{
			if(ngModel instanceof ListModel)
			{
				String valoreLista = ngModel.getFormattedValue();
				documentoDaSalvare.put(nomeCampo, valoreLista );
			}
			else if(ngModel instanceof ValutaNumericModelConSegno)
			{
				// il segno viene salvato nel campo con suffisso 02
				String cod = nomeCampo.substring(0, 4).concat("02");		
				nomeCampi.addElement(cod);
				modelloConSegno = (ValutaNumericModelConSegno) ngModel;
				if(modelloConSegno.isNegative() == true)
					documentoDaSalvare.put(cod, "1");
		    	else		    	
		    		documentoDaSalvare.put(cod, "0");		    
				documentoDaSalvare.put(nomeCampo, ((ValutaNumericModelConSegno)ngModel).valoreAssoluto());
			}
			else if(!nomeCampi.contains(nomeCampo))
			{
				documentoDaSalvare.put(nomeCampo, ngModel.getValue());
			}			
		}
	}
	return documentoDaSalvare;
}
/**
 * When there are messages, the field is replaced by a fresh copy and the old Vector is emptied. A
 * Vector returned by an earlier call is therefore cleared by the next call.
 */
public Vector getVecMsgErrori()
{
	if( !vecMsgErrori.isEmpty() )
	{
		Vector vectorCopia = new Vector();
		for( int i = 0; i <vecMsgErrori.size(); i++ )
			vectorCopia.addElement(vecMsgErrori.elementAt( i ));
		vecMsgErrori.removeAllElements();
		vecMsgErrori = vectorCopia;
	}
	return vecMsgErrori;
}
public Vector getVecMsgWarning()
{
	if( !vecMsgWarning.isEmpty() )
	{
		Vector vectorCopia = new Vector();
		for( int i = 0; i <vecMsgWarning.size(); i++ )
			vectorCopia.addElement(vecMsgWarning.elementAt( i ));
		vecMsgWarning.removeAllElements();
		vecMsgWarning = vectorCopia;
	}
	return vecMsgWarning;
}
private Vector getWarning()
{
	return warning;
}
/**
 * Sets flagEuro to the opposite of the Euro field; calcola relies on gestisciEuro afterwards to
 * restore it.
 */
private void impostaEuroCalcolo()
{
	boolean euro = toBoolean(getCampo(Posizione.CODE_EURO).getValue());	
	
	euro = !euro;
	
	AlvirexModel model;
	Enumeration models = campi.elements();
	while (models.hasMoreElements())
	{
		model = (AlvirexModel)models.nextElement();	
		if (model instanceof ValutaNumericModel)
			ValutaNumericModel.flagEuro = euro;
	}
}
/**
 * Models 1, 4 and 8 use declared fees. Others use ricavi + altri proventi - 85F + net closing
 * stock - net opening stock, where net means minus the art93 amounts: 100000 + 5000 - 1000 +
 * (20000 - 2000) - (15000 - 1000) = 108000. Field codes come from CalcoliUtili mappings, and a
 * negative result is stored as "0".
 */
public void impostaRicavoDichiarato() {
	
	long ricavoDichiarato = 0, progRima = 0;	

	if( (getCampo("ModelloDichiarazione").getValue()).equals("1") || (getCampo("ModelloDichiarazione").getValue()).equals("4") || (getCampo("ModelloDichiarazione").getValue()).equals("8") ) {
		ricavoDichiarato = ((ValutaNumericModel)getCampo( CalcoliUtili.getCodiceCampoDaMappatura("G_COMPENSI_DICHIARATI") )).getNumericValue();
	} 
	else {
		long  esistUltra = ((ValutaNumericModel)getCampo(CalcoliUtili.getCodiceCampoDaMappatura("ESISTENZE_ULTRA"))).getNumericValue() -
				((ValutaNumericModel)getCampo(CalcoliUtili.getCodiceCampoDaMappatura("ESISTENZE_ULTRA_ART93"))).getNumericValue();
				  
		long  rimaUltra = ((ValutaNumericModel)getCampo(CalcoliUtili.getCodiceCampoDaMappatura("RIMANENZE_ULTRA"))).getNumericValue() -
				((ValutaNumericModel)getCampo(CalcoliUtili.getCodiceCampoDaMappatura("RIMANENZE_ULTRA_ART93"))).getNumericValue();
				
		ricavoDichiarato = ((ValutaNumericModel)getCampo(CalcoliUtili.getCodiceCampoDaMappatura("RICAVI_85AB"))).getNumericValue() +
						   ((ValutaNumericModel)getCampo(CalcoliUtili.getCodiceCampoDaMappatura("ALTRI_PROVENTI"))).getNumericValue() -
						   ((ValutaNumericModel)getCampo(CalcoliUtili.getCodiceCampoDaMappatura("ALTRI_PROVENTI_85F"))).getNumericValue()+
						   rimaUltra-esistUltra;
	}
	
	this.ricavoDichiarato=String.valueOf(Math.max(progRima, ricavoDichiarato));
	
}
/**
 * Order matters. The header rows are built first, then the study rows for this income type. Then
 * the repeated-section rows, whose base codes become non-positional keys. Then the controls, which
 * need the models already in campi. Section specifications are cloned only when some M control
 * exists.
 */
private void initialize()
{
	isImpresa = UtilityAlvirex.isLavoroAutonomo(codiceStudio);
	isImpresa = !isImpresa;
    if ( UtilityAlvirex.hasDoppioQuadroContabile(this.codiceStudio) && (this.tipoReddito == 2) )
        this.isImpresa = false;
        
	ModelloSet modelloSet = new ModelloSet();
	Vector modello;
	String[] model = {"", ""};
	Vector testaModello;
	codiceNumeroQM = "";
	this.ricavoDichiarato="0";
    
	campi = new Hashtable();
	
	chiaviCampiNonPosizionali = new Vector();
	chiaviCampiPosizionali = new Vector();
		
	vecTesta = new Vector();
		
	controlli_2 = new Vector();
	this.controlliComuneProvincia = new Vector();
	warning = new Vector();
	
	campiErrati = new Vector();
	
	this.specificheControlliQM = new Vector();
	this.controlliQM = new Vector();
	
	messaggioErrore = new StringBuffer();
	
	vecMsgErrori = new Vector();
	vecMsgWarning = new Vector();	
	testaModello = modelloSet.getTesta();
	for (int i = 0; i < testaModello.size(); i++)
	{
		costruisciCampo((String[])testaModello.elementAt(i));
	}
	String[] specChiaveModello = new String[3];
	String tipoRedd = String.valueOf(this.tipoReddito);
	modello = modelloSet.getModel(this.codiceStudio, true, tipoRedd);
	quadroMultiplo = modelloSet.getVectorMultipli();
	for (int i = 0; i < modello.size(); i++)
	{
		costruisciCampo((String[])modello.elementAt(i));
	}
	for (int i = 0; i < quadroMultiplo.size(); i++) 
		this.chiaviCampiNonPosizionali.addElement(this.getCampoMultiplo(i, 2));
	String[] controllo = new String[3];
	Vector vecControlli = modelloSet.getControlli();
	for (int i = 0; i < vecControlli.size(); i++)
	{
		costruisciControllo((String[])vecControlli.elementAt(i));				
	}
	if( !this.specificheControlliQM.isEmpty())
		this.aggiornaSpecificheControlliQM();
}
/**
 * A section counts as absent when every model is missing or still at its default value.
 */
public boolean isQuadroMultiploAssente(int index)
{
	Vector temp = getQuadroMultiplo(index, 5);
	for (int cont = 0; cont < temp.size(); cont++)
	{
		AlvirexModel model = (AlvirexModel)temp.elementAt( cont );
		if (!(model == null) && !model.isDefaultValue())
			return false;
	}

	return true;
}
/**
 * Loads the values, rebuilds chiave from the header, applies the Euro flag and builds the controls
 * of sections 1 and above. The result reflects only the loading step.
 */
public boolean leggi(Hashtable h)
{
	boolean esito = leggiDatiPosizione(h);
	completaChiave();
	gestisciEuro();
	setControlliQM();
	return esito;
}
/**
 * Section models are created first, from the NQ value, so their codes exist when values are set; a
 * non-numeric count returns false before any value is loaded. Unknown keys and rejected values are
 * skipped silently.
 */
private boolean leggiDatiPosizione(Hashtable hash)
{
	 String valore = (String) hash.get(codiceNumeroQM);
		
	if(valore != null)
		try{
			creaModelQM(Integer.parseInt(valore));
		}catch (NumberFormatException nfe) {
			return false;
		}
		
	 String key = null;
	 AlvirexModel segno;
	
	Enumeration campi = hash.keys();	
	vettoreSNM = new Vector();
	
	while (campi.hasMoreElements())
	{
		key = (String)campi.nextElement();
		valore = (String)hash.get(key);
		setValoreCampo(key, valore);
	}
		
	// Stored amounts are absolute; a "1" in the sign field (first four characters + "02") negates
	// the value, so "B00501" = "1500" with "B00502" = "1" becomes -1500. A missing sign model
	// throws NullPointerException.
	for (int cont = 0; cont < vettoreSNM.size(); cont++)
	{
		String nomeCampo = ((ValutaNumericModelConSegno)vettoreSNM.elementAt(cont)).getCode();
		String numero = ((ValutaNumericModelConSegno)vettoreSNM.elementAt(cont)).getValue();
		
		String nomeSegno = nomeCampo.substring(0,4);
		nomeSegno = nomeSegno.concat("02");
		segno = (AlvirexModel)this.campi.get(nomeSegno);
		
		if(segno.getValue().equals("1"))
		{
			long numeroLong = new Long(numero).longValue();
			numeroLong = numeroLong*(-1);										
			AlvirexModel vnm = (AlvirexModel)this.campi.get(nomeCampo);
			
			try
			{
				vnm.setValue((new Long(numeroLong)).toString());
			}
			catch (Exception e) 
			{
				return false;
			}
			
			this.campi.remove(nomeCampo);
			this.campi.put(nomeCampo, vnm);
		}
	}
	return true;
}
	/**
	 * Reloads the field values for the current key without rebuilding the key or the section
	 * controls.
	 */
	public boolean leggiEsito()
	{
		Hashtable h = new PosizioneSet().apriDocumento(this.chiave); 
		if (h == null)
			return false;
		return leggiDatiPosizione(h);
	}
/**
 * The first string must be the S record; the rest are T records, and together they fill
 * messaggioErrore from empty. Any message marks the position anomalous and not calculable and
 * makes the result false.
 */
public boolean leggiRecords(Vector vecStringhe)
{
	boolean esito = false;
	esito = true;
	messaggioErrore = new StringBuffer();
	
	String record = (String)vecStringhe.elementAt(0);
	sezionaRecordS(record);
	
	int numeroRecord = vecStringhe.size();
	for (int cont = 1; cont < numeroRecord; cont++)
	{
		sezionaRecordT((String)vecStringhe.elementAt(cont));
	}	
	int numeroQuadriMultipli = getNumeroQuadriMultipli();
	for (int i = 1; i < numeroQuadriMultipli; i++)	
		costruisciControlloQM(i);
	
	if (messaggioErrore.length() != 0)
	{
		esito = false;
	}
	
	try 
	{
		if (esito)
		{
			getCampo(Posizione.CODE_ANOMALIE).setValue("0");
		}
		else
		{
			getCampo(Posizione.CODE_ANOMALIE).setValue("1");
			getCampo(Posizione.CODE_CALCOLABILE).setValue("1");
		}					
	}
	catch (ControlloFormaleException e) 
	{
		MetodiUtili.logEccezioni(e);
	}
		
	return esito;
}
	public void rimuoviControlliMultiplo()
	{
	}
/**
 * Removes a section's models from campi; their codes stay in chiaviCampiNonPosizionali, and
 * getStudioDaSalvare skips those codes because it finds no model.
 */
private void rimuoviModelQuadroMultiplo(int index)
{
	Vector vector = getQuadroMultiplo(index, 2);
	
	for (int i = 0; i < vector.size(); i++)
	{
		Object key = vector.elementAt(i);
		campi.remove((String)key);
	}
}
/**
 * With a single section, its values are reset and the count becomes 0. Otherwise the last controls
 * vector is dropped, every later section's values move back one place, and the last section's
 * models are removed: with 3 sections, removing index 0 moves 1 to 0 and 2 to 1, then leaves count
 * 2. Rejected values are ignored.
 */
public void rimuoviQuadroMultiplo(int index)
{
	AlvirexModel model;
	int numSegQ = getNumeroQuadriMultipli();

	if (numSegQ == 1)
	{
		Vector vector = getQuadroMultiplo(0, 5);
		for (int j = 0; j < vector.size(); j++)
		{
			model = (AlvirexModel)vector.elementAt(j);
			model.setDefaultValue();
		}
	}
	else
	{
        
		if(this.getControlliQM().size() > 0) 
			this.getControlliQM().removeElementAt(this.getControlliQM().size() - 1); 
        
		// i quadri successivi vengono spostati indietro di una posizione
		for (int i = index; i < numSegQ - 1; i++)
		{
			Vector temp = getQuadroMultiplo(i+1, 0);
			Vector temp2 = getQuadroMultiplo(i, 5);
			for (int cont = 0; cont < temp.size(); cont++)
			{
				model = (AlvirexModel)temp2.elementAt(cont);
				String s = (String)temp.elementAt( cont );
				try	
				{
					model.setValue(s);
				}
				catch (ControlloFormaleException e)
				{
							
				}
			}
		}
		
		rimuoviModelQuadroMultiplo(numSegQ - 1);
	}
    
	numSegQ--;
	setNumeroQuadriMultipli(numSegQ);
}
/**
 * The key is completed first if missing, since the store needs the study code. The flags and
 * declared revenue are sent as strings, with "0" meaning calculable or coherent.
 */
public void salva()
{
	if( this.chiave == null )
		this.completaChiave();
	Hashtable documento = this.getStudioDaSalvare();	
	new PosizioneSet().salvaDocumento(documento, new String[]{this.chiave.getCodiceStudio(), getFlagCalcolabile(), 
			 this.getFlagCoerente(), this.getRicavoDichiarato() });
}
private void setControlliQM()
{
	int numSegQ = getNumeroQuadriMultipli();

	for( int i = 1; i < numSegQ; i++ )
		costruisciControlloQM(i);
}
	/**
	 * A value the NQ model rejects is ignored and the previous count stays.
	 */
	public void setNumeroQuadriMultipli(int num)
	{
		try    
		{
			getCampo(codiceNumeroQM).setValue(String.valueOf(num));
		}
		catch (ControlloFormaleException e) 
		{
									
		}
	}
/**
 * The flag changes even when the field rejects the value, after the error is logged.
 */
public void setRichiestaMarginali(boolean flag)
{
	String s = flag ? "1" : "0";
	try
	{
		getCampo(CODE_RICHIESTA_MARGINALI).setValue(s);
	}
	catch (ControlloFormaleException e)
	{
		MetodiUtili.logEccezioni(e);
	}
	this.flagRichiestaMarginali = flag;
}
public void setRichMargBD(boolean val){
	this.flagRichMargBD = val;
}

/**
 * Sets one stored value and returns false for an unknown code or a rejected value. Codes starting
 * with "AM" and a blank value are accepted without being set. Signed currency models are queued
 * for sign handling, and chiave must be set when SettMercModel or CodAttModel fields are present.
 */
private boolean setValoreCampo(String nome, String valore)
{
	 AlvirexModel campo;
	
	if (((nome.startsWith("AM")) && (valore.trim().equals(""))) )
	{
		return true;
	}
		
	campo = (AlvirexModel)campi.get(nome);
		
	if(campo != null)
	{
		try
		{	
			if (campo instanceof ValutaNumericModelConSegno)
			{				
				vettoreSNM.addElement(campo);
			}
			else if (campo instanceof SettMercModel)
			{
				
				// For the tested year, three stored sector values are replaced before the model
				// sees them.
				if(this.getChiave().getAnno()==2004)
				{	
					
					if(valore.trim().equals("357"))
					{
						valore="400";
					}else
						if(valore.trim().equals("358"))
						{
							valore="401";						
						}else
							if(valore.trim().equals("359"))
							{
								valore="999";
							}
				}
			}
			// A 2007 position keeps its Atecofin 2004 activity code, which is not among the
			// installed codes: it is loaded unchecked, and Salva anno 2008 replaces it.
			if (campo instanceof CodAttModel && this.getChiave().getAnno()==2007)
				((CodAttModel)campo).setValue(valore, false);
			else
				campo.setValue(valore);
		}
		catch (ControlloFormaleException e) 
		{ 
			return false; 
		}
		 		
		return true;
	}
	else
		return false;
}
private void setValoreCampoFornitura(String nome, String valore)
{
	// Reports a code with no model as inexistent in the main error buffer.
	setValoreCampoFornitura(nome, valore, this.messaggioErrore, "Il campo " + nome + " e' inesistente" + this.RETURN);
}
/**
 * Sets one field read from a T record, appending any problem to the given buffer. The sign of a
 * signed amount is taken from its "02" companion, and a value that does not parse counts as
 * positive.
 */
private void setValoreCampoFornitura(String nome, String valore, StringBuffer messaggioErrore, String errore)
{
	 AlvirexModel campo;
	
	campo = (AlvirexModel)campi.get(nome);
	 AlvirexModel segno;
	 int segnoInt = 1;
	
	if(campo != null)
	{
		if (campo instanceof ValutaNumericModelConSegno)
		{	
			String nomeSegno = nome.substring(0,4);
			nomeSegno = nomeSegno.concat("02");
			segno = (AlvirexModel)this.campi.get(nomeSegno);
			if(segno != null)
			{
				try
				{
					if( Integer.parseInt(segno.getValue().trim()) == 1 )
						segnoInt = -1;
				}
				catch (Exception e)
				{
					segnoInt = 1;	
				}
			}
		}
		// When this is a range field, the code with its sixth digit lowered by one is checked. For
		// "B00502" that is "B00501"; if it is signed and this value is "1", the amount already set
		// there gets a leading "-". This needs the amount to come before its sign field.
		if( campo instanceof RangeNumericModel )
		{
			String indice = nome.substring(5,6);
			int intero = Integer.parseInt( indice ) - 1;
			String newCode = nome.substring(0,5) + intero;
			AlvirexModel segnoModel = (AlvirexModel)campi.get(newCode);
			if(segnoModel != null && segnoModel instanceof ValutaNumericModelConSegno )
			{
				if (valore.trim().equals("1"))
				{
					try 
					{
						segnoModel.setValue( "-" + segnoModel.getValue() );
					}
					catch (ControlloFormaleException e)
					{
						
					}
				}
			}
		}
		if(!campo.isOnlyWrite())
		{
			try
			{			
				// A field that is already non-default was set earlier in this input, so the
				// duplicate is reported and the new value ignored.
				if(!campo.isDefaultValue())
				{
					messaggioErrore.append("Il campo " + campo.getDescription() + " e' gia' presente" + this.RETURN);
				}
				else
				{
					// Reading the section count starts a fresh repeated-section error buffer,
					// which turns on section mode in sezionaRecordT. A value of 0 or a rejected
					// value removes section 0's models; otherwise the sections are built.
					if(nome.equals(this.codiceNumeroQM) )
					{
						this.messaggioErroreQM = new StringBuffer();
						codiciErratiQM = new Hashtable();
						try
						{
							campo.setValue(valore.trim());
							if (Integer.parseInt(valore.trim()) == 0)
								this.rimuoviModelQuadroMultiplo(0);
							else
								this.creaModelQM(Integer.parseInt(valore.trim()));
						}
						catch (ControlloFormaleException e)
						{
							rimuoviModelQuadroMultiplo(0);							
						}
					}
					else
					{						
						if (campo instanceof ValutaNumericModelConSegno && segnoInt == -1 )
							valore = "-" + valore.trim();
						campo.setValue(valore.trim());
					}
				}
			}
			catch (ControlloFormaleException e) 
			{
				// In section mode the rejected code is also remembered, so sezionaRecordT can tell
				// a wrongly filled section from an absent one.
				if(this.messaggioErroreQM !=null)
					this.codiciErratiQM.put(nome, "");
				
				messaggioErrore.append(e.getMessage() + RETURN);
			}
		} 
	}
	else
	{
		messaggioErrore.append(errore);
	}
}
/**
 * Reads the S record by width: each header field, then each positional field except V00101, takes
 * model.length() characters, starting at index 1 after the 'S'. A header field of length 16 takes
 * characters 1 to 16, and the next starts at 17. Write-only fields use their width but are not
 * set.
 */
private void sezionaRecordS (String record)
{
	String currentCode = new String();
	String currentValue = new String();
	AlvirexModel currentModel;
	int length, indexCurrentModel = 1, numQuadroMultiplo = 0;
	
	Hashtable noncontrollati = new Hashtable();	
	
	for (int i = 0; i < this.vecTesta.size() ; i++)
	{
		currentCode = (String)vecTesta.elementAt( i );
		currentModel = (AlvirexModel)this.campi.get(currentCode);
		length = currentModel.length();
		currentValue = record.substring(indexCurrentModel, indexCurrentModel + length);
		
		indexCurrentModel += length;
		if(!currentModel.isOnlyWrite())
		{
			try
			{
				currentModel.setValue(currentValue);
			}
			catch (ControlloFormaleException e) 
			{
				messaggioErrore.append(e.getMessage() + RETURN);
			}
		} 
	}
	for (int i = 0; i < this.chiaviCampiPosizionali.size() ; i++)
	{
		currentCode = (String)chiaviCampiPosizionali.elementAt(i);
		if (!currentCode.equalsIgnoreCase("V00101"))
		{
			currentModel = (AlvirexModel)this.campi.get(currentCode);
			length = currentModel.length();
			currentValue = record.substring(indexCurrentModel, indexCurrentModel + length);
			indexCurrentModel += length;			
			if(!currentModel.isOnlyWrite())
			{
				try
				{
					// The marginal request is reported when the codice fiscale does not start with
					// a letter, but the value is still set.
					if (currentModel.getCode().equals(Posizione.CODE_RICHIESTA_MARGINALI ) && currentValue.equals("1") && 
							!Character.isLetter( getChiave().getCodiceFiscale().charAt(0)) )
					{
						this.messaggioErrore.append("Impossibile applicare la marginalita' per il codice fiscale inserito" + this.RETURN );
					}
					currentModel.setValue(currentValue);
				}
				catch (ControlloFormaleException e) 
				{
					// Only positional fields rejected here are recorded, and the coherence checks
					// below skip any that depend on them.
					noncontrollati.put(currentModel.getCode(), currentModel);
					messaggioErrore.append(e.getMessage() + RETURN);
				}
			} 
		}
	}
	
	if(!noncontrollati.containsKey(Posizione.CODE_FISCALE) &&
		(!noncontrollati.containsKey(Posizione.CODE_OMOCODICE)))
	{
		CodFiscModel codFisc = (CodFiscModel)getCampo(Posizione.CODE_FISCALE);
		try
		{
			codFisc.setOmoCodice(((ButtonModel)getCampo(Posizione.CODE_OMOCODICE)).isSelected());
		}catch (NonCoerenzaException e)
		{
			messaggioErrore.append(e.getMessage()).append( RETURN  );
		}
	}
	
	if(!noncontrollati.containsKey(Posizione.CODE_MODELLO_DICHIARAZIONE))
	{
		int modDich = (int) ((NumericModel) getCampo(Posizione.CODE_MODELLO_DICHIARAZIONE)).getNumericValue();
		if( !noncontrollati.containsKey(Posizione.CODE_FISCALE) )
		{
			CodFiscModel codFisc = (CodFiscModel)getCampo(Posizione.CODE_FISCALE);
			try
			{
				codFisc.setModelloDichiarazione( modDich );
			}catch (NonCoerenzaException e)
			{
				messaggioErrore.append(e.getMessage()).append( RETURN );
			}
		}
		
		if (!noncontrollati.containsKey(Posizione.CODE_TIPO_REDDITO))
			if( !this.coerenzaModDichTipoReddito() )
				messaggioErrore.append( this.E_MODELLO_TIPO_REDD ).append( RETURN );		
		
	}

	if(!noncontrollati.containsKey(Posizione.CODE_MODELLO_DICHIARAZIONE) )
		if( !this.coerenzaModDichCodiceStudio() )
			messaggioErrore.append( this.E_MOD_DICH_COD_STU ).append( RETURN );		

	if(!noncontrollati.containsKey(Posizione.CODE_EURO))
	{
		gestisciEuro();
	}
}
/**
 * Reads code/value pairs, a 6-character code followed by an 11-character value, from offset 101
 * while more than 15 characters remain after the index; for a 1000-character record pairs start at
 * 101, 118, 135 and so on. A blank code ends the record.
 */
private void sezionaRecordT (String record)
{
	int indexCurrentModel = this.LUNGHEZZA_TESTA;

	String currentCode = new String();
	String currentValue = new String();
	
	// coppie codice (6 caratteri) e valore (11 caratteri) fino alla coda del record
	while( (record.length() - this.CODA_RECORD) > indexCurrentModel)
	{
		currentCode = record.substring(indexCurrentModel, indexCurrentModel + 6);	
		indexCurrentModel += 6;
		currentValue = record.substring(indexCurrentModel, indexCurrentModel + 11);
		indexCurrentModel += 11;
		// In section mode a code of an active section sends its errors to the section buffer. A
		// code of a section beyond the declared count reports a mismatch and leaves the mode.
		if( messaggioErroreQM != null )
		{
			boolean[] campoQM = this.controllaValiditaCodice(currentCode);
			if( campoQM[0] )
				this.setValoreCampoFornitura( currentCode, currentValue, messaggioErroreQM, "" );
			else if(!campoQM[0] && campoQM[1])
			{
				messaggioErrore.append("Incongruenza tra numero di quadri multipli dichiarati e numero di quadri multipli inseriti" + this.RETURN );
				this.setValoreCampoFornitura(currentCode, currentValue);
				this.messaggioErroreQM = null;
			}
			else
			{					
				// A non-section code closes section mode. If an all-default section has none of
				// its codes among the rejected ones, a count mismatch is reported and the buffered
				// section errors are dropped; otherwise the buffer is moved into messaggioErrore.
				if( this.getIndiceAssenzaQM() != -1 )
				{
					int qmAssente = 0;
					boolean[] qmAssList = getQuadriMultipliAssenti();
					for( int i = 0; i < qmAssList.length; i++ )
					{
						if( qmAssList[i] )
						{
							qmAssente = 0;
							
							Vector qmAssTemp = this.getQuadroMultiplo( i, 2 );
							for( int k = 0; k < qmAssTemp.size(); k++ )
							{
								if( codiciErratiQM.get( qmAssTemp.elementAt( k ) ) != null  )
								{
									qmAssente = 1;
									break;
								}
							}
							if( qmAssente == 0 )
							{
								this.messaggioErroreQM = null;
								messaggioErrore.append( "Incongruenza tra numero di quadri multipli dichiarati e numero di quadri multipli inseriti" + this.RETURN );
								break;
							}			 
						}
					}
					if( qmAssente != 0 )
					{
						messaggioErrore.append( this.messaggioErroreQM );
						messaggioErroreQM = null;
					}						
				}
				else
				{
					messaggioErrore.append( this.messaggioErroreQM );
					messaggioErroreQM = null;
				}				
				if( currentCode.trim().length() != 0 )
					setValoreCampoFornitura(currentCode, currentValue);
			}			
			if( currentCode.trim().length() == 0 )
				return;
		}
		else
		{
			if( currentCode.trim().length() != 0 )
			{
				messaggioErroreQM = null;
				setValoreCampoFornitura(currentCode, currentValue);
			}
			else
				return;
		}
	}
}
/**
 * Only "true" and "1" count as true, without regard to case.
 */
private boolean toBoolean(String strValore)
{
	return (strValore.equalsIgnoreCase("true") || (strValore.equalsIgnoreCase("1")) ? true : false);
}
/**
 * Copies the key into the header models and applies the Euro flag. The first rejected value skips
 * the remaining assignments, and the error is printed. TipRedd is set only if the layout defines
 * it.
 */
private void valorizzaBean(ChiaveStudio chiave)
{
	String valore = chiave.getCodiceAttivita();
	
	try
	{
		((AlvirexModel)campi.get(Posizione.CODE_FISCALE)).setValue(chiave.getCodiceFiscale());
		((AlvirexModel)campi.get(Posizione.CODE_ATTIVITA)).setValue(valore);
		((AlvirexModel)campi.get(Posizione.CODE_PROGRESSIVO)).setValue( String.valueOf(chiave.getProgressivo()) );
		((AlvirexModel)campi.get(Posizione.CODE_MODELLO_DICHIARAZIONE)).setValue( chiave.getModelloDic() );
		((AlvirexModel)campi.get(Posizione.CODE_ANNO)).setValue(String.valueOf(chiave.getAnno()));
		
		((ButtonModel)campi.get(Posizione.CODE_EURO)).setSelected(chiave.getEuro());
		((ButtonModel)campi.get(Posizione.CODE_OMOCODICE)).setSelected(chiave.getOmocodice());
		
		AlvirexModel tipoRed = ((AlvirexModel)campi.get("TipRedd")); 
		if(tipoRed!=null)tipoRed.setValue( String.valueOf(chiave.getTipoReddito()) );
		gestisciEuro();
	}
	catch (ControlloFormaleException e) 
	{
		e.printStackTrace();
	}
}

public String getCodiceNumeroQM() {
	return this.codiceNumeroQM;
}

public Hashtable getHashCampiMotore() {
	return this.hashCampiMotore;
}

/**
 * Shallow copy: keys and String values are shared, and later puts on either table do not affect
 * the other.
 */
private Hashtable duplicaHashtable(Hashtable hashCampiMotore2) {
	return (Hashtable) hashCampiMotore2.clone();
}

/**
 * Recomputes with recalculated indicator values. Builds a fresh table from the models and runs the
 * congruity calculation, then keeps only the indicators set to apply. It substitutes their
 * recalculated fields, runs the normality recalculation and copies the results into the Ricalc
 * models. Errors are logged, and the method returns null.
 */
public Calcolo ricalcola() {		
	
	
	FSMMotoreCalcolo.getIstance().cambiaStatoCalcolo(StatoMotoreCalcolo.RICALCOLO_NE);

	Calcolo calc = null;
	Vector vectorIndici = null;
	try {
		
		MappaturaNormalita mn = new MappaturaNormalita();
		vectorIndici = mn.getTabellaIndicatoriPerStudio(this.codiceStudio, isImpresa);
		this.hashCampiMotoreRicalcolo = this.creaHashtableRicalcoloPerMotore();
		
		FiltroPosizione filtro = FiltroPosizione.getInstance(		
				chiave.getCodiceStudio(),		
				this.getCodiceNumeroQM()		
			);		
		if(filtro!=null){		
			this.hashCampiMotoreRicalcolo = filtro.filtraCampi(hashCampiMotoreRicalcolo);
			filtro.filtraCodeComune1Provincia1(hashCampiMotoreRicalcolo);		
		}
		
		MotoreCtrl ctrl = new MotoreCtrl(hashCampiMotoreRicalcolo);
		calc = ctrl.calcolaCongruita(this.codiceStudio);
		
		RicalcoloXmlSet xml = new RicalcoloXmlSet(IConstMotore.FILE_RICALCOLO_XML);

		// Narrowing happens in place after the congruity run and before the XML lookup, so only
		// selected indicators supply fields to substitute.
		this.selezionaIndicatoriNormalitaModificati(vectorIndici);
		Vector infoCampiRicalcoloIndicatoreSelezionato = xml.ottieniVettoreCampiRicalcolo( vectorIndici, this.codiceStudio );
	
	
	InformazioneCampiRicalcolo info =null;
	String codiceDichiarato = null;
	String codiceRicalcolo = null;
	String valRic = null;
	String valOld = null;
	String valore;
	// il valore ricalcolato sostituisce il dichiarato, che viene conservato con prefisso J
	for(int i = 0; i < infoCampiRicalcoloIndicatoreSelezionato.size(); i++){
		info = (InformazioneCampiRicalcolo) infoCampiRicalcoloIndicatoreSelezionato.get(i);
		codiceDichiarato = info.getCodiceDichiarato();
		codiceRicalcolo = info.getCodiceRicalcolo();
		
		valRic = (String) this.hashCampiMotoreRicalcolo.get(codiceRicalcolo);
		
		
		valore = codiceDichiarato;
		// For UG67U, codes starting with B skip getCodiceOld, and the ten listed codes are renamed
		// to B0040101 through B0040110, the base-plus-two-digit form that
		// creaHashtableRicalcoloPerMotore gives section fields.
		if( filtro!=null && !((this.codiceStudio.equals("UG67U")) && (codiceDichiarato.startsWith("B"))))
			valore = filtro.getCodiceOld(codiceDichiarato);
		if(this.codiceStudio.equals("UG67U")){
			if (valore.equals("B00401")) valore= "B0040101";
			if (valore.equals("B03801")) valore= "B0040102";
			if (valore.equals("B07201")) valore= "B0040103";
			if (valore.equals("B10601")) valore= "B0040104";
			if (valore.equals("B14001")) valore= "B0040105";
			if (valore.equals("B17401")) valore= "B0040106";
			if (valore.equals("B20801")) valore= "B0040107";
			if (valore.equals("B24201")) valore= "B0040108";
			if (valore.equals("B27601")) valore= "B0040109";
			if (valore.equals("B31001")) valore= "B0040110";
		}
		
		valOld = (String) this.hashCampiMotoreRicalcolo.get(valore);
		this.hashCampiMotoreRicalcolo.put(valore, valRic);
		if(valOld == null) valOld = "0.0";
		this.hashCampiMotoreRicalcolo.put("J"+valore, valOld);
	}
	
	
	
	Calcolo n = new MotoreCtrl(hashCampiMotoreRicalcolo).ricalcolaNormalita(this.codiceStudio, calc);
	
	this.caricaHashcampiConDatiRicalcolo();
	
	return n;
	
	} catch (Exception ex) {
		MetodiUtili.logEccezioni(ex);
		return null;
	}
}



/**
 * Variant for UK studies: congruity and normality run on the fresh table without substituting
 * fields, and only stimato and minimo are copied into the Ricalc models. The indicator table is
 * fetched but not used.
 */
public Calcolo ricalcolaUK() {		
	
	
	FSMMotoreCalcolo.getIstance().cambiaStatoCalcolo(StatoMotoreCalcolo.RICALCOLO_NE);

	Calcolo calc = null;
	try {
		
		MappaturaNormalita mn = new MappaturaNormalita();
		mn.getTabellaIndicatoriPerStudio(this.codiceStudio, isImpresa);
		this.hashCampiMotoreRicalcolo = this.creaHashtableRicalcoloPerMotore();
		
		FiltroPosizione filtro = FiltroPosizione.getInstance(		
				chiave.getCodiceStudio(),		
				this.getCodiceNumeroQM()		
			);		
		if(filtro!=null){		
			this.hashCampiMotoreRicalcolo = filtro.filtraCampi(hashCampiMotoreRicalcolo);
			filtro.filtraCodeComune1Provincia1(hashCampiMotoreRicalcolo);		
		}

		MotoreCtrl ctrl = new MotoreCtrl(hashCampiMotoreRicalcolo);
		calc = ctrl.calcolaCongruita(this.codiceStudio);


	Calcolo n = new MotoreCtrl(hashCampiMotoreRicalcolo).ricalcolaNormalita(this.codiceStudio, calc);
	
	this.caricaHashcampiConDatiRicalcoloUK();
	
	return n;
	
	} catch (Exception ex) {
		MetodiUtili.logEccezioni(ex);
		return null;
	}
}


/**
 * Same construction as creaHashtablePerMotore, but kept in its own table so the substitutions made
 * by ricalcola never touch hashCampiMotore.
 */
private Hashtable<String,String> creaHashtableRicalcoloPerMotore()
{
  
  Hashtable hashtable = null;
  
  Object key = null;
  Object value = null;
  AlvirexModel model = null;

  hashtable = new Hashtable();
  
  Enumeration campi = getCampi().keys();
  while (campi.hasMoreElements())
  {
    key = campi.nextElement();
    value = getCampi().get(key);
    hashtable.put( key, ( (AlvirexModel) value).getFormattedValue().trim());
  }
  
  int nroQuadriMultipli = getNumeroQuadriMultipli();
  int nroCampiMultipli = getNumeroCampiMultiplo();
  
  if( nroQuadriMultipli > 0 )
  {
    Vector v = getQuadroMultiplo(0, 1);
    Vector t = getQuadroMultiplo(0, 2);
    for (int i = 0; i < v.size(); i++)
    {
      Object obj = v.elementAt(i);
      if ( ( (String) obj).equalsIgnoreCase("CCM"))
      {
        hashtable.put("comune1QuadroMultiplo", (String)t.elementAt(i));
        break;
      }
      else
        if ( ( (String) obj).equalsIgnoreCase("PBM"))
        {
          hashtable.put("provincia1QuadroMultiplo", (String)t.elementAt(i));
          break;
        }
    }
  }
  else
  {
    for (int i = 0; i < chiaviCampiNonPosizionali.size(); i++)
    {
      Object obj = chiaviCampiNonPosizionali.elementAt(i);
      if ( ( (String) obj).length() == 6)
        if ( ( (String) obj).startsWith("B"))
        {
          model = (AlvirexModel)getCampi().get(obj);
          if (model != null)
          {
            if (model instanceof CodiceCatastaleModel)
            {
              hashtable.put("comune1QuadroMultiplo", obj );
              break;
            }
            else if (model instanceof ProvinciaModel)
            {
              hashtable.put("provincia1QuadroMultiplo", obj);
              break;
            }
          }
        }
    }
  }
  
  for (int i = 0; i < nroCampiMultipli; i++)
  {
    Object nomeBase = getQuadroMultiplo(0, 2).elementAt(i);
    for (int j = 0; j < nroQuadriMultipli; j++)
    {
      StringBuffer nomeCampo = new StringBuffer( ( (String) nomeBase));
      if ( j < 9) nomeCampo.append("0");
      nomeCampo.append(j + 1);
      
      Object nameMultiplo = getQuadroMultiplo(j, 2).
          elementAt(i);
      model = (AlvirexModel)getCampi().get(nameMultiplo);
      
      value = model.getFormattedValue();
      if (model.isDefaultValue() && !( (String) value).trim().equals(""))
        value = "0.0";
      hashtable.put(nomeCampo.toString(), (String)value);

      hashtable.remove(nameMultiplo);
    }
  }
  
  hashtable.put("QuadriMultipli", Integer.toString(getNumeroQuadriMultipli(), 10));
  hashtable.put(Posizione.CODICE_INCREMENTO_MAGAZZINO, "0.0");
  hashtable.put("MaggiorKWH", "0.0");
  hashtable.put("MaggiorGiornate", "0.0");
  hashtable.put("MaggiorTempo", "0.0");
  hashtable.put("MaggiorGiornateLavorateAnno", "0.0");
  
  if ( (codiceStudio.equalsIgnoreCase("td20u")) ||
      (codiceStudio.equalsIgnoreCase("td32u")) ||
      (codiceStudio.equalsIgnoreCase("td40u")) ||
      (codiceStudio.equalsIgnoreCase("td41u")))
  {
    hashtable.put("X99901", "0");
    hashtable.put("X99902", "0");
  }
  else if ( (codiceStudio.equalsIgnoreCase("tg40u")) ||
           (codiceStudio.equalsIgnoreCase("tg69u")))
  {
    hashtable.put("X99901", "-1");
  }
  else if (codiceStudio.equalsIgnoreCase("ug44u"))
  {
    hashtable.put("X99901", "0");
  }  
  else if (codiceStudio.equalsIgnoreCase("uk02u") ||
           codiceStudio.equalsIgnoreCase("uk06u") ||
           codiceStudio.equalsIgnoreCase("uk17u"))
  {
    String col = null;
    for (int cont = 4; cont < 14; cont++)
    {
      col = "D0" + ( (cont <= 9) ? "0" + Integer.toString(cont) : Integer.
                    toString(cont)) + "01";
      hashtable.put("Maggior" + col, "0.0");
    }
    if (codiceStudio.equalsIgnoreCase("uk02u"))
    {
      for (int cont = 14; cont < 20; cont++)
      {
        col = "D0" + ( (cont <= 9) ? "0" + Integer.toString(cont) : Integer.
                      toString(cont)) + "01";
        hashtable.put("Maggior" + col, "0.0");
      }
    }
    else if (codiceStudio.equalsIgnoreCase("uk17u"))
    {
      for (int cont = 1; cont < 4; cont++)
      {
        col = "D0" + ( (cont <= 9) ? "0" + Integer.toString(cont) : Integer.
                      toString(cont)) + "01";
        hashtable.put("Maggior" + col, "0.0");
      }
    }
    else if (codiceStudio.equalsIgnoreCase("uk06u"))
    {
      for (int cont = 1; cont < 4; cont++)
      {
        col = "D0" + ( (cont <= 9) ? "0" + Integer.toString(cont) : Integer.
                      toString(cont)) + "01";
        hashtable.put("Maggior" + col, "0.0");
      }
      for (int cont = 14; cont < 30; cont++)
      {
        col = "D0" + ( (cont <= 9) ? "0" + Integer.toString(cont) : Integer.
                      toString(cont)) + "01";
        hashtable.put("Maggior" + col, "0.0");
      }
    }
  }
  return hashtable;
}

// lascia solo gli indicatori il cui flag di applicazione vale 2
private void selezionaIndicatoriNormalitaModificati(Vector<String> tabellaDatiIndicatori){
	
	StringBuffer sb = new StringBuffer();
	
	// Indicators without an applicazione field are kept; removal goes through the iterator, so the
	// caller's Vector is changed.
	for(Iterator<String> i = tabellaDatiIndicatori.iterator(); i.hasNext(); ){
		
		sb.setLength(0);
		sb.append(i.next());
		sb.append("Ricalc");
		sb.append("_Applicazione");
		
		AlvirexModel gm = (AlvirexModel)this.getCampo(sb.toString());
		
		if( gm != null && !gm.getValue().equalsIgnoreCase("2")) 
			i.remove();
		
		
	}
}
   
/**
 * Both values are rounded to the nearest unit, so "1234.5" is stored as 1235.
 */
public void caricaHashcampiConDatiRicalcoloUK(){
	
	long ricavoStimato = Math.round(
			Double.parseDouble(
					((String) this.hashCampiMotoreRicalcolo.get("RicavoStimato")))
	);

	long ricavoMinimo = Math.round(
			Double.parseDouble(
					((String) this.hashCampiMotoreRicalcolo.get("RicavoMinimo")))
	);
	
	AlvirexModel gm = null;
	
	try {
		gm = (AlvirexModel) this.campi.get("RicavoStimatoRicalc");
		gm.setValue(String.valueOf(ricavoStimato));
		gm = (AlvirexModel) this.campi.get("RicavoMinimoRicalc");
		gm.setValue(String.valueOf(ricavoMinimo));
	} catch (ControlloFormaleException e) {
		e.printStackTrace();
	}

}

public void caricaHashcampiConDatiRicalcolo(){

	long incMag = Long.MIN_VALUE;
	
	MappaturaNormalita mn = new MappaturaNormalita();
	Vector indicatori = mn.getTabellaIndicatoriPerStudio(this.codiceStudio, isImpresa);

	long ricavoStimato = Math.round(
			Double.parseDouble(
					((String) this.hashCampiMotoreRicalcolo.get("RicavoStimato")))
	);

	long ricavoMinimo = Math.round(
			Double.parseDouble(
					((String) this.hashCampiMotoreRicalcolo.get("RicavoMinimo")))
	);
	
	// The stock increase comes from MaggiorCVRicalc when either stock indicator has applicazione
	// "1", otherwise from MaggiorCV.
	if(this.hashCampiMotoreRicalcolo.containsKey("MaggiorCVRicalc")){
		
		
		if( 
				(
						campi.get("DuScorteNERicalc" + "_Applicazione") != null 
						&& ((AlvirexModel) campi.get("DuScorteNERicalc" + "_Applicazione")).getValue().equalsIgnoreCase("1")
				) 
				||		                      											
				(
						campi.get("GestMagNERicalc" + "_Applicazione") != null 
						&& ((AlvirexModel) campi.get("GestMagNERicalc" + "_Applicazione")).getValue().equalsIgnoreCase("1")
				)
		)
			incMag = Math.round(
					Double.parseDouble(
							((String) this.hashCampiMotoreRicalcolo.get("MaggiorCVRicalc"))  
					)
			);
		else incMag = Math.round(
				Double.parseDouble(
						((String) this.hashCampiMotoreRicalcolo.get(Posizione.CODICE_INCREMENTO_MAGAZZINO))  
				)
		);
			
	}		
	// If RicavoStimatoCongruita, rounded, reaches the recalculated minimum, for example 100000
	// against 98000, the increase is set to 0 for studies that isStudio2008 rejects.
	if(!UtilityAlvirex.isStudio2008(codiceStudio) && Math.round(Double.parseDouble(this.hashCampiMotoreRicalcolo.get("RicavoStimatoCongruita"))) >= ricavoMinimo)
		incMag = 0;

	
	AlvirexModel gm = null;
	
	
	try {
		gm = (AlvirexModel) this.campi.get("RicavoStimatoRicalc");
		gm.setValue(String.valueOf(ricavoStimato));
		
		gm = (AlvirexModel) this.campi.get("RicavoMinimoRicalc");
		gm.setValue(String.valueOf(ricavoMinimo));
		
		if( this.campi.containsKey("MaggiorCVRicalc") ){
			gm = (AlvirexModel) this.campi.get("MaggiorCVRicalc");
			gm.setValue(String.valueOf(incMag));
		}
		// Each indicator's detail fields are copied after the totals; a rejected value stops the
		// remaining writes.
		for (int i = 0; i < indicatori.size(); i++) {
			this.caricaHashcampiConDatiRicalcolo((String) indicatori.elementAt(i));
		}
		
	} catch (ControlloFormaleException e) {
		e.printStackTrace();
	}
}


/**
 * Copies five result fields from indicator + suffix in the table to indicator + "Ricalc" + suffix
 * among the models; a missing model throws NullPointerException, which is not caught here.
 */
public void caricaHashcampiConDatiRicalcolo(String indicatore){
	
	 
	StringBuffer sb = null;
	 
	 AlvirexModel gm = null;
	 
	final String[] suffissiCampi = {
			
			"_Calcolabile",
			"_Coerente",
			"_Segno",
			"_ValoreCalcolato",
			"_ValoreRiferimento"
	
	};
	
	try {
	
		for(int i = 0; i < suffissiCampi.length; i++){

			sb = new StringBuffer();
			sb.append(indicatore);
			sb.append("Ricalc");
			sb.append(suffissiCampi[i]);

			gm = (AlvirexModel) this.campi.get(sb.toString());
			gm.setValue((String) this.hashCampiMotoreRicalcolo.get(indicatore + suffissiCampi[i]));
		}
		
		// The cast truncates instead of rounding, so "1234.9" is stored as 1234.
		long maggiorRicDich = ((long) Double.parseDouble(this.hashCampiMotoreRicalcolo.get(indicatore + "_MaggiorRicavi")) );
		
		gm = (AlvirexModel) this.campi.get(indicatore + "Ricalc" + "_MaggiorRicavi");
		gm.setValue(String.valueOf(maggiorRicDich) );
		
	} catch (ControlloFormaleException e) {
		e.printStackTrace();
	}
	
}

/**
 * Replaces the snapshot with one indicator's recalculation fields from the XML and its seven
 * Ricalc detail fields, so only the last indicator saved can be restored.
 */
public void salvaCampiRicalcolo(String indicatore){
	

	StringBuffer sb = new StringBuffer();
	
	this.mappaSalvataggioCampiRicalcolo.clear();
	
	RicalcoloXmlSet xml = new RicalcoloXmlSet(IConstMotore.FILE_RICALCOLO_XML);
	
	Vector infoCampiRicalcoloIndicatoreSelezionato = xml.ottieniVettoreCampiRicalcolo( indicatore, this.codiceStudio );

	
	InformazioneCampiRicalcolo info = null;
	String codiceRicalcolo = null;
	String valore = null;
	
	for(int i = 0; i < infoCampiRicalcoloIndicatoreSelezionato.size(); i++){
		
		info = (InformazioneCampiRicalcolo) infoCampiRicalcoloIndicatoreSelezionato.get(i);
		
		codiceRicalcolo = info.getCodiceRicalcolo();
		
		valore = this.getCampo(codiceRicalcolo).getValue();
		
		this	.mappaSalvataggioCampiRicalcolo
				.put(codiceRicalcolo, valore);
		
	}
	
	final String[] caratteristicheCampi = {

			"_Applicazione",
			"_Calcolabile",
			"_Coerente",
			"_Segno",
			"_ValoreCalcolato",
			"_ValoreRiferimento",
			"_MaggiorRicavi"
	
	};
	

	String nomeGeneraleCampi = new StringBuffer(indicatore).append("Ricalc").toString();
	
	for(int i = 0; i < caratteristicheCampi.length; i++){
		
		sb.setLength(0);
		sb.append(nomeGeneraleCampi);
		sb.append(caratteristicheCampi[i]);
		
		valore = this.getCampo(sb.toString()).getValue();
		
		this	.mappaSalvataggioCampiRicalcolo
				.put(sb.toString(), valore);
	}

}


/**
 * Writes every saved value back; the map is not cleared, so repeated calls reapply the same
 * snapshot.
 */
public void caricaCampiRicalcoloDaSalvataggio(){
	
	AlvirexModel gm = null;
	String valore = null;
	
	for(Iterator<String> i = this.mappaSalvataggioCampiRicalcolo.keySet().iterator(); i.hasNext(); ){
		String codiceCampo = i.next();
		gm = this.getCampo(codiceCampo);
		try {
			
			valore = this.mappaSalvataggioCampiRicalcolo.get(codiceCampo);
			gm.setValue(valore);
		} catch (ControlloFormaleException e) {
			MetodiUtili.logEccezioni(e);
		}
	}
	
}

	
	/**
	 * Pairs each declared revenue model with its Ricalc model; the UK variant below uses the
	 * congruity values as the source.
	 */
	public void azzeraOValorizzaRicaviRicalcoloConValoriDichiarati(boolean toBeReset){
		String[][] tabIdenticaSet = {
				{ "RicavoStimato", "RicavoStimatoRicalc" },
				{ "RicavoMinimo", "RicavoMinimoRicalc" },
				{ Posizione.CODICE_INCREMENTO_MAGAZZINO, "MaggiorCVRicalc" }
			};
	this.azzeraOValorizzaListaAlvirexModelRicalcoloConAlvirexModelValoreDichiarato( tabIdenticaSet, toBeReset );

	}

	
	public void azzeraOValorizzaRicaviRicalcoloConValoriDichiaratiUK(boolean toBeReset){
		String[][] tabIdenticaSet = {
				{ "RicavoStimatoCongruita", "RicavoStimatoRicalc" },
				{ "RicavoMinimoCongruita", "RicavoMinimoRicalc" },
			};
	this.azzeraOValorizzaListaAlvirexModelRicalcoloConAlvirexModelValoreDichiarato( tabIdenticaSet, toBeReset );

	}


	/**
	 * Applies the single-indicator version to every indicator of the study.
	 */
	public void azzeraOValorizzaMaggiorRicavoIndicatoriNERicalcoloConValoriDichiarati( boolean toBeReset ){

	MappaturaNormalita mn = new MappaturaNormalita();
	Vector indicatori = mn.getTabellaIndicatoriPerStudio(this.codiceStudio, isImpresa);
	
	for(Iterator<String> i = indicatori.iterator(); i.hasNext(); ){
		this.azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati(i.next(), toBeReset);
	}

	}


	public void azzeraOValorizzaMaggiorRicavoRicalcoloConValoriDichiarati( String nomeIndicatore, boolean toBeReset ){

	StringBuffer sb1 = new StringBuffer( nomeIndicatore );
	sb1.append( "_MaggiorRicavi" );
	
	StringBuffer sb2 = new StringBuffer( nomeIndicatore );
	sb2.append( "Ricalc" );
	sb2.append( "_MaggiorRicavi" );

	String[][] tabIdenticaSet = {
			{ sb1.toString(), sb2.toString() }
		};

	this.azzeraOValorizzaListaAlvirexModelRicalcoloConAlvirexModelValoreDichiarato( tabIdenticaSet, toBeReset );

	}



	public void azzeraOValorizzaAltriCampiIndicatoriNERicalcoloConValoriDichiarati(boolean toBeReset){

	MappaturaNormalita mn = new MappaturaNormalita();
	Vector indicatori = mn.getTabellaIndicatoriPerStudio(this.codiceStudio, isImpresa);
	
	for(Iterator<String> i = indicatori.iterator(); i.hasNext(); ){
		this.azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati(i.next(), toBeReset);
	}

	}




	/**
	 * Builds five pairs: indicator + suffix as source and indicator + "Ricalc" + suffix as target.
	 */
	public void azzeraOValorizzaAltriCampiIndicatoreRicalcoloConValoriDichiarati( String nomeIndicatore, boolean toBeReset ){

	StringBuffer sb1 = new StringBuffer();
	StringBuffer sb2 = new StringBuffer();
	final String[] suffissiCampi = {
		
			"_Calcolabile",
			"_Coerente",
			"_Segno",
			"_ValoreCalcolato",
			"_ValoreRiferimento"
	};
	
	String[][] tabIdenticaSet = new String[suffissiCampi.length][2];

	for(int i = 0; i < suffissiCampi.length; i++){
		
		sb1.setLength( 0 );
		sb1.append( nomeIndicatore );
		sb1.append( suffissiCampi[i] );
		sb2.setLength( 0 );
		sb2.append( nomeIndicatore );
		sb2.append( "Ricalc" );
		sb2.append( suffissiCampi[i] );
		
		tabIdenticaSet[i][0] = sb1.toString();
		tabIdenticaSet[i][1] = sb2.toString();
	
	}
	
	this.azzeraOValorizzaListaAlvirexModelRicalcoloConAlvirexModelValoreDichiarato( tabIdenticaSet, toBeReset );		

	}


	


	/**
	 * Pairs each declared field named in the XML for this indicator with its recalculation field.
	 */
	public void azzeraOValorizzaCodiciCampoRicalcoloConValoriDichiarati( String nomeIndicatore, boolean toBeReset ){  
		
		RicalcoloXmlSet xml = new RicalcoloXmlSet(IConstMotore.FILE_RICALCOLO_XML);

		Vector infoCampiRicalcoloIndicatoreSelezionato = xml.ottieniVettoreCampiRicalcolo( nomeIndicatore, this.codiceStudio );
		
		String[][] tabIdenticaSet = new String[infoCampiRicalcoloIndicatoreSelezionato.size()][2];
		
		InformazioneCampiRicalcolo info = null;
		String codiceDichiarato = null;
		String codiceRicalcolo = null;
		
		for(int i = 0; i < infoCampiRicalcoloIndicatoreSelezionato.size(); i++){
			
			info = (InformazioneCampiRicalcolo) infoCampiRicalcoloIndicatoreSelezionato.get(i);
			
			codiceDichiarato = info.getCodiceDichiarato();
			codiceRicalcolo = info.getCodiceRicalcolo();
			
			tabIdenticaSet[i][0] = codiceDichiarato;
			tabIdenticaSet[i][1] = codiceRicalcolo;
		}

		this.azzeraOValorizzaListaAlvirexModelRicalcoloConAlvirexModelValoreDichiarato( tabIdenticaSet, toBeReset );
			
	}
	

	
	// per ogni coppia {dichiarato, ricalcolo}: copia il valore dichiarato oppure ripristina il default
	private void azzeraOValorizzaListaAlvirexModelRicalcoloConAlvirexModelValoreDichiarato( String[][] tabIdenticaSet, boolean toBeReset){

		AlvirexModel gm1, gm2;
		String valore = null;
		
		// A pair whose source model is missing is skipped entirely, even when resetting; a missing
		// target is skipped too, and rejected values are logged.
		for(int i = 0; i < tabIdenticaSet.length; i++){

			gm1 = (AlvirexModel) this.getCampo( tabIdenticaSet[i][0] );
			if( gm1 != null ){
				valore = gm1.getValue();

				gm2 = (AlvirexModel) this.getCampo( tabIdenticaSet[i][1] );
				try {
					if( gm2 != null ){
						if(!toBeReset)
						gm2.setValue(valore);
						else
							gm2.setDefaultValue();
					}
				} catch (ControlloFormaleException e) {
					MetodiUtili.logEccezioni(e);
				}

			}
			
		}

	}




	/**
	 * Sets value on the applicazione field of each indicator that has one; the buffer is cleared
	 * at the end of each pass, so names do not accumulate.
	 */
	public void impostaFlagApplicazioneIndicatoriNE(String value){
		
		MappaturaNormalita mn = new MappaturaNormalita();
		Vector nomeIndicatori = mn.getTabellaIndicatoriPerStudio(this.codiceStudio, isImpresa);
		AlvirexModel gm = null;

		StringBuffer sb = new StringBuffer();

			for(int i = 0; i < nomeIndicatori.size(); i++){

				sb.append((String) nomeIndicatori.get(i));
				sb.append("Ricalc");
				sb.append("_Applicazione");

				gm =(AlvirexModel) this.getCampo(sb.toString());
				if( gm != null ){
					try {
						gm.setValue(value);
					} catch (ControlloFormaleException e) {
						MetodiUtili.logEccezioni(e);
					}
				}					
				sb.setLength(0);	
			}

	}


	
	/**
	 * Returns true when an indicator's applicazione field is not "0". UK study codes, matched by
	 * case-sensitive prefix, check only the first name, while other studies stop at the first
	 * match. A missing field throws NullPointerException.
	 */
	public boolean verificaNonApplicoOrRicalcoloNE(String[] codiciParagrafi){

		StringBuffer sb = null;

		AlvirexModel gm = null;
		String nomeCampoApplicazione = null;

		boolean applicaNE = false;
		
		if(	codiceStudio.startsWith("UK02U") ||
			codiceStudio.startsWith("UK06U") ||
			codiceStudio.startsWith("UK17U") 
			){

			sb = new StringBuffer(codiciParagrafi[0]);

			sb.append("Ricalc");
			sb.append("_Applicazione");
			
			nomeCampoApplicazione = sb.toString();
			
			gm = (AlvirexModel) this.campi.get(nomeCampoApplicazione);
			
			if( !gm.getValue().equals("0") ){
				applicaNE = true;
				return applicaNE;
			}

		}
		else
			for(int i = 0; i < codiciParagrafi.length; i++){
				
				sb = new StringBuffer(codiciParagrafi[i]);

				sb.append("Ricalc");
				sb.append("_Applicazione");
				
				nomeCampoApplicazione = sb.toString();
				
				gm = (AlvirexModel) this.campi.get(nomeCampoApplicazione);
				if( !gm.getValue().equals("0") ){
					applicaNE = true;
					break;
				}
			
			}
		
		
		return applicaNE;
	}
	

		
	
	/**
	 * Returns without change if either field is missing; when either value is "1", both fields are
	 * set to "1", and otherwise both are left unchanged.
	 */
	public void gestisciFlagApplicazioneReseOreMutuamenteEsclusivi(String[] codiciCampo){
		
		String resaOra = "ResaOraNERicalc" + "_Applicazione";
		String resaOraProf = "ResaOraProfNERicalc" + "_Applicazione";



		AlvirexModel gmResaOra = (AlvirexModel) this.campi.get( resaOra ); 
		if(gmResaOra == null ) return;
		
		
		AlvirexModel gmResaOraProf = (AlvirexModel) this.campi.get( resaOraProf ); 
		if(gmResaOraProf == null ) return;


		String vResaOra = gmResaOra.getValue();
		String vResaProf = gmResaOraProf.getValue();  
		
		
		if( vResaOra.equals("1") || vResaProf.equals("1")){
			try {
				
				gmResaOra.setValue("1");
				gmResaOraProf.setValue("1");

			} catch (ControlloFormaleException e) {
				MetodiUtili.logEccezioni(e);
			}
		}
		
		
	}

}
