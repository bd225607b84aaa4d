/*
 * Builds two position-ordered Double vectors from the current form: getAD gives the worker
 * estimate, taxable fields, local units and purchase totals for specific merchandise codes, and
 * getRegressione gives cost sums, a balance term, revenue caps, caps phased down by years of
 * activity and coefficient-weighted caps. sommaVarCode totals the ten D-field code/amount pairs
 * into the codMerc field, which getAD replaces with an empty table first, so totals from a
 * previous call do not carry over. getRegressione ends by passing getClustersGenReg's sums to
 * impostaTerrPonderata. Exceptions are logged and the partly filled vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUG61G extends Calcolo {
	
	private static final String[] SETTMERC = {"D001","D002","D003","D004","D005","D006","D007",
										"D008","D009","D010"};
	/**
	 * Shared between getAD and sommaVarCode; sommaVarCode adds into whatever table is current, so
	 * running it twice on the same table doubles every amount.
	 */
	private Hashtable codMerc;

	/** Costruttore*/
	public CalcoloUG61G(Hashtable formParam){
		super(formParam);
		this.codMerc = new Hashtable();
	}

public Vector getAD() throws Exception {
	Vector ad = new Vector();
	double numAddetti = 0;
	// Fresh table on each call so sommaVarCode starts from zero totals.
	codMerc=new Hashtable();
	try {
		NumeroAddetti nad = NumeroAddetti.getInstance(1.0);		
		// Only the FORMULA_8 branch raises the estimate to 1; a FORMULA_3 result such as 0.5 is
		// appended unchanged.
		if (isCodFisc())
		{
			numAddetti = nad .calcola(nad.FORMULA_3,getPosizione());
			ad.addElement(new Double(numAddetti));
		}
		else
		{
			numAddetti = nad.calcola( nad.FORMULA_8 , getPosizione());
			if(numAddetti<1) numAddetti=1;
			ad.addElement(new Double(numAddetti));
		}
		//imponibile
		ad.addElement(new Double(this.getDoubleValue("D01801")));
		ad.addElement(new Double(this.getDoubleValue("D01901")));
		//poso UL Circoscrizioni		
		ad.addElement(new Double(this.getSommaUnitaLocali("B00101")));
		ad.addElement(new Double(this.getDoubleValue("C00301")));
		ad.addElement(new Double(this.getDoubleValue("C00401")));
		//sommo i costi per codice merceologico
		Hashtable tab=sommaVarCode();
		// These five codes are pooled into one element; absent codes add nothing.
		int withQuote[]={223,224,225,226,228};
		double sumDividend=0;
		for(int index=0;index<withQuote.length;index++)
		{			
			if(tab.containsKey(new Double(withQuote[index])))
		    	sumDividend=sumDividend+((Double)tab.get(new Double(withQuote[index]))).doubleValue();
		}
		ad.addElement(new Double(sumDividend));
		// Each single-code element below sets sumDividend itself, to the code's total or to 0, so
		// no earlier value leaks into a later element.
		sumDividend=0;
		if(tab.containsKey(new Double(262)))
		    	sumDividend=((Double)tab.get(new Double(262))).doubleValue();
		ad.addElement(new Double(sumDividend));
		if(tab.containsKey(new Double(265)))
    		sumDividend=((Double)tab.get(new Double(265))).doubleValue();
		else	sumDividend=0;
		ad.addElement(new Double(sumDividend));
		if(tab.containsKey(new Double(267)))
    		sumDividend=((Double)tab.get(new Double(267))).doubleValue();
		else	sumDividend=0;
		ad.addElement(new Double(sumDividend));
		if(tab.containsKey(new Double(270)))
    		sumDividend=((Double)tab.get(new Double(270))).doubleValue();
		else	sumDividend=0;
		ad.addElement(new Double(sumDividend));
		if(tab.containsKey(new Double(272)))
    		sumDividend=((Double)tab.get(new Double(272))).doubleValue();
		else	sumDividend=0;
		ad.addElement(new Double(sumDividend));
		if(tab.containsKey(new Double(331)))
    		sumDividend=((Double)tab.get(new Double(331))).doubleValue();
		else	sumDividend=0;
		ad.addElement(new Double(sumDividend));
	}
	catch (Exception e) {
		// Caller gets only the elements appended before the failure, out of the normal 13.
		MetodiUtili.logEccezioni(e);
	} 
	return ad;
}

