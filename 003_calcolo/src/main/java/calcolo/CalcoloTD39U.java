/*
 * Builds the SdS inputs for CalcoloTD39U from the posizione table held by Calcolo. getAD starts
 * with a staff figure from NumeroAddetti formulas instead of the A-code sum used by the sibling
 * classes, then adds a C01701 flag and plain D, E and local-unit values. getRegressione floors and
 * caps cvProd, floors the mobile assets, combines cost figures and, last, scales cvProd by two
 * territorial cluster values that it also passes to impostaTerrPonderata. Both methods log any
 * exception and return the entries built so far.
 */
package calcolo;

import common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD39U extends Calcolo {
    public CalcoloTD39U(Hashtable posizione) {
        super(posizione);
    }
    
    /** 
     * Metodo che calcola l'array contenente i valori associati alle domande del questionario presenti nel modello di classificazione per la SdS
     * @return  un array contenente i valori associati alle domande del questionario presenti nel modello di classificazione per la SdS
     */
    @Override
    public Vector getAD() throws Exception {
        Vector ad = new Vector();       
        double valore = 0.0;
        try{
            // isCodFisc() picks FORMULA_51 when true and FORMULA_50 otherwise; in both cases the
            // result of calcola on getGiornateSospensione(8) is then subtracted.
            NumeroAddetti nadd = NumeroAddetti.getInstance(1.0D);
            if (isCodFisc()){
                valore = nadd.calcola(nadd.FORMULA_51, getPosizione());
                valore = valore - nadd.calcola(nadd.getGiornateSospensione(8), posizione);
                ad.addElement(new Double(valore));
            }else{
                valore = nadd.calcola(nadd.FORMULA_50, getPosizione());
                valore = valore - nadd.calcola(nadd.getGiornateSospensione(8), this.posizione);
                ad.addElement(new Double(valore));
            }
            
            // 1 only when C01701 equals 4 exactly, otherwise 0.
            if(getDoubleValue("C01701")==4){
                ad.addElement(new Double(1));
            }else{
                ad.addElement(new Double(0));
            }            
            ad.addElement(new Double(getDoubleValue("C02301")));            
            ad.addElement(new Double(getDoubleValue("D01101")));            
            ad.addElement(new Double(getDoubleValue("D01201")));            
            ad.addElement(new Double(getDoubleValue("D01301")));            
            ad.addElement(new Double(getDoubleValue("D01501")));           
            ad.addElement(new Double(getDoubleValue("D01701")));            
            ad.addElement(new Double(getDoubleValue("D02001")));            
            ad.addElement(new Double(getDoubleValue("D02101")));            
            ad.addElement(new Double(getDoubleValue("D02401")));           
            ad.addElement(new Double(getDoubleValue("D02501")));            
            ad.addElement(new Double(getDoubleValue("D02801")));            
            ad.addElement(new Double(getDoubleValue("D03001")));           
            ad.addElement(new Double(getDoubleValue("E00501")));           
            ad.addElement(new Double(getDoubleValue("E00601")));            
            ad.addElement(new Double(getDoubleValue("E00701")));            
            ad.addElement(new Double(getSommaUnitaLocali("B00401")));           
            ad.addElement(new Double(getSommaUnitaLocali("B00701")));           
            // valore is reused here to hold E00901 + E01001 for the last entry.
            valore = getDoubleValue("E00901") + getDoubleValue("E01001");           
            ad.addElement(new Double(valore));            
        }catch (Exception e) {
            common.MetodiUtili.logEccezioni(e);
        }        
        return ad;
    }
    
    /** 
     * Metodo che restituisce un array di stringhe contenente le descrizioni dei gruppi omogenei della SdS
     * @return  un array contenente le descrizioni dei gruppi omogenei della SdS
     */
    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // Four labels, in a fresh array on each call, tied to groups only by position.
        return new String[]{"Imprese specializzate nella produzione di prodotti vernicianti per l'industria",
                "Imprese di piu' piccole dimensioni specializzate nella produzione di prodotti vernicianti per l'edilizia",
                "Imprese specializzate nella produzione di coloranti ed altri prodotti per l'industria manifatturiera",
                "Imprese di piu' grandi dimensioni specializzate nella produzione di prodotti vernicianti per l'edilizia"}; 
    }
    
    /** 
     * Metodo che calcola l'array contenente i valori associati alle diverse variabili presenti nel modello di regressione per la SdS
     * @return  un array contenente i valori associati alle diverse variabili presenti nel modello di regressione per la SdS
     */
    @Override
    public Vector getRegressione() throws Exception {
        Vector regressore = new Vector();
        
        try{
            // Floored at 0, so a negative getCvProdDeltaArt93 counts as 0 in entries 0, 1 and 8.
            double cvProd = max(CalcoliUtili.getCvProdDeltaArt93(this.posizione), 0.0D);            
            regressore.addElement(new Double(cvProd));           // 0
            // Capped at 100000: 150000 gives 100000, while 60000 stays 60000.
            regressore.addElement(new Double(min(cvProd,100000.0)));           // 1        
            double bm = CalcoliUtili.getBeniStrumentaliMobili(this.posizione);
            double minbs = 8000.0D;
            // Raised to at least 8000 before the square root, so entry 2 is never below about
            // 89.44; 3000 becomes 8000 and gives 89.44, while 40000 gives 200.
            bm = Math.max(bm,minbs);
            if (bm>0){
                regressore.addElement(new Double(java.lang.Math.pow(bm,0.5D)));           //  2
            }else{
                regressore.addElement(new Double(java.lang.Math.pow(minbs,0.5D)));            
            }
            double valore = CalcoliUtili.calcolaAbbattimentoF12(this.posizione);            
            regressore.addElement(new Double(valore));           // 3 
            double spese = CalcoliUtili.getSpeseAcquistiServizi(this.posizione);            
            regressore.addElement(new Double(spese));           //   4
            // Entry 5 adds getAltriCostiServizi and getCostoGodBeniTerLocazione; entry 6 adds
            // entry 4's spese to that sum.
            valore = CalcoliUtili.getAltriCostiServizi(this.posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(this.posizione);           
            regressore.addElement(new Double(valore));            //     5
            regressore.addElement(new Double(spese + valore));           //   6
            valore = this.getSociFam(8);            
            regressore.addElement(new Double(valore));            //      7           
            // cp comes from gentr.txt over the same seven local-unit codes that up counts; only
            // cp[1] and cp[4] are used here.
            double[] cp = this.getClustersTerritoriali("gentr.txt", new String[]{"B00401","B00501","B00601","B00701","B00801","B00901","B01001"},false,false);
            double up = this.getUnitaLocaliCompilate(new String[]{"B00401","B00501","B00601","B00701","B00801","B00901","B01001"});            
            // cvProd 50000, cp[1] + cp[4] = 2 and up = 4 give 25000; all operands are double, so
            // up = 0 yields Infinity or NaN instead of an exception.
            regressore.addElement(new Double(cvProd *
                    (cp[1] + cp[4] )/ up));              //     8     
            // Receives the same cp array, after entry 8 has been added.
            this.impostaTerrPonderata(cp);
        } catch (Exception e) {
            common.MetodiUtili.logEccezioni(e);
        }        
        return regressore;
    }
}
