/*
 * JAXB-bound record for one coherence index that is written entirely as attributes. These are its
 * name, two flags, a sign string and three doubles for the computed value and its minimum and
 * maximum. With no child elements it needs no propOrder.
 */
package libreria.xml.log;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndiceCoerenzaType")
public class IndiceCoerenzaType {

	@XmlAttribute(required = true)
	protected String nome;
	/**
	 * Primitive fields default to false and 0.0, so an attribute missing on unmarshalling reads as
	 * those values rather than as absent.
	 */
	@XmlAttribute(required = true)
	protected boolean calcolabitita;
	@XmlAttribute(required = true)
	protected boolean coerenza;
	@XmlAttribute(required = true)
	protected String segno;
	@XmlAttribute(required = true)
	protected double valoreCalcolato;
	@XmlAttribute(required = true)
	protected double valoreMin;
	@XmlAttribute(required = true)
	protected double valoreMax;

	public String getNome() {
		return nome;
	}

	public void setNome(String value) {
		this.nome = value;
	}

	/**
	 * The XML attribute name comes from the field calcolabitita, so renaming the field also
	 * renames the attribute.
	 */
	public boolean isCalcolabitita() {
		return calcolabitita;
	}

	public void setCalcolabitita(boolean value) {
		this.calcolabitita = value;
	}

	public boolean isCoerenza() {
		return coerenza;
	}

	public void setCoerenza(boolean value) {
		this.coerenza = value;
	}

	public String getSegno() {
		return segno;
	}

	public void setSegno(String value) {
		this.segno = value;
	}

	public double getValoreCalcolato() {
		return valoreCalcolato;
	}

	public void setValoreCalcolato(double value) {
		this.valoreCalcolato = value;
	}

	public double getValoreMin() {
		return valoreMin;
	}

	public void setValoreMin(double value) {
		this.valoreMin = value;
	}

	public double getValoreMax() {
		return valoreMax;
	}

	public void setValoreMax(double value) {
		this.valoreMax = value;
	}

}
