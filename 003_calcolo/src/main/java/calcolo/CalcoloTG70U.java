/*
 * Builds two numeric vectors, AD and regression, from form values that the inherited
 * getDoubleValue reads by code key. getAD turns a workforce figure, the shares of six of the
 * twelve items D00101..D01201 in their total, and copied yes/no values into a fixed-order list of
 * Doubles. getRegressione first takes three territorial cluster codes from text tables and stores
 * them, together with many raw values, in the model under fixed names. It then appends spending,
 * asset and interaction terms, and the later terms reread earlier entries by index. Both methods
 * log any exception and return the elements gathered so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * <h1><b>Gruppi omogenei: 70.U</b></h1>
 */
public class CalcoloTG70U extends Calcolo
{

  /**
   * Passes the input table to Calcolo unchanged; this class declares no fields, so every value
   * below comes through inherited members such as getDoubleValue and posizione.
   */
  public CalcoloTG70U(Hashtable pHash)
  {
    super(pHash);
  }

  /**
   * Builds a new array on every call, eleven labels in literal order, so a caller may modify it
   * without affecting later calls.
   */
  public String[] getDescrizioniGruppiOmogenei()
  {
    String[] gruppi =
    {
      "Imprese specializzate nella manutenzione ordinaria di immobili",
          "Imprese di grandi dimensioni",
          "Imprese operanti prevalentemente per appalto pubblico",
          "Imprese specializzate nella pulizia di stabilimenti/reparti industriali",
          "Imprese medio-grandi specializzate nella pulizia di uffici/negozi/scuole",
          "Imprese di pulizia organizzate in forma cooperativa",
          "Imprese specializzate nella pulizia di strutture ospedaliere/ambulatori/ laboratori",
          "Imprese di piccole dimensioni specializzate nella pulizia di uffici/negozi/scuole",
          "Imprese specializzate nella manutenzione di aree verdi",
          "Imprese specializzate nella pulizia di condomini e/o abitazioni",
          "Imprese di pulizia con offerta di servizi diversificata"};
    return gruppi;
  }

