/*
 * Turns the figures held for one position into two ordered lists of Double values, and supplies
 * the descriptions of sixteen homogeneous groups. getAD reads form fields by key, sums some of
 * them or turns them into 0/1 flags, and appends each result in a fixed order, so a value's
 * position in the vector is its meaning to the caller. getRegressione first derives an asset
 * value, a development factor, an investment ratio and territorial cluster values, then appends
 * regression terms built from them. It also writes several figures into the Alvirex model as it
 * goes. Both methods catch any exception, log it and return the vector as filled so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Adds no fields; every value comes from getters inherited from Calcolo or from CalcoliUtili
 * helpers that take this.posizione.
 */
public class CalcoloTD33U extends Calcolo {

	/**
	 * Passes the table straight to the Calcolo constructor and does nothing else.
	 */
	public CalcoloTD33U(Hashtable pHt) {
		super(pHt);
	}

	/**
	 * Builds a new array of sixteen strings on each call; a caller that picks a group by index
	 * would see every later entry shift if one is inserted or moved.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[]{"Imprese operanti in conto terzi specializzate nella produzione di casse e bracciali per orologi", "Imprese operanti in conto terzi specializzate nella produzione di catename a macchina soprattutto in argento", "Imprese specializzate nella produzione di gioielleria in argento ed argenteria", "Imprese specializzate nella produzione di gioielleria ed oreficeria con ciclo di produzione parzialmente esternalizzato", "Imprese operanti in conto terzi specializzate nella produzione di gioielleria", "Imprese operanti in conto terzi specializzate nell'assemblaggio di semilavorati", "Imprese operanti in conto terzi specializzate nella produzione di catene fatte a mano", "Imprese operanti in conto proprio produttrici di gioielli ed articoli di oreficeria di basso livello qualitativo", "Incastonatori", "Laboratori di oreficeria con vendita a privati", "Imprese di piu' grandi dimensioni produttrici di gioielleria ed oreficeria con ciclo di produzione parzialmente esternalizzato", "Imprese operanti in conto terzi specializzate nell'assemblaggio di semilavorati in argento", "Imprese specializzate nella produzione di vasellame ed altri prodotti in argento", "Imprese specializzate nella produzione e lavorazione di articoli in corallo e cammeo", "Imprese operanti in conto terzi specializzate nella produzione di gioielli ed oreficeria ed argenteria di basso livello qualitativo", "Imprese specializzate nella produzione di oggettistica prevalentemente in argento ed altri materiali"};
	}

	/**
	 * Each addElement fills one slot, so adding, removing or reordering a line changes the index
	 * of every later value.
	 */
	public Vector getAD() {
		Vector vActiveData = new Vector();
		try {
			// The two branches differ only in the leading 1 added when isCodFisc() is true, so any
			// change to the formula must be made in both. Example: A00101..A00901 summing to 624
			// give 624/312 = 2, and A01202..A01702 summing to 150 give 1.5; with A01001 = 1 and
			// the other fields 0 the slot is 4.5, or 5.5 in the second branch.
			if (!isCodFisc()) {
                vActiveData.addElement(new Double(
                    (getDoubleValue("A00101")
                     + getDoubleValue("A00201")
                     + getDoubleValue("A00301")
                     + getDoubleValue("A00401")
                     + getDoubleValue("A00501")
                     + getDoubleValue("A00601")
                     + getDoubleValue("A00701")
                     + getDoubleValue("A00801")
                     + getDoubleValue("A00901"))
                     / 312
                     + getDoubleValue("A01001")
                     + getDoubleValue("A01101")
                     + (getDoubleValue("A01202")
                     + getDoubleValue("A01302")
                     + getDoubleValue("A01402")
                     + getDoubleValue("A01502")
                     + getDoubleValue("A01602")
                     + getDoubleValue("A01702"))
                     / 100
                     + getDoubleValue("A01801")));
			} else {
                vActiveData.addElement(new Double(1 +
                    (getDoubleValue("A00101")
                     + getDoubleValue("A00201")
                     + getDoubleValue("A00301")
                     + getDoubleValue("A00401")
                     + getDoubleValue("A00501")
                     + getDoubleValue("A00601")
                     + getDoubleValue("A00701")
                     + getDoubleValue("A00801")
                     + getDoubleValue("A00901"))
                     / 312
                     + getDoubleValue("A01001")
                     + getDoubleValue("A01101")
                     + (getDoubleValue("A01202")
                     + getDoubleValue("A01302")
                     + getDoubleValue("A01402")
                     + getDoubleValue("A01502")
                     + getDoubleValue("A01602")
                     + getDoubleValue("A01702"))
                     / 100
                     + getDoubleValue("A01801")));
              }


            // These five slots read through getSommaUnitaLocali instead of getDoubleValue, and
            // B00701 comes before B00601.
            vActiveData.addElement(new Double(getSommaUnitaLocali("B00401")));
            vActiveData.addElement(new Double(getSommaUnitaLocali("B00501")));
            vActiveData.addElement(new Double(getSommaUnitaLocali("B00701")));
            vActiveData.addElement(new Double(getSommaUnitaLocali("B00601")));
            vActiveData.addElement(new Double(getSommaUnitaLocali("B00801")));
            vActiveData.addElement(new Double(getDoubleValue("C00101")));
            vActiveData.addElement(new Double(getDoubleValue("C00201")));
            vActiveData.addElement(new Double(getDoubleValue("C00601")));
            vActiveData.addElement(new Double(getDoubleValue("C00801")));
            // C00401 becomes two 0/1 slots, one for the value 1 and one for the value 2. Any other
            // value, 0 included, gives 0 in both, and the exact == test matches only 1.0 or 2.0.
            if (getDoubleValue("C00401") == 1) {
                vActiveData.addElement(new Double(1));
            } else {
                vActiveData.addElement(new Double(0));
            }
            if (getDoubleValue("C00401") == 2) {
                vActiveData.addElement(new Double(1));
            } else {
                vActiveData.addElement(new Double(0));
            }
            vActiveData.addElement(new Double(getDoubleValue("C00501")));
            vActiveData.addElement(new Double(getDoubleValue("C00901")));
            vActiveData.addElement(new Double(getDoubleValue("C01001")));
            vActiveData.addElement(new Double(getDoubleValue("C01201")));
            vActiveData.addElement(new Double(getDoubleValue("C01401")));
            // A single 0/1 slot: 1 only when C01501 equals 1.
            if (getDoubleValue("C01501") == 1) {
                vActiveData.addElement(new Double(1));
            } else {
                vActiveData.addElement(new Double(0));
            }
            vActiveData.addElement(new Double(getDoubleValue("C01801")));
            vActiveData.addElement(new Double(getDoubleValue("C01901")));
            vActiveData.addElement(new Double(getDoubleValue("C02301")));
            vActiveData.addElement(new Double(getDoubleValue("C02501")));
            vActiveData.addElement(new Double(getDoubleValue("D00201")));
            vActiveData.addElement(new Double(getDoubleValue("D00301")));
            // From here many slots add the 01 and 02 columns of the same row.
            vActiveData.addElement(new Double(getDoubleValue("D00401") + getDoubleValue("D00402")));
            vActiveData.addElement(new Double(getDoubleValue("D00501") + getDoubleValue("D00502")));
            vActiveData.addElement(new Double(getDoubleValue("D00701") + getDoubleValue("D00702")));
            vActiveData.addElement(new Double(getDoubleValue("D00801") + getDoubleValue("D00802")));
            vActiveData.addElement(new Double(getDoubleValue("D00901") + getDoubleValue("D00902")));
            vActiveData.addElement(new Double(getDoubleValue("D01101") + getDoubleValue("D01102")));
            vActiveData.addElement(new Double(getDoubleValue("D01201") + getDoubleValue("D01202")));
            vActiveData.addElement(new Double(getDoubleValue("D01301") + getDoubleValue("D01302")));
            vActiveData.addElement(new Double(getDoubleValue("D01401") + getDoubleValue("D01402")));
            vActiveData.addElement(new Double(getDoubleValue("D01601") + getDoubleValue("D01602")));
            vActiveData.addElement(new Double(getDoubleValue("D01701") + getDoubleValue("D01702")));
            vActiveData.addElement(new Double(getDoubleValue("D01801") + getDoubleValue("D01802")));
            vActiveData.addElement(new Double(getDoubleValue("D01901")));
            // This slot adds two different rows, D02001 and D02101, not two columns of one row.
            vActiveData.addElement(new Double(getDoubleValue("D02001") + getDoubleValue("D02101")));
            vActiveData.addElement(new Double(getDoubleValue("D02201")));
            vActiveData.addElement(new Double(getDoubleValue("D02301")));
            vActiveData.addElement(new Double(getDoubleValue("D02601")));
            vActiveData.addElement(new Double(getDoubleValue("D02602")));
            vActiveData.addElement(new Double(getDoubleValue("D02701")));
            vActiveData.addElement(new Double(getDoubleValue("D02702")));
            vActiveData.addElement(new Double(getDoubleValue("D02801") + getDoubleValue("D02802")));
            vActiveData.addElement(new Double(getDoubleValue("D02901") + getDoubleValue("D02902")));
            // A threshold flag, not a sum: 40 + 30 gives 1, while 40 + 29.5 gives 0.
            if (getDoubleValue("D03001") + getDoubleValue("D03002") >= 70) {
                vActiveData.addElement(new Double(1));
            } else {
                vActiveData.addElement(new Double(0));
            }
            vActiveData.addElement(new Double(getDoubleValue("D03101") + getDoubleValue("D03102")));
            vActiveData.addElement(new Double(getDoubleValue("D03201") + getDoubleValue("D03202")));
            vActiveData.addElement(new Double(getDoubleValue("D03301") + getDoubleValue("D03302")));
            vActiveData.addElement(new Double(getDoubleValue("D03401") + getDoubleValue("D03402")));
            // Only the second column is used here. Several later rows, such as D045, D049 and
            // D054, keep their two columns as separate slots instead of adding them.
            vActiveData.addElement(new Double(getDoubleValue("D03502")));
            vActiveData.addElement(new Double(getDoubleValue("D03601")));
            // Three rows are added into one slot.
            vActiveData.addElement(new Double(getDoubleValue("D04001") + getDoubleValue("D04101") + getDoubleValue("D04201")));
            vActiveData.addElement(new Double(getDoubleValue("D04301")));
            vActiveData.addElement(new Double(getDoubleValue("D04401")));
            vActiveData.addElement(new Double(getDoubleValue("D04501")));
            vActiveData.addElement(new Double(getDoubleValue("D04502")));
            vActiveData.addElement(new Double(getDoubleValue("D04702")));
            vActiveData.addElement(new Double(getDoubleValue("D04802")));
            vActiveData.addElement(new Double(getDoubleValue("D04901")));
            vActiveData.addElement(new Double(getDoubleValue("D04902")));
            vActiveData.addElement(new Double(getDoubleValue("D05201")));
            vActiveData.addElement(new Double(getDoubleValue("D05301")));
            vActiveData.addElement(new Double(getDoubleValue("D05401")));
            vActiveData.addElement(new Double(getDoubleValue("D05402")));
            vActiveData.addElement(new Double(getDoubleValue("D05501")));
            vActiveData.addElement(new Double(getDoubleValue("D05601")));
            vActiveData.addElement(new Double(getDoubleValue("D05702")));
            vActiveData.addElement(new Double(getDoubleValue("D05801")));
            vActiveData.addElement(new Double(getDoubleValue("D05802")));
            vActiveData.addElement(new Double(getDoubleValue("D05901")));
            vActiveData.addElement(new Double(getDoubleValue("D05902")));
            vActiveData.addElement(new Double(getDoubleValue("D06001")));
            vActiveData.addElement(new Double(getDoubleValue("D06002")));
            vActiveData.addElement(new Double(getDoubleValue("D06101")));
            vActiveData.addElement(new Double(getDoubleValue("D06102")));
            vActiveData.addElement(new Double(getDoubleValue("D06201")));
            vActiveData.addElement(new Double(getDoubleValue("D06401")));
            vActiveData.addElement(new Double(getDoubleValue("D06402")));
            vActiveData.addElement(new Double(getDoubleValue("D06501")));
            // The E-section fields are copied one to one as the last nine slots.
            vActiveData.addElement(new Double(getDoubleValue("E00101")));
            vActiveData.addElement(new Double(getDoubleValue("E00201")));
            vActiveData.addElement(new Double(getDoubleValue("E00401")));
            vActiveData.addElement(new Double(getDoubleValue("E00501")));
            vActiveData.addElement(new Double(getDoubleValue("E00601")));
            vActiveData.addElement(new Double(getDoubleValue("E00701")));
            vActiveData.addElement(new Double(getDoubleValue("E00801")));
            vActiveData.addElement(new Double(getDoubleValue("E00901")));
            vActiveData.addElement(new Double(getDoubleValue("E01001")));

		}
		catch (Exception e) {
			// The exception is only logged; the method still returns, so the vector can be shorter
			// than usual without the caller being told.
			MetodiUtili.logEccezioni(e);
		}
		return vActiveData;
	}

