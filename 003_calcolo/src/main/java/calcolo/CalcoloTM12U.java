/*
 * Turns one input table, handed to the Calcolo superclass, into the ordered value lists of two
 * computing steps, and names fifteen groups through getDescrizioniGruppiOmogenei. getAD derives a
 * head count from the A fields and splits unit data into single-unit and multi-unit slots. It adds
 * some D-field terms only when the flag it stored earlier at index 7 is 0. getRegressione loads
 * territorial terms from comtr.txt, records five base amounts in the model, and adds the getCvCond
 * result with a ladder of caps and weighted variants. Any exception is logged and the partly
 * filled Vector returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM12U extends Calcolo {
	
	public CalcoloTM12U(Hashtable dati) {
		super(dati);
	}
	
	public java.lang.String[] getDescrizioniGruppiOmogenei() {
		return new String[]{
				"Librerie di medio-grandi dimensioni",
				"Librerie specializzate in pubblicazioni per l'infanzia e libri di narrativa",
				"Librerie in franchising o affiliate",
				"Librerie con vendita prevalente di testi scolastici",
				"Librerie di piccole dimensioni con assortimento despecializzato",
				"Librerie specializzate in libri di narrativa e di saggistica",
				"Catene di librerie",
				"Librerie di grandi dimensioni",
				"Cartolibrerie",
				"Librerie localizzate all'interno di 'altre strutture'",
				"Librerie specializzate in libri nuovi d'occasione",
				"Librerie localizzate all'interno di centri commerciali al dettaglio",
				"Librerie con vendita prevalente di manuali per uso professionale" +
				" e pubblicazioni specialistiche",
				"Librerie specializzate in testi universitari",
				"Librerie specializzate in libri di hobby, gastronomia, salute, bellezza, sport," +
				" fumetti, esoterismo e manuali di genere vario"
		};
	}
	
	public Vector getAD(){
		Vector variabiliAd = new Vector();
		try{
			double familiari;
			// The two branches differ: without isCodFisc the sum adds A00501, three A0x02
			// percentages and A01102, A01202 and A01301; with it, the sum starts from 1 and adds
			// A00702 instead of the last three. A total of 624 across A00101 to A00401 counts as
			// 2.
			if (!isCodFisc())
				familiari=(getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")+getDoubleValue("A00401"))/312 + getDoubleValue("A00501")
				+ (getDoubleValue("A00802")/100+getDoubleValue("A00902")/100+getDoubleValue("A01002")/100)
				+ getDoubleValue("A01102")/100+getDoubleValue("A01202")/100+getDoubleValue("A01301");
			else
				familiari=1+(getDoubleValue("A00101")+getDoubleValue("A00201")+getDoubleValue("A00301")+getDoubleValue("A00401"))/312 
				+getDoubleValue("A00501")+ (getDoubleValue("A00802")/100+getDoubleValue("A00902")/100+getDoubleValue("A01002")/100)
				+getDoubleValue("A00702")/100;
			// Floors the count at 1, so 0.4 becomes 1.
			double familiariNeg= familiari<1?1:familiari;
			// Only B00401 is counted here; getMaxUnitaLocali gives a separate figure that sets the
			// flags at indexes 6 and 7.
			double unitaLocaliA=getUnitaLocaliCompilate(new String[]{"B00401"});
			double unitaLocaliMulti=getMaxUnitaLocali("B01101","B01101");
			// Paired slots: exactly one unit fills the first of each pair, more than one fills the
			// second, and none leaves both at 0; for unit fields the single case reads entry 0
			// with getDoubleValueQuadroMultiplo and the multi case sums all units.
			if (unitaLocaliA==1)
				variabiliAd.addElement(new Double(familiariNeg));
			else
				variabiliAd.addElement(new Double(0.0));
			if (unitaLocaliA>1)
				variabiliAd.addElement(new Double(familiariNeg));
			else
				variabiliAd.addElement(new Double(0.0));
			if (unitaLocaliA==1)
				variabiliAd.addElement(new Double(getDoubleValueQuadroMultiplo("B00401",0)));
			else
				variabiliAd.addElement(new Double(0.0));
			if (unitaLocaliA>1)
				variabiliAd.addElement(new Double(getSommaUnitaLocali("B00401")));
			else
				variabiliAd.addElement(new Double(0.0));
			if (unitaLocaliA==1)
				variabiliAd.addElement(new Double(getDoubleValueQuadroMultiplo("B00501",0)));
			else
				variabiliAd.addElement(new Double(0.0));
			if (unitaLocaliA>1)
				variabiliAd.addElement(new Double(getSommaUnitaLocali("B00501")));
			else
				variabiliAd.addElement(new Double(0.0));
			// Index 6 is 1 only for a value of 2 and index 7 only for 3; any other value leaves
			// both at 0.
			if (unitaLocaliMulti==2)
				variabiliAd.addElement(new Double(1));
			else
				variabiliAd.addElement(new Double(0.0));	
			if (unitaLocaliMulti==3)
				variabiliAd.addElement(new Double(1));
			else
				variabiliAd.addElement(new Double(0.0));
			if (unitaLocaliA==1)
				variabiliAd.addElement(new Double(getDoubleValueQuadroMultiplo("B01301",0)));
			else
				variabiliAd.addElement(new Double(0.0));
			if (unitaLocaliA>1)
				variabiliAd.addElement(new Double(1));
			else
				variabiliAd.addElement(new Double(0.0));
			variabiliAd.addElement(new Double(getDoubleValue("D02501")));
			variabiliAd.addElement(new Double(getDoubleValue("D02601")));
			variabiliAd.addElement(new Double(getDoubleValue("D00301")));
			// Applies two percentages to D00301 after removing D01001 and D01101: 50, 40000, 10
			// and 20 give 50 * 40000 * 70 / 10000 = 14000.
			variabiliAd.addElement(new Double(getDoubleValue("D00201")*getDoubleValue("D00301")*(100-getDoubleValue("D01001")-getDoubleValue("D01101"))/10000));
			variabiliAd.addElement(new Double(getDoubleValue("D00601")));
			variabiliAd.addElement(new Double(getDoubleValue("D00201")*getDoubleValue("D00601")*(100-getDoubleValue("D01001")-getDoubleValue("D01101"))/10000));
			variabiliAd.addElement(new Double(getDoubleValue("D00801")));
			// Index 7 is the flag for a getMaxUnitaLocali value of 3; this term and the two near
			// the end are added only when that flag is 0.
			if (((Double)variabiliAd.elementAt(7)).doubleValue()==0)
				variabiliAd.addElement(new Double(getDoubleValue("D01201")*getDoubleValue("D01301")/100));
			else
				variabiliAd.addElement(new Double(0.0));
			variabiliAd.addElement(new Double(getDoubleValue("D01601")));
			variabiliAd.addElement(new Double(getDoubleValue("D01801")));
			variabiliAd.addElement(new Double(getDoubleValue("D01701")*getDoubleValue("D01801")/100));
			variabiliAd.addElement(new Double(getDoubleValue("D02001")));
			variabiliAd.addElement(new Double(getDoubleValue("D02201")));
			variabiliAd.addElement(new Double(getDoubleValue("D02301")));
			variabiliAd.addElement(new Double(getDoubleValue("D04301")));
			variabiliAd.addElement(new Double(getDoubleValue("D02701")));
			variabiliAd.addElement(new Double(getDoubleValue("D03601")));	
			variabiliAd.addElement(new Double(getDoubleValue("E00101")));	
			// Squares D01001 and divides by 100, so 30 gives 9.
			if (((Double)variabiliAd.elementAt(7)).doubleValue()==0)
				variabiliAd.addElement(new Double(getDoubleValue("D01001")*getDoubleValue("D01001")/100));	
			else
				variabiliAd.addElement(new Double(0.0 ));
			if (((Double)variabiliAd.elementAt(7)).doubleValue()==0)
				variabiliAd.addElement(new Double(getDoubleValue("D01101")));
			else
				variabiliAd.addElement(new Double(0.0));
			variabiliAd.addElement(new Double(getDoubleValue("D04501")));
			
		}catch (Exception e){
			MetodiUtili.logEccezioni(e);
		}
		return variabiliAd;
	}
	
	public Vector getRegressione(){
		Vector varReg = new Vector();
		try{
			// Territorial terms here are keyed on B00101, and the unit count below uses the same
			// field.
			double[] territoriali2 = getClustersTerritoriali("comtr.txt",new String[]{"B00101"},false,false);
			impostaTerrPonderata(territoriali2);
			double unitaLocaliA3=getUnitaLocaliCompilate(new String[]{"B00101"});
			double cvF1=CalcoliUtili.getCvCond(posizione);
			setValueInAlvirexModel("CV", cvF1);
			double costoService=CalcoliUtili.getCostoProduzioneServizi(posizione);
			setValueInAlvirexModel("CostoProdSer", costoService);
			double speseService=CalcoliUtili.getSpeseAcquistiServizi(posizione);
			setValueInAlvirexModel("SpeseAcqSer", speseService);
			double beniStrumentali=CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione);
			setValueInAlvirexModel("Beni", beniStrumentali);
			double speseLavDip=CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", speseLavDip);
			// Index 0 is the full amount and the next ten cap it at rising levels: 60000 gives
			// 20000, 50000, 55000 and then 60000 for the rest.
			varReg.addElement(new Double(cvF1));
			varReg.addElement(new Double(Math.min(cvF1,20000)));
			varReg.addElement(new Double(Math.min(cvF1,50000)));
			varReg.addElement(new Double(Math.min(cvF1,55000)));
			varReg.addElement(new Double(Math.min(cvF1,65000)));
			varReg.addElement(new Double(Math.min(cvF1,70000)));
			varReg.addElement(new Double(Math.min(cvF1,150000)));
			varReg.addElement(new Double(Math.min(cvF1,180000)));
			varReg.addElement(new Double(Math.min(cvF1,200000)));
			varReg.addElement(new Double(Math.min(cvF1,250000)));
			varReg.addElement(new Double(Math.min(cvF1,300000)));
			// Zero units adds 0 instead of dividing.
			if (unitaLocaliA3>0)
				varReg.addElement(new Double(cvF1*(territoriali2[2]+territoriali2[4])/unitaLocaliA3));
			else
				varReg.addElement(new Double(0.0));
			varReg.addElement(new Double(cvF1*getDoubleValue("D01001")/100));
			// Weights cvF1 by the D04001 share of getRicaviArt85ab capped at 1: 80000 with 30000
			// of 120000 gives 20000.
			if (CalcoliUtili.getRicaviArt85ab(posizione)>0)
				varReg.addElement(new Double(cvF1*Math.min(getDoubleValue("D04001")/CalcoliUtili.getRicaviArt85ab(posizione),1)));
			else
				varReg.addElement(new Double(0.0));
			varReg.addElement(new Double(getSociFam(3)));				
			varReg.addElement(new Double(beniStrumentali));
			// Two cost sums close the list, the second also including speseLavDip.
			varReg.addElement(new Double(costoService+speseService));
			varReg.addElement(new Double(speseLavDip));
			varReg.addElement(new Double(costoService+speseLavDip+speseService));
			
		}catch (Exception e){
			MetodiUtili.logEccezioni(e);
		}
		return varReg;
	}
	

}
