/*
 * Provides group descriptions and two short positional vectors for a model. getAD computes AD*
 * inline from the A fields with one of two formulas chosen by isCodFisc and floors it at 1. It
 * then appends local-unit sums, four D fields and a 0/1 flag. getRegressione reads cv and three
 * cost figures from CalcoliUtili and stores each in the Alvirex model. It builds six elements,
 * reading one of them back by index. Both methods log exceptions and return what was appended.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM25A extends Calcolo
{
  public CalcoloTM25A(Hashtable datiCopia)
  {
    super(datiCopia);
  }

  /**
   * Returns 5 entries, at indices 0 to 4.
   */
  public String[] getDescrizioniGruppiOmogenei()
  {
    return new String[]
        {
        "Punti vendita di medio-piccole dimensioni", //0
        "Punti vendita che operano sul territorio tramite agenti/rappresentanti ed altri intermediari", //1
        "Punti vendita di piccole dimensioni che operano tramite vendita diretta sul territorio", //2
        "Grossisti con vendita al dettaglio", //3
        "Punti vendita di grandi dimensioni" //4
    };
  }

  /**
   * The vector has 9 elements when nothing fails: AD*, three local-unit sums, four D fields and
   * the flag.
   */
  public Vector getAD()
  {

    Vector modAD = new Vector();

    try
    {
      double AD_autonomi = 0.0;

      // AD* autonomi
      if (isCodFisc())
      {
        // The four A fields are summed and divided by 312, and the four percentage fields are
        // divided by 100, on top of a base of 1. For example, 156 gives 0.5 and percentages of 50
        // give 0.5, so with A00501 at 0 the total is 2.0.
        AD_autonomi = 1.00 +
                      ((getDoubleValue("A00101") + getDoubleValue("A00201") +
                        getDoubleValue("A00301") + getDoubleValue("A00401")) /
                       312) +
                      getDoubleValue("A00501") +
                      ((getDoubleValue("A00702") + getDoubleValue("A00802") +
                        getDoubleValue("A00902") + getDoubleValue("A01002")) /
                       100);
      }
      else
      {
        // There is no base of 1 in this branch: the percentage sum uses A00802 to A01202, and
        // A01301 is added.
        AD_autonomi = ((getDoubleValue("A00101") + getDoubleValue("A00201") +
                        getDoubleValue("A00301") + getDoubleValue("A00401")) /
                       312) +
                      getDoubleValue("A00501") +
                      ((getDoubleValue("A00802") + getDoubleValue("A00902") +
                        getDoubleValue("A01002") + getDoubleValue("A01102") +
                        getDoubleValue("A01202")) / 100) +
                      getDoubleValue("A01301");
      }


      // Floors AD* at 1. In the non-CodFisc branch, all-zero inputs give 0, and 1.0 is stored
      // instead.
      if (AD_autonomi < 1)
      {
        modAD.addElement(new Double(1.0));
      }
      else
      {
        modAD.addElement(new Double(AD_autonomi));
      }

      // Positions 1 to 3 hold local-unit totals.
      modAD.addElement(new Double(getSommaUnitaLocali("B00301"))); // P03
      modAD.addElement(new Double(getSommaUnitaLocali("B00401"))); // P04
      modAD.addElement(new Double(getSommaUnitaLocali("B01001"))); // P10

      modAD.addElement(new Double(getDoubleValue("D00301"))); //D03
      modAD.addElement(new Double(getDoubleValue("D00401"))); //D04
      modAD.addElement(new Double(getDoubleValue("D02501"))); //D25
      modAD.addElement(new Double(getDoubleValue("D03601"))); //D36

      // 1 se D03 e D36 sono entrambi valorizzati
      if (getDoubleValue("D00301") > 0 && getDoubleValue("D03601") > 0)
      {
        // Zero or negative values count as not filled, so both fields must be strictly positive
        // for the flag to be 1.
        modAD.addElement(new Double(1.0));
      }
      else
      {
        modAD.addElement(new Double(0.0));
      }
    }
    catch (Exception exGetAD)
    {
      // Returns the elements appended so far after logging.
      MetodiUtili.logEccezioni(exGetAD);
    }
    return modAD;
 }

  /**
   * Each figure is read once into a local and reused, so the vector and the Alvirex model receive
   * the same values.
   */
  public Vector getRegressione()
  {
    Vector modulo = new Vector();
    try
    {

      // recupero i dati X dai moduli
      // Cv
      double cv = CalcoliUtili.getCvCond(posizione);
      setValueInAlvirexModel("Cv", cv);
      // Costo della produzione e prestazione di servizi
      double costoProdServizi = CalcoliUtili.getCostoProduzioneServizi(posizione);
      setValueInAlvirexModel("CostoProdSer", costoProdServizi);
      // Spese per acquisti di servizi
      double speseAcquistiServizi = CalcoliUtili.getSpeseAcquistiServizi(posizione);
      setValueInAlvirexModel("SpeseAcqSer", speseAcquistiServizi);
      // Costo del lavoro personale dipendente
      double speseLavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
      setValueInAlvirexModel("SpeseLavDip", speseLavDip);

      modulo.addElement(new Double(cv));                //0 CV
      // Caps cv at 120000; with cv 150000, index 1 is 120000.
      modulo.addElement(new Double(Math.min(cv, 120000))); //1 CV1


      // Index 2 combines production cost with service purchases.
      modulo.addElement(new Double(costoProdServizi + speseAcquistiServizi)); // 2 acquisti di servizi

      // Index 3 is read back with elementAt(3) by the next statement, so moving or removing it
      // changes index 4.
      modulo.addElement(new Double(speseLavDip)); //3 costo del lavoro

      // X15 prodotti finiti
      modulo.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione) + ( (Double) modulo.elementAt( 3)).doubleValue() + CalcoliUtili.getSpeseAcquistiServizi(posizione)));

      // X10
      modulo.addElement(new Double(getSociFam(3)));    //5 soci ammessi


    }
    catch (Exception ex)
    {
      // On failure the vector may stop before index 5.
      MetodiUtili.logEccezioni(ex);
    }

    return modulo;
  }

}
