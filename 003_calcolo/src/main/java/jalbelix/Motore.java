/*
 * Estimates per-cluster and overall revenue figures from matrices loaded from serialized files and
 * from an input row supplied by the caller. A caller sets the cluster count, loads the matrices
 * with caricaMatrici or caricaMatriciProf, sets the input and regression-variable matrices, and
 * then runs calcola; calcolaEtaP may follow and reuses state that calcola leaves in the private
 * EtaP vectors. calcola first turns each cluster's squared distance from the input into a
 * membership probability. It then computes each cluster's point revenue and lower bound, and
 * weights both by those probabilities into an expected and a minimum revenue. Every result is
 * written into one shared Esito, including the text lines and the per-cluster rows, and later
 * steps extend its lists by cluster index. Progress messages pass through a scratch vector into a
 * timestamped trace log, which is saved to a file at the end of each run.
 */
package jalbelix;

import common.IConstMotore;

import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.Serializable;

import modelEntity.CalcoloSet;

/**
 * Gestisce il calcolo, mantiene le principali strutture dati 
 *
 * @blockComment Classe Motore
 */
public class Motore implements Serializable {
	/**
	 * Probabilities from the last calcola run. They are kept so that calcolaEtaP can weight its
	 * revenues with them without repeating the discriminant analysis.
	 */
	private java.util.Vector probabilitaEtaP = new java.util.Vector();
	/**
	 * Point revenues per cluster from the last calcola run. calcolaRicaviStimatiEtaP takes a
	 * cluster's value from here whenever that cluster's EtaP revenue is not negative.
	 */
	private java.util.Vector ricavoPuntualeEtaP = new java.util.Vector();
	/**
	 * Receives one interval width per cluster each time calcolaRicavoMinimo runs. Nothing in this
	 * class empties it, so calcola followed by calcolaEtaP leaves two sets of entries here, in
	 * that order.
	 */
	private java.util.Vector intervalloConfidenzaEtaP = new java.util.Vector();
	/**
	 * Delivers the events fired by every setter except setVettoreTrace.
	 */
	protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
	int fieldPercentualeEsecuzione = 0;
	/**
	 * Trace verbosity, checked against thresholds in each method. Above 0 the discriminant
	 * analysis logs its start and end. Above 1 the exponent, point-revenue and minimum-revenue
	 * steps log. Above 2 the revenue estimates log, and above 8 per-cluster details are added. The
	 * default of 9 enables all of them. calcola and calcolaEtaP log their own start and end at any
	 * level.
	 */
	int fieldLivelloTrace = 9;
	/**
	 * This is the only switch that scriviTrace checks; while it is true, every trace call adds a
	 * line to fieldVettoreTrace.
	 */
	private final boolean TRACE_ENABLED = true;
	public final int TRACE_NO = 0;
	public final int TRACE_CALLS = 1;
	public final int TRACE_DUMP = 2;
	public final int TRACE_TIME = 10;
	/**
	 * Matrix placed between the difference row and its transpose in calcolaEsponenziale. Both
	 * loaders read it from the file with the "inv" suffix.
	 */
	Matrice fieldMatriceCovarianza = null;
	/** fieldMatriciMedie è un attributo di tipo Vector */
	java.util.Vector fieldMatriciMedie = null;
	/**
	 * Input row compared against each cluster mean. Its column count is logged as the number of
	 * variables.
	 */
	Matrice fieldMatriceInput = null;
	/** fieldParametriTrace è un attributo di tipo Vector */
	java.util.Vector fieldParametriTrace = null;
	/** fieldMatriciCoefficientiRegressione è un attributo di tipo Vector */
	java.util.Vector fieldMatriciCoefficientiRegressione = null;
	/**
	 * Per-cluster multiplier of the confidence width, read at row 0 and column k.
	 * calcolaRicavoPuntuale stores it back transposed when it was loaded with one column. Its
	 * column count decides how many clusters the revenue steps cover.
	 */
	Matrice fieldMatriceRmse = null;
	/**
	 * Regression-variable row used for point revenues and interval widths. calcolaRicaviStimati
	 * passes it to matrix2vector, so it must have exactly one row.
	 */
	Matrice fieldMatriceVariabiliRegressione = null;
	/** fieldMatriciRegressione è un attributo di tipo Vector */
	java.util.Vector fieldMatriciRegressione = null;
	/**
	 * Shared result object, created lazily by getEsito. All calculation steps read its spiegazioni
	 * and vettoreCluster lists and extend them in place.
	 */
	Esito fieldEsito = null;
	/**
	 * Number of numbered files of each kind that the loaders read. It must be set before
	 * caricaMatrici or caricaMatriciProf is called.
	 */
	int fieldNumCluster = 0;
	String fieldPercorsoFile = "";
	/**
	 * Accumulated trace lines. Each scriviTrace call adds one, and only setVettoreTrace replaces
	 * the list.
	 */
	private java.util.Vector fieldVettoreTrace = new java.util.Vector();
	/**
	 * Alternative regression-variable row, read only by the EtaP path.
	 */
	Matrice fieldMatriceVariabiliRegressioneEtaP = null;

/**
 * Motore constructor comment.
 */
public Motore() {
	super();
}
public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}
/**
 * Effettua il calcolo utilizzando le matrici di input
 *
 * @blockComment calcola
 * @throw MatriceException
 * @throw IOException
 * @throw VettoreException 
 */
public void calcola() throws MatriceException, IOException, VettoreException {
	
	java.util.Vector probabilita = new java.util.Vector();
	java.util.Vector ricavoPuntuale = new java.util.Vector();
	String vuoto = "";
	// parametriTrace is one scratch buffer shared by all methods, so it is emptied before each
	// message. Without that, the previous message's items would be logged again with the new ones.
	getParametriTrace().removeAllElements();
	getParametriTrace().addElement("Inizio Calcola");
	try {
		// Trace failures are logged and swallowed here and at every other trace call, so tracing
		// never stops the calculation.
		scriviTrace();
	} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
	
	try {
		//Richiama il metodo di calcolo delle probabilità
		probabilita = calcolaAnalisiDiscriminante();
		// Saved for a later calcolaEtaP call, which has no other source of probabilities.
		probabilitaEtaP = probabilita;
	}
	catch (java.io.IOException exc) {
		common.MetodiUtili.logEccezioni(exc);
		// The original exception is logged and replaced by a new one of the same type, with no
		// message or cause. The other rethrowing catches in this class follow the same pattern.
		throw new java.io.IOException();
	}
	catch (MatriceException mexc) {
		common.MetodiUtili.logEccezioni(mexc);
		throw new MatriceException();
	}
	
	// This step must come after the discriminant analysis. calcolaRicavoPuntuale and
	// calcolaRicavoMinimo extend, by cluster index, the text lines and rows that the analysis put
	// into the Esito.
	try {
		//Richiama il metodo di calcolo dei ricavi stimati
		calcolaRicaviStimati(probabilita);
	}
	catch (DimensioniVettoreNonCongruentiException exc) {
		common.MetodiUtili.logEccezioni(exc);
		throw new DimensioniVettoreNonCongruentiException();
	}
	catch (java.io.IOException mexc) {
		common.MetodiUtili.logEccezioni(mexc);
		throw new java.io.IOException();
	}
	catch (MatriceException mexc) {
		common.MetodiUtili.logEccezioni(mexc);
		throw new MatriceException();
	}
	getParametriTrace().removeAllElements();
	getParametriTrace().addElement("Fine Calcola");
	try {
		scriviTrace();
		// The whole accumulated trace is handed to CalcoloSet.scrivi under
		// IConstMotore.ALVIREX_DATI, including lines from earlier runs and not only this run's
		// lines.
		CalcoloSet.scrivi(getVettoreTrace(), IConstMotore.ALVIREX_DATI + "trace.txt");	
	} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
}
/**
 * Calcola le probabilità per i clusters: applica la formula dell'analisi discriminante
 *
 * @blockComment calcolaAnalisiDiscriminante
 * @returns java.util.vector
 * @throws MatriceException
 * @throws IOException 
 */
