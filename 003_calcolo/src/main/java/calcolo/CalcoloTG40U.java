/*
 * Builds positional input vectors from form values read through the Calcolo base class. getAD
 * aggregates D-rows, often summing a row's odd columns 01, 03, 05 and 07 apart from its even ones.
 * getRegressione first derives an admitted share and a remaining share, then scales most cost
 * indicators by both before appending them. getDescrizioniGruppiOmogenei supplies nineteen group
 * names. In each vector an element's meaning depends only on the order of the addElement calls.
 * Any exception ends building, and the partial vector is returned after logging.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG40U extends Calcolo {

	public CalcoloTG40U (Hashtable currentValuesTabs) {
		super(currentValuesTabs);

	}

	public Vector getAD() throws Exception {
		Vector ad40 = new Vector();
		try {
			// D00101, D00501 and D01201 are not appended directly: D00501 enters through the
			// adjusted value below, and all three feed the zero test further on.
			ad40.addElement(new Double(getDoubleValue("D00201")));

			ad40.addElement(new Double(getDoubleValue("D00301")));

			ad40.addElement(new Double(getDoubleValue("D00401")));

			ad40.addElement(new Double(getDoubleValue("D00601")));
			ad40.addElement(new Double(getDoubleValue("D00701")));
			ad40.addElement(new Double(getDoubleValue("D00801")));
			ad40.addElement(new Double(getDoubleValue("D00901")));
			ad40.addElement(new Double(getDoubleValue("D01001")));
			ad40.addElement(new Double(getDoubleValue("D01101")));
			ad40.addElement(new Double(getDoubleValue("D05201")));
			// This is the excess of D00501 over D05201, never below 0.
			double d5ecc = Math.max(0, getDoubleValue("D00501") - getDoubleValue("D05201"));
			// Example: D00501 = 300 with D05201 = 120 gives 180, with D05201 = 400 gives 0, and
			// with D05201 = 0 the unchanged 300 is used.
			if (getDoubleValue("D05201") > 0)
				ad40.addElement(new Double(d5ecc));
			else
				ad40.addElement(new Double(getDoubleValue("D00501")));

			// Sums the odd columns 01 to 07 of rows D013 to D016 plus column 01 of rows D019 to
			// D022; the total is reused in the zero test below.
			double d013 = (getDoubleValue("D01301") + getDoubleValue("D01303") + getDoubleValue("D01305") + getDoubleValue("D01307")) +
			(getDoubleValue("D01401") + getDoubleValue("D01403") + getDoubleValue("D01405") + getDoubleValue("D01407")) +
			(getDoubleValue("D01501") + getDoubleValue("D01503") + getDoubleValue("D01505") + getDoubleValue("D01507")) +
			(getDoubleValue("D01601") + getDoubleValue("D01603") + getDoubleValue("D01605") + getDoubleValue("D01607")) +
			getDoubleValue("D01901") + getDoubleValue("D02001") + getDoubleValue("D02101") + getDoubleValue("D02201");

			ad40.addElement(new Double(d013));
			// d017 and d018 follow the same odd-column pattern for rows D017 and D018, each adding
			// one row from D023 or D024.
			double d017 = getDoubleValue("D01701") + getDoubleValue("D01703") + getDoubleValue("D01705") + getDoubleValue("D01707") + getDoubleValue("D02301");
			ad40.addElement(new Double(d017));
			double d018 = getDoubleValue("D01801") + getDoubleValue("D01803") + getDoubleValue("D01805") + getDoubleValue("D01807") + getDoubleValue("D02401");
			ad40.addElement(new Double(d018));
			// These pairs add a D026 or D028 column to a D030 to D034 row; d026, d0262, d0263,
			// d028 and d029 are all reused in the zero test.
			double d026 = getDoubleValue("D02601") + getDoubleValue("D03001");
			ad40.addElement(new Double(d026));
			double d0262 = getDoubleValue("D02602") + getDoubleValue("D03101");
			ad40.addElement(new Double(d0262));
			double d0263 = getDoubleValue("D02603") + getDoubleValue("D03201");
			ad40.addElement(new Double(d0263));
			double d028 = getDoubleValue("D02801") + getDoubleValue("D03401");
			ad40.addElement(new Double(d028));
			double d029 = getDoubleValue("D02901") + getDoubleValue("D02903") + getDoubleValue("D02905") + getDoubleValue("D02907") + getDoubleValue("D03501");
			ad40.addElement(new Double(d029));

			ad40.addElement(new Double(getDoubleValue("D05301")));

			// Even-column counterparts: column 02 of rows D019 to D022, then columns 02, 04, 06
			// and 08 of rows D013 to D016.
			ad40.addElement(new Double(getDoubleValue("D01902") + getDoubleValue("D02002") + getDoubleValue("D02102") + getDoubleValue("D02202")));
			ad40.addElement(new Double(getDoubleValue("D01302") + getDoubleValue("D01304") + getDoubleValue("D01306") + getDoubleValue("D01308") +
					(getDoubleValue("D01402") + getDoubleValue("D01404") + getDoubleValue("D01406") + getDoubleValue("D01408")) +
					(getDoubleValue("D01502") + getDoubleValue("D01504") + getDoubleValue("D01506") + getDoubleValue("D01508")) +
					(getDoubleValue("D01602") + getDoubleValue("D01604") + getDoubleValue("D01606") + getDoubleValue("D01608"))));

			// The element equals D02301 only when rows D001 to D012 sum to zero, D02301 is
			// positive, and the listed aggregates together with D02604 and D03301 sum to zero; in
			// every other case it is 0.
			if (getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + getDoubleValue("D00401") +
					getDoubleValue("D00501") + getDoubleValue("D00601") + getDoubleValue("D00701") + getDoubleValue("D00801") +
					getDoubleValue("D00901") + getDoubleValue("D01001") + getDoubleValue("D01101") + getDoubleValue("D01201") == 0 
					&&
					getDoubleValue("D02301") > 0 &&
					d013 + d018 + d026 + d0262 + d0263 + getDoubleValue("D02604") + getDoubleValue("D03301") + d028 + d029 == 0)
				ad40.addElement(new Double(getDoubleValue("D02301")));
			else
				ad40.addElement(new Double(0));

			// The D001 to D003 sum times the D004 to D009 sum, divided by 100; sums of 2 and 50
			// give 1.
			ad40.addElement(new Double((getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301")) *
					(getDoubleValue("D00401") + getDoubleValue("D00501") + getDoubleValue("D00601") + getDoubleValue("D00701") + getDoubleValue("D00801") + getDoubleValue("D00901")) / 100));
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return ad40;
	}

	public String[] getDescrizioniGruppiOmogenei() {
		// Nineteen descriptions in a fixed order, at indices 0 to 18.
		String[] descrizioni = new String[19];
		//	DESCRIZIONE GRUPPI OMOGENEI 40
		descrizioni[0] = "Imprese di locazione specializzate in fabbricati ad uso commerciale/industriale";
		descrizioni[1] = "Imprese grandi di compravendita e/o valorizzazione immobiliare";
		descrizioni[2] = "Imprese che effettuano prevalentemente affitto di terreni";
		descrizioni[3] = "Imprese specializzate in sviluppo di progetti immobiliari, stime, valutazioni e studi di fattibilita'";
		descrizioni[4] = "Imprese medio-piccole di compravendita e/o valorizzazione immobiliare";
		descrizioni[5] = "Imprese di locazione di medie dimensioni specializzate in immobili residenziali";
		descrizioni[6] = "Imprese di locazione di centri commerciali";
		descrizioni[7] = "Grandi imprese di locazione specializzate in immobili residenziali";
		descrizioni[8] = "Imprese di compravendita di aree edificabili e/o valorizzazione immobiliare";
		descrizioni[9] = "Imprese medio-grandi di compravendita e/o valorizzazione immobiliare";
		descrizioni[10] = "Imprese che locano fabbricati ad altro uso";
		descrizioni[11] = "Imprese che effettuano compravendita di terreni non agricoli";
		descrizioni[12] = "Imprese di locazione";
		descrizioni[13] = "Imprese di locazione specializzate in fabbricati ad uso ufficio";
		descrizioni[14] = "Imprese che affittano terreni agricoli";
		descrizioni[15] = "Piccole imprese di locazione specializzate in immobili residenziali";
		descrizioni[16] = "Piccole imprese di compravendita e/o valorizzazione immobiliare";
		descrizioni[17] = "Imprese che locano immobili commerciali/industriali quasi esclusivamente al cliente principale";
		descrizioni[18] = "Imprese con attivita' mista di compravendita e locazione";
		return descrizioni;
	}

	public Vector getRegressione() throws Exception {
		Vector indDiStudio = new Vector();
		try {
			String[] chiaviTerrCoerenza = { "B00101" };

			// The cost base for quotaAmmessa: CvProse, D08101 and MD02501 minus D08001 and
			// MD02401, plus further CalcoliUtili cost items, with the third-party goods cost taken
			// net of its Canoni part.
			double costiCalcolo =
					CalcoliUtili.getCvProse(getPosizione()) +
					getDoubleValue("D08101") +
					getDoubleValue("MD02501") -
					getDoubleValue("D08001") -
					getDoubleValue("MD02401") +
					CalcoliUtili.getAltriCostiServizi(getPosizione()) 
					+
					(CalcoliUtili.getCostoGodBeniTer(getPosizione()) - CalcoliUtili.getCostoGodBeniTerCanoni(getPosizione())) +
					CalcoliUtili.calcolaAbbattimentoF12(getPosizione()) +
					CalcoliUtili.getAmmortamentiMobStrum(getPosizione()) +
					CalcoliUtili.getIntOneriFin(getPosizione());
			// The revenue-side balance compared against the cost base: D08101, RimanenzeUltraArt93
			// and MD02501 minus D08001, EsistenzeUltraArt93 and MD02401.
			double ricaviCalcolo =
					getDoubleValue("D08101") + CalcoliUtili.getRimanenzeUltraArt93(getPosizione()) + getDoubleValue("MD02501") -
					(getDoubleValue("D08001") + CalcoliUtili.getEsistenzeUltraArt93(getPosizione()) + getDoubleValue("MD02401"));

			// quota ammessa: valore di X99901 oppure, se -1, calcolata da ricavi e costi
			double quotaAmmessa;
			// When X99901 is -1 the share is derived: zero costs give 1, revenue above costs gives
			// 0, and otherwise it is 1 minus the non-negative revenue share of costs. For example,
			// revenue 30 over costs 120 gives 0.75, and negative revenue gives 1. Any other X99901
			// value is used as given.
			if(getDoubleValue("X99901")== -1){
				if(costiCalcolo == 0){
					quotaAmmessa = 1;
				} else {
					if (ricaviCalcolo > costiCalcolo){
						quotaAmmessa = 0;
					}
					else {
						quotaAmmessa = 1 - Math.max(ricaviCalcolo, 0)/ costiCalcolo;
					}
				}
			} else {
				quotaAmmessa = getDoubleValue("X99901");
			}
			// The share left after the D00801 percentage: D00801 = 20 gives 0.8 and D00801 = 0
			// gives 1.
			double quotaRestante = (100 - getDoubleValue("D00801")) / 100;
			setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProd(getPosizione()));
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
			setValueInAlvirexModel("SpeseLavDip",CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
			// Sets terrCoerenza, a field not declared in this class, from sgprovtr.txt; this
			// method does not read it afterwards.
			terrCoerenza = getCluster("sgprovtr.txt", chiaviTerrCoerenza, true, true, 2, 5);

			// r1 is floored at 0 and then scaled only by quotaRestante, not by quotaAmmessa.
			double r1 =
				Math.max(
					getDoubleValue("D08001") + getDoubleValue("MD02401") + CalcoliUtili.getEsistenzeUltraArt93(getPosizione()) - getDoubleValue("D08101") -
					getDoubleValue("MD02501") - CalcoliUtili.getRimanenzeUltraArt93(getPosizione()),
					0) *
				quotaRestante;

			indDiStudio.addElement(new Double(r1));

			double cvProd = CalcoliUtili.getCvProd(getPosizione());
			// Scaled by both shares, then floored at 0; a base of 1000 with quotaAmmessa 0.75 and
			// quotaRestante 0.8 gives 600.
			double cos =
				Math.max(0, (cvProd - getDoubleValue("D08001") - getDoubleValue("MD02401") + getDoubleValue("D08101") + getDoubleValue("MD02501")) * quotaAmmessa * quotaRestante);

			indDiStudio.addElement(new Double(cos));

			indDiStudio.addElement(new Double(r1 + cos));

			double speseAcq = CalcoliUtili.getSpeseAcquistiServizi(getPosizione()) * quotaAmmessa * quotaRestante;
			indDiStudio.addElement(new Double(speseAcq));

			indDiStudio.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione()) * quotaAmmessa * quotaRestante));

			double speseLavDip = CalcoliUtili.calcolaAbbattimentoF12(getPosizione()) * quotaAmmessa * quotaRestante;
			indDiStudio.addElement(new Double(speseLavDip));

			// Sums four elements that are already scaled, so no share is applied again.
			indDiStudio.addElement(new Double(cos + r1 + speseAcq + speseLavDip));

			double beniStrum = 0;
			// The log is taken only from 1 upward, so values between 0 and 1 give 0 rather than a
			// negative log; the power variants below need only a positive stock.
			if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) >= 1)
				beniStrum = Math.log(CalcoliUtili.getBeniStrumentaliMobili(getPosizione())) / Math.log(10) * quotaAmmessa * quotaRestante;
			indDiStudio.addElement(new Double(beniStrum));
			setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));
			beniStrum = 0;
			if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0)
				beniStrum = CalcoliUtili.getBeniStrumMobiliElevatoA(0.4, getPosizione()) * quotaAmmessa * quotaRestante;
			indDiStudio.addElement(new Double(beniStrum));

			beniStrum = 0;
			if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0)
				beniStrum = CalcoliUtili.getBeniStrumMobiliElevatoA(0.5, getPosizione()) * quotaAmmessa * quotaRestante;
			indDiStudio.addElement(new Double(beniStrum));

			double beniStrumMobili = 0;
			if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0)
				beniStrumMobili = CalcoliUtili.getBeniStrumMobiliElevatoA(0.7, getPosizione()) * quotaAmmessa * quotaRestante;
			indDiStudio.addElement(new Double(beniStrumMobili));

			indDiStudio.addElement(new Double(getSociFam(1) * quotaAmmessa * quotaRestante));
			// costo and r repeat the cos and r1 bases without any share, so the cap below applies
			// to unscaled amounts.
			double costo = Math.max(cvProd - getDoubleValue("D08001") - getDoubleValue("MD02401") + getDoubleValue("D08101") + getDoubleValue("MD02501"), 0);

			double r = Math.max(getDoubleValue("D08001") + getDoubleValue("MD02401") + CalcoliUtili.getEsistenzeUltraArt93(getPosizione()) -
					getDoubleValue("D08101") - getDoubleValue("MD02501") - CalcoliUtili.getRimanenzeUltraArt93(getPosizione())
					, 0);

			// Capped at 40000 before scaling: an unscaled total of 55000 with shares 0.75 and 0.8
			// yields 40000 * 0.6 = 24000.
			double sp = Math.min(costo + r + CalcoliUtili.calcolaAbbattimentoF12(getPosizione()) +
					CalcoliUtili.getSpeseAcquistiServizi(getPosizione()), 40000);
			indDiStudio.addElement(new Double(sp * quotaAmmessa * quotaRestante));
			
            // From here on most elements are raw D-row values or column sums appended without
            // shares; only the MD00701 and MD01101 elements are scaled.
            double dato=0;
            dato=getDoubleValue("D02504");
            indDiStudio.addElement(new Double(dato));

            dato=getDoubleValue("D02603");
            indDiStudio.addElement(new Double(dato));

            dato=getDoubleValue("D02602");
            indDiStudio.addElement(new Double(dato));
            
            dato=getDoubleValue("D02601");
            indDiStudio.addElement(new Double(dato));
            
            dato=getDoubleValue("D02604");
            indDiStudio.addElement(new Double(dato));
            
            // The even columns of row D025 appear singly and in several partial sums, so a change
            // to one column moves several elements.
            dato=getDoubleValue("D02502")+getDoubleValue("D02504");
            indDiStudio.addElement(new Double(dato));
            
            dato=getDoubleValue("D02506")+getDoubleValue("D02508");
            indDiStudio.addElement(new Double(dato));
            
            dato=getDoubleValue("D02504")+getDoubleValue("D02506")+getDoubleValue("D02508");
            indDiStudio.addElement(new Double(dato));
            
            dato=getDoubleValue("D02501")+getDoubleValue("D02503")+getDoubleValue("D02505")+getDoubleValue("D02507");
            indDiStudio.addElement(new Double(dato));
            
            dato=getDoubleValue("D02502")+getDoubleValue("D02504")+getDoubleValue("D02506")+getDoubleValue("D02508");
            indDiStudio.addElement(new Double(dato));
            
            dato=getDoubleValue("D02701")+getDoubleValue("D02703");
            indDiStudio.addElement(new Double(dato));
            
            dato=getDoubleValue("D02702")+getDoubleValue("D02704");
            indDiStudio.addElement(new Double(dato));
            
            dato=getDoubleValue("D02701")+getDoubleValue("D02702")+getDoubleValue("D02703")+getDoubleValue("D02704");
            indDiStudio.addElement(new Double(dato));
			
            dato=getDoubleValue("D04701");
            indDiStudio.addElement(new Double(dato));
            
            dato=getDoubleValue("D04801");
            indDiStudio.addElement(new Double(dato));
            
            dato=getDoubleValue("MD00701");
            indDiStudio.addElement(new Double(dato * quotaAmmessa * quotaRestante));
            
            dato=getDoubleValue("MD01101");
            indDiStudio.addElement(new Double(dato * quotaAmmessa * quotaRestante));
            
            // The odd columns of row D029 are summed here without D03501, unlike d029 in getAD;
            // the even columns follow as the last element.
            dato=getDoubleValue("D02901")+getDoubleValue("D02903")+getDoubleValue("D02905")+getDoubleValue("D02907");
            indDiStudio.addElement(new Double(dato));
            
            dato=getDoubleValue("D02506");
            indDiStudio.addElement(new Double(dato));
            
            dato=getDoubleValue("D02508");
            indDiStudio.addElement(new Double(dato));
            
            dato=getDoubleValue("D02502");
            indDiStudio.addElement(new Double(dato));
            
            dato=getDoubleValue("D02902")+getDoubleValue("D02904")+getDoubleValue("D02906")+getDoubleValue("D02908");
            indDiStudio.addElement(new Double(dato));
	            
		} catch (Exception e) {
			// An exception stops appending; earlier elements remain, and the shorter vector is
			// returned.
			MetodiUtili.logEccezioni(e);
		}
		return indDiStudio;
	}
}
