/*
 * Provides group descriptions and two positional vectors for a model. getAD computes both AD*
 * variants from the A fields, floors each at 1 and keeps the one chosen by isCodFisc. It then
 * appends two local-unit sums and ten D fields. getRegressione reads cv and three cost figures
 * once, stores them in the Alvirex model and builds eleven elements. One of these elements is read
 * back by index to form the next. Exceptions are logged and the partial vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM25B extends Calcolo
{
  public CalcoloTM25B(Hashtable datiCopia)
  {
    super(datiCopia);
  }

  /**
   * Holds 9 entries; Java accepts the trailing comma after the last one.
   */
  public String[] getDescrizioniGruppiOmogenei()
  {
    return new String[]
        {
        "Grossisti con vendita di prodotti a marchio commerciale proprio", //0
        "Grossisti con vendita a commercianti all'ingrosso", //1
        "Grossisti con vendita al dettaglio", //2
        "Grossisti di medio-grandi dimensioni", //3
        "Grossisti con vendita prevalente a palestre, associazioni e circoli sportivi", //4
        "Esercizi all'ingrosso con vendita di articoli su licenza esclusiva e/o selettiva", //5
        "Grossisti con vendita al banco", //6
        "Grossisti con vendita di articoli, attrezzature ed accessori sportivi per la caccia, il sub e la pesca sportiva", //7
        "Esercizi all'ingrosso con vendita prevalente sul territorio", //8
    };
  }

  /**
   * The vector has 13 elements when nothing fails: AD*, P04, P05 and ten D fields.
   */
  public Vector getAD()
  {
    Vector modAD = new Vector();
    try
    {

      // recupero AD*
      double d32 = 1 +
                   (getDoubleValue("A00101") + getDoubleValue("A00201") +
                    getDoubleValue("A00301") + getDoubleValue("A00401")) /
                   312 + getDoubleValue("A00501") +
                   (getDoubleValue("A00702") + getDoubleValue("A00802") +
                    getDoubleValue("A00902") + getDoubleValue("A01002")) / 100;
      // The initial 1 is always overwritten below.
      double d32_ = 1;

      // Written as a negated comparison, so a NaN result is also replaced by 1.
      if (!(d32 > 1))
      {
        d32 = 1;
      }

      // The second formula is computed even when isCodFisc selects the first one.
      d32_ = (getDoubleValue("A00101") + getDoubleValue("A00201") +
              getDoubleValue("A00301") + getDoubleValue("A00401")) / 312 +
             getDoubleValue("A00501") +
             (getDoubleValue("A00802") + getDoubleValue("A00902") +
              getDoubleValue("A01002") + getDoubleValue("A01102") +
              getDoubleValue("A01202")) / 100 + getDoubleValue("A01301");

      // Same floor at 1 as above, e.g. all-zero inputs give 0, which becomes 1.
      if (!(d32_ > 1))
      {
        d32_ = 1;
      }

      // Only the selected variant is appended; the other is discarded.
      if (isCodFisc())
      {
        modAD.addElement(new Double(d32));
      }
      else
      {
        modAD.addElement(new Double(d32_));
      }


      // Positions 1 and 2 hold the local-unit totals.
      modAD.addElement(new Double(getSommaUnitaLocali("B00401"))); // P04
      modAD.addElement(new Double(getSommaUnitaLocali("B00501"))); // P05

      // Positions 3 to 12 hold the D fields in the order listed.
      modAD.addElement(new Double(getDoubleValue("D00201")));
      modAD.addElement(new Double(getDoubleValue("D00301")));
      modAD.addElement(new Double(getDoubleValue("D00401")));
      modAD.addElement(new Double(getDoubleValue("D01601")));
      modAD.addElement(new Double(getDoubleValue("D02201")));
      modAD.addElement(new Double(getDoubleValue("D02301")));
      modAD.addElement(new Double(getDoubleValue("D02501")));
      modAD.addElement(new Double(getDoubleValue("D04801")));
      modAD.addElement(new Double(getDoubleValue("D04901")));
      modAD.addElement(new Double(getDoubleValue("D05001")));
    }
    catch (Exception ex6)
    {
      // A failure leaves the vector shorter than 13.
      MetodiUtili.logEccezioni(ex6);
    }


    return modAD;
  }

 /**
  * Positions 0 to 10 are fixed; position 8 is read back by index.
  */
 public Vector getRegressione()
  {
    Vector modulo = new Vector();

    try{


      // recupero i dati X dai moduli
      double cv = CalcoliUtili.getCvCond(posizione);
      setValueInAlvirexModel("CV", cv);
      double costoProdServizi = CalcoliUtili.getCostoProduzioneServizi(posizione);
      setValueInAlvirexModel("CostoProdSer", costoProdServizi);
      double speseLavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
      setValueInAlvirexModel("SpeseLavDip", speseLavDip);
      double acquistiServizi = CalcoliUtili.getSpeseAcquistiServizi(posizione);
      setValueInAlvirexModel("SpeseAcqSer", acquistiServizi);

      // Index 0 is cv before any cap is applied.
      modulo.addElement(new Double(cv));                //0 CV
      // With cv 120000, indices 1 to 5 hold 50000, 70000, 100000, 120000 and 120000.
      modulo.addElement(new Double(Math.min(cv, 50000))); //1 CV1
      modulo.addElement(new Double(Math.min(cv, 70000))); //2 CV2
      modulo.addElement(new Double(Math.min(cv, 100000))); //3 CV3
      modulo.addElement(new Double(Math.min(cv, 150000))); //4 CV4
      modulo.addElement(new Double(Math.min(cv, 200000))); //5 CV5

      // Index 6 is production cost plus service purchases.
      modulo.addElement(new Double(costoProdServizi + acquistiServizi)); //6 acquisti di servizi

      // Index 7 feeds the sum that becomes index 8.
      modulo.addElement(new Double(speseLavDip));   //7 costo del lavoro

      // X15: prodotti realizzati
      modulo.addElement(new Double(costoProdServizi + speseLavDip + acquistiServizi));

      // Reads index 8 back, so it depends on the three preceding appends staying in order. For
      // example, cv 100000 plus 40000 gives 140000.
      modulo.addElement(new Double(cv + ((Double)modulo.elementAt(8)).doubleValue()));  //9
      // Index 10 is the last element.
      modulo.addElement(new Double(getSociFam(3)));    //10 soci ammessi


     }
         catch (Exception ex)
         {
           // Logs the failure; indices after the failing call are missing.
           MetodiUtili.logEccezioni(ex);
         }

    return modulo;

  }

}
