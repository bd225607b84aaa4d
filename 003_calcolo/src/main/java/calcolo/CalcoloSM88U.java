/*
 * Builds two ordered lists of numbers from the answer table passed to the constructor and a fixed
 * table of 26 group descriptions. getAD mostly takes the value that
 * calcolaValoriPercentualiDiUnCodice returns for a numeric code over the answer pair
 * D00701/D01601. It sometimes squares that value over 100, adds several codes together, or stores
 * 0 instead of a raw answer when certain codes are present. getRegressione first loads territorial
 * clusters from sm21ter.txt for answer B00201. It then reads cost figures through CalcoliUtili at
 * the current position, copies some of them into the model through setValueInAlvirexModel, and
 * finishes with staff counts and a cluster-weighted value. Both methods catch any exception, log
 * it and return the elements added before it.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Classe che contiene i metodi che calcolano i dati statistici.
 * Ogni metodo della classe esegue il calcolo di un particolare
 * dato statistico.
 */
public class CalcoloSM88U extends Calcolo {

    /**
     * Costruttore della classe.
     */
    public CalcoloSM88U(Hashtable risposte) {
        super(risposte);
    }

    /**
     * Calcola i dati per l'Analisi Discriminante.
     */
    @Override
    public Vector getAD() throws Exception{
        // somma through somma4 are scratch values shared by every block. Each block assigns them
        // before reading them, so no block depends on a previous block's result.
        double somma, somma2, somma3, somma4;
        // Results are appended in a fixed order. Inserting, removing or moving any addElement
        // shifts the position of every later value in the returned vector.
        Vector vRisultati=new Vector();

        try{
        // C6 keeps D00101 only when codes 69, 81 and 166 together give zero or less. If their
        // three values add up to more than zero, a 0 is stored in its place.
        somma = calcolaValoriPercentualiDiUnCodice("D00701",
                                                      "D01601",
                                                      69);
        somma2 = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      81);
        somma3 = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      166);
        if((somma+somma2+somma3)>0)
            vRisultati.addElement(new Double(0));
        else
            vRisultati.addElement(new Double(getDoubleValue("D00101"))); // C6
        // C9 and C10 split D00201 on whether D05901 plus D05902 is positive or exactly zero. With
        // D00201 = 5 and both D059 answers at 0, C9 is 0 and C10 is 5. With D05901 = 2, C9 is 5
        // and C10 is 0. A negative sum leaves both at 0, and C9 also needs D00201 itself above
        // zero.
        if(getDoubleValue("D00201")>0 &&
           getDoubleValue("D05901")+getDoubleValue("D05902")>0)
            vRisultati.addElement(new Double(getDoubleValue("D00201"))); // C9
        else
            vRisultati.addElement(new Double(0));
        vRisultati.addElement(new Double(getDoubleValue("D05901") +
                                         getDoubleValue("D05902") == 0 ?
                                         getDoubleValue("D00201") : 0)); // C10

        // Variabile calcolata C19
        double c19 = getDoubleValue("D00301") * getDoubleValue("D00301") /
                100;
        // C19 is D00301 squared over 100, so 40 becomes 16 and 100 stays 100.
        vRisultati.addElement(new Double(c19));

        // C16 repeats the C6 test with code 152 added. D00401 is kept only when codes 69, 81, 152
        // and 166 total zero or less. The three codes shared with C6 are looked up again here.
        somma=calcolaValoriPercentualiDiUnCodice("D00701", "D01601",69);
        somma2=calcolaValoriPercentualiDiUnCodice("D00701", "D01601",81);
        somma3=calcolaValoriPercentualiDiUnCodice("D00701", "D01601",152);
        somma4=calcolaValoriPercentualiDiUnCodice("D00701", "D01601",166);
        if((somma+somma2+somma3+somma4)>0)
            vRisultati.addElement(new Double(0));
        else
            vRisultati.addElement(new Double(getDoubleValue("D00401"))); // C16

