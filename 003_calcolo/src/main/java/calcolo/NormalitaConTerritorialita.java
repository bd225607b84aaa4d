/*
 * Computes an indicator's reference threshold from territorial clusters. A per-study code read
 * from a file picks the cluster count and the territorial file; each local unit's municipality is
 * mapped to a cluster, and the thresholds of the clusters are averaged, weighted by each cluster's
 * share of units. When no local units are filled in, or no location field is named, a single
 * cluster is taken from the registry municipality instead, or from the macroarea.
 * numeroUnitaLocaliCompilate is set once in the constructor and drives both the loop bounds and
 * the division by unit count.
 */
package calcolo;

import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import libreria.alvirex.UtilityAlvirex;

import modelEntity.CalcoloSet;
import modelEntity.GestisciIndiciSet;


public abstract class NormalitaConTerritorialita extends Normalita {
	
	
	private static final String GENERALE_PROVINCIALE = "GP";
	private static final String GENERALE_COMUNALE = "GC";
	private static final String COMMERCIO_PROVINCIALE = "CP";
	private static final String COMMERCIO_COMUNALE = "CC";
	
	
	/**
	 * Parsed from "QuadriMultipli" at construction, so a missing or non-numeric field makes the
	 * constructor throw NumberFormatException.
	 */
	protected int numeroUnitaLocaliCompilate = 0;
	
	public NormalitaConTerritorialita(Hashtable hash, Calcolo calc) {
		super(hash, calc);
		calcolaNumeroUnitaLocaliCompilate();
	}

	private void calcolaNumeroUnitaLocaliCompilate() {
		numeroUnitaLocaliCompilate = Integer.parseInt( (String) hashCampi.get("QuadriMultipli") );
	}

	/**
	 * An unrecognised territorial code leaves numeroCluster at -1 and nomeFile null. Macroarea 1
	 * from the utility maps to 3, -1 is logged and kept, and any other value maps to 1.
	 */
	protected double calcolaValoreRiferimento(String valoreSoglia) {
		double valoreRiferimento = 0.0;
		double possibileVReferenza = 0.0;
		int numeroCluster = -1;
		String territorialita = null;
		int macroarea = -1;
		String nomeFile = null;
		String ss = GestisciIndiciSet.leggiStringaDaFile("ne_studterritor.txt", getCodiceStudio());
		if (ss.equalsIgnoreCase(GENERALE_COMUNALE)) {
			numeroCluster = 5;
			nomeFile = "gentr.txt";
		} else if (ss.equalsIgnoreCase(GENERALE_PROVINCIALE)) {
			numeroCluster = 5;
			nomeFile = "sgprovtr.txt";
		} else if (ss.equalsIgnoreCase(COMMERCIO_COMUNALE)) {
			numeroCluster = 7;
			nomeFile = "comtr.txt";
		} else if (ss.equalsIgnoreCase(COMMERCIO_PROVINCIALE)) {
			numeroCluster = 6;
			nomeFile = "sm21ter.txt";
		}
		
		switch (UtilityAlvirex.getMacroarea(getCodiceStudio())) {
			case 1: macroarea = 3; break;
			case -1: MetodiUtili.logEccezioni(new Exception("Impossibile determinare la macroarea del codice studio " + getCodiceStudio())); break;
			default: macroarea = 1;
		}

		// This field holds the name of another field, which is looked up in turn to get the
		// municipality code.
		territorialita = (String) hashCampi.get("comune1QuadroMultiplo");
		// Without B00001, a single unit is assumed. Any six-character key starting with "B" that
		// holds a non-zero number or non-blank text counts as filled. If none is filled, or no
		// location field is named, the registry path is used.
		if (hashCampi.get("B00001") == null) {
			// verifica se almeno un campo del quadro B e' valorizzato
			boolean flag = false;
			Iterator iter = ( (Set) hashCampi.keySet() ).iterator();
			while (iter.hasNext()) {
				String key = (String) iter.next();
				if (key == null || !key.startsWith("B") || key.length() != 6)
					continue;
				String value = (String) (hashCampi.get(key));
				try {
					double d = Double.parseDouble(value);
					if (d != 0.0) {
						flag = true;
						break;
					}
				} catch(NumberFormatException e) {
					if (value.trim().length() > 0) {
						flag = true;
						break;
					}
				}
			}
			if (!flag)
				return determinaClusterDaAnagrafico(macroarea, ss, nomeFile, valoreSoglia);
			if (territorialita == null) return determinaClusterDaAnagrafico(macroarea, ss, nomeFile, valoreSoglia);
			
			return leggiSoglia(valoreSoglia, determinaCluster(macroarea, (String) hashCampi.get(territorialita), ss, nomeFile));
		}		
		if (numeroUnitaLocaliCompilate == 0) {
			valoreRiferimento = determinaClusterDaAnagrafico(macroarea, ss, nomeFile, valoreSoglia);
		} else if (territorialita == null) {
			valoreRiferimento = determinaClusterDaAnagrafico(macroarea, ss, nomeFile, valoreSoglia);
		} else {
			// Weighted average of cluster thresholds. For example, four units with three in
			// cluster 1 (threshold 10) and one in cluster 2 (threshold 20) give shares 0.75 and
			// 0.25, so the result is 0.75*10 + 0.25*20 = 12.5. Clusters with a zero share are not
			// read at all.
			double arrayClusterAppartenenza[];
			arrayClusterAppartenenza = determinaQuotaAppartenenzaClusterTerritoriali(macroarea, numeroCluster, ss, nomeFile);
			for (int i = 0; i < arrayClusterAppartenenza.length; i++) {
				double ss2 = arrayClusterAppartenenza[i];
				if (ss2 == 0.0)
					continue;
				possibileVReferenza = leggiSoglia(valoreSoglia, i+1);
				valoreRiferimento += ss2 * possibileVReferenza;
			}
		}
		return valoreRiferimento;
	}
	
