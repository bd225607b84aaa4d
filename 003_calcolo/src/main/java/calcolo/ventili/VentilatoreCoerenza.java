/*
 * VentilatoreCoerenza picks the threshold range for a coherence check. individuaSoglie takes an
 * index from the inherited trovaIndiceDiDistribuzioneMinimo and hands it to the impostaRange
 * method named with that number. Some of those methods choose one key and call impostaRange.
 * Others work out weights from territorial clusters or from per-unit values read for each
 * QuadriMultipli repeat, and pass them to impostaRangeConPonderazioneTerritoriale. The weights
 * travel as Hashtable entries with consecutive string keys, the first key being the method's
 * number, and each value is Double.toString of the weight. All methods read the inherited calcolo
 * and most read codiceStudio. Most catch any exception, log it, and return null.
 */
package calcolo.ventili;

import calcolo.Calcolo;
import calcolo.NumeroAddetti;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/**
 * Only individuaSoglie is overridden here; every other method is private and is reached through
 * its switch.
 */
public class VentilatoreCoerenza extends Ventilatore {

	/**
	 * All three arguments go unchanged to the Ventilatore constructor, which is where calcolo and
	 * codiceStudio used below come from.
	 */
	public VentilatoreCoerenza(Calcolo c, String codiceS2, boolean coerenzaTotale) {
		super(c, codiceS2, coerenzaTotale);
	}

	/**
	 * Each SOGLIA constant equals the first key of the range group that its case in
	 * individuaSoglie selects. For example, SOGLIA_58 leads to the keys "58", "59" and "60".
	 */
	private static final int SOGLIA_7 = 7;

	private static final int SOGLIA_15 = 15;

	private static final int SOGLIA_35 = 35;

	private static final int SOGLIA_25 = 25;

	private static final int SOGLIA_44 = 44;

	private static final int SOGLIA_48 = 48;

	private static final int SOGLIA_55 = 55;

	private static final int SOGLIA_58 = 58;

	private static final int SOGLIA_61 = 61;

	private static final int SOGLIA_63 = 63;

	private static final int SOGLIA_66 = 66;

	private static final int SOGLIA_70 = 70;

	private static final int SOGLIA_73 = 73;

	private static final int SOGLIA_80 = 80;

	private static final int SOGLIA_82 = 82;

	private static final int SOGLIA_84 = 84;

	private static final int SOGLIA_86 = 86;

	private static final int SOGLIA_90 = 90;

	private static final int SOGLIA_93 = 93;

	private static final int SOGLIA_99 = 99;

	/**
	 * Splits weight between keys 25 and 26. Each of nAdd local units gets a cluster from comtr.txt
	 * with aggregation B00501 and a value from field B03101. Units in cluster 1 or 4 add to NE and
	 * all others add to NS, so x and y always sum to 1 when tot is not zero. Example: unit 0 has
	 * 30 in cluster 4 and unit 1 has 70 in cluster 2, giving tot 100, x 0.3 and y 0.7.
	 */
	private SogliaMinimaMassima impostaRange25(String errore) {

		try {
			Hashtable soglia;
			double NE = 0;
			double NS = 0;
			double x = 0;
			double y = 0;

			double nAdd;
			int cluster = 0;
			double tot = 0.0;

			// The QuadriMultipli entry is cast to String and parsed. If it is absent or not an
			// integer, the throw is caught below and the method returns null.
			nAdd = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));

			for (int n = 0; n < nAdd; n++) {
				cluster = calcolo.getClusterSingolaUnitaLocalePerVentili("comtr.txt", "B00101",
						new String[] { "B00501" }, n, false, false);
				double doubleValueQM_ventili = calcolo.getDoubleValueQM_ventili("B03101", n);
				tot += doubleValueQM_ventili;

				if ((cluster == 1) || (cluster == 4)) {

					NE += doubleValueQM_ventili;
				} else {

					NS += doubleValueQM_ventili;

				}

			}

			// With a single unit, the per-unit sums are discarded and position-level territorial
			// clusters are used. The same happens when the units carry no value. Example: nAdd 3,
			// tot 0, and clusters summing to 1.5 in groups {0,3} and 1.5 in the rest give x 0.5
			// and y 0.5.
			if ((nAdd == 1) || (tot == 0)) {
				if (nAdd == 0) {
					nAdd = 1;
				}

				double[] clustersTerritoriali = calcolo.getClustersTerritoriali("comtr.txt", "B00101",
						new String[] { "B00101" }, false, false);

				x = (clustersTerritoriali[0] + clustersTerritoriali[3]) / nAdd;
				y = (clustersTerritoriali[1] + clustersTerritoriali[2] + clustersTerritoriali[4] + clustersTerritoriali[5] + clustersTerritoriali[6]) / nAdd;

			} else {

				x = NE / tot;
				y = NS / tot;
			}

			soglia = new Hashtable();

			soglia.put("25", Double.toString(x));
			soglia.put("26", Double.toString(y));

