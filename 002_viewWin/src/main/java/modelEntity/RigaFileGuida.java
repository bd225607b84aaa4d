package modelEntity;

/**
 * La classe astratta 'RigaFileGuida' rappresenta una riga di un file
 * di guida (archivi/studi.txt per le posizioni, dati/recovery.txt per
 * il recupero): i dati che identificano la posizione e il file salvato.
 */
public abstract class RigaFileGuida {

	public abstract String getAnnomodello();

	public abstract String getCodFiscale();

	public abstract String getCodiceAttivita();

	public abstract String getCodStudio();

	public abstract String getNomeFile();

	public abstract String getProgressivo();

	/**
	 * The whole row as one String, while the getters above return its single fields.
	 */
	public abstract String getRigaFormattata();
}