public java.util.Vector calcolaAnalisiDiscriminante() throws MatriceException, java.io.IOException {
	// One probability is produced per loaded mean matrix. With no means the loops are skipped: an
	// empty vector is returned and the Esito receives empty lists.
	int gruppi = getMatriciMedie().size();
	double[] esponenziali = new double[gruppi];
	double minimo = 0.0;
	java.util.Vector probabilita = new java.util.Vector();
	double somma = 0.0;
	double denominatore = 0.0;
	double res = 0.0;
	if (getLivelloTrace() > TRACE_NO) {
		getParametriTrace().removeAllElements();
		getParametriTrace().addElement("Inizio CalcolaAnalisiDiscriminante");
		try {
			scriviTrace();
		} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
	}
	// Starting value large enough that any smaller exponent found in the loop below replaces it.
	minimo = 1.7969E308;
	res = 0.0;
	try {
		//Richiama il metodo calcolaEsponenziale e lo applica in cicli con tutte le
		//medie dei Clusters
		for (int k=0;k<gruppi;k++) {
			// Entry k is the quadratic form of the input's difference from mean k, as returned by
			// calcolaEsponenziale.
			esponenziali[k] = calcolaEsponenziale((Matrice)getMatriciMedie().elementAt(k));
		}
		//trova il minimo tra tutti gli esponenziali
		for (int k=0;k<gruppi;k++) {
			res = esponenziali[k];
			if (res < minimo) {
				minimo = res;
			}
		}
		//sottrae il minimo ad ogni esponenziale
		for (int k=0;k<gruppi;k++) {
			// Subtracting the smallest exponent makes the nearest cluster's term exp(0) = 1. The
			// denominator is then at least 1 and cannot underflow to zero. The common factor
			// cancels in the ratio, so the probabilities are unchanged. Example: exponents 2 and 4
			// become 0 and 2.
			esponenziali[k] = esponenziali[k] - minimo;
		}
		//Effettua calcoli divisi in numeratori e denominatore per ogni gruppo
		for (int k=0;k<gruppi;k++) {
			// Continuing the example, exp(-0.5 * 0) = 1 and exp(-0.5 * 2) ≈ 0.3679, so the
			// denominator is about 1.3679.
			esponenziali[k] = Math.exp(esponenziali[k] * -0.5);
			denominatore = denominatore + esponenziali[k];
		}
		if (getLivelloTrace() > 8) {
			getParametriTrace().removeAllElements();
			getParametriTrace().addElement("Denominatore ");
			getParametriTrace().addElement(new Double(denominatore));
			getParametriTrace().addElement("Numero cluster");
			getParametriTrace().addElement(new Integer(gruppi));
			getParametriTrace().addElement("Numero variabili");
			getParametriTrace().addElement(new Integer(getMatriceInput().colonne));
			try {
				scriviTrace();
			} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
		}
		// Both lists are built in cluster order, so later steps can reach cluster k at index k in
		// either of them.
		java.util.Vector spiegazioni = new java.util.Vector();
		java.util.Vector vettoreCluster = new java.util.Vector();
		// Row layout shared by the later steps: slot 0 is the cluster number and slot 1 the
		// rounded probability. Slot 2 is the minimum revenue from calcolaRicavoMinimo, and slot 3
		// the point revenue from calcolaRicavoPuntuale.
		String[] riga = new String[4];
		common.MetodiUtili metodiUtili = new common.MetodiUtili();
		for (int k=0;k<gruppi;k++) {
			
			// Normalised probability. In the example, 1 / 1.3679 ≈ 0.7311 and 0.3679 / 1.3679 ≈
			// 0.2689, which sum to 1.
			probabilita.addElement(new Double(esponenziali[k] / denominatore));
			somma = somma + (esponenziali[k] / denominatore);
			long valoreLungo = 0;
			double probabilitaDouble = 0.0;
			// Rounds to a percentage with three decimals: 0.731059 times 100000 rounds to 73106,
			// and dividing by 1000 gives 73.106. The unrounded value stays in probabilita and is
			// what the revenue steps use.
			valoreLungo = Math.round(((Double)probabilita.elementAt(k)).doubleValue()* 100000);
			probabilitaDouble = new Long(valoreLungo).doubleValue() / 1000;
			// Line k of the explanation text. calcolaRicavoPuntuale and calcolaRicavoMinimo later
			// append their figures to this same line, found by index k.
			spiegazioni.addElement("Cluster N. " + metodiUtili.allineaDestra(new Integer(k + 1).toString(),2)+" Probabilita' "+metodiUtili.allineaDestra(new Double(probabilitaDouble).toString(),5));
			riga = new String[4];
			riga[0] = new Integer(k + 1).toString();
			riga[1] = new Double(probabilitaDouble).toString();
			vettoreCluster.addElement(riga);
			if (getLivelloTrace() > 8) {
				getParametriTrace().removeAllElements();
				getParametriTrace().addElement("Cluster N.");
				getParametriTrace().addElement(new Integer(k + 1));
				getParametriTrace().addElement("Numeratore");
				getParametriTrace().addElement(new Double(esponenziali[k]));
				getParametriTrace().addElement("Probabilita'");
				getParametriTrace().addElement(probabilita.elementAt(k));
				try {
					scriviTrace();
				} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
			}
		}
		// New lists are handed to the Esito here. Each calcola run therefore starts the
		// per-cluster text and rows afresh, and the later steps append to them.
		getEsito().setSpiegazioni(spiegazioni);
		getEsito().setVettoreCluster(vettoreCluster);
		
	} catch (IOException iexc) {
		common.MetodiUtili.logEccezioni(iexc);
		throw new java.io.IOException();
	} catch (MatriceException mexc) {
		common.MetodiUtili.logEccezioni(mexc);
		throw new MatriceException();
	}
	if (getLivelloTrace() > TRACE_NO) {
		getParametriTrace().removeAllElements();
		getParametriTrace().addElement("Fine CalcolaAnalisiDiscriminante");
		getParametriTrace().addElement("Somma Probabilita'");
		// somma is logged as a check. It comes to 1, up to rounding, whenever the denominator is
		// positive.
		getParametriTrace().addElement(new Double(somma));
		getParametriTrace().addElement("Probabilita'");
		getParametriTrace().addElement(probabilita.toString());
		try {
			scriviTrace();
		} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
	}
	return probabilita;
}
/**
 * Applica la formula per l'esponenziazione
 *
 * @blockComment calcolaEsponenziale
 * @param media
 * @returns double
 */
private double calcolaEsponenziale(Matrice media) throws MatriceException,java.io.IOException {
	Matrice m1 = null;
	double exp = 0.0;
	
	if (getLivelloTrace() > TRACE_CALLS) {
		getParametriTrace().removeAllElements();
		getParametriTrace().addElement("Inizio CalcolaEsponenziale");
		try {
			scriviTrace();
		} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
	}
	
	try {
		
		// Difference between the input row and the cluster mean; its transpose serves as the
		// right-hand factor.
		m1 = getMatriceInput().sottrai(media);
		Matrice m1t = m1.trasposta();
		
		// The difference times the covariance-file matrix times the transposed difference is 1 by
		// 1 when the input is a single row. Its element (0,0) is the squared distance used as this
		// cluster's exponent.
		m1 = m1.moltiplica(getMatriceCovarianza());
		m1 = m1.moltiplica(m1t);
		
		exp = m1.elementAt(0,0);
	}
	
	catch (MatriceException mexc) {
		common.MetodiUtili.logEccezioni(mexc);
		throw new MatriceException();
	}
	
	if (getLivelloTrace() > TRACE_CALLS) {
		getParametriTrace().removeAllElements();
		getParametriTrace().addElement("Fine CalcolaEsponenziale");
		getParametriTrace().addElement("Risultato");
		getParametriTrace().addElement(new Double(exp));
		try {
			scriviTrace();
		} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
	}
	
	return exp;
}
/**
 * Effettua il calcolo EtaP utilizzando le probabilità calcolate da calcola
 *
 * @blockComment calcolaEtaP
 * @throws MatriceException
 * @throws IOException
 * @throws VettoreException 
 */
