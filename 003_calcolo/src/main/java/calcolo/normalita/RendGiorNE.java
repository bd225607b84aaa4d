/*
 * Divides valAgg by a day count to get the index value, sets coerente by comparing declared days
 * with the days implied by valAgg and the upper threshold, and turns any shortfall of days into
 * maggiorRicavo. Variants ending in _750 scale the 312-day cap by field A00501; variants numbered
 * 02 use field D06101 instead of the nine D01x01 fields and the A00101 and A00201 amounts. Each CA
 * formula calls valorizzaProprieta first to fill ind_max, valAgg and RIC_TEO. CO and MR formulas
 * read those fields without refreshing them, so they rely on an earlier call.
 */
package calcolo.normalita;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/**
 * NE = NORMALITA' ECONOMICA
 * Da considerare il caso della presenza nella compilazione del parametro 'Aliquota'
 */
public class RendGiorNE extends IndiceNormalitaNE {
	
	/**
	 * Upper ventile threshold, valAgg from quadro G and RIC_TEO from RicavoStimatoCongruita; all
	 * stay 0.0 until valorizzaProprieta runs.
	 */
	double ind_max=0.0, valAgg=0.0, RIC_TEO=0.0;

	public RendGiorNE (String codice, String descrizione,
			Hashtable<String, String> hashcampi, double valoreSoglia,
			MaggiorRicavo maggiorRicavo, String formulaCA, String formulaCO,
			String formulaMR, double ponderazioneMesi, double ventileSuperiore, double parte_fissa_quadro_A, double numero_giorni, double numero_ore, int indice) {
		super(codice, descrizione, hashcampi, valoreSoglia, maggiorRicavo, formulaCA,
				formulaCO, formulaMR, ponderazioneMesi, ventileSuperiore, parte_fissa_quadro_A, numero_giorni, numero_ore, indice);
	}


	@Override
	public void valorizzaProprieta() {
		// The upper threshold serves both as the divisor for normal days and as sogliaRiferimento.
		// An exception is logged, and any field not yet assigned keeps its previous value.
		try {
			ind_max=this.massimoSogliaVentile;
            this.sogliaRiferimento = this.massimoSogliaVentile;
			valAgg=CalcoliUtili.getValoreAggiuntoQuadroG(hashcampi);
			RIC_TEO=CalcoliUtili.getDoubleValue("RicavoStimatoCongruita",hashcampi);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
	}


	protected void formulaCA01_740() throws Exception {
		valorizzaProprieta();

		double REDDITO_D_IMPRESA = 0.0;
		double N_GIORNI = 0.0;

		// Sum of A00101 and A00201, rounded to two decimals; it is added to the day count to form
		// the divisor.
		REDDITO_D_IMPRESA=CalcoliUtili.roundSas8((CalcoliUtili.getDoubleValue("A00101",hashcampi)+CalcoliUtili.getDoubleValue("A00201",hashcampi)),2);
		// The nine D01x01 day fields are summed and capped at 312, e.g. 200 + 150 = 350 gives 312.
		N_GIORNI=CalcoliUtili.roundSas8(Math.min(
			CalcoliUtili.getDoubleValue("D01001",hashcampi)+
			CalcoliUtili.getDoubleValue("D01101",hashcampi)+
			CalcoliUtili.getDoubleValue("D01201",hashcampi)+
			CalcoliUtili.getDoubleValue("D01301",hashcampi)+
			CalcoliUtili.getDoubleValue("D01401",hashcampi)+
			CalcoliUtili.getDoubleValue("D01501",hashcampi)+
			CalcoliUtili.getDoubleValue("D01601",hashcampi)+
			CalcoliUtili.getDoubleValue("D01701",hashcampi)+
			CalcoliUtili.getDoubleValue("D01801",hashcampi),
			312)
		,2);
		double TOT = 0.0;
		TOT=CalcoliUtili.roundSas8(REDDITO_D_IMPRESA+N_GIORNI,2);
		// The capped day count is kept in the inherited numGiorni before the division.
		this.setNGiorni(N_GIORNI);
		// A zero total gives infinity or NaN, which the check below turns into
		// ArithmeticException; otherwise 50000/300 = 166.666… becomes 16666.67, rounds to 16667
		// and ends as 166.67.
		valoreCalcolato=valAgg/TOT;
		// operazione di arrotondamento (in equilibrio con maggior ricavi)
		if ( !Double.isNaN(valoreCalcolato) && !Double.isInfinite(valoreCalcolato) )
			valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato*100,0)/100;
		else
			throw new ArithmeticException();
	}

