/*
 * Computes one per-worker ratio for a case by picking one of many private formulas from the case's
 * study code and declaration model, then running it through reflection while the object is being
 * built. Each formula takes getValoreAggiunto2007 minus a deduction (calcolaAbbattimentoF12 or
 * getSpeseLavDip) and divides it by a worker-count denominator times 1000. The denominator comes
 * either from NumeroAddetti formulas or from raw fields of the position table. Every _760 formula,
 * and some _740 ones, replace a denominator that falls below calcolo.getPonderazioneMesi() with a
 * second candidate. The outcome is written into the inherited fields valoreCalcolato, segno,
 * coerente and calcolabile, so once the constructor returns, those fields hold the result.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/**
 * Reaches calcolo, modelloDichiarazione, the _740/_750 suffixes, the min/max bounds, the max(...)
 * helper and the result flags through Indice; none of them is declared here.
 */
public class MolAdd extends Indice{

	/**
	 * Maps study code plus declaration-model suffix to the name of a private method in this class;
	 * it is filled only by caricaTabellaFormule and read once, in the constructor.
	 */
	private Hashtable<String,String>  tabellaFormule = new Hashtable<String,String>();


	/**
	 * The table must be loaded after super(calcolo) and before the reflective lookup, because the
	 * lookup key is built from calcolo and modelloDichiarazione and resolved against this table.
	 */
	public MolAdd(Calcolo calcolo){
		super(calcolo);
		caricaTabellaFormule();
		// getClass().toString() yields "class calcolo.MolAdd", and substring(6) strips the "class
		// " prefix so Class.forName gets the plain name. The method is private, but invoking it
		// from inside its own class passes the reflection access check. When the key is absent,
		// get returns null and getDeclaredMethod(null) throws NullPointerException, so no formula
		// runs.
		try{
			// invoca per riflessione la formula associata al codice studio e al modello di dichiarazione
			Class.forName(this.getClass().toString().substring(6)).getDeclaredMethod(tabellaFormule.get(calcolo.getCodiceStudio()+modelloDichiarazione)).invoke(this);
		}catch(Exception e){
			// Any failure, including an exception thrown inside a formula (which reaches here
			// wrapped in InvocationTargetException), is only logged. The object is still built,
			// and its result fields keep whatever values Indice gave them.
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Each study code gets two entries, one per declaration model, and many codes share the same
	 * formula method; adding a code means adding both lines with method names that exist exactly
	 * as written.
	 */
	private void caricaTabellaFormule(){
		
		// Keys are the five-character code followed by the _740 or _750 suffix. The _750 entries
		// point at methods whose names end in _760, so the suffix in the key and the suffix in the
		// method name differ on purpose.
		tabellaFormule.put("TD44U" + _740, "formulaA08_740" );
		tabellaFormule.put("TD44U" + _750, "formulaA08_760" );
		tabellaFormule.put("TM80U" + _740, "formulaA03SenzaAggi_740" );
		tabellaFormule.put("TM80U" + _750, "formulaA03SenzaAggi_760" );
		tabellaFormule.put("UD12U" + _740, "formulaA05_740" );
		tabellaFormule.put("UD12U" + _750, "formulaA05_760" );
		tabellaFormule.put("TM84U" + _740, "formulaA03_740" );
		tabellaFormule.put("TM84U" + _750, "formulaA03_760" );
		tabellaFormule.put("TM85U" + _740, "formulaA03SenzaAggi_740" );
		tabellaFormule.put("TM85U" + _750, "formulaA03SenzaAggi_760" );
		tabellaFormule.put("TG92U" + _740, "formulaA03_740" );
		tabellaFormule.put("TG92U" + _750, "formulaA03_760" );
		tabellaFormule.put("TM41U" + _740, "formulaA03_740" );
		tabellaFormule.put("TM41U" + _750, "formulaA03_760" );
		tabellaFormule.put("TM86U" + _740, "formulaA03_740" );
		tabellaFormule.put("TM86U" + _750, "formulaA03_760" );
		tabellaFormule.put("UD10B" + _740, "formulaA07_740" );
		tabellaFormule.put("UD10B" + _750, "formulaA07_760" );
		// UD02U and TG93U are the only codes here with formulas named after the code itself.
		tabellaFormule.put("UD02U" + _740, "formulaUD02U_740");
		tabellaFormule.put("UD02U" + _750, "formulaUD02U_760");
		tabellaFormule.put("TG93U" + _740, "formulaTG93U_740");
		tabellaFormule.put("TG93U" + _750, "formulaTG93U_760");
		
		tabellaFormule.put("UD06U" + _740, "formulaA07_740");
		tabellaFormule.put("UD06U" + _750, "formulaA07_760");
		tabellaFormule.put("UD14U" + _740, "formulaA08_740"); 
		tabellaFormule.put("UD14U" + _750, "formulaA08_760");  
		tabellaFormule.put("UD18U" + _740, "formulaA02_740"); 
		tabellaFormule.put("UD18U" + _750, "formulaA02_760"); 
		tabellaFormule.put("UM15A" + _740, "formulaA03_740");
		tabellaFormule.put("UM15A" + _750, "formulaA03_760");  
		tabellaFormule.put("UD07A" + _740, "formulaA07_740");   
		tabellaFormule.put("UD07A" + _750, "formulaA07_760");   
		tabellaFormule.put("TD39U" + _740, "formulaA08_740");   
		tabellaFormule.put("TD39U" + _750, "formulaA08_760"); 
		tabellaFormule.put("UD34U" + _740, "formulaA02_740");
		tabellaFormule.put("UD34U" + _750, "formulaA02_760");
		tabellaFormule.put("TG95U" + _740, "formulaA03_740");
		tabellaFormule.put("TG95U" + _750, "formulaA03_760");
		tabellaFormule.put("TD40U" + _740, "formulaA08_740");
		tabellaFormule.put("TD40U" + _750, "formulaA08_760");
		tabellaFormule.put("TK26U" + _740, "formulaA06_740");
		tabellaFormule.put("TK26U" + _750, "formulaA06_760");
		tabellaFormule.put("TG94U" + _740, "formulaA06_740");
		tabellaFormule.put("TG94U" + _750, "formulaA06_760"); 
		tabellaFormule.put("TG90U" + _740, "formulaA03_740");
		tabellaFormule.put("TG90U" + _750, "formulaA03_760");
		tabellaFormule.put("UD01U" + _740, "formulaA03_740");
		tabellaFormule.put("UD01U" + _750, "formulaA03_760");  
		tabellaFormule.put("TD49U" + _740, "formulaA08_740");
		tabellaFormule.put("TD49U" + _750, "formulaA08_760"); 
		// TG91U and TG41U both use the PERSONALE16 pair.
		tabellaFormule.put("TG91U" + _740, "formulaPERSONALE16_740");
		tabellaFormule.put("TG91U" + _750, "formulaPERSONALE16_760");
		tabellaFormule.put("TG41U" + _740, "formulaPERSONALE16_740");
		tabellaFormule.put("TG41U" + _750, "formulaPERSONALE16_760");
		tabellaFormule.put("TD46U" + _740, "formulaA08_740");
		tabellaFormule.put("TD46U" + _750, "formulaA08_760");  
		tabellaFormule.put("TM83U" + _740, "formulaA03_740");
		tabellaFormule.put("TM83U" + _750, "formulaA03_760");  
		tabellaFormule.put("UD08U" + _740, "formulaA07_740");
		tabellaFormule.put("UD08U" + _750, "formulaA07_760");  
		tabellaFormule.put("UG67U" + _740, "formulaA03_740");
		tabellaFormule.put("UG67U" + _750, "formulaA03_760"); 
		tabellaFormule.put("UG74U" + _740, "formulaA04_740");
		tabellaFormule.put("UG74U" + _750, "formulaA04_760");
		tabellaFormule.put("UM01U" + _740, "formulaA03_740");
		tabellaFormule.put("UM01U" + _750, "formulaA03_760");
		tabellaFormule.put("UM02U" + _740, "formulaA03_740");
		tabellaFormule.put("UM02U" + _750, "formulaA03_760");
		tabellaFormule.put("UM27A" + _740, "formulaA03_740");
		tabellaFormule.put("UM27A" + _750, "formulaA03_760");
		tabellaFormule.put("UM07U" + _740, "formulaA03_740");
		tabellaFormule.put("UM07U" + _750, "formulaA03_760");
		tabellaFormule.put("UM05U" + _740, "formulaA03_740");
		tabellaFormule.put("UM05U" + _750, "formulaA03_760");
		tabellaFormule.put("TD41U" + _740, "formulaA08_740");
		tabellaFormule.put("TD41U" + _750, "formulaA08_760"); 
		tabellaFormule.put("TD42U" + _740, "formulaA08_740");
		tabellaFormule.put("TD42U" + _750, "formulaA08_760"); 
		tabellaFormule.put("TD43U" + _740, "formulaA08_740");
		tabellaFormule.put("TD43U" + _750, "formulaA08_760"); 
		tabellaFormule.put("UM27B" + _740, "formulaA03_740");
		tabellaFormule.put("UM27B" + _750, "formulaA03_760");  
		tabellaFormule.put("UM40A" + _740, "formulaA03_740");
		tabellaFormule.put("UM40A" + _750, "formulaA03_760"); 		
		tabellaFormule.put("TD45U" + _740, "formulaA08_740"); 
		tabellaFormule.put("TD45U" + _750, "formulaA08_760"); 
		tabellaFormule.put("TM82U" + _740, "formulaA03_740"); 
		tabellaFormule.put("TM82U" + _750, "formulaA03_760"); 
		tabellaFormule.put("UD07B" + _740, "formulaA07_740");
		tabellaFormule.put("UD07B" + _750, "formulaA07_760");
		tabellaFormule.put("UD13U" + _740, "formulaA08_740");
		tabellaFormule.put("UD13U" + _750, "formulaA08_760");
		tabellaFormule.put("UG44U" + _740, "formulaA03_740");
		tabellaFormule.put("UG44U" + _750, "formulaA03_760");
		tabellaFormule.put("UM28U" + _740, "formulaA03_740"); 
		tabellaFormule.put("UM28U" + _750, "formulaA03_760"); 
		// For UG66U and UG39U the two models use different formula families: A07 for _740 and A01
		// for _750.
		tabellaFormule.put("UG66U" + _740, "formulaA07_740"); 
		tabellaFormule.put("UG66U" + _750, "formulaA01_760"); 
		tabellaFormule.put("UG39U" + _740, "formulaA07_740");
		tabellaFormule.put("UG39U" + _750, "formulaA01_760");
	}


	/**
	 * The denominator is the FORMULA_75 result from NumeroAddetti, lifted through FORMULA_81 when
	 * it is below the month weighting. Example: numerator 45000, FORMULA_75 gives 0.5 with
	 * weighting 1, and FORMULA_81 gives 1.5, so the result is 45000/(1.5*1000) = 30.
	 */
	private void formulaA08_740()throws Exception{
		try{
			
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());

			// Here denominatore holds only the month weighting; it serves as the threshold and as
			// the NumeroAddetti argument, while numeroNonDip becomes the real divisor.
			double denominatore = calcolo.getPonderazioneMesi();
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(denominatore);
			double numeroNonDip = numAddetti.calcola( numAddetti.FORMULA_75, calcolo.getPosizione());
			if(numeroNonDip < denominatore)
				numeroNonDip = max(numeroNonDip, numAddetti.calcola( numAddetti.FORMULA_81, calcolo.getPosizione()));
			
			// Division of doubles by zero does not throw: 45000/0 gives Infinity and 0/0 gives
			// NaN, which is why the next check exists.
			valoreCalcolato     = numeratore/(numeroNonDip*1000);
			
			// Turning NaN or Infinity into an ArithmeticException sends it to the catch below, so
			// a zero worker count yields value 0 flagged as not computable.
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			// segno marks a negative ratio but leaves the value as it is; the range check below
			// still runs on it.
			if(valoreCalcolato < 0){
				segno = 1;
			}
			// coerente is set when the value lies outside the inclusive range [min, max]; a value
			// equal to min or max keeps coerente untouched.
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			
			// Only ArithmeticException is handled here. Other runtime exceptions from the helpers
			// leave the method and are logged by the constructor, without this reset.
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}

	/**
	 * Same shape as formulaA08_740, except the first candidate is FORMULA_76 instead of
	 * FORMULA_75; FORMULA_81 is still the fallback.
	 */
	private void formulaA08_760() throws Exception {
		
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());

			double denominatore = calcolo.getPonderazioneMesi();
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(denominatore);
			double numeroNonDip = numAddetti.calcola( numAddetti.FORMULA_76, calcolo.getPosizione());
			if(numeroNonDip < denominatore)
				numeroNonDip = max(numeroNonDip, numAddetti.calcola( numAddetti.FORMULA_81, calcolo.getPosizione()));
			
			valoreCalcolato     = numeratore/(numeroNonDip*1000);
			
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}

	/**
	 * The denominator is the month weighting plus one hundredth of the sum of fields A00702,
	 * A00802, A00902 and A01002. Example: weighting 1 and a field sum of 50 give 1.5.
	 */
	private void formulaA03_740()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			double denominatore = 1*calcolo.getPonderazioneMesi() +((CalcoliUtili.getDoubleValue("A00702", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A00802", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A00902", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A01002", calcolo.getPosizione()))/100);
			
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// Because the fields are added to the weighting, this branch fires only when their sum
			// is negative. The candidate is then the weighting minus the getDipendenti(3) count.
			if(denominatore < calcolo.getPonderazioneMesi())
				denominatore = max( denominatore, calcolo.getPonderazioneMesi() - numAddetti.calcola( numAddetti.getDipendenti(3) , calcolo.getPosizione()) );
			
			valoreCalcolato     = numeratore/(denominatore*1000);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}   


	/**
	 * Reads every input from a merge of the position table with calcolo.getValoriCampiSenzaAggi(),
	 * so each field lookup, including the value-added overload, sees the merged values.
	 */
	private void formulaA03SenzaAggi_740()throws Exception{
		try{
			
			Hashtable tabellaCombinata = CalcoliUtili.mergeHashtable(calcolo.getPosizione(), calcolo.getValoriCampiSenzaAggi());


			double numeratore   = getValoreAggiunto2007(tabellaCombinata) - CalcoliUtili.calcolaAbbattimentoF12(tabellaCombinata);
			double denominatore = 1*calcolo.getPonderazioneMesi() + ((CalcoliUtili.getDoubleValue("A00702", tabellaCombinata) +
					CalcoliUtili.getDoubleValue("A00802", tabellaCombinata) +
					CalcoliUtili.getDoubleValue("A00902", tabellaCombinata) +
					CalcoliUtili.getDoubleValue("A01002", tabellaCombinata))/100);




			// Unlike formulaA03_740, there is no lower bound on the denominator, so a negative
			// field sum can shrink it or flip its sign.
			valoreCalcolato     = numeratore/(denominatore*1000);

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){

			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}



	/**
	 * The weighting is multiplied by field A01301 instead of added as is, and the hundredths come
	 * from A00802 to A01202. Example: weighting 1, A01301 equal to 2 and a field sum of 100 give 2
	 * + 1 = 3.
	 */
	private void formulaA03_760() throws Exception {
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = calcolo.getPonderazioneMesi()*CalcoliUtili.getDoubleValue("A01301", calcolo.getPosizione()) +
			((CalcoliUtili.getDoubleValue("A00802", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A00902", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A01002", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A01102", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A01202", calcolo.getPosizione()) ) /100);			
			// This can fire even with non-negative fields, for instance when A01301 is 0, because
			// the weighting is then not part of the sum.
			if(denominatore < calcolo.getPonderazioneMesi())
				denominatore = max( denominatore , calcolo.getPonderazioneMesi() - numAddetti.calcola( numAddetti.getDipendenti(3) , calcolo.getPosizione()) );

			valoreCalcolato     = numeratore/(denominatore*1000);

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}


	/**
	 * Combines the merged table of formulaA03SenzaAggi_740 with the _760 denominator and lower
	 * bound. The lower bound also reads getDipendenti(3) from the merged table rather than from
	 * the plain position.
	 */
	private void formulaA03SenzaAggi_760()throws Exception{
		try{
			Hashtable tabellaCombinata = CalcoliUtili.mergeHashtable(calcolo.getPosizione(), calcolo.getValoriCampiSenzaAggi());


			double numeratore   = getValoreAggiunto2007(tabellaCombinata) - CalcoliUtili.calcolaAbbattimentoF12(tabellaCombinata);
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = calcolo.getPonderazioneMesi()*CalcoliUtili.getDoubleValue("A01301", tabellaCombinata) +
			((CalcoliUtili.getDoubleValue("A00802", tabellaCombinata) +
					CalcoliUtili.getDoubleValue("A00902", tabellaCombinata) +
					CalcoliUtili.getDoubleValue("A01002", tabellaCombinata) +
					CalcoliUtili.getDoubleValue("A01102", tabellaCombinata) +
					CalcoliUtili.getDoubleValue("A01202", tabellaCombinata) ) /100);
			
			// The threshold and the subtracted base use calcolo.getPonderazioneMesi() directly,
			// not a merged field.
			if(denominatore < calcolo.getPonderazioneMesi())	
				denominatore = max(denominatore ,  calcolo.getPonderazioneMesi() - numAddetti.calcola( numAddetti.getDipendenti(3) , tabellaCombinata) );
			
			valoreCalcolato     = numeratore/(denominatore*1000);

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){

			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}


	/**
	 * Same denominator as formulaA03_740, but the fallback is derived from raw fields instead of a
	 * NumeroAddetti formula.
	 */
	private void formulaA05_740()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = 1*calcolo.getPonderazioneMesi() +(CalcoliUtili.getDoubleValue("A00702", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A00802", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A00902", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A01002", calcolo.getPosizione())) /100;

			// Candidate: weighting minus (A00101+A00201+A00301+A00401-A01401)/312. Example: with
			// fields summing to 624 and A01401 at 0, the weighting 1 becomes 1 - 2 = -1, and that
			// candidate then goes to max with the original denominator.
			if(denominatore < calcolo.getPonderazioneMesi())
				denominatore = max(denominatore, calcolo.getPonderazioneMesi() - (CalcoliUtili.getDoubleValue("A00101", calcolo.getPosizione()) +
						CalcoliUtili.getDoubleValue("A00201", calcolo.getPosizione()) +
						CalcoliUtili.getDoubleValue("A00301", calcolo.getPosizione()) +
						CalcoliUtili.getDoubleValue("A00401", calcolo.getPosizione())-CalcoliUtili.getDoubleValue("A01401", calcolo.getPosizione()))/312);						

			valoreCalcolato     = numeratore/(denominatore*1000);           

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}


	/**
	 * Uses the A01301-scaled denominator of formulaA03_760 with the /312 fallback of
	 * formulaA05_740.
	 */
	private void formulaA05_760()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = calcolo.getPonderazioneMesi()*CalcoliUtili.getDoubleValue("A01301", calcolo.getPosizione()) +
			((CalcoliUtili.getDoubleValue("A00802", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A00902", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A01002", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A01102", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("A01202", calcolo.getPosizione()) ) /100);

			if(denominatore < calcolo.getPonderazioneMesi())
				denominatore = max(denominatore, calcolo.getPonderazioneMesi() - (CalcoliUtili.getDoubleValue("A00101", calcolo.getPosizione()) +
						CalcoliUtili.getDoubleValue("A00201", calcolo.getPosizione()) +
						CalcoliUtili.getDoubleValue("A00301", calcolo.getPosizione()) +
						CalcoliUtili.getDoubleValue("A00401", calcolo.getPosizione())-CalcoliUtili.getDoubleValue("A01401", calcolo.getPosizione()))/312);						

			valoreCalcolato     = numeratore/(denominatore*1000);    

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}

	/**
	 * The month weighting is increased by two associate counts, getAssociati(15) and
	 * getAssociati(7). The lower bound uses getDipendenti(7).
	 */
	private void formulaUD02U_740()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = calcolo.getPonderazioneMesi();
			double numeroNonDip = numAddetti.calcola(numAddetti.getAssociati(15), calcolo.getPosizione()) + numAddetti.calcola(numAddetti.getAssociati(7), calcolo.getPosizione()) ;
			// With non-negative associate counts, the sum never drops below the weighting and the
			// check below is skipped.
			denominatore+= numeroNonDip;
			if(denominatore < calcolo.getPonderazioneMesi())
				denominatore = max( denominatore , calcolo.getPonderazioneMesi() - numAddetti.calcola( numAddetti.getDipendenti(7) , calcolo.getPosizione()) );
			
			valoreCalcolato     = numeratore/(denominatore*1000);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){

			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}


	/**
	 * The denominator is replaced rather than increased: associates(12), soci(12) and
	 * sociPrevImp(2) are summed with getAmmNonSoci(7) scaled by the weighting. The weighting
	 * itself is therefore not part of the divisor.
	 */
	private void formulaUD02U_760()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = calcolo.getPonderazioneMesi();
			// Only the getAmmNonSoci term is multiplied by denominatore, which still holds the
			// month weighting at this point.
			double numeroNonDip = numAddetti.calcola(numAddetti.getAssociati(12), calcolo.getPosizione()) + numAddetti.calcola(numAddetti.getSoci(12), calcolo.getPosizione()) +  numAddetti.calcola(numAddetti.getSociPrevImp(2), calcolo.getPosizione()) + numAddetti.calcola(numAddetti.getAmmNonSoci(7), calcolo.getPosizione())*denominatore;
			// Assignment, not +=, so the weighting set two lines above is discarded here.
			denominatore = numeroNonDip;
			if(denominatore < calcolo.getPonderazioneMesi())
				denominatore = max( denominatore , calcolo.getPonderazioneMesi() - numAddetti.calcola( numAddetti.getDipendenti(7) , calcolo.getPosizione()) );
			
			valoreCalcolato     = numeratore/(denominatore*1000);

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){

			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}




	/**
	 * Subtracts getSpeseLavDip instead of calcolaAbbattimentoF12. The denominator is the weighting
	 * plus getAssociati(4) and getAssociati(15), with a getDipendenti(15) lower bound.
	 */
	private void formulaTG93U_740()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.getSpeseLavDip(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = calcolo.getPonderazioneMesi() + numAddetti.calcola(numAddetti.getAssociati(4), calcolo.getPosizione()) + 
			numAddetti.calcola(numAddetti.getAssociati(15), calcolo.getPosizione())   ;
			if(denominatore < calcolo.getPonderazioneMesi())
				denominatore = max(denominatore, calcolo.getPonderazioneMesi() - numAddetti.calcola(numAddetti.getDipendenti(15), calcolo.getPosizione()) );
			
			valoreCalcolato     = numeratore/(denominatore*1000);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){

			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}


	/**
	 * Like formulaUD02U_760, the divisor is a sum of counts with no weighting term of its own:
	 * soci(14), associates(12), sociPrevImp(12) and getAmmNonSoci(15) times the weighting. The
	 * numerator uses getSpeseLavDip, as in formulaTG93U_740.
	 */
	private void formulaTG93U_760()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.getSpeseLavDip(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = numAddetti.calcola(numAddetti.getSoci(14), calcolo.getPosizione()) + 
			numAddetti.calcola(numAddetti.getAssociati(12), calcolo.getPosizione()) +  numAddetti.calcola(numAddetti.getSociPrevImp(12), calcolo.getPosizione()) + 
			numAddetti.calcola(numAddetti.getAmmNonSoci(15), calcolo.getPosizione())*calcolo.getPonderazioneMesi();
			if(denominatore < calcolo.getPonderazioneMesi())
				denominatore = max( denominatore , calcolo.getPonderazioneMesi() - numAddetti.calcola( numAddetti.getDipendenti(15) , calcolo.getPosizione()) );
			
			valoreCalcolato     = numeratore/(denominatore*1000);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){

			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}


	/**
	 * The divisor is just the FORMULA_39 result, with no lower bound; a zero result ends in the
	 * not-computable branch.
	 */
	private void formulaA07_740()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = numAddetti.calcola( numAddetti.FORMULA_39, calcolo.getPosizione());

			valoreCalcolato     = numeratore/(denominatore*1000);  

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}    


	/**
	 * The weighting is read once into a local and reused for the NumeroAddetti instance and the
	 * threshold. FORMULA_40 is lifted through FORMULA_41 when it falls short.
	 */
	private void formulaA07_760()throws Exception{
		try{
			double ponderazioneCalcolo = calcolo.getPonderazioneMesi();
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(ponderazioneCalcolo);
			double denominatore = numAddetti.calcola( numAddetti.FORMULA_40, calcolo.getPosizione());
			if(denominatore < ponderazioneCalcolo)
				denominatore = max(denominatore, numAddetti.calcola( numAddetti.FORMULA_41, calcolo.getPosizione()));
			
			valoreCalcolato     = numeratore/(denominatore*1000);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}

	
	/**
	 * Shares FORMULA_40 with formulaA07_760 but falls back to FORMULA_44; it is reached only
	 * through the UG66U and UG39U entries with the _750 suffix.
	 */
	private void formulaA01_760()throws Exception{
		try{
			double ponderazioneCalcolo = calcolo.getPonderazioneMesi();
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(ponderazioneCalcolo);
			double denominatore = numAddetti.calcola( numAddetti.FORMULA_40, calcolo.getPosizione());
			if(denominatore < ponderazioneCalcolo)
				denominatore = max( denominatore , numAddetti.calcola( numAddetti.FORMULA_44, calcolo.getPosizione()));
			
			valoreCalcolato     = numeratore/(denominatore*1000);
			
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
		
	}	


	/**
	 * The divisor is FORMULA_75 alone, which formulaA08_740 uses only as its first candidate, with
	 * no lower bound.
	 */
	private void formulaA02_740()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = numAddetti.calcola( numAddetti.FORMULA_75, calcolo.getPosizione());

			valoreCalcolato     = numeratore/(denominatore*1000);      

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}


	/**
	 * FORMULA_76 lifted through FORMULA_77 when below the weighting.
	 */
	private void formulaA02_760()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = numAddetti.calcola( numAddetti.FORMULA_76, calcolo.getPosizione());
			if(denominatore < calcolo.getPonderazioneMesi())
				denominatore = max(denominatore, numAddetti.calcola( numAddetti.FORMULA_77, calcolo.getPosizione()));

			valoreCalcolato     = numeratore/(denominatore*1000);

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}       



	/**
	 * Pairs the getSpeseLavDip deduction with FORMULA_45 as the divisor, without a lower bound.
	 */
	private void formulaA06_740()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.getSpeseLavDip(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = numAddetti.calcola( numAddetti.FORMULA_45, calcolo.getPosizione());

			valoreCalcolato     = numeratore/(denominatore*1000);

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){

			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	} 


	/**
	 * getSpeseLavDip deduction, with FORMULA_46 lifted through FORMULA_47.
	 */
	private void formulaA06_760()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.getSpeseLavDip(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = numAddetti.calcola( numAddetti.FORMULA_46, calcolo.getPosizione());
			if(denominatore < calcolo.getPonderazioneMesi())
				denominatore = max(denominatore, numAddetti.calcola( numAddetti.FORMULA_47, calcolo.getPosizione()));

			valoreCalcolato     = numeratore/(denominatore*1000);

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}       


	/**
	 * The divisor is FORMULA_82 alone; TG91U and TG41U share this method for the _740 model.
	 */
	private void formulaPERSONALE16_740()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = numAddetti.calcola( numAddetti.FORMULA_82, calcolo.getPosizione());

			valoreCalcolato     = numeratore/(denominatore*1000);

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}   



	/**
	 * FORMULA_83 lifted through FORMULA_84 when below the month weighting.
	 */
	private void formulaPERSONALE16_760()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = numAddetti.calcola( numAddetti.FORMULA_83, calcolo.getPosizione());
			if(denominatore < calcolo.getPonderazioneMesi())
				denominatore = max( denominatore , numAddetti.calcola( numAddetti.FORMULA_84, calcolo.getPosizione()));

			valoreCalcolato     = numeratore/(denominatore*1000);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}            

	
	/**
	 * Only UG74U maps here; the divisor is FORMULA_78 with no lower bound.
	 */
	private void formulaA04_740()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = numAddetti.calcola( numAddetti.FORMULA_78, calcolo.getPosizione());

			valoreCalcolato     = numeratore/(denominatore*1000);

			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}   


	/**
	 * FORMULA_79 lifted through FORMULA_80; this is the _750 counterpart for UG74U.
	 */
	private void formulaA04_760()throws Exception{
		try{
			double numeratore   = getValoreAggiunto2007() - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double denominatore = numAddetti.calcola( numAddetti.FORMULA_79, calcolo.getPosizione());
			if(denominatore < calcolo.getPonderazioneMesi())
				denominatore = max( denominatore , numAddetti.calcola( numAddetti.FORMULA_80, calcolo.getPosizione()));

			valoreCalcolato     = numeratore/(denominatore*1000);
			if(Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)){
				throw new ArithmeticException();
			}
			if(valoreCalcolato < 0){
				segno = 1;
			}
			if(valoreCalcolato < min || valoreCalcolato > max){
				coerente = 1;
			}
		}catch(ArithmeticException e){
			valoreCalcolato = 0;
			calcolabile     = 1;
			coerente        = 1;
		}
	}                  
	
	

	/**
	 * Returns a fixed label whichever formula was chosen.
	 */
	@Override
	public String getDescrizione(){
		return "Mol per addetto non dipendente";
	}

}
