/*
 * JAXB registry for this package: JAXBContext reads its create methods to learn the four element
 * types, and each method returns a new empty instance.
 */
package libreria.xml.normalita;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public FormulaType createFormulaType() {
        return new FormulaType();
    }

    public FormuleIndiciNormalitaType createFormuleIndiciNormalitaType() {
        return new FormuleIndiciNormalitaType();
    }

    public CodiceStudioType createCodiceStudioType() {
        return new CodiceStudioType();
    }

    public IndiceType createIndiceType() {
        return new IndiceType();
    }

}
