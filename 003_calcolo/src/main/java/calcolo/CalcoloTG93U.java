/*
 * Produces model inputs for a calculation whose fifteen group descriptions are fixed strings.
 * getAD reads fields, multiplies several by others divided by 100, adds an addetti count whose
 * formula depends on tipoReddito and isCodFisc, and adds a 0 to 4 band for D01301. getRegressione
 * returns one of two layouts chosen by tipoReddito: eight elements when it is 2 and seven
 * otherwise, each containing a worked-hours figure built from capped MD04901 and MD05001 values.
 * Both methods log any exception and return whatever was added before the failure.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG93U extends Calcolo
{
	public CalcoloTG93U(Hashtable hashPos)
	{
		super(hashPos);
	}

	public String[] getDescrizioniGruppiOmogenei() 
	{
		String descrizioniGruppiOmogenei[] = new String[15];
		descrizioniGruppiOmogenei[0] = "Studi di design specializzati in tessuti";
	    descrizioniGruppiOmogenei[1] = "Studi di design specializzati in oggettistica e complementi di arredo";
	    descrizioniGruppiOmogenei[2] = "Studi di piccole dimensioni specializzati nel design e/o styling di capi di abbigliamento";
	    descrizioniGruppiOmogenei[3] = "Studi di design specializzati in mobili";
	    descrizioniGruppiOmogenei[4] = "Monocommittenti per conto di studi stilistici e tecnici";
	    descrizioniGruppiOmogenei[5] = "Studi non specializzati";
	    descrizioniGruppiOmogenei[6] = "Studi di grandi dimensioni";
	    descrizioniGruppiOmogenei[7] = "Studi specializzati nel design di gioielli e oreficeria";
	    descrizioniGruppiOmogenei[8] = "Studi specializzati nel design e/o styling di calzature";
	    descrizioniGruppiOmogenei[9] = "Studi specializzati nell'ingegnerizzazione e/o realizzazione di prototipi di calzature";
	    descrizioniGruppiOmogenei[10] = "Studi di grandi dimensioni specializzati nel design e/o styling di capi di abbigliamento";
	    descrizioniGruppiOmogenei[11] = "Studi specializzati nel design/progettazione di allestimenti, della comunicazione visiva e multimediale e di marchi/immagini";
	    descrizioniGruppiOmogenei[12] = "Studi che svolgono attivita' di autoproduzione";
	    descrizioniGruppiOmogenei[13] = "Studi specializzati nel design d'interni";
	    descrizioniGruppiOmogenei[14] = "Studi specializzati nel design e styling di accessori di abbigliamento";
		return descrizioniGruppiOmogenei;
	}

	public Vector getAD() throws Exception 
	{
		double valDoub;
		Vector vectorAD = new Vector();
	
		try
		{
			valDoub = 0;		
			valDoub = getDoubleValue("D01501");
			vectorAD.addElement(new Double(valDoub));

			valDoub= getDoubleValue("D01301");
			vectorAD.addElement(new Double(valDoub));
			
			valDoub= getDoubleValue("D02501");
			vectorAD.addElement(new Double(valDoub));
				
			// Products divided by 100 scale one field by a percentage-style factor: D01501 of 200
			// with D00502, D00602 and D00702 summing to 60 gives 200 * 60 / 100 = 120. The same
			// pattern recurs below with other field pairs.
			valDoub= getDoubleValue("D01501") * (getDoubleValue("D00502") + getDoubleValue("D00602") + getDoubleValue("D00702"))/100;
			vectorAD.addElement(new Double(valDoub));

			valDoub= getDoubleValue("D01701") * getDoubleValue("D00102")/100;
			vectorAD.addElement(new Double(valDoub));

			valDoub= getDoubleValue("D02601") + getDoubleValue("D02701") + getDoubleValue("D02801");
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D02301");
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D01201");
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D01601");
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D01401");
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D00802");
			vectorAD.addElement(new Double(valDoub));
 
			valDoub = getDoubleValue("D03901") * getDoubleValue("D03101")/100;
			vectorAD.addElement(new Double(valDoub));
	
			NumeroAddetti ad = NumeroAddetti.getInstance(1);
			// Addetti count: tipoReddito 1 uses calcola with FORMULA_34 or FORMULA_35 and keeps
			// the result as it is; any other tipoReddito uses calcolaProfessionistiCondizionato
			// with limits 40 and 45 and the fields MD04901 and MD05001, and passes A00801 only
			// when isCodFisc is false.
			if (tipoReddito == 1)
			{
				if (isCodFisc()) 
				{
					valDoub = ad.calcola(ad.FORMULA_34, getPosizione(), 1);
				}
				else 
				{
					valDoub = ad.calcola(ad.FORMULA_35, getPosizione(), 1);
				}
				
			}
			else 
			{
				if (isCodFisc()) 
				{
					valDoub = ad.calcolaProfessionistiCondizionato(ad.FORMULA_36, true, 40, 45, "MD04901", "MD05001", "", getPosizione(),false);
				}
				else 
				{
					valDoub = ad.calcolaProfessionistiCondizionato(ad.FORMULA_36, false, 40, 45, "MD04901", "MD05001", "A00801", getPosizione(),false);
				}
			
				// Only the conditional branch replaces a zero count with 1; the tipoReddito 1
				// result may stay 0.
				if (valDoub == 0) 
				{
					valDoub = 1;
				}
			}
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D03901") * getDoubleValue("D03201")/100;
			vectorAD.addElement(new Double(valDoub));
	
			valDoub = getDoubleValue("D03601");
			vectorAD.addElement(new Double(valDoub));
	
			valDoub = getDoubleValue("D00102") * getDoubleValue("D01601") / 100.00;
			vectorAD.addElement(new Double(valDoub));

			valDoub = getSommaUnitaLocali("B00501");
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D00102") * getDoubleValue("D01201") / 100.00;
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D01701") * getDoubleValue("D00802") / 100;
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D00502");
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D00102") * getDoubleValue("D02501") / 100.00;
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D00602");
			vectorAD.addElement(new Double(valDoub));

			valDoub = (getDoubleValue("D00202") + getDoubleValue("D00102") + getDoubleValue("D00402") + getDoubleValue("D00902"))* getDoubleValue("D01301")/100.00;
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("MD03201");
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D00202") * getDoubleValue("D01401") / 100.00;
			vectorAD.addElement(new Double(valDoub));

			// fascia percentuale (0-4); oltre 75 e valori fuori intervallo ricadono in 4
			if (getDoubleValue("D01301") == 0) 
			{
				valDoub = 0;
			}	
			else if (getDoubleValue("D01301") > 0 && getDoubleValue("D01301")<=25) 
			{
				valDoub = 1;
			}
			else if (getDoubleValue("D01301") > 25 && getDoubleValue("D01301")<=50) 
			{
				valDoub = 2;
			}
			else if (getDoubleValue("D01301") > 50 && getDoubleValue("D01301")<=75) 
			{
				valDoub = 3;
			}
			else 
			{
				valDoub = 4;
			}
				
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D02601");
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D02801");
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D01701");
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D02301") * getDoubleValue("D00502") / 100 ;
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D03901");
			vectorAD.addElement(new Double(valDoub));

			valDoub = getDoubleValue("D01501") * getDoubleValue("D00102")/100;
			vectorAD.addElement(new Double(valDoub));
		}
		catch (Exception e) 
		{
			MetodiUtili.logEccezioni(e);
		}
		return vectorAD;
	}
	
	/**
	 * When tipoReddito is 2, the elements are RE1+RE2, RE3, their total, worked hours and four
	 * threshold copies of the hours. Otherwise they are RE1, RE2, RE3, RE3+RE2, the total
	 * including other service and leasing costs, those two costs alone, and worked hours.
	 */
	public Vector getRegressione() throws Exception 
	{
		Vector vectorR = new Vector();
		try
		{	
			if (tipoReddito == 2) 
			{
				double RE1 = 0;
				RE1 = CalcoliUtili.getSpeseLavDipG(posizione);
				
				double RE2 = 0;
				RE2 = CalcoliUtili.getSpeseCoCoCoG(posizione);
				RE2 += CalcoliUtili.getCompensiTerziG(posizione);

				double RE3 = 0;
				RE3 = CalcoliUtili.getConsumiG(posizione);
				RE3 += CalcoliUtili.getAltreSpeseG(posizione);

				// RNC23 is 2007 minus AnnoInizioAtt minus AnnoInter, and is forced to 0 when
				// negative or when isCodFisc is false; for example, 2005 and 0 give 2.
				double annoMeno = 2007 ;
				double RNC23 = annoMeno -
				 getDoubleValue("AnnoInizioAtt") -
				 getDoubleValue("AnnoInter");
				 if (RNC23 < 0 || !isCodFisc()) 
				 {
					RNC23 = 0;
				 }
			
				vectorR.addElement(new Double(RE1 + RE2));
				vectorR.addElement(new Double(RE3));
				vectorR.addElement(new Double(RE1 + RE2 + RE3));

				double valDoub = 0;						

				// Each ratio is capped at 1, and a zero ratio becomes 1, so an empty field counts
				// as the full cap instead of zeroing the product: MD04901 of 20 and MD05001 of 0
				// give 0.5 * 1 * 40 * 45 = 900.
				if (isCodFisc()) 
				{
					double divMD049 = min(40, getDoubleValue("MD04901"))/40;
					if (divMD049 == 0) {divMD049 = 1;};
					double divMD050 = min(45, getDoubleValue("MD05001"))/45;
					if (divMD050 == 0) {divMD050 = 1;};		
					valDoub =  divMD049 * divMD050 * 40 * 45;
				}
				else 
				{
					// Caps per-unit values (MD04901 and MD05001 divided by A00801), then
					// multiplies back by A00801, with a zero A00801 treated as 1 to avoid dividing
					// by zero. A00801 of 2, MD04901 of 60 and MD05001 of 90 give 0.75 * 1 * 1800 *
					// 2 = 2700.
					double A008 = getDoubleValue("A00801");
					if (A008 == 0) {A008 = 1;};
					double divMD049 = min(40, (getDoubleValue("MD04901") / A008))/40;
					if (divMD049 == 0) {divMD049 = 1;};
					double divMD050 = min(45, (getDoubleValue("MD05001") / A008))/45;
					if (divMD050 == 0) {divMD050 = 1;};				
					valDoub =  divMD049 * divMD050 * 40 * 45 * A008;
				}
				
				// MaggiorTempo is added after the caps, so it is not limited by them.
				valDoub += getDoubleValue("MaggiorTempo");
				vectorR.addElement(new Double(valDoub));

				double oreLavorate = valDoub;

				// The four slots copy the hours when RNC23 is in (0,2], (0,3], (0,4] and (0,8]
				// respectively, and are 0 otherwise; an RNC23 of 3 gives 0 followed by the hours
				// three times. Because RNC23 is already 0 when isCodFisc is false, all four slots
				// are then 0.
				if (isCodFisc() && RNC23 > 0 && RNC23 <=2)
				{
					valDoub = oreLavorate;
				}
				else 
				{
					valDoub=0;
				}
				vectorR.addElement(new Double(valDoub));

				if (isCodFisc() && RNC23 > 0 && RNC23 <=3)
				{
					valDoub = oreLavorate;
				}
				else 
				{
					valDoub=0;
				}
				vectorR.addElement(new Double(valDoub));

				if (isCodFisc() && RNC23 > 0 && RNC23 <=4)
				{
					valDoub = oreLavorate;
				}
				else 
				{
					valDoub=0;
				}
				vectorR.addElement(new Double(valDoub));

				if (isCodFisc() && RNC23 > 0 && RNC23 <=8)
				{
					valDoub = oreLavorate;
				}
				else 
				{
					valDoub=0;
				}
				vectorR.addElement(new Double(valDoub));
			}
			else 
			{
				double RE1 = 0;
				RE1 = CalcoliUtili.getSpeseLavDip(posizione);
				vectorR.addElement(new Double(RE1));
		
				double RE2 = 0;
				RE2 = CalcoliUtili.getSpeseAcquistiServizi(posizione);
				vectorR.addElement(new Double(RE2));

				double RE3 = 0;
				// RE3 combines getCvProd with esistenze minus rimanenze and is passed through max
				// with 0 before it is reused in the two following sums.
				RE3 = CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione);
				RE3 = max(0,RE3);
				vectorR.addElement(new Double(RE3));

				vectorR.addElement(new Double(RE3 + RE2));

				vectorR.addElement(new Double(RE3 + RE2 + RE1 + CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione)));

				vectorR.addElement(new Double(CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione)));

				double valDoub = 0;
				double divMD049=0;
				double divMD050=0;
				
				// The divisor for the caps is 1 plus four A fields when isCodFisc is true, and
				// otherwise the sum of five A fields. When that sum is not positive, both ratios
				// stay 0 and the element equals MaggiorTempo alone. Unlike the tipoReddito 2
				// branch, a zero ratio is not raised to 1 here, so a zero MD04901 or MD05001
				// zeroes the capped part.
				if (isCodFisc()) 
				{
					valDoub = 1 + getDoubleValue("A00901") + getDoubleValue("A01001") + getDoubleValue("A01101") + getDoubleValue("A01201");
					divMD049 = min(40, (getDoubleValue("MD04901") / valDoub))/40;
					divMD050 = min(45, (getDoubleValue("MD05001") / valDoub))/45;
				}
				else 
				{
					valDoub = getDoubleValue("A01301") + getDoubleValue("A01401") + getDoubleValue("A01101") + getDoubleValue("A01201") + getDoubleValue("A01001");
					if (valDoub > 0)
					{
						divMD049 = min(40, (getDoubleValue("MD04901") / valDoub))/40;
						divMD050 = min(45, (getDoubleValue("MD05001") / valDoub))/45;
					}
				}
				valDoub = (divMD049 * divMD050 * 40 * 45 * valDoub) + getDoubleValue("MaggiorTempo");	
				vectorR.addElement(new Double(valDoub));
			}		
		}
		catch (Exception e) 
		{
			MetodiUtili.logEccezioni(e);
		}
		return vectorR;
	}
}