	/**
	 * When the study has no row in ne_comuneanag.txt, the macroarea itself is used as the cluster
	 * number. For studies whose code starts with "tg61" (case ignored) the cadastral code comes
	 * from "CodCat", for all others from "CodiceCatastale". If that field is absent the macroarea
	 * is used as well.
	 */
	private double determinaClusterDaAnagrafico(int macroarea, String ss, String nomeFile, String valoreSoglia) {
		String ss2 = CalcoloSet.leggiRigaFile("ne_comuneanag.txt", getCodiceStudio().toUpperCase());
		if (ss2 == null)
			return leggiSoglia(valoreSoglia, macroarea);
		String cap0 = null;
		int cluster = macroarea;
		if (getCodiceStudio().toLowerCase().startsWith("tg61")) 
			cap0 = (String) hashCampi.get("CodCat");
		else 
			cap0 = (String) hashCampi.get("CodiceCatastale"); 
		if (cap0 != null)
			cluster = determinaCluster(macroarea, cap0 , ss, nomeFile);
		return leggiSoglia(valoreSoglia, cluster);
	}

	/**
	 * Same scheme as calcolaValoreRiferimento, but only the two general codes are recognised, the
	 * base cluster is always 1, and thresholds also depend on years of activity. This path does
	 * not check whether a location field is named.
	 */
	protected double calcolaValoreRiferimentoProf(String valoreSoglia) {
		double valoreRiferimento = 0.0;
		double possibileVReferenza = 0.0;
		int numeroCluster = -1;
		String nomeFileGenerico = null;
		String ss = null;
		ss = GestisciIndiciSet.leggiStringaDaFile("ne_studterritor_prof.txt", getCodiceStudio());
		if (ss.equalsIgnoreCase(GENERALE_COMUNALE)) {
			numeroCluster = 5;
			nomeFileGenerico = "gentr.txt";
		} else if (ss.equalsIgnoreCase(GENERALE_PROVINCIALE)) {
			numeroCluster = 5;
			nomeFileGenerico = "sgprovtr.txt";
		}
		
		
		int clusterBase = 1;
		if (numeroUnitaLocaliCompilate == 0) {
			String ss2 = CalcoloSet.leggiRigaFile("ne_comuneanag.txt", getCodiceStudio().toUpperCase());
			if (ss2 == null) {
				possibileVReferenza = leggiSogliaProf(valoreSoglia, clusterBase);
				return possibileVReferenza;
			}
			String cap0 = (String) hashCampi.get("CodiceCatastale");
			if (cap0 != null)
				numeroCluster = determinaCluster(clusterBase, cap0 , ss, nomeFileGenerico);
			else
				numeroCluster = clusterBase;
			possibileVReferenza = leggiSogliaProf(valoreSoglia, numeroCluster);
			valoreRiferimento = possibileVReferenza;
			return valoreRiferimento;
		}
		
		double arrayClusterAppartenenza[];
		arrayClusterAppartenenza = determinaQuotaAppartenenzaClusterTerritoriali(clusterBase, numeroCluster, ss, nomeFileGenerico);
		for (int i = 0; i < arrayClusterAppartenenza.length; i++) {
			double ss2 = arrayClusterAppartenenza[i];
			if (ss2 == 0.0)
				continue;
			possibileVReferenza = leggiSogliaProf(valoreSoglia, i+1);
			valoreRiferimento += ss2 * possibileVReferenza;
		}
		return valoreRiferimento;
	}


