/*
 * Builds the per-taxpayer inputs for one sector calculation on top of the shared Calcolo base. The
 * base is constructed from a table of quadri, and every value here is read through inherited
 * getters. It supplies the 28 descriptions of the homogeneous groups. getAD produces a long vector
 * of declared fields and a few derived flags and sums. getRegressione produces a shorter vector of
 * economic figures and power transforms of movable capital goods. Both vectors carry no labels, so
 * anything reading them depends on the exact order in which elements are appended.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Declares no fields of its own, so the results depend only on the quadri table given to the
 * superclass and on whatever state Calcolo keeps for the current position.
 */
public class CalcoloUD08U extends Calcolo{

  /**
   * The table is passed to the superclass unchanged; no further setup happens here before the
   * getters below are used.
   */
  public CalcoloUD08U(Hashtable quadri){
    super(quadri);
  }

  /**
   * Returns a new array on every call, so callers may modify it freely. A description is
   * identified only by its index from 0 to 27, and inserting or reordering entries would shift
   * which text belongs to which position.
   */
  public String [] getDescrizioniGruppiOmogenei(){

    String [] descr = new String[28];

    descr[0] = "Imprese specializzate nella fabbricazione di calzature in legno e/o sughero";
    descr[1] = "Imprese di grandi dimensioni che producono calzature per donna";
    descr[2] = "Imprese specializzate nella fabbricazione di mocassini";
    descr[3] = "Imprese che producono calzature da uomo con parziale esternalizzazione della lavorazione della tomaia";
    descr[4] = "Suolifici";
    descr[5] = "Imprese che producono calzature da uomo con lavorazione interna della tomaia";
    descr[6] = "Trancerie di piccole dimensioni";
    descr[7] = "Produttori di calzature con forte affidamento della lavorazione della tomaia prevalentemente ad imprese estere";
    descr[8] = "Terzisti monocommittenti specializzati nella lavorazione della tomaia";
    descr[9] = "Imprese specializzate nella produzione di calzature tecnico-sportive";
    descr[10] = "Terzisti specializzati nella lavorazione del tacco e del salvatacco";
    descr[11] = "Imprese specializzate nella produzione di calzature per bambino";
    descr[12] = "Imprese operanti in conto terzi specializzate nella produzione di fondi iniettati";
    descr[13] = "Produttori di calzature da donna con forte esternalizzazione delle fasi di lavorazione";
    descr[14] = "Imprese specializzate nella produzione di pantofole";
    descr[15] = "Produttori di calzature da donna con lavorazione della tomaia svolta internamente";
    descr[16] = "Imprese che fabbricano prevalentemente calzature per donna e con ciclo di produzione fortemente integrato";
    descr[17] = "Imprese in conto terzi specializzate nella produzione e/o lavorazione di accessori ed altri componenti della calzatura";
    descr[18] = "Imprese in conto terzi specializzate nella produzione di calzature da donna";
    descr[19] = "Imprese in conto terzi specializzate nel taglio automatico";
    descr[20] = "Imprese in conto terzi specializzate nel montaggio";
    descr[21] = "Imprese in conto terzi specializzate nella lavorazione del fondo";
    descr[22] = "Solettifici";
    descr[23] = "Produttori di calzature da donna in pelle sintetica";
    descr[24] = "Tacchifici";
    descr[25] = "Terzisti di piu' grandi dimensioni specializzati nelle lavorazioni di giunteria/orlatura";
    descr[26] = "Terzisti specializzati nelle lavorazioni di giunteria/orlatura";
    descr[27] = "Produttori di calzature da donna con parziale esternalizzazione della lavorazione della tomaia";

    return descr;
  }

