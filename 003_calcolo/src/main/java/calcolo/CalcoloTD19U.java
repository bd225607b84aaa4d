/*
 * Gathers the inputs of a scoring model from the position table held by the Calcolo base class.
 * getAD turns workforce figures, local units, sales-network shares and raw-material fields into a
 * Vector of Doubles, ending with six 0/1 flags, each set when a group of D fields sums above zero.
 * getRegressione adds the production value, several powers of the capital goods value and partner
 * and staff measures, and publishes some of them through setValueInAlvirexModel. Both Vector
 * methods catch exceptions, log them and return the vector built so far;
 * getDescrizioniGruppiOmogenei returns the group descriptions.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD19U extends Calcolo {

	public CalcoloTD19U(Hashtable posizione) {
		super(posizione);
	}

	/**
	 * Twelve slots, indexes 0 to 11, each assigned once; the array is rebuilt on every call.
	 */
	public String[] getDescrizioniGruppiOmogenei(){
		String descrizioniGruppiOmogenei[] = new String[12];

		descrizioniGruppiOmogenei[0] = "Imprese di dimensioni medio-grandi specializzate nella produzione di infissi metallici";
		descrizioniGruppiOmogenei[1] = "Imprese specializzate nella produzione di avvolgibili e zanzariere";
		descrizioniGruppiOmogenei[2] = "Imprese di dimensioni medio-grandi specializzate nella produzione ed installazione di tende da sole e tende tecniche";
		descrizioniGruppiOmogenei[3] = "Produttori di carpenteria metallica operanti prevalentemente con imprese di costruzione";
		descrizioniGruppiOmogenei[4] = "Grandi produttori di infissi metallici";
		descrizioniGruppiOmogenei[5] = "Produttori di carpenteria metallica operanti prevalentemente con privati";
		descrizioniGruppiOmogenei[6] = "Imprese specializzate nella produzione di porte e portoni in metallo";
		descrizioniGruppiOmogenei[7] = "Produttori di infissi metallici operanti prevalentemente con privati";
		descrizioniGruppiOmogenei[8] = "Produttori di facciate continue ed infissi metallici";
		descrizioniGruppiOmogenei[9] = "Produttori ed installatori di tende tecniche, tende da sole, avvolgibili e zanzariere";
		descrizioniGruppiOmogenei[10] = "Produttori di infissi metallici operanti prevalentemente con imprese di costruzione";
		descrizioniGruppiOmogenei[11] = "Imprese di piccole dimensioni specializzate nella produzione ed installazione di tende da sole e tende tecniche";


		return descrizioniGruppiOmogenei;
	}

	/**
	 * Each element is known only by its position, so a new line must go where its index is
	 * expected.
	 */
	public Vector getAD(){
		Vector ad = new Vector();

		try{

			double somma_h = getDoubleValue("D00401") +
			getDoubleValue("D00501") +
			getDoubleValue("D00601") +
			getDoubleValue("D00701") +
			getDoubleValue("D00801") +
			getDoubleValue("D00901") +
			getDoubleValue("D01001");

			//LAVORATORI
			if (isCodFisc()){
				// When isCodFisc() is true, the worker count gets an extra 1. For example, days
				// summing to 624 give 2, A01001 = 1, A01101 = 0, percentages A01202..A01702
				// summing to 50 give 0.5, and A01801 = 0, for a total of 3.5, or 4.5 with the
				// extra 1.
				ad.addElement(new Double(
						1+((
							getDoubleValue("A00101")+
							getDoubleValue("A00201")+
							getDoubleValue("A00301")+
							getDoubleValue("A00401")+
							getDoubleValue("A00501")+
							getDoubleValue("A00601")+
							getDoubleValue("A00701")+
							getDoubleValue("A00801")+
							getDoubleValue("A00901")
						)/312+
							getDoubleValue("A01001")+
							getDoubleValue("A01101")+
							(
								getDoubleValue("A01202")+
								getDoubleValue("A01302")+
								getDoubleValue("A01402")+
								getDoubleValue("A01502")+
								getDoubleValue("A01602")+
								getDoubleValue("A01702")
							) /100+
							getDoubleValue("A01801"))

			                ));
			}

			else{
				// Same sum without the added 1, so the two branches always differ by exactly 1 for
				// the same data.
				ad.addElement(new Double(
							(
								getDoubleValue("A00101")+
								getDoubleValue("A00201")+
								getDoubleValue("A00301")+
								getDoubleValue("A00401")+
								getDoubleValue("A00501")+
								getDoubleValue("A00601")+
								getDoubleValue("A00701")+
								getDoubleValue("A00801")+
								getDoubleValue("A00901")
							)/312+
							getDoubleValue("A01001")+
							getDoubleValue("A01101")+
							(
								getDoubleValue("A01202")+
								getDoubleValue("A01302")+
								getDoubleValue("A01402")+
								getDoubleValue("A01502")+
								getDoubleValue("A01602")+
								getDoubleValue("A01702")
							) /100+
							getDoubleValue("A01801")));
							}


			// Local unit counts come from getSommaUnitaLocali, not from getDoubleValue.
			ad.addElement(new Double(getSommaUnitaLocali("B00401"))); // stabilim
			ad.addElement(new Double(getSommaUnitaLocali("B00501"))); //depositi

			//RETE COMMERCIALE

			ad.addElement(new Double(getDoubleValue("C00501"))); //tecn_spec
			// Percentage fields, copied as read.
			ad.addElement(new Double(getDoubleValue("C01201"))); //%_comp_locali
			ad.addElement(new Double(getDoubleValue("C01301"))); //%_cliente_finale
			ad.addElement(new Double(getDoubleValue("C01601"))); //%_prev_fatturato
			ad.addElement(new Double(getDoubleValue("C01801"))); //%_prev_n_commesse

			//MATERIE PRIME
			ad.addElement(new Double(getDoubleValue("D00301"))); //altro_inox
			// Raw-material fields in ascending code order; several numbers in the range are not
			// read.
			ad.addElement(new Double(getDoubleValue("D00401"))); //lamiera_strutt
			ad.addElement(new Double(getDoubleValue("D00501"))); //lamiera_ferro
			ad.addElement(new Double(getDoubleValue("D00601"))); //travi_metalliche
			ad.addElement(new Double(getDoubleValue("D00701"))); //profi_metallici_spec
			ad.addElement(new Double(getDoubleValue("D00801"))); //tondini_ferro
			ad.addElement(new Double(getDoubleValue("D00901"))); //tubolari
			ad.addElement(new Double(getDoubleValue("D01101"))); //nuova_fond_prof
			ad.addElement(new Double(getDoubleValue("D01201"))); //alluminio
			ad.addElement(new Double(getDoubleValue("D01501"))); //lamiera_unita
			ad.addElement(new Double(getDoubleValue("D02001"))); //altre_unita
			ad.addElement(new Double(getDoubleValue("D02101"))); //profi_ser_sintent
			ad.addElement(new Double(getDoubleValue("D02201"))); //profi_ser_alluminio
			ad.addElement(new Double(getDoubleValue("D02301"))); //profi_ind_alluminio
			ad.addElement(new Double(getDoubleValue("D02401"))); //gomma_termoisol
			ad.addElement(new Double(getDoubleValue("D02701"))); //nastri_tecnici
			ad.addElement(new Double(getDoubleValue("D02901"))); //guarnizioni
			ad.addElement(new Double(getDoubleValue("D03001"))); //cemento
			ad.addElement(new Double(getDoubleValue("D03101"))); //ferramenta
			ad.addElement(new Double(getDoubleValue("D03201"))); //imbullonatura


			//(spec. combinate)
			if(getDoubleValue("D07001")+getDoubleValue("D07101")+getDoubleValue("D07201")+getDoubleValue("D07301")+getDoubleValue("D07401")>0){
				// Becomes 1 when D07001..D07401 sum above zero; all zero gives 0. The sum is
				// tested, so opposite-signed values that cancel out also give 0.
				ad.addElement(new Double(1));
			}
			else{
				ad.addElement(new Double(0));
			}

			//(come sopra)
			if((getDoubleValue("D03801")+getDoubleValue("D03901")+getDoubleValue("D04001")+getDoubleValue("D04101"))>0){
				// Same rule over D03801..D04101.
				ad.addElement(new Double(1));
			}
			else{
				ad.addElement(new Double(0));
			}

			//(come sopra)
			if(getDoubleValue("D04201")+getDoubleValue("D04301")+getDoubleValue("D04401")+getDoubleValue("D04501")+getDoubleValue("D04601")+getDoubleValue("D04701")+getDoubleValue("D04801")+getDoubleValue("D04901")>0){
				// Same rule over the eight fields D04201..D04901.
				ad.addElement(new Double(1));
			}
			else{
				ad.addElement(new Double(0));
			}

			//(come sopra)
			if((getDoubleValue("D05501")+getDoubleValue("D05601")+getDoubleValue("D05701")+getDoubleValue("D05801")+getDoubleValue("D05901"))>0){
				// Same rule over D05501..D05901.
				ad.addElement(new Double(1));
			}
			else{
				ad.addElement(new Double(0));
			}

			//(come sopra)
			if((getDoubleValue("D06001")+getDoubleValue("D06101")+getDoubleValue("D06201")+getDoubleValue("D06301"))>0){
				// Same rule over D06001..D06301.
				ad.addElement(new Double(1));
			}
			else{
				ad.addElement(new Double(0));
			}

			//(altre combinate)
			if((getDoubleValue("D06401")+getDoubleValue("D06501")+getDoubleValue("D06601")+getDoubleValue("D06701")+getDoubleValue("D06801")+getDoubleValue("D06901"))>0){
				// Last flag, over D06401..D06901; it is the final element of the vector.
				ad.addElement(new Double(1));
			}
			else{
				ad.addElement(new Double(0));
			}


		}
	catch (Exception  e) {
		MetodiUtili.logEccezioni(e);
		}
		return ad;
	}

	/**
	 * Elements are added in a fixed order, and some values are published by name to the model
	 * along the way.
	 */
	public Vector getRegressione(){
		Vector regressione = new Vector();
		try{
			double varRegr;
			// Read once, from the VAL_BENI_STRUM field, and used for every power and the logarithm
			// below.
			double beniStrumentali = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione); //beni strum
			// Computed at the start and published at once, but only appended near the end of the
			// vector.
			double valLavorDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", valLavorDip);
			// CalcoliUtili.getCvProdCond is called once for the element and again for the
			// published CvProd value.
			regressione.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));
			setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(posizione));

			if (beniStrumentali>0){
				// Powers from 0.9 down to 0.3 follow, each 0 when the value is not positive; for
				// 10000, 0.9 gives about 3981.07 and 0.5 gives 100.
				regressione.addElement(new Double(Math.pow(beniStrumentali,0.9)));  //beni strum
			}
			else {regressione.addElement(new Double(0));}
			// Beni is published as the raw value, not as a power.
			setValueInAlvirexModel("Beni", beniStrumentali);

			if (beniStrumentali>0){
				regressione.addElement(new Double(Math.pow(beniStrumentali,0.7)));  //beni strum
			}
			else {regressione.addElement(new Double(0));}

			if (beniStrumentali>0){
				regressione.addElement(new Double(Math.pow(beniStrumentali,0.6)));  //beni strum
			}
			else {regressione.addElement(new Double(0));}

			if (beniStrumentali>0){
				regressione.addElement(new Double(Math.pow(beniStrumentali,0.5)));  //beni strum
			}
			else {regressione.addElement(new Double(0));}

			if (beniStrumentali>0){
				regressione.addElement(new Double(Math.pow(beniStrumentali,0.4)));  //beni strum
			}
			else {regressione.addElement(new Double(0));}

			if (beniStrumentali>0){
				regressione.addElement(new Double(Math.pow(beniStrumentali,0.3)));  //beni strum
			}
			else {regressione.addElement(new Double(0));}

			// getSociNew, getColNew and getSociFam are called with argument 2, each once for the
			// element and once for the published value.
			regressione.addElement(new Double(getSociNew(2)));
			setValueInAlvirexModel("SociNewPerc", getSociNew(2));

			regressione.addElement(new Double(getColNew(2)));
			setValueInAlvirexModel("ColNew", getColNew(2));

			regressione.addElement(new Double(getSociFam(2)));
			setValueInAlvirexModel("SociFamPerc", getSociFam(2));

			if ( beniStrumentali>1 ){
				// log10 is used only above 1, so a zero or negative value, and 1 itself, are
				// appended as 0.
				varRegr = log10(beniStrumentali);
				regressione.addElement(new Double(varRegr));
			}
			else{
				regressione.addElement(new Double(0));
			}
			regressione.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));
			// Appended here, after the purchases, although it was computed and published at the
			// start.
			regressione.addElement(new Double(valLavorDip));  //spese lavoro dip
			regressione.addElement(new Double(getSommaUnitaLocali("B00401")));
			// The local units count for B00401 is both the last element and the value published as
			// Var1.
			setValueInAlvirexModel("Var1", getSommaUnitaLocali("B00401"));
		}


		catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return regressione;
	}
}
