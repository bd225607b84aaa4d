/*
 * Computes a revenue congruity result for one declaration held in the shared Hashtable posizione,
 * which the helpers read and the runs overwrite. The constructor does all the work. Models 01, 04
 * and 08 go through runProf on declared fees and the rest through run, sometimes on personnel and
 * cost fields that are scaled down for commission income and restored afterwards. Each run feeds
 * Motore with the discriminant and regression vectors and applies study discounts. It then writes
 * revenues, VAT, cluster probabilities and the congruity flag back into posizione, and builds the
 * study's indicators by reflection. Other methods read per-unit fields, resolve territorial
 * clusters from statically cached tables and apply marginality reductions.
 */
package calcolo;

import calcolo.correttivi.CalcoloConRiduzione;
import calcolo.normalita.IndiceNE;
import calcolo.normalita.IndiceNormalitaNE;

import common.CalcoliUtili;
import common.IConstCodiciCampo;
import common.IConstMotore;
import common.MetodiUtili;
import common.fsm.FSMMotoreCalcolo;
import common.fsm.StatoMotoreCalcolo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import libreria.alvirex.UtilityAlvirex;

import modelEntity.CalcoloSet;

import jalbelix.Esito;
import jalbelix.Motore;

/**
 * Any subclass method reached from run or runProf executes while this constructor is still
 * running, so it sees the subclass's own fields before their initializers have run.
 */
public abstract class Calcolo implements ICalcolo, IEsito, IConstCodiciCampo {
    
    /**
     * posizione must hold ModelloDichiarazione, since equals is called on its value and a missing
     * key throws out of the constructor. This class's field initializers have already run when
     * this body starts. All results are produced here, so the getters return meaningful values
     * only after construction.
     */
    public Calcolo(Hashtable posizione) {
        this.posizione = posizione;
        visualizzaMessaggioAggi = false;
        
        // tipoReddito stays 0 when TipRedd is absent; scontiUK21URicavi and the per-study
        // indicator choices then match neither case 1 nor case 2.
        if (posizione.get("TipRedd") != null) 
            tipoReddito = getTipoReddito();
               
        /**
         * I modelli 01, 04 e 08 usano il calcolo dei compensi (quadro G)
         */
        if (posizione.get("ModelloDichiarazione").equals("01") || posizione.get("ModelloDichiarazione").equals("04") ||posizione.get("ModelloDichiarazione").equals("08")) {
            // quadroG marks the fee path taken for these models; runProf then reads declared fees
            // through getCompensiDichiaratiG instead of revenues.
            quadroG = true;
            runProf();
        } else {
            try {
                // Both branches of the isStudio2007 test run the same sequence. Exceptions thrown
                // by salvaCampiAggi, the scaling or the restore reach the catch below, which only
                // prints them.
                if (UtilityAlvirex.isStudio2007(getCodiceStudio())) {   
                    // The order is required. salvaCampiAggi copies the original strings, and
                    // scorporaValoriQuadroAF overwrites posizione with them times (1 -
                    // coefficient). run then computes on the scaled values and ricopriCampiAggi
                    // writes the originals back. With a coefficient of 0.25, a saved 10000 reads
                    // as 7500.0 during run and as 10000 again afterwards. Skipping the restore
                    // would leave scaled data in posizione.
                    if(CalcoliUtili.getRicaviAggi(posizione) > 0 && aggiCalcolabili()) {
                        salvaCampiAggi();
                        scorporaValoriQuadroAF(1-CalcoliUtili.calcolaCoefficente(posizione));              
                        run();
                        ricopriCampiAggi();
                    } else {
                        // True only when commission income exists but aggiCalcolabili rejects it;
                        // run then works on unscaled data and isVisualizzaMessaggioAggi reports
                        // the case.
                        visualizzaMessaggioAggi = CalcoliUtili.getRicaviAggi(posizione) > 0 && !aggiCalcolabili();
                        run();
                    }                
                }
                else {
                    if(CalcoliUtili.getRicaviAggi(posizione) > 0 && aggiCalcolabili()) {
                        salvaCampiAggi();
                        scorporaValoriQuadroAF(1-CalcoliUtili.calcolaCoefficente(posizione));              
                        run();
                        ricopriCampiAggi();
                    } else {
                        visualizzaMessaggioAggi = CalcoliUtili.getRicaviAggi(posizione) > 0 && !aggiCalcolabili();
                        run();
                    }
                }
              }
              catch (Exception e) {
                  e.printStackTrace();
              }
        }
    }
    /**
     * Returns the live table, not a copy. impostaIndicatoriPerStudio fills it each time
     * applicaIndicatoriEconomici runs, so it is empty until a run reaches that step.
     */
    public Hashtable getTabellaIndicatoriEconomici() {
        return tabellaIndicatoriEconomici;
    }
    
    
	/**
	 * Original text values of the fields that the aggi path scales, keyed by field code, plus
	 * CodiceStudio; null until salvaCampiAggi runs. getDoubleValueAggi reads from here to see
	 * unscaled amounts while posizione holds scaled ones.
	 */
	private Hashtable valoriCampiSenzaAggi = null;
	public boolean quadroG = false;
	public int tipoReddito = 0;

    /**
     * Codes for the tipoConfronto argument of confrontaCampoUnitaLocali; any other value makes
     * every considered unit fail the comparison.
     */
    static final int UGUALE = 0;
    static final int MAGGIORE = 1;
    static final int MAGGIORE_UGUALE = 2;
    static final int MINORE = 3;
    static final int MINORE_UGUALE = 4;

	/**
	 * Their values match the case labels of the qualeATECO switches in getColNew, getSociNew and
	 * getSociFam; 5 has neither a constant nor a case.
	 */
	static final int A01 = 1;
	static final int A02 = 2;
	static final int A03 = 3;
	static final int A04 = 4;
	static final int A06 = 6;
	static final int A07 = 7;
	static final int A08 = 8;
	static final int A09 = 9;

	/**
	 * Shared field map. Keys are field codes such as A00101 or, for per-unit fields, a base code
	 * plus a two-digit unit number. Values are mostly Strings; setDoubleValue stores Doubles,
	 * which getStringValue cannot cast.
	 */
	protected Hashtable posizione;
    protected int clusterGen;
    /**
     * Maps a study code to the names of indicator classes in package calcolo;
     * applicaIndicatoriEconomici instantiates them in array order.
     */
    private Hashtable<String, String[]> tabellaIndicatoriEconomici = new Hashtable<String, String[]>();

    /**
     * NaN until run, runProf or runMarginali assign them, so the getters still return NaN if the
     * constructor's run failed before that step.
     */
    private double ricavoDichiarato = Double.NaN;
    private double ricavoMinAbbattuto = Double.NaN;
    private double ricavoStimato = Double.NaN;
    private double ricavoMinimo = Double.NaN;
    private double aliquotaMedia = Double.NaN;
    /**
     * True when the computed average VAT rate was replaced by the fixed rate of 20 because it was
     * above 20, negative, NaN or infinite.
     */
    private boolean ivaForzata;
    private double ivaRicavoStimato = Double.NaN;
    private double ivaRicavoMinimo = Double.NaN;
    private boolean flagCongruo;
    /**
     * Cluster membership probabilities as fixed-width strings built by trasformaProbComeSpecifica
     * and written to posizione as Prob1..ProbN.
     */
    private String[] probabilita;
    
	/**
	 * Parallel vectors filled together by addTerr, so index i of one describes index i of the
	 * other.
	 */
	private Vector territorialita = new Vector();
	private Vector descrizioniTerritorialita = new Vector();
	/**
	 * Must be assigned before impostaTerrPonderata() without arguments runs; otherwise its loop
	 * throws and the exception is only logged.
	 */
	public 	double[] clustersTerritoriali = null;
	/**
	 * Overwritten by every call of the double[] getClustersTerritoriali and by the setters at the
	 * end, so it holds the counts from the latest call.
	 */
	public 	double[] clustersTerritorialiPerVentili = null;

	/**
	 * Two weighting slots. addPondTerr(value) appends to slot 0 and addPondTerr(value, indice) to
	 * slot indice-1, so only indices 1 and 2 are usable. A slot stays null until its first append.
	 */
	private Vector[] ponderazioneTerritoriale = new Vector[2];
	private Vector regressione = new Vector();
	private Vector descrizioniRegressione = new Vector();
	/**
	 * Copies of the regression and discriminant vectors, taken before the trace label is inserted
	 * and before month weighting is applied.
	 */
	private Vector valoriCalcolatiRegressione;
	private Vector valoriCalcolatiAnalisiDiscriminante;
	
    /**
     * Indicator objects created by applicaIndicatoriEconomici; null before it runs, so
     * azzeraIndicatoriEconomici needs a completed run.
     */
    private Indice[] indici;

    /**
     * Starts true and becomes false when an indicator reports coerente() == 1 or
     * eliminaIndicatoriEconomici runs; nothing here sets it back to true.
     */
    private boolean studioCoerente = true;
    private String fieldMessaggioAggi = new String();
    private String fieldMessaggioRicavi = new String();

    protected int terrCoerenza;
    protected int arrayClusterTerr[] = null;

    /**
     * Maps a study code to an Integer precision; empty unless a subclass fills it, in which case
     * setPrecisione falls back to 100.
     */
    protected Hashtable tabellaPrecisioneIndicatori = new Hashtable();
    private int precisione;
    /**
     * Created by run only in the SIMULAZIONE_RICAVI state, or set from outside through
     * setCalcoloConRiduzioni.
     */
    private CalcoloConRiduzione calcoloConRiduzione = null;

	/**
	 * Riduzione generica base.
	 */
	private final double MARGINALI_RIDUZIONE_GENERICA = 6;

	/**
	 * Abbattimento percentuale del ricavo minimo per la riduzione territoriale.
	 */
 
	private double riduzioneTerritoriale = 0;

	/**
	 * Abbattimento percentuale del ricavo minimo per la riduzione soggettiva (eta').
	 */
	
	private double riduzioneEta = 0;

	/**
	 * Indica se il ricavo minimo rientra nella soglia di marginalita'.
	 */
	
	private boolean ammessoCalcoloMarginalita = false;

	private boolean marginale = false;
    /**
     * Double.MAX_VALUE means the threshold has not been read yet. getSogliaEuro loads it on first
     * use, and runMarginali reloads it on every call.
     */
    private double sogliaMarginale = Double.MAX_VALUE;
    
    /**
     * Static caches shared by every instance. htProvincia maps a cadastral code to its province
     * and htRegione a province to its region. The three territorial tables map a table name
     * followed by a code, or by a province, to an Integer cluster.
     */
    private static Hashtable htProvincia = null;
    private static Hashtable htRegione = null;
    private static Hashtable htTerritorialitaComunale = new Hashtable();
    private static Hashtable htTerritorialitaProvinciale = new Hashtable();
    private static Hashtable htTerritorialitaRegionale = new Hashtable();
	
    /**
     * Level codes for getClusterTerritoriale; TERR_PROVINCIALE_2 uses the provincial table but
     * looks up the given code directly instead of its province.
     */
    protected final int TERR_COMUNALE = 0;
    protected final int TERR_PROVINCIALE = 1;
    protected final int TERR_PROVINCIALE_2 = 2;
    protected final int TERR_REGIONALE = 3;
    /**
     * Both index arrays grow by one element per add call and stay null until the first add.
     */
    private Normalita[] indiciNormalita;
    private double maggiorRicavoTotale;
	private IndiceNE[] indiciNormalitaNE;
	private boolean visualizzaMessaggioAggi;
/**
 * Confronta la popolazione del comune delle unita' locali con le soglie previste
 * per la variabile indicata: ritorna 0 se la soglia non e' rispettata, 1 altrimenti.
 */

public double LeggiPopTk(String s,String DiWhat) {

    // The data file is read once per local unit, and at least once. A row matches when its fourth
    // '*'-separated field equals, ignoring case, that unit's B00101 code, or the seat's
    // CodiceCatastale when the unit code is blank. For UK06U, TK19U and the SK30U variants, a
    // matching third field at or above the variant's limit returns 0 at once; for TK19U, 600
    // returns 0. saves keeps the largest matching third field across all units for the TK10U range
    // tests after the loop.
    String   record = new String("");
    int      saves  = -1;
    int      i      = 1;

    try {
      int nriquadri = getNumeroQuadriMultipli();
      File file = new File(IConstMotore.ALVIREX_DATI + s);
      if (nriquadri == 0) nriquadri =1;
      for (int i9 = 0; i9 < nriquadri; i9++) {
        FileReader      _in   = new FileReader(file);
        // A non-empty file gets a buffer as large as the file, so one fill reads it all; an empty
        // file uses the default buffer size.
        BufferedReader  input = file.length()==0?new BufferedReader(_in):new BufferedReader(_in,(int)file.length());
        String wck= getStringValueQuadroMultiplo("B00101",i9);
        // getStringValueQuadroMultiplo returns null for an absent unit key, which triggers the
        // seat fallback. A missing CodiceCatastale makes getStringValue throw, and the general
        // catch then returns 1.
        if (wck==null||wck.trim().equalsIgnoreCase("")){  
           wck=getStringValue("CodiceCatastale");
        }     
        if (wck==null){  
           wck="";  
        }
        String abi     = new String("");
        String spa = new String("");
        int cab = 0;
        String comune = new String("");
        record = input.readLine();
        while (record != null) {
          StringTokenizer tokens = new StringTokenizer(record,"*");
          abi = tokens.nextToken().trim();
          spa = tokens.nextToken().trim();
          // The third field must be an integer; a malformed row throws NumberFormatException,
          // which the general catch turns into a return of 1.
          cab = Integer.parseInt(tokens.nextToken().trim());
          if (tokens.hasMoreTokens())
                comune= tokens.nextToken().trim(); 

          if (wck.equalsIgnoreCase(comune)) {
            if (DiWhat.equalsIgnoreCase("UK06U")) {
               if (cab >= 50000)return 0;
            }
            else if (DiWhat.equalsIgnoreCase("TK19U")) {
               if (cab >= 500)return 0;
            } 
            else if (DiWhat.equalsIgnoreCase("SK30U_VAR12")) {
               if (cab >= 1000)return 0;
            }
            else if (DiWhat.equalsIgnoreCase("SK30U_VAR13")) {
                if (cab >= 5000)return 0;
            }
            else if (DiWhat.equalsIgnoreCase("SK30U_VAR14")) {
                if (cab >= 10000)return 0;
            }
            if (cab > saves) saves = cab;
          }
          record = input.readLine();
        }
        input.close();
        _in.close();
      }
      // The range tests use the largest matching value. saves is -1 when no row matched, which
      // fails VAR42, VAR43 and VAR44 and passes VAR45. For VAR43, a maximum of 3000 returns 1 and
      // a maximum of 5000 returns 0.
      if (DiWhat.equalsIgnoreCase("TK10U_VAR42")){
        if (!(saves >= 5001 && saves < 10000)) return 0;
      }
      else if (DiWhat.equalsIgnoreCase("TK10U_VAR43")){
        if (!(saves >= 1001 && saves < 5000)) return 0;
      }
      else if (DiWhat.equalsIgnoreCase("TK10U_VAR44")) {
        if (!(saves >= 501 && saves < 1000)) return 0;
      }
      else if (DiWhat.equalsIgnoreCase("TK10U_VAR45")) {
        if (!(saves < 500)) return 0;
      }
    }
    catch (IOException e) {
      // A missing or unreadable file counts as thresholds respected.
      return 1;
    }
    catch (Exception e) {
     e.printStackTrace();
      return 1;
    }
    return 1;
  }
  
  /**
   * Somma i valori (colonna 02) dei codici dell'intervallo la cui colonna 01 vale Valore
   */

     public double calcolaValoriPercentualiDiUnCodice(String d1, String d2, double Valore) throws Exception {
      // d1 and d2 must be a group letter followed by three digits, such as D020 and D029. The
      // digits give the inclusive row range and the letter is reused for every row. A missing
      // column 01 or 02 field makes getDoubleValue throw to the caller.
      String di = d1;
      String df = d2;
      double ValoreToReturn = 0;

      Integer linea01 = new Integer(di.substring(1,4));
      Integer linea02 = new Integer(df.substring(1,4));

      String gru      = di.substring(0,1);
      int   rini = 0;
      int   rfin = 0;

      rini=linea01.intValue();
      rfin=linea02.intValue();
      String nomaip;
      nomaip ="";

      // Rows below 10 get two leading zeros and rows 10 to 99 get one. The later tests overwrite
      // the earlier name, so row 7 reads D00701 and row 25 reads D02501. When D02501 equals
      // Valore, D02502 is added to the total.
      for (int i = rini;i <= rfin;i++) {
          if (i < 10)   nomaip = gru + "00" +  String.valueOf(i) + "01";
        if (i >  9 )  nomaip = gru + "0" + String.valueOf(i) + "01";
        if (i > 99 )  nomaip = gru + String.valueOf(i) + "01";
        if (getDoubleValue(nomaip) == Valore) {
           if (i < 10)   nomaip = gru + "00" +  String.valueOf(i) + "02";
           if (i >  9 )  nomaip = gru + "0" + String.valueOf(i) + "02";
           if (i > 99 )  nomaip = gru + String.valueOf(i) + "02";
           ValoreToReturn +=getDoubleValue(nomaip);
        }
      }
      return ValoreToReturn;
  }
  
/**
 * Legge il file dei minimi provinciali indicizzato per sigla
 */

public Hashtable leggiMinimiProv(String fileDati) {
    // Each line from CalcoloSet.leggi is split on '*'. The first token becomes the key and all
    // later tokens, still as text, become the row vector. A repeated key keeps the last line, and
    // an exception stops reading and returns the rows collected so far.
    Hashtable htMinimiProv = new Hashtable();
    
    try {
	    Vector vMinimiProv = CalcoloSet.leggi(fileDati);
	    for(int i = 0; i < vMinimiProv.size(); i++) {
	        StringTokenizer st = new StringTokenizer((String)vMinimiProv.get(i), "*");
	        String sigla = st.nextToken();
	        
	        Vector v = new Vector();
	        while(st.hasMoreTokens())
	            v.add(st.nextElement());
	        
	        htMinimiProv.put(sigla, v);
	    }
    } catch(Exception e) {e.printStackTrace();}
    
    return htMinimiProv;
}


/**
 * Somma il campo sulle unita' locali il cui cluster comunale e' cluster1 o cluster2.
 * 
 * @param fileGentr
 * @param codiceFormula
 * @param cluster1
 * @param cluster2
 */
protected double getSommaUnitaLocaliTerritoriale(String fileGentr, String codiceFormula, int cluster1, int cluster2) {
	
	// Delegates with B00101 as the unit's cadastral field.
	return getSommaUnitaLocaliTerritoriale(fileGentr, "B00101", codiceFormula, cluster1, cluster2);
}

/**
 * Somma il campo sulle unita' locali il cui cluster comunale e' cluster1 o cluster2.
 * 
 * @param fileGentr
 * @param campoCatastale
 * @param codiceFormula
 * @param cluster1
 * @param cluster2
 * @return somma del campo sulle unita' locali selezionate
 */
protected double getSommaUnitaLocaliTerritoriale(String fileGentr, String campoCatastale, String codiceFormula, int cluster1, int cluster2) {

	// Zero units return 0, and one unit is handled like a single pass of the loop below. A unit
	// counts when its comunal cluster equals cluster1 or cluster2. With clusters 2 and 3 and units
	// in clusters 2, 5 and 3 holding 100, 200 and 50, the sum is 150. Any exception, such as a
	// code missing from the table, ends the sum and returns what was added so far.
	double sommaLocali = 0.0;
	try {
		
		int clusterTerr;
	    final int MONOLOCALE = 0;
	    final int TUT_LOC_SPEC = 1;
	    int numQuadri = getNumeroQuadriMultipli(); 
		    
	    /*----------------------------- nessuna unita' locale -----------------------------*/
	    if(numQuadri == MONOLOCALE) {
			return sommaLocali;
	    }
	    
	    // ---> unica unita' locale
	    if(numQuadri == TUT_LOC_SPEC) {
			clusterTerr = getClusterTerritoriale(fileGentr, getStringValueQuadroMultiplo(campoCatastale, 0), TERR_COMUNALE);
			if((clusterTerr == cluster1) || (clusterTerr == cluster2))
			    sommaLocali = getDoubleValueQuadroMultiplo(codiceFormula, 0);
	    }  
	    else {
	    
	    // ---> multilocale: sommo le unita' locali dei cluster richiesti
		    for(int i = 0; i < numQuadri; i++) {
		        clusterTerr = getClusterTerritoriale(fileGentr, getStringValueQuadroMultiplo(campoCatastale, i), TERR_COMUNALE);
		        if((clusterTerr == cluster1) || (clusterTerr == cluster2))
		            sommaLocali += getDoubleValueQuadroMultiplo(codiceFormula, i); 
		    }
	    
	    }

	} catch(Exception e) {};
    
    return sommaLocali;
}

public double getLocaliTerritorConCluster(String tabellaTerritoriale, String[] varCodici, int cluster1, int cluster2) {
    // Counts are indexed at cluster-1 and these lookups sit outside the try, so cluster1 and
    // cluster2 must lie between 1 and the array length. The division is floating point, so zero
    // compiled units give NaN or infinity rather than an exception. With counts [1, 2, 0, 1, 0],
    // clusters 2 and 4 and three compiled units, the result is 1.0.
    double[] clusters = getClustersTerritoriali(tabellaTerritoriale, varCodici, false, false);
    double cluster1Value = clusters[cluster1 - 1];
    double cluster2Value = clusters[cluster2 - 1];
    
    try {
        return(cluster1Value + cluster2Value)/getUnitaLocaliCompilate(varCodici);
    } catch(Exception e) {return 0;}
}

/**
 * Ritorna il cluster anagrafico relativo all'impresa in base al tipo ("comunale", "provinciale", "regionale");
 * @param nomeFile
 * @param tipo
 * @return cluster anagrafico, 0 se non trovato
 */
public int getClusterAnagrafico(String nomeFile, String tipo) {
    
    // tipo is compared ignoring case; any other text leaves cluster at -1, which returns 0.
    // getClusterTerritoriale also answers -1 for a blank code. A missing CodiceCatastale, or a
    // code absent from the table, throws, is logged and returns 0.
    try {
        int cluster = -1;
        
        if(tipo.equalsIgnoreCase("comunale"))
            cluster = getClusterTerritoriale(nomeFile, getStringValue("CodiceCatastale"), TERR_COMUNALE);
        if(tipo.equalsIgnoreCase("provinciale"))
            cluster = getClusterTerritoriale(nomeFile, getStringValue("CodiceCatastale"), TERR_PROVINCIALE);
        if(tipo.equalsIgnoreCase("regionale"))
            cluster = getClusterTerritoriale(nomeFile, getStringValue("CodiceCatastale"), TERR_REGIONALE);
        
        if(cluster != -1)
            return cluster;
        else
            return 0;
    } catch(Exception e) {
        MetodiUtili.logEccezioni(e);
        return 0;
    }
    
}
	
	
/*---------------------------------- TERRITORIALITA' ----------------------------------*/	
	protected int getCluster(String fileGentr, String[] varCodici, boolean isNullIfEmpty, boolean unicaSuPiu, int cluster1, int cluster2) {
		// Delegates with B00101 as the unit's cadastral field.
		return getCluster(fileGentr, "B00101", varCodici, isNullIfEmpty, unicaSuPiu, cluster1, cluster2);
	}

