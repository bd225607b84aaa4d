/*
 * Prepares the SdS inputs for CalcoloTD38U from the posizione table kept by Calcolo. The overview
 * of the sibling classes applies here as well: fixed group labels, a classification Vector from
 * getAD and a regression Vector from getRegressione that also feeds setValueInAlvirexModel. Here,
 * though, C00501 enters the classification raw, not as flags. The regression ends with two
 * products that read earlier entries back by index. Both Vector methods catch and log any
 * exception and return what was built so far.
 */
package calcolo;

import common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD38U extends Calcolo {
    
    public CalcoloTD38U(Hashtable posizione) {
        super(posizione);
    }
    
    /** 
     * Metodo che restituisce un array di stringhe contenente le descrizioni dei gruppi omogenei della SdS
     * @return  un array contenente le descrizioni dei gruppi omogenei della SdS
     */
    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // A new array is built on each call; the seven labels map to groups only by their order.
        return new String[]{"Imprese specializzate nella produzione di mobili per l'arredo ufficio",
                "Imprese in conto terzi che producono mobili per l'arredo tradizionale ad uso industriale e civile e sistemi di movimentazione e magazzinaggio",
                "Imprese di piu' grandi dimensioni operanti in conto proprio e con ciclo di produzione integrato",
                "Imprese di piccole dimensioni operanti in conto proprio despecializzate",
                "Imprese in conto terzi con ciclo di produzione parzialmente esternalizzato",
                "Imprese operanti in conto terzi specializzate nella produzione di componenti metallici per l'industria del mobile",
                "Imprese specializzate nella produzione di mobili per l'arredo casa"}; 
    }
    
    /** 
     * Metodo che calcola l'array contenente i valori associati alle domande del questionario presenti nel modello di classificazione per la SdS
     * @return  un array contenente i valori associati alle domande del questionario presenti nel modello di classificazione per la SdS
     */
    @Override
    public Vector getAD() {
        // The values carry no names, so their order is the contract with whoever reads the Vector.
        Vector ad = new Vector();
        try{
            // The first entry uses the same formula as in CalcoloTD37U: A00101 to A00901 summed
            // and divided by 312, plus A01001, A01101, A01202 to A01702 summed and divided by 100,
            // and A01801, plus 1 when isCodFisc() is true.
            if (!isCodFisc()){
                ad.addElement(new Double(((getDoubleValue("A00101")
                        + getDoubleValue("A00201")
                        + getDoubleValue("A00301")
                        + getDoubleValue("A00401")
                        + getDoubleValue("A00501")
                        + getDoubleValue("A00601")
                        + getDoubleValue("A00701")
                        + getDoubleValue("A00801")
                        + getDoubleValue("A00901")) / 312)
                        + getDoubleValue("A01001")
                        + getDoubleValue("A01101")
                        + ((getDoubleValue("A01202")
                        + getDoubleValue("A01302")
                        + getDoubleValue("A01402")
                        + getDoubleValue("A01502")
                        + getDoubleValue("A01602")
                        + getDoubleValue("A01702")) / 100)
                        + getDoubleValue("A01801")));
            }else{
                ad.addElement(new Double(1 + ((getDoubleValue("A00101")
                        + getDoubleValue("A00201")
                        + getDoubleValue("A00301")
                        + getDoubleValue("A00401")
                        + getDoubleValue("A00501")
                        + getDoubleValue("A00601")
                        + getDoubleValue("A00701")
                        + getDoubleValue("A00801")
                        + getDoubleValue("A00901")) / 312)
                        + getDoubleValue("A01001")
                        + getDoubleValue("A01101")
                        + ((getDoubleValue("A01202")
                        + getDoubleValue("A01302")
                        + getDoubleValue("A01402")
                        + getDoubleValue("A01502")
                        + getDoubleValue("A01602")
                        + getDoubleValue("A01702")) / 100)
                        + getDoubleValue("A01801")));                   
            }           
            // Only B00401 and B00501 come from getSommaUnitaLocali; every other entry uses
            // getDoubleValue.
            ad.addElement(new Double(getSommaUnitaLocali("B00401")));           
            ad.addElement(new Double(getSommaUnitaLocali("B00501")));            
            ad.addElement(new Double(getDoubleValue("C00101")));            
            ad.addElement(new Double(getDoubleValue("C00201")));            
            ad.addElement(new Double(getDoubleValue("C00501")));            
            ad.addElement(new Double(getDoubleValue("D00401")));            
            ad.addElement(new Double(getDoubleValue("D00601")));            
            ad.addElement(new Double(getDoubleValue("D00701")));            
            ad.addElement(new Double(getDoubleValue("D00801")));            
            ad.addElement(new Double(getDoubleValue("D01001")));            
            ad.addElement(new Double(getDoubleValue("D01201")));            
            // D01402 and D01502, both column 02, sit among the column-01 codes; D01502 follows
            // D01501 directly.
            ad.addElement(new Double(getDoubleValue("D01402")));            
            ad.addElement(new Double(getDoubleValue("D01501")));            
            ad.addElement(new Double(getDoubleValue("D01502")));            
            ad.addElement(new Double(getDoubleValue("D01701")));            
            ad.addElement(new Double(getDoubleValue("D01801")));            
            ad.addElement(new Double(getDoubleValue("D01901")));           
            // D02001, D02101 and D02201 are added into one entry.
            ad.addElement(new Double(getDoubleValue("D02001") + getDoubleValue("D02101")
                    + getDoubleValue("D02201")));           
            ad.addElement(new Double(getDoubleValue("D02301")));            
            ad.addElement(new Double(getDoubleValue("D02501")));            
            ad.addElement(new Double(getDoubleValue("D02701")));            
            // E01101 comes before C01201 and C01301, so the entries are not in code order; keep
            // them as listed.
            ad.addElement(new Double(getDoubleValue("E01101")));            
            ad.addElement(new Double(getDoubleValue("C01201")));            
            ad.addElement(new Double(getDoubleValue("C01301")));            
        }catch (Exception e) {
            common.MetodiUtili.logEccezioni(e);
        }        
        return ad;
    }
    
    /** 
     * Metodo che calcola l'array contenente i valori associati alle diverse variabili presenti nel modello di regressione per la SdS
     * @return  un array contenente i valori associati alle diverse variabili presenti nel modello di regressione per la SdS
     */
    @Override
    public Vector getRegressione() {
        // Layout: 0 getCvProdCond, 1 sl, 2 getSpeseAcquistiServizi, 3 getSociNew(8), 4
        // getColNew(8), 5 getSociFam(8), 6 to 9 bs raised to 0.5, 0.6, 0.7 and 0.8, 10 entry 7
        // times C00201 / 100, 11 entry 0 times C00301 / 100.
        Vector regressore = new Vector();        
        try {
            // The Alvirex model gets SpeseLavDip, CostoProdSer, CvProd, SpeseAcqSer and Beni;
            // CostoProdSer is not added to the Vector.
            double sl = CalcoliUtili.calcolaAbbattimentoF12(posizione);
            this.setValueInAlvirexModel("SpeseLavDip", sl);
            
            this.setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(this.posizione));            
            regressore.addElement(new Double(CalcoliUtili.getCvProdCond(this.posizione)));
            this.setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(this.posizione));
            
            regressore.addElement(new Double(sl));          
            regressore.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(this.posizione)));
            this.setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(this.posizione));
            
            regressore.addElement(new Double(this.getSociNew(8)));
            regressore.addElement(new Double(this.getColNew(8)));
            regressore.addElement(new Double(this.getSociFam(8)));
            // bs is read only after the first six entries; setting Beni between the power terms
            // does not change the Vector.
            double bs = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
            // Zero or negative bs gives 0 in all four terms; bs = 10000 gives about 100, 251.2,
            // 631.0 and 1584.9.
            if (bs>0){
                regressore.addElement(new Double(java.lang.Math.pow(bs,0.5D)));
            }else{
                regressore.addElement(new Double(0));
            }
            this.setValueInAlvirexModel("Beni", bs);
            if (bs>0){
                regressore.addElement(new Double(java.lang.Math.pow(bs,0.6D)));
            }else{
                regressore.addElement(new Double(0));
            }
            if (bs>0){
                regressore.addElement(new Double(java.lang.Math.pow(bs,0.7D)));
            }else{
                regressore.addElement(new Double(0));
            }
            if (bs>0){
                regressore.addElement(new Double(java.lang.Math.pow(bs,0.8D)));
            }else{
                regressore.addElement(new Double(0));
            }
            // Index 7 is the bs^0.6 term and index 0 is cvProd, so inserting any entry earlier
            // silently changes what is scaled; bs = 10000 with C00201 = 40 gives 251.2 * 40 / 100
            // ≈ 100.5.
            regressore.addElement(new Double(((Double)regressore.elementAt(7)).doubleValue() * this.getDoubleValue("C00201") / 100));
            regressore.addElement(new Double(((Double)regressore.elementAt(0)).doubleValue() * this.getDoubleValue("C00301") / 100));            
        } catch (Exception e) {
            common.MetodiUtili.logEccezioni(e);
        }        
        return regressore;
    }
    
}
