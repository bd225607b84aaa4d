/*
 * Builds the sector model inputs for one position, read from the posizione table passed to the
 * constructor. It provides three things: a list of group descriptions, an indicator vector from
 * getAD and a regression vector from getRegressione. Both vectors are filled by position, so the
 * order of the addElement calls fixes each value's index, and inserting or reordering an element
 * shifts every later one. Each vector method catches any exception, logs it with
 * MetodiUtili.logEccezioni and returns whatever was added before the failure. getRegressione also
 * passes named values to setValueInAlvirexModel alongside the vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Descrizione : Estremi dei Verbali del gruppo Tecnico dei modelli standard
 *				 Sezione TM20U Commercio al dettaglio di articoli di cartoleria, 
 *				 Librerie
 */
public class CalcoloTM20U extends Calcolo {
  	
	public CalcoloTM20U(Hashtable posizione){
		super(posizione);
	}
    
    /**
     * Builds a new array of sixteen descriptions on every call. The entries carry no code of their
     * own, so their order is significant.
     */
    public String[] getDescrizioniGruppiOmogenei(){
        String descrizioni[] = {
				    "Punti vendita con offerta prevalente di prodotti informatici",
					"Cartolerie localizzate presso centri commerciali al dettaglio",
					"Cartolerie tradizionali di piccole dimensioni",
					"Cartolerie di piccola dimensione con offerta prevalente di articoli per la scuola",
					"Cartolerie di medie dimensioni",
					"Cartolerie tradizionali con ampia offerta di servizi",
					"Cartolerie con offerta prevalente di articoli da regalo, gadgets, poster, cartoline, album per foto, giochi da tavolo",
					"Cartolerie orientate alla vendita di forniture per l'ufficio e prodotti informatici",
					"Cartolerie in franchising orientate all'ufficio con ampia offerta di servizi",
					"Cartolerie con offerta prevalente di forniture per l'ufficio e servizi",
					"Cartolerie con offerta prevalente di articoli da pittura e da disegno",
					"Cartolibrerie",
					"Cartolerie in franchising con offerta prevalente di forniture per l'ufficio",
					"Cartolerie in franchising di grandi dimensioni orientate all'ufficio",
					"Cartolerie con offerta orientata alle forniture per l'ufficio",
					"Cartolerie di grandi dimensioni orientate alle forniture per l'ufficio"
					};
        
        return descrizioni;
    }
	
