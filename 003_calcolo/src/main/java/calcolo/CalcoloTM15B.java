/*
 * Builds the positional input vectors for one filing under the parent Calcolo scoring model, plus
 * thirteen group descriptions. getAD derives flags and banded values from form fields. Most of
 * them apply only when D00101+D00201 exceeds 49 and split on whether the filing lists one unit or
 * several. getRegressione first applies the territorial weighting, then emits cv caps, cost sums
 * and asset values, storing several in the model through setValueInAlvirexModel. Both methods log
 * any exception and return what was appended up to the failure, so a shorter vector means that a
 * step threw an exception.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM15B extends Calcolo{
	public CalcoloTM15B(Hashtable p){
			super(p);
		}
   
	public String[] getDescrizioniGruppiOmogenei(){
		// Position in this array is the group index, so the order must not change.
		String[] gruppi={
					"Negozi orientati alla vendita di materiale fotografico di consumo e al servizio di sviluppo e stampa",
					"Negozi specializzati in materiale fotografico di consumo, videocassette e batterie",
					"Negozi con vendita prevalente di videocamere, cineprese, macchine fotografiche e accessori",
					"Negozi di ottica con piu' punti vendita",
					"Negozi di ottica di grandi dimensioni",
					"Negozi con offerta rivolta prevalentemente ad una clientela \"non privata\"",
					"Negozi di ottica di piccole dimensioni",
					"Negozi di sviluppo e stampa di materiale fotografico",
					"Negozi di fotografia con offerta estesa ai servizi fotografici e video riprese",
					"Negozi di ottica di medie dimensioni",
					"Negozi di ottica che si approvvigionano da/attraverso gruppi di acquisto, unioni volontarie, consorzi, cooperative, franchisor, affiliante",
					"Negozi di foto-ottica di piccole dimensioni",
					"Negozi inseriti in centri commerciali al dettaglio"
							  };
		return gruppi;
	}


	
	public Vector getAD(){
		Vector valoriAD= new Vector();
		try {
			
			  String[] codiciUa={"B00401","B00701"};
			 
			  double unita_locali=getUnitaLocaliCompilate(codiciUa);
			  double telefonici= getDoubleValue("D01701")+getDoubleValue("D01801")+getDoubleValue("D01901")+getDoubleValue("D02001");
			 
			  // Stays 0 unless the D00101+D00201 threshold is met.
			  double amm_fr7=0.0;
			 
			  if(isCodFisc()){
				  
				  if(getDoubleValue("D00101")+getDoubleValue("D00201")>49){
					  
					  // A sum of 3120 gives 3120/312 = 10 per working day. The taxpayer branch
					  // adds 1 plus the A00501 value and a percentage sum of four fields.
					  double TEMP1=(getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")+getDoubleValue("A00401"))/(52*6); // 52 settimane x 6 giorni
					  double TEMP4=getDoubleValue("A00501");
					  double TEMP3=(getDoubleValue("A00702")+getDoubleValue("A00802")+getDoubleValue("A00902")+getDoubleValue("A01002"))/100;
					  amm_fr7=1+TEMP1+TEMP4+TEMP3;
					 
					
				  }
				  
			  }else{
				  if(getDoubleValue("D00101")+getDoubleValue("D00201")>49){
					  
					  double TEMP1=(getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")+getDoubleValue("A00401"))/(52*6); // 52 settimane x 6 giorni
					  double TEMP2=getDoubleValue("A00501");
					  // This branch uses a different set of percentage fields, adds A01301, and
					  // has no leading 1.
					  double TEMP3=((getDoubleValue("A00802")+getDoubleValue("A00902")+getDoubleValue("A01002")+getDoubleValue("A01102")+getDoubleValue("A01202"))/100)+getDoubleValue("A01301");
					  amm_fr7=TEMP1+TEMP2+TEMP3;
				           }
					  
				    }
			    // True only when exactly one unit is filed and its first B01101 row equals 2.
			    boolean isprincipale=(unita_locali==1.0 && getDoubleValueQuadroMultiplo("B01101",0)==2);
			 
			   if(isprincipale)
				    valoriAD.addElement(new Double(1.0));  
			   else
				   valoriAD.addElement(new Double(0.0));  		      
			    valoriAD.addElement(new Double(getDoubleValue("D02101")));  
			    valoriAD.addElement(new Double(getDoubleValue("D00901")));  
			    valoriAD.addElement(new Double(getDoubleValue("D00301")));  
			  
			  // Units are summed only for more than one unit above the threshold; the single-unit
			  // case is emitted separately below.
			  if(unita_locali>1.0 && getDoubleValue("D00101")+getDoubleValue("D00201")>49) 
				  valoriAD.addElement(new Double(getSommaUnitaLocali("B00401")));
				  else
					  valoriAD.addElement(new Double(0.0));  
			 
			  
			  valoriAD.addElement(new Double(getDoubleValue("D01101")));  
			  valoriAD.addElement(new Double(getDoubleValue("D00401")+getDoubleValue("D00501")+getDoubleValue("D00601")+getDoubleValue("D00701")));  
			  valoriAD.addElement(new Double(telefonici));  
			  
			  // Bands: 0 to 15 gives 0, above 15 and below 30 gives 1, and 30 or more gives 2. A
			  // negative total matches no branch and appends nothing.
			  if(telefonici>=0.0 && telefonici<=15.0)    
				  valoriAD.addElement(new Double(0.0)); 
			    else
			    if(telefonici>15.0 && telefonici<30.0)    
			    	valoriAD.addElement(new Double(1.0)); 
			      else
			      if(telefonici>=30.0)    	
			    	   valoriAD.addElement(new Double(2.0)); 
			         
			  
			  // The next three elements take first-row values for a single unit above the
			  // threshold, and 0 otherwise.
			  if((unita_locali==1.0) 
					  &&getDoubleValue("D00101")+getDoubleValue("D00201")>49)
			  	valoriAD.addElement(new Double(getDoubleValueQuadroMultiplo("B00401",0)));
			  else 
			  	valoriAD.addElement(new Double(0.0));  
			  
			  if((unita_locali==1.0)
					 &&getDoubleValue("D00101")+getDoubleValue("D00201")>49) 				      
			    valoriAD.addElement(new Double(getDoubleValueQuadroMultiplo("B01201",0))); 
			  else 
			  	valoriAD.addElement(new Double(0.0));  
			  
			  if((unita_locali==1.0) &&getDoubleValue("D00101")+getDoubleValue("D00201")>49) 
			    valoriAD.addElement(new Double(getDoubleValueQuadroMultiplo("B00501",0)+getDoubleValue("B14101")));
			  else
			  	valoriAD.addElement(new Double(0.0));  
			  // The several-unit counterpart sums B00501 across units and adds B14101.
			  if(unita_locali>1.0&&getDoubleValue("D00101")+getDoubleValue("D00201")>49)
			    valoriAD.addElement(new Double(getSommaUnitaLocali("B00501") +getDoubleValue("B14101")));
			   else
			   	valoriAD.addElement(new Double(0.0)); 
			  // Above the threshold, a value below 1 is raised to 1. Below it, amm_fr7 is still 0
			  // and is emitted as is.
			  if(amm_fr7<1.0&&getDoubleValue("D00101")+getDoubleValue("D00201")>49)
				  valoriAD.addElement(new Double(1.0));
			  else
			    valoriAD.addElement(new Double(amm_fr7)); 
			  
			  // Quarter bands: 0 gives 0, (0,25] gives 1, (25,50] gives 2, (50,75] gives 3 and
			  // above 75 gives 4. A negative value appends nothing. The same bands are used for
			  // D00301 and D00901 below.
			  if(getDoubleValue("D01101")==0)
				  valoriAD.addElement(new Double(0.0));
			  else if(getDoubleValue("D01101")>0&&getDoubleValue("D01101")<=25)
						valoriAD.addElement(new Double(1.0));
			          else if(getDoubleValue("D01101")>25&&getDoubleValue("D01101")<=50)
						     valoriAD.addElement(new Double(2.0));
			          	   else if(getDoubleValue("D01101")>50&&getDoubleValue("D01101")<=75)
			          			     valoriAD.addElement(new Double(3.0));
			          	        else if(getDoubleValue("D01101")>75)
			          	        	valoriAD.addElement(new Double(4.0));
		
             
			  // Raw sum that the threshold tests compare with 49.
			  valoriAD.addElement(new Double(getDoubleValue("D00101")+getDoubleValue("D00201")));
			  
			  if(getDoubleValue("D00301")==0)
				  valoriAD.addElement(new Double(0.0));
    		  else if(getDoubleValue("D00301")>0&&getDoubleValue("D00301")<=25)
					   valoriAD.addElement(new Double(1.0));
		          else if(getDoubleValue("D00301")>25&&getDoubleValue("D00301")<=50)
					  valoriAD.addElement(new Double(2.0));
		        	   else if(getDoubleValue("D00301")>50&&getDoubleValue("D00301")<=75)	
		          			valoriAD.addElement(new Double(3.0));
		          	        else if(getDoubleValue("D00301")>75)
		          	        valoriAD.addElement(new Double(4.0));
			  //QUOTA DONNE SU TOTALE ADDETTI:             //D00901
			  if(getDoubleValue("D00901")==0)
				  valoriAD.addElement(new Double(0.0));
			  else if(getDoubleValue("D00901")>0&&getDoubleValue("D00901")<=25)
					   valoriAD.addElement(new Double(1.0));
		  		  else if(getDoubleValue("D00901")>25&&getDoubleValue("D00901")<=50)
					   valoriAD.addElement(new Double(2.0));
		  			   else if(getDoubleValue("D00901")>50&&getDoubleValue("D00901")<=75)
		          				  valoriAD.addElement(new Double(3.0));
		          		        else if(getDoubleValue("D00901")>75)
		          		        	valoriAD.addElement(new Double(4.0));
			  
		}catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
			return valoriAD;
    
       }
  
	
	
	
	public Vector getRegressione(){
		
		Vector valoriRegressione=new Vector();
		try {
		  
			
			String[] struttureManuali={"B00101"};
			// Clusters from "comtr.txt" for the B00101 rows, applied before any model values are
			// set.
			double[] clustersTerritoriali=getClustersTerritoriali("comtr.txt",struttureManuali,false,false);//singola localizzazione
		 
			impostaTerrPonderata(clustersTerritoriali);
		 
		    setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(posizione));
		    
		    double unitati=getUnitaLocaliCompilate(struttureManuali);
		    double cv=CalcoliUtili.getCvCond(posizione);
		    setValueInAlvirexModel("CV",cv);
		    
		    double speseacquisti=CalcoliUtili.getSpeseAcquistiServizi(posizione);
		    setValueInAlvirexModel("SpeseAcqSer",speseacquisti);
		    double speselavoro=CalcoliUtili.calcolaAbbattimentoF12(posizione);
		    setValueInAlvirexModel("SpeseLavDip",speselavoro);
		    
		    valoriRegressione.addElement(new Double(cv));
		      
		    // Both per-unit shares guard against a zero unit count. This one uses clusters 0 and
		    // 3, and the next uses clusters 2 and 4.
		    if(unitati==0){
                valoriRegressione.addElement(new Double(0.0));
            }else
        	   
            valoriRegressione.addElement(new Double(cv*(clustersTerritoriali[0]+clustersTerritoriali[3])/unitati));
             
                  if(unitati==0){  
                   valoriRegressione.addElement(new Double(0.0));
                 }else
                	 
                valoriRegressione.addElement(new Double(cv*(clustersTerritoriali[2]+clustersTerritoriali[4])/unitati));
            
              
                // Twelve caps of cv: with cv=25000 the first two give 20000 and 23000, and every
                // later one gives 25000.
                valoriRegressione.addElement(new Double(Math.min(cv,20000)));
                valoriRegressione.addElement(new Double(Math.min(cv,23000)));
               
                valoriRegressione.addElement(new Double(Math.min(cv,29000)));
                valoriRegressione.addElement(new Double(Math.min(cv,30000)));
                valoriRegressione.addElement(new Double(Math.min(cv,45000)));
                valoriRegressione.addElement(new Double(Math.min(cv,50000)));
                valoriRegressione.addElement(new Double(Math.min(cv,72000)));
                valoriRegressione.addElement(new Double(Math.min(cv,80000)));
                valoriRegressione.addElement(new Double(Math.min(cv,120000)));
                valoriRegressione.addElement(new Double(Math.min(cv,150000)));
                valoriRegressione.addElement(new Double(Math.min(cv,260000)));
                valoriRegressione.addElement(new Double(Math.min(cv,280000)));
                
	            // Total cost with labour, then the same without it.
	            valoriRegressione.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione)+CalcoliUtili.calcolaAbbattimentoF12(posizione)+CalcoliUtili.getSpeseAcquistiServizi(posizione)));
	            valoriRegressione.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione)+CalcoliUtili.getSpeseAcquistiServizi(posizione)));
	           
		        valoriRegressione.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione)));
		        setValueInAlvirexModel("Beni",CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione));
		        valoriRegressione.addElement(new Double(speselavoro));
		        // The argument 3 is passed to each helper as shown.
		        valoriRegressione.addElement(new Double(getSociFam(3)));
		        valoriRegressione.addElement(new Double(getColNew(3)));
		        valoriRegressione.addElement(new Double(getSociNew(3)));
		   
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return valoriRegressione;
	}

      
}
