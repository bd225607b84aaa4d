/*
 * JAXB binding for a CodStudio element: a required nome attribute and the list of ClusterType
 * children, each pairing a cluster number with a coefficient string.
 */
package libreria.xml.normalita.coeff;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CodStudioType", propOrder = {
        "cluster"
})
public class CodStudioType {

    @XmlElement(name = "Cluster", required = true)
    protected List<ClusterType> cluster;
    @XmlAttribute(required = true)
    protected String nome;

    // Returns the live list, creating it on first call. Duplicate cluster numbers are kept as
    // given, since nothing here checks them.
    public List<ClusterType> getCluster() {
        if (cluster == null) {
            cluster = new ArrayList<ClusterType>();
        }
        return this.cluster;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

}
