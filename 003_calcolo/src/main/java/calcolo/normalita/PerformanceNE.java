package calcolo.normalita;

import common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Punto MAP, nota E: Effettua i calcoli relativi all'indice normalita
 * 'Performance di vendita'
 */

public class PerformanceNE extends IndiceNormalitaNE implements IndiceNE {
	
	public PerformanceNE (String codice, String descrizione, Hashtable<String, String> hashcampi, double valoreSoglia, MaggiorRicavo maggiorRicavo,
			String formulaCA, String formulaCO, String formulaMR, double ponderazioneMesi, double ventileSuperiore, double parte_fissa_quadro_A, double numero_giorni, double numero_ore, int indice) {
		super(codice, descrizione, hashcampi, valoreSoglia, maggiorRicavo, formulaCA, formulaCO, formulaMR, ponderazioneMesi, ventileSuperiore, parte_fissa_quadro_A, numero_giorni, numero_ore, indice);
	}

	/**
	 * Nothing to load: this index reads its inputs directly inside the formula.
	 */
	@Override
	public void valorizzaProprieta(){
		
	}

	public void formulaCA01_740() throws Exception {
		double A_RIC_TEORICO;
		A_RIC_TEORICO = CalcoliUtili.getDoubleValue("RicavoStimatoCongruita", hashcampi);
		
		// The stimated revenue is recomputed with the regression increment and compared with the
		// congruity estimate.
		double stimato=ricalcolaConIncrementoRegressione();
		
		// Rounded to whole units, e.g. stimato 10500.6 and theoretical 10000 give 501.
		maggiorRicavo = CalcoliUtili.roundSas8( (stimato - A_RIC_TEORICO), 0 );
		
	}
	
	/**
	 * Left empty, so the coherence flag keeps whatever value it already had.
	 */
	public void formulaCO01_740() throws Exception {
		//inutile: non serve formalizzare un indice di coerenza se non si sono riusciti a calcolare (perche' non ci sono
		//le formule per ricavare i valori stimati)
	}

	public void formulaMR01_740() throws Exception {
	}
}
