/*
 * Tests revenue per normalized worker against a minimum taken from the ResaOra index in calcolo's
 * index list, and charges the shortfall as extra revenue. isApplicabile must run first to find
 * that index, because isCoerente reads its worker count and minimum without a null check.
 * determinaMaggiorRicavo then uses the valoreIndice and valoreRiferimento that isCoerente set. For
 * a codice-fiscale calculation whose declared revenue stays under the euro threshold, the minimum
 * is lowered.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;

public class GestoreResaOrariaAddetto extends Normalita implements IConstMotore {

	public static String codiceIndice = "ResaOraNE";

	/**
	 * Null after isApplicabile means the indicator does not apply.
	 */
	private Indice indiceResaOra;

	private double numeroAddetti = 0.0;

	/**
	 * Per creare un GestoreResaOrariaAddetto si fa ricorso al
	 * costruttore di Normalita passandogli i parametri ricevuti. Inoltre il
	 * MaggiorRicavo iniziale viene settato a zero
	 */
	public GestoreResaOrariaAddetto(Hashtable hashCampi, Calcolo calcolo) {
		super(hashCampi, calcolo);
		nomeIndice = "Resa oraria per addetto";
		// Kept at zero here, yet still added to revenue in isCoerente, so callers may set it
		// beforehand.
		maggiorRicavoIniziale = 0;
	}

	@Override
	public boolean isApplicabile() {
		indiceResaOra = getIndice();
		if (indiceResaOra != null)
			return true;
		else {
			calcolabilita = false;
			return false;
		}
	}

	@Override
	public boolean isCoerente() {
		try {
			// The cast holds because getIndice returns only ResaOra instances; if the division
			// throws, valoreIndice keeps its previous value.
			numeroAddetti = ((ResaOra) indiceResaOra).getNumAddNorm();
			valoreIndice = ( getRicavoPuntualeOMinimo(calcolo) + maggiorRicavoIniziale -
				CalcoliUtili.getCompensiTerziG(hashCampi) -
				CalcoliUtili.getSpeseCoCoCoG(hashCampi))
				/numeroAddetti;
			//arrotondamento 
			valoreIndice = Math.round(valoreIndice * 100);
			valoreIndice = valoreIndice/100;			
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		valoreRiferimento = indiceResaOra.getDoubleValueValoreMinimo();
		if (calcolo.isCodFisc()) {
			double preApplicato = getRicavoPuntualeOMinimo(calcolo);
			double ricavoDichiarato = calcolo.getRicavoDichiarato();
			double preIndicatore = 0;
			// preIndicatore is how far the applied revenue exceeds the declared one, and 0
			// otherwise.
			if (preApplicato > ricavoDichiarato)
				preIndicatore = preApplicato - ricavoDichiarato;

			double sogliaEuro = calcolo.getSogliaEuro();

			if (ricavoDichiarato + preIndicatore + maggiorRicavoIniziale < sogliaEuro) {
				double abbattimento = .5; // default .50
				if (condizioneEta())
					abbattimento = .6; // se >= 65

				// Example: a minimum of 20 with the owner aged 65 or more becomes 20 * (1 - 0.6) =
				// 8; otherwise it becomes 10.
				double diviseur = 1 - abbattimento;
				valoreRiferimento = valoreRiferimento * diviseur;
			}
		}
		coerenza = valoreIndice >= valoreRiferimento;

		return coerenza;
	}

	/**
	 * Il maggior ricavo &egrave; dato dalla differenza tra il valore di
	 * riferimento ed il valore dell'indice, moltiplicata per il numero di
	 * addetti normalizzato.
	 */
	@Override
	public double determinaMaggiorRicavo() {
		try {
			double numAdd = ((ResaOra) indiceResaOra).getNumAddNorm();
			// Example: minimum 20, index 15, 2.5 workers give round(12.5) = 13.
			maggiorRicavo = Math.max(0,Math.round((valoreRiferimento - valoreIndice) * numAdd));
		} catch (Exception e2) {
			MetodiUtili.logEccezioni(e2);
		}

		return maggiorRicavo;
	}

	private Indice getIndice() {
		Indice[] indici = calcolo.getIndici();
		if (indici == null)
			System.out.println("GestoreResaOrariaAddetto - indici non presenti "
				 + calcolo.getCodiceFiscale() + "-"+ calcolo.getCodiceStudio() + "-" );
		else {
			// Returns the first ResaOra found; with no match, or no indices at all, null is
			// returned.
			for (int i = 0; i < indici.length; i++)
				if (indici[i] instanceof ResaOra)
					return indici[i];
		}
		return null;
	}

	private boolean condizioneEta() {

		// The age is derived by calcolo from the CodiceFiscale value in hashCampi.
		return calcolo.calcolaEta((String) hashCampi.get("CodiceFiscale")) >= 65;
	}



	
	@Override
	public String getNomeFileHelp() {
		return "ResaOraNE.html";
	}

	/**
	 * Holds the count read in the last isCoerente call, 0.0 before it.
	 */
	public double getNumeroAddetti() {
		return numeroAddetti;
	}

}
