/*
 * Turns the field values held by the inherited Calcolo state into the inputs of a statistical
 * model. getDescrizioniGruppiOmogenei gives twelve group labels. getAD gives a fixed-order vector
 * of raw values and 0/1 indicators. getRegressione gives a fixed-order vector of cost amounts,
 * each scaled by the share left after the D03501 percentage. getRegressione also sets the
 * inherited terrCoerenza field and writes the cluster and several intermediate amounts into the
 * model through setValueInAlvirexModel, so it changes state beyond its return value. Both vector
 * builders log any exception and return the elements added before it, so a caller can receive a
 * shorter vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTK20U extends Calcolo {

    public CalcoloTK20U(Hashtable hashtable) {
        super(hashtable);
    }

    /**
     * Order is positional: index i holds the label of group i+1, as the trailing numbers mark.
     */
    public String[] getDescrizioniGruppiOmogenei() {
        String[] str ={
        "Psicologi specializzati in psicoterapia individuale operanti in studi ad uso promiscuo", // 1
            "Studi specializzati in psicoterapia individuale operanti in strutture ad uso esclusivo", //2
            "Psicologi specializzati prevalentemente in sperimentazione e ricerca", //3
            "Studi specializzati in psicologia clinica", //4
            "Psicologi che operano in prevalenza con societa' ed enti sportivi", //5
            "Psicologi che operano in prevalenza con associazioni e cooperative sociali", //6
            "Studi specializzati prevalentemente in formazione e didattica", //7
            "Psicologi specializzati in psicologia clinica che operano in prevalenza con strutture sanitarie private", //8
            "Studi specializzati in psicoterapia individuale, familiare e di gruppo", //9
            "Psicologi specializzati in psicologia e psicopatologia giuridica e psicologia clinica", //10
            "Psicologi che operano prevalentemente in convenzione con il Servizio Sanitario Nazionale", //11
            "Studi specializzati prevalentemente in psicologia del lavoro e delle organizzazioni" //12
        };
        return str;
     
    }

    /**
     * Every element is read by position, so inserting or reordering an addElement shifts all later
     * indices; the vector has 25 entries when no exception occurs.
     */
    public Vector getAD() {
        Vector vect = new Vector();
        try{
            vect.addElement(new Double(getSommaUnitaLocali("B00501")));
            vect.addElement(new Double(getSommaUnitaLocali("B00601")));
            vect.addElement(new Double(getDoubleValue("D00201")));
            vect.addElement(new Double(getDoubleValue("D00802")));
            vect.addElement(new Double(getDoubleValue("D00501")));
            vect.addElement(new Double(getDoubleValue("D00902")));
            vect.addElement(new Double(getDoubleValue("D01002")));
            vect.addElement(new Double(getDoubleValue("D01102")));
            vect.addElement(new Double(getDoubleValue("D01202")));
            vect.addElement(new Double(getDoubleValue("D01302")));
            vect.addElement(new Double(getDoubleValue("D01402")));
            vect.addElement(new Double(getDoubleValue("D00701")));
            vect.addElement(new Double(getDoubleValue("D00601")));

            vect.addElement(new Double(getDoubleValue("D01701")));
            vect.addElement(new Double(getDoubleValue("D01801")));
            vect.addElement(new Double(getDoubleValue("D01901")));
            vect.addElement(new Double(getDoubleValue("D02201")));
            vect.addElement(new Double(getDoubleValue("D02301")));
            vect.addElement(new Double(getDoubleValue("D02401")));
            vect.addElement(new Double(getDoubleValue("D02501")));
            // indicatori per i valori 2 e 3 di D02701
            if(getDoubleValue("D02701") == 2) {
                vect.addElement(new Double(1));
            } else {
                vect.addElement(new Double(0));
            }
            if(getDoubleValue("D02701") == 3) {
                vect.addElement(new Double(1));
            } else {
                vect.addElement(new Double(0));
            }
            vect.addElement(new Double(getDoubleValue("D02801")));
            vect.addElement(new Double(getDoubleValue("D03001")));
            vect.addElement(new Double(getDoubleValue("D03501")));
        } catch (Exception e){
            MetodiUtili.logEccezioni(e);
        }

        return vect;
    }

    /**
     * When no exception occurs the vector holds 12 amounts; each percentage block adds either a
     * value or 0, so positions never shift with the input.
     */
    public Vector getRegressione() {
        Vector vect = new Vector();
        try{
            // The same cluster lookup feeds both the inherited terrCoerenza field and the local
            // bcluster; only the local copy drives the model value and the branch on clusters 2
            // and 5.
            terrCoerenza = getCluster("sgprovtr.txt", new String[] {"B00101"}, true, true, 2, 5);
            double bcluster = getCluster("sgprovtr.txt", new String[] {"B00101"}, true, true, 2, 5);

            setValueInAlvirexModel("ClusterGenerale", bcluster);                    
            
            // addTerr receives the value read back from the model under "ClusterGenerale", so it
            // must be set on the line above first.
            addTerr(getModel("ClusterGenerale"));
            
            
            // Fraction kept after removing the D03501 percentage; for example D03501 = 20 gives
            // 0.8, and 0 keeps the full amount.
            double cperg = (100.-getDoubleValue("D03501"))/100.;
            // Third-party compensation net of X00101 and of 30% of the B00301 + B00401 totals
            // above X00101, floored at zero; for example 10000 - 1000 - 0.3*(3000 - 1000) = 8400.
            double compterzi = Math.max(CalcoliUtili.getCompensiTerziG(posizione) - getDoubleValue("X00101")
                 - .3*(getSommaUnitaLocali("B00301") + getSommaUnitaLocali("B00401")-getDoubleValue("X00101")),0.);
             setValueInAlvirexModel("Compensi", compterzi);

            // Declared compensation, used below as the base that each percentage field takes a
            // share of.
            double compred = CalcoliUtili.getCompensiDichiaratiG(posizione);
            vect.addElement(new Double(CalcoliUtili.getConsumiG(posizione) * cperg));                          
                        setValueInAlvirexModel("Consumi", CalcoliUtili.getConsumiG(posizione));
            vect.addElement(new Double(CalcoliUtili.getAltreSpeseG(posizione) * cperg));                        
            setValueInAlvirexModel("AltreSpese", CalcoliUtili.getAltreSpeseG(posizione));

            vect.addElement(new Double((CalcoliUtili.getSpeseLavDipG(posizione) +
                        CalcoliUtili.getSpeseCoCoCoG(posizione) + compterzi) * cperg));
            setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.getSpeseLavDipG(posizione));
            setValueInAlvirexModel("SpeseColl", CalcoliUtili.getSpeseCoCoCoG(posizione));

            // Sum of all four cost groups, including compterzi, scaled by cperg.
            vect.addElement(new Double((CalcoliUtili.getSpeseLavDipG(posizione) +
                        CalcoliUtili.getSpeseCoCoCoG(posizione) + compterzi +
                        CalcoliUtili.getConsumiG(posizione) +
                        CalcoliUtili.getAltreSpeseG(posizione)) * cperg));
            // Only clusters 2 and 5 receive consumption plus other expenses; every other cluster
            // gets 0 so the position stays filled.
            if(bcluster == 2 || bcluster == 5) {
                
                    vect.addElement(new Double((CalcoliUtili.getConsumiG(posizione) +
                            CalcoliUtili.getAltreSpeseG(posizione)) * cperg));
                
            } else { 
                vect.addElement(new Double(0)); 
            }

            // Takes D00802 percent of compred per unit of D00801, raises it to at least 37,
            // divides by 14400, caps it at 1, then multiplies back by D00801 and cperg. Example:
            // compred 100000, D00802 10, D00801 5 gives 2000 per unit, then 2000/14400 ≈ 0.139,
            // times 5 ≈ 0.694.
            if(getDoubleValue("D00802")>0) {
                vect.addElement(new Double(Math.min(Math.max(compred * getDoubleValue("D00802") / 100. / getDoubleValue("D00801"), 37.) / 14400., 1.) * getDoubleValue("D00801") * cperg));
            } else { 
                vect.addElement(new Double(0)); 
            }
            // Var1 to Var15 record each percentage and its paired count in the model, whether or
            // not the percentage is positive.
            setValueInAlvirexModel("Var1", getDoubleValue("D00802"));
            setValueInAlvirexModel("Var2", getDoubleValue("D00801"));
            if(getDoubleValue("D00501")>0) {
                // The per-unit divisor and the final multiplier here are the sum D00701 + D00601
                // rather than a single field.
                vect.addElement(new Double(Math.min(Math.max(compred * getDoubleValue("D00501") / 100. / (getDoubleValue("D00701")+getDoubleValue("D00601")), 42.) / 2400., 1.) * (getDoubleValue("D00701")+getDoubleValue("D00601")) * cperg));
            } else { 
                vect.addElement(new Double(0)); 
            }
            setValueInAlvirexModel("Var3", getDoubleValue("D00501"));
            setValueInAlvirexModel("Var4", getDoubleValue("D00701"));
            setValueInAlvirexModel("Var5", getDoubleValue("D00601"));
            if(getDoubleValue("D00902")>0) {
                vect.addElement(new Double(Math.min(Math.max(compred * getDoubleValue("D00902") / 100. / getDoubleValue("D00901"), 982.) / 23000., 1.) * getDoubleValue("D00901") * cperg));
            } else { 
                vect.addElement(new Double(0)); 
            }
            setValueInAlvirexModel("Var6", getDoubleValue("D00902"));
            setValueInAlvirexModel("Var7", getDoubleValue("D00901"));
            if(getDoubleValue("D01002")>0) {
                vect.addElement(new Double(Math.min(Math.max(compred * getDoubleValue("D01002") / 100. / getDoubleValue("D01001"), 449.) / 27260., 1.) * getDoubleValue("D01001") * cperg));
            } else { 
                vect.addElement(new Double(0)); 
            }
            setValueInAlvirexModel("Var8", getDoubleValue("D01002"));
            setValueInAlvirexModel("Var9", getDoubleValue("D01001"));
            if(getDoubleValue("D01102")>0) {
                vect.addElement(new Double(Math.min(Math.max(compred * getDoubleValue("D01102") / 100. / getDoubleValue("D01101"), 465.) / 34240., 1.) * getDoubleValue("D01101") * cperg));
            } else { 
                vect.addElement(new Double(0)); 
            }
            setValueInAlvirexModel("Var10", getDoubleValue("D01102"));
            setValueInAlvirexModel("Var11", getDoubleValue("D01101"));
            if(getDoubleValue("D01202")>0) {
                vect.addElement(new Double(Math.min(Math.max(compred * getDoubleValue("D01202") / 100. / getDoubleValue("D01201"), 479.) / 18800., 1.) * getDoubleValue("D01201") * cperg));
            } else { 
                vect.addElement(new Double(0)); 
            }
            setValueInAlvirexModel("Var12", getDoubleValue("D01202"));
            setValueInAlvirexModel("Var13", getDoubleValue("D01201"));
            if(getDoubleValue("D01402")>0) {
                vect.addElement(new Double(Math.min(Math.max(compred * getDoubleValue("D01402") / 100. / getDoubleValue("D01401"), 220.) / 16970., 1.) * getDoubleValue("D01401") * cperg));
            } else { 
                vect.addElement(new Double(0)); 
            }
            setValueInAlvirexModel("Var14", getDoubleValue("D01402"));
            setValueInAlvirexModel("Var15", getDoubleValue("D01401"));
        } catch (Exception e){
            MetodiUtili.logEccezioni(e);
        }
        return vect;
    }
}
