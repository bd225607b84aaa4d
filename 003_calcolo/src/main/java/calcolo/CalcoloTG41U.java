/*
 * Builds two ordered vectors of Double inputs for one set of declaration values, and lists twelve
 * group descriptions. getAD collects several raw percentages with their band codes, a threshold
 * flag, a worker count from NumeroAddetti and a few direct values. getRegressione chooses between
 * two cost and capacity layouts by tipoReddito. Both methods read values through the inherited
 * getters and CalcoliUtili at the current posizione, and callers depend on each entry's position
 * in the vector rather than on a name. Any exception is logged and thrown again.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG41U extends Calcolo {
  public CalcoloTG41U(Hashtable store) {
    super(store);
  }

  /**
   * Gives 15 entries when no banded value is negative. The band chain has no branch for a negative
   * value, so such a value adds no band element and every later entry moves up one place.
   */
  public Vector getAD() throws Exception {

    Vector v = new Vector();

    try {

      v.addElement(new Double(getDoubleValue("D00102")));

      // fascia percentuale: 0, fino a 25, fino a 50, fino a 75, oltre 75
      double appo = getDoubleValue("D00102");
      // Band example: 0 gives 0, 25 gives 1, 30 gives 2, 75 gives 3 and 80 gives 4. The upper
      // bounds are inclusive.
      if (appo == 0)
        v.addElement(new Double(0));
      else if (appo > 0 && appo <= 25)
        v.addElement(new Double(1));
      else if (appo > 25 && appo <= 50)
        v.addElement(new Double(2));
      else if (appo > 50 && appo <= 75)
        v.addElement(new Double(3));
      else if (appo > 75)
        v.addElement(new Double(4));
      // For D00302 the band code is added before the raw value, which is the reverse of the D00102
      // and D01401 pairs. Keep this order if entries are reordered.
      appo = getDoubleValue("D00302");
      if (appo == 0)
        v.addElement(new Double(0));
      else if (appo > 0 && appo <= 25)
        v.addElement(new Double(1));
      else if (appo > 25 && appo <= 50)
        v.addElement(new Double(2));
      else if (appo > 50 && appo <= 75)
        v.addElement(new Double(3));
      else if (appo > 75)
        v.addElement(new Double(4));
      v.addElement(new Double(getDoubleValue("D00302")));
      v.addElement(new Double(getDoubleValue("D01401")));
      appo = getDoubleValue("D01401");
      if (appo == 0)
        v.addElement(new Double(0));
      else if (appo > 0 && appo <= 25)
        v.addElement(new Double(1));
      else if (appo > 25 && appo <= 50)
        v.addElement(new Double(2));
      else if (appo > 50 && appo <= 75)
        v.addElement(new Double(3));
      else if (appo > 75)
        v.addElement(new Double(4));
      v.addElement(new Double(getDoubleValue("D03701")));
      // Flag entry: 80 or more gives 1, while 79.9 gives 0.
      if (getDoubleValue("D03701") >= 80)
        v.addElement(new Double(1));
      else
        v.addElement(new Double(0));

      NumeroAddetti numAddetti = NumeroAddetti.getInstance(1.0);
      double risultato = 0;

      // When tipoReddito is 1, calcola is used, with the formula chosen by isCodFisc(). Any other
      // tipoReddito uses calcolaProfessionisti with the limits 40 and 45 and the MD06601/MD06701
      // fields, and only the non-isCodFisc call also passes "A00901".
      if (tipoReddito == 1) {

        if (isCodFisc())

          risultato = numAddetti.calcola(numAddetti.FORMULA_65, getPosizione());
        else
          risultato = numAddetti.calcola(numAddetti.FORMULA_66, getPosizione());

        // Results below 1 are raised to 1: 0.4 becomes 1 and 2.5 is kept.
        if (risultato < 1)
          v.addElement(new Double(1));
        else
          v.addElement(new Double(risultato));

      } else {

        if (isCodFisc())

          risultato = numAddetti.calcolaProfessionisti(numAddetti.FORMULA_74, true, 40, 45, "MD06601",
              "MD06701", "", getPosizione(), false);
        else
          risultato = numAddetti.calcolaProfessionisti(numAddetti.FORMULA_74, false, 40, 45, "MD06601",
              "MD06701", "A00901", getPosizione(), false);

        // Only an exact 0 is replaced by 1 in this branch, so 0.4 is kept as it is, unlike the
        // floor at 1 above.
        if (risultato == 0)
          v.addElement(new Double(1));
        else

          v.addElement(new Double(risultato));

      }

      v.addElement(new Double(getSommaUnitaLocali("B00501")));
      v.addElement(new Double(getDoubleValue("D01101")));
      v.addElement(new Double(getDoubleValue("D01501")));
      v.addElement(new Double(getDoubleValue("D02701")));
      v.addElement(new Double(getDoubleValue("D01301")));
      v.addElement(new Double(getDoubleValue("D03001")));

    } catch (Exception ex) {
      // Any failure is logged and passed on to the caller.
      MetodiUtili.logEccezioni(ex);
      // Rethrown after logging, so the caller gets no partial vector.
      throw ex;
    }
    return v;
  }

  public String[] getDescrizioniGruppiOmogenei() {
    return new String[] {
        "Professionisti e imprese che realizzano prevalentemente studi e ricerche di mercato e sociali (a servizio completo)",
        "Professionisti e imprese che utilizzano quale strumento di analisi prevalentemente il metodo delle interviste personali",
        "Professionisti e imprese con offerta diversificata che si rivolgono quasi esclusivamente ad un unico cliente",
        "Imprese di piu' grandi dimensioni con offerta diversificata",
        "Professionisti e imprese che utilizzano quale strumento d'analisi prevalentemente il metodo dei colloqui individuali",
        "Professionisti e imprese che si occupano prevalentemente di attivita' di sola rilevazione (telefonica, personale, on line, reperimento, etc.)",
        "Studi e ricerche di mercato e sociali (a servizio completo) realizzati prevalentemente attraverso il metodo dei colloqui individuali",
        "Professionisti e imprese che si rivolgono prevalentemente a realta' che operano nel settore chimico-farmaceutico",
        "Professionisti e imprese con offerta diversificata",
        "Professionisti e imprese che utilizzano quale strumento di analisi prevalentemente il metodo delle interviste telefoniche",
        "Professionisti e imprese che operano prevalentemente nel settore della comunicazione (agenzie di pubblicita') e media (televisione, radio, ecc.)",
        "Professionisti e imprese che utilizzano quale strumento di analisi prevalentemente le ricerche a tavolino (desk research senza interviste)" };
  }

  /**
   * Both branches add 7 entries. The tipoReddito 2 layout is break-even, instrumental costs,
   * capacity, variable cost and three age entries. Every other tipoReddito gives break-even,
   * capacity, variazione, abatement, purchases, other costs plus rental, and a partial break-even.
   */
  public Vector getRegressione() throws Exception {

    Vector v = new Vector();
    double breakEven, speseStrum = 0, capacitaProd = 0, costoVar = 0;
    double ore = 0, gg = 0, anniEsercizio = 0, fatturatoAnniEsercizio = 0;

    try {

      if (tipoReddito == 2) {

        // COSTI
        breakEven = CalcoliUtili.getSpeseLavDipG(posizione) + CalcoliUtili.getSpeseCoCoCoG(posizione)
            + getDoubleValue("X00201") - getDoubleValue("X00101")
            + CalcoliUtili.getCompensiTerziG(posizione);
        v.addElement(new Double(breakEven));
        speseStrum = CalcoliUtili.getConsumiG(posizione) + CalcoliUtili.getAltreSpeseG(posizione);
        v.addElement(new Double(speseStrum));
        // CAPACITA' PRODUTTIVA
        if (isCodFisc()) {
          // Hours and days become shares capped at 1. For example, MD06601 of 50 gives
          // min(40,50)/40 = 1, and 20 gives 0.5.
          ore = Math.min(40, getDoubleValue("MD06601")) / 40;
          gg = Math.min(45, getDoubleValue("MD06701")) / 45;
          // A zero share is replaced by 1, so an empty hours or days field counts as full capacity
          // instead of zeroing the product.
          if (ore == 0)
            ore = 1;
          if (gg == 0)
            gg = 1;

        } else {

          // The values are divided per A00901 first, and an A00901 of 0 is treated as 1. For
          // example, MD06701 of 90 with A00901 of 3 gives 30/45 ≈ 0.667.
          gg = Math.min(45, (getDoubleValue("MD06701") / ((getDoubleValue("A00901") == 0) ? 1 : getDoubleValue("A00901"))))
              / 45;
          ore = Math.min(40, (getDoubleValue("MD06601") / ((getDoubleValue("A00901") == 0) ? 1 : getDoubleValue("A00901")))) / 40;
          if (ore == 0)
            ore = 1;

          if (gg == 0)
            gg = 1;

        }

        // Capacity is ore·gg·1800. For example, ore 0.5 and gg 1 give 900, and outside isCodFisc
        // this is multiplied by A00901 again.
        if (isCodFisc())
          capacitaProd = ore * gg * 40 * 45;
        else
          capacitaProd = ore * gg * 40 * 45 * getDoubleValue("A00901");

        // MaggiorTempo is added after the scaling, so it is not multiplied by the shares.
        capacitaProd += getDoubleValue("MaggiorTempo");

        v.addElement(new Double(capacitaProd));
        costoVar = CalcoliUtili.getSpeseLavDipG(posizione) + CalcoliUtili.getSpeseCoCoCoG(posizione)
            + CalcoliUtili.getCompensiTerziG(posizione) + CalcoliUtili.getConsumiG(posizione)
            + CalcoliUtili.getAltreSpeseG(posizione);
        v.addElement(new Double(costoVar));
        // ETA IMPRESA
        // calcolo anni
        anniEsercizio = 2007 - getDoubleValue("AnnoInizioAtt") - getDoubleValue("AnnoInter");
        // A negative age, or any case where isCodFisc() is false, sets the age to 0. Those cases
        // then get 0 in all three age entries.
        if (anniEsercizio < 0 || !isCodFisc())
          anniEsercizio = 0;
        // prende la capacita' produttiva per le fasce di anni
        fatturatoAnniEsercizio = capacitaProd;

        // The three age bands are cumulative. An age of 2 puts capacitaProd in all three entries,
        // an age of 4 only in the last one (≤5), and an age of 6 in none.
        double temp = 0;
        if (anniEsercizio > 0 && anniEsercizio <= 2)
          temp = fatturatoAnniEsercizio;

        v.addElement(new Double(temp));
        // temp is reset before each band so that a value from an earlier band does not carry into
        // the next entry.
        temp = 0;
        if (anniEsercizio > 0 && anniEsercizio <= 3)
          temp = fatturatoAnniEsercizio;

        v.addElement(new Double(temp));
        temp = 0;
        if (anniEsercizio > 0 && anniEsercizio <= 5)
          temp = fatturatoAnniEsercizio;

        v.addElement(new Double(temp));

      } else {

        // variazione is reused three times: in breakEven, as its own entry, and in the last entry.
        double variazione = max(0, CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione)
            - CalcoliUtili.getRimanenzeUltraArt93(posizione));

        breakEven = variazione + CalcoliUtili.getSpeseAcquistiServizi(getPosizione())
            + CalcoliUtili.calcolaAbbattimentoF12(getPosizione()) + CalcoliUtili.getAltriCostiServizi(getPosizione())
            + CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione());

        v.addElement(new Double(breakEven));

        // CAPACITA' PRODUTTIVA
        if (isCodFisc()) {
          // Under isCodFisc, soci counts 1 plus four A fields, and hours and days are taken per
          // person and capped. For example, MD06601 of 120 with soci 2 gives 60, capped to 40, so
          // ore is 1.
          double soci = 1 + getDoubleValue("A01001") + getDoubleValue("A01101") + getDoubleValue("A01201")
              + getDoubleValue("A01301");
          ore = Math.min(40, getDoubleValue("MD06601") / soci) / 40;
          gg = Math.min(45, getDoubleValue("MD06701") / soci) / 45;
        } else {
          // Without isCodFisc there is no base of 1, so soci can be 0. In that case ore and gg
          // stay 0, the division is skipped and the capacity is 0.
          double soci = getDoubleValue("A01401") + getDoubleValue("A01501") + getDoubleValue("A01201")
              + getDoubleValue("A01301") + getDoubleValue("A01101");
          if (soci > 0) {
            ore = Math.min(40, getDoubleValue("MD06601") / soci) / 40;
            gg = Math.min(45, getDoubleValue("MD06701") / soci) / 45;
          }
          if (soci == 0) {
            ore = 0;
            gg = 0;
          }
        }

        // The per-person shares are multiplied back by the same soci sum. For example, ore 0.5, gg
        // 1 and soci 2 give 0.5·1·1800·2 = 1800.
        if (isCodFisc())
          capacitaProd = ore * gg * 40 * 45 * (1 + getDoubleValue("A01001") + getDoubleValue("A01101")
              + getDoubleValue("A01201") + getDoubleValue("A01301"));
        else
          capacitaProd = ore * gg * 40 * 45 * (getDoubleValue("A01401") + getDoubleValue("A01501")
              + getDoubleValue("A01201") + getDoubleValue("A01301") + getDoubleValue("A01101"));

        v.addElement(new Double(capacitaProd));

        v.addElement(new Double(variazione));
        v.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(getPosizione())));
        v.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));
        v.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione())
            + CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione())));
        // This last entry equals breakEven without the other-costs and rental terms.
        v.addElement(new Double(variazione + CalcoliUtili.getSpeseAcquistiServizi(getPosizione())
            + CalcoliUtili.calcolaAbbattimentoF12(getPosizione())));

      }

    } catch (Exception ex) {
      MetodiUtili.logEccezioni(ex);
      throw ex;
    }
    return v;
  }

}