public void calcolaEtaP() throws MatriceException, IOException, VettoreException {
	
	String vuoto = "";
	getParametriTrace().removeAllElements();
	getParametriTrace().addElement("Inizio Calcola EtaP");
	try {
		scriviTrace();
	} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
	
	// Depends on calcola having run on this instance. It uses the probabilities and point revenues
	// that calcola saved, and the Esito rows and text lines that calcola created.
	try {
		//Richiama il metodo di calcolo dei ricavi stimati
		calcolaRicaviStimatiEtaP(probabilitaEtaP);
	}
	catch (DimensioniVettoreNonCongruentiException exc) {
		common.MetodiUtili.logEccezioni(exc);
		throw new DimensioniVettoreNonCongruentiException();
	}
	catch (java.io.IOException mexc) {
		common.MetodiUtili.logEccezioni(mexc);
		throw new java.io.IOException();
	}
	catch (MatriceException mexc) {
		common.MetodiUtili.logEccezioni(mexc);
		throw new MatriceException();
	}
	getParametriTrace().removeAllElements();
	getParametriTrace().addElement("Fine Calcola EtaP");
	try {
		scriviTrace();
		// As in calcola, the whole accumulated trace is written to the same trace file.
		CalcoloSet.scrivi(getVettoreTrace(), IConstMotore.ALVIREX_DATI + "trace.txt");	
	} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
}
/**
 * Questo metodo calcola il ricavo stimato utilizzando i ricavi stimati per cluster e le probabilità calcolate precedentemente
 * @blockComment calcolaRicaviStimati
 * @params java.util.Vector probabilita
 * @throws IOException
 * @throws DimensioniVettoreNonCongruentiException
 * @throws MatriceException 
 */
private void calcolaRicaviStimati(java.util.Vector probabilita) throws java.io.IOException, 
VettoreException,MatriceException {
	if (getLivelloTrace() > 2) {
		getParametriTrace().removeAllElements();
		getParametriTrace().addElement("Inizio calcolaRicaviStimati");
		try {
			scriviTrace();
		} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
	}
	java.util.Vector ricavoPuntuale = new java.util.Vector();
	
	// Point revenues are saved for calcolaRicaviStimatiEtaP, which falls back on them for clusters
	// whose EtaP revenue is not negative.
	try { ricavoPuntuale = calcolaRicavoPuntuale();
	ricavoPuntualeEtaP = ricavoPuntuale;
}
catch (java.io.IOException exc) {
	common.MetodiUtili.logEccezioni(exc);
	throw new java.io.IOException();
}

catch (MatriceException mexc) {
	common.MetodiUtili.logEccezioni(mexc);
	throw new MatriceException();
}
try {
	// Expected revenue is the probability-weighted sum of point revenues. Example: revenues 1000
	// and 2000 with probabilities 0.25 and 0.75 give 250 + 1500 = 1750. moltiplicaVector throws if
	// the Rmse column count and the number of mean matrices differ, because those set the two
	// vector lengths.
	long valoreLungo = Math.round(moltiplicaVector(ricavoPuntuale, probabilita));
	
	getEsito().setRicavoAtteso(valoreLungo);
	// Summary lines are appended after the per-cluster lines, so the first entries keep their
	// cluster indexes.
	java.util.Vector spiegazioni = getEsito().getSpiegazioni();
	spiegazioni.addElement("Ricavo atteso: " + common.MetodiUtili.aggiungiPunti(new Long(valoreLungo).toString()));
	
	
	// Must follow calcolaRicavoPuntuale, which may have transposed the Rmse matrix that
	// calcolaRicavoMinimo reads by column.
	java.util.Vector ricavoMinimo = calcolaRicavoMinimo(ricavoPuntuale);
	// The minimum expected revenue is weighted the same way, using each cluster's lower bound
	// clamped at zero.
	long valoreLungoMinimo = Math.round(moltiplicaVector(ricavoMinimo, probabilita));
	getEsito().setRicavoMinimo(valoreLungoMinimo);
	spiegazioni.addElement("Ricavo minimo: "+common.MetodiUtili.aggiungiPunti(new Long(valoreLungoMinimo).toString()));
	getEsito().setSpiegazioni(spiegazioni);
	// The declared revenue is only read from the Esito; this class never sets it.
	Double ricavoDichiaroDouble = new Double(getEsito().getRicavoDichiarato());
	long valoreLungoRicavoDichiarato = Math.round(ricavoDichiaroDouble.doubleValue());
	spiegazioni.addElement("Ricavo dichiarato: "+common.MetodiUtili.aggiungiPunti(new Long(valoreLungoRicavoDichiarato).toString()));
	getEsito().setSpiegazioni(spiegazioni);
	spiegazioni.addElement("");
	
	spiegazioni.addElement("VARIABILI DI REGRESSIONE: ");
	// matrix2vector throws DimensioneMatriceErrataException unless the regression-variable matrix
	// has exactly one row.
	java.util.Vector testoMatrice = matrix2vector(getMatriceVariabiliRegressione());
	getEsito().setSpiegazioni(spiegazioni);
	
} 
catch (DimensioniVettoreNonCongruentiException exc) {
	common.MetodiUtili.logEccezioni(exc);
	throw new DimensioniVettoreNonCongruentiException();
}
catch (java.io.IOException mexc) {
	common.MetodiUtili.logEccezioni(mexc);
	throw new java.io.IOException();
}
catch (MatriceException mexc) {
	common.MetodiUtili.logEccezioni(mexc);
	throw new MatriceException();
}
if (getLivelloTrace() > 2) {
	getParametriTrace().removeAllElements();
	getParametriTrace().addElement("Fine calcolaRicaviStimati");
	getParametriTrace().addElement("Ricavo atteso");
	getParametriTrace().addElement(new Double(getEsito().getRicavoAtteso()));
	getParametriTrace().addElement("Ricavo minimo");
	getParametriTrace().addElement(new Double(getEsito().getRicavoMinimo()));
	try {
		scriviTrace();
	} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
}
}
/**
 * Questo metodo calcola il ricavo stimato utilizzando i ricavi stimati per cluster e le probabilità calcolate precedentemente
 * @blockComment calcolaRicaviStimati
 * @params java.util.Vector probabilita
 * @throws IOException
 * @throws DimensioniVettoreNonCongruentiException
 * @throws MatriceException 
 */
