/*
 * Builds the input vectors for one sector's scoring model from field values looked up by code
 * through the inherited Calcolo state. getAD returns a fixed sequence: a worker count, raw fields,
 * and percentage shares turned into amounts. getRegressione returns regressors whose layout
 * depends on tipoReddito: 9 entries for value 2 and 31 for any other value. The longer layout runs
 * a discriminant analysis through Motore, whose cluster count comes from
 * getDescrizioniGruppiOmogenei, and uses four group memberships to reduce labor cost. Both methods
 * fill a Vector by position, so consumers rely on the order of the addElement calls; any exception
 * is logged and the partly filled vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

import jalbelix.Motore;

/**
 * Declares no fields of its own; every method reads inherited members such as tipoReddito,
 * posizione, isCodFisc and the getDoubleValue lookups by field code.
 */
public class CalcoloTG91U extends Calcolo {


  /**
   * The Hashtable goes straight to the Calcolo constructor; no other setup happens here.
   */
  public CalcoloTG91U(Hashtable ht) {
    super(ht);
  }

  /**
   * Appends 28 entries in a fixed order, ending with the share amounts and then D10801 and D10901.
   */
  public Vector getAD() {
    Vector v = new Vector();
      try {
      NumeroAddetti nAddetti = NumeroAddetti.getInstance(1);
      double valore = 0;

      // tipoReddito 1 calls calcola with FORMULA_65 when isCodFisc holds and with FORMULA_66
      // otherwise. Any other value goes through calcolaProfessionistiCondizionato with FORMULA_67,
      // the thresholds 40 and 45 on OreLavSett and SettLav, and A00901 passed only when isCodFisc
      // is false.
      if (tipoReddito == 1) {
        if (isCodFisc()) {
          valore = nAddetti.calcola(nAddetti.FORMULA_65,getPosizione(),1);
        } else {
          valore = nAddetti.calcola(nAddetti.FORMULA_66,getPosizione(),1);
        }
      } else {
        if (isCodFisc()) {
          valore = nAddetti.calcolaProfessionistiCondizionato(nAddetti.FORMULA_67,true,40, 45, "OreLavSett",
                                                           "SettLav","",
                                                           getPosizione(), false);
        } else {
          valore = nAddetti.calcolaProfessionistiCondizionato(nAddetti.FORMULA_67,false,40, 45, "OreLavSett",
                                                           "SettLav","A00901",
                                                           getPosizione(), false);
        }
        // Only this branch raises a zero count to 1; a zero from the tipoReddito 1 formulas is
        // kept.
        if (valore == 0) {
          valore = 1;
        }
      }
      // Index 0. Entries carry no names, so the following fields must keep their order.
      v.addElement(new Double(valore));


      v.addElement(new Double(getSommaUnitaLocali("B00301")));

      v.addElement(new Double(getDoubleValue("D00101")));

      v.addElement(new Double(getDoubleValue("D00201")));

      v.addElement(new Double(getDoubleValue("D00301")));

      v.addElement(new Double(getDoubleValue("D00401")));

      v.addElement(new Double(getDoubleValue("D00501")));

      v.addElement(new Double(getDoubleValue("D00601")));

      v.addElement(new Double(getDoubleValue("D00701")));

      v.addElement(new Double(getDoubleValue("D00801")));

      v.addElement(new Double(getDoubleValue("D00901")));

      v.addElement(new Double(getDoubleValue("D01001")));

      v.addElement(new Double(getDoubleValue("D01101")));

      v.addElement(new Double(getDoubleValue("D01201")));

      v.addElement(new Double(getDoubleValue("D01501")));

      v.addElement(new Double(getDoubleValue("D01601")));

      v.addElement(new Double(getDoubleValue("D01701")));

      v.addElement(new Double(getDoubleValue("D01801")));

      v.addElement(new Double(getDoubleValue("D01901")));

      v.addElement(new Double(getDoubleValue("D02201")));

      // D03601 VALE SOLO SE D00101 E' BARRATO E MAGGIORE DI 1
      if(getDoubleValue("D00101")==1 && getDoubleValue("D03601")>1)
      {
        v.addElement(new Double(getDoubleValue("D03601")));
      }
      else
      {
        v.addElement(new Double(0));
      }

      v.addElement(new Double(getDoubleValue("D03701")));

      // QUOTE PERCENTUALI RIPORTATE A VALORE
      v.addElement(new Double(getDoubleValue("D01801") * getDoubleValue("D06901") / 100));

      // Each share multiplies a base amount by a percentage field and divides by 100: D01801 of
      // 200 with D07001 of 25 gives 50. D06901 and D07001 apply to D01801, while D07801 and D10701
      // apply to D01901.
      v.addElement(new Double(getDoubleValue("D01801") * getDoubleValue("D07001") / 100));

      v.addElement(new Double(getDoubleValue("D01901") * getDoubleValue("D07801") / 100));

      v.addElement(new Double(getDoubleValue("D01901") * getDoubleValue("D10701") / 100));

      v.addElement(new Double(getDoubleValue("D10801")));

      v.addElement(new Double(getDoubleValue("D10901")));


    } catch (Exception e) {
        // An exception stops the filling, so the returned vector holds only the entries added
        // before it and can be shorter than 28.
        MetodiUtili.logEccezioni(e);
    }
    return v;

  }


