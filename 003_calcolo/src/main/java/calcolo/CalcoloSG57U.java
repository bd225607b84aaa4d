/*
 * Supplies three sets of data for one Calcolo subclass: fourteen group labels, an AD vector and a
 * Reg vector. Both vectors are built by reading input values by code through inherited lookups
 * such as getDoubleValue and getSommaUnitaLocali, and through CalcoliUtili helpers keyed by
 * posizione. Each step appends one Double, so the meaning of every element rests on its position.
 * getRegressione also writes several unscaled totals into a model through setValueInAlvirexModel
 * as it goes. Any exception is logged and the vector built so far is returned, so a failure yields
 * a shorter vector instead of an error.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloSG57U extends Calcolo {

  public CalcoloSG57U(Hashtable Result) {
    super(Result);
  }

  public String[] getDescrizioniGruppiOmogenei() {
    // 8*2-2 gives 14 slots, indexes 0 to 13. Each slot must be filled below, since an unset slot
    // would be returned as null.
    String[] out = new String[8*2-2];

    out[0] = "Ambulatori di diagnostica strumentale";
    out[1] = "Centri di dialisi";

    out[2] = "Laboratori di base di grandi dimensioni";
    out[3] = "Laboratori di base di medie dimensioni";

    out[4] = "Ambulatori specialistici";
    out[5] = "Servizi di Medicina del lavoro";

    out[6] = "Laboratori di radiologia tradizionale ed ecografia";
    out[7] = "Laboratori di analisi cliniche specializzati";
    out[8] = "Laboratori di radiologia-diagnostica per immagini";

    out[9] =  "Centri di terapie fisiche e riabilitative di piccole dimensioni";
    out[10] =  "Centri di terapie fisiche e riabilitative di grandi dimensioni";

    out[11] = "Laboratori di base di piccole dimensioni";
    out[12] = "Poliambulatori";
    out[13] = "Ambulatori odontoiatrici";

    return out;
  }

  public Vector getAD() {
    // Elements are appended in a fixed order, and the banding step reads position 6 back.
    // Inserting or removing an element before it shifts every later index.
    Vector AD = new Vector();

    try {
      AD.addElement(new Double(getSommaUnitaLocali("B00601")));

      AD.addElement(new Double(getSommaUnitaLocali("B00701")));

      AD.addElement(new Double(getSommaUnitaLocali("B00801")));

      AD.addElement(new Double(getSommaUnitaLocali("B00901")));

      AD.addElement(new Double(getSommaUnitaLocali("B01401")));

      // Index 5 sums five D values; index 6 repeats the same sum without D00401.
      AD.addElement(new Double(getDoubleValue("D00401")+getDoubleValue("D00501")+getDoubleValue("D00601")+getDoubleValue("D00701")+getDoubleValue("D00801")));

      AD.addElement(new Double(getDoubleValue("D00501")+getDoubleValue("D00601")+getDoubleValue("D00701")+getDoubleValue("D00801")));

      // Bands index 6 into a class from 0 to 4 appended at index 7: exactly 0 gives 0, above 0 up
      // to 25 gives 1, up to 50 gives 2, up to 75 gives 3, above 75 gives 4. For example, 30 gives
      // 2.0 and 25 gives 1.0.
      if(((Double)AD.elementAt(6)).doubleValue()==0.0)
        AD.addElement(new Double(0.0));
      else if((Double)AD.elementAt(6)>0.0 && (Double)AD.elementAt(6)<=25.0)
        AD.addElement(new Double(1.0));
      else if((Double)AD.elementAt(6)>25.0 && (Double)AD.elementAt(6)<=50.0)
        AD.addElement(new Double(2.0));
      else if((Double)AD.elementAt(6)>50.0 && (Double)AD.elementAt(6)<=75.0)
        AD.addElement(new Double(3.0));
      else if((Double)AD.elementAt(6)>75.0)
        AD.addElement(new Double(4.0));


      AD.addElement(new Double(getDoubleValue("D00901")+getDoubleValue("D01001")));

      AD.addElement(new Double(getDoubleValue("D01101")+getDoubleValue("D01201")+getDoubleValue("D01301")+getDoubleValue("D01401")+getDoubleValue("D01501")));

      AD.addElement(new Double(getDoubleValue("D01901")));

      AD.addElement(new Double(getDoubleValue("D02001")+getDoubleValue("D02101")+getDoubleValue("D02201")));

      AD.addElement(new Double(getDoubleValue("D02301")));

      AD.addElement(new Double(getDoubleValue("D02501")));

      // Applies the same five-way banding to D02501, whose raw value was appended just above.
      if(getDoubleValue("D02501")==0.0)
        AD.addElement(new Double(0.0));
      else if(getDoubleValue("D02501")>0.0 && getDoubleValue("D02501")<=25.0)
        AD.addElement(new Double(1.0));
      else if(getDoubleValue("D02501")>25.0 && getDoubleValue("D02501")<=50.0)
        AD.addElement(new Double(2.0));
      else if(getDoubleValue("D02501")>50.0 && getDoubleValue("D02501")<=75.0)
        AD.addElement(new Double(3.0));
      else if(getDoubleValue("D02501")>75.0)
        AD.addElement(new Double(4.0));


      AD.addElement(new Double(getDoubleValue("D02801")));

      AD.addElement(new Double(getDoubleValue("D03301")));

        // Appends 1.0 only when all three tests hold. First, D01901+D02501+D02701 must exceed 80:
        // 50+20+15=85 passes, while exactly 80 fails. Second, D03701 must equal 1. Third, the
        // D03401 to D06601 values must add up to exactly 1.0, which, with D03701 already at 1,
        // requires the others to sum to zero.
        if((getDoubleValue("D01901")+getDoubleValue("D02501")+getDoubleValue("D02701")>80.00)&&
           (getDoubleValue("D03701")==1.0)&&
           (getDoubleValue("D03401")+
                  getDoubleValue("D03501")+
                  getDoubleValue("D03601")+
                  getDoubleValue("D03701")+
                  getDoubleValue("D03801")+
                  getDoubleValue("D03901")+
                  getDoubleValue("D04001")+
                  getDoubleValue("D04101")+
                  getDoubleValue("D04201")+
                  getDoubleValue("D04301")+
                  getDoubleValue("D04401")+
                  getDoubleValue("D04501")+
                  getDoubleValue("D04601")+
                  getDoubleValue("D04701")+
                  getDoubleValue("D04801")+
                  getDoubleValue("D04901")+
                  getDoubleValue("D05001")+
                  getDoubleValue("D05101")+
                  getDoubleValue("D05201")+
                  getDoubleValue("D05301")+
                  getDoubleValue("D05401")+
                  getDoubleValue("D05501")+
                  getDoubleValue("D05601")+
                  getDoubleValue("D05701")+
                  getDoubleValue("D05801")+
                  getDoubleValue("D05901")+
                  getDoubleValue("D06001")+
                  getDoubleValue("D06101")+
                  getDoubleValue("D06201")+
                  getDoubleValue("D06301")+
                  getDoubleValue("D06401")+
                  getDoubleValue("D06501")+
                  getDoubleValue("D06601")==1.0
               )
           )//casa di cura accreditata
          AD.addElement(new Double(1.0));
        else
          AD.addElement(new Double(0.0));

      // Follows the same pattern as the previous flag, but the threshold sum has five terms,
      // including D00901 and D02401, and the value that must equal 1 is D05601.
      if((getDoubleValue("D00901")+getDoubleValue("D01901")+getDoubleValue("D02401")+getDoubleValue("D02501")+getDoubleValue("D02701")>80.00)&&
         (getDoubleValue("D05601")==1.0)&&
         (getDoubleValue("D03401")+
                getDoubleValue("D03501")+
                getDoubleValue("D03601")+
                getDoubleValue("D03701")+
                getDoubleValue("D03801")+
                getDoubleValue("D03901")+
                getDoubleValue("D04001")+
                getDoubleValue("D04101")+
                getDoubleValue("D04201")+
                getDoubleValue("D04301")+
                getDoubleValue("D04401")+
                getDoubleValue("D04501")+
                getDoubleValue("D04601")+
                getDoubleValue("D04701")+
                getDoubleValue("D04801")+
                getDoubleValue("D04901")+
                getDoubleValue("D05001")+
                getDoubleValue("D05101")+
                getDoubleValue("D05201")+
                getDoubleValue("D05301")+
                getDoubleValue("D05401")+
                getDoubleValue("D05501")+
                getDoubleValue("D05601")+
                getDoubleValue("D05701")+
                getDoubleValue("D05801")+
                getDoubleValue("D05901")+
                getDoubleValue("D06001")+
                getDoubleValue("D06101")+
                getDoubleValue("D06201")+
                getDoubleValue("D06301")+
                getDoubleValue("D06401")+
                getDoubleValue("D06501")+
                getDoubleValue("D06601")==1.0
             )
         )
        AD.addElement(new Double(1.0));
      else
        AD.addElement(new Double(0.0));


      // Takes D07501 as a percentage of D00301: 40 and 200 give 40*200/100 = 80.
      AD.addElement(new Double(getDoubleValue("D07501")*getDoubleValue("D00301")/100.0));

      AD.addElement(new Double(getDoubleValue("D08901")));

      // Bands D08901 into classes 0 to 4 with the same 25-point thresholds as the earlier bands.
      if(getDoubleValue("D08901")==0.0)
        AD.addElement(new Double(0.0));
      else if(getDoubleValue("D08901")>0.0 && getDoubleValue("D08901")<=25.0)
        AD.addElement(new Double(1.0));
      else if(getDoubleValue("D08901")>25.0 && getDoubleValue("D08901")<=50.0)
        AD.addElement(new Double(2.0));
      else if(getDoubleValue("D08901")>50.0 && getDoubleValue("D08901")<=75.0)
        AD.addElement(new Double(3.0));
      else if(getDoubleValue("D08901")>75.0)
        AD.addElement(new Double(4.0));


      AD.addElement(new Double(getDoubleValue("D07702")));

      AD.addElement(new Double(getDoubleValue("D08202")));

      AD.addElement(new Double(getDoubleValue("E00901")+getDoubleValue("E00903")));

      AD.addElement(new Double(getDoubleValue("E01001")+getDoubleValue("E01003")));

      AD.addElement(new Double(getDoubleValue("E01201")));

      AD.addElement(new Double(getDoubleValue("E01301")));

      AD.addElement(new Double(getDoubleValue("E01401")));

      AD.addElement(new Double(getDoubleValue("E01501")));

    }
    catch(Exception ex) {
      MetodiUtili.logEccezioni(ex);
    }

    return AD;
  }

  public Vector getRegressione() {
    Vector Reg = new Vector();

    try {
      double sr = 0.0 ;
      // s1 to s5 each hold the increase from the ...01 value to the ...02 value of one pair. It
      // counts only when both values are positive and is floored at 0: 120 then 150 gives 30, 150
      // then 120 gives 0, and 0 then 150 gives 0. sr is their total.
      double s1=0.0, s2=0.0, s3=0.0 , s4=0.0, s5=0.0;

//terapie fisiche
      if (getDoubleValue("D06701") > 0.0 && getDoubleValue("D06702") > 0.0)
         s1=(Math.max(0.00,getDoubleValue("D06702") - getDoubleValue("D06701")));
//fisioterapia individuale
      if (getDoubleValue("D06801") > 0.0 && getDoubleValue("D06802") > 0.0)
         s2 = (Math.max(0.00, getDoubleValue("D06802") - getDoubleValue("D06801")));
//fisico kinesiterapia collettiva
      if (getDoubleValue("D06901") > 0.0 && getDoubleValue("D06902") > 0.0)
         s3 = (Math.max(0.00, getDoubleValue("D06902") - getDoubleValue("D06901")));
//ginnastica respiratoria
      if (getDoubleValue("D07001") > 0.0 && getDoubleValue("D07002") > 0.0)
         s4 = (Math.max(0.00, getDoubleValue("D07002") - getDoubleValue("D07001")));
//idroterapia
      if (getDoubleValue("D07101") > 0.0 && getDoubleValue("D07102") > 0.0)
         s5 = (Math.max(0.00, getDoubleValue("D07102") - getDoubleValue("D07101")));
//ricoperturo struttura al valore attuale
      sr = s1 + s2 + s3 + s4 + s5 ;
      double perc = 0.0;
      // The guard on R+sr > 0, where R is getRicaviArt85ab, avoids dividing by zero; if it fails,
      // perc stays 0. perc blends D00101, read as a percentage of R, with sr. With D00101=20,
      // R=1000 and sr=0 it gives 200/1000*100 = 20; with sr=500 it gives 700/1500*100 ≈ 46.7.
      if ((double)(CalcoliUtili.getRicaviArt85ab(posizione) + sr) > 0.0)
        //percentuale di copertura della struttura
        perc = ((getDoubleValue("D00101")*CalcoliUtili.getRicaviArt85ab(posizione)/100.0+sr) /
             (CalcoliUtili.getRicaviArt85ab(posizione)+sr)) *
            100;
      
      //fattore di riduzione (G)
      double ridfatt = 1.0;
      // ridfatt is the share left after perc, so perc 20 gives 0.8. When D00101 is not positive,
      // ridfatt stays 1.0 whatever sr is, and the sr values then change nothing.
      if (getDoubleValue("D00101") > 0.0)
          ridfatt = ((100.0 - perc) / 100.0);
      
      // The three CalcoliUtili totals go into the model unscaled, before ridfatt is applied to the
      // elements built from them.
      double tpl = CalcoliUtili.getCvProd(posizione);
      setValueInAlvirexModel("CvProd", tpl);
      double cppavmpp = CalcoliUtili.calcolaAbbattimentoF12(posizione);
      setValueInAlvirexModel("SpeseLavDip", cppavmpp);
      double sas = CalcoliUtili.getSpeseAcquistiServizi(posizione);
      setValueInAlvirexModel("SpeseAcqSer", sas);


      // Reg is positional. Index 0 is the scaled value floored at 0, 1 is its log10, 2 is the
      // scaled sum with sas, 3 is its log10, 4 is sas, 5 is cppavmpp, 6 is VAL_BENI_STRUM, 7 is
      // the square root of 6, and 8 to 16 are counts and D values. Every element carries ridfatt,
      // directly or through the value it is derived from.
      Reg.addElement(new Double(Math.max(0.0 , tpl * ridfatt)));

      // log10 is only called for a positive input; otherwise 0.0 is stored.
      if (((Double) Reg.elementAt(0)).doubleValue() > 0.0)
        Reg.addElement(new Double(log10(((Double) Reg.elementAt(0)).doubleValue())));
      else
        Reg.addElement(new Double(0.0));

      // A negative tpl is left out of the sum instead of lowering it. For example, tpl -500, sas
      // 2000 and ridfatt 0.8 give 1600.
      if(tpl<0)
        Reg.addElement(new Double(sas * ridfatt));
      else
        Reg.addElement(new Double((tpl + sas) * ridfatt));
     
      if (((Double) Reg.elementAt(2)).doubleValue() > 0.0)
        Reg.addElement(new Double(log10(((Double) Reg.elementAt(2)).doubleValue())));
      else
        Reg.addElement(new Double(0.0));
    
      Reg.addElement(new Double(((double) sas) * ridfatt));

      Reg.addElement(new Double(((double) cppavmpp) * ridfatt));

      Reg.addElement(new Double(((double)CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione))*ridfatt));
      // The model receives the raw VAL_BENI_STRUM, while index 6 holds it multiplied by ridfatt.
      setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione));
   

      // Index 7 is the square root of the scaled VAL_BENI_STRUM, or 0.0 when that value is not
      // positive.
      if (((Double) Reg.elementAt(6)).doubleValue() > 0.0)
        Reg.addElement(new Double(Math.sqrt(((Double) Reg.elementAt(6)).doubleValue())));
      else
        Reg.addElement(new Double(0.0));


      Reg.addElement(new Double(getSociFam(3) * ridfatt));

      Reg.addElement(new Double(getSommaUnitaLocali("B00601") * ridfatt));

      Reg.addElement(new Double(getSommaUnitaLocali("B00701") * ridfatt));

      Reg.addElement(new Double(getSommaUnitaLocali("B00801") * ridfatt));

      Reg.addElement(new Double(getDoubleValue("D02801") * ridfatt));

      // Index 13 adds three D values, and index 14 adds D02801 on top, so before scaling index 14
      // equals index 12 plus index 13.
      Reg.addElement(new Double((getDoubleValue("D02901")+getDoubleValue("D03001")+getDoubleValue("D03101")) * ridfatt));

      Reg.addElement(new Double((getDoubleValue("D02801")+getDoubleValue("D02901")+getDoubleValue("D03001")+getDoubleValue("D03101")) * ridfatt));

      Reg.addElement(new Double(getDoubleValue("D03201") * ridfatt));

      Reg.addElement(new Double(getDoubleValue("D08601") * ridfatt));

   }
   catch(Exception ex) {
      MetodiUtili.logEccezioni(ex);
   }

   return Reg;
  }
}
