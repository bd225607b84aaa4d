/*
 * Computes derived accounting values for a tax declaration from a Hashtable that maps field codes
 * to values, each stored as a Double or as a numeric String. A static table, filled once by the
 * class's static initializer, turns symbolic names such as "ACQUISTI" into model field codes.
 * getDoubleValue resolves a name through that table, or uses the argument unchanged when it is not
 * mapped, and throws when the value is missing or of another type. Most public methods combine a
 * few such lookups, catch any exception, log it through MetodiUtili and return 0 or the value
 * reached so far. Composite methods build on simpler ones, for example getCvProse on getCvProd on
 * getCv, and the class also offers a Hashtable merge and a rounding helper.
 */
package common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Metodi di calcolo sui valori contabili delle dichiarazioni.
 * La classe non contiene nessuno stato: ogni metodo lavora su un Hashtable contenente la mappatura
 * codice campo-valore.
 */
public class CalcoliUtili implements IConstCodiciCampo {
    // mappatura nome campo -> codici dei campi del modello (il primo è quello usato nei calcoli)
    public static Hashtable mappaturaCampiContabili = new Hashtable();

    static {
        // Fills the shared name-to-code table once, when the class is loaded, so symbolic names
        // resolve on the first lookup. The field is public and mutable, so code elsewhere can
        // still add or replace entries afterwards, and every later lookup sees those changes.
        caricaMappaturaCampiContabile();
    }

    /**
     * Resolves codice and reads its value from mappa. A mapped name is replaced by element 0 of
     * its code array, and any other string is used as a raw key, as with "MaggiorCV", "F02402" or
     * "X00301". A Double is returned as it is. A String goes through Double.parseDouble, which
     * throws NumberFormatException on text that is not numeric. A missing key or any other type
     * prints the tax code and the resolved key to standard error and throws a plain Exception,
     * which the calling getters catch.
     */
    public static double getDoubleValue(String codice, Hashtable mappa) throws Exception {
        String campo = "";
        String lastCodice = codice;
        // se il codice è un nome mappato uso il codice del campo corrispondente
        if (mappaturaCampiContabili.containsKey(codice)) {
            // Element 0 is the code used in calculations, so "ACQUISTI" becomes "F01401"; element
            // 1 of the array is not read here.
            lastCodice = ((String[]) mappaturaCampiContabili.get(codice))[0];
        }

        // Hashtable.get returns null for an absent key, and null fails both instanceof tests, so a
        // missing field always ends in the error branch below.
        Object ob = mappa.get(lastCodice);
        if (ob instanceof Double) {
            return ((Double) ob).doubleValue();
        } else if (ob instanceof String) {
            return Double.parseDouble((String) ob);
        } else {
            // The thrown exception carries no message, so these two lines are the only record of
            // which declaration and which key failed.
            System.err.println("Metodo: CalcoliUtili.getDoubleValue, CF: " + mappa.get("CodiceFiscale"));
            System.err.println("Codice in errore passato: " + lastCodice);
            throw new Exception();
        }
    }

    /**
     * Translates a symbolic name into its calculation code. For a name that is not in the table,
     * get returns null and indexing it throws NullPointerException, which this method does not
     * catch.
     */
    public static String getCodiceCampoDaMappatura(String cod) {
        return ((String[]) mappaturaCampiContabili.get(cod))[0];
    }

    // ==================================================================
    // =============== CV normali
    // ==================================================================

