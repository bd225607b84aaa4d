/*
 * Builds the cluster and regression input vectors for sector TM21E. getAD appends a staffing
 * measure, unit and revenue figures, and many sector shares, two of which are scaled by D04301
 * using elements read back by index. getRegressione sets the territorial clusters and records
 * costs in the model, then appends costs, root and power transforms of beni, fifteen cv caps,
 * cv-scaled shares and two unit-weighted cv terms. Both methods refresh settMercHT from
 * sommaVarCode("TM21E") first. Exceptions are logged and the partial vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM21E extends Calcolo {

	/**
	 * Sector totals, overwritten at the start of each public method before any sommaSetMerc call.
	 */
	Hashtable settMercHT;
	
	public CalcoloTM21E(Hashtable ht){
		super(ht);
	}
	
	public String[] getDescrizioniGruppiOmogenei() {
		return (new String[] {"Grossisti specializzati nella vendita di farine, lieviti, pane, paste alimentari e altri prodotti da forno",	//1
				"Grossisti che effettuano la vendita interna",																				//2
				"Grossisti che effettuano la tentata vendita di formaggi e altri derivati del latte",										//3
				"Grossisti specializzati nella vendita di conserve alimentari e prodotti alimentari in scatola",							//4
				"Grossisti di grandi dimensioni",																							//5
				"Grossisti specializzati nella vendita di oli vegetali e grassi alimentari",												//6
				"Grossisti che effettuano la tentata vendita di dolciumi",																	//7
				"Grossisti che effettuano la tentata vendita di farine, lieviti, pane, paste alimentari e altri prodotti da forno",		//8
				"Grossisti specializzati nella vendita di uova",																			//9
				"Grossisti specializzati nella vendita di dolciumi",																		//10
				"Grossisti specializzati nella vendita di formaggi e altri derivati del latte a marchio proprio",							//11
				"Grossisti con assortimento ampio",																							//12
				"Grossisti specializzati nella vendita di oli vegetali e grassi alimentari a marchio proprio",								//13
				"Grossisti che effettuano la tentata vendita di prodotti congelati e surgelati",											//14
				"Grossisti specializzati nella vendita di formaggi e altri derivati del latte che effettuano la consegna al cliente",		//15
				"Grossisti specializzati nella vendita di latte",																			//16
				"Grossisti specializzati nella vendita di gelati",																			//17
				"Grossisti specializzati nella vendita di prodotti alimentari congelati e surgelati che effettuano la consegna al cliente",	//18
				"Grossisti che commercializzano prevalentemente bevande",																	//19
				"Grossisti che effettuano la tentata vendita di un'ampia gamma di prodotti",												//20
				"Grossisti specializzati nella vendita di prosciutti e altri prodotti di salumeria"											//21
		});
	}
	
	public Vector getAD() {
		double nOrariSett;
		settMercHT = sommaVarCode("TM21E");
		Vector v = new Vector();
		try {
			// norari
			if (!isCodFisc())
				nOrariSett = ( (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") +
						getDoubleValue("A00401")) / 312.0) + getDoubleValue("A00501") +
						( (getDoubleValue("A00802") + getDoubleValue("A00902") + getDoubleValue("A01002") +
								getDoubleValue("A01102") + getDoubleValue("A01202")) / 100.0) + getDoubleValue("A01301");
			else
				nOrariSett = 1 + ( (getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") +
						getDoubleValue("A00401")) / 312.0) + getDoubleValue("A00501") +
						( (getDoubleValue("A00702") + getDoubleValue("A00802") + getDoubleValue("A00902") +
								getDoubleValue("A01002")) / 100.0);

			// The staffing measure never goes below 1. An all-zero record on the non-isCodFisc
			// branch gives 0, which becomes 1.
			if (nOrariSett < 1)
				nOrariSett = 1;
			
			v.addElement(new Double(nOrariSett)); //1

			v.addElement(new Double(getSommaUnitaLocali("B00301"))); // 2

			v.addElement(new Double(getDoubleValue("D00401"))); //3

			// Index 3 adds D00301 and D00501 into one value.
			v.addElement(new Double(getDoubleValue("D00301") +
					getDoubleValue("D00501"))); // 4

			v.addElement(new Double(sommaSetMerc(settMercHT, 206, 206))); //5

			// Shares for sector ranges go to indexes 4 to 9. Indexes 8 and 9 are read back below,
			// so the order up to there must be kept.
			v.addElement(new Double(sommaSetMerc(settMercHT, 401, 406)));//6

			v.addElement(new Double(sommaSetMerc(settMercHT, 301, 301))); //7

			v.addElement(new Double(sommaSetMerc(settMercHT, 302, 302))); //8

			v.addElement(new Double(sommaSetMerc(settMercHT, 303, 305))); //9

			v.addElement(new Double(sommaSetMerc(settMercHT, 501, 501))); //10

			// D04301 times the sector 303-305 share at index 8, divided by 100. Example: D04301=40
			// and a share of 50 gives 20.
			v.addElement(new Double(getDoubleValue("D04301")*
					((Double) v.elementAt(8)).doubleValue() / 100)); //11

			// The same scaling applied to the sector 501 share at index 9.
			v.addElement(new Double(getDoubleValue("D04301")*
					((Double) v.elementAt(9)).doubleValue() / 100)); //12

			v.addElement(new Double(sommaSetMerc(settMercHT, 503, 504))); //13

			v.addElement(new Double(sommaSetMerc(settMercHT, 507, 507))); //14

			v.addElement(new Double(sommaSetMerc(settMercHT, 508, 508))); //15

			v.addElement(new Double(sommaSetMerc(settMercHT, 509, 509))); //16

			// The sector 604 share is the last element, normally at index 16.
			v.addElement(new Double(sommaSetMerc(settMercHT, 604, 604))); //17

		} catch (Exception e) {
           // Logged only, so a failure mid-way yields a shorter vector.
           MetodiUtili.logEccezioni(e);
		}

		return v;

	}

	public Vector getRegressione() {
		settMercHT = sommaVarCode("TM21E");
		Vector v = new Vector();
		try {
			arrayClusterTerr = getClustersTerritoriali("commreg.txt",
					new String[] {"B00101"}, "regionale");
			// Territorial values over the five unit columns from commreg.txt. The code below reads
			// aux[0] to aux[5], so the array needs at least six entries.
			double aux[] = getClustersTerritoriali("commreg.txt",
					new String[] {"B00301", "B00401", "B00501", "B00601", "B00701"}, false, false);

			impostaTerrPonderata(aux);

			// Divisor for both unit-weighted cv terms at the end.
			double totUnitaLocali = getUnitaLocaliCompilate(new String[] {"B00301", "B00401",
					"B00501", "B00601", "B00701"});

			/*-----------------------------------------------------------------*/
			// cv
			double cv = CalcoliUtili.getCvCond(posizione);
			setValueInAlvirexModel("Cv", cv);
			// costi servizi
			double costiServ = CalcoliUtili.getCostoProduzioneServizi(posizione);
			setValueInAlvirexModel("CostoProdSer", costiServ);
			// beni strumentali al netto di ammortamenti
			double beni = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
			setValueInAlvirexModel("Beni", beni);
			// costo del lavoro dipendente e altri collaboratori
			double costiColl = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", costiColl);
			// spese per acquisto servizi
			double spese = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			setValueInAlvirexModel("SpeseAcqSer", spese);
			/*-----------------------------------------------------------------*/

			// cv negativo -> 0
			if (cv < 0)
				v.addElement(new Double(0));
			else
				v.addElement(new Double(cv));

			// Index 1 is services plus purchases, and index 3 adds collaborator costs to them.
			v.addElement(new Double(costiServ + spese));

			v.addElement(new Double(costiColl));

			v.addElement(new Double(costiServ + costiColl + spese));

			v.addElement(new Double(beni));

			// The square root is taken only for positive beni, and 0 is used otherwise. Example:
			// beni=10000 gives 100.
			if (beni > 0)
				v.addElement(new Double(Math.sqrt(beni)));
			else
				v.addElement(new Double(0));

			// beni raised to 0.6, again only when positive. Example: beni=100000 gives 1000.
			if (beni > 0)
				v.addElement(new Double(Math.pow(beni, .6)));
			else
				v.addElement(new Double(0));

			v.addElement(new Double(getColNew(3)));
			v.addElement(new Double(getSociNew(3)));
			v.addElement(new Double(getSociFam(3)));

			// poly ordine 1
			v.addElement(new Double(Math.min(cv, 50000)));
			// The caps use the raw cv, not the clamped value stored at index 0, so a negative cv
			// passes through every cap unchanged. Example: cv=160000 gives 50000 up to 150000,
			// then 160000 for the caps from 170000 upward.
			v.addElement(new Double(Math.min(cv, 60000)));
			v.addElement(new Double(Math.min(cv, 90000)));
			v.addElement(new Double(Math.min(cv, 120000)));
			v.addElement(new Double(Math.min(cv, 130000)));
			v.addElement(new Double(Math.min(cv, 140000)));
			v.addElement(new Double(Math.min(cv, 150000)));
			v.addElement(new Double(Math.min(cv, 170000)));
			v.addElement(new Double(Math.min(cv, 200000)));
			v.addElement(new Double(Math.min(cv, 220000)));
			v.addElement(new Double(Math.min(cv, 250000)));
			v.addElement(new Double(Math.min(cv, 300000)));
			v.addElement(new Double(Math.min(cv, 350000)));
			v.addElement(new Double(Math.min(cv, 400000)));
			v.addElement(new Double(Math.min(cv, 1000000)));

			// cv * quota settore merceologico / 100
			v.addElement(new Double((cv *
					sommaSetMerc(settMercHT, 206, 206)) / 100));

			// cv * quota settore merceologico / 100
			v.addElement(new Double((cv *
					sommaSetMerc(settMercHT, 504, 504)) / 100));

			// cv scaled by D04301 as a percentage. Example: cv=200000 and D04301=25 gives 50000.
			v.addElement(new Double((cv*getDoubleValue("D04301")) / 100));

			// Two unit-weighted cv terms, one for aux[0], aux[1] and aux[3] and one for aux[2],
			// aux[4] and aux[5]. Each is 0 when no units are filled. Example: cv=90000 with 3
			// units, split 1 and 2, gives 30000 and 60000.
			if (totUnitaLocali == 0)
				v.addElement(new Double(0));
			else
				v.addElement(new Double(cv*
						(aux[0] + aux[1] + aux[3]) / totUnitaLocali));

			if (totUnitaLocali == 0)
				v.addElement(new Double(0));
			else
				v.addElement(new Double(cv *
						(aux[2] + aux[4] + aux[5]) / totUnitaLocali));

		} catch (Exception e) {
           MetodiUtili.logEccezioni(e);
		}
		// Returns the vector, which is shorter than normal if an exception cut the build short.
		return v;
	}

}
