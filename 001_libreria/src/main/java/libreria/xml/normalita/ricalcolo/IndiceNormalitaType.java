/*
 * JAXB binding for an IndiceNormalita element: a required nome and the list of Mapping children,
 * each tying a list of studies to recalculation fields.
 */
package libreria.xml.normalita.ricalcolo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndiceNormalitaType", propOrder = {
        "mapping"
})
public class IndiceNormalitaType {

    @XmlElement(name = "Mapping", required = true)
    protected List<MappingType> mapping;
    @XmlAttribute(required = true)
    protected String nome;

    // Created on first call and returned live; the Mapping entries keep their document order.
    public List<MappingType> getMapping() {
        if (mapping == null) {
            mapping = new ArrayList<MappingType>();
        }
        return this.mapping;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

}
