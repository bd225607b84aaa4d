/*
 * Supplies the sector-specific inputs of a calculation built on Calcolo: a table of 24 group
 * descriptions, a vector of additive components read from declaration fields, and a vector of
 * regression variables. Values come through inherited accessors such as getDoubleValue,
 * getSommaUnitaLocali and getPosizione, and through CalcoliUtili helpers, all working over the
 * data handed to the constructor. Consumers read both vectors by position, so element order is
 * part of the contract. Both builders catch any exception, log it and return whatever they had
 * filled so far. getRegressione also writes three cluster values into the inherited model before
 * it builds its vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUG66U extends Calcolo {

	/**
	 * Hands the data table to Calcolo unchanged; the class keeps no fields of its own, so every
	 * value is read through inherited accessors.
	 */
	public CalcoloUG66U(Hashtable accessoDati) {
		super (accessoDati);
		}

    /**
     * Returns a new array of 24 descriptions indexed 0 to 23, as marked at each entry. An entry's
     * index is its group number, so inserting or reordering entries shifts every later group.
     */
    public String[] getDescrizioniGruppiOmogenei() {
		return new String[]{	"Realizzazione di software E.R.P.", 	//--- Gruppo 0
								"Outsourcing informatico",			   	//--- Gruppo 1
								"Consulenza per la progettazione/riprogettazione del sistema informativo",			   	//--- Gruppo 2
								"Imprese di grandi dimensioni",	 		//--- Gruppo 3
								"Imprese che erogano corsi di formazione",						   		//--- Gruppo 4
								"Realizzazione di software per il comparto editoriale",	//--- Gruppo 5
								"Software house di medio-grandi dimensioni",	//--- Gruppo 6
								"Centri di elaborazione dati di medie dimensioni",	//--- Gruppo 7
								"Realizzazione di software per il comparto sanitario",	//--- Gruppo 8
								"Realizzazione di software per il comparto finanziario",//--- Gruppo 9
								"Software house di piccole dimensioni specializzate nello sviluppo e personalizzazione nello sviluppo e personalizzazione di software applicativi",  //--- Gruppo 10
								"Installazione, manutenzione e riparazione di hardware informatico",   //--- Gruppo 11
								"Manutenzione di macchine per ufficio",   //--- Gruppo 12
								"Centri elaborazione dati di piccole dimensioni",   //--- Gruppo 13
								"Elaborazioni grafiche svolte con l'ausilio di mezzi informatici",   //--- Gruppo 14
								"Manutenzione e riparazione di personal computer con commercializzazione di hardware informatico",   //--- Gruppo 15
								"Acquisizione ed elaborazione di dati non contabili",   //--- Gruppo 16
								"Centri Elaborazione Dati di grandi dimensioni",   //--- Gruppo 17
								"Gestione di banche dati",   //--- Gruppo 18
								"Realizzazione di software per le societa' manifatturiere",   //--- Gruppo 19
								"Realizzazione di software per la pubblica amministrazione",   //--- Gruppo 20
								"Realizzazione di software per il datawarehousing",   //--- Gruppo 21
								"Centri specializzati nella manutenzione, riparazione e vendita di hardware informatico di medio-grandi dimensioni",   //--- Gruppo 22
								"Internet Service Provider e servizi di connettivita'"   //--- Gruppo 23
								};

		}

    //---------------------------------------------------------
    //--- Restituisce il vettore delle componenti addittive ---
    //---------------------------------------------------------
    public Vector getAD() {
		// Builds 56 Doubles at positions 0 to 55, as marked, in a fixed order that the consumer
		// reads by index.
		Vector vettore = new Vector();
		try {
			// Position 0 is a staff count from NumeroAddetti. It uses FORMULA_1 when isCodFisc()
			// holds and FORMULA_6 otherwise, then raises the result to at least 1, so a computed
			// 0.4 becomes 1 while 2.5 stays 2.5.
			NumeroAddetti tmp = NumeroAddetti.getInstance(1d);
			double ngg = 0;
			if (isCodFisc())
				ngg = tmp.calcola(tmp.FORMULA_1,getPosizione());
			else
				ngg = tmp.calcola(tmp.FORMULA_6,getPosizione());
			if (ngg<1) ngg=1;
			vettore.addElement(new Double(ngg));									//0
			// Positions 1 to 3 are totals over the local units for each listed field, not single
			// values.
			vettore.addElement(new Double(this.getSommaUnitaLocali("B00301")));		//1
			vettore.addElement(new Double(this.getSommaUnitaLocali("B00401")));		//2
			vettore.addElement(new Double(this.getSommaUnitaLocali("B00601")));		//3
			vettore.addElement(new Double(this.getDoubleValue("D00101")));			//4
			vettore.addElement(new Double(this.getDoubleValue("D00301")));			//5
			vettore.addElement(new Double(this.getDoubleValue("D00401")));			//6
			vettore.addElement(new Double(this.getDoubleValue("D00501")));			//7
			vettore.addElement(new Double(this.getDoubleValue("D00901")));			//8
			vettore.addElement(new Double(this.getDoubleValue("D01101")));			//9
			vettore.addElement(new Double(this.getDoubleValue("D01201")));			//10
			vettore.addElement(new Double(this.getDoubleValue("D01401")));			//11
			vettore.addElement(new Double(this.getDoubleValue("D01501")));			//12
			// Position 13 adds two fields into one slot. Positions 30 and 39 do the same, and
			// position 54 adds three, so each group of related fields still takes exactly one
			// position.
			vettore.addElement(new Double(this.getDoubleValue("D01601")+
										  this.getDoubleValue("D01701")));			//13
			vettore.addElement(new Double(this.getDoubleValue("D02001")));			//14
			vettore.addElement(new Double(this.getDoubleValue("D02101")));			//15
			vettore.addElement(new Double(this.getDoubleValue("D02301")));			//16
			vettore.addElement(new Double(this.getDoubleValue("D02401")));			//17
			vettore.addElement(new Double(this.getDoubleValue("D02501")));			//18
			vettore.addElement(new Double(this.getDoubleValue("D02601")));			//19
			vettore.addElement(new Double(this.getDoubleValue("D02801")));			//20
			vettore.addElement(new Double(this.getDoubleValue("D02901")));			//21
			vettore.addElement(new Double(this.getDoubleValue("D03001")));			//22
			vettore.addElement(new Double(this.getDoubleValue("D05901")));			//23
			vettore.addElement(new Double(this.getDoubleValue("D06001")));			//24
			vettore.addElement(new Double(this.getDoubleValue("D06201")));			//25
			vettore.addElement(new Double(this.getDoubleValue("D06301")));			//26
			vettore.addElement(new Double(this.getDoubleValue("D06601")));			//27
			vettore.addElement(new Double(this.getDoubleValue("D07001")));			//28
			vettore.addElement(new Double(this.getDoubleValue("D07101")));			//29
			vettore.addElement(new Double(this.getDoubleValue("D07401")+
										  this.getDoubleValue("D07501")));			//30
			vettore.addElement(new Double(this.getDoubleValue("D07701")));			//31
			vettore.addElement(new Double(this.getDoubleValue("D07801")));			//32
			vettore.addElement(new Double(this.getDoubleValue("D09601")));			//33
			vettore.addElement(new Double(this.getDoubleValue("D09701")));			//34
			vettore.addElement(new Double(this.getDoubleValue("D10601")));			//35
			vettore.addElement(new Double(this.getDoubleValue("D10701")));			//36
			vettore.addElement(new Double(this.getDoubleValue("D10901")));			//37
			vettore.addElement(new Double(this.getDoubleValue("D11401")));			//38
			vettore.addElement(new Double(this.getDoubleValue("D11601")+
										  this.getDoubleValue("D11701")));			//39
			// Positions 40 to 45 each add the 01 and 02 columns of one row. Their order (D124,
			// then D120 to D123, then D125) differs from the field numbering, and the slot order
			// is what consumers rely on.
			vettore.addElement(new Double(this.getDoubleValue("D12401")+
					  					  this.getDoubleValue("D12402")));			//40
			vettore.addElement(new Double(this.getDoubleValue("D12001")+
					  					  this.getDoubleValue("D12002")));			//41
			vettore.addElement(new Double(this.getDoubleValue("D12101")+
					  					  this.getDoubleValue("D12102")));			//42
			vettore.addElement(new Double(this.getDoubleValue("D12201")+
					  					  this.getDoubleValue("D12202")));			//43
			vettore.addElement(new Double(this.getDoubleValue("D12301")+
					  					  this.getDoubleValue("D12302")));			//44
			vettore.addElement(new Double(this.getDoubleValue("D12501")+
		  					  			  this.getDoubleValue("D12502")));			//45
			vettore.addElement(new Double(this.getDoubleValue("D03701")));			//46
			vettore.addElement(new Double(this.getDoubleValue("D08201")));			//47
			vettore.addElement(new Double(this.getDoubleValue("D08601")));			//48
			vettore.addElement(new Double(this.getDoubleValue("D08801")));			//49
			vettore.addElement(new Double(this.getDoubleValue("D09001")));			//50
			vettore.addElement(new Double(this.getDoubleValue("D09101")));			//51
			vettore.addElement(new Double(this.getDoubleValue("D10001")));			//52
			vettore.addElement(new Double(this.getDoubleValue("D10201")));			//53
			vettore.addElement(new Double(this.getDoubleValue("D12701")+
										  this.getDoubleValue("D12801")+
										  this.getDoubleValue("D12901")));			//54
			// Position 55 is the only field from section E and closes the vector.
			vettore.addElement(new Double(this.getDoubleValue("E00201")));			//55
		}
		catch(Exception e) {
			// Any exception is logged and the vector is returned as filled so far, so a failure
			// while reading the field for position k yields only the positions below k rather than
			// 56 values.
			MetodiUtili.logEccezioni(e);
		}

		return vettore;
     }
     
    /**
     * Builds 29 regression inputs at positions 0 to 28. First it computes three cluster values
     * from their lookup files and levels, stores them in the model and passes them to addTerr.
     * These clusters also decide which of D04501, D04601 and D04701 enter positions 19 to 21.
     */
    public Vector getRegressione() {
		Vector vettore = new Vector();
		try {
		//---------------------------------------------------------
		//--- Vettore variabili indipendenti ----------------------
		//---------------------------------------------------------
			double clusterGenerale;
 			// Each cluster is read, written to the model under its name, then fetched back with
 			// getModel for addTerr, so addTerr receives the value as it is stored in the model.
 			clusterGenerale = getClusterAnagrafico("gentr.txt","comunale");
 			setValueInAlvirexModel("ClusterGenerale",clusterGenerale);
 			addTerr(getModel("ClusterGenerale"));
 			double clusterProvinciale;
 			clusterProvinciale = getClusterAnagrafico("sgprovtr.txt","provinciale");
 			setValueInAlvirexModel("ClusterSpecifico1",clusterProvinciale);
 			addTerr(getModel("ClusterSpecifico1"));

 			double clusterRegionale;
 			clusterRegionale = getClusterAnagrafico("sg50treg.txt","regionale");
 			setValueInAlvirexModel("ClusterSpecifico2",clusterRegionale);
 			addTerr(getModel("ClusterSpecifico2"));			
 			double stockMob = CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) ;
 			// The movable-asset stock is floored at 1000 before the powers are taken, so a small
 			// or zero stock still gives positive terms: 0 becomes 1000, and stock^0.5 is then
 			// about 31.62.
 			if(stockMob<1000) stockMob=1000;
 			double stockOutZ_03=new Double(Math.pow(stockMob,0.3));
 			double stockOutZ_04=new Double(Math.pow(stockMob,0.4));
 			double stockOutZ_05=new Double(Math.pow(stockMob,0.5));
 			double stockOutZ_06=new Double(Math.pow(stockMob,0.6));
 			//Costruisco il driver
 			double stockZVis = new Double(this.getDoubleValue("E00701") +
 					this.getDoubleValue("E00801") + this.getDoubleValue("E00901") +
 					this.getDoubleValue("E01001") + this.getDoubleValue("E01101") + 
 					this.getDoubleValue("E01201"));
 			// The region comes from CodiceCatastale. stockZVis, the sum of E00701 to E01201,
 			// serves only as a gate further on: the per-asset terms are computed only when this
 			// sum does not exceed the total stock.
 			String regione = getRegione(getStringValue("CodiceCatastale"));
 			double val_centro=0;
 			// For Lazio, Marche, Toscana and Umbria, val_centro weights the sum of D04501, D04601,
 			// D04701 and D05001 by stock^0.5/100; elsewhere only D05001 is used. With a stock of
 			// 10000 (root 100) and a field sum of 30, the result is 30*100/100 = 30.
 			if(regione.equals("LAZIO") || regione.equals("MARCHE") || regione.equals("TOSCANA") || regione.equals("UMBRIA")){
 				val_centro=(this.getDoubleValue("D04501")+
 					this.getDoubleValue("D04601")+
 					this.getDoubleValue("D04701")+
 					this.getDoubleValue("D05001"))*stockOutZ_05/100;
 			}else{
 				val_centro=this.getDoubleValue("D05001")*stockOutZ_05/100;
 			}
 
 			double val_03=0;
 			double val_04=0;
 			double val_05=0;
 			double val_06=0;
 			// For the eight listed regions, each val_ term adds D04501, D04601 and D04701 to
 			// D05101 and D05201; elsewhere only D05101 and D05201 count. Each term then multiplies
 			// that sum by its own stock power and divides by 100.
 			if(regione.equals("ABRUZZO") ||
 					regione.equals("BASILICATA")  |
 					regione.equals("CALABRIA")  |
 					regione.equals("CAMPANIA")  |
 					regione.equals("MOLISE")  |
 					regione.equals("PUGLIA")  |
 					regione.equals("SARDEGNA")  |
 					regione.equals("SICILIA")
 			){
 				val_03=(this.getDoubleValue("D04501")+
 						this.getDoubleValue("D04601")+
 						this.getDoubleValue("D04701")+
 						this.getDoubleValue("D05101")+
 						this.getDoubleValue("D05201"))*stockOutZ_03/100;
 				val_04=(this.getDoubleValue("D04501")+
 						this.getDoubleValue("D04601")+
 						this.getDoubleValue("D04701")+
 						this.getDoubleValue("D05101")+
 						this.getDoubleValue("D05201"))*stockOutZ_04/100;
 				val_05=(this.getDoubleValue("D04501")+
 						this.getDoubleValue("D04601")+
 						this.getDoubleValue("D04701")+
 						this.getDoubleValue("D05101")+
 						this.getDoubleValue("D05201"))*stockOutZ_05/100;
 				val_06=(this.getDoubleValue("D04501")+
 						this.getDoubleValue("D04601")+
 						this.getDoubleValue("D04701")+
 						this.getDoubleValue("D05101")+
 						this.getDoubleValue("D05201"))*stockOutZ_06/100;
 			}else{
 				val_03=(this.getDoubleValue("D05101")+
 						this.getDoubleValue("D05201"))*stockOutZ_03/100;
 				val_04=(this.getDoubleValue("D05101")+
 						this.getDoubleValue("D05201"))*stockOutZ_04/100;
 				val_05=(this.getDoubleValue("D05101")+
 						this.getDoubleValue("D05201"))*stockOutZ_05/100;
 				val_06=(this.getDoubleValue("D05101")+
 						this.getDoubleValue("D05201"))*stockOutZ_06/100;
 			}
 			double valoreProd = CalcoliUtili.getCvProd(getPosizione()) + CalcoliUtili.getEsistenzeUltraArt93(getPosizione()) - CalcoliUtili.getRimanenzeUltraArt93(getPosizione());
 			// Position 0 is production value plus opening inventories minus closing inventories,
 			// as given by the named helpers, clamped at 0, so -500 is stored as 0.
 			if(valoreProd>=0) vettore.addElement(new Double(valoreProd)); 		//0
 			else vettore.addElement(new Double(0)); 		//0
 			double vociF;
  			// Position 1 also keeps the helper's result in vociF.
  			vettore.addElement(new Double(vociF=CalcoliUtili.calcolaAbbattimentoF12(getPosizione())));  //1

 			double  speseServ = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
 			vettore.addElement(new Double(speseServ)); 		//2
 			double altriGodBeniTer= CalcoliUtili.getAltriCostiServizi(getPosizione());
 			double costoGodBeniTer = CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione());
 			// costiTerzi, at position 3, adds the two third-party cost helpers. costiTerziTotali,
 			// at position 4, adds the services purchases to it again, so position 4 equals
 			// position 2 plus position 3.
 			double costiTerzi=altriGodBeniTer+costoGodBeniTer;
 			vettore.addElement(new Double(costiTerzi));
 			double costiTerziTotali = costiTerzi+ CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
 			vettore.addElement(new Double(costiTerziTotali));
 			// Positions 5 to 7 hold getSociFam(1), then D09601 and D09701, the same fields as
 			// positions 33 and 34 of getAD.
 			vettore.addElement(new Double(this.getSociFam(1)));
 			vettore.addElement(new Double(this.getDoubleValue("D09601")));
 			vettore.addElement(new Double(this.getDoubleValue("D09701")));
 			// Positions 8 to 13 hold stock^0.3 through stock^0.7 and then the floored stock. Later
 			// code reads positions 8, 9 and 11 back by index, so these slots must not move.
 			vettore.addElement(new Double(stockOutZ_03)); //8
 			vettore.addElement(new Double(stockOutZ_04)); //9
 			vettore.addElement(new Double(stockOutZ_05)); //10
 			vettore.addElement(new Double(stockOutZ_06)); //11
 			vettore.addElement(new Double(Math.pow(stockMob,0.7)));
 			vettore.addElement(new Double(stockMob));
 			// Positions 14 to 18 hold the regional weighted terms computed above.
 			vettore.addElement(new Double(val_03));
 			vettore.addElement(new Double(val_04));
 			vettore.addElement(new Double(val_05));
 			vettore.addElement(new Double(val_06));
 			vettore.addElement(new Double(val_centro));
 			double c10,c11;
			// Positions 19 to 21 each add up to three parts: D04501, D04601 or D04701, weighted by
			// a stock power and divided by 100. Each part counts only when its cluster (general,
			// provincial or regional) equals 2 or 5. With a stock of 10000, position 8 is
			// 10000^0.3 ≈ 15.85, so D04501 = 40 with general cluster 2 adds 6.34.
			if(clusterGenerale==2 || clusterGenerale==5 ) c10 = this.getDoubleValue("D04501")*((Double)vettore.elementAt(8)).doubleValue()/100;
			else c10=0;
			if(clusterProvinciale==2 || clusterProvinciale==5 ) c11 = this.getDoubleValue("D04601")*((Double)vettore.elementAt(8)).doubleValue()/100;
			else c11=0;
			double c12;
			if(clusterRegionale==2 || clusterRegionale==5 ) c12 = this.getDoubleValue("D04701")*((Double)vettore.elementAt(8)).doubleValue()/100;
			else c12=0;
			
 			vettore.addElement(new Double(c10+c11+c12));
 			// Position 20 rereads element 9 (power 0.4), and position 21 rereads element 11 (power
 			// 0.6). Element 10 is skipped, so the 0.5 power has no cluster term.
 			if(clusterGenerale==2 || clusterGenerale==5 ) c10 = this.getDoubleValue("D04501")*((Double)vettore.elementAt(9)).doubleValue()/100;
			else c10=0;
			if(clusterProvinciale==2 || clusterProvinciale==5 ) c11 = this.getDoubleValue("D04601")*((Double)vettore.elementAt(9)).doubleValue()/100;
			else c11=0;
			if(clusterRegionale==2 || clusterRegionale==5 ) c12 = this.getDoubleValue("D04701")*((Double)vettore.elementAt(9)).doubleValue()/100;
			else c12=0;
 			
 			vettore.addElement(new Double(c10+c11+c12));
 			if(clusterGenerale==2 || clusterGenerale==5 ) c10 = this.getDoubleValue("D04501")*((Double)vettore.elementAt(11)).doubleValue()/100;
			else c10=0;
			if(clusterProvinciale==2 || clusterProvinciale==5 ) c11 = this.getDoubleValue("D04601")*((Double)vettore.elementAt(11)).doubleValue()/100;
			else c11=0;
			if(clusterRegionale==2 || clusterRegionale==5 ) c12 = this.getDoubleValue("D04701")*((Double)vettore.elementAt(11)).doubleValue()/100;
			else c12=0;
 			
 			vettore.addElement(new Double(c10+c11+c12));
 			//stockOutZ_04
 			double perc_beni_locazione =  CalcoliUtili.getValBeniStrumMobLocazione(posizione) / CalcoliUtili.getStock(getPosizione());
			double stockZ_04_0= new Double(Math.max(this.getDoubleValue("E00801")-this.getDoubleValue("E00801")*perc_beni_locazione,0));
			double stockZ_04_1=new Double(Math.max(this.getDoubleValue("E00901")-this.getDoubleValue("E00901")*perc_beni_locazione,0));
			double f1Ztr04;
			// Positions 22 to 28 are non-zero only when the total stock is positive and stockZVis
			// does not exceed it; otherwise 0 is stored. This way values built from the ratio,
			// whose divisor is the stock, reach the vector only when that divisor is positive.
			// With a share of 0 and E00801 = E00901 = 10000, position 22 is 2*10000^0.4 ≈ 79.6.
			if ((CalcoliUtili.getStock(getPosizione())>0) && (stockZVis<=CalcoliUtili.getStock(getPosizione())))  
				f1Ztr04 = Math.pow(stockZ_04_0, 0.4)+Math.pow(stockZ_04_1, 0.4);
	    else f1Ztr04=0;
			vettore.addElement(new Double(f1Ztr04)); // zvis 0.4
			double stockZ_04_2 = new Double(Math.max(this.getDoubleValue("E01001")-this.getDoubleValue("E01001")*perc_beni_locazione,0));  
			// stockZ_04_3 computes the same share inline. E00701 is counted in stockZVis but
			// enters none of these terms.
			double stockZ_04_3 = new Double(Math.max(this.getDoubleValue("E01101")-this.getDoubleValue("E01101")*CalcoliUtili.getValBeniStrumMobLocazione(posizione)/CalcoliUtili.getStock(getPosizione()),0));
			double f1Ztra04;
			if ((CalcoliUtili.getStock(getPosizione())>0) && (stockZVis<=CalcoliUtili.getStock(getPosizione())))  
				f1Ztra04 = Math.pow(stockZ_04_2, 0.4)+Math.pow(stockZ_04_3, 0.4);
	    else f1Ztra04=0;
			vettore.addElement(new Double(f1Ztra04));
			
			double stockZ_04_4 = new Double(Math.max(this.getDoubleValue("E01201")-this.getDoubleValue("E01201")*perc_beni_locazione,0)); 
			double f1Ztrb04;
			// Position 24 adds the E01201 term to position 23, and position 25 holds that E01201
			// term alone.
			if ((CalcoliUtili.getStock(getPosizione())>0) && (stockZVis<=CalcoliUtili.getStock(getPosizione())))  
				f1Ztrb04 = f1Ztra04+Math.pow(stockZ_04_4, 0.4);
	    else f1Ztrb04=0;
			vettore.addElement(new Double(f1Ztrb04));
			double f1Ztrc04;
			if ((CalcoliUtili.getStock(getPosizione())>0) && (stockZVis<=CalcoliUtili.getStock(getPosizione())))  
				f1Ztrc04 = new Double(Math.pow(stockZ_04_4, 0.4));
	    else f1Ztrc04=0;
			vettore.addElement(new Double(f1Ztrc04));
			//stockOutZ_05
			double f1Ztr05;
			// Position 26 sums the E01001, E01101 and E01201 terms at power 0.5. Positions 27 and
			// 28 split the 0.6 power: E01001 plus E01101 first, then E01201 alone.
			if ((CalcoliUtili.getStock(getPosizione())>0) && (stockZVis<=CalcoliUtili.getStock(getPosizione())))
				f1Ztr05 =  new Double(Math.pow(stockZ_04_2, 0.5)) + Math.pow(stockZ_04_3, 0.5) + Math.pow(stockZ_04_4, 0.5);
	    else f1Ztr05=0;
			vettore.addElement(new Double(f1Ztr05));
			//stockOutZ_0_6
			double f1Ztr06;
			if ((CalcoliUtili.getStock(getPosizione())>0) && (stockZVis<=CalcoliUtili.getStock(getPosizione())))
				f1Ztr06 =  new Double(Math.pow(stockZ_04_2, 0.6)) + Math.pow(stockZ_04_3, 0.6);
			else f1Ztr06=0;
			vettore.addElement(new Double(f1Ztr06));
			double f1Ztr06_1;
			if ((CalcoliUtili.getStock(getPosizione())>0) && (stockZVis<=CalcoliUtili.getStock(getPosizione())))
				f1Ztr06_1 =  new Double(Math.pow(stockZ_04_4, 0.6));
			else f1Ztr06_1=0;
		
			vettore.addElement(new Double(f1Ztr06_1));
		} 
		catch(Exception e){
    	// As in getAD, an exception is logged and the partly filled vector is returned. Any
    	// cluster values already stored in the model stay there.
    	MetodiUtili.logEccezioni(e);		}   		
		return vettore;
	}
   
    
}
