/*
 * JAXB-bound congruity result made of a Regressione element, then a Discriminante element, both of
 * type RegADType. It also carries three required attributes for the declared, punctual and minimum
 * revenue. The amounts are held as strings, so any parsing or formatting is left to the code that
 * fills or reads them.
 */
package libreria.xml.log;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CongruitaType", propOrder = { "regressione", "discriminante" })
public class CongruitaType {

	@XmlElement(name = "Regressione", required = true)
	protected RegADType regressione;
	@XmlElement(name = "Discriminante", required = true)
	protected RegADType discriminante;
	// Stored as text rather than as a number, so it is written out exactly as set.
	@XmlAttribute(required = true)
	protected String ricavoDichiarato;
	@XmlAttribute(required = true)
	protected String ricavoPuntualeC;
	@XmlAttribute(required = true)
	protected String ricavoMinimoC;

	public RegADType getRegressione() {
		return regressione;
	}

	public void setRegressione(RegADType value) {
		this.regressione = value;
	}

	public RegADType getDiscriminante() {
		return discriminante;
	}

	public void setDiscriminante(RegADType value) {
		this.discriminante = value;
	}

	public String getRicavoDichiarato() {
		return ricavoDichiarato;
	}

	public void setRicavoDichiarato(String value) {
		this.ricavoDichiarato = value;
	}

	public String getRicavoPuntualeC() {
		return ricavoPuntualeC;
	}

	public void setRicavoPuntualeC(String value) {
		this.ricavoPuntualeC = value;
	}

	public String getRicavoMinimoC() {
		return ricavoMinimoC;
	}

	public void setRicavoMinimoC(String value) {
		this.ricavoMinimoC = value;
	}

}
