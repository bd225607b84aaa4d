/*
 * JAXB binding for a Mapping element with two required string attributes, elencoStudi and
 * campiRicalcolo.
 */
package libreria.xml.normalita.ricalcolo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MappingType")
public class MappingType {

    /**
     * Held as one unparsed string. Splitting it into separate codes is left to callers, since no
     * delimiter is handled here.
     */
    @XmlAttribute(required = true)
    protected String elencoStudi;
    @XmlAttribute(required = true)
    protected String campiRicalcolo;

    public String getElencoStudi() {
        return elencoStudi;
    }

    public void setElencoStudi(String value) {
        this.elencoStudi = value;
    }

    public String getCampiRicalcolo() {
        return campiRicalcolo;
    }

    public void setCampiRicalcolo(String value) {
        this.campiRicalcolo = value;
    }

}
