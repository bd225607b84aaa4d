/*
 * JAXB binding for a CodiceStudio element: a named group of Indice children plus an optional
 * doppioReddito attribute. It sits inside FormuleIndiciNormalitaType and holds the IndiceType
 * entries that carry the formula lists.
 */
package libreria.xml.normalita;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CodiceStudioType", propOrder = {
        "indice"
})
public class CodiceStudioType {

    @XmlElement(name = "Indice", required = true)
    protected List<IndiceType> indice;
    // Marked required only for schema generation and validation; the class itself never checks it,
    // so it can be null.
    @XmlAttribute(required = true)
    protected String nome;
    @XmlAttribute
    protected String doppioReddito;

    // Lazily creates and returns the live list; changes made to it are what gets marshalled.
    public List<IndiceType> getIndice() {
        if (indice == null) {
            indice = new ArrayList<IndiceType>();
        }
        return this.indice;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

    public String getDoppioReddito() {
        return doppioReddito;
    }

    public void setDoppioReddito(String value) {
        this.doppioReddito = value;
    }

}