 /**
  * Builds a new array of 21 group labels on each call. getRegressione uses its length as the
  * cluster count for Motore, so adding or removing a label changes the size of the analysis.
  */
 public String[] getDescrizioniGruppiOmogenei() {


   String [] descrizioni =  {
                "Promotori finanziari che operano per conto di banche",
                "Liquidatori",
                "Periti liquidatori",
                "Broker con struttura di grandi dimensioni",
                "Agenzie di assicurazioni plurimandatarie di piccole dimensioni",
                "Consulenti finanziari indipendenti",
                "Soggetti che svolgono attivita' di promozione di prodotti assicurativi e finanziari",
                "Soggetti che effettuano promozione finanziaria attraverso una rete di promotori finanziari",
                "Agenzie assicurative plurimandatarie di medio-grandi dimensioni",
                "Agenzie assicurative di grandi dimensioni",
                "Subagenti assicurativi",
                "Produttori assicurativi di terzo e quarto gruppo",
                "Promotori finanziari che operano per conto di SIM",
                "Soggetti che svolgono prevalentemente attivita' di mediazione creditizia",
                "Agenzie di assicurazioni di medie dimensioni",
                "Periti delle assicurazioni",
                "Broker con strutture di piccole dimensioni",
                "Agenti in attivita' finanziaria",
                "Mediatori creditizi operanti in franchising",
                "Agenzie assicurative di piccole dimensioni",
                "Mediatori creditizi specializzati in mutui ipotecari",
       };
   return descrizioni;
 }


