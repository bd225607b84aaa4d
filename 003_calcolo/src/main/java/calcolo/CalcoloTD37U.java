/*
 * Turns a Hashtable of declared values (posizione), handed to the Calcolo superclass, into the
 * inputs this SdS needs. getDescrizioniGruppiOmogenei returns the fixed group labels. getAD reads
 * questionnaire codes through getDoubleValue and getSommaUnitaLocali and appends them, some summed
 * or turned into 0/1 flags, as Doubles in a fixed order for the classification model.
 * getRegressione builds the regression Vector from CalcoliUtili figures and, while doing so,
 * stores several of them under named keys through setValueInAlvirexModel. Neither Vector stores
 * names, so each value is identified only by its position.
 */
package calcolo;

import common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Declares no fields of its own; every method works from what the superclass holds, including the
 * posizione table given to the constructor.
 */
public class CalcoloTD37U extends Calcolo {    
    /**
     * Passes the table straight to Calcolo without any check.
     */
    public CalcoloTD37U(Hashtable posizione) {
        super(posizione);
    }
    
    /** 
     * Metodo che restituisce un array di stringhe contenente le descrizioni dei gruppi omogenei della SdS
     * @return  un array contenente le descrizioni dei gruppi omogenei della SdS
     */
    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        // A new array is built on each call, and the order of the ten labels is the only link
        // between a group and its text.
        return new String[]{"Imprese che eseguono la manutenzione e riparazione prevalentemente di imbarcazioni da diporto",
                "Imprese specializzate nella manutenzione e negli allestimenti interni ed esterni in legno",
                "Imprese che forniscono servizi di rimessaggio e manutenzione / riparazione",
                "Imprese che costruiscono imbarcazioni a motore in conto proprio",
                "Imprese specializzate nell'installazione, manutenzione e riparazione di impianti tecnologici",
                "Imprese specializzate nella costruzione e manutenzione/riparazione di imbarcazioni da pesca",
                "Imprese di manutenzione specializzate nella verniciatura",
                "Imprese specializzate nella costruzione di barche a vela",
                "Imprese che costruiscono imbarcazioni a motore in conto terzi, fortemente connotate dalla monocommittenza",
                "Imprese di piu' grandi dimensioni che producono imbarcazioni da diporto a motore"}; 
    }
    
    /** 
     * Metodo che calcola l'array contenente i valori associati alle domande del questionario presenti nel modello di classificazione per la SdS
     * @return  un array contenente i valori associati alle domande del questionario presenti nel modello di classificazione per la SdS
     */
    @Override
    public Vector getAD() {
        // Entries are appended in a fixed order and carry no key, so adding, dropping or moving a
        // line shifts every later entry.
        Vector ad = new Vector();

        // Any exception below is caught and logged, so the caller gets no error, only the entries
        // added before the failure.
        try {            
            // Both branches compute the same figure: A00101 to A00901 summed and divided by 312,
            // plus A01001 and A01101, plus A01202 to A01702 summed and divided by 100, plus
            // A01801; the isCodFisc() branch adds 1 more. Example: A00101 = 624 and A01202 = 50
            // with all else 0 give 2 + 0.5 = 2.5, or 3.5 when isCodFisc() is true.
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
            // Local-unit codes go through getSommaUnitaLocali rather than getDoubleValue, and the
            // next entry adds B00601 and B00701 into a single value.
            ad.addElement(new Double(getSommaUnitaLocali("B00501")));
            ad.addElement(new Double(getSommaUnitaLocali("B00601")+ getSommaUnitaLocali("B00701")));
            ad.addElement(new Double(getSommaUnitaLocali("B00901")));
            ad.addElement(new Double(getSommaUnitaLocali("B01001")));
            ad.addElement(new Double(getDoubleValue("C00101")));
            
            // C00501 becomes two 0/1 flags compared by exact equality: 1 gives (1, 0), 2 gives (0,
            // 1), and any other value, 0 included, gives (0, 0).
            if(getDoubleValue("C00501")==1){
                ad.addElement(new Double(1));
            }else{
                ad.addElement(new Double(0));
            }
            
            if(getDoubleValue("C00501")==2){
                ad.addElement(new Double(1));
            }else{
                ad.addElement(new Double(0));
            }
            ad.addElement(new Double(getDoubleValue("C00601")));
            
            ad.addElement(new Double(getDoubleValue("C00701")));
            ad.addElement(new Double(getDoubleValue("C01101")));
            ad.addElement(new Double(getDoubleValue("C01301")));
            ad.addElement(new Double(getDoubleValue("C01801")));
            // From here each D code goes in unchanged, one entry per code; D02502 comes last,
            // after D03901, not beside D02501.
            ad.addElement(new Double(getDoubleValue("D00101")));
            ad.addElement(new Double(getDoubleValue("D00301")));
            ad.addElement(new Double(getDoubleValue("D00401")));
            ad.addElement(new Double(getDoubleValue("D00501")));
            ad.addElement(new Double(getDoubleValue("D00601")));
            ad.addElement(new Double(getDoubleValue("D00701")));
            ad.addElement(new Double(getDoubleValue("D00901")));
            ad.addElement(new Double(getDoubleValue("D01001")));
            ad.addElement(new Double(getDoubleValue("D01401")));
            ad.addElement(new Double(getDoubleValue("D01501")));
            ad.addElement(new Double(getDoubleValue("D01601")));
            ad.addElement(new Double(getDoubleValue("D02101")));
            ad.addElement(new Double(getDoubleValue("D02201")));
            ad.addElement(new Double(getDoubleValue("D02501")));
            ad.addElement(new Double(getDoubleValue("D02601")));
            ad.addElement(new Double(getDoubleValue("D02701")));
            ad.addElement(new Double(getDoubleValue("D02801")));
            ad.addElement(new Double(getDoubleValue("D02901")));
            ad.addElement(new Double(getDoubleValue("D03001")));
            ad.addElement(new Double(getDoubleValue("D03101")));
            ad.addElement(new Double(getDoubleValue("D03201")));
            ad.addElement(new Double(getDoubleValue("D03301")));
            ad.addElement(new Double(getDoubleValue("D03501")));
            ad.addElement(new Double(getDoubleValue("D03701")));
            ad.addElement(new Double(getDoubleValue("D03801")));
            ad.addElement(new Double(getDoubleValue("D03901")));
            ad.addElement(new Double(getDoubleValue("D02502")));
            
            // Set to 1 when at least one of D03002, D03102, D03202 or D03402 is above zero; if all
            // four are zero or negative, it is 0.
            if(getDoubleValue("D03002")>0 ||
                    getDoubleValue("D03102")>0 ||
                    getDoubleValue("D03202")>0 ||
                    getDoubleValue("D03402")>0 
                    ){
                ad.addElement(new Double(1));
            }else{
                ad.addElement(new Double(0));
            }
                        
            ad.addElement(new Double(getDoubleValue("D04101")));
            ad.addElement(new Double(getDoubleValue("D04201")));
            ad.addElement(new Double(getDoubleValue("D04401")));
            ad.addElement(new Double(getDoubleValue("D04501")));
            ad.addElement(new Double(getDoubleValue("D04601")));
            ad.addElement(new Double(getDoubleValue("D04801")));
            ad.addElement(new Double(getDoubleValue("D04901")));
            ad.addElement(new Double(getDoubleValue("D05001")));
            ad.addElement(new Double(getDoubleValue("D05201")));
            ad.addElement(new Double(getDoubleValue("D05401")));
            ad.addElement(new Double(getDoubleValue("D05501")));
            // E00101 + E00201 and E00301 + E00501 each form one entry, with E00901 between them;
            // the E entries are not in code order, so keep them as listed.
            ad.addElement(new Double(getDoubleValue("E00101") + getDoubleValue("E00201")));
            ad.addElement(new Double(getDoubleValue("E00901")));
            ad.addElement(new Double(getDoubleValue("E00301") + getDoubleValue("E00501")));
            ad.addElement(new Double(getDoubleValue("E01001")));
            ad.addElement(new Double(getDoubleValue("E01801")));
            ad.addElement(new Double(getDoubleValue("E01601")));
            ad.addElement(new Double(getDoubleValue("E01901")));
            ad.addElement(new Double(getDoubleValue("E01201")));
            ad.addElement(new Double(getDoubleValue("E01301")));
            ad.addElement(new Double(getDoubleValue("E01401")));
        } catch (Exception e) {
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
        // Layout: 0 getCvProdCond, 1 entry 0 plus getSpeseAcquistiServizi, 2 the F12 value sl, 3
        // getSpeseAcquistiServizi, 4 to 7 bs raised to 0.4, 0.5, 0.6 and 0.8, 8 getSociFam(8), 9
        // the B00401 local-unit sum.
        Vector regressore = new Vector();
        try {
            // bs is read once and serves both as the Alvirex Beni value and as the base of the
            // four power terms.
            double bs = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", this.posizione);
            this.setValueInAlvirexModel("Beni", bs);
            // The Alvirex model receives Beni, SpeseLavDip, CvProd, SpeseAcqSer and CostoProdSer;
            // CostoProdSer goes only to the model and never into the Vector.
            double sl = CalcoliUtili.calcolaAbbattimentoF12(this.posizione);                   
            this.setValueInAlvirexModel("SpeseLavDip", sl);            
            regressore.addElement(new Double(CalcoliUtili.getCvProdCond(this.posizione)) );            
            this.setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(this.posizione));            
            // Entry 1 reads entry 0 back, so entry 0 must already be in place; for example cvProd
            // 40000 and spese 10000 give 50000.
            regressore.addElement(new Double(((Double)regressore.elementAt(0)).doubleValue() + (CalcoliUtili.getSpeseAcquistiServizi(this.posizione))));            
            regressore.addElement(new Double(sl));            
            regressore.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(this.posizione)));
            this.setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(this.posizione));
            this.setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(this.posizione));
            // Each power term is 0 when bs is zero or negative, so Math.pow never gets a negative
            // base, which would give NaN with a fractional exponent; bs = 10000 gives about 39.8,
            // 100, 251.2 and 1584.9 for 0.4, 0.5, 0.6 and 0.8.
            if (bs>0){
                regressore.addElement(new Double(java.lang.Math.pow(bs,0.4D)));
            }
            else{
                regressore.addElement(new Double(0));
            }            
            if (bs>0){
                regressore.addElement(new Double(java.lang.Math.pow(bs,0.5D)));
            }else{
                regressore.addElement(new Double(0));
            }
            if (bs>0){
                regressore.addElement(new Double(java.lang.Math.pow(bs,0.6D)));
            }else{
                regressore.addElement(new Double(0));
            }
            if (bs>0){
                regressore.addElement(new Double(java.lang.Math.pow(bs,0.8D)));
            }else{
                regressore.addElement(new Double(0));
            }                                    
            // These go in unchanged as entries 8 and 9, after all four power terms.
            regressore.addElement(new Double(this.getSociFam(8)));
            regressore.addElement(new Double(this.getSommaUnitaLocali("B00401")));
        } catch (Exception e) {
            common.MetodiUtili.logEccezioni(e);
        }        
        return regressore;
    }
}
