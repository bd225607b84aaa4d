/*
 * Extends Calcolo with two ordered number lists built from the current position's fields, plus a
 * fixed table of group descriptions. getAD assembles 21 values from A, B and D fields: a weighted
 * count, three local-unit totals, copied fields, two 0/1 indicators and five shares.
 * getRegressione assembles 9 values from CalcoliUtili aggregates and A-field percentages, and
 * writes several of them into the Alvirex model under fixed keys as it goes. Both methods fill a
 * fresh Vector whose element positions are what callers rely on. Both catch any Exception, log it
 * through MetodiUtili and return whatever was added before the failure, so a failure yields a
 * shorter Vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Calcolo TG52U
 */

public class CalcoloTG52U extends Calcolo{
  public CalcoloTG52U(Hashtable posizione_) {
    super(posizione_);
  }


  /**
   * Returns 21 Doubles in a fixed order: the weighted count, three local-unit sums, eight copied D
   * fields, two indicators, five shares and two more copied D fields.
   */
  public Vector getAD() throws Exception {
    Vector vett=new Vector();
    try {
      // The two branches differ in more than the leading 1: the isCodFisc branch adds A01001 to
      // A01501 including A01201, while the other adds A01001, A01101 and A01301 to A01801 and
      // skips A01201. A00101 to A00901 are divided by 312 in both. Example: A00101=312 with
      // everything else 0 gives 1+1=2 here and 1 in the else branch.
      if(isCodFisc()) {
        double valore = 1+
            (getDoubleValue("A00101")
             +getDoubleValue("A00201")
             +getDoubleValue("A00301")
             +getDoubleValue("A00401")
             +getDoubleValue("A00501")
             +getDoubleValue("A00601")
             +getDoubleValue("A00701")
             +getDoubleValue("A00801")
             +getDoubleValue("A00901"))/312.0
             +getDoubleValue("A01001")
             +getDoubleValue("A01101")
             +getDoubleValue("A01201")
             +getDoubleValue("A01301")
             +getDoubleValue("A01401")
             +getDoubleValue("A01501");
        vett.addElement(new Double(valore));
      }
      else {
        double valore = (getDoubleValue("A00101")
                         +getDoubleValue("A00201")
                         +getDoubleValue("A00301")
                         +getDoubleValue("A00401")
                         +getDoubleValue("A00501")
                         +getDoubleValue("A00601")
                         +getDoubleValue("A00701")
                         +getDoubleValue("A00801")
                         +getDoubleValue("A00901"))/312.0
                        +getDoubleValue("A01001")
                        +getDoubleValue("A01101")
                        +getDoubleValue("A01301")
                        +getDoubleValue("A01401")
                        +getDoubleValue("A01501")
                        +getDoubleValue("A01601")
                        +getDoubleValue("A01701")
                        +getDoubleValue("A01801");
        vett.addElement(new Double(valore));
      }

      // Three per-local-unit totals from getSommaUnitaLocali, one for each of B00401, B00501 and
      // B00601.
      vett.addElement(new Double(getSommaUnitaLocali("B00401")));
      vett.addElement(new Double(getSommaUnitaLocali("B00501")));
      vett.addElement(new Double(getSommaUnitaLocali("B00601")));

      // Eight D fields are copied unchanged; their positions in the Vector follow this listing
      // order.
      vett.addElement(new Double(getDoubleValue("D00401")));
      vett.addElement(new Double(getDoubleValue("D00501")));
      vett.addElement(new Double(getDoubleValue("D00601")));
      vett.addElement(new Double(getDoubleValue("D00901")));
      vett.addElement(new Double(getDoubleValue("D01001")));
      vett.addElement(new Double(getDoubleValue("D01101")));
      vett.addElement(new Double(getDoubleValue("D01301")));
      vett.addElement(new Double(getDoubleValue("D01501")));

      // Indicator set to 1 only when D01801 through D02401 sum to more than 0, so a zero or
      // negative total gives 0.
      double valore=(getDoubleValue("D01801")+
                     getDoubleValue("D01901")+
                     getDoubleValue("D02001")+
                     getDoubleValue("D02101")+
                     getDoubleValue("D02201")+
                     getDoubleValue("D02301")+
                     getDoubleValue("D02401"))>0?1:0;

      vett.addElement(new Double(valore));

      // Second indicator, built the same way over D02501 through D03301.
      valore=(getDoubleValue("D02501")+
              getDoubleValue("D02601")+
              getDoubleValue("D02701")+
              getDoubleValue("D02801")+
              getDoubleValue("D02901")+
              getDoubleValue("D03001")+
              getDoubleValue("D03101")+
              getDoubleValue("D03201")+
              getDoubleValue("D03301"))>0?1:0;

      vett.addElement(new Double(valore));

      // This block and the four after it repeat one pattern for D02701, D02801, D02901, D03001 and
      // D03101. When the field equals exactly 1, the share is 1 divided by the sum of all sixteen
      // fields D01801 to D03301, and that sum includes the field itself. Any other value, such as
      // 0 or 2, gives 0. Example: D02701=1 and three other fields in the range at 1 gives a sum of
      // 4, so the share is 0.25.
      if(this.getDoubleValue("D02701")==1)
        valore=getDoubleValue("D02701")/(getDoubleValue("D01801")+
                                         getDoubleValue("D01901")+
                                         getDoubleValue("D02001")+
                                         getDoubleValue("D02101")+
                                         getDoubleValue("D02201")+
                                         getDoubleValue("D02301")+
                                         getDoubleValue("D02401")+
                                         getDoubleValue("D02501")+
                                         getDoubleValue("D02601")+
                                         getDoubleValue("D02701")+
                                         getDoubleValue("D02801")+
                                         getDoubleValue("D02901")+
                                         getDoubleValue("D03001")+
                                         getDoubleValue("D03101")+
                                         getDoubleValue("D03201")+
                                         getDoubleValue("D03301"));
      else valore=0;
      vett.addElement(new Double(valore));

      if(this.getDoubleValue("D02801")==1)
        valore=getDoubleValue("D02801")/(getDoubleValue("D01801")+
                                         getDoubleValue("D01901")+
                                         getDoubleValue("D02001")+
                                         getDoubleValue("D02101")+
                                         getDoubleValue("D02201")+
                                         getDoubleValue("D02301")+
                                         getDoubleValue("D02401")+
                                         getDoubleValue("D02501")+
                                         getDoubleValue("D02601")+
                                         getDoubleValue("D02701")+
                                         getDoubleValue("D02801")+
                                         getDoubleValue("D02901")+
                                         getDoubleValue("D03001")+
                                         getDoubleValue("D03101")+
                                         getDoubleValue("D03201")+
                                         getDoubleValue("D03301"));
      else valore=0;
      vett.addElement(new Double(valore));

      if(this.getDoubleValue("D02901")==1)
        valore=getDoubleValue("D02901")/(getDoubleValue("D01801")+
                                         getDoubleValue("D01901")+
                                         getDoubleValue("D02001")+
                                         getDoubleValue("D02101")+
                                         getDoubleValue("D02201")+
                                         getDoubleValue("D02301")+
                                         getDoubleValue("D02401")+
                                         getDoubleValue("D02501")+
                                         getDoubleValue("D02601")+
                                         getDoubleValue("D02701")+
                                         getDoubleValue("D02801")+
                                         getDoubleValue("D02901")+
                                         getDoubleValue("D03001")+
                                         getDoubleValue("D03101")+
                                         getDoubleValue("D03201")+
                                         getDoubleValue("D03301"));
      else valore=0;
      vett.addElement(new Double(valore));

      if(this.getDoubleValue("D03001")==1)
        valore=getDoubleValue("D03001")/(getDoubleValue("D01801")+
                                         getDoubleValue("D01901")+
                                         getDoubleValue("D02001")+
                                         getDoubleValue("D02101")+
                                         getDoubleValue("D02201")+
                                         getDoubleValue("D02301")+
                                         getDoubleValue("D02401")+
                                         getDoubleValue("D02501")+
                                         getDoubleValue("D02601")+
                                         getDoubleValue("D02701")+
                                         getDoubleValue("D02801")+
                                         getDoubleValue("D02901")+
                                         getDoubleValue("D03001")+
                                         getDoubleValue("D03101")+
                                         getDoubleValue("D03201")+
                                         getDoubleValue("D03301"));
      else valore=0;
      vett.addElement(new Double(valore));

      if(this.getDoubleValue("D03101")==1)
        valore=getDoubleValue("D03101")/(getDoubleValue("D01801")+
                                         getDoubleValue("D01901")+
                                         getDoubleValue("D02001")+
                                         getDoubleValue("D02101")+
                                         getDoubleValue("D02201")+
                                         getDoubleValue("D02301")+
                                         getDoubleValue("D02401")+
                                         getDoubleValue("D02501")+
                                         getDoubleValue("D02601")+
                                         getDoubleValue("D02701")+
                                         getDoubleValue("D02801")+
                                         getDoubleValue("D02901")+
                                         getDoubleValue("D03001")+
                                         getDoubleValue("D03101")+
                                         getDoubleValue("D03201")+
                                         getDoubleValue("D03301"));
      else valore=0;
      vett.addElement(new Double(valore));

      // The last two elements copy D03701 and D03801 unchanged.
      vett.addElement(new Double(getDoubleValue("D03701")));
      vett.addElement(new Double(getDoubleValue("D03801")));


    }
    catch (Exception e){MetodiUtili.logEccezioni(e);}
    return vett;
  }



