/*
 * Serves as the abstract base of the indicators: each instance holds a value computed by a
 * subclass, a [min, max] band and three status flags, and exposes them raw or as fixed-width
 * strings. The constructor fills the band in one of two ways. For 2008 studies it asks
 * VentilatoreCoerenza for thresholds keyed by the subclass name. Otherwise it loads the study's
 * ventile table into the static distrVent, picks a partition letter with discriminaVentili, and
 * lets the matching impostaRange method choose a ventile code from declaration data; impostaRange
 * then weights each cluster's bounds by its probability and rounds. codiceStudio is rewritten by
 * every construction and distrVent by every non-2008 one, and both are shared by all instances.
 */
package calcolo;

import calcolo.ventili.SogliaMinimaMassima;
import calcolo.ventili.VentilatoreCoerenza;

import common.CalcoliUtili;
import common.IConstCodiciCampo;
import common.MetodiUtili;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import libreria.alvirex.UtilityAlvirex;

import modelEntity.CalcoloSet;

/**
 * <p>
 * Title: Indici Altre Attività
 * </p>
 * <p>
 * Description: Classe base che restituisce i vari indici
 * </p>
 * 
 */
public abstract class Indice implements IConstCodiciCampo {

	/**
	 * Static, so each new Indice overwrites the study code seen by every existing instance;
	 * impostaRangeW/X/Y and both fattoreCorrettivoProf methods read this shared value rather than
	 * their own Calcolo.
	 */
	private static String codiceStudio;

	/**
	 * Maps keys of the form "<class name>*<cluster number from 1>*<ventile code>" to a double[]
	 * whose elements 0 and 1 are read as lower and upper bound. Filled only on the non-2008 path,
	 * by caricaInformazioni, and shared across instances.
	 */
	private static Hashtable distrVent;

	/**
	 * Source of every field value, of the cluster probabilities and of the rounding precision; it
	 * is set before any other step in the constructor because the range methods read it.
	 */
	protected Calcolo calcolo;

	/**
	 * Takes the _740 or _750 string after construction; it stays null when the declaration model
	 * code is outside 1 to 10, or when the non-2008 path finds no partition letter.
	 */
	protected String modelloDichiarazione;

	/**
	 * Never assigned in this class; subclasses store their result here, and it is returned raw by
	 * getDoubleValueValoreCalcolato and formatted by getValoreCalcolato.
	 */
	protected double valoreCalcolato;

	/**
	 * Flags compared against the SEGNO_*, CALCOLABILE/NON_CALCOLABILE and COERENTE/NON_COERENTE
	 * constants; as int fields they start at 0, which is the positive, computable, coherent value
	 * of each pair.
	 */
	protected int segno, calcolabile, coerente;

	/**
	 * Band bounds: taken as-is from the thresholds on the 2008 path, or built and rounded by
	 * impostaRange on the other; they stay 0 if no range method sets them.
	 */
	protected double min, max;

	/**
	 * The two values modelloDichiarazione can take; they are instance fields, so each object holds
	 * its own copy of the same text.
	 */
	protected String _740 = "_740";

	protected String _750 = "_750";

	/**
	 * Short indicator identifiers for use by subclasses in the package; nothing in this class
	 * reads them.
	 */
	static final String RotMag = "RotMag";

	static final String ProdAdd = "ProdAdd";

	static final String Ricarico = "Ricarico";

	static final String ResaCap = "ResaCap";

	static final String RendAdd = "RendAdd";

	static final String ResaOra = "ResaOra";

	static final String RendPer = "RendPer";

	static final String InCosRic = "InCosRic";

	static final String InLavRic = "InLavRic";

	static final String IncRic = "IncRic";

	static final String RicPres = "RicPres";

	static final String ValAdd = "ValAdd";

	static final String ValCap = "ValCap";

	static final String ValOraAdd = "ValOraAdd";

	static final String ResCam = "ResCam";

	static final String Reddit = "Reddit";

	static final String ProdTeo = "ProdTeo";

	static final String DuScorte = "DuScorte";

	static final String GiorTeo = "GiorTeo";

	static final String ResaGiorAdd = "ResaGiorAdd";

	static final String ResaKm = "ResaKm";

	static final String CompMedLav = "CompMedLav";

	static final String CompImAmmin = "CompImAmmin";

	static final String CompImGest = "CompImGest";

	static final String MolVen = "MolVen";

	static final String MolRic = "MolRic";

	static final String RicServ = "RicServ";

	static final String MargIntCom = "MargIntCom";

	static final String KgPescato = "KgPescato";

	static final String ProvVen = "ProvVen";

	static final String ProvCom = "ProvCom";

	static final String RicMedOra = "RicMedOra";

	static final String CostiKm = "CostiKm";

	static final String NumPostAdd = "NumPostAdd";

	static final String ResaRiu = "ResaRiu";

	static final String RotGiornPos = "RotGiornPos";

	static final String NumServAdd = "NumServAdd";

	static final String IncCosComp = "IncCosComp";

	static final String RicMedPat = "RicMedPat";

	static final String RicMqLocato = "RicMqLocato";

	static final String RicAttOrg = "RicAttOrg";

	static final String MargIntComPac = "MargIntComPac";

	static final String MargIntComSer = "MargIntComSer";

	static final String RicMedApp = "RicMedApp";

	static final String RicMedAppVin = "RicMedAppVin";

	static final String MolAdd = "MolAdd";

	static final String MolRicVen = "MolRicVen";

	static final String ResaCapVal = "ResaCapVal";

	static final String RedBeniMob = "RedBeniMob";

	static final String IncSpeCom = "IncSpeCom";

	static final String RedOraProf = "RedOraProf";

	static final String ValGio = "ValGio";

	static final String ResaGior = "ResaGior";

	static final String TasMed = "TasMed";

	static final String ResaConsumi = "ResaConsumi";

	static final String ResaBeniMob = "ResaBeniMob";

	static final String ResaSupVal = "ResaSupVal";

	static final String ValAddGio = "ValAddGio";

	static final String MolAddGio = "MolAddGio";

	static final String ValAddNetto = "ValAddNetto";

	static final String MolAddNetto = "MolAddNetto";

	static final String ResaSup = "ResaSup";

	static final String ProvLoc = "ProvLoc";

	/**
	 * Values for segno, calcolabile and coerente; 0 is the affirmative state in each pair.
	 */
	protected static final int SEGNO_POSITIVO = 0;

	protected static final int SEGNO_NEGATIVO = 1;

	protected static final int CALCOLABILE = 0;

	protected static final int NON_CALCOLABILE = 1;

	protected static final int COERENTE = 0;

	protected static final int NON_COERENTE = 1;

	/**
	 * First ventile code of each partition: discriminaVentili compares the third token of a
	 * distrVent key against these to pick a letter, and the letter's range method uses the same
	 * value as one of its candidate codes (for example C chooses between "7" and "8").
	 */
	private static final String MIN_TIPO_MODELLO_A = "1";

	private static final String MIN_TIPO_MODELLO_B = "3";

	private static final String MIN_TIPO_MODELLO_C = "7";

	private static final String MIN_TIPO_MODELLO_D = "11";

	private static final String MIN_TIPO_MODELLO_E = "15";

	private static final String MIN_TIPO_MODELLO_F = "27";

	private static final String MIN_TIPO_MODELLO_G = "17";

	private static final String MIN_TIPO_MODELLO_H = "41";

	private static final String MIN_TIPO_MODELLO_I = "35";

	private static final String MIN_TIPO_MODELLO_J = "44";

	private static final String MIN_TIPO_MODELLO_K = "48";

	private static final String MIN_TIPO_MODELLO_L = "51";

	/**
	 * Letters returned by discriminaVentili to select an impostaRange method; any other char, such
	 * as the '$' it returns on no match, falls to the constructor's default branch.
	 */
	private static final char MODELLO_A = 'A', MODELLO_B = 'B',

	MODELLO_C = 'C', MODELLO_D = 'D', MODELLO_E = 'E', MODELLO_F = 'F';

	/**
	 * Field separator inside distrVent keys; StringTokenizer treats it as a delimiter character,
	 * so tokens must not contain it.
	 */
	private static final String TOKEN_FIELD_SEPARATOR = "*";

	private static final char MODELLO_G = 'G', MODELLO_H = 'H', MODELLO_I = 'I', MODELLO_J = 'J',

