/*
 * Builds two numeric vectors from the field table given to Calcolo. getAD combines a computed
 * value from NumeroAddetti with C, D, E and Z field values and two local unit sums. getRegressione
 * derives a base value, its share and its capped copy, powers of a capital goods amount with one
 * scaled term, cost terms and a count from getSociFam. Both methods append Double elements in a
 * fixed order, where position is the only label, and both log any exception and return the partial
 * vector built up to that point.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Subclass of Calcolo built on the same field table. Its inherited getters read field values by
 * code string.
 */
public class CalcoloTD41U extends Calcolo
{
	public CalcoloTD41U(Hashtable allCampiComuni)
	{
		super(allCampiComuni);
	}
	
	/**
	 * Returns a newly built array of 16 descriptions on every call.
	 */
	public String[] getDescrizioniGruppiOmogenei()
	{
		return new String[]{
				"Imprese specializzate nell'assemblaggio di schede elettroniche",
				"Imprese in conto proprio di piu' piccole dimensioni che progettano, realizzano e riparano prodotti vari",
				"Imprese che effettuano fabbricazione e manutenzione, prevalentemente di orologi",
				"Imprese terziste di piu' piccole dimensioni specializzate nell'assemblaggio di parti/componenti, in particolare elettromeccanici",
				"Imprese di piu' grandi dimensioni",
				"Imprese specializzate nella manutenzione di apparecchi elettromedicali",
				"Imprese in conto proprio di piu' grandi dimensioni che realizzano prevalentemente apparecchi e software per il controllo dei processi industriali",
				"Imprese che assssemblano, installano e riparano computer e periferiche",
				"Imprese terziste che realizzano prodotti di vario tipo, prevalentemente componenti elettromeccanici",
				"Imprese terziste di piccole dimensioni che effettuano manutenzione e riparazione prevalentemente di sistemi audio-video e radiotelevisivi",
				"Imprese terziste che progettano, sviluppano ed installano prevalentemente software ed apparecchi per applicazioni industriali",
				"Imprese a ciclo produttivo integrato che realizzano prevalentemente prodotti finiti",
				"Imprese terziste che installano e riparano prevalentemente impianti di vario tipo",
				"Imprese in conto proprio che installano e riparano prevalentemente impianti di vario tipo",
				"Imprese in conto proprio che realizzano prevalentemente software e prodotti elettronici vari",
				"Imprese specializzate nell'assistenza/riparazione in conto proprio di impianti, prevalentemente radiotelevisivi e audio-video"
		};
	}
	
