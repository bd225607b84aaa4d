package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloSM81U extends Calcolo {

	/**
	 * The position table is passed unchanged to the parent, which holds it for all later lookups.
	 */
	public CalcoloSM81U(Hashtable posizione) {
		super(posizione);
	}

	/**
	 * Metodo che riceve dalla classe padre la posizione aziendale e restituisce
	 * un Vector contenente i campi AD rieletti con il metodo dei CFS per il modulo
	 * compilato che preso in esame.
	 * @return  Vector contenente i campi AD rieletti con il metodo dei CFS
	 * calcolati sul modulo corrente.
	 */
	public Vector getAD() {
		Vector ADriel = new Vector();
		try {
			double y = 0;      //variabile di appoggio per i calcoli

			//CALCOLO A102
			y = this.getDoubleValue("A00101") + this.getDoubleValue("A00201") + this.getDoubleValue("A00301") + this.getDoubleValue("A00401");
			// Dividing by 312 turns the summed A001 to A004 day counts into a full-time
			// equivalent, e.g. 624 days give 2.0; the result is the first element of the vector,
			// so the order here must not change.
			y = y / 312;
			ADriel.addElement(new Double(y));

			//CALCOLO B005
			double B00501 = 0;
			double B01501 = 0;
			int numQuadri1 = this.getNumeroQuadriMultipli();
			for (int i = 0; i < numQuadri1; i++) {
				// Each multiple frame contributes its own B005 and B015, so both are summed over
				// every frame; with zero frames the loop never runs and both totals stay 0.
				B00501 = B00501 + this.getDoubleValueQuadroMultiplo("B00501", i);
				B01501 = B01501 + this.getDoubleValueQuadroMultiplo("B01501", i);

			}

			//metto il valore di B005 ottenuto nel vector
			ADriel.addElement(new Double(B00501));

			//metto il valore di B015 ottenuto nel Vector
			ADriel.addElement(new Double(B01501));

			//valori delle colonne dei codici da D007 a D045
			ADriel.addElement(new Double(this.getDoubleValue("D00701")));
			ADriel.addElement(new Double(this.getDoubleValue("D00801")));
			ADriel.addElement(new Double(this.getDoubleValue("D00901")));
			ADriel.addElement(new Double(this.getDoubleValue("D01001")));
			ADriel.addElement(new Double(this.getDoubleValue("D01401")));
			ADriel.addElement(new Double(this.getDoubleValue("D01601")));
			ADriel.addElement(new Double(this.getDoubleValue("D01901")));
			ADriel.addElement(new Double(this.getDoubleValue("D02001")));
			ADriel.addElement(new Double(this.getDoubleValue("D02101")));
			ADriel.addElement(new Double(this.getDoubleValue("D03701")));
			ADriel.addElement(new Double(this.getDoubleValue("D04201")));
			ADriel.addElement(new Double(this.getDoubleValue("D04501")));

			//Se il contenuto del quadro D046 e' 1 metto nel vector di "riportare ad 1" il valore 1
			int riportareAd1 = 0;
			// Only an exact value of 1 sets the flag; any other number, including 2 or 0.5, leaves
			// it at 0.
			if (this.getDoubleValue("D04601") == 1)
				riportareAd1 = 1;
			ADriel.addElement(new Double(riportareAd1));

			//codice D052
			ADriel.addElement(new Double(this.getDoubleValue("D05201")));
			//codice D057
			ADriel.addElement(new Double(this.getDoubleValue("D05701")));
			//codice D065
			y = this.getDoubleValue("D06501")+this.getDoubleValue("D06502")/312;
			ADriel.addElement(new Double(y));
			//codice D074
			ADriel.addElement(new Double(this.getDoubleValue("D07401")));

			//Codici E003 E006
			ADriel.addElement(new Double(this.getDoubleValue("E00302")));
			ADriel.addElement(new Double(this.getDoubleValue("E00601")));

		} catch(Exception e) {
			// Any exception is logged and the partial vector is still returned, so callers may
			// receive fewer elements than the full list and must not assume a fixed size.
			MetodiUtili.logEccezioni(e);
		}
		return ADriel;
	}

	/**
	 * Array indices match the group numbers listed in getRegressione, so both must be kept in the
	 * same order.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		String[] descrizioni = new String[7];
		descrizioni[0] = "Grossisti specializzati nel commercio di lubrificanti";
		descrizioni[1] = "Grossisti specializzati nel commercio di GPL";
		descrizioni[2] = "Grossisti specializzati nel commercio di gasolio per riscaldamento";
		descrizioni[3] = "Grossisti che riforniscono la rete";
        descrizioni[4] = "Grossisti specializzati nel commercio di carbone";
        descrizioni[5] = "Grossisti specializzati nel commercio di legna da ardere";
        descrizioni[6] = "Grossisti non specializzati";
		return descrizioni;
	}

	/**
	 * Each value is appended in a fixed order that the regression consumes by position; several
	 * are also stored in the model under a name, which the min terms and the square root are not.
	 */
	public Vector getRegressione() {
		Vector lista = new Vector();
		try {
			//Gruppo 0: grossisti specializzati nel commercio di lubrificanti
			//Gruppo 1: Grossisti specializzati nel commercio di GPL
			//Gruppo 2: grossisti specializzati nel commercio di gasolio per riscaldamento
			//Gruppo 3: grossisti che riforniscono la rete;
			//Gruppo 4: Grossisti specializzati nel commercio di carbone
			//Gruppo 5: grossisti specializzati nel commercio di legna da ardere
			//Gruppo 6: grossisti non specializzati;


			//calcolo il valore della variabile cv pervenuto
			double valCVCond = CalcoliUtili.getCvCond(posizione);
			lista.addElement(new Double(valCVCond));
			this.setValueInAlvirexModel("Cv", valCVCond);

			//calcolo la somma dei costi della produzione di servizi e
			//della spesa per l'acquisizione di servizi
			double valCosServSpeSer = CalcoliUtili.getCostoProduzioneServizi(posizione) +
									  CalcoliUtili.getSpeseAcquistiServizi(posizione);
			lista.addElement(new Double(valCosServSpeSer));
			this.setValueInAlvirexModel("CostoProdServSpesAcquServ", valCosServSpeSer);

			//calcolo il valore dei beni strumentali ammortizzabili pervenuto
			double valBenStr = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
			lista.addElement(new Double(valBenStr));
			this.setValueInAlvirexModel("Beni", valBenStr);

			//calcolo il valore delle spese per il lavoro dipendente
			double speLavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			lista.addElement(new Double(speLavDip));
			this.setValueInAlvirexModel("SpeseLavDip", speLavDip);

			//valore somma di soci, prevalenti e assoc. in partecipazione
			double x;
			// When A011 is filled, one unit is subtracted from the total, e.g. 1+1+2 gives 3; when
			// it is zero the plain sum of A007 and A009 is used.
			if(this.getDoubleValue("A01101") == 0)
				x = this.getDoubleValue("A00701")+this.getDoubleValue("A00901");
			else
				x =  this.getDoubleValue("A00701") + this.getDoubleValue("A00901") + this.getDoubleValue("A01101") - 1;
			lista.add(new Double(x));
			this.setValueInAlvirexModel("SociPrevAssoPrevCollFami", x);

            // spese operative
			double speseOperative = CalcoliUtili.getCostoProduzioneServizi(posizione) + CalcoliUtili.calcolaAbbattimentoF12(posizione) +
					CalcoliUtili.getSpeseAcquistiServizi(posizione);
			lista.add(new Double(speseOperative));
			this.setValueInAlvirexModel("CostoProdServSpesAcquServSpeseLavDip", speseOperative);

			// rad_bsm_bsm;
			if(valBenStr<=0){x=0;}else{x=Math.sqrt(valBenStr);}
			lista.add(new Double(x));

			//min(150000;cond_cv)
			lista.add(new Double(this.min(150000,valCVCond)));
			//min(500000;cond_cv)
			lista.add(new Double(this.min(500000,valCVCond)));
		} catch(Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return lista;
	}

}
