package view;

/**
 * Interfaccia dei componenti che AlvirexLayout riposiziona: allineamento orizzontale
 * (0 sinistra, 1 centro, 2 destra) ed espansione orizzontale della larghezza.
 */
public interface AlvirexViewLayout {
	/**
	 * 0 left, 1 centre, 2 right; the value is not checked.
	 */
	int getAllineamentoOrizzontaleComponente();
	void setAllineamentoOrizzontaleComponente(int allineamento);
	boolean getEspansioneOrizzontale();
}