	MODELLO_K = 'K', MODELLO_L = 'L';

	/**
	 * Declaration model codes used by every switch below: 1 to 3 select _740, while PF (5), A04,
	 * A06 to A09 and the literal 10 select _750, i.e. codes 4 to 10. PNF shares the value 6 with
	 * A06.
	 */
	protected final static int A01 = 1, A02 = 2, A03 = 3, A04 = 4, A06 = 6,
			A07 = 7, A08 = 8, A09 = 9, PF = 5, PNF = 6;

	/**
	 * Crea l'oggetto indice a partire da un Calcolo
	 */
	public Indice(Calcolo c) {
		// Stored first because impostaRange, getProbabilitaCluster and the getters all read
		// calcolo.
		calcolo = c;
		// Overwrites the static code for every instance, not just this one.
		codiceStudio = c.getCodiceStudio();
		// Studies recognised as 2008 take thresholds from VentilatoreCoerenza; all others use the
		// ventile table.
		if (UtilityAlvirex.isStudio2008(codiceStudio)) {
			// The model code is read as text from the position table and parsed; a missing entry
			// or non-numeric text makes Integer.parseInt throw, which escapes the constructor.
			int mod = Integer.parseInt((String) c.getPosizione().get(
					"ModelloDichiarazione"));
			// Codes outside 1 to 10 match no case and leave modelloDichiarazione null.
			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}
			// The forfait flag passed on is true only when the income type derived from the model
			// code equals 1.
			boolean forfetario = UtilityAlvirex.modelloDichiarazioneToTipologiaReddito(mod) == 1;
			VentilatoreCoerenza classeVentilatore = new VentilatoreCoerenza(c,
					codiceStudio, forfetario);
			// Class.toString yields "class " plus the qualified name, so cutting after the first
			// dot drops "class calcolo." and leaves the simple name, e.g. "class calcolo.Foo"
			// gives "Foo"; a deeper package would keep its remaining segments.
			String nomeClasse = this.getClass().toString();
			SogliaMinimaMassima soglia = classeVentilatore
					.individuaSoglie(nomeClasse.substring(nomeClasse
							.indexOf(".") + 1));
			// On this path the thresholds are used unrounded, unlike the impostaRange path.
			min = soglia.getMinimo();
			max = soglia.getMassimo();

		} else {
			// Must run before discriminaVentili, which scans distrVent to pick the partition.
			caricaInformazioni(c); // carica la tabella dei ventili dello studio
			// The letter picks the method that turns declaration data into a ventile code for
			// impostaRange; each method also sets modelloDichiarazione.
			switch (discriminaVentili()) {
			case MODELLO_A:
				impostaRangeA(c);
				break;
			case MODELLO_B:
				impostaRangeB(c);
				break;
			case MODELLO_C:
				impostaRangeC(c);
				break;
			case MODELLO_D:
				impostaRangeD(c);
				break;
			case MODELLO_E:
				impostaRangeE(c);
				break;
			case MODELLO_F:
				impostaRangeF(c);
				break;
			case MODELLO_G:
				impostaRangeG(c);
				break;
			case MODELLO_H:
				impostaRangeH(c);
				break;
			case MODELLO_I:
				impostaRangeI(c);
				break;
			case MODELLO_J:
				impostaRangeJ(c);
				break;
			case MODELLO_K:
				impostaRangeK(c);
				break;
			case MODELLO_L:
				impostaRangeL(c);
				break;

			// Reached when discriminaVentili returns '$': only a message is printed, so min and
			// max stay 0 and modelloDichiarazione stays null.
			default: {
				System.out
						.println("IN Indice.indice(Calcolo) - NON E' STATO POSSIBILE INDIVIDUARE LA PARTIZIONE VENTILICA");
			}
				break;

			}

		}

	}

	/**
	 * Chooses from four ventile codes by two tests, zero paid days and territorial coherence 2 or
	 * 5: zero and 2/5 gives "17", non-zero and 2/5 "18", non-zero otherwise "20", zero otherwise
	 * "19". E.g. 100 days with coherence 3 gives "20".
	 */
	private void impostaRangeG(Calcolo c) {

		try {

			double valore = getTotaleGiornateRetribuite(c);

			if (valore == 0
					&& (c.getTerrCoerenza() == 2 || c.getTerrCoerenza() == 5))
				impostaRange(MIN_TIPO_MODELLO_G);
			else if (valore != 0
					&& (c.getTerrCoerenza() == 2 || c.getTerrCoerenza() == 5))
				impostaRange("18");
			else if (valore != 0)
				impostaRange("20");
			else
				impostaRange("19");

			// The model code comes as a double and is truncated, so 4.0 becomes 4 and selects
			// _750; it is read after impostaRange, so a failure here leaves the range set but the
			// model unset.
			int mod = (int) c.getDoubleValue("ModelloDichiarazione");
			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}
		} catch (Exception e) {
			// Any exception, including a missing distrVent key inside impostaRange, is only
			// logged; the constructor carries on with whatever min and max hold.
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Splits the coherence counts, starting at index 1 so index 0 is ignored, into a group for
	 * indices 1, 2 and 4 and a group for every other index.
	 */
	private void impostaRangeH(Calcolo c) {

		try {

			// Example: counts [0,0,3,0,1,0,0] give special 4 and rest 0, so "41"; counts
			// [0,0,0,2,0,0,0] give special 0, index 3 positive and indices 5 and 6 zero, so "42".
			int contPartiSpeciali = 0, contRestoPartite = 0;

			for (int i = 1; i < c.getArrayTerrCoerenza().length; i++) {
				if (i != 1 && i != 2 && i != 4)
					contRestoPartite += c.getArrayTerrCoerenza()[i];
				else
					contPartiSpeciali += c.getArrayTerrCoerenza()[i];
			}
			// Indices 3, 5 and 6 are read only when the first test fails; an array shorter than 7
			// then throws, the exception is logged and no range is set.
			if (contPartiSpeciali > 0 && contRestoPartite == 0)
				impostaRange(MIN_TIPO_MODELLO_H);
			else if (c.getArrayTerrCoerenza()[3] > 0
					&& (c.getArrayTerrCoerenza()[5] + c.getArrayTerrCoerenza()[6] == 0))
				impostaRange("42");
			else
				impostaRange("43");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");
			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Sets the range either as a blend of two ventili or by territory counts, then maps the model
	 * code as elsewhere.
	 */
	private void impostaRangeI(Calcolo c) {

		try {

			// For study codes starting with UG61, in any case, the eight fields are summed and
			// divided by 100 to give the weight of "35"; "36" gets the rest. E.g. a sum of 70
			// gives weights 0.7 and 0.3.
			if (c.getCodiceStudio().toUpperCase().startsWith("UG61")) {

				double rapporto1 = (c.getSommaDoubleValue(new String[] {
						"C04001", "C04101", "C04201", "C04301", "C04401",
						"C04501", "C04601", "C04701" }) / 100);

				double rapporto2 = 1 - rapporto1;

				// Weights go in as strings because impostaRangeConPonderazioneTerritoriale parses
				// them back with Double.parseDouble.
				Hashtable h = new Hashtable();
				h.put((MIN_TIPO_MODELLO_I), Double.toString(rapporto1));
				h.put(("36"), Double.toString(rapporto2));

				impostaRangeConPonderazioneTerritoriale(h);

			} else {

				// Other studies count coherence entries from index 1: indices 2 and 5 in one
				// group, all others in the other.
				int contTerritoriProvinciaMacroAreaMacroareaItalia = 0, contTerritoriComuneComuneContinuoQuartiereTutti = 0;

				for (int i = 1; i < c.getArrayTerrCoerenza().length; i++) {
					if (i != 2 && i != 5)
						contTerritoriComuneComuneContinuoQuartiereTutti += c
								.getArrayTerrCoerenza()[i];
					else
						contTerritoriProvinciaMacroAreaMacroareaItalia += c
								.getArrayTerrCoerenza()[i];
				}
				// "35" only when the 2/5 group is positive and the other is zero; all-zero counts
				// fall through to "36".
				if (contTerritoriProvinciaMacroAreaMacroareaItalia > 0
						&& contTerritoriComuneComuneContinuoQuartiereTutti == 0)
					impostaRange(MIN_TIPO_MODELLO_I);
				else
					impostaRange("36");
			}

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Same scheme as impostaRangeG but testing coherence 1 or 4, with codes "27" (zero days, 1/4),
	 * "28" (non-zero, 1/4), "30" (non-zero, other) and "29" (zero, other).
	 */
	private void impostaRangeF(Calcolo c) {

		try {

			double valore = getTotaleGiornateRetribuite(c);

			if (valore == 0
					&& (c.getTerrCoerenza() == 1 || c.getTerrCoerenza() == 4))
				impostaRange(MIN_TIPO_MODELLO_F);
			else if (valore != 0
					&& (c.getTerrCoerenza() == 1 || c.getTerrCoerenza() == 4))
				impostaRange("28");
			else if (valore != 0)
				impostaRange("30");
			else
				impostaRange("29");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Coherence 2 or 5 gives "15"; every other value, including 0, gives "16".
	 */
	private void impostaRangeE(Calcolo c) {

		try {

			if (c.getTerrCoerenza() == 2 || c.getTerrCoerenza() == 5)
				impostaRange(MIN_TIPO_MODELLO_E);
			else
				impostaRange("16");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Zero paid days gives "7", any other total, negative included, gives "8".
	 */
	private void impostaRangeC(Calcolo c) {

		try {

			if (getTotaleGiornateRetribuite(c) == 0)
				impostaRange(MIN_TIPO_MODELLO_C);
			else
				impostaRange("8");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * The code depends on both the model group and paid days: _740 gives "3" or "5", _750 "4" or
	 * "6", the first of each when days total zero. A model code outside 1 to 10 sets neither the
	 * range nor modelloDichiarazione.
	 */
	private void impostaRangeB(Calcolo c) {

		try {

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");
			double valore = getTotaleGiornateRetribuite(c);

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				if (valore == 0)
					impostaRange(MIN_TIPO_MODELLO_B);
				else
					impostaRange("5");
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				if (valore == 0)
					impostaRange("4");
				else
					impostaRange("6");
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * The cost that decides the ventile depends on income type: type 1 uses employee costs alone,
	 * any other type sums the three G variants.
	 */
	private void impostaRangeJ(Calcolo c) {

		try {

			double valore = 0;

			if (c.tipoReddito == 1)
				valore = CalcoliUtili.getSpeseLavDip(c.getPosizione());
			else
				valore = CalcoliUtili.getSpeseLavDipG(c.getPosizione())
						+ CalcoliUtili.getSpeseCoCoCoG(c.getPosizione())
						+ CalcoliUtili.getCompensiTerziG(c.getPosizione());

			// Same four-way pattern as impostaRangeG over "44" to "47": zero cost with coherence
			// 2/5 gives "44", non-zero with 2/5 "45", non-zero otherwise "47", zero otherwise
			// "46".
			if (valore == 0
					&& (c.getTerrCoerenza() == 2 || c.getTerrCoerenza() == 5))
				impostaRange(MIN_TIPO_MODELLO_J);
			else if (valore != 0
					&& (c.getTerrCoerenza() == 2 || c.getTerrCoerenza() == 5))
				impostaRange("45");
			else if (valore != 0)
				impostaRange("47");
			else
				impostaRange("46");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Only strictly positive employee costs select "49"; zero or negative costs select "48".
	 */
	private void impostaRangeK(Calcolo c) {

		try {

			if (CalcoliUtili.getSpeseLavDip(c.getPosizione()) > 0)
				impostaRange("49");
			else
				impostaRange(MIN_TIPO_MODELLO_K);

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Covers the four combinations of isCodFisc and zero employee costs: true/zero "51",
	 * false/zero "52", true/non-zero "53", false/non-zero "54".
	 */
	private void impostaRangeL(Calcolo c) {

		try {

			double valore = 0;
			valore = CalcoliUtili.getSpeseLavDip(c.getPosizione());

			if (c.isCodFisc() && valore == 0)
				impostaRange(MIN_TIPO_MODELLO_L);
			else if (!c.isCodFisc() && valore == 0)
				impostaRange("52");
			else if (c.isCodFisc() && valore != 0)
				impostaRange("53");
			else
				impostaRange("54");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Coherence 1 or 4 gives "25"; any other value gives "26".
	 */
	private void impostaRangeM(Calcolo c) {

		try {

			if (c.getTerrCoerenza() == 1 || c.getTerrCoerenza() == 4)
				impostaRange("25");
			else
				impostaRange("26");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Three coherence groups map to "55", "56" and "57"; a value outside 1 to 5 calls no
	 * impostaRange and leaves min and max unchanged.
	 */
	private void impostaRangeN(Calcolo c) {

		try {

			if (c.getTerrCoerenza() == 1 || c.getTerrCoerenza() == 4)

				impostaRange("55");

			else if (c.getTerrCoerenza() == 3)

				impostaRange("56");

			else if (c.getTerrCoerenza() == 2 || c.getTerrCoerenza() == 5)

				impostaRange("57");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Coherence 1/4 gives "58", 2/7 "59", 3/5/6 "60"; other values leave the range unchanged.
	 */
	private void impostaRangeO(Calcolo c) {

		try {

			if (c.getTerrCoerenza() == 1 || c.getTerrCoerenza() == 4)

				impostaRange("58");

			else if (c.getTerrCoerenza() == 2 || c.getTerrCoerenza() == 7)

				impostaRange("59");

			else if (c.getTerrCoerenza() == 3 || c.getTerrCoerenza() == 5
					|| c.getTerrCoerenza() == 6)

				impostaRange("60");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Coherence 2/5 gives "61" and 1/3/4 gives "62"; 6, 7 or others set no range.
	 */
	private void impostaRangeP(Calcolo c) {

		try {

			if (c.getTerrCoerenza() == 2 || c.getTerrCoerenza() == 5)

				impostaRange("61");

			else if (c.getTerrCoerenza() == 1 || c.getTerrCoerenza() == 3
					|| c.getTerrCoerenza() == 4)

				impostaRange("62");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Coherence 1/2/4 gives "63", 3/6 "64", 5 "65"; 7 and others set no range.
	 */
	private void impostaRangeQ(Calcolo c) {

		try {

			if (c.getTerrCoerenza() == 1 || c.getTerrCoerenza() == 2
					|| c.getTerrCoerenza() == 4)

				impostaRange("63");

			else if (c.getTerrCoerenza() == 3 || c.getTerrCoerenza() == 6)

				impostaRange("64");

			else if (c.getTerrCoerenza() == 5)

				impostaRange("65");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}

	}

	/**
	 * Coherence 1/4 gives "66", 2/7 "67", 3/6 "68", 5 "69"; values outside 1 to 7 set no range.
	 */
	private void impostaRangeR(Calcolo c) {

		try {

			if (c.getTerrCoerenza() == 1 || c.getTerrCoerenza() == 4)

				impostaRange("66");

			else if (c.getTerrCoerenza() == 2 || c.getTerrCoerenza() == 7)

				impostaRange("67");

			else if (c.getTerrCoerenza() == 3 || c.getTerrCoerenza() == 6)

				impostaRange("68");

			else if (c.getTerrCoerenza() == 5)

				impostaRange("69");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Coherence 1/7 gives "70", 4 "71", 2/3/5/6 "72"; values outside 1 to 7 set no range.
	 */
	private void impostaRangeS(Calcolo c) {

		try {

			if (c.getTerrCoerenza() == 1 || c.getTerrCoerenza() == 7)

				impostaRange("70");

			else if (c.getTerrCoerenza() == 4)

				impostaRange("71");

			else if (c.getTerrCoerenza() == 2 || c.getTerrCoerenza() == 3
					|| c.getTerrCoerenza() == 5 || c.getTerrCoerenza() == 6)

				impostaRange("72");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}

	}

	/**
	 * Each coherence value from 1 to 7 has its own code, "73" to "79"; other values set no range.
	 */
	private void impostaRangeT(Calcolo c) {

		try {

			if (c.getTerrCoerenza() == 1)
				impostaRange("73");
			else if (c.getTerrCoerenza() == 2)
				impostaRange("74");
			else if (c.getTerrCoerenza() == 3)
				impostaRange("75");
			else if (c.getTerrCoerenza() == 4)
				impostaRange("76");
			else if (c.getTerrCoerenza() == 5)
				impostaRange("77");
			else if (c.getTerrCoerenza() == 6)
				impostaRange("78");
			else if (c.getTerrCoerenza() == 7)
				impostaRange("79");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}

	}

	/**
	 * Coherence 1/2/4 gives "80", 3/5/6 "81"; 7 and others set no range.
	 */
	private void impostaRangeU(Calcolo c) {

		try {

			if (c.getTerrCoerenza() == 1 || c.getTerrCoerenza() == 2
					|| c.getTerrCoerenza() == 4)

				impostaRange("80");

			else if (c.getTerrCoerenza() == 3 || c.getTerrCoerenza() == 5
					|| c.getTerrCoerenza() == 6)

				impostaRange("81");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Coherence 1/2/4/7 gives "82", 3/5/6 "83"; other values set no range.
	 */
	private void impostaRangeV(Calcolo c) {

		try {

			if (c.getTerrCoerenza() == 1 || c.getTerrCoerenza() == 2
					|| c.getTerrCoerenza() == 4 || c.getTerrCoerenza() == 7)

				impostaRange("82");

			else if (c.getTerrCoerenza() == 3 || c.getTerrCoerenza() == 5
					|| c.getTerrCoerenza() == 6)

				impostaRange("83");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Sums surface fields chosen by the static study code (compared ignoring case) and bands the
	 * total, reading fields through calcolo rather than c.
	 */
	private void impostaRangeW(Calcolo c) {

		double superficie = 0;

		try {

			// Study codes other than the three listed leave the surface at 0, which matches no
			// band, so no range is set.
			if (codiceStudio.equalsIgnoreCase("ug61c") || codiceStudio.equalsIgnoreCase("ug61g"))

				superficie = getDoubleValue("C01301")
						+ getDoubleValue("C01401")
						+ getDoubleValue("C01501")
						+ getDoubleValue("C01601")
						+ getDoubleValue("C18NEWcolonna1")
						+ getDoubleValue("C19NEWcolonna1");

			else if (codiceStudio.equalsIgnoreCase("ug61f"))

				superficie = getDoubleValue("C01301")
						+ getDoubleValue("C01401")
						+ getDoubleValue("C01501")
						+ getDoubleValue("C18NEWcolonna1")
						+ getDoubleValue("C19NEWcolonna1")
						+ getDoubleValue("C20NEWcolonna1");

			// Bands are closed on the right: e.g. 400000 gives "86" and 500000 gives "87"; a zero
			// or negative surface sets nothing.
			if (superficie > 0 && superficie <= 400000)

				impostaRange("86");

			else if (superficie > 400000 && superficie <= 1000000)

				impostaRange("87");

			else if (superficie > 1000000 && superficie <= 1500000)

				impostaRange("88");

			else if (superficie > 1500000)

				impostaRange("89");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Same approach as impostaRangeW with a different field set per study and three bands.
	 */
	private void impostaRangeX(Calcolo c) {

		double superficie = 0;

		try {

			if (codiceStudio.equalsIgnoreCase("ug61h"))

				superficie = getDoubleValue("C01301")
						+ getDoubleValue("C01401")
						+ getDoubleValue("C01501")
						+ getDoubleValue("C01601")
						+ getDoubleValue("C18NEWcolonna1")
						+ getDoubleValue("C19NEWcolonna1");

			else if (codiceStudio.equalsIgnoreCase("ug61e"))

				superficie = getDoubleValue("C01301")
						+ getDoubleValue("C01401")
						+ getDoubleValue("C01501")
						+ getDoubleValue("C01701")
						+ getDoubleValue("C18NEWcolonna1")
						+ getDoubleValue("C19NEWcolonna1");

			// Example: exactly 1500000 falls in "91"; 1500001 gives "92".
			if (superficie > 0 && superficie <= 400000)
				impostaRange("90");
			else if (superficie > 400000 && superficie <= 1500000)
				impostaRange("91");
			else if (superficie > 1500000)
				impostaRange("92");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Five surface bands from "93" to "97"; study codes other than the two listed leave the
	 * surface at 0 and set no range.
	 */
	private void impostaRangeY(Calcolo c) {

		double superficie = 0;

		try {

			if (codiceStudio.equalsIgnoreCase("ug61b"))

				superficie = getDoubleValue("C01301")
						+ getDoubleValue("C01401")
						+ getDoubleValue("C01501")
						+ getDoubleValue("C01601")
						+ getDoubleValue("C18NEWcolonna1")
						+ getDoubleValue("C19NEWcolonna1");

			else if (codiceStudio.equalsIgnoreCase("ug61d"))

				superficie = getDoubleValue("C01301")
						+ getDoubleValue("C01401")
						+ getDoubleValue("C01501")
						+ getDoubleValue("C01701")
						+ getDoubleValue("C18NEWcolonna1")
						+ getDoubleValue("C19NEWcolonna1");

			// Example: 600000 gives "94", since each band includes its upper limit.
			if (superficie > 0 && superficie <= 200000)

				impostaRange("93");

			else if (superficie > 200000 && superficie <= 600000)

				impostaRange("94");

			else if (superficie > 600000 && superficie <= 1000000)

				impostaRange("95");

			else if (superficie > 1000000 && superficie <= 1500000)

				impostaRange("96");

			else if (superficie > 1500000)

				impostaRange("97");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Uses the single code "99" regardless of the data.
	 */
	private void impostaRangeZ(Calcolo c) {

		try {

			impostaRange("99");

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Sums a leading run of the A fields whose length depends on the study code and on which
	 * marker keys the position table holds; the tests run in order and the first that matches
	 * decides.
	 */
	private double getTotaleGiornateRetribuite(Calcolo c) {

		double valore = 0;
		Hashtable pos = c.getPosizione();

		// The local code shadows the static field, so this reads the study of c directly.
		String codiceStudio = c.getCodiceStudio();

		try {

			// These four studies, compared ignoring case, sum A00101 to A00601.
			if (codiceStudio.equalsIgnoreCase("tg41u")
					|| codiceStudio.equalsIgnoreCase("tg53u")
					|| codiceStudio.equalsIgnoreCase("tg87u")
					|| codiceStudio.equalsIgnoreCase("sg91u"))

				valore = c.getDoubleValue("A00101") + c.getDoubleValue("A00201")
						+ c.getDoubleValue("A00301")
						+ c.getDoubleValue("A00401")
						+ c.getDoubleValue("A00501")
						+ c.getDoubleValue("A00601");

			else if (pos.containsKey("A01901"))

				valore = c.getDoubleValue("A00101") + c.getDoubleValue("A00201")
						+ c.getDoubleValue("A00301")
						+ c.getDoubleValue("A00401")
						+ c.getDoubleValue("A00501")
						+ c.getDoubleValue("A00601")
						+ c.getDoubleValue("A00701")
						+ c.getDoubleValue("A00801")
						+ c.getDoubleValue("A00901");

			else if (pos.containsKey("A01801")) {

				// Example: a table with A01801 and A01102 sums A00101 to A00801; with A01801 but
				// no A01102 it also adds A00901.
				if (pos.containsKey("A01102"))

					valore = c.getDoubleValue("A00101")
							+ c.getDoubleValue("A00201")
							+ c.getDoubleValue("A00301")
							+ c.getDoubleValue("A00401")
							+ c.getDoubleValue("A00501")
							+ c.getDoubleValue("A00601")
							+ c.getDoubleValue("A00701")
							+ c.getDoubleValue("A00801");

				else

					valore = c.getDoubleValue("A00101")
							+ c.getDoubleValue("A00201")
							+ c.getDoubleValue("A00301")
							+ c.getDoubleValue("A00401")
							+ c.getDoubleValue("A00501")
							+ c.getDoubleValue("A00601")
							+ c.getDoubleValue("A00701")
							+ c.getDoubleValue("A00801")
							+ c.getDoubleValue("A00901");
			}

			else if (pos.containsKey("A01701"))

				valore = c.getDoubleValue("A00101") + c.getDoubleValue("A00201")
						+ c.getDoubleValue("A00301")
						+ c.getDoubleValue("A00401")
						+ c.getDoubleValue("A00501")
						+ c.getDoubleValue("A00601")
						+ c.getDoubleValue("A00701")
						+ c.getDoubleValue("A00801");

			else if (pos.containsKey("A01301"))

				if (pos.containsKey("A00602"))

					valore = c.getDoubleValue("A00101")
							+ c.getDoubleValue("A00201")
							+ c.getDoubleValue("A00301");

				else

					valore = c.getDoubleValue("A00101")
							+ c.getDoubleValue("A00201")
							+ c.getDoubleValue("A00301")
							+ c.getDoubleValue("A00401");

			else if (pos.containsKey("A01201"))

				valore = c.getDoubleValue("A00101") + c.getDoubleValue("A00201");

			else if (pos.containsKey("A00501"))

				valore = c.getDoubleValue("A00101") + c.getDoubleValue("A00201");

		} catch (Exception e) {
			// The sum is assigned only after the whole expression evaluates, so a failure while
			// reading returns 0; when no marker key is present the result is also 0.
			MetodiUtili.logEccezioni(e);

		}

		return valore;

	}

	/**
	 * The code depends on model group and coherence: _740 gives "11" for coherence 2/5 and "13"
	 * otherwise, _750 gives "12" and "14".
	 */
	private void impostaRangeD(Calcolo c) {

		try {

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				if (c.getTerrCoerenza() == 2 || c.getTerrCoerenza() == 5)
					impostaRange(MIN_TIPO_MODELLO_D);
				else
					impostaRange("13");
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				if (c.getTerrCoerenza() == 2 || c.getTerrCoerenza() == 5)
					impostaRange("12");
				else
					impostaRange("14");
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * _740 model codes give "1", _750 codes give "2"; other codes set nothing.
	 */
	private void impostaRangeA(Calcolo c) {

		try {

			int mod = (int) c.getDoubleValue("ModelloDichiarazione");

			switch (mod) {
			case A01:
			case A02:
			case A03:
				modelloDichiarazione = _740;
				impostaRange(MIN_TIPO_MODELLO_A);
				break;
			case PF:
			case A04:
			case A06:
			case A07:
			case A08:
			case A09:
			case 10:
				modelloDichiarazione = _750;
				impostaRange("2");
				break;
			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}

	}

	public int calcolabile() {
		return calcolabile;
	}

	protected double calcolaGiorTeo_TG60U() throws Exception // calcola il
	// denominatore
	// necessario per il
	// calcolo
	// dell'indicatore
	{

		// Adds, over each multiple-quadro instance, four products of paired fields, then scales by
		// the months weighting. E.g. one instance with B01501 = 10, B03101 = 2 and the other
		// fields 0, weighting 0.5, gives 10; with no instances the result is 0.
		double valoreCampo;
		valoreCampo = 0;
		int n = calcolo.getNumeroQuadriMultipli();
		for (int i = 0; i < n; i++)

			valoreCampo = valoreCampo
					+ calcolo.getDoubleValueQuadroMultiplo("B01501", i)
					* calcolo.getDoubleValueQuadroMultiplo("B03101", i)
					+ calcolo.getDoubleValueQuadroMultiplo("B01701", i)
					* calcolo.getDoubleValueQuadroMultiplo("B03301", i)
					+ calcolo.getDoubleValueQuadroMultiplo("B01801", i)
					* calcolo.getDoubleValueQuadroMultiplo("B03401", i)
					+ calcolo.getDoubleValueQuadroMultiplo("B01901", i)
					* calcolo.getDoubleValueQuadroMultiplo("B03201", i);

		return valoreCampo * calcolo.getPonderazioneMesi();
	}

	private void caricaInformazioni(Calcolo c) {

		// The professional table is used only when c has quadro G and the study has a double
		// accounting section; the static code checked here was set from c just before, so both
		// calls concern the same study.
		if (c.quadroG && UtilityAlvirex.hasDoppioQuadroContabile(codiceStudio)) {
			distrVent = CalcoloSet.leggiVentiliProf(c.getCodiceStudio());
		} else {
			distrVent = CalcoloSet.leggiVentili(c.getCodiceStudio());
		}

	}

	public int coerente() {
		return coerente;
	}

	/**
	 * Recupera il Fattore Correttivo in base agli attributi professionali per
	 * il modello Unico/740P
	 */
	protected double fattoreCorrettivoProf740() // restituise il fattore
	// correttivo in base agli attributi
	// professionali per il modello
	// Unico/740P
	{
		// Multiplies two ratios, each value capped and divided by its cap, so non-negative inputs
		// give a factor between 0 and 1. E.g. for TK27U, 30 hours and 50 weeks give
		// (30/40)*(45/45) = 0.75.
		double fattCorr = 0.0;
		try {
			// compareTo == 0 is an exact, case-sensitive match; unlisted study codes return 0.
			if (codiceStudio.compareTo("TK27U") == 0)
				fattCorr = fattCorr
						+ (min(40.0, getDoubleValue("OreLav")) / 40.0)
						* (min(45.0, getDoubleValue("SettLav")) / 45.0);
			else if (codiceStudio.compareTo("TK01U") == 0)
				fattCorr = fattCorr
						+ (min(50.0, getDoubleValue("D02701")) / 50.0)
						* (min(48.0, getDoubleValue("D02801")) / 48.0);
			else if (codiceStudio.compareTo("TK20U") == 0)
				fattCorr = fattCorr
						+ (min(50.0, getDoubleValue("D04201")) / 50.0)
						* (min(48.0, getDoubleValue("D04301")) / 48.0);
			else if (codiceStudio.compareTo("UG74U") == 0)
				fattCorr = fattCorr
						+ (min(40.0, getDoubleValue("D08701")) / 40.0)
						* (min(45.0, getDoubleValue("D08801")) / 45.0);
			else if (codiceStudio.compareTo("TK08U") == 0)
				fattCorr = fattCorr
						+ (min(50.0, getDoubleValue("D03701")) / 50.0)
						* (min(48.0, getDoubleValue("D03801")) / 48.0);
			else if (codiceStudio.compareTo("TK16U") == 0)
				fattCorr = fattCorr
						+ (min(50.0, getDoubleValue("D07001")) / 50.0)
						* (min(48.0, getDoubleValue("D07101")) / 48.0);
			else if (codiceStudio.compareTo("SK29U") == 0)
				fattCorr = fattCorr
						+ (min(40.0, getDoubleValue("D04801")) / 40.0)
						* (min(45.0, getDoubleValue("D04901")) / 45.0);
			else if (codiceStudio.compareTo("UK02U") == 0)
				fattCorr = fattCorr
						+ (min(50.0, getDoubleValue("D05801")) / 50.0)
						* (min(48.0, getDoubleValue("D05901")) / 48.0);
			else if (codiceStudio.compareTo("TK56U") == 0)
				fattCorr = fattCorr
						+ (min(50.0, getDoubleValue("D02701")) / 50.0)
						* (min(48.0, getDoubleValue("D02801")) / 48.0);
			else if (codiceStudio.compareTo("TK10U") == 0)
				fattCorr = fattCorr
						+ (min(50.0, getDoubleValue("D06701")) / 50.0)
						* (min(48.0, getDoubleValue("D06801")) / 48.0);
			else if (codiceStudio.compareTo("TK19U") == 0)
				fattCorr = fattCorr
						+ (min(40.0, getDoubleValue("D03901")) / 40.0)
						* (min(45.0, getDoubleValue("D04001")) / 45.0);
			else if (codiceStudio.compareTo("TK22U") == 0)
				fattCorr = fattCorr
						+ (min(40.0, getDoubleValue("D04701")) / 40.0)
						* (min(45.0, getDoubleValue("D04801")) / 45.0);

		} catch (Exception e) {
			// The sum is assigned only after full evaluation, so a failed field read returns 0.
			MetodiUtili.logEccezioni(e);
		}
		return (fattCorr);
	}

	/**
	 * Recupera il Fattore Correttivo in base agli attributi professionali per
	 * il modello Unico/750 - Unico/760
	 */
	protected double fattoreCorrettivoProf750760() // restituise il fattore
	// correttivo in base agli attributi
	// professionali per il modello
	// Unico/750
	{
		// Like the 740 variant, but each value is first divided by a head count, A00501 or for
		// UG74U and TK08U A00601, before capping. E.g. D02701 = 80 and A00501 = 2 give min(50,
		// 40)/50 = 0.8.
		double fattCorr = 0.0;
		try {
			// A zero head count makes a positive value Infinity, capped to the limit so its ratio
			// is 1; a zero value over zero gives NaN, which Math.min passes through, making the
			// factor NaN.
			if (codiceStudio.compareTo("TK27U") == 0)
				fattCorr = fattCorr
						+ (min(40.0, getDoubleValue("OreLav")
								/ getDoubleValue("A00501")) / 40.0)
						* ((min(45.0, getDoubleValue("SettLav")
								/ getDoubleValue("A00501")) / 45.0));
			else if (codiceStudio.compareTo("TK01U") == 0)
				fattCorr = fattCorr
						+ (min(50.0, getDoubleValue("D02701")
								/ getDoubleValue("A00501")) / 50.0)
						* (min(48.0, getDoubleValue("D02801")
								/ getDoubleValue("A00501")) / 48.0);
			else if (codiceStudio.compareTo("TK20U") == 0)
				fattCorr = fattCorr
						+ (min(50.0, getDoubleValue("D04201")
								/ getDoubleValue("A00501")) / 50.0)
						* (min(48.0, getDoubleValue("D04301")
								/ getDoubleValue("A00501")) / 48.0);
			else if (codiceStudio.compareTo("UG74U") == 0)
				fattCorr = fattCorr
						+ (min(40.0, getDoubleValue("D08701")
								/ getDoubleValue("A00601")) / 40.0)
						* (min(45.0, getDoubleValue("D08801")
								/ getDoubleValue("A00601")) / 45.0);
			else if (codiceStudio.compareTo("TK08U") == 0)
				fattCorr = fattCorr
						+ (min(50.0, getDoubleValue("D03701")
								/ getDoubleValue("A00601")) / 50.0)
						* (min(48.0, getDoubleValue("D03801")
								/ getDoubleValue("A00601")) / 48.0);
			else if (codiceStudio.compareTo("TK16U") == 0)
				fattCorr = fattCorr
						+ (min(50.0, getDoubleValue("D07001")
								/ getDoubleValue("A00501")) / 50.0)
						* (min(48.0, getDoubleValue("D07101")
								/ getDoubleValue("A00501")) / 48.0);
			else if (codiceStudio.compareTo("SK29U") == 0)
				fattCorr = fattCorr
						+ (min(40.0, getDoubleValue("D04801")
								/ getDoubleValue("A00501")) / 40.0)
						* (min(45.0, getDoubleValue("D04901")
								/ getDoubleValue("A00501")) / 45.0);
			else if (codiceStudio.compareTo("UK02U") == 0)
				fattCorr = fattCorr
						+ (min(50.0, getDoubleValue("D05801")
								/ getDoubleValue("A00501")) / 50.0)
						* (min(48.0, getDoubleValue("D05901")
								/ getDoubleValue("A00501")) / 48.0);
			else if (codiceStudio.compareTo("TK56U") == 0)
				fattCorr = fattCorr
						+ (min(50.0, getDoubleValue("D02701")
								/ getDoubleValue("A00501")) / 50.0)
						* (min(48.0, getDoubleValue("D02801")
								/ getDoubleValue("A00501")) / 48.0);
			else if (codiceStudio.compareTo("TK19U") == 0)
				fattCorr = fattCorr
						+ (min(40.0, getDoubleValue("D03901")
								/ getDoubleValue("A00501")) / 40.0)
						* (min(45.0, getDoubleValue("D04001")
								/ getDoubleValue("A00501")) / 45.0);

			else if (codiceStudio.compareTo("TK10U") == 0)
				fattCorr = fattCorr
						+ (min(50.0, getDoubleValue("D06701")
								/ getDoubleValue("A00501")) / 50.0)
						* (min(48.0, getDoubleValue("D06801")
								/ getDoubleValue("A00501")) / 48.0);
			else if (codiceStudio.compareTo("TK22U") == 0)
				fattCorr = fattCorr
						+ (min(40.0, getDoubleValue("D04701")
								/ getDoubleValue("A00501")) / 40.0)
						* (min(45.0, getDoubleValue("D04801")
								/ getDoubleValue("A00501")) / 45.0);

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return (fattCorr);
	}

	protected double getCv_3() throws Exception {
		double valore;

		// Takes the helper's cost value, subtracts Y00201 and adds Y00601; field read failures
		// propagate.
		valore = CalcoliUtili.getCv(calcolo.getPosizione())
				- getDoubleValue("Y00201") + getDoubleValue("Y00601");
		return valore;
	}

	/**
	 * Text describing the indicator, supplied by each subclass.
	 */
	public abstract String getDescrizione();

	/**
	 * Delegates to calcolo; a failing read propagates to the caller as Exception.
	 */
	protected double getDoubleValue(String nomeCampo) throws Exception {
		return calcolo.getDoubleValue(nomeCampo);
	}

	protected double getDoubleValueAggi(String nomeCampo) throws Exception {
		return (calcolo.getDoubleValueAggi(nomeCampo));
	}

	/**
	 * Estimates an average staff count: the largest B01601 over the multiple-quadro instances,
	 * starting from 0 so negatives are ignored, becomes a fraction of 365 capped at 1.
	 */
	protected double getNumAdd740_tg44u() throws Exception {
		double numAdd;
		numAdd = 0;

		double giorCollZero = 0;

		for (int i = 0; i < calcolo.getNumeroQuadriMultipli(); i++)

			if (calcolo.getDoubleValueQuadroMultiplo("B01601", i) > giorCollZero)

				giorCollZero = calcolo.getDoubleValueQuadroMultiplo("B01601", i);

		double fracticollaboratori = min(1.0, giorCollZero / 365);

		// Days in A00101 to A00401 are divided by 312, and A00501, A00701 and A00901 plus 1 are
		// scaled by the fraction. E.g. a largest B01601 of 182.5 gives 0.5, A days totalling 312
		// give 1, and zeros elsewhere give 1 + 1*0.5 = 1.5.
		numAdd = (((getDoubleValue("A00101") + getDoubleValue("A00201")
				+ getDoubleValue("A00301") + getDoubleValue("A00401")) / 312)
				+ ((getDoubleValue("A00501") + getDoubleValue("A00701")
						+ getDoubleValue("A00901") + 1) * fracticollaboratori));

		// The result is not allowed below the fraction.
		if (numAdd < fracticollaboratori)
			numAdd = fracticollaboratori;

		return numAdd;
	}

	/**
	 * Same as getNumAdd740_tg44u but scaling A00501, A00901, A01101 and A01301 with no added 1.
	 */
	protected double getNumAdd750760_tg44u() throws Exception {
		double numAdd;
		numAdd = 0;

		double giorCollZero = 0;

		for (int i = 0; i < calcolo.getNumeroQuadriMultipli(); i++)

			if (calcolo.getDoubleValueQuadroMultiplo("B01601", i) > giorCollZero)

				giorCollZero = calcolo.getDoubleValueQuadroMultiplo("B01601", i);

		double fracticollaboratori = min(1.0, giorCollZero / 365);

		numAdd = (((getDoubleValue("A00101") + getDoubleValue("A00201")
				+ getDoubleValue("A00301") + getDoubleValue("A00401")) / 312)
				+ ((getDoubleValue("A00501") + getDoubleValue("A00901")
						+ getDoubleValue("A01101") + getDoubleValue("A01301")) * fracticollaboratori));

		// Without the added 1, all-zero A fields give 0 here, so this floor raises the result to
		// the fraction, e.g. 0.5 when the largest B01601 is 182.5.
		if (numAdd < fracticollaboratori)
			numAdd = fracticollaboratori;

		return numAdd;
	}

	protected double getPresenze_tg44u() throws Exception {
		// Plain sum of B00701 over the multiple-quadro instances; 0 when there are none.
		double presenze = 0;
		for (int i = 0; i < calcolo.getNumeroQuadriMultipli(); i++) {

			presenze += calcolo.getDoubleValueQuadroMultiplo("B00701", i);

		}
		return presenze;
	}
	
	protected double getPresenze_tg58u() throws Exception {
		// Only positive B00401 values are summed, so negative entries cannot lower the total.
		double presenze = 0;
		for (int i = 0; i < calcolo.getNumeroQuadriMultipli(); i++) {
			if (calcolo.getDoubleValueQuadroMultiplo("B00401", i)>0)
					presenze += calcolo.getDoubleValueQuadroMultiplo("B00401", i);
			

		}
		return presenze;
	}

	/** ********* 2007 ********* */

	/**
	 * Recupera per UltraStudi il campo Valore Aggiunto
	 * 
	 * @return double il valore del campo valore aggiunto.
	 * @throws Exception
	 */
	protected double getValoreAggiunto2007() throws Exception {
		// Revenues plus commission revenues, minus commission costs, minus the production cost
		// adjusted by opening and closing stocks after passing through max with 0, minus the four
		// service and charge items and the net negative components.
		double valAgg = 0.0;

		valAgg = CalcoliUtili.getRicavi(calcolo.getPosizione(),
				calcolo.tipoReddito)
				+ CalcoliUtili.getRicaviAggi(calcolo.getPosizione())
				- CalcoliUtili.getCvAggi(calcolo.getPosizione())
				- max(0, CalcoliUtili.getCvProd(calcolo.getPosizione())
						+ CalcoliUtili.getEsistenzeUltraArt93(calcolo
								.getPosizione())
						- CalcoliUtili.getRimanenzeUltraArt93(calcolo
								.getPosizione()))
				- CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())
				- CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())
				- CalcoliUtili.getCostoGodBeniTer(calcolo.getPosizione())
				- CalcoliUtili.getOneriDiversi(calcolo.getPosizione())
				- CalcoliUtili.getComponentiNegativeNettoUtili(calcolo
						.getPosizione());
		return valAgg;
	}

	/**
	 * Same formula applied to the given table; only the income type still comes from calcolo.
	 */
	protected double getValoreAggiunto2007(Hashtable tabella) throws Exception {
		double valAgg = 0.0;

		valAgg = CalcoliUtili.getRicavi(tabella, calcolo.tipoReddito)
				+ CalcoliUtili.getRicaviAggi(tabella)
				- CalcoliUtili.getCvAggi(tabella)
				- max(0, CalcoliUtili.getCvProd(tabella)
						+ CalcoliUtili.getEsistenzeUltraArt93(tabella)
						- CalcoliUtili.getRimanenzeUltraArt93(tabella))
				- CalcoliUtili.getSpeseAcquistiServizi(tabella)
				- CalcoliUtili.getAltriCostiServizi(tabella)
				- CalcoliUtili.getCostoGodBeniTer(tabella)
				- CalcoliUtili.getOneriDiversi(tabella)
				- CalcoliUtili.getComponentiNegativeNettoUtili(tabella);
		return valAgg;
	}

	protected double getValoreAggiunto2005Aggi() throws Exception {
		double valAgg = 0.0;

		// Revenues minus the conditional production cost minus the services purchase field, whose
		// code is looked up by mapping and read through the commission-aware getter.
		valAgg = CalcoliUtili.getRicavi(calcolo.getPosizione(),
				calcolo.tipoReddito)
				- CalcoliUtili.getCvProdCond(calcolo.getPosizione())
				- getDoubleValueAggi(CalcoliUtili
						.getCodiceCampoDaMappatura("SPESE_ACQ_SER"));

		return valAgg;
	}

	/**
	 * Restituisce il valore aggiunto per SM80U
	 * 
	 * @throws Exception
	 */
	protected double getValoreAggiuntoSM80U() throws Exception {
		// When a table of values without commissions exists, the production and services costs are
		// read from it as strings through their mapped codes; a missing entry makes the Double
		// conversion throw. Otherwise the helper cost values are used. Both branches add getAggi
		// and subtract D02001, and only the first also subtracts getCv.
		if (calcolo.getValoriCampiSenzaAggi() != null)
			return (CalcoliUtili.getRicavi(calcolo.getPosizione(),
					calcolo.tipoReddito)
					+ getAggi()
					- CalcoliUtili.getCv(calcolo.getPosizione())
					- new Double(
							(String) calcolo
									.getValoriCampiSenzaAggi()
									.get(
											CalcoliUtili
													.getCodiceCampoDaMappatura("COSTO_PROD_SER")))
							.doubleValue()
					- new Double(
							(String) calcolo
									.getValoriCampiSenzaAggi()
									.get(
											CalcoliUtili
													.getCodiceCampoDaMappatura("SPESE_ACQ_SER")))
							.doubleValue() - getDoubleValue("D02001"));
		else
			return (CalcoliUtili.getRicavi(calcolo.getPosizione(),
					calcolo.tipoReddito)
					+ getAggi()
					- CalcoliUtili.getCvProd(calcolo.getPosizione())
					- CalcoliUtili.getSpeseAcquistiServizi(calcolo
							.getPosizione()) - getDoubleValue("D02001"));
	}

	/**
	 * Restituisce il valore aggiunto per SM81U
	 * 
	 * @throws Exception
	 */
	protected double getValoreAggiuntoSM81U() throws Exception {
		// Revenues of the listed articles plus D04301, minus service purchases and production
		// cost.
		return (CalcoliUtili.getRicaviArt85ab(calcolo.getPosizione())
				+ getDoubleValue("D04301")
				- CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) - CalcoliUtili
				.getCvProd(calcolo.getPosizione()));

	}

	/**
	 * Restituisce il valore calcolato
	 * 
	 * @return double
	 */
	public double getDoubleValueValoreCalcolato() {
		// Unformatted value as stored by the subclass.
		return valoreCalcolato;
	}

	/**
	 * Restituisce il valore massimo
	 * 
	 * @return double
	 */
	public double getDoubleValueValoreMassimo() {
		return max;
	}

	/**
	 * Restituisce il valore minimo
	 * 
	 * @return double
	 */
	public double getDoubleValueValoreMinimo() {
		return min;
	}

	/**
	 * Restituisce il valore calcolato come da specifica.
	 * 
	 * @return String
	 */
	public String getValoreCalcolato() {
		// Formatted through trasformaComeDaSpecifica, so the sign is dropped.
		return trasformaComeDaSpecifica(valoreCalcolato);
	}

	/**
	 * Restituisce il valore massimo come da specifica.
	 * 
	 * @return String
	 */
	public String getValoreMassimo() {
		return trasformaComeDaSpecifica(max);
	}

	/**
	 * Restituisce il valore minimo come da specifica.
	 * 
	 * @return String
	 */
	public String getValoreMinimo() {
		return trasformaComeDaSpecifica(min);
	}

	/**
	 * Imposta il range come spiegato per gli Studi di Settore.
	 * 
	 * @param ventilo
	 */
	private void impostaRange(String ventilo) {
		// Both bounds are reset so that values from an earlier call do not add up.
		min = 0d;
		max = 0d;

		String nomeClasse = this.getClass().toString();

		double minQuartile = 0, maxQuartile = 0;
		// One probability per cluster; the loop below relies on this array having the same length
		// as the probability strings it walks.
		double[] probabilita = getProbabilitaCluster();

		for (int i = 0; i < calcolo.getValoriProbabilitaCluster().length; i++) {
			// Clusters are numbered from 1 in the key, so index 0 builds "<class
			// name>*1*<ventile>".
			String ab = nomeClasse.substring(nomeClasse.indexOf(".") + 1)
					+ TOKEN_FIELD_SEPARATOR + (i + 1) + TOKEN_FIELD_SEPARATOR
					+ ventilo;
			// A missing key gives null and the next line throws; the calling range method only
			// logs it, leaving min and max as unrounded partial sums.
			double[] range = (double[]) distrVent.get(ab);
			// Example: probabilities 0.7 and 0.3 with ranges [10, 20] and [30, 40] give min 0.7*10
			// + 0.3*30 = 16 and max 0.7*20 + 0.3*40 = 26.
			minQuartile = range[0] * probabilita[i];

			maxQuartile = range[1] * probabilita[i];
			min += minQuartile;
			max += maxQuartile;
		}
		// Rounded to the precision step: with precision 100, 16.004 becomes 1600/100 = 16.0.
		min = (Math.round(min * calcolo.getPrecisione()))
				/ (double) calcolo.getPrecisione();
		max = (Math.round(max * calcolo.getPrecisione()))
				/ (double) calcolo.getPrecisione();

	}

	/**
	 * Probabilita' di cluster, una per cluster. Outside the 2008 studies, a copy of the
	 * probabilities is first passed through verificaSommaProbabilita2007 and its values are read.
	 * For 2008 studies the probability string gets a decimal point inserted after its first digit.
	 * For example, "0350" is read as 0.350 and "1000" as 1.000. The string must therefore have at
	 * least one digit.
	 */
	private double[] getProbabilitaCluster() {
		String[] valori = calcolo.getValoriProbabilitaCluster();
		double[] probabilita = new double[valori.length];
		if (!UtilityAlvirex.isStudio2008(codiceStudio)) {
			// copio i valori delle probabilità di cluster
			Vector valoriProbabilitaCluster = new Vector();
			for (int i = 0; i < valori.length; i++) {
				valoriProbabilitaCluster.add(valori[i]);
			}
			// The returned Vector replaces the copy and must hold at least as many elements as
			// there are clusters, or elementAt throws.
			valoriProbabilitaCluster = calcolo
					.verificaSommaProbabilita2007(valoriProbabilitaCluster);
			for (int i = 0; i < valori.length; i++) {
				probabilita[i] = new Double(valoriProbabilitaCluster.elementAt(i)
						.toString()).doubleValue();
			}
		} else {
			for (int i = 0; i < valori.length; i++) {
				// An empty string makes substring(0, 1) throw.
				probabilita[i] = new Double(valori[i].substring(0, 1) + "."
						+ valori[i].substring(1)).doubleValue();
			}
		}
		return probabilita;
	}

	/**
	 * Imposta il range con i valori delle probabilità di cluster pesati con la
	 * ponderazione territoriale di ciascun ventilo
	 * 
	 * @param ventiliPerCluster
	 */
	private void impostaRangeConPonderazioneTerritoriale(
			Hashtable<String, String> ventiliPerCluster) {
		// Unlike impostaRange, every ventile in the map contributes to every cluster, weighted by
		// both the cluster probability and the ventile's weight.
		String ventilo = "";
		min = 0d;
		max = 0d;

		String nomeClasse = this.getClass().toString();
		double[] probabilita = getProbabilitaCluster();

		for (int i = 0; i < calcolo.getValoriProbabilitaCluster().length; i++) {
			double[] range;

			// Hashtable enumeration order is unspecified, but the contributions are only added, so
			// order does not affect the sum beyond floating-point rounding.
			Enumeration enumeration = ventiliPerCluster.keys();
			while (enumeration.hasMoreElements()) {
				ventilo = (String) enumeration.nextElement();
				String ab = nomeClasse.substring(nomeClasse.indexOf(".") + 1)
						+ TOKEN_FIELD_SEPARATOR + (i + 1)
						+ TOKEN_FIELD_SEPARATOR + ventilo;

				range = (double[]) distrVent.get(ab);
				// Example: one cluster with probability 1, weights 0.7 and 0.3, ranges [10, 20]
				// and [20, 40] give min 0.7*10 + 0.3*20 = 13 and max 0.7*20 + 0.3*40 = 26.
				min += range[0]
						* probabilita[i]
						* Double.parseDouble(ventiliPerCluster.get(ventilo));
				max += range[1]
						* probabilita[i]
						* Double.parseDouble(ventiliPerCluster.get(ventilo));
			}

		}
		// Rounded to the precision step exactly as in impostaRange.
		min = (Math.round(min * calcolo.getPrecisione()))
				/ (double) calcolo.getPrecisione();
		max = (Math.round(max * calcolo.getPrecisione()))
				/ (double) calcolo.getPrecisione();
	}

	/**
	 * Delegates to calcolo.max, while min below uses Math.min; the two are not interchangeable in
	 * this code.
	 */
	protected double max(double A, double B) {
		return calcolo.max(A, B);
	}

	protected double min(double A, double B) {
		// Math.min returns NaN when either argument is NaN, which the correction factors rely on
		// in their zero-division cases.
		return Math.min(A, B);
	}

	public int segno() {
		return segno;
	}

	/**
	 * Converte il valore numerico nella forma specificata per gli Studi di
	 * Settore
	 * 
	 * @param valore
	 * @return String
	 */
	private String trasformaComeDaSpecifica(double valore) {

		// Values above 999999 and negatives whose absolute value in hundredths rounds above
		// 99999999 are both shown as eight nines.
		if (valore > 999999)
			return new String("99999999");
		else if (valore < 0
				&& (Math.round(Math.abs(valore) * 100)) > 99999999)
			return new String("99999999");
		else {
			// Base width 8, widened from the digits of precision/100: precision 100 gives "1", no
			// zero, width 8; precision 1000 gives "10", zero at index 1, width 8 + 2 - 1 = 9.
			int lunghezzaMassima = 8;
			String nDec = new String(Integer.toString(calcolo.getPrecisione()
					/ 100));
			StringBuffer valoreFormattato;
			if (nDec.indexOf("0") != -1)
				lunghezzaMassima += nDec.length() - nDec.indexOf("0");
			// The absolute value is scaled by the precision and rounded, so the sign is lost:
			// 12.34 at precision 100 becomes "1234", padded to "00001234". Longer results are not
			// cut.
			valoreFormattato = new StringBuffer(new String(Long
					.toString(Math.round(Math.abs(valore)
							* calcolo.getPrecisione()))));
			// aggiungo zeri a sinistra fino alla lunghezza massima
			while (valoreFormattato.length() < lunghezzaMassima)

				valoreFormattato.insert(0, '0');
			return new String(valoreFormattato);
		}
	}

	/**
	 * Individua il modello di ventili che si deve usare in funzione del
	 * contenuto di distrVent
	 * 
	 * @return char il codice associato al modello di ventili individuato
	 */
	private char discriminaVentili() {
		// Picks the partition letter from the first sorted key that contains this class's name and
		// whose third token is one of the twelve minimum codes; '$' when none does.
		StringTokenizer st_minimo = null;
		int indexChiave = -1;
		String nomeClasse;
		String chiave;
		String minimoFisso;
		Iterator iterator;

		nomeClasse = this.getClass().toString();
		nomeClasse = nomeClasse.substring(nomeClasse.indexOf(".") + 1);

		// TreeMap sorts the keys as strings, so "X*1*11" precedes "X*1*7", and "X*1*..." precedes
		// "X*10*..." because '*' sorts before digits; the first code of a partition is thus met
		// before its later codes.
		TreeMap dis = new TreeMap(distrVent); // ordino le chiavi della tabella

		Set key_ventili = dis.keySet();

		iterator = key_ventili.iterator();
		while (iterator.hasNext()) {
			chiave = (String) iterator.next();
			// The name may appear anywhere in the key, not only as its first token.
			indexChiave = chiave.indexOf(nomeClasse);
			if (indexChiave != -1) {
				// A matching key with fewer than three tokens makes nextToken throw
				// NoSuchElementException, which escapes the constructor.
				st_minimo = new StringTokenizer(chiave, TOKEN_FIELD_SEPARATOR);
				st_minimo.nextToken(); // salto il nome della classe
				st_minimo.nextToken(); // salto il numero del quartile
				minimoFisso = st_minimo.nextToken();
				// Example: keys "X*1*7" and "X*1*8" sort with "X*1*7" first, whose third token
				// equals MIN_TIPO_MODELLO_C, so 'C' is returned. Keys whose third token matches
				// none of the minima are skipped.
				if (minimoFisso.equals(MIN_TIPO_MODELLO_A))
					return MODELLO_A;
				else if (minimoFisso.equals(MIN_TIPO_MODELLO_B))
					return MODELLO_B;
				else if (minimoFisso.equals(MIN_TIPO_MODELLO_C))
					return MODELLO_C;
				else if (minimoFisso.equals(MIN_TIPO_MODELLO_D))
					return MODELLO_D;
				else if (minimoFisso.equals(MIN_TIPO_MODELLO_E))
					return MODELLO_E;
				else if (minimoFisso.equals(MIN_TIPO_MODELLO_F))
					return MODELLO_F;
				else if (minimoFisso.equals(MIN_TIPO_MODELLO_G))
					return MODELLO_G;
				else if (minimoFisso.equals(MIN_TIPO_MODELLO_H))
					return MODELLO_H;
				else if (minimoFisso.equals(MIN_TIPO_MODELLO_I))
					return MODELLO_I;
				else if (minimoFisso.equals(MIN_TIPO_MODELLO_J))
					return MODELLO_J;
				else if (minimoFisso.equals(MIN_TIPO_MODELLO_K))
					return MODELLO_K;
				else if (minimoFisso.equals(MIN_TIPO_MODELLO_L))
					return MODELLO_L;

			}

		}

		// No match, or no key naming the class; the constructor then only prints a message.
		return '$';
	}

	protected double getAggi() throws Exception {
		// Commission revenues minus commission costs, passed through max with 0.
		return max(CalcoliUtili.getRicaviAggi(calcolo.getPosizione())
				- CalcoliUtili.getCvAggi(calcolo.getPosizione()), 0);

	}

}
