/*
 * JAXB-bound calculation record with a tipologiaCalcolo attribute and four child elements written
 * in the order Cluster, Congruita, Coerenza, Normalita. Field access makes JAXB read and write the
 * fields directly, so the accessors are plain and unchecked.
 */
package libreria.xml.log;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalcoloType", propOrder = { "cluster", "congruita", "coerenza", "normalita" })
public class CalcoloType {

	@XmlElement(name = "Cluster", required = true)
	protected ClusterType cluster;
	@XmlElement(name = "Congruita", required = true)
	protected CongruitaType congruita;
	@XmlElement(name = "Coerenza", required = true)
	protected CoerenzaType coerenza;
	@XmlElement(name = "Normalita", required = true)
	protected NormalitaType normalita;
	// The required flags here and on the elements above are JAXB mapping hints only; the setters
	// accept null.
	@XmlAttribute(required = true)
	protected TipologiaCalcoloType tipologiaCalcolo;

	public ClusterType getCluster() {
		return cluster;
	}

	public void setCluster(ClusterType value) {
		this.cluster = value;
	}

	public CongruitaType getCongruita() {
		return congruita;
	}

	public void setCongruita(CongruitaType value) {
		this.congruita = value;
	}

	public CoerenzaType getCoerenza() {
		return coerenza;
	}

	public void setCoerenza(CoerenzaType value) {
		this.coerenza = value;
	}

	public NormalitaType getNormalita() {
		return normalita;
	}

	public void setNormalita(NormalitaType value) {
		this.normalita = value;
	}

	public TipologiaCalcoloType getTipologiaCalcolo() {
		return tipologiaCalcolo;
	}

	public void setTipologiaCalcolo(TipologiaCalcoloType value) {
		this.tipologiaCalcolo = value;
	}

}