private void calcolaRicaviStimatiEtaP(java.util.Vector probabilita) throws java.io.IOException, 
VettoreException,MatriceException {
	if (getLivelloTrace() > 2) {
		getParametriTrace().removeAllElements();
		getParametriTrace().addElement("Inizio calcolaRicaviStimati EtaP");
		try {
			scriviTrace();
		} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
	}
	java.util.Vector ricavoPuntuale = new java.util.Vector();
	java.util.Vector ricavoPuntualeAlternativo = new java.util.Vector();
	
	try { 
		// Point revenues from the EtaP row, computed with the same coefficients and the same
		// Rmse-derived cluster count as calcolaRicavoPuntuale.
		ricavoPuntuale = calcolaRicavoPuntualeEtaP(getMatriceVariabiliRegressioneEtaP());
		boolean trovato = false;
		// The loop stops at the first negative revenue. The alternative vector is built once, only
		// when some cluster is negative, from the ordinary row minus the EtaP row.
		for (int k=0; (k<ricavoPuntuale.size()) && !trovato; k++) {
			if (((Double)ricavoPuntuale.elementAt(k)).doubleValue() < 0) {
				ricavoPuntualeAlternativo = calcolaRicavoPuntualeEtaP(getMatriceVariabiliRegressione().sottrai(getMatriceVariabiliRegressioneEtaP()));
				trovato = true;
			}
		}
		// A cluster keeps its alternative value when its EtaP revenue is negative, and otherwise
		// takes the point revenue saved by calcola. Example: EtaP values [-5, 10], alternatives
		// [3, 7] and saved values [20, 30] give [3, 30].
		for (int k=0; (k<ricavoPuntuale.size()); k++) {
			if (((Double)ricavoPuntuale.elementAt(k)).doubleValue() < 0) {
				ricavoPuntuale.setElementAt(ricavoPuntualeAlternativo.elementAt(k), k);
			} else {
				ricavoPuntuale.setElementAt(ricavoPuntualeEtaP.elementAt(k), k);
			}
			// Rows are looked up by cluster index, so the Esito must still hold the per-cluster
			// rows that calcola's discriminant step built.
			String[] rigaCluster = (String[])getEsito().getVettoreCluster().elementAt(k);
			rigaCluster[3] = new Long(Math.round(((Double)ricavoPuntuale.elementAt(k)).doubleValue())).toString();
		}
		
}
catch (java.io.IOException exc) {
	common.MetodiUtili.logEccezioni(exc);
	throw new java.io.IOException();
}

catch (MatriceException mexc) {
	common.MetodiUtili.logEccezioni(mexc);
	throw new MatriceException();
}
try {
	// Same weighting as in calcolaRicaviStimati, now applied to the mixed vector. The Esito's
	// expected revenue is overwritten, and a second set of summary lines is appended after those
	// from calcola.
	long valoreLungo = Math.round(moltiplicaVector(ricavoPuntuale, probabilita));
	
	getEsito().setRicavoAtteso(valoreLungo);
	java.util.Vector spiegazioni = getEsito().getSpiegazioni();
	spiegazioni.addElement("Ricavo atteso: " + common.MetodiUtili.aggiungiPunti(new Long(valoreLungo).toString()));
	
	
	// The lower bounds use the ordinary regression row and matrices, not the EtaP row. They also
	// append a second " Ricavo Minimo" suffix to each cluster line.
	java.util.Vector ricavoMinimo = calcolaRicavoMinimo(ricavoPuntuale);
	long valoreLungoMinimo = Math.round(moltiplicaVector(ricavoMinimo, probabilita));
	getEsito().setRicavoMinimo(valoreLungoMinimo);
	spiegazioni.addElement("Ricavo minimo: "+common.MetodiUtili.aggiungiPunti(new Long(valoreLungoMinimo).toString()));
	getEsito().setSpiegazioni(spiegazioni);
	
	Double ricavoDichiaroDouble = new Double(getEsito().getRicavoDichiarato());
	long valoreLungoRicavoDichiarato = Math.round(ricavoDichiaroDouble.doubleValue());
	spiegazioni.addElement("Ricavo dichiarato: "+common.MetodiUtili.aggiungiPunti(new Long(valoreLungoRicavoDichiarato).toString()));
	getEsito().setSpiegazioni(spiegazioni);
	spiegazioni.addElement("");
	
	spiegazioni.addElement("VARIABILI DI REGRESSIONE: ");
	java.util.Vector testoMatrice = matrix2vector(getMatriceVariabiliRegressione());
	getEsito().setSpiegazioni(spiegazioni);
	
} 
catch (DimensioniVettoreNonCongruentiException exc) {
	common.MetodiUtili.logEccezioni(exc);
	throw new DimensioniVettoreNonCongruentiException();
}
catch (java.io.IOException mexc) {
	common.MetodiUtili.logEccezioni(mexc);
	throw new java.io.IOException();
}
catch (MatriceException mexc) {
	common.MetodiUtili.logEccezioni(mexc);
	throw new MatriceException();
}
if (getLivelloTrace() > 2) {
	getParametriTrace().removeAllElements();
	getParametriTrace().addElement("Fine calcolaRicaviStimati");
	getParametriTrace().addElement("Ricavo atteso");
	getParametriTrace().addElement(new Double(getEsito().getRicavoAtteso()));
	getParametriTrace().addElement("Ricavo minimo");
	getParametriTrace().addElement(new Double(getEsito().getRicavoMinimo()));
	try {
		scriviTrace();
	} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
}
}
/**
 * Calcola il ricavo minimo come valore puntuale ridotto dell'intervallo di confidenza
 *
 * @blockComment calcolaRicavoMinimo
 * @params ricavoPuntuale
 * @returns java.util.Vector
 * @throws IOException 
 */
private java.util.Vector calcolaRicavoMinimo(java.util.Vector ricavoPuntuale) throws java.io.IOException, 
MatriceException {
	Matrice m1;
	Matrice m2;
	double vt = 0.0;
	double rms = 0.0;
	Double ricavoMinimoTemporaneo = new Double(0.0) ;
	java.util.Vector ricavoMinimo = new java.util.Vector();
	if (getLivelloTrace() > 1) {
		getParametriTrace().removeAllElements();
		getParametriTrace().addElement("Inizio CalcolaRicavoMinimo");
		try {
			scriviTrace();
		} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
	}
	try {
		Matrice matriceVariabiliRegressione = getMatriceVariabiliRegressione();
		Matrice matriceTrasposta = matriceVariabiliRegressione.trasposta();
		m1 = new Matrice(matriceVariabiliRegressione.colonne, matriceVariabiliRegressione.colonne);
		m2 = new Matrice(1, 1);
		// Lines and rows are updated by cluster index, so this needs the per-cluster entries that
		// calcolaAnalisiDiscriminante created.
		java.util.Vector spiegazioni = getEsito().getSpiegazioni();
		java.util.Vector vettoreCluster = getEsito().getVettoreCluster();
		String[] riga = new String[4];
		common.MetodiUtili metodiUtili = new common.MetodiUtili();
		for (int k = 0; k < ricavoPuntuale.size(); k++) {
			
			// For cluster k, the regression matrix times the transposed row, and then the row
			// times that product, gives a 1 by 1 quadratic form.
			m1 = ((Matrice) getMatriciRegressione().elementAt(k)).moltiplica(matriceTrasposta);
			m2 = matriceVariabiliRegressione.moltiplica(m1);
			vt = m2.elementAt(0, 0);
			// A negative form is clamped to zero so that the square root below is defined.
			if (vt < 0.0)
				vt = 0.0;
			vt = Math.sqrt(vt) * 1.96;
			// Example: a form of 0.25 has square root 0.5, which times 1.96 is 0.98, and doubled
			// is 1.96.
			vt = vt * 2;
			// Rmse is read as a row with one column per cluster. This relies on
			// calcolaRicavoPuntuale having already transposed a single-column Rmse.
			rms = ((Matrice) getMatriceRmse()).elementAt(0, k);
			Double ricavoPuntualeObject = ((Double)ricavoPuntuale.elementAt(k));
			intervalloConfidenzaEtaP.addElement(new Double(rms * vt));
			// Continuing the example with rms 1000, the interval is 1960, so a point revenue of
			// 5000 gives a minimum of 3040.
			ricavoMinimoTemporaneo = new Double(ricavoPuntualeObject.doubleValue() - (rms * vt));
			// A point revenue smaller than its interval is floored at zero: 1000 minus 1960 gives
			// 0, not -960.
			if(ricavoMinimoTemporaneo.doubleValue()<0.0){
				ricavoMinimoTemporaneo =  new Double(0.0);
			}
			ricavoMinimo.addElement(ricavoMinimoTemporaneo);
			long valoreLungoMinimo = Math.round(((Double)ricavoMinimo.elementAt(k)).doubleValue());
			String appoggio = (String)spiegazioni.elementAt(k);
			appoggio = appoggio +" Ricavo Minimo " + metodiUtili.aggiungiPunti(new Long(valoreLungoMinimo).toString());
			
			spiegazioni.setElementAt(appoggio,k);
			riga = (String[])vettoreCluster.elementAt(k);
			// Slot 2 of the cluster row holds the rounded minimum revenue.
			riga[2] = new Long(valoreLungoMinimo).toString();
			vettoreCluster.setElementAt(riga,k);
		}
	} catch (MatriceException mexc) {
		common.MetodiUtili.logEccezioni(mexc);
		throw new MatriceException();
	}
	if (getLivelloTrace() > 1) {
		getParametriTrace().removeAllElements();
		getParametriTrace().addElement("Fine CalcolaRicavoMinimo");
		getParametriTrace().addElement("Ricavo minimo");
		getParametriTrace().addElement(ricavoMinimo.toString());
		try {
			scriviTrace();
		} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
	}
	return ricavoMinimo;
}
/**
 * Calcola il ricavo puntuale per ciascun cluster
 * @blockComment calcolaRicavoPuntuale
 * @throws IOException
 * @throws MatriceException 
 */
