package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloSM87U extends Calcolo {

	public CalcoloSM87U(Hashtable posizione) {
		super(posizione);
	}

	/**
	 * Metodo che riceve dalla classe padre la posizione aziendale e restituisce
	 * un Vector contenente i campi AD rieletti con il metodo dei CFS per il modulo
	 * compilato che preso in esame.
	 * @return  Vector contenente i campi AD rieletti con il metodo dei CFS
	 * calcolati sul modulo corrente.
	 */
	public Vector getAD() {
		Vector ADriel = new Vector();
		try {
			double y = 0;      //variabile di appoggio per i calcoli

            // CALCOLO A102
			NumeroAddetti fa = NumeroAddetti.getInstance(1.0);
			if(isCodFisc()==false){
				y = fa.calcola(fa.FORMULA_8,getPosizione());
			}else{
				y = fa.calcola(fa.FORMULA_3,getPosizione());
			}
			y = max(1, y);
			ADriel.addElement(new Double(y));

            // CALCOLO B004
			y=this.getSommaUnitaLocali("B00401");
			ADriel.addElement(new Double(y));

            // CALCOLO B005
			y=this.getSommaUnitaLocali("B00501");
			ADriel.addElement(new Double(y));

            // D001, D002
		    y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",1)+
			this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",2);
			ADriel.addElement(new Double(y));

            // D004, D005 e D006
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",4)+
			this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",5)+
			this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",6);
			ADriel.addElement(new Double(y));

			//riportare a uno variabile D004, D005 e D006
			if (y > 0) {
				ADriel.addElement(new Double(1));
			} else {
				ADriel.addElement(new Double(0));
			}

            // D007
		    y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",7);
			ADriel.addElement(new Double(y));

            // D009
		    y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",9);
			ADriel.addElement(new Double(y));

            // D003, D008, D010, D011
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",3)+
			this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",8)+
			this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",10)+
			this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",11);
			ADriel.addElement(new Double(y));

            // riportare a uno variabile D003, D008, D010 e D011
			if (y > 0) {
				ADriel.addElement(new Double(1));
			} else {
				ADriel.addElement(new Double(0));
			}

            // D042
		    y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",42);
			ADriel.addElement(new Double(y));

		    // D057, D063, D064, D065, D068
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",57)+
   			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",63)+
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",64)+
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",65)+
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",68);
			ADriel.addElement(new Double(y));

            // D070
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",70);
			ADriel.addElement(new Double(y));

		    // D073, D078, D079, D080, D081
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",73)   +
   			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",78)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",79)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",80)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",81)  ;
			ADriel.addElement(new Double(y));

            // D084
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",84);
			ADriel.addElement(new Double(y));

		    // D099, D101, D107
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",99)   +
   			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",101)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",107);
			ADriel.addElement(new Double(y));

		    // D086 , D087 , D088 , D089 , D090 , D091 , D092 , D093 , D094
		    // 	D095 , D096 , D097 , D098 , D100 , D102 , D103 , D104 , D105
		    // 	D106 , D108 , D109 , D110 , D111 , D114 , D115 , D116 , D117
		    // 	D118
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",86)   +
   			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",87)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",88)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",89)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",90)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",91)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",92)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",93)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",94)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",95)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",96)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",97)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",98)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",100)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",102)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",103)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",104)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",105)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",106)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",108)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",109)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",110)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",111)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",114)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",115)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",116)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",117)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",118);
			ADriel.addElement(new Double(y));

            // D112 , D113
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",112)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",113);
			ADriel.addElement(new Double(y));

		    // D162 , D163 , D164 , D165 , D167 , D174
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",162)   +
   			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",163)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",164)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",165)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",167)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",174);
			ADriel.addElement(new Double(y));

		    // D168 , D169
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",168)   +
  			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",169);
			ADriel.addElement(new Double(y));

            // D223, D214, D283, D285
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",223);
			ADriel.addElement(new Double(y));
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",214);
			ADriel.addElement(new Double(y));
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",283);
			ADriel.addElement(new Double(y));
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",285);
			ADriel.addElement(new Double(y));

            // D298 , D299 , D300 , D301 , D302 , D303 , D304 , D305
			y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",298)+
			this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",299)+
			this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",300)+
			this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",301)+
			this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",302)+
			this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",303)+
			this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",304)+
			this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",305);
			ADriel.addElement(new Double(y));

			//riportare a uno variabile D298, D299, D300, D301, D302, D303, D304 e D305
			if (y > 0) {
				ADriel.addElement(new Double(1));
			} else {
				ADriel.addElement(new Double(0));
			}

            // D028 , D083 , D173 , D222 , D290 , D292 , D293 , D297
		   y=this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",28)   +
   			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",83)   +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",173)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",222)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",290)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",292)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",293)  +
			  this.calcolaValoriPercentualiDiUnCodice("D00101","D01001",297);
			ADriel.addElement(new Double(y));

		    // Valori presenti sui codici D037, D040, D038
			ADriel.addElement(new Double(this.getDoubleValue("D03701")));
			ADriel.addElement(new Double(this.getDoubleValue("D04001")));
			ADriel.addElement(new Double(this.getDoubleValue("D03801")));

		} catch(Exception e) {
			// On an exception the partial vector is returned after logging, so its length can be
			// shorter than expected.
			MetodiUtili.logEccezioni(e);
		}
		return ADriel;
	}

	/**
	 * Indices 0 to 23 match the group numbers in getRegressione; adding a group means resizing the
	 * array.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String[] descrizioni = new String[24];
		descrizioni[0] = "Negozi di articoli per feste, carnevale e/o addobbi natalizi";
		descrizioni[1] = "Negozi despecializzati che presentano in assortimento anche prodotti usati";
		descrizioni[2] = "Negozi di articoli per adulti (sexy shop)";
		descrizioni[3] = "Negozi che vendono prevalentemente articoli ed accessori per l'antinfortunistica e l'antincendio e/o abbigliamento da lavoro";
        descrizioni[4] = "Grandi magazzini";
        descrizioni[5] = "Bazar con vendita di una grande varieta' di prodotti compresi i generi alimentari";
        descrizioni[6] = "Negozi che vendono prevalentemente prodotti e articoli per animali domestici";
        descrizioni[7] = "Negozi con offerta merceologica diversificata";
        descrizioni[8] = "Negozi di oggettistica usata";
        descrizioni[9] = "Negozi di articoli da collezione (francobolli, monete, ecc.)";
		descrizioni[10] = "Negozi che presentano in assortimento prevalentemente prodotti N.C.A.";
		descrizioni[11]= "Negozi che vendono prevalentemente mangimi zootecnici";
		descrizioni[12] = "Negozi con vendita prevalente di oggetti preziosi usati";
		descrizioni[13] = "Negozi specializzati nella vendita di articoli funerari e cimiteriali";
		descrizioni[14] = "Negozi di coppe, trofei, timbri, targhe, ecc.";
		descrizioni[15] = "Negozi che vendono prevalentemente detersivi e prodotti per l'igiene della casa e la cura della persona";
		descrizioni[16] = "Negozi che vendono prevalentemente abbigliamento usato";
		descrizioni[17] = "Negozi che vendono prevalentemente libri, fumetti e riviste usati";
		descrizioni[18] = "Negozi con focalizzazione dell'assortimento su oggetti per l'arredo e la casa e articoli per l'igiene della casa e la cura della persona";
		descrizioni[19] = "Negozi di ricambi per elettrodomestici";
		descrizioni[20] = "Negozi con focalizzazione dell'assortimento sugli articoli per l'arredo e la casa";
		descrizioni[21] = "Negozi con vendita prevalente di prodotti usati";
		descrizioni[22] = "Negozi di articoli etnici (oggettistica, mobili, ecc.)";
		descrizioni[23] = "Negozi con focalizzazione dell'assortimento su prodotti di ferramenta";

		return descrizioni;
	}

	public Vector getRegressione() {
		Vector lista = new Vector();
		try {
			//Gruppo 0: negozi di articoli per feste, carnevale e/o addobbi natalizi
			//Gruppo 1: negozi despecializzati che presentano in assortimento anche prodotti usati
			//Gruppo 2: negozi di articoli per adulti (sexy shop)
			//Gruppo 3: negozi che vendono prevalentemente articoli ed accessori per l'antinfortunistica e l'antincendio e/o indumenti da lavoro
			//Gruppo 4: grandi magazzini
			//Gruppo 5: bazar con vendita di una grande varieta' di prodotti compresi i generi alimentari
			//Gruppo 6: negozi che vendono prevalentemente prodotti e articoli per animali domestici
			//Gruppo 7: negozi con offerta merceologica diversificata
			//Gruppo 8: negozi di oggettistica usata
			//Gruppo 9: negozi di articoli da collezione (francobolli, monete, ecc.)
			//Gruppo 10: negozi che presentano in assortimento prevalentemente prodotti N.C.A.
			//Gruppo 11: negozi che vendono prevalentemente mangimi zootecnici
			//Gruppo 12: negozi con vendita prevalente di oggetti preziosi usati
			//Gruppo 13: negozi specializzati nella vendita di articoli funerari e cimiteriali
			//Gruppo 14: negozi di coppe, trofei, timbri, targhe, ecc.
			//Gruppo 15: negozi che vendono prevalentemente detersivi e prodotti per l'igiene della casa e la cura della persona
			//Gruppo 16: negozi che vendono prevalentemente abbigliamento usato
			//Gruppo 17: negozi che vendono prevalentemente libri, fumetti e riviste usati
			//Gruppo 18: negozi con focalizzazione dell'assortimento su oggetti per l'arredo e la casa e articoli per l'igiene della casa e la cura della persona
			//Gruppo 19: negozi di ricambi per elettrodomestici
			//Gruppo 20: negozi con focalizzazione dell'assortimento sugli articoli per l'arredo e la casa
			//Gruppo 21: negozi con vendita prevalente di prodotti usati
			//Gruppo 22: negozi di articoli etnici (oggettistica, mobili, ecc.)
			//Gruppo 23: negozi con focalizzazione dell'assortimento su prodotti di ferramenta

			// variabili di appoggio per il calcolo
			String[] nomiCampiT_ES = new String[2];

            // assegnazione del tipo di campo con dati territoriali
			nomiCampiT_ES[0] = "B00201";
			nomiCampiT_ES[1] = "B00401";
			double[] clusterTT;

			// esegue la regressione territoriale con i nomi contenuti in nomiCampiT_ES
			clusterTT = getClustersTerritoriali("comtr.txt", nomiCampiT_ES[0], nomiCampiT_ES,false, false);

	        //ponderazione
			this.impostaTerrPonderata(clusterTT);

			//calcolo il valore della variabile cv pervenuto
			double valCVCond = CalcoliUtili.getCvCond(posizione);
            lista.addElement(new Double(valCVCond));
			this.setValueInAlvirexModel("Cv", valCVCond);

			//setto il valore di costi produzione e spese acquisto servizi
	        this.setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
	        this.setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));

	        // setto spese per lavoro dipendente e stock
			this.setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));
			// Here the "Beni" model entry holds the stock, unlike other modules where it holds
			// depreciable assets.
			this.setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));

			// Ten capped condition values follow in ascending thresholds, e.g. with 28000 they
			// give 10000, 12000, 20000, 25000, 28000, then 28000 for every higher cap.
			lista.addElement(new Double(this.min(valCVCond, 10000)));
			lista.addElement(new Double(this.min(valCVCond, 12000)));
			lista.addElement(new Double(this.min(valCVCond, 20000)));
			lista.addElement(new Double(this.min(valCVCond, 25000)));
			lista.addElement(new Double(this.min(valCVCond, 30000)));
			lista.addElement(new Double(this.min(valCVCond, 37000)));
			lista.addElement(new Double(this.min(valCVCond, 45000)));
			lista.addElement(new Double(this.min(valCVCond, 47000)));
			lista.addElement(new Double(this.min(valCVCond, 50000)));
			lista.addElement(new Double(this.min(valCVCond, 100000)));

			//calcolo il valore della variabile costo del lavoro pervenuto
			double valCostoLav = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			lista.addElement(new Double(valCostoLav));

			//calcolo la somma dei costi della produzione di servizi e
			//della spesa per l'acquisizione di servizi
			double valCosServSpeSer = CalcoliUtili.getCostoProduzioneServizi(getPosizione())+
									  CalcoliUtili.getSpeseAcquistiServizi(getPosizione());

			lista.addElement(new Double(valCosServSpeSer));


			// altri costi per servizi
			double speseAltreSpeseServizi = CalcoliUtili.getAltriCostiServizi(getPosizione());
			lista.addElement(new Double(speseAltreSpeseServizi));

			// numero addetti totali
			NumeroAddetti na = NumeroAddetti.getInstance(1.0);
			// The percentage fields A01102 and A01202 are turned into persons minus one and
			// floored at 0, then formula 68 staff are added; e.g. 150 and 50 give 1 plus that
			// count.
			double nTot_serv = max(0, GestisciFormule.calcolaEspressione("(A01102+A01202)/100-1",getPosizione())) + na.calcola(na.FORMULA_68,getPosizione());
			lista.addElement(new Double(nTot_serv));

			// calcolo il valore dei beni strumentali mobili pervenuto
			double valBenStr_Mob = max(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()), 0);
			lista.addElement(new Double(valBenStr_Mob));

			// radice quadrata dei beni strumentali mobili
			lista.addElement(new Double(Math.pow(valBenStr_Mob,0.5)));

			// beni strumentali mobili elevati a 0.7
			lista.addElement(new Double(Math.pow(valBenStr_Mob,0.7)));

			// aggiungo i costi servizi
			lista.addElement(new Double(valCosServSpeSer + speseAltreSpeseServizi));

			// calcolo cond_cv*(clusterTT[2]+clusterTT[4])/unita' locali compilate
			double valCVCondPerClusterTerrTot = 0;
			double unitaLocaliCompilate = this.getUnitaLocaliCompilate(nomiCampiT_ES);
			// With no compiled local units the element is still appended as 0, keeping later
			// positions aligned and avoiding division by zero.
			if(unitaLocaliCompilate==0){
				lista.addElement(new Double(0));
			}else{
				// For example a condition value of 1000 with cluster shares 0.3 and 0.2 over 2
				// units gives 1000*0.5/2 = 250.
				valCVCondPerClusterTerrTot = valCVCond * (clusterTT[2] + clusterTT[4]) / unitaLocaliCompilate;
				lista.addElement(new Double(valCVCondPerClusterTerrTot));
			}

            // (costi_prod_servizi + spese_acq_servizi + altri_costi_servizi + abbattimentoF12)
			lista.addElement(new Double(valCosServSpeSer + speseAltreSpeseServizi + valCostoLav));

            // cond_cv + costi_prod_servizi + spese_acq_servizi + altri_costi_servizi + abbattimentoF12
			lista.addElement(new Double(valCosServSpeSer + speseAltreSpeseServizi + valCostoLav + valCVCond));

		} catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return lista;
	}

}
