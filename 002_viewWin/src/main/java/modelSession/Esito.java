/*
 * Turns the results held by a Calcolo instance into display rows of label and value. Each loader
 * method builds a new array from the calculation and from the CalcoloSet description tables,
 * stores it in the matching public field and returns it, so the field always reflects the last
 * call. The row types are inner classes and can only be created through an Esito instance.
 * caricaVettoreTerritorialita writes into myTerritorio, which setTerrSempl must size first.
 */
package modelSession;

import calcolo.Calcolo;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import modelEntity.CalcoloSet;

/**
 * Classe contenente il proxy al calcolo.
 */
public class Esito {

  private Calcolo istanzaCalcolo = null;
  public myIndice[] myIndicatori = null;
  public myDescrzioniValore[] myRicaviS = null;
  public myDescrzioniValore[] myIVAS = null;
  public myDescrzioniValore[] myVarXricavo = null;
  public myDescrzioniValore[] myTerrPond = null;
  public myDescrzioniDue[] myTerritorio = null;
  public myCluster[] myClusterS = null;
  public myTerrPondParam[] myTerrPondParamS = null;
  private Hashtable hashcampi;

  /**
   * Row for one index: the computed value with its minimum and maximum, plus flags derived once in
   * the constructor.
   */
  public class myIndice {
    public String DescrizioneIndice;
    public double ValoreCalc;
    public double ValoreMin;
    public double ValoreMax;
    public int ValoreLivello;
    public int FlagSegno;
    public int FlagCalcolabile;
    public int FlagCoerenza;

    // 0 INCOERENTE 1 COERENTE 2 NON CALCOLABILE
    public myIndice(String DescrizioneIndice, double ValoreCalc, double ValoreMin, double ValoreMax, int coerenza) {
      this.DescrizioneIndice = DescrizioneIndice;
      this.ValoreCalc = ValoreCalc;
      this.ValoreMin = ValoreMin;
      this.ValoreMax = ValoreMax;
      this.ValoreLivello = coerenza;

      // FlagSegno is 0 for zero or positive values and 1 for negative ones.
      if (ValoreCalc >= 0) this.FlagSegno = 0;
      else this.FlagSegno = 1;

      // Level 2 sets FlagCalcolabile to 1 and any other level sets it to 0; FlagCoerenza copies
      // the level in both branches. For example, level 2 gives flags 1 and 2, and level 1 gives 0
      // and 1.
      if (ValoreLivello == 2) {
        this.FlagCalcolabile = 1;
        this.FlagCoerenza = ValoreLivello;
      } else {
        this.FlagCalcolabile = 0;
        this.FlagCoerenza = ValoreLivello;
      }

    }
  }

  /**
   * Label with a numeric value, used for the revenue, VAT, regression and weighted territory rows.
   */
  public class myDescrzioniValore {
    public String miaDescrizione;
    public double mioValore;

    public myDescrzioniValore(String miaDescrizione, double mioValore) {
      this.miaDescrizione = miaDescrizione;
      this.mioValore = mioValore;
    }
  }

  /**
   * Label with a text value, used for the plain territory rows.
   */
  public class myDescrzioniDue {
    public String miaDescrizione;
    public String mioDescValore;

    public myDescrzioniDue(String miaDescrizione, String mioDescValore) {
      this.miaDescrizione = miaDescrizione;
      this.mioDescValore = mioDescValore;
    }
  }

  /**
   * Numbered cluster label with its probability text, built by setClusters.
   */
  public class myCluster {
    public String DescrizioneCluster;
    public String ValoreCluster;

    public myCluster(String DescrizioneCluster, String ValoreCluster) {
      this.DescrizioneCluster = DescrizioneCluster;
      this.ValoreCluster = ValoreCluster;

    }
  }

  /**
   * Type, level and cluster count read from one territory parameter vector.
   */
  public class myTerrPondParam {
    public String tipoTerr;
    public String livelloTerr;
    public String numCluster;

    public myTerrPondParam(String tipoTerr, String livelloTerr, String numCluster) {
      this.tipoTerr = tipoTerr;
      this.livelloTerr = livelloTerr;
      this.numCluster = numCluster;

    }
  }

  public Esito(Calcolo istanzaCalcolo, Hashtable hashcampi) {
    this.istanzaCalcolo = istanzaCalcolo;
    this.hashcampi = hashcampi;
  }