public String [] getDescrizioniGruppiOmogenei(){
	String [] descrOmog = {
			"Agenti plurimandatari del comparto dei prodotti siderurgici e metallurgici",
			"Agenti monomandatari del comparto dei prodotti siderurgici e metallurgici",
			"Agenti plurimandatari del comparto degli oli industriali",
			"Agenti monomandatari del comparto degli oli industriali",
			"Agenti plurimandatari con offerta focalizzata sul comparto prodotti chimici",
			"Agenti monomandatari con offerta focalizzata sul comparto prodotti chimici",
			"Agenzie di intermediazione",
			"Agenti del comparto dei detersivi, candeggianti e disincrostanti",
			"Agenti plurimandatari del comparto dei combustibili ed oli",
			"Agenti monomandatari del comparto dei combustibili ed oli",
			"Agenti plurimandatari del comparto dei coloranti, vernici e smalti",
			"Agenti monomandatari del comparto dei coloranti, vernici e smalti",
			"Agenti del comparto dei gas compressi e liquefatti"};
	return descrOmog;
}

/**
 * Returns 24 elements in a fixed order: cost sums, balance, revenue, ten caps, two phased caps,
 * four weighted caps and a final 1200000 cap.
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
		double diff = 0;
		double modifiedVal =0;
		//Costi di acquisto delle merci rivenduti nello Stato
		acquisti = Math.max(0,CalcoliUtili.getCvProd(this.posizione) + CalcoliUtili.getEsistenzeUltraArt93(this.posizione) - CalcoliUtili.getRimanenzeUltraArt93(this.posizione)) + CalcoliUtili.getSpeseAcquistiServizi(this.posizione);
		reg.addElement(new Double(acquisti));
		abbatt = CalcoliUtili.calcolaAbbattimentoF12(this.posizione);
		reg.addElement(new Double(abbatt));
		costiTotali = abbatt + acquisti;
		reg.addElement(new Double(costiTotali));
		
		altriCosti = CalcoliUtili.getAltriCostiServizi(this.posizione);
		costoGodBeni = CalcoliUtili.getCostoGodBeniTerLocazione(this.posizione);
		costoBase = altriCosti + costoGodBeni;
		reg.addElement(new Double(costoBase));
		reg.addElement(new Double(costiTotali + costoBase));
		double a = (Double.parseDouble(this.getDoubleValue("A01102")+"")+Double.parseDouble(this.getDoubleValue("A01202")+""))/100 - 1;
		double b = (Double.parseDouble(this.getDoubleValue("A00902")+"")+Double.parseDouble(this.getDoubleValue("A01002")+""))/100;
		double c = (Double.parseDouble(this.getDoubleValue("A00702")+"")+Double.parseDouble(this.getDoubleValue("A00802")+""))/100;
		double d = (this.getDoubleValue("A00702"))-(this.getDoubleValue("X00301")*this.getDoubleValue("A00702")/Double.parseDouble(this.getDoubleValue("A00701")+""));
		d = d/100;
		double saldo=0;
		// Same test as comparing the parsed string, since the round trip keeps the value.
		if(this.getDoubleValue("A00701")>0)
			saldo = Math.max(0,a)+b+Math.max(0,d)+(Double.parseDouble(this.getDoubleValue("A00802")+""))/100;
		else
			saldo = Math.max(0,a)+b+c;
		reg.addElement(new Double(saldo));
		// This revenue total includes C01601 and two NEW columns, and every cap below is taken
		// from it.
		costoBase= this.getDoubleValue("C01301")+this.getDoubleValue("C01401")+this.getDoubleValue("C01501")+this.getDoubleValue("C01601")+this.getDoubleValue("C18NEWcolonna1")+this.getDoubleValue("C19NEWcolonna1");
		reg.addElement(new Double(costoBase));
		modifiedVal = Math.min(costoBase,300000);
		reg.addElement(new Double(modifiedVal));
		modifiedVal = Math.min(costoBase,400000);
		reg.addElement(new Double(modifiedVal));
		// Caps reused later (420, 550, 600, 1500 thousand) are kept in named variables; the others
		// are only appended.
		double tetto420 = Math.min(costoBase,420000);
		reg.addElement(new Double(tetto420));
		modifiedVal = Math.min(costoBase,500000);
		reg.addElement(new Double(modifiedVal));
		double tetto550 = Math.min(costoBase,550000);
		reg.addElement(new Double(tetto550));
		double tetto600 = Math.min(costoBase,600000);
		reg.addElement(new Double(tetto600));
		modifiedVal = Math.min(costoBase,700000);
		reg.addElement(new Double(modifiedVal));
		modifiedVal = Math.min(costoBase,750000);
		reg.addElement(new Double(modifiedVal));
		modifiedVal = Math.min(costoBase,1000000);
		reg.addElement(new Double(modifiedVal));
		double tetto1500 = Math.min(costoBase,1500000);
		reg.addElement(new Double(tetto1500));
		// anni trascorsi dall'inizio attivita', ridotti in quinti oltre il primo anno
		abbatt = Integer.parseInt(this.getAnno())-1;
		abbatt = abbatt - this.getDoubleValue("C00201");
		abbatt = Math.max(0,abbatt);			
		modifiedVal = 0;
		// Casting drops any fraction. At 0 or 1 years the full cap applies, then it drops by 0.2
		// per year; from 6 years the default leaves the 0 set above. Example: 3 years gives 0.6 *
		// tetto420.
		switch((int)abbatt)
		{
			case 0:
				modifiedVal = tetto420; 
				break;
			case 1:
				modifiedVal = tetto420;
				break;
			case 2:
				modifiedVal = 0.8*tetto420;
				break;
			case 3:
				modifiedVal = 0.6*tetto420;
				break;
			case 4:
				modifiedVal = 0.4*tetto420;
				break;
			case 5:
				modifiedVal = 0.2*tetto420;
				break;
			default:		
		}
		reg.addElement(new Double(modifiedVal));
		// Same years calculation, repeated for the 1500000 cap with the same schedule.
		abbatt = Integer.parseInt(this.getAnno())-1;
		abbatt = abbatt - this.getDoubleValue("C00201");
		abbatt = Math.max(0,abbatt);
		modifiedVal = 0;
		switch((int)abbatt)
		{
			case 0:
				modifiedVal = tetto1500;
				break;
			case 1:
				modifiedVal = tetto1500;		
				break;
			case 2:
				modifiedVal = 0.8*tetto1500;	
				break;
			case 3:
				modifiedVal = 0.6*tetto1500;	
				break;
			case 4:
				modifiedVal = 0.4*tetto1500;					
				break;
			case 5:
				modifiedVal = 0.2*tetto1500;	
				break;
			default:		
		}
		reg.addElement(new Double(modifiedVal));		
		// Cap times the sum of the eight percentage fields, divided by 100: tetto420 = 420000 with
		// a sum of 10 gives 42000.
		modifiedVal = tetto420*(this.getDoubleValue("C04001")+this.getDoubleValue("C04101")+this.getDoubleValue("C04201")+
						this.getDoubleValue("C04301")+this.getDoubleValue("C04401")+this.getDoubleValue("C04501")+
						this.getDoubleValue("C04601")+this.getDoubleValue("C04701"));
		modifiedVal = modifiedVal/100;
		reg.addElement(new Double(modifiedVal));		
		modifiedVal = tetto550*(this.getDoubleValue("C04001")+this.getDoubleValue("C04101")+this.getDoubleValue("C04201")+
				this.getDoubleValue("C04301")+this.getDoubleValue("C04401")+this.getDoubleValue("C04501")+
				this.getDoubleValue("C04601")+this.getDoubleValue("C04701"));
		modifiedVal = modifiedVal/100;
		reg.addElement(new Double(modifiedVal));
		modifiedVal = tetto600*(this.getDoubleValue("C04001")+this.getDoubleValue("C04101")+this.getDoubleValue("C04201")+
				this.getDoubleValue("C04301")+this.getDoubleValue("C04401")+this.getDoubleValue("C04501")+
				this.getDoubleValue("C04601")+this.getDoubleValue("C04701"));
		modifiedVal = modifiedVal/100;
		reg.addElement(new Double(modifiedVal));
		modifiedVal = tetto1500*(this.getDoubleValue("C04001")+this.getDoubleValue("C04101")+this.getDoubleValue("C04201")+
				this.getDoubleValue("C04301")+this.getDoubleValue("C04401")+this.getDoubleValue("C04501")+
				this.getDoubleValue("C04601")+this.getDoubleValue("C04701"));
		modifiedVal = modifiedVal/100;
		reg.addElement(new Double(modifiedVal));
		// Appended after the weighted caps, so it is the last element even though it is another
		// plain cap.
		modifiedVal = Math.min(costoBase,1200000);
		reg.addElement(new Double(modifiedVal));		
		//	calcolo la provincia nel caso di caluclo ponderata
		impostaTerrPonderata(getClustersGenReg());
	}
	catch (Exception e) {
		MetodiUtili.logEccezioni(e);
	}	
	return reg;
}

/**	Scandisco i settori merceologici, e sommo i costi di acquisto in
											 *	base ai codici merceologici dei venduti*/
