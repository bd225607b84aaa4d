package modelEntity;

import common.IConstMotore;

import java.util.Vector;

/**
 * Lettura delle tabelle delle soglie degli indicatori di normalita' economica
 * (file ne_*.txt della cartella dati, campi separati da '*', prima colonna il codice studio).
 */
public class GestisciIndiciSet {

	/**
	 * Valore restituito quando nel file non c'e' la riga cercata
	 */
	public static final double VALORE_NON_TROVATO = -999999999.0;

	/**
	 * Legge il valore dello studio: righe "studio*valore"
	 *
	 * @param nomeFile nome del file nella cartella dati
	 * @param studio codice dello studio
	 * @return il valore o VALORE_NON_TROVATO
	 */
	public static double leggiValoreDaFile(String nomeFile, String studio) {
		// The file is read again on every call. A missing file and a missing row both give
		// VALORE_NON_TROVATO, so callers must compare against it before using the value.
		String[] riga = cerca(nomeFile, new String[] {studio});
		return riga == null ? VALORE_NON_TROVATO : Double.parseDouble(riga[1].trim());
	}

	/**
	 * Legge il valore dello studio per il cluster: righe "studio*cluster*valore"
	 *
	 * @param nomeFile nome del file nella cartella dati
	 * @param studio codice dello studio
	 * @param cluster numero del cluster (o della macroarea)
	 * @return il valore o VALORE_NON_TROVATO
	 */
	public static double leggiValoreDaFile(String nomeFile, String studio, int cluster) {
		String[] riga = cerca(nomeFile, new String[] {studio, Integer.toString(cluster)});
		return riga == null ? VALORE_NON_TROVATO : Double.parseDouble(riga[2].trim());
	}

	/**
	 * Legge il valore dello studio per cluster e anni di attivita':
	 * righe "studio*cluster*anni*valore"
	 *
	 * @param nomeFile nome del file nella cartella dati
	 * @param studio codice dello studio
	 * @param cluster numero del cluster
	 * @param anniAttivita anni di attivita'
	 * @return il valore o VALORE_NON_TROVATO
	 */
	public static double leggiValoreDaFileProf(String nomeFile, String studio, int cluster, int anniAttivita) {
		String[] riga = cerca(nomeFile, new String[] {studio, Integer.toString(cluster), Integer.toString(anniAttivita)});
		return riga == null ? VALORE_NON_TROVATO : Double.parseDouble(riga[3].trim());
	}

	/**
	 * Legge la stringa dello studio: righe "studio*stringa"
	 *
	 * @param nomeFile nome del file nella cartella dati
	 * @param studio codice dello studio
	 * @return la stringa, "" se lo studio non e' nel file
	 */
	public static String leggiStringaDaFile(String nomeFile, String studio) {
		String[] riga = cerca(nomeFile, new String[] {studio});
		return riga == null ? "" : riga[1].trim();
	}

	// prima riga i cui primi campi sono uguali alle chiavi (studio senza distinzione di maiuscole)
	private static String[] cerca(String nomeFile, String[] chiavi) {
		Vector righe = CalcoloSet.leggi(IConstMotore.ALVIREX_DATI + nomeFile);
		if (righe == null)
			return null;
		for (int i = 0; i < righe.size(); i++) {
			String[] campi = ((String) righe.elementAt(i)).split("\\*");
			// Rows must have more fields than keys, so the value column right after the keys
			// always exists for the callers' index. Only the study code ignores case.
			if (campi.length <= chiavi.length || !campi[0].trim().equalsIgnoreCase(chiavi[0]))
				continue;
			boolean trovato = true;
			for (int k = 1; k < chiavi.length; k++)
				if (!campi[k].trim().equals(chiavi[k]))
					trovato = false;
			if (trovato)
				return campi;
		}
		return null;
	}
}
