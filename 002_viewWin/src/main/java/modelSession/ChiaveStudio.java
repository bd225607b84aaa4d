package modelSession;

import java.util.Objects;

/**
 * La classe 'ChiaveStudio' rappresenta la chiave di una posizione:
 * codice fiscale, anno, codice attivita', progressivo e codice studio.
 * Porta con se' anche alcuni attributi della posizione (descrizione del
 * codice attivita', euro, modello di dichiarazione, omocodice, tipo reddito)
 * che non fanno parte della chiave.
 */
public class ChiaveStudio {

	private String codiceFiscale;
	private int anno;
	private String codiceAttivita;
	private String progressivo;
	private String codiceStudio;
	private String descrCodAtt = null;
	/**
	 * None of the fields from here on are in equals or hashCode, so they can change freely while
	 * the key is in use.
	 */
	private boolean euro = false;
	private String modelloDic = "";
	private boolean omocodice = false;
	private int tipoReddito = 0;

	public ChiaveStudio(String codiceFiscale, int anno, String codiceAttivita, String progressivo, String codiceStudio) {
		this.codiceFiscale = codiceFiscale;
		this.anno = anno;
		this.codiceAttivita = codiceAttivita;
		this.progressivo = progressivo;
		this.codiceStudio = codiceStudio;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public int getAnno() {
		return anno;
	}

	/**
	 * anno and codiceAttivita are part of the key: changing them on a key already in a hash table
	 * leaves its entry unreachable under the new hash.
	 */
	public void setAnno(int anno) {
		this.anno = anno;
	}

	public String getCodiceAttivita() {
		return codiceAttivita;
	}

	public void setCodiceAttivita(String codiceAttivita) {
		this.codiceAttivita = codiceAttivita;
	}

	public String getProgressivo() {
		return progressivo;
	}

	public String getCodiceStudio() {
		return codiceStudio;
	}

	public String getDescrCodAtt() {
		return descrCodAtt;
	}

	public void setDescrCodAtt(String descrCodAtt) {
		this.descrCodAtt = descrCodAtt;
	}

	public boolean getEuro() {
		return euro;
	}

	public void setEuro(boolean euro) {
		this.euro = euro;
	}

	public String getModelloDic() {
		return modelloDic;
	}

	public void setModelloDic(String modelloDic) {
		this.modelloDic = modelloDic;
	}

	public boolean getOmocodice() {
		return omocodice;
	}

	public void setOmocodice(boolean omocodice) {
		this.omocodice = omocodice;
	}

	public int getTipoReddito() {
		return tipoReddito;
	}

	public void setTipoReddito(int tipoReddito) {
		this.tipoReddito = tipoReddito;
	}

	/**
	 * Due chiavi sono uguali quando coincidono codice fiscale, anno,
	 * codice attivita', progressivo e codice studio.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ChiaveStudio)) {
			return false;
		}
		ChiaveStudio altra = (ChiaveStudio) obj;
		// Null fields match null through Objects.equals.
		return anno == altra.anno
			&& Objects.equals(codiceFiscale, altra.codiceFiscale)
			&& Objects.equals(codiceAttivita, altra.codiceAttivita)
			&& Objects.equals(progressivo, altra.progressivo)
			&& Objects.equals(codiceStudio, altra.codiceStudio);
	}

	public int hashCode() {
		// Built from the same five fields as equals, so equal keys always share a hash.
		return Objects.hash(codiceFiscale, Integer.valueOf(anno), codiceAttivita, progressivo, codiceStudio);
	}
}
