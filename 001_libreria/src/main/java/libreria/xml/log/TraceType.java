/*
 * JAXB holder for a trace: an ordered list of PosizioneType entries bound to repeated Posizione
 * elements, which the unmarshaller fills through the field because access is FIELD.
 */
package libreria.xml.log;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TraceType", propOrder = {
        "posizione"
})
public class TraceType {

    @XmlElement(name = "Posizione", required = true)
    protected List<PosizioneType> posizione;

    // Creates the list lazily and returns the live list, so callers add entries by changing it;
    // there is no setter.
    public List<PosizioneType> getPosizione() {
        if (posizione == null) {
            posizione = new ArrayList<PosizioneType>();
        }
        return this.posizione;
    }

}
