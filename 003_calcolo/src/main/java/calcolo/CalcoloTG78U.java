/*
 * Builds two ordered lists of numeric indicators for one declaration, reading each field by its
 * code through the inherited getDoubleValue. getAD derives two activity shares from D00101,
 * D00201, D00701 and D00801, then scales several D-fields by those rounded shares and sorts one
 * scaled total into classes 0 to 4. getRegressione combines results from CalcoliUtili and
 * GestisciFormule for the current getPosizione, caps or clamps some of them, and also records
 * several of them with setValueInAlvirexModel. Both methods catch any exception, log it with
 * MetodiUtili and return whatever values were appended before the failure.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG78U extends Calcolo{
	/**
	 * All inputs come from the Hashtable handed to Calcolo; this class declares no fields of its
	 * own.
	 */
	public CalcoloTG78U(Hashtable dati) {
		super(dati);
	}//fine costruttore	
	
	/**Calcola le Variabili AD per l'attivit				
	 */
	public Vector getAD(){
		// Values are appended in a fixed order, so inserting, removing or moving a step shifts the
		// index of every later value.
		Vector valoriAD = new Vector();
		try {			
			double superficieTotale=0;
			double superficieOrganizaz=0;
			double superficieIntermediaz=0;
			double perOrganizzazione=0;
			double perIntermediazione=0;			
						
			// Shared denominator for both shares; when it is zero or negative both shares fall
			// back to 0, which also avoids a division by zero.
			double somma=getDoubleValue("D00101")+getDoubleValue("D00201")+getDoubleValue("D00701")+getDoubleValue("D00801");
			
			NumeroAddetti addettiObj = NumeroAddetti.getInstance(1);
			double nrAddetti=0;
			
			// The headcount formula depends on isCodFisc: FORMULA_3 when it is true, FORMULA_8
			// otherwise, both with the current position and 1.
			if(isCodFisc())
				nrAddetti=addettiObj.calcola(addettiObj.FORMULA_3, getPosizione(), 1);
			else
				nrAddetti=addettiObj.calcola(addettiObj.FORMULA_8, getPosizione(), 1);
			
			valoriAD.addElement(new Double(nrAddetti));
			
			double nrUL=getSommaUnitaLocali("B00301");
			valoriAD.addElement(new Double(nrUL));
			
			// Example: D00101=30, D00201=20, D00701=40 and D00801=10 give somma 100 and a share of
			// 30, so round1 is 30.
			if(somma>0) 								
				perOrganizzazione=(getDoubleValue("D00101")/somma)*100;
			else
				perOrganizzazione=0;
				
			double round1=Math.round(perOrganizzazione);
			valoriAD.addElement(new Double(round1));
			
			
			double sommaP2 = getDoubleValue("D00301")+getDoubleValue("D00401");					
			valoriAD.addElement(new Double(sommaP2));
											
			// With the same example, (40+10)/100*100 gives 50, so round2 is 50.
			if(somma>0)
				perIntermediazione=((double)(getDoubleValue("D00701")+getDoubleValue("D00801"))/somma)*100;
			else
				perIntermediazione=0;
			
			double round2 = Math.round(perIntermediazione);
			valoriAD.addElement(new Double(round2));
			
			
			// Fields scaled by round1 here are rounded to whole units: D00901=250 with round1=30
			// gives 75.
			double valP1=Math.round(getDoubleValue("D00901")*round1/100);
			valoriAD.addElement(new Double(valP1));
			
			double valD1001=Math.round(getDoubleValue("D01001")*round1/100);
			double valD1002=Math.round(getDoubleValue("D01002")*round1/100);
			double tipologia= 0;
			
			// The rounded sum is bucketed as 0 gives 0, up to 25 gives 1, up to 50 gives 2, up to
			// 75 gives 3 and above 75 gives 4. A negative sum matches no branch and leaves 0.
			// Example: 20 and 10 sum to 30, which is class 2.
			if (valD1001 + valD1002 ==0){
			    tipologia = 0;
			}
			else if(((valD1001 + valD1002 > 0)&&(valD1001 + valD1002 <=25))){
			    tipologia = 1;
			}else if (((valD1001 + valD1002 > 25)&&(valD1001 + valD1002 <= 50))) {
				tipologia = 2;
			}else if (((valD1001 + valD1002 > 50)&&(valD1001 + valD1002 <= 75))){
			    tipologia = 3;
			}else if(valD1001 + valD1002 > 75){
			    tipologia = 4;
			}
            
			valoriAD.addElement(new Double(tipologia));
			
			double valP3 = Math.round(getDoubleValue("D01301")*round1/100);
			valoriAD.addElement(new Double(valP3));
			
								
			// P4, P5 and P6 are not rounded, unlike P1, P3 and the D01001/D01002 terms; P4 and P5
			// use the intermediation share round2 instead of round1.
			double valP4 = (getDoubleValue("D01501")*round2/100);
			valoriAD.addElement(new Double(valP4));
			
			double valP5 = ((getDoubleValue("D01701")+getDoubleValue("D01801")+
					getDoubleValue("D01901")+getDoubleValue("D02001")+getDoubleValue("D02101")+
					getDoubleValue("D02201"))*round2/100);
									
			valoriAD.addElement(new Double(valP5));
			
			
			double valP6 = (getDoubleValue("D03101")*round1/100);
			valoriAD.addElement(new Double(valP6));
			
			// The last four values are copied from their fields without scaling.
			double valP7 = getDoubleValue("D03401");
			
			valoriAD.addElement(new Double(valP7));
			
			double valP8 = getDoubleValue("MD07201");
			valoriAD.addElement(new Double(valP8));
					
			double valP9 = getDoubleValue("D04401");
			valoriAD.addElement(new Double(valP9));
			
			double valP10 = getDoubleValue("D04501");
			valoriAD.addElement(new Double(valP10));
									
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}			
		
		return valoriAD;
	}//fine getAD
	
	
	public String[] getDescrizioniGruppiOmogenei(){
		String[] descr = { "Agenzie di grandi dimensioni con attivita' mista di organizzazione e intermediazione",
						"Agenzie intermediarie specializzate in turismo incoming",
						"Agenzie intermediarie operanti in franchising o affiliate a gruppi di acquisto/network",
						"Agenzie specializzate in turismo incoming",
						"Agenzie con attivita' mista di organizzazione e intermediazione",
						"Agenzie specializzate in turismo outgoing",
						"Agenzie specializzate in attivita' di biglietteria ",
						"Agenzie che vendono al pubblico prevalentemente tramite Internet e call center",
						"Tour operator che vendono tramite agenzie intermediarie",
						"Agenzie aderenti a consorzi",
						"Agenzie intermediarie",
						"Agenzie specializzate in viaggi di lavoro",
						"Agenzie in franchising o affiliate a gruppi di acquisto/network "		
						};
		
		return descr;
		
	}//fine getDescrizioniGruppiOmogenei
	
	public Vector getRegressione(){
		Vector valoriVar = new Vector();				
		try {
			double sommaCostiPersonale=0;
			double fatturatoServizi=0;
			double costoProduzioneServizi=0;
			double costoTotaleServizi=0;
			double costoTotaleServiziExtra18=0;
			double speseAcquistiServizi=0;
			double altriCostiServizi=0;
			double costoPersonaleRapportatoAdAltriCosti=0;
			double totMerci=0;
			double percOrganizzazione=0;
			double logBeniStr=0;
				
		double speseRapportateMenoSpesePerAltriBeni=0;
		
		// These three CalcoliUtili results are read once and reused below; the sign of cvProd
		// decides whether costoTotaleServizi includes it.
		double abbattimentoF12=CalcoliUtili.calcolaAbbattimentoF12(getPosizione());	
		double beniStr=CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
		double cvProd=CalcoliUtili.getCvProd(getPosizione());
		//D001+D002+D007+D008
		
		double somma=getDoubleValue("D00101")+getDoubleValue("D00201")+getDoubleValue("D00701")+getDoubleValue("D00801");
		// perOrganizzazione feeds only the last value, ricaviAltroValore.
		if(somma>0) 								
			percOrganizzazione=(getDoubleValue("D00101")/somma)*100;
								
		double perOrganizzazione=Math.round(percOrganizzazione);
	
		// Sets the inherited terrCoerenza from sgprovtr.txt keyed on B00101; nothing later in this
		// method reads it.
		terrCoerenza = getCluster("sgprovtr.txt",new String[]{"B00101"},false,true,2,5);
		
		double costoProduzioneServ=CalcoliUtili.getCvProdCond(getPosizione());
		valoriVar.addElement(new Double(costoProduzioneServ));
		// setValueInAlvirexModel keeps named values apart from the returned vector; CostoProdSer
		// and Beni are recorded only there.
		setValueInAlvirexModel("CvProd",costoProduzioneServ);	
		
		double costoProdSer=CalcoliUtili.getCostoProduzioneServizi(getPosizione());			
		setValueInAlvirexModel("CostoProdSer",costoProdSer);			
								
		double speseAcqSer=CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
		setValueInAlvirexModel("SpeseAcqSer",speseAcqSer);

		double speseLav=abbattimentoF12;
		setValueInAlvirexModel("SpeseLavDip",speseLav);
		
		//CV origine beni
		double cvBeni=CalcoliUtili.getStock(getPosizione());
		setValueInAlvirexModel("Beni",cvBeni);
		
		speseAcquistiServizi=CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
		valoriVar.addElement(new Double(speseAcquistiServizi));
		
		// With a negative cvProd only the purchases count. Example: cvProd -500 with purchases
		// 2000 gives 2000, while cvProd 500 gives 2500.
		if(cvProd<0)
			costoTotaleServizi=speseAcquistiServizi;
		else			
			costoTotaleServizi=cvProd+speseAcquistiServizi;
		
		valoriVar.addElement(new Double(costoTotaleServizi));
		
		altriCostiServizi=CalcoliUtili.getAltriCostiServizi(getPosizione());		
		valoriVar.addElement(new Double(altriCostiServizi));
		
		//costo personale F12
		valoriVar.addElement(new Double(abbattimentoF12));
		
		double costoAmmortamenti=Math.max(beniStr,0);
		valoriVar.addElement(new Double(costoAmmortamenti));
		
		double costoProdServizi=0;
			// The powered asset values are computed only for a positive beniStr and are 0
			// otherwise; resetting costoProdServizi before the 0.6 power keeps the 0.5 result from
			// carrying over.
			if(beniStr>0)
				costoProdServizi=CalcoliUtili.getBeniStrumMobiliElevatoA(0.5,getPosizione());
				
		valoriVar.addElement(new Double(costoProdServizi));
		
		costoProdServizi=0;
			if(beniStr>0)
				costoProdServizi=CalcoliUtili.getBeniStrumMobiliElevatoA(0.6,getPosizione());
				
		valoriVar.addElement(new Double(costoProdServizi));
		
		costoTotaleServiziExtra18=getColNew(3);		
		valoriVar.addElement(new Double(costoTotaleServiziExtra18));
		
		double costoExtra=getSociNew(3);
		valoriVar.addElement(new Double(costoExtra));
		
		// The A01102 plus A01202 total is divided by 100 and reduced by 1, and the result is kept
		// only when positive. Example: 150 and 50 give 1, while any total of 100 or less gives 0.
		double costoTotaleServiziMaggi=(getDoubleValue("A01102") + getDoubleValue("A01202"))/100-1;
		costoTotaleServiziExtra18=0;
		if(costoTotaleServiziMaggi>0)
			costoTotaleServiziExtra18=costoTotaleServiziMaggi;
		
		double costoTotaleImboZubbiA = GestisciFormule.calcolaEspressione("(A00902+A01002)/100 +(A00702+A00802)/100",getPosizione());
						
		costoProdServizi=costoTotaleServiziExtra18+costoTotaleImboZubbiA;

		valoriVar.addElement(new Double(costoProdServizi));
		
		// Caps costoProduzioneServ at 50000 and, two lines on, costoTotaleServizi at 15000.
		double costoCvserv=Math.min(costoProduzioneServ,50000);		
		valoriVar.addElement(new Double(costoCvserv));
		
		double costoSpeseAcq=Math.min(costoTotaleServizi,15000);		
		valoriVar.addElement(new Double(costoSpeseAcq));
		
		// Clamped at 0 when D04601 and D04701 exceed the product; percTipologiaF gets the same
		// clamp, valoreProdotto does not.
		double percTipologia=Math.max(GestisciFormule.calcolaEspressione("(D00301+D00401)*(D01701+D01801+D01901)/100-D04601-D04701",getPosizione()),0);
					
		valoriVar.addElement(new Double(percTipologia));
		
		double valoreProdotto= (getDoubleValue("D00301")+getDoubleValue("D00401"))* getDoubleValue("D02001")/100;
		
		valoriVar.addElement(new Double(valoreProdotto));
	
		double percTipologiaF=Math.max(GestisciFormule.calcolaEspressione("(D00301+D00401)*D02101/100-D04801",getPosizione()),0);
				
		valoriVar.addElement(new Double(percTipologiaF));
		
		double sommaProdotti=percTipologia+ valoreProdotto+percTipologiaF;
		valoriVar.addElement(new Double(sommaProdotti));
		
		// margineA and imposte are the same product, so the result is that product times 0.934.
		// Example: D00301+D00401=1000 with D01501+D01601=20 gives 200, minus 13.2, which is 186.8.
		double margineA= (getDoubleValue("D00301")+getDoubleValue("D00401"))*(getDoubleValue("D01501")+getDoubleValue("D01601"))/100;
		double aliquotaIva=0.066;
		double imposte=(double)(getDoubleValue("D00301")+getDoubleValue("D00401"))*(getDoubleValue("D01501")+getDoubleValue("D01601"))/100; 
		double iva=aliquotaIva * imposte;
		
		margineA= margineA-iva;
		valoriVar.addElement(new Double(margineA));
		
		// Applies the percentage left after the seven fields from D01501 to D02101. Example: 1000
		// with those fields summing to 60 gives 400.
		double margineB= (getDoubleValue("D00301")+getDoubleValue("D00401"))*(100-(getDoubleValue("D01501")+getDoubleValue("D01601")+getDoubleValue("D01701")+getDoubleValue("D01801")+
		        getDoubleValue("D01901")+getDoubleValue("D02001")+getDoubleValue("D02101")))/100;
		valoriVar.addElement(new Double(margineB));
		
		valoriVar.addElement(new Double(margineA+margineB));
				
		// Example: costoProduzioneServ 10000, perOrganizzazione 30 and D01201 50 give 10000 * 15 /
		// 100, which is 1500.
		double ricaviAltroValore=(double)costoProduzioneServ*(perOrganizzazione*getDoubleValue("D01201")/100)/100;
		
		valoriVar.addElement(new Double(ricaviAltroValore));
		
		
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}					
		
		return valoriVar;
	}//fine getRegressione	
	
}//fine class
