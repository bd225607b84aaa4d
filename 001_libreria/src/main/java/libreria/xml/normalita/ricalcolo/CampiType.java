/*
 * JAXB wrapper for a Campi element that holds zero or more Campo entries.
 */
package libreria.xml.normalita.ricalcolo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CampiType", propOrder = {
        "campo"
})
public class CampiType {

    // Not required, so an empty or absent Campi block is allowed; the getter then yields an empty
    // list rather than null.
    @XmlElement(name = "Campo")
    protected List<CampoType> campo;

    public List<CampoType> getCampo() {
        if (campo == null) {
            campo = new ArrayList<CampoType>();
        }
        return this.campo;
    }

}
