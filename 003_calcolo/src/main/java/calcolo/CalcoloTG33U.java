/*
 * Builds, from the Hashtable given to the constructor, the homogeneous-group descriptions, a
 * positional Vector of dimension variables and a positional Vector of regression variables.
 * Several values are read per index i below getNumeroQuadriMultipli(), either over every index or
 * only over those whose B00501 is non-zero. getRegressione relies on a private chain.
 * getPesoTariffe walks the indices listed by getIndiciValidi and sums the getPesoUnita value of
 * each, divided by getCont. The result scales two regression entries. Exceptions are logged and
 * the Vector built so far is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG33U extends Calcolo {

  public CalcoloTG33U(Hashtable posizione){
    super(posizione);
  }

  /**
   * Builds a new array on each call; its position is the only link between a group index and its
   * text.
   */
  public String [] getDescrizioniGruppiOmogenei(){
    String [] descrizioni = {"Istituti di bellezza con offerta prevalente di servizi di estetica base",
                            "Servizi di estetica in locali in uso promiscuo con l'abitazione",
                            "Istituti di bellezza di piccole dimensioni con ampia gamma di servizi di estetica",
                            "Istituti di bellezza che offrono prevalentemente il servizio di depilazione",
                            "Istituti di bellezza localizzati in centri commerciali al dettaglio",
                            "Istituti di bellezza di grandi dimensioni",
                            "Istituti di bellezza specializzati nel servizio di solarium",
                            "Istituti di bellezza con offerta prevalente di trattamenti per la cute e il viso",
                            "Istituti di bellezza in franchising",
                            "Istituti di bellezza specializzati in massaggi manuali",
                            "Istituti di bellezza con vendita di prodotti",
                            "Istituti di bellezza con offerta estesa al servizio di solarium",
                            "Istituti di bellezza di medie dimensioni"};
  
  return descrizioni;
  }

  /**
   * Values are located by index, so adding or moving an addElement call shifts every later entry.
   */
  public Vector getAD(){
    Vector alfaDimensione = new Vector();
 	
    try{
      alfaDimensione.addElement(new Double(getSommaUnitaLocali("B00501")));
      // Element 1 divides the sum of A00101 to A00801 by 312 (52 times 6) and adds further fields,
      // chosen by isCodFisc. The true branch adds 1, A00901, and A01102 to A01402 over 100. The
      // other branch adds A00901, A01202 to A01602 over 100, and A01701. A sum of 624 with all
      // else 0 gives 3.0 in the first branch and 2.0 in the second.
      if(isCodFisc())
        alfaDimensione.addElement(new Double(1 + (getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")+getDoubleValue("A00401")+getDoubleValue("A00501")+getDoubleValue("A00601")+getDoubleValue("A00701")+getDoubleValue("A00801"))/(52*6)+getDoubleValue("A00901")+(getDoubleValue("A01102")+getDoubleValue("A01202")+getDoubleValue("A01302")+getDoubleValue("A01402"))/100));
      else
        alfaDimensione.addElement(new Double((getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")+getDoubleValue("A00401")+getDoubleValue("A00501")+getDoubleValue("A00601")+getDoubleValue("A00701")+getDoubleValue("A00801"))/(52*6)+getDoubleValue("A00901")+(getDoubleValue("A01202")+getDoubleValue("A01302")+getDoubleValue("A01402")+getDoubleValue("A01502")+getDoubleValue("A01602"))/100+getDoubleValue("A01701")));
      alfaDimensione.addElement(new Double(getSommaUnitaLocali("B00701")));
      double cont=0;
      // Counts indices with non-zero B00501, B01601 equal to 1 and B01401 equal to 2.
      for(int i=0;i<getNumeroQuadriMultipli();i++)
        if(getDoubleValueQuadroMultiplo("B00501", i)!=0&&getDoubleValueQuadroMultiplo("B01601", i) == 1 && getDoubleValueQuadroMultiplo("B01401", i) == 2 )
          cont++;
      // Element 3 is 1.0 only if every index passed; with no indices at all both counts are 0, so
      // it is 1.0 as well.
      if(cont==getNumeroQuadriMultipli())
          alfaDimensione.addElement(new Double(1.0));
        else
          alfaDimensione.addElement(new Double(0.0));
      boolean sol=false;
      // Element 4 becomes 1.0 at the first index with non-zero B00501 and B01201 equal to 2; the
      // loop stops there.
      for(int i=0;i<getNumeroQuadriMultipli();i++)
        if(getDoubleValueQuadroMultiplo("B00501", i)!=0 && getDoubleValueQuadroMultiplo("B01201", i) == 2)
         {sol=true;break;}
      if(sol)
          alfaDimensione.addElement(new Double(1.0));
        else
          alfaDimensione.addElement(new Double(0.0));
      alfaDimensione.addElement(new Double(getDoubleValue("D00101")));
      alfaDimensione.addElement(new Double(getDoubleValue("D03401")));
      alfaDimensione.addElement(new Double(getDoubleValue("D00401")));
      alfaDimensione.addElement(new Double(getDoubleValue("D03501")));
      alfaDimensione.addElement(new Double(getDoubleValue("D00501")));
      alfaDimensione.addElement(new Double(getDoubleValue("D00601")));
      alfaDimensione.addElement(new Double(getDoubleValue("D00701")));
      alfaDimensione.addElement(new Double(getDoubleValue("D01001")));
      alfaDimensione.addElement(new Double(getDoubleValue("E02001")));
      alfaDimensione.addElement(new Double(getDoubleValue("E01801")));
      // D01501 to D01801 are summed into one element; getRegressione uses the same sum as a
      // percentage of f9b.
      alfaDimensione.addElement(new Double(getDoubleValue("D01501")+getDoubleValue("D01601")+getDoubleValue("D01701")+getDoubleValue("D01801")));
      alfaDimensione.addElement(new Double(getDoubleValue("D02701")));
      alfaDimensione.addElement(new Double(getDoubleValue("E01201")));
      return alfaDimensione;
    }catch(Exception e){
      // Both the return inside the try and the one after the catch hand back the same Vector, so
      // after a logged exception the caller gets the partial list.
      MetodiUtili.logEccezioni(e);
    }
    return alfaDimensione;
  }

  /**
   * Element 2 is reused for elements 3 and 14, so the insertion order must be kept.
   */
  public Vector getRegressione(){
    Vector altezze = new Vector();
  	
    try{
      double [] terrPonderata = getClustersTerritoriali("gentr.txt", new String[]{"B00501"}, false, false);
      impostaTerrPonderata(terrPonderata);
      // f9b feeds elements 0, 11 and 15, and grr, its log10 or 0.0 when not positive, feeds
      // element 1 and the territorial term.
      double f9b=CalcoliUtili.getCvProdCond(posizione);
      setValueInAlvirexModel("CvProd", f9b);
      double cvsb=CalcoliUtili.getCvProd(posizione);
      double grr;
      
      setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(posizione));
      if(f9b>0)
        grr=log10(f9b);
      else
        grr=0.0;
      double rap=CalcoliUtili.getCvProse(posizione);
      // aps comes from the tariff chain below and is 1.0 when that chain sums to 0, leaving
      // f9b*aps and element 2 times aps unscaled.
      double aps=getPesoTariffe();
      double cstrep=CalcoliUtili.getSpeseAcquistiServizi(posizione);
      setValueInAlvirexModel("SpeseAcqSer", cstrep);
      double strume=CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
      setValueInAlvirexModel("Beni", strume);
      
      altezze.addElement(new Double(f9b));
      altezze.addElement(new Double(grr));
      
      // Element 2 falls back to getSpeseAcquistiServizi when getCvProd is negative; otherwise it
      // is rap from getCvProse.
      if(cvsb<0)
        altezze.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione))  );
      else
        altezze.addElement(new Double(rap));
        
      // Element 3 is log10 of element 2, with non-positive values mapped to 0.0.
      if(((Double)altezze.elementAt(2)).doubleValue()>0)
        altezze.addElement(new Double(log10(((Double)altezze.elementAt(2)).doubleValue())));
      else
        altezze.addElement(new Double(0.0));
      altezze.addElement(new Double(cstrep));
      altezze.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(posizione)));
      altezze.addElement(new Double(strume));
      altezze.addElement(new Double(getSociNew(1)));
      altezze.addElement(new Double(getColNew(1)));
      altezze.addElement(new Double(getSociFam(1)));
	    // Element 10 is the square root of VAL_BENI_STRUM when positive, so 40000 gives 200, and
	    // 0.0 otherwise.
	    if(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione)>0)
	  	  altezze.addElement(new Double(Math.sqrt(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione))));
	    else
        altezze.addElement(new Double(0.0));
      altezze.addElement(new Double(f9b*aps));
	    // Element 12 depends on the unit count. With one unit it is grr when weight 1 or 4 is
	    // non-zero. With more units, grr is scaled by those two weights over the count, so grr 4,
	    // weights summing to 1.5 and 3 units give 2.0. Otherwise it is 0.0.
	    if(getUnitaLocaliCompilate(new String[]{"B00501"}) == 1 && (terrPonderata[1] != 0 || terrPonderata[4] != 0))
	  	{
	  	  altezze.addElement(new Double(grr));
	  	} 
	    else if (getUnitaLocaliCompilate(new String[]{"B00501"})>1)
	    {
        altezze.addElement(new Double(grr*(terrPonderata[1] + terrPonderata[4])/getUnitaLocaliCompilate(new String[]{"B00501"})));
	    } 
	    else
	      altezze.addElement(new Double(0.0));
	  	// Element 13 is the B00501 total over units, the same value as element 0 of getAD.
	  	altezze.addElement(new Double(getSommaUnitaLocali("B00501")));
      altezze.addElement(new Double(((Double)altezze.elementAt(2)).doubleValue()*aps));
      // Element 15 takes the D01501 to D01801 sum as a percentage of f9b: f9b at 2000 and a sum of
      // 30 give 600.
      altezze.addElement(new Double(f9b*(getDoubleValue("D01501")+getDoubleValue("D01601")+getDoubleValue("D01701")+getDoubleValue("D01801"))/100));
    }catch(Exception e){
      MetodiUtili.logEccezioni(e);
    }
	return altezze;
   }
   
   /**
    * Returns, as Integer values in ascending order, every index whose B00501 is non-zero; the
    * Vector is empty when there is none.
    */
   private Vector getIndiciValidi(){
    Vector nuovo = new Vector();
   
    int quanti = getNumeroQuadriMultipli() ;
    for(int i = 0; i < quanti; i++){
      double b005 = getDoubleValueQuadroMultiplo("B00501", i);
      if(b005 != 0){
        nuovo.addElement(new Integer(i));
      }
    }
    return nuovo;
   }
  
   // media, sui servizi presenti, del rapporto tra tariffa e tariffa di riferimento (limitato a 1)
   private double getPesoUnita(int i){
     try{
      double w=0;
      double st=0;
      
      // st counts how many of the twelve fields are positive; only those count toward the divisor.
      if(getDoubleValueQuadroMultiplo("B01701", i)>0)
        st++;
      if(getDoubleValueQuadroMultiplo("B01801", i)>0)
        st++;
      if(getDoubleValueQuadroMultiplo("B02701", i)>0)
        st++;
      if(getDoubleValueQuadroMultiplo("B02801", i)>0)
        st++;
      if(getDoubleValueQuadroMultiplo("B02901", i)>0)
        st++;
      if(getDoubleValueQuadroMultiplo("B02301", i)>0)
        st++;
      if(getDoubleValueQuadroMultiplo("B02401", i)>0)
        st++;
      if(getDoubleValueQuadroMultiplo("B02501", i)>0)
        st++;
      if(getDoubleValueQuadroMultiplo("B02601", i)>0)
        st++;
      if(getDoubleValueQuadroMultiplo("B02001", i)>0)
        st++;
      if(getDoubleValueQuadroMultiplo("B02101", i)>0)
        st++;
      if(getDoubleValueQuadroMultiplo("B01901", i)>0)
        st++;
      // Each field is divided by its own reference value and capped at 1: B01701 at 10 and B01801
      // at 260 with the rest 0 give 0.5 plus 1, so 1.5, and 1.5 over 2 is 0.75.
      w=min((getDoubleValueQuadroMultiplo("B01701", i))/20,1)+min((getDoubleValueQuadroMultiplo("B01801", i))/130,1)+min((getDoubleValueQuadroMultiplo("B02701", i))/20,1)+min((getDoubleValueQuadroMultiplo("B02801", i))/25,1)+min((getDoubleValueQuadroMultiplo("B02901", i))/20,1)+min((getDoubleValueQuadroMultiplo("B02301", i))/60,1)+min((getDoubleValueQuadroMultiplo("B02401", i))/38,1)+min((getDoubleValueQuadroMultiplo("B02501", i))/57,1)+min((getDoubleValueQuadroMultiplo("B02601", i))/55,1)+min((getDoubleValueQuadroMultiplo("B02001", i))/45,1)+min((getDoubleValueQuadroMultiplo("B02101", i))/28,1)+min((getDoubleValueQuadroMultiplo("B01901", i))/31,1);
      // With no positive field the weight is 0 instead of a division by zero.
      if(st==0)
        w=0;
      else
        w=w/st;
      return w;   
     }catch(Exception e){
       MetodiUtili.logEccezioni(e);
     }
     // Reached only after an exception, in which case the index weighs 1.0 rather than 0.
     return 1.0;
   
   }
   
   /**
    * Counts indices with B00501 above 0 and at least one of the twelve fields positive;
    * getIndiciValidi tests B00501 for non-zero instead, so a negative B00501 is listed there but
    * not counted here.
    */
   private int getCont(){
    int ret = 0;
   
    int quanti = getNumeroQuadriMultipli() ;
    for(int i = 0; i < quanti; i++){
      if((getDoubleValueQuadroMultiplo("B00501", i) > 0) && ((getDoubleValueQuadroMultiplo("B01701", i)>0) || (getDoubleValueQuadroMultiplo("B01801", i)>0) || (getDoubleValueQuadroMultiplo("B01901", i)>0) || (getDoubleValueQuadroMultiplo("B02001", i)>0) || (getDoubleValueQuadroMultiplo("B02101", i)>0) || (getDoubleValueQuadroMultiplo("B02301", i)>0) || (getDoubleValueQuadroMultiplo("B02401", i)>0) || (getDoubleValueQuadroMultiplo("B02501", i)>0) || (getDoubleValueQuadroMultiplo("B02601", i)>0) || (getDoubleValueQuadroMultiplo("B02701", i)>0) || (getDoubleValueQuadroMultiplo("B02801", i)>0) || (getDoubleValueQuadroMultiplo("B02901", i)>0)) )
        ret++;
    }
    // The result is never below 1, so dividing by it never divides by zero.
    if(ret==0)ret=1;
    return ret;
   }

  /**
   * Sums each listed index's weight divided by getCont: weights 0.75 and 0.25 with getCont at 2
   * give 0.5.
   */
  private double getPesoTariffe(){
    double peso = 0.0;
    Vector indiciValidi = getIndiciValidi();
    for(int i = 0; i < indiciValidi.size(); i++){
      int num = ((Integer) indiciValidi.elementAt(i)).intValue();
      double pu = getPesoUnita(num);
      peso = peso + (pu/getCont());
    }
    // A zero total becomes 1.0, so with no weighted index the products using aps keep their
    // unscaled value.
    if(peso == 0) peso = 1.0;
    return peso;
  }

}
