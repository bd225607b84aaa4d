/*
 * Builds the AD and regression vectors for group 73B and returns fourteen group descriptions. Both
 * vector methods branch on getTipoReddito. Value 1 and value 2 pick different worker-count
 * formulas in getAD and different regression layouts in getRegressione, and those layouts differ
 * in length. For any other value, getAD uses a worker count of 1 and leaves out Ad14 to Ad16, and
 * getRegressione returns an empty vector. Element positions carry the meaning, labelled Ad1 to
 * Ad21 and by F codes in the inline comments. Failures inside the try blocks are logged and the
 * partly filled vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * CalcoloTG73B: Implementa l'interfaccia di calcolo per il TG73B
 * 
 */

public class CalcoloTG73B extends Calcolo {

	  public CalcoloTG73B(Hashtable posizione) 
	  {  	  	
	      super(posizione);	      
	  }	

  //-----------------------------------------------------------------------------
  public Vector getAD() throws Exception
  {
	Vector vAD = new Vector();
	double ad = 0;	
	try 
	{
	  //-----------------------------------------------------------------------------------------------------
    //-- Ad1
    double addetti = 0;
    
    NumeroAddetti na = NumeroAddetti.getInstance(1.0);
    
    // Four combinations of income type and isCodFisc select the formula. Type 1 uses FORMULA_4 or
    // FORMULA_9. Type 2 uses the professional variant of FORMULA_63 with the bounds 40 and 45 and
    // the codes MD04601 and MD04701. That variant passes A00601 only when isCodFisc is false.
    if(getTipoReddito() == 1 && isCodFisc()) {
      addetti = na.calcola(na.FORMULA_4, getPosizione());
    } else if(getTipoReddito() == 1 && !isCodFisc()) {
      addetti = na.calcola(na.FORMULA_9, getPosizione(), 1.0);
    } else if(getTipoReddito() == 2 && isCodFisc()) {
      addetti = na.calcolaProfessionisti(na.FORMULA_63, true, 40, 45, "MD04601", "MD04701", "",getPosizione(),false);
    } else if(getTipoReddito() == 2 && !isCodFisc()) {
      addetti = na.calcolaProfessionisti(na.FORMULA_63, false, 40, 45, "MD04601", "MD04701", "A00601", getPosizione(),false);
    }
    
    // A count of zero, which includes the case where no branch matched, is replaced by 1, so Ad1
    // is never 0.
    if(addetti == 0) { 
      addetti = 1;
    }
    
    // From here every Ad step adds exactly one element, except the Ad14 to Ad16 block. That block
    // adds three elements for income types 1 and 2 and none for any other type.
    vAD.addElement(new Double(addetti));
	  //-----------------------------------------------------------------------------------------------------
	  //-- Ad2
	  vAD.addElement(new Double(getDoubleValue("D00601")));
	  //-----------------------------------------------------------------------------------------------------
	  //-- Ad3
	  vAD.addElement(new Double(getDoubleValue("D00701")));
	  //-----------------------------------------------------------------------------------------------------
	  //-- Ad4
	  vAD.addElement(new Double(getDoubleValue("D00901")));
	  // -----------------------------------------------------------------------------------------------------
	  //-- Ad5
	  vAD.addElement(new Double(getDoubleValue("D01001")));
	  // -----------------------------------------------------------------------------------------------------
	  //-- Ad6
	  vAD.addElement(new Double(getDoubleValue("D01101")));
	  
	  // -----------------------------------------------------------------------------------------------------
	  //-- Ad7
	  vAD.addElement(new Double(getDoubleValue("D01201") + getDoubleValue("D01301")));
	
    // -----------------------------------------------------------------------------------------------------
    //-- Ad8
    vAD.addElement(new Double(getDoubleValue("D01401")));
    // -----------------------------------------------------------------------------------------------------
    //-- Ad9
    double AD9 = 0;
    // Ad9 is taken from D01701 only when D01001 is positive. Otherwise it stays 0.
    if(getDoubleValue("D01001") > 0)
      AD9 = getDoubleValue("D01701");
    vAD.addElement(new Double(AD9));
    // -----------------------------------------------------------------------------------------------------
    //-- Ad10	  
	  double AD10 = 0;
	  // Ad10 is D01801 + D01901 only when D00601, D00701, D00801 and D00901 together are positive.
	  // Otherwise it stays 0. Ad11 to Ad13 follow, and Ad13 is evaluated by GestisciFormule from a
	  // field expression.
	  if(getDoubleValue("D00601") + getDoubleValue("D00701") + getDoubleValue("D00801") + getDoubleValue("D00901") > 0)
	    AD10 = getDoubleValue("D01801") + getDoubleValue("D01901");
	  vAD.addElement(new Double(AD10));
		  	  
	  //-----------------------------------------------------------------------------------------------------
    //--  Ad11
    vAD.addElement(new Double(getDoubleValue("D02101")));    
    //-----------------------------------------------------------------------------------------------------
    //-- Ad12
    vAD.addElement(new Double(getDoubleValue("D02201")));	  
    //-----------------------------------------------------------------------------------------------------	 
    //-- Ad13
    vAD.addElement(new Double(GestisciFormule.calcolaEspressione("(D02601+D02701+D02801+D02901)*(D01201+D01301)/100",getPosizione())));	  
    //-----------------------------------------------------------------------------------------------------	  
    //-- Ad14-Ad15-Ad16
    if(getTipoReddito()==1) { 
      
      // Ad14 to Ad16 express D03501, D03601 and D03801 as percentages of revenue. Revenue comes
      // from getRicavi for the current income type. Revenue of zero or less leaves each element at
      // 0. For example, D03501 = 5000 and revenue 100000 give 5.
      double ad14 = 0;
      double ricavi = CalcoliUtili.getRicavi(getPosizione(), getTipoReddito());
      if( ricavi > 0)
        ad14 = (double)((getDoubleValue("D03501") / ricavi) * 100);
      vAD.addElement(new Double(ad14));
      
      double ad15 = 0;      
      if( ricavi > 0)
        ad15 = (double)((getDoubleValue("D03601") / ricavi) * 100);
      vAD.addElement(new Double(ad15));
      
      double ad16 = 0;
      if( ricavi > 0)
        ad16 = (double)((getDoubleValue("D03801") / ricavi) * 100);
      vAD.addElement(new Double(ad16));
      
    } else if(getTipoReddito()==2) { 
      // Income type 2 fills the same three slots with zeros, so Ad17 to Ad21 keep the same
      // positions as for type 1.
      vAD.addElement(new Double((double)0));
      vAD.addElement(new Double((double)0));
      vAD.addElement(new Double((double)0));
    }
   
    //-----------------------------------------------------------------------------------------------------	  
    
    //-- Ad17
    vAD.addElement(new Double((getDoubleValue("D04901") + ((getDoubleValue("D04903")/312)))));	  
    //-----------------------------------------------------------------------------------------------------
    //-- Ad18
    vAD.addElement(new Double(getDoubleValue("E00101")));    
    //-----------------------------------------------------------------------------------------------------
    //-- Ad19
    vAD.addElement(new Double(getDoubleValue("E00401")));
    //-----------------------------------------------------------------------------------------------------
    //-- Ad20
    vAD.addElement(new Double(getDoubleValue("E00501")));
    //-----------------------------------------------------------------------------------------------------
    //-- Ad21
    vAD.addElement(new Double(getDoubleValue("E00601")));
    //-----------------------------------------------------------------------------------------------------
	  
	}catch (Exception e) { MetodiUtili.logEccezioni(e); }	 
	  
	// After a logged exception the vector holds only the elements added before the failure, so
	// later Ad positions may be missing.
	return vAD;	
  }

