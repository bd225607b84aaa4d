/*
 * Builds two numeric vectors from form values read by key. getAD combines a workforce figure, 0/1
 * indicators derived from D01901, D02001, D02401, D02901 and the E00101..E00501 sum, and several
 * values copied as read. getRegressione takes one provincial cluster code. It turns spending, net
 * of D01401 and D01801, and asset value, reduced by an amount tied to D02701, into terms clamped
 * at zero or square-rooted. Its last entry reuses an earlier one by index, and both methods log
 * exceptions and return what was built so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * <h1><b>Gruppi omogenei: 72.A</b></h1>
 */
public class CalcoloTG72A extends Calcolo
{

  public CalcoloTG72A(Hashtable pHash)
  {
    super(pHash);
  }

  public String[] getDescrizioniGruppiOmogenei()
  {
    String[] gruppi =
    {
      "Tassisti operanti in aree ad alta densita' demografica senza collegamento radio taxi",
          "Noleggio con conducente effettuato con una autovettura autorizzata alla sosta su suolo pubblico",
          "Imprese di noleggio con conducente di piccole dimensioni",
          "Imprese di noleggio con conducente di piu' grandi dimensioni",
          "Tassisti operanti in aree ad alta densita' demografica con collegamento radio taxi",
          "Tassisti operanti in aree con densita' demografica medio/alta",
          "Tassisti operanti in aree a bassa densita' demografica"};

    return gruppi;
  }

  /**
   * After the workforce figure and D02401, elements 3 to 5 are 1 only when D02001 equals 1 and,
   * respectively, D01901 equals 1; D01901 is 3 or 4 with D02401 equal to 1; or D01901 is 3 or 4
   * with D02401 equal to 0. Element 11 is 1 when D02001 is 0, D02901 is 1 and E00101..E00501 sum
   * to exactly 1.
   */
  public java.util.Vector getAD()
  {
    Vector ad_tg72A = new Vector();
    try
    {
//TG72A Variabili AD (del modello)
//B00501 B00501 "SOCIETA' DI PERSONE" OPPURE B00501 "ALTRO"

      getUnitaLocaliCompilate(new String[]
                                {
                              "B00501"});
// 1
      if (isCodFisc()) {
        // Example: A00101..A00801 summing to 312, A00901 = 0 and A01102..A01402 summing to 100
        // give 1 + 1 + 0 + 1 = 3.
        ad_tg72A.addElement(new Double(1 +
                                       (getDoubleValue("A00101") +
                                        getDoubleValue("A00201") +
                                        getDoubleValue("A00301") +
                                        getDoubleValue("A00401") +
                                        getDoubleValue("A00501") +
                                        getDoubleValue("A00601") +
                                        getDoubleValue("A00701") +
                                        getDoubleValue("A00801") ) / 312.0 +
                                       getDoubleValue("A00901") +
                                       (getDoubleValue("A01102") +
                                        getDoubleValue("A01202") +
                                        getDoubleValue("A01302") +
                                        getDoubleValue("A01402") ) / 100.0));
      }
      else {
        // This variant drops the leading 1, takes five percentage items starting at A01202 and
        // adds A01701.
        ad_tg72A.addElement(new Double( (getDoubleValue("A00101") +
                                         getDoubleValue("A00201") +
                                         getDoubleValue("A00301") +
                                         getDoubleValue("A00401") +
                                         getDoubleValue("A00501") +
                                         getDoubleValue("A00601") +
                                         getDoubleValue("A00701") +
                                         getDoubleValue("A00801") ) / 312.0 +
                                        getDoubleValue("A00901") +
                                        (getDoubleValue("A01202") +
                                         getDoubleValue("A01302") +
                                         getDoubleValue("A01402") +
                                         getDoubleValue("A01502") +
                                         getDoubleValue("A01602") ) / 100.0 +
                                        getDoubleValue("A01701")));
      }
// 2
      ad_tg72A.addElement(new Double(getDoubleValue("D02401"))); //% max div presso padroncini
// 3
      if ( (getDoubleValue("D02001") == 1) && (getDoubleValue("D01901") == 1))
        ad_tg72A.addElement(new Double(1));
      else
        ad_tg72A.addElement(new Double(0));
// 4
      if ( (getDoubleValue("D02001") == 1) && (getDoubleValue("D02401") == 1) &&
          ( (getDoubleValue("D01901") == 3) || (getDoubleValue("D01901") == 4)))
        ad_tg72A.addElement(new Double(1));
      else
        ad_tg72A.addElement(new Double(0));
// 5
      if ( (getDoubleValue("D02001") == 1) && (getDoubleValue("D02401") == 0) &&
          ( (getDoubleValue("D01901") == 3) || (getDoubleValue("D01901") == 4)))
        ad_tg72A.addElement(new Double(1));
      else
        ad_tg72A.addElement(new Double(0));
// 6
      ad_tg72A.addElement(new Double(getDoubleValue("E00401"))); //lavoratore dipendente
// 7
      ad_tg72A.addElement(new Double(getDoubleValue("E00301"))); //autisti comunitari
// 8
      ad_tg72A.addElement(new Double(getDoubleValue("D02001"))); //organizzazione di impresa cooperativa
// 9
      ad_tg72A.addElement(new Double(getDoubleValue("D02801"))); //strumenti telematici
// 10
      ad_tg72A.addElement(new Double(getDoubleValue("D02901"))); //stazionamento su suolo pubblico
// 11
      if ( (getDoubleValue("D02001") == 0) && (getDoubleValue("D02901") == 1) &&
          (getDoubleValue("E00101") + getDoubleValue("E00201") +
           getDoubleValue("E00301") + getDoubleValue("E00401") +
           getDoubleValue("E00501") == 1))
        ad_tg72A.addElement(new Double(1));
      else
        ad_tg72A.addElement(new Double(0));

    }
    catch (Exception ex)
    {
      // Any failure is logged and the partly filled vector is still returned.
      MetodiUtili.logEccezioni(ex);
    }

    return ad_tg72A;
  }

