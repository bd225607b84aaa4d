package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/**
 * questa classe &egrave; stata creata per definire il metodo isApplicabile,
 * isCoerente e determinaMaggiorRicavo per l'indice della redditivit&agrave;
 * dei beni strumentali mobili.
 * 
 *
 */
public class GestoreRedditivita extends NormalitaConTerritorialita {

	/**
	 * The reference value is compared with net revenue per unit of movable goods.
	 */
	public static String codiceIndice = "ReddBenStruNE";

	private double beniStrumMobRapportato;

	/**
	 * Viene impostato il variabile di classe nomeIndice
	 */
	public GestoreRedditivita(Hashtable hashCampi, Calcolo calcolo) {
		super(hashCampi, calcolo);
		nomeIndice = "Redditivita' dei beni strumentali mobili";
	}

	@Override
	public boolean isApplicabile() {
		return true;
	}

	@Override
	public boolean isCoerente() {
		coerenza = false;
		valoreRiferimento = calcolaValoreRiferimento("ne_redben_s.txt");
		double cv = 0;
		try {
			// Costs deducted from revenue; the leasing charge is subtracted because it is already
			// counted in the other indicator.
			cv = CalcoliUtili.getCv(hashCampi)
					+ CalcoliUtili.getEsistenzeUltraArt93(hashCampi)
					- CalcoliUtili.getRimanenzeUltraArt93(hashCampi)
					+ CalcoliUtili.getCostoProduzioneServizi(hashCampi)
					+ CalcoliUtili.getSpeseAcquistiServizi(hashCampi)
					+ CalcoliUtili.getSpeseLavDip(hashCampi)
					+ CalcoliUtili.getAltriCostiServizi(hashCampi)
					+ CalcoliUtili.getCostoGodBeniTer(hashCampi)					
					- CalcoliUtili.getDoubleValue("CONT_COSTO_GOD_BENI_TER_LOC_FIN", hashCampi)					
					+ CalcoliUtili.getOneriDiversi(hashCampi)
					+ CalcoliUtili.getAltreComponentiNegative(hashCampi);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		// Negative costs are treated as zero so that they do not inflate revenue.
		if (cv < 0)
			cv = 0;
		double aggi = CalcoliUtili.getRicaviAggi(hashCampi)
				- CalcoliUtili.getCvAggi(hashCampi);
		// Adds the greater revenues already set by the other indicators under their
		// "_MaggiorRicavi" keys, so those must be computed first.
		double ricaviTotali = getRicavoPuntualeOMinimo(calcolo)
			+ getDoubleValue(GestoreIncidenzaCostiDisponibilitaBeni.codiceIndice + "_MaggiorRicavi")
			+ getDoubleValue(GestoreMagazzino.codiceIndice + "_MaggiorRicavi")
			+ getDoubleValue(GestoreValoreAggiuntoPerAddetto.codiceIndice + "_MaggiorRicavi")
			+ aggi - cv;
		double ponderazioneMesi = calcolo.getPonderazioneMesi();
		beniStrumMobRapportato = CalcoliUtili.getBeniStrumentaliMobili(hashCampi)
			* ponderazioneMesi;
		// With no goods the index is not calculable and stays incoherent, and valoreIndice keeps
		// its previous value.
		if (beniStrumMobRapportato == 0){
			calcolabilita = false;
		}			
		else {
			valoreIndice = ricaviTotali / beniStrumMobRapportato;
			//arrotondamento 
			valoreIndice = Math.round(valoreIndice * 100);
			valoreIndice = valoreIndice/100;
			coerenza = valoreIndice >= valoreRiferimento;
		}
		return coerenza;
	}

	/**
	 * Per calcolare il maggior ricavo il metodo usa la differenza tra il
	 * valore di riferimento, ottenuto tramite la tabella con i valori di studio
	 * di settore, e il valore dell'indice.
	 */
	@Override
	public double determinaMaggiorRicavo() {
		// Example: reference 3, index 2.5, goods 10000 give round(0.5 * 10000) = 5000.
		maggiorRicavo = Math.max(0,(Math
				.round((valoreRiferimento - valoreIndice) * beniStrumMobRapportato)));
		return maggiorRicavo;
	}

	
	@Override
	public String getNomeFileHelp() {
		return "ReddBenStruNE.html";
	}

}