	public Vector getAD() {
    	Vector rit = new Vector();

		try{
			// Element 0 is the plain sum of four A fields.
			rit.addElement(new Double(getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") + getDoubleValue("A00401"))); /* --AD */
			// The two branches use different fields. With isCodFisc true, the total adds 1 and
			// A00702, and leaves out A01102, A01202 and A01301. Otherwise it adds those three and
			// drops A00702. Fields ending in 02 are divided by 100, so A00802 = 50 contributes
			// 0.5, while A01301 is added undivided.
			if (isCodFisc())
				rit.addElement(new Double(1 + (getDoubleValue("A00501") + getDoubleValue("A00601") + getDoubleValue("A00702")/100 + getDoubleValue("A00802")/100 + getDoubleValue("A00902")/100 + getDoubleValue("A01002")/100)));  /* $TOT$ */
			else
				rit.addElement(new Double(getDoubleValue("A00501") + getDoubleValue("A00601") + getDoubleValue("A00802")/100 + getDoubleValue("A00902")/100 + getDoubleValue("A01002")/100 + getDoubleValue("A01102")/100 + getDoubleValue("A01202")/100 + getDoubleValue("A01301")));  /* $TOT$ */
			rit.addElement(new Double(getSommaUnitaLocali("B00501")));  /* AD+ON */
			rit.addElement(new Double(getSommaUnitaLocali("B00601")));  /* -C */
			rit.addElement(new Double(getSommaUnitaLocali("B00701")));  /* -C */
			// The flag is 1 only when B01301 summed over local units is positive and
			// getMaxUnitaLocali for B00501/B01201 returns exactly 1 or 2. Any other result gives
			// 0. getMaxUnitaLocali is called twice with the same arguments.
			if (getSommaUnitaLocali("B01301") > 0 && 
				(getMaxUnitaLocali("B00501", "B01201") == 1 || getMaxUnitaLocali("B00501", "B01201") == 2  ))
					rit.addElement(new Double(1));  /* V3C */
				else
					rit.addElement(new Double(0));
			rit.addElement(new Double(getSommaUnitaLocali("B01301")));  /* NAD */
			rit.addElement(new Double(getDoubleValue("D00201")));  /* ON 212 */
			// The next two entries split on whether D01301+D01501 reaches 70. Below 70, and with
			// D00701 and D01301 both positive, on-on is D00701+D01301. At 70 or more, on-on is 0
			// and V1CK carries the sum. For example, D01301=40 and D01501=30 give on-on 0 and V1CK
			// 70.
			if (getDoubleValue("D00701") > 0 && getDoubleValue("D01301") > 0 && (getDoubleValue("D01301")+getDoubleValue("D01501")) < 70)		
				rit.addElement(new Double(getDoubleValue("D00701") + getDoubleValue("D01301")));  /* on-on */
			else
				rit.addElement(new Double(0));
			if ((getDoubleValue("D01301")+getDoubleValue("D01501")) >= 70)		
				rit.addElement(new Double(getDoubleValue("D01301") + getDoubleValue("D01501")));  /* V1CK */
			else
				rit.addElement(new Double(0));
			// From here on, each entry copies a single D or E field unchanged, at a fixed
			// position.
			rit.addElement(new Double(getDoubleValue("D00801")));  /* ONPUNT */
			rit.addElement(new Double(getDoubleValue("D00901")));  /* ONPUNT2 */
			rit.addElement(new Double(getDoubleValue("D01101")));  /* ON(neg) */
			rit.addElement(new Double(getDoubleValue("D01401")));  /* ONPUNT3 */
			rit.addElement(new Double(getDoubleValue("D01601")));  /* -ON */
			rit.addElement(new Double(getDoubleValue("D01701")));  /* ONT */
			rit.addElement(new Double(getDoubleValue("D02201")));  /* V2CL */
			rit.addElement(new Double(getDoubleValue("D02501")));  /* ONKV2e3 */
			rit.addElement(new Double(getDoubleValue("D02601")));  /* OFFSERV1 */
			rit.addElement(new Double(getDoubleValue("D02701")));  /* OFFSERV12e15 */
			rit.addElement(new Double(getDoubleValue("D02901")));  /* -OFFSERV2 */
			rit.addElement(new Double(getDoubleValue("D03201")));  /* -OFFSERV5 */
			rit.addElement(new Double(getDoubleValue("E00101")));  /* -U */
			rit.addElement(new Double(getDoubleValue("E00401")));  /* A4 */
			
		}catch(Exception e){
	        // An exception stops filling at the point where it occurred, so the returned vector is
	        // shorter than usual.
	        MetodiUtili.logEccezioni(e);
	    }
		return rit;

    }
	
	/**
	 * Fills the regression vector positionally and also pushes named values into the model via
	 * setValueInAlvirexModel.
	 */
	public Vector getRegressione() {
    	Vector rit = new Vector();

		try{
			
			// The counters feed the territorial weighting and, further down, the FD terms, which
			// index counters[0] through counters[5]. A shorter array raises an exception that the
			// catch below logs, ending the vector early.
			double counters[] = getClustersTerritoriali("comtr.txt", new String[]{"B00501"}, false, false);
			impostaTerrPonderata(counters);
			// ulc divides every FD term below. When it is zero, each of those terms falls back to
			// 0.
			double ulc = getUnitaLocaliCompilate(new String[]{"B00501"});
			// speseF12 is computed once and reused for the last two vector elements.
			double speseF12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", speseF12);
			
			rit.addElement(new Double(
				CalcoliUtili.getCvCond(posizione)));  /* cvCond */
			setValueInAlvirexModel("Cv", CalcoliUtili.getCvCond(posizione));
			
			// Elements 1 to 10 cap element 0 (cvCond) at rising limits. The cast relies on element
			// 0 being the Double added just above. For example, cvCond 35000 gives 20000, 25000
			// and 30000, then 35000 for every limit from 40000 up.
			rit.addElement(new Double(
				Math.min(((Double)rit.elementAt(0)).doubleValue(),20000)));  /* LimcvC2 */
				
			rit.addElement(new Double(
				Math.min(((Double)rit.elementAt(0)).doubleValue(),25000)));  /* LimcvC23456 */
				
			rit.addElement(new Double(
				Math.min(((Double)rit.elementAt(0)).doubleValue(),30000)));  /* LimcvC3 */
				
			rit.addElement(new Double(
				Math.min(((Double)rit.elementAt(0)).doubleValue(),40000)));  /* limcvC3456 */
				
			rit.addElement(new Double(
				Math.min(((Double)rit.elementAt(0)).doubleValue(),45000)));  /* LimcvC4 */
				
			rit.addElement(new Double(
				Math.min(((Double)rit.elementAt(0)).doubleValue(),50000)));  /* LimcvC5 */
				
			rit.addElement(new Double(
				Math.min(((Double)rit.elementAt(0)).doubleValue(),80000)));  /* LimcvC6 */
				
			rit.addElement(new Double(
				Math.min(((Double)rit.elementAt(0)).doubleValue(),150000)));  /* LimcvC789 */
				
			rit.addElement(new Double(
				Math.min(((Double)rit.elementAt(0)).doubleValue(),185000)));  /* LimcvC6a9 */
				
			rit.addElement(new Double(
				Math.min(((Double)rit.elementAt(0)).doubleValue(),250000)));  /* LimcvC9 */
				
			
			// cvCond is scaled by the cluster counts per compiled unit. For example, cvCond 60000
			// with counters[0]=1, counters[3]=1 and ulc=4 gives 30000.
			if (ulc != 0)	
				rit.addElement(new Double((CalcoliUtili.getCvCond(posizione)*(counters[0]+counters[3]))/ulc));  /* FD369 */
			else
				rit.addElement(new Double(0));
			
			if (ulc != 0)	
				rit.addElement(new Double((CalcoliUtili.getCvCond(posizione)*(counters[2]+counters[4]))/ulc));  /* FD1a5a9 */
			else
				rit.addElement(new Double(0));
			
			
			if (ulc != 0)	
				rit.addElement(new Double((CalcoliUtili.getCvCond(posizione)*(counters[5]))/ulc));  /* FD2a6 */
			else
				rit.addElement(new Double(0));
			
			// D01301 and D01501 act as percentages of cvCond. For example, cvCond 50000 with 20
			// and 10 gives 15000.
			rit.addElement(new Double(
				(CalcoliUtili.getCvCond(posizione)*(getDoubleValue("D01301")+getDoubleValue("D01501")))/100)); /*cvond */
				
			setValueInAlvirexModel("Var1", getDoubleValue("D01301"));
			setValueInAlvirexModel("Var2", getDoubleValue("D01501"));
				
			rit.addElement(new Double(
				(CalcoliUtili.getCvCond(posizione)*getDoubleValue("D01601"))/100)); /*cvon */
			
			setValueInAlvirexModel("Var3", getDoubleValue("D01601"));
				
			
			// getColNew, getSociNew and getSociFam are each called twice with argument 3: once for
			// the vector and once for the model value.
			rit.addElement(new Double(
				(getColNew(3)))); /* ColNew*/
			
			setValueInAlvirexModel("ColNew", getColNew(3));
			
			rit.addElement(new Double(
				(getSociNew(3)))); /* SociNewPerc*/
				
			setValueInAlvirexModel("SociNewPerc", getSociNew(3));
			
			rit.addElement(new Double(
				(getSociFam(3)))); /* SociFamPerc*/
				
			setValueInAlvirexModel("SociFamPerc", getSociFam(3));
				
			rit.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione))); /* Beni */
			setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione));
			
			// This element sums production and purchase service costs. The model receives only the
			// purchase part here and the production part under CostoProdSer at the end.
			rit.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione) + 
									   CalcoliUtili.getSpeseAcquistiServizi(posizione)));			
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
			
			rit.addElement(new Double(speseF12));			
			// The last element equals the sum of the two elements before it: the service-cost
			// total plus speseF12.
			rit.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione) + 
									speseF12 + 
									CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));
			
		}catch(Exception e){
	        // Any exception stops filling at that point, and the vector is returned with the
	        // elements added so far.
	        MetodiUtili.logEccezioni(e);
	    }
		return rit;
    }
}
