package calcolo.normalita;

/**
 * Common view of a normality indicator, used to read its results and reset them.
 */
public interface IndiceNE
{

	public boolean isCoerente();

	public boolean isCalcolabile();

	public boolean isNegativo();

	/**
	 * Restituisce un descrittore dell'indicatore, tipicamente usato per
	 * l'interfaccia di presentazione.
	 * 
	 * @return descrizione dell'indice statistico
	 */
	public abstract String getDescrizione();

	public double getMaggiorRicavo();

	/**
	 * Restituisce il codice univoco dell'indicatore, da usare per
	 * l'identificazione dell'oggetto statistico.
	 * 
	 * @return codice dell'indicatore
	 */
	public abstract String getCodiceIndice();

	/**
	 * @return Returns the valoreCalcolato.
	 */
	public double getValoreCalcolato();

	/**
	 * @return Returns the valoreNormale.
	 */
	public double getValoreNormale();

	/**
	 * @return Coefficiente del maggior ricavo
	 */
	public double getCoeff();

	/**
	 * @return Number of hours
	 */
	public double getNumOre();

	/**
	 * @return Number of days
	 */
	public double getNumGiorni();

	/**
	 * @return Consumi
	 */
	public double getConsumi();

	public double getIndRiferimento();

	public double getSogliaRiferimento();

	public double getMaggiorPrest();

	public double getValoreDich();

	public double getMassimoSogliaVentile();

	/**
	 * Clears the results and writes the cleared values back into the field table.
	 */
	public void azzera();

}