	protected void formulaCA01_750() throws Exception {
		valorizzaProprieta();

		double reddito_complessivo = 0.0;
		double n_giorni = 0.0;

		reddito_complessivo=CalcoliUtili.roundSas8((CalcoliUtili.getDoubleValue("A00101",hashcampi)+CalcoliUtili.getDoubleValue("A00201",hashcampi)),2);
		// As in the 740 form, but the cap is 312 times A00501, so A00501 = 0.5 allows at most 156
		// days.
		n_giorni=CalcoliUtili.roundSas8(Math.min(
			CalcoliUtili.getDoubleValue("D01001",hashcampi)+
			CalcoliUtili.getDoubleValue("D01101",hashcampi)+
			CalcoliUtili.getDoubleValue("D01201",hashcampi)+
			CalcoliUtili.getDoubleValue("D01301",hashcampi)+
			CalcoliUtili.getDoubleValue("D01401",hashcampi)+
			CalcoliUtili.getDoubleValue("D01501",hashcampi)+
			CalcoliUtili.getDoubleValue("D01601",hashcampi)+
			CalcoliUtili.getDoubleValue("D01701",hashcampi)+
			CalcoliUtili.getDoubleValue("D01801",hashcampi),
			312*CalcoliUtili.getDoubleValue("A00501",hashcampi))
		,2);
		double TOT = 0.0;
		TOT=CalcoliUtili.roundSas8((reddito_complessivo+n_giorni),2);
		this.setNGiorni(n_giorni);
		valoreCalcolato = valAgg/TOT;
		if ( !Double.isNaN(valoreCalcolato) && !Double.isInfinite(valoreCalcolato) )
			valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato*100,0)/100;
		else
			throw new ArithmeticException();
	}


	protected void formulaCA02_740() throws Exception {
		valorizzaProprieta();

			// D06101 alone is both the divisor and the stored day count; a zero value raises
			// ArithmeticException.
			this.setNGiorni(CalcoliUtili.getDoubleValue("D06101",hashcampi));
			valoreCalcolato = valAgg/CalcoliUtili.getDoubleValue("D06101",hashcampi);
			if ( !Double.isNaN(valoreCalcolato) && !Double.isInfinite(valoreCalcolato) )
				valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato*100,0)/100;
			else
				throw new ArithmeticException();
	}

	protected void formulaCO01_740() throws Exception {
		
			double REDDITO_D_IMPRESA = 0.0;
			double N_GIORNI = 0.0;

			REDDITO_D_IMPRESA=CalcoliUtili.roundSas8((CalcoliUtili.getDoubleValue("A00101",hashcampi)+CalcoliUtili.getDoubleValue("A00201",hashcampi)),2);
			N_GIORNI=CalcoliUtili.roundSas8(Math.min(
					CalcoliUtili.getDoubleValue("D01001",hashcampi)+
					CalcoliUtili.getDoubleValue("D01101",hashcampi)+
					CalcoliUtili.getDoubleValue("D01201",hashcampi)+
					CalcoliUtili.getDoubleValue("D01301",hashcampi)+
					CalcoliUtili.getDoubleValue("D01401",hashcampi)+
					CalcoliUtili.getDoubleValue("D01501",hashcampi)+
					CalcoliUtili.getDoubleValue("D01601",hashcampi)+
					CalcoliUtili.getDoubleValue("D01701",hashcampi)+
					CalcoliUtili.getDoubleValue("D01801",hashcampi),
					312)
				,2);
			
			// coerente is 1 when the normal days exceed the declared days, e.g. 60000/200 − 20 =
			// 280 with pondMesi 1 (cap 312) against 250 declared; a tie gives 0.
			if (CalcoliUtili.roundSas8(Math.min(this.valAgg/this.ind_max - REDDITO_D_IMPRESA, 312*this.pondMesi),2) > N_GIORNI)
				coerente = 1;
			else
				coerente = 0;
	}

	protected void formulaCO01_750() throws Exception {
		
			double reddito_complessivo = 0.0;
			double n_giorni = 0.0;

			reddito_complessivo=CalcoliUtili.roundSas8((CalcoliUtili.getDoubleValue("A00101",hashcampi)+CalcoliUtili.getDoubleValue("A00201",hashcampi)),2);
			n_giorni=CalcoliUtili.roundSas8(Math.min(
					CalcoliUtili.getDoubleValue("D01001",hashcampi)+
					CalcoliUtili.getDoubleValue("D01101",hashcampi)+
					CalcoliUtili.getDoubleValue("D01201",hashcampi)+
					CalcoliUtili.getDoubleValue("D01301",hashcampi)+
					CalcoliUtili.getDoubleValue("D01401",hashcampi)+
					CalcoliUtili.getDoubleValue("D01501",hashcampi)+
					CalcoliUtili.getDoubleValue("D01601",hashcampi)+
					CalcoliUtili.getDoubleValue("D01701",hashcampi)+
					CalcoliUtili.getDoubleValue("D01801",hashcampi),
					312*CalcoliUtili.getDoubleValue("A00501",hashcampi))
				,2);
			
			// Both caps scale by A00501: declared days by 312·A00501, normal days by
			// 312·pondMesi·A00501.
			if (CalcoliUtili.roundSas8(Math.min(this.valAgg/this.ind_max - reddito_complessivo,312*this.pondMesi*CalcoliUtili.getDoubleValue("A00501",hashcampi)),2) > n_giorni)
				coerente = 1;
			else
				coerente = 0;
	}

	protected void formulaCO02_740() throws Exception {
		
			// Here the normal days are valAgg over the threshold alone, without subtracting the A
			// amounts, compared with D06101.
			if (CalcoliUtili.roundSas8(Math.min(this.valAgg/this.ind_max,312*this.pondMesi),2) > CalcoliUtili.getDoubleValue("D06101",hashcampi))
				coerente = 1;
			else
				coerente = 0;
	}

	protected void formulaCO02_750() throws Exception {
		
			if (CalcoliUtili.roundSas8(Math.min(this.valAgg/this.ind_max,312*this.pondMesi*CalcoliUtili.getDoubleValue("A00501",hashcampi)),2) > CalcoliUtili.getDoubleValue("D06101",hashcampi) )
				coerente = 1;
			else
				coerente = 0;
	}

	protected void formulaMR01_740() throws Exception {
		// Returns without touching maggiorRicavo or valoreNormale when calcolabile is 1.
		if (calcolabile == 1) return;

			double REDDITO_D_IMPRESA=0.0;
			double N_GIORNI=0.0;
			
			REDDITO_D_IMPRESA=CalcoliUtili.roundSas8((CalcoliUtili.getDoubleValue("A00101",hashcampi)+CalcoliUtili.getDoubleValue("A00201",hashcampi)),2);
			// Normal days: valAgg over the threshold minus the A amounts, capped at 312 times
			// pondMesi.
			N_GIORNI=CalcoliUtili.roundSas8(Math.min((
					this.valAgg/this.ind_max 
					- REDDITO_D_IMPRESA
					), 312*this.pondMesi),2
				);
			
			// Only a shortfall counts: 280 normal days against 250 declared gives 30, while 300
			// declared gives 0 rather than −20.
			double MAGGIOR_RICAVO = CalcoliUtili.roundSas8(Math.max(0.0, N_GIORNI- CalcoliUtili.roundSas8(Math.min(
					CalcoliUtili.getDoubleValue("D01001",hashcampi)+
					CalcoliUtili.getDoubleValue("D01101",hashcampi)+
					CalcoliUtili.getDoubleValue("D01201",hashcampi)+
					CalcoliUtili.getDoubleValue("D01301",hashcampi)+
					CalcoliUtili.getDoubleValue("D01401",hashcampi)+
					CalcoliUtili.getDoubleValue("D01501",hashcampi)+
					CalcoliUtili.getDoubleValue("D01601",hashcampi)+
					CalcoliUtili.getDoubleValue("D01701",hashcampi)+
					CalcoliUtili.getDoubleValue("D01801",hashcampi),
					312)
				,2)),2);
			
			// The extra days go to the regression recalculation under MaggiorGiornate;
			// maggiorRicavo is the new estimate minus RIC_TEO, rounded to units.
			double stimato = ricalcolaConIncrementoRegressione("MaggiorGiornate",MAGGIOR_RICAVO);
			
			maggiorRicavo = CalcoliUtili.roundSas8((stimato-RIC_TEO),0);

			// valoreNormale reports the normal days, rounded to two decimals.
			valoreNormale=N_GIORNI;
			valoreNormale=CalcoliUtili.roundSas8((valoreNormale*100),0)/100;
	}

	protected void formulaMR01_750() throws Exception {
		if (calcolabile == 1) return;

			double REDDITO_D_IMPRESA=0.0;
			double N_GIORNI=0.0;
			// A00501 scales both the normal-day cap and the declared-day cap, matching
			// formulaCA01_750.
			double ALIQUOTA = CalcoliUtili.getDoubleValue("A00501",hashcampi);
			
			REDDITO_D_IMPRESA=CalcoliUtili.roundSas8((CalcoliUtili.getDoubleValue("A00101",hashcampi)+CalcoliUtili.getDoubleValue("A00201",hashcampi)),2);
			N_GIORNI=CalcoliUtili.roundSas8(Math.min((
					this.valAgg/this.ind_max 
					- REDDITO_D_IMPRESA
					), 312*this.pondMesi*ALIQUOTA),2
				);
			
			double MAGGIOR_RICAVO=CalcoliUtili.roundSas8(Math.max(0.0, N_GIORNI- CalcoliUtili.roundSas8(Math.min(
					CalcoliUtili.getDoubleValue("D01001",hashcampi)+
					CalcoliUtili.getDoubleValue("D01101",hashcampi)+
					CalcoliUtili.getDoubleValue("D01201",hashcampi)+
					CalcoliUtili.getDoubleValue("D01301",hashcampi)+
					CalcoliUtili.getDoubleValue("D01401",hashcampi)+
					CalcoliUtili.getDoubleValue("D01501",hashcampi)+
					CalcoliUtili.getDoubleValue("D01601",hashcampi)+
					CalcoliUtili.getDoubleValue("D01701",hashcampi)+
					CalcoliUtili.getDoubleValue("D01801",hashcampi),
					312*ALIQUOTA)
				,2)),2);
			
			double stimato = ricalcolaConIncrementoRegressione("MaggiorGiornate",MAGGIOR_RICAVO);

			maggiorRicavo = CalcoliUtili.roundSas8((stimato-RIC_TEO),0);
			
			valoreNormale=N_GIORNI;
			valoreNormale=CalcoliUtili.roundSas8((valoreNormale*100),0)/100;
	}

	protected void formulaMR02_740() throws Exception {
		if (calcolabile == 1) return;

			double N_GIORNI=0.0;
			
			// Normal days are compared directly with D06101, and the recalculation key is
			// MaggiorGiornateLavorateAnno.
			N_GIORNI=CalcoliUtili.roundSas8(Math.min(this.valAgg/this.ind_max,312*this.pondMesi),2);
			
			double MAGGIOR_RICAVO=CalcoliUtili.roundSas8(Math.max(0.0, N_GIORNI-CalcoliUtili.getDoubleValue("D06101",hashcampi)),2);

			double stimato = ricalcolaConIncrementoRegressione("MaggiorGiornateLavorateAnno",MAGGIOR_RICAVO);

			maggiorRicavo = CalcoliUtili.roundSas8((stimato-RIC_TEO),0);

			valoreNormale=N_GIORNI;
			valoreNormale=CalcoliUtili.roundSas8((valoreNormale*100),0)/100;
	}

	protected void formulaMR02_750() throws Exception {
		if (calcolabile == 1) return;

			double N_GIORNI=0.0;
			
			double ALIQUOTA = CalcoliUtili.getDoubleValue("A00501",hashcampi);
			
			// Same as formulaMR02_740, with the cap multiplied by A00501.
			N_GIORNI=CalcoliUtili.roundSas8(Math.min(this.valAgg/this.ind_max,312*this.pondMesi*ALIQUOTA),2);
			
			double MAGGIOR_RICAVO=CalcoliUtili.roundSas8(Math.max(0.0, N_GIORNI-CalcoliUtili.getDoubleValue("D06101",hashcampi)),2);

			double stimato = ricalcolaConIncrementoRegressione("MaggiorGiornateLavorateAnno",MAGGIOR_RICAVO);

			maggiorRicavo = CalcoliUtili.roundSas8((stimato-RIC_TEO),0);
			
			valoreNormale=N_GIORNI;
			valoreNormale=CalcoliUtili.roundSas8((valoreNormale*100),0)/100;
	}

	/**
	 * Stores into the inherited numGiorni; each CA formula sets it.
	 */
	public void setNGiorni(double nGiorni) {
		this.numGiorni = nGiorni;
	}
	
	public void setNOre(double nOre) {
		this.numOre=nOre;
	}
	
}