private java.util.Vector calcolaRicavoPuntuale() throws java.io.IOException,
MatriceException {
	Matrice m1;
	Matrice m2;
	Matrice prod;
	java.util.Vector ricavoPuntuale = new java.util.Vector();
	// The cluster count comes from the Rmse columns, not from numCluster. The coefficient vector
	// and the Esito lists must have at least that many entries.
	int nG = getMatriceRmse().colonne;
	
	if (getLivelloTrace() > TRACE_CALLS) {
		getParametriTrace().removeAllElements();
		getParametriTrace().addElement("Inizio calcolaRicavoPuntuale");
		try {
			scriviTrace();
		} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
	}
	
	//rimane da fare un controllo sulla dimensione della matrice Variabili Regressione
	//subito dopo aver caricato le matrici
	try {
		// A single-column Rmse is stored back transposed, so this step and later ones read it as a
		// row. The change fires a matriceRmse event and persists on this instance.
		if (nG == 1) {
			setMatriceRmse(getMatriceRmse().trasposta());
			nG = getMatriceRmse().colonne;
		}
	} catch (MatriceException mexc) {
		common.MetodiUtili.logEccezioni(mexc);
		throw new MatriceException();
	}
	try {
		m1 = new Matrice(1, 1);
		m2 = new Matrice(1, nG);
		m1 = new Matrice(1, getMatriceVariabiliRegressione().colonne);
		java.util.Vector spiegazioni = getEsito().getSpiegazioni();
		java.util.Vector vettoreCluster = getEsito().getVettoreCluster();
		String[] riga = new String[4];
		common.MetodiUtili metodiUtili = new common.MetodiUtili();
		common.MetodiUtili metodiUtili2 = new common.MetodiUtili();
		for (int k = 0; k < nG; k++) {
			
			
			// Coefficient row k times the transposed regression row gives a 1 by 1 product whose
			// only element is the point revenue.
			prod = ((Matrice) getMatriciCoefficientiRegressione().elementAt(k)).moltiplica(getMatriceVariabiliRegressione().trasposta());
			
			ricavoPuntuale.addElement(new Double(prod.elementAt(0, 0)));
			// Rounded to a whole number for the text and the row; the unrounded value is returned.
			long valoreLungo = Math.round(((Double)ricavoPuntuale.elementAt(k)).doubleValue());
			
			String appoggio = (String)spiegazioni.elementAt(k);
			appoggio = appoggio + " Ricavo Puntuale " + metodiUtili.aggiungiPunti(new Long(valoreLungo).toString());
			spiegazioni.setElementAt(appoggio,k);
			riga = (String[])vettoreCluster.elementAt(k);
			// Slot 3 of the cluster row holds the rounded point revenue.
			riga[3] = new Long(valoreLungo).toString();
			vettoreCluster.setElementAt(riga,k);
			
			
			
			
		}
	} catch (MatriceException mexc) {
		common.MetodiUtili.logEccezioni(mexc);
		throw new MatriceException();
	}
	if (getLivelloTrace() > 1) {
		getParametriTrace().removeAllElements();
		getParametriTrace().addElement("Fine CalcolaRicavoPuntuale");
		getParametriTrace().addElement("Ricavo puntuale");
		getParametriTrace().addElement(ricavoPuntuale.toString());
		try {
			scriviTrace();
		} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
	}
	return ricavoPuntuale;
}
/**
 * Calcola il ricavo puntuale per ciascun cluster a partire dalla matrice indicata
 * @blockComment calcolaRicavoPuntuale
 * @throws IOException
 * @throws MatriceException 
 */
private java.util.Vector calcolaRicavoPuntualeEtaP(Matrice matriceTemporanea) throws java.io.IOException,
MatriceException {
	Matrice m1;
	Matrice m2;
	Matrice prod;
	java.util.Vector ricavoPuntuale = new java.util.Vector();
	// Works like calcolaRicavoPuntuale but on the row it is given. calcolaRicaviStimatiEtaP passes
	// either the EtaP row or the difference between the two rows.
	int nG = getMatriceRmse().colonne;
	
	if (getLivelloTrace() > TRACE_CALLS) {
		getParametriTrace().removeAllElements();
		getParametriTrace().addElement("Inizio calcolaRicavoPuntuale EtaP");
		try {
			scriviTrace();
		} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
	}
	
	//rimane da fare un controllo sulla dimensione della matrice Variabili Regressione
	//subito dopo aver caricato le matrici
	try {
		// Same transpose rule as in calcolaRicavoPuntuale. An Rmse that calcola already turned
		// into a multi-column row is left as it is.
		if (nG == 1) {
			setMatriceRmse(getMatriceRmse().trasposta());
			nG = getMatriceRmse().colonne;
		}
	} catch (MatriceException mexc) {
		common.MetodiUtili.logEccezioni(mexc);
		throw new MatriceException();
	}
	try {
		m1 = new Matrice(1, 1);
		m2 = new Matrice(1, nG);
		m1 = new Matrice(1, getMatriceVariabiliRegressioneEtaP().colonne);
		java.util.Vector spiegazioni = getEsito().getSpiegazioni();
		java.util.Vector vettoreCluster = getEsito().getVettoreCluster();
		String[] riga = new String[4];
		common.MetodiUtili metodiUtili = new common.MetodiUtili();
		common.MetodiUtili metodiUtili2 = new common.MetodiUtili();
		for (int k = 0; k < nG; k++) {
			
			
			prod = ((Matrice) getMatriciCoefficientiRegressione().elementAt(k)).moltiplica(matriceTemporanea.trasposta());
			
			ricavoPuntuale.addElement(new Double(prod.elementAt(0, 0)));
			long valoreLungo = Math.round(((Double)ricavoPuntuale.elementAt(k)).doubleValue());
			
			String appoggio = (String)spiegazioni.elementAt(k);
			// Each call appends its own " Ricavo Puntuale EtaP" suffix, so a cluster line gets two
			// of them when the alternative vector is also computed.
			appoggio = appoggio + " Ricavo Puntuale EtaP" + metodiUtili.aggiungiPunti(new Long(valoreLungo).toString());
			spiegazioni.setElementAt(appoggio,k);
			riga = (String[])vettoreCluster.elementAt(k);
			// Holds the value from the last call, which calcolaRicaviStimatiEtaP then replaces
			// with the value finally chosen.
			riga[3] = new Long(valoreLungo).toString();
			vettoreCluster.setElementAt(riga,k);
			
			
			
			
		}
	} catch (MatriceException mexc) {
		common.MetodiUtili.logEccezioni(mexc);
		throw new MatriceException();
	}
	if (getLivelloTrace() > 1) {
		getParametriTrace().removeAllElements();
		getParametriTrace().addElement("Fine CalcolaRicavoPuntuale EtaP");
		getParametriTrace().addElement("Ricavo puntuale EtaP");
		getParametriTrace().addElement(ricavoPuntuale.toString());
		try {
			scriviTrace();
		} catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
	}
	return ricavoPuntuale;
}
/**
 * Carica le matrici corrette per il calcolo
 *
 * @blockComment caricaMatrici
 * @param codiceStudio
 * @throws IOException
 * @throws ClassNotFoundException 
 */
