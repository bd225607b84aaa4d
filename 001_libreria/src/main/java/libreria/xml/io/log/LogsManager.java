package libreria.xml.io.log;

import java.util.Hashtable;
import java.util.Vector;

import libreria.xml.log.TipologiaCalcoloType;

/**
 * Single manager holding logs by file path; the threshold is static and shared.
 */
public class LogsManager {
	private static LogsManager instance = null;
	// costanti livello

	public static final int NORMAL = 0; // messaggi normali, di errore
	public static final int DEBUG = 1; // consente la scrittura più dettagliata

	// soglia massima del livello di un log per essere gestito
	private static int threshold = DEBUG; // livello da associare
											// (livello<=threshold)

	private static Hashtable<String, Log> logsTable = new Hashtable<String, Log>();

	private LogsManager(int soglia) {
		threshold = soglia;
	}

	/**
	 * A later call does not recreate the instance but changes the threshold for all logs.
	 */
	public static LogsManager getInstance(int soglia) {
		if (instance == null)
			instance = new LogsManager(soglia);
		else
			instance.setThreshold(soglia);

		return instance;
	}

	/**
	 * Returns false for an already registered path. A log above the threshold is silently not
	 * registered, yet true is returned.
	 */
	public boolean createLog(int level, String path) {
		
		boolean toReturn = true;
		
		if (logsTable.containsKey(path))
			toReturn = false;
		else
			addLog(new Log(level, path));

		return toReturn;
	}

	private void addLog(Log temp) {
		// Unreachable through createLog when constructed by getInstance, since the instance
		// exists.
		if (instance == null)
			return;

		if (temp.getLevel() <= threshold)
			logsTable.put(temp.getFilename(), temp);
	}

	// verifica chiave e soglia del log; il messaggio non viene scritto
	public static void log(String key, Object msg) {

		Object message = null;

		if (instance == null)
			return; // non è stato inizializzato con un valore di soglia

		if (!logsTable.containsKey(key)){
			return;
		} else {
			
			if (logsTable.get(key).getLevel() > threshold){
				return;
			} else {
				message = msg;
			}
			
			
		}
	}

	// passa a log() il separatore di riga
	public static void newLine(String key) {
		log(key, System.getProperty("line.separator"));
	}

	/*
	 * Cambia la soglia dei livelli di log gestiti
	 */

	private void setThreshold(int soglia) {
		if (instance == null)
			return;

		threshold = soglia;
	}

	/**
	 * False when the key is unknown, the level exceeds the threshold, or building the entry fails.
	 */
	public boolean logCalcolo(String key, Hashtable<String, String> hash, TipologiaCalcoloType tipoCalcolo,
			String[] namesIndiciNormalita, String[] namesIndiciCoerenza, Vector<Double> linearDiscriminant,
			Vector<Double> multipleRegression, String maggiorRicavo, String ricavoDichiarato, String[] clusterProb) {

		if (!logsTable.containsKey(key))
			return false; // non esiste un log relativo a quella chiave

		Log temp = logsTable.get(key);

		if (temp.getLevel() > threshold)
			return false; // il messaggio è ininfluente

		return temp.valorizzaDomCalcolo(hash, tipoCalcolo, namesIndiciNormalita, namesIndiciCoerenza, linearDiscriminant,
				multipleRegression, maggiorRicavo, ricavoDichiarato, clusterProb);
	}

	/**
	 * Only writes logs still within the current threshold, which may have been lowered after
	 * registration.
	 */
	public boolean writeLog(String key) {
		
		if (!logsTable.containsKey(key))
			return false; 
		
		Log temp = logsTable.get(key);

		if (temp.getLevel() > threshold)
			return false; // il messaggio è ininfluente

		return temp.scriviFile();
		
	}

}