  public String[] getDescrizioniGruppiOmogenei()
  {
	  // The fourteen descriptions are rebuilt as a new array on each call.
	  String[] arrGruppi = new String[]{"Operatori doganali di piccole dimensioni","Spedizionieri che operano ex art. 1737 del codice civile","Spedizionieri marittimi","Intermediari dei trasporti",
			  "Spedizionieri stradali che impiegano veicoli nella propria disponibilita'","Spedizionieri","Agenzie marittime","Spedizionieri marittimi che operano ex art. 1737 del codice civile",
			  "Spedizionieri stradali che operano ex art. 1737 del codice civile","Corrieri che operano in ambito urbano","Spedizionieri stradali","Spedizionieri aerei",
			  "Corrieri che operano in ambito extra-urbano (prevalentemente regionale)","Operatori doganali di grandi dimensioni"};
	  
	  return arrGruppi;
	  	
  }

  //-----------------------------------------------------------------------------
  public Vector getRegressione() throws Exception
  {
    //-----------------------------------------------------------------------------------------------------
    Vector vVariabiliRegressione = new Vector();
        
    try
    {                                 
      //-- F1
      double cvProd_cond = 0;    
      //-- F5
      double costiRilevanti = 0;
      //-- F6
      double costiServizi =0;
      //-- F7
      double altriCostiServizi = 0;
      //-- F8
      double potenzaBeni03 = 0;
      //   F9
      double potenzaBeni04 = 0;
      //   F10
      double potenzaBeni05 = 0;
      //   F11 
      double costoGodBeni = 0;        
      //   F13
      double ladSocFM186CC = 0;
      
      double cvProse=0;
      double RIC07 = 0;//RIC07
      double costiRicavo = 0;//F5            
      
      
      //-----------------------------------------------------------------------------------------------------
      boolean bProf = false;
      // bProf selects the professional layout, which has five elements. Income type 1 selects the
      // other layout, which has twenty-one.
      if(getTipoReddito() == 2) {
        bProf = true;
      }
      //-----------------------------------------------------------------------------------------------------
      
      if(bProf) {
          //-- VRPROF
          //-----------------------------------------------------------------------------------------------------
          //-- F5=SpeseLavDip netto coll+CoCoCo+Compensi terzi generali          
          costiRilevanti = CalcoliUtili.getSpeseLavDipG(posizione) + getDoubleValue("X00201") - getDoubleValue("X00101") + CalcoliUtili.getSpeseCoCoCoG(posizione) + CalcoliUtili.getCompensiTerziG(posizione);
          // Professional F5 is made of employee costs plus X00201 minus X00101, plus CoCoCo costs
          // and third-party fees. The model receives only the employee part, under
          // SpeseLavDipProf.
          vVariabiliRegressione.addElement(new Double( costiRilevanti ));
          // -- Per Generico
          setValueInAlvirexModel("SpeseLavDipProf",(CalcoliUtili.getSpeseLavDipG(posizione) + getDoubleValue("X00201") - getDoubleValue("X00101")) );
          // -- Fine Per Generico
          //----------------------------------------------------------------------------------------------------- 
          //-- F6=consumi + altre spese
          costiServizi = CalcoliUtili.getConsumiG(posizione) + CalcoliUtili.getAltreSpeseG(posizione);
          // F6 is consumption plus other expenses. F7 below adds it to F5, so both must be
          // computed first.
          vVariabiliRegressione.addElement(new Double(costiServizi                                                      ));
          //-----------------------------------------------------------------------------------------------------
          //-- F7=F5+F6
          altriCostiServizi = costiRilevanti + costiServizi;
          vVariabiliRegressione.addElement(new Double( altriCostiServizi));
          //-----------------------------------------------------------------------------------------------------
          //-- F8=Log10(Beni strum)
          double logBeni= 0;
          // log10 is applied only to a positive capital-goods amount. Zero or a negative amount
          // leaves F8 at 0. The raw amount is stored under BeniProf.
          if (CalcoliUtili.getValBeniStrumMobG(posizione)>(double)0)          
            logBeni = log10(CalcoliUtili.getValBeniStrumMobG(posizione));  
          vVariabiliRegressione.addElement(new Double(logBeni)    );
          // -- Per Generico 
          setValueInAlvirexModel("BeniProf",CalcoliUtili.getValBeniStrumMobG(posizione));
          // -- Fine Per Generico          
          //-----------------------------------------------------------------------------------------------------
          //-- F11=costo godimento beni di terzi
          vVariabiliRegressione.addElement(new Double(getDoubleValue("D01701")));          
    
      } else if(getTipoReddito() == 1) {
      
          //-- VCIRCO
          double abbattF12 = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
          // beni is read once here and reused for F8 to F10.
          double beni = CalcoliUtili.getBeniStrumentaliMobili(getPosizione()); 
          
          //-----------------------------------------------------------------------------------------------------
          //-- F1
           cvProd_cond = CalcoliUtili.getCvProdCond(getPosizione());
           // F1 is floored at zero in the vector, but the model receives the unfloored value under
           // CvProd. The model also gets production cost, service purchases, the F12 abatement and
           // the stock value.
           vVariabiliRegressione.addElement(new Double( Math.max(cvProd_cond,0)));  
           // -- Per Generico 
           setValueInAlvirexModel("CvProd",cvProd_cond);
           // -- Fine Per Generico           
           setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
           //-----------------------------------------------------------------------------------------------------
           //-- F2 
           // -- Per Generico 
           setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
           // -- Fine Per Generico
           setValueInAlvirexModel("SpeseLavDip",abbattF12);
           // -- Per Generico 
           setValueInAlvirexModel("Beni",CalcoliUtili.getStock(getPosizione()));            
           // -- Fine Per Generico
           vVariabiliRegressione.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));
           //-----------------------------------------------------------------------------------------------------
           //-- F3=Costi subforniture                    
           double costiSub = CalcoliUtili.getCvProse(getPosizione());
           // F3 is normally cvProse. When getCvProd is negative, service purchases replace it.
           // costiSub also feeds the caps F14 to F20.
           if(CalcoliUtili.getCvProd(getPosizione()) < (double)0)
        	   costiSub = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
           vVariabiliRegressione.addElement(new Double(costiSub));
           //-----------------------------------------------------------------------------------------------------
           //-- F4=MD03801
           vVariabiliRegressione.addElement(new Double(getDoubleValue("MD03801")));
           // This element is cvProse recomputed net of MD03801 and floored at zero. For example,
           // 8000 and 3000 give 5000. The F12 abatement follows it.
           cvProse = (double)(CalcoliUtili.getCvProse(getPosizione()) - getDoubleValue("MD03801"));
           vVariabiliRegressione.addElement(new Double(Math.max(cvProse,0)));
           vVariabiliRegressione.addElement(new Double( abbattF12 ));
           //-----------------------------------------------------------------------------------------------------
           //-- F8
           double Beni = Math.max(0, beni);           
           // Capital goods are floored at zero. The 0.3, 0.4 and 0.5 powers that follow are each 0
           // unless beni is positive. For example, beni = 10000 gives about 15.85, 39.81 and 100.
           vVariabiliRegressione.addElement(new Double(Beni));           
           potenzaBeni03=0;
           if(beni > 0)           
              potenzaBeni03=Math.pow(beni,0.3);  
           vVariabiliRegressione.addElement(new Double( potenzaBeni03));
           //-----------------------------------------------------------------------------------------------------
           //-- F9   
           potenzaBeni04=0;
           if(beni > 0)
               potenzaBeni04 = Math.pow(beni,0.4);
           vVariabiliRegressione.addElement(new Double( potenzaBeni04));           
           //-----------------------------------------------------------------------------------------------------
           //-- F10
           potenzaBeni05=0;
           if(beni > 0)           
              potenzaBeni05 = Math.pow(beni,0.5);
           vVariabiliRegressione.addElement(new Double(potenzaBeni05));
           //-----------------------------------------------------------------------------------------------------
           //-- F11
           costoGodBeni = CalcoliUtili.getAltriCostiServizi(getPosizione());           
           // Despite the variable name, F11 here takes getAltriCostiServizi.
           vVariabiliRegressione.addElement(new Double( costoGodBeni    ));
           //-----------------------------------------------------------------------------------------------------
           //-- F13
           ladSocFM186CC = getSociFam(4);
           // F13 comes from getSociFam(4). It is followed by seven caps of costiSub at 35000,
           // 40000, 50000, 60000, 200000, 250000 and 300000. For example, costiSub = 45000 gives
           // 35000, 40000 and then 45000 five times.
           vVariabiliRegressione.addElement(new Double( ladSocFM186CC  ));
           //-----------------------------------------------------------------------------------------------------
           //-- F14
           vVariabiliRegressione.addElement(new Double( Math.min(costiSub, 35000)));
           //-----------------------------------------------------------------------------------------------------
           //-- F15
           vVariabiliRegressione.addElement(new Double( Math.min(costiSub, 40000)));
           //-----------------------------------------------------------------------------------------------------
           //-- F16           
           vVariabiliRegressione.addElement(new Double( Math.min(costiSub, 50000)));
           //-----------------------------------------------------------------------------------------------------
           //-- F17
           vVariabiliRegressione.addElement(new Double( Math.min(costiSub, 60000)));
           //-----------------------------------------------------------------------------------------------------
           //-- F18
           vVariabiliRegressione.addElement(new Double( Math.min(costiSub, 200000)));
           //-----------------------------------------------------------------------------------------------------
           //-- F19
           vVariabiliRegressione.addElement(new Double( Math.min(costiSub, 250000)));
           //-----------------------------------------------------------------------------------------------------
           //-- F20
           vVariabiliRegressione.addElement(new Double( Math.min(costiSub, 300000)));      
           //-----------------------------------------------------------------------------------------------------
           //-- RIC07 
           RIC07 = getDoubleValue("D01701");  
           // The last two elements are D01701 (RIC07) and D02001 (costiRicavo), added in that
           // order.
           vVariabiliRegressione.addElement(new Double( RIC07 ));
           
           //-- F5
           costiRicavo = getDoubleValue("D02001");
           vVariabiliRegressione.addElement(new Double( costiRicavo ));
      }
           
    } catch (Exception e) { MetodiUtili.logEccezioni(e); }

    // For an income type other than 1 or 2, neither branch runs and an empty vector is returned.
    return vVariabiliRegressione;
  }


}