  public myIndice[] caricaIndicatori() {
    double refValoreIndice;
    double refValoreMin;
    double refValoreMax;

    // Sized from the calculation's index list; each index fills the slot at the same position.
    myIndicatori = new myIndice[istanzaCalcolo.getIndici().length];

    for (int i = 0; i <= istanzaCalcolo.getIndici().length - 1; i++) {

      // Stored values are scaled by getPrecisione(): with a precision of 100, a stored 1250
      // becomes 12.5.
      refValoreIndice = Double.valueOf(istanzaCalcolo.getIndici()[i].getValoreCalcolato()).doubleValue()
          / istanzaCalcolo.getPrecisione();
      refValoreMin = Double.valueOf(istanzaCalcolo.getIndici()[i].getValoreMinimo()).doubleValue()
          / istanzaCalcolo.getPrecisione();
      refValoreMax = Double.valueOf(istanzaCalcolo.getIndici()[i].getValoreMassimo()).doubleValue()
          / istanzaCalcolo.getPrecisione();

      // A sign of 1 negates the value; zero is left unchanged, so it never becomes -0.0.
      if ((istanzaCalcolo.getIndici()[i].segno() == 1) & refValoreIndice != 0) refValoreIndice = refValoreIndice * -1;
      // The level passed to myIndice is the sum of coerente() and calcolabile(); for example, 1
      // and 0 give level 1.
      myIndicatori[i] = new myIndice(istanzaCalcolo.getIndici()[i].getDescrizione(), refValoreIndice, refValoreMin, refValoreMax, istanzaCalcolo.getIndici()[i].coerente()
          + istanzaCalcolo.getIndici()[i].calcolabile());
    }

    return myIndicatori;

  }

  private void caricaVettoreTerritorialita(String codiceTerritorio, int numeroTerritorio) {

    String myValoreDescr = "";
    String myDescrizioneTerr = "";
    String myValoreCampo = "";

    int indiceTerritorialita;

    try {

      myValoreCampo = istanzaCalcolo.getValoriTerritorialita()[numeroTerritorio];
      // The stored value is truncated to an int and used as a position in the description vector,
      // so "3.0" selects element 3. Element 0 supplies the label in both branches.
      indiceTerritorialita = (int) Double.parseDouble(myValoreCampo);

      if (indiceTerritorialita != 0) {
        myDescrizioneTerr = CalcoloSet.getDescrizioniTerritorialita(codiceTerritorio).elementAt(0).toString();
        myValoreDescr = CalcoloSet.getDescrizioniTerritorialita(codiceTerritorio).elementAt(indiceTerritorialita).toString();
        myTerritorio[numeroTerritorio] = new myDescrzioniDue(myDescrizioneTerr, myValoreDescr);
      } else {
        // Zero pairs the label with fixed text instead of a description.
        myDescrizioneTerr = CalcoloSet.getDescrizioniTerritorialita(codiceTerritorio).elementAt(0).toString();
        myTerritorio[numeroTerritorio] = new myDescrzioniDue(myDescrizioneTerr, "Territorialita' non applicabile");

      }

    } catch (Throwable inizioErrore) {
      // Any failure, such as a bad number or a vector that is too short, is only printed; the slot
      // in myTerritorio stays null and the caller carries on.
      System.out.println("File delle territorialita' non trovato");
      inizioErrore.printStackTrace();
    }

  }

  public Calcolo getIstanzaCalcolo() {
    return istanzaCalcolo;
  }

  public String getMessaggioAggi() {
    return istanzaCalcolo.getMessaggioAggi();
  }

  public String getMessaggioRicavi() {
    return istanzaCalcolo.getMessaggioRicavi();
  }

  public myDescrzioniValore[] getRicavi() {
    myRicaviS = new myDescrzioniValore[3];

    // quadroG only switches the labels between compensation and revenue wording; the same three
    // values are read either way.
    if (this.getIstanzaCalcolo().quadroG) {
      myRicaviS[0] = new myDescrzioniValore("Compensi dichiarati", this.getIstanzaCalcolo().getRicavoDichiarato());
      myRicaviS[1] = new myDescrzioniValore("Compenso puntuale di riferimento", this.getIstanzaCalcolo().getRicavoStimato());
      myRicaviS[2] = new myDescrzioniValore("Compenso minimo ammissibile", this.getIstanzaCalcolo().getRicavoMinimo());
    } else {
      myRicaviS[0] = new myDescrzioniValore("Ricavo dichiarato", this.getIstanzaCalcolo().getRicavoDichiarato());
      myRicaviS[1] = new myDescrzioniValore("Ricavo puntuale di riferimento", this.getIstanzaCalcolo().getRicavoStimato());
      myRicaviS[2] = new myDescrzioniValore("Ricavo minimo ammissibile", this.getIstanzaCalcolo().getRicavoMinimo());

    }

    return myRicaviS;
  }

