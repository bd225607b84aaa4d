/*
 * Builds the inputs of the UM27B model from the position table given to the Calcolo superclass.
 * getAD returns the AD values and getRegressione the regressors, each as a Vector of Doubles.
 * Values are appended in a fixed sequence with no keys, so a slot's meaning comes only from its
 * position. Fields are read by code through inherited helpers and CalcoliUtili. On any exception
 * the builder logs it and returns whatever it has appended so far. getDescrizioniGruppiOmogenei
 * gives the labels of the model's eight homogeneous groups.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

// Calcolo modello UM27B
//----------------------------------------------------------------------

public class CalcoloUM27B extends Calcolo
	{

	/**
	 * Passes the position table straight to the Calcolo constructor; this class keeps no state of
	 * its own.
	 */
	public CalcoloUM27B(Hashtable posizione) 
		{
		super(posizione);
		}
	
	public String [] getDescrizioniGruppiOmogenei()
		{
	  // Eight labels, index 0 to 7, one per homogeneous group.
	  String n[] = new String [8];
	  n[0] = "Punti vendita tradizionali";
	  n[1] = "Punti vendita che acquistano da produttori e/o cooperative";
	  n[2] = "Punti vendita localizzati in supermercati o ipermercati";
	  n[3] = "Punti vendita localizzati in centri commerciali al dettaglio";
	  n[4] = "Punti vendita di grandi dimensioni";
	  n[5] = "Punti vendita di medie dimensioni";
	  n[6] = "Punti vendita di prodotti freschi e surgelati";
	  n[7] = "Punti vendita stagionali";
	  return(n);
		}

	//vengono restituite le AD per il modello definito
	public Vector getAD()
		{
		Vector pAD = new Vector();
		try
          {
          NumeroAddetti cAddetti = NumeroAddetti.getInstance(1.0);
          double AD;
          //AD di riferimento
          if (isCodFisc())
          	AD = cAddetti. calcola (cAddetti. FORMULA_3,getPosizione());
          else
          	AD = cAddetti. calcola (cAddetti. FORMULA_8,getPosizione());
          // Floors the reference AD at 1, whichever formula produced it: 0.4 becomes 1, while 2.7
          // stays 2.7.
          if (AD < 1)
          	AD = 1;       	
          pAD.addElement(new Double (AD));
          
          // Slots 1 and 2 are B00401 and B00501 sums across local units; slot 2 also adds the
          // single B14101 value.
          pAD.addElement(new Double (getSommaUnitaLocali("B00401"))); 
          pAD.addElement(new Double (getSommaUnitaLocali("B00501") + getDoubleValue("B14101")));
          
          // Flag slot that is 1 only for a single-outlet position (isMonopunto on B00401) whose
          // first B01001 entry is above 0 and at most 186, and whose first B01201 entry is 1 or 2.
          // For example, 186 with code 2 gives 1, while 187 or 0 gives 0.
          if (isMonopunto(new String []{"B00401"}) && (getDoubleValueQuadroMultiplo("B01001", 0) <= 186) && (getDoubleValueQuadroMultiplo("B01001", 0) > 0) && ((getDoubleValueQuadroMultiplo("B01201", 0) == 1) || (getDoubleValueQuadroMultiplo("B01201", 0) == 2)))
          	pAD.addElement(new Double(1));
          else
          	pAD.addElement(new Double(0));            
          
          // The next two flags share the single-outlet test and check B01301 codes 2 and 3, so at
          // most one of them can be 1.
          if (isMonopunto(new String []{"B00401"}) && (getDoubleValueQuadroMultiplo("B01301", 0) == 2))
          	pAD.addElement(new Double(1));
          else
          	pAD.addElement(new Double(0));            

          if (isMonopunto(new String []{"B00401"}) && (getDoubleValueQuadroMultiplo("B01301", 0) == 3))
          	pAD.addElement(new Double(1));
          else
          	pAD.addElement(new Double(0));            

          pAD.addElement(new Double (getDoubleValue("D01001"))); 
          pAD.addElement(new Double (getDoubleValue("D01501"))); 
          }
	    catch (Exception e)
	    	{
	    	// The exception is logged, not propagated, so a failure yields a shorter vector
	    	// instead of an error.
	    	MetodiUtili.logEccezioni(e);
	    	}
    return(pAD); 
		}
	
  //vengono restituiti i regressori per il modello definito
  public Vector getRegressione()
   	{
    Vector pRegr = new Vector();
    double Regr = 0;
    try
    	{
      double VALPROD = 0;
    	double ALTCOST = 0;
      double COSTGOD = 0;
      double ESISTLI = 0;
      double RIMAN = 0;
      double VENDDET = 0;
      double SERVACQ = 0;
      double F12 = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
      double CONSSERV = 0;

      double QUOTAPUBBL = 0;    
      double QUOTAGRANDEDISTRIB = 0;    
      double COMMINTER = 0;    
      double ALTRO = 0;
      double BENI = 0;
			//ripartizione territoriale
      impostaTerrPonderata(getClustersTerritoriali("comtr.txt", new String [] {"B00401"}, false, false));
			//acquisti di merci     
      VALPROD = CalcoliUtili.getCvProd(getPosizione()) + CalcoliUtili.getEsistenzeUltraArt93(getPosizione())  - CalcoliUtili.getRimanenzeUltraArt93(getPosizione()); 
      // VALPROD (production cost plus the esistenze minus the rimanenze from CalcoliUtili) is
      // floored at 0 before it is stored. It is reused in the scaled regressors below.
      if (VALPROD < 0)
      	VALPROD = 0;      
      pRegr.addElement(new Double(VALPROD));
			
      //spese per acquisti di servizi
      SERVACQ = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
      pRegr.addElement(new Double(SERVACQ));

      //altri costi per servizi
      ALTCOST = CalcoliUtili.getAltriCostiServizi(getPosizione());
      pRegr.addElement(new Double(ALTCOST));            
      
      //godimento beni di terzi: solo locazioni    
      COSTGOD = CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione());
      pRegr.addElement(new Double(COSTGOD));

      // VENDDETALT combines the other service costs and the lease costs only; the next slot adds
      // the service purchases on top.
      double VENDDETALT = ALTCOST + COSTGOD;
     	pRegr.addElement(new Double(VENDDETALT));
      
    	pRegr.addElement(new Double(VENDDETALT + SERVACQ));

      // SERVACQ is overwritten here with the log10 of all cost components plus F12 plus 10. With
      // every term 0 the result is log10(10)=1, and with a total of 990 it is log10(1000)=3. From
      // here on SERVACQ holds this log, which the last regressor uses.
      SERVACQ  = Math.log10(VALPROD + SERVACQ + ALTCOST + COSTGOD + F12 + 10);                                                                                           
      pRegr.addElement(new Double(SERVACQ));
                                                                    
    	pRegr.addElement(new Double(F12)); 

      //beni strumentali materiali
			BENI = Math.max(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()), 0);
			pRegr.addElement(new Double(BENI));	    	    	

      //collaboratori
      COMMINTER= getColNew(3);
      pRegr.addElement(new Double(COMMINTER));
            
      //soci
      QUOTAPUBBL= getSociNew(3);
      pRegr.addElement(new Double(QUOTAPUBBL));
     
      //totale collaboratori + soci
      QUOTAGRANDEDISTRIB = COMMINTER + QUOTAPUBBL;
      pRegr.addElement(new Double(QUOTAGRANDEDISTRIB));

      //percentuale di acquisti da produzione
      double VALPRODPERC = VALPROD * (getDoubleValue("D01001") / 100);
      // D01001 is applied as a percentage of VALPROD: VALPROD 1000 with D01001 25 gives 250.
      pRegr.addElement(new Double(VALPRODPERC));

      //percentuale di strutture di vendita in aree classificate turistiche
      VENDDET = VALPROD * (getDoubleValue("Z00301") + getDoubleValue("Z00401")) / 100;
      // Z00301 and Z00401 are added before scaling, so 10 and 5 on a VALPROD of 2000 give 300.
      pRegr.addElement(new Double(VENDDET));

      // Rounded to 4 decimals; if the B00401 sum is zero the ratio is taken as 0, as for the
      // other ratios.
      double d = 0;
      if (getSommaUnitaLocali("B00401") != 0)
      	d = CalcoliUtili.roundSas8(getProdottoDifferenzialiComunali(IConstMotore.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI, "B00101", new String [] {"B00401"},"B00401")/getSommaUnitaLocali("B00401"),4);
      //canone medio degli affitti comunali   
      VENDDET = VALPROD * d;
      // VALPROD is multiplied by the rounded average municipal rent differential. With no B00401
      // total, d stays 0, so this slot is 0 too.
      pRegr.addElement(new Double(VENDDET));

      // u counts the local units with B00401 filled in; it decides whether each of the three
      // territorial slots below carries a value.
      double u = getUnitaLocaliCompilate(new String [] {"B00401"});
      //numero medio delle sedi per comune di sede principale
      //dato provinciale
      double s = getSommaUnitaLocali("B00401");    
      // VALPROD is scaled by the ratio of the territorial B00401 sum (arguments 1,4 on comtr.txt)
      // to the overall B00401 sum. In double arithmetic a zero s gives NaN or Infinity without
      // throwing, and when u is 0 the slot receives 0 instead.
      double dato = VALPROD * (getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 1,4)/s);
      if (u != 0)
	      pRegr.addElement(new Double(dato));
      else
        pRegr.addElement(new Double(0));

           
      //densità territoriale delle localizzazioni
      //dato provinciale
      s = getSommaUnitaLocali("B00401");    
      // Same construction with arguments 3,5 in place of 1,4.
      dato = VALPROD * (getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 3, 5)/s);
      if (u != 0)
	      pRegr.addElement(new Double(dato));
      else
        pRegr.addElement(new Double(0));
     //numero medio delle sedi per comune di sede principale applicato al logaritmo
      //dato provinciale
      s = getSommaUnitaLocali("B00401");    
      // Scales the log held in SERVACQ, not VALPROD, by the same 1,4 ratio used in the first
      // territorial slot.
      dato = SERVACQ * (getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 1,4)/s);
      if (u != 0)
	      pRegr.addElement(new Double(dato));
      else
        pRegr.addElement(new Double(0));

   		} 
   	catch (Exception e) 
   		{
		  MetodiUtili.logEccezioni(e);
      } 		
		return(pRegr);
    }
	}
