/*
 * Builds the ordered inputs for one model. getAD copies unit totals and form fields, summing some
 * of them into single entries. getRegressione derives cost and asset measures from CalcoliUtili
 * for this.getPosizione(). Alongside the list, getRegressione stores Cv, SpeseLavDip,
 * CostoProdSer, SpeseAcqSer and Beni through setValueInAlvirexModel. Each list method logs any
 * Exception raised inside its try block and returns the entries appended so far, so callers get a
 * shorter list rather than an exception.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM33U extends Calcolo {

  public CalcoloTM33U(Hashtable hashtable) {
    super(hashtable);
  }

  @Override
  public Vector getAD() throws Exception {
    Vector vector = new Vector();
    try {
      // Only the order of the addElement calls tells the entries apart, so inserting or moving a
      // line shifts every later position.
      vector.addElement(new Double(getSommaUnitaLocali("B00401")));
      vector.addElement(new Double(getSommaUnitaLocali("B01101")));
      vector.addElement(new Double(getDoubleValue("D00201")));
      vector.addElement(new Double(getDoubleValue("D00301")));
      vector.addElement(new Double(getDoubleValue("D00801")));
      vector.addElement(new Double(getDoubleValue("D01001")));
      vector.addElement(new Double(getDoubleValue("D01201")));
      // D01301 and D01401 share one entry. The next statement folds the six fields D01501 to
      // D02001 into a single entry.
      vector.addElement(new Double(getDoubleValue("D01301") + getDoubleValue("D01401")));
      vector.addElement(new Double(getDoubleValue("D01501") + getDoubleValue("D01601") +
          getDoubleValue("D01701") + getDoubleValue("D01801") +
          getDoubleValue("D01901") + getDoubleValue("D02001")));
      vector.addElement(new Double(getDoubleValue("D03301")));
      vector.addElement(new Double(getDoubleValue("D03401")));
      vector.addElement(new Double(getDoubleValue("D03501")));
      vector.addElement(new Double(getDoubleValue("D03601")));
      vector.addElement(new Double(getDoubleValue("D03801")));
      vector.addElement(new Double(getDoubleValue("D03901")));
      vector.addElement(new Double(getDoubleValue("D04901")));
      vector.addElement(new Double(getDoubleValue("D05101")));
      // Three fields summed into one entry, so the list is shorter than the number of fields read.
      vector.addElement(new Double(getDoubleValue("D05901") + getDoubleValue("D06001") +
          getDoubleValue("D06101")));
      vector.addElement(new Double(getDoubleValue("D06201")));
      vector.addElement(new Double(getDoubleValue("E00201")));
      vector.addElement(new Double(getDoubleValue("E00401")));
      vector.addElement(new Double(getDoubleValue("Z00101")));
      vector.addElement(new Double(getDoubleValue("Z00301")));
      vector.addElement(new Double(getDoubleValue("Z00601")));
      vector.addElement(new Double(getDoubleValue("Z00901")));
    }
    catch (Exception e) {
      MetodiUtili.logEccezioni(e);
    }
    return vector;
  }

  @Override
  public String[] getDescrizioniGruppiOmogenei() {
    return new String[] {
        "Grossisti di piccole dimensioni specializzati nella vendita di pelli da pellicceria",
        "Grossisti specializzati nella vendita di pelli gregge non da pellicceria con acquisto diretto presso allevatori e macellai",
        "Grossisti specializzati nella vendita di pelli gregge e lavorate non da pellicceria per il comparto calzaturiero",
        "Grossisti di piccole dimensioni specializzati nella vendita di pellicce",
        "Grossisti di grandi dimensioni specializzati nella vendita di pelli gregge e lavorate non da pellicceria e con rete di vendita",
        "Grossisti specializzati nella vendita di semilavorati",
        "Grossisti di piccole dimensioni specializzati nella vendita di pelli non da pellicceria",
        "Grossisti specializzati nella vendita di pelli conciate non da pellicceria"};
  }

  @Override
  public Vector getRegressione() throws Exception {
    Vector vector = new Vector();
    try {
      // cv is appended raw and then capped at 100000 and 62000: cv 80000 gives 80000, 80000,
      // 62000.
      double cv = CalcoliUtili.getCvCond(this.getPosizione());
      vector.addElement(new Double(cv));
      setValueInAlvirexModel("Cv", cv);
      vector.addElement(new Double(Math.min(cv, 100000)));
      vector.addElement(new Double(Math.min(cv, 62000)));

      double F12 = CalcoliUtili.calcolaAbbattimentoF12(this.getPosizione());
      // F12
      vector.addElement(new Double(F12));
      setValueInAlvirexModel("SpeseLavDip", F12);

      // prodServ and acqServ first appear as one summed entry. Each is appended again on its own
      // after altriCostiSer and servizi, with acqServ before prodServ.
      double prodServ = CalcoliUtili.getCostoProduzioneServizi(this.getPosizione());
      double acqServ = CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione());
      // Oss35= SpeseAcqSer + CostoProdSer
      vector.addElement(new Double(prodServ + acqServ));

      setValueInAlvirexModel("CostoProdSer", prodServ);
      setValueInAlvirexModel("SpeseAcqSer", acqServ);

      // altriCostiSer and servizi are only appended, never stored in the model.
      double altriCostiSer = CalcoliUtili.getAltriCostiServizi(this.getPosizione());
      vector.addElement(new Double(altriCostiSer));

      double servizi = CalcoliUtili.getServizi(this.getPosizione());
      vector.addElement(new Double(servizi));

      vector.addElement(new Double(acqServ));

      vector.addElement(new Double(prodServ));
      double Oss37 = 0.0;
      // The three powers use exponents 0.3, 0.4 and 0.5 and are computed only when
      // getBeniStrumentaliMobili is positive. A total of zero or below leaves the entry at 0.0.
      // The total is fetched again before each power.
      if (CalcoliUtili.getBeniStrumentaliMobili(this.getPosizione()) > 0) {
        Oss37 = CalcoliUtili.getBeniStrumMobiliElevatoA(0.3, this.getPosizione());      
      }
      vector.addElement(new Double(Oss37));

      // Beni is set from getStock, not from the total used by the surrounding entries. This call
      // adds no entry to the list.
      setValueInAlvirexModel("Beni", CalcoliUtili.getStock(this.getPosizione()));

      double Oss38 = 0.0;
      if (CalcoliUtili.getBeniStrumentaliMobili(this.getPosizione()) > 0) {
        Oss38 = CalcoliUtili.getBeniStrumMobiliElevatoA(0.4, this.getPosizione());
      }
      vector.addElement(new Double(Oss38));
      

      double Oss42 = 0.0;
      if (CalcoliUtili.getBeniStrumentaliMobili(this.getPosizione()) > 0) {
        Oss42 = CalcoliUtili.getBeniStrumMobiliElevatoA(0.5, this.getPosizione());
      }
      vector.addElement(new Double(Oss42));

      // The list ends with the getSociFam result for argument 9.
      vector.addElement(new Double(getSociFam(9)));
    }
    catch (Exception e) {
      MetodiUtili.logEccezioni(e);
    }
    return vector;

  }

}