  public Esito.myCluster[] setClusters() {
    String myValore;
    myClusterS = new myCluster[istanzaCalcolo.getValoriProbabilitaCluster().length];

    for (int i = 0; i <= istanzaCalcolo.getValoriProbabilitaCluster().length - 1; i++) {

      myValore = istanzaCalcolo.getValoriProbabilitaCluster()[i];
      // Labels are 1-based: slot 0 reads "1 - " plus the first group description. The description
      // array must be at least as long as the probabilities.
      myClusterS[i] = new myCluster(i + 1 + " - " + istanzaCalcolo.getDescrizioniGruppiOmogenei()[i], myValore);
    }

    return myClusterS;
  }

  public myDescrzioniValore[] setIva() {
    myIVAS = new myDescrzioniValore[3];
    myIVAS[0] = new myDescrzioniValore("Aliquota media (%)", istanzaCalcolo.getAliquotaMedia());
    myIVAS[1] = new myDescrzioniValore("I.V.A. dovuta sul puntuale", istanzaCalcolo.getIvaRicavoStimato());
    myIVAS[2] = new myDescrzioniValore("I.V.A. dovuta sul minimo", istanzaCalcolo.getIvaRicavoMinimo());

    return myIVAS;
  }

  public myDescrzioniDue[] setTerrSempl(List<String> uniciTerritoriali) {

    // Sized to the list so that caricaVettoreTerritorialita can write slot i for the i-th
    // territory type.
    myTerritorio = new myDescrzioniDue[uniciTerritoriali.size()];

    for (int indiceTerrP = 0; indiceTerrP < uniciTerritoriali.size(); indiceTerrP++) {

      String tipoTerritorio = uniciTerritoriali.get(indiceTerrP);

      caricaVettoreTerritorialita(tipoTerritorio, indiceTerrP);

    }

    return myTerritorio;
  }

  public myDescrzioniValore[] setTerrPond(int livTerr, List<String> uniciTerritoriali) {

    String myValore, myDescrizione;
    // livTerr selects both the territory type and the calculation's weighting values.
    String tipoTerrPonderata = uniciTerritoriali.get(livTerr);

    myTerrPond = new myDescrzioniValore[istanzaCalcolo.getValoriPonderazioneTerritoriale(livTerr).length];

    for (int i = 0; i <= istanzaCalcolo.getValoriPonderazioneTerritoriale(livTerr).length - 1; i++) {

      // Descriptions start at element 1 because element 0 of the vector holds the label, so
      // cluster i+1 pairs with element i+1.
      myDescrizione = ("Cluster " + (i + 1)) + " - " + (CalcoloSet.getDescrizioniTerritorialita(tipoTerrPonderata)).elementAt(i + 1).toString();
      myValore = istanzaCalcolo.getValoriPonderazioneTerritoriale(livTerr)[i];
      // A value that is not a number throws NumberFormatException out of this method, because
      // nothing here catches it.
      myTerrPond[i] = new myDescrzioniValore(myDescrizione, new Double(myValore).doubleValue());

    }

    return myTerrPond;

  }

  public myDescrzioniValore[] setVarXricavo() {
    String myValore, myDescrizione;

    myVarXricavo = new myDescrzioniValore[istanzaCalcolo.getValoriRegressione().length];

    for (int i = 0; i <= istanzaCalcolo.getValoriRegressione().length - 1; i++) {
      myValore = istanzaCalcolo.getValoriRegressione()[i];
      myDescrizione = istanzaCalcolo.getDescrizioniRegressione()[i];
      // Descriptions and values are paired by index; a non-numeric value throws
      // NumberFormatException.
      myVarXricavo[i] = new myDescrzioniValore(myDescrizione, new Double(myValore).doubleValue());
    }
    return myVarXricavo;

  }

  public myTerrPondParam[] caricaParametriTerrPond(int nMaxLevel, List<String> uniciTerritoriali) {

    Vector myVectorDati = null;
    String myTipoTerr, myLivelloTerr, myNumCluster;

    // nMaxLevel is inclusive, so the array holds nMaxLevel + 1 entries and the list needs at least
    // that many types.
    myTerrPondParamS = new myTerrPondParam[nMaxLevel + 1];

    for (int liv = 0; liv <= nMaxLevel; liv++) {

      myVectorDati = CalcoloSet.getParametriTerritorialita(uniciTerritoriali.get(liv));
      // Each parameter vector is read by position: type, then level, then cluster count.
      myTipoTerr = (String) myVectorDati.elementAt(0);
      myLivelloTerr = (String) myVectorDati.elementAt(1);
      myNumCluster = (String) myVectorDati.elementAt(2);
      myTerrPondParamS[liv] = new myTerrPondParam(myTipoTerr, myLivelloTerr, myNumCluster);

    }

    return myTerrPondParamS;
  }

}
