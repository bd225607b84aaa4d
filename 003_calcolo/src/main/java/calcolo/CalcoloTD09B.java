/*
 * Builds the input vectors for one scoring model from the field values of the posizione table
 * passed to the constructor. getAD reads sections A to E into a vector of Doubles. getRegressione
 * derives regression terms from CalcoliUtili aggregates, scaled by a revenue-based factor and
 * weighted by territorial clusters. Besides returning its vector, getRegressione sets territorial
 * weighting and stores intermediate values through setValueInAlvirexModel. Each element's position
 * depends only on the order of the addElement calls, so inserting or removing one shifts every
 * later element. getDescrizioniGruppiOmogenei supplies the ten group labels for wood-working
 * businesses.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Field access goes through helpers inherited from Calcolo, such as getDoubleValue and
 * getSommaUnitaLocali, over the table handed to super.
 */
public class CalcoloTD09B extends Calcolo {

	
	public CalcoloTD09B(Hashtable posizione){
		super(posizione);
	}
	
	/**
	 * A new array is built on every call, so a caller can change it without affecting later calls.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String[] descr = {"Laboratori di falegnameria",
				  "Segherie di piccole dimensioni",
				  "Imprese specializzate nella produzione di cassette",
				  "Segherie di grandi dimensioni",
				  "Trancerie",
				  "Pannellifici",
				  "Imprese in conto proprio specializzate nella produzione di imballaggi",
				  "Segherie specializzate nella produzione di componenti e/o prodotti per l'edilizia",
				  "Imprese specializzate nella verniciatura/laccatura",
				  "Imprese in conto terzi specializzate nella produzione di imballaggi"
		};
		return descr;
	}
	

	/**
	 * Collects the input variables in a fixed order. Any exception is logged and the partly filled
	 * vector is returned, so a caller can get fewer elements than usual instead of an error.
	 */
	public Vector getAD() {
		Vector ad = new Vector();		
		try{
			//A) Addetti e Commercio Estero
			//Numero Addetti (A001)
			if(!isCodFisc()){
				// Fields A00101 to A00801 are each divided by 312 before summing. A00901, A01001
				// and A01701 are added as they are, and A01102 to A01602 are summed and divided by
				// 100. For example, A00101 = 624 and A01102 = 50, with every other field 0, gives
				// 2 + 0.5 = 2.5.
				ad.addElement(new Double(getDoubleValue("A00101")/312 + getDoubleValue("A00201")/312 +
								 getDoubleValue("A00301")/312 + getDoubleValue("A00401")/312 +
								 getDoubleValue("A00501")/312 + getDoubleValue("A00601")/312 +
								 getDoubleValue("A00701")/312 + getDoubleValue("A00801")/312 +
								 getDoubleValue("A00901") + getDoubleValue("A01001") +
								(getDoubleValue("A01102") + getDoubleValue("A01202") + getDoubleValue("A01302") +
								 getDoubleValue("A01402") + getDoubleValue("A01502") + getDoubleValue("A01602"))/100.0 +
								 getDoubleValue("A01701")));
			}else{
				// When isCodFisc() is true the sum is the same plus one, so the same inputs give
				// 3.5.
				ad.addElement(new Double(1 + getDoubleValue("A00101")/312 + getDoubleValue("A00201")/312 +
						 getDoubleValue("A00301")/312 + getDoubleValue("A00401")/312 +
						 getDoubleValue("A00501")/312 + getDoubleValue("A00601")/312 +
						 getDoubleValue("A00701")/312 + getDoubleValue("A00801")/312 +
						 getDoubleValue("A00901") + getDoubleValue("A01001") +
						(getDoubleValue("A01102") + getDoubleValue("A01202") + getDoubleValue("A01302") +
						 getDoubleValue("A01402") + getDoubleValue("A01502") + getDoubleValue("A01602"))/100.0 +
						 getDoubleValue("A01701")));
			}
			
			//B) Laboratorio
			//INDMANDOP e INDCOORD (B004)
			ad.addElement(new Double(getSommaUnitaLocali("B00401")));
			//SUPUTILIANNOP e SUPFREQUENZANOP (B005)
			ad.addElement(new Double(getSommaUnitaLocali("B00501")));
			//NORESPPROD e SEDELEGRESPPROD (B006)
			ad.addElement(new Double(getSommaUnitaLocali("B00601")));
			
			
			
			
			//C) Dati al 31/12 dell'anno di imposta
			//TOTCOSTOBENST (C001)
			ad.addElement( new Double(getDoubleValue("C00101")) );
			//TOTAMMORTAMENTI (C002)
			ad.addElement( new Double(getDoubleValue("C00201")) );
			//VALRIMANENZE (C004)
			ad.addElement( new Double(getDoubleValue("C00401")) );
			//TIPOMACCHINASVEC = 1 (C006)
			if(getDoubleValue("C00601") == 1){
				// Only a C00601 value of exactly 1 yields 1; any other value, including 2, yields
				// 0.
				ad.addElement(new Double(1));
			}else{
				ad.addElement(new Double(0));
			}
			//CAPACITAPROD (C007)
			ad.addElement( new Double(getDoubleValue("C00701")) );
			//PRODOPFORMATOMP = 2 (C008)
			if(getDoubleValue("C00801") == 2){
				// C00801 is expanded into three mutually exclusive 0/1 flags for codes 2, 3 and 4,
				// so at most one of them is 1. A code such as 1 or 5 leaves all three at 0.
				ad.addElement( new Double(1) );
			}else{
				ad.addElement( new Double(0) );
			}
			//PRODOPFORMATOSC = 3 (C008)
			if(getDoubleValue("C00801") == 3){
				ad.addElement( new Double(1) );
			}else{
				ad.addElement( new Double(0) );
			}
			//PRODOPFORMATOSF = 4 (C008)
			if(getDoubleValue("C00801") == 4){
				ad.addElement( new Double(1) );
			}else{
				ad.addElement( new Double(0) );
			}
			//NOMITENSUPERFTUNNEL (C012)
			ad.addElement( new Double(getDoubleValue("C01201")) );
			//POTENZACALCMW (C015)
			ad.addElement( new Double(getDoubleValue("C01501")) );
			//POTENZAFRGNH (C016)
			ad.addElement( new Double(getDoubleValue("C01601")) );
			//POTENZATETRALGMHW (C017)
			ad.addElement( new Double(getDoubleValue("C01701")) );
			//VOLUMEACQUA (C019)
			ad.addElement( new Double(getDoubleValue("C01901")) );
			//COSTOACQUAMATPRIME (C009)
			ad.addElement( new Double(getDoubleValue("C00901")) );
			
			
			
			
			//D) Dati al 31/12 dell'anno di imposta (quesiti Assocodistra)
			//INRIM001 (D001)
			ad.addElement( new Double(getDoubleValue("D00101")) );
			//INRIM002 (D002)
			ad.addElement( new Double(getDoubleValue("D00201")) );
			//INRIM003 (D003)
			ad.addElement( new Double(getDoubleValue("D00301")) );
			//INRIM004 (D004)
			ad.addElement( new Double(getDoubleValue("D00401")) );
			//INRIM005 (D005)
			ad.addElement( new Double(getDoubleValue("D00501")) );
			//INRIM007 (D007)
			ad.addElement( new Double(getDoubleValue("D00701")) );
			//INRIM010 (D010)
			ad.addElement( new Double(getDoubleValue("D01001")) );
			//INRIM011 (D011)
			ad.addElement( new Double(getDoubleValue("D01101")) );
			//INRIM012 (D012)
			ad.addElement( new Double(getDoubleValue("D01201")) );
			//INRIM013 (D013)
			ad.addElement( new Double(getDoubleValue("D01301")) );
			//INRIM014 (D014)
			ad.addElement( new Double(getDoubleValue("D01401")) );
			// The D fields continue the same fixed sequence without labels, skipping the codes
			// D015 to D018, D029, D031, D041 to D044 and D046.
			ad.addElement( new Double(getDoubleValue("D01901")) );
			ad.addElement( new Double(getDoubleValue("D02001")) );
			ad.addElement( new Double(getDoubleValue("D02101")) );
			ad.addElement( new Double(getDoubleValue("D02201")) );
			ad.addElement( new Double(getDoubleValue("D02301")) );
			ad.addElement( new Double(getDoubleValue("D02401")) );
			ad.addElement( new Double(getDoubleValue("D02501")) );
			ad.addElement( new Double(getDoubleValue("D02601")) );
			ad.addElement( new Double(getDoubleValue("D02701")) );
			ad.addElement( new Double(getDoubleValue("D02801")) );
			ad.addElement( new Double(getDoubleValue("D03001")) );
			ad.addElement( new Double(getDoubleValue("D03201")) );
			ad.addElement( new Double(getDoubleValue("D03301")) );
			ad.addElement( new Double(getDoubleValue("D03401")) );
			ad.addElement( new Double(getDoubleValue("D03501")) );
			ad.addElement( new Double(getDoubleValue("D03601")) );
			ad.addElement( new Double(getDoubleValue("D03701")) );
			ad.addElement( new Double(getDoubleValue("D03801")) );
			ad.addElement( new Double(getDoubleValue("D03901")) );
			ad.addElement( new Double(getDoubleValue("D04001")) );
			ad.addElement( new Double(getDoubleValue("D04501")) );
			ad.addElement( new Double(getDoubleValue("D04701")) );
			ad.addElement( new Double(getDoubleValue("D04801")) );
			ad.addElement( new Double(getDoubleValue("D04901")) );
			ad.addElement( new Double(getDoubleValue("D05001")) );
			
			
			
			
			//E) Dati anno di imposta (quesiti Assocodistra)
			//TTRASPDISTRTOT  (E001)  +  TTRASPDISTRTOT  (E002)
			ad.addElement( new Double(getDoubleValue("E00101") + getDoubleValue("E00201")) );
			//TCOSTFORNMP (E003)
			ad.addElement( new Double(getDoubleValue("E00301")) );
			//TCOSTFORNFC (E004)
			ad.addElement( new Double(getDoubleValue("E00401")) );
			//TPERSINTERNATIG  (E005)
			ad.addElement( new Double(getDoubleValue("E00501")) );
			//ANNOASSFAC  (E007)
			ad.addElement( new Double(getDoubleValue("E00701")) );
			//MPDINCPCVTOT  (E008)
			ad.addElement( new Double(getDoubleValue("E00801")) );
			//MPREFERSTNO  (E009)
			ad.addElement( new Double(getDoubleValue("E00901")) );
			//MPTOTSPCA  (E010)
			ad.addElement( new Double(getDoubleValue("E01001")) );
			//MPTOTSPTAGGIOTOT  (E011)
			ad.addElement( new Double(getDoubleValue("E01101")) );
			//MPTOTSPIVA  (E012)
			ad.addElement( new Double(getDoubleValue("E01201")) );
			//MPSPEIMPIANTI  (E013)
			ad.addElement( new Double(getDoubleValue("E01301")) );
			//FTOTSPPROD  (E025)
			ad.addElement( new Double(getDoubleValue("E02501")) );
			//MPTOTSPIMPORT  (E030)
			ad.addElement( new Double(getDoubleValue("E03001")) );
			//FTOTSPIMPORT  (E033)
			ad.addElement( new Double(getDoubleValue("E03301")) );
			//FINCPRODINT  (E034)
			ad.addElement( new Double(getDoubleValue("E03401")) );
			//FTOTSPEXPORT  (E037)
			ad.addElement( new Double(getDoubleValue("E03701")) );
			//FINCPROEXP  (E038)
			ad.addElement( new Double(getDoubleValue("E03801")) );
					
		}catch (Exception e) {
			// Logging instead of rethrowing means a failure partway leaves the vector with only
			// the elements added so far.
			MetodiUtili.logEccezioni(e);
		}
		
		
		return ad;
	}
	
	
	
	
	
