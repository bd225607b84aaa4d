/*
 * Builds two ordered Vectors of Double values, plus a fixed label list, for a position table
 * handed to the Calcolo superclass. getAD collects results of getSommaUnitaLocali and sums of D
 * and E fields. getRegressione takes cost measures from CalcoliUtili, stores several of them in
 * the Alvirex model with setValueInAlvirexModel, and appends capped and summed variants. Both
 * Vector methods catch any exception, log it through MetodiUtili and return what was appended
 * before the failure, so each element's meaning is fixed only by its append position.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG54U extends Calcolo {


public CalcoloTG54U(Hashtable tmpPosizione) {
  super(tmpPosizione);
}


/**
 * Appends eleven values in fixed order: five getSommaUnitaLocali results, three pairwise D sums,
 * two single D fields, and one sum of nine E fields read with suffix 02.
 */
public Vector getAD() throws Exception {
   Vector res=new Vector();
   try{
     res.addElement(new Double(getSommaUnitaLocali("B00301")));  //B003
     res.addElement(new Double(getSommaUnitaLocali("B00401")));  //B004
     res.addElement(new Double(getSommaUnitaLocali("B00601")));  //B006
     res.addElement(new Double(getSommaUnitaLocali("B00701")));  //B007
     res.addElement(new Double(getSommaUnitaLocali("B00801")));  //B008
     res.addElement(new Double(getDoubleValue("D00101")+ getDoubleValue("D00201")));  //D001+D002
     res.addElement(new Double(getDoubleValue("D00301")+ getDoubleValue("D00401")));  //D003+D004
     res.addElement(new Double(getDoubleValue("D00501")+ getDoubleValue("D00601")));  //D005+D006
     res.addElement(new Double(getDoubleValue("D01301")));                              //D013
     res.addElement(new Double(getDoubleValue("D01901")));                              //D019
     // E004 and E010 are left out of this total, while getRegressione appends E010 and E004
     // (suffix 01) as separate elements.
     res.addElement(new Double(getDoubleValue("E00102")+ getDoubleValue("E00202")+ getDoubleValue("E00302")+
                       getDoubleValue("E00502")+ getDoubleValue("E00602")+ getDoubleValue("E00702")+
                       getDoubleValue("E00802")+ getDoubleValue("E00902")+getDoubleValue("E01102")));
  }
  catch(Exception ex6){ MetodiUtili.logEccezioni(ex6); };
 return res;
}



/**
 * A new six-label array is built on every call, so changing the returned array does not affect
 * later calls.
 */
public String[] getDescrizioniGruppiOmogenei(){
 String[] res={"Sale bowling","Imprese di grandi dimensioni che gestiscono apparecchi " +
  "da intrattenimento presso terzi","Imprese che gestiscono apparecchi da intrattenimento presso terzi",
  "Sale giochi","Gestione di apparecchi da intrattenimento presso esercizi propri",
  "Sale biliardo"};
  return res;
}


public Vector getRegressione() throws Exception {

  Vector res=new Vector();


 try{
    // Sets the inherited terrCoerenza before anything else; the empty code array means no
    // unit-local codes are passed to getCluster here.
    terrCoerenza=getCluster("sgprovtr.txt",new String[0],false,true,2,5);

    double cvProd=CalcoliUtili.getCvProdCond(getPosizione());
    res.addElement(new Double(cvProd));
    setValueInAlvirexModel("CvProd",cvProd);
    setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(getPosizione()));

    double cvProse=CalcoliUtili.getCvProse(getPosizione());
    // The test uses getCvProd, not the getCvProdCond value above; when it is negative, cvProse
    // becomes service purchase spending, e.g. getCvProd of -200 with spending of 1500 gives
    // cvProse 1500.
    if (CalcoliUtili.getCvProd(getPosizione())<0)
        cvProse=CalcoliUtili.getSpeseAcquistiServizi(getPosizione());

    res.addElement(new Double(cvProse));

    res.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(getPosizione()))); //abbattimento F12
    // calcolaAbbattimentoF12 is called again here instead of reusing the value appended on the
    // line above; the same holds for getSpeseAcquistiServizi below.
    setValueInAlvirexModel("SpeseLavDip",CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));
    res.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione()))); //spese per acquisti servizi
    setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
    res.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione()))); //altri costi
    // Caps cvProd at 4000, e.g. 5200 becomes 4000 while 3000 is kept.
    res.addElement(new Double(Math.min(cvProd, 4000))); //cvprod troncato
    // cvProse is appended twice with different caps, so 5500 yields 5500 here and 5000 in the next
    // element.
    res.addElement(new Double(Math.min(cvProse, 6000))); //cvprose troncato

    res.addElement(new Double(Math.min(cvProse, 5000))); //cvprose troncato
    res.addElement(new Double(getDoubleValue("E00101")));  //E001
    // Sums the suffix-01 E fields except E001, E004 and E010; the following element adds E001
    // back, so it equals this sum plus the E001 element before it.
    res.addElement(new Double(getDoubleValue("E00201")+ getDoubleValue("E00301")+
                        getDoubleValue("E00501")+ getDoubleValue("E00601")+
                        getDoubleValue("E00701")+ getDoubleValue("E00801")+
                        getDoubleValue("E00901") + getDoubleValue("E01101")));
    res.addElement(new Double(getDoubleValue("E00101")+ getDoubleValue("E00201")+ getDoubleValue("E00301")+
                     getDoubleValue("E00501")+ getDoubleValue("E00601")+ getDoubleValue("E00701")+
                       getDoubleValue("E00801")+ getDoubleValue("E00901")+getDoubleValue("E01101")));
    res.addElement(new Double(getDoubleValue("E01001")));  //E010
    res.addElement(new Double(getDoubleValue("E00401")));  //E004

 }
 catch(Exception ex6){ MetodiUtili.logEccezioni(ex6); };
// With no exception this holds thirteen elements; an exception leaves only those appended before
// it.
return res;
}


}