	/**
	 * The order of the terms is fixed. The C00301 and C00901 terms read element 0 back, so the
	 * first element must stay the conditioned production value.
	 */
	public Vector getRegressione() {
		Vector vregl = new Vector();
		try {
			// Many terms below test this value for > 0 first, so that pow and the log get no zero
			// or negative input; for those assets the term is 0.
			double VAL_BENI_LORDI = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", this.posizione);
			// The cluster values come from sd33uter.txt, keyed by B00101. The array goes to
			// impostaTerrPonderata and is also indexed at [1] in the last term, so that term needs
			// at least two elements; otherwise the exception ends the vector early.
			double[] clusterTer = getClustersTerritoriali("sd33uter.txt", new String[]{"B00101"}, false, false);
			impostaTerrPonderata(clusterTer);
			// The development factor stays 1 unless D06701 < X00401 and the art. 85 revenue <
			// X00301. In that case it becomes D06701 / X00401, e.g. 30 / 120 = 0.25, which scales
			// most of the asset-based terms.
			double sviluppo = 1;
			if (getDoubleValue("D06701") < getDoubleValue("X00401") && CalcoliUtili.getRicaviArt85ab(this.posizione) < getDoubleValue("X00301")) {
				sviluppo = getDoubleValue("D06701") / getDoubleValue("X00401");
			}
			// This counts the compiled local-unit fields. It is the divisor in the last term, so a
			// count of 0 makes that term 0.
			double UL_C = getUnitaLocaliCompilate(new String[]{"B00401", "B00501", "B00701", "B00601", "B00801"});
			// The investment ratio is D06701 * 1000 / assets, left at 0 when assets are not
			// positive so there is no division by zero. Example: 50 and 40000 give 1.25.
			double IMPS = 0;
			if (VAL_BENI_LORDI > 0) {
				IMPS = (getDoubleValue("D06701") * 1000) / VAL_BENI_LORDI;
			}
			// The same value is used as a regressor and stored as SpeseLavDip.
			double SPESE_LAVORO_DIPENDENTE = CalcoliUtili.calcolaAbbattimentoF12(this.posizione);
			setValueInAlvirexModel("SpeseLavDip", SPESE_LAVORO_DIPENDENTE);
			// Holds the square root of the asset value, or 0 when the value is not positive; 40000
			// gives 200.
			double SPESE_LAVORO_DIPENDENTE1 = 0;
			if (VAL_BENI_LORDI > 0) {
				SPESE_LAVORO_DIPENDENTE1 = Math.pow(VAL_BENI_LORDI, 0.5);
			}
			////////////////////////////MODELLO REGRESSIONE LINEARE
			vregl.addElement(new Double(CalcoliUtili.getCvProdCond(this.posizione)));
			setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(this.posizione));
			vregl.addElement(new Double(SPESE_LAVORO_DIPENDENTE));
			// CostoProdSer is stored in the model but is not added as a regressor.
			vregl.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(this.posizione)));
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(this.posizione));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(this.posizione));
			// Three slots come from getColNew, getSociNew and getSociFam, each called with 8.
			vregl.addElement(new Double(getColNew(8)));
			vregl.addElement(new Double(getSociNew(8)));
			vregl.addElement(new Double(getSociFam(8)));
			// The vector gets the asset value times the development factor, while Beni stores it
			// unscaled.
			vregl.addElement(new Double(VAL_BENI_LORDI * sviluppo));
			setValueInAlvirexModel("Beni", VAL_BENI_LORDI);
			// The log term is used only above 1; at 1 or below it is 0.
			if (VAL_BENI_LORDI > 1) {
				vregl.addElement(new Double(log10(VAL_BENI_LORDI) * sviluppo));
			} else {
				vregl.addElement(new Double(0));
			}
			// A ladder of powers of the asset value, each scaled by the factor: 0.2, 0.3, 0.4,
			// then the square root, then 0.6 and 0.7. Example: 100000^0.2 = 10.
			if (VAL_BENI_LORDI > 0) {
				vregl.addElement(new Double(Math.pow(VAL_BENI_LORDI, 0.2) * sviluppo));
			} else {
				vregl.addElement(new Double(0));
			}
			if (VAL_BENI_LORDI > 0) {
				vregl.addElement(new Double(Math.pow(VAL_BENI_LORDI, 0.3) * sviluppo));
			} else {
				vregl.addElement(new Double(0));
			}
			if (VAL_BENI_LORDI > 0) {
				vregl.addElement(new Double(Math.pow(VAL_BENI_LORDI, 0.4) * sviluppo));
			} else {
				vregl.addElement(new Double(0));
			}
			vregl.addElement(new Double(SPESE_LAVORO_DIPENDENTE1 * sviluppo));
			// While the ratio is below 1478, the square root is scaled by ratio/1478; from 1478 up
			// it is used as it is. Neither case applies the development factor. Example: 200 * 739
			// / 1478 = 100.
			if (IMPS < 1478) {
				vregl.addElement(new Double((SPESE_LAVORO_DIPENDENTE1 * IMPS) / 1478));
			} else {
				vregl.addElement(new Double(SPESE_LAVORO_DIPENDENTE1));
			}
			if (VAL_BENI_LORDI > 0) {
				vregl.addElement(new Double(Math.pow(VAL_BENI_LORDI, 0.6) * sviluppo));
			} else {
				vregl.addElement(new Double(0));
			}
			if (VAL_BENI_LORDI > 0) {
				vregl.addElement(new Double(Math.pow(VAL_BENI_LORDI, 0.7) * sviluppo));
			} else {
				vregl.addElement(new Double(0));
			}
			// Takes percentages of element 0: 80000 with C00301 = 25 gives 20000.
			vregl.addElement(new Double((((Double) vregl.elementAt(0)).doubleValue() * getDoubleValue("C00301")) / 100));
			vregl.addElement(new Double((((Double) vregl.elementAt(0)).doubleValue() * getDoubleValue("C00901")) / 100));
			// The B00401 local-unit sum, scaled by the development factor.
			vregl.addElement(new Double(getSommaUnitaLocali("B00401") * sviluppo));
			if (UL_C > 0) {
				// Example: a square root of 200, clusterTer[1] = 0.5, two compiled units and a
				// factor of 1 give 200 * 0.5 / 2 = 50.
				vregl.addElement(new Double(SPESE_LAVORO_DIPENDENTE1 * clusterTer[1] / UL_C * sviluppo));
			} else {
				vregl.addElement(new Double(0));
			}
		}
		catch (Exception e) {
			// As in getAD, the failure is logged and the partly filled vector is returned.
			MetodiUtili.logEccezioni(e);
		}
		return vregl;
	}
}
