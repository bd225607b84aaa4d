/*
 * Builds the numeric inputs for one sector's calculation. It reads every value through accessors
 * inherited from Calcolo, through the inherited posizione and through CalcoliUtili. getAD collects
 * 18 plain or summed field values. getRegressione builds a 14-entry regression vector, calling
 * getFattoreCorrezione and three per-row weighted sums that loop over the multiple-row section
 * sized by getNumeroQuadriMultipli. getRegressione also writes CvProd, SpeseLavDip, Beni and
 * SpeseAcqSer into the model with setValueInAlvirexModel. The vector builders catch any exception,
 * log it through MetodiUtili and return whatever they had built so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Declares no fields of its own, so every input comes from inherited accessors, the inherited
 * posizione or CalcoliUtili.
 */
public class CalcoloTG58U extends Calcolo {
	// costruttore
	public CalcoloTG58U(Hashtable lista) {
		// The Hashtable goes to Calcolo unchanged; nothing else is set up here.
		super(lista);
	}

	// restituisce le descrizioni dei gruppi omogenei di settore
	public String[] getDescrizioniGruppiOmogenei() {
		// A new nine-entry array is built on each call, so a caller can change the result without
		// affecting later calls.
		return new String[] { "Villaggi turistici",
				"Villaggi turistici con servizio di pensione completa o di mezza pensione",
				"Camping village", "Campeggi con prevalente utenza a forfait",
				"Campeggi di medie dimensioni",
				"Campeggi con servizi accessori a gestione diretta",
				"Campeggi di transito", "Campeggi di grandi dimensioni",
				"Campeggi di piccole dimensioni" };
	}

	/**
	 * Positions in the returned vector are set purely by the order of the addElement calls: A
	 * fields are read with getDoubleValue and summed, B fields go through getSommaUnitaLocali, and
	 * D fields are taken one by one.
	 */
	public Vector getAD() {// restituisce il vettore delle AD per l'elaborazione
		Vector vettAD = new Vector();

		// Adding, removing or reordering any line here shifts every later position, so the count
		// of 18 and the order must be kept together.
		try {//18 elementi
			//A00101+A00201+A00301+A00401
			vettAD.addElement(new Double(getDoubleValue("A00101")	+ getDoubleValue("A00201") + getDoubleValue("A00301")
							+ getDoubleValue("A00401")));
			//B01301
			vettAD.addElement(new Double(getSommaUnitaLocali("B01301")));
			//B01401
			vettAD.addElement(new Double(getSommaUnitaLocali("B01401")));
			//B01901+B02001
			vettAD.addElement(new Double(getSommaUnitaLocali("B01901") + getSommaUnitaLocali("B02001")));
			//B02401+B02402+B02501+B02502+B02601+B02602
			vettAD.addElement(new Double(getSommaUnitaLocali("B02401") + getSommaUnitaLocali("B02402")
							+ getSommaUnitaLocali("B02501") + getSommaUnitaLocali("B02502")
							+ getSommaUnitaLocali("B02601") + getSommaUnitaLocali("B02602")));
			//B02701
			vettAD.addElement(new Double(getSommaUnitaLocali("B02701")));
			//B02801
			vettAD.addElement(new Double(getSommaUnitaLocali("B02801")));
			//B02901
			vettAD.addElement(new Double(getSommaUnitaLocali("B02901")));
			//D00101
			vettAD.addElement(new Double(getDoubleValue("D00101")));
			//D00201
			vettAD.addElement(new Double(getDoubleValue("D00201")));
			//D00301
			vettAD.addElement(new Double(getDoubleValue("D00301")));
			//D00401
			vettAD.addElement(new Double(getDoubleValue("D00401")));
			//D00601
			vettAD.addElement(new Double(getDoubleValue("D00601")));
			//D00701
			vettAD.addElement(new Double(getDoubleValue("D00701")));
			//D00801
			vettAD.addElement(new Double(getDoubleValue("D00801")));
			//D01201
			vettAD.addElement(new Double(getDoubleValue("D01201")));
			//D01301
			vettAD.addElement(new Double(getDoubleValue("D01301")));
			//D01601
			vettAD.addElement(new Double(getDoubleValue("D01601")));
		} catch (Exception e) {
			// A failure part way through does not propagate; the vector comes back with fewer than
			// 18 entries.
			MetodiUtili.logEccezioni(e);
		}

		return vettAD;
	}