	/**
	 * Computes the regression terms. The calls to impostaTerrPonderata and setValueInAlvirexModel
	 * have effects beyond the returned vector.
	 */
	public Vector getRegressione() {
		Vector resultPost = new Vector();
		try{
			// Cluster weights come from legno.txt for the five fields B00401 to B00801. Only
			// clust[2] is used below.
			double[] clust = getClustersTerritoriali("legno.txt", new String[]{"B00401", "B00501", "B00601","B00701", "B00801"},false, false);
			
			impostaTerrPonderata(clust);
			
			// The factor stays 1 unless D05401 is below X00401 and the art. 85 revenue is below
			// X00301. In that case it becomes their ratio, e.g. D05401 = 30000 and X00401 = 40000
			// give 0.75.
			double ricavi_abb_85AB = 1;
			
				if(getDoubleValue("D05401") < getDoubleValue("X00401") && 
					CalcoliUtili.getRicaviArt85ab(posizione) < getDoubleValue("X00301")){
					ricavi_abb_85AB = getDoubleValue("D05401")/getDoubleValue("X00401");
				}
		    
			
		    // speseLavDip is both stored in the model and returned as the second term.
		    double speseLavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", speseLavDip);
			double beni = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
			// Beni is stored already scaled by the factor; the terms below scale the powers of the
			// same value separately.
			setValueInAlvirexModel("Beni", beni*ricavi_abb_85AB);
			  
		    // The count of compiled local units over the same five fields is the divisor of the
		    // last two terms.
		    double indprod = getUnitaLocaliCompilate(new String[]{"B00401", "B00501", "B00601","B00701", "B00801"});
		    
		    
			// getCvProdCond and getSpeseAcquistiServizi are each called twice: once for the vector
			// and once for the model.
			resultPost.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));
			setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(posizione)); 
			resultPost.addElement(new Double(speseLavDip));
			resultPost.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione)); 
			
			double rifPost = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
			double rifPostionx=0;
			// Powers are taken only for a positive value, so a zero or negative value yields 0
			// terms. For example, 100000 gives 100000^0.4 = 100 before scaling.
			if(rifPost > 0) rifPostionx = Math.pow(rifPost,0.4);
			resultPost.addElement( new Double(rifPostionx*ricavi_abb_85AB) );
			
			double rifPostionx2=0;
			// The 0.6 and 0.7 terms follow the same pattern. With 100000 they give 1000 and about
			// 3162 before scaling.
			if(rifPost > 0) rifPostionx2 = Math.pow(rifPost,0.6)*ricavi_abb_85AB;
			resultPost.addElement( new Double(rifPostionx2) );
			
			double rifPostionx3=0;
			if(rifPost > 0) rifPostionx3 = Math.pow(rifPost,0.7)*ricavi_abb_85AB;
			resultPost.addElement( new Double(rifPostionx3) );
			
			double rifPostionx4=0;
			if(rifPost > 0) rifPostionx4 = Math.pow(rifPost,0.8);
			resultPost.addElement( new Double(rifPostionx4*ricavi_abb_85AB) );
			// C00201 is applied as a percentage: 100000^0.8 = 10000 with C00201 = 20 adds 2000
			// times the factor.
			resultPost.addElement( new Double(rifPostionx4*getDoubleValue("C00201")/100*ricavi_abb_85AB) );
			
			double rifPostionx5=0;
			// The log10 term is computed only when the value exceeds 1; otherwise it is 0. The
			// next element multiplies it by C00201/100, like the 0.8 term.
			if(rifPost > 1) rifPostionx5 = log10(rifPost);
			resultPost.addElement(new Double(rifPostionx5*ricavi_abb_85AB));
			resultPost.addElement( new Double(rifPostionx5*getDoubleValue("C00201")/100*ricavi_abb_85AB) );
			// getColNew, getSociNew and getSociFam are each called with 1. Each result is added to
			// the vector and also stored in the model under its own key.
			resultPost.addElement( new Double(getColNew(1)) );
			setValueInAlvirexModel("ColNew", getColNew(1) );
			resultPost.addElement(new Double(getSociNew(1)));
			setValueInAlvirexModel("SociNewPerc", getSociNew(1) );
			resultPost.addElement(new Double( getSociFam(1)) );
			setValueInAlvirexModel("SociFamPerc", getSociFam(1) );
			
			
			double rifPostionx7 = getSommaUnitaLocali("B00401")*ricavi_abb_85AB;
			resultPost.addElement(new Double(rifPostionx7));
			if(indprod!=0){
				// The last two terms spread clust[2] over the compiled units. For example, a
				// 0.4-power term of 100, clust[2] = 0.5 and two compiled units give 25 with factor
				// 1. When no units are compiled the term is 0.0.
				resultPost.addElement(new Double( (rifPostionx5*clust[2]*ricavi_abb_85AB)/indprod  ));
			}else{
				resultPost.addElement(new Double(0.0));
			}
			if(indprod!=0){
				resultPost.addElement(new Double( (rifPostionx*clust[2]*ricavi_abb_85AB)/indprod  ));
			}else{
				resultPost.addElement(new Double(0.0));
			}
			
			
			
		}catch (Exception e) {
			// A failing step truncates the returned vector instead of propagating the error, as in
			// getAD.
			MetodiUtili.logEccezioni(e);
		}
				
		return resultPost;
	}
}
