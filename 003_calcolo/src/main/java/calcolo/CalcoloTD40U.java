/*
 * Builds two numeric vectors from the field table handed to Calcolo. getAD starts from a value
 * computed by NumeroAddetti, then adds local unit sums, field values, 0/1 flags and one sum of two
 * fields. getRegressione derives a base value, cost terms, powers of a capital goods amount and
 * counts from getSociNew and getColNew. Each method fills a Vector of Double in a fixed order,
 * where an element's position is its only label, so any insertion shifts every later index
 * comment. Each method catches any exception, logs it through MetodiUtili and returns only the
 * elements added before the failure.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Subclass of Calcolo. The constructor passes the field table to the parent, and every method
 * reads values back through inherited getters keyed by field code strings.
 */
public class CalcoloTD40U extends Calcolo
{
	public CalcoloTD40U(Hashtable allCampiComuni)
	{
		super(allCampiComuni);
	}
	
	
	/**
	 * Returns 71 elements, indices 0 to 70. Element 0 is computed; the others are local unit sums,
	 * single field values, 0/1 flags or one sum.
	 */
	public Vector getAD()
	{
		Vector ads = new Vector();
		try
		{
			// The same instance, obtained with 1.0, serves both calcola calls that produce element
			// 0.
			NumeroAddetti addettiCalcolati = NumeroAddetti.getInstance(1.0);
			double adTemp = 0;
			// isCodFisc picks FORMULA_51 when true and FORMULA_50 otherwise; both are evaluated on
			// the current position.
			if(isCodFisc())
				adTemp = addettiCalcolati.calcola(addettiCalcolati.FORMULA_51,getPosizione());
			else
				adTemp = addettiCalcolati.calcola(addettiCalcolati.FORMULA_50,getPosizione());
			
		
			// The result of the formula returned by getGiornateSospensione(8) is subtracted, so
			// element 0 is the difference of two calcola results. This call reads the inherited
			// posizione field directly instead of calling getPosizione().
			adTemp -= addettiCalcolati.calcola(addettiCalcolati.getGiornateSospensione(8), posizione);
			ads.addElement(new Double(adTemp));//0
			// Indices 1 to 3 are totals over local units from getSommaUnitaLocali, not single
			// field values.
			ads.addElement(new Double(getSommaUnitaLocali("B00401")));//1
			ads.addElement(new Double(getSommaUnitaLocali("B00501")));//2
			ads.addElement(new Double(getSommaUnitaLocali("B00701")));//3
			ads.addElement(new Double(getDoubleValue("C00601")));//4
			ads.addElement(new Double(getDoubleValue("C00701")));//5
			// C00901 is split into two 0/1 flags. A value of 1 sets index 6, a value of 2 sets
			// index 7, and any other value, including 0, leaves both at 0.
			adTemp = getDoubleValue("C00901")==1?1:0;
			ads.addElement(new Double(adTemp));//6
			adTemp = getDoubleValue("C00901")==2?1:0;
			ads.addElement(new Double(adTemp));//7
			ads.addElement(new Double(getDoubleValue("C01001")));//8
			adTemp = getDoubleValue("C01101_NEW");
			ads.addElement(new Double(adTemp));//9
			// Index 10 is 1 only when C01701 equals exactly 3; any other value gives 0.
			adTemp = getDoubleValue("C01701")==3?1:0;
			ads.addElement(new Double(adTemp));//10
			ads.addElement(new Double(getDoubleValue("D00301")));//11
			ads.addElement(new Double(getDoubleValue("D00401")));//12
			ads.addElement(new Double(getDoubleValue("D00501")));//13
			ads.addElement(new Double(getDoubleValue("D00601")));//14
			ads.addElement(new Double(getDoubleValue("D01201")));//15
			ads.addElement(new Double(getDoubleValue("D01501")));//16
			ads.addElement(new Double(getDoubleValue("D02001")));//17
			ads.addElement(new Double(getDoubleValue("D02301")));//18
			ads.addElement(new Double(getDoubleValue("D03001")));//19
			ads.addElement(new Double(getDoubleValue("D03002")));//20
			ads.addElement(new Double(getDoubleValue("D03202")));//21
			ads.addElement(new Double(getDoubleValue("D03302")));//22
			ads.addElement(new Double(getDoubleValue("D03401")));//23
			ads.addElement(new Double(getDoubleValue("D03402")));//24
			ads.addElement(new Double(getDoubleValue("D03502")));//25
			ads.addElement(new Double(getDoubleValue("D03601")));//26
			ads.addElement(new Double(getDoubleValue("D03602")));//27
			ads.addElement(new Double(getDoubleValue("D03701")));//28
			ads.addElement(new Double(getDoubleValue("D03702")));//29
			
			// Index 30 is 1 when at least one of D03801, D03901 or D04001 is positive, and 0 when
			// all three are zero or negative. Index 31 applies the same test to the matching 02
			// fields.
			if(getDoubleValue("D03801")>0 || getDoubleValue("D03901")>0 || getDoubleValue("D04001")>0)
				ads.addElement(new Double(1));//30
			else
				ads.addElement(new Double(0));//30
			
			if(getDoubleValue("D03802")>0 || getDoubleValue("D03902")>0 || getDoubleValue("D04002")>0)
				ads.addElement(new Double(1));//31
			else
				ads.addElement(new Double(0));//31
			
			ads.addElement(new Double(getDoubleValue("D04101")));//32
			ads.addElement(new Double(getDoubleValue("D04102")));//33
			ads.addElement(new Double(getDoubleValue("D04201")));//34
			ads.addElement(new Double(getDoubleValue("D04202")));//35
			ads.addElement(new Double(getDoubleValue("D04301")));//36
			ads.addElement(new Double(getDoubleValue("D04302")));//37
			ads.addElement(new Double(getDoubleValue("D04401")));//38
			ads.addElement(new Double(getDoubleValue("D04402")));//39
			ads.addElement(new Double(getDoubleValue("D04501")));//40
			ads.addElement(new Double(getDoubleValue("D04502")));//41
			ads.addElement(new Double(getDoubleValue("D04601")));//42
			ads.addElement(new Double(getDoubleValue("D04702")));//43
			ads.addElement(new Double(getDoubleValue("D04802")));//44
			
			ads.addElement(new Double(getDoubleValue("E00301")));//45
			ads.addElement(new Double(getDoubleValue("E00401")));//46
			ads.addElement(new Double(getDoubleValue("E00501")));//47
			ads.addElement(new Double(getDoubleValue("E00701")));//48
			ads.addElement(new Double(getDoubleValue("E00801")));//49
			ads.addElement(new Double(getDoubleValue("E00901")));//50
			ads.addElement(new Double(getDoubleValue("E01001")));//51
			ads.addElement(new Double(getDoubleValue("E01801")));//52
			ads.addElement(new Double(getDoubleValue("E01901")));//53
			ads.addElement(new Double(getDoubleValue("E02601")));//54
			ads.addElement(new Double(getDoubleValue("E02901")));//55
			ads.addElement(new Double(getDoubleValue("E03001")));//56
			ads.addElement(new Double(getDoubleValue("E03201")));//57
			ads.addElement(new Double(getDoubleValue("E03301")));//58
			
			ads.addElement(new Double(getDoubleValue("Z00101")));//59
			ads.addElement(new Double(getDoubleValue("Z00201")));//60
			ads.addElement(new Double(getDoubleValue("Z00601")));//61
			ads.addElement(new Double(getDoubleValue("Z01201")));//62
			ads.addElement(new Double(getDoubleValue("Z01301")));//63
			ads.addElement(new Double(getDoubleValue("Z01501")));//64
			ads.addElement(new Double(getDoubleValue("Z02101")));//65
			ads.addElement(new Double(getDoubleValue("Z02201")));//66
			ads.addElement(new Double(getDoubleValue("Z02301")));//67
			ads.addElement(new Double(getDoubleValue("Z02701")));//68
			// Index 69 holds the sum of Z02901 and Z03001 in a single slot.
			ads.addElement(new Double(getDoubleValue("Z02901")+getDoubleValue("Z03001")));//69
			ads.addElement(new Double(getDoubleValue("Z03101")));//70
			
			

			// On success the full vector leaves here. The return after the catch runs only on
			// failure, and it returns the elements added so far.
			return ads;
		}
		catch (Exception e)
		{
			MetodiUtili.logEccezioni(e);
		}
		return ads;
	}
	
