/*
 * Builds the input vectors for another scoring model, whose eight groups of olive mills and oil
 * businesses are listed in getDescrizioniGruppiOmogenei. getAD reads sections A to E of the
 * position, evaluating some items as formula strings through GestisciFormule and turning grouped
 * answers into percentages. getRegressione combines CalcoliUtili aggregates with powers of the
 * movable capital goods value, ratio-capped terms and territorial clusters from gentr.txt, and
 * stores some values through setValueInAlvirexModel. Both methods log any exception and rethrow
 * it, so no partial vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD11U extends Calcolo {

	
	
	
	public CalcoloTD11U(Hashtable posizione){
		super(posizione);
	}

	
	
	
	
	
	/**
	 * Declares throws Exception because the catch block rethrows after logging.
	 */
	public Vector getAD() throws Exception{
		Vector ad = new Vector();		
		// Addetti is one expression: A00101 to A00901 summed, then divided by 312. For example,
		// 312 in A00101 and 624 in A00201 give 3.
		try{
			//A) Numero Addetti
			ad.addElement(new Double( GestisciFormule.calcolaEspressione("(A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901)/312", getPosizione()) ));
			
			//B) Laboratorio
			//INDCOORD (B004)
			ad.addElement( new Double(getSommaUnitaLocali("B00401")) );
			//MACCHSPEC (B005)
			ad.addElement( new Double(getSommaUnitaLocali("B00501")) );
			//INNOVTECNPROD (B007)
			ad.addElement( new Double(getSommaUnitaLocali("B00701")) );
			//INNOVORG (B009)
			ad.addElement( new Double(getSommaUnitaLocali("B00901")) );
			
			
			
			
			//C) Dati al 31/12 dell'anno di imposta
			//VALRIMA (C019)
			ad.addElement( new Double(getDoubleValue("C01901")) );
			//TOTATRASPENTREAZIEN (C021)
			ad.addElement( new Double(getDoubleValue("C02101")) );
			//COSTOIMMOB (C022)
			ad.addElement( new Double(getDoubleValue("C02201")) );
			//SUPFINOLITD (C023)
			ad.addElement( new Double(getDoubleValue("C02301")) );
			//CONFEZPERDIROFFTERZDIL (C026)
			ad.addElement( new Double(getDoubleValue("C02601")) );
			
			
			
			
			//D) Dati al 31/12 dell'anno di imposta (quesiti Assocodistra)
			//INRIM001 (D001)
			double tot_quest1 = GestisciFormule.calcolaEspressione("D00101+D00102+D00103", getPosizione());
			// Each percentage is computed only when its group total is positive, which avoids
			// dividing by zero. For example, D00101 = 1, D00102 = 2 and D00103 = 1 give 50 here
			// and 25 for D00103 below.
			if(tot_quest1>0){
				ad.addElement( new Double(GestisciFormule.calcolaEspressione("(D00102/(D00101+D00102+D00103))*100", getPosizione())) );
			}else{
				ad.addElement(new Double(0.0));
			}
			//INRIM001 (D001)
			if(tot_quest1>0){
				ad.addElement( new Double(GestisciFormule.calcolaEspressione("(D00103/(D00101+D00102+D00103))*100", getPosizione())) );
			}else{
				ad.addElement(new Double(0.0));
			}
			//INRIM002 (D002)
			double tot_quest2 = GestisciFormule.calcolaEspressione("D00201+D00202", getPosizione());
			if(tot_quest2>0){
				// Two-answer questions give the share of the first answer; D00201 = 3 and D00202 =
				// 1 give 75.
				ad.addElement( new Double(GestisciFormule.calcolaEspressione("(D00201/(D00201+D00202))*100", getPosizione())) );
			}else{
				ad.addElement(new Double(0.0));
			}
			//INRIM003 (D003)
			double tot_quest3 = GestisciFormule.calcolaEspressione("D00301+D00302", getPosizione());
			if(tot_quest3>0){
				ad.addElement( new Double(GestisciFormule.calcolaEspressione("(D00301/(D00301+D00302))*100", getPosizione())) );
			}else{
				ad.addElement(new Double(0.0));
			}
			//INRIM018 (D018)
			double tot_quest18 = GestisciFormule.calcolaEspressione("D01801+D01802+D01803", getPosizione());
			if(tot_quest18>0){
				// D018 reports only its second answer's share of the three.
				ad.addElement( new Double(GestisciFormule.calcolaEspressione("(D01802/(D01801+D01802+D01803))*100", getPosizione())) );
			}else{
				ad.addElement(new Double(0.0));
			}
			//INRIM019 (D019)
			ad.addElement( new Double(getDoubleValue("D01901_NEW" ) ));
			//INRIM020 (D020)
			ad.addElement( new Double(getDoubleValue("D02001_NEW")) );
			// Some D fields are read under a _NEW suffix and the rest under the plain 01 suffix;
			// all are copied as they are.
			ad.addElement( new Double(getDoubleValue("D02301_NEW")) );
			ad.addElement( new Double(getDoubleValue("D02401_NEW")) );
			ad.addElement( new Double(getDoubleValue("D02501")) );
			ad.addElement( new Double(getDoubleValue("D02601")) );
			ad.addElement( new Double(getDoubleValue("D02701")) );
			ad.addElement( new Double(getDoubleValue("D02801")) );
			ad.addElement( new Double(getDoubleValue("D02901")) );
			ad.addElement( new Double(getDoubleValue("D03101")) );
			ad.addElement( new Double(getDoubleValue("D03601")) );
			ad.addElement( new Double(getDoubleValue("D04001")) );
			
			
			
			
			//E) Dati anno di imposta (quesiti Assocodistra)
			//TPERSINTERNATIG (E002)
			ad.addElement( new Double(getDoubleValue("E00201")) );
			//TFORZALAVOROFRIGORIFERO (E003)
			ad.addElement( new Double(getDoubleValue("E00301")) );
			//TPROGETTAZIONENUOVIPRODOTTI (E006)
			ad.addElement( new Double(getDoubleValue("E00601")) );
			//TPIMPIANTOPRODNUOVOIMPIANTO (E007)
			ad.addElement( new Double(getDoubleValue("E00701")) );
		}catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			// Rethrowing lets the caller see the failure rather than a partial vector.
			throw e;
		}
		
		
		return ad;
	}
	

	
	
	
	
	public Vector getRegressione() throws Exception{
		Vector resultPost = new Vector();
		try{
			//N) Regressione
			String[] param = {"B00101"};
			// The single field B00101 drives both the cluster lookup in gentr.txt and the
			// compiled-unit count inProd. clust[1] and clust[4] are used below.
			double[] clust = getClustersTerritoriali("gentr.txt", param, false, false);
			
			impostaTerrPonderata(clust);
			
			
			

			double cvProdCond = CalcoliUtili.getCvProdCond( getPosizione()  );
			resultPost.addElement(new Double(cvProdCond));
			setValueInAlvirexModel("CvProd", cvProdCond );
			
			double costoProdServizi = CalcoliUtili.getCostoProduzioneServizi( getPosizione()  );
			setValueInAlvirexModel("CostoProdSer",  costoProdServizi);
			// This term is getCvProdCond plus getSpeseAcquistiServizi. costoProdServizi is only
			// stored in the model and is not added to the vector.
			resultPost.addElement( new Double( CalcoliUtili.getCvProdCond( getPosizione()  ) +  CalcoliUtili.getSpeseAcquistiServizi( getPosizione()  )  )  );
			
			
			double BeniElevato04 = CalcoliUtili.getBeniStrumentaliMobili( getPosizione()  );
			double rifPostionx=0;
			// The power is taken only for a positive value; 10000 gives about 39.8.
			if(BeniElevato04 > 0) rifPostionx = Math.pow(BeniElevato04,0.4);
			resultPost.addElement( new Double(rifPostionx) );

			
			// Beni in the model comes from getStock, not from the capital goods value used for the
			// terms.
			setValueInAlvirexModel("Beni",  CalcoliUtili.getStock( getPosizione()  ) );
			
			
			double rifIndd = CalcoliUtili.getBeniStrumMobiliElevatoA(0.5, getPosizione());
			resultPost.addElement( new Double( rifIndd  ) );
			
			 
		    double inProd = getUnitaLocaliCompilate(param);
		     
		     
		    if(inProd!=0){
				// clust[1] + clust[4] is weighted by the 0.5-power term and divided by the
				// compiled units. The term is 0.0 when no unit is compiled.
				resultPost.addElement( new Double((rifIndd*(clust[1]+clust[4]))/inProd   )  );
			}else{
				resultPost.addElement(new Double(0.0));
			}
			
			
		    
		    double BENSTR06 = CalcoliUtili.getBeniStrumentaliMobili( getPosizione()  ); 
			double resultElevato06=0;
			if(BENSTR06 > 0) resultElevato06 = Math.pow(BENSTR06,0.6);
	         
			resultPost.addElement( new Double( resultElevato06 ) );
			
			
			double w= 0;
			double BENSTR07 = CalcoliUtili.getBeniStrumentaliMobili( getPosizione()  ); 
			// w is C00101 times 1000 per unit of movable capital goods, and 0 when there are none.
			// Below 1700 the 0.6-power term is scaled linearly, so w = 850 halves it; from 1700 up
			// it is kept whole.
			if(BENSTR07 > 0) w = getDoubleValue("C00101")*1000/BENSTR07;
			 
	     
			double result07=0;
			
			if(w<1700){
				result07 =   CalcoliUtili.getBeniStrumMobiliElevatoA(0.6, getPosizione()) * w / 1700.0 ;
			}else{
				result07 =   CalcoliUtili.getBeniStrumMobiliElevatoA(0.6, getPosizione()) ;
			}
			
			resultPost.addElement( new Double( result07 ) );
			
			
			
			double resultElevato07 = CalcoliUtili.getBeniStrumMobiliElevatoA(0.7, getPosizione());
			resultPost.addElement( new Double( resultElevato07 ) );
			
			
			double wg1 = 0;
			double BENSTR181 = CalcoliUtili.getBeniStrumentaliMobili( getPosizione()  ); 
			if(BENSTR181 > 0) wg1 = getDoubleValue("C00101")*1000/BENSTR181;
			
			
			double result181=0;
			
			// The same capped ratio is applied to the 0.7-power term with a threshold of 2500,
			// using the same w.
			if(wg1<2500){
				result181 =   CalcoliUtili.getBeniStrumMobiliElevatoA(0.7, getPosizione()) * wg1 / 2500.0;
			}else{
				result181 =   CalcoliUtili.getBeniStrumMobiliElevatoA(0.7, getPosizione());
			}
			resultPost.addElement( new Double( result181 ) );
			
			double wg2 = 0;
			double BENSTR182 = CalcoliUtili.getBeniStrumentaliMobili( getPosizione()  ); 
			if(BENSTR182 > 0) wg2 = getDoubleValue("C00101")*1000/BENSTR182;
			 
			double result182=0;
			
			// With the lower threshold of 512, a w of 1024 already gives the full term, while
			// result181 gets only 1024/2500 of it.
			if(wg2<512){
				result182 = CalcoliUtili.getBeniStrumMobiliElevatoA(0.7, getPosizione()) * wg2 / 512.0 ;
			}else{
				result182 = CalcoliUtili.getBeniStrumMobiliElevatoA(0.7, getPosizione());
			}
			resultPost.addElement( new Double( result182 ) );
			
			

			double resultElevato08 = CalcoliUtili.getBeniStrumMobiliElevatoA(0.8, getPosizione());
			resultPost.addElement( new Double( resultElevato08 ) );
			
			double wg3 = 0;
			double BENSTR183 = CalcoliUtili.getBeniStrumentaliMobili( getPosizione()  ); 
			if(BENSTR183 > 0) wg3 = getDoubleValue("C00101")*1000/BENSTR183;
			
			double result183=0;
			
			// The threshold of 4000 applies to the 0.8-power term. With no capital goods, w is 0,
			// so the term is multiplied by 0.
			if(wg3<4000){		
				result183 = CalcoliUtili.getBeniStrumMobiliElevatoA(0.8, getPosizione()) *wg3 / 4000.0 ;
			}else{
				result183 = CalcoliUtili.getBeniStrumMobiliElevatoA(0.8, getPosizione());
			}
			
			resultPost.addElement( new Double( result183 ) );
			double rifPostionx10 = getSommaUnitaLocali("B00401");
			resultPost.addElement( new Double( rifPostionx10 ) );
			double rifPostionx11 = getSociFam(8);
			resultPost.addElement( new Double( rifPostionx11 ) );
			
			double speseLavDip = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			// calcolaAbbattimentoF12 is called again for the model instead of reusing speseLavDip.
			resultPost.addElement( new Double( speseLavDip  ) );
			setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(  getPosizione()  ));
			
			
			double sersAcq = CalcoliUtili.getSpeseAcquistiServizi( getPosizione()  );
			resultPost.addElement( new Double( sersAcq ) );
			setValueInAlvirexModel("SpeseAcqSer",  sersAcq );
			
			double rifPostionx12 = CalcoliUtili.getAltriCostiServizi( getPosizione()  );
			resultPost.addElement( new Double( rifPostionx12 ) );
			
			// The last term is service purchases plus other service costs, each recomputed.
			resultPost.addElement( new Double(  CalcoliUtili.getSpeseAcquistiServizi( getPosizione()  ) +   CalcoliUtili.getAltriCostiServizi( getPosizione()  )) );

		}catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			// Rethrown after logging, as in getAD.
			throw e;
		}
		
		return resultPost;
	}
	
	
	
	
	

	/**
	 * Returns eight descriptions in a new array on each call.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String[] descr = { "Piccoli frantoi a tecnologia avanzata che effettuano attivita' di molitura in conto terzi",
						   "Frantoi con produzione prevalente di oli di oliva vergini e lampanti",
						   "Oleifici a tecnologia avanzata specializzati nella realizzazione di prodotto confezionato",
						   "Imprese specializzate nel confezionamento di oli alimentari",
						   "Oleifici tradizionali",
						   "Oleifici tecnologicamente avanzati di piu' grandi dimensioni",
						   "Piccoli frantoi tradizionali che effettuano attivita' di molitura in conto terzi",
						   "Oleifici tradizionali specializzati nella realizzazione di prodotto confezionato"
		};
		return descr;
	}
	
	
}
