/*
 * JAXB binding for a Cluster element with two required attributes, numero and coeff, both kept as
 * strings.
 */
package libreria.xml.normalita.coeff;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClusterType")
public class ClusterType {

    /**
     * No numeric parsing happens here. Callers convert numero and coeff themselves and must handle
     * malformed text.
     */
    @XmlAttribute(required = true)
    protected String numero;
    @XmlAttribute(required = true)
    protected String coeff;


    public String getNumero() {
        return numero;
    }

    public void setNumero(String value) {
        this.numero = value;
    }

    public String getCoeff() {
        return coeff;
    }

    public void setCoeff(String value) {
        this.coeff = value;
    }

}
