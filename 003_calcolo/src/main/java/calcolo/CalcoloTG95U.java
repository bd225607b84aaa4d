/*
 * Supplies the input vectors for a six-group activity. `getAD` picks a `NumeroAddetti` formula by
 * `isCodFisc` and then appends a unit count and `D`/`E` field values. `getRegressione` builds 11
 * regressors, each scaled by the share left after the `D00201` percentage. Both methods log any
 * exception and return the partial vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG95U extends Calcolo {

	public CalcoloTG95U(Hashtable p) {
		super(p);
	}

	public Vector getAD() {
		Vector ris = new Vector();
		try {
			// `FORMULA_3` is used when `isCodFisc` holds and `FORMULA_8` otherwise. Either result
			// becomes element 0, ahead of the 13 values below.
			NumeroAddetti n = NumeroAddetti.getInstance(1.0);
			if(isCodFisc()){
				double ad = n.calcola(n.FORMULA_3, getPosizione());
				ris.addElement(new Double(ad));
			}else{
				double ad = n.calcola(n.FORMULA_8, getPosizione());
				ris.addElement(new Double(ad));
			}
			
			ris.addElement(new Double(getSommaUnitaLocali("B00901")));
			ris.addElement(new Double(getDoubleValue("D00501")));
			ris.addElement(new Double(getDoubleValue("D00701")));
			ris.addElement(new Double(getDoubleValue("D01001")));
			ris.addElement(new Double(getDoubleValue("D01101")));
			ris.addElement(new Double(getDoubleValue("D01401")));
			ris.addElement(new Double(getDoubleValue("D01501")));
			ris.addElement(new Double(getDoubleValue("D01601")));
			ris.addElement(new Double(getDoubleValue("D01701")));
			ris.addElement(new Double(getDoubleValue("D01901")));
			ris.addElement(new Double(getDoubleValue("E00901")));
			ris.addElement(new Double(getDoubleValue("E02301")));
			ris.addElement(new Double(getDoubleValue("E02401")));
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}

		return ris;
	}
	
	public String[] getDescrizioniGruppiOmogenei() {
		String[] ris = new String[6];
		ris[0] = "Stabilimenti termali";
		ris[1] = "Centri massaggi";
		ris[2] = "Centri fitness";
		ris[3] = "Centri benessere";
		ris[4] = "Solarium";
		ris[5] = "Centri dimagrimento";
		return ris;
	}

	
	public Vector getRegressione() {
		Vector ris = new Vector();
		try {
			// Every regressor is multiplied by this factor. Example: `D00201`=25 gives 0.75;
			// `D00201`=100 turns all regressors to 0.
			double fattoreNonDeducibile = 1 - getDoubleValue("D00201") / 100;
			// Clamped at 0 before it enters the sums at indexes 2, 4 and 9.
			double cvNetti = Math.max(0, CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione));
			ris.addElement(new Double(cvNetti * fattoreNonDeducibile));
			double speseAcquisti = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			ris.addElement(new Double(speseAcquisti * fattoreNonDeducibile));
			// Indexes 2 and 4 are running sums of revenue, purchases and then the `F12` abatement.
			ris.addElement(new Double((cvNetti + speseAcquisti) * fattoreNonDeducibile));
			double abbattimento = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			ris.addElement(new Double(abbattimento * fattoreNonDeducibile));
			ris.addElement(new Double((cvNetti + speseAcquisti + abbattimento) * fattoreNonDeducibile));
			double altriCosti = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			ris.addElement(new Double(altriCosti * fattoreNonDeducibile));
			ris.addElement(new Double(getSociFam(3) * fattoreNonDeducibile));
			double val = CalcoliUtili.getBeniStrumentaliMobili(posizione);
			ris.addElement(new Double(Math.max(0, val) * fattoreNonDeducibile));
			// Floors the asset value at 1500 before the square root. Example: 900 gives sqrt(1500)
			// ≈ 38.73 before scaling.
			ris.addElement(new Double(Math.pow(Math.max(1500, val), .5d) * fattoreNonDeducibile));
			// The +10 keeps the logarithm's argument positive when all four components are 0.
			ris.addElement(new Double(log10(cvNetti + speseAcquisti + abbattimento + altriCosti + 10) * fattoreNonDeducibile));
			ris.addElement(new Double(getSommaUnitaLocali("B00901") * fattoreNonDeducibile));

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return ris;
	}

}
