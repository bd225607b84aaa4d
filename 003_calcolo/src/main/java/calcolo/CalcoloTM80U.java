/*
 * Assembles the inputs for one Calcolo subclass. getAD builds a positional vector that starts with
 * eleven flag values, some computed as 0/1 tests across several fields and some copied straight
 * from a field, followed by raw field values. getRegressione builds a second vector from
 * CalcoliUtili figures read through the posizione field, with floors at 0, caps, spending totals,
 * field differences and local-unit sums. Unlike the other builders, it records nothing through
 * setValueInAlvirexModel. Exceptions in either builder are logged, and the partly filled vector is
 * returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM80U extends Calcolo {
    public CalcoloTM80U(Hashtable hash) {
        super(hash);
    }

    public Vector getAD() throws Exception {
	    Vector vv = new Vector();
	    try {
			// Only flag_non_con takes the initializer 0; every other flag is assigned before it is
			// read.
			double flag_combustibili,flag_non_combustibili,flag_lav_rip,flag_altro,flag_gomme,
		    flag_pneumatici,flag_off_man,flag_lav_self,flag_lav_no_off_man,flag_insegna,flag_non_con
		    =0;
	        
	        flag_combustibili=0;	        	        
	        // A test flag: 1 only when Z00201 is positive, 0 for zero or negative values.
	        if(getDoubleValue("Z00201")>0)
	        	flag_combustibili=1;
	        vv.addElement(new Double(flag_combustibili));
	        	        
	        flag_lav_rip=0;
	        // Needs D00401 positive and D00301 exactly zero; any nonzero D00301 leaves 0.
	        if((getDoubleValue("D00401")>0) && (getDoubleValue("D00301")==0))
	        	flag_lav_rip=1;
	        vv.addElement(new Double(flag_lav_rip));
	        
	        // Copied as is, so this entry is whatever Z00401 holds rather than a forced 0 or 1.
	        flag_altro=getDoubleValue("Z00401");
	        vv.addElement(new Double(flag_altro));

	        flag_gomme=getDoubleValue("Z00501");
	        vv.addElement(new Double(flag_gomme));
	        	        
	        flag_pneumatici=0;
	        // Requires Z00501 to be zero, while flag_non_combustibili below requires it positive,
	        // so the two flags are never both 1.
	        if((getDoubleValue("Z00601")>0) && (getDoubleValue("E00501")==0) && (getDoubleValue("Z00501")==0))
	        	flag_pneumatici=1;        
	        vv.addElement(new Double(flag_pneumatici));
	        
	        flag_off_man=getDoubleValue("Z00701");
	        vv.addElement(new Double(flag_off_man));
	        
	        flag_lav_self=0;
	        // Set to 1 when controlloCampo returns true for B01401 with argument 1.
	        if(controlloCampo("B01401",1))
	        	flag_lav_self=1;        
	        vv.addElement(new Double(flag_lav_self));
	        
	        flag_lav_no_off_man=getDoubleValue("D00601");
	        vv.addElement(new Double(flag_lav_no_off_man));
	        
	        flag_insegna=0;
	        // Both Z00701 and E00601 must be positive; Z00701 alone is already the raw value at
	        // the earlier position.
	        if((getDoubleValue("Z00701")>0) && (getDoubleValue("E00601")>0))
	        	flag_insegna=1;        
	        vv.addElement(new Double(flag_insegna));
	        
	        flag_non_con=getDoubleValue("Z00601");
	        vv.addElement(new Double(flag_non_con));
	        
	        flag_non_combustibili=0;
	        if((getDoubleValue("Z00501")>0) && (getDoubleValue("E00501")>0))
	        	flag_non_combustibili=1;        
	        vv.addElement(new Double(flag_non_combustibili));   
	          	        	        	        	        
	        // From here on, fields are appended as raw values; Z00201 ends the vector, repeating
	        // the field behind the first flag.
	        vv.addElement(new Double(getDoubleValue("Z00301")));
	        vv.addElement(new Double(getDoubleValue("D03001")));     
	        vv.addElement(new Double(getDoubleValue("Z00101")));
	        vv.addElement(new Double(getDoubleValue("D01201")));
	        vv.addElement(new Double(getDoubleValue("D03002")));
	        vv.addElement(new Double(getDoubleValue("D00401")));
	        vv.addElement(new Double(getDoubleValue("D01801")));
	        vv.addElement(new Double(getDoubleValue("D01401")));
	        vv.addElement(new Double(getDoubleValue("D03302")));
	        vv.addElement(new Double(getDoubleValue("D00701")));
	        vv.addElement(new Double(getDoubleValue("D03102")));
	        vv.addElement(new Double(getDoubleValue("Z00201")));        
	    }   
	    catch (Exception e) {
			MetodiUtili.logEccezioni(e);
	    }             
	    return vv;         
	} 
	                      
    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        String[] res = {"Stazioni di servizio con bar e ristorante",
        				"Stazioni di servizio con officina di riparazione e sostituzione dei pneumatici",
        				"Stazioni di servizio con impianto di lavaggio automatico",
        				"Stazioni di servizio con bar",
        				"Distributori di metano",
        				"Distributori di carburanti petroliferi",			
        				"Stazioni di servizio con impianto di lavaggio self-service",
        				"Stazioni di servizio con lavaggio auto manuale",
        				"Stazioni di servizio con officina di riparazioni meccaniche e/o elettriche"        		       
        };
        return res;
	}

    public Vector getRegressione() throws Exception{
        Vector vRegr = new Vector();
        try{
	        // max floors both figures at 0, so a negative helper result enters the vector as 0.
	        double cv_prod_art_93 = max(0,CalcoliUtili.getCvProdDeltaArt93(posizione));
	    	vRegr.addElement(new Double(cv_prod_art_93));
	      	double cv_delta_art_93 = max(0,CalcoliUtili.getCvDeltaArt93(posizione));
	    	vRegr.addElement(new Double(cv_delta_art_93)); 
		  	// Caps: cv_delta 20000 gives 15000 here, and cv_prod 90000 gives 80000 next.
		  	vRegr.addElement(new Double(min(cv_delta_art_93, 15000))); 
	    	vRegr.addElement(new Double(min(cv_prod_art_93, 80000)));		   
			// Sums purchase spending, other service costs and getCostoGodBeniTerLocazione;
			// totSpese later adds calcolaAbbattimentoF12 to this sum.
			double spese_servizi = CalcoliUtili.getSpeseAcquistiServizi(posizione)+CalcoliUtili.getAltriCostiServizi(posizione)+CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
	        vRegr.addElement(new Double(spese_servizi));
	        double abbatt_F12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
	        vRegr.addElement(new Double(abbatt_F12));
	        double soci_fam = getSociFam(3);
	        vRegr.addElement(new Double(soci_fam));
	        double totSpese = spese_servizi + abbatt_F12;
	        vRegr.addElement(new Double(totSpese));	
	        // The difference of the paired fields, so E00901 500 and E00902 200 give 300.
	        double val = getDoubleValue("E00901") - getDoubleValue("E00902");
	        vRegr.addElement(new Double(val));	
	        val = getDoubleValue("E01501") - getDoubleValue("E01502");
	        vRegr.addElement(new Double(val));
	        // Local-unit totals for two fields are added into one entry.
	        val = getSommaUnitaLocali("B00501") + getSommaUnitaLocali("B00601");
	        vRegr.addElement(new Double(val));
	        val = getDoubleValue("D01601");
	        vRegr.addElement(new Double(val));
	        val = getDoubleValue("D01701");
	        vRegr.addElement(new Double(val));
	        val = getSommaUnitaLocali("B00901");
	        vRegr.addElement(new Double(val));
	        // A second cap on cv_delta_art_93 at 50000, appended last so that the earlier indexes
	        // stay as they are.
	        vRegr.addElement(new Double(min(cv_delta_art_93, 50000)));
       	}
	    catch (Exception e) {
			MetodiUtili.logEccezioni(e);
	    }    	
    	return vRegr;
    }   
}
