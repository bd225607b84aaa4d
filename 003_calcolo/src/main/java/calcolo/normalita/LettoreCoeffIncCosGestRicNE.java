/*
 * Reads, through JAXB, an XML file of coefficients grouped by study code and cluster number, and
 * combines them into one weighted coefficient. The parsed root is held in a static field shared by
 * every instance; the first construction loads it and later ones reuse it. getCoeffPonderato
 * weights each cluster's coefficient by the matching value from a discriminant analysis run on a
 * Calcolo's data.
 */
package calcolo.normalita;

import calcolo.Calcolo;

import common.CalcoliUtili;
import common.IConstMotore;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import libreria.xml.normalita.coeff.ClusterType;
import libreria.xml.normalita.coeff.CodStudioType;
import libreria.xml.normalita.coeff.CoeffIncCosGestRicNEType;

import jalbelix.Motore;

/**
 * Classe di caricamento del file con i coefficienti per il calcolo di:
 * Incidenza costi residuali sui ricavi
 * 
 */
public class LettoreCoeffIncCosGestRicNE
{

	/**
	 * Stays null if unmarshalling fails, since the exception is only printed; the next
	 * construction then tries to load the file again.
	 */
	private static CoeffIncCosGestRicNEType rootElement = null;

	public LettoreCoeffIncCosGestRicNE()
	{
		if (rootElement == null)
		{
			valorizzaRootElement();
		}
	}

	private void valorizzaRootElement()
	{
		try
		{
			String fileName = IConstMotore.ALVIREX_DATI + "ne_coeffinccosgestricne.xml";
			rootElement = ((CoeffIncCosGestRicNEType) JAXBContext.newInstance(CoeffIncCosGestRicNEType.class.getPackage().getName()).createUnmarshaller().unmarshal(new StreamSource(new File(fileName)), CoeffIncCosGestRicNEType.class).getValue());
		}
		catch (JAXBException e)
		{
			e.printStackTrace();
		}
	}

	private ClusterType getNodoCluster(String codStudio, String numeroCluster)
	{
		CodStudioType nodoCodStudio = ottieniElemementoCodiceStudio(codStudio);
		List<ClusterType> listaClusters = nodoCodStudio.getCluster();
		Iterator<ClusterType> i = listaClusters.iterator();
		while (i.hasNext())
		{
			ClusterType cluster = i.next();
			if (cluster.getNumero().equals(numeroCluster))
			{
				return cluster;
			}
		}
		return null;
	}

	private CodStudioType ottieniElemementoCodiceStudio(String codStudio)
	{
		List<CodStudioType> elencoStudi = rootElement.getCodStudio();
		Iterator<CodStudioType> i = elencoStudi.iterator();
		while (i.hasNext())
		{
			CodStudioType nodoCodStudio = i.next();
			if (nodoCodStudio.getNome().equals(codStudio))
			{
				return nodoCodStudio;
			}
		}
		return null;
	}

	public String getCoefficiente(String codStudio, String numeroCluster)
	{
		// A study code or cluster number not in the file leaves a null node here and the call
		// fails with NullPointerException; getCoeffPonderato catches it and returns 0.
		ClusterType nodoCluster = getNodoCluster(codStudio, numeroCluster);
		return nodoCluster.getCoeff();
	}

	/**
	 * @param calcolo
	 *            riferimento all'oggetto calcolo
	 * @param codStudio
	 *            codice dello studio
	 * @return Valore del coefficiente totale
	 */
	public double getCoeffPonderato(Calcolo calcolo, String codStudio)
	{
		double coefficiente = 0;
		double sommatoria = 0;
		Vector vettCoefficienti = null;
		Motore m = null;
		try
		{
			m = new Motore();
			m.setNumCluster(calcolo.getDescrizioniGruppiOmogenei().length);
			m.caricaMatrici(codStudio);
			m.setMatriceInput(Motore.vector2matrix(calcolo.getValoriCalcolatiAnalisiDiscriminante()));
			vettCoefficienti = m.calcolaAnalisiDiscriminante();
			// The loop bound comes from the cluster probability array; cluster numbers are 1-based
			// strings while the analysis vector is 0-based, so entry i pairs with cluster i+1.
			int numgo = calcolo.getValoriProbabilitaCluster().length;
			for (int i = 0; i < numgo; i++)
			{
				double coeffGO = Double.parseDouble(getCoefficiente(codStudio, Integer.toString(i + 1)));
				double valore = ((Double) vettCoefficienti.get(i)).doubleValue();
				double prodotto = coeffGO * valore;
				// Example: coefficients 1.2 and 0.8 with values 0.25 and 0.75 sum to 0.3 + 0.6 =
				// 0.9.
				sommatoria += prodotto;
			}
			coefficiente = CalcoliUtili.roundSas8(sommatoria, 4);

		}

		catch (Exception e)
		{
			e.printStackTrace();
			// Any failure, including a missing cluster or an unparsable coefficient string, yields
			// 0 rather than a partial sum.
			coefficiente = 0;
		}
		return coefficiente;
	}

}
