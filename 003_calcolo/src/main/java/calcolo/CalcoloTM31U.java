/*
 * Supplies the inputs of a sector calculation described by seventeen group labels. getAD starts
 * from a staff count computed by NumeroAddetti, with the formula chosen by isCodFisc, then appends
 * unit totals and form fields, including one product weighted by a complement to 100.
 * getRegressione appends cost figures read through CalcoliUtili for the current position, followed
 * by the cost of goods sold and its capped bands, and records some parts with
 * setValueInAlvirexModel. Both methods declare Exception, yet they catch and log internally and
 * return the partly filled vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM31U extends Calcolo {

  public CalcoloTM31U(Hashtable hash) {
    super(hash);
  }

  public Vector getAD() throws Exception{
    Vector vect = new Vector();
    try
    {
      double ad = 0;
      // The instance from getInstance(1) and the position from getPosizione are passed to calcola,
      // using FORMULA_3 when isCodFisc is true and FORMULA_8 otherwise; the result becomes the
      // first entry.
      NumeroAddetti addetti = NumeroAddetti.getInstance(1);
      double valoreAddetti = 0;
      if (isCodFisc())
      {
        valoreAddetti = addetti.calcola(addetti.FORMULA_3,getPosizione(),1);
      }
      else
      {
        valoreAddetti = addetti.calcola(addetti.FORMULA_8,getPosizione(),1);
      }
      vect.addElement(new Double(valoreAddetti));

      // Totals of B00501 and B01401 taken over all local units.
      vect.addElement(new Double(getSommaUnitaLocali("B00501")));
      vect.addElement(new Double(getSommaUnitaLocali("B01401")));

      vect.addElement(new Double(getDoubleValue("D00401")));
      vect.addElement(new Double(getDoubleValue("D00601")));
      vect.addElement(new Double(getDoubleValue("D00701")));
      vect.addElement(new Double(getDoubleValue("D01001")));
      vect.addElement(new Double(getDoubleValue("D00801")+getDoubleValue("D01201")));

      // One entry sums four percentage fields; the same four are subtracted from 100 in the
      // product a few entries below.
      vect.addElement(new Double(getDoubleValue("D12B (nuova variabile) (Ex variabile Z00401)")
                                 +getDoubleValue("D12C (nuova variabile) (Ex variabile Z00501)")
                                 +getDoubleValue("D01401")+getDoubleValue("D01501")));
      vect.addElement(new Double(getDoubleValue("D02401")));
      vect.addElement(new Double(getDoubleValue("D02501")));
      vect.addElement(new Double(getDoubleValue("D02601")));
      vect.addElement(new Double(getDoubleValue("D02701")));
      // D02801 moltiplicato per il complemento a 100 di D12B, D12C, D01401 e D01501
      vect.addElement(new Double(getDoubleValue("D02801")*(100-getDoubleValue("D12B (nuova variabile) (Ex variabile Z00401)")
                                 -getDoubleValue("D12C (nuova variabile) (Ex variabile Z00501)")
                                 -getDoubleValue("D01401")-getDoubleValue("D01501"))));

      // For the product above, D02801 = 2 with the four fields summing to 30 gives 2 × 70 = 140.
      vect.addElement(new Double(getDoubleValue("D10B (nuova variabile) (Ex variabile Z00101)")));
      vect.addElement(new Double(getDoubleValue("D10C (nuova variabile) (Ex variabile Z00201)")));

      vect.addElement(new Double(getDoubleValue("D28B (nuova variabile) (Ex variabile Z00701)")));

      vect.addElement(new Double(getDoubleValue("D28D (nuova variabile) (Ex variabile Z00901)")));
      vect.addElement(new Double(getDoubleValue("D28E (nuova variabile) (Ex variabile Z01001)")));

      vect.addElement(new Double(getDoubleValue("D28G (nuova variabile) (Ex variabile Z01201)")));
    }
    catch (Exception exc)
    {
      MetodiUtili.logEccezioni(exc);
    }
    return vect;
  }


  public String[] getDescrizioniGruppiOmogenei() {
    return new String[] {
        "Grossisti di gioielleria in argento",
        "Grossisti di posateria, vasellame ed oggettistica varia in argento",
        "Grossisti di gioielli in platino ed in altri metalli preziosi",
        "Grossisti di perle, pietre preziose, semipreziose e dure",
        "Grossisti di oreficeria a peso",
        "Grossisti di oreficeria a cartellino",
        "Grossisti di orologeria",
        "Grossisti che rivolgono l\'offerta ad imprese ed enti pubblici e privati",
        "Grossisti che si approvvigionano da produttori depositari di marchio",
        "Grossisti che si approvvigionano da raccoglitori",
        "Grossisti che si approvvigionano da altri grossisti",
        "Grossisti che acquistano da privati e rivendono ad altri grossisti",
        "Grossisti che dispongono di una struttura di grandi dimensioni",
        "Grossisti esportatori",
        "Grossisti con vendita al dettaglio",
        "Grossisti despecializzati che dispongono di una struttura di piccole dimensioni",
        "Grossisti che effettuano la vendita di prodotti con marchio commerciale proprio"
    };
  }

  public Vector getRegressione() throws Exception{
    Vector vect = new Vector();

    try
    {
      // CV is assigned inside the addElement call below, before the caps read it.
      double CV=0;//costo venduto

      vect.addElement(new Double(getSociFam(3)));

      vect.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(getPosizione())+
                                 CalcoliUtili.getSpeseAcquistiServizi(getPosizione())
      )); //Servizi dai terzi
      setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
      setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
      vect.addElement(new Double(CalcoliUtili.
                                 calcolaAbbattimentoF12(getPosizione())));
         setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));
      // Services and staff cost in one entry, each part recomputed from CalcoliUtili rather than
      // read back from the vector.
      vect.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(getPosizione())+
                                 CalcoliUtili.getSpeseAcquistiServizi(getPosizione())+
                                 CalcoliUtili.calcolaAbbattimentoF12(getPosizione())));
      vect.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione())));

      vect.addElement(new Double(max(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()),0)));
      setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));
      // The assignment inside the argument stores the cost of goods sold in CV while appending it.
      vect.addElement(new Double(CV= CalcoliUtili.getCvCond(getPosizione())));
        setValueInAlvirexModel("Cv", CalcoliUtili.getCvCond(getPosizione()));
      // Fasce del costo del venduto
      vect.addElement(new Double(min(CV,50000)));
      // These caps, with the 50,000 one above, run up to 900,000: a cost of 100,000 gives 50,000
      // through 90,000 at their caps, then 100,000 from the 110,000 cap onward.
      vect.addElement(new Double(min(CV,60000)));
      vect.addElement(new Double(min(CV,70000)));
      vect.addElement(new Double(min(CV,80000)));
      vect.addElement(new Double(min(CV,90000)));
      vect.addElement(new Double(min(CV,110000)));
      vect.addElement(new Double(min(CV,120000)));
      vect.addElement(new Double(min(CV,130000)));
      vect.addElement(new Double(min(CV,200000)));
      vect.addElement(new Double(min(CV,400000)));
      vect.addElement(new Double(min(CV,900000)));

      // D01801 is read as a percentage of CV: 25 on 200,000 gives 50,000.
      vect.addElement(new Double(CV*getDoubleValue("D01801")/100));
    }
    catch (Exception exc)
    {
      // The exception is logged and not rethrown, so the caller receives the entries added up to
      // that point.
      MetodiUtili.logEccezioni(exc);
    }
    return vect;
  }


}