public void caricaMatrici(String codiceStudio) throws IOException, ClassNotFoundException {
	java.util.Vector v = new java.util.Vector();
	
	try {
		String inv = "inv";
		String ser = ".ser";
		// Paths are built from codiceStudio, the separator, then codiceStudio in lower case
		// followed by a suffix and ".ser". For "AB12" this first file is "ab12inv.ser" inside the
		// folder "AB12".
		CalcoloSet.setNomeFile(codiceStudio + 
			IConstMotore.FILE_SEPARATOR + 
			codiceStudio.toLowerCase() + 
			inv + 
			ser);
		// Each file is read by three calls in order: setNomeFile, leggiMatrici, getMatrice. They
		// are made on the CalcoloSet class, so the chosen name is kept there between calls and the
		// order must not change.
		CalcoloSet.leggiMatrici();
		setMatriceCovarianza(CalcoloSet.getMatrice());
		
		CalcoloSet.setNomeFile(codiceStudio + 
			IConstMotore.FILE_SEPARATOR + 
			codiceStudio.toLowerCase() + 
			"rms" + 
			ser);
		CalcoloSet.leggiMatrici();
		// The Rmse loaded here may be a single column; calcolaRicavoPuntuale transposes it on
		// first use.
		setMatriceRmse(CalcoloSet.getMatrice());
		
		String m = "m";
		v = new java.util.Vector();
		// Files are numbered from 1 to numCluster inclusive, for example "ab12m1.ser" and
		// "ab12m2.ser" for two clusters. With numCluster 0 the vector stays empty.
		for (int k = 1; k < getNumCluster() + 1; k++) {
			CalcoloSet.setNomeFile(codiceStudio + 
				IConstMotore.FILE_SEPARATOR + 
				codiceStudio.toLowerCase() + 
				m + 
				java.lang.Integer.toString(k) + 
				ser);
			CalcoloSet.leggiMatrici();
			v.addElement(CalcoloSet.getMatrice());
		}
		// Each kind of matrix is stored through its setter, so a property event fires per kind.
		setMatriciMedie(v);
		String c = "c";
		v = new java.util.Vector();
		for (int k = 1; k < getNumCluster() + 1; k++) {
			CalcoloSet.setNomeFile(codiceStudio + 
				IConstMotore.FILE_SEPARATOR + 
				codiceStudio.toLowerCase() + 
				c + 
				java.lang.Integer.toString(k) + 
				ser);
			CalcoloSet.leggiMatrici();
			v.addElement(CalcoloSet.getMatrice());
		}
		// Coefficient file k + 1 lands at index k, which is where calcolaRicavoPuntuale looks for
		// cluster k.
		setMatriciCoefficientiRegressione(v);
		
		
		String r = "r";
		v = new java.util.Vector();
		for (int k = 1; k < getNumCluster() + 1; k++) {
			CalcoloSet.setNomeFile(codiceStudio + 
				IConstMotore.FILE_SEPARATOR + 
				codiceStudio.toLowerCase() + 
				r + 
				java.lang.Integer.toString(k) + 
				ser);
			CalcoloSet.leggiMatrici();
			v.addElement(CalcoloSet.getMatrice());
		}
		// The "r" files are the per-cluster matrices that calcolaRicavoMinimo uses for the
		// interval widths.
		setMatriciRegressione(v);
		
		
	} catch (java.io.IOException exc) {
		common.MetodiUtili.logEccezioni(exc);
		throw new java.io.IOException();
	}
	
	catch (java.lang.ClassNotFoundException exc) {
		common.MetodiUtili.logEccezioni(exc);
		throw new java.lang.ClassNotFoundException();
	} 
}
/**
 * Carica le matrici corrette per il calcolo
 *
 * @blockComment caricaMatrici
 * @param codiceStudio
 * @throws IOException
 * @throws ClassNotFoundException 
 */
public void caricaMatriciProf(String codiceStudio) throws IOException, ClassNotFoundException {
	java.util.Vector v = new java.util.Vector();
	
	try {
		String inv = "inv";
		String ser = ".ser";
		// Same folder layout and reading order as caricaMatrici, sharing the covariance file. Only
		// the suffixes differ: "rmt" replaces "rms", and the numbered "n", "d" and "s" files
		// replace "m", "c" and "r".
		CalcoloSet.setNomeFile(codiceStudio + 
			IConstMotore.FILE_SEPARATOR + 
			codiceStudio.toLowerCase() + 
			inv + 
			ser);
		CalcoloSet.leggiMatrici();
		setMatriceCovarianza(CalcoloSet.getMatrice());
		
		CalcoloSet.setNomeFile(codiceStudio + 
			IConstMotore.FILE_SEPARATOR + 
			codiceStudio.toLowerCase() + 
			"rmt" + 
			ser);
		CalcoloSet.leggiMatrici();
		setMatriceRmse(CalcoloSet.getMatrice());
		
		// Here the variable m holds "n", so the mean files are read from the names ending in
		// "n1.ser" onward.
		String m = "n";
		v = new java.util.Vector();
		for (int k = 1; k < getNumCluster() + 1; k++) {
			CalcoloSet.setNomeFile(codiceStudio + 
				IConstMotore.FILE_SEPARATOR + 
				codiceStudio.toLowerCase() + 
				m + 
				java.lang.Integer.toString(k) + 
				ser);
			CalcoloSet.leggiMatrici();
			v.addElement(CalcoloSet.getMatrice());
		}
		setMatriciMedie(v);
		// Here c holds "d", so the coefficient files come from names ending in "d1.ser" onward.
		String c = "d";
		v = new java.util.Vector();
		for (int k = 1; k < getNumCluster() + 1; k++) {
			CalcoloSet.setNomeFile(codiceStudio + 
				IConstMotore.FILE_SEPARATOR + 
				codiceStudio.toLowerCase() + 
				c + 
				java.lang.Integer.toString(k) + 
				ser);
			CalcoloSet.leggiMatrici();
			v.addElement(CalcoloSet.getMatrice());
		}
		setMatriciCoefficientiRegressione(v);
		String s = "s";
		v = new java.util.Vector();
		for (int k = 1; k < getNumCluster() + 1; k++) {
			CalcoloSet.setNomeFile(codiceStudio + 
				IConstMotore.FILE_SEPARATOR + 
				codiceStudio.toLowerCase() + 
				s + 
				java.lang.Integer.toString(k) + 
				ser);
					CalcoloSet.leggiMatrici();
					v.addElement(CalcoloSet.getMatrice());
		}
		setMatriciRegressione(v);
		
		
	} catch (java.io.IOException exc) {
		common.MetodiUtili.logEccezioni(exc);
		throw new java.io.IOException();
	}
	
	catch (java.lang.ClassNotFoundException exc) {
		common.MetodiUtili.logEccezioni(exc);
		throw new java.lang.ClassNotFoundException();
	} 
}
/**
 * This method was created to support derived property firePropertyChange.
 * @param propertyName java.lang.String
 * @param oldValue java.lang.Object
 * @param newValue java.lang.Object
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	// PropertyChangeSupport skips the event when the old and new values are equal and both
	// non-null.
	propertyChange.firePropertyChange(propertyName, oldValue, newValue); 
	return;
}
/**
 * Returns the property (Esito) value.
 * @return Esito
 */
