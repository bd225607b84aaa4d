/*
 * Derives the inputs for another sector's estimate from declaration fields read through Calcolo.
 * getAD lists an employee count, three totals summed across every row of the multi-row block, a
 * fixed series of D-field values (some summed in pairs or triples), and two Z-field values scaled
 * by the share not covered by D00501. getRegressione lists a staff-plus-partners figure, the
 * revenue base with five capped copies, cost aggregates, movable assets, and a share of revenue
 * set by D02001. Each method catches any exception inside its body, logs it, and returns the
 * positional Vector as filled up to that point.
 */
package calcolo;

import common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM83U extends Calcolo {
	
	public CalcoloTM83U(Hashtable risultati) {
		super(risultati);
	}

	public Vector getAD() throws Exception {
		Vector v = new Vector();
        try {
            double dipInps = 0.0;
            NumeroAddetti addetti = NumeroAddetti.getInstance(1.0D);            
			// Individual firms use FORMULA_3 and all others use FORMULA_8, both with weight 1.0.
			// The resulting count is added unscaled as element 0.
			if (isCodFisc())//Verifica se è ditta individuale
				dipInps = addetti.calcola(addetti.FORMULA_3, getPosizione(), 1.0D);
			else
				dipInps = addetti.calcola(addetti.FORMULA_8, getPosizione(), 1.0D);
			
			v.addElement(new Double(dipInps));

				
			//IMP
			double DIM = 0.0;
			// Three separate passes over the same rows sum B00401, B00601 and B00701. A document
			// with no rows yields 0 for each of the three elements.
			int a = getNumeroQuadriMultipli();
			for (int b = 0; b < a; b++) {
				DIM += getDoubleValueQuadroMultiplo("B00401", b);
			}
			v.addElement(new Double(DIM));

			
			//IMM
			DIM = 0.0;
			int c = getNumeroQuadriMultipli();
			for (int e = 0; e < c; e++)
				DIM += getDoubleValueQuadroMultiplo("B00601", e);
			v.addElement(new Double(DIM));

			
			//DUL
			double DUL = 0.0;
			int g = getNumeroQuadriMultipli();
			for (int h = 0; h < g; h++)
				DUL += getDoubleValueQuadroMultiplo("B00701", h);
			v.addElement(new Double(DUL));

			
			// From here on, each element is a single field value or a fixed sum of fields.
			// Inserting or reordering any of these lines shifts every later index that the
			// consumer reads.
			v.addElement(new Double(getDoubleValue("D00201")));
			v.addElement(new Double(getDoubleValue("D00501")));
			v.addElement(new Double(getDoubleValue("D00801")));
			v.addElement(new Double(getDoubleValue("D00901")));
			v.addElement(new Double(getDoubleValue("D01101")));
			v.addElement(new Double(getDoubleValue("D01201")));
			v.addElement(new Double(getDoubleValue("D01301")));
			v.addElement(new Double(getDoubleValue("D01601")));
			v.addElement(new Double(getDoubleValue("D01901")));
			v.addElement(new Double(getDoubleValue("D02001")));
			v.addElement(new Double(getDoubleValue("D02901")));
			v.addElement(new Double(getDoubleValue("D03001")));
			v.addElement(new Double(getDoubleValue("D03101")));
			v.addElement(new Double(getDoubleValue("D03201")));
			v.addElement(new Double(getDoubleValue("D03701")));
			v.addElement(new Double(getDoubleValue("D04001")));
			v.addElement(new Double(getDoubleValue("D04201")));
			v.addElement(new Double(getDoubleValue("D04301")));
			v.addElement(new Double(getDoubleValue("D04401")));
			v.addElement(new Double(getDoubleValue("D04601")));
			v.addElement(new Double(getDoubleValue("D05601")));
			v.addElement(new Double(getDoubleValue("D07101") + getDoubleValue("D07102")));
			v.addElement(new Double(getDoubleValue("D07001") + getDoubleValue("D07002")));
			v.addElement(new Double(getDoubleValue("D07401") + getDoubleValue("D07501")));
			v.addElement(new Double(getDoubleValue("D08001")));
			v.addElement(new Double(getDoubleValue("D08401") + getDoubleValue("D08501") + getDoubleValue("D08601")));
			// Z00201 here, and Z00301 on the next line, are scaled by the part not covered by
			// D00501. For example, D00501 30 and Z00201 1000 give 0.7 * 1000 = 700.
			v.addElement(new Double( ((100D - getDoubleValue("D00501")) / 100D) * getDoubleValue("Z00201")));
			v.addElement(new Double( ((100D - getDoubleValue("D00501")) / 100D) * getDoubleValue("Z00301")));

		} catch (Exception e) {
			common.MetodiUtili.logEccezioni(e);
		}
		return v;
	}
	
	public String[] getDescrizioniGruppiOmogenei(){
		return new String[]{
			"Grossisti specializzati nel settore della chimica di base", 
			"Grossisti specializzati nel settore della detergenza", 
			"Grossisti specializzati nel settore dei prodotti vernicianti", 
			"Grossisti specializzati nel settore delle materie plastiche e della gomma", 
			"Grossisti specializzati nel settore dei reagenti e/o strumentazione per la ricerca e la diagnostica", 
			"Grossisti specializzati nel settore tessile e conciario", 
			"Grossisti di grandi dimensioni specializzati nel settore tessile e conciario", 
			"Grossisti specializzati nel settore dell'antinquinamento e trattamento delle acque", 
			"Grossisti specializzati nel settore agricolo e del giardinaggio", 
			"Grossisti di grandi dimensioni che operano prevalentemente nel settore agricolo e del giardinaggio", 
			"Grossisti despecializzati", 
			"Grossisti con consegna delle merci da produttore ad utilizzatore", 
			"Grossisti con uscita delle merci da depositi presso terzi",};
	}

	/**
	 * Produces 13 positional elements. The first is a staff-plus-partners figure, followed by the
	 * revenue base ctf, five capped copies of ctf, csm, sbn, ans, the F1/F2 reductions, movable
	 * assets, and aca.
	 */
	public Vector getRegressione() throws Exception {
		Vector v = new Vector();
		double addetti = 0.0D;
		try {
			// Adds A01102 and A01202, divides by 100, subtracts one and floors at 0. A total of
			// 250 gives 1.5, and 80 gives 0.
			addetti = Math.max(0.0D, ((getDoubleValue("A01102") + getDoubleValue("A01202")) / 100D) - 1.0D);
			double smb = ((getDoubleValue("A00702") + getDoubleValue("A00802") + getDoubleValue("A00902") + getDoubleValue("A01002")) / 100D);
			v.addElement(new Double(addetti + smb));
			
			double ctf = Math.max(0.0D, CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione));
			v.addElement(new Double(ctf));

			// Each cap keeps ctf when it is lower. For example, ctf 400000 gives 160000, 300000,
			// 400000, 400000 and 400000.
			v.addElement(new Double(Math.min(ctf, 160000d)));
			v.addElement(new Double(Math.min(ctf, 300000d)));
			v.addElement(new Double(Math.min(ctf, 500000d)));
			v.addElement(new Double(Math.min(ctf, 800000d)));
			v.addElement(new Double(Math.min(ctf, 1000000d)));

			double csm = CalcoliUtili.getSpeseAcquistiServizi(posizione) + CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			v.addElement(new Double(csm)); //CSM

			double sbn= CalcoliUtili.getSpeseAcquistiServizi(posizione);
			v.addElement(new Double(sbn)); // spese acquisto servizi

			// Because sbn is the first term of csm, this difference equals getAltriCostiServizi
			// plus getCostoGodBeniTerLocazione.
			double ans = csm - sbn;
			v.addElement(new Double(ans)); // altri costi csm-sbn

			double f12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			v.addElement(new Double(f12)); //abbattimenti forfettari

			double cob = CalcoliUtili.getBeniStrumentaliMobili(posizione);
			v.addElement(new Double(cob));

			// D02001 is applied as a percentage of the revenue base. For example, 25 with ctf
			// 200000 gives 50000.
			double aca = getDoubleValue("D02001") * ctf/100D;
			v.addElement(new Double(aca));
		} catch (Exception e) {
			common.MetodiUtili.logEccezioni(e);
		}
		return v;
	}
	

}
