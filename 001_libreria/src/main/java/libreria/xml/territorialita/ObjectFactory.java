/*
 * Registry that JAXB uses to create the territoriality binding objects and to wrap a
 * MappaturaTerritorialitaType as the root element MappaturaTerritorialita, which has no namespace.
 */
package libreria.xml.territorialita;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI matches the unqualified element declaration below.
     */
    private final static QName _MappaturaTerritorialita_QNAME = new QName("", "MappaturaTerritorialita");

    public ObjectFactory() {
    }

    public MappaturaTerritorialitaType createMappaturaTerritorialitaType() {
        return new MappaturaTerritorialitaType();
    }

    public StudioType createStudioType() {
        return new StudioType();
    }

    @XmlElementDecl(namespace = "", name = "MappaturaTerritorialita")
    public JAXBElement<MappaturaTerritorialitaType> createMappaturaTerritorialita(
            MappaturaTerritorialitaType value) {
        // A null scope makes this a global element declaration, not one local to another class.
        return new JAXBElement<>(_MappaturaTerritorialita_QNAME, MappaturaTerritorialitaType.class, null, value);
    }

}
