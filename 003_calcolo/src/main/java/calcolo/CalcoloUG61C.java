/*
 * Computes one sector's input vectors from a position table of field values read through
 * getDoubleValue. getAD returns employee, shop and activity counts, plus amounts grouped by
 * product code. getRegressione returns costs, a total rate, commission amounts capped at thirteen
 * ceilings, capped amounts reduced by years of activity, and capped amounts scaled by summed
 * percentages. sommaVarCode fills the shared codMerc table that getAD reads. Both vector methods
 * catch and log any exception and return the elements appended so far, so a failed read gives a
 * shorter vector rather than an error.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUG61C extends Calcolo 
{
  /**
   * Ten field prefixes; sommaVarCode appends "01" to read a product code and "02" to read the
   * amount booked under that code.
   */
  private static final String[] SETTMERC = 
  { "D001", "D002", "D003", "D004", "D005", "D006", "D007", "D008", "D009", "D010" };
  /**
   * Amounts keyed by product code as Double, filled by sommaVarCode; getAD replaces it before each
   * use so totals from an earlier call are not added twice.
   */
  private Hashtable codMerc=new Hashtable();

  public CalcoloUG61C(Hashtable posizione) {
    super(posizione);
  }

  /**
   * Builds a vector of 25 Doubles when no exception occurs; consumers depend on this fixed order
   * of elements.
   */
  public Vector getAD() throws Exception {
    Vector v=new Vector();
    // sommaVarCode adds into the existing map, so without this reset a second call would double
    // every code total.
    codMerc=new Hashtable();
    
    try
    {
      // Formula 3 or 8 is chosen by isCodFisc(); the result is then raised to at least 1, so a
      // computed 0.4 is stored as 1.0.
      NumeroAddetti na= NumeroAddetti.getInstance(1.0d);
      double ad;
      if (isCodFisc())
        ad=na.calcola(na.FORMULA_3,getPosizione());
      else
        ad=na.calcola(na.FORMULA_8,getPosizione());
      v.add(new Double(Math.max(1,ad)));
      v.addElement(new Double(getSommaUnitaLocali("B00101")));
      v.addElement(new Double(getSommaUnitaLocali("B00201")));
      v.add(new Double(getDoubleValue("C00301")));
      v.add(new Double(getDoubleValue("C00401")));
      v.add(new Double(getDoubleValue("C00501")));
      v.add(new Double(getDoubleValue("C00601")));
      // Flag is 1.0 when either C00701 or C00801 is exactly 1, otherwise 0.0.
      v.addElement(new Double(
        (getDoubleValue("C00701")==1)||(getDoubleValue("C00801")==1)?1.0d:0.0d));
      v.add(new Double(getDoubleValue("C01001")));
      v.add(new Double(getDoubleValue("Z00801")));
      double d=0;
      // d is C00501 times the C015 share of the six column-2 fields; with C01302=10, C01402=20,
      // C01502=30 and the rest 0 the total is 60, and with C00501=2 d is 2*30/60=1. A zero or
      // negative total leaves d at 0, which avoids dividing by zero.
      if ((getDoubleValue("C01302")+getDoubleValue("C01402")+getDoubleValue("C01502")+
        getDoubleValue("C01602")+getDoubleValue("C18NEWcolonna2")+getDoubleValue("C19NEWcolonna2"))>0)
        d=getDoubleValue("C00501")*getDoubleValue("C01502")/
          (getDoubleValue("C01302")+getDoubleValue("C01402")+getDoubleValue("C01502")+
          getDoubleValue("C01602")+getDoubleValue("C18NEWcolonna2")+getDoubleValue("C19NEWcolonna2"));
      // Multiplies by C00501 again, so the example above appends 2*1=2.
      v.addElement(new Double(getDoubleValue("C00501")*d));
      v.add(new Double(getDoubleValue("C01901")));
      // Each product code maps to its summed amount; a code absent from the table counts as 0 in
      // every group below.
      Hashtable ht=sommaVarCode();
      // Codes 1 and 2 form one group; each following element merges a fixed set of codes the same
      // way, and codes not named in any group are not used.
      v.addElement(new Double(
        (ht.containsKey(new Double(1))?((Double)ht.get(new Double(1))).doubleValue():0.0d)+
        (ht.containsKey(new Double(2))?((Double)ht.get(new Double(2))).doubleValue():0.0d)));
      v.addElement(new Double(
        (ht.containsKey(new Double(3))?((Double)ht.get(new Double(3))).doubleValue():0.0d)+
        (ht.containsKey(new Double(100))?((Double)ht.get(new Double(100))).doubleValue():0.0d)));
      v.addElement(new Double(
        (ht.containsKey(new Double(4))?((Double)ht.get(new Double(4))).doubleValue():0.0d)));
      v.addElement(new Double(
        (ht.containsKey(new Double(5))?((Double)ht.get(new Double(5))).doubleValue():0.0d)+
        (ht.containsKey(new Double(7))?((Double)ht.get(new Double(7))).doubleValue():0.0d)+
        (ht.containsKey(new Double(10))?((Double)ht.get(new Double(10))).doubleValue():0.0d)));
      v.addElement(new Double(
        (ht.containsKey(new Double(8))?((Double)ht.get(new Double(8))).doubleValue():0.0d)+
        (ht.containsKey(new Double(9))?((Double)ht.get(new Double(9))).doubleValue():0.0d)));
      v.addElement(new Double(
        (ht.containsKey(new Double(11))?((Double)ht.get(new Double(11))).doubleValue():0.0d)+
        (ht.containsKey(new Double(12))?((Double)ht.get(new Double(12))).doubleValue():0.0d)));
      v.addElement(new Double(
        (ht.containsKey(new Double(97))?((Double)ht.get(new Double(97))).doubleValue():0.0d)));
      v.addElement(new Double(
        (ht.containsKey(new Double(98))?((Double)ht.get(new Double(98))).doubleValue():0.0d)));
      // Codes 96, 99, 101, 102 and 103 are merged here.
      v.addElement(new Double(
        (ht.containsKey(new Double(96))?((Double)ht.get(new Double(96))).doubleValue():0.0d)+
        (ht.containsKey(new Double(99))?((Double)ht.get(new Double(99))).doubleValue():0.0d)+
        (ht.containsKey(new Double(101))?((Double)ht.get(new Double(101))).doubleValue():0.0d)+
        (ht.containsKey(new Double(102))?((Double)ht.get(new Double(102))).doubleValue():0.0d)+
        (ht.containsKey(new Double(103))?((Double)ht.get(new Double(103))).doubleValue():0.0d)));
      v.addElement(new Double(
        (ht.containsKey(new Double(302))?((Double)ht.get(new Double(302))).doubleValue():0.0d)));
      v.addElement(new Double(
        (ht.containsKey(new Double(316))?((Double)ht.get(new Double(316))).doubleValue():0.0d)));
      v.addElement(new Double(
        (ht.containsKey(new Double(313))?((Double)ht.get(new Double(313))).doubleValue():0.0d)));
      // The 300-range codes not appended singly above (309-312, 314, 315, 317) are merged here.
      v.addElement(new Double(
        (ht.containsKey(new Double(309))?((Double)ht.get(new Double(309))).doubleValue():0.0d)+
        (ht.containsKey(new Double(310))?((Double)ht.get(new Double(310))).doubleValue():0.0d)+
        (ht.containsKey(new Double(311))?((Double)ht.get(new Double(311))).doubleValue():0.0d)+
        (ht.containsKey(new Double(312))?((Double)ht.get(new Double(312))).doubleValue():0.0d)+
        (ht.containsKey(new Double(314))?((Double)ht.get(new Double(314))).doubleValue():0.0d)+
        (ht.containsKey(new Double(315))?((Double)ht.get(new Double(315))).doubleValue():0.0d)+
        (ht.containsKey(new Double(317))?((Double)ht.get(new Double(317))).doubleValue():0.0d)));
      // D01801 is appended last.
      v.addElement(new Double(getDoubleValue("D01801")));
    }
    catch (Exception e)
    { MetodiUtili.logEccezioni(e); }
    
    // On an exception the vector keeps only the elements appended before the failing read.
    return v;
  }

  /**
   * Returns 32 labels; index i names the i-th homogeneous group, and the array is rebuilt on every
   * call.
   */
  public String[] getDescrizioniGruppiOmogenei(){
    String[] descrizioni=new String[32];
    descrizioni[0]="Agenti del comparto cuoio e pelli conciate";
    descrizioni[1]="Agenti del comparto abbigliamento in pelle e pellicceria";
    descrizioni[2]="Agenti monomandatari del comparto tessuti";
    descrizioni[3]="Agenti plurimandatari del comparto tessuti";
    descrizioni[4]="Agenzie di intermediazione del comparto tessuti";
    descrizioni[5]="Agenti del comparto fibre tessili e filati";
    descrizioni[6]="Agenti monomandatari del comparto calzature";
    descrizioni[7]="Agenti plurimandatari del comparto calzature";
    descrizioni[8]="Agenzie di intermediazione del comparto calzature";
    descrizioni[9]="Agenti monomandatari del comparto abbigliamento uomo, donna e bambino";
    descrizioni[10]="Agenti plurimandatari del comparto abbigliamento uomo, donna e bambino";
    descrizioni[11]="Agenzie di intermediazione del comparto abbigliamento uomo, donna e bambino";
    descrizioni[12]="Agenti monomandatari del comparto abbigliamento intimo, calzetteria e costumi da bagno";
    descrizioni[13]="Agenti plurimandatari del comparto abbigliamento intimo, calzetteria e costumi da bagno";
    descrizioni[14]="Agenti monomandatari del comparto biancheria, tessuti per arredamento e tendaggi";
    descrizioni[15]="Agenti plurimandatari del comparto biancheria, tessuti per arredamento e tendaggi";
    descrizioni[16]="Agenti monomandatari del comparto abbigliamento sportivo/casual";
    descrizioni[17]="Agenti plurimandatari del comparto abbigliamento sportivo/casual";
    descrizioni[18]="Agenzie di intermediazione del comparto abbigliamento sportivo/casual";
    descrizioni[19]="Agenti del comparto borse, pelletteria e valigeria"; 
    descrizioni[20]="Agenti monomandatari del comparto camiceria e maglieria uomo, donna e bambino";
    descrizioni[21]="Agenti plurimandatari del comparto camiceria e maglieria uomo, donna e bambino";
    descrizioni[22]="Agenti plurimandatari del comparto camiceria, maglieria e abbigliamento";
    descrizioni[23]="Agenti del comparto guanti e cravatte";
    descrizioni[24]="Agenti del comparto abbigliamento tecnico";
    descrizioni[25]="Sub-agenti";
    descrizioni[26]="Agenti esclusivi";
    descrizioni[27]="Agenti distributori e/o con deposito";
    descrizioni[28]="Commissionari";
    descrizioni[29]="Mediatori";
    descrizioni[30]="Agenti monomandatari";
    descrizioni[31]="Agenti plurimandatari";
    return descrizioni;
  }

  /**
   * Appends costs, the total rate, commission sums, capped amounts, year-reduced amounts and
   * percentage-scaled amounts in a fixed order of 42 Doubles. It then sets the weighted territory
   * from the cluster sums.
   */
  public Vector getRegressione() throws Exception 
  {
    Vector v=new Vector();

    try
    {
      // Production cost plus opening stock minus closing stock, clamped at 0, so a net of -500 is
      // stored as 0.
      double d = Math.max (0, CalcoliUtili.getCvProd (posizione)
        + CalcoliUtili.getEsistenzeUltraArt93 (posizione)
        - CalcoliUtili.getRimanenzeUltraArt93 (posizione) );
      v.addElement (new Double( d ));

      double d2 = CalcoliUtili.getSpeseAcquistiServizi (posizione);
      v.addElement (new Double( d2 ));

      // d3 is the clamped production figure plus the service purchases in d2.
      double d3 = d + d2;
      if (d>=0)
        v.addElement (new Double( d3 ));
      else
        v.addElement (new Double( d2 ));
      
      // d4 comes from calcolaAbbattimentoF12 and is added to the combined costs in the following
      // elements.
      double d4 = CalcoliUtili.calcolaAbbattimentoF12 (posizione);
      v.addElement (new Double( d4 ));

      if (d<0)
        v.addElement (new Double( d2 + d4 ));
      else
        v.addElement (new Double( d3 + d4 ));

      // d5 joins other service costs with third-party leasing costs.
      double d5 = CalcoliUtili.getAltriCostiServizi (posizione) +
        CalcoliUtili.getCostoGodBeniTerLocazione (posizione);
      v.addElement (new Double( d5 ));

      v.addElement (new Double( d2 + d5 ));

      if (d<0)
        v.addElement (new Double( d5 + d4 ));
      else
        v.addElement (new Double( d3 + d5 + d4 ));

      // aliquote
      double a=getDoubleValue("A01102")+getDoubleValue("A01202");
      // The two rates are taken as fractions, and only the part above 100% counts once clamped
      // below; 80 and 40 give 1.2-1=0.2, while 60 and 30 give -0.1, which counts as 0.
      a/=100;
      a-=1;

      double b=getDoubleValue("A00902")+getDoubleValue("A01002");
      b/=100;
      
      double c=getDoubleValue("A00702")+getDoubleValue("A00802");
      c/=100;

      // e scales A00702 by the part of A00701 not covered by X00301; for A00701=10, X00301=4 and
      // A00702=50 it gives 50-20=30, so dd=0.30. With A00701 at 0 the double division gives
      // Infinity or NaN without throwing, but e is then unused.
      double e=getDoubleValue("A00702")-getDoubleValue("X00301")*getDoubleValue("A00702")/getDoubleValue("A00701");
      double dd=e/100;

      // aliquota totale
      double d6=0;
      // A positive A00701 selects the adjusted A007 rate plus the A008 rate; otherwise both are
      // added unadjusted through c.
      if (getDoubleValue("A00701")>0)
        d6 = Math.max(0, a)+b+Math.max(0, dd)+getDoubleValue("A00802")/100;
      else
        d6=Math.max(0, a)+b+c;  
      v.addElement (new Double( d6 ));

      // d7 sums column 1 of C013-C016 and the two C18NEW/C19NEW fields, and the next three
      // elements repeat C013, C014 and C015 separately.
      double d7=getDoubleValue("C01301")+getDoubleValue("C01401")+
        getDoubleValue("C01501")+getDoubleValue("C01601")+
        getDoubleValue("C18NEWcolonna1")+getDoubleValue("C19NEWcolonna1");
      v.addElement (new Double( d7 ));

      double d8=getDoubleValue("C01301");
      v.addElement (new Double( d8 ));

      double d9=getDoubleValue("C01401");
      v.addElement (new Double( d9 ));

      double d10=getDoubleValue("C01501");
      v.addElement (new Double( d10 ));
      v.addElement (new Double( getDoubleValue("Z01501") ));

      // The C020 and C021 percentages are applied to d7, so d7=200000 with C02001=25 gives 50000.
      double d11=d7*getDoubleValue("C02001")/100;
      v.addElement (new Double( d11 ));

      double d12=d7*getDoubleValue("C02101")/100;
      v.addElement (new Double( d12 ));

      // imponibile 1
      double d13 = Math.min (d7, 300000);
      // Each of the thirteen elements caps d7 at a rising ceiling; d7=450000 gives 300000 and
      // 400000 for the first two and 450000 for every later one.
      v.addElement (new Double( d13 ));

      // imponibile 2
      double d14 = Math.min (d7, 400000);
      v.addElement (new Double( d14 ));

      // imponibile 3
      double d15 = Math.min (d7, 500000);
      v.addElement (new Double( d15 ));

      // imponibile 4
      double d16 = Math.min (d7, 600000);
      v.addElement (new Double( d16 ));

      // imponibile 5
      double d17 = Math.min (d7, 650000);
      v.addElement (new Double( d17 ));

      // imponibile 6
      double d18 = Math.min (d7, 700000);
      v.addElement (new Double( d18 ));

      // imponibile 7
      double d19 = Math.min (d7, 800000);
      v.addElement (new Double( d19 ));

      // imponibile 8
      double d20 = Math.min (d7, 900000);
      v.addElement (new Double( d20 ));

      // imponibile 9
      double d21 = Math.min (d7, 1000000);
      v.addElement (new Double( d21 ));

      // imponibile 10
      double d22 = Math.min (d7, 1300000);
      v.addElement (new Double( d22 ));

      // imponibile 11
      double d23 = Math.min (d7, 1400000);
      v.addElement (new Double( d23 ));

      // imponibile 12
      double d24 = Math.min (d7, 1500000);
      v.addElement (new Double( d24 ));

      // imponibile 13
      double d25 = Math.min (d7, 2400000);
      v.addElement (new Double( d25 ));

      // Counts years from C00201 up to the year before getAnno(), floored at 0 through max. A
      // non-numeric year makes parseInt throw, which ends the vector here.
      double anniSospesi = max(0, new Double( Integer.parseInt( getAnno() )-1 ) -
        getDoubleValue("C00201"));

      // imponibile 5 ridotto in base agli anni
      double d27 = d17;
      // The (int) cast drops fractions; 0 or 1 years keep the amount, 2 to 5 years keep 80%, 60%,
      // 40% or 20%, and any other count sets it to 0. With d17=650000 and 3 years the element is
      // 390000.
      switch ((int)anniSospesi)
      {
        case 5:
          d27 *= .2;
          break;

        case 4:
          d27 *= .4;
          break;

        case 3:
          d27 *= .6;
          break;

        case 2:
          d27 *= .8;
          break;

        case 1:
        case 0:
          break;

        default:
          d27 = 0;
      }
      v.addElement (new Double( d27 ));

      // imponibile 7 ridotto in base agli anni
      double d28 = d19;
      // Same year scale applied to imponibile 7.
      switch ((int)anniSospesi)
      {
        case 5:
          d28 *= .2;
          break;

        case 4:
          d28 *= .4;
          break;

        case 3:
          d28 *= .6;
          break;

        case 2:
          d28 *= .8;
          break;

        case 1:
        case 0:
          break;

        default:
          d28 = 0;
      }
      v.addElement (new Double( d28 ));

      // imponibile 8 ridotto in base agli anni
      double d29 = d20;
      // Same year scale applied to imponibile 8.
      switch ((int)anniSospesi)
      {
        case 5:
          d29 *= .2;
          break;

        case 4:
          d29 *= .4;
          break;

        case 3:
          d29 *= .6;
          break;

        case 2:
          d29 *= .8;
          break;

        case 1:
        case 0:
          break;

        default:
          d29 = 0;
      }
      v.addElement (new Double( d29 ));

      // imponibile 9 ridotto in base agli anni
      double d30 = d21;
      // Same year scale applied to imponibile 9.
      switch ((int)anniSospesi)
      {
        case 5:
          d30 *= .2;
          break;

        case 4:
          d30 *= .4;
          break;

        case 3:
          d30 *= .6;
          break;

        case 2:
          d30 *= .8;
          break;

        case 1:
        case 0:
          break;

        default:
          d30 = 0;
      }
      v.addElement (new Double( d30 ));

      // somma delle percentuali C040..C047
      double d26 =
        (getDoubleValue("C04001")+
         getDoubleValue("C04101")+
         getDoubleValue("C04201")+
         getDoubleValue("C04301")+
         getDoubleValue("C04401")+
         getDoubleValue("C04501")+
         getDoubleValue("C04601")+
         getDoubleValue("C04701"))/100;

      // imponibile 2
      v.addElement (new Double( d14*d26 ));

      // imponibile 4
      v.addElement (new Double( d16*d26 ));

      // imponibile 5
      v.addElement (new Double( d17*d26 ));

      // imponibile 6
      v.addElement (new Double( d18*d26 ));

      // imponibile 7
      v.addElement (new Double( d19*d26 ));

      // imponibile 9
      v.addElement (new Double( d21*d26 ));

      // imponibile 10
      v.addElement (new Double( d22*d26 ));

      // imponibile 11
      v.addElement (new Double( d23*d26 ));

      // imponibile 12
      v.addElement (new Double( d24*d26 ));
      
      // The nine elements above scale chosen caps by d26, the C040-C047 percentages summed and
      // divided by 100; for example, 20 and 30 give 0.5. This call runs only after all 42 elements
      // are appended, so an earlier exception skips it.
      impostaTerrPonderata(getClustersGenReg());
    }
    catch (Exception e)
    { MetodiUtili.logEccezioni(e); }
    
    return v;
  }

  /**
   * Walks the ten prefixes and adds each "02" amount under the code read from the matching "01"
   * field. For example, D00101=1 with D00102=30 and D00301=1 with D00302=20 give key 1.0 mapped to
   * 50. A code of 0 is skipped, and an exception stops the walk silently.
   */
  private Hashtable sommaVarCode()
  {
    try
    {
      for (int i=0;i<SETTMERC.length;i++)
      {
        double dd=getDoubleValue(SETTMERC[i].concat("01"));
        if (dd!=0)
      {
          // The key is a new Double each time; Double equality compares values, so repeated codes
          // find the same entry.
          double d=codMerc.containsKey(new Double(dd)) ?
            ((Double)codMerc.get(new Double(dd))).doubleValue() : 0;
          codMerc.put(new Double(dd), new Double(d + getDoubleValue(SETTMERC[i].concat("02"))));
      }
    }
    }
    catch (Exception e) {}
    
    // Returns the field itself, so getAD reads the same map that this loop filled.
    return codMerc;
  }
  
  // clusters per euristiche posta / genereg
  private double[] getClustersGenReg()
  {
    // Five cluster sums in field-percentage units; index 3 is never assigned and stays 0.0.
    double[] c=new double[5];
    try
    {
      // Cluster 0 is C033 plus C029.
      c[0]=getDoubleValue("C03301")+getDoubleValue("C02901");

      // Cluster 1 takes six of the C040-C047 fields, leaving C044 and C045 for cluster 4.
      c[1]=getDoubleValue("C04101")+getDoubleValue("C04001")+
        getDoubleValue("C04201")+getDoubleValue("C04301")+
        getDoubleValue("C04601")+getDoubleValue("C04701");
      
      // Cluster 2 sums the ten fields C028 and C030-C039.
      c[2]=getDoubleValue("C03501")+getDoubleValue("C03901")+
        getDoubleValue("C03401")+getDoubleValue("C03001")+
        getDoubleValue("C03801")+getDoubleValue("C02801")+
        getDoubleValue("C03601")+getDoubleValue("C03101")+
        getDoubleValue("C03701")+getDoubleValue("C03201");

      c[4]=getDoubleValue("C04401")+getDoubleValue("C04501");
    }
    catch (Exception e)
    { e.printStackTrace(); }
    // On an exception the trace is printed and sums not yet computed stay 0.0.
    return c;
  }
}
