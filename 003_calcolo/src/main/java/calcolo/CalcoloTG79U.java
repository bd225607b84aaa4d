/*
 * Produces two ordered lists of numeric values for one declaration. getAD mostly copies or sums
 * fields read with getDoubleValue, including keys named NUOVA VARIABILE_1 to _4, and adds one
 * conditional value and one percentage. getRegressione takes territorial weights from sgprovtr.txt
 * keyed on B00101 and gathers cost and asset measures from CalcoliUtili for the current
 * getPosizione. It records some of these with setValueInAlvirexModel and corrects two values by
 * the weights divided by the count of filled-in local units. Each method catches any exception,
 * logs it through MetodiUtili and returns the values appended before the failure.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG79U extends Calcolo{
    
    /**
     * All inputs come from the Hashtable handed to Calcolo; this class declares no fields of its
     * own.
     */
    public CalcoloTG79U(Hashtable dati) {
		super(dati);
	}//fine costruttore
    
    /**Calcola le Variabili AD per l'attivit				
     */
    public Vector getAD() throws Exception {
      // The index of each value is its order of insertion, so moving or removing a step shifts
      // every later index.
      Vector valori=new Vector();
      try{
          valori.addElement(new Double(getDoubleValue("NUOVA VARIABILE_4")));
          
          //Z00501 solo se E02601 e' positivo e i campi da E01901 a E02501 sono nulli
          double turismo = 0;
          // The seven E-fields are tested through their sum, so the condition holds whenever they
          // total 0 and E02601 is positive. Z00501 is also appended unconditionally as the fourth
          // value.
          if (getDoubleValue("E02601") > 0 && ((getDoubleValue("E01901") + getDoubleValue("E02001") + getDoubleValue("E02101") + getDoubleValue("E02201")+ getDoubleValue("E02301") + getDoubleValue("E02401") + getDoubleValue("E02501")==0 ))){
	    turismo = getDoubleValue("Z00501");
          }
          valori.addElement(new Double(turismo));
          
          valori.addElement(new Double(getDoubleValue("NUOVA VARIABILE_3")));
          
          double attivita = getDoubleValue("Z00501");
          valori.addElement(new Double(attivita));
          
          double prestazioni = getDoubleValue("D00801")+getDoubleValue("D00901");
          valori.addElement(new Double(prestazioni));
          
          valori.addElement(new Double(getDoubleValue("D01201")));
          
          double connesse = getDoubleValue("Z00401");
          valori.addElement(new Double(connesse));
          
          double prevalente = getDoubleValue("D02001");
          valori.addElement(new Double(prevalente));
          
          valori.addElement(new Double(getDoubleValue("NUOVA VARIABILE_2")));
          
          // Each group of E-fields is appended as a single sum.
          valori.addElement(new Double(getDoubleValue("E00101")+getDoubleValue("E00201")+getDoubleValue("E00301")+getDoubleValue("E00401")+getDoubleValue("E00501") + getDoubleValue("E01001")));
          
          valori.addElement(new Double(getDoubleValue("E01101")));
          
          valori.addElement(new Double(getDoubleValue("E01601")+getDoubleValue("E01701")));
          
          
          valori.addElement(new Double(getDoubleValue("E01901")+getDoubleValue("E02001")+getDoubleValue("E02101")+getDoubleValue("E02201")));
          
          
          valori.addElement(new Double(getDoubleValue("E02301")+getDoubleValue("E02401")+getDoubleValue("E02501")));
          
          valori.addElement(new Double(getDoubleValue("E00601")));
          
          valori.addElement(new Double(getDoubleValue("E00701")+getDoubleValue("E00801")+getDoubleValue("E00901")));
          
          valori.addElement(new Double(getDoubleValue("E02601")));
          
           
          // totale gathers the four NUOVA VARIABILE keys, Z00501, Z00401 and four D-fields, and
          // the appended value is its D01801 percent. Example: totale 2000 with D01801 10 gives
          // 200.
          double totale = getDoubleValue("NUOVA VARIABILE_1")+getDoubleValue("NUOVA VARIABILE_2")+getDoubleValue("Z00501")+getDoubleValue("NUOVA VARIABILE_3")+getDoubleValue("NUOVA VARIABILE_4")+getDoubleValue("D00501")+getDoubleValue("D00601") + getDoubleValue("D00801")+getDoubleValue("D00901") + getDoubleValue("Z00401") ;
          
          valori.addElement(new Double((double)totale*getDoubleValue("D01801") / 100 )); 
          
          valori.addElement(new Double(getDoubleValue("D04001"))); 
          
          valori.addElement(new Double(getDoubleValue("E01201")+getDoubleValue("E01301")+getDoubleValue("E01401")+getDoubleValue("E01501")));
          
         
      }catch(Exception e){
	    MetodiUtili.logEccezioni(e);
          }
      
      return valori;  
      
  }//fine getAD
  
  
  /**
   * Returns thirteen fixed descriptions; the array literal builds a new array on each call, so a
   * caller that changes it does not affect later calls.
   */
  public String[] getDescrizioniGruppiOmogenei(){
	String[] descr = { "Imprese di noleggio di motocicli, ciclomotori e biciclette",
			   "Imprese di noleggio di autoveicoli",
			   "Imprese di noleggio con conducente di imbarcazioni",
			   "Imprese di noleggio di gommoni, pedalo' e canoe",
			   "Imprese di noleggio di camper/roulotte",
			   "Imprese di noleggio con conducente di autoveicoli",
			   "Imprese di grandi dimensioni operanti nel noleggio di autoveicoli",
			   "Imprese di noleggio di imbarcazioni a vela",
			   "Imprese di noleggio di veicoli commerciali",
			   "Imprese di noleggio di imbarcazioni a motore",
			   "Imprese di noleggio a medio e lungo termine di autoveicoli",
			   "Imprese di noleggio di autoveicoli in franchising",
			   "Imprese di noleggio di autovetture particolari per tipo e per marca"};
	
	return descr;
	
  }//fine getDescrizioniGruppiOmogenei
  
  public Vector getRegressione() throws Exception{
      Vector valoriVar = new Vector();
      
       try {
	   
	   // Calcolo i Clusters territoriali
	   String[] nomiCampiIndCluster={"B00101"};
	   // terrCoerenza and clustersTerritoriali come from the same file and key field, and
	   // impostaTerrPonderata receives the weights before any value is computed.
	   terrCoerenza = getCluster("sgprovtr.txt",nomiCampiIndCluster,false,true,2,5);
	   double[] clustersTerritoriali=getClustersTerritoriali("sgprovtr.txt",nomiCampiIndCluster,false,true);
	   impostaTerrPonderata(clustersTerritoriali);	   
	   
	   //CvProd condizionato
	   double prodotto = CalcoliUtili.getCvProdCond(getPosizione());
	   valoriVar.addElement(new Double(prodotto));	
	   // Appended and also recorded under CvProd.
	   setValueInAlvirexModel("CvProd",prodotto);
	   
	   //Costo Produzione Servizi
	   double costoProduzioneServizi=CalcoliUtili.getCostoProduzioneServizi(getPosizione());
	   setValueInAlvirexModel("CostoProdSer",costoProduzioneServizi);
	   
	   //Spese acquisti servizi
	   double altriCosti = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
	   // altriCosti holds the getSpeseAcquistiServizi result; besides being appended here, it is
	   // reused in both cvProd branches below.
	   valoriVar.addElement(new Double(altriCosti));
	   setValueInAlvirexModel("SpeseAcqSer",altriCosti);
	   	   
	   //con CvProd negativo solo le spese acquisti servizi
	   if(CalcoliUtili.getCvProd(getPosizione())<0)
	       valoriVar.addElement(new Double(altriCosti));
	   else
	       valoriVar.addElement(new Double(CalcoliUtili.getCvProse(getPosizione())));
	   
	   //Altri costi servizi
	   double acquistiServizi = CalcoliUtili.getAltriCostiServizi(getPosizione());
	   // acquistiServizi holds the getAltriCostiServizi result.
	   valoriVar.addElement(new Double(acquistiServizi));
	   
	   //Costo del Lavoro
	   double costoPersonale = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
	   // Appended and recorded under SpeseLavDip. Example for the sum below: altriCosti 3000 and
	   // costoPersonale 2000 give 5000 when cvProd is -100, and 5100 when cvProd is 100.
	   valoriVar.addElement(new Double(costoPersonale));
	   setValueInAlvirexModel("SpeseLavDip",costoPersonale);
	   
	   //CvProd (se non negativo) + spese acquisti servizi + costo del lavoro
	   if(CalcoliUtili.getCvProd(getPosizione())<0)
	       valoriVar.addElement(new Double(altriCosti + costoPersonale));
	   else
	   valoriVar.addElement(new Double(CalcoliUtili.getCvProd(getPosizione()) + altriCosti + costoPersonale));
	   
	   //Beni strumentali mobili
	   double lav = Math.max(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()), 0);
	   // Clamps the movable capital goods at 0; getBeniStrumentaliMobili is called again for each
	   // derived value below.
	   valoriVar.addElement(new Double(lav));
	   
	   //CV origine beni
	   double valoreProdotto= CalcoliUtili.getStock(getPosizione());
	   // The stock value is recorded only in the model and is not appended.
	   setValueInAlvirexModel("Beni",valoreProdotto);
	   
	   //log attrezzature
	   double log = 0;
	   // The logarithm, square root and powers are taken only of a positive amount, so zero or
	   // negative assets yield 0.
	   if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0)
	       log = log10(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()));
	   valoriVar.addElement(new Double(log));
	   
	   //radice(attrezzature)	   
	   double valoreBeni=0;
	   if(CalcoliUtili.getBeniStrumentaliMobili(getPosizione())>0)
	       valoreBeni= Math.sqrt(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()));
	   valoriVar.addElement(new Double(valoreBeni));
	   
	   //bene elevato 0.4
	   double valoreElevato04 = 0;	       
	   if(CalcoliUtili.getBeniStrumentaliMobili(getPosizione())>0)
	       valoreElevato04= CalcoliUtili.getBeniStrumMobiliElevatoA(0.4,getPosizione());
	   valoriVar.addElement(new Double(valoreElevato04));
	   
	   //bene elevato 0.6
	   double valoreNuovaVar = 0;
	   if(CalcoliUtili.getBeniStrumentaliMobili(getPosizione())>0)
	       valoreNuovaVar = CalcoliUtili.getBeniStrumMobiliElevatoA(0.6,getPosizione());
	   valoriVar.addElement(new Double(valoreNuovaVar));
	   
	   //bene elevato 0.7
	   valoreNuovaVar = 0;
	   if(CalcoliUtili.getBeniStrumentaliMobili(getPosizione())>0)
	       valoreNuovaVar = CalcoliUtili.getBeniStrumMobiliElevatoA(0.7,getPosizione());
	   valoriVar.addElement(new Double(valoreNuovaVar));	   
	  
	   //log attrezzature se B01201 vale 1 o 2
	   valoreNuovaVar = 0;
	   // Reuses log and valoreElevato04 from above, so those must be computed before these two
	   // steps.
	   if (confrontaCampoUnitaLocali("B01201", UGUALE, new double[] {1,2}, nomiCampiIndCluster,true))
	       valoreNuovaVar = log;
	   valoriVar.addElement(new Double(valoreNuovaVar));
	   
	   //bene elevato 0.4 se B01201 vale 1 o 2
	   valoreNuovaVar = 0;
	   if (confrontaCampoUnitaLocali("B01201", UGUALE, new double[] {1,2}, nomiCampiIndCluster,true))
	       valoreNuovaVar = valoreElevato04;
	   valoriVar.addElement(new Double(valoreNuovaVar));
	   
	   //costo godimento beni di terzi per locazione
	   double costoGodimento = CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione());
	   valoriVar.addElement(new Double(costoGodimento));	   
	   
	   //Soci familiari
	   valoriVar.addElement(new Double(getSociFam(1)));
	   
	   // D02401 is appended raw here, then again in weighted form below.
	   double contratto = getDoubleValue("D02401");
	   valoriVar.addElement(new Double(contratto));
	   
	   //D02401 corretto con i cluster territoriali 1 e 4	   	   
	   double nl = getUnitaLocaliCompilate(nomiCampiIndCluster);
	   double valoreNlSett=0;
	   if (nl!=0)
	       valoreNlSett = contratto * (clustersTerritoriali[1]+ clustersTerritoriali[4])/nl;
	   
	   valoriVar.addElement(new Double(valoreNlSett));
	   
	   //bene elevato 0.4 corretto con i cluster territoriali 1 e 4
	   double cont=0;
	   // Applies the same weighting by clusters 1 and 4 over nl to the 0.4 power of the assets.
	   if (nl!=0)
	       cont = valoreElevato04 * (clustersTerritoriali[1]+ clustersTerritoriali[4])/nl;
	   
	   valoriVar.addElement(new Double(cont));
      }catch (Exception e) {
	    MetodiUtili.logEccezioni(e);
      }				
        		
       return valoriVar;
      
  }//fine getRegressione
}//fine class