	// Restituisce il vettore delle regressioni
	public Vector getRegressione() {
		// Final layout: 0 CvProd, 1 its log10 (or 0), 2 CvProd plus service purchases, 3 service
		// purchases, 4 SpeseLavDip, 5 BeniStrum11, 6 soci, 7 B00401, 8 conditional copy of 5, 9
		// BeniStrum2, 10 BeniStrum3, 11 B00401*D01301/100, 12 B00401*fattore, 13 B00401 capped at
		// 6000.
		Vector vett = new Vector();

		try {
			// Parametri preliminari
			double fattoreCorrezione = getFattoreCorrezione();
			// The three sums weight B values by the days in B00901 less B01001 over 365, each
			// computed over the multiple rows.
			double BeniStrum11 = getSommaUnitaLocaliRegressione06();
			double BeniStrum2 = getSommaUnitaLocaliRegressione10();
			double BeniStrum3 = getSommaUnitaLocaliRegressione11();
			
			double CvProd = CalcoliUtili.getCvProdCond(posizione);
			// Each value passed to setValueInAlvirexModel is stored in the model in addition to
			// being placed in the vector.
			setValueInAlvirexModel("CvProd", CvProd);
			
			//B00401
			double B00401 = getSommaUnitaLocali("B00401");

			double SpeseLavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", SpeseLavDip);
			
			setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione));
						
			// DATI PER LA REGRESSIONE
			vett.addElement(new Double(CvProd)); //vett.elementAt(0)
			
