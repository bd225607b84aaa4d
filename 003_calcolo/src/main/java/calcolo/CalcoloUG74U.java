/*
 * Builds the model inputs for one position, held as a Hashtable, in a sector split into thirteen
 * homogeneous groups. getDescrizioniGruppiOmogenei gives the group labels. getAD gives a vector
 * whose first element is a computed staff count, followed by declared fields. getRegressione
 * builds regression variables whose layout depends on the income type, 1 or 2. Both vector methods
 * log any exception and return whatever was filled so far. Callers therefore read values by
 * position, and the weighted variables at the end of the type 1 block read earlier elements back
 * by fixed index.
 */
package calcolo;

import common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Classe per l'impostazione dei dati relativi ai gruppo di unita' omogenee
 */
public class CalcoloUG74U extends Calcolo {

    /**
     * The position table is handed to Calcolo, and the methods below read it through
     * getPosizione(), the posizione field and the value getters.
     */
    public CalcoloUG74U(java.util.Hashtable posizione) {
        super(posizione);
    }

    /**
     * A new array is created on each call, so a caller may change the returned array without
     * affecting later calls.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        String[] temp = { "Laboratori fotografici di grandi dimensioni",
                "Fotografi/studi fotografici specializzati in reportage sportivi",
                "Fotografi/studi fotografici specializzati in reportage giornalistici",
                "Laboratori fotografici di piccole dimensioni",
                "Fotografi/studi fotografici con ampia gamma di servizi",
                "Operatori specializzati in riprese video",
                "Fotografi/studi fotografici operanti in altri comparti",
                "Fotografi/studi fotografici specializzati in reportage di beni artistici",
                "Fotografi/studi fotografici specializzati in cataloghi e pubblicita'",
                "Fotografi/studi fotografici specializzati in servizi per matrimoni e altre cerimonie",
                "Fotografi/studi fotografici specializzati in reportage di viaggio e turismo",
                "Fotonegozianti tradizionali",
                "Fotografi/studi fotografici specializzati nel settore moda/beauty" };
        return temp;
    }

    /**
     * Returns 28 Double elements in a fixed order: the staff count first, then the unit sum of
     * B00801, then field values, some of them summed into a single element.
     */
    public Vector getAD() {
        Vector ad = new Vector();
        try {
            double addetti = 0;
            // One NumeroAddetti instance supplies both formula paths used below.
            NumeroAddetti n = NumeroAddetti.getInstance(1);
            // Income type and isCodFisc choose one of four formulas. The type 2 calls pass caps of
            // 40 and 45 for D08701 and D08801, and the non-CodFisc call also passes A00601. Any
            // other income type leaves addetti at 0.
            if (getTipoReddito() == 1 && isCodFisc())
                addetti = n.calcola(n.FORMULA_4, getPosizione(), 1);
            else if (getTipoReddito() == 1 && !isCodFisc())
                addetti = n.calcola(n.FORMULA_9, getPosizione(), 1);
            else if (getTipoReddito() == 2 && isCodFisc())
                addetti = n.calcolaProfessionisti(n.FORMULA_64, true, 40.0, 45.0, "D08701", "D08801", "",
                        getPosizione(), false);
            else if (getTipoReddito() == 2 && !isCodFisc())
                addetti = n.calcolaProfessionisti(n.FORMULA_64, false, 40.0, 45.0, "D08701", "D08801", "A00601",
                        getPosizione(), false);

            // Only for type 2 is a zero count raised to 1; a type 1 position can still report 0.
            if (getTipoReddito() == 2 && addetti == 0)
                addetti = 1;

            ad.addElement(new Double(addetti));
            ad.addElement(new Double(getSommaUnitaLocali("B00801")));
            ad.addElement(new Double(getDoubleValue("D00101")));
            ad.addElement(new Double(getDoubleValue("D00401")));
            ad.addElement(new Double(getDoubleValue("D00501")));
            ad.addElement(new Double(getDoubleValue("D00601")));
            ad.addElement(new Double(getDoubleValue("D00901")));
            ad.addElement(new Double(getDoubleValue("D01001")));
            ad.addElement(new Double(getDoubleValue("D01101")));
            // D01301 and D01601 go into one element, as do the pair on the next line, so each pair
            // fills one position in the vector.
            ad.addElement(new Double(getDoubleValue("D01301") + getDoubleValue("D01601")));
            ad.addElement(new Double(getDoubleValue("D01401") + getDoubleValue("D01701")));
            ad.addElement(new Double(getDoubleValue("D01801")));
            ad.addElement(new Double(getDoubleValue("D01901")));
            ad.addElement(new Double(getDoubleValue("D02001")));
            ad.addElement(new Double(getDoubleValue("D02101")));
            ad.addElement(new Double(getDoubleValue("D02401")));
            ad.addElement(new Double(getDoubleValue("D02501")));
            // Six fields are summed into one element. Element 17 is therefore this total, not a
            // single field.
            ad.addElement(new Double(getDoubleValue("D01201") + getDoubleValue("D01501") + getDoubleValue("D02201")
                    + getDoubleValue("D02301") + getDoubleValue("D02801") + getDoubleValue("D03001")));
            ad.addElement(new Double(getDoubleValue("D03101")));
            ad.addElement(new Double(getDoubleValue("D03201")));
            ad.addElement(new Double(getDoubleValue("D03401")));
            ad.addElement(new Double(getDoubleValue("D03901")));
            ad.addElement(new Double(getDoubleValue("D04201")));
            ad.addElement(new Double(getDoubleValue("D04301")));
            ad.addElement(new Double(getDoubleValue("D06401")));
            ad.addElement(new Double(getDoubleValue("E00401")));
            ad.addElement(new Double(getDoubleValue("E01301")));
            ad.addElement(new Double(getDoubleValue("Z00301")));
        } catch (Exception e) {
            // After an exception the vector is returned partly filled, so its length can be below
            // 28.
            common.MetodiUtili.logEccezioni(e);
        }

        return ad;
    }

