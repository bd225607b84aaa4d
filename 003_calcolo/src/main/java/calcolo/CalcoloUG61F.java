/*
 * Builds two position-ordered vectors of Double values from the current form: getAD collects the
 * worker estimate, local-unit counts, single fields and purchase costs grouped by merchandise
 * code, and getRegressione derives cost, balance and capped-revenue terms. All form values come
 * through the inherited getDoubleValue and getPosizione. getAD relies on sommaVarCode to total the
 * ten D-field code/amount pairs by code. getRegressione ends by passing getClustersGenReg's sums
 * to impostaTerrPonderata. Both methods log any exception and return the elements appended so far,
 * so a failure yields a shorter vector rather than a thrown error.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUG61F extends Calcolo {
	
	/**
	 * Ten field prefixes; sommaVarCode appends "01" to read a merchandise code and "02" to read
	 * its amount, so "D003" reads D00301 and D00302.
	 */
	private static final String[] SETTMERC = {"D001","D002","D003","D004","D005","D006","D007",
                                              "D008","D009","D010"};
	/** Costruttore*/
	public CalcoloUG61F(Hashtable formParam){
		super(formParam);
	}

/**
 * The caller reads the 15 elements by position: worker count, two local-unit sums, eight single
 * fields, three cost totals by merchandise code, then D01801; adding or moving an element shifts
 * every later index.
 */
public Vector getAD() throws Exception {
	Vector ad = new Vector();
	double numAddetti = 0;
	try {
            Hashtable hTab = sommaVarCode();
            NumeroAddetti nad = NumeroAddetti.getInstance(1.0);
            double valStim = 0;
            // The formula depends only on isCodFisc(); in either case the result is then raised to
            // at least 1 below, so an estimate of 0.4 becomes 1.
            if (isCodFisc()) {
                valStim = nad.calcola(nad.FORMULA_3, getPosizione());
            } else {
                valStim = nad.calcola(nad.FORMULA_8, getPosizione());
            }
            numAddetti = valStim;
            //minimo 1 addetto
            if (numAddetti < 1) {
                numAddetti = 1;
            }
            ad.addElement(new Double(numAddetti));
            //Poso UL con/senza Imponggibile
            ad.addElement(new Double(getSommaUnitaLocali("B00101")));
            ad.addElement(new Double(getSommaUnitaLocali("B00201")));
            //Componenti
            ad.addElement(new Double(getDoubleValue("C00301")));
            ad.addElement(new Double(getDoubleValue("C00401")));
            ad.addElement(new Double(getDoubleValue("C01001")));
            ad.addElement(new Double(getDoubleValue("C01101")));
            ad.addElement(new Double(getDoubleValue("Z00801")));
            ad.addElement(new Double(getDoubleValue("C01901")));
            ad.addElement(new Double(getDoubleValue("C02001")));
            ad.addElement(new Double(getDoubleValue("C02501")));
            double costi = 0;
            // Keys are Double objects, and Double.equals compares values, so a freshly built new
            // Double(14) finds the entry; an absent code adds 0. Example: D00101=14, D00102=300,
            // D00201=16, D00202=200 gives 500 here.
            if (hTab.get(new Double(14)) != null)
                costi += ((Double) hTab.get(new Double(14))).doubleValue();
            if (hTab.get(new Double(15)) != null)
                costi += ((Double) hTab.get(new Double(15))).doubleValue();
            if (hTab.get(new Double(16)) != null)
                costi += ((Double) hTab.get(new Double(16))).doubleValue();
            ad.addElement(new Double(costi));
            // Reset so the next group of codes does not include the previous group's total.
            costi = 0;
            if (hTab.get(new Double(17)) != null)
                costi += ((Double) hTab.get(new Double(17))).doubleValue();
            if (hTab.get(new Double(21)) != null)
                costi += ((Double) hTab.get(new Double(21))).doubleValue();
            if (hTab.get(new Double(22)) != null)
                costi += ((Double) hTab.get(new Double(22))).doubleValue();
            ad.addElement(new Double(costi));
            costi = 0;
            if(hTab.get(new Double(313))!= null)
            	costi += ((Double)hTab.get(new Double(313))).doubleValue();
            ad.addElement(new Double(costi));
            ad.addElement(new Double(getDoubleValue("D01801")));        
            
	}
	catch (Exception e) {
		// Logging instead of rethrowing means the caller receives a vector truncated at the
		// failing step.
		MetodiUtili.logEccezioni(e);
	} 
	return ad;
}