   /**
    * The local doubles below are reused across steps, and d in particular holds different
    * quantities as the method proceeds.
    */
   public Vector getRegressione() {

    Vector v = new Vector();

    // In the tipoReddito 2 branch d holds labor cost and later MaggiorTempo. In the other branch
    // it holds the cost of goods and services, including the CvProdDeltaArt93 change.
    double d = 0;
    double e = 0;
    // Receives CvProdDeltaArt93. Its sign decides whether X1, X2 and the M4 total include that
    // change or use purchases of services alone.
    double p = 0;
    double covGuadUbi=0;
      try {


        if (tipoReddito == 2) {

           double Li;

           // *** X1
           // X1 = CONSUMI + ALTRE SPESE
           Li = (CalcoliUtili.getConsumiG(posizione)
                 +
                 CalcoliUtili.getAltreSpeseG(posizione));

           v.addElement(new Double(Li));

           //*** X2
           // X2 = COSTO DEL LAVORO
           d = (CalcoliUtili.getSpeseLavDipG(posizione)
                  +
                  CalcoliUtili.getSpeseCoCoCoG(posizione)
                  +
                  CalcoliUtili.getCompensiTerziG(posizione));

           // X2 sums the SpeseLavDipG, SpeseCoCoCoG and CompensiTerziG amounts; d is overwritten
           // further down, so only this entry and X1+X2 carry it.
           v.addElement(new Double(d));

           // *** X1 + X2
           v.addElement(new Double(Li+d));
           
          // TEMPO DI LAVORO: ORE E SETTIMANE RIPORTATE AI MASSIMI, UN FATTORE NULLO VALE 1
          double Ex;
          if (isCodFisc()) {   
             // With OreLavSett 20 and SettLav 45 the fractions are 0.5 and 1, so Ex = 0.5 * 1 * 40
             // * 45 = 900. If both fields are zero, Ex is the full 1800.
             double ore = min(40,getDoubleValue("OreLavSett"))/40;
             if (ore==0) {
                  ore=1;
             }
             double settimane = min(45,getDoubleValue("SettLav"))/45;
             if (settimane==0) {
                  settimane=1;
             }
             Ex=ore*settimane*40*45;
          } else {
             // Here the inputs are divided by A00901 before capping, and the result is multiplied
             // back by it. A zero A00901 yields a non-numeric fraction that is treated like a zero one.
             double ore = min(40,getDoubleValue("OreLavSett")
                  /getDoubleValue("A00901"))/40;
             if (ore==0 || Double.isNaN(ore)) {
                  ore=1;
             }
             double settimane = min(45,getDoubleValue("SettLav")
                  /getDoubleValue("A00901"))/45;
             if (settimane==0 || Double.isNaN(settimane)) {
                  settimane=1;
             }
             // With A00901 of 2, OreLavSett 60 and SettLav 90, the per-unit inputs are 30 and 45.
             // That gives fractions 0.75 and 1, and Ex = 0.75 * 1 * 1800 * 2 = 2700.
             Ex=ore*settimane*40*45*getDoubleValue("A00901");
          }  

          // MAGGIOR TEMPO
          d = getDoubleValue("MaggiorTempo");
          
          // d now holds MaggiorTempo, so Ex+d here and in the later entries is working time plus
          // extra time, not the labor cost computed above.
          v.addElement(new Double(Ex+d));
            

          // TEMPO DI LAVORO SOLO PER LE CONDIZIONI D098-D105 E LE REGIONI INDICATE
          String regione = getRegione(getStringValue("CodiceCatastale"));
          // Ex+d is kept only when D09801, D09901 and D10001 sum to zero and one of two cases
          // holds. Either D10101 plus D10201 is positive while D10301 to D10501 sum to zero, or
          // D10301 to D10501 sum above zero and the region is one of the eight listed. When both
          // groups are positive, the region test decides. Every other case appends 0, so exactly
          // one entry is added here.
          if ((getDoubleValue("D09801")
            +
            getDoubleValue("D09901")
            +
            getDoubleValue("D10001")) == 0) {
          if (((getDoubleValue("D10101")
            +
            getDoubleValue("D10201")
            ) > 0)
            &&
            ((getDoubleValue("D10301")
            +
            getDoubleValue("D10401")
            +
            getDoubleValue("D10501")
            ) == 0))  { 
            v.addElement(new Double(Ex+d));
          } else if (((getDoubleValue("D10301")
            +
            getDoubleValue("D10401")
            +
            getDoubleValue("D10501")
            ) > 0) 
            && 
            ((regione.equalsIgnoreCase("Abruzzo"))
            || 
            (regione.equalsIgnoreCase("Molise"))
            ||
            (regione.equalsIgnoreCase("Calabria"))
            || 
            (regione.equalsIgnoreCase("Puglia"))
            ||
            (regione.equalsIgnoreCase("Basilicata"))
            ||
            (regione.equalsIgnoreCase("Campania"))
            ||
            (regione.equalsIgnoreCase("Sicilia"))
            ||
            (regione.equalsIgnoreCase("Sardegna")))) { 
           v.addElement(new Double(Ex+d));
          } else {
          v.addElement(new Double(0));
          } 
        } else {
        v.addElement(new Double(0));
        }
 
        // ANNI DI ATTIVITA'
        covGuadUbi=0;
        // Counts years of activity as the getAnno value minus one minus AnnoInizioAtt, so a start
        // five years before the getAnno value gives 4.
        double anno = 
        new Double(getAnno()).doubleValue() 
        - 
        1 
        - 
        getDoubleValue("AnnoInizioAtt");
        // Only isCodFisc cases with 0 to 7 years keep Ex+d. A later start gives a negative count
        // and 0. The next entry widens the window to 10 years.
        if (isCodFisc() && anno >= 0 && anno <= 7) { 
          v.addElement(new Double((Ex+d)));
        } else {
          v.addElement(new Double(0));
        }

        if (isCodFisc() && anno >= 0 && anno <= 10) {
          v.addElement(new Double((Ex+d)));
        } else {
          v.addElement(new Double(0));
        }
      

        // SOMMA D041-D050
        v.addElement(new Double(getDoubleValue("D04101")
                  + getDoubleValue("D04201")
                  + getDoubleValue("D04301")
                  + getDoubleValue("D04401")
                  + getDoubleValue("D04501")
                  + getDoubleValue("D04601")
                  + getDoubleValue("D04701")
                  + getDoubleValue("D04801")
                  + getDoubleValue("D04901")
                  + getDoubleValue("D05001")));




        // Last of the nine entries of this layout.
        v.addElement(new Double(getDoubleValue("D05701")));

      } else {
         // *** COSTI PER MERCI E SERVIZI
         d = CalcoliUtili.getCvProdDeltaArt93(posizione)
             + CalcoliUtili.getSpeseAcquistiServizi(posizione);
         
         //*** X1
         p=  CalcoliUtili.getCvProdDeltaArt93(posizione);
         // A negative CvProdDeltaArt93 is dropped rather than subtracted: with the change at -500
         // and services at 3000, d is 2500 but X1 is 3000.
         if (p < 0)
             v.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
         else
           v.addElement(new Double(d));
        
         //*** X2
         // SOTTRAGGO D11101
         e=d;
        
         e = e - getDoubleValue("D11101");
         // For a non-negative change, X2 is d minus D11101 and can go below zero. For a negative
         // change, services minus D11101 is floored at 0: services of 3000 with D11101 at 1000
         // give 2000, and with D11101 at 4000 they give 0.
         if (p >= 0)
             v.addElement(new Double(e));
         else {
            if (CalcoliUtili.getSpeseAcquistiServizi(posizione) - getDoubleValue("D11101") > 0)
                v.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione) - getDoubleValue("D11101")));
            else
                v.addElement(new Double(0));
               
         }
        
