/*
 * JAXB-bound normality result with zero or more IndiceNormalita elements and three required string
 * attributes for the total, punctual and minimum revenue figures.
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
@XmlType(name = "NormalitaType", propOrder = { "indiceNormalita" })
public class NormalitaType {

	@XmlElement(name = "IndiceNormalita")
	protected List<IndiceNormalitaType> indiceNormalita;
	// Nothing here derives this from the per-index values; it holds whatever string is set.
	@XmlAttribute(required = true)
	protected String maggiorRicavoTotale;
	@XmlAttribute(required = true)
	protected String ricavoPuntualeN;
	@XmlAttribute(required = true)
	protected String ricavoMinimoN;

	// Creates the list lazily and never returns null; with no setter, entries are added through
	// the returned live list.
	public List<IndiceNormalitaType> getIndiceNormalita() {
		if (indiceNormalita == null) {
			indiceNormalita = new ArrayList<IndiceNormalitaType>();
		}
		return this.indiceNormalita;
	}

	public String getMaggiorRicavoTotale() {
		return maggiorRicavoTotale;
	}

	public void setMaggiorRicavoTotale(String value) {
		this.maggiorRicavoTotale = value;
	}

	public String getRicavoPuntualeN() {
		return ricavoPuntualeN;
	}

	public void setRicavoPuntualeN(String value) {
		this.ricavoPuntualeN = value;
	}

	public String getRicavoMinimoN() {
		return ricavoMinimoN;
	}

	public void setRicavoMinimoN(String value) {
		this.ricavoMinimoN = value;
	}

}
