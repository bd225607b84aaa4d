package calcolo;

import common.CalcoliUtili;
import common.IConstCodiciCampo;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;

public class GestoreResaOrariaProf extends NormalitaConTerritorialita
		implements IConstMotore, IConstCodiciCampo {

	public static String codiceIndice = "ResaOraProfNE";

	private double numeroOreLavorateDalProf;

	private Indice indiceResaOra;

	/**
	 * Per creare un GestoreResaOrariaProf si fa ricorso al costruttore di
	 * Normalita passandogli i parametri ricevuti.Inoltre il MaggiorRicavo
	 * iniziale viene settato a zero.
	 */
	public GestoreResaOrariaProf(Hashtable hashCampi, Calcolo calcolo) {

		super(hashCampi, calcolo);
		nomeIndice = "Resa oraria del professionista";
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

		valoreRiferimento = calcolaValoreRiferimentoProf("ne_resaoraprof_s.txt");

		// Hours are computed before the index, and determinaMaggiorRicavo reuses them.
		numeroOreLavorateDalProf = calcolaNumeroOreLavorateDalProf();
		try {
			// Zero or negative-infinite hours give an infinite or zero index.
			valoreIndice = ( getRicavoPuntualeOMinimo(calcolo) + maggiorRicavoIniziale -
				CalcoliUtili.getCompensiTerziG(hashCampi) -
				CalcoliUtili.getSpeseCoCoCoG(hashCampi) -
				CalcoliUtili.getSpeseLavDipG(hashCampi))
				/numeroOreLavorateDalProf;
			// arrotondamento
			valoreIndice = Math.round(valoreIndice * 100);
			valoreIndice = valoreIndice / 100;
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		coerenza = valoreIndice >= valoreRiferimento;
		return coerenza;
	}

	@Override
	public double determinaMaggiorRicavo() {

		// Example: reference 40, index 35, 1800 hours give round(5 * 1800) = 9000.
		maggiorRicavo = Math.max(0,(Math.round((valoreRiferimento - valoreIndice) * numeroOreLavorateDalProf)));
		return maggiorRicavo;
	}

	private Indice getIndice() {
		Indice[] indici = calcolo.getIndici();
		if (indici == null)
			System.out.println("GestoreResaOrariaProf - indici non presenti "
				 + calcolo.getCodiceFiscale() + "-"+ calcolo.getCodiceStudio() + "-" );
		else {
			for (int i = 0; i < indici.length; i++)
				if (indici[i] instanceof ResaOra)
					return indici[i];
		}
		return null;
	}

	/**
	 * il numero delle ore lavorate dal professionista nell'anno d'imposta viene
	 * calcolato da regole differenti in base al modello di dichiarazione. Nel
	 * primo caso si ottiene dal prodotto tra ore settimanali (al massimo 40) e
	 * settimane lavorate (al massimo 45); per gli associati ore e settimane
	 * sono ripartite per il numero dei soci e il prodotto viene moltiplicato
	 * per il numero dei soci.
	 * 
	 * @return double con il numero di ore lavorate.
	 */
	private double calcolaNumeroOreLavorateDalProf() {

		String ore = ((ResaOra) indiceResaOra).getOre();
		String settimane = ((ResaOra) indiceResaOra).getSettimane();
		double numeroOre = 0;
		double setteSoci = 0;
		double oreSoci = 0;
		double ret = 0;
		int modelloDichiarazione = 0;

		try {
			modelloDichiarazione = (int) calcolo
					.getDoubleValue("ModelloDichiarazione");
			// Declaration model 1 is a single professional; models 4 and 8 are associations. Any
			// other model falls through to negative infinity.
			switch (modelloDichiarazione) {
			case 1:
				// Hours are capped at 40 a week and weeks at 45, and a zero becomes the full cap:
				// e.g. 30 hours and 0 weeks give 30 * 45 = 1350.
				oreSoci = Math.min(40, CalcoliUtili.getDoubleValue(ore, hashCampi)) / 40;
				if (oreSoci == 0)
					oreSoci = 1;
				setteSoci = Math.min(45, CalcoliUtili.getDoubleValue(settimane, hashCampi)) / 45;
				if (setteSoci == 0)
					setteSoci = 1;

				return (oreSoci * 40) * (setteSoci * 45);
			case 4:
			case 8:
				// calcolo delle ore se associato
				String soci = ((ResaOra) indiceResaOra).getSoci();
				// numeroOre holds the number of partners here, with a minimum of 1 to avoid
				// dividing by zero.
				numeroOre = CalcoliUtili.getDoubleValue(soci, hashCampi);
				if (numeroOre == 0)
					numeroOre = 1;
				// The caps apply per partner. Example: 2 partners, 60 hours and 80 weeks give 30
				// hours * 40 weeks * 2 = 2400.
				oreSoci = Math.min(40, CalcoliUtili.getDoubleValue(
						ore, hashCampi)
						/ numeroOre) / 40;
				if (oreSoci == 0)
					oreSoci = 1;
				setteSoci = Math.min(45, CalcoliUtili.getDoubleValue(
							settimane, hashCampi)
							/ numeroOre) / 45;
				if (setteSoci == 0)
					setteSoci = 1;

				// The clamped partner count is used here, so a 0 value counts as 1 partner.
				return numeroOre
						* (oreSoci * 40) * (setteSoci * 45);
			default:
				Exception e = new Exception("Modello errato per il cf " + hashCampi.get("CodiceFiscale"));
				MetodiUtili.logEccezioni(e);
			}
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			// A read error gives 0 hours.
			return ret;
		}
		return Double.NEGATIVE_INFINITY;
	}



	@Override
	public String getNomeFileHelp() {
		return "ResaOraProfNE.html";
	}

	public double getNumeroOreLavorateDalProf() {
		return numeroOreLavorateDalProf;
	}

}
