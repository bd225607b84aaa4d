/*
 * Builds the descriptive and regression vectors for itinerant food and beverage trade on top of
 * Calcolo. Both builders first refill settMercHT from sommaVarCode("TM03A") and read sector
 * percentages from it with sommaSetMerc. getAD combines unit-local B fields, sector percentages, a
 * banded D00201 and the D and Z fields. getRegressione combines CalcoliUtili aggregates, three
 * territorial cluster models registered in order, revenue shares by cluster and revenue shares by
 * sector. The order of the addElement calls fixes each variable's position, and an exception is
 * logged with the partial vector returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * CalcoloUM03A.java
 * Questa classe gestisce i calcoli per il commercio ambulante di prodotti alimentari e bevande.
 * Eredita la classe Calcolo.
 */
public class CalcoloUM03A extends Calcolo {

	/**
	 * Hashtable nella quale inserire le informazioni relative ai settori merceologici.
	 */
	Hashtable settMercHT;

	/**
	 * Costruttore passante una Hashtable di variabili.
	 * @param variabili Hashtable
	 */
	public CalcoloUM03A(Hashtable variabili) {
		super(variabili);
	}

	/**
	 * Funzione che restituisce le descrizioni dei gruppi omogenei.
	 * @return String[]
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		// Position k describes homogeneous group k+1; the array holds 18 groups.
		return new String[]{
					"Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di prodotti lattiero caseari e salumi", //1
					"Ambulanti prevalentemente itineranti specializzati nella vendita di prodotti lattiero caseari e salumi", //2
					"Ambulanti specializzati nella vendita di carni fresche, congelate e surgelate", //3
					"Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di frutta, verdura e ortaggi", //4
					"Ambulanti prevalentemente itineranti specializzati nella vendita di frutta, verdura e ortaggi", //5
					"Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di prodotti alimentari confezionati, conservati, secchi e scatolame", //6
					"Ambulanti prevalentemente itineranti specializzati nella vendita di prodotti alimentari confezionati, conservati, secchi e scatolame", //7
					"Ambulanti specializzati nella vendita di prodotti di gastronomia (panini, tramezzini, ecc.)", //8
					"Ambulanti specializzati nella vendita di prodotti di gastronomia (panini, tramezzini, ecc.) e bevande", //9
					"Ambulanti specializzati nella vendita di bevande", //10
					"Ambulanti specializzati nella vendita di pesce fresco", //11
					"Ambulanti specializzati nella vendita di pesce fresco e prodotti surgelati e congelati", //12
					"Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di prodotti alimentari surgelati e congelati", //13
					"Ambulanti prevalentemente itineranti specializzati nella vendita di prodotti alimentari surgelati e congelati", //14
					"Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di prodotti da forno, cioccolato e dolciumi, pasticceria", //15
					"Ambulanti specializzati nella vendita di prodotti da forno, cioccolato e dolciumi, pasticceria", //16
					"Ambulanti specializzati nella vendita di gelati",
					"Ambulanti prevalentemente a posteggio fisso ubicati in prossimita' di edifici religiosi, siti archeologici e monumenti"}; //18
	}

	/**
	 * Funzione per la costruzione del vector nel quale inserire tutte le variabili descrittive
	 * utilizzate per i postulati.
	 * @return Vector
	 */
	public Vector getAD() {
		// Refilled on every call, so the field reflects whichever builder ran last.
		settMercHT = sommaVarCode("TM03A");
		Vector vettoreAD = new Vector();
		try {
			// B1
			double totUL = 0;
			// B1 is the mean of B00301 over the compiled local units: a sum of 12 across 3 units
			// gives 4. With none it is 0.
			totUL = getUnitaLocaliCompilate(new String[]{"B00301"});
			if (totUL > 0) {
				vettoreAD.addElement(new Double(getSommaUnitaLocali("B00301") / totUL));
			} else {
				vettoreAD.addElement(new Double(0));
			}
			// B2
			double varB2 = getSommaUnitaLocali("B00401");
			vettoreAD.addElement(new Double(varB2));
			// B3
			double varB3 = getDoubleValue("B08201") + getDoubleValue("B08301");
			vettoreAD.addElement(new Double(varB3));
			// settori merceologici
			vettoreAD.addElement(new Double(sommaSetMerc(settMercHT, 1, 1)));
			vettoreAD.addElement(new Double(sommaSetMerc(settMercHT, 2, 2)));
			vettoreAD.addElement(new Double(sommaSetMerc(settMercHT, 3, 3)));
			vettoreAD.addElement(new Double(sommaSetMerc(settMercHT, 5, 5)));
			vettoreAD.addElement(new Double(sommaSetMerc(settMercHT, 6, 6)));
			vettoreAD.addElement(new Double(sommaSetMerc(settMercHT, 7, 7)));
			vettoreAD.addElement(new Double(sommaSetMerc(settMercHT, 8, 8)));
			vettoreAD.addElement(new Double(sommaSetMerc(settMercHT, 9, 9)));
			vettoreAD.addElement(new Double(sommaSetMerc(settMercHT, 10, 10)));
			vettoreAD.addElement(new Double(sommaSetMerc(settMercHT, 11, 11)));
			// D1
			vettoreAD.addElement(new Double(getDoubleValue("D00201")));
			// D2
			double varD2 = 0.0d;
			// D00201 is mapped to bands: 0 to 0, up to 49 to 1, up to 74 to 2, up to 99 to 3, and
			// exactly 100 to 4. A value such as 99.5, above 100 or negative matches no branch and
			// stays 0; 60 gives 2.
			if (getDoubleValue("D00201") == 0) {
				varD2 = 0;
			} else if ((getDoubleValue("D00201") > 0.0) && (getDoubleValue("D00201") <= 49.0)) {
				varD2 = 1;
			} else if ((getDoubleValue("D00201") > 49.0) && (getDoubleValue("D00201") <= 74.0)) {
				varD2 = 2;
			} else if ((getDoubleValue("D00201") > 74.0) && (getDoubleValue("D00201") <= 99.0)) {
				varD2 = 3;
			} else if (getDoubleValue("D00201") == 100) {
				varD2 = 4;
			}
			vettoreAD.addElement(new Double(varD2));
			// D3
			double varD3 = 0.0d;
			// A flag: 1 when D04101 is positive, otherwise 0.
			if (getDoubleValue("D04101") > 0) {
				varD3 = 1;
			}
			vettoreAD.addElement(new Double(varD3));
			// D4
			vettoreAD.addElement(new Double(getDoubleValue("D04201")));
			// D5
			vettoreAD.addElement(new Double(getDoubleValue("D04301")));
			// The Z00101 and Z00201 values are appended after D5 as the last two elements.
			vettoreAD.addElement(new Double(getDoubleValue("Z00101")));
			vettoreAD.addElement(new Double(getDoubleValue("Z00201")));
		} catch (Exception e) {
			// The vector keeps only the elements added before the exception.
			MetodiUtili.logEccezioni(e);
		}
		return vettoreAD;
	}

