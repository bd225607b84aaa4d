/*
 * Supplies eight group labels and two ordered Double vectors, AD and Reg, for another Calcolo
 * subclass. getAD copies input values looked up by code, mostly one per element, plus one sum of
 * four. getRegressione loads territorial clusters from gentr.txt and passes them to
 * impostaTerrPonderata. It then combines CalcoliUtili totals, inherited counts and the third
 * cluster value, recording many of them in the model through setValueInAlvirexModel. In both
 * methods an exception is logged and the elements appended up to that point are returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloSG96U extends Calcolo{

  
  public CalcoloSG96U(Hashtable Result) {
    super(Result);
  }

  public String[] getDescrizioniGruppiOmogenei(){
    // 1*8 gives 8 slots, indexes 0 to 7, all filled below.
    String[] out = new String[1*8];

    out[0]="Autorimesse con rimessaggio mezzi pesanti, camper ed imbarcazioni da diporto";
    out[1]="Autorimesse";
    out[2]="Imprese fornitrici di servizi di soccorso stradale";
    out[3]="Imprese fornitrici di servizi di soccorso stradale ed autostradale";
    out[4]="Autolavaggi";
    out[5]="Autolavaggi di piccole dimensioni";
    out[6]="Autolavaggi self-service";
    out[7]="Imprese fornitrici di servizi di deposito giudiziario e soccorso stradale";


    return out;
  }

  public Vector getAD(){
    Vector AD = new Vector();

    try{
      getUnitaLocaliCompilate(new String[]{"B00101"});

      AD.addElement(new Double(getDoubleValue("D00701")));

      AD.addElement(new Double(getDoubleValue("E00101")));

      AD.addElement(new Double(getDoubleValue("E00201")));

      AD.addElement(new Double(getDoubleValue("E00301")));

      AD.addElement(new Double(getSommaUnitaLocali("B01001")));

      AD.addElement(new Double(getDoubleValue("D03001")));

      AD.addElement(new Double(getDoubleValue("D01601")));

      AD.addElement(new Double(getSommaUnitaLocali("B00801")));

      AD.addElement(new Double(getDoubleValue("D02801")));

      AD.addElement(new Double(getDoubleValue("D01701")));

      AD.addElement(new Double(getSommaUnitaLocali("B01101")));

      AD.addElement(new Double(getDoubleValue("D03601")));

      AD.addElement(new Double(getSommaUnitaLocali("B00901")));

      AD.addElement(new Double(getDoubleValue("D00801")));

      AD.addElement(new Double(getDoubleValue("D01101")));

      AD.addElement(new Double(getDoubleValue("D03801")));

      AD.addElement(new Double(getDoubleValue("D01201")));

      AD.addElement(new Double(getDoubleValue("E00802")));

      AD.addElement(new Double(getDoubleValue("D00901")));

      // Four D values are summed into this single position, the only combined element in AD.
      AD.addElement(new Double(getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00401") + getDoubleValue("D00501")));

      AD.addElement(new Double(getDoubleValue("D03201")));

      AD.addElement(new Double(getDoubleValue("D00101")));

      AD.addElement(new Double(getDoubleValue("D02201")));

      AD.addElement(new Double(getDoubleValue("D03101")));

      AD.addElement(new Double(getDoubleValue("D02101")));

      AD.addElement(new Double(getDoubleValue("D02301")));
    }
    catch(Exception ex){
      MetodiUtili.logEccezioni(ex);
    }

    return AD;
  }

  public Vector getRegressione(){
    Vector Reg = new Vector();
    double chp, abb;

    try{
      // ter comes from the gentr.txt clusters over the six unità locali codes. The whole array is
      // handed to impostaTerrPonderata, and afterwards only ter[2] is read again, at index 13.
      double ter[] = getClustersTerritoriali("gentr.txt",new String[]{"B00601","B00701","B00801","B00901","B01001","B01101"},false, false);
      impostaTerrPonderata(ter);

      chp=CalcoliUtili.getCvProdCond(posizione);
      setValueInAlvirexModel("CvProd", chp);
      abb=CalcoliUtili.calcolaAbbattimentoF12(posizione);
      setValueInAlvirexModel("SpeseLavDip", abb);
      // tpl adds abb to the services spending total. noi is the count returned for B00101 and
      // serves as the divisor at index 13.
      double tpl=abb+CalcoliUtili.getSpeseAcquistiServizi(posizione);
      double noi=getUnitaLocaliCompilate(new String[]{"B00101"});

//CvProd
/*0*/    Reg.addElement(new Double(chp));
//Beni
/*1*/    Reg.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione)));
      setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione));
//Abb
/*2*/    Reg.addElement(new Double(abb));
//SpeseAcqSer
/*3*/    Reg.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
      setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
//ColNew
/*4*/   Reg.addElement(new Double(getColNew(3)));
      // getColNew(3) is called a second time for the model, as are getSociNew(3) and getSociFam(3)
      // below. The model names for those last two end in Perc.
      setValueInAlvirexModel("ColNew", getColNew(3));
//SociNew
/*5*/   Reg.addElement(new Double(getSociNew(3)));
      setValueInAlvirexModel("SociNewPerc", getSociNew(3));
//SociFam
/*6*/   Reg.addElement(new Double(getSociFam(3)));
      // chp at index 0 is stored without a floor, so the log10 entry at index 7 falls back to 0.0
      // whenever chp is not positive; index 8 treats Beni the same way.
      setValueInAlvirexModel("SociFamPerc", getSociFam(3));
//log10(CvProd)
/*7*/    if(((Double)Reg.elementAt(0)).doubleValue()>0.0)
          Reg.addElement(new Double(log10(((Double)Reg.elementAt(0)).doubleValue())));
        else
          Reg.addElement(new Double(0.0));
//log10(Beni)
/*8*/    if(((Double)Reg.elementAt(1)).doubleValue()>0.0)
          Reg.addElement(new Double(log10(((Double)Reg.elementAt(1)).doubleValue())));
        else
          Reg.addElement(new Double(0.0));


 //Var1
/*9*/      Reg.addElement(new Double(getSommaUnitaLocali("B00701")));
      // Indexes 9 and 10 hold unit counts, which also go to the model as Var1 and Var2.
      setValueInAlvirexModel("Var1", getSommaUnitaLocali("B00701"));

/*10*/     Reg.addElement(new Double(getSommaUnitaLocali("B00801")));
      // Index 11, K, is chp+tpl when chp is positive, otherwise tpl alone; for example, chp -100
      // and tpl 3000 give 3000. Index 12 takes D00801 as a percentage of a positive chp, so 25 and
      // 4000 give 1000, and it is 0.0 otherwise. Index 13 is chp times ter[2] divided by noi,
      // stored as 0.0 when ter[2] is zero.
      setValueInAlvirexModel("Var2", getSommaUnitaLocali("B00801"));


//K = Acq + ClProd
          if(chp>0.0)
            Reg.addElement(new Double(chp+tpl));
          else
            Reg.addElement(new Double(tpl));

      //Var3
/*12*/   if(chp>0.0)
            Reg.addElement(new Double(getDoubleValue("D00801")*chp/100.0));
          else
            Reg.addElement(new Double(0.0));
      //Var4            
/*13*/   if(ter[2] != 0.0)
             Reg.addElement(new Double(((Double)Reg.elementAt(0)).doubleValue()*ter[2]/(noi)));
           else
             Reg.addElement(new Double(0.0));
    }
    catch(Exception ex){
      MetodiUtili.logEccezioni(ex);
    }

    return Reg;
  }

}
