/*
 * JAXB binding for one Campo element. It pairs a declared field code with its recalculation code
 * and adds a description and an optional study code, all held as string attributes.
 */
package libreria.xml.normalita.ricalcolo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CampoType")
public class CampoType {

    /**
     * The first three attributes are marked required, while codiceStudio is optional and reads
     * null when absent; none of this is checked in the class.
     */
    @XmlAttribute(required = true)
    protected String codiceDichiarato;
    @XmlAttribute(required = true)
    protected String codiceRicalcolo;
    @XmlAttribute(required = true)
    protected String descrizione;
    @XmlAttribute
    protected String codiceStudio;

    public String getCodiceDichiarato() {
        return codiceDichiarato;
    }

    public void setCodiceDichiarato(String value) {
        this.codiceDichiarato = value;
    }

    public String getCodiceRicalcolo() {
        return codiceRicalcolo;
    }

    public void setCodiceRicalcolo(String value) {
        this.codiceRicalcolo = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    /**
     * A null result means the attribute was absent. Nothing here falls back to another value.
     */
    public String getCodiceStudio() {
        return codiceStudio;
    }

    public void setCodiceStudio(String value) {
        this.codiceStudio = value;
    }

}
