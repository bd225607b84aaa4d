/*
 * Assembles the inputs for one Calcolo subclass. getAD gathers input fields, local-unit sums and a
 * NumeroAddetti result into a positional vector that ends with a band code derived from D03001.
 * getRegressione builds a second vector from CalcoliUtili figures for the current position and
 * records several of them through setValueInAlvirexModel. Exceptions in either builder are logged,
 * and the partly filled vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM46U extends Calcolo {
    public CalcoloTM46U(Hashtable hash) {
        super(hash);
    }

    public Vector getAD() throws Exception {
        Vector vv = new Vector();
   	 	try {
	   	 	double val=0;
	        
	        // The first element sums three fields into a single figure.
	        vv.addElement(new Double(getDoubleValue("D00701")+getDoubleValue("D00801")+getDoubleValue("D00901")));       	                                                                                                                                                                                                                          
	        vv.addElement(new Double(getDoubleValue("D01001")));
	        vv.addElement(new Double(getDoubleValue("D01501")));
	        vv.addElement(new Double(getDoubleValue("D01601")));
	        vv.addElement(new Double(getDoubleValue("D00101")));
	        vv.addElement(new Double(getSommaUnitaLocali("B00401")));
	        vv.addElement(new Double(getSommaUnitaLocali("B00301")));
	        vv.addElement(new Double(getSommaUnitaLocali("B00501")));     	
	        // calcola receives the position and an extra argument 1. isCodFisc selects FORMULA_3
	        // when true and FORMULA_8 otherwise.
	        NumeroAddetti nAddetti = NumeroAddetti.getInstance(1);
	        double numero_addetti = 0;
			if (isCodFisc())
    			numero_addetti = nAddetti.calcola(nAddetti.FORMULA_3, getPosizione(), 1);
			else
    			numero_addetti = nAddetti.calcola(nAddetti.FORMULA_8, getPosizione(), 1);     	            
        	vv.addElement(new Double(numero_addetti));        
	        vv.addElement(new Double(getDoubleValue("D03001")));
	        // Fascia percentuale di D03001: 1 fino a 25, 2 fino a 50, 3 fino a 75, 4 oltre
	        double val1 = getDoubleValue("D03001");
			// When D03001 is zero or negative, no branch matches and val keeps 0, a fifth possible
			// outcome. Boundary values fall into the lower band: 25 gives 1, 25.5 gives 2 and 80
			// gives 4.
			if((val1>0) && (val1<=25))
				val=1;
			else if((val1>25) && (val1<=50))
				val=2;  
			else if((val1>50) && (val1<=75))
				val=3;    
			else if(val1>75)
				val=4;
			// The raw D03001 sits at the previous position and its band code at this one.
			vv.addElement(new Double(val)); 
		}  
	    catch (Exception e) {
			MetodiUtili.logEccezioni(e);
	    }                        
        return vv;         
    }                       
    
    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        String[] res = {	"Grossisti che vendono prevalentemente sul territorio (sia tramite venditori e/o agenti che tramite telefono, fax, on line, ecc.)",
        				"Grossisti che si rivolgono principalmente ad Enti pubblici e privati",
        				"Grossisti con assortimento composto prevalentemente da articoli fotografici e cinematografici",
        				"Grossisti tradizionali con vendita al banco",
        				"Grossisti con assortimento composto prevalentemente da occhiali",
        				"Grossisti specializzati nella vendita di lenti per occhiali",
        				"Grossisti di piu' grandi dimensioni"
        };        
        return res;
	}

	public Vector getRegressione() throws Exception{
        Vector vRegr = new Vector();
        try {
            double cvCond = CalcoliUtili.getCvCond(getPosizione());
        	vRegr.addElement(new Double(cvCond));
        	setValueInAlvirexModel("Cv", cvCond);
			// max turns a negative figure into 0 before it enters the vector. The model key Beni
			// instead gets getStock.
			double valoreBeni = max(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()),0);
			vRegr.addElement(new Double(valoreBeni));
			setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));
			vRegr.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(getPosizione()))); 
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
			vRegr.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));  
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
        	vRegr.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(getPosizione()))); 
        	setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));
        	vRegr.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione()))); 
		 	// Two running totals follow: production cost plus purchase spending, then that pair
		 	// plus calcolaAbbattimentoF12 and getAltriCostiServizi. With 100, 200, 300 and 400
		 	// they are 300 and 1000.
		 	vRegr.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(getPosizione()) + CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));  
		  	vRegr.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(getPosizione()) + CalcoliUtili.getSpeseAcquistiServizi(getPosizione()) + CalcoliUtili.calcolaAbbattimentoF12(getPosizione()) + CalcoliUtili.getAltriCostiServizi(getPosizione())));      
		  	// With cvCond 300000 the two capped entries are 255000 and 300000.
		  	vRegr.addElement(new Double(min(cvCond, 255000)));
		  	vRegr.addElement(new Double(min(cvCond, 565000)));
    	}  
	    catch (Exception e) {
			MetodiUtili.logEccezioni(e);
	    }

    	return vRegr;
    }                  
}
