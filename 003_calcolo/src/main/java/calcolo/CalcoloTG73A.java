/*
 * Builds the AD and regression vectors for group 73A and returns eight group descriptions. getAD
 * first computes a worker count with a NumeroAddetti formula chosen by isCodFisc. It then routes
 * that count and the D04401/D04403 figure into separate cooperative and non-cooperative slots,
 * according to whether Cooperativa equals 2. getRegressione collects cost amounts from
 * CalcoliUtili, stores some of them in the shared model and adds power transforms of the
 * capital-goods value. Exceptions inside the try blocks are logged and the partial vector is
 * returned. The worker count is computed before the try, so a failure there leaves getAD through
 * its throws clause.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * CalcoloTG73A: Implementa l'interfaccia di calcolo per il gruppo di attivita' 73A
 * 
 */

public class CalcoloTG73A extends Calcolo {

	  public CalcoloTG73A(Hashtable posizione) 
	  {  	  	
		  super(posizione);	    	    	    
	  }	

	
  //-----------------------------------------------------------------------------
  public Vector getAD() throws Exception
  {
    Vector vectAD = new Vector();
    double addetti = 0;
    
    NumeroAddetti na = NumeroAddetti.getInstance(1.0);
    
    if (isCodFisc())
      addetti = na.calcola(na.FORMULA_30, getPosizione());
    else
      addetti = na.calcola(na.FORMULA_31, getPosizione());
  	
    try
    {
    	// Indices 0 to 2 work as follows. Index 0 is a 1/0 cooperative flag. The worker count goes
    	// to index 1 for a cooperative and to index 2 otherwise, and the unused slot is set to 0.
    	if (getDoubleValue("Cooperativa") == 2)
    		vectAD.addElement(new Double((double)1));
    	else
    		vectAD.addElement(new Double((double)0));

    	if (getDoubleValue("Cooperativa") == 2)
    		vectAD.addElement(new Double(addetti));
    	else
	    	vectAD.addElement(new Double(0));
  	  
    	if(getDoubleValue("Cooperativa") != 2)
    		vectAD.addElement(new Double(addetti));
    	else
    		vectAD.addElement(new Double(0));
  	  
    	vectAD.addElement(new Double(getSommaUnitaLocali("B00401")));
    	// This element is the part of D00101 above D00201, floored at zero. The next element keeps
    	// D00201 on its own.
    	vectAD.addElement(new Double(Math.max(getDoubleValue("D00101")-getDoubleValue("D00201"), 0)));
    	vectAD.addElement(new Double(getDoubleValue("D00201")));
  	  
    	vectAD.addElement(new Double(getDoubleValue("D00401")));//dato quadro D
    	vectAD.addElement(new Double(getDoubleValue("D00501")));//dato quadro D
  	  
    	if(getDoubleValue("Cooperativa") == 2)
    	{
    		// Indices 8 and 9 split D04401 plus D04403/312 between cooperative and non-cooperative
    		// in the same way. For example, 2 and 624 give 2 + 2 = 4 in the matching slot.
    		vectAD.addElement(new Double((getDoubleValue("D04401") + ((getDoubleValue("D04403")/312)))));//dato quadro D
    	}
    	else
    		vectAD.addElement(new Double((double)0));

    	if(!(getDoubleValue("Cooperativa") == 2))
    	{
    		vectAD.addElement( new Double( getDoubleValue("D04401") + ((getDoubleValue("D04403")/312))));
    	}
    	else
    		vectAD.addElement((double)0);
  	  
    	// This element sums D05101 to D05501. The last element sums E01301 to E01601.
    	vectAD.addElement(new Double(getDoubleValue("D05101") + getDoubleValue("D05201") 
                                  + getDoubleValue("D05301") + getDoubleValue("D05401") + getDoubleValue("D05501")));
    
    	vectAD.addElement(new Double(getDoubleValue("E01301") + getDoubleValue("E01401") 
                                  + getDoubleValue("E01501") + getDoubleValue("E01601")));  
    }
    catch (Exception e) { MetodiUtili.logEccezioni(e); }

    return vectAD;
  }