	public String[] getDescrizioniGruppiOmogenei()
	{
		return new String[]{
				
				"Imprese specializzate nella manutenzione di motori e generatori",
				"Imprese specializzate nel cablaggio",
				"Imprese in conto proprio che progettano ed assemblano prevalentemente apparecchiature elettriche ed elettromeccaniche",
				"Imprese integrate in conto proprio di piu' grandi dimensioni che producono prevalentemente apparecchiature elettriche ed elettromeccaniche",
				"Imprese di piu' piccole dimensioni che installano e riparano prevalentemente impianti",
				"Imprese terziste che realizzano trasformatori, alternatori e affini",
				"Imprese integrate di piu' grandi dimensioni che producono prevalentemente motori e generatori",
				"Imprese terziste di piu' grandi dimensioni che producono articoli elettrici ed elettronici di vario tipo",
				"Imprese terziste di piu' piccole dimensioni che producono ed installano prevalentemente apparecchiature elettriche ed elettromeccaniche",
				"Imprese che realizzano prevalentemente accumulatori e pile",
				"Imprese in conto proprio che producono trasformatori, alternatori e affini",
				"Imprese terziste monocommittenti",
				"Imprese che progettano e realizzano prevalentemente apparecchiature elettriche ed elettromeccaniche",
				"Imprese terziste che producono articoli di vario tipo"
		};
	}
	
