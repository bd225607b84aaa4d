/*
 * Feeds a calculation for fifteen homogeneous groups by passing the input table to Calcolo and
 * exposing two Vectors of Doubles whose meaning lies in element position. getAD gathers a worker
 * count with a floor of 1, unit sums, a flag from the largest B01101 across the multiple sections,
 * and D fields, some of them rescaled. getRegressione derives clamped revenue, a logarithmic
 * value-added term, capped copies of revenue, cluster-weighted shares and cost components.
 * Exceptions are logged and the partly built Vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUM15A extends Calcolo{

  public CalcoloUM15A(Hashtable inputVars) {
    super(inputVars);
  }

  /**
   * Fifteen descriptions, matched to groups by position.
   */
  public String[] getDescrizioniGruppiOmogenei(){
    String[] str = {
        "Negozi con offerta prevalente di articoli di oreficeria e gioielleria di propria produzione",
        "Negozi con offerta prevalente di gioielleria",
        "Negozi con offerta prevalente di orologi di fascia economica",
        "Negozi con offerta prevalente di orologi di gamma medio-alta",
        "Negozi localizzati prevalentemente in centri commerciali",
        "Negozi con offerta prevalente di oggettistica in materiale prezioso e monili in argento",
        "Negozi di piccole dimensioni con un'ampia gamma di merceologie in assortimento",
        "Negozi di piu' grandi dimensioni con vasto assortimento di prodotti",
        "Laboratori di riparazione e restauro di orologi",
        "Negozi con offerta prevalente di articoli di argenteria",
        "Laboratori di riparazione e restauro di gioielli e oreficeria",
        "Negozi con offerta prevalente di articoli di oreficeria a cartellino",
        "Negozi con offerta prevalente di articoli di oreficeria a peso",
        "Negozi di medie dimensioni con vasto assortimento di prodotti",
        "Negozi in franchising/affiliazione o associati a gruppi d'acquisto"
    };

    return str;
  }


  public Vector getAD(){
    Vector ad = new Vector();
    try
    {
      NumeroAddetti n = NumeroAddetti.getInstance(1.0);


      double numAddetti = 0.0;
      if(isCodFisc())
        numAddetti = n.calcola(n.FORMULA_3,posizione);
      else
        numAddetti = n.calcola(n.FORMULA_8,posizione);
      
      // A count below 1, including 0, is raised to 1.0, so element 0 is never under 1.
      if (numAddetti < 1.0) {
          ad.addElement(new Double(1.0));
      } else {
    	  ad.addElement(new Double(numAddetti));        
      }

      ad.addElement(new Double(getSommaUnitaLocali("B00301")));

      // B14101 is a single value added to the sum of B00401 over units.
      ad.addElement(new Double(getSommaUnitaLocali("B00401") + getDoubleValue("B14101")));
      
      double maxMarchi = 0.0; 
      // Keeps the largest B01101 over all multiple sections; with no sections the maximum stays 0.
      for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			double marchi = getDoubleValueQuadroMultiplo("B01101",i);
			if (marchi > maxMarchi)
				maxMarchi = marchi;
      }
     
      // The flag is 1 only when the largest value is exactly 2: values {1, 2} give 1, and values
      // {1, 3} give 0.
      if(maxMarchi == 2)
        ad.addElement(new Double(1));
      else
        ad.addElement(new Double(0));

      ad.addElement(new Double(getSommaUnitaLocali("B01201")));

      ad.addElement(new Double(getDoubleValue("D00101")+getDoubleValue("D00201")));

      ad.addElement(new Double(getDoubleValue("D00301")));

      ad.addElement(new Double(getDoubleValue("D00401")));

      ad.addElement(new Double(getDoubleValue("D00501")));

      ad.addElement(new Double(getDoubleValue("D00601")));

      ad.addElement(new Double((getDoubleValue("D00701"))));

      ad.addElement(new Double(getDoubleValue("D00801")));

      ad.addElement(new Double(getDoubleValue("D00901")));

      // D01001 is scaled by the part of 100 that D01301 leaves: D01001 = 50 with D01301 = 20 gives
      // 50 / 100 × 80 = 40.
      ad.addElement(new Double(getDoubleValue("D01001")/100.0*(100-getDoubleValue("D01301"))));

      // The square of D01301 divided by 100, so 20 yields 4.
      ad.addElement(new Double(Math.pow(getDoubleValue("D01301"),2.0))/100.0);

      ad.addElement(new Double(getDoubleValue("D01201")));

      ad.addElement(new Double(getDoubleValue("D02001")));

      ad.addElement(new Double(getDoubleValue("D03001")));

      ad.addElement(new Double(getDoubleValue("D03501")));



    }
    catch(Exception e){
            MetodiUtili.logEccezioni(e);
    }
    return ad;
  }

  public Vector getRegressione(){
    Vector regressori = new Vector();
    try
    {

        // Revenue clamped at 0. The capped and territorial regressors below reuse it unchanged.
        double A04201 = max(0.0,
      	        CalcoliUtili.getCvProd(posizione)+
                      CalcoliUtili.getEsistenzeUltraArt93(posizione)-
                      CalcoliUtili.getRimanenzeUltraArt93(posizione));

        regressori.addElement(new Double(A04201));

        // Adding 10 inside the logarithm gives log10(10) = 1.0 when revenue and costs are zero.
        double logValAggiunto = Math.log10(A04201+10.0+
                   CalcoliUtili.getSpeseAcquistiServizi(posizione)+
                   CalcoliUtili.getAltriCostiServizi(posizione)+
                   CalcoliUtili.getCostoGodBeniTerLocazione(posizione)+
                   CalcoliUtili.calcolaAbbattimentoF12(posizione));

        regressori.addElement(new Double(logValAggiunto));

        // Three copies of revenue, each capped at a higher ceiling: revenue 50000 gives 30000,
        // 50000 and 50000.
        final double TETTO_A = 30000.0;
        final double TETTO_B = 120000.0;
        final double TETTO_C = 320000.0;

        regressori.addElement(new Double(min(A04201, TETTO_A)));
        regressori.addElement(new Double(min(A04201, TETTO_B)));
        regressori.addElement(new Double(min(A04201, TETTO_C)));

        String[] bflussi = { "B00301", "B00601"};
        // Counts per territorial cluster for the flows B00301 and B00601; the seven entries are
        // unpacked below by index.
        double unitaLocali[]  = getClustersTerritoriali("comtr.txt", bflussi,false,false);
        impostaTerrPonderata(unitaLocali);

        double numUnitaLocali = getUnitaLocaliCompilate(bflussi);
        double unoNord = unitaLocali[0];
        double unoCentro = unitaLocali[1];
        double unoSud = unitaLocali[2];
        double dueNord = unitaLocali[3];
        double dueCentro = unitaLocali[4];
        double dueSud = unitaLocali[5];
        double dueIsole = unitaLocali[6];

        double centroNord = 0;
        // Revenue per compiled unit times the units in the clusters at indexes 0 and 3; zero units
        // give 0 instead of a division by zero. Example: revenue 60000, three units, unoNord = 1
        // and dueNord = 1 give 40000.
        centroNord = numUnitaLocali==0?0:A04201/numUnitaLocali*(unoNord+dueNord);
        regressori.addElement(new Double(centroNord));

        double sud = 0;
        sud = numUnitaLocali==0?0:A04201/numUnitaLocali*(unoSud+dueCentro);
        regressori.addElement(new Double(sud));

        centroNord = 0;
        // The same per-unit weighting, applied to the logarithmic term over wider cluster
        // combinations.
        centroNord = numUnitaLocali==0?0:logValAggiunto/numUnitaLocali*(unoNord+unoCentro+dueNord+dueIsole);
        regressori.addElement(new Double(centroNord));

        sud = 0;
        sud = numUnitaLocali==0?0:logValAggiunto/numUnitaLocali*(unoSud+dueCentro+dueSud);
        regressori.addElement(new Double(sud));

        getUnitaLocaliCompilate(bflussi);
	    // Revenue times the summed municipal rent differentials for the two flows.
	    regressori.addElement(new Double(A04201*getSommaDifferenzialiComunali(IConstMotore.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI, "B00101", bflussi)));

	    double costoGoodArt = CalcoliUtili.getSpeseAcquistiServizi(posizione);
	    regressori.addElement(new Double(costoGoodArt));

	    double abbattF12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
	    regressori.addElement(new Double(abbattF12));
	    
	    // canoneTot, costoProdotti and the final sum rebuild, step by step, the cost total used
	    // inside the logarithm above, without the revenue and the added 10.
	    double canoneTot = CalcoliUtili.getAltriCostiServizi(posizione)+
	               CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
	    regressori.addElement(new Double(canoneTot));

	    double costoProdotti = costoGoodArt + canoneTot;
	    regressori.addElement(new Double(costoProdotti));

	    regressori.addElement(new Double(costoProdotti + abbattF12));

	    double beniStrumentaliMax = max(CalcoliUtili.getBeniStrumentaliMobili(posizione),0.0);
		regressori.addElement(new Double(beniStrumentaliMax));

	    // Partners and collaborators are each read with the argument 3, and their sum is added as
	    // a third element.
	    double soci = getSociNew(3);
		regressori.addElement(new Double(soci));

	    double collaboratori = getColNew(3);
		regressori.addElement(new Double(collaboratori));

		regressori.addElement(new Double(soci + collaboratori));
	
    }
    catch(Exception e){
            MetodiUtili.logEccezioni(e);
    }
    return regressori;
  }

}
