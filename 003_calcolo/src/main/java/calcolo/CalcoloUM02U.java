/*
 * Computes the input vectors for the butcher-shop study on top of Calcolo. getAD gathers the
 * descriptive variables from the multiple-frame B fields and from the D and E fields.
 * getRegressione builds the regression vector from CalcoliUtili aggregates, revenue caps,
 * provincial price-median bands and revenue shares by territorial cluster. It relies on
 * calcoloMED_PREZ for the weighted median and on getClusterGenerale for the cluster shared by all
 * rows. In both builders the order of the addElement calls fixes the position of each variable. An
 * exception is logged, and the vector is returned holding only the elements added before it.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

import modelEntity.CalcoloSet;

/**
* CalcoloUM02U.java
* Questa classe gestisce i calcoli per lo studio UM02U (macellerie).
* Eredita la classe Calcolo.
*/

public class CalcoloUM02U extends Calcolo {

/**
 * Costruttore passante una Hashtable di variabili.
 * @param variabili Hashtable
 */

public CalcoloUM02U(Hashtable variabili) {
    super(variabili);
}

/**
 * Calcola la media delle mediane provinciali dei comuni indicati nei quadri multipli,
 * ponderata con le percentuali B01001.
 * @return media ponderata divisa per 100
 */

public double calcoloMED_PREZ(int numQuadriMultipli){
        // The weight and median arrays have ten slots, so numQuadriMultipli must not exceed 10 or
        // the loop throws ArrayIndexOutOfBoundsException; with zero or a negative count the method
        // returns 0.0.
        int variabile=0;
        // somma ponderata delle mediane
        double MED_PREZ2=0.0;
        // percentuali B01001 di ciascun quadro multiplo
        double[] pesiSettoriUM02U={0d,0d,0d,0d,0d,0d,0d,0d,0d,0d};
        double varM=0.0;
        // mediane provinciali di ciascun quadro multiplo
        int[] medianeProvinciali={0,0,0,0,0,0,0,0,0,0};
        // comune del quadro multiplo corrente
        String val4="";
        Object val5=null;
        // se Quadri multipli sono inseriti
        if(numQuadriMultipli>0){
            //legge percentuali e mediane per ogni quadro multiplo
	    for(int i=0;i<numQuadriMultipli;i++) {
		// Each row's B00101 value goes through getProvincia to pick the provincial median from
		// mediane.txt, and its B01001 percentage becomes the weight used in the second loop.
		val4 = getStringValueQuadroMultiplo("B00101",i);
                //percentuale B01001 del quadro multiplo
		pesiSettoriUM02U[i] = getDoubleValueQuadroMultiplo("B01001",i);
                //mediana della provincia del comune
                medianeProvinciali[i]= CalcoloSet.getMedianeProvincia("mediane.txt",getProvincia(val4));
	    }//fine d i
	    //fai questo per ogni riga di quadri multipli
	    for(int i=0;i<numQuadriMultipli;i++) {
		//mediana per la relativa percentuale
		double tempD=medianeProvinciali[i]*pesiSettoriUM02U[i];
		//sommo le mediane ponderate
		MED_PREZ2+=tempD;
	    }
            //divido tutto per 100
	    MED_PREZ2/=100;
        }
        // Example: two rows with medians 10 and 12 and weights 60 and 40 give (600 + 480) / 100 =
        // 10.8. When the weights do not total 100, the result is not a true average.
        return MED_PREZ2;
}

/**
 * Element 0 is the computed number of addetti, never below 1. Elements 1–2 carry the B00401/B00501
 * totals only when exactly one row has B00401 above zero. Elements 3–5 carry the
 * B00401/B00501/B00701 totals only when more than one row does. The D and E variables follow.
 */
public Vector getAD() {
    Vector vettoreAD = new Vector();
    try {
        double tmp = 0;
        int addetti = 0;
        int quadroSemplice = 0;
        int quadroMultiplo = 0;
        double totB00401 = 0;
        double totB00501 = 0;
        double totB00701 = 0;
        // Holds at most ten rows; getNumeroQuadriMultipli above 10 throws, and the catch block
        // then returns an empty vector.
        double[] B00401 = {0d, 0d, 0d, 0d, 0d, 0d, 0d, 0d, 0d, 0d};
        // determina i quadri multipli utilizzati
        int numQM = getNumeroQuadriMultipli();
        // se esistono quadri multipli
        if (numQM > 0) {
            // riempie il vettore delle unità locali con i dati della tabella dei quadri multipli
            for (int i = 0; i < numQM; i++) {
                B00401[i] = getDoubleValueQuadroMultiplo("B00401", i);
                // Each total includes every row, even those whose B00401 is zero; the array keeps
                // the per-row values for the count that follows.
                totB00401 = totB00401 + getDoubleValueQuadroMultiplo("B00401", i);
                totB00501 = totB00501 + getDoubleValueQuadroMultiplo("B00501", i);
                totB00701 = totB00701 + getDoubleValueQuadroMultiplo("B00701", i);
            }
            for (int i = 0; i < numQM; i++) {
                if (B00401[i] > 0) {
                    addetti++;
                }
            }
            // Here addetti counts rows with positive B00401, not people. With no such row both
            // flags stay 0, so all five slots from element 1 to element 5 are 0.
            if (addetti == 1) {
                quadroSemplice = 1;
            } else if (addetti > 1) {
                quadroMultiplo = 1;
            }
        }
        // calcola gli addetti
        NumeroAddetti addettiSoc = NumeroAddetti.getInstance(1.0);
        double add = 0;
        // se persone fisiche
        if (this.isCodFisc()) {
            // isCodFisc chooses between FORMULA_3 and FORMULA_8 of the NumeroAddetti instance, and
            // both are evaluated for the same getPosizione.
            add = addettiSoc.calcola(addettiSoc.FORMULA_3, this.getPosizione());
        } // altrimenti societa di capitali
        else {
            add = addettiSoc.calcola(addettiSoc.FORMULA_8, this.getPosizione());
        }
        // Raises the result to a minimum of 1: a computed 0.4 is stored as 1.0, while 2.7 stays
        // 2.7.
        if(add<1){
            vettoreAD.addElement(new Double(1));
        } else {
            vettoreAD.addElement(new Double(add));
        }
        // se quadro semplice
        if (quadroSemplice != 0) {
            vettoreAD.addElement(new Double(totB00401));
        } else {
            vettoreAD.addElement(new Double(0));
        } // se quadro semplice
        if (quadroSemplice != 0) {
            vettoreAD.addElement(new Double(totB00501));
        } else {
            vettoreAD.addElement(new Double(0));
        } // se quadri multipli
        if (quadroMultiplo != 0) {
            vettoreAD.addElement(new Double(totB00401));
        } else {
            vettoreAD.addElement(new Double(0));

        }// se quadri multipli
        if (quadroMultiplo != 0) {
            vettoreAD.addElement(new Double(totB00501));
        } else {
            vettoreAD.addElement(new Double(0));
        }
        if (quadroMultiplo != 0) {
            vettoreAD.addElement(new Double(totB00701));
        } else {
            vettoreAD.addElement(new Double(0));
        }// D1
        // D1 is the D00102 percentage of D00101, rounded: 30 × 25 / 100 = 7.5 becomes 8.
        tmp = (getDoubleValue("D00101") * getDoubleValue("D00102")) / 100;
        vettoreAD.addElement(new Double(Math.round(tmp)));
        // D2
        vettoreAD.addElement(new Double(getDoubleValue("D00201")));
        // D3
        tmp = (getDoubleValue("D00201") * getDoubleValue("D00202")) / 100;

        vettoreAD.addElement(new Double(Math.round(tmp)));
        // D4
        tmp = (getDoubleValue("D00301") * getDoubleValue("D00302")) / 100;
        vettoreAD.addElement(new Double(Math.round(tmp)));
        // D5
        vettoreAD.addElement(new Double(getDoubleValue("D00401")));
        // D6
        vettoreAD.addElement(new Double(getDoubleValue("D00402")));
        // D7
        vettoreAD.addElement(new Double(getDoubleValue("D00501")));
        // D8
        vettoreAD.addElement(new Double(getDoubleValue("D00601")));
        // D9
        vettoreAD.addElement(new Double(getDoubleValue("D00801")));
        // D10
        vettoreAD.addElement(new Double(getDoubleValue("D00901")));
        // D11
        vettoreAD.addElement(new Double(getDoubleValue("D01001")));
        // D12
        vettoreAD.addElement(new Double(getDoubleValue("D01101")));
        // D13
        vettoreAD.addElement(new Double(getDoubleValue("D02901")));
        // D14
        vettoreAD.addElement(new Double(getDoubleValue("D03201")));
        // D15
        vettoreAD.addElement(new Double(getDoubleValue("D03301")));
        // D16
        if (CalcoliUtili.getRicaviArt85ab(this.getPosizione()) > 0) {
            // The guard keeps the divisor above zero. The ratio is a percentage capped at 100, so
            // D03501 = 30000 against 20000 gives 150, stored as 100.
            tmp = Math.min(100, getDoubleValue("D03501") / CalcoliUtili.getRicaviArt85ab(this.getPosizione()) * 100);
            vettoreAD.addElement(new Double(Math.round(tmp)));
        } else {
            vettoreAD.addElement(new Double(0));
        }
        // E1
        vettoreAD.addElement(new Double(getDoubleValue("E00401")));
        // E2
        vettoreAD.addElement(new Double(getDoubleValue("E00901")));
    } catch (Exception e) {
        // Because of the catch, the returned vector can be shorter than the full list of
        // variables.
        MetodiUtili.logEccezioni(e);
    }
    return vettoreAD;
 }
    /**
     * Returns the comtr.txt territorial cluster shared by the B00101 value of every row. With no
     * rows, or with any row that differs, it returns 0. Clusters 3, 3, 3 give 3, while 3, 5 give 0
     * as soon as the second row is read. Blank B00101 values are looked up too.
     */
    private int getClusterGenerale() throws Exception {
        int cluster = 0;
        if (this.getNumeroQuadriMultipli() != 0) {
            cluster = this.getClusterTerritoriale("comtr.txt", this.getStringValueQuadroMultiplo("B00101", 0), 0);
            for (int i = 1; i < this.getNumeroQuadriMultipli(); i++) {
                int localCluster = this.getClusterTerritoriale("comtr.txt", this.getStringValueQuadroMultiplo("B00101", i), 0);
                if (cluster != localCluster) {
                    return 0;
                }
            }
        } else {
            return 0;
        }
        return cluster;
    }
/**
 * Funzione che restituisce le descrizioni dei gruppi omogenei.
 * @return String[]
 */
public String[] getDescrizioniGruppiOmogenei() {
    // Position k in the array describes homogeneous group k+1, so the order must follow the group
    // numbering.
    return new String[]{
                "Macellerie in cui si effettua la macellazione in proprio delle carni", //1
                "Macellerie specializzate in carne equina", //2
                "Macellerie tradizionali di grandi dimensioni", //3
                "Macellerie che vendono anche a imprese del settore della ristorazione", //4
                "Macellerie con gastronomia", //5
                "Macellerie tradizionali di medie dimensioni", //6
                "Macellerie tradizionali di piccole dimensioni", //7
                "Macellerie specializzate in carni bianche", //8
                "Macellerie con produzione propria di salumi ed insaccati", //9
                "Macellerie di dimensioni medio/piccole che operano con piu' punti vendita", //10
                "Macellerie di grandi dimensioni che operano con piu' punti vendita"}; //11
}

/**
 * Funzione per la costruzione del vector nel quale inserire tutte le variabili descrittive
 * utilizzate per i postulati.
 * @return Vector
 */
public Vector getRegressione() {
    // Elements 0–6 are revenues and costs and elements 7–9 the worker counts. Elements 10–18 are
    // revenues capped at nine limits, followed by two revenue shares and four price-band revenues.
    // The last two elements are the revenue shares for territorial clusters 1/4 and 3/5.
    Vector vettoreReg = new Vector();
    //valori usati per la regressione
    double ricavi_netti = 0;
    double acquisti_servizi = 0;
    double altri_costi = 0;
    double iva = 0;
    double amm_imm_materiali = 0;
    double costi_beni_term = 0;
    double altri_costi_mobili = 0;
    double colNew = 0;
    double sociNew = 0;
    double sociFam = 0;
    // The same value 3 is passed to getColNew, getSociNew and getSociFam.
    int posizioneAlvirex = 3;
    try {
        // Sets up the territorial weighting from the comtr.txt clusters on B00401 before any
        // element is added.
        impostaTerrPonderata(getClustersTerritoriali("comtr.txt", new String[]{"B00401"}, false, false));
        // calcolo dei ricavi
        ricavi_netti = CalcoliUtili.getCvProd(this.getPosizione()) + CalcoliUtili.getEsistenzeUltraArt93(this.getPosizione()) - CalcoliUtili.getRimanenzeUltraArt93(this.getPosizione());
        // Negative net revenue is raised to 0, so every later cap, share and band product is zero
        // or positive.
        if (ricavi_netti < 0) {
            ricavi_netti = 0;
        }
        vettoreReg.addElement(new Double(ricavi_netti));
        acquisti_servizi = CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione());
        vettoreReg.addElement(new Double(acquisti_servizi));
        altri_costi = CalcoliUtili.getAltriCostiServizi(this.getPosizione());
        vettoreReg.addElement(new Double(altri_costi));
        iva = CalcoliUtili.calcolaAbbattimentoF12(this.getPosizione());
        vettoreReg.addElement(new Double(iva));
        amm_imm_materiali = CalcoliUtili.getBeniStrumentaliMobili(this.getPosizione());
        vettoreReg.addElement(new Double(amm_imm_materiali));
        costi_beni_term = CalcoliUtili.getCostoGodBeniTerLocazione(this.getPosizione());
        vettoreReg.addElement(new Double(costi_beni_term));
        // Element 6 repeats the sum of elements 2 and 5, calling CalcoliUtili again rather than
        // reusing the local values.
        altri_costi_mobili = CalcoliUtili.getAltriCostiServizi(this.getPosizione()) + CalcoliUtili.getCostoGodBeniTerLocazione(this.getPosizione());
        vettoreReg.addElement(new Double(altri_costi_mobili));
        colNew = getColNew(posizioneAlvirex);
        vettoreReg.addElement(new Double(colNew));
        sociNew = getSociNew(posizioneAlvirex);
        vettoreReg.addElement(new Double(sociNew));
        sociFam = getSociFam(posizioneAlvirex);
        vettoreReg.addElement(new Double(sociFam));
        //ricavi limitati alle soglie
        vettoreReg.addElement(new Double(Math.min(ricavi_netti, 50000)));
        vettoreReg.addElement(new Double(Math.min(ricavi_netti, 60000)));
        vettoreReg.addElement(new Double(Math.min(ricavi_netti, 90000)));
        vettoreReg.addElement(new Double(Math.min(ricavi_netti, 100000)));
        vettoreReg.addElement(new Double(Math.min(ricavi_netti, 120000)));
        vettoreReg.addElement(new Double(Math.min(ricavi_netti, 145000)));
        vettoreReg.addElement(new Double(Math.min(ricavi_netti, 170000)));
        vettoreReg.addElement(new Double(Math.min(ricavi_netti, 200000)));
        vettoreReg.addElement(new Double(Math.min(ricavi_netti, 400000)));
        // The D02601 and D02901 percentages of revenue; D02601 = 40 on 75000 gives 30000.
        double perc = ricavi_netti * this.getDoubleValue("D02601") / 100;
        vettoreReg.addElement(new Double(perc));
        perc = ricavi_netti * this.getDoubleValue("D02901") / 100;
        vettoreReg.addElement(new Double(perc));
        double MED_PREZ = 0;
        double MED_PREZ2 = 0;
        double FASCE_MED_PREZ1 = 0;
        double FASCE_MED_PREZ2 = 0;
        double FASCE_MED_PREZ3 = 0;
        double FASCE_MED_PREZ4 = 0;
        int p = this.getNumeroQuadriMultipli();
        // The bands overlap. Below 9.5 both FASCE_MED_PREZ1 and FASCE_MED_PREZ4 are set. From 9.5
        // to under 10.5, FASCE_MED_PREZ2 and FASCE_MED_PREZ4 are set. From 10.5 to under 11.5 only
        // FASCE_MED_PREZ3 is set, and from 11.5 up none is. With no rows the median is 0, so bands
        // 1 and 4 receive the full revenue.
        MED_PREZ2 = calcoloMED_PREZ(p);
        if (MED_PREZ2 < 9.5) {
            FASCE_MED_PREZ1 = 1;
        }
        if (MED_PREZ2 >= 9.5 && MED_PREZ2 < 10.5) {
            FASCE_MED_PREZ2 = 1;
        }
        if (MED_PREZ2 >= 10.5 && MED_PREZ2 < 11.5) {
            FASCE_MED_PREZ3 = 1;
        }
        if (MED_PREZ2 < 10.5) {
            FASCE_MED_PREZ4 = 1;
        }
        vettoreReg.addElement(new Double(FASCE_MED_PREZ1 * ricavi_netti));
        vettoreReg.addElement(new Double(FASCE_MED_PREZ2 * ricavi_netti));
        vettoreReg.addElement(new Double(FASCE_MED_PREZ3 * ricavi_netti));
        vettoreReg.addElement(new Double(FASCE_MED_PREZ4 * ricavi_netti));
        // Stores the cluster common to all rows in the inherited clusterGen field, or 0 when the
        // rows disagree or none exist.
        clusterGen = getClusterGenerale();
        double tcv = 0;
        double cluster11 = 0;
        double cluster12 = 0.0;
        double tempb1201 = 0.0;//percentuale gruppo 14
        double tempcl1411 = 0.0;//numero settori gruppo 14
        String val = "";
        int UL = 0;
        // With p == 0 a single 0 keeps the element's position; the same pattern repeats for the
        // cluster 3/5 block.
        if (p == 0) {
            vettoreReg.addElement(new Double(0));//% CV GRUPPO terr 14
        } else if (p > 0) {
            int i = 0;
            for (i = 0; i < p; i++) {
                if (getDoubleValueQuadroMultiplo("B00401", i) > 0) {
                    UL += 1;
                }
                val = getStringValueQuadroMultiplo("B00101", i);
                // UL counts every row with positive B00401. Rows with a blank B00101 add nothing
                // to tcv or to the cluster counters.
                if (!(val == "" || val.trim().equals(""))) {
                    cluster12 = getClusterTerritoriale("comtr.txt", val, 0);
                    tcv += getDoubleValueQuadroMultiplo("B01001", i);
                    if (cluster12 == 1 || cluster12 == 4) {
                        tempb1201 += getDoubleValueQuadroMultiplo("B01001", i);
                       tempcl1411 += 1;
                    }
                }
            }//fine for

            // A single active unit located in a cluster 1 or 4 comune counts as holding 100% of
            // the revenue, even if its B01001 is lower.
            if (UL == 1 && tempcl1411 != 0)  {
                if (tempb1201 < 100) {
                    tempb1201 = 100;
                }
            }

            // Picks the divisor. The default is 100. With several units and a tcv neither 0 nor
            // 100, the cluster percentages are rescaled over tcv: 60 in cluster 1 out of tcv 90
            // gives revenue × 60/90. With several units and tcv 0, the share is the cluster row
            // count over UL: 1 of 2 gives half.
            perc = ricavi_netti * (tempb1201 / 100);
            if(UL > 1 && tcv != 100 && tcv != 0)// se ho piu unita' locali
            {
                perc = ricavi_netti * (tempb1201 / tcv);
            }
            if(UL > 1 && tcv == 0)
            {
              perc = ricavi_netti * (tempcl1411 / UL);
            }
            vettoreReg.addElement(new Double(perc));//% CV GRUPPO terr 14
        }//fine else if

        // Resets the accumulators and repeats the same rules for clusters 3 and 5.
        double tempb1203 = 0.0;
        double tempcl1435 = 0.0;
        tcv = 0.0;
        cluster11 = 0;
        cluster12 = 0.0;
        val = "";
        UL = 0;
        if (p == 0) {
            vettoreReg.addElement(new Double(0));//% CV GRUPPO terr 35
        } else if (p > 0) {
            int i = 0;
            for (i = 0; i < p; i++) {
                if (getDoubleValueQuadroMultiplo("B00401", i) > 0) {
                    UL += 1;
                }
                val = getStringValueQuadroMultiplo("B00101", i);
                if (!(val == "" || val.trim().equals(""))) {
                    cluster12 = getClusterTerritoriale("comtr.txt", val, 0);
                    tcv += getDoubleValueQuadroMultiplo("B01001", i);
                    if (cluster12 == 3 || cluster12 == 5) {
                        tempb1203 += getDoubleValueQuadroMultiplo("B01001", i);
                        tempcl1435 += 1;
                    }
                }
            }//fine for

            // Same rounding up to 100 as the first block, applied to a single unit in cluster 3 or
            // 5.
            if (UL == 1 && tempcl1435 != 0)
            {
                if (tempb1203 < 100) {
                    tempb1203 = 100;
                }
            }

            // The divisor is chosen as in the cluster 1/4 block, now from tempb1203 and
            // tempcl1435.
            perc = ricavi_netti * (tempb1203 / 100);
            if(UL > 1 && tcv != 100 && tcv != 0)// se ho piu unita' locali
            {
                perc = ricavi_netti * (tempb1203 / tcv);
            }
            if (UL > 1 && tcv == 0) {
                perc = ricavi_netti * (tempcl1435 / UL);
            }
            vettoreReg.addElement(new Double(perc));//% CV GRUPPO terr 35
        }//fine else if
    } catch (Exception e) {
        // Any exception is logged, and the vector keeps only the elements added before it, so
        // later positions are missing.
        MetodiUtili.logEccezioni(e);
    }
    return vettoreReg;
  }
}