  /**
   * Returns the AD values as Doubles in a fixed order. The two leading elements depend on D03101:
   * when it equals 0 the workforce figure goes first and the second element is 0, and when it is
   * above 0 the figure moves to the second element and the first is 0. The element tagged
   * 19_per_app repeats that choice as a 1 or 0 flag.
   */
  public java.util.Vector getAD()
  {
    Vector ad_tg70U = new Vector();
    // The workforce figure adds the A00101..A00801 sum divided by 312, A00901, and a percentage
    // sum divided by 100. When isCodFisc() holds it adds 1 and uses A01102..A01402; otherwise it
    // uses A01202..A01602 and adds A01701. Example with isCodFisc true: A00101..A00801 summing to
    // 624, A00901 = 1 and A01102..A01402 summing to 50 give 1 + 2 + 1 + 0.5 = 4.5.
    try
    {
//TG70U Variabili AD (del modello)
//B00401 Sommatoria B00401 UL
//B00501 B00501 "SOCIETA' DI PERSONE" OPPURE B00501 "ALTRO"
      double totaleQuadroD = getDoubleValue("D00101") + getDoubleValue("D00201") +
          getDoubleValue("D00301") + getDoubleValue("D00401") +
          getDoubleValue("D00501") + getDoubleValue("D00601") +
          getDoubleValue("D00701") + getDoubleValue("D00801") +
          getDoubleValue("D00901") + getDoubleValue("D01001") +
          getDoubleValue("D01101") + getDoubleValue("D01201");

      // totaleQuadroD, computed just above, is the sum of the twelve items D00101..D01201. It
      // divides elements 3 to 8, each the share of one item (D00101, D00201, D00401, D00501,
      // D01001, D01101), and an item that is 0 or negative yields 0 without dividing. Example:
      // D00101 = 30 with a total of 120 gives 0.25. Elements 9 to 18 and 20 copy single values as
      // read.
      getUnitaLocaliCompilate(new String[]
                                {
                              "B00501"});

// 1
      if ( (getDoubleValue("D03101") == 0) && isCodFisc())
        ad_tg70U.addElement(new Double(1 +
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
      else if ( (getDoubleValue("D03101") == 0) && !isCodFisc())
        ad_tg70U.addElement(new Double( (getDoubleValue("A00101") +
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
      else if (getDoubleValue("D03101") > 0)
        ad_tg70U.addElement(new Double(0));

// 1_per_app
      if ( (getDoubleValue("D03101") > 0) && isCodFisc())
        ad_tg70U.addElement(new Double(1 +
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
      else if ( (getDoubleValue("D03101") > 0) && !isCodFisc())
        ad_tg70U.addElement(new Double( (getDoubleValue("A00101") +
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
      else if (getDoubleValue("D03101") == 0)
        ad_tg70U.addElement(new Double(0));

// 2
      ad_tg70U.addElement(new Double(getSommaUnitaLocali("B00401")));

// 3
      if (getDoubleValue("D00101") > 0)
        ad_tg70U.addElement(new Double(getDoubleValue("D00101") / totaleQuadroD));
      else
        ad_tg70U.addElement(new Double(0));

// 4
      if (getDoubleValue("D00201") > 0)
        ad_tg70U.addElement(new Double(getDoubleValue("D00201") / totaleQuadroD));
      else
        ad_tg70U.addElement(new Double(0));

// 5
      if (getDoubleValue("D00401") > 0)
        ad_tg70U.addElement(new Double(getDoubleValue("D00401") / totaleQuadroD));
      else
        ad_tg70U.addElement(new Double(0));

// 6
      if (getDoubleValue("D00501") > 0)
        ad_tg70U.addElement(new Double(getDoubleValue("D00501") / totaleQuadroD));
      else
        ad_tg70U.addElement(new Double(0));

// 7
      if (getDoubleValue("D01001") > 0)
        ad_tg70U.addElement(new Double(getDoubleValue("D01001") / totaleQuadroD));
      else
        ad_tg70U.addElement(new Double(0));

// 8
      if (getDoubleValue("D01101") > 0)
        ad_tg70U.addElement(new Double(getDoubleValue("D01101") / totaleQuadroD));
      else
        ad_tg70U.addElement(new Double(0));

// 9
      ad_tg70U.addElement(new Double(getDoubleValue("D00102"))); // % di commessa effettuata pubblico
// 10
      ad_tg70U.addElement(new Double(getDoubleValue("D00202"))); // % di commessa effettuata industria
// 11
      ad_tg70U.addElement(new Double(getDoubleValue("D00402"))); // % di commessa effettuata ospedali
// 12
      ad_tg70U.addElement(new Double(getDoubleValue("D00502"))); // % di commessa effettuata usi collettivi
// 13
      ad_tg70U.addElement(new Double(getDoubleValue("D01002"))); // % di commessa appalti pubblici
// 14
      ad_tg70U.addElement(new Double(getDoubleValue("D01102"))); // % appalti pubblici aggiudicati con gara europea
// 15
      ad_tg70U.addElement(new Double(getDoubleValue("D01401"))); // impiego di addetti di altre ditte che lavorano nella UL
// 16
      ad_tg70U.addElement(new Double(getDoubleValue("D02501"))); // possesso ditte di un'associazione
// 17
      ad_tg70U.addElement(new Double(getDoubleValue("D02601"))); // possesso marchio di qualita'
// 18
      ad_tg70U.addElement(new Double(getDoubleValue("D02801"))); // presenza internet
// 19_per_app
      if (getDoubleValue("D03101") > 0)
        ad_tg70U.addElement(new Double(1));
      else
        ad_tg70U.addElement(new Double(0));
// 20
      ad_tg70U.addElement(new Double(getDoubleValue("D03801"))); // possesso notebook, tablet, etc.
    }
    catch (Exception ex)
    {
      // On any exception the cause is logged and execution falls through to the return, so the
      // caller receives only the elements added before the failure.
      MetodiUtili.logEccezioni(ex);
    }

    return ad_tg70U;
  }

  /**
   * Computes the regression vector and, as a side effect, writes cluster codes and inputs into the
   * model through setValueInAlvirexModel. Positions: 0 is production plus service spending, 1 its
   * base-10 log, 2 VAL_BENI_STRUM, 3 employee costs, 4 to 6 getColNew, getSociNew and getSociFam
   * with argument 1, and 7 the sum of D00101..D01201. Three interaction terms follow at 8, 9 and
   * 10, and these read positions 1 and 7 with elementAt, so those entries must keep their places.
   */
  public java.util.Vector getRegressione()
  {

    Vector regresseur = new Vector();
    try
    {

      // Each cluster step reads a code from the named table at the given territorial level, stores
      // it in the model and passes the stored entry to addTerr. The three codes stay in locals
      // because the interaction terms test them again.
      double codeCluster0 = getClusterAnagrafico("gentr.txt", "comunale");
      setValueInAlvirexModel("ClusterGenerale", codeCluster0);
      addTerr(getModel("ClusterGenerale"));

      double codeCluster1 = getClusterAnagrafico("sgprovtr.txt", "provinciale");
      setValueInAlvirexModel("ClusterSpecifico1", codeCluster1);
      addTerr(getModel("ClusterSpecifico1"));

      double codeCluster2 = getClusterAnagrafico("sg50treg.txt", "regionale");
      setValueInAlvirexModel("ClusterSpecifico2", codeCluster2);
      addTerr(getModel("ClusterSpecifico2"));

      // cv prod
      setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(posizione));

      // spese per lavoro dipendente
      double speseLavoroDipand = CalcoliUtili.calcolaAbbattimentoF12(posizione);
      // The employee-cost value is computed once, stored here and appended later at position 3.
      setValueInAlvirexModel("SpeseLavDip", speseLavoroDipand);

      // D04101, D04201 and D04301 also serve as the interaction weights, paired with cluster codes
      // 0, 1 and 2 respectively.
      setValueInAlvirexModel("Var1", getDoubleValue("D04101"));
      setValueInAlvirexModel("Var2", getDoubleValue("D04201"));
      setValueInAlvirexModel("Var3", getDoubleValue("D04301"));

      // SPESE ACQUISIZIONI SERVICE
      regresseur.addElement(new Double(CalcoliUtili.getCvProdCond(posizione) +
                                       CalcoliUtili.getSpeseAcquistiServizi(posizione)));
      // Position 0 adds getCvProdCond and getSpeseAcquistiServizi, and the model receives only the
      // service part. Position 1 takes log10 of position 0 only when it is positive and 0
      // otherwise, which keeps a zero or negative sum out of the logarithm; for example, 100000
      // gives 5.
      setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));

      // log spese prod & servizi
      if ( ( (Double) regresseur.elementAt(0)).doubleValue() > 0)
        regresseur.addElement(new Double(log10( ( (Double) regresseur.elementAt(0)).
                                               doubleValue())));
      else
        regresseur.addElement(new Double(0));

      // beni strumentali
      regresseur.addElement(new Double(CalcoliUtili.getDoubleValue(
          "VAL_BENI_STRUM", posizione)));
      setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue(
          "VAL_BENI_STRUM", posizione));

      // spese per lavoro dipendente
      regresseur.addElement(new Double(speseLavoroDipand));

      // pcol nou
      regresseur.addElement(new Double(this.getColNew(1)));
      // getColNew(1), getSociNew(1) and getSociFam(1) each go both to the model and to positions
      // 4, 5 and 6.
      setValueInAlvirexModel("ColNew", getColNew(1));

      setValueInAlvirexModel("SociNewPerc", getSociNew(1));
      regresseur.addElement(new Double(this.getSociNew(1)));

      setValueInAlvirexModel("SociFamPerc", getSociFam(1));
      regresseur.addElement(new Double(this.getSociFam(1)));

      // CLASSI ADDETTI
      regresseur.addElement(new Double(getDoubleValue("D00101") +
                                       getDoubleValue("D00201") +
                                       getDoubleValue("D00301") +
                                       getDoubleValue("D00401") +
                                       getDoubleValue("D00501") +
                                       getDoubleValue("D00601") +
                                       getDoubleValue("D00701") +
                                       getDoubleValue("D00801") +
                                       getDoubleValue("D00901") +
                                       getDoubleValue("D01001") +
                                       getDoubleValue("D01101") +
                                       getDoubleValue("D01201")));

      // Var4 to Var15 hold the twelve items D00101..D01201 one by one, in the same order as the
      // sum appended at position 7.
      setValueInAlvirexModel("Var4", getDoubleValue("D00101"));
      setValueInAlvirexModel("Var5", getDoubleValue("D00201"));
      setValueInAlvirexModel("Var6", getDoubleValue("D00301"));
      setValueInAlvirexModel("Var7", getDoubleValue("D00401"));
      setValueInAlvirexModel("Var8", getDoubleValue("D00501"));
      setValueInAlvirexModel("Var9", getDoubleValue("D00601"));
      setValueInAlvirexModel("Var10", getDoubleValue("D00701"));
      setValueInAlvirexModel("Var11", getDoubleValue("D00801"));
      setValueInAlvirexModel("Var12", getDoubleValue("D00901"));
      setValueInAlvirexModel("Var13", getDoubleValue("D01001"));
      setValueInAlvirexModel("Var14", getDoubleValue("D01101"));
      setValueInAlvirexModel("Var15", getDoubleValue("D01201"));

      // interazione 1
      double interaction0 = 0;
      // First interaction: for each cluster level whose code is 1 or 3, the matching D04x01 weight
      // times the log at position 1, divided by 100; levels with other codes add 0. Example:
      // codeCluster0 = 3, D04101 = 40 and a log of 5, with no other level matching, give 40 × 5 /
      // 100 = 2.0.
      if ( (codeCluster0 == 1) || (codeCluster0 == 3))
        interaction0 = (getDoubleValue("D04101") *
                        ( (Double) regresseur.elementAt(1)).doubleValue()) / 100.
            ;
      double interaction1 = 0;
      if ( (codeCluster1 == 1) || (codeCluster1 == 3))
        interaction1 = (getDoubleValue("D04201") *
                        ( (Double) regresseur.elementAt(1)).doubleValue()) / 100.
            ;
      double interaction2 = 0;
      if ( (codeCluster2 == 1) || (codeCluster2 == 3))
        interaction2 = (getDoubleValue("D04301") *
                        ( (Double) regresseur.elementAt(1)).doubleValue()) / 100.
            ;
      regresseur.addElement(new Double(interaction0 + interaction1 + interaction2));

      // interazione 2
      double interaction3 = 0;
      // Second interaction uses the same codes 1 or 3 but multiplies by the position 7 total of
      // D00101..D01201; a weight of 40 and a total of 10 give 4.0 for a matching level.
      if ( (codeCluster0 == 1) || (codeCluster0 == 3))
        interaction3 = (getDoubleValue("D04101") *
                        ( (Double) regresseur.elementAt(7)).doubleValue()) / 100.
            ;
      double interaction4 = 0;
      if ( (codeCluster1 == 1) || (codeCluster1 == 3))
        interaction4 = (getDoubleValue("D04201") *
                        ( (Double) regresseur.elementAt(7)).doubleValue()) / 100.
            ;
      double interaction5 = 0;
      if ( (codeCluster2 == 1) || (codeCluster2 == 3))
        interaction5 = (getDoubleValue("D04301") *
                        ( (Double) regresseur.elementAt(7)).doubleValue()) / 100.
            ;
      regresseur.addElement(new Double(interaction3 + interaction4 + interaction5));

      // interazione 3
      double interaction6 = 0;
      // Third interaction repeats the position 7 product for codes 2 or 5. Because a single code
      // cannot fall in both sets, each level adds its weight to at most one of the second and
      // third terms.
      if ( (codeCluster0 == 2) || (codeCluster0 == 5))
        interaction6 = (getDoubleValue("D04101") *
                        ( (Double) regresseur.elementAt(7)).doubleValue()) / 100.
            ;
      double interaction7 = 0;
      if ( (codeCluster1 == 2) || (codeCluster1 == 5))
        interaction7 = (getDoubleValue("D04201") *
                        ( (Double) regresseur.elementAt(7)).doubleValue()) / 100.
            ;
      double interaction8 = 0;
      if ( (codeCluster2 == 2) || (codeCluster2 == 5))
        interaction8 = (getDoubleValue("D04301") *
                        ( (Double) regresseur.elementAt(7)).doubleValue()) / 100.
            ;
      regresseur.addElement(new Double(interaction6 + interaction7 + interaction8));
    }
    catch (Exception ex)
    {
      // As in getAD, a failure is logged and the vector returns with only the entries built so
      // far, while model values already written stay set.
      MetodiUtili.logEccezioni(ex);
    }

    return regresseur;
  }
}