	/**
	 * Funzione per la costruzione del vector nel quale inserire tutte le variabili descrittive
	 * utilizzate per i postulati.
	 * @return Vector
	 */
	public Vector getRegressione() {
		// Elements 0–10 are equipment value, revenue, log revenue, worker counts, VAT and costs.
		// Two cluster revenue shares and three sector revenue shares follow.
		settMercHT = sommaVarCode("TM03A");
		Vector vettoreReg = new Vector();
		try {

			//imm_materiali
			double temp = max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 0d);
			vettoreReg.addElement(new Double(temp));

			//ricavi
			double ricavi_netti = max(0, CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione));
			// The next element is log10(ricavi_netti + 10). Revenue of 0 gives 1.0 and 990 gives
			// 3.0.
			vettoreReg.addElement(new Double(ricavi_netti));

			//log10(ricavi + 10)
			vettoreReg.addElement(new Double(Math.log10(ricavi_netti + 10)));

			//soci tutti
			double soci = getSociNew(3);
			// The same value 3 is passed to getSociNew and getColNew, and their sum is added as a
			// third element.
			vettoreReg.addElement(new Double(soci));

			//collaboratori familiari
			double collaboratori = getColNew(3);
			vettoreReg.addElement(new Double(collaboratori));

			//soci tutti + collaboratori familiari
			vettoreReg.addElement(new Double(soci + collaboratori));

			double iva = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			vettoreReg.addElement(new Double(iva));

			double acquisti = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			vettoreReg.addElement(new Double(acquisti));

			// costi sums three CalcoliUtili amounts and costi_terz the last two of them. The
			// element at 572 adds the VAT amount to costi.
			double costi = CalcoliUtili.getSpeseAcquistiServizi(posizione) + CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			vettoreReg.addElement(new Double(costi));

			double costi_terz = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			vettoreReg.addElement(new Double(costi_terz));

