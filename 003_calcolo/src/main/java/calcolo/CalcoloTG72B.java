/*
 * Builds, from the position table handed to the superclass, the inputs of the TG72B study: a fixed
 * list of ten group descriptions, a vector of AD values and a vector of regression values. Every
 * figure is read by field code through getDoubleValue, and each element's meaning is its position
 * in the returned Vector, so callers read the vectors by index. Both vector methods catch any
 * exception, log it and return whatever was added up to that point. getRegressione also hands the
 * territorial cluster weights to impostaTerrPonderata and stores three cost amounts in the shared
 * model through setValueInAlvirexModel before it fills the vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * CalcoloTG72B: Implementa la specifica interfaccia di calcolo per il 
 * TG72B.
 *
 */

public class CalcoloTG72B  extends Calcolo {

	public CalcoloTG72B(Hashtable posizione) 
	{
	    super(posizione);	    
	  }	

	
	
	public String[] getDescrizioniGruppiOmogenei()
	{
		// A new array is built on every call, so a caller that changes the returned array does not
		// affect later calls.
		String[] arrGruppi = new String[]{
		"Trasporto regolare specializzato",
		"Noleggio con conducente e trasporto pubblico di linea", 
		"Servizi di noleggio con conducente erogati da imprese di grandi dimensioni", 
		"Servizi di noleggio con conducente e trasporto pubblico di linea erogati da imprese di grandi dimensioni",		
		"Trasporto a mezzo di impianti a fune",
		"Trasporto pubblico di linea in ambito prevalentemente interurbano", 
		"Noleggio con conducente", 
		"Noleggio con conducente di autovetture", 
		"Servizi di trasporto pubblico di linea (in ambito prevalentemente interurbano) erogati da imprese di grandi dimensioni", 
		"Trasporto pubblico di linea in ambito urbano e/o suburbano"
		};
		
		return arrGruppi;
	  	
	}
	
  


  //-----------------------------------------------------------------------------
  public Vector getAD()
  {
	Vector vectAD = new Vector();

	try
	{
	  // The first element uses one of two formulas, chosen by isCodFisc. Both divide the sum of
	  // A00101 to A00801 by 312 and then add further A fields as whole units. The first formula
	  // also adds 1 and includes A01101. The second skips A01101 and adds A01501 to A01701
	  // instead. Example: A00101 = 624 with every other field 0 gives 1 + 624/312 = 3 in the first
	  // branch and 2 in the second.
	  if (isCodFisc())
		  vectAD.addElement(new Double(1 + (getDoubleValue("A00101") +getDoubleValue("A00201") +getDoubleValue("A00301") 
              +getDoubleValue("A00401") +getDoubleValue("A00501") +getDoubleValue("A00601") +getDoubleValue("A00701") 
              +getDoubleValue("A00801")) /312 +getDoubleValue("A00901") +getDoubleValue("A01001") +getDoubleValue("A01101") 
              +getDoubleValue("A01201") +getDoubleValue("A01301") +getDoubleValue("A01401")  )  );
      else
          vectAD.addElement(new Double((getDoubleValue("A00101") + getDoubleValue("A00201")+ getDoubleValue("A00301")
              + getDoubleValue("A00401") + getDoubleValue("A00501")+getDoubleValue("A00601")+getDoubleValue("A00701")
              + getDoubleValue("A00801"))/312 + getDoubleValue("A00901") + getDoubleValue("A01001") + getDoubleValue("A01201") 
              + getDoubleValue("A01301") + getDoubleValue("A01401") + getDoubleValue("A01501") + getDoubleValue("A01601") 
              + getDoubleValue("A01701") ));
	  

	  // Index 1 is D01601 taken as a percentage of D00101. For example, 40 and 500 give 200.
	  vectAD.addElement(new Double( (getDoubleValue("D01601") * getDoubleValue("D00101")) / 100 ));

	  // Index 2 adds D01701 per cent of D00101 to (D01801 + D01901) per cent of D00301. The
	  // division by 100 is applied once to the whole sum.
	  vectAD.addElement(new Double((getDoubleValue("D01701") * getDoubleValue("D00101") + (getDoubleValue("D01801") + getDoubleValue("D01901")) * getDoubleValue("D00301")) / 100 ));



	  // Indices 3 to 7 copy the D fields unchanged.
	  vectAD.addElement(new Double(getDoubleValue("D00101")));
	  vectAD.addElement(new Double(getDoubleValue("D00501")));
	  vectAD.addElement(new Double(getDoubleValue("D00601")));
	  vectAD.addElement(new Double(getDoubleValue("D00701")));
	  vectAD.addElement(new Double(getDoubleValue("D00801")));

	  // Index 8 sorts D00801 into classes 0 to 4 in steps of 25. For example, 0 gives 0, 30 gives
	  // 2 and 80 gives 4. A negative value matches none of the branches, so no element is added
	  // here.
	  if (getDoubleValue("D00801") == 0)
		 
		vectAD.addElement(new Double(0));
      else if (getDoubleValue("D00801") >0 && getDoubleValue("D00801") <=25 )
        vectAD.addElement(new Double(1));
      else if (getDoubleValue("D00801") >25 && getDoubleValue("D00801") <=50 )
        vectAD.addElement(new Double(2));
      else if (getDoubleValue("D00801") >50 && getDoubleValue("D00801") <=75 )
        vectAD.addElement(new Double(3));
      else if (getDoubleValue("D00801") >75)
        vectAD.addElement(new Double(4));



	  // The next four elements copy D02101, D02201, D02801 and D03101 unchanged.
	  vectAD.addElement(new Double(getDoubleValue("D02101")));
	  vectAD.addElement(new Double(getDoubleValue("D02201")));
	  vectAD.addElement(new Double(getDoubleValue("D02801")));
	  vectAD.addElement(new Double(getDoubleValue("D03101")));

	  vectAD.addElement(new Double(getDoubleValue("E00101")));
      // This element is the part of E00201 above D02101, floored at zero. For example, 300 and 500
      // give 0, and 500 and 300 give 200.
      vectAD.addElement(new Double(Math.max( getDoubleValue("E00201") - getDoubleValue("D02101"),0)));    
	  
	}catch (Exception e) { MetodiUtili.logEccezioni(e); }	
	  
	// After a logged exception, only the elements added before the failure are returned.
	return vectAD;
  }

