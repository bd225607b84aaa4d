/*
 * Builds the sector model inputs for one position: group descriptions, an indicator vector from
 * getAD and a regression vector from getRegressione, each indexed by insertion order. getAD splits
 * the sector 403 total from settMercHT using the D04101 percentage. getRegressione weights CV by
 * territorial cluster counters taken over five local-unit fields. Exceptions inside either try
 * block are logged, and the partial vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Descrizione : Estremi dei Verbali del gruppo Tecnico dei modelli standard
 *				 Sezione TM21B Commercio all'ingrosso di vino (Settore 401); 
 * 	 			 Commercio all'ingrosso di bevande alcoliche e
 *				 analcoliche (escluse acque minerali e vino) (Settore 403); Commercio all'ingrosso di birra 
 *				 (Settore 401/403); Commercio all'ingrosso di acque minerali naturali (Settore 404) 
 */
public class CalcoloTM21B extends Calcolo {
	/**
	 * Per-sector totals, refilled from sommaVarCode("TM21B") at the start of each vector method.
	 */
	Hashtable settMercHT;
	
	public CalcoloTM21B(Hashtable posizione){
		super(posizione);
	}

    /**
     * Returns nine descriptions in a new array on every call; their order is significant.
     */
    public String[] getDescrizioniGruppiOmogenei(){
        String descrizioni[] = {
				    "Grossisti specializzati nel commercio di vino",
					"Grossisti che commercializzano prodotti a marchio proprio",
					"Grossisti di grandi dimensioni",
					"Grossisti che effettuano la tentata vendita",
					"Grossisti che si riforniscono presso altri commercianti all'ingrosso",
					"Grossisti che effettuano la vendita interna",
					"Grossisti specializzati nel commercio di birra",
					"Grossisti di medie dimensioni con ampia gamma di prodotti",
					"Grossisti specializzati nel commercio di acqua"
                        };
        
        return descrizioni;
    }
	
	public Vector getAD() {
    	Vector rit = new Vector();
		settMercHT = sommaVarCode("TM21B");

		try{
			double var2;
			// This is the same var2 formula as in the TM21A class. Here it becomes the third
			// element, floored at 1.
			if (isCodFisc())
				var2 = 1 + (getDoubleValue("A00101") + 
							getDoubleValue("A00201") + 
							getDoubleValue("A00301") + 
							getDoubleValue("A00401"))/312 + 
							getDoubleValue("A00501") + 
							(getDoubleValue("A00702") +  /* $TOT$ */
							 getDoubleValue("A00802") + 
							 getDoubleValue("A00902") + 
							 getDoubleValue("A01002"))/100; /* $TOT$ */
			else
				var2 = (getDoubleValue("A00101") + 
						getDoubleValue("A00201") + 
						getDoubleValue("A00301") + 
						getDoubleValue("A00401"))/312 + 
						getDoubleValue("A00501") + 
					   (getDoubleValue("A00802") + 
						getDoubleValue("A00902") + 
						getDoubleValue("A01002") + 
						getDoubleValue("A01102") + 
						getDoubleValue("A01202"))/100 + 
						getDoubleValue("A01301");
			
			// The sector 403 total is split by D04101 read as a percentage. For example, a total
			// of 1000 with D04101=30 gives OFFSERV03_404 300 and OFFSERV03_401 700, so the two
			// parts add back to the total.
			double V2404Birre = sommaSetMerc(settMercHT, 403, 403);
			double V1CK = getDoubleValue("D04101");
			double OFFSERV03_404 = (double)V1CK*V2404Birre/100;
			double OFFSERV03_401 = V2404Birre - OFFSERV03_404;
				
			// Element 0 adds the local-unit sums of B00301 and B00401.
			rit.addElement(new Double(getSommaUnitaLocali("B00301") + getSommaUnitaLocali("B00401"))); /* AD+ON */
			rit.addElement(new Double(getSommaUnitaLocali("B00601"))); /* C+V1 */
			if (var2 < 1)
				rit.addElement(new Double(1));
			else
				rit.addElement(new Double(var2));
			rit.addElement(new Double(sommaSetMerc(settMercHT, 401, 401))); /* V2D0401 */
			rit.addElement(new Double(sommaSetMerc(settMercHT, 404, 404))); /* V2D0404 */
			rit.addElement(new Double(getDoubleValue("D04101")));  /* V1CK */

			rit.addElement(new Double(OFFSERV03_404)); /* OFFSERV03 */
			rit.addElement(new Double(OFFSERV03_401)); /* OFFSERV04 */
			
			rit.addElement(new Double(getDoubleValue("D00401")));  /* ON */
			rit.addElement(new Double(getDoubleValue("D00301")));  /* ON */
			rit.addElement(new Double(getDoubleValue("D03201")));  /* OFFSERV04 */
			rit.addElement(new Double(getDoubleValue("D03401")));  /* COD5 */
		}catch(Exception e){
	        MetodiUtili.logEccezioni(e);
	    }
		return rit;

    }
	
	public Vector getRegressione() {
    	Vector rit = new Vector();
		settMercHT = sommaVarCode("TM21B");

		try{
			
			// Counters come from five B fields with the fourth argument true. The same five fields
			// give ulc, and counters 0, 2, 3, 4 and 5 are read below.
			double counters[] = getClustersTerritoriali("sm21ter.txt", 
				new String[]{"B00301","B00401","B00501","B00601","B00701"}, false, true);
			impostaTerrPonderata(counters);
			// CV is computed once and reused for the model, element 0, the caps and the FD terms.
			double CV = CalcoliUtili.getCvCond(posizione);
			setValueInAlvirexModel("CV", CV);
			double speseF12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", speseF12);
			double ulc = getUnitaLocaliCompilate(
				new String[]{"B00301","B00401","B00501","B00601","B00701"});
			
			
			rit.addElement(new Double(CV)); 
			rit.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione)+
									  CalcoliUtili.getSpeseAcquistiServizi(posizione))); 
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
			rit.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione))); 
			setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione));
			rit.addElement(new Double(speseF12));
			
			rit.addElement(new Double(getColNew(3))); 
			rit.addElement(new Double(getSociNew(3))); 
			rit.addElement(new Double(getSociFam(3))); 
			
			// Eight caps on CV follow. For example, CV 95000 gives 30000, 60000 and 90000, then
			// 95000 for the other five.
			rit.addElement(new Double(Math.min(CV,30000))); 
			rit.addElement(new Double(Math.min(CV,60000))); 
			rit.addElement(new Double(Math.min(CV,90000))); 
			rit.addElement(new Double(Math.min(CV,100000))); 
			rit.addElement(new Double(Math.min(CV,120000))); 
			rit.addElement(new Double(Math.min(CV,150000))); 
			rit.addElement(new Double(Math.min(CV,170000))); 
			rit.addElement(new Double(Math.min(CV,180000)));
			
			// Both FD terms fall back to 0 when ulc is zero. Otherwise they weight CV by counters
			// 0 and 3, and by counters 2, 4 and 5.
			if (ulc != 0)	
				rit.addElement(new Double((CV*(counters[0]+counters[3]))/ulc)); /*[FD36910]*/
			else
				rit.addElement(new Double(0));
			
			if (ulc != 0)	
				rit.addElement(new Double((CV*(counters[2]+counters[4]+counters[5]))/ulc)); /*[FD1a56a9]*/
			else
				rit.addElement(new Double(0));

		}catch(Exception e){
	        MetodiUtili.logEccezioni(e);
	    }
		return rit;

    }
}
