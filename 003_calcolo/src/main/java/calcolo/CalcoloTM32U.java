/*
 * Supplies the group descriptions, the values getAD assembles from the form fields, and the
 * regression variables for one model, all as ordered lists in which position alone identifies each
 * value. getAD reads raw answers through getDoubleValue and the unit helpers. getRegressione
 * derives cost figures from CalcoliUtili for the shared posizione, stores several of them with
 * setValueInAlvirexModel, and returns them with capped and combined forms. Both list methods catch
 * any Exception, log it and return whatever was appended before the failure.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM32U extends Calcolo {

  public CalcoloTM32U(Hashtable hashtable) {
    super(hashtable);
  }

  @Override
  public String[] getDescrizioniGruppiOmogenei() {
    // The trailing comments number the twelve descriptions from 1, so group n sits at array index
    // n-1.
    return new String[] {
        "Commercio con vendita prevalente di sculture e quadri d'antiquariato", // 1
        "Commercio al dettaglio con vendita prevalente di oggetti di culto e souvenir", // 2
        "Punti vendita caratterizzata dalla realizzazione artigianale di oggetti", // 3
        "Commercio al dettaglio di piu' grandi dimensioni con vendita prevalente di mobili di antiquariato", // 4
        "Commercio al dettaglio con vendita prevalente di oggetti di culto e arredi sacri", // 5
        "Commercio al dettaglio di piu' grandi dimensioni con offerta diversificata", // 6
        "Commercio al dettaglio di oggetti artistici", // 7
        "Gallerie d'arte di piu' grandi dimensioni", // 8
        "Commercio al dettaglio con offerta diversificata", // 9
        "Gallerie d'arte di piccola dimensione", // 10
        "Commercio al dettaglio con vendita prevalente di gioielli", // 11
        "Commercio al dettaglio di piccola dimensione specializzato nella vendita di mobili e arredi d'antiquariato"}; // 12
  }

  @Override
  public Vector getAD() {
    Vector vector = new Vector();
    try {
      double Ads = 0;

      // Both branches share the first four fields divided by 312 and A00501. When isCodFisc() is
      // false, the group divided by 100 is A00802 to A01202 and A01301 is added. When it is true,
      // a constant 1 is added and the divided group is A00702 to A01002. Example: A00101 to A00401
      // summing 624 give 2, and two divided fields at 50 add 1 more.
      if (isCodFisc() == false)
        Ads = ( getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")
            + getDoubleValue("A00401") ) / 312 + getDoubleValue("A00501") +
            ( getDoubleValue("A00802") + getDoubleValue("A00902") + getDoubleValue("A01002") +
                getDoubleValue("A01102") + getDoubleValue("A01202") ) / 100
            + getDoubleValue("A01301");


      else {
        Ads = 1 + ( getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301")
            + getDoubleValue("A00401") ) / 312 + getDoubleValue("A00501") +
            ( getDoubleValue("A00702") + getDoubleValue("A00802") + getDoubleValue("A00902") +
                getDoubleValue("A01002") ) / 100;
      }
      // Floors the first entry at 1: an empty form gives Ads 0 in the first branch, which is sent
      // as 1. The second branch starts from 1, so it only drops below 1 if some field is negative.
      if (Ads < 1)
        vector.addElement(new Double(1));
      else
        vector.addElement(new Double(Ads));

      vector.addElement(new Double(getSommaUnitaLocali("B00301")));
      vector.addElement(new Double(getSommaUnitaLocali("B00401")));
      // Indicator that is 1 only when getMaxUnitaLocali on these two fields returns exactly 1, and
      // 0 for any other result.
      if (getMaxUnitaLocali("B00301", "B01101") == 1)
        vector.addElement(new Double(1));
      else
        vector.addElement(new Double(0));

      vector.addElement(new Double(getDoubleValue("D01401")));
      vector.addElement(new Double(getDoubleValue("D02301")));
      vector.addElement(new Double(getDoubleValue("D02401")));
      vector.addElement(new Double(getDoubleValue("D00601")));
      vector.addElement(new Double(getDoubleValue("D02601")));
      vector.addElement(new Double(getDoubleValue("D00101")));
      vector.addElement(new Double(getDoubleValue("D00201")));
      // D00401 and D00501 share one entry, so inserting a field here shifts every later position.
      vector.addElement(new Double(getDoubleValue("D00401") + getDoubleValue("D00501")));
      vector.addElement(new Double(getDoubleValue("D00901")));
      vector.addElement(new Double(getDoubleValue("D00701")));
      vector.addElement(new Double(getDoubleValue("D01101")));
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
      // terr needs at least five entries because indexes 2 and 4 are read below. A shorter array
      // throws ArrayIndexOutOfBoundsException there, which the catch logs, leaving the list cut
      // off after the capped cv entries.
      double[] terr = getClustersTerritoriali("comtr.txt", new String[] {"B00101"}, false, false);
      impostaTerrPonderata(terr);

      double unitaLocali = getUnitaLocaliCompilate(new String[] {"B00101", "B00301"});
      // cv e variabili interne alla regressione
      double cv = CalcoliUtili.getCvCond(posizione);
      setValueInAlvirexModel("Cv", cv);

      double costoProdServ = CalcoliUtili.getCostoProduzioneServizi(posizione);
      setValueInAlvirexModel("CostoProdSer", costoProdServ);

      double speseAcqServ = CalcoliUtili.getSpeseAcquistiServizi(posizione);
      setValueInAlvirexModel("SpeseAcqSer", speseAcqServ);

      double F12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
      setValueInAlvirexModel("SpeseLavDip", F12);

      // cv is followed by six copies capped at 10000 to 37000: cv 25000 gives 25000, 10000, 20000,
      // 24000, 25000, 25000, 25000.
      vector.addElement(new Double(cv));
      vector.addElement(new Double(Math.min(cv, 10000)));
      vector.addElement(new Double(Math.min(cv, 20000)));
      vector.addElement(new Double(Math.min(cv, 24000)));
      vector.addElement(new Double(Math.min(cv, 27000)));
      vector.addElement(new Double(Math.min(cv, 35000)));
      vector.addElement(new Double(Math.min(cv, 37000)));

      // With no compiled units the ratio is replaced by 0.0 instead of dividing by zero. Otherwise
      // cv 30000, terr[2] plus terr[4] equal to 0.5 and two units give 7500.
      vector.addElement( (unitaLocali == 0) ? new Double(0.0) : new Double(cv *
          (terr[2] + terr[4]) / unitaLocali));

      vector.addElement(new Double(getSociFam(3)));
      // The same VAL_BENI_STRUM value is both appended and stored under Beni.
      vector.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione)));
      setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione));

      vector.addElement(new Double(costoProdServ + speseAcqServ));

      vector.addElement(new Double(F12));
      // Adds F12 to the two service costs that were summed into the entry two places above.
      vector.addElement(new Double(costoProdServ + F12 + speseAcqServ));
    }
    catch (Exception e) {
      MetodiUtili.logEccezioni(e);
    }
    return vector;
  }

}
