/*
 * Builds two numeric input vectors and a list of eighteen group descriptions from the inherited
 * position table. getAD gives 24 elements of fields and weighted shares. getRegressione first
 * registers three territorial cluster values through setValueInAlvirexModel and addTerr, then
 * gives 26 cost, asset and quota terms. Values are only appended, and each method reads an earlier
 * slot back (getAD element 13, getRegressione element 9), so the append order decides the results.
 * The same three cluster values later decide which quota terms are nonzero. Each method logs any
 * exception and returns the partial vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUG39U extends Calcolo {


             public CalcoloUG39U(Hashtable table) {
                super(table);
              }


              public String[] getDescrizioniGruppiOmogenei(){
                String[] descrizioni = new String[18];
                descrizioni[0] = "Agenzie di grandi dimensioni operanti in franchising";
	descrizioni[1] = "Agenzie operanti con altre agenzie immobiliari"; 
	descrizioni[2] = "Agenti immobiliari non titolari di agenzia"; 
	descrizioni[3] = "Agenzie di piccole dimensioni specializzate nella mediazione per la compravendita di immobili residenziali"; 
	descrizioni[4] = "Agenzie specializzate nella mediazione per la locazione di immobili ad uso industriale, artigianale, commerciale e di servizi";
	descrizioni[5] = "Agenzie operanti prevalentemente su mandato per la compravendita di immobili";
	descrizioni[6] = "Agenzie specializzate nella mediazione per la compravendita di immobili residenziali di valore piu' elevato";
	descrizioni[7] = "Agenzie operanti in franchising specializzate nella mediazione per la locazione di immobili residenziali"; 
	descrizioni[8] = "Agenzie di piccole dimensioni operanti in franchising";
	descrizioni[9] = "Imprese specializzate nella consulenza immobiliare";
	descrizioni[10] = "Agenzie specializzate nella mediazione per la cessione di aziende"; 
	descrizioni[11] = "Agenzie di grandi dimensioni operanti nella compravendita di immobili residenziali";
	descrizioni[12] = "Agenzie di mediazione per la compravendita operanti in piu' comparti";
        descrizioni[13] = "Agenzie specializzate nella mediazione per la locazione di immobili residenziali";
        descrizioni[14] = "Agenzie di mediazione per la compravendita di immobili operanti anche su mandato";
	descrizioni[15] = "Agenzie specializzate nella mediazione per la locazione di immobili per finalita' turistiche";
        descrizioni[16] = "Agenzie di mediazione per la compravendita di immobili ad uso industriale, artigianale, commerciale e di servizi";
        descrizioni[17] = "Agenzie operanti prevalentemente con imprese di costruzione";
      
                return descrizioni;
              }



              public Vector getAD() { 
                Vector vett = new Vector();
                try {
                      NumeroAddetti nAddTemp = NumeroAddetti.getInstance(1.0);
                      double u = 0.0;
   
                      // Element 0 uses FORMULA_1 when isCodFisc() holds and FORMULA_6 otherwise,
                      // then is floored at 1.0, so a result of 0.4 becomes 1.0.
                      if (isCodFisc())
                      u = nAddTemp.calcola(nAddTemp.FORMULA_1,posizione);
		      else u = nAddTemp.calcola(nAddTemp.FORMULA_6,posizione);
		      if (u < 1.0) u =1.0;
                      vett.addElement(new Double(u));
                      vett.addElement(new Double(getSommaUnitaLocali("B00401")));
                      vett.addElement(new Double(getDoubleValue("D00201")));
		      vett.addElement(new Double(getDoubleValue("D00601")));
		      vett.addElement(new Double(getDoubleValue("D00701")));
		      vett.addElement(new Double(getDoubleValue("D00801")));
		      vett.addElement(new Double(getDoubleValue("D00901")));
		      vett.addElement(new Double(getDoubleValue("D01703")));
		      vett.addElement(new Double(getDoubleValue("D01803")));
		      vett.addElement(new Double(getDoubleValue("D01903")));
		      vett.addElement(new Double(getDoubleValue("D02003")));
		      vett.addElement(new Double(getDoubleValue("D02103")));
		      vett.addElement(new Double(getDoubleValue("D04901")));
		      // Element 13 holds Z00101; elements 18 and 19 test this slot by index, so it has to
		      // stay at position 13.
		      vett.addElement(new Double(getDoubleValue("Z00101")));
		      vett.addElement(new Double(getDoubleValue("D00401")+getDoubleValue("D00501")));
		      vett.addElement(new Double(getDoubleValue("D03601")+getDoubleValue("D03701")+getDoubleValue("D03801")+getDoubleValue("D03901")));
		      // Example: D31NEW1 + D31NEW2 = 1 gives u1 = 600000, and D03001 = 1 gives u3 =
		      // 400000. With D02701 to D02901 at zero, utot is 1000000; with u2 = 10, element 16
		      // is 6 and element 17 is 4.
		      double u1 = (getDoubleValue("D31NEW1")+getDoubleValue("D31NEW2"))*600000.0;
		      double u2 = getDoubleValue("D00101") + getDoubleValue("D00201");
		      double u3 = getDoubleValue("D03001")*400000.0;
		      double utot = getDoubleValue("D02701")*70000.0 +
                              getDoubleValue("D02801")*115000.0 +
                              getDoubleValue("D02901")*225000.0 +
		              u3 + u1;
	              // A zero weighted total sets both shares to 0, which avoids dividing by zero.
	              if (utot != 0.0) {
		      u = u1/utot*u2;
		      vett.addElement(new Double(u));
		      }
		      else vett.addElement(new Double(0.0));
		      if (utot != 0.0) {
		      u = u3/utot*u2;
		      vett.addElement(new Double(u));
		      }
		      else vett.addElement(new Double(0.0));
		      // Elements 18 and 19 route D05201 by the value in element 13: 0 sends it to 18, 1
		      // sends it to 19, and any other value leaves both at 0.
		      if (((Double)vett.elementAt(13)).doubleValue()==0.0) vett.addElement(new Double(getDoubleValue("D05201")));
		      else vett.addElement(new Double(0.0));
		      if (((Double)vett.elementAt(13)).doubleValue()==1.0) vett.addElement(new Double(getDoubleValue("D05201")));
		      else vett.addElement(new Double(0.0));
		      // Elements 20 and 21 split D00301 on D07701 the same way; a D07701 other than 0 or 1
		      // gives 0 in both.
		      if (getDoubleValue("D07701")==1.0) vett.addElement(new Double(getDoubleValue("D00301")));
		      else vett.addElement(new Double(0.0)); 
		      if (getDoubleValue("D07701")==0) vett.addElement(new Double(getDoubleValue("D00301")));
		      else vett.addElement(new Double(0.0));
		      // Element 22 is the remainder to 100, never negative: D00301 = 30 gives 70, and 120
		      // gives 0.
		      if (getDoubleValue("D07701")==1.0) vett.addElement(new Double(Math.max(100.0-getDoubleValue("D00301"),0.0)));
		      else vett.addElement(new Double(0.0));
		      // Element 23 keeps D01101 only when D05201 is zero.
		      if (getDoubleValue("D05201")==0) vett.addElement(new Double(getDoubleValue("D01101")));
		      else vett.addElement(new Double(0.0));
                    }
                    catch (Exception e) {
                       MetodiUtili.logEccezioni(e);
                    }
                    return vett;
                }


                public Vector getRegressione() {
                Vector vett = new Vector();

                try {

		      // c1 to c17 hold terms that later elements read again, so each must be set before it
		      // is used.
		      double anniAnzianita = 0.0;
		      double c1   = 0.0;
		      double c2   = 0.0;
		      double c3   = 0.0;
		      double c4   = 0.0;
		      double c5   = 0.0;
		      double c6   = 0.0;
		      double c7   = 0.0;
		      double c8   = 0.0;
		      double c9   = 0.0;
		      double c10  = 0.0;
		      double c11  = 0.0;
		      double c12  = 0.0;
                      double c13  = 0.0;
		      double c14  = 0.0;
		      double c15  = 0.0;
		      double c16  = 0.0;
		      double c17  = 0.0;
		      // The three quota variables are reassigned in each of the three quota blocks below.
		      double quotaComunale;
		      double quotaProvinciale;
		      double quotaRegionale;


		      // anniAnzianita stays 0 when D07301 is later than the fixed reference year: a value
		      // 4 below the reference gives 4, and one above it gives 0.
		      if (2007 - getDoubleValue("D07301") >= 0)
		      anniAnzianita = 2007 - getDoubleValue("D07301");


                      // Each cluster is looked up from its own table file, stored in the model
                      // under a fixed key and passed to addTerr. The three numbers are also kept
                      // locally for the quota terms at the end.
                      double clusterComunale = getClusterAnagrafico("gentr.txt", "comunale");
                      setValueInAlvirexModel("ClusterGenerale", clusterComunale);
                      addTerr(getModel("ClusterGenerale"));

                      double clusterProvinciale = getClusterAnagrafico("sgprovtr.txt", "provinciale");
                      setValueInAlvirexModel("ClusterSpecifico1", clusterProvinciale);
                      addTerr(getModel("ClusterSpecifico1"));

                      double clusterRegionale = getClusterAnagrafico("sg50treg.txt", "regionale");
                      setValueInAlvirexModel("ClusterSpecifico2", clusterRegionale);
                      addTerr(getModel("ClusterSpecifico2"));


      // The sign of projArt93 picks the purchase measure for elements 0, 3 and 10: zero or
      // positive selects acquistiUltra, negative selects acquistiNetti.
      double projArt93 = CalcoliUtili.getCvProdDeltaArt93(posizione);
      double acquistiNetti = CalcoliUtili.getSpeseAcquistiServizi(posizione);
      // Not clamped, so 500 + 100 - 800 gives -200.
      double acquistiUltra =  CalcoliUtili.getCvProse(getPosizione()) + CalcoliUtili.getEsistenzeUltraArt93(getPosizione()) - CalcoliUtili.getRimanenzeUltraArt93(getPosizione());

      if (projArt93 >= 0.0) { c1 = acquistiUltra;
                              vett.addElement(new Double(c1));
                            }
      else { c1 = acquistiNetti;
             vett.addElement(new Double(c1));
	   }



      c2 = CalcoliUtili.getAltriCostiServizi(getPosizione());
      vett.addElement(new Double(c2));


      c3 = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
      vett.addElement(new Double(c3));


      // c4 equals c1 + c3 in both branches, because c1 already holds acquistiNetti when projArt93
      // is negative.
      c4 = c1 + c3;

      if (projArt93 >= 0.0) vett.addElement(new Double(c4));

      else { c4 = acquistiNetti + c3;
             vett.addElement(new Double(c4));
           }


      double beniStrumentali = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());

         // Clamped at zero so that the square root in element 5 never receives a negative amount.
         beniStrumentali = Math.max(beniStrumentali, 0.0);
         vett.addElement(new Double(beniStrumentali));

         vett.addElement(new Double(Math.pow(beniStrumentali, 0.5)));

      // radice dei beni strumentali con valore minimo 1500
      double beniMinimo = Math.max(beniStrumentali, 1500.0);

      // Example: beni strumentali of 900 gives 30 in element 5 but about 38.73 here in element 6.
      vett.addElement(new Double(Math.pow(beniMinimo, 0.5)));



      // Element 7 is c5, and element 8 (c6) adds the other service costs to it; c7 and c9 both use
      // c6.
      c5 = CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione());
      vett.addElement(new Double(c5));
      c6 = CalcoliUtili.getAltriCostiServizi(getPosizione()) + CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione());
      vett.addElement(new Double(c6));

      // Element 9: c1 + c6 = 990 gives log10(1000) = 3. A sum of exactly -10 gives -Infinity, and
      // a lower sum gives NaN.
      c7 = Math.log10(c1 + c6 + 10.0);
      vett.addElement(new Double(c7));


      // c8 follows the same branch as c1, so element 10 always equals element 0.
      if (projArt93 >= 0.0) { c8 = acquistiUltra;
                              vett.addElement(new Double(c8));
                            }
      else { c8 = acquistiNetti;
             vett.addElement(new Double(c8));
	   }


                      vett.addElement(new Double(getDoubleValue("D04501")+
						 getDoubleValue("D04601")+getDoubleValue("D04701")));

      c9 = Math.log10(c8 + c6 + 10.0);
      vett.addElement(new Double(c9));

      // Elements 13 to 15 come from getColNew, getSociNew and getSociFam, each called with 1.
      c10 = getColNew(1);
      vett.addElement(new Double(c10));

      c11 = getSociNew(1);
      vett.addElement(new Double(c11));

      c12 = getSociFam(1);
      vett.addElement(new Double(c12));



      // c13 to c17 are the same five fields as getAD elements 7 to 11; c13 and c15 also scale the
      // quota terms below.
      c13 = getDoubleValue("D01703");
      vett.addElement(new Double(c13));

      c14 = getDoubleValue("D01803");
      vett.addElement(new Double(c14));

      c15 = getDoubleValue("D01903");
      vett.addElement(new Double(c15));

      c16 = getDoubleValue("D02003");
      vett.addElement(new Double(c16));

      c17 = getDoubleValue("D02103");
      vett.addElement(new Double(c17));

      vett.addElement(new Double(getDoubleValue("D03601")+getDoubleValue("D03701")+getDoubleValue("D03801")+getDoubleValue("D03901")));
      
      
      // Element 22 copies element 9, which is c7, only when anniAnzianita is at most 3; otherwise
      // it is 0.
      if ( anniAnzianita <= 3.0)		vett.addElement(new Double(((Double)vett.elementAt(9)).doubleValue()));
      else vett.addElement(new Double(0.0));

      // quote ponderate per i cluster territoriali 2 e 5
      if ( clusterComunale == 2.0 || clusterComunale == 5.0 ) quotaComunale = (getDoubleValue("D06301") + getDoubleValue("D06401")) * c13/100.0;
      else quotaComunale = 0.0;

      if ( clusterProvinciale == 2.0 || clusterProvinciale == 5.0 ) quotaProvinciale = (getDoubleValue("D06501")) * c13/100.0;			
      else quotaProvinciale = 0.0;

      if ( clusterRegionale == 2.0 || clusterRegionale == 5.0 ) quotaRegionale = (getDoubleValue("D06601")) * c13/100.0;			
      else quotaRegionale = 0.0;

      // Element 23, example: clusterComunale 2 with D06301 + D06401 = 50 and c13 = 20 gives 10. A
      // provincial cluster of 3 gives 0, and clusterRegionale 5 with D06601 = 10 gives 2, so the
      // total is 12.
      vett.addElement(new Double(quotaComunale + quotaProvinciale + quotaRegionale));
      
	  
      // Element 24 recomputes all three quotas with c13 + c15 as the percentage. Each variable is
      // overwritten, so every assignment must come before its addElement.
      if ( clusterComunale == 2.0 || clusterComunale == 5.0 ) quotaComunale = (getDoubleValue("D06301") + getDoubleValue("D06401")) * (c13 + c15)/100.0;
      else quotaComunale = 0.0;

      if ( clusterProvinciale == 2.0 || clusterProvinciale == 5.0 ) quotaProvinciale = (getDoubleValue("D06501")) * (c13 + c15)/100.0;			
      else quotaProvinciale = 0.0;

      if ( clusterRegionale == 2.0 || clusterRegionale == 5.0 ) quotaRegionale = (getDoubleValue("D06601")) * (c13 + c15)/100.0;			
      else quotaRegionale = 0.0;

      vett.addElement(new Double(quotaComunale + quotaProvinciale + quotaRegionale));
	  
	          
      // Element 25, the last one, uses the logarithmic term c7 as the percentage, so a NaN c7
      // makes any quota of a level with cluster 2 or 5 NaN.
      if ( clusterComunale == 2.0 || clusterComunale == 5.0 ) quotaComunale = (getDoubleValue("D06301") + getDoubleValue("D06401")) * c7/100.0;
      else quotaComunale = 0.0;

      if ( clusterProvinciale == 2.0 || clusterProvinciale == 5.0 ) quotaProvinciale = (getDoubleValue("D06501")) * c7/100.0;			
      else quotaProvinciale = 0.0;

      if ( clusterRegionale == 2.0 || clusterRegionale == 5.0 ) quotaRegionale = (getDoubleValue("D06601")) * c7/100.0;			
      else quotaRegionale = 0.0;

      vett.addElement(new Double(quotaComunale + quotaProvinciale + quotaRegionale));

        }
        catch (Exception e) {
             // The vector is returned with only the elements appended before the failure, so its
             // later indices are missing.
             MetodiUtili.logEccezioni(e);
            }

       return vett;
     }




}
