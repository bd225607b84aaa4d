package calcolo.normalita;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/**
 * Modulo relativo alla Resa consumi per gli studi di settore
 */

public class ResaConsumiNE extends IndiceNormalitaNE {
	
	double ricavi=0.0, aggi=0.0;
	
	public ResaConsumiNE(String codice, String descrizione, Hashtable<String,String> hashcampi, 
			double valoreSoglia, MaggiorRicavo maggiorRicavo, String formulaCA, String formulaCO,
			String formulaMR, double tufa, double ventileSuperiore, double parte_fissa_quadro_A, double numero_giorni, double numero_ore, int indice) {
		super(codice, descrizione, hashcampi, valoreSoglia,maggiorRicavo, formulaCA,
				formulaCO, formulaMR, tufa, ventileSuperiore, parte_fissa_quadro_A, numero_giorni, numero_ore, indice);
	}
	
	@Override
	public void valorizzaProprieta() {
		try {
			ricavi=CalcoliUtili.getRicavi(hashcampi,1);
			// Commissions count net of their own costs.
			aggi=(CalcoliUtili.getRicaviAggi(hashcampi)-CalcoliUtili.getCvAggi(hashcampi));
			// Consumption is summed over every multiple frame when B00401 is not among the common
			// fields.
			consumi=getSommaUnitaLocali("B00401");
			sogliaRiferimento = this.massimoSogliaVentile;
		}	catch(Exception e) {MetodiUtili.logEccezioni(e);}
		
	}
	
	protected void formulaCA01_740() throws Exception {
		// Zero consumption gives infinity or NaN, which throws ArithmeticException.
		valoreCalcolato=(ricavi+aggi)/consumi;
		if ( !Double.isNaN(valoreCalcolato) && !Double.isInfinite(valoreCalcolato) )
			valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato*100,0)/100;
		else
			throw new ArithmeticException();
	}

	protected void formulaCO01_740() throws Exception {
		if (valoreCalcolato>massimoSogliaVentile) coerente=1;
		else coerente=0;

	}

	protected void formulaMR01_740() throws Exception {
		double A_RIC_TEORICO = CalcoliUtili.getDoubleValue("RicavoStimatoCongruita",hashcampi);
		
		// Normal consumption is revenue over the upper ventile bound; the gap from declared
		// consumption is clamped at 0 and rounded to units.
		double ministimato = (ricavi+aggi)/massimoSogliaVentile - consumi;
		ministimato=Math.max(ministimato,0);
		ministimato=CalcoliUtili.roundSas8(ministimato,0);
		
		// il ricalcolo si effettua con MaggiorCV azzerato, poi il valore originale viene ripristinato
		String MaggiorCV=hashcampi.get("MaggiorCV");
		// MaggiorCV must be restored even though the recalculation read it as 0; if the key was
		// absent, get returns null and put(null) throws NullPointerException.
		hashcampi.put("MaggiorCV",String.valueOf(0d));
		
		double stimato = ricalcolaConIncrementoRegressione("MaggiorKWH",ministimato);
		
		hashcampi.put("MaggiorCV",MaggiorCV);
		
		maggiorRicavo = CalcoliUtili.roundSas8((stimato-A_RIC_TEORICO),0);
		
		valoreNormale = consumi + ministimato;
	}

	/**
	 * Somma il valore del campo su tutti i quadri multipli, oppure
	 * restituisce il valore del campo ricorrente.
	 * 
	 * @param campo
	 * @return
	 */
	private double getSommaUnitaLocali(String campo)
	{
		double sumtot=0;
		// Missing QuadriMultipli makes new Double(null) throw NullPointerException, and this
		// happens outside the try.
		int Q_M = getNumeroQuadriMultipli();
		try {
		if(appartieneAlQM(campo)) 
			for (int k = 0; k < Q_M; k++)
				sumtot+=getDoubleValueQuadroMultiplo(campo, k);
		else 
			sumtot = getDoubleValue(campo);

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return sumtot;
	}
	
	private int getNumeroQuadriMultipli() {
		Double QM = 
			new Double(
					(String)hashcampi.get("QuadriMultipli")
			);
		return QM.intValue();
	}
	
	/**
	 * 
	 * @param campo
	 * @return
	 */
	private boolean appartieneAlQM(String campo)
	{
		// Any key absent from the table is treated as a multiple-frame field.
		return !hashcampi.containsKey(campo); //un campo o appartiene all'hashtable ricorrente o al quadro multiplo 
	}
	
	/**
	 * 
	 * @param campo
	 * @param num
	 * @return
	 */
	private double getDoubleValueQuadroMultiplo(String campo, int num) {
		double r = 0d;
			// recupero del quadro multiplo con 1 + indice, su due cifre
			StringBuffer s = new StringBuffer(campo);
			// The suffix is the 1-based index on two digits, e.g. k = 0 gives "B0040101" and k = 9
			// gives "B0040110".
			if (num < 9) {
				s.append("0");
			}
			s.append((num + 1));
			r = new Double((String)hashcampi.get(s.toString())).doubleValue();
		return r;
	}
	
	/**
	 * 
	 * @param campo
	 * @return
	 * @throws Exception
	 */
	private double getDoubleValue(String campo) throws Exception {
		Object obj=hashcampi.get(campo);
		if (obj instanceof Double) {
			return ((Double) obj).doubleValue();
		}
		if (obj instanceof String) {
			return Double.parseDouble((String)obj);
		}
		// Any value other than Double or String, including a missing key, is reported and then
		// rejected with a plain Exception.
		System.err.println("Metodo: ResaEnergiaNE.getDoubleValue, CF: "+ ((String)hashcampi.get("CodiceFiscale")));
		System.err.println("Codice in errore passato: "+campo);
		throw new Exception();
	}
	
}
