/*
 * Provides group descriptions and two positional numeric vectors for a model, reading its data
 * through inherited Calcolo accessors and CalcoliUtili. getAD starts with an AD* value from
 * NumeroAddetti: formula 59 or 60, chosen by isCodFisc. It then appends four local-unit sums and a
 * run of D and Z fields. getRegressione appends cv and its capped forms, five mobile-asset terms,
 * then cost and service figures. It stores several of these figures in the Alvirex model as it
 * goes. Exceptions are logged inside both methods and the partly filled vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM24U extends Calcolo
{
  public CalcoloTM24U(Hashtable datiCopia)
  {
    super(datiCopia);
  }

  /**
   * Declares throws Exception, yet everything in the body sits inside a catch-all, so an exception
   * is logged instead of propagated.
   */
  public Vector getAD() throws Exception
  {
    Vector modAD = new Vector();

    try
    {

      double addAutonomi = 0;

      // calcolo AD*
      NumeroAddetti additivo = NumeroAddetti.getInstance(1.0);
      if (isCodFisc())
      {
        // Uses the two-argument calcola, unlike the three-argument form other calculators pass.
        addAutonomi = additivo.calcola(additivo.FORMULA_59, getPosizione());
        // AD* is appended inside each branch, so position 0 is AD* whichever formula runs.
        modAD.addElement(new Double(addAutonomi)); // AD*
      }
      else
      {
        addAutonomi = additivo.calcola(additivo.FORMULA_60, getPosizione());
        modAD.addElement(new Double(addAutonomi)); // AD*
      }

      // Positions 1 to 4 hold the local-unit totals for fields P04 to P07.
      modAD.addElement(new Double(getSommaUnitaLocali("B00401"))); // P04
      modAD.addElement(new Double(getSommaUnitaLocali("B00501"))); // P05
      modAD.addElement(new Double(getSommaUnitaLocali("B00601"))); // P06
      modAD.addElement(new Double(getSommaUnitaLocali("B00701"))); // P07
      // Positions 5 to 23 hold single D field values in the order listed.
      modAD.addElement(new Double(getDoubleValue("D00201"))); //D02
      modAD.addElement(new Double(getDoubleValue("D00301"))); //D03
      modAD.addElement(new Double(getDoubleValue("D00501"))); //D05
      modAD.addElement(new Double(getDoubleValue("D00601"))); //D06
      modAD.addElement(new Double(getDoubleValue("D00701"))); //D07
      modAD.addElement(new Double(getDoubleValue("D00801"))); //D08
      modAD.addElement(new Double(getDoubleValue("D00901"))); //D09
      modAD.addElement(new Double(getDoubleValue("D01001"))); //D10
      modAD.addElement(new Double(getDoubleValue("D01201"))); //D12
      modAD.addElement(new Double(getDoubleValue("D01301"))); //D13
      modAD.addElement(new Double(getDoubleValue("D01601"))); //D16
      modAD.addElement(new Double(getDoubleValue("D01701"))); //D17
      modAD.addElement(new Double(getDoubleValue("D01801"))); //D18
      modAD.addElement(new Double(getDoubleValue("D02701"))); //D27
      modAD.addElement(new Double(getDoubleValue("D02801"))); //D28
      modAD.addElement(new Double(getDoubleValue("D03501"))); //D35
      modAD.addElement(new Double(getDoubleValue("D03801"))); //D38
      modAD.addElement(new Double(getDoubleValue("D03901"))); //D39
      modAD.addElement(new Double(getDoubleValue("D04401"))); //D44
      // Positions 24 to 28 hold the Z fields, which end the vector.
      modAD.addElement(new Double(getDoubleValue("Z00401")));//Z01_04
      modAD.addElement(new Double(getDoubleValue("Z00501")));//Z01_05
      modAD.addElement(new Double(getDoubleValue("Z00601")));//Z01_06
      modAD.addElement(new Double(getDoubleValue("Z00701")));//Z01_07
      modAD.addElement(new Double(getDoubleValue("Z00801")));//Z01_08




    } catch (Exception ex6) {
      // Logs the error and returns the elements appended so far.
      MetodiUtili.logEccezioni(ex6);
    }

    return modAD;
  }

  /**
   * Holds 9 entries; only the first six carry index comments, and the last three are positions 6,
   * 7 and 8.
   */
  public String[] getDescrizioniGruppiOmogenei()
  {
    return new String[]
        {
        "Grossisti con vendita di altri articoli", // 0
        "Grossisti di piu' grandi dimensioni specializzati nella vendita di articoli per ufficio",  // 1
        "Grossisti specializzati nella vendita di carta da stampa", // 2
        "Grossisti specializzati nella vendita di cartone ed articoli per imballaggio",    // 3
        "Grossisti di piu' grandi dimensioni",                                             // 4
        "Grossisti specializzati nella vendita al banco",                                 // 5
        "Grossisti specializzati nella vendita di articoli di cartoleria",
        "Grossisti con vendita al dettaglio",
        "Grossisti specializzati nella vendita di articoli per ufficio"
    };
  }



   /**
    * Also declares throws Exception while catching internally, so callers receive a possibly
    * shorter vector.
    */
   public Vector getRegressione() throws Exception
  {
    Vector modulo = new Vector();

    try{


      // recupero i dati X dai moduli
      double cv = CalcoliUtili.getCvCond(getPosizione());
      modulo.addElement(new Double(cv));  //0 cv
      // cv is stored in the Alvirex model after being appended at index 0.
      setValueInAlvirexModel("Cv", cv);
      // Uses the unqualified min rather than Math.min. With cv 170000 this gives 130000, then
      // 150000, then 170000 at the next cap.
      modulo.addElement(new Double(min(cv, 130000))); //1 cv1
      modulo.addElement(new Double(min(cv, 150000))); //2 cv2
      modulo.addElement(new Double(min(cv, 190000))); //3 cv3
      // Z00801 acts as a percentage of cv: cv 80000 with Z00801 = 10 gives 8000.
      modulo.addElement(new Double(cv*getDoubleValue("Z00801")/100)); //4 cv4
      //5 beni
      double beni = 0;
      // Index 5 stays 0 unless the mobile-asset total is positive. Otherwise
      // getBeniStrumMobiliElevatoA is called with 0.3.
      if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione())>0) beni = CalcoliUtili.getBeniStrumMobiliElevatoA(0.3, getPosizione());
      modulo.addElement(new Double(beni));
      // The Alvirex entry "Beni" receives getStock, not the mobile-asset value just appended.
      setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));
      
      // beni is reset before each block, so a non-positive asset total gives 0 at indices 6 to 9
      // instead of carrying over the previous value.
      beni = 0;
      if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione())>0) beni = CalcoliUtili.getBeniStrumMobiliElevatoA(0.4, getPosizione());
      // Indices 6 to 9 repeat the same guard with arguments 0.4, 0.5, 0.7 and 0.9.
      modulo.addElement(new Double(beni)); //6
      beni = 0;
      if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione())>0) beni = CalcoliUtili.getBeniStrumMobiliElevatoA(0.5, getPosizione());
      modulo.addElement(new Double(beni)); //7
      beni = 0;
      if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione())>0) beni = CalcoliUtili.getBeniStrumMobiliElevatoA(0.7, getPosizione());
      modulo.addElement(new Double(beni)); //8
      beni = 0;
      if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione())>0) beni = CalcoliUtili.getBeniStrumMobiliElevatoA(0.9, getPosizione());
      modulo.addElement(new Double(beni)); //9

      // Index 10 uses getSociNew, whereas getSociFam is used in other calculators.
      modulo.addElement(new Double(getSociNew(3))); //10

      modulo.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(getPosizione())));  //11
      // Each CalcoliUtili getter here runs twice, once for the vector and once for the model
      // entry.
      setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
      modulo.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(getPosizione()))); //12
      setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));
      modulo.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione()))); //13
      setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
      modulo.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione()))); //14

      // Index 15 is the sum of indices 11 and 13, recomputed from the getters.
      modulo.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(getPosizione()) + CalcoliUtili.getSpeseAcquistiServizi(getPosizione()))); //15
      modulo.addElement(new Double(CalcoliUtili.getServizi(getPosizione()))); //16

     }
         catch (Exception ex)
         {
           // Later indices are simply absent when an earlier call throws.
           MetodiUtili.logEccezioni(ex);
         }

    return modulo;

  }

}