  /**
   * Positions: 0 costSProd clamped at 0, 1 that plus employee costs (employee costs alone when
   * costSProd is negative), 2 the root of VAL_BENI_STRUM, 3 the root of the reduced asset value,
   * and 4 employee costs. Positions 5 to 7 hold D01001, D01401 and D01801 as read, and 8 copies
   * position 3 when the provincial code is 2 or 5, else 0.
   */
  public java.util.Vector getRegressione()
  {

    Vector regresseur = new Vector();
    try
    {

      double codeCluster0 = getClusterAnagrafico("sgprovtr.txt", "provinciale");
      setValueInAlvirexModel("ClusterGenerale", codeCluster0);
      addTerr(getModel("ClusterGenerale"));

      double speseLavoroDipand = CalcoliUtili.calcolaAbbattimentoF12(posizione);
      setValueInAlvirexModel("SpeseLavDip", speseLavoroDipand);

      double speseProd = CalcoliUtili.getCvProd(posizione);
      setValueInAlvirexModel("CvProd", speseProd);

      setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));

      // SPESE PRODUZIONE E SERVIZI || PUNTO 1
      double costSProd = speseProd + CalcoliUtili.getSpeseAcquistiServizi(posizione) -
          getDoubleValue("D01401") - getDoubleValue("D01801");
      // beniStr removes half of whatever D02701 exceeds 15000. VAL_BENI_STRUM 30000 with D02701
      // 25000 gives 30000 − 5000 = 25000, whose root, about 158.1, becomes position 3; D02701 at
      // or below 15000 leaves the value whole.
      double beniStr = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione) -
          Math.max(getDoubleValue("D02701") - 15000, 0) * 0.5;
      // Example: production 8000 plus services 2000, minus D01401 3000 and D01801 1000, gives
      // 6000; a negative result is stored as 0.
      regresseur.addElement(new Double(Math.max(0, costSProd)));

      // SPESE SPD + SPRO || PUNTO 2
      if (costSProd < 0) {
        regresseur.addElement(new Double(speseLavoroDipand));
      }
      else {
        regresseur.addElement(new Double(costSProd + speseLavoroDipand));
      }

      // var valore dei beni strumentali || radical || PUNTO 3
      if (CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione) > 0) {
        // Roots are taken only of positive values, so a zero or negative asset value contributes 0
        // rather than NaN.
        regresseur.addElement(new Double(Math.sqrt(CalcoliUtili.getDoubleValue(
            "VAL_BENI_STRUM", posizione))));
      }
      else {
        regresseur.addElement(new Double(0));
      }
      setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",
          posizione));

      // var valore beni str ridotto || radical || PUNTO 4
      if (beniStr > 0) {
        regresseur.addElement(new Double(Math.sqrt(beniStr)));
      }
      else {
        regresseur.addElement(new Double(0));
      }

      // var spesa lavoro dipendente || PUNTO 5
      regresseur.addElement(new Double(speseLavoroDipand));

      // var corrispettivi servizi accessori || PUNTO 6
      regresseur.addElement(new Double(getDoubleValue("D01001")));
      setValueInAlvirexModel("Var1", getDoubleValue("D01001"));

      // var spese acquisti || PUNTO 7
      regresseur.addElement(new Double(getDoubleValue("D01401")));
      setValueInAlvirexModel("Var2", getDoubleValue("D01401"));

      // var altri ricavi e proventi || PUNTO 8
      regresseur.addElement(new Double(getDoubleValue("D01801")));
      setValueInAlvirexModel("Var3", getDoubleValue("D01801"));

      // radice beni str ridotto || interazione con cluster provinciale 2 o 5
      if ( (codeCluster0 == 2) || (codeCluster0 == 5)) {
        // Reads position 3 back by index, so the earlier appends must keep their order for this to
        // copy the reduced-asset root.
        regresseur.addElement(new Double( ( (Double) regresseur.elementAt(3)).
                                         doubleValue()));
      }
      else {
        regresseur.addElement(new Double(0));
      }

    }
    catch (Exception ex)
    {
      // The failure is logged, and model values written before it remain set.
      MetodiUtili.logEccezioni(ex);
    }

    return regresseur;
  }
}
