/*
 * JAXB-bound container that keeps a cluster result's Probabilita elements in document order.
 */
package libreria.xml.log;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClusterType", propOrder = { "probabilita" })
public class ClusterType {

	@XmlElement(name = "Probabilita", required = true)
	protected List<ProbabilitaType> probabilita;

	// Creates the list on first call so it never returns null; with no setter, callers fill it
	// through the returned live list.
	public List<ProbabilitaType> getProbabilita() {
		if (probabilita == null) {
			probabilita = new ArrayList<ProbabilitaType>();
		}
		return this.probabilita;
	}

}
