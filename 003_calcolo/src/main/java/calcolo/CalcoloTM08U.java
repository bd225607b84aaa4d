/*
 * Supplies one calculation model's inputs to the shared Calcolo machinery: a fixed list of group
 * descriptions, a vector of values built from declaration fields (getAD) and a vector of
 * regression variables (getRegressione). Both vectors are filled through inherited helpers over
 * the field table given to the constructor. getRegressione also records many intermediate figures
 * with setValueInAlvirexModel. Elements are identified only by their position, so the order of the
 * addElement calls is what consumers rely on, and later steps read earlier elements back by index.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM08U extends Calcolo {

	/**
	 * Passes the field table straight to the superclass constructor; this class keeps no state of
	 * its own.
	 */
	public CalcoloTM08U(Hashtable hashAlvirex) {
		super(hashAlvirex);
	}

	@SuppressWarnings({ "rawtypes" })
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] {"Negozi specializzati in attrezzature da campeggio"
		,"Negozi specializzati nella vendita di biciclette e accessori"
		,"Negozi di modellismo"
		,"Negozi con un ampio assortimento di giochi e giocattoli"
		,"Negozi di bigiotteria e/o accessori moda (fermacapelli, borse, foulard,etc.)"
		,"Negozi di biciclette e accessori di grandi dimensioni con frequente offerta del servizio di compravendita dell'usato"
		,"Negozi specializzati in prodotti tecnico-sportivi per la caccia, pesca e sub"
		,"Negozi in franchising o in affiliazione"
		,"Negozi specializzati in prodotti tecnico-sportivi per il tennis, basket,calcio, rugby, palla a volo, palla a nuoto, etc."
		,"Negozi di articoli sportivi di medio-grandi dimensioni con assortimento orientato a linee di abbigliamento e calzature"
		,"Negozi specializzati in videogiochi e/o accessori"
		,"Negozi con offerta prevalente di articoli da regalo"
		,"Negozi di articoli casalinghi, cristallerie, vasellame e di articoli da regalo con frequente offerta di bomboniere e servizio di lista di nozze"
		,"Punti vendita di grandissime dimensioni"
		,"Negozi di armi e munizioni e prodotti tecnico-sportivi per la caccia, pesca e sub"
		,"Negozi di giochi e giocattoli con assortimento esteso ad articoli per la scuola, per feste, carnevale e/o addobbi natalizi e articoli da regalo"
		,"Negozi con vendita prevalente di giocattoli per la prima infanzia"
		,"Negozi specializzati in prodotti tecnico-sportivi per la montagna (alpinismo, roccia, etc.), lo sci ed altri sport invernali"
		,"Negozi di armi e munizioni"
		,"Negozi localizzati in centri commerciali al dettaglio"
		,"Negozi con vendita di prodotti di propria realizzazione"
		,"Negozi di articoli per l'infanzia (abbigliamento, lettini, carrozzine, seggioloni, etc.)"
		,"Negozi di grandi dimensioni con un'ampia gamma di prodotti tecnico-sportivi"
		,"Negozi di articoli sportivi con assortimento orientato a prodotti per la montagna (alpinismo, roccia, etc.), lo sci ed altri sport invernali"
		,"Negozi con offerta prevalente di linee di abbigliamento casual e calzature per il tempo libero"
		,"Negozi di bomboniere ed articoli da regalo"
		,"Negozi con apertura stagionale"};
	}

	@Override
	public Vector getAD() {
		// Each element is a Double added in a fixed order: the A-field sum, a second value whose
		// formula depends on isCodFisc, unit-level totals and a maximum, two 0/1 flags, and then a
		// run of single D fields.
		Vector ad = new Vector();
		try {
			// Both maxima are read up front because they only feed the two 0/1 flags added later,
			// not the vector directly.
			double maxAlimentari = getMaxUnitaLocali("B00401", "B01301");
			double maxAlimentariNoNeg = getMaxUnitaLocali("B00401", "B01501");

			ad.addElement(new Double( getDoubleValue("A00101")
					+ getDoubleValue("A00201")
					+ getDoubleValue("A00301")
					+ getDoubleValue("A00401")));

			// With isCodFisc a constant 1 is added and the fields ending in 02 are divided by 100,
			// so A00702 = 50 contributes 0.5. The other branch adds A01102 and A01202 instead of
			// A00702, plus A01301 taken whole.
			if (isCodFisc())
				ad.addElement(new Double( 1 + getDoubleValue("A00501") + getDoubleValue("A00601") +
						+ getDoubleValue("A00702")/100 + getDoubleValue("A00802")/100 + getDoubleValue("A00902")/100
						+ getDoubleValue("A01002")/100));
			else
				ad.addElement(new Double( getDoubleValue("A00501")
						+ getDoubleValue("A00601")
						+ getDoubleValue("A00802")/100
						+ getDoubleValue("A00902")/100
						+ getDoubleValue("A01002")/100
						+ getDoubleValue("A01102")/100
						+ getDoubleValue("A01202")/100
						+ getDoubleValue("A01301")));
			// Each of these totals one field over the local units via getSommaUnitaLocali, giving
			// one element per field.
			ad.addElement(new Double( getSommaUnitaLocali("B00401")));
			ad.addElement(new Double( getSommaUnitaLocali("B00601")));
			ad.addElement(new Double( getSommaUnitaLocali("B00701")));
			ad.addElement(new Double( getSommaUnitaLocali("B00801")));
			ad.addElement(new Double( getSommaUnitaLocali("B01001")));
			ad.addElement(new Double( getMaxUnitaLocali("B00401", "B01201")));
			// The flag is 1 only when the maximum is exactly 1, 2 or 3; any other value, including
			// 0 or a fractional value, yields 0.
			if (maxAlimentari == 1 || maxAlimentari == 2 || maxAlimentari == 3)
				ad.addElement(new Double(1));
			else
				ad.addElement(new Double(0));
			// The flag is 1 only for a maximum of exactly 3.
			if (maxAlimentariNoNeg == 3)
				ad.addElement(new Double(1));
			else
				ad.addElement(new Double(0));
			ad.addElement(new Double( getSommaUnitaLocali("B01601")));
			// From here each D field is copied unchanged, one element each. The sequence skips
			// D02901 and jumps from D03301 to D04301, so element positions follow this list rather
			// than the field numbering.
			ad.addElement(new Double(getDoubleValue("D00401")));
			ad.addElement(new Double(getDoubleValue("D00501")));
			ad.addElement(new Double(getDoubleValue("D00601")));
			ad.addElement(new Double(getDoubleValue("D00701")));

			ad.addElement(new Double(getDoubleValue("D00801")));
			ad.addElement(new Double(getDoubleValue("D00901")));
			ad.addElement(new Double(getDoubleValue("D01001")));
			ad.addElement(new Double(getDoubleValue("D01101")));
			ad.addElement(new Double(getDoubleValue("D01201")));
			ad.addElement(new Double(getDoubleValue("D01301")));
			ad.addElement(new Double(getDoubleValue("D01401")));
			ad.addElement(new Double(getDoubleValue("D01501")));
			ad.addElement(new Double(getDoubleValue("D01601")));
			ad.addElement(new Double(getDoubleValue("D01701")));
			ad.addElement(new Double(getDoubleValue("D01801")));
			ad.addElement(new Double(getDoubleValue("D01901")));
			ad.addElement(new Double(getDoubleValue("D02001")));
			ad.addElement(new Double(getDoubleValue("D02101")));
			ad.addElement(new Double(getDoubleValue("D02201")));
			ad.addElement(new Double(getDoubleValue("D02301")));
			ad.addElement(new Double(getDoubleValue("D02401")));
			ad.addElement(new Double(getDoubleValue("D02501")));
			ad.addElement(new Double(getDoubleValue("D02601")));
			ad.addElement(new Double(getDoubleValue("D02701")));
			ad.addElement(new Double(getDoubleValue("D02801")));
			ad.addElement(new Double(getDoubleValue("D03001")));
			ad.addElement(new Double(getDoubleValue("D03101")));
			ad.addElement(new Double(getDoubleValue("D03201")));
			ad.addElement(new Double(getDoubleValue("D03301")));
			ad.addElement(new Double(getDoubleValue("D04301")));
			ad.addElement(new Double(getDoubleValue("D04501")));
			ad.addElement(new Double(getDoubleValue("D04601")));
			ad.addElement(new Double(getDoubleValue("D04701")));
			ad.addElement(new Double(getDoubleValue("D04801")));
			ad.addElement(new Double(getDoubleValue("D04901")));
			ad.addElement(new Double(getDoubleValue("D05001")));
		} catch (Exception e) {
			// Any exception is logged and swallowed, so the returned vector holds only the
			// elements added before the failure and may be shorter than consumers expect.
			MetodiUtili.logEccezioni(e);
		}
		return ad;
	}

	@Override
	public Vector getRegressione() {
		// Layout by index: 0 Cv, 1 service costs, 2 abbattimentoF12, 3 Beni, 4 costs plus
		// abbattimentoF12, 5 to 7 partner and collaborator figures, 8 to 18 capped Cv, 19 and 20
		// territorial shares, 21 to 25 percentage-weighted Cv, and 26 to 28 closing combinations.
		Vector reg = new Vector();
		try {
			String[] arrCampiTerr = new String[] {"B00101"};

			// The cluster array is passed to impostaTerrPonderata and also kept locally, because
			// its indices 0, 2, 3 and 4 feed the territorial terms further down.
			double clustersTerritoriali [] = getClustersTerritoriali("comtr.txt", arrCampiTerr, false, false);
			impostaTerrPonderata(clustersTerritoriali);

			// Computed once and reused three times: for the model value SpeseLavDip, for element 2
			// and inside the sum in element 4.
			double abbattimentoF12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", abbattimentoF12);

			// Cv must stay the first element, since almost every derived element below reads it
			// back with elementAt(0).
			reg.addElement(new Double(CalcoliUtili.getCvCond(posizione)));
			setValueInAlvirexModel("Cv", CalcoliUtili.getCvCond(posizione));
			reg.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione) + CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
			reg.addElement(new Double(abbattimentoF12));
			reg.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione)));
			setValueInAlvirexModel("Beni", CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione));

			// Element 4 combines production costs, service purchases and abbattimentoF12; element
			// 26 reads it back by index.
			reg.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione) + CalcoliUtili.getSpeseAcquistiServizi(posizione) + abbattimentoF12));
			reg.addElement(new Double(getSociNew(3)));
			setValueInAlvirexModel("SociNewPerc", getSociNew(3));
			reg.addElement(new Double(getSociFam(3)));
			setValueInAlvirexModel("SociFamPerc", getSociFam(3));
			reg.addElement(new Double(getColNew(3)));
			setValueInAlvirexModel("ColNew", getColNew(3));

			// Eleven capped copies of Cv fill indices 8 to 18, one per ceiling. With Cv = 45000
			// they read 20000, 25000, 30000, 35000 and 40000, then 45000 for every higher ceiling.
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 20000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 25000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 30000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 35000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 40000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 50000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 65000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 100000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 120000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 130000)));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 500000)));

			// Spreads Cv by the cluster share per unit. For example, Cv = 45000, clusters[0] +
			// clusters[3] = 1 and totUL = 2 give 22500. A zero unit count stores 0 instead of
			// dividing.
			double totUL = getUnitaLocaliCompilate(new String[] {"B00101"});
			if (totUL != 0)
				reg.addElement(new Double(((Double) reg.elementAt(0)).doubleValue() * (clustersTerritoriali[0] + clustersTerritoriali[3])/totUL));
			else
				reg.addElement(new Double(0));

			// The same count is taken again for the second cluster pair, indices 2 and 4.
			totUL = getUnitaLocaliCompilate(new String[] {"B00101"});
			if (totUL != 0)
				reg.addElement(new Double(((Double) reg.elementAt(0)).doubleValue() * (clustersTerritoriali[2] + clustersTerritoriali[4])/totUL));
			else
				reg.addElement(new Double(0));

			// The D fields are percentages applied to Cv: if the six fields sum to 40 and Cv =
			// 45000, this element is 18000. The individual percentages are then stored as Var1 to
			// Var6.
			reg.addElement(new Double((getDoubleValue("D01601") + getDoubleValue("D01701") + getDoubleValue("D01801") + getDoubleValue("D01901") + getDoubleValue("D02001") + getDoubleValue("D02101"))
				* ((Double) reg.elementAt(0)).doubleValue()/100));
			setValueInAlvirexModel("Var1", getDoubleValue("D01601"));
			setValueInAlvirexModel("Var2", getDoubleValue("D01701"));
			setValueInAlvirexModel("Var3", getDoubleValue("D01801"));
			setValueInAlvirexModel("Var4", getDoubleValue("D01901"));
			setValueInAlvirexModel("Var5", getDoubleValue("D02001"));
			setValueInAlvirexModel("Var6", getDoubleValue("D02101"));
			reg.addElement(new Double(getDoubleValue("D02501") * ((Double) reg.elementAt(0)).doubleValue()/100));
			setValueInAlvirexModel("Var7", getDoubleValue("D02501"));
			reg.addElement(new Double(getDoubleValue("D02801") * ((Double) reg.elementAt(0)).doubleValue()/100));
			setValueInAlvirexModel("Var8", getDoubleValue("D02801"));
			// Uses the combined percentage of D02501 and D02801, so it equals the sum of the two
			// elements just added.
			reg.addElement(new Double((getDoubleValue("D02501") + getDoubleValue("D02801")) * ((Double) reg.elementAt(0)).doubleValue()/100));
			reg.addElement(new Double((getDoubleValue("D00401") + getDoubleValue("D00501") + getDoubleValue("D00801") + getDoubleValue("D00901") +
					getDoubleValue("D01001") + getDoubleValue("D01101") + getDoubleValue("D01301") + getDoubleValue("D01401"))
					* ((Double) reg.elementAt(0)).doubleValue()/100));
			setValueInAlvirexModel("Var9", getDoubleValue("D00401"));
			setValueInAlvirexModel("Var10", getDoubleValue("D00501"));
			setValueInAlvirexModel("Var11", getDoubleValue("D00801"));
			setValueInAlvirexModel("Var12", getDoubleValue("D00901"));
			setValueInAlvirexModel("Var13", getDoubleValue("D01001"));
			setValueInAlvirexModel("Var14", getDoubleValue("D01101"));
			setValueInAlvirexModel("Var15", getDoubleValue("D01301"));
			setValueInAlvirexModel("Var16", getDoubleValue("D01401"));


			// Index 26 is Cv plus element 4. The next line reads it back as index 26, so inserting
			// any element earlier in the vector requires updating both references.
			reg.addElement(new Double(((Double) reg.elementAt(0)).doubleValue() + ((Double) reg.elementAt(4)).doubleValue()));
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(26)).doubleValue(), 30000)));
			// Index 28 caps Cv at 80000 and is the last element of the vector.
			reg.addElement(new Double(Math.min(((Double) reg.elementAt(0)).doubleValue(), 80000)));


		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return reg;
	}

}
