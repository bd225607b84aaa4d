/*
 * Turns one taxpayer record, a Hashtable of field codes to values, into the numeric inputs of one
 * sector model: a list of homogeneous-group descriptions, a vector of aggregated and raw answer
 * values, and a vector of regression variables. Both vector builders read values through lookups
 * inherited from Calcolo. getRegressione also pushes selected raw values into a model store
 * through setValueInAlvirexModel as it goes. The vectors carry no keys, so each value is known
 * only by its position, and many regression terms are computed from earlier positions of the same
 * vector, which fixes the order of the appends. On any exception both builders log it and return
 * whatever was appended so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Sector-specific subclass of Calcolo; it keeps no state of its own beyond the inherited record
 * and only adds the three builders below.
 */
public class CalcoloTD20U extends Calcolo {

	/**
	 * The record is passed straight to the Calcolo constructor; nothing else is stored here.
	 */
	public CalcoloTD20U(Hashtable posizione) {
		super(posizione);
	}

	/**
	 * Returns a fresh array on every call, with 36 group descriptions in a fixed order, so a given
	 * index always names the same group.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String[] descrizioni = { 
			"Imprese di fabbricazione di strutture metalliche con installazione e manutenzione prevalentemente esternalizzate",
			"Imprese specializzate nella fabbricazione di prodotti ottenuti con fili metallici",
			"Imprese specializzate nella riparazione e manutenzione di carpenteria",
			"Imprese specializzate nella produzione di forbici",
			"Imprese di produzione di prodotti finiti in metallo e vetro con processo integrato",
			"Imprese specializzate nella produzione di utensili per macchine",
			"Imprese specializzate nella produzione di sistemi e parti per l'arredamento",
			"Imprese specializzate nella produzione di semilavorati e componenti per i comparti della carpenteria ed elettromeccanico ed elettronico",
			"Imprese specializzate nella produzione di strutture metalliche",
			"Imprese di installazione di strutture metalliche anche per conto delle case  costruttrici",
			"Imprese specializzate nella produzione di minuteria metallica",
			"Imprese specializzate nella verniciatura",
			"Imprese monocommittenti di assemblaggio per saldatura",
			"Imprese di fabbricazione di parti ed impianti per il riscaldamento",
			"Imprese di piu' grandi dimensioni specializzate nella verniciatura",
			"Imprese specializzate nella produzione di sistemi e parti per la canalizzazione e gestione dei liquidi",
			"Imprese che realizzano prodotti finiti venduti a catalogo con marchio proprio",
			"Imprese di fabbricazione di prodotti finiti ottenuti per lavorazioni a caldo dei metalli",
			"Imprese specializzate nella produzione di articoli ornamentali per il mercato domestico",
			"Imprese specializzate nella produzione di sistemi di illuminazione",
			"Imprese specializzate nella produzione di serramenti",
			"Imprese produttrici di minuteria metallica per il mercato del tessile abbigliamento",
			"Imprese di fabbricazione di prodotti finiti vari con lavorazioni di gomma e plastica",
			"Imprese di piu' grandi dimensioni con ciclo produttivo parzialmente esternalizzato",
			"Imprese specializzate nella produzione di articoli casalinghi",
			"Imprese specializzate nella produzione di sistemi e parti per la sicurezza",
			"Imprese specializzate nella rifinitura di prodotti di coltelleria e posateria",
			"Imprese specializzate nella produzione di sistemi e parti per la trasmissione del moto",
			"Imprese specializzate nella produzione di parti di impianti di produzione",
			"Imprese di fabbricazione di prodotti per il mercato dell'hobbistica",
			"Imprese di piu' grandi dimensioni specializzate nella produzione di minuteria metallica",
			"Imprese specializzate nei trattamenti protettivi con bagni galvanici",
			"Imprese specializzate nella produzione e manutenzione di strutture metalliche, di serramenti e sistemi di recinzione",
			"Piccole imprese specializzate nella produzione di serramenti e sistemi di recinzione anche verso la clientela privata",
			"Imprese specializzate nella produzione di strutture metalliche con rilevante esternalizzazione delle fasi del ciclo produttivo",
			"Imprese specializzate nella produzione di cisterne, serbatoi e contenitori di grandi dimensioni" };
		return descrizioni;
	}

	/**
	 * Builds the aggregated-data vector in one pass, one Double per append, in the order written;
	 * moving, adding or removing an append shifts the position of every later value.
	 */
	public Vector getAD() {

		Vector v = new Vector();
		// Element 0 is the sum of the nine A fields from A00101 to A00901 divided by 312, so a
		// total of 624 gives 2.0.
		try {
			// addendi per il dato aggregato
			v.addElement(new Double((getDoubleValue("A00101") + getDoubleValue("A00201")
					+ getDoubleValue("A00301") + getDoubleValue("A00401") + getDoubleValue("A00501")
					+ getDoubleValue("A00601") + getDoubleValue("A00701") + getDoubleValue("A00801")
					+ getDoubleValue("A00901")) / 312));
			// Elements 1 to 4 use getSommaUnitaLocali for four B fields, while from element 5 on
			// the values are single getDoubleValue lookups or 0/1 flags.
			v.addElement(new Double(getSommaUnitaLocali("B00401")));
			v.addElement(new Double(getSommaUnitaLocali("B00501")));
			v.addElement(new Double(getSommaUnitaLocali("B00701")));
			v.addElement(new Double(getSommaUnitaLocali("B00801")));
			v.addElement(new Double(getDoubleValue("C00401")));
			v.addElement(new Double(getDoubleValue("C00501")));
			// Only an exact value of 1 yields 1; any other value, such as 2 or 0.5, yields 0, so
			// this element is always 0 or 1.
			if (getDoubleValue("C00701") == 1) {  // variabile dummy
				v.addElement(new Double(1));
			} else {
				v.addElement(new Double(0));
			}
			v.addElement(new Double(getDoubleValue("C00801")));
			v.addElement(new Double(getDoubleValue("C01001")));
			// Same 0/1 mapping for C02601, which sits between C01001 and C00901 rather than in
			// code order.
			if (getDoubleValue("C02601") == 1) { // variabile dummy
				v.addElement(new Double(1));
			} else {
				v.addElement(new Double(0));
			}
			v.addElement(new Double(getDoubleValue("C00901")));
			v.addElement(new Double(getDoubleValue("C01301")));
			v.addElement(new Double(getDoubleValue("C01401")));
			v.addElement(new Double(getDoubleValue("C01501")));
			v.addElement(new Double(getDoubleValue("C02001")));
			v.addElement(new Double(getDoubleValue("C02101")));
			v.addElement(new Double(getDoubleValue("C02301")));
			v.addElement(new Double(getDoubleValue("C02901")));
			v.addElement(new Double(getDoubleValue("C03001")));
			v.addElement(new Double(getDoubleValue("C03201")));
			v.addElement(new Double(getDoubleValue("C03301")));
			v.addElement(new Double(getDoubleValue("C03601")));
			v.addElement(new Double(getDoubleValue("C03701")));
			v.addElement(new Double(getDoubleValue("C03801")));
			v.addElement(new Double(getDoubleValue("C03901")));
			v.addElement(new Double(getDoubleValue("C04001")));
			v.addElement(new Double(getDoubleValue("C04201")));
			v.addElement(new Double(getDoubleValue("C04401")));
			v.addElement(new Double(getDoubleValue("C04501")));
			v.addElement(new Double(getDoubleValue("C04601")));
			v.addElement(new Double(getDoubleValue("C04701")));
			v.addElement(new Double(getDoubleValue("C04801")));
			v.addElement(new Double(getDoubleValue("C04901")));
			v.addElement(new Double(getDoubleValue("C05101")));
			v.addElement(new Double(getDoubleValue("C05201")));
			v.addElement(new Double(getDoubleValue("C05301")));
			v.addElement(new Double(getDoubleValue("C05401")));
			// The D fields follow; most codes from D031 to D050 appear as a 01 then a 02 variant,
			// the 01 one first.
			v.addElement(new Double(getDoubleValue("D00201")));
			v.addElement(new Double(getDoubleValue("D00301")));
			v.addElement(new Double(getDoubleValue("D00401")));
			v.addElement(new Double(getDoubleValue("D00501")));
			v.addElement(new Double(getDoubleValue("D00601")));
			v.addElement(new Double(getDoubleValue("D00701")));
			v.addElement(new Double(getDoubleValue("D00801")));
			v.addElement(new Double(getDoubleValue("D00901")));
			v.addElement(new Double(getDoubleValue("D01001")));
			v.addElement(new Double(getDoubleValue("D01201")));
			v.addElement(new Double(getDoubleValue("D01301")));
			v.addElement(new Double(getDoubleValue("D01401")));
			v.addElement(new Double(getDoubleValue("D01801")));
			v.addElement(new Double(getDoubleValue("D01901")));
			v.addElement(new Double(getDoubleValue("D02001")));
			v.addElement(new Double(getDoubleValue("D02101")));
			v.addElement(new Double(getDoubleValue("D02301")));
			v.addElement(new Double(getDoubleValue("D02401")));
			v.addElement(new Double(getDoubleValue("D02601")));
			v.addElement(new Double(getDoubleValue("D02801")));
			v.addElement(new Double(getDoubleValue("D02901")));
			v.addElement(new Double(getDoubleValue("D03002")));
			v.addElement(new Double(getDoubleValue("D03101")));
			v.addElement(new Double(getDoubleValue("D03102")));
			v.addElement(new Double(getDoubleValue("D03201")));
			v.addElement(new Double(getDoubleValue("D03202")));
			v.addElement(new Double(getDoubleValue("D03301")));
			v.addElement(new Double(getDoubleValue("D03302")));
			v.addElement(new Double(getDoubleValue("D03401")));
			v.addElement(new Double(getDoubleValue("D03402")));
			v.addElement(new Double(getDoubleValue("D03501")));
			v.addElement(new Double(getDoubleValue("D03502")));
			v.addElement(new Double(getDoubleValue("D03601")));
			v.addElement(new Double(getDoubleValue("D03602")));
			v.addElement(new Double(getDoubleValue("D03701")));
			v.addElement(new Double(getDoubleValue("D03702")));
			v.addElement(new Double(getDoubleValue("D03801")));
			v.addElement(new Double(getDoubleValue("D03802")));
			v.addElement(new Double(getDoubleValue("D03901")));
			v.addElement(new Double(getDoubleValue("D03902")));
			v.addElement(new Double(getDoubleValue("D04001")));
			v.addElement(new Double(getDoubleValue("D04002")));
			v.addElement(new Double(getDoubleValue("D04101")));
			v.addElement(new Double(getDoubleValue("D04102")));
			v.addElement(new Double(getDoubleValue("D04201")));
			v.addElement(new Double(getDoubleValue("D04202")));
			v.addElement(new Double(getDoubleValue("D04301")));
			v.addElement(new Double(getDoubleValue("D04302")));
			v.addElement(new Double(getDoubleValue("D04401")));
			v.addElement(new Double(getDoubleValue("D04402")));
			v.addElement(new Double(getDoubleValue("D04501")));
			v.addElement(new Double(getDoubleValue("D04502")));
			v.addElement(new Double(getDoubleValue("D04701")));
			v.addElement(new Double(getDoubleValue("D04702")));
			v.addElement(new Double(getDoubleValue("D04801")));
			v.addElement(new Double(getDoubleValue("D04802")));
			v.addElement(new Double(getDoubleValue("D04901")));
			v.addElement(new Double(getDoubleValue("D04902")));
			v.addElement(new Double(getDoubleValue("D05001")));
			v.addElement(new Double(getDoubleValue("D05002")));
			v.addElement(new Double(getDoubleValue("D05101")));
			v.addElement(new Double(getDoubleValue("D05201")));
			v.addElement(new Double(getDoubleValue("D05401")));
			v.addElement(new Double(getDoubleValue("D05501")));
			v.addElement(new Double(getDoubleValue("D05601")));
			v.addElement(new Double(getDoubleValue("D05701")));
			v.addElement(new Double(getDoubleValue("D05801")));
			v.addElement(new Double(getDoubleValue("D05901")));
			v.addElement(new Double(getDoubleValue("D06001")));
			v.addElement(new Double(getDoubleValue("D06101")));
			v.addElement(new Double(getDoubleValue("D06201")));
			v.addElement(new Double(getDoubleValue("D06301")));
			v.addElement(new Double(getDoubleValue("D06401")));
			v.addElement(new Double(getDoubleValue("D06501")));
			v.addElement(new Double(getDoubleValue("D06601")));
			v.addElement(new Double(getDoubleValue("D06701")));
			v.addElement(new Double(getDoubleValue("D06801")));
			v.addElement(new Double(getDoubleValue("D06901")));
			v.addElement(new Double(getDoubleValue("D07001")));
			v.addElement(new Double(getDoubleValue("D07101")));
			v.addElement(new Double(getDoubleValue("D07201")));
			v.addElement(new Double(getDoubleValue("D07301")));
			v.addElement(new Double(getDoubleValue("D07601")));
			v.addElement(new Double(getDoubleValue("D07701")));
			v.addElement(new Double(getDoubleValue("D07801")));
			v.addElement(new Double(getDoubleValue("D07901")));
			v.addElement(new Double(getDoubleValue("D08001")));
			v.addElement(new Double(getDoubleValue("D08101")));
			// The E fields follow, each a plain lookup.
			v.addElement(new Double(getDoubleValue("E00101")));
			v.addElement(new Double(getDoubleValue("E00201")));
			v.addElement(new Double(getDoubleValue("E00301")));
			v.addElement(new Double(getDoubleValue("E00601")));
			v.addElement(new Double(getDoubleValue("E00801")));
			v.addElement(new Double(getDoubleValue("E00901")));
			v.addElement(new Double(getDoubleValue("E01101")));
			v.addElement(new Double(getDoubleValue("E01201")));
			v.addElement(new Double(getDoubleValue("E01301")));
			v.addElement(new Double(getDoubleValue("E01401")));
			v.addElement(new Double(getDoubleValue("E01501")));
			v.addElement(new Double(getDoubleValue("E01701")));
			v.addElement(new Double(getDoubleValue("E01801")));
			v.addElement(new Double(getDoubleValue("E01901")));
			v.addElement(new Double(getDoubleValue("E02101")));
			v.addElement(new Double(getDoubleValue("E02201")));
			v.addElement(new Double(getDoubleValue("E02301")));
			v.addElement(new Double(getDoubleValue("E02401")));
			v.addElement(new Double(getDoubleValue("E02501")));
			// D04601 comes after the E fields, out of code order, so its position is the last slot
			// rather than one between D045 and D047.
			v.addElement(new Double(getDoubleValue("D04601")));

		} catch (Exception e) {
			// The exception is logged and swallowed, so the caller gets the elements appended
			// before the failure and the vector can be shorter than expected.
			MetodiUtili.logEccezioni(e);
		}
		return v;
	}

