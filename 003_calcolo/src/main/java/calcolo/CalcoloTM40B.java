/*
 * Builds two ordered Double vectors and eight group labels from the position table. getAD mixes
 * products of items, a worker count and two private helpers: getMq_med averages B00301 over
 * compiled units, and getWriogior sums B00401 over multi-frame records whose B00501 equals 2.
 * getRegressione first resolves three territorial cluster values, storing each in the model and
 * registering it with addTerr. It then reuses two of them, together with Z01601, to decide which
 * cv shares enter a combined territorial term. Each method logs its exceptions and returns what it
 * has built so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM40B extends Calcolo {

	public CalcoloTM40B(Hashtable posizione) {
		super(posizione);
	}

	@SuppressWarnings("unchecked")
	public Vector getAD() throws Exception {
		Vector ad = new Vector();

		try {

			ad.addElement(new Double(getDoubleValue("Z00101") * getDoubleValue("D02701")));
			// When D00101 and D02701 are each 0 or 1, exactly one of these four products is
			// nonzero. For example, D00101=1 and D02701=0 leave only D00101*(1-D02701) times the
			// B00401 sum.
			ad.addElement(new Double(getDoubleValue("D00101") * getDoubleValue("D02701") * getSommaUnitaLocali("B00401")));
			ad.addElement(new Double(getDoubleValue("D00101") * (1.0 - getDoubleValue("D02701")) * getSommaUnitaLocali("B00401")));
			ad.addElement(new Double((1.0 - getDoubleValue("D00101")) * getDoubleValue("D02701") * getSommaUnitaLocali("B00401")));
			ad.addElement(new Double((1.0 - getDoubleValue("D00101")) * (1.0 - getDoubleValue("D02701")) * getSommaUnitaLocali("B00401")));
			// The same four-way split is repeated with D00201 in place of the unit-local sum.
			ad.addElement(new Double(getDoubleValue("D00101") * getDoubleValue("D00201") * getDoubleValue("D02701")));
			ad.addElement(new Double(getDoubleValue("D00101") * getDoubleValue("D00201") * (1 - getDoubleValue("D02701"))));
			ad.addElement(new Double((1.0 - getDoubleValue("D00101")) * getDoubleValue("D00201") * getDoubleValue("D02701")));
			ad.addElement(new Double((1.0 - getDoubleValue("D00101")) * getDoubleValue("D00201") * (1.0 - getDoubleValue("D02701"))));

			NumeroAddetti m;
			double eAg;

			m = NumeroAddetti.getInstance(1.0);
			// Exactly one value is appended, from FORMULA_3 when isCodFisc() holds and from
			// FORMULA_8 otherwise, so later indexes stay fixed.
			if (isCodFisc()) {
				eAg = m.calcola(m.FORMULA_3, getPosizione(), 1.0);
				ad.addElement(new Double(eAg));
			} else {
				eAg = m.calcola(m.FORMULA_8, getPosizione(), 1.0);
				ad.addElement(new Double(eAg));
			}

			ad.addElement(new Double(getMq_med()));

			String[] itemUl = {"B00501"};

			// Appends a 1.0 or 0.0 indicator from controlloCampo on B00501 with 2.0, not the
			// item's own value.
			if (controlloCampo(itemUl[0], 2.0)) {
				ad.addElement(new Double(1.0));
			} else {
				ad.addElement(new Double(0.0));
			}

			ad.addElement(new Double(getDoubleValue("B10401") + getDoubleValue("B10501")));
			ad.addElement(new Double(getWriogior()));
			ad.addElement(new Double(getDoubleValue("D00301")));
			ad.addElement(new Double(getDoubleValue("D01901")));

			ad.addElement(new Double(getDoubleValue("D02301")));

		} catch (Exception ex) {
			// On failure the vector is returned with only the elements appended before the
			// exception.
			MetodiUtili.logEccezioni(ex);
		}

		return ad;
	}

	public String[] getDescrizioniGruppiOmogenei() {
		return new String[]{"Ambulanti itineranti di fiori, piante e sementi",
							"Ambulanti a posteggio fisso localizzati in prossimita' di cimiteri",
							"Ambulanti a posteggio fisso localizzati in mercati rionali",
							"Ambulanti a posteggio fisso di piu' grandi dimensioni",
							"Ambulanti organizzati in chiosco e localizzati in prossimita' di cimiteri",
							"Commercio ambulante a posteggio fisso organizzato in chiosco",
							"Ambulanti itineranti che operano prevalentemente in mercati rionali",
							"Ambulanti a posteggio fisso"};

	}

	/**
	 * Appends fifteen elements when nothing fails: cv, clipped beni, three cost figures, seven
	 * capped cv copies, getSociFam(3), the combined territorial term and a cv percentage.
	 */
	@SuppressWarnings("unchecked")
	public Vector getRegressione() throws Exception {
		Vector reg = new Vector();

		try {

            String[] itemClusterUl = null;            
            double clusterA1;
            double clusterA3;
            double cv;
            double beni;
            double costi;
			
			//Territorialita' comunale
			itemClusterUl = new String[3];
    		itemClusterUl[0] = "B00101";
    		itemClusterUl[1] = "B00301";
    		itemClusterUl[2] = "B00401";
    		// All three cluster values reach the model before any vector element is appended.
    		// addTerr is called once per level, in the order comunale, provinciale, regionale.
    		double comAB = getCluster("comtr.txt", itemClusterUl, false, false); 
    		setValueInAlvirexModel("ClusterGenerale", comAB);
    		addTerr(getModel("ClusterGenerale", "Territorialita' comunale"));
    		
    		//Territorialita' provinciale
    		clusterA1 = getClusterAnagrafico("sm21ter.txt", "provinciale");
    		setValueInAlvirexModel("ClusterSpecifico1", clusterA1);
    		addTerr(getModel("ClusterSpecifico1", "Territorialita' provinciale"));
    		
    		//Territorialita' regionale
    		clusterA3 = getClusterAnagrafico("commreg.txt","regionale");
    		setValueInAlvirexModel("ClusterSpecifico2", clusterA3);
    		addTerr(getModel("ClusterSpecifico2", "Territorialita' regionale"));
    		
			cv = CalcoliUtili.getCvCond(getPosizione());
			reg.addElement(new Double(cv));
			setValueInAlvirexModel("Cv", cv);

			beni = max(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()), 0.0);
			reg.addElement(new Double(beni));
			setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));

			// costi adds the F12 figure to the two service costs, and the next two elements split
			// it into the two-cost sum and the F12 figure alone.
			costi = CalcoliUtili.getCostoProduzioneServizi(getPosizione()) +
					CalcoliUtili.calcolaAbbattimentoF12(getPosizione()) +
					CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
			reg.addElement(new Double(costi));
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
			setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));

			reg.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(getPosizione()) +
					CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));

			reg.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(getPosizione())));
			// With cv = 18000 the seven capped elements are 14000, 16000, 17000, then 18000 four
			// times.
			reg.addElement(new Double(min(cv, 14000)));
			reg.addElement(new Double(min(cv, 16000)));
			reg.addElement(new Double(min(cv, 17000)));
			reg.addElement(new Double(min(cv, 20000)));
			reg.addElement(new Double(min(cv, 22000)));
			reg.addElement(new Double(min(cv, 25000)));
			reg.addElement(new Double(min(cv, 43000)));
			reg.addElement(new Double(getSociFam(3)));

			double territAlimAbb = 0.0;
			double territAlimU = 0.0;
			double territAlimPesce = 0.0;

			// addGenV, the B00401 unit sum plus B10401 and B10501, is the divisor for all three
			// territorial shares.
			double addGenV = getSommaUnitaLocali("B00401") + getDoubleValue("B10401") + getDoubleValue("B10501");
			double territAlim = getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 3, 5);
			double clusterA2;
			
			clusterA2 = getDoubleValue("Z01601");        
	        	        
			// A divisor of zero or below leaves all three terms at 0. With cv 50000, addGenV 4,
			// territAlim 2 and B10401+B10501 = 2, territAlimU is 25000, and the term rises to
			// 50000 when clusterA1 is 3 and Z01601 is 1.
			if (addGenV > 0.0) {
				territAlimU = cv * territAlim / addGenV;
				// Z01601 cannot be both in 0..2 and equal to 3, so at most one of territAlimAbb
				// and territAlimPesce is nonzero. The first depends on clusterA1 and the second on
				// clusterA3.
				if ((clusterA1 == 3 || clusterA1 == 5) && (clusterA2 == 0 || clusterA2 == 1 || clusterA2 == 2)) {
					territAlimAbb = cv * (getDoubleValue("B10401") + getDoubleValue("B10501")) / addGenV;
				}
				if ((clusterA3 == 3 || clusterA3 == 5) && clusterA2 == 3) {
					territAlimPesce = cv * (getDoubleValue("B10401") + getDoubleValue("B10501")) / addGenV;
				}
			}

			reg.addElement(new Double(territAlimU + territAlimAbb + territAlimPesce));
			
			// cv 40000 with Z00101 at 25 gives 10000.
			reg.addElement(new Double(cv * getDoubleValue("Z00101") / 100.0));

		} catch (Exception ex) {
			MetodiUtili.logEccezioni(ex);
		}

		return reg;
	}

	@SuppressWarnings("unchecked")
	private double getMq_med() throws Exception {
		// Returns 0.0 when no B00301 unit is compiled, otherwise the sum divided by the count, for
		// example 120 over 3 gives 40.
		double mq_med = 0.0;
		double m2 = 0.0;
		String[]  itemUl = {"B00301"};

		try {
			double ul = getUnitaLocaliCompilate(itemUl);

			if (ul > 0) {
				m2 = getSommaUnitaLocali("B00301");
				mq_med = m2 / ul;
			}

		} catch (Exception ex) {
			MetodiUtili.logEccezioni(ex);
		}

		return mq_med;
	}

	/**
	 * Visits every multi-frame index from 0 to getNumeroQuadriMultipli()-1 and adds B00401 only
	 * where B00501 is exactly 2. Frames (2,10), (1,5) and (2,7) give 17.
	 */
	private double getWriogior() throws Exception {
		double ingROF = 0.0;

		try {
			int numeroQuadri = getNumeroQuadriMultipli();
			for (int i = 0; i < numeroQuadri; i++) {
				if (getDoubleValueQuadroMultiplo("B00501", i) == 2) {
					ingROF = ingROF + getDoubleValueQuadroMultiplo("B00401", i);
				}
			}
		} catch (Exception ex) {
			MetodiUtili.logEccezioni(ex);
		}

		return ingROF;
	}
}