         //*** X3
         // COSTI PER GODIMENTO BENI TERZI E COSTI PER SERVIZI
         double e2 =  CalcoliUtili.getAltriCostiServizi(posizione)
                    + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
         // X3 sums AltriCostiServizi and CostoGodBeniTerLocazione and is also added into the M4
         // total below.
         v.addElement(new Double(e2));
        
         //*** X4
         // COSTO DEL LAVORO RIDOTTO IN BASE ALL'APPARTENENZA AI GRUPPI OMOGENEI
         Vector vettoreClusterizzazione= new Vector();
         // Motore gets the cluster count and the matrices for getCodiceStudio first. Then it
         // receives the input matrix built from the inherited discriminant values and runs the
         // analysis, which yields one Double per group.
         Motore m=new Motore();
         m.setNumCluster(getDescrizioniGruppiOmogenei().length);
         m.caricaMatrici(getCodiceStudio());
         m.setMatriceInput(m.vector2matrix(super.getValoriCalcolatiAnalisiDiscriminante()));
         vettoreClusterizzazione = m.calcolaAnalisiDiscriminante();

         // GRUPPI OMOGENEI N. 1 7 8 13
         Double D1 = (Double)vettoreClusterizzazione.elementAt(0);
         // Indices are zero based, so elements 6, 7 and 12 are groups 7, 8 and 13. A result with
         // fewer than 13 elements throws here and ends the method with a partial vector.
         Double D7 = (Double)vettoreClusterizzazione.elementAt(6) ;
         Double D8 = (Double)vettoreClusterizzazione.elementAt(7);
         Double D13 = (Double)vettoreClusterizzazione.elementAt(12);
         // Removes 30 percent of the employee cost above the professional share, scaled by the
         // summed memberships capped at 1, then rounds. SpeseLavDip 10000, SpeseLavDipProf 4000
         // and memberships summing to 0.5 give 10000 - 0.3 * 6000 * 0.5 = 9100.
         double lavorodelprofessionista = Math.round(
                                          CalcoliUtili.getSpeseLavDip(posizione)
                                          -
                                          0.30*Math.max(
                                          (CalcoliUtili.getSpeseLavDip(posizione)
                                          -
                                          CalcoliUtili.getSpeseLavDipProf(posizione)),0)
                                          *
                                          Math.min(1,
                                          D1.doubleValue()+
                                          D7.doubleValue()+
                                          D8.doubleValue()+
                                          D13.doubleValue()));
         v.addElement(new Double(lavorodelprofessionista));

