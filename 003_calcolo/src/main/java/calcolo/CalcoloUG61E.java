/*
 * Builds two ordered vectors of numbers from input fields read by code through getDoubleValue and
 * from helper sums in CalcoliUtili: getAD fills one and getRegressione the other. getAD first
 * calls sommaVarCode, which totals the quantity entered for each goods code across ten rows into a
 * table keyed by code. calcolaSetStud then sums that table over fixed code ranges, and both the
 * table and the sum feed most of getAD's later elements. The table is held in the field codMerc,
 * which is created on first use and kept between calls. getRegressione ends by passing the groups
 * from getClustersGenReg to impostaTerrPonderata, and both vector methods log any exception and
 * return the elements added up to that point.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Subclass of Calcolo that supplies the vectors for this set of input fields; the base class
 * receives the input table through the constructor.
 */
public class CalcoloUG61E extends Calcolo {
    /**
     * Row prefixes of the goods table: appending "01" gives the field holding a goods code and
     * appending "02" gives the field holding its quantity, so "D001" is read as "D00101" and
     * "D00102".
     */
    private static final String[] SETTMERC = { "D001", "D002", "D003", "D004", "D005", "D006", "D007", "D008", "D009", "D010" };

	/**
	 * Table from goods code (as Double) to summed quantity, created lazily by sommaVarCode and
	 * kept on the instance, so each later call adds its row amounts to the totals already stored
	 * here.
	 */
	private Hashtable codMerc;
	
	/**
	 * Stores the input table through the base class; getDoubleValue and getPosizione read from the
	 * state set up there.
	 */
	public CalcoloUG61E(Hashtable hast) {
		super(hast);
	}
	
