/*
 * Builds two ordered Vectors of Double values from the position data held by Calcolo: getAD
 * returns flags and totals taken from the repeated B-section units and from single D fields, and
 * getRegressione returns cost totals and regression indices. Both methods walk the repeated units
 * through getNumeroQuadriMultipli and getDoubleValueQuadroMultiplo, then append values one at a
 * time, so an element's index in the Vector is what gives it meaning. An exception is logged
 * through MetodiUtili.logEccezioni, not rethrown, and the Vector built up to that point is
 * returned, so a failure shows up as a shorter result.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Relies on Calcolo for the field accessors, the repeated-unit count, the posizione field and the
 * min, max and getSommaCondizionataUnitaLocali helpers.
 */
public class CalcoloUG44U extends Calcolo {

	private Hashtable cTerr;

	private final static String[] COMUNE =	{"B00101","B03501","B06901","B10301","B13701","B17101","B20501","B23901","B7301", "B30701"};
	private final static String[] PRESENZE = {"B00701","B04101","B07501","B10901","B14301","B17701","B21101","B24501","B27901","B31301"};

	/**
	 * Passes the position table to the Calcolo constructor unchanged.
	 */
	public CalcoloUG44U(Hashtable posizione) {
		super(posizione);
	}

	/**
	 * Builds a new array of fourteen descriptions on every call. Its order is the only link
	 * between an entry and a group number.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] {
			"Strutture ricettive dotate di un elevato numero di unita' abitative",
			"Esercizi alberghieri di categoria intermedia dotati di un elevato numero di camere che forniscono servizio di mezza pensione e pensione completa",
			"Esercizi alberghieri di categoria intermedia che forniscono prevalentemente servizio di pernottamento e prima colazione",
			"Strutture ricettive dotate di un basso numero di unita' abitative",
			"Esercizi alberghieri di categoria medio bassa che forniscono il servizio di ristorazione alla clientela non alloggiata",
			"Esercizi alberghieri di categoria medio alta che forniscono servizio di mezza pensione e pensione completa",
			"Affittacamere",
			"Esercizi alberghieri di categoria medio alta che forniscono prevalentemente servizio di pernottamento e prima colazione",
			"Esercizi alberghieri di categoria medio bassa che forniscono servizio di mezza pensione e pensione completa",
			"Esercizi alberghieri di categoria intermedia che forniscono servizio di mezza pensione e pensione completa",
			"Esercizi alberghieri di categoria intermedia che forniscono il servizio di ristorazione alla clientela non alloggiata",
			"Esercizi alberghieri di tipo termale",
			"Case e appartamenti per vacanze",
			"Esercizi alberghieri di categoria medio bassa che forniscono prevalentemente servizio di pernottamento e prima colazione",
		};
	}

	/**
	 * When no exception occurs, the result has 33 elements in a fixed order. They are five
	 * group-presence flags, three flags for the band of the largest B00401 value, one category
	 * flag and seven B-section totals. The last 17 elements are D-section values mixed with three
	 * derived flags.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Vector getAD() throws Exception {
		Vector dati = new Vector();
		try {
			double unitaMinori = 0;

			// A) RECUPERO DATI DAL QUADRO B
			Hashtable gruppi = new Hashtable();
			double B010 = 0, B011 = 0;
			double B012 = 0, B013 = 0;
			double B014 = 0, B015 = 0;
			double B018 = 0, B019 = 0;
			double B020 = 0;
			// Set to 1 once any unit in group 3 or 4 has category A, B, C or D in B00501. It never
			// goes back to 0.
			int categoriaPresente = 0;

			// One pass over every repeated unit records the group codes present and sums nine B
			// fields across the units.
			for (int e = 0; e < getNumeroQuadriMultipli(); e++) {
				// The key is the unit's B00301 group code boxed as a Double. When several units
				// share a group, only the last unit's index is kept, and later code reads only
				// whether the key is present.
				gruppi.put(new Double(getDoubleValueQuadroMultiplo("B00301", e)), new Double(e));

				// Somme sui quadri multipli
				B010 += getDoubleValueQuadroMultiplo("B01001", e);
				B011 += getDoubleValueQuadroMultiplo("B01101", e);
				B012 += getDoubleValueQuadroMultiplo("B01201", e);
				B013 += getDoubleValueQuadroMultiplo("B01301", e);
				B014 += getDoubleValueQuadroMultiplo("B01401", e);
				B015 += getDoubleValueQuadroMultiplo("B01501", e);
				B018 += getDoubleValueQuadroMultiplo("B01801", e);
				B019 += getDoubleValueQuadroMultiplo("B01901", e);
				B020 += getDoubleValueQuadroMultiplo("B02001", e);

				// Controllo categorie A-D per i gruppi 3 e 4
				double g = getDoubleValueQuadroMultiplo("B00301", e);
				String tipo = getStringValueQuadroMultiplo("B00501", e);
				// Group codes are compared as doubles, so the field must hold exactly 3.0 or 4.0
				// to match.
				if (g == 3 || g == 4) {
					if (tipo.equals("A") || tipo.equals("B") || tipo.equals("C") || tipo.equals("D")) {
						categoriaPresente = 1;
					}
				}
			}

			// B) COMPILAZIONE OUTPUT

			// Presenza dei gruppi 1-4 e 5/6
			if (gruppi.get(new Double(1)) != null) {
				// Double equality matches a key stored from a B00301 value of 1.0. A value such as
				// 1.5 would never match any of these lookups.
				dati.addElement(new Double(1));
			} else {
				dati.addElement(new Double(0));
			}
			if (gruppi.get(new Double(2)) != null) {
				dati.addElement(new Double(1));
			} else {
				dati.addElement(new Double(0));
			}
			if (gruppi.get(new Double(3)) != null) {
				dati.addElement(new Double(1));
			} else {
				dati.addElement(new Double(0));
			}
			if (gruppi.get(new Double(4)) != null) {
				dati.addElement(new Double(1));
			} else {
				dati.addElement(new Double(0));
			}
			// Groups 5 and 6 share a single flag, which makes this the fifth and last presence
			// element.
			if (gruppi.get(new Double(5)) != null || gruppi.get(new Double(6)) != null) {
				dati.addElement(new Double(1));
			} else {
				dati.addElement(new Double(0));
			}

			// Valore massimo di B00401 per i gruppi 1, 2, 5 e 6
			double pos_max = 0, pos_temp = 0;
			// pos_max starts at 0 and only rises. If no unit is in group 1, 2, 5 or 6, it stays 0
			// and all three band flags below are 0.
			for (int e = 0; e < getNumeroQuadriMultipli(); e++) {
				if (getDoubleValueQuadroMultiplo("B00301", e) == 1 || getDoubleValueQuadroMultiplo("B00301", e) == 2 || getDoubleValueQuadroMultiplo("B00301", e) == 5 || getDoubleValueQuadroMultiplo("B00301", e) == 6) {
					pos_temp = getDoubleValueQuadroMultiplo("B00401", e);
				}
				if (pos_temp > pos_max) {
					pos_max = pos_temp;
				}
			}
			double segno1 = 0;
			// The bands 1-2, 3 and 4-6 do not overlap, so at most one of segno1, segno2 and segno3
			// becomes 1. For example, a pos_max of 3 sets only segno2.
			if (pos_max == 1 || pos_max == 2) {
				if (gruppi.get(new Double(1)) != null || gruppi.get(new Double(2)) != null || gruppi.get(new Double(5)) != null || gruppi.get(new Double(6)) != null) {
					dati.addElement(new Double(1));
					segno1 = 1;
				} else {
					dati.addElement(new Double(0));
				}
			} else {
				dati.addElement(new Double(0));
			}

			double segno2 = 0;
			if (pos_max == 3) {
				if (gruppi.get(new Double(1)) != null || gruppi.get(new Double(2)) != null || gruppi.get(new Double(5)) != null || gruppi.get(new Double(6)) != null) {
					dati.addElement(new Double(1));
					segno2 = 1;
				} else {
					dati.addElement(new Double(0));
				}
			} else {
				dati.addElement(new Double(0));
			}

			double segno3 = 0;
			if (pos_max == 4 || pos_max == 5 || pos_max == 6) {
				if (gruppi.get(new Double(1)) != null || gruppi.get(new Double(2)) != null || gruppi.get(new Double(5)) != null || gruppi.get(new Double(6)) != null) {
					dati.addElement(new Double(1));
					segno3 = 1;
				} else {
					dati.addElement(new Double(0));
				}
			} else {
				dati.addElement(new Double(0));
			}

			// Presenza di categorie A-D nei gruppi 3 e 4
			if (categoriaPresente != 0) {
				dati.addElement(new Double(1));
			} else {
				dati.addElement(new Double(0));
			}

			// Somme
			dati.addElement(new Double(B010));
			dati.addElement(new Double(B011));
			// B012 with B013, and B014 with B015, are each appended as one summed element, so nine
			// fields read become seven elements.
			dati.addElement(new Double(B012 + B013));
			dati.addElement(new Double(B014 + B015));
			dati.addElement(new Double(B018));
			dati.addElement(new Double(B019));
			dati.addElement(new Double(B020));

			double D006 = getDoubleValue("D00601");
			dati.addElement(new Double(D006));

			double D007 = getDoubleValue("D00701");
			dati.addElement(new Double(D007));

			double D008_D009 = getDoubleValue("D00801") + getDoubleValue("D00901");
			dati.addElement(new Double(D008_D009));

			// The flag is 1 only when D00801 plus D00901 is exactly 0. Values of opposite sign
			// that cancel out set it as well.
			if ((getDoubleValue("D00801") + getDoubleValue("D00901")) == 0) {
				dati.addElement(new Double(1));
			} else {
				dati.addElement(new Double(0));
			}

			double D010 = getDoubleValue("D01001");
			dati.addElement(new Double(D010));

			double D011 = getDoubleValue("D01101");
			dati.addElement(new Double(D011));

			// The threshold is strict. With segno1 = 1, D01001 = 20 and D01101 = 15 give 35 > 30,
			// so the flag is 1. A total of exactly 30 gives 0.
			if (segno1 == 1 && (getDoubleValue("D01001") + getDoubleValue("D01101") > 30)) {
				dati.addElement(new Double(1));
			} else {
				dati.addElement(new Double(0));
			}

			// Same threshold as above, applied to bands 3 and 4-6. Since only one segno can be 1,
			// at most one of these two flags is 1.
			if ((segno2 == 1 || segno3 == 1) && (getDoubleValue("D01001") + getDoubleValue("D01101") > 30)) {
				dati.addElement(new Double(1));
			} else {
				dati.addElement(new Double(0));
			}

			double D012 = getDoubleValue("D01201");
			dati.addElement(new Double(D012));

			double D014 = getDoubleValue("D01401");
			dati.addElement(new Double(D014));

			double D018 = getDoubleValue("D01801");
			dati.addElement(new Double(D018));

			double D021 = getDoubleValue("D02101");
			dati.addElement(new Double(D021));

			double D032 = getDoubleValue("D03201");
			dati.addElement(new Double(D032));

			double D034 = getDoubleValue("D03401");
			dati.addElement(new Double(D034));

			// These last three values are read from the 03 column of their fields, not from the 01
			// column used above.
			double D041 = getDoubleValue("D04103");
			dati.addElement(new Double(D041));

			double D044 = getDoubleValue("D04403");
			dati.addElement(new Double(D044));

			double D046 = getDoubleValue("D04603");
			dati.addElement(new Double(D046));

		} catch (Exception e) {
			// The exception is logged here and not rethrown, so callers reading by index must
			// allow for fewer than 33 elements.
			MetodiUtili.logEccezioni(e);
		}
		return dati;
	}

	/**
	 * The full result has 101 elements. They are four cost totals, eleven computed indices, five U
	 * sums, five percentage products, one occupancy product, nine band products and 66 coded
	 * location sums.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Vector getRegressione() throws Exception {
		Vector dati = new Vector();
		// cTerr is replaced with an empty table on each call.
		cTerr = new Hashtable();
		try {
			double max_periodo = 0, poolUnitaLocali = 0, totC006 = 0;
			double I011_014 = 0, pesoI011_014 = 0, pesoI015_018 = 0;
			double[] I1 = { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, I2 = { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, I3 = { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, I4 = { 0, 0, 0, 0, 0, 0, 0, 0, 0 };
			double[] Isommamedia = { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, uguaglianza = { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, Isommachemedia = { 0, 0, 0, 0, 0, 0, 0, 0, 0 };
			double mediaOccupazione = 0;
			double[] mediaFasce = { 0, 0, 0, 0, 0, 0, 0, 0, 0 };
			double U1 = 0, U2 = 0, U12 = 0, U456 = 0, U56 = 0;

			// X99901 is subtracted from the other service costs when costi12 is formed.
			double X999 = getDoubleValue("X99901");
			// percTA is the sum of two percentages. Above 30 it triggers the reduction applied to
			// each unit's B00701 and to fgt.
			double percTA = getDoubleValue("D03801") + getDoubleValue("D03901");
			// The production cost change, plus the CalcoliUtili opening amount minus the closing
			// amount, is floored at 0 before services purchases are added. For example, -500 + 200
			// - 100 floors to 0, which leaves only the services figure.
			double D008 = Math.max(0, (CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione))) + CalcoliUtili.getSpeseAcquistiServizi(posizione);
			double cvProdArt93 = CalcoliUtili.getCvProdDeltaArt93(posizione);

			// A negative Art. 93 delta drops the floored term entirely, so D008 becomes just the
			// services purchases. This value of D008 also feeds I17, I18 and I19 later.
			if (cvProdArt93 < 0) {
				D008 = CalcoliUtili.getSpeseAcquistiServizi(posizione);
				dati.addElement(new Double(D008));
			} else {
				dati.addElement(new Double(D008));
			}

			double abbattimento = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			dati.addElement(new Double(abbattimento));

			// Other service costs from CalcoliUtili, minus X999, plus the CalcoliUtili lease cost
			// of third-party assets.
			double costi12 = CalcoliUtili.getAltriCostiServizi(posizione) - X999 + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			dati.addElement(new Double(costi12));

			double totaleCorretto = abbattimento + D008 + costi12;
			// With a negative delta, D008 already equals the services purchases, so both branches
			// append the same sum of abbattimento, D008 and costi12. Indices 1-4 read this total.
			if (cvProdArt93 < 0) {
				totaleCorretto = CalcoliUtili.getSpeseAcquistiServizi(posizione) + costi12 + abbattimento;
				dati.addElement(new Double(totaleCorretto));
			} else {
				dati.addElement(new Double(totaleCorretto));
			}

			// Per-unit pass. Each unit's B00701 value, reduced when percTA exceeds 30, becomes the
			// weight C002. That weight feeds the U sums, the pool total and both weighted
			// averages.
			for (int j = 0; j < getNumeroQuadriMultipli(); j++) {
				double unitaLocali1 = 0;
				double conta = 0;

				double C002 = getDoubleValueQuadroMultiplo("B00701", j);
				if (percTA > 30) {
					// The reduction grows linearly from 0 at a percTA of 30 to 30% at 100. For
					// example, a percTA of 65 gives 1 - 0.3 * 35 / 70 = 0.85.
					C002 = C002 * (1 - 0.3 * (percTA - 30) / 70);
				}

				// The B00401 band code decides which U sums receive C002. A code of 5 adds to both
				// U456 and U56.
				double C005 = getDoubleValueQuadroMultiplo("B00401", j);
				if (C005 == 1) U1 += C002;
				if (C005 == 2) U2 += C002;
				if (C005 == 1 || C005 == 2) U12 += C002;
				if (C005 == 4 || C005 == 5 || C005 == 6) U456 += C002;
				if (C005 == 5 || C005 == 6) U56 += C002;

				poolUnitaLocali += C002;
				totC006 += getDoubleValueQuadroMultiplo("B00801", j);
				double C008 = getDoubleValueQuadroMultiplo("B01601", j);
				double C009 = getDoubleValueQuadroMultiplo("B01701", j);

				// periodo di apertura
				if (C008 > 365) {
					max_periodo = max(max_periodo, (365 - C009));
				} else {
					max_periodo = max(max_periodo, C008 - C009);
				}

				// media dei rapporti B031-B034, pesata sulle presenze
				if (getDoubleValueQuadroMultiplo("B03101", j) > 0 || getDoubleValueQuadroMultiplo("B03102", j) > 0
						|| getDoubleValueQuadroMultiplo("B03201", j) > 0 || getDoubleValueQuadroMultiplo("B03202", j) > 0
						|| getDoubleValueQuadroMultiplo("B03301", j) > 0 || getDoubleValueQuadroMultiplo("B03302", j) > 0
						|| getDoubleValueQuadroMultiplo("B03401", j) > 0 || getDoubleValueQuadroMultiplo("B03402", j) > 0) {
					// The weight accumulates only for units that report some B031-B034 value.
					// Units without these values do not dilute the final average.
					pesoI011_014 += C002;
					// Each band averages its two columns, divides by a band-specific constant and
					// is passed through min with 1. For example, B03101 = 700 and B03102 = 1050
					// give 875 / 875 = 1.
					double occI = min(1, (getDoubleValueQuadroMultiplo("B03101", j) + getDoubleValueQuadroMultiplo("B03102", j)) / 2 / 875);
					double occII = min(1, (getDoubleValueQuadroMultiplo("B03201", j) + getDoubleValueQuadroMultiplo("B03202", j)) / 2 / 1260);
					double occIII = min(1, (getDoubleValueQuadroMultiplo("B03301", j) + getDoubleValueQuadroMultiplo("B03302", j)) / 2 / 1590);
					double occIV = min(1, (getDoubleValueQuadroMultiplo("B03401", j) + getDoubleValueQuadroMultiplo("B03402", j)) / 2 / 1800);

					// Only positive band ratios enter the mean. For example, occI 0.5 and occIII
					// 0.9 with the others at 0 give (0.5 + 0.9) / 2 = 0.7, which is then weighted
					// by C002. unitaLocali1 and conta start again at 0 for each unit.
					if (occI > 0) { unitaLocali1 = occI; conta++; }
					if (occII > 0) { unitaLocali1 += occII; conta++; }
					if (occIII > 0) { unitaLocali1 += occIII; conta++; }
					if (occIV > 0) { unitaLocali1 += occIV; conta++; }
					I011_014 += unitaLocali1 / conta * C002;
				}

				// media per fascia dei rapporti B027-B030, pesata sulle presenze
				if (getDoubleValueQuadroMultiplo("B02701", j) > 0 || getDoubleValueQuadroMultiplo("B02702", j) > 0
						|| getDoubleValueQuadroMultiplo("B02801", j) > 0 || getDoubleValueQuadroMultiplo("B02802", j) > 0
						|| getDoubleValueQuadroMultiplo("B02901", j) > 0 || getDoubleValueQuadroMultiplo("B02902", j) > 0
						|| getDoubleValueQuadroMultiplo("B03001", j) > 0 || getDoubleValueQuadroMultiplo("B03002", j) > 0) {
					// This weight grows only for units that report some B027-B030 value, and it
					// later divides each Isommachemedia entry.
					pesoI015_018 += C002;

					// Each band gets nine divisors, one for each index s of the nine-element
					// arrays. Entries with the same s across I1 to I4 are averaged below. All nine
					// entries are rewritten for each unit that reaches this block.
					double PI = (getDoubleValueQuadroMultiplo("B02701", j) + getDoubleValueQuadroMultiplo("B02702", j)) / 2;
					I1[0] = min(1, (PI / 125));
					I1[1] = min(1, (PI / 135));
					I1[2] = min(1, (PI / 85));
					I1[3] = min(1, (PI / 250));
					I1[4] = min(1, (PI / 80));
					I1[5] = min(1, (PI / 215));
					I1[6] = min(1, (PI / 140));
					I1[7] = min(1, (PI / 380));
					I1[8] = min(1, (PI / 80));

					double PII = (getDoubleValueQuadroMultiplo("B02801", j) + getDoubleValueQuadroMultiplo("B02802", j)) / 2;
					I2[0] = min(1, (PII / 150));
					I2[1] = min(1, (PII / 165));
					I2[2] = min(1, (PII / 101));
					I2[3] = min(1, (PII / 320));
					I2[4] = min(1, (PII / 100));
					I2[5] = min(1, (PII / 295));
					I2[6] = min(1, (PII / 231));
					I2[7] = min(1, (PII / 390));
					I2[8] = min(1, (PII / 100));

					double PIII = (getDoubleValueQuadroMultiplo("B02901", j) + getDoubleValueQuadroMultiplo("B02902", j)) / 2;
					I3[0] = min(1, (PIII / 155));
					I3[1] = min(1, (PIII / 165));
					I3[2] = min(1, (PIII / 118));
					I3[3] = min(1, (PIII / 345));
					I3[4] = min(1, (PIII / 120));
					I3[5] = min(1, (PIII / 380));
					I3[6] = min(1, (PIII / 245));
					I3[7] = min(1, (PIII / 410));
					I3[8] = min(1, (PIII / 105));

					double PIV = (getDoubleValueQuadroMultiplo("B03001", j) + getDoubleValueQuadroMultiplo("B03002", j)) / 2;
					I4[0] = min(1, (PIV / 169));
					I4[1] = min(1, (PIV / 185));
					I4[2] = min(1, (PIV / 125));
					I4[3] = min(1, (PIV / 360));
					I4[4] = min(1, (PIV / 150));
					I4[5] = min(1, (PIV / 460));
					I4[6] = min(1, (PIV / 265));
					I4[7] = min(1, (PIV / 480));
					I4[8] = min(1, (PIV / 107));

					// media
					for (int s = 0; s < 9; s++) {
						if (I1[s] > 0) {
							Isommamedia[s] += I1[s];
							uguaglianza[s]++;
						}
						if (I2[s] > 0) {
							Isommamedia[s] += I2[s];
							uguaglianza[s]++;
						}
						if (I3[s] > 0) {
							Isommamedia[s] += I3[s];
							uguaglianza[s]++;
						}
						if (I4[s] > 0) {
							Isommamedia[s] += I4[s];
							uguaglianza[s]++;
						}
						Isommachemedia[s] += Isommamedia[s] / uguaglianza[s] * C002;
						Isommamedia[s] = 0;
						uguaglianza[s] = 0; // rese zero per il calcolo successivo
					}
				}
			} // end multipli

			// FINE CICLO MULTIPLI.. INIZIO INDICI
			// indice 1
			double indice1 = Math.log10(totaleCorretto + 10) * (max_periodo / 365);
			dati.addElement(new Double(indice1));

			// indice 2
			double indice2 = Math.min(totaleCorretto, 100000);
			dati.addElement(new Double(indice2));

			// indice 3
			double indice3 = Math.min(totaleCorretto, 200000);
			dati.addElement(new Double(indice3));

			// indice 4
			double indice4 = Math.min(totaleCorretto, 1000000);
			dati.addElement(new Double(indice4));

			// indice 5
			double beniMobili = Math.max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 0);
			// The weighted units are divided by the B00801 total times 365. For example, a pool of
			// 730 over a totC006 of 4 gives 730 / 1460 = 0.5.
			double ITUP = poolUnitaLocali / (totC006 * 365);
			double indice5 = beniMobili * ITUP;
			dati.addElement(new Double(indice5));

			// indice 6
			double indice6 = Math.pow(beniMobili, 0.6) * ITUP;
			dati.addElement(new Double(indice6));

			// indice 7
			double indice7 = Math.pow(beniMobili, 0.7) * ITUP;
			dati.addElement(new Double(indice7));

			// indice 8
			double indice8 = (getDoubleValue("A00702") + getDoubleValue("A00802")) / 100 * (max_periodo / 365);
			dati.addElement(new Double(indice8));

			// indice 9
			double indice9 = (Math.max((getDoubleValue("A01102") + getDoubleValue("A01202")) / 100 - 1, 0) + (getDoubleValue("A00902") + getDoubleValue("A01002")) / 100) * (max_periodo / 365);
			dati.addElement(new Double(indice9));

			// indice 10
			double indice10 = (Math.max((getDoubleValue("A01102") + getDoubleValue("A01202")) / 100 - 1, 0) + (getDoubleValue("A00902") + getDoubleValue("A01002")) / 100 + (getDoubleValue("A00702") + getDoubleValue("A00802")) / 100) * (max_periodo / 365);
			dati.addElement(new Double(indice10));

			// indice 11
			double indice11 = poolUnitaLocali;
			dati.addElement(new Double(indice11));

			// indici 12-16
			dati.addElement(new Double(U1));
			dati.addElement(new Double(U2));
			dati.addElement(new Double(U12));
			dati.addElement(new Double(U456));
			dati.addElement(new Double(U56));

			// indici 17-18
			double I15 = getDoubleValue("D03801") * indice11 / 100;
			dati.addElement(new Double(I15));

			double I16 = getDoubleValue("D03901") * indice11 / 100;
			dati.addElement(new Double(I16));

			// indici 19-21
			double I17 = getDoubleValue("D00801") * D008 / 100;
			dati.addElement(new Double(I17));

			double I18 = getDoubleValue("D00901") * D008 / 100;
			dati.addElement(new Double(I18));

			double I19 = getDoubleValue("D01001") * D008 / 100;
			dati.addElement(new Double(I19));

			// Both averages stay 0 when no unit supplied the relevant fields, so the products
			// below come out as 0 and no division by a zero weight takes place.
			if (pesoI011_014 != 0) {
				mediaOccupazione = I011_014 / pesoI011_014;
			}

			if (pesoI015_018 != 0) {
				for (int k = 0; k < 9; k++)
					mediaFasce[k] = Isommachemedia[k] / pesoI015_018;
			}

			// indice 22
			dati.addElement(new Double(poolUnitaLocali * mediaOccupazione));

			// indici 23-31 (9 valori)
			double I24 = poolUnitaLocali * mediaFasce[0];
			dati.addElement(new Double(I24));
			double I25 = poolUnitaLocali * mediaFasce[1];
			dati.addElement(new Double(I25));
			double I26 = poolUnitaLocali * mediaFasce[2];
			dati.addElement(new Double(I26));
			double I27 = poolUnitaLocali * mediaFasce[3];
			dati.addElement(new Double(I27));
			double I28 = poolUnitaLocali * mediaFasce[4];
			dati.addElement(new Double(I28));
			double I29 = poolUnitaLocali * mediaFasce[5];
			dati.addElement(new Double(I29));
			double I30 = poolUnitaLocali * mediaFasce[6];
			dati.addElement(new Double(I30));
			double I31 = poolUnitaLocali * mediaFasce[7];
			dati.addElement(new Double(I31));
			double I32 = poolUnitaLocali * mediaFasce[8];
			dati.addElement(new Double(I32));

			// indici da 32 in poi
			double fgt = 1;
			if (percTA > 30) {
				fgt = 1 - 0.3 * (percTA - 30) / 70;
			}

			// Each call passes the same two field codes, B00701 and B00101, plus a different
			// four-character code. Each result is multiplied by fgt and appended in the order
			// listed, so inserting or moving a code shifts every later element.
			double I33 = getSommaCondizionataUnitaLocali("B00701", "B00101", "A094") * fgt;
			dati.addElement(new Double(I33));

			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "A192") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "A310") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "A537") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "A561") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "A747") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "A944") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "B116") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "B220") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "B514") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "B579") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "B696") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "B924") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "C254") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "C357") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "C388") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "C553") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "C574") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "C608") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "C821") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "D079") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "D222") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "D571") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "D612") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "D702") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "D730") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "D969") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "E348") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "E434") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "E542") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "E621") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "E848") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "E938") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "F205") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "F307") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "F609") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "F839") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "F950") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "F978") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "G140") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "G224") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "G628") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "G932") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "H183") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "H274") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "H294") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "H480") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "H501") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "H786") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "I173") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "I519") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "I591") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "I633") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "I687") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "I692") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "I693") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "I862") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "I948") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "I976") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "L178") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "L219") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "L552") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "L736") * fgt));
			dati.addElement(new Double(getSommaCondizionataUnitaLocali("B00701", "B00101", "L781") * fgt));

		} catch (Exception ex) {
			// As in getAD, the exception is logged and the partial Vector is returned, so callers
			// must allow for fewer than 101 elements.
			MetodiUtili.logEccezioni(ex);
		}
		return dati;
	}


}
