/*
 * Container at the top of the coefficient tree: a list of CodStudioType entries, each carrying its
 * clusters and their coefficients.
 */
package libreria.xml.normalita.coeff;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CoeffIncCosGestRicNEType", propOrder = {
        "codStudio"
})
public class CoeffIncCosGestRicNEType {

    @XmlElement(name = "CodStudio", required = true)
    protected List<CodStudioType> codStudio;

    // Lazy, live list. Lookups by study name must scan it, because no index by name is kept.
    public List<CodStudioType> getCodStudio() {
        if (codStudio == null) {
            codStudio = new ArrayList<CodStudioType>();
        }
        return this.codStudio;
    }

}
