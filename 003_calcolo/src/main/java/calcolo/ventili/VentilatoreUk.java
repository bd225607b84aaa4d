/*
 * Chooses threshold ranges for indexes in partitions 99 and 100 from a table of reference values
 * read from a file. leggiVentili must run first, because it fills tabellaVentili, which every
 * lookup scans. individuaSoglie takes the lowest partition number listed for the name.
 * impostaRange then adds up, over all clusters, each cluster's reference value times that
 * cluster's probability, and returns this sum as the minimum.
 */
package calcolo.ventili;

import calcolo.Calcolo;

import common.IConstMotore;
import common.MetodiUtili;

import java.util.Vector;


public class VentilatoreUk extends Ventilatore{

	/**
	 * Stays null until leggiVentili runs, and each call to leggiVentili replaces it.
	 */
	public Vector<VentileIndRifUk> tabellaVentili;
	
	private static final int SOGLIA_99				= 99;
	private static final int SOGLIA_100				= 100;

	public VentilatoreUk(Calcolo calcoloIn,
            String codiceStudioIn,
            boolean flagParalleloOnIn) {
		// The parallel flag received is ignored, and false is always passed on.
		super(calcoloIn, codiceStudioIn, false);
	}

	public SogliaMinimaMassima individuaSoglie(String nomeIndice) {
		// A name missing from the table yields 9999, which ends in the default branch and a null
		// result.
		switch (trovaIndiceDiDistribuzioneMinimo(nomeIndice)) {
		case SOGLIA_99:
			return impostaRange99(nomeIndice);
		case SOGLIA_100:
			return impostaRange100(nomeIndice);

		default:
			System.out.println("IN individuaSoglie() di VentilatoreUK NON E' STATO POSSIBILE INDIVIDUARE LA PARTIZIONE VENTILICA");
			return null;
		}
	}
	
	private SogliaMinimaMassima impostaRange99(String indice) {
		// Both branch methods catch the exceptions thrown by impostaRange, including a missing
		// table row or a malformed probability string, and return null.
		try {
			return impostaRange(indice, "99");
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}		
	}	

	private SogliaMinimaMassima impostaRange100(String nomeIndice) {
		try {
			double anzianita = 0.0;
			if(codiceStudio.equalsIgnoreCase("uk02u") || codiceStudio.equalsIgnoreCase("uk17u"))
				anzianita = 2007 - Math.max(calcolo.getDoubleValue("AnnoIscriz"), calcolo.getDoubleValue("AnnoInizioAtt")) - calcolo.getDoubleValue("AnnoInter");
			else if(codiceStudio.equalsIgnoreCase("uk06u"))
				anzianita = 2007 - calcolo.getDoubleValue("AnnoInizioAtt") - calcolo.getDoubleValue("AnnoInter");
			
			if (anzianita < 0) anzianita = 0;
			
			if(anzianita <= 3)
				return impostaRange(nomeIndice, "100");
			else if(anzianita > 3 && anzianita <= 8)
				return impostaRange(nomeIndice, "101");
			else if(anzianita > 8) 
				return impostaRange(nomeIndice, "102");
			else return null;
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}
	}

	public void leggiVentili(String nomeFile, boolean entrambiLive){
		tabellaVentili = new Vector<VentileIndRifUk>();		
		// The lowercased name is used both as a directory and as a file-name prefix ending in
		// "indRif.txt". Each line read becomes one table row.
		Vector<String> appoggio = MetodiUtili.leggiFile(IConstMotore.PATH_INIZIALE + IConstMotore.ALVIREX_DATI + 
				nomeFile.toLowerCase() + IConstMotore.FILE_SEPARATOR + nomeFile.toLowerCase() + "indRif.txt");		
		for(int i = 0;i < appoggio.size(); i++){
			VentileIndRifUk prop = new VentileIndRifUk(appoggio.elementAt(i));
			tabellaVentili.addElement(prop);
		}
	}

	public SogliaMinimaMassima impostaRange(String nomeIndice, String partizioneVentilica) {
		double indRif = 0.0;
		double indRifMassimo = 99999.0;
		VentileIndRifUk prop = null;
		double probabilita1 = 0.0;
		int kCluster = calcolo.getValoriProbabilitaCluster().length;
		// Clusters are numbered from 1 in the table and follow the order of the probability array.
		// Every cluster must have a row for this name and partition, otherwise the method throws.
		for(int i = 0; i < kCluster; i++){
			prop = individuaVentileIndRifUk(nomeIndice, i + 1, Integer.parseInt(partizioneVentilica));
			if(prop == null)
				throw new NullPointerException("IN impostaRange UK : SOGLIA VENTILICA NON TROVATA."); 

			
			String valoreCluster = calcolo.getValoriProbabilitaCluster()[i];
			// Inserts a decimal point after the first character, so "0125" becomes 0.125 and
			// "1000" becomes 1.0. A string shorter than one character throws.
			double valToDouble = new Double(valoreCluster.substring(0, 1) + "." + valoreCluster.substring(1)).doubleValue();
			probabilita1 += prop.getIndRif() * valToDouble;
		
		}
		// The maximum is fixed at 99999.0, so in effect only the weighted minimum bounds the
		// range.
		return new SogliaMinimaMassima(probabilita1, indRifMassimo, 2);
	}

	public VentileIndRifUk individuaVentileIndRifUk(String nomeIndice, int unCluster, int indiceDistribuzione) {
		VentileIndRifUk proprieta = null;
		for(int i = 0;i < tabellaVentili.size();i++){
			// The name comparison is case sensitive and the first matching row wins. The method
			// returns null when no row matches.
			if(tabellaVentili.elementAt(i).getNomeInd().equals(nomeIndice) && 
			   tabellaVentili.elementAt(i).getCluster() == unCluster && 
			   tabellaVentili.elementAt(i).getDistribuzione() == indiceDistribuzione){
				proprieta = tabellaVentili.elementAt(i);
				break;
	}
		}			
		return proprieta;
	}

	public int trovaIndiceDiDistribuzioneMinimo(String nomeIndice) {
		int unIndice = 9999;
		for(int i = 0;i < tabellaVentili.size();i++){
			// Unlike individuaVentileIndRifUk, this comparison ignores case. The 9999 start value
			// is returned when no row has the name.
			if(tabellaVentili.elementAt(i).getNomeInd().equalsIgnoreCase(nomeIndice) && 
			   tabellaVentili.elementAt(i).getDistribuzione() < unIndice)
				unIndice = tabellaVentili.elementAt(i).getDistribuzione();
			}
		return unIndice;
	}
	
	private boolean isCodFisc(){
        try {
            calcolo.getDoubleValue("CodiceFiscale");
            return false;
        } catch (Exception e) {
            return true;
        }		
	}	
}