  /**
   * Returns a new array of twelve fixed descriptions on each call. The order of the descriptions
   * is fixed and is not derived from the position.
   */
  public String[] getDescrizioniGruppiOmogenei() {
  return new String[] {"Imprese che confezionano prodotti cosmetici, prevalentemente a marchio di terzi",
                      "Imprese di piccole dimensioni fortemente connotate dalla monocommittenza che confezionano prevalentemente prodotti non alimentari",
                      "Imprese specializzate nel confezionamento e imballaggio di libri, riviste, quotidiani, periodici, gadget e articoli promozionali",
                      "Imprese di piccole dimensioni che confezionano e commercializzano prodotti non alimentari, con prevalente vendita a privati",
                      "Imprese che confezionano prodotti farmaceutici, fortemente connotate dalla monocommittenza",
                      "Imprese di piccole dimensioni che producono, lavorano e commercializzano prodotti non alimentari, per una clientela composta prevalentemente da privati",
                      "Imprese integrate che producono, confezionano e commercializzano prevalentemente prodotti non alimentari",
                      "Imprese che confezionano e commercializzano prodotti alimentari",
                      "Imprese che confezionano prodotti alimentari per l'industria del settore",
                      "Imprese che confezionano e commercializzano prodotti alimentari, prevalentemente con marchio proprio",
                      "Imprese di piu' grandi dimensioni che confezionano prodotti non alimentari, prevalentemente con marchio di terzi",
                      "Imprese che confezionano materiale elettrico, ferramenta e utensileria, connotate dalla monocommittenza"};
}