private Hashtable sommaVarCode()
{
	// Adds into codMerc and returns that same table, so the caller sees the accumulated totals.
	double cod;
	try{
		for (int j=0;j<CalcoloUG61G.SETTMERC.length;j++)
		{
			cod=this.getDoubleValue(CalcoloUG61G.SETTMERC[j]+"01");
			// Zero code means an unused row; a repeated code adds its amount to the existing
			// total.
			if (cod!=0){
				double costi=0;
				if (codMerc.containsKey(new Double(cod)))
				{
					costi=((Double)codMerc.get(new Double(cod))).doubleValue();
				}
				codMerc.put(new Double(cod),new
						Double(costi+this.getDoubleValue(CalcoloUG61G.SETTMERC[j]+"02")));
			}
		}	
	}
	catch(Exception e){}
	return codMerc;
}

/**
 * Five sums for impostaTerrPonderata; index 3 stays 0, and C04401/C04501 form index 4 apart from
 * the other C04 fields in index 1.
 */
private double[] getClustersGenReg()
{
	double[] cluster = new double[5];
	try
	{
		cluster[0] = this.getDoubleValue("C03301")+this.getDoubleValue("C02901");		
		cluster[1] = this.getDoubleValue("C04101")+this.getDoubleValue("C04001")+this.getDoubleValue("C04201")+
					this.getDoubleValue("C04301")+this.getDoubleValue("C04601")+this.getDoubleValue("C04701");
		cluster[2] = this.getDoubleValue("C03501")+this.getDoubleValue("C03901")+this.getDoubleValue("C03401")+
					this.getDoubleValue("C03001")+this.getDoubleValue("C03801")+this.getDoubleValue("C02801")+
					this.getDoubleValue("C03601")+this.getDoubleValue("C03101")+this.getDoubleValue("C03701")+
					this.getDoubleValue("C03201");
		cluster[4] = this.getDoubleValue("C04401")+this.getDoubleValue("C04501");
	}
	catch (Exception ex) {ex.printStackTrace();}
	return cluster;
}

}