public Esito getEsito() {
	// Created on first access. If construction throws, the error is printed and null is returned.
	if(fieldEsito==null){
	try{
		fieldEsito = new jalbelix.Esito();
		
	} catch(java.lang.Throwable ivjExc){
		System.err.println("Exception creating esito property.");
		}
	}  
	return fieldEsito;
}
/**
 * Returns the property (livelloTrace) value.
 * @return int
 */
public int getLivelloTrace() {
	return fieldLivelloTrace;
}
/**
 * Returns the property (matriceCovarianza) value.
 * @return Matrice
 * @see #setMatriceCovarianza
 */
public Matrice getMatriceCovarianza() {
	// Without a loaded matrix this returns an empty 0 by 0 matrix instead of null. The other
	// Matrice getters below do the same.
	if(fieldMatriceCovarianza==null){
	try{
		fieldMatriceCovarianza = new Matrice(0,0);
	} catch(java.lang.Throwable ivjExc){
		System.err.println("Exception creating matriceCovarianza property.");
		}
	}  
	return fieldMatriceCovarianza;
}
/**
 * Returns the property (matriceInput) value.
 * @return Matrice
 * @see #setMatriceInput
 */
public Matrice getMatriceInput() {
	if(fieldMatriceInput==null){
	try{
		fieldMatriceInput = new Matrice(0,0);
	} catch(java.lang.Throwable ivjExc){
		System.err.println("Exception creating matriceInput property.");
		}
	}  
	return fieldMatriceInput;
}
/**
 * Returns the property (matriceRmse) value.
 * @return Matrice
 * @see #setMatriceRmse
 */
public Matrice getMatriceRmse() {
	if(fieldMatriceRmse==null){
	try{
		fieldMatriceRmse = new Matrice(0,0);
	} catch(java.lang.Throwable ivjExc){
		System.err.println("Exception creating matriceRmse property.");
		}
	}  
	return fieldMatriceRmse;
}
/**
 * Returns the property (matriceVariabiliRegressione) value.
 * @return Matrice
 * @see #setMatriceVariabiliRegressione
 */
public Matrice getMatriceVariabiliRegressione() {
	if(fieldMatriceVariabiliRegressione==null){
	try{
		fieldMatriceVariabiliRegressione = new Matrice(0,0);
	} catch(java.lang.Throwable ivjExc){
		System.err.println("Exception creating matriceVariabiliRegressione property.");
		}
	}  
	return fieldMatriceVariabiliRegressione;
}
/**
 * Returns the property (matriceVariabiliRegressioneEtaP) value.
 * @return Matrice
 * @see #setMatriceVariabiliRegressioneEtaP
 */
public Matrice getMatriceVariabiliRegressioneEtaP() {
	if(fieldMatriceVariabiliRegressioneEtaP==null){
	try{
		fieldMatriceVariabiliRegressioneEtaP = new Matrice(0,0);
	} catch(java.lang.Throwable ivjExc){
		System.err.println("Exception creating matriceVariabiliRegressioneEtaP property.");
		}
	}  
	return fieldMatriceVariabiliRegressioneEtaP;
}
/**
 * Returns the property (matriciCoefficientiRegressione) value.
 * @return java.util.Vector
 */
public java.util.Vector getMatriciCoefficientiRegressione() {
	// Without a loaded vector this returns a new empty one, kept for later calls. The vector
	// getters below do the same.
	if(fieldMatriciCoefficientiRegressione==null){
	try{
		fieldMatriciCoefficientiRegressione = new java.util.Vector();
		
	} catch(java.lang.Throwable ivjExc){
		System.err.println("Exception creating matriciCoefficientiRegressione property.");
		}
	}  
	return fieldMatriciCoefficientiRegressione;
}
/**
 * Returns the property (matriciMedie) value.
 * @return java.util.Vector
 */
public java.util.Vector getMatriciMedie() {
	if(fieldMatriciMedie==null){
	try{
		fieldMatriciMedie = new java.util.Vector();
	} catch(java.lang.Throwable ivjExc){
		System.err.println("Exception creating matriciMedie property.");
		}
	}  
	return fieldMatriciMedie;
}
/**
 * Returns the property (matriciRegressione) value.
 * @return java.util.Vector
 */
public java.util.Vector getMatriciRegressione() {
	if(fieldMatriciRegressione==null){
	try{
		fieldMatriciRegressione = new java.util.Vector();
		
	} catch(java.lang.Throwable ivjExc){
		System.err.println("Exception creating matriciRegressione property.");
		}
	}  
	return fieldMatriciRegressione;
}
/**
 * Returns the property (numCluster) value.
 * @return int
 */
public int getNumCluster() {
	return fieldNumCluster;
}
/**
 * Returns the property (parametriTrace) value.
 * @return java.util.Vector
 */
public java.util.Vector getParametriTrace() {
	// Every trace step reuses the vector returned here, which is why each one clears it first.
	if(fieldParametriTrace==null){
	try{
		fieldParametriTrace = new java.util.Vector();
	} catch(java.lang.Throwable ivjExc){
		System.err.println("Exception creating parametriTrace property.");
		}
	}  
	return fieldParametriTrace;
}
/**
 * Returns the property (percentualeEsecuzione) value.
 * @return int
 * @see #setPercentualeEsecuzione
 */
public int getPercentualeEsecuzione() {
	return fieldPercentualeEsecuzione;
}
/**
 * Returns the property (vettoreTrace) value.
 * @return java.util.Vector
 */
public java.util.Vector getVettoreTrace() {
	// Returns the live list, not a copy, so anything added through it is included in what calcola
	// writes to the trace file.
	return fieldVettoreTrace;
}
/**
 * Metodo per convertire una matrice in un Vettore
 * @blockComment matrix2vector
 * @returns Vector
 * @throw MatriceException 
 */
public static java.util.Vector matrix2vector(Matrice m) throws MatriceException {
	java.util.Vector v;
	// Only single-row matrices are accepted. A 1 by 3 matrix yields three Double values in column
	// order.
	if (m.righe != 1){
		throw new DimensioneMatriceErrataException();
	}
	//se la dimensione della matrice va bene allora
	v = new java.util.Vector();
	try {
		for (int k = 0; k < m.colonne; k++){
			v.addElement(new Double(m.elementAt(0 , k)));
		}
		return v;
	} catch (MatriceException mexc) {
		common.MetodiUtili.logEccezioni(mexc);
		throw new MatriceException();
	}
}
/**
 * Moltiplica due vettori 
 *
 * @blockComment moltiplicaVector
 * @param v1
 * @param v2
 * @returns double
 * @throws VettoreException 
 */
