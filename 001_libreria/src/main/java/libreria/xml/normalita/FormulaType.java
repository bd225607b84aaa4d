package libreria.xml.normalita;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One formula of a normality index (FormulaCalcolo, FormulaCoerenza or FormulaMR): the formula
 * name, the form model it applies to and its coefficient, all kept as text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormulaType")
public class FormulaType {

    @XmlAttribute(required = true)
    protected String nome;
    @XmlAttribute
    protected String modello;
    /**
     * The coefficient stays as text, as in the file, and is null when the Formula element has no
     * coeff attribute.
     */
    @XmlAttribute
    protected String coeff;

    public String getNome() {
        return nome;
    }

    public String getModello() {
        return modello;
    }

    public String getCoeff() {
        return coeff;
    }

}