        // From here each block appends the value for one code, used either as is or squared over
        // 100, in the order given by the trailing tags.
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      12);
        vRisultati.addElement(new Double(somma)); //CalcoloC29

        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      19);
        vRisultati.addElement(new Double(somma)); //CalcoloC33

        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      20);
        vRisultati.addElement(new Double(somma)); //C36

        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      28);
        vRisultati.addElement(new Double(somma)); //CalcoloC41

        // C44 squares the value for code 66 and divides by 100, so 50 gives 25.
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      66);
        vRisultati.addElement(new Double(somma * somma / 100)); //C44

        somma=calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      69);
        vRisultati.addElement(new Double(somma)); //C53:

        somma=calcolaValoriPercentualiDiUnCodice("D00701", "D01601",81);
        vRisultati.addElement(new Double(somma)); //C57

        // C61 adds the values for codes 1 through 11, eleven lookups in all, into a single
        // element.
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      1) +
                calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      2) +
                calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      3) +
                calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      4) +
                calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      5) +
                calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      6) +
                calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      7) +
                calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      8) +
                calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      9) +
                calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      10) +
                calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      11);
        vRisultati.addElement(new Double(somma)); //C61

        // C66 adds codes 112 and 113 before squaring. Values of 20 and 10 give 30 squared over
        // 100, which is 9, not 4 plus 1.
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      112) +
                calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      113);
        vRisultati.addElement(new Double(somma * somma / 100)); //C66

        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      156);
        vRisultati.addElement(new Double(somma)); // C69

        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      152);
        vRisultati.addElement(new Double(somma)); // C73

        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      166);
        vRisultati.addElement(new Double(somma)); // C77

        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      172);
        vRisultati.addElement(new Double(somma)); // C93

        //C97
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      175);
        vRisultati.addElement(new Double(somma));

        //C103
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      176);
        vRisultati.addElement(new Double(somma));

        //C108
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      178);
        vRisultati.addElement(new Double(somma));

        //C112
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      179);
        vRisultati.addElement(new Double(somma));

        //C178
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      212);
        vRisultati.addElement(new Double(somma));

        //C188
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      207);
        vRisultati.addElement(new Double(somma));

        //C200
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      222);
        // C200 squares the value for code 222 over 100, the same shape as C44 and C66.
        vRisultati.addElement(new Double(somma * somma / 100));

        //C206
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      231);
        // C206 squares codes 231 and 232 separately and then adds them. Values of 30 and 40 give 9
        // + 16 = 25, where adding first would give 49.
        somma2 = calcolaValoriPercentualiDiUnCodice("D00701",
                                                      "D01601", 232);
        vRisultati.addElement(new Double(somma * somma / 100 +
                                          somma2 * somma2 / 100));

        //C212
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      237);
        // C212 is the plain sum of codes 237 and 238, with no squaring.
        somma2 = calcolaValoriPercentualiDiUnCodice("D00701",
                                                      "D01601", 238);
        vRisultati.addElement(new Double(somma + somma2));

        //C216
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      239);
        vRisultati.addElement(new Double(somma));

        //C220
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      243);
        vRisultati.addElement(new Double(somma));

        //C227
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      244);
        vRisultati.addElement(new Double(somma));

        //C230
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      285);
        vRisultati.addElement(new Double(somma));

        //C233
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601",
                                                      295);
        vRisultati.addElement(new Double(somma));

        //C83
        somma = calcolaValoriPercentualiDiUnCodice("D00701", "D01601", 67);
        // C83 adds ten codes: 67, 68, 240, 288 to 292, 294 and 297. It is appended last even
        // though its tag number is lower than those before it, so its position is the end of the
        // vector.
        somma2 = calcolaValoriPercentualiDiUnCodice("D00701", "D01601", 68);
        somma3 = calcolaValoriPercentualiDiUnCodice("D00701", "D01601", 240);
        somma4 = calcolaValoriPercentualiDiUnCodice("D00701", "D01601", 288);
        double somma5=calcolaValoriPercentualiDiUnCodice("D00701", "D01601", 289);
        double somma6=calcolaValoriPercentualiDiUnCodice("D00701", "D01601", 290);
        double somma7=calcolaValoriPercentualiDiUnCodice("D00701", "D01601", 291);
        double somma8=calcolaValoriPercentualiDiUnCodice("D00701", "D01601", 292);
        double somma9=calcolaValoriPercentualiDiUnCodice("D00701", "D01601", 294);
        double somma10=calcolaValoriPercentualiDiUnCodice("D00701", "D01601", 297);
        somma=somma+somma2+somma3+somma4+somma5+somma6+somma7+somma8+somma9+somma10;
        vRisultati.addElement(new Double(somma));
    } catch (Exception e) {
      // An exception stops the list wherever it occurred. The exception is logged and the shorter
      // vector is still returned, so callers can receive fewer elements than the full sequence.
      MetodiUtili.logEccezioni(e);
    }
        return vRisultati;
    }

    /**
     * Scrive i gruppi omogenei.
     *
     * @return descrizioni.
     */
    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // Each string sits at a fixed index from 0 to 25. Adding a group means enlarging the array
        // size. Moving an existing entry changes which description every affected index returns.
        String[] descrizioni=new String[26];
        descrizioni[0] = "Grossisti che vendono prevalentemente prodotti per estetisti e parrucchieri";
        descrizioni[1] = "Grossisti tradizionali che vendono prevalentemente al banco";
        descrizioni[2] = "Grossisti che vendono prevalentemente prodotti di erboristeria";
        descrizioni[3] = "Grossisti che vendono prevalentemente prodotti e articoli per animali domestici";
        descrizioni[4] = "Grossisti che vendono prevalentemente moquette e altri rivestimenti per pavimenti";
        descrizioni[5] = "Grossisti che vendono prevalentemente prodotti monouso per la casa, pubblici esercizi, ecc.";
        descrizioni[6] = "Grossisti che vendono prevalentemente bigiotteria";
        descrizioni[7] = "Grossisti con vendita prevalente di articoli in legno, sughero e artigianali";
        descrizioni[8] = "Grossisti che vendono prevalentemente immagini ed oggetti di culto";
        descrizioni[9] = "Grossisti che vendono prevalentemente gadget e oggetti ricordo";
        descrizioni[10] = "Grossisti che presentano un assortimento nella maggior parte dei casi despecializzato";
        descrizioni[11] = "Grossisti che vendono prevalentemente fibre tessili";
        descrizioni[12] = "Grossisti che vendono prevalentemente articoli per fumatori";
        descrizioni[13] = "Grossisti specializzati nella vendita di articoli per confezionamento (confezioni, astucci, ecc.)";
        descrizioni[14] = "Grossisti che vendono prevalentemente a libero servizio";
        descrizioni[15] = "Grossisti che vendono prevalentemente prodotti N.C.A.";
        descrizioni[16] = "Grossisti specializzati nella vendita di fiori secchi/artificiali e articoli e accessori per fioristi";
        descrizioni[17] = "Grossisti che vendono prevalentemente prodotti per imballaggi (compresi spaghi, cordami, sacchi e assimilati)";
        descrizioni[18] = "Grossisti che operano prevalentemente con vendita sul territorio tramite venditori e/o agenti";
        descrizioni[19] = "Grossisti di strumenti musicali e accessori";
        descrizioni[20] = "Grossisti specializzati nella vendita di mobili e beni usati";
        descrizioni[21] = "Grossisti con vendita prevalente tramite telefono, fax, on line, ecc.";
        descrizioni[22] = "Grossisti con vendita prevalente di articoli funerari e cimiteriali";
        descrizioni[23] = "Grossisti con vendita prevalente sul territorio effettuata senza l'ausilio di venditori/agenti";
        descrizioni[24] = "Grossisti che vendono principalmente bomboniere";
        descrizioni[25] = "Grossisti con vendita prevalente di articoli e accessori per l'antinfortunistica e l'antincendio";

        return descrizioni;
    }

    
    /**
     * Calcola i dati per l'analisi di regressione.
     */
    @Override
    public Vector getRegressione() throws Exception {
        // Results follow the same positional rule as getAD. The first element is c98, then cost
        // figures, then twenty capped copies of c98, three staff values and a cluster-weighted
        // value.
        Vector vRisultati = new Vector();
        try{
        double c98, somma, somma1, z;
        NumeroAddetti num_addetti;
        double[] clusters;
        // codDom holds the single answer code B00201. It is passed both to the cluster lookup and
        // to getUnitaLocaliCompilate at the end.
        String[] codDom={"B00201"};
        // The clusters array is kept after impostaTerrPonderata because the final element reads
        // its entries at indexes 2 and 4.
        clusters = getClustersTerritoriali("sm21ter.txt", "B00201",codDom, false, true);
        this.impostaTerrPonderata(clusters);
            // c98 from CalcoliUtili.getCvCond at the current position is the first element. It is
            // also stored in the model as Cv and is the base of the capped values and of the final
            // weighted value.
            c98=CalcoliUtili.getCvCond(posizione);
            // Regressione
            vRisultati.addElement(new Double(c98));
            setValueInAlvirexModel("Cv",c98);
            // The model receives CostoProdSer, SpeseAcqSer and SpeseLavDip. SpeseLavDip holds the
            // same calcolaAbbattimentoF12 result that is appended just below as spesepers.
            setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
            setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
            setValueInAlvirexModel("SpeseLavDip",CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));
            // costidiretti adds production cost and purchase spending. The two sums after
            // altricosti pair it first with spesepers and then with altricosti.
            double costidiretti=CalcoliUtili.getCostoProduzioneServizi(getPosizione())+
                    CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
            vRisultati.addElement(new Double(costidiretti));
            double spesepers=CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
            vRisultati.addElement(new Double(spesepers));
            double altricosti=CalcoliUtili.getAltriCostiServizi(getPosizione());
            vRisultati.addElement(new Double(altricosti));
            vRisultati.addElement(new Double(costidiretti+spesepers));
            vRisultati.addElement(new Double(costidiretti+altricosti));
            
            // Twenty values pass c98 through min with each threshold from 20000 to 350000 in
            // ascending order. For c98 = 100000, the first eight give their thresholds and the
            // remaining twelve give 100000.
            vRisultati.addElement(new Double(min(c98,20000)));
            vRisultati.addElement(new Double(min(c98,25000)));
            vRisultati.addElement(new Double(min(c98,30000)));
            vRisultati.addElement(new Double(min(c98,35000)));
            vRisultati.addElement(new Double(min(c98,50000)));
            vRisultati.addElement(new Double(min(c98,60000)));
            vRisultati.addElement(new Double(min(c98,80000)));
            vRisultati.addElement(new Double(min(c98,90000)));
            vRisultati.addElement(new Double(min(c98,100000)));
            vRisultati.addElement(new Double(min(c98,120000)));
            vRisultati.addElement(new Double(min(c98,150000)));
            vRisultati.addElement(new Double(min(c98,160000)));
            vRisultati.addElement(new Double(min(c98,180000)));
            vRisultati.addElement(new Double(min(c98,200000)));
            vRisultati.addElement(new Double(min(c98,210000)));
            vRisultati.addElement(new Double(min(c98,220000)));
            vRisultati.addElement(new Double(min(c98,250000)));
            vRisultati.addElement(new Double(min(c98,300000)));
            vRisultati.addElement(new Double(min(c98,320000)));
            vRisultati.addElement(new Double(min(c98,350000)));

        //Numero di addetti
        num_addetti =NumeroAddetti.getInstance(1.0);
        // The expression (A01102+A01202)/100-1 is floored at 0, FORMULA_69 is added to it, and the
        // total is floored again. With A01102+A01202 = 250, the first part is 1.5. With 50 it
        // would be -0.5, so it becomes 0.
        somma = max(0,GestisciFormule.calcolaEspressione("(A01102+A01202)/100-1", getPosizione()))+
                num_addetti.calcola(num_addetti.FORMULA_69, getPosizione());
        vRisultati.addElement(new Double(max(0,somma)));
        // FORMULA_70 is appended exactly as returned, without the extra term or the flooring used
        // for the values on either side.
        somma1 = num_addetti.calcola(num_addetti.FORMULA_70, getPosizione());
        vRisultati.addElement(new Double(somma1));
        // This value is built the same way as the first staff value, but with FORMULA_71. z is
        // borrowed here and overwritten just below.
        z = max(0,GestisciFormule.calcolaEspressione("(A01102+A01202)/100-1", getPosizione()))+
                num_addetti.calcola(num_addetti.FORMULA_71, getPosizione());
        vRisultati.addElement(new Double(max(0,z)));

        // z is now the count from getUnitaLocaliCompilate for codDom, and a count of zero stores 0
        // instead of dividing. Otherwise c98 is scaled by clusters[2] plus clusters[4] over that
        // count, so 1000 × (0.2 + 0.3) / 2 = 250.
        z=getUnitaLocaliCompilate(codDom);
        if(z==0)
            vRisultati.addElement(new Double(0));
        else
            vRisultati.addElement(new Double(c98*(clusters[2]+clusters[4])/z));
         } catch (Exception e) {
              // As in getAD, a failure is logged and the elements added so far are returned.
              MetodiUtili.logEccezioni(e);
          }
        return vRisultati;
    }
}
