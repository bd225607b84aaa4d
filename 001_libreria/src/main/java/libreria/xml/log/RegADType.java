/*
 * JAXB-bound list of Variable elements; CongruitaType uses it for both its Regressione and
 * Discriminante parts.
 */
package libreria.xml.log;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegADType", propOrder = { "variable" })
public class RegADType {

	@XmlElement(name = "Variable")
	protected List<VariableType> variable;

	// Never returns null; variables are added to the returned live list.
	public List<VariableType> getVariable() {
		if (variable == null) {
			variable = new ArrayList<VariableType>();
		}
		return this.variable;
	}

}
