/*
 * Turns declaration fields into two ordered vectors of Double values: getAD collects raw and
 * aggregated fields, while getRegressione derives cost and asset measures through CalcoliUtili and
 * sends some of them to the model with setValueInAlvirexModel instead of, or as well as, the
 * vector. The constructor only hands the quadri table to Calcolo, and both methods then read
 * values through inherited accessors such as getDoubleValue and getSommaUnitaLocali. Each call
 * builds a fresh Vector, and on an exception logs it and returns the elements added so far.
 * getDescrizioniGruppiOmogenei supplies a fixed list of eleven group descriptions.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloSG98U extends Calcolo {

	/**
	 * Keeps no state of its own; everything the calculations read comes from what the superclass
	 * builds from quadri.
	 */
	public CalcoloSG98U(Hashtable quadri) {
		super(quadri);
	}

	/**
	 * Appends forty values, and each one's position is simply its append order: two B aggregates
	 * first, then one element per D code and one per E code.
	 */
	public Vector getAD() throws Exception  {
		Vector vars = new Vector();
		try {
			// Position 0 sums B00601 across the local units instead of reading a single field.
			vars.addElement(new Double( getSommaUnitaLocali("B00601")));
			String[] nomiQuadroBquestionario = {"B00401","B00501","B00601"};
			// Position 1 combines the three B fields in this array with B00701 through the
			// inherited helper, so it depends on the array's order and content.
			vars.addElement(new Double( getQMConSommaMax(nomiQuadroBquestionario,"B00701") ));
			// From here each code adds exactly one element, so inserting, removing or reordering a
			// line shifts every later position.
			vars.addElement(new Double( getDoubleValue("D00101") ));
			vars.addElement(new Double( getDoubleValue("D00201") ));
			vars.addElement(new Double( getDoubleValue("D00301") ));
			vars.addElement(new Double( getDoubleValue("D00401") ));
			vars.addElement(new Double( getDoubleValue("D00501") ));
			vars.addElement(new Double( getDoubleValue("D00601") ));
			vars.addElement(new Double( getDoubleValue("D00701") ));
			vars.addElement(new Double( getDoubleValue("D00801") ));
			vars.addElement(new Double( getDoubleValue("D01001") ));
			vars.addElement(new Double( getDoubleValue("D01701") ));
			vars.addElement(new Double( getDoubleValue("D01901") ));
			vars.addElement(new Double( getDoubleValue("D02001") ));
			vars.addElement(new Double( getDoubleValue("D02101") ));
			vars.addElement(new Double( getDoubleValue("D02201") ));
			vars.addElement(new Double( getDoubleValue("D02301") ));
			vars.addElement(new Double( getDoubleValue("D02401") ));
			vars.addElement(new Double( getDoubleValue("D02501") ));
			vars.addElement(new Double( getDoubleValue("D02801") ));
			vars.addElement(new Double( getDoubleValue("D03001") ));
			vars.addElement(new Double( getDoubleValue("D03101") ));
			vars.addElement(new Double( getDoubleValue("D03301") ));
			vars.addElement(new Double( getDoubleValue("D03601") ));
			vars.addElement(new Double( getDoubleValue("D03701") ));
			vars.addElement(new Double( getDoubleValue("D03801") ));
			vars.addElement(new Double( getDoubleValue("D03901") ));
			vars.addElement(new Double( getDoubleValue("D04001") ));
			vars.addElement(new Double( getDoubleValue("D04101") ));
			vars.addElement(new Double( getDoubleValue("D04501") ));
			vars.addElement(new Double( getDoubleValue("E00101") ));
			vars.addElement(new Double( getDoubleValue("E00201") ));
			vars.addElement(new Double( getDoubleValue("E00301") ));
			vars.addElement(new Double( getDoubleValue("E00401") ));
			vars.addElement(new Double( getDoubleValue("E00501") ));
			vars.addElement(new Double( getDoubleValue("E00601") ));
			vars.addElement(new Double( getDoubleValue("E00901") ));
			vars.addElement(new Double( getDoubleValue("E01201") ));
			vars.addElement(new Double( getDoubleValue("E02201") ));
			vars.addElement(new Double( getDoubleValue("E02901") ));
		}
		catch (Exception e)  {
			// The exception is logged, not rethrown, so the caller gets a shorter vector rather
			// than an error.
			MetodiUtili.logEccezioni(e);
		}
		return vars;
	}


	/**
	 * Builds a new eleven-entry array on each call, in a fixed order.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] {"Laboratori specializzati nella riparazione di telefoni cellulari"
				,"Riparatori di biliardi, biliardini, flipper e videogiochi"
				,"Laboratori che effettuano riparazioni di vario genere"
				,"Laboratori specializzati nella riparazione di biciclette"
				,"Laboratori specializzati nella riparazione di serrature e duplicazione di chiavi"
				,"Laboratori specializzati nella modifica e riparazione non sartoriale di articoli di vestiario"
				,"Imprese specializzate nell'affilatura di utensili per l'industria"
				,"Riparatori di apparecchiature alberghiere"
				,"Laboratori di affilatura utensili che svolgono anche attivita' di vendita"
				,"Laboratori specializzati nella riparazione di attrezzature sportive"
				, "Laboratori specializzati nella riparazione ed accordatura di strumenti musicali"
		};
	}


	/**
	 * The vector gets ten values, in order F01, F03 to F10 and F12; F02 and F11 go only to the
	 * model.
	 */
	public Vector getRegressione() throws Exception {
		Vector vars = new Vector();

		try {
			//----------------- F01 -----------------------
			double z1 = CalcoliUtili.getCvProdCond(getPosizione());
			vars.addElement(new Double(z1));
			setValueInAlvirexModel("CvProd", z1);
			//----------------- F02 -----------------------
			z1 = CalcoliUtili.getCostoProduzioneServizi(getPosizione());
			// F02 is stored in the model but never appended, so F03 takes position 1.
			setValueInAlvirexModel("CostoProdSer", z1);
			//----------------- F03 -----------------------
			z1 = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			vars.addElement(new Double(z1));
			// F03 is appended and also sent to the model as SpeseLavDip, recomputed by a second
			// call rather than reusing z1.
			setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));
			//----------------- F04 -----------------------
			z1 =  CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
			vars.addElement(new Double(z1));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
			//----------------- F05 -----------------------
			z1 = CalcoliUtili.getAltriCostiServizi(getPosizione());
			vars.addElement(new Double(z1));
			//----------------- F06 -----------------------
			z1 = CalcoliUtili.getSpeseAcquistiServizi(getPosizione()) +
			CalcoliUtili.getAltriCostiServizi(getPosizione()) ;
			// F06 is the sum of the F04 and F05 values, and F07 below adds F03 as well; both
			// recompute their parts through CalcoliUtili.
			vars.addElement(new Double(z1));
			//----------------- F07 -----------------------
			z1 = CalcoliUtili.calcolaAbbattimentoF12(getPosizione()) +
			CalcoliUtili.getSpeseAcquistiServizi(getPosizione()) +
			CalcoliUtili.getAltriCostiServizi(getPosizione()) ;
			vars.addElement(new Double(z1));
			//----------------- F08 -----------------------
			z1 =getSociFam(3) ;
			vars.addElement(new Double(z1));
			//----------------- F09 -----------------------
			if( CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0 ) {
				// The helper is called only when the mobile assets are positive; otherwise 0 is
				// appended, so F09 and F10 always fill their positions.
				z1 = CalcoliUtili.getBeniStrumMobiliElevatoA(0.3, getPosizione());
				vars.addElement(new Double(z1));
			}
			else vars.addElement(new Double(0));
			//----------------- F10 -----------------------
			if( CalcoliUtili.getBeniStrumentaliMobili(getPosizione()) > 0 ) {
				z1 =CalcoliUtili.getBeniStrumMobiliElevatoA(0.4, getPosizione());
				vars.addElement(new Double(z1));
			}
			else vars.addElement(new Double(0));
			//----------------- F11 -----------------------
			z1 = CalcoliUtili.getStock(getPosizione());
			// F11 only feeds the model as Beni and adds no element.
			setValueInAlvirexModel("Beni", z1);
			//----------------- F12 -----------------------
			z1 =getSommaUnitaLocali("B00401") ;
			// F12, the sum of B00401 over local units, is the last element.
			vars.addElement(new Double(z1));
		} catch (Exception e)  {
			// Any failure leaves the vector truncated at the step that threw.
			MetodiUtili.logEccezioni(e);
		}
		return vars;
	}

}
