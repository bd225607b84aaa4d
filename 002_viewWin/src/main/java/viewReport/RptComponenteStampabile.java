package viewReport;

/**
 * Componente che sa stampare se stesso: riempie un RptTesto, scrive su una RptPagina o
 * aggiunge pagine a un RptLibro, secondo l'oggetto ricevuto.
 */
public interface RptComponenteStampabile {

	/**
	 * Prepara la stampa del componente.
	 * @param oggetto destinazione della stampa: RptTesto, RptPagina, RptLibro o Object[]
	 * @return true se l'oggetto e' stato accettato e riempito
	 */
	boolean stampa(Object oggetto);
}
