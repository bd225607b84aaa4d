/*
 * Root content of a Ricalcolo document: one required Campi block followed, in propOrder, by any
 * number of IndiceNormalita entries. Campi is a plain property that stays null until it is set or
 * read from XML.
 */
package libreria.xml.normalita.ricalcolo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RicalcoloType", propOrder = {
        "campi",
        "indiceNormalita"
})
public class RicalcoloType {

    @XmlElement(name = "Campi", required = true)
    protected CampiType campi;
    @XmlElement(name = "IndiceNormalita")
    protected List<IndiceNormalitaType> indiceNormalita;

    public CampiType getCampi() {
        return campi;
    }

    public void setCampi(CampiType value) {
        this.campi = value;
    }

    // Unlike campi, this list is created on first access and returned live.
    public List<IndiceNormalitaType> getIndiceNormalita() {
        if (indiceNormalita == null) {
            indiceNormalita = new ArrayList<IndiceNormalitaType>();
        }
        return this.indiceNormalita;
    }

}
