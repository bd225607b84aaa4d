package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;

import modelEntity.GestisciIndiciSet;

/**
 * SistemaIndicatori Questa classe &egrave; stata creata per gestire il caso in
 * cui sono disattese le verifiche sull'indice di rotazione del magazzino e la
 * Durata delle scorte, affinch&egrave; risultino coerenti, &egrave; necessario
 * incrementare i ricavi di un importo tale da riportare i valori nei limiti
 * della normalit&agrave;.
 * 
 *
 */
public class GestoreMagazzino extends Normalita implements IConstMotore {

	public static String codiceIndice = "GestMagNE";

	private double coefficiente;

	/**
	 * calcoloFinale e' il calcolo con cui confrontare il calcolo corrente per
	 * determinare il maggior ricavo; viene impostato tramite setCalcoloFinale.
	 */
	private Calcolo calcoloFinale;

	/**
	 * indiceMagazzino e' l'indice di rotazione del magazzino o di durata
	 * delle scorte
	 */
	private Indice indiceMagazzino;

	/**
	 * Positive difference between closing and opening stock, or 0 when there is none.
	 */
	private double incrementoMagazzino;

	/**
	 * Per creare un GestoreMagazzino si fa ricorso al costruttore di
	 * Normalita passandogli i parametri ricevuti. Inoltre il MaggiorRicavo
	 * iniziale viene settato a zero
	 */
	public GestoreMagazzino(Hashtable hashCampi, Calcolo calcolo) {
		super(hashCampi, calcolo);
		nomeIndice = "Durata delle scorte";
		maggiorRicavoIniziale = 0;
	}

	@Override
	public boolean isApplicabile() {
		double valoreDaFile;
		// An existing RotMag or DuScorte index takes precedence over the stock-duration threshold
		// file.
		indiceMagazzino = getIndice();
		if (indiceMagazzino != null) {
			setNomeIndice(indiceMagazzino.getDescrizione());
			return true;
		}
		String nomeFile = "ne_gesmag_s.txt";
		valoreDaFile = GestisciIndiciSet.leggiValoreDaFile(nomeFile, getCodiceStudio());
		if (valoreDaFile != GestisciIndiciSet.VALORE_NON_TROVATO) {
			valoreRiferimento = valoreDaFile;
			return true;
		}
		calcolabilita = false;
		return false;
	}

	@Override
	public boolean isCoerente() {
		incrementoMagazzino = calcolaIncrementoRimanenzeEsistenze();
		// Stock that did not grow is coherent by definition, and no further check is made.
		if (incrementoMagazzino <= 0) {
			coerenza = true;
			incrementoMagazzino = 0;
		} else {
			coefficiente = 1;
			if (indiceMagazzino == null) {
				// Durata delle scorte calcolata dai dati contabili
				valoreRiferimento = coefficiente * valoreRiferimento;
				double cv = CalcoliUtili.getCvProd(hashCampi);
				if (cv != 0) {
					// Stock duration in days: e.g. Gm 10000 over cv 73000 gives 10000 / 73000 *
					// 365 = 50 days.
					valoreIndice = CalcoliUtili.getGm(hashCampi) / cv * 365;
					// arrotondamento 
					valoreIndice = Math.round(valoreIndice * 100);
					valoreIndice = valoreIndice/100;
					coerenza = valoreIndice <= valoreRiferimento;
				} else {
					valoreIndice = 0;
					calcolabilita = false;
					coerenza = false;
				}
			} else {
				/*
				 * Se gli indici ROT MAG o DUR SCORTE sono presenti verifica
				 * se sono o meno rispettati; se risultano non calcolabili
				 * l'indice viene considerato non coerente
				 */
				valoreIndice = indiceMagazzino
						.getDoubleValueValoreCalcolato();
				// arrotondamento 
				valoreIndice = Math.round(valoreIndice * 100);
				valoreIndice = valoreIndice/100;
				// Turnover must reach the minimum, while stock duration must not exceed the
				// maximum.
				if (indiceMagazzino instanceof RotMag) {
					valoreRiferimento = coefficiente
							* indiceMagazzino.getDoubleValueValoreMinimo();
					coerenza = valoreIndice >= valoreRiferimento;
				} else {
					if (indiceMagazzino instanceof DuScorte) {
						valoreRiferimento = coefficiente
								* indiceMagazzino.getDoubleValueValoreMassimo();
						coerenza = valoreIndice <= valoreRiferimento;
					}
				}
				// When the existing index returns 1 from calcolabile(), it overrides the
				// comparison above and is always incoherent.
				if (indiceMagazzino.calcolabile() == 1) { // gli indici erano ad
															// incoerenza certa
					valoreIndice = 0;
					calcolabilita = false;
					coerenza = false;
				}
			}
		}
		return coerenza;
	}

	private Indice getIndice() {
		// Returns the first RotMag or DuScorte in the array, or null if the array is missing or
		// has none.
		Indice[] indici = calcolo.getIndici();
		if (indici == null)
			System.out.println("GestoreMagazzino - indici non presenti "
				 + calcolo.getCodiceFiscale() + "-"+ calcolo.getCodiceStudio() + "-" );
		else {
			for (int i = 0; i < indici.length; i++)
				if ((indici[i] instanceof RotMag) || (indici[i] instanceof DuScorte))
					return indici[i];
		}
		return null;
	}

	private double calcolaIncrementoRimanenzeEsistenze() {
		double ric = 0;
		try {
			double rim = CalcoliUtili.getDoubleValue("RIMANENZE_NON_ULTRA",
					hashCampi);
			double eff = CalcoliUtili.getDoubleValue("ESISTENZE_NON_ULTRA",
					hashCampi);
			// Closing minus opening stock; on a read error the result is 0.
			ric = rim - eff;
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return ric;
	}

	public void attivaIncrementoMagazzinoInHashcampi() {
		hashCampi.put("MaggiorCV", String.valueOf(incrementoMagazzino));
	}

	@Override
	public double determinaMaggiorRicavo() {
		// The greater revenue is the gap between the final calculation and the current one;
		// setCalcoloFinale must have been called first.
		maggiorRicavo = Math.max(0, Math.round(getRicavoPuntualeOMinimo(calcoloFinale)
				- getRicavoPuntualeOMinimo(calcolo)));
		return maggiorRicavo;
	}

	@Override
	public void azzeraIndice() {
		super.azzeraIndice();
		this.incrementoMagazzino = 0;
	}

	public double getMaggiorCV() {
		return incrementoMagazzino;
	}

	public void setCalcoloFinale(Calcolo calcoloFinale) {
		this.calcoloFinale = calcoloFinale;
	}

	@Override
	public void caricaHashcampi(String applicazione) {
		super.caricaHashcampi(applicazione);
		// MaggiorCV is published only when the check failed; otherwise "0.0" is written.
		if (!getCoerenza())
			hashCampi.put("MaggiorCV", String.valueOf(incrementoMagazzino));
		else
			hashCampi.put("MaggiorCV", String.valueOf("0.0"));
		if (hashCampi.get(codiceIndice.concat("Ricalc").concat("_Applicazione")) != null &&
				((String)hashCampi.get(codiceIndice.concat("Ricalc").concat("_Applicazione"))).equals("1")){
			calcolo.getPosizione().put("MaggiorCVRicalc", "0.0");
		}
	}
	
	
	@Override
	public String getNomeFileHelp() {
		return "GestMagNE.html";
	}
}
