/*
 * Computes the inputs one sector needs. getAD reads declared values by code through the inherited
 * getDoubleValue and places them in a vector whose order is fixed. getRegressione builds a
 * 26-element vector of weighted unit counts from declared compensation and per-province minimum
 * rates. getDescrizioniGruppiOmogenei returns the labels for the eleven group sums that close that
 * vector. Both vector methods log any exception through MetodiUtili and return whatever had been
 * appended by then, so a caller that reads by position must not assume the vector is full.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTK24U extends Calcolo {

	public CalcoloTK24U(Hashtable parametri) {
		super(parametri);
	} 

  

	
	/**
	 * Returns 22 values whose meaning comes from their position, so inserting, removing or
	 * reordering an element shifts every later one. Most elements are plain lookups. The derived
	 * ones are percentage shares, computed as amount times percent divided by 100.
	 */
	public Vector getAD() throws Exception{
		Vector vector=new Vector();
		try{
			double a1,a2;
			a1=0;a2=0;

			// Share of D01702 given by the percentage in D04301: 2000 with 30 gives 2000*30/100 =
			// 600.
			vector.addElement(new Double(getDoubleValue("D01702")*getDoubleValue("D04301")/100));
			vector.addElement(new Double(getDoubleValue("D02002")));
			// The two Z percentages are summed before the division, so D00902 = 800 with 10 and 15
			// gives 800*25/100 = 200.
			vector.addElement(new Double(getDoubleValue("D00902")*(getDoubleValue("Z00901")+getDoubleValue("Z01101"))/100));
			vector.addElement(new Double(getDoubleValue("D04801")));
			// The whole string, spaces and parentheses included, is the lookup key, and the two
			// D01402 splits further down reuse it, so it must stay identical in all three places.
			vector.addElement(new Double(getDoubleValue("D50 B (Nuova Variabile - ex Z01401)")));
			vector.addElement(new Double(getDoubleValue("D01102")));
			vector.addElement(new Double(getDoubleValue("D01502")));
			vector.addElement(new Double(getDoubleValue("D01802")));
			vector.addElement(new Double(getDoubleValue("D00702")));
			vector.addElement(new Double(getDoubleValue("Z00301")));
			vector.addElement(new Double(getDoubleValue("D00802")));
			// This and the later D01402 term split D01402 into complementary parts: D01402 = 1000
			// with the D50 B value 40 gives 600 here and 400 there, which add back to 1000.
			vector.addElement(new Double(getDoubleValue("D01402")*(100-getDoubleValue("D50 B (Nuova Variabile - ex Z01401)"))/100));
			vector.addElement(new Double(getDoubleValue("D04001")));
			vector.addElement(new Double(getDoubleValue("D05001")));
			vector.addElement(new Double(getDoubleValue("Z01001")));
			// D01102 weighted by the sum of D04101 and D04201: 500 with 10 and 20 gives 500*30/100
			// = 150.
			vector.addElement(new Double(getDoubleValue("D01102")*(getDoubleValue("D04101")+getDoubleValue("D04201"))/100));
			vector.addElement(new Double(getDoubleValue("D01402")*getDoubleValue("D50 B (Nuova Variabile - ex Z01401)")/100));
			vector.addElement(new Double(getDoubleValue("D01602")));
			vector.addElement(new Double(getDoubleValue("Z00401")));

			// Bands D02002 into classes 0 to 4 by quarters, with inclusive upper bounds. Exactly 0
			// stays 0, 25 gives 1, 30 fails the first two tests and stops at valore<=50 giving 2,
			// 75 gives 3, and anything above 75 gives 4.
			double valore=getDoubleValue("D02002");
			if(valore==0) 
				valore=0;
			else if(valore>0 && valore<=25) 
				valore=1;
			else if(valore<=50) 
				valore=2;
			else if(valore<=75) 
				valore=3;
			else
				valore=4;
			// The band goes in after the raw D02002 added near the top, so the vector holds both
			// the value and its class.
			vector.addElement(new Double(valore));
			vector.addElement(new Double(getDoubleValue("D00902")));
			vector.addElement(new Double(getDoubleValue("D04901")));
		}catch(Exception e){MetodiUtili.logEccezioni(e);}
		// Because the catch only logs, this can return fewer than 22 elements when a lookup fails
		// partway.
		return vector;
	}



	/**
	 * Builds a new array on each call. Its eleven labels match in count the eleven group sums that
	 * getRegressione appends after its per-row ratios.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String pfsg[] = {
		  "Professionisti specializzati nell'esecuzione di stime e perizie",
		  "Professionisti specializzati in studi agronomici, geopedologici, di assestamento forestale e pianificazione territoriale",
		  "Professionisti specializzati in perizie giudiziali",
		  "Professionisti specializzati in collaudi e controlli",
		  "Professionisti specializzati in controllo di qualita'",
		  "Professionisti specializzati in progettazione e direzione lavori",
		  "Professionisti specializzati nell'analisi/controlli di prodotti e sostanze agrarie",
		  "Professionisti che svolgono lavori catastali, topografici e cartografici prevalentemente per professionisti e/o associazioni professionali",
		  "Professionisti specializzati in assistenza tecnica ed economica",
		  "Professionisti che operano quasi esclusivamente per una clientela privata",
		  "Professionisti che svolgono diverse tipologie di attivita'"
		};
		return pfsg;
	}

	/**
	 * Result layout: fifteen per-row ratios, each scaled by its own divisor, then eleven sums of
	 * the shared quotas, 26 elements in all.
	 */
	public Vector getRegressione() throws Exception{
		Vector l3np_26_gruppi = new Vector();
			try{ 
				Object risultato=null;
				String cof[] = {"B00101","B00601"};
				// Stores the cluster lookup in the inherited terrCoerenza field before anything
				// else is computed. The same two codes in cof are then used to fetch the
				// provincial minima.
				terrCoerenza = getCluster("sgprovtr.txt", cof, true, true, 2, 5);

				// Expects at least 21 minima, mapped in order to fp60 through fp260, one per row
				// whose code ends in the matching number. A shorter array throws
				// ArrayIndexOutOfBoundsException before anything is appended, and the catch then
				// returns an empty vector.
				double[] minimi = getMinimiProvincialiQuadroMultiplo(IConstMotore.FILE_MINIMI_PROVINCIALI_TK24U,"B00101",cof);
				double fp60 = minimi[0];
				double fp70 = minimi[1];
				double fp80 = minimi[2];
				double fp90 = minimi[3];
				double fp100 = minimi[4];
				double fp110 = minimi[5];
				double fp120 = minimi[6];
				double fp130 = minimi[7];
				double fp140 = minimi[8];
				double fp150 = minimi[9];
				double fp160 = minimi[10];
				double fp170 = minimi[11];
				double fp180 = minimi[12];
				double fp190 = minimi[13];
				double fp200 = minimi[14];
				double fp210 = minimi[15];
				double fp220 = minimi[16];
				double fp230 = minimi[17];
				double fp240 = minimi[18];
				double fp250 = minimi[19];
				double fp260 = minimi[20];

				// per ogni rigo: max(compensi per unita', minimo provinciale) / 1255 * numero di unita'
				double quota26 = getDoubleValue("D02601")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02602")/100/getDoubleValue("D02601"),fp260)/1255*getDoubleValue("D02601") : 0;
				// Worked example: compensation 100000, D00602 = 20 percent and D00601 = 4 units
				// give 100000*20/100/4 = 5000 per unit. With fp60 = 6000 the minimum wins, and
				// 6000/1255*4 ≈ 19.12. A zero unit count yields 0 instead of dividing by zero.
				double quota06 = getDoubleValue("D00601")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D00602")/100/getDoubleValue("D00601"),fp60)/1255*getDoubleValue("D00601") : 0;
				double quota07 = getDoubleValue("D00701")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D00702")/100/getDoubleValue("D00701"),fp70)/1255*getDoubleValue("D00701") : 0;
				double quota08 = getDoubleValue("D00801")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D00802")/100/getDoubleValue("D00801"),fp80)/1255*getDoubleValue("D00801") : 0;
				double quota09 = getDoubleValue("D00901")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D00902")/100/getDoubleValue("D00901"),fp90)/1255*getDoubleValue("D00901") : 0;
				double quota10 = getDoubleValue("D01001")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01002")/100/getDoubleValue("D01001"),fp100)/1255*getDoubleValue("D01001") : 0;
				double quota11 = getDoubleValue("D01101")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01102")/100/getDoubleValue("D01101"),fp110)/1255*getDoubleValue("D01101") : 0;
				double quota12 = getDoubleValue("D01201")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01202")/100/getDoubleValue("D01201"),fp120)/1255*getDoubleValue("D01201") : 0;
				double quota13 = getDoubleValue("D01301")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01302")/100/getDoubleValue("D01301"),fp130)/1255*getDoubleValue("D01301") : 0;
				double quota14 = getDoubleValue("D01401")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01402")/100/getDoubleValue("D01401"),fp140)/1255*getDoubleValue("D01401") : 0;
				double quota15 = getDoubleValue("D01501")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01502")/100/getDoubleValue("D01501"),fp150)/1255*getDoubleValue("D01501") : 0;
				double quota17 = getDoubleValue("D01701")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01702")/100/getDoubleValue("D01701"),fp170)/1255*getDoubleValue("D01701") : 0;
				double quota18 = getDoubleValue("D01801")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01802")/100/getDoubleValue("D01801"),fp180)/1255*getDoubleValue("D01801") : 0;
				double quota19 = getDoubleValue("D01901")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01902")/100/getDoubleValue("D01901"),fp190)/1255*getDoubleValue("D01901") : 0;
				double quota20 = getDoubleValue("D02001")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02002")/100/getDoubleValue("D02001"),fp200)/1255*getDoubleValue("D02001") : 0;
				double quota21 = getDoubleValue("D02101")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02102")/100/getDoubleValue("D02101"),fp210)/1255*getDoubleValue("D02101") : 0;
				double quota23 = getDoubleValue("D02301")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02302")/100/getDoubleValue("D02301"),fp230)/1255*getDoubleValue("D02301") : 0;
				double quota24 = getDoubleValue("D02401")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02402")/100/getDoubleValue("D02401"),fp240)/1255*getDoubleValue("D02401") : 0;
				double quota25 = getDoubleValue("D02501")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02502")/100/getDoubleValue("D02501"),fp250)/1255*getDoubleValue("D02501") : 0;
				// quota22 and quota16 come after the others, but each quota reads only its own
				// row, so reordering these declarations changes nothing.
				double quota22 = getDoubleValue("D02201")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02202")/100/getDoubleValue("D02201"),fp220)/1255*getDoubleValue("D02201") : 0;
				double quota16 = getDoubleValue("D01601")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01602")/100/getDoubleValue("D01601"),fp160)/1255*getDoubleValue("D01601") : 0;

				// The per-row entries repeat the quota formula but divide by a row-specific
				// constant instead of the shared 1255. That is why they are recomputed here rather
				// than taken from the quota variables. Rows 06, 13 and 23 through 26 get no entry
				// of their own, so the position of each entry, not its row code, identifies it.
				l3np_26_gruppi.addElement(new Double(getDoubleValue("D00701")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D00702")/100/getDoubleValue("D00701"),fp70)/1098*getDoubleValue("D00701") : 0));
				l3np_26_gruppi.addElement(new Double(getDoubleValue("D00801")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D00802")/100/getDoubleValue("D00801"),fp80)/949*getDoubleValue("D00801") : 0));
				l3np_26_gruppi.addElement(new Double(getDoubleValue("D00901")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D00902")/100/getDoubleValue("D00901"),fp90)/1073*getDoubleValue("D00901") : 0));
				l3np_26_gruppi.addElement(new Double(getDoubleValue("D01001")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01002")/100/getDoubleValue("D01001"),fp100)/585*getDoubleValue("D01001") : 0));
				l3np_26_gruppi.addElement(new Double(getDoubleValue("D01101")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01102")/100/getDoubleValue("D01101"),fp110)/1128*getDoubleValue("D01101") : 0));
				l3np_26_gruppi.addElement(new Double(getDoubleValue("D01201")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01202")/100/getDoubleValue("D01201"),fp120)/1821*getDoubleValue("D01201") : 0));
				l3np_26_gruppi.addElement(new Double(getDoubleValue("D01401")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01402")/100/getDoubleValue("D01401"),fp140)/664*getDoubleValue("D01401") : 0));
				l3np_26_gruppi.addElement(new Double(getDoubleValue("D01501")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01502")/100/getDoubleValue("D01501"),fp150)/262*getDoubleValue("D01501") : 0));
				l3np_26_gruppi.addElement(new Double(getDoubleValue("D01601")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01602")/100/getDoubleValue("D01601"),fp160)/576*getDoubleValue("D01601") : 0));
				l3np_26_gruppi.addElement(new Double(getDoubleValue("D01701")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01702")/100/getDoubleValue("D01701"),fp170)/1302*getDoubleValue("D01701") : 0));
				l3np_26_gruppi.addElement(new Double(getDoubleValue("D01801")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01802")/100/getDoubleValue("D01801"),fp180)/994*getDoubleValue("D01801") : 0));
				l3np_26_gruppi.addElement(new Double(getDoubleValue("D01901")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D01902")/100/getDoubleValue("D01901"),fp190)/669*getDoubleValue("D01901") : 0));
				l3np_26_gruppi.addElement(new Double(getDoubleValue("D02001")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02002")/100/getDoubleValue("D02001"),fp200)/866*getDoubleValue("D02001") : 0));
				l3np_26_gruppi.addElement(new Double(getDoubleValue("D02101")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02102")/100/getDoubleValue("D02101"),fp210)/1948*getDoubleValue("D02101") : 0));
				l3np_26_gruppi.addElement(new Double(getDoubleValue("D02201")!=0 ? max(CalcoliUtili.getCompensiDichiaratiG(posizione)*getDoubleValue("D02202")/100/getDoubleValue("D02201"),fp220)/1152*getDoubleValue("D02201") : 0));

				// Each of the eleven sums adds the 1255-scaled quotas but leaves out a different
				// subset. This first one drops only quota16, and the next drops quota07, quota11,
				// quota18 and quota21.
				l3np_26_gruppi.addElement(new Double(quota26+quota06+quota07+quota08+quota09+quota10+quota11+quota12+quota13+quota14+quota15+quota17+quota18+
						quota19+quota20+quota21+quota23+quota24+quota25+quota22));
				l3np_26_gruppi.addElement(new Double(quota26+quota06+quota08+quota09+quota10+quota12+quota13+quota14+quota15+quota17+quota19+quota20+quota16+
						quota23+quota24+quota25+quota22));
				// Leaves out only quota15.
				l3np_26_gruppi.addElement(new Double(quota26+quota06+quota07+quota08+quota09+quota10+quota11+quota12+quota13+quota14+quota17+quota18+quota19+
						quota20+quota21+quota16+quota23+quota24+quota25+quota22));
				// Leaves out only quota09.
				l3np_26_gruppi.addElement(new Double(quota26+quota06+quota07+quota08+quota10+quota11+quota12+quota13+quota14+quota15+quota17+quota18+quota19+
						quota20+quota21+quota16+quota23+quota24+quota25+quota22));
				// Leaves out quota19, quota20 and quota21.
				l3np_26_gruppi.addElement(new Double(quota26+quota06+quota07+quota08+quota09+quota10+quota11+quota12+quota13+quota14+quota15+quota17+quota18+
						quota16+quota23+quota24+quota25+quota22));
				// Leaves out quota07, quota08, quota14 and quota16.
				l3np_26_gruppi.addElement(new Double(quota26+quota06+quota09+quota10+quota11+quota12+quota13+quota15+quota17+quota18+quota19+quota20+quota21+
						quota23+quota24+quota25+quota22));
				// Leaves out only quota17.
				l3np_26_gruppi.addElement(new Double(quota26+quota06+quota07+quota08+quota09+quota10+quota11+quota12+quota13+quota14+quota15+quota16+quota18+
						quota19+quota20+quota21+quota23+quota24+quota25+quota22));
				// A narrow sum of thirteen quotas, dropping quota07, quota09, quota10, quota11,
				// quota14, quota16, quota21 and quota22.
				l3np_26_gruppi.addElement(new Double(quota26+quota06+quota08+quota12+quota13+quota15+quota17+quota18+quota19+quota20+quota23+quota24+quota25));
				// Leaves out quota11 and quota21.
				l3np_26_gruppi.addElement(new Double(quota26+quota06+quota07+quota08+quota09+quota10+quota12+quota13+quota14+quota15+quota17+quota16+quota18+
						quota19+quota20+quota23+quota24+quota25+quota22));
				// Leaves out quota07, quota11, quota14 and quota16.
				l3np_26_gruppi.addElement(new Double(quota26+quota06+quota08+quota09+quota10+quota12+quota13+quota15+quota17+quota18+quota19+quota20+quota21+
						quota23+quota24+quota25+quota22));
				// The narrowest sum, twelve quotas, dropping quota07, quota09, quota11, quota12,
				// quota14, quota16, quota18, quota21 and quota22.
				l3np_26_gruppi.addElement(new Double(quota26+quota06+quota08+quota10+quota13+quota15+quota17+quota19+quota20+quota23+quota24+quota25));
		}catch(Exception e){MetodiUtili.logEccezioni(e);}
		// After an exception the vector may hold only some of the 26 entries, and it is empty if
		// the failure came before the first ratio.
		return l3np_26_gruppi;
	}
}
