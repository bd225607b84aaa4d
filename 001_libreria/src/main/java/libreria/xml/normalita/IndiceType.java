/*
 * JAXB binding for one Indice element. It holds three ordered lists of FormulaType, written in
 * propOrder sequence FormulaCalcolo, FormulaCoerenza, FormulaMR, plus attributes giving its name
 * and an optional precision, description and isImpresa flag. Each list is created on first access,
 * so an unmarshalled index that lacks one of these elements reports an empty list instead of null.
 */
package libreria.xml.normalita;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndiceType", propOrder = {
        "formulaCalcolo",
        "formulaCoerenza",
        "formulaMR"
})
public class IndiceType {

    // All three lists are marked required, yet nothing here enforces that; the getters simply
    // return an empty list when none was set.
    @XmlElement(name = "FormulaCalcolo", required = true)
    protected List<FormulaType> formulaCalcolo;
    @XmlElement(name = "FormulaCoerenza", required = true)
    protected List<FormulaType> formulaCoerenza;
    @XmlElement(name = "FormulaMR", required = true)
    protected List<FormulaType> formulaMR;
    @XmlAttribute(required = true)
    protected String nome;
    // positiveInteger in the schema, so valid documents give values of 1 or more. BigInteger puts
    // no upper bound on the value, and null means the attribute was absent.
    @XmlAttribute
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger precisione;
    @XmlAttribute
    protected String descrizione;
    // Kept as raw text with no conversion to boolean here, so callers compare the string
    // themselves.
    @XmlAttribute
    protected String isImpresa;

    // All three list getters work the same way: a null field is replaced by a new ArrayList, and
    // the live list is returned so that edits made through it are marshalled.
    public List<FormulaType> getFormulaCalcolo() {
        if (formulaCalcolo == null) {
            formulaCalcolo = new ArrayList<FormulaType>();
        }
        return this.formulaCalcolo;
    }

    public List<FormulaType> getFormulaCoerenza() {
        if (formulaCoerenza == null) {
            formulaCoerenza = new ArrayList<FormulaType>();
        }
        return this.formulaCoerenza;
    }

    public List<FormulaType> getFormulaMR() {
        if (formulaMR == null) {
            formulaMR = new ArrayList<FormulaType>();
        }
        return this.formulaMR;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

    public BigInteger getPrecisione() {
        return precisione;
    }

    public void setPrecisione(BigInteger value) {
        this.precisione = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    public String getIsImpresa() {
        return isImpresa;
    }

    public void setIsImpresa(String value) {
        this.isImpresa = value;
    }

}