			vettoreReg.addElement(new Double(costi + iva));

			double perc = 0.0d;
			double perc1 = 0.0d;
			double perc2 = 0.0d;

			//Cluster Generale
			setValueInAlvirexModel("ClusterGenerale", (double) getCluster("comtr.txt", new String[]{"B00101"}, false, false));
			addTerr(getModel("ClusterGenerale"));

			//Cluster Specifico 1
			double clusterSpecifico = getClusterAnagrafico("sm21ter.txt", "provinciale");
			setValueInAlvirexModel("ClusterSpecifico1", clusterSpecifico);
			addTerr(getModel("ClusterSpecifico1"));

			//Cluster Specifico 2
			double clusterSpecifico2 = getClusterAnagrafico("commreg.txt", "regionale");
			setValueInAlvirexModel("ClusterSpecifico2", clusterSpecifico2);
			addTerr(getModel("ClusterSpecifico2"));

			// The denominator adds the B08201 and B08301 units to the summed B00401, so the shares
			// below are fractions of all these units.
			double totUL = getSommaUnitaLocali("B00401") + getDoubleValue("B08201") + getDoubleValue("B08301");

			//cluster 1 e 4
			if (totUL > 0) {
				// Example: totUL 10 (B00401 sum 6, B08201 3, B08301 1), 4 units in clusters 1 or 4
				// and revenue 100000. This gives perc 40000. With clusterSpecifico 4 and D04401 =
				// 1, perc1 adds 4/10 × 100000, for 80000 in total. D04401 cannot be both at most 2
				// and equal to 3, so perc1 and perc2 are never both set.
				perc = getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 1, 4);
				perc /= totUL;
				perc *= ricavi_netti;
				if ((clusterSpecifico == 1 || clusterSpecifico == 4) && (getDoubleValue("D04401") == 0 || getDoubleValue("D04401") == 1 || getDoubleValue("D04401") == 2)) {
					perc1 = getDoubleValue("B08201") + getDoubleValue("B08301");
					perc1 /= totUL;
					perc1 *= ricavi_netti;
				}
				if ((clusterSpecifico2 == 1 || clusterSpecifico2 == 4) && getDoubleValue("D04401") == 3) {
					perc2 = getDoubleValue("B08201") + getDoubleValue("B08301");
					perc2 /= totUL;
					perc2 *= ricavi_netti;
				}
			} else {
				perc = 0;
			}
			vettoreReg.addElement(new Double(perc + perc1 + perc2));

			//cluster 3 e 5
			perc = 0;
			// The three terms must be reset, or the cluster 1/4 amounts would carry into the
			// cluster 3/5 element.
			perc1 = 0;
			perc2 = 0;
			if (totUL > 0) {
				// The same rules as above, for clusters 3 and 5 of each model.
				perc = getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 3, 5);
				perc /= totUL;
				perc *= ricavi_netti;
				if ((clusterSpecifico == 3 || clusterSpecifico == 5) && (getDoubleValue("D04401") == 0 || getDoubleValue("D04401") == 1 || getDoubleValue("D04401") == 2)) {
					perc1 = getDoubleValue("B08201") + getDoubleValue("B08301");
					perc1 /= totUL;
					perc1 *= ricavi_netti;
				}
				if ((clusterSpecifico2 == 3 || clusterSpecifico2 == 5) && getDoubleValue("D04401") == 3) {
					perc2 = getDoubleValue("B08201") + getDoubleValue("B08301");
					perc2 /= totUL;
					perc2 *= ricavi_netti;
				}
			} else {
				perc = 0;
			}
			vettoreReg.addElement(new Double(perc + perc1 + perc2));

			// settore 1
			double val_1 = ricavi_netti;
			val_1 /= 100.0d;
			val_1 *= sommaSetMerc(settMercHT, 1, 1);
			vettoreReg.addElement(new Double(val_1));
			// settore 7
			double val_2 = ricavi_netti;
			val_2 /= 100.0d;
			val_2 *= sommaSetMerc(settMercHT, 7, 7);
			vettoreReg.addElement(new Double(val_2));
			// settori 21-22
			double val_3 = ricavi_netti;
			val_3 /= 100.0d;
			val_3 *= sommaSetMerc(settMercHT, 21, 22);
			vettoreReg.addElement(new Double(val_3));
		} catch (Exception e) {
			// Elements added before the exception remain in the returned vector.
			MetodiUtili.logEccezioni(e);
		}
		return vettoreReg;
	}
}