	/**
	 * Returns 89 elements, indices 0 to 88. After the computed element 0 come C, D, E and Z field
	 * values copied unchanged; the two local unit sums come last, at 87 and 88.
	 */
	public Vector getAD()
	{
		Vector ads = new Vector();
		try
		{
			NumeroAddetti addettiCalcolati = NumeroAddetti.getInstance(1.0);
			double adTemp = 0;
			// isCodFisc selects FORMULA_51, or FORMULA_50 when false. The formula from
			// getGiornateSospensione(8) is then subtracted, so element 0 is the difference of two
			// calcola results.
			if(isCodFisc())
				adTemp = addettiCalcolati.calcola(addettiCalcolati.FORMULA_51,getPosizione());
			else
				adTemp = addettiCalcolati.calcola(addettiCalcolati.FORMULA_50,getPosizione());
			
		
			adTemp -= addettiCalcolati.calcola(addettiCalcolati.getGiornateSospensione(8), posizione);
			ads.addElement(new Double(adTemp));//0
			// From here on, each element is one value read by getDoubleValue with no
			// transformation, up to the local unit sums at the end.
			ads.addElement(new Double(getDoubleValue("C00601")));//1
			ads.addElement(new Double(getDoubleValue("C00801")));//2
			ads.addElement(new Double(getDoubleValue("C01001")));//3
			ads.addElement(new Double(getDoubleValue("D00201")));//4
			ads.addElement(new Double(getDoubleValue("D00301")));//5
			ads.addElement(new Double(getDoubleValue("D00401")));//6
			ads.addElement(new Double(getDoubleValue("D00501")));//7
			ads.addElement(new Double(getDoubleValue("D01201")));//8
			ads.addElement(new Double(getDoubleValue("D01301")));//9
			ads.addElement(new Double(getDoubleValue("D01901")));//10
			ads.addElement(new Double(getDoubleValue("D02201")));//11
			ads.addElement(new Double(getDoubleValue("D02701")));//12
			ads.addElement(new Double(getDoubleValue("D02901")));//13
			ads.addElement(new Double(getDoubleValue("D02902")));//14
			ads.addElement(new Double(getDoubleValue("D03201")));//15
			ads.addElement(new Double(getDoubleValue("D03202")));//16
			ads.addElement(new Double(getDoubleValue("D03301")));//17
			ads.addElement(new Double(getDoubleValue("D03402")));//18
			ads.addElement(new Double(getDoubleValue("D03602")));//19
			ads.addElement(new Double(getDoubleValue("D03701")));//20
			ads.addElement(new Double(getDoubleValue("D03702")));//21
			ads.addElement(new Double(getDoubleValue("D03801")));//22
			ads.addElement(new Double(getDoubleValue("D03802")));//23
			ads.addElement(new Double(getDoubleValue("D03901")));//24
			ads.addElement(new Double(getDoubleValue("D03902")));//25
			ads.addElement(new Double(getDoubleValue("D04001")));//26
			ads.addElement(new Double(getDoubleValue("D04002")));//27
			ads.addElement(new Double(getDoubleValue("D04201")));//28
			ads.addElement(new Double(getDoubleValue("D04202")));//29
			ads.addElement(new Double(getDoubleValue("D04301")));//30
			ads.addElement(new Double(getDoubleValue("D04302")));//31
			ads.addElement(new Double(getDoubleValue("D04401")));//32
			ads.addElement(new Double(getDoubleValue("D04402")));//33
			ads.addElement(new Double(getDoubleValue("D04501")));//34
			ads.addElement(new Double(getDoubleValue("D04502")));//35
			ads.addElement(new Double(getDoubleValue("D04601")));//36
			ads.addElement(new Double(getDoubleValue("D04701")));//37
			ads.addElement(new Double(getDoubleValue("D04702")));//38
			
			
			ads.addElement(new Double(getDoubleValue("E00301")));//39
			ads.addElement(new Double(getDoubleValue("E00501")));//40
			ads.addElement(new Double(getDoubleValue("E00601")));//41
			ads.addElement(new Double(getDoubleValue("E00701")));//42
			ads.addElement(new Double(getDoubleValue("E01101")));//43
			ads.addElement(new Double(getDoubleValue("E02001")));//44
			ads.addElement(new Double(getDoubleValue("E02501")));//45
			ads.addElement(new Double(getDoubleValue("E03001")));//46
			ads.addElement(new Double(getDoubleValue("E03101")));//47
			ads.addElement(new Double(getDoubleValue("E03201")));//48
			ads.addElement(new Double(getDoubleValue("E03301")));//49
			ads.addElement(new Double(getDoubleValue("E03501")));//50
			ads.addElement(new Double(getDoubleValue("E03701")));//51
			ads.addElement(new Double(getDoubleValue("E03801")));//52
			ads.addElement(new Double(getDoubleValue("E03901")));//53
			ads.addElement(new Double(getDoubleValue("E04101")));//54
			
			
			ads.addElement(new Double(getDoubleValue("Z00101")));//55
			ads.addElement(new Double(getDoubleValue("Z00201")));//56
			ads.addElement(new Double(getDoubleValue("Z00401")));//57
			ads.addElement(new Double(getDoubleValue("Z00501")));//58
			ads.addElement(new Double(getDoubleValue("Z00801")));//59
			ads.addElement(new Double(getDoubleValue("Z01001")));//60
			ads.addElement(new Double(getDoubleValue("Z01201")));//61
			ads.addElement(new Double(getDoubleValue("Z01501")));//62
			ads.addElement(new Double(getDoubleValue("Z01502")));//63
			ads.addElement(new Double(getDoubleValue("Z01601")));//64
			ads.addElement(new Double(getDoubleValue("Z01602")));//65
			ads.addElement(new Double(getDoubleValue("Z01701")));//66
			ads.addElement(new Double(getDoubleValue("Z01702")));//67
			// Z01401 sits at index 68, after Z01702, so the list does not follow code order. Check
			// the index comments rather than inferring positions from the codes.
			ads.addElement(new Double(getDoubleValue("Z01401")));//68
			ads.addElement(new Double(getDoubleValue("Z01901")));//69
			ads.addElement(new Double(getDoubleValue("Z02501")));//70
			ads.addElement(new Double(getDoubleValue("Z03001")));//71
			ads.addElement(new Double(getDoubleValue("Z03101")));//72
			ads.addElement(new Double(getDoubleValue("Z03301")));//73
			ads.addElement(new Double(getDoubleValue("Z03501")));//74
			ads.addElement(new Double(getDoubleValue("Z03601")));//75
			ads.addElement(new Double(getDoubleValue("Z03701")));//76
			ads.addElement(new Double(getDoubleValue("Z03801")));//77
			ads.addElement(new Double(getDoubleValue("Z03901")));//78
			ads.addElement(new Double(getDoubleValue("Z04301")));//79
			ads.addElement(new Double(getDoubleValue("Z04401")));//80
			ads.addElement(new Double(getDoubleValue("Z04501")));//81
			ads.addElement(new Double(getDoubleValue("Z04801")));//82
			ads.addElement(new Double(getDoubleValue("Z04901")));//83
			ads.addElement(new Double(getDoubleValue("Z05001")));//84
			ads.addElement(new Double(getDoubleValue("Z05101")));//85
			ads.addElement(new Double(getDoubleValue("Z05401")));//86
			// The local unit totals from getSommaUnitaLocali are appended after all single fields,
			// at 87 and 88.
			ads.addElement(new Double(getSommaUnitaLocali("B00401")));//87
			ads.addElement(new Double(getSommaUnitaLocali("B00501")));//88
		}
		catch (Exception e)
		{
			// Any exception is logged and the elements added so far are returned, so a failure
			// gives the caller a shorter vector instead of an exception.
			MetodiUtili.logEccezioni(e);
		}
		return ads;
	}
	
