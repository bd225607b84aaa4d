package libreria.xml.territorialita;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One study of the territoriality map: the study name, the optional income type it is limited to
 * and the comma-separated list of territoriality files.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StudioType")
public class StudioType {

    @XmlAttribute(required = true)
    protected String nome;
    /**
     * Null when the entry names no income type; the map test expects such an entry to serve any
     * income type.
     */
    @XmlAttribute
    protected String tipoReddito;
    @XmlAttribute(required = true)
    protected String file;

    public String getNome() {
        return nome;
    }

    public String getTipoReddito() {
        return tipoReddito;
    }

    public String getFile() {
        return file;
    }

}
