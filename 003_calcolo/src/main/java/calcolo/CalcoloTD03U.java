/*
 * Builds discriminant-analysis and regression inputs from the answer table given to the
 * constructor, plus a table of seven group descriptions. getAD derives one weighted total from the
 * A-section answers. It then appends two local-unit sums and a long run of raw C, D and E answers
 * in a fixed order. getRegressione reads VAL_BENI_STRUM and cost figures through CalcoliUtili at
 * the current position, stores several of them in the model through setValueInAlvirexModel, and
 * appends guarded logarithm and power transforms of that value. Both methods log any exception and
 * return the elements collected before it.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Classe che contiene i metodi che calcolano i dati statistici.
 * Ogni metodo della classe esegue il calcolo di un particolare
 * dato statistico.
 */
public class CalcoloTD03U extends Calcolo {

    /**
     * Costruttore della classe.
     */
    public CalcoloTD03U(Hashtable risposte) {
        super(risposte);
    }

    /**
     * Scrive i gruppi omogenei.
     * @return descrizioni
     */
    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // The seven descriptions sit at fixed indexes 0 to 6. Their order decides which string
        // each index yields.
        String[] descrizioni=new String[7];
        descrizioni[0] = "Piccoli mulini tradizionali con impianti a bassa macinazione che si rivolgono prevalentemente ad una clientela privata";
        descrizioni[1] = "Mulini specializzati nella lavorazione del mais";
        descrizioni[2] = "Mulini specializzati nella lavorazione di mais ed altri cereali destinati prevalentemente agli allevatori e all'industria mangimistica";
        descrizioni[3] = "Mulini specializzati nella lavorazione del grano duro";
        descrizioni[4] = "Mulini specializzati nella lavorazione del grano tenero";
        descrizioni[5] = "Mulini di piu' grandi dimensioni specializzati nella lavorazione del grano tenero";
        descrizioni[6] = "Mulini specializzati nella lavorazione del riso";