	/**
	 * Funzione che ritorna il cluster territoriale di una o piu' unita' locali presenti nel
	 * quadro di localizzazione. Tipologia di ritorno: <ul> <li>lavoro tipicamente monolocale:
	 * <i>unica unit&agrave locale</i> <li>lavoro tipicamente plurilocale: <i>cluster comune a
	 * tutte le unit&agrave locali</i> </ul>
	 *
	 * @param codiceTerritoriale codice identificativo della tabella territoriale
	 * @param campoCatastale Campo BXXX01 contenente il codice catastale
	 * @param varCodici campi del quadro B che rendono valida un'unita' locale
	 * @param isNullIfEmpty se true, senza unita' locali valide si usa il comune della sede
	 * @param unicaSuPiu se true si usa il cluster provinciale
	 * @param cluster1 primo cluster considerato equivalente
	 * @param cluster2 secondo cluster considerato equivalente
	 * @return il cluster territoriale della/e unit&agrave locale/i
	 */
	protected int getCluster( String codiceTerritoriale, String campoCatastale, String[] varCodici, boolean isNullIfEmpty, boolean unicaSuPiu, int cluster1, int cluster2) {
	    
	    // The answer comes from the units when at least one is valid or when isNullIfEmpty is
	    // false; otherwise it comes from the seat's CodiceCatastale. With isNullIfEmpty false and
	    // no valid unit, ilQuadro is empty and the method returns 0.
	    int numQuadri;
	    
	    try {
	        
	        numQuadri = getNumeroQuadriMultipli();
	        int quadriValidi = 0;
	        Vector ilQuadro = new Vector();
		        
		    /*
		     * Conto unita' locali valide (ovvero quadri che hanno qualcosa di
		     * valorizzato dentro, non guardanto il codice catastale)
		     */   
		    for(int i = 0; i < numQuadri; i++) {
		        // A unit is valid when any of varCodici holds text other than blank, 0 or 0.0; the
		        // cadastral code plays no part in this test. An absent field makes toString throw,
		        // which is logged and returns 0.
		        int unaB = 0;
		        for(int j = 0; j < varCodici.length; j++) {
		            String codice = getStringValueQuadroMultiplo(varCodici[j], i).toString();
		            if(codice.equals("0.0"))
		                codice = "0";
		            if(!codice.trim().equals("") && !codice.equals("0"))
		                unaB++;
		        }
		        if(unaB != 0) {
		            quadriValidi++;
		            ilQuadro.addElement(new Integer(i));
		        }
		    }
		    
	        if(((numQuadri != 0) && (quadriValidi != 0)) || !isNullIfEmpty) {
	            if(ilQuadro.size() == 1) {
	                
	                if(unicaSuPiu) {
	                    /*
	                     * Ritorno il cluster provinciale dell'unica un. loc.
	                     */
	                    int cluster = getClusterTerritoriale(codiceTerritoriale, getStringValueQuadroMultiplo(campoCatastale, ((Integer) ilQuadro.elementAt(0)).intValue()), TERR_PROVINCIALE);
	                    // Provincial lookups turn -1 (blank code) into 0; the comunal branch below
	                    // passes -1 through unchanged.
	                    if(cluster == -1)
	                        return 0;
	                    return cluster;
	                } else {
	                    /*
	                     * Ritorno il cluster dell'un. loc. sull'unico comune di potenziale esercizio dell'attivita'
	                     */
	                    return getClusterTerritoriale(codiceTerritoriale, getStringValueQuadroMultiplo(campoCatastale, ((Integer) ilQuadro.elementAt(0)).intValue()), TERR_COMUNALE);
	                }
	            } else if(ilQuadro.size() > 1) {
	                
	                // The first valid unit sets the candidate cluster. Every other valid unit must
	                // match it, or both clusters must lie in {cluster1, cluster2}. With cluster1 2
	                // and cluster2 3, units in clusters 2, 3 and 2 return 2, while units in 2 and
	                // 4 return 0.
	                int cluster = 0;
	                
	                if(unicaSuPiu) {
	                    /*
	                     * Cluster provinciale della prima unita' locale valida
	                     */
	                    String cf = getStringValueQuadroMultiplo(campoCatastale, ((Integer) ilQuadro.elementAt(0)).intValue());
	                    cluster = getClusterTerritoriale(codiceTerritoriale, cf, TERR_PROVINCIALE);
	                    if(cluster == -1)
	                        cluster = 0;
	                } else {
	                    /*
	                     * Cluster comunale della prima unita' locale valida
	                     */
	                    String cf = getStringValueQuadroMultiplo(campoCatastale, ((Integer) ilQuadro.elementAt(0)).intValue());
	                    cluster = getClusterTerritoriale(codiceTerritoriale, cf, TERR_COMUNALE);
	                }
	                
	                /*
	                 * Se un'unita' locale ha cluster diverso si ritorna zero, a meno che
	                 * entrambi i cluster siano tra cluster1 e cluster2.
	                 */
	                for(int i = 1; i < quadriValidi; i++) {
	                    int recCluster = 0;
	                    
	                    if(unicaSuPiu) {
	                        recCluster = getClusterTerritoriale(codiceTerritoriale, getStringValueQuadroMultiplo(campoCatastale, ((Integer) ilQuadro.elementAt(i)).intValue()), TERR_PROVINCIALE);
	                        if(recCluster == -1)
	                            recCluster = 0;
	                    } else {
	                        recCluster = getClusterTerritoriale(codiceTerritoriale, getStringValueQuadroMultiplo(campoCatastale, ((Integer) ilQuadro.elementAt(i)).intValue()), TERR_COMUNALE);
	                    }
	                    
	                    if(cluster != recCluster) {
	                        if(!((recCluster == cluster1 || recCluster == cluster2) && (cluster == cluster1 || cluster == cluster2)))
	                            return 0;
	                    }
	                }
	                return cluster;
	            }
	            return 0;
	        }
	        
	        /*
	         * Nessuna unita' locale valida: si usa il comune della sede
	         */
	        if(unicaSuPiu) {
	            int cluster = getClusterTerritoriale(codiceTerritoriale, getStringValue("CodiceCatastale"), TERR_PROVINCIALE);
	            if(cluster == -1)
	                return 0;
	            return cluster;
	        }
	        if(getStringValue("CodiceCatastale").trim().equals(""))
	            return 0;
	        return getClusterTerritoriale(codiceTerritoriale, getStringValue("CodiceCatastale"), TERR_COMUNALE);
	       
	    } catch(Exception e) {
	        MetodiUtili.logEccezioni(e);
	        return 0;
	    }
	}

	/**
	 * Delegates with B00101 as the unit's cadastral field.
	 */
	protected int getCluster(String codiceTerritoriale, String[] varCodici, boolean isNullIfEmpty, boolean unicaSuPiu) {
		return getCluster(codiceTerritoriale, "B00101", varCodici, isNullIfEmpty, unicaSuPiu);
	}

	/**
	 * Come la versione con cluster1 e cluster2, ma se le unita' locali valide hanno
	 * cluster diversi ritorna sempre zero.
	 *
	 * @param codiceTerritoriale codice identificativo della tabella territoriale
	 * @param campoCatastale Campo BXXX01 contenente il codice catastale
	 * @param varCodici campi del quadro B che rendono valida un'unita' locale
	 * @param isNullIfEmpty se true, senza unita' locali valide si usa il comune della sede
	 * @param unicaSuPiu se true si usa il cluster provinciale
	 * @return il cluster territoriale della/e unit&agrave locale/i
	 */
	protected int getCluster(String codiceTerritoriale, String campoCatastale, String[] varCodici, boolean isNullIfEmpty, boolean unicaSuPiu) {
	    
	    // Same flow as the variant with cluster1 and cluster2, except that any mismatch between
	    // valid units returns 0.
	    int numQuadri;
	    
	    try {
	        
	        numQuadri = getNumeroQuadriMultipli();
	        int quadriValidi = 0;
	        Vector ilQuadro = new Vector();
		        
		    for(int i = 0; i < numQuadri; i++) {
		        int unaB = 0;
		        for(int j = 0; j < varCodici.length; j++) {
		            String codice = getStringValueQuadroMultiplo(varCodici[j], i).toString();
		            if(codice.equals("0.0"))
		                codice = "0";
		            if(!codice.trim().equals("") && !codice.equals("0"))
		                unaB++;
		            // il quadro viene registrato per ogni campo esaminato dopo il primo compilato
		            if(unaB != 0) {
		                // A unit with three examined fields whose first is filled is added three
		                // times. The duplicates compare that unit with itself, which always
		                // matches, so a lone unit still returns its own cluster through the
		                // multi-unit branch.
		                quadriValidi++;
		                ilQuadro.addElement(new Integer(i));
		            }
		        }
		    }
		    
	        if(((numQuadri != 0) && (quadriValidi != 0)) || !isNullIfEmpty) {
	            if(ilQuadro.size() == 1) {
	                
	                if(unicaSuPiu) {
	                    int cluster = getClusterTerritoriale(codiceTerritoriale, getStringValueQuadroMultiplo(campoCatastale, ((Integer) ilQuadro.elementAt(0)).intValue()), TERR_PROVINCIALE);
	                    if(cluster == -1)
	                        return 0;
	                    return cluster;
	                } else {
	                    return getClusterTerritoriale(codiceTerritoriale, getStringValueQuadroMultiplo(campoCatastale, ((Integer) ilQuadro.elementAt(0)).intValue()), TERR_COMUNALE);
	                }
	            } else if(ilQuadro.size() > 1) {
	                
	                int cluster = 0;
	                
	                if(unicaSuPiu) {
	                    String cf = getStringValueQuadroMultiplo(campoCatastale, ((Integer) ilQuadro.elementAt(0)).intValue());
	                    cluster = getClusterTerritoriale(codiceTerritoriale, cf, TERR_PROVINCIALE);
	                    if(cluster == -1)
	                        cluster = 0;
	                } else {
	                    String cf = getStringValueQuadroMultiplo(campoCatastale, ((Integer) ilQuadro.elementAt(0)).intValue());
	                    cluster = getClusterTerritoriale(codiceTerritoriale, cf, TERR_COMUNALE);
	                }
	                
	                for(int i = 1; i < quadriValidi; i++) {
	                    int recCluster = 0;
	                    
	                    if(unicaSuPiu) {
	                        recCluster = getClusterTerritoriale(codiceTerritoriale, getStringValueQuadroMultiplo(campoCatastale, ((Integer) ilQuadro.elementAt(i)).intValue()), TERR_PROVINCIALE);
	                        if(recCluster == -1)
	                            recCluster = 0;
	                    } else {
	                        recCluster = getClusterTerritoriale(codiceTerritoriale, getStringValueQuadroMultiplo(campoCatastale, ((Integer) ilQuadro.elementAt(i)).intValue()), TERR_COMUNALE);
	                    }
	                    
	                    // No pair of clusters is accepted as equivalent here.
	                    if(cluster != recCluster)
	                        return 0;
	                }
	                return cluster;
	            }
	            return 0;
	        }
	        
	        if(unicaSuPiu) {
	            int cluster = getClusterTerritoriale(codiceTerritoriale, getStringValue("CodiceCatastale"), TERR_PROVINCIALE);
	            if(cluster == -1)
	                return 0;
	            return cluster;
	        }
	        if(getStringValue("CodiceCatastale").trim().equals(""))
	            return 0;
	        return getClusterTerritoriale(codiceTerritoriale, getStringValue("CodiceCatastale"), TERR_COMUNALE);
	       
	    } catch(Exception e) {
	        MetodiUtili.logEccezioni(e);
	        return 0;
	    }
	}

	/**
	 * Delegates with B00101 as the unit's cadastral field.
	 */
	protected int getClusterSingolaUnitaLocale(String codiceTerritoriale, String[] varCodici, boolean isNullIfEmpty, boolean unicaSuPiu) {
		return getClusterSingolaUnitaLocale(codiceTerritoriale, "B00101", varCodici, isNullIfEmpty, unicaSuPiu);
	}

	/**
	 * Ritorna il cluster territoriale dell'unita' locale indicata; se non e' compilata
	 * e isNullIfEmpty e' true si usa il comune della sede.
	 */
	public int getClusterSingolaUnitaLocalePerVentili(String codiceTerritoriale, String campoCatastale, String[] varCodici, int quadro, boolean isNullIfEmpty, boolean unicaSuPiu) {
	    // Examines only unit slot quadro. An empty unit uses the seat when isNullIfEmpty is true,
	    // and its own cadastral field otherwise. A null field value throws on equals, which is
	    // logged and returns 0.
	    try {
	        int unaB = 0;
	        for(int j = 0; j < varCodici.length; j++) {
	            String codice = getStringValueQuadroMultiplo(varCodici[j], quadro);
	            if(codice.equals("0.0"))
	                codice = "0";
	            if(!codice.trim().equals("") && !codice.equals("0"))
	                unaB++;
	        }
	        
	        if(unaB == 0 && isNullIfEmpty) {
	            if(unicaSuPiu) {
	                int cluster = getClusterTerritoriale(codiceTerritoriale, getStringValue("CodiceCatastale"), TERR_PROVINCIALE);
	                if(cluster == -1)
	                    return 0;
	                return cluster;
	            }
	            if(getStringValue("CodiceCatastale").trim().equals(""))
	                return 0;
	            return getClusterTerritoriale(codiceTerritoriale, getStringValue("CodiceCatastale"), TERR_COMUNALE);
	        }
	        
	        if(unicaSuPiu) {
	            int cluster = getClusterTerritoriale(codiceTerritoriale, getStringValueQuadroMultiplo(campoCatastale, quadro), TERR_PROVINCIALE);
	            if(cluster == -1)
	                return 0;
	            return cluster;
	        }
	        return getClusterTerritoriale(codiceTerritoriale, getStringValueQuadroMultiplo(campoCatastale, quadro), TERR_COMUNALE);
	    } catch(Exception e) {
	        MetodiUtili.logEccezioni(e);
	        return 0;
	    }
	}

	/**
	 * Ritorna il cluster territoriale dell'unica unita' locale (campi non multipli);
	 * se non e' compilata e isNullIfEmpty e' true si usa il comune della sede.
	 */
	protected int getClusterSingolaUnitaLocale(String codiceTerritoriale, String campoCatastale, String[] varCodici, boolean isNullIfEmpty, boolean unicaSuPiu) {
	    // Reads plain, non-per-unit fields through getStringValue, so an absent field throws and
	    // the method logs and returns 0. Otherwise the rules match the per-unit variant: the seat
	    // is used when empty and isNullIfEmpty, provincial -1 becomes 0, and comunal -1 is
	    // returned.
	    try {
	        int unaB = 0;
	        for(int j = 0; j < varCodici.length; j++) {
	            String codice = getStringValue(varCodici[j]).toString();
	            if(codice.equals("0.0"))
	                codice = "0";
	            if(!codice.trim().equals("") && !codice.equals("0"))
	                unaB++;
	        }
	        
	        if(unaB == 0 && isNullIfEmpty) {
	            if(unicaSuPiu) {
	                int cluster = getClusterTerritoriale(codiceTerritoriale, getStringValue("CodiceCatastale"), TERR_PROVINCIALE);
	                if(cluster == -1)
	                    return 0;
	                return cluster;
	            }
	            if(getStringValue("CodiceCatastale").trim().equals(""))
	                return 0;
	            return getClusterTerritoriale(codiceTerritoriale, getStringValue("CodiceCatastale"), TERR_COMUNALE);
	        }
	        
	        if(unicaSuPiu) {
	            int cluster = getClusterTerritoriale(codiceTerritoriale, getStringValue(campoCatastale), TERR_PROVINCIALE);
	            if(cluster == -1)
	                return 0;
	            return cluster;
	        }
	        return getClusterTerritoriale(codiceTerritoriale, getStringValue(campoCatastale), TERR_COMUNALE);
	    } catch(Exception e) {
	        MetodiUtili.logEccezioni(e);
	        return 0;
	    }
	}

	protected double[] getClustersTerritoriali(String codiceTerritoriale, String[] varCodici, boolean isNullIfEmpty, boolean provinciale) {
		// Delegates with B00101 as the unit's cadastral field.
		return getClustersTerritoriali(codiceTerritoriale, "B00101", varCodici, isNullIfEmpty, provinciale);
	}

	/**
	 * Conta le unita' locali valide per cluster territoriale (il cluster n in posizione n-1).
	 * Se nessuna unita' e' valida e isNullIfEmpty e' true si conta il comune della sede.
	 * Il risultato viene memorizzato anche in clustersTerritorialiPerVentili.
	 *
	 * @param codiceTerritoriale codice identificativo della tabella territoriale
	 * @param campoCatastale Campo BXXX01 contenente il codice catastale
	 * @param varCodici campi del quadro B che rendono valida un'unita' locale
	 * @param isNullIfEmpty se true, senza unita' locali valide si usa il comune della sede
	 * @param provinciale se true si usa il cluster provinciale
	 * @return numero di unita' locali per cluster
	 */
	public double[] getClustersTerritoriali(String codiceTerritoriale, String campoCatastale, String[] varCodici, boolean isNullIfEmpty, boolean provinciale) {
	    
	    // unitaTrovata only records whether any unit counted, so that the seat fallback below can
	    // be chosen.
	    int unitaTrovata = 0;
	    boolean regionale = false;
	    // The array length depends on the table name, matched exactly and case-sensitively; any
	    // other table keeps 5 slots. A cluster number above that length, or a code missing from
	    // the table, throws and is printed. The partly filled array is still returned and stored.
	    double[] clusters = new double[5];
	    
	    try {
		    int numQuadri = getNumeroQuadriMultipli();
		    
		    if(codiceTerritoriale.equals("abbigl.txt")) {
		        clusters = new double[9];
		    } else if(codiceTerritoriale.equals("ceramica.txt") || codiceTerritoriale.equals("sm21ter.txt") || codiceTerritoriale.equals("commreg.txt")) {
		        clusters = new double[6];
		    } else if(codiceTerritoriale.equals("comtr.txt") || codiceTerritoriale.equals("sd08ter.txt")) {
		        clusters = new double[7];
		    } else if(codiceTerritoriale.equals("gentr.txt") || codiceTerritoriale.equals("mobili.txt") ||
		              codiceTerritoriale.equals("sd33uter.txt") || codiceTerritoriale.equals("sg50treg.txt") ||
		              codiceTerritoriale.equals("sgprovtr.txt") || codiceTerritoriale.equals("traspro.txt")) {
		        clusters = new double[5];
		    } else if(codiceTerritoriale.equals("legno.txt") || codiceTerritoriale.equals("sd28uter.txt")) {
		        clusters = new double[4];
		    } else if(codiceTerritoriale.equals("sd20uter.txt")) {
		        clusters = new double[8];
		    } else if(codiceTerritoriale.equals("sd32uter.txt")) {
		        clusters = new double[12];
		    }
		    
		    // Regional counting applies to these two tables only when provinciale is false, since
		    // the provincial test is checked first.
		    if(codiceTerritoriale.equalsIgnoreCase("commreg.txt") || codiceTerritoriale.equalsIgnoreCase("sg50treg.txt"))
		        regionale = true;
		    
		    for(int i = 0; i < numQuadri; i++) {
		        String cod = getStringValueQuadroMultiplo(campoCatastale, i);
		        int unaUnita = 0;
		        
		        for(int j = 0; j < varCodici.length; j++) {
		            String valore = getStringValueQuadroMultiplo(varCodici[j], i).trim();
		            if(valore.equals("0.0"))
		                valore = "0";
		            if(!valore.trim().equals("") && !valore.equals("0"))
		                unaUnita++;
		        }
		        
		        // A unit counts once when its cadastral code is filled and at least one varCodici
		        // field is filled. For gentr.txt, units in comunal clusters 1, 1 and 4 give [2, 0,
		        // 0, 1, 0].
		        if(!cod.trim().equals("") && (unaUnita != 0)) {
		            unitaTrovata = 1;
		            int cluster;
		            if(provinciale)
		                cluster = getClusterTerritoriale(codiceTerritoriale, cod, TERR_PROVINCIALE);
		            else if(regionale)
		                cluster = getClusterTerritoriale(codiceTerritoriale, cod, TERR_REGIONALE);
		            else
		                cluster = getClusterTerritoriale(codiceTerritoriale, cod, TERR_COMUNALE);
		            clusters[cluster - 1]++;
		        }
		    }
		    
		    // The seat counts once, and only when no unit counted and isNullIfEmpty is true.
		    if(unitaTrovata == 0 && isNullIfEmpty) {
		        String cf = getStringValue("CodiceCatastale");
		        if(!cf.trim().equals("")) {
		            int cluster;
		            if(provinciale)
		                cluster = getClusterTerritoriale(codiceTerritoriale, cf, TERR_PROVINCIALE);
		            else if(regionale)
		                cluster = getClusterTerritoriale(codiceTerritoriale, cf, TERR_REGIONALE);
		            else
		                cluster = getClusterTerritoriale(codiceTerritoriale, cf, TERR_COMUNALE);
		            clusters[cluster - 1]++;
		        }
		    }
	    } catch(Exception e) {e.printStackTrace();}
	    
	    // Stored even after an exception, so clustersTerritorialiPerVentili always reflects the
	    // latest call.
	    clustersTerritorialiPerVentili = clusters;
	    return clusters;
	}


	/**
	 * Conta le unita' locali valide per cluster territoriale del tipo indicato
	 * ("provinciale", "regionale", altrimenti comunale).
	 *
	 * @param codiceTerritoriale codice identificativo della tabella territoriale
	 * @param varCodici campi del quadro B che rendono valida un'unita' locale
	 * @param tipo tipo di cluster
	 * @return in posizione 0 il cluster della sede (-1 se assente), nelle altre il numero di unita' per cluster
	 */
	protected int[] getClustersTerritoriali(String codiceTerritoriale, String[] varCodici, String tipo) {
		return getClustersTerritoriali(codiceTerritoriale, "B00101", varCodici, tipo);
	}

	/**
	 * Conta le unita' locali valide per cluster territoriale del tipo indicato
	 * ("provinciale", "regionale", altrimenti comunale).
	 *
	 * @param codiceTerritoriale codice identificativo della tabella territoriale
	 * @param campoCatastale Campo BXXX01 contenente il codice catastale
	 * @param varCodici campi del quadro B che rendono valida un'unita' locale
	 * @param tipo tipo di cluster
	 * @return in posizione 0 il cluster della sede (-1 se assente), nelle altre il numero di unita' per cluster
	 */
	protected int[] getClustersTerritoriali(String codiceTerritoriale, String campoCatastale, String[] varCodici, String tipo) {
	    
	    // Arrays are one slot longer than in the double[] version. Index 0 holds the seat's
	    // cluster (-1 when blank or failing) and index n counts units in cluster n. For gentr.txt,
	    // units in clusters 2, 2 and 5 with a seat in cluster 3 give [3, 0, 2, 0, 0, 1].
	    int[] clusters = new int[6];
	    
	    try {
		    int numQuadri = getNumeroQuadriMultipli();
		    
		    
		    if(codiceTerritoriale.equals("abbigl.txt")) {
		        clusters = new int[10];
		    } else if(codiceTerritoriale.equals("ceramica.txt") || codiceTerritoriale.equals("sm21ter.txt") || codiceTerritoriale.equals("commreg.txt")) {
		        clusters = new int[7];
		    } else if(codiceTerritoriale.equals("comtr.txt") || codiceTerritoriale.equals("sd08ter.txt")) {
		        clusters = new int[8];
		    } else if(codiceTerritoriale.equals("gentr.txt") || codiceTerritoriale.equals("mobili.txt") ||

		              codiceTerritoriale.equals("sd33uter.txt") || codiceTerritoriale.equals("sg50treg.txt") ||
		              codiceTerritoriale.equals("sgprovtr.txt") || codiceTerritoriale.equals("traspro.txt")) {
		        clusters = new int[6];
		    } else if(codiceTerritoriale.equals("legno.txt") || codiceTerritoriale.equals("sd28uter.txt")) {
		        clusters = new int[5];
		    }  else if(codiceTerritoriale.equals("sd20uter.txt")) {
		    clusters = new int[9];
		    }  else if(codiceTerritoriale.equals("sd32uter.txt")) {
			        clusters = new int[13];
		    }

		    
		    for(int i = 0; i < numQuadri; i++) {
		        
		        String cod = getStringValueQuadroMultiplo(campoCatastale, i);
		        int unaUnita = 0;
		        
		        for(int j = 0; j < varCodici.length; j++) {		           
		            String valore = getStringValueQuadroMultiplo(varCodici[j], i).trim();
		            if(valore.equals("0.0"))
		                valore = "0";
		            if(!valore.trim().equals("") && !valore.equals("0")) {
		                unaUnita++;
		            }
		        }
		        
		        if(!cod.trim().equals("") && (unaUnita != 0)) {
		            int cluster = 0;
		            
		            // tipo is compared ignoring case; any text other than provinciale or regionale
		            // selects the comunal level.
		            if(tipo.equalsIgnoreCase("provinciale"))
		                cluster = getClusterTerritoriale(codiceTerritoriale, cod, TERR_PROVINCIALE);
		            else if(tipo.equalsIgnoreCase("regionale"))
		                cluster = getClusterTerritoriale(codiceTerritoriale, cod, TERR_REGIONALE);
		            else
		                cluster = getClusterTerritoriale(codiceTerritoriale, cod, TERR_COMUNALE);
		            
		            clusters[cluster]++;
		        }
		    }
	        
	        // in posizione 0 il cluster del comune della sede
	        try {
                String cf = getStringValue("CodiceCatastale");
                if(!cf.trim().equals("")) {
                    int cluster = 0;
                    
                    if(tipo.equalsIgnoreCase("provinciale"))
                        cluster = getClusterTerritoriale(codiceTerritoriale, cf, TERR_PROVINCIALE);
                    else if(tipo.equalsIgnoreCase("regionale"))
                        cluster = getClusterTerritoriale(codiceTerritoriale, cf, TERR_REGIONALE);
                    else
                        cluster = getClusterTerritoriale(codiceTerritoriale, cf, TERR_COMUNALE);
	                
                    clusters[0] = cluster;
                }
                else
                    clusters[0] = -1;
            } catch(Exception e) {
                clusters[0] = -1;
            }
		        
		    } catch(Exception e) {e.printStackTrace();}
	    
	    return clusters;
	}

