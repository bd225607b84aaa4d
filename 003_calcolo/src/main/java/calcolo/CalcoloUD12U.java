/*
 * Builds two ordered vectors of Double for one input record held by the Calcolo superclass. getAD
 * appends values read by key: raw values, sums, 0/1 flags and two percentage shares.
 * getRegressione appends terms derived from CalcoliUtili amounts for the current position and from
 * field percentages. Some of those terms are weighted by cluster counts from
 * getClustersTerritoriali, which computes the counts once and caches them in clustersTerritoriali.
 * The meaning of each element comes only from the order of the addElement calls, so inserting or
 * removing a call shifts every later element.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Subclass of Calcolo that supplies its own indicator, regression, group-description and
 * cluster-count methods; the constructor passes the value table straight to the superclass.
 */
public class CalcoloUD12U extends Calcolo {
	public CalcoloUD12U(Hashtable hashValues){
		super(hashValues);
	}
	/**
	 * Values are appended in a fixed sequence; any exception is logged and the vector is returned
	 * with only the elements added before the failure, so callers can receive a shorter vector.
	 */
	public Vector getAD(){
		Vector vectorStudiAD=new Vector();
		double double0=0;
		try {
			double double1=0;
			// First element: four A fields minus A01401, each divided by 312 before combining; for
			// example 624, 312, 0, 0 and 312 give 2+1+0+0-1 = 2.
			double1=getDoubleValue("A00101")/312+getDoubleValue("A00201")/312+getDoubleValue("A00301")/312+getDoubleValue("A00401")/312-getDoubleValue("A01401")/312;
			vectorStudiAD.addElement(new Double(double1));
			vectorStudiAD.addElement(new Double(getSommaUnitaLocali("B00301")));
			vectorStudiAD.addElement(new Double(getSommaUnitaLocali("B00401")));
			vectorStudiAD.addElement(new Double(getSommaUnitaLocali("B00501")));
			vectorStudiAD.addElement(new Double(getSommaUnitaLocali("B00601")));
			vectorStudiAD.addElement(new Double(getSommaUnitaLocali("B00801")));
			
			// Two mutually exclusive flags from the same getMaxUnitaLocaliPrimo result: 1 yields
			// (1,0), 2 yields (0,1), and any other result yields (0,0).
			if(getMaxUnitaLocaliPrimo("B00601","B00901")==1) {
				vectorStudiAD.addElement(new Double(1));
			}else{
				vectorStudiAD.addElement(new Double(0));
			}
			if(getMaxUnitaLocaliPrimo("B00601","B00901")==2) {
				vectorStudiAD.addElement(new Double(1));
			}else{
				vectorStudiAD.addElement(new Double(0));
			}
			
			
			vectorStudiAD.addElement(new Double(getDoubleValue("C00101")));
			vectorStudiAD.addElement(new Double(getDoubleValue("C00501")));
			vectorStudiAD.addElement(new Double(getDoubleValue("C00601")));
			
			// One flag covering two codes: C00801 equal to 3 or 4 gives 1, every other value gives
			// 0.
			if (getDoubleValue("C00801")==3 || getDoubleValue("C00801")==4){
				vectorStudiAD.addElement(new Double(1));
			}else{
				vectorStudiAD.addElement(new Double(0));
			}
			
			vectorStudiAD.addElement(new Double(getDoubleValue("C01001")));
			vectorStudiAD.addElement(new Double(getDoubleValue("C01501")));
			// Two grouped totals follow, each a plain sum of three C fields, with double1 reused
			// as scratch.
			double1=getDoubleValue("C00901")+getDoubleValue("C01101")+getDoubleValue("C01201");
			vectorStudiAD.addElement(new Double(double1));
			double1=getDoubleValue("C01301")+getDoubleValue("C01401")+getDoubleValue("C01601");
			vectorStudiAD.addElement(new Double(double1));
			
			vectorStudiAD.addElement(new Double(getDoubleValue("D00401")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D00701")));
			// Presence flags: each of these seven D fields becomes 1 when strictly positive and 0
			// when zero or negative, so the magnitude is dropped.
			double1=getDoubleValue("D00101")>0 ? 1 : 0;
			vectorStudiAD.addElement(new Double(double1));
			double1=getDoubleValue("D00201")>0 ? 1 : 0;
			vectorStudiAD.addElement(new Double(double1));
			double1=getDoubleValue("D00301")>0 ? 1 : 0;
			vectorStudiAD.addElement(new Double(double1));
			double1=getDoubleValue("D00501")>0 ? 1 : 0;
			vectorStudiAD.addElement(new Double(double1));
			double1=getDoubleValue("D00601")>0 ? 1 : 0;
			vectorStudiAD.addElement(new Double(double1));
			double1=getDoubleValue("D00801")>0 ? 1 : 0;
			vectorStudiAD.addElement(new Double(double1));
			double1=getDoubleValue("D00901")>0 ? 1 : 0;
			vectorStudiAD.addElement(new Double(double1));
			vectorStudiAD.addElement(new Double(getDoubleValue("D01001")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D01101")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D01401")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D01501")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D01601")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D01701")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D01801")));
            vectorStudiAD.addElement(new Double(getDoubleValue("D01901")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D02001")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D02101")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D02401")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D02501")));
			vectorStudiAD.addElement(new Double(getDoubleValue("D02701")));
			
			// D02801 is split into three indicator elements for codes 1, 2 and 3; any other code
			// leaves all three at 0.
			double double2=getDoubleValue("D02801")==1 ? 1 : 0;
			vectorStudiAD.addElement(new Double(double2));
			double double3=getDoubleValue("D02801")==2 ? 1 : 0;
			vectorStudiAD.addElement(new Double(double3));
			double double4=getDoubleValue("D02801")==3 ? 1 : 0;
			vectorStudiAD.addElement(new Double(double4));
			
			// Share of the D03001/D03002 pair in the combined total, as a percentage, with D03001
			// and D03101 divided by 312 first. Example: D03001=312, D03002=1, D03101=624, D03102=0
			// gives (1+1)/(1+1+2+0)*100 = 50. When all four fields are zero the guard fails and
			// the element is 0 instead of 0/0.
			if(getDoubleValue("D03001")+getDoubleValue("D03002")+getDoubleValue("D03101")+getDoubleValue("D03102")>0){
				double late=(getDoubleValue("D03001") / 312 + getDoubleValue("D03002")) / (getDoubleValue("D03001") / 312 + getDoubleValue("D03002") + getDoubleValue("D03101") / 312 + getDoubleValue("D03102"))*100;
				vectorStudiAD.addElement(new Double(late));
			}else{vectorStudiAD.addElement(new Double(0));}
			
			// Complementary share for the D03101/D03102 pair over the same denominator, so
			// whenever that denominator is nonzero the two percentages add up to 100; the example
			// above gives 50 here too.
			if(getDoubleValue("D03001")+getDoubleValue("D03002")+getDoubleValue("D03101")+getDoubleValue("D03102")>0){
				double late=(getDoubleValue("D03101") / 312 + getDoubleValue("D03102")) / (getDoubleValue("D03001") / 312 + getDoubleValue("D03002") + getDoubleValue("D03101") / 312 + getDoubleValue("D03102"))*100;
				vectorStudiAD.addElement(new Double(late));
			}else{vectorStudiAD.addElement(new Double(0));}

			// The remaining sixteen elements copy E00101 to E01601 unchanged.
			vectorStudiAD.addElement(new Double(getDoubleValue("E00101")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E00201")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E00301")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E00401")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E00501")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E00601")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E00701")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E00801")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E00901")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E01001")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E01101")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E01201")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E01301")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E01401")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E01501")));
			vectorStudiAD.addElement(new Double(getDoubleValue("E01601")));
   
		} catch (Exception e){
			MetodiUtili.logEccezioni(e);
		}
		return vectorStudiAD;
	}
	// Counts the active local units falling in each of the seven territorial clusters
 	public double[] getClustersTerritoriali() {
		// The array is computed on the first call and stored in clustersTerritoriali; later calls
		// return that same array without rescanning. If an exception occurs before the assignment,
		// the stack trace is printed and the field, still null, is returned.
		try {
			if (clustersTerritoriali==null){
				String cap="";
				double double1=0;
				double double2=0;
				double double3=0;
				double double4=0;
				double double5=0;
				double double6=0;
				double double7=0;
				int nqm=getNumeroQuadriMultipli();
				
				// Each repeated section index i is examined; a unit is counted only if its B00101
				// string is non-blank and at least one of B00301, B00401, B00501 or B00601 is
				// positive.
				for(int i=0;i<nqm; i++) {
				    cap=getStringValueQuadroMultiplo("B00101",i);
					if(cap!="" && !cap.trim().equals("") && (getDoubleValueQuadroMultiplo("B00301",i)>0 || getDoubleValueQuadroMultiplo("B00401",i)>0 || getDoubleValueQuadroMultiplo("B00501",i)>0 || getDoubleValueQuadroMultiplo("B00601",i)>0)) {
						int cluster=0;
				       // The cluster number comes from getClusterTerritoriale with the comtr.txt
				       // table and the B00101 string; only results 1 to 7 increment a counter, so
				       // any other result leaves all seven unchanged.
				       cluster =getClusterTerritoriale("comtr.txt",cap,0);
				       double1=cluster==1 ? double1+1 : double1;
				       double2=cluster==2 ? double2+1 : double2;
				       double3=cluster==3 ? double3+1 : double3;
				       double4=cluster==4 ? double4+1 : double4;
				       double5=cluster==5 ? double5+1 : double5;
				       double6=cluster==6 ? double6+1 : double6;
				       double7=cluster==7 ? double7+1 : double7;
                    }
                 }
                 // Counter for cluster k lands at index k-1; with no repeated sections, or none
                 // qualifying, the array is seven zeros.
                 clustersTerritoriali=new double[] {double1,double2,double3,double4,double5,double6,double7};
             }
        } catch(Exception e){e.printStackTrace();}
        return clustersTerritoriali;
	}
	/**
	 * A new array of six fixed descriptions is built on every call, so a caller changing it does
	 * not affect later calls.
	 */
	public String[] getDescrizioniGruppiOmogenei(){
		String[] gruppiOmogenei={"Forni con produzione di pane e prodotti da forno e prevalente vendita al dettaglio",
								 "Forni con vendita diretta al dettaglio di pane e prodotti da forno",
								 "Forni di piu' grandi dimensioni con produzione di pane, prodotti da forno e dolci e con attivita' di vendita mista",
								 "Esercizi commerciali con vendita di pane ed altri generi alimentari",
								 "Forni con produzione di pane e prodotti da forno senza vendita diretta al dettaglio",
								 "Forni con produzione di pane, prodotti da forno e dolci, con prevalente vendita al dettaglio"};
		return(gruppiOmogenei);							 
	}	
	/**
	 * Elements are appended in order; as in getAD, an exception is logged and the partially filled
	 * vector is returned. regressR1 comes first because most percentage terms below scale it.
	 */
	public Vector getRegressione() {
		Vector vectorStudiRegressione=new Vector();
		double double0=0;
		try {
			
			// regressR1 combines three CalcoliUtili amounts for the current position and is
			// floored at 0.
			double regressR1=CalcoliUtili.getCvProd(getPosizione())+CalcoliUtili.getEsistenzeUltraArt93(getPosizione())-CalcoliUtili.getRimanenzeUltraArt93(getPosizione());
			if(regressR1<0){regressR1=0;}
			vectorStudiRegressione.addElement(new Double(regressR1));
			// D-field percentages are divided by 100; for example regressR1 = 50000 and D01401 =
			// 20 give regressR2 = 10000, which regressR3 then includes together with the D01501,
			// D01601 and D01801 shares.
			double regressR2=regressR1*getDoubleValue("D01401")/100;
			vectorStudiRegressione.addElement(new Double(regressR2));
			double regressR3=regressR2+regressR1*getDoubleValue("D01501")/100+regressR1*getDoubleValue("D01601")/100+regressR1*getDoubleValue("D01801")/100;
			vectorStudiRegressione.addElement(new Double(regressR3));
			double regressR4=regressR1*getDoubleValue("D01701")/100+regressR1*getDoubleValue("D01901")/100+regressR1*getDoubleValue("D02001")/100;
			vectorStudiRegressione.addElement(new Double(regressR4));
			// regressR5 applies two percentages in sequence: 50000 with D01001 = 40 and D02101 =
			// 50 gives 50000*0.4*0.5 = 10000; regressR6 adds the D02201 share of the same D01001
			// portion.
			double regressR5=regressR1*getDoubleValue("D01001")/100*(getDoubleValue("D02101")/100);
			vectorStudiRegressione.addElement(new Double(regressR5));
			double regressR6=regressR5+regressR1*getDoubleValue("D01001")/100*(getDoubleValue("D02201")/100);
			vectorStudiRegressione.addElement(new Double(regressR6));
		
			// regressR7 scales regressR1 by the value getMediaDifferenzialiComunali returns for
			// the FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI file, the B00101 field and the
			// four listed B fields.
			double regressR7=regressR1*getMediaDifferenzialiComunali(IConstMotore.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI,"B00101", 
										   							 new String[] {"B00301", "B00401", "B00501", "B00601"});
			vectorStudiRegressione.addElement(new Double(regressR7));


			double regressR8=0;
			
			double bsm=CalcoliUtili.getBeniStrumentaliMobili(getPosizione());

			// regressR8 through regressR12 raise the same CalcoliUtili amount to the exponents
			// 0.3, 0.45, 0.5, 0.6 and 0.65, with the base clamped to at least 1000; zero or
			// negative amounts use 1000 directly, so 500 and -10 both give 1000^0.3 ≈ 7.94.
			regressR8=bsm>0 ? Math.pow(Math.max(bsm,1000),0.3) : Math.pow(1000,0.3);

			vectorStudiRegressione.addElement(new Double(regressR8));
	
			double regressR9=0;
			
			double bsm2=CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			regressR9=bsm2>0 ? Math.pow(Math.max(bsm2,1000),0.45) : Math.pow(1000,0.45);

			vectorStudiRegressione.addElement(new Double(regressR9));
	
			double regressR10=0;
			
			double bsm3=CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			regressR10=bsm3>0 ? Math.pow(Math.max(bsm3,1000),0.5) : Math.pow(1000,0.5);

			vectorStudiRegressione.addElement(new Double(regressR10));
	
			double regressR11=0;
			
			double bsm4=CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			regressR11=bsm4>0 ? Math.pow(Math.max(bsm4,1000),0.6) : Math.pow(1000,0.6);

			vectorStudiRegressione.addElement(new Double(regressR11));
	
			double regressR12=0;

			double bsm5=CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			regressR12=bsm5>0 ? Math.pow(Math.max(bsm5,1000),0.65) : Math.pow(1000,0.65);

			vectorStudiRegressione.addElement(new Double(regressR12));
			
			// The next four elements take CalcoliUtili results as they are, and regressR17 is the
			// sum of regressR15 and regressR16.
			double regressR13=CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			vectorStudiRegressione.addElement(new Double(regressR13));
           
			double regressR14=CalcoliUtili.getSpeseAcquistiServizi(getPosizione())
			;vectorStudiRegressione.addElement(new Double(regressR14));

			double regressR15=CalcoliUtili.getAltriCostiServizi(getPosizione())
		;vectorStudiRegressione.addElement(new Double(regressR15));

			double regressR16=CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione())
			;vectorStudiRegressione.addElement(new Double(regressR16));

			double regressR17=regressR15+regressR16;
			vectorStudiRegressione.addElement(new Double(regressR17));            

			// A-field pairs are divided by 100. regressR19 keeps only the part of A01102+A01202
			// above 100, so 150 gives max(0, 1.5-1) = 0.5 while 80 gives 0, and then adds the
			// A00902/A01002 term; regressR20 equals regressR19 plus regressR18.
			double regressR18=(getDoubleValue("A00702") + getDoubleValue("A00802")) / 100;
			vectorStudiRegressione.addElement(new Double(regressR18));

			double regressR19=Math.max(0 , (getDoubleValue("A01102") + getDoubleValue("A01202")) / 100 - 1) + (getDoubleValue("A00902") + getDoubleValue("A01002")) / 100;
			vectorStudiRegressione.addElement(new Double(regressR19));

			double regressR20=Math.max(0 , (getDoubleValue("A01102") + getDoubleValue("A01202")) / 100 - 1) + (getDoubleValue("A00702") + getDoubleValue("A00802")) / 100 + (getDoubleValue("A00902") + getDoubleValue("A01002")) / 100;
			vectorStudiRegressione.addElement(new Double(regressR20));
			
			double regressR21=getSommaUnitaLocali("B00301");
			vectorStudiRegressione.addElement(new Double(regressR21));

			double regressR22=getSommaUnitaLocali("B00601");
			vectorStudiRegressione.addElement(new Double(regressR22));

			// a1 and a4 are the counts for clusters 1 and 4, and somma totals all seven counts;
			// impostaTerrPonderata receives the same cached array.
			double  a1 = getClustersTerritoriali()[0];
			double  a4 = getClustersTerritoriali()[3];

			double somma=0;
			for(int i=0;i<getClustersTerritoriali().length;i++){
				somma+=getClustersTerritoriali()[i];
			}
			impostaTerrPonderata(getClustersTerritoriali());

			// Three terms weight regressR9, regressR10 and regressR11 by the share of counted
			// units that fall in clusters 1 and 4; counts of 2 and 1 out of 6 give a factor of
			// 0.5. When no unit was counted, somma is 0 and each term is 0 instead of a division
			// by zero.
			double regressR23 = somma == 0 ? 0 : regressR9 * (a1 + a4) / somma;
			vectorStudiRegressione.addElement(new Double(regressR23));
		
			double regressR24 = somma == 0 ? 0 : regressR10 * (a1 + a4) / somma;
			vectorStudiRegressione.addElement(new Double(regressR24));

			double regressR25;

			regressR25 = somma == 0 ? 0 : regressR11 * (a1 + a4) / somma;

			vectorStudiRegressione.addElement(new Double(regressR25));
			



		} catch (Exception e){
			MetodiUtili.logEccezioni(e);
		}
		return vectorStudiRegressione;
	}
}
