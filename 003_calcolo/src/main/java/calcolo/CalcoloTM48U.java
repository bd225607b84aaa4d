/*
 * Assembles the inputs for one Calcolo subclass. getAD computes a worker count inline from
 * A-fields, clamped to at least 1, then adds local-unit sums and two figures from D-fields.
 * getRegressione first fetches territorial cluster values and passes them to impostaTerrPonderata.
 * It then builds a positional vector from cvCond, capped copies of it, cost figures and cvCond
 * scaled by territorial and percentage shares, recording several figures through
 * setValueInAlvirexModel. Exceptions are logged, and the partly filled vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM48U extends Calcolo {
    public CalcoloTM48U(Hashtable hash) {
        super(hash);
    }

    public Vector getAD() throws Exception {
        Vector vv = new Vector();
        try {
	    	double val=0;
	    	double numero_addetti = 0;
			// With isCodFisc the count starts at 1 and adds A00702 through A01002 divided by 100.
			// Otherwise there is no base 1, the divided fields are A00802 through A01202, and
			// A01301 is added. Day totals are divided by 312, so the true branch with 624 days and
			// nothing else gives 1 + 2 = 3.
			if (isCodFisc())
				numero_addetti=1+(getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")+getDoubleValue("A00401"))/312+
			    			getDoubleValue("A00501")+(getDoubleValue("A00702")+ getDoubleValue("A00802")+ getDoubleValue("A00902")+ getDoubleValue("A01002"))/100;
			else
				numero_addetti=(getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")+getDoubleValue("A00401"))/312+
							getDoubleValue("A00501")+(getDoubleValue("A00802")+ getDoubleValue("A00902")+ getDoubleValue("A01002")+ getDoubleValue("A01102")+getDoubleValue("A01202"))/100
							+getDoubleValue("A01301");
			// Enforces a floor of 1. With every field zero, the else branch yields 0, which
			// becomes 1.
			if (numero_addetti<1)
				numero_addetti=1;
	        vv.addElement(new Double(numero_addetti));
	        vv.addElement(new Double(getSommaUnitaLocali("B00501")));       
	        vv.addElement(new Double(getSommaUnitaLocali("B00601")));
	        vv.addElement(new Double(getSommaUnitaLocali("B00701")));        	
	        // These keys include the literal suffix " (nuova variabile)" and are looked up exactly
	        // as written.
	        vv.addElement(new Double(getDoubleValue("D00401 (nuova variabile)")+getDoubleValue("D00801 (nuova variabile)")+getDoubleValue("D01201 (nuova variabile)")));
	        // The D00101 to D00501 total only selects the branch. If it is zero, val becomes the
	        // squared D00601 to D01401 total divided by 100, so a total of 50 gives 2500 / 100 =
	        // 25. If it is nonzero, val is 0.
	        val=getDoubleValue("D00101 (nuova variabile)")+getDoubleValue("D00201 (nuova variabile)")+getDoubleValue("D00301 (nuova variabile)")+
	        getDoubleValue("D00401 (nuova variabile)")+getDoubleValue("D00501 (nuova variabile)");
	        if(val==0)
	        	val=(getDoubleValue("D00601 (nuova variabile)")+getDoubleValue("D00701 (nuova variabile)")+getDoubleValue("D00801 (nuova variabile)")+getDoubleValue("D00901 (nuova variabile)")+getDoubleValue("D01001 (nuova variabile)")+
	        			getDoubleValue("D01101 (nuova variabile)")+getDoubleValue("D01201 (nuova variabile)")+getDoubleValue("D01301 (nuova variabile)")+getDoubleValue("D01401 (nuova variabile)"))*
	        			(getDoubleValue("D00601 (nuova variabile)")+ getDoubleValue("D00701 (nuova variabile)")+ getDoubleValue("D00801 (nuova variabile)")+ getDoubleValue("D00901 (nuova variabile)")+ getDoubleValue("D01001 (nuova variabile)")+ getDoubleValue("D01101 (nuova variabile)")+ getDoubleValue("D01201 (nuova variabile)")+ getDoubleValue("D01301 (nuova variabile)")+ getDoubleValue("D01401 (nuova variabile)"))/100;
	        else
	        	val=0;
	        vv.addElement(new Double(val));        }   
	    catch (Exception e) {
			MetodiUtili.logEccezioni(e);
	    }               
        return vv;         
    }           
    
    @Override
    public String[] getDescrizioniGruppiOmogenei() {
        String[] res = {"Negozi che vendono prevalentemente cibo e accessori per animali",
        				"Negozi di animali domestici di piu' grandi dimensioni",
        				"Negozi che vendono prevalentemente pesci e cibo ed accessori per pesci",
        				"Negozi che vendono prevalentemente animali domestici e cibo ed accessori per animali"
        };
        return res;
	}

	public Vector getRegressione() throws Exception{
        Vector vRegr = new Vector();
        try {
		    // varCluster serves both the cluster lookup and the getUnitaLocaliCompilate count that
		    // divides the territorial term later.
		    String[] varCluster = {"B00201","B00501"};
        	// val needs at least five entries for the later val[2] and val[4] reads. A shorter
        	// array raises an exception that the catch logs, ending the vector at that point.
        	double val[] = getClustersTerritoriali("comtr.txt","B00201",varCluster,false,false);
        	// impostaTerrPonderata receives the cluster values before any regression figure is
        	// computed.
        	impostaTerrPonderata(val);
            double cvCond = CalcoliUtili.getCvCond(getPosizione());
            vRegr.addElement(new Double(cvCond));
            setValueInAlvirexModel("Cv", cvCond);
            vRegr.addElement(new Double(min(cvCond, 25000)));
		  	vRegr.addElement(new Double(min(cvCond, 30000)));
		  	vRegr.addElement(new Double(min(cvCond, 35000)));
        	vRegr.addElement(new Double(min(cvCond, 70000)));
        	double spese_acquisti_e_servizi = CalcoliUtili.getCostoProduzioneServizi(getPosizione())+CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
        	vRegr.addElement(new Double(spese_acquisti_e_servizi));
        	setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
        	setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
        	// Computed once and used for both the vector and the model, unlike the cost figures
        	// above, which are fetched twice.
        	double abbatt_F12 = CalcoliUtili.calcolaAbbattimentoF12(this.posizione);
			vRegr.addElement(new Double(abbatt_F12)); 
			setValueInAlvirexModel("SpeseLavDip", abbatt_F12);
			// Here the model key Beni gets the same value as the vector.
			double valBeni = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
        	vRegr.addElement(new Double(valBeni));
        	setValueInAlvirexModel("Beni", valBeni);
        	vRegr.addElement(new Double(getSociFam(3)));
        	double spesa_territoriale = getUnitaLocaliCompilate(varCluster);
        	// Guards the division. With no compiled local units the entry is 0. Otherwise cvCond
        	// 10000, val[2] + val[4] = 2 and four units give 5000.
        	if(spesa_territoriale != 0)
        		vRegr.addElement(new Double(cvCond*(val[2]+val[4])/spesa_territoriale));
        	else vRegr.addElement(new Double(0));
        	// The last two entries scale cvCond by percentage totals, so a D00101 to D00501 total
        	// of 40 gives 0.4 × cvCond.
        	vRegr.addElement(new Double(cvCond*(getDoubleValue("D00101 (nuova variabile)")+ getDoubleValue("D00201 (nuova variabile)")+ getDoubleValue("D00301 (nuova variabile)")+ getDoubleValue("D00401 (nuova variabile)")+ getDoubleValue("D00501 (nuova variabile)"))/100));
           	vRegr.addElement(new Double(cvCond*(getDoubleValue("D01001 (nuova variabile)")+ getDoubleValue("D01101 (nuova variabile)")+ getDoubleValue("D01201 (nuova variabile)")+ getDoubleValue("D01301 (nuova variabile)")+ getDoubleValue("D01401 (nuova variabile)")+ getDoubleValue("D01601 (nuova variabile)"))/100));                                                           
     	}  
	    catch (Exception e) {
			MetodiUtili.logEccezioni(e);
	    }

    	return vRegr;          
    }            
}