	/**
	 * Ritorna il valore del campo solo se non appartiene al quadro multiplo<br>
	 * Se appartiene al quadro multiplo restituisce il totale su tutti i quadri
	 *
	 * @param codiceFormula nome del campo del quale si vuole avere il valore.
	 * @return valore piu' volte memorizzato nei vari quadri appartenente a "codiceFormula"
	 */
    protected double getSommaUnitaLocali(String codiceFormula) {
		// A field present under its bare code is read directly; otherwise it is summed over the
		// units as base code plus unit number. A missing unit field throws inside the loop, is
		// logged, and the partial sum is returned. QuadriMultipli is read before the try, so its
		// absence reaches the caller.
		double somma = 0;
		int numeroUnita = getNumeroQuadriMultipli();
		try {
			if (appartieneAlQM(codiceFormula)) {
				for (int i = 0; i < numeroUnita; i++) {
					somma += getDoubleValueQuadroMultiplo(codiceFormula, i);
				}
			} else {
				somma = getDoubleValue(codiceFormula);
			}
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
			
		return somma;
	}
		
	/**
	 * Ritorna il valore (tipo Stringa) del campo del QM secondo il id (stringa base+indice)
	 *
	 * @param idQuadro
	 * @param indice
	 * @return valore (tipo Stringa).
	 */
    protected String getStringValueQuadroMultiplo(String idQuadro, int indice) {

		// Unit numbers are 1-based and zero-padded to two digits below 10. B00101 with index 0
		// reads B0010101, index 9 reads B0010110 and index 99 reads B00101100. Returns null when
		// the key is absent.
		String id = null;
		id = new StringBuffer(idQuadro).toString();
		if (indice < 9)
			id += "0";
		id += indice + 1;
		return (String) posizione.get(id);
	}

	/**
	 * Ritorna il valore (tipo Numerico) del campo del QM secondo il id (stringa base+indice)
	 *
	 * @param id
	 * @param indice
	 * @return valore (tipo double).
	 */
    protected double getDoubleValueQuadroMultiplo(String id, int indice) {

		// Uses the same key rule as getStringValueQuadroMultiplo. The value must be numeric text:
		// a Double value fails the cast and an absent key makes the parse throw.
		double val = 0;
		id = new StringBuffer(id).toString();

		if (indice < 9)
			id += "0";

		id += indice + 1;
		val = new Double((String) posizione.get(id)).doubleValue();

		return val;
	}

	
	/**
	 * Public access to the protected per-unit numeric reader.
	 */
	public double getDoubleValueQM_ventili (String codiceq, int indice){
		return getDoubleValueQuadroMultiplo(codiceq, indice);
	}
	
	/**
	 * Ritorna la somma di tutti i valori contenuti nel campo
	 * condizionata dal contenuto di un altro campo: si somma solo se il campo condizione
	 * e' diverso da zero oppure, se non numerico, non vuoto
	 * @param codiceFormula
	 * @param codiceCondizione
	 * @return totale del campo considerati i quadri B
	 */
	protected double getSommaCondizionataUnitaLocali(String codiceFormula, String codiceCondizione) {
		
		// The condition field decides per unit. A number adds the unit's value when non-zero, and
		// non-numeric text adds it when non-empty, so condition values 2, 0, X and empty add the
		// first and third units only. A null condition throws NullPointerException, which the
		// inner catch does not handle, so the outer catch logs it and ends the sum.
		int quadro;
		String valoreStr;
		double variabile;
		double somma = 0;
		int numQuadri = getNumeroQuadriMultipli(); 
		
		try {

			for(quadro = 0; quadro < numQuadri; quadro++) {
			    valoreStr = getStringValueQuadroMultiplo(codiceCondizione, quadro);
			    try	{
			        // Converte in double se possibile
			        	variabile = Double.parseDouble(valoreStr);
				        // Considera solo se diverso da zero
				        if (variabile != 0)
				            somma += getDoubleValueQuadroMultiplo(codiceFormula, quadro);
		        	
			    } catch (NumberFormatException nfe) {
		        	if (valoreStr.length() > 0) 
		        		somma += getDoubleValueQuadroMultiplo(codiceFormula, quadro);
		        }
			}
		} catch(Exception e) {MetodiUtili.logEccezioni(e);}	
		
		return somma;
	}

	/**
	 * Ritorna la somma del campo nei quadri in cui il campo condizione ha il valore dato
	 *
	 * @param codiceFormula
	 * @param codiceCondizione
	 * @param valoreCondizione
	 * @return totale del campo considerati i quadri B in cui il codiceCond ha il valore dato
	 */
	protected double getSommaCondizionataUnitaLocali(String codiceFormula, String codiceCondizione, String valoreCondizione) {
		// Adds a unit's value when the condition field equals valoreCondizione, ignoring case. An
		// absent condition field throws, is logged and ends the sum early.
		int numQuadri = getNumeroQuadriMultipli(); 
		double somma = 0;
		try {


			for(int i = 0; i < numQuadri; i++) 
			{
				if(getStringValueQuadroMultiplo(codiceCondizione, i).equalsIgnoreCase(valoreCondizione)) 
				{
					somma += getDoubleValueQuadroMultiplo(codiceFormula, i); 
				}
			}			
		} catch(Exception e) {MetodiUtili.logEccezioni(e);}	
		return somma;
	}

	/**
	 * Ritorna il valore di unCampoDaRestituire nel quadro in cui unCodice ha valore massimo
	 *
	 * @param unCodice
	 * @param unCampoDaRestituire
	 * @return valore di unCampoDaRestituire in corrispondenza del massimo di unCodice
	 */
	protected double getMaxUnitaLocali(String unCodice, String unCampoDaRestituire) throws Exception
	{
	    // Uses >= from a start of 0, so ties pick the last unit and a unit holding 0 can be
	    // picked. If every value is negative, the result stays 0. Values 5, 8 and 8 return the
	    // field of the third unit.
	    double max = 0;
		double valore = 0;
		double valoreMax = 0;
	
		try {	
			int numQuadri = getNumeroQuadriMultipli(); 
			for(int i = 0; i < numQuadri; i++) 
			{
				valore = getDoubleValueQuadroMultiplo(unCodice, i);
				if(valore >= max) {
				    valoreMax = getDoubleValueQuadroMultiplo(unCampoDaRestituire, i); 
				    max = valore;
				}
			}
		} catch(Exception e) {MetodiUtili.logEccezioni(e);}	

		return valoreMax;
	}
	

	
	/**
	 * Starts at -1 with a strict >, so ties pick the first unit and a 0 value can still be picked.
	 * Values 5, 8 and 8 return the field of the second unit.
	 */
	protected double getMaxUnitaLocaliPrimo(String unCodice, String unCampoDaRestituire) throws Exception {
	    double max = -1;
		double valore = 0;
		double valoreMax = 0;
	
		try {	
			int numQuadri = getNumeroQuadriMultipli(); 

			for(int i = 0; i < numQuadri; i++) 
			{
				valore = getDoubleValueQuadroMultiplo(unCodice, i);
				if(valore > max) 
				{
				    valoreMax = getDoubleValueQuadroMultiplo(unCampoDaRestituire, i); 
				    max = valore;
				}
			}

		} catch(Exception e) {MetodiUtili.logEccezioni(e);}	
		
		return valoreMax;
	}				



	
	/**
	 * Starts at 0 with a strict >, so ties pick the first unit, and if no value is above 0 the
	 * result is 0. Values 0, 8 and 8 return the field of the second unit.
	 */
	protected double getMaxUnitaLocaliTM85U(String unCodice, String unCampoDaRestituire) throws Exception {
	    double max = 0;
		double valore = 0;
		double valoreMax = 0;
	
		try {	
			int numQuadri = getNumeroQuadriMultipli(); 

			for(int i = 0; i < numQuadri; i++) 
			{
				valore = getDoubleValueQuadroMultiplo(unCodice, i);
				if(valore > max) 
				{
				    valoreMax = getDoubleValueQuadroMultiplo(unCampoDaRestituire, i); 
				    max = valore;
				}
			}

		} catch(Exception e) {MetodiUtili.logEccezioni(e);}	
		
		return valoreMax;
	}
	

	/**
	 *  Ritorna il numero di unita' locali compilate considerando un insieme di campi del QuadroB 
	 *
	 * @param codiciFormule
	 * @return totale delle unita' compilate
	 */
	protected double getUnitaLocaliCompilate(String[] codiciFormule) throws Exception
	{
		// A unit counts once if any listed field is filled: a number other than 0 (0.0 is first
		// turned into 0), or non-numeric text that is not blank. A null field throws on equals, is
		// logged, and the count so far is returned.
		double stessoQuadro = 0;
		try {		
			int numQuadri = getNumeroQuadriMultipli(); 
			for(int i = 0; i < numQuadri; i++) 
			{
				int unaB = 0;
			    for(int j = 0; j < codiciFormule.length; j++) {
			        String codice = getStringValueQuadroMultiplo(codiciFormule[j],i);
			
				    if(codice.equals("0.0")) 
				    {
				        codice = "0";
				    }	   
			
					try
					{
						Double.parseDouble(codice);
						
						// Verifica se il campo è pieno
						if (!codice.equals("0"))
							unaB++;
					}
					catch (NumberFormatException nfe)
				    {
						if (!codice.trim().equals(""))
							unaB++;
				    }
			    }
			    if(unaB > 0) {
				    stessoQuadro++;
			    }
			}
		} catch(Exception e) {MetodiUtili.logEccezioni(e);}	

		return stessoQuadro;
	}
	
	/**
	 * Ritorna true se un certo campo compare per (almeno) una volta il valore (tipo numerico) 
	 * @param codiceFormula
	 * @param valore
	 * @return true / false
	 */
	protected boolean controlloCampo(String codiceFormula, double valore) throws Exception
	{
		// Uses exact double comparison per unit. A missing field is logged and ends the scan with
		// false unless an earlier unit already matched.
		try {		
			int numQuadri = getNumeroQuadriMultipli(); 
			for(int i = 0; i < numQuadri; i++) 
			{
				if( getDoubleValueQuadroMultiplo(codiceFormula, i) == valore) return true;
			}			
		} catch(Exception e) {MetodiUtili.logEccezioni(e);}	
		return false;
	}

	/**
	 * Ritorna true se in almeno un quadro il campo ha il valore dato
	 * e l'altro campo e' maggiore di zero
	 * @param codiceFormula
	 * @param valore
	 * @param forCompare
	 * @return true/false 
	 */
	protected boolean controlloCampoMagZero(String codiceFormula, double valore, String forCompare) throws Exception
	{
		// Both conditions must hold in the same unit: the field equals valore and forCompare is
		// above 0.
		try {		
			int numQuadri = getNumeroQuadriMultipli(); 
			for(int i = 0; i < numQuadri; i++) 
			{
				if( getDoubleValueQuadroMultiplo(codiceFormula, i) == valore) 
				    if(getDoubleValueQuadroMultiplo(forCompare, i) > 0) 
				        return true;
			}			
		} catch(Exception e) {MetodiUtili.logEccezioni(e);}	
		return false;
	}
	

	
	/**
	 * Totali del sottoquadro D per categoria merceologica
	 * @param codTrib
	 * @return tabella categoria merceologica -> somma dei valori
	 */
	
	
	protected Hashtable sommaVarCode(String codTrib) {
	    
		// The study picks the row codes. Column 01 of each row holds a category and column 02 a
		// value; rows with category 0 are skipped, and values of the same category are added under
		// a Double key. For TM03A with D02001=3, D02002=100, D02101=3, D02102=50, D02201=5,
		// D02202=20 and the other rows at 0, the result is {3.0: 150, 5.0: 20}. Exceptions are
		// dropped silently and the table built so far is returned.
		String[] varCode = null;
		Hashtable catMercelog = new Hashtable();
		try {
	    
		    if (codTrib.equalsIgnoreCase("TM03A") || codTrib.equalsIgnoreCase("TM03B") || codTrib.equalsIgnoreCase("TM03C") || codTrib.equalsIgnoreCase("TM03D"))
				{
					varCode = new String[10];
					varCode[0] = "D020";
					varCode[1] = "D021";
					varCode[2] = "D022";
					varCode[3] = "D023";
					varCode[4] = "D024";
					varCode[5] = "D025";
					varCode[6] = "D026";
					varCode[7] = "D027";
					varCode[8] = "D028";
					varCode[9] = "D029";
				}
				else if (codTrib.equalsIgnoreCase("TM21A") || codTrib.equalsIgnoreCase("TM21B") || codTrib.equalsIgnoreCase("TM21C") || codTrib.equalsIgnoreCase("TM21D") || codTrib.equalsIgnoreCase("TM21E"))
				{	
					varCode = new String[10];
					varCode[0] = "D009";
					varCode[1] = "D010";
					varCode[2] = "D011";
					varCode[3] = "D012";
					varCode[4] = "D013";
					varCode[5] = "D014";
					varCode[6] = "D015";
					varCode[7] = "D016";
					varCode[8] = "D017";
					varCode[9] = "D018";
				}
				else if (codTrib.equalsIgnoreCase("SG99U"))
				{
					varCode = new String[7];
					varCode[0] = "D001";
					varCode[1] = "D002";
					varCode[2] = "D003";
					varCode[3] = "D004";
					varCode[4] = "D005";
					varCode[5] = "D006";
					varCode[6] = "D007";
				}

			// Se non ci sono categorie valide esci
			if (varCode == null) return catMercelog;

			// Conto i totali parziali per categorie merceologiche
			for (int i=0; i < varCode.length; i++) 
			{
				double totCod = getDoubleValue(varCode[i].concat("01"));
				if (totCod != 0)  
				{
					double totQtaCatMercelog = 0;

					if(catMercelog.containsKey(new Double(totCod))) 
					    totQtaCatMercelog = ((Double)catMercelog.get(new Double(totCod))).doubleValue();

					catMercelog.put(new Double(totCod), new Double(totQtaCatMercelog + getDoubleValue(varCode[i].concat("02"))));
				}
			}			
		}
		catch(Exception e)
		{}
		return catMercelog;							
	}
	
	
	/*--------------------------------------------------------------------------------------------------------------------------------------------*/
	/**
	 * Somma i valori con categoria merceologica compresa tra i due estremi dati
	 * @param valoriCat
	 * @param iniz
	 * @param fine
	 * @return somma dei valori delle categorie richieste
	 */
    protected double sommaSetMerc(Hashtable valoriCat, int iniz, int fine)  {
		
        // Looks up each integer from iniz to fine as a Double key, so only whole-number categories
        // can match. With the TM03A table above, iniz 3 and fine 5 return 170.
        double prezzi = 0;
		for(int i = iniz; i <= fine; i++) 
		{
			if(valoriCat.get(new Double(i)) != null) {
				prezzi = prezzi + ((Double)valoriCat.get(new Double(i))).doubleValue();
			}
		}							
		return prezzi;
	}
	
	
	protected double getColNew(int qualeATECO) throws Exception
	{
		// Adds two column-02 percentages for the case's row pair and divides by 100. qualeATECO
		// values without a case, such as 6, return 0. For case 1 with A01102=100 and A01202=50 the
		// result is 1.5; a missing field is logged and returns 0.
		double colEnne = 0;
		try {
		    
			switch (qualeATECO)
			{
				case 1:
				case 7:
						colEnne = (getDoubleValue("A01102")+getDoubleValue("A01202"))/100; 
						break;

				case 2:
				case 8:
						colEnne = (getDoubleValue("A01202")+getDoubleValue("A01302"))/100; 
						break;

				case 3:
				case 4:
				case 9:
						colEnne = (getDoubleValue("A00702")+getDoubleValue("A00802"))/100; 
						break;
			}
			} catch(Exception e) {MetodiUtili.logEccezioni(e);}
		
		return colEnne;
	}

	/**
	 * Calcola l'equivalenza dei soci per tipologia di attivita'
	 * @param qualeATECO
	 * @return n. di equivalenti (soci)
	 * @throws Exception
	 */
	protected double getSociNew(int qualeATECO) throws Exception {
		
	    // With vNEuno 0 the result is vNEdue/100; otherwise it is max(0, vNEuno/100 - 1) +
	    // vNEdue/100. For case 1 with A01502+A01602 = 250 and A01302+A01402 = 100, the result is
	    // 1.5 + 1 = 2.5. A vNEuno of 50 contributes 0.
	    double vN = 0;
		double vNEuno = 0;
		double vNEdue = 0;
		try {
		    
			switch (qualeATECO)
			{
				case 1:
				case 7:
						vNEuno = getDoubleValue("A01502")+getDoubleValue("A01602");
						vNEdue = getDoubleValue("A01302")+getDoubleValue("A01402");
						if (vNEuno == 0) 
						    vN = vNEdue/100;
						else 
						    vN = max(0,((vNEuno/100)-1)) + (vNEdue/100);
						break;

				case 2:
				case 8:
						vNEuno = getDoubleValue("A01602")+getDoubleValue("A01702");
						vNEdue = getDoubleValue("A01402")+getDoubleValue("A01502");
						if (vNEuno == 0) 
						    vN = vNEdue/100;
						else 
						    vN = max(0,((vNEuno/100)-1))+(vNEdue/100);
						break;

				case 3:
				case 4:
				case 9:
						vNEuno = getDoubleValue("A01102")+getDoubleValue("A01202");
						vNEdue = getDoubleValue("A00902")+getDoubleValue("A01002");
						if (vNEuno == 0) 
						    vN = vNEdue/100;
						else 
						    vN = max(0,((vNEuno/100)-1)) + (vNEdue/100);
						break;
			}
		} catch(Exception e) {MetodiUtili.logEccezioni(e);}
		
			return vN;
	}

	/**
	 * Calcola l'equivalenza di soci e familiari per tipologia di attivita' (0 se non prevista)
	 * @param qualeATECO
	 * @return n. di equivalenti (familiari/addetti)
	 * @throws Exception
	 */
	protected double getSociFam(int qualeATECO) throws Exception
	{
		// Uses the same formula as getSociNew plus vNEtre/100, and also handles case 6. For case 1
		// with vNEuno 250, vNEdue 100 and vNEtre 50, the result is 1.5 + 1 + 0.5 = 3.0. Cases
		// without a label return 0.
		double vNEuno 	= 0;
		double vNEdue 	= 0;
		double vNEtre 	= 0;
		double equiFam 	= 0;
		
		try {
		    
			switch (qualeATECO) {
				case 1:
				case 7:
						vNEuno = getDoubleValue("A01502")+getDoubleValue("A01602");
						vNEdue = getDoubleValue("A01302")+getDoubleValue("A01402");
						vNEtre = getDoubleValue("A01102")+getDoubleValue("A01202");
						if (vNEuno == 0) 
						    equiFam = (vNEtre/100) + (vNEdue/100);
						else 
						    equiFam = max(0,((vNEuno/100)-1)) + (vNEdue/100) + (vNEtre/100);
						break;

				case 2:
				case 8:
						vNEuno = getDoubleValue("A01602")+getDoubleValue("A01702");
						vNEdue = getDoubleValue("A01402")+getDoubleValue("A01502");
						vNEtre = getDoubleValue("A01202")+getDoubleValue("A01302");
						if (vNEuno == 0) 
						    equiFam = (vNEtre/100) + (vNEdue/100);
						else 
						    equiFam = max(0,((vNEuno/100)-1)) + (vNEdue/100) + (vNEtre/100);
						break;

				case 3:
				case 4:
				case 9:
						vNEuno = getDoubleValue("A01102")+getDoubleValue("A01202");
						vNEdue = getDoubleValue("A00902")+getDoubleValue("A01002");
						vNEtre = getDoubleValue("A00702")+getDoubleValue("A00802");
						if (vNEuno == 0) 
						    equiFam = (vNEtre/100) + (vNEdue/100);
						else 
						    equiFam = max(0,(vNEuno/100)-1) + (vNEdue/100) + (vNEtre/100);
						break;

				
				case 6:
						vNEuno = getDoubleValue("A01002")+getDoubleValue("A01102");
						vNEdue = getDoubleValue("A00802")+getDoubleValue("A00902");
						vNEtre = getDoubleValue("A00602")+getDoubleValue("A00702");
					   
						if (vNEuno == 0) 
						    equiFam = (vNEtre/100) + (vNEdue/100);
						else 
						    equiFam = max(0,(vNEuno/100)-1) + (vNEdue/100) + (vNEtre/100);
						break;
			}
			
			
		} catch(Exception e) {MetodiUtili.logEccezioni(e);}
		
			return equiFam;
	}

	
	/**
	 * Ritorna true se il codice fiscale non e' un valore numerico
	 *
	 * @return true or false.
	 */
    protected boolean isCodFisc() {
		
		// getDoubleValue throws for non-numeric text and also for a missing key, so an absent
		// CodiceFiscale also returns true.
		try {
			getDoubleValue("CodiceFiscale");
			
			// contiene la P.IVA
			return false;
		} catch(Exception e) {return true;}
	}

	
	/**
	 * Aggiunge un valore di ponderazione territoriale gia calcolato
	 * @param campoValore
	 */
    protected void addPondTerr(String campoValore) {
		if (ponderazioneTerritoriale[0] == null)
			ponderazioneTerritoriale[0] = new Vector();
		ponderazioneTerritoriale[0].addElement(campoValore);
	}

	/**
	 * Aggiunge un valore di ponderazione territoriale gia calcolato alla ponderazione indicata
	 * @param campoValore
	 * @param indice
	 */
    protected void addPondTerr(String campoValore, int indice) {
         // Only 1 and 2 are usable: other values fail on the array index, and the negative check
         // just logs before that failure happens.
         if(indice < 0) {
             MetodiUtili.logEccezioni(new Exception());
         }
		if (ponderazioneTerritoriale[indice-1] == null)
			ponderazioneTerritoriale[indice-1] = new Vector();
		ponderazioneTerritoriale[indice-1].addElement(campoValore);
	}
	
	/**
	 * Aggiunge descrizione e valore di una caratteristica territoriale
	 * @param ventilDesc
	 */
    protected void addTerr(String[] ventilDesc) {
		// ventilDesc[0] is the description and ventilDesc[1] the value; both vectors grow
		// together.
		descrizioniTerritorialita.addElement(ventilDesc[0]);
		territorialita.addElement(ventilDesc[1]);
	}
	
	
	/************ INDICI NORMALITA' *****************/
	
	/**
	 * @param normalita da aggiungere all'array
	 */
	public void addIndiceNormalita(Normalita normalita) {
		// Copies into a new array one element longer on each call, keeping insertion order.
		if (indiciNormalita == null) 
		{
			indiciNormalita = new Normalita[1];
			indiciNormalita[0] = normalita;
		}
		else
		{
			Normalita nuovo[] = new Normalita[indiciNormalita.length + 1];
			System.arraycopy(indiciNormalita,0,nuovo,0,indiciNormalita.length);
							 
			nuovo[indiciNormalita.length] = normalita;
			
			indiciNormalita = nuovo;
		}
	}
	
	/**
	 * @param indiceNE da aggiungere all'array
	 */
	public void addIndiceNormalitaNE(IndiceNE indiceNE) {
		// The first array is created as IndiceNormalitaNE[], so the first element added must be an
		// IndiceNormalitaNE or the store throws ArrayStoreException. Later arrays are plain
		// IndiceNE[].
		if (indiciNormalitaNE == null) 
		{
			indiciNormalitaNE = new IndiceNormalitaNE[1];
			indiciNormalitaNE[0] = indiceNE;
		}
		else
		{
			IndiceNE nuovo[] = new IndiceNE[indiciNormalitaNE.length + 1];
			System.arraycopy(indiciNormalitaNE,0,nuovo,0,indiciNormalitaNE.length);
							 
			nuovo[indiciNormalitaNE.length] = indiceNE;
			
			indiciNormalitaNE = nuovo;
		}
	}
	
	/*******************************************************************
	 * Controllo se gli aggi sono calcolabili: i costi collegati non devono
	 * superare i ricavi corrispondenti
	 * @return false o true 
	 */
    private boolean aggiCalcolabili() {
    	// Starts valid and turns false per study. TM85U is rejected when getCvCondSenzaMagMag
    	// exceeds getRicaviArt85ab or commission costs reach commission revenue. TM13U is rejected
    	// the same way, using getCvProdCondSenzaMagMag. Other studies, except TM80U, use that test
    	// with >=. TM80U is rejected only when both clamped margins are zero: revenue 1000 against
    	// costs 1200 with no art85ab revenue is rejected. An exception leaves the answer true.
    	boolean valido = true;
    	try {
    	  	double RicDip = 0;
    	  	double AcqServ = 0;
     	  	double CvAggi = CalcoliUtili.getCvAggi(posizione);
     	  	double CompAgg085 = CalcoliUtili.getRicaviArt85ab(posizione);
    	 	double RicAggi= CalcoliUtili.getRicaviAggi(posizione);
   	  	 	double MolExtra =	RicAggi -	CvAggi;
     	  	double Molfaagg = 0;
    	  	
    	  	if (getCodiceStudio().equalsIgnoreCase("TM85U")) {
    	  		if (CalcoliUtili.getCvCondSenzaMagMag(posizione) > CompAgg085 || CvAggi >= RicAggi) valido = false;
    	  	} else {
    	  		if (getCodiceStudio().equalsIgnoreCase("TM13U")) {
    	  			if (CalcoliUtili.getCvProdCondSenzaMagMag(posizione) > CompAgg085 || CvAggi >= RicAggi) valido = false;
    	  		} else {
    	  			if (getCodiceStudio().equalsIgnoreCase("TM80U")) {
    	  				double ComptiAgg085 = CompAgg085 - Molfaagg;
    	  				if (MolExtra < 0) MolExtra=0;
    	  				if (ComptiAgg085 < 0) ComptiAgg085=0;
    	  				if (ComptiAgg085+MolExtra==0) valido = false;
    	  			} else {	
    	  				if (CalcoliUtili.getCvProdCondSenzaMagMag(posizione) >= CompAgg085 || CvAggi >= RicAggi) valido = false;
    	  			}
    	  		}	
    	  	}
    	 }
  	  	catch (Exception e) {
    	  		e.printStackTrace();
    	 	 }
    	return valido;

     }

    
    /**
     * Empty hook that run and runProf call right after motore.calcola(); a subclass can override
     * it to read the computed Motore.
     */
    public void calcolaEtaP( Motore mt) {
    }

    
    
	/**
	 * Returns the highest row number whose A0xx01 key exists, testing 19, 18, 17, 16, 14, 13 and
	 * 12 in that order. 15 is never returned, and 0 means none is present. With A01701 present and
	 * A01801 and A01901 absent, the result is 17.
	 */
	private int calcolaNumeroCampiPersonale() {
	    
		if(posizione.get("A01901") != null) {
			return 19;	
		}	
		
		if(posizione.get("A01801") != null) {
			return 18;	
		}	

		if(posizione.get("A01701") != null) {
			return 17;	
		}

		if(posizione.get("A01601") != null) {
			return 16;	
		}
	
		if(posizione.get("A01401") != null) {
			return 14;	
		}
	
		if(posizione.get("A01301") != null) {
			return 13;	
		}

		if(posizione.get("A01201") != null) {
			return 12;	
		}

		return 0;

	}

    /**
     * Conta il numero di comuni compilati nel quadro B
     * @return numero di comuni compilati nel quadro B
     */
    protected double contaLocaliCompilati() {
        // Sums the array from getClustersTerritoriali(), which returns an empty array in this
        // class, so the result is 0 unless a subclass overrides it. The array is fetched anew on
        // each pass.
        double comuniCompilati = 0;
        
        for (int i = 0; i < getClustersTerritoriali().length; i++) {
            comuniCompilati += getClustersTerritoriali()[i];
        }
        return comuniCompilati;
    }
    
    
    
    /**
     * Total units over all clusters, e.g. [1, 3, 0] gives 4; the impostaTerrPonderata variants
     * divide by this total.
     */
    protected double contaLocaliCompilati(double[] clustersTerr) {
        double comuniCompilati = 0;
        
        for (int i = 0; i < clustersTerr.length; i++) {
            comuniCompilati += clustersTerr[i];
        }
        return comuniCompilati;
    }
    
    
	
    /**
     * Writes zero flags and eight-zero values for each named indicator, under the same keys
     * salvaIndicatoriEconomici uses, and marks the study as not coherent whenever the array is not
     * empty.
     */
    private void eliminaIndicatoriEconomici(String[] campiEliminare) throws Exception {
		for(int i = 0; i < campiEliminare.length; i++) {
		    setValueInAlvirexModel(campiEliminare[i] + "_Calcolabile", "0");
		    setValueInAlvirexModel(campiEliminare[i] + "_Coerente", "0");
		    setValueInAlvirexModel(campiEliminare[i] + "_Segno", "0");
		    setValueInAlvirexModel(campiEliminare[i] + "_ValoreCalcolato", "00000000");
		    setValueInAlvirexModel(campiEliminare[i] + "_ValoreMinimo", "00000000");
		    setValueInAlvirexModel(campiEliminare[i] + "_ValoreMassimo", "00000000");
		    studioCoerente = false;
		}
	}

	
    public double getAliquotaMedia() {
        return aliquotaMedia;
    }

    /**
     * Returns an empty array; contaLocaliCompilati() sums whatever this method returns.
     */
    protected double[] getClustersTerritoriali() {
        return new double[0];
    }
    
    public String getCodiceStudio() {
        return (String) posizione.get("CodiceStudio");
    }

    protected String getCodiceAttivita() {
        return (String) posizione.get("CodiceAttivita");
    }

    protected String getAnno() {
        return (String) posizione.get("Anno");
    }

	/**
	 * Ritorna il valore di un campo Numerico
	 *
	 * @param id
	 * @return valore (tipo double).
	 */
    public double getDoubleValue(String id) throws Exception {
		// Accepts a Double or numeric text; malformed text throws NumberFormatException. Anything
		// else, including a missing key, prints the key and CodiceFiscale to standard error and
		// throws a plain Exception.
		double val = 0;
		Object o = posizione.get(id);
		
		if (o instanceof Double)
			val = ((Double) o).doubleValue();
		else if (o instanceof String)
			val = new Double((String) o).doubleValue();
		else {
		    System.err.println("Metodo: Calcolo.getDoubleValue, CF: " + posizione.get("CodiceFiscale"));
		    System.err.println("Codice in errore passato: " + id);
		    throw new Exception();
		}
		return val;
	}

     /**
      * The first failing key throws, so no partial sum is returned.
      */
     public double getSommaDoubleValue(String[] id) throws Exception {
         double somma = 0.0;
         for(int i = 0; i<id.length; i++) {
             somma+=getDoubleValue(id[i]);
         }
    	   return somma;
       }
	
    /**
     * Ritorna il valore di un campo Numerico, preso dai valori senza aggi quando gli aggi sono calcolabili
     *
     * @param id codice del campo di cui si vuol conoscere il valore
     * @return valore (tipo double).
     */

	protected double getDoubleValueAggi(String id) throws Exception {
		// Reads the saved unscaled value instead of posizione when the aggi path applies, so
		// callers see original amounts while run works on scaled ones. Studies flagged by
		// isStudio2007 require the table to exist and getCostoProduzioneServizi to be positive.
		// For other studies, valoriCampiSenzaAggi must be non-null whenever getRicaviAggi and
		// aggiCalcolabili pass. A key not saved in the table leaves o null and the method throws.
		double val = 0;
		Object o = posizione.get(id);
		if (UtilityAlvirex.isStudio2007(getCodiceStudio())) {
			if(valoriCampiSenzaAggi != null && CalcoliUtili.getCostoProduzioneServizi(posizione) > 0 && aggiCalcolabili()) {
				o = valoriCampiSenzaAggi.get(id);
			}
		}
		else {
			if(CalcoliUtili.getRicaviAggi(posizione) > 0 && aggiCalcolabili()) {
				o = valoriCampiSenzaAggi.get(id);
			}
		}
		
		if (o instanceof Double) 
			val = ((Double) o).doubleValue();
		
		else if (o instanceof String)
			val = new Double((String) o).doubleValue();	
		else {
		    System.err.println("Metodo: Calcolo.getDoubleValueAggi, CF: " + posizione.get("CodiceFiscale"));
		    System.err.println("Codice in errore passato: " + id);
		    throw new Exception();
		}
		return val;
	}

	public boolean getFlagCongruita() {
		return flagCongruo;
	}

	public Indice[] getIndici() {
		return indici;
	}

	public Normalita[] getIndiciNormalita() {
		return indiciNormalita;
	}
	
	public IndiceNE[] getIndiciNormalitaNE() {
		return indiciNormalitaNE;
	}
    
	public String[] creaElencoNomiIndiciNE() {
	    // Studies flagged by isStudio2008 read the NE array and the others the Normalita array.
	    // The array read must have had at least one add, since a null array fails on length.
	    String[] nomiIndiciNE = null;
	    
		if (UtilityAlvirex.isStudio2008(getCodiceStudio())) {		
			IndiceNE[] indiciNE = getIndiciNormalitaNE();
			nomiIndiciNE = new String[indiciNE.length];

			for (int i = 0; i < nomiIndiciNE.length; i++) 
				nomiIndiciNE[i] = indiciNE[i].getCodiceIndice();
		} else {
			Normalita[] indiciNorma = getIndiciNormalita();
			nomiIndiciNE = new String[indiciNorma.length];

			for (int i = 0; i < nomiIndiciNE.length; i++) 
				nomiIndiciNE[i] = indiciNorma[i].getCodiceIndice();
		}
	    
	    return nomiIndiciNE;
	}
	

	public double getIvaRicavoMinimo() {
		return ivaRicavoMinimo;
	}

	public double getIvaRicavoStimato() {
		return ivaRicavoStimato;
	}


	public String getMessaggioAggi() {
		return fieldMessaggioAggi;
	}

	public String getMessaggioRicavi() {
		return fieldMessaggioRicavi;
	}

	
	
	protected String getValoreModel(String campo) throws Exception {
		return getStringValue(campo);
	}

	/**
	 * @param codiceModello
	 * @return coppia codice / valore
	 */
	protected String[] getModel(String codiceModello) throws Exception {
		// Pair of the field code and its text value; throws if the field is absent.
		String modello[] = {codiceModello, getStringValue(codiceModello)};
		return modello;
	}

	/**
	 * @param codiceModello
	 * @param modello
	 * @return coppia modello / valore del codice
	 */
	protected String[] getModel(String codiceModello, String modello) throws Exception {
		// Pair whose first element is the given label instead of the field code.
		String modelli[] = {modello, getStringValue(codiceModello)};
		return modelli;
	}

	/**
	 * Returns the live map, so a caller's changes affect later calculations.
	 */
	public Hashtable getPosizione() {
		return posizione;
	}

	public double getRicavoAbbattuto() {
		return ricavoMinAbbattuto;
	}

	public double getRicavoDichiarato() {	
		return ricavoDichiarato;
	}

	public double getRicavoMinimo() {
		return ricavoMinimo;
	}

	public double getRicavoStimato() {
		return ricavoStimato;
	}

	public Hashtable getValoriCampiSenzaAggi() {
		return valoriCampiSenzaAggi;
	}

	public String[] getValoriPonderazioneTerritoriale(int pond) {
		// pond is a 0-based slot index, 0 or 1, unlike addPondTerr's 1-based indice. A slot with
		// no appended value is null and the call throws.
		String ponderazioni[] = new String[ponderazioneTerritoriale[pond].size()];
		ponderazioneTerritoriale[pond].copyInto(ponderazioni);
		return ponderazioni;
	}

	public String[] getValoriProbabilitaCluster() {
		return probabilita;
	}

	public String[] getValoriRegressione() {
		String val[] = new String[regressione.size()];
		regressione.copyInto(val);
		return val;
	}
	
	public String[] getDescrizioniRegressione() {
		String val[] = new String[descrizioniRegressione.size()];
		descrizioniRegressione.copyInto(val);
		return val;
	}

	public String[] getValoriTerritorialita() {
		String territorialitas[] = new String[territorialita.size()];
		territorialita.copyInto(territorialitas);
		return territorialitas;
	}

	public String[] getDescrizioniTerritorialita() {
		String descrizioneTerritorialita[] = new String[descrizioniTerritorialita.size()];
		descrizioniTerritorialita.copyInto(descrizioneTerritorialita);
		return descrizioneTerritorialita;
	}

	/**
	 * Ritorna il valore di un campo di tipo stringa
	 *
	 * @param id
	 * @return valore (tipo String).
	 */
	
	public String getStringValue(String id) throws Exception {
	    // A missing key throws a plain Exception; a value stored as a Double by setDoubleValue
	    // throws ClassCastException instead.
	    String val = (String) posizione.get(id);
		if (val == null) 
			throw new Exception();
		return val;
	}

	public boolean hasTerritorialitaPonderata() {
		// Excludes the listed study and income-type pairs, then requires ProbTerr1 or ProbTerr1_1.
		// The impostaTerrPonderata methods write those keys, so this must be called after them.
		if (getCodiceStudio().equals("SK30U") && tipoReddito == 1)
			return false;
		if (getCodiceStudio().equals("UG74U") && tipoReddito == 2)
           return false;	
		if (getCodiceStudio().equals("TK19U") && tipoReddito == 1)
			return false;
		if (getCodiceStudio().equals("TG91U") && tipoReddito == 2)
           return false;		
		if (getCodiceStudio().equals("TG94U") && tipoReddito == 2)
           return false;		
		if (!posizione.containsKey("ProbTerr1") && !posizione.containsKey("ProbTerr1_1"))
			return false;
		return true;
	}
	
	public boolean hasDoppiaPonderata() {
		// ProbTerr1_1 is written by impostaTerrPonderata(array, 1).
		if (posizione.containsKey("ProbTerr1_1"))
			return true;
		return false;
	}
	
	
	/**
	 * Riempio la tabella con l'indicatore economico con il codice studio come chiave
	 */
    private void impostaIndicatoriPerStudio() {
        // Every value names a class in package calcolo with a public constructor taking Calcolo;
        // applicaIndicatoriEconomici builds them in array order. The table is repopulated on each
        // call, and putting a key again, as for TD26U, replaces the earlier array.
        tabellaIndicatoriEconomici.put("TD23U",new String[]{"DuScorte", "ValAdd", "MolVen", "Ricarico"}); //TD23U
        tabellaIndicatoriEconomici.put("TD05U",new String[]{"DuScorte", "ValAdd", "MolVen", "ResaCap"});  //TD05U
        tabellaIndicatoriEconomici.put("TD11U",new String[]{"DuScorte", "ValAdd", "MolVen", "ResaCap"});  //TD11U
        tabellaIndicatoriEconomici.put("TD15U",new String[]{"DuScorte", "ValAdd", "MolVen", "ResaCap"});  //TD15U
        tabellaIndicatoriEconomici.put("TD31U",new String[]{"DuScorte", "ValAdd", "MolVen", "ResaCap"});  //TD31U
        tabellaIndicatoriEconomici.put("TD30U",new String[]{"Ricarico", "ValAdd", "MolVen", "ResaCap"});  //TD30U
        tabellaIndicatoriEconomici.put("TD17U",new String[]{"DuScorte", "ValAdd", "MolVen", "ResaCap"});  //TD17U
        
        tabellaIndicatoriEconomici.put("TD39U",new String[]{"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
        tabellaIndicatoriEconomici.put("TD40U",new String[]{"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
        tabellaIndicatoriEconomici.put("TD41U",new String[]{"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
        tabellaIndicatoriEconomici.put("TD42U",new String[]{"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
        tabellaIndicatoriEconomici.put("TD43U",new String[]{"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
        tabellaIndicatoriEconomici.put("TD44U",new String[]{"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
        tabellaIndicatoriEconomici.put("TD45U",new String[]{"DuScorte", "ValAdd", "MolAdd", "MolRicVen"});
        tabellaIndicatoriEconomici.put("TD46U",new String[]{"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
        tabellaIndicatoriEconomici.put("TD49U",new String[]{"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
        
        tabellaIndicatoriEconomici.put("SM23U",new String[]{"RotMag", "MolVen", "ValAdd"});
        tabellaIndicatoriEconomici.put("SM26U",new String[]{"Ricarico", "ProdAdd"});
        tabellaIndicatoriEconomici.put("SM81U",new String[]{"DuScorte", "ValAdd", "MolVen"});
        tabellaIndicatoriEconomici.put("SM47U",new String[]{"RotMag", "Ricarico", "ProdAdd"});
        tabellaIndicatoriEconomici.put("TM09A",new String[]{"RotMag", "ProdAdd", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM09B",new String[]{"RotMag", "ProdAdd", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM10U",new String[]{"RotMag", "ProdAdd", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM29U",new String[]{"RotMag", "ValAdd", "Ricarico"});  	//TM29U
        tabellaIndicatoriEconomici.put("TM06A",new String[]{"RotMag", "ProdAdd", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM06B",new String[]{"RotMag", "ProdAdd", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM16U",new String[]{"RotMag", "ProdAdd", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM19U",new String[]{"Ricarico", "ValAdd", "DuScorte"});
        tabellaIndicatoriEconomici.put("TM20U",new String[]{"RotMag", "Ricarico", "ProdAdd"});
        tabellaIndicatoriEconomici.put("TM08U",new String[]{"RotMag", "ProdAdd", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM41U",new String[]{"DuScorte", "ValAdd", "MolAdd", "MolRicVen"});
        tabellaIndicatoriEconomici.put("TM34U",new String[]{"RotMag", "MolVen", "ValAdd", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM80U",new String[]{"ValAdd", "MolAdd", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM82U",new String[]{"DuScorte", "ValAdd", "MolAdd", "MolRicVen"});
        tabellaIndicatoriEconomici.put("TM83U",new String[]{"DuScorte", "ValAdd", "MolAdd", "MolRicVen"});
        tabellaIndicatoriEconomici.put("TM84U",new String[]{"DuScorte", "MolAdd", "Ricarico", "ValAdd"});
        tabellaIndicatoriEconomici.put("TM85U",new String[]{"ValAdd", "MolAdd", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM86U",new String[]{"DuScorte", "ValAdd", "MolAdd", "Ricarico"});
        tabellaIndicatoriEconomici.put("UD12U",new String[]{"DuScorte", "ValAdd", "MolAdd", "ResaCapVal", "MolRicVen"});
        tabellaIndicatoriEconomici.put("SG73A", new String[]{"ProdAdd"});  
        tabellaIndicatoriEconomici.put("TM13U", new String[]{"ValAdd"});
        tabellaIndicatoriEconomici.put("TM48U",new String[]{"RotMag", "Ricarico", "ProdAdd"});
        tabellaIndicatoriEconomici.put("TM24U",new String[]{"RotMag", "ValAdd", "MolVen", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM40B",new String[]{"ProdAdd", "DuScorte", "Ricarico"});    //TM40B
        tabellaIndicatoriEconomici.put("TM39U",new String[]{"RotMag", "Ricarico", "ProdAdd"});  	//TM39U
        tabellaIndicatoriEconomici.put("TM46U", new String[]{"RotMag", "MolVen", "ValAdd"});       //TM46U
        tabellaIndicatoriEconomici.put("TM31U",new String[]{"RotMag", "MolVen", "ValAdd"});
        tabellaIndicatoriEconomici.put("TM45U",new String[]{"RotMag", "ProdAdd", "Ricarico"});
        tabellaIndicatoriEconomici.put("SM87U",new String[]{"RotMag", "Ricarico", "ProdAdd"});	//SM87U
        tabellaIndicatoriEconomici.put("SM88U",new String[]{"RotMag", "MolVen", "ValAdd"} );	//SM88U
        
        
        // Studies whose indicators depend on income type register only when they are the current
        // study and tipoReddito is 1 or 2. Otherwise they get no entry, and
        // applicaIndicatoriEconomici fails on the missing key. getTipoReddito is reached only
        // after the study test succeeds, so only these studies require TipRedd.
        if(getCodiceStudio().equals("TK19U") && (getTipoReddito() == 1))
            tabellaIndicatoriEconomici.put("TK19U", new String[]{"ValOraAdd"});
        else if(getCodiceStudio().equals("TK19U") && (getTipoReddito() == 2))
            tabellaIndicatoriEconomici.put("TK19U", new String[]{"ResaOra"});
        
        tabellaIndicatoriEconomici.put("TM44U",new String[]{"RotMag", "Ricarico", "ProdAdd"});
        tabellaIndicatoriEconomici.put("TM42U",new String[]{"RotMag", "Ricarico", "ProdAdd"});
        tabellaIndicatoriEconomici.put("TM43U",new String[]{"RotMag", "ValAdd", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM33U",new String[]{"RotMag", "ValAdd", "MolVen", "Ricarico"});
        tabellaIndicatoriEconomici.put("TG90U",new String[]{"ValAdd", "MolAdd", "KgPescato"});
        tabellaIndicatoriEconomici.put("TG92U", new String[]{"ValAdd", "MolAdd", "RedBeniMob"});//TG92U
        
        //TG41U
       if (getCodiceStudio().equals("TG41U") && (getTipoReddito() == 1))
        	tabellaIndicatoriEconomici.put("TG41U",new String[]{"ValAdd", "MolAdd"});
        	else if(getCodiceStudio().equals("TG41U") && (getTipoReddito() == 2))
        		tabellaIndicatoriEconomici.put("TG41U",new String[]{"ResaOra", "RedOraProf"});
       
        //TG91U
        if (getCodiceStudio().equals("TG91U") && (getTipoReddito() == 1))
            	tabellaIndicatoriEconomici.put("TG91U",new String[]{"ValAdd","InCosRic","MolAdd"});
            	else if(getCodiceStudio().equals("TG91U") && (getTipoReddito() == 2))
            		 tabellaIndicatoriEconomici.put("TG91U",new String[]{"ResaOra","IncSpeCom"});
       
 	   //TG93U
       if (getCodiceStudio().equals("TG93U") && (getTipoReddito() == 1))
        	tabellaIndicatoriEconomici.put("TG93U",new String[]{"ValAdd", "MolAdd"});
        	else if(getCodiceStudio().equals("TG93U") && (getTipoReddito() == 2))
        		tabellaIndicatoriEconomici.put("TG93U",new String[]{"ResaOra", "RedOraProf"});
        
        tabellaIndicatoriEconomici.put("TG95U", new String[]{"ValAdd", "MolAdd", "RedBeniMob"});
        tabellaIndicatoriEconomici.put("TG85U", new String[]{"ValAdd", "DuScorte", "InCosRic"});
        tabellaIndicatoriEconomici.put("TG81U", new String[]{"ValAdd", "ResaCap"});
        tabellaIndicatoriEconomici.put("TG88U", new String[]{"ValAdd", "RicMedPat"});
        if (getCodiceStudio().equals("TG87U") && (getTipoReddito() == 1))
        	tabellaIndicatoriEconomici.put("TG87U", new String[]{"ValAdd"});
        	else if(getCodiceStudio().equals("TG87U") && (getTipoReddito() == 2))
        		 tabellaIndicatoriEconomici.put("TG87U",new String[]{"ResaOra"});  
        
       //TG82U
        if (getCodiceStudio().equals("TG82U") && (getTipoReddito() == 1))
        	      	tabellaIndicatoriEconomici.put("TG82U",new String[]{"ValOraAdd", "MolVen"});
        	      	else if(getCodiceStudio().equals("TG82U") && (getTipoReddito() == 2))
        	      		tabellaIndicatoriEconomici.put("TG82U", new String[]{"ResaOra"});
        	      	
        tabellaIndicatoriEconomici.put("TG52U", new String[]{"ValAdd", "DuScorte", "MolRic"});
        tabellaIndicatoriEconomici.put("TG73A", new String[]{"ValAdd"});
        if(getCodiceStudio().equals("TG73B") && (getTipoReddito() == 1))
            tabellaIndicatoriEconomici.put("TG73B", new String[]{"ValAdd","InCosRic"});
            else if(getCodiceStudio().equals("TG73B") && (getTipoReddito() == 2))
                tabellaIndicatoriEconomici.put("TG73B", new String[]{"ResaOra"});
        
        tabellaIndicatoriEconomici.put("TG76U", new String[]{"ValAdd", "DuScorte", "InCosRic"});
        
        if(getCodiceStudio().equals("TG53U") && (getTipoReddito() == 1))
            tabellaIndicatoriEconomici.put("TG53U", new String[]{"ValAdd","MolRic"});
            else if(getCodiceStudio().equals("TG53U") && (getTipoReddito() == 2)) 
                tabellaIndicatoriEconomici.put("TG53U", new String[]{"ResaOra"});
        
        tabellaIndicatoriEconomici.put("TG54U", new String[]{"ValAdd", "InCosRic", "RicMedApp", "RicMedAppVin"});
        tabellaIndicatoriEconomici.put("TG79U", new String[]{"ResaCap", "ValAdd"});
        tabellaIndicatoriEconomici.put("SG98U", new String[]{"DuScorte", "ValAdd", "InCosRic"});
        tabellaIndicatoriEconomici.put("TG38U", new String[]{"DuScorte", "ValAdd", "MolVen"});
        tabellaIndicatoriEconomici.put("TG42U", new String[]{"ValAdd"});
        tabellaIndicatoriEconomici.put("TG89U", new String[]{"ValAdd", "InCosRic"});
        tabellaIndicatoriEconomici.put("TG83U", new String[]{"ValAdd"});
        tabellaIndicatoriEconomici.put("TG40U", new String[]{"ValAdd", "MolRic", "RicMqLocato"});
        tabellaIndicatoriEconomici.put("TG77U",new String[]{"ValAdd", "InCosRic"});
        tabellaIndicatoriEconomici.put("TG69U",new String[]{"Reddit", "ValAdd", "ValCap"});
        tabellaIndicatoriEconomici.put("TG78U",new String[]{"ValAdd", "InCosRic", "RicAttOrg", "MargIntComPac", "MargIntComSer"});
        tabellaIndicatoriEconomici.put("TG48U", new String[]{"ValAdd", "InCosRic"});
        tabellaIndicatoriEconomici.put("UG39U", new String[]{"ValAdd", "MolAdd", "ProvCom", "ProvLoc"});
        tabellaIndicatoriEconomici.put("UG44U", new String[]{"DuScorte", "ValAdd", "MolAdd", "RicPres", "TasMed"});
        tabellaIndicatoriEconomici.put("UG61A", new String[]{"ValAdd", "RedBeniMob", "ProvVen"});
        tabellaIndicatoriEconomici.put("UG61B", new String[]{"ValAdd", "RedBeniMob", "ProvVen"});
        tabellaIndicatoriEconomici.put("UG61C", new String[]{"ValAdd", "RedBeniMob", "ProvVen"});
        tabellaIndicatoriEconomici.put("UG61D", new String[]{"ValAdd", "RedBeniMob", "ProvVen"});
        tabellaIndicatoriEconomici.put("UG61E", new String[]{"ValAdd", "RedBeniMob", "ProvVen"});
        tabellaIndicatoriEconomici.put("UG61G", new String[]{"ValAdd", "RedBeniMob", "ProvVen"});
        tabellaIndicatoriEconomici.put("UG61H", new String[]{"ValAdd", "RedBeniMob", "ProvVen"});
        tabellaIndicatoriEconomici.put("UG61F", new String[]{"ValAdd", "RedBeniMob", "ProvVen"});
        tabellaIndicatoriEconomici.put("UG66U", new String[]{"ValAdd", "MolRicVen", "RedBeniMob", "MolAdd"});
        tabellaIndicatoriEconomici.put("UG67U", new String[]{"DuScorte", "ValAdd", "MolAdd", "ResaConsumi", "ResaBeniMob"});
        	
        if (getCodiceStudio().equals("UG74U") && (getTipoReddito() == 1))
                	tabellaIndicatoriEconomici.put("UG74U", new String[]{"ValAdd", "MolAdd", "RedBeniMob"});
                	else if(getCodiceStudio().equals("UG74U") && (getTipoReddito() == 2))
                		tabellaIndicatoriEconomici.put("UG74U",new String [] {"ResaOra", "RedOraProf", "RedBeniMob"});
   
        tabellaIndicatoriEconomici.put("UM01U", new String[]{"DuScorte", "ValAdd", "MolAdd", "Ricarico", "ResaSupVal"});
        tabellaIndicatoriEconomici.put("UM02U", new String[]{"DuScorte", "ValAdd", "MolAdd", "Ricarico", "ResaSupVal"});
        tabellaIndicatoriEconomici.put("UM27A", new String[]{"DuScorte", "ValAdd", "MolAdd", "Ricarico", "ResaSupVal"});
        tabellaIndicatoriEconomici.put("UM03A",new String[]{"DuScorte", "ValAddGio", "MolAddGio", "Ricarico"});    //UM03A
        tabellaIndicatoriEconomici.put("UM03B",new String[]{"DuScorte", "ValAddGio", "MolAddGio", "Ricarico"});    //UM03B
        tabellaIndicatoriEconomici.put("UM03C",new String[]{"DuScorte", "ValAddGio", "MolAddGio", "Ricarico"});    //UM03C
        tabellaIndicatoriEconomici.put("UM03D",new String[]{"DuScorte", "ValAddGio", "MolAddGio", "Ricarico"});    //UM03D
        tabellaIndicatoriEconomici.put("UM04U",new String[]{"DuScorte", "ValAddNetto", "MolAddNetto", "Ricarico"}); //UM04U
        tabellaIndicatoriEconomici.put("UM05U",new String[]{"DuScorte", "ValAdd", "MolAdd", "Ricarico", "ResaSupVal"});			  //UM05U
        tabellaIndicatoriEconomici.put("UM15A", new String[]{"DuScorte", "ValAdd", "MolAdd", "Ricarico"});
        tabellaIndicatoriEconomici.put("UM07U",new String[]{"DuScorte", "ValAdd", "MolAdd", "Ricarico"});	//UM07U
        tabellaIndicatoriEconomici.put("UM27B", new String[]{"DuScorte", "ValAdd", "MolAdd", "Ricarico", "ResaSup"});
        tabellaIndicatoriEconomici.put("UM28U",new String[]{"DuScorte", "ValAdd", "MolAdd", "ResaSupVal", "Ricarico"});  //UM28U
        tabellaIndicatoriEconomici.put("UM40A",new String[]{"DuScorte", "ValAdd", "MolAdd", "Ricarico"});  //UM40A
  
         //TG94U
        if (getCodiceStudio().equals("TG94U") && (getTipoReddito() == 1))
                	      	tabellaIndicatoriEconomici.put("TG94U", new String[]{"ValAdd", "MolAdd"});
                	      	else if(getCodiceStudio().equals("TG94U") && (getTipoReddito() == 2))
                	      		tabellaIndicatoriEconomici.put("TG94U", new String[]{"ResaOra","RedOraProf"});
        
        //TK26U
        
        if (getCodiceStudio().equals("TK26U") && (getTipoReddito() == 1))
    	      	tabellaIndicatoriEconomici.put("TK26U", new String[]{"ValAdd", "MolAdd"});
    	      	else if(getCodiceStudio().equals("TK26U") && (getTipoReddito() == 2))  
    	      	  	tabellaIndicatoriEconomici.put("TK26U",new String[]{"ResaOra", "RedOraProf"});
    	      	
        tabellaIndicatoriEconomici.put("TK27U",new String[]{"ResaOra", "RedOraProf"});
       
       if (getCodiceStudio().equals("TK28U") && (getTipoReddito() == 1))
       	      	tabellaIndicatoriEconomici.put("TK28U", new String[]{"ValGio"});
       	      	else if(getCodiceStudio().equals("TK28U") && (getTipoReddito() == 2))
       	      	   tabellaIndicatoriEconomici.put("TK28U",new String[]{"ResaGior"});
       	    
       if (getCodiceStudio().equals("SK30U") && (getTipoReddito() == 1))
   	      	tabellaIndicatoriEconomici.put("SK30U", new String[]{"ValOraAdd","MolVen", "ResaCap"});
   	      	else if(getCodiceStudio().equals("SK30U") && (getTipoReddito() == 2))
   	      	   tabellaIndicatoriEconomici.put("SK30U",new String[]{"IncCosComp","ResaOra", "ResaCap"});
    	
        tabellaIndicatoriEconomici.put("UK03U", new String[]{"IncCosComp", "ResaOra", "ResaCap"});
        tabellaIndicatoriEconomici.put("UK04U", new String[]{"IncCosComp", "ResaOra", "ResaCap"});
        tabellaIndicatoriEconomici.put("UK05U", new String[]{"IncCosComp", "ResaOra", "ResaCap"});
        tabellaIndicatoriEconomici.put("UK18U", new String[]{"IncCosComp", "ResaOra", "ResaCap"});

        if(getCodiceStudio().equals("UK21U") && (getTipoReddito() == 1))
        	          	tabellaIndicatoriEconomici.put("UK21U", new String[]{"ValOraAdd", "ResaRiu"});
        	          	else if(getCodiceStudio().equals("UK21U") && (getTipoReddito() == 2))
        	          		  tabellaIndicatoriEconomici.put("UK21U", new String[]{"ResaOra", "ResaRiu"});
       
       if(getCodiceStudio().equals("TK23U") && (getTipoReddito() == 1))
       	  	tabellaIndicatoriEconomici.put("TK23U",new String[]{"ValAdd","Reddit"});
         else if (getCodiceStudio().equals("TK23U") && (getTipoReddito() == 2))
    	        tabellaIndicatoriEconomici.put("TK23U", new String[]{"ResaOra", "IncCosComp"});
       
       if(getCodiceStudio().equals("SG99U") && (getTipoReddito() == 1))
          	  	tabellaIndicatoriEconomici.put("SG99U", new String[]{"ValAdd", "InCosRic"});
          else if(getCodiceStudio().equals("SG99U") && (getTipoReddito() == 2))  		
    	  		tabellaIndicatoriEconomici.put("SG99U",new String[] { "ResaOra", "IncCosComp"});
        
       tabellaIndicatoriEconomici.put("TK24U", new String[]{"ResaOra" , "ResaCap" , "IncCosComp"});
        tabellaIndicatoriEconomici.put("TK25U", new String[]{"IncCosComp", "ResaOra", "ResaCap"});
        tabellaIndicatoriEconomici.put("TK04U", new String[]{"ResaOra"});
        tabellaIndicatoriEconomici.put("TK18U", new String[]{"ResaOra"});
        tabellaIndicatoriEconomici.put("TK20U", new String[]{"ResaOra"});
        
        if(getCodiceStudio().equals("TK08U") && (getTipoReddito() == 1))
        	          	tabellaIndicatoriEconomici.put("TK08U", new String[]{"ValOraAdd"});
        	          	else if (getCodiceStudio().equals("TK08U") && (getTipoReddito() == 2))   
        	          		tabellaIndicatoriEconomici.put("TK08U", new String[]{"ResaOra"});
        	        
        tabellaIndicatoriEconomici.put("TK01U", new String[]{"ResaOra"});
        tabellaIndicatoriEconomici.put("TK05U", new String[]{"ResaOra"});
    
        if (getCodiceStudio().equals("TK21U") && (getTipoReddito() == 1))
        	tabellaIndicatoriEconomici.put("TK21U", new String[]{"ValOraAdd","ResaRiu"});
        	else if ( getCodiceStudio().equals("TK21U") && (getTipoReddito() == 2)) 
        		tabellaIndicatoriEconomici.put("TK21U", new String[]{"ResaOra", "ResaRiu"});
        
        //TK16U
         	 
        if (getCodiceStudio().equals("TK16U") && (getTipoReddito() == 1))
    	          	tabellaIndicatoriEconomici.put("TK16U", new String[]{"ValOraAdd","CompImAmmin", "CompImGest"});
    	          	else if (getCodiceStudio().equals("TK16U") && (getTipoReddito() == 2)) 
    	          		tabellaIndicatoriEconomici.put("TK16U", new String[]{"ResaOra", "CompImAmmin", "CompImGest"});
     
        tabellaIndicatoriEconomici.put("TK03U", new String[]{"ResaOra"});
        tabellaIndicatoriEconomici.put("SK29U", new String[]{"ResaOra"});
        tabellaIndicatoriEconomici.put("TK56U", new String[]{"ResaOra"});
        tabellaIndicatoriEconomici.put("TM17U",new String[]{"Ricarico", "RotMag", "ValAdd"});            //TM17U
        tabellaIndicatoriEconomici.put("TD26U",new String[]{"DuScorte", "MolVen", "ValAdd"});           //TD26U
        tabellaIndicatoriEconomici.put("TD26U",new String[]{"DuScorte", "MolVen", "ValAdd"});            //TD26U
        tabellaIndicatoriEconomici.put("TD28U",new String[]{"DuScorte", "MolVen", "ValAdd"});            //TD28U
        tabellaIndicatoriEconomici.put("TM30U",new String[]{"DuScorte", "Ricarico", "ProdAdd"});         //TM30U
        tabellaIndicatoriEconomici.put("TG51U",new String[]{"ValOraAdd"});
        tabellaIndicatoriEconomici.put("TM36U",new String[]{"ValAdd","MolVen", "RotMag"});                                              //TM36U
        tabellaIndicatoriEconomici.put("TM32U",new String[]{"RotMag","Ricarico","ProdAdd"});                                            //TM32U
        tabellaIndicatoriEconomici.put("TM22A",new String[]{"ValAdd","RotMag", "MolVen"});              //TM22A
        tabellaIndicatoriEconomici.put("TM21A",new String[]{"ValAdd", "DuScorte", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM21D",new String[]{"ValAdd", "DuScorte", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM18A",new String[]{"ValAdd", "DuScorte", "MolVen"});
        tabellaIndicatoriEconomici.put("TM21E",new String[]{"ValAdd", "DuScorte", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM21C",new String[]{"ValAdd", "DuScorte", "Ricarico"});
        tabellaIndicatoriEconomici.put("TM25B", new String[]{"ValAdd", "MolVen", "RotMag"});
        tabellaIndicatoriEconomici.put("TG31U",new String[]{"ValOraAdd", "InCosRic", "DuScorte"});
        tabellaIndicatoriEconomici.put("TG34U",new String[]{"ValOraAdd", "InCosRic"});
        tabellaIndicatoriEconomici.put("TG70U",new String[]{"ValOraAdd", "RicMedOra"});
        tabellaIndicatoriEconomici.put("TG72A",new String[]{"ResaKm", "CostiKm"});
       
        tabellaIndicatoriEconomici.put("TG36U",new String[]{"Ricarico","NumPostAdd","RotGiornPos","RotMag","ValAdd"});
        tabellaIndicatoriEconomici.put("TG37U",new String[]{"RotMag","Ricarico","ValAdd"});
        tabellaIndicatoriEconomici.put("SG96U",new String[]{"ValOraAdd", "InCosRic"} );      //SG96U
        tabellaIndicatoriEconomici.put("TG50U",new String[]{"ValAdd","Reddit"});
        tabellaIndicatoriEconomici.put("TG75U",new String[] {"InCosRic","ProdAdd"});
        tabellaIndicatoriEconomici.put("UD02U",new String[]{"DuScorte", "Ricarico", "ValAdd", "MolAdd", "ResaCapVal"});
        tabellaIndicatoriEconomici.put("TD06U",new String[]{"DuScorte", "ValAdd", "MolVen"});
        tabellaIndicatoriEconomici.put("TD16U",new String[]{"DuScorte", "ValAdd", "MolVen"});
        tabellaIndicatoriEconomici.put("TD04A",new String[]{"ValAdd", "MolVen"});              // TD04A
        tabellaIndicatoriEconomici.put("TD04B",new String[]{"DuScorte", "ValAdd", "MolVen"});   // TD04B
        tabellaIndicatoriEconomici.put("TD09A",new String[]{"DuScorte", "ValAdd", "MolVen"});   // TD09A
        tabellaIndicatoriEconomici.put("TD09B",new String[]{"DuScorte", "ValAdd", "MolVen"});   // TD09B
        tabellaIndicatoriEconomici.put("TD19U",new String[]{"DuScorte", "ValAdd", "MolVen"});   // TD19U
        tabellaIndicatoriEconomici.put("TD20U",new String[]{"DuScorte", "ValAdd", "MolVen"});   // TD20U
        tabellaIndicatoriEconomici.put("TD32U",new String[]{"DuScorte", "ValAdd", "MolVen"});   // TD32U
        tabellaIndicatoriEconomici.put("TM35U",new String[]{"Ricarico", "ProdAdd", "RotMag"});   // TM35U
        tabellaIndicatoriEconomici.put("TM21B",new String[]{"DuScorte","Ricarico","ValAdd"});     // TM21B
        tabellaIndicatoriEconomici.put("TD24U",new String[]{"DuScorte","MolVen","ValAdd"});     // TD24U
        tabellaIndicatoriEconomici.put("TD25U",new String[]{"DuScorte","MolVen","ValAdd"});     // TD25U
        tabellaIndicatoriEconomici.put("TD27U",new String[]{"DuScorte","MolVen","ValAdd"});     // TD27U
        tabellaIndicatoriEconomici.put("TM37U",new String[]{"RotMag","MolVen","ValAdd"});     // TM37U
        tabellaIndicatoriEconomici.put("TM18B",new String[]{"DuScorte","Ricarico","ValAdd"});     // TM18B
        tabellaIndicatoriEconomici.put("TM22C",new String[]{"RotMag","MolVen","ValAdd"});     // TM22C
        tabellaIndicatoriEconomici.put("TM15B",new String[]{"RotMag","Ricarico","ProdAdd"});    //TM15B
        tabellaIndicatoriEconomici.put("TG55U",new String[]{"MolRic","RicServ","NumServAdd"});    //TG55U
        tabellaIndicatoriEconomici.put("TD47U",new String[]{"DuScorte","ValAdd","MolVen"});
        tabellaIndicatoriEconomici.put("SG57U",new String[]{"InLavRic","MolRic"});    //SG57U
        tabellaIndicatoriEconomici.put("TG72B",new String[]{"InCosRic","ResaKm", "ValAdd"});    //TG72B
        tabellaIndicatoriEconomici.put("TG68U", new String[]{"ResaCap", "ResaOra"});
        tabellaIndicatoriEconomici.put("TG58U", new String[]{"RicPres", "ValAdd"});
        tabellaIndicatoriEconomici.put("TD26U", new String[]{"DuScorte", "MolVen","ValAdd"});
        tabellaIndicatoriEconomici.put("TD29U", new String[]{"DuScorte", "ValAdd", "MolVen"});
        tabellaIndicatoriEconomici.put("TD36U", new String[]{"DuScorte", "MolVen","ValAdd"});        //TD36U
        tabellaIndicatoriEconomici.put("TG33U", new String[]{"ValOraAdd", "InCosRic"});             //TG33U
        tabellaIndicatoriEconomici.put("TM11U",new String[]{"RotMag","MolVen","ValAdd","Ricarico"});
        tabellaIndicatoriEconomici.put("TM12U",new String[]{"RotMag","ProdAdd","Ricarico" });
        tabellaIndicatoriEconomici.put("TM25A",new String[]{"RotMag","ValAdd","MolVen" });
        tabellaIndicatoriEconomici.put("TK22U",new String[]{"ResaOra"});
        tabellaIndicatoriEconomici.put("TK10U",new String[]{"ResaOra","ResaCap"});
        tabellaIndicatoriEconomici.put("TG60U",new String[] {"ValAdd","InCosRic","GiorTeo"}); //TG60U
        tabellaIndicatoriEconomici.put("TD03U",new String[]{"DuScorte", "MolVen","ValAdd","ResaCap"});
        tabellaIndicatoriEconomici.put("TD21U",new String[]{"DuScorte", "MolVen","ValAdd" });
        tabellaIndicatoriEconomici.put("TD22U",new String[]{"DuScorte","MolVen","ValAdd"});
        tabellaIndicatoriEconomici.put("TD35U",new String[]{"DuScorte", "MolVen","ValAdd"});
        tabellaIndicatoriEconomici.put("TD33U",new String[]{"DuScorte", "MolVen","ValAdd"});
        tabellaIndicatoriEconomici.put("TD37U",new String[]{"DuScorte", "MolVen","ValAdd"});
        tabellaIndicatoriEconomici.put("TD38U",new String[]{"DuScorte", "MolVen","ValAdd"});    //TD38U
        tabellaIndicatoriEconomici.put("TG46U",new String[]{"DuScorte", "InCosRic","ValOraAdd"}); //TG46U
        tabellaIndicatoriEconomici.put("TM22B",new String[]{"MolVen", "ValAdd","RotMag"}); //TM22B
        
        tabellaIndicatoriEconomici.put("TM23U",new String[]{"MolVen", "ValAdd","RotMag"}); //TM23U
        
     tabellaIndicatoriEconomici.put("UD01U",
                                       new String[] {"DuScorte", "ValAdd", "MolAdd", "ResaCapVal", "Ricarico"});
     tabellaIndicatoriEconomici.put("UD07A",
     			                      new String[] {"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
    tabellaIndicatoriEconomici.put("UD07B",
     			                  new String[] {"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
      tabellaIndicatoriEconomici.put("UD08U",
     			                  new String[] {"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
      tabellaIndicatoriEconomici.put("UD10B",
     			                  new String[] {"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
     tabellaIndicatoriEconomici.put("UD13U",
     			                  new String[] {"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
      tabellaIndicatoriEconomici.put("UD14U",
     			                  new String[] {"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
      tabellaIndicatoriEconomici.put("UD18U",
     			                  new String[] {"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
      tabellaIndicatoriEconomici.put("UD34U",
                                 new String[] {"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
        tabellaIndicatoriEconomici.put("UD06U",
     			                  new String[] {"DuScorte", "ValAdd", "MolAdd", "MolRicVen", "ResaCapVal"});
       
      tabellaIndicatoriEconomici.put("UK02U",
      			                  new String[] {"ResaOra", "IncCosComp", "ResaCap"});
       tabellaIndicatoriEconomici.put("UK06U",
       			                  new String[] {"ResaOra", "IncCosComp", "ResaCap"});
       tabellaIndicatoriEconomici.put("UK17U",
       			                  new String[] {"ResaOra", "IncCosComp", "ResaCap"});
        
    } 
    
    
    /**
     * Riempie la tabella con la precisione associata all'indicatore economico (nessuna voce impostata).
     */
    private void impostaPrecisioneIndicatori() {
    }      
    
    
    /**
     * Precisione degli indicatori associata allo studio.
     */
    public int getPrecisione() {
        // 100 unless tabellaPrecisioneIndicatori has an entry for the study; setPrecisione assigns
        // it during applicaIndicatoriEconomici, so it is 0 before that.
        return precisione;
    }
    
   
    /**
     * Imposta le probabilita' territoriali ponderate a partire da clustersTerritoriali.
     */
    public void impostaTerrPonderata() {
        // Each cluster's share is written in percent as ProbTerr1..ProbTerrN, and the text just
        // written is appended to weighting slot 0; repeated calls append again. The divisor comes
        // from contaLocaliCompilati(), not from clustersTerritoriali, so with the base
        // getClustersTerritoriali() every share is 0.
        double  comuniCompilati = 0;
        double  percentuale     = 0;
        comuniCompilati = contaLocaliCompilati();
        try {
        	for (int i = 0; i < clustersTerritoriali.length; i++) {
        	    if(comuniCompilati == 0) 
        	        percentuale = 0;
        	    else
        	        percentuale = (clustersTerritoriali[i] / comuniCompilati) * 100;
        	    
        	    setValueInAlvirexModel("ProbTerr"+(i+1), percentuale);
        	    addPondTerr(getValoreModel("ProbTerr" + (i+1)));    
        	}
        } catch(Exception e) {MetodiUtili.logEccezioni(e);}
    }
    
    /**
     * Crea il vettore delle ponderazioni territoriali.
     * 
     * @param clustersTerritoriali
     */
    public void impostaTerrPonderata(double[] clustersTerritoriali) {
        // Same steps, with the divisor taken from the given counts. [1, 3, 0] writes 25.0, 75.0
        // and 0.0, and a zero total writes 0 everywhere.
        double  comuniCompilati = 0;
        double  percentuale     = 0;
        comuniCompilati = contaLocaliCompilati(clustersTerritoriali);
        try {
        	for (int i = 0; i < clustersTerritoriali.length; i++) {
        	    if(comuniCompilati == 0) 
        	        percentuale = 0;
        	    else
        	        percentuale = (clustersTerritoriali[i] / comuniCompilati) * 100;
        	    
        	    setValueInAlvirexModel("ProbTerr"+(i+1), percentuale);
        	    addPondTerr(getValoreModel("ProbTerr" + (i+1)));    
        	}
        } catch(Exception e) {MetodiUtili.logEccezioni(e);}
    }
    
    /**
     * Crea il vettore delle ponderazioni territoriali per la ponderazione indicata.
     * @param clustersTerritoriali
     * @param selectCluster
     */
    public void impostaTerrPonderata(double[] clustersTerritoriali, int selectCluster) {
        // Writes keys of the form ProbTerr<selectCluster>_<i>, e.g. ProbTerr2_1, and appends to
        // slot selectCluster-1, so selectCluster must be 1 or 2.
        double  comuniCompilati = 0;
        double  percentuale     = 0;
        comuniCompilati = contaLocaliCompilati(clustersTerritoriali);
        try {
        	for (int i = 0; i < clustersTerritoriali.length; i++) {
        	    if(comuniCompilati == 0) 
        	        percentuale = 0;
        	    else
        	        percentuale = (clustersTerritoriali[i] / comuniCompilati) * 100;
        	    
        	    setValueInAlvirexModel("ProbTerr"+selectCluster+"_"+(i+1), percentuale);
        	    addPondTerr(getValoreModel("ProbTerr"+selectCluster+"_" + (i+1)), selectCluster);    
        	}
        } catch(Exception e) {MetodiUtili.logEccezioni(e);}
    }
    
    
	
	public boolean ivaForzata() {
		return ivaForzata;
	}
	
	
	/**
	 * Ritorna il logaritmo decimale del parametro pNumero (almeno 1).
	 *
	 * @param pNumero valore in ingresso.
	 * @return il logaritmo decimale del parametro pNumero.
	 */
  protected double log10(double pNumero) {
		  // Values below 1, including 0 and negatives, are raised to 1 first, so the result is
		  // never negative. log10(0.5) is 0 and log10(100) about 2, computed as a ratio of natural
		  // logarithms.
		  return Math.log(max(1, pNumero)) / Math.log(10);
	  
	}
  
  
  /**
   * Ritorna il valore massimo tra i due in ingresso.
   * @param a primo valore
   * @param b secondo valore
   * @return double il valore massimo.
   */
  protected double max(double a, double b) {
  	return Math.max(a,b);
  }
	
	/**
	 * Ritorna il valore minimo tra i due in ingresso.
	 * @param a primo valore
	 * @param b secondo valore
	 * @return double il valore minimo.
	 */
protected double min(double a, double b) {
	return Math.min(a,b);
}
  
    

  /**
	   * Ritorna il quadrato del parametro di ingresso.
	   *
	   * @param pNumero valore in ingresso.
	   * @return il quadrato del parametro pNumero.
	   */
	protected double pow2(double pNumero) {
	  return pNumero * pNumero;

	}	
	
    /**
	 * Ripristina nella posizione i valori salvati senza aggi
	 */
    private void ricopriCampiAggi() {
		// Writes every saved value back as text, CodiceStudio included, which undoes
		// scorporaValoriQuadroAF. A failed write is printed and the remaining values are still
		// restored.
		Enumeration chiavi = valoriCampiSenzaAggi.keys();
		String chiave = null;
		String valore = null;
		while (chiavi.hasMoreElements()) {
			chiave = (String) chiavi.nextElement();
			valore = (String) valoriCampiSenzaAggi.get(chiave);
			try {
	            setValueInAlvirexModel(chiave, valore);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
		}
	}

	

	/**
	 * Ritorna l'intero piu' vicino al parametro pNumero.
	 *
	 * @param pNumero valore in ingresso.
	 * @return un intero vicino al parametro pNumero.
	 */
  protected long round(double pNumero) {
  	// Math.round rounds halves up: 2.5 gives 3 and -2.5 gives -2.
  	return Math.round(pNumero);
  }


/**
	 * Calcolo principale: analisi discriminante, regressione, sconti per studio
	 * e registrazione dei risultati nella posizione.
	 */
    private void run() {
   	 double ebitmax = -1;
   	 double ebittest = -1;

   	 // Each run uses a fresh Motore and Esito. The Esito collects the declared revenue, the VAT
   	 // rate and the engine's results.
   	 Motore motore = new Motore();
   	 Esito esito = new Esito();
   	 
   	 motore.setEsito(esito);
   	 
   	 try {
   	 				
			// Declared revenue is revenue plus closing inventory minus opening inventory, never
			// below 0. SM81U (prefix match) adds D04301 and TG72B (any case) adds D01401. Revenue
			// 100000 with closing 20000 and opening 30000 gives 90000.
			double esistenze = CalcoliUtili.getEsistenze(posizione);
			double rimanenze = CalcoliUtili.getRimanenze(posizione);
   	 		if (getCodiceStudio().startsWith("SM81U")) 
   	 			 esito.setRicavoDichiarato(max(0.0,CalcoliUtili.getRicavoDichiarato(posizione)+rimanenze-esistenze + getDoubleValue("D04301")));
   	 		    else if (getCodiceStudio().equalsIgnoreCase("tg72b") )
   	 		    	esito.setRicavoDichiarato(max(0.0,CalcoliUtili.getRicavoDichiarato(posizione)+rimanenze-esistenze + getDoubleValue("D01401")));
   	 		    else esito.setRicavoDichiarato(max(0.0,CalcoliUtili.getRicavoDichiarato(posizione)+rimanenze-esistenze));
   	        double ivaForzata20 = 0.0;
   	        ivaForzata = false;
   	 		// The average VAT rate is computed only when not exempt; an exempt case keeps rate 0,
   	 		// not forced. Rates above 20, negative, NaN or infinite are forced to 20, 0 stays 0,
   	 		// and any other rate is rounded to two decimals, so 18.456 becomes 18.46.
   	 		if (CalcoliUtili.getEsenzioneIva(posizione)== 0) {
					double value = CalcoliUtili.getCalcoloIva(posizione);
					
					if (value > 20d || Double.isNaN(value) || Double.isInfinite(value)) {
						ivaForzata20 = 20;
						ivaForzata = true;
					} else if (value == 0) {
						ivaForzata20 = 0;
						ivaForzata = false;
					} else if (value < 0) {
						ivaForzata20 = 20;
						ivaForzata = true;
					} else {
						ivaForzata20 = (double) Math.round(value * 100) / 100d;
					}
			}
   	 		
   	       esito.setIVAForzata20(ivaForzata);
   	       esito.setAliquotaMedia(ivaForzata20);
   	      // The number of homogeneous groups sizes the engine matrices, so it must be set before
   	      // caricaMatrici loads the study.
   	      int numClusters = getDescrizioniGruppiOmogenei().length; 
   	      motore.setNumCluster(numClusters);					//  SETTO LA DIMENSIONE DELLE MATRICI 
   	      motore.caricaMatrici(getCodiceStudio()); 	
   	      
   	     // trace.txt first receives the tax code with the append flag false; the discriminant and
   	     // regression vectors follow with the flag true.
   	     Vector trace = new Vector();
   	     trace.add("cf=" + getCodiceFiscale());
   	     CalcoloSet.scriviTrace(trace, IConstMotore.ALVIREX_DATI+"trace.txt", false);
   	   
      	 // In the SIMULAZIONE_RICAVI state a new CalcoloConRiduzione replaces any object set
      	 // earlier, and its reductions are applied before getAD and getRegressione are called.
      	 if (FSMMotoreCalcolo.getIstance().getStatoCalcolo().equals(StatoMotoreCalcolo.SIMULAZIONE_RICAVI)) {
			calcoloConRiduzione = new CalcoloConRiduzione(posizione);
			if (calcoloConRiduzione.isApplicabile()) {
				calcoloConRiduzione.applicaRiduzioni();
      }	
    }
   	    
   	    /**
   	     * Imposto la matrice delle variabili dell'analisi discriminante
   	     */
		   	     
   	     Vector vAD = getAD();
   	     // The copy and the matrix are taken before the label is inserted at index 0, so only the
   	     // trace sees the label. getAD must return Doubles, since the copy casts each element.
   	     setValoriCalcolatiAnalisiDiscriminante(vAD);
   	     motore.setMatriceInput(Motore.vector2matrix(vAD));
   	     vAD.insertElementAt("Analisi discriminante", 0);	     
   	     CalcoloSet.scriviTrace(vAD, IConstMotore.ALVIREX_DATI+"trace.txt", true);	     
   	    
    /**
   	 * IMPOSTO I DATI NELLA MATRICE DI REGRESSIONE
   	 */
 
   	 Vector vRegressione = getRegressione();
   	 
   	 // The copy is saved before applicaPonderazione weights the vector by months, so
   	 // getValoriCalcolatiRegressione returns unweighted values while the engine gets weighted
   	 // ones.
   	 setValoriCalcolatiRegressione(vRegressione);
   	 
     applicaPonderazione(vRegressione, false);
    
   	 motore.setMatriceVariabiliRegressione(Motore.vector2matrix(vRegressione));
   	 vRegressione.insertElementAt("Regressione", 0);	     
   	 CalcoloSet.scriviTrace(vRegressione, IConstMotore.ALVIREX_DATI+"trace.txt", true);
   	   
   	 
   	 // Runs the engine on the loaded matrices; its results are read back through esito.
   	 motore.calcola();
   	 
   	 calcolaEtaP(motore);

     
   	    // Post-calculation reductions apply only when the simulation object exists and reports
   	    // itself applicable.
   	    if(FSMMotoreCalcolo.getIstance().getStatoCalcolo().equals(StatoMotoreCalcolo.SIMULAZIONE_RICAVI) && calcoloConRiduzione != null && calcoloConRiduzione.isApplicabile())
   	        calcoloConRiduzione.applicaRiduzioniPostCalcoloCongruita(esito);


   	 /**
      *  sconti specifici per studio
      */
   	 if (getCodiceStudio().startsWith("UM04U"))
	 {sconto2008_UM04U_D52(esito);
	}

	 // This test and the UM04U one above change esito's expected and minimum revenue before they
	 // are read below; each test is a prefix match on the study code.
	 if (getCodiceStudio().startsWith("TK19U"))
	 {scontiTK19URicavi(esito);
	}
	 
	 
	 if (getCodiceStudio().startsWith("UK21U"))
	 {scontiUK21URicavi(esito);
	}

	 if (getCodiceStudio().startsWith("SG57U"))
	 {scontiSG57URicavi(esito);
	}
	 
	 
	 if (getCodiceStudio().startsWith("TG95U"))
	 {scontiTG95U(esito);
	}
	 
	 
	 
 	/**
 	 * Ricavi non negativi (lo stimato con limite massimo), dichiarato arrotondato all'intero
 	 */ 
 	

 	 
 	double ricavoStimato = min(9.9999999999E10,max(0.0,esito.getRicavoAtteso()));
 	// The minimum is floored at 0, like the estimate, which is also capped at 9.9999999999E10. The
 	// declared revenue is rounded to a whole number for the comparisons below.
 	double ricavoMinimo =  max(0.0,esito.getRicavoMinimo());
 	double ricavoDichiarato = round(esito.getRicavoDichiarato());
 	aliquotaMedia  = esito.getAliquotaMedia();

 	double ivaRicavoMinimo  = 0.0;
    double ivaRicavoStimato = 0.0;
    
    // VAT owed is the gap to each revenue times the rate over 100, rounded, and floored at 0 when
    // stored. A minimum of 120000, declared 100000 and a rate of 20 give 4000.
    ivaRicavoMinimo = round((ricavoMinimo - ricavoDichiarato)*aliquotaMedia/100);

    ivaRicavoStimato = round((ricavoStimato - ricavoDichiarato)*aliquotaMedia/100);
    
    //  IVA dovuta sulla differenza tra ricavo calcolato e dichiarato
    esito.setIvaDovuta(max(0.0,ivaRicavoMinimo));
    esito.setIvaDovutaMax(max(0.0,ivaRicavoStimato));
	 	
	if (calcoloConRiduzione != null && calcoloConRiduzione.isApplicabile() && ebitmax >= ricavoStimato && ebittest >= ricavoMinimo)
	    calcoloConRiduzione.setIsApplicabile(false);

    /*----------------------------------------- CLUSTER ------------------------------------------*/
	
		trasformaProbComeSpecifica(esito.getVettoreCluster());
	
		// probabilita must be built by trasformaProbComeSpecifica first, because
		// setClusterValueInAlvirexModel reads it.
		setClusterValueInAlvirexModel();

    	
       	// setValueInAlvirexModel(double) stores Double.toString text, so values of ten million or
       	// more appear in exponent form, such as 1.2E7. getDoubleValue parses both forms.
       	setValueInAlvirexModel("RicavoStimatoCongruita", ricavoStimato);
    	setValueInAlvirexModel("RicavoStimato", ricavoStimato);
     	setValueInAlvirexModel("RicavoMinimoCongruita", ricavoMinimo);
    	setValueInAlvirexModel("RicavoMinimo", ricavoMinimo);
    	setValueInAlvirexModel("AliquotaMedia", trasformaAliquotaMediaComeSpecifica(aliquotaMedia));
    	setValueInAlvirexModel("IvaDovutaStimato",esito.getIvaDovutaMax());
    	setValueInAlvirexModel("IvaDovutaMinimo",esito.getIvaDovuta());
	 	// True exactly when the rounded declared revenue reaches the estimate; the explicit clause
	 	// covers the all-zero case. Declared 100000 against an estimate of 95000 is congruent and
	 	// writes Congruo 0, the inverse of the flag.
	 	flagCongruo = ( ricavoDichiarato >= ricavoStimato && ( ricavoDichiarato != 0 || ricavoMinimo != 0 || ricavoStimato != 0))|| (ricavoDichiarato ==0 && ricavoMinimo == 0 && ricavoStimato == 0 );
	 
	 	setValueInAlvirexModel("Congruo", (flagCongruo ? 0 : 1));
    		 	
    	// The field gets the declared revenue again, now unrounded. The other fields are read back
    	// from the strings just written, so the getters and posizione agree.
    	esistenze = CalcoliUtili.getEsistenze(posizione);
		rimanenze = CalcoliUtili.getRimanenze(posizione);
    	
	 	if (getCodiceStudio().startsWith("SM81U")) 
	 		 ricavoDichiarato = max(0.0,CalcoliUtili.getRicavoDichiarato(posizione)+rimanenze-esistenze + getDoubleValue("D04301"));
	 		    else if (getCodiceStudio().equalsIgnoreCase("tg72b") )
	 		    	ricavoDichiarato = max(0.0,CalcoliUtili.getRicavoDichiarato(posizione)+rimanenze-esistenze + getDoubleValue("D01401"));
	 		    else ricavoDichiarato = max(0.0,CalcoliUtili.getRicavoDichiarato(posizione)+rimanenze-esistenze);
	 	
	 	 this.ricavoDichiarato = ricavoDichiarato; 
	 	 this.ricavoStimato = getDoubleValue("RicavoStimatoCongruita");
	 	 this.ricavoMinimo= getDoubleValue("RicavoMinimoCongruita");
	 	 this.ivaRicavoStimato = getDoubleValue("IvaDovutaStimato");
	 	 this.ivaRicavoMinimo = getDoubleValue("IvaDovutaMinimo");	
 	     
	 	 
	     // Indicators come last because they read the values written above. Any exception in the
	     // run skips the remaining steps and is only logged.
	     applicaIndicatoriEconomici();
   	 	
   	 }
   	 catch(Exception e) {MetodiUtili.logEccezioni(e);}
   }

  
    private void applicaIndicatoriEconomici() throws Exception { 
        // The study must have an entry in the table, since a missing one fails on its length. Each
        // name is loaded as calcolo.<name> and constructed with this, so an indicator's
        // constructor can read the results already written to posizione.
        impostaIndicatoriPerStudio();
        impostaPrecisioneIndicatori();
        setPrecisione();
        
        
        String indicatoriGrezzi[] = (String[])tabellaIndicatoriEconomici.get(getCodiceStudio());
        indici = new Indice[indicatoriGrezzi.length];
        
        Object argomento[] = { this };
        Object indice;
        Constructor costruttore;
        int i = 0;
        int l = indicatoriGrezzi.length;
        
        for(i = 0; i < l; i++) {
            costruttore = Class.forName("calcolo." + indicatoriGrezzi[i]).getConstructor(Class.forName("calcolo.Calcolo"));
            indice = costruttore.newInstance(argomento);
            indici[i] = (Indice)indice;
        }
        salvaIndicatoriEconomici();
    }
	    
   
    
    
    private void setPrecisione() {
        String codiceStudio = getCodiceStudio();
        if(tabellaPrecisioneIndicatori.containsKey(codiceStudio))
            precisione = ((Integer)tabellaPrecisioneIndicatori.get(codiceStudio)).intValue();
        else
            precisione = 100;
    }
    
    
    
    /**
     * Calcolo della marginalita': se il ricavo minimo rientra nella soglia applica
     * le riduzioni al maggior ricavo e aggiorna ricavi e indicatori.
     */
	public void runMarginali(double ricavoMinimo, double maggiorRicavoTotale, Esito esitoFINALE, boolean isQuadroG) 
	{         
		// Applies reductions only when the minimum revenue is within the study's threshold. The
		// reduced minimum is maggiorRicavoTotale less getRiduzTotale percent: 10000 with 5 age
		// points and 4 territorial points gives 6 + 4 + 5 = 15 percent, so 8500. The ricavoMinimo
		// field keeps the unreduced amount and ricavoMinAbbattuto the reduced one.
		double ricavoTroncato;
        Esito esito = esitoFINALE; 
		try {
        	sogliaMarginale = CalcoloSet.leggiSogliaMarginale(getCodiceStudio());
            if (ricavoMinimo <= sogliaMarginale ) 
            {
            	ammessoCalcoloMarginalita = true;
            	// ammessoCalcoloMarginalita is set before getRiduzTotale runs, since that method
            	// returns 0 unless it is true.
            	riduzioneEta = calcolaRiduzEta();
            	riduzioneTerritoriale = calcolaRiduzTerr();
            	ricavoTroncato = round(maggiorRicavoTotale - (maggiorRicavoTotale/100) * getRiduzTotale());
                
            	// These int flags go through the long overload and are written as 1 or 0.
            	setValueInAlvirexModel("FlagRiduzioneTerritoriale", (this.riduzioneTerritoriale > 0 ? 1 : 0));
                setValueInAlvirexModel("FlagRiduzioneSoggettiva", (this.riduzioneEta > 0 ? 1 : 0));
                        
            	setValoreStringa("RicavoMinimoCongruita",new Double(ricavoTroncato).toString());
            	setValoreStringa("RicavoMinimo",new Double(ricavoTroncato).toString());
            	ricavoMinAbbattuto = ricavoTroncato;
            	this.ricavoMinimo = maggiorRicavoTotale;
            	ricavoStimato = getDoubleValue("RicavoStimatoCongruita");
            } 
            else 
            {
            	// Outside the threshold the fields drop to 0, while posizione keeps the unreduced
            	// maggiorRicavoTotale as the minimum.
            	ricavoMinAbbattuto = 0;
            	this.ricavoMinimo=0;
            	ricavoStimato = 0;
            	setValueInAlvirexModel("FlagRiduzioneTerritoriale", "0");
            	setValueInAlvirexModel("FlagRiduzioneSoggettiva", "0"); 
            	setValoreStringa("RicavoMinimoCongruita",new Double(maggiorRicavoTotale).toString());
            	setValoreStringa("RicavoMinimo",new Double(maggiorRicavoTotale).toString());
            	
            }
            // The declared amount is the fees on the fee path; otherwise it is the same
            // inventory-adjusted revenue that run uses.
            if (isQuadroG)
            	 ricavoDichiarato = CalcoliUtili.getCompensiDichiaratiG(posizione);
              else   {
            	 double esistenze = CalcoliUtili.getEsistenze(posizione);
         		 double rimanenze = CalcoliUtili.getRimanenze(posizione);
         	 		if (getCodiceStudio().startsWith("SM81U")) 
         	 			ricavoDichiarato = max(0.0,CalcoliUtili.getRicavoDichiarato(posizione)+rimanenze-esistenze + getDoubleValue("D04301"));
         	 		    else if (getCodiceStudio().equalsIgnoreCase("tg72b"))
         	 		    	ricavoDichiarato = max(0.0,CalcoliUtili.getRicavoDichiarato(posizione)+rimanenze-esistenze + getDoubleValue("D01401"));
         	 		    else ricavoDichiarato = max(0.0,CalcoliUtili.getRicavoDichiarato(posizione)+rimanenze-esistenze);
              }
      		// Probabilities and indicators are rebuilt from the Esito passed in.
      		trasformaProbComeSpecifica(esito.getVettoreCluster());	
            setClusterValueInAlvirexModel();
         	applicaIndicatoriEconomici();
		}
        catch(Exception e) {MetodiUtili.logEccezioni(e);}
	}
     


     
     private void setClusterValueInAlvirexModel() throws Exception {
         // Writes Prob1..ProbN; probabilita must already be built, since a null array fails on
         // length.
         int i = 0;
         int l = probabilita.length;
         for(i = 0; i < l; i++) {
             setValueInAlvirexModel("Prob"+(i+1), probabilita[i]);
         }
     }

     public void azzeraProbabilita() throws Exception {
    	 // Zeroes each probability as 0000, both in the array and in posizione.
    	 int i = 0;
         int l = probabilita.length;
         for(i = 0; i < l; i++) {
        	 probabilita[i]="0000";
             setValueInAlvirexModel("Prob"+(i+1), probabilita[i]);
         }
}
  
  
  
    private void runProf() {
        
        // Fee variant of run. The declared amount is getCompensiDichiaratiG, the matrices come
        // from caricaMatriciProf for studies with a double accounting section, and no simulation
        // reductions are applied.
        Motore motore = new Motore();
        Esito esito = new Esito();
        
        motore.setEsito(esito);
        
        try {
            
            esito.setRicavoDichiarato(CalcoliUtili.getCompensiDichiaratiG(posizione));
    	    
           double ivaForzata20 = 0.0;
    			 ivaForzata = false;
    			 
    			if (CalcoliUtili.getEsenzioneIvaG(posizione) == 0) {
    					// The rate is numerator over denominator times 100. A zero denominator
    					// gives NaN or infinity, which is forced to 20; numerator 18 and
    					// denominator 100 give 18.0.
    					double value = CalcoliUtili.getNumeratoreIvaG(posizione)/ CalcoliUtili.getDenominatoreIvaG(posizione) * 100;
    					if (value > 20d || Double.isNaN(value) || Double.isInfinite(value)) {
    						ivaForzata20 = 20;
    						ivaForzata = true;
    					} else if (value == 0) {
    						ivaForzata20 = 0;
    						ivaForzata = false;
    					} else if (value < 0) {
    						ivaForzata20 = 20;
    						ivaForzata = true;
    					} else {
    						ivaForzata20 = (double) Math.round(value * 100) / 100d;
    					}
    			}
                       
                       esito.setIVAForzata20(ivaForzata);
    				   esito.setAliquotaMedia(ivaForzata20);
   		        
   		        int numClusters = getDescrizioniGruppiOmogenei().length; 
   		        motore.setNumCluster(numClusters);					
   		        if ( UtilityAlvirex.hasDoppioQuadroContabile(getCodiceStudio()) )
   		        	motore.caricaMatriciProf(getCodiceStudio()); 	
   		        else motore.caricaMatrici(getCodiceStudio()); 	

   		        // As in run, the copy and the matrix come from the vector before the label is
   		        // inserted.
   		        Vector vAD = getAD();
   		        setValoriCalcolatiAnalisiDiscriminante(vAD);
   		        motore.setMatriceInput(Motore.vector2matrix(vAD));
   		        vAD.insertElementAt("Analisi discriminante", 0);

   		        
   		     Vector trace = new Vector();
   		     trace.add("cf=" + getCodiceFiscale());
   		     CalcoloSet.scriviTrace(trace, IConstMotore.ALVIREX_DATI+"trace.txt", false);
   		        CalcoloSet.scriviTrace(vAD, IConstMotore.ALVIREX_DATI+"trace.txt", true);
           		    
           /**
           	 * IMPOSTO I DATI NELLA MATRICE DI REGRESSIONE
           	 */
         
           	 Vector vRegressione = getRegressione();
           	 setValoriCalcolatiRegressione(vRegressione);
             // The weighting receives the same double-accounting test that chose the matrices.
             applicaPonderazione(vRegressione, UtilityAlvirex.hasDoppioQuadroContabile(getCodiceStudio()));
           	 motore.setMatriceVariabiliRegressione(Motore.vector2matrix(vRegressione));
           	 vRegressione.insertElementAt("Regressione", 0);	     
           	 CalcoloSet.scriviTrace(vRegressione, IConstMotore.ALVIREX_DATI+"trace.txt", true);
      	 
           	 
           	 
           	 motore.calcola();

           	 calcolaEtaP(motore);
           	 
            // Fee discounts, each a prefix match on the study code; UK21U picks revenue or fees by
            // tipoReddito.
            if (getCodiceStudio().startsWith("TK10U"))
            {scontiTK10U(esito);
            }
      	    if (getCodiceStudio().startsWith("TK19U"))
            {scontiTK19UCompensi(esito);
            }
       	    if (getCodiceStudio().startsWith("TK20U"))
            {scontiTK20U(esito);}
      	    if (getCodiceStudio().startsWith("UK21U"))
            {scontiUK21URicavi(esito);}
      	    
      	    if (getCodiceStudio().startsWith("TK56U"))
            {scontiTK56U(esito);}
      	    
      	    if (getCodiceStudio().startsWith("TK22U"))
            {scontiTK22U(esito);}
	 
       	 /**
        	 * Ricavi non negativi (lo stimato con limite massimo), dichiarato arrotondato all'intero
        	 */
   
        	 double ricavoStimato = min(9.9999999999E10,max(0.0,esito.getRicavoAtteso()));
         	// Clamping, VAT and the congruity flag follow the same rules as in run.
         	double ricavoMinimo =  max(0.0,esito.getRicavoMinimo());
         	double ricavoDichiarato = round(esito.getRicavoDichiarato());
         	aliquotaMedia  = esito.getAliquotaMedia();

         	
         	double ivaRicavoMinimo  = 0.0;
   	    	double ivaRicavoStimato = 0.0;
   	    	
   	    	ivaRicavoMinimo = round((ricavoMinimo - ricavoDichiarato)*aliquotaMedia/100);
   	    	
   	    	ivaRicavoStimato = round((ricavoStimato - ricavoDichiarato)*aliquotaMedia/100);
     	
       	    //  IVA dovuta sulla differenza tra ricavo calcolato e dichiarato
   	    	esito.setIvaDovuta(max(0.0,ivaRicavoMinimo));
   	    	esito.setIvaDovutaMax(max(0.0,ivaRicavoStimato));

   	       trasformaProbComeSpecifica(esito.getVettoreCluster());
   	      
   	       setClusterValueInAlvirexModel();
   	  
   	       setValueInAlvirexModel("RicavoStimatoCongruita", ricavoStimato);
       	    setValueInAlvirexModel("RicavoStimato", ricavoStimato);
        	setValueInAlvirexModel("RicavoMinimoCongruita", ricavoMinimo);
       	    setValueInAlvirexModel("RicavoMinimo", ricavoMinimo);
       	    setValueInAlvirexModel("AliquotaMedia", trasformaAliquotaMediaComeSpecifica(aliquotaMedia));
       	    setValueInAlvirexModel("IvaDovutaStimato",esito.getIvaDovutaMax());
       	    setValueInAlvirexModel("IvaDovutaMinimo",esito.getIvaDovuta());
   	        flagCongruo = ( ricavoDichiarato >= ricavoStimato && ( ricavoDichiarato != 0 || ricavoMinimo != 0 || ricavoStimato != 0))|| (ricavoDichiarato ==0 && ricavoMinimo == 0 && ricavoStimato == 0 );
        
   	        setValueInAlvirexModel("Congruo", (flagCongruo ? 0 : 1));

   	       // The field keeps the unrounded fees, the same amount runMarginali uses on the fee
   	       // path.
   	       ricavoDichiarato = CalcoliUtili.getCompensiDichiaratiG(posizione); 
   	       this.ricavoDichiarato = ricavoDichiarato;
   	       this.ricavoStimato = getDoubleValue("RicavoStimatoCongruita");
   	       this.ricavoMinimo= getDoubleValue("RicavoMinimoCongruita");
   	       this.ivaRicavoStimato = getDoubleValue("IvaDovutaStimato");
	 	   this.ivaRicavoMinimo = getDoubleValue("IvaDovutaMinimo");	
	 	   
	 	  applicaIndicatoriEconomici();
	 	   
        }
        catch(Exception e) {MetodiUtili.logEccezioni(e);}
        
    }
    
    /**
     * Copies as text the rows A00101 up to the count from calcolaNumeroCampiPersonale, their
     * column 02 when present, and the mapped cost fields. Row 7 gives A00701 and A00702; row 12
     * gives A01201. A missing column-01 row or mapped field throws and is printed, and the later
     * fields are neither saved, scaled nor restored.
     */
    private void salvaCampiAggi() {
		valoriCampiSenzaAggi = new Hashtable();
		int NumCampi = 0;
		String appoggio = null;
		valoriCampiSenzaAggi.put("CodiceStudio",posizione.get("CodiceStudio"));

		try {
			NumCampi = calcolaNumeroCampiPersonale();
		
			for(int i =1 ; i <= NumCampi; i++) {
					if(i <10) {
						appoggio="A00" + i + "01";
					}
					else
					{
						appoggio = "A0" + i + "01";
					}
					valoriCampiSenzaAggi.put(appoggio,getStringValue(appoggio));
						
				    // anche la colonna 02, se presente
					appoggio = appoggio.substring(0, 4) + "02";
					if(posizione.containsKey(appoggio))
						valoriCampiSenzaAggi.put(appoggio,getStringValue(appoggio));
				}
			
			// TM80U and TM85U also save the production cost field; other studies save six mapped
			// fields.
			if(getCodiceStudio().equals("TM80U") || getCodiceStudio().equals("TM85U")) {
				valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("COSTO_PROD_SER"),getStringValue(CalcoliUtili.getCodiceCampoDaMappatura("COSTO_PROD_SER")));
				valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("SPESE_ACQ_SER"),getStringValue(CalcoliUtili.getCodiceCampoDaMappatura("SPESE_ACQ_SER")));
				valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("ALTRI_COSTI_SERV"),getStringValue(CalcoliUtili.getCodiceCampoDaMappatura("ALTRI_COSTI_SERV")));
				valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("SPESE_LAV_DIP"),getStringValue(CalcoliUtili.getCodiceCampoDaMappatura("SPESE_LAV_DIP")));
				valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("VAL_BENI_STRUM"),getStringValue(CalcoliUtili.getCodiceCampoDaMappatura("VAL_BENI_STRUM")));	
				valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("VAL_BENI_STRUM_LOCAZIONE"),getStringValue(CalcoliUtili.getCodiceCampoDaMappatura("VAL_BENI_STRUM_LOCAZIONE")));
				valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("COSTO_GOD_BENI_TER_LOCAZIONE"),getStringValue(CalcoliUtili.getCodiceCampoDaMappatura("COSTO_GOD_BENI_TER_LOCAZIONE")));	
			
			}
			else {
				valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("VAL_BENI_STRUM"),getStringValue(CalcoliUtili.getCodiceCampoDaMappatura("VAL_BENI_STRUM")));
				valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("SPESE_LAV_DIP"),getStringValue(CalcoliUtili.getCodiceCampoDaMappatura("SPESE_LAV_DIP")));
				valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("SPESE_ACQ_SER"),getStringValue(CalcoliUtili.getCodiceCampoDaMappatura("SPESE_ACQ_SER")));
				valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("VAL_BENI_STRUM_LOCAZIONE"),getStringValue(CalcoliUtili.getCodiceCampoDaMappatura("VAL_BENI_STRUM_LOCAZIONE")));		
				valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("ALTRI_COSTI_SERV"),getStringValue(CalcoliUtili.getCodiceCampoDaMappatura("ALTRI_COSTI_SERV")));
				valoriCampiSenzaAggi.put(CalcoliUtili.getCodiceCampoDaMappatura("COSTO_GOD_BENI_TER_LOCAZIONE"),getStringValue(CalcoliUtili.getCodiceCampoDaMappatura("COSTO_GOD_BENI_TER_LOCAZIONE")));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

    
     /**
      * The key prefix is the class name after the first dot of Class.toString(), so class
      * calcolo.ValAdd writes ValAdd_Calcolabile and the other five keys. Any indicator with
      * coerente() 1 marks the whole study as not coherent.
      */
     private void salvaIndicatoriEconomici() throws Exception {
        for(int i = 0; i < indici.length; i++) {
            String codice = indici[i].getClass().toString().substring(indici[i].getClass().toString().indexOf(".") + 1);
            
            setValueInAlvirexModel(codice + "_Calcolabile", indici[i].calcolabile());
            setValueInAlvirexModel(codice + "_Coerente", indici[i].coerente());
            setValueInAlvirexModel(codice + "_Segno", indici[i].segno());
            setValueInAlvirexModel(codice + "_ValoreCalcolato", indici[i].getValoreCalcolato());
            setValueInAlvirexModel(codice + "_ValoreMinimo", indici[i].getValoreMinimo());
            setValueInAlvirexModel(codice + "_ValoreMassimo", indici[i].getValoreMassimo());
           
            if ((indici[i].coerente()) == 1) {
                studioCoerente = false;
            }
        }
    }
     
     public void azzeraIndicatoriEconomici() throws Exception {
         // Resets each indicator's public fields to 0 and rewrites the same six keys; indici must
         // come from a completed applicaIndicatoriEconomici.
         for(int i = 0; i < indici.length; i++) {
             String codice = indici[i].getClass().toString().substring(indici[i].getClass().toString().indexOf(".") + 1);
             indici[i].calcolabile=0;
             indici[i].coerente=0;
             indici[i].segno=0;
             indici[i].valoreCalcolato=0;
             indici[i].min=0;
             indici[i].max=0;
             setValueInAlvirexModel(codice + "_Calcolabile", indici[i].calcolabile());
             setValueInAlvirexModel(codice + "_Coerente", indici[i].coerente());
             setValueInAlvirexModel(codice + "_Segno", indici[i].segno());
             setValueInAlvirexModel(codice + "_ValoreCalcolato", indici[i].getValoreCalcolato());
             setValueInAlvirexModel(codice + "_ValoreMinimo", indici[i].getValoreMinimo());
             setValueInAlvirexModel(codice + "_ValoreMassimo", indici[i].getValoreMassimo());
            
         }
     }
 

     
     /**
      * Sconti Ricavi
      * @param esito
      * @throws Exception
      */
 	protected void scontiTG95U(Esito esito) throws Exception {
 		// Adds getRicaviEdilizia(posizione, 1) times the D00201 percentage to both amounts,
 		// rounded: 50000 and 10 add 5000.
 		esito.setRicavoAtteso((Math.round(esito.getRicavoAtteso() + (CalcoliUtili.getRicaviEdilizia(posizione, 1) * (getDoubleValue("D00201") / 100)))));
 		esito.setRicavoMinimo((Math.round(esito.getRicavoMinimo() + (CalcoliUtili.getRicaviEdilizia(posizione, 1) * (getDoubleValue("D00201") / 100)))));
 	}
     

     
     /**
      * Sconti compensi
      * @param esito
      * @throws Exception
      */
 	protected void scontiTK56U(Esito esito) throws Exception {
 		// Adds declared fees times the D01101 percentage to both amounts, rounded.
 		esito.setRicavoAtteso((Math.round(esito.getRicavoAtteso() + CalcoliUtili.getCompensiDichiaratiG(posizione) * (getDoubleValue("D01101") / 100))));
 		esito.setRicavoMinimo((Math.round(esito.getRicavoMinimo() + CalcoliUtili.getCompensiDichiaratiG(posizione) * (getDoubleValue("D01101") / 100))));
 	}
 	

     /**
      * Sconti compensi
      * @param esito
      * @throws Exception
      */
 	protected void scontiTK20U(Esito esito) throws Exception {
 		 // Adds declared fees times the D03501 percentage to both amounts, rounded.
 		 esito.setRicavoAtteso((Math.round(esito.getRicavoAtteso() + CalcoliUtili.getCompensiDichiaratiG(posizione) * (getDoubleValue("D03501") / 100))));
 		 esito.setRicavoMinimo((Math.round(esito.getRicavoMinimo() + CalcoliUtili.getCompensiDichiaratiG(posizione)* (getDoubleValue("D03501") / 100))));
 	}

 	
     /**
      * Sconti compensi
      * @param esito
      * @throws Exception
      */
 	protected void scontiTK10U(Esito esito) throws Exception {
 		// Adds declared fees times the D05501 percentage to both amounts, rounded.
 		esito.setRicavoAtteso((Math.round(esito.getRicavoAtteso() + CalcoliUtili.getCompensiDichiaratiG(posizione) * (getDoubleValue("D05501") / 100))));
 		esito.setRicavoMinimo((Math.round(esito.getRicavoMinimo() + CalcoliUtili.getCompensiDichiaratiG(posizione) * (getDoubleValue("D05501") / 100))));
 	}
     
     
 
     /**
      * Sconti compensi
      * @param esito
      * @throws Exception
      */
 	protected void scontiTK19UCompensi(Esito esito) throws Exception {
 		// Adds declared fees times the D02101 percentage to both amounts, rounded.
 		esito.setRicavoAtteso((Math.round(esito.getRicavoAtteso() + CalcoliUtili.getCompensiDichiaratiG(posizione) * (getDoubleValue("D02101") / 100))));
 		esito.setRicavoMinimo((Math.round(esito.getRicavoMinimo() + CalcoliUtili.getCompensiDichiaratiG(posizione) * (getDoubleValue("D02101") / 100))));
 	}
 	
 		
 	
 
     /**
      * Sconti Ricavi
      * @param esito
      * @throws Exception
      */
 	protected void scontiTK19URicavi(Esito esito) throws Exception {
 		// Uses getRicaviArt85ab instead of fees, with the same D02101 percentage as the fee
 		// variant.
 		esito.setRicavoAtteso(round(esito.getRicavoAtteso() + ((CalcoliUtili.getRicaviArt85ab(posizione) * (getDoubleValue("D02101"))) / 100.0)));
 		esito.setRicavoMinimo(round(esito.getRicavoMinimo() + ((CalcoliUtili.getRicaviArt85ab(posizione) * (getDoubleValue("D02101"))) / 100.0)));
 	}


     /**
      * Sconti Ricavi (tipo reddito 1) o compensi (tipo reddito 2)
      * @param esito
      * @throws Exception
      */
	protected void scontiUK21URicavi(Esito esito) throws Exception {
		// tipoReddito 1 uses getRicaviArt85ab and 2 uses declared fees; any other value leaves
		// esito unchanged.
		if(tipoReddito == 1) {
			esito.setRicavoAtteso(round(esito.getRicavoAtteso() + ((CalcoliUtili.getRicaviArt85ab(posizione) * (getDoubleValue("D02101"))) / 100.0)));
			esito.setRicavoMinimo(round(esito.getRicavoMinimo() + ((CalcoliUtili.getRicaviArt85ab(posizione) * (getDoubleValue("D02101"))) / 100.0)));
		}
		else if (tipoReddito == 2) {
			esito.setRicavoAtteso(round(esito.getRicavoAtteso() + ((CalcoliUtili.getCompensiDichiaratiG(posizione) * (getDoubleValue("D02101"))) / 100.0)));
			esito.setRicavoMinimo(round(esito.getRicavoMinimo() + ((CalcoliUtili.getCompensiDichiaratiG(posizione) * (getDoubleValue("D02101"))) / 100.0)));
		}
	}

/**
      * Sconti compensi
      * @param esito
      * @throws Exception
      */
 	
 	protected void scontiTK22U(Esito esito) throws Exception {
 		// Adds declared fees times the D04401 percentage to both amounts, rounded.
 		esito.setRicavoAtteso((Math.round(esito.getRicavoAtteso() + CalcoliUtili.getCompensiDichiaratiG(posizione) * (getDoubleValue("D04401") / 100))));
 		esito.setRicavoMinimo((Math.round(esito.getRicavoMinimo() + CalcoliUtili.getCompensiDichiaratiG(posizione) * (getDoubleValue("D04401") / 100))));

 	}

     /**
      * Sconti Ricavi
      * @param esito
      * @throws Exception
      */
 	protected void scontiSG57URicavi(Esito esito) throws Exception {
		// Adds getRicaviArt85ab times the D00101 percentage to both amounts, rounded.
		esito.setRicavoAtteso(round(esito.getRicavoAtteso() + ((CalcoliUtili.getRicaviArt85ab(posizione) * (getDoubleValue("D00101"))) / 100.0)));
		esito.setRicavoMinimo(round(esito.getRicavoMinimo() + ((CalcoliUtili.getRicaviArt85ab(posizione) * (getDoubleValue("D00101"))) / 100.0)));
	}  	
  	
    protected void sconto2008_UM04U_D52(Esito esito) throws Exception {
      // Subtracts D05201 from both amounts, so 2000 lowers each by 2000. The results can fall
      // below 0 until run floors them.
      double d52=getDoubleValue("D05201");
      
    esito.setRicavoAtteso(round(esito.getRicavoAtteso()-d52));
    esito.setRicavoMinimo(round(esito.getRicavoMinimo()-d52));
	}

    
    
	/**
      * Scrive nella posizione i valori salvati moltiplicati per il coefficiente dato,
      * togliendo la quota imputabile agli aggi
      */
	private void scorporaValoriQuadroAF(double val) {
		// CodiceStudio is taken out so that only numeric fields are parsed, then put back so
		// ricopriCampiAggi restores it too. Each saved value times val is rounded and written as
		// text: 10000 with val 0.75 becomes 7500.0. The parse sits outside the inner try, so a
		// non-numeric saved value ends the method and reaches the constructor's catch before run.
		Enumeration chiavi = valoriCampiSenzaAggi.keys();
		String chiave = null;
		String valore = null;
		double valoreDouble = 0.0;
		valoriCampiSenzaAggi.remove("CodiceStudio");
		while (chiavi.hasMoreElements()) {
			chiave = (String) chiavi.nextElement();
			valore = (String) valoriCampiSenzaAggi.get(chiave);
			valoreDouble = Double.valueOf(valore).doubleValue();
			try {
	            setValoreStringa(chiave,new Double(Math.round(valoreDouble*val)).toString());
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
		}
		valoriCampiSenzaAggi.put("CodiceStudio",posizione.get("CodiceStudio"));
	}
     

     public void setMessaggioAggi(String string) {
         fieldMessaggioAggi = string;
     }

     public void setMessaggiRicavi(String string) {
         fieldMessaggioRicavi = string;
     }

    protected void setValueInAlvirexModel(String id, double value) throws Exception {
         setValoreStringa(id, Double.toString(value));
     }

    protected void setValueInAlvirexModel(String id, long value) throws Exception {
         // Plain decimal text, e.g. 1 for the marginality flags.
         setValoreStringa(id, Long.toString(value,10));
     }

    protected void setValueInAlvirexModel(String id, String value) throws Exception {
         setValoreStringa(id, value);
     }

     public boolean studioCoerente() {
         return studioCoerente;
     }

    
     /**
      * Adatta il formato di un'aliquota in base agli standard.
      * @param aliquotaMedia aliquota calcolata (es. 20.00)
      * @return String aliquota restituita (es. 0020)
      */
    private String trasformaAliquotaMediaComeSpecifica(double aliquotaMedia){
        // If the integer part has one digit (dot at position 1), a 0 is put in front of the text
        // returned by MetodiUtili.togliVirgoleOPunti. Zeros are then appended on the right up to
        // four characters; longer results are kept whole.
        String aliquota = String.valueOf(aliquotaMedia);
        int virgola = aliquota.indexOf(".");
        aliquota = MetodiUtili.togliVirgoleOPunti(aliquota);
        if(virgola == 1) {
            aliquota = "0" + aliquota;
        }
        
        while(aliquota.length() < 4)
            aliquota += "0";
        
        return aliquota;
    }
	
    
    /**
     * METODO PER TRASFORMARE LE PROBABILITA' DI APPARTENENZA AI CLUSTER IN STRINGHE DI 6 CRT.
     * LA DIMENSIONE DI PADDING, CHE E'STATA DEFINITA IN 6, DEVE ESSERE MODIFICATA SE SI VOGLIONO
     * PIU' O MENO DECIMALI.
     * 
     * @param vCluster
     *            le probabilita'
     */
   private void trasformaProbComeSpecifica(Vector vCluster) {
		// Converts each percentage to a decimal string, makes the values sum to 1, formats them
		// with up to five decimals and strips separators. Each result is then cut to six
		// characters or right-padded with zeros. DecimalFormat follows the default locale's
		// decimal separator. Text containing E is left unpadded.
		String clusterString = "";
		int maxLen = 6;
		Vector vPrcDouble = trasformaProbInDecimale(vCluster);
		// Adatta le probabilita' in modo che la somma sia 1
		verificaSommaProbabilita(vPrcDouble);
		probabilita = new String[vPrcDouble.size()];
		DecimalFormat myFormatter = new DecimalFormat("#.#####");
		myFormatter.applyPattern("#.#####");

		int len = vPrcDouble.size();
		for (int i = 0; i < len; i++) {
			String val = (String) vPrcDouble.elementAt(i);
			clusterString = myFormatter.format(new Double(val));
			// togliamo eventuali virgole lasciate dal formatter
			clusterString = MetodiUtili.togliVirgoleOPunti(clusterString);

			// Se la stringa è più lunga di maxLen chars, la si tronca
			if (clusterString.length() > maxLen) {
				clusterString = clusterString.substring(0, maxLen);
			} else if (clusterString.indexOf("E") == -1) {
				while (clusterString.length() < maxLen)
					clusterString += "0";
			}
			probabilita[i] = clusterString;
		}
	}


     /**
      * Each element is a String[] whose index 1 holds a percentage as text. 0.0 and 100.0 map to 0
      * and 1. Otherwise the separators are removed, and a one-digit integer part gets the prefix
      * 0.0 while a longer one gets 0., shifting the digits to a fraction.
      */
     private Vector trasformaProbInDecimale(Vector probabilita) {
    	 Vector trasforma = new Vector();
         String s;
         int len = probabilita.size();
         for(int i = 0; i < len; i++){
             s = ((String[])probabilita.elementAt(i))[1];
             String v = "";
             
             if(s.equals("0.0"))
                 v = "0";
             else if(s.equals("100.0"))
                 v = "1";
             else{
                 int virgola = s.indexOf(".");
                 s = MetodiUtili.togliVirgoleOPunti(s);
                 if(virgola == 1)
                     v = "0.0" + s;
                 else
                     v = "0." + s;
             }
             trasforma.addElement(v);
         }
         
         return trasforma;
     }

     /**
      * Corregge le probabilita' (stringhe decimali) in modo che la somma sia 1: la differenza
      * viene aggiunta alla minore o tolta alla maggiore. Valori positivi sotto 0.00001
      * contano come 0.00001.
      */
     private void verificaSommaProbabilita(Vector vProbabilita) {
         // Values in (0, 0.00001] count as 0.00001 in the sum and in the min and max search, and
         // zeros take part in the min search. A shortfall, rounded to three decimals, is added to
         // the smallest value and an excess is taken from the largest; 0.5, 0.3 and 0.1 sum to
         // 0.9, so the third becomes 0.2. Rewritten text longer than six characters is cut to
         // seven, e.g. 0.30000.
         int maxLen = 6;
         int indiceMin = -1;
         int indiceMax = -1;
         double minimo = Double.MAX_VALUE;
         double massimo = Double.MIN_VALUE;
         double somma = 0;
         int len = vProbabilita.size();
         for(int i = 0; i < len; i++) {
             double valore = new Double((String) vProbabilita.elementAt(i)).doubleValue();
             if(valore <= 0.00001 && valore != 0) {
                 valore = 0.00001;
                 somma += 0.00001;
             } else
                 somma += valore;
             if(valore < minimo) {
                 minimo = valore;
                 indiceMin = i;
             }
             if(valore > massimo) {
                 massimo = valore;
                 indiceMax = i;
             }
         }
         
         if(somma < 1) {
             double valore = new Double((String) vProbabilita.elementAt(indiceMin)).doubleValue();
             double differenza = Math.rint(new Double(1 - somma).doubleValue() * 1000) / 1000;
             String s = new Double(valore + differenza).toString();
             vProbabilita.setElementAt(s.length() > maxLen ? s.substring(0, maxLen + 1) : s, indiceMin);
         } else if(somma > 1) {
             double valore = new Double((String) vProbabilita.elementAt(indiceMax)).doubleValue();
             double differenza = Math.rint(new Double(somma - 1).doubleValue() * 1000) / 1000;
             String s = new Double(valore - differenza).toString();
             vProbabilita.setElementAt(s.length() > maxLen ? s.substring(0, maxLen + 1) : s, indiceMax);
         }
     }

     /**
      * Converte le probabilita' (in centomillesimi) in decimali a 3 cifre e le corregge in modo
      * che la somma sia 1: la differenza viene aggiunta alla minore non nulla o tolta alla maggiore.
      */
     public Vector verificaSommaProbabilita2007(Vector vProbabilita) {
         // Inputs are in hundred-thousandths. Each is divided by 100000, passed to
         // CalcoliUtili.roundSas8 with 3 decimals and returned as text in a new vector. Zeros are
         // skipped when choosing the smallest value. If the converted values are 0.5, 0.25 and
         // 0.125, the shortfall 0.125 goes to the last, giving 0.25. Adjusted text longer than
         // four characters is cut to five.
         int indiceMin = -1;
         int indiceMax = -1;
         double minimo = Double.MAX_VALUE;
         double massimo = Double.MIN_VALUE;
         double somma = 0;
         Vector vValori = new Vector();
         Vector vStringhe = new Vector();
         int len = vProbabilita.size();
         for(int i = 0; i < len; i++) {
             double valore = CalcoliUtili.roundSas8(new Double((String) vProbabilita.elementAt(i)).doubleValue() / 100000.0, 3);
             somma += valore;
             vValori.add(new Double(valore));
             vStringhe.add(new Double(valore).toString());
             if(valore < minimo && valore != 0) {
                 minimo = valore;
                 indiceMin = i;
             }
             if(valore > massimo) {
                 massimo = valore;
                 indiceMax = i;
             }
         }
         
         if(somma < 1) {
             double valore = ((Double) vValori.elementAt(indiceMin)).doubleValue();
             double differenza = Math.rint(new Double(1 - somma).doubleValue() * 1000) / 1000;
             String s = new Double(valore + differenza).toString();
             vStringhe.setElementAt(s.length() > 4 ? s.substring(0, 5) : s, indiceMin);
         } else if(somma > 1) {
             double valore = ((Double) vValori.elementAt(indiceMax)).doubleValue();
             double differenza = Math.rint(new Double(somma - 1).doubleValue() * 1000) / 1000;
             String s = new Double(valore - differenza).toString();
             vStringhe.setElementAt(s.length() > 4 ? s.substring(0, 5) : s, indiceMax);
         }
         return vStringhe;
     }
    
     
     public int getTerrCoerenza() {
         return terrCoerenza;
     }
     
     public int[] getArrayTerrCoerenza() {
         return arrayClusterTerr;
     }
     
     public double getPonderazione() {
         // Largest B02901 plus B02902 over the units, capped at 365: units with 200+100 and
         // 250+150 give 365. Missing fields throw to the caller, and no units give 0.
         int quadri = getNumeroQuadriMultipli();
         double numQuadroB = 0;
         for(int i = 0; i < quadri; i++) {
             if(getDoubleValueQuadroMultiplo("B02901", i) + getDoubleValueQuadroMultiplo("B02902", i) > numQuadroB) {
                 numQuadroB = getDoubleValueQuadroMultiplo("B02901", i) + getDoubleValueQuadroMultiplo("B02902", i);
             }
         }
         if((numQuadroB) > 365)
             numQuadroB = 365;
         return numQuadroB; 
     }
     

    public CalcoloConRiduzione getCalcoloConRiduzione() {
        return calcoloConRiduzione;
    }
    
    /**
     * Ricava il numero di quadri multipli del QB del motore di calcolo
     * @return numero di quadri multipli
     */
    protected int getNumeroQuadriMultipli() {
        // QuadriMultipli is stored as numeric text such as 3 or 3.0 and truncated to int; a
        // missing key throws.
        return new Double((String)posizione.get("QuadriMultipli")).intValue();
    }

    /**
     * Un campo appartiene al quadro multiplo se non e' presente con il nome base nella posizione
     */
    protected boolean appartieneAlQM(String idNome) {
        
        // A bare code present means a single field; an absent one means the field exists only per
        // unit, or not at all.
        if(posizione.containsKey(idNome))
            return false;
        
        return true;
    }
    
    /**
     * Ritorna il tipo di reddito del motore
     * @return tipo di reddito
     */
    protected int getTipoReddito() {
        // TipRedd numeric text, truncated to int; a missing key throws.
        return new Double((String)posizione.get("TipRedd")).intValue();
    }
    
    /**
     * Ritorna il codice fiscale del contribuente
     * @return codice fiscale
     */
    protected String getCodiceFiscale() {
        return (String) posizione.get("CodiceFiscale");
    }
    
	
	public boolean getFlagRichiestaMarginali() { 
		if (0.0 == 0.0)
			return false;		
		return true;
	}

    /**
	 * Imposta un valore numerico
	 *
	 * @param id
	 * @param value
	 */
    protected void setDoubleValue(String id, double value) {
		// Stores a Double, which getDoubleValue accepts but getStringValue and the String casts
		// elsewhere do not.
		posizione.put(id, new Double(value));
	}
    
    protected void setValoreStringa(String id, String value) {
    	// Hashtable rejects null, so a null value throws NullPointerException.
    	posizione.put(id, value);
	}

    /**
	 * @return riduzione per eta' (5 se persona fisica con almeno 60 anni, altrimenti 0)
	 */
    private int calcolaRiduzEta() { 
	    // Only a tax code starting with a letter qualifies, at age 60 or more, for 5 points. If
	    // CodiceFiscale is missing, the code stays null and charAt throws to runMarginali's catch.
	    int esiste = 0; 
		String codiceFiscale = null;
		try {
		    codiceFiscale = getStringValue("CodiceFiscale");
	    } catch(Exception e) {e.printStackTrace();}
		
	    // SOLO DITTE INDIVIDUALI (FISICHE NON SOCIETA'!)
	    if(Character.isLetter(codiceFiscale.charAt(0)) && calcolaEta(codiceFiscale) >= 60)
	        esiste = 5;
	    return esiste;
	}

    /**
	 * Calcola la riduzione territoriale assumendo che il codice catastale sia sempre quello del
	 * campo B00101
	 *
	 * @return riduzione
	 */
	private int calcolaRiduzTerr() {
		// Uses B00101 as the field examined by the single-municipality studies.
		return calcolaRiduzTerr("B00101");
	}

	
    /**
	 * Calcola la riduzione territoriale: 4 se tutti i comuni della posizione hanno cluster 5 in gentr.
	 *
	 * @return riduzione
	 */
	private int calcolaRiduzTerr(String codiceCatastaleBiz) {
	
	    // Scans every value in posizione except the seat's own key and keeps those found in the
	    // province table. Most studies keep all such codes; TG72A and TM31U keep only the value
	    // under codiceCatastaleBiz. The result is 4 only if at least one code was kept and all of
	    // them lie in comunal cluster 5 of gentr.txt.
	    int esiste = 0;
	
		int i = 0;
		Vector catastali = new Vector();
	    Enumeration e = posizione.keys();
	    
	    String key = null;
	    String value = null;
	    
	    while(e.hasMoreElements()) 
	    {
	        key = (String)e.nextElement();
	        
	        if(key.equals("CodiceCatastale"))
	            continue;
	        
	        // Every value is cast to String, so a Double stored by setDoubleValue makes this scan
	        // throw.
	        value = (String)posizione.get(key);
	        if(isCodiceCatastale(value)) 
	        {
	            if(!isDoppioComune())
	                catastali.addElement(value);
	            else 
	                if(key.equalsIgnoreCase(codiceCatastaleBiz)) 
	                {
		                catastali.addElement(value);
		                break;
	                }
	        }
	    }
		
	    
	    if(verificaCodiceCatastale(catastali))
	        esiste = 4;
	    
		return esiste;
	}
	
	/**
	 * Verifica che il codice sia un codice catastale presente nella tabella delle province
	 *
	 * @param codice
	 * @return true se e' un codice catastale
	 */
	protected boolean isCodiceCatastale(String codice) {
	    // Loads the province table from comtr.txt into the static cache on first use. A null code
	    // throws, since Hashtable rejects null keys.
	    if(htProvincia == null) 
	    {
	            htProvincia = new Hashtable();
	            CalcoloSet.caricaHtProvincia("comtr.txt", htProvincia);
	    }
	    
	    if(htProvincia.containsKey(codice))
	        return true;
	    return false;
	}

	/**
	 * Ritorna true per gli studi che considerano solo il comune del campo indicato.
	 *
	 * @return boolean true per TG72A e TM31U, false negli altri casi.
	 */
	private boolean isDoppioComune() {
	    if(this.getCodiceStudio().equalsIgnoreCase("TG72A") ||
	       this.getCodiceStudio().equalsIgnoreCase("TM31U"))
			return true;	
		return false;
	}
	
	/**
	 * Verifica che tutti i codici catastali del vettore abbiano cluster 5 nella tabella gentr
	 *
	 * @param vCatastali
	 * @return true se il vettore non e' vuoto e tutti hanno cluster 5
	 */
	private boolean verificaCodiceCatastale(Vector vCatastali) {
	    
		if(vCatastali.isEmpty())
		    return false;
		    
		for(int i = 0; i < vCatastali.size(); i++) {
			// A code missing from gentr.txt throws from getClusterTerritoriale instead of
			// returning false.
			int clusterTerritoriale = getClusterTerritoriale("gentr.txt", (String)vCatastali.elementAt(i), TERR_COMUNALE);

		    if(clusterTerritoriale != 5)
		        return false;
		}
		return true;
	}

	/**
	 * Calcola l'eta dell'imprenditore dall'anno di nascita presente nelle posizioni 7-8
	 * del codice fiscale.
	 *
	 * @return eta
	 */
	public int calcolaEta(String codiceFiscale) {
	    // Characters 7 and 8 of the tax code are read as a two-digit birth year in the 1900s, so
	    // 45 becomes 1945, and subtracted from a fixed reference year; month and day are ignored.
	    int anno = 0;
	    anno = 2007 - (Integer.parseInt(codiceFiscale.substring(6, 8)) + 1900);
	    return anno;
	}
	
	/**
	 * Keys join the table name with the code, or with its province for provincial and regional
	 * lookups, so one cache per level serves every table. On a miss the whole table is loaded into
	 * the static cache; if the key is still absent, the unboxing throws NullPointerException. A
	 * blank code returns -1, and an unknown tipo throws.
	 */
	protected int getClusterTerritoriale(String tabella, String codice, int tipo) {
	    Hashtable htCluster = null;
	    StringBuffer sb = new StringBuffer(tabella);
	    String key = null;
	    int cluster = -1;
	    
	    
	    if(codice.trim().equals(""))
	        return cluster;
	    
	    switch(tipo) {
	        case TERR_COMUNALE: {
	            htCluster = htTerritorialitaComunale;
	            sb.append(codice);
	            key = sb.toString();
	            if(!htCluster.containsKey(key))
	                CalcoloSet.caricaHtTerritorialitaComunale(tabella, htCluster);
	            break;
	        }
	        case TERR_PROVINCIALE: {
	            htCluster = htTerritorialitaProvinciale;
	            sb.append(getProvincia(codice));
	            key = sb.toString();
	            if(!htCluster.containsKey(key))
	                CalcoloSet.caricaHtTerritorialitaProvinciale(tabella, htCluster);
	            break;
	        }
	        case TERR_PROVINCIALE_2: {
	            htCluster = htTerritorialitaProvinciale;
	            sb.append(codice);
	            key = sb.toString();
	            if(!htCluster.containsKey(key))
	                CalcoloSet.caricaHtTerritorialitaProvinciale(tabella, htCluster);
	            break;
	        }
	        case TERR_REGIONALE: {
	            htCluster = htTerritorialitaRegionale;
	            sb.append(getProvincia(codice));
	            key = sb.toString();
	            if(!htCluster.containsKey(key))
	                CalcoloSet.caricaHtTerritorialitaRegionale(tabella, htCluster);
	            break;
	        }
	    }
	    
	    return ((Integer)htCluster.get(key)).intValue();
	}
	
	protected String getProvincia(String codiceCatastale) {
	    // Returns null for a code not in the table.
	    if(htProvincia == null) {
	        htProvincia = new Hashtable();
	        CalcoloSet.caricaHtProvincia("comtr.txt", htProvincia);
        }
	        
	    return (String)htProvincia.get(codiceCatastale);
	}
	
	protected String getRegione(String codiceCatastale) {
	    // Two lookups: code to province, then province to region in the table from sg50treg.txt. A
	    // null province throws in the second lookup.
	    String provincia = getProvincia(codiceCatastale);
	    
	    
	    if(htRegione == null) {
	        htRegione = new Hashtable();
	        CalcoloSet.caricaHtRegione("sg50treg.txt", htRegione);
        }
	        
	    return (String)htRegione.get(provincia);
	}

	
	
	protected double getQMConSommaMax(String[] sommoMicro, String codiceFormula) throws Exception
	{
		// Per unit the listed fields are summed, and the result is codiceFormula of the unit with
		// the largest sum, ties going to the last because of >=. With sums 10, 30 and 30, the
		// third unit is used.
		double max = 0;
		double valoreMax = 0;
		double sommatoria = 0;
		
		try {	
			int numQuadri = getNumeroQuadriMultipli(); 

			for(int i = 0; i < numQuadri; i++) {		
					sommatoria = 0;
					for(int cod = 0; cod < sommoMicro.length; cod++) {
					    sommatoria += getDoubleValueQuadroMultiplo(sommoMicro[cod], i);
					}

					if(sommatoria >= max) {
					    valoreMax = getDoubleValueQuadroMultiplo(codiceFormula, i); 
					    max = sommatoria;
					}
			}
		} catch(Exception e) {MetodiUtili.logEccezioni(e);}	
		
		return valoreMax;
	}


	public boolean isRicDichAmmesso() {
		return ammessoCalcoloMarginalita;
	}

    /**
	 * Riduzione generica
	 *
	 * @return long riduzione generica
	 */
	public long getRiduzGenerica() {
		// Fixed base of 6 points.
		return (long) MARGINALI_RIDUZIONE_GENERICA;
	}
	
	/**
	 * Riduzione territoriale
	 *
	 * @return int riduzione territoriale
	 */
	public int getRiduzTerr() {
		return (int)riduzioneTerritoriale;
	}

	
	/**
	 * Riduzione associata all'ETA'
	 *
	 * @return int riduzione eta
	 */
	public int getRiduzEta() {
		return (int)riduzioneEta;
	}
	
	
	/**
	 * Riduzione totale.
	 *
	 * @return long riduzione totale.
	 */
	public long getRiduzTotale() {

		// Once admitted, 6 plus the territorial and age points, e.g. 6 + 4 + 5 = 15; 0 until
		// runMarginali admits the case.
		if (isRicDichAmmesso()){
			return getRiduzGenerica() + getRiduzTerr() + getRiduzEta();
		}
		return 0;
	}
	
	public long getSogliaEuro() {
	    // Loads the threshold if runMarginali has not; the cast to long drops any fraction.
	    if (sogliaMarginale == Double.MAX_VALUE) {
	        sogliaMarginale = CalcoloSet.leggiSogliaMarginale(getCodiceStudio());
	    }
	    return (long) sogliaMarginale;
	}
	
	public boolean isMarginale() {
		return marginale;
	}
	
	/**
	 * @param ricavoMinimo le ricavoMinimo da impostare
	 */
	public void setRicavoMinimo(double ricavoMinimo) {
		this.ricavoMinimo = ricavoMinimo;
	}
	
    /**
	 * @param ricavoStimato the ricavoStimato to set
	 */
	public void setRicavoStimato(double ricavoStimato) {
		this.ricavoStimato = ricavoStimato;
	}

    /**
	 * @return mesi di attivita' / 12, oppure 1 se non disponibile o nullo
	 */
	public double getPonderazioneMesi() {
        // Months of activity over 12, so 6 gives 0.5; a missing or invalid field and 0 months both
        // give 1.
        double ponderazioneMesi = 0;
        try {
            ponderazioneMesi = getDoubleValue("MesiAttPerImp") / 12;
        } catch (Exception e) {
        }
        if (ponderazioneMesi == 0) {
            ponderazioneMesi = 1;
        }
        return ponderazioneMesi;
	}	

    /**
     * Pondera le variabili di regressione per i mesi di attivita', se diversi da 12
     * @param vRegressione
     */
    public void applicaPonderazione(Vector vRegressione, boolean Qg) {
        
        // Weighting happens only when the factor is not 1.
        if(getPonderazioneMesi() != 1)
            new PonderazioneMesi(getCodiceStudio(),Qg).ponderaPerMesi(vRegressione, getPonderazioneMesi());
        
    }

    public double[] getMinimiProvincialiQuadroMultiplo(String nomeFile, String codeSiglaProvStr, String[] colGranAtti) {
        
        // Chooses a row of provincial minimums. It takes the row under two spaces when the seat
        // code is not in the province table and no unit is compiled. With no compiled unit it
        // takes the seat's province, and with one it takes the province of unit slot 0. With more,
        // it averages the rows of the first n slots with known codes, n being the compiled count;
        // rows [10, 20] and [30, 40] give [20, 30].
        String nfo = "";
        String sigla = "";
        String vf = "";
        Vector vPerc = null;
        double[] percentuali = null;
        
        try {
            Hashtable htMinimiProv = leggiMinimiProv(nomeFile);
            double unitaLocaliCompilate = getUnitaLocaliCompilate(colGranAtti);
            String cf = (String)posizione.get("CodiceCatastale");
            
            if(!isCodiceCatastale(cf) && unitaLocaliCompilate == 0) {
                vPerc = (Vector)htMinimiProv.get("  ");
            } else if(isCodiceCatastale(cf) && unitaLocaliCompilate == 0)
                vPerc = (Vector)htMinimiProv.get(getProvincia(cf));
            else if(unitaLocaliCompilate == 1)
                vPerc = (Vector)htMinimiProv.get(getProvincia(getStringValueQuadroMultiplo(codeSiglaProvStr, 0)));
            else if(unitaLocaliCompilate > 0) {
                
                vPerc = (Vector)htMinimiProv.get("  ");
                percentuali = new double[vPerc.size()];
                
                double contaLocali = 0;
                // If none of those slots holds a known code, contaLocali stays 0 and every entry
                // becomes 0/0, which is NaN.
                for(int i = 0; i < unitaLocaliCompilate; i++) {
                    String quadro = getStringValueQuadroMultiplo(codeSiglaProvStr, i);
                    if(isCodiceCatastale(quadro)) 
                    {
	                    contaLocali++;
	                    sigla = getProvincia(quadro);
	                    vPerc = (Vector)htMinimiProv.get(sigla);
		                
	                    for(int j = 0; j < percentuali.length; j++) {
	                        String f = (String)vPerc.get(j);
	                        double num3 = Double.parseDouble(f);
	                        percentuali[j] += num3;
	                    }
                    }
                }
                
                
                for(int i = 0; i < percentuali.length; i++)
                    percentuali[i] = percentuali[i] / contaLocali;
                
            }
            
            // The single-row cases parse the chosen row directly. A missing province row leaves
            // vPerc null; the exception is printed and null is returned.
            if(percentuali == null) 
            {
	            percentuali = new double[vPerc.size()];
	            for(int i = 0; i < percentuali.length; i++)
	                percentuali[i] = Double.parseDouble((String)vPerc.get(i));
            }
            
        } catch(Exception e) {e.printStackTrace();}
        
        return percentuali;
	}

    
    
    public double[] getDifferenzialiProvincialiQuadroMultiplo(String nomeFile, String codeSiglaProvStr, String[] colGranAtti) {
        
        // Same row choice as getMinimiProvincialiQuadroMultiplo, with two differences. A seat
        // outside the province table with no compiled unit gives the single value [1]. With
        // several units, the array length comes from unit slot 0's province row.
        String nfo = "";
        String sigla = "";
        String vf = "";
        Vector vPerc = null;
        double[] differenziali = null;
        boolean monolocEstero = false;
        
        try {
            Hashtable htMinimiProv = leggiMinimiProv(nomeFile);
            double unitaLocaliCompilate = getUnitaLocaliCompilate(colGranAtti);
            String cf = (String)posizione.get("CodiceCatastale");
            
            if(!isCodiceCatastale(cf) && unitaLocaliCompilate == 0) {
                monolocEstero = true;
                // tutti i differenziali a uno
            } else if(isCodiceCatastale(cf) && unitaLocaliCompilate == 0)
                vPerc = (Vector)htMinimiProv.get(getProvincia(cf));
            else if(unitaLocaliCompilate == 1)
                vPerc = (Vector)htMinimiProv.get(getProvincia(getStringValueQuadroMultiplo(codeSiglaProvStr, 0)));
            else if(unitaLocaliCompilate > 0) {
                
                vPerc = (Vector)htMinimiProv.get(getProvincia(getStringValueQuadroMultiplo(codeSiglaProvStr, 0)));
                differenziali = new double[vPerc.size()];
                
                double contaLocali = 0;
                for(int i = 0; i < unitaLocaliCompilate; i++) {
                    String quadro = getStringValueQuadroMultiplo(codeSiglaProvStr, i);
                    if(isCodiceCatastale(quadro)) {
	                    contaLocali++;
	                    sigla = getProvincia(quadro);
	                    vPerc = (Vector)htMinimiProv.get(sigla);
		                
	                    for(int j = 0; j < differenziali.length; j++) {
	                        String f = (String)vPerc.get(j);
	                        double num3 = Double.parseDouble(f);
	                        differenziali[j] += num3;
	                    }
                    }
                }
                
                
                for(int i = 0; i < differenziali.length; i++)
                    differenziali[i] = differenziali[i] / contaLocali;
                
            }
            
            if(monolocEstero) 
            {
                differenziali = new double[1];
                differenziali[0] = 1;
            }

            if(differenziali == null) 
            {
	            differenziali = new double[vPerc.size()];
	            for(int i = 0; i < differenziali.length; i++)
	                differenziali[i] = Double.parseDouble((String)vPerc.get(i));
            }
            
        } catch(Exception e) {e.printStackTrace();}
        
        return differenziali;
	}
    
    /**
     * Maps the fourth '*'-field of each line to the third, skipping the first two. A short line
     * throws and is logged, and the map read so far is returned.
     */
    private Hashtable leggiFileDifferenzialeComunale(String nomeFile) {
        Hashtable htDifferenziali = new Hashtable();
        
        try {
	        Vector vMinimiProv = CalcoloSet.leggi(nomeFile);

	        for(int i = 0; i < vMinimiProv.size(); i++) {
	            StringTokenizer st = new StringTokenizer((String)vMinimiProv.elementAt(i), "*");
	            
	            st.nextToken();
	            st.nextToken();
	            String tipo = st.nextToken();
	            
	            // chiave: quarto campo della riga
	            htDifferenziali.put(st.nextToken(), tipo);
	        }
        } catch(Exception e) {MetodiUtili.logEccezioni(e);}
        
        return htDifferenziali;
    }
    
    public double getSommaDifferenzialiComunali(String nomeFile, String codeSiglaComunale, String[] colGranAtti) {
        // A unit counts when any listed field is present and not exactly the text 0, so 0.0 counts
        // as filled. Its comune's value is added, and the total is divided by the number of
        // counted units and rounded to 4 decimals by CalcoliUtili.roundSas8; 1.2 and 0.8 give 1.0.
        // A comune missing from the map throws to the caller, and no counted unit gives 0/0.
        double differenziali = 0;
        String riga = null;
        
        Hashtable htDifferenziali = leggiFileDifferenzialeComunale(nomeFile);

        int q = getNumeroQuadriMultipli();
        int c = 0;
        
        for(int i = 0; i < q;i++) {
            double unitaQuadro = 0;
             
            for(int j = 0; j < colGranAtti.length; j++) {
                String valoreS = getStringValueQuadroMultiplo(colGranAtti[j], i);
                if(valoreS == null)
                    continue;
                if(!valoreS.equals("0")) 
                    unitaQuadro++;
            }
            
            // se il comune e' valido...
            if(unitaQuadro > 0) {
                String s = getStringValueQuadroMultiplo(codeSiglaComunale, i);
                
                // sommo il differenziale del comune
                riga = (String)htDifferenziali.get(s);
                differenziali += Double.parseDouble(riga);
                c++;
            }
        }
        
        return CalcoliUtili.roundSas8(differenziali/c, 4);
    }
    
    protected double getProdottoDifferenzialiComunali(String nomeFile, String codeSiglaComunale, String[] colGranAtti, String codeSommaComunale) {
        // Adds each counted unit's differential times its codeSommaComunale value, without
        // dividing by the count.
        double differenziali = 0;
        String riga = null;
        
        Hashtable htDifferenziali = leggiFileDifferenzialeComunale(nomeFile);

        int q = getNumeroQuadriMultipli();
        int c = 0;
        
        for(int i = 0; i < q;i++) {
            double unitaQuadro = 0;
             
            for(int j = 0; j < colGranAtti.length; j++) {
                String valoreS = getStringValueQuadroMultiplo(colGranAtti[j], i);
                if(valoreS == null)
                    continue;
                if(!valoreS.equals("0")) 
                    unitaQuadro++;
            }
            
            // se il comune e' valido...
            if(unitaQuadro > 0) {
                
                String siglaComune = getStringValueQuadroMultiplo(codeSiglaComunale, i);
                String sommaComune = getStringValueQuadroMultiplo(codeSommaComunale, i);
                
                // sommo il prodotto tra il differenziale del comune e il valore del campo
                riga = (String)htDifferenziali.get(siglaComune);
                differenziali += Double.parseDouble(riga) * Double.parseDouble(sommaComune);
                c++;
            }
        }
        
        return differenziali;
    }
    
    public double getMediaDifferenzialiComunali(String nomeFile, String codeSiglaComunale, String[] colGranAtti) {
        // Gives the same result as getSommaDifferenzialiComunali: each differential has weight 1
        // and the total is divided by the count.
        double differenziali = 0;
        double unita = 1;
        String riga = null;
        
        Hashtable htDifferenziali = leggiFileDifferenzialeComunale(nomeFile);

        int q = getNumeroQuadriMultipli();
        int c = 0;
        
        for(int i = 0; i < q;i++) {
            double unitaQuadro = 0;
             
            for(int j = 0; j < colGranAtti.length; j++) {
                String valoreS = getStringValueQuadroMultiplo(colGranAtti[j], i);
                if(valoreS == null)
                    continue;
                if(!valoreS.equals("0")) 
                    unitaQuadro++;
            }
            
            // se il comune e' valido...
            if(unitaQuadro > 0) {
                String s = getStringValueQuadroMultiplo(codeSiglaComunale, i);
                
                // sommo il differenziale del comune (peso unitario)
                riga = (String)htDifferenziali.get(s);
                differenziali += Double.parseDouble(riga) * unita;
                c++;
            }
        }
        
        return CalcoliUtili.roundSas8((differenziali/c), 4);
    }
    
    /**
     * Verifica che in ogni unita' locale considerata il campo soddisfi il confronto
     * con almeno uno dei valori dati.<br>
     * Ritorna true se i confronti sono tutti verificati.<br>
     * @param codiceCampo
     * @param tipoConfronto
     * @param valoriConfronto - valori con cui confrontare il campo
     * @param considera - solo unita locali con almeno uno dei campi compilati
     * @param fX - considera unita locali con valore importo > 0 (escluso zero)
     * @return true / false
     */
    public boolean confrontaCampoUnitaLocali(String codiceCampo, int tipoConfronto, double[] valoriConfronto, String[] considera, boolean fX) {
		// A unit is considered when considera is empty or one of its listed fields is filled. A
		// considered unit's field must satisfy the comparison against at least one value, and with
		// fX must also be above 0. The result is true only if every considered unit passes, and
		// true when no unit is considered. MAGGIORE with values 10 and 20 and units holding 15 and
		// 5 gives false.
		int unitaRispettanti = 0;
		boolean risultato = true;
		int numeroQuadri = getNumeroQuadriMultipli();
		int isOK = 1;

		for (int i = 0; i < numeroQuadri; i++) {

			// verifica considera
			if (considera == null || considera.length == 0)
				isOK = 1;
			else {
				isOK = 0;
				for (int j = 0; j < considera.length; j++) {
					String codice = getStringValueQuadroMultiplo(considera[j],i);

					if (codice.equals("0.0"))
						codice = "0"; 

					// Verifica il carattere
					try {
						Double.parseDouble(codice);

						// Verifica se il campo è pieno
						if (!codice.equals("0"))
							isOK++;
					} catch (NumberFormatException nfe) {
						if (!codice.trim().equals(""))
							isOK++;
					}
				}
			}

			// The field is read for every unit, considered or not, so a missing value throws to
			// the caller.
			double valore = getDoubleValueQuadroMultiplo(codiceCampo, i);
			int verificaConfronti = 0;
			switch (tipoConfronto) {
			case UGUALE:
				for (int k = 0; k < valoriConfronto.length; k++) {
					if (verificaConfronti != 0 || valore == valoriConfronto[k])
						verificaConfronti = 1;
				}
				break;

			case MAGGIORE:
				for (int k = 0; k < valoriConfronto.length; k++) {
					if (verificaConfronti != 0 || valore > valoriConfronto[k])
						verificaConfronti = 1;
				}
				break;

			case MAGGIORE_UGUALE:
				for (int k = 0; k < valoriConfronto.length; k++) {
					if (verificaConfronti != 0 || valore >= valoriConfronto[k])
						verificaConfronti = 1;
				}
				break;

			case MINORE:
				for (int k = 0; k < valoriConfronto.length; k++) {
					if (verificaConfronti != 0 || valore < valoriConfronto[k])
						verificaConfronti = 1;
				}
				break;

			case MINORE_UGUALE:
				for (int k = 0; k < valoriConfronto.length; k++) {
					if (verificaConfronti != 0 || valore <= valoriConfronto[k])
						verificaConfronti = 1;
				}
				break;
			}
			
			if (isOK != 0 && fX) {
				if (verificaConfronti != 0 && valore > 0 )
					risultato = risultato && true;
				else
					risultato = risultato && false;
			}
			else if (isOK != 0 && !fX) {
				if (verificaConfronti != 0)
					risultato = risultato && true;
				else
					risultato = risultato && false;
			}
		}
		return risultato;
	}
    
    /**
     * Ritorna false se piu' di un'unita' locale del QB ha la somma dei campi maggiore di zero,
     * true altrimenti.
     * @param campi
     * @return true / false
     */
    public boolean isMonopunto(String[] campi) {
        
		// Returns false as soon as a second unit has a positive sum of the fields. Sums 0, 5, 3
		// give false, sums 0, 5, 0 give true, and no units give true.
		double totaleRigaB = 0;
		int primoTrovato = 0;
        int numeroQuadri = getNumeroQuadriMultipli();
    
        for(int i = 0; i < numeroQuadri; i++) {
            
            totaleRigaB = 0;
            for(int def = 0; def < campi.length; def++) 
                totaleRigaB += getDoubleValueQuadroMultiplo(campi[def], i); 
            
            
            if(totaleRigaB > 0 && primoTrovato == 0)
                primoTrovato = 1;
            else if(totaleRigaB > 0 && primoTrovato != 0)
                return false; // multilocale
        }

        return true; // monolocale
    }

    public void setCalcoloConRiduzioni(CalcoloConRiduzione calcoloConRiduzioni) {
        this.calcoloConRiduzione = calcoloConRiduzioni;
    }
    
    public boolean isAmmessoCalcoloMarginalita() {
        return ammessoCalcoloMarginalita;
    }
    
    public void setMaggiorRicavoTotale(double maggiorRicavo) {
        maggiorRicavoTotale = maggiorRicavo;
    }
    
    public double getMaggiorRicavoTotale() {
        return maggiorRicavoTotale;
    }

    public boolean isVisualizzaMessaggioAggi() {
        return visualizzaMessaggioAggi;
    }
	public double[] getClustersTerritorialiPerVentili() {
		return clustersTerritorialiPerVentili;
	}

	public void setClustersTerritorialiPerVentili(
			double[] clustersTerritorialiPerVentili) {
		this.clustersTerritorialiPerVentili = clustersTerritorialiPerVentili;
	}
	public void setClusterTerritorialePerVentile(double CGenEcu) {
		// Replaces the counts with a single value.
		clustersTerritorialiPerVentili = new double[1];
		clustersTerritorialiPerVentili[0]=CGenEcu;
	}
	
	public Vector getValoriCalcolatiRegressione() {
		return valoriCalcolatiRegressione;
	}

	public Vector getValoriCalcolatiAnalisiDiscriminante() {
		return valoriCalcolatiAnalisiDiscriminante;
	}

	public void setValoriCalcolatiAnalisiDiscriminante(
			Vector v) {
		// Copies each element into a new Double, so every element must be a Double, and a later
		// label insertion into v does not reach the copy.
		valoriCalcolatiAnalisiDiscriminante = new Vector();
		
		for(int i = 0; i < v.size(); i++)
			valoriCalcolatiAnalisiDiscriminante.add(new Double(((Double)v.get(i)).doubleValue()));
	}

	public void setValoriCalcolatiRegressione(
			Vector v) {
		valoriCalcolatiRegressione = new Vector();
		
		for(int i = 0; i < v.size(); i++)
			valoriCalcolatiRegressione.add(new Double(((Double)v.get(i)).doubleValue()));
	}
	

	}