  /**
   * Regression variables in fixed order. Several values are also written to the Alvirex model under
   * fixed keys. Exceptions are logged, and the partial Vector is returned.
   */
  public Vector getRegressione() throws Exception {
  Vector vett=new Vector();
  try {
      // Element 0, which is also stored as CvProd. It is kept in a local so the conditional sum
      // below can reuse it.
      double cvProdCond = CalcoliUtili.getCvProdCond(getPosizione());
      vett.addElement(new Double(cvProdCond));
      this.setValueInAlvirexModel("CvProd", cvProdCond);

      // CostoProdSer goes only into the Alvirex model and adds no element to the Vector.
      this.setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));

      double valore=CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
      vett.addElement(new Double(valore));
      this.setValueInAlvirexModel("SpeseAcqSer", valore);

      // The choice depends on getCvProse, but the value added in the else case uses cvProdCond. A
      // negative getCvProse gives just the purchase-of-services expense; otherwise the element is
      // cvProdCond plus that expense.
      if(CalcoliUtili.getCvProse(getPosizione())<0)
        vett.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));
      else vett.addElement(new Double(cvProdCond+
                                    CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));

      // The calcolaAbbattimentoF12 result is added as an element, stored as SpeseLavDip and reused
      // in the next sum.
      double valC = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
      vett.addElement(new Double(valC));
      this.setValueInAlvirexModel("SpeseLavDip", valC);

      // Purchase-of-services expense plus valC.
      vett.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())
                               + valC));


      vett.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione())));

      // Square root of the movable capital goods value. A value of zero or less gives 0 instead of
      // a fractional power of a non-positive number. Example: 10000 gives 100.
      valore=CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
      if(valore>0) vett.addElement(new Double(Math.pow(valore, 0.5)));
      else vett.addElement(new Double(0));

      // Same input raised to 0.4, again 0 when it is not positive. Example: 10000 gives about
      // 39.81.
      valore=CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
      if(valore>0) vett.addElement(new Double(Math.pow(valore, 0.4)));
      else vett.addElement(new Double(0));



      // The first term passes (A01602+A01702)/100-1 through max with 0, and then the A014/A015 and
      // A012/A013 pairs are each added as a fraction of 100. Example: 150, 50 and 100 as the three
      // pair sums give 0.5 as max's second argument, plus 0.5 and 1.
      valore=max(0, (getDoubleValue("A01602")+
                     getDoubleValue("A01702"))/100-1)+
             (getDoubleValue("A01402")+
              getDoubleValue("A01502"))/100+
             (getDoubleValue("A01202")+
              getDoubleValue("A01302"))/100;




      vett.addElement(new Double(valore));

    }

    catch (Exception e){MetodiUtili.logEccezioni(e);}
    return vett;
  }


}