	/**
	 * Builds the regression vector in a fixed order: indices 0 to 10 are base values and powers of
	 * the capital-goods value, 11 to 20 are capped or scaled copies of those, and 21 to 28 are
	 * interaction terms read back with elementAt, so each earlier append must exist before the
	 * later ones run.
	 */
	public Vector getRegressione() {
		
	    Vector vec = new Vector();
		try {
		    // Cluster weights for the B00101 units are read from the sd20uter.txt table and set on
		    // the model first; clusters[0] and clusters[7] are used again at the end, so an array
		    // shorter than eight entries throws there and the last terms are lost to the catch.
		    double[] clusters = getClustersTerritoriali("sd20uter.txt", new String[]{"B00101"}, true, false);
		    impostaTerrPonderata(clusters);
			// speseImprese goes both to the model under SpeseLavDip and to vector index 1.
			double speseImprese = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", speseImprese);

			double var1;
			// var1 is kept in a local because index 12 is computed from it later.
			var1 = getDoubleValue("D02601");
			setValueInAlvirexModel("Var1", var1);
			setValueInAlvirexModel("Var2", getDoubleValue("D08301"));

			// Index 0 is getCvProdCond plus X99901 minus X99902, e.g. 100000 + 2000 - 500 =
			// 101500.
			double valX999_01 = getDoubleValue("X99901");
			double valX999_02 = getDoubleValue("X99902");
			double valProdLoc = CalcoliUtili.getCvProdCond(posizione);
			vec.addElement(new Double(valProdLoc + valX999_01 - valX999_02));
			// The model gets the unadjusted getCvProdCond value, not index 0, so the X99901/X99902
			// adjustment reaches only the vector.
			setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(posizione));
			vec.addElement(new Double(speseImprese)); //1
			vec.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili
					.getSpeseAcquistiServizi(posizione));
			// Each of these three helpers is called twice: the result for argument 2 goes to the
			// vector at indices 3, 4 and 5, the result for argument 8 to the model.
			vec.addElement(new Double(getSociNew(2)));
			setValueInAlvirexModel("SociNewPerc", getSociNew(8));
			vec.addElement(new Double(getColNew(2)));
			setValueInAlvirexModel("ColNew", getColNew(8));
			vec.addElement(new Double(getSociFam(2)));
			setValueInAlvirexModel("SociFamPerc", getSociFam(8));
			// beni feeds indices 6 to 10 as powers 0.5, 0.4, 0.6, 0.7 and 0.8, so beni of 10000
			// gives 100 at index 6; zero or negative beni gives 0 in all five, which also keeps
			// Math.pow away from negative bases, where a fractional exponent returns NaN.
			double beni = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
			if (beni > 0) {
				double sqrtBeni = Math.pow(beni, 0.5);
				vec.addElement(new Double(sqrtBeni));
			} else {
				vec.addElement(new Double(0));
			}
			// The model receives raw beni, not any power of it.
			setValueInAlvirexModel("Beni", beni);
			if (beni > 0) {
				vec.addElement(new Double(Math.pow(beni, 0.4)));
			} else {
				vec.addElement(new Double(0));
			}
			if (beni > 0) {
				vec.addElement(new Double(Math.pow(beni, 0.6)));
			} else {
				vec.addElement(new Double(0));
			}			
			if (beni > 0) {
				vec.addElement(new Double(Math.pow(beni, 0.7)));
			} else {
				vec.addElement(new Double(0));
			}
			if (beni > 0) {
				vec.addElement(new Double(Math.pow(beni, 0.8)));
			} else {
				vec.addElement(new Double(0));
			}
			
