/*
 * JAXB registry for the recalculation package. It declares the five types and, through
 * createRicalcolo, the Ricalcolo root element, because RicalcoloType itself carries no
 * @XmlRootElement.
 */
package libreria.xml.normalita.ricalcolo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * The namespace URI is empty, so the Ricalcolo element is unqualified.
     */
    private final static QName _Ricalcolo_QNAME = new QName("", "Ricalcolo");

    public ObjectFactory() {
    }

    public IndiceNormalitaType createIndiceNormalitaType() {
        return new IndiceNormalitaType();
    }

    public CampiType createCampiType() {
        return new CampiType();
    }

    public RicalcoloType createRicalcoloType() {
        return new RicalcoloType();
    }

    public MappingType createMappingType() {
        return new MappingType();
    }

    public CampoType createCampoType() {
        return new CampoType();
    }

    /**
     * Wraps a RicalcoloType in a JAXBElement named Ricalcolo so the marshaller can write it as a
     * document root; the null scope marks it as a global declaration.
     */
    @XmlElementDecl(namespace = "", name = "Ricalcolo")
    public JAXBElement<RicalcoloType> createRicalcolo(RicalcoloType value) {
        return new JAXBElement<RicalcoloType>(_Ricalcolo_QNAME, RicalcoloType.class, null, value);
    }

}
