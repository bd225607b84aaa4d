/*
 * Builds the sector model inputs for one position: group descriptions, an indicator vector from
 * getAD and a regression vector from getRegressione, each filled by position. Both vector methods
 * first rebuild settMercHT from sommaVarCode("TM21A"). getAD then reads per-sector totals from it
 * through sommaSetMerc. getVAR5 scans the multiple frames to derive a 0/1 flag that getAD stores
 * as its fifth element. Exceptions inside the try blocks are logged, and the partly filled vector
 * is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Descrizione : Estremi dei Verbali del gruppo Tecnico dei modelli standard
 *				 Sezione TM21A Commercio all'ingrosso di frutta secca
 *				 Commercio all'ingrosso di ortofrutticoli freschi
 *				 Commercio all'ingrosso di agrumi
 *				 Commercio all'ingrosso di ortofrutticoli surgelati (settore 603)
 */
public class CalcoloTM21A extends Calcolo {
	/**
	 * Per-sector totals, replaced at the start of every getAD and getRegressione call. Only getAD
	 * reads them.
	 */
	Hashtable settMercHT;
	
	public CalcoloTM21A(Hashtable posizione){
		super(posizione);
	}

    /**
     * Returns eighteen descriptions in a new array on every call; their order is significant.
     */
    public String[] getDescrizioniGruppiOmogenei(){
        String descrizioni[] = {
				    "Grossisti di primo livello che effettuano la vendita interna",
			        "Grossisti specializzati nella vendita di tuberi",
					"Distributori di primo livello",
					"Concessionari di secondo livello",
					"Distributori di primo livello con apertura stagionale",
					"Commissionari",
					"Grossisti di secondo livello che effettuano la vendita interna",
					"Grossisti maggiormente strutturati",
					"Grossisti che effettuano la tentata vendita",
					"Concessionari maggiormente strutturati",
					"Concessionari di primo livello",
					"Distributori di secondo livello",
					"Grossisti importatori",
					"Grossisti con locali per la vendita al dettaglio",
					"Grossisti specializzati nella vendita di frutta secca",
					"Grossisti specializzati nella vendita di prodotti ortofrutticoli congelati e surgelati",
					"Grossisti specializzati nella vendita di agrumi",
					"Grossisti esportatori"
                        };
        
        return descrizioni;
    }
	
	public Vector getAD() {
    	Vector rit = new Vector();
		// This call is outside the try, so an exception from sommaVarCode leaves the method
		// instead of being logged.
		settMercHT = sommaVarCode("TM21A");
		
		try{
			double var5 = getVAR5();
			double var2;
			// Four A fields are divided by 312 and the 02-suffixed fields by 100. With isCodFisc
			// true, the sum also gets 1 and A00702; otherwise it gets A01102, A01202 and A01301
			// instead. For example, the second branch with A00101=624 and all else zero gives 2.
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
						getDoubleValue("A01301");  /* $TOT$ */
			
			// The value is floored at 1, so a var2 of 0.4 is stored as 1.
			rit.addElement((var2 < 1) ? (new Double(1)) : (new Double(var2))); /* AD/312 */
			rit.addElement(new Double(getSommaUnitaLocali("B00301"))); /* AD+ON+V1 */
			rit.addElement(new Double(getSommaUnitaLocali("B00501"))); /* AD+Q8 */

			// The flag is 1 when controlloCampo accepts B00901 with argument 4, and 0 otherwise.
			if (controlloCampo("B00901", 4))
				rit.addElement(new Double(1));  /* CODOP4-5 */
			else
				rit.addElement(new Double(0));
				
			rit.addElement(new Double(var5)); /* variabile interna */
			
			rit.addElement(new Double(getDoubleValue("D00101"))); /* ON */
			rit.addElement(new Double(getDoubleValue("D00201"))); /* BIS-ON */
			rit.addElement(new Double(getDoubleValue("D00301"))); /* BIS-ON */
			rit.addElement(new Double(getDoubleValue("D00401"))); /* BIS-ON */
			rit.addElement(new Double(getDoubleValue("D00501"))); /* BIS-ON */
			rit.addElement(new Double(getDoubleValue("D00701"))); /* ON+ON */
			
			// Each call passes the same sector code twice: 1, 4, 8 and 603.
			rit.addElement(new Double(sommaSetMerc(settMercHT, 1, 1))); /* V2D00101 */
			rit.addElement(new Double(sommaSetMerc(settMercHT, 4, 4))); /* V2D00401 */
			rit.addElement(new Double(sommaSetMerc(settMercHT, 8, 8))); /* V2D00801 */
			rit.addElement(new Double(sommaSetMerc(settMercHT, 603, 603)));  /* V2D60301 */

			// D03301 acts as a percentage of each D value. For example, D00101=200 with D03301=25
			// gives 50.
			rit.addElement(new Double(getDoubleValue("D00101")*getDoubleValue("D03301")/100)); /* ON*CODOB% */
			rit.addElement(new Double(getDoubleValue("D00201")*getDoubleValue("D03301")/100)); /* -BIS-ON*CODOB% */
			rit.addElement(new Double(getDoubleValue("D00301")*getDoubleValue("D03301")/100)); /* -BIS-ON*CODOB% */

			rit.addElement(new Double(getDoubleValue("D03601"))); /* ONPUN */
			
			// D03901, D04601 and D04701 are copied only when their base field (D00101, D00201 or
			// D00501 respectively) is positive. Otherwise the entry is 0.
			if (getDoubleValue("D00101") > 0)
				rit.addElement(new Double(getDoubleValue("D03901"))); /* ONPUN/ON */
			else
				rit.addElement(new Double(0));
				
			rit.addElement(new Double(getDoubleValue("D02401"))); /* -ONT */
			rit.addElement(new Double(getDoubleValue("D04501"))); /* -CEL */
			rit.addElement(new Double(getDoubleValue("D03001"))); /* -OFFSERV2 */
			
			if (getDoubleValue("D00201") > 0)
				rit.addElement(new Double(getDoubleValue("D04601"))); /* PUNON2/ON2 */
			else
				rit.addElement(new Double(0));
				
			if (getDoubleValue("D00501") > 0)
				rit.addElement(new Double(getDoubleValue("D04701"))); /* PUEMP/EMP */
			else
				rit.addElement(new Double(0));
			
		}catch(Exception e){
	        MetodiUtili.logEccezioni(e);
	    }
		return rit;

    }
	