         // COSTO DEL LAVORO + COSTI PER MERCI E SERVIZI + X3
         double M4= lavorodelprofessionista + d + e2;
         // Mirrors X1: with a negative change, the total uses services in place of d, plus X3 and
         // the reduced labor cost.
         if (p >= 0)
             v.addElement(new Double(M4));
         else 
             v.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)+e2+lavorodelprofessionista));

         // Math.pow returns NaN for a negative base with these fractional exponents, so M5 goes
         // through max with 0 first.
         double M5=max(CalcoliUtili.getBeniStrumentaliMobili(posizione),0);

         // *** Beni ^ 0,4
         double M5_1=Math.pow(M5,0.4);
         // Six power entries follow with exponents from 0.4 to 0.9. Later code reuses M5_5 and
         // M5_6 for the scaled pair, and M5_1 to M5_4 plus M5_6 for the regional copies.
         v.addElement(new Double(M5_1));

         // *** Beni ^ 0,5
         double M5_2=Math.pow(M5,0.5);
         v.addElement(new Double(M5_2));

         // *** Beni ^ 0,6
         double M5_3=Math.pow(M5,0.6);
         v.addElement(new Double(M5_3));

         // *** Beni ^ 0,7
         double M5_4=Math.pow(M5,0.7);
         v.addElement(new Double(M5_4));

         // *** Beni ^ 0,8
         double M5_5=Math.pow(M5,0.8);
         v.addElement(new Double(M5_5));

         // *** Beni ^ 0,9
         double M5_6=Math.pow(M5,0.9);
         v.addElement(new Double(M5_6));

         // RIPROPORZIONATI SU D07701 ENTRO LA SOGLIA, ALTRIMENTI IL VALORE PIENO
         double M5_4_1=M5_5*getDoubleValue("D07701")/20000000;
         // Scales the 0.8 power by D07701 over 20,000,000 when D07701 lies in (0, 20,000,000]. M5
         // of 10000 gives about 1585, and D07701 of 5,000,000 turns that into about 396. A zero,
         // negative or larger D07701 keeps the full power.
         if (getDoubleValue("D07701") <= 20000000 && getDoubleValue("D07701")>0)
             v.addElement(new Double(M5_4_1));
         else {
            M5_4_1=M5_5;
            v.addElement(new Double(M5_4_1));
         }

         // Same rule, using the 0.9 power and a 40,000,000 threshold.
         double M5_5_1=M5_6*getDoubleValue("D07701")/40000000;
         if (getDoubleValue("D07701") <= 40000000&&getDoubleValue("D07701")>0)
             v.addElement(new Double(M5_5_1));
         else {
            M5_5_1=M5_6;
            v.addElement(new Double(M5_5_1));
         }

         double M7 = (getDoubleValue("A01002")+getDoubleValue("A01102"))/100;
         v.addElement(new Double(M7));

         // Shares over 100 percent count only above 1. A01402 plus A01502 at 150 and A01202 plus
         // A01302 at 50 give M9 = 0.5 + 0.5 = 1. M14 adds the M7 fraction on top.
         double M9 = Math.max(0,((getDoubleValue("A01402")+getDoubleValue("A01502"))/100)-1)
                         + ((getDoubleValue("A01202")+getDoubleValue("A01302"))/100);
         v.addElement(new Double(M9));

         double M14 = (Math.max(0,((getDoubleValue("A01402")+getDoubleValue("A01502"))/100)-1)
                         + ((getDoubleValue("A01002")+getDoubleValue("A01102"))/100)
                         + ((getDoubleValue("A01202")+getDoubleValue("A01302"))/100));
         v.addElement(new Double(M14));

        // v.get(0) is X1 of this branch, capped through min at 7000, 10000 and 25000. A first
        // entry of 12000 therefore gives 7000, 10000 and 12000, and moving X1 from index 0 would
        // change all three.
        double M4_1 = ((Double)v.get(0)).doubleValue();
        double M4_2 = min(M4_1,7000);
        v.addElement(new Double(M4_2));

        double M4_3 = min(M4_1,10000);
        v.addElement(new Double(M4_3));

        double M4_4 = min(M4_1,25000);
        v.addElement(new Double(M4_4));

        // VALORI SOLO PER LE CONDIZIONI D098-D105 E LE REGIONI INDICATE
        double d2=getDoubleValue("D09801")+getDoubleValue("D09901")+getDoubleValue("D10001");
        // Same condition as the working-time entry of the other layout. Each of the six blocks
        // below appends one value, in this order: M5_1, M5_2, M5_3, M5_4, M5_6 and M5_4_1. M5_5
        // has no regional copy.
        double d3=getDoubleValue("D10101")+getDoubleValue("D10201");
        double d4=getDoubleValue("D10301")+getDoubleValue("D10401")+getDoubleValue("D10501");
        // The region comes from CodiceCatastale through getRegione and is compared ignoring case.
        String regione = getRegione(getStringValue("CodiceCatastale"));

        if (d2==0) {
            if ((d3>0)&&(d4==0))
                v.addElement(new Double(M5_1));
            else if ((d4>0)&&((regione.equalsIgnoreCase("Abruzzo"))||(regione.equalsIgnoreCase("Molise"))||(regione.equalsIgnoreCase("Calabria"))||(regione.equalsIgnoreCase("Puglia"))||(regione.equalsIgnoreCase("Basilicata"))||(regione.equalsIgnoreCase("Campania"))||(regione.equalsIgnoreCase("Sicilia"))||(regione.equalsIgnoreCase("Sardegna"))))
                v.addElement(new Double(M5_1));
            else
                v.addElement(new Double(0));
        } else
            v.addElement(new Double(0));

        if (d2==0) {
            if ((d3>0)&&(d4==0))
                v.addElement(new Double(M5_2));
            else if ((d4>0)&&((regione.equalsIgnoreCase("Abruzzo"))||(regione.equalsIgnoreCase("Molise"))||(regione.equalsIgnoreCase("Calabria"))||(regione.equalsIgnoreCase("Puglia"))||(regione.equalsIgnoreCase("Basilicata"))||(regione.equalsIgnoreCase("Campania"))||(regione.equalsIgnoreCase("Sicilia"))||(regione.equalsIgnoreCase("Sardegna"))))
                v.addElement(new Double(M5_2));
            else
                v.addElement(new Double(0));
        } else
             v.addElement(new Double(0));

        if (d2==0) {
            if ((d3>0)&&(d4==0))
                v.addElement(new Double(M5_3));
            else if ((d4>0)&&((regione.equalsIgnoreCase("Abruzzo"))||(regione.equalsIgnoreCase("Molise"))||(regione.equalsIgnoreCase("Calabria"))||(regione.equalsIgnoreCase("Puglia"))||(regione.equalsIgnoreCase("Basilicata"))||(regione.equalsIgnoreCase("Campania"))||(regione.equalsIgnoreCase("Sicilia"))||(regione.equalsIgnoreCase("Sardegna"))))
                v.addElement(new Double(M5_3));
            else
                v.addElement(new Double(0));
        } else
             v.addElement(new Double(0));

        if (d2==0) {
            if ((d3>0)&&(d4==0))
                v.addElement(new Double(M5_4));
            else if ((d4>0)&&((regione.equalsIgnoreCase("Abruzzo"))||(regione.equalsIgnoreCase("Molise"))||(regione.equalsIgnoreCase("Calabria"))||(regione.equalsIgnoreCase("Puglia"))||(regione.equalsIgnoreCase("Basilicata"))||(regione.equalsIgnoreCase("Campania"))||(regione.equalsIgnoreCase("Sicilia"))||(regione.equalsIgnoreCase("Sardegna"))))
                v.addElement(new Double(M5_4));
            else
                v.addElement(new Double(0));
        } else
             v.addElement(new Double(0));

        // This block carries the 0.9 power, skipping the 0.8 one.
        if (d2==0) {
            if ((d3>0)&&(d4==0))
                v.addElement(new Double(M5_6));
            else if ((d4>0)&&((regione.equalsIgnoreCase("Abruzzo"))||(regione.equalsIgnoreCase("Molise"))||(regione.equalsIgnoreCase("Calabria"))||(regione.equalsIgnoreCase("Puglia"))||(regione.equalsIgnoreCase("Basilicata"))||(regione.equalsIgnoreCase("Campania"))||(regione.equalsIgnoreCase("Sicilia"))||(regione.equalsIgnoreCase("Sardegna"))))
                v.addElement(new Double(M5_6));
            else
                v.addElement(new Double(0));
        } else
             v.addElement(new Double(0));

        if (d2==0) {
            if ((d3>0)&&(d4==0))
                v.addElement(new Double(M5_4_1));
            else if ((d4>0)&&((regione.equalsIgnoreCase("Abruzzo"))||(regione.equalsIgnoreCase("Molise"))||(regione.equalsIgnoreCase("Calabria"))||(regione.equalsIgnoreCase("Puglia"))||(regione.equalsIgnoreCase("Basilicata"))||(regione.equalsIgnoreCase("Campania"))||(regione.equalsIgnoreCase("Sicilia"))||(regione.equalsIgnoreCase("Sardegna"))))
                v.addElement(new Double(M5_4_1));
            else
                v.addElement(new Double(0));
        } else
             v.addElement(new Double(0));


        // ANNI DI ATTIVITA'
        double anno = new Double(getAnno()).doubleValue() - 1 - getDoubleValue("AnnoInizioAtt");
        // Uses a narrower window of 0 to 5 years and carries the two D07701-scaled values, M5_4_1
        // and then M5_5_1.
        if (isCodFisc() && anno >= 0 && anno <= 5) {
          v.addElement(new Double(M5_4_1));
        } else {
          v.addElement(new Double(0));
        }


        if (isCodFisc() && anno >= 0 && anno <= 5) {
          v.addElement(new Double(M5_5_1));
        } else {
          v.addElement(new Double(0));
        }


        // SOMMA D041-D050
        v.addElement(new Double(getDoubleValue("D04101")
                  + getDoubleValue("D04201")
                  + getDoubleValue("D04301")
                  + getDoubleValue("D04401")
                  + getDoubleValue("D04501")
                  + getDoubleValue("D04601")
                  + getDoubleValue("D04701")
                  + getDoubleValue("D04801")
                  + getDoubleValue("D04901")
                  + getDoubleValue("D05001")));

        v.addElement(new Double(getDoubleValue("D05701")));
        
        
        // D11101 is appended raw here, besides being subtracted in X2.
        v.addElement(new Double(getDoubleValue("D11101")));
      
      
         
        // *** CLUSTERIZZAZIONI TERRITORIALI
        double[] clustersTerritoriali = getClustersTerritoriali("gentr.txt",new String[] {"B00101","B00301","B00701"},true,false);
        // Reads the cluster tables from gentr.txt keyed by the B00101, B00301 and B00701 fields;
        // tipoCom is the municipal cluster code.
        double tipoCom = getClusterAnagrafico("gentr.txt","comunale");

        impostaTerrPonderata(clustersTerritoriali);
        double sommaUnitaPeso = getUnitaLocaliCompilate(new String[] {"B00101","B00301","B00701"});
        // impostaTerrPonderata receives the array before elements 1 and 4 are read into AH and AJ.
        double AH = clustersTerritoriali[1];
        double AJ = clustersTerritoriali[4];

        // SENZA UNITA' LOCALI VALE IL CLUSTER COMUNALE, ALTRIMENTI LA QUOTA PONDERATA
        if (sommaUnitaPeso == 0 && ((tipoCom ==2)||(tipoCom == 5))) {
          v.addElement(new Double(M5_4_1));

        } else if (sommaUnitaPeso > 0) {
          // Weights M5_4_1 by AH+AJ over the compiled unit weight: 400 * (1 + 1) / 4 = 200.
          double unita = M5_4_1*(AH+AJ) / sommaUnitaPeso;
             v.addElement(new Double(unita));
         
        } else {
          v.addElement(new Double(0));  // Se le unita' locali sono zero il coefficiente rimane zero
             
        }

      }

     } catch (Exception ex) {
        // Filling ends early on any exception, so the vector keeps only the entries added so far
        // and its length differs from the full layouts.
        MetodiUtili.logEccezioni(ex);
     }

    // The two layouts differ in length, so a reader needs tipoReddito to interpret positions.
    return v;
  }


}
