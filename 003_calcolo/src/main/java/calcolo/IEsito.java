/*
 * Contract for a calculation result that exposes only getters: two boolean flags, six double
 * amounts, the computed Indice array and four String arrays.
 */
package calcolo;

public interface IEsito {

	// METODI
	boolean getFlagCongruita();
	boolean ivaForzata();
	double getAliquotaMedia();
	double getRicavoMinimo();
	double getRicavoStimato();
	double getRicavoDichiarato();
	double getIvaRicavoMinimo();
	double getIvaRicavoStimato();
	Indice[] getIndici();
	String[] getDescrizioniGruppiOmogenei();
	String[] getValoriProbabilitaCluster();
	String[] getValoriTerritorialita();
	String[] getValoriRegressione();
}