public double moltiplicaVector(java.util.Vector v1, java.util.Vector v2) throws VettoreException {
	double p = 0.0;
	// The lengths are compared first, and two empty vectors give 0.0. Every element must be a
	// Double, or the cast fails.
	if ((v1.size()!=v2.size())){
		throw new DimensioniVettoreNonCongruentiException();	
	}
	for (int k = 0; k < v1.size(); k++)	{
		// Dot product. Example: [1000, 2000] and [0.25, 0.75] give 1750.
		p = p + ((((Double)v1.elementAt(k)).doubleValue()) * (((Double)v2.elementAt(k)).doubleValue()));
	}
	return p;
	
}
public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}
/**
 * Scrive file per trace
 *
 * @blockComment scriviTrace
 */
private void scriviTrace() {
	if (TRACE_ENABLED) {
		try {
			java.util.Date date = new java.util.Date();
			common.MetodiUtili metodiUtili = new common.MetodiUtili();
			
			// Each line is the formatted date followed by the vector's printed form, such as
			// "[Inizio Calcola]".
			String riga = metodiUtili.dataAStringa(date).concat
			(getParametriTrace().toString());
			// The platform line separator is appended so the lines can be written to the trace
			// file as they are.
			getVettoreTrace().addElement(riga + System.getProperty("line.separator"));
		}
		catch (Exception e) {common.MetodiUtili.logEccezioni(e);}
	}
}
/**
 * Set the esito to a new value.
 * @param newValue Esito
 */
public void setEsito(Esito newValue) {
	Esito oldValue = this.fieldEsito;
	this.fieldEsito = newValue;
	firePropertyChange("esito",oldValue,newValue);
}
/**
 * Set the livelloTrace to a new value.
 * @param newValue int
 * @see #getLivelloTrace
 */
public void setLivelloTrace(int newValue) {
	int oldValue = fieldLivelloTrace;
	fieldLivelloTrace = newValue;
	firePropertyChange("livelloTrace", new Integer(oldValue), new Integer(newValue));
}
/**
 * Set the matriceCovarianza to a new value.
 * @param newValue Matrice
 * @see #getMatriceCovarianza
 */
public void setMatriceCovarianza(Matrice newValue) {
	Matrice oldValue = fieldMatriceCovarianza;
	fieldMatriceCovarianza = newValue;
	firePropertyChange("matriceCovarianza", oldValue, newValue);  
}
/**
 * Set the matriceInput to a new value.
 * @param newValue Matrice
 * @see #getMatriceInput
 */
public void setMatriceInput(Matrice newValue) {
	Matrice oldValue = fieldMatriceInput;
	fieldMatriceInput = newValue;
	firePropertyChange("matriceInput", oldValue, newValue);  
}
/**
 * Set the matriceRmse to a new value.
 * @param newValue Matrice
 * @see #getMatriceRmse
 */
public void setMatriceRmse(Matrice newValue) {
	Matrice oldValue = fieldMatriceRmse;
	fieldMatriceRmse = newValue;
	firePropertyChange("matriceRmse", oldValue, newValue);  
}
/**
 * Set the matriceVariabiliRegressione to a new value.
 * @param newValue Matrice
 * @see #getMatriceVariabiliRegressione
 */
public void setMatriceVariabiliRegressione(Matrice newValue) {
	Matrice oldValue = fieldMatriceVariabiliRegressione;
	fieldMatriceVariabiliRegressione = newValue;
	firePropertyChange("matriceVariabiliRegressione", oldValue, newValue);  
}
/**
 * Set the matriceVariabiliRegressioneEtaP to a new value.
 * @param newValue Matrice
 * @see #getMatriceVariabiliRegressioneEtaP
 */
public void setMatriceVariabiliRegressioneEtaP(Matrice newValue) {
	Matrice oldValue = fieldMatriceVariabiliRegressioneEtaP;
	fieldMatriceVariabiliRegressioneEtaP = newValue;
	firePropertyChange("matriceVariabiliRegressioneEtaP", oldValue, newValue);  
}
/**
 * Set the matriciCoefficientiRegressione to a new value.
 * @param newValue java.util.Vector
 */
public void setMatriciCoefficientiRegressione(java.util.Vector newValue) {
	java.util.Vector oldValue = fieldMatriciCoefficientiRegressione;
	fieldMatriciCoefficientiRegressione = newValue;
	firePropertyChange("matriciCoefficientiRegressione", oldValue, newValue);  
}
/**
 * Set the matriciMedie to a new value.
 * @param newValue java.util.Vector
 */
public void setMatriciMedie(java.util.Vector newValue) {
	java.util.Vector oldValue = fieldMatriciMedie;
	fieldMatriciMedie = newValue;
	firePropertyChange("matriciMedie", oldValue, newValue);  
}
/**
 * Set the matriciRegressione to a new value.
 * @param newValue java.util.Vector
 */
public void setMatriciRegressione(java.util.Vector newValue) {
	java.util.Vector oldValue = fieldMatriciRegressione;
	fieldMatriciRegressione = newValue;
	firePropertyChange("matriciRegressione", oldValue, newValue);  
}
/**
 * Set the numCluster to a new value.
 * @param newValue int
 */
public void setNumCluster(int newValue) {
	int oldValue = fieldNumCluster;
	fieldNumCluster = newValue;
	// Must be called before the loaders, since it sets how many numbered files each of them reads.
	firePropertyChange("numCluster", new Integer(oldValue), new Integer(newValue));
}
/**
 * Set the parametriTrace to a new value.
 * @param newValue java.util.Vector
 */
public void setParametriTrace(java.util.Vector newValue) {
	java.util.Vector oldValue = fieldParametriTrace;
	fieldParametriTrace = newValue;
	firePropertyChange("parametriTrace", oldValue, newValue);  
}
/**
 * Set the percentualeEsecuzione to a new value.
 * @param newValue int
 * @see #getPercentualeEsecuzione
 */
public void setPercentualeEsecuzione(int newValue) {
	int oldValue = fieldPercentualeEsecuzione;
	fieldPercentualeEsecuzione = newValue;
	firePropertyChange("percentualeEsecuzione", new Integer(oldValue), new Integer(newValue));
}
/**
 * Set the percorsoFile to a new value.
 * @param newValue String
 */
public void setPercorsoFile(String newValue) {
	String oldValue = fieldPercorsoFile;
	fieldPercorsoFile = newValue;
	firePropertyChange("percorsoFile", oldValue, newValue);  
}
/**
 * Set the vettoreTrace to a new value.
 * @param newValue java.util.Vector
 */
public void setVettoreTrace(java.util.Vector newValue) {
	// Unlike the other setters, this one fires no property event.
	fieldVettoreTrace = newValue;
}
/**
 * Crea una matrice 1xN in cui ogni colonna contiene il corrispondente
 * elemento del vettore
 * @blockComment vector2matrix
 * @returns Matrice
 * @throw IndiceColonnaMatriceOutOfRange, IndiceRigaMatriceOutOfRange,DimensioneMatriceErrataException 
 */
public static Matrice vector2matrix(java.util.Vector v) throws MatriceException {
	Matrice m = null;
	try {
		// Builds one row of v.size() columns, taking column j from entry j, which must be a
		// Double. The row index righe - 1 is 0.
		m = new Matrice(1,v.size());
		for (int j = 0; j < v.size(); j++) {
			try {
			m.setElementAt(m.righe - 1, j, ((Double)v.elementAt(j)).doubleValue());
			} catch (IndiceRigaMatriceOutOfRange imexc) {
			common.MetodiUtili.logEccezioni(imexc);
			throw new IndiceRigaMatriceOutOfRange();
			} catch (IndiceColonnaMatriceOutOfRange cmexc) {
			common.MetodiUtili.logEccezioni(cmexc);
			throw new IndiceColonnaMatriceOutOfRange();
			}
			
		}
	} catch (DimensioneMatriceErrataException exc) {
		common.MetodiUtili.logEccezioni(exc);
		throw new DimensioneMatriceErrataException();
	}
	return m;
}
}
