/*
 * JAXB registry for the coefficient package. JAXBContext uses its three create methods to discover
 * the types, and each returns a new empty instance.
 */
package libreria.xml.normalita.coeff;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public CodStudioType createCodStudioType() {
        return new CodStudioType();
    }

    public CoeffIncCosGestRicNEType createCoeffIncCosGestRicNEType() {
        return new CoeffIncCosGestRicNEType();
    }

    public ClusterType createClusterType() {
        return new ClusterType();
    }

}
