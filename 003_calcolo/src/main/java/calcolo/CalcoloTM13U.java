/*
 * Turns one filing's values into the two ordered numeric vectors the parent Calcolo model
 * consumes, plus the list of group descriptions. getAD reads form fields and the multi-row results
 * of getQMConSommaMax and emits flags, bands and hour totals. getRegressione first sets the
 * territorial weighting through impostaTerrPonderata, then emits variable-consumption caps and
 * cost and revenue sums, copying some of them into the model with setValueInAlvirexModel. Elements
 * are matched by position, so their order is the contract. Both methods log any exception and
 * return the elements appended so far, which leaves a shorter vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM13U extends Calcolo {
	
	public CalcoloTM13U(Hashtable p){
		super(p);
	}

	public Vector getAD() throws Exception {

		Vector valoriAD=new Vector();
		try{
			
			String[]  strutture={"B00501","B00701"};
			
			NumeroAddetti na=NumeroAddetti.getInstance(1.0);
			
			double addetti; 
			double variabileCategoria;
			double durataApertura;
			
			
			variabileCategoria=getQMConSommaMax(strutture,"B01401 (variabile rinominata)");
			
			durataApertura=getQMConSommaMax(strutture,"B01301");
			
			
			
			// A zero category gives zero staff; otherwise a taxpayer flagged by isCodFisc uses
			// FORMULA_3 and any other uses FORMULA_8 with factor 1.0.
			addetti=(variabileCategoria!=0?(isCodFisc()?
					
					(na.calcola(na.FORMULA_3,posizione)):
						
					(na.calcola(na.FORMULA_8,posizione,1.0))):0);
			
	
			valoriAD.addElement(new Double(addetti));
			
			// Units are counted only when opening duration, part-time flag and category are all
			// zero; any of them set gives 0.
			if(durataApertura==0.0&&getDoubleValue("D02601")==0.0&&variabileCategoria==0)
				valoriAD.addElement(new Double(getSommaUnitaLocali("B00501")));       //Unita Locali
            else
            	valoriAD.addElement(new Double(0.0));
            
            if(variabileCategoria==7.0) //Centro commerciale
                valoriAD.addElement(new Double(1.0));    
             else
            	valoriAD.addElement(new Double(0.0));    
            
            // The code maps inversely: 1 gives 3, 2 gives 2, 3 gives 1, and anything else,
            // including 0, gives 0.
            if(durataApertura==1.0)    //Durata di apertura 6 mesi
                valoriAD.addElement(new Double(3.0));
            else if(durataApertura==2.0) //Durata di apertura 9 mesi
                valoriAD.addElement(new Double(2.0));
            else if(durataApertura==3.0) //DUrata di apertura 12 mesi
            	valoriAD.addElement(new Double(1.0));
            else
            	valoriAD.addElement(new Double(0.0));
            
            // Nonzero and different from 7, so category 7 gets its flag above and a zero category
            // gets neither flag.
            if((variabileCategoria!=0)&&(variabileCategoria!=7)) //Punti vendita diverso da chioschi e centro commerciale
            	valoriAD.addElement(new Double(1.0));  
            else
            	valoriAD.addElement(new Double(0.0));  	
            if(durataApertura==0) 
            	valoriAD.addElement(new Double(getDoubleValue("D00101")*getDoubleValue("D02601"))); //D00101: N/gg apertura
            	else
            	valoriAD.addElement(new Double(0.0));	
            
		
			valoriAD.addElement(new Double(getDoubleValue("D00301"))); //N/AD 
			valoriAD.addElement(new Double(getDoubleValue("D00401"))); //Parenti
			valoriAD.addElement(new Double(getDoubleValue("D00601"))); //Ore manager
			valoriAD.addElement(new Double(getDoubleValue("D00701"))); //Ore personale ausiliario
			// D02601 acts as a 0/1 split of D00801 between this element and the next: 2000 hours
			// with flag 0 give 2000 full-time and 0 part-time, and with flag 1 the reverse.
			valoriAD.addElement(new Double(getDoubleValue("D00801")*(1-getDoubleValue("D02601")))); //Ore full-time
			valoriAD.addElement(new Double(getDoubleValue("D00801")*getDoubleValue("D02601"))); //Ore part-time
			// The fixed-term hours are reduced by the three percentages:
			// (1000+200)*(100-10-5-5)/100 = 960.
			valoriAD.addElement(new Double((getDoubleValue("D00901")+getDoubleValue("D02001"))*(100-getDoubleValue("D01201")-getDoubleValue("D01301")-getDoubleValue("D01401"))/100)); //Ore tempo determiato
			valoriAD.addElement(new Double(getDoubleValue("D01001"))); //Ore LSU-LPU
			valoriAD.addElement(new Double(getDoubleValue("D01101"))); //%ore collaboratore familiare
			valoriAD.addElement(new Double(getDoubleValue("D01201"))); //% Personale co.co.co.
			valoriAD.addElement(new Double(getDoubleValue("D01301"))); //% Personale Stage
			valoriAD.addElement(new Double(getDoubleValue("D01401"))); //% Tirocinanti		
			
			// The duration is queried again, so the flag passes through only for a zero duration.
			if(getQMConSommaMax(strutture,"B01301")==0)
				valoriAD.addElement(new Double(getDoubleValue("D02601")));  //D02601 --Flag ore PT
				else
				valoriAD.addElement(new Double(0.0));	
			
		}catch(Exception e){
			MetodiUtili.logEccezioni(e);
		}		
		return valoriAD;
	}
	
	/**
	*descrizioni dei gruppi omogenei
	*/
	
	public String[] getDescrizioniGruppiOmogenei(){
		
		
		// Order matches the group index the model uses, so new entries must go at the end.
		String[] gruppi={
				"Punti vendita localizzati in centro commerciale",
				"Chioschi",
				"Edicole stagionali",
				"Punti vendita di giornali, riviste e periodici con offerta diversificata di " +
				"altri prodotti",
				"Punti vendita con assortimento tradizionale",
				"Edicole \"cartolerie\"",		
				"Edicole con assortimento di supporti audio/video",
				"Edicole localizzate all'interno di strutture ad alta intensita' di traffico",
				"Edicole con assortimento turistico",
				"Fumetterie"};
		
				return gruppi;
		}

	public Vector getRegressione() throws Exception {

		Vector valoriRegressione=new Vector();
		try{
				
			
			String[] struttureManuali={"B00101"};
			// Clusters come from "comtr.txt" for the B00101 rows and must be set with
			// impostaTerrPonderata before any later step relies on the weighting.
			double[] clustersTerritoriali=getClustersTerritoriali("comtr.txt",struttureManuali,false,false);//singola localizzazione
			impostaTerrPonderata(clustersTerritoriali);
			
			double cv;
			
			
			
			//calcolo dei consumi variabili
			cv=CalcoliUtili.getCvCond(posizione);
			valoriRegressione.addElement(new Double(cv));
			setValueInAlvirexModel("Cv",cv);
			
			// Caps of the same cv: with cv=8000 the four elements are 5000, 8000, 8000, 8000.
			valoriRegressione.addElement(new Double(min(cv,5000)));
			valoriRegressione.addElement(new Double(min(cv,10000)));
			valoriRegressione.addElement(new Double(min(cv,12000)));
			valoriRegressione.addElement(new Double(min(cv,35000)));
		
			double costi=CalcoliUtili.getCostoProduzioneServizi(posizione)+CalcoliUtili.getSpeseAcquistiServizi(posizione);
			valoriRegressione.addElement(new Double(costi));
			setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(posizione));
			setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(posizione));
			valoriRegressione.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(posizione)));
			setValueInAlvirexModel("SpeseLavDip",CalcoliUtili.calcolaAbbattimentoF12(posizione));
			
			// The first term is clamped at zero: (A01102+A01202)=300 gives 3-1=2, and the four
			// other fields summing to 500 add 5, for 7. A first sum under 100 contributes 0.
			double ricavi=max(0.0,((getDoubleValue("A01102")+getDoubleValue("A01202"))/100)-1)
			              +(getDoubleValue("A00702")+getDoubleValue("A00802")+getDoubleValue("A00902")+getDoubleValue("A01002"))/100;
			
			valoriRegressione.addElement(new Double(ricavi));
			
			
			
			
			double unita=getUnitaLocaliCompilate(struttureManuali);
			// A zero unit count would divide by zero, so 0 is emitted instead of the per-unit
			// share of clusters 2 and 4.
			if(unita!=0.0){
					valoriRegressione.addElement(new Double(
							cv*(clustersTerritoriali[2]+clustersTerritoriali[4])/unita));
					
			}else
					valoriRegressione.addElement(new Double(0.0));
			
			// Running totals: costs plus labour, then the same plus cv.
			valoriRegressione.addElement(new Double(costi+CalcoliUtili.calcolaAbbattimentoF12(posizione)));
			
			valoriRegressione.addElement(new Double(cv+costi+CalcoliUtili.calcolaAbbattimentoF12(posizione)));
		}catch(Exception e){
			MetodiUtili.logEccezioni(e);
		}
		return valoriRegressione;
	}
	
}
