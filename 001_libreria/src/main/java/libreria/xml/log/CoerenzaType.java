/*
 * JAXB-bound container for zero or more IndiceCoerenza elements.
 */
package libreria.xml.log;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CoerenzaType", propOrder = { "indiceCoerenza" })
public class CoerenzaType {

	@XmlElement(name = "IndiceCoerenza")
	protected List<IndiceCoerenzaType> indiceCoerenza;

	// Creates the list lazily and returns it live; there is no setter, so entries are added to the
	// result.
	public List<IndiceCoerenzaType> getIndiceCoerenza() {
		if (indiceCoerenza == null) {
			indiceCoerenza = new ArrayList<IndiceCoerenzaType>();
		}
		return this.indiceCoerenza;
	}

}