public String [] getDescrizioniGruppiOmogenei(){
	// A new array is built on each call, so a caller that edits it does not affect later calls.
	String [] descrOmog = {
			"Agenti di consorzio agrario con una struttura di piu' grandi dimensioni",
			"Agenti di consorzio agrario",
			"Commissionari",
			"Agenti del comparto piante, fiori e prodotti per il giardinaggio",
			"Agenti monomandatari che operano prevalentemente nel comparto agricoltura e zootecnica",
			"Agenti plurimandatari che operano prevalentemente nel comparto agricoltura e zootecnica",
			"Agenti del comparto tessile",
			"Mediatori"
	};
	return descrOmog;
}

/**
 * Returns 19 elements; whether acquisti is negative decides what fills the third, fifth and eighth
 * positions, so the element count is the same in both cases.
 */
public Vector getRegressione() throws Exception {
	Vector reg = new Vector();
	try
	{
		double rim = 0;
		double cvProseNetto = 0;
		double abbatt = 0;
		double costiServ = 0;
		double costiTotali = 0;
		double costiTotaliPrivi = 0;
		double acquisti = 0;
		double costoBase =0;
		double costoGodBeni = 0;
		double cvprod = 0;
		double altriCosti =0;
		//Costi di acquisto delle merci rivenduti nello Stato
		acquisti = CalcoliUtili.getCvProd(this.getPosizione()) + CalcoliUtili.getEsistenzeUltraArt93(this.getPosizione()) - CalcoliUtili.getRimanenzeUltraArt93(this.getPosizione());
		// Only the recorded value is floored at 0; acquisti keeps its sign and drives later
		// branches. Example: 1000 + 200 - 1500 = -300 records 0 and switches those positions to
		// service-based figures.
		if(acquisti>=0)
		{	
			reg.addElement(new Double(acquisti));		
		}
		else
		{
			reg.addElement(new Double(0));		
		}
		costiServ = CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione());
		reg.addElement(new Double(costiServ));		
		
		cvProseNetto = CalcoliUtili.getCvProse(this.getPosizione()) + CalcoliUtili.getEsistenzeUltraArt93(this.getPosizione()) - CalcoliUtili.getRimanenzeUltraArt93(this.getPosizione());
		if(acquisti>=0)
			reg.addElement(new Double(cvProseNetto));
		else
			reg.addElement(new Double(costiServ));
		//Costi acquisti da soggetti privi di P.Iva
		abbatt = CalcoliUtili.calcolaAbbattimentoF12(this.getPosizione());
		reg.addElement(new Double(abbatt));
		//L ammontare lordo
		costiTotaliPrivi = cvProseNetto + abbatt;
		
		if(acquisti>=0)
			reg.addElement(new Double(costiTotaliPrivi));
		else
		{
			costiTotali = costiServ + abbatt;
			reg.addElement(new Double(costiTotali));
		}
		//Altri costi
		costoBase = CalcoliUtili.getAltriCostiServizi(this.getPosizione());
		costoGodBeni = CalcoliUtili.getCostoGodBeniTerLocazione(this.getPosizione());
		costoBase = costoBase + costoGodBeni;
		reg.addElement(new Double(costoBase));
		// Other costs plus service purchases, computed whatever the sign of acquisti; the negative
		// branch below adds abbatt to this.
		costiTotali = costoBase + CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione());
		reg.addElement(new Double(costiTotali));
		//Sommatoria per riga
		if(acquisti>=0)
			reg.addElement(new Double(costiTotaliPrivi + costoBase));
		else
		{	costiTotali = costiTotali + abbatt;
			reg.addElement(new Double(costiTotali));
		}
		// Appending "" and parsing the string gives back the same double, so a, b and c are plain
		// sums divided by 100, with 1 subtracted from a.
		double a = (Double.parseDouble(this.getDoubleValue("A01102")+"")+Double.parseDouble(this.getDoubleValue("A01202")+""))/100 - 1;
		double b = (Double.parseDouble(this.getDoubleValue("A00902")+"")+Double.parseDouble(this.getDoubleValue("A01002")+""))/100;
		double c = (Double.parseDouble(this.getDoubleValue("A00702")+"")+Double.parseDouble(this.getDoubleValue("A00802")+""))/100;
		// d scales A00702 by (1 - X00301/A00701), then /100. Example: A00702=500, X00301=1,
		// A00701=4 gives (500 - 125)/100 = 3.75.
		double d = (this.getDoubleValue("A00702"))-(this.getDoubleValue("X00301")*this.getDoubleValue("A00702")/Double.parseDouble(this.getDoubleValue("A00701")+""));
		d = d/100;
		double saldo=0;
		// With A00701 above 0, the d term (floored at 0) plus A00802/100 replaces c; otherwise c
		// is used whole.
		if(Double.parseDouble(this.getDoubleValue("A00701")+"")>0)
			saldo = Math.max(0,a)+b+Math.max(0,d)+(Double.parseDouble(this.getDoubleValue("A00802")+""))/100;
		else
			saldo = Math.max(0,a)+b+c;
		reg.addElement(new Double(saldo));
		costoBase=this.getDoubleValue("C01501");
		reg.addElement(new Double(costoBase));
		//	Ottengo il totale ricavi con le new colonne
		costoBase=this.getDoubleValue("C01301")+this.getDoubleValue("C01401")+this.getDoubleValue("C01501")+this.getDoubleValue("C18NEWcolonna1")+this.getDoubleValue("C19NEWcolonna1")+this.getDoubleValue("C20NEWcolonna1");
		reg.addElement(new Double(costoBase));
		// Example: revenue 450000 gives 400000, 450000, 450000, 450000, 450000 for the five caps.
		double tmp = Math.min(costoBase,400000);
		double tmp2 = Math.min(costoBase,500000);
		reg.addElement(new Double(tmp));
		reg.addElement(new Double(tmp2));
		reg.addElement(new Double(Math.min(costoBase,1000000)));
		reg.addElement(new Double(Math.min(costoBase,1600000)));
		reg.addElement(new Double(Math.min(costoBase,2000000)));
		// Sum of eight percentage fields; with tmp capped at 400000 and coeff 25, the appended
		// value is 100000.
		double coeff = this.getDoubleValue("C04001")+this.getDoubleValue("C04101")+this.getDoubleValue("C04201")+
		this.getDoubleValue("C04301")+this.getDoubleValue("C04401")+this.getDoubleValue("C04501")+this.getDoubleValue("C04601")+this.getDoubleValue("C04701");
		tmp=tmp*coeff/100;
		reg.addElement(new Double(tmp));		
		tmp2=tmp2*coeff/100;
		reg.addElement(new Double(tmp2));

		// Revenue times the C02001 percentage, e.g. 200000 at 5 gives 10000.
		tmp = costoBase*this.getDoubleValue("C02001");		
		tmp = tmp/100;
		reg.addElement(new Double(tmp));
		//-- calcolo la provincia nel caso di caluclo ponderata
		impostaTerrPonderata(getClustersGenReg());			
	}
	catch (Exception e) {
		MetodiUtili.logEccezioni(e);
	}	
	return reg;
}

