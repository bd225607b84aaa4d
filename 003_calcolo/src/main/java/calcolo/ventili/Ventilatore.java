/*
 * Loads a study's ventile table once at construction and answers threshold queries against it.
 * Rows are looked up by index name, cluster and distribution, then summed across clusters weighted
 * by the probabilities from calcolo, optionally also weighted territorially, into a
 * SogliaMinimaMassima. Subclasses implement individuaSoglie.
 */
package calcolo.ventili;

import calcolo.Calcolo;

import common.IConstMotore;
import common.MetodiUtili;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import libreria.alvirex.UtilityAlvirex;

public abstract class Ventilatore {
	public Calcolo calcolo;
	public Vector<Ventile> tabellaVentili;
	public String codiceStudio;
	
	public Ventilatore(Calcolo calcolo, String codiceStudio, boolean quadroPrincipale){
		this.calcolo = calcolo;
		tabellaVentili = new Vector<Ventile>();
		this.codiceStudio = codiceStudio;
		leggiVentili(codiceStudio, quadroPrincipale);
	}

	public void leggiVentili(String codiceStudio, boolean quadroPrincipale) {
		String nome_file = "ven.txt";

		//DATI PER DOPPIO QUADRO
		if(UtilityAlvirex.hasDoppioQuadroContabile(codiceStudio)) {
			// Only studies with a double accounting frame read vpr.txt, and only for the
			// non-principal frame; every other study reads ven.txt.
			nome_file = quadroPrincipale ? "ven.txt" : "vpr.txt";
		}

		// For code "UK17U" the path ends in "uk17u" + separator + "uk17uven.txt". Rows are
		// appended, so a repeated call adds duplicates, which individuaVentile ignores by
		// returning the first match.
		Vector<String> righe = MetodiUtili.leggiFile(IConstMotore.PATH_INIZIALE.concat(IConstMotore.ALVIREX_DATI).concat(codiceStudio.toLowerCase()).concat(IConstMotore.FILE_SEPARATOR).concat(codiceStudio.toLowerCase()).concat(nome_file));
		for(int i = 0; i < righe.size(); i++)
			tabellaVentili.addElement(new Ventile((String)righe.elementAt(i)));
	}

	public SogliaMinimaMassima impostaRange(String nomeInd, String data) {
		double minimo = 0;
		double massimo = 0;
		double minimoCorrection = 0;
		double massimoCorrection = 0;
		Ventile ventile = null;
		int count = calcolo.getValoriProbabilitaCluster().length;

		for(int i = 0; i < count; i++) {
			ventile = individuaVentile(nomeInd, i + 1, Integer.parseInt(data));
			// Clusters are numbered from 1 while the probability array starts at 0, and one
			// missing row aborts the whole range.
			if(ventile == null) throw new NullPointerException("IN individuaVentile() DI NORMALITA': SOGLIA VENTILICA NON TROVATA.");
			String valoreProbabilistico = calcolo.getValoriProbabilitaCluster()[i];
			// A decimal point is inserted after the first character, so "06" becomes 0.6 and "04"
			// becomes 0.4. With minima 10 and 20 this gives 6 + 8 = 14. An empty string throws
			// StringIndexOutOfBoundsException.
			minimoCorrection = ventile.getMinimo() * (new Double(valoreProbabilistico.substring(0,1).concat(".").concat(valoreProbabilistico.substring(1))).doubleValue());
			massimoCorrection = ventile.getMassimo() * (new Double(valoreProbabilistico.substring(0,1).concat(".").concat(valoreProbabilistico.substring(1))).doubleValue());
			minimo += minimoCorrection;
			massimo += massimoCorrection;
		}

		return new SogliaMinimaMassima(minimo, massimo, 2);
	}

	public SogliaMinimaMassima impostaRangeConPonderazioneTerritoriale(String nomeInd, Hashtable<String, String> ponderazioneTerritoriale){
		double minimo = 0;
		double massimo = 0;
		double minimoCorrection = 0;
		double massimoCorrection = 0;
		Ventile ventile = null;
		String distribuzione = null;
		Enumeration chiavi = null;
		int count = calcolo.getValoriProbabilitaCluster().length;

		for(int i = 0; i < count; i++) {
			String valoreProbabilistico = calcolo.getValoriProbabilitaCluster()[i];
			chiavi = ponderazioneTerritoriale.keys();
			while(chiavi.hasMoreElements()){
				distribuzione = (String)chiavi.nextElement();
				ventile = individuaVentile(nomeInd, i + 1, Integer.parseInt(distribuzione));
				// Each key is a distribution code and its value a weight, so each bound sums row ×
				// weight × cluster probability over every cluster and key. A missing row fails at
				// getMinimo with an unlabelled NullPointerException.
				minimoCorrection = ventile.getMinimo() * Double.parseDouble(ponderazioneTerritoriale.get(distribuzione)) * (new Double(valoreProbabilistico.substring(0,1).concat(".").concat(valoreProbabilistico.substring(1))).doubleValue());
				massimoCorrection = ventile.getMassimo() * Double.parseDouble(ponderazioneTerritoriale.get(distribuzione)) * (new Double(valoreProbabilistico.substring(0,1).concat(".").concat(valoreProbabilistico.substring(1))).doubleValue());
				minimo += minimoCorrection;
				massimo += massimoCorrection;
			}
		}

		return new SogliaMinimaMassima(minimo, massimo, 2);
	}

	/**
	 * Linear scan comparing nomeInd case-sensitively; returns null when nothing matches.
	 */
	public Ventile individuaVentile(String nomeInd, int cluster, int data) {
		Ventile minVentile = null;
		int cl;
		for(int i = 0; i < tabellaVentili.size(); i ++) {
			if (((Ventile)tabellaVentili.elementAt(i)).getNomeInd().equals(nomeInd)) {
				cl = ((Ventile)tabellaVentili.elementAt(i)).getCluster();

				if(cl == cluster){
					int dataTabella = ((Ventile) tabellaVentili.elementAt(i)).getDistribuzione();
					if(dataTabella == data) return (Ventile) tabellaVentili.elementAt(i);
				}
			}
		}

		return minVentile;
	}
	
	public int trovaIndiceDiDistribuzioneMinimo(String nomeInd){
		// Returned unchanged when no row matches nomeInd, which is compared ignoring case here.
		int distribuzione = 9999; 
		for(int i = 0; i < tabellaVentili.size(); i ++) {
			if (((Ventile)tabellaVentili.elementAt(i)).getNomeInd().equalsIgnoreCase(nomeInd)) 
				if(((Ventile)tabellaVentili.elementAt(i)).getDistribuzione() < distribuzione) distribuzione = ((Ventile)tabellaVentili.elementAt(i)).getDistribuzione();
		}
		return distribuzione;		
	}

	public abstract SogliaMinimaMassima individuaSoglie(String nomeInd);
}
