package libreria.xml.log;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One variable of the regression in the trace log: its name and the value it took.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariableType")
public class VariableType {

	@XmlAttribute(required = true)
	protected String nome;
	/**
	 * As a primitive double, valore is always written; a variable never given a value shows 0.0 in
	 * the log.
	 */
	@XmlAttribute(required = true)
	protected double valore;

	public void setNome(String value) {
		this.nome = value;
	}

	public double getValore() {
		return valore;
	}

	public void setValore(double value) {
		this.valore = value;
	}

}