	/**
	 * Returns 15 elements, 0 to 14. They are a base value, its share and a capped copy, six powers
	 * of capital goods plus a scaled term, a value from calcolaAbbattimentoF12, three cost terms,
	 * and getSociFam(8).
	 */
	public Vector getRegressione()
	{
		Vector regr = new Vector();
		try
		{
			double tmp, powBase;
			double deltaArt = getDoubleValue("X99901");
			
			// X99901 is used when non-zero. At exactly 0.0 the value comes from
			// CalcoliUtili.getCvProdDeltaArt93 instead, and either way it passes through max with
			// 0.
			if(deltaArt == 0.0)
				deltaArt = max(CalcoliUtili.getCvProdDeltaArt93(posizione), 0);
			else
				deltaArt = max(deltaArt, 0);
			
			regr.addElement(new Double(deltaArt));//0
			// The percentage is divided first, so C01001 of 25 becomes a factor of 0.25, and a
			// deltaArt of 2000 gives 500.
			tmp = deltaArt * (getDoubleValue("C01001")/100);
			regr.addElement(new Double(tmp));//1
			
			// Index 2 is deltaArt passed through min with 21000. It is a separate element from the
			// unlimited value at index 0.
			regr.addElement(new Double(min(deltaArt,21000)));//2
			
			// The goods amount passes through max with 1000 before it is raised to the exponents
			// 0.40 to 0.65 at indices 3 to 8.
			tmp = max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 1000);
			regr.addElement(new Double(Math.pow(tmp, 0.40)));//3
			regr.addElement(new Double(Math.pow(tmp, 0.45)));//4
			regr.addElement(new Double(Math.pow(tmp, 0.50)));//5
			regr.addElement(new Double(Math.pow(tmp, 0.55)));//6
			regr.addElement(new Double(Math.pow(tmp, 0.60)));//7
			// powBase, the 0.65 power, is kept for the scaled element at index 9.
			powBase = Math.pow(tmp, 0.65);
			regr.addElement(new Double(powBase));//8
			
			
			// tmp is reused for the ratio of C00101 times 1000 to the goods base. Below 400, index
			// 9 is powBase scaled by ratio/400, so a ratio of 200 gives half of powBase. From 400
			// up, index 9 is powBase itself.
			tmp = getDoubleValue("C00101")*1000/tmp;
			if(tmp<400)
				regr.addElement(new Double(powBase*tmp/400));//9
			else
				regr.addElement(new Double(powBase));//9
			
			// tmp is reused again, so from this point it no longer holds the goods base or the
			// ratio.
			tmp = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			regr.addElement(new Double(tmp));//10
			
			tmp = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			regr.addElement(new Double(tmp));//11
			
			// Index 12 is the purchase costs plus the combined other-service and third-party-goods
			// costs, and index 13 is that combined amount alone. The sum therefore comes before
			// its second addend, unlike the order of separate terms followed by their sum.
			double altriCosti = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			regr.addElement(new Double(tmp + altriCosti));//12
			regr.addElement(new Double(altriCosti));//13
			
			// Index 14 is the single count from getSociFam(8), with no companion sum.
			regr.addElement(new Double(getSociFam(8)));//14
		}
		catch(Exception e)
		{
			// A failure is logged and the partly built vector is returned, possibly with fewer
			// than 15 elements.
			MetodiUtili.logEccezioni(e);
		}
		return regr;
	}
	
	
}