  /**
   * Returns a vector of Double values in a fixed order. The first element is a derived employee
   * count, then three totals summed over the multiple B quadri, then C, D and E fields with a few
   * recoded flags and one sum. If anything throws, the exception is logged and the elements added
   * so far are returned.
   */
  public Vector getAD(){
    // vettore definizione variabili studi di settore

    Vector vettore = new Vector();

    try{
      //numero addetti
      NumeroAddetti numAdd = NumeroAddetti.getInstance(1.0);
      // The worker count from NumeroAddetti is reduced by (A00901 + A01801) / 312. For example, a
      // count of 3.0 with A00901 = 156 and A01801 = 0 gives 3.0 - 0.5 = 2.5. The result is not
      // clamped, so large A values can make this element negative.
      double numeroAddetti = numAdd.calcola(numAdd.getDipendenti(8), getPosizione());
      vettore.addElement(new Double(numeroAddetti
          - ( ((getDoubleValue("A00901")) + (getDoubleValue("A01801")))/312 ) ));

      //somma sui quadri multipli
      double quantita_prodotte = 0;
      double quantita_vendute = 0;
      double marche_proprie_semplici = 0;

      // Each total is a plain sum of the same field across all multiple quadri. With zero multiple
      // quadri the loop does not run and all three totals stay 0, which are still appended so that
      // later positions do not shift.
      int numBMulti = getNumeroQuadriMultipli();
      for(int p=0;p<numBMulti;p++){
        quantita_prodotte +=
            getDoubleValueQuadroMultiplo("B00401",p);
        quantita_vendute +=
            getDoubleValueQuadroMultiplo("B00501",p);
        marche_proprie_semplici +=
            getDoubleValueQuadroMultiplo("B00701",p);
      }

      // These three totals must be added in this order, produced, sold and own brands, right after
      // the employee count.
      vettore.addElement(new Double(quantita_prodotte));
      vettore.addElement(new Double(quantita_vendute));
      vettore.addElement(new Double(marche_proprie_semplici));

      vettore.addElement(new Double(getDoubleValue("C00201")));

      vettore.addElement(new Double(getDoubleValue("C00401")));

      //C00601 (=1 altrimenti 0)
      double ricaviDetPacPos = (getDoubleValue("C00601") == 1 ? 1 : 0);
      vettore.addElement(new Double(ricaviDetPacPos));
      //C00601 (=3 altrimenti 0)
      double ricaviDetBall = (getDoubleValue("C00601") == 3 ? 1 : 0);
      vettore.addElement(new Double(ricaviDetBall));

      vettore.addElement(new Double(getDoubleValue("C00701")));

      vettore.addElement(new Double(getDoubleValue("C00801")));

      // C01001 is followed by D08801 before the remaining C fields; since consumers read by
      // position, that slot has to stay between C01001 and the C02001 flag.
      vettore.addElement(new Double(getDoubleValue("C01001")));

      vettore.addElement(new Double(getDoubleValue("D08801")));

      //C02001 (=1 o =2 altrimenti 0)
      double contiguo = 0;
      // The C02001 flag is 1 when the code is 1 or 2 and 0 for every other value, including an
      // empty field read as 0.
      if (getDoubleValue("C02001") == 1 ||
          getDoubleValue("C02001") == 2 ){
        contiguo = 1;
      }
      vettore.addElement(new Double(contiguo));

      vettore.addElement(new Double(getDoubleValue("C02101")));

      vettore.addElement(new Double(getDoubleValue("C02201")));

      vettore.addElement(new Double(getDoubleValue("C02301")));

      vettore.addElement(new Double(getDoubleValue("C02501")));

      vettore.addElement(new Double(getDoubleValue("C02601")));

      vettore.addElement(new Double(getDoubleValue("C02701")));

      vettore.addElement(new Double(getDoubleValue("C02801")));

      vettore.addElement(new Double(getDoubleValue("C02901")));

      vettore.addElement(new Double(getDoubleValue("C03401")));

      // From here the D fields follow in ascending code order, with some codes skipped and, for
      // several, the 02, 03 or 04 variants added right after the 01 variant.
      vettore.addElement(new Double(getDoubleValue("D00101")));

      vettore.addElement(new Double(getDoubleValue("D00201")));

      vettore.addElement(new Double(getDoubleValue("D00301")));

      vettore.addElement(new Double(getDoubleValue("D00401")));

      vettore.addElement(new Double(getDoubleValue("D00501")));

      vettore.addElement(new Double(getDoubleValue("D00701")));

      vettore.addElement(new Double(getDoubleValue("D00901")));

      vettore.addElement(new Double(getDoubleValue("D01001")));

      vettore.addElement(new Double(getDoubleValue("D01101")));

      vettore.addElement(new Double(getDoubleValue("D01201")));

      vettore.addElement(new Double(getDoubleValue("D01301")));

      vettore.addElement(new Double(getDoubleValue("D01701")));

      vettore.addElement(new Double(getDoubleValue("D01801")));

      vettore.addElement(new Double(getDoubleValue("D01901")));

      vettore.addElement(new Double(getDoubleValue("D02001")));

      vettore.addElement(new Double(getDoubleValue("D02101")));

      vettore.addElement(new Double(getDoubleValue("D02201")));

      vettore.addElement(new Double(getDoubleValue("D02301")));

      vettore.addElement(new Double(getDoubleValue("D02303")));

      vettore.addElement(new Double(getDoubleValue("D02401")));

      vettore.addElement(new Double(getDoubleValue("D02501")));

      vettore.addElement(new Double(getDoubleValue("D02503")));

      vettore.addElement(new Double(getDoubleValue("D02601")));

      vettore.addElement(new Double(getDoubleValue("D02701")));

      vettore.addElement(new Double(getDoubleValue("D02702")));

      vettore.addElement(new Double(getDoubleValue("D02703")));

      vettore.addElement(new Double(getDoubleValue("D02801")));

      vettore.addElement(new Double(getDoubleValue("D02802")));

      vettore.addElement(new Double(getDoubleValue("D02803")));

      vettore.addElement(new Double(getDoubleValue("D02901")));

      vettore.addElement(new Double(getDoubleValue("D02902")));

      vettore.addElement(new Double(getDoubleValue("D02903")));

      vettore.addElement(new Double(getDoubleValue("D03001")));

      vettore.addElement(new Double(getDoubleValue("D03002")));

      vettore.addElement(new Double(getDoubleValue("D03003")));

      vettore.addElement(new Double(getDoubleValue("D03101")));

      vettore.addElement(new Double(getDoubleValue("D03102")));

      vettore.addElement(new Double(getDoubleValue("D03103")));

      vettore.addElement(new Double(getDoubleValue("D03201")));

      vettore.addElement(new Double(getDoubleValue("D03202")));

      vettore.addElement(new Double(getDoubleValue("D03203")));

      vettore.addElement(new Double(getDoubleValue("D03301")));

      vettore.addElement(new Double(getDoubleValue("D03302")));

      vettore.addElement(new Double(getDoubleValue("D03303")));

      vettore.addElement(new Double(getDoubleValue("D03401")));

      vettore.addElement(new Double(getDoubleValue("D03402")));

      vettore.addElement(new Double(getDoubleValue("D03501")));

      vettore.addElement(new Double(getDoubleValue("D03502")));

      vettore.addElement(new Double(getDoubleValue("D03503")));

      vettore.addElement(new Double(getDoubleValue("D03601")));

      vettore.addElement(new Double(getDoubleValue("D03701")));

      vettore.addElement(new Double(getDoubleValue("D03702")));

      vettore.addElement(new Double(getDoubleValue("D03801")));

      vettore.addElement(new Double(getDoubleValue("D03802")));

      vettore.addElement(new Double(getDoubleValue("D03803")));

      vettore.addElement(new Double(getDoubleValue("D03901")));

      vettore.addElement(new Double(getDoubleValue("D03902")));

      vettore.addElement(new Double(getDoubleValue("D03903")));

      vettore.addElement(new Double(getDoubleValue("D04001")));

      vettore.addElement(new Double(getDoubleValue("D04002")));

      vettore.addElement(new Double(getDoubleValue("D04003")));

      vettore.addElement(new Double(getDoubleValue("D04101")));

      vettore.addElement(new Double(getDoubleValue("D04102")));

      vettore.addElement(new Double(getDoubleValue("D04201")));

      vettore.addElement(new Double(getDoubleValue("D04202")));

      vettore.addElement(new Double(getDoubleValue("D04203")));

      vettore.addElement(new Double(getDoubleValue("D04204")));

      vettore.addElement(new Double(getDoubleValue("D04301")));

      vettore.addElement(new Double(getDoubleValue("D04302")));

      vettore.addElement(new Double(getDoubleValue("D04401")));

      vettore.addElement(new Double(getDoubleValue("D04402")));

      vettore.addElement(new Double(getDoubleValue("D04403")));

      vettore.addElement(new Double(getDoubleValue("D04404")));

      vettore.addElement(new Double(getDoubleValue("D04501")));

      vettore.addElement(new Double(getDoubleValue("D04502")));

      vettore.addElement(new Double(getDoubleValue("D04601")));

      vettore.addElement(new Double(getDoubleValue("D04602")));

      vettore.addElement(new Double(getDoubleValue("D04603")));

      vettore.addElement(new Double(getDoubleValue("D04801")));

      vettore.addElement(new Double(getDoubleValue("D04802")));

      vettore.addElement(new Double(getDoubleValue("D04803")));

      vettore.addElement(new Double(getDoubleValue("D04901")));

      vettore.addElement(new Double(getDoubleValue("D04902")));

      vettore.addElement(new Double(getDoubleValue("D04903")));

      vettore.addElement(new Double(getDoubleValue("D05001")));

      vettore.addElement(new Double(getDoubleValue("D05101")));

      vettore.addElement(new Double(getDoubleValue("D05601")));

      vettore.addElement(new Double(getDoubleValue("D05701")));

      vettore.addElement(new Double(getDoubleValue("D05702")));

      vettore.addElement(new Double(getDoubleValue("D05901")));

      vettore.addElement(new Double(getDoubleValue("D06001")));

      vettore.addElement(new Double(getDoubleValue("D06002")));

      vettore.addElement(new Double(getDoubleValue("D06101")));

      vettore.addElement(new Double(getDoubleValue("D06102")));

      vettore.addElement(new Double(getDoubleValue("D06201")));

      vettore.addElement(new Double(getDoubleValue("D06301")));

      vettore.addElement(new Double(getDoubleValue("D06401")));

      vettore.addElement(new Double(getDoubleValue("D06501")));

      vettore.addElement(new Double(getDoubleValue("D06601")));

      //D06701 + D06901 + Z01201 + Z01301
      vettore.addElement(new Double(getDoubleValue("D06701") +
          getDoubleValue("D06901") + getDoubleValue("Z01201") + getDoubleValue("Z01301")));

      vettore.addElement(new Double(getDoubleValue("D07001")));

      vettore.addElement(new Double(getDoubleValue("D07301")));

      vettore.addElement(new Double(getDoubleValue("D07401")));

      vettore.addElement(new Double(getDoubleValue("D07501")));

      vettore.addElement(new Double(getDoubleValue("D07601")));

      vettore.addElement(new Double(getDoubleValue("D07701")));

      vettore.addElement(new Double(getDoubleValue("D07801")));

      vettore.addElement(new Double(getDoubleValue("D07901")));

      vettore.addElement(new Double(getDoubleValue("D08001")));

      vettore.addElement(new Double(getDoubleValue("D08201")));

      vettore.addElement(new Double(getDoubleValue("D08301")));

      vettore.addElement(new Double(getDoubleValue("D08401")));

      vettore.addElement(new Double(getDoubleValue("D08501")));

      vettore.addElement(new Double(getDoubleValue("D08601")));

      // The E fields close the vector, each added as read with no transformation.
      vettore.addElement(new Double(getDoubleValue("E00101")));

      vettore.addElement(new Double(getDoubleValue("E00201")));

      vettore.addElement(new Double(getDoubleValue("E00301")));

      vettore.addElement(new Double(getDoubleValue("E00401")));

      vettore.addElement(new Double(getDoubleValue("E00501")));

      vettore.addElement(new Double(getDoubleValue("E00601")));

      vettore.addElement(new Double(getDoubleValue("E00701")));

      vettore.addElement(new Double(getDoubleValue("E00801")));

      vettore.addElement(new Double(getDoubleValue("E00901")));

      vettore.addElement(new Double(getDoubleValue("E01001")));

      vettore.addElement(new Double(getDoubleValue("E01101")));

      vettore.addElement(new Double(getDoubleValue("E01201")));

      vettore.addElement(new Double(getDoubleValue("E01301")));

      vettore.addElement(new Double(getDoubleValue("E01401")));

      vettore.addElement(new Double(getDoubleValue("E01501")));

      vettore.addElement(new Double(getDoubleValue("E01801")));

      vettore.addElement(new Double(getDoubleValue("E01901")));

      vettore.addElement(new Double(getDoubleValue("E02001")));

      vettore.addElement(new Double(getDoubleValue("E02101")));

      vettore.addElement(new Double(getDoubleValue("E02201")));

      vettore.addElement(new Double(getDoubleValue("E02301")));

      vettore.addElement(new Double(getDoubleValue("E02401")));

      vettore.addElement(new Double(getDoubleValue("E02501")));

      vettore.addElement(new Double(getDoubleValue("E02601")));

      vettore.addElement(new Double(getDoubleValue("E02701")));

      vettore.addElement(new Double(getDoubleValue("E02801")));

      vettore.addElement(new Double(getDoubleValue("E02901")));

      vettore.addElement(new Double(getDoubleValue("E03001")));

      vettore.addElement(new Double(getDoubleValue("E03101")));

      vettore.addElement(new Double(getDoubleValue("E03201")));

      vettore.addElement(new Double(getDoubleValue("E03301")));

      vettore.addElement(new Double(getDoubleValue("E03401")));

      vettore.addElement(new Double(getDoubleValue("E03501")));

      vettore.addElement(new Double(getDoubleValue("E03601")));

      vettore.addElement(new Double(getDoubleValue("E03701")));

      vettore.addElement(new Double(getDoubleValue("E03801")));

      vettore.addElement(new Double(getDoubleValue("E03901")));

      vettore.addElement(new Double(getDoubleValue("E04001")));

      vettore.addElement(new Double(getDoubleValue("E04201")));

      vettore.addElement(new Double(getDoubleValue("E04301")));

      vettore.addElement(new Double(getDoubleValue("E04501")));

      vettore.addElement(new Double(getDoubleValue("E04601")));

    }
    catch(Exception e){
      // Errors do not propagate: the caller receives a vector that may be shorter than usual, so a
      // length check is the only sign that the list was cut short.
      MetodiUtili.logEccezioni(e);
    }
    return vettore;

  }

