/*
 * JAXB binding for a type whose only content is a sequence of Studio elements, held in a list that
 * is created on first access.
 */
package libreria.xml.territorialita;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MappaturaTerritorialitaType", propOrder = { "studio" })
public class MappaturaTerritorialitaType {

    @XmlElement(name = "Studio")
    protected List<StudioType> studio;

    // Returns the live list itself, so callers add entries to it directly; it never returns null.
    public List<StudioType> getStudio() {
        if (studio == null) {
            studio = new ArrayList<StudioType>();
        }
        return this.studio;
    }

}
