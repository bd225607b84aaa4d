/*
 * Builds two ordered vectors of numbers for a sports-facility calculation on top of Calcolo. getAD
 * turns raw form fields, read through getDoubleValue and getSommaUnitaLocali, into indicator
 * values, and sorts most counts into classes 0 to 3. getRegressione collects cost and asset
 * figures from CalcoliUtili, adds power transforms and capped copies, and writes several of them
 * to the Alvirex model through setValueInAlvirexModel. Each value's position comes from the order
 * of the addElement calls. Both methods catch any exception, log it and return the vector built so
 * far, so a failure gives a shorter vector rather than a thrown exception.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG83U extends Calcolo {
	public CalcoloTG83U(Hashtable htGrezzo) {
		super(htGrezzo);

	}

	/**
	 * Returns 16 values in fixed order: staff, surface, lane km, water factor, gas factor,
	 * vehicles, then the facility-count classes and pool, golf and field indicators.
	 */
	public Vector getAD() throws Exception{
		Vector v = new Vector();
		try{
			double addetti = 0.0;
			NumeroAddetti na = NumeroAddetti.getInstance(1.0);
			// The branch only picks which NumeroAddetti formula runs on the same position and
			// factor 1.0.
			if (isCodFisc()) {
				addetti =na.calcola(na.FORMULA_3, this.getPosizione(), 1.0);
				v.addElement(new Double(addetti));
			} else {
				addetti = na.calcola(na.FORMULA_8, this.getPosizione(), 1.0);
				v.addElement(new Double(addetti));
			}

			double superficie = 0.0;
			// Surface counts only when at least one of the five pool fields is positive, otherwise
			// it stays 0.
			if (getDoubleValue("E02901")+getDoubleValue("E03001")+getDoubleValue("E03101")+getDoubleValue("E03201")+getDoubleValue("E03301") >0)
				superficie = getSommaUnitaLocali("B00701");
			v.addElement(new Double(superficie));

			double km = getSommaUnitaLocali("B00801");//km di corsie di nuoto
			v.addElement(new Double(km));

			double fa = getDoubleValue("D06701");//fattore Acqua per pulimento e docce
			v.addElement(new Double(fa));

			double fg = getDoubleValue("D06801");//fattore Gas per riscaldameto acqua
			v.addElement(new Double(fg));

			double automezzi = getDoubleValue("E00101")+getDoubleValue("E00201")+getDoubleValue("E00301");
			v.addElement(new Double(automezzi));

			double grandiemotoNoGo = 0.0;
			// The count is taken only when the E017–E019 pairs sum to zero. It then becomes a
			// class: 0 maps to 0, exactly 1 to 1, (1,2] to 2 and anything else to 3. So 1.5 gives
			// 2, 4 gives 3, and 0.5 also falls through to 3.
			if (getDoubleValue("E01701")+getDoubleValue("E01702")+getDoubleValue("E01801")+getDoubleValue("E01802")+getDoubleValue("E01901")+getDoubleValue("E01902")==0)
				grandiemotoNoGo = getDoubleValue("E01501")+getDoubleValue("E01502")+getDoubleValue("E01601")+getDoubleValue("E01602");
			double d=grandiemotoNoGo;
			if (d==0)
				grandiemotoNoGo = 0.0;
			else{
				if (d==1)
					grandiemotoNoGo=1.0;
				else{
					if (d>1 && d<=2)
						grandiemotoNoGo=2.0;
					else
						grandiemotoNoGo=3.0;
				}
			}
			v.addElement(new Double(grandiemotoNoGo));

			double figli = 0.0;

			// Applies only when both the E015/E016 group and the E017–E019 group are positive. The
			// combined total is classed (0,3] as 1, (3,5] as 2 and above as 3, so 2 plus 3 gives
			// 5, which is class 2.
			if (getDoubleValue("E01501")+getDoubleValue("E01502")+getDoubleValue("E01601")+getDoubleValue("E01602") > 0 && getDoubleValue("E01701")+getDoubleValue("E01702")+getDoubleValue("E01801")+getDoubleValue("E01802")+getDoubleValue("E01901")+getDoubleValue("E01902") > 0)
				figli=getDoubleValue("E01501")+getDoubleValue("E01502")+getDoubleValue("E01601")+getDoubleValue("E01602") + getDoubleValue("E01701")+getDoubleValue("E01702")+getDoubleValue("E01801")+getDoubleValue("E01802")+getDoubleValue("E01901")+getDoubleValue("E01902");
			if (figli==0)
				figli = 0.0;
			else{
				if (figli>0 && figli<=3)
					figli=1.0;
				else{
					if (figli>3 && figli<=5)
						figli=2.0;
					else
						figli=3.0;
				}
			}
			v.addElement(new Double(figli));

			double grandiemotoSiGo = 0.0;
			// The test reads only the 01 fields of E017–E019, but the summed count also adds their
			// 02 fields. Classes are 1 for exactly 1, 2 for (1,3] and 3 above.
			if (getDoubleValue("E01701")+getDoubleValue("E01801")+getDoubleValue("E01901")>0	&& getDoubleValue("E01501")+getDoubleValue("E01502")+getDoubleValue("E01601")+getDoubleValue("E01602")==0)
				grandiemotoSiGo = getDoubleValue("E01701")+getDoubleValue("E01702")+getDoubleValue("E01801")+getDoubleValue("E01802")+getDoubleValue("E01901")+getDoubleValue("E01902");

			if (grandiemotoSiGo==0)
				grandiemotoSiGo = 0.0;
			else{
				if (grandiemotoSiGo==1)
					grandiemotoSiGo=1.0;
				else{
					if (grandiemotoSiGo>1 && grandiemotoSiGo<=3)
						grandiemotoSiGo=2.0;
					else
						grandiemotoSiGo=3.0;
				}
			}

			v.addElement(new Double(grandiemotoSiGo));

			//	ESISTANZA DI CENTRI BENESSERE
			double benessere = 0.0;
			double dgr = getDoubleValue("E01501")+getDoubleValue("E01502")+getDoubleValue("E01601")+getDoubleValue("E01602");
			double dsgr = getDoubleValue("E01701")+getDoubleValue("E01801")+getDoubleValue("E01901");
			// The 02 fields are summed only when both the E015/E016 total and the 01 fields of
			// E017–E019 are zero.
			if (dgr==0 && dsgr==0)
				benessere = getDoubleValue("E01702")+getDoubleValue("E01802")+getDoubleValue("E01902");
			v.addElement(new Double(benessere));


			//	CAMPI DA TENNIS
			d=0.0;
			// The variable d is reused here. The tennis count comes from E020 only when both E039
			// fields are zero.
			if ((getDoubleValue("E03901")+getDoubleValue("E03902"))==0)
				d=getDoubleValue("E02001")+getDoubleValue("E02002");

			double campTen = 0.0;
			if (d==0)
				campTen=0.0;
			else{
				if (d==1)
					campTen=1.0;
				else{
					if (d>1 && d<=3)
						campTen=2.0;
					else
						campTen=3.0;
				}
			}

			v.addElement(new Double(campTen));

			//	CAMPI POLIVALENTI
			double campPol = 0.0;
			// Both E020 and E039 totals must be positive. The combined total is classed (0,4] as 1
			// and (4,8] as 2, so 2 plus 3 gives 5, which is class 2.
			if ((getDoubleValue("E02001")+getDoubleValue("E02002"))>0	&& (getDoubleValue("E03901")+getDoubleValue("E03902"))>0){
				d=getDoubleValue("E02001")+getDoubleValue("E02002")+getDoubleValue("E03901")+getDoubleValue("E03902");
				if (d==0)
					campPol=0.0;
				else{
					if (d>0 && d<=4)
						campPol=1.0;
					else{
						if (d>4 && d<=8)
							campPol=2.0;
						else
							campPol=3.0;
					}
				}
			}
			v.addElement(new Double(campPol));

			//ESISTENZA DI PISCINE
			double esistPiscine = getDoubleValue("E02901") + getDoubleValue("E03001") + getDoubleValue("E03101") + getDoubleValue("E03201") + getDoubleValue("E03301");
			v.addElement(new Double(esistPiscine));
			//NUMERO DI PISCINE SCOPERTE
			double numPisScop = getDoubleValue("E03601")+getDoubleValue("E03602");
			v.addElement(new Double(numPisScop));

			//	ESISTENZA DI CAMPI DA GOLF
			d = getDoubleValue("E03801");
			// The raw E03801 value is stored unchanged, with no class applied.
			v.addElement(new Double(d));

			//	CAMPI SENZA CAMPI DA TENNIS
			d=0.0;
			// This is the reverse of the tennis case. E039 counts only when both E020 fields are
			// zero, with classes (0,2], (2,4] and above.
			if ((getDoubleValue("E02001")+getDoubleValue("E02002"))==0)
				d=getDoubleValue("E03901")+getDoubleValue("E03902");

			double campNoTen = 0.0;
			if (d==0)
				campNoTen=0.0;
			else{
				if (d>0 && d<=2)
					campNoTen=1.0;
				else{
					if (d>2 && d<=4)
						campNoTen=2.0;
					else
						campNoTen=3.0;
				}
			}
			v.addElement(new Double(campNoTen));
		}catch(Exception e)
		{
			// After logging, the method still returns v, which may be partly filled.
			MetodiUtili.logEccezioni(e);
		}
		return v ;
	}

	/**
	 * Builds a new twelve-entry array on each call.
	 */
	public String[] getDescrizioniGruppiOmogenei(){
		String gruppiOmogenei[]={"Campi da tennis","Campi da golf","Impianti polisportivi di grandi dimensioni","Campi polivalenti (calcetto, basket, pallavolo)"
				,"Piscine scoperte","Centri equitazione","Impianti sportivi dotati di palestra e piscina","Impianti sportivi dotati di campi da tennis e campi polivalenti (calcetto, basket, pallavolo)"
				,"Palestre","Piscine coperte","Palestre di piccole dimensioni","Piste da motociclismo/motocross/go-cart"};
		return gruppiOmogenei;


	}

	/**
	 * Returns up to 27 values, numbered in the trailing comments. Some inputs are also written to
	 * the Alvirex model.
	 */
	public Vector getRegressione() throws Exception
	{
		Vector v=new Vector();

		try
		{
			double cvProdCond = 0.0;
			double costoProduzioneServizi = 0.0;  	//BX
			double speseAcquistiServizi = 0.0;		//B6 BX
			double cvProse = 0.0;
			double costoGodBeniTerLocazione = 0.0;	//B8
			double altriCostiServizi =0.0;  //BV

			double d;

			cvProdCond = CalcoliUtili.getCvProdCond(getPosizione());
			v.addElement(new Double(cvProdCond));  //1

			// INSERIMENTTO VARIABILI XML ALVIREX
			setValueInAlvirexModel("CvProd", cvProdCond);

			costoProduzioneServizi = CalcoliUtili.getCostoProduzioneServizi(getPosizione());
			// INSERIMENTTO VARIABILI XML ALVIREX
			setValueInAlvirexModel("CostoProdSer", costoProduzioneServizi);
			speseAcquistiServizi = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
			// INSERIMENTTO VARIABILI XML ALVIREX
			setValueInAlvirexModel("SpeseAcqSer", speseAcquistiServizi);

			v.addElement(new Double(speseAcquistiServizi));  //2

			// The sign of getCvProd, not of cvProdCond, decides whether element 3 repeats the
			// service purchase cost.
			if (CalcoliUtili.getCvProd(getPosizione()) < 0)	{
				cvProse = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
			}
			else {
				cvProse = CalcoliUtili.getCvProse(getPosizione());
			}


			v.addElement(new Double(cvProse));  //3

			double abbattimentoF12 = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			v.addElement(new Double(abbattimentoF12));  //4

			// INSERIMENTTO VARIABILI XML ALVIREX
			setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));

			// INSERIMENTTO VARIABILI XML ALVIREX
			setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));


			// Element 5 sums the inputs but leaves out a negative cvProdCond. The d from this step
			// is used again for element 21.
			if (cvProdCond < 0){
				d = speseAcquistiServizi + abbattimentoF12;
				v.addElement(new Double(d));  //5
			}
			else {
				d = cvProdCond + speseAcquistiServizi + abbattimentoF12;
				v.addElement(new Double(d));  //5
			}


			costoGodBeniTerLocazione = CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione());
			v.addElement(new Double(costoGodBeniTerLocazione)); //6


			altriCostiServizi = CalcoliUtili.getAltriCostiServizi(getPosizione());
			v.addElement(new Double(altriCostiServizi));  //7


			//Beni Strumentali Mobili
			double GV=0.0;
			double GV1=0.0;
			double GV04=0.0;
			double GV05=0.0;
			double GV06=0.0;
			double GV07=0.0;
			double GV08=0.0;


			// Elements 8 to 12 raise the same movable-asset value to the powers 0.4, 0.5, 0.6, 0.7
			// and 0.8. Any value that is not positive gives 0, because Math.pow of a negative base
			// with a fractional exponent is NaN. For GV 10000 they are about 39.8, 100, 251.2,
			// 631.0 and 1584.9.
			GV = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());

			if (GV > 0){
				GV04 = Math.pow(GV, 0.4);
			}
			else {
				GV04 = 0;
			}
			v.addElement(new Double(GV04)); 	//8

			GV1 = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			if (GV1 > 0){
				GV05 = Math.sqrt(GV1);
			}
			else {
				GV05 = 0;
			}
			v.addElement(new Double(GV05));	//9



			GV06 = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			if (GV06 > 0){
				GV06 = Math.pow(GV06, 0.6);
			}
			else {
				GV06 = 0;
			}
			v.addElement(new Double(GV06));  //10


			GV07 = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			if (GV07 > 0){
				GV07 = Math.pow(GV07, 0.7);
			}
			else {
				GV07 = 0;
			}
			v.addElement(new Double(GV07));  //11


			GV08 = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			if (GV08 > 0){
				GV08 = Math.pow(GV08, 0.8);
			}
			else {
				GV08 = 0;
			}
			v.addElement(new Double(GV08)); //12


			//ColNew
			double AMMTOT = getColNew(3);
			double AMMTOT05 = 0;
			AMMTOT05 = AMMTOT;
			v.addElement(new Double(AMMTOT05)); //13

			//SociAmmNew
			double AMMSOC = 0;
			AMMSOC = getSociNew(3);
			v.addElement(new Double(AMMSOC));   //14

			//SociAmmfamiliari
			double AMMFAM = getSociFam(3);
			v.addElement(new Double(AMMFAM));  //15

			double PIC005=0, PIC006=0, PIC007=0,PIC008=0,PIC009=0,PIC010=0, PIC011=0;


			// Elements 16 to 20 cap cvProdCond at rising limits, and negatives pass through
			// unchanged. For 7000 the five values are 4000, 5000, 7000, 7000 and 7000.
			PIC005 = Math.min(cvProdCond, 4000);
			v.addElement(new Double(PIC005));  //16

			PIC006 = Math.min(cvProdCond, 5000);

			v.addElement(new Double(PIC006));  //17


			PIC007 = Math.min(cvProdCond, 10000);

			v.addElement(new Double(PIC007));   //18


			PIC008 = Math.min(cvProdCond, 15000);

			v.addElement(new Double(PIC008)); //19


			PIC009 = Math.min(cvProdCond, 25000);

			v.addElement(new Double(PIC009)); //20

			// Caps the element 5 total at 200000.
			PIC010 = Math.min(d, 200000);

			v.addElement(new Double(PIC010));	//21

			PIC011 = getSommaUnitaLocali("B00801");
			v.addElement(new Double(PIC011));		//22

			double hik4=0,hik5=0,hik6=0,hik7=0;

			// Elements 23 to 26 are uncapped sums of the same E017–E019, E020 and E039 fields that
			// getAD uses.
			hik4 = getDoubleValue("E01701")+getDoubleValue("E01702")+getDoubleValue("E01801")+getDoubleValue("E01802")+getDoubleValue("E01901")+getDoubleValue("E01902");
			v.addElement(new Double(hik4)); 		//23

			hik5 = getDoubleValue("E01702")+getDoubleValue("E01802")+getDoubleValue("E01902");
			v.addElement(new Double(hik5));		//24

			hik6 = getDoubleValue("E02001")+getDoubleValue("E02002");
			v.addElement(new Double(hik6));		//25

			hik7 = getDoubleValue("E03901")+getDoubleValue("E03902");
			v.addElement(new Double(hik7));		//26

			// Element 27 repeats the E039 total only when confrontaCampoUnitaLocali, checking
			// B01901 with MINORE_UGUALE against 180, returns true. Otherwise it is 0.
			boolean verificaMagUni = confrontaCampoUnitaLocali("B01901", MINORE_UGUALE, new double[] {180}, new String[] {"B00101"}, true);
			if (verificaMagUni)

				v.addElement(new Double(hik7));		//27
			else
				v.addElement(new Double(0.0));			//27

		}	catch(Exception e)
		{
			// Logs the error, then returns the elements added so far.
			MetodiUtili.logEccezioni(e);
		}

		return v ;
	}

}