    /**
     * Costo del venduto: esistenze + acquisti - rimanenze (non ultrannuali), più il maggior costo del venduto
     */
    public static double getCv(Hashtable mappa) {
        // The result stays 0 if the first lookup fails. The base sum and MaggiorCV are assigned in
        // two separate steps, so when only "MaggiorCV" is missing (it is read as a raw key, not
        // through the table) the base sum is kept. Example: esistenze 100, acquisti 500, rimanenze
        // 150 and MaggiorCV 20 give 100 + 500 - 150 + 20 = 470.
        double ris = 0;
        try {
            ris = getDoubleValue("ESISTENZE_NON_ULTRA", mappa) + getDoubleValue("ACQUISTI", mappa) -
                    getDoubleValue("RIMANENZE_NON_ULTRA", mappa);
            ris += getDoubleValue("MaggiorCV", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getCvSenzaMagMag(Hashtable mappa) {
        double ris = 0;
        try {
            // Same base sum as getCv without the MaggiorCV term. The assignment happens only after
            // all three lookups succeed, so one failing field yields 0 rather than a partial sum.
            ris = getDoubleValue("ESISTENZE_NON_ULTRA", mappa) + getDoubleValue("ACQUISTI", mappa) -
                    getDoubleValue("RIMANENZE_NON_ULTRA", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getCvCond(Hashtable mappa) {
        double ris = 0;
        try {
            // Floors the cost of goods sold at 0, so a getCv of -30 becomes 0. getCv catches its
            // own errors, so this call returns at worst 0.
            ris = Math.max(getCv(mappa), 0);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getCvCondSenzaMagMag(Hashtable mappa) {
        double ris = 0;
        try {
            // Floors the variant without MaggiorCV at 0; the result feeds getCvProdCondSenzaMagMag
            // and through it the default branch of calcolaCoefficente.
            ris = Math.max(getCvSenzaMagMag(mappa), 0);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getCvProd(Hashtable mappa) {
        double ris = 0;
        try {
            // Adds the production cost of services (COSTO_PROD_SER) to getCv. If that lookup
            // throws, the whole sum is discarded and 0 is returned, even when getCv alone had a
            // value.
            ris = getCv(mappa) + getDoubleValue("COSTO_PROD_SER", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getCvProdSenzaMagMag(Hashtable mappa) {
        double ris = 0;
        try {
            // Same as getCvProd but built on the sum without MaggiorCV; 450 + 200 of production
            // cost gives 650.
            ris = getCvSenzaMagMag(mappa) + getDoubleValue("COSTO_PROD_SER", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getCvDeltaArt93(Hashtable mappa) {
        double ris = 0;
        try {
            // Brings the art. 93 share of long-term inventory into the cost: opening art. 93 stock
            // is added and closing art. 93 stock subtracted, for example 470 + 40 - 60 = 450. Both
            // getters return 0 after logging on their own errors, so a missing art. 93 field
            // leaves the rest of the sum in place.
            ris = getCv(mappa) + getEsistenzeUltraArt93(mappa) - getRimanenzeUltraArt93(mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getCvProdDeltaArt93(Hashtable mappa) {
        double ris = 0;
        try {
            // Adds COSTO_PROD_SER on top of the art. 93 adjusted cost; a failing lookup gives 0
            // for the whole result.
            ris = getCvDeltaArt93(mappa) + getDoubleValue("COSTO_PROD_SER", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getCvProdCond(Hashtable mappa) {
        double ris = 0;
        try {
            // Floors getCvProd at 0; getValoreAggiunto2005 subtracts this floored value, while
            // getValoreAggiunto subtracts the unfloored one.
            ris = Math.max(getCvProd(mappa), 0);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getCvProdCondSenzaMagMag(Hashtable mappa) {
        double ris = 0;
        try {
            // Floor at 0 of production cost without MaggiorCV, the cost term that the default
            // branch of calcolaCoefficente subtracts from revenues.
            ris = Math.max(getCvProdSenzaMagMag(mappa), 0);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getCvProse(Hashtable mappa) {
        double ris = 0;

        try {
            // Extends the chain getCv, then getCvProd, with services purchased (SPESE_ACQ_SER):
            // 470 + 200 + 80 gives 630.
            ris = getCvProd(mappa) + getDoubleValue("SPESE_ACQ_SER", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    // ==================================================================
    // =============== CV Aggi
    // ==================================================================

    public static double getCvAggi(Hashtable mappa) {
        double ris = 0;
        try {
            // Cost of goods sold for items on commission: opening stock minus closing stock plus
            // purchases. Example: 50 - 80 + 20 = -10, which the next step raises to 0.
            ris = getDoubleValue("ESISTENZE_AGGI", mappa) -
                    getDoubleValue("RIMANENZE_AGGI", mappa) + getDoubleValue("ACQUISTI_AGGI", mappa);

            // mai negativo
            ris = Math.max(ris, 0);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double calcolaAbbattimentoF12(Hashtable mappa) {
        double ris = 0;
        try {
            // Labour cost plus apprentice reductions minus apprentice expenses, the last two read
            // through the X00201 and X00101 codes. Example: 10000 + 1000 - 3000 = 8000. getSerDip
            // adds services purchased to this value.
            ris = getDoubleValue("SPESE_LAV_DIP", mappa) + getDoubleValue("RIDUZIONI_APPRENDISTI", mappa) - getDoubleValue("SPESE_APPRENDISTI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getSpeseLavDip(Hashtable mappa) {
        double ris = 0;
        try {
            // Like the other single-field getters, returns the mapped value, or 0 after logging
            // when the field is missing or not numeric, so a 0 from here cannot tell an absent
            // field from a real zero.
            ris = getDoubleValue("SPESE_LAV_DIP", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getSpeseLavDipProf(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("SPESE_LAV_DIP_PROF", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    // ==================================================================
    // =============== calcola coefficente
    // ==================================================================
    public static double calcolaCoefficente(Hashtable mappa) {
        // Computes the share of the commission margin within the total margin, with the rule
        // chosen by the CodiceStudio field. When that field is absent, codStudio is null, equals
        // throws NullPointerException, and the catch returns 0. cvAggi has already been floored at
        // 0 by getCvAggi.
        double ris = 0;
        try {
            double parziale = 0;
            double cvAggi = getCvAggi(mappa);
            double ricaviArt85ab = getRicaviArt85ab(mappa);
            double ricaviAggi = getRicaviAggi(mappa);
            // The commission margin is computed once here and used by the TM80U and default
            // branches; the TM85U branch writes the same difference inline.
            double margineAggi = ricaviAggi - cvAggi;
            double residuo = 0;
            String codStudio = (String) mappa.get("CodiceStudio");
            if (codStudio.equals("TM80U")) {
                // TM80U uses the plain inventory-and-purchases cost, without MaggiorCV or
                // production cost, floored at 0 so that negative cost cannot raise the revenue
                // margin.
                double costoVenduto = (getDoubleValue("ESISTENZE_NON_ULTRA", mappa) - getDoubleValue("RIMANENZE_NON_ULTRA", mappa)) + getDoubleValue("ACQUISTI", mappa);
                if (costoVenduto < 0) {
                    costoVenduto = 0;
                }
                double margineRicavi = ricaviArt85ab - costoVenduto;
                if (margineAggi < 0) {
                    margineAggi = 0;
                }
                if (margineRicavi < 0) {
                    margineRicavi = 0;
                }
                // Both margins are at least 0 at this point, so their sum is 0 only when both are
                // 0, and that case would otherwise be 0/0. Example: ricavi 1000, cost 600,
                // commission revenue 300 and cvAggi 100 give margins 400 and 200, so the
                // coefficient is 200 / 600 ≈ 0.333.
                if (margineRicavi + margineAggi == 0) {
                    ris = 0;
                } else {
                    ris = margineAggi / (margineRicavi + margineAggi);
                }
            } else if (codStudio.equals("TM85U")) {
                // Uses the same cost as TM80U but does not floor the margins; the guard below
                // sends any case where costs exceed revenues to 0 instead. Past the guard both
                // margins are at least 0 and their sum is not 0, so the coefficient lies between 0
                // and 1. Example: cost 1100 against ricavi 1000 gives 0.
                double costoVenduto = (getDoubleValue("ESISTENZE_NON_ULTRA", mappa) - getDoubleValue("RIMANENZE_NON_ULTRA", mappa)) + getDoubleValue("ACQUISTI", mappa);
                if (costoVenduto < 0) {
                    costoVenduto = 0;
                }
                double margineRicavi = ricaviArt85ab - costoVenduto;
                // se i costi superano i ricavi il coefficiente è nullo
                if (costoVenduto > ricaviArt85ab || cvAggi > ricaviAggi || margineRicavi + (ricaviAggi - cvAggi) == 0) {
                    ris = 0;
                } else {
                    // The guard above keeps this division from being by zero. When both margins
                    // are exactly 0, the coefficient is 0.
                    ris = (ricaviAggi - cvAggi) / ((ricaviArt85ab - costoVenduto) + (ricaviAggi - cvAggi));
                }
            } else {
                // In this branch margineAggi is not clamped. A denominator of zero or below gives
                // a coefficient of 0.
                double denominatore = ricaviArt85ab - getCvProdCondSenzaMagMag(mappa) + margineAggi;
                // Here the cost is the floored production-inclusive cost without MaggiorCV.
                // Example: ricavi 1000, cost 700 and margineAggi 200 give 200 / 500 = 0.4. A
                // negative margineAggi with a positive denominator gives a negative coefficient,
                // for example -100 / 200 = -0.5.
                ris = denominatore > 0 ? margineAggi / denominatore : 0;
            }
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }

        return ris;
    }

    public static double getRicaviAggi(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("RICAVI_AGGI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getRicaviArt85ab(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("RICAVI_85AB", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getSpeseAcquistiServizi(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("SPESE_ACQ_SER", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getAltriProventi(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("ALTRI_PROVENTI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getAltriProventi85F(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("ALTRI_PROVENTI_85F", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getAdeguamento(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("ADEGUAMENTO", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getAcquistiAggi(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("ACQUISTI_AGGI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getRimanenzeAggi(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("RIMANENZE_AGGI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getEsistenzeAggi(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("ESISTENZE_AGGI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getAltriCostiServizi(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("ALTRI_COSTI_SERV", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getAccantonamenti(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("ACCANTONAMENTI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getCostoProduzioneServizi(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("COSTO_PROD_SER", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getServizi(Hashtable mappa) {
        double ris = 0;
        try {
            // Total services cost: production cost plus services purchased plus other service
            // costs, for example 200 + 80 + 20 = 300. Any missing field makes the whole result 0.
            ris = getDoubleValue("COSTO_PROD_SER", mappa) + getDoubleValue("SPESE_ACQ_SER", mappa) + getDoubleValue("ALTRI_COSTI_SERV", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getAltreComponentiNegative(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("ALTRE_COMP_NEG", mappa);

        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getAltreComponentiNegativeG(Hashtable mappa) {
        double ris = 0;
        try {
            // The key ends with a space; it resolves only because the table entry for it is
            // spelled with the same space, so the two strings must stay identical.
            ris = getDoubleValue("G_ALTRE_COMP_NEG ", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }

        return ris;
    }

    public static double getOneriDiversi(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("ONERI_DIVERSI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getCostoGodBeniTer(Hashtable mappa) {
        double costoGodBeniTer = 0;
        try {
            costoGodBeniTer = getDoubleValue("COSTO_GOD_BENI_TER", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return costoGodBeniTer;
    }

    public static double getCostoGodBeniTerCanoni(Hashtable mappa) {
        double costoGodBeniTer = 0;
        try {
            costoGodBeniTer = getDoubleValue("COSTO_GOD_BENI_TER_CANONI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return costoGodBeniTer;
    }

    public static double getCostoGodBeniTerLocazione(Hashtable mappa) {
        double costoGodBeniTer = 0;
        try {
            costoGodBeniTer = getDoubleValue("COSTO_GOD_BENI_TER_LOCAZIONE", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return costoGodBeniTer;
    }

    public static double getRimanenzeUltra(Hashtable mappa) {
        double rimanenzeUltra = 0;
        try {
            rimanenzeUltra = getDoubleValue("RIMANENZE_ULTRA", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return rimanenzeUltra;
    }

    public static double getRimanenzeUltraArt93(Hashtable mappa) {
        double rimanenzeUltra = 0;
        try {
            rimanenzeUltra = getDoubleValue("RIMANENZE_ULTRA_ART93", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return rimanenzeUltra;
    }

    public static double getEsistenzeUltra(Hashtable mappa) {
        double esistenzeUltra = 0;
        try {
            esistenzeUltra = getDoubleValue("ESISTENZE_ULTRA", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return esistenzeUltra;
    }

    public static double getEsistenzeUltraArt93(Hashtable mappa) {
        double esistenzeUltra = 0;
        try {
            esistenzeUltra = getDoubleValue("ESISTENZE_ULTRA_ART93", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return esistenzeUltra;
    }

    public static double getRimanenzeNonUltra(Hashtable mappa) {
        double rimanenzeNonUltra = 0;
        try {
            rimanenzeNonUltra = getDoubleValue("RIMANENZE_NON_ULTRA", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return rimanenzeNonUltra;
    }

    public static double getEsistenzeNonUltra(Hashtable mappa) {
        double esistenzeNonUltra = 0;
        try {
            esistenzeNonUltra = getDoubleValue("ESISTENZE_NON_ULTRA", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return esistenzeNonUltra;
    }

    public static double getAcquisti(Hashtable mappa) {
        double acquisti = 0;
        try {
            acquisti = getDoubleValue("ACQUISTI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return acquisti;
    }

    public static double getEsistenze(Hashtable mappa) {
        double esistenzeUltra = 0;
        try {
            // Long-term opening inventory without its art. 93 part, for example 500 - 200 = 300.
            // getRicaviEdilizia subtracts this value as the opening stock.
            esistenzeUltra = getDoubleValue("ESISTENZE_ULTRA", mappa) - getDoubleValue("ESISTENZE_ULTRA_ART93", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return esistenzeUltra;
    }

    public static double getEsistenzeIniziali(Hashtable mappa) {
        double esistenzeNonUltra = 0;
        try {
            // Reads the same field as getEsistenzeNonUltra, ESISTENZE_NON_ULTRA.
            esistenzeNonUltra = getDoubleValue("ESISTENZE_NON_ULTRA", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return esistenzeNonUltra;
    }

    public static double getEsistenzeInizialiTotali(Hashtable mappa) {
        double esistenzeNonUltra = 0;
        try {
            // Opening stock including the art. 93 share: art. 93 part plus the non-long-term part,
            // for example 200 + 100 = 300.
            esistenzeNonUltra = getDoubleValue("ESISTENZE_ULTRA_ART93", mappa) + getDoubleValue("ESISTENZE_NON_ULTRA", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return esistenzeNonUltra;
    }

    public static double getRimanenze(Hashtable mappa) {
        double rimanenzeUltra = 0;
        try {
            // Long-term closing inventory without its art. 93 part, the closing-side counterpart
            // of getEsistenze.
            rimanenzeUltra = getDoubleValue("RIMANENZE_ULTRA", mappa) - getDoubleValue("RIMANENZE_ULTRA_ART93", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return rimanenzeUltra;
    }

    public static double getRimanenzeFinali(Hashtable mappa) {
        double rimanenzeNonUltra = 0;
        try {
            rimanenzeNonUltra = getDoubleValue("RIMANENZE_NON_ULTRA", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return rimanenzeNonUltra;
    }

    public static double getRimanenzeFinaliTotali(Hashtable mappa) {
        double rimanenzeNonUltra = 0;
        try {
            // Closing stock including the art. 93 share, the closing-side counterpart of
            // getEsistenzeInizialiTotali.
            rimanenzeNonUltra = getDoubleValue("RIMANENZE_ULTRA_ART93", mappa) + getDoubleValue("RIMANENZE_NON_ULTRA", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return rimanenzeNonUltra;
    }


    /**
     * Ricavo dichiarato: ricavi art. 85 a/b + altri proventi - altri proventi 85F
     *
     * @param mappa
     * @return
     */
    public static double getRicavoDichiarato(Hashtable mappa) {
        double ricavoDichiarato = 0;
        try {
            // Revenues of art. 85 a/b come through getRicaviArt85ab, which returns 0 on its own
            // errors. A failure on either of the other two fields discards the whole sum. Example:
            // 1000 + 50 - 20 = 1030.
            ricavoDichiarato = getRicaviArt85ab(mappa) + getDoubleValue("ALTRI_PROVENTI", mappa) - getDoubleValue("ALTRI_PROVENTI_85F", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ricavoDichiarato;
    }

    public static double getRicavi(Hashtable mappa, int annoDichiarativo) {
        // Floors the construction revenues at 0. No try is needed here because getRicaviEdilizia
        // catches its own exceptions.
        return Math.max(0, getRicaviEdilizia(mappa, annoDichiarativo));
    }

    /**
     * Altre componenti negative al netto degli utili, mai sotto zero
     *
     * @param mappa
     * @return
     */
    public static double getComponentiNegativeNettoUtili(Hashtable mappa) {
        double ris = 0;
        try {
            // Example: other negative components 500 with profits 700 give max(0, -200) = 0, while
            // 500 and 200 give 300.
            ris = Math.max(0, getDoubleValue("ALTRE_COMP_NEG", mappa) - getDoubleValue("ALTRE_COMP_NEG_UTILI", mappa));
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getCostiResiduali(Hashtable mappa) {
        double ris = 0;
        try {
            // Both parts log and return 0 on their own errors, so a missing profits field lowers
            // the total instead of zeroing it.
            ris = getOneriDiversi(mappa) + getComponentiNegativeNettoUtili(mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getRicaviEdilizia(Hashtable mappa, int annoDichiarativo) {
        double ricaviEdilizia = 0;
        try {
            // When ModelloDichiarazione is absent, model is null, equals throws, and the catch
            // returns 0.
            String model = (String) mappa.get("ModelloDichiarazione");
            // per i modelli 01, 04 e 08 valgono i compensi del quadro G
            if (model.equals("01") || model.equals("04") || model.equals("08")) {
                ricaviEdilizia = getCompensiDichiaratiG(mappa);
            } else {
                double rimanenzeInizialiS4 = getEsistenze(mappa);
                double rimanenzeFinaliS5 = getRimanenze(mappa);
                // Revenues are corrected by the change in long-term inventory net of art. 93:
                // ricavo dichiarato 1030 plus closing 300 minus opening 250 gives 1080.
                ricaviEdilizia = getRicavoDichiarato(mappa) + rimanenzeFinaliS5 - rimanenzeInizialiS4;
            }
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ricaviEdilizia;
    }

    public static double getEsenzioneIva(Hashtable mappa) {

        double ris = 0;
        try {
            ris = getDoubleValue("ESENZIONE_IVA", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getEsenzioneIvaG(Hashtable mappa) {

        double ris = 0;
        try {
            ris = getDoubleValue("G_ESENZIONE_IVA", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getNumeratoreIvaG(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_IVA_OPER_IMPONIBILI", mappa)
                       - getDoubleValue("G_ALTRA_IVA", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getDenominatoreIvaG(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_VOLUME_AFFARI", mappa)
                       + getDoubleValue("G_ALTRE_OPERAZIONI_IVA", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    // percentuale dell'IVA sulle operazioni imponibili rispetto al volume d'affari
    public static double getCalcoloIva(Hashtable mappa) {
        double numeratore = 0;
        double denominatore = 0;
        double detraibilitaIVa = 0;
        try {
            // Numerator is VAT on taxable operations plus VAT on entertainment minus other VAT;
            // the denominator is turnover plus other VAT operations. Example: (20 + 5 - 3) / (90 +
            // 10) * 100 = 22.
            numeratore = getDoubleValue("IVA_OPER_IMPONIBILI", mappa) + getDoubleValue("IVA_OPER_INTRATTENIMENTO", mappa) - getDoubleValue("ALTRA_IVA", mappa);
            denominatore = getDoubleValue("VOLUME_AFFARI", mappa) + getDoubleValue("ALTRE_OPERAZIONI_IVA", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        // The division runs after the try, so when a lookup fails it uses the values assigned so
        // far. If both are still 0 the result is NaN, following Java double division.
        detraibilitaIVa = (numeratore / denominatore) * 100;
        return detraibilitaIVa;
    }

    public static double getGm(Hashtable mappa) {
        double ris = 0;
        try {
            // Average of opening and closing non-long-term stock, for example (100 + 300) / 2 =
            // 200.
            ris = (getDoubleValue("ESISTENZE_NON_ULTRA", mappa) + getDoubleValue("RIMANENZE_NON_ULTRA", mappa)) / 2;
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getGmMagazzino(Hashtable mappa) {
        double ris = 0;
        try {
            // Average stock with the art. 93 shares included: (100 + 200 + 300 + 200) / 2 = 400.
            ris = (getDoubleValue("ESISTENZE_NON_ULTRA", mappa) + getDoubleValue("ESISTENZE_ULTRA_ART93", mappa) +
                    getDoubleValue("RIMANENZE_NON_ULTRA", mappa) + getDoubleValue("RIMANENZE_ULTRA_ART93", mappa)) / 2;
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getStock(Hashtable mappa) {
        double ris = 0;
        try {
            // Returns the value of capital goods, the same field read by getBeniStrumentaliMobili
            // before it subtracts the leased part.
            ris = getDoubleValue("VAL_BENI_STRUM", mappa) ;
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getValBeniStrumMobLocazione(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("VAL_BENI_STRUM_LOCAZIONE", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }


    public static double getStockSconti(Hashtable mappa) {
        double ris = 0;
        try {
            // X00301 and X00401 are not in the table, so getDoubleValue reads them as raw keys.
            // Example: 1000 - 100 + 50 = 950.
            ris = getDoubleValue("VAL_BENI_STRUM", mappa)
                       - getDoubleValue("X00301", mappa)
                       + getDoubleValue("X00401", mappa);

        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }


    public static double getValoreAggiunto(Hashtable mappa, int annoDichiarativo) {
        double ris = 0;
        try {
            // Value added from floored revenues, unfloored production cost and services purchased.
            // Example: 1080 - 650 - 80 = 350. A negative production cost raises the result here
            // but not in getValoreAggiunto2005.
            ris = getRicavi(mappa, annoDichiarativo) - getCvProd(mappa)
                    - getDoubleValue("SPESE_ACQ_SER", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }


    public static double getValoreAggiunto2005(Hashtable mappa, int annoDichiarativo) {
        double valoreAggiunto2005 = 0;
        try {
            // Same formula as getValoreAggiunto with getCvProdCond, so a production cost of -50
            // counts as 0: 1080 - 0 - 80 = 1000.
            valoreAggiunto2005 = getRicavi(mappa, annoDichiarativo) - getCvProdCond(mappa) - getDoubleValue("SPESE_ACQ_SER", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return valoreAggiunto2005;
    }


    public static double getBeniStrumentaliMobili(Hashtable mappa) {
        double ris = 0;
        try {
            // Owned movable capital goods: total value minus the value under lease, for example
            // 1000 - 300 = 700. Unlike getValBenStrMob, the result is not floored.
            ris = getDoubleValue("VAL_BENI_STRUM", mappa) - getDoubleValue("VAL_BENI_STRUM_LOCAZIONE", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }


    public static double getCostiDispBeniStrMob(Hashtable mappa) {
        double ris = 0;
        try {
            // CONT_COSTO_GOD_BENI_TER_LOC_FIN resolves to F01804. The depreciation getter catches
            // its own errors, but a failure on the first field discards the whole sum.
            ris = getDoubleValue("CONT_COSTO_GOD_BENI_TER_LOC_FIN", mappa)
                    + getAmmortamentiMobStrum(mappa);

        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getSerDip(Hashtable mappa){
        double spesaSerDip = 0;
        try{
            // Labour cost net of apprentice adjustments plus services purchased, for example 8000
            // + 80 = 8080.
            spesaSerDip = calcolaAbbattimentoF12(mappa) + getDoubleValue("SPESE_ACQ_SER", mappa);
        }catch(Exception e){
            MetodiUtili.logEccezioni(e);
        }
        return spesaSerDip;
    }

    public static double getAmmortamentiMobStrum(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("AMMORTAMENTI_MOB_STRUM", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getAmmortamentiMobStrumG(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_AMMORTAMENTI_MOB_STRUM", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getAmmortamentiG(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_AMMORTAMENTI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getIntOneriFin(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("INT_ONERI_FIN", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    //==================================================================
    //===================  Quadro G  ===================================
    //==================================================================
    public static double getCompensiDichiaratiG(Hashtable mappa) {
        double ris = 0;
        try {
            // Declared professional fees of section G; getRicaviEdilizia uses this value as
            // revenues for models 01, 04 and 08.
            ris = getDoubleValue("G_COMPENSI_DICHIARATI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getSpeseLavDipG(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_SPESE_PREST_LAV_DIP", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getSpeseLavDipCoCoCoG(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_SPESE_PREST_LAV_DIP_COCOCO", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getSpeseCoCoCoG(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_SPESE_PREST_COCOCO", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getCompensiTerziG(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_COMPENSI_TERZI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getConsumiG(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_CONSUMI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getAltreSpeseG(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_ALTRE_SPESE", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getValBeniStrumMobG(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_VAL_BENI_STRUM_MOB", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getValBeniStrumMobLocazioneG(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_VAL_BENI_STRUM_MOB_LOCAZIONE", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getValBenStrMob(Hashtable mappa) {
        double ris = 0;
        try {
            // Section G movable goods net of leased ones, floored at 0: 300 - 500 gives 0.
            ris = Math.max(0, getValBeniStrumMobG(mappa) - getValBeniStrumMobLocazioneG(mappa));
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }


    /**
     * calcolato sui valori del quadro G
     *
     * @param mappa
     * @return
     */
    public static double getValoreAggiuntoQuadroG(Hashtable mappa) {
        double ris = 0;
        try {
            // Section G value added: fees minus collaborator expenses, third-party fees,
            // consumption and other expenses, for example 5000 - 500 - 300 - 200 - 1000 = 3000.
            // Each getter returns 0 on its own errors, so a missing field only drops its own term.
            ris = getCompensiDichiaratiG(mappa)
                       - getSpeseCoCoCoG(mappa)
                       - getCompensiTerziG(mappa)
                       - getConsumiG(mappa)
                       - getAltreSpeseG(mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getAltriProventiLordi(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_ALTRI_PROVENTI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getPlusvalenzePatrimoniali(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_PLUSVALENZE", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getMinusvalenzePatrimoniali(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_MINUSVALENZE", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getGestioneStraordinariaG(Hashtable mappa) {
        double ris = 0;
        try {
            // Net extraordinary result of section G: capital gains minus capital losses, for
            // example 400 - 150 = 250.
            ris = getPlusvalenzePatrimoniali(mappa) - getMinusvalenzePatrimoniali(mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getAdeguamentoStudiSettore(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("G_ADEGUAMENTO", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }
    

    public static double getRisultGestFinanzStraord(Hashtable mappa){
        double ris = 0;
        double risultatoNetto=0;
        try{
            risultatoNetto = getDoubleValue("RISULT_GEST_FIN", mappa);
            // F02402 is read as a raw key; if it is absent, the exception skips the whole sum and
            // the method returns 0.
            if(getDoubleValue("F02402", mappa)==1){
                // F02402 = 1 indica un risultato negativo
                risultatoNetto = -1 * risultatoNetto;
            }
            // Example: RISULT_GEST_FIN 100 with the flag at 1 becomes -100; with 85F income 20,
            // increments 0, other positives 30, extraordinary income 10, interest 15 and
            // extraordinary charges 5, the sum is 20 - 100 + 0 + 30 + 10 - 15 - 5 = -60.
            ris = getDoubleValue("ALTRI_PROVENTI_85F", mappa)
                       + risultatoNetto
                       + getDoubleValue("INCREM_IMMOB", mappa)
                       + getDoubleValue("ALTRI_COMP_POS", mappa)
                       + getDoubleValue("PROV_STRAORD", mappa)
                       - getDoubleValue("INT_ONERI_FIN", mappa)
                       - getDoubleValue("ONERI_STRAORD", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }

    return ris;
    }

    public static double getUtili(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("ALTRE_COMP_NEG_UTILI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }

    public static double getAmmortamenti(Hashtable mappa) {
        double ris = 0;
        try {
            ris = getDoubleValue("AMMORTAMENTI", mappa);
        } catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        return ris;
    }


    // carico la mappa: nome campo -> {codice campo, codice alternativo}

    private static void caricaMappaturaCampiContabile() {
        // Each entry pairs a name with two codes, and only element 0 is read by getDoubleValue and
        // getCodiceCampoDaMappatura. A code can appear under different names in different
        // positions: F00101 is element 0 of RICAVI_85AB and element 1 of ESISTENZE_NON_ULTRA.
        // Codes must therefore be compared by position, and putting a name a second time replaces
        // its array.
        mappaturaCampiContabili.put("RICAVI_85AB", new String[]{"F00101", "F01401"});
        mappaturaCampiContabili.put("ALTRI_PROVENTI", new String[]{"F00201", "F01601"});
        mappaturaCampiContabili.put("ALTRI_PROVENTI_85F", new String[]{"F00202", "F01602"});
        mappaturaCampiContabili.put("ADEGUAMENTO", new String[]{"F00301", "F01701"});
        mappaturaCampiContabili.put("INCREM_IMMOB", new String[]{"F00401", "F01801"});
        mappaturaCampiContabili.put("ALTRI_COMP_POS", new String[]{"F00501", "F01901"});
        mappaturaCampiContabili.put("ESISTENZE_ULTRA", new String[]{"F00601", "F00301"});
        mappaturaCampiContabili.put("ESISTENZE_ULTRA_ART93", new String[]{"F00602", "F00401"});
        mappaturaCampiContabili.put("RIMANENZE_ULTRA", new String[]{"F00701", "F00701"});
        mappaturaCampiContabili.put("RIMANENZE_ULTRA_ART93", new String[]{"F00702", "F00801"});
        // dati relativi agli aggi
        mappaturaCampiContabili.put("RICAVI_AGGI", new String[]{"F00801", "F01501"});
        mappaturaCampiContabili.put("ESISTENZE_AGGI", new String[]{"F00901", "F03201"});
        mappaturaCampiContabili.put("RIMANENZE_AGGI", new String[]{"F01001", "F03301"});
        mappaturaCampiContabili.put("ACQUISTI_AGGI", new String[]{"F01101", "F03101"});
        mappaturaCampiContabili.put("ESISTENZE_NON_ULTRA", new String[]{"F01201", "F00101"});
        mappaturaCampiContabili.put("RIMANENZE_NON_ULTRA", new String[]{"F01301", "F00501"});
        mappaturaCampiContabili.put("ACQUISTI", new String[]{"F01401", "F00901"});
        mappaturaCampiContabili.put("COSTO_PROD_SER", new String[]{"F01501", "F01001"});
        mappaturaCampiContabili.put("SPESE_ACQ_SER", new String[]{"F01601", "F01301"});
        mappaturaCampiContabili.put("ALTRI_COSTI_SERV", new String[]{"F01701", "F02101"});
        mappaturaCampiContabili.put("COSTO_GOD_BENI_TER", new String[]{"F01801", "F02001"});
        mappaturaCampiContabili.put("COSTO_GOD_BENI_TER_CANONI", new String[]{"F01802", "F02002"});
        mappaturaCampiContabili.put("COSTO_GOD_BENI_TER_LOCAZIONE", new String[]{"F01803", "F02003"});
        mappaturaCampiContabili.put("CONT_COSTO_GOD_BENI_TER_LOC_FIN", new String[]{"F01804", "ntf1"});
        mappaturaCampiContabili.put("SPESE_LAV_DIP", new String[]{"F01901", "F01201"});
        mappaturaCampiContabili.put("SPESE_LAV_DIP_PROF", new String[]{"F01902", "F01202"});
        mappaturaCampiContabili.put("SPESE_LAV_DIP_DISTAC", new String[]{"F01903", "F01203"});
        mappaturaCampiContabili.put("SPESE_LAV_DIP_COCOCO", new String[]{"F01904", "F01201"});
        mappaturaCampiContabili.put("AMMORTAMENTI", new String[]{"F02001", "F02201"});
        mappaturaCampiContabili.put("AMMORTAMENTI_MOB_STRUM", new String[]{"F02002", "F02202"});
        mappaturaCampiContabili.put("ACCANTONAMENTI", new String[]{"F02101", "F02301"});
        mappaturaCampiContabili.put("ONERI_DIVERSI", new String[]{"F02201", "F02401"});
        mappaturaCampiContabili.put("CONT_ONERI_DIVERSI_GIORNALI", new String[]{"F02202", "ntf2"});
        mappaturaCampiContabili.put("CONT_ONERI_DIVERSI_OMAGGIO", new String[]{"F02203", "ntf3"});
        mappaturaCampiContabili.put("ALTRE_COMP_NEG", new String[]{"F02301", "F02501"});
        mappaturaCampiContabili.put("ALTRE_COMP_NEG_UTILI", new String[]{"F02302", "ntf5"});
        mappaturaCampiContabili.put("RISULT_GEST_FIN", new String[]{"F02401", "F02601"});
        mappaturaCampiContabili.put("INT_ONERI_FIN", new String[]{"F02501", "F02701"});
        mappaturaCampiContabili.put("PROV_STRAORD", new String[]{"F02601", "F02801"});
        mappaturaCampiContabili.put("ONERI_STRAORD", new String[]{"F02701", "F02901"});
        mappaturaCampiContabili.put("REDD_IMPR", new String[]{"F02801", "F03001"});
        mappaturaCampiContabili.put("VAL_BENI_STRUM", new String[]{"F02901", "F01101"});
        mappaturaCampiContabili.put("VAL_BENI_STRUM_LOCAZIONE", new String[]{"F02902", "F01102"});
        mappaturaCampiContabili.put("VAL_BENI_STRUM_LOCAZIONE_FIN", new String[]{"F02903", "F01102"});
        // dati IVA
        mappaturaCampiContabili.put("ESENZIONE_IVA", new String[]{"F03001", "F03401"});
        mappaturaCampiContabili.put("VOLUME_AFFARI", new String[]{"F03101", "F03501"});
        mappaturaCampiContabili.put("ALTRE_OPERAZIONI_IVA", new String[]{"F03201", "F03601"});
        mappaturaCampiContabili.put("IVA_OPER_IMPONIBILI", new String[]{"F03301", "F03701"});
        mappaturaCampiContabili.put("IVA_OPER_INTRATTENIMENTO", new String[]{"F03401", "F03801"});
        mappaturaCampiContabili.put("ALTRA_IVA", new String[]{"F03501", "F03901"});

        // informazioni sui soci
        mappaturaCampiContabili.put("NUM_SOCI_COCOCO", new String[]{"F03601", ""});
        mappaturaCampiContabili.put("PERC_LAV_COCOCO", new String[]{"F03602", ""});
        mappaturaCampiContabili.put("SPESE_COMP_COCOCO", new String[]{"F03603", ""});
        mappaturaCampiContabili.put("NUM_SOCI_LAV_DIP", new String[]{"F03701", ""});
        mappaturaCampiContabili.put("PERC_LAV_LAV_DIP", new String[]{"F03702", ""});
        mappaturaCampiContabili.put("SPESE_COMP_LAV_DIP", new String[]{"F03703", ""});
        mappaturaCampiContabili.put("NUM_SOCI_ALTRI_RAP", new String[]{"F03801", ""});
        mappaturaCampiContabili.put("PERC_LAV_ALTRI_RAP", new String[]{"F03802", ""});
        mappaturaCampiContabili.put("SPESE_COMP_ALTRI_RAP", new String[]{"F03803", ""});

        // spese e riduzioni per apprendisti
        mappaturaCampiContabili.put("SPESE_APPRENDISTI", new String[]{"X00101", "X00101"});
        mappaturaCampiContabili.put("RIDUZIONI_APPRENDISTI", new String[]{"X00201", "X00201"});
        // quadro G
        mappaturaCampiContabili.put("G_COMPENSI_DICHIARATI", new String[]{"G00101", "G00701"});
        mappaturaCampiContabili.put("G_ADEGUAMENTO", new String[]{"G00201", "G00702"});
        mappaturaCampiContabili.put("G_ALTRI_PROVENTI", new String[]{"G00301", ""});
        mappaturaCampiContabili.put("G_PLUSVALENZE", new String[]{"G00401", ""});
        mappaturaCampiContabili.put("G_SPESE_PREST_LAV_DIP", new String[]{"G00501", "G00201"});
        mappaturaCampiContabili.put("G_SPESE_PREST_LAV_DIP_COCOCO", new String[]{"G00502", "G00202"});
        mappaturaCampiContabili.put("G_SPESE_PREST_COCOCO", new String[]{"G00601", "G00301"});
        mappaturaCampiContabili.put("G_COMPENSI_TERZI", new String[]{"G00701", "G00401"});
        mappaturaCampiContabili.put("G_CONSUMI", new String[]{"G00801", "G00501"});
        mappaturaCampiContabili.put("G_ALTRE_SPESE", new String[]{"G00901", "G00601"});
        mappaturaCampiContabili.put("G_MINUSVALENZE", new String[]{"G01001", ""});
        mappaturaCampiContabili.put("G_AMMORTAMENTI", new String[]{"G01101", ""});
        mappaturaCampiContabili.put("G_AMMORTAMENTI_MOB_STRUM", new String[]{"G01102", "G00801"});
        // The trailing space in this key is part of the name that getAltreComponentiNegativeG asks
        // for, so both strings must change together.
        mappaturaCampiContabili.put("G_ALTRE_COMP_NEG ", new String[]{"G01201", ""});
        mappaturaCampiContabili.put("G_REDD_PROF", new String[]{"G01301", ""});
        mappaturaCampiContabili.put("G_VAL_BENI_STRUM_MOB", new String[]{"G01401", "G00101"});
        mappaturaCampiContabili.put("G_VAL_BENI_STRUM_MOB_LOCAZIONE", new String[]{"G01402", "G00102"});
        mappaturaCampiContabili.put("G_ESENZIONE_IVA", new String[]{"G01501", "G00901"});
        mappaturaCampiContabili.put("G_VOLUME_AFFARI", new String[]{"G01601", "G01001"});
        mappaturaCampiContabili.put("G_ALTRE_OPERAZIONI_IVA", new String[]{"G01701", "G01101"});
        mappaturaCampiContabili.put("G_IVA_OPER_IMPONIBILI", new String[]{"G01801", "G01201"});
        mappaturaCampiContabili.put("G_ALTRA_IVA", new String[]{"G01901", "G01301"});
    }


    // beni strumentali mobili elevati all'esponente dato, mai negativi
    public static double getBeniStrumMobiliElevatoA(double esponente, Hashtable mappa) throws Exception {
        // Raises the owned movable goods value to the given power, for example 100 with exponent
        // 0.5 gives 10. The base comes from getBeniStrumentaliMobili, which logs and returns 0 on
        // its own errors.
        double beniStrumentaliMobili = 0;
        double esponen = esponente;
        beniStrumentaliMobili = getBeniStrumentaliMobili(mappa);
        try {
            // Only positive bases reach Math.pow, so fractional exponents never meet a negative
            // base. A value of 0 or below skips the power, and the final max turns it into 0.
            if (beniStrumentaliMobili > 0) {
                beniStrumentaliMobili = Math.pow(beniStrumentaliMobili, esponen);
            }
        } catch (Exception ecc) {
            MetodiUtili.logEccezioni(ecc);
        }

        return Math.max(beniStrumentaliMobili, 0);
    }

    /**
     * Builds a new table with every entry of first and then every entry of last. The entries are
     * references, so the value objects are shared with the inputs.
     */
    public static Hashtable mergeHashtable(Hashtable first, Hashtable last) {
        // A null first gives null even when last holds entries.
        if (first == null) return null;

        Hashtable out = new Hashtable();
        Object passObj;
        for (Enumeration enumera = first.keys(); enumera.hasMoreElements(); ) {
            passObj = enumera.nextElement();
            out.put(passObj, first.get(passObj));
        }
        // A null or empty last returns the copy of first.
        if (last == null || last.isEmpty()) return out;

        for (Enumeration enumera = last.keys(); enumera.hasMoreElements(); ) {
            passObj = enumera.nextElement();
            // Keys present in both tables take the value from last: {A=1, B=2} merged with {B=5}
            // gives {A=1, B=5}.
            out.put(passObj, last.get(passObj));
        }
        return out;
    }


    // arrotondamento a "decimals" cifre, con mezzo unità arrotondato lontano dallo zero
    public static double roundSas8(double in, final int decimals) {

        // NaN, infinities and zero are returned unchanged, which also keeps the sign of -0.0.
        if (Double.isNaN(in) || Double.isInfinite(in) || in == 0.0) return in;

        // new BigDecimal(double) holds the exact binary value, and 2.345 is stored slightly below
        // 2.345. Rounding to 9 decimals first turns it into 2.345000000, so the half step is
        // detected below.
        BigDecimal d = new BigDecimal(in).setScale(9, RoundingMode.HALF_UP);

        // Scales by 10^decimals, so that decimals = 2 turns 2.345000000 into 234.5.
        BigDecimal sx = d.multiply(new BigDecimal(Math.pow(10, decimals)));
        if (sx.doubleValue() >= 0) {
            // Adds half a unit plus a tiny margin away from zero: 234.5 becomes 235.000000000001,
            // and -234.5 becomes -235.000000000001.
            sx = sx.add(new BigDecimal(0.500000000001));
        } else {
            sx = sx.subtract(new BigDecimal(0.500000000001));
        }
        // Floor for positive values and ceil for negative ones truncate toward zero, so
        // 235.000000000001 gives 235 and -235.000000000001 gives -235; together with the previous
        // step this rounds halves away from zero.
        if (sx.doubleValue() >= 0) {
            sx = new BigDecimal(Math.floor(sx.doubleValue()));
        } else {
            sx = new BigDecimal(Math.ceil(sx.doubleValue()));
        }
        // For decimals of 0 or more the divisor is a power of ten, so the exact quotient
        // terminates and divide without a scale returns it: 235 / 100 = 2.35.
        sx = sx.divide(new BigDecimal(Math.pow(10, decimals)));
        return sx.doubleValue();
    }

}
