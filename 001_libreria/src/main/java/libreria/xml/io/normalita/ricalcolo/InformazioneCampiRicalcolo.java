/*
 * Holds one recalculation field as three strings (declared code, recalculation code and
 * description), which are set once in the constructor and then only read.
 */
package libreria.xml.io.normalita.ricalcolo;

public class InformazioneCampiRicalcolo {

	private String descrizione;

	private String codiceDichiarato;

	private String codiceRicalcolo;

	public InformazioneCampiRicalcolo(String codiceDichiarato,
			String codiceRicalcolo, String descrizione) {
		this.descrizione = descrizione;
		this.codiceDichiarato = codiceDichiarato;
		this.codiceRicalcolo = codiceRicalcolo;
	}

	/**
	 * Matches only when all three strings are equal; throws NullPointerException if uattributo is
	 * null or if any of this object's own strings is null.
	 */
	public boolean equals(InformazioneCampiRicalcolo uattributo) {
		return ((codiceDichiarato.equals(uattributo.getCodiceDichiarato()))
				&& (codiceRicalcolo.equals(uattributo.getCodiceRicalcolo())) && (descrizione
				.equals(uattributo.getDescrizione())));
	}

	public String getDescrizione() {
		return descrizione;
	}

	public String getCodiceDichiarato() {
		return codiceDichiarato;
	}

	public String getCodiceRicalcolo() {
		return codiceRicalcolo;
	}
}
