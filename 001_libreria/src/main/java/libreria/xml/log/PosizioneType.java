/*
 * JAXB-bound record for one position, holding a list of Calcolo elements and the required string
 * attributes cf, codiceAttivita, codiceStudio and progressivo.
 */
package libreria.xml.log;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PosizioneType", propOrder = { "calcolo" })
public class PosizioneType {

	@XmlElement(name = "Calcolo", required = true)
	protected List<CalcoloType> calcolo;
	@XmlAttribute(required = true)
	protected String cf;
	@XmlAttribute(required = true)
	protected String codiceAttivita;
	@XmlAttribute(required = true)
	protected String codiceStudio;
	// Kept as text, so a value such as "007" keeps its leading zeros.
	@XmlAttribute(required = true)
	protected String progressivo;

	// Creates the list lazily so it is never null; a position's calculations are added through the
	// returned live list, as there is no setter.
	public List<CalcoloType> getCalcolo() {
		if (calcolo == null) {
			calcolo = new ArrayList<CalcoloType>();
		}
		return this.calcolo;
	}

	public String getCf() {
		return cf;
	}

	public void setCf(String value) {
		this.cf = value;
	}

	public String getCodiceAttivita() {
		return codiceAttivita;
	}

	public void setCodiceAttivita(String value) {
		this.codiceAttivita = value;
	}

	public String getCodiceStudio() {
		return codiceStudio;
	}

	public void setCodiceStudio(String value) {
		this.codiceStudio = value;
	}

	public String getProgressivo() {
		return progressivo;
	}

	public void setProgressivo(String value) {
		this.progressivo = value;
	}

}