			// Index 11 caps index 0 at 55000: 40000 stays 40000, while 70000 becomes 55000.
			if (((Double) vec.elementAt(0)).doubleValue() <= 55000) {
				vec.addElement(new Double(((Double) vec.elementAt(0)).doubleValue()));
			} else {
				vec.addElement(new Double(55000));
			}  // 11
			
			// For var1 below 100, index 12 is getCvCond / (100 - var1) * var1, e.g. 8000 / 80 * 20
			// = 2000 for var1 of 20; from 100 up the else branch avoids a zero or negative divisor
			// and uses getCvCond * 100.
			if (var1 < 100) {
				vec.addElement(new Double(CalcoliUtili.getCvCond(posizione) / (100 - var1) * var1));
			} else {
				vec.addElement(new Double(CalcoliUtili.getCvCond(posizione) *100));
			}
			
			// azienda is D08301 * 1000 / beni and stays 0 when beni is not positive, so there is
			// no division by zero; D08301 of 550 with beni of 1000 gives 550.
			double azienda = 0;
			if (beni > 0)
			  azienda = getDoubleValue("D08301") * 1000 / beni;
            // Indices 13 to 20 scale a power of beni by azienda / threshold when azienda is below
            // the threshold and copy it unchanged otherwise: index 6 with 1100 and 971, index 7
            // with 900, index 8 with 530, 550 and 700, index 9 with 1000 and 790; with azienda 550
            // and index 6 at 31.62, index 13 is 31.62 * 550 / 1100 = 15.81.
            if (azienda < 1100) {
            	vec.addElement(new Double(((Double) vec.elementAt(6)).doubleValue() * (azienda / 1100)));
            } else {
            	vec.addElement(new Double(((Double) vec.elementAt(6)).doubleValue()));
  			}
            if (azienda < 971) {
               vec.addElement(new Double(((Double) vec.elementAt(6)).doubleValue() * (azienda / 971)));
            } else {
            	vec.addElement(new Double(((Double) vec.elementAt(6)).doubleValue()));
            }	
            
