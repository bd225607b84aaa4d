/*
 * Computes a model's inputs from a form that holds repeated frames as well as single fields. getAD
 * starts with a worker count from NumeroAddetti, chosen by isCodFisc(). It then adds unit totals,
 * a sum over the repeated frames, three indicator entries from getQMConSommaMax and a long run of
 * form fields. getRegressione reads the territorial clusters and passes them to
 * impostaTerrPonderata. It then combines cv with those clusters, unit counts and costs, and stores
 * several results in the model. Both methods log any Exception and return the partly filled list.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM34U extends Calcolo {

  public CalcoloTM34U(Hashtable hashtable) {
    super(hashtable);
  }

  @Override
  public String[] getDescrizioniGruppiOmogenei() {
    return new String[] {
        "Grossisti esportatori",
        "Grossisti specializzati nella vendita al banco di calzature",
        "Grossisti specializzati nella vendita al banco di articoli di pelletteria e valigeria",
        "Grossisti che commercializzano a marchio proprio",
        "Grossisti di piccole dimensioni con vendita sul territorio",
        "Grossisti di piu' grandi dimensioni",
        "Grossisti specializzati nella vendita di accessori per la pelletteria e per le calzature ad imprese di trasformazione",
        "Grossisti con tipologia di vendita ambulante",
        "Grossisti localizzati in strutture organizzate",
        "Grossisti con tipologia di vendita a libero servizio (cash&carry)",
        "Grossisti con vendita al dettaglio",
        "Grossisti di medio-grandi dimensioni con vendita sul territorio"};
  }

  @Override
  public Vector getAD() {
    Vector vector = new Vector();
    try {
      double Ne9 = 0;
      double d1 = 0;
      int pv4s = getNumeroQuadriMultipli();
      // getInstance(1) supplies the calculator. FORMULA_59 is used when isCodFisc() is true and
      // FORMULA_60 otherwise; either result becomes the first entry.
      NumeroAddetti N = NumeroAddetti.getInstance(1); // classe x calcolare il numero corretto di addetti

      if (isCodFisc()) {
        double tmp = N.calcola(N.FORMULA_59, posizione);
        vector.addElement(new Double(tmp));
      }
      else {
        double tmp = N.calcola(N.FORMULA_60, posizione);
        vector.addElement(new Double(tmp));
      }

      vector.addElement(new Double(getSommaUnitaLocali("B00401")));
      vector.addElement(new Double(getSommaUnitaLocali("B00501")));
      vector.addElement(new Double(getSommaUnitaLocali("B00601")));
      vector.addElement(new Double(getSommaUnitaLocali("B00701")));

      // Sums B00901 over the repeated frames whose B00801 code is 2 or 3. Frames with codes 2, 1
      // and 3 and B00901 values 5, 7 and 4 give 9. When pv4s is zero the entry is 0.
      for (int c1 = 0; c1 < pv4s; c1++) {
        if (getDoubleValueQuadroMultiplo("B00801", c1) == 2 ||
            getDoubleValueQuadroMultiplo("B00801", c1) == 3)
          Ne9 += getDoubleValueQuadroMultiplo("B00901", c1);
      }
      vector.addElement(new Double(Ne9));
      vector.addElement(new Double(getSommaUnitaLocali("B01601")));
      Ne9 = 0;
      // a is compared with 1, 2 and 3 to produce three indicator entries, of which at most one is
      // 1. Any other value of a gives three zeros.
      double a = getQMConSommaMax(new String[] {"B00401", "B00501"}, "B00801");
      if (a == 1)
        vector.addElement(new Double(1));
      else
        vector.addElement(new Double(0));

      if (a == 2)
        vector.addElement(new Double(1));
      else
        vector.addElement(new Double(0));

      if (a == 3)
        vector.addElement(new Double(1));
      else
        vector.addElement(new Double(0));

      vector.addElement(new Double(getDoubleValue("D00101")));
      vector.addElement(new Double(getDoubleValue("D00501")));
      vector.addElement(new Double(getDoubleValue("D00601")));
      vector.addElement(new Double(getDoubleValue("D00701")));
      vector.addElement(new Double(getDoubleValue("D00801")));
      vector.addElement(new Double(getDoubleValue("D00902")));
      vector.addElement(new Double(getDoubleValue("D01002")));
      vector.addElement(new Double(getDoubleValue("D01102")));
      vector.addElement(new Double(getDoubleValue("D01201")));
      // The _NEW keys are read under these exact names. D01302_NEW is read again in
      // getRegressione, so renaming it affects both lists.
      vector.addElement(new Double(getDoubleValue("D01302_NEW")));
      vector.addElement(new Double(getDoubleValue("D01801")));
      vector.addElement(new Double(getDoubleValue("D02002_NEW")));
      vector.addElement(new Double(getDoubleValue("D02701")));
      vector.addElement(new Double(getDoubleValue("D02801")));
      vector.addElement(new Double(getDoubleValue("D03001")));
      vector.addElement(new Double(getDoubleValue("D03101")));
      vector.addElement(new Double(getDoubleValue("D03201")));
      vector.addElement(new Double(getDoubleValue("D03801")));
      vector.addElement(new Double(getDoubleValue("D04102")));
      vector.addElement(new Double(getDoubleValue("D04501")));
      vector.addElement(new Double(getDoubleValue("D04601")));
      vector.addElement(new Double(getDoubleValue("D04801")));
      vector.addElement(new Double(getDoubleValue("D03401")));
      // Indicator that is 1 only when D04201 equals 2.
      if (getDoubleValue("D04201") == 2)
        vector.addElement(new Double(1));
      else
        vector.addElement(new Double(0));

      vector.addElement(new Double(getDoubleValue("D05801")));
      vector.addElement(new Double(getDoubleValue("D05901")));
      vector.addElement(new Double(getDoubleValue("D06101")));
      vector.addElement(new Double(getDoubleValue("D06901")));
      vector.addElement(new Double(getDoubleValue("D07001")));
      vector.addElement(new Double(getDoubleValue("D07101")));
      vector.addElement(new Double(getDoubleValue("D07201")));
      vector.addElement(new Double(getDoubleValue("E00101")));
      vector.addElement(new Double(getDoubleValue("E00201")));

    }
    catch (Exception e) {

      MetodiUtili.logEccezioni(e);
    }

    return vector;
  }

  @Override
  public Vector getRegressione() {
    Vector vector = new Vector();
    try {

      // Clamping at 0 keeps the Math.pow calls below defined, because a negative base with
      // exponent 0.4 or 0.6 yields NaN. The same clamped value goes to Beni and into the list.
      double beniStrumMobili = Math.max(0, CalcoliUtili.getBeniStrumentaliMobili(this.getPosizione())); // minimo valore 0

      // terr needs at least five entries because indexes 0, 3 and 4 are read. A shorter array
      // throws inside the try, and the list stops after the cv-based entries already added.
      double[] terr = getClustersTerritoriali("sm21ter.txt", new String[] {"B00101"}, false, true);
      impostaTerrPonderata(terr);

      double cv = CalcoliUtili.getCvCond(this.getPosizione());
      setValueInAlvirexModel("CV", cv);
      double speseLavDip = CalcoliUtili.calcolaAbbattimentoF12(this.getPosizione());
      setValueInAlvirexModel("SpeseLavDip", speseLavDip);

      vector.addElement(new Double(cv));
      // cv plus four caps: cv 120000 gives 120000, 80000, 100000, 120000, 120000.
      vector.addElement(new Double(Math.min(cv, 80000)));
      vector.addElement(new Double(Math.min(cv, 100000)));
      vector.addElement(new Double(Math.min(cv, 130000)));
      vector.addElement(new Double(Math.min(cv, 250000)));
      // Scales cv by field values divided by 100: cv 200000 with D00501 at 25 gives 50000. The
      // next entry does the same with the sum of two fields.
      vector.addElement(new Double(cv * getDoubleValue("D00501") / 100));
      vector.addElement(new Double(cv * (getDoubleValue("D01302_NEW") + getDoubleValue("D01801")) / 100));
      // cli25 counts the compiled units across these eight fields. When it is zero, both
      // territorial entries become 0 instead of dividing by zero. Example: cv 100000, terr[4] at
      // 0.3 and cli25 at 2 give 15000.
      double cli25 = getUnitaLocaliCompilate(new String[] {"B00401", "B00501", "B00601",
                                             "B00701", "B01101", "B01201",
                                             "B01301", "B01401"});
      if (cli25 != 0)
        vector.addElement(new Double(cv * (terr[4] / cli25)));
      else
        vector.addElement(new Double(0));

      if (cli25 != 0)
        vector.addElement(new Double(cv * (terr[0] + terr[3]) / cli25));
      else
        vector.addElement(new Double(0));
      vector.addElement(new Double(speseLavDip));
      // The service costs are fetched again at each use rather than held in locals. The three
      // entries are production plus purchase costs, the other service costs alone, and all three
      // summed.
      setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione()));
      setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(this.getPosizione()));
      vector.addElement(new Double( CalcoliUtili.getCostoProduzioneServizi(this.getPosizione())+ CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione())));
      vector.addElement(new Double( CalcoliUtili.getAltriCostiServizi(this.getPosizione())));
      vector.addElement(new Double( CalcoliUtili.getCostoProduzioneServizi(this.getPosizione())
              + CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione()) 
              + CalcoliUtili.getAltriCostiServizi(this.getPosizione())) );
      setValueInAlvirexModel("Beni", beniStrumMobili);
      vector.addElement(new Double(beniStrumMobili));
      // Powers of the clamped value: 100000 gives 100 for exponent 0.4 and 1000 for 0.6.
      vector.addElement(new Double(Math.pow(beniStrumMobili, 0.4)));
      vector.addElement(new Double(Math.pow(beniStrumMobili, 0.6)));
      // The list ends with getSociNew and getSociFam, both called with 3.
      vector.addElement(new Double(getSociNew(3)));
      vector.addElement(new Double(getSociFam(3)));
    }
    catch (Exception e) {
      MetodiUtili.logEccezioni(e);
    }
    return vector;
  }

}
