/*
 * Builds seven group labels and two ordered Vectors of Double values for a position table held by
 * the Calcolo superclass. getAD derives a workforce figure from A fields, several D sums and a
 * capped share of D04701 over getCvProd. getRegressione computes cost measures through
 * CalcoliUtili and adds base-10 logs and a square root, each guarded against non-positive input.
 * It also stores values in the Alvirex model and scales a D sum by territorial cluster weights per
 * compiled unit local. Both methods log any exception and return whatever was appended before it.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG55U extends Calcolo {


public CalcoloTG55U(Hashtable tmpPosizione) {
  super(tmpPosizione);
}


public String[] getDescrizioniGruppiOmogenei(){
 String[] res={"Imprese che effettuano servizi funebri per altre imprese del settore",
 "Imprese di servizi cimiteriali",
 "Imprese di onoranze funebri che ampliano l'offerta con la lavorazione e la vendita di marmi",
 "Imprese di onoranze funebri di grandi dimensioni",
 "Imprese di onoranze funebri (agenzie) con servizi esternalizzati",
 "Imprese di onoranze funebri di medie dimensioni",
 "Imprese di onoranze funebri di piccole dimensioni"};
 return res;
}


public Vector getAD() {

 Vector res=new Vector();

 try{
   // Share of getCvProd taken by D04701, as a percentage capped at 100; it stays 0 when getCvProd
   // is zero or negative, which avoids dividing by zero, e.g. 30 over 120 gives 25 while 150 over
   // 120 gives 100.
   double unitaOccupate=0;
   if (CalcoliUtili.getCvProd(posizione)>0)
             unitaOccupate=Math.min(100,(getDoubleValue("D04701")/CalcoliUtili.getCvProd(posizione))*100);

  // Only A001 to A004 are divided by 312 before the remaining A fields are added. When isCodFisc
  // is true, 1 is added, A007 is included and A011 to A013 are dropped. E.g. A001 to A004 summing
  // 624 with all other fields zero gives 2, or 3 under isCodFisc.
  if (!isCodFisc())
    res.addElement(new Double(
    (getDoubleValue("A00101")+ getDoubleValue("A00201")+
     getDoubleValue("A00301")+ getDoubleValue("A00401"))/ 312+
      getDoubleValue("A00501")+ getDoubleValue("A00601")+ getDoubleValue("A00801")+
     getDoubleValue("A00901")+ getDoubleValue("A01001")+ getDoubleValue("A01101")+ getDoubleValue("A01201")+
     getDoubleValue("A01301")
      ));
  else
    res.addElement(new Double(1+
    (getDoubleValue("A00101")+ getDoubleValue("A00201")+
     getDoubleValue("A00301")+ getDoubleValue("A00401"))/ 312+
      getDoubleValue("A00501")+ getDoubleValue("A00601")+ getDoubleValue("A00701")+getDoubleValue("A00801")+
      getDoubleValue("A00901")+ getDoubleValue("A01001")
      ));
 res.addElement(new Double(getDoubleValue("D01501")));
 res.addElement(new Double(getDoubleValue("D02101")+ getDoubleValue("D02501")+ getDoubleValue("D02601")+ getDoubleValue("D02701")));
 res.addElement(new Double(getDoubleValue("D03901")));
 res.addElement(new Double(round(unitaOccupate)));
 // The same three-field sum is den1 in getRegressione.
 res.addElement(new Double(getDoubleValue("D02901")+ getDoubleValue("D03001")+ getDoubleValue("D03101")));
 res.addElement(new Double(getDoubleValue("E00101")));
   }
   catch(Exception ex6){ MetodiUtili.logEccezioni(ex6); };
 return res;
}



public Vector getRegressione(){

  Vector res=new Vector();

  try{
      // The same five B codes are repeated for getCluster, getClustersTerritoriali and
      // getUnitaLocaliCompilate. The weights returned here go to impostaTerrPonderata and are read
      // later at indexes 1 and 4.
      terrCoerenza=getCluster("sgprovtr.txt",new String[]{"B00301","B00401","B00501","B00601","B00701"},false,true,2,5);
      double[] clustersTerritoriali=getClustersTerritoriali("sgprovtr.txt",new String[]{"B00301","B00401","B00501","B00601","B00701"},false,true);
      impostaTerrPonderata(clustersTerritoriali);
      double cvProd=CalcoliUtili.getCvProdCond(posizione);
      setValueInAlvirexModel("CvProd",cvProd);

      double abbatt=CalcoliUtili.calcolaAbbattimentoF12(posizione);
      setValueInAlvirexModel("SpeseLavDip",abbatt);

      // E.g. cvProd 1000, service spending 400 and abbatt 600 give costiProdSer 1400 and costi
      // 2000.
      double costiProdSer=cvProd+CalcoliUtili.getSpeseAcquistiServizi(posizione);
      double costi=costiProdSer+abbatt;

      double cvProse;
      // D04701 is subtracted from getCvProd; a negative result selects service spending, otherwise
      // cvProse is getCvProse minus D04701, e.g. getCvProd 100 with D04701 150 selects service
      // spending.
      if (CalcoliUtili.getCvProd(posizione)-getDoubleValue("D04701")<0)
        cvProse=CalcoliUtili.getSpeseAcquistiServizi(posizione);
      else cvProse=CalcoliUtili.getCvProse(posizione) - getDoubleValue("D04701");


     double unita=getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501","B00601","B00701"});
     double den1=getDoubleValue("D02901")+ getDoubleValue("D03001")+ getDoubleValue("D03101");
     res.addElement(new Double(cvProd));
      // Every value/log pair takes two slots, with 0 for a non-positive input, so later elements
      // keep their positions.
      if (cvProd>0)
        res.addElement(new Double(log10(cvProd)));  //logcvprod
      else res.addElement(new Double(0));

      // Recomputes the same amount held in costiProdSer.
      res.addElement(new Double(cvProd+ CalcoliUtili.getSpeseAcquistiServizi(posizione))); //costi prod
      if (costiProdSer>0)
       res.addElement(new Double(log10(costiProdSer))); //log
      else res.addElement(new Double(0));

      res.addElement(new Double(costi));
      if (costi>0)
       res.addElement(new Double(log10(costi))); //log
      else res.addElement(new Double(0));

      res.addElement(new Double(cvProse));

      if (cvProse>0)
        res.addElement(new Double(log10(cvProse))); //log
      else res.addElement(new Double(0));

      res.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
      setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(posizione));
      setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(posizione));

      res.addElement(new Double(abbatt));
      res.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione)));
      setValueInAlvirexModel("Beni",CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione));

      res.addElement(new Double(getSociNew(3)));
      res.addElement(new Double(getColNew(3)));
      res.addElement(new Double(getSociFam(3)));

     // The square root is taken only for a positive value, otherwise 0 is appended.
     if (CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione) > 0)
      res.addElement(new Double(Math.sqrt(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione))));
     else res.addElement(new Double(0));

      res.addElement(new Double(getDoubleValue("D04701")));
      res.addElement(new Double(getDoubleValue("E00101")));  //E001
      res.addElement(new Double(den1));

      // den1 is weighted by cluster weight 1, by weight 4, and by their sum, and each is divided
      // by the compiled unit locals, giving 0 when there are none. E.g. den1 900, weights 0.2 and
      // 0.5, and unita 3 give 60, 150 and 210.
      if (unita>0)
        res.addElement(new Double(den1*clustersTerritoriali[1]/unita));
      else res.addElement(new Double(0));
      if (unita>0)
        res.addElement(new Double(den1*clustersTerritoriali[4]/unita));
      else res.addElement(new Double(0));
       if (unita>0)
        res.addElement(new Double(den1*(clustersTerritoriali[1]+clustersTerritoriali[4])/unita));
      else res.addElement(new Double(0));
  }
  catch(Exception egh){MetodiUtili.logEccezioni(egh);}
// With no exception this holds twenty-one elements; an exception leaves only those appended before
// it.
return res;
}

}