            if (azienda < 900) {
                vec.addElement(new Double(((Double) vec.elementAt(7)).doubleValue() * (azienda / 900)));
             } else {
            	vec.addElement(new Double(((Double) vec.elementAt(7)).doubleValue()));
             }
            
            // With azienda at 550, index 16 copies index 8 unchanged because 550 is not below 530,
            // index 17 also copies it because 550 is not below 550, and only index 18 scales it by
            // 550 / 700.
            if (azienda < 530) {
                vec.addElement(new Double(((Double) vec.elementAt(8)).doubleValue() * (azienda / 530)));
             } else {
            	vec.addElement(new Double(((Double) vec.elementAt(8)).doubleValue()));
             }
            if (azienda < 550) {
                vec.addElement(new Double(((Double) vec.elementAt(8)).doubleValue() * (azienda / 550)));
             } else {
            	vec.addElement(new Double(((Double) vec.elementAt(8)).doubleValue()));
             }
            if (azienda < 700) {
                vec.addElement(new Double(((Double) vec.elementAt(8)).doubleValue() * (azienda / 700)));
             } else {
            	vec.addElement(new Double(((Double) vec.elementAt(8)).doubleValue()));
            }
            if (azienda < 1000) {
                vec.addElement(new Double(((Double) vec.elementAt(9)).doubleValue() * (azienda / 1000)));
             } else {
            	vec.addElement(new Double(((Double) vec.elementAt(9)).doubleValue()));
             }
            if (azienda < 790) {
                vec.addElement(new Double(((Double) vec.elementAt(9)).doubleValue() * (azienda / 790)));
             } else {
            	vec.addElement(new Double(((Double) vec.elementAt(9)).doubleValue()));
             }
            
