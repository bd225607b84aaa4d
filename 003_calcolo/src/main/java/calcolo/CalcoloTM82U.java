/*
 * Computes the derived inputs for one sector's estimate from declaration values that Calcolo
 * exposes by field code and by multi-row block. getAD returns a Vector of Doubles whose meaning
 * depends only on position. It holds staff figures split by the D01402 percentage and by the
 * residual percentage not claimed by the sector fields, then the sector percentages, a weight
 * based on the largest sector share, and an export share with its band. getRegressione returns a
 * second positional Vector of cost and revenue figures, with revenue also repeated under five
 * caps. Both methods log any exception and return the elements added before it, so a caller can
 * receive a shorter Vector.
 */
package calcolo;

import common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM82U extends Calcolo {

	public CalcoloTM82U(Hashtable risultati) {		
		super(risultati);
	}

	/**
	 * Element order is what the consumer relies on. Indices 0-3 are staff values scaled by the
	 * D01402 percentage, and 4-7 are the same values scaled by the residual share ind. Next come
	 * eight percentage figures, then PPT, its ratio to purchase costs, the export share and the
	 * export band, for 20 elements in all.
	 */
	public Vector getAD(){
		Vector v = new Vector();
        try {
            double D003 = 0.0D;
            double D002 = 0.0D;
            NumeroAddetti addetti = NumeroAddetti.getInstance(1.0D);
            
            //ADD
            double dipInps = 0.0D;
			if (isCodFisc())//Verifica se è ditta individuale
				dipInps = addetti.calcola(addetti.FORMULA_3, getPosizione(), 1.0D);
			else
				dipInps = addetti.calcola(addetti.FORMULA_8, getPosizione(), 1.0D);
				// This line runs after both branches, because the if/else above has no braces. For
				// example, 2 employees with D01402 at 30 give 0.6.
				v.addElement(new Double((dipInps * getDoubleValue("D01402")) / 100.0D));

            
            //DIR
            double adm = 0.0D;
            double dir = 0.0D;
            // Both totals run across every row of the multi-row block. With no rows, adm and dir
            // stay 0, and so do every element derived from them.
            int i = getNumeroQuadriMultipli();
            for (int a = 0; a < i; a++) {
                adm += getDoubleValueQuadroMultiplo("B00401", a);
                dir += getDoubleValueQuadroMultiplo("B00501", a);
            }
            v.addElement(new Double((dir * getDoubleValue("D01402")) / 100.0D));

            
            //IMP
            v.addElement(new Double((adm * getDoubleValue("D01402")) / 100.0D));
            
            
            //APP+CONT
            v.addElement(new Double((getDoubleValue("D06903") * getDoubleValue("D01402")) / 100.0D));
            
        
            // The seven groups read here are subtracted from 100 to form ind. Groups totalling 60
            // give ind 0.4, so 10 employees contribute 4.0 at index 4. If the groups add up to
            // more than 100, ind becomes negative.
            double afficolt = (getDoubleValue("D00502") + getDoubleValue("D00602") + getDoubleValue("D00702") + getDoubleValue("D00802") + getDoubleValue("D00902") + getDoubleValue("D01002") + getDoubleValue("D01102") + getDoubleValue("D01202") + getDoubleValue("D01302"));
            
			double agrind = getDoubleValue("D01402");
			
			double tessile = (getDoubleValue("D01502") + getDoubleValue("D01702"));
			
			double auto = getDoubleValue("D01602");
			
			double macconst = (getDoubleValue("D02002") + getDoubleValue("D02102") + getDoubleValue("D02202") + getDoubleValue("D02702") + getDoubleValue("D02802"));
			
			double elletrcons = (getDoubleValue("D02302") + getDoubleValue("D02402") + getDoubleValue("D02502"));
			
			double altrquat = (getDoubleValue("D02602") + getDoubleValue("D03001"));
			
			// quota residua non attribuita ai settori
			double ind = (100.0D - afficolt - agrind - tessile - auto - macconst - elletrcons - altrquat) / 100.0D;
            
            //ADD
            v.addElement(new Double(dipInps * ind));
            
            //DIR
			v.addElement(new Double(dir * ind));
			
			//IMP
			v.addElement(new Double(adm * ind));
			
			//APP+CONT
			v.addElement(new Double(getDoubleValue("D06903") * ind));
        
            
            //%SET_PRIM
            v.addElement(new Double(afficolt));
            
            //%SET_FTF
            v.addElement(new Double(altrquat));
            
            //%SET_TERZ
			v.addElement(new Double(macconst));

			
			//AFFICOLT
			v.addElement(new Double(getDoubleValue("D01402")));

			//TESSILE
			v.addElement(new Double(tessile));

			//AUTO
			v.addElement(new Double(getDoubleValue("D01602")));

			//ELECTRCONS
			v.addElement(new Double(getDoubleValue("D02302")));

			//MACCONST
			v.addElement(new Double(elletrcons));

        
			//RGG = raggruppamenti
			double RGG = max(afficolt,
									max(getDoubleValue("D01402"),
									max(tessile,
									max(getDoubleValue("D01602"),
									max(macconst, max(elletrcons, max(getDoubleValue("D01802"), getDoubleValue("D01902"))))))));
			
			//PST = prestanza
			double PST = Math.pow((1.0D - RGG/ 100.0D), 2);
			
			//PPT = prestanza*perc. prestazioni
			double PPT = PST * getDoubleValue("D07601") + PST * getDoubleValue("D07701");
			// RGG is the largest of the group percentages and of D01802 and D01902. RGG 40 gives
			// PST (1 - 0.4)^2 = 0.36, and with D07601 at 10 and D07701 at 5, PPT is 0.36 * 15 =
			// 5.4.
			v.addElement(new Double(PPT));
        
			
			//ITC+SBN+ACQ
			double ITC = (getDoubleValue(CalcoliUtili.getCodiceCampoDaMappatura("ACQUISTI")) + getDoubleValue(CalcoliUtili.getCodiceCampoDaMappatura("COSTO_PROD_SER")) + getDoubleValue(CalcoliUtili.getCodiceCampoDaMappatura("SPESE_ACQ_SER")) + getDoubleValue(CalcoliUtili.getCodiceCampoDaMappatura("ALTRI_COSTI_SERV")));
			
			//PRS = peso presenza PPT/ITC+SBN+ACQ
			D002 = 0.0D;
			// A zero or negative ITC total leaves the ratio at 0 instead of dividing by it. For
			// example, PPT 5.4 and ITC 540 give 1.0.
			if (ITC > 0.0D)
				D002 = PPT * 100.0D / ITC;
			
			v.addElement(new Double(D002));

			
			//EST
			double D006 = ((getDoubleValue("D06301")+getDoubleValue("D06401")) * (100.0D - afficolt)) / 100.0D;//% vendite per esportazione
			
			// Export sales are reduced by the afficolt share. D06301 30 plus D06401 10, with
			// afficolt 20, gives 40 * 80 / 100 = 32.
			v.addElement(new Double(D006));

			
			//D007
			if (D006 == 0.0D) {
				// D002 is reused here to hold the export band. Exactly 0 gives 0, each 25-point
				// step up to 75 adds one, and anything above 75 gives 4. For example, D006 32
				// falls in the second band and gives 2.
				D002 = 0.0D;
			} else if (D006 > 0.0D && D006 <= 25D) {
				D002 = 1.0D;
			} else if (D006 > 25D && D006 <= 50D) {
				D002 = 2.0D;
			} else if (D006 > 50D && D006 <= 75D) {
				D002 = 3.0D;
			} else if (D006 > 75D) {
				D002 = 4.0D;
			}
			//D007
			v.addElement(new Double(D002));
        }
        catch(Exception e) {
            common.MetodiUtili.logEccezioni(e);
        }
        return v;
	}

	public String[] getDescrizioniGruppiOmogenei(){
		return new String[]{
			"Grossisti specializzati nella vendita di minerali", 
			"Grossisti di piccole dimensioni specializzati nella vendita di ferro", 
			"Grossisti di piu' grandi dimensioni specializzati nella vendita di ferro", 
			"Grossisti specializzati nella vendita di acciai da costruzione ed altri acciai", 
			"Grossisti specializzati nella vendita di acciai inossidabili", 
			"Grossisti specializzati nella vendita di metalli non ferrosi", 
			"Grossisti specializzati nella vendita di argento ed altri metalli preziosi", 
			"Grossisti specializzati nella vendita di alluminio ed accessori per serramentistica", 
			"Grossisti specializzati nella vendita di alluminio e sue leghe con servizio di lavorazione e/o trasformazione", 
			"Grossisti che si approvvigionano prevalentemente da operatori esteri", 
			"Grossisti despecializzati di piccole dimensioni", 
			"Grossisti despecializzati di piu' grandi dimensioni",
		};
	}

	/**
	 * The positional elements are: the revenue base, family partners, getSpeseAcquistiServizi, the
	 * F1/F2 reductions, movable assets floored at 0, other services plus leasing costs, that sum
	 * plus service purchases, D07601 plus D07701, the cost sum plus the reductions, and finally
	 * the revenue base under five caps.
	 */
	public Vector getRegressione(){
		Vector s = new Vector();
		double D001 = 0.0D;
        try  {
            // The base is getCvProd plus getEsistenzeUltraArt93 minus getRimanenzeUltraArt93,
            // floored at 0 so that a negative total becomes 0. The capped copies at the end use
            // this same value.
            double d = Math.max(0.0D, CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione));
            s.addElement(new Double(d));

            D001 = getSociFam(3);
            s.addElement(new Double(Math.max(0.0D, D001)));
            
            double csm = CalcoliUtili.getSpeseAcquistiServizi(posizione);
            s.addElement(new Double(csm));

            double f12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);//ABBATTIMENTI F1 E F2
            s.addElement(new Double(f12));
            
            double cob = Math.max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 0.0D);
            s.addElement(new Double(cob));

            double csn = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
            s.addElement(new Double(csn));

            D001 = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione) + CalcoliUtili.getSpeseAcquistiServizi(posizione);
            s.addElement(new Double(D001));

            
            D001 = getDoubleValue("D07601") + getDoubleValue("D07701");
            s.addElement(new Double(D001));
            D001 = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione) + CalcoliUtili.getSpeseAcquistiServizi(posizione) + CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
            s.addElement(new Double(D001));
            // Each cap keeps d whenever d is below it. For example, d 500000 yields 500000,
            // 420000, 500000, 500000 and 500000.
            s.addElement(new Double(Math.min(d, 600000D)));
            s.addElement(new Double(Math.min(d, 420000D)));
            s.addElement(new Double(Math.min(d, 1800000D)));
            s.addElement(new Double(Math.min(d, 1300000D)));
            s.addElement(new Double(Math.min(d, 750000D)));
        }
        catch(Exception e) {
            common.MetodiUtili.logEccezioni(e);
        }
        return s;
	}
	
	
}
