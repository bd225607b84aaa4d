/*
 * Tests value added per worker, in thousands, against a reference read through
 * calcolaValoreRiferimento, and charges the shortfall as extra revenue. Revenue is raised by the
 * extra revenues that the cost-incidence and inventory managers stored in hashCampi, plus net
 * commissions, and lowered by total costs. Those managers must therefore have written their
 * results first. GestoreRedditivita in turn reads this index's result through codiceIndice.
 * determinaMaggiorRicavo reuses the rounded worker count and the index from isCoerente.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class GestoreValoreAggiuntoPerAddetto extends NormalitaConTerritorialita {

	public static String codiceIndice = "ValAddNE";

	private double numeroAddetti;

	/**
	 * Per creare un GestoreValoreAggiuntoPerAddetto si fa ricorso al
	 * costruttore di Normalita passandogli i parametri ricevuti.
	 */
	public GestoreValoreAggiuntoPerAddetto(Hashtable hashCampi, Calcolo calcolo) {
		super(hashCampi, calcolo);
		nomeIndice = "Valore aggiunto per addetto";
	}

	@Override
	public boolean isApplicabile() {
		return true;
	}

	@Override
	public boolean isCoerente() {
		valoreRiferimento = calcolaValoreRiferimento("ne_valaggadd_s.txt");

		// For a codice-fiscale calculation under the euro threshold the reference is halved, or
		// cut to 40% when the owner is 65 or older.
		if (calcolo.isCodFisc()) {
			double preApplicato = getRicavoPuntualeOMinimo(calcolo);
			double ricavoDichiarato = calcolo.getRicavoDichiarato();
			double preIndicatore = 0;
			if (preApplicato > ricavoDichiarato)
				preIndicatore = preApplicato - ricavoDichiarato;

			double sogliaEuro = calcolo.getSogliaEuro();

			if (ricavoDichiarato + preIndicatore + maggiorRicavoIniziale < sogliaEuro) {
				double abbattimento = .5; // default .50
				if (condizioneEta())
					abbattimento = .6; // se >= 65

				double diviseur = 1 - abbattimento;
				valoreRiferimento = valoreRiferimento * diviseur;
			}
		}
		double cv = 0;
		try {
			// The ALTRE_COMP_NEG_UTILI field is taken back out of the other negative components;
			// if any getter throws, cv stays 0.
			cv = CalcoliUtili.getCv(hashCampi)
					+ CalcoliUtili.getEsistenzeUltraArt93(hashCampi)
					- CalcoliUtili.getRimanenzeUltraArt93(hashCampi)
					+ CalcoliUtili.getCostoProduzioneServizi(hashCampi)
					+ CalcoliUtili.getSpeseAcquistiServizi(hashCampi)
					+ CalcoliUtili.getAltriCostiServizi(hashCampi)
					+ CalcoliUtili.getCostoGodBeniTer(hashCampi)					
					+ CalcoliUtili.getOneriDiversi(hashCampi)
					+ CalcoliUtili.getAltreComponentiNegative(hashCampi)
					- CalcoliUtili.getDoubleValue("ALTRE_COMP_NEG_UTILI", hashCampi);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		// Negative costs are clamped so they cannot raise the value added.
		if (cv < 0)
			cv = 0;
		double aggi = CalcoliUtili.getRicaviAggi(hashCampi)
				- CalcoliUtili.getCvAggi(hashCampi);

		// Missing extra-revenue keys contribute whatever getDoubleValue returns for them, so these
		// entries only count once the earlier managers have stored them.
		double ricaviTotali = getRicavoPuntualeOMinimo(calcolo)
				+ getDoubleValue(GestoreIncidenzaCostiDisponibilitaBeni.codiceIndice + "_MaggiorRicavi")
				+ getDoubleValue(GestoreMagazzino.codiceIndice + "_MaggiorRicavi")
				+ aggi - cv;

		numeroAddetti = calcolaNumeroAddetti();
		// The worker count is rounded to two decimals before use, so determinaMaggiorRicavo
		// multiplies by the same figure.
		numeroAddetti = Math.round(numeroAddetti * 100);
		numeroAddetti = numeroAddetti / 100;

		// Example: total revenue 90000 becomes 90 thousand, which for 2 workers gives 45.
		valoreIndice = (ricaviTotali / 1000);
		valoreIndice = valoreIndice / numeroAddetti;
		//arrotondamento 
		valoreIndice = Math.round(valoreIndice * 100);
		valoreIndice = valoreIndice/100;

		coerenza = valoreIndice >= valoreRiferimento;

		return coerenza;
	}

	/**
	 * il metodo calcola il maggiore ricavo, se ce n'&egrave;, e lo ritorna
	 * come double
	 */
	@Override
	public double determinaMaggiorRicavo() {

		// Example: reference 50, index 45 and 2 workers give (5 * 2 * 1000) = 10000.
		maggiorRicavo = Math.max(0,(Math.round((valoreRiferimento - valoreIndice)
				* numeroAddetti * 1000)));
		return maggiorRicavo;
	}

	private boolean condizioneEta() {

		return calcolo.calcolaEta((String) hashCampi.get("CodiceFiscale")) >= 65;
	}

	private double calcolaNumeroAddetti() {

		// The worker count is weighted by the months of activity and computed differently when
		// isCodFisc is set.
		NumeroAddetti numeroAddetti = NumeroAddetti
				.getInstance(calcolo.getPonderazioneMesi());
		return numeroAddetti.calcolaPerNormalita(hashCampi, calcolo.isCodFisc());
	}

	
	@Override
	public String getNomeFileHelp() {
		return "ValAddNE.html";
	}

	// ottiene il numero di addetti
	public double getNumeroAddetti() {
		return numeroAddetti;
	}
}