            // interazioni con C00201
            
            vec.addElement(new Double(((Double) vec.elementAt(6)).doubleValue() * getDoubleValue("C00201") / 100));
            // Indices 21 and 22 are indices 6 and 8 times C00201 read as a percent, e.g. 100 * 25
            // / 100 = 25, and C00201 itself goes to the model as Var3.
            vec.addElement(new Double(((Double) vec.elementAt(8)).doubleValue() * getDoubleValue("C00201") / 100));
            setValueInAlvirexModel("Var3", getDoubleValue("C00201"));
            
            // interazione con C00301
            
            vec.addElement(new Double(((Double) vec.elementAt(0)).doubleValue() * getDoubleValue("C00301") / 100));
            // Index 23, just appended, is index 0 times C00301 / 100; indices 24 and 25 do the
            // same with C00801 and C00501, and each raw percent goes to the model as Var4, Var5
            // and Var6.
            setValueInAlvirexModel("Var4", getDoubleValue("C00301"));
            
            // interazione con C00801
            
            vec.addElement(new Double(((Double) vec.elementAt(0)).doubleValue() * getDoubleValue("C00801") / 100));
            setValueInAlvirexModel("Var5", getDoubleValue("C00801"));
            
            // interazione con C00501
            
            vec.addElement(new Double(((Double) vec.elementAt(0)).doubleValue() * getDoubleValue("C00501") / 100));
            setValueInAlvirexModel("Var6", getDoubleValue("C00501"));
            
            // cluster territoriali rapportati al numero di unita' locali
            double nu = Math.max(getUnitaLocaliCompilate(new String[]{"B00101"}),1);
            
            // nu is at least 1, so a record with no compiled units divides by 1 rather than 0;
            // indices 26 to 28 are indices 6, 6 and 7 times clusters[0], clusters[7] and
            // clusters[7] per unit, e.g. 100 * 0.6 / 2 = 30.
            vec.addElement(new Double(((Double) vec.elementAt(6)).doubleValue() * clusters[0] / nu));
            vec.addElement(new Double(((Double) vec.elementAt(6)).doubleValue() * clusters[7] / nu));
            vec.addElement(new Double(((Double) vec.elementAt(7)).doubleValue() * clusters[7] / nu));
		    
		} catch (Exception e) {
			// The exception is logged and the partial vector returned; a failure in the cluster
			// lookup leaves it empty.
			MetodiUtili.logEccezioni(e);
		}
		return vec;
	}
	
}