			return impostaRangeConPonderazioneTerritoriale(errore, soglia);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}
	}

    /**
     * Territorial clusters come from gentr.txt. When their sum is zero, a single key is chosen
     * from the comunale anagraphic cluster. Otherwise all three keys 55 to 57 are weighted by
     * cluster share.
     */
    private SogliaMinimaMassima impostaRange55(String message) {
        try {
            SogliaMinimaMassima toReturn;

            double x = 0;
            double y = 0;
            double z = 0;
            double[] clustersTerritoriali = this.calcolo.getClustersTerritoriali("gentr.txt", "B00101", new String[]{"B00101"}, false, false);
            double tot = 0.0d;
            for (double doubleValue : clustersTerritoriali) {
                tot += doubleValue;
            }
            // A zero total maps the anagraphic cluster to one key: 1 or 4 give "55", 2 or 5 give
            // "56", and any other value gives "57".
            if (tot == 0.0d) {
                double clusterAnagrafico = this.calcolo.getClusterAnagrafico("gentr.txt", "comunale");
                if (clusterAnagrafico == 1.0d || clusterAnagrafico == 4.0d) {
                    toReturn = impostaRange(message, "55");
                } else if (clusterAnagrafico == 2.0d || clusterAnagrafico == 5.0d) {
                    toReturn = impostaRange(message, "56");
                } else {
                    toReturn = impostaRange(message, "57");
                }
            } else {
                // The three shares divide by the sum of the five clusters, grouped as in the
                // registry mapping, so x + y + z comes to 1.
                x = (clustersTerritoriali[0] + clustersTerritoriali[3]) / tot;
                y = (clustersTerritoriali[1] + clustersTerritoriali[4]) / tot;
                z = clustersTerritoriali[2] / tot;
                Hashtable table = new Hashtable();
                table.put("55", Double.toString(x));
                table.put("56", Double.toString(y));
                table.put("57", Double.toString(z));
                toReturn = impostaRangeConPonderazioneTerritoriale(message, table);
            }
            return toReturn;
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
            return null;
        }
    }

	/**
	 * Fills keys 58 to 60, and the study code selects the source. UM02U and UM05U weight per-unit
	 * values, with a territorial fallback. UM27A, UM27B and UM28U weight per-unit values with no
	 * fallback. UM07U uses territorial clusters only. Any other code leaves all three weights at
	 * 0.0.
	 */
	private SogliaMinimaMassima impostaRange58(String errore) {

		try {
			Hashtable soglia;
			double nAdd;

			double a = 0;
			double b = 0;
			double c = 0;
			double x = 0;

			double x58 = 0;
			double y59 = 0; 
			double z60 = 0; 

			double ANE02 = 0;
			double BNE02 = 0;
			double CNE02 = 0;

			double ANE05 = 0;
			double BNE05 = 0;
			double CNE05 = 0;

			double ANE27 = 0;
			double BNE27 = 0;
			double CNE27 = 0;

			int cluster = 0;
			double tot1 = 0.0;
			double tot2 = 0.0;
			double tot3 = 0.0;
			double tot4 = 0.0;

			nAdd = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));
			double[] clustersTerritoriali;

			// Under UM02U, each unit's cluster comes from aggregation B00401 and its value from
			// B01001. Clusters {1,4}, {2,7} and {3,5,6} feed A, B and C. A cluster outside those
			// groups still adds to tot1, so the three shares can sum below 1.
			if (codiceStudio.equalsIgnoreCase("UM02U")) {

				for (int n = 0; n < nAdd; n++) {

					cluster = calcolo.getClusterSingolaUnitaLocalePerVentili("comtr.txt", "B00101",
							new String[] { "B00401" }, n, false, false);

					double doubleValueQM_ventili = calcolo.getDoubleValueQM_ventili("B01001", n);
					tot1 += doubleValueQM_ventili;

					if ((cluster == 1) || (cluster == 4)) {

						ANE02 += doubleValueQM_ventili;

					} else {
						if ((cluster == 2) || (cluster == 7)) {

							BNE02 += doubleValueQM_ventili;

						} else {
							if ((cluster == 3) || (cluster == 5) || (cluster == 6)) {

								CNE02 += doubleValueQM_ventili;
							}
						}
					}

				}

				// The nAdd == 1 or zero-total fallback divides by nAdd; with nAdd == 0 the loop
				// never runs and this branch is taken, with the divisor set to 1.
				if ((nAdd == 1) || (tot1 == 0)) {
					// Example: nAdd 1 with territorial clusters [0.5,0.2,0.1,0.2,0,0,0] gives x58
					// 0.7, y59 0.2 and z60 0.1.
					if (nAdd == 0) {
						nAdd = 1;
					}

					clustersTerritoriali = calcolo.getClustersTerritoriali("comtr.txt", "B00101",
							new String[] { "B00101" }, false, false);

					x58 = (clustersTerritoriali[0] + clustersTerritoriali[3]) / nAdd;
					y59 = (clustersTerritoriali[1] + clustersTerritoriali[6]) / nAdd;
					z60 = (clustersTerritoriali[2] + clustersTerritoriali[4] + clustersTerritoriali[5]) / nAdd;

				} else {

					// Example: units of 60 in cluster 1 and 40 in cluster 5 give tot1 100, so x58
					// is 0.6, y59 is 0 and z60 is 0.4.
					x58 = ANE02 / tot1;
					y59 = BNE02 / tot1;
					z60 = CNE02 / tot1;

				}

			} else {

				// Under UM05U the steps are the same as for UM02U, but the cluster uses
				// aggregation B00301 and the value is read from B01501.
				if (codiceStudio.equalsIgnoreCase("UM05U")) {

					for (int n = 0; n < nAdd; n++) {

						cluster = calcolo.getClusterSingolaUnitaLocalePerVentili("comtr.txt", "B00101",
								new String[] { "B00301" }, n, false, false);

						double doubleValueQM_ventili = calcolo.getDoubleValueQM_ventili("B01501", n);

						tot2 += doubleValueQM_ventili;

						if ((cluster == 1) || (cluster == 4)) {

							ANE05 += doubleValueQM_ventili;

						} else {

							if ((cluster == 2) || (cluster == 7)) {

								BNE05 += doubleValueQM_ventili;

							} else {

								if ((cluster == 3) || (cluster == 5) || (cluster == 6)) {

									CNE05 += doubleValueQM_ventili;
								}
							}
						}
					}

					if ((nAdd == 1) || (tot2 == 0)) {
						if (nAdd == 0) {
							nAdd = 1;
						}

						clustersTerritoriali = calcolo.getClustersTerritoriali("comtr.txt", "B00101",
								new String[] { "B00101" }, false, false);

						x58 = (clustersTerritoriali[0] + clustersTerritoriali[3]) / nAdd;
						y59 = (clustersTerritoriali[1] + clustersTerritoriali[6]) / nAdd;
						z60 = (clustersTerritoriali[2] + clustersTerritoriali[4] + clustersTerritoriali[5]) / nAdd;

					} else {

						x58 = ANE05 / tot2;
						y59 = BNE05 / tot2;
						z60 = CNE05 / tot2;
					}

				} else {

					// For these three codes, both the aggregation and the value field are B00401.
					// There is no territorial fallback, so a single unit is weighted by its own
					// cluster.
					if ((codiceStudio.equalsIgnoreCase("UM27A")) || (codiceStudio.equalsIgnoreCase("UM27B"))
							|| (codiceStudio.equalsIgnoreCase("UM28U"))) {

						for (int n = 0; n < nAdd; n++) {

							cluster = calcolo.getClusterSingolaUnitaLocalePerVentili("comtr.txt", "B00101",
									new String[] { "B00401" }, n, false, false);

							double doubleValueQM_ventili = calcolo.getDoubleValueQM_ventili("B00401", n);

							tot3 += doubleValueQM_ventili;

							if ((cluster == 1) || (cluster == 4)) {

								a += doubleValueQM_ventili;

								// ANE27, BNE27 and CNE27 are set to the running sums a, b and c
								// after each addition, so after the loop each one equals its sum.
								ANE27 = a;

							} else {

								if ((cluster == 2) || (cluster == 7)) {

									b += doubleValueQM_ventili;

									BNE27 = b;
								} else {

									if ((cluster == 3) || (cluster == 5) || (cluster == 6)) {

										c += doubleValueQM_ventili;

										CNE27 = c;
									}

								}
							}
						}

						// A zero tot3 is replaced with 1, so all three shares stay at 0.
						if (tot3 == 0) {
							tot3 = 1;
						}
						x58 = ANE27 / tot3;
						y59 = BNE27 / tot3;
						z60 = CNE27 / tot3;

					} else {

						// Under UM07U the unit loop is skipped. Territorial clusters with
						// aggregation B00401 are grouped as in the other fallbacks and divided by
						// the unit count.
						if (codiceStudio.equalsIgnoreCase("UM07U"))

						{

							clustersTerritoriali = calcolo.getClustersTerritoriali("comtr.txt", "B00101",
									new String[] { "B00401" }, false, false);
							// This code guards the divisor, setting nAdd to 1 when the count
							// is zero.
							if (nAdd == 0)
								nAdd = 1;
							x58 = (clustersTerritoriali[0] + clustersTerritoriali[3]) / nAdd;
							y59 = (clustersTerritoriali[1] + clustersTerritoriali[6]) / nAdd;
							z60 = (clustersTerritoriali[2] + clustersTerritoriali[4] + clustersTerritoriali[5]) / nAdd;

						}

					}

				}

			}

			// For a study code that matches no branch, the table holds "0.0" under all three keys.
			soglia = new Hashtable();

			soglia.put("58", Double.toString(x58));
			soglia.put("59", Double.toString(y59));
			soglia.put("60", Double.toString(z60));

			return impostaRangeConPonderazioneTerritoriale(errore, soglia);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}

	}

	/**
	 * Fills keys 61 and 62 from gentr.txt clusters divided by the unit count. Codes in the first
	 * list give x the clusters 1 and 4 and give y the clusters 0, 2 and 3. Codes in the second
	 * list set y to 1 - x. Any other code leaves both at 0.
	 */
	private SogliaMinimaMassima impostaRange61(String errore) {
		try {
			Hashtable soglia;
			double x = 0;
			double y = 0;

			double n = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli")); // convertito
																								// in
																								// intero
																								// da
																								// stringa

			double[] clustersTerritoriali;
			clustersTerritoriali = calcolo.getClustersTerritoriali("gentr.txt", "B00101",
					new String[] { "B00101" }, false, false);

			// This guard sets the divisor to 1 when there are no units.
			if ((n == 0)) {
				n = 1;
			}

			if ((codiceStudio.equalsIgnoreCase("TD39U")) || (codiceStudio.equalsIgnoreCase("TD44U"))
					|| (codiceStudio.equalsIgnoreCase("TD46U")) || (codiceStudio.equalsIgnoreCase("UD01U"))
					|| (codiceStudio.equalsIgnoreCase("UD02U")) || (codiceStudio.equalsIgnoreCase("UD07A"))
					|| (codiceStudio.equalsIgnoreCase("UD07B")) || (codiceStudio.equalsIgnoreCase("UD08U"))
					|| (codiceStudio.equalsIgnoreCase("UD12U")) || (codiceStudio.equalsIgnoreCase("UD18U"))
					|| (codiceStudio.equalsIgnoreCase("UD34U"))) {

				x = (clustersTerritoriali[1] + clustersTerritoriali[4]) / n;
				y = (clustersTerritoriali[0] + clustersTerritoriali[2] + clustersTerritoriali[3]) / n;

			} else {

				if ((codiceStudio.equalsIgnoreCase("TD40U")) || (codiceStudio.equalsIgnoreCase("TD41U"))
						|| (codiceStudio.equalsIgnoreCase("TM80U")) || (codiceStudio.equalsIgnoreCase("UD06U"))
						|| (codiceStudio.equalsIgnoreCase("UD10B")) || (codiceStudio.equalsIgnoreCase("UG44U"))
						|| (codiceStudio.equalsIgnoreCase("UG67U")) || (codiceStudio.equalsIgnoreCase("UG74U"))) {

					x = (clustersTerritoriali[1] + clustersTerritoriali[4]) / n;
					// Example: n 2 with clusters 1 and 4 summing to 1 gives x 0.5 and y 0.5.
					y = 1 - x;

				}
			}

			soglia = new Hashtable();

			soglia.put("61", Double.toString(x));
			soglia.put("62", Double.toString(y));

			return impostaRangeConPonderazioneTerritoriale(errore, soglia);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}
	}

    /**
     * Territorial clusters come from sm21ter.txt, with the last flag set to true. When their sum
     * is zero, the provinciale anagraphic cluster picks one key: 1, 2 or 4 give "63", 3 or 6 give
     * "64", and any other value gives "65".
     */
    private SogliaMinimaMassima impostaRange63(String message) {
        try {
            SogliaMinimaMassima toReturn;

            double x = 0;
            double y = 0;
            double z = 0;
            double[] clustersTerritoriali = this.calcolo.getClustersTerritoriali("sm21ter.txt", "B00101", new String[]{"B00101"}, false, true);
            double tot = 0.0d;
            Hashtable table = new Hashtable();
            for (double doubleValue : clustersTerritoriali) {
                tot += doubleValue;
            }
            if (tot == 0.0d) {
                double clusterAnagrafico = this.calcolo.getClusterAnagrafico("sm21ter.txt", "provinciale");
                if (clusterAnagrafico == 1.0d || clusterAnagrafico == 2.0d || clusterAnagrafico == 4.0d) {
                    toReturn = impostaRange(message, "63");
                } else if (clusterAnagrafico == 3.0d || clusterAnagrafico == 6.0d) {
                    toReturn = impostaRange(message, "64");
                } else {
                    toReturn = impostaRange(message, "65");
                }
            } else {
                // Shares are taken of the array total. Example: [1,0,1,0,0,0] gives tot 2, so x is
                // 0.5, y is 0.5 and z is 0.
                x = (clustersTerritoriali[0] + clustersTerritoriali[1] + clustersTerritoriali[3]) / tot;
                y = (clustersTerritoriali[2] + clustersTerritoriali[5]) / tot;
                z = clustersTerritoriali[4] / tot;
                table.put("63", Double.toString(x));
                table.put("64", Double.toString(y));
                table.put("65", Double.toString(z));
                toReturn = impostaRangeConPonderazioneTerritoriale(message, table);
            }
            return toReturn;
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
            return null;
        }
    }

	/**
	 * Fills keys 66 to 69 with the share of the comtr.txt cluster total held by groups {0,3},
	 * {1,6}, {2,5} and {4}. Because the four groups cover indexes 0 to 6, their weights sum to 1
	 * whenever the array has seven entries and a non-zero total.
	 */
	private SogliaMinimaMassima impostaRange66(String errore) {

		try {
			Hashtable soglia;
			double x = 0;
			double y = 0;
			double z = 0;
			double w = 0;

			double a = 0;
			double b = 0;
			double c = 0;
			double d = 0;
			double tot = 0;
			double[] clustersTerritoriali;
			clustersTerritoriali = calcolo.getClustersTerritoriali("comtr.txt", "B00101",
					new String[] { "B00101" }, false, false);

			for (double e : clustersTerritoriali) {
				tot += e;
			}

			// A zero total is replaced with 1, so every weight comes out 0 and no division by zero
			// occurs.
			if (tot == 0) {
				tot = 1;
			}

			x = (clustersTerritoriali[0] + clustersTerritoriali[3]) / tot;
			y = (clustersTerritoriali[1] + clustersTerritoriali[6]) / tot;
			z = (clustersTerritoriali[2] + clustersTerritoriali[5]) / tot;
			w = clustersTerritoriali[4] / tot;

			soglia = new Hashtable();

			soglia.put("66", Double.toString(x));
			soglia.put("67", Double.toString(y));
			soglia.put("68", Double.toString(z));
			soglia.put("69", Double.toString(w));

			return impostaRangeConPonderazioneTerritoriale(errore, soglia);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}
	}

	/**
	 * Uses comtr.txt clusters under aggregation B00201. Groups {0,6}, {3} and {1,2,4,5} become
	 * shares for keys 70, 71 and 72.
	 */
	private SogliaMinimaMassima impostaRange70(String errore) {

		try {
			Hashtable soglia;
			double x70 = 0;
			double y71 = 0;
			double z72 = 0;

			double a = 0;
			double b = 0;
			double c = 0;

			double[] clustersTerritoriali;
			clustersTerritoriali = calcolo.getClustersTerritoriali("comtr.txt", "B00201",
					new String[] { "B00201" }, false, false);
			double tot = 0.0;

			for (double e : clustersTerritoriali) {
				tot += e;
			}

			if (tot == 0) {
				tot = 1;

			}

			a = (clustersTerritoriali[0] + clustersTerritoriali[6]);
			b = (clustersTerritoriali[3]);
			c = (clustersTerritoriali[1] + clustersTerritoriali[2] + clustersTerritoriali[4] + clustersTerritoriali[5]);

			// Example: clusters [2,0,0,1,0,0,1] give tot 4, so x70 is 0.75, y71 is 0.25 and z72 is
			// 0.
			x70 = a / tot;
			y71 = b / tot;
			z72 = c / tot;

			soglia = new Hashtable();

			soglia.put("70", Double.toString(x70));
			soglia.put("71", Double.toString(y71));
			soglia.put("72", Double.toString(z72));

			return impostaRangeConPonderazioneTerritoriale(errore, soglia);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}
	}

	/**
	 * Each of the seven comtr.txt clusters under aggregation B00201 becomes its own share, with
	 * cluster i going under key 73 + i. A74 is stored under "73", and each local name is one above
	 * its key.
	 */
	private SogliaMinimaMassima impostaRange73(String errore) {

		try {
			Hashtable soglia;

			double x = 0;
			double y = 0;
			double d = 0;
			double e = 0;
			double f = 0;
			double h = 0;
			double l = 0;

			double tot = 0;
			double[] clustersTerritoriali;
			clustersTerritoriali = calcolo.getClustersTerritoriali("comtr.txt", "B00201",
					new String[] { "B00201" }, false, false);
			double A74 = 0.0;
			double B75 = 0.0;
			double C76 = 0.0;
			double D77 = 0.0;
			double E78 = 0.0;
			double F79 = 0.0;
			double G80 = 0.0;

			for (double elem : clustersTerritoriali) {
				tot += elem;
			}

			// A zero total is replaced with 1, so all seven weights are 0.
			if (tot == 0) {
				tot = 1;

			}

			A74 = clustersTerritoriali[0] / tot;
			B75 = clustersTerritoriali[1] / tot;
			C76 = clustersTerritoriali[2] / tot;
			D77 = clustersTerritoriali[3] / tot;
			E78 = clustersTerritoriali[4] / tot;
			F79 = clustersTerritoriali[5] / tot;
			G80 = clustersTerritoriali[6] / tot;

			soglia = new Hashtable();

			soglia.put("73", Double.toString(A74));
			soglia.put("74", Double.toString(B75));
			soglia.put("75", Double.toString(C76));
			soglia.put("76", Double.toString(D77));
			soglia.put("77", Double.toString(E78));
			soglia.put("78", Double.toString(F79));
			soglia.put("79", Double.toString(G80));

			return impostaRangeConPonderazioneTerritoriale(errore, soglia);
		} catch (Exception ex) {
			MetodiUtili.logEccezioni(ex);
			return null;
		}
	}

	/**
	 * Territorial clusters come from sm21ter.txt with both flags true. TM41U uses aggregation
	 * B00101 and TM84U uses B00201. For any other code the array stays null, so the first index
	 * throws and the method returns null after logging.
	 */
	private SogliaMinimaMassima impostaRange80(String errore) {
		try {
			Hashtable soglia;

			double x = 0;
			double y = 0;

			double[] clustersTerritoriali = null;
			double n = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli")); // convertito
																								// in
																								// intero
																								// da
																								// stringa

			if (codiceStudio.equalsIgnoreCase("TM41U")) {

				clustersTerritoriali = calcolo.getClustersTerritoriali("sm21ter.txt", "B00101",
						new String[] { "B00101" }, true, true);

			} else if (codiceStudio.equalsIgnoreCase("TM84U")) {

				clustersTerritoriali = calcolo.getClustersTerritoriali("sm21ter.txt", "B00201",
						new String[] { "B00201" }, true, true);

			}

			if (n == 0) {
				n = 1;
			}

			// Each weight is a cluster sum divided by the unit count, not by the cluster total.
			// Example: n 2 with clusters 0, 1 and 3 summing to 1 gives x 0.5.
			x = (((clustersTerritoriali[0] + clustersTerritoriali[1] + clustersTerritoriali[3]) == 0) ? 0
					: (clustersTerritoriali[0] + clustersTerritoriali[1] + clustersTerritoriali[3]) / n);
			y = (((clustersTerritoriali[2] + clustersTerritoriali[4] + clustersTerritoriali[5]) == 0) ? 0
					: (clustersTerritoriali[2] + clustersTerritoriali[4] + clustersTerritoriali[5]) / n);

			// When both weights are zero, all weight goes to key 81 so the table never carries
			// only zeros.
			if (x + y == 0)
				y = 1;

			soglia = new Hashtable();

			soglia.put("80", Double.toString(x));
			soglia.put("81", Double.toString(y));

			return impostaRangeConPonderazioneTerritoriale(errore, soglia);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}

	}

	/**
	 * Fills keys 82 and 83. TM86U, UM15A and UM40A use comtr.txt territorial clusters under their
	 * own aggregations, divided by the unit count. Codes starting with UM03 weight per-unit values
	 * instead. Any other code leaves both weights at 0.
	 */
	private SogliaMinimaMassima impostaRange82(String errore) {

		try {
			Hashtable soglia;
			double A = 0.0;
			double B = 0.0;
			int cluster = 0;
			double tot = 0;
			double nAdd;
			double x82 = 0;
			double y83 = 0;
			double z = 0;
			String[] aggregazioni = null;
			String aggregazione = null;

			if (codiceStudio.equalsIgnoreCase("TM86U")) {

				aggregazioni = new String[] { "B00201" };
				aggregazione = "B00201";

			}

			else if (codiceStudio.equalsIgnoreCase("UM15A")) {

				aggregazioni = new String[] { "B00301", "B00601" };
				aggregazione = "B00101";
			}

			else if (codiceStudio.equalsIgnoreCase("UM40A")) {

				aggregazioni = new String[] { "B00101" };
				aggregazione = "B00101";
			}

			else if (codiceStudio.startsWith("UM03")) {

				// For UM03 codes only aggregazioni is set. The per-unit branch below never reads
				// aggregazione, which stays null.
				aggregazioni = new String[] { "B00401" };
			}

			nAdd = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));

			if (codiceStudio.equalsIgnoreCase("TM86U") || codiceStudio.equalsIgnoreCase("UM15A")
					|| codiceStudio.equalsIgnoreCase("UM40A")) {

				if ((nAdd == 0)) {
					nAdd = 1;
				}

				double[] clustersTerritoriali;
				clustersTerritoriali = calcolo.getClustersTerritoriali("comtr.txt", aggregazione,
						aggregazioni, false, false);

				// Clusters 0, 1, 3 and 6 go to key 82, and 2, 4 and 5 go to key 83. Example: nAdd
				// 1 with those sums at 0.6 and 0.4 gives 0.6 and 0.4.
				x82 = (((clustersTerritoriali[0] + clustersTerritoriali[1] + clustersTerritoriali[3]
						+ clustersTerritoriali[6]) == 0) ? 0
								: (clustersTerritoriali[0] + clustersTerritoriali[1] + clustersTerritoriali[3]
										+ clustersTerritoriali[6]) / nAdd);

				y83 = (((clustersTerritoriali[2] + clustersTerritoriali[4] + clustersTerritoriali[5]) == 0) ? 0
						: (clustersTerritoriali[2] + clustersTerritoriali[4] + clustersTerritoriali[5]) / nAdd);
			} else {

				if (codiceStudio.startsWith("UM03")) {

					// With no units, the loop would leave both sums at 0. Instead, a single key is
					// picked right away from the comunale anagraphic cluster, using the same
					// grouping as the loop.
					if (nAdd == 0) {

						cluster = calcolo.getClusterAnagrafico("comtr.txt", "comunale");

						if ((cluster == 1) || (cluster == 2) || (cluster == 4) || (cluster == 7)) {

							return impostaRange(errore, "82");
						} else {

							return impostaRange(errore, "83");

						}
					}

					// Each unit's cluster uses aggregation B00401 and its value is read from field
					// B00401. Example: units of 25 in cluster 2 and 75 in cluster 3 give x82 0.25
					// and y83 0.75.
					for (int n = 0; n < nAdd; n++) {

						cluster = calcolo.getClusterSingolaUnitaLocalePerVentili("comtr.txt", "B00101",
								aggregazioni, n, false, false);

						double doubleValueQM_ventili = calcolo.getDoubleValueQM_ventili("B00401", n);

						tot += doubleValueQM_ventili;

						if (cluster == 1 || cluster == 2 || cluster == 4 || cluster == 7) {

							A += doubleValueQM_ventili;

						} else {

							B += doubleValueQM_ventili;

						}
					}

					// Units in clusters 1, 2, 4 or 7 feed key 82 and the rest feed key 83; a zero
					// tot is replaced with 1, so both shares stay at 0.
					if (tot == 0) {
						tot = 1;
					}
					x82 = A / tot;
					y83 = B / tot;
				}
			}

			soglia = new Hashtable();

			soglia.put("82", Double.toString(x82));
			soglia.put("83", Double.toString(y83));

			return impostaRangeConPonderazioneTerritoriale(errore, soglia);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}

	}

	/**
	 * Fills keys 84 and 85 from sm21ter.txt clusters under aggregation B00101, each group divided
	 * by the unit count. Clusters 0 and 3 go to key 84, and clusters 1, 2, 4 and 5 go to key 85.
	 */
	private SogliaMinimaMassima impostaRange84(String errore) {

		try {
			Hashtable soglia;
			double x = 0;
			double y = 0;
			double z = 0;

			double[] clustersTerritoriali;
			// As in the sibling methods, a zero n is bumped to 1 before dividing.
			double n = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli")); // convertito
																								// in
																								// intero
																								// da
																								// stringa

			clustersTerritoriali = calcolo.getClustersTerritoriali("sm21ter.txt", "B00101",
					new String[] { "B00101" }, false, true);

			if (n == 0) {
				n = 1;
			}

			// Example: n 1 with clusters [0.3,0.2,0.1,0.1,0.2,0.1] gives x 0.4 and y 0.6.
			x = (((clustersTerritoriali[0] + clustersTerritoriali[3]) == 0) ? 0
					: (clustersTerritoriali[0] + clustersTerritoriali[3]) / n);
			y = (((clustersTerritoriali[1] + clustersTerritoriali[2] + clustersTerritoriali[4]
					+ clustersTerritoriali[5]) == 0) ? 0
							: (clustersTerritoriali[1] + clustersTerritoriali[2] + clustersTerritoriali[4]
									+ clustersTerritoriali[5]) / n);

			soglia = new Hashtable();

			soglia.put("84", Double.toString(x));
			soglia.put("85", Double.toString(y));

			return impostaRangeConPonderazioneTerritoriale(errore, soglia);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}

	}

	/**
	 * Picks one of keys 86 to 89 by a revenue total that is summed per study code. ug61c and ug61g
	 * include C01601. ug61f drops C01601 and adds C20NEWcolonna1. Any other code keeps the total
	 * at 0.
	 */
	private SogliaMinimaMassima impostaRange86(String errore) {

		try {
			double importoTotalePrestazioni = 0;

			if ((codiceStudio.equalsIgnoreCase("ug61c")) || (codiceStudio.equalsIgnoreCase("ug61g"))) {

				importoTotalePrestazioni = calcolo.getDoubleValue("C01301")
						+ calcolo.getDoubleValue("C01401") + calcolo.getDoubleValue("C01501")
						+ calcolo.getDoubleValue("C01601") + calcolo.getDoubleValue("C18NEWcolonna1")
						+ calcolo.getDoubleValue("C19NEWcolonna1");

			} else {

				if (codiceStudio.equalsIgnoreCase("ug61f")) {

					importoTotalePrestazioni = calcolo.getDoubleValue("C01301")
							+ calcolo.getDoubleValue("C01401") + calcolo.getDoubleValue("C01501")
							+ calcolo.getDoubleValue("C18NEWcolonna1")
							+ calcolo.getDoubleValue("C19NEWcolonna1")
							+ calcolo.getDoubleValue("C20NEWcolonna1");
				}

			}

			// Each band includes its upper bound: exactly 400000 gives "86", while 400000.01 gives
			// "87". A total of zero or below matches no band and returns null.
			if (importoTotalePrestazioni > 0 && importoTotalePrestazioni <= 400000) {
				return impostaRange(errore, "86");
			}

			else if (importoTotalePrestazioni > 400000 && importoTotalePrestazioni <= 1000000) {
				return impostaRange(errore, "87");
			}

			else if (importoTotalePrestazioni > 1000000 && importoTotalePrestazioni <= 1500000) {
				return impostaRange(errore, "88");
			}

			else if (importoTotalePrestazioni > 1500000) {
				return impostaRange(errore, "89");
			}

			return null;
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}
	}

	/**
	 * ug61h adds C01601 to the shared fields and ug61e adds C01701. The total then falls into one
	 * of three bands for keys 90 to 92.
	 */
	private SogliaMinimaMassima impostaRange90(String errore) {

		try {
			double importoTotalePrestazioni2 = 0;
			if (codiceStudio.equalsIgnoreCase("ug61h")) {
				importoTotalePrestazioni2 = calcolo.getDoubleValue("C01301")
						+ calcolo.getDoubleValue("C01401") + calcolo.getDoubleValue("C01501")
						+ calcolo.getDoubleValue("C01601") + calcolo.getDoubleValue("C18NEWcolonna1")
						+ calcolo.getDoubleValue("C19NEWcolonna1");

			} else if (codiceStudio.equalsIgnoreCase("ug61e")) {

				importoTotalePrestazioni2 = calcolo.getDoubleValue("C01301")
						+ calcolo.getDoubleValue("C01401") + calcolo.getDoubleValue("C01501")
						+ calcolo.getDoubleValue("C01701") + calcolo.getDoubleValue("C18NEWcolonna1")
						+ calcolo.getDoubleValue("C19NEWcolonna1");

			}

			// Example: 1500000 gives "91", and anything above gives "92". A total of zero or
			// below, including any other study code, returns null.
			if (importoTotalePrestazioni2 > 0 && importoTotalePrestazioni2 <= 400000) {
				return impostaRange(errore, "90");
			}

			else if (importoTotalePrestazioni2 > 400000 && importoTotalePrestazioni2 <= 1500000) {
				return impostaRange(errore, "91");
			}

			else if (importoTotalePrestazioni2 > 1500000) {
				return impostaRange(errore, "92");
			}

			return null;
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}
	}

	/**
	 * ug61b adds C01601 and ug61d adds C01701. The total then falls into five bands for keys 93 to
	 * 97, with breaks at 200000, 600000, 1000000 and 1500000.
	 */
	private SogliaMinimaMassima impostaRange93(String errore) {

		try {
			double importoTotalePrestazioni3 = 0;

			if (codiceStudio.equalsIgnoreCase("ug61b")) {

				importoTotalePrestazioni3 = calcolo.getDoubleValue("C01301")
						+ calcolo.getDoubleValue("C01401") + calcolo.getDoubleValue("C01501")
						+ calcolo.getDoubleValue("C01601") + calcolo.getDoubleValue("C18NEWcolonna1")
						+ calcolo.getDoubleValue("C19NEWcolonna1");

			} else if (codiceStudio.equalsIgnoreCase("ug61d")) {

				importoTotalePrestazioni3 = calcolo.getDoubleValue("C01301")
						+ calcolo.getDoubleValue("C01401") + calcolo.getDoubleValue("C01501")
						+ calcolo.getDoubleValue("C01701") + calcolo.getDoubleValue("C18NEWcolonna1")
						+ calcolo.getDoubleValue("C19NEWcolonna1");

			}

			// Each upper bound is inclusive: 600000 gives "94" and 600000.01 gives "95". A total
			// that is not positive returns null.
			if (importoTotalePrestazioni3 > 0 && importoTotalePrestazioni3 <= 200000) {
				return impostaRange(errore, "93");
			}

			else if (importoTotalePrestazioni3 > 200000 && importoTotalePrestazioni3 <= 600000) {
				return impostaRange(errore, "94");
			}

			else if (importoTotalePrestazioni3 > 600000 && importoTotalePrestazioni3 <= 1000000) {
				return impostaRange(errore, "95");
			}
			else if (importoTotalePrestazioni3 > 1000000 && importoTotalePrestazioni3 <= 1500000) {
				return impostaRange(errore, "96");
			}

			else if (importoTotalePrestazioni3 > 1500000) {
				return impostaRange(errore, "97");
			}

			return null;
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}
	}

	/**
	 * Index 99 always maps to the single key "99", whatever the position data.
	 */
	private SogliaMinimaMassima impostaRange99(String errore) {

		try {
			return impostaRange(errore, "99");
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}

	};

	/**
	 * Routes the index from trovaIndiceDiDistribuzioneMinimo to its range method. An index with no
	 * matching SOGLIA constant falls out of the switch and returns null, and so does a null from
	 * the chosen method.
	 */
	@Override
	public SogliaMinimaMassima individuaSoglie(String errore) {
		int min = trovaIndiceDiDistribuzioneMinimo(errore);

		switch (min) {
		case SOGLIA_7:
			return impostaRange7(errore);
		case SOGLIA_15:
			return impostaRange15(errore);
		case SOGLIA_35:
			return impostaRange35(errore);
		case SOGLIA_25:
			return impostaRange25(errore);
		case SOGLIA_44:
			return impostaRange44(errore);
		case SOGLIA_48:
			return impostaRange48(errore);
		case SOGLIA_55:
			return impostaRange55(errore);
		case SOGLIA_58:
			return impostaRange58(errore);
		case SOGLIA_61:
			return impostaRange61(errore);
		case SOGLIA_63:
			return impostaRange63(errore);
		case SOGLIA_66:
			return impostaRange66(errore);
		case SOGLIA_70:
			return impostaRange70(errore);
		case SOGLIA_73:
			return impostaRange73(errore);
		case SOGLIA_80:
			return impostaRange80(errore);
		case SOGLIA_82:
			return impostaRange82(errore);
		case SOGLIA_84:
			return impostaRange84(errore);
		case SOGLIA_86:
			return impostaRange86(errore);
		case SOGLIA_90:
			return impostaRange90(errore);
		case SOGLIA_93:
			return impostaRange93(errore);
		case SOGLIA_99:
			return impostaRange99(errore);
		}

		return null;
	}

	/**
	 * The eight C040 to C047 fields are summed and divided by 100, giving x for key 35. Key 36
	 * gets the remainder 1 - x. Example: a sum of 60 gives 0.6 and 0.4.
	 */
	private SogliaMinimaMassima impostaRange35(String errore) {
		Hashtable soglia = new Hashtable();
		double x = 0;
		double y = 0;

		try {
		x = (calcolo.getDoubleValue("C04001")
				+ calcolo.getDoubleValue("C04101")
				+ calcolo.getDoubleValue("C04201")
				+ calcolo.getDoubleValue("C04301")
				+ calcolo.getDoubleValue("C04401")
				+ calcolo.getDoubleValue("C04501")
				+ calcolo.getDoubleValue("C04601")
				+ calcolo.getDoubleValue("C04701")) / 100;
		y = 1 - x;
		} catch(Exception e) {
			e.printStackTrace();
		}

		soglia.put("35", Double.toString(x));
		soglia.put("36", Double.toString(y));
		// This call sits outside the try, so an exception it throws reaches the caller instead of
		// producing null.
		return impostaRangeConPonderazioneTerritoriale(errore, soglia);
	}

	private SogliaMinimaMassima impostaRange44(String messaggio) {

		try {
			// datoA is true when the three G_ expense amounts together are positive.
			boolean datoA = CalcoliUtili.getDoubleValue("G_SPESE_PREST_LAV_DIP_COCOCO",
					this.calcolo.getPosizione()) + CalcoliUtili.getDoubleValue("G_SPESE_PREST_COCOCO",
					this.calcolo.getPosizione()) + CalcoliUtili.getDoubleValue("G_COMPENSI_TERZI",
					this.calcolo.getPosizione()) > 0.0d;
			int terrCoerenza = this.calcolo.getTerrCoerenza();
			// datoB is true when the coherence territory is 2 or 5. Together with datoA it selects
			// one of four keys: not A and B give 44, A and B give 45, neither gives 46, and A
			// without B gives 47.
			boolean datoB = terrCoerenza == 2 || terrCoerenza == 5;
			if (!datoA && datoB) {
				return impostaRange(messaggio, "44");
			}
			if (datoA && datoB) {
				return impostaRange(messaggio, "45");
			}
			if (!datoA && !datoB) {
				return impostaRange(messaggio, "46");
			}
			// The three earlier checks leave only datoA true with datoB false, which skips this
			// return and reaches key 47.
			if (!datoA || datoB) {
				return null;
			}
			return impostaRange(messaggio, "47");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private SogliaMinimaMassima impostaRange48(String messaggio) {

		try {
			// Positive employee expenses select "49". Zero, negative, or any other value selects
			// "48".
			if (CalcoliUtili.getSpeseLavDip(this.calcolo.getPosizione()) > 0.0d) {

				return impostaRange(messaggio, "49");
			}

			return impostaRange(messaggio, "48");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Fills keys 15 and 16 from sgprovtr.txt clusters with both flags true. Four codes use
	 * aggregation B00101 and two use B00201. Any other code leaves the array null, and indexing it
	 * ends in the logged null return.
	 */
	private SogliaMinimaMassima impostaRange15(String errore) {

		try {
			Hashtable soglia;
			double x = 0;
			double y = 0;

			double n = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli")); // convertito
																								// in
																								// intero
																								// da
																								// stringa

			double[] clustersTerritoriali = null;

			if (codiceStudio.equalsIgnoreCase("TG91U") || codiceStudio.equalsIgnoreCase("TK27U")
					|| codiceStudio.equalsIgnoreCase("TK28U") || codiceStudio.equalsIgnoreCase("UG66U")) {

				clustersTerritoriali = calcolo.getClustersTerritoriali("sgprovtr.txt", "B00101",
						new String[] { "B00101" }, true, true);

			} else if (codiceStudio.equalsIgnoreCase("TG92U") || codiceStudio.equalsIgnoreCase("TG94U")) {

				clustersTerritoriali = calcolo.getClustersTerritoriali("sgprovtr.txt", "B00201",
						new String[] { "B00201" }, true, true);
			}

			if (n == 0) {
				n = 1;
			}

			// Clusters 1 and 4 go to key 15, and 0, 2 and 3 go to key 16, each divided by the unit
			// count. Example: n 1 with sums 0.3 and 0.7 gives x 0.3 and y 0.7.
			x = (((clustersTerritoriali[1] + clustersTerritoriali[4]) == 0) ? 0
					: (clustersTerritoriali[1] + clustersTerritoriali[4]) / n);
			y = (((clustersTerritoriali[0] + clustersTerritoriali[2] + clustersTerritoriali[3]) == 0) ? 0
					: (clustersTerritoriali[0] + clustersTerritoriali[2] + clustersTerritoriali[3]) / n);

			soglia = new Hashtable();

			soglia.put("15", Double.toString(x));
			soglia.put("16", Double.toString(y));

			return impostaRangeConPonderazioneTerritoriale(errore, soglia);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}

	}

	/**
	 * Chooses key "7" when the computed number of workers is zero and "8" otherwise, including
	 * negative results.
	 */
	private SogliaMinimaMassima impostaRange7(String errore) {

		double addetti = 0;
		// These two calls sit before the try, so a failure in getInstance or individuaMattone
		// reaches the caller instead of returning null.
		NumeroAddetti ad = NumeroAddetti.getInstance(1);
		int anno = ad.individuaMattone(calcolo.getPosizione());

		try {

			if (codiceStudio.equalsIgnoreCase("TG53U") || codiceStudio.equalsIgnoreCase("TG91U")) {
				// TG53U and TG91U pass getDipendenti(12) to calcola. Every other code joins
				// getDipendenti(anno) and getGiornateSospensione(anno) with a hyphen into the
				// expression passed to calcola.
				addetti = ad.calcola(ad.getDipendenti(12), calcolo.getPosizione());
			} else {

				addetti = ad.calcola(ad.getDipendenti(anno) + "-" + ad.getGiornateSospensione(anno),
						calcolo.getPosizione());
			}

			if (addetti == 0) {
				return impostaRange(errore, "7");
			} else {
				return impostaRange(errore, "8");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