  // -----------------------------------------------------------------------------
  public Vector getRegressione() throws Exception
  {
      Vector vectRegressione = new Vector();
      
      try
      {        
          double abbattF12 = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
          
          // Index 0 is the conditioned production value. The same amount is also stored in the
          // model under CvProd.
          vectRegressione.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));
          // -- Per Generico
          setValueInAlvirexModel("CvProd",CalcoliUtili.getCvProdCond(posizione));
          setValueInAlvirexModel("CvProd",CalcoliUtili.getCvProdCond(posizione));
          // -- Fine Per Generico
          
          vectRegressione.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
          // -- Per Generico
          setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(posizione)); 
          // -- Fine Per Generico
          
          double cvProse = CalcoliUtili.getCvProse(posizione);
          // Index 2 is cvProse when it is zero or positive. When it is negative, service purchases
          // are used instead, so the element never takes a negative cvProse.
          if(cvProse >= (double)0)
        	  vectRegressione.addElement(new Double(cvProse));
          else
        	  vectRegressione.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
          vectRegressione.addElement(new Double(abbattF12));
          // -- Per Generico
          setValueInAlvirexModel("SpeseLavDip",abbattF12); 
          // -- Fine Per Generico
          
          double altriCostiServizi = CalcoliUtili.getAltriCostiServizi(posizione);
          vectRegressione.addElement(new Double(altriCostiServizi));
          
          double beni = CalcoliUtili.getBeniStrumentaliMobili(posizione);
          // Indices 5 to 7 raise capital goods to the powers 0.3, 0.5 and 0.6. Zero or a negative
          // amount gives 0, so Math.pow never gets a negative base. For example, beni = 10000
          // gives about 15.85, 100 and 251.19. The model receives the raw amount under Beni.
          if (beni>(double)0)
        	  vectRegressione.addElement(new Double(Math.pow(beni, 0.3)));
          else
        	  vectRegressione.addElement(new Double((double)0));
          // -- Per Generico 
          setValueInAlvirexModel("Beni",beni);
          // -- Fine Per Generico 
          
          if (beni>(double)0)
        	  vectRegressione.addElement(new Double(Math.pow(beni, 0.5)));
          else
        	  vectRegressione.addElement(new Double((double)0));
          
          if (beni>(double)0)
        	  vectRegressione.addElement(new Double(Math.pow(beni, 0.6)));
          else
        	  vectRegressione.addElement(new Double((double)0));
          
          vectRegressione.addElement(new Double(CalcoliUtili.getCostoGodBeniTerLocazione(posizione)));
          
          // perc is the combined percentage A01002 + A01102 as a fraction, minus 1 and floored at
          // zero, so only the excess over 100 counts. For example, a total of 150 gives 0.5. Index
          // 9 adds perc to the fractions of A00802 + A00902 and of A00602 + A00702.
          double perc = Math.max( ((getDoubleValue("A01002") + getDoubleValue("A01102"))/100 -1 ), 0 );
          vectRegressione.addElement(new Double((((getDoubleValue("A00802") + getDoubleValue("A00902"))/100) + 
                  perc + ((getDoubleValue("A00602") + getDoubleValue("A00702"))/100))));           
          // The last two elements are the results of getSommaUnitaLocali for B00401 and B00501.
          vectRegressione.addElement(new Double(getSommaUnitaLocali("B00401")));
          vectRegressione.addElement(new Double(getSommaUnitaLocali("B00501")));                
           
      }catch (Exception e) { MetodiUtili.logEccezioni(e); }
      
      return vectRegressione;
  }



	public String[] getDescrizioniGruppiOmogenei()
	{
		// A new array of eight descriptions is built on each call.
		String[] arrGruppi = new String[]{"Cooperative di facchinaggio di piccole dimensioni","Imprese di magazzinaggio di grandi dimensioni","Imprese di facchinaggio di piccole dimensioni","Cooperative di facchinaggio di grandi dimensioni","Imprese di facchinaggio di grandi dimensioni",
			  "Imprese di magazzinaggio e custodia presso il cliente (outsourcing)","Imprese che offrono servizi a valore aggiunto","Imprese di magazzinaggio di piccole dimensioni"};
		return arrGruppi;
	  	
	}


}
