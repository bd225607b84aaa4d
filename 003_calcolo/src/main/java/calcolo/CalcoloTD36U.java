/*
 * Supplies nine group descriptions and two ordered Double vectors for one position. getAD copies
 * single fields or sums of fields in a fixed order and puts the local-unit sums last.
 * getRegressione appends the conditioned production value, purchase costs, labour cost, values
 * from getSociNew, getColNew and getSociFam, and three powers of the asset value, with no
 * development factor or territorial cluster. Several figures are also written to the Alvirex
 * model, and any exception is logged while the vector is returned as filled so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD36U extends Calcolo {

	public CalcoloTD36U(Hashtable pHt) {
		super(pHt);
	}

	/**
	 * Builds a new array of nine strings on each call; the position of each entry is its group
	 * index.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[]{"Imprese operanti in conto terzi specializzate nella pressofusione", "Imprese operanti prevalentemente in conto terzi specializzate nella fusione in terra", "Imprese operanti in conto proprio che effettuano lavorazioni di carpenteria", "Imprese operanti in conto terzi che effettuano prevalentemente fusioni in conchiglia", "Imprese operanti in conto proprio specializzate nella progettazione e realizzazione di prodotti in metallo", "Imprese operanti in conto terzi che effettuano lavorazioni di carpenteria", "Imprese operanti in conto proprio specializzate nella trafilatura", "Imprese operanti prevalentemene in conto terzi specializzate nella progettazione e realizzazione delle attrezzature", "Imprese di grandi dimensioni operanti in conto terzi specializzate nella pressofusione"};
	}

	/**
	 * The slot order is the contract with the caller; each addElement is one slot.
	 */
	public Vector getAD() {
		Vector vActiveData = new Vector();
		try {
			vActiveData.addElement(new Double(getDoubleValue("C00101")));
			vActiveData.addElement(new Double(getDoubleValue("C00201")));
			vActiveData.addElement(new Double(getDoubleValue("C00501")));
			vActiveData.addElement(new Double(getDoubleValue("C00601")));
			vActiveData.addElement(new Double(getDoubleValue("D00301")));
			// Two different rows share one slot.
			vActiveData.addElement(new Double(getDoubleValue("D00401") + getDoubleValue("D00501")));
			// Both columns of two rows, D008 and D009, are added into one slot.
			vActiveData.addElement(new Double(getDoubleValue("D00801") + getDoubleValue("D00802") + getDoubleValue("D00901") + getDoubleValue("D00902")));
			vActiveData.addElement(new Double(getDoubleValue("D01201") + getDoubleValue("D01202")));
			vActiveData.addElement(new Double(getDoubleValue("D01501") + getDoubleValue("D01502")));
			vActiveData.addElement(new Double(getDoubleValue("D01701")));
			vActiveData.addElement(new Double(getDoubleValue("D01801")));
			vActiveData.addElement(new Double(getDoubleValue("D01802")));
			vActiveData.addElement(new Double(getDoubleValue("D01901")));
			vActiveData.addElement(new Double(getDoubleValue("D02001")));
			vActiveData.addElement(new Double(getDoubleValue("D02002")));
			vActiveData.addElement(new Double(getDoubleValue("D02101")));
			vActiveData.addElement(new Double(getDoubleValue("D02201")));
			vActiveData.addElement(new Double(getDoubleValue("D02301")));
			vActiveData.addElement(new Double(getDoubleValue("D02401")));
			vActiveData.addElement(new Double(getDoubleValue("D02501")));
			vActiveData.addElement(new Double(getDoubleValue("D02601")));
			vActiveData.addElement(new Double(getDoubleValue("D02701")));
			vActiveData.addElement(new Double(getDoubleValue("D02801")));
			vActiveData.addElement(new Double(getDoubleValue("D02901")));
			vActiveData.addElement(new Double(getDoubleValue("D03001")));
			vActiveData.addElement(new Double(getDoubleValue("D03101")));
			vActiveData.addElement(new Double(getDoubleValue("D03201")));
			vActiveData.addElement(new Double(getDoubleValue("D03401")));
			vActiveData.addElement(new Double(getDoubleValue("D03501")));
			vActiveData.addElement(new Double(getDoubleValue("D03601")));
			vActiveData.addElement(new Double(getDoubleValue("D03901")));
			vActiveData.addElement(new Double(getDoubleValue("E00201")));
			vActiveData.addElement(new Double(getDoubleValue("E00701")));
			vActiveData.addElement(new Double(getDoubleValue("E01101")));
			vActiveData.addElement(new Double(getDoubleValue("E01201")));
			vActiveData.addElement(new Double(getDoubleValue("E01501")));
			vActiveData.addElement(new Double(getDoubleValue("E01601")));
			vActiveData.addElement(new Double(getDoubleValue("E02001")));
			vActiveData.addElement(new Double(getDoubleValue("E02101")));
			vActiveData.addElement(new Double(getDoubleValue("E02501")));
			// The two local-unit sums come last here, read through getSommaUnitaLocali.
			vActiveData.addElement(new Double(getSommaUnitaLocali("B00401")));
			vActiveData.addElement(new Double(getSommaUnitaLocali("B00501")));
		}
		catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return vActiveData;
	}

	/**
	 * Purchase costs come before labour cost, and getSociNew before getColNew; swapping any two
	 * lines changes which slot a coefficient meets.
	 */
	public Vector getRegressione() {
		Vector vregl = new Vector();
		try {
			double VAL_BENI_LORDI = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", this.posizione);
			// Stored in the model only, not used as a regressor.
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(this.posizione));
			double SPESE_LAVORO_DIPENDENTE = CalcoliUtili.calcolaAbbattimentoF12(this.posizione);
			setValueInAlvirexModel("SpeseLavDip", SPESE_LAVORO_DIPENDENTE);
			///////////////////////MODELLO REGRESSIONE LINEARE
			vregl.addElement(new Double(CalcoliUtili.getCvProdCond(this.posizione)));
			setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(this.posizione));
			vregl.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(this.posizione)));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(this.posizione));
			// Element 2; the same value was already stored as SpeseLavDip.
			vregl.addElement(new Double(SPESE_LAVORO_DIPENDENTE));
			vregl.addElement(new Double(getSociNew(8)));
			vregl.addElement(new Double(getColNew(8)));
			vregl.addElement(new Double(getSociFam(8)));
			// Powers 0.4, 0.5 and 0.6 of the asset value, each 0 when the value is not positive.
			// Example: 100000 gives 100, about 316.2 and 1000.
			if (VAL_BENI_LORDI > 0) {
				vregl.addElement(new Double(Math.pow(VAL_BENI_LORDI, 0.4)));
			} else {
				vregl.addElement(new Double(0));
			}
			// Beni gets the raw asset value; writing it between the terms does not affect the
			// vector.
			setValueInAlvirexModel("Beni", VAL_BENI_LORDI);
			if (VAL_BENI_LORDI > 0) {
				vregl.addElement(new Double(Math.pow(VAL_BENI_LORDI, 0.5)));
			} else {
				vregl.addElement(new Double(0));
			}
			if (VAL_BENI_LORDI > 0) {
				vregl.addElement(new Double(Math.pow(VAL_BENI_LORDI, 0.6)));
			} else {
				vregl.addElement(new Double(0));
			}
		}
		catch (Exception e) {
			// The failure is logged and the vector is returned with the terms appended before it.
			MetodiUtili.logEccezioni(e);
		}
		return vregl;
	}
}