	/**
	 * The position of each value in the returned vector is fixed only by the order of the
	 * addElement calls below, so inserting, removing or reordering any element shifts every value
	 * after it.
	 */
	@Override
	public Vector getAD() {
		Vector vectAD = new Vector();
		double addetti = 0;
		double valoreAddetti = 0;
		double valValAggiuntivo = 0;
		try {
			// hashVarCod and settoriStudio must be computed before any element that uses them. When
			// no goods code is filled in, sommaVarCode returns an empty table and every group is 0.
			Hashtable hashVarCod = sommaVarCode();
			double settoriStudio = calcolaSetStud(hashVarCod);
			
			// The staff count comes from one of two formulas, chosen by isCodFisc: FORMULA_3 when
			// it is true, FORMULA_8 otherwise.
			NumeroAddetti numAddetti = NumeroAddetti.getInstance(1.0);
			if (isCodFisc())
				addetti = numAddetti.calcola(numAddetti.FORMULA_3, getPosizione());
			else
				addetti = numAddetti.calcola(numAddetti.FORMULA_8, getPosizione());

			// Staff below 1 is raised to 1, so a computed 0.4 or 0 is reported as 1, while 2.5
			// passes unchanged.
			valoreAddetti = addetti < 1 ? 1 : addetti;
			vectAD.addElement(new Double(valoreAddetti));
			// Anni iscrizione
			vectAD.addElement(new Double(getSommaUnitaLocali("B00101")));
			// Famiglie consumatrici
			vectAD.addElement(new Double(getDoubleValue("C00301")));
			// Ripartizione territoriale
			vectAD.addElement(new Double(getDoubleValue("C00401")));
			// Zona disagiata
			vectAD.addElement(new Double(getDoubleValue("C00601")));
			// Same flag as the previous element, multiplied by the sum from calcolaSetStud, so it
			// is 0 unless C00601 is non-zero and at least one counted goods code has a quantity.
			vectAD.addElement(new Double(getDoubleValue("C00601") * settoriStudio));
			// Settori speciali
			valValAggiuntivo = (getDoubleValue("C00701") == 1 || getDoubleValue("C00801") == 1) ?
				1 : 0;
			vectAD.addElement(new Double(valValAggiuntivo));
			// Valore aggiuntivo (Settori speciali o prodotti deperibili) * settori studio
			vectAD.addElement(new Double(valValAggiuntivo * settoriStudio));
			// Forme associative
			vectAD.addElement(new Double(getDoubleValue("C00501")));
			// Incidenza beni ultraottimali
			double ripValoreBeniUltra = getDoubleValue("C01302") + getDoubleValue("C01402") + getDoubleValue("C01502") + getDoubleValue("C18NEWcolonna2") + getDoubleValue("C19NEWcolonna2") + getDoubleValue("C01702");
			// The share is C00501 times C01502 divided by the sum of the six column-2 values; a
			// sum of zero or below yields 0 instead of dividing. Example: C00501 = 1, C01502 =
			// 20000 and a sum of 80000 give 0.25.
			if (ripValoreBeniUltra > 0) 
				vectAD.addElement(new Double((getDoubleValue("C00501") * getDoubleValue("C01502")) / ripValoreBeniUltra));
			else
				vectAD.addElement(new Double(0));
			// Elettrici per uso domestico		
			double valEletUsoDom = 0;
			// Lookups use new Double objects as keys; this works because Double compares by
			// numeric value, so a code read as 104.0 matches new Double(104). A code not entered
			// in any row gives null and the element stays 0.
			if (hashVarCod.get(new Double(104)) != null)
				valEletUsoDom = ((Double)hashVarCod.get(new Double(104))).doubleValue();
			vectAD.addElement(new Double(valEletUsoDom));
			// Ottici e fotografici
			double valOtticiFot = 0;
			if (hashVarCod.get(new Double(128)) != null)
				valOtticiFot = ((Double)hashVarCod.get(new Double(128))).doubleValue();
			vectAD.addElement(new Double(valOtticiFot));
			// Beni per la casa e il giardinaggio
			double valBeniCasa = 0;
			if (hashVarCod.get(new Double(179)) != null)
				valBeniCasa = ((Double)hashVarCod.get(new Double(179))).doubleValue();
			vectAD.addElement(new Double(valBeniCasa));
			// Arredamento
			double valArredamento = 0;
			if (hashVarCod.get(new Double(186)) != null)
				valArredamento = ((Double)hashVarCod.get(new Double(186))).doubleValue();
			vectAD.addElement(new Double(valArredamento));
			// Rivestimenti per la casa e tessuti ad uso domestico
			double valRivestimenti = 0;
			if (hashVarCod.get(new Double(188)) != null)
				valRivestimenti = ((Double)hashVarCod.get(new Double(188))).doubleValue();
			vectAD.addElement(new Double(valRivestimenti));
			// Mobili/sedie
			double valMobiliSedie = 0;
			if (hashVarCod.get(new Double(206)) != null)
				valMobiliSedie = ((Double)hashVarCod.get(new Double(206))).doubleValue();
			vectAD.addElement(new Double(valMobiliSedie));
			// Editoria, Giornali
			double valEdit = 0;
			// Each group below adds the quantities of several codes, treating a missing code as 0;
			// for example codes 343 = 2 and 345 = 5 with the rest absent give 7.
			if (hashVarCod.get(new Double(343)) != null)
				valEdit = ((Double)hashVarCod.get(new Double(343))).doubleValue();
			if (hashVarCod.get(new Double(344)) != null)
				valEdit += ((Double)hashVarCod.get(new Double(344))).doubleValue();
			if (hashVarCod.get(new Double(345)) != null)
				valEdit += ((Double)hashVarCod.get(new Double(345))).doubleValue();
			if (hashVarCod.get(new Double(346)) != null)
				valEdit += ((Double)hashVarCod.get(new Double(346))).doubleValue();
			if (hashVarCod.get(new Double(347)) != null)
				valEdit += ((Double)hashVarCod.get(new Double(347))).doubleValue();
			vectAD.addElement(new Double(valEdit));
			// Igiene, oro, diamanti
			double valIgieneOroDiamanti = 0;
			if (hashVarCod.get(new Double(183)) != null)
				valIgieneOroDiamanti = ((Double)hashVarCod.get(new Double(183))).doubleValue();
			if (hashVarCod.get(new Double(194)) != null)
				valIgieneOroDiamanti += ((Double)hashVarCod.get(new Double(194))).doubleValue();
			if (hashVarCod.get(new Double(195)) != null)
				valIgieneOroDiamanti += ((Double)hashVarCod.get(new Double(195))).doubleValue();
			if (hashVarCod.get(new Double(202)) != null)
				valIgieneOroDiamanti += ((Double)hashVarCod.get(new Double(202))).doubleValue();
			vectAD.addElement(new Double(valIgieneOroDiamanti));
			// Lavaggio, manutenzione
			double valLavaggioManut = 0;
			if (hashVarCod.get(new Double(105)) != null)
				valLavaggioManut = ((Double)hashVarCod.get(new Double(105))).doubleValue();
			if (hashVarCod.get(new Double(110)) != null)
				valLavaggioManut += ((Double)hashVarCod.get(new Double(110))).doubleValue();
			if (hashVarCod.get(new Double(111)) != null)
				valLavaggioManut += ((Double)hashVarCod.get(new Double(111))).doubleValue();
			if (hashVarCod.get(new Double(112)) != null)
				valLavaggioManut += ((Double)hashVarCod.get(new Double(112))).doubleValue();
			if (hashVarCod.get(new Double(113)) != null)
				valLavaggioManut += ((Double)hashVarCod.get(new Double(113))).doubleValue();
			if (hashVarCod.get(new Double(114)) != null)
				valLavaggioManut += ((Double)hashVarCod.get(new Double(114))).doubleValue();
			if (hashVarCod.get(new Double(126)) != null)
				valLavaggioManut += ((Double)hashVarCod.get(new Double(126))).doubleValue();
			vectAD.addElement(new Double(valLavaggioManut));
			// Bevande
			double valBevande = 0;
			// This group starts with += instead of =, which gives the same result because
			// valBevande starts at 0.
			if (hashVarCod.get(new Double(139)) != null)
				valBevande += ((Double)hashVarCod.get(new Double(139))).doubleValue();
			if (hashVarCod.get(new Double(140)) != null)
				valBevande += ((Double)hashVarCod.get(new Double(140))).doubleValue();
			if (hashVarCod.get(new Double(141)) != null)
				valBevande += ((Double)hashVarCod.get(new Double(141))).doubleValue();
			if (hashVarCod.get(new Double(144)) != null)
				valBevande += ((Double)hashVarCod.get(new Double(144))).doubleValue();
			vectAD.addElement(new Double(valBevande));
			// Bevande non alcoliche
			double valBevNonAlc = 0;
			if (hashVarCod.get(new Double(129)) != null)
				valBevNonAlc = ((Double)hashVarCod.get(new Double(129))).doubleValue();
			if (hashVarCod.get(new Double(130)) != null)
				valBevNonAlc += ((Double)hashVarCod.get(new Double(130))).doubleValue();
			if (hashVarCod.get(new Double(131)) != null)
				valBevNonAlc += ((Double)hashVarCod.get(new Double(131))).doubleValue();
			if (hashVarCod.get(new Double(132)) != null)
				valBevNonAlc += ((Double)hashVarCod.get(new Double(132))).doubleValue();
			if (hashVarCod.get(new Double(133)) != null)
				valBevNonAlc += ((Double)hashVarCod.get(new Double(133))).doubleValue();
			if (hashVarCod.get(new Double(146)) != null)
				valBevNonAlc += ((Double)hashVarCod.get(new Double(146))).doubleValue();
			if (hashVarCod.get(new Double(147)) != null)
				valBevNonAlc += ((Double)hashVarCod.get(new Double(147))).doubleValue();
			vectAD.addElement(new Double(valBevNonAlc));
			// Carni
			double valCarni = 0;
			// The codes summed here (18 to 22) are the same range calcolaSetStud loops over first,
			// so this group is also part of settoriStudio.
			if (hashVarCod.get(new Double(18)) != null)
				valCarni = ((Double)hashVarCod.get(new Double(18))).doubleValue();
			if (hashVarCod.get(new Double(19)) != null)
				valCarni += ((Double)hashVarCod.get(new Double(19))).doubleValue();
			if (hashVarCod.get(new Double(20)) != null)
				valCarni += ((Double)hashVarCod.get(new Double(20))).doubleValue();
			if (hashVarCod.get(new Double(21)) != null)
				valCarni += ((Double)hashVarCod.get(new Double(21))).doubleValue();
			if (hashVarCod.get(new Double(22)) != null)
				valCarni += ((Double)hashVarCod.get(new Double(22))).doubleValue();
			vectAD.addElement(new Double(valCarni));
			// Pesce
			double valPesce = 0;
			if (hashVarCod.get(new Double(181)) != null)
				valPesce = ((Double)hashVarCod.get(new Double(181))).doubleValue();
			if (hashVarCod.get(new Double(182)) != null)
				valPesce += ((Double)hashVarCod.get(new Double(182))).doubleValue();
			if (hashVarCod.get(new Double(191)) != null)
				valPesce += ((Double)hashVarCod.get(new Double(191))).doubleValue();
			if (hashVarCod.get(new Double(192)) != null)
				valPesce += ((Double)hashVarCod.get(new Double(192))).doubleValue();
			if (hashVarCod.get(new Double(198)) != null)
				valPesce += ((Double)hashVarCod.get(new Double(198))).doubleValue();
			if (hashVarCod.get(new Double(200)) != null)
				valPesce += ((Double)hashVarCod.get(new Double(200))).doubleValue();	
			vectAD.addElement(new Double(valPesce));
			// Cereali e pane
			double valCerali = 0;
			if (hashVarCod.get(new Double(180)) != null)
				valCerali = ((Double)hashVarCod.get(new Double(180))).doubleValue();
			if (hashVarCod.get(new Double(184)) != null)
				valCerali += ((Double)hashVarCod.get(new Double(184))).doubleValue();
			if (hashVarCod.get(new Double(185)) != null)
				valCerali += ((Double)hashVarCod.get(new Double(185))).doubleValue();
			if (hashVarCod.get(new Double(190)) != null)
				valCerali += ((Double)hashVarCod.get(new Double(190))).doubleValue();
			if (hashVarCod.get(new Double(193)) != null)
				valCerali += ((Double)hashVarCod.get(new Double(193))).doubleValue();
			vectAD.addElement(new Double(valCerali));
			// Formaggi
			double valFormaggi = 0;
			// Codes 66 to 72 match one of calcolaSetStud's ranges, so each quantity here counts
			// once in this group and once in settoriStudio.
			if (hashVarCod.get(new Double(66)) != null)
				valFormaggi = ((Double)hashVarCod.get(new Double(66))).doubleValue();
			if (hashVarCod.get(new Double(67)) != null)
				valFormaggi += ((Double)hashVarCod.get(new Double(67))).doubleValue();
			if (hashVarCod.get(new Double(68)) != null)
				valFormaggi += ((Double)hashVarCod.get(new Double(68))).doubleValue();
			if (hashVarCod.get(new Double(69)) != null)
				valFormaggi += ((Double)hashVarCod.get(new Double(69))).doubleValue();
			if (hashVarCod.get(new Double(70)) != null)
				valFormaggi += ((Double)hashVarCod.get(new Double(70))).doubleValue();
			if (hashVarCod.get(new Double(71)) != null)
				valFormaggi += ((Double)hashVarCod.get(new Double(71))).doubleValue();
			if (hashVarCod.get(new Double(72)) != null)
				valFormaggi += ((Double)hashVarCod.get(new Double(72))).doubleValue();
			vectAD.addElement(new Double(valFormaggi));
			// Frutta secca, conserve di frutta, succhi di frutta
			double valFruttaSecca = 0;
			if (hashVarCod.get(new Double(197)) != null)
				valFruttaSecca = ((Double)hashVarCod.get(new Double(197))).doubleValue();
			if (hashVarCod.get(new Double(199)) != null)
				valFruttaSecca += ((Double)hashVarCod.get(new Double(199))).doubleValue();
			if (hashVarCod.get(new Double(204)) != null)
				valFruttaSecca += ((Double)hashVarCod.get(new Double(204))).doubleValue();
			vectAD.addElement(new Double(valFruttaSecca));
			// Articoli tessili
			double valArtTessuti = 0;
			if (hashVarCod.get(new Double(143)) != null)
				valArtTessuti = ((Double)hashVarCod.get(new Double(143))).doubleValue();
			if (hashVarCod.get(new Double(145)) != null)
				valArtTessuti += ((Double)hashVarCod.get(new Double(145))).doubleValue();
			vectAD.addElement(new Double(valArtTessuti));
			// Abiti
			double valAbiti = 0;
			if (hashVarCod.get(new Double(236)) != null)
				valAbiti = ((Double)hashVarCod.get(new Double(236))).doubleValue();
			if (hashVarCod.get(new Double(237)) != null)
				valAbiti += ((Double)hashVarCod.get(new Double(237))).doubleValue();
			vectAD.addElement(new Double(valAbiti));
			// Pelli, cuoio, borse
			double valPelli = 0;
			if (hashVarCod.get(new Double(231)) != null)
				valPelli = ((Double)hashVarCod.get(new Double(231))).doubleValue();
			if (hashVarCod.get(new Double(232)) != null)
				valPelli += ((Double)hashVarCod.get(new Double(232))).doubleValue();
			if (hashVarCod.get(new Double(239)) != null)
				valPelli += ((Double)hashVarCod.get(new Double(239))).doubleValue();
			vectAD.addElement(new Double(valPelli));
			// Schiuma da barba, Struc.capelli
			double valSchiumaStruccaS = 0;
			if (hashVarCod.get(new Double(235)) != null)
				valSchiumaStruccaS = ((Double)hashVarCod.get(new Double(235))).doubleValue();
			if (hashVarCod.get(new Double(240)) != null)
				valSchiumaStruccaS += ((Double)hashVarCod.get(new Double(240))).doubleValue();
			if (hashVarCod.get(new Double(241)) != null)
				valSchiumaStruccaS += ((Double)hashVarCod.get(new Double(241))).doubleValue();
			if (hashVarCod.get(new Double(242)) != null)
				valSchiumaStruccaS += ((Double)hashVarCod.get(new Double(242))).doubleValue();
			if (hashVarCod.get(new Double(243)) != null)
				valSchiumaStruccaS += ((Double)hashVarCod.get(new Double(243))).doubleValue();
			if (hashVarCod.get(new Double(244)) != null)
				valSchiumaStruccaS += ((Double)hashVarCod.get(new Double(244))).doubleValue();
			if (hashVarCod.get(new Double(245)) != null)
				valSchiumaStruccaS += ((Double)hashVarCod.get(new Double(245))).doubleValue();
			vectAD.addElement(new Double(valSchiumaStruccaS));
			// Gioielli
			double valGioielli = 0;
			if (hashVarCod.get(new Double(208)) != null)
				valGioielli = ((Double)hashVarCod.get(new Double(208))).doubleValue();
			vectAD.addElement(new Double(valGioielli));
			// Code 209 gets its own element after code 208, instead of being summed into the
			// previous group.
			double valGioielli209 = 0;
			if (hashVarCod.get(new Double(209)) != null)
				valGioielli209 = ((Double)hashVarCod.get(new Double(209))).doubleValue();
			vectAD.addElement(new Double(valGioielli209));
			// Gelati
			vectAD.addElement(new Double(getDoubleValue("C02601")));
		}	catch (Exception e)	{
			// Any exception ends the method early; the vector keeps the elements added before the
			// failure and is returned shorter than usual.
			MetodiUtili.logEccezioni(e);
		}
		return vectAD;
	}

	
	/**
	 * Returns the 25 group descriptions in a fixed order; a new array is built on every call, so a
	 * caller that changes it does not affect later calls.
	 */
	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		final String[] strDesc =  {"Agenti del comparto delle attrezzature e forniture per ospedali, uffici, alberghi, scuole ed esercizi", 
			"Agenti del comparto hardware e software", 
			"Agenti del comparto macchine per la lavorazione della gomma e della plastica",
			"Agenti monomandatari del comparto macchine per l'industria meccanica", 
			"Agenti plurimandatari del comparto macchine per l'industria meccanica", 
			"Agenti del comparto macchine per l'industria alimentare", 
			"Agenti del comparto presse, pompe e compressori",
			"Agenti del comparto macchine ed accessori per ufficio",	
			"Agenti del comparto macchine per la lavorazione del legno",
			"Agenti del comparto dell\u2019elettrotecnica ed elettronica: convertitori, trasformatori e materiali per impianti elettrici", 
			"Agenti del comparto macchine da stampa, macchine per lavorazione carta e cartone e macchine da imballo", 
			"Agenti del comparto macchine per l'industria tessile, abbigliamento e pelletteria", 
			"Agenti del comparto degli utensili ed accessori delle macchine per l'industria",
			"Agenti del comparto imbarcazioni a vela e a motore", 
			"Agenti del comparto movimentazione merci", 
			"Agenti del comparto impianti di condizionamento e riscaldamento",
			"Agenti che operano prevalentemente nel comparto macchine agricole", 
			"Agenti del comparto macchine, accessori ed attrezzature varie per l'edilizia",
			"Sub-agenti", 
			"Agenti monomandatari",
			"Agenti plurimandatari", 
			"Agenti distributori e/o con deposito", 
			"Agenti esclusivi", 
			"Agenti del comparto autoveicoli", 
			"Agenti del comparto ricambi ed accessori per mezzi di trasporto"
			};
		return strDesc;
	}

	/**
	 * As in getAD, only the order of addElement calls places each value in the vector, and several
	 * elements depend on variables that earlier steps reassign.
	 */
	@Override
	public Vector getRegressione() {
		Vector vectReg = new Vector();

		double imponibile = 0;
		double costiProd = 0;
		double ammortamento = 0;
		double costiServ = 0;
		double fatturato = 0;
		double acquistiStrum = 0;
		double costiGodBeniTerRappTrasf = 0;
		double costiGodBeniTerRappSub = 0;
		double varRimContoTerzi = 0;
		double costiServT = 0;
		double fatturatoT = 0;
		double costiServTMin40Fatt = 0;
		double abbattimentoSpeseDirettePersonale = 0;
		double quotaAmmortamenti = 0;
		double beniStrumentaliRip = 0;
		double totAcquistiBeniStrum = 0;
		int indShedaReg = 0;
		double valoreProdLordo = 0;
		try {
			double CVProdNetto = 0;
			// Net value is the production figure plus the opening stock minus the closing stock
			// from the same helper pair; a negative result is stored as 0, and its sign also
			// chooses the branch at each later CVProdNetto test.
			CVProdNetto = CalcoliUtili.getCvProd(getPosizione()) + CalcoliUtili.getEsistenzeUltraArt93(getPosizione()) - CalcoliUtili.getRimanenzeUltraArt93(getPosizione());
			if (CVProdNetto >= 0) 
				vectReg.addElement(new Double(CVProdNetto));
			else
				vectReg.addElement(new Double(0));
			
			costiProd = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
			vectReg.addElement(new Double(costiProd));
			
			costiServT = CalcoliUtili.getCvProse(getPosizione()) + CalcoliUtili.getEsistenzeUltraArt93(getPosizione()) - CalcoliUtili.getRimanenzeUltraArt93(getPosizione());
			if (CVProdNetto >= 0) 
				vectReg.addElement(new Double(costiServT));
			else
				vectReg.addElement(new Double(costiProd)); 
			
			abbattimentoSpeseDirettePersonale = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			vectReg.addElement(new Double(abbattimentoSpeseDirettePersonale));
			
			costiServT = costiServT + abbattimentoSpeseDirettePersonale;
			if (CVProdNetto >= 0) 
				vectReg.addElement(new Double(costiServT));
			else
				vectReg.addElement(new Double(costiProd + abbattimentoSpeseDirettePersonale));
			
			costiServ = CalcoliUtili.getAltriCostiServizi(getPosizione()) + CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione());
			vectReg.addElement(new Double(costiServ));
			
			costiProd = costiServ + CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
			vectReg.addElement(new Double(costiProd));
			
			costiServT = costiServT + costiServ;
			if (CVProdNetto >= 0) 
				vectReg.addElement(new Double(costiServT));
			else 
				vectReg.addElement(new Double(costiProd + abbattimentoSpeseDirettePersonale));

			// Rapporto Addetti
			double rapportoAdd = (getDoubleValue("A01102") + getDoubleValue("A01202")) / 100 - 1;
			
			double percRinnTitSoc = (getDoubleValue("A00902") + getDoubleValue("A01002")) / 100 ;
			// Rinnovo cont. compr. sacco
			double rinnContComprSacco = (getDoubleValue("A00702") + getDoubleValue("A00802")) / 100;
			// (A007.2 - X003.1 * A007.2 / A007.1) / 100: Consegnati   

			double consegnati = (getDoubleValue("A00702") - getDoubleValue("X00301") * getDoubleValue("A00702") / getDoubleValue("A00701"))/ 100;
			
			// With A00701 positive, the two-field renewal term is replaced by the clipped
			// delivered share plus A00802 / 100; otherwise the plain sum of A00702 and A00802 over
			// 100 is used.
			double percRinnovamentoContr = 0;
			if (getDoubleValue("A00701") > 0) 
				percRinnovamentoContr = Math.max(0, rapportoAdd) + percRinnTitSoc + Math.max(0, consegnati) + getDoubleValue("A00802") / 100;
			else
				percRinnovamentoContr = Math.max(0, rapportoAdd) + percRinnTitSoc + rinnContComprSacco;
			
			vectReg.addElement(new Double(percRinnovamentoContr));
			
			vectReg.addElement(new Double(getDoubleValue("C01301")));
			// Same six fields as the sum in getAD but in column 1, so this total pairs with the
			// column-2 total used there.
			beniStrumentaliRip = getDoubleValue("C01301") + getDoubleValue("C01401") + getDoubleValue("C01501") + getDoubleValue("C18NEWcolonna1") + getDoubleValue("C19NEWcolonna1") + getDoubleValue("C01701");
			vectReg.addElement(new Double(beniStrumentaliRip));
	
			// The same total is capped at twelve thresholds; for a total of 650000 the 400000,
			// 450000, 500000 and 600000 caps bind and the rest keep 650000.
			vectReg.addElement(new Double(Math.min(beniStrumentaliRip, 400000)));
			double valSedice450 = Math.min(beniStrumentaliRip, 450000);
			vectReg.addElement(new Double(valSedice450));
			vectReg.addElement(new Double(Math.min(beniStrumentaliRip, 500000)));
			vectReg.addElement(new Double(Math.min(beniStrumentaliRip, 600000)));
			double valSedice700 = Math.min(beniStrumentaliRip, 700000);
			vectReg.addElement(new Double(valSedice700));
			double valSedice800 = Math.min(beniStrumentaliRip, 800000);
			vectReg.addElement(new Double(valSedice800));
			double valSedice900 = Math.min(beniStrumentaliRip, 900000);
			vectReg.addElement(new Double(valSedice900));
			double valSedice1M = Math.min(beniStrumentaliRip, 1000000);
			vectReg.addElement(new Double(valSedice1M));
			vectReg.addElement(new Double(Math.min(beniStrumentaliRip, 1100000)));
			vectReg.addElement(new Double(Math.min(beniStrumentaliRip, 1200000)));
			vectReg.addElement(new Double(Math.min(beniStrumentaliRip, 1600000)));
			
			// The index is getAnno() minus 1 minus C00201, passed through max with 0 and truncated
			// to int; a year string that is not a number throws and ends the method through the
			// catch below.
			int indiceAnni = (int)max(0, (new Double(Integer.parseInt(getAnno()) - 1)).doubleValue() - getDoubleValue("C00201"));
			
			// Index 0 or 1 keeps the capped value, 2 to 5 scale it by 0.8, 0.6, 0.4 and 0.2, and 6
			// or more gives 0; for index 3 a 450000 cap yields 270000. The three switches after
			// this one apply the same schedule to other caps.
			switch (indiceAnni) {
			case 0: vectReg.addElement(new Double(valSedice450)); break;
			case 1: vectReg.addElement(new Double(valSedice450)); break;
			case 2: vectReg.addElement(new Double(valSedice450 * 0.8)); break;
			case 3: vectReg.addElement(new Double(valSedice450 * 0.6));	break;
			case 4: vectReg.addElement(new Double(valSedice450 * 0.4));	break;
			case 5: vectReg.addElement(new Double(valSedice450 * 0.2));	break;
			default: vectReg.addElement(new Double(0)); break;
			}
			switch (indiceAnni) {
			case 0: vectReg.addElement(new Double(valSedice700)); break;
			case 1: vectReg.addElement(new Double(valSedice700)); break;
			case 2: vectReg.addElement(new Double(valSedice700 * 0.8)); break;
			case 3: vectReg.addElement(new Double(valSedice700 * 0.6));	break;
			case 4: vectReg.addElement(new Double(valSedice700 * 0.4));	break;
			case 5: vectReg.addElement(new Double(valSedice700 * 0.2));	break;
			default: vectReg.addElement(new Double(0)); break;
			}
			switch (indiceAnni) {
			case 0: vectReg.addElement(new Double(valSedice900)); break;
			case 1: vectReg.addElement(new Double(valSedice900)); break;
			case 2: vectReg.addElement(new Double(valSedice900 * 0.8)); break;
			case 3: vectReg.addElement(new Double(valSedice900 * 0.6));	break;
			case 4: vectReg.addElement(new Double(valSedice900 * 0.4));	break;
			case 5: vectReg.addElement(new Double(valSedice900 * 0.2));	break;
			default: vectReg.addElement(new Double(0)); break;
			}
			switch (indiceAnni) {
			case 0: vectReg.addElement(new Double(valSedice1M)); break;
			case 1: vectReg.addElement(new Double(valSedice1M)); break;
			case 2: vectReg.addElement(new Double(valSedice1M * 0.8)); break;
			case 3: vectReg.addElement(new Double(valSedice1M * 0.6)); break;
			case 4: vectReg.addElement(new Double(valSedice1M * 0.4)); break;
			case 5: vectReg.addElement(new Double(valSedice1M * 0.2)); break;
			default: vectReg.addElement(new Double(0)); break;
			}

			
			// These eight percentages are the six of cluster[1] plus the two of cluster[4] in
			// getClustersGenReg; each capped value is scaled by their sum over 100, so 450000 with
			// a sum of 40 gives 180000.
			double sommaPerc = getDoubleValue("C04001") + getDoubleValue("C04101") + getDoubleValue("C04201") + getDoubleValue("C04301") + getDoubleValue("C04401") + getDoubleValue("C04501") + getDoubleValue("C04601") + getDoubleValue("C04701");
			vectReg.addElement(new Double((valSedice450 * sommaPerc) / 100));
			vectReg.addElement(new Double((valSedice700 * sommaPerc) / 100));
			vectReg.addElement(new Double((valSedice800 * sommaPerc) / 100));
			vectReg.addElement(new Double((valSedice1M * sommaPerc) / 100));

			// Runs only after every element has been added, so an exception in an earlier step
			// skips it.
			impostaTerrPonderata(getClustersGenReg());
			
		}	catch (Exception e)	{
			// As in getAD, a failure is logged and the partly filled vector is returned.
			MetodiUtili.logEccezioni(e);
		}
		return vectReg;
	} 
	
	/*********************************************************************************************************
	 *  Descrizione metodo: Somma le quantita' e il valore quando il codice della merce e' lo stesso
	 *  Ritorno			  : un oggetto Hashtable
	 * 
	 **********************************************************************************************************/	
	private Hashtable sommaVarCode() {
		// For each row with a non-zero code, the row quantity is added to the total stored for
		// that code, so repeated codes merge. Example: D001 with code 104 and quantity 5 plus D003
		// with code 104 and quantity 3 leave 104 mapped to 8.
		double quantita = 0;
		double codice = 0;
		try {
			for (int i=0; i < SETTMERC.length; i++) {
				codice = getDoubleValue(SETTMERC[i].concat("01"));
				// A code of 0 marks an empty row and is skipped, along with its quantity.
				if (codice != 0) {
					// Metto le quantita' relative ai codici della merce
					quantita = 0;
					// The stored total is read before the put, so the new value is the old total
					// plus this row's quantity; the first time a code is seen the old total is
					// taken as 0.
					if ((codMerc != null) && (codMerc.containsKey(new Double(codice))))
						quantita = ((Double)codMerc.get(new Double(codice))).doubleValue();
					if (codMerc == null)
						codMerc = new Hashtable();
					codMerc.put(new Double(codice), new Double(quantita + getDoubleValue(SETTMERC[i].concat("02"))));
				}
			}
			
		} catch (Exception ex) { }
		// Exceptions in the loop are discarded and the table is returned as filled so far; with no
		// usable row, an empty table is returned so callers can always call get on it.
		return codMerc != null ? codMerc : new Hashtable();
	}
	

	/*********************************************************************************************************
	 *  Descrizione metodo: Calcola i settori di studio
	 *  Ritorno			  : il valore 
	 * 
	 **********************************************************************************************************/	
	private double calcolaSetStud(Hashtable hashVarCod) {
		// Sums the quantities of every code in the inclusive ranges below, with a missing code
		// counting as 0; the ranges include codes that no getAD group reads, such as 107, 152 to
		// 154 and 323 to 326, and getAD multiplies this total into two of its flags.
		double voci = 0;
		for (int i=18; i<= 22; i++)
			if (hashVarCod.get(new Double(i)) != null)
				voci += ((Double)hashVarCod.get(new Double(i))).doubleValue();
	
		for (int i=66; i<= 72; i++)
			if (hashVarCod.get(new Double(i)) != null)
				voci += ((Double)hashVarCod.get(new Double(i))).doubleValue();
		
		for (int i=104; i<=105; i++)
			if (hashVarCod.get(new Double(i)) != null)
				voci += ((Double)hashVarCod.get(new Double(i))).doubleValue();
		
		if (hashVarCod.get(new Double(107)) != null)
			voci += ((Double)hashVarCod.get(new Double(107))).doubleValue();
		
		for (int i=110; i<=114; i++)
			if (hashVarCod.get(new Double(i)) != null)
				voci += ((Double)hashVarCod.get(new Double(i))).doubleValue();
		
		for (int i=126; i<=133; i++)
			if (hashVarCod.get(new Double(i)) != null)
				voci += ((Double)hashVarCod.get(new Double(i))).doubleValue();
			
		for (int i=139; i<=141; i++)
			if (hashVarCod.get(new Double(i)) != null)
				voci += ((Double)hashVarCod.get(new Double(i))).doubleValue();
		
		for (int i=143; i<=148; i++)
			if (hashVarCod.get(new Double(i)) != null)
				voci += ((Double)hashVarCod.get(new Double(i))).doubleValue();
		
		for (int i=152; i<=154; i++)
			if (hashVarCod.get(new Double(i)) != null)
				voci += ((Double)hashVarCod.get(new Double(i))).doubleValue();
		
		// This one range, 179 to 209, covers several getAD groups at once, including the home
		// goods, furniture, fish, cereal and jewellery codes.
		for (int i=179; i<=209; i++)
			if (hashVarCod.get(new Double(i)) != null)
				voci += ((Double)hashVarCod.get(new Double(i))).doubleValue();
		
		for (int i=236; i<=237; i++)
			if (hashVarCod.get(new Double(i)) != null)
				voci += ((Double)hashVarCod.get(new Double(i))).doubleValue();
		
		for (int i=323; i<=326; i++)
			if (hashVarCod.get(new Double(i)) != null)
				voci += ((Double)hashVarCod.get(new Double(i))).doubleValue();
		
		if (hashVarCod.get(new Double(336)) != null)
			voci += ((Double)hashVarCod.get(new Double(336))).doubleValue();
		
		for (int i=340; i<=341; i++)
			if (hashVarCod.get(new Double(i)) != null)
				voci += ((Double)hashVarCod.get(new Double(i))).doubleValue();
		
		for (int i=343; i<=347; i++)
			if (hashVarCod.get(new Double(i)) != null)
				voci += ((Double)hashVarCod.get(new Double(i))).doubleValue();
		
		return voci;
	}
	
	/****************************************************
	 * Ritorna il terrMovSoluz per la regressione con i clusters 
	 * 
	 ***************************************************/
	private double[] getClustersGenReg() {
		// Each slot holds the sum of a fixed set of fields; the array has five slots but slot 3 is
		// not assigned here and keeps the default 0.
		double[] cluster = new double[5];
		try {
			// Slot 0 adds the two fields C03301 and C02901.
			cluster[0] = getDoubleValue("C03301") + getDoubleValue("C02901");
			
	//		 Specializzati
			cluster[1] = getDoubleValue("C04101") + getDoubleValue("C04001") + getDoubleValue("C04201") + getDoubleValue("C04301") + getDoubleValue("C04601") + getDoubleValue("C04701");
	//		 Medesimi settori merceol.
			cluster[2] = getDoubleValue("C03501") + getDoubleValue("C03901") + getDoubleValue("C03401") + getDoubleValue("C03001") + getDoubleValue("C03801") + getDoubleValue("C02801") + getDoubleValue("C03601") + getDoubleValue("C03101") + getDoubleValue("C03701") + getDoubleValue("C03201");
	//      Non Depositario
			cluster[4] = getDoubleValue("C04401") + getDoubleValue("C04501");
		} catch (Exception e) {
			// An exception prints its stack trace and the array is returned with the slots filled
			// so far, the rest staying 0.
			e.printStackTrace();
		}
		return cluster;
	}
}
