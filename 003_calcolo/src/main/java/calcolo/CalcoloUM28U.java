/*
 * Builds the inputs of the UM28U model from the position table passed to Calcolo: getAD returns
 * the AD values and getRegressione the regressors. Each is a Vector of Doubles whose slots are
 * defined only by their position. getAD splits outlet figures into a single-outlet block and a
 * multi-outlet block that are both appended, one of them as zeros, so the slot layout does not
 * depend on how many outlets are compiled. Exceptions in either builder are logged and the partial
 * vector is returned. getDescrizioniGruppiOmogenei lists the ten group labels.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

// Calcolo modello UM28U
//----------------------------------------------------------------------

public class CalcoloUM28U extends Calcolo
	{

	public CalcoloUM28U(Hashtable posizione) 
		{
		super(posizione);
		}
	
	public String [] getDescrizioniGruppiOmogenei()
		{
	  // Ten labels, index 0 to 9, one per homogeneous group.
	  String n[] = new String [10];
	  n[0] = "Negozi di grandi dimensioni specializzati nella vendita di tendaggi, tappezzeria e biancheria per la casa";
	  n[1] = "Negozi di biancheria per la casa di fascia medio-bassa";	
	  n[2] = "Catene di negozi";
	  n[3] = "Negozi di tessuti per abbigliamento di fascia medio-bassa";
	  n[4] = "Negozi di piccole dimensioni specializzati nella vendita di tendaggi e tappezzeria";
	  n[5] = "Negozi di tappeti";
	  n[6] = "Negozi di biancheria per la casa di fascia medio-alta";
	  n[7] = "Negozi con offerta differenziata di grandi dimensioni";
	  n[8] = "Negozi di tessuti per abbigliamento di fascia medio-alta";
	  n[9] = "Negozi di biancheria in franchising";
	  return(n);
		}

	//vengono restituite le AD per il modello definito
	public Vector getAD()
		{
		// Slot 0 is the sum of A00101 to A00401. Slots 1 to 5 are filled only when exactly one
		// B00401 unit is compiled, and slots 6 to 11 only when more than one is; otherwise each
		// holds 0. A position with 3 outlets gets 0 in slots 1 to 5, and one with none gets 0 in
		// all eleven.
		Vector pAD = new Vector();
		try
      {
      //AD assunti
      pAD.addElement(new Double(getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") + getDoubleValue("A00401")));
      //valori dei punti vendita per chi ne ha compilato uno solo
      if (getUnitaLocaliCompilate(new String [] {"B00401"}) == 1)      	
        pAD.addElement(new Double (getSommaUnitaLocali("B00401")));
      else
      	pAD.addElement(new Double (0));       	
      
      // Each B sum is paired with one fixed extra field: B00501 with B17101, B00601 with B17301
      // and B00701 with B17201. The multi-outlet block below uses the same pairs.
      if (getUnitaLocaliCompilate(new String [] {"B00401"}) == 1)      	
      	pAD.addElement(new Double (getSommaUnitaLocali("B00501") + getDoubleValue("B17101")));
      else
      	pAD.addElement(new Double (0));
       
      if (getUnitaLocaliCompilate(new String [] {"B00401"}) == 1)      	
        pAD.addElement(new Double (getSommaUnitaLocali("B00601") + getDoubleValue("B17301")));
      else
      	pAD.addElement(new Double (0));
      
      if (getUnitaLocaliCompilate(new String [] {"B00401"}) == 1)      	
        pAD.addElement(new Double (getSommaUnitaLocali("B00701") + getDoubleValue("B17201")));
      else
      	pAD.addElement(new Double (0));
      
      if (getUnitaLocaliCompilate(new String [] {"B00401"}) == 1)      	
        pAD.addElement(new Double (getSommaUnitaLocali("B00801")));
      else
      	pAD.addElement(new Double (0));
        
      //valori dei punti vendita per chi ne ha compilati piu' di uno
      if (getUnitaLocaliCompilate(new String [] {"B00401"}) > 1)      	
      	pAD.addElement(new Double (getSommaUnitaLocali("B00401")));
      else
      	pAD.addElement(new Double (0));
      
			if (getUnitaLocaliCompilate(new String [] {"B00401"}) > 1)      	
			  pAD.addElement(new Double (getSommaUnitaLocali("B00501") + getDoubleValue("B17101")));
      else
      	pAD.addElement(new Double (0));
			 if (getUnitaLocaliCompilate(new String [] {"B00401"}) > 1)      	
			 pAD.addElement(new Double (getSommaUnitaLocali("B00601") + getDoubleValue("B17301")));
      else
      	pAD.addElement(new Double (0));
       if (getUnitaLocaliCompilate(new String [] {"B00401"}) > 1)      	
       	pAD.addElement(new Double (getSommaUnitaLocali("B00701") + getDoubleValue("B17201")));
      else
      	pAD.addElement(new Double (0));
       
       // B00901 appears only in the multi-outlet block, which is why that block has six slots
       // against five.
       if (getUnitaLocaliCompilate(new String [] {"B00401"}) > 1)      	
       	pAD.addElement(new Double (getSommaUnitaLocali("B00901")));
       else
      	pAD.addElement(new Double (0));
       
       if (getUnitaLocaliCompilate(new String [] {"B00401"}) > 1)      	
       	pAD.addElement(new Double (getSommaUnitaLocali("B00801")));
       else
      	pAD.addElement(new Double (0));
      
			// From slot 12 on, the D fields follow unconditionally; D02601+D02701 and
			// D02901+D03001 are each summed into a single slot.
			pAD.addElement(new Double (getDoubleValue("D00101")));
			pAD.addElement(new Double (getDoubleValue("D00201")));
			pAD.addElement(new Double (getDoubleValue("D00301")));
			pAD.addElement(new Double (getDoubleValue("D00401")));
			pAD.addElement(new Double (getDoubleValue("D00501")));
	    pAD.addElement(new Double (getDoubleValue("D00601")));
			pAD.addElement(new Double (getDoubleValue("D00701")));
			pAD.addElement(new Double (getDoubleValue("D00801")));
			pAD.addElement(new Double (getDoubleValue("D00901")));
			pAD.addElement(new Double (getDoubleValue("D01001")));
			pAD.addElement(new Double (getDoubleValue("D01101")));
			pAD.addElement(new Double (getDoubleValue("D01201")));
			pAD.addElement(new Double (getDoubleValue("D01301")));
			pAD.addElement(new Double (getDoubleValue("D01501")));
	    pAD.addElement(new Double (getDoubleValue("D01601")));
	    pAD.addElement(new Double (getDoubleValue("D01701")));
	    pAD.addElement(new Double (getDoubleValue("D01901")));
	    pAD.addElement(new Double (getDoubleValue("D02001")));
	    pAD.addElement(new Double (getDoubleValue("D02401")));
	    pAD.addElement(new Double (getDoubleValue("D03101")));
      pAD.addElement(new Double (getDoubleValue("D02601")+getDoubleValue("D02701")));
      pAD.addElement(new Double (getDoubleValue("D02901")+getDoubleValue("D03001")));
      pAD.addElement(new Double (getDoubleValue("D03201")));
      pAD.addElement(new Double (getDoubleValue("D03301")));
      pAD.addElement(new Double (getDoubleValue("D03401")));
      pAD.addElement(new Double (getDoubleValue("D03501")));
      pAD.addElement(new Double (getDoubleValue("D03601")));
      pAD.addElement(new Double (getDoubleValue("D03701")));
      pAD.addElement(new Double (getDoubleValue("D03901")));
      
      // Flag that is 1 only when D04101 equals exactly 1; any other value, including 2, gives 0.
      if (getDoubleValue("D04101") == 1)
      	pAD.addElement(new Double (1));
      else
      	pAD.addElement(new Double (0));
      
		    pAD.addElement(new Double (getDoubleValue("D04201")));
		    pAD.addElement(new Double (getDoubleValue("D04301")));
		    pAD.addElement(new Double (getDoubleValue("D04801")));
		    // D00801 to D01101 are summed before multiplying by D05001, so 10, 20, 0 and 5 with
		    // D05001 equal to 2 give 70.
		    pAD.addElement(new Double ((getDoubleValue("D00801") + getDoubleValue("D00901") + getDoubleValue("D01001") + getDoubleValue("D01101")) * getDoubleValue("D05001")));      
		    // D04401 is scaled by the same D05001 factor.
		    pAD.addElement(new Double (getDoubleValue("D04401") * getDoubleValue("D05001")));
        pAD.addElement(new Double (getDoubleValue("D05301")));
      }
      catch (Exception e) 
			{
			// A failure stops appending, and the slots already added are returned.
			MetodiUtili.logEccezioni(e);
			}
      return(pAD); 
		}
	
  //vengono restituiti i regressori per il modello definito
  public Vector getRegressione()
  	{
    Vector pRegr = new Vector();
  	try 
  		{ 
      double F12 = 0;
      double BENI = 0;
      double SERVACQ = 0;
      double VALPROD=0;
      double VENDDET=0;
      double VALECON=0;
      double VALELOC=0;
      double VENDDETALT=0;
	    
			//ripartizione territoriale
      impostaTerrPonderata(getClustersTerritoriali("comtr.txt", new String [] {"B00401"}, false, false));
    	//netto delle esistenze e delle rimanenze
      VALPROD = Math.max(0,CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione)); 
      // VALPROD is floored at 0 in one step and reused by the territorial, capped and rent
      // regressors below.
      pRegr.addElement(new Double(VALPROD));

      //spese per acquisti di servizi
      SERVACQ = CalcoliUtili.getSpeseAcquistiServizi(posizione);
      pRegr.addElement(new Double(SERVACQ));

      //abbattimento
    	F12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
      pRegr.addElement(new Double(F12));
      
      BENI = Math.max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 0);
      pRegr.addElement(new Double(BENI));

      // Takes the square root of the floored BENI, whose max above keeps the argument
      // non-negative: 40000 gives 200. From here BENI holds the root, not the raw value.
      BENI = Math.pow(BENI, 0.5);
			pRegr.addElement(new Double(BENI));
			// Other service costs plus lease costs; the next slot adds the service purchases as
			// well.
			VENDDETALT = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
	    pRegr.addElement(new Double(VENDDETALT));
    	pRegr.addElement(new Double(VENDDETALT + SERVACQ));
    	
//indicatori su dati del modello
			double F1102=(getDoubleValue("A01102") + getDoubleValue("A01202"))/100;
      double F0902=(getDoubleValue("A00902") + getDoubleValue("A01002"))/100;
      double F0702=(getDoubleValue("A00702") + getDoubleValue("A00802"))/100;
     	// Each F value is two A fields summed and divided by 100. VALECON keeps only the part of
     	// F1102 above 1, floored at 0: a sum of 150 gives 0.5, while 80 gives -0.2 and becomes 0.
     	// VENDDET adds that excess to F0902 and F0702.
     	VALELOC = F0702;
     	VALECON = F1102 -1;                        
     	if (VALECON < 0)
     		VALECON = 0;
     	VENDDET = VALECON + F0902 + VALELOC;
     	pRegr.addElement(new Double(VENDDET));
     	
       // u is the count of compiled B00401 units. s, read next, is reused by both territorial
       // slots and by the two rent-differential slots at the end.
       double u = getUnitaLocaliCompilate(new String [] {"B00401"});
      //numero medio delle sedi per comune di sede principale
      //dato provinciale
      double s = getSommaUnitaLocali("B00401");    
      // VALPROD is scaled by the ratio of the territorial B00401 sum (arguments 1,4 on comtr.txt)
      // to the total. A zero s gives NaN or Infinity without throwing, and whenever u is 0 the
      // slot is 0.
      double dato = VALPROD * (getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 1, 4)/s);
      if (u != 0)
	      pRegr.addElement(new Double(dato));
      else
        pRegr.addElement(new Double(0));
             
      //densità territoriale delle localizzazioni
      //dato provinciale
      dato = VALPROD * (getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 3,5)/s);
      // Same ratio with arguments 3,5.
      if (u != 0)
	      pRegr.addElement(new Double(dato));
      else
        pRegr.addElement(new Double(0));

      // Five caps of VALPROD, at 30000, 35000, 50000, 100000 and 150000. A VALPROD of 40000 gives
      // 30000, 35000, 40000, 40000 and 40000.
      pRegr.addElement(new Double(Math.min(VALPROD, 30000 )));

      pRegr.addElement(new Double(Math.min(VALPROD, 35000)));

      pRegr.addElement(new Double(Math.min(VALPROD, 50000)));

      pRegr.addElement(new Double(Math.min(VALPROD, 100000)));

      pRegr.addElement(new Double(Math.min(VALPROD, 150000)));
      		
      //canone medio degli affitti comunali
      double d = CalcoliUtili.roundSas8(getProdottoDifferenzialiComunali(
      		IConstMotore.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI, 
      		"B00101", 
      		new String [] {"B00401"},
      		"B00401")/getSommaUnitaLocali("B00401"),
      		4); 
       // The divisor is the B00401 sum; when it is 0 the regressor is replaced by 0, like the ratios above.
       pRegr.addElement(new Double(s != 0 ? VALPROD*d : 0));	

	      //canone medio dei comuni dei grandi magazzini    
	      d = CalcoliUtili.roundSas8(getProdottoDifferenzialiComunali(
	      		IConstMotore.FILE_DIFFERENZIALI_GRANDI_MAGAZZINI, 
	      		"B00101", 
	      		new String [] {"B00401"},
	      		"B00401")/getSommaUnitaLocali("B00401"),
	      		4); 
	        
	       // Grandi magazzini differential, with the same 4-decimal rounding and the same s guard
	       // as the rent slot above.
	       pRegr.addElement(new Double(s != 0 ? VALPROD*d : 0));
   		} 
   	catch (Exception e) 
   		{
		  MetodiUtili.logEccezioni(e);
      } 		
		return(pRegr);
    }
  }
