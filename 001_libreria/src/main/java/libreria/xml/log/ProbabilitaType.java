/*
 * JAXB binds each field directly (field access), so both values travel as required XML attributes
 * of one cluster probability entry in the trace log.
 */
package libreria.xml.log;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One cluster probability in the trace log: the cluster name and its probability.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProbabilitaType")
public class ProbabilitaType {

	@XmlAttribute(required = true)
	protected String nome;
	/**
	 * Holds a fraction, not the raw figure: the trace test logs "75000" and reads back 0.75.
	 */
	@XmlAttribute(required = true)
	protected double valore;

	public String getNome() {
		return nome;
	}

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