  /**
   * Builds the regression inputs in a fixed order. These are the activity value, the F12
   * reduction, service costs, transforms of movable capital goods with and without scaling by the
   * D08601 ratio, a term weighted by the territorial clusters, and the COL and Soci figures. As in
   * getAD, an exception is logged and the partial vector is returned.
   */
  public Vector getRegressione(){

    Vector vettore = new Vector();

    try{

      //valore della produzione con esistenze e rimanenze ultrannuali (minimo 0)
      double reddAttivita = CalcoliUtili.getCvProd(getPosizione()) +
          CalcoliUtili.getEsistenzeUltraArt93(getPosizione()) -
          CalcoliUtili.getRimanenzeUltraArt93(getPosizione());
      // The production value plus long-term opening stock minus long-term closing stock is floored
      // at zero. For example, 100000 + 5000 - 20000 = 85000 is kept, but 100000 + 0 - 120000 =
      // -20000 becomes 0.
      if (reddAttivita < 0) reddAttivita = 0;
      vettore.addElement(new Double(reddAttivita));

      double abbattBDInv = CalcoliUtili.calcolaAbbattimentoF12(posizione);
      vettore.addElement(new Double(abbattBDInv));

      //Spese per acquisto di servizi
      double spAcqServ = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
      vettore.addElement(new Double(spAcqServ));

      //Altri costi per servizi + Costi per godimento beni di terzi
      double alServ = CalcoliUtili.getAltriCostiServizi(posizione) +
          CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
      vettore.addElement(new Double(alServ));

      // The two service figures are appended separately and then again as their sum, so the total
      // occupies its own position.
      vettore.addElement(new Double(spAcqServ + alServ));

      //Beni strumentali mobili
      double benStrMob = CalcoliUtili.getBeniStrumentaliMobili(posizione);
      // A positive amount becomes log10(amount + 10); for example, 90 gives log10(100) = 2. Zero
      // or negative amounts give 1, which matches log10(0 + 10), so the element does not jump at
      // zero.
      if (benStrMob > 0)
        vettore.addElement(new Double(Math.log10(benStrMob + 10)));
      else
        vettore.addElement(new Double(1));

      // From here the amount is at least 1000, so every power below has a floor. For example, 500
      // is raised to 1000, and 1000^0.3 ≈ 7.94 and 1000^0.4 ≈ 15.85.
      benStrMob = Math.max(benStrMob, 1000);

      vettore.addElement(new Double(Math.pow(benStrMob, 0.3)));
      double res = Math.pow(benStrMob, 0.4);
      vettore.addElement(new Double(res));

      // Because benStrMob is already at least 1000, the divisor equals benStrMob. For example,
      // D08601 = 5000 and benStrMob = 10000 give rapporto = 5000000 / 10000 = 500.
      double rapporto = (getDoubleValue("D08601") * 1000) / Math.max(benStrMob, 1000);
      // Each scaled element rises linearly with rapporto up to a threshold and then stays at the
      // plain power. With rapporto = 500 and threshold 300 the element equals res. A negative
      // D08601 makes rapporto negative and the scaled element negative too.
      if (rapporto < 300) vettore.addElement(new Double(res * rapporto / 300));
      else vettore.addElement(new Double(res));

      // With rapporto = 500 and threshold 700 the element is res * 500 / 700, about 0.714 of res.
      if (rapporto < 700) vettore.addElement(new Double(res * rapporto / 700));
      else vettore.addElement(new Double(res));

      //Cluster territoriali
      double terr[] = getClustersTerritoriali("sd08ter.txt",new String[] {"B00101"},false,false);
      impostaTerrPonderata(terr);
      double NumLoc = getUnitaLocaliCompilate(
          new String[] {"B00401","B00501","B00601","B00701","B00801"});

      // This guard keeps the division from running when no local unit is filled in; a 0 is
      // appended instead so the position is still used. At this point res is still benStrMob^0.4.
      // For example, res = 15.85 with terr[3] + terr[6] = 1 and NumLoc = 2 gives about 7.92.
      if (NumLoc != 0) {
        vettore.addElement(new Double(res * (terr[3] + terr[6]) / NumLoc));
      }
      else vettore.addElement(new Double(0));

      // res is overwritten with each new exponent, so every scaled element uses the power computed
      // just before it. The pairs are 0.5 with 700, 0.6 with 500 and 600, 0.7 with 300, and 0.8
      // with 500.
      res = Math.pow(benStrMob, 0.5);
      vettore.addElement(new Double(res));
      if (rapporto < 700) vettore.addElement(new Double(res * rapporto / 700));
      else vettore.addElement(new Double(res));

      res = Math.pow(benStrMob, 0.6);
      vettore.addElement(new Double(res));
      if (rapporto < 500) vettore.addElement(new Double(res * rapporto / 500));
      else vettore.addElement(new Double(res));

      if (rapporto < 600) vettore.addElement(new Double(res * rapporto / 600));
      else vettore.addElement(new Double(res));

      // The 0.65 and 0.9 powers are appended only in plain form, with no ratio-scaled companion.
      vettore.addElement(new Double(Math.pow(benStrMob, 0.65)));

      res = Math.pow(benStrMob, 0.7);
      vettore.addElement(new Double(res));
      if (rapporto < 300) vettore.addElement(new Double(res * rapporto / 300));
      else vettore.addElement(new Double(res));

      res = Math.pow(benStrMob, 0.8);
      vettore.addElement(new Double(res));

      if (rapporto < 500) vettore.addElement(new Double(res * rapporto / 500));
      else vettore.addElement(new Double(res));

      // With benStrMob = 10000 this is 10000^0.9 ≈ 3981.
      vettore.addElement(new Double(Math.pow(benStrMob, 0.9)));

      //COL
      vettore.addElement(getColNew(7));

      //Soci
      vettore.addElement(getSociNew(7));

      //Totale COL + Soci
      vettore.addElement(getColNew(7) + getSociNew(7));

    }
    catch(Exception e){
      // As in getAD, the exception is only logged, and the elements appended before the failure
      // are returned.
      MetodiUtili.logEccezioni(e);
    }
    return vettore;
  }

}
