/*
 * Builds the TG51U input vectors for the parent Calcolo. getAD starts with an equivalent staff
 * figure computed from the A fields and floored at 1, then adds D fields and a three-way class of
 * E00201. getRegressione looks up three cluster codes, stores and registers them as in the other
 * types, then derives an adjusted apT and its log10. Further slots are built from apT, spese, appp
 * and beni; some are read back by position. Exceptions are logged and the partial vector is
 * returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG51U extends Calcolo {

	public CalcoloTG51U(Hashtable hashtable) {

		super(hashtable);

	}

	/**
	 * A new 10-entry array on each call; index i is the label of group i.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String descrizione[] = new String[10];
		descrizione[0] = "Imprese di conservazione e restauro di beni tutelati";
		descrizione[1] =
			"Imprese specializzate nel restauro di materiale cartaceo o membranaceo non dipinto";
		descrizione[2] =
			"Imprese specializzate nel restauro di dipinti su tela e tavola non tutelati";
		descrizione[3] = "Imprese specializzate nel restauro di dipinti su tela e tavola tutelati";
		descrizione[4] = "Imprese di conservazione e restauro di beni non tutelati";
		descrizione[5] =
			"Imprese specializzate nel restauro di opere lignee";
		descrizione[6] = "Imprese di conservazione e restauro di beni immobili tutelati";
		descrizione[7] =
			"Imprese specializzate nel restauro di mobili e/o oggetti di arredamento";
		descrizione[8] =
			"Imprese di conservazione e restauro di piu' di dimensioni";
		descrizione[9] = "Imprese specializzate nel restauro di tessuti";
		return descrizione;
	}

	/**
	 * Normally 11 slots: the staff figure, eight D fields, the E00201 class and E00301.
	 */
	public Vector getAD() {
		Vector ris = new Vector();
		try {
			double value = 0;

			/*
			 * coordinata 0
			 */
//			 Numero equivalente addetti all'attività, minimo 1

			if (!this.isCodFisc()) {
				// When isCodFisc() is false: the A001–A008 sum / 312, plus A009, plus the
				// A012–A016 second-column sum / 100, plus A017. E.g. 624, 1, 50 and 0 give 2 + 1 +
				// 0.5 = 3.5.
				value = (getDoubleValue("A00101") + getDoubleValue("A00201") +
								 getDoubleValue("A00301") + getDoubleValue("A00401") +
								 getDoubleValue("A00501") + getDoubleValue("A00601") +
								 getDoubleValue("A00701") +
						getDoubleValue("A00801")) /
						312 + getDoubleValue("A00901") +
									 (getDoubleValue("A01202") + getDoubleValue("A01302") +
									 getDoubleValue("A01402") + getDoubleValue( "A01502") +
									 getDoubleValue( "A01602"))/100+getDoubleValue("A01701");
			}
			else{
				// When isCodFisc() is true the value starts at 1, uses A011–A014 for the /100 part
				// and has no A017 term.
				value = 1d + (getDoubleValue("A00101") + getDoubleValue("A00201") +
										 getDoubleValue("A00301") + getDoubleValue("A00401") +
										 getDoubleValue("A00501") + getDoubleValue("A00601") +
										 getDoubleValue("A00701") +
										 getDoubleValue("A00801")) /
										 312 + getDoubleValue("A00901") +
										(getDoubleValue("A01102") + getDoubleValue("A01202") +
										 getDoubleValue("A01302") + getDoubleValue("A01402"))/100;
			}
			 // Floors slot 0 at 1, so a computed 0.4 is stored as 1.
			 if(value<1d){
			 	ris.addElement(new Double(1d));
			 }
			 else{
			 	ris.addElement(new Double(value));
			 }
			 
			 ris.addElement(new Double(getDoubleValue("D00201")));
			 ris.addElement(new Double(getDoubleValue("D00401")));
			 ris.addElement(new Double(getDoubleValue("D00701")));
			 ris.addElement(new Double(getDoubleValue("D00901")));
			 ris.addElement(new Double(getDoubleValue("D01101")));
			 ris.addElement(new Double(getDoubleValue("D01901")));
			 ris.addElement(new Double(getDoubleValue("D02101")));
			 ris.addElement(new Double(getDoubleValue("D02701")));
//			 classe di E00201: 0, da 0 a 4, oltre 4
			
			if(getDoubleValue("E00201")==0){
				// E00201 maps to class 0 when zero, 1 in (0, 4], 2 above 4. A negative value
				// matches no branch and adds nothing, so E00301 then lands in slot 9.
				ris.addElement(new Double(0));
			}
			else if(getDoubleValue("E00201") > 0 && getDoubleValue("E00201") <= 4){
				ris.addElement(new Double(1));
			}
			else if(getDoubleValue("E00201") > 4){
				ris.addElement(new Double(2));
			}
			
			 ris.addElement(new Double(getDoubleValue("E00301")));
			 
		} catch (Exception e) {
				  // Only logged; the vector keeps the slots added so far.
				  MetodiUtili.logEccezioni(e);
		}
		return ris;
	}

	/**
	 * Slots: 0 apT, 1 logApT, 2 spese, 3 appp, 4 apT + spese + appp, 5 its log10, 6–9 beni and
	 * three transforms, 10 getSociFam(1), 11 and 12 area terms.
	 */
	public Vector getRegressione() {
		Vector ris = new Vector();

		try {

			// Cluster generale
			double comune = getClusterAnagrafico("gentr.txt", "comunale"); 
			this.setValueInAlvirexModel("ClusterGenerale", comune);
			// Uses the same cluster files as TG50U, with the same set-then-addTerr order.
			addTerr(this.getModel("ClusterGenerale"));
			// Cluster Specifico1	
			double cProv = getClusterAnagrafico("sg50tpro.txt",
						"provinciale");
			this.setValueInAlvirexModel("ClusterSpecifico1", cProv);
			addTerr(this.getModel("ClusterSpecifico1"));
			// cluster specifico regionale
			double cReg = getClusterAnagrafico("sg50treg.txt",
					"regionale");
			this.setValueInAlvirexModel("ClusterSpecifico2", cReg);
			addTerr(this.getModel("ClusterSpecifico2"));
			double apT = CalcoliUtili.getCvProd(this.getPosizione());
			// The model's CvProd receives the value before the art-93 adjustment and the clamp;
			// only the vector sees the adjusted apT.
			this.setValueInAlvirexModel("CvProd",apT);
			double beni = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",this.getPosizione());
			this.setValueInAlvirexModel("Beni",beni);
			apT = apT + CalcoliUtili.getEsistenzeUltraArt93(this.getPosizione())  - 
				CalcoliUtili.getRimanenzeUltraArt93(this.getPosizione());	
			double appp = CalcoliUtili.calcolaAbbattimentoF12(this.getPosizione());
			this.setValueInAlvirexModel("SpeseLavDip", appp);
			// Clamp: a negative adjusted value becomes 0, which also sends logApT to 0.
			if (apT < 0) {
				apT = 0;
			}

			double logApT;
			if (apT > 0) {
				logApT = log10(apT);
			}
			else {
				logApT = 0;
			}
			
			double areaBeniNordCom = 0;
			// Codes 1 or 3 select the term. E.g. apT = 1000 gives logApT = 3; with comune = 1 and
			// D03001 = 40 the term is 40 × 3 / 100 = 1.2.
			if ((comune == 1) || (comune == 3)) {
				areaBeniNordCom = getDoubleValue("D03001") * logApT / 100;
			}
			double areaBeniNordProv = 0;
			if ((cProv == 1) || (cProv == 3)) {
				areaBeniNordProv = getDoubleValue("D03101") * logApT / 100;
			}
			double areaBeniNordRegio = 0;
			if ((cReg == 1) || (cReg == 3)) {
				areaBeniNordRegio = getDoubleValue("D03201") * logApT / 100;
			}
			
			
			ris.addElement(new Double(apT));
			ris.addElement(new Double(logApT));
			double spese = CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione());
			ris.addElement(new Double(spese));
			this.setValueInAlvirexModel("SpeseAcqSer", spese);
			this.setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(this.getPosizione()));
			ris.addElement(new Double(appp));
			
			// The adjusted value is recomputed unclamped, and a negative result is dropped, so
			// slot 4 equals the clamped apT plus spese plus appp: a value of -300 gives just spese
			// + appp.
			double valore = CalcoliUtili.getCvProd(this.getPosizione()) + 
				 		 CalcoliUtili.getEsistenzeUltraArt93(this.getPosizione()) - 
				 		 CalcoliUtili.getRimanenzeUltraArt93(this.getPosizione());
			if(valore<0){
				ris.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(
					this.getPosizione()) + appp));
			}else{
				ris.addElement(new Double(valore +
					CalcoliUtili.getSpeseAcquistiServizi(
					this.getPosizione()) + appp));
			}
			
			// Slot 4 is read back by position; its log10 goes into slot 5 when positive, 0
			// otherwise.
			if(((Double)ris.elementAt(4)).doubleValue() > 0){
				ris.addElement(new Double(log10(
				((Double)ris.elementAt(4)).doubleValue())));
			}
			else{
				ris.addElement(new Double(0));
			}
			ris.addElement(new Double(beni));
			// For beni = 10000 slots 7 to 9 hold 4, 100 and about 1584.9; non-positive beni gives
			// 0 in all three.
			if (beni > 0) {
				ris.addElement(new Double(log10(beni)));
			}
			else {
				ris.addElement(new Double(0));
			}

			if (beni > 0) {
				ris.addElement(new Double(Math.sqrt(beni)));
			}
			else {
				ris.addElement(new Double(0));
			}

			if (beni > 0) {
				ris.addElement(new Double(Math.pow(beni, 0.8)));
			}
			else {
				ris.addElement(new Double(0));
			}
			ris.addElement(new Double(getSociFam(1)));
			// Reads logApT from slot 1, so D03301 = 20 and D03401 = 30 with logApT = 3 give 1.5.
			ris.addElement(new Double( (getDoubleValue("D03301") +
									   getDoubleValue("D03401")) *
									 ((Double) ris.elementAt(1)).
									 doubleValue() / 100));
			// Slot 12 sums the three cluster terms computed above.
			ris.addElement(new Double(areaBeniNordCom+areaBeniNordProv+areaBeniNordRegio));
			


		}


		catch (Exception e) {
			// Only logged; the slots added before the failure are returned.
			MetodiUtili.logEccezioni(e);
		}
		return ris;
	}

}