	/**
	 * A missing threshold is logged, but the VALORE_NON_TROVATO marker is still returned and used
	 * by the caller as a number.
	 */
	private double leggiSoglia(String indirizzoSoglia, int numeroCluster) {
		double possibileVReferenza = GestisciIndiciSet.leggiValoreDaFile(indirizzoSoglia, getCodiceStudio(), numeroCluster);
		if (possibileVReferenza == GestisciIndiciSet.VALORE_NON_TROVATO) MetodiUtili.logEccezioni(new Exception("Soglia non trovata per lo studio " + getCodiceStudio()));
		return possibileVReferenza;
	}
	
	private double leggiSogliaProf(String indirizzoSoglia, int numeroCluster) {
		// Years of activity are (Anno - 1) minus the later of the start year and the registration
		// year; an absent key counts as 0. A result of 0 becomes 1, and anything over 99 becomes
		// 25. With neither key present the result is Anno - 1, so a real year lands on 25.
		// Negative results are not adjusted.
		int numeroAnniAttivita = 99;
		int d20019 = 0;
		int d20021 = 0;
		int anno = Integer.parseInt((String) hashCampi.get("Anno")) - 1;
		if (hashCampi.containsKey("AnnoInizioAtt")) d20019 = Integer.parseInt((String) hashCampi.get("AnnoInizioAtt"));
		if (hashCampi.containsKey("AnnoIscriz")) d20021 = Integer.parseInt((String) hashCampi.get("AnnoIscriz"));
		numeroAnniAttivita = anno - Math.max(d20019, d20021);
		if (numeroAnniAttivita == 0) numeroAnniAttivita = 1;
		if (numeroAnniAttivita > 99) numeroAnniAttivita = 25;
		double possibileVReferenza = GestisciIndiciSet.leggiValoreDaFileProf(indirizzoSoglia, getCodiceStudio(), numeroCluster, numeroAnniAttivita);
		if (possibileVReferenza == GestisciIndiciSet.VALORE_NON_TROVATO) MetodiUtili.logEccezioni(new Exception("Soglia non trovata per lo studio " + getCodiceStudio()));
		return possibileVReferenza;
	}
	

	/**
	 * Counts local units per cluster, skipping units with no cluster, and divides by the unit count
	 * to get shares; cluster numbers are 1-based, so they are shifted to array indices.
	 */
	private double[] determinaQuotaAppartenenzaClusterTerritoriali(int clusterBase, int numeroCluster, String territorialita, 
																   String gruppoTerritoriali) {
		int nuovoCluster = -1;
		String localizzazioneCompleta = (String) hashCampi.get("comune1QuadroMultiplo");
		double arrayClusterAppartenenza [] = new double [numeroCluster];
		for (int i = 0; i < numeroUnitaLocaliCompilate; i++) {
			nuovoCluster = determinaCluster(clusterBase, 
											calcolo.getStringValueQuadroMultiplo(localizzazioneCompleta, i), 
											territorialita, gruppoTerritoriali);
			// A negative cluster is skipped, but the unit still counts in the divisor, so the
			// shares then add up to less than 1. Cluster 0 is not shifted and shares index 0 with
			// cluster 1.
			if (nuovoCluster < 0) continue;
			if (nuovoCluster > 0) nuovoCluster--;
			arrayClusterAppartenenza[nuovoCluster]++;
		}
		double arrayQuotaClusterAppartenenza [] = new double [arrayClusterAppartenenza.length];
		for (int i = 0; i < arrayClusterAppartenenza.length; i++) {
			arrayQuotaClusterAppartenenza[i] = arrayClusterAppartenenza[i]/numeroUnitaLocaliCompilate;
		}
		return arrayQuotaClusterAppartenenza;
	}
	/**
	 * A blank or non-cadastral code returns clusterBase without a lookup; comune must be non-null,
	 * because trim is called on it. Any territorial code other than the four known ones passes
	 * type -1 to the lookup.
	 */
	private int determinaCluster(int clusterBase, String comune, String territorialita, String gruppoTerritoriali) {
		int cluster = -1;
		if (comune.trim().length() == 0 || !calcolo.isCodiceCatastale(comune)) return clusterBase;
		// tipo di territorialita: 0 comunale, 1 provinciale
		int tipoTerritorialita = -1;
		if (territorialita.equalsIgnoreCase(GENERALE_COMUNALE) || territorialita.equalsIgnoreCase(COMMERCIO_COMUNALE))
			tipoTerritorialita = 0;
		else if (territorialita.equalsIgnoreCase(GENERALE_PROVINCIALE) || territorialita.equalsIgnoreCase(COMMERCIO_PROVINCIALE))
			tipoTerritorialita = 1;
		cluster = calcolo.getClusterTerritoriale(gruppoTerritoriali, comune, tipoTerritorialita);
		return cluster;
	}
	
}