        return descrizioni;
    }
     

   

    /**
     * Calcola i dati per l'Analisi Discriminante.
     */
    @Override
    public Vector getAD() {
        Vector vRisultati=new Vector();
        try{
            double somma;
            // somma divides each of A00101 to A00801 by 312 and adds A00901, A01001 and A01701 as
            // they are. A01102 to A01602 are summed together and divided by 100. For example,
            // A00101 = 624 contributes 2 and A01102 = 150 contributes 1.5. When isCodFisc() is
            // true, the same total is raised by exactly 1.
            if (!isCodFisc()) {
                somma = (getDoubleValue("A00101") / 312 +
                         getDoubleValue("A00201") / 312 +
                         getDoubleValue("A00301") / 312 +
                         getDoubleValue("A00401") / 312 +
                         getDoubleValue("A00501") / 312 +
                         getDoubleValue("A00601") / 312 +
                         getDoubleValue("A00701") / 312 +
                         getDoubleValue("A00801") / 312 +
                         getDoubleValue("A00901") +
                         getDoubleValue("A01001") +
                         (getDoubleValue("A01102") +
                          getDoubleValue("A01202") +
                          getDoubleValue("A01302") +
                          getDoubleValue("A01402") +
                          getDoubleValue("A01502") +
                          getDoubleValue("A01602")) / 100 +
                         getDoubleValue("A01701"));
            } else {
                somma = 1 +
                         getDoubleValue("A00101") / 312 +
                         getDoubleValue("A00201") / 312 +
                         getDoubleValue("A00301") / 312 +
                         getDoubleValue("A00401") / 312 +
                         getDoubleValue("A00501") / 312 +
                         getDoubleValue("A00601") / 312 +
                         getDoubleValue("A00701") / 312 +
                         getDoubleValue("A00801") / 312 +
                         getDoubleValue("A00901") +
                         getDoubleValue("A01001") +
                         (getDoubleValue("A01102") +
                          getDoubleValue("A01202") +
                          getDoubleValue("A01302") +
                          getDoubleValue("A01402") +
                          getDoubleValue("A01502") +
                          getDoubleValue("A01602")) / 100 +
                         getDoubleValue("A01701");
            }
            // Apart from this total and the two local-unit sums, each element is a single answer
            // copied as a double. The sequence is positional, so reordering any line moves every
            // later value.
            vRisultati.addElement(new Double(somma));
            // The B00401 and B00501 figures come from getSommaUnitaLocali rather than
            // getDoubleValue. B00401 is appended again in getRegressione.
            vRisultati.addElement(new Double(getSommaUnitaLocali("B00401")));
            vRisultati.addElement(new Double(getSommaUnitaLocali("B00501")));
            vRisultati.addElement(new Double(getDoubleValue("C01401")));
            vRisultati.addElement(new Double(getDoubleValue("C01501")));
            vRisultati.addElement(new Double(getDoubleValue("C01601")));
            vRisultati.addElement(new Double(getDoubleValue("C01801")));
            vRisultati.addElement(new Double(getDoubleValue("C00101")));
            vRisultati.addElement(new Double(getDoubleValue("C00401")));
            vRisultati.addElement(new Double(getDoubleValue("C00601")));
            vRisultati.addElement(new Double(getDoubleValue("C02001")));
            vRisultati.addElement(new Double(getDoubleValue("C02101")));
            vRisultati.addElement(new Double(getDoubleValue("C02401")));
            vRisultati.addElement(new Double(getDoubleValue("C02601")));
            vRisultati.addElement(new Double(getDoubleValue("D00101")));
            vRisultati.addElement(new Double(getDoubleValue("D00102")));
            vRisultati.addElement(new Double(getDoubleValue("D00202")));
            vRisultati.addElement(new Double(getDoubleValue("D00301")));
            vRisultati.addElement(new Double(getDoubleValue("D00302")));
            vRisultati.addElement(new Double(getDoubleValue("D00401")));
            vRisultati.addElement(new Double(getDoubleValue("D00402")));
            vRisultati.addElement(new Double(getDoubleValue("D00501")));
            vRisultati.addElement(new Double(getDoubleValue("D00502")));
            vRisultati.addElement(new Double(getDoubleValue("D00602")));
            vRisultati.addElement(new Double(getDoubleValue("D02801")));
            vRisultati.addElement(new Double(getDoubleValue("D02901")));
            vRisultati.addElement(new Double(getDoubleValue("D03001")));
            vRisultati.addElement(new Double(getDoubleValue("D03101")));
            vRisultati.addElement(new Double(getDoubleValue("D03201")));
            vRisultati.addElement(new Double(getDoubleValue("D03301")));
            vRisultati.addElement(new Double(getDoubleValue("D00801")));
            vRisultati.addElement(new Double(getDoubleValue("D00901")));
            vRisultati.addElement(new Double(getDoubleValue("D01001")));
            vRisultati.addElement(new Double(getDoubleValue("D01701")));
            vRisultati.addElement(new Double(getDoubleValue("D02101")));
            vRisultati.addElement(new Double(getDoubleValue("D02201")));
            vRisultati.addElement(new Double(getDoubleValue("D02301")));
            vRisultati.addElement(new Double(getDoubleValue("D02401")));
            vRisultati.addElement(new Double(getDoubleValue("D02601")));
            vRisultati.addElement(new Double(getDoubleValue("E00102")));
            vRisultati.addElement(new Double(getDoubleValue("E00601")));
            vRisultati.addElement(new Double(getDoubleValue("E00301")));
            vRisultati.addElement(new Double(getDoubleValue("E01001")));
            vRisultati.addElement(new Double(getDoubleValue("E01201")));
            vRisultati.addElement(new Double(getDoubleValue("E01601")));
      } catch (Exception e) {
          // Any exception is logged and the partly filled vector is returned, so callers may see
          // fewer elements.
          MetodiUtili.logEccezioni(e);
      }
        return vRisultati;
    }

    /**
     * Calcola i dati per l'analisi di regressione.
     */
    @Override
    public Vector getRegressione() {
        Vector vRisultati = new Vector();
        try {
            // valori is read once. It feeds the Beni model entry and all four transforms below.
            double valori = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione);
            this.setValueInAlvirexModel("Beni",valori);
            // valori2 is stored as SpeseLavDip here and appended later as an element of its own.
            double valori2 =CalcoliUtili.calcolaAbbattimentoF12(posizione);
            this.setValueInAlvirexModel("SpeseLavDip",valori2);
            // c116 from getCvProdCond at the current position is the first element and is also
            // stored in the model as CvProd.
            double c116 = CalcoliUtili.getCvProdCond(posizione);
            // Regressione
            vRisultati.addElement(new Double(c116));
            this.setValueInAlvirexModel("CvProd",c116);
            // log10 is taken only above 1, so values at or below 1 give 0 and no negative result
            // appears. A value of 1000 gives 3.
            if (valori > 1) {
                vRisultati.addElement(new Double(log10(valori)));
            } else {
                vRisultati.addElement(new Double(0));
            }
            // The three power transforms skip zero and negative values, because Math.pow of a
            // negative base with a fractional exponent returns NaN. For 1000 they give about 7.94,
            // 15.85 and 63.10.
            if (valori > 0) {
                vRisultati.addElement(new Double(Math.pow(valori, 0.3)));
            } else {
                vRisultati.addElement(new Double(0));
            }
            if (valori > 0) {
                vRisultati.addElement(new Double(Math.pow(valori, 0.4)));
            } else {
                vRisultati.addElement(new Double(0));
            }
            if (valori > 0) {
                vRisultati.addElement(new Double(Math.pow(valori, 0.6)));
            } else {
                vRisultati.addElement(new Double(0));
            }
            // Next come the B00401 local-unit total, getSociNew and getColNew called with 7, the
            // value stored as SpeseLavDip, and purchase spending.
            vRisultati.addElement(new Double(getSommaUnitaLocali("B00401")));
            vRisultati.addElement(new Double(getSociNew(7)));
            vRisultati.addElement(new Double(getColNew(7)));
            vRisultati.addElement(new Double(valori2));
            vRisultati.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
            // SpeseAcqSer and CostoProdSer reach the model only after every element is appended.
            // An exception earlier in the block leaves them unset, while Beni, SpeseLavDip and
            // CvProd may already be stored.
            this.setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(posizione));
            this.setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(posizione));
          } catch (Exception e) {
              // The failure is logged and whatever elements were appended are returned.
              MetodiUtili.logEccezioni(e);
          }
        return vRisultati;
    }
}
