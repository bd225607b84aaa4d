/*
 * Top of this formula tree: a list of CodiceStudioType entries, each holding IndiceType children
 * that carry FormulaType lists.
 */
package libreria.xml.normalita;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormuleIndiciNormalitaType", propOrder = {
        "codiceStudio"
})
public class FormuleIndiciNormalitaType {

    @XmlElement(name = "CodiceStudio", required = true)
    protected List<CodiceStudioType> codiceStudio;

    // Lazy, live list with no setter; studies are added through the returned list, and an absent
    // element reads as empty rather than null.
    public List<CodiceStudioType> getCodiceStudio() {
        if (codiceStudio == null) {
            codiceStudio = new ArrayList<CodiceStudioType>();
        }
        return this.codiceStudio;
    }

}