/**	Scandisco i settori merceologici, e sommo i costi di acquisto in
base ai codici merceologici dei venduti*/
private Hashtable sommaVarCode()
{
	Hashtable settVen = new Hashtable();
	// Any exception stops the scan and returns the codes summed so far.
	try
	{
		for (int j=0;j<CalcoloUG61F.SETTMERC.length;j++)
		{
			double cod=this.getDoubleValue(CalcoloUG61F.SETTMERC[j]+"01");
			// A zero code marks an unused row. Repeated codes accumulate: D00101=14, D00102=100,
			// D00501=14, D00502=50 gives {14.0=150.0}.
			if (cod!=0)
			{
				double costi=0;
				if (settVen!=null&&settVen.containsKey(new Double(cod)))
				{
					costi=((Double)settVen.get(new Double(cod))).doubleValue();
				}
				if(settVen==null)
					settVen=new Hashtable();
				settVen.put(new Double(cod),new
						Double(costi+this.getDoubleValue(CalcoloUG61F.SETTMERC[j]+"02")));
			}
		}	
	}
	catch (Exception ex) {}
	return settVen;
}

/**
 * Five sums handed to impostaTerrPonderata at the end of getRegressione; index 3 is never set and
 * stays 0 from array creation, and C04401/C04501 go to index 4 rather than index 1.
 */
private double[] getClustersGenReg()
{
	double[] cluster = new double[5];
	// If a read throws, the stack trace is printed and the slots not yet filled stay 0.
	try
	{            
            cluster[0] = getDoubleValue("C03301") + getDoubleValue("C02901");
		cluster[1] = getDoubleValue("C04101") + getDoubleValue("C04001") + getDoubleValue("C04201") +
                             getDoubleValue("C04301")+  getDoubleValue("C04601")+ getDoubleValue("C04701"); 
            cluster[2] = getDoubleValue("C03501") + getDoubleValue("C03901") + getDoubleValue("C03401") +
                             getDoubleValue("C03001") + getDoubleValue("C03801") + getDoubleValue("C02801") +
                             getDoubleValue("C03601") + getDoubleValue("C03101") + getDoubleValue("C03701") +
                             getDoubleValue("C03201");
            cluster[4] = getDoubleValue("C04401") + getDoubleValue("C04501");
	}
	catch (Exception ex) {ex.printStackTrace();}
	return cluster;
}

}
