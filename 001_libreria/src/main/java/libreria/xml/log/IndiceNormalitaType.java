/*
 * JAXB-bound record for one normality index, made only of attributes: a name, two flags, a sign,
 * the computed and reference values as doubles, and maggiorRicavo as a string. It is not the
 * IndiceNormalitaType that RicalcoloXmlSet reads, which comes from another package.
 */
package libreria.xml.log;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndiceNormalitaType")
public class IndiceNormalitaType {

	@XmlAttribute(required = true)
	protected String nome;
	@XmlAttribute(required = true)
	protected boolean calcolabitita;
	@XmlAttribute(required = true)
	protected boolean coerenza;
	@XmlAttribute(required = true)
	protected String segno;
	@XmlAttribute(required = true)
	protected double valoreCalcolato;
	@XmlAttribute(required = true)
	protected double valoreRiferimento;
	/**
	 * Held as text while the two values above are doubles, so it is output exactly as set.
	 */
	@XmlAttribute(required = true)
	protected String maggiorRicavo;

	public String getNome() {
		return nome;
	}

	public void setNome(String value) {
		this.nome = value;
	}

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

	public double getValoreRiferimento() {
		return valoreRiferimento;
	}

	public void setValoreRiferimento(double value) {
		this.valoreRiferimento = value;
	}

	public String getMaggiorRicavo() {
		return maggiorRicavo;
	}

	public void setMaggiorRicavo(String value) {
		this.maggiorRicavo = value;
	}

}