  // -----------------------------------------------------------------------------
  public Vector getRegressione() 
  {
	  Vector vectRegressione = new Vector();
	  
	  try
	  { 
		  // Cluster weights for the unit field B00101 are read from sgprovtr.txt. Entries 1 and 4
		  // of this array drive the two regional elements at the end of the method.
		  double[] dClustersT = getClustersTerritoriali("sgprovtr.txt", new String[]{"B00101"},true,true);
		  impostaTerrPonderata(dClustersT);
		  
		  // Each helper is called once here. Its result is stored in the model under a fixed key
		  // and is reused in the local formulas below.
		  double cvProd = CalcoliUtili.getCvProd(posizione);
		  setValueInAlvirexModel("CvProd",cvProd);
		  
		  double abbattimentoF12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
		  setValueInAlvirexModel("SpeseLavDip",abbattimentoF12);
		  
		  double speseAcquistiServizi = CalcoliUtili.getSpeseAcquistiServizi(posizione);
		  setValueInAlvirexModel("SpeseAcqSer",speseAcquistiServizi);
		  // cvVar nets D03601 out of cvProd plus service purchases, and cvVar2 also removes
		  // D03801. Both are floored at zero when they are added as indices 0 and 1.
		  double cvVar = cvProd + speseAcquistiServizi - getDoubleValue("D03601");
		  double cvVar2 = cvProd + speseAcquistiServizi - getDoubleValue("D03601") - getDoubleValue("D03801");
		  double costoTotale = cvProd + abbattimentoF12 + speseAcquistiServizi;
		  // cumInvestUL is the divisor of the two regional shares at the end. A value of zero is
		  // handled as its own case there.
		  double cumInvestUL = getUnitaLocaliCompilate(new String[]{"B00101", "B00301", "B00401", "B00501"});
		  
		  if(cvVar < 0)
			  vectRegressione.addElement(new Double(0));
		  else 
			  vectRegressione.addElement(new Double(cvVar));
		  
		  if(cvVar2 < 0)
			  vectRegressione.addElement(new Double(0));
		  else 
			  vectRegressione.addElement(new Double(cvVar2));
		 
		  // Index 2 is D03601 reduced by 10.3 per cent times X00301. For example, D03601 = 1000
		  // and X00301 = 1 give 1000 - 103 = 897.
		  vectRegressione.addElement(new Double(getDoubleValue("D03601") - (getDoubleValue("D03601") * 0.103 * getDoubleValue("X00301"))));
		  
		  // Indices 3 to 6 cap index 2 at 7000, 10000, 20000 and 40000, so they must be added
		  // after it. For example, 15000 yields 7000, 10000, 15000 and 15000.
		  vectRegressione.addElement(new Double( Math.min(((Double)vectRegressione.elementAt(2)).doubleValue(), 7000)));
		  
		  vectRegressione.addElement(new Double( Math.min(((Double)vectRegressione.elementAt(2)).doubleValue(), 10000) ));
		  vectRegressione.addElement(new Double( Math.min(((Double)vectRegressione.elementAt(2)).doubleValue(), 20000) ));
		  vectRegressione.addElement(new Double( Math.min(((Double)vectRegressione.elementAt(2)).doubleValue(), 40000) ));
		  vectRegressione.addElement(new Double( getDoubleValue("D03801") ));
		  
		  // Index 8 subtracts the same reduction term from cvProd plus service purchases. If that
		  // result is negative, the element is only the F12 abatement. Otherwise it is the total
		  // cost minus the reduction term.
		  if((cvProd + speseAcquistiServizi - (getDoubleValue("D03601") * 0.103 * getDoubleValue("X00301"))) < (double)0)
		  {
			  vectRegressione.addElement(new Double(abbattimentoF12));
		  }
		  else
		  {
			  vectRegressione.addElement(new Double(costoTotale - (getDoubleValue("D03601") * 0.103 * getDoubleValue("X00301"))) );
		  }
		  
		  
		  // Index 9 turns the percentages A01102 + A01202 into a fraction. For example, 30 and 20
		  // give 0.5.
		  vectRegressione.addElement(new Double(  (getDoubleValue("A01102") + getDoubleValue("A01202")) /100 ));
		  
		  vectRegressione.addElement(new Double(getSociNew(1)));
		  vectRegressione.addElement(new Double(getSociFam(1)));
		  
		  vectRegressione.addElement(new Double(abbattimentoF12));
		  
		  // Index 13 is the sum of E00101, E00201 and E00301.
		  vectRegressione.addElement(new Double(getDoubleValue("E00101") + getDoubleValue("E00201") + getDoubleValue("E00301")));
		  
		  vectRegressione.addElement(new Double(getDoubleValue("D02001")));
          		  
		  vectRegressione.addElement(new Double(getDoubleValue("D01501")));
		  
		  // Index 16 is D01501 plus D02001. The element after it is index 16 scaled by
		  // (dClustersT[1] + dClustersT[4]) / cumInvestUL. If cumInvestUL is zero, it takes index
		  // 16 whole when either weight is positive, and 0 otherwise.
		  vectRegressione.addElement(new Double(getDoubleValue("D01501") + getDoubleValue("D02001")));
		  
		  //Regionali
		  if(cumInvestUL > 0)
			  vectRegressione.addElement(new Double( (((Double)vectRegressione.elementAt(16)).doubleValue() *(dClustersT[1] + dClustersT[4])) / cumInvestUL ));
		  else if((cumInvestUL == 0) && ((dClustersT[1] > 0) ||(dClustersT[4] > 0)))
			  vectRegressione.addElement(new Double( (((Double)vectRegressione.elementAt(16)).doubleValue()) ));
		  else
			  vectRegressione.addElement(new Double( (double)0 ));
		  		  
		  // Index 18 applies the same regional rule to index 2. For example, index 2 = 900 with
		  // weights 1 and 2 and cumInvestUL = 6 gives 900 * 3 / 6 = 450.
		  if(cumInvestUL > 0)
		    vectRegressione.addElement(new Double(((Double)vectRegressione.elementAt(2)).doubleValue() * (dClustersT[1] + dClustersT[4] ) / cumInvestUL ));
		  else if((cumInvestUL == 0) && ((dClustersT[1] > 0) ||(dClustersT[4] > 0)))
			  vectRegressione.addElement(new Double( (((Double)vectRegressione.elementAt(2)).doubleValue()) ));
		  else
			  vectRegressione.addElement(new Double( (double)0 ));	      		  
		  	  
	  }catch (Exception e) { MetodiUtili.logEccezioni(e); }	

	  // The fixed indices above hold only when no earlier step has failed, because every step adds
	  // exactly one element.
	  return vectRegressione;
  }

  
}