	/**
	 * Returns 19 elements in fixed order: a base value and its percentage share, a value from
	 * calcolaAbbattimentoF12, two service costs and their sum, ten terms built on movable capital
	 * goods, and two counts with their sum.
	 */
	public Vector getRegressione()
	{
		Vector regr = new Vector();
		try
		{
			double tmp, tmp2, powBase;
			double deltaArt = getDoubleValue("X99901");
			
			// X99901 is used whenever it is non-zero. Only an exact 0.0 makes the method fall back
			// to CalcoliUtili.getCvProdDeltaArt93, and either source is then passed through max
			// with 0.
			if(deltaArt == 0.0)
				deltaArt = max(CalcoliUtili.getCvProdDeltaArt93(posizione), 0);
			else
				deltaArt = max(deltaArt, 0);
			
			regr.addElement(new Double(deltaArt));
			// Index 1 applies C01001 as a percentage. A deltaArt of 2000 with C01001 at 25 gives
			// 2000*25/100 = 500.
			tmp = deltaArt*getDoubleValue("C01001")/100;
			regr.addElement(new Double(tmp));
			
			tmp = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			regr.addElement(new Double(tmp));
			
			tmp = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			regr.addElement(new Double(tmp));
			// Index 4 combines other service costs with getCostoGodBeniTerLocazione. Index 5 adds
			// that amount to the purchase costs at index 3.
			tmp2 = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			regr.addElement(new Double(tmp2));
			regr.addElement(new Double(tmp + tmp2));
			
			// without movable capital goods the powers are taken on 1000
			double beni = CalcoliUtili.getBeniStrumentaliMobili(posizione);
			// Math.max floors the goods value at 1000, so any amount below 1000, such as 500,
			// yields the same powers as 1000; for example, 1000^0.35 is about 11.2. Each exponent
			// is added as its own element, from 0.35 at index 6 up to 0.80 at index 15.
			tmp2 = Math.max(beni, 1000);
			if(beni > 0)
				regr.addElement(new Double(Math.pow(tmp2, 0.35)));
			else
				regr.addElement(new Double(Math.pow(1000, 0.35)));
			if(beni > 0)
				regr.addElement(new Double(Math.pow(tmp2, 0.40)));
			else
				regr.addElement(new Double(Math.pow(1000, 0.40)));
			if(beni > 0)
				regr.addElement(new Double(Math.pow(tmp2, 0.42)));
			else
				regr.addElement(new Double(Math.pow(1000, 0.42)));
			if(beni > 0)
				regr.addElement(new Double(Math.pow(tmp2, 0.43)));
			else
				regr.addElement(new Double(Math.pow(1000, 0.43)));
			if(beni > 0)
				regr.addElement(new Double(Math.pow(tmp2, 0.45)));
			else
				regr.addElement(new Double(Math.pow(1000, 0.45)));
			// powBase is the 0.50 power at index 11. It is kept because index 12 scales it.
			if(beni > 0)
				powBase = Math.pow(tmp2, 0.50);
			else
				powBase = Math.pow(1000, 0.50);
			regr.addElement(new Double(powBase));
			
			// This ratio cannot divide by zero, because tmp2 is at least 1000. Below 1400, index
			// 12 shrinks powBase in proportion. For example, tmp2 of 10000 gives a powBase of 100,
			// and C00101 of 7 gives a ratio of 700, so index 12 is 100*700/1400 = 50. From 1400
			// up, index 12 equals powBase.
			tmp = getDoubleValue("C00101")*1000/tmp2;
			if(tmp<1400)
				regr.addElement(new Double(powBase*(tmp/1400)));
			else 
				regr.addElement(new Double(powBase));
			
			if(beni > 0)
				regr.addElement(new Double(Math.pow(tmp2, 0.63)));
			else
				regr.addElement(new Double(Math.pow(1000, 0.63)));
			if(beni > 0)
				regr.addElement(new Double(Math.pow(tmp2, 0.65)));
			else
				regr.addElement(new Double(Math.pow(1000, 0.65)));
			if(beni > 0)
				regr.addElement(new Double(Math.pow(tmp2, 0.80)));
			else
				regr.addElement(new Double(Math.pow(1000, 0.80)));
			
			// Indices 16 to 18 are getSociNew(8), getColNew(8) and their sum.
			double soci = getSociNew(8);
			regr.addElement(new Double(soci));
			double collaboratori = getColNew(8);
			regr.addElement(new Double(collaboratori));
			regr.addElement(new Double(soci + collaboratori));
			
		}
		catch(Exception e)
		{
			// Any exception is only logged, so the returned vector can stop short of 19 elements.
			MetodiUtili.logEccezioni(e);
		}
		return regr;
	}
}