			// Trasformazione logaritmica																
								vett.addElement((CvProd > 0.0) ? new Double(log10(CvProd)) : new Double(0));
							
			
			// A negative CvProd is dropped rather than subtracted: with purchases of 2000, CvProd
			// -500 gives 2000 and CvProd 500 gives 2500.
			vett.addElement(CvProd < 0.0 ? // vett.elementAt(2)
											new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)) : new Double(CvProd	+ CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			
			vett.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione))); //vett.elementAt(3)
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
			
			vett.addElement(new Double(SpeseLavDip)); // vett.elementAt(4)
			// Must stay at position 5, because the B01101 branch below reads elementAt(5) to copy
			// it.
			vett.addElement(new Double(BeniStrum11));
			// vett.elementAt(5)
			vett.addElement(new Double(Math.max(0.0, getSociFam(3))));
			// vett.elementAt(6)
			vett.addElement(new Double(B00401));
			// vett.elementAt(7)
			// ripete l'elemento 5 solo se B01101 vale 1 o 2
			if (controlloCampo("B01101", 1.0) || controlloCampo("B01101", 2.0)) {
				// With B01101 equal to 1 or 2, position 8 repeats BeniStrum11; any other value
				// gives 0, so the vector always keeps 14 entries when no exception occurs.
				vett.addElement(new Double((((Double) vett
								.elementAt(5)).doubleValue())));
			} else {
				vett.addElement(new Double(0));
			}
			// Position 9; positions 11 to 13 follow, derived from B00401 scaled by D01301 percent,
			// by the correction factor, and capped at 6000.
			vett.addElement(new Double(BeniStrum2));
			// vett.elementAt(9)
			vett.addElement(new Double(BeniStrum3));
			// vett.elementAt(10)
			vett.addElement(new Double(B00401 * getDoubleValue("D01301") / 100));
			// vett.elementAt(11)
			vett.addElement(new Double(B00401 * fattoreCorrezione));
			// vett.elementAt(12)

			vett.addElement(new Double(Math.min(B00401, 6000.0))); // vett.elementAt(13)

		} catch (Exception e) {
			// On an exception, the model values already set stay set and the vector is returned
			// short.
			MetodiUtili.logEccezioni(e);
		}

		return vett;
	}

	/**
	 * round2 METODO chiamato da getFattoreCorrezione
	 */
	private double round2(double n) {
		// The 1E-6 nudge makes halves that are stored just below .5 round up: 1.005 is held as
		// 1.00499999..., and 100.4999... would round to 1.0, but with the nudge it becomes
		// 100.5001, giving 1.01.
		return Math.round((n + 1E-6) * 100) / 100.0;
	}

	/**
	 * Media ponderata su B00401 dei rapporti delle righe B030..B040 rispetto
	 * ai rispettivi valori di riferimento; restituisce 1 se il risultato e' 0.
	 */
	private double getFattoreCorrezione() {
		// Total B00401 of the qualifying rows, used as the denominator that turns each row's
		// B00401 into a weight.
		double sommaSuperfici = 0;

		// A row qualifies only if B00401 is positive and at least one of the eleven groups B030 to
		// B040 has its four columns summing above zero; the second loop repeats this exact test,
		// so the weights add up to 1.
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			if (getDoubleValueQuadroMultiplo("B00401", i) > 0
					&& (getDoubleValueQuadroMultiplo("B03001", i)
							+ getDoubleValueQuadroMultiplo("B03002", i)
							+ getDoubleValueQuadroMultiplo("B03003", i) + getDoubleValueQuadroMultiplo(
							"B03004", i) > 0
							|| getDoubleValueQuadroMultiplo("B03101", i)
							+ getDoubleValueQuadroMultiplo("B03102", i)
							+ getDoubleValueQuadroMultiplo("B03103", i)	+ getDoubleValueQuadroMultiplo("B03104", i) > 0
							|| getDoubleValueQuadroMultiplo("B03201", i)
							+ getDoubleValueQuadroMultiplo("B03202", i)
							+ getDoubleValueQuadroMultiplo("B03203", i) + getDoubleValueQuadroMultiplo(
							"B03204", i) > 0
							|| getDoubleValueQuadroMultiplo("B03301", i)
							+ getDoubleValueQuadroMultiplo("B03302", i)
							+ getDoubleValueQuadroMultiplo("B03303", i)
							+ getDoubleValueQuadroMultiplo("B03304", i) > 0
							|| getDoubleValueQuadroMultiplo("B03401", i)
							+ getDoubleValueQuadroMultiplo("B03402", i)
							+ getDoubleValueQuadroMultiplo("B03403", i)
							+ getDoubleValueQuadroMultiplo("B03404", i) > 0
							|| getDoubleValueQuadroMultiplo("B03501", i)
							+ getDoubleValueQuadroMultiplo("B03502", i)
							+ getDoubleValueQuadroMultiplo("B03503", i)
							+ getDoubleValueQuadroMultiplo("B03504", i) > 0
							|| getDoubleValueQuadroMultiplo("B03601", i)
							+ getDoubleValueQuadroMultiplo("B03602", i)
							+ getDoubleValueQuadroMultiplo("B03603", i)
							+ getDoubleValueQuadroMultiplo("B03604", i) > 0
							|| getDoubleValueQuadroMultiplo("B03701", i)
							+ getDoubleValueQuadroMultiplo("B03702", i)
							+ getDoubleValueQuadroMultiplo("B03703", i)
							+ getDoubleValueQuadroMultiplo("B03704", i) > 0
							|| getDoubleValueQuadroMultiplo("B03801", i)
							+ getDoubleValueQuadroMultiplo("B03802", i)
							+ getDoubleValueQuadroMultiplo("B03803", i)
							+ getDoubleValueQuadroMultiplo("B03804", i) > 0
							|| getDoubleValueQuadroMultiplo("B03901", i)
							+ getDoubleValueQuadroMultiplo("B03902", i)
							+ getDoubleValueQuadroMultiplo("B03903", i)
							+ getDoubleValueQuadroMultiplo("B03904", i) > 0 || getDoubleValueQuadroMultiplo(
							"B04001", i)
							+ getDoubleValueQuadroMultiplo("B04002", i)
							+ getDoubleValueQuadroMultiplo("B04003", i)
							+ getDoubleValueQuadroMultiplo("B04004", i) > 0)) {
								sommaSuperfici += getDoubleValueQuadroMultiplo( "B00401", i);
			}
		}
		
		// x1 to x11 hold one value per group for the current row only and are overwritten for each
		// qualifying row.
		double x1 = 0.0;
		double x2 = 0.0;
		double x3 = 0.0;
		double x4 = 0.0;
		double x5 = 0.0;
		double x6 = 0.0;
		double x7 = 0.0;
		double x8 = 0.0;
		double x9 = 0.0;
		double x10 = 0.0;
		double x11 = 0.0;
		
		double numeratore = 0.0;
			
		double fattoreCorrezione = 0.0;
			
		// The second pass adds each qualifying row's average ratio, weighted by that row's B00401
		// share.
		for (int i = 0; i < getNumeroQuadriMultipli(); i++) {
			if (getDoubleValueQuadroMultiplo("B00401", i) > 0
					&& (getDoubleValueQuadroMultiplo("B03001", i)
							+ getDoubleValueQuadroMultiplo("B03002", i)
							+ getDoubleValueQuadroMultiplo("B03003", i) + getDoubleValueQuadroMultiplo("B03004", i) > 0
							|| getDoubleValueQuadroMultiplo("B03101", i)
							+ getDoubleValueQuadroMultiplo("B03102", i)
							+ getDoubleValueQuadroMultiplo("B03103", i)	+ getDoubleValueQuadroMultiplo("B03104", i) > 0
							|| getDoubleValueQuadroMultiplo("B03201", i)
							+ getDoubleValueQuadroMultiplo("B03202", i)
							+ getDoubleValueQuadroMultiplo("B03203", i) + getDoubleValueQuadroMultiplo("B03204", i) > 0
							|| getDoubleValueQuadroMultiplo("B03301", i)
							+ getDoubleValueQuadroMultiplo("B03302", i)
							+ getDoubleValueQuadroMultiplo("B03303", i) + getDoubleValueQuadroMultiplo("B03304", i) > 0
							|| getDoubleValueQuadroMultiplo("B03401", i)
							+ getDoubleValueQuadroMultiplo("B03402", i)
							+ getDoubleValueQuadroMultiplo("B03403", i) + getDoubleValueQuadroMultiplo("B03404", i) > 0
							|| getDoubleValueQuadroMultiplo("B03501", i)
							+ getDoubleValueQuadroMultiplo("B03502", i)
							+ getDoubleValueQuadroMultiplo("B03503", i) + getDoubleValueQuadroMultiplo("B03504", i) > 0
							|| getDoubleValueQuadroMultiplo("B03601", i)
							+ getDoubleValueQuadroMultiplo("B03602", i)
							+ getDoubleValueQuadroMultiplo("B03603", i) + getDoubleValueQuadroMultiplo("B03604", i) > 0
							|| getDoubleValueQuadroMultiplo("B03701", i)
							+ getDoubleValueQuadroMultiplo("B03702", i)
							+ getDoubleValueQuadroMultiplo("B03703", i) + getDoubleValueQuadroMultiplo("B03704", i) > 0
							|| getDoubleValueQuadroMultiplo("B03801", i)
							+ getDoubleValueQuadroMultiplo("B03802", i)
							+ getDoubleValueQuadroMultiplo("B03803", i) + getDoubleValueQuadroMultiplo("B03804", i) > 0
							|| getDoubleValueQuadroMultiplo("B03901", i)
							+ getDoubleValueQuadroMultiplo("B03902", i)
							+ getDoubleValueQuadroMultiplo("B03903", i) + getDoubleValueQuadroMultiplo("B03904", i) > 0
							|| getDoubleValueQuadroMultiplo("B04001", i)
							+ getDoubleValueQuadroMultiplo("B04002", i)
							+ getDoubleValueQuadroMultiplo("B04003", i) + getDoubleValueQuadroMultiplo("B04004", i) > 0)) {
								// Only columns 02 and 04 are divided by 100, since division binds
								// tighter than addition: with 30, 50, 20 and 0, the result is
								// (30+0.5+20+0)/2 = 25.25.
								x1 = round2((getDoubleValueQuadroMultiplo("B03001", i)
																+ getDoubleValueQuadroMultiplo("B03002", i)
																					/ 100 
																+ getDoubleValueQuadroMultiplo("B03003", i) 
																+ (getDoubleValueQuadroMultiplo("B03004", i)
																		/ 100)) / 2);
								x2 = round2((getDoubleValueQuadroMultiplo("B03101", i)
																+ getDoubleValueQuadroMultiplo("B03102", i)
																					/ 100
																+ getDoubleValueQuadroMultiplo("B03103", i)
																+ (getDoubleValueQuadroMultiplo("B03104", i)
																		/ 100)) / 2);
								x3 = round2((getDoubleValueQuadroMultiplo("B03201", i)
																+ getDoubleValueQuadroMultiplo("B03202", i)
																					/ 100
																+ getDoubleValueQuadroMultiplo("B03203", i) 
																+ (getDoubleValueQuadroMultiplo("B03204", i)
																		/ 100)) / 2);
								x4 = round2((getDoubleValueQuadroMultiplo("B03301", i)
																+ getDoubleValueQuadroMultiplo("B03302", i)
																					/ 100
																+ getDoubleValueQuadroMultiplo("B03303", i)
																+ (getDoubleValueQuadroMultiplo("B03304", i)
																		/ 100)) / 2);
								x5 = round2((getDoubleValueQuadroMultiplo("B03401", i)
																+ getDoubleValueQuadroMultiplo("B03402", i)
																					/ 100
																+ getDoubleValueQuadroMultiplo("B03403", i)
																+ (getDoubleValueQuadroMultiplo("B03404", i)
																		/ 100)) / 2);
								x6 = round2((getDoubleValueQuadroMultiplo("B03501", i)
																+ getDoubleValueQuadroMultiplo("B03502", i)
																		/ 100
																+ getDoubleValueQuadroMultiplo("B03503", i)
																+ (getDoubleValueQuadroMultiplo("B03504", i)
																		/ 100)) / 2);
								x7 = round2((getDoubleValueQuadroMultiplo("B03601", i) 
																+ getDoubleValueQuadroMultiplo("B03602", i)
																					/ 100
																+ getDoubleValueQuadroMultiplo("B03603", i)
																+ (getDoubleValueQuadroMultiplo("B03604", i)
																		/ 100)) / 2);
								x8 = round2((getDoubleValueQuadroMultiplo("B03701", i)
																+ getDoubleValueQuadroMultiplo("B03702", i)
																					/ 100
																+ getDoubleValueQuadroMultiplo("B03703", i)
																+ (getDoubleValueQuadroMultiplo("B03704", i)
																		/ 100)) / 2);
								x9 = round2((getDoubleValueQuadroMultiplo("B03801", i)
																+ getDoubleValueQuadroMultiplo("B03802", i)
																					/ 100
																+ getDoubleValueQuadroMultiplo("B03803", i)
																+ (getDoubleValueQuadroMultiplo("B03804", i)
																		/ 100)) / 2);
								x10 = round2((getDoubleValueQuadroMultiplo("B03901", i)
																+ getDoubleValueQuadroMultiplo("B03902", i)
																					/ 100
																+ getDoubleValueQuadroMultiplo("B03903", i)
																+ (getDoubleValueQuadroMultiplo("B03904", i)
																		/ 100)) / 2);
								x11 = round2((getDoubleValueQuadroMultiplo("B04001", i)
																+ getDoubleValueQuadroMultiplo("B04002", i)
																					/ 100
																+ getDoubleValueQuadroMultiplo("B04003", i)
																+ (getDoubleValueQuadroMultiplo("B04004", i)
																		/ 100)) / 2);

								// Reset for each row, so numeratore counts only that row's groups
								// whose rounded x is positive.
								numeratore = 0.0;

								if (x1 > 0) {
									numeratore++;
								}
								if (x2 > 0) {
									numeratore++;
								}
								if (x3 > 0) {
									numeratore++;
								}
								if (x4 > 0) {
									numeratore++;
								}
																  
				if (x5 > 0) {
										numeratore++;
								}
				if (x6 > 0) {
										numeratore++;
								}
				if (x7 > 0) {
										numeratore++;
								}
				if (x8 > 0) {
										numeratore++;
								}
				if (x9 > 0) {
										numeratore++;
								}
				if(x10>0){
										numeratore++;
								}
				if (x11 > 0) {
										numeratore++;
								}


								// Each ratio is capped at 1 and averaged over the positive groups.
								// For example, row A with B00401 100 averaging 0.5 and row B with
								// B00401 300 averaging 1 give 0.5*100/400 + 1*300/400 = 0.875.
								fattoreCorrezione += ((min(1.0, (x1) / (35 ))
												+ min(1.0, (x2) / (27 ))
												+ min(1.0, (x3) / (31 ))
												+ min(1.0, (x4) / (30 ))
												+ min(1.0, (x5) / (92))
												+ min(1.0, (x6) / (111))
												+ min(1.0, (x7) / (400))
												+ min(1.0, (x8) / (594))
												+ min(1.0, (x9) / (1440))
												+ min(1.0,(x10)/1534)
												+ min(1.0, (x11) / (2980)))
												/ numeratore)
												* getDoubleValueQuadroMultiplo("B00401", i) / sommaSuperfici;
			}
		}
		
		//restituisce 1 se il fattore risulta 0
		if (fattoreCorrezione == 0) {
			// When no row qualifies, the factor becomes 1, so position 12 of the regression vector
			// equals B00401 unchanged.
			fattoreCorrezione = 1;
		}

		return fattoreCorrezione;
	}

	/**
	 * getSommaUnitaLocaliRegressione06 METODO PROTECTED
	 */

	protected double getSommaUnitaLocaliRegressione06() {
		// Keeps the largest per-row day count, starting from 0, so a negative difference never
		// lowers it.
		double x = 0.0;
		double altro = 0.0;
		double altro1 = 0.0;
		double varQuadro = 0.0;
		double ritorno = 0.0;

		try {
			for (int imp = 0; imp < getNumeroQuadriMultipli(); imp++) {

				// B00901 is capped at 365 before B01001 is subtracted. For example, 400 and 65
				// give 365-65 = 300.
				altro = getDoubleValueQuadroMultiplo("B00901", imp) > 365 ? 365
								: getDoubleValueQuadroMultiplo("B00901", imp);
								altro1 = altro - getDoubleValueQuadroMultiplo("B01001",
																imp);

				// Only the maximum over rows is kept and nothing is summed, so one row with 300
				// days outweighs several shorter ones.
				if (x < altro1) {
								x = altro1;
				}
			}

			// With VAL_BENI_STRUM 7300 and x = 300, the result is 7300*300/365 = 6000. Because
			// ritorno is set only here, an exception in the loop returns 0.
			ritorno = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione) * x / 365;
		} catch (Exception E) {
			MetodiUtili.logEccezioni(E);
		}

		return ritorno;
	}

	/**
	 * getSommaUnitaLocaliRegressione10 METODO PROTECTED
	 */
	protected double getSommaUnitaLocaliRegressione10() {
		double ritorno = 0.0;
		
		try {
			for (int imp = 0; imp < getNumeroQuadriMultipli(); imp++) {
				// Adds up B01901 plus B02001 for each row, scaled by (B00901 - B01001)/365, with
				// no 365 cap here unlike getSommaUnitaLocaliRegressione06. For example, 10 with
				// 219 days gives 10*219/365 = 6.
				ritorno += (getDoubleValueQuadroMultiplo("B01901",imp) 
								+ getDoubleValueQuadroMultiplo("B02001", imp))
								*	(getDoubleValueQuadroMultiplo("B00901",imp)
								- getDoubleValueQuadroMultiplo("B01001",imp))
								/ 365;
			}
		} catch (Exception E) {
			// The sum already accumulated is returned when a later row throws.
			MetodiUtili.logEccezioni(E);
		}

		return ritorno;

	}

	/**
	 * getSommaUnitaLocaliRegressione11 METODO PROTECTED
	 * Rappresenta la somma di B02401..B02602 ponderata su
	 * (B00901 - B01001) / 365.
	 */
	protected double getSommaUnitaLocaliRegressione11() {
		double ritorno = 0.0;

		try {
			for (int imp = 0; imp < getNumeroQuadriMultipli(); imp++) {
							// The six B024 to B026 columns are summed per row before scaling. For
							// example, a total of 20 over 73 days adds 20*73/365 = 4.
							ritorno += (getDoubleValueQuadroMultiplo("B02401", imp)
																+ getDoubleValueQuadroMultiplo("B02402", imp)
																			+ getDoubleValueQuadroMultiplo("B02501", imp)
																			+ getDoubleValueQuadroMultiplo("B02502", imp)
																			+ getDoubleValueQuadroMultiplo("B02601", imp)
																			+ getDoubleValueQuadroMultiplo("B02602", imp))
																			* (getDoubleValueQuadroMultiplo("B00901", imp)
																			- getDoubleValueQuadroMultiplo("B01001", imp))
																			/ 365;
			}
		} catch (Exception E) {
			// As in the other weighted sums, rows processed before the exception stay in the
			// returned total.
			MetodiUtili.logEccezioni(E);
		}

		return ritorno;
	}
}