    /**
     * Returns an empty vector when tipoReddito is neither 1 nor 2. Type 1 yields 25 elements and
     * type 2 yields 14.
     */
    public Vector getRegressione() {
        Vector reg = new Vector();
        try {
            if (tipoReddito == 1) {
                // Cluster shares for the B00101 units. Later steps read indices 1 and 4 of vet and
                // indices 0 and 3 of vetAddetti. Each vector is also passed to
                // impostaTerrPonderata with its own code, 1 or 2.
                double[] vet = getClustersTerritoriali("gentr.txt", new String[] { "B00101" }, true, false);
                impostaTerrPonderata(vet, 1);

                double[] vetAddetti = getClustersTerritoriali("comtr.txt", new String[] { "B00101" }, true, false);
                impostaTerrPonderata(vetAddetti, 2);

                // This count divides the cluster shares further down, which is why it is tested
                // for zero there.
                double unitaLocali = getUnitaLocaliCompilate(new String[] { "B00101" });

                double abbatt = CalcoliUtili.calcolaAbbattimentoF12(posizione);
                // Element 0 is floored at zero. For example, a production cost of 8000 with
                // existences 2000 and remainders 1000 gives 9000, while a negative total gives 0.
                double costoVenduto = Math.max(0, CalcoliUtili.getCvProd(posizione)
                        + CalcoliUtili.getEsistenzeUltraArt93(posizione)
                        - CalcoliUtili.getRimanenzeUltraArt93(posizione));
                reg.addElement(new Double(costoVenduto));
                double speseAcquisti = CalcoliUtili.getSpeseAcquistiServizi(posizione);
                reg.addElement(new Double(speseAcquisti));
                // Element 2 is the cost of goods plus purchases of services. For example, 10000 +
                // 2000 gives 12000.
                double costoVendutoAcquisti = costoVenduto + CalcoliUtili.getSpeseAcquistiServizi(posizione);
                if (costoVenduto < 0) {
                    reg.addElement(new Double(speseAcquisti));
                } else {
                    reg.addElement(new Double(costoVendutoAcquisti));
                }

                double quotaAbbattimento = abbatt;
                reg.addElement(new Double(quotaAbbattimento));
                // Element 4 adds the F12 abatement to element 2. For example, 12000 + 500 gives
                // 12500.
                double costiConAbbattimento = costoVendutoAcquisti + quotaAbbattimento;
                if (costoVenduto < 0) {
                    reg.addElement(new Double(speseAcquisti + quotaAbbattimento));
                } else {
                    reg.addElement(new Double(costiConAbbattimento));
                }

                double altriCosti = CalcoliUtili.getAltriCostiServizi(posizione);
                reg.addElement(new Double(altriCosti));
                double costoGodimento = CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
                reg.addElement(new Double(costoGodimento));
                // Elements 5 to 7 hold other costs, the cost of using third-party assets and their
                // sum. Element 8 then adds element 4 to that sum.
                double altriCostiGodimento = altriCosti + costoGodimento;
                reg.addElement(new Double(altriCostiGodimento));

                double costiTotali = costiConAbbattimento + altriCostiGodimento;
                if (costoVenduto < 0) {
                    reg.addElement(new Double(speseAcquisti + quotaAbbattimento + altriCostiGodimento));
                } else {
                    reg.addElement(new Double(costiTotali));
                }

                // Movable instrumental assets are floored at 3000 before the powers 0.2 to 0.6,
                // stored as elements 9 to 13. For example, 1000 becomes 3000, whose square root is
                // about 54.77.
                double beniStrumentali = Math.max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 3000);
                double beniPow02 = Math.pow(beniStrumentali, 0.2);
                reg.addElement(new Double(beniPow02));
                double beniPow03 = Math.pow(beniStrumentali, 0.3);
                reg.addElement(new Double(beniPow03));
                double beniPow04 = Math.pow(beniStrumentali, 0.4);
                reg.addElement(new Double(beniPow04));
                double beniPow05 = Math.pow(beniStrumentali, 0.5);
                reg.addElement(new Double(beniPow05));
                double beniPow06 = Math.pow(beniStrumentali, 0.6);
                reg.addElement(new Double(beniPow06));
                // Element 14 is collaborators plus partners, both computed with the same argument,
                // 3.
                double collaboratori = getColNew(3);
                double sociCollaboratori = collaboratori + getSociNew(3);
                reg.addElement(new Double(sociCollaboratori));

                // Elements 15 to 17 are the unit sums of the B00601, B00701 and B00801 fields.
                reg.addElement(new Double(getSommaUnitaLocali("B00601")));
                reg.addElement(new Double(getSommaUnitaLocali("B00701")));
                reg.addElement(new Double(getSommaUnitaLocali("B00801")));

                // Element 18 is a percentage of element 0. For example, percentages of 20 and 10
                // applied to 10000 give 3000.
                double quotaPercentuale = (getDoubleValue("D04201") + getDoubleValue("D04301")) * costoVenduto / 100;
                reg.addElement(new Double(quotaPercentuale));
                reg.addElement(new Double(getDoubleValue("D08201") + getDoubleValue("D08301")));

                // variabili ponderate per la quota di unita' locali nei cluster territoriali
                if (unitaLocali == 0 && (vetAddetti[0] > 0 || vetAddetti[3] > 0)) {
                    reg.addElement(new Double(((Double) reg.elementAt(9)).doubleValue()));
                } else if (unitaLocali > 0) {
                    reg.addElement(new Double(((Double) reg.elementAt(9)).doubleValue()
                            * (vetAddetti[0] + vetAddetti[3]) / unitaLocali));

                } else {
                    reg.addElement(new Double(0));
                }

                // The remaining four weighted variables use vet indices 1 and 4 and apply to
                // elements 9, 10, 11 and 12 in turn. Adding or moving an element before index 13
                // would shift what they read.
                if (unitaLocali == 0 && (vet[1] > 0 || vet[4] > 0)) {
                    reg.addElement(new Double(((Double) reg.elementAt(9)).doubleValue()));
                } else if (unitaLocali > 0) {
                    reg.addElement(new Double(((Double) reg.elementAt(9)).doubleValue() * (vet[1] + vet[4]) / unitaLocali));
                } else {
                    reg.addElement(new Double(0));
                }

                if (unitaLocali == 0 && (vet[1] > 0 || vet[4] > 0)) {
                    reg.addElement(new Double(((Double) reg.elementAt(10)).doubleValue()));
                } else if (unitaLocali > 0) {
                    reg.addElement(new Double(((Double) reg.elementAt(10)).doubleValue()
                            * (vet[1] + vet[4]) / unitaLocali));
                } else {
                    reg.addElement(new Double(0));
                }

                if (unitaLocali == 0 && (vet[1] > 0 || vet[4] > 0)) {
                    reg.addElement(new Double(((Double) reg.elementAt(11)).doubleValue()));
                } else if (unitaLocali > 0) {
                    reg.addElement(new Double(((Double) reg.elementAt(11)).doubleValue()
                            * (vet[1] + vet[4]) / unitaLocali));
                } else {
                    reg.addElement(new Double(0));
                }

                if (unitaLocali == 0 && (vet[1] > 0 || vet[4] > 0)) {
                    reg.addElement(new Double(((Double) reg.elementAt(12)).doubleValue()));
                } else if (unitaLocali > 0) {
                    reg.addElement(new Double(((Double) reg.elementAt(12)).doubleValue()
                            * (vet[1] + vet[4]) / unitaLocali));
                } else {
                    reg.addElement(new Double(0));
                }
            } else if (tipoReddito == 2) {
                // Leased movables are subtracted before the same 3000 floor. The powers 0.5 to 0.9
                // become elements 0 to 4.
                double beniStrumentali = Math.max(CalcoliUtili.getValBeniStrumMobG(posizione)
                        - CalcoliUtili.getValBeniStrumMobLocazioneG(posizione), 3000);
                double beniPow05 = Math.pow(beniStrumentali, 0.5);
                reg.addElement(new Double(beniPow05));
                double beniPow06 = Math.pow(beniStrumentali, 0.6);
                reg.addElement(new Double(beniPow06));
                double beniPow07 = Math.pow(beniStrumentali, 0.7);
                reg.addElement(new Double(beniPow07));
                double beniPow08 = Math.pow(beniStrumentali, 0.8);
                reg.addElement(new Double(beniPow08));
                double beniPow09 = Math.pow(beniStrumentali, 0.9);
                reg.addElement(new Double(beniPow09));

                // Element 5 is consumption plus other expenses, element 6 is the labour costs, and
                // element 7 is their total.
                double consumiAltreSpese = CalcoliUtili.getConsumiG(posizione) + CalcoliUtili.getAltreSpeseG(posizione);
                reg.addElement(new Double(consumiAltreSpese));

                double speseLavoro = CalcoliUtili.getSpeseLavDipG(posizione) + CalcoliUtili.getSpeseCoCoCoG(posizione)
                        + CalcoliUtili.getCompensiTerziG(posizione);
                reg.addElement(new Double(speseLavoro));

                reg.addElement(new Double(consumiAltreSpese + speseLavoro));
                double tempoLavoro = 0;

                // Each quota is capped at 1, and a zero quota counts as 1. For example, D08701 =
                // 20 with D08801 = 0 gives 0.5 × 1 × 1800 = 900 hours.
                if (isCodFisc()) {
                    double quotaD08701 = min(40, getDoubleValue("D08701")) / 40;
                    if (quotaD08701 == 0)
                        quotaD08701 = 1;
                    double quotaD08801 = min(45, getDoubleValue("D08801")) / 45;
                    if (quotaD08801 == 0)
                        quotaD08801 = 1;

                    tempoLavoro = quotaD08701 * quotaD08801 * 40 * 45;
                } else if (getDoubleValue("A00601") != 0) {
                    double quotaD08701 = min(40, getDoubleValue("D08701") / getDoubleValue("A00601")) / 40;
                    if (quotaD08701 == 0)
                        quotaD08701 = 1;
                    double quotaD08801 = min(45, getDoubleValue("D08801") / getDoubleValue("A00601")) / 45;
                    if (quotaD08801 == 0)
                        quotaD08801 = 1;

                    tempoLavoro = quotaD08701 * quotaD08801 * 40 * 45 * getDoubleValue("A00601");
                }

                // MaggiorTempo is added in every case, so it is the only contribution when neither
                // branch above runs.
                tempoLavoro += getDoubleValue("MaggiorTempo");
                reg.addElement(new Double(tempoLavoro));
                // The years of activity count up to the year before getAnno(). For example, a
                // start four years before that year gives 3.
                double anniAttivita = new Double(getAnno()).doubleValue() - 1 - getDoubleValue("AnnoInizioAtt");
                // Five cumulative start-up indicators carry the working time when 0 ≤ years ≤ 3,
                // 4, 5, 6 or 7, and 0 otherwise. With 4 years, the first is 0 and the other four
                // are tempoLavoro. All five are 0 unless isCodFisc holds.
                reg.addElement(new Double(isCodFisc() && anniAttivita >= 0 && anniAttivita <= 3 ? tempoLavoro : 0));
                reg.addElement(new Double(isCodFisc() && anniAttivita >= 0 && anniAttivita <= 4 ? tempoLavoro : 0));
                reg.addElement(new Double(isCodFisc() && anniAttivita >= 0 && anniAttivita <= 5 ? tempoLavoro : 0));
                reg.addElement(new Double(isCodFisc() && anniAttivita >= 0 && anniAttivita <= 6 ? tempoLavoro : 0));
                reg.addElement(new Double(isCodFisc() && anniAttivita >= 0 && anniAttivita <= 7 ? tempoLavoro : 0));
            }
        } catch (Exception e) {
            // As in getAD, an exception leaves a shorter vector, which is still returned.
            common.MetodiUtili.logEccezioni(e);
        }

        return reg;
    }

}