	public Vector getRegressione() {
    	Vector rit = new Vector();
		settMercHT = sommaVarCode("TM21A");

		try{
			
			// The regional clusters are stored in the inherited arrayClusterTerr field. The same
			// file is then read again with four arguments to get the counters used for weighting
			// and for FD12369.
			arrayClusterTerr = getClustersTerritoriali(
				"commreg.txt", 
				new String[]{"B00101"},
				"regionale");
				
			double counters[] = getClustersTerritoriali("commreg.txt", new String[]{"B00101"}, false, false);
			impostaTerrPonderata(counters);
			double ulc = getUnitaLocaliCompilate(new String[]{"B00101"});
			double speseF12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", speseF12);
			// Each cost is computed once and reused for both the model and the vector.
			double CostoProdServ = CalcoliUtili.getCostoProduzioneServizi(posizione);
			setValueInAlvirexModel("CostoProdSer", CostoProdServ);
			double SpeseAcqServ = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			setValueInAlvirexModel("SpeseAcqSer", SpeseAcqServ);
			double Beni = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
			setValueInAlvirexModel("Beni", Beni);
			
			rit.addElement(new Double(
				CalcoliUtili.getCvCond(posizione)));  
			setValueInAlvirexModel("Cv", CalcoliUtili.getCvCond(posizione));
			
			rit.addElement(new Double(CostoProdServ + SpeseAcqServ));
			rit.addElement(new Double(speseF12));			
			rit.addElement(new Double(CostoProdServ + speseF12 + SpeseAcqServ));
			rit.addElement(new Double(Beni));
			rit.addElement(new Double(getSociFam(3)));
			// Eleven caps on cvCond follow, from 80000 to 400000. For example, cvCond 120000 gives
			// 80000 and 90000, then 120000 for the remaining nine.
			rit.addElement(new Double(Math.min(CalcoliUtili.getCvCond(posizione),80000)));
			rit.addElement(new Double(Math.min(CalcoliUtili.getCvCond(posizione),90000)));
			rit.addElement(new Double(Math.min(CalcoliUtili.getCvCond(posizione),130000)));
			rit.addElement(new Double(Math.min(CalcoliUtili.getCvCond(posizione),150000)));
			rit.addElement(new Double(Math.min(CalcoliUtili.getCvCond(posizione),170000)));
			rit.addElement(new Double(Math.min(CalcoliUtili.getCvCond(posizione),200000)));
			rit.addElement(new Double(Math.min(CalcoliUtili.getCvCond(posizione),210000)));
			rit.addElement(new Double(Math.min(CalcoliUtili.getCvCond(posizione),250000)));
			rit.addElement(new Double(Math.min(CalcoliUtili.getCvCond(posizione),300000)));
			rit.addElement(new Double(Math.min(CalcoliUtili.getCvCond(posizione),350000)));
			rit.addElement(new Double(Math.min(CalcoliUtili.getCvCond(posizione),400000)));
			// A zero ulc yields 0 instead of a division. Otherwise cvCond is weighted by counters
			// 0, 1 and 3 per compiled unit.
			if (ulc == 0)
				rit.addElement(new Double(0));	
			else	
				rit.addElement(new Double((CalcoliUtili.getCvCond(posizione)*(counters[0]+counters[1]+counters[3]))/ulc));  /* FD12369 */
						
			
		}catch(Exception e){
	        MetodiUtili.logEccezioni(e);
	    }
		return rit;

    }
	
	
	/**
	 * Returns 1 only if every multiple frame has B01001 equal to 1 or 2 and B01101 no greater than
	 * 186. The first frame that fails sets 0 and stops the loop. With no frames the loop never
	 * runs, so the result is 0.
	 */
	private double getVAR5(){
	
		int quadriMultipli = getNumeroQuadriMultipli();
		double var5 = 0;
		for (int i=0; i < quadriMultipli; i++){
			if ( (getDoubleValueQuadroMultiplo("B01001", i) == 1 ||
				 getDoubleValueQuadroMultiplo("B01001", i) == 2) &&
				 getDoubleValueQuadroMultiplo("B01101", i)  <= 186){
				var5 = 1;
			}else{
				var5 = 0;
				break;
			}
		}
		return var5;
	}
}
