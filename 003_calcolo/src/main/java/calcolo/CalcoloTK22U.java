/*
 * Turns inherited Calcolo field values into the inputs of a statistical model for a different set
 * of twelve groups. getAD builds a fixed-order vector of 37 values. getRegressione builds 28
 * values: nine cost amounts scaled by the share left after D04401, then a base amount at index 9.
 * The remaining elements either split that base by territorial cluster shares per compiled unit,
 * copy it when a year count falls in a window, or scale fields and percentages. getRegressione
 * also sets terrCoerenza and passes the cluster shares to impostaTerrPonderata before building the
 * vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTK22U extends Calcolo {

    public CalcoloTK22U(Hashtable hashtable) {
        super(hashtable);
    }

    public String[] getDescrizioniGruppiOmogenei() {
        String[] str ={
"Veterinari che effettuano prevalentemente visite domiciliari o presso allevamenti", // 1                                                                                              
"Ambulatori e studi veterinari di piccole dimensioni", //2                                                                                  
"Ambulatori veterinari di medie dimensioni", //3                                                                                   
"Ambulatori veterinari di piu' grandi dimensioni", //4                                                                             
"Professionisti specializzati nella cura di cavalli da equitazione", //5                                                                     
"Professionisti specializzati in zootecnia", //6                                                                                   
"Professionisti specializzati in zootecnia con attivita' prevalente di prestazioni di inseminazione artificiale ed assistenza al parto/ostetricia", //7                                                                                                                               
"Professionisti che operano prevalentemente con strutture sanitarie private", //8                                 
"Professionisti che operano prevalentemente con strutture sanitarie pubbliche", //9                                               
"Professionisti che operano prevalentemente con imprese industriali", //10                                        
"Professionisti specializzati nell'effettuazione di esami diagnostici", // 11                                      
"Cliniche veterinarie" //12                                                                                            
        };
        return str;
    }

    public Vector getAD() {
    //A00401 non considerato
         Vector vect = new Vector();
         try{
             // Unlike the regression variant, this subtracts the full B00301 and B00401 totals
             // with no X00101 term, floored at zero.
             double compterzi = Math.max(CalcoliUtili.getCompensiTerziG(posizione) - getSommaUnitaLocali("B00301")
                 - getSommaUnitaLocali("B00401"),0.);
        
            vect.addElement(new Double(getDoubleValue("A00101")+getDoubleValue("A00201")));
            vect.addElement(new Double(getDoubleValue("A00502")));
            // Collaborator spending and compterzi are reported only when at least one unit has
            // B00701 filled in; otherwise 0 keeps the position.
            if(getUnitaLocaliCompilate(new String[] {"B00701"})
                    >0 ) {
                vect.addElement(new Double(CalcoliUtili.getSpeseCoCoCoG(
                    posizione)));
            }else {
                vect.addElement(new Double(0));
            }
            if(getUnitaLocaliCompilate(new String[] {"B00701"})
                    >0 ) {
                vect.addElement(new Double(compterzi));
            }else {
                vect.addElement(new Double(0));
            }
            vect.addElement(new Double(getSommaUnitaLocali("B00501")+
                getSommaUnitaLocali("B00601")));
            vect.addElement(new Double(getSommaUnitaLocali("B00701")));
            vect.addElement(new Double(getSommaUnitaLocali("B00801")));
            vect.addElement(new Double(getDoubleValue("D00102")));
            // D00901 scaled by the D00102 percentage; for example 50 and 20 give 10.
            vect.addElement(new Double(getDoubleValue("D00901")*getDoubleValue(
                "D00102")/100));
            vect.addElement(new Double(getDoubleValue("D00202")));
            vect.addElement(new Double(getDoubleValue("D00301")));
            vect.addElement(new Double(getDoubleValue("D00402")));
            vect.addElement(new Double(getDoubleValue("D00502")));
            vect.addElement(new Double(getDoubleValue("D00602")));
            vect.addElement(new Double(getDoubleValue("D00702")));
            vect.addElement(new Double(getDoubleValue("D00901")));
            vect.addElement(new Double(getDoubleValue("D01001")));
            vect.addElement(new Double(getDoubleValue("D01201")));
            vect.addElement(new Double(getDoubleValue("D01401")));
            vect.addElement(new Double(getDoubleValue("D01501")));
            vect.addElement(new Double(getDoubleValue("D01601")));
            vect.addElement(new Double(getDoubleValue("D01701")));
            vect.addElement(new Double(getDoubleValue("D01801")));
            vect.addElement(new Double(getDoubleValue("D01901")));
            vect.addElement(new Double(getDoubleValue("D02001")));
            vect.addElement(new Double(getDoubleValue("D02201")));

            vect.addElement(new Double(getDoubleValue("D02801")));
            vect.addElement(new Double(getDoubleValue("D02601")));
            vect.addElement(new Double(getDoubleValue("D04401")));
            vect.addElement(new Double(getDoubleValue("E00101")));
            vect.addElement(new Double(getDoubleValue("E00401")));
            vect.addElement(new Double(getDoubleValue("E00501")));
            vect.addElement(new Double(getDoubleValue("E00601")));
            vect.addElement(new Double(getDoubleValue("E01001")));
            vect.addElement(new Double(getDoubleValue("E01101")));
            vect.addElement(new Double(getDoubleValue("E01501")));
            vect.addElement(new Double(getDoubleValue("E01601")));
        } catch (Exception e){
            MetodiUtili.logEccezioni(e);
        }
        return vect;
    }

    public Vector getRegressione() {
        Vector vect = new Vector();
        try{
             // cl is read at indices 0, 1, 2 and 4 below, so it must have at least five entries.
             terrCoerenza = getCluster("sgprovtr.txt", new String[] {"B00101"}, true, true, 2, 5);
              double cl[] = getClustersTerritoriali("sgprovtr.txt", new String[] {"B00101"}, true, true);
              impostaTerrPonderata(cl);
             
            // dun counts the units with B00101 filled in and is the divisor that spreads the base
            // over clusters.
            double dun = getUnitaLocaliCompilate(new String[] {"B00101"});
            
            // D04701 and D04801 are taken per A00501, capped at 40 and 45 and normalised by those
            // caps; a zero A00501 gives 0 to avoid dividing by it. Example: A00501 2, D04701 60,
            // D04801 30 gives 0.75 and 0.333, whose product is 0.25.
            double perpiu = getDoubleValue("A00501") == 0 ? 0 : min(40, getDoubleValue("D04701") / getDoubleValue("A00501")) / 40.;
            double perspese = getDoubleValue("A00501") == 0 ? 0 : min(45, getDoubleValue("D04801") / getDoubleValue("A00501")) / 45.;
            // The same caps applied to the raw totals; this pair is used instead of perpiu when
            // isCodFisc holds.
            double propdt = min(40, getDoubleValue("D04701")) / 40.;
            double props = min(45, getDoubleValue("D04801")) / 45.;
            perpiu *= perspese;
            propdt *= props;
            double compterzi = Math.max(CalcoliUtili.getCompensiTerziG(posizione) - getDoubleValue("X00101")
                 - .3*(getSommaUnitaLocali("B00301") + getSommaUnitaLocali("B00401")
                 -getDoubleValue("X00101")),0.);
            
            // Years from the later of AnnoIscriz and AnnoInizioAtt to 2007, minus AnnoInter,
            // floored at 0; it stays 0 when isCodFisc is false. Example: 2003 and AnnoInter 1 give
            // 3.
            double numType = 0;
            if (isCodFisc())
                numType = Math.max(2007 - Math.max(getDoubleValue("AnnoIscriz"), getDoubleValue("AnnoInizioAtt")) - getDoubleValue("AnnoInter"), 0);
                
            // Fraction kept after removing the D04401 percentage, applied to almost every amount
            // below.
            double cperg = (100.-getDoubleValue("D04401"))/100.;
            setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.getSpeseLavDipG(posizione));
                // Indices 0 to 8 are the cost amounts in order; index 9, the base, must follow
                // them because every later element reads it with elementAt(9).
                vect.addElement(new Double(CalcoliUtili.getSpeseLavDipG(posizione) *cperg ));
                vect.addElement(new Double(CalcoliUtili.getSpeseCoCoCoG(posizione) *cperg ));
                vect.addElement(new Double(compterzi  *cperg ));
                vect.addElement(new Double((CalcoliUtili.getSpeseLavDipG(posizione) +
                CalcoliUtili.getSpeseCoCoCoG(posizione) + compterzi)*cperg ));
                vect.addElement(new Double(CalcoliUtili.getConsumiG(posizione)*cperg));
                vect.addElement(new Double(CalcoliUtili.getAltreSpeseG(posizione)*cperg ));
            vect.addElement(new Double(getDoubleValue("D03601") *cperg ));
            vect.addElement(new Double(      Math.max(CalcoliUtili.getAltreSpeseG(posizione) -getDoubleValue("D03601"), 0.) *cperg ));
                vect.addElement(new Double((CalcoliUtili.getSpeseLavDipG(posizione) +
                CalcoliUtili.getSpeseCoCoCoG(posizione) + compterzi +
                CalcoliUtili.getAltreSpeseG(posizione)) *cperg));
            // elemento 9: base usata dalle variabili seguenti
            if (isCodFisc())
                vect.addElement(new Double(propdt * cperg*40*45));
            else
                vect.addElement(new Double(perpiu * cperg*40*45 * getDoubleValue("A00501")));
            
            
            // The base at index 9 is propdt times cperg times 1800 when isCodFisc holds, otherwise
            // perpiu times cperg times 1800 times A00501; for the earlier example that is 900
            // times cperg. It is split by cluster share cl[1] over dun. With dun 0, the whole base
            // goes to a cluster with a positive share. A negative dun gives 0.
            if (dun > 0) 
                vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue()*cl[1] /dun));
            else if (dun == 0 && cl[1] > 0) 
                vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue()));
            else 
                vect.addElement(new Double(0));
            
            if (dun > 0) 
                vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue()*cl[2] /dun));
            else if (dun == 0 && cl[2] > 0) 
                vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue()));
            else 
                vect.addElement(new Double(0));
            
            if (dun > 0) 
                vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue()*cl[4] /dun));
            else if (dun == 0 && cl[4] > 0) 
                vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue()));
            else 
                vect.addElement(new Double(0));
            
            // Combined share of clusters 0 and 2; with dun 0, one positive share is enough to copy
            // the whole base.
            if (dun > 0) 
                vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue()*(cl[0]+ cl[2]) /dun));
            else if (dun == 0 && (cl[0] > 0||cl[2] > 0)) 
                vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue()));
            else 
                vect.addElement(new Double(0));   
                
            // Combined share of clusters 1 and 4, with the same fallback when dun is 0.
            if (dun > 0) 
                vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue()* (cl[1] + cl[4])/ dun));
            else if (dun == 0 && (cl[1] > 0||cl[4] > 0)) 
                vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue()));
            else 
                vect.addElement(new Double(0));
                // Five year-window indicators copy the base, or add 0, for windows of at most 2,
                // 3, 4 and 10 years and of 3 to 5 years; numType is floored at 0, so the lower
                // bound of 0 always holds. Example: numType 3 gives 0 for the first window and the
                // base for the other four.
                if (isCodFisc() && numType >= 0 && numType <= 2)
                    vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue()));
                else 
                vect.addElement(new Double(0));
                
                if (isCodFisc() && numType >= 0 && numType <= 3)
                    vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue()));
                else 
                vect.addElement(new Double(0));
                
                if (isCodFisc() && numType >= 0 && numType <= 4)
                    vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue()));
                else 
                vect.addElement(new Double(0));
                
                if (isCodFisc() && numType >= 0 && numType <= 10)
                    vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue()));
                else 
                vect.addElement(new Double(0));
                
                if (isCodFisc() && numType >= 3 && numType <= 5)
                    vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue()));
                else 
                vect.addElement(new Double(0));
                
                // Indices 20 to 24 are D fields scaled by cperg.
                vect.addElement(new Double(getDoubleValue("D00101") *cperg));
                
                vect.addElement(new Double(getDoubleValue("D00201") *cperg));
                vect.addElement(new Double(getDoubleValue("D00401") *cperg));
                vect.addElement(new Double(getDoubleValue("D00501") *cperg));
                vect.addElement(new Double(getDoubleValue("D00701") *cperg));
            
                // Indices 25 to 27 take the percentages D00301, D00602 and D00802 of the base;
                // cperg is already inside the base.
                vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue() 
                *getDoubleValue("D00301")/100.));
                
                vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue() 
                *getDoubleValue("D00602")/100.));
                
                vect.addElement(new Double(((Double)vect.elementAt(9)).doubleValue() 
                *getDoubleValue("D00802")/100.));
            
        } catch (Exception e){
            // Any exception, including a failed cast of index 9, ends the build; after logging,
            // the partial vector is returned.
            MetodiUtili.logEccezioni(e);
        }
    
        return vect;
}
}
